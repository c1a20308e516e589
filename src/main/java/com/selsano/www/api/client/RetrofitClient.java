/*
 * Holds two lazily built Retrofit instances. They share the single OkHttpClient from
 * OkHttpClientUtils, the base URL, the Gson converter and the URL-rewriting call factory. Only the
 * first registers LiveDataCallAdapterFactory, so service interfaces returning LiveData must be
 * created through getService. getService2 suits interfaces returning plain Call. Each getter
 * builds its instance on first use under the object's lock.
 */
package com.selsano.www.api.client;

import com.selsano.www.api.adapter.CallFactoryProxy;
import com.selsano.www.api.adapter.LiveDataCallAdapterFactory;
import com.selsano.www.manager.BaseUrlManager;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final String TAG = "okhttp.RetrofitClient";

    private Retrofit mRetrofit;
    private Retrofit mRetrofit2;
    private static volatile RetrofitClient mInstance;

    public static RetrofitClient getInstance(){
        if (mInstance == null) {
            synchronized (RetrofitClient.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitClient();
                }
            }
        }
        return mInstance;
    }

    public <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    public <T> T getService2(Class<T> service) {
        return getRetrofit2().create(service);
    }

    /**
     * The base URL is read once, when the instance is first built; a later change in
     * BaseUrlManager reaches requests only through the getNewUrl rewrite below.
     */
    private synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrlManager.getBaseApiUrl())
                    .callFactory(new CallFactoryProxy(OkHttpClientUtils.getInstance().getOkHttpClient()) {
                        @Override
                        protected HttpUrl getNewUrl(String domainName, Request request) {
                            if (domainName.equals("url")) {
                                return HttpUrl.get(
                                        request.url().toString().replace("https://api.app.example",BaseUrlManager.getBaseApiUrl())
                                );
                            }
                            return null;
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build();
        }
        return mRetrofit;
    }

    private synchronized Retrofit getRetrofit2() {
        if (mRetrofit2 == null) {
            // Same setup as getRetrofit but without the LiveData call adapter, so calls use only
            // Retrofit's built-in adapters.
            mRetrofit2 = new Retrofit.Builder()
                    .baseUrl(BaseUrlManager.getBaseApiUrl())
                    .callFactory(new CallFactoryProxy(OkHttpClientUtils.getInstance().getOkHttpClient()) {
                        @Override
                        protected HttpUrl getNewUrl(String domainName, Request request) {
                            if (domainName.equals("url")) {
                                return HttpUrl.get(
                                        request.url().toString().replace("https://api.app.example",BaseUrlManager.getBaseApiUrl())
                                );
                            }
                            return null;
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit2;
    }
}
