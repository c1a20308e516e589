// Stand-in for the app's own backend: inside a live room (chat lines from the send topic broadcast to the room, the anchor ending the room, the audience's end page), computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A line sent on friend/live/{livingId}/send/{uid} goes to every viewer on friend/live/{livingId}/bcast. */
final class LiveRoom {
    private static final Map<State, Map<Long, State.User>> ENDED = new WeakHashMap<>();
    private static final Pattern SEND = Pattern.compile("friend/live/(\\d+)/send/(\\d+)");

    static void register() {
        Api.Handler entry = Api.TABLE.get("/live/entry").handler();
        user("/live/entry", (s, me, p) -> {
            State.User anchor = ended(s).get(id(p, "livingId"));
            return anchor == null ? entry.answer(s, me, p)
                    : fail("F_LIVE_OFF", "直播已结束", Map.of("userId", anchor.id, "livingId", id(p, "livingId")));
        });
        user("/live/off", LiveRoom::off);
        user("/live/visitEndPage", LiveRoom::endPage);
        Backend.current().broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override public String getID() { return "standin-live"; }
            @Override public void onSessionLoopError(Throwable error) {}
            @Override public void onPublish(InterceptPublishMessage m) { said(m); }
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static synchronized Map<Long, State.User> ended(State s) {
        return ENDED.computeIfAbsent(s, k -> new HashMap<>());
    }

    /** A viewer's line {"content": ...} on his own send topic of a room that is live. */
    private static void said(InterceptPublishMessage m) {
        Matcher t = SEND.matcher(m.getTopicName());
        if (!t.matches() || !("u" + t.group(2)).equals(m.getUsername())) return;
        State s = Backend.current().state;
        synchronized (s) {
            long livingId = Long.parseLong(t.group(1));
            State.User me = s.byId.get(Long.parseLong(t.group(2)));
            if (me == null || Call.liveAnchor(s, livingId) == null) return;
            String text = Api.str(JsonParser.parseString(m.getPayload().toString(StandardCharsets.UTF_8)).getAsJsonObject(), "content");
            Map<String, Object> user = sendUser(me);
            broadcast(livingId, "LIVE_USER_TEXT", user, Map.of("text", text, "user", user));
        }
    }

    private static Map<String, Object> off(State s, State.User me, JsonObject p) {
        long livingId = id(p, "livingId");
        if (!Call.liveEnd(s, me, livingId)) return fail("F_LIVE_OFF", "直播已结束", null);
        ended(s).put(livingId, me);
        LiveAnchor.offAir(s, livingId);
        broadcast(livingId, "LIVE_OFF", null, Map.of("proactively", true));
        return ok(new HashMap<>());
    }

    private static Map<String, Object> endPage(State s, State.User me, JsonObject p) {
        State.User anchor = ended(s).get(id(p, "livingId"));
        if (anchor == null || anchor.id != id(p, "livingUserId")) return fail("F_NOT_FOUND", "直播不存在", null);
        Map<String, Object> page = Mine.of(s).user(anchor);
        page.put("liveEndContent", "直播已结束");
        return ok(page);
    }

    private static Map<String, Object> sendUser(State.User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.id);
        user.put("shortId", u.shortId);
        user.put("name", u.name);
        user.put("gender", u.gender);
        user.put("age", State.age(u.birthday));
        return user;
    }

    /** One message on the room's topic, in the form CustomMessageHandler reads. */
    private static void broadcast(long livingId, String type, Map<String, Object> from, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgId", UUID.randomUUID().toString().replace("-", ""));
        m.put("type", type);
        m.put("sendTime", System.currentTimeMillis());
        m.put("livingId", livingId);
        if (from != null) m.put("sendUser", from);
        m.put("body", body);
        Backend.current().broker.internalPublish(MqttMessageBuilders.publish().topicName("friend/live/" + livingId + "/bcast")
                .qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(new Gson().toJson(m), StandardCharsets.UTF_8)).build(), "standin-backend");
    }

    private static long id(JsonObject p, String key) {
        return p.has(key) ? p.get(key).getAsLong() : 0;
    }
}
