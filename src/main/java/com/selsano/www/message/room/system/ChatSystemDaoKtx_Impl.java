/*
 * Stores chat-system message rows in the ChatSystem table of a Room database and reads them back
 * as entity lists. The constructor builds reusable statements once. Each write wraps its statement
 * in a transaction and runs through CoroutinesRoom.execute, which suspends the caller until the
 * result is ready. The readers walk a cursor, copy every column into a fresh ChatSystemEntity, and
 * use one shared converter to turn six object-valued fields into strings and back. One reader
 * returns a Flow that runs its query again after each change to ChatSystem; the paging readers
 * return the newest rows before a given point, sorted oldest-first.
 */
package com.selsano.www.message.room.system;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each Kotlin suspend method of ChatSystemDaoKtx appears here with an extra Continuation parameter
 * and an Object return, which CoroutinesRoom fills with either the finished value or its
 * suspension marker.
 */
public final class ChatSystemDaoKtx_Impl implements ChatSystemDaoKtx {
  /**
   * Every adapter, shared statement and query below is bound to this one database, and all
   * transactions begin and end on it, so writes from any method here are serialized by Room's
   * transaction handling.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity as one row with INSERT OR REPLACE; all three insert overloads use it.
   */
  private final EntityInsertionAdapter<ChatSystemEntity> __insertionAdapterOfChatSystemEntity;

  /**
   * Deletes by id alone; all three delete overloads use it, and only the id of each passed entity
   * matters.
   */
  private final EntityDeletionOrUpdateAdapter<ChatSystemEntity> __deletionAdapterOfChatSystemEntity;

  /**
   * Rewrites every column of the row whose id matches; all three update overloads use it.
   */
  private final EntityDeletionOrUpdateAdapter<ChatSystemEntity> __updateAdapterOfChatSystemEntity;

  /**
   * Pooled statement that empties the table; it must be acquired before use and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Pooled statement that deletes one row by an id bound at call time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Pooled statement that deletes every row at or before a given msgTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearExpireChat;

  /**
   * One converter instance is used both when binding the six object fields for insert and update
   * and when rebuilding them in all three list readers, so the string format written is the format
   * read back.
   */
  private final ChatSystemConverter __chatSystemConverter = new ChatSystemConverter();

  public ChatSystemDaoKtx_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The 21 column names and the 21 placeholders must stay in the same order as the bind
    // positions below. nullif(?, 0) stores NULL when the entity's id is 0, which lets the table
    // assign a key if id is its integer primary key; any other id is written as given, and OR
    // REPLACE then overwrites a row that clashes on a unique column instead of failing.
    this.__insertionAdapterOfChatSystemEntity = new EntityInsertionAdapter<ChatSystemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatSystem` (`id`,`msgId`,`localMsgId`,`payLoadType`,`content`,`msgTip`,`msgTime`,`msgState`,`unReadCount`,`direction`,`interactive`,`intimacyValue`,`uid`,`callType`,`callRingType`,`userInfo`,`imageInfo`,`audioInfo`,`giftInfo`,`callInfo`,`systemInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSystemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getLocalMsgId());
        if (value.getPayLoadType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayLoadType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getMsgTip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgTip());
        }
        stmt.bindLong(7, value.getMsgTime());
        stmt.bindLong(8, value.getMsgState());
        stmt.bindLong(9, value.getUnReadCount());
        stmt.bindLong(10, value.getDirection());
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers below turn any nonzero value back into
        // true.
        _tmp = value.isInteractive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Bound as a double, so the column keeps fractional values; the readers use getDouble for
        // it.
        stmt.bindDouble(12, value.getIntimacyValue());
        stmt.bindLong(13, value.getUid());
        if (value.getCallType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCallType());
        }
        if (value.getCallRingType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCallRingType());
        }
        final String _tmp_1;
        // The user object goes through the converter; when the converter yields null the column
        // gets SQL NULL rather than a string.
        _tmp_1 = __chatSystemConverter.objectToStringUser(value.getUserBean());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2;
        // Same null-to-NULL rule as the user field, applied to the image object in column 17.
        _tmp_2 = __chatSystemConverter.objectToStringImage(value.getImageBean());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __chatSystemConverter.objectToStringAudio(value.getAudioBean());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __chatSystemConverter.objectToStringGift(value.getGiftBean());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5;
        // Call object in column 20, converted the same way; the readers undo this with
        // stringToObjectCall.
        _tmp_5 = __chatSystemConverter.objectToStringCall(value.getCallBean());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __chatSystemConverter.objectToStringSystem(value.getSystemBean());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
      }
    };
    // Only the id is bound, so an entity carrying just the right id removes the row, whatever its
    // other fields hold; an id with no matching row deletes nothing.
    this.__deletionAdapterOfChatSystemEntity = new EntityDeletionOrUpdateAdapter<ChatSystemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatSystem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSystemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds 22 values: the 21 new column values, then the id again for the WHERE clause. Because
    // the first and last bindings are the same id, the row keeps its key. OR REPLACE makes a clash
    // on another unique column replace the other row instead of aborting.
    this.__updateAdapterOfChatSystemEntity = new EntityDeletionOrUpdateAdapter<ChatSystemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ChatSystem` SET `id` = ?,`msgId` = ?,`localMsgId` = ?,`payLoadType` = ?,`content` = ?,`msgTip` = ?,`msgTime` = ?,`msgState` = ?,`unReadCount` = ?,`direction` = ?,`interactive` = ?,`intimacyValue` = ?,`uid` = ?,`callType` = ?,`callRingType` = ?,`userInfo` = ?,`imageInfo` = ?,`audioInfo` = ?,`giftInfo` = ?,`callInfo` = ?,`systemInfo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatSystemEntity value) {
        // Same order as the insert binder, but without nullif: an entity with id 0 here sets id to
        // 0 and only matches a row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getLocalMsgId());
        if (value.getPayLoadType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayLoadType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getMsgTip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgTip());
        }
        stmt.bindLong(7, value.getMsgTime());
        stmt.bindLong(8, value.getMsgState());
        stmt.bindLong(9, value.getUnReadCount());
        stmt.bindLong(10, value.getDirection());
        final int _tmp;
        _tmp = value.isInteractive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Column 12 takes the double value, matching the insert binder.
        stmt.bindDouble(12, value.getIntimacyValue());
        stmt.bindLong(13, value.getUid());
        if (value.getCallType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCallType());
        }
        if (value.getCallRingType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCallRingType());
        }
        final String _tmp_1;
        _tmp_1 = __chatSystemConverter.objectToStringUser(value.getUserBean());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __chatSystemConverter.objectToStringImage(value.getImageBean());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __chatSystemConverter.objectToStringAudio(value.getAudioBean());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __chatSystemConverter.objectToStringGift(value.getGiftBean());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __chatSystemConverter.objectToStringCall(value.getCallBean());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __chatSystemConverter.objectToStringSystem(value.getSystemBean());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_6);
        }
        // Position 22 feeds WHERE id = ?, so a missing id changes no row and the update count is
        // 0.
        stmt.bindLong(22, value.getId());
      }
    };
    // No parameters, so nothing needs binding between acquire and execute.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatSystem";
        return _query;
      }
    };
    // One placeholder, bound by deleteById right after acquire.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatSystem WHERE id = ?";
        return _query;
      }
    };
    // The comparison includes the bound time: with 1000 bound, rows at msgTime 999 and 1000 are
    // deleted and a row at 1001 stays.
    this.__preparedStmtOfClearExpireChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChatSystem WHERE msgTime <= ?";
        return _query;
      }
    };
  }

  /**
   * Runs on Room's write path (true marks it as needing a transaction). setTransactionSuccessful
   * is reached only if the insert returns normally, so a thrown error makes endTransaction roll
   * back. The value returned is the row id that insertAndReturnId reports for the new row.
   */
  @Override
  public Object insert(final ChatSystemEntity t, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With the nullif rule above, an entity whose id is 0 gets the key the table chooses,
          // and that key is what comes back here.
          long _result = __insertionAdapterOfChatSystemEntity.insertAndReturnId(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All rows go in under one transaction, so either every element is stored or, on an exception,
   * none are. The returned ids follow the array's order, one per element.
   */
  @Override
  public Object insert(final ChatSystemEntity[] t, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfChatSystemEntity.insertAndReturnIdsArray(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of the array insert, with the same all-or-nothing transaction and ids in list order.
   */
  @Override
  public Object insert(final List<? extends ChatSystemEntity> list,
      final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfChatSystemEntity.insertAndReturnIdsArray(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows were removed: 1 when a row with the entity's id existed, 0 when none
   * did.
   */
  @Override
  public Object delete(final ChatSystemEntity t, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfChatSystemEntity.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * handleMultiple runs the DELETE once per element and adds up the affected counts; with three
   * entities of which two exist in the table, the result is 2.
   */
  @Override
  public Object delete(final ChatSystemEntity[] t,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfChatSystemEntity.handleMultiple(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same as the array delete, for a list, inside one transaction.
   */
  @Override
  public Object delete(final List<? extends ChatSystemEntity> list,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfChatSystemEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows rewritten, 0 when no row has the entity's id.
   */
  @Override
  public Object update(final ChatSystemEntity t, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfChatSystemEntity.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each element by its own id and returns the summed count; the whole batch commits or
   * rolls back together.
   */
  @Override
  public Object update(final ChatSystemEntity[] t,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfChatSystemEntity.handleMultiple(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of the batch update, with the same counting and transaction.
   */
  @Override
  public Object update(final List<? extends ChatSystemEntity> list,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfChatSystemEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The statement is acquired before the transaction starts and released in the finally block
   * after endTransaction, so it goes back to the pool even if the DELETE throws. The row count is
   * discarded and the caller receives Unit.
   */
  @Override
  public Object deleteAll(final Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The id is bound before the transaction opens. The result is the count from
   * executeUpdateDelete, which is 0 when no row has that id.
   */
  @Override
  public Object deleteById(final int id, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns an int, which is boxed here so the Callable can return
          // Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes rows with msgTime less than or equal to the argument and returns how many went;
   * passing a value smaller than every stored msgTime deletes nothing and returns 0.
   */
  @Override
  public Object clearExpireChat(final long msgTime, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquire and bind happen outside the transaction; the release in the finally block runs
        // after endTransaction whether or not the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpireChat.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, msgTime);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearExpireChat.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * A read, so execute gets false and no transaction is opened. The CancellationSignal lets a
   * cancelled coroutine also cancel the running SQLite query.
   */
  @Override
  public Object querySystemSize(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM ChatSystem";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, so the first branch is the normal path and gives the
          // row count, 0 for an empty table; the null branches cover a cursor with no row or a
          // NULL value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow, not a suspend result. The inner SELECT takes the 1000 rows with the largest
   * msgTime and the outer SELECT puts them back in ascending order. With 1500 rows stored, the
   * oldest 500 are left out and the rest arrive oldest-first. The query gives no tie-break, so
   * rows with equal msgTime have no fixed order.
   */
  @Override
  public Flow<List<ChatSystemEntity>> querySystemAll() {
    final String _sql = "SELECT * FROM (SELECT * FROM ChatSystem ORDER BY msgTime DESC LIMIT 1000) ORDER BY msgTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array makes the Flow run the Callable again whenever ChatSystem changes, so
    // collectors receive a fresh list after each insert, update or delete.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatSystem"}, new Callable<List<ChatSystemEntity>>() {
      @Override
      public List<ChatSystemEntity> call() throws Exception {
        // The same RoomSQLiteQuery is used on every run of the Flow, which is why it is not
        // released after each run but only in finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; a missing column
          // makes getColumnIndexOrThrow throw. The object fields are read from the userInfo,
          // imageInfo, audioInfo, giftInfo, callInfo and systemInfo columns.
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
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          // Sized from the cursor's row count, so the list holds at most 1000 entries here.
          final List<ChatSystemEntity> _result = new ArrayList<ChatSystemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSystemEntity _item;
            _item = new ChatSystemEntity();
            final int _tmpId;
            // id is read as an int, although the binders send it with bindLong.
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
            // Any nonzero stored value counts as true, matching the 1 or 0 the binders write.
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
            final String _tmp_1;
            // A NULL column is passed on as a null string; the converter decides what object, if
            // any, a null becomes.
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserBean);
            }
            // Rebuilds the user object from the string that objectToStringUser wrote.
            _item.setUserBean(__chatSystemConverter.stringToObjectUser(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatSystemConverter.stringToObjectImage(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatSystemConverter.stringToObjectAudio(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatSystemConverter.stringToObjectGift(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCallBean);
            }
            // The call object is rebuilt from callInfo with the converter's matching method.
            _item.setCallBean(__chatSystemConverter.stringToObjectCall(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            // Last field; after this the finished entity is appended in cursor order, which is
            // ascending msgTime.
            _item.setSystemBean(__chatSystemConverter.stringToObjectSystem(_tmp_6));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays alive for later runs of the Flow.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage collected, which happens once the Flow is no longer
      // referenced; that is the single point where this query goes back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the newest limit rows, ordered by msgTime and then id, and returns them oldest-first.
   * With 50 rows and limit 20, rows ranked 1 to 20 by recency come back in ascending order. The id
   * tie-break gives rows with equal msgTime a fixed order, the same order the keyset overload
   * below relies on. SQLite treats a negative LIMIT as no limit.
   */
  @Override
  public Object querySystemChat(final int limit,
      final Continuation<? super List<? extends ChatSystemEntity>> continuation) {
    final String _sql = "SELECT * FROM (SELECT * FROM ChatSystem ORDER BY msgTime DESC, id DESC LIMIT ?) ORDER BY msgTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, before the Callable runs; the statement is used a single time and released in
    // the finally block.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read without a transaction; cancelling the caller's coroutine also cancels the
    // query through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ChatSystemEntity>>() {
      @Override
      public List<? extends ChatSystemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup and row-to-entity mapping as in querySystemAll.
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
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          // The result never holds more than limit rows, because the inner SELECT caps it before
          // the outer sort.
          final List<ChatSystemEntity> _result = new ArrayList<ChatSystemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSystemEntity _item;
            _item = new ChatSystemEntity();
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserBean);
            }
            // User object rebuilt from userInfo with the same converter that wrote it.
            _item.setUserBean(__chatSystemConverter.stringToObjectUser(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatSystemConverter.stringToObjectImage(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatSystemConverter.stringToObjectAudio(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatSystemConverter.stringToObjectGift(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__chatSystemConverter.stringToObjectCall(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            // Last of the six converted fields; the entity is complete after this.
            _item.setSystemBean(__chatSystemConverter.stringToObjectSystem(_tmp_6));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow reader, this query is released right after its only run.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Keyset page of older rows: keeps rows strictly before the point (lastTime, lastId), takes the
   * newest limit of them and returns them oldest-first. With lastTime 500 and lastId 7, a row at
   * msgTime 499 with any id qualifies, and one at 500 with id 6 qualifies; rows at 500 with ids 7
   * or 8, and any row at 501, do not. Because pages are ascending, passing the msgTime and id of a
   * page's first element fetches the page just before it, with no overlap.
   */
  @Override
  public Object querySystemChat(final int limit, final int lastId, final long lastTime,
      final Continuation<? super List<? extends ChatSystemEntity>> continuation) {
    // The WHERE clause mirrors the ORDER BY pair (msgTime, id), so the boundary row and every row
    // after it are excluded even when many rows share one msgTime.
    final String _sql = "SELECT * FROM (SELECT * FROM ChatSystem WHERE msgTime < ? OR (msgTime = ? AND id < ?) ORDER BY msgTime DESC, id DESC LIMIT ?) ORDER BY msgTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // lastTime fills both the msgTime < ? and the msgTime = ? placeholders, so it is bound at
    // positions 1 and 2; positions 3 and 4 take lastId and limit, and any change to the SQL text
    // must keep that order.
    _statement.bindLong(_argIndex, lastTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction, cancellable through the signal like the single-argument
    // overload.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ChatSystemEntity>>() {
      @Override
      public List<? extends ChatSystemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and entity mapping repeat the querySystemAll steps exactly, so a new
          // column has to be added in all three readers.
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
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          // At most limit entries, already cut to the newest page by the inner SELECT.
          final List<ChatSystemEntity> _result = new ArrayList<ChatSystemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSystemEntity _item;
            _item = new ChatSystemEntity();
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserBean);
            }
            // Converter turns the stored userInfo string back into the user object.
            _item.setUserBean(__chatSystemConverter.stringToObjectUser(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatSystemConverter.stringToObjectImage(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatSystemConverter.stringToObjectAudio(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatSystemConverter.stringToObjectGift(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__chatSystemConverter.stringToObjectCall(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            // Final converted field before the entity joins the list in ascending (msgTime, id)
            // order.
            _item.setSystemBean(__chatSystemConverter.stringToObjectSystem(_tmp_6));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are both released on every path out of the read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No SQL runs in this method. The work is done by the default body declared in ChatSystemDaoKtx,
   * reached through DefaultImpls with this instance passed as the receiver and every argument
   * forwarded unchanged.
   */
  @Override
  public Object querySystemChat(final int page, final int limit, final int lastId,
      final long lastTime, final Continuation<? super List<? extends ChatSystemEntity>> continuation) {
    return ChatSystemDaoKtx.DefaultImpls.querySystemChat(ChatSystemDaoKtx_Impl.this, page, limit, lastId, lastTime, continuation);
  }

  /**
   * The list of converter classes that must be supplied from outside is empty, because this class
   * creates its own ChatSystemConverter in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
