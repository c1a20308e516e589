// Stand-in for the app's own backend: the home banners, the VIP index, and the women's video feed with its likes and the watch-videos task, computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Banners, VIP plans and the video task are the operators' tables below. A woman's video is her
 * profile's video cover (/user/video/uploadVideo of a file she uploaded); the feed lists the women
 * who have one, newest first.
 */
final class Feed {
    private static final Map<State, Feed> BY_STATE = new WeakHashMap<>();
    private static final String WEB = "https://web.app.example/";
    /** The list's guide banner by the viewer's gender: image, deeplink. */
    private static final Map<String, String[]> GUIDES = Map.of(
            "male", new String[]{WEB + "banner/guide-specials.png", "friendto://videoSpecials"},
            "female", new String[]{WEB + "banner/guide-video-cover.png", "friendto://uservideocover"});
    /** The live guide by the viewer's gender: animation, link. */
    private static final Map<String, String[]> LIVE_GUIDES = Map.of(
            "male", new String[]{WEB + "banner/live-watch.svga", "friendto://liveroom"},
            "female", new String[]{WEB + "banner/live-begin.svga", "friendto://beginlive"});
    /** VIP plans: code, name, price, list price, coins given (to men), tips, days. */
    private static final Object[][] VIP_PLANS = {{"V30", "月卡", 30, 45, 300, "", 30}, {"V90", "季卡", 78, 135, 900, "热销", 90},
            {"V365", "年卡", 238, 540, 3600, "超值", 365}};
    /** VIP privileges: name, remark, colour of their icon and banner. */
    private static final Object[][] VIP_POWERS = {{"筛选", "按年龄筛选首页", 0xFFF5A623}, {"免费招呼", "每天免费打招呼", 0xFF2BB673},
            {"专属标识", "尊贵VIP标识", 0xFF9B59B6}};
    /** Watch-videos task: videos a day, share of a video to watch (%), coins rewarded. */
    private static final int TASK_VIDEOS = 3, TASK_PERCENT = 30, TASK_COINS = 10;

    private record Video(long id, State.User owner, String url, int seconds, Set<Long> likers) {
    }

    private final Map<Long, Video> videos = new LinkedHashMap<>();
    private final Map<String, Set<Long>> watched = new HashMap<>();
    private long nextVideoId = 1;

    static synchronized Feed of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Feed());
    }

    static void register() {
        user("/banner/index/guide", (s, me, p) -> {
            String[] g = GUIDES.get(me.gender);
            return ok(g == null ? Map.of() : Map.of("guide", Map.of("image", g[0], "deeplink", g[1])));
        });
        user("/live/getLiveBanner", (s, me, p) -> {
            String[] g = LIVE_GUIDES.get(me.gender);
            return ok(g == null ? null : Map.of("type", "svga", "disposable", false, "liveBannerMp4Url", g[0], "jumpUrl", g[1]));
        });
        user("/vip/index", Feed::vipIndex);
        user("/user/video/uploadVideo", Feed::upload);
        user("/user/list/video/girl", Feed::list);
        user("/user/video/likeOrCancel", Feed::like);
        user("/watchVideoReward/info", (s, me, p) -> ok(of(s).task(s, me)));
        user("/watchVideoReward/watch", Feed::watch);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The VIP plan a catalog code (A or W, the pay way, before the plan's code) orders, or null. */
    static Object[] vipPlan(String catalogCode) {
        for (Object[] v : VIP_PLANS)
            if (catalogCode.equals("A" + v[0]) || catalogCode.equals("W" + v[0])) return v;
        return null;
    }

    /** The coins a plan gives the user: men get the plan's coins. */
    static int vipCoins(Object[] plan, State.User u) {
        return "male".equals(u.gender) ? (Integer) plan[4] : 0;
    }

    private static Map<String, Object> vipIndex(State s, State.User me, JsonObject p) {
        Map<String, Object> info = new LinkedHashMap<>(Mine.of(s).vipInfo(me));
        info.put("head", Mine.of(s).user(me).getOrDefault("head", ""));
        info.put("name", me.name);
        info.put("vipContent", Mine.of(s).isVip(me) ? "VIP生效中" : "开通VIP，尊享" + VIP_POWERS.length + "项特权");
        List<Object> plans = new ArrayList<>();
        for (Object[] v : VIP_PLANS) {
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("vipName", v[1]);
            plan.put("amount", v[2]);
            plan.put("virtualAmount", v[3]);
            plan.put("coin", vipCoins(v, me));
            plan.put("tips", v[5]);
            plan.put("alipayCatalogCode", "A" + v[0]);
            plan.put("wechatCatalogCode", "W" + v[0]);
            plan.put("couponCount", Wallet.of(s).usableCount(me, "vip", (Integer) v[2]));
            plans.add(plan);
        }
        List<Object> powers = new ArrayList<>();
        AppConfig files = AppConfig.of(s);
        for (int i = 0; i < VIP_POWERS.length; i++)
            powers.add(Map.of("name", VIP_POWERS[i][0], "remark", VIP_POWERS[i][1],
                    "icon", files.art("vip-power" + i + ".png", 96, 96, (Integer) VIP_POWERS[i][2]),
                    "banner", files.art("vip-banner" + i + ".png", 640, 320, (Integer) VIP_POWERS[i][2])));
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("info", info);
        index.put("chargeList", plans);
        index.put("powerList", powers);
        return ok(index);
    }

    /** The URL of the user's video cover; null when she has none. */
    String coverOf(State.User u) {
        for (Video v : videos.values()) if (v.owner == u) return v.url;
        return null;
    }

    /** The user's video cover taken down. */
    void removeCover(State.User u) {
        videos.values().removeIf(v -> v.owner == u);
    }

    /** Her video cover: a file she uploaded; a new one replaces the old. */
    private static Map<String, Object> upload(State s, State.User me, JsonObject p) {
        String url = str(p, "videoUrl");
        if (!Mine.of(s).uploadedBy(url, me)) return fail("F_ILLEGAL_PARAMS", "视频未上传", null);
        Feed f = of(s);
        f.videos.values().removeIf(v -> v.owner == me);
        Video v = new Video(f.nextVideoId++, me, url, p.has("videoTime") ? p.get("videoTime").getAsInt() : 0, new HashSet<>());
        f.videos.put(v.id, v);
        return ok(null);
    }

    /** Women with a video cover, newest first, the one being watched (currentUid) left out. */
    private static Map<String, Object> list(State s, State.User me, JsonObject p) {
        long skip = p.has("currentUid") ? p.get("currentUid").getAsLong() : 0;
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Video> all = new ArrayList<>(of(s).videos.values());
        java.util.Collections.reverse(all);
        List<Object> page = new ArrayList<>();
        all.stream().filter(v -> "female".equals(v.owner.gender) && v.owner.id != skip && v.owner != me)
                .skip(offset).limit(limit).forEach(v -> {
                    Map<String, Object> item = Mine.of(s).user(v.owner);
                    item.put("videoCoverId", v.id);
                    item.put("videoUrl", v.url);
                    item.put("videoLike", v.likers.contains(me.id));
                    item.put("videoLikeNum", v.likers.size());
                    page.add(item);
                });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("videoGirlList", page);
        data.put("index", String.valueOf(offset + page.size()));
        return ok(data);
    }

    /** The app names the video by its owner's user id: she has one video at most. */
    private static Map<String, Object> like(State s, State.User me, JsonObject p) {
        long owner = p.has("id") ? p.get("id").getAsLong() : 0;
        Video v = of(s).videos.values().stream().filter(x -> x.owner.id == owner).findFirst().orElse(null);
        if (v == null) return fail("F_NOT_FOUND", "视频不存在", null);
        if (p.has("like") && p.get("like").getAsBoolean()) v.likers.add(me.id);
        else v.likers.remove(me.id);
        return ok(null);
    }

    /** A video watched far enough counts once a day; the day's last counted one earns the coins. */
    private static Map<String, Object> watch(State s, State.User me, JsonObject p) {
        Feed f = of(s);
        long id = p.has("videoCoverId") ? p.get("videoCoverId").getAsLong() : 0;
        if (!f.videos.containsKey(id)) return fail("F_NOT_FOUND", "视频不存在", null);
        if (!"male".equals(me.gender)) return fail("F_NO_TASK", "暂无视频任务", null);
        Set<Long> today = f.today(me);
        if (today.size() < TASK_VIDEOS && today.add(id) && today.size() == TASK_VIDEOS) Mine.of(s).earn(me, TASK_COINS);
        return ok(f.task(s, me));
    }

    private Set<Long> today(State.User me) {
        return watched.computeIfAbsent(me.id + "/" + LocalDate.now(), k -> new LinkedHashSet<>());
    }

    /** The task is the men's; second 0 shows its tip on the home at once, -1 hides it once done. */
    private Map<String, Object> task(State s, State.User me) {
        Map<String, Object> t = new LinkedHashMap<>();
        boolean open = "male".equals(me.gender);
        Set<Long> today = today(me);
        boolean done = today.size() >= TASK_VIDEOS;
        t.put("open", open);
        t.put("complete", done);
        t.put("second", done ? -1 : 0);
        t.put("currentNum", today.size());
        t.put("targetNum", TASK_VIDEOS);
        t.put("videoCoverIdList", new ArrayList<>(today));
        t.put("property", TASK_PERCENT);
        t.put("title", "看视频领金币");
        t.put("content", "每天看" + TASK_VIDEOS + "个视频，得" + TASK_COINS + "金币");
        t.put("btnText", done ? "已完成" : "去看看");
        t.put("rewardName", TASK_COINS + "金币");
        return t;
    }
}
