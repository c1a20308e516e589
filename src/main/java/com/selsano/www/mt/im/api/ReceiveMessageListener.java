/*
 * Receives each string given to postInstantMessage, wrapped in an InstantMessage.
 */
package com.selsano.www.mt.im.api;

import com.selsano.www.mt.im.api.events.biz.InstantMessage;

public interface ReceiveMessageListener {
    void receiveMessage(InstantMessage instantMessage);
}
