// Stand-in for the app's own backend: what others see of moments: sharing a moment with a friend (a card in both chats), inviting a user to post, the moment card each chat partner gets when a user publishes, and the author's notice of a like, computed from Mine's and Moments' moments and the users' conversations and friends.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The friends a moment may be shared with are the sharer's friends as /friend/chat/listFriends gives
 * them. The messages go over the broker as the server sends them (SHARE_DYNAMIC, INVITE_SEND_DYNAMIC,
 * DYNAMIC_TIPS, USER_MOMENT_LIKE), with the fields MsgChatTool2 and NotificationChat read.
 */
final class MomentShare {
    private static final Map<State, MomentShare> BY_STATE = new WeakHashMap<>();

    /** "from:to" for each user who invited another to post. */
    private final Set<String> invited = new HashSet<>();

    static synchronized MomentShare of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new MomentShare());
    }

    static void register() {
        user("/moment/getShareInfo", MomentShare::shareInfo);
        user("/moment/share", MomentShare::share);
        user("/moment/invitePublish", MomentShare::invite);
        // A user's moment list tells the viewer whether they already invited its owner to post.
        Api.Handler list = Api.TABLE.get("/moment/list").handler();
        user("/moment/list", (s, me, p) -> {
            Map<String, Object> r = list.answer(s, me, p);
            long theirId = p.has("theirId") ? p.get("theirId").getAsLong() : me.id;
            if (r.get("data") instanceof Map) ((Map<String, Object>) r.get("data")).put("isPublishLimit", of(s).invited.contains(me.id + ":" + theirId));
            return r;
        });
        // Each user with a conversation with the author gets the new moment as a card in that chat.
        Api.Handler publish = Api.TABLE.get("/moment/publish").handler();
        user("/moment/publish", (s, me, p) -> {
            Map<String, Object> r = publish.answer(s, me, p);
            if (!"S_OK".equals(r.get("code"))) return r;
            Mine.Moment m = Mine.of(s).moments.get(0);
            for (State.User u : s.users())
                if (u != me && Conversations.of(s).talked(me, u))
                    Call.push(u, "DYNAMIC_TIPS", me, card(m, "[动态提醒]", "对方发布了新动态"));
            return r;
        });
        // A new like of someone else's moment is pushed to its author, which badges their moments tab.
        Api.Handler like = Api.TABLE.get("/moment/like").handler();
        user("/moment/like", (s, me, p) -> {
            Mine.Moment m = Moments.find(s, p);
            boolean had = m != null && Moments.of(s).likers(m).containsKey(me.id);
            Map<String, Object> r = like.answer(s, me, p);
            if (m != null && !had && m.author() != me && Moments.of(s).likers(m).containsKey(me.id))
                Call.push(m.author(), "USER_MOMENT_LIKE", me, Map.of());
            return r;
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The moment as a chat card shows it: its first picture, text and time. */
    private static Map<String, Object> card(Mine.Moment m, String textInList, String tips) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("textInList", textInList);
        body.put("id", m.id());
        body.put("content", m.content());
        body.put("fileType", m.fileType());
        body.put("url", m.files().isEmpty() ? "" : m.files().get(0));
        body.put("publishTime", new SimpleDateFormat("yyyy-M-d HH:mm").format(new Date(m.time())));
        body.put("tips", tips);
        return body;
    }

    /** The caller's friends, as /friend/chat/listFriends lists them. */
    private static List<Map<String, Object>> friends(State s, State.User me) {
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", 100);
        Object rows = Api.TABLE.get("/friend/chat/listFriends").handler().answer(s, me, page).get("data");
        List<Map<String, Object>> list = new ArrayList<>();
        if (rows instanceof List) for (Object row : (List<?>) rows) list.add((Map<String, Object>) row);
        return list;
    }

    private static Map<String, Object> shareInfo(State s, State.User me, JsonObject p) {
        Mine.Moment m = Moments.find(s, p);
        if (m == null) return fail("F_NOT_FOUND", "动态不存在", null);
        List<Object> friends = new ArrayList<>();
        for (Map<String, Object> f : friends(s, me)) {
            Map<String, Object> friend = new LinkedHashMap<>();
            friend.put("userId", f.get("userId"));
            friend.put("head", f.getOrDefault("head", ""));
            friend.put("name", f.get("name"));
            friends.add(friend);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("momentId", m.id());
        info.put("title", m.author().name + "的动态");
        info.put("subTitle", m.content());
        info.put("fileType", m.fileType());
        info.put("url", m.files().isEmpty() ? "" : m.files().get(0));
        info.put("link", "https://web.app.example/moment?id=" + m.id());
        info.put("friendList", friends);
        return ok(info);
    }

    /** Shares the moment with one of the caller's friends: the card reaches the friend's chat and, as the caller's own, the caller's. */
    private static Map<String, Object> share(State s, State.User me, JsonObject p) {
        Mine.Moment m = Moments.find(s, p);
        if (m == null) return fail("F_NOT_FOUND", "动态不存在", null);
        long target = p.has("targetUserId") ? p.get("targetUserId").getAsLong() : 0;
        State.User to = s.byId.get(target);
        if (to == null || friends(s, me).stream().noneMatch(f -> Long.valueOf(target).equals(f.get("userId"))))
            return fail("F_ILLEGAL_PARAMS", "只能分享给好友", null);
        Map<String, Object> theirs = card(m, "[动态分享]", "来自动态分享");
        theirs.put("owner", false);
        Call.push(to, "SHARE_DYNAMIC", me, theirs);
        Map<String, Object> mine = card(m, "[动态分享]", "来自动态分享");
        mine.put("owner", true);
        Call.push(me, "SHARE_DYNAMIC", to, mine);
        return fail("S_OK", "分享成功", null);
    }

    /** Invites the user (theirId) to post: they get a row that opens the publish page; once is enough. */
    private static Map<String, Object> invite(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0L);
        if (them == null || them == me) return fail("F_ILLEGAL_PARAMS", "用户不存在", null);
        if (of(s).invited.add(me.id + ":" + them.id)) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("textInList", "[动态邀请]");
            body.put("title", "对你十分感兴趣想邀请你发布动态对你更进一步了解");
            body.put("btnText", "立即发布");
            body.put("deeplink", "friendto://momentpublish");
            Call.push(them, "INVITE_SEND_DYNAMIC", me, body);
        }
        return Api.ok(Map.of("data", true));
    }
}
