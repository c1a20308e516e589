// Stand-in for the app's own backend: read receipts (a user opening a chat tells the other READ_STATUS) and the entries of the chat's tip strip (the guard sheet, the gift panel), computed from the requests and the other parts' state.
package standin.backend;

import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs after Chat, whose /friend/chat/inChat it wraps. The strip's entries are the operators' links:
 * the guard sheet (GUARD from him, INVITE from her) and the gift panel, each with its picture.
 */
final class ChatTips {
    private ChatTips() {
    }

    static void register() {
        Api.Handler inChat = Api.TABLE.get("/friend/chat/inChat").handler();
        Api.TABLE.put("/friend/chat/inChat", new Api.Endpoint(false, (s, me, p) -> {
            Map<String, Object> r = inChat.answer(s, me, p);
            State.User them = s.byId.get(p.has("targetId") ? p.get("targetId").getAsLong() : 0L);
            // Only a chat screen asks to tell the other (chatNotifyRead); a call's screen does not.
            if (them != null && them != me && p.has("chatNotifyRead") && p.get("chatNotifyRead").getAsBoolean()) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("targetUserId", me.id);
                body.put("readTime", System.currentTimeMillis());
                Call.push(them, "READ_STATUS", me, body);
            }
            return r;
        }));
        Api.TABLE.put("/friend/chat/listTabTips", new Api.Endpoint(false, ChatTips::tabTips));
    }

    /** The strip's entries for the caller's chat with theirId. */
    private static Map<String, Object> tabTips(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0L);
        List<Object> tips = new ArrayList<>();
        if (them == null || them == me) return ok(tips);
        boolean man = "male".equals(me.gender);
        tips.add(tip(AppConfig.of(s).art("tip-guard.png", 48, 48, 0xFF8E44AD), man ? "守护她" : "邀请守护",
                "friendto://guardmenu?tid=" + them.id + "&type=" + (man ? "GUARD" : "INVITE")));
        tips.add(tip(AppConfig.of(s).art("tip-gift.png", 48, 48, 0xFFE5395A), "送礼物", "friendto://sendgift?tab=1"));
        return ok(tips);
    }

    private static Map<String, Object> tip(String icon, String text, String deeplink) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("icon", icon);
        t.put("text", text);
        t.put("deeplink", deeplink);
        return t;
    }
}
