/*
 * Wraps a single MqttAndroidClient: connect builds it and installs the internal callback, and
 * subscribe, unsubscribe, publish and disconnect return the client's tokens as Optional values,
 * absent when nothing was started. A concurrent set records the subscriptions the server has
 * confirmed. Entries are added only in the subscribe success listener and removed before an
 * unsubscribe request is sent. When a connect or automatic reconnect completes, the callback
 * re-subscribes that set, and it hands each incoming message to MessageProcessorManager together
 * with the configured filters. Connection and publish outcomes are broadcast as events through
 * EventBusUtils. subscribe and publish throw until connect has created the client.
 */
package com.selsano.www.mt.im.mqtt.manager;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mt.im.IMClient;
import com.selsano.www.mt.im.api.MqttOpts;
import com.selsano.www.mt.im.api.ProcessOpts;
import com.selsano.www.mt.im.api.ReSubscribeListener;
import com.selsano.www.mt.im.api.events.BaseOpEvent;
import com.selsano.www.mt.im.mqtt.Publication;
import com.selsano.www.mt.im.mqtt.Subscription;
import com.selsano.www.mt.im.util.EventBusUtils;
import com.selsano.www.utils.MsgChatLogUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager {
    private static final String TAG = "MqttManager";
    private String uri;
    private MqttOpts mqttOpts;
    private MqttAndroidClient mqttClient;
    /**
     * A copy-on-write set lets getCurrentActiveSubscriptions take a consistent snapshot while
     * listeners add or remove entries. Adding an equal subscription twice keeps a single entry,
     * according to Subscription's equality.
     */
    private CopyOnWriteArraySet<Subscription> currentActiveSubscriptions = new CopyOnWriteArraySet<>();

    public ReSubscribeListener reSubscribeListener;

    public MqttManager(String uri, MqttOpts mqttOpts, ReSubscribeListener reSubscribeListener) {
        this.uri = uri;
        this.mqttOpts = mqttOpts;
        this.reSubscribeListener = reSubscribeListener;
    }

    /**
     * Reuses the existing client and its callback when there is one, and falls back to connect
     * only when no client has been created. This path skips the background check in connect and
     * returns no token. The will is set here whenever a will topic exists, without checking the
     * payload.
     */
    public void reconnect(Context context, ProcessOpts option) {
        if (mqttClient == null) {
            connect(context, option);
        } else {
            try {
                MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
                mqttConnectOptions.setUserName(mqttOpts.getUsername());//APP级别的用户ID
                mqttConnectOptions.setPassword(mqttOpts.getPassword().toCharArray());
                mqttConnectOptions.setAutomaticReconnect(true);
                mqttConnectOptions.setCleanSession(mqttOpts.isCleanSession());//是否共享或者独立
                // The cast applies before the division, and the millisecond value is turned into
                // seconds; for example, a keep-alive of 60000 ms becomes 60.
                mqttConnectOptions.setKeepAliveInterval((int) mqttOpts.getKeepAlive() / 1000);//心跳间隔 单位：秒
                // Example: a connect timeout of 30000 ms gives 30 seconds; any value below 1000 ms
                // gives 0.
                mqttConnectOptions.setConnectionTimeout((int) (mqttOpts.getConnectTimeout() / 1000));//连接超时 单位：秒
                mqttConnectOptions.setMaxInflight(1000);//最大并行传输的消息量

                if (mqttOpts.getLastWillTopic() != null) {
                    mqttConnectOptions.setWill(mqttOpts.getLastWillTopic().getLiteral(), mqttOpts.getLastWillPayload(), mqttOpts.getLastWillQoS().value, mqttOpts.isLastWillRetain());
                }

                // The listener only reports results; the token returned here is not kept.
                mqttClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.e(TAG, "connect to IM server onSuccess");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (AppUtils.isDebug()) {
                            ToastUtils.debugShow("reconnect onFailure：");
                            MsgChatLogUtils.getInstance().addLog("reconnect onFailure：");
                        }
                        if (exception instanceof MqttException) {
                            MqttException mqttException = (MqttException) exception;
                            // A connect already in progress or an already connected client is not
                            // treated as a failure, so the method returns before any failure
                            // events are posted.
                            if (mqttException.getReasonCode() == MqttException.REASON_CODE_CONNECT_IN_PROGRESS
                                    || mqttException.getReasonCode() == MqttException.REASON_CODE_CLIENT_CONNECTED) {
                                LogUtils.debug(TAG, mqttException.getReasonCode() + "---" + exception.getMessage());
                                return;
                            }
                        }
                        LogUtils.e(TAG, "Fail to connect to IM server", exception);
                        // Any other asynchronous failure posts both a corrupted-connection event
                        // and a connect-fail event, and the fail event carries the MqttException
                        // when there is one.
                        EventBusUtils.postConnCorruptedEvent();
                        if (exception instanceof MqttException) {
                            EventBusUtils.postConnectFailEvent((MqttException) exception);
                        } else {
                            EventBusUtils.postConnectFailEvent();
                        }
                    }
                });
            } catch (MqttException e) {
                LogUtils.e(TAG, "Connection error", e);
                if (AppUtils.isDebug()) {
                    ToastUtils.debugShow("reconnect Exception：" + e.getMessage());
                    MsgChatLogUtils.getInstance().addLog("reconnect Exception：" + e.getMessage());
                }
                // A synchronous MqttException posts only the connect-fail event, not the
                // corrupted-connection event.
                EventBusUtils.postConnectFailEvent(e);
            }
        }
    }

    /**
     * Connect to the server
     *
     */
    public Optional<IMqttToken> connect(Context context, ProcessOpts option) {
        // Each call replaces the stored client with a new instance for the same uri and client id.
        // Subscriptions recorded in currentActiveSubscriptions are kept and re-sent by the
        // callback once the connection completes.
        mqttClient = new MqttAndroidClient(context, uri, mqttOpts.getClientId());
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setUserName(mqttOpts.getUsername());//APP级别的用户ID
        mqttConnectOptions.setPassword(mqttOpts.getPassword().toCharArray());
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(mqttOpts.isCleanSession());//是否共享或者独立
        mqttConnectOptions.setKeepAliveInterval((int) mqttOpts.getKeepAlive() / 1000);//心跳间隔 单位：秒
        mqttConnectOptions.setConnectionTimeout((int) (mqttOpts.getConnectTimeout() / 1000));//连接超时 单位：秒
        mqttConnectOptions.setMaxInflight(1000);//最大并行传输的消息量

        // Unlike reconnect, the will is set only when both the topic and the payload are non-null.
        if (mqttOpts.getLastWillTopic() != null && mqttOpts.getLastWillPayload() != null) {
            mqttConnectOptions.setWill(mqttOpts.getLastWillTopic().getLiteral(), mqttOpts.getLastWillPayload(), mqttOpts.getLastWillQoS().value, mqttOpts.isLastWillRetain());
        }

        //注册应用于mqtt client的消息回调过滤器
        mqttClient.setCallback(new InternalMqttCallImpl(this, option.getFilters()));

        IMqttToken token = null;

        //如果退到后台那么就不去连接服务器
        boolean isback = LoveApplication.getInstance().isBackground();

        // In the background no connection is attempted, but the client and its callback have
        // already been created. A later reconnect therefore reuses this client instead of building
        // another, and this call returns absent.
        if (isback) {
            EventBusUtils.postConnectFailEvent();
        } else {
            try {
                //连接IM服务器
                token = mqttClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.e(TAG, "connect to IM server onSuccess");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (AppUtils.isDebug()) {
                            ToastUtils.debugShow("connect onFailure：");
                            MsgChatLogUtils.getInstance().addLog("connect onFailure：");
                        }
                        if (exception instanceof MqttException) {
                            MqttException mqttException = (MqttException) exception;
                            if (mqttException.getReasonCode() == MqttException.REASON_CODE_CONNECT_IN_PROGRESS
                                    || mqttException.getReasonCode() == MqttException.REASON_CODE_CLIENT_CONNECTED) {
                                LogUtils.debug(TAG, exception.getMessage());
                                return;
                            }
                        }
                        LogUtils.e(TAG, "Fail to connect to IM server", exception);
                        EventBusUtils.postConnCorruptedEvent();
                        if (exception instanceof MqttException) {
                            EventBusUtils.postConnectFailEvent((MqttException) exception);
                        } else {
                            EventBusUtils.postConnectFailEvent();
                        }
                    }
                });
            } catch (MqttException e) {
                LogUtils.e(TAG, "Connection error", e);
                if (AppUtils.isDebug()) {
                    ToastUtils.debugShow("connect Exception：" + e.getMessage());
                    MsgChatLogUtils.getInstance().addLog("connect Exception：" + e.getMessage());
                }
                EventBusUtils.postConnectFailEvent(e);
            } catch (Exception e) {
                EventBusUtils.postConnectFailEvent();
            }
        }
        // The result is absent in the background or after a thrown exception; otherwise it is the
        // pending connect token, which may still fail later through the listener.
        return Optional.fromNullable(token);
    }

    /**
     * Disconnect from the server
     */
    public Optional<IMqttToken> disconnect() {
        // Returns absent when no client exists or the client is not connected, and only logs in
        // those cases. An MqttException also ends in absent, after a disconnect-fail event is
        // posted.
        if (mqttClient == null) {
            LogUtils.debug(TAG, "Aborting mqtt disconnection, no initialized mqtt client.");
            return Optional.absent();
        } else if (!mqttClient.isConnected()) {
            LogUtils.debug(TAG, "Aborting mqtt disconnection, connection has been closed");
            return Optional.absent();
        } else {
            IMqttToken token = null;
            try {
                token = mqttClient.disconnect();
            } catch (MqttException e) {
                LogUtils.e(TAG, "Disconnection error", e);
                if (AppUtils.isDebug()) {
                    ToastUtils.debugShow("disconnect Exception：" + e.getMessage());
                    MsgChatLogUtils.getInstance().addLog("disconnect Exception：" + e.getMessage());
                }
                EventBusUtils.postDisconnectFailEvent();
            }
            return Optional.fromNullable(token);
        }
    }

    /**
     * Unlike disconnect, this skips the isConnected check and posts no event on error; it only
     * logs and returns absent.
     */
    public Optional<IMqttToken> disconnectNew() {
        if (mqttClient == null) {
            LogUtils.debug(TAG, "Aborting mqtt disconnection, no initialized mqtt client.");
            return Optional.absent();
        } else {
            IMqttToken token = null;
            try {
                token = mqttClient.disconnect();
            } catch (MqttException e) {
                LogUtils.e(TAG, "Disconnection error", e);
            }
            return Optional.fromNullable(token);
        }
    }

    /**
     * Subscribe to subTopics
     *
     * @param subscriptions subTopics to subscribe
     */
    public Optional<IMqttToken> subscribe(final Subscription[] subscriptions) {
        IMqttToken token = null;

        // Throws instead of returning absent, so ModuleManager.subscribe passes this exception to
        // its caller.
        if (mqttClient == null) {
            LogUtils.e(TAG, "Subscribe failed, mqtt client is not initialized");
            throw new IllegalStateException("MQTT client not initialized");
        } else if (subscriptions == null || subscriptions.length <= 0) {
            LogUtils.debug(TAG, "Subscribe failed, subscriptions is empty, aborting");
        } else {
            // Builds parallel arrays by index; for example, subscriptions (a, QoS 1) and (b, QoS
            // 0) give topics [a, b] and qos [1, 0].
            String[] topics = new String[subscriptions.length];
            int[] qos = new int[subscriptions.length];
            for (int index = 0; index < subscriptions.length; index++) {
                Subscription subscription = subscriptions[index];
                topics[index] = subscription.getTopic().getLiteral();
                qos[index] = subscription.getQos().value;
            }

            try {
                token = mqttClient.subscribe(topics, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.debug(TAG, "Subscribe topics successfully, topics: " + Arrays.toString(topics) + " qos: " + Arrays.toString(qos));
                        // Topics are recorded only after the server confirms them, so a failed
                        // subscribe leaves the set unchanged and connectComplete never re-sends
                        // it.
                        addSubscriptions(subscriptions);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtils.e(TAG, "Fail to subscribe topics", exception);
                        if (AppUtils.isDebug()) {
                            ToastUtils.debugShow("subscribe onFailure：");
                            MsgChatLogUtils.getInstance().addLog("subscribe onFailure：");
                        }
                    }
                });
            } catch (MqttException e) {
                LogUtils.e(TAG, "Subscribe topics error: " + e.toString(), e);
                if (AppUtils.isDebug()) {
                    ToastUtils.debugShow("subscribe Exception：" + e.getMessage());
                    MsgChatLogUtils.getInstance().addLog("subscribe Exception：" + e.getMessage());
                }
            }
        }

        // Absent for empty input or a synchronous MqttException. An asynchronous failure still
        // returns the token, which carries the error for ModuleManager's check.
        return Optional.fromNullable(token);
    }

    /**
     * 获取当前订阅的全部topic
     *
     * @return 订阅的全部topic数组
     */
    public Subscription[] getCurrentActiveSubscriptions() {
        // Returns a new array on every call, never null; an empty set gives a zero-length array.
        Subscription[] subs = currentActiveSubscriptions.toArray(new Subscription[0]);
        return subs;
    }

    /**
     * Unsubscribe from subTopics
     *
     * @param subscriptions subTopics to unsubscribe
     */
    public Optional<IMqttToken> unsubscribe(Subscription[] subscriptions) {
        IMqttToken token = null;

        // Unlike subscribe and publish, a missing client is only logged and gives an absent token.
        if (mqttClient == null) {
            LogUtils.e(TAG, "Unsubscribe failed, mqtt client is not initialized");
        } else if (subscriptions == null || subscriptions.length <= 0) {
            LogUtils.e(TAG, "Unsubscribe failed, subscriptions is empty.");
        } else {
            //先移除本地记录的订阅
            removeSubscriptions(subscriptions);

            // The local entries were removed before this request, so if the request fails or
            // throws, those topics stay out of the set and are not re-subscribed on reconnect.
            String[] topics = new String[subscriptions.length];
            for (int index = 0; index < subscriptions.length; index++) {
                Subscription subscription = subscriptions[index];
                topics[index] = subscription.getTopic().getLiteral();
            }

            try {
                token = mqttClient.unsubscribe(topics, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.debug(TAG, "Unsubscribe topics successfully, topics: " + Arrays.toString(topics));
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtils.e(TAG, "Fail to unsubscribe topics", exception);
                        if (AppUtils.isDebug()) {
                            ToastUtils.debugShow("unsubscribe onFailure：");
                            MsgChatLogUtils.getInstance().addLog("unsubscribe onFailure：");
                        }
                    }
                });
            } catch (MqttException e) {
                LogUtils.e(TAG, "Unsubscribe topics error: " + e.toString(), e);
                if (AppUtils.isDebug()) {
                    ToastUtils.debugShow("unsubscribe Exception：" + e.getMessage());
                    MsgChatLogUtils.getInstance().addLog("unsubscribe Exception：" + e.getMessage());
                }
            }
        }

        return Optional.fromNullable(token);
    }

    /**
     * Publish a message to server
     *
     * @param publication the message to publish
     * @throws IllegalStateException if the mqtt client is not initialized
     */
    public Optional<IMqttToken> publish(final Publication publication) {
        // Both precondition failures throw, so ModuleManager.publish only sees absent when the
        // client itself throws an MqttException.
        if (mqttClient == null) {
            LogUtils.e(TAG, "publish failed, mqtt client is not initialized");
            throw new IllegalStateException("MQTT client not initialized");
        } else if (publication == null) {
            LogUtils.e(TAG, "publish failed, publication is empty");
            throw new IllegalArgumentException("MQTT publication is empty");
        } else {
            // The delivery token is an IMqttToken, so it fits the Optional<IMqttToken> return
            // type.
            IMqttDeliveryToken token = null;
            try {

                token = mqttClient.publish(publication.getTopic().getLiteral(), publication.getMessage(), null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.debug(TAG, "Publish message successfully, topic: " + publication.getTopic().getLiteral());
                        // The outcome is posted as an event here, in addition to any ModuleManager
                        // hook that checks the returned token.
                        EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.SUCCESS);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtils.e(TAG, "Fail to publish message to topic: " + publication.getTopic().getLiteral(), exception);
                        if (AppUtils.isDebug()) {
                            ToastUtils.debugShow("publish onFailure：");
                            MsgChatLogUtils.getInstance().addLog("publish onFailure：");
                        }
                        EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.FAIL);
                    }
                });
            } catch (MqttException e) {
                LogUtils.e(TAG, "Publish message error: " + e.toString(), e);
                if (AppUtils.isDebug()) {
                    ToastUtils.debugShow("publish Exception：" + e.getMessage());
                    MsgChatLogUtils.getInstance().addLog("publish Exception：" + e.getMessage());
                }
            }
            return Optional.fromNullable(token);
        }
    }


    /**
     * addAll on the set ignores subscriptions that are already present.
     */
    private void addSubscriptions(Subscription[] subscriptions) {
        List<Subscription> subs = Arrays.asList(subscriptions);
        currentActiveSubscriptions.addAll(subs);
    }


    /**
     * Removal works by equality, so entries that are not in the set are skipped without error.
     */
    private void removeSubscriptions(Subscription[] subscriptions) {
        List<Subscription> subs = Arrays.asList(subscriptions);
        currentActiveSubscriptions.removeAll(subs);
    }

    /**
     * Any exception raised by the client's own check is reported as not connected.
     */
    public boolean isConnected() {
        if (mqttClient != null) {
            try {
                return mqttClient.isConnected();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Registered on the client by connect. Here reconnection and message arrival feed back into
     * the manager's subscription set and into the message dispatcher.
     */
    private static class InternalMqttCallImpl implements MqttCallbackExtended {
        private static final String TAG = InternalMqttCallImpl.class.getName();
        //指针：mqtt manager
        private final MqttManager manager;
        //mqtt消息过滤器
        private final List<Predicate<String>> filters;

        InternalMqttCallImpl(MqttManager manager, final List<Predicate<String>> filters) {
            this.manager = manager;
            this.filters = filters;
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            LogUtils.debug(TAG, ((reconnect) ? "Re-connected" : "Connected") + " to server: " + serverURI);

            // Runs on every connect and on every automatic reconnect. The remembered set comes
            // first; only when it is empty does the code use the listener, or otherwise the chat
            // topic for a logged-in user (uid > 0).
            Subscription[] subscriptions = manager.getCurrentActiveSubscriptions();
            if (subscriptions != null && subscriptions.length > 0) {
                // This call goes straight to the manager, so success only re-adds entries and
                // logs, and no ModuleManager hook is involved.
                manager.subscribe(subscriptions); //重新订阅之前的topics
            } else {
                //订阅重连时需要处理的topic
                if (manager.reSubscribeListener != null) {
                    manager.reSubscribeListener.reSubscribe();
                } else {
                    //只有登录之后才订阅
                    if (AppUserManager.getInstance().getMyUid() > 0) {
                        IMClient.subChatTopic();
                    }

                }
            }

            // The success events are posted as soon as the subscribe requests are issued, without
            // waiting for their results.
            EventBusUtils.postConnectSuccessEvent(reconnect);
            EventBusUtils.postConnectedEvent();
        }

        @Override
        public void connectionLost(Throwable cause) {
            // A non-null cause means the link broke and is reported as corrupted; a null cause is
            // posted as an ordinary disconnect.
            if (cause != null) {
                LogUtils.debug(TAG, "Connection lost " + cause.toString());
                EventBusUtils.postConnCorruptedEvent(); //连接已经失败，通知外部
            } else {
                EventBusUtils.postDisconnectedEvent();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Every message, whatever its topic, goes to the MessageProcessorManager instance
            // obtained with these filters.
            MessageProcessorManager.getInstance(filters).dispatchMessage(topic, message);
        }

        /**
         * Delivery results are handled by the publish action listener, so nothing is done here.
         */
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    }
}
