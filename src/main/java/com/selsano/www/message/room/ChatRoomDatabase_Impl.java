/*
 * Builds the SQLite store behind ChatRoomDatabase through Room's open-helper machinery. It defines
 * five message tables: Chat, RemoteChat, RemoteChatCall, ChatSystem and ChatVisit. It checks that
 * their on-disk columns match what the entities expect, and it hands out DAO objects bound to this
 * database. createOpenHelper wires a RoomOpenHelper delegate whose hooks the helper calls at the
 * right moments: table creation for a new file, migration and schema validation for an upgrade,
 * and onOpen once the file is usable. The invalidation tracker watches the same five table names
 * so observers of queries learn about writes. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.selsano.www.message.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selsano.www.message.room.call.RemoteChatCallDaoKtx;
import com.selsano.www.message.room.call.RemoteChatCallDaoKtx_Impl;
import com.selsano.www.message.room.chat.ChatDaoKtx;
import com.selsano.www.message.room.chat.ChatDaoKtx_Impl;
import com.selsano.www.message.room.chat.RemoteChatDaoKtx;
import com.selsano.www.message.room.chat.RemoteChatDaoKtx_Impl;
import com.selsano.www.message.room.system.ChatSystemDaoKtx;
import com.selsano.www.message.room.system.ChatSystemDaoKtx_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that the Room builder instantiates. Its DAO fields are written lazily
 * under the instance lock and read without it, which is why each one is volatile.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomDatabase_Impl extends ChatRoomDatabase {
  // Cached ChatDaoKtx, null until getChatDaoKtx is first called; once set, it is never replaced.
  private volatile ChatDaoKtx _chatDaoKtx;

  // Cached RemoteChatDaoKtx, filled on the first call to getRemoteChatDaoKtx and shared by every
  // later caller.
  private volatile RemoteChatDaoKtx _remoteChatDaoKtx;

  // Cached RemoteChatCallDaoKtx, created once by getRemoteChatCallDaoKtx.
  private volatile RemoteChatCallDaoKtx _remoteChatCallDaoKtx;

  // Cached ChatSystemDaoKtx, created once by getChatSystemDaoKtx.
  private volatile ChatSystemDaoKtx _chatSystemDaoKtx;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 15 passed to the delegate is the schema version the helper compares with the file's
    // stored version to decide between create, migrate or plain open. The two hash strings after
    // the delegate are what the helper checks against room_master_table. The first must stay
    // identical to the value inserted in createAllTables, or an existing file will be rejected as
    // a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs only for a file that has no schema yet, or after dropAllTables during a destructive
      // rebuild. CREATE TABLE IF NOT EXISTS makes a repeat call harmless for tables that are
      // already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The Chat table holds 36 columns. Every numeric column is NOT NULL, while text columns
        // allow null. Any column added, removed or retyped here must also be changed in the
        // matching Chat block of onValidateSchema, or validation will fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `localMsgId` INTEGER NOT NULL, `payLoadType` TEXT, `content` TEXT, `msgTip` TEXT, `msgTime` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `intimacyValue` REAL NOT NULL, `uid` INTEGER NOT NULL, `callType` TEXT, `callRingType` TEXT, `textTips` TEXT, `isReBack` INTEGER NOT NULL, `read_state` INTEGER NOT NULL, `receiptInfo` TEXT, `userInfo` TEXT, `imageInfo` TEXT, `audioInfo` TEXT, `giftInfo` TEXT, `callInfo` TEXT, `systemInfo` TEXT, `rewardInfo` TEXT, `guardInfo` TEXT, `loveLetterInfo` TEXT, `TalkInfo` TEXT, `storyInfo` TEXT, `evaluateInfo` TEXT, `InviteCallInfo` TEXT, `loveLetterTips` TEXT, `inviteSendGift` TEXT, `commInfo` TEXT, `data` TEXT)");
        // RemoteChat shares the first 15 columns with Chat and then adds 15 of its own, for 30 in
        // total. Unlike Chat, it has no textTips or receiptInfo column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `localMsgId` INTEGER NOT NULL, `payLoadType` TEXT, `content` TEXT, `msgTip` TEXT, `msgTime` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `intimacyValue` REAL NOT NULL, `uid` INTEGER NOT NULL, `callType` TEXT, `callRingType` TEXT, `isTop` INTEGER NOT NULL, `labels` TEXT, `isReBack` INTEGER NOT NULL, `replyState` INTEGER NOT NULL, `reply_state2` INTEGER NOT NULL, `read_state2` INTEGER NOT NULL, `unread_count2_state` INTEGER NOT NULL, `unread_count2` INTEGER NOT NULL, `userInfo` TEXT, `imageInfo` TEXT, `audioInfo` TEXT, `giftInfo` TEXT, `callInfo` TEXT, `systemInfo` TEXT, `data` TEXT)");
        // RemoteChatCall, ChatSystem and ChatVisit use the same 21-column layout: the 15 shared
        // columns plus six nullable text columns, userInfo through systemInfo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteChatCall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `localMsgId` INTEGER NOT NULL, `payLoadType` TEXT, `content` TEXT, `msgTip` TEXT, `msgTime` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `intimacyValue` REAL NOT NULL, `uid` INTEGER NOT NULL, `callType` TEXT, `callRingType` TEXT, `userInfo` TEXT, `imageInfo` TEXT, `audioInfo` TEXT, `giftInfo` TEXT, `callInfo` TEXT, `systemInfo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatSystem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `localMsgId` INTEGER NOT NULL, `payLoadType` TEXT, `content` TEXT, `msgTip` TEXT, `msgTime` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `intimacyValue` REAL NOT NULL, `uid` INTEGER NOT NULL, `callType` TEXT, `callRingType` TEXT, `userInfo` TEXT, `imageInfo` TEXT, `audioInfo` TEXT, `giftInfo` TEXT, `callInfo` TEXT, `systemInfo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatVisit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `localMsgId` INTEGER NOT NULL, `payLoadType` TEXT, `content` TEXT, `msgTip` TEXT, `msgTime` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `intimacyValue` REAL NOT NULL, `uid` INTEGER NOT NULL, `callType` TEXT, `callRingType` TEXT, `userInfo` TEXT, `imageInfo` TEXT, `audioInfo` TEXT, `giftInfo` TEXT, `callInfo` TEXT, `systemInfo` TEXT)");
        // Bookkeeping table the open helper reads to recognise this schema on later opens. It is
        // not listed in dropAllTables or the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in the table. A rebuild after
        // dropAllTables overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90b17e1f6a9914665792ed81c2961ba2')");
      }

      // Used when the helper rebuilds the file instead of migrating it. The five data tables are
      // dropped, and createAllTables is called afterwards to recreate them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS, so a partially created or older file without one of these
        // tables does not abort the rebuild.
        _db.execSQL("DROP TABLE IF EXISTS `Chat`");
        _db.execSQL("DROP TABLE IF EXISTS `RemoteChat`");
        _db.execSQL("DROP TABLE IF EXISTS `RemoteChatCall`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatSystem`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatVisit`");
        // Registered database callbacks hear about the destructive rebuild only after all five
        // tables are gone. mCallbacks may be null when the builder added no callbacks, so it is
        // checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called right after createAllTables on a fresh file. It only forwards to registered
      // callbacks in registration order, so they see the tables already created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every successful open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker is initialised and before callbacks run,
        // because both go through this instance to reach the open file.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection. If this call were missed,
        // observers registered through the tracker would not be told about writes to the five
        // tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes sync triggers used by full-text-search tables,
      // so that altering tables during migration is not blocked by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing is recreated after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table definition with what the file actually holds, one table at a
      // time, and returns at the first mismatch. A later table is therefore only checked once
      // every earlier one has matched. A false result makes the open fail, with a message naming
      // the table and the entity class along with the expected and found layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 36 matches the Chat column count. Each Column takes, in order: name,
        // declared type, not-null flag, primary-key position (0 when the column is not part of the
        // key), default value, and where the definition comes from.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(36);
        // id is the only key column, so it alone has position 1. It is flagged not-null to match
        // "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" in createAllTables.
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("localMsgId", new TableInfo.Column("localMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("payLoadType", new TableInfo.Column("payLoadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("msgTip", new TableInfo.Column("msgTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("msgState", new TableInfo.Column("msgState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("interactive", new TableInfo.Column("interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("intimacyValue", new TableInfo.Column("intimacyValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("callRingType", new TableInfo.Column("callRingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("textTips", new TableInfo.Column("textTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("isReBack", new TableInfo.Column("isReBack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("read_state", new TableInfo.Column("read_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("receiptInfo", new TableInfo.Column("receiptInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("imageInfo", new TableInfo.Column("imageInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("audioInfo", new TableInfo.Column("audioInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("giftInfo", new TableInfo.Column("giftInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("callInfo", new TableInfo.Column("callInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("systemInfo", new TableInfo.Column("systemInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("rewardInfo", new TableInfo.Column("rewardInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("guardInfo", new TableInfo.Column("guardInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("loveLetterInfo", new TableInfo.Column("loveLetterInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("TalkInfo", new TableInfo.Column("TalkInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("storyInfo", new TableInfo.Column("storyInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("evaluateInfo", new TableInfo.Column("evaluateInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("InviteCallInfo", new TableInfo.Column("InviteCallInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("loveLetterTips", new TableInfo.Column("loveLetterTips", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("inviteSendGift", new TableInfo.Column("inviteSendGift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("commInfo", new TableInfo.Column("commInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Chat declares no foreign keys or indices, so empty sets are expected. An index created
        // on the file by other code would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        // The table name given here is also the name read back from the file, and it must match
        // the CREATE TABLE name exactly, including case.
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        // TableInfo.read inspects the live table's columns, foreign keys and indices. For a table
        // that is missing, the result has no columns and so cannot equal the expected definition.
        final TableInfo _existingChat = TableInfo.read(_db, "Chat");
        // equals compares the column maps, foreign keys and indices. For example, if the file's
        // msgTime column allowed null while the expected Column says not-null, the comparison
        // fails and the open is refused.
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "Chat(com.selsano.www.message.room.chat.ChatEntity).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // The capacity of 30 matches the RemoteChat column count: the 15 columns shared with Chat,
        // isTop, labels, isReBack, five state and count columns, six info columns and data.
        final HashMap<String, TableInfo.Column> _columnsRemoteChat = new HashMap<String, TableInfo.Column>(30);
        _columnsRemoteChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("localMsgId", new TableInfo.Column("localMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("payLoadType", new TableInfo.Column("payLoadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("msgTip", new TableInfo.Column("msgTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("msgState", new TableInfo.Column("msgState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("interactive", new TableInfo.Column("interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("intimacyValue", new TableInfo.Column("intimacyValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("callRingType", new TableInfo.Column("callRingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("isReBack", new TableInfo.Column("isReBack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("replyState", new TableInfo.Column("replyState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("reply_state2", new TableInfo.Column("reply_state2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("read_state2", new TableInfo.Column("read_state2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("unread_count2_state", new TableInfo.Column("unread_count2_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("unread_count2", new TableInfo.Column("unread_count2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("imageInfo", new TableInfo.Column("imageInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("audioInfo", new TableInfo.Column("audioInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("giftInfo", new TableInfo.Column("giftInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("callInfo", new TableInfo.Column("callInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("systemInfo", new TableInfo.Column("systemInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChat.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteChat = new TableInfo("RemoteChat", _columnsRemoteChat, _foreignKeysRemoteChat, _indicesRemoteChat);
        // The check for RemoteChat only runs after Chat has matched, so a failure message always
        // names the first mismatching table in this order.
        final TableInfo _existingRemoteChat = TableInfo.read(_db, "RemoteChat");
        if (!_infoRemoteChat.equals(_existingRemoteChat)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteChat(com.selsano.www.message.room.chat.RemoteChatEntity).\n"
                  + " Expected:\n" + _infoRemoteChat + "\n"
                  + " Found:\n" + _existingRemoteChat);
        }
        // RemoteChatCall expects 21 columns, the same layout as ChatSystem and ChatVisit below.
        // Each of those three blocks must be updated separately if the shared layout changes.
        final HashMap<String, TableInfo.Column> _columnsRemoteChatCall = new HashMap<String, TableInfo.Column>(21);
        _columnsRemoteChatCall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("localMsgId", new TableInfo.Column("localMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("payLoadType", new TableInfo.Column("payLoadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("msgTip", new TableInfo.Column("msgTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("msgState", new TableInfo.Column("msgState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("interactive", new TableInfo.Column("interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("intimacyValue", new TableInfo.Column("intimacyValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("callRingType", new TableInfo.Column("callRingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("imageInfo", new TableInfo.Column("imageInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("audioInfo", new TableInfo.Column("audioInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("giftInfo", new TableInfo.Column("giftInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("callInfo", new TableInfo.Column("callInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteChatCall.put("systemInfo", new TableInfo.Column("systemInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteChatCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteChatCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteChatCall = new TableInfo("RemoteChatCall", _columnsRemoteChatCall, _foreignKeysRemoteChatCall, _indicesRemoteChatCall);
        final TableInfo _existingRemoteChatCall = TableInfo.read(_db, "RemoteChatCall");
        if (!_infoRemoteChatCall.equals(_existingRemoteChatCall)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteChatCall(com.selsano.www.message.room.call.RemoteChatCallEntity).\n"
                  + " Expected:\n" + _infoRemoteChatCall + "\n"
                  + " Found:\n" + _existingRemoteChatCall);
        }
        // ChatSystem is validated with the same 21-column definition as RemoteChatCall.
        final HashMap<String, TableInfo.Column> _columnsChatSystem = new HashMap<String, TableInfo.Column>(21);
        _columnsChatSystem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("localMsgId", new TableInfo.Column("localMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("payLoadType", new TableInfo.Column("payLoadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("msgTip", new TableInfo.Column("msgTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("msgState", new TableInfo.Column("msgState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("interactive", new TableInfo.Column("interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("intimacyValue", new TableInfo.Column("intimacyValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("callRingType", new TableInfo.Column("callRingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("imageInfo", new TableInfo.Column("imageInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("audioInfo", new TableInfo.Column("audioInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("giftInfo", new TableInfo.Column("giftInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("callInfo", new TableInfo.Column("callInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSystem.put("systemInfo", new TableInfo.Column("systemInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSystem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSystem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSystem = new TableInfo("ChatSystem", _columnsChatSystem, _foreignKeysChatSystem, _indicesChatSystem);
        final TableInfo _existingChatSystem = TableInfo.read(_db, "ChatSystem");
        if (!_infoChatSystem.equals(_existingChatSystem)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatSystem(com.selsano.www.message.room.system.ChatSystemEntity).\n"
                  + " Expected:\n" + _infoChatSystem + "\n"
                  + " Found:\n" + _existingChatSystem);
        }
        // ChatVisit is the last table checked, again with the 21-column layout.
        final HashMap<String, TableInfo.Column> _columnsChatVisit = new HashMap<String, TableInfo.Column>(21);
        _columnsChatVisit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("localMsgId", new TableInfo.Column("localMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("payLoadType", new TableInfo.Column("payLoadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("msgTip", new TableInfo.Column("msgTip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("msgState", new TableInfo.Column("msgState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("interactive", new TableInfo.Column("interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("intimacyValue", new TableInfo.Column("intimacyValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("callRingType", new TableInfo.Column("callRingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("imageInfo", new TableInfo.Column("imageInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("audioInfo", new TableInfo.Column("audioInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("giftInfo", new TableInfo.Column("giftInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("callInfo", new TableInfo.Column("callInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatVisit.put("systemInfo", new TableInfo.Column("systemInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatVisit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatVisit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatVisit = new TableInfo("ChatVisit", _columnsChatVisit, _foreignKeysChatVisit, _indicesChatVisit);
        final TableInfo _existingChatVisit = TableInfo.read(_db, "ChatVisit");
        // The message names the entity class under the visit package, while the table name stays
        // ChatVisit. Only the table name is used in the comparison.
        if (!_infoChatVisit.equals(_existingChatVisit)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatVisit(com.selsano.www.message.room.visit.ChatVisitEntity).\n"
                  + " Expected:\n" + _infoChatVisit + "\n"
                  + " Found:\n" + _existingChatVisit);
        }
        // Reached only when all five tables matched. The null message signals that there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "90b17e1f6a9914665792ed81c2961ba2", "204ec4089a809841aa2f2f7450015032");
    // The file name comes from the builder configuration, and the open callback is the
    // RoomOpenHelper above. The helper therefore sees every create, upgrade and open event for
    // this file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual SQLite helper comes from the factory in the configuration, so the storage backend
    // can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes are reported to observers. No shadow tables or views exist, so
  // both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // These five names must stay identical to the table names in createAllTables. A name missing
    // here would mean writes to that table never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "Chat","RemoteChat","RemoteChatCall","ChatSystem","ChatVisit");
  }

  // Deletes every row from all five tables in one transaction, then flushes the write-ahead log
  // and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM can block for a long
    // time.
    super.assertNotMainThread();
    // Obtaining the writable database opens the file if it is not open yet, which can run the
    // create or migrate steps before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class rather than the raw connection, so the
      // invalidation tracker can react when it ends.
      super.beginTransaction();
      // All five DELETEs share the transaction, so either every table is emptied or, if one
      // statement throws, none are.
      _db.execSQL("DELETE FROM `Chat`");
      _db.execSQL("DELETE FROM `RemoteChat`");
      _db.execSQL("DELETE FROM `RemoteChatCall`");
      _db.execSQL("DELETE FROM `ChatSystem`");
      _db.execSQL("DELETE FROM `ChatVisit`");
      // Without this mark, endTransaction rolls back all five deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. After a failure, the rollback happens here, and
      // the checkpoint and VACUUM still run on the unchanged data.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file so VACUUM can
      // reclaim the freed space. The cursor returned by query is closed at once, because only the
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call is nested in a caller's open
      // transaction, compaction is skipped and only the deletes, committed with the outer
      // transaction, take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells the Room builder which type-converter classes each DAO needs, keyed by DAO interface, so
  // it can check that they were supplied or create them. Each list comes from the matching _Impl
  // class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // There are four entries, one per DAO getter below. The lists are whatever each implementation
    // reports and may be empty.
    _typeConvertersMap.put(ChatDaoKtx.class, ChatDaoKtx_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteChatDaoKtx.class, RemoteChatDaoKtx_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteChatCallDaoKtx.class, RemoteChatCallDaoKtx_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatSystemDaoKtx.class, ChatSystemDaoKtx_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new, empty set: this database declares no auto-migration spec classes for the
  // builder to supply.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no automatic migrations. Any upgrade to version 15 must be covered by migrations
  // given in the builder configuration, or by a destructive rebuild through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unsynchronised read serves every call after the first, and
  // the lock is taken only while the field is still null.
  @Override
  public ChatDaoKtx getChatDaoKtx() {
    // The volatile read is safe without the lock, because a non-null value is only ever a fully
    // constructed DAO.
    if (_chatDaoKtx != null) {
      return _chatDaoKtx;
    } else {
      // The lock is the database instance itself, shared by all four getters, so creating one DAO
      // briefly blocks the first-time creation of another.
      synchronized(this) {
        // The second null check stops two threads that both saw null from creating two DAOs. The
        // thread that enters second returns the instance the first one stored.
        if(_chatDaoKtx == null) {
          _chatDaoKtx = new ChatDaoKtx_Impl(this);
        }
        return _chatDaoKtx;
      }
    }
  }

  // Same lazy pattern as getChatDaoKtx, for RemoteChatDaoKtx_Impl. One instance per database
  // object serves all callers.
  @Override
  public RemoteChatDaoKtx getRemoteChatDaoKtx() {
    if (_remoteChatDaoKtx != null) {
      return _remoteChatDaoKtx;
    } else {
      synchronized(this) {
        if(_remoteChatDaoKtx == null) {
          _remoteChatDaoKtx = new RemoteChatDaoKtx_Impl(this);
        }
        return _remoteChatDaoKtx;
      }
    }
  }

  // Same lazy pattern, creating RemoteChatCallDaoKtx_Impl on first use and returning the cached
  // one afterwards.
  @Override
  public RemoteChatCallDaoKtx getRemoteChatCallDaoKtx() {
    if (_remoteChatCallDaoKtx != null) {
      return _remoteChatCallDaoKtx;
    } else {
      synchronized(this) {
        if(_remoteChatCallDaoKtx == null) {
          _remoteChatCallDaoKtx = new RemoteChatCallDaoKtx_Impl(this);
        }
        return _remoteChatCallDaoKtx;
      }
    }
  }

  // Same lazy pattern for ChatSystemDaoKtx_Impl. The lock is taken only on the first calls, before
  // the field is set.
  @Override
  public ChatSystemDaoKtx getChatSystemDaoKtx() {
    if (_chatSystemDaoKtx != null) {
      return _chatSystemDaoKtx;
    } else {
      synchronized(this) {
        if(_chatSystemDaoKtx == null) {
          _chatSystemDaoKtx = new ChatSystemDaoKtx_Impl(this);
        }
        return _chatSystemDaoKtx;
      }
    }
  }
}
