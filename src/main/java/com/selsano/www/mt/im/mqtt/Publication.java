/*
 * Bundles a topic, an MQTT message and a trace id that together describe one publish attempt, so
 * its outcome can be matched back by id.
 */
package com.selsano.www.mt.im.mqtt;

import com.selsano.www.mt.im.mqtt.protocol.topic.Topic;

import org.apache.commons.lang3.RandomStringUtils;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT 发布过程体现为一个发布对象
 *
 */
public class Publication {

    private final Topic topic;
    private final MqttMessage message;
    /**
     * Publish 过程的 Id，用于追踪 Publish 过程
     */
    private final String traceId;

    public Publication(Topic topic, MqttMessage msg) {
        // Without a caller-supplied id, a random string of 15 letters becomes the trace id.
        this(topic, msg, RandomStringUtils.randomAlphabetic(15));
    }

    public Publication(Topic topic, MqttMessage msg, String traceId) {
        this.topic = topic;
        this.message = msg;
        this.traceId = traceId;
    }

    public Topic getTopic() {
        return topic;
    }

    public MqttMessage getMessage() {
        return message;
    }

    public String getTraceId() {
        return traceId;
    }
}
