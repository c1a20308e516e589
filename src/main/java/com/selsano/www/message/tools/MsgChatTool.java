/*
 * Builds, converts and dispatches the chat message objects (MsgChatBean) used by the chat screens.
 * The build methods assemble messages from the current user's own data on top of buildMsgComm. The
 * getMsgChat methods map stored Room entity lists (conversation, chat page, call and system lists)
 * into MsgChatBean lists. The handler methods parse IM JSON into BasePayLoadBean<T> envelopes,
 * fill a MsgChatBean from the sender and body, and post a ChatMessageEvent or UpdateUIEvent on the
 * default EventBus; handlerGreeting also writes its results through RoomTool2. The class keeps no
 * state of its own; it reads the current chat uid from LoveApplication and the own profile from
 * AppUserManager.
 */
package com.selsano.www.message.tools;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.LoveLetterListBean;
import com.selsano.www.bean.PushDataBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.message.bean.GuardBean;
import com.selsano.www.message.bean.MsgCardRemindBean;
import com.selsano.www.message.bean.MsgChatGiftGuideBean;
import com.selsano.www.message.bean.MsgCommInfoBean;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.message.bean.MsgInviteCallBean;
import com.selsano.www.message.bean.MsgInviteSendGiftBean;
import com.selsano.www.message.bean.MsgLiveGuideBean;
import com.selsano.www.message.bean.MsgLoveLetterBean;
import com.selsano.www.message.bean.MsgLoveLetterTipsBean;
import com.selsano.www.message.bean.MsgReceiptBean;
import com.selsano.www.message.bean.MsgStoryBean;
import com.selsano.www.message.bean.MsgTalkBean;
import com.selsano.www.message.bean.MsgTextBean;
import com.selsano.www.message.bean.TalkBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.room.call.RemoteChatCallEntity;
import com.selsano.www.message.room.chat.ChatEntity;
import com.selsano.www.message.room.chat.RemoteChatEntity;
import com.selsano.www.message.room.system.ChatSystemEntity;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.GsonUtils2;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.TypeTokenUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/***
 * 聊天相关的消息处理类
 */
public class MsgChatTool {


    /**
     * 消息基础数据
     *
     * @param localMsgId    本地消息ID
     * @param userBean      本人信息
     * @param userBean2     其他人信息
     * @param intimacyScore 亲密度
     */
    public static MsgChatBean buildMsgComm(long localMsgId, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyScore) {
        // Shared base for the build methods. The result has message state 0 and direction 1;
        // received messages built in this class use direction 0. The sender profile goes in
        // userBean, while uid holds the other user's id, so uid always names the conversation
        // partner and not the author. userBean2 must be non-null because its id is read.
        MsgChatBean msgChatBean = new MsgChatBean();
        //base
        msgChatBean.setLocalMsgId(localMsgId);
        // The local id is reused as the message time, so for built messages the two are always
        // equal and callers should pass a time-like value when these messages are ordered by time.
        msgChatBean.setMsgTime(localMsgId);
        // Starts at 0; the gift, love letter, talk, story and evaluate builders raise it to 1
        // afterwards, while text, image and audio leave it at 0 unless the caller changes it.
        msgChatBean.setMsgState(0);
        msgChatBean.setDirection(1);
        msgChatBean.setUserBean(userBean);
        msgChatBean.setUid(userBean2.getUserId());
        msgChatBean.setIntimacyValue(intimacyScore);
        // The flag is true only for a score strictly above zero: 0.0 gives false and 0.5 gives
        // true, so any positive intimacy makes the message count as interactive.
        msgChatBean.setInteractive(intimacyScore > 0);
        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId 本地消息ID
     * @param content    消息内容
     * @param userBean   本人信息
     * @param userBean2  其他人信息
     * @return 封装好的对象
     */
    public static MsgChatBean buildMsgText(long localMsgId, String content, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyScore) {
        // Plain text is the simplest case: the base fields plus a type tag and the raw text as
        // content, which also serves as the list preview text.
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, intimacyScore);
        msgChatBean.setPayLoadType("USER_TEXT");
        msgChatBean.setContent(content);
        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId 本地消息ID
     * @param imageUrl   图片网络路径
     * @param userBean   本人信息
     * @param userBean2  其他人信息
     * @return 封装好的对象
     */
    public static MsgChatBean buildMsgImage(long localMsgId, String imageUrl, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyScore) {
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, intimacyScore);

        // The content is a fixed placeholder used as preview text; the actual picture address
        // lives only in the nested ImageBean set below.
        msgChatBean.setPayLoadType("USER_IMAGE");
        msgChatBean.setContent("[图片]");

        //Image
        MsgChatBean.ImageBean imageBean = new MsgChatBean.ImageBean();
        // The URL is stored exactly as given, with no check for blank or null values.
        imageBean.setImageUrl(imageUrl);
        imageBean.setImageContent("[图片]");

        // Without this nested bean the message carries only the placeholder text and no picture
        // address.
        msgChatBean.setImageBean(imageBean);

        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId id
     * @param userBean   本地用户信息
     * @param userBean2  up用户信息
     * @param voiceUrl   音频网络路径
     * @param voiceTime  音频播放时间
     */
    public static MsgChatBean buildMsgAudio(long localMsgId, String voiceUrl, int voiceTime, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyScore) {
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, intimacyScore);

        // Like the image builder, the content is a fixed placeholder and the real audio data goes
        // into the nested AudioBean.
        msgChatBean.setPayLoadType("USER_AUDIO");
        msgChatBean.setContent("[语音]");

        //audio
        MsgChatBean.AudioBean audioBean = new MsgChatBean.AudioBean();
        audioBean.setAudioUrl(voiceUrl);
        // The duration is copied unchanged from the caller; no unit conversion or range check
        // happens here.
        audioBean.setAudioTime(voiceTime);
        audioBean.setAudioContent("[语音]");

        // The message state stays at 0 from buildMsgComm; handlerGreeting raises it to 1 after
        // calling this builder.
        msgChatBean.setAudioBean(audioBean);
        return msgChatBean;
    }

    /**
     * 封装礼物请求体
     *
     * @param localMsgId  本地消息ID
     * @param userBean    本地用户信息
     * @param userBean2   UP主用户信息
     * @param giftBean    礼物数据
     * @param intimacyNum 亲密值
     * @return 请求体
     */
    public static MsgChatBean buildMsgGift(long localMsgId, GiftBean.GiftsBean giftBean, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyNum) {
        // Gift messages override the base state 0 with state 1 and set reply state 1 right away.
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, intimacyNum);
        msgChatBean.setPayLoadType("USER_GIFT");
        msgChatBean.setMsgState(1);
        msgChatBean.setReplyState(1);
        msgChatBean.setContent("[礼物]");

        //gift
        MsgChatBean.GiftBean giftBeanOut = new MsgChatBean.GiftBean();
        giftBeanOut.setGid(giftBean.getGid());
        giftBeanOut.setIcon(giftBean.getIcon());
        giftBeanOut.setName(giftBean.getName());
        giftBeanOut.setPrice(giftBean.getPrice());
        giftBeanOut.setIntimacyScore(giftBean.getIntimacyScore());
        giftBeanOut.setMp4Url(giftBean.getMp4Url());
        // Built gifts are always marked as not multiple; only getMsgChatIn carries the stored
        // isMultiple value over.
        giftBeanOut.setMultiple(false);
        // The send count is taken from the catalogue bean as it stands, so the caller must set it
        // on giftBean before calling.
        giftBeanOut.setSendCount(giftBean.getSendCount());

        msgChatBean.setGiftBean(giftBeanOut);
        return msgChatBean;
    }


    /**
     * 封装IM推送过来的text对象
     *
     * @param msgBean  推送对象
     * @param userBean 其他人信息
     */
    public static MsgChatBean buildPushMsgText(PushDataBean.DataBean msgBean, UserInfoBean.UserBean userBean) {
        // Unlike the build methods this one does not use buildMsgComm: it marks the message as
        // received (direction 0, state 1) and takes both the local id and the time from the push
        // time.
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setLocalMsgId(msgBean.getMsgTime());
        msgChatBean.setMsgTime(msgBean.getMsgTime());
        msgChatBean.setPayLoadType(msgBean.getPayLoadType());
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setContent(msgBean.getContent());
        msgChatBean.setIntimacyValue(msgBean.getIntimacyValue());
        // Interactive is derived from the pushed intimacy value with the same strictly-positive
        // rule as buildMsgComm.
        msgChatBean.setInteractive(msgBean.getIntimacyValue() > 0);

        // The passed userBean itself is changed: any online object it already had is replaced by
        // one forced to ONLINE with the same user id, and that same instance is then attached to
        // the message.
        UserInfoBean.UserBean.OnlineBean onlineBean = new UserInfoBean.UserBean.OnlineBean();
        onlineBean.setUserId(userBean.getUserId());
        onlineBean.setStatus("ONLINE");
        userBean.setOnline(onlineBean);
        msgChatBean.setUserBean(userBean);
        // The uid is the pushing user's id, matching the built messages where uid is the other
        // party.
        msgChatBean.setUid(userBean.getUserId());
        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId     id
     * @param userBean       本地用户信息
     * @param userBean2      up用户信息
     * @param loveLetterBean 情书消息
     * @return 请求体
     */
    public static MsgChatBean buildMsgLoveLetter(long localMsgId, LoveLetterListBean.LoveLettersBean loveLetterBean, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyScore) {
        // Love letter messages start from the base and, like gifts, are set to state 1 and reply
        // state 1.
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, intimacyScore);
        msgChatBean.setPayLoadType("LOVE_LETTER");
        msgChatBean.setMsgState(1);
        msgChatBean.setReplyState(1);
        msgChatBean.setContent("[告白情书]");

        //loveLetter
        MsgLoveLetterBean loveLetterBeanOut = new MsgLoveLetterBean();
        loveLetterBeanOut.setLoveLetterId(loveLetterBean.getId());
        loveLetterBeanOut.setLoveLetterContent(loveLetterBean.getContent());
        loveLetterBeanOut.setLoveLetterName(loveLetterBean.getName());
        loveLetterBeanOut.setTitle("送出情书");
        loveLetterBeanOut.setLoveLetterIconUrl(loveLetterBean.getIconUrl());
        loveLetterBeanOut.setLoveLetterAniUrl(loveLetterBean.getAniUrl());
        // The list preview text matches the message content placeholder set above, so both places
        // show the same label.
        loveLetterBeanOut.setTextInList("[告白情书]");

        msgChatBean.setLoveLetterBean(loveLetterBeanOut);
        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId 本地消息ID
     * @param talkBean   谈话数据
     * @param userBean   本地用户信息
     * @param userBean2  up用户信息
     * @return 请求体
     */
    public static MsgChatBean buildMsgTalk(long localMsgId, TalkBean talkBean, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2, double intimacyScore) {
        // Talk messages use one fixed sentence for the content, the title and the list text.
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, intimacyScore);
        msgChatBean.setPayLoadType("USER_TALK");
        msgChatBean.setMsgState(1);
        msgChatBean.setReplyState(1);
        msgChatBean.setContent("我发起了默契话题");

        //talk
        MsgTalkBean talkBeanOut = new MsgTalkBean();
        talkBeanOut.setTitle("我发起了默契话题");
        talkBeanOut.setTextInList("我发起了默契话题");
        // The whole TalkBean passed in is attached as the record inside the new MsgTalkBean; its
        // fields are not copied one by one.
        talkBeanOut.setTacitSubjectUserRecordVO(talkBean);


        msgChatBean.setTalkBean(talkBeanOut);
        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId 本地消息ID
     * @param storyBean  消息类
     * @param userBean   本地用户信息
     * @param userBean2  up用户信息
     * @return 请求体
     */
    public static MsgChatBean buildStory(long localMsgId, MsgStoryBean storyBean, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2) {
        // Story messages always pass intimacy 0 to the base, so they are never interactive.
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, 0);
        msgChatBean.setPayLoadType("LOVE_STORY");
        msgChatBean.setMsgState(1);
        msgChatBean.setReplyState(1);
        // The content comes from the story bean's list text, so a null list text gives a null
        // content.
        msgChatBean.setContent(storyBean.getTextInList());
        msgChatBean.setStoryBean(storyBean);
        return msgChatBean;
    }


    /**
     * 封装请求体
     *
     * @param localMsgId   本地消息ID
     * @param evaluateBean 消息类
     * @param userBean     本地用户信息
     * @param userBean2    up用户信息
     * @return 请求体
     */
    public static MsgChatBean buildEvaluate(long localMsgId, MsgEvaluateBean evaluateBean, UserInfoBean.UserBean userBean, UserInfoBean.UserBean userBean2) {
        // Same pattern as buildStory: intimacy 0, state 1, reply state 1.
        MsgChatBean msgChatBean = MsgChatTool.buildMsgComm(localMsgId, userBean, userBean2, 0);
        msgChatBean.setPayLoadType("EVAL_MSG");
        msgChatBean.setMsgState(1);
        msgChatBean.setReplyState(1);
        // The preview content is the evaluate bean's second content field, the same field
        // handlerEvaluate uses for received evaluations.
        msgChatBean.setContent(evaluateBean.getContent2());
        msgChatBean.setEvaluateBean(evaluateBean);
        return msgChatBean;
    }


    /**
     * 聊天消息数据转换
     */
    public static List<MsgChatBean> getMsgChatOut(List<RemoteChatEntity> packageOutList) {
        // Converts conversation list entities into MsgChatBean, one result per entity in input
        // order; an empty list gives an empty list. The list must not be null because it is
        // iterated directly. Besides the message fields it carries list-only fields such as top,
        // labels and the second unread count and read state values.
        List<MsgChatBean> ucBeanList = new ArrayList<>();
        for (RemoteChatEntity bean : packageOutList) {
            MsgChatBean msgChatBean = new MsgChatBean();
            msgChatBean.setMsgId(bean.getMsgId());
            msgChatBean.setLocalMsgId(bean.getLocalMsgId());
            msgChatBean.setPayLoadType(bean.getPayLoadType());
            msgChatBean.setContent(bean.getContent());
            msgChatBean.setMsgTime(bean.getMsgTime());
            msgChatBean.setMsgState(bean.getMsgState());
            msgChatBean.setUnReadCount(bean.getUnReadCount());
            msgChatBean.setDirection(bean.getDirection());
            msgChatBean.setInteractive(bean.isInteractive());
            msgChatBean.setIntimacyValue(bean.getIntimacyValue());
            msgChatBean.setCallType(bean.getCallType());
            msgChatBean.setCallRingType(bean.getCallRingType());
            msgChatBean.setTop(bean.isTop());
            msgChatBean.setLabels(bean.getLabels());
            msgChatBean.setReBack(bean.isReBack());
            msgChatBean.setReplyState(bean.getReplyState());
            msgChatBean.setReplyState2(bean.getReplyState2());
            msgChatBean.setReadState2(bean.getReadState2());
            msgChatBean.setUnreadCount2State(bean.getUnreadCount2State());
            msgChatBean.setUnreadCount2(bean.getUnreadCount2());

            //用户信息
            RemoteChatEntity.UserBean userBean = bean.getUserBean();
            // User data is optional; when it is null the result has no userBean, but uid is still
            // copied from the entity below.
            if (userBean != null) {
                UserInfoBean.UserBean userBeanOut = new UserInfoBean.UserBean();
                userBeanOut.setUserId(userBean.getUserId());
                userBeanOut.setShortId(userBean.getShortId());
                userBeanOut.setHead(userBean.getHead());
                userBeanOut.setName(userBean.getName());
                userBeanOut.setNickname(userBean.getNickname());

                // Relation labels are kept as a JSON string in this entity. A non-blank string
                // such as ["a","b"] is parsed with Gson into the list [a, b]; a blank or null
                // string falls back to the entity's ready-made relationLabels2 list.
                if (StringUtils.isNotBlank(userBean.getRelationLabels())) {
                    // The parameterized List<String> type is needed so Gson builds a list of
                    // strings rather than an untyped list.
                    Type typeToken = TypeTokenUtils.Companion.instance().getType(List.class, String.class);
                    List<String> m = GsonUtils2.fromJson(userBean.getRelationLabels(), typeToken);
                    LogUtils.debug("tag_relationLabels", m + "");
                    userBeanOut.setRelationLabels(m);
                } else {
                    userBeanOut.setRelationLabels(userBean.getRelationLabels2());
                }
                userBeanOut.setLabelUrl(userBean.getLabelUrl());
                userBeanOut.setGender(userBean.getGender());
                userBeanOut.setAge(userBean.getAge());
                userBeanOut.setBirthday(userBean.getBirthday());
                userBeanOut.setAuth(userBean.isAuth());
                userBeanOut.setBio(userBean.getBio());


                //动态，在线状态
                // 用户状态
                RemoteChatEntity.UserBean.OnlineBean onlineBean = userBean.getOnline();
                // Online status is copied only when present, including its label URL; otherwise
                // the converted user keeps no online object.
                if (onlineBean != null) {
                    UserInfoBean.UserBean.OnlineBean onlineBeanOut = new UserInfoBean.UserBean.OnlineBean();
                    onlineBeanOut.setUserId(onlineBean.getUserId());
                    onlineBeanOut.setStatus(onlineBean.getStatus());
                    onlineBeanOut.setLabelUrl(onlineBean.getLabelUrl());
                    userBeanOut.setOnline(onlineBeanOut);
                }
                userBeanOut.setLivingId(userBean.getLivingId());
                msgChatBean.setUserBean(userBeanOut);
            }
            // The uid is taken from the entity itself, not from the nested user, so it is filled
            // even when the user is missing.
            msgChatBean.setUid(bean.getUid());

            //所有消息对象
            msgChatBean.setData(bean.getData());

            //加入集合
            ucBeanList.add(msgChatBean);
        }
        return ucBeanList;
    }



    /**
     * 聊天消息数据转换
     */
    public static List<MsgChatBean> getMsgChatIn(List<ChatEntity> packageInList, boolean filterReBack) {
        // Converts chat page entities, including every nested media and business bean. With
        // filterReBack true, entities marked as recalled are skipped, so the result can be shorter
        // than the input; with false they are kept and their reBack flag is copied. Output order
        // follows input order.
        List<MsgChatBean> ucList = new ArrayList<>();
        for (ChatEntity bean : packageInList) {

            //过滤掉撤回的消息数据,用于聊天页显示
            if (filterReBack && bean.isReBack()) {
                continue;
            }

            // Unlike the conversation list converter, this one copies textTips and readState and
            // does not copy top, labels or the second set of unread counts and states.
            MsgChatBean msgChatBean = new MsgChatBean();
            msgChatBean.setMsgId(bean.getMsgId());
            msgChatBean.setLocalMsgId(bean.getLocalMsgId());
            msgChatBean.setPayLoadType(bean.getPayLoadType());
            msgChatBean.setContent(bean.getContent());
            msgChatBean.setMsgTime(bean.getMsgTime());
            msgChatBean.setMsgState(bean.getMsgState());
            msgChatBean.setUnReadCount(bean.getUnReadCount());
            msgChatBean.setDirection(bean.getDirection());
            msgChatBean.setInteractive(bean.isInteractive());
            msgChatBean.setIntimacyValue(bean.getIntimacyValue());
            msgChatBean.setCallType(bean.getCallType());
            msgChatBean.setCallRingType(bean.getCallRingType());
            msgChatBean.setTextTips(bean.getTextTips());
            msgChatBean.setReBack(bean.isReBack());
            msgChatBean.setReadState(bean.getReadState());


            //用户信息
            ChatEntity.UserBean userBean = bean.getUserBean();
            // The chat page user omits relation labels, and its online copy below omits the label
            // URL that the list converters keep.
            if (userBean != null) {
                UserInfoBean.UserBean userBeanOut = new UserInfoBean.UserBean();
                userBeanOut.setUserId(userBean.getUserId());
                userBeanOut.setShortId(userBean.getShortId());
                userBeanOut.setHead(userBean.getHead());
                userBeanOut.setName(userBean.getName());
                userBeanOut.setNickname(userBean.getNickname());
                userBeanOut.setLabelUrl(userBean.getLabelUrl());
                userBeanOut.setGender(userBean.getGender());
                userBeanOut.setAge(userBean.getAge());
                userBeanOut.setBirthday(userBean.getBirthday());
                userBeanOut.setAuth(userBean.isAuth());
                userBeanOut.setBio(userBean.getBio());
                userBeanOut.setLivingId(userBean.getLivingId());


                //动态，在线状态
                // 用户状态
                ChatEntity.UserBean.OnlineBean onlineBean = userBean.getOnline();
                if (onlineBean != null) {
                    UserInfoBean.UserBean.OnlineBean onlineBeanOut = new UserInfoBean.UserBean.OnlineBean();
                    onlineBeanOut.setUserId(onlineBean.getUserId());
                    onlineBeanOut.setStatus(onlineBean.getStatus());

                    userBeanOut.setOnline(onlineBeanOut);
                }
                msgChatBean.setUserBean(userBeanOut);
            }
            msgChatBean.setUid(bean.getUid());
            //消息对象
            //图片
            ChatEntity.ImageBean imageBean = bean.getImageBean();
            // Each nested bean is converted only when present, and the checks are independent, so
            // one message can carry an image, audio, gift and call bean at the same time if the
            // entity holds them.
            if (imageBean != null) {
                MsgChatBean.ImageBean imageBeanOut = new MsgChatBean.ImageBean();
                imageBeanOut.setImageUrl(imageBean.getImageUrl());
                imageBeanOut.setImageContent(imageBean.getImageContent());
                msgChatBean.setImageBean(imageBeanOut);
            }
            //语音
            ChatEntity.AudioBean audioBean = bean.getAudioBean();
            if (audioBean != null) {
                MsgChatBean.AudioBean audioBeanOut = new MsgChatBean.AudioBean();
                audioBeanOut.setAudioUrl(audioBean.getAudioUrl());
                audioBeanOut.setAudioTime(audioBean.getAudioTime());
                audioBeanOut.setAudioContent(audioBean.getAudioContent());
                // The audio play state is carried over so a stored playback flag survives the
                // conversion.
                audioBeanOut.setAudioPlayState(audioBean.isAudioPlayState());
                msgChatBean.setAudioBean(audioBeanOut);
            }
            //礼物
            ChatEntity.GiftBean giftBean = bean.getGiftBean();
            if (giftBean != null) {
                MsgChatBean.GiftBean giftBeanOut = new MsgChatBean.GiftBean();
                giftBeanOut.setGid(giftBean.getGid());
                giftBeanOut.setIcon(giftBean.getIcon());
                giftBeanOut.setName(giftBean.getName());
                giftBeanOut.setPrice(giftBean.getPrice());
                giftBeanOut.setIntimacyScore(giftBean.getIntimacyScore());
                giftBeanOut.setMp4Url(giftBean.getMp4Url());
                // Here the stored multiple flag is kept, unlike buildMsgGift which always sets
                // false.
                giftBeanOut.setMultiple(giftBean.isMultiple());
                giftBeanOut.setSendCount(giftBean.getSendCount());
                msgChatBean.setGiftBean(giftBeanOut);
            }
            //音视频
            ChatEntity.CallBean callBean = bean.getCallBean();
            // Call details are copied into a new MsgChatBean.CallBean; the top-level call type and
            // ring type were already copied above as separate fields.
            if (callBean != null) {
                MsgChatBean.CallBean callBeanOut = new MsgChatBean.CallBean();
                callBeanOut.setCallId(callBean.getCallId());
                callBeanOut.setCallType(callBean.getCallType());
                callBeanOut.setCallRingType(callBean.getCallRingType());
                callBeanOut.setCallTime(callBean.getCallTime());
                callBeanOut.setCallContent(callBean.getCallContent());
                msgChatBean.setCallBean(callBeanOut);
            }
            //悬赏消息
            ChatEntity.RewardBean rewardBean = bean.getRewardBean();
            // A reward bean contributes its tips and record independently; if both are null,
            // nothing from it reaches the result.
            if (rewardBean != null) {

                ChatEntity.RewardTipsBean rewardTipsBeanIn = rewardBean.getRewardTips();
                if (rewardTipsBeanIn != null) {
                    MsgChatBean.RewardTipsBean rewardTipsBean = new MsgChatBean.RewardTipsBean();
                    rewardTipsBean.setRewardExpirationTime(rewardTipsBeanIn.getRewardExpirationTime());
                    rewardTipsBean.setState(rewardTipsBeanIn.getState());
                    msgChatBean.setRewardTips(rewardTipsBean);
                }


                ChatEntity.RewardRecordBean rewardRecordBeanIn = rewardBean.getRewardRecord();
                if (rewardRecordBeanIn != null) {
                    MsgChatBean.RewardRecordBean rewardRecordBean = new MsgChatBean.RewardRecordBean();
                    rewardRecordBean.setIcon(rewardRecordBeanIn.getIcon());
                    rewardRecordBean.setContent(rewardRecordBeanIn.getContent());
                    rewardRecordBean.setMsgId(rewardRecordBeanIn.getMsgId());
                    msgChatBean.setRewardRecord(rewardRecordBean);
                }

            }

            ChatEntity.GuardBean guardBeanIn = bean.getGuardBean();
            // The guard data is copied field by field into a new GuardBean, including its message
            // id, code and amount.
            if (guardBeanIn != null) {
                GuardBean guardBean = new GuardBean();
                guardBean.setTheirId(guardBeanIn.getTheirId());
                guardBean.setDesc(guardBeanIn.getDesc());
                guardBean.setIsAgree(guardBeanIn.getIsAgree());
                guardBean.setMsgId(guardBeanIn.getMsgId());
                guardBean.setCode(guardBeanIn.getCode());
                guardBean.setAmount(guardBeanIn.getAmount());
                msgChatBean.setGuardBean(guardBean);
            }

            //业务消息
            //回执
            MsgReceiptBean receiptBean = bean.getReceiptBean();
            // From here on the business beans have the same type in the entity and in MsgChatBean,
            // so each present one is handed over directly without building a new object in this
            // method.
            if (receiptBean != null) {
                msgChatBean.setReceiptBean(receiptBean);
            }
            //情书
            MsgLoveLetterBean loveLetterBean = bean.getLoveLetterBean();
            if (loveLetterBean != null) {
                msgChatBean.setLoveLetterBean(loveLetterBean);
            }
            //谈话
            MsgTalkBean talkBean = bean.getTalkBean();
            if (talkBean != null) {
                msgChatBean.setTalkBean(talkBean);
            }
            //故事
            MsgStoryBean storyBean = bean.getStoryBean();
            if (storyBean != null) {
                msgChatBean.setStoryBean(storyBean);
            }
            //评价
            MsgEvaluateBean evaluateBean = bean.getEvaluateBean();
            if (evaluateBean != null) {
                msgChatBean.setEvaluateBean(evaluateBean);
            }
            //视频邀请消息
            MsgInviteCallBean inviteCallBean = bean.getMsgInviteCallBean();
            if (inviteCallBean != null) {
                msgChatBean.setMsgInviteCall(inviteCallBean);
            }
            //告白情书提醒
            MsgLoveLetterTipsBean loveLetterTipsBean = bean.getLoveLetterTipsBean();
            if (loveLetterTipsBean != null) {
                msgChatBean.setLoveLetterTipsBean(loveLetterTipsBean);
            }
            //邀请送礼消息
            MsgInviteSendGiftBean inviteSendGiftBean = bean.getInviteSendGiftBean();
            if (inviteSendGiftBean != null) {
                msgChatBean.setInviteSendGiftBean(inviteSendGiftBean);
            }
            //通用业务对象
            MsgCommInfoBean commInfoBean = bean.getCommInfoBean();
            // The common info bean is where handlerCardRemind stores card reminder data, so card
            // reminders reach the chat page through this field.
            if (commInfoBean != null) {
                msgChatBean.setCommInfoBean(commInfoBean);
            }

            //所有消息对象
            msgChatBean.setData(bean.getData());

            //加入集合
            ucList.add(msgChatBean);
        }
        return ucList;
    }


    /**
     * 音视频列表数据转换
     */
    public static List<MsgChatBean> getMsgChatCallOut(List<RemoteChatCallEntity> packageOutList) {
        // Converts call record entities; only the base fields, the user and the call bean are
        // carried, with no labels, data or business beans. An empty input list gives an empty
        // result.
        List<MsgChatBean> ucBeanList = new ArrayList<>();
        for (RemoteChatCallEntity bean : packageOutList) {
            MsgChatBean msgChatBean = new MsgChatBean();
            msgChatBean.setMsgId(bean.getMsgId());
            msgChatBean.setLocalMsgId(bean.getLocalMsgId());
            msgChatBean.setPayLoadType(bean.getPayLoadType());
            msgChatBean.setContent(bean.getContent());
            msgChatBean.setMsgTime(bean.getMsgTime());
            msgChatBean.setMsgState(bean.getMsgState());
            msgChatBean.setUnReadCount(bean.getUnReadCount());
            msgChatBean.setDirection(bean.getDirection());
            msgChatBean.setInteractive(bean.isInteractive());
            msgChatBean.setIntimacyValue(bean.getIntimacyValue());
            msgChatBean.setCallType(bean.getCallType());
            msgChatBean.setCallRingType(bean.getCallRingType());

            //用户信息
            RemoteChatCallEntity.UserBean userBean = bean.getUserBean();
            // The call list user copies the online label URL like the conversation list, but has
            // no relation labels.
            if (userBean != null) {
                UserInfoBean.UserBean userBeanOut = new UserInfoBean.UserBean();
                userBeanOut.setUserId(userBean.getUserId());
                userBeanOut.setShortId(userBean.getShortId());
                userBeanOut.setHead(userBean.getHead());
                userBeanOut.setName(userBean.getName());
                userBeanOut.setNickname(userBean.getNickname());
                userBeanOut.setLabelUrl(userBean.getLabelUrl());
                userBeanOut.setGender(userBean.getGender());
                userBeanOut.setAge(userBean.getAge());
                userBeanOut.setBirthday(userBean.getBirthday());
                userBeanOut.setAuth(userBean.isAuth());
                userBeanOut.setBio(userBean.getBio());
                userBeanOut.setLivingId(userBean.getLivingId());


                //动态，在线状态
                // 用户状态
                RemoteChatCallEntity.UserBean.OnlineBean onlineBean = userBean.getOnline();
                if (onlineBean != null) {
                    UserInfoBean.UserBean.OnlineBean onlineBeanOut = new UserInfoBean.UserBean.OnlineBean();
                    onlineBeanOut.setUserId(onlineBean.getUserId());
                    onlineBeanOut.setStatus(onlineBean.getStatus());
                    onlineBeanOut.setLabelUrl(onlineBean.getLabelUrl());

                    userBeanOut.setOnline(onlineBeanOut);
                }
                msgChatBean.setUserBean(userBeanOut);
            }
            msgChatBean.setUid(bean.getUid());

            //音视频
            RemoteChatCallEntity.CallBean callBean = bean.getCallBean();
            // Call details are copied only when the entity has them; a record without a call bean
            // still produces a message with the base fields.
            if (callBean != null) {
                MsgChatBean.CallBean callBeanOut = new MsgChatBean.CallBean();
                callBeanOut.setCallId(callBean.getCallId());
                callBeanOut.setCallType(callBean.getCallType());
                callBeanOut.setCallRingType(callBean.getCallRingType());
                callBeanOut.setCallTime(callBean.getCallTime());
                callBeanOut.setCallContent(callBean.getCallContent());
                msgChatBean.setCallBean(callBeanOut);
            }

            //加入集合
            ucBeanList.add(msgChatBean);
        }
        return ucBeanList;
    }

    /**
     * 系统消息数据转换
     */
    public static List<MsgChatBean> getMsgChatSystem(List<ChatSystemEntity> packageOutList) {
        // Converts system message entities; the user keeps only id, short id, head and name, which
        // is all this converter reads.
        List<MsgChatBean> ucBeanList = new ArrayList<>();
        for (ChatSystemEntity bean : packageOutList) {
            MsgChatBean msgChatBean = new MsgChatBean();
            msgChatBean.setMsgId(bean.getMsgId());
            msgChatBean.setLocalMsgId(bean.getLocalMsgId());
            msgChatBean.setPayLoadType(bean.getPayLoadType());
            msgChatBean.setContent(bean.getContent());
            msgChatBean.setMsgTime(bean.getMsgTime());
            msgChatBean.setMsgState(bean.getMsgState());
            msgChatBean.setUnReadCount(bean.getUnReadCount());
            msgChatBean.setDirection(bean.getDirection());
            msgChatBean.setInteractive(bean.isInteractive());
            msgChatBean.setIntimacyValue(bean.getIntimacyValue());
            msgChatBean.setCallType(bean.getCallType());
            msgChatBean.setCallRingType(bean.getCallRingType());

            //用户信息
            ChatSystemEntity.UserBean userBean = bean.getUserBean();
            if (userBean != null) {
                UserInfoBean.UserBean userBeanOut = new UserInfoBean.UserBean();
                userBeanOut.setUserId(userBean.getUserId());
                userBeanOut.setShortId(userBean.getShortId());
                userBeanOut.setHead(userBean.getHead());
                userBeanOut.setName(userBean.getName());
                msgChatBean.setUserBean(userBeanOut);
            }
            msgChatBean.setUid(bean.getUid());
            //系统消息
            ChatSystemEntity.SystemBean systemBean = bean.getSystemBean();
            // The system bean's title, content, URL, image and button text are copied when
            // present; otherwise only the base fields and user are set.
            if (systemBean != null) {
                MsgChatBean.SystemBean systemBeanOut = new MsgChatBean.SystemBean();
                systemBeanOut.setSystemTitle(systemBean.getSystemTitle());
                systemBeanOut.setSystemContent(systemBean.getSystemContent());
                systemBeanOut.setSystemUrl(systemBean.getSystemUrl());
                systemBeanOut.setSystemImage(systemBean.getSystemImage());
                systemBeanOut.setSystemBtnText(systemBean.getSystemBtnText());
                msgChatBean.setSystemBean(systemBeanOut);
            }

            //加入集合
            ucBeanList.add(msgChatBean);
        }
        return ucBeanList;
    }


    /*
     * 判断是否是处在该用户聊天页面
     */
    public static boolean isInChat(long uid) {
        // Compares the partner uid with the chat uid recorded in the application instance by exact
        // equality; the handlers use the answer to choose between the in-chat and out-of-chat
        // event types.
        return LoveApplication.getInstance().getChatUid() == uid;
    }

    /**
     * 处理情书消息
     *
     * @param json 原生数据
     */
    public static MsgChatBean handlerLoveLetter(String json) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson fills the body as a
        // MsgLoveLetterBean instead of an untyped map.
        Type type = new TypeToken<BasePayLoadBean<MsgLoveLetterBean>>() {
        }.getType();
        BasePayLoadBean<MsgLoveLetterBean> BasePayLoadBean = GsonUtils.fromJson(json, type);
        LogUtils.debug("MsgChatTool", "LoveLetter==>" + json);
        // An unparsable payload returns null and posts no event; after this point the payload must
        // carry both a sender and a body.
        if (BasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = BasePayLoadBean.getSendUser();
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        msgChatBean.setMsgId(BasePayLoadBean.getMsgId());
        // The server send time serves as both local id and message time, as in the other
        // received-message handlers.
        msgChatBean.setLocalMsgId(BasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(BasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("LOVE_LETTER");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setInteractive(sendUserBean.getIntimacyScore() > 0);
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        // The body is attached as it came from the parser, and its list text becomes the preview
        // content.
        MsgLoveLetterBean value = BasePayLoadBean.getBody();
        msgChatBean.setContent(value.getTextInList());
        msgChatBean.setLoveLetterBean(value);
        // If the user currently has this sender's chat open, listeners get the in-chat event;
        // otherwise the out-of-chat event, with the same message in both cases.
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("MsgChatTool", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }


    /**
     * 用户谈话处理
     *
     * @param json 原生数据
     */
    public static MsgChatBean handlerUserTalk(String json) {
        // Same flow as handlerLoveLetter with a MsgTalkBean body and the USER_TALK type: parse,
        // return null on failure, fill from sender and body, then post the event chosen by
        // isInChat.
        Type type = new TypeToken<BasePayLoadBean<MsgTalkBean>>() {
        }.getType();
        BasePayLoadBean<MsgTalkBean> BasePayLoadBean = GsonUtils.fromJson(json, type);
        LogUtils.debug("MsgChatTool", "UserTalk==>" + json);
        if (BasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = BasePayLoadBean.getSendUser();
        MsgChatBean msgChatBean = new MsgChatBean();

        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        msgChatBean.setMsgId(BasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(BasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(BasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("USER_TALK");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setInteractive(sendUserBean.getIntimacyScore() > 0);
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        MsgTalkBean value = BasePayLoadBean.getBody();
        // The preview content is taken from the talk body's list text rather than a fixed sentence
        // as in buildMsgTalk.
        msgChatBean.setContent(value.getTextInList());
        msgChatBean.setTalkBean(value);
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("MsgChatTool", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }


    /**
     * 选择了某个谈话话题，处理消息
     *
     * @param json 原生数据
     */
    public static MsgChatBean handlerTalkOption(String json) {
        // A topic choice yields a minimal message: only the type, sender profile, uid and talk
        // body are set, with no id, time, direction or state.
        Type type = new TypeToken<BasePayLoadBean<MsgTalkBean>>() {
        }.getType();
        BasePayLoadBean<MsgTalkBean> BasePayLoadBean = GsonUtils.fromJson(json, type);
        LogUtils.debug("MsgChatTool", "handlerTalkOption ==>" + json);
        if (BasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = BasePayLoadBean.getSendUser();
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setPayLoadType("USER_TALK_OPTION");
        //用户信息
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        //消息对象
        MsgTalkBean msgTalkBean = BasePayLoadBean.getBody();
        msgChatBean.setTalkBean(msgTalkBean);
        // The select-talk event is posted whether or not the sender's chat is open, unlike the
        // other handlers which choose by isInChat.
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_SELECT_TALK, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }


    /**
     * IM推送处理
     *
     * @param msgSendPackage 推送过来的数据
     */
    public static MsgChatBean handlerGreeting(String msgSendPackage, String payLoadType) {
        // Splits one payload into up to three stored messages, one each for non-empty audio, text
        // and image parts. Each part gets a local id offset from the send time (audio +0, text +1,
        // image +2), so with send time 1000 and audio plus image the ids are 1000 and 1002, kept
        // distinct and ordered. Each part is stored as a USER_AUDIO, USER_TEXT or USER_IMAGE
        // message built with the current user as userBean and the sender as counterpart, and the
        // imitate event is posted only when that chat is open.
        Type typeGreeting = new TypeToken<BasePayLoadBean<MsgTextBean>>() {
        }.getType();
        BasePayLoadBean<MsgTextBean> msgTextBeanBasePayLoadBean = GsonUtils.fromJson(msgSendPackage, typeGreeting);
        // A failed parse returns null before anything is stored or posted.
        if (msgTextBeanBasePayLoadBean == null) return null;
        long sendTime = msgTextBeanBasePayLoadBean.getSendTime();
        // Stays 0 only when the body has none of the three parts, in which case nothing is stored
        // and the method returns null.
        long localMsgId = 0;
        MsgChatBean msgChatBean = null;
        MsgChatBean msgChatBeanOut = null;
        UserInfoBean.UserBean userBeanIn = null;
        //语音文字混合消息展示
        if (!TextUtils.isEmpty(msgTextBeanBasePayLoadBean.getBody().getAudio())) {
            localMsgId = sendTime;
            msgChatBean = new MsgChatBean();
            BasePayLoadBean.SendUserBean sendUserBean = msgTextBeanBasePayLoadBean.getSendUser();
            msgChatBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
            msgChatBean.setLocalMsgId(localMsgId);
            msgChatBean.setMsgTime(sendTime);

            // The caller's type is used only for the returned message in the audio and image
            // branches; the text branch uses a fixed type.
            msgChatBean.setPayLoadType(payLoadType);

            msgChatBean.setUnReadCount(0);
            msgChatBean.setDirection(1);
            msgChatBean.setMsgState(1);
            msgChatBean.setContent(msgTextBeanBasePayLoadBean.getBody().getTextInList());
            // Interactive is derived from the sender intimacy, with the same strictly-positive
            // rule used everywhere else in this class.
            msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
            msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
            msgChatBean.setReplyState(1);


            //audio
            MsgChatBean.AudioBean audioBean = new MsgChatBean.AudioBean();
            // The audio URL and seconds from the body fill both this returned message and, below,
            // the stored copy built by buildMsgAudio.
            audioBean.setAudioUrl(msgTextBeanBasePayLoadBean.getBody().getAudio());
            audioBean.setAudioTime(msgTextBeanBasePayLoadBean.getBody().getSeconds());
            audioBean.setAudioContent("[语音]");

            msgChatBean.setAudioBean(audioBean);

            // The stored copy's author profile is the logged-in user's profile from
            // AppUserManager, not the sender's.
            UserInfoBean.UserBean userBeanOut = AppUserManager.getInstance().getUserInfo();
            //用户基础信息,无余额，但有在线状态
            msgChatBean.setUserBean(getUserData(sendUserBean));
            msgChatBean.setUid(sendUserBean.getUserId());

            // The payload labels are joined into one string by parseLabels, so the payload label
            // list must be non-null.
            msgChatBean.setLabels(parseLabels(msgTextBeanBasePayLoadBean.getLabels()));
            msgChatBean.setTextTips(msgTextBeanBasePayLoadBean.getBody().getTextTips());

            // buildMsgAudio sets direction 1 and state 0 and makes the sender the counterpart
            // through its uid.
            msgChatBeanOut = MsgChatTool.buildMsgAudio(
                    localMsgId,
                    msgTextBeanBasePayLoadBean.getBody().getAudio(),
                    msgTextBeanBasePayLoadBean.getBody().getSeconds(),
                    userBeanOut,
                    msgChatBean.getUserBean(),
                    sendUserBean.getIntimacyScore());
            msgChatBeanOut.setLabels(msgChatBean.getLabels());
            // Raised to state 1 and reply state 1 after building, because buildMsgAudio leaves the
            // state at 0.
            msgChatBeanOut.setMsgState(1);
            msgChatBeanOut.setReplyState(1);

            userBeanIn = msgChatBean.getUserBean();

            //插入数据库
            RoomTool2.Companion.instance().insertChat(0, msgChatBeanOut);
            boolean isInChat = isInChat(sendUserBean.getUserId());
            // The stored copy, not the returned bean, is what listeners receive, and only while
            // the sender's chat is open.
            if (isInChat) {
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_DIST_IMITATE, msgChatBeanOut);
                EventBus.getDefault().post(chatMessageEvent);
            }
        }

        //文字
        if (!TextUtils.isEmpty(msgTextBeanBasePayLoadBean.getBody().getText())) {
            // Offset by one from the send time so the text row never shares its local id with the
            // audio row of the same payload.
            localMsgId = sendTime + 1;
            BasePayLoadBean.SendUserBean sendUserBean = msgTextBeanBasePayLoadBean.getSendUser();
            // getMsgChatComm fills the sender, labels, reward data and text tips; its send-time id
            // and time and its direction 0 are overwritten by the next three lines.
            msgChatBean = MsgChatTool.getMsgChatComm("MSG_DIST_IMITATE", msgTextBeanBasePayLoadBean, sendUserBean);
            msgChatBean.setLocalMsgId(localMsgId);
            msgChatBean.setMsgTime(localMsgId);
            msgChatBean.setDirection(1);
            msgChatBean.setReplyState(1);

            // The stored text row takes the body text, the logged-in user as author and the sender
            // as counterpart.
            msgChatBeanOut = MsgChatTool.buildMsgText(
                    localMsgId,
                    msgTextBeanBasePayLoadBean.getBody().getText(),
                    AppUserManager.getInstance().getUserInfo(),
                    msgChatBean.getUserBean(),
                    sendUserBean.getIntimacyScore());

            msgChatBeanOut.setLabels(msgChatBean.getLabels());
            // As in the audio branch, the stored copy is raised from state 0 to state 1 with reply
            // state 1.
            msgChatBeanOut.setMsgState(1);
            msgChatBeanOut.setReplyState(1);

            userBeanIn = msgChatBean.getUserBean();


            RoomTool2.Companion.instance().insertChat(0, msgChatBeanOut);
            boolean isInChat = isInChat(sendUserBean.getUserId());
            if (isInChat) {
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_DIST_IMITATE, msgChatBeanOut);
                EventBus.getDefault().post(chatMessageEvent);
            }
        }

        //图片
        if (!TextUtils.isEmpty(msgTextBeanBasePayLoadBean.getBody().getImage())) {
            // Offset by two, after the audio and text parts of the same payload.
            localMsgId = sendTime + 2;
            BasePayLoadBean.SendUserBean sendUserBean = msgTextBeanBasePayLoadBean.getSendUser();
            msgChatBean = new MsgChatBean();
            msgChatBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
            msgChatBean.setLocalMsgId(localMsgId);
            msgChatBean.setMsgTime(localMsgId);
            msgChatBean.setPayLoadType(payLoadType);

            msgChatBean.setUnReadCount(0);
            msgChatBean.setDirection(1);
            msgChatBean.setMsgState(1);
            msgChatBean.setContent(msgTextBeanBasePayLoadBean.getBody().getTextInList());
            msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
            msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
            msgChatBean.setReplyState(1);


            //Image
            MsgChatBean.ImageBean imageBean = new MsgChatBean.ImageBean();
            imageBean.setImageUrl(msgTextBeanBasePayLoadBean.getBody().getImage());
            imageBean.setImageContent("[图片]");

            msgChatBean.setImageBean(imageBean);

            UserInfoBean.UserBean userBeanOut = AppUserManager.getInstance().getUserInfo();
            //用户基础信息,无余额，但有在线状态
            msgChatBean.setUserBean(getUserData(sendUserBean));
            msgChatBean.setUid(sendUserBean.getUserId());

            msgChatBean.setLabels(parseLabels(msgTextBeanBasePayLoadBean.getLabels()));
            msgChatBean.setTextTips(msgTextBeanBasePayLoadBean.getBody().getTextTips());
            // Only the image branch copies the payload's recalled flag, and only onto the returned
            // bean, not the stored copy.
            msgChatBean.setReBack(msgTextBeanBasePayLoadBean.isReBack());

            // The stored image row is built by buildMsgImage with the body image URL and the
            // current user as author.
            msgChatBeanOut = MsgChatTool.buildMsgImage(
                    localMsgId,
                    msgTextBeanBasePayLoadBean.getBody().getImage(),
                    userBeanOut,
                    msgChatBean.getUserBean(),
                    sendUserBean.getIntimacyScore());

            msgChatBeanOut.setLabels(msgChatBean.getLabels());
            // The state is again raised to 1 with reply state 1 after building.
            msgChatBeanOut.setMsgState(1);
            msgChatBeanOut.setReplyState(1);

            userBeanIn = msgChatBean.getUserBean();

            //数据库
            RoomTool2.Companion.instance().insertChat(0, msgChatBeanOut);
            boolean isInChat = isInChat(sendUserBean.getUserId());
            if (isInChat) {
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_DIST_IMITATE, msgChatBeanOut);
                EventBus.getDefault().post(chatMessageEvent);
            }
        }

        // Runs once after all branches with the last part built, so for audio plus text the text
        // row (send time + 1) is used; when no part was present both values are null and nothing
        // is written.
        if (msgChatBeanOut != null && userBeanIn != null) {
            RoomTool2.Companion.instance().insertRemoteChat(msgChatBeanOut, userBeanIn);
        }

        // Returns the bean of the last part handled, the image one when present, or null when the
        // body had no part.
        return msgChatBean;
    }


    /**
     * 故事消息，提示消息处理
     *
     * @param json 原生数据
     */
    public static MsgChatBean handlerStoryTips(String json) {
        // Same flow as the other receive handlers with a MsgStoryBean body and the LOVE_STORY
        // type.
        Type type = new TypeToken<BasePayLoadBean<MsgStoryBean>>() {
        }.getType();
        BasePayLoadBean<MsgStoryBean> BasePayLoadBean = GsonUtils.fromJson(json, type);
        LogUtils.debug("MsgChatTool", "handlerStoryTips ==>" + json);
        if (BasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = BasePayLoadBean.getSendUser();
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setMsgId(BasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(BasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(BasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("LOVE_STORY");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        // The body must be present, since its list text is read without a null check.
        msgChatBean.setContent(BasePayLoadBean.getBody().getTextInList());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        // The story body is attached as parsed, matching what buildStory attaches for messages
        // built locally.
        msgChatBean.setStoryBean(BasePayLoadBean.getBody());
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("==MsgChatFactory==", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }

    /**
     * 评价消息处理
     *
     * @param json 原生数据
     */
    public static MsgChatBean handlerEvaluate(String json) {
        // Same flow with a MsgEvaluateBean body and the EVAL_MSG type; the preview content is the
        // body's second content field, as in buildEvaluate.
        Type type = new TypeToken<BasePayLoadBean<MsgEvaluateBean>>() {
        }.getType();
        BasePayLoadBean<MsgEvaluateBean> BasePayLoadBean = GsonUtils.fromJson(json, type);
        LogUtils.debug("MsgChatTool", "handlerEvaluate ==>" + json);
        if (BasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = BasePayLoadBean.getSendUser();
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setMsgId(BasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(BasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(BasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("EVAL_MSG");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setContent(BasePayLoadBean.getBody().getContent2());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        // The evaluate body is attached as parsed and read back later by getMsgChatIn through the
        // evaluate bean field.
        msgChatBean.setEvaluateBean(BasePayLoadBean.getBody());
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("==MsgChatFactory==", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }

    /**
     * 视频邀请消息处理
     *
     * @param json 原生数据
     */
    public static MsgChatBean handlerInviteCall(String json) {
        // Same flow with a MsgInviteCallBean body and the USER_CHAT_INVITE type; the body title
        // becomes the preview content.
        Type type = new TypeToken<BasePayLoadBean<MsgInviteCallBean>>() {
        }.getType();
        BasePayLoadBean<MsgInviteCallBean> BasePayLoadBean = GsonUtils.fromJson(json, type);
        LogUtils.debug("MsgChatTool", "handlerEvaluate ==>" + json);
        if (BasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = BasePayLoadBean.getSendUser();
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setMsgId(BasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(BasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(BasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("USER_CHAT_INVITE");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setContent(BasePayLoadBean.getBody().getTitle());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        // The invite body is stored on the message's invite call field, which getMsgChatIn also
        // reads back from stored entities.
        msgChatBean.setMsgInviteCall(BasePayLoadBean.getBody());
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("==MsgChatFactory==", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }


    /**
     * 获取用户数据
     */
    public static UserInfoBean.UserBean getUserData(BasePayLoadBean.SendUserBean sendUserBean) {
        // Maps the IM sender into a new user profile each call, copying identity, relation labels,
        // city, intimacy and living id. The online status is always set to ONLINE with the
        // sender's id, whatever the sender's real state, so every handler's message shows the
        // sender as online.
        UserInfoBean.UserBean userBean = new UserInfoBean.UserBean();
        userBean.setUserId(sendUserBean.getUserId());
        userBean.setShortId(sendUserBean.getShortId());
        userBean.setHead(sendUserBean.getHead());
        userBean.setName(sendUserBean.getName());
        userBean.setNickname(sendUserBean.getNickname());
        //用户关系标签
        userBean.setRelationLabels(sendUserBean.getRelationLabels());
        userBean.setLabelUrl(sendUserBean.getLabelUrl());
        userBean.setGender(sendUserBean.getGender());
        userBean.setAge(sendUserBean.getAge());
        userBean.setCity(sendUserBean.getCity());
        // Intimacy is copied onto the profile as well as onto the message, so both carry the same
        // score.
        userBean.setIntimacyScore(sendUserBean.getIntimacyScore());
        userBean.setLivingId(sendUserBean.getLivingId());

        //用户基础信息,无余额，但有在线状态
        UserInfoBean.UserBean.OnlineBean onlineBean = new UserInfoBean.UserBean.OnlineBean();
        onlineBean.setUserId(sendUserBean.getUserId());
        onlineBean.setStatus("ONLINE");
        userBean.setOnline(onlineBean);
        return userBean;
    }


    /**
     * @Description: 解析发送标签
     */
    public static String parseLabels(List<String> myLabels) {
        // Concatenates labels with no separator: ["a", " ", "b"] gives "ab". A label is skipped
        // only if it is empty after trimming, but kept labels are appended untrimmed, so " a"
        // stays " a". The list and each element must be non-null; an empty list gives an empty
        // string.
        StringBuilder buffer = new StringBuilder();
        for (String label : myLabels) {
            if (!TextUtils.isEmpty(label.trim())) {
                buffer.append(label);
            }
        }
        return buffer.toString();
    }


    /**
     * 消息基础数据
     */
    public static MsgChatBean getMsgChatComm(String payLoadType, BasePayLoadBean<MsgTextBean> msgTextBeanBasePayLoadBean, BasePayLoadBean.SendUserBean sendUserBean) {
        // Base for a received text message: ids and time come from the send time, direction 0 and
        // state 1, and the body text as content. Reward tips and records are attached only when
        // the body has them, so absent ones leave the message's fields unset. The body must be
        // present, since its fields are read directly.
        MsgChatBean msgChatBean = new MsgChatBean();
        MsgTextBean value = msgTextBeanBasePayLoadBean.getBody();
        msgChatBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType(payLoadType);
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setContent(value.getText());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        if (value.getRewardTips() != null) {
            msgChatBean.setRewardTips(value.getRewardTips());
        }
        if (value.getRewardRecord() != null) {
            msgChatBean.setRewardRecord(value.getRewardRecord());
        }
        // Labels are joined with parseLabels, the same way the greeting branches join them.
        msgChatBean.setLabels(parseLabels(msgTextBeanBasePayLoadBean.getLabels()));
        msgChatBean.setTextTips(value.getTextTips());
        return msgChatBean;
    }

    /**
     * 私信送礼引导的消息处理
     */
    public static MsgChatBean handlerChatGiftGuide(String json) {
        // Produces no chat message: blank or unparsable input returns null early, and otherwise
        // the body is posted as a gift guide UI event and null is still returned. The body may be
        // null and is posted as is.
        LogUtils.debug("MsgChatTool", "handlerChatGiftGuide ==>" + json);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        Type type = new TypeToken<BasePayLoadBean<MsgChatGiftGuideBean>>() {
        }.getType();
        BasePayLoadBean<MsgChatGiftGuideBean> basePayloadBean = GsonUtils.fromJson(json, type);
        if (basePayloadBean == null) {
            return null;
        }
        MsgChatGiftGuideBean msgChatGiftGuideBean = basePayloadBean.getBody();
        // The toast only appears in debug builds, and the gift type part of it reads null when the
        // guide has no gift.
        if (AppUtils.isDebug() && msgChatGiftGuideBean != null) {
            String msg = "私信送礼引导\n用户id：" + msgChatGiftGuideBean.getTargetId() + "\n礼物类型：" + (msgChatGiftGuideBean.getGift() != null ? (msgChatGiftGuideBean.getGift().isBagGift() ? "包裹礼物" : "普通礼物") : null);
            ToastUtils.debugShow(msg);
        }
        UpdateUIEvent event = new UpdateUIEvent(UpdateUIEvent.MSG_CHAT_GUIDE_GIFT, msgChatGiftGuideBean);
        EventBus.getDefault().post(event);

        return null;
    }

    /**
     * 直播引导的消息处理
     */
    public static MsgChatBean handlerLiveGuide(String json) {
        // Like handlerChatGiftGuide: blank or unparsable input returns null, otherwise the body
        // goes out as a live guide popup event, and the method always returns null.
        LogUtils.debug("MsgChatTool", "handlerLiveGuide ==>" + json);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        Type type = new TypeToken<BasePayLoadBean<MsgLiveGuideBean>>() {
        }.getType();
        BasePayLoadBean<MsgLiveGuideBean> basePayloadBean = GsonUtils.fromJson(json, type);
        if (basePayloadBean == null) {
            return null;
        }

        // The body is posted without a null check, so subscribers may receive a null payload.
        UpdateUIEvent event = new UpdateUIEvent(UpdateUIEvent.MSG_LIVING_GUIDE_POPUP, basePayloadBean.getBody());
        EventBus.getDefault().post(event);
        return null;
    }

    /**
     * 情书提示消息处理
     */
    public static MsgChatBean handlerLoveLetterTips(String msgSendPackage) {
        // Unlike the earlier handlers this one also returns null, posting nothing, when the body
        // is missing; otherwise it follows the usual fill-and-post flow with the LOVE_LETTER_TIPS
        // type.
        Type type = new TypeToken<BasePayLoadBean<MsgLoveLetterTipsBean>>() {
        }.getType();
        BasePayLoadBean<MsgLoveLetterTipsBean> msgTextBeanBasePayLoadBean = GsonUtils.fromJson(msgSendPackage, type);
        LogUtils.debug("MsgChatTool", "handlerLoveLetterTips ==>" + msgSendPackage);
        if (msgTextBeanBasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = msgTextBeanBasePayLoadBean.getSendUser();
        MsgLoveLetterTipsBean bean = msgTextBeanBasePayLoadBean.getBody();
        if (bean == null) {
            return null;
        }
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("LOVE_LETTER_TIPS");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        // The tips body's list text becomes the preview content.
        msgChatBean.setContent(bean.getTextInList());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        msgChatBean.setLoveLetterTipsBean(bean);
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("==MsgChatFactory==", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }

    /**
     * 邀请送礼消息处理
     *
     * @param msgSendPackage 原生数据
     */
    public static MsgChatBean handlerInviteSendGift(String msgSendPackage) {
        // Returns null without an event when parsing fails or the body is missing, then fills the
        // usual fields with the INVITE_SEND_GIFT type.
        Type type = new TypeToken<BasePayLoadBean<MsgInviteSendGiftBean>>() {
        }.getType();
        BasePayLoadBean<MsgInviteSendGiftBean> msgTextBeanBasePayLoadBean = GsonUtils.fromJson(msgSendPackage, type);
        LogUtils.debug("MsgChatTool", "handlerInviteSendGift ==>" + msgSendPackage);
        if (msgTextBeanBasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = msgTextBeanBasePayLoadBean.getSendUser();
        MsgInviteSendGiftBean loveLetterTipsBean = msgTextBeanBasePayLoadBean.getBody();
        if (loveLetterTipsBean == null) {
            return null;
        }
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("INVITE_SEND_GIFT");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        msgChatBean.setContent(loveLetterTipsBean.getTextInList());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        //处理消息id传递下来的逻辑
        loveLetterTipsBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
        msgChatBean.setInviteSendGiftBean(loveLetterTipsBean);
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("==MsgChatFactory==", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }

    /**
     * 名片提醒消息处理
     *
     * @param msgSendPackage 原生数据
     */
    public static MsgChatBean handlerCardRemind(String msgSendPackage) {
        // Card reminders have no field of their own on MsgChatBean: the body is wrapped in a new
        // MsgCommInfoBean, the same field getMsgChatIn restores from stored entities.
        Type type = new TypeToken<BasePayLoadBean<MsgCardRemindBean>>() {
        }.getType();
        BasePayLoadBean<MsgCardRemindBean> msgTextBeanBasePayLoadBean = GsonUtils.fromJson(msgSendPackage, type);
        LogUtils.debug("MsgChatTool", "handlerCardRemind ==>" + msgSendPackage);
        if (msgTextBeanBasePayLoadBean == null) return null;
        BasePayLoadBean.SendUserBean sendUserBean = msgTextBeanBasePayLoadBean.getSendUser();
        MsgCardRemindBean bean = msgTextBeanBasePayLoadBean.getBody();
        if (bean == null) {
            return null;
        }
        MsgChatBean msgChatBean = new MsgChatBean();
        msgChatBean.setMsgId(msgTextBeanBasePayLoadBean.getMsgId());
        msgChatBean.setLocalMsgId(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setMsgTime(msgTextBeanBasePayLoadBean.getSendTime());
        msgChatBean.setPayLoadType("CARD_REMIND");
        msgChatBean.setUnReadCount(0);
        msgChatBean.setDirection(0);
        msgChatBean.setMsgState(1);
        // The card title becomes the preview content, and a missing body returns null before any
        // event is posted.
        msgChatBean.setContent(bean.getTitle());
        msgChatBean.setIntimacyValue(sendUserBean.getIntimacyScore());
        msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
        msgChatBean.setUserBean(getUserData(sendUserBean));
        msgChatBean.setUid(sendUserBean.getUserId());
        MsgCommInfoBean msgCommInfoBean = new MsgCommInfoBean();
        msgCommInfoBean.setCardRemindBean(bean);
        msgChatBean.setCommInfoBean(msgCommInfoBean);
        boolean isInChat = isInChat(sendUserBean.getUserId());
        LogUtils.debug("==MsgChatFactory==", isInChat + "==" + msgChatBean.getUid());
        ChatMessageEvent chatMessageEvent = isInChat ? new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean) :
                new ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
        EventBus.getDefault().post(chatMessageEvent);
        return msgChatBean;
    }
}
