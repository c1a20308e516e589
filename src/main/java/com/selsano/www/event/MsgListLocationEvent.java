/*
 * Carries one unread message count, set by its constructor in a public field.
 */
package com.selsano.www.event;

import java.io.Serializable;

public class MsgListLocationEvent implements Serializable {
    public int mMsgUnreadCount;

    public MsgListLocationEvent(int msgUnreadCount) {
        mMsgUnreadCount = msgUnreadCount;
    }
}
