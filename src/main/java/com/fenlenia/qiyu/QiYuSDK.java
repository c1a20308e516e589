/*
 * Sets up the Unicorn customer service SDK with the app key, notification settings, a default
 * UICustomization, a GlideImageLoader and an event factory. init builds these options first, then
 * calls Unicorn.init and records the boolean result in the debug log and as an analysis event, so
 * success and failure are both recorded. A tapped notification opens the Activity class passed to
 * init. The event factory hands permission-request events to RequestPermissionEvent, built with
 * the same Context.
 */
package com.fenlenia.qiyu;

import android.app.Activity;
import android.content.Context;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.app.AppChannelConfig;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.StringUnitsKt;
import com.fenlenia.qiyu.event.RequestPermissionEvent;
import com.fenlenia.qiyu.utils.QiYuServiceUtils;

public class QiYuSDK {

    private static final String QY_APP_KEY = "YOUR_QIYU_APP_KEY";
    /**
     * Group id shared with QiYuServiceUtils, which sets it on every ConsultSource it builds.
     */
    public static final long SERVICE_GROUP_ID = 482668262;

    public static void init(Context context, Class<? extends Activity> notificationEntrance) {
        boolean result = Unicorn.init(context, QY_APP_KEY, options(context, notificationEntrance), new GlideImageLoader(context));
        // The key is passed through centerStar with 3 and 3 before it goes into the message, and
        // the message is reported whatever the result.
        String initMsg = "init: " + result + "，key: " + StringUnitsKt.centerStar(QY_APP_KEY, 3, 3);
        LogUtils.debug(QiYuServiceUtils.TAG, initMsg);
        AnalysisHelper.onExceptionEvent(AnalysisEvent.V_QI_YU_KE_FU, initMsg);
    }

    private static YSFOptions options(Context context, Class<? extends Activity> notificationEntrance) {
        YSFOptions ysfOptions = new YSFOptions();
        ysfOptions.statusBarNotificationConfig = configNotification(notificationEntrance);
        ysfOptions.uiCustomization = new UICustomization();
        ysfOptions.sdkEvents = configSdkEvent(context);
        return ysfOptions;
    }

    /**
     * 在线客服SDK配置通知提醒
     * @param notificationEntrance  自定义通知栏点击事件
     * @return  配置内容
     */
    private static StatusBarNotificationConfig configNotification(Class<? extends Activity> notificationEntrance) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();

        // Set from the channel check, so builds for that channel and all other builds can get
        // different notification titles.
        config.titleOnlyShowAppName = AppChannelConfig.isHuawei();
        // 打开通知栏时，显示的activity
        config.notificationEntrance = notificationEntrance;
        // 定制化通知栏时，extra传递的信息
        config.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;


        return config;
    }

    /**
     * SDK定制化事件配置，可深入定制数据交互。
     * @param context 上下文
     */
    private static SDKEvents configSdkEvent(Context context){
        SDKEvents sdkEvents = new SDKEvents();

        //请求权限事件（事件类型 5）
        sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                if(eventType == 5 ){
                    return new RequestPermissionEvent(context);
                }
                // Any other event type gets null, so no custom handler is supplied for it.
                return null;
            }
        };
        return sdkEvents;
    }
}
