/*
 * Holds one private-chat message as a serializable, time-ordered entity, converted from a
 * MsgChatBean by a set of build methods. buildComm copies the shared scalar fields and clears the
 * media beans. buildUser adds the sender on top of that, and buildImage, buildAudio and buildGift
 * each add one payload kind on top of buildUser. buildAll adds image, audio, gift, call, reward,
 * guard and the message-bean payloads together. Each builder writes into and returns the same
 * instance, so calls can be chained and an entity refilled, but fields a builder does not touch
 * keep their earlier values.
 */
package com.selsano.www.message.room.chat;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.bean.MsgCommInfoBean;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.message.bean.MsgInviteCallBean;
import com.selsano.www.message.bean.MsgInviteSendGiftBean;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.bean.MsgReceiptBean;
import com.selsano.www.message.bean.MsgStoryBean;
import com.selsano.www.message.bean.MsgTalkBean;
import com.selsano.www.message.entity.MsgChatBean;

import java.io.Serializable;

/**
 * @description: 单独私聊实体类
 */
public class ChatEntity implements Serializable, Comparable<ChatEntity> {
    /**
     * No build method sets id; it starts at 0 and changes only through setId.
     */
    private int id;
    /**
     * Copied from the chat by buildComm; it starts null, so an entity that was never built returns
     * null here.
     */
    private String msgId = null;
    /**
     * Copied next to msgId in buildComm; as a long it reads 0 rather than null before any build.
     */
    private long localMsgId;
    // 消息类型
    private String payLoadType = null;
    // 消息内容
    private String content = null;
    /**
     * buildComm always resets this to null, so a tip set earlier is lost on every rebuild; only
     * setMsgTip fills it afterwards.
     */
    private String msgTip = null;
    // 消息发送时间
    private long msgTime;
    // 消息状态
    private int msgState;
    // 未读数
    private int unReadCount;
    // 消息方向
    private int direction;
    // 是否互动
    private boolean interactive;
    //亲密值
    private double intimacyValue;
    // 收条
    private MsgReceiptBean receiptBean = null;
    // 用户
    private UserBean userBean = null;
    // 图片
    private ImageBean imageBean = null;
    // 音频
    private AudioBean audioBean = null;
    // 礼物
    private GiftBean giftBean = null;
    // 通话
    private CallBean callBean = null;
    /**
     * Filled by buildUser from chat.getUid() whether or not the chat carries a user bean.
     */
    private long uid;
    /**
     * No build method fills this; buildComm clears it to null on every build, so a system payload
     * has to be set after building.
     */
    private SystemBean systemBean = null;
    /**
     * Top-level call fields copied by buildComm; the nested CallBean keeps its own callType and
     * callRingType, which only buildAll fills.
     */
    private String callType = null;
    private String callRingType = null;
    // 已读状态
    private int readState;
    /**
     * Built in buildAll from the chat's reward tips and reward record. buildComm never clears it,
     * so rebuilding from a chat with neither part keeps the old value.
     */
    private RewardBean rewardBean = null;
    /**
     * Copied field by field in buildAll when the chat has guard data; like rewardBean, buildComm
     * does not clear it.
     */
    private GuardBean guardBean = null;
    //信件
    private MsgLoveLetterBean loveLetterBean = null;
    //招呼
    private MsgTalkBean talkBean = null;
    //消息文本提示
    private String textTips = null;
    /**
     * storyBean, evaluateBean, msgInviteCallBean, loveLetterTipsBean, inviteSendGiftBean and
     * commInfoBean, like loveLetterBean and talkBean, are stored by buildAll exactly as the chat
     * returns them, with no new object built.
     */
    private MsgStoryBean storyBean = null;
    private MsgEvaluateBean evaluateBean = null;
    private MsgInviteCallBean msgInviteCallBean = null;
    /**
     * Overwritten by buildAll on every call, unlike the optional bean fields, which are set only
     * when present.
     */
    private boolean isReBack;
    private MsgLoveLetterTipsBean loveLetterTipsBean = null;
    private MsgInviteSendGiftBean inviteSendGiftBean = null;
    private MsgCommInfoBean commInfoBean = null;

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

    public MsgInviteCallBean getMsgInviteCallBean() {
        return msgInviteCallBean;
    }

    public void setMsgInviteCallBean(MsgInviteCallBean msgInviteCallBean) {
        this.msgInviteCallBean = msgInviteCallBean;
    }

    public MsgStoryBean getStoryBean() {
        return storyBean;
    }

    public void setStoryBean(MsgStoryBean storyBean) {
        this.storyBean = storyBean;
    }

    /**
     * Assigned by buildAll from chat.getData() with no null check, so a null from the chat
     * replaces an earlier value.
     */
    private String data = null;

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


    public boolean isReBack() {
        return isReBack;
    }

    public void setReBack(boolean reBack) {
        isReBack = reBack;
    }

    public GuardBean getGuardBean() {
        return guardBean;
    }

    public void setGuardBean(GuardBean guardBean) {
        this.guardBean = guardBean;
    }


    public String getTextTips() {
        return textTips;
    }

    public void setTextTips(String textTips) {
        this.textTips = textTips;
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

    public MsgReceiptBean getReceiptBean() {
        return receiptBean;
    }

    public void setReceiptBean(MsgReceiptBean receiptBean) {
        this.receiptBean = receiptBean;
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

    public RewardBean getRewardBean() {
        return rewardBean;
    }

    public void setRewardBean(RewardBean rewardBean) {
        this.rewardBean = rewardBean;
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

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public MsgEvaluateBean getEvaluateBean() {
        return evaluateBean;
    }

    public void setEvaluateBean(MsgEvaluateBean evaluateBean) {
        this.evaluateBean = evaluateBean;
    }

    public MsgCommInfoBean getCommInfoBean() {
        return commInfoBean;
    }

    public void setCommInfoBean(MsgCommInfoBean commInfoBean) {
        this.commInfoBean = commInfoBean;
    }

    /**
     * Orders messages by msgTime ascending. For example, a message at 1000 compared with one at
     * 2000 gives -1. Long.compare avoids the overflow that subtracting two millisecond-sized longs
     * and casting to int would hit. Two messages with the same msgTime compare as 0, while equals
     * is not overridden, so a sorted set or map using this ordering keeps only one of them.
     */
    @Override
    public int compareTo(ChatEntity o) {
        return Long.compare(getMsgTime(), o.getMsgTime());
    }

    /**
     * Copies the shared scalar fields from chat into this instance and returns this for chaining;
     * a null chat leaves everything unchanged. It then nulls msgTip and the image, audio, gift,
     * call and system beans, so a reused entity does not keep a previous message's payload. User,
     * uid, reward, guard and the message-bean payloads are not touched here.
     */
    public ChatEntity buildComm(MsgChatBean chat) {
        if (chat == null) return this;
        this.setMsgId(chat.getMsgId());
        this.setLocalMsgId(chat.getLocalMsgId());
        this.setPayLoadType(chat.getPayLoadType());
        this.setContent(chat.getContent());
        this.setMsgTime(chat.getMsgTime());
        this.setMsgState(chat.getMsgState());
        this.setUnReadCount(chat.getUnReadCount());
        this.setDirection(chat.getDirection());
        this.setInteractive(chat.isInteractive());
        this.setIntimacyValue(chat.getIntimacyValue());
        this.setCallType(chat.getCallType());
        this.setCallRingType(chat.getCallRingType());
        this.setReadState(chat.getReadState());
        // msgTip has no counterpart read from the chat, so every build leaves it null.
        this.setMsgTip(null);
        // This clearing has to run before payloads are added. Every type builder calls buildComm
        // first and then fills only the beans the chat carries, so rebuilding an image message
        // from an audio chat leaves imageBean null.
        this.setImageBean(null);
        this.setAudioBean(null);
        this.setGiftBean(null);
        this.setCallBean(null);
        this.setSystemBean(null);
        this.setTextTips(chat.getTextTips());
        return this;
    }

    /**
     * Runs buildComm first, which returns this, so entity and this are the same object and the
     * returned value is the filled instance. When the chat has no user, the userBean from an
     * earlier build is kept, because buildComm does not clear it.
     */
    public ChatEntity buildUser(MsgChatBean chat) {
        if (chat == null) return this;
        ChatEntity entity = buildComm(chat);
        //用户
        ChatEntity.UserBean entityUser = null;
        // The chat's user is a separate UserInfoBean.UserBean class, so its fields are copied one
        // by one into a fresh nested ChatEntity.UserBean. id, online, relationLabels and labelUrl
        // are left at their defaults.
        UserInfoBean.UserBean chatUser = chat.getUserBean();
        if (chatUser != null) {
            entityUser = new ChatEntity.UserBean();
            entityUser.setUserId(chatUser.getUserId());
            entityUser.setShortId(chatUser.getShortId());
            entityUser.setHead(chatUser.getHead());
            entityUser.setName(chatUser.getName());
            entityUser.setGender(chatUser.getGender());
            entityUser.setAge(chatUser.getAge());
            entityUser.setBirthday(chatUser.getBirthday());
            entityUser.setAuth(chatUser.isAuth());
            entityUser.setBio(chatUser.getBio());
            entityUser.setNickname(chatUser.getNickname());
            entityUser.setLivingId(chatUser.getLivingId());
            entity.setUserBean(entityUser);
        }
        // uid is copied outside the null check, so it changes even when the chat carries no user.
        entity.setUid(chat.getUid());
        return this;
    }

    /**
     * Fills the common and user fields through buildUser, then copies only the image payload into
     * a new nested ImageBean. Because buildComm has already nulled the other media beans, the
     * result carries at most an image. A null chat returns this unchanged.
     */
    public ChatEntity buildImage(MsgChatBean chat) {
        if (chat == null) return this;
        ChatEntity entity = buildUser(chat);
        ChatEntity.ImageBean entityImage = null;
        MsgChatBean.ImageBean imageBean = chat.getImageBean();
        if (imageBean != null) {
            entityImage = new ChatEntity.ImageBean();
            entityImage.setImageUrl(imageBean.getImageUrl());
            entityImage.setImageContent(imageBean.getImageContent());
            entity.setImageBean(entityImage);
        }
        return this;
    }

    /**
     * Follows the same pattern as buildImage for audio: url, content and audioTime are copied.
     * audioPlayState stays false on the new bean, so play state from an earlier build is dropped.
     */
    public ChatEntity buildAudio(MsgChatBean chat) {
        if (chat == null) return this;
        ChatEntity entity = buildUser(chat);
        ChatEntity.AudioBean entityAudio = null;
        MsgChatBean.AudioBean audioBean = chat.getAudioBean();
        if (audioBean != null) {
            entityAudio = new ChatEntity.AudioBean();
            entityAudio.setAudioUrl(audioBean.getAudioUrl());
            entityAudio.setAudioContent(audioBean.getAudioContent());
            entityAudio.setAudioTime(audioBean.getAudioTime());
            entity.setAudioBean(entityAudio);
        }
        return this;
    }

    /**
     * Follows the same pattern for a gift, copying gid, icon, name, price, intimacyScore, mp4Url
     * and sendCount. Unlike buildAll it does not copy the chat's send flag, so the new GiftBean
     * keeps send = true. description, giftLabel, svgaUrl, multiple, remark and text also stay at
     * their defaults.
     */
    public ChatEntity buildGift(MsgChatBean chat) {
        if (chat == null) return this;
        ChatEntity entity = buildUser(chat);
        ChatEntity.GiftBean entityGift = null;
        MsgChatBean.GiftBean giftBean = chat.getGiftBean();
        if (giftBean != null) {
            entityGift = new ChatEntity.GiftBean();
            entityGift.setGid(giftBean.getGid());
            entityGift.setIcon(giftBean.getIcon());
            entityGift.setName(giftBean.getName());
            entityGift.setPrice(giftBean.getPrice());
            entityGift.setIntimacyScore(giftBean.getIntimacyScore());
            entityGift.setMp4Url(giftBean.getMp4Url());
            entityGift.setSendCount(giftBean.getSendCount());
            entity.setGiftBean(entityGift);
        }
        return this;
    }

    /**
     * Fills everything a chat can carry onto this instance: common and user fields through
     * buildUser, then image, audio, gift with its send flag, call, reward, guard and the
     * message-bean payloads, each only when the chat supplies it. It needs a non-null chat,
     * because buildUser returns early on null but the getter calls that follow use chat directly.
     */
    public ChatEntity buildAll(MsgChatBean chat) {
        ChatEntity entity = buildUser(chat);
        ChatEntity.ImageBean entityImage = null;
        // The image, audio and gift blocks repeat the single-type builders inline. Calling
        // buildImage and then buildAudio instead would rerun buildComm, which clears the image
        // bean just filled.
        MsgChatBean.ImageBean imageBean = chat.getImageBean();
        if (imageBean != null) {
            entityImage = new ChatEntity.ImageBean();
            entityImage.setImageUrl(imageBean.getImageUrl());
            entityImage.setImageContent(imageBean.getImageContent());
            entity.setImageBean(entityImage);
        }
        //音频
        ChatEntity.AudioBean entityAudio = null;
        MsgChatBean.AudioBean audioBean = chat.getAudioBean();
        if (audioBean != null) {
            entityAudio = new ChatEntity.AudioBean();
            entityAudio.setAudioUrl(audioBean.getAudioUrl());
            entityAudio.setAudioContent(audioBean.getAudioContent());
            entityAudio.setAudioTime(audioBean.getAudioTime());
            entity.setAudioBean(entityAudio);
        }
        //礼物
        ChatEntity.GiftBean entityGift = null;
        MsgChatBean.GiftBean giftBean = chat.getGiftBean();
        if (giftBean != null) {
            entityGift = new ChatEntity.GiftBean();
            entityGift.setGid(giftBean.getGid());
            entityGift.setIcon(giftBean.getIcon());
            entityGift.setName(giftBean.getName());
            entityGift.setPrice(giftBean.getPrice());
            entityGift.setIntimacyScore(giftBean.getIntimacyScore());
            entityGift.setMp4Url(giftBean.getMp4Url());
            entityGift.setSendCount(giftBean.getSendCount());
            entityGift.setSend(giftBean.isSend());
            entity.setGiftBean(entityGift);
        }

        // The call bean takes callType and callRingType from the chat's call payload, not from the
        // top-level values buildComm copied.
        ChatEntity.CallBean entityCall = null;
        MsgChatBean.CallBean callBean = chat.getCallBean();
        if (callBean != null) {
            entityCall = new ChatEntity.CallBean();
            entityCall.setCallId(callBean.getCallId());
            entityCall.setCallType(callBean.getCallType());
            entityCall.setCallRingType(callBean.getCallRingType());
            entityCall.setCallTime(callBean.getCallTime());
            entityCall.setCallContent(callBean.getCallContent());
            entity.setCallBean(entityCall);
        }

        // One RewardBean collects both reward parts: the tips branch creates it, and the record
        // branch reuses it or creates it alone. For example, a chat with only a reward record
        // gives a RewardBean whose rewardTips is null.
        ChatEntity.RewardBean entityReward = null;
        if (chat.getRewardTips() != null) {
            ChatEntity.RewardTipsBean entityRewardTips = new ChatEntity.RewardTipsBean();
            entityRewardTips.setRewardExpirationTime(chat.getRewardTips().getRewardExpirationTime());
            entityRewardTips.setState(chat.getRewardTips().getState());
            entityReward = new ChatEntity.RewardBean();
            entityReward.setRewardTips(entityRewardTips);
        }
        if (chat.getRewardRecord() != null) {
            ChatEntity.RewardRecordBean entityRewardRecord = new ChatEntity.RewardRecordBean();
            entityRewardRecord.setIcon(chat.getRewardRecord().getIcon());
            entityRewardRecord.setContent(chat.getRewardRecord().getContent());
            entityRewardRecord.setMsgId(chat.getRewardRecord().getMsgId());
            if (entityReward == null) {
                entityReward = new ChatEntity.RewardBean();
            }
            entityReward.setRewardRecord(entityRewardRecord);
        }
        // Set only when at least one part exists, so this step never clears an earlier rewardBean.
        if (entityReward != null)
            entity.setRewardBean(entityReward);
        //守护
        ChatEntity.GuardBean entityGuard = null;
        // The chat's guard type is a different class from the nested ChatEntity.GuardBean, hence
        // the fully qualified name and the field-by-field copy.
        com.selsano.www.message.bean.GuardBean guardBean = chat.getGuardBean();
        if (guardBean != null) {
            entityGuard = new ChatEntity.GuardBean();
            entityGuard.setCode(guardBean.getCode());
            entityGuard.setDesc(guardBean.getDesc());
            entityGuard.setMsgId(guardBean.getMsgId());
            entityGuard.setAmount(guardBean.getAmount());
            entityGuard.setIsAgree(guardBean.getIsAgree());
            entityGuard.setTheirId(guardBean.getTheirId());
            entity.setGuardBean(entityGuard);
        }

        //信件
        MsgLoveLetterBean loveLetterBean = chat.getLoveLetterBean();
        // Each of these payloads is assigned only when non-null, so a value from an earlier build
        // survives if the new chat has none.
        if (loveLetterBean != null) {
            entity.setLoveLetterBean(loveLetterBean);
        }
        //招呼
        MsgTalkBean talkBean = chat.getTalkBean();
        if (talkBean != null) {
            entity.setTalkBean(talkBean);
        }
        //故事
        MsgStoryBean storyBean = chat.getStoryBean();
        if (storyBean != null) {
            entity.setStoryBean(storyBean);
        }

        //评价消息
        MsgEvaluateBean evaluateBean = chat.getEvaluateBean();
        if (evaluateBean != null) {
            entity.setEvaluateBean(evaluateBean);
        }

        //邀请消息
        MsgInviteCallBean msgInviteCall = chat.getMsgInviteCall();
        if (msgInviteCall != null) {
            entity.setMsgInviteCallBean(msgInviteCall);
        }

        MsgLoveLetterTipsBean  loveLetterTips = chat.getLoveLetterTipsBean();
        if (loveLetterTips != null) {
            entity.setLoveLetterTipsBean(loveLetterTips);
        }

        MsgInviteSendGiftBean inviteSendGiftBean = chat.getInviteSendGiftBean();
        if (inviteSendGiftBean != null){
            entity.setInviteSendGiftBean(inviteSendGiftBean);
        }

        MsgCommInfoBean commInfoBean = chat.getCommInfoBean();
        if (commInfoBean != null){
            entity.setCommInfoBean(commInfoBean);
        }

        // reBack and data are assigned without a null check, so they always reflect the latest
        // chat.
        entity.setReBack(chat.isReBack());
        entity.setData(chat.getData());
        return this;
    }

    /**
     * The entity's own copy of the sender profile, filled by buildUser. Strings start empty and
     * gender starts as male, but buildUser copies whatever the chat user returns, nulls included,
     * over those defaults.
     */
    public static class UserBean implements Serializable {
        private int id;
        private long userId;
        private long shortId;
        private String head = "";
        private String name = "";
        private String gender = "male";
        private int age;
        private long birthday;
        private boolean auth;
        private String bio = "";
        /**
         * Never filled by buildUser, so it stays null unless setOnline is called.
         */
        private OnlineBean online;
        private String nickname = "";
        /**
         * relationLabels and labelUrl have no defaults and are not copied by buildUser, so both
         * start null.
         */
        private String relationLabels;
        private long livingId;
        private String labelUrl;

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
         * Online-status record whose status starts as ACTIVE; nothing in this class creates one.
         */
        public static class OnlineBean implements Serializable {
            private int id;
            private long userId;
            private String status = "ACTIVE";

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
     * Image payload created by buildImage and buildAll, which copy only url and content; id stays
     * 0.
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
     * Audio payload. audioTime is copied as an int from the chat. audioPlayState is never copied,
     * so it starts false on every new bean.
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
     * Gift payload; sendCount starts at 1 and send at true. Both builders copy sendCount, but only
     * buildAll copies send, so after buildGift the flag is always true.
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
        private String text = "";
        private int sendCount = 1;
        private boolean send = true;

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
     * Call payload created only by buildAll; every field except id is copied from the chat's call
     * bean.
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
     * System-notice payload with title, url and content; the builders only clear the entity's
     * reference to it and never create one.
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

    /**
     * Holder for the two optional reward parts. buildAll creates it only when at least one part
     * exists, so either getter may still return null.
     */
    public static class RewardBean implements Serializable {
        private RewardTipsBean rewardTips;
        private RewardRecordBean rewardRecord;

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
    }

    /**
     * Copy of the chat's guard data made in buildAll. amount is a String with no default, so
     * unlike desc and msgId it is null until set; isAgree is an int, not a boolean.
     */
    public static class GuardBean implements Serializable {
        private int code;
        private String desc = "";
        private String msgId = "";
        private long theirId;
        private String amount;
        private int isAgree;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public long getTheirId() {
            return theirId;
        }

        public void setTheirId(long theirId) {
            this.theirId = theirId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }
    }

    /**
     * Holds the reward tip's expiration time and state, copied from the chat's reward tips in
     * buildAll.
     */
    public static class RewardTipsBean implements Serializable {
        private long rewardExpirationTime;
        private int state;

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
     * Holds the reward record's icon, content and msgId, copied in buildAll; all three start as
     * empty strings before the copy.
     */
    public static class RewardRecordBean implements Serializable {
        private String icon = "";
        private String content = "";
        private String msgId = "";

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
