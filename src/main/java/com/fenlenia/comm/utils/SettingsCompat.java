/*
 * Checks whether the app may draw over other apps, and opens the system screen where that is
 * granted to this package.
 */
package com.fenlenia.comm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "display over other apps" permission.
 */
public class SettingsCompat {

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void manageDrawOverlays(Context context) {
        // NEW_TASK lets a non-activity context, such as the application, start the screen.
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
