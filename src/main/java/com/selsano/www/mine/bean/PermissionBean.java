/*
 * Describes one permission item for a list: an int type chosen from the nine constants below, a
 * title, body text, a flag for hiding its button, and a checked flag. Callers build it with one of
 * two constructors and may change any field later through the setters.
 */
package com.selsano.www.mine.bean;

public class PermissionBean {

    /**
     * The type constants run from 0 to 8 with no gaps; the type field is a plain int and nothing
     * here checks it against this range.
     */
    public static final int TYPE_PERMISSION_POWER = 0;
    public static final int TYPE_PERMISSION_NOTIFICATION = 1;
    public static final int TYPE_PERMISSION_DRAW_OVERLAYS = 2;
    public static final int TYPE_PERMISSION_IGNORE_BATTERY_OPTIMIZATION = 3;
    public static final int TYPE_PERMISSION_BACKGROUND_POP = 4;
    public static final int TYPE_PERMISSION_BACKGROUND_PROCESS = 5;
    public static final int TYPE_PERMISSION_LEVEL = 6;
    public static final int TYPE_PERMISSION_ANONYMOUS= 7;
    public static final int TYPE_PERMISSION_RECOMMEND= 8;

    private int type;
    private String title;
    private String content;
    private boolean goneBtn;
    private boolean check;

    /**
     * Leaves check at its default false; use the five-argument constructor to start the item
     * checked.
     */
    public PermissionBean(int type, String title, String content, boolean goneBtn) {
        super();
        this.type = type;
        this.title = title;
        this.content = content;
        this.goneBtn = goneBtn;
    }

    public PermissionBean(int type, String title, String content, boolean goneBtn, boolean check) {
        super();
        this.type = type;
        this.title = title;
        this.content = content;
        this.goneBtn = goneBtn;
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isGoneBtn() {
        return goneBtn;
    }

    public void setGoneBtn(boolean goneBtn) {
        this.goneBtn = goneBtn;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
