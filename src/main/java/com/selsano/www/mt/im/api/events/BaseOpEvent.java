package com.selsano.www.mt.im.api.events;

/**
 * Base operation event
 *
 */
public abstract class BaseOpEvent extends BaseEvent {

    /**
     * Operation result, identify this event been processed succeeded or failed
     */
    public enum Result {
        SUCCESS, FAIL
    }

    private final Result result;

    /**
     * The result is fixed at construction; an event never changes from success to failure after it
     * is posted.
     */
    protected BaseOpEvent(String tag, Result result) {
        super(tag);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

}
