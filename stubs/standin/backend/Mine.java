// Stand-in for the app's own backend: moments and their uploads, tasks, reports, visitors, recharge and VIP orders and the VIP days paid for, computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Money only moves when an order is paid: /c/doCharge opens an unpaid order (coins, or a VIP plan
 * of Feed's), and nothing here pays it; {@link Backend#paid} stands for the payment provider's
 * notice. A user is VIP only for the days of the VIP plans paid for.
 */
final class Mine {
    private static final Map<State, Mine> BY_STATE = new WeakHashMap<>();

    /** Recharge catalog: code, coins, price in yuan. */
    private static final Object[][] CATALOG = {{"C6", 60, 6}, {"C30", 300, 30}, {"C98", 980, 98}};
    private static final String[] REASONS = {"色情低俗", "骚扰辱骂", "诈骗", "其他"};

    record Moment(long id, State.User author, String content, String fileType, List<String> files, long time, int subject) {
    }

    private record Order(String transId, State.User user, int coin, int vipDays) {
    }

    private final Map<String, Long> uploads = new HashMap<>();
    /** Upload key to the path its file is served at, once put. */
    private final Map<String, String> uploadPaths = new HashMap<>();
    final List<Moment> moments = new ArrayList<>();
    private final Map<Long, List<State.User>> visitors = new HashMap<>();
    private final Map<Long, Long> coins = new HashMap<>();
    private final Map<Long, List<String>> received = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Until when (ms) each user's paid VIP days last. */
    private final Map<Long, Long> vipUntil = new HashMap<>();
    private final Wallet wallet;
    final List<Map<String, Object>> reports = new ArrayList<>();
    private long nextMomentId = 1;

    static synchronized Mine of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Mine(Wallet.of(k)));
    }

    private Mine(Wallet wallet) {
        this.wallet = wallet;
    }

    static void register() {
        user("/misc/file/get/presignedurl", Mine::presign);
        user("/moment/publish", Mine::publish);
        user("/moment/list", Mine::userMoments);
        user("/moment/list/recommend/v130", Mine::feed);
        user("/job/list", Mine::jobs);
        user("/job/recv", Mine::receive);
        user("/report/new/reason/list", (s, me, p) -> ok(Map.of("reasonList", List.of(REASONS))));
        user("/report/new/report/submit", Mine::report);
        user("/relation/list/visit/v214", Mine::visits);
        user("/c/index", Mine::catalog);
        user("/c/doCharge", Mine::charge);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The path the file put under a presigned key is served at; null for a key never handed out. */
    String uploadPath(String key) {
        return uploadPaths.get(key);
    }

    /** A profile opened with isVisit counts as a visit of its owner, who is told of it (USER_VISIT). */
    void visit(State s, State.User me, State.User owner) {
        if (me == null || me == owner) return;
        List<State.User> list = visitors.computeIfAbsent(owner.id, k -> new ArrayList<>());
        list.remove(me);
        list.add(0, me);
        Relation.of(s).visit(me, owner);
        Call.push(owner, "USER_VISIT", me, Map.of("text", "访问了你的主页"));
    }

    /** Until when (ms) the user's paid VIP days last; 0 if never VIP. */
    long vipUntil(State.User u) {
        return vipUntil.getOrDefault(u.id, 0L);
    }

    /** VIP comes only with a paid VIP order, for its plan's days. */
    boolean isVip(State.User u) {
        return vipUntil(u) > System.currentTimeMillis();
    }

    /** The user's VIP state as user infos carry it, with the dress-ups they wear. */
    Map<String, Object> vipInfo(State.User u) {
        boolean vip = isVip(u);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isVip", vip ? 1 : 0);
        info.put("expiresTime", vipUntil.getOrDefault(u.id, 0L));
        info.putAll(wallet.wornUrls(u, vip));
        return info;
    }

    /** Whether the file URL is one this user was given to upload to. */
    boolean uploaded(State.User u, String fileUrl) {
        return Long.valueOf(u.id).equals(uploads.get(fileUrl));
    }

    long coin(State.User u) {
        return coins.getOrDefault(u.id, 0L);
    }

    void spend(State.User u, long n) {
        coins.merge(u.id, -n, Long::sum);
    }

    void earn(State.User u, long n) {
        coins.merge(u.id, n, Long::sum);
    }

    /** Whether the file at that URL is one the user uploaded through /misc/file/get/presignedurl. */
    boolean uploadedBy(String fileUrl, State.User u) {
        return Long.valueOf(u.id).equals(uploads.get(fileUrl));
    }

    /** The payment provider's paid notice: credits the order's coins and adds its VIP days, once; the payer is told (CHARGE_SUCCESS, or VIP_CHARGE for a VIP order). */
    boolean paid(String transId) {
        Order o = orders.remove(transId);
        if (o == null) return false;
        coins.merge(o.user.id, (long) o.coin, Long::sum);
        if (o.vipDays == 0) Call.push(o.user, "CHARGE_SUCCESS", null, Map.of());
        if (o.vipDays > 0) {
            boolean renew = isVip(o.user);
            long from = Math.max(System.currentTimeMillis(), vipUntil(o.user));
            vipUntil.put(o.user.id, from + o.vipDays * 86_400_000L);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("vipMode", renew ? 2 : 1);
            body.put("cardMode", 0);
            body.put("list", o.coin == 0 ? List.of() : List.of(Map.of("icon", "", "name", "金币", "count", o.coin)));
            Call.push(o.user, "VIP_CHARGE", null, body);
        }
        return true;
    }

    private static Map<String, Object> presign(State s, State.User me, JsonObject p) {
        String name = str(p, "fileName");
        if (name.isEmpty()) return fail("F_ILLEGAL_PARAMS", "文件名为空", null);
        String key = UUID.randomUUID().toString().replace("-", "");
        String fileUrl = "https://web.app.example/files/" + key + "/" + name;
        of(s).uploads.put(fileUrl, me.id);
        of(s).uploadPaths.put(key, "/files/" + key + "/" + name);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fileUrl", fileUrl);
        m.put("preSignedURL", "https://api.app.example/upload?key=" + key);
        m.put("contentType", "");
        return ok(m);
    }

    private static Map<String, Object> publish(State s, State.User me, JsonObject p) {
        Mine m = of(s);
        List<String> files = strings(p, "fileList");
        for (String f : files)
            if (!Long.valueOf(me.id).equals(m.uploads.get(f))) return fail("F_ILLEGAL_PARAMS", "文件未上传", null);
        String content = str(p, "content").trim();
        if (content.isEmpty() && files.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请输入内容", null);
        String type = files.isEmpty() ? "TEXT" : str(p, "fileType");
        int subject = p.has("subjectId") && !p.get("subjectId").isJsonNull() ? p.get("subjectId").getAsInt() : 0;
        if (subject != 0 && Moments.topic(s, subject) == null) return fail("F_ILLEGAL_PARAMS", "话题不存在", null);
        m.moments.add(0, new Moment(m.nextMomentId++, me, content, type, files, System.currentTimeMillis(), subject));
        return fail("S_OK", "发布成功", null);
    }

    private static Map<String, Object> userMoments(State s, State.User me, JsonObject p) {
        long theirId = p.has("theirId") ? p.get("theirId").getAsLong() : me.id;
        return page(s, me, p, m -> m.author.id == theirId);
    }

    private static Map<String, Object> feed(State s, State.User me, JsonObject p) {
        return page(s, me, p, m -> true);
    }

    /** A page of the moments that pass, newest first, as the viewer sees them. */
    static Map<String, Object> page(State s, State.User me, JsonObject p, java.util.function.Predicate<Moment> which) {
        Mine mine = of(s);
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Object> list = new ArrayList<>();
        mine.moments.stream().filter(which).skip(offset).limit(limit).forEach(m -> list.add(mine.row(s, m, me)));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("index", String.valueOf(offset + list.size()));
        return ok(page);
    }

    /** A moment with its author, as the lists show it to the viewer: how many like it, and whether the viewer does. */
    Map<String, Object> row(State s, Moment m, State.User viewer) {
        Map<String, Object> moment = new LinkedHashMap<>();
        moment.put("id", m.id);
        moment.put("content", m.content);
        moment.put("fileType", m.fileType);
        moment.put("fileList", m.files);
        moment.put("publishTime", m.time);
        moment.put("likeCount", Moments.of(s).likers(m).size());
        moment.put("isLike", Moments.of(s).likers(m).containsKey(viewer.id));
        if (m.subject() != 0) moment.put("activeSubject", Moments.topic(s, m.subject()));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", 0);
        row.put("moment", moment);
        row.put("user", user(m.author));
        return row;
    }

    /** Newcomer tasks: publish a moment (done once one is published); claimed ones stay RECVED. */
    private static Map<String, Object> jobs(State s, State.User me, JsonObject p) {
        Mine m = of(s);
        boolean published = m.moments.stream().anyMatch(x -> x.author == me);
        List<Object> newcomer = List.of(
                m.job(me, "NEW#MOMENT", "发布一条动态", "10金币", published, "friendto://momentpublish"),
                m.job(me, "NEW#CHARGE", "首次充值", "20金币", false, "friendto://charge"));
        Map<String, Object> jobs = new LinkedHashMap<>();
        jobs.put("newcomerJobList", newcomer);
        jobs.put("dailyJobList", List.of());
        return ok(jobs);
    }

    private Map<String, Object> job(State.User me, String name, String title, String reward, boolean done, String link) {
        Map<String, Object> job = new LinkedHashMap<>();
        job.put("name", name);
        job.put("title", title);
        job.put("desc", title);
        job.put("icon", "");
        job.put("redPacketIcon", "");
        job.put("reward", reward);
        job.put("deeplink", link);
        boolean recved = received.getOrDefault(me.id, List.of()).contains(name);
        job.put("status", recved ? "RECVED" : done ? "FINISHED" : "UNFIN");
        return job;
    }

    private static Map<String, Object> receive(State s, State.User me, JsonObject p) {
        Mine m = of(s);
        String name = str(p, "jobName");
        if (!name.equals("NEW#MOMENT") || m.moments.stream().noneMatch(x -> x.author == me))
            return fail("F_JOB_UNFIN", "任务未完成", null);
        List<String> done = m.received.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (done.contains(name)) return fail("F_JOB_RECVED", "奖励已领取", null);
        done.add(name);
        m.coins.merge(me.id, 10L, Long::sum);
        return ok(Map.of("reward", Map.of("rewardIcon", "", "rewardName", "金币", "rewardNum", 10, "rewardDesc", "已存入账户")));
    }

    private static Map<String, Object> report(State s, State.User me, JsonObject p) {
        String reason = str(p, "reason");
        if (reason.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请选择举报原因", null);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("from", me.id);
        r.put("reported", p.has("reported") ? p.get("reported").getAsLong() : 0L);
        r.put("reason", reason);
        r.put("description", str(p, "description"));
        of(s).reports.add(r);
        return ok(null);
    }

    /** Visitors of the caller's profile; the list carries the caller's own VIP state. */
    private static Map<String, Object> visits(State s, State.User me, JsonObject p) {
        Mine m = of(s);
        List<Object> list = new ArrayList<>();
        for (State.User u : m.visitors.getOrDefault(me.id, List.of())) {
            Map<String, Object> row = m.user(u);
            row.put("value", Relation.of(s).visitTime(u, me));
            list.add(row);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("vipInfo", m.vipInfo(me));
        page.put("visitInfoList", list);
        return ok(page);
    }

    private static Map<String, Object> catalog(State s, State.User me, JsonObject p) {
        List<Object> catalogs = new ArrayList<>();
        for (Object[] c : CATALOG) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("alipayCatalogCode", "A" + c[0]);
            item.put("wechatCatalogCode", "W" + c[0]);
            item.put("coin", c[1]);
            item.put("price", c[2]);
            item.put("context", Map.of("mainTitle", c[1] + "金币"));
            catalogs.add(item);
        }
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("catalogs", catalogs);
        index.put("account", Map.of("coin", of(s).coin(me)));
        index.put("bannerList", Wallet.of(s).banners(me));
        return ok(index);
    }

    /** Opens an unpaid order for coins or one of Feed's VIP plans (a plan's price in yuan at [2], its days at [6]); the answer only says where to pay. */
    private static Map<String, Object> charge(State s, State.User me, JsonObject p) {
        String code = str(p, "catalogCode");
        String transId = UUID.randomUUID().toString().replace("-", "");
        Object[] plan = Feed.vipPlan(code);
        Order order = plan == null ? null : new Order(transId, me, Feed.vipCoins(plan, me), (Integer) plan[6]);
        int price = plan == null ? 0 : (Integer) plan[2];
        for (Object[] c : Wallet.of(s).catalog(me, CATALOG)) {
            if (!code.equals("A" + c[0]) && !code.equals("W" + c[0])) continue;
            order = new Order(transId, me, (Integer) c[1], 0);
            price = (Integer) c[2];
        }
        if (order == null) return fail("F_ILLEGAL_PARAMS", "商品不存在", null);
        Map<String, Object> refused = Wallet.of(s).refusal(me, p, plan == null ? "coin" : "vip", price);
        if (refused != null) return refused;
        of(s).orders.put(transId, order);
        Wallet.of(s).opened(transId, me, code, p);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("transId", transId);
        pay.put("payUrl", "https://web.app.example/pay?transId=" + transId);
        pay.put("referer", "https://web.app.example");
        pay.put("payWay", code.startsWith("A") ? "ALIPAY" : "WECHAT");
        return ok(pay);
    }

    List<String> unpaidOrders() {
        return new ArrayList<>(orders.keySet());
    }

    Map<String, Object> user(State.User u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.id);
        user.put("shortId", u.shortId);
        user.put("name", u.name);
        user.put("gender", u.gender);
        user.put("age", State.age(u.birthday));
        user.put("vipInfo", vipInfo(u));
        user.put("online", Map.of("status", "ONLINE"));
        user.put("detail", Map.of("marriage", "", "photoList", List.of()));
        return user;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> list.add(x.getAsString()));
        return list;
    }
}
