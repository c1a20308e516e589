/*
 * Turns the outcomes of subscribe, unsubscribe and publish operations into log lines and event-bus
 * posts. The methods here override package-private hooks declared by ModuleManager, which is
 * constructed with the MQTT manager and options. Each success hook logs at debug level and posts
 * the matching event with SUCCESS. Each failure hook logs the error at error level and posts the
 * same kind of event with FAIL, so listeners tell the outcomes apart by the result and not by the
 * event type. Subscription arrays are logged through Arrays.toString, which prints each element
 * with Subscription.toString.
 */
package com.selsano.www.mt.im.mqtt.manager;

import com.selsano.www.mt.im.api.MqttOpts;
import com.selsano.www.mt.im.api.events.BaseOpEvent;
import com.selsano.www.mt.im.mqtt.Publication;
import com.selsano.www.mt.im.mqtt.Subscription;
import com.selsano.www.mt.im.util.EventBusUtils;
import com.fenlenia.comm.utils.LogUtils;

import java.util.Arrays;

/**
 * General module that contains general functionalities
 *
 */
public class GeneralModule extends ModuleManager {

    private static final String TAG = "GeneralModule";

    public GeneralModule(MqttManager mqttManager, MqttOpts mqttOpts) {
        super(mqttManager, mqttOpts);
    }

    @Override
    void onSubscribeSucceeded(Subscription[] subscriptions) {
        LogUtils.debug(TAG, String.format("Subscribe succeeded, topics: %s", Arrays.toString(subscriptions)));
        // Listeners receive the same array that was just logged.
        EventBusUtils.postSubscribeTopicEvent(subscriptions, BaseOpEvent.Result.SUCCESS);
    }

    @Override
    void onSubscribeFailed(Subscription[] subscriptions, Throwable error) {
        LogUtils.e(TAG, String.format("Subscribe failed, topics: %s", Arrays.toString(subscriptions)), error);
        EventBusUtils.postSubscribeTopicEvent(subscriptions, BaseOpEvent.Result.FAIL);
    }

    @Override
    void onUnsubscribeSucceeded(Subscription[] subscriptions) {
        LogUtils.debug(TAG, String.format("Unsubscribe succeeded, topics: %s", Arrays.toString(subscriptions)));
        EventBusUtils.postUnsubscribeTopicEvent(subscriptions, BaseOpEvent.Result.SUCCESS);
    }

    @Override
    void onUnsubscribeFailed(Subscription[] subscriptions, Throwable error) {
        LogUtils.e(TAG, String.format("Unsubscribe failed, topics: %s", Arrays.toString(subscriptions)), error);
        EventBusUtils.postUnsubscribeTopicEvent(subscriptions, BaseOpEvent.Result.FAIL);
    }

    @Override
    void onPublishSucceeded(Publication publication) {
        // The payload bytes are decoded with the platform default charset only to build the log
        // line.
        LogUtils.debug(TAG,
                String.format(
                        "Publish succeeded, topic: %s, message: %s",
                        publication.getTopic().getLiteral(),
                        new String(publication.getMessage().getPayload())));
        EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.SUCCESS);
    }

    @Override
    void onPublishFailed(Publication publication, Throwable error) {
        // The Throwable is passed to the logger along with the message, so the cause is kept in
        // the error log.
        LogUtils.e(TAG,
                String.format(
                        "Publish failed, topic: %s, message: %s",
                        publication.getTopic().getLiteral(),
                        new String(publication.getMessage().getPayload())),
                error);
        EventBusUtils.postPublishMessageEvent(publication, BaseOpEvent.Result.FAIL);
    }

    @Override
    String module() {
        // Returns the TAG string as the module name, so the log tag and the module name stay the
        // same.
        return TAG;
    }

}
