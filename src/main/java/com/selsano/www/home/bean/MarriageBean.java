package com.selsano.www.home.bean;

import java.io.Serializable;

/**
 * One marital status of the home filter and whether it is checked.
 */
public class MarriageBean implements Serializable {

    private String text;
    private boolean isCheck;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
