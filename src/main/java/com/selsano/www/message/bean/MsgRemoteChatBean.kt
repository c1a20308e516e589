/*
 * Holds one chat conversation entry: the sender's profile, the message id, type and raw content,
 * and its time, state, direction, unread count, pin flag, reply state, intimacy and labels. The
 * content string is parsed according to payLoadType. No property can be assigned from outside the
 * class, so callers read its values but never change them.
 */
package com.selsano.www.message.bean

import com.selsano.www.bean.UserInfoBean

class MsgRemoteChatBean {

    /**
     * The three vals here, payLoadType, msgId and content, start as empty strings, and Kotlin code
     * cannot reassign them.
     */
    val payLoadType: String = ""            //消息类型

    /**
     * Each private set property can be read by any caller, but the class body contains no code
     * that assigns it.
     */
    var userBean: UserInfoBean.UserBean? = null      //个人信息
        private set

    val msgId: String = ""                 //消息id

    var msgTime: Long = 0                  //消息时间
        private set

    var msgState: Int = 0                  //消息状态 （发送失败 发送成功 等）
        private set

    var localMsgId: Long = 0               //消息索引id
        private set

    var unReadCount: Int = 0               //未读消息
        private set

    val content: String = ""               //消息内容 根据不用消息类型解析

    var direction: Int = 0                 //消息方向 （发送方，接收方）
        private set

    var isTop: Boolean = false             //是否置顶
        private set

    /**
     * Private and without an accessor, so no code outside this class can read it.
     */
    private var interactive: Boolean = false       //是否互动

    var replyState: Int = 0                //是否回复
        private set

    var intimacyValue: Double = 0.0           //亲密度
        private set

    var uid: Long = 0                      //用户Id
        private set

    var labels: String? = null  //标签
        private set

    var isReBack: Boolean = false       //是否是召回
        private set
}
