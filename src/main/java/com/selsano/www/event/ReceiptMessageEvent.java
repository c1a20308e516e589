/*
 * Carries a message receipt: its type, a long client message id and a String message id, the
 * target user, the message and read states, a timestamp and the receipt bean. The constructor
 * takes all eight values at once; timestamp, msgId and targetUserId have no setters, so they stay
 * fixed, while the rest can be changed afterwards.
 */
package com.selsano.www.event;

import com.selsano.www.message.bean.MsgReceiptBean;

import java.io.Serializable;

public class ReceiptMessageEvent implements Serializable {
    private String receiptType;
    private long clientMsgId;
    private long targetUserId;
    private int msgState;
    private long timestamp;
    private MsgReceiptBean receiptBean;
    private int readState;
    private String msgId;

    /**
     * Argument order differs from field order: the long id becomes clientMsgId, the String msgId
     * comes third, and targetUserId is second to last, so swapped long arguments compile without
     * error.
     */
    public ReceiptMessageEvent(String receiptType, long id, String msgId, int msgState, long timestamp, MsgReceiptBean receiptBean, long targetUserId, int readState) {
        this.receiptType = receiptType;
        clientMsgId = id;
        this.msgState = msgState;
        this.receiptBean = receiptBean;
        this.msgId = msgId;
        this.timestamp = timestamp;
        this.targetUserId = targetUserId;
        this.readState = readState;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public long getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(long localMsgId) {
        clientMsgId = localMsgId;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public MsgReceiptBean getReceiptBean() {
        return receiptBean;
    }

    public void setReceiptBean(MsgReceiptBean receiptBean) {
        this.receiptBean = receiptBean;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
