package com.fenlenia.comm.bean;

/**
 * One row of the bottom menu dialogs: its type (what a click does), text, and text style.
 */
public class CommBottomBean {
    private int type;
    private String text;
    private int textColor = 0xFF212224;
    /** in dp */
    private float textSize = 16;

    public CommBottomBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
