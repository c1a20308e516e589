/*
 * Wraps one gift description, giftMsg, in an outer holder; both levels are Serializable, so the
 * whole object graph can be serialized together.
 */
package com.selsano.www.bean;

import java.io.Serializable;

public class GreetGiftBean implements Serializable {
    /**
     * Null until set, so callers must check it before reading any gift field.
     */
    private GiftMsgBean giftMsg;

    public GiftMsgBean getGiftMsg() {
        return giftMsg;
    }

    public void setGiftMsg(GiftMsgBean giftMsg) {
        this.giftMsg = giftMsg;
    }

    /**
     * Static nested class, so it holds no reference to an outer instance and can be created on its
     * own.
     */
    public static class GiftMsgBean implements Serializable {
        private int gid;
        private String giftName;
        private String giftIcon;
        private int count;
        /**
         * intimacyScore is a double while gid and count are ints, so fractional scores are kept
         * exactly as given.
         */
        private double intimacyScore;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(double intimacyScore) {
            this.intimacyScore = intimacyScore;
        }
    }
}
