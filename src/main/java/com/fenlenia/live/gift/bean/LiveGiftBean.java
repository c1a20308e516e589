/*
 * Serializable holder for one gift event: who sent it (UserBean), which gift (GiftBean) and a loop
 * count. The outer getters never return null. When user or gift is unset, they return a fresh
 * default instance that is not stored, so edits to that returned object are lost unless it is
 * passed back through the setter.
 */
package com.fenlenia.live.gift.bean;

import java.io.Serializable;

public class LiveGiftBean implements Serializable {

    private UserBean user;
    private GiftBean gift;

    /**
     * LiveGiftView shows this value, not GiftBean.count, as the number next to the gift. Unset, it
     * is 0.
     */
    private int loopCount;

    public UserBean getUser() {
        // A null user gives a new UserBean on each call, so two calls return different objects and
        // neither is kept in this bean.
        return user == null ? new UserBean() : user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public GiftBean getGift() {
        // Same rule as getUser: a null gift yields an unstored default GiftBean with empty icon,
        // name and mp4Url.
        return gift == null ? new GiftBean() : gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * Sender details. head and name start as empty text and gender as "male", so an unfilled bean
     * yields non-null strings unless a setter is given null.
     */
    public static class UserBean implements Serializable {
        private long userId;
        private long shortId;
        private String head = "";
        private String gender = "male";
        private String name = "";
        private int wealthLevel;
        private int charmLevel;
        private boolean isHideLevel;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getShortId() {
            return shortId;
        }

        public void setShortId(long shortId) {
            this.shortId = shortId;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public boolean isHideLevel() {
            return isHideLevel;
        }

        public void setHideLevel(boolean isHideLevel) {
            this.isHideLevel = isHideLevel;
        }
    }

    /**
     * Gift details. icon, name and mp4Url start empty rather than null. count is a separate field
     * from the outer loopCount, and LiveGiftView reads only icon and name from here.
     */
    public static class GiftBean implements Serializable {
        private int gid;
        private String icon = "";
        private String name = "";
        private String mp4Url = "";
        private int count;


        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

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

        public String getMp4Url() {
            return mp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
