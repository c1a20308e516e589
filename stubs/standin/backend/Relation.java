// Stand-in for the app's own backend: likes and super likes between users, whom one likes and who likes one (and how many of those one has not seen yet), and whose profiles one has visited, computed from the users' requests.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class Relation {
    private static final Map<State, Relation> BY_STATE = new WeakHashMap<>();

    /** "liker:type" to the ids liked, oldest first. */
    private final Map<String, Set<Long>> likes = new HashMap<>();
    /** "owner:type" to the fans the owner has seen in their fans list. */
    private final Map<String, Set<Long>> fansSeen = new HashMap<>();
    /** Per visitor, the profiles visited: owner id to {count, last time}, most recent last. */
    private final Map<Long, LinkedHashMap<Long, long[]>> visited = new HashMap<>();

    static synchronized Relation of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Relation());
    }

    static void register() {
        Api.TABLE.put("/relation/like", new Api.Endpoint(false, Relation::like));
        Api.TABLE.put("/relation/list/like", new Api.Endpoint(false, (s, me, p) -> list(s, me, p, false)));
        Api.TABLE.put("/relation/list/fans", new Api.Endpoint(false, (s, me, p) -> list(s, me, p, true)));
        Api.TABLE.put("/relation/myVisitList", new Api.Endpoint(false, Relation::myVisits));
        Api.TABLE.put("/relation/unread/count", new Api.Endpoint(false, (s, me, p) ->
                ok(Map.of("unreadLikeCount", unseen(s, me, "LIKE"), "unreadSuperLikeCount", unseen(s, me, "SUPER_LIKE")))));
    }

    private Set<Long> liked(long liker, String type) {
        return likes.computeIfAbsent(liker + ":" + type, k -> new LinkedHashSet<>());
    }

    boolean likes(State.User liker, State.User other, String type) {
        return liked(liker.id, type).contains(other.id);
    }

    /** type LIKE or SUPER_LIKE; onoff true likes, false takes the like back. */
    private static Map<String, Object> like(State s, State.User me, JsonObject p) {
        State.User other = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0L);
        if (other == null) return fail("F_NOT_FOUND", "用户不存在", null);
        if (other == me) return fail("F_ILLEGAL_PARAMS", "不能喜欢自己", null);
        String type = str(p, "type").isEmpty() ? "LIKE" : str(p, "type");
        Set<Long> set = of(s).liked(me.id, type);
        if (p.has("onoff") && p.get("onoff").getAsBoolean()) set.add(other.id);
        else set.remove(other.id);
        return ok(null);
    }

    /** Whom the caller likes, or (fans) who likes the caller, newest first, a page of limit from offset. */
    private static Map<String, Object> list(State s, State.User me, JsonObject p, boolean fans) {
        Relation r = of(s);
        String type = str(p, "type").isEmpty() ? "LIKE" : str(p, "type");
        List<State.User> users = new ArrayList<>();
        if (fans) {
            users.addAll(r.fans(s, me, type));
            for (State.User u : users) r.fansSeen.computeIfAbsent(me.id + ":" + type, k -> new HashSet<>()).add(u.id);
        } else {
            for (long id : r.liked(me.id, type)) users.add(0, s.byId.get(id));
        }
        List<Object> page = new ArrayList<>();
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0, limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        for (State.User u : users.subList(Math.min(offset, users.size()), Math.min(offset + limit, users.size()))) {
            Map<String, Object> row = Mine.of(s).user(u);
            row.put("like", r.likes(me, u, type));
            page.add(row);
        }
        return ok(page);
    }

    /** How many of the user's fans of this like type they have not seen in their fans list yet. */
    private static int unseen(State s, State.User me, String type) {
        Relation r = of(s);
        Set<Long> seen = r.fansSeen.getOrDefault(me.id + ":" + type, Set.of());
        return (int) r.fans(s, me, type).stream().filter(u -> !seen.contains(u.id)).count();
    }

    /** How many likes the user gave and got, super likes too, as their Mine tab counts them. */
    int[] likeCounts(State s, State.User u) {
        int[] counts = new int[2];
        for (String type : new String[]{"LIKE", "SUPER_LIKE"}) {
            counts[0] += liked(u.id, type).size();
            counts[1] += fans(s, u, type).size();
        }
        return counts;
    }

    /** Who likes the user with this like type. */
    private List<State.User> fans(State s, State.User me, String type) {
        List<State.User> fans = new ArrayList<>();
        for (State.User u : s.users()) if (likes(u, me, type)) fans.add(u);
        return fans;
    }

    void visit(State.User me, State.User owner) {
        LinkedHashMap<Long, long[]> mine = visited.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
        long[] v = mine.remove(owner.id);
        mine.put(owner.id, new long[]{v == null ? 1 : v[0] + 1, System.currentTimeMillis()});
    }

    /** When the visitor last opened the owner's profile; 0 if never. */
    long visitTime(State.User visitor, State.User owner) {
        long[] v = visited.getOrDefault(visitor.id, new LinkedHashMap<>()).get(owner.id);
        return v == null ? 0 : v[1];
    }

    /** The profiles the caller has visited, the latest first, with how often. */
    private static Map<String, Object> myVisits(State s, State.User me, JsonObject p) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : of(s).visited.getOrDefault(me.id, new LinkedHashMap<>()).entrySet()) {
            State.User u = s.byId.get(e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", u.id);
            row.put("name", u.name);
            row.put("age", State.age(u.birthday));
            row.put("num", e.getValue()[0]);
            row.put("updateTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(e.getValue()[1])));
            rows.add(0, row);
        }
        return ok(rows);
    }
}
