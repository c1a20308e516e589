/*
 * Wraps each Retrofit Call in a LiveData that holds one BaseResponse. The call is enqueued the
 * first time an observer makes the LiveData active. The parsed body is posted when present;
 * otherwise a response with code "ERROR" is made and posted. Success, bodiless responses and
 * transport failures all reach the same observer, which tells them apart by the code.
 */
package com.selsano.www.api.adapter;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is the body type the converter produces; K only passes through as BaseResponse's second type
 * argument.
 */
public class LiveDataCallAdapter<T,K> implements CallAdapter<T,LiveData<BaseResponse<T,K>>> {

    private final Type mResponseType;

    public LiveDataCallAdapter(Type mResponseType) {
        this.mResponseType = mResponseType;
    }

    /**
     * Retrofit uses this type to pick the converter, so it must be the body type, not the LiveData
     * wrapper.
     */
    @Override
    public Type responseType() {
        return mResponseType;
    }

    @Override
    public LiveData<BaseResponse<T, K>> adapt(final Call<T> call) {
        return new MyLiveData<>(call);
    }

    private static class MyLiveData<T,K> extends LiveData<BaseResponse<T,K>>{

        private final Call<T> call;
        /**
         * Guards the single enqueue: a Retrofit Call runs only once, so enqueueing again after the
         * LiveData goes inactive and active would throw.
         */
        private final AtomicBoolean stared = new AtomicBoolean(false);

        MyLiveData(Call<T> call){
            this.call = call;
        }

        @Override
        protected void onActive() {
            super.onActive();
            // only enqueue the call the first time the LiveData becomes active
            if (stared.compareAndSet(false,true)){
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        // A null body (for example a non-2xx response) is delivered as an ERROR
                        // response, like a failure.
                        if (response.body() != null){

                            // The cast holds only when T is BaseResponse or a subclass. postValue
                            // may be called from whichever thread runs the callback.
                            BaseResponse baseResponse = (BaseResponse)response.body();
                            postValue(baseResponse);

                        }else {
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.setCode("ERROR");
                            baseResponse.setMessage("网络错误，请稍后再试...");
                            postValue(baseResponse);
                        }



                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        String msg = "网络错误，请稍后再试...";
                        // An IOException, such as a timeout, keeps the generic message. Other
                        // throwables with a non-blank message, e.g. "bad json", pass that text to
                        // the observer.
                        if (t instanceof IOException){
                            LogUtils.error("==onFailure==","IOException：" +t.getMessage());
                        }else {
                            if (StringUtils.isNotBlank(t.getMessage())){
                                msg = t.getMessage();
                                LogUtils.error("==onFailure==",msg);
                            }else {
                                LogUtils.error("==onFailure==",msg);
                            }
                        }
                        BaseResponse baseResponse = new BaseResponse();
                        baseResponse.setCode("ERROR");
                        baseResponse.setMessage(msg);

                        postValue(baseResponse);
                    }

                });
            }
        }
    }

}
