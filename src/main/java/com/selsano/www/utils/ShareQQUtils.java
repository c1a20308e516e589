/*
 * Wraps the Tencent QQ SDK behind a lazily created singleton, for sharing to QQ friends and QZone
 * and for login and logout. init must run first, because it creates the Tencent instance; every
 * SDK-based method returns silently while that instance is null. All SDK calls report to one
 * shared listener, which shows toasts and, on success, posts a share-success event on EventBus.
 * The hosting activity must pass its onActivityResult through so the SDK can deliver those
 * callbacks. shareTextToQQ does not use the SDK; it sends a plain text intent straight to the QQ
 * app.
 */
package com.selsano.www.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.R;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShareQQUtils {

    private static final String TAG = "ShareQQUtils";

    private static volatile ShareQQUtils instance;
    private Tencent mTencent;
    /**
     * One listener serves every share and login call, so a completed login also shows the success
     * toast and posts LIVE_SHARE_SUCCESS.
     */
    private final DefaultUiListener mDefaultUiListener = new DefaultUiListener() {

        @Override
        public void onComplete(Object response) {
            LogUtils.debug("==shareQQ==", "onComplete：" + response);
            ToastUtils.show("分享成功");
            // The event carries only the event code, not the SDK response.
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setEventCode(MessageEventCode.LIVE_SHARE_SUCCESS);
            EventBus.getDefault().post(messageEvent);
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.debug("==shareQQ==", "onError：" + uiError.toString());
            // The SDK-supplied error message is shown as the toast text.
            ToastUtils.show(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            LogUtils.debug("==shareQQ==", "onCancel：");
            ToastUtils.show("已取消");
        }

        @Override
        public void onWarning(int i) {
            LogUtils.debug("==shareQQ==", "onWarning：" + i);
            // Only warning code -19 shows a toast; any other code is only logged.
            if (i == -19) {
                ToastUtils.show("请授手Q访问分享的文件的读取权限!");
            }
        }
    };

    public static ShareQQUtils getInstance() {
        if (instance == null) {
            synchronized (ShareQQUtils.class) {
                if (instance == null) {
                    instance = new ShareQQUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Marks permission as granted for the SDK and passes the device model; this runs before
        // the instance is created.
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        try {
            // The third argument is a FileProvider authority derived from the package name. An
            // exception here is swallowed and leaves mTencent null, so later share, login and
            // logout calls return without doing anything.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, context.getPackageName() + ".fileprovider");
        } catch (Exception e) {

        }
    }

    /**
     * 检测是否安装QQ
     *
     * @param context context
     * @return true:已经安装 false:未安装
     */
    public boolean isQQInstalled(Context context) {
        // With no SDK instance, QQ is reported as not installed whether or not it is present.
        if (mTencent == null) {
            return false;
        }

        return mTencent.isQQInstalled(context.getApplicationContext());
    }


    /**
     * 分享文本到QQ
     *
     * @param activity activity
     * @param text     指定要分享的文字内容
     */
    public void shareTextToQQ(FragmentActivity activity, String text) {
        // Neither mTencent nor isQQInstalled is checked here. The caller must make sure the QQ
        // component exists, because startActivity throws ActivityNotFoundException when no
        // matching component is found.
        Intent sendCmd = new Intent(Intent.ACTION_SEND);
        sendCmd.setType("text/plain");
        sendCmd.putExtra(Intent.EXTRA_TEXT, text);
        sendCmd.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        activity.startActivity(sendCmd);
    }


    /**
     * 分享文本、图片到QQ
     * (QQ好友)
     *
     * @param title     标题
     * @param targetUrl 点击标题后跳转的链接地址
     * @param content   内容摘要
     * @param imageUrl  封面图片链接
     */
    public void shareTextImageToQQ(FragmentActivity activity, String title, String content, String targetUrl, String imageUrl) {
        // Returns silently when init failed or was never called; when QQ is missing, the user gets
        // a toast instead.
        if (mTencent == null) {
            return;
        }

        if (!isQQInstalled(activity)) {
            ToastUtils.show("您的设备未安装QQ客户端");
            return;
        }

        Bundle params = new Bundle();
        // The default type shares a card with title, summary, target URL and cover image; the app
        // name is also passed for QQ's share screen.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
        // shareImageToQQ passes the same extra value 2, while shareImageToQZone passes 1.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2);

        // The result reaches mDefaultUiListener through onActivityResult when QQ returns to the
        // activity.
        mTencent.shareToQQ(activity, params, mDefaultUiListener);
    }

    /**
     * 分享图片到QQ
     * (QQ好友)
     *
     * @param localImg 图片地址(必填)
     */
    public void shareImageToQQ(FragmentActivity activity, String localImg) {
        if (mTencent == null) {
            return;
        }

        if (!isQQInstalled(activity)) {
            ToastUtils.show("您的设备未安装QQ客户端");
            return;
        }

        LogUtils.debug(TAG, "shareImageToQQ：" + localImg);

        Bundle params = new Bundle();
        // The image type sends only a local file path, with no title or link.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);

        // 本地图片路径地址（若分享图片，则此字段必填）
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localImg);
        // 在qq分享界面显示的应用名
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2);

        mTencent.shareToQQ(activity, params, mDefaultUiListener);
    }


    /**
     * 分享文本到QQ空间
     *
     * @param activity  activity
     * @param title     标题
     * @param content   摘要
     * @param targetUrl 原文链接
     * @param imageUrl  图片地址
     */
    public void shareTextImageToQZone(FragmentActivity activity, String title, String content, String targetUrl, ArrayList<String> imageUrl) {
        if (mTencent == null) {
            return;
        }

        if (!isQQInstalled(activity)) {
            ToastUtils.show("您的设备未安装QQ客户端");
            return;
        }

        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        // Posts the title, summary and target URL to QZone; results go to the same shared
        // listener.
        mTencent.shareToQzone(activity, params, mDefaultUiListener);
    }


    /**
     * 分享本地图片到QQ空间（通过QQ分享并自动打开空间）
     *
     * @param localImg 本地图片地址
     */
    public void shareImageToQZone(FragmentActivity activity, String localImg) {
        if (mTencent == null) {
            return;
        }

        if (!isQQInstalled(activity)) {
            ToastUtils.show("您的设备未安装QQ客户端");
            return;
        }

        LogUtils.debug(TAG, "shareImageToQZone：" + localImg);
        Bundle params = new Bundle();
        // Calls shareToQQ with the image type, like shareImageToQQ; the only differences are the
        // extra value 1 and no app name.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localImg);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
        mTencent.shareToQQ(activity, params, mDefaultUiListener);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult; otherwise the shared listener
        // never receives share or login results.
        Tencent.onActivityResultData(requestCode, resultCode, data, mDefaultUiListener);
    }


    public void login(FragmentActivity fragmentActivity) {
        if (mTencent == null) {
            return;
        }
        // all：所有权限
        if (!mTencent.isSessionValid()) {
            mTencent.login(fragmentActivity, "all", mDefaultUiListener);
        }
    }

    public void logout(Context context) {
        if (mTencent == null) {
            return;
        }
        // Ends the SDK session, so a later login call no longer finds a valid session and starts
        // login again.
        mTencent.logout(context);
    }
}
