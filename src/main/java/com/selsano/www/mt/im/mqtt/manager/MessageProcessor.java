package com.selsano.www.mt.im.mqtt.manager;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Message processor, which receive the messages from broker, and
 * dispatch them by its own specific strategy
 *
 */
interface MessageProcessor {

    /**
     * Process specific topic and its message
     *
     * @param topic   Topic
     * @param message Message
     */
    void process(String topic, MqttMessage message);
}
