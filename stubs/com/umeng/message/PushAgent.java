// Stand-in for Umeng push PushAgent (not served by any registry): written from this app's calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

/** No push service: register, enable/disable and alias calls report failure "unavailable". */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static void setup(Context context, String appKey, String messageSecret) {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setPushCheck(boolean check) {
    }

    public void setSmartEnable(boolean enable) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /**
     * In this stub the callback runs at once, inside this call and on the caller's thread. The SDK
     * reports the outcome later, after it contacts its push service, and can deliver a device
     * token through onSuccess.
     */
    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "unavailable");
    }

    public void enable(UPushSettingCallback callback) {
        callback.onFailure("-1", "unavailable");
    }

    public void disable(UPushSettingCallback callback) {
        callback.onFailure("-1", "unavailable");
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "unavailable");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "unavailable");
    }
}
