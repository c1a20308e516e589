/*
 * Posts, cancels and prunes system notifications for pushed messages through the platform
 * NotificationManager. A caller fills a Builder with title, body, intent and uid and passes it to
 * notifyInfo with a channel id and name. The uid, cast to int, becomes the notification id, so a
 * later post with the same uid replaces the earlier one and clear cancels by the same kind of id.
 * deleteNotificationChannel prunes idle channels, sparing in turn each old id from
 * LinkHeartNotificationConfig.
 */
package com.selsano.www.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.selsano.www.app.LoveApplication;
import com.fenlenia.comm.R;
import com.fenlenia.comm.app.AppChannelConfig;
import com.fenlenia.comm.utils.MIUIUtils;

import java.util.List;
import java.util.Random;

/**
 * 推送的系统消息
 * 私聊消息，通知消息等
 */
public class LinkHeartNotification {

    /**
     * 显示消息
     */
    public static void notifyInfo(Builder builder, String channelId, String channelName) {
        Context context = LoveApplication.getInstance();
        // A random request code gives each post its own PendingIntent in practice, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (new Random()).nextInt(), builder.mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        // When the channel config check is true, a fixed app title replaces the sender title.
        String mTitle = AppChannelConfig.isHuawei() ? "友恋" : builder.mTitle;
        Notification.Builder nb = new Notification.Builder(context)
                .setContentTitle(mTitle)
                .setContentText(builder.mBody)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_VIBRATE);

        // Plays the app's own sound and vibration through NoticeMediaPlayerUtils unless both the
        // call id and the match id are non-zero.
        if (LoveApplication.getInstance().getCallId() == 0
                || LoveApplication.getInstance().getMatchId() == 0) {
            NoticeMediaPlayerUtils.getInstance().startSound();
            NoticeMediaPlayerUtils.getInstance().startVibrator();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nb.setChannelId(channelId);
            // Creating a channel with an existing id does not reset the user's settings. The null
            // sound leaves the system notification silent, so only the sound played above is
            // heard.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            nm.createNotificationChannel(channel);
        } else {
            // Before Android O the sound belongs to the notification itself, so it is cleared here
            // for the same reason.
            nb.setSound(null);
        }

        Notification notification = nb.build();
        // The long uid is cast to int, so uids that differ only above the low 32 bits share one
        // notification id.
        nm.notify((int) builder.mUid, notification);
    }


    public static void setMsgCountOnDesk(int count) {
        MIUIUtils.getSystem().equals(MIUIUtils.SYS_MIUI);
    }


    private static void setMsgCountOnDeskMiUi(Notification notification) {
        MIUIUtils.getSystem().equals(MIUIUtils.SYS_MIUI);
    }

    /**
     * 移除消息
     */
    public static void clear(Context context, long matchId) {
        // Any exception from the service is swallowed, so a failed cancel goes unnoticed.
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) return;
            nm.cancel((int) matchId);
        } catch (Exception ignore) {
        }
    }

    public static void clearAll(Context context) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) return;
            nm.cancelAll();
        } catch (Exception ignore) {
        }
    }


    /**
     * 删除通知渠道
     */
    public static void deleteNotificationChannel() {
        // Runs three pruning passes, each sparing only the id it is given, so an idle channel
        // spared by one pass can still be deleted by another.
        try {
            Context context = LoveApplication.getInstance();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            deleteNoNumberNotification(nm, LinkHeartNotificationConfig.chat_id_old);
            deleteNoNumberNotification(nm, LinkHeartNotificationConfig.system_id_old);
            deleteNoNumberNotification(nm, LinkHeartNotificationConfig.call_id_old);
        } catch (Exception ignore) {
        }
    }

    /**
     * 删除没数量的通知channel
     */
    public static void deleteNoNumberNotification(NotificationManager nm, String newChannelId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                List<NotificationChannel> channelList = nm.getNotificationChannels();
                if (channelList == null) return;
                // Pruning starts only when five or more channels exist; with four channels nothing
                // is deleted.
                if (channelList.size() < 5) return;
                for (NotificationChannel nc : channelList) {
                    if (nc.getId() == null) continue;
                    if (nc.getId().equals(newChannelId)) continue;
                    // A count of -1 from a failed lookup is also non-zero, so that channel is
                    // kept.
                    int nowNumber = getNotificationNumbers(nm, nc.getId());
                    if (nowNumber != 0) continue;
                    nm.deleteNotificationChannel(nc.getId());
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Counts this app's active notifications on the given channel. Returns -1 for a null manager,
     * an empty id or any exception, and 0 when none match.
     */
    private static int getNotificationNumbers(NotificationManager mNotificationManager, String channelId) {
        int count = -1;
        try {
            if (mNotificationManager == null) return count;
            if (TextUtils.isEmpty(channelId)) return count;
            count = 0;
            StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
            for (StatusBarNotification sn : activeNotifications) {
                Notification notification = sn.getNotification();
                if (null != notification) {
                    if (channelId.equals(notification.getChannelId())) {
                        count++;
                    }
                }
            }
        } catch (Exception ignored) {
            count = -1;
        }
        return count;
    }


    /**
     * 通知消息builder
     */
    public static class Builder {
        /**
         * notifyInfo reads these fields directly; any that are unset stay null, and the uid stays
         * 0.
         */
        private String mTitle, mBody;
        private Intent mIntent;
        private long mUid;

        public Builder() {
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder body(String body) {
            mBody = body;
            return this;
        }

        public Builder intent(Intent intent) {
            mIntent = intent;
            return this;
        }

        public Builder uid(long uid) {
            mUid = uid;
            return this;
        }

    }

}
