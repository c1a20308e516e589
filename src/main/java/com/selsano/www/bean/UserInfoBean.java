/*
 * Holds one user's profile and account state as a tree of Serializable beans. The top-level object
 * carries counts, flags and settings, and its nested static classes group the profile (UserBean
 * with OnlineBean, VipInfoBean and GuardInfoVO), extra details, private data, messaging connection
 * values and the relation to another user. Most getters for nested beans return a freshly built
 * default object when the field is null, so callers can chain calls such as getUser().getHead()
 * without null checks. Anything written into such a default is not stored back, though. A few
 * getters derive values: display name from nickname or name, HD head from head, and background
 * from chat background or head.
 */
package com.selsano.www.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Top-level bean. Because it implements Serializable, every non-transient field's object must also
 * be serializable for an instance to be written out, and each nested class here implements
 * Serializable for that reason.
 */
public class UserInfoBean implements Serializable {
    /**
     * Defaults to "" rather than null, so string calls on the token do not throw before a value is
     * set.
     */
    private String accessToken = "";
    private AccountBean account;
    private UserBean user;
    private DetailBean detail;
    private PrivacyBean privacy;
    private MessagingBean messaging;
    private RelationBean relation;
    private long socializeGoalId;
    private String socializeGoal;
    /**
     * auditHead and auditBio also start as "", but their setters accept null and overwrite that
     * default.
     */
    private String auditHead = "";
    private String auditBio = "";
    private int likeCount;
    private int likedCount;
    private int expectationMinAge;
    private int expectationMaxAge;
    private boolean isNewcomer;
    private boolean hasVideoCard;
    private boolean hasChatCard;
    private boolean hasVideoCoupon;
    private boolean hasLightningVideoCard;
    private String sayHiBubble;
    /**
     * Exposed through getSelfBean and setSelfBean rather than accessors named after the field.
     */
    private SelfBean userIntroduceSelf;
    private String chatBackground;
    private boolean isRetractMsg;
    private boolean isUseVipSayHi;
    /**
     * Read through getPrivacySet, which substitutes a default object when this is null.
     */
    private PrivacySetting privacySet;
    private int logoutCount;
    private VideoCoverBean videoCover;
    private int guardCount;
    private boolean logoutCheckPopup;
    private int completionRate;
    /**
     * Returned as-is by getRewardActivityEntrance, with no default, so it may be null.
     */
    private ActiveEntrance rewardActivityEntrance;

    /**
     * Read-only holder of four strings with no setters, so its values can only be filled by code
     * that writes fields directly, such as deserialization or reflection.
     */
    public static class ActiveEntrance implements Serializable {
        private String icon;
        private String title;
        private String subtitle;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getUrl() {
            return url;
        }
    }

    public long getSocializeGoalId() {
        return socializeGoalId;
    }

    public int getExpectationMinAge() {
        return expectationMinAge;
    }

    public int getExpectationMaxAge() {
        return expectationMaxAge;
    }

    public String getSocializeGoal() {
        return socializeGoal;
    }

    public boolean isLogoutCheckPopup() {
        return logoutCheckPopup;
    }

    /**
     * Returns userIntroduceSelf unchanged and can return null, unlike the fallback getters below.
     */
    public SelfBean getSelfBean() {
        return userIntroduceSelf;
    }

    public void setSelfBean(SelfBean userIntroduceSelf) {
        this.userIntroduceSelf = userIntroduceSelf;
    }

    public String getChatBackground() {
        return chatBackground;
    }

    /**
     * Uses the user's head only when chatBackground is null or "". For example, chatBackground ""
     * with head "h.jpg" gives "h.jpg". If user is also null, getUser builds a new UserBean and the
     * result is its "" default head.
     */
    public String getHeadOrBackground() {
        return TextUtils.isEmpty(chatBackground) ? getUser().getHead() : chatBackground;
    }

    public void setChatBackground(String chatBackground) {
        this.chatBackground = chatBackground;
    }

    public boolean isRetractMsg() {
        return isRetractMsg;
    }

    public boolean isUseVipSayHi() {
        return isUseVipSayHi;
    }

    public int getLogoutCount() {
        return logoutCount;
    }

    /**
     * Builds a new PrivacySetting on each call while the field is null, so every flag reads false
     * and nothing set on the result is kept.
     */
    public PrivacySetting getPrivacySet() {
        return privacySet == null ? new PrivacySetting() : privacySet;
    }

    public VideoCoverBean getVideoCover() {
        return videoCover;
    }

    /**
     * Three read-only flags that stay false unless the fields are written directly, since there
     * are no setters.
     */
    public static class PrivacySetting implements Serializable {
        private boolean isAnonymity;  // 匿名模式
        private boolean isFateMatching;  // 缘分匹配中
        private boolean isHideLevel;  // 隐藏等级

        public boolean isAnonymity() {
            return isAnonymity;
        }

        public boolean isHideLevel() {
            return isHideLevel;
        }

        public boolean isFateMatching() {
            return isFateMatching;
        }
    }

    /**
     * Null fallback shared by the nested-bean getters. While user is null, getUser().setHead("x")
     * changes a throwaway object and the next getUser() returns a fresh one with head "". Call
     * setUser first to make edits stick.
     */
    public UserBean getUser() {
        return user == null ? new UserBean() : user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Same fallback as getUser; the default DetailBean has "" strings and reports an empty photo
     * list.
     */
    public DetailBean getDetail() {
        return detail == null ? new DetailBean() : detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Same fallback; the default PrivacyBean has "" phone number, birthday 0, and a getAuth that
     * falls back again.
     */
    public PrivacyBean getPrivacy() {
        return privacy == null ? new PrivacyBean() : privacy;
    }

    public void setPrivacy(PrivacyBean privacy) {
        this.privacy = privacy;
    }


    /**
     * Same fallback as getUser, building a new AccountBean each call while the field is null.
     */
    public AccountBean getAccount() {
        return account == null ? new AccountBean() : account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * Same fallback; the default MessagingBean holds "" for every connection value.
     */
    public MessagingBean getMessaging() {
        return messaging == null ? new MessagingBean() : messaging;
    }

    public void setMessaging(MessagingBean messaging) {
        this.messaging = messaging;
    }

    /**
     * Same fallback; the default RelationBean reports like, black and superLike as false.
     */
    public RelationBean getRelation() {
        return relation == null ? new RelationBean() : relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAuditHead() {
        return auditHead;
    }

    /**
     * Stores the string as given; null replaces the "" default.
     */
    public void setAuditHead(String isAuditHead) {
        this.auditHead = isAuditHead;
    }

    public String getAuditBio() {
        return auditBio;
    }

    public void setAuditBio(String isAuditBio) {
        this.auditBio = isAuditBio;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public boolean isNewcomer() {
        return isNewcomer;
    }

    public void setNewcomer(boolean newcomer) {
        isNewcomer = newcomer;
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

    public String getSayHiBubble() {
        return sayHiBubble;
    }

    public int getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(int completionRate) {
        this.completionRate = completionRate;
    }

    public int getGuardCount() {
        return guardCount;
    }

    /**
     * No default is built here, so callers must handle null.
     */
    public ActiveEntrance getRewardActivityEntrance() {
        return rewardActivityEntrance;
    }

    /**
     * One user's profile. Most string fields start as "" and gender starts as "male".
     * VideoDataListBean.VideoDataBean extends this class, so any field or getter change here also
     * reaches those entries.
     */
    public static class UserBean implements Serializable {
        private int id;
        private long userId;
        private long shortId;
        private String head = "";
        private String headHD = "";
        /**
         * Because of this default, isMale returns true for a bean whose gender was never set.
         */
        private String gender = "male";
        private String name = "";
        private String nickname = "";
        private int age;
        private long birthday;
        private boolean auth;
        private String city = "";
        private String bio = "";
        /**
         * Stays null until set; getOnline hides that by returning a new OnlineBean.
         */
        private OnlineBean online;
        private boolean like;
        private String labelUrl = "";
        private boolean isAnonymous;
        private boolean delete;
        private double intimacyScore;
        private String intimacyLabelUrl = "";
        private boolean select;
        private long value;
        private long likeTime;
        /**
         * This is the profile's own DetailBean, separate from the detail field of the enclosing
         * UserInfoBean.
         */
        private DetailBean detail;
        private boolean heartbeat;
        private String distance;
        private boolean greetAnim;
        /**
         * May be null; getRelationLabels then returns a new empty list.
         */
        private List<String> relationLabels;
        private long onlineTime;
        private int wealthLevel;
        private int charmLevel;
        private String ipLocation = "";
        /**
         * vipInfo and guardInfoVO may be null; their getters return fresh defaults whose isVip and
         * isGuard are false.
         */
        private VipInfoBean vipInfo;
        private GuardInfoVO guardInfoVO;
        private boolean showVideoGuideAni = false;  // 是否进行视频业务引导动画
        private String headBoxUrl = "";
        private long livingId;  // 主播房间号

        public long getLivingId() {
            return livingId;
        }

        public void setLivingId(long livingId) {
            this.livingId = livingId;
        }

        public boolean isShowVideoGuideAni() {
            return showVideoGuideAni;
        }

        /**
         * StringUtils.isBlank treats null, "" and whitespace alike. For example, headHD "  " with
         * head "a.jpg" returns "a.jpg", while headHD "b.jpg" wins over head.
         */
        public String getHeadHD() {
            return StringUtils.isBlank(headHD) ? head : headHD;
        }

        public long getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(long onlineTime) {
            this.onlineTime = onlineTime;
        }

        /**
         * While the field is null, each call returns a new ArrayList, so labels added to it are
         * lost; use setRelationLabels to keep them.
         */
        public List<String> getRelationLabels() {
            return relationLabels == null ? new ArrayList<String>() : relationLabels;
        }

        public void setRelationLabels(List<String> relationLabels) {
            this.relationLabels = relationLabels;
        }

        public GuardInfoVO getGuardInfoVO() {
            return guardInfoVO == null ? new GuardInfoVO() : guardInfoVO;
        }

        public VipInfoBean getVipInfo() {
            return vipInfo == null ? new VipInfoBean() : vipInfo;
        }

        public void setVipInfo(VipInfoBean vipInfo) {
            this.vipInfo = vipInfo;
        }

        public boolean isAnonymous() {
            return isAnonymous;
        }

        public void setAnonymous(boolean anonymous) {
            isAnonymous = anonymous;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Returns the raw name field even when a nickname exists, unlike getName.
         */
        public String getOriginalName() {
            return name;
        }

        /**
         * Prefers a non-blank nickname. For example, nickname "  " with name "Ann" returns "Ann",
         * and nickname "Bo" returns "Bo".
         */
        public String getName() {
            return StringUtils.isNotBlank(nickname) ? nickname : name;
        }

        /**
         * Writes only the name field, which getName shows only while nickname is blank.
         */
        public void setName(String name) {
            this.name = name;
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

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public boolean isAuth() {
            return auth;
        }

        public void setAuth(boolean auth) {
            this.auth = auth;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        /**
         * The fallback OnlineBean has status "ACTIVE", livingId 0 and an empty labelUrl.
         */
        public OnlineBean getOnline() {
            return online == null ? new OnlineBean() : online;
        }

        public void setOnline(OnlineBean online) {
            this.online = online;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        /**
         * Normalises null or whitespace-only values to "", so callers can test with isEmpty.
         */
        public String getLabelUrl() {
            return StringUtils.isBlank(labelUrl) ? "" : labelUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public double getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(double intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

        public String getIntimacyLabelUrl() {
            return intimacyLabelUrl;
        }

        public void setIntimacyLabelUrl(String intimacyLabelUrl) {
            this.intimacyLabelUrl = intimacyLabelUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public long getLikeTime() {
            return likeTime;
        }

        public void setLikeTime(long likeTime) {
            this.likeTime = likeTime;
        }

        /**
         * Falls back like the outer getDetail, but reads this profile's own detail field.
         */
        public DetailBean getDetail() {
            return detail == null ? new DetailBean() : detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public boolean isHeartbeat() {
            return heartbeat;
        }

        public void setHeartbeat(boolean heartbeat) {
            this.heartbeat = heartbeat;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public boolean isGreetAnim() {
            return greetAnim;
        }

        public void setGreetAnim(boolean greetAnim) {
            this.greetAnim = greetAnim;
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


        public String getIpLocation() {
            return ipLocation;
        }

        /*
         * 获取头像框
         */
        public String getHeadBoxUrl() {
            return headBoxUrl;
        }

        public void setHeadBoxUrl(String headBoxUrl) {
            this.headBoxUrl = headBoxUrl;
        }

        /**
         * Case-sensitive exact match on the literal, so "Male" or null gives false. Putting the
         * literal first keeps a null gender from throwing.
         */
        public boolean isMale() {
            return "male".equals(getGender());
        }

        /**
         * Online state of a user. Status starts as "ACTIVE" and headBoxUrl as "", while labelUrl
         * starts null.
         */
        public static class OnlineBean implements Serializable {
            private int id;
            private long userId;
            private String status = "ACTIVE";
            private String labelUrl;
            private long livingId;
            private String headBoxUrl = "";

            /**
             * True only when labelUrl has a non-whitespace character, so a label URL of "  " does
             * not count.
             */
            public boolean isNewPerson() {
                return StringUtils.isNotBlank(labelUrl);
            }

            public void setLabelUrl(String labelUrl) {
                this.labelUrl = labelUrl;
            }

            /**
             * Same normalisation as UserBean.getLabelUrl: null or blank becomes "".
             */
            public String getLabelUrl() {
                return StringUtils.isBlank(labelUrl) ? "" : labelUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getLivingId() {
                return livingId;
            }

            public void setLivingId(long livingId) {
                this.livingId = livingId;
            }

            public String getHeadBoxUrl() {
                return headBoxUrl;
            }

            public void setHeadBoxUrl(String headBoxUrl) {
                this.headBoxUrl = headBoxUrl;
            }
        }

    }

    /**
     * Extra profile strings, all starting as "", plus photo likes. photoList may be null;
     * getPhotoList hides that.
     */
    public static class DetailBean implements Serializable {
        private String cm = "";
        private String education = "";
        private String income = "";
        private String marriage = "";
        private List<String> photoList;
        private boolean photoLike;
        private int photoLikeNum;

        public String getCm() {
            return cm;
        }

        public void setCm(String cm) {
            this.cm = cm;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public List<String> getPhotoList() {
            // Returns a new empty list while the field is null, so additions to it are not stored.
            return photoList == null ? new ArrayList<>() : photoList;
        }

        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }

        public boolean isPhotoLike() {
            return photoLike;
        }

        public void setPhotoLike(boolean photoLike) {
            this.photoLike = photoLike;
        }

        public int getPhotoLikeNum() {
            return photoLikeNum;
        }

        public void setPhotoLikeNum(int photoLikeNum) {
            this.photoLikeNum = photoLikeNum;
        }
    }

    /**
     * Private data: phone number, birthday and authentication details.
     */
    public static class PrivacyBean implements Serializable {
        private String phoneNumber = "";
        private long birthday;
        private AuthBean auth;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public AuthBean getAuth() {
            // Returns a new AuthBean while auth is null, whose strings are "" and certification is
            // false.
            return auth == null ? new AuthBean() : auth;
        }

        public void setAuth(AuthBean auth) {
            this.auth = auth;
        }

        /**
         * Authentication state. status is a free string defaulting to "", kept separate from the
         * certification boolean.
         */
        public static class AuthBean implements Serializable {

            private String status = "";
            private boolean certification;
            private String reason = "";
            private String authImg = "";
            private String head = "";


            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isCertification() {
                return certification;
            }

            public void setCertification(boolean certification) {
                this.certification = certification;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getAuthImg() {
                return authImg;
            }

            public void setAuthImg(String authImg) {
                this.authImg = authImg;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }

    }

    /**
     * Connection values for messaging, all strings defaulting to "". port is kept as a String, so
     * a caller needing a number must parse it and handle the "" default.
     */
    public static class MessagingBean implements Serializable {

        private String url = "";
        private String host = "";
        private String port = "";
        private String username = "";
        private String pwd = "";
        private String clientId = "";

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }
    }

    /**
     * Relation between the current user and another. All three flags start false and are
     * independent, so superLike can be true while like is false.
     */
    public static class RelationBean implements Serializable {
        private boolean like;//是否喜欢对方
        private boolean black;//是否把对方拉黑
        private boolean superLike;

        public boolean isBlack() {
            return black;
        }

        public void setSuperLike(boolean superLike) {
            this.superLike = superLike;
        }
        public boolean isSuperLike() {
            return superLike;
        }

        public void setBlack(boolean black) {
            this.black = black;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }


    }


    /**
     * Guard status. isGuard arrives as an int and only the value 1 reads as guarded.
     */
    public static class GuardInfoVO implements Serializable {

        private String guardHead = "";
        private String timeRemainDesc = "";
        private int isGuard;
        private long expireTime;
        private String guardBackground = "";
        private List<String> guardCarousel;

        public long getExpireTime() {
            return expireTime;
        }

        public String getGuardHead() {
            return guardHead;
        }

        /**
         * Exact check against 1, so 0, 2 or -1 all return false.
         */
        public boolean isGuard() {
            return isGuard == 1;
        }

        public String getTimeRemainDesc() {
            return timeRemainDesc;
        }

        public String getGuardBackground() {
            return guardBackground;
        }

        public void setGuardBackground(String guardBackground) {
            this.guardBackground = guardBackground;
        }

        /**
         * Returns the field unchanged, so it is null while unset, unlike the list getters that
         * supply empty lists.
         */
        public List<String> getGuardCarousel() {
            return guardCarousel;
        }

        public void setGuardCarousel(List<String> guardCarousel) {
            this.guardCarousel = guardCarousel;
        }
    }


    /**
     * VIP state and decoration URLs. isVip is stored as an int, and equals and hashCode compare
     * only part of the fields.
     */
    public static class VipInfoBean implements Serializable {
        private String defaultVipGear;
        private long expiresTime;
        private String headBoxUrl;
        private int isVip;
        private String leftMsgBoxUrl;
        private String rightMsgBoxUrl;
        private String vipContent;
        private List<String> descList;

        private String bubbleText;  // 气泡字段

        /**
         * TextUtils.isEmpty treats only null and "" as empty, so a whitespace-only URL such as " "
         * still counts as worn here, unlike the StringUtils.isBlank checks used in UserBean.
         */
        public boolean isWearLeftMsg() {
            return !TextUtils.isEmpty(leftMsgBoxUrl);
        }

        public boolean isWearRightMsg() {
            return !TextUtils.isEmpty(rightMsgBoxUrl);
        }

        public boolean isWearHead() {
            return !TextUtils.isEmpty(headBoxUrl);
        }

        public String getVipContent() {
            return vipContent;
        }

        public void setVipContent(String vipContent) {
            this.vipContent = vipContent;
        }

        public String getDefaultVipGear() {
            return defaultVipGear;
        }

        public long getExpiresTime() {
            return expiresTime;
        }

        public String getHeadBoxUrl() {
            return headBoxUrl;
        }

        /**
         * Only the value 1 means VIP, so setIsVip(2) makes this false.
         */
        public boolean isVip() {
            return isVip == 1;
        }

        public void setExpiresTime(long expiresTime) {
            this.expiresTime = expiresTime;
        }

        public void setHeadBoxUrl(String headBoxUrl) {
            this.headBoxUrl = headBoxUrl;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getLeftMsgBoxUrl() {
            return leftMsgBoxUrl;
        }

        public String getRightMsgBoxUrl() {
            return rightMsgBoxUrl;
        }

        /**
         * May return null while unset; no default list is built.
         */
        public List<String> getDescList() {
            return descList;
        }

        public void setDescList(List<String> descList) {
            this.descList = descList;
        }

        public String getBubbleText() {
            return bubbleText;
        }

        public void setBubbleText(String bubbleText) {
            this.bubbleText = bubbleText;
        }

        /**
         * Compares six fields: expiresTime, isVip, headBoxUrl, leftMsgBoxUrl, rightMsgBoxUrl and
         * vipContent. Beans differing only in defaultVipGear, descList or bubbleText are equal.
         * Objects.equals lets null fields match each other.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VipInfoBean that = (VipInfoBean) o;
            return expiresTime == that.expiresTime &&
                    isVip == that.isVip &&
                    Objects.equals(headBoxUrl, that.headBoxUrl) &&
                    Objects.equals(leftMsgBoxUrl, that.leftMsgBoxUrl) &&
                    Objects.equals(rightMsgBoxUrl, that.rightMsgBoxUrl) &&
                    Objects.equals(vipContent, that.vipContent);
        }

        /**
         * Hashes the same six fields equals compares, so equal beans hash alike; adding a field to
         * one method without the other would break that.
         */
        @Override
        public int hashCode() {
            return Objects.hash(expiresTime, headBoxUrl, isVip, leftMsgBoxUrl, rightMsgBoxUrl, vipContent);
        }
    }
}
