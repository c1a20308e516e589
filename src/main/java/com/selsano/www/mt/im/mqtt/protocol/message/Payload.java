/*
 * Envelope for messages: it holds a fixed version string, the send time, a trace id and a generic
 * body, and serializes itself to JSON with Gson. The single-argument constructor fills in the time
 * and trace id itself.
 */
package com.selsano.www.mt.im.mqtt.protocol.message;

import com.google.gson.Gson;

import org.apache.commons.lang3.RandomStringUtils;

public class Payload<E> {
    private static final Gson GSON = new Gson();
    private final String version = "v1.0.0";//版本号
    //消息在客户端发送的时间
    private final long messageTime;
    //消息跟踪标识
    private final String msgTraceId;

    //消息主体
    private final E data;

    public Payload(long messageTime, String msgTraceId, E data) {
        this.messageTime = messageTime;
        this.msgTraceId = msgTraceId;
        this.data = data;
    }

    public Payload(E data) {
        this.messageTime = System.currentTimeMillis();
        // The trace id is a random 15-character alphanumeric string, so uniqueness is only
        // probabilistic.
        this.msgTraceId = RandomStringUtils.randomAlphanumeric(15);
        this.data = data;
    }

    public Payload(String msgTraceId, E data) {
        this(System.currentTimeMillis(), msgTraceId, data);
    }


    public long getMessageTime() {
        return messageTime;
    }

    public String getMsgTraceId() {
        return msgTraceId;
    }

    public E getData() {
        return data;
    }

    public String toJson() {
        return toJson(GSON);
    }

    public String toJson(Gson gson) {
        // A null Gson falls back to the shared static instance instead of failing.
        if (gson == null) {
            return GSON.toJson(this);
        }
        return gson.toJson(this);
    }

    public String convertBusinessData() {
        // Serializes only the body, not the envelope; a null body gives an empty string rather
        // than the text null.
        if (data == null) {
            return "";
        }
        return GSON.toJson(data);
    }


    public byte[] toByteArray() {
        return toJson().getBytes();
    }

    public String getVersion() {
        return version;
    }
}
