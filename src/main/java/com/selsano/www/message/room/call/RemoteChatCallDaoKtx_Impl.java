/*
 * Stores and reads the call history in the RemoteChatCall table through Room, from suspend writes
 * and one-shot reads to Flows that re-run their query whenever the table changes. Writes go
 * through write, which wraps the work in a transaction on Room's transaction executor;
 * executeUpdate adds acquiring, binding and releasing a shared prepared statement on top of that.
 * Entity writes bind all 21 columns through bindEntity in the order of COLUMNS. Row reads map
 * cursors back to entities through readEntities, and single-value reads go through queryScalar.
 * The six bean fields cross the database as strings via one shared converter instance.
 */
package com.selsano.www.message.room.call;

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
 * Room DAO for the RemoteChatCall table (call history, one row per call partner). The table has
 * the columns of ChatSystem; the six bean columns go through RemoteChatCallConverter. Every write
 * runs in its own transaction.
 */
public final class RemoteChatCallDaoKtx_Impl implements RemoteChatCallDaoKtx {
  /**
   * Column order shared by the insert statement and bindEntity: position n in this list is bind
   * index n, so a new column must be added here, in the UPDATE text and in bindEntity at the same
   * place.
   */
  private static final String COLUMNS = "`id`,`msgId`,`localMsgId`,`payLoadType`,`content`,`msgTip`,`msgTime`,`msgState`,`unReadCount`,`direction`,`interactive`,`intimacyValue`,`uid`,`callType`,`callRingType`,`userInfo`,`imageInfo`,`audioInfo`,`giftInfo`,`callInfo`,`systemInfo`";

  private final RoomDatabase __db;

  /**
   * OR REPLACE means a constraint conflict removes the clashing row and inserts the new one, so an
   * insert of an existing id overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<RemoteChatCallEntity> __insertionAdapterOfRemoteChatCallEntity;

  private final EntityDeletionOrUpdateAdapter<RemoteChatCallEntity> __deletionAdapterOfRemoteChatCallEntity;

  /**
   * The SET list writes id too, bound from the same entity id that the WHERE clause matches, so
   * the row keeps its id.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteChatCallEntity> __updateAdapterOfRemoteChatCallEntity;

  /**
   * Each shared statement is compiled once and reused; every use must pair acquire with release,
   * which executeUpdate and deleteAll do in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUnreadReset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIntimacy;

  /**
   * Turns the six bean fields into strings for binding and back into objects when reading; one
   * instance serves all reads and writes.
   */
  private final RemoteChatCallConverter __remoteChatCallConverter = new RemoteChatCallConverter();

  public RemoteChatCallDaoKtx_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteChatCallEntity = new EntityInsertionAdapter<RemoteChatCallEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL, so SQLite assigns the next rowid.
        return "INSERT OR REPLACE INTO `RemoteChatCall` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteChatCallEntity value) {
        // Fills bind indexes 1 to 21; the trailing nullif(?, 0) in the insert applies only to
        // index 1.
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfRemoteChatCallEntity = new EntityDeletionOrUpdateAdapter<RemoteChatCallEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RemoteChatCall` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteChatCallEntity value) {
        // Only the id is bound, so the other fields of the passed entity do not affect which row
        // is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRemoteChatCallEntity = new EntityDeletionOrUpdateAdapter<RemoteChatCallEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RemoteChatCall` SET `id` = ?,`msgId` = ?,`localMsgId` = ?,`payLoadType` = ?,`content` = ?,`msgTip` = ?,`msgTime` = ?,`msgState` = ?,`unReadCount` = ?,`direction` = ?,`interactive` = ?,`intimacyValue` = ?,`uid` = ?,`callType` = ?,`callRingType` = ?,`userInfo` = ?,`imageInfo` = ?,`audioInfo` = ?,`giftInfo` = ?,`callInfo` = ?,`systemInfo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteChatCallEntity value) {
        bindEntity(stmt, value);
        // Index 22 is the WHERE placeholder after the 21 SET values.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfUnreadReset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row matches and the returned count equals the number of rows
        // in the table, even for rows already at 0.
        return "UPDATE RemoteChatCall SET unReadCount = 0";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RemoteChatCall";
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RemoteChatCall WHERE uid = ?";
      }
    };
    this.__preparedStmtOfUpdateUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE RemoteChatCall SET userInfo = ? WHERE uid = ?";
      }
    };
    this.__preparedStmtOfUpdateIntimacy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE RemoteChatCall SET intimacyValue = ? WHERE uid = ?";
      }
    };
  }

  /**
   * Binds indexes 1 to 21 in COLUMNS order for both the insert and update adapters; a shift here
   * would store each value in the wrong column.
   */
  private void bindEntity(SupportSQLiteStatement stmt, RemoteChatCallEntity value) {
    stmt.bindLong(1, value.getId());
    bindString(stmt, 2, value.getMsgId());
    stmt.bindLong(3, value.getLocalMsgId());
    bindString(stmt, 4, value.getPayLoadType());
    bindString(stmt, 5, value.getContent());
    bindString(stmt, 6, value.getMsgTip());
    stmt.bindLong(7, value.getMsgTime());
    stmt.bindLong(8, value.getMsgState());
    stmt.bindLong(9, value.getUnReadCount());
    stmt.bindLong(10, value.getDirection());
    // The boolean is stored as 1 or 0 and read back in readEntities as any non-zero value being
    // true.
    stmt.bindLong(11, value.isInteractive() ? 1 : 0);
    stmt.bindDouble(12, value.getIntimacyValue());
    stmt.bindLong(13, value.getUid());
    bindString(stmt, 14, value.getCallType());
    bindString(stmt, 15, value.getCallRingType());
    // Converter output may be null, which bindString stores as NULL.
    bindString(stmt, 16, __remoteChatCallConverter.objectToStringUser(value.getUserBean()));
    bindString(stmt, 17, __remoteChatCallConverter.objectToStringImage(value.getImageBean()));
    bindString(stmt, 18, __remoteChatCallConverter.objectToStringAudio(value.getAudioBean()));
    bindString(stmt, 19, __remoteChatCallConverter.objectToStringGift(value.getGiftBean()));
    bindString(stmt, 20, __remoteChatCallConverter.objectToStringCall(value.getCallBean()));
    bindString(stmt, 21, __remoteChatCallConverter.objectToStringSystem(value.getSystemBean()));
  }

  /**
   * Routes null to bindNull because Android's SQLite bindString rejects a null value.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static String getString(Cursor cursor, int index) {
    // Index -1 means the query did not select that column; both that and SQL NULL yield null.
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Reads every row of the cursor; columns a query does not select keep the entity's defaults.
   */
  private List<RemoteChatCallEntity> readEntities(Cursor _cursor) {
    // getColumnIndex returns -1 for a column the query does not select. For queryRemoteCallList,
    // which selects only uid and userInfo, every index except _cursorIndexOfUid and
    // _cursorIndexOfUserBean is -1, so only setUid and setUserBean run.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
    final int _cursorIndexOfLocalMsgId = CursorUtil.getColumnIndex(_cursor, "localMsgId");
    final int _cursorIndexOfPayLoadType = CursorUtil.getColumnIndex(_cursor, "payLoadType");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
    final int _cursorIndexOfMsgTip = CursorUtil.getColumnIndex(_cursor, "msgTip");
    final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndex(_cursor, "msgTime");
    final int _cursorIndexOfMsgState = CursorUtil.getColumnIndex(_cursor, "msgState");
    final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndex(_cursor, "unReadCount");
    final int _cursorIndexOfDirection = CursorUtil.getColumnIndex(_cursor, "direction");
    final int _cursorIndexOfInteractive = CursorUtil.getColumnIndex(_cursor, "interactive");
    final int _cursorIndexOfIntimacyValue = CursorUtil.getColumnIndex(_cursor, "intimacyValue");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
    final int _cursorIndexOfCallType = CursorUtil.getColumnIndex(_cursor, "callType");
    final int _cursorIndexOfCallRingType = CursorUtil.getColumnIndex(_cursor, "callRingType");
    final int _cursorIndexOfUserBean = CursorUtil.getColumnIndex(_cursor, "userInfo");
    final int _cursorIndexOfImageBean = CursorUtil.getColumnIndex(_cursor, "imageInfo");
    final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndex(_cursor, "audioInfo");
    final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndex(_cursor, "giftInfo");
    final int _cursorIndexOfCallBean = CursorUtil.getColumnIndex(_cursor, "callInfo");
    final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndex(_cursor, "systemInfo");
    // Sized from the cursor's row count so the list does not grow while rows are added.
    final List<RemoteChatCallEntity> _result = new ArrayList<RemoteChatCallEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final RemoteChatCallEntity _item = new RemoteChatCallEntity();
      if (_cursorIndexOfId != -1) _item.setId(_cursor.getInt(_cursorIndexOfId));
      if (_cursorIndexOfMsgId != -1) _item.setMsgId(getString(_cursor, _cursorIndexOfMsgId));
      if (_cursorIndexOfLocalMsgId != -1) _item.setLocalMsgId(_cursor.getLong(_cursorIndexOfLocalMsgId));
      if (_cursorIndexOfPayLoadType != -1) _item.setPayLoadType(getString(_cursor, _cursorIndexOfPayLoadType));
      if (_cursorIndexOfContent != -1) _item.setContent(getString(_cursor, _cursorIndexOfContent));
      if (_cursorIndexOfMsgTip != -1) _item.setMsgTip(getString(_cursor, _cursorIndexOfMsgTip));
      if (_cursorIndexOfMsgTime != -1) _item.setMsgTime(_cursor.getLong(_cursorIndexOfMsgTime));
      if (_cursorIndexOfMsgState != -1) _item.setMsgState(_cursor.getInt(_cursorIndexOfMsgState));
      if (_cursorIndexOfUnReadCount != -1) _item.setUnReadCount(_cursor.getInt(_cursorIndexOfUnReadCount));
      if (_cursorIndexOfDirection != -1) _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
      if (_cursorIndexOfInteractive != -1) _item.setInteractive(_cursor.getInt(_cursorIndexOfInteractive) != 0);
      if (_cursorIndexOfIntimacyValue != -1) _item.setIntimacyValue(_cursor.getDouble(_cursorIndexOfIntimacyValue));
      if (_cursorIndexOfUid != -1) _item.setUid(_cursor.getLong(_cursorIndexOfUid));
      if (_cursorIndexOfCallType != -1) _item.setCallType(getString(_cursor, _cursorIndexOfCallType));
      if (_cursorIndexOfCallRingType != -1) _item.setCallRingType(getString(_cursor, _cursorIndexOfCallRingType));
      // A NULL column reaches the converter as null; what it returns for null decides the bean
      // value.
      if (_cursorIndexOfUserBean != -1) _item.setUserBean(__remoteChatCallConverter.stringToObjectUser(getString(_cursor, _cursorIndexOfUserBean)));
      if (_cursorIndexOfImageBean != -1) _item.setImageBean(__remoteChatCallConverter.stringToObjectImage(getString(_cursor, _cursorIndexOfImageBean)));
      if (_cursorIndexOfAudioBean != -1) _item.setAudioBean(__remoteChatCallConverter.stringToObjectAudio(getString(_cursor, _cursorIndexOfAudioBean)));
      if (_cursorIndexOfGiftBean != -1) _item.setGiftBean(__remoteChatCallConverter.stringToObjectGift(getString(_cursor, _cursorIndexOfGiftBean)));
      if (_cursorIndexOfCallBean != -1) _item.setCallBean(__remoteChatCallConverter.stringToObjectCall(getString(_cursor, _cursorIndexOfCallBean)));
      if (_cursorIndexOfSystemBean != -1) _item.setSystemBean(__remoteChatCallConverter.stringToObjectSystem(getString(_cursor, _cursorIndexOfSystemBean)));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Runs one write in its own transaction on Room's transaction executor.
   */
  private <T> Object write(final Callable<T> body, final Continuation<? super T> continuation) {
    // The true flag makes Room run the callable on its transaction executor. The explicit begin
    // and end around the body still matter: if the body throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so a list insert that fails on its third item leaves
    // none of its rows.
    return CoroutinesRoom.execute(__db, true, new Callable<T>() {
      @Override
      public T call() throws Exception {
        __db.beginTransaction();
        try {
          T _result = body.call();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and failure alike, so the transaction is always closed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs a prepared statement with its arguments bound by the caller and returns the changed-row
   * count.
   */
  private Object executeUpdate(final SharedSQLiteStatement statement, final StatementBinder binder,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binding and executing happen between acquire and release, so two calls never use the
        // statement with each other's arguments.
        final SupportSQLiteStatement _stmt = statement.acquire();
        try {
          binder.bind(_stmt);
          // Returns the number of rows the UPDATE or DELETE changed, e.g. 0 when no row has the
          // given uid.
          return _stmt.executeUpdateDelete();
        } finally {
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Lets each caller bind its own arguments onto the shared statement; statements without
   * placeholders use a binder that does nothing.
   */
  private interface StatementBinder {
    void bind(SupportSQLiteStatement stmt);
  }

  /**
   * Reads the first column of the first row, or null when there is no row or the value is NULL.
   */
  private <T> Object queryScalar(final String _sql, final Long arg, final boolean isDouble,
      final Continuation<? super T> continuation) {
    // Supports either no argument or one long argument: a null arg makes a query with zero bind
    // slots, and any other value is bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindLong(1, arg);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<T>() {
      @Override
      @SuppressWarnings("unchecked")
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
            return null;
          }
          final Object _value;
          // The caller picks double reading; otherwise the stored type decides. userInfo JSON is
          // stored as text and comes back as a String, while SUM(unReadCount) over integer columns
          // comes back as an Integer. The cast to T is not checked, so the caller's declared type
          // must match the branch taken.
          if (isDouble) {
            _value = _cursor.getDouble(0);
          } else if (_cursor.getType(0) == Cursor.FIELD_TYPE_STRING) {
            _value = _cursor.getString(0);
          } else {
            _value = _cursor.getInt(0);
          }
          return (T) _value;
        } finally {
          _cursor.close();
          // One-shot query, so the pooled statement is handed back here after the cursor is
          // closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final RemoteChatCallEntity t, final Continuation<? super Long> continuation) {
    return write(new Callable<Long>() {
      @Override
      public Long call() {
        // Returns the rowid of the inserted row; with id 0 that is the rowid SQLite assigned.
        return __insertionAdapterOfRemoteChatCallEntity.insertAndReturnId(t);
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends RemoteChatCallEntity> list,
      final Continuation<? super long[]> continuation) {
    return write(new Callable<long[]>() {
      @Override
      public long[] call() {
        // One id per list element, in list order.
        return __insertionAdapterOfRemoteChatCallEntity.insertAndReturnIdsArray(list);
      }
    }, continuation);
  }

  @Override
  public Object insert(final RemoteChatCallEntity[] t,
      final Continuation<? super long[]> continuation) {
    return write(new Callable<long[]>() {
      @Override
      public long[] call() {
        return __insertionAdapterOfRemoteChatCallEntity.insertAndReturnIdsArray(t);
      }
    }, continuation);
  }

  @Override
  public Object delete(final RemoteChatCallEntity t,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() {
        // Returns the number of deleted rows: 1 when the id exists, 0 otherwise.
        return __deletionAdapterOfRemoteChatCallEntity.handle(t);
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends RemoteChatCallEntity> list,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() {
        // Returns the total rows deleted across the list, all inside one transaction.
        return __deletionAdapterOfRemoteChatCallEntity.handleMultiple(list);
      }
    }, continuation);
  }

  @Override
  public Object delete(final RemoteChatCallEntity[] t,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() {
        return __deletionAdapterOfRemoteChatCallEntity.handleMultiple(t);
      }
    }, continuation);
  }

  @Override
  public Object update(final RemoteChatCallEntity t,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() {
        // Returns 0 when no row has the entity's id; nothing is inserted in that case.
        return __updateAdapterOfRemoteChatCallEntity.handle(t);
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends RemoteChatCallEntity> list,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() {
        return __updateAdapterOfRemoteChatCallEntity.handleMultiple(list);
      }
    }, continuation);
  }

  @Override
  public Object update(final RemoteChatCallEntity[] t,
      final Continuation<? super Integer> continuation) {
    return write(new Callable<Integer>() {
      @Override
      public Integer call() {
        return __updateAdapterOfRemoteChatCallEntity.handleMultiple(t);
      }
    }, continuation);
  }

  /**
   * Emits the whole table, newest call first, and again after every change to it.
   */
  @Override
  public Flow<List<RemoteChatCallEntity>> queryRemoteCallAll() {
    // The statement is acquired once and kept for the life of the Flow, because the query re-runs
    // after every change; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RemoteChatCall ORDER BY msgTime DESC", 0);
    // Observing the RemoteChatCall table makes Room re-run the callable and emit a new list after
    // each write to it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemoteChatCall"}, new Callable<List<RemoteChatCallEntity>>() {
      @Override
      public List<RemoteChatCallEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEntities(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once the Flow's callable is garbage collected, not
        // after each emission.
        _statement.release();
      }
    });
  }

  /**
   * Only uid and userInfo are read; rows with direction 0, newest first, at most 500.
   */
  @Override
  public Object queryRemoteCallList(final long uid,
      final Continuation<? super List<? extends RemoteChatCallEntity>> continuation) {
    // LIMIT 0,500 skips no rows and returns at most 500.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, userInfo FROM RemoteChatCall WHERE uid = ? AND direction = 0 ORDER BY msgTime DESC LIMIT 0,500", 1);
    _statement.bindLong(1, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RemoteChatCallEntity>>() {
      @Override
      public List<RemoteChatCallEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEntities(_cursor);
        } finally {
          _cursor.close();
          // Released after the single run because this query is not observed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryUserInfo(final long userId, final Continuation<? super String> continuation) {
    // The value is JSON text, so queryScalar returns it through its String branch; null when no
    // row has that uid.
    return queryScalar("SELECT userInfo FROM RemoteChatCall WHERE uid = ?", userId, false, continuation);
  }

  @Override
  public Object unreadReset(final Continuation<? super Integer> continuation) {
    // The statement has no placeholders, so there is nothing to bind.
    return executeUpdate(__preparedStmtOfUnreadReset, new StatementBinder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Does not use executeUpdate because the result is Unit; the changed-row count is dropped.
    return write(new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          _stmt.executeUpdateDelete();
          return Unit.INSTANCE;
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByUid(final long uid, final Continuation<? super Integer> continuation) {
    return executeUpdate(__preparedStmtOfDeleteByUid, new StatementBinder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
        stmt.bindLong(1, uid);
      }
    }, continuation);
  }

  /**
   * Unread calls are the rows in msgState 1; NULL when there are none.
   */
  @Override
  public Object queryCallUnread(final Continuation<? super Integer> continuation) {
    // Passes no argument, so the query has no bind slots. SUM over no matching rows is NULL, which
    // queryScalar turns into null rather than 0.
    return queryScalar("SELECT SUM(unReadCount) FROM RemoteChatCall WHERE msgState = 1", null, false, continuation);
  }

  @Override
  public Flow<Integer> queryCallUnreadFlow() {
    // Same sum as queryCallUnread, but re-emitted after each change to the table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(unReadCount) FROM RemoteChatCall WHERE msgState = 1", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemoteChatCall"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A NULL sum, as when no row is in msgState 1, is emitted as null.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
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

  /**
   * Calls in the given direction whose ring type is one of the four given ones, newest first.
   */
  @Override
  public Flow<List<RemoteChatCallEntity>> queryRemoteCallMiss(final int direction,
      final String ringTypeCancel, final String ringTypeTimeout, final String ringTypeTimeoutDis,
      final String ringTypeBusy) {
    // Five bind slots: the direction and the four ring types that fill the IN list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RemoteChatCall WHERE direction = ? AND callRingType IN (?, ?, ?, ?) ORDER BY msgTime DESC", 5);
    _statement.bindLong(1, direction);
    _statement.bindString(2, ringTypeCancel);
    _statement.bindString(3, ringTypeTimeout);
    _statement.bindString(4, ringTypeTimeoutDis);
    _statement.bindString(5, ringTypeBusy);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemoteChatCall"}, new Callable<List<RemoteChatCallEntity>>() {
      @Override
      public List<RemoteChatCallEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEntities(_cursor);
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

  @Override
  public Object updateUserInfo(final long userId, final String userInfo,
      final Continuation<? super Integer> continuation) {
    return executeUpdate(__preparedStmtOfUpdateUserInfo, new StatementBinder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
        // A null userInfo clears the column for all rows with that uid.
        bindString(stmt, 1, userInfo);
        stmt.bindLong(2, userId);
      }
    }, continuation);
  }

  @Override
  public Object queryIntimacy(final long uid, final Continuation<? super Double> continuation) {
    // isDouble makes queryScalar read the column with getDouble, so a stored integer still comes
    // back as a Double.
    return queryScalar("SELECT intimacyValue FROM RemoteChatCall WHERE uid = ?", uid, true, continuation);
  }

  @Override
  public Object updateIntimacy(final long uid, final double intimacyValue,
      final Continuation<? super Integer> continuation) {
    return executeUpdate(__preparedStmtOfUpdateIntimacy, new StatementBinder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
        stmt.bindDouble(1, intimacyValue);
        stmt.bindLong(2, uid);
      }
    }, continuation);
  }

  @Override
  public Object updateNickName(final long userId, final String nickName,
      final Continuation<? super Integer> continuation) {
    // The body is the interface's Kotlin default method, which Kotlin exposes through
    // DefaultImpls; this only forwards to it.
    return RemoteChatCallDaoKtx.DefaultImpls.updateNickName(RemoteChatCallDaoKtx_Impl.this, userId, nickName, continuation);
  }

  /**
   * Room asks for the converters that must be handed to the database builder; this DAO creates its
   * own converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
