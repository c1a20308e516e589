// Stand-in for the app's own backend: more of a live room (who watches it, gifts sent in it, the anchor's wish list, banning and kicking viewers, the application to go live), computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A viewer is in a room from his entry until he unsubscribes its topic or is kicked. A wish is
 * a catalogue gift and a count the anchor picked from what the wish dialog proposed to her;
 * gifts of that kind sent in her room fill it.
 */
final class LiveMore {
    private static final Map<State, LiveMore> BY_STATE = new WeakHashMap<>();
    private static final Pattern BCAST = Pattern.compile("friend/live/(\\d+)/bcast");

    /** A sender's run of one gift (a combo) goes on while his next one comes within this time; the room's gift strip leaves 2 s after the last. */
    private static final long COMBO_MS = 2_000;

    private static final class Room {
        final Set<Long> online = new LinkedHashSet<>(), visited = new HashSet<>(), banned = new HashSet<>(), kicked = new HashSet<>();
        /** Each sender's run: gift id, gifts sent in the run, when the last came. */
        final Map<Long, long[]> runs = new HashMap<>();
    }

    private static final class Wish {
        final Map<Integer, Integer> proposed = new LinkedHashMap<>(), wanted = new LinkedHashMap<>(), got = new HashMap<>();
        final Map<Long, Long> helpers = new LinkedHashMap<>();
        boolean auto;
        long score;
    }

    private final Map<Long, Room> rooms = new HashMap<>();
    private final Map<Long, Wish> wishes = new HashMap<>();
    /** Users whose application to go live waits for the operators. */
    final Set<Long> applied = new HashSet<>();

    static synchronized LiveMore of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new LiveMore());
    }

    static void register() {
        Api.Handler entry = Api.TABLE.get("/live/entry").handler();
        user("/live/entry", (s, me, p) -> {
            Map<String, Object> r = entry.answer(s, me, p);
            State.User anchor = Call.liveAnchor(s, num(p, "livingId"));
            if (anchor != null && anchor != me && r.get("data") instanceof Map<?, ?> d) {
                Room room = of(s).room(num(p, "livingId"));
                room.online.add(me.id);
                room.visited.add(me.id);
                @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) d;
                data.put("banChat", room.banned.contains(me.id));
            }
            return r;
        });
        Api.Handler permission = Api.TABLE.get("/live/get/permissionInfo").handler();
        user("/live/get/permissionInfo", (s, me, p) -> {
            Map<String, Object> r = permission.answer(s, me, p);
            if (of(s).applied.contains(me.id) && r.get("data") instanceof Map<?, ?> d && !Integer.valueOf(1).equals(d.get("liveStatus"))) {
                @SuppressWarnings("unchecked") Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) d);
                data.put("liveStatus", 0);
                r = ok(data);
            }
            return r;
        });
        user("/live/permission/apply", LiveMore::apply);
        user("/live/visitUser", LiveMore::visitors);
        user("/live/liveManage", LiveMore::manage);
        user("/live/userInfo", LiveMore::userInfo);
        Api.Handler send = Api.TABLE.get("/gift/send").handler();
        user("/gift/send", (s, me, p) -> num(p, "livingId") > 0 ? liveGift(s, me, p, send) : send.answer(s, me, p));
        user("/liveWishList/randomLiveWishListGift", LiveMore::propose);
        user("/liveWishList/switchLiveWishList", LiveMore::switchWish);
        user("/liveWishList/updateLiveWishList", LiveMore::updateWish);
        user("/liveWishList/liveWishListInfo", (s, me, p) -> ok(of(s).wishInfo(s, num(p, "targetUserId"))));
        user("/liveWishList/assistanceUserRank", LiveMore::helpers);
        Backend.current().broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override public String getID() { return "standin-live-more"; }
            @Override public void onSessionLoopError(Throwable error) {}
            @Override public void onUnsubscribe(InterceptUnsubscribeMessage m) { left(m); }
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private Room room(long livingId) {
        return rooms.computeIfAbsent(livingId, k -> new Room());
    }

    /** A viewer unsubscribing the room's broadcast topic has left the room. */
    private static void left(InterceptUnsubscribeMessage m) {
        Matcher t = BCAST.matcher(m.getTopicFilter());
        String name = m.getUsername();
        if (!t.matches() || name == null || !name.startsWith("u")) return;
        State s = Backend.current().state;
        synchronized (s) {
            Room room = of(s).rooms.get(Long.parseLong(t.group(1)));
            if (room != null) room.online.remove(Long.parseLong(name.substring(1)));
        }
    }

    /** An application with its video, from a user whose real name the operators approved; it then waits for them. */
    private static Map<String, Object> apply(State s, State.User me, JsonObject p) {
        if (!me.certified) return fail("F_ILLEGAL_PARAMS", "请先完成实名认证", null);
        if (Api.str(p, "videoUrl").isBlank()) return fail("F_ILLEGAL_PARAMS", "请上传视频", null);
        of(s).applied.add(me.id);
        return ok(null);
    }

    private static Map<String, Object> visitors(State s, State.User me, JsonObject p) {
        long livingId = num(p, "livingId");
        if (Call.liveAnchor(s, livingId) == null) return fail("F_LIVE_OFF", "直播已结束", null);
        Room room = of(s).room(livingId);
        List<Object> list = new ArrayList<>();
        room.online.stream().skip(num(p, "offset")).limit(p.has("limit") ? num(p, "limit") : 20)
                .forEach(id -> list.add(Mine.of(s).user(s.byId.get(id))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("onLineNum", room.online.size());
        data.put("totalVisitNum", room.visited.size());
        data.put("visitList", list);
        return ok(data);
    }

    /** A user seen from a live room, with what its anchor did to him there. */
    private static Map<String, Object> userInfo(State s, State.User me, JsonObject p) {
        long livingId = num(p, "livingId");
        State.User target = s.byId.get(num(p, "targetId"));
        if (Call.liveAnchor(s, livingId) == null || target == null) return fail("F_NOT_FOUND", "用户不存在", null);
        Room room = of(s).room(livingId);
        Map<String, Object> u = Mine.of(s).user(target);
        u.put("banChat", room.banned.contains(target.id));
        u.put("kick", room.kicked.contains(target.id));
        return ok(u);
    }

    /** The anchor bans a viewer from chatting or kicks him out; he hears it on his room topic. */
    private static Map<String, Object> manage(State s, State.User me, JsonObject p) {
        long livingId = num(p, "livingId");
        State.User target = s.byId.get(num(p, "targetUserId"));
        if (Call.liveAnchor(s, livingId) != me) return fail("F_NOT_FOUND", "直播不存在", null);
        Room room = of(s).room(livingId);
        if (target == null || !room.visited.contains(target.id)) return fail("F_NOT_FOUND", "用户不在直播间", null);
        boolean on = p.has("optValue") && p.get("optValue").getAsBoolean();
        String opt = Api.str(p, "opt");
        String type;
        if ("banChat".equals(opt)) {
            type = "LIVE_BAN_CHAT";
            if (on) room.banned.add(target.id); else room.banned.remove(target.id);
        } else if ("kick".equals(opt) && on) {
            type = "LIVE_KICK";
            room.online.remove(target.id);
            room.kicked.add(target.id);
        } else {
            return fail("F_ILLEGAL_PARAMS", "操作有误", null);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("livingId", livingId);
        m.put("sendTime", System.currentTimeMillis());
        m.put("body", Map.of("optValue", on));
        Call.publish("friend/live/" + livingId + "/ucast/" + target.id, m);
        return ok(null);
    }

    /** A gift to the anchor of a live room: paid as any gift, shown to the room, and counted into her wish. */
    private static Map<String, Object> liveGift(State s, State.User me, JsonObject p, Api.Handler send) {
        long livingId = num(p, "livingId");
        State.User anchor = Call.liveAnchor(s, livingId);
        if (anchor == null || anchor.id != num(p, "theirId")) return fail("F_LIVE_OFF", "直播已结束", null);
        Map<String, Object> r = send.answer(s, me, p);
        if (!"S_OK".equals(r.get("code"))) return r;
        int gid = (int) num(p, "gid");
        long count = num(p, "count");
        Object[] gift = gift(gid);
        LiveAnchor.gifted(s, livingId, (int) gift[2] * count);
        Wish w = of(s).wishes.get(anchor.id);
        if (w != null && w.wanted.containsKey(gid)) {
            w.got.merge(gid, (int) count, Integer::sum);
            w.helpers.merge(me.id, count, Long::sum);
            w.score += (int) gift[2] * count;
        }
        long now = System.currentTimeMillis();
        Map<Long, long[]> runs = of(s).room(livingId).runs;
        long[] run = runs.get(me.id);
        long loop = run != null && run[0] == gid && now - run[2] < COMBO_MS ? run[1] + count : count;
        runs.put(me.id, new long[]{gid, loop, now});
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("gid", gid);
        info.put("name", gift[1]);
        info.put("price", gift[2]);
        info.put("count", count);
        info.put("icon", CallExtra.icon(s, gift));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("user", Mine.of(s).user(me));
        body.put("toUser", Mine.of(s).user(anchor));
        body.put("liveGiftInfo", info);
        body.put("loopCount", loop);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "LIVE_GIFT");
        m.put("livingId", livingId);
        m.put("sendTime", System.currentTimeMillis());
        m.put("body", body);
        Call.publish("friend/live/" + livingId + "/bcast", m);
        return r;
    }

    /** A few catalogue gifts, each with a count, offered to her as a wish; what she switches on must come from here. */
    private static Map<String, Object> propose(State s, State.User me, JsonObject p) {
        Wish w = of(s).wishes.computeIfAbsent(me.id, k -> new Wish());
        w.proposed.clear();
        List<Object[]> gifts = new ArrayList<>(List.of(CallExtra.GIFTS));
        Collections.shuffle(gifts);
        List<Object> list = new ArrayList<>();
        for (Object[] g : gifts) {
            int n = ThreadLocalRandom.current().nextInt(1, 10);
            w.proposed.put((Integer) g[0], n);
            list.add(giftBean(s, g, n, 0));
        }
        return ok(list);
    }

    private static Map<String, Object> switchWish(State s, State.User me, JsonObject p) {
        Wish w = of(s).wishes.computeIfAbsent(me.id, k -> new Wish());
        if (!(p.has("on") && p.get("on").getAsBoolean())) {
            w.wanted.clear();
            return ok(null);
        }
        return set(w, ids(p));
    }

    private static Map<String, Object> updateWish(State s, State.User me, JsonObject p) {
        Wish w = of(s).wishes.computeIfAbsent(me.id, k -> new Wish());
        List<Integer> ids = ids(p);
        if (!ids.isEmpty()) {
            Map<String, Object> r = set(w, ids);
            if (!"S_OK".equals(r.get("code"))) return r;
        }
        w.auto = p.has("autoOpenLiveWishList") && p.get("autoOpenLiveWishList").getAsBoolean();
        return ok(null);
    }

    /** New wishes start from nothing; each must be one she was offered. */
    private static Map<String, Object> set(Wish w, List<Integer> ids) {
        if (ids.isEmpty() || !w.proposed.keySet().containsAll(ids)) return fail("F_ILLEGAL_PARAMS", "心愿礼物有误", null);
        w.wanted.clear();
        w.got.clear();
        w.helpers.clear();
        for (int id : ids) w.wanted.put(id, w.proposed.get(id));
        return ok(null);
    }

    /** The gifts on the user's wish list, in the order she picked them; empty without one. */
    List<Integer> wished(long userId) {
        Wish w = wishes.get(userId);
        return w == null ? List.of() : new ArrayList<>(w.wanted.keySet());
    }

    private Map<String, Object> wishInfo(State s, long userId) {
        Wish w = wishes.getOrDefault(userId, new Wish());
        List<Object> list = new ArrayList<>();
        w.wanted.forEach((gid, n) -> list.add(giftBean(s, gift(gid), n, Math.min(n, w.got.getOrDefault(gid, 0)))));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("assistanceNum", w.helpers.size());
        info.put("assistanceUserHead", w.helpers.keySet().stream().map(id -> "").toList());
        info.put("autoOpenLiveWishList", w.auto);
        info.put("liveWishListGiftList", list);
        info.put("wishScore", w.score);
        return info;
    }

    private static Map<String, Object> helpers(State s, State.User me, JsonObject p) {
        Wish w = of(s).wishes.getOrDefault(num(p, "targetUserId"), new Wish());
        List<Object> users = new ArrayList<>();
        w.helpers.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .forEach(e -> users.add(Mine.of(s).user(s.byId.get(e.getKey()))));
        return ok(Map.of("assistanceNum", w.helpers.size(), "assistanceUserList", users));
    }

    private static Map<String, Object> giftBean(State s, Object[] g, int wishNum, int progress) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("giftSaleId", g[0]);
        b.put("name", g[1]);
        b.put("price", g[2]);
        b.put("wishNum", wishNum);
        b.put("progressNum", progress);
        b.put("iconUrl", CallExtra.icon(s, g));
        return b;
    }

    private static Object[] gift(int gid) {
        for (Object[] g : CallExtra.GIFTS) if ((int) g[0] == gid) return g;
        return null;
    }

    private static List<Integer> ids(JsonObject p) {
        List<Integer> ids = new ArrayList<>();
        JsonElement e = p.get("giftSaleIdList");
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
        return ids;
    }

    private static long num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
