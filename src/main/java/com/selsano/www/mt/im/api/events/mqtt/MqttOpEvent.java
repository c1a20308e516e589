package com.selsano.www.mt.im.api.events.mqtt;

import com.selsano.www.mt.im.api.events.BaseOpEvent;

/**
 * Event that identify the MQTT client operation
 *
 */
public abstract class MqttOpEvent extends BaseOpEvent {

    /**
     * Package-private, so only the MQTT operation events in this package can extend it.
     */
    MqttOpEvent(String tag, Result result) {
        super(tag, result);
    }
}
