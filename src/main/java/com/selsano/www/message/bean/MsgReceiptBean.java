package com.selsano.www.message.bean;

import java.io.Serializable;

/**
 * Data of a delivery receipt (TIPS, TOAST, SPAM): the tip shown under a sent message and the
 * dialog texts.
 */
public class MsgReceiptBean implements Serializable {
    private String title = "";
    private String content = "";
    private String btnText = "";
    private String icon = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getIcon() {
        return icon;
    }
}
