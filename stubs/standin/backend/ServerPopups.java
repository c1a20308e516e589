// Stand-in for the app's own backend: what follows the server's own popups (sent by a test's serverMessage): a red packet claimed pays its reward into the wallet, a chat reward gift lies in the bag, a call's mute rides on its heartbeats until it ends, and a man's invitation to real-name auth reaches the woman as ACCOST_POPUP; computed from the requests and this part's in-memory state.
package standin.backend;

import static standin.backend.Api.fail;
import static standin.backend.Api.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A RED_PACKET names one of the operators' packets; the user it was sent to claims it once
 * (/redpacket/recv, the packet's name) and its coins go into their wallet. A CHAT_REWARD_GIFT puts
 * its gift in the user's bag, to be sent on from the dialog (/gift/send/bag). A CALL_MUTE is in the
 * answers to its user's heartbeats in that call (/call/boy|girl/hb, mute) until its disableTime ends.
 */
final class ServerPopups {
    private static final Map<State, ServerPopups> BY_STATE = new WeakHashMap<>();
    /** The operators' red packets: name, reward name, coins, description. */
    static final Object[][] PACKETS = {
            {"NEWER_PACKET", "金币", 100, "新人红包，已存入钱包"},
            {"ACTIVE_PACKET", "金币", 30, "活跃红包，已存入钱包"}};

    /** Packets sent and not yet claimed: user id, packet name. */
    private final List<Object[]> unclaimed = new ArrayList<>();
    /** Mutes sent in calls: user id, call id, the mute, when it ends. */
    private final List<Object[]> mutes = new ArrayList<>();

    private static synchronized ServerPopups of(State s) {
        return BY_STATE.computeIfAbsent(s, k -> new ServerPopups());
    }

    static void register() {
        user("/redpacket/recv", ServerPopups::receive);
        user("/friend/chat/inviteAuth", ServerPopups::inviteAuth);
        for (String path : new String[]{"/call/boy/hb", "/call/girl/hb"}) {
            Api.Handler hb = Api.TABLE.get(path).handler();
            user(path, (s, me, p) -> {
                Map<String, Object> r = hb.answer(s, me, p);
                long callId = p.has("callId") ? p.get("callId").getAsLong() : 0;
                of(s).mutes.removeIf(m -> (long) m[3] <= System.currentTimeMillis());
                if (r.get("data") instanceof Map<?, ?> data)
                    of(s).mutes.stream().filter(m -> (long) m[0] == me.id && (long) m[1] == callId).findFirst()
                            .ifPresent(m -> ((Map<String, Object>) data).put("mute", m[2]));
                return r;
            });
        }
    }

    private static void user(String path, Api.Handler h) {
        Api.TABLE.put(path, new Api.Endpoint(false, h));
    }

    /** What a popup the server sends leaves behind for the user it goes to. */
    @SuppressWarnings("unchecked")
    static void sent(State s, State.User to, String type, Map<String, Object> body) {
        if (to == null || body == null) return;
        if ("RED_PACKET".equals(type)) {
            of(s).unclaimed.add(new Object[]{to.id, String.valueOf(body.get("name"))});
        } else if ("CHAT_REWARD_GIFT".equals(type) && body.get("gift") instanceof Map) {
            Map<String, Object> gift = (Map<String, Object>) body.get("gift");
            GiftsMore.give(s, to, ((Number) gift.get("gid")).intValue(), ((Number) gift.get("count")).longValue());
        } else if ("CALL_MUTE".equals(type)) {
            of(s).mutes.add(new Object[]{to.id, ((Number) body.get("callId")).longValue(), body,
                    System.currentTimeMillis() + ((Number) body.get("disableTime")).longValue() * 1000});
        }
    }

    /** A packet sent to me and not claimed yet pays its coins into my wallet (TaskReceiveBean). */
    private static Map<String, Object> receive(State s, State.User me, JsonObject p) {
        String name = Api.str(p, "name");
        Object[] sent = of(s).unclaimed.stream().filter(u -> (long) u[0] == me.id && u[1].equals(name)).findFirst().orElse(null);
        Object[] packet = null;
        for (Object[] pk : PACKETS) if (pk[0].equals(name)) packet = pk;
        if (sent == null || packet == null) return fail("F_NOT_FOUND", "红包已领取", null);
        of(s).unclaimed.remove(sent);
        Mine.of(s).earn(me, (int) packet[2]);
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("rewardIcon", "");
        reward.put("rewardName", packet[1]);
        reward.put("rewardNum", packet[2]);
        reward.put("rewardDesc", packet[3]);
        return ok(Map.of("reward", reward));
    }

    /** He invites her to real-name auth (the chat tip's link): she gets ACCOST_POPUP, whose button opens the auth page. */
    private static Map<String, Object> inviteAuth(State s, State.User me, JsonObject p) {
        State.User her = s.byId.get(p.has("theirId") ? p.get("theirId").getAsLong() : 0L);
        if (her == null || her == me) return fail("F_NOT_FOUND", "用户不存在", null);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", "邀请实名认证");
        body.put("content", me.name + "邀请你完成真人认证，认证后更受欢迎");
        body.put("btnText", "去认证");
        body.put("cancelBtnText", "取消");
        body.put("deeplink", "friendto://auth");
        Call.push(her, "ACCOST_POPUP", null, body);
        return fail("S_OK", "已邀请对方认证", null);
    }
}
