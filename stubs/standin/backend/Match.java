// Stand-in for the app's own backend: video/voice matching (a man's request offered to the women, her accept starting the call, cancel), computed from the requests and in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A man's start offers him (USER_MATE_TO) to every woman; the first to accept gets a call with him,
 * already answered, and he gets USER_MATE_ACCEPT; the others, or all on his cancel, USER_MATE_CANCEL.
 */
final class Match {
    private static final Map<State, Map<Long, Mate>> MATES = new WeakHashMap<>();
    private static final int COUNTDOWN_SECS = 30;
    private static long nextId = 1;

    private record Mate(long id, State.User man, boolean video, List<State.User> offered) {
    }

    static void register() {
        user("/mate/index", (s, me, p) -> ok(new HashMap<>()));
        user("/mate/start", Match::start);
        user("/mate/accept", Match::accept);
        user("/mate/cancel", Match::cancel);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static Map<String, Object> start(State s, State.User me, JsonObject p) {
        if (!"male".equals(me.gender)) return fail("F_MATE_PERMISSION", "暂无速配权限", null);
        List<State.User> women = new ArrayList<>();
        for (State.User u : s.users()) if ("female".equals(u.gender)) women.add(u);
        Mate m = new Mate(nextId++, me, !(p.has("voiceOnly") && p.get("voiceOnly").getAsBoolean()), women);
        MATES.computeIfAbsent(s, k -> new HashMap<>()).put(m.id, m);
        for (State.User w : women) Call.push(w, "USER_MATE_TO", me, body(m));
        return ok(Map.of("mateId", m.id, "countdownSecs", COUNTDOWN_SECS));
    }

    private static Map<String, Object> accept(State s, State.User me, JsonObject p) {
        Mate m = MATES.getOrDefault(s, Map.of()).get(p.has("mateId") ? p.get("mateId").getAsLong() : 0);
        if (m == null || !m.offered.contains(me)) return fail("F_MATE_END", "匹配已结束", null);
        end(s, m, me);
        Call.OneCall call = Call.open(s, m.man, me, m.video);
        call.answeredAt = System.currentTimeMillis();
        Map<String, Object> his = Call.dialBean(call, m.man);
        his.put("type", body(m).get("type"));
        Call.push(m.man, "USER_MATE_ACCEPT", me, his);
        return ok(Call.dialBean(call, me));
    }

    private static Map<String, Object> cancel(State s, State.User me, JsonObject p) {
        Mate m = MATES.getOrDefault(s, Map.of()).get(p.has("mateId") ? p.get("mateId").getAsLong() : 0);
        if (m == null || m.man != me) return fail("F_MATE_END", "匹配已结束", null);
        end(s, m, null);
        return ok(null);
    }

    /** The match is over; every woman it was offered to but the one who took it hears so. */
    private static void end(State s, Mate m, State.User taker) {
        MATES.get(s).remove(m.id);
        for (State.User w : m.offered) if (w != taker) Call.push(w, "USER_MATE_CANCEL", m.man, body(m));
    }

    private static Map<String, Object> body(Mate m) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("type", m.video ? "VIDEO" : "VOICE");
        b.put("countdownSecs", COUNTDOWN_SECS);
        b.put("mateId", m.id);
        return b;
    }
}
