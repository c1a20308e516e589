/*
 * Connection settings for the MQTT layer. They hold fixed credentials and a client id, plus
 * timeouts, keep-alive, a clean-session flag and an optional last-will message, most set through
 * chaining setters. Any value that is not set keeps its default.
 */
package com.selsano.www.mt.im.api;

import com.selsano.www.mt.im.mqtt.QoS;
import com.selsano.www.mt.im.mqtt.protocol.topic.Topic;

import java.util.Arrays;

/**
 * MQTT 配置参数
 */
public final class MqttOpts {

    /**
     * 60000 ms; it is also the default for connectTimeout.
     */
    public static final long DEFAULT_OP_TIMEOUT_MS = 1 * 60 * 1000; // 1 min
    public static final long DEFAULT_KEEP_ALIVE = 30 * 1000; // 30 seconds
    /**
     * Multiplier used only by setMqttOpTimeout to turn seconds into milliseconds.
     */
    private static final long DEFAULT_TIME_UNIT = 1000;

    /**
     * 操作超时时间
     */
    private long opTimeoutMs = DEFAULT_OP_TIMEOUT_MS;
    /**
     * Mqtt 用户名
     */
    private final String username;
    /**
     * Mqtt 密码
     */
    private final String password;
    /**
     * 客户端 ID
     */
    private final String clientId;
    /**
     * Mqtt 断开遗嘱，客户端断开连接后所发送的消息
     */
    private Topic lastWillTopic;
    /**
     * 遗嘱消息体
     */
    private byte[] lastWillPayload;
    /**
     * 遗嘱消息 Qos
     */
    private QoS lastWillQoS = QoS.EXACTLY_ONCE;
    /**
     * 遗嘱消息 Retain
     */
    private boolean lastWillRetain = true;
    /**
     * 清除会话 true：不保存 false：保存
     */
    private boolean cleanSession = true;
    /**
     * 会话连接超时时间（ms）
     */
    private long connectTimeout = DEFAULT_OP_TIMEOUT_MS;
    /**
     * 心跳间隔
     */
    private long keepAlive = DEFAULT_KEEP_ALIVE;

    /**
     * @param username MQTT 用户名
     * @param password MQTT 密码
     * @param clientId MQTT 客户端
     */
    public MqttOpts(String username, String password, String clientId) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
    }

    public MqttOpts setMqttOpTimeout(long opTimeoutSec) {
        // Takes seconds, not milliseconds: 5 becomes 5000 ms in opTimeoutMs.
        this.opTimeoutMs = opTimeoutSec * DEFAULT_TIME_UNIT;
        return this;
    }

    /**
     * 设置遗嘱消息 （ MQTT 断开后应该推送给服务器的主题与内容）
     */
    public MqttOpts setLastWill(Topic topic, byte[] payload) {
        // Stores the given array reference as it is; only the getter makes a copy.
        this.lastWillTopic = topic;
        this.lastWillPayload = payload;
        return this;
    }

    /**
     * 设置遗嘱消息 Qos
     */
    public MqttOpts setLastWillQoS(QoS qoS) {
        this.lastWillQoS = qoS;
        return this;
    }

    /**
     * 设置遗嘱消息 Retain
     */
    public MqttOpts setLastWillRetain(boolean lastWillRetain) {
        this.lastWillRetain = lastWillRetain;
        return this;
    }

    /**
     * 获取操作超时时间
     */
    public long getOpTimeoutMs() {
        return opTimeoutMs;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public Topic getLastWillTopic() {
        return lastWillTopic;
    }

    public byte[] getLastWillPayload() {
        // Returns a copy so callers cannot change the stored payload; a non-null payload must
        // first be given through setLastWill, otherwise this throws NullPointerException.
        return Arrays.copyOf(lastWillPayload, lastWillPayload.length);
    }

    public QoS getLastWillQoS() {
        return lastWillQoS;
    }

    public boolean isLastWillRetain() {
        return lastWillRetain;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

    /**
     * Unlike the other setters this returns nothing and cannot be chained; the default is true.
     */
    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Stored as given with no unit conversion, unlike setMqttOpTimeout; IMClient passes 10000 ms.
     */
    public MqttOpts setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public long getKeepAlive() {
        return keepAlive;
    }

    /**
     * Stored as given; the default is 30000, and IMClient passes 15000.
     */
    public MqttOpts setKeepAlive(long keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }
}
