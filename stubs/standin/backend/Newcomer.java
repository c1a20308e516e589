// Stand-in for the app's own backend: the main screen's start-up and tab calls (newcomer guide and profile tasks, daily sign-in, the exit offer, the user's cards and counts), computed from the users' state and the other parts'.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Features this stand-in has nothing of (coupons, save-money cards, video specials, video-watch
 * rewards, likes, live banners) answer what a user without them sees: none.
 */
final class Newcomer {
    /** Newcomer guide steps by where the app shows them (its "location"): the newcomer job of /job/list each follows (null: all of them), its text. */
    private static final Map<String, String[]> GUIDE = Map.of(
            "MOMENT", new String[]{"NEW#MOMENT", "发布第一条动态，领取<font color='#FF5A5A'>%s</font>"},
            "INDEX", new String[]{null, "完成新手任务，领取<font color='#FF5A5A'>%s</font>"},
            "INDEX_TIP", new String[]{null, "完成新手任务，领取<font color='#FF5A5A'>%s</font>"});
    /** Profile steps in the words the Mine tab shows, with their rewards: head, photos, the 交友宣言 (bio). */
    private static final String[][] PROFILE = {{"上传头像", "10金币"}, {"上传相册照片", "10金币"}, {"填写交友宣言", "5金币"}};

    /** Daily sign-in rewards of a seven-day round. */
    private static final String[] DAILY = {"10金币", "10金币", "20金币", "10金币", "10金币", "20金币", "50金币"};
    private static final Map<State, Map<Long, List<LocalDate>>> SIGNS = new WeakHashMap<>();

    static void register() {
        user("/event/signIn/list", Newcomer::dailySigns);
        user("/event/signIn/receiveAward", Newcomer::dailySign);
        user("/job/newcomer/guide", Newcomer::guide);
        user("/job/status", Newcomer::profileTasks);
        user("/job/openAppNotification", (s, me, p) -> ok(null));
        user("/user/other/info", Newcomer::cards);
        user("/mate/exitPopup", Newcomer::exitOffer);
        // /videoSpecialOffer/carouseList stays unanswered: any answer starts the home top banner's endless carousel, which the test host cannot run past.
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The user's newcomer jobs as /job/list answers them (Mine's part). */
    private static List<JsonObject> newcomerJobs(State s, State.User me) {
        Object data = Api.TABLE.get("/job/list").handler().answer(s, me, new JsonObject()).get("data");
        JsonElement jobs = new Gson().toJsonTree(data).getAsJsonObject().get("newcomerJobList");
        List<JsonObject> list = new ArrayList<>();
        jobs.getAsJsonArray().forEach(j -> list.add(j.getAsJsonObject()));
        return list;
    }

    /** A guide step is FINISHED once its job is done (all of them for the home steps), RECVED once claimed. */
    private static Map<String, Object> guide(State s, State.User me, JsonObject p) {
        String[] step = GUIDE.getOrDefault(str(p, "location"), GUIDE.get("INDEX"));
        List<JsonObject> jobs = newcomerJobs(s, me).stream()
                .filter(j -> step[0] == null || step[0].equals(str(j, "name"))).toList();
        boolean recved = jobs.stream().allMatch(j -> str(j, "status").equals("RECVED"));
        boolean done = jobs.stream().noneMatch(j -> str(j, "status").equals("UNFIN"));
        String reward = jobs.stream().filter(j -> !str(j, "status").equals("RECVED")).map(j -> str(j, "reward"))
                .findFirst().orElse("");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", recved ? "RECVED" : done ? "FINISHED" : "UNFIN");
        m.put("content", String.format(step[1], reward));
        m.put("deeplink", step[0] != null ? "friendto://momentpublish" : "friendto://job");
        return ok(m);
    }

    /** Days signed in a row, up to yesterday or today; a round of seven starts again after the seventh. */
    private static int streak(List<LocalDate> days) {
        LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (days.contains(d.minusDays(n))) n++;
        return n == 0 ? 0 : (n - 1) % DAILY.length + 1;
    }

    private static List<LocalDate> signs(State s, State.User me) {
        return SIGNS.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(me.id, k -> new ArrayList<>());
    }

    private static Map<String, Object> dailySigns(State s, State.User me, JsonObject p) {
        List<LocalDate> days = signs(s, me);
        List<Object> list = new ArrayList<>();
        for (String reward : DAILY) list.add(Map.of("signInText", reward, "signInIcon", ""));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("signInList", list);
        m.put("signInDay", streak(days));
        m.put("signInToday", days.contains(LocalDate.now()));
        return ok(m);
    }

    /** Signs today, once, and pays the day's reward; the answer names it. */
    private static Map<String, Object> dailySign(State s, State.User me, JsonObject p) {
        List<LocalDate> days = signs(s, me);
        if (days.contains(LocalDate.now())) return fail("F_SIGNED", "今日已签到", null);
        days.add(LocalDate.now());
        String reward = DAILY[streak(days) - 1];
        int coins = Integer.parseInt(reward.replace("金币", ""));
        Mine.of(s).earn(me, coins);
        return ok(Map.of("desc", "签到成功，获得" + reward, "awardDataList", List.of(Map.of("icon", "", "name", "金币", "count", coins))));
    }

    /** The profile steps still open, each with its reward; the red packet shows while any is open. The stand-in keeps no head or photos, so only the bio is seen done. */
    private static Map<String, Object> profileTasks(State s, State.User me, JsonObject p) {
        boolean[] done = {false, false, !me.bio.isEmpty()};
        List<String> open = new ArrayList<>();
        int coins = 0;
        for (int i = 0; i < PROFILE.length; i++) {
            if (done[i]) continue;
            open.add(PROFILE[i][0] + "，领" + PROFILE[i][1]);
            coins += Integer.parseInt(PROFILE[i][1].replace("金币", ""));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unfinishList", open);
        m.put("perfectHeadReward", done[0] ? "" : PROFILE[0][1]);
        m.put("userInfoReward", open.isEmpty() ? "" : "完善资料领奖励");
        m.put("userAllDataReward", open.isEmpty() ? "" : coins + "金币");
        return ok(m);
    }

    /** The caller's VIP state and cards: this stand-in sells no video or chat cards. */
    private static Map<String, Object> cards(State s, State.User me, JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vipInfo", Mine.of(s).vipInfo(me));
        m.put("hasVideoCard", false);
        m.put("hasVideoCoupon", false);
        m.put("hasLightningVideoCard", false);
        return ok(m);
    }

    /** Leaving, a man is offered a call with the newest woman; a woman (who does not dial) is offered none. */
    private static Map<String, Object> exitOffer(State s, State.User me, JsonObject p) {
        if (!"male".equals(me.gender)) return ok(null);
        return s.users().stream().filter(u -> "female".equals(u.gender)).max(Comparator.comparingLong(u -> u.id))
                .map(her -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("exitPopup", true);
                    m.put("userId", her.id);
                    m.put("name", her.name);
                    m.put("age", State.age(her.birthday));
                    m.put("gender", her.gender);
                    m.put("cardDesc", "和" + her.name + "视频聊聊吧");
                    return ok(m);
                }).orElse(ok(null));
    }
}
