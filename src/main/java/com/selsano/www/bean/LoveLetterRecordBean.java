/*
 * Groups one url string with two lists. LoveLetterIconVOsBean items each carry a name, icon url,
 * count and lit flag. LoveLetterUserRecordVOsBean items each carry an id, send info, time, content
 * and icon url. All members are plain get/set pairs, so nulls and zeros pass through untouched,
 * and no field links the two lists to each other.
 */
package com.selsano.www.bean;

import java.util.List;

public class LoveLetterRecordBean {
    private String headBoxIconUrl;
    /**
     * Both list getters return the stored reference rather than a copy, and the setters keep
     * whatever list is passed, including null.
     */
    private List<LoveLetterIconVOsBean> loveLetterIconVOs;
    private List<LoveLetterUserRecordVOsBean> loveLetterUserRecordVOs;

    public String getHeadBoxIconUrl() {
        return headBoxIconUrl;
    }

    public void setHeadBoxIconUrl(String headBoxIconUrl) {
        this.headBoxIconUrl = headBoxIconUrl;
    }

    public List<LoveLetterIconVOsBean> getLoveLetterIconVOs() {
        return loveLetterIconVOs;
    }

    public void setLoveLetterIconVOs(List<LoveLetterIconVOsBean> loveLetterIconVOs) {
        this.loveLetterIconVOs = loveLetterIconVOs;
    }

    public List<LoveLetterUserRecordVOsBean> getLoveLetterUserRecordVOs() {
        return loveLetterUserRecordVOs;
    }

    public void setLoveLetterUserRecordVOs(List<LoveLetterUserRecordVOsBean> loveLetterUserRecordVOs) {
        this.loveLetterUserRecordVOs = loveLetterUserRecordVOs;
    }

    /**
     * num is an int and isIlluminate is a separate flag, and nothing ties them together. An item
     * can have num 0 while lit, or a positive num while unlit.
     */
    public static class LoveLetterIconVOsBean {
        private String name;
        private int num;
        private String iconUrl;
        private boolean isIlluminate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public boolean isIlluminate() {
            return isIlluminate;
        }

        public void setIlluminate(boolean isIlluminate) {
            this.isIlluminate = isIlluminate;
        }
    }

    /**
     * createTime is a String, so ordering records by time needs parsing by the caller; the list
     * keeps whatever order it was given.
     */
    public static class LoveLetterUserRecordVOsBean {
        private int id;
        private String sendInfo;
        private String createTime;
        private String loveLetterContent;
        private String loveLetterIconUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSendInfo() {
            return sendInfo;
        }

        public void setSendInfo(String sendInfo) {
            this.sendInfo = sendInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLoveLetterContent() {
            return loveLetterContent;
        }

        public void setLoveLetterContent(String loveLetterContent) {
            this.loveLetterContent = loveLetterContent;
        }

        public String getLoveLetterIconUrl() {
            return loveLetterIconUrl;
        }

        public void setLoveLetterIconUrl(String loveLetterIconUrl) {
            this.loveLetterIconUrl = loveLetterIconUrl;
        }
    }
}
