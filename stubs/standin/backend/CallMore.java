// Stand-in for the app's own backend: the rest around a call (joining the RTC channel, the ended call's summary, super-like gifts after it, the receiver's wish list in the gift dialog), computed from the requests and in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Gifts come from CallExtra's catalogue (/gift/list, hot tab). A call ends with its hang-up; what
 * it lasted and what she earned stay with it for the after-call pages.
 */
final class CallMore {
    private static final Map<State, CallMore> BY_STATE = new WeakHashMap<>();

    private record Ended(Call.OneCall call, long seconds) {
    }

    /** Who of each running call has joined its RTC channel. */
    private final Map<Long, Set<State.User>> joined = new HashMap<>();
    private final Map<Long, Ended> ended = new HashMap<>();
    /** Each user's wishes (name, iconUrl, wishNum, progressNum, price, giftSaleId): the one store the wish-list part sets and gifts fill. */
    final Map<Long, List<Map<String, Object>>> wishes = new HashMap<>();

    static synchronized CallMore of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new CallMore());
    }

    static void register() {
        user("/call/helo", (s, me, p) -> join(s, me, p, false));
        user("/call/ehlo", (s, me, p) -> join(s, me, p, true));
        Api.Handler hang = Api.TABLE.get("/call/hang").handler();
        user("/call/hang", (s, me, p) -> {
            Call.OneCall call = Call.of(s).party(me, p);
            Map<String, Object> r = hang.answer(s, me, p);
            if (call != null && "S_OK".equals(r.get("code"))) {
                of(s).joined.remove(call.id);
                of(s).ended.put(call.id, new Ended(call, (long) ((Map<?, ?>) r.get("data")).get("seconds")));
            }
            return r;
        });
        user("/call/end/index", CallMore::endInfo);
        user("/gift/superLikeGifts", CallMore::superLikeGifts);
        Api.Handler send = Api.TABLE.get("/gift/send").handler();
        user("/gift/send", (s, me, p) -> send.answer(s, me, superLike(s, me, p)));
        user("/wishListGift/wishList", (s, me, p) -> {
            State.User them = s.byId.get(num(p, "wishUserId"));
            if (them == null) return fail("F_NOT_FOUND", "用户不存在", null);
            return ok(of(s).wishes.getOrDefault(them.id, List.of()));
        });
        // The bag's dot marks new video cards in it; this stand-in hands out none.
    }

    /** A call the server ended itself: its summary stays for the after-call pages, as a hang-up's does. */
    static void ended(State s, Call.OneCall call, long seconds) {
        of(s).joined.remove(call.id);
        of(s).ended.put(call.id, new Ended(call, seconds));
    }

    List<Long> inChannel(long callId) {
        return joined.getOrDefault(callId, Set.of()).stream().map(u -> u.id).toList();
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The caller reports joining the channel (helo); the callee, once the call is answered (ehlo). */
    private static Map<String, Object> join(State s, State.User me, JsonObject p, boolean answerer) {
        Call.OneCall call = Call.of(s).party(me, p);
        if (call == null || (answerer ? call.callee : call.caller) != me) return notFound();
        if (answerer && call.answeredAt == 0) return fail("F_CALL_NOT_ANSWERED", "通话未接听", null);
        of(s).joined.computeIfAbsent(call.id, k -> new HashSet<>()).add(me);
        return ok(null);
    }

    /** The ended call's summary as the hang-up gave it: her income is what he paid. */
    private static Map<String, Object> endInfo(State s, State.User me, JsonObject p) {
        Ended e = ended(s, me, num(p, "callId"));
        if (e == null) return notFound();
        Map<String, Object> end = new LinkedHashMap<>();
        end.put("totalScore", "male".equals(me.gender) ? 0 : e.call.paid);
        end.put("seconds", e.seconds);
        end.put("remark", "");
        return ok(end);
    }

    private static Map<String, Object> superLikeGifts(State s, State.User me, JsonObject p) {
        JsonObject hot = new JsonObject();
        hot.addProperty("tab", 1);
        Map<?, ?> list = (Map<?, ?>) Api.TABLE.get("/gift/list").handler().answer(s, me, hot).get("data");
        List<Object> gifts = new ArrayList<>();
        for (Object g : (List<?>) list.get("gifts")) {
            Map<?, ?> gift = (Map<?, ?>) g;
            gifts.add(Map.of("gid", gift.get("gid"), "name", gift.get("name"), "price", gift.get("price")));
        }
        return ok(gifts);
    }

    /** A super-like gift after a call names that ended call: it goes out as a plain gift to the other party. */
    private static JsonObject superLike(State s, State.User me, JsonObject p) {
        JsonElement flag = p.get("superLike");
        if (flag == null || flag.isJsonNull() || !flag.getAsBoolean()) return p;
        Ended e = ended(s, me, num(p, "cid"));
        if (e == null || num(p, "theirId") != (e.call.caller == me ? e.call.callee : e.call.caller).id) return p;
        JsonObject plain = p.deepCopy();
        plain.remove("cid");
        return plain;
    }

    private static Ended ended(State s, State.User me, long callId) {
        Ended e = of(s).ended.get(callId);
        return e != null && (e.call.caller == me || e.call.callee == me) ? e : null;
    }

    private static Map<String, Object> notFound() {
        return fail("F_NOT_FOUND", "通话不存在", null);
    }

    private static long num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
