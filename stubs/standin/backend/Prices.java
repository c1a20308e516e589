// Stand-in for the app's own backend: the prices a user asks for a chat message and for a voice or video minute, picked from the operators' steps that the user's level opens; calls and chat messages cost what the receiving woman asks.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Prices {
    private static final Map<State, Prices> BY_STATE = new WeakHashMap<>();
    /** The operators' steps per type: {price, level it opens at}; the first two are open to everyone. */
    private static final Map<String, int[][]> STEPS = Map.of(
            "CHAT", new int[][]{{0, 0}, {10, 0}, {20, 3}, {30, 6}},
            "VOICE", new int[][]{{30, 0}, {60, 0}, {90, 3}, {120, 6}},
            "VIDEO", new int[][]{{60, 0}, {90, 0}, {120, 3}, {150, 6}});
    /** What a new user asks: chat is free, a minute of voice or video costs 60. */
    private static final Map<String, Integer> FIRST = Map.of("CHAT", 0, "VOICE", 60, "VIDEO", 60);

    private final Map<String, Integer> prices = new HashMap<>();
    /** The system's video matching (SMV) as each user set it: 1 (on, as for a new user) or 0. */
    private final Map<Long, Integer> videoMatch = new HashMap<>();

    static synchronized Prices of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Prices());
    }

    static void register() {
        Api.TABLE.put("/priceconf/index", new Api.Endpoint(false, Prices::index));
        Api.TABLE.put("/priceconf/set", new Api.Endpoint(false, Prices::set));
        Api.TABLE.put("/priceconf/otherSet", new Api.Endpoint(false, Prices::otherSet));
    }

    /** What the user asks for the type (CHAT, VOICE or VIDEO). */
    int price(State.User u, String type) {
        return prices.getOrDefault(u.id + ":" + type, FIRST.get(type));
    }

    /** No user has a level above 0 here: levels come from what is earned, which this backend does not count. */
    private static int level(State.User u) {
        return 0;
    }

    private static Map<String, Object> index(State s, State.User me, JsonObject p) {
        Map<String, Object> conf = new LinkedHashMap<>();
        for (String type : new String[]{"CHAT", "VOICE", "VIDEO"}) {
            List<Object> steps = new ArrayList<>();
            for (int[] step : STEPS.get(type)) {
                String unit = type.equals("CHAT") ? "金币/条" : "金币/分钟";
                String desc = (step[0] == 0 ? "免费" : step[0] + unit) + (step[1] > level(me) ? "（Lv." + step[1] + "开放）" : "");
                steps.add(Map.of("desc", desc, "price", step[0]));
            }
            String key = type.toLowerCase();
            conf.put(key + "PriceList", steps);
            conf.put(key + "Price", of(s).price(me, type));
        }
        conf.put("systemMateVideo", of(s).videoMatch.getOrDefault(me.id, 1));
        conf.put("desc", "价格越低，越容易接到通话");
        return ok(conf);
    }

    /** A price must be one of the type's steps, open at the user's level. */
    private static Map<String, Object> set(State s, State.User me, JsonObject p) {
        String type = str(p, "type");
        int price = p.has("price") ? p.get("price").getAsInt() : -1;
        int[][] steps = STEPS.get(type);
        if (steps == null) return fail("F_ILLEGAL_PARAMS", "价格类型不正确", null);
        for (int[] step : steps) {
            if (step[0] != price) continue;
            if (step[1] > level(me)) return fail("F_ILLEGAL_PARAMS", "等级达到Lv." + step[1] + "才能设置该价格", null);
            of(s).prices.put(me.id + ":" + type, price);
            return ok(null);
        }
        return fail("F_ILLEGAL_PARAMS", "价格不正确", null);
    }

    /** The system video matching switch (type SMV) on (typeValue 1) or off. */
    private static Map<String, Object> otherSet(State s, State.User me, JsonObject p) {
        if (!str(p, "type").equals("SMV")) return fail("F_ILLEGAL_PARAMS", "设置项不正确", null);
        of(s).videoMatch.put(me.id, p.has("typeValue") && p.get("typeValue").getAsInt() == 1 ? 1 : 0);
        return ok(null);
    }
}
