package com.fenlenia.analysis;

import com.fenlenia.logger.Logger;

/**
 * Records the app's analytics events as "event {uid=…, key=value, …}" lines through Logger, so
 * they reach the log adapters added at start-up (logcat, and the log file once LoggerUtils.init
 * adds one). The uid is the one passed to login, cleared again by logout.
 */
public class AnalysisHelper {
    public static final String TAG = "Analysis";
    private static String sUserId = "";

    public static void login(String userId) {
        sUserId = userId;
        onEvent("login");
    }

    public static void logout() {
        onEvent("logout");
        sUserId = "";
    }

    public static void onPageEvent(String page) {
        onEvent("page", "page", page);
    }

    public static void onExceptionEvent(String module, String msg) {
        onEvent("exception", "module", module, "msg", msg);
    }

    public static void onExceptionEvent(long uid, String module, String msg) {
        onEvent("exception", "uid", uid, "module", module, "msg", msg);
    }

    public static void onExceptionEvent(long uid, String module, String msg, long userId, long callId, long liveId) {
        onEvent("exception", "uid", uid, "module", module, "msg", msg, "user_id", userId, "call_id", callId, "live_id", liveId);
    }

    public static void callStartEvent(String success, String reason, String callType, String callSource) {
        onEvent("call_start", "success", success, "reason", reason, "call_type", callType, "call_source", callSource);
    }

    public static void callWaitEvent(String success, String reason, String userId, String callType, String callSource, long callStartTime) {
        onEvent("call_wait", "success", success, "reason", reason, "user_id", userId, "call_type", callType,
                "call_source", callSource, "wait_ms", System.currentTimeMillis() - callStartTime);
    }

    public static void callReceiveEvent(String success, String reason, long userId, boolean openCamera, String callType, double intimacy) {
        onEvent("call_receive", "success", success, "reason", reason, "user_id", userId, "open_camera", openCamera,
                "call_type", callType, "intimacy", intimacy);
    }

    public static void onCallingEvent(long seconds, String reason, long userId, boolean cameraSelf, boolean cameraOther,
                                      long totalScore, boolean useCard, String callType, int giftCoin) {
        onEvent("calling", "seconds", seconds, "reason", reason, "user_id", userId, "camera_self", cameraSelf,
                "camera_other", cameraOther, "total_score", totalScore, "use_card", useCard, "call_type", callType, "gift_coin", giftCoin);
    }

    public static void onCallFinishEvent(String userId, boolean like, String callType) {
        onEvent("call_finish", "user_id", userId, "like", like, "call_type", callType);
    }

    public static void onQualityDialogEvent(boolean success, String reason, boolean change, String qualityType) {
        onEvent("quality_dialog", "success", success, "reason", reason, "change", change, "quality_type", qualityType);
    }

    public static void onMatchDialogEvent(boolean success, String reason, boolean close, boolean finish, String matchType, boolean notTip) {
        onEvent("match_dialog", "success", success, "reason", reason, "close", close, "finish", finish,
                "match_type", matchType, "not_tip", notTip);
    }

    public static void onPayClickEvent(String payWay, int price, int coin, int freeCoin, int goodsType, String source) {
        onEvent("pay_click", "pay_way", payWay, "price", price, "coin", coin, "free_coin", freeCoin, "goods_type", goodsType, "source", source);
    }

    public static void onPayFailedEvent(String payWay, int price, String reason, int goodsType) {
        onEvent("pay_failed", "pay_way", payWay, "price", price, "reason", reason, "goods_type", goodsType);
    }

    public static void onPayConsumeTime(String payWay, int goodsType, int amount, int coin, int freeCoin, long time, String source) {
        onEvent("pay_time", "pay_way", payWay, "goods_type", goodsType, "amount", amount, "coin", coin, "free_coin", freeCoin,
                "time", time, "source", source);
    }

    public static void onShowFirstCharge(String source) {
        onEvent("first_charge_show", "source", source);
    }

    public static void onPayFirstCharge(String payWay, String source) {
        onEvent("first_charge_pay", "pay_way", payWay, "source", source);
    }

    public static void onGiftSendEvent(String giftType, int gid, String name, int count, int price, boolean intimate, String source) {
        onEvent("gift_send", "gift_type", giftType, "gid", gid, "name", name, "count", count, "price", price,
                "intimate", intimate, "source", source);
    }

    public static void onLikeEvent(long userId, String source, int age) {
        onEvent("like", "user_id", userId, "source", source, "age", age);
    }

    public static void onLoginTypeEvent(String type) {
        onEvent("login_type", "type", type);
    }

    public static void onLoginSuccessEvent(String type) {
        onEvent("login_success", "type", type);
    }

    public static void onLoginFailedEvent(String type, String msg) {
        onEvent("login_failed", "type", type, "msg", msg);
    }

    public static void onSexSelectEvent() {
        onEvent("sex_select");
    }

    public static void onRegisterSubmitEvent() {
        onEvent("register_submit");
    }

    public static void onNewUserEvent() {
        onEvent("new_user");
    }

    public static void onMsgChatEvent(long userId, String source) {
        onEvent("msg_chat", "user_id", userId, "source", source);
    }

    public static void onMsgReceiveEvent(String msgType, String userId, String msgId) {
        onEvent("msg_receive", "msg_type", msgType, "user_id", userId, "msg_id", msgId);
    }

    public static void onMsgFailedEvent(String msgType, String reason) {
        onEvent("msg_failed", "msg_type", msgType, "reason", reason);
    }

    public static void onBoyGreetEvent(boolean success) {
        onEvent("boy_greet", "success", success);
    }

    public static void onExplodeLamp(boolean success, String reason) {
        onEvent("explode_lamp", "success", success, "reason", reason);
    }

    public static void onStoryListEvent(long uid) {
        onEvent("story_list", "uid", uid);
    }

    public static void onStoryDetailsEvent(long uid, long id) {
        onEvent("story_details", "uid", uid, "id", id);
    }

    public static void onTagEvent(long uid, String source, int id) {
        onEvent("tag", "uid", uid, "source", source, "id", id);
    }

    private static void onEvent(String event, Object... keyValues) {
        StringBuilder line = new StringBuilder(event).append(" {uid=").append(sUserId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(", ").append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Logger.t(TAG).i(line.append('}').toString());
    }
}
