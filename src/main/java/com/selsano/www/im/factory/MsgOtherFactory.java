/*
 * Turns control messages that are not chat text into app-wide notifications. parseChatMsg switches
 * on the payload type and deserializes the JSON in data into a BasePayLoadBean typed for that
 * case. It then posts the body on the default EventBus, wrapped in a ChatMessageEvent with a
 * matching event code. A few cases carry no body and instead change stored or application state
 * before posting, and TOAST_TEXT shows its content directly as a toast. Only OPEN_H5 and TOAST_IMG
 * return a MsgChatBean, holding nothing but its payload type; every other path returns null, so
 * the return value cannot tell a handled message from an ignored one.
 */
package com.selsano.www.im.factory;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.message.bean.MsgCommPopBean;
import com.selsano.www.message.bean.MsgOnlineBean;
import com.selsano.www.message.bean.MsgReadStateBean;
import com.selsano.www.message.bean.MsgToastBean;
import com.selsano.www.message.bean.MsgToastWebBean;
import com.selsano.www.message.bean.MsgUserCouponTipsBean;
import com.selsano.www.message.bean.MsgUserPropObtainBean;
import com.selsano.www.message.bean.MsgUserPropTipsBean;
import com.selsano.www.message.bean.MsgVipRenewBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:其他消息
 */
public class MsgOtherFactory implements IMsgFactory {

    /**
     * payLoadType must not be null, because a switch on a null String throws NullPointerException;
     * a type with no case falls to default and returns null with nothing posted.
     */
    @Override
    public MsgChatBean parseChatMsg(String data, String payLoadType) {
        switch (payLoadType) {
            case "READ_STATUS":
                // The anonymous TypeToken subclass keeps the full generic type
                // BasePayLoadBean<MsgReadStateBean> at runtime, so Gson builds the body as the
                // concrete bean; each case needs its own token for the same reason.
                BasePayLoadBean<MsgReadStateBean> readStateBeanPayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgReadStateBean>>() {
                }.getType());
                // A null parse result ends the call with null before anything is posted, so no
                // event goes out for this message.
                if (readStateBeanPayLoadBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgReadStateBean> readStateBeanChatMessageEvent = new ChatMessageEvent<MsgReadStateBean>(ChatMessageEvent.READ_STATUS, readStateBeanPayLoadBean.getBody());
                EventBus.getDefault().post(readStateBeanChatMessageEvent);
                // break leads to the shared return at the end, so even a handled read receipt
                // yields null to the caller.
                break;
            case "TARGET_NOT_REPLY":
                // Same payload shape as READ_STATUS; only the event code differs, so subscribers
                // tell the two apart by that code alone.
                BasePayLoadBean<MsgReadStateBean> notReadStateBeanPayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgReadStateBean>>() {
                }.getType());
                if (notReadStateBeanPayLoadBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgReadStateBean> notReadStateBeanChatMessageEvent = new ChatMessageEvent<MsgReadStateBean>(ChatMessageEvent.TARGET_NOT_REPLY, notReadStateBeanPayLoadBean.getBody());
                EventBus.getDefault().post(notReadStateBeanChatMessageEvent);
                break;
            case "CHAT_ONLINE_NOTIFY":
                BasePayLoadBean<MsgOnlineBean> msgOnlineBeanPayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgOnlineBean>>() {
                }.getType());
                if (msgOnlineBeanPayLoadBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgOnlineBean> msgOnlineBeanChatMessageEvent = new ChatMessageEvent<MsgOnlineBean>(ChatMessageEvent.EVENT_TYPE_FRIEND_ONLINE, msgOnlineBeanPayLoadBean.getBody());
                EventBus.getDefault().post(msgOnlineBeanChatMessageEvent);
                break;
            case "FIRST_CHARGE":
                // Resets the stored value under this key to 0 before the event is posted, so code
                // reading it after the event sees the reset; data is not read in this case.
                MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_time", 0);
                // Posted with only an event code and no body.
                ChatMessageEvent<MsgChatBean> msgOnlineBeanChatMessageEvent1 = new ChatMessageEvent<MsgChatBean>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_FIRST_CHARGE);
                EventBus.getDefault().post(msgOnlineBeanChatMessageEvent1);
                break;
            case "VIDEO_SUBSIDY_END":
                // The application flag is set before the UI event is posted, so a refresh
                // triggered by that event can already read it as true; data is ignored here.
                LoveApplication.getInstance().setVideoSubsidyEnd(true);
                EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.USER_ONE_TIPS));
                break;
            case "VIP_RENEWAL_GUIDE":
                // Parses the renewal payload and forwards its body as POPUP_VIP_RENEW; a null
                // parse returns null with nothing posted.
                BasePayLoadBean<MsgVipRenewBean> msgVipRenewBeanBasePayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgVipRenewBean>>() {
                }.getType());
                if (msgVipRenewBeanBasePayLoadBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgVipRenewBean> msgVipRenewBeanChatMessageEvent = new ChatMessageEvent<MsgVipRenewBean>(ChatMessageEvent.POPUP_VIP_RENEW, msgVipRenewBeanBasePayLoadBean.getBody());
                EventBus.getDefault().post(msgVipRenewBeanChatMessageEvent);
                break;
            case "TOP_POPUP":
                // Parses a generic popup payload and forwards its body as COMM_POP.
                BasePayLoadBean<MsgCommPopBean> basePayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgCommPopBean>>() {
                }.getType());
                if (basePayLoadBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgCommPopBean> msgCommPopBeanChatMessageEvent = new ChatMessageEvent<MsgCommPopBean>(ChatMessageEvent.COMM_POP, basePayLoadBean.getBody());
                EventBus.getDefault().post(msgCommPopBeanChatMessageEvent);
                break;
            case "NEW_COUPON_DOT":
                // Only signals a UI refresh; nothing is parsed, so this fires whatever data holds.
                EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.USER_COUPON_OBTAIN));
                break;
            case "GIVE_LIGHTNING_VIDEO_CARD":
                // Forwards the parsed MsgUserPropObtainBean body under USER_PROP_OBTAIN; like the
                // cases above, a null parse returns before posting.
                BasePayLoadBean<MsgUserPropObtainBean> msgVideoLightningCardBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgUserPropObtainBean>>() {
                }.getType());
                if (msgVideoLightningCardBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgUserPropObtainBean> msgVideoLightningCardBeanMessageEvent = new ChatMessageEvent<MsgUserPropObtainBean>(ChatMessageEvent.USER_PROP_OBTAIN, msgVideoLightningCardBean.getBody());
                EventBus.getDefault().post(msgVideoLightningCardBeanMessageEvent);
                break;
            case "USER_PROP_TIPS":
                // Same parse-then-post pattern for prop tips, under USER_PROP_TIPS.
                BasePayLoadBean<MsgUserPropTipsBean> userPropTipsBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgUserPropTipsBean>>() {
                }.getType());
                if (userPropTipsBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgUserPropTipsBean> userPropTipsMessageEvent = new ChatMessageEvent<MsgUserPropTipsBean>(ChatMessageEvent.USER_PROP_TIPS, userPropTipsBean.getBody());
                EventBus.getDefault().post(userPropTipsMessageEvent);
                break;

            case "USER_COUPON_TIPS":
                // Same parse-then-post pattern for coupon tips, under USER_COUPON_TIPS.
                BasePayLoadBean<MsgUserCouponTipsBean> userCouponTipsBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgUserCouponTipsBean>>() {
                }.getType());
                if (userCouponTipsBean == null) {
                    return null;
                }

                ChatMessageEvent<MsgUserCouponTipsBean> userCouponTipsMessageEvent = new ChatMessageEvent<MsgUserCouponTipsBean>(ChatMessageEvent.USER_COUPON_TIPS, userCouponTipsBean.getBody());
                EventBus.getDefault().post(userCouponTipsMessageEvent);
                break;
            case "OPEN_H5":
                BasePayLoadBean<MsgToastWebBean> msgToastWebBeanBasePayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgToastWebBean>>() {
                }.getType());

                if (msgToastWebBeanBasePayLoadBean == null) {
                    return null;
                }

                // Unlike most cases this one returns a bean, set with only the payload type, so
                // the caller learns an OPEN_H5 message was handled; the parsed body goes only to
                // the posted event.
                MsgChatBean webBean = new MsgChatBean();
                webBean.setPayLoadType("OPEN_H5");
                //如果是打开网页弹窗
                ChatMessageEvent<MsgToastWebBean> msgToastWebBeanChatMessageEvent = new ChatMessageEvent<MsgToastWebBean>(ChatMessageEvent.EVENT_TYPE_TOAST_WEB, msgToastWebBeanBasePayLoadBean.getBody());
                EventBus.getDefault().post(msgToastWebBeanChatMessageEvent);
                return webBean;

            case "TOAST_IMG":
                BasePayLoadBean<MsgToastBean> toastBeanPayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgToastBean>>() {
                }.getType());
                if (toastBeanPayLoadBean == null) {
                    return null;
                }

                // Same as OPEN_H5: the body travels in the posted event and the returned bean
                // carries just the payload type TOAST_IMG.
                MsgChatBean imgBean = new MsgChatBean();
                imgBean.setPayLoadType("TOAST_IMG");
                ChatMessageEvent<MsgToastBean> msgToastBeanChatMessageEvent = new ChatMessageEvent<MsgToastBean>(ChatMessageEvent.EVENT_TYPE_TOAST_IMG, toastBeanPayLoadBean.getBody());
                EventBus.getDefault().post(msgToastBeanChatMessageEvent);
                return imgBean;

            case "TOAST_TEXT":
                BasePayLoadBean<MsgToastBean> textBeanPayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgToastBean>>() {
                }.getType());
                if (textBeanPayLoadBean == null) {
                    return null;
                }
                // Shows the body content as a toast on the spot instead of posting an event, then
                // breaks to the shared null return.
                ToastUtils.show(textBeanPayLoadBean.getBody().getContent());
                break;
            default:
                break;
        }

        // Reached by every break and by default, so all cases except OPEN_H5 and TOAST_IMG end
        // here.
        return null;
    }
}
