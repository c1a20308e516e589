/*
 * Wraps the voice-greeting requests, most on VoiceService and getSpecialTips on UserService. Each
 * method calls onStart on the callback and builds a parameter object wrapped in BaseParam. It
 * observes the returned LiveData with the given LifecycleOwner and hands the response to
 * resultSuccess with three int slots. No method here checks the callback for null, so every caller
 * must supply one. Only removeVoice puts a caller's value, the list position, into those slots;
 * the others pass zeros.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.AddTopParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.VoiceAddParam;
import com.selsano.www.api.params.VoiceListMaleParam;
import com.selsano.www.api.params.VoiceListParam;
import com.selsano.www.api.params.VoiceRemoveParam;
import com.selsano.www.api.params.WallListParam;
import com.selsano.www.api.service.UserService;
import com.selsano.www.api.service.VoiceService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.message.bean.SpecialTipsBean;
import com.selsano.www.mine.bean.VoiceListBean;
import com.selsano.www.mine.bean.VoiceMaleBean;
import com.selsano.www.mine.bean.VoiceMsgListBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * 招呼页面
 */
public class GreetViewModel extends BaseViewModel {

    /**
     * 添加语音
     */
    public void addVoice(LifecycleOwner owner,String androidmobile, String name,int voicetime, String voice, ResultCallBack callBack) {
        // callBack must not be null: onStart is called unchecked, so a null throws before any
        // request is built.
        callBack.onStart();

        // androidmobile, name, voicetime and voice are passed into VoiceAddParam as given, with no
        // checks on empty strings or a zero duration.
        VoiceAddParam param = new VoiceAddParam(androidmobile,name,voicetime,voice);

        BaseParam<VoiceAddParam> baseParam = new BaseParam<>(param);

        // The response carries no data (EmptyBean), so the callback learns only the outcome held
        // in the BaseResponse.
        RetrofitClient.getInstance().getService(VoiceService.class).addVoice(baseParam).observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                resultSuccess(0, 0,0, emptyBeanEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * 获取声音列表
     */
    public void getVoiceFemale(LifecycleOwner owner,String androidMobile, ResultCallBack callBack) {
        callBack.onStart();
        VoiceListParam param = new VoiceListParam(androidMobile);

        BaseParam<VoiceListParam> baseParam = new BaseParam<>(param);

        // This female list goes to the getVoice endpoint, while getVoiceMale uses its own endpoint
        // and response bean.
        RetrofitClient.getInstance().getService(VoiceService.class).getVoice(baseParam).observe(owner, new Observer<BaseResponse<List<VoiceListBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<VoiceListBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultSuccess(0, 0,0, listEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * 语音库
     */
    public void getVoiceMale(LifecycleOwner owner,boolean isSimple, ResultCallBack callBack) {
        callBack.onStart();
        // isSimple is sent as is inside VoiceListMaleParam; nothing here changes the response
        // handling by its value.
        VoiceListMaleParam param = new VoiceListMaleParam(isSimple);

        BaseParam<VoiceListMaleParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(VoiceService.class).getVoiceMale(baseParam).observe(owner, new Observer<BaseResponse<List<VoiceMaleBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<VoiceMaleBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultSuccess(0, 0,0, listEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * 特殊要求Tip
     */
    public void getSpecialTips(LifecycleOwner owner,long tid, ResultCallBack callBack) {
        callBack.onStart();

        // WallListParam is reused to carry tid, but the request goes to UserService, not
        // GiftService.
        WallListParam param = new WallListParam(tid);

        BaseParam<WallListParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(UserService.class).getSpecialTips(baseParam).observe(owner, new Observer<BaseResponse<List<SpecialTipsBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<SpecialTipsBean>, EmptyBean> specialTipsBeanEmptyBeanBaseResponse) {
                resultSuccess(0, 0,0, specialTipsBeanEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * 删除声音
     */
    public void removeVoice(LifecycleOwner owner,long id, String voice, int position, ResultCallBack callBack) {
        callBack.onStart();

        // Only id and voice are sent; position stays on the client.
        VoiceRemoveParam param = new VoiceRemoveParam(id,voice);

        BaseParam<VoiceRemoveParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(VoiceService.class).removeVoice(baseParam).observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                // position is not read from the response. Removing the item at position 4 calls
                // resultSuccess(0, 0, 4, response, callBack), so the callback gets back the index
                // it started from.
                resultSuccess(0, 0,position, emptyBeanEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * 添加顶部推荐招呼
     */
    public void addTop(LifecycleOwner owner,long voiceId, ResultCallBack callBack) {
        callBack.onStart();

        // Only voiceId is sent; the response data is EmptyBean.
        AddTopParam param = new AddTopParam(voiceId);

        BaseParam<AddTopParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(VoiceService.class).addTop(baseParam).observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                resultSuccess(0, 0, 0, emptyBeanEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * 获取女嘉宾语音
     */
    public void getMsgVoiceFemale(LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        // Takes no request data; the EmptyParam keeps the usual BaseParam envelope.
        EmptyParam param = new EmptyParam();

        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(VoiceService.class).getMsgVoice(baseParam).observe(owner, new Observer<BaseResponse<VoiceMsgListBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<VoiceMsgListBean, EmptyBean> listEmptyBeanBaseResponse) {
                resultSuccess(0, 0, 0, listEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * Same empty request as getMsgVoiceFemale, but the response is a List of VoiceListBean, the
     * same type getVoiceFemale returns.
     */
    public void getRandomVoice(LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        EmptyParam param = new EmptyParam();

        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(VoiceService.class).getRandomVoice(baseParam).observe(owner, new Observer<BaseResponse<List<VoiceListBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<VoiceListBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultSuccess(0, 0, 0, listEmptyBeanBaseResponse, callBack);
            }
        });
    }


}
