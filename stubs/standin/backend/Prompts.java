// Stand-in for the app's own backend: the answers to the operators' prompts a test sends with serverMessage (a chat's gift guide closed, the rating picked in a call's assessment popup), kept in this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * CHAT_GUIDE_GIFT carries the operators' guideId; a user who closes it is not shown it again by the
 * server. ASSESS_POPUP carries the assessment's id; the user's one rating word is recorded under it.
 */
final class Prompts {
    private static final Map<State, Prompts> ALL = new WeakHashMap<>();

    /** Per user id: the gift guides closed, and the rating word given per assessment id. */
    final Map<Long, Set<Long>> closedGuides = new HashMap<>();
    final Map<Long, Map<Long, String>> ratings = new HashMap<>();

    static synchronized Prompts of(State s) {
        return ALL.computeIfAbsent(s, k -> new Prompts());
    }

    static void register() {
        Api.TABLE.put("/friend/chat/closeGiftGuide", new Api.Endpoint(false, (s, me, p) -> {
            long guideId = id(p, "guideId");
            if (guideId <= 0) return fail("F_PARAM", "引导不存在", null);
            of(s).closedGuides.computeIfAbsent(me.id, k -> new HashSet<>()).add(guideId);
            return ok(null);
        }));
        Api.TABLE.put("/call/assess/assess", new Api.Endpoint(false, Prompts::assess));
    }

    private static Map<String, Object> assess(State s, State.User me, JsonObject p) {
        String option = str(p, "option");
        if (option.isBlank()) return fail("F_PARAM", "请选择评价词", null);
        Map<Long, String> mine = of(s).ratings.computeIfAbsent(me.id, k -> new HashMap<>());
        long id = id(p, "id");
        if (mine.containsKey(id)) return fail("F_REPEAT", "已经评价过了", null);
        mine.put(id, option);
        return fail("S_OK", "评价成功", null);
    }

    private static long id(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsLong() : 0;
    }
}
