// Stand-in for the app's own backend: the table of endpoints it answers, and the {code, message, data, errdata} answer form.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests come as the BaseParam envelope in plain JSON (debug builds do not encrypt): the call's
 * own fields under "params", the session under "accessToken". A path missing here answers 404.
 */
final class Api {
    interface Handler {
        Map<String, Object> answer(State s, State.User me, JsonObject params);
    }

    record Endpoint(boolean open, Handler handler) {
    }

    static final Map<String, Endpoint> TABLE = new HashMap<>();

    private static void open(String path, Handler h) {
        TABLE.put(path, new Endpoint(true, h));
    }

    /** Needs a token this backend handed out; any other answers F_AUTH. */
    private static void user(String path, Handler h) {
        TABLE.put(path, new Endpoint(false, h));
    }

    static {
        open("/ddns/app", (s, me, p) -> ok(Map.of("baseApiUrl", "https://api.app.example",
                "baseH5Url", "https://web.app.example")));
        open("/tour/sms", State::sendSms);
        open("/tour/login/smscode", State::loginBySms);
        open("/tour/register", State::register);
        user("/tour/check", State::loginCheck);
        user("/user/get", State::userInfo);
        Mine.register();
        Relation.register();
        Profile.register();
        Templates.register();
        Chat.register();
        Moments.register();
        Prices.register();
        Call.register();
        CallExtra.register();
        Home.register();
        LiveAnchor.register();
        LiveRoom.register();
        Quality.register();
        Match.register();
        Account.register();
        Mailbox.register();
        Specials.register();
        Intimacy.register();
        CallMore.register();
        AppConfig.register();
        Newcomer.register();
        ChatExtras.register();
        Conversations.register();
        GiftsMore.register();
        Wallet.register();
        LiveMore.register();
        Feed.register();
        Greet.register();
        Stories.register();
        MomentShare.register();
        ProfileMedia.register();
        ServerPopups.register();
        CallStates.register();
        LiveExtras.register();
        Recommend.register();
        Prompts.register();
        ChatTips.register();
        Rewards.register();
    }

    /** The whole envelope of the request being answered (app version, device...), for the handler running now. */
    static JsonObject envelope = new JsonObject();

    static Map<String, Object> answer(State s, Endpoint e, JsonObject body) {
        State.User me = s.byToken(str(body, "accessToken"));
        if (!e.open() && me == null) return fail("F_AUTH", "登录失效，请重新登录", null);
        JsonElement p = body.get("params");
        synchronized (s) {
            envelope = body;
            return e.handler().answer(s, me, p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject());
        }
    }

    static Map<String, Object> ok(Object data) {
        return fail("S_OK", "", null, data);
    }

    static Map<String, Object> fail(String code, String message, Object errdata) {
        return fail(code, message, errdata, null);
    }

    private static Map<String, Object> fail(String code, String message, Object errdata, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        m.put("errdata", errdata);
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
