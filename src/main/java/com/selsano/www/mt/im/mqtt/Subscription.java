/*
 * Pairs a topic with the QoS level it is subscribed at, and defines equality and a readable form
 * over both.
 */
package com.selsano.www.mt.im.mqtt;

import com.selsano.www.mt.im.mqtt.protocol.topic.Topic;

import java.util.Objects;

/**
 * MQTT 订阅过程体现为一个订阅对象
 */
public class Subscription {

    private final Topic topic;
    private final QoS qos;

    public Subscription(Topic topic, QoS qos) {
        this.topic = topic;
        this.qos = qos;
    }

    public Topic getTopic() {
        return topic;
    }

    public QoS getQos() {
        return qos;
    }

    @Override
    public String toString() {
        // Prints the topic literal and the numeric QoS, e.g. "Topic: a/b, QoS: 1" for
        // AT_LEASE_ONCE.
        return String.format("Topic: %s, QoS: %d", topic.getLiteral(), qos.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(topic, qos);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription other = (Subscription) obj;
        // Topic literals are compared ignoring case and QoS by numeric value, so "Chat/A" at QoS 1
        // equals "chat/a" at QoS 1.
        return this.topic.getLiteral().equalsIgnoreCase(other.topic.getLiteral()) &&
                this.qos.value == other.qos.value;
    }
}
