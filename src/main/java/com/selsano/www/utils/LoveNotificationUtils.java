/*
 * Builds notifications with NotificationCompat, each opening MainActivity with extras that tell it
 * what was tapped. The constructor keeps the application context and, on Android O and later,
 * creates three high-importance channels before any notify method of the instance runs.
 * notificationChat, notificationSystem and notificationCall all post to the system channel with
 * the message uid as notification id, so a newer notification for the same uid replaces the older
 * one. notification and notificationSubcribe post fixed text under the constant ids, and the
 * static clearAll cancels all of the app's notifications.
 */
package com.selsano.www.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.message.entity.MsgChatBean;
import com.fenlenia.comm.R;
import com.fenlenia.comm.app.AppChannelConfig;
import com.fenlenia.comm.utils.LogUtils;

/**
 * 创建通知
 */
public class LoveNotificationUtils {

    /**
     * Values stored under KEY_MSG_TYPE so MainActivity can tell which kind of notification was
     * tapped.
     */
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_SYSTEM = 2;
    public static final int TYPE_CALL = 3;

    public static final int TYPE_JUMP = 4;

    public static final String CHANNEL_NAME_CHAT = "私聊消息";
    public static final String CHANNEL_NAME_SYSTEM = "系统消息";
    public static final String CHANNEL_NAME_CALL = "通话消息";
    /**
     * These ids differ from those in LinkHeartNotificationConfig, so this class and
     * LinkHeartNotification register separate channels.
     */
    public static final String CHANNEL_ID_CHAT = "channel_id_chat";
    public static final String CHANNEL_ID_SYSTEM = "channel_id_system";
    public static final String CHANNEL_ID_CALL = "channel_id_call";

    public static final String KEY_MSG_TYPE = "key_msg_type";
    public static final String KEY_MSG_DATA = "key_msg_data";


    /**
     * Fixed notification ids; posting again with the same id replaces the earlier notification.
     */
    public static final int NotificationId_Goto_NotifationActivity = 1;
    public static final int NotificationId_Subcribe = 3;

    private Context mContext; // 上下文

    /**
     * Channels are created here, before any notify call on this instance.
     */
    public LoveNotificationUtils(Context context) {
        mContext = context.getApplicationContext();
        initNotificationChannel();
    }

    /**
     * 普通的通知
     */
    public void notification() {
        // 点击通知后的跳转
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("extData_notifi_xiao-v26", "发送通知(< Andriod 8.0)时的额外信息");
        // A PendingIntent's identity ignores extras, so every request-code-0 intent for
        // MainActivity here (this one, notificationSystem and notificationSubcribe) shares one
        // PendingIntent, and FLAG_UPDATE_CURRENT makes the latest call's extras apply to all of
        // them.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNB = new NotificationCompat.Builder(mContext)
                .setContentTitle("通知标题")
                .setContentText("通知内容")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher_round))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        mNM.notify(NotificationId_Goto_NotifationActivity, mNB.build());
    }

    /**
     * 系统通知
     */
    public void notificationSystem(MsgChatBean msgChatBean) {
        // 点击通知后的跳转
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(KEY_MSG_TYPE, TYPE_SYSTEM);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title falls back to an empty string when the message has no user. The content is
        // parsed as HTML, so any markup in it is rendered rather than shown as text.
        NotificationCompat.Builder mNB = new NotificationCompat.Builder(mContext, CHANNEL_ID_SYSTEM)
                .setContentTitle(msgChatBean.getUserBean() == null ? "" : msgChatBean.getUserBean().getName())
                .setContentText(HtmlCompat.fromHtml(msgChatBean.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        Notification notification = mNB.build();
        // The uid cast to int is the id, the same one notificationChat and notificationCall use,
        // so a system notification replaces a chat or call notification for the same uid and the
        // reverse.
        mNM.notify((int) msgChatBean.getUid(), notification);
    }

    /**
     * 消息通知
     */
    public void notificationChat(MsgChatBean msgChatBean) {
        // 点击通知后的跳转
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(KEY_MSG_TYPE, TYPE_CHAT);
        // The MsgChatBean travels as an Intent extra, so MainActivity receives a parceled or
        // serialized copy.
        intent.putExtra(KEY_MSG_DATA, msgChatBean);
        LogUtils.debug("notificationChat1", msgChatBean.getUid() + "\t" + msgChatBean.getContent());
        // A per-uid request code keeps each sender's extras apart: uids 7 and 9 get separate
        // PendingIntents, while a second message from 7 updates the extras of its own.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) msgChatBean.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String mTitle = "";
        // The channel config check forces a fixed app title. Otherwise the sender name is used,
        // replaced by a fixed visitor title when the payload type is USER_VISIT.
        if (AppChannelConfig.isHuawei()) {
            mTitle = "友恋";
        } else {
            mTitle = msgChatBean.getUserBean() == null ? "" : msgChatBean.getUserBean().getName();
            if ("USER_VISIT".equals(msgChatBean.getPayLoadType())) {
                mTitle = "新访客";
            }
        }

        // 生成通知
        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts to CHANNEL_ID_SYSTEM like the system and call notifications; the content is set as
        // plain text, without the HTML parsing used in notificationSystem.
        NotificationCompat.Builder mNB = new NotificationCompat.Builder(mContext, CHANNEL_ID_SYSTEM)
                .setContentTitle(mTitle)
                .setContentText(msgChatBean.getContent())
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        Notification notification = mNB.build();
        mNM.notify((int) msgChatBean.getUid(), notification);
    }

    /**
     * 通话消息
     */
    public void notificationCall(MsgChatBean msgChatBean) {
        // 点击通知后的跳转
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(KEY_MSG_TYPE, TYPE_CALL);
        intent.putExtra(KEY_MSG_DATA, msgChatBean);

        // The uid is the request code, as for chat, so the call extras are not overwritten by
        // notifications that use request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) msgChatBean.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNB = new NotificationCompat.Builder(mContext, CHANNEL_ID_SYSTEM)
                .setContentTitle(msgChatBean.getUserBean() == null ? "" : msgChatBean.getUserBean().getName())
                .setContentText(msgChatBean.getContent())
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        Notification notification = mNB.build();
        mNM.notify((int) msgChatBean.getUid(), notification);
    }

    /**
     * 订阅消息通知
     */
    public void notificationSubcribe() {
        // 点击通知后的跳转
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("extData_notifi_Subcribe", "发送通知:Subcribe的额外信息");

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 生成通知
        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNB = new NotificationCompat.Builder(mContext, CHANNEL_ID_CHAT)
                .setContentTitle("收到一条订阅消息")
                .setContentText("地铁沿线30万商铺抢购中！")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        Notification mNN = mNB.build();
        mNM.notify(NotificationId_Subcribe, mNN);
    }


    /**
     * 清空所有通知
     */
    public static void clearAll(Context mContext) {
        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != mNM) {
            mNM.cancelAll();
        }
    }


    /**
     * 初始化渠道
     */
    private void initNotificationChannel() {
        // Channels exist only from Android O; on earlier versions NotificationCompat ignores the
        // channel id passed to its builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID_CHAT, CHANNEL_NAME_CHAT, NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel(CHANNEL_ID_SYSTEM, CHANNEL_NAME_SYSTEM, NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel(CHANNEL_ID_CALL, CHANNEL_NAME_CALL, NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel(String channelID, String channelNAME, int level) {
        // Creating an id that already exists does not reset it, so each new instance only
        // registers the same three channels again.
        NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
        NotificationManager mNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.createNotificationChannel(channel);
    }
}
