package com.selsano.www.mt.im.api.events.biz;

import com.selsano.www.mt.im.api.events.BaseEvent;

/**
 * Base class for message, which contains the json-format string payload
 */
public abstract class BaseMsgEvent extends BaseEvent {

    /**
     * Message data in plain json-format string
     */
    private final String data;

    /**
     * The payload is stored as given; no JSON parsing or validation happens here.
     */
    protected BaseMsgEvent(String tag, String data) {
        super(tag);
        this.data = data;
    }

    /**
     * Retrieve the message data in plain json-format string
     *
     * @return Plain json-format string
     */
    public String getData() {
        return data;
    }

}
