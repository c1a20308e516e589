// Stand-in for the app's own backend: the home lists, nearby users, privacy settings, the newcomer sign-in and the home banners, computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Stream;

final class Home {
    private static final Map<State, Home> BY_STATE = new WeakHashMap<>();
    /** Newcomer sign-in rewards, one a day. */
    private static final String[] SIGN_REWARDS = {"金币", "金币", "聊天卡", "金币", "金币", "视频卡", "金币"};
    /** How many of the day's reward a newcomer's sign-in gives. */
    private static final int SIGN_COUNT = 10;
    /** A new user's privacy switches, by the names /privacy/set takes. */
    private static final Map<String, Boolean> PRIVACY = Map.of("RECOMMEND", true, "FATE_MATCHING", true,
            "ACTIVE_LIKE_NOTIFY", true, "ANONYMITY", false, "LEVEL", false);

    private final Map<Long, double[]> locations = new HashMap<>();
    private final Map<Long, String> cities = new HashMap<>();
    private final Map<Long, List<LocalDate>> signs = new HashMap<>();
    private final Map<Long, Map<String, Boolean>> privacy = new HashMap<>();

    static synchronized Home of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Home());
    }

    static void register() {
        user("/user/list/girl", (s, me, p) -> list(s, me, p, "female", false));
        user("/user/list/boy", (s, me, p) -> list(s, me, p, "male", false));
        user("/user/list/near/girl", (s, me, p) -> list(s, me, p, "female", true));
        user("/user/list/near/boy", (s, me, p) -> list(s, me, p, "male", true));
        user("/user/list/girl/recommend", (s, me, p) -> list(s, me, p, "female", false));
        user("/privacy/get/setting", (s, me, p) -> {
            Map<String, Boolean> set = of(s).privacy(me);
            return ok(Map.of("recommend", set.get("RECOMMEND"), "fateMatching", set.get("FATE_MATCHING"),
                    "activeLikeNotify", set.get("ACTIVE_LIKE_NOTIFY"), "isAnonymity", set.get("ANONYMITY"), "isHideLevel", set.get("LEVEL")));
        });
        user("/privacy/set", Home::setPrivacy);
        user("/sign-in/popup", Home::signList);
        user("/sign-in/sign", Home::sign);
        // No banners are configured.
        user("/banner/list", (s, me, p) -> ok(Map.of("banners", List.of())));
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** Users of one gender, the caller left out, each with whether the operators subsidise the caller's video calls with them; with isSearch, only the ages asked for; nearby: only users with a known place, nearest first. */
    private static Map<String, Object> list(State s, State.User me, JsonObject p, String gender, boolean near) {
        Home h = of(s);
        if (p.has("latitude") && p.get("latitude").getAsDouble() != 0) {
            h.locations.put(me.id, new double[]{p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()});
            h.cities.put(me.id, str(p, "city"));
        }
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        boolean search = p.has("isSearch") && p.get("isSearch").getAsInt() == 1;
        Stream<State.User> users = s.users().stream().filter(u -> u != me && gender.equals(u.gender))
                .filter(u -> !search || State.age(u.birthday) >= p.get("startAge").getAsInt()
                        && State.age(u.birthday) <= p.get("endAge").getAsInt());
        double[] here = h.locations.get(me.id);
        if (near) {
            if (here == null) return ok(Map.of("index", "", gender.equals("male") ? "boys" : "girls", List.of()));
            users = users.filter(u -> h.locations.containsKey(u.id))
                    .sorted(Comparator.comparingDouble(u -> km(here, h.locations.get(u.id))));
        }
        List<Object> list = new ArrayList<>();
        users.skip(offset).limit(limit).forEach(u -> {
            Map<String, Object> user = Mine.of(s).user(u);
            user.put("showVideoGuideAni", VideoSubsidy.applies(s, me, u));
            if (near) {
                user.put("distance", String.format("%.1fkm", km(here, h.locations.get(u.id))));
                user.put("city", h.cities.get(u.id));
            }
            list.add(user);
        });
        Map<String, Object> page = new LinkedHashMap<>();
        page.put(gender.equals("male") ? "boys" : "girls", list);
        page.put("index", String.valueOf(offset + list.size()));
        return ok(page);
    }

    /** The user's privacy switches. */
    Map<String, Boolean> privacy(State.User u) {
        return privacy.computeIfAbsent(u.id, k -> new HashMap<>(PRIVACY));
    }

    /** Turns one switch (type) or several (types) on (state OPEN) or off; showing anonymously on the lists is for VIPs. */
    private static Map<String, Object> setPrivacy(State s, State.User me, JsonObject p) {
        List<String> types = new ArrayList<>();
        if (p.has("types") && p.get("types").isJsonArray()) p.getAsJsonArray("types").forEach(t -> types.add(t.getAsString()));
        else types.add(str(p, "type"));
        if (!PRIVACY.keySet().containsAll(types)) return fail("F_ILLEGAL_PARAMS", "设置项不正确", null);
        boolean open = "OPEN".equals(str(p, "state"));
        if (open && types.contains("ANONYMITY") && !Mine.of(s).isVip(me)) return fail("F_NOT_VIP", "匿名上榜仅限会员", null);
        types.forEach(t -> of(s).privacy(me).put(t, open));
        return ok(null);
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double x = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(x), Math.sqrt(1 - x));
    }

    /** The seven newcomer days; state 1 while today's day is not signed yet. */
    private static Map<String, Object> signList(State s, State.User me, JsonObject p) {
        List<LocalDate> done = of(s).signs.getOrDefault(me.id, List.of());
        if (done.size() >= SIGN_REWARDS.length) return ok(Map.of("state", 0, "dayList", List.of()));
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", i + 1);
            day.put("state", i < done.size() ? 1 : 0);
            day.put("itemList", List.of(Map.of("name", SIGN_REWARDS[i], "count", SIGN_COUNT, "icon", "")));
            days.add(day);
        }
        boolean signedToday = done.contains(LocalDate.now());
        return ok(Map.of("state", signedToday ? 0 : 1, "content", "", "dayList", days));
    }

    private static Map<String, Object> sign(State s, State.User me, JsonObject p) {
        List<LocalDate> done = of(s).signs.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (done.contains(LocalDate.now()) || done.size() >= SIGN_REWARDS.length)
            return fail("F_SIGNED", "今日已签到", null);
        done.add(LocalDate.now());
        // Coins are paid in, and the answer's message names them; no part keeps chat or video cards.
        boolean coins = "金币".equals(SIGN_REWARDS[done.size() - 1]);
        if (coins) Mine.of(s).earn(me, SIGN_COUNT);
        return fail("S_OK", coins ? "签到成功，获得" + SIGN_COUNT + "金币" : "签到成功", null);
    }
}
