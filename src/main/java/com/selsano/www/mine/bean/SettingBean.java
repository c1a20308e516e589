/*
 * An immutable entry: type, icon and title are set once in the constructor and are only read
 * afterwards.
 */
package com.selsano.www.mine.bean;

/**
 * One entry of the mine page's settings grid.
 */
public class SettingBean {

    private final int type;
    private final int icon;
    private final String title;

    public SettingBean(int type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
