/*
 * Callback with no arguments; IMService hands the registered instance to MqttManager during init.
 */
package com.selsano.www.mt.im.api;

public interface ReSubscribeListener {
    void reSubscribe();
}
