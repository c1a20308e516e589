/*
 * Holds a chat gift card: a title, one MsgGiftBean, a description, a button title and the sender's
 * uid. Strings start as "" and the gift getter never returns null.
 */
package com.selsano.www.message.bean;

public class MsgChatGiftBean {
    private String title = "";
    private MsgGiftBean gift;
    private String desc= "";
    private String btnTitle= "";
    private long sendUid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Creates the gift lazily and stores it, so later calls return that same object and edits to
     * it stay on this bean.
     */
    public MsgGiftBean getGift() {
        if (gift == null) {
            gift = new MsgGiftBean();
        }
        return gift;
    }

    public void setGift(MsgGiftBean gift) {
        this.gift = gift;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }
}
