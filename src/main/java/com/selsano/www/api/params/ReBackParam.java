/*
 * Payload of message id, send time and target id; the constructor takes sendTime before theirId.
 */
package com.selsano.www.api.params;

public class ReBackParam {
    private String msgId;
    private long theirId;
    private long sendTime;

    public ReBackParam(String msgId, long sendTime, long theirId) {
        this.msgId = msgId;
        this.theirId = theirId;
        this.sendTime = sendTime;
    }
}
