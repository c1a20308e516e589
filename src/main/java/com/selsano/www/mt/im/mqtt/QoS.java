package com.selsano.www.mt.im.mqtt;

/**
 * Mqtt消息的传输质量
 *
 */
public enum QoS {

    /**
     * 最多递送一次 <p/>
     * 数据可能会丢失
     */
    AT_MOST_ONCE(0),
    /**
     * 消息至少递送一次。 <p/>
     * 数据可能重复，不丢失
     */
    AT_LEASE_ONCE(1),
    /**
     * 消息仅递送一次。<p/>
     * 不丢失，不重复
     */
    EXACTLY_ONCE(2);

    /**
     * The numeric MQTT QoS level, 0 to 2, as passed to the client.
     */
    public final int value;

    QoS(int value) {
        this.value = value;
    }
}
