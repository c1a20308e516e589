// Stand-in for the app's own backend: its in-memory state (SMS codes it sent, registered users, tokens it handed out) and the answers computed from it.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps SMS codes, pending registrations, users and login tokens in memory only, and answers the
 * account requests from them. An SMS login consumes its code, then either signs in the user known
 * by that phone or answers F_NEED_REG with a register token; register consumes that token, numbers
 * the user and logs them in. Each login replaces the user's previous token and MQTT password, so
 * the broker check in checkMqttLogin admits only the latest username "u" plus id and password of a
 * user who still holds a token.
 */
final class State {
    static final class User {
        long id;
        /** The 8-digit ID users see and type to name each other; not the user id. */
        long shortId;
        String phone, name, gender, token, imPassword, openid, bio = "";
        long birthday;
        /** The 交友目的 picked among the operators' options (Profile); 0 for none. */
        long socializeGoalId;
        boolean newcomer = true, certified;
    }

    private final Backend backend;
    private final Random random = new Random();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Register tokens handed out with F_NEED_REG: the new user (phone or WeChat openid), not numbered yet. */
    private final Map<String, User> pendingRegistrations = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<Long, User> byId = new HashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private long nextId = 100001;

    State(Backend backend) {
        this.backend = backend;
    }

    java.util.Collection<User> users() {
        return byId.values();
    }

    User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The broker lets in only the user name and password a login answer handed out. */
    boolean checkMqttLogin(String clientId, String username, byte[] password) {
        if (username == null || password == null) return false;
        String pwd = new String(password, StandardCharsets.UTF_8);
        boolean in = byToken.values().stream().anyMatch(u -> username.equals("u" + u.id) && pwd.equals(u.imPassword));
        if (in) Greet.connected(clientId);
        return in;
    }

    Map<String, Object> sendSms(User me, JsonObject p) {
        String phone = str(p, "phoneNumber");
        if (!phone.matches("1\\d{10}")) return fail("F_ILLEGAL_PARAMS", "手机号不正确", null);
        smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
        return ok(new HashMap<>());
    }

    Map<String, Object> loginBySms(User me, JsonObject p) {
        String phone = str(p, "phoneNumber");
        String code = str(p, "smsCode");
        if (phone.isEmpty() || code.isEmpty()) return fail("F_ILLEGAL_PARAMS", "手机号或验证码为空", null);
        if (!code.equals(smsCodes.get(phone))) return fail("F_SMSCODE", "验证码错误", null);
        smsCodes.remove(phone);
        User fresh = new User();
        fresh.phone = phone;
        return signIn(byPhone.get(phone), fresh, "用户" + phone.substring(phone.length() - 4));
    }

    /**
     * A phone or WeChat account the caller proved: its user logs in (a cancelled account is
     * refused), or a new one is asked to register, with a proposed name and birthday.
     */
    Map<String, Object> signIn(User known, User fresh, String name) {
        if (known != null) {
            Map<String, Object> refused = Account.of(this).refusal(known);
            if (refused != null) return refused;
            known.newcomer = false;
            return ok(info(login(known), true));
        }
        String registerToken = UUID.randomUUID().toString();
        pendingRegistrations.put(registerToken, fresh);
        Map<String, Object> reg = new LinkedHashMap<>();
        reg.put("registerToken", registerToken);
        reg.put("name", name);
        // Where the register screen's birthday picker opens by default: 1 January, 41 years back.
        reg.put("birthday", LocalDate.now().minusYears(41).withDayOfYear(1).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli());
        return fail("F_NEED_REG", "请完善资料", reg);
    }

    Map<String, Object> register(User me, JsonObject p) {
        User u = pendingRegistrations.get(str(p, "registerToken"));
        if (u == null) return fail("F_EXPIRE", "注册已过期，请重新登录", null);
        String name = str(p, "name").trim();
        String gender = str(p, "gender");
        long birthday = p.has("birthday") ? p.get("birthday").getAsLong() : 0;
        if (name.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请输入昵称", null);
        if (!gender.equals("male") && !gender.equals("female")) return fail("F_ILLEGAL_PARAMS", "请选择性别", null);
        if (age(birthday) < 18) return fail("F_ILLEGAL_PARAMS", "未满18岁不能注册", null);
        pendingRegistrations.remove(str(p, "registerToken"));
        u.id = nextId++;
        do u.shortId = 10_000_000 + random.nextInt(90_000_000); while (users().stream().anyMatch(x -> x.shortId == u.shortId));
        u.name = name;
        u.gender = gender;
        u.birthday = birthday;
        if (u.phone != null) byPhone.put(u.phone, u);
        byId.put(u.id, u);
        return ok(info(login(u), true));
    }

    Map<String, Object> loginCheck(User me, JsonObject p) {
        return ok(info(me, true));
    }

    Map<String, Object> userInfo(User me, JsonObject p) {
        long theirId = p.has("theirId") ? p.get("theirId").getAsLong() : 0;
        User u = theirId == 0 ? me : byId.get(theirId);
        if (u == null) return fail("F_NOT_FOUND", "用户不存在", null);
        if (p.has("isVisit") && p.get("isVisit").getAsBoolean()) Mine.of(this).visit(this, me, u);
        Map<String, Object> info = info(u, u == me);
        if (u != me) info.put("relation", Map.of("like", Relation.of(this).likes(me, u, "LIKE"),
                "superLike", Relation.of(this).likes(me, u, "SUPER_LIKE")));
        return ok(info);
    }

    /** A new token and MQTT password for each login; the older token stops working. */
    private User login(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.imPassword = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        return u;
    }

    /** The user's token stops working: the account was cancelled. */
    void signOut(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = null;
    }

    static int age(long birthday) {
        LocalDate born = Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    private Map<String, Object> info(User u, boolean own) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.id);
        user.put("shortId", u.shortId);
        user.put("gender", u.gender);
        user.put("name", u.name);
        user.put("nickname", u.name);
        user.put("birthday", u.birthday);
        user.put("bio", u.bio);
        user.put("age", age(u.birthday));
        user.put("vipInfo", Mine.of(this).vipInfo(u));
        user.put("auth", u.certified);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user", user);
        info.put("account", Map.of("coin", Mine.of(this).coin(u)));
        info.put("socializeGoalId", u.socializeGoalId);
        info.put("socializeGoal", Profile.goal(u.socializeGoalId));
        if (own) {
            info.put("accessToken", u.token);
            info.put("isNewcomer", u.newcomer);
            Map<String, Object> im = new LinkedHashMap<>();
            im.put("url", backend.mqttUrl());
            im.put("host", backend.address);
            im.put("port", "1883");
            im.put("username", "u" + u.id);
            im.put("pwd", u.imPassword);
            im.put("clientId", "android_" + u.id);
            info.put("messaging", im);
            info.put("logoutCount", Account.of(this).logoutCount(u));
            // How much of the profile this stand-in keeps is filled in: name, birthday, bio, 交友目的.
            int filled = (u.name.isEmpty() ? 0 : 1) + (u.birthday == 0 ? 0 : 1) + (u.bio.isEmpty() ? 0 : 1) + (u.socializeGoalId == 0 ? 0 : 1);
            info.put("completionRate", filled * 100 / 4);
            int[] likes = Relation.of(this).likeCounts(this, u);
            info.put("likeCount", likes[0]);
            info.put("likedCount", likes[1]);
            info.put("guardCount", GiftsMore.guardCount(this, u));
            Map<String, Object> privacy = new LinkedHashMap<>();
            privacy.put("phoneNumber", u.phone == null ? "" : u.phone);
            privacy.put("birthday", u.birthday);
            if (u.certified) privacy.put("auth", Map.of("status", "pass", "certification", true));
            info.put("privacy", privacy);
            Map<String, Boolean> set = Home.of(this).privacy(u);
            info.put("privacySet", Map.of("isAnonymity", set.get("ANONYMITY"), "isHideLevel", set.get("LEVEL"), "isFateMatching", set.get("FATE_MATCHING")));
        }
        return info;
    }
}
