/*
 * Sends the moment-related requests: activity info for the publish page, publishing a moment,
 * fetching share info, sharing into a chat, inviting someone to publish, loading the moment list
 * and reporting visited moments. Each method calls onStart, wraps its parameter in a BaseParam and
 * calls DynamicService from the RetrofitClient singleton. It then registers an Observer against
 * the LifecycleOwner that forwards the response to the inherited resultSuccess. Two overloads are
 * used: getSubjectInfo and addDynamic pass three leading zeros and no extras, and the rest pass
 * one zero followed by the caller's extras.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.DynamicAddParam;
import com.selsano.www.api.params.DynamicListBoyParam;
import com.selsano.www.api.params.DynamicShareInfoParam;
import com.selsano.www.api.params.DynamicShareIntoParam;
import com.selsano.www.api.params.DynamicVisitListParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.TheirIdParam;
import com.selsano.www.api.service.DynamicService;
import com.selsano.www.bean.DynamicShareInfoBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dynamic.bean.InvitePublishDynamicBean;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.mine.bean.ActiveSubjectInfoBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * @describe 动态
 */
public class DynamicViewModel extends BaseViewModel {

    /**
     * @describe 动态发布页获取活动信息
     */
    public void getSubjectInfo(LifecycleOwner lifecycleOwner , ResultCallBack resultCallBack) {
        // resultCallBack must not be null here or in addDynamic, because onStart is called without
        // the null check the later methods make.
        resultCallBack.onStart();
        // The request holds an EmptyParam, so the wrapper carries no fields set by this method.
        EmptyParam param = new EmptyParam();
        BaseParam baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService(DynamicService.class).activeSubjectGet(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<ActiveSubjectInfoBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<ActiveSubjectInfoBean, EmptyBean> activeSubjectInfoBeanEmptyBeanBaseResponse) {
                        // Uses the overload with three leading zeros, so no caller extras come
                        // back with this result.
                        resultSuccess(0,0,0,activeSubjectInfoBeanEmptyBeanBaseResponse,resultCallBack);
                    }
                });
    }

    /**
     * @describe 添加动态
     */
    public void addDynamic(LifecycleOwner lifecycleOwner , int momentType, String content, List<String> fileList, String buyDynamic, int subjectId,ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        // content, fileList and buyDynamic are passed to the parameter as given. Null or empty
        // values are not checked at this point.
        DynamicAddParam param = new DynamicAddParam(momentType, content, fileList,buyDynamic);
        if (subjectId > 0){    //活动Id 大于 0 ,才添加到实体类
            param.setSubjectId(subjectId);
        }
        BaseParam baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService(DynamicService.class).addDynamic(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> dynamicDetailBeanEmptyBeanBaseResponse) {
                        // The response carries only EmptyBean types, so the callback gets no data
                        // beyond what BaseResponse holds.
                        resultSuccess(0,0,0,dynamicDetailBeanEmptyBeanBaseResponse,resultCallBack);
                    }
                });
    }

    /**
     * 获取分享信息
     * @param momentId
     * @param extras
     */
    public void shareInfo(LifecycleOwner lifecycleOwner , long momentId, ResultCallBack resultCallBack,Object... extras){
        // From here on the callback is optional, and a null one only skips onStart.
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        DynamicShareInfoParam dynamicShareInfoParam = new DynamicShareInfoParam(momentId);
        BaseParam baseParam = new BaseParam(dynamicShareInfoParam);

        RetrofitClient.getInstance().getService(DynamicService.class).shareInfo(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<DynamicShareInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<DynamicShareInfoBean, EmptyBean> response) {
                // extras are forwarded to resultSuccess unchanged after the leading 0.
                resultSuccess(0,response,resultCallBack,extras);
            }
        });
    }

    /**
     * 分享信息进入对应聊天室
     * @param momentId 动态ID
     * @param intoTid 分享进入的人id
     */
    public void shareInto(LifecycleOwner lifecycleOwner , long momentId,long intoTid, ResultCallBack resultCallBack,Object... extras){
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // momentId and intoTid are sent as given. Zero or negative ids are not filtered here.
        DynamicShareIntoParam dynamicShareInfoParam = new DynamicShareIntoParam(momentId,intoTid);
        BaseParam baseParam = new BaseParam(dynamicShareInfoParam);

        RetrofitClient.getInstance().getService(DynamicService.class).shareInto(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0,response,resultCallBack,extras);
            }
        });
    }

    /**
     * 动态发布邀请
     * @param lifecycleOwner
     * @param tid
     * @param resultCallBack
     * @param extras
     */
    public void invitePublishDynamic(LifecycleOwner lifecycleOwner, long tid, final ResultCallBack resultCallBack, final Object... extras){
        if(resultCallBack != null){
            resultCallBack.onStart();
        }
        // TheirIdParam wraps only the tid, with no further fields set.
        TheirIdParam baseParam = new TheirIdParam(tid);
        BaseParam param = new BaseParam(baseParam);
        RetrofitClient.getInstance().getService(DynamicService.class).invitePublishDynamic(param).observe(lifecycleOwner, new Observer<BaseResponse<InvitePublishDynamicBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<InvitePublishDynamicBean, EmptyBean> response) {
                resultSuccess(0,response,resultCallBack,extras);
            }
        });
    }

    /**
     * @describe 动态主页-拉取动态数据
     */
    public void dynamicListToBoy(LifecycleOwner lifecycleOwner , boolean headerRefresh, ResultCallBack resultCallBack,Object... extras) {
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // The constant 20 is fixed here, so callers cannot vary it. Only headerRefresh changes
        // from one call to the next.
        DynamicListBoyParam dynamicListBoyParam = new DynamicListBoyParam(20, headerRefresh);
        BaseParam baseParam = new BaseParam(dynamicListBoyParam);
        // The response data is a list of ProviderMultiEntity.ListBean items, passed through
        // resultSuccess without any processing here.
        RetrofitClient.getInstance().getService(DynamicService.class).dynamicListToBoy(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<List<ProviderMultiEntity.ListBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<ProviderMultiEntity.ListBean>, EmptyBean> response) {
                resultSuccess(0,response,resultCallBack,extras);
            }
        });
    }

    /**
     * 动态访问
     * @param lifecycleOwner
     * @param moments
     * @param resultCallBack
     * @param extras
     */
    public void dynamicVisit(LifecycleOwner lifecycleOwner,List<Long> moments, ResultCallBack resultCallBack,Object... extras){
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // The list of moment ids is passed as given. An empty or null list still produces a
        // request.
        DynamicVisitListParam dynamicListBoyParam = new DynamicVisitListParam(moments);
        BaseParam baseParam = new BaseParam(dynamicListBoyParam);
        RetrofitClient.getInstance().getService(DynamicService.class).dynamicVisit(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0,response,resultCallBack,extras);
            }
        });
    }
}
