// Stand-in for the app's own backend: a viewer's entry announced to the room (refused to a viewer on the anchor's black list), the anchor blacking a viewer in her room, and a random room on air (friendto://liveroom?type=1), computed from Call's live rooms.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The entry line is a LIVE_SYSTEM_TEXT on the room's topic, its text in the form the room's chat
 * writes its own system lines (a font tag of the system colour). An anchor on air blacking a user
 * (/relation/black with source LIVE) sends him LIVE_BLACK on his topic of her room; while he is on her
 * black list, his entry to her rooms is refused (F_LIVE_BAN).
 */
final class LiveExtras {

    static void register() {
        Api.Handler entry = Api.TABLE.get("/live/entry").handler();
        user("/live/entry", (s, me, p) -> {
            long livingId = p.has("livingId") ? p.get("livingId").getAsLong() : 0;
            State.User anchor = Call.liveAnchor(s, livingId);
            if (anchor != null && Intimacy.blocks(s, anchor, me)) return fail("F_LIVE_BAN", "你已被主播拉黑，无法进入直播间", null);
            Map<String, Object> r = entry.answer(s, me, p);
            if ("S_OK".equals(r.get("code")) && anchor != null && anchor != me) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("text", "<font color='#8EFFB5'>" + me.name + " 进入了直播间</font>");
                body.put("user", Mine.of(s).user(me));
                body.put("isBottom", false);
                publish("friend/live/" + livingId + "/bcast", "LIVE_SYSTEM_TEXT", livingId, body);
            }
            return r;
        });
        Api.Handler black = Api.TABLE.get("/relation/black").handler();
        user("/relation/black", (s, me, p) -> {
            Map<String, Object> r = black.answer(s, me, p);
            long livingId = Call.livingOf(s, me);
            boolean on = p.has("onoff") && p.get("onoff").getAsBoolean();
            if ("S_OK".equals(r.get("code")) && on && livingId != 0 && "LIVE".equals(Api.str(p, "source"))) {
                publish("friend/live/" + livingId + "/ucast/" + p.get("theirId").getAsLong(), "LIVE_BLACK", livingId, Map.of("optValue", true));
            }
            return r;
        });
        user("/live/randomLive", (s, me, p) -> {
            List<Long> rooms = Call.livingIds(s).stream().filter(id -> Call.liveAnchor(s, id) != me).toList();
            if (rooms.isEmpty()) return fail("F_LIVE_OFF", "暂时没有主播在直播", null);
            return ok(Map.of("livingId", rooms.get(ThreadLocalRandom.current().nextInt(rooms.size()))));
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static void publish(String topic, String type, long livingId, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgId", UUID.randomUUID().toString().replace("-", ""));
        m.put("type", type);
        m.put("sendTime", System.currentTimeMillis());
        m.put("livingId", livingId);
        m.put("body", body);
        Call.publish(topic, m);
    }
}
