package com.selsano.www.mine.bean;

/**
 * One letter in the mailbox: the sender (name, age, head, auth), its content, when it was sent and
 * whether it has been opened.
 */
public class MailboxListBean {

    private long userId;
    private long shortId;
    private String name;
    private String gender;
    private int age;
    private String head;
    private boolean auth;
    private String content;
    private String createTime;
    private boolean opened;

    public long getUserId() {
        return userId;
    }

    public long getShortId() {
        return shortId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getHead() {
        return head;
    }

    public boolean getAuth() {
        return auth;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean getOpened() {
        return opened;
    }
}
