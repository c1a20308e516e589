// Stand-in for the app's own backend: the online reward's claims and reservations, the VIP's daily popup and the star challenge banner, computed from online time, VIP plans paid for, auth and points.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A man claims each online-reward step once a day, once he has been online its minutes (Conversations
 * counts them); its coins go to his wallet. A VIP man's daily popup pays the day's VIP coins on the
 * day's first ask. A woman whose real-person auth the operators approved is shown her next star level.
 */
final class Rewards {
    private static final Map<State, Rewards> BY_STATE = new WeakHashMap<>();
    /** The operators' online-reward prizes, step by step: name, coins. */
    private static final Object[][] PRIZES = {{"10金币", 10L}, {"30金币", 30L}, {"60金币", 60L}};
    /** The operators' VIP daily coins, and the days left at which the popup offers renewal. */
    private static final long VIP_DAILY_COINS = 10, RENEW_DAYS = 3;
    /** The operators' star levels: points a woman needs for each. */
    private static final long[] STARS = {100, 500, 2000};

    /** Minutes online each step needs, as the operators set them. */
    int[] minutes = {5, 15, 30};
    /** "userId:day:minute" of each step claimed. */
    private final Set<String> claimed = new HashSet<>();
    /** Men who asked to be reminded of the next reward. */
    private final Set<Long> reserved = new HashSet<>();
    /** The day each VIP's daily coins were last paid. */
    private final Map<Long, LocalDate> vipPaidOn = new HashMap<>();

    static synchronized Rewards of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Rewards());
    }

    static void register() {
        Api.Handler info = Api.TABLE.get("/onlineReward/onLineRewardInfo").handler();
        user("/onlineReward/onLineRewardInfo", (s, me, p) -> of(s).onlineInfo(s, me, info));
        user("/onlineReward/receive", (s, me, p) -> of(s).receive(s, me, p, info));
        user("/onlineReward/reservation", (s, me, p) -> {
            of(s).reserved.add(me.id);
            return fail("S_OK", "预约成功，明天记得来领取", null);
        });
        user("/vip/popup", Rewards::vipPopup);
        user("/msgdist/info/list", Rewards::starChallenge);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** Minutes the user has been online, as Conversations' answer says. */
    private static long online(Map<String, Object> info) {
        return ((Number) ((Map<?, ?>) info.get("data")).get("currentMinute")).longValue();
    }

    private String key(State.User me, int minute) {
        return me.id + ":" + LocalDate.now() + ":" + minute;
    }

    /** The steps, each claimed today (3), reached (2) or still ahead (1). */
    private Map<String, Object> onlineInfo(State s, State.User me, Api.Handler info) {
        Map<String, Object> r = info.answer(s, me, new JsonObject());
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) r.get("data");
        if (!Boolean.TRUE.equals(data.get("onLineRewardUser"))) return r;
        long online = online(r);
        List<Object> prizes = new ArrayList<>();
        for (int i = 0; i < minutes.length; i++) {
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("minute", minutes[i]);
            prize.put("title", minutes[i] + "分钟");
            prize.put("prizeName", PRIZES[i][0]);
            prize.put("prizeImg", coin(s));
            prize.put("status", claimed.contains(key(me, minutes[i])) ? 3 : online >= minutes[i] ? 2 : 1);
            prizes.add(prize);
        }
        data.put("onLineRewardPrizeList", prizes);
        return r;
    }

    private static String coin(State s) {
        return AppConfig.of(s).art("online_reward_coin.png", 96, 96, 0xFFFFC83D);
    }

    /** Claims the step of those minutes (id): its coins, once a day, once due; else the failure the dialog shows. */
    private Map<String, Object> receive(State s, State.User me, JsonObject p, Api.Handler info) {
        int minute = p.has("id") ? p.get("id").getAsInt() : -1;
        int step = -1;
        for (int i = 0; i < minutes.length; i++) if (minutes[i] == minute) step = i;
        if (step < 0 || !"male".equals(me.gender)) return fail("F_ILLEGAL_PARAMS", "奖励不存在", null);
        Map<String, Object> result = new LinkedHashMap<>();
        if (claimed.contains(key(me, minute))) {
            result.put("type", 3);
            result.put("failMsg", "今天的" + minute + "分钟奖励已领取过了");
        } else if (online(info.answer(s, me, new JsonObject())) < minute) {
            result.put("type", 3);
            result.put("failMsg", "在线满" + minute + "分钟才能领取哦");
        } else {
            claimed.add(key(me, minute));
            Mine.of(s).earn(me, (Long) PRIZES[step][1]);
            // Type 1 offers to remind him of tomorrow's reward; once he asked, type 2.
            result.put("type", reserved.contains(me.id) ? 2 : 1);
            result.put("prizeImg", coin(s));
            result.put("prizeName", PRIZES[step][0]);
        }
        return ok(result);
    }

    /**
     * A VIP man's daily popup: the day's VIP coins (paid on the day's first ask) and the days his plan
     * has left; near its end (showTime) it offers renewal with the operators' discount picture.
     */
    private static Map<String, Object> vipPopup(State s, State.User me, JsonObject p) {
        Map<String, Object> popup = new LinkedHashMap<>();
        List<Object> cards = new ArrayList<>();
        popup.put("cardList", cards);
        if (!"male".equals(me.gender) || !Mine.of(s).isVip(me)) return ok(popup);
        long left = (Mine.of(s).vipUntil(me) - System.currentTimeMillis() + 86_399_999L) / 86_400_000L;
        if (!LocalDate.now().equals(of(s).vipPaidOn.put(me.id, LocalDate.now()))) Mine.of(s).earn(me, VIP_DAILY_COINS);
        AppConfig files = AppConfig.of(s);
        cards.add(Map.of("icon", coin(s), "name", "金币", "count", VIP_DAILY_COINS, "label", "今日"));
        cards.add(Map.of("icon", files.art("vip_days.png", 96, 96, 0xFFE2AF78), "name", "会员天数", "count", left, "label", "剩余"));
        popup.put("showTime", left <= RENEW_DAYS);
        popup.put("content", files.art("vip_renew_discount.png", 600, 120, 0xFFE5395A));
        popup.put("cardMode", 0);
        return ok(popup);
    }

    /** A woman with real-person auth is shown the next star level and the points it still needs. */
    private static Map<String, Object> starChallenge(State s, State.User me, JsonObject p) {
        List<Object> list = new ArrayList<>();
        if ("female".equals(me.gender) && me.certified) {
            long points = Wallet.of(s).points(me);
            for (int i = 0; i < STARS.length; i++) {
                if (points >= STARS[i]) continue;
                list.add(Map.of("title", "星级挑战 · " + (i + 1) + "星",
                        "desc", "再得<font color='#FF5A5A'>" + (STARS[i] - points) + "</font>积分升至" + (i + 1) + "星"));
                break;
            }
        }
        return ok(list);
    }
}
