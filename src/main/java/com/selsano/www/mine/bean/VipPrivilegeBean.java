package com.selsano.www.mine.bean;

/**
 * One VIP privilege: its name, remark, list icon and the banner shown in the privilege pager.
 */
public class VipPrivilegeBean {

    private String name;
    private String remark;
    private String icon;
    private String banner;

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }
}
