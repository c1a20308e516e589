package com.selsano.www.message.room.visit;

import com.selsano.www.message.room.system.ChatSystemEntity;

/**
 * Row of the ChatVisit table, which has the same 21 columns as ChatSystem, so it takes the
 * ChatSystemEntity fields and nested beans.
 */
public class ChatVisitEntity extends ChatSystemEntity {
}
