/*
 * Read-only data for a guide dialog: title, content, deeplink, button text and a list of guide
 * image strings. Strings start as "" and the list starts empty.
 */
package com.selsano.www.message.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导弹窗，资料完善度提醒
 */
public class MsgUserSteerBean {
    private String title= "";
    private String content= "";
    private String deeplink= "";
    private String btnText= "";
    /**
     * Starts as an empty ArrayList, and the getter hands back this same list, so callers that
     * change it change this bean.
     */
    private List<String> guideImgList = new ArrayList<>();
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getBtnText() {
        return btnText;
    }

    public List<String> getGuideImgList() {
        return guideImgList;
    }
}
