// Stand-in for ShuMei anti-fraud SmAntiFraud (not served by any registry): written from this app's calls.
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

/** No anti-fraud service: create() fails, the server-id callback gets an error, the device id is empty. */
public class SmAntiFraud {
    private static IServerSmidCallback serverIdCallback;

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static boolean create(Context context, SmOption option) {
        if (serverIdCallback != null) {
            serverIdCallback.onError(-1);
        }
        return false;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static String getDeviceId() {
        return "";
    }

    public interface IServerSmidCallback {
        void onSuccess(String smid);

        void onError(int code);
    }

    public static class SmOption {
        public void setAppId(String appId) {
        }

        public void setOrganization(String organization) {
        }

        public void setPublicKey(String publicKey) {
        }

        public void setNotCollect(Set<String> notCollect) {
        }
    }
}
