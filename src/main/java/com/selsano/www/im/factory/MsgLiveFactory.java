/*
 * Routes live-room payloads to EventBus: each recognised payload type is parsed into its typed
 * payload bean and re-posted as a MessageEvent with a live event code. Depending on the case, the
 * event also carries the payload type as event text, the living id, and the body or a single flag
 * taken from it. Content that fails to parse posts nothing, except in the LIVE_OFF case, which
 * always posts. parseChatMsg returns null on every path and has no default case, so an
 * unrecognised type is ignored.
 */
package com.selsano.www.im.factory;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.message.bean.MsgLiveBanKickBean;
import com.selsano.www.message.bean.MsgLiveGiftBean;
import com.selsano.www.message.bean.MsgLiveGiftGuideBean;
import com.selsano.www.message.bean.MsgLiveOffBean;
import com.selsano.www.message.bean.MsgLiveUserTextBean;
import com.selsano.www.message.bean.MsgLiveWarnTextBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播
 */
public class MsgLiveFactory implements IMsgFactory {

    @Override
    public MsgChatBean parseChatMsg(String content, String payloadType) {
        switch (payloadType) {
            // User and system texts share one branch and one event code. Listeners tell them apart
            // by the payload type stored as event text.
            case "LIVE_USER_TEXT"://直播客户消息
            case "LIVE_SYSTEM_TEXT"://直播系统消息
            {
                BasePayLoadBean<MsgLiveUserTextBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgLiveUserTextBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.LIVE_USER_TEXT);
                event.setEventText(payloadType);
                // The living id lets listeners ignore messages for a room other than the one being
                // shown.
                event.setId(bean.getLivingId());
                event.setEventObject1(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            case "USER_VIOLATION"://直播违规提示消息
            {
                // The toast runs before parsing, so it appears even when the content fails to
                // parse.
                ToastUtils.debugShow("收到直播违规消息");
                BasePayLoadBean<MsgLiveWarnTextBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgLiveWarnTextBean>>() {
                        }.getType());
                if (bean == null) return null;
                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.LIVE_WARN);
                event.setEventText(payloadType);
                event.setEventObject1(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            // Kick, chat ban and block share the LIVE_BAN_KICK_BLACK code. The event text names
            // the action, and only the body's opt value is carried, as the event boolean.
            case "LIVE_KICK"://踢出直播
            case "LIVE_BAN_CHAT"://禁言
            case "LIVE_BLACK"://拉黑
            {
                BasePayLoadBean<MsgLiveBanKickBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgLiveBanKickBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.LIVE_BAN_KICK_BLACK);
                event.setEventText(payloadType);
                event.setId(bean.getLivingId());
                event.setEventBoolean(bean.getBody().getOptValue());
                EventBus.getDefault().post(event);
                break;
            }
            case "LIVE_GIFT"://礼物
            {
                BasePayLoadBean<MsgLiveGiftBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgLiveGiftBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.LIVE_GIFT);
                // The gift event carries the living id and the whole gift body, but no event text.
                event.setId(bean.getLivingId());
                event.setEventObject1(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }

            case "LIVE_GIFT_GUIDE"://送礼引导
            {
                BasePayLoadBean<MsgLiveGiftGuideBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgLiveGiftGuideBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventText(payloadType);
                event.setEventCode(MessageEventCode.LIVE_GIFT_GUIDE);
                event.setEventObject1(bean.getBody());
                EventBus.getDefault().post(event);
                break;

            }

            // No content is parsed for a like prompt; only the code and payload type are posted.
            // These case labels have no braces and so share the switch scope, which is why the two
            // events here use different variable names.
            case "LIVE_LIKE_GUIDE"://点赞引导
                MessageEvent event = new MessageEvent();
                event.setEventText(payloadType);
                event.setEventCode(MessageEventCode.LIVE_LIKE_GUIDE);
                EventBus.getDefault().post(event);
                break;
            case "LIVE_OFF"://直播结束
                BasePayLoadBean<MsgLiveOffBean> liveOff = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgLiveOffBean>>() {
                        }.getType());
                // Posted even when parsing fails or the body is missing; in that case the event
                // boolean is simply not set.
                MessageEvent event_end_call = new MessageEvent();
                event_end_call.setEventCode(MessageEventCode.LIVE_OFF);
                if (liveOff != null && liveOff.getBody() != null) {
                    // The proactively flag from the body becomes the event boolean that listeners
                    // read.
                    event_end_call.setEventBoolean(liveOff.getBody().getProactively());
                }
                EventBus.getDefault().post(event_end_call);
                break;
        }

        return null;
    }
}
