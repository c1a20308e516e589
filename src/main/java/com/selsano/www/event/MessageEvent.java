/*
 * Mutable event object whose fields are all optional; a poster fills eventCode and whichever
 * payload fields that code uses, and subscribers read them back through the getters.
 */
package com.selsano.www.event;

/**
 * Event posted on the EventBus; eventCode takes the values of MessageEventCode.
 */
public class MessageEvent {
    /**
     * 0 when never set; subscribers switch on it to decide which of the other fields mean
     * anything.
     */
    private int eventCode;
    /**
     * Untyped payloads: for its ring and match codes MainActivity casts eventObject1 to the sender
     * and eventObject2 to the call or match bean, so a poster must put those types here.
     */
    private Object eventObject1;
    private Object eventObject2;
    private String eventText;
    private boolean eventBoolean;
    private long id;
    private int count;
    /**
     * For USER_MOMENT_LIKE, MainActivity reads the unread like count from position rather than
     * from count.
     */
    private int position;
    private boolean isLike;
    /**
     * When true, MainActivity skips the incoming call and match banners.
     */
    private boolean background;

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public Object getEventObject1() {
        return eventObject1;
    }

    public void setEventObject1(Object eventObject1) {
        this.eventObject1 = eventObject1;
    }

    public Object getEventObject2() {
        return eventObject2;
    }

    public void setEventObject2(Object eventObject2) {
        this.eventObject2 = eventObject2;
    }

    public String getEventText() {
        return eventText;
    }

    public void setEventText(String eventText) {
        this.eventText = eventText;
    }

    public boolean isEventBoolean() {
        return eventBoolean;
    }

    public void setEventBoolean(boolean eventBoolean) {
        this.eventBoolean = eventBoolean;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }
}
