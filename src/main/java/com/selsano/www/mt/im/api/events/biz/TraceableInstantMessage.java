/*
 * Message event that pairs a JSON payload with a trace id and is tagged as a traceable instant
 * message, so handlers can tell it apart from the plain kind.
 */
package com.selsano.www.mt.im.api.events.biz;

import com.selsano.www.mt.im.api.events.EventTag;

/**
 * Implementation of traceable message
 */
public class TraceableInstantMessage extends BaseMsgEvent implements TraceableMessage {

    private final String traceId;

    public TraceableInstantMessage(String traceId, String data) {
        super(EventTag.MSG_TRACEABLE_IM, data);
        this.traceId = traceId;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }
}
