/*
 * Stores overridable base URLs for the API and web pages in app-scoped storage; each getter falls
 * back to a fixed default until a value is written, and a setter takes effect on the next get.
 */
package com.selsano.www.manager;

import com.fenlenia.comm.mmkv.MMKVUtils;

public class BaseUrlManager {

    public static String getBaseApiUrl() {
        return MMKVUtils.decodeAppString("mmkv_url_api", "https://api.app.example");
    }

    public static String getBaseH5Url() {
        return MMKVUtils.decodeAppString("mmkv_url_h5", "https://web.app.example");
    }

    public static void setBaseApiUrl(String baseApiUrl) {
        MMKVUtils.encodeApp("mmkv_url_api", baseApiUrl);
    }

    public static void setBaseH5Url(String baseH5Url) {
        MMKVUtils.encodeApp("mmkv_url_h5", baseH5Url);
    }
}
