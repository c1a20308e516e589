// Stand-in for the app's own backend: a user's edits of their own profile (nickname, bio, birthday), kept on the user and answered as /user/get answers, and the user's invite link to share.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Profile {
    static void register() {
        Api.TABLE.put("/user/set", new Api.Endpoint(false, Profile::set));
        Api.TABLE.put("/invite/share", new Api.Endpoint(false, Profile::invite));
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
        return s.userInfo(me, new JsonObject());
    }

    private static boolean given(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull();
    }
}
