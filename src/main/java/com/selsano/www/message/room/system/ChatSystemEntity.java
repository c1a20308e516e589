/*
 * Holds one chat-room message as a mutable, serializable record: common message fields, the other
 * party's user data, and type-specific parts (image, audio, gift, call or system), each kept in
 * its own nested bean. buildComm copies the shared fields from a MsgChatBean into this instance
 * and nulls out every part and tip field. buildSystem runs buildComm first, then attaches a
 * UserBean made from the other user and, when the message has one, a SystemBean copied from it.
 * Both methods change and return this instance rather than a new one, so reusing an entity drops
 * the parts of the previous message. The nested beans are the types that ChatSystemConverter turns
 * to and from JSON.
 */
package com.selsano.www.message.room.system;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;

import java.io.Serializable;

/**
 * Serializable reaches the whole object graph because every nested bean type held in a field also
 * implements Serializable; UserInfoBean and MsgChatBean are only read inside the build methods and
 * never stored.
 */
public class ChatSystemEntity implements Serializable {

    /**
     * Neither build method writes id, so it keeps whatever value was last set on this instance;
     * the nested beans carry their own id fields that are handled the same way.
     */
    private int id;
    /**
     * msgId starts as null and localMsgId as 0 until buildComm copies both from the source
     * message.
     */
    private String msgId = null;
    private long localMsgId;

    /**
     * payLoadType is copied unchanged; nothing in this class picks or checks a part bean from it,
     * so keeping the type and the filled part consistent is left to the caller.
     */
    private String payLoadType = null;  //消息类型
    private String content = null;
    /**
     * msgTip is never filled from the message, and buildComm resets it to null, so a tip only
     * exists if it is set after the last build.
     */
    private String msgTip = null;
    private long msgTime;               //发送或接收时间
    /**
     * msgState, unReadCount, direction, interactive and intimacyValue are copied as-is by
     * buildComm; this class gives their values no meaning of its own.
     */
    private int msgState;               //发送或接收状态
    private int unReadCount;            //未读数
    private int direction;              //发或收
    private boolean interactive;        //是否算在互动中
    private double intimacyValue;       //互动亲密度值

    /**
     * buildComm does not touch userBean, so after buildComm alone it still holds the previous
     * user; buildSystem replaces it with a new UserBean.
     */
    private UserBean userBean = null;   //对方信息

    /**
     * buildComm nulls all five part beans, and buildSystem sets at most systemBean, so the build
     * methods here never fill image, audio, gift or call parts.
     */
    private ImageBean imageBean = null; //若 payLoadType 为 image
    private AudioBean audioBean = null; //若 payLoadType 为 audio
    private GiftBean giftBean = null;   //若 payLoadType 为 gift
    private CallBean callBean = null;   //若 payLoadType 为 call
    private SystemBean systemBean = null;//系统消息
    //通话类型：video/audio    通话请求类型：request/cancel/busy/refuse/accept/end
    private String callType = null;
    /**
     * These top-level call fields are separate from the ones inside CallBean; buildComm resets
     * both to null, so they hold a value only if set after the last build.
     */
    private String callRingType = null;
    //==============================================================================================
    private long uid;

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

    /**
     * uid mirrors the other party's userId: buildSystem sets it from the new UserBean, and
     * buildComm leaves it unchanged.
     */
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

    //==============================================================================================
    public ChatSystemEntity buildComm(MsgChatBean msgChatBean) {
        // Copies the ten shared fields from msgChatBean into this instance, calling its getters
        // directly, so msgChatBean must not be null.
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

        // Clears the fields that belong only to some message kinds, so an entity reused for a new
        // message shows no stale tip, call type or part; userBean, uid and id are not cleared
        // here.
        setMsgTip(null);
        setCallType(null);
        setCallRingType(null);

        setImageBean(null);
        setAudioBean(null);
        setGiftBean(null);
        setCallBean(null);

        setSystemBean(null);
        // Returns this same instance rather than a copy, which buildSystem relies on when it keeps
        // writing to the result.
        return this;
    }

    public ChatSystemEntity buildSystem(MsgChatBean msgChatBean, UserInfoBean.UserBean otherUserBean) {
        // buildComm returns this, so systemEntity and this are one object, and the setters called
        // on either write to the same fields.
        ChatSystemEntity systemEntity = buildComm(msgChatBean);

        // A new UserBean is made on each call, copying userId, shortId, head and name from
        // otherUserBean, which must not be null; the new bean's id stays 0.
        UserBean userBean = new UserBean();
        userBean.setUserId(otherUserBean.getUserId());
        userBean.setShortId(otherUserBean.getShortId());
        userBean.setHead(otherUserBean.getHead());
        userBean.setName(otherUserBean.getName());
        systemEntity.setUserBean(userBean);

        // uid takes the copied userId: an other user with userId 1001 gives userBean.userId 1001
        // and uid 1001.
        setUid(userBean.getUserId());

        MsgChatBean.SystemBean systemBean = msgChatBean.getSystemBean();
        // When the message has no system part, systemBean stays null from buildComm, so code
        // reading getSystemBean after buildSystem has to handle null.
        if (systemBean != null) {
            // Copies the five text fields into this class's own SystemBean; the copy's id stays 0.
            SystemBean bean = new SystemBean();
            bean.setSystemTitle(systemBean.getSystemTitle());
            bean.setSystemContent(systemBean.getSystemContent());
            bean.setSystemUrl(systemBean.getSystemUrl());
            bean.setSystemImage(systemBean.getSystemImage());
            bean.setSystemBtnText(systemBean.getSystemBtnText());
            systemEntity.setSystemBean(bean);
        }
        // Returns the same instance as systemEntity, so the caller gets the object it called
        // buildSystem on.
        return this;
    }

    //==========================================各功能消息===========================================
    public static class UserBean implements Serializable {
        /**
         * head and name start as empty strings rather than null, so a bean whose setters were
         * never called still returns non-null strings.
         */
        private int id;
        private long userId;     //用户id
        private long shortId;    //用户短id
        private String head = "";       //用户头像
        private String name = "";       //用户昵称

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Image part holding a URL and a caption text, both empty by default; the build methods in
     * this class never create one.
     */
    public static class ImageBean implements Serializable {
        private int id;
        private String imageUrl = "";
        private String imageContent = ""; //图片描述或显示的信息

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
     * Audio part that the build methods here never create; its string fields default to empty,
     * audioTime to 0 and audioPlayState to false.
     */
    public static class AudioBean implements Serializable {
        private int id;
        private String audioUrl = "";       //本地文件或远程url
        private int audioTime;          //音频长度
        private String audioContent = "";     //显示内容
        private boolean audioPlayState; //收听状态：true已收听；false未收听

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
     * Gift part whose fields are stored exactly as given; no field is computed from another, so
     * price, intimacyScore and sendCount stay independent of each other.
     */
    public static class GiftBean implements Serializable {
        private int id;
        private int gid;

        private String icon = "";//礼物Icon
        private String name = "";//礼物名
        private int price;
        private double intimacyScore;//增加的亲密度
        private String description = "";//描述
        private String giftLabel = "";//标签
        //动效
        private String mp4Url = "";
        /**
         * Both effect URLs default to empty strings, so a gift with no animation set has two empty
         * URLs rather than nulls.
         */
        private String svgaUrl = "";

        private String remark = "";
        /**
         * sendCount defaults to 1, so a gift bean built without setting it counts as a single gift
         * rather than zero.
         */
        private int sendCount = 1; //连发礼物的数量
        private boolean multiple;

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
     * Call part with its own callType and callRingType, distinct from the top-level fields of the
     * same names; setting one pair never updates the other.
     */
    public static class CallBean implements Serializable {
        private int id;
        private long callId;  //通话id
        private String callType = ""; //通话类型: video audio
        private String callRingType = ""; //通话请求类型
        private int callTime; //通话时长
        private String callContent = ""; //通话显示的内容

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
     * Target of the copy in buildSystem; its text fields default to empty strings, but buildSystem
     * overwrites them with whatever the source getters return, null included.
     */
    public static class SystemBean implements Serializable {
        private int id;
        private String systemTitle = "";    //系统消息标题
        private String systemUrl = "";      //系统消息跳转url
        private String systemContent = "";  //系统消息内容
        private String systemImage = "";    //系统消息封面图片
        private String systemBtnText = "";  //系统消息按钮内容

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

}
