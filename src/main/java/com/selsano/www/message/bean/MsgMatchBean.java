package com.selsano.www.message.bean;

/**
 * Body of a match invite: VOICE or VIDEO, and the seconds the float counts down.
 */
public class MsgMatchBean {
    private String type = "";
    private int countdownSecs;
    private long mateId;

    public String getType() {
        return type;
    }

    public int getCountdownSecs() {
        return countdownSecs;
    }

    public long getMateId() {
        return mateId;
    }
}
