package com.fenlenia.permission.listener;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;
import java.util.Map;

/**
 * Adapter base: overrides only what it needs; clicks return false, leaving default handling to the
 * caller.
 */
public abstract class OnPermissionListener implements BaseOnPermissionListener {
    @Override
    public boolean onConfirm(AppCompatDialog dialog, Object... objects) {
        return false;
    }

    @Override
    public boolean onCancel(AppCompatDialog dialog, Object... objects) {
        return false;
    }

    @Override
    public void onAgree(int action, Map<String, Boolean> result, List<String> allPermission, List<String> permissions) {

    }

    /**
     * Rejection is ignored by default, including when noAsk is true.
     */
    @Override
    public void onReject(int action, Map<String, Boolean> result, List<String> allPermission,
                         List<String> permissions, boolean noAsk) {

    }
}
