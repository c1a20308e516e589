package com.selsano.www.message.bean;

/**
 * Body of a USER_UPGRADE message; type 1 is charm, 2 is wealth.
 */
public class MsgLevelBean {
    private int type;
    private int level;
    private String head = "";
    private String content = "";

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }
}
