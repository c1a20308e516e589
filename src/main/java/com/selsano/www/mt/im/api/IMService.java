/*
 * Process-wide singleton that owns the MQTT connection. init creates an MqttManager and a
 * GeneralModule from stored credentials, and the subscribe, unsubscribe and publish calls forward
 * to the module. The service counts as ready only when both objects exist; most entry points throw
 * a RuntimeException otherwise, while the exit calls can run quietly. Teardown clears both
 * references, which is what lets a later init build a new connection. The listener fields are
 * plain references, read in postInstantMessage and when init creates the manager.
 */
package com.selsano.www.mt.im.api;

import android.content.Context;
import android.text.TextUtils;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.mt.im.api.events.biz.InstantMessage;
import com.selsano.www.mt.im.mqtt.Publication;
import com.selsano.www.mt.im.mqtt.Subscription;
import com.selsano.www.mt.im.mqtt.manager.GeneralModule;
import com.selsano.www.mt.im.mqtt.manager.MqttManager;
import com.selsano.www.mt.im.util.EventBusUtils;
import com.selsano.www.utils.MsgChatLogUtils;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

/// <summary>
/// 客户端通用消息推送服务 API（访问入口）
/// </summary>
public final class IMService {
    private static final String TAG = IMService.class.getName();

    private static final IMService INSTANCE = new IMService();

    /**
     * Set together with manager in init, and cleared together with it in destroy and destroyNew.
     */
    private GeneralModule generalModule;
    public ReceiveMessageListener receiveMessageListener;
    /**
     * Handed to MqttManager when init builds it; setting a new listener afterwards does not change
     * the one that manager already holds.
     */
    public ReSubscribeListener reSubscribeListener;

    public void setReceiveMessageListener(ReceiveMessageListener receiveMessageListener) {
        this.receiveMessageListener = receiveMessageListener;
    }

    public ReSubscribeListener getReSubscribeListener() {
        return reSubscribeListener;
    }

    public void setReSubscribeListener(ReSubscribeListener reSubscribeListener) {
        this.reSubscribeListener = reSubscribeListener;
    }

    private MqttManager manager;

    private IMService() {
    }

    /**
     * 检查Mqtt通道是否被初始化
     */
    public  boolean isServiceReady() {
        // Both references are required; during init the manager exists before generalModule is
        // assigned, so the service is not ready until init finishes.
        return manager != null && generalModule != null;
    }

    /**
     * 获取实例
     *
     * @return IMService
     */
    public static IMService getInstance() {
        return INSTANCE;
    }

    /**
     * The message is dropped without notice when no listener is registered.
     */
    public void postInstantMessage(String message) {
        if (receiveMessageListener != null) {
            receiveMessageListener.receiveMessage(new InstantMessage(message));
        }
    }

    /**
     * 初始化 MQTT 消息服务
     */
    public void init(
            final Context context,
            final ConnOpts connOpts,
            final MqttOpts mqttOpts,
            final ProcessOpts processOpts) {
        // A repeated init does nothing until a teardown sets manager back to null.
        if (manager != null) {
            LogUtils.debug("==mqtt==", "Mqtt manager has been initialized, aborting re-initialization.");
            if (AppUtils.isDebug()) {
                ToastUtils.debugShow("mqtt已经初始化");
                MsgChatLogUtils.getInstance().addLog("mqtt已经初始化");
            }
            return;
        }
        // Credentials are read again from storage; each failing check below posts a connect-fail
        // event so listeners learn that init did not start.
        String msgJsonStr = MMKVUtils.decodeUserString("mmkv_user_im");
        if (TextUtils.isEmpty(msgJsonStr.trim())) {
            LogUtils.debug("==mqtt==", "IMService msgJsonStr is null");
            EventBusUtils.postConnectFailEvent();
            return;
        }
        UserInfoBean.MessagingBean messagingBean = GsonUtils.fromJson(msgJsonStr, UserInfoBean.MessagingBean.class);
        if (messagingBean == null) {
            LogUtils.debug("==mqtt==", "IMService messagingBean is null");
            EventBusUtils.postConnectFailEvent();
            return;
        }
        String url = messagingBean.getUrl();
        LogUtils.debug("==mqtt==", "IMService init：url：" + url + "，userName：" +
                messagingBean.getUsername() + "，clientId：" +
                messagingBean.getClientId());
        if (TextUtils.isEmpty(url)) {
            LogUtils.debug("==mqtt==", "IMService url is null");
            EventBusUtils.postConnectFailEvent();
            return;
        }
        // Only the broker url comes from the stored JSON here; username, password and client id
        // travel in mqttOpts.
        manager = new MqttManager(url, mqttOpts, reSubscribeListener);
        manager.connect(context, processOpts);
        // Created after connect is called, so isServiceReady() turns true only once both steps
        // have run.
        generalModule = new GeneralModule(manager, mqttOpts);
    }

    public void startConnect(Context context, final ProcessOpts processOpts) {
        // Without a prior init this does nothing; IMClient.reconnect calls init instead in that
        // case.
        if (manager != null) {
            manager.reconnect(context, processOpts);
        }
    }

    /**
     * 销毁 MQTT 连接
     */
    private void destroy() {
        // Nulling both fields makes isServiceReady false and allows init to run again.
        if (manager != null) {
            LogUtils.debug("==mqtt==", "IMService destroy");
            manager.disconnect();
            manager = null;
            generalModule = null;
        }
    }

    /**
     * Same as destroy, except that it calls disconnectNew and logs nothing.
     */
    private void destroyNew() {
        if (manager != null) {
            manager.disconnectNew();
            manager = null;
            generalModule = null;
        }
    }

    public void enterApp(Subscription[] subs) {
        // Throws a RuntimeException when the service is not ready.
        checkServiceReadyOrThrow(false);
        generalModule.subscribe(subs);
    }

    public void exitApp() {
        // Quiet by default: an uninitialized service is logged instead of throwing.
        exitApp(true);
    }

    public void exitApp(boolean quiet) {
        // Unsubscribes everything before tearing down; any exception, including one from
        // unsubscribeAll, is logged, and destroy still runs.
        try {
            checkServiceReadyOrThrow(quiet);
            generalModule.unsubscribeAll();
        } catch (Exception e) {
            LogUtils.debug("==mqtt==", "IMService exitApp error: " + e);
        }
        destroy();
    }

    public void exitAppNew() {
        try {
            checkServiceReadyOrThrow(true);
            generalModule.unsubscribeAll();
            // Runs only if unsubscribeAll succeeds; any exception skips teardown and is swallowed
            // without logging, which leaves manager and generalModule set.
            destroyNew();
        } catch (Exception e) {

        }
    }

    public void enterRoom(Subscription[] subs) {
        checkServiceReadyOrThrow(false);
        generalModule.subscribe(subs);
    }

    public void exitRoom(Subscription[] subs) {
        checkServiceReadyOrThrow(false);
        // Throws when the service is not ready; otherwise forwards to GeneralModule.
        generalModule.unsubscribe(subs);
    }

    public void generalSubscribe(Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        if (generalModule != null)
            generalModule.subscribe(subscriptions);
    }

    public void generalUnsubscribe(Subscription[] subscriptions) {
        checkServiceReadyOrThrow(false);
        if (generalModule != null)
            generalModule.unsubscribe(subscriptions);
    }

    public String publishMessage(Publication pubMsg) {
        return publishMessage(pubMsg, false);
    }

    /**
     * 向 MQTT 服务器推送消息体
     *
     * @param pubMsg 待推送的消息
     * @param isRcp  是否为回执消息
     * @return traceId    消息唯一标识
     */
    public String publishMessage(Publication pubMsg, boolean isRcp) {
        // Throws before any receipt is posted when the service is not initialized.
        checkServiceReadyOrThrow(false);
        if (isRcp) {
            // The payload is decoded with the platform default charset.
            final String payload = new String(pubMsg.getMessage().getPayload());
            // 手动调度消息回执
            EventBusUtils.postTraceableInstantMessage(pubMsg.getTraceId(), payload);
        }
        // The local receipt event has already been posted even if publishing throws here.
        generalModule.publish(pubMsg);
        // The trace id comes from the Publication and is returned whether or not isRcp is set.
        return pubMsg.getTraceId();
    }

    private void checkServiceReadyOrThrow(boolean quiet) {
        // Quiet callers get only this log line and carry on.
        if (!isServiceReady()) {
            LogUtils.debug("==mqtt==", "IMService：Service has not been initialized");
            //静默模式下不抛异常
            if (!quiet)
                throw new RuntimeException("Uninitialized service");
        }
    }

    //获取连接状态
    public int connectState() {
        // Returns 0 when connected, 1 when initialized but disconnected, and -1 when not
        // initialized; IMClient.reconnect acts on -1 and 1.
        if (isServiceReady()) {
            if (manager.isConnected()) {
                return 0;
            }
            return 1;
        }
        return -1;
    }
}
