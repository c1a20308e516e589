/*
 * Holds the values for a video quality popup as plain fields, each with a getter and a setter:
 * display strings and URLs, age, a button type, a video URL with a mute flag, a user id and a
 * popup-check flag. String fields start as empty strings, so getters return non-null values until
 * a setter stores null. Numeric fields start at zero and booleans at false. No setter checks or
 * converts its input.
 */
package com.selsano.www.dialog.bean;

/**
 * 视频质量弹窗
 */
public class VideoQualityBean {

    private String headUrl = "";
    private String nickname = "";
    private int age;
    private String city = "";
    private String cm = "";
    private String marriage = "";
    /**
     * Stored and returned unchanged; this class gives no meaning to any btnType value.
     */
    private int btnType;
    private String priceDesc = "";
    private String videoCardLabelUrl = "";
    private String videoUrl = "";
    private boolean videoMute = false;
    private long userId;

    private boolean isPopup;//是否弹框检测

    /**
     * The accessors follow boolean bean naming, isPopup and setPopup, so the property they expose
     * is named popup even though the field is isPopup.
     */
    public boolean isPopup() {
        return isPopup;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getCm() {
        return cm;
    }

    public void setCm(String cm) {
        this.cm = cm;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public int getBtnType() {
        return btnType;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getVideoCardLabelUrl() {
        return videoCardLabelUrl;
    }

    public void setVideoCardLabelUrl(String videoCardLabelUrl) {
        this.videoCardLabelUrl = videoCardLabelUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    public void setVideoMute(boolean videoMute) {
        this.videoMute = videoMute;
    }
}
