package com.fenlenia.permission.listener;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;
import java.util.Map;

// Java, so Kotlin callers may override with Map or MutableMap, nullable or not.
public interface BaseOnPermissionListener {

    /**
     * The Boolean return tells the caller whether the listener handled the click itself.
     */
    boolean onConfirm(AppCompatDialog dialog, Object... objects);

    boolean onCancel(AppCompatDialog dialog, Object... objects);

    /**
     * Called with the request action, per-permission results, every permission involved and those
     * actually requested.
     */
    void onAgree(int action, Map<String, Boolean> result, List<String> allPermission, List<String> permissions);

    /**
     * @param action        请求码
     * @param result        请求结果
     * @param allPermission 所有权限
     * @param permissions   请求的权限
     * @param noAsk         是否点了不再询问
     */
    void onReject(int action, Map<String, Boolean> result,
                  List<String> allPermission, List<String> permissions, boolean noAsk);
}
