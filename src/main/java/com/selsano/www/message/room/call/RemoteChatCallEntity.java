/*
 * Holds one chat or call message, together with copies of the peer user and of the message's
 * image, audio, gift, call and system details, each detail in its own nested bean. buildComm
 * copies the message-level fields from a MsgChatBean into this instance. buildUser runs buildComm
 * first, then adds a UserBean built from a UserInfoBean.UserBean and, when the message carries
 * one, a CallBean. Both builders change and return this same object, so they chain rather than
 * create copies. The class and every nested bean implement Serializable, so the whole graph can go
 * through Java serialization.
 */
package com.selsano.www.message.room.call;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;

import java.io.Serializable;

public class RemoteChatCallEntity implements Serializable {
    private int id;
    /**
     * Top-level reference fields start as null rather than as empty strings, unlike those in the
     * nested beans, so a fresh entity reports null until buildComm or a setter fills them.
     */
    private String msgId = null;
    /**
     * buildComm copies this as-is from MsgChatBean, alongside msgId. The two ids are stored
     * separately, and this class derives neither from the other.
     */
    private long localMsgId;
    private String payLoadType = null;
    private String content = null;
    private String msgTip = null;
    private long msgTime;
    /**
     * msgState and direction are plain ints copied from MsgChatBean, and this class checks no
     * range on them.
     */
    private int msgState;
    private int unReadCount;
    private int direction;
    private boolean interactive;
    /**
     * A double copied as-is by buildComm. The gift bean's intimacyScore is a separate value, and
     * no code here adds it into this field.
     */
    private double intimacyValue;
    /**
     * This top-level call type and ring type are filled by buildComm from the message itself,
     * while buildUser fills the nested CallBean's own callType and callRingType separately, so the
     * two pairs can differ.
     */
    private String callType = null;
    private String callRingType = null;
    /**
     * Set by buildUser to the peer's userId, so after that call it equals userBean.getUserId().
     * buildComm leaves it untouched.
     */
    private long uid;
    /**
     * Stays null until buildUser runs, because buildComm alone never sets it.
     */
    private UserBean userBean = null;

    /**
     * Neither builder sets the image, audio or gift beans. They are filled only through their
     * setters, so they stay null on an entity made by buildUser.
     */
    private ImageBean imageBean = null;

    private AudioBean audioBean = null;

    private GiftBean giftBean = null;

    /**
     * Local snapshot of another user's profile, separate from UserInfoBean.UserBean. buildUser
     * copies it field by field, so a field added here stays at its default unless buildUser also
     * copies it.
     */
    public static class UserBean implements Serializable {
        private int id;
        private long userId;
        private long shortId;
        /**
         * head, name, bio and nickname default to empty strings and gender to "male". A bean never
         * filled from a profile therefore still returns non-null values for these fields.
         */
        private String head = "";
        private String name = "";
        private String gender = "male";
        private int age;
        private long birthday;
        private boolean auth;
        private String bio = "";
        /**
         * Has no default, so it is null until set. buildUser always attaches a fresh OnlineBean.
         */
        private OnlineBean online;
        private long livingId;
        /**
         * buildUser copies neither labelUrl nor relationLabels, so both stay null on a bean it
         * builds. The OnlineBean has its own labelUrl, which buildUser does fill.
         */
        private String labelUrl;
        private String nickname = "";
        private String relationLabels;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRelationLabels() {
            return relationLabels;
        }

        public void setRelationLabels(String relationLabels) {
            this.relationLabels = relationLabels;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public void setOnline(OnlineBean online) {
            this.online = online;
        }

        /**
         * Nested online record. status starts as "ACTIVE", and buildUser overwrites it with the
         * source value, so a null source status replaces the default with null.
         */
        public static class OnlineBean implements Serializable {
            private int id;
            private long userId;
            private String status = "ACTIVE";
            private String labelUrl;

            public String getLabelUrl() {
                return labelUrl;
            }

            public void setLabelUrl(String labelUrl) {
                this.labelUrl = labelUrl;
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
        }
    }

    /**
     * Image payload whose url and content default to empty strings. No builder in this class
     * creates one.
     */
    public static class ImageBean implements Serializable {
        private int id;
        private String imageUrl = "";
        private String imageContent = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageContent() {
            return imageContent;
        }

        public void setImageContent(String imageContent) {
            this.imageContent = imageContent;
        }
    }

    /**
     * audioPlayState defaults to false and is stored with the message, so a serialized copy
     * carries whatever play state it held when written.
     */
    public static class AudioBean implements Serializable {
        private int id;
        private String audioUrl = "";
        private int audioTime;
        private String audioContent = "";
        private boolean audioPlayState;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getAudioTime() {
            return audioTime;
        }

        public void setAudioTime(int audioTime) {
            this.audioTime = audioTime;
        }

        public String getAudioContent() {
            return audioContent;
        }

        public void setAudioContent(String audioContent) {
            this.audioContent = audioContent;
        }

        public boolean isAudioPlayState() {
            return audioPlayState;
        }

        public void setAudioPlayState(boolean audioPlayState) {
            this.audioPlayState = audioPlayState;
        }
    }

    /**
     * Gift payload with empty-string defaults for its text fields. No builder in this class
     * creates one.
     */
    public static class GiftBean implements Serializable {
        private int id;
        private int gid;
        private String icon = "";
        private String name = "";
        private int price;
        private double intimacyScore;
        private String description = "";
        private String giftLabel = "";
        private String mp4Url = "";
        private String svgaUrl = "";
        private boolean multiple;
        private String remark = "";
        /**
         * Starts at 1 rather than 0, so a gift bean whose count is never set counts as a single
         * gift.
         */
        private int sendCount = 1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public double getIntimacyScore() {
            return intimacyScore;
        }

        public void setIntimacyScore(double intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGiftLabel() {
            return giftLabel;
        }

        public void setGiftLabel(String giftLabel) {
            this.giftLabel = giftLabel;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }
    }

    /**
     * Call details that buildUser copies from MsgChatBean.CallBean: callId, type, ring type, time
     * and content. id is not copied and stays 0.
     */
    public static class CallBean implements Serializable {
        private int id;
        private long callId;
        private String callType = "";
        private String callRingType = "";
        private int callTime;
        private String callContent = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCallId() {
            return callId;
        }

        public void setCallId(long callId) {
            this.callId = callId;
        }

        public String getCallType() {
            return callType;
        }

        public void setCallType(String callType) {
            this.callType = callType;
        }

        public String getCallRingType() {
            return callRingType;
        }

        public void setCallRingType(String callRingType) {
            this.callRingType = callRingType;
        }

        public int getCallTime() {
            return callTime;
        }

        public void setCallTime(int callTime) {
            this.callTime = callTime;
        }

        public String getCallContent() {
            return callContent;
        }

        public void setCallContent(String callContent) {
            this.callContent = callContent;
        }
    }

    /**
     * System notice payload. No builder in this class fills it, so it is set only through
     * setSystemBean.
     */
    public static class SystemBean implements Serializable {
        private int id;
        private String systemTitle = "";
        private String systemUrl = "";
        private String systemContent = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSystemTitle() {
            return systemTitle;
        }

        public void setSystemTitle(String systemTitle) {
            this.systemTitle = systemTitle;
        }

        public String getSystemUrl() {
            return systemUrl;
        }

        public void setSystemUrl(String systemUrl) {
            this.systemUrl = systemUrl;
        }

        public String getSystemContent() {
            return systemContent;
        }

        public void setSystemContent(String systemContent) {
            this.systemContent = systemContent;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(long localMsgId) {
        this.localMsgId = localMsgId;
    }

    public String getPayLoadType() {
        return payLoadType;
    }

    public void setPayLoadType(String payLoadType) {
        this.payLoadType = payLoadType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgTip() {
        return msgTip;
    }

    public void setMsgTip(String msgTip) {
        this.msgTip = msgTip;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public double getIntimacyValue() {
        return intimacyValue;
    }

    public void setIntimacyValue(double intimacyValue) {
        this.intimacyValue = intimacyValue;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftsBean) {
        this.giftBean = giftsBean;
    }

    public CallBean getCallBean() {
        return callBean;
    }

    public void setCallBean(CallBean callBean) {
        this.callBean = callBean;
    }

    public SystemBean getSystemBean() {
        return systemBean;
    }

    public void setSystemBean(SystemBean systemBean) {
        this.systemBean = systemBean;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallRingType() {
        return callRingType;
    }

    public void setCallRingType(String callRingType) {
        this.callRingType = callRingType;
    }

    /**
     * These fields are declared after the accessors that use them, which makes no difference for
     * instance fields, and both start null. buildUser may fill callBean, but nothing here fills
     * systemBean.
     */
    private CallBean callBean = null;

    private SystemBean systemBean = null;

    /**
     * Copies the shared message fields from msgChatBean into this entity and returns this for
     * chaining. uid, userBean and the payload beans are left untouched, so calling it on a reused
     * entity keeps their earlier values. A null msgChatBean throws NullPointerException at the
     * first getter.
     */
    public RemoteChatCallEntity buildComm(MsgChatBean msgChatBean) {
        setMsgId(msgChatBean.getMsgId());
        setLocalMsgId(msgChatBean.getLocalMsgId());
        setPayLoadType(msgChatBean.getPayLoadType());
        setContent(msgChatBean.getContent());
        setMsgTime(msgChatBean.getMsgTime());
        setMsgState(msgChatBean.getMsgState());
        setUnReadCount(msgChatBean.getUnReadCount());
        setDirection(msgChatBean.getDirection());
        setInteractive(msgChatBean.isInteractive());
        setIntimacyValue(msgChatBean.getIntimacyValue());
        // These come from the message's own top-level call fields, not from its nested call bean.
        setCallType(msgChatBean.getCallType());
        setCallRingType(msgChatBean.getCallRingType());
        return this;
    }

    /**
     * Runs buildComm, then copies the peer profile from otherUserBean into a new UserBean and, if
     * the message has call details, copies them into a new CallBean. Because buildComm returns
     * this, remoteChatCallEntity and this are the same object, so every setter below lands on one
     * instance.
     */
    public RemoteChatCallEntity buildUser(MsgChatBean msgChatBean, UserInfoBean.UserBean otherUserBean) {
        RemoteChatCallEntity remoteChatCallEntity = buildComm(msgChatBean);
        // A fresh UserBean is made on each call, so the stored copy does not alias otherUserBean's
        // object.
        UserBean userBean = new UserBean();
        userBean.setUserId(otherUserBean.getUserId());
        userBean.setShortId(otherUserBean.getShortId());
        userBean.setHead(otherUserBean.getHead());
        userBean.setName(otherUserBean.getName());
        userBean.setNickname(otherUserBean.getNickname());
        userBean.setGender(otherUserBean.getGender());
        userBean.setAge(otherUserBean.getAge());
        userBean.setBirthday(otherUserBean.getBirthday());
        userBean.setAuth(otherUserBean.isAuth());
        userBean.setBio(otherUserBean.getBio());
        // The online data gets its own OnlineBean copy. Only userId, status and labelUrl come
        // across, and its id stays 0.
        UserBean.OnlineBean onlineBean = new UserBean.OnlineBean();
        onlineBean.setUserId(otherUserBean.getOnline().getUserId());
        onlineBean.setStatus(otherUserBean.getOnline().getStatus());
        onlineBean.setLabelUrl(otherUserBean.getOnline().getLabelUrl());
        userBean.setOnline(onlineBean);
        userBean.setLivingId(otherUserBean.getLivingId());
        remoteChatCallEntity.setUserBean(userBean);
        // Called on this rather than on remoteChatCallEntity, which has the same effect because
        // they are one object. For example, if otherUserBean.getUserId() returns 1001, uid ends as
        // 1001.
        setUid(userBean.getUserId());

        // When the message has no call bean, this entity's callBean keeps whatever it held before,
        // which is null on a fresh instance.
        MsgChatBean.CallBean callBean = msgChatBean.getCallBean();
        if (callBean != null) {
            // The values are copied into this class's own CallBean type rather than storing
            // MsgChatBean.CallBean directly, so the stored graph holds only types declared here.
            RemoteChatCallEntity.CallBean innerCallBean = new RemoteChatCallEntity.CallBean();
            innerCallBean.setCallId(callBean.getCallId());
            innerCallBean.setCallType(callBean.getCallType());
            innerCallBean.setCallRingType(callBean.getCallRingType());
            innerCallBean.setCallTime(callBean.getCallTime());
            innerCallBean.setCallContent(callBean.getCallContent());
            remoteChatCallEntity.setCallBean(innerCallBean);
        }
        return remoteChatCallEntity;
    }

}
