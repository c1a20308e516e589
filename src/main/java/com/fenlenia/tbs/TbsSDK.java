package com.fenlenia.tbs;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the X5 core of the TBS SDK; until it is ready TbsWebView runs on the system WebView.
 */
public class TbsSDK {
    private static final String TAG = "TbsSDK";

    public static void init(Context context) {
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d(TAG, "onViewInitFinished, x5: " + isX5);
            }
        });
    }
}
