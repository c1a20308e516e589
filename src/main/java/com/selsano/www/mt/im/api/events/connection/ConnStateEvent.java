package com.selsano.www.mt.im.api.events.connection;

import com.selsano.www.mt.im.api.events.BaseEvent;
import com.selsano.www.mt.im.api.events.EventTag;

/**
 * Event that identify the connection active state
 *
 */
public class ConnStateEvent extends BaseEvent {

    /**
     * State of connection, including
     * {@code CONNECTED}, {@code DISCONNECTED}, {@code CORRUPTED}
     */
    public enum State {

        /**
         * Connection established
         */
        CONNECTED,
        /**
         * Connection disconnected actively
         */
        DISCONNECTED,
        /**
         * Connection corrupted
         */
        CORRUPTED
    }

    private final State state;

    /**
     * Every connection state change shares the one STATE_SERVER_CONNECTION tag; listeners must
     * read getState to tell CONNECTED, DISCONNECTED and CORRUPTED apart.
     */
    public ConnStateEvent(State state) {
        super(EventTag.STATE_SERVER_CONNECTION);
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
