// Stand-in for the app's own backend: what a profile shows of two users' ties (their intimacy as the chat keeps it, her gift wall, the medals earned by gifts) and the black list, computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Every gift sent through /gift/send (CallExtra) or out of the bag (GiftsMore) is kept here, once, for
 * all parts that read the gifts; each adds its price to the pair's one intimacy (ChatExtras).
 */
@SuppressWarnings("unchecked")
final class Intimacy {
    private static final Map<State, Intimacy> BY_STATE = new WeakHashMap<>();
    /** The operators' medal kinds: group name, whose gifts count (received or sent), gifts needed. */
    private static final Object[][] MEDALS = {{"收礼纪念章", true, new int[]{1, 10, 99}},
            {"送礼纪念章", false, new int[]{1, 10, 99}}};

    record Gift(State.User from, State.User to, Object[] kind, long count, long time) {
    }

    private final List<Gift> gifts = new ArrayList<>();
    private final Map<Long, List<State.User>> blacks = new LinkedHashMap<>();

    /** Whether the user has the other on their black list. */
    static boolean blocks(State s, State.User user, State.User other) {
        return of(s).blacks.getOrDefault(user.id, List.of()).contains(other);
    }

    static synchronized Intimacy of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Intimacy());
    }

    /** Runs after CallExtra's, whose /gift/send it keeps a record of. */
    static void register() {
        Api.Handler send = Api.TABLE.get("/gift/send").handler();
        user("/gift/send", (s, me, p) -> {
            Map<String, Object> r = send.answer(s, me, p);
            if ("S_OK".equals(r.get("code")))
                for (Object[] g : CallExtra.GIFTS)
                    if ((int) g[0] == num(p, "gid")) given(s, me, s.byId.get(num(p, "theirId")), g, num(p, "count"));
            return r;
        });
        user("/intimacy/get", (s, me, p) -> {
            State.User them = s.byId.get(num(p, "theirId"));
            return ok(Map.of("intimacyScore", them == null ? 0.0 : ChatExtras.of(s).score(me, them)));
        });
        user("/gift/wallList", Intimacy::wall);
        user("/commemorativeBadge/info", Intimacy::medals);
        user("/relation/black", Intimacy::black);
        // A profile of someone else says whether the caller has blocked them.
        Api.Handler info = Api.TABLE.get("/user/get").handler();
        user("/user/get", (s, me, p) -> {
            Map<String, Object> r = info.answer(s, me, p);
            State.User them = s.byId.get(num(p, "theirId"));
            if ("S_OK".equals(r.get("code")) && them != null && them != me) {
                Map<String, Object> data = (Map<String, Object>) r.get("data");
                Map<String, Object> relation = new LinkedHashMap<>((Map<String, Object>) data.getOrDefault("relation", Map.of()));
                relation.put("black", blocks(s, me, them));
                data.put("relation", relation);
            }
            return r;
        });
        user("/relation/list/black", (s, me, p) -> {
            List<Object> rows = new ArrayList<>();
            of(s).blacks.getOrDefault(me.id, List.of()).stream().skip(num(p, "offset"))
                    .limit(p.has("limit") ? num(p, "limit") : 20).forEach(u -> rows.add(Mine.of(s).user(u)));
            return ok(rows);
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** A gift of that kind from one user to the other. */
    static void given(State s, State.User from, State.User to, Object[] kind, long count) {
        of(s).gifts.add(new Gift(from, to, kind, count, System.currentTimeMillis()));
        ChatExtras.gave(s, from, to, (int) kind[2] * count);
    }

    /** How many gifts of that kind the user received. */
    static long received(State s, State.User to, Object[] kind) {
        return of(s).gifts.stream().filter(g -> g.to == to && g.kind == kind).mapToLong(Gift::count).sum();
    }

    /** The latest gifts sent, newest first, at most n. */
    static List<Gift> latest(State s, int n) {
        List<Gift> all = of(s).gifts, latest = new ArrayList<>(all.subList(Math.max(0, all.size() - n), all.size()));
        java.util.Collections.reverse(latest);
        return latest;
    }

    /** Gifts she (theirId, or the caller) received, one row per kind: lit if received, dark if not. */
    private static Map<String, Object> wall(State s, State.User me, JsonObject p) {
        State.User owner = num(p, "theirId") == 0 ? me : s.byId.get(num(p, "theirId"));
        if (owner == null) return fail("F_NOT_FOUND", "用户不存在", null);
        List<Object> light = new ArrayList<>(), dark = new ArrayList<>();
        for (Object[] kind : CallExtra.GIFTS) {
            long n = received(s, owner, kind);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", kind[0]);
            row.put("num", n);
            row.put("price", kind[2]);
            row.put("name", kind[1]);
            row.put("icon", CallExtra.icon(s, kind));
            (n > 0 ? light : dark).add(row);
        }
        Map<String, Object> wall = new LinkedHashMap<>();
        wall.put("user", Mine.of(s).user(owner));
        wall.put("totalGifts", CallExtra.GIFTS.length);
        wall.put("haveGifts", light.size());
        wall.put("hide", false);
        wall.put("lightGiftList", light);
        wall.put("darkGiftList", dark);
        return ok(wall);
    }

    /** The medals of theirId (or the caller): one is held once that many gifts were received or sent, since the day it was reached. */
    private static Map<String, Object> medals(State s, State.User me, JsonObject p) {
        State.User owner = num(p, "theirId") == 0 ? me : s.byId.get(num(p, "theirId"));
        if (owner == null) return fail("F_NOT_FOUND", "用户不存在", null);
        int held = 0, total = 0;
        List<Object> groups = new ArrayList<>();
        for (Object[] m : MEDALS) {
            boolean received = (boolean) m[1];
            List<Object> badges = new ArrayList<>();
            long sum = 0;
            int[] needs = (int[]) m[2];
            int next = 0;
            for (Gift g : of(s).gifts) {
                if ((received ? g.to : g.from) != owner) continue;
                sum += g.count;
                for (; next < needs.length && sum >= needs[next]; next++) {
                    Map<String, Object> badge = new LinkedHashMap<>();
                    badge.put("icon", AppConfig.of(s).art("medal-" + (received ? "recv" : "send") + needs[next] + ".png", 96, 96, received ? 0xFFE84393 : 0xFF0984E3));
                    badge.put("completeNum", (received ? "收到" : "送出") + needs[next] + "份礼物");
                    badge.put("completeDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(g.time)));
                    badges.add(badge);
                }
            }
            held += badges.size();
            total += needs.length;
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("name", m[0]);
            group.put("progress", badges.size() + "/" + needs.length);
            group.put("commemorativeBadgeList", badges);
            groups.add(group);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("completeNum", held);
        info.put("total", total);
        info.put("commemorativeBadgeGroupList", groups);
        return ok(info);
    }

    private static Map<String, Object> black(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "theirId"));
        if (them == null || them == me) return fail("F_NOT_FOUND", "用户不存在", null);
        List<State.User> list = of(s).blacks.computeIfAbsent(me.id, k -> new ArrayList<>());
        list.remove(them);
        if (p.has("onoff") && p.get("onoff").getAsBoolean()) list.add(0, them);
        return ok(null);
    }

    private static long num(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsLong() : 0;
    }
}
