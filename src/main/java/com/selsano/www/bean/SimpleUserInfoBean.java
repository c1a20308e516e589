/*
 * Holds a serializable summary of a user: card, coupon and guide flags, VIP info, chat price and
 * two tag strings, plus an OtherData block with video button texts, a like flag and price fields.
 * Both classes implement Serializable, so Java serialization writes the whole object graph, and
 * that graph includes the referenced VipInfoBean.
 */
package com.selsano.www.bean;

import java.io.Serializable;

public class SimpleUserInfoBean implements Serializable {
    private boolean hasVideoCard;
    private boolean hasVideoCoupon;
    private boolean hasLightningVideoCard;
    private boolean hasChatCard;
    /**
     * Serialization writes this field too, so VipInfoBean must itself be Serializable whenever
     * this field is non-null.
     */
    private UserInfoBean.VipInfoBean vipInfo;
    private boolean isShowVideoGuide;
    /**
     * chatPrice, videoTag and giftGuideTag have getters but no setters in this class.
     */
    private int chatPrice;
    private String videoTag;

    private String giftGuideTag;
    private OtherData otherData;

    public String getGiftGuideTag() {
        return giftGuideTag;
    }

    public OtherData getOtherData() {
        // There is no fallback here, so this returns null when otherData is unset.
        return otherData;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public boolean isHasVideoCard() {
        return hasVideoCard;
    }

    public void setHasVideoCard(boolean hasVideoCard) {
        this.hasVideoCard = hasVideoCard;
    }

    public boolean isHasVideoCoupon() {
        return hasVideoCoupon;
    }

    public void setHasVideoCoupon(boolean hasVideoCoupon) {
        this.hasVideoCoupon = hasVideoCoupon;
    }

    public boolean isHasLightningVideoCard() {
        return hasLightningVideoCard;
    }

    public void setHasLightningVideoCard(boolean hasLightningVideoCard) {
        this.hasLightningVideoCard = hasLightningVideoCard;
    }

    public boolean isHasChatCard() {
        return hasChatCard;
    }

    public void setHasChatCard(boolean hasChatCard) {
        this.hasChatCard = hasChatCard;
    }

    public UserInfoBean.VipInfoBean getVipInfo() {
        // A null field yields a new VipInfoBean each call without storing it, so callers need no
        // null check, but changes made to that instance are lost.
        return vipInfo == null ? new UserInfoBean.VipInfoBean() : vipInfo;
    }

    public void setVipInfo(UserInfoBean.VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    public boolean isShowVideoGuide() {
        return isShowVideoGuide;
    }

    public void setShowVideoGuide(boolean showVideoGuide) {
        isShowVideoGuide = showVideoGuide;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    /**
     * Must be Serializable because the outer class keeps it in a non-transient field.
     */
    public static class OtherData implements Serializable {

        private String videoBtn;
        private String videoTips;

        public String getVideoBtn() {
            return videoBtn;
        }

        public void setVideoBtn(String videoBtn) {
            this.videoBtn = videoBtn;
        }

        public String getVideoTips() {
            return videoTips;
        }

        public void setVideoTips(String videoTips) {
            this.videoTips = videoTips;
        }

        private boolean like;
        private String priceText;
        /**
         * This class does not keep the integer price and the priceText string in step with each
         * other.
         */
        private int price;
        private String cardPriceDesc;

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getCardPriceDesc() {
            return cardPriceDesc;
        }

        public void setCardPriceDesc(String cardPriceDesc) {
            this.cardPriceDesc = cardPriceDesc;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }
    }
}
