/*
 * Result of starting a match: a mate id, which the contract's matchCancel and matchAccept calls
 * take, and a countdown in seconds.
 */
package com.selsano.www.home.bean;

public class MatchStartBean {
    private long mateId;
    private int countdownSecs;

    public long getMateId() {
        return mateId;
    }

    public void setMateId(long mateId) {
        this.mateId = mateId;
    }

    public int getCountdownSecs() {
        return countdownSecs;
    }

    public void setCountdownSecs(int countdownSecs) {
        this.countdownSecs = countdownSecs;
    }
}
