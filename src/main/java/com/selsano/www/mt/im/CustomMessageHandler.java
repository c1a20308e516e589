/*
 * Receives raw instant-message payloads as JSON strings and routes each one to a handler for its
 * kind. Delivery and refusal receipts are recognised first by parseReceipt, mapped to a numeric
 * state by dealReceiptMessage and posted on the default EventBus. Every other payload is
 * dispatched on its type field through an ordered chain of category predicates to a live, call,
 * popup, other, chat or unknown factory. Ring, popup, other, chat and unknown messages are
 * acknowledged through sendAck when they carry a msgId, and are then dropped if the current user
 * from AppUserManager is in youth mode. Any exception while routing is logged and reported to
 * AnalysisHelper instead of propagating.
 */
package com.selsano.www.mt.im;

import android.text.TextUtils;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.event.ReceiptMessageEvent;
import com.selsano.www.im.bean.UserReceiptBean;
import com.selsano.www.im.factory.MsgCallFactory;
import com.selsano.www.im.factory.MsgChatFactory;
import com.selsano.www.im.factory.MsgLiveFactory;
import com.selsano.www.im.factory.MsgOtherFactory;
import com.selsano.www.im.factory.MsgPopupFactory;
import com.selsano.www.im.factory.MsgUnknownFactory;
import com.selsano.www.im.topic.chat.ChatAckTopic;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.MsgReceiptBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.tools.NotificationChat;
import com.selsano.www.mt.im.api.ReceiveMessageListener;
import com.selsano.www.mt.im.api.events.biz.InstantMessage;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils2;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 消息处理中心
 * 进入这个类的消息是直接从IM收到的原始消息
 *
 */
public class CustomMessageHandler implements ReceiveMessageListener {
    /**
     * Tag for the raw-payload and error logs; receipt details are logged under a separate tag in
     * dealReceiptMessage.
     */
    private static final String TAG = "MessageIMReceive";


    /**
     * Entry point for each message from the IM connection. A null message or empty data is only
     * logged and ignored. Otherwise receipts are tried first, and the remaining types are checked
     * in a fixed order where the first matching predicate decides the branch.
     */
    @Override
    public void receiveMessage(final InstantMessage instantMessage) {
        if (instantMessage == null) {
            LogUtils2.debug(TAG, () -> "instantMessage is null");
            return;
        }
        String data = instantMessage.getData();

        if (TextUtils.isEmpty(data)) {
            LogUtils2.debug(TAG, () -> "receiveMessage data is null");
            return;
        }
        // 呼叫/匹配消息按普通文本打印，其余按JSON格式打印
        if (data.contains("USER_RING_TO") || data.contains("USER_MATE_TO")) {
            // The test is a substring match on the whole payload, so a message whose text merely
            // contains one of these words is also printed as plain text.
            LogUtils2.debug(TAG, () -> data);
        } else {
            LogUtils2.json(TAG, "", () -> data);
        }

        try {
            // A non-null bean means the type starts with DELIVER or REFUSE; receipts are neither
            // acknowledged nor filtered by youth mode.
            UserReceiptBean bean = parseReceipt(data);
            if (bean != null) {
                dealReceiptMessage(bean);
                return;
            }

            // Reached for non-receipts, and also when parseReceipt swallowed a parse error; in
            // that case this constructor throws again and the outer catch reports it. Missing
            // fields give empty strings, so a payload without a type falls through to the unknown
            // branch, and one without a msgId is not acknowledged.
            JSONObject object = new JSONObject(data);
            String type = object.optString("type");
            String msgId = object.optString("msgId");

            // Live messages go straight to their factory with no acknowledgement and no youth-mode
            // check.
            if (isLiveMessage(type)) {
                // 直播消息
                new MsgLiveFactory().parseChatMsg(data, type);
                return;
            } else if (isUserRingMessage(type)) {
                if (!TextUtils.isEmpty(msgId)) {
                    // The acknowledgement is sent before the youth-mode check, so the server hears
                    // of the message even when it is then dropped here.
                    sendAck(msgId);
                }

                if (AppUserManager.getInstance().isYouthMode()) {
                    return;
                }

                new MsgCallFactory().parseChatMsg(data, type);
                return;
            } else if (isCallMessage(type)) {
                // Other call messages, unlike ring and match messages, are neither acknowledged
                // nor filtered by youth mode.
                new MsgCallFactory().parseChatMsg(data, type);
                return;
            } else if (isPopupMessage(type)) {
                if (!TextUtils.isEmpty(msgId)) {
                    sendAck(msgId);
                }
                if (AppUserManager.getInstance().isYouthMode()) {
                    return;
                }

                new MsgPopupFactory().parseChatMsg(data, type);
                return;
            } else if (isOtherMessage(type)) {
                if (!TextUtils.isEmpty(msgId)) {
                    sendAck(msgId);
                }
                if (AppUserManager.getInstance().isYouthMode()) {
                    return;
                }

                new MsgOtherFactory().parseChatMsg(data, type);
                return;
            } else if (isChatMessage(type)) {
                if (!TextUtils.isEmpty(msgId)) {
                    sendAck(msgId);
                }
                if (AppUserManager.getInstance().isYouthMode()) {
                    return;
                }

                // A null result ends handling. The notification test below reads the payload type
                // stored in the parsed bean, not the type read above.
                MsgChatBean msgChatBean = new MsgChatFactory().parseChatMsg(data, type);
                if (msgChatBean == null) {
                    return;
                }
                // Only a subset of chat types raises a notification; for example USER_VIDEO,
                // RETRACT_MSG and CHARGE_SUCCESS reach the chat factory but show no notification.
                if (isPersonalChatMessage(msgChatBean.getPayLoadType())) {
                    // 个人聊天消息发出通知栏提醒
                    NotificationChat.sendMessage(msgChatBean);
                }
            } else {
                if (!TextUtils.isEmpty(msgId)) {
                    sendAck(msgId);
                }
                if (AppUserManager.getInstance().isYouthMode()) {
                    return;
                }

                // Any type matched by no predicate, including an empty one, ends here after the
                // acknowledgement and youth-mode check.
                new MsgUnknownFactory().parseChatMsg(data, type);
            }


        } catch (Exception e) {
            // The reported text is the stack frames joined with no separator; the exception's
            // class and message are not part of it.
            StringBuilder stringBuilder = new StringBuilder();
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                stringBuilder.append(stackTraceElement.toString());
            }
            LogUtils2.debug(TAG, stringBuilder::toString);
            AnalysisHelper.onExceptionEvent(AppUserManager.getInstance().getMyUid(), "CustomMessageHandler", stringBuilder.toString());
        }
    }

    /**
     * Acknowledges a server message id over IM, passing the current user's uid for both
     * constructor arguments of the topic. It is static, so other classes can call it without a
     * handler instance.
     */
    public static void sendAck(String msgId) {
        long myUid = AppUserManager.getInstance().getMyUid();
        ChatAckTopic ackTopic = new ChatAckTopic(myUid, myUid);
        IMClient.send(ackTopic, msgId);
    }

    /**
     * 判断是否特殊推送USER_RING
     */
    public static boolean isUserRingMessage(String payLoadType) {
        // Checked before isCallMessage; ring and match signals, unlike call messages, are
        // acknowledged and suppressed in youth mode. The argument must be non-null, which holds
        // here because optString never returns null.
        return payLoadType.equals("USER_RING_TO")
                || payLoadType.equals("USER_RING_TIMEOUT")
                || payLoadType.equals("USER_RING_ACCEPT")
                || payLoadType.equals("USER_RING_CANCEL")
                || payLoadType.equals("USER_RING_REJECT")
                || payLoadType.equals("USER_MATE_ACCEPT")
                || payLoadType.equals("USER_MATE_TO")
                || payLoadType.equals("USER_MATE_CANCEL");
    }

    /**
     * 通话相关的消息类型
     */
    private static boolean isCallMessage(String payLoadType) {
        // Uses constant-first equals, so unlike most predicates here it returns false rather than
        // throwing on null.
        return "CALL_GIFT".equals(payLoadType)
                || "CALL_OFF".equals(payLoadType)
                || "CALL_BULLET_SCREEN".equals(payLoadType)
                || "CALL_TASK".equals(payLoadType)
                || "ASSESS_POPUP".equals(payLoadType);
    }

    /**
     * These three names appear in no other predicate, so their place in the dispatch order does
     * not change their branch.
     */
    private static boolean isPopupMessage(String payLoadType) {
        return payLoadType.equals("USER_WARN")
                || payLoadType.equals("RED_PACKET")
                || payLoadType.equals("ACCOST_POPUP");
    }

    /**
     * Includes READ_STATUS, which arrives here as an ordinary typed message rather than through
     * the receipt path, because it does not start with DELIVER or REFUSE.
     */
    private static boolean isOtherMessage(String payLoadType) {
        return payLoadType.equals("FIRST_CHARGE")
                || payLoadType.equals("TOAST_TEXT")
                || payLoadType.equals("CHAT_ONLINE_NOTIFY")
                || payLoadType.equals("TOAST_IMG")
                || payLoadType.equals("OPEN_H5")
                || payLoadType.equals("VIDEO_SUBSIDY_END")
                || payLoadType.equals("GIVE_LIGHTNING_VIDEO_CARD")
                || payLoadType.equals("USER_PROP_TIPS")
                || payLoadType.equals("USER_COUPON_TIPS")
                || payLoadType.equals("TOP_POPUP")
                || payLoadType.equals("READ_STATUS")
                || payLoadType.equals("VIP_RENEWAL_GUIDE")
                || payLoadType.equals("TARGET_NOT_REPLY")
                || payLoadType.equals("NEW_COUPON_DOT");
    }


    /**
     * Checked first among non-receipt types, so a name listed here would win over any other
     * category.
     */
    private static boolean isLiveMessage(String payloadType) {
        return "USER_VIOLATION".equals(payloadType)
                || "LIVE_LIKE_GUIDE".equals(payloadType)
                || "LIVE_GIFT_GUIDE".equals(payloadType)
                || "LIVE_USER_TEXT".equals(payloadType)
                || "LIVE_SYSTEM_TEXT".equals(payloadType)
                || "LIVE_BAN_CHAT".equals(payloadType)
                || "LIVE_KICK".equals(payloadType)
                || "LIVE_BLACK".equals(payloadType)
                || "LIVE_GIFT".equals(payloadType)
                || "LIVE_OFF".equals(payloadType);
    }

    /**
     * Every type accepted by isPersonalChatMessage is also listed here, so the personal check only
     * narrows chat messages down to those that notify.
     */
    private static boolean isChatMessage(String payLoadType) {
        return payLoadType.equals("USER_TEXT")
                || payLoadType.equals("USER_IMAGE")
                || payLoadType.equals("USER_AUDIO")
                || payLoadType.equals("USER_VIDEO")
                || payLoadType.equals("USER_GIFT")
                || payLoadType.equals("USER_SEND_GIFT")
                || payLoadType.equals("USER_TIPS")
                || payLoadType.equals("USER_RING_RECORD")
                || payLoadType.equals("NOTICE")
                || payLoadType.equals("USER_VISIT")
                || payLoadType.equals("LIKE_RECORD")
                || payLoadType.equals("CHARGE_SUCCESS")
                || payLoadType.equals("USER_MOMENT_LIKE")
                || payLoadType.equals("MSG_DIST_TIPS")
                || payLoadType.equals("MSG_DIST_IMITATE")
                || payLoadType.equals("USER_PRETEND")
                || payLoadType.equals("USER_UPGRADE")
                || payLoadType.equals("CHAT_REWARD_GIFT")
                || payLoadType.equals("VIP_GIFT_CARD")
                || payLoadType.equals("GUARD_INVITE")
                || payLoadType.equals("GUARD_REFRESH")
                || payLoadType.equals("VIP_CHARGE")
                || payLoadType.equals("CALL_MUTE")
                || payLoadType.equals("RETRACT_MSG")

                || payLoadType.equals("USER_GUIDE")
                || payLoadType.equals("USER_TALK")
                || payLoadType.equals("LOVE_LETTER")
                || payLoadType.equals("USER_TALK_OPTION")
                || payLoadType.equals("LOVE_STORY")
                || payLoadType.equals("EVAL_MSG")

                || payLoadType.equals("USER_CHAT_INVITE")
                || payLoadType.equals("CHAT_GUIDE_GIFT")
                || payLoadType.equals("LIVING_GUIDE_POPUP")
                || payLoadType.equals("LOVE_LETTER_TIPS")

                || payLoadType.equals("INVITE_SEND_GIFT")

                || payLoadType.equals("CARD_REMIND")

                || payLoadType.equals("SHARE_DYNAMIC")
                || payLoadType.equals("INVITE_SEND_DYNAMIC")

                || payLoadType.equals("DYNAMIC_TIPS")


                ;

    }

    /**
     * 判断个人聊天消息
     */
    private static boolean isPersonalChatMessage(String payLoadType) {
        // Applied to the payload type of the bean returned by MsgChatFactory. USER_VIDEO,
        // LIKE_RECORD, VIP_CHARGE and USER_TALK_OPTION are examples of chat messages that do not
        // reach the notification bar.
        return payLoadType.equals("USER_TEXT")
                || payLoadType.equals("USER_IMAGE")
                || payLoadType.equals("USER_AUDIO")
                || payLoadType.equals("USER_GIFT")
                || payLoadType.equals("USER_SEND_GIFT")
                || payLoadType.equals("USER_TIPS")
                || payLoadType.equals("USER_RING_RECORD")
                || payLoadType.equals("USER_VISIT")
                || payLoadType.equals("NOTICE")
                || payLoadType.equals("USER_MOMENT_LIKE")
                || payLoadType.equals("MSG_DIST_IMITATE")
                || payLoadType.equals("USER_PRETEND")

                || payLoadType.equals("USER_TALK")
                || payLoadType.equals("LOVE_LETTER")
                || payLoadType.equals("LOVE_STORY")
                || payLoadType.equals("EVAL_MSG")

                || payLoadType.equals("USER_CHAT_INVITE")
                || payLoadType.equals("CHAT_GUIDE_GIFT")
                || payLoadType.equals("LIVING_GUIDE_POPUP")
                || payLoadType.equals("LOVE_LETTER_TIPS")

                || payLoadType.equals("INVITE_SEND_GIFT")

                || payLoadType.equals("CARD_REMIND")

                || payLoadType.equals("SHARE_DYNAMIC")
                || payLoadType.equals("INVITE_SEND_DYNAMIC")

                || payLoadType.equals("DYNAMIC_TIPS")

                ;
    }


    /**
     * Builds a receipt bean when the payload's type is a delivery or refusal, and otherwise
     * returns null. Empty input, any other type and malformed JSON all give null, so a caller
     * cannot tell a parse failure from a non-receipt.
     */
    public static UserReceiptBean parseReceipt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            JSONObject object = new JSONObject(data);
            String type = object.optString("type");
            // Every name in isReceiptType already starts with DELIVER or REFUSE, so the prefix
            // tests decide alone. For example, REFUSE_OTHER yields a bean too and later gets state
            // -1.
            if (!isReceiptType(type) && !type.startsWith("DELIVER") && !type.startsWith("REFUSE")) {
                return null;
            }
            UserReceiptBean bean = new UserReceiptBean();
            bean.setType(type);
            // When absent, clientMsgId falls back to 0 and data falls back to an empty string.
            bean.setClientMsgId(object.optLong("clientMsgId"));
            bean.setData(object.optString("data"));
            // The next fields are set only when present, so absent ones keep the bean's own
            // defaults. The read state is taken only for DELIVER types, with 2 used when the value
            // is not an int.
            if (object.has("msgId"))
                bean.setMsgId(object.optString("msgId"));
            if (object.has("timestamp"))
                bean.setTimestamp(object.optLong("timestamp"));
            if (object.has("targetUserId"))
                bean.setTargetUserId(object.optLong("targetUserId"));
            //已读未读
            if (type.startsWith("DELIVER") && object.has("read"))
                bean.setReadState(object.optInt("read", 2));

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Matches exact names only, and throws on a null type because equals is called on it.
     */
    public static boolean isReceiptType(String type) {
        return type.equals("DELIVER")
                || type.equals("DELIVER_FAKE")
                || type.equals("DELIVER_TIPS")
                || type.equals("REFUSE")
                || type.equals("REFUSE_TIPS")
                || type.equals("REFUSE_TOAST")
                || type.equals("REFUSE_BALANCE")
                || type.equals("REFUSE_BLACK")
                || type.equals("REFUSE_THEIR_BAN")
                || type.equals("REFUSE_SPAM");
    }

    /**
     * Maps a receipt to a message state and posts one ReceiptMessageEvent on the default EventBus
     * from the calling thread.
     */
    private void dealReceiptMessage(UserReceiptBean userReceiptBean) {
        String type = userReceiptBean.getType();
        long clientMsgId = userReceiptBean.getClientMsgId();
        String msgId = userReceiptBean.getMsgId();
        long timestamp = userReceiptBean.getTimestamp();
        long userId = userReceiptBean.getTargetUserId();
        int readState = userReceiptBean.getReadState();

        MsgReceiptBean msgReceiptBean = null;
        // 回执类型对应的消息状态，未知类型为-1
        int state = -1;
        // Worked cases: DELIVER, DELIVER_FAKE, REFUSE_BLACK and REFUSE_THEIR_BAN give 1; REFUSE
        // and REFUSE_BALANCE give 2. A type such as DELIVER_OTHER matches no case and keeps -1
        // with no detail bean.
        switch (type) {
            case "DELIVER":
            case "REFUSE_BLACK":
            case "REFUSE_THEIR_BAN":
            case "DELIVER_FAKE":
                state = 1;
                break;
            case "REFUSE":
            case "REFUSE_BALANCE":
                state = 2;
                break;
            case "REFUSE_SPAM":
            case "DELIVER_TIPS":
                state = 3;
                // Only these four detail-carrying types parse the data field into MsgReceiptBean;
                // it stays null for every other type.
                msgReceiptBean = GsonUtils.fromJson(userReceiptBean.getData(), MsgReceiptBean.class);
                break;
            case "REFUSE_TOAST":
            case "REFUSE_TIPS":
                // REFUSE_TOAST and REFUSE_TIPS share state 2 with plain refusals but, unlike them,
                // carry the parsed detail.
                state = 2;
                msgReceiptBean = GsonUtils.fromJson(userReceiptBean.getData(), MsgReceiptBean.class);
                break;
        }

        LogUtils2.debug("MessageIMReceipt", () -> "type：" + type + "\nmsgId：" + msgId + "\nclientMsgId：" + clientMsgId + "\ntimestamp：" + timestamp + "\nuserId：" + userId + "\nreadState：" + readState);
        // Timestamp, userId and readState hold whatever parseReceipt set, or the bean's defaults
        // when those fields were absent from the payload.
        ReceiptMessageEvent receiptMessageEvent = new ReceiptMessageEvent(type, clientMsgId, msgId, state, timestamp, msgReceiptBean, userId, readState);
        EventBus.getDefault().post(receiptMessageEvent);
    }

    /**
     * Writes the platform name, a blank line and the payload to a new text file under the app's
     * external payload folder, named by the current time in milliseconds.
     */
    private void savePayload(String platform, String data) {
        // Two calls in the same millisecond get the same name, and the second overwrites the first
        // because FileOutputStream truncates an existing file.
        String path = LoveApplication.getInstance().getExternalFilesDir("payload") + File.separator + System.currentTimeMillis() + ".txt";
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(path);
            // getBytes encodes with the platform default charset.
            outputStream.write((platform + "\n\n" + data).getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
