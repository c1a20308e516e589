// Stand-in for the app's own backend: guards bought between two users (from the operators' guard plans, paid in coins; her invitation he accepts or refuses) the gift wall's invitations and sends, the explode lamp (lit with the catalogue's dearest gift) and the gift bag (gifts a user was given to pass on: a chat reward, ServerPopups), computed from the requests and this part's in-memory state.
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
 * A man guards a woman for a plan's days; buying again adds the days to what is left. Both get a
 * GUARD_REFRESH on their personal topic (guardType 1 to the guardian, 2 to the guarded), which
 * plays the operators' guard animation (aniInfos of the app config).
 */
@SuppressWarnings("unchecked")
final class GiftsMore {
    private static final Map<State, GiftsMore> BY_STATE = new WeakHashMap<>();
    private static final long DAY = 86_400_000L;
    /** The operators' guard plans: code, days, coins, original coins (0: no discount), discount label. */
    private static final Object[][] GUARD_PLANS = {{1, 7, 200, 0, ""}, {2, 30, 680, 0, ""}, {3, 90, 1680, 2040, "8.2折"}};
    /** The operators' guard animations: app config remark, file. */
    private static final String[][] ANIMATIONS = {{"guard_male", "https://web.app.example/ani/guard_male.mp4"},
            {"guard_female", "https://web.app.example/ani/guard_female.mp4"}};

    private static final class Guard {
        final State.User guardian, guarded;
        long days, expireAt;

        Guard(State.User guardian, State.User guarded) {
            this.guardian = guardian;
            this.guarded = guarded;
        }
    }

    private final List<Guard> guards = new ArrayList<>();
    /** Guard invitations not answered yet: her id, his id, plan code. */
    private final List<long[]> guardInvites = new ArrayList<>();
    /** Her open invitations from the gift wall: inviter id, invitee id, gift id. */
    private final List<long[]> invites = new ArrayList<>();
    /** Gifts in each user's bag: user id, gift id, count. */
    private final Map<Long, Map<Integer, Long>> bags = new LinkedHashMap<>();

    private static synchronized GiftsMore of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new GiftsMore());
    }

    /** The server puts gifts in a user's bag (a chat reward, ServerPopups). */
    static void give(State s, State.User u, int gid, long count) {
        of(s).bags.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge(gid, count, Long::sum);
    }

    /** Runs last: it adds to the app config other parts answer. */
    static void register() {
        Api.Handler cfg = Api.TABLE.get("/misc/app/cfg").handler();
        Api.TABLE.put("/misc/app/cfg", new Api.Endpoint(true, (s, me, p) -> {
            Map<String, Object> r = cfg.answer(s, me, p);
            Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) r.get("data"));
            List<Object> anis = new ArrayList<>();
            for (String[] a : ANIMATIONS) anis.add(Map.of("remark", a[0], "icon", a[1]));
            data.put("aniInfos", anis);
            r.put("data", data);
            return r;
        }));
        Api.Handler send = Api.TABLE.get("/gift/send").handler();
        user("/gift/send", (s, me, p) -> {
            Map<String, Object> r = send.answer(s, me, p);
            if ("S_OK".equals(r.get("code")))
                of(s).invites.removeIf(i -> i[0] == num(p, "theirId") && i[1] == me.id && i[2] == num(p, "gid"));
            return r;
        });
        user("/guard/get/info", GiftsMore::guardOffer);
        user("/guard/submit", GiftsMore::guardBuy);
        user("/guard/inviteDiscountTip", GiftsMore::guardTip);
        user("/guard/entrance/info", GiftsMore::guardEntrance);
        user("/guard/list", GiftsMore::guardList);
        user("/explosionLight/explosionLightInfo", (s, me, p) -> {
            Object[] dearest = CallExtra.GIFTS[0];
            for (Object[] g : CallExtra.GIFTS) if ((int) g[2] > (int) dearest[2]) dearest = g;
            return ok(giftRow(s, dearest));
        });
        user("/gift/list/bag", (s, me, p) -> {
            List<Object> gifts = new ArrayList<>();
            of(s).bags.getOrDefault(me.id, Map.of()).forEach((gid, n) -> {
                Map<String, Object> row = giftRow(s, gift(gid));
                row.put("count", n);
                gifts.add(row);
            });
            Map<String, Object> bag = new LinkedHashMap<>();
            bag.put("account", Map.of("coin", Mine.of(s).coin(me)));
            bag.put("gifts", gifts);
            return ok(bag);
        });
        user("/call/red/point", (s, me, p) -> ok(Map.of("videCardPoint", !of(s).bags.getOrDefault(me.id, Map.of()).isEmpty())));
        user("/gift/send/bag", GiftsMore::sendFromBag);
        user("/gift/wall/send", GiftsMore::wallSend);
        user("/gift/wall/randomGift", GiftsMore::wallRandomGift);
        user("/gift/wall/invite", GiftsMore::wallInvite);
        user("/gift/wall/refuseInvite", GiftsMore::wallRefuse);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The guard plans as the sheet offers them to a man for her (GUARD), or to her for him (INVITE). */
    private static Map<String, Object> guardOffer(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "theirId"));
        if (them == null || them == me) return fail("F_NOT_FOUND", "用户不存在", null);
        boolean guard = "GUARD".equals(Api.str(p, "type"));
        List<Object> menu = new ArrayList<>();
        for (Object[] plan : GUARD_PLANS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", plan[0]);
            m.put("guardDayDesc", plan[1] + "天");
            m.put("valueDesc", plan[2] + "金币");
            m.put("originalPrice", plan[3]);
            m.put("discount", plan[4]);
            menu.add(m);
        }
        Map<String, Object> pop = new LinkedHashMap<>();
        pop.put("name", them.name);
        pop.put("desc", guard ? "守护" + them.name + "，成为守护伴侣后双方私聊免费" : "邀请" + them.name + "守护你");
        Guard g = of(s).find(guard ? me : them, guard ? them : me);
        if (g != null && g.expireAt > System.currentTimeMillis()) pop.put("subTitle", remain(g));
        pop.put("guardMenuList", menu);
        return ok(pop);
    }

    /** The guard plan the request's code names, or null. */
    private static Object[] plan(JsonObject p) {
        for (Object[] plan : GUARD_PLANS) if ((int) plan[0] == num(p, "code")) return plan;
        return null;
    }

    /** Before he accepts her invitation: a plan sold at a discount says so, to be confirmed; blank for the others. */
    private static Map<String, Object> guardTip(State s, State.User me, JsonObject p) {
        Object[] plan = plan(p);
        if (plan == null) return fail("F_NOT_FOUND", "守护不存在", null);
        String tip = (int) plan[3] == 0 ? "" : "守护" + plan[1] + "天原价" + plan[3] + "金币，现" + plan[4] + "仅需" + plan[2] + "金币，确定接受邀请吗？";
        return ok(Map.of("data", tip));
    }

    /**
     * He buys a plan for her (GUARD), or accepts (ACCEPT) the plan she invited him to: the coins are taken
     * and the days added; both are told. She asks him to (INVITE): he gets a GUARD_INVITE card. He may
     * refuse (REFUSE) her invitation instead.
     */
    private static Map<String, Object> guardBuy(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "theirId"));
        Object[] plan = plan(p);
        if (them == null || them == me || plan == null) return fail("F_NOT_FOUND", "守护不存在", null);
        String type = Api.str(p, "type");
        boolean invite = "INVITE".equals(type);
        long code = num(p, "code");
        long[] asked = of(s).guardInvites.stream().filter(i -> i[0] == them.id && i[1] == me.id && i[2] == code).findFirst().orElse(null);
        if (("ACCEPT".equals(type) || "REFUSE".equals(type)) && asked == null) return fail("F_NOT_FOUND", "邀请已失效", null);
        if ("REFUSE".equals(type)) {
            of(s).guardInvites.remove(asked);
            return ok("");
        }
        State.User guardian = invite ? them : me;
        if (!"male".equals(guardian.gender) || !"female".equals((invite ? me : them).gender))
            return fail("F_ILLEGAL_PARAMS", "只能守护异性", null);
        if (invite) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("code", plan[0]);
            card.put("desc", me.name + "邀请你守护她" + plan[1] + "天");
            card.put("theirId", me.id);
            card.put("amount", plan[2] + "金币");
            Call.push(them, "GUARD_INVITE", me, card);
            of(s).guardInvites.add(new long[]{me.id, them.id, code});
            return ok("");
        }
        if (Mine.of(s).coin(me) < (int) plan[2]) return fail("F_BALANCE", "余额不足", null);
        Mine.of(s).spend(me, (int) plan[2]);
        of(s).guardInvites.remove(asked);
        Guard g = of(s).find(me, them);
        if (g == null) of(s).guards.add(g = new Guard(me, them));
        g.days += (int) plan[1];
        g.expireAt = Math.max(g.expireAt, System.currentTimeMillis()) + (int) plan[1] * DAY;
        Call.push(me, "GUARD_REFRESH", them, Map.of("user", Mine.of(s).user(them), "guardType", 1));
        Call.push(them, "GUARD_REFRESH", me, Map.of("user", Mine.of(s).user(me), "guardType", 2));
        return ok("");
    }

    /** Whether a guard runs between the caller and theirId, whichever way; the entry's picture is the operators'. */
    private static Map<String, Object> guardEntrance(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "theirId"));
        if (them == null) return fail("F_NOT_FOUND", "用户不存在", null);
        Guard g = of(s).find(me, them);
        if (g == null) g = of(s).find(them, me);
        boolean on = g != null && g.expireAt > System.currentTimeMillis();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isGuard", on ? 1 : 0);
        info.put("expireTime", g == null ? 0 : g.expireAt);
        info.put("timeRemainDesc", on ? remain(g) : "");
        info.put("guardHead", AppConfig.of(s).art("guard-entrance.png", 144, 144, 0xFF6C5CE7));
        return ok(info);
    }

    /** How many guards run with the user as guardian or guarded. */
    static long guardCount(State s, State.User u) {
        long now = System.currentTimeMillis();
        return of(s).guards.stream().filter(g -> (g.guardian == u || g.guarded == u) && g.expireAt > now).count();
    }

    /** The caller's guards, as guardian or guarded: running ones (type 1) or ended ones (type 2). */
    private static Map<String, Object> guardList(State s, State.User me, JsonObject p) {
        boolean running = num(p, "type") == 1;
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Guard g : of(s).guards) {
            if (g.guardian != me && g.guarded != me || g.expireAt > now != running) continue;
            State.User them = g.guardian == me ? g.guarded : g.guardian;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", them.id);
            row.put("head", "");
            row.put("name", them.name);
            row.put("mineGuardDay", "我守护TA：" + (g.guardian == me ? g.days : 0) + "天");
            row.put("targetGuardDay", "TA守护我：" + (g.guarded == me ? g.days : 0) + "天");
            row.put("guardDesc", running ? remain(g) : "守护已结束");
            row.put("dateDesc", new SimpleDateFormat("yyyy-MM-dd").format(new Date(g.expireAt)) + "到期");
            row.put("deeplinkText", "");
            rows.add(row);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("tips", running ? "还没有守护关系" : "没有已结束的守护");
        list.put("dataList", rows);
        return ok(list);
    }

    /** A gift out of the sender's bag, paid already: one fewer in the bag, one more she received. */
    private static Map<String, Object> sendFromBag(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "theirId"));
        Map<Integer, Long> bag = of(s).bags.getOrDefault(me.id, new LinkedHashMap<>());
        int gid = (int) num(p, "gid");
        long count = num(p, "count");
        if (them == null || them == me || count < 1 || bag.getOrDefault(gid, 0L) < count)
            return fail("F_NOT_FOUND", "背包礼物不足", null);
        if (bag.merge(gid, -count, Long::sum) == 0) bag.remove(gid);
        Intimacy.given(s, me, them, gift(gid), count);
        return ok(Map.of("account", Map.of("coin", Mine.of(s).coin(me))));
    }

    /** He picked a gift on her wall: the gift dialog opens on the normal gifts (1). */
    private static Map<String, Object> wallSend(State s, State.User me, JsonObject p) {
        if (gift(num(p, "giftCode")) == null) return fail("F_NOT_FOUND", "礼物不存在", null);
        return ok(Map.of("defaultShow", 1));
    }

    /** A gift for her wall she has not received yet (any, once she has them all), picked at random. */
    private static Map<String, Object> wallRandomGift(State s, State.User me, JsonObject p) {
        List<Object[]> missing = new ArrayList<>();
        for (Object[] g : CallExtra.GIFTS) if (Intimacy.received(s, me, g) == 0) missing.add(g);
        List<Object[]> pick = missing.isEmpty() ? List.of(CallExtra.GIFTS) : missing;
        return ok(giftRow(s, pick.get(new java.util.Random().nextInt(pick.size()))));
    }

    /** She asks him for a gift of her wall: he gets an INVITE_SEND_GIFT, open until he sends it or refuses. */
    private static Map<String, Object> wallInvite(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "theirId"));
        Object[] gift = gift(num(p, "giftSaleId"));
        if (them == null || them == me || gift == null) return fail("F_NOT_FOUND", "礼物不存在", null);
        of(s).invites.add(new long[]{me.id, them.id, (int) gift[0]});
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("gift", giftRow(s, gift));
        body.put("title", me.name + "邀请你为TA点亮" + gift[1]);
        body.put("textInList", "[邀请送礼]");
        Call.push(them, "INVITE_SEND_GIFT", me, body);
        return ok(null);
    }

    /** He turns down her open invitation for that gift. */
    private static Map<String, Object> wallRefuse(State s, State.User me, JsonObject p) {
        boolean open = of(s).invites.removeIf(i -> i[0] == num(p, "theirId") && i[1] == me.id && i[2] == num(p, "giftSaleId"));
        return open ? ok(null) : fail("F_NOT_FOUND", "邀请不存在", null);
    }

    private static Object[] gift(long gid) {
        for (Object[] g : CallExtra.GIFTS) if ((int) g[0] == gid) return g;
        return null;
    }

    private static Map<String, Object> giftRow(State s, Object[] g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gid", g[0]);
        row.put("name", g[1]);
        row.put("price", g[2]);
        row.put("icon", CallExtra.icon(s, g));
        return row;
    }

    private Guard find(State.User guardian, State.User guarded) {
        for (Guard g : guards) if (g.guardian == guardian && g.guarded == guarded) return g;
        return null;
    }

    private static String remain(Guard g) {
        return "守护剩余" + ((g.expireAt - System.currentTimeMillis() + DAY - 1) / DAY) + "天";
    }

    private static long num(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsLong() : 0;
    }
}
