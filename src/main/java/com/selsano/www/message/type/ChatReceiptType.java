package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatReceiptType {
    // 回执状态：发送成功
    String DELIVER = "DELIVER";
    // 回执状态：发送成功，TIPS
    String DELIVER_TIPS = "DELIVER_TIPS";
    // 回执状态：发送成功，但是虚假发送，对方看不到
    String DELIVER_FAKE = "DELIVER_FAKE";

    // 拒聊时回执状态：拒绝聊天
    String REFUSE = "REFUSE";
    // 拒聊时回执状态：余额不足
    String REFUSE_BALANCE = "REFUSE_BALANCE";
    // 拒聊时回执状态：被拉黑名单
    String REFUSE_BLACK = "REFUSE_BLACK";
    // 拒聊时回执状态：Toast提示
    String REFUSE_TOAST = "REFUSE_TOAST";
    // 拒聊时回执状态：消息TIPS
    String REFUSE_TIPS = "REFUSE_TIPS";
    // 拒聊时回执状态：封禁
    String REFUSE_THEIR_BAN = "REFUSE_THEIR_BAN";
    // 拒聊时回执状态：垃圾消息
    String REFUSE_SPAM = "REFUSE_SPAM";

}
