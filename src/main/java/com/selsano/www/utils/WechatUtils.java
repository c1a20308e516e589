/*
 * Wraps one shared WeChat OpenSDK handle for login, sharing text, images and web pages, app
 * payment and launching mini programs. registerToWx, reached through init, must run first: it
 * creates the IWXAPI and registers a receiver that re-registers the app id when WeChat broadcasts
 * a refresh. Until then the login and share methods return early because mWxApi is null. A
 * web-page share goes through shareUrlToWechat, which compresses the thumbnail on a new thread and
 * then calls shareToWechat on that thread; shareToWechat hides the caller's loading dialog and
 * records in mIsOpen whether the request reached WeChat. Each request gets a transaction id made
 * from a type prefix and the current time.
 */
package com.selsano.www.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.mine.bean.PayBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenlenia.comm.R;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.BitmapUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class WechatUtils {
    private static final String TAG = "WechatUtils";
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile WechatUtils instance = null;

    /**
     * Cleared before each web-page share and then set to the result of sendReq, so it tells
     * whether the last share handed off to WeChat.
     */
    private boolean mIsOpen;
    /**
     * Cleared before each web-page share; otherwise it changes only through setIsCallBack.
     */
    private boolean mIsCallBack;

    public boolean mIsOpen() {
        return mIsOpen;
    }

    public void setIsOpen(boolean isOpen) {
        mIsOpen = isOpen;
    }

    public boolean mIsCallBack() {
        return mIsCallBack;
    }

    public void setIsCallBack(boolean isCallBack) {
        mIsCallBack = isCallBack;
    }

    /**
     * The first check avoids taking the lock once the instance exists. The second check, inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static WechatUtils getInstance() {
        if (instance == null) {
            synchronized (WechatUtils.class) {
                if (instance == null) {
                    instance = new WechatUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Null until registerToWx runs, and replaced by a new handle on every call to it.
     */
    private IWXAPI mWxApi;

    public IWXAPI getWxApi() {
        return mWxApi;
    }

    public void init(Context context) {
        //注册全局广播接收器
        registerToWx(context);
    }

    /**
     * The receiver is registered on the application context, so it is not tied to the lifetime of
     * the passed Activity. The true argument to createWXAPI asks the SDK to check the app
     * signature.
     */
    public void registerToWx(Context context) {
        // 通过WXAPIFactory 工厂，获取IWXAPI实例
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // 监听微信刷新广播，收到后重新将appId注册到微信
        context.getApplicationContext().registerReceiver(mWechatBroadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * 检查微信客户端版本是否支持以FileProvider方式分享
     *
     * @return true mWxApi.getWXAppSupportAPI() 是获取该版本微信客户端所支持的OpenApi接口
     */
    public boolean checkVersionValid() {
        // Without a handle there is no client information, so the FileProvider path is treated as
        // unsupported.
        if (mWxApi == null) {
            return false;
        }
        // shareImageToWechat uses a content URI only when this client check and
        // checkAndroidNotBelowN are both true.
        return (mWxApi.getWXAppSupportAPI() >= 654314752);
    }

    /**
     * Android 7.0 不低于24
     *
     * @return boolean
     */
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 获取文件的uri
     *
     * @param path 文件path
     * @return 获取文件的uri
     */
    public String getFileUri(Context context, String path) {
        File file = new File(path);
        // A missing file yields null, which shareImageToWechat reports as "image not found" and
        // then stops.
        if (!file.exists()) {
            return null;
        }
        // The authority must equal the package name plus ".fileprovider", matching the declared
        // provider. getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        // Grants read access on the content URI to the WeChat package so the client can open the
        // file.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * 微信登录
     */
    public void loginToWechat() {
        if (mWxApi == null) return;
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
            return;
        }
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // The state value comes back in the auth response, so the callback can tell this login
        // request apart from others.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        mWxApi.sendReq(req);
    }

    public void shareUrlToWechat(Context context, String imgUrl, String title, String content, String url, boolean shareWechat) {
        if (mWxApi == null) {
            hideLoading(context);
            return;
        }
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
            hideLoading(context);
            return;
        }

        // Compression and sending both run on this new thread, so shareToWechat, including its
        // hideLoading and toasts, is called off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result here is not an error: shareToWechat replaces a null thumbnail with
                // the launcher icon.
                byte[] data = BitmapUtils.compressImage(imgUrl, 60, 400, 400);
                shareToWechat(context, data, title, content, url, shareWechat);
            }
        }).start();
    }

    /**
     * 分享标题内容到微信
     *
     * @param text        分享内容
     * @param shareWXScene true 分享到微信好友，false 分享到朋友圈
     */
    public void shareTextToWechat(String text, boolean shareWXScene) {
        if (mWxApi == null) return;
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
            return;
        }

        //初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, a time of 1234 ms gives the transaction "text1234".
        req.transaction = buildTransaction("text"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = shareWXScene ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//SendMessageToWX.Req.WXSceneSession是分享到好友会话，SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈

        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);
    }

    /**
     * 分享图片到微信
     *
     * @param shareWXScene true 分享到微信好友，false 分享到朋友圈
     */
    public void shareImageToWechat(Context context, boolean shareWXScene, String path) {
        if (mWxApi == null) return;
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
            return;
        }

        //压缩图片以防分享失败
        byte[] thumbData = BitmapUtils.bitmapToByteArray(path, 200, 341);
        // A null thumbnail ends the share before any request is built, so a path that cannot be
        // read never reaches WeChat.
        if (thumbData == null) {
            ToastUtils.show("图片不存在");
            return;
        }

        //初始化一个WXImageObject对象，填写图片的路径
        WXImageObject imgObj = new WXImageObject();
        // On Android 7 or later with a client that supports it, the image goes as a FileProvider
        // content URI. In all other cases the raw file path is passed as is.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            String imageUri = getFileUri(context, path);
            if (TextUtils.isEmpty(imageUri)) {
                ToastUtils.show("图片不存在");
                return;
            }
            imgObj.setImagePath(imageUri);
        } else {
            imgObj.setImagePath(path);
        }

        //用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = thumbData;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = shareWXScene ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);
    }

    /**
     * @param thumb 图片
     * @param title 标题
     * @param text  内容
     * @param path  链接地址
     * @param shareWechat true 分享到微信好友，false 分享到朋友圈
     */
    public void shareToWechat(Context context, byte[] thumb, String title, String text, String path, boolean shareWechat) {
        // The dialog is hidden before any check, so every exit, including the early returns below,
        // dismisses the loading dialog opened by the caller.
        hideLoading(context);
        if (mWxApi == null) {
            return;
        }

        // The share is dropped if the activity is already destroyed. Contexts that are not a
        // FragmentActivity skip this check.
        if (context instanceof FragmentActivity) {
            if (AppUtils.isDestroy((FragmentActivity) context)) {
                return;
            }
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = path;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = text;
        // With no thumbnail, the launcher icon is decoded and compressed at quality 60 so the web
        // page card still has an image.
        if (thumb == null) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            thumb = BitmapUtils.imgQualityCompress(bmp, 60);
            msg.thumbData = thumb;
        } else {
            msg.thumbData = thumb;
        }

        // Both flags are reset before sending so a value left from an earlier share is never read
        // for this one.
        setIsOpen(false);
        setIsCallBack(false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareWechat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        boolean sendReq = mWxApi.sendReq(req);
        ToastUtils.debugShow("调起微信：" + sendReq);
        // mIsOpen holds the boolean returned by sendReq; a false result also shows a failure
        // toast.
        setIsOpen(sendReq);
        if (!sendReq) {
            ToastUtils.show("调起微信客户端失败");
        }
    }

    //region  支付相关
    public void payWx(Activity activity, PayBean.WxPayInfo info) {
        // The client install check comes before the null check on info, so a missing client shows
        // its toast even when info is null.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
            return;
        }
        if (info == null) {
            return;
        }
        // The loading dialog is hidden in finally right after sendReq returns, so it covers only
        // the handoff and not the payment itself.
        showLoading(activity);

        try {
            // Each field is copied one to one from the order info, with packageValue taken from
            // the _package field. Any exception while building or sending is ignored, and the
            // sendReq result is only logged.
            PayReq request = new PayReq();
            request.appId = info.appid;
            request.partnerId = info.partnerid;
            request.prepayId = info.prepayid;
            request.packageValue = info._package;
            request.nonceStr = info.noncestr;
            request.timeStamp = info.timestamp;
            request.sign = info.sign;
            boolean isSend = mWxApi.sendReq(request);
            LogUtils.debug("payWx", "isSend = " + isSend);
        } catch (Exception ignored) {
        } finally {
            hideLoading(activity);
        }
    }

    public void payMiniProgram(Activity activity, PayBean.MpOrder info) {
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show("您的设备未安装微信客户端");
            return;
        }
        if (info == null) {
            return;
        }
        showLoading(activity);

        try {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // The mini program is chosen by info.appid, and the page path and program type also
            // come straight from the order.
            req.userName = info.appid; // 填小程序原始id
            req.path = info.path;              //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = info.miniProgramType;// 可选打开 开发版，体验版和正式版
            mWxApi.sendReq(req);
        } catch (Exception ignored) {
        } finally {
            hideLoading(activity);
        }
    }
    //endregion

    //region  微信注册
    private final BroadcastReceiver mWechatBroadcastReceiver = new BroadcastReceiver() {
        // Re-registers the app id whenever WeChat sends the refresh broadcast. registerToWx sets
        // mWxApi before it registers this receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            //将该app注册到微信
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    public void unregisterApp(Context context) {
    }
    //endregion


    private void showLoading(Context context) {
        // Both loading helpers act only on a FragmentActivity and do nothing for any other
        // context.
        if (context instanceof FragmentActivity) {
            ViewUnitsKt.showLoadingDialogFragment((FragmentActivity) context, "正在唤起支付");
        }
    }

    private void hideLoading(Context context) {
        if (context instanceof FragmentActivity) {
            ViewUnitsKt.hideLoadingDialogFragment((FragmentActivity) context);
        }
    }


    public Bitmap getBitmap(String imgUrl) {
        //对资源链接
        Bitmap bitmap = null;
        try {
            URL url = new URL(imgUrl);
            //打开输入流
            URLConnection conn = url.openConnection();
            // The content length is read before connect(); getContentLength connects implicitly
            // and gives -1 when the length is unknown, which selects the default buffer size
            // below.
            int max = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            //得到网络返回的输入流
            try (InputStream in = conn.getInputStream();
                 // 长度未知时使用默认缓冲区大小
                 BufferedInputStream bis = max > 0 ? new BufferedInputStream(in, max) : new BufferedInputStream(in)) {
                bitmap = BitmapFactory.decodeStream(bis);
            } finally {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a URL whose connection is not an HttpURLConnection and so
            // fails the cast, leaves bitmap null, so callers get null rather than an exception.
            e.printStackTrace();
        }
        return bitmap;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has written the bytes, so the bitmap must not be used
        // by the caller when needRecycle is true.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // A null type gives the time alone; "img" with 1234 ms gives "img1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
