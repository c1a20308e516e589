// Stand-in for the app's own backend: the operators' moment topics and the moments under each, likes of moments and the author's like notices, a moment's details and its likers, deleting one, and the feeds built on them (men's recommendations, the moments of whom one likes), the moments each user read and the users guessed from them, computed from the users' requests.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Moments {
    private static final Map<State, Moments> BY_STATE = new WeakHashMap<>();
    /** The operators' topics: id, name, description. */
    private static final Object[][] TOPICS = {{1, "晒晒今日心情", "分享你此刻的心情"}, {2, "周末去哪儿", "说说你的周末安排"},
            {3, "美食日记", "今天吃了什么好吃的"}};

    private record Notice(State.User owner, State.User liker, Mine.Moment moment, long time) {
    }

    /** Moment id to its likers and when each liked it, in order. */
    private final Map<Long, LinkedHashMap<Long, Long>> likes = new HashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<Long, Integer> unread = new HashMap<>();
    /** User id to the moments they read, the latest read last. */
    private final Map<Long, LinkedHashSet<Long>> read = new HashMap<>();

    static synchronized Moments of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Moments());
    }

    static void register() {
        user("/moment/like", Moments::like);
        user("/moment/list/like", (s, me, p) -> Mine.page(s, me, p, m -> Relation.of(s).likes(me, m.author(), "LIKE")));
        user("/moment/list/recommend/v240", Moments::forMen);
        user("/moment/detail", (s, me, p) -> {
            Mine.Moment m = find(s, p);
            return m == null ? gone() : ok(Mine.of(s).row(s, m, me));
        });
        user("/moment/like/list/user", Moments::likers);
        user("/moment/delete", Moments::delete);
        user("/moment/like/list/notice", Moments::noticeList);
        user("/activeSubject/listActiveSubject", (s, me, p) -> ok(topics(s)));
        user("/activeSubject/activeSubjectIndex", (s, me, p) -> ok(Map.of("activeSubjectList", topics(s), "recommendActiveList", List.of())));
        user("/activeSubject/activeSubjectDetail", (s, me, p) -> {
            Map<String, Object> t = topic(s, p.has("subjectId") ? p.get("subjectId").getAsInt() : 0);
            return t == null ? fail("F_NOT_FOUND", "话题不存在", null) : ok(t);
        });
        user("/moment/subjectMomentList", Moments::underTopic);
        user("/moment/readMoment", Moments::read);
        user("/moment/guessYouLike", Moments::guess);
        user("/moment/like/unread", (s, me, p) -> ok(Map.of("count", of(s).unread.getOrDefault(me.id, 0), "users", List.of())));
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** A topic as the app shows it, with how many moments it holds; null for none of the operators'. */
    static Map<String, Object> topic(State s, int id) {
        for (Object[] t : TOPICS) {
            if ((int) t[0] != id) continue;
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("id", id);
            topic.put("name", t[1]);
            topic.put("description", t[2]);
            topic.put("enable", true);
            topic.put("participantNum", Mine.of(s).moments.stream().filter(m -> m.subject() == id).count());
            topic.put("deeplink", "friendto://subject?subjectId=" + id);
            return topic;
        }
        return null;
    }

    private static List<Object> topics(State s) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : TOPICS) list.add(topic(s, (int) t[0]));
        return list;
    }

    /** The topic's moments, newest first, older than lastId when given. */
    private static Map<String, Object> underTopic(State s, State.User me, JsonObject p) {
        int subject = p.has("subjectId") ? p.get("subjectId").getAsInt() : 0;
        long lastId = p.has("lastId") && !p.get("lastId").isJsonNull() ? p.get("lastId").getAsLong() : Long.MAX_VALUE;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Object> list = new ArrayList<>();
        Mine.of(s).moments.stream().filter(m -> m.subject() == subject && m.id() < lastId).limit(limit)
                .forEach(m -> list.add(Mine.of(s).row(s, m, me)));
        return ok(Map.of("list", list));
    }

    LinkedHashMap<Long, Long> likers(Mine.Moment m) {
        return likes.computeIfAbsent(m.id(), k -> new LinkedHashMap<>());
    }

    /** The moment the request names (momentId), or null. */
    static Mine.Moment find(State s, JsonObject p) {
        long id = p.has("momentId") ? p.get("momentId").getAsLong() : 0;
        for (Mine.Moment m : Mine.of(s).moments) if (m.id() == id) return m;
        return null;
    }

    private static Map<String, Object> gone() {
        return fail("F_NOT_FOUND", "动态不存在", null);
    }

    /** onoff true likes, false takes it back; a new like of someone else's moment is noticed by its author. */
    private static Map<String, Object> like(State s, State.User me, JsonObject p) {
        Mine.Moment m = find(s, p);
        if (m == null) return gone();
        Moments ms = of(s);
        if (p.has("onoff") && p.get("onoff").getAsBoolean()) {
            if (ms.likers(m).putIfAbsent(me.id, System.currentTimeMillis()) == null && m.author() != me) {
                ms.notices.add(0, new Notice(m.author(), me, m, System.currentTimeMillis()));
                ms.unread.merge(m.author().id, 1, Integer::sum);
            }
        } else {
            ms.likers(m).remove(me.id);
        }
        return ok(Map.of("chatNotify", false));
    }

    /** Men's recommended moments: everyone else's, newest first. */
    private static Map<String, Object> forMen(State s, State.User me, JsonObject p) {
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Object> rows = new ArrayList<>();
        for (Mine.Moment m : Mine.of(s).moments)
            if (m.author() != me && rows.size() < limit) rows.add(Mine.of(s).row(s, m, me));
        return ok(rows);
    }

    private static Map<String, Object> likers(State s, State.User me, JsonObject p) {
        Mine.Moment m = find(s, p);
        if (m == null) return gone();
        List<Object> users = new ArrayList<>();
        for (long id : of(s).likers(m).keySet()) users.add(0, Mine.of(s).user(s.byId.get(id)));
        return ok(Map.of("count", users.size(), "users", users));
    }

    private static Map<String, Object> delete(State s, State.User me, JsonObject p) {
        Mine.Moment m = find(s, p);
        if (m == null) return gone();
        if (m.author() != me) return fail("F_ILLEGAL_PARAMS", "只能删除自己的动态", null);
        Mine.of(s).moments.remove(m);
        of(s).notices.removeIf(n -> n.moment == m);
        return ok(null);
    }

    /** The moments (idList) the caller's screen showed them, in the feed or opened. */
    private static Map<String, Object> read(State s, State.User me, JsonObject p) {
        LinkedHashSet<Long> read = of(s).read.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
        if (p.has("idList") && p.get("idList").isJsonArray()) p.getAsJsonArray("idList").forEach(e -> {
            read.remove(e.getAsLong());
            read.add(e.getAsLong());
        });
        return ok(null);
    }

    /** Whom the caller may like to meet: the authors of the moments they read, latest first, less those they like already. */
    private static Map<String, Object> guess(State s, State.User me, JsonObject p) {
        List<Long> read = new ArrayList<>(of(s).read.getOrDefault(me.id, new LinkedHashSet<>()));
        Collections.reverse(read);
        LinkedHashSet<State.User> authors = new LinkedHashSet<>();
        for (long id : read)
            for (Mine.Moment m : Mine.of(s).moments)
                if (m.id() == id && m.author() != me && !Relation.of(s).likes(me, m.author(), "LIKE")) authors.add(m.author());
        List<Object> rows = new ArrayList<>();
        for (State.User u : authors) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", u.id);
            row.put("head", Mine.of(s).user(u).getOrDefault("head", ""));
            row.put("age", State.age(u.birthday));
            row.put("city", "");
            row.put("videoUrl", "");
            row.put("labelStatus", 0);
            row.put("labelUrl", "");
            rows.add(row);
        }
        return ok(rows);
    }

    /** Who liked the caller's moments, newest first; reading them clears the unread count. */
    private static Map<String, Object> noticeList(State s, State.User me, JsonObject p) {
        Moments ms = of(s);
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0, limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Object> list = new ArrayList<>();
        ms.notices.stream().filter(n -> n.owner == me).skip(offset).limit(limit).forEach(n -> {
            Map<String, Object> row = Mine.of(s).row(s, n.moment, me);
            Map<String, Object> liker = Mine.of(s).user(n.liker);
            liker.put("likeTime", n.time);
            row.put("user", liker);
            list.add(row);
        });
        ms.unread.remove(me.id);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("index", String.valueOf(offset + list.size()));
        return ok(page);
    }
}
