/*
 * Carries a receipt for one message: a type string, a client-side id and a server id, a data
 * string, a timestamp, the target user's id and an int read state. All seven fields have matching
 * getters and setters with no checks, so each stays at Java's default (null or 0) until set.
 */
package com.selsano.www.im.bean;

public class UserReceiptBean {
    private String type;
    /**
     * The client id is a long while msgId is a String; they are two separate ids, and neither is
     * derived from the other here.
     */
    private long clientMsgId;
    private String data;
    private String msgId;
    private long timestamp;
    private long targetUserId;
    private int readState;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(long clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
