// Stand-in for the app's own backend: the anchor's side of live rooms (permission, pre-live page, titles, time on air and the summary), computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

/** Women may go live (the rule /live/on keeps); her charm on air is what the gifts in her room cost; nobody earns fans on air here. */
final class LiveAnchor {
    private static final Map<State, LiveAnchor> BY_STATE = new WeakHashMap<>();
    private static final String[] TITLES = {"晚安电台", "陪你聊聊天", "今天也要开心", "来唱歌吧"};
    private static final int REFRESH_SPAN = 30;

    private static final class Room {
        final long anchorId, start = System.currentTimeMillis();
        final Set<Long> viewers = new HashSet<>();
        long seconds = -1, charm;

        Room(long anchorId) {
            this.anchorId = anchorId;
        }
    }

    private final Map<Long, Room> rooms = new HashMap<>();
    private final Map<Long, String> lastTitle = new HashMap<>();

    private static synchronized LiveAnchor of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new LiveAnchor());
    }

    static void register() {
        user("/live/get/permissionInfo", (s, me, p) ->
                ok(Map.of("liveStatus", "female".equals(me.gender) ? 1 : -2, "charmLevel", 0)));
        user("/live/random/title", (s, me, p) -> ok(Map.of("liveTitle", title())));
        user("/live/pre", (s, me, p) -> {
            Map<String, Object> pre = new LinkedHashMap<>();
            pre.put("city", "");
            pre.put("liveCoverUrl", "");
            pre.put("liveTitle", of(s).lastTitle.getOrDefault(me.id, title()));
            pre.put("refreshSpanTime", REFRESH_SPAN);
            return ok(pre);
        });
        Api.Handler on = Api.TABLE.get("/live/on").handler();
        user("/live/on", (s, me, p) -> {
            Map<String, Object> answer = on.answer(s, me, p);
            if (answer.get("data") instanceof Map<?, ?> d) {
                @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) d;
                long id = (Long) data.get("livingId");
                of(s).rooms.put(id, new Room(me.id));
                of(s).lastTitle.put(me.id, Api.str(p, "liveTitle"));
                data.put("publishStreamUrl", "trtc://live" + id);
                data.put("refreshSpanTime", REFRESH_SPAN);
            }
            return answer;
        });
        Api.Handler entry = Api.TABLE.get("/live/entry").handler();
        user("/live/entry", (s, me, p) -> {
            Room r = of(s).rooms.get(id(p));
            if (r != null && r.anchorId != me.id && r.seconds < 0) r.viewers.add(me.id);
            return entry.answer(s, me, p);
        });
        user("/live/liveEndPage", (s, me, p) -> {
            Room r = of(s).rooms.get(id(p));
            if (r == null || r.anchorId != me.id || r.seconds < 0) return fail("F_NOT_FOUND", "直播不存在", null);
            Map<String, Object> end = Mine.of(s).user(me);
            end.put("liveTimeSeconds", r.seconds);
            end.put("watchedNum", r.viewers.size());
            end.put("liveScore", r.charm);
            end.put("newAddFensiNum", 0);
            return ok(end);
        });
    }

    /** Her room went off air (LiveRoom's /live/off): the end page's time on air. */
    static void offAir(State s, long livingId) {
        Room r = of(s).rooms.get(livingId);
        if (r != null) r.seconds = (System.currentTimeMillis() - r.start) / 1000;
    }

    /** A gift worth that many coins was sent to the anchor in her room (LiveMore's /gift/send). */
    static void gifted(State s, long livingId, long coins) {
        Room r = of(s).rooms.get(livingId);
        if (r != null) r.charm += coins;
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static String title() {
        return TITLES[ThreadLocalRandom.current().nextInt(TITLES.length)];
    }

    private static long id(JsonObject p) {
        return p.has("livingId") ? p.get("livingId").getAsLong() : 0;
    }
}
