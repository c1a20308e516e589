/*
 * Holds one chat message or conversation row: its ids, payload type, content, time, send state and
 * read counters, plus optional sub-objects for images, audio, gifts, calls, system notices and
 * other card kinds. Those sub-objects have no default value and stay null until they are set. A
 * few methods derive behaviour from the plain fields. getType sorts a row into one of three
 * buckets by payLoadType, isCanReBack decides whether a sent message may still be recalled, and
 * compareTo orders rows first by isTop and then by getType. The class and all its nested beans
 * implement Serializable, so every field they declare has to stay serializable.
 */
package com.selsano.www.message.entity;

import android.text.TextUtils;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.bean.GuardBean;
import com.selsano.www.message.bean.MsgCommInfoBean;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.message.bean.MsgInviteCallBean;
import com.selsano.www.message.bean.MsgInviteSendGiftBean;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.bean.MsgReceiptBean;
import com.selsano.www.message.bean.MsgStoryBean;
import com.selsano.www.message.bean.MsgTalkBean;

import java.io.Serializable;

/**
 * 与服务端接口，一定不可修改字段
 */
public class MsgChatBean implements Serializable, Comparable<MsgChatBean> {
    /**
     * Starts as an empty string rather than null. isCanReBack tests it with TextUtils.isEmpty, so
     * a message that has not been given a server id cannot be recalled.
     */
    private String msgId = "";//服务端消息 Id
    private long localMsgId;//本地消息 Id
    /**
     * The empty default matches none of the names tested in getType, isReBackMsg or isTop. A row
     * whose type was never set therefore falls into type 3, cannot be recalled, and may be pinned.
     */
    private String payLoadType = "";//USER_TEXT 用户消息
    private String content = "";//消息内容
    /**
     * isCanReBack subtracts this from System.currentTimeMillis(), so it must be epoch milliseconds
     * for the 60-second recall window to mean what it says.
     */
    private long msgTime;//消息时间
    /**
     * isCanReBack accepts only states 1 and 3, so a message that is still in state 2 can never be
     * recalled.
     */
    private int msgState;// 发生消息的成功状态 1-发送成功，2-发送中，3-发送失败
    private int unReadCount;//未读数量
    /**
     * isCanReBack requires the value 1, so a received message can never pass the recall check.
     */
    private int direction;//消息方向 1-发出的消息，2-收到的消息
    /**
     * isCanReBack does not read this flag, so whether a message may be recalled is decided apart
     * from this stored value.
     */
    private boolean isReBack;//消息撤回内容
    private boolean interactive;//使用礼物互动过 true-没有使用过*
    private boolean shortcut;//使用过超级喜欢 true-使用过*
    private boolean sayhi;//发过打招呼消息 true-发过*

    private UserInfoBean.UserBean userBean;//对应的用户信息
    /**
     * This and the other per-kind payload fields below start as null, so any code that reads one
     * must check for null first.
     */
    private ImageBean imageBean;
    private AudioBean audioBean;
    private GiftBean giftBean;
    private CallBean callBean;
    private SystemBean systemBean;
    private MsgTalkBean talkBean;//男生旧版，生日、行业、特征互动
    private MsgLoveLetterBean loveLetterBean;//爱心 情书
    private RewardTipsBean rewardTips;//红心权益 提示过期，同时切换显示爱心图标 *
    private RewardRecordBean rewardRecord;//红心权益 记录**
    private MsgEvaluateBean evaluateBean;//星星评价
    private MsgLoveLetterTipsBean loveLetterTipsBean;//男生旧版，情书新增提示
    private String data;//旧版情书 聊天内容显示，转 loveLetterBean
    private MsgInviteSendGiftBean inviteSendGiftBean;//女生回复男生邀请 男生发试探性邀请消息 *
    private MsgInviteCallBean msgInviteCall;//语音 视频召邀请
    private MsgCommInfoBean commInfoBean;//男生往女生发消息 互动提示语 男生发送语音视频邀请消息 男生发试探性邀请消息 *
    private MsgStoryBean storyBean;//动态评论
    private String textTips;//超级喜欢 男生聊战的 评论内容
    private String labels;//标签内容
    private UserInfoBean.DetailBean detail;//男生聊战的先使用个人详情页的数据显示*

    private int readState;//是否已读，已读显双对号（1.全部设为已读 2.进入大厅获取未接通过电话）为 0 未读,(男+女)
    private String noReplyText;// 用户没有回复消息，系统自动发送，文本内容，showText 需要显示成 Alert
    private int replyState;// 女生点击回复情书发的，展示 “所有回复”时，需要先判断已发布情书点赞数、然后判断点击的这条情书 状态（ 1-我被赞过，他没回应，2-我被赞过，同意回应， 3-我被赞过，拒绝回应） （女+男） DEFAULT_ZERO
    /**
     * Starts at 0, which is neither of the two listed values, until it is assigned.
     */
    private int replyState2;//情书卡片显示，（评论-官方拒绝通显 查看，点击未回复情书不显 查看按钮）1-显示查看 2-不显示查看
    private int readState2;//情书互动消息 单对单消息 融云消息总数大于 1-展示已读回执 /1-小于 2-未读
    private int unreadCount2State;//情书互动消息 会话列表是否展示未读背景 1-展示/2-不展示 （融云消息总数大于 2-展示未读背景）
    /**
     * Kept separately from unReadCount; nothing in this class adds the two together or derives one
     * from the other.
     */
    private int unreadCount2;//情书互动消息（融云消息总数，（未读数，及聊天页面显示回执逻辑）未读显示（）；互动显示(未读数)

    public MsgInviteCallBean getMsgInviteCall() {
        return msgInviteCall;
    }

    public void setMsgInviteCall(MsgInviteCallBean msgInviteCall) {
        this.msgInviteCall = msgInviteCall;
    }

    public MsgStoryBean getStoryBean() {
        return storyBean;
    }

    public void setStoryBean(MsgStoryBean storyBean) {
        this.storyBean = storyBean;
    }

    public boolean isShortcut() {
        return shortcut;
    }

    public void setShortcut(boolean shortcut) {
        this.shortcut = shortcut;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public MsgLoveLetterBean getLoveLetterBean() {
        return loveLetterBean;
    }

    public void setLoveLetterBean(MsgLoveLetterBean loveLetterBean) {
        this.loveLetterBean = loveLetterBean;
    }

    public MsgTalkBean getTalkBean() {
        return talkBean;
    }

    public void setTalkBean(MsgTalkBean talkBean) {
        this.talkBean = talkBean;
    }

    //1-系统消息，2-打招呼消息，3-心动消息
    public int getType() {
        // Comparing with the literal first keeps this null-safe even if setPayLoadType was given
        // null. Examples: NOTICE gives 1, USER_NO_REPLY gives 2, and USER_TEXT or an empty string
        // gives 3. compareTo sorts in ascending order of this value.
        return "NOTICE".equals(getPayLoadType()) ? 1 : "USER_NO_REPLY".equals(getPayLoadType()) ? 2 : 3;
    }

    public boolean isSayhi() {
        return sayhi;
    }

    public void setSayhi(boolean sayhi) {
        this.sayhi = sayhi;
    }

    private boolean showReadState;//是否展示互动消息已读未读状态，仅男生

    public boolean isShowReadState() {
        return showReadState;
    }

    public void setShowReadState(boolean showReadState) {
        this.showReadState = showReadState;
    }

    private boolean hasReceipt;//本地聊天 消息已发送设置为 true（融云本地聊天列表两条，仅展示第一条数据） 男生仅显示回执状态

    public boolean isHasReceipt() {
        return hasReceipt;
    }

    public void setHasReceipt(boolean hasReceipt) {
        this.hasReceipt = hasReceipt;
    }

    public String getNoReplyText() {
        return noReplyText;
    }

    public void setNoReplyText(String noReplyText) {
        this.noReplyText = noReplyText;
    }

    /**
     * All five conditions must hold: sent less than 60 000 ms ago, outgoing, has a server msgId,
     * state 1 or 3, and a text, image or audio payload. Example: an outgoing USER_TEXT with a
     * msgId, state 1 and msgTime 30 000 ms ago gives true; the same message 61 000 ms after
     * msgTime gives false. The answer depends on the clock, so two calls on the same object can
     * disagree.
     */
    public boolean isCanReBack() {
        return System.currentTimeMillis() - msgTime < 60 * 1000 && getDirection() == 1 && !TextUtils.isEmpty(getMsgId()) && (getMsgState() == 1 || getMsgState() == 3) && isReBackMsg();
    }

    /**
     * TextUtils.equals accepts a null payLoadType. Every other type, including gifts, calls and
     * notices, is left out of recall.
     */
    private boolean isReBackMsg() {
        return TextUtils.equals("USER_TEXT", getPayLoadType()) ||
                TextUtils.equals("USER_IMAGE", getPayLoadType()) ||
                TextUtils.equals("USER_AUDIO", getPayLoadType());
    }

    public boolean isReBack() {
        return isReBack;
    }

    public void setReBack(boolean reBack) {
        isReBack = reBack;
    }

    //置顶》无数据》打招呼》心动
    //消息排序比较方法
    @Override
    public int compareTo(MsgChatBean msgBean) {
        // If either row is pinned, Boolean.compare is called with the other row first, so a pinned
        // row sorts ahead of an unpinned one. Example: this pinned and the other not gives
        // compare(false, true) = -1, so this row comes first. Two pinned rows compare as 0 and are
        // not ordered by type afterwards. A NOTICE row is never pinned here, because isTop()
        // returns false for it.
        if (msgBean.isTop() || isTop()) {
            return Boolean.compare(msgBean.isTop(), isTop());
        }
        // With neither row pinned, rows go in ascending order of getType: NOTICE (1), then
        // USER_NO_REPLY (2), then everything else (3). msgTime plays no part, so rows in the same
        // bucket keep their input order only under a stable sort such as List.sort.
        return Integer.compare(getType(), msgBean.getType());
    }

    public GuardBean getGuardBean() {
        return guardBean;
    }

    public void setGuardBean(GuardBean guardBean) {
        this.guardBean = guardBean;
    }

    private GuardBean guardBean;


    public String getTextTips() {
        return textTips;
    }

    public void setTextTips(String textTips) {
        this.textTips = textTips;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public UserInfoBean.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(UserInfoBean.DetailBean detail) {
        this.detail = detail;
    }

    private UserInfoBean.PrivacyBean privacy;

    public UserInfoBean.PrivacyBean getPrivacy() {
        // Never returns null. When no privacy was set, every call builds a new default PrivacyBean
        // that is not stored, so changes made to the returned object do not persist.
        return privacy == null ? new UserInfoBean.PrivacyBean() : privacy;
    }

    public void setPrivacy(UserInfoBean.PrivacyBean privacy) {
        this.privacy = privacy;
    }

    /**
     * NOTICE rows report false even when the field is true, and this keeps them out of the pinned
     * group in compareTo.
     */
    public boolean isTop() {
        //系统消息不去置顶
        if (TextUtils.equals(payLoadType, "NOTICE"))
            return false;
        return isTop;
    }

    //置顶 标识，排序使用。top:置顶
    public int getTopType() {
        // Reads the raw field instead of calling isTop(). A NOTICE row with the flag set therefore
        // gives 1 here while isTop() returns false.
        return isTop ? 1 : 2;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    private boolean isTop;//是否置顶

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

    private double intimacyValue;

    public double getIntimacyValue() {
        return intimacyValue;
    }

    public void setIntimacyValue(double intimacyValue) {
        this.intimacyValue = intimacyValue;
    }

    private MsgReceiptBean receiptBean;

    public MsgReceiptBean getReceiptBean() {
        return receiptBean;
    }

    public void setReceiptBean(MsgReceiptBean receiptBean) {
        this.receiptBean = receiptBean;
    }

    public UserInfoBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserInfoBean.UserBean userBean) {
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

    private long uid;//关联的用户Id

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    private String callType;//女生拨打电话使用 0-语音,1-视频。

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    private String callRingType;

    public String getCallRingType() {
        return callRingType;
    }

    public void setCallRingType(String callRingType) {
        this.callRingType = callRingType;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public RewardTipsBean getRewardTips() {
        return rewardTips;
    }

    public void setRewardTips(RewardTipsBean rewardTips) {
        this.rewardTips = rewardTips;
    }

    public RewardRecordBean getRewardRecord() {
        return rewardRecord;
    }

    public void setRewardRecord(RewardRecordBean rewardRecord) {
        this.rewardRecord = rewardRecord;
    }

    public MsgEvaluateBean getEvaluateBean() {
        return evaluateBean;
    }

    public void setEvaluateBean(MsgEvaluateBean evaluateBean) {
        this.evaluateBean = evaluateBean;
    }

    public MsgLoveLetterTipsBean getLoveLetterTipsBean() {
        return loveLetterTipsBean;
    }

    public void setLoveLetterTipsBean(MsgLoveLetterTipsBean loveLetterTipsBean) {
        this.loveLetterTipsBean = loveLetterTipsBean;
    }

    public MsgInviteSendGiftBean getInviteSendGiftBean() {
        return inviteSendGiftBean;
    }

    public void setInviteSendGiftBean(MsgInviteSendGiftBean inviteSendGiftBean) {
        this.inviteSendGiftBean = inviteSendGiftBean;
    }

    public MsgCommInfoBean getCommInfoBean() {
        return commInfoBean;
    }

    public void setCommInfoBean(MsgCommInfoBean commInfoBean) {
        this.commInfoBean = commInfoBean;
    }

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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
     * Both strings default to empty, so a bean built without the setters never returns null from
     * these getters.
     */
    public static class ImageBean implements Serializable {
        private String imageUrl = "";//图片url
        private String imageContent = "";//图片内容描述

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
     * Strings default to empty. audioTime and audioState start at 0, and 0 is the unread value in
     * the state's own comment. audioPlayState starts as false.
     */
    public static class AudioBean implements Serializable {
        private String audioUrl = "";//语音 url
        private int audioTime;//语音 时长
        private String audioContent = "";//语音 识别的文字内容
        private int audioState;//0-未读，1-已读
        private boolean audioPlayState;//播放状态 true，播放中。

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

        public int getAudioState() {
            return audioState;
        }

        public void setAudioState(int audioState) {
            this.audioState = audioState;
        }

        public boolean isAudioPlayState() {
            return audioPlayState;
        }

        public void setAudioPlayState(boolean audioPlayState) {
            this.audioPlayState = audioPlayState;
        }
    }

    public static class GiftBean implements Serializable {
        private int gid;
        private String icon = "";
        private String name = "";
        private int price;
        private double revenueScore;
        private double intimacyScore;
        private String description = "";
        private String giftLabel = "";//already_receiver，获赠数 送出数，unlock_intimacy，亲密值，rater_progress,今日获取亲密值
        private String mp4Url = "";
        private String svgaUrl = "";
        private boolean multiple;//多倍礼物 true-可以批量 false-单送
        private String remark = "";//礼物备注
        private String text = "";//币原价
        /**
         * Starts at 1, not 0, so a gift built without setSendCount stands for a single send.
         */
        private int sendCount = 1;//发送数量
        /**
         * Defaults to true and allows sending until something sets it to false.
         */
        private boolean send = true;//是否可以发送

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

        public double getRevenueScore() {
            return revenueScore;
        }

        public void setRevenueScore(double revenueScore) {
            this.revenueScore = revenueScore;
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

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }
    }

    /**
     * This is separate from MsgChatBean's own callType and callRingType fields. Its string fields
     * default to empty, while callId and callTime start at 0.
     */
    public static class CallBean implements Serializable {
        private long callId;
        private String callType = "";//开始通话:call_dial,通话正常结束: call_end 取消通话:call_cancel,响铃，正在拨打: call_ring 超时呼叫: call_timeout,挂断通话: call_hang
        private String callRingType = "";
        private int callTime;//通时时长，仅call_end有
        private String callContent = "";//聊天详情内容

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
     * All five strings default to empty, so they can be read without null checks.
     */
    public static class SystemBean implements Serializable {
        private String systemTitle = "";//标题
        private String systemUrl = "";//点击链接地址
        private String systemContent = "";//系统消息内容
        private String systemImage = "";//系统消息图片地址
        private String systemBtnText = "";//系统消息按钮文字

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
     * state starts at 0, which is none of the listed codes 10, 20, 30 or 40, until a value is
     * assigned.
     */
    public static class RewardTipsBean implements Serializable {//奖励Tips 爱心权益提示 过期 男+女
        private long rewardExpirationTime;//过期时间，倒计时
        private int state;// 当前状态，立即回复：10 立即发送：20 立即预约：30 ，（已回复/已发送状态---无倒计时）：40

        public long getRewardExpirationTime() {
            return rewardExpirationTime;
        }

        public void setRewardExpirationTime(long rewardExpirationTime) {
            this.rewardExpirationTime = rewardExpirationTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Its msgId field is independent of the enclosing MsgChatBean's own msgId; setting one does
     * not affect the other.
     */
    public static class RewardRecordBean implements Serializable {//奖励记录 爱心过期记录，爱心过期数据记录 男+女
        private String icon = "";
        private String content = "";
        private String msgId = "";//用户点击跳转对应详情

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
}
