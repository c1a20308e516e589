package com.selsano.www.message.room;

import androidx.room.Room;

import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.room.call.RemoteChatCallDaoKtx;
import com.selsano.www.message.room.chat.ChatDaoKtx;
import com.selsano.www.message.room.chat.RemoteChatDaoKtx;
import com.selsano.www.message.room.system.ChatSystemDaoKtx;
import com.fenlenia.comm.app.BaseApp;

/**
 * Holds the chat database of the signed-in user (one file per uid) and hands out its DAOs. The
 * database opens on first use and close() (at logout) lets the next user open their own.
 */
public class RoomHelper {

    private static final RoomHelper sInstance = new RoomHelper();

    private ChatRoomDatabase mDatabase;

    public static RoomHelper getInstance() {
        return sInstance;
    }

    private synchronized ChatRoomDatabase getDatabase() {
        if (mDatabase == null) {
            String name = "chat_" + AppUserManager.getInstance().getMyUid() + ".db";
            mDatabase = Room.databaseBuilder(BaseApp.getInstance(), ChatRoomDatabase.class, name).build();
        }
        return mDatabase;
    }

    public RemoteChatDaoKtx getRemoteChatDaoKtx() {
        return getDatabase().getRemoteChatDaoKtx();
    }

    public RemoteChatCallDaoKtx getRemoteChatCallDaoKtx() {
        return getDatabase().getRemoteChatCallDaoKtx();
    }

    public ChatDaoKtx getChatDaoKtx() {
        return getDatabase().getChatDaoKtx();
    }

    public ChatSystemDaoKtx getChatSystemDaoKtx() {
        return getDatabase().getChatSystemDaoKtx();
    }

    public synchronized void close() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }
}
