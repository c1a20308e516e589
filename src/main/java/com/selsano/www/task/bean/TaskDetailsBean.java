/*
 * Carries task completion flags and reward texts as strings, a photo count, and a list of
 * unfinished entries. The string fields start as empty strings, so their getters return "" rather
 * than null unless a setter is given null. The list getters return a new empty list when the field
 * is null.
 */
package com.selsano.www.task.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsBean {

    //个人信息领取奖励
    private String userInfoReward = "";

    /**
     * Reward values here are held as strings, not numbers, so any arithmetic on them needs parsing
     * first.
     */
    private String inviteReward = "";

    //邀请人填写  本月邀请几个用户充值，领取奖励

    //充值领取奖励
    private String firstChargeReward = "";
    //充值领取奖励
    private List<String>  firstChargeRewards = new ArrayList<>();

    //头像领取奖励
    private String perfectHeadReward = "";

    //头像是否完成
    private String perfectHead = "";

    //相册图片数量是否完成
    private String perfectPhoto = "";

    //个性签名是否完成
    private String perfectBio = "";

    //个人详细资料个人是否完成
    private String perfectDetail = "";

    // 视频相关完成情况
    private String perfectVideo = "";

    private String perfectUserIntroduceSelf = "";

    /**
     * No setter is declared for this field; getUserAllDataReward returns its current value, which
     * starts as "".
     */
    private String userAllDataReward = "";
    //当前用户相册中的图片数量
    private int photoTargetNum;

    /**
     * Unlike the string fields, this starts as null; getUnfinishList covers that by returning a
     * new empty list each time.
     */
    private List<String> unfinishList;

    public String getPerfectUserIntroduceSelf() {
        return perfectUserIntroduceSelf;
    }

    public void setPerfectUserIntroduceSelf(String perfectUserIntroduceSelf) {
        this.perfectUserIntroduceSelf = perfectUserIntroduceSelf;
    }

    /**
     * No setter exists for firstChargeRewards; the null guard still returns a fresh empty list if
     * the field is ever null, and changes to that substitute are not kept.
     */
    public List<String> getFirstChargeRewards() {
        return firstChargeRewards == null?new ArrayList<>():firstChargeRewards;
    }

    public String getPerfectVideo() {
        return perfectVideo;
    }

    public void setPerfectVideo(String perfectVideo) {
        this.perfectVideo = perfectVideo;
    }

    public String getFirstChargeReward() {
        return firstChargeReward;
    }

    public void setFirstChargeReward(String firstChargeReward) {
        this.firstChargeReward = firstChargeReward;
    }

    public String getUserInfoReward() {
        return userInfoReward;
    }

    public void setUserInfoReward(String userInfoReward) {
        this.userInfoReward = userInfoReward;
    }

    public List<String> getUnfinishList() {
        return unfinishList == null?new ArrayList<>():unfinishList;
    }

    public String getInviteReward() {
        return inviteReward;
    }

    public void setInviteReward(String inviteReward) {
        this.inviteReward = inviteReward;
    }

    /**
     * Passing null here makes getUnfinishList return a new empty list instead.
     */
    public void setUnfinishList(List<String> unfinishList) {
        this.unfinishList = unfinishList;
    }

    public String getPerfectHeadReward() {
        return perfectHeadReward;
    }

    public void setPerfectHeadReward(String perfectHeadReward) {
        this.perfectHeadReward = perfectHeadReward;
    }

    public String getPerfectHead() {
        return perfectHead;
    }

    public void setPerfectHead(String perfectHead) {
        this.perfectHead = perfectHead;
    }

    public String getPerfectPhoto() {
        return perfectPhoto;
    }

    public void setPerfectPhoto(String perfectPhoto) {
        this.perfectPhoto = perfectPhoto;
    }

    public String getPerfectBio() {
        return perfectBio;
    }

    public void setPerfectBio(String perfectBio) {
        this.perfectBio = perfectBio;
    }

    public String getPerfectDetail() {
        return perfectDetail;
    }

    public void setPerfectDetail(String perfectDetail) {
        this.perfectDetail = perfectDetail;
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getPhotoTargetNum() {
        return photoTargetNum;
    }

    public void setPhotoTargetNum(int photoTargetNum) {
        this.photoTargetNum = photoTargetNum;
    }

    public String getUserAllDataReward() {
        return userAllDataReward;
    }
}
