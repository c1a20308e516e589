// Stand-in for the app's own backend: what goes on around a call (per-minute price taken on heartbeats, the low-balance flag, gifts in a call, the hang-up summary, after-call evaluation, her rating told to him), computed from the requests and in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The man pays her price for every started minute from the answer on; his heartbeats say
 * notEnough once he cannot pay the next minute. What he paid is her income (totalScore).
 */
final class CallExtra {
    private static final Map<State, Map<Long, Call.OneCall>> ENDED = new WeakHashMap<>();
    /** Gift catalog: gid, name, price, colour of its picture. */
    static final Object[][] GIFTS = {{1, "玫瑰", 20, 0xFFE5395A}, {2, "跑车", 200, 0xFF3A7BD5}};
    private static final List<String> WORDS = List.of("幽默风趣", "温柔体贴", "阳光开朗", "成熟稳重");

    static void register() {
        for (String path : new String[]{"/call/boy/hb", "/call/girl/hb"}) {
            Api.Handler hb = Api.TABLE.get(path).handler();
            user(path, (s, me, p) -> {
                Call.OneCall call = Call.of(s).party(me, p);
                if (call != null) bill(s, call);
                Map<String, Object> r = hb.answer(s, me, p);
                if (call != null && me == payer(call))
                    ((Map<String, Object>) r.get("data")).put("notEnough", Mine.of(s).coin(me) < price(s, call));
                return r;
            });
        }
        Api.Handler hang = Api.TABLE.get("/call/hang").handler();
        user("/call/hang", (s, me, p) -> {
            Call.OneCall call = Call.of(s).party(me, p);
            if (call != null) bill(s, call);
            Map<String, Object> r = hang.answer(s, me, p);
            if (call == null) return r;
            ENDED.computeIfAbsent(s, k -> new HashMap<>()).put(call.id, call);
            if (me != payer(call)) ((Map<String, Object>) r.get("data")).put("totalScore", call.paid);
            return r;
        });
        user("/gift/list", CallExtra::gifts);
        user("/gift/send", CallExtra::sendGift);
        user("/call/evalList", (s, me, p) -> ended(s, me, p) == null ? notFound() : ok(WORDS));
        user("/call/eval", (s, me, p) -> ended(s, me, p) == null ? notFound() : ok(null));
        user("/call/eval/expand", CallExtra::evaluate);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static State.User payer(Call.OneCall call) {
        return "male".equals(call.caller.gender) ? call.caller : call.callee;
    }

    /** What a minute of the call costs: the price the woman in it asks for voice or video. */
    private static long price(State s, Call.OneCall call) {
        State.User her = payer(call) == call.caller ? call.callee : call.caller;
        return Prices.of(s).price(her, call.video ? "VIDEO" : "VOICE");
    }

    /** Takes what the started minutes cost and he has not paid yet, as far as his coins reach. */
    private static void bill(State s, Call.OneCall call) {
        if (call.answeredAt == 0) return;
        long minutes = (System.currentTimeMillis() - call.answeredAt) / 60_000 + 1;
        long take = Math.min(minutes * price(s, call) - call.paid, Mine.of(s).coin(payer(call)));
        if (take <= 0) return;
        Mine.of(s).spend(payer(call), take);
        call.paid += take;
    }

    private static Map<String, Object> gifts(State s, State.User me, JsonObject p) {
        List<Object> gifts = new ArrayList<>();
        if (p.has("tab") && p.get("tab").getAsInt() == 1) {
            for (Object[] g : GIFTS) gifts.add(Map.of("gid", g[0], "name", g[1], "price", g[2], "icon", icon(s, g)));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("account", Map.of("coin", Mine.of(s).coin(me)));
        list.put("gifts", gifts);
        return ok(list);
    }

    /** A catalogue gift's picture, as the operators serve it. */
    static String icon(State s, Object[] gift) {
        return AppConfig.of(s).art("gift-" + gift[0] + ".png", 96, 96, (Integer) gift[3]);
    }

    /** A gift in a call goes to the other party's call topic as CALL_GIFT. */
    private static Map<String, Object> sendGift(State s, State.User me, JsonObject p) {
        Object[] gift = null;
        for (Object[] g : GIFTS) if (num(p, "gid") == (int) g[0]) gift = g;
        State.User them = s.byId.get(num(p, "theirId"));
        long count = num(p, "count");
        if (gift == null || them == null || count < 1) return fail("F_NOT_FOUND", "礼物不存在", null);
        Call.OneCall call = null;
        if (num(p, "cid") > 0) {
            JsonObject q = new JsonObject();
            q.addProperty("callId", num(p, "cid"));
            call = Call.of(s).party(me, q);
            if (call == null || call.answeredAt == 0 || (call.caller != them && call.callee != them)) return notFound();
        }
        long cost = (int) gift[2] * count;
        if (Mine.of(s).coin(me) < cost) return fail("F_BALANCE", "余额不足", null);
        Mine.of(s).spend(me, cost);
        if (call != null) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("giftName", gift[1]);
            body.put("giftIcon", icon(s, gift));
            body.put("count", count);
            Call.push("friend/call/" + call.id + "/ucast/" + them.id, "CALL_GIFT", me, body);
        }
        return ok(Map.of("account", Map.of("coin", Mine.of(s).coin(me))));
    }

    /** Her word about him, one of the offered list, after a call they both had; it reaches him in their chat. */
    private static Map<String, Object> evaluate(State s, State.User me, JsonObject p) {
        Call.OneCall call = ended(s, me, p);
        if (call == null || num(p, "toUserId") != (call.caller == me ? call.callee : call.caller).id) return notFound();
        if (!WORDS.contains(Api.str(p, "thatEval"))) return fail("F_ILLEGAL_PARAMS", "评价内容有误", null);
        // He is told in their chat (EVAL_MSG): her word, and who gave it.
        State.User him = call.caller == me ? call.callee : call.caller;
        Map<String, Object> eval = new LinkedHashMap<>();
        eval.put("leftAva", "");
        eval.put("rightAva", "");
        eval.put("nickName", me.name);
        eval.put("content1", "通话后的评价");
        eval.put("content2", "【" + me.name + "】评价了你：" + Api.str(p, "thatEval"));
        Call.push(him, "EVAL_MSG", me, eval);
        return ok(null);
    }

    private static Call.OneCall ended(State s, State.User me, JsonObject p) {
        Call.OneCall call = ENDED.getOrDefault(s, Map.of()).get(num(p, "callId"));
        return call != null && (call.caller == me || call.callee == me) ? call : null;
    }

    private static Map<String, Object> notFound() {
        return fail("F_NOT_FOUND", "通话不存在", null);
    }

    private static long num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
