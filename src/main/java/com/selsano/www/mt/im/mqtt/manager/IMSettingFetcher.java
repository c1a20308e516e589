/*
 * Fetches the MQTT broker address over HTTP and reports it through a callback. fetch builds a
 * fresh OkHttp client on every call, with a retry interceptor sized from the connection options,
 * and sends a GET to the configured URL without blocking. A successful body is parsed with Gson
 * into IMServerResponse, whose getUrl trims a trailing slash. Results reach the callback through
 * onFetched or onFailed on OkHttp's background callback thread, not the thread that called fetch.
 */
package com.selsano.www.mt.im.mqtt.manager;

import com.google.gson.Gson;
import com.selsano.www.mt.im.api.ConnOpts;
import com.fenlenia.comm.utils.LogUtils;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetcher for IM server setting
 *
 */
public final class IMSettingFetcher {
    private static final String TAG = "IMSettingFetcher";

    private final FetchCallback callback;

    public IMSettingFetcher(FetchCallback callback) {
        this.callback = callback;
    }

    public void fetch(final ConnOpts connOpts) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(connOpts.getImSettingMaxFetchRetry()));
        // Allow cleartext http connection
        if (connOpts.getImSettingRequestUrl().startsWith("http://")) {
            builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT, ConnectionSpec.COMPATIBLE_TLS));
        }
        OkHttpClient client = builder.build();
        Request request = new Request.Builder()
                .url(connOpts.getImSettingRequestUrl())
                .build();

        // enqueue runs the request off the calling thread, so fetch returns before either callback
        // fires.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.debug(TAG, String.format("Fetch IM server setting failed, url: %s", connOpts.getImSettingRequestUrl()));
                callback.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status and a response with no body both end in onFailed.
                if (response.isSuccessful() && response.body() != null) {
                    String respBody = response.body().string();
                    LogUtils.debug(TAG, String.format("Fetch IM Server setting, response body: %s", respBody));
                    IMServerResponse imServerResponse;
                    try {
                        // Malformed JSON is caught and reported as a failure, while an empty body
                        // makes Gson return null, which reaches onFetched unchanged.
                        imServerResponse = new Gson().fromJson(respBody, IMServerResponse.class);
                    } catch (Exception e) {
                        LogUtils.debug(TAG, String.format("Parse IM server setting failed: %s", e));
                        callback.onFailed();
                        return;
                    }
                    callback.onFetched(imServerResponse);
                } else {
                    LogUtils.debug(TAG, String.format("Fetch IM server setting failed, code: %d", response.code()));
                    // The unread response is closed here to release its connection, whereas the
                    // success path consumes the body through string(), which closes it.
                    response.close();
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * 获取 IM 消息推送服务器地址失败重试拦截器
     */
    private static class RetryInterceptor implements Interceptor {

        private final int maxRetry;

        RetryInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The first attempt returns any response at once, even an error status, so the retry
            // loop runs only when that attempt threw an IOException.
            RespOrException tryOnce = tryResponse(chain);
            if (tryOnce.response != null) {
                return tryOnce.response;
            } else {
                int tried = 0;
                // Later attempts keep looping on error statuses too. For example, with maxRetry 3
                // and the server down, up to 3 more tries follow, each after a 10 second wait,
                // before the request fails.
                while (!tryOnce.isRespSuccessful() && tried < maxRetry) {
                    tried++;
                    try {
                        // Blocks the OkHttp thread between attempts, and an interrupt only ends
                        // the wait early.
                        Thread.sleep(10_000);
                    } catch (InterruptedException ignored) {
                    }
                    // Closes the previous failed response before proceeding again, so its
                    // connection is not left open.
                    if (tryOnce.response != null) {
                        tryOnce.response.close();
                    }
                    tryOnce = tryResponse(chain);
                }
            }
            if (tryOnce.isRespSuccessful()) {
                return tryOnce.response;
            } else {
                if (tryOnce.ioe == null) {
                    // When the final try produced a response with an error status, ioe is still
                    // null, so a bare IOException is created to signal failure.
                    tryOnce.ioe = new IOException();
                }
                if (tryOnce.response != null) {
                    tryOnce.response.close();
                }
                // The thrown exception surfaces in the enqueue callback's onFailure, which calls
                // onFailed.
                throw tryOnce.ioe;
            }
        }

        private RespOrException tryResponse(Chain chain) {
            RespOrException result = new RespOrException();
            try {
                // Only IOException is captured, so runtime exceptions from the chain pass straight
                // out of intercept.
                result.response = chain.proceed(chain.request());
            } catch (IOException e) {
                result.ioe = e;
            }
            return result;
        }

        private static class RespOrException {
            Response response;
            IOException ioe;

            boolean isRespSuccessful() {
                return response != null && response.isSuccessful();
            }
        }
    }

    public static class IMServerResponse {
        /**
         * URL for mqtt broker
         */
        private final String url;

        IMServerResponse(String url) {
            this.url = url;
        }

        /**
         * 获取 MQTT 的 URL，去掉末尾的 "/"
         *
         * @return MQTT URL
         */
        public String getUrl() {
            return this.url.endsWith("/") ? this.url.substring(0, this.url.length() - 1) : this.url;
        }
    }

    public interface FetchCallback {

        void onFetched(IMServerResponse response);

        void onFailed();
    }
}
