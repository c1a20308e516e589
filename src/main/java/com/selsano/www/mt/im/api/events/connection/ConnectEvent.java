/*
 * Operation result for connecting to the server, noting whether the attempt was a reconnect and
 * optionally carrying the MQTT exception behind it.
 */
package com.selsano.www.mt.im.api.events.connection;

import com.google.common.base.Optional;
import com.selsano.www.mt.im.api.events.BaseOpEvent;
import com.selsano.www.mt.im.api.events.EventTag;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Event that identify the initialization of connection to server
 *
 */
public final class ConnectEvent extends BaseOpEvent {

    /**
     * Identify this event is a 'reconnect' event
     */
    private final boolean reconnect;

    /**
     * Stays null unless setException is called after construction, so the event can be built first
     * and the cause attached later.
     */
    private MqttException exception;

    public ConnectEvent(Result result, boolean reconnect) {
        super(EventTag.OP_CONNECT_SERVER, result);
        this.reconnect = reconnect;
    }

    /**
     * Shorthand for a first connection, with reconnect fixed to false.
     */
    public ConnectEvent(Result result) {
        super(EventTag.OP_CONNECT_SERVER, result);
        this.reconnect = false;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setException(MqttException exception) {
        this.exception = exception;
    }

    /**
     * Wraps the possibly null exception so callers test for presence instead of null.
     */
    public Optional<MqttException> getException() {
        return Optional.fromNullable(exception);
    }

}
