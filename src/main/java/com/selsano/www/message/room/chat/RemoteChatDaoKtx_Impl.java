/*
 * Implements the RemoteChatDaoKtx contract on a Room database, where each RemoteChatEntity is one
 * row of the RemoteChat table. Writes go through three entity adapters (insert-or-replace, delete
 * by id, full-row update) or through shared single-statement SQL. Each write runs on the coroutine
 * executor inside its own transaction and returns row ids or the number of rows changed. Reads are
 * either one-shot suspend queries, which bind, run once and release their statement, or Flow
 * queries, which re-run whenever RemoteChat is invalidated and keep their statement until the
 * callable is finalized. Nested beans are stored as strings and decoded by __remoteChatConverter,
 * except in two queries that decode userInfo through __userConverter into a different type.
 */
package com.selsano.www.message.room.chat;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selsano.www.base.BaseUserBean;
import com.selsano.www.message.bean.UserUnreadBean;
import com.selsano.www.message.room.user.UserConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteChatDaoKtx_Impl implements RemoteChatDaoKtx {
  // Database that every adapter, shared statement and query here runs against. It also supplies
  // the beginTransaction, setTransactionSuccessful and endTransaction calls that each write wraps
  // around its statement, and CoroutinesRoom uses it to choose the executor.
  @NonNull
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. An entity whose key, or another unique value,
  // already exists replaces that row instead of failing. All three insert overloads use it, and
  // they return the new row ids.
  @NonNull
  private final EntityInsertionAdapter<RemoteChatEntity> __insertionAdapterOfRemoteChatEntity;

  // Converts each nested bean to a string on write and back to a bean on read. One instance serves
  // every adapter and query in the class, so its methods run on whichever thread the database
  // executor uses.
  @NonNull
  private final RemoteChatConverter __remoteChatConverter = new RemoteChatConverter();

  // Used only by the two queries that build a UserUnreadBean. It decodes the same userInfo column
  // as __remoteChatConverter, but into a BaseUserBean rather than RemoteChatEntity.UserBean, so
  // the text stored there has to be readable by both converters.
  @NonNull
  private final UserConverter __userConverter = new UserConverter();

  // Deletes by the entity's id alone and ignores its other fields. An entity whose id is in no row
  // deletes nothing, and that entity then adds 0 to the count the delete methods return.
  @NonNull
  private final EntityDeletionOrUpdateAdapter<RemoteChatEntity> __deletionAdapterOfRemoteChatEntity;

  // Rewrites every column of the row whose id equals the entity's id. UPDATE OR REPLACE means a
  // clash with another row's unique value removes the clashing row instead of aborting the update.
  @NonNull
  private final EntityDeletionOrUpdateAdapter<RemoteChatEntity> __updateAdapterOfRemoteChatEntity;

  // Each SharedSQLiteStatement field below holds one fixed SQL string and lends a compiled
  // statement through acquire. Every method that acquires one binds fresh arguments and releases
  // it in a finally block, so the compiled statement can be reused by the next call even after an
  // exception.
  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateIntimacy;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatState;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatStateWithReply;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateReplyState;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadByUid;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadByType;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentBySystem;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUnreadReset;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserInfo;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateTop;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateReBack;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadState;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemoteNoReplyUnread1;

  @NonNull
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemoteNoReplyUnread2;

  // Builds all adapters and shared statements against the given database. createQuery is only
  // consulted when a statement is first acquired, so construction itself compiles no SQL and does
  // no database work.
  public RemoteChatDaoKtx_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteChatEntity = new EntityInsertionAdapter<RemoteChatEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Columns and placeholders are in the same order as the bind calls below: 30 columns, 30
        // parameters. nullif(?, 0) stores NULL instead of 0 for the id, so an entity whose id is
        // still 0 leaves the key to the database. Any other id is written as given and, with OR
        // REPLACE, overwrites the row that already has it.
        return "INSERT OR REPLACE INTO `RemoteChat` (`id`,`msgId`,`localMsgId`,`payLoadType`,`content`,`msgTip`,`msgTime`,`msgState`,`unReadCount`,`direction`,`interactive`,`intimacyValue`,`uid`,`callType`,`callRingType`,`isTop`,`labels`,`isReBack`,`replyState`,`reply_state2`,`read_state2`,`unread_count2_state`,`unread_count2`,`userInfo`,`imageInfo`,`audioInfo`,`giftInfo`,`callInfo`,`systemInfo`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RemoteChatEntity entity) {
        // Parameter indexes are 1-based and must follow the column order in createQuery. Adding a
        // column means adding a placeholder and a bind at the same position, or every later value
        // lands in the wrong column.
        stmt.bindLong(1, entity.getId());
        // Nullable text fields bind SQL NULL explicitly because bindString does not accept a null
        // value. The same null-or-string pattern repeats for every String column below.
        if (entity.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getMsgId());
        }
        // localMsgId is a long with no null case. Both updateChatState overloads find rows by this
        // value.
        stmt.bindLong(3, entity.getLocalMsgId());
        if (entity.getPayLoadType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPayLoadType());
        }
        if (entity.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getContent());
        }
        if (entity.getMsgTip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getMsgTip());
        }
        // msgTime is bound as a long. Every list and single-row query in this class orders by it
        // descending, so it decides which row of a uid or payload type counts as the newest.
        stmt.bindLong(7, entity.getMsgTime());
        stmt.bindLong(8, entity.getMsgState());
        stmt.bindLong(9, entity.getUnReadCount());
        stmt.bindLong(10, entity.getDirection());
        // Booleans are stored as 1 for true and 0 for false. Readers turn any non-zero value back
        // into true, and queryRemoteInteractive filters on the stored 1.
        final int _tmp = entity.isInteractive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // intimacyValue is bound as a double, the type the threshold queries compare against (>
        // 0.0, <= 0.0, >= 5 and the caller-supplied bound in the invalid-chat queries).
        stmt.bindDouble(12, entity.getIntimacyValue());
        // uid is a long. Most single-purpose updates and deletes in this class filter on uid
        // rather than on id, so they can touch several rows at once.
        stmt.bindLong(13, entity.getUid());
        if (entity.getCallType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCallType());
        }
        if (entity.getCallRingType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCallRingType());
        }
        final int _tmp_1 = entity.isTop() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (entity.getLabels() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getLabels());
        }
        final int _tmp_2 = entity.isReBack() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        // replyState and the four columns after it are plain integers written as the entity holds
        // them. updateReplyState, updateReadState and the two updateRemoteNoReplyUnread methods
        // later change them in place without rewriting the row.
        stmt.bindLong(19, entity.getReplyState());
        stmt.bindLong(20, entity.getReplyState2());
        stmt.bindLong(21, entity.getReadState2());
        stmt.bindLong(22, entity.getUnreadCount2State());
        stmt.bindLong(23, entity.getUnreadCount2());
        // Each nested bean goes through its own converter method, and the returned string is bound
        // as it is. A null string becomes SQL NULL, and on read a NULL column is handed to the
        // matching stringToObject method as null.
        final String _tmp_3 = __remoteChatConverter.objectToStringUser(entity.getUserBean());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        final String _tmp_4 = __remoteChatConverter.objectToStringImage(entity.getImageBean());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        final String _tmp_5 = __remoteChatConverter.objectToStringAudio(entity.getAudioBean());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        final String _tmp_6 = __remoteChatConverter.objectToStringGift(entity.getGiftBean());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        final String _tmp_7 = __remoteChatConverter.objectToStringCall(entity.getCallBean());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        final String _tmp_8 = __remoteChatConverter.objectToStringSystem(entity.getSystemBean());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        // data is a raw string column with no converter, so it is stored and read back unchanged.
        if (entity.getData() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getData());
        }
      }
    };
    this.__deletionAdapterOfRemoteChatEntity = new EntityDeletionOrUpdateAdapter<RemoteChatEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so rows are matched on id alone.
        return "DELETE FROM `RemoteChat` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RemoteChatEntity entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRemoteChatEntity = new EntityDeletionOrUpdateAdapter<RemoteChatEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets every column, id included, then matches on the id again through the 31st parameter.
        // Both values come from the same getId() call, so this adapter never moves a row to a
        // different id.
        return "UPDATE OR REPLACE `RemoteChat` SET `id` = ?,`msgId` = ?,`localMsgId` = ?,`payLoadType` = ?,`content` = ?,`msgTip` = ?,`msgTime` = ?,`msgState` = ?,`unReadCount` = ?,`direction` = ?,`interactive` = ?,`intimacyValue` = ?,`uid` = ?,`callType` = ?,`callRingType` = ?,`isTop` = ?,`labels` = ?,`isReBack` = ?,`replyState` = ?,`reply_state2` = ?,`read_state2` = ?,`unread_count2_state` = ?,`unread_count2` = ?,`userInfo` = ?,`imageInfo` = ?,`audioInfo` = ?,`giftInfo` = ?,`callInfo` = ?,`systemInfo` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RemoteChatEntity entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getMsgId());
        }
        stmt.bindLong(3, entity.getLocalMsgId());
        if (entity.getPayLoadType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPayLoadType());
        }
        if (entity.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getContent());
        }
        if (entity.getMsgTip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getMsgTip());
        }
        stmt.bindLong(7, entity.getMsgTime());
        stmt.bindLong(8, entity.getMsgState());
        stmt.bindLong(9, entity.getUnReadCount());
        stmt.bindLong(10, entity.getDirection());
        final int _tmp = entity.isInteractive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, entity.getIntimacyValue());
        stmt.bindLong(13, entity.getUid());
        if (entity.getCallType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCallType());
        }
        if (entity.getCallRingType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCallRingType());
        }
        final int _tmp_1 = entity.isTop() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (entity.getLabels() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getLabels());
        }
        final int _tmp_2 = entity.isReBack() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        stmt.bindLong(19, entity.getReplyState());
        stmt.bindLong(20, entity.getReplyState2());
        stmt.bindLong(21, entity.getReadState2());
        stmt.bindLong(22, entity.getUnreadCount2State());
        stmt.bindLong(23, entity.getUnreadCount2());
        final String _tmp_3 = __remoteChatConverter.objectToStringUser(entity.getUserBean());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        final String _tmp_4 = __remoteChatConverter.objectToStringImage(entity.getImageBean());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        final String _tmp_5 = __remoteChatConverter.objectToStringAudio(entity.getAudioBean());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        final String _tmp_6 = __remoteChatConverter.objectToStringGift(entity.getGiftBean());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        final String _tmp_7 = __remoteChatConverter.objectToStringCall(entity.getCallBean());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        final String _tmp_8 = __remoteChatConverter.objectToStringSystem(entity.getSystemBean());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        if (entity.getData() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getData());
        }
        // The 31st parameter is the WHERE id value. It must stay last because all SET placeholders
        // come first in the SQL text.
        stmt.bindLong(31, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row in RemoteChat with no condition. Only deleteAll uses it.
        final String _query = "DELETE FROM RemoteChat";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all rows for one uid, which can be more than one row when a uid has several
        // entries.
        final String _query = "DELETE FROM RemoteChat WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by the id column, unlike DeleteByUid, which targets uid.
        final String _query = "DELETE FROM RemoteChat WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by payload type. A NULL argument matches nothing because payLoadType = NULL is
        // never true in SQL.
        final String _query = "DELETE FROM RemoteChat WHERE payLoadType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIntimacy = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the same intimacyValue on every row of a uid. All rows of that uid therefore move
        // together between the groups the threshold queries select, such as the friend rows (>= 5)
        // and the no-reply rows (<= 0.0).
        final String _query = "UPDATE RemoteChat SET intimacyValue = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Finds rows by localMsgId rather than by id or msgId. This lets a row stored before its
        // msgId was known be given the msgId, state and time later.
        final String _query = "UPDATE RemoteChat SET msgId = ?, msgState = ?, msgTime = ? WHERE localMsgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatStateWithReply = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same as UpdateChatState but also sets replyState. Parameter 4 is replyState and
        // parameter 5 is the localMsgId filter.
        final String _query = "UPDATE RemoteChat SET msgId = ?, msgState = ?, msgTime = ?, replyState = ? WHERE localMsgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReplyState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets replyState on every row of the uid. queryReplyState reads it back only from the
        // newest non-NOTICE row.
        final String _query = "UPDATE RemoteChat SET replyState = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The unReadCount > 0 guard skips rows already at zero, so the returned count is the
        // number of rows actually cleared. For example, two rows for a uid holding 3 and 0 unread
        // return 1.
        final String _query = "UPDATE RemoteChat SET unReadCount = 0 WHERE uid = ? AND unReadCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same guard as the uid version, applied per payload type. A NULL type matches no row.
        final String _query = "UPDATE RemoteChat SET unReadCount = 0 WHERE payLoadType = ? AND unReadCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentBySystem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites content on NOTICE rows and sets their msgTime to 0, which puts them last in
        // every ORDER BY msgTime DESC query here. Rows whose content already equals the fixed text
        // in this query are skipped. Rows whose content is NULL are skipped too, since != is not
        // true against NULL.
        final String _query = "UPDATE RemoteChat SET content = ?, msgTime = 0 WHERE payLoadType = 'NOTICE' AND content != '暂无新消息'";
        return _query;
      }
    };
    this.__preparedStmtOfUnreadReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears unread counts across the whole table. Rows at 0 or below are left untouched and
        // are not counted in the result.
        final String _query = "UPDATE RemoteChat SET unReadCount = 0 WHERE unReadCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes userInfo as the raw string passed in, without going through
        // __remoteChatConverter. Reads of this column pass the text to stringToObjectUser, so
        // callers must store text in the form that method reads.
        final String _query = "UPDATE RemoteChat SET userInfo = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTop = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isTop is set for every row of the uid, so all of that uid's rows carry the same flag
        // afterwards.
        final String _query = "UPDATE RemoteChat SET isTop = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReBack = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matched on msgId, not uid, so it targets only the rows carrying one message id.
        final String _query = "UPDATE RemoteChat SET isReBack = ? WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Compare-and-set on read_state2: a row changes only if its current value equals the third
        // parameter. A repeated call with the same old state therefore changes nothing the second
        // time.
        final String _query = "UPDATE RemoteChat SET read_state2 = ? WHERE uid = ? AND read_state2 = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemoteNoReplyUnread1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets both unread_count2_state and unread_count2 to 1, but only on rows whose state is
        // still 0. Once the state is 1, later calls leave the row alone, so the counter is raised
        // at most once per row until the state goes back to 0.
        final String _query = "UPDATE RemoteChat SET unread_count2_state = 1, unread_count2 = 1 WHERE uid = ? AND unread_count2_state = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRemoteNoReplyUnread2 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Zeroes unread_count2 and leaves unread_count2_state as it is. Afterwards
        // UpdateRemoteNoReplyUnread1 does not raise the counter again for that uid unless the
        // state is set back to 0, for example by an insert or full update carrying state 0.
        final String _query = "UPDATE RemoteChat SET unread_count2 = 0 WHERE uid = ? AND unread_count2 != 0";
        return _query;
      }
    };
  }

  // Inserts one entity, replacing on conflict, and returns its row id through the continuation.
  // The true flag tells CoroutinesRoom to run the callable on the database's transaction executor.
  @Override
  public Object insert(final RemoteChatEntity t, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The insert runs in its own transaction. setTransactionSuccessful is reached only if the
        // insert returns, and endTransaction in the finally block then commits; if an exception
        // was thrown, it rolls back instead.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRemoteChatEntity.insertAndReturnId(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Array form: all entities are inserted in one transaction, so either every row is written or,
  // if any insert throws, none is. The returned array holds one row id per entity, in input order.
  @Override
  public Object insert(final RemoteChatEntity[] t, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      @NonNull
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfRemoteChatEntity.insertAndReturnIdsArray(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the batch insert, with the same all-or-nothing transaction and one row id per
  // element in list order.
  @Override
  public Object insert(final List<? extends RemoteChatEntity> list,
      final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      @NonNull
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfRemoteChatEntity.insertAndReturnIdsArray(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row matching the entity's id and returns the number of rows removed, 0 when no row
  // has that id.
  @Override
  public Object delete(final RemoteChatEntity t, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this one entity and returns how many rows it changed.
          final int _total = __deletionAdapterOfRemoteChatEntity.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity's row inside one transaction and returns the total removed. Entities whose
  // id matches no row add 0 to the total, and a throw part-way rolls back the earlier deletes.
  @Override
  public Object delete(final RemoteChatEntity[] t, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same compiled DELETE once per entity and adds up the row
          // counts.
          final int _total = __deletionAdapterOfRemoteChatEntity.handleMultiple(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List counterpart of the array delete, with the same single transaction and summed count.
  @Override
  public Object delete(final List<? extends RemoteChatEntity> list,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfRemoteChatEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the whole row for the entity's id and returns the number of rows changed. When no row
  // has that id the result is 0 and nothing is inserted.
  @Override
  public Object update(final RemoteChatEntity t, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the full-row UPDATE for this entity, binding all 31 parameters, and
          // returns how many rows it changed.
          final int _total = __updateAdapterOfRemoteChatEntity.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every entity in a single transaction and returns the sum of rows changed. Entities
  // with unknown ids contribute 0.
  @Override
  public Object update(final RemoteChatEntity[] t, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfRemoteChatEntity.handleMultiple(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends RemoteChatEntity> list,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfRemoteChatEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table. It returns Unit, so callers get no row count, unlike the other
  // statement-based writes.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released after it
        // ends. It is held for the whole transaction and given back even if executeUpdateDelete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The row count from executeUpdateDelete is dropped because this method returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all rows of one uid and returns how many were removed, 0 for an unknown uid.
  @Override
  public Object deleteByUid(final long uid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction begins, and the transaction covers only the
        // single executeUpdateDelete call.
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the statement changed. It is boxed
            // and passed back through the continuation as the method's result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUid.release(_stmt);
        }
      }
    }, $completion);
  }

  // id arrives as an int and is bound with bindLong, which widens it without changing the value.
  @Override
  public Object deleteById(final int id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row with the given payload type. Passing null binds SQL NULL and removes no
  // rows.
  @Override
  public Object deleteByType(final String payLoadType, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        int _argIndex = 1;
        if (payLoadType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, payLoadType);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByType.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds intimacy to the first placeholder and uid to the second. This is the reverse of the
  // method's argument order because the SET clause comes before the WHERE in the SQL.
  @Override
  public Object updateIntimacy(final long uid, final double intimacy,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIntimacy.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, intimacy);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIntimacy.release(_stmt);
        }
      }
    }, $completion);
  }

  // Finds rows by localMsgId and writes msgId, msgState and msgTime to them. A null msgId clears
  // that column to NULL. Returns the number of rows changed, 0 when no row has that localMsgId.
  @Override
  public Object updateChatState(final String msgId, final int msgState, final long msgTime,
      final long localMsgId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatState.acquire();
        int _argIndex = 1;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgState);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localMsgId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateChatState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overload that also writes replyState. Binding order is msgId, msgState, msgTime, replyState,
  // then the localMsgId filter.
  @Override
  public Object updateChatState(final String msgId, final int msgState, final long msgTime,
      final int replyState, final long localMsgId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatStateWithReply.acquire();
        int _argIndex = 1;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgState);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, replyState);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, localMsgId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateChatStateWithReply.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets replyState on every row of the uid and returns how many rows were changed.
  @Override
  public Object updateReplyState(final long uid, final int replyState,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReplyState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, replyState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReplyState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears unread for one uid and returns how many rows were above zero before the call. A result
  // of 0 means the uid had nothing unread, or has no rows.
  @Override
  public Object updateUnreadByUid(final long uid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadByUid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateUnreadByUid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears unread on every row with the given payload type that was above zero. A null type
  // matches no rows and returns 0.
  @Override
  public Object updateUnreadByType(final String type,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadByType.acquire();
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateUnreadByType.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the number of NOTICE rows rewritten. Rows already holding the fixed text, or with NULL
  // content, are not counted.
  @Override
  public Object updateContentBySystem(final String content,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentBySystem.acquire();
        int _argIndex = 1;
        if (content == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, content);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateContentBySystem.release(_stmt);
        }
      }
    }, $completion);
  }

  // Global unread reset with no arguments. The returned count is the number of rows that had
  // unread messages.
  @Override
  public Object unreadReset(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnreadReset.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUnreadReset.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds userInfo first and uid second, following the SET-then-WHERE order of the SQL rather than
  // the argument order.
  @Override
  public Object updateUserInfo(final long uid, final String userInfo,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserInfo.acquire();
        int _argIndex = 1;
        if (userInfo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userInfo);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateUserInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // isTop is turned into 1 or 0 before binding, the same encoding the adapters write and the
  // readers decode.
  @Override
  public Object updateTop(final long uid, final boolean isTop,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTop.acquire();
        int _argIndex = 1;
        final int _tmp = isTop ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTop.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binding order is the flag first, then msgId. A null msgId binds NULL and matches no row, so
  // the call returns 0.
  @Override
  public Object updateReBack(final String msgId, final boolean isReBack,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReBack.acquire();
        int _argIndex = 1;
        final int _tmp = isReBack ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReBack.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves read_state2 from inState to upState for one uid. For example, inState 0 and upState 1 on
  // rows holding 0, 1 and 0 changes two rows and returns 2; running it again returns 0. Parameters
  // are bound as upState, uid, inState to follow the SQL order.
  @Override
  public Object updateReadState(final long uid, final int inState, final int upState,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, upState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, inState);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReadState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Raises the second unread counter to 1 and sets its state flag to 1 for a uid whose flag is 0.
  // Returns one per row changed, or 0 if the flag was already set. queryRemoteNoReplyUserSize
  // counts the no-reply rows of a uid that this call could still raise.
  @Override
  public Object updateRemoteNoReplyUnread1(final long uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoteNoReplyUnread1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRemoteNoReplyUnread1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resets the second unread counter to 0 for a uid and leaves the state flag at 1, so
  // updateRemoteNoReplyUnread1 does not raise it again. Returns 0 when the counter was already 0.
  @Override
  public Object updateRemoteNoReplyUnread2(final long uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoteNoReplyUnread2.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRemoteNoReplyUnread2.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flow of up to 1000 rows from the whole table, newest msgTime first, re-emitted whenever
  // RemoteChat changes. Only 22 columns are selected, so msgTip, callType, callRingType and the
  // image, audio, gift, call and system beans keep the values a new RemoteChatEntity starts with.
  @Override
  public Flow<List<RemoteChatEntity>> queryRemoteAllBoy() {
    // LIMIT 1000 keeps only the 1000 rows with the highest msgTime. Older rows stay in the table
    // but do not appear in this list.
    final String _sql = "SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat ORDER BY msgTime DESC LIMIT 1000";
    // The statement is acquired once when the Flow is built and reused for every re-run. It takes
    // no arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room that a change to RemoteChat should re-run the callable and
    // emit a new list. False means the query is not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<List<RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<RemoteChatEntity> call() throws Exception {
        // DBUtil.query runs the statement with no cancellation signal; the false argument means
        // the result is not copied into a separate cursor first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list before the loop. Each pass adds one new entity, so the list
          // order matches the cursor order, newest first.
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            // Column indexes are positions in the SELECT list above, from id at 0 to data at 21,
            // not names. Reordering the SELECT without updating these indexes would put values
            // into the wrong fields.
            _item.setId(_cursor.getInt(0));
            // payLoadType is the second selected column, so its index is 1 even though it is the
            // fourth column in the insert order.
            _item.setPayLoadType(_cursor.isNull(1) ? null : _cursor.getString(1));
            _item.setMsgId(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item.setLocalMsgId(_cursor.getLong(3));
            _item.setMsgTime(_cursor.getLong(4));
            _item.setMsgState(_cursor.getInt(5));
            _item.setUnReadCount(_cursor.getInt(6));
            _item.setDirection(_cursor.getInt(7));
            // interactive, isTop and isReBack are read as ints, and any non-zero value becomes
            // true.
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _item.setInteractive(_tmp != 0);
            _item.setIntimacyValue(_cursor.getDouble(9));
            _item.setContent(_cursor.isNull(10) ? null : _cursor.getString(10));
            _item.setLabels(_cursor.isNull(11) ? null : _cursor.getString(11));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _item.setTop(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(13);
            _item.setReBack(_tmp_2 != 0);
            _item.setReplyState(_cursor.getInt(14));
            _item.setReplyState2(_cursor.getInt(15));
            _item.setReadState2(_cursor.getInt(16));
            _item.setUnreadCount2State(_cursor.getInt(17));
            _item.setUnreadCount2(_cursor.getInt(18));
            // uid is read as a long, matching how it is bound on write.
            _item.setUid(_cursor.getLong(19));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(20) ? null : _cursor.getString(20);
            // userInfo is decoded by __remoteChatConverter. A NULL column reaches the converter as
            // null.
            _item.setUserBean(__remoteChatConverter.stringToObjectUser(_tmp_3));
            _item.setData(_cursor.isNull(21) ? null : _cursor.getString(21));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, because the Flow
      // can re-run the query at any time while it is collected. The one-shot queries instead
      // release in their finally blocks.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same projection and order as queryRemoteAllBoy, but limited to rows with intimacy above 0,
  // reply_state2 of 2, or read_state2 of 0.
  @Override
  public Flow<List<RemoteChatEntity>> queryRemoteAll() {
    // A row matches if any one of the three conditions holds. No row can be in both this list and
    // queryRemoteNoReply, but together they do not cover every row. For example, a row with
    // intimacy 0, reply_state2 1 and read_state2 2 appears in neither.
    final String _sql = "SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE intimacyValue > 0.0 OR reply_state2 = 2 OR read_state2 = 0 ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<List<RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            _item.setId(_cursor.getInt(0));
            _item.setPayLoadType(_cursor.isNull(1) ? null : _cursor.getString(1));
            _item.setMsgId(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item.setLocalMsgId(_cursor.getLong(3));
            _item.setMsgTime(_cursor.getLong(4));
            _item.setMsgState(_cursor.getInt(5));
            _item.setUnReadCount(_cursor.getInt(6));
            _item.setDirection(_cursor.getInt(7));
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _item.setInteractive(_tmp != 0);
            _item.setIntimacyValue(_cursor.getDouble(9));
            _item.setContent(_cursor.isNull(10) ? null : _cursor.getString(10));
            _item.setLabels(_cursor.isNull(11) ? null : _cursor.getString(11));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _item.setTop(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(13);
            _item.setReBack(_tmp_2 != 0);
            _item.setReplyState(_cursor.getInt(14));
            _item.setReplyState2(_cursor.getInt(15));
            _item.setReadState2(_cursor.getInt(16));
            _item.setUnreadCount2State(_cursor.getInt(17));
            _item.setUnreadCount2(_cursor.getInt(18));
            _item.setUid(_cursor.getLong(19));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(20) ? null : _cursor.getString(20);
            _item.setUserBean(__remoteChatConverter.stringToObjectUser(_tmp_3));
            _item.setData(_cursor.isNull(21) ? null : _cursor.getString(21));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of rows with intimacy at or below 0, reply_state2 other than 2 and read_state2 equal to
  // 1, newest first, up to 1000. queryRemoteNoReplyUnread and queryRemoteNoReplyUserSize use the
  // same filter, and queryInvalidChatGirl uses it with extra payload checks.
  @Override
  public Flow<List<RemoteChatEntity>> queryRemoteNoReply() {
    final String _sql = "SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE intimacyValue <= 0.0 AND reply_state2 != 2 AND read_state2 = 1 ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<List<RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            _item.setId(_cursor.getInt(0));
            _item.setPayLoadType(_cursor.isNull(1) ? null : _cursor.getString(1));
            _item.setMsgId(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item.setLocalMsgId(_cursor.getLong(3));
            _item.setMsgTime(_cursor.getLong(4));
            _item.setMsgState(_cursor.getInt(5));
            _item.setUnReadCount(_cursor.getInt(6));
            _item.setDirection(_cursor.getInt(7));
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _item.setInteractive(_tmp != 0);
            _item.setIntimacyValue(_cursor.getDouble(9));
            _item.setContent(_cursor.isNull(10) ? null : _cursor.getString(10));
            _item.setLabels(_cursor.isNull(11) ? null : _cursor.getString(11));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _item.setTop(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(13);
            _item.setReBack(_tmp_2 != 0);
            _item.setReplyState(_cursor.getInt(14));
            _item.setReplyState2(_cursor.getInt(15));
            _item.setReadState2(_cursor.getInt(16));
            _item.setUnreadCount2State(_cursor.getInt(17));
            _item.setUnreadCount2(_cursor.getInt(18));
            _item.setUid(_cursor.getLong(19));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(20) ? null : _cursor.getString(20);
            _item.setUserBean(__remoteChatConverter.stringToObjectUser(_tmp_3));
            _item.setData(_cursor.isNull(21) ? null : _cursor.getString(21));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of rows with interactive stored as 1, the value the adapters write for true. Same
  // projection, order and limit as the other list Flows.
  @Override
  public Flow<List<RemoteChatEntity>> queryRemoteInteractive() {
    final String _sql = "SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE interactive = 1 ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<List<RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            _item.setId(_cursor.getInt(0));
            _item.setPayLoadType(_cursor.isNull(1) ? null : _cursor.getString(1));
            _item.setMsgId(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item.setLocalMsgId(_cursor.getLong(3));
            _item.setMsgTime(_cursor.getLong(4));
            _item.setMsgState(_cursor.getInt(5));
            _item.setUnReadCount(_cursor.getInt(6));
            _item.setDirection(_cursor.getInt(7));
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _item.setInteractive(_tmp != 0);
            _item.setIntimacyValue(_cursor.getDouble(9));
            _item.setContent(_cursor.isNull(10) ? null : _cursor.getString(10));
            _item.setLabels(_cursor.isNull(11) ? null : _cursor.getString(11));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _item.setTop(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(13);
            _item.setReBack(_tmp_2 != 0);
            _item.setReplyState(_cursor.getInt(14));
            _item.setReplyState2(_cursor.getInt(15));
            _item.setReadState2(_cursor.getInt(16));
            _item.setUnreadCount2State(_cursor.getInt(17));
            _item.setUnreadCount2(_cursor.getInt(18));
            _item.setUid(_cursor.getLong(19));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(20) ? null : _cursor.getString(20);
            _item.setUserBean(__remoteChatConverter.stringToObjectUser(_tmp_3));
            _item.setData(_cursor.isNull(21) ? null : _cursor.getString(21));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of rows with intimacy 5 or more; for example 5.0 is included and 4.99 is not.
  // queryFriendUnread sums unread over the same rows.
  @Override
  public Flow<List<RemoteChatEntity>> queryRemoteFriend() {
    final String _sql = "SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE intimacyValue >= 5 ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<List<RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            _item.setId(_cursor.getInt(0));
            _item.setPayLoadType(_cursor.isNull(1) ? null : _cursor.getString(1));
            _item.setMsgId(_cursor.isNull(2) ? null : _cursor.getString(2));
            _item.setLocalMsgId(_cursor.getLong(3));
            _item.setMsgTime(_cursor.getLong(4));
            _item.setMsgState(_cursor.getInt(5));
            _item.setUnReadCount(_cursor.getInt(6));
            _item.setDirection(_cursor.getInt(7));
            final int _tmp;
            _tmp = _cursor.getInt(8);
            _item.setInteractive(_tmp != 0);
            _item.setIntimacyValue(_cursor.getDouble(9));
            _item.setContent(_cursor.isNull(10) ? null : _cursor.getString(10));
            _item.setLabels(_cursor.isNull(11) ? null : _cursor.getString(11));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(12);
            _item.setTop(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(13);
            _item.setReBack(_tmp_2 != 0);
            _item.setReplyState(_cursor.getInt(14));
            _item.setReplyState2(_cursor.getInt(15));
            _item.setReadState2(_cursor.getInt(16));
            _item.setUnreadCount2State(_cursor.getInt(17));
            _item.setUnreadCount2(_cursor.getInt(18));
            _item.setUid(_cursor.getLong(19));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(20) ? null : _cursor.getString(20);
            _item.setUserBean(__remoteChatConverter.stringToObjectUser(_tmp_3));
            _item.setData(_cursor.isNull(21) ? null : _cursor.getString(21));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of full rows whose payload type is not in the given list. The SQL is built per call with
  // one placeholder per element; for example, a list of two types gives NOT IN (?,?) with both
  // bound in list order.
  @Override
  public Flow<List<RemoteChatEntity>> queryRemoteExclude(final List<String> payLoadType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RemoteChat WHERE payLoadType NOT IN (");
    // payLoadType must not be null, since size() is called on it first. Its size fixes the
    // placeholder count for the whole life of the Flow.
    final int _inputSize = payLoadType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY msgTime DESC LIMIT 1000");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders. RoomSQLiteQuery.acquire needs it to
    // reserve room for the bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound once, here, when the Flow is built, so changing the list afterwards does
    // not affect later emissions. A null element binds NULL, and NOT IN with a NULL in its list is
    // never true, so such a call matches no rows. Rows whose own payLoadType is NULL never match
    // either.
    for (String _item : payLoadType) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Unlike the projection Flows, this one selects every column, so all six nested beans are
    // decoded.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<List<RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow throws if a
          // named column is missing from the result, which makes a table lacking a mapped column
          // fail at once.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMsgId");
          final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTip");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyValue");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
          final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndexOrThrow(_cursor, "callRingType");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReplyState = CursorUtil.getColumnIndexOrThrow(_cursor, "replyState");
          final int _cursorIndexOfReplyState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_state2");
          final int _cursorIndexOfReadState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state2");
          final int _cursorIndexOfUnreadCount2State = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2_state");
          final int _cursorIndexOfUnreadCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item_1;
            _item_1 = new RemoteChatEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item_1.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            _tmpLocalMsgId = _cursor.getLong(_cursorIndexOfLocalMsgId);
            _item_1.setLocalMsgId(_tmpLocalMsgId);
            final String _tmpPayLoadType;
            if (_cursor.isNull(_cursorIndexOfPayLoadType)) {
              _tmpPayLoadType = null;
            } else {
              _tmpPayLoadType = _cursor.getString(_cursorIndexOfPayLoadType);
            }
            _item_1.setPayLoadType(_tmpPayLoadType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item_1.setContent(_tmpContent);
            final String _tmpMsgTip;
            if (_cursor.isNull(_cursorIndexOfMsgTip)) {
              _tmpMsgTip = null;
            } else {
              _tmpMsgTip = _cursor.getString(_cursorIndexOfMsgTip);
            }
            _item_1.setMsgTip(_tmpMsgTip);
            final long _tmpMsgTime;
            _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            _item_1.setMsgTime(_tmpMsgTime);
            final int _tmpMsgState;
            _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
            _item_1.setMsgState(_tmpMsgState);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item_1.setUnReadCount(_tmpUnReadCount);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            _item_1.setDirection(_tmpDirection);
            final boolean _tmpInteractive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInteractive);
            _tmpInteractive = _tmp != 0;
            _item_1.setInteractive(_tmpInteractive);
            final double _tmpIntimacyValue;
            _tmpIntimacyValue = _cursor.getDouble(_cursorIndexOfIntimacyValue);
            _item_1.setIntimacyValue(_tmpIntimacyValue);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item_1.setUid(_tmpUid);
            final String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
              _tmpCallType = null;
            } else {
              _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }
            _item_1.setCallType(_tmpCallType);
            final String _tmpCallRingType;
            if (_cursor.isNull(_cursorIndexOfCallRingType)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(_cursorIndexOfCallRingType);
            }
            _item_1.setCallRingType(_tmpCallRingType);
            final boolean _tmpIsTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_1 != 0;
            _item_1.setTop(_tmpIsTop);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            _item_1.setLabels(_tmpLabels);
            final boolean _tmpIsReBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_2 != 0;
            _item_1.setReBack(_tmpIsReBack);
            final int _tmpReplyState;
            _tmpReplyState = _cursor.getInt(_cursorIndexOfReplyState);
            _item_1.setReplyState(_tmpReplyState);
            final int _tmpReplyState2;
            _tmpReplyState2 = _cursor.getInt(_cursorIndexOfReplyState2);
            _item_1.setReplyState2(_tmpReplyState2);
            final int _tmpReadState2;
            _tmpReadState2 = _cursor.getInt(_cursorIndexOfReadState2);
            _item_1.setReadState2(_tmpReadState2);
            final int _tmpUnreadCount2State;
            _tmpUnreadCount2State = _cursor.getInt(_cursorIndexOfUnreadCount2State);
            _item_1.setUnreadCount2State(_tmpUnreadCount2State);
            final int _tmpUnreadCount2;
            _tmpUnreadCount2 = _cursor.getInt(_cursorIndexOfUnreadCount2);
            _item_1.setUnreadCount2(_tmpUnreadCount2);
            // The user bean goes through stringToObjectUser, and each of the other five nested
            // beans through its own stringToObject method. Each receives null when its column is
            // NULL.
            final RemoteChatEntity.UserBean _tmpUserBean;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _tmpUserBean = __remoteChatConverter.stringToObjectUser(_tmp_3);
            _item_1.setUserBean(_tmpUserBean);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item_1.setImageBean(__remoteChatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item_1.setAudioBean(__remoteChatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item_1.setGiftBean(__remoteChatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item_1.setCallBean(__remoteChatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item_1.setSystemBean(__remoteChatConverter.stringToObjectSystem(_tmp_8));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item_1.setData(_tmpData);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of up to 1000 rows whose payload type is UNKNOWN, newest first, with all columns
  // decoded. Returns an empty list when none match.
  @Override
  public Object queryUnknownOut(
      final Continuation<? super List<? extends RemoteChatEntity>> $completion) {
    final String _sql = "SELECT * FROM RemoteChat WHERE payLoadType = 'UNKNOWN' ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False marks this as a read that runs outside a transaction, on the executor CoroutinesRoom
    // picks for queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<? extends RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMsgId");
          final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTip");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyValue");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
          final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndexOrThrow(_cursor, "callRingType");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReplyState = CursorUtil.getColumnIndexOrThrow(_cursor, "replyState");
          final int _cursorIndexOfReplyState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_state2");
          final int _cursorIndexOfReadState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state2");
          final int _cursorIndexOfUnreadCount2State = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2_state");
          final int _cursorIndexOfUnreadCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            _tmpLocalMsgId = _cursor.getLong(_cursorIndexOfLocalMsgId);
            _item.setLocalMsgId(_tmpLocalMsgId);
            final String _tmpPayLoadType;
            if (_cursor.isNull(_cursorIndexOfPayLoadType)) {
              _tmpPayLoadType = null;
            } else {
              _tmpPayLoadType = _cursor.getString(_cursorIndexOfPayLoadType);
            }
            _item.setPayLoadType(_tmpPayLoadType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMsgTip;
            if (_cursor.isNull(_cursorIndexOfMsgTip)) {
              _tmpMsgTip = null;
            } else {
              _tmpMsgTip = _cursor.getString(_cursorIndexOfMsgTip);
            }
            _item.setMsgTip(_tmpMsgTip);
            final long _tmpMsgTime;
            _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            _item.setMsgTime(_tmpMsgTime);
            final int _tmpMsgState;
            _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
            _item.setMsgState(_tmpMsgState);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            _item.setDirection(_tmpDirection);
            final boolean _tmpInteractive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInteractive);
            _tmpInteractive = _tmp != 0;
            _item.setInteractive(_tmpInteractive);
            final double _tmpIntimacyValue;
            _tmpIntimacyValue = _cursor.getDouble(_cursorIndexOfIntimacyValue);
            _item.setIntimacyValue(_tmpIntimacyValue);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
              _tmpCallType = null;
            } else {
              _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }
            _item.setCallType(_tmpCallType);
            final String _tmpCallRingType;
            if (_cursor.isNull(_cursorIndexOfCallRingType)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(_cursorIndexOfCallRingType);
            }
            _item.setCallRingType(_tmpCallRingType);
            final boolean _tmpIsTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_1 != 0;
            _item.setTop(_tmpIsTop);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            _item.setLabels(_tmpLabels);
            final boolean _tmpIsReBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_2 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReplyState;
            _tmpReplyState = _cursor.getInt(_cursorIndexOfReplyState);
            _item.setReplyState(_tmpReplyState);
            final int _tmpReplyState2;
            _tmpReplyState2 = _cursor.getInt(_cursorIndexOfReplyState2);
            _item.setReplyState2(_tmpReplyState2);
            final int _tmpReadState2;
            _tmpReadState2 = _cursor.getInt(_cursorIndexOfReadState2);
            _item.setReadState2(_tmpReadState2);
            final int _tmpUnreadCount2State;
            _tmpUnreadCount2State = _cursor.getInt(_cursorIndexOfUnreadCount2State);
            _item.setUnreadCount2State(_tmpUnreadCount2State);
            final int _tmpUnreadCount2;
            _tmpUnreadCount2 = _cursor.getInt(_cursorIndexOfUnreadCount2);
            _item.setUnreadCount2(_tmpUnreadCount2);
            final RemoteChatEntity.UserBean _tmpUserBean;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _tmpUserBean = __remoteChatConverter.stringToObjectUser(_tmp_3);
            _item.setUserBean(_tmpUserBean);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__remoteChatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__remoteChatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__remoteChatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__remoteChatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__remoteChatConverter.stringToObjectSystem(_tmp_8));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the statement are both released here, since the statement belongs to
          // this single call and is not reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the intimacyValue of the uid's newest row by msgTime, or null when the uid has no rows
  // or the value is NULL.
  @Override
  public Object queryIntimacy(final long uid, final Continuation<? super Double> $completion) {
    final String _sql = "SELECT intimacyValue FROM RemoteChat WHERE uid = ? ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      @Nullable
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // moveToFirst is false on an empty result, which is the no-row case returning null. The
          // isNull check covers a row whose column is NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the uid's newest row as a full entity with every nested bean decoded, or null when the
  // uid has no rows. If several rows share the top msgTime, the query does not fix which one comes
  // back.
  @Override
  public Object queryRemoteChatByUid(final long uid,
      final Continuation<? super RemoteChatEntity> $completion) {
    final String _sql = "SELECT * FROM RemoteChat WHERE uid = ? ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteChatEntity>() {
      @Override
      @Nullable
      public RemoteChatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMsgId");
          final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTip");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyValue");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
          final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndexOrThrow(_cursor, "callRingType");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReplyState = CursorUtil.getColumnIndexOrThrow(_cursor, "replyState");
          final int _cursorIndexOfReplyState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_state2");
          final int _cursorIndexOfReadState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state2");
          final int _cursorIndexOfUnreadCount2State = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2_state");
          final int _cursorIndexOfUnreadCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final RemoteChatEntity _result;
          // Only the first row is read, and LIMIT 1 ensures there is at most one.
          if (_cursor.moveToFirst()) {
            _result = new RemoteChatEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _result.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            _tmpLocalMsgId = _cursor.getLong(_cursorIndexOfLocalMsgId);
            _result.setLocalMsgId(_tmpLocalMsgId);
            final String _tmpPayLoadType;
            if (_cursor.isNull(_cursorIndexOfPayLoadType)) {
              _tmpPayLoadType = null;
            } else {
              _tmpPayLoadType = _cursor.getString(_cursorIndexOfPayLoadType);
            }
            _result.setPayLoadType(_tmpPayLoadType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpMsgTip;
            if (_cursor.isNull(_cursorIndexOfMsgTip)) {
              _tmpMsgTip = null;
            } else {
              _tmpMsgTip = _cursor.getString(_cursorIndexOfMsgTip);
            }
            _result.setMsgTip(_tmpMsgTip);
            final long _tmpMsgTime;
            _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            _result.setMsgTime(_tmpMsgTime);
            final int _tmpMsgState;
            _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
            _result.setMsgState(_tmpMsgState);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _result.setUnReadCount(_tmpUnReadCount);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            _result.setDirection(_tmpDirection);
            final boolean _tmpInteractive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInteractive);
            _tmpInteractive = _tmp != 0;
            _result.setInteractive(_tmpInteractive);
            final double _tmpIntimacyValue;
            _tmpIntimacyValue = _cursor.getDouble(_cursorIndexOfIntimacyValue);
            _result.setIntimacyValue(_tmpIntimacyValue);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
              _tmpCallType = null;
            } else {
              _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }
            _result.setCallType(_tmpCallType);
            final String _tmpCallRingType;
            if (_cursor.isNull(_cursorIndexOfCallRingType)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(_cursorIndexOfCallRingType);
            }
            _result.setCallRingType(_tmpCallRingType);
            final boolean _tmpIsTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_1 != 0;
            _result.setTop(_tmpIsTop);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            _result.setLabels(_tmpLabels);
            final boolean _tmpIsReBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_2 != 0;
            _result.setReBack(_tmpIsReBack);
            final int _tmpReplyState;
            _tmpReplyState = _cursor.getInt(_cursorIndexOfReplyState);
            _result.setReplyState(_tmpReplyState);
            final int _tmpReplyState2;
            _tmpReplyState2 = _cursor.getInt(_cursorIndexOfReplyState2);
            _result.setReplyState2(_tmpReplyState2);
            final int _tmpReadState2;
            _tmpReadState2 = _cursor.getInt(_cursorIndexOfReadState2);
            _result.setReadState2(_tmpReadState2);
            final int _tmpUnreadCount2State;
            _tmpUnreadCount2State = _cursor.getInt(_cursorIndexOfUnreadCount2State);
            _result.setUnreadCount2State(_tmpUnreadCount2State);
            final int _tmpUnreadCount2;
            _tmpUnreadCount2 = _cursor.getInt(_cursorIndexOfUnreadCount2);
            _result.setUnreadCount2(_tmpUnreadCount2);
            final RemoteChatEntity.UserBean _tmpUserBean;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _tmpUserBean = __remoteChatConverter.stringToObjectUser(_tmp_3);
            _result.setUserBean(_tmpUserBean);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _result.setImageBean(__remoteChatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _result.setAudioBean(__remoteChatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _result.setGiftBean(__remoteChatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _result.setCallBean(__remoteChatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _result.setSystemBean(__remoteChatConverter.stringToObjectSystem(_tmp_8));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _result.setData(_tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row of the uid with no ORDER BY and no row limit. An unknown uid gives an empty
  // list.
  @Override
  public Object queryRemoteChatList(final long uid,
      final Continuation<? super List<? extends RemoteChatEntity>> $completion) {
    final String _sql = "SELECT * FROM RemoteChat WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<? extends RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMsgId");
          final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTip");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyValue");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
          final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndexOrThrow(_cursor, "callRingType");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReplyState = CursorUtil.getColumnIndexOrThrow(_cursor, "replyState");
          final int _cursorIndexOfReplyState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_state2");
          final int _cursorIndexOfReadState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state2");
          final int _cursorIndexOfUnreadCount2State = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2_state");
          final int _cursorIndexOfUnreadCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            _tmpLocalMsgId = _cursor.getLong(_cursorIndexOfLocalMsgId);
            _item.setLocalMsgId(_tmpLocalMsgId);
            final String _tmpPayLoadType;
            if (_cursor.isNull(_cursorIndexOfPayLoadType)) {
              _tmpPayLoadType = null;
            } else {
              _tmpPayLoadType = _cursor.getString(_cursorIndexOfPayLoadType);
            }
            _item.setPayLoadType(_tmpPayLoadType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMsgTip;
            if (_cursor.isNull(_cursorIndexOfMsgTip)) {
              _tmpMsgTip = null;
            } else {
              _tmpMsgTip = _cursor.getString(_cursorIndexOfMsgTip);
            }
            _item.setMsgTip(_tmpMsgTip);
            final long _tmpMsgTime;
            _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            _item.setMsgTime(_tmpMsgTime);
            final int _tmpMsgState;
            _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
            _item.setMsgState(_tmpMsgState);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            _item.setDirection(_tmpDirection);
            final boolean _tmpInteractive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInteractive);
            _tmpInteractive = _tmp != 0;
            _item.setInteractive(_tmpInteractive);
            final double _tmpIntimacyValue;
            _tmpIntimacyValue = _cursor.getDouble(_cursorIndexOfIntimacyValue);
            _item.setIntimacyValue(_tmpIntimacyValue);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
              _tmpCallType = null;
            } else {
              _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }
            _item.setCallType(_tmpCallType);
            final String _tmpCallRingType;
            if (_cursor.isNull(_cursorIndexOfCallRingType)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(_cursorIndexOfCallRingType);
            }
            _item.setCallRingType(_tmpCallRingType);
            final boolean _tmpIsTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_1 != 0;
            _item.setTop(_tmpIsTop);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            _item.setLabels(_tmpLabels);
            final boolean _tmpIsReBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_2 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReplyState;
            _tmpReplyState = _cursor.getInt(_cursorIndexOfReplyState);
            _item.setReplyState(_tmpReplyState);
            final int _tmpReplyState2;
            _tmpReplyState2 = _cursor.getInt(_cursorIndexOfReplyState2);
            _item.setReplyState2(_tmpReplyState2);
            final int _tmpReadState2;
            _tmpReadState2 = _cursor.getInt(_cursorIndexOfReadState2);
            _item.setReadState2(_tmpReadState2);
            final int _tmpUnreadCount2State;
            _tmpUnreadCount2State = _cursor.getInt(_cursorIndexOfUnreadCount2State);
            _item.setUnreadCount2State(_tmpUnreadCount2State);
            final int _tmpUnreadCount2;
            _tmpUnreadCount2 = _cursor.getInt(_cursorIndexOfUnreadCount2);
            _item.setUnreadCount2(_tmpUnreadCount2);
            final RemoteChatEntity.UserBean _tmpUserBean;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _tmpUserBean = __remoteChatConverter.stringToObjectUser(_tmp_3);
            _item.setUserBean(_tmpUserBean);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__remoteChatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__remoteChatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__remoteChatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__remoteChatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__remoteChatConverter.stringToObjectSystem(_tmp_8));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns replyState of the uid's newest row that is not a NOTICE, or null when there is none.
  // Rows with a NULL payLoadType are skipped as well, because != against NULL is not true.
  @Override
  public Object queryReplyState(final long uid, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT replyState FROM RemoteChat WHERE payLoadType != 'NOTICE' AND uid = ? ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums unReadCount over non-NOTICE rows of every uid except the one passed in. For example, rows
  // (uid 7, 3 unread), (uid 9, 2 unread) and a NOTICE row with 5 unread give 2 for uid 7. Returns
  // null rather than 0 when no row matches, because sum over no rows is NULL.
  @Override
  public Object queryAllUnreadNotSystem(final long uid,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT sum(unReadCount) FROM RemoteChat WHERE payLoadType != 'NOTICE' AND uid != ? ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of the unread total across the whole table, re-emitted on every RemoteChat change. It
  // emits null rather than 0 while the table is empty.
  @Override
  public Flow<Integer> queryAllMsgUnread() {
    final String _sql = "SELECT sum(unReadCount) FROM RemoteChat ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the unread total over rows with intimacy 5 or more, the same rows queryRemoteFriend
  // lists. It is null when no row qualifies.
  @Override
  public Flow<Integer> queryFriendUnread() {
    final String _sql = "SELECT sum(unReadCount) FROM RemoteChat WHERE intimacyValue >= 5 ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RemoteChat"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row with the given payload type, with all columns decoded. A null type binds
  // NULL and returns an empty list.
  @Override
  public Object queryRemoteByType(final String payLoadType,
      final Continuation<? super List<? extends RemoteChatEntity>> $completion) {
    final String _sql = "SELECT * FROM RemoteChat WHERE payLoadType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (payLoadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payLoadType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends RemoteChatEntity>>() {
      @Override
      @NonNull
      public List<? extends RemoteChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMsgId");
          final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTip");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyValue");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
          final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndexOrThrow(_cursor, "callRingType");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReplyState = CursorUtil.getColumnIndexOrThrow(_cursor, "replyState");
          final int _cursorIndexOfReplyState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_state2");
          final int _cursorIndexOfReadState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state2");
          final int _cursorIndexOfUnreadCount2State = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2_state");
          final int _cursorIndexOfUnreadCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<RemoteChatEntity> _result = new ArrayList<RemoteChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteChatEntity _item;
            _item = new RemoteChatEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            _tmpLocalMsgId = _cursor.getLong(_cursorIndexOfLocalMsgId);
            _item.setLocalMsgId(_tmpLocalMsgId);
            final String _tmpPayLoadType;
            if (_cursor.isNull(_cursorIndexOfPayLoadType)) {
              _tmpPayLoadType = null;
            } else {
              _tmpPayLoadType = _cursor.getString(_cursorIndexOfPayLoadType);
            }
            _item.setPayLoadType(_tmpPayLoadType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpMsgTip;
            if (_cursor.isNull(_cursorIndexOfMsgTip)) {
              _tmpMsgTip = null;
            } else {
              _tmpMsgTip = _cursor.getString(_cursorIndexOfMsgTip);
            }
            _item.setMsgTip(_tmpMsgTip);
            final long _tmpMsgTime;
            _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            _item.setMsgTime(_tmpMsgTime);
            final int _tmpMsgState;
            _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
            _item.setMsgState(_tmpMsgState);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            _item.setDirection(_tmpDirection);
            final boolean _tmpInteractive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInteractive);
            _tmpInteractive = _tmp != 0;
            _item.setInteractive(_tmpInteractive);
            final double _tmpIntimacyValue;
            _tmpIntimacyValue = _cursor.getDouble(_cursorIndexOfIntimacyValue);
            _item.setIntimacyValue(_tmpIntimacyValue);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
              _tmpCallType = null;
            } else {
              _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }
            _item.setCallType(_tmpCallType);
            final String _tmpCallRingType;
            if (_cursor.isNull(_cursorIndexOfCallRingType)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(_cursorIndexOfCallRingType);
            }
            _item.setCallRingType(_tmpCallRingType);
            final boolean _tmpIsTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_1 != 0;
            _item.setTop(_tmpIsTop);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            _item.setLabels(_tmpLabels);
            final boolean _tmpIsReBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_2 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReplyState;
            _tmpReplyState = _cursor.getInt(_cursorIndexOfReplyState);
            _item.setReplyState(_tmpReplyState);
            final int _tmpReplyState2;
            _tmpReplyState2 = _cursor.getInt(_cursorIndexOfReplyState2);
            _item.setReplyState2(_tmpReplyState2);
            final int _tmpReadState2;
            _tmpReadState2 = _cursor.getInt(_cursorIndexOfReadState2);
            _item.setReadState2(_tmpReadState2);
            final int _tmpUnreadCount2State;
            _tmpUnreadCount2State = _cursor.getInt(_cursorIndexOfUnreadCount2State);
            _item.setUnreadCount2State(_tmpUnreadCount2State);
            final int _tmpUnreadCount2;
            _tmpUnreadCount2 = _cursor.getInt(_cursorIndexOfUnreadCount2);
            _item.setUnreadCount2(_tmpUnreadCount2);
            final RemoteChatEntity.UserBean _tmpUserBean;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _tmpUserBean = __remoteChatConverter.stringToObjectUser(_tmp_3);
            _item.setUserBean(_tmpUserBean);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__remoteChatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__remoteChatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__remoteChatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__remoteChatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__remoteChatConverter.stringToObjectSystem(_tmp_8));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns unReadCount of the newest row with the given payload type, or null when there is none
  // or the type is null.
  @Override
  public Object queryUnreadByPayload(final String payloadType,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT unReadCount FROM RemoteChat WHERE payLoadType = ? ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (payloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payloadType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the uid's newest userInfo string as stored, without decoding, which is the same text
  // updateUserInfo writes. Null when the uid has no rows or the column is NULL.
  @Override
  public Object queryUserInfo(final long uid, final Continuation<? super String> $completion) {
    final String _sql = "SELECT userInfo FROM RemoteChat WHERE uid = ? ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the unread count and decoded user of the newest row that has unread messages and is
  // neither NOTICE nor USER_NO_REPLY, or null if there is none. For example, if that row has 4
  // unread, the bean carries 4 and that row's user.
  @Override
  public Object queryUserUnreadAndExcludeNotice(
      final Continuation<? super UserUnreadBean> $completion) {
    // A row with a NULL payLoadType fails both != tests, so rows with no payload type never
    // qualify.
    final String _sql = "SELECT unReadCount, userInfo FROM RemoteChat WHERE unReadCount > 0 AND payLoadType != 'NOTICE' AND payLoadType != 'USER_NO_REPLY' ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserUnreadBean>() {
      @Override
      @Nullable
      public UserUnreadBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserUnreadBean _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUnread;
            // unReadCount is read with getInt, and the WHERE clause ensures it is above 0 here.
            _tmpUnread = _cursor.getInt(0);
            final BaseUserBean _tmpUser;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            // userInfo is decoded by __userConverter into a BaseUserBean, not by
            // __remoteChatConverter, because UserUnreadBean takes that type.
            _tmpUser = __userConverter.stringToObjectUser(_tmp);
            _result = new UserUnreadBean(_tmpUnread,_tmpUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like queryUserUnreadAndExcludeNotice but without the unread filter: it returns the newest
  // non-NOTICE, non-USER_NO_REPLY row, whose count may be 0, or null when there is none.
  @Override
  public Object queryUserExcludeNotice(final Continuation<? super UserUnreadBean> $completion) {
    final String _sql = "SELECT unReadCount, userInfo FROM RemoteChat WHERE payLoadType != 'NOTICE' AND payLoadType != 'USER_NO_REPLY' ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserUnreadBean>() {
      @Override
      @Nullable
      public UserUnreadBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserUnreadBean _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUnread;
            _tmpUnread = _cursor.getInt(0);
            final BaseUserBean _tmpUser;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpUser = __userConverter.stringToObjectUser(_tmp);
            _result = new UserUnreadBean(_tmpUnread,_tmpUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the uid of every non-NOTICE row with msgTime at or before lastTime and intimacy at or
  // below the given value. A uid appears once per matching row, so duplicates are possible. For
  // example, lastTime 1000 and intimacy 0 select a row at time 900 with intimacy 0, but not one at
  // 1100 or one with intimacy 2.
  @Override
  public Object queryInvalidChat(final long lastTime, final double intimacy,
      final Continuation<? super long[]> $completion) {
    final String _sql = "SELECT uid FROM RemoteChat WHERE payLoadType != 'NOTICE' AND msgTime <= ? AND intimacyValue <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastTime);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, intimacy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<long[]>() {
      @Override
      @NonNull
      public long[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The array is sized from getCount before reading and then filled in cursor order. An
          // empty result gives a zero-length array, not null.
          final long[] _result = new long[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final long _item;
            // uid is the only selected column, so it is always at index 0.
            _item = _cursor.getLong(0);
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Stricter form of queryInvalidChat that also excludes USER_NO_REPLY rows and keeps only rows in
  // the no-reply group (reply_state2 not 2, read_state2 equal to 1). The same time and intimacy
  // bounds apply.
  @Override
  public Object queryInvalidChatGirl(final long lastTime, final double intimacy,
      final Continuation<? super long[]> $completion) {
    final String _sql = "SELECT uid FROM RemoteChat WHERE payLoadType != 'NOTICE' AND payLoadType != 'USER_NO_REPLY' AND msgTime <= ? AND intimacyValue <= ? AND reply_state2 != 2 AND read_state2 = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastTime);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, intimacy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<long[]>() {
      @Override
      @NonNull
      public long[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final long[] _result = new long[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final long _item;
            _item = _cursor.getLong(0);
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sums unread_count2 over the no-reply group that queryRemoteNoReply lists. Returns null when
  // the group is empty.
  @Override
  public Object queryRemoteNoReplyUnread(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT sum(unread_count2) FROM RemoteChat WHERE intimacyValue <= 0.0 AND reply_state2 != 2 AND read_state2 = 1 ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the uid's rows that are in the no-reply group and still have unread_count2_state 0,
  // which are the rows updateRemoteNoReplyUnread1 would still change. COUNT yields one row even
  // when nothing matches, so the result is 0 in that case.
  @Override
  public Object queryRemoteNoReplyUserSize(final long uid, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM RemoteChat WHERE intimacyValue <= 0.0 AND reply_state2 != 2 AND read_state2 = 1 AND uid = ? AND unread_count2_state = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the newest NOTICE row with all columns decoded, or null if none exists.
  // updateContentBySystem sets msgTime to 0 on the NOTICE rows it rewrites, so those rows rank
  // behind any NOTICE row with a later time.
  @Override
  public Object queryRemoteSystem(final Continuation<? super RemoteChatEntity> $completion) {
    final String _sql = "SELECT * FROM RemoteChat WHERE payLoadType = 'NOTICE' ORDER BY msgTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteChatEntity>() {
      @Override
      @Nullable
      public RemoteChatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "localMsgId");
          final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTip");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfMsgState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgState");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacyValue");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
          final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndexOrThrow(_cursor, "callRingType");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReplyState = CursorUtil.getColumnIndexOrThrow(_cursor, "replyState");
          final int _cursorIndexOfReplyState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_state2");
          final int _cursorIndexOfReadState2 = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state2");
          final int _cursorIndexOfUnreadCount2State = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2_state");
          final int _cursorIndexOfUnreadCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count2");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final RemoteChatEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new RemoteChatEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _result.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            _tmpLocalMsgId = _cursor.getLong(_cursorIndexOfLocalMsgId);
            _result.setLocalMsgId(_tmpLocalMsgId);
            final String _tmpPayLoadType;
            if (_cursor.isNull(_cursorIndexOfPayLoadType)) {
              _tmpPayLoadType = null;
            } else {
              _tmpPayLoadType = _cursor.getString(_cursorIndexOfPayLoadType);
            }
            _result.setPayLoadType(_tmpPayLoadType);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpMsgTip;
            if (_cursor.isNull(_cursorIndexOfMsgTip)) {
              _tmpMsgTip = null;
            } else {
              _tmpMsgTip = _cursor.getString(_cursorIndexOfMsgTip);
            }
            _result.setMsgTip(_tmpMsgTip);
            final long _tmpMsgTime;
            _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
            _result.setMsgTime(_tmpMsgTime);
            final int _tmpMsgState;
            _tmpMsgState = _cursor.getInt(_cursorIndexOfMsgState);
            _result.setMsgState(_tmpMsgState);
            final int _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _result.setUnReadCount(_tmpUnReadCount);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            _result.setDirection(_tmpDirection);
            final boolean _tmpInteractive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInteractive);
            _tmpInteractive = _tmp != 0;
            _result.setInteractive(_tmpInteractive);
            final double _tmpIntimacyValue;
            _tmpIntimacyValue = _cursor.getDouble(_cursorIndexOfIntimacyValue);
            _result.setIntimacyValue(_tmpIntimacyValue);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
              _tmpCallType = null;
            } else {
              _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }
            _result.setCallType(_tmpCallType);
            final String _tmpCallRingType;
            if (_cursor.isNull(_cursorIndexOfCallRingType)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(_cursorIndexOfCallRingType);
            }
            _result.setCallRingType(_tmpCallRingType);
            final boolean _tmpIsTop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            _tmpIsTop = _tmp_1 != 0;
            _result.setTop(_tmpIsTop);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            _result.setLabels(_tmpLabels);
            final boolean _tmpIsReBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_2 != 0;
            _result.setReBack(_tmpIsReBack);
            final int _tmpReplyState;
            _tmpReplyState = _cursor.getInt(_cursorIndexOfReplyState);
            _result.setReplyState(_tmpReplyState);
            final int _tmpReplyState2;
            _tmpReplyState2 = _cursor.getInt(_cursorIndexOfReplyState2);
            _result.setReplyState2(_tmpReplyState2);
            final int _tmpReadState2;
            _tmpReadState2 = _cursor.getInt(_cursorIndexOfReadState2);
            _result.setReadState2(_tmpReadState2);
            final int _tmpUnreadCount2State;
            _tmpUnreadCount2State = _cursor.getInt(_cursorIndexOfUnreadCount2State);
            _result.setUnreadCount2State(_tmpUnreadCount2State);
            final int _tmpUnreadCount2;
            _tmpUnreadCount2 = _cursor.getInt(_cursorIndexOfUnreadCount2);
            _result.setUnreadCount2(_tmpUnreadCount2);
            final RemoteChatEntity.UserBean _tmpUserBean;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _tmpUserBean = __remoteChatConverter.stringToObjectUser(_tmp_3);
            _result.setUserBean(_tmpUserBean);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _result.setImageBean(__remoteChatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _result.setAudioBean(__remoteChatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _result.setGiftBean(__remoteChatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _result.setCallBean(__remoteChatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _result.setSystemBean(__remoteChatConverter.stringToObjectSystem(_tmp_8));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _result.setData(_tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every row whose uid column is in idList and returns how many rows were removed. An
  // empty result means none of the given uids had rows.
  @Override
  public Object deleteRemoteChatIds(final List<Long> idList,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built inside the callable with one placeholder per element. It is compiled
        // afresh on each call with compileStatement instead of using a shared statement, because
        // the placeholder count changes with the list.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM RemoteChat WHERE uid IN (");
        final int _inputSize = idList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element binds NULL, which an IN list never matches, so it removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction starts, and the transaction covers only the
        // delete itself.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default updateUserLabels body inside withTransaction, so the database
  // calls it makes on this DAO commit or roll back together.
  @Override
  public Object updateUserLabels(final long uid, final List<String> labels,
      final Continuation<? super Integer> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RemoteChatDaoKtx.DefaultImpls.updateUserLabels(RemoteChatDaoKtx_Impl.this, uid, labels, __cont), $completion);
  }

  // Same pattern as updateUserLabels for the nickname: the interface's default body runs inside
  // one transaction.
  @Override
  public Object updateNickName(final long uid, final String nickName,
      final Continuation<? super Integer> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RemoteChatDaoKtx.DefaultImpls.updateNickName(RemoteChatDaoKtx_Impl.this, uid, nickName, __cont), $completion);
  }

  // Delegates directly to the interface's default body without opening a transaction.
  @Override
  public Object queryUserExcludeNoticeHandle(
      final Continuation<? super BaseUserBean> $completion) {
    return DefaultImpls.queryUserExcludeNoticeHandle(RemoteChatDaoKtx_Impl.this, $completion);
  }

  // Returns an empty list because both converters this class uses are created as its own fields,
  // so none has to be supplied to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
