// Stand-in for the app's own backend: a dial that cannot ring (the callee is in a call, or on air), the invitation a man then sends a woman who is live, and connected calls whose heartbeats stopped, which the server ends; computed from the calls and live rooms in Call's state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A busy callee (in an answered call) makes the dial fail with F_CALL_ING, the code the app keeps
 * for 通话中, and both parties get the attempt's USER_RING_RECORD with ringType BUSY. A woman on air
 * makes it fail with F_CALL_LIVING and her room in errdata, which the app answers with its
 * invitation dialog (/live/inviteCall → USER_CHAT_INVITE to her). A connected call side whose
 * heartbeat is older than Backend.heartbeatTimeoutMs ends the call: TIMEOUT_DISCONNECT records to both.
 */
final class CallStates {
    private static final ScheduledExecutorService WATCH = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-call-watch");
        t.setDaemon(true);
        return t;
    });

    static void register() {
        for (String path : new String[]{"/call/boy/dial", "/call/girl/dial"}) {
            Api.Handler dial = Api.TABLE.get(path).handler();
            user(path, (s, me, p) -> {
                State.User them = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0);
                if (them == null || them == me) return dial.answer(s, me, p);
                boolean video = !(p.has("voiceOnly") && p.get("voiceOnly").getAsBoolean());
                long livingId = Call.livingOf(s, them);
                if (livingId != 0) {
                    Map<String, Object> err = new LinkedHashMap<>();
                    err.put("userId", them.id);
                    err.put("livingId", livingId);
                    return fail("F_CALL_LIVING", "对方正在直播中，可以邀请对方直播结束后和你聊天", err);
                }
                if (Call.inCall(s, them) != null) {
                    Call.OneCall attempt = new Call.OneCall();
                    attempt.id = Call.nextId(s);
                    attempt.caller = me;
                    attempt.callee = them;
                    attempt.video = video;
                    record(s, attempt, "BUSY", 0);
                    return fail("F_CALL_ING", "对方正在通话中，请稍后再拨", null);
                }
                return dial.answer(s, me, p);
            });
        }
        user("/live/inviteCall", CallStates::invite);
        for (String path : new String[]{"/call/boy/idal", "/call/girl/idal"}) {
            Api.Handler a = Api.TABLE.get(path).handler();
            user(path, (s, me, p) -> {
                Map<String, Object> r = a.answer(s, me, p);
                if ("S_OK".equals(r.get("code"))) {
                    Call.OneCall call = Call.inCall(s, me);
                    if (call != null) watch(s, call);
                }
                return r;
            });
        }
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** His invitation to a woman he could not call: she gets a card whose 开聊 calls him back. */
    private static Map<String, Object> invite(State s, State.User me, JsonObject p) {
        State.User her = s.byId.get(p.has("targetUserId") ? p.get("targetUserId").getAsLong() : 0);
        if (her == null || her == me) return fail("F_NOT_FOUND", "用户不存在", null);
        boolean voice = p.has("voiceOnly") && p.get("voiceOnly").getAsBoolean();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", "对方邀请你");
        body.put("subTitle", "开启语音、视频聊天");
        body.put("buttonText", "开聊");
        body.put("deeplink", "friendto://userInviteCall?voiceOnly=" + voice + "&userId=" + me.id + "&name=" + enc(me.name)
                + "&head=&age=" + State.age(me.birthday) + "&city=");
        body.put("content", "开启后，即可接听对方发起的语音、视频通话，别错过和TA增进感情的机会哦~");
        Call.push(her, "USER_CHAT_INVITE", me, body);
        return ok(null);
    }

    /** Checks the answered call's heartbeats until it ends; a side silent for longer than the timeout ends it. */
    private static void watch(State s, Call.OneCall call) {
        long timeout = Backend.current().heartbeatTimeoutMs;
        WATCH.schedule(() -> {
            synchronized (s) {
                if (!Call.running(s, call)) return;
                long now = System.currentTimeMillis();
                if (now - Math.min(call.callerHb, call.calleeHb) <= timeout) {
                    watch(s, call);
                    return;
                }
                Call.end(s, call);
                long seconds = (now - call.answeredAt) / 1000;
                CallMore.ended(s, call, seconds);
                record(s, call, "TIMEOUT_DISCONNECT", seconds);
            }
        }, Math.max(200, timeout / 4), TimeUnit.MILLISECONDS);
    }

    /** The call's record to both parties, with the ringType the server decided. */
    private static void record(State s, Call.OneCall call, String ringType, long seconds) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("callId", call.id);
        body.put("type", call.video ? "VIDEO" : "VOICE");
        body.put("ringType", ringType);
        body.put("seconds", seconds);
        body.put("dialUser", Mine.of(s).user(call.caller));
        body.put("idalUser", Mine.of(s).user(call.callee));
        Call.push(call.caller, "USER_RING_RECORD", call.callee, body);
        Call.push(call.callee, "USER_RING_RECORD", call.caller, body);
    }

    private static String enc(String v) {
        return URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8);
    }
}
