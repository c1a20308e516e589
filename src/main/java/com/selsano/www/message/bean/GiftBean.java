/*
 * Groups what a gift panel needs into one Serializable bean: an AccountBean, the list of gifts and
 * the list of send-count options. The three outer getters never return null; each substitutes a
 * fresh empty object when its field is null. GiftsBean holds one gift, including selection and
 * send flags, clamps its send count to at least 1 and classifies itself by giftType; ConfBean is
 * one send-count option with a title and a select flag.
 */
package com.selsano.www.message.bean;

import com.selsano.www.bean.AccountBean;
import com.selsano.www.home.bean.BannersBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftBean implements Serializable {

    private AccountBean account;
    private List<GiftsBean> gifts;
    private List<ConfBean> sendConfList;

    /**
     * The substitute AccountBean is created per call and not kept, so edits made to it are lost
     * while account stays null.
     */
    public AccountBean getAccount() {
        if (account == null) {
            return new AccountBean();
        }
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * A new empty ArrayList is returned when gifts is null but is not assigned, so adding gifts to
     * it does not reach this bean; call setGifts instead. When the field is set, the stored list
     * itself is returned, not a copy.
     */
    public List<GiftsBean> getGifts() {
        if (gifts == null) {
            return new ArrayList<>();
        }
        return gifts;
    }

    public void setGifts(List<GiftsBean> gifts) {
        this.gifts = gifts;
    }

    /**
     * Same rule as getGifts: a new, unstored empty list on null, otherwise the stored list by
     * reference.
     */
    public List<ConfBean> getSendConfList() {
        if (sendConfList == null) {
            return new ArrayList<>();
        }
        return sendConfList;
    }

    public void setSendConfList(List<ConfBean> sendConfList) {
        this.sendConfList = sendConfList;
    }

    /**
     * Most strings start as "", so their getters return "" rather than null; labels,
     * giftLabelColors and banners have no default and can be null.
     */
    public static class GiftsBean implements Serializable {

        private int gid;
        private String name = "";
        private int price;
        private String remark = "";
        private String icon = "";
        private double intimacyScore;
        private String mp4Url = "";
        private boolean multiple;
        private String description = "";
        private String giftLabel = "";
        private List<String> labels;
        private List<String> giftLabelColors;
        private int count;
        private boolean selected;
        /**
         * Defaults to true, so a gift counts as sendable until setSend(false) is called; selected
         * defaults to false.
         */
        private boolean send = true;
        private List<BannersBean> banners;
        private String expire = "";
        private String svgaUrl = "";
        private boolean wishGift;
        /**
         * sendCount : 1
         * giftType : gift
         */

        private int sendCount = 1;
        /**
         * giftType starts empty, so before it is set both isGift and isBagGift return false.
         */
        private String giftType = "";
        private int giftClose;
        private String type = "";

        /**
         * Returns the banners field as is, with no empty-list substitute, so callers must handle
         * null.
         */
        public List<BannersBean> getBanner() {
            return banners;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getGiftLabel() {
            return giftLabel;
        }

        public void setGiftLabel(String giftLabel) {
            this.giftLabel = giftLabel;
        }

        public List<String> getGiftLabelColors() {
            return giftLabelColors;
        }

        public void setGiftLabelColors(List<String> giftLabelColors) {
            this.giftLabelColors = giftLabelColors;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public double getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(double intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        /**
         * 获取赠送个数，最少为1
         *
         * @return sendCount
         */
        public int getSendCount() {
            // The stored value is kept raw and only clamped here: sendCount 0 or -3 reads as 1, 5
            // reads as 5. The field starts at 1 so an untouched gift sends one.
            return Math.max(sendCount, 1);
        }

        /**
         * 设置赠送个数
         *
         * @param sendCount
         */
        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        /**
         * 获取礼物类型
         *
         */
        public String getGiftType() {
            return giftType;
        }

        /**
         * 设置礼物类型
         *
         */
        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public int getGiftClose() {
            return giftClose;
        }

        public void setGiftClose(int giftClose) {
            this.giftClose = giftClose;
        }

        public boolean isWishGift() {
            return wishGift;
        }

        public void setWishGift(boolean wishGift) {
            this.wishGift = wishGift;
        }

        /**
         * Exact, case-sensitive match; calling equals on the literal keeps a null giftType from
         * throwing and yields false.
         */
        public boolean isGift() {
            return "gift".equals(this.giftType);
        }

        /**
         * Same match for the bag type; a giftType matching neither literal leaves both checks
         * false.
         */
        public boolean isBagGift() {
            return "gift_bag".equals(this.giftType);
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Lists only part of the fields: count, selected, send, sendCount, giftType, expire,
         * labels, banners and the flags after them are left out.
         */
        @Override
        public String toString() {
            return "GiftsBean{" +
                    "description='" + description + '\'' +
                    ", gid=" + gid +
                    ", giftLabel='" + giftLabel + '\'' +
                    ", icon='" + icon + '\'' +
                    ", intimacyScore=" + intimacyScore +
                    ", mp4Url='" + mp4Url + '\'' +
                    ", multiple=" + multiple +
                    ", name='" + name + '\'' +
                    ", price=" + price +
                    ", remark='" + remark + '\'' +
                    ", svgaUrl='" + svgaUrl + '\'' +
                    '}';
        }
    }

    /**
     * Unlike GiftsBean, sendCount here defaults to 0 and its getter returns the raw value with no
     * lower bound.
     */
    public static class ConfBean implements Serializable {
        /**
         * sendCount : 1
         * title :
         * select : false
         */

        private int sendCount;
        private String title = "";
        private boolean select;


        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
