package com.fenlenia.comm.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Battery optimisation and background running of the app.
 */
public class MorePermissionUtil {

    /**
     * True when the app is on the battery optimisation white list.
     */
    public static boolean ignoreBatteryOptimization(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Asks the user to put the app on the battery optimisation white list.
     */
    @SuppressLint("BatteryLife")
    public static void batteryOptimization(Context context) {
        context.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * True when the user has restricted the app's background work (Android 9+).
     */
    public static boolean judgeBackstage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && am != null && am.isBackgroundRestricted();
    }

    /**
     * Auto-start and background settings are vendor screens; the app's details page leads to them.
     */
    public static void jumpToAuto(Context context) {
        AppUtils.toSetting(context);
    }
}
