// Stand-in for QiYu (Unicorn) SDK StatusBarNotificationConfig (not served by any registry): written from this app's calls.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public boolean titleOnlyShowAppName;
    public Class<?> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType;
}
