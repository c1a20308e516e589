/*
 * Persists notification toggles, random-video settings and the unread message count in MMKVUtils
 * storage with no in-memory state, so each call goes straight to storage. Each boolean getter
 * passes true as its default, so a toggle that was never set reads as enabled. The push toggles
 * and the unread count use user scope, while the three video settings use app scope.
 */
package com.selsano.www.manager;

import com.fenlenia.comm.mmkv.MMKVUtils;

public class NoticeManager {

    /**
     * The instance has no fields; getInstance only gives callers one shared handle.
     */
    private static volatile NoticeManager mInstance;

    public static NoticeManager getInstance() {
        if (mInstance == null) {
            synchronized (NoticeManager.class) {
                if (mInstance == null) {
                    mInstance = new NoticeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 推送 - 好友上线 默认：true
     */
    public void setFriendOnline(boolean isNoticeFriendOnline) {
        // This setter and isFriendOnline share one key, and the same setter/getter pairing holds
        // for each toggle below.
        MMKVUtils.encodeUser("mmkv_friend_online", isNoticeFriendOnline);
    }

    public boolean isFriendOnline() {
        return MMKVUtils.decodeUserBoolean("mmkv_friend_online", true);
    }

    /**
     * 推送 - 推荐 默认：true
     */
    public void setNoticeRecommend0(boolean isNoticeRecommend0) {
        // The four recommend toggles each have their own key; toggle 0 has no numeric suffix.
        MMKVUtils.encodeUser("mmkv_recommend", isNoticeRecommend0);
    }

    public boolean isNoticeRecommend0() {
        return MMKVUtils.decodeUserBoolean("mmkv_recommend", true);
    }

    /**
     * 推送 - 推荐 默认：true
     */
    public void setNoticeRecommend1(boolean isNoticeRecommend1) {
        MMKVUtils.encodeUser("mmkv_recommend_1", isNoticeRecommend1);
    }

    public boolean isNoticeRecommend1() {
        return MMKVUtils.decodeUserBoolean("mmkv_recommend_1", true);
    }

    /**
     * 推送 - 推荐 默认：true
     */
    public void setNoticeRecommend2(boolean isNoticeRecommend2) {
        MMKVUtils.encodeUser("mmkv_recommend_2", isNoticeRecommend2);
    }

    public boolean isNoticeRecommend2() {
        return MMKVUtils.decodeUserBoolean("mmkv_recommend_2", true);
    }

    /**
     * 推送 - 推荐 默认：true
     */
    public void setNoticeRecommend3(boolean isNoticeRecommend3) {
        MMKVUtils.encodeUser("mmkv_recommend_3", isNoticeRecommend3);
    }

    public boolean isNoticeRecommend3() {
        return MMKVUtils.decodeUserBoolean("mmkv_recommend_3", true);
    }

    /**
     * 推送 - 声音 默认：true
     */
    public void setNoticeSound(boolean isNoticeSound) {
        MMKVUtils.encodeUser("mmkv_sound", isNoticeSound);
    }

    public boolean isNoticeSound() {
        return MMKVUtils.decodeUserBoolean("mmkv_sound", true);
    }

    /**
     * 推送 - 震动 默认：true
     */
    public void setNoticeVibrator(boolean isNoticeVibrator) {
        MMKVUtils.encodeUser("mmkv_vibrator", isNoticeVibrator);
    }

    public boolean isNoticeVibrator() {
        return MMKVUtils.decodeUserBoolean("mmkv_vibrator", true);
    }

    /**
     * 推送 - 锁屏通知 默认：true
     */
    public void setNoticeTopTip(boolean isNoticeTopTip) {
        MMKVUtils.encodeUser("mmkv_top_tip", isNoticeTopTip);
    }

    public boolean isNoticeTopTip() {
        return MMKVUtils.decodeUserBoolean("mmkv_top_tip", true);
    }

    /**
     * 推送 - 顶部通知 默认：true
     */
    public void setNoticeTopDetail(boolean isNoticeTopDetail) {
        MMKVUtils.encodeUser("mmkv_top_detail", isNoticeTopDetail);
    }

    public boolean isNoticeTopDetail() {
        return MMKVUtils.decodeUserBoolean("mmkv_top_detail", true);
    }

    /**
     * 推送 - 聊天通知 默认：true
     */
    public void setNoticeMsg(boolean isNoticeMsg) {
        MMKVUtils.encodeUser("mmkv_msg", isNoticeMsg);
    }

    public boolean isNoticeMsg() {
        return MMKVUtils.decodeUserBoolean("mmkv_msg", true);
    }

    /**
     * 设置随机视频-提示音 默认：true
     */
    public void setVideoVibrator(boolean isVideoVibrator) {
        // App scope, unlike the push toggles above.
        MMKVUtils.encodeApp("mmkv_video_vibrator", isVideoVibrator);
    }

    public boolean isVideoVibrator() {
        return MMKVUtils.decodeAppBoolean("mmkv_video_vibrator", true);
    }

    /**
     * 设置随机视频-优先匹配 默认：true
     */
    public void setVideoMatch(boolean isVideoMatch) {
        MMKVUtils.encodeApp("mmkv_video_match", isVideoMatch);
    }

    public boolean isVideoMatch() {
        return MMKVUtils.decodeAppBoolean("mmkv_video_match", true);
    }

    /**
     * 设置随机视频-接听高清视频 默认：true
     */
    public void setVideoQuality(boolean isVideoQuality) {
        MMKVUtils.encodeApp("mmkv_video_quality", isVideoQuality);
    }

    public boolean isVideoQuality() {
        return MMKVUtils.decodeAppBoolean("mmkv_video_quality", true);
    }

    /**
     * 设置消息未读数量 默认：0
     */
    public void setMsgUnread(int unreadCount) {
        MMKVUtils.encodeUser("mmkv_msg_unread", unreadCount);
    }

    public int getMsgUnread() {
        // No default is passed, unlike the boolean getters, so a missing key returns whatever
        // decodeUserInt gives for it.
        return MMKVUtils.decodeUserInt("mmkv_msg_unread");
    }
}
