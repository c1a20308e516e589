/*
 * Turns incoming call and match signalling payloads, chosen by payload type, into EventBus
 * MessageEvents, and keeps shared call state on the LoveApplication singleton in step: current
 * call id, ringing call and match ids, match id, call type, intimacy and call start time. Each
 * branch parses the JSON content into a typed payload bean and drops the message if parsing gives
 * null. It then updates state or analytics where needed and posts one event whose code mirrors the
 * payload type. Call and match invitations are acted on only while no call id is held: in the
 * background they also request a system notification, and in the foreground they clear that
 * notification before posting. parseChatMsg returns null on every path, so results reach the rest
 * of the app only through posted events and the updated application state.
 */
package com.selsano.www.im.factory;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.R;
import com.selsano.www.app.AnalysisValue;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.im.bean.BaseCallBean;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.MsgCallBean;
import com.selsano.www.message.bean.MsgCallEvaluateBean;
import com.selsano.www.message.bean.MsgCallFloatBean;
import com.selsano.www.message.bean.MsgCallGiftBean;
import com.selsano.www.message.bean.MsgCallOffBean;
import com.selsano.www.message.bean.MsgCallTaskBean;
import com.selsano.www.message.bean.MsgMatchAcceptBean;
import com.selsano.www.message.bean.MsgMatchBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.utils.LinkHeartNotification;
import com.selsano.www.enums.CallType;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless itself; all state it reads or writes lives on LoveApplication, AppUserManager and MMKV
 * storage.
 */
public class MsgCallFactory implements IMsgFactory {

    /**
     * A Java switch on a String throws NullPointerException when payloadType is null, and a type
     * with no matching case reaches default and posts nothing.
     */
    @Override
    public MsgChatBean parseChatMsg(String content, String payloadType) {
        switch (payloadType) {
            case "USER_RING_ACCEPT": {//对方接受通话邀请
                BasePayLoadBean<MsgCallBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallBean>>() {
                        }.getType());
                // A null parse result means no event is posted for this message.
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.USER_RING_ACCEPT);
                // Listeners find the sender in eventObject1 and the call body in eventObject2; the
                // cases below keep these slots unless noted.
                event.setEventObject1(bean.getSendUser());
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            case "USER_RING_REJECT": {//对方拒绝通话邀请
                BasePayLoadBean<MsgCallBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.USER_RING_REJECT);
                event.setEventObject1(bean.getSendUser());
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            case "USER_RING_CANCEL": {//对方取消通话邀请
                BasePayLoadBean<MsgCallBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallBean>>() {
                        }.getType());
                if (bean == null) return null;

                // The call type is stored before the analytics event below is built. A body type
                // other than VOICE or VIDEO leaves the previously stored call type unchanged.
                if ("VOICE".equals(bean.getBody().getType())) {
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL);
                } else if ("VIDEO".equals(bean.getBody().getType())) {
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL);
                }
                // Records an other-side cancel with the sender id and whatever intimacy an earlier
                // invitation stored on the application.
                AnalysisHelper.callReceiveEvent(
                        AnalysisEvent.M_NO,
                        AnalysisEvent.M_OTHER_CANCEL_CALL,
                        bean.getSendUser().getUserId(),
                        true,
                        AnalysisValue.getCallTypeText(),
                        LoveApplication.getInstance().getIntimacy()
                );

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.USER_RING_CANCEL);
                event.setEventObject1(bean.getSendUser());
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            case "USER_RING_TIMEOUT": {//通话邀请超时
                BasePayLoadBean<MsgCallBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallBean>>() {
                        }.getType());
                if (bean == null) return null;
                // Same call type handling as the cancel case, so the timeout analytics below sees
                // a current value.
                if ("VOICE".equals(bean.getBody().getType())) {
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL);
                } else if ("VIDEO".equals(bean.getBody().getType())) {
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL);
                }
                // Differs from the cancel analytics only in the reason constant passed.
                AnalysisHelper.callReceiveEvent(
                        AnalysisEvent.M_NO,
                        AnalysisEvent.M_TIMES_UP,
                        bean.getSendUser().getUserId(),
                        true,
                        AnalysisValue.getCallTypeText(),
                        LoveApplication.getInstance().getIntimacy()
                );
                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.USER_RING_TIMEOUT);
                event.setEventObject1(bean.getSendUser());
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            // Incoming call invitation. It passes through, in order, a ten-minute per-sender quiet
            // window, a no-active-call check, and then a background or foreground path.
            case "USER_RING_TO": {//收到通话邀请
                BasePayLoadBean<MsgCallBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallBean>>() {
                        }.getType());
                if (bean == null) return null;

                //该用户的记录时间距今不足10分钟时忽略这个消息
                BasePayLoadBean.SendUserBean sendUserBean = bean.getSendUser();
                // Without a sender the quiet-window check is skipped and processing continues.
                if(sendUserBean!=null) {
                    // Reads a millisecond timestamp stored for this sender under "call_tid_" plus
                    // the sender's user id, scoped to the current user's uid.
                    long tidLong = MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(), "call_tid_" + sendUserBean.getUserId());
                    // 10 * 60 * 1000 is 600000 ms. For example, a stored 1000000 with the clock at
                    // 1300000 gives 300000, below the limit, so the invitation is dropped without
                    // any event.
                    if (System.currentTimeMillis() - tidLong < 10 * 60 * 1000) {
                        LogUtils2.debug("==ringto==", () -> "消息userId：" + sendUserBean.getUserId() + "，消息time：" + tidLong + "，小于10分钟");
                        return null;
                    } else {
                        LogUtils2.debug("==ringto==", () -> "消息userId：" + sendUserBean.getUserId() + "，消息time：" + tidLong + "，大于10分钟");
                    }
                }
                LogUtils2.debug("==ringto==", () -> "消息callId：" + bean.getBody().getCallId() + "，保存的callId：" + LoveApplication.getInstance().getCallId() + "，保存的closeCallId：" + LoveApplication.getInstance().getCloseCallId());
                // A call id of 0 means no call is in progress. Otherwise the invitation falls
                // through to break and is ignored.
                if (LoveApplication.getInstance().getCallId() == 0) {//当前没有正在进行的通话才处理
                    if (LoveApplication.getInstance().isBackground()) {//当前在后台：弹通知，记录后台来电的callId
                        // Drops a repeated background delivery. If call 42 was already stored as
                        // the ringing id, a second 42 posts nothing and raises no second
                        // notification.
                        if (LoveApplication.getInstance().getRingToCallId() == bean.getBody().getCallId()) {
                            return null;
                        }
                        // The background path records only the ringing id, not the call id. A
                        // later foreground delivery of the same call therefore still passes the
                        // call-id guard and opens the call.
                        LoveApplication.getInstance().setRingToCallId(bean.getBody().getCallId());
                        LoveApplication.getInstance().setIntimacy(bean.getSendUser().getIntimacyScore());
                        // Start time is taken when the invitation arrives, not when it is
                        // answered.
                        LoveApplication.getInstance().setCallStartTime(System.currentTimeMillis());

                        MessageEvent event = new MessageEvent();
                        event.setEventCode(MessageEventCode.USER_RING_TO);
                        event.setEventObject1(bean.getSendUser());
                        event.setEventObject2(bean.getBody());
                        // The background flag lets listeners tell this delivery apart from the
                        // foreground one, which posts the same event code.
                        event.setBackground(true);
                        EventBus.getDefault().post(event);

                        //显示通知
                        String title = bean.getSendUser() != null && !TextUtils.isEmpty(bean.getSendUser().getName()) ? bean.getSendUser().getName() : LoveApplication.getInstance().getString(R.string.app_name);
                        // The generic text stays when the body is missing or its type is neither
                        // VOICE nor VIDEO.
                        String notificationText = "邀请你进行通话";
                        if (bean.getBody() != null) {
                            if ("VOICE".equals(bean.getBody().getType())) {
                                notificationText = "邀请你进行语音通话";
                            } else if ("VIDEO".equals(bean.getBody().getType())) {
                                notificationText = "邀请你进行视频通话";
                            }
                        }
                        // Id 111 is the same id passed to cancelNotification in the foreground
                        // branch, so a later foreground invitation removes this notice.
                        sendNotification(title, notificationText, 111);
                    } else {//不在后台，正常弹窗
                        //其中一方已经结束的通话ID
                        if (LoveApplication.getInstance().getCloseCallId() == bean.getBody().getCallId()) {
                            return null;
                        }
                        // Clears any call notification left by an earlier background invitation
                        // before the in-app prompt is shown.
                        cancelNotification(111);
                        // Once the call id is non-zero, later call and match invitations fail the
                        // guard above until it is set back to 0.
                        LoveApplication.getInstance().setCallId(bean.getBody().getCallId());
                        // Also stores the ringing id so that a background redelivery of this call
                        // is treated as a duplicate.
                        LoveApplication.getInstance().setRingToCallId(bean.getBody().getCallId());
                        LoveApplication.getInstance().setIntimacy(bean.getSendUser().getIntimacyScore());
                        LoveApplication.getInstance().setCallStartTime(System.currentTimeMillis());

                        MessageEvent event = new MessageEvent();
                        event.setEventCode(MessageEventCode.USER_RING_TO);
                        event.setEventObject1(bean.getSendUser());
                        event.setEventObject2(bean.getBody());
                        event.setBackground(false);
                        EventBus.getDefault().post(event);
                    }
                }

                break;
            }
            // Uses the BaseCallBean wrapper instead of BasePayLoadBean and posts only the body in
            // eventObject2, leaving eventObject1 unset.
            case "CALL_OFF": {//通话被关闭
                BaseCallBean<MsgCallOffBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BaseCallBean<MsgCallOffBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.CALL_OFF);
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }

            case "CALL_GIFT": {//礼物消息
                BasePayLoadBean<MsgCallGiftBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallGiftBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.CALL_GIFT);
                event.setEventObject1(bean.getSendUser());
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }

            // Maps to the CALL_FLOAT code and posts only the text string from the body, in
            // eventObject1.
            case "CALL_BULLET_SCREEN": {//通话中的提示文字
                BasePayLoadBean<MsgCallFloatBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallFloatBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.CALL_FLOAT);
                event.setEventObject1(bean.getBody().getText());
                EventBus.getDefault().post(event);
                break;
            }

            // Task and evaluation events carry the body in eventObject1, not eventObject2.
            case "CALL_TASK": {//通话任务
                BasePayLoadBean<MsgCallTaskBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallTaskBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.CALL_TASK);
                event.setEventObject1(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }

            case "ASSESS_POPUP": {//用户评价弹窗
                BasePayLoadBean<MsgCallEvaluateBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgCallEvaluateBean>>() {
                        }.getType());
                if (bean == null) return null;

                MessageEvent event = new MessageEvent();
                // The payload type ASSESS_POPUP is posted under the CALL_EVALUATE code.
                event.setEventCode(MessageEventCode.CALL_EVALUATE);
                event.setEventObject1(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }

            // Match invitation, handled like a call invitation but keyed by mate id with
            // notification id 222. It has no quiet window and no closed-id check.
            case "USER_MATE_TO": {//收到匹配邀请
                BasePayLoadBean<MsgMatchBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgMatchBean>>() {
                        }.getType());
                if (bean == null) return null;

                if (LoveApplication.getInstance().getCallId() == 0) {//当前没有正在进行的通话才处理
                    if (LoveApplication.getInstance().isBackground()) {//当前在后台：弹通知，记录后台匹配的mateId
                        // Background duplicates are detected by comparing against the last ringing
                        // mate id.
                        if (LoveApplication.getInstance().getRingToMateId() == bean.getBody().getMateId()) {
                            return null;
                        }
                        LoveApplication.getInstance().setRingToMateId(bean.getBody().getMateId());
                        LoveApplication.getInstance().setIntimacy(bean.getSendUser().getIntimacyScore());
                        LoveApplication.getInstance().setCallStartTime(System.currentTimeMillis());

                        MessageEvent event = new MessageEvent();
                        event.setEventCode(MessageEventCode.USER_MATE_TO);
                        event.setEventObject1(bean.getSendUser());
                        event.setEventObject2(bean.getBody());
                        event.setBackground(true);
                        EventBus.getDefault().post(event);

                        //显示通知
                        String title = bean.getSendUser() != null && !TextUtils.isEmpty(bean.getSendUser().getName()) ? bean.getSendUser().getName() : LoveApplication.getInstance().getString(R.string.app_name);
                        String notificationText = "邀请你进行通话";
                        if (bean.getBody() != null) {
                            if ("VOICE".equals(bean.getBody().getType())) {
                                notificationText = "邀请你进行语音通话";
                            } else if ("VIDEO".equals(bean.getBody().getType())) {
                                notificationText = "邀请你进行视频通话";
                            }
                        }
                        // Id 222 keeps match notices separate from call notices, and the
                        // foreground branch clears it.
                        sendNotification(title, notificationText, 222);

                    } else {//不在后台，正常弹窗
                        cancelNotification(222);

                        // Stores the match id rather than the call id, so further invitations are
                        // not blocked. USER_MATE_CANCEL compares against this value.
                        LoveApplication.getInstance().setMatchId(bean.getBody().getMateId());
                        LoveApplication.getInstance().setRingToMateId(bean.getBody().getMateId());
                        LoveApplication.getInstance().setIntimacy(bean.getSendUser().getIntimacyScore());
                        LoveApplication.getInstance().setCallStartTime(System.currentTimeMillis());
                        LogUtils2.debug("==ringto==", () -> "匹配id：" + bean.getBody().getMateId());
                        MessageEvent event = new MessageEvent();
                        event.setEventCode(MessageEventCode.USER_MATE_TO);
                        event.setEventObject1(bean.getSendUser());
                        event.setEventObject2(bean.getBody());
                        event.setBackground(false);
                        EventBus.getDefault().post(event);
                    }
                }

                break;
            }
            case "USER_MATE_ACCEPT": {//对方已接受匹配
                BasePayLoadBean<MsgMatchAcceptBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgMatchAcceptBean>>() {
                        }.getType());
                if (bean == null) return null;

                // Intimacy is taken from the accepting sender, overwriting any value stored by an
                // invitation.
                LoveApplication.getInstance().setIntimacy(bean.getSendUser().getIntimacyScore());
                // The media type is read from the wrapper bean here, not from the body as in the
                // other cases, and maps to the match call types.
                if ("VOICE".equals(bean.getType())) {
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_MATCH);
                } else if ("VIDEO".equals(bean.getType())) {
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_MATCH);
                }
                MessageEvent event = new MessageEvent();
                event.setEventCode(MessageEventCode.USER_MATE_ACCEPT);
                event.setEventObject1(bean.getSendUser());
                event.setEventObject2(bean.getBody());
                EventBus.getDefault().post(event);
                break;
            }
            case "USER_MATE_CANCEL": {//对方已取消匹配
                BasePayLoadBean<MsgMatchBean> bean = GsonUtils.fromJson(content,
                        new TypeToken<BasePayLoadBean<MsgMatchBean>>() {
                        }.getType());
                if (bean == null) return null;

                // A cancel applies only with no active call and a matching stored match id. For
                // example, with 7 stored, a cancel for mate 8 is ignored and 7 stays.
                if (LoveApplication.getInstance().getCallId() == 0 && LoveApplication.getInstance().getMatchId() == bean.getBody().getMateId()) {
                    // Resetting to 0 means a repeated cancel for the same mate no longer matches.
                    LoveApplication.getInstance().setMatchId(0);
                    if ("VOICE".equals(bean.getBody().getType())) {
                        LoveApplication.getInstance().setCallType(CallType.AUDIO_MATCH);
                    } else if ("VIDEO".equals(bean.getBody().getType())) {
                        LoveApplication.getInstance().setCallType(CallType.VIDEO_MATCH);
                    }
                    MessageEvent event = new MessageEvent();
                    event.setEventCode(MessageEventCode.USER_MATE_CANCEL);
                    event.setEventObject1(bean.getSendUser());
                    event.setEventObject2(bean.getBody());
                    EventBus.getDefault().post(event);
                }

                break;
            }
            default:
                break;
        }

        // Every branch ends here or returns null early, so callers always receive null.
        return null;
    }

    /**
     * In youth mode no notification is shown, while the caller's state updates and posted event
     * still take effect.
     */
    private static void sendNotification(String title, String text, int noticeId) {
        if (AppUserManager.getInstance().isYouthMode()) {
            LogUtils2.debug("MessageFloat", () -> "通话：青少年模式，没有后台通知");
            return;
        }
        // The notice id goes into the builder's uid, and the same number is later passed to
        // cancelNotification. Notices use the "ring_message" channel.
        LinkHeartNotification.notifyInfo(new LinkHeartNotification.Builder()
                        .body(text)
                        .intent(buildIntent())
                        .title(title)
                        .uid(noticeId),
                "ring_message", "通话消息"

        );
    }

    /**
     * Any exception from clearing is swallowed, so a failed removal never stops the foreground
     * invitation from being processed.
     */
    private static void cancelNotification(int id) {
        try {
            LinkHeartNotification.clear(LoveApplication.getInstance(), id);
        } catch (Exception e) {

        }
    }

    /**
     * Tapping a call or match notice opens MainActivity from the application context.
     */
    private static Intent buildIntent() {
        Intent intent = new Intent(LoveApplication.getInstance(), MainActivity.class);
        return intent;
    }

}
