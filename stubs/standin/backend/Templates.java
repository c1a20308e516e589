// Stand-in for the app's own backend: greeting templates and quick replies (text, voice, picture), the users' own, pending until the operators approve them, one approved greeting picked at random for the chat's 专属招呼, and the operators' system quick replies.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Templates {
    private static final Map<State, Templates> BY_STATE = new WeakHashMap<>();
    /** The operators' quick replies, offered to everyone. */
    private static final String[] SYSTEM_REPLIES = {"你好呀，很高兴认识你", "在干嘛呢？", "今天过得怎么样？"};

    private static final class Template {
        long id, owner;
        String type, value, remark;
        int seconds;
        boolean top, approved;
    }

    private final List<Template> templates = new ArrayList<>();
    private long nextId = 100;

    static synchronized Templates of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Templates());
    }

    static void register() {
        Api.TABLE.put("/sayhi/list", new Api.Endpoint(false, Templates::list));
        Api.TABLE.put("/sayhi/boyShortcutTextList", new Api.Endpoint(false, Templates::quickReplies));
        Api.TABLE.put("/sayhi/set/submit", new Api.Endpoint(false, Templates::submit));
        Api.TABLE.put("/sayhi/topping", new Api.Endpoint(false, Templates::top));
        Api.TABLE.put("/sayhi/remove", new Api.Endpoint(false, Templates::remove));
        Api.TABLE.put("/sayhi/info", new Api.Endpoint(false, Templates::info));
        Api.TABLE.put("/sayhi/random/send", new Api.Endpoint(false, Templates::random));
    }

    /** The user's own of a type, the topped one first, newest next. */
    private List<Template> own(State.User me, String type) {
        List<Template> list = new ArrayList<>();
        for (Template t : templates) if (t.owner == me.id && t.type.equals(type)) list.add(t.top ? 0 : list.size(), t);
        return list;
    }

    private static Map<String, Object> list(State s, State.User me, JsonObject p) {
        String type = str(p, "type");
        List<Object> rows = new ArrayList<>();
        for (Template t : of(s).own(me, type)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", t.id);
            row.put(type.equals("AUDIO") ? "audio" : type.equals("IMAGE") ? "imageUrl" : "text", t.value);
            row.put("seconds", t.seconds);
            row.put("remark", t.remark);
            row.put("status", t.approved ? 1 : 0);
            row.put("valid", t.approved);
            row.put("delete", true);
            row.put("top", t.top);
            rows.add(row);
        }
        if (type.equals("SHORTCUT_TEXT"))
            for (int i = 0; i < SYSTEM_REPLIES.length; i++)
                rows.add(Map.of("id", i + 1, "text", SYSTEM_REPLIES[i], "status", 1, "valid", true, "system", true));
        return ok(rows);
    }

    /** A man's quick replies: his own (approved ones usable), then the system ones. */
    private static Map<String, Object> quickReplies(State s, State.User me, JsonObject p) {
        List<Object> rows = new ArrayList<>();
        for (Template t : of(s).own(me, "SHORTCUT_TEXT"))
            rows.add(Map.of("id", t.id, "authStatus", t.approved ? 1 : 0, "content", t.value, "system", false));
        for (int i = 0; i < SYSTEM_REPLIES.length; i++)
            rows.add(Map.of("id", i + 1, "authStatus", 1, "content", SYSTEM_REPLIES[i], "system", true));
        return ok(rows);
    }

    /** What a chat offers the caller: whether they have an approved greeting, and their approved voices and quick replies, then the system ones. */
    private static Map<String, Object> info(State s, State.User me, JsonObject p) {
        Templates ts = of(s);
        boolean greeting = false;
        for (String type : new String[]{"TEXT", "AUDIO", "IMAGE"})
            greeting |= ts.own(me, type).stream().anyMatch(t -> t.approved);
        List<Object> rows = new ArrayList<>();
        for (String type : new String[]{"AUDIO", "SHORTCUT_TEXT"})
            for (Template t : ts.own(me, type)) {
                if (!t.approved) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", t.id);
                row.put(type.equals("AUDIO") ? "audio" : "text", t.value);
                row.put("seconds", t.seconds);
                row.put("remark", t.remark);
                rows.add(row);
            }
        for (int i = 0; i < SYSTEM_REPLIES.length; i++) rows.add(Map.of("id", i + 1, "text", SYSTEM_REPLIES[i], "system", true));
        return ok(Map.of("hasSayHiSet", greeting, "dataList", rows));
    }

    /** One of the caller's approved greetings, picked at random, for the chat to send; none when none is approved. */
    private static Map<String, Object> random(State s, State.User me, JsonObject p) {
        List<Template> approved = new ArrayList<>();
        for (String type : new String[]{"TEXT", "AUDIO", "IMAGE"})
            for (Template t : of(s).own(me, type)) if (t.approved) approved.add(t);
        List<Object> picked = new ArrayList<>();
        if (!approved.isEmpty()) {
            Template t = approved.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(approved.size()));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", t.id);
            row.put(t.type.equals("AUDIO") ? "audio" : t.type.equals("IMAGE") ? "imageUrl" : "text", t.value);
            row.put("seconds", t.seconds);
            row.put("remark", t.remark);
            picked.add(row);
        }
        return ok(picked);
    }

    private static Map<String, Object> submit(State s, State.User me, JsonObject p) {
        if (str(p, "value").trim().isEmpty()) return fail("F_ILLEGAL_PARAMS", "内容不能为空", null);
        Templates ts = of(s);
        Template t = new Template();
        t.id = ts.nextId++;
        t.owner = me.id;
        t.type = str(p, "type");
        t.value = str(p, "value").trim();
        t.remark = str(p, "remark");
        t.seconds = p.has("seconds") ? p.get("seconds").getAsInt() : 0;
        ts.templates.add(t);
        return Api.fail("S_OK", "已提交，审核通过后可用", null);
    }

    private static Map<String, Object> top(State s, State.User me, JsonObject p) {
        Template t = of(s).mine(me, p);
        if (t == null) return fail("F_NOT_FOUND", "内容不存在", null);
        for (Template o : of(s).templates) if (o.owner == me.id && o.type.equals(t.type)) o.top = o == t;
        return ok(null);
    }

    private static Map<String, Object> remove(State s, State.User me, JsonObject p) {
        Template t = of(s).mine(me, p);
        if (t == null) return fail("F_NOT_FOUND", "内容不存在", null);
        of(s).templates.remove(t);
        return ok(null);
    }

    private Template mine(State.User me, JsonObject p) {
        long id = p.has("id") ? p.get("id").getAsLong() : 0;
        for (Template t : templates) if (t.id == id && t.owner == me.id) return t;
        return null;
    }

    /** The operators' approval of every template the user has waiting. */
    void approve(long userId) {
        for (Template t : templates) if (t.owner == userId) t.approved = true;
    }
}
