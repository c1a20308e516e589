package com.selsano.www.bean;

/**
 * One entry of a share panel: a fixed target (index, icon, text) or a friend (uid, head, name).
 */
public class ShareBean {

    private int index;
    private int icon;
    private String text;
    private long uid;
    private String head;

    public ShareBean(int index, int icon, String text) {
        this.index = index;
        this.icon = icon;
        this.text = text;
    }

    public ShareBean(long uid, String head, String text) {
        this.uid = uid;
        this.head = head;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public long getUid() {
        return uid;
    }

    public String getHead() {
        return head;
    }
}
