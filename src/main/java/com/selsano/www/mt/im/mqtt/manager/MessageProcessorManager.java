/*
 * Process-wide singleton that logs each incoming MQTT message and hands it to a single
 * GeneralMessageProcessor, built with the payload filters given when the instance was first
 * created.
 */
package com.selsano.www.mt.im.mqtt.manager;

import com.google.common.base.Predicate;
import com.fenlenia.comm.utils.LogUtils;

import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Message processor manager
 */
class MessageProcessorManager {

    private static final String TAG = "MessageProcessorManager";

    private static volatile MessageProcessorManager instance;

    private final MessageProcessor processor;

    private MessageProcessorManager(List<Predicate<String>> filters) {
        processor = new GeneralMessageProcessor(filters);
    }

    /**
     * Double-checked locking on the volatile field. The filters take effect only on the call that
     * creates the instance, and later calls get that instance whatever list they pass.
     */
    static MessageProcessorManager getInstance(List<Predicate<String>> filters) {
        if (instance == null) {
            synchronized (MessageProcessorManager.class) {
                if (instance == null) {
                    instance = new MessageProcessorManager(filters);
                }
            }
        }
        return instance;
    }

    void dispatchMessage(String topic, MqttMessage message) {
        LogUtils.d(TAG,
                String.format("Receive message, topic: %s, message: %s, qos: %d",
                        topic,
                        new String(message.getPayload()),
                        message.getQos()));
        try {
            // process only queues the work on the processor's thread, so this catch sees errors
            // raised while queueing, not ones thrown later while the message is handled.
            processor.process(topic, message);
        } catch (Exception e) {
            LogUtils.e(TAG,
                    String.format("Processor raised error while processing topic: %s, payload: %s",
                            topic,
                            new String(message.getPayload())),
                    e);
        }
    }
}
