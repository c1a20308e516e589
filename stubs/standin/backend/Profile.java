// Stand-in for the app's own backend: a user's edits of their own profile (nickname, bio, birthday), kept on the user and answered as /user/get answers.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.util.Map;

final class Profile {
    static void register() {
        Api.TABLE.put("/user/set", new Api.Endpoint(false, Profile::set));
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
