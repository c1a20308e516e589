/*
 * Read-only holder with getters only: the button title and a list of DataListBean entries, each
 * carrying one user's head url, nickname, age and marriage as strings.
 */
package com.selsano.www.dialog.bean;

import java.util.List;

/**
 * The random video match dialog: its button title and the users shown in the banner.
 */
public class VideoMatchBean {

    private String btnTitle;
    private List<DataListBean> dataList;

    public String getBtnTitle() {
        return btnTitle;
    }

    /**
     * Unlike the list getters in the moments classes, there is no empty-list default: this returns
     * null when no list was set.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String headUrl;
        private String nickname;
        private String age;
        private String marriage;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAge() {
            return age;
        }

        public String getMarriage() {
            return marriage;
        }
    }
}
