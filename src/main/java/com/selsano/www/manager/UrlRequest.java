/*
 * Resolves the API and H5 base URLs by fetching a config endpoint asynchronously with the shared
 * OkHttp client, then storing the results in BaseUrlManager. Every path ends by setting both URLs.
 * Server values are used when the response is S_OK with non-empty fields. Fixed fallback hosts are
 * used after a network failure, a non-200 status, a missing body, a parse error, any other code or
 * missing data.
 */
package com.selsano.www.manager;

import android.text.TextUtils;

import com.selsano.www.api.client.OkHttpClientUtils;
import com.selsano.www.bean.UrlBean;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UrlRequest {

    public static void getServiceUrl() {
        String baseUrl = "https://config-host.example/ddns/app";
        LogUtils.debug("==domain==", "url：" + baseUrl);
        if (TextUtils.isEmpty(baseUrl)) {
            BaseUrlManager.setBaseApiUrl("https://api.service-host.example");
            BaseUrlManager.setBaseH5Url("https://web.service-host.example");
            return;
        }
        // The call is enqueued, so getServiceUrl returns before either callback runs. Code that
        // reads BaseUrlManager straight afterwards may still see earlier values.
        Request request = new Request.Builder()
                .url(baseUrl)
                .build();
        OkHttpClient okHttpClient = OkHttpClientUtils.getInstance().getOkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseUrlManager.setBaseApiUrl("https://api.service-host.example");
                BaseUrlManager.setBaseH5Url("https://web.service-host.example");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-200 status or missing body sets both fallback hosts.
                try {
                    if (response.code() == 200) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            LogUtils.debug("==domain==", "result：" + result);
                            parseData(result);
                            return;
                        }
                    }
                    BaseUrlManager.setBaseApiUrl("https://api.service-host.example");
                    BaseUrlManager.setBaseH5Url("https://web.service-host.example");
                } finally {
                    // The finally block closes the response on every path, including the early
                    // return after parseData and any exception that parseData throws.
                    response.close();
                }
            }
        });
    }

    /**
     * Gson parse errors are RuntimeExceptions, so they are caught and logged, and urlBean stays
     * null, which leads to both defaults. Each host falls back on its own. For example, a response
     * with an API URL but an empty H5 URL keeps the server API URL and uses the default H5 host.
     */
    private static void parseData(String result) {
        UrlBean urlBean = null;
        try {
            urlBean = GsonUtils.fromJson(result, UrlBean.class);
        } catch (RuntimeException e) {
            LogUtils.debug("==domain==", "parse failed：" + e);
        }
        if (urlBean != null && "S_OK".equals(urlBean.getCode()) && urlBean.getData() != null) {
            String baseApiUrl = urlBean.getData().getBaseApiUrl();
            String baseH5Url = urlBean.getData().getBaseH5Url();
            if (TextUtils.isEmpty(baseApiUrl)) {
                BaseUrlManager.setBaseApiUrl("https://api.service-host.example");
            } else {
                BaseUrlManager.setBaseApiUrl(baseApiUrl);
            }
            if (TextUtils.isEmpty(baseH5Url)) {
                BaseUrlManager.setBaseH5Url("https://web.service-host.example");
            } else {
                BaseUrlManager.setBaseH5Url(baseH5Url);
            }
        } else {
            // Any code other than S_OK, or an unreadable response, sets both defaults.
            BaseUrlManager.setBaseApiUrl("https://api.service-host.example");
            BaseUrlManager.setBaseH5Url("https://web.service-host.example");
        }
    }
}
