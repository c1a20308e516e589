// Stand-in for NetEase base SDK HttpUtil (not served by any registry): written from this app's calls.
package com.netease.nis.basesdk;

import java.util.Map;

/** No network service: every request reports an error. */
public class HttpUtil {
    public static void doPostRequestByForm(String url, Map<String, String> params, Map<String, String> headers, ResponseCallBack callBack) {
        callBack.onError(-1, "unavailable");
    }

    public interface ResponseCallBack {
        void onError(int code, String message);

        void onSuccess(String response);
    }
}
