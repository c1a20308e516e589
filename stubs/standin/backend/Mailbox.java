// Stand-in for the app's own backend: the love mailbox (a letter delivered by one user, opened by a fetch of another, and each side's list), computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;
import static standin.backend.Api.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/** A fetch opens the oldest letter nobody has opened yet that someone else delivered. */
final class Mailbox {
    private static final Map<State, Mailbox> BY_STATE = new WeakHashMap<>();

    private static final class Letter {
        final State.User from;
        final String content;
        final long time = System.currentTimeMillis();
        State.User opener;

        Letter(State.User from, String content) {
            this.from = from;
            this.content = content;
        }
    }

    private final List<Letter> letters = new ArrayList<>();

    private static synchronized Mailbox of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new Mailbox());
    }

    static void register() {
        user("/loveMailbox/deliver", Mailbox::deliver);
        user("/loveMailbox/open", Mailbox::open);
        user("/loveMailbox/myDeliverLoveMailboxList", (s, me, p) -> list(s, p, l -> l.from == me));
        user("/loveMailbox/myOpenLoveMailboxList", (s, me, p) -> list(s, p, l -> l.opener == me));
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    private static Map<String, Object> deliver(State s, State.User me, JsonObject p) {
        String content = str(p, "content").trim();
        if (content.isEmpty()) return fail("F_ILLEGAL_PARAMS", "请输入内容", null);
        of(s).letters.add(new Letter(me, content));
        return ok(null);
    }

    private static Map<String, Object> open(State s, State.User me, JsonObject p) {
        Letter l = of(s).letters.stream().filter(x -> x.opener == null && x.from != me).findFirst().orElse(null);
        if (l == null) return fail("F_MAILBOX_EMPTY", "信箱里暂时没有信件，稍后再来吧", null);
        l.opener = me;
        return ok(bean(s, l));
    }

    /** Newest first; each row names the letter's sender. */
    private static Map<String, Object> list(State s, JsonObject p, Predicate<Letter> which) {
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0;
        int limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
        List<Letter> mine = new ArrayList<>(of(s).letters.stream().filter(which).toList());
        java.util.Collections.reverse(mine);
        List<Object> rows = new ArrayList<>();
        mine.stream().skip(offset).limit(limit).forEach(l -> {
            Map<String, Object> row = bean(s, l);
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(l.time)));
            row.put("opened", l.opener != null);
            rows.add(row);
        });
        return ok(rows);
    }

    private static Map<String, Object> bean(State s, Letter l) {
        Map<String, Object> b = new LinkedHashMap<>(Mine.of(s).user(l.from));
        b.put("auth", l.from.certified);
        b.put("content", l.content);
        return b;
    }
}
