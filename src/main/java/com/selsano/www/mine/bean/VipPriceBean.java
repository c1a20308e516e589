/*
 * Describes one purchasable membership option: amounts, discount, coin count, name and tip text,
 * two catalog codes, an attached coupon with a count, and flags for the best coupon and for
 * whether the option is selected. Every field has a getter and a setter, so callers change
 * selection and coupon state on the object in place.
 */
package com.selsano.www.mine.bean;

public class VipPriceBean {
    private int amount;
    private int virtualAmount;
    private int discount;
    private int coin;
    private String vipName;
    private String tips;
    private int couponCount;
    /**
     * Nothing here creates a coupon, so getCoupon returns null until setCoupon is called;
     * couponCount is stored separately and is not derived from it.
     */
    private CouponBean coupon;
    /**
     * Toggled through isSelect and setSelect; because the field name itself starts with is,
     * accessor-based and field-based mappings see different names.
     */
    private boolean isSelect;
    private boolean bestCoupon;
    private String alipayCatalogCode;
    private String wechatCatalogCode;
    private String discountContent;


    public String getAlipayCatalogCode() {
        return alipayCatalogCode;
    }

    public void setAlipayCatalogCode(String alipayCatalogCode) {
        this.alipayCatalogCode = alipayCatalogCode;
    }

    public String getWechatCatalogCode() {
        return wechatCatalogCode;
    }

    public void setWechatCatalogCode(String wechatCatalogCode) {
        this.wechatCatalogCode = wechatCatalogCode;
    }

    /**
     * Only the two catalog codes and discountContent start as empty text; vipName, tips and coupon
     * remain null until set.
     */
    public VipPriceBean() {
        alipayCatalogCode = "";
        wechatCatalogCode = "";
        discountContent = "";

    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public int getVirtualAmount() {
        return virtualAmount;
    }

    public void setVirtualAmount(int virtualAmount) {
        this.virtualAmount = virtualAmount;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public boolean isBestCoupon() {
        return bestCoupon;
    }

    public void setBestCoupon(boolean bestCoupon) {
        this.bestCoupon = bestCoupon;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
