/*
 * Shows the app's own permission dialogs for the Unicorn SDK: a notice before a permission is
 * requested, and a follow-up after it is denied. onEvent and onDenyEvent turn the requested
 * permission names into labels through mPermissionMap, build a message and pass it to
 * showTipDialog. showTipDialog shows dialog_permission in an AlertDialog window. Type 1 tells the
 * SDK callback whether to go on or stop, and type 2 only offers a jump to the app settings.
 */
package com.fenlenia.qiyu.event;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.ScreenUtils;
import com.fenlenia.qiyu.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {

    private final Context mContext;

    /**
     * Several permissions share one label, such as the two external storage permissions, and
     * transToPermissionStr merges these duplicates.
     */
    private final Map<String, String> mPermissionMap = new HashMap<>();


    public RequestPermissionEvent(Context context) {
        this.mContext = context;

        mPermissionMap.put("android.permission.RECORD_AUDIO", "麦克风");
        mPermissionMap.put("android.permission.CAMERA", "相机");
        mPermissionMap.put("android.permission.READ_EXTERNAL_STORAGE", "存储");
        mPermissionMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");


        mPermissionMap.put("android.permission.READ_MEDIA_AUDIO", "多媒体文件");
        mPermissionMap.put("android.permission.READ_MEDIA_IMAGES", "多媒体文件");
        mPermissionMap.put("android.permission.READ_MEDIA_VIDEO", "多媒体文件");
        mPermissionMap.put("android.permission.POST_NOTIFICATIONS", "通知栏权限");

    }

    /**
     * 处理用户是否授予请求的权限，参考 Android M 权限机制模型
     * @param requestPermissionEventEntry   此事件数据Model
     * @param context                       上下文
     * @param eventCallback                 返回事件回调
     */
    @Override
    public void onEvent(RequestPermissionEventEntry requestPermissionEventEntry, Context context, EventCallback<RequestPermissionEventEntry> eventCallback) {

        // Returns with no dialog and no callback when the Context is a finishing Activity, or is a
        // ContextWrapper whose direct base Context is a finishing Activity; only one wrapper level
        // is unwrapped.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                if (((Activity) (((ContextWrapper) context).getBaseContext())).isFinishing()) {
                    return;
                }
            }
        }

        int scenesType = requestPermissionEventEntry.getScenesType();
        // 通知栏权限场景不弹提示
        if (scenesType == 10) {
            return;
        }
        String permissionStr = transToPermissionStr(requestPermissionEventEntry.getPermissionList());
        // For scenesType 7 with only CAMERA requested, the message names the photo scene and the
        // camera label. An unknown scene drops the scene text, and permissions missing from the
        // map fall back to the word for related.
        String tipMessage = "为保证" + (TextUtils.isEmpty(typeToString(scenesType)) ? "" : typeToString(scenesType)) + "功能的正常使用，需要使用您的："
                + (TextUtils.isEmpty(permissionStr) ? "相关" : permissionStr) + "权限，拒绝或取消不影响使用其他服务";

        showTipDialog(requestPermissionEventEntry, context, eventCallback, 1, tipMessage);

    }

    /**
     * 用户拒绝授权之后的处理
     * @param context           上下文
     * @param eventEntry        此事件数据Model
     * @return  执行本方法的返回码，如果设置为true，则表示开发者此方法中已经向用户发起提示，不再走下面默认的逻辑提示，否则继续执行下面默认 处理逻辑
     * */
    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry eventEntry) {

        String permissionStr = transToPermissionStr(eventEntry.getPermissionList());

        String tipMessage = "您没有：" + (TextUtils.isEmpty(permissionStr) ? "相关" : permissionStr) + "权限，是否进行其他设置";
        // Type 2 never reports back to the SDK, so no callback is passed.
        showTipDialog(eventEntry, context, null, 2, tipMessage);

        return true;
    }

    /**
     * Collects the distinct labels of the known permissions and joins them with the Chinese
     * enumeration comma. For RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and one
     * unknown name, the set holds two labels, which are joined by one comma in HashSet order; that
     * order is not fixed. Null, empty or all-unknown input gives the empty string.
     */
    private String transToPermissionStr(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        Set<String> set = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(mPermissionMap.get(list.get(i)))) {
                set.add(mPermissionMap.get(list.get(i)));
            }
        }
        if (set.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : set) {
            stringBuilder.append(str).append("、");
        }
        // Removes the separator after the last label; the set is non-empty here, so the builder is
        // too.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Type 1: confirm calls onProcessEventSuccess with the entry, and cancelling calls
     * onInterceptEvent. Type 2: confirm opens the app settings, and cancel only closes the dialog.
     */
    private void showTipDialog(
            RequestPermissionEventEntry requestPermissionEventEntry,
            Context context,
            EventCallback<RequestPermissionEventEntry> eventCallback,
            int type,
            String message
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        AppCompatTextView titleTv = view.findViewById(R.id.dialogCommTitle);
        AppCompatTextView contentTv = view.findViewById(R.id.dialogCommContent);
        AppCompatTextView confirmTv = view.findViewById(R.id.dialogCommConfirm);
        AppCompatTextView cancelTv = view.findViewById(R.id.dialogCommCancel);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("申请权限");
        contentTv.setText(message);
        contentTv.setGravity(Gravity.START);
        final Dialog dialog = builder.create();
        // Handles cancelling by back key or by a touch outside the dialog. The cancel button calls
        // dismiss(), which does not fire this listener, so the button calls onInterceptEvent
        // itself and the callback runs once.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (type == 1 && eventCallback != null) {
                    eventCallback.onInterceptEvent();
                }
            }
        });
        dialog.show();

        // The custom view is set only after show(), because AlertDialog installs its own content
        // when it is first shown and would replace a view set earlier. The width is 80% of the
        // screen width, for example 864 px on a 1080 px screen.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(view);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.setLayout((int) (ScreenUtils.getScreenWidth() * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    if (eventCallback != null) {
                        eventCallback.onProcessEventSuccess(requestPermissionEventEntry);
                    }

                } else {
                    AppUtils.toSetting(context);
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    if (eventCallback != null) {
                        eventCallback.onInterceptEvent();
                    }
                }
            }
        });
    }

    /**
     * Maps a scenesType code from 0 to 10 to its scene name; any other code gives the empty
     * string, which onEvent leaves out. onEvent returns before calling this for code 10.
     */
    private String typeToString(int type) {
        if (type == 0) {
            return "从本地选择媒体文件(视频和图片)";
        } else if (type == 1) {
            return "拍摄视频场景";
        } else if (type == 2) {
            return "保存图片到本地";
        } else if (type == 3) {
            return "保存视频到本地";
        } else if (type == 4) {
            return "选择本地视频";
        } else if (type == 5) {
            return "选择本地文件";
        } else if (type == 6) {
            return "选择本地图片";
        } else if (type == 7) {
            return "拍照";
        } else if (type == 8) {
            return "录音";
        } else if (type == 9) {
            return "视频客服";
        } else if (type == 10) {
            return "通知栏权限";
        } else {
            return "";
        }
    }

}
