package com.selsano.www.mt.im.api.events;

/**
 * Tags of each basic event type, used to distinguish different events
 *
 */
public final class EventTag {

    /**
     * Holds constants only and is never instantiated.
     */
    private EventTag() {
    }

    /**
     * Tag for identify the state of connection to server
     */
    public static final String STATE_SERVER_CONNECTION = "state_server_connection";
    /**
     * The tag for identify the instant message
     */
    public static final String MSG_IM = "msg_instant_message";
    /**
     * The tag for identify the traceable message
     */
    public static final String MSG_TRACEABLE_IM = "msg_traceable_instant_message";
    /**
     * The tag for identify the operation that do connection to server
     */
    public static final String OP_CONNECT_SERVER = "op_connect_server";
    /**
     * The tag for identify the operation that do disconnect from server
     */
    public static final String OP_DISCONNECT_SERVER = "op_disconnect_server";
    /**
     * The tag for identify the operation that do subscribe topic
     */
    public static final String OP_SUBSCRIBE_TOPIC = "op_sub_topic";
    /**
     * The tag for identify the operation that do unsubscribe topic
     */
    public static final String OP_UNSUBSCRIBE_TOPIC = "op_unsub_topic";
    /**
     * The tag for identify the operation that do publish message
     */
    public static final String OP_PUBLISH = "op_publish";

}
