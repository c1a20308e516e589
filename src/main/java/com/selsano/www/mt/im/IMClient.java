/*
 * Static entry points that start, restart and stop the MQTT messaging service and subscribe and
 * publish through the IMService singleton. Connection credentials come from the JSON stored under
 * the user key mmkv_user_im, and init turns it into ConnOpts, MqttOpts and ProcessOpts before
 * calling IMService.init. Call and live-room subscriptions are kept per id in two static maps, so
 * a later unsubscribe can pass the same Subscription objects back. The subscribe, unsubscribe,
 * send and quit methods catch exceptions and log them instead of rethrowing. Most of them also
 * show a toast and add a chat-log entry in debug builds.
 */
package com.selsano.www.mt.im;

import android.content.Context;
import android.text.TextUtils;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.im.topic.call.CallBcastTopic;
import com.selsano.www.im.topic.call.CallUcastTopic;
import com.selsano.www.im.topic.chat.ChatRcptTopic;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.im.topic.live.LiveBcastTopic;
import com.selsano.www.im.topic.live.LiveUcastTopic;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.BaseUrlManager;
import com.selsano.www.mt.im.api.ConnOpts;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.mt.im.api.MqttOpts;
import com.selsano.www.mt.im.api.ProcessOpts;
import com.selsano.www.mt.im.mqtt.Publication;
import com.selsano.www.mt.im.mqtt.QoS;
import com.selsano.www.mt.im.mqtt.Subscription;
import com.selsano.www.mt.im.mqtt.protocol.topic.Topic;
import com.selsano.www.mt.im.util.EventBusUtils;
import com.selsano.www.utils.MsgChatLogUtils;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class IMClient {

    private static final String TAG = "MessageIMSend";

    // 初始化IM客户端
    public static void init(Context context) {
        // A blank stored string means there are no messaging credentials, so nothing is started;
        // because of the trim, a whitespace-only value counts as blank.
        String msgJsonStr = MMKVUtils.decodeUserString("mmkv_user_im");
        if (TextUtils.isEmpty(msgJsonStr.trim())) {
            LogUtils.debug(TAG, "IMClient msgJsonStr is null");
            return;
        }
        // Parsed here only for logging and to supply username, password and client id to MqttOpts;
        // IMService.init reads and parses the same key again and checks the url itself.
        UserInfoBean.MessagingBean messagingBean = GsonUtils.fromJson(msgJsonStr, UserInfoBean.MessagingBean.class);
        if (messagingBean == null) {
            LogUtils.debug(TAG, "IMClient messagingBean is null");
            return;
        }
        LogUtils.debug(TAG, "IMClient init：url：" + messagingBean.getUrl() + "，userName：" +
                messagingBean.getUsername() + "，clientId：" +
                messagingBean.getClientId());
        // IMService.init ignores this call while it already holds a manager, so calling init again
        // has effect only after quit has cleared the service.
        IMService.getInstance().init(context.getApplicationContext(), getConnOpts(), getMqttOpts(messagingBean), getProcessOpts());
    }

    // 如果长时间连接不上MQTT,则重新初始化连接
    public static void reconnect(Context context) {
        // With 0 stored the method returns at once, and it never writes a first value itself.
        long endTimeMqtt = MMKVUtils.decodeMQTTLong("mmkv_mqtt_time");
        if (endTimeMqtt != 0) {
            // Math.abs means a clock moved backwards also counts as elapsed time. Example: stored
            // 100000 and now 141000 gives 41000, which is above 40000, so the service is checked;
            // at 139000 the gap is 39000 and nothing happens.
            long time = Math.abs(System.currentTimeMillis() - endTimeMqtt);
            //超过40后秒重新初始化连接
            if (time > 40 * 1000) {
                // The timestamp is reset before acting, so calls within the next 40 seconds are
                // skipped whatever the outcome.
                MMKVUtils.encodeMQTT("mmkv_mqtt_time", System.currentTimeMillis());
                // -1 means IMService has no manager or module, 1 means it has both but is not
                // connected, and 0 means connected; state 0 needs no action.
                int connectState = IMService.getInstance().connectState();
                LogUtils.debug("==reconnect==", "mqtt connectState：" + connectState);
                if (connectState == -1) {
                    LogUtils.debug("==reconnect==", "mqtt init");
                    if (AppUtils.isDebug()) {
                        ToastUtils.debugShow("mqtt初始化");
                        MsgChatLogUtils.getInstance().addLog("mqtt初始化");
                    }
                    // Builds a fresh service from the stored credentials; this branch is only
                    // reached when no manager exists, so IMService.init does not reject the call.
                    init(context);
                } else if (connectState == 1) {
                    LogUtils.debug("==reconnect==", "mqtt connect");
                    if (AppUtils.isDebug()) {
                        ToastUtils.debugShow("mqtt连接");
                        MsgChatLogUtils.getInstance().addLog("mqtt连接");
                    }
                    //如果处于后台，停止连接
                    if (LoveApplication.getInstance().isBackground()) {
                        // In the background no connect is attempted; a connect-fail event is
                        // posted instead.
                        EventBusUtils.postConnectFailEvent();
                    } else {
                        // Reuses the existing manager with a new ProcessOpts rather than
                        // rebuilding it.
                        IMService.getInstance().startConnect(context.getApplicationContext(), getProcessOpts());
                    }
                }
            }
        }
    }

    private static ConnOpts getConnOpts() {
        // The settings URL is the API base plus /im/get/url, and fetch retries are capped at 3
        // instead of the ConnOpts default of 127.
        return new ConnOpts(BaseUrlManager.getBaseApiUrl()+"/im/get/url").setImSettingMaxFetchRetry(3);
    }

    /**
     * 创建 MQTT 配置信息
     */
    private static MqttOpts getMqttOpts(UserInfoBean.MessagingBean messagingBean) {
        // setMqttOpTimeout takes seconds and stores 5 * 1000 = 5000 ms, while keepAlive (15000)
        // and connectTimeout (10000) are already in milliseconds and are stored unchanged.
        return new MqttOpts(messagingBean.getUsername(), messagingBean.getPwd(), messagingBean.getClientId())
                .setMqttOpTimeout(5L)
                .setKeepAlive(15 * 1000L)
                .setConnectTimeout(10 * 1000L);
    }

    // 过滤器始终放行
    private static ProcessOpts getProcessOpts() {
        // The single predicate returns false for every string it is given.
        return new ProcessOpts()
                .addFilter(s -> false);
    }

    // 订阅私信消息
    public static void subChatTopic() {
        // The current user's uid fills both id slots of the receive and receipt topics, and both
        // are subscribed with QoS EXACTLY_ONCE.
        long uid = AppUserManager.getInstance().getMyUid();
        Subscription recvSub = new Subscription(new ChatRecvTopic(uid, uid), QoS.EXACTLY_ONCE);
        Subscription rcptSub = new Subscription(new ChatRcptTopic(uid, uid), QoS.EXACTLY_ONCE);
        Subscription[] subs = {recvSub, rcptSub};
        LogUtils.debug(TAG, "subChatTopic：" + Arrays.toString(subs));
        try {
            // Throws when IMService is not initialized; that failure, like any other, is only
            // logged, so the caller is not told that subscribing failed.
            IMService.getInstance().generalSubscribe(subs);
        } catch (Exception e) {
            LogUtils.debug(TAG, "subChatTopic Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("私信消息订阅失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("私信消息订阅失败：" + e.getMessage());
            }
        }
    }

    // 订阅/取消订阅在线通话
    private static final Map<Long, Subscription[]> sCallSubs = new HashMap<>();

    /**
     * The pair is stored under cid before subscribing, so the entry stays even when
     * generalSubscribe throws; a repeated cid replaces the earlier array in sCallSubs.
     */
    public static void subCallTopic(long uid, long cid) {
        Subscription ucastSub = new Subscription(new CallUcastTopic(cid, uid), QoS.EXACTLY_ONCE);
        Subscription bcastSub = new Subscription(new CallBcastTopic(cid), QoS.EXACTLY_ONCE);
        Subscription[] subs = {ucastSub, bcastSub};
        sCallSubs.put(cid, subs);
        try {
            IMService.getInstance().generalSubscribe(subs);
        } catch (Exception e) {
            LogUtils.debug(TAG, "subCallTopic Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("通话消息订阅失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("通话消息订阅失败：" + e.getMessage());
            }
        }
    }

    public static void unsubCallTopic(long cid) {
        // Removing first drops the entry even if unsubscribing then fails; an unknown cid returns
        // without calling IMService.
        Subscription[] subs = sCallSubs.remove(cid);
        if (subs == null) return;
        try {
            IMService.getInstance().generalUnsubscribe(subs);
        } catch (Exception e) {
            LogUtils.debug(TAG, "unsubCallTopic Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("通话消息取消订阅失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("通话消息取消订阅失败：" + e.getMessage());
            }
        }
    }

    // 订阅、取消订阅直播
    private static final Map<Long, Subscription[]> sLiveSubs = new HashMap<>();

    /**
     * Same pattern as subCallTopic but keyed by liveId in sLiveSubs: the user's unicast topic plus
     * the room's broadcast topic.
     */
    public static void subLiveTopic(long uid, long liveId) {
        Subscription ucastSub = new Subscription(new LiveUcastTopic(liveId, uid), QoS.EXACTLY_ONCE);
        Subscription bcastSub = new Subscription(new LiveBcastTopic(liveId), QoS.EXACTLY_ONCE);
        Subscription[] subs = {ucastSub, bcastSub};
        sLiveSubs.put(liveId, subs);
        try {
            IMService.getInstance().generalSubscribe(subs);
        } catch (Exception e) {
            LogUtils.debug(TAG, "subLiveTopic Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("subLiveTopic订阅失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("subLiveTopic订阅失败：" + e.getMessage());
            }
        }
    }

    public static void unSubLiveTopic(long liveId) {
        // The entry is removed before the unsubscribe attempt; an unknown liveId returns at once.
        Subscription[] subs = sLiveSubs.remove(liveId);
        if (subs == null) return;
        try {
            IMService.getInstance().generalUnsubscribe(subs);
        } catch (Exception e) {
            LogUtils.debug(TAG, "unSubLiveTopic Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("unSubLiveTopic取消订阅失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("unSubLiveTopic取消订阅失败：" + e.getMessage());
            }
        }
    }

    //发送消息
    public static String send(Topic topic, String data) {
        // Plain send: not a receipt, QoS EXACTLY_ONCE.
        return send(topic, data, false, QoS.EXACTLY_ONCE);
    }

    // 发送回执消息
    public static String send(Topic topic, String data, boolean isRcp) {
        // Receipt-capable send with QoS fixed at EXACTLY_ONCE.
        return send(topic, data, isRcp, QoS.EXACTLY_ONCE);
    }

    // 主动断开MQTT
    public static void quit() {
        try {
            // exitApp() runs quietly, so an uninitialized service is only logged inside IMService
            // and teardown still runs.
            IMService.getInstance().exitApp();
        } catch (Exception e) {
            LogUtils.debug(TAG, "quit Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("mqtt退出失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("mqtt退出失败：" + e.getMessage());
            }
        }
    }

    public static void quitNew() {
        try {
            // Takes the alternate teardown path, which calls disconnectNew on the manager.
            IMService.getInstance().exitAppNew();
        } catch (Exception e) {
            LogUtils.debug(TAG, "quitNew Exception：" + e.getMessage());
        }
    }

    /**
     * 发送消息
     *
     * @param topic  主题
     * @param data   需要分发的数据
     * @param isRcp  是否是回执消息
     * @param qos    消息等级
     * @return 消息唯一标识，失败时为 null
     */
    public static String send(Topic topic, String data, boolean isRcp, QoS qos) {
        // A null topic, or null or empty data, publishes nothing and returns null, the same result
        // as a failed publish.
        if (topic == null || TextUtils.isEmpty(data)) return null;
        LogUtils.debug(TAG, "" + data);
        // The payload bytes use the platform default charset.
        MqttMessage message = new MqttMessage(data.getBytes());
        // The QoS enum's ordinal is sent as the MQTT level, so the order of its constants decides
        // which level is used.
        message.setQos(qos.ordinal());
        Publication publication = new Publication(topic, message);
        try {
            // Returns the publication's trace id; when isRcp is true, IMService also posts the
            // payload locally before publishing.
            return IMService.getInstance().publishMessage(publication, isRcp);
        } catch (Exception e) {
            LogUtils.debug(TAG, "send Exception：" + e.getMessage());
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("发送消息失败：" + e.getMessage());
                MsgChatLogUtils.getInstance().addLog("发送消息失败：" + e.getMessage());
            }
        }
        // Reached only after publishing threw.
        return null;
    }
}
