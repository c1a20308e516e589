/*
 * Turns one incoming instant-message payload, a JSON string plus its payload type, into a
 * MsgChatBean, and for many types broadcasts that bean or part of it on the default EventBus for
 * subscribers. parseChatMsg switches on the type. Some types are handed whole to MsgChatTool or
 * MsgChatTool2, some are parsed here into a full chat bean, and event-only types return a stub
 * bean that carries just the type. Parsing goes through GsonUtils into a BasePayLoadBean envelope,
 * and getUserData copies its sender into a user bean. Call records are also written to local
 * storage through insertCall before their event is posted. The class holds no mutable state; the
 * two constants and the private static helpers build notifications that open MainActivity.
 */
package com.selsano.www.im.factory;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.CallMuteBean;
import com.selsano.www.message.bean.ChatCallBean;
import com.selsano.www.message.bean.GuardBean;
import com.selsano.www.message.bean.MsgChatGiftBean;
import com.selsano.www.message.bean.MsgGiftBean;
import com.selsano.www.message.bean.MsgGuardRefreshBean;
import com.selsano.www.message.bean.MsgLevelBean;
import com.selsano.www.message.bean.MsgNoticeBean;
import com.selsano.www.message.bean.MsgTextBean;
import com.selsano.www.message.bean.MsgUnknownBean;
import com.selsano.www.message.bean.MsgUserSteerBean;
import com.selsano.www.message.bean.ReBackBean;
import com.selsano.www.message.bean.RechargeMsgBean;
import com.selsano.www.message.bean.VipDailyBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.tools.MsgChatTool;
import com.selsano.www.message.tools.MsgChatTool2;
import com.selsano.www.utils.LinkHeartNotification;
import com.selsano.www.utils.TimeUtils;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementation of IMsgFactory with no instance fields. One instance can serve any number of
 * payloads, because parseChatMsg touches only its arguments, its locals and global singletons.
 */
public class MsgChatFactory implements IMsgFactory {
    /**
     * Passed as the id argument of the LinkHeartNotification.notifyInfo call in sendNotification,
     * paired with name below.
     */
    public static final String id = "system_message";
    /**
     * Display name handed to notifyInfo alongside id; the text reads "system message".
     */
    public static final String name = "系统消息";

    /**
     * 解析聊天消息
     */
    @Override
    public MsgChatBean parseChatMsg(String msgData, String payloadType) {
        // Stays null only if a delegated helper returns null; every inline case either assigns a
        // bean or returns null early when the envelope does not parse. payloadType must not be
        // null, since switching on a null String throws NullPointerException.
        MsgChatBean msgChatBean = null;

        // This is an exact, case-sensitive string match. A type not listed below falls to default,
        // which keeps the message as UNKNOWN instead of dropping it.
        switch (payloadType) {
            case "USER_TALK":
                // Delegated types pass msgData unchanged to a MsgChatTool helper and return its
                // result as is; this factory adds no event or analytics of its own for them.
                msgChatBean = MsgChatTool.handlerUserTalk(msgData);
                break;
            case "LOVE_LETTER":
                msgChatBean = MsgChatTool.handlerLoveLetter(msgData);
                break;
            case "INVITE_SEND_GIFT":
                msgChatBean = MsgChatTool.handlerInviteSendGift(msgData);
                break;
            case "USER_MOMENT_LIKE":
                // Nothing is parsed and no event is posted; the caller only gets a stub tagged
                // with the type.
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("USER_MOMENT_LIKE");
                break;
            case "LIVING_GUIDE_POPUP":
                msgChatBean = MsgChatTool.handlerLiveGuide(msgData);
                break;
            case "USER_SEND_GIFT":
            // Both gift directions share one mapping, and the type alone sets direction and the
            // send flag. USER_SEND_GIFT gives direction 1, send true and replyState 1. USER_GIFT
            // gives direction 0 and send false, and leaves replyState at the bean default.
            case "USER_GIFT": {
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // can build MsgGiftBean inside the envelope; a plain class literal would lose it.
                BasePayLoadBean<MsgGiftBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgGiftBean>>() {
                }.getType());
                // A payload that parses to null ends the whole call with null, not a stub, so
                // callers must handle a null result for every inline type.
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                // Analytics receives the sender id as a decimal string (12345 becomes "12345")
                // together with the server message id. sendUser is read here with no null check,
                // so the envelope has to include it.
                AnalysisHelper.onMsgReceiveEvent(AnalysisEvent.M_GIFT, String.valueOf(sendUser.getUserId()), body.getMsgId());
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                // The local id reuses the server send time, the same value stored as the message
                // time.
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType(payloadType);
                // Incoming records start with zero unread and msgState 1; the same pair recurs in
                // the other hand-built branches below.
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection("USER_SEND_GIFT".equals(payloadType) ? 1 : 0);
                msgChatBean.setMsgState(1);
                // Content uses getTextInList, while the gift's own text field below takes getText.
                msgChatBean.setContent(body.getBody().getTextInList());
                msgChatBean.setIntimacyValue(sendUser.getIntimacyScore());
                // Interactive is derived, not parsed: only a strictly positive intimacy counts, so
                // a score of 0 gives false and 3 gives true. The same rule repeats in every branch
                // that copies intimacy.
                msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
                if ("USER_SEND_GIFT".equals(payloadType)) {
                    msgChatBean.setReplyState(1);
                }
                MsgChatBean.GiftBean giftBean = new MsgChatBean.GiftBean();
                giftBean.setGid(body.getBody().getGid());
                giftBean.setIcon(body.getBody().getGiftIcon());
                giftBean.setName(body.getBody().getGiftName());
                giftBean.setIntimacyScore(body.getBody().getIntimacyScore());
                giftBean.setText(body.getBody().getText());
                giftBean.setMp4Url(body.getBody().getMp4Url());
                // Fields the payload does not carry get fixed defaults: a single gift, plus empty
                // description, label and remark strings.
                giftBean.setMultiple(false);
                giftBean.setDescription("");
                giftBean.setGiftLabel("");
                giftBean.setRemark("");
                giftBean.setSendCount(body.getBody().getCount());
                giftBean.setSend("USER_SEND_GIFT".equals(payloadType));
                msgChatBean.setGiftBean(giftBean);
                // getUserData builds a fresh UserBean on each call, marked ONLINE.
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                // Labels come from the envelope, not the gift body, and MsgChatTool.parseLabels
                // converts them.
                msgChatBean.setLabels(MsgChatTool.parseLabels(body.getLabels()));
                ChatMessageEvent chatMessageEvent;
                // isInChat decides only the event type. The same bean goes out either way, so
                // in-chat and out-of-chat subscribers see identical data.
                if (MsgChatTool.isInChat(sendUser.getUserId())) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                // The posted bean is the same instance returned below, so a later change by the
                // caller or by a subscriber is visible to the other.
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            case "USER_TALK_OPTION":
                msgChatBean = MsgChatTool.handlerTalkOption(msgData);
                break;
            // Tip messages follow the gift mapping without analytics or a gift part. Direction is
            // fixed at 0, and content takes getText rather than getTextInList.
            case "USER_TIPS": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType(payloadType);
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                msgChatBean.setContent(body.getBody().getText());
                msgChatBean.setIntimacyValue(sendUser.getIntimacyScore());
                msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                msgChatBean.setLabels(MsgChatTool.parseLabels(body.getLabels()));
                ChatMessageEvent chatMessageEvent;
                if (MsgChatTool.isInChat(sendUser.getUserId())) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // System notices are returned but not broadcast; no event is posted here. Intimacy is
            // forced to 0 and interactive to false, and labels are not set.
            case "NOTICE": {
                BasePayLoadBean<MsgNoticeBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgNoticeBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType(payloadType);
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                // The notice text is stored twice: once as the bean content, and once in the
                // system part with the title, deeplink, image and button text.
                msgChatBean.setContent(body.getBody().getContent());
                msgChatBean.setIntimacyValue(0);
                msgChatBean.setInteractive(false);
                MsgChatBean.SystemBean systemBean = new MsgChatBean.SystemBean();
                systemBean.setSystemTitle(body.getBody().getTitle());
                systemBean.setSystemContent(body.getBody().getContent());
                systemBean.setSystemUrl(body.getBody().getDeeplink());
                systemBean.setSystemImage(body.getBody().getImage());
                systemBean.setSystemBtnText(body.getBody().getBtnText());
                msgChatBean.setSystemBean(systemBean);
                // The sender is built by hand rather than through getUserData. Only the id, the
                // short id and the fixed name, meaning "system notice", are set; head, online
                // state and the other fields stay at their defaults.
                UserInfoBean.UserBean userData = new UserInfoBean.UserBean();
                userData.setUserId(sendUser.getUserId());
                userData.setShortId(sendUser.getShortId());
                userData.setName("系统通知");
                msgChatBean.setUserBean(userData);
                msgChatBean.setUid(sendUser.getUserId());
                break;
            }
            // Event-only type. Subscribers get the parsed body, not a chat bean, and the caller
            // gets a stub carrying just USER_GUIDE.
            case "USER_GUIDE": {
                BasePayLoadBean<MsgUserSteerBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgUserSteerBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("USER_GUIDE");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_USER_STEER, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Guard invites are broadcast like chat messages, but intimacy, interactive and labels
            // are not set.
            case "GUARD_INVITE": {
                BasePayLoadBean<GuardBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<GuardBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("GUARD_INVITE");
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                msgChatBean.setContent(body.getBody().getDesc());
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                // The guard part starts with isAgree 0 and takes msgId from the envelope rather
                // than from the body.
                GuardBean guardBean = new GuardBean();
                guardBean.setMsgId(body.getMsgId());
                guardBean.setAmount(body.getBody().getAmount());
                guardBean.setCode(body.getBody().getCode());
                guardBean.setIsAgree(0);
                guardBean.setDesc(body.getBody().getDesc());
                guardBean.setTheirId(body.getBody().getTheirId());
                msgChatBean.setGuardBean(guardBean);
                ChatMessageEvent chatMessageEvent;
                if (MsgChatTool.isInChat(sendUser.getUserId())) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Event-only. The level body is posted under the upgrade event, and the returned stub
            // carries only the type.
            case "USER_UPGRADE": {
                BasePayLoadBean<MsgLevelBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgLevelBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("USER_UPGRADE");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_USER_UPGRADE, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Here the event is posted before the stub exists. The order does not matter, because
            // the stub shares nothing with the posted body.
            case "CHARGE_SUCCESS": {
                BasePayLoadBean<RechargeMsgBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<RechargeMsgBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECHARGE_SUCCESS, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("CHARGE_SUCCESS");
                break;
            }
            // Same event-only pattern as the recharge case, with the VIP body under its own event
            // type.
            case "VIP_CHARGE": {
                BasePayLoadBean<VipDailyBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<VipDailyBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("VIP_CHARGE");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Both types go to handlerGreeting, which receives payloadType so it can tell them
            // apart.
            case "MSG_DIST_IMITATE":
            case "USER_PRETEND": {
                msgChatBean = MsgChatTool.handlerGreeting(msgData, payloadType);
                break;
            }
            case "USER_CHAT_INVITE":
                msgChatBean = MsgChatTool.handlerInviteCall(msgData);
                break;
            // Event-only. The text body is posted under the upper-limit event type.
            case "MSG_DIST_TIPS": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("MSG_DIST_TIPS");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_UPPER_LIMIT, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            case "LOVE_STORY":
                msgChatBean = MsgChatTool.handlerStoryTips(msgData);
                break;
            // Unlike the other cases, this posts an UpdateUIEvent. Only subscribers to that class
            // receive the refreshed guard data; ChatMessageEvent listeners do not.
            case "GUARD_REFRESH": {
                BasePayLoadBean<MsgGuardRefreshBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgGuardRefreshBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("GUARD_REFRESH");
                UpdateUIEvent updateUIEvent = new UpdateUIEvent(UpdateUIEvent.GUARD_SUCCESS, body.getBody());
                EventBus.getDefault().post(updateUIEvent);
                break;
            }
            case "EVAL_MSG":
                msgChatBean = MsgChatTool.handlerEvaluate(msgData);
                break;
            case "DYNAMIC_TIPS":
                // MsgChatTool2 is reached through its INSTANCE field, unlike the static
                // MsgChatTool helpers.
                msgChatBean = MsgChatTool2.INSTANCE.handlerDynamicTips(msgData);
                break;
            // Plain text is the one broadcast type whose common fields come from
            // MsgChatTool.getMsgChatComm instead of being set here. This branch only adds the
            // reward-tip state, the reBack flag, analytics and the event.
            case "USER_TEXT": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                // The raw payload and the sender are written to the debug log before any field is
                // used.
                LogUtils.debug("==MsgChatFactory==", msgData);
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                LogUtils.debug("==MsgChatFactory==", sendUser.toString());
                AnalysisHelper.onMsgReceiveEvent(AnalysisEvent.M_TEXT_MESSAGE, String.valueOf(sendUser.getUserId()), body.getMsgId());
                // Builds the common fields from the type, the envelope and the sender in one call.
                msgChatBean = MsgChatTool.getMsgChatComm(payloadType, body, sendUser);
                // Reward tips are optional; when present, their state is set to 1 as the message
                // arrives.
                if (msgChatBean.getRewardTips() != null)
                    msgChatBean.getRewardTips().setState(1);
                // reBack is copied from the envelope, as in the audio and image branches.
                msgChatBean.setReBack(body.isReBack());
                ChatMessageEvent chatMessageEvent;
                // The in-chat flag is kept in a local so the debug line below can log it together
                // with the bean's uid.
                boolean inChat = MsgChatTool.isInChat(sendUser.getUserId());
                LogUtils.debug("==MsgChatFactory==", inChat + "==" + msgChatBean.getUid());
                if (inChat) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Voice messages reuse MsgTextBean. The body carries the audio URL, its length in
            // seconds, and a list text that serves both as the content and as the audio's text.
            case "USER_AUDIO": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                // Voice receipts are recorded under the voice analytics event, with the same
                // sender-id and message-id pair used for text and gifts.
                AnalysisHelper.onMsgReceiveEvent(AnalysisEvent.M_VOICE_MESSAGE, String.valueOf(sendUser.getUserId()), body.getMsgId());
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType(payloadType);
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                msgChatBean.setContent(body.getBody().getTextInList());
                msgChatBean.setIntimacyValue(sendUser.getIntimacyScore());
                msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
                MsgChatBean.AudioBean audioBean = new MsgChatBean.AudioBean();
                audioBean.setAudioUrl(body.getBody().getAudio());
                audioBean.setAudioTime(body.getBody().getSeconds());
                audioBean.setAudioContent(body.getBody().getTextInList());
                // A new audio item starts in the not-playing state.
                audioBean.setAudioPlayState(false);
                msgChatBean.setAudioBean(audioBean);
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                msgChatBean.setLabels(MsgChatTool.parseLabels(body.getLabels()));
                // textTips comes from the body and reBack from the envelope, matching the image
                // branch.
                msgChatBean.setTextTips(body.getBody().getTextTips());
                msgChatBean.setReBack(body.isReBack());
                ChatMessageEvent chatMessageEvent;
                if (MsgChatTool.isInChat(sendUser.getUserId())) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Images follow the audio mapping with an image part instead. The URL and the list
            // text fill the image item, and the analytics event is M_PIC.
            case "USER_IMAGE": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                AnalysisHelper.onMsgReceiveEvent(AnalysisEvent.M_PIC, String.valueOf(sendUser.getUserId()), body.getMsgId());
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType(payloadType);
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                msgChatBean.setContent(body.getBody().getTextInList());
                msgChatBean.setIntimacyValue(sendUser.getIntimacyScore());
                msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
                MsgChatBean.ImageBean imageBean = new MsgChatBean.ImageBean();
                imageBean.setImageUrl(body.getBody().getImage());
                imageBean.setImageContent(body.getBody().getTextInList());
                msgChatBean.setImageBean(imageBean);
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                msgChatBean.setLabels(MsgChatTool.parseLabels(body.getLabels()));
                msgChatBean.setTextTips(body.getBody().getTextTips());
                msgChatBean.setReBack(body.isReBack());
                ChatMessageEvent chatMessageEvent;
                if (MsgChatTool.isInChat(sendUser.getUserId())) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            case "CARD_REMIND":
                msgChatBean = MsgChatTool.handlerCardRemind(msgData);
                break;
            // Call records are built from the local user's point of view. Comparing dialUser's id
            // with AppUserManager's uid decides whether the local user placed the call. That
            // choice sets the direction, the conversation uid, replyState, the shown text and
            // which party is stored as the counterpart.
            case "USER_RING_RECORD": {
                BasePayLoadBean<ChatCallBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<ChatCallBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType(payloadType);
                msgChatBean.setUnReadCount(0);
                msgChatBean.setMsgState(1);
                // Call type and ring type are stored on both the chat bean and its call part;
                // callTime is the seconds value sent in the body.
                msgChatBean.setCallType(body.getBody().getType());
                msgChatBean.setCallRingType(body.getBody().getRingType());
                msgChatBean.setIntimacyValue(sendUser.getIntimacyScore());
                msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
                MsgChatBean.CallBean callBean = new MsgChatBean.CallBean();
                callBean.setCallId(body.getBody().getCallId());
                callBean.setCallType(body.getBody().getType());
                callBean.setCallRingType(body.getBody().getRingType());
                callBean.setCallTime(body.getBody().getSeconds());
                msgChatBean.setCallBean(callBean);
                // Example: with local uid 100, dialUser 100 and IdalUser 200, this branch runs. It
                // gives direction 1 and uid 200, so the record files under the other party's
                // conversation.
                if (body.getBody().getDialUser().getUserId() == AppUserManager.getInstance().getMyUid()) {
                    //我邀请的，我主叫
                    msgChatBean.setDirection(1);
                    // As caller, the conversation belongs to the called party, IdalUser.
                    msgChatBean.setUid(body.getBody().getIdalUser().getUserId());
                    msgChatBean.setReplyState(1);//1=主叫
                    // The user bean here is dialUser, the local user. The counterpart passed to
                    // insertCall and to the event is IdalUser.
                    msgChatBean.setUserBean(getUserData(body.getBody().getDialUser()));
                    String content = null;
                    // Caller-side wording: CANCEL reads "cancelled" and REJECT reads "declined by
                    // the other side". TIMEOUT and TIMEOUT_DISCONNECT both read "not answered",
                    // and BUSY reads "no response". Any other ring type gets a generic voice-call
                    // label. FINISH shows the duration formatted by TimeUtils, plus a call-card
                    // suffix when isUseCallCard is true.
                    if ("VOICE".equals(body.getBody().getType())) {//语音
                        if ("CANCEL".equals(body.getBody().getRingType())) {//取消
                            content = "语音[已取消]";
                        } else if ("FINISH".equals(body.getBody().getRingType())) {//成功
                            if (body.getBody().isUseCallCard()) {
                                content = "语音[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]" + " · 通话卡";
                            } else {
                                content = "语音[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]";
                            }
                        } else if ("REJECT".equals(body.getBody().getRingType())) {//拒绝
                            content = "语音[对方已拒接]";
                        } else if ("TIMEOUT".equals(body.getBody().getRingType())) {//超时挂断
                            content = "语音[未接听]";
                        } else if ("TIMEOUT_DISCONNECT".equals(body.getBody().getRingType())) {//接听超时
                            content = "语音[未接听]";
                        } else if ("BUSY".equals(body.getBody().getRingType())) {
                            content = "语音[对方未应答]";
                        } else {
                            content = "[语音通话]";
                        }
                    } else if ("VIDEO".equals(body.getBody().getType())) {//视频
                        if ("CANCEL".equals(body.getBody().getRingType())) {//取消
                            content = "视频[已取消]";
                        } else if ("FINISH".equals(body.getBody().getRingType())) {//成功
                            if (body.getBody().isUseCallCard()) {
                                content = "视频[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]" + " · 通话卡";
                            } else {
                                content = "视频[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]";
                            }
                        } else if ("REJECT".equals(body.getBody().getRingType())) {//拒绝
                            content = "视频[对方已拒接]";
                        } else if ("TIMEOUT".equals(body.getBody().getRingType())) {//超时挂断
                            content = "视频[未接听]";
                        } else if ("TIMEOUT_DISCONNECT".equals(body.getBody().getRingType())) {//接听超时
                            content = "视频[未接听]";
                        } else if ("BUSY".equals(body.getBody().getRingType())) {
                            content = "视频[对方未应答]";
                        } else {
                            content = "[视频通话]";
                        }
                    }
                    // 未知通话类型时不设置内容
                    if (content != null) {
                        msgChatBean.setContent(content);
                    }
                    // Sets the labels and writes the record to local storage with IdalUser as
                    // counterpart, before the event is posted.
                    insertCall(msgChatBean, body, true);
                } else {
                    //我是被邀请方，我被叫
                    msgChatBean.setDirection(0);
                    // As callee, the conversation belongs to the dialler, whatever the called
                    // party's id is.
                    msgChatBean.setUid(body.getBody().getDialUser().getUserId());
                    // When the local user is the called party, the shown user is the dialler. If
                    // neither party matches the local uid, the called party is shown instead.
                    if (body.getBody().getIdalUser().getUserId() == AppUserManager.getInstance().getMyUid()) {
                        msgChatBean.setUserBean(getUserData(body.getBody().getDialUser()));
                    } else {
                        msgChatBean.setUserBean(getUserData(body.getBody().getIdalUser()));
                    }
                    String content = null;
                    // Callee-side wording differs for the same ring types. CANCEL reads "cancelled
                    // by the other side" and REJECT reads "declined". TIMEOUT and
                    // TIMEOUT_DISCONNECT read "cancelled", and BUSY reads "not answered"; FINISH
                    // is the same as on the caller side.
                    if ("VOICE".equals(body.getBody().getType())) {//语音
                        if ("CANCEL".equals(body.getBody().getRingType())) {//取消
                            content = "语音[对方已取消]";
                        } else if ("FINISH".equals(body.getBody().getRingType())) {//成功
                            if (body.getBody().isUseCallCard()) {
                                content = "语音[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]" + " · 通话卡";
                            } else {
                                content = "语音[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]";
                            }
                        } else if ("REJECT".equals(body.getBody().getRingType())) {//拒绝
                            content = "语音[已拒接]";
                        } else if ("TIMEOUT".equals(body.getBody().getRingType())) {//超时挂断
                            content = "语音[已取消]";
                        } else if ("TIMEOUT_DISCONNECT".equals(body.getBody().getRingType())) {//接听超时
                            content = "语音[已取消]";
                        } else if ("BUSY".equals(body.getBody().getRingType())) {
                            content = "语音[未接听]";
                        } else {
                            content = "[语音通话]";
                        }
                    } else if ("VIDEO".equals(body.getBody().getType())) {//视频
                        if ("CANCEL".equals(body.getBody().getRingType())) {//取消
                            content = "视频[对方已取消]";
                        } else if ("FINISH".equals(body.getBody().getRingType())) {//成功
                            if (body.getBody().isUseCallCard()) {
                                content = "视频[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]" + " · 通话卡";
                            } else {
                                content = "视频[" + TimeUtils.getTimeString(body.getBody().getSeconds()) + "]";
                            }
                        } else if ("REJECT".equals(body.getBody().getRingType())) {//拒绝
                            content = "视频[已拒接]";
                        } else if ("TIMEOUT".equals(body.getBody().getRingType())) {//超时挂断
                            content = "视频[已取消]";
                        } else if ("TIMEOUT_DISCONNECT".equals(body.getBody().getRingType())) {//接听超时
                            content = "视频[已取消]";
                        } else if ("BUSY".equals(body.getBody().getRingType())) {
                            content = "视频[未接听]";
                        } else {
                            content = "[视频通话]";
                        }
                    }
                    // 未知通话类型时不设置内容
                    if (content != null) {
                        msgChatBean.setContent(content);
                    }
                    // Stores the record with dialUser as counterpart.
                    insertCall(msgChatBean, body, false);
                }
                msgChatBean.setUnReadCount(0);
                ChatMessageEvent<MsgChatBean> chatMessageEvent;
                // The in-chat test uses the uid chosen above, which is the other party, rather
                // than a sender field.
                if (MsgChatTool.isInChat(msgChatBean.getUid())) {//在本聊天界面
                    UserInfoBean.UserBean userBean;
                    // The counterpart for the event is IdalUser when the local user dialled, and
                    // dialUser otherwise. Both branches compute it the same way and differ only in
                    // the event type.
                    if (body.getBody().getDialUser().getUserId() == AppUserManager.getInstance().getMyUid()) {
                        userBean = getUserData(body.getBody().getIdalUser());
                    } else {
                        userBean = getUserData(body.getBody().getDialUser());
                    }
                    // This four-argument form also passes true and the counterpart's user bean
                    // alongside the message.
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean, true, userBean);
                } else {
                    UserInfoBean.UserBean userBean;
                    if (body.getBody().getDialUser().getUserId() == AppUserManager.getInstance().getMyUid()) {
                        userBean = getUserData(body.getBody().getIdalUser());
                    } else {
                        userBean = getUserData(body.getBody().getDialUser());
                    }
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean, true, userBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Retractions are only broadcast. The in-or-out choice depends on whether any chat uid
            // above 0 is set, not on which conversation the retraction belongs to.
            case "RETRACT_MSG": {
                BasePayLoadBean<ReBackBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<ReBackBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("RETRACT_MSG");
                ChatMessageEvent chatMessageEvent;
                //在不在聊天界面
                boolean inChat = LoveApplication.getInstance().getChatUid() > 0;
                if (inChat) {//在本聊天下 进来
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RE_BACK_IN, body.getBody());
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RE_BACK_OUT, body.getBody());
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Profile visits are returned with no event and no analytics.
            case "USER_VISIT": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                msgChatBean = new MsgChatBean();
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setPayLoadType("USER_VISIT");
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                // The text depends on the local user's VIP state. A VIP sees the visitor's name
                // followed by a note that they visited the profile page; everyone else sees an
                // anonymous note that someone quietly visited it.
                if (AppUserManager.getInstance().isVip()) {
                    msgChatBean.setContent(sendUser.getName() + " 访问了你的主页，快来看看");
                } else {
                    msgChatBean.setContent("有人偷偷访问了你的主页，快来看看");
                }
                msgChatBean.setIntimacyValue(sendUser.getIntimacyScore());
                msgChatBean.setInteractive(msgChatBean.getIntimacyValue() > 0);
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                break;
            }
            case "LOVE_LETTER_TIPS":
                msgChatBean = MsgChatTool.handlerLoveLetterTips(msgData);
                break;
            // The body is parsed only to reject payloads that do not parse; the event carries just
            // true, not the body.
            case "LIKE_RECORD": {
                BasePayLoadBean<MsgTextBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgTextBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("LIKE_RECORD");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_LIKE, true);
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            // Event-only. The reward body goes out under the daily VIP reward event, reusing
            // VipDailyBean as VIP_CHARGE does.
            case "VIP_GIFT_CARD": {
                BasePayLoadBean<VipDailyBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<VipDailyBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("VIP_GIFT_CARD");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_VIP_DAILY_REWARD, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            case "CHAT_GUIDE_GIFT":
                msgChatBean = MsgChatTool.handlerChatGiftGuide(msgData);
                break;
            // Before parsing, the payload is reported to analytics as an exception event tagged
            // call_video, with the local uid. Any failure while reporting lands in the catch
            // below, so the rest of this case still runs.
            case "CALL_MUTE": {
                try {
                    if (msgData.contains("body")) {
                        // When the payload contains "body", only part of it is reported: from the
                        // last opening brace through the last closing brace that is followed by a
                        // comma. Example: for {"msgId":1,"body":{"a":1},"t":2}, start points at
                        // {"a", end points at },"t", and the report is {"a":1}.
                        int start = msgData.lastIndexOf("{");
                        int end = msgData.lastIndexOf("},");
                        String substring = msgData.substring(start, end + 1);
                        LogUtils.debug("CALL_MUTE", substring);
                        AnalysisHelper.onExceptionEvent(AppUserManager.getInstance().getMyUid(), "call_video", substring);
                    } else {
                        LogUtils.debug("CALL_MUTE", msgData);
                        AnalysisHelper.onExceptionEvent(AppUserManager.getInstance().getMyUid(), "call_video", msgData);
                    }
                } catch (Exception e) {
                    // If no "}," follows the last opening brace, end is -1 or below start and
                    // substring throws; the full payload is then logged and reported instead.
                    LogUtils.debug("CALL_MUTE", msgData);
                    AnalysisHelper.onExceptionEvent(AppUserManager.getInstance().getMyUid(), "call_video", msgData);
                }
                // The stub is created before parsing; if parsing yields null, the stub is
                // discarded and null is returned.
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("CALL_MUTE");
                BasePayLoadBean<CallMuteBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<CallMuteBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                // Only the mute body is posted; the caller receives the stub.
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_CALL_MUTE, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            case "SHARE_DYNAMIC": {
                msgChatBean = MsgChatTool2.INSTANCE.handlerShareDynamic(msgData);
                break;
            }
            case "INVITE_SEND_DYNAMIC":
                msgChatBean = MsgChatTool2.INSTANCE.handlerInviteSendDynamic(msgData);
                break;
            case "CHAT_REWARD_GIFT": {
                BasePayLoadBean<MsgChatGiftBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgChatGiftBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                // Event-only. The reward gift body is posted and the stub returned.
                msgChatBean = new MsgChatBean();
                msgChatBean.setPayLoadType("CHAT_REWARD_GIFT");
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_CHAT_REWARD_GIFT, body.getBody());
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
            default: {
                // Any unlisted type is kept rather than dropped: it is parsed with MsgUnknownBean,
                // tagged UNKNOWN and broadcast like an ordinary message.
                BasePayLoadBean<MsgUnknownBean> body = GsonUtils.fromJson(msgData, new TypeToken<BasePayLoadBean<MsgUnknownBean>>() {
                }.getType());
                if (body == null) {
                    return null;
                }
                LogUtils.debug("==MsgChatFactory==", msgData);
                BasePayLoadBean.SendUserBean sendUser = body.getSendUser();
                msgChatBean = new MsgChatBean();
                // The server's type name is replaced here, so later code that branches on payload
                // type sees UNKNOWN; the raw JSON is kept through setData below.
                msgChatBean.setPayLoadType("UNKNOWN");
                msgChatBean.setUserBean(getUserData(sendUser));
                msgChatBean.setUid(sendUser.getUserId());
                msgChatBean.setMsgId(body.getMsgId());
                msgChatBean.setLocalMsgId(body.getSendTime());
                msgChatBean.setMsgTime(body.getSendTime());
                msgChatBean.setUnReadCount(0);
                msgChatBean.setDirection(0);
                msgChatBean.setMsgState(1);
                msgChatBean.setData(msgData);
                ChatMessageEvent chatMessageEvent;
                // Routing uses the sender id, exactly as for a text message.
                boolean inChat = MsgChatTool.isInChat(sendUser.getUserId());
                LogUtils.debug("==MsgChatFactory==", inChat + "==" + msgChatBean.getUid());
                if (inChat) {//在本聊天界面
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, msgChatBean);
                } else {
                    chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, msgChatBean);
                }
                EventBus.getDefault().post(chatMessageEvent);
                break;
            }
        }
        // Returns the built bean, a stub for event-only types, or whatever a delegated helper
        // produced.
        return msgChatBean;
    }

    /**
     * 用户数据
     */
    private UserInfoBean.UserBean getUserData(BasePayLoadBean.SendUserBean sendUserBean) {
        // Copies the envelope sender into a new UserBean, including city and intimacy, and
        // attaches an online entry with status ONLINE for that user id. Each call makes a new
        // bean, so the returned message and any other caller's copy are separate objects.
        UserInfoBean.UserBean userBean = new UserInfoBean.UserBean();
        userBean.setUserId(sendUserBean.getUserId());
        userBean.setShortId(sendUserBean.getShortId());
        userBean.setHead(sendUserBean.getHead());
        userBean.setName(sendUserBean.getName());
        userBean.setNickname(sendUserBean.getNickname());
        userBean.setRelationLabels(sendUserBean.getRelationLabels());
        userBean.setLabelUrl(sendUserBean.getLabelUrl());
        userBean.setGender(sendUserBean.getGender());
        userBean.setAge(sendUserBean.getAge());
        userBean.setCity(sendUserBean.getCity());
        userBean.setIntimacyScore(sendUserBean.getIntimacyScore());
        userBean.setLivingId(sendUserBean.getLivingId());
        UserInfoBean.UserBean.OnlineBean onlineBean = new UserInfoBean.UserBean.OnlineBean();
        onlineBean.setUserId(sendUserBean.getUserId());
        onlineBean.setStatus("ONLINE");
        userBean.setOnline(onlineBean);
        return userBean;
    }

    /**
     * 通话双方的用户数据
     */
    private UserInfoBean.UserBean getUserData(ChatCallBean.DialUserBean sendUserBean) {
        // Call-party overload. It copies the same profile fields as the sender version except
        // city, and sets no online entry, so both stay at the UserBean defaults.
        UserInfoBean.UserBean userBean = new UserInfoBean.UserBean();
        userBean.setUserId(sendUserBean.getUserId());
        userBean.setShortId(sendUserBean.getShortId());
        userBean.setHead(sendUserBean.getHead());
        userBean.setName(sendUserBean.getName());
        userBean.setNickname(sendUserBean.getNickname());
        userBean.setRelationLabels(sendUserBean.getRelationLabels());
        userBean.setLabelUrl(sendUserBean.getLabelUrl());
        userBean.setGender(sendUserBean.getGender());
        userBean.setIntimacyScore(sendUserBean.getIntimacyScore());
        userBean.setAge(sendUserBean.getAge());
        userBean.setLivingId(sendUserBean.getLivingId());
        return userBean;
    }

    /**
     * 插入呼叫记录
     *
     * @param msgChatBean
     * @param body
     * @param isActive    是否为主叫
     */
    private void insertCall(MsgChatBean msgChatBean, BasePayLoadBean<ChatCallBean> body, boolean isActive) {
        // Labels are set on the bean first so the stored record includes them. The counterpart is
        // IdalUser when the local user called and dialUser otherwise. The bean is the same
        // instance later posted and returned, so the labels reach the event as well.
        msgChatBean.setLabels(MsgChatTool.parseLabels(body.getLabels()));
        RoomTool2.Companion.instance().insertCall(msgChatBean, isActive ? getUserData(body.getBody().getIdalUser()) : getUserData(body.getBody().getDialUser()));
    }

    /**
     * 保存消息内容到文件
     *
     * @param payload
     * @param data
     */
    private void savePayload(String payload, String data) {
        // The file sits in the app's external files directory under "payload", named by the
        // current time in milliseconds with a .txt suffix.
        String saveMessagesFilePath = LoveApplication.getInstance().getExternalFilesDir("payload") + File.separator + System.currentTimeMillis() + ".txt";
        FileOutputStream fileOutputStream2 = null;
        try {
            fileOutputStream2 = new FileOutputStream(saveMessagesFilePath);
            // The file holds the payload, a blank line, then the data, encoded with the platform
            // default charset.
            fileOutputStream2.write((payload + "\n\n" + data).getBytes());
            fileOutputStream2.flush();
            fileOutputStream2.close();
        } catch (Exception e) {
            // Write errors are printed and swallowed; nothing reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * 发送通知
     *
     * @param type
     * @param title
     * @param content
     * @param uid
     */
    private static void sendNotification(String type, String title, String content, int uid) {
        // Builds a notification with the given body, title and uid, and an intent that opens
        // MainActivity carrying the type. It then shows it with this class's id and name.
        LinkHeartNotification.Builder build = new LinkHeartNotification.Builder()
                .body(content)
                .intent(buildIntent(type))
                .title(title)
                .uid(uid);
        LinkHeartNotification.notifyInfo(build, id, name);
    }

    /**
     * 生成Intent
     *
     * @param type
     */
    private static Intent buildIntent(String type) {
        // Explicit intent built on the application context; the type travels as the messageInfo
        // extra.
        Intent intent = new Intent(LoveApplication.getInstance(), MainActivity.class);
        intent.putExtra("messageInfo", type);
        return intent;
    }

    /**
     * 生成Intent
     *
     * @param type
     */
    private static Intent buildIntent(String type, long uid, String head, String name) {
        // Overload that adds the uid, head and name extras next to messageInfo.
        Intent intent = new Intent(LoveApplication.getInstance(), MainActivity.class);
        intent.putExtra("messageInfo", type);
        intent.putExtra("uid", uid);
        intent.putExtra("head", head);
        intent.putExtra("name", name);
        return intent;
    }
}
