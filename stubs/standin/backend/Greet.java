// Stand-in for the app's own backend: greetings (a greeting gift that reaches the other user's conversations over the broker, kept until her phone acks it) and the intimacy they build, computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.moquette.broker.RoutingResults;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * A greeting is the greeting gift below: the first one a day to each user is free, any further
 * one that day costs GREET_COIN. It goes to the other user's personal topic as USER_GIFT, the
 * form MsgChatFactory reads for a gift from the chat screen, and is sent again when a connection
 * of her phone that has not had it subscribes to that topic, until her phone acks its msgId (so a
 * phone that was off gets it, and a phone that subscribes again does not get it twice).
 */
final class Greet {
    private static final Map<State, Greet> BY_STATE = new WeakHashMap<>();
    private static final int GREET_COIN = 1;
    /** The greeting gift: gid, name, colour of its picture, intimacy it adds. */
    private static final Object[] GIFT = {100, "心动", 0xFFFF7EB3, 1.0};

    private final Map<String, LocalDate> lastGreet = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> unacked = new HashMap<>();
    /** Each client id's current connection (one CONNECT): the msgIds the broker routed to it. */
    private final Map<String, Conn> conns = new HashMap<>();

    private static final class Conn {
        final Set<Object> had = new HashSet<>();
    }

    static synchronized Greet of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Greet());
    }

    static void register() {
        user("/sayhi/heartbeat", (s, me, p) -> greet(s, me, List.of(id(p.get("theirId")))));
        user("/sayhi/send/gift", (s, me, p) -> {
            List<Long> ids = new ArrayList<>();
            if (p.has("theirIds") && p.get("theirIds").isJsonArray()) p.getAsJsonArray("theirIds").forEach(e -> ids.add(id(e)));
            return greet(s, me, ids);
        });
        user("/relation/intimacy/mget", Greet::intimacies);
        Backend.current().broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override public String getID() { return "standin-greet"; }
            @Override public void onSessionLoopError(Throwable error) {}
            @Override public void onSubscribe(InterceptSubscribeMessage m) { subscribed(m.getTopicFilter(), m.getClientID(), m.getUsername()); }
            @Override public void onPublish(InterceptPublishMessage m) {
                acked(m.getTopicName(), m.getUsername(), m.getPayload().toString(StandardCharsets.UTF_8));
            }
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static long id(JsonElement e) {
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** Greets each of them with the greeting gift; refused whole when one is unknown or the coins fall short. */
    private static Map<String, Object> greet(State s, State.User me, List<Long> theirIds) {
        Greet g = of(s);
        List<State.User> them = new ArrayList<>();
        long cost = 0;
        for (long id : theirIds) {
            State.User u = s.byId.get(id);
            if (u == null || u == me) return fail("F_NOT_FOUND", "用户不存在", null);
            them.add(u);
            if (LocalDate.now().equals(g.lastGreet.get(me.id + ">" + u.id))) cost += GREET_COIN;
        }
        if (them.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请选择打招呼的人", null);
        if (Mine.of(s).coin(me) < cost) return fail("F_BALANCE", "金币不足", null);
        Mine.of(s).spend(me, cost);
        for (State.User u : them) {
            g.lastGreet.put(me.id + ">" + u.id, LocalDate.now());
            double score = ChatExtras.of(s).grow(me, u, (Double) GIFT[3]);
            Map<String, Object> body = gift(s);
            body.put("intimacyScore", GIFT[3]);
            body.put("text", "向你打了个招呼");
            body.put("textInList", "[心动]");
            g.deliver(u, Call.message("USER_GIFT", me, body, UUID.randomUUID().toString().replace("-", ""), score, List.of()));
        }
        Map<String, Object> giftMsg = gift(s);
        giftMsg.put("intimacyScore", GIFT[3]);
        return ok(Map.of("giftMsg", giftMsg));
    }

    private static Map<String, Object> gift(State s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gid", GIFT[0]);
        m.put("giftName", GIFT[1]);
        m.put("giftIcon", AppConfig.of(s).art("gift-heartbeat.png", 96, 96, (Integer) GIFT[2]));
        m.put("count", 1);
        return m;
    }

    private void deliver(State.User to, Map<String, Object> m) {
        unacked.computeIfAbsent(to.id, k -> new ArrayList<>()).add(m);
        publish(to.id, m);
    }

    /**
     * Publishes to her topic: each connection the broker routed it to has it. Asked of the broker, not
     * of the subscribe callbacks, which run later on the interceptor's thread: a connection can have
     * it before its subscribe callback has come.
     */
    @SuppressWarnings("unchecked")
    private void publish(long to, Map<String, Object> m) {
        RoutingResults r = Call.publish("friend/chat/" + to + "/recv/" + to, m);
        try {
            Field routed = RoutingResults.class.getDeclaredField("successedRoutings");
            routed.setAccessible(true);
            for (String id : (List<String>) routed.get(r)) conns.computeIfAbsent(id, k -> new Conn()).had.add(m.get("msgId"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A CONNECT of the client id starts a connection that has had nothing yet. Called by the broker's
     * login check (State.checkMqttLogin), before the connection can be routed anything, not from the
     * later connect callback.
     */
    static void connected(String clientId) {
        State s = Backend.current().state;
        synchronized (s) {
            of(s).conns.put(clientId, new Conn());
        }
    }

    /** Her phone's connection subscribing to her own topic gets what she has not acked yet and it has not had. */
    private static void subscribed(String topic, String clientId, String username) {
        State s = Backend.current().state;
        synchronized (s) {
            Greet g = of(s);
            Conn c = g.conns.computeIfAbsent(clientId, k -> new Conn());
            for (Map.Entry<Long, List<Map<String, Object>>> e : g.unacked.entrySet())
                if (topic.equals("friend/chat/" + e.getKey() + "/recv/" + e.getKey()) && ("u" + e.getKey()).equals(username))
                    for (Map<String, Object> m : e.getValue()) if (!c.had.contains(m.get("msgId"))) g.publish(e.getKey(), m);
        }
    }

    /** CustomMessageHandler acks a chat message with its msgId on friend/chat/{uid}/ack/{uid}. */
    private static void acked(String topic, String username, String msgId) {
        State s = Backend.current().state;
        synchronized (s) {
            for (Map.Entry<Long, List<Map<String, Object>>> e : of(s).unacked.entrySet())
                if (topic.equals("friend/chat/" + e.getKey() + "/ack/" + e.getKey()) && ("u" + e.getKey()).equals(username))
                    e.getValue().removeIf(m -> msgId.trim().equals(m.get("msgId")));
        }
    }

    /** The intimacy between the caller and each of them, as their chat keeps it. */
    private static Map<String, Object> intimacies(State s, State.User me, JsonObject p) {
        List<Object> list = new ArrayList<>();
        if (p.has("theirIds") && p.get("theirIds").isJsonArray())
            p.getAsJsonArray("theirIds").forEach(e -> {
                State.User u = s.byId.get(id(e));
                if (u != null) list.add(Map.of("userId", u.id, "intimacyScore", ChatExtras.of(s).score(me, u)));
            });
        return ok(list);
    }
}
