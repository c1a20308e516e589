/*
 * Pairs a guard type code with a UserBaseBean through plain getters and setters. guardType
 * defaults to 0.
 */
package com.selsano.www.message.bean;

import com.selsano.www.dynamic.bean.UserBaseBean;

public  class MsgGuardRefreshBean {

    private int guardType;
    private UserBaseBean user;

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    /**
     * No default is substituted, so this returns null until setUser is called.
     */
    public UserBaseBean getUser() {
        return user;
    }

    public void setUser(UserBaseBean user) {
        this.user = user;
    }
}
