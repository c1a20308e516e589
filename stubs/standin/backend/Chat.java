// Stand-in for the app's own backend: the chat relay (a user's message on their send topic reaches the other user's personal topic once paid for and unless they blocked the sender, and the sender gets its receipt), taking a message back (another user's profile says the caller may), and who has which chat open.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Chat {
    /** friend/chat/{to}/send/{from}: the topic a user sends a chat message on. */
    private static final Pattern SEND = Pattern.compile("friend/chat/(\\d+)/send/(\\d+)");
    private static final Map<State, Chat> BY_STATE = new WeakHashMap<>();

    private record Sent(State.User from, State.User to) {
    }

    private final Map<String, Sent> sent = new HashMap<>();
    /** Whose chat each user has open. */
    private final Map<Long, Long> inChat = new HashMap<>();

    static synchronized Chat of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Chat());
    }

    static void register() {
        Api.TABLE.put("/friend/chat/retract", new Api.Endpoint(false, Chat::retract));
        // Another user's profile says the caller may take back what he sent them (retract checks whose it is).
        Api.Handler userGet = Api.TABLE.get("/user/get").handler();
        Api.TABLE.put("/user/get", new Api.Endpoint(false, (s, me, p) -> {
            Map<String, Object> r = userGet.answer(s, me, p);
            State.User them = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0L);
            if (r.get("data") instanceof Map && them != null && them != me)
                ((Map<String, Object>) r.get("data")).put("isRetractMsg", true);
            return r;
        }));
        Api.TABLE.put("/friend/chat/inChat", new Api.Endpoint(false, (s, me, p) -> {
            of(s).inChat.put(me.id, p.has("targetId") ? p.get("targetId").getAsLong() : 0L);
            return ok(null);
        }));
        Api.TABLE.put("/friend/chat/leaveChat", new Api.Endpoint(false, (s, me, p) -> {
            of(s).inChat.remove(me.id);
            return ok(null);
        }));
        Backend.current().broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override public String getID() { return "standin-chat"; }
            @Override public void onSessionLoopError(Throwable error) {}
            @Override public void onPublish(InterceptPublishMessage m) { relay(m); }
        });
    }

    /** The app's UserSendBody: the text in body, a picture or voice in attacDataJson, its own clientMsgId. */
    private static void relay(InterceptPublishMessage m) {
        Matcher t = SEND.matcher(m.getTopicName());
        if (!t.matches() || !("u" + t.group(2)).equals(m.getUsername())) return;
        State s = Backend.current().state;
        synchronized (s) {
            State.User from = s.byId.get(Long.parseLong(t.group(2))), to = s.byId.get(Long.parseLong(t.group(1)));
            if (from == null || to == null) return;
            JsonObject send = JsonParser.parseString(m.getPayload().toString(StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject attached = str(send, "attacDataJson").isEmpty() ? new JsonObject()
                    : JsonParser.parseString(str(send, "attacDataJson")).getAsJsonObject();
            String type;
            Map<String, Object> body = new LinkedHashMap<>();
            if (attached.has("imageUrl")) {
                type = "USER_IMAGE";
                body.put("image", str(attached, "imageUrl"));
                body.put("textInList", "[图片]");
            } else if (attached.has("audioUrl")) {
                type = "USER_AUDIO";
                body.put("audio", str(attached, "audioUrl"));
                body.put("seconds", attached.has("seconds") ? attached.get("seconds").getAsInt() : 0);
                body.put("textInList", "[语音]");
            } else {
                type = "USER_TEXT";
                body.put("text", str(send, "body"));
                body.put("textInList", str(send, "body"));
            }
            String msgId = UUID.randomUUID().toString().replace("-", "");
            // A man pays what the woman he writes to asks for a message; without the coins it is not delivered.
            long price = "male".equals(from.gender) && "female".equals(to.gender) ? Prices.of(s).price(to, "CHAT") : 0;
            // Whom she has blocked does not reach her; the sender is not told (REFUSE_BLACK reads as sent).
            boolean blocked = Intimacy.blocks(s, to, from);
            boolean paid = !blocked && Mine.of(s).coin(from) >= price;
            if (paid) {
                Mine.of(s).spend(from, price);
                of(s).sent.put(msgId, new Sent(from, to));
                // A woman's texts warm the chat only once he has written to her: until then she waits for his answer.
                if (!"female".equals(from.gender) || of(s).sent.values().stream().anyMatch(x -> x.from() == to && x.to() == from))
                    ChatExtras.talked(s, from, to);
                Call.push(to, type, from, body, msgId);
            }
            Map<String, Object> receipt = new LinkedHashMap<>();
            receipt.put("type", blocked ? "REFUSE_BLACK" : paid ? "DELIVER" : "REFUSE_BALANCE");
            receipt.put("clientMsgId", send.has("clientMsgId") ? send.get("clientMsgId").getAsLong() : 0L);
            receipt.put("msgId", msgId);
            receipt.put("timestamp", System.currentTimeMillis());
            receipt.put("targetUserId", to.id);
            receipt.put("read", Long.valueOf(from.id).equals(of(s).inChat.get(to.id)) ? 1 : 0);
            Call.publish("friend/chat/" + from.id + "/recv/" + from.id, receipt);
        }
    }

    /** Only its sender takes a message back; the other party is told which. */
    private static Map<String, Object> retract(State s, State.User me, JsonObject p) {
        Sent m = of(s).sent.get(str(p, "msgId"));
        if (m == null || m.from != me) return fail("F_NOT_FOUND", "消息不存在", null);
        Call.push(m.to, "RETRACT_MSG", me, Map.of("msgId", str(p, "msgId")));
        return ok(null);
    }
}
