// Stand-in for the app's own backend: calls (dial, answer, heartbeat, hang-up, ring timeout, with their ring messages over the broker) and live rooms (on, list, entry), computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.moquette.broker.RoutingResults;
import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Prices and coins are CallExtra's. Calls run on the platform the backend is set to
 * (Backend.callPlatform, TRTC unless a test sets AGORA); live rooms run on TRTC. Ring
 * messages go to the other party's personal topic (friend/chat/uid/recv/uid) as the payloads
 * MsgCallFactory reads.
 */
final class Call {
    private static final Map<State, Call> BY_STATE = new WeakHashMap<>();
    private static final String APP_ID = "1400000001";
    private static final String AGORA_APP_ID = "5f0c2e9a7b3d4c18a6e1f2b3c4d5e6f7";
    private static final ScheduledExecutorService RING = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-ring");
        t.setDaemon(true);
        return t;
    });

    static final class OneCall {
        long id, answeredAt, paid;
        /** When each side's last heartbeat came (from the answer on). */
        long callerHb, calleeHb;
        State.User caller, callee;
        boolean video;
        String platform;
    }

    private record Living(long id, State.User anchor, String title) {
    }

    private final Map<Long, OneCall> calls = new HashMap<>();
    private final Map<Long, Living> livings = new LinkedHashMap<>();
    private long nextId = 1;

    static synchronized Call of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Call());
    }

    static void register() {
        user("/call/boy/dial", Call::dial);
        user("/call/girl/dial", Call::dial);
        user("/call/boy/idal", Call::answer);
        user("/call/girl/idal", Call::answer);
        user("/call/boy/hb", Call::heartbeat);
        user("/call/girl/hb", Call::heartbeat);
        user("/call/hang", Call::hang);
        user("/live/on", Call::liveOn);
        user("/live/list/girl", Call::liveList);
        user("/live/entry", Call::liveEntry);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static Map<String, Object> dial(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(id(p, "theirId"));
        if (them == null || them == me) return fail("F_NOT_FOUND", "用户不存在", null);
        OneCall call = open(s, me, them, !(p.has("voiceOnly") && p.get("voiceOnly").getAsBoolean()));
        push(them, "USER_RING_TO", me, ring(call));
        RING.schedule(() -> timeout(s, call), Backend.current().ringMs, TimeUnit.MILLISECONDS);
        return ok(dialBean(call, me));
    }

    /** A ring still unanswered after the ring time ends as a hang-up would, with USER_RING_TIMEOUT to both parties and its record. */
    private static void timeout(State s, OneCall call) {
        synchronized (s) {
            if (call.answeredAt != 0 || of(s).calls.remove(call.id) == null) return;
            push(call.caller, "USER_RING_TIMEOUT", call.callee, ring(call));
            push(call.callee, "USER_RING_TIMEOUT", call.caller, ring(call));
            Conversations.record(s, call, null);
        }
    }

    static OneCall open(State s, State.User caller, State.User callee, boolean video) {
        Call c = of(s);
        OneCall call = new OneCall();
        call.id = c.nextId++;
        call.caller = caller;
        call.callee = callee;
        call.video = video;
        call.platform = Backend.current().callPlatform;
        c.calls.put(call.id, call);
        return call;
    }

    private static Map<String, Object> answer(State s, State.User me, JsonObject p) {
        OneCall call = of(s).calls.get(id(p, "callId"));
        if (call == null || call.callee != me) return notFound();
        if (call.answeredAt != 0) return fail("F_CALL_ANSWERED", "通话已接听", null);
        call.answeredAt = System.currentTimeMillis();
        call.callerHb = call.calleeHb = call.answeredAt;
        push(call.caller, "USER_RING_ACCEPT", me, ring(call));
        return ok(dialBean(call, me));
    }

    private static Map<String, Object> heartbeat(State s, State.User me, JsonObject p) {
        OneCall call = of(s).party(me, p);
        if (call == null) return fail("F_CALL_END", "通话已结束", null);
        if (call.caller == me) call.callerHb = System.currentTimeMillis(); else call.calleeHb = System.currentTimeMillis();
        Map<String, Object> hb = new LinkedHashMap<>();
        hb.put("account", Map.of("coin", Mine.of(s).coin(me)));
        hb.put("notEnough", false);
        return ok(hb);
    }

    /** Before an answer the ring is cancelled (caller) or rejected (callee); after it, the other side gets CALL_OFF. */
    private static Map<String, Object> hang(State s, State.User me, JsonObject p) {
        Call c = of(s);
        OneCall call = c.party(me, p);
        if (call == null) return notFound();
        c.calls.remove(call.id);
        State.User other = call.caller == me ? call.callee : call.caller;
        long seconds = call.answeredAt == 0 ? 0 : (System.currentTimeMillis() - call.answeredAt) / 1000;
        Map<String, Object> end = new LinkedHashMap<>();
        end.put("seconds", seconds);
        end.put("totalScore", 0);
        end.put("remark", "");
        if (call.answeredAt != 0) {
            Map<String, Object> off = new LinkedHashMap<>(end);
            off.put("totalScore", call.paid);
            off.put("boyBody", end);
            push(other, "CALL_OFF", null, off);
        } else {
            push(other, call.caller == me ? "USER_RING_CANCEL" : "USER_RING_REJECT", me, ring(call));
        }
        return ok(end);
    }

    private static Map<String, Object> liveOn(State s, State.User me, JsonObject p) {
        if (!"female".equals(me.gender)) return fail("F_LIVE_PERMISSION", "暂无开播权限", null);
        Call c = of(s);
        Living l = new Living(c.nextId++, me, Api.str(p, "liveTitle"));
        c.livings.put(me.id, l);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("livingId", l.id);
        data.put("channelToken", token(me, "live" + l.id, "TRTC"));
        return ok(data);
    }

    private static Map<String, Object> liveList(State s, State.User me, JsonObject p) {
        Call c = of(s);
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Object> girls = new ArrayList<>();
        c.livings.values().stream().skip(offset).limit(limit).forEach(l -> girls.add(c.liveUser(s, l)));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("girls", girls);
        list.put("index", String.valueOf(offset + girls.size()));
        return ok(list);
    }

    private static Map<String, Object> liveEntry(State s, State.User me, JsonObject p) {
        Call c = of(s);
        long livingId = id(p, "livingId");
        Living l = c.livings.values().stream().filter(x -> x.id == livingId).findFirst().orElse(null);
        if (l == null) return fail("F_LIVE_OFF", "直播已结束", null);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("liveUser", c.liveUser(s, l));
        entry.put("msgList", List.of());
        return ok(entry);
    }

    /** The answered call the user is in, or null. */
    static OneCall inCall(State s, State.User u) {
        return of(s).calls.values().stream().filter(c -> c.answeredAt != 0 && (c.caller == u || c.callee == u)).findFirst().orElse(null);
    }

    static boolean running(State s, OneCall call) {
        return of(s).calls.get(call.id) == call;
    }

    /** Ends a running call as the server does, with no hang-up from either side. */
    static void end(State s, OneCall call) {
        of(s).calls.remove(call.id);
    }

    /** The live room the user is on air in, or 0. */
    static long livingOf(State s, State.User u) {
        Living l = of(s).livings.get(u.id);
        return l == null ? 0 : l.id;
    }

    /** The rooms on air now, oldest first. */
    static List<Long> livingIds(State s) {
        return of(s).livings.values().stream().map(Living::id).toList();
    }

    static long nextId(State s) {
        return of(s).nextId++;
    }

    static State.User liveAnchor(State s, long livingId) {
        return of(s).livings.values().stream().filter(l -> l.id == livingId).map(Living::anchor).findFirst().orElse(null);
    }

    static boolean liveEnd(State s, State.User anchor, long livingId) {
        return of(s).livings.values().removeIf(l -> l.id == livingId && l.anchor == anchor);
    }

    private Map<String, Object> liveUser(State s, Living l) {
        Map<String, Object> u = Mine.of(s).user(l.anchor);
        u.put("livingId", l.id);
        u.put("liveTitle", l.title);
        u.put("pullUrl", "trtc://live" + l.id);
        return u;
    }

    OneCall party(State.User me, JsonObject p) {
        OneCall call = calls.get(id(p, "callId"));
        return call != null && (call.caller == me || call.callee == me) ? call : null;
    }

    private static Map<String, Object> ring(OneCall call) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("type", call.video ? "VIDEO" : "VOICE");
        body.put("callId", call.id);
        body.put("appid", appId(call.platform));
        body.put("platform", call.platform);
        return body;
    }

    static Map<String, Object> dialBean(OneCall call, State.User me) {
        Map<String, Object> dial = new LinkedHashMap<>();
        dial.put("callId", call.id);
        dial.put("channelToken", token(me, "call" + call.id, call.platform));
        return dial;
    }

    private static Map<String, Object> token(State.User me, String channel, String platform) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("appid", appId(platform));
        t.put("username", String.valueOf(me.id));
        t.put("channel", channel);
        t.put("token", UUID.randomUUID().toString().replace("-", ""));
        t.put("platform", platform);
        return t;
    }

    private static String appId(String platform) {
        return "AGORA".equals(platform) ? AGORA_APP_ID : APP_ID;
    }

    /** One message on the user's personal topic (or the given topic), in the form CustomMessageHandler reads; from a user, it carries the pair's intimacy. */
    static void push(State.User to, String type, State.User from, Object body) {
        push(to, type, from, body, UUID.randomUUID().toString().replace("-", ""));
    }

    static void push(State.User to, String type, State.User from, Object body, String msgId) {
        publish("friend/chat/" + to.id + "/recv/" + to.id, message(type, from, body, msgId,
                from == null ? null : ChatExtras.of(Backend.current().state).score(from, to), null));
    }

    static void push(String topic, String type, State.User from, Object body) {
        publish(topic, message(type, from, body, UUID.randomUUID().toString().replace("-", ""), null, null));
    }

    /** One chat message in the form CustomMessageHandler reads; the pair's intimacy (on sendUser) and the labels go in only where given. */
    static Map<String, Object> message(String type, State.User from, Object body, String msgId, Double intimacy, List<?> labels) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgId", msgId);
        m.put("type", type);
        m.put("sendTime", System.currentTimeMillis());
        if (from != null) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", from.id);
            user.put("shortId", from.shortId);
            user.put("name", from.name);
            user.put("gender", from.gender);
            user.put("age", State.age(from.birthday));
            if (intimacy != null) user.put("intimacyScore", intimacy);
            m.put("sendUser", user);
        }
        if (labels != null) m.put("labels", labels);
        m.put("body", body);
        return m;
    }

    /** A payload as JSON on a topic, from the backend; the broker's answer says which clients it went to. */
    static RoutingResults publish(String topic, Object payload) {
        Server broker = Backend.current().broker;
        return broker.internalPublish(MqttMessageBuilders.publish().topicName(topic)
                .qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(new Gson().toJson(payload), StandardCharsets.UTF_8)).build(), "standin-backend");
    }

    private static Map<String, Object> notFound() {
        return fail("F_NOT_FOUND", "通话不存在", null);
    }

    private static long id(JsonObject p, String key) {
        return p.has(key) ? p.get(key).getAsLong() : 0;
    }
}
