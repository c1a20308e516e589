package com.selsano.www.mine.bean;

/**
 * One badge of the profile's auth row: type 1 real-name, 2 real-person, 3 phone; select marks a
 * passed auth and state keeps the raw review status.
 */
public class AuthBean {

    public final int res;
    private final int type;
    private final boolean select;
    private String state;

    public AuthBean(int res, int type, boolean select) {
        this.res = res;
        this.type = type;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
