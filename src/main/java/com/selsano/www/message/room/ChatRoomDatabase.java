/*
 * Declares the database type that hands out four DAO types: remote chats, remote chat calls, chats
 * and chat system records. Each accessor is abstract, so a concrete subclass supplies the
 * instances.
 */
package com.selsano.www.message.room;

import androidx.room.RoomDatabase;

import com.selsano.www.message.room.call.RemoteChatCallDaoKtx;
import com.selsano.www.message.room.chat.ChatDaoKtx;
import com.selsano.www.message.room.chat.RemoteChatDaoKtx;
import com.selsano.www.message.room.system.ChatSystemDaoKtx;

public abstract class ChatRoomDatabase extends RoomDatabase {

    public abstract RemoteChatDaoKtx getRemoteChatDaoKtx();

    public abstract RemoteChatCallDaoKtx getRemoteChatCallDaoKtx();

    public abstract ChatDaoKtx getChatDaoKtx();

    public abstract ChatSystemDaoKtx getChatSystemDaoKtx();

}
