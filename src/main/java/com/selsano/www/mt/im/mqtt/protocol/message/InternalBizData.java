package com.selsano.www.mt.im.mqtt.protocol.message;

/**
 * Business data sent inside a Payload, tagged with its type and version.
 */
public class InternalBizData<T> {
    private final int type;
    private final int version;
    private final T data;

    public InternalBizData(int type, int version, T data) {
        this.type = type;
        this.version = version;
        this.data = data;
    }
}
