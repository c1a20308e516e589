/*
 * Gathers the fields of several text-like message bodies into one read-only bean. All nine string
 * fields start empty, seconds starts at 0, and the two reward beans, typed as nested classes of
 * MsgChatBean, stay null until filled.
 */
package com.selsano.www.message.bean;

import com.selsano.www.message.entity.MsgChatBean;

/**
 * Body of the text-like messages (greeting, pretend chat, upper-limit notice): the text with its
 * list summary, optional audio and image parts, and the reward tips.
 */
public class MsgTextBean {
    private String text = "";
    private String textInList = "";
    private String textTips = "";
    private String audio = "";
    /**
     * An int that stays 0 when absent.
     */
    private int seconds;
    private String image = "";
    private String title = "";
    private String content = "";
    private String btnText = "";
    private String deeplink = "";
    /**
     * Unlike the strings above, both reward beans have no initializer, so callers must check them
     * for null before reading from them.
     */
    private MsgChatBean.RewardTipsBean rewardTips;
    private MsgChatBean.RewardRecordBean rewardRecord;

    public String getText() {
        return text;
    }

    public String getTextInList() {
        return textInList;
    }

    public String getTextTips() {
        return textTips;
    }

    public String getAudio() {
        return audio;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public MsgChatBean.RewardTipsBean getRewardTips() {
        return rewardTips;
    }

    public MsgChatBean.RewardRecordBean getRewardRecord() {
        return rewardRecord;
    }
}
