/*
 * Operation result for disconnecting from the server, carrying only the disconnect tag and the
 * success or failure result.
 */
package com.selsano.www.mt.im.api.events.connection;

import com.selsano.www.mt.im.api.events.BaseOpEvent;
import com.selsano.www.mt.im.api.events.EventTag;

/**
 * Event that identify the disconnection from server
 *
 */
public final class DisconnectEvent extends BaseOpEvent {

    public DisconnectEvent(BaseOpEvent.Result result) {
        super(EventTag.OP_DISCONNECT_SERVER, result);
    }
}
