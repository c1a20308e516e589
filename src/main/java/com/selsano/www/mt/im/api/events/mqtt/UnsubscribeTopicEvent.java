package com.selsano.www.mt.im.api.events.mqtt;

import com.selsano.www.mt.im.api.events.EventTag;
import com.selsano.www.mt.im.mqtt.Subscription;

import java.util.Arrays;

/**
 * Event that indicate the operation of unsubscribing topic (i.e. Unsub).
 * Also, the unsubscribed topics would be included
 */
public class UnsubscribeTopicEvent extends MqttOpEvent {

    /**
     * The topics that been unsubscribed
     */
    private final Subscription[] subscriptions;

    /**
     * The array is stored as given, so later changes by the caller show through this event.
     */
    public UnsubscribeTopicEvent(Subscription[] subscriptions, Result result) {
        super(EventTag.OP_UNSUBSCRIBE_TOPIC, result);
        this.subscriptions = subscriptions;
    }

    /**
     * Returns a copy, so callers cannot alter the array the event holds. A null array here throws
     * NullPointerException.
     */
    public Subscription[] getSubscriptions() {
        return Arrays.copyOf(subscriptions, subscriptions.length);
    }
}
