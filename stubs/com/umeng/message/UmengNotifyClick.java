// Stand-in for Umeng push UmengNotifyClick (not served by any registry): written from this app's calls.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/** No vendor push is ever delivered, so no intent carries a message and onMessage is not called. */
public abstract class UmengNotifyClick {
    public abstract void onMessage(UMessage message);

    public void onCreate(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }
}
