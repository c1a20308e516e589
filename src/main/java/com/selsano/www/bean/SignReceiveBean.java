/*
 * Holds a description, two link and text pairs and a list of awards. Every getter returns the
 * stored value, and nothing derives one field from another. Each award is a nested
 * AwardDataListBean with an icon, name, count and description.
 */
package com.selsano.www.bean;

import java.util.List;

public class SignReceiveBean {
    private String desc;
    private String link;
    private String linkText;
    private String toDoLink;
    private String toDoText;
    /**
     * Stored and returned by reference; it may be null or empty.
     */
    private List<AwardDataListBean> awardDataList;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getToDoLink() {
        return toDoLink;
    }

    public void setToDoLink(String toDoLink) {
        this.toDoLink = toDoLink;
    }

    public String getToDoText() {
        return toDoText;
    }

    public void setToDoText(String toDoText) {
        this.toDoText = toDoText;
    }

    public List<AwardDataListBean> getAwardDataList() {
        return awardDataList;
    }

    public void setAwardDataList(List<AwardDataListBean> awardDataList) {
        this.awardDataList = awardDataList;
    }

    public static class AwardDataListBean {
        private String icon;
        private String name;
        /**
         * count is a plain int with no range check.
         */
        private int count;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
