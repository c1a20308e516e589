// Stand-in for the app's own backend: what goes on around a chat (intimacy grown by messages, gifts and letters; the nickname and background one sets for the other; love letters; the tacit Q&A), computed from the users' requests.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The pair's one intimacy, which every part reads and adds to: a relayed message adds 0.1°C (a woman's
 * once he has written to her), a gift (Intimacy.given) or letter 1°C for every 10 coins it cost, a
 * greeting what Greet's gift adds.
 * The intimate nickname needs 2°C, as the app's own level text says.
 */
final class ChatExtras {
    private static final Map<State, ChatExtras> BY_STATE = new WeakHashMap<>();
    private static final double NICKNAME_AT = 2, FRIENDS_AT = 5;
    /** Love-letter catalogue: code, name, price, word limit, templates. */
    private static final Object[][] LETTERS = {
            {1, "初见", 10, 60, new String[]{"第一次见你，就想多了解你一点。", "遇见你，是今天最好的事。"}},
            {2, "心动", 30, 100, new String[]{"想和你分享每一天的日落。", "你的笑，比星星还亮。"}}};
    /** Tacit questions: subject and its options. */
    private static final String[][] SUBJECTS = {
            {"周末更想做什么？", "宅家追剧", "出门旅行", "约朋友聚会"},
            {"更喜欢哪个季节？", "春天", "夏天", "秋天"}};

    private record Letter(int id, State.User from, State.User to, Object[] kind, String content, long time) {
    }

    private static final class Talk {
        int id;
        String[] subject;
        State.User from, to;
        String fromOption = "", toOption = "";
    }

    /** "a:b" (a < b) to the pair's intimacy. */
    private final Map<String, Double> intimacy = new HashMap<>();
    /** "me:them" to the nickname or chat background me set for them. */
    private final Map<String, String> nicknames = new HashMap<>(), backgrounds = new HashMap<>();
    private final List<Letter> letters = new ArrayList<>();
    private final List<Talk> talks = new ArrayList<>();
    private final Map<Long, Integer> templatesShown = new HashMap<>();

    static synchronized ChatExtras of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new ChatExtras());
    }

    static void register() {
        user("/intimacy/info", (s, me, p) -> {
            State.User them = s.byId.get(num(p, "theirId"));
            return them == null ? noUser() : ok(of(s).info(me, them));
        });
        user("/friend/chat/setNickname", ChatExtras::setNickname);
        user("/friend/chat/setChatBackGroundImage", ChatExtras::setBackground);
        Api.Handler userGet = Api.TABLE.get("/user/get").handler();
        user("/user/get", (s, me, p) -> {
            Map<String, Object> r = userGet.answer(s, me, p);
            State.User them = s.byId.get(num(p, "theirId"));
            if (them == null || them == me || !(r.get("data") instanceof Map)) return r;
            Map<String, Object> info = (Map<String, Object>) r.get("data");
            String key = me.id + ":" + them.id, nickname = of(s).nicknames.get(key);
            info.put("chatBackground", of(s).backgrounds.getOrDefault(key, ""));
            if (nickname != null) ((Map<String, Object>) info.get("user")).put("nickname", nickname);
            return r;
        });
        user("/loveLetter/loveLetterList", ChatExtras::letterList);
        user("/loveLetter/randomTemplate", ChatExtras::template);
        user("/loveLetter/sendLoveLetter", ChatExtras::sendLetter);
        user("/loveLetter/loveLetterRecord", ChatExtras::letterRecord);
        user("/loveLetter/getLoveLetterRecordDetailVO", ChatExtras::letterDetail);
        user("/tacitSubject/sendTacitSubject", ChatExtras::sendTalk);
        user("/tacitSubject/select", ChatExtras::selectTalk);
        user("/tacitSubject/listTacitSubjectUserRecord", (s, me, p) -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement id : p.has("ids") ? p.getAsJsonArray("ids") : new com.google.gson.JsonArray()) {
                Talk t = of(s).talk(id.getAsInt(), me);
                if (t != null) rows.add(record(t));
            }
            return ok(rows);
        });
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** A message one user sent the other through the chat relay. */
    static void talked(State s, State.User a, State.User b) {
        of(s).grow(a, b, 0.1);
    }

    /** A gift one user paid for the other. */
    static void gave(State s, State.User a, State.User b, long coins) {
        of(s).grow(a, b, coins / 10.0);
    }

    double grow(State.User a, State.User b, double by) {
        return intimacy.merge(pair(a, b), by, (x, y) -> Math.round((x + y) * 10) / 10.0);
    }

    double score(State.User a, State.User b) {
        return intimacy.getOrDefault(pair(a, b), 0.0);
    }

    private static String pair(State.User a, State.User b) {
        return Math.min(a.id, b.id) + ":" + Math.max(a.id, b.id);
    }

    /** The score and its levels, each unlocked (state) once reached; the highest reached is the current one. */
    private Map<String, Object> info(State.User me, State.User them) {
        double score = score(me, them);
        Object[][] levels = {{"亲密备注", NICKNAME_AT, "亲密度2°C时，可为对方设置亲密昵称"},
                {"亲密好友", FRIENDS_AT, "亲密度5°C时，对方会出现在你的亲密好友里"}};
        List<Object> powers = new ArrayList<>();
        for (int i = 0; i < levels.length; i++) {
            double at = (double) levels[i][1];
            Map<String, Object> power = new LinkedHashMap<>();
            power.put("icon", "");
            power.put("title", levels[i][0]);
            power.put("content", levels[i][2]);
            power.put("diffIntimacyValue", score >= at ? 0 : Math.round((at - score) * 10) / 10.0);
            power.put("state", score >= at);
            power.put("currentLevel", score >= at && (i + 1 == levels.length || score < (double) levels[i + 1][1]));
            powers.add(power);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("intimacyScore", score);
        info.put("interactiveListThreshold", FRIENDS_AT);
        info.put("relationLabels", new ArrayList<>());
        info.put("powerList", powers);
        return info;
    }

    private static Map<String, Object> setNickname(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "targetId"));
        if (them == null || them == me) return noUser();
        if (of(s).score(me, them) < NICKNAME_AT) return fail("F_INTIMACY", "亲密度2°C时，可为对方设置亲密昵称", null);
        String nickname = str(p, "nickname").trim();
        if (nickname.isEmpty()) of(s).nicknames.remove(me.id + ":" + them.id);
        else of(s).nicknames.put(me.id + ":" + them.id, nickname);
        return fail("S_OK", "备注已保存", null);
    }

    /** With a backgroundImage sets it for this chat; without one takes it away. */
    private static Map<String, Object> setBackground(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "targetId"));
        if (them == null || them == me) return noUser();
        String image = str(p, "backgroundImage");
        if (image.isEmpty()) of(s).backgrounds.remove(me.id + ":" + them.id);
        else of(s).backgrounds.put(me.id + ":" + them.id, image);
        return ok(null);
    }

    private static Map<String, Object> letterList(State s, State.User me, JsonObject p) {
        List<Object> rows = new ArrayList<>();
        for (Object[] l : LETTERS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", l[0]);
            row.put("code", l[0]);
            row.put("name", l[1]);
            row.put("iconUrl", "");
            row.put("aniUrl", "");
            row.put("price", l[2]);
            row.put("maxWordCount", l[3]);
            row.put("template", ((String[]) l[4])[0]);
            row.put("textBoxUrl", "");
            row.put("textBoxColor", "#FF5490");
            rows.add(row);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("loveLetterPlayingMethodUrl", "");
        list.put("loveLetters", rows);
        return ok(list);
    }

    private static Object[] kind(long code) {
        for (Object[] l : LETTERS) if ((int) l[0] == code) return l;
        return null;
    }

    /** The next of the letter's templates for this user, in turn. */
    private static Map<String, Object> template(State s, State.User me, JsonObject p) {
        Object[] kind = kind(num(p, "code"));
        if (kind == null) return fail("F_NOT_FOUND", "情书不存在", null);
        String[] templates = (String[]) kind[4];
        int n = of(s).templatesShown.merge(me.id, 1, Integer::sum);
        return ok(Map.of("template", templates[n % templates.length]));
    }

    /** The letter costs its price; it reaches the other user as LOVE_LETTER and stays in both users' records. */
    private static Map<String, Object> sendLetter(State s, State.User me, JsonObject p) {
        Object[] kind = kind(num(p, "loveLetterCode"));
        State.User them = s.byId.get(num(p, "toUserId"));
        String content = str(p, "loveLetterContent").trim();
        if (kind == null || them == null || them == me) return fail("F_NOT_FOUND", "情书或用户不存在", null);
        if (content.isEmpty() || content.length() > (int) kind[3])
            return fail("F_ILLEGAL_PARAMS", "请输入「" + kind[3] + "」字以内告白内容", null);
        int price = (int) kind[2];
        if (Mine.of(s).coin(me) < price) return fail("F_BALANCE", "余额不足", null);
        Mine.of(s).spend(me, price);
        gave(s, me, them, price);
        ChatExtras c = of(s);
        Letter letter = new Letter(c.letters.size() + 1, me, them, kind, content, System.currentTimeMillis());
        c.letters.add(letter);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("intimacyScore", c.score(me, them));
        body.put("loveLetterId", letter.id);
        body.put("loveLetterIconUrl", "");
        body.put("loveLetterName", kind[1]);
        body.put("loveLetterContent", content);
        body.put("textInList", "[情书]");
        Call.push(them, "LOVE_LETTER", me, body);
        return ok(null);
    }

    /** The letters between the caller and the target, newest first, and which kinds they have exchanged. */
    private static Map<String, Object> letterRecord(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "targetUserId"));
        if (them == null) return noUser();
        List<Object> records = new ArrayList<>();
        Map<Object, Integer> kinds = new HashMap<>();
        for (Letter l : of(s).letters) {
            if (!(l.from == me && l.to == them || l.from == them && l.to == me)) continue;
            kinds.merge(l.kind[0], 1, Integer::sum);
            records.add(0, detail(l));
        }
        List<Object> icons = new ArrayList<>();
        for (Object[] k : LETTERS) {
            int num = kinds.getOrDefault(k[0], 0);
            icons.add(Map.of("name", k[1], "num", num, "iconUrl", "", "isIlluminate", num > 0));
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("headBoxIconUrl", "");
        record.put("loveLetterIconVOs", icons);
        record.put("loveLetterUserRecordVOs", records);
        return ok(record);
    }

    /** One letter, for its sender or recipient only. */
    private static Map<String, Object> letterDetail(State s, State.User me, JsonObject p) {
        for (Letter l : of(s).letters)
            if (l.id == num(p, "id") && (l.from == me || l.to == me)) return ok(detail(l));
        return fail("F_NOT_FOUND", "情书不存在", null);
    }

    private static Map<String, Object> detail(Letter l) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", l.id);
        row.put("sendInfo", "<b>" + l.from.name + "</b> 写给 <b>" + l.to.name + "</b>");
        row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(l.time)));
        row.put("loveLetterContent", l.content);
        row.put("loveLetterIconUrl", "");
        return row;
    }

    /** The next question in turn goes to the other user as USER_TALK; both then pick an option. */
    private static Map<String, Object> sendTalk(State s, State.User me, JsonObject p) {
        State.User them = s.byId.get(num(p, "toUserId"));
        if (them == null || them == me) return noUser();
        ChatExtras c = of(s);
        Talk t = new Talk();
        t.id = c.talks.size() + 1;
        t.subject = SUBJECTS[c.talks.size() % SUBJECTS.length];
        t.from = me;
        t.to = them;
        c.talks.add(t);
        Call.push(them, "USER_TALK", me, talkBody(t));
        return ok(record(t));
    }

    /** Each party picks one of the options, once; the other party is told as USER_TALK_OPTION. */
    private static Map<String, Object> selectTalk(State s, State.User me, JsonObject p) {
        Talk t = of(s).talk((int) num(p, "id"), me);
        if (t == null) return fail("F_NOT_FOUND", "话题不存在", null);
        String option = str(p, "option");
        if (!List.of(t.subject).subList(1, t.subject.length).contains(option))
            return fail("F_ILLEGAL_PARAMS", "选项不存在", null);
        if (!(t.from == me ? t.fromOption : t.toOption).isEmpty()) return fail("F_REPEAT", "已经选过了", null);
        if (t.from == me) t.fromOption = option;
        else t.toOption = option;
        Call.push(t.from == me ? t.to : t.from, "USER_TALK_OPTION", me, talkBody(t));
        return ok(record(t));
    }

    private Talk talk(int id, State.User me) {
        for (Talk t : talks) if (t.id == id && (t.from == me || t.to == me)) return t;
        return null;
    }

    private static Map<String, Object> talkBody(Talk t) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", "默契考验");
        body.put("textInList", "[默契考验]");
        body.put("tacitSubjectUserRecordVO", record(t));
        return body;
    }

    private static Map<String, Object> record(Talk t) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", t.id);
        r.put("subject", t.subject[0]);
        r.put("subjectOption", List.of(t.subject).subList(1, t.subject.length));
        r.put("fromUserId", t.from.id);
        r.put("toUserId", t.to.id);
        r.put("fromUserOption", t.fromOption);
        r.put("toUserOption", t.toOption);
        return r;
    }

    private static Map<String, Object> noUser() {
        return fail("F_NOT_FOUND", "用户不存在", null);
    }

    private static long num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
