// Stand-in for QiYu (Unicorn) SDK NotificationExtraTypeEnum (not served by any registry): written from this app's calls.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
