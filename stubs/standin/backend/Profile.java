// Stand-in for the app's own backend: a user's edits of their own profile (nickname, bio, birthday, the 交友目的 picked from the operators' options), kept on the user and answered as /user/get answers, and the user's invite link to share.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Profile {
    /** The operators' 交友目的 options: id, title. */
    private static final Object[][] GOALS = {{1, "找对象"}, {2, "交朋友"}, {3, "找玩伴"}, {4, "聊天解闷"}};

    static void register() {
        Api.TABLE.put("/user/set", new Api.Endpoint(false, Profile::set));
        Api.TABLE.put("/invite/share", new Api.Endpoint(false, Profile::invite));
        Api.TABLE.put("/userSocializeGoal/socializeGoalOptionList", new Api.Endpoint(false, (s, me, p) -> {
            List<Object> options = new ArrayList<>();
            for (Object[] g : GOALS) options.add(Map.of("id", g[0], "title", g[1]));
            return Api.ok(options);
        }));
        // The goal the user (userId) picked, shown to whom calls them; blank when none.
        Api.TABLE.put("/userSocializeGoal/getGoalTitle", new Api.Endpoint(false, (s, me, p) -> {
            State.User u = s.byId.get(p.has("userId") ? p.get("userId").getAsLong() : 0L);
            return u == null ? fail("F_NOT_FOUND", "用户不存在", null) : Api.ok(Map.of("title", goal(u.socializeGoalId)));
        }));
    }

    /** The title of the operators' option with that id; blank for none. */
    static String goal(long id) {
        for (Object[] g : GOALS) if ((int) g[0] == id) return (String) g[1];
        return "";
    }

    /** The user's invite: a link and a code that carry their id; no reward has been earned through it here. */
    private static Map<String, Object> invite(State s, State.User me, JsonObject p) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", me.name + "邀请你一起来交友");
        share.put("content", "注册时填写邀请码 " + me.id);
        share.put("shareDesc", "好友通过你的链接注册，你们都能得到奖励");
        share.put("countersign", "邀请码 " + me.id);
        share.put("link", "https://web.app.example/invite?code=" + me.id);
        share.put("head", "");
        share.put("amount", 0);
        share.put("imgList", List.of());
        return Api.ok(share);
    }

    /** Each edit sends only the field it changes. */
    private static Map<String, Object> set(State s, State.User me, JsonObject p) {
        if (given(p, "name")) {
            if (str(p, "name").trim().isEmpty()) return fail("F_ILLEGAL_PARAMS", "请输入昵称", null);
            me.name = str(p, "name").trim();
        }
        if (given(p, "birthday")) {
            if (State.age(p.get("birthday").getAsLong()) < 18) return fail("F_ILLEGAL_PARAMS", "未满18岁", null);
            me.birthday = p.get("birthday").getAsLong();
        }
        if (given(p, "bio")) me.bio = str(p, "bio");
        if (given(p, "socializeGoalId")) {
            if (goal(p.get("socializeGoalId").getAsLong()).isEmpty()) return fail("F_ILLEGAL_PARAMS", "交友目的不存在", null);
            me.socializeGoalId = p.get("socializeGoalId").getAsLong();
        }
        return s.userInfo(me, new JsonObject());
    }

    private static boolean given(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull();
    }
}
