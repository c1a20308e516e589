/*
 * Turns each model call into one request. It builds the matching parameter object, wraps it in a
 * BaseParam, and passes it to the same-named method of the DynamicService obtained from the
 * RetrofitClient singleton, returning that method's LiveData as is. No fields are kept, so calls
 * need no particular order and each call yields its own LiveData. Paging differs between lists:
 * most multiply a page number by a fixed size, while subjectMomentList sends the last seen id
 * instead.
 */
package com.selsano.www.dynamic.model;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.ActiveSubjectDetailParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.DynamicAddParam;
import com.selsano.www.api.params.DynamicDetailParam;
import com.selsano.www.api.params.DynamicLikeParam;
import com.selsano.www.api.params.DynamicListParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.ListParam;
import com.selsano.www.api.params.ListUidParam;
import com.selsano.www.api.params.SubjectMomentListParam;
import com.selsano.www.api.service.DynamicService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dynamic.bean.DynamicLikeBean;
import com.selsano.www.dynamic.bean.GuessUserBean;
import com.selsano.www.dynamic.bean.HeadTagBean;
import com.selsano.www.dynamic.bean.LikeBean;
import com.selsano.www.dynamic.bean.TagBean;
import com.selsano.www.dynamic.contract.DynamicContract;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public class DynamicModel implements DynamicContract.IDynamicModel {

    @Override
    public LiveData<BaseResponse<EmptyBean,EmptyBean>> addDynamic(int publishType, String content, List<String> picList, String videoUrl, Integer subjectId) {
        // subjectId is set separately because the constructor takes only the first four arguments;
        // a null subjectId is passed along unchanged.
        DynamicAddParam addParam = new DynamicAddParam(publishType, content, picList, videoUrl);
        addParam.setSubjectId(subjectId);
        BaseParam<DynamicAddParam> param = new BaseParam<>(addParam);
        return RetrofitClient.getInstance().getService(DynamicService.class).addDynamic(param);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicRecommendList(int page, String index) {
        // The first value is fixed at 100 and the second is page times 100, so page 0 sends 0 and
        // page 3 sends 300. The product is an int, so it overflows once page goes above
        // 21,474,836.
        BaseParam<DynamicListParam> param = new BaseParam<>(new DynamicListParam(100, page * 100,index));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicRecommendList(param);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicLikeList(int page) {
        // Same scheme as the recommend list but with a step of 20: page 2 sends 20 and 40.
        BaseParam<ListParam> param = new BaseParam<>(new ListParam(20, page * 20));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicLikeList(param);
    }

    @Override
    public LiveData<BaseResponse<LikeBean,EmptyBean>> dynamicAddLike(long dynamicId, boolean isLike, long uid) {
        BaseParam<DynamicLikeParam> param = new BaseParam<>(new DynamicLikeParam(dynamicId, isLike));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicAddLike(param);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicLikeNoticeList(int page) {
        // Uses the same step of 20 as dynamicLikeList, so page 1 sends 20 and 20.
        BaseParam<ListParam> param = new BaseParam<>(new ListParam(20, page * 20));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicLikeNoticeList(param);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicList(long uid, int page) {
        // uid travels alongside the 20 and page-times-20 values, so each user's list pages on its
        // own; page 0 for a user sends that uid, 20 and 0.
        BaseParam<ListUidParam> param = new BaseParam<>(new ListUidParam(uid, 20, page * 20));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicList(param);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity.ListBean,EmptyBean>> dynamicDetail(long dynamicId) {
        // Detail, like-user list and delete all send an identical DynamicDetailParam carrying only
        // the id; they differ only in which service method is called.
        BaseParam<DynamicDetailParam> param = new BaseParam<>(new DynamicDetailParam(dynamicId));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicDetail(param);
    }

    @Override
    public LiveData<BaseResponse<DynamicLikeBean,EmptyBean>> dynamicLikeUserList(long dynamicId) {
        BaseParam<DynamicDetailParam> param = new BaseParam<>(new DynamicDetailParam(dynamicId));
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicLikeUserList(param);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean,EmptyBean>> deleteDynamic(long dynamicId) {
        BaseParam<DynamicDetailParam> param = new BaseParam<>(new DynamicDetailParam(dynamicId));
        return RetrofitClient.getInstance().getService(DynamicService.class).deleteDynamic(param);
    }

    @Override
    public LiveData<BaseResponse<DynamicLikeBean,EmptyBean>> dynamicUnread() {
        // Calls that take no arguments still send a BaseParam wrapping an EmptyParam, so every
        // request has the same wrapper shape.
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicUnread(param);
    }

    @Override
    public LiveData<BaseResponse<List<HeadTagBean>,EmptyBean>> listActiveSubject() {
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        return RetrofitClient.getInstance().getService(DynamicService.class).listActiveSubject(param);
    }

    @Override
    public LiveData<BaseResponse<TagBean,EmptyBean>> activeSubjectIndex() {
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        return RetrofitClient.getInstance().getService(DynamicService.class).activeSubjectIndex(param);
    }

    @Override
    public LiveData<BaseResponse<HeadTagBean,EmptyBean>> activeSubjectDetail(Integer subjectId) {
        BaseParam<ActiveSubjectDetailParam> param = new BaseParam<>(new ActiveSubjectDetailParam(subjectId));
        return RetrofitClient.getInstance().getService(DynamicService.class).activeSubjectDetail(param);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> subjectMomentList(Long lastId, Integer subjectId) {
        // Pages by cursor: lastId goes out with a fixed 20 rather than a computed value, and a
        // null lastId is passed through unchanged.
        BaseParam<SubjectMomentListParam> param = new BaseParam<>(new SubjectMomentListParam(lastId, 20, subjectId));
        return RetrofitClient.getInstance().getService(DynamicService.class).subjectMomentList(param);
    }

    @Override
    public LiveData<BaseResponse<List<GuessUserBean>,EmptyBean>> guessList() {
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        return RetrofitClient.getInstance().getService(DynamicService.class).guessList(param);
    }


}
