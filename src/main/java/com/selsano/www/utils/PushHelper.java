/*
 * Sets up Umeng push and handles it for the app. preInit registers the push agent and
 * pre-initializes the SDK with the app channel, and init then fully initializes, configures
 * notifications and registers the device. Only after a successful registration are the vendor push
 * channels registered. enable toggles push, and setAlias and deleteAlias bind or unbind the
 * logged-in uid as an alias. Every result is only logged.
 */
package com.selsano.www.utils;

import android.app.Notification;
import android.content.Context;

import com.selsano.www.manager.AppUserManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONObject;

import java.util.Map;

public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * Runs before init, which repeats the same app key and channel for the full initialization.
     */
    public static void preInit(Context context) {
        PushAgent.setup(context, "UMENG_APP_KEY_PLACEHOLDER", "UMENG_MESSAGE_SECRET_PLACEHOLDER");
        UMConfigure.preInit(context, "UMENG_APP_KEY_PLACEHOLDER", AppChannelManager.getInstance().getAppChannel());

    }

    public static void init(Context context) {
        UMConfigure.init(context, "UMENG_APP_KEY_PLACEHOLDER", AppChannelManager.getInstance().getAppChannel(), 1, "UMENG_MESSAGE_SECRET_PLACEHOLDER");
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The manifest check is on only in debug builds.
        mPushAgent.setPushCheck(AppUtils.isDebug());//是否检查AndroidManifest.xml里面组件的配置是否正确
        mPushAgent.setSmartEnable(false);
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.setResourcePackageName("com.selsano.www");
        mPushAgent.setDisplayNotificationNumber(0);
        // Registration is asynchronous; the vendor channels are registered only from onSuccess,
        // while a failure is logged and not retried here.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.debug(TAG, "deviceToken --> " + deviceToken);
                registerDevicePush(context);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                //注册失败会返回错误码信息
                LogUtils.debug(TAG, "register failure：--> " + "code:" + errCode + ",desc:" + errDesc);

            }
        });
    }

    /**
     * Registers the Xiaomi, Huawei, Honor, OPPO and vivo channels, and runs again on every
     * successful registration.
     */
    private static void registerDevicePush(Context context) {
        //小米通道
        MiPushRegistar.register(context, "XIAOMI_APP_ID_PLACEHOLDER", "XIAOMI_APP_KEY_PLACEHOLDER");
        //华为
        HuaWeiRegister.register(context);
        //荣耀
        HonorRegister.register(context);
        //OPPO通道
        OppoRegister.register(context, "OPPO_APP_KEY_PLACEHOLDER", "OPPO_APP_SECRET_PLACEHOLDER");
        //VIVO
        VivoRegister.register(context);

    }

    /**
     * Returns the raw JSON text, or null when the message has no raw payload.
     */
    private static String getRawData(UMessage msg) {
        JSONObject rawData = msg.getRaw();
        if (rawData != null) {
            return rawData.toString();
        }
        return null;
    }

    /**
     * Returns the "data" extra, or null when that key is absent from the map.
     */
    private static String getExtraData(UMessage msg) {
        Map<String, String> data = msg.getExtra();
        return data.get("data");
    }

    /**
     * Installs a click handler whose overrides each run the default behavior first and then log
     * the "data" extra, so clicks act as the defaults do.
     */
    private static void notificationClickHandler(PushAgent mPushAgent) {
        //自定义行为的回调处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                LogUtils.debug(TAG, "dismissNotification: " + getExtraData(msg));
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                LogUtils.debug(TAG, "launchApp: " + getExtraData(msg));
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                LogUtils.debug(TAG, "openUrl: " + getExtraData(msg));
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtils.debug(TAG, "openActivity: " + getExtraData(msg));
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
                LogUtils.debug(TAG, "dealWithCustomAction: " + getExtraData(msg));
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Installs a message handler that likewise keeps the default handling and adds a log line.
     */
    private static void customMessageHandler(PushAgent mPushAgent) {
        //消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             *自定义消息的回调方法
             */
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                LogUtils.debug(TAG, "dealWithCustomMessage: " + getExtraData(msg));
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            public Notification getNotification(Context context, UMessage msg) {
                // Logs and then returns the default notification, so the notification style is
                // unchanged.
                LogUtils.debug(TAG, "getNotification: " + getExtraData(msg));
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                LogUtils.debug(TAG, "dealWithNotificationMessage: " + getExtraData(msg));
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }


    /**
     * Success is ignored and failure is only logged, so the caller gets no result.
     */
    public static void enable(Context context, boolean enable) {
        // true calls enable and false calls disable; both are asynchronous and return before the
        // callback fires.
        PushAgent instance = PushAgent.getInstance(context);
        if (enable) {
            instance.enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errCode, String errDesc) {
                    LogUtils.debug(TAG, "enable failure --> " + "code:" + errCode + ",desc:" + errDesc);
                }
            });
        } else {
            instance.disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errCode, String errDesc) {
                    LogUtils.debug(TAG, "disable failure --> " + "code:" + errCode + ",desc:" + errDesc);
                }
            });
        }
    }

    public static void setAlias(Context context) {
        //当前登录用户
        long myUid = AppUserManager.getInstance().getMyUid();
        // A uid of zero or below means nobody is logged in, so no alias is sent.
        if (myUid > 0) {
            PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
            // The alias is the uid in decimal, for example 12345 becomes "12345", with type
            // "ALIAS_TYPE_UID"; deleteAlias must use the same pair.
            mPushAgent.setAlias("" + myUid, "ALIAS_TYPE_UID", new UPushAliasCallback() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    LogUtils.debug(TAG, "setAlias --> " + isSuccess + "==" + message);
                }
            });
        }
    }

    /**
     * Reads the uid at call time, so it must run before logout clears it; if getMyUid already
     * returns 0, no alias is removed.
     */
    public static void deleteAlias(Context context) {
        long myUid = AppUserManager.getInstance().getMyUid();
        if (myUid > 0) {
            PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
            mPushAgent.deleteAlias("" + myUid, "ALIAS_TYPE_UID", new UPushAliasCallback() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    LogUtils.debug(TAG, "deleteAlias --> " + isSuccess + "==" + message);
                }
            });
        }
    }
}
