/*
 * Describes one call between two parties as a Serializable bean: two DialUserBean profiles
 * (idalUser and dialUser), the call id, a seconds count, ring and call type strings, whether a
 * call card is used and an expected revenue score. Both profile getters substitute an empty
 * profile when the field is null, so callers can read profile fields without null checks. The
 * nested DialUserBean is Serializable as well, so the whole graph can go through Java
 * serialization as long as any List stored in it is serializable too.
 */
package com.selsano.www.message.bean;

import java.io.Serializable;
import java.util.List;

public class ChatCallBean implements Serializable {

    /**
     * Kept apart from dialUser; each has its own getter and setter and the class never copies one
     * into the other.
     */
    private DialUserBean idalUser;
    private DialUserBean dialUser;
    private int seconds;
    private long callId;
    /**
     * Both type strings start empty, so their getters return "" rather than null until a setter
     * stores something else, including null.
     */
    private String ringType = "";
    private String type = "";
    //是否使用呼叫卡
   private boolean useCallCard;
   //预计获得收益
   private double revenueScore;



    /**
     * 获取callID
     *
     * @return callId
     */
    public long getCallId() {
        return callId;
    }

    /**
     * 设置callID
     *
     * @param callId
     */
    public void setCallId(long callId) {
        this.callId = callId;
    }

    /**
     * 获取秒数
     *
     * @return seconds
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * 设置秒数
     *
     * @param seconds
     */
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    /**
     * 获取响铃内容
     *
     * @return ringType
     */
    public String getRingType() {
        return ringType;
    }

    /**
     * 设置响铃内容
     *
     * @param ringType
     */
    public void setRingType(String ringType) {
        this.ringType = ringType;
    }

    /**
     * 获取类型
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * 设置类型
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    public boolean isUseCallCard() {
        return useCallCard;
    }

    public void setUseCallCard(boolean useCallCard) {
        this.useCallCard = useCallCard;
    }

    public double getRevenueScore() {
        return revenueScore;
    }

    public void setRevenueScore(double revenueScore) {
        this.revenueScore = revenueScore;
    }

    /**
     * 获取dialuser，为空时返回新对象
     *
     * @return dialUser
     */
    public DialUserBean getDialUser() {
        // The substitute is built on every call and never stored, so a caller that fills in the
        // returned object changes nothing here; use setDialUser to keep a profile. The substitute
        // has empty name, head, gender and nickname, zero ids and age, and null relationLabels and
        // labelUrl.
        if (dialUser == null) {
            return new DialUserBean();
        }
        return dialUser;
    }

    /**
     * 设置dialuser
     *
     * @param dialUser
     */
    public void setDialUser(DialUserBean dialUser) {
        this.dialUser = dialUser;
    }

    /**
     * 获取idalUser，为空时返回新对象
     *
     * @return idalUser
     */
    public DialUserBean getIdalUser() {
        // Same rule as getDialUser: a fresh, unstored DialUserBean when idalUser is null, so
        // writes to it are lost.
        if (idalUser == null) {
            return new DialUserBean();
        }
        return idalUser;
    }

    /**
     * 设置idalUser
     *
     * @param idalUser
     */
    public void setIdalUser(DialUserBean idalUser) {
        this.idalUser = idalUser;
    }

    /**
     * One party's profile; the strings that start as "" never return null unless set so, while
     * relationLabels and labelUrl have no default and can be null.
     */
    public static class DialUserBean implements Serializable {

        private String name = "";
        private String head = "";
        private String gender = "";
        private String nickname = "";
        private int age;
        /**
         * livingId, userId and shortId are separate long ids that default to 0; nothing here links
         * them or checks them.
         */
        private long livingId;
        private long userId;
        private long shortId;
        /**
         * Returned and stored by reference, not copied, so changes to the list are seen by every
         * holder of this bean.
         */
        private List<String> relationLabels;
        private String labelUrl;
        //亲密度
        private double intimacyScore;

        public long getLivingId() {
            return livingId;
        }

        public void setLivingId(long livingId) {
            this.livingId = livingId;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public void setLabelUrl(String labelUrl) {
           this.labelUrl = labelUrl;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public List<String> getRelationLabels() {
            return relationLabels;
        }

        public void setRelationLabels(List<String> relationLabels) {
            this.relationLabels = relationLabels;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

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

        /**
         * 获取名字
         *
         * @return name
         */
        public String getName() {
            return name;
        }

        /**
         * 设置名字
         *
         * @param name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * 获取头像url
         *
         * @return head
         */
        public String getHead() {
            return head;
        }

        /**
         * 设置头像url
         *
         * @param head
         */
        public void setHead(String head) {
            this.head = head;
        }

        /**
         * 性别
         *
         * @return gender
         */
        public String getGender() {
            return gender;
        }

        /**
         * 性别
         *
         * @param gender
         */
        public void setGender(String gender) {
            this.gender = gender;
        }

        public double getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(double intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

    }
}
