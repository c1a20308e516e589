// Stand-in for the app's own backend: the quality-video call card (a recommended woman for a man), computed from the request and the registered users.
package standin.backend;

import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Quality {
    static void register() {
        Api.TABLE.put("/mate/quality/popup", new Api.Endpoint(false, Quality::popup));
    }

    /** For a man, the next woman after the one he last saw (previousUserId); no card for a woman, or when there is none. */
    private static Map<String, Object> popup(State s, State.User me, JsonObject p) {
        long previous = p.has("previousUserId") ? p.get("previousUserId").getAsLong() : 0;
        List<State.User> women = s.users().stream().filter(u -> "female".equals(u.gender) && u.id != previous)
                .sorted(Comparator.comparingLong(u -> u.id)).toList();
        Map<String, Object> card = new LinkedHashMap<>();
        if (!"male".equals(me.gender) || women.isEmpty()) {
            card.put("isPopup", false);
            return ok(card);
        }
        State.User her = women.stream().filter(u -> u.id > previous).findFirst().orElse(women.get(0));
        card.put("isPopup", true);
        card.put("userId", her.id);
        card.put("nickname", her.name);
        card.put("age", State.age(her.birthday));
        // Calls are not free here.
        card.put("btnType", 0);
        return ok(card);
    }
}
