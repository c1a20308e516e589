// Stand-in for QiYu (Unicorn) SDK Unicorn (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

/**
 * No customer-service connection: init returns false, setUserInfo fails (-1) unless a test plays the
 * service's acceptance; the service screen is an empty activity.
 */
public class Unicorn {
    private static boolean sAcceptUserInfo;

    /** Tests only: the customer-service server accepts the next user info, as it would with a connection. */
    public static void acceptNextUserInfo() {
        sAcceptUserInfo = true;
    }

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return false;
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        boolean accepted = sAcceptUserInfo;
        sAcceptUserInfo = false;
        if (callback != null && accepted) {
            callback.onSuccess(null);
        } else if (callback != null) {
            callback.onFailed(-1);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void logout() {
    }
}
