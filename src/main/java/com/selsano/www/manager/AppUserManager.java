/*
 * Caches the signed-in user's profile. saveUserInfo writes selected fields of a UserInfoBean to
 * user-scoped MMKVUtils storage and keeps the bean in memory, and the small getters each read one
 * stored value. getUserInfo and getUserInfoBean rebuild beans from stored values when nothing is
 * cached, so after a restart they return a partial profile made from storage. The VIP flag is
 * written by three methods, and each one also updates the cached user bean. Location, unread like
 * count and tid are kept only in memory.
 */
package com.selsano.www.manager;

import com.baidu.location.BDLocation;
import com.selsano.www.bean.SimpleUserInfoBean;
import com.selsano.www.bean.UserInfoBean;
import com.fenlenia.comm.mmkv.MMKVUtils;

import org.apache.commons.lang3.StringUtils;

public class AppUserManager {

    private int unreadLikeCount = 0;
    /**
     * Either the server's user bean from saveUserInfo or one rebuilt from storage by getUserInfo;
     * getUserInfoBean places this same object in mUserInfoBean.
     */
    private UserInfoBean.UserBean mUserBean;
    private UserInfoBean mUserInfoBean;
    private BDLocation location;
    private long mTid;

    private static volatile AppUserManager mInstance = null;

    public static AppUserManager getInstance() {
        if (mInstance == null) {
            synchronized (AppUserManager.class) {
                if (mInstance == null) {
                    mInstance = new AppUserManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Built from storage only the first time it is needed; later storage writes do not refresh it,
     * apart from the VIP info that the save methods set on it directly.
     */
    public UserInfoBean.UserBean getUserInfo() {
        if (mUserBean == null) {
            mUserBean = new UserInfoBean.UserBean();
            mUserBean.setUserId(getMyUid());
            mUserBean.setShortId(getShortId());
            mUserBean.setHead(getHead());
            mUserBean.setName(getName());
            mUserBean.setNickname(getNickName());
            mUserBean.setGender(getGender());
            mUserBean.setWealthLevel(getWealthLevel());
            mUserBean.setCharmLevel(getCharmLevel());

            // Only the stored VIP flag is restored, as 1 for true and 0 for false; other VIP
            // fields keep their defaults.
            UserInfoBean.VipInfoBean vipInfo = new UserInfoBean.VipInfoBean();
            vipInfo.setIsVip(isVip() ? 1 : 0);
            mUserBean.setVipInfo(vipInfo);
        }
        return mUserBean;
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        // Only the bean and its user are checked here; the account, privacy, privacy auth, privacy
        // set and VIP info objects are expected to be present.
        if (userInfoBean == null || userInfoBean.getUser() == null) {
            return;
        }
        // The access token is not written here, so isLogin also depends on the token having been
        // stored by other code.
        MMKVUtils.encodeUser("mmkv_uid", userInfoBean.getUser().getUserId());
        MMKVUtils.encodeUser("mmkv_shortId", userInfoBean.getUser().getShortId());
        MMKVUtils.encodeUser("mmkv_gender", userInfoBean.getUser().getGender());
        MMKVUtils.encodeUser("mmkv_head", userInfoBean.getUser().getHead());
        MMKVUtils.encodeUser("mmkv_name", userInfoBean.getUser().getName());
        MMKVUtils.encodeUser("mmkv_nick_name", userInfoBean.getUser().getNickname());

        MMKVUtils.encodeUser("mmkv_like_count", userInfoBean.getLikeCount());
        MMKVUtils.encodeUser("mmkv_liked_count", userInfoBean.getLikedCount());
        MMKVUtils.encodeUser("mmkv_account_score", userInfoBean.getAccount().getScore());
        MMKVUtils.encodeUser("mmkv_user_auth", userInfoBean.getUser().isAuth());

        MMKVUtils.encodeUser("mmkv_wealth_level", userInfoBean.getUser().getWealthLevel());
        MMKVUtils.encodeUser("mmkv_charm_level", userInfoBean.getUser().getCharmLevel());

        MMKVUtils.encodeUser("mmkv_user_real_name_auth", userInfoBean.getPrivacy().getAuth().isCertification());

        MMKVUtils.encodeUser("code_is_vip", userInfoBean.getUser().getVipInfo().isVip());
        MMKVUtils.encodeUser("code_anonymous_switch", userInfoBean.getPrivacySet().isAnonymity());
        // isOpenGrade reads this same key, with a default of true when it has never been written.
        MMKVUtils.encodeUser("CODE_grade_switch", userInfoBean.getPrivacySet().isHideLevel());
        MMKVUtils.encodeUser("code_recommend_switch", userInfoBean.getPrivacySet().isFateMatching());

        // The caches are replaced after the storage writes, so the getters return the full server
        // bean, including fields that are not persisted.
        mUserBean = userInfoBean.getUser();
        mUserInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        // The rebuilt bean holds only the user and the two like counts; its other sections keep
        // their defaults.
        if (mUserInfoBean == null) {
            mUserInfoBean = new UserInfoBean();
            mUserInfoBean.setUser(getUserInfo());
            mUserInfoBean.setLikeCount(getLikeCount());
            mUserInfoBean.setLikedCount(getLikedCount());
        }
        return mUserInfoBean;
    }

    /**
     * Updates the stored VIP flag and card flags without touching the other profile fields;
     * getVipInfo must not be null.
     */
    public void saveUserInfo(SimpleUserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        MMKVUtils.encodeUser("code_is_vip", userInfoBean.getVipInfo().isVip());
        // getUserInfo may first build the user bean from storage, so the new VIP info is placed on
        // whichever bean is cached.
        getUserInfo().setVipInfo(userInfoBean.getVipInfo());

        // Each call to getUserInfoBean returns the same cached object, so the three card flags all
        // land on it.
        getUserInfoBean().setHasVideoCard(userInfoBean.isHasVideoCard());
        getUserInfoBean().setHasVideoCoupon(userInfoBean.isHasVideoCoupon());
        getUserInfoBean().setHasLightningVideoCard(userInfoBean.isHasLightningVideoCard());
    }

    public void saveVipInfo(UserInfoBean.VipInfoBean vipInfo) {
        if (vipInfo == null) {
            return;
        }

        // Keeps the stored flag in step with the cached bean, so isVip and getUserInfo agree.
        MMKVUtils.encodeUser("code_is_vip", vipInfo.isVip());

        getUserInfo().setVipInfo(vipInfo);
    }

    public void setUnreadLikeCount(int unreadLikeCount) {
        this.unreadLikeCount = unreadLikeCount;
    }

    public int getUnreadLikeCount() {
        return unreadLikeCount;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    /**
     * token
     */
    public String getToken() {
        // Read here but never written in this class.
        return MMKVUtils.decodeUserString("mmkv_access_token");
    }

    /**
     * my uid
     */
    public long getMyUid() {
        return MMKVUtils.decodeUserLong("mmkv_uid");
    }

    /**
     * my shortId
     */
    public long getShortId() {
        return MMKVUtils.decodeUserLong("mmkv_shortId");
    }

    /**
     * 性别
     */
    public String getGender() {
        return MMKVUtils.decodeUserString("mmkv_gender");
    }

    /**
     * 是否男性
     */
    public boolean isMan() {
        // The literal is the receiver, so a null stored gender gives false instead of throwing;
        // isBoy() does the same check.
        return "male".equals(getGender());
    }

    /**
     * 是否男性
     */
    public boolean isBoy() {
        return "male".equals(getGender());
    }

    /**
     * 是否男性
     */
    public boolean isBoy(String gender) {
        return "male".equals(gender);
    }

    /**
     * 是否女性
     */
    public boolean isGirl() {
        return "female".equals(getGender());
    }

    /**
     * 是否女性
     */
    public boolean isGirl(String gender) {
        return "female".equals(gender);
    }

    /**
     * 是否是自己
     */
    public boolean isSelf(long otherId) {
        return getMyUid() == otherId;
    }

    /**
     * 性别比较
     */
    public boolean equalsGender(String gender) {
        // Here the stored gender is the receiver, so the stored value must be non-null.
        return getGender().equals(gender);
    }

    /**
     * 头像
     */
    public String getHead() {
        return MMKVUtils.decodeUserString("mmkv_head");
    }

    /**
     * 姓名
     */
    public String getName() {
        return MMKVUtils.decodeUserString("mmkv_name");
    }

    /**
     * 昵称
     */
    public String getNickName() {
        return MMKVUtils.decodeUserString("mmkv_nick_name");
    }

    /**
     * 喜欢数量
     */
    public int getLikeCount() {
        return MMKVUtils.decodeUserInt("mmkv_like_count");
    }

    /**
     * 被喜欢数量
     */
    public int getLikedCount() {
        return MMKVUtils.decodeUserInt("mmkv_liked_count");
    }

    /**
     * 积分
     */
    public int getScore() {
        return MMKVUtils.decodeUserInt("mmkv_account_score");
    }

    /**
     * 是否青少年模式
     */
    public boolean isYouthMode() {
        return MMKVUtils.decodeUserBoolean("mmkv_youth_mode_switch");
    }

    /**
     * 青少年模式类型
     */
    public String getYouthType() {
        return MMKVUtils.decodeUserString("mmkv_youth_mode_type");
    }

    /**
     * 青少年模式服务
     */
    public String getYouthModeService() {
        return MMKVUtils.decodeUserString("mmkv_youth_mode_service");
    }

    /**
     * 开启等级
     */
    public boolean isOpenGrade() {
        // Defaults to true when the key has never been written.
        return MMKVUtils.decodeUserBoolean("CODE_grade_switch", true);
    }

    /**
     * 财富等级
     */
    public int getWealthLevel() {
        return MMKVUtils.decodeUserInt("mmkv_wealth_level");
    }

    /**
     * 魅力等级
     */
    public int getCharmLevel() {
        return MMKVUtils.decodeUserInt("mmkv_charm_level");
    }

    public boolean isLogin() {
        // Needs both a non-zero uid and a token that is not null, empty or whitespace; a stored
        // uid with a blank token counts as logged out.
        return getMyUid() != 0 && StringUtils.isNotBlank(getToken());
    }

    /**
     * 是否认证
     */
    public boolean isAuth() {
        return MMKVUtils.decodeUserBoolean("mmkv_user_auth");
    }

    /**
     * 是否实名认证
     */
    public boolean isRealNameAuth() {
        return MMKVUtils.decodeUserBoolean("mmkv_user_real_name_auth");
    }

    /**
     * 是否为VIP
     */
    public boolean isVip() {
        return MMKVUtils.decodeUserBoolean("code_is_vip");
    }

    /**
     * 是否为匿名开关
     */
    public boolean isAnonymous() {
        return MMKVUtils.decodeUserBoolean("code_anonymous_switch");
    }

    /**
     * 推荐开关
     */
    public boolean isRecommend() {
        return MMKVUtils.decodeUserBoolean("code_recommend_switch");
    }

    /**
     * version
     */
    public long getVersionCode() {
        // Read from app-scoped storage, unlike the user-scoped getters around it.
        return MMKVUtils.decodeAppLong("mmkv_app_version_code");
    }

    public void setTid(long tid) {
        this.mTid = tid;
    }

    /**
     * Kept only in memory, so it is 0 again after a restart until setTid is called.
     */
    public long getTid() {
        return mTid;
    }

    public int getSort() {
        return MMKVUtils.decodeUserInt("code_msg_sort");
    }

    public void setSort(int sort) {
        // Persisted in user scope, unlike tid and the unread like count.
        MMKVUtils.encodeUser("code_msg_sort", sort);
    }
}
