// Stand-in for the app's own backend: what the messages tab asks for (who is online, intimate friends and when they came online, the online reward, the gift wall) and system notices, computed from broker sessions, relayed messages and gifts sent.
package standin.backend;

import static standin.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A user is online while one of their clients holds a broker session. Intimate friends are two users
 * who have both written to each other through the chat relay. System notices come from the system
 * user (10000) on the personal topic, as the NOTICE payload MsgChatFactory reads.
 */
final class Conversations {
    private static final Map<State, Conversations> BY_STATE = new WeakHashMap<>();
    private static final Pattern SEND = Pattern.compile("friend/chat/(\\d+)/send/(\\d+)");
    private static final long SYSTEM_ID = 10000;
    /** The online reward's steps: minutes online today, prize. */
    private static final Object[][] REWARDS = {{5, "10金币"}, {15, "30金币"}, {30, "60金币"}};

    /** Broker client id to the user it belongs to. */
    private final Map<String, Long> sessions = new HashMap<>();
    /** Per user: when they last came online, and the minutes online before their present session. */
    private final Map<Long, Long> cameOnline = new HashMap<>();
    private final Map<Long, Long> minutesBefore = new HashMap<>();
    /** "from:to" for each pair where from has written to to. */
    private final Set<String> wrote = new HashSet<>();

    static synchronized Conversations of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Conversations());
    }

    static void register() {
        user("/user/list/online/batch", Conversations::onlineBatch);
        user("/friend/chat/listFriends", Conversations::friends);
        user("/onlineReward/onLineRewardInfo", Conversations::onlineReward);
        user("/video-wall/list", Conversations::wall);
        // Stand-in users have no head pictures; Recommend answers this with the men and a placeholder head.
        user("/boyRecommend/previewHeadList", (s, me, p) -> ok(List.of()));
        Api.Handler hang = Api.TABLE.get("/call/hang").handler();
        user("/call/hang", (s, me, p) -> {
            Call.OneCall call = Call.of(s).party(me, p);
            Map<String, Object> r = hang.answer(s, me, p);
            if (call != null && "S_OK".equals(r.get("code"))) record(s, call, me);
            return r;
        });
        Backend.current().broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override public String getID() { return "standin-conversations"; }
            @Override public void onSessionLoopError(Throwable error) {}
            @Override public void onConnect(InterceptConnectMessage m) { session(m.getClientID(), m.getUsername(), true); }
            @Override public void onDisconnect(InterceptDisconnectMessage m) { session(m.getClientID(), m.getUsername(), false); }
            @Override public void onConnectionLost(InterceptConnectionLostMessage m) { session(m.getClientID(), m.getUsername(), false); }
            @Override public void onPublish(InterceptPublishMessage m) { wrote(m); }
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static void session(String clientId, String username, boolean open) {
        if (username == null || !username.matches("u\\d+")) return;
        long id = Long.parseLong(username.substring(1));
        State s = Backend.current().state;
        synchronized (s) {
            Conversations c = of(s);
            boolean was = c.online(id);
            if (open) c.sessions.put(clientId, id);
            else c.sessions.remove(clientId);
            if (!was && c.online(id)) {
                c.cameOnline.put(id, System.currentTimeMillis());
                c.announce(s, s.byId.get(id));
            }
            if (was && !c.online(id)) c.minutesBefore.put(id, c.minutesOnline(id));
        }
    }

    /** A user who came online is announced to each of their intimate friends (CHAT_ONLINE_NOTIFY). */
    private void announce(State s, State.User u) {
        if (u == null) return;
        for (State.User friend : s.byId.values()) {
            if (friend == u || !friends(u, friend)) continue;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("userId", u.id);
            body.put("name", u.name);
            body.put("onlineTime", cameOnline.get(u.id));
            body.put("intimacyScore", ChatExtras.of(s).score(friend, u));
            Call.push(friend, "CHAT_ONLINE_NOTIFY", null, body);
        }
    }

    /** A message on a user's own send topic: the relay passes it on, this remembers who wrote to whom. */
    private static void wrote(InterceptPublishMessage m) {
        Matcher t = SEND.matcher(m.getTopicName());
        if (!t.matches() || !("u" + t.group(2)).equals(m.getUsername())) return;
        State s = Backend.current().state;
        synchronized (s) {
            of(s).wrote.add(t.group(2) + ":" + t.group(1));
        }
    }

    /** Whether either user has written to the other: they have a conversation. */
    boolean talked(State.User a, State.User b) {
        return wrote.contains(a.id + ":" + b.id) || wrote.contains(b.id + ":" + a.id);
    }

    boolean online(long id) {
        return sessions.containsValue(id);
    }

    private long minutesOnline(long id) {
        long now = online(id) ? (System.currentTimeMillis() - cameOnline.get(id)) / 60_000 : 0;
        return minutesBefore.getOrDefault(id, 0L) + now;
    }

    private boolean friends(State.User a, State.User b) {
        return wrote.contains(a.id + ":" + b.id) && wrote.contains(b.id + ":" + a.id);
    }

    private Map<String, Object> onlineBean(long id) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("userId", id);
        o.put("status", online(id) ? "ONLINE" : "OFFLINE");
        return o;
    }

    /** The online state of each user asked for. */
    private static Map<String, Object> onlineBatch(State s, State.User me, JsonObject p) {
        List<Object> list = new ArrayList<>();
        JsonElement ids = p.get("theirIds");
        if (ids != null && ids.isJsonArray())
            for (JsonElement id : ids.getAsJsonArray())
                if (s.byId.containsKey(id.getAsLong())) list.add(of(s).onlineBean(id.getAsLong()));
        return ok(list);
    }

    /** The caller's intimate friends who came online in the last seven days, the latest first; pageNo below 1 is the first page. */
    private static Map<String, Object> friends(State s, State.User me, JsonObject p) {
        Conversations c = of(s);
        long since = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        List<State.User> list = new ArrayList<>();
        for (State.User u : s.users())
            if (u != me && c.friends(me, u) && c.cameOnline.getOrDefault(u.id, 0L) > since) list.add(u);
        list.sort((a, b) -> Long.compare(c.cameOnline.get(b.id), c.cameOnline.get(a.id)));
        int size = p.has("pageSize") ? p.get("pageSize").getAsInt() : 20;
        int page = Math.max(1, p.has("pageNo") ? p.get("pageNo").getAsInt() : 1);
        List<Object> rows = new ArrayList<>();
        for (State.User u : list.subList(Math.min((page - 1) * size, list.size()), Math.min(page * size, list.size()))) {
            Map<String, Object> row = Mine.of(s).user(u);
            row.put("online", c.onlineBean(u.id));
            row.put("onlineTime", c.cameOnline.get(u.id));
            row.put("intimacyScore", ChatExtras.of(s).score(me, u));
            rows.add(row);
        }
        return ok(rows);
    }

    /** Men are rewarded for minutes online: a step is claimable (2) once reached, else still ahead (1). */
    private static Map<String, Object> onlineReward(State s, State.User me, JsonObject p) {
        Map<String, Object> info = new LinkedHashMap<>();
        boolean man = "male".equals(me.gender);
        long minutes = of(s).minutesOnline(me.id);
        info.put("onLineRewardUser", man);
        info.put("currentMinute", minutes);
        List<Object> prizes = new ArrayList<>();
        if (man)
            for (Object[] r : REWARDS) {
                Map<String, Object> prize = new LinkedHashMap<>();
                prize.put("minute", r[0]);
                prize.put("title", r[0] + "分钟");
                prize.put("prizeName", r[1]);
                prize.put("status", minutes >= (int) r[0] ? 2 : 1);
                prizes.add(prize);
            }
        info.put("onLineRewardPrizeList", prizes);
        return ok(info);
    }

    /** The gift wall: the latest gifts users sent, each shown for five seconds. */
    private static Map<String, Object> wall(State s, State.User me, JsonObject p) {
        List<Object> wall = new ArrayList<>();
        for (Intimacy.Gift g : Intimacy.latest(s, 20)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", "<font color='#FFE86B'>" + g.from().name + "</font> 送给 <font color='#FFE86B'>" + g.to().name
                    + "</font> " + g.kind()[1] + "×" + g.count());
            row.put("seconds", 5);
            wall.add(row);
        }
        return ok(wall);
    }

    /**
     * Each party's call history entry once a call ends: FINISH with its length after an answer,
     * else CANCEL when the caller hung up, REJECT when the callee did, TIMEOUT when neither did
     * before the ring time ran out (hungUp null).
     */
    static void record(State s, Call.OneCall call, State.User hungUp) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("callId", call.id);
        body.put("type", call.video ? "VIDEO" : "VOICE");
        body.put("ringType", call.answeredAt != 0 ? "FINISH" : hungUp == null ? "TIMEOUT" : hungUp == call.caller ? "CANCEL" : "REJECT");
        body.put("seconds", call.answeredAt == 0 ? 0 : (System.currentTimeMillis() - call.answeredAt) / 1000);
        body.put("dialUser", Mine.of(s).user(call.caller));
        body.put("idalUser", Mine.of(s).user(call.callee));
        Call.push(call.caller, "USER_RING_RECORD", call.callee, body);
        Call.push(call.callee, "USER_RING_RECORD", call.caller, body);
    }

    /** A system notice on the user's personal topic. */
    static void notice(State.User to, String title, String content) {
        Map<String, Object> system = new LinkedHashMap<>();
        system.put("userId", SYSTEM_ID);
        system.put("shortId", SYSTEM_ID);
        system.put("name", "系统通知");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", title);
        body.put("content", content);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgId", java.util.UUID.randomUUID().toString().replace("-", ""));
        m.put("type", "NOTICE");
        m.put("sendTime", System.currentTimeMillis());
        m.put("sendUser", system);
        m.put("body", body);
        Call.publish("friend/chat/" + to.id + "/recv/" + to.id, m);
    }
}
