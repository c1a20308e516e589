/*
 * Holds one chat entry: message fields copied from a MsgChatBean, plus nested Serializable holders
 * for the user, image, audio, gift, call and system payloads. The build methods write into this
 * same instance and return it, so calls can be chained. buildUser runs buildComm first and then
 * attaches a freshly built UserBean. Every build path, including buildUser through buildComm, sets
 * msgTip and the image, audio, gift, call and system holders to null, so an instance that is
 * reused never keeps an earlier message's payload. Because the class and its nested types
 * implement Serializable, any field added to them must be serializable too.
 */
package com.selsano.www.message.room.chat;

import android.text.TextUtils;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天数据源
 */
public class RemoteChatEntity implements Serializable {

    /**
     * Raw extra payload string, copied unchanged from MsgChatBean.getData() in buildComm. The
     * system, customer and no-reply builders never write it, so a reused instance keeps the
     * previous value on those paths.
     */
    private String data = null;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Copied in buildComm only. buildSystem, buildCustomer and buildNoReply leave it as it was.
     */
    private boolean isReBack = false;

    public boolean isReBack() {
        return isReBack;
    }

    public void setReBack(boolean reBack) {
        isReBack = reBack;
    }

    /**
     * Label string copied as-is in buildComm. It is separate from the relation labels kept on
     * UserBean.
     */
    private String labels = null;

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * No build method writes id. It changes only through setId.
     */
    private int id;
    /**
     * msgId and localMsgId are both copied in buildComm. The other three MsgChatBean builders
     * leave them unchanged, so on those paths they may still belong to an earlier message.
     */
    private String msgId = null;
    private long localMsgId;
    private String payLoadType = null;
    private String content = null;
    private String msgTip = null;
    /**
     * Copied one-to-one in buildComm. Nothing here derives or checks its value.
     */
    private int replyState;

    /**
     * This group of four "2" fields is filled only by buildComm, each from the MsgChatBean getter
     * of the same name. None is computed from the others.
     */
    private int replyState2;
    private int readState2;
    private int unreadCount2State;
    private int unreadCount2;

    /**
     * msgTime and unReadCount are written by every MsgChatBean build path. msgState is written
     * only by buildComm.
     */
    private long msgTime;
    private int msgState;
    private int unReadCount;

    /**
     * direction, interactive and intimacyValue are set only by buildComm. Elsewhere they keep
     * prior values; a fresh object starts at 0, false and 0.0.
     */
    private int direction;
    private boolean interactive;
    private double intimacyValue;
    /**
     * Replaced in three ways. buildUser sets a full profile. buildSystem sets only the two ids.
     * buildCustomer and buildNoReply set the ids and the name. buildComm never touches it, so it
     * survives a buildComm call unchanged.
     */
    private UserBean userBean = null;
    private ImageBean imageBean = null;
    private AudioBean audioBean = null;
    private GiftBean giftBean = null;
    private CallBean callBean = null;
    private SystemBean systemBean = null;
    /**
     * buildUser sets this from its tid argument. The other builders set it from the chat user's
     * id, and only when that user is non-null.
     */
    private long uid;
    /**
     * callType and callRingType are copied in buildComm and set to null by buildSystem,
     * buildCustomer and buildNoReply. They are distinct from the same-named fields inside
     * CallBean.
     */
    private String callType = null;
    private String callRingType = null;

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

    public int getReplyState() {
        return replyState;
    }

    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public int getReplyState2() {
        return replyState2;
    }

    public void setReplyState2(int replyState2) {
        this.replyState2 = replyState2;
    }

    public int getReadState2() {
        return readState2;
    }

    public void setReadState2(int readState2) {
        this.readState2 = readState2;
    }

    public int getUnreadCount2State() {
        return unreadCount2State;
    }

    public void setUnreadCount2State(int unreadCount2State) {
        this.unreadCount2State = unreadCount2State;
    }

    public int getUnreadCount2() {
        return unreadCount2;
    }

    public void setUnreadCount2(int unreadCount2) {
        this.unreadCount2 = unreadCount2;
    }

    /**
     * Set to false by buildSystem, buildCustomer and buildNoReply. buildComm, and therefore
     * buildUser, leave it as it was.
     */
    private boolean isTop;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * Copies the common message fields from msgChatBean onto this instance and sets every payload
     * holder and msgTip to null. It does not touch id, userBean, uid or isTop. msgChatBean is
     * dereferenced right away, so a null argument throws NullPointerException. The return value is
     * this.
     */
    public RemoteChatEntity buildComm(MsgChatBean msgChatBean) {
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
        setCallType(msgChatBean.getCallType());
        setCallRingType(msgChatBean.getCallRingType());
        setLabels(msgChatBean.getLabels());
        setReBack(msgChatBean.isReBack());
        setReplyState(msgChatBean.getReplyState());
        setReplyState2(msgChatBean.getReplyState2());
        setReadState2(msgChatBean.getReadState2());
        setUnreadCount2State(msgChatBean.getUnreadCount2State());
        setUnreadCount2(msgChatBean.getUnreadCount2());
        // These fields are cleared so that a text message built into a reused entity cannot show
        // an earlier image, gift or call. Any holder the message needs has to be set after this
        // call, because this call wipes it.
        setMsgTip(null);
        setImageBean(null);
        setAudioBean(null);
        setGiftBean(null);
        setCallBean(null);
        setSystemBean(null);
        setData(msgChatBean.getData());
        return this;
    }

    /**
     * Fills a minimal entry: payload type, content, unread count and time. It forces isTop to
     * false and clears the call fields and all payload holders. msgId, localMsgId, direction,
     * msgState and data are not written, so they keep whatever a previous build left.
     */
    public RemoteChatEntity buildSystem(MsgChatBean msgChatBean) {
        setPayLoadType(msgChatBean.getPayLoadType());
        setContent(msgChatBean.getContent());
        setUnReadCount(msgChatBean.getUnReadCount());
        setMsgTime(msgChatBean.getMsgTime());
        setTop(false);
        setMsgTip(null);
        setCallType(null);
        setCallRingType(null);
        setImageBean(null);
        setAudioBean(null);
        setGiftBean(null);
        setCallBean(null);
        setSystemBean(null);
        // When the message has no user, both userBean and uid keep their previous values rather
        // than being reset.
        UserInfoBean.UserBean chatUser = msgChatBean.getUserBean();
        if (chatUser != null) {
            // Only the two id fields are copied. Name, head and the others keep the UserBean
            // defaults: empty strings, gender "male" and a null online.
            UserBean userBean = new UserBean();
            userBean.setUserId(chatUser.getUserId());
            userBean.setShortId(chatUser.getShortId());
            setUserBean(userBean);
            setUid(chatUser.getUserId());
        }
        return this;
    }

    /**
     * Builds a full entry. buildComm returns this, so remoteChatEntity and this are the same
     * object, and setUserBean on one and setUid on the other both land on this instance. userBean
     * and userBean.getOnline() must not be null, or the copying throws NullPointerException.
     */
    public RemoteChatEntity buildUser(MsgChatBean msgChatBean, UserInfoBean.UserBean userBean, long tid) {
        RemoteChatEntity remoteChatEntity = buildComm(msgChatBean);
        // 设置_User
        UserBean bean = new UserBean();
        bean.setUserId(userBean.getUserId());
        bean.setShortId(userBean.getShortId());
        bean.setHead(userBean.getHead());
        bean.setName(userBean.getName());
        bean.setNickname(userBean.getNickname());
        // The source's relation labels go into the list field relationLabels2. The String field
        // relationLabels stays null on the new bean.
        bean.setRelationLabels2(userBean.getRelationLabels());
        bean.setLabelUrl(userBean.getLabelUrl());
        bean.setGender(userBean.getGender());
        bean.setAge(userBean.getAge());
        bean.setBirthday(userBean.getBirthday());
        bean.setAuth(userBean.isAuth());
        bean.setBio(userBean.getBio());
        // 设置公共属性，在线状态
        UserBean.OnlineBean onlineBeanDB = new UserBean.OnlineBean();
        onlineBeanDB.setUserId(userBean.getOnline().getUserId());
        onlineBeanDB.setStatus(userBean.getOnline().getStatus());
        onlineBeanDB.setLabelUrl(userBean.getOnline().getLabelUrl());
        bean.setOnline(onlineBeanDB);
        bean.setLivingId(userBean.getLivingId());
        // 添加User类
        remoteChatEntity.setUserBean(bean);
        // uid comes from tid, not from userBean.getUserId(). The two may differ, and readers of
        // getUid() get tid.
        setUid(tid);
        return remoteChatEntity;
    }

    /**
     * Same steps as buildSystem, except that the chat user's name is also copied into the new
     * UserBean. Message ids, direction, state and data are left untouched.
     */
    public RemoteChatEntity buildCustomer(MsgChatBean msgChatBean) {
        setPayLoadType(msgChatBean.getPayLoadType());
        setContent(msgChatBean.getContent());
        setUnReadCount(msgChatBean.getUnReadCount());
        setMsgTime(msgChatBean.getMsgTime());
        setTop(false);
        setMsgTip(null);
        setCallType(null);
        setCallRingType(null);
        setImageBean(null);
        setAudioBean(null);
        setGiftBean(null);
        setCallBean(null);
        setSystemBean(null);
        UserInfoBean.UserBean chatUser = msgChatBean.getUserBean();
        if (chatUser != null) {
            UserBean userBean = new UserBean();
            userBean.setUserId(chatUser.getUserId());
            userBean.setShortId(chatUser.getShortId());
            // Name is copied here but nickname is not. getNameOrNickName on this bean therefore
            // finds nickname at its empty default and falls back to this name.
            userBean.setName(chatUser.getName());
            setUserBean(userBean);
            setUid(chatUser.getUserId());
        }
        return this;
    }

    /**
     * Its body matches buildCustomer step for step: type, content, unread count, time, isTop
     * false, cleared payloads, and the user's ids and name. uid is set only when a user is
     * present.
     */
    public RemoteChatEntity buildNoReply(MsgChatBean msgChatBean) {
        setPayLoadType(msgChatBean.getPayLoadType());
        setContent(msgChatBean.getContent());
        setUnReadCount(msgChatBean.getUnReadCount());
        setMsgTime(msgChatBean.getMsgTime());
        setTop(false);
        setMsgTip(null);
        setCallType(null);
        setCallRingType(null);
        setImageBean(null);
        setAudioBean(null);
        setGiftBean(null);
        setCallBean(null);
        setSystemBean(null);
        UserInfoBean.UserBean chatUser = msgChatBean.getUserBean();
        if (chatUser != null) {
            UserBean userBean = new UserBean();
            userBean.setUserId(chatUser.getUserId());
            userBean.setShortId(chatUser.getShortId());
            userBean.setName(chatUser.getName());
            setUserBean(userBean);
            setUid(chatUser.getUserId());
        }
        return this;
    }

    /**
     * Call details attached to an entry. The String fields start as empty strings, so getters
     * return "" until set, but a setter can still store null.
     */
    public static class CallBean implements Serializable {

        private int id;
        private long callId;
        private String callType = "";
        private String callRingType = "";
        /**
         * callTime is a plain int. Its unit is not fixed anywhere, so callers have to agree on it.
         */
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
     * System notice payload with title, link, text, image and button text, each starting as an
     * empty string. Nothing in the build methods fills it; they only set it to null.
     */
    public static class SystemBean implements Serializable {

        private int id;
        private String systemTitle = "";
        private String systemUrl = "";
        private String systemContent = "";
        private String systemImage = "";
        private String systemBtnText = "";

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

        public String getSystemImage() {
            return systemImage;
        }

        public void setSystemImage(String systemImage) {
            this.systemImage = systemImage;
        }

        public String getSystemBtnText() {
            return systemBtnText;
        }

        public void setSystemBtnText(String systemBtnText) {
            this.systemBtnText = systemBtnText;
        }

    }

    /**
     * Gift payload. Numbers start at 0, the strings at "", and multiple at false.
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
         * Defaults to 1 rather than 0, so a gift whose count is never set still reads as one sent
         * item.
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
     * Voice message payload. audioPlayState is a mutable flag kept next to the data and starts as
     * false; nothing here changes it except its setter.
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
     * Image payload with a URL and accompanying text, both starting as "".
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
     * User snapshot stored on an entry. Strings start as "" and gender as "male", while online,
     * relationLabels, relationLabels2 and labelUrl start as null. Builders that copy only some
     * fields leave the rest at these defaults.
     */
    public static class UserBean implements Serializable {

        private int id;
        private long userId;
        private long shortId;
        private String head = "";
        /**
         * A bean built by buildSystem, buildCustomer or buildNoReply never sets gender, so it
         * reads "male" whatever the real user is.
         */
        private String gender = "male";
        private String name = "";
        private String nickname = "";
        private int age;
        private long birthday;
        private boolean auth;
        private String bio = "";
        /**
         * Null until setOnline is called. buildUser always supplies one, but beans from the other
         * builders keep null, so callers must check before reading it.
         */
        private OnlineBean online;
        private String relationLabels;
        /**
         * List form of the relation labels, filled by buildUser. It holds the list reference
         * passed in; no copy is made here.
         */
        private List<String> relationLabels2;
        private String labelUrl;
        private long livingId;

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

        /**
         * Returns nickname when it is neither null nor empty, per TextUtils.isEmpty, and otherwise
         * returns name. For example, nickname "" with name "x" gives "x", and nickname "y" gives
         * "y". If both are empty, name is returned as is, which may be "" or null.
         */
        public String getNameOrNickName(){
            return TextUtils.isEmpty(getNickname()) ? getName():getNickname();
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Marked deprecated. buildUser fills relationLabels2 and never this field, so it reads
         * null on those beans.
         */
        @Deprecated
        public String getRelationLabels() {
            return relationLabels;
        }

        public void setRelationLabels(String relationLabels) {
            this.relationLabels = relationLabels;
        }

        public List<String> getRelationLabels2() {
            return relationLabels2;
        }

        public void setRelationLabels2(List<String> relationLabels2) {
            this.relationLabels2 = relationLabels2;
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
         * Online status for a user. status starts as "ACTIVE" until a setter replaces it.
         * buildUser overwrites it with the source's status, which may be null if the source holds
         * null.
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

}
