/*
 * Root of every event type, holding the string tag that says which kind of event it is.
 */
package com.selsano.www.mt.im.api.events;

/**
 * Base event
 *
 */
public abstract class BaseEvent {

    /**
     * Identity of event
     */
    private final String tag;

    protected BaseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
