/*
 * Read-only bean exposed through getters alone; the strings start empty and the numbers at zero,
 * so a notice missing a field returns "" or 0 rather than null.
 */
package com.selsano.www.message.bean;

/**
 * Body of an intimate friend's online notice.
 */
public class MsgOnlineBean {
    private long userId;
    private String name = "";
    private String head = "";
    private double intimacyScore;
    private String sayhiContent = "";
    /**
     * A long that stays 0 when absent; this class does not convert it.
     */
    private long onlineTime;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public double getIntimacyScore() {
        return intimacyScore;
    }

    public String getSayhiContent() {
        return sayhiContent;
    }

    public long getOnlineTime() {
        return onlineTime;
    }
}
