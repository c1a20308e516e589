// Stand-in for the app's own backend: the first-recharge offer, the retain popup, score exchange (a woman's points: what men paid for her call minutes and gifts), coupons, dress-ups and their pictures, recharge auth, credit and the money-saving card, computed from users' orders and this part's state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * A user has never paid until {@link Backend#paid} pays one of their orders; until then the
 * first-recharge offer is open. Paying it earns the operators' first-recharge coupon. The operators
 * may require a user's recharge auth ({@link Backend#requireChargeAuth}): their orders are refused
 * with F_CHARGE_AUTH until they pass it with a liveness check. A coupon is used on an order (coins
 * or a VIP plan) of its scope and at least its minimum once that order is paid. Paying the first-recharge
 * pack tells the payer FIRST_CHARGE and, for its coupon, NEW_COUPON_DOT.
 */
final class Wallet {
    private static final Map<State, Wallet> BY_STATE = new WeakHashMap<>();
    /** The operators' first-recharge offer: code, coins, price in yuan, and of those coins the extra over what the price buys (60 coins for 6 yuan). */
    private static final Object[] FIRST = {"F6", 120, 6, 60};
    /** The operators' rule: the first recharge gives this coupon (yuan off, minimum order, scope, days valid). */
    private static final Object[] FIRST_COUPON = {"首充会员券", 10, 30, "vip", 7};
    /** The operators' score exchange table: code, score, what, how many. */
    private static final Object[][] EXCHANGES = {{"S100", 100L, "金币", 10L}, {"S500", 500L, "金币", 60L}};

    /** The operators' dress-ups: id, type (head frame or msg bubble), name, whether only VIPs own it. */
    private static final Object[][] DRESS = {{1, "head", "新人头像框", false}, {2, "head", "会员头像框", true},
            {3, "msg", "新人气泡", false}, {4, "msg", "会员气泡", true}};

    /** The operators' money-saving card: price in yuan, coins at once, coins a day, days. */
    private static final int[] SAVE_CARD = {30, 300, 20, 30};

    record Coupon(long id, State.User owner, String name, int money, int minimum, String scope, long expireTime) {
    }

    private record Order(State.User user, String code, long couponId) {
    }

    private final Set<Long> payers = new HashSet<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final Set<Long> usedCoupons = new HashSet<>();
    /** Coupons held by an unpaid order, until it is paid. */
    private final Map<Long, String> heldCoupons = new HashMap<>();
    private final Set<Long> authRequired = new HashSet<>();
    /** Passed recharge auths: user id to {name, card number}. */
    private final Map<Long, String[]> auths = new HashMap<>();
    /** What each user wears: "userId:type" to dress-up id. */
    private final Map<String, Integer> worn = new HashMap<>();
    /** The operators' pictures of the dress-ups, by id: where they are served. */
    private final Map<Integer, String> pictures = new HashMap<>();
    /** Each woman's points: what men paid for her call minutes and the gifts they sent her, less what she exchanged. */
    private final Map<Long, Long> points = new HashMap<>();
    /** Calls whose minutes were already counted as her points. */
    private final Set<Long> countedCalls = new HashSet<>();
    /** Where the operators serve the first-recharge offer's pictures: the recharge page's banner (orange), the offer's title (yellow). */
    private final String firstBanner, firstTitle;
    private long nextCouponId = 1;

    static synchronized Wallet of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Wallet(AppConfig.of(k)));
    }

    private Wallet(AppConfig files) {
        for (Object[] d : DRESS) pictures.put((Integer) d[0], files.publish("dress-" + d[0] + ".png", picture(d)));
        firstBanner = files.art("first_charge.png", 720, 160, 0xFFFF8A3D);
        firstTitle = files.art("first_charge_title.png", 720, 160, 0xFFFFC83D);
    }

    /** A dress-up's picture as PNG: a ring for a head frame, a box for a bubble; gold for the VIPs' ones. */
    private static byte[] picture(Object[] d) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        int color = (Boolean) d[3] ? 0xFFE2AF78 : 0xFF8FB4F0;
        for (int x = 0; x < 96; x++)
            for (int y = 0; y < 96; y++) {
                double r = Math.hypot(x - 47.5, y - 47.5);
                boolean edge = d[1].equals("head") ? r > 40 && r < 48 : x < 6 || y < 6 || x > 89 || y > 89;
                if (edge) img.setRGB(x, y, color);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void register() {
        user("/firstcharge/app-first-charge", Wallet::firstCharge);
        user("/firstcharge/firstChargeNextDayPrizeExitPopupInfo", Wallet::retain);
        user("/scoreExchange/listScoreExchangeCatalog", Wallet::exchanges);
        user("/scoreExchange/exchange", Wallet::exchange);
        // What a man pays for a woman, her call minutes and his gifts, becomes her points.
        Api.Handler send = Api.TABLE.get("/gift/send").handler();
        user("/gift/send", (s, me, p) -> {
            Map<String, Object> r = send.answer(s, me, p);
            State.User her = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0);
            if ("S_OK".equals(r.get("code")) && her != null && "female".equals(her.gender))
                for (Object[] g : CallExtra.GIFTS)
                    if (g[0].equals(p.get("gid").getAsInt())) of(s).points.merge(her.id, (long) (int) g[2] * p.get("count").getAsLong(), Long::sum);
            return r;
        });
        Api.Handler hang = Api.TABLE.get("/call/hang").handler();
        user("/call/hang", (s, me, p) -> {
            Call.OneCall call = Call.of(s).party(me, p);
            Map<String, Object> r = hang.answer(s, me, p);
            if (call != null && "S_OK".equals(r.get("code")) && of(s).countedCalls.add(call.id))
                for (State.User her : new State.User[]{call.caller, call.callee})
                    if ("female".equals(her.gender)) of(s).points.merge(her.id, call.paid, Long::sum);
            return r;
        });
        user("/coupon/center/list", Wallet::couponCenter);
        user("/coupon/use/list", Wallet::couponUse);
        user("/coupon/countdown", (s, me, p) -> {
            List<Coupon> usable = of(s).usable(me);
            return ok(Map.of("expireTime", usable.stream().mapToLong(Coupon::expireTime).min().orElse(0), "usableCoupons", usable.size()));
        });
        user("/chargeAuth/getChargeAuthInfo", Wallet::authInfo);
        user("/chargeAuth/chargeAuth", Wallet::chargeAuth);
        user("/chargeAuth/idCardOcr", Wallet::idCardOcr);
        user("/vip/dressUpList", Wallet::dressUps);
        user("/vip/setDressUp", Wallet::setDressUp);
        user("/credibility/getInfo", Wallet::credit);
        user("/moneySaveCard/entrance", Wallet::saveCard);
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** The user's points (a woman's income), not yet exchanged. */
    long points(State.User u) {
        return points.getOrDefault(u.id, 0L);
    }

    boolean hasPaid(State.User u) {
        return payers.contains(u.id);
    }

    /** The recharge catalog the user may order from: the first-recharge offer too while they have never paid. */
    Object[][] catalog(State.User u, Object[][] catalog) {
        if (hasPaid(u)) return catalog;
        Object[][] all = java.util.Arrays.copyOf(catalog, catalog.length + 1);
        all[catalog.length] = FIRST;
        return all;
    }

    /** Why an order of this user's (its scope, "coin" or "vip", and price in yuan) is refused before it is opened, or null. */
    Map<String, Object> refusal(State.User u, JsonObject p, String scope, int price) {
        if (authRequired.contains(u.id) && !auths.containsKey(u.id))
            return fail("F_CHARGE_AUTH", "请先完成充值实名验证", Map.of("errMsg", "为保障您的账户安全，请先完成充值实名验证后再充值"));
        long couponId = p.has("couponId") ? p.get("couponId").getAsLong() : 0;
        if (couponId != 0 && usableFor(u, scope, price).stream().noneMatch(c -> c.id == couponId))
            return fail("F_ILLEGAL_PARAMS", "优惠券不可用", null);
        return null;
    }

    /** How many of the user's coupons an order of the scope and price could use. */
    int usableCount(State.User u, String scope, int price) {
        return usableFor(u, scope, price).size();
    }

    /** The user's usable coupons that an order of the scope at that price (yuan) may use. */
    private List<Coupon> usableFor(State.User u, String scope, int price) {
        return usable(u).stream().filter(c -> c.scope.equals(scope) && price >= c.minimum).toList();
    }

    /** What the user wears and owns, as user infos carry it: the head frame, and the bubble on both sides of a chat. */
    Map<String, Object> wornUrls(State.User u, boolean vip) {
        Map<String, Object> urls = new LinkedHashMap<>();
        for (Object[] d : DRESS) {
            if (!d[0].equals(worn.get(u.id + ":" + d[1])) || (Boolean) d[3] && !vip) continue;
            String url = pictures.get((Integer) d[0]);
            if (d[1].equals("head")) urls.put("headBoxUrl", url);
            else {
                urls.put("leftMsgBoxUrl", url);
                urls.put("rightMsgBoxUrl", url);
            }
        }
        return urls;
    }

    /** An order was opened for the catalog code (its coupon, if any, held until it is paid). */
    void opened(String transId, State.User u, String code, JsonObject p) {
        long couponId = p.has("couponId") ? p.get("couponId").getAsLong() : 0;
        orders.put(transId, new Order(u, code, couponId));
        if (couponId != 0) heldCoupons.put(couponId, transId);
    }

    /** The payment provider's notice: the payer has paid once; their first paid order, if the first-recharge offer, earns its coupon; a held coupon is used. */
    void paid(String transId) {
        Order o = orders.remove(transId);
        if (o == null) return;
        boolean first = payers.add(o.user.id);
        if (o.couponId != 0) {
            heldCoupons.remove(o.couponId);
            usedCoupons.add(o.couponId);
        }
        if (first && o.code.endsWith((String) FIRST[0])) {
            long days = (Integer) FIRST_COUPON[4];
            coupons.add(new Coupon(nextCouponId++, o.user, (String) FIRST_COUPON[0], (Integer) FIRST_COUPON[1],
                    (Integer) FIRST_COUPON[2], (String) FIRST_COUPON[3], System.currentTimeMillis() + days * 86_400_000L));
            // The payer is told: the first-recharge pack is used up, and a coupon came.
            Call.push(o.user, "FIRST_CHARGE", null, Map.of());
            Call.push(o.user, "NEW_COUPON_DOT", null, Map.of());
        }
    }

    void requireAuth(long userId) {
        authRequired.add(userId);
    }

    /** The first-recharge banner on the recharge page, while the user has never paid. */
    List<Object> banners(State.User u) {
        if (hasPaid(u)) return List.of();
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("image", firstBanner);
        banner.put("title", "首充特惠");
        banner.put("deeplink", "friendto://appfirstcharge");
        banner.put("code", "first_charge");
        banner.put("description", FIRST[2] + "元得" + FIRST[1] + "金币");
        return List.of(banner);
    }

    private static Map<String, Object> firstCharge(State s, State.User me, JsonObject p) {
        if (of(s).hasPaid(me)) return fail("F_ILLEGAL_PARAMS", "首充优惠仅限首次充值", null);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("chargeTitleUrl", of(s).firstTitle);
        info.put("subTitle", "首充" + FIRST[2] + "元，共得" + FIRST[1] + "金币");
        info.put("wechatCatalogCode", "W" + FIRST[0]);
        info.put("alipayCatalogCode", "A" + FIRST[0]);
        info.put("chargePrice", FIRST[2]);
        info.put("itemList", List.of(
                Map.of("url", "", "priceTitle", FIRST[1] + "金币", "countTitle", "x1"),
                Map.of("url", "", "priceTitle", FIRST_COUPON[0], "countTitle", FIRST_COUPON[1] + "元")));
        return ok(info);
    }

    /** The popup offered on leaving the recharge page: the first-recharge offer, once a day, while it is open. */
    private static Map<String, Object> retain(State s, State.User me, JsonObject p) {
        if (of(s).hasPaid(me)) return ok(null);
        Map<String, Object> catalog = new LinkedHashMap<>();
        catalog.put("alipayCatalogCode", "A" + FIRST[0]);
        catalog.put("wechatCatalogCode", "W" + FIRST[0]);
        catalog.put("coin", (Integer) FIRST[1] - (Integer) FIRST[3]);
        catalog.put("rewardFreeCoin", FIRST[3]);
        catalog.put("price", FIRST[2]);
        Map<String, Object> retain = new LinkedHashMap<>();
        retain.put("chargeCatalog", catalog);
        retain.put("rewardList", List.of(Map.of("icon", "", "text", FIRST[1] + "金币", "badge", "首充"),
                Map.of("icon", "", "text", FIRST_COUPON[0], "badge", FIRST_COUPON[1] + "元")));
        retain.put("dailyPopNum", 1);
        return ok(retain);
    }

    /** The operators' exchange table, with the user's points and coins. */
    private static Map<String, Object> exchanges(State s, State.User me, JsonObject p) {
        long points = of(s).points(me);
        List<Object> list = new ArrayList<>();
        for (Object[] e : EXCHANGES)
            list.add(Map.of("code", e[0], "score", e[1], "exchangeType", e[2], "exchangeAmount", e[3], "totalScore", points));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("friendtoAccount", Map.of("creditScore", points, "coin", Mine.of(s).coin(me)));
        data.put("scoreExchangeCatalogList", list);
        return ok(data);
    }

    /** Takes an exchange's points for its coins; refused when the user has too few points. */
    private static Map<String, Object> exchange(State s, State.User me, JsonObject p) {
        for (Object[] e : EXCHANGES) {
            if (!e[0].equals(str(p, "code"))) continue;
            long have = of(s).points(me), cost = (Long) e[1];
            if (have < cost) return fail("F_SCORE_NOT_ENOUGH", "积分不足，当前可用积分" + have, null);
            of(s).points.put(me.id, have - cost);
            Mine.of(s).earn(me, (Long) e[3]);
            return fail("S_OK", "兑换成功，获得" + e[3] + e[2], null);
        }
        return fail("F_ILLEGAL_PARAMS", "兑换项不存在", null);
    }

    /** The user's coupons not used, held or expired. */
    private List<Coupon> usable(State.User u) {
        long now = System.currentTimeMillis();
        return coupons.stream().filter(c -> c.owner == u && !usedCoupons.contains(c.id) && !heldCoupons.containsKey(c.id)
                && c.expireTime > now).toList();
    }

    /** A coupon tab: N usable, Y used, S expired (F, withdrawn by the operators, never happens here). */
    private static Map<String, Object> couponCenter(State s, State.User me, JsonObject p) {
        Wallet w = of(s);
        String tab = str(p, "stateType");
        long now = System.currentTimeMillis();
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Object> list = new ArrayList<>();
        w.coupons.stream().filter(c -> c.owner == me).filter(c -> switch (tab) {
            case "N" -> !w.usedCoupons.contains(c.id) && c.expireTime > now;
            case "Y" -> w.usedCoupons.contains(c.id);
            case "S" -> !w.usedCoupons.contains(c.id) && c.expireTime <= now;
            default -> false;
        }).skip(offset).limit(limit).forEach(c -> list.add(w.row(c, tab.equals("N"))));
        return ok(list);
    }

    /** The user's coupons for an order of the amount in the scope; those under their minimum can't be used. */
    private static Map<String, Object> couponUse(State s, State.User me, JsonObject p) {
        Wallet w = of(s);
        int amount = p.has("amount") ? p.get("amount").getAsInt() : 0;
        String scope = str(p, "scopeType");
        List<Object> list = new ArrayList<>();
        int usable = 0;
        for (Coupon c : w.usable(me)) {
            if (!c.scope.equals(scope)) continue;
            boolean can = amount >= c.minimum;
            if (can) usable++;
            list.add(w.row(c, can));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", usable);
        data.put("list", list);
        return ok(data);
    }

    private Map<String, Object> row(Coupon c, boolean canUse) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", c.id);
        row.put("name", c.name);
        row.put("money", c.money);
        row.put("canUse", canUse ? 1 : 0);
        row.put("expireTime", c.expireTime);
        row.put("minxDesc", "满" + c.minimum + "元可用");
        row.put("scopeDesc", c.scope.equals("vip") ? "仅限购买会员" : "仅限充值金币");
        row.put("timeDesc", "有效期至" + java.time.Instant.ofEpochMilli(c.expireTime).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        row.put("deepLink", c.scope.equals("vip") ? "friendto://vip" : "friendto://charge");
        return row;
    }

    private static Map<String, Object> authInfo(State s, State.User me, JsonObject p) {
        String[] auth = of(s).auths.get(me.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("certification", me.certified);
        info.put("hidePhoneNum", me.phone != null && !me.phone.isEmpty());
        info.put("id", auth == null ? 0 : me.id);
        if (auth != null) {
            info.put("realName", "*" + auth[0].substring(1));
            info.put("identityCard", auth[1].substring(0, 3) + "*".repeat(auth[1].length() - 7) + auth[1].substring(auth[1].length() - 4));
        }
        return ok(info);
    }

    /** Passes with an adult's name and card number and a passed liveness check (its token is redeemed once). */
    private static Map<String, Object> chargeAuth(State s, State.User me, JsonObject p) {
        String name = str(p, "realName").trim();
        String cardNo = str(p, "identityCard");
        if (name.isEmpty() || !cardNo.matches("\\d{15}|\\d{17}[\\dXx]")) return fail("F_ILLEGAL_PARAMS", "姓名或身份证号不正确", null);
        int born = cardNo.length() == 15 ? 1900 + Integer.parseInt(cardNo.substring(6, 8)) : Integer.parseInt(cardNo.substring(6, 10));
        if (LocalDate.now().getYear() - born < 18) return fail("F_FORBID_AUTH", "未满18岁不能充值", null);
        if (!Account.of(s).redeemLiveness(str(p, "token"))) return fail("F_ILLEGAL_PARAMS", "活体检测未通过，请重新认证", null);
        of(s).auths.put(me.id, new String[]{name, cardNo});
        return fail("S_OK", "充值实名验证成功", null);
    }

    /** No OCR service stands behind this backend: a card photo the user uploaded is not read, only acknowledged. */
    private static Map<String, Object> idCardOcr(State s, State.User me, JsonObject p) {
        if (!Mine.of(s).uploaded(me, str(p, "frontPicture"))) return fail("F_ILLEGAL_PARAMS", "请上传身份证正面照片", null);
        return fail("F_ILLEGAL_PARAMS", "未能识别身份证，请手动填写", null);
    }

    private static boolean owns(State s, State.User u, Object[] dress) {
        return !(Boolean) dress[3] || Mine.of(s).isVip(u);
    }

    /** The dress-ups of a type, each owned or not and worn or not by the user. */
    private static Map<String, Object> dressUps(State s, State.User me, JsonObject p) {
        String type = str(p, "type");
        List<Object> list = new ArrayList<>();
        for (Object[] d : DRESS) {
            if (!d[1].equals(type)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", d[0]);
            row.put("imgUrl", of(s).pictures.get((Integer) d[0]));
            row.put("name", d[2]);
            row.put("type", d[1]);
            row.put("expired", "");
            row.put("isDefault", d[0].equals(of(s).worn.get(me.id + ":" + type)) ? 1 : 0);
            row.put("isOwner", owns(s, me, d) ? 1 : 0);
            row.put("linkUrl", "");
            list.add(row);
        }
        return ok(list);
    }

    /** Wears ("bind") a dress-up the user owns, or takes it off ("down"). */
    private static Map<String, Object> setDressUp(State s, State.User me, JsonObject p) {
        int id = p.has("id") ? p.get("id").getAsInt() : 0;
        for (Object[] d : DRESS) {
            if (!d[0].equals(id)) continue;
            String key = me.id + ":" + d[1];
            if (str(p, "handler").equals("down")) {
                of(s).worn.remove(key, id);
                return ok(null);
            }
            if (!owns(s, me, d)) return fail("F_ILLEGAL_PARAMS", "开通会员后可佩戴", null);
            of(s).worn.put(key, id);
            return ok(null);
        }
        return fail("F_ILLEGAL_PARAMS", "装扮不存在", null);
    }

    /** The operators' credit rule: everyone starts at 100, and each report filed against the user costs 2. */
    private static Map<String, Object> credit(State s, State.User me, JsonObject p) {
        long reported = Mine.of(s).reports.stream().filter(r -> Long.valueOf(me.id).equals(r.get("reported"))).count();
        return ok(Map.of("isShowCredit", true, "creditValue", Math.max(0, 100 - 2 * reported)));
    }

    /** The money-saving card entrance: nobody holds a card here (none is sold), so it shows the operators' offer. */
    private static Map<String, Object> saveCard(State s, State.User me, JsonObject p) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("hide", false);
        card.put("cardStatus", 0);
        card.put("allCardPrice", SAVE_CARD[0]);
        card.put("allCardCoinTotal", SAVE_CARD[1] + SAVE_CARD[2] * SAVE_CARD[3]);
        card.put("allCardCoinDaily", SAVE_CARD[2]);
        card.put("allCardSaveMoney", (SAVE_CARD[1] + SAVE_CARD[2] * SAVE_CARD[3]) / 10 - SAVE_CARD[0]);
        card.put("receiveCoin", 0);
        card.put("defaultCardGear", 0);
        card.put("activateHeadList", List.of());
        return ok(card);
    }
}
