/*
 * Holds table names as String constants. SOURCE retention keeps the annotation itself out of
 * compiled classes, but the constants stay usable.
 */
package com.selsano.www.message.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoomTable {
    String USER = "User";
    String CHAT = "Chat";
    String REMOTE_CHAT = "RemoteChat";
    String REMOTE_CHAT_CALL = "RemoteChatCall";
    String CHAT_SYSTEM = "ChatSystem";
    String CHAT_VISIT = "ChatVisit";
}
