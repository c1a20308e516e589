package com.selsano.www.mt.im.mqtt.protocol.topic;

/**
 * Implementations supply the literal topic string used for subscribing.
 */
public interface Topic {

    /**
     * 订阅的主题
     *
     * @return 主题
     */
    String getLiteral();


}
