// Stand-in for NetEase base SDK Logger (not served by any registry): written from this app's calls.
package com.netease.nis.basesdk;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e("Logger", String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
