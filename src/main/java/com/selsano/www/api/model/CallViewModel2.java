/*
 * Wraps the call requests to the server: dialing, answering and hanging up a call, sending a
 * heartbeat while a call runs, and starting or answering the RTC stage of a call. Each method
 * reports onStart to its callback, wraps a request parameter in a BaseParam and sends it through
 * the CallService taken from the RetrofitClient singleton. Most methods register an Observer
 * against the given LifecycleOwner and hand the response to the inherited resultSuccess.
 * callHeartbeat instead enqueues a Retrofit Call and chooses between resultSuccess and
 * resultFailed itself. The two dial methods also write the call type, and for two response codes a
 * recharge source, into the LoveApplication singleton before reporting.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.CallAnswerParam;
import com.selsano.www.api.params.CallDialParam;
import com.selsano.www.api.params.CallHangUpParam;
import com.selsano.www.api.service.CallService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.enums.CallType;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.bean.CallHangBean;
import com.selsano.www.call.bean.HbBean;
import com.selsano.www.api.BaseResponse;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 拨打电话
 */
public class CallViewModel2 extends BaseViewModel {

    /**
     * 男生拨打电话
     * @param lifecycleOwner
     * @param tid
     * @param voice
     * @param callBack
     */
    public void callBoyDial(LifecycleOwner lifecycleOwner, long tid,final boolean voice,String callSource,String callLabelOne, ResultCallBack callBack, final Object... extra){
        // The callback is optional in this method, and onStart is reported before the parameter is
        // even built, ahead of any response.
        if(callBack != null){
            callBack.onStart();
        }

        // tid and voice go into the constructor; callSource is stored as the card type and
        // callLabelOne as the call type, each only when present.
        CallDialParam callDialParam = new CallDialParam(tid,voice);
        // StringUtils.isNotBlank is false for null, empty and whitespace-only text, so such values
        // leave the field unset instead of being sent as blanks.
        if (StringUtils.isNotBlank(callSource)){
            callDialParam.setCardType(callSource);
        }

        if (StringUtils.isNotBlank(callLabelOne)){
            callDialParam.setCallType(callLabelOne);
        }

        BaseParam baseParam = new BaseParam(callDialParam);

        // The response arrives later in onChanged. voice is declared final so the anonymous
        // observer can read it there.
        RetrofitClient.getInstance().getService(CallService.class).callBoyDial(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<CallDialBean,EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean,EmptyBean> response) {
                //记录电话类型
                if(voice){
                    // The call type is recorded for every response, whatever its code: voice true
                    // stores AUDIO_NORMAL and false stores VIDEO_NORMAL, replacing any earlier
                    // value.
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL);
                }else{
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL);
                }

                //记录充值Token的来源
                String code = response.getCode();
                // Writing the constant first keeps a null code from throwing. Only these two codes
                // change the recharge source, and any other code leaves the stored value as it
                // was.
                if("F_CALL_BEAN_LIMIT".equals(code)){
                    LoveApplication.getInstance().setRechargeSource(7);
                }else if("F_BALANCE".equals(code)){
                    LoveApplication.getInstance().setRechargeSource(6);
                }
                // The extra varargs are passed on to resultSuccess untouched, after the leading 0.
                resultSuccess(0,response,callBack,extra);
            }
        });
    }

    /**
     * 女生拨打电话
     * @param lifecycleOwner
     * @param tid
     * @param voice
     * @param callBack
     */
    public void callGirlDial(LifecycleOwner lifecycleOwner, long tid,final boolean voice,String callSource,String callLabelOne, ResultCallBack callBack, final Object... extra){
        // Repeats callBoyDial step by step and differs only in calling callGirlDial on the
        // service, so a change to the parameter handling or to the stored state needs making in
        // both.
        if(callBack != null){
            callBack.onStart();
        }
        CallDialParam callDialParam = new CallDialParam(tid,voice);
        if (StringUtils.isNotBlank(callSource)){
            callDialParam.setCardType(callSource);
        }

        if (StringUtils.isNotBlank(callLabelOne)){
            callDialParam.setCallType(callLabelOne);
        }

        BaseParam baseParam = new BaseParam(callDialParam);
        RetrofitClient.getInstance().getService(CallService.class).callGirlDial(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> response) {
                //记录电话类型
                if(voice){
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL);
                }else{
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL);
                }
                //记录充值Token的来源
                String code = response.getCode();
                if("F_CALL_BEAN_LIMIT".equals(code)){
                    LoveApplication.getInstance().setRechargeSource(7);
                }else if("F_BALANCE".equals(code)){
                    LoveApplication.getInstance().setRechargeSource(6);
                }
                resultSuccess(0,response,callBack,extra);
            }
        });
    }


    /**
     *男生接听电话
     * @param lifecycleOwner
     * @param cid
     * @param voice
     * @param resultCallBack
     * @param action
     */
    public void callAnswerBoy(LifecycleOwner lifecycleOwner, long cid, boolean voice,final int action, final ResultCallBack resultCallBack){

        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // Answering sends the cid with the voice flag, and the response is typed with the same
        // CallDialBean as dialing.
        CallAnswerParam callAnswerParam = new CallAnswerParam(cid,voice);
        BaseParam baseParam = new BaseParam(callAnswerParam);

        RetrofitClient.getInstance().getService(CallService.class).callBoyAnswer(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<CallDialBean,EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> response) {
                // action is autoboxed into the varargs extras of resultSuccess, so the callback
                // gets it back alongside the response.
                resultSuccess(0,response,resultCallBack,action);
            }
        });
    }

    /**
     *女生接听电话
     * @param lifecycleOwner
     * @param cid
     * @param voice
     * @param resultCallBack
     * @param action
     */
    public void callAnswerGirl(LifecycleOwner lifecycleOwner, long cid, boolean voice,final int action, final ResultCallBack resultCallBack){

        // Same as callAnswerBoy except that the request goes to callGirlAnswer.
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        CallAnswerParam callAnswerParam = new CallAnswerParam(cid,voice);
        BaseParam baseParam = new BaseParam(callAnswerParam);

        RetrofitClient.getInstance().getService(CallService.class).callGirlAnswer(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<CallDialBean,EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> response) {
                resultSuccess(0,response,resultCallBack,action);
            }
        });
    }

    /**
     *挂断电话
     * @param lifecycleOwner
     * @param cid
     * @param resultCallBack
     */
    public void callHangUp(LifecycleOwner lifecycleOwner, long cid, final int action, final ResultCallBack resultCallBack){

        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // CallHangUpParam carries only the id. The heartbeat and RTC methods below reuse the same
        // parameter type.
        CallHangUpParam callHangUpParam = new CallHangUpParam(cid);
        BaseParam baseParam = new BaseParam(callHangUpParam);

        RetrofitClient.getInstance().getService(CallService.class).callHangUp(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<CallHangBean,EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallHangBean, EmptyBean> response) {
                resultSuccess(0,response,resultCallBack,action);
            }
        });
    }

    /**
     * Takes no LifecycleOwner. The request is enqueued on a Call from getService2, so its Retrofit
     * callbacks are not bound to any lifecycle. Failures reach resultFailed, and isBoy is passed
     * through as the last argument of every result.
     */
    public void callHeartbeat(long id, boolean isBoy, final ResultCallBack resultCallBack){
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // The raw BaseParam constructor makes this an unchecked assignment. One parameter object
        // serves both branches.
        BaseParam<CallHangUpParam> baseParam = new BaseParam(new CallHangUpParam(id));
        // isBoy picks the endpoint, and it also becomes the trailing true or false handed to
        // resultSuccess or resultFailed.
        if (isBoy){
            Call<BaseResponse<HbBean, EmptyBean>> call = RetrofitClient.getInstance().getService2(CallService.class).callBoyCalling(baseParam);
            call.enqueue(new Callback<BaseResponse<HbBean, EmptyBean>>() {
                @Override
                public void onResponse(Call<BaseResponse<HbBean, EmptyBean>> call, Response<BaseResponse<HbBean, EmptyBean>> response) {
                    // Three outcomes are told apart. A status outside 200-299 and a successful
                    // response with a null body each become resultFailed with a new Throwable, and
                    // only a non-null body reaches resultSuccess.
                    if (response.isSuccessful()) {
                        BaseResponse<HbBean, EmptyBean> body = response.body();
                        if (body != null){
                            resultSuccess(body, resultCallBack, true);
                        } else {
                            resultFailed(new Throwable("body is null"), resultCallBack, true);
                        }
                    } else {
                        resultFailed(new Throwable("not isSuccessful"), resultCallBack, true);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<HbBean, EmptyBean>> call, Throwable t) {
                    // Retrofit calls onFailure for network errors and for exceptions raised while
                    // building the request or reading the response. The original Throwable is
                    // passed on.
                    resultFailed(t, resultCallBack, true);
                }
            });
        } else {
            // Mirrors the boy branch with callGirlCalling and false as the trailing flag. Changes
            // to the outcome handling must be made in both branches.
            Call<BaseResponse<HbBean, EmptyBean>> call = RetrofitClient.getInstance().getService2(CallService.class).callGirlCalling(baseParam);
            call.enqueue(new Callback<BaseResponse<HbBean, EmptyBean>>() {
                @Override
                public void onResponse(Call<BaseResponse<HbBean, EmptyBean>> call, Response<BaseResponse<HbBean, EmptyBean>> response) {
                    if (response.isSuccessful()) {
                        BaseResponse<HbBean, EmptyBean> body = response.body();
                        if (body != null){
                            resultSuccess(body, resultCallBack, false);
                        } else {
                            resultFailed(new Throwable("body is null"), resultCallBack, false);
                        }
                    } else {
                        resultFailed(new Throwable("not isSuccessful"), resultCallBack, false);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<HbBean, EmptyBean>> call, Throwable t) {
                    resultFailed(t, resultCallBack, false);
                }
            });
        }
    }


    /**
     * 正式通话-发起
     *
     */
    public void callDialRTC(LifecycleOwner lifecycleOwner, long id,  ResultCallBack resultCallBack) {
        // Optional callback. The id is sent inside a CallHangUpParam, and resultSuccess is called
        // without extras.
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        CallHangUpParam callHangUpParam = new CallHangUpParam(id);
        BaseParam baseParam = new BaseParam(callHangUpParam);

        RetrofitClient.getInstance().getService(CallService.class).callAgoraDial(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                        // Both type parameters are EmptyBean, so the response holds no data
                        // payload beyond what BaseResponse itself carries.
                        resultSuccess(0, response, resultCallBack);
                    }
                });
    }

    /**
     * 正式通话-接听
     *
     */
    public void callAnswerRTC(LifecycleOwner lifecycleOwner, long id,  ResultCallBack resultCallBack) {
        // Same shape as callDialRTC, but the request goes to callAgoraAnswer.
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        CallHangUpParam callHangUpParam = new CallHangUpParam(id);
        BaseParam baseParam = new BaseParam(callHangUpParam);

        RetrofitClient.getInstance().getService(CallService.class).callAgoraAnswer(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                        resultSuccess(0, response, resultCallBack);
                    }
                });
    }

}
