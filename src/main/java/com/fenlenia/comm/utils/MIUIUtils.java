package com.fenlenia.comm.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * MIUI detection and its permission screens.
 */
public class MIUIUtils {
    public static final String SYS_MIUI = "sys_miui";

    /**
     * "sys_miui" on MIUI, "" elsewhere.
     */
    public static String getSystem() {
        return isMiUiSystem() ? SYS_MIUI : "";
    }

    public static boolean isMiUiSystem() {
        try {
            Object name = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty((String) name);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * MIUI's own permission editor for this app; the app details page when it cannot be opened.
     */
    public static void jumpToPermissionsEditorActivity(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            jumpToPermission(context);
        }
    }

    public static void jumpToPermission(Context context) {
        AppUtils.toSetting(context);
    }
}
