/*
 * Holds one received message as a generic bean: a live room id, the sender's profile in the nested
 * SendUserBean, a body of type T, a list of string labels and a flag. The caller picks T to match
 * the payload kind, so getBody hands back the typed body without a cast. Apart from labels and the
 * flag, every field is read and written through plain getters and setters with no checks, so nulls
 * and zeros pass through unchanged.
 */
package com.selsano.www.im.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A received message: the common head, the sender and the body of the payload type.
 */
public class BasePayLoadBean<T> extends BaseMsgBean {
    /**
     * The payload's own room id, kept apart from SendUserBean's livingId; setting one never
     * changes the other.
     */
    private long livingId;
    private SendUserBean sendUser;
    private T body;
    /**
     * Starts as an empty list rather than null. getLabels returns this same list, not a copy, so
     * an item a caller adds shows up in the bean. There is no setter, so the list object itself is
     * never replaced through this class.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Has only a getter, so code using this class can read the flag but not change it; it defaults
     * to false.
     */
    private boolean isReBack;

    public long getLivingId() {
        return livingId;
    }

    public void setLivingId(long livingId) {
        this.livingId = livingId;
    }

    public SendUserBean getSendUser() {
        return sendUser;
    }

    public void setSendUser(SendUserBean sendUser) {
        this.sendUser = sendUser;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public List<String> getLabels() {
        return labels;
    }

    public boolean isReBack() {
        return isReBack;
    }

    /**
     * The sender's profile carried inside a payload: ids, display fields, levels and labels, each
     * with a plain getter and setter.
     */
    public static class SendUserBean {
        private long userId;
        private long shortId;
        private String head;
        private String name;
        private String nickname;
        private String gender;
        private int age;
        private String city;
        private double intimacyScore;
        private String labelUrl;
        /**
         * Has no initializer, so it is null until set, unlike the outer labels list, which starts
         * empty; callers should check it before iterating.
         */
        private List<String> relationLabels;
        private long livingId;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(double intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public List<String> getRelationLabels() {
            return relationLabels;
        }

        public void setRelationLabels(List<String> relationLabels) {
            this.relationLabels = relationLabels;
        }

        public long getLivingId() {
            return livingId;
        }

        public void setLivingId(long livingId) {
            this.livingId = livingId;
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
}
