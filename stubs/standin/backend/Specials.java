// Stand-in for the app's own backend: the video special offer (a woman joining or leaving it, men shown the women who joined, with the operators' offer price), computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Only a woman whose real-name auth the operators approved may join. A man dials a listed woman
 * through the ordinary call endpoints (Call, billed by CallExtra); a dial from the offer carries a
 * red packet: the platform pays REDUCE coins of his first minute.
 */
final class Specials {
    private static final Map<State, List<State.User>> JOINED = new WeakHashMap<>();
    /** The operators' offer: coins off the first minute, and how many women one page shows. */
    private static final long REDUCE = 20;
    private static final int PAGE = 10;

    static void register() {
        user("/videoSpecialOffer/videoSpecialOfferInfo", (s, me, p) -> ok(Map.of("join", joined(s).contains(me))));
        user("/videoSpecialOffer/joinVideoSpecialOffer", Specials::join);
        user("/videoSpecialOffer/exitVideoSpecialOffer", (s, me, p) -> joined(s).remove(me)
                ? ok(null) : fail("F_NOT_JOIN", "未加入视频特惠", null));
        user("/videoSpecialOffer/videoSpecialOfferUserList", Specials::list);
        user("/videoSpecialOffer/videoSpecialOfferUser", (s, me, p) -> {
            State.User u = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0);
            return u != null && joined(s).contains(u) ? ok(bean(s, u)) : fail("F_NOT_FOUND", "对方已退出视频特惠", null);
        });
        Api.Handler dial = Api.TABLE.get("/call/boy/dial").handler();
        user("/call/boy/dial", (s, me, p) -> {
            Map<String, Object> r = dial.answer(s, me, p);
            State.User her = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0);
            if ("S_OK".equals(r.get("code")) && "specialOffer".equals(Api.str(p, "callType")) && joined(s).contains(her)) {
                JsonObject q = new JsonObject();
                q.addProperty("callId", (Long) ((Map<?, ?>) r.get("data")).get("callId"));
                Call.of(s).party(me, q).paid = REDUCE;
            }
            return r;
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** Who has joined, in the order they joined. */
    static synchronized List<State.User> joined(State s) {
        return JOINED.computeIfAbsent(s, k -> new ArrayList<>());
    }

    private static Map<String, Object> join(State s, State.User me, JsonObject p) {
        if (!"female".equals(me.gender)) return fail("F_PERMISSION", "暂无加入权限", null);
        if (!me.certified) return fail("F_TO_AUTH", "请先完成真人认证", null);
        if (!joined(s).contains(me)) joined(s).add(me);
        return ok(null);
    }

    /** The joined women but the caller; a refresh (idList: the ones shown) brings the others first. */
    private static Map<String, Object> list(State s, State.User me, JsonObject p) {
        Set<Long> shown = new HashSet<>();
        JsonElement ids = p.get("idList");
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> shown.add(e.getAsLong()));
        List<State.User> fresh = new ArrayList<>(), again = new ArrayList<>();
        for (State.User u : joined(s)) if (u != me) (shown.contains(u.id) ? again : fresh).add(u);
        fresh.addAll(again);
        List<Object> rows = new ArrayList<>();
        fresh.stream().limit(PAGE).forEach(u -> rows.add(bean(s, u)));
        return ok(rows);
    }

    private static Map<String, Object> bean(State s, State.User u) {
        Map<String, Object> b = Mine.of(s).user(u);
        b.put("auth", u.certified);
        b.put("reducePrice", REDUCE);
        int price = Prices.of(s).price(u, "VIDEO");
        b.put("priceText", price + "金币/分钟");
        b.put("discountPriceText", "首分钟" + (price - REDUCE) + "金币");
        return b;
    }
}
