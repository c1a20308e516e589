// Stand-in for the app's own backend: love stories (a user contributes one naming a partner by their ID, the partner agrees or refuses, the operators review an agreed one, then others read and bless it, and its author may remove it) and the user lookup by ID, computed from the users' requests and this part's state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * A story's status as the app reads it (StoryBean.storyState): 1 waiting for the partner, 2 refused
 * by them, 3 in the operators' review once agreed; {@link Backend#approveStory} publishes it (5).
 * Only a published story is listed to all, read by others and blessed; its couple see it always.
 */
final class Stories {
    private static final Map<State, Stories> BY_STATE = new WeakHashMap<>();
    static final int WAITING = 1, REFUSED = 2, REVIEW = 3, PUBLISHED = 5;
    private static final List<String> LOVE_STATUS = List.of("恋爱", "奔现", "订婚", "结婚");

    private static final class Story {
        final long id, time = System.currentTimeMillis();
        final State.User author, partner;
        String content, loveStatus;
        List<String> images;
        int status = WAITING;

        Story(long id, State.User author, State.User partner) {
            this.id = id;
            this.author = author;
            this.partner = partner;
        }

        boolean of(State.User u) {
            return u == author || u == partner;
        }
    }

    private record Blessing(long id, State.User user, Story story, long time) {
    }

    /** Newest first, both. */
    private final List<Story> stories = new ArrayList<>();
    private final List<Blessing> blessings = new ArrayList<>();
    private long nextId = 1, nextBlessingId = 1;

    static synchronized Stories of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Stories());
    }

    static void register() {
        user("/user/getUserBase", Stories::userBase);
        user("/loveStory/check", (s, me, p) -> {
            Map<String, Object> refused = refusal(s, me, p);
            return refused != null ? refused : ok(null);
        });
        user("/loveStory/saveLoveStory", Stories::save);
        user("/loveStory/sendReminder", Stories::remind);
        user("/loveStory/agreeOrDisagree", Stories::agree);
        user("/loveStory/getLoveStory", (s, me, p) -> {
            Story st = visible(s, me, num(p, "storyId"));
            return st == null ? gone() : ok(bean(s, st, me));
        });
        user("/loveStory/listLoveStory", (s, me, p) -> {
            boolean my = p.has("my") && p.get("my").getAsBoolean();
            return page(p, of(s).stories, st -> my ? st.of(me) : st.status == PUBLISHED, st -> st.id, st -> bean(s, st, me));
        });
        user("/loveStory/removeLoveStory", Stories::remove);
        user("/loveStoryBless/bless", Stories::bless);
        user("/loveStoryBless/listLoveStoryBless", (s, me, p) -> {
            Story st = visible(s, me, num(p, "loveStoryId"));
            return st == null ? gone() : page(p, of(s).blessings, b -> b.story == st, Blessing::id, Stories::row);
        });
        user("/loveStory/loveStoryListInfo", (s, me, p) -> ok(Map.of("blessTotal",
                of(s).blessings.stream().filter(b -> b.story.status == PUBLISHED).count(), "buttonBubbleText", "")));
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static State.User byShortId(State s, long shortId) {
        return s.users().stream().filter(u -> u.shortId == shortId).findFirst().orElse(null);
    }

    private static Map<String, Object> userBase(State s, State.User me, JsonObject p) {
        State.User u = byShortId(s, num(p, "shortId"));
        if (u == null) return fail("F_NOT_FOUND", "用户不存在", null);
        return ok(Mine.of(s).user(u));
    }

    /** Why the caller may not contribute a story with the partner named; null when they may. A couple has one story unless refused. */
    private static Map<String, Object> refusal(State s, State.User me, JsonObject p) {
        State.User to = byShortId(s, num(p, "targetUserShortId"));
        if (to == null) return fail("F_NOT_FOUND", "用户不存在", null);
        if (to == me) return fail("F_ILLEGAL_PARAMS", "不能和自己投稿哦", null);
        if (!LOVE_STATUS.contains(str(p, "loveStatus"))) return fail("F_ILLEGAL_PARAMS", "请选择恋爱状态", null);
        if (of(s).stories.stream().anyMatch(st -> st.of(me) && st.of(to) && st.status != REFUSED))
            return fail("F_STORY_EXISTS", "你们已经有一个爱情故事了", null);
        return null;
    }

    /** A new story, or the author's refused one with the same partner edited; either waits for the partner, who is told. */
    private static Map<String, Object> save(State s, State.User me, JsonObject p) {
        Map<String, Object> refused = refusal(s, me, p);
        if (refused != null) return refused;
        List<String> images = new ArrayList<>();
        JsonElement list = p.get("imageList");
        if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> images.add(e.getAsString()));
        for (String f : images) if (!Mine.of(s).uploaded(me, f)) return fail("F_ILLEGAL_PARAMS", "文件未上传", null);
        String content = str(p, "content").trim();
        if (content.isEmpty() || images.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请填写故事并上传照片", null);
        Stories ss = of(s);
        State.User to = byShortId(s, num(p, "targetUserShortId"));
        Story st = ss.stories.stream().filter(x -> x.author == me && x.partner == to).findFirst().orElse(null);
        if (st == null) ss.stories.add(0, st = new Story(ss.nextId++, me, to));
        st.content = content;
        st.images = images;
        st.loveStatus = str(p, "loveStatus");
        st.status = WAITING;
        return ok(ask(st));
    }

    /** The partner's story message (the app's MsgStoryBean), pushed to them; the author keeps the same as sent. */
    private static Map<String, Object> ask(Story st) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("title", "奔现故事");
        msg.put("textInList", "[我想发布与你的爱情故事，向大家展示我们的甜蜜旅程]");
        msg.put("loveStatus", st.loveStatus);
        msg.put("loveStoryId", st.id);
        Call.push(st.partner, "LOVE_STORY", st.author, msg);
        return msg;
    }

    private static Map<String, Object> remind(State s, State.User me, JsonObject p) {
        Story st = find(s, num(p, "storyId"));
        if (st == null || st.author != me) return gone();
        if (st.status != WAITING) return fail("F_ILLEGAL_PARAMS", "对方已处理", null);
        return ok(ask(st));
    }

    /** Only the partner answers, once: agreed goes to the operators' review. */
    private static Map<String, Object> agree(State s, State.User me, JsonObject p) {
        Story st = find(s, num(p, "id"));
        if (st == null || st.partner != me) return gone();
        if (st.status != WAITING) return fail("F_ILLEGAL_PARAMS", "你已处理过这个故事", null);
        st.status = p.has("agree") && p.get("agree").getAsBoolean() ? REVIEW : REFUSED;
        return ok(null);
    }

    /** The operators' approval of a story in review. */
    boolean approve(long id) {
        Story st = stories.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (st == null || st.status != REVIEW) return false;
        st.status = PUBLISHED;
        Conversations.notice(st.author, "爱情故事", "你投稿的爱情故事已通过审核");
        return true;
    }

    private static Map<String, Object> remove(State s, State.User me, JsonObject p) {
        Story st = find(s, num(p, "storyId"));
        if (st == null || !st.of(me)) return gone();
        if (st.author != me) return fail("F_ILLEGAL_PARAMS", "只能删除自己投稿的故事", null);
        of(s).stories.remove(st);
        of(s).blessings.removeIf(b -> b.story == st);
        return ok(null);
    }

    /** A reader blesses a published story once; its couple do not. */
    private static Map<String, Object> bless(State s, State.User me, JsonObject p) {
        Story st = visible(s, me, num(p, "loveStoryId"));
        if (st == null) return gone();
        if (st.status != PUBLISHED || st.of(me)) return fail("F_ILLEGAL_PARAMS", "不能祝福这个故事", null);
        Stories ss = of(s);
        if (ss.blessings.stream().anyMatch(b -> b.story == st && b.user == me)) return fail("F_ILLEGAL_PARAMS", "你已经送过祝福了", null);
        ss.blessings.add(0, new Blessing(ss.nextBlessingId++, me, st, System.currentTimeMillis()));
        return ok(null);
    }

    private static Story find(State s, long id) {
        return of(s).stories.stream().filter(st -> st.id == id).findFirst().orElse(null);
    }

    private static Story visible(State s, State.User me, long id) {
        Story st = find(s, id);
        return st != null && (st.status == PUBLISHED || st.of(me)) ? st : null;
    }

    private static Map<String, Object> gone() {
        return fail("F_NOT_FOUND", "故事不存在", null);
    }

    /** The items that pass, newest first, older than lastId when given, limit of them. */
    private static <T> Map<String, Object> page(JsonObject p, List<T> items, Predicate<T> which,
                                                java.util.function.ToLongFunction<T> id, java.util.function.Function<T, Object> row) {
        long lastId = p.has("lastId") && !p.get("lastId").isJsonNull() ? p.get("lastId").getAsLong() : Long.MAX_VALUE;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        return ok(items.stream().filter(which).filter(x -> id.applyAsLong(x) < lastId).limit(limit).map(row).toList());
    }

    private static Map<String, Object> bean(State s, Story st, State.User me) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", st.id);
        b.put("status", st.status);
        b.put("content", st.content);
        b.put("loveStatus", st.loveStatus);
        b.put("imageList", st.images);
        b.put("firstImage", st.images.get(0));
        b.put("createDate", time(st.time));
        b.put("contributeUserId", st.author.id);
        b.put("contributeUserName", st.author.name);
        b.put("targetUserId", st.partner.id);
        b.put("targetUserName", st.partner.name);
        b.put("targetShortId", st.partner.shortId);
        b.put("ipLocation", "");
        b.put("blessCount", of(s).blessings.stream().filter(x -> x.story == st).count());
        b.put("hasBless", of(s).blessings.stream().anyMatch(x -> x.story == st && x.user == me));
        return b;
    }

    private static Object row(Blessing b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", b.id);
        row.put("loveStoryId", b.story.id);
        row.put("userId", b.user.id);
        row.put("userName", b.user.name);
        row.put("userHead", "");
        row.put("content", "祝福" + b.story.author.name + "和" + b.story.partner.name + "的爱情");
        row.put("createTime", time(b.time));
        return row;
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static long num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
