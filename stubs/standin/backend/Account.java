// Stand-in for the app's own backend: one-key (carrier) and WeChat sign-in, phone binding, real-name and real-person auth, and account cancellation, computed from this part's state and the users'.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The outside services' word comes only from a test: {@link Backend#carrierToken} (the carrier's
 * token for a phone number), {@link Backend#wechatCode} (WeChat's auth code for an account),
 * {@link Backend#livenessToken} (NetEase's passed liveness check), {@link Backend#approveAuth}
 * (the operators' review). Each token or code is redeemed once.
 */
final class Account {
    private static final Map<State, Account> BY_STATE = new WeakHashMap<>();
    /** A first cancellation can be undone within these days; a second one is final. */
    private static final int RECOVER_DAYS = 7;

    private record Cancel(long at, boolean last) {
    }

    private final Map<String, String> carrierTokens = new HashMap<>();
    private final Map<String, String> wechatCodes = new HashMap<>();
    private final Set<String> livenessTokens = new HashSet<>();
    /** Real-named users: the face picture their passed liveness check took, kept for the real-person auth. */
    private final Map<Long, String> faces = new HashMap<>();
    /** Real-person auth sent for review: user id to {head, authImg}. */
    private final Map<Long, String[]> reviews = new HashMap<>();
    private final Map<Long, Cancel> cancels = new HashMap<>();
    private final Map<Long, Integer> logoutCounts = new HashMap<>();

    static synchronized Account of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Account());
    }

    static void register() {
        open("/tour/login/phone/quickCL", Account::loginOneKey);
        open("/tour/login/wechat", Account::loginWechat);
        open("/user/logout/recover", Account::recover);
        user("/tour/bind/phone", Account::bindPhone);
        user("/user/auth/get", Account::authInfo);
        user("/user/yidun/check", Account::yiDunCheck);
        user("/user/auth", Account::submitAuth);
        user("/user/logout", Account::cancel);
    }

    private static void open(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(true, h));
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    String carrierToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        carrierTokens.put(token, phone);
        return token;
    }

    String wechatCode(String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, openid);
        return code;
    }

    /** Redeems a passed liveness check's token, once. */
    boolean redeemLiveness(String token) {
        return livenessTokens.remove(token);
    }

    String livenessToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        livenessTokens.add(token);
        return token;
    }

    int logoutCount(State.User u) {
        return logoutCounts.getOrDefault(u.id, 0);
    }

    /** F_LOGOUT for a cancelled account: recoverable within its days after a first cancellation. */
    Map<String, Object> refusal(State.User u) {
        Cancel c = cancels.get(u.id);
        if (c == null) return null;
        long left = RECOVER_DAYS - Duration.ofMillis(System.currentTimeMillis() - c.at).toDays();
        Map<String, Object> why = new LinkedHashMap<>();
        why.put("userId", u.id);
        why.put("shortId", u.shortId);
        if (c.last || left <= 0) {
            why.put("type", "LOGOUT");
            why.put("msg", "您已注销账号，无法使用该账号登录");
        } else {
            why.put("type", "NOT_LOGOUT");
            why.put("msg", "账号注销中");
            why.put("residueDay", left + "天");
        }
        return fail("F_LOGOUT", "账号已注销", why);
    }

    private static Map<String, Object> loginOneKey(State s, State.User me, JsonObject p) {
        String phone = of(s).carrierTokens.remove(str(p, "token"));
        if (phone == null) return fail("F_EXPIRE", "一键登录已失效，请使用其他方式登录", null);
        State.User fresh = new State.User();
        fresh.phone = phone;
        return s.signIn(s.byPhone.get(phone), fresh, "用户" + phone.substring(phone.length() - 4));
    }

    private static Map<String, Object> loginWechat(State s, State.User me, JsonObject p) {
        String openid = of(s).wechatCodes.remove(str(p, "code"));
        if (openid == null) return fail("F_EXPIRE", "微信授权已失效，请重新授权", null);
        State.User known = s.users().stream().filter(u -> openid.equals(u.openid)).findFirst().orElse(null);
        State.User fresh = new State.User();
        fresh.openid = openid;
        return s.signIn(known, fresh, "微信用户" + openid.substring(openid.length() - 4));
    }

    private static Map<String, Object> bindPhone(State s, State.User me, JsonObject p) {
        String phone = str(p, "phoneNumber");
        String code = str(p, "smsCode");
        if (phone.isEmpty() || code.isEmpty()) return fail("F_ILLEGAL_PARAMS", "手机号或验证码为空", null);
        if (!code.equals(s.smsCodes.get(phone))) return fail("F_SMSCODE", "验证码错误", null);
        if (s.byPhone.containsKey(phone)) return fail("F_DUPLICATE", "该手机号已绑定其他账号", null);
        s.smsCodes.remove(phone);
        if (me.phone != null) s.byPhone.remove(me.phone);
        me.phone = phone;
        s.byPhone.put(phone, me);
        return fail("S_OK", "绑定成功", null);
    }

    /** Real name: a passed NetEase check. Real person: "init", "audit" once sent, "pass" once the operators approve. */
    private static Map<String, Object> authInfo(State s, State.User me, JsonObject p) {
        Account a = of(s);
        String[] review = a.reviews.get(me.id);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("isCertification", me.certified || a.faces.containsKey(me.id));
        auth.put("status", me.certified ? "pass" : review != null ? "audit" : "init");
        auth.put("head", review != null ? review[0] : a.faces.getOrDefault(me.id, ""));
        if (review != null) auth.put("authImg", review[1]);
        return ok(Map.of("auth", auth));
    }

    private static Map<String, Object> yiDunCheck(State s, State.User me, JsonObject p) {
        Account a = of(s);
        String name = str(p, "name").trim();
        String cardNo = str(p, "cardNo");
        if (name.isEmpty() || !cardNo.matches("\\d{15}|\\d{17}[\\dXx]")) return fail("F_ILLEGAL_PARAMS", "姓名或身份证号不正确", null);
        int born = cardNo.length() == 15 ? 1900 + Integer.parseInt(cardNo.substring(6, 8)) : Integer.parseInt(cardNo.substring(6, 10));
        if (LocalDate.now().getYear() - born < 18)
            return fail("F_FORBID_AUTH", "未满18岁不能认证", null);
        Map<String, Object> result = new LinkedHashMap<>();
        String token = str(p, "token");
        boolean passed = a.livenessTokens.remove(token);
        result.put("isStatus", passed);
        if (passed) {
            a.faces.put(me.id, "https://web.app.example/files/yidun/" + token + ".jpg");
            result.put("avatar", a.faces.get(me.id));
        } else {
            result.put("reason", "活体检测未通过，请重新认证");
        }
        return ok(result);
    }

    private static Map<String, Object> submitAuth(State s, State.User me, JsonObject p) {
        Account a = of(s);
        String head = str(p, "head");
        String authImg = str(p, "authImg");
        if (!me.certified && !a.faces.containsKey(me.id)) return fail("F_ILLEGAL_PARAMS", "请先完成实名认证", null);
        if (!(head.equals(a.faces.get(me.id)) || Mine.of(s).uploaded(me, head)) || !Mine.of(s).uploaded(me, authImg))
            return fail("F_ILLEGAL_PARAMS", "请上传头像和真人照片", null);
        a.reviews.put(me.id, new String[]{head, authImg});
        return ok(null);
    }

    /** Cancels the account: its token stops working; the first time it can be recovered. */
    private static Map<String, Object> cancel(State s, State.User me, JsonObject p) {
        Account a = of(s);
        int count = a.logoutCounts.merge(me.id, 1, Integer::sum);
        a.cancels.put(me.id, new Cancel(System.currentTimeMillis(), count > 1));
        s.signOut(me);
        return fail("S_OK", count > 1 ? "账号已注销" : "账号已注销，" + RECOVER_DAYS + "天内可恢复", null);
    }

    private static Map<String, Object> recover(State s, State.User me, JsonObject p) {
        long userId = p.has("userId") ? p.get("userId").getAsLong() : 0;
        Cancel c = of(s).cancels.get(userId);
        if (c == null || c.last || System.currentTimeMillis() - c.at > Duration.ofDays(RECOVER_DAYS).toMillis())
            return fail("F_ILLEGAL_PARAMS", "账号无法恢复", null);
        of(s).cancels.remove(userId);
        return fail("S_OK", "账号已恢复，请重新登录", null);
    }
}
