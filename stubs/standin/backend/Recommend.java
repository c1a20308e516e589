// Stand-in for the app's own backend: the men recommended to a woman on her Messages tab (their heads to preview, then the list), the operators' room_small banners of a call, and whether a woman in a call has a wish list to invite him to, computed from the users and wish lists the stand-in holds.
package standin.backend;

import static standin.backend.Api.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The men recommended to a woman are those registered, newest first, up to six; each shows the operators'
 * placeholder head (stand-in users have no pictures of their own). The room_small catalogue is one
 * banner, the wish list's; the invite link opens the call's gift panel at her first wished gift.
 */
final class Recommend {
    private static final int MEN = 6;

    static void register() {
        user("/boyRecommend/previewHeadList", (s, me, p) -> ok(men(s, me).stream().map(u -> head(s)).toList()));
        user("/boyRecommend/boyRecommendList", (s, me, p) -> {
            List<Object> list = new ArrayList<>();
            for (State.User u : men(s, me)) {
                Map<String, Object> row = Mine.of(s).user(u);
                row.put("head", head(s));
                row.put("city", "");
                row.put("label", "优质男生");
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", 1);
            data.put("grade", "");
            data.put("refreshInterval", 0);
            data.put("boyRecommendList", list);
            return ok(data);
        });
        Api.Handler banners = Api.TABLE.get("/banner/list").handler();
        user("/banner/list", (s, me, p) -> {
            if (!"room_small".equals(Api.str(p, "location"))) return banners.answer(s, me, p);
            Map<String, Object> wish = new LinkedHashMap<>();
            wish.put("code", "wish_list");
            wish.put("title", "心愿单");
            wish.put("image", AppConfig.of(s).art("banner-room-wish.png", 240, 80, 0xFFFF7A9C));
            wish.put("deeplink", "friendto://sendgift?tab=1");
            wish.put("h5Url", "");
            wish.put("description", "");
            return ok(Map.of("banners", List.of(wish)));
        });
        user("/wishListGift/hasWishListGift", (s, me, p) -> {
            List<Integer> wished = LiveMore.of(s).wished(me.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("has", !wished.isEmpty());
            data.put("inviteGiveWishListGiftLink", wished.isEmpty() ? "" : "friendto://sendgift?tab=1&gid=" + wished.get(0));
            return ok(data);
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** Men are recommended to women. */
    private static List<State.User> men(State s, State.User me) {
        if (!"female".equals(me.gender)) return List.of();
        return s.users().stream().filter(u -> "male".equals(u.gender) && u != me)
                .sorted((a, b) -> Long.compare(b.id, a.id)).limit(MEN).toList();
    }

    private static String head(State s) {
        return AppConfig.of(s).art("head-man.png", 96, 96, 0xFF5B8DEF);
    }
}
