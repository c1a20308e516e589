package com.selsano.www.mt.im.api.events.biz;

/**
 * Interface for traceable message
 */
public interface TraceableMessage {

    /**
     * Get the identity of message, in order to trace it
     *
     * @return Message identity
     */
    String getTraceId();
}
