/*
 * Static helpers that broadcast connection, subscription, publication and incoming-message events
 * on the default EventBus, so MQTT code and UI subscribers exchange them without holding
 * references to each other. Each method builds one event object and posts it. Each subscriber's
 * EventBus registration decides the delivery thread. The class holds no state and cannot be
 * instantiated.
 */
package com.selsano.www.mt.im.util;

import com.selsano.www.mt.im.api.events.BaseOpEvent;
import com.selsano.www.mt.im.api.events.biz.InstantMessage;
import com.selsano.www.mt.im.api.events.biz.TraceableInstantMessage;
import com.selsano.www.mt.im.api.events.connection.ConnStateEvent;
import com.selsano.www.mt.im.api.events.connection.ConnectEvent;
import com.selsano.www.mt.im.api.events.connection.DisconnectEvent;
import com.selsano.www.mt.im.api.events.mqtt.PublishMessageEvent;
import com.selsano.www.mt.im.api.events.mqtt.SubscribeTopicEvent;
import com.selsano.www.mt.im.api.events.mqtt.UnsubscribeTopicEvent;
import com.selsano.www.mt.im.mqtt.Publication;
import com.selsano.www.mt.im.mqtt.Subscription;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * 连接消息广播
     */
    public static void postConnectSuccessEvent() {
        // Defaults to a first connection, not a reconnect.
        postConnectSuccessEvent(false);
    }

    public static void postConnectSuccessEvent(boolean isReconnect) {
        EventBus.getDefault().post(new ConnectEvent(BaseOpEvent.Result.SUCCESS, isReconnect));
    }

    public static void postConnectFailEvent() {
        // No exception is attached here; use the overload that takes MqttException to pass the
        // cause along.
        EventBus.getDefault().post(new ConnectEvent(BaseOpEvent.Result.FAIL));
    }

    public static void postConnectFailEvent(MqttException e) {
        ConnectEvent connectEvent = new ConnectEvent(BaseOpEvent.Result.FAIL);
        // The exception travels inside the event, so subscribers can read why the connection
        // failed.
        connectEvent.setException(e);
        EventBus.getDefault().post(connectEvent);
    }

    /**
     * 断开消息广播
     */
    public static void postDisconnectSuccessEvent() {
        EventBus.getDefault().post(new DisconnectEvent(BaseOpEvent.Result.SUCCESS));
    }

    public static void postDisconnectFailEvent() {
        EventBus.getDefault().post(new DisconnectEvent(BaseOpEvent.Result.FAIL));
    }

    /**
     * 连接状态消息
     */
    public static void postConnectedEvent() {
        // These three methods post connection state changes, separate from the success or fail
        // results that the connect and disconnect events carry.
        EventBus.getDefault().post(new ConnStateEvent(ConnStateEvent.State.CONNECTED));
    }

    public static void postDisconnectedEvent() {
        EventBus.getDefault().post(new ConnStateEvent(ConnStateEvent.State.DISCONNECTED));
    }

    public static void postConnCorruptedEvent() {
        EventBus.getDefault().post(new ConnStateEvent(ConnStateEvent.State.CORRUPTED));
    }

    /**
     * 订阅消息广播
     */
    public static void postSubscribeTopicEvent(Subscription[] subscriptions, BaseOpEvent.Result result) {
        // One event covers the whole batch of subscriptions with a single result.
        EventBus.getDefault().post(new SubscribeTopicEvent(subscriptions, result));
    }


    /**
     * 解除订阅消息广播
     */
    public static void postUnsubscribeTopicEvent(Subscription[] subscriptions, BaseOpEvent.Result result) {
        EventBus.getDefault().post(new UnsubscribeTopicEvent(subscriptions, result));
    }

    /**
     * 发布消息广播
     */
    public static void postPublishMessageEvent(Publication publication, BaseOpEvent.Result result) {
        // Only the publication's trace id is sent, so subscribers can match the result to the
        // earlier publish request; a null publication throws NullPointerException.
        EventBus.getDefault().post(new PublishMessageEvent(publication.getTraceId(), result));
    }

    /**
     * 普通消息广播
     */
    public static void postInstantMessage(String message) {
        EventBus.getDefault().post(new InstantMessage(message));
    }

    public static void postTraceableInstantMessage(String traceId, String message) {
        // The trace id lets receivers link this message to a specific request, which
        // postInstantMessage does not allow.
        EventBus.getDefault().post(new TraceableInstantMessage(traceId, message));
    }
}
