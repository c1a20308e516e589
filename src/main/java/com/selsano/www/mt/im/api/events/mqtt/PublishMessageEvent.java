package com.selsano.www.mt.im.api.events.mqtt;

import com.selsano.www.mt.im.api.events.EventTag;

/**
 * Event that identify the operation of publishing message (i.e. send message to server)
 *
 */
public class PublishMessageEvent extends MqttOpEvent {

    /**
     * Identity of message that been published
     */
    private final String msgTraceId;

    /**
     * Carries only the trace id, not the payload, so listeners match it against the Publication
     * that was sent.
     */
    public PublishMessageEvent(String msgTraceId, Result result) {
        super(EventTag.OP_PUBLISH, result);
        this.msgTraceId = msgTraceId;
    }

    public String getMsgTraceId() {
        return msgTraceId;
    }
}
