/*
 * Implements the ChatDaoKtx interface over the `Chat` table: ChatEntity values are bound into SQL
 * parameters on the way in and rebuilt from cursor rows on the way out. The constructor builds one
 * insertion adapter, a delete adapter and an update adapter both keyed on `id`, and thirteen
 * reusable SharedSQLiteStatement objects, and the write methods below reuse them. Writes go
 * through CoroutinesRoom.execute with the transaction flag set and wrap their statement in
 * beginTransaction, setTransactionSuccessful and endTransaction. Reads acquire a pooled
 * RoomSQLiteQuery, map the cursor and release the query; queryChatSizeBySelf instead returns a
 * Flow that re-queries whenever `Chat` changes. Nested beans are stored as strings through one
 * shared ChatConverter in both directions, and three methods hand off to the interface's own
 * default bodies, two of them inside withTransaction.
 */
package com.selsano.www.message.room.chat;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.selsano.www.message.room.bean.RingRecordVideoTwoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * One instance serves one RoomDatabase: every adapter and statement held below is bound to the
 * database passed to the constructor. All methods return either the coroutine result object
 * produced by CoroutinesRoom or RoomDatabaseKt, or a Flow, so callers reach them only through
 * suspending Kotlin calls or flow collection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDaoKtx_Impl implements ChatDaoKtx {
  // Database that owns every statement in this class. Transactions begun in the write methods and
  // the queries run by the read methods all go through it, and the Flow returned by
  // queryChatSizeBySelf relies on its change tracking of the `Chat` table to know when to re-run.
  private final RoomDatabase __db;

  // Writes every one of the 36 columns with INSERT OR REPLACE; the three insert overloads use it
  // so they can return the rowid of each written row.
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  // Shared by the insertion adapter, the update adapter and all four entity-mapping queries, so a
  // bean written with one objectToString method is read back with the matching stringToObject
  // method. It is created here with new, which is why getRequiredConverters at the bottom can
  // report no converter that the database must supply.
  private final ChatConverter __chatConverter = new ChatConverter();

  // Deletes by primary key only; the three delete overloads pass their entities through it and add
  // up the affected-row counts.
  private final EntityDeletionOrUpdateAdapter<ChatEntity> __deletionAdapterOfChatEntity;

  // Rewrites all 36 columns of the row whose `id` matches the entity; the three update overloads
  // use it and report how many rows changed.
  private final EntityDeletionOrUpdateAdapter<ChatEntity> __updateAdapterOfChatEntity;

  // Removes every row of `Chat` with no filter; used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes all messages for one uid; the uid is bound fresh on each deleteByUid call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  // Removes a single row by its primary key; used by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Removes only the rows of one uid whose payLoadType is the literal string fixed in its SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDynamicTips;

  // Updates five columns of the rows matching a localMsgId; updateChatState binds its six
  // placeholders.
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatState;

  // Removes rows by localMsgId rather than by id or msgId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalMsgId;

  // Replaces only the audioInfo string of rows matching a localMsgId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAudioPlayState;

  // Replaces only rewardInfo, matched by msgId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRewardRecord;

  // Replaces only guardInfo, matched by msgId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGuard;

  // Replaces only TalkInfo, matched by localMsgId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTalk;

  // Replaces only inviteSendGift, matched by msgId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInviteSendGift;

  // Moves read_state from one value to another for one uid and direction; see updateUnreadState
  // for the parameter order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadState;

  // Sets the isReBack flag of rows matching a msgId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReBack;

  // Only builds statement definitions; each createQuery below returns fixed SQL text, and the
  // library compiles it when a statement is first acquired, so the order in which these fields are
  // assigned has no effect on behaviour. The bind methods must place values at exactly the
  // positions of the `?` markers in their SQL, because SQLite matches parameters by index, not by
  // name.
  public ChatDaoKtx_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose bind method turns one ChatEntity into 36 parameters; a mismatch
    // between the column list in createQuery and the indices used in bind would silently store
    // fields in the wrong columns.
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that was never saved lets the
        // database choose its key, while any non-zero id is written as given. OR REPLACE means a
        // row whose key or unique column collides is removed and replaced instead of the insert
        // failing. The column order here fixes the index used for every bind call below, for
        // example `uid` is the 13th column and is bound at index 13.
        return "INSERT OR REPLACE INTO `Chat` (`id`,`msgId`,`localMsgId`,`payLoadType`,`content`,`msgTip`,`msgTime`,`msgState`,`unReadCount`,`direction`,`interactive`,`intimacyValue`,`uid`,`callType`,`callRingType`,`textTips`,`isReBack`,`read_state`,`receiptInfo`,`userInfo`,`imageInfo`,`audioInfo`,`giftInfo`,`callInfo`,`systemInfo`,`rewardInfo`,`guardInfo`,`loveLetterInfo`,`TalkInfo`,`storyInfo`,`evaluateInfo`,`InviteCallInfo`,`loveLetterTips`,`inviteSendGift`,`commInfo`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // The raw id is bound here; the nullif in the SQL, not this line, decides whether a new
        // key is generated.
        stmt.bindLong(1, value.getId());
        // Nullable string fields bind SQL NULL when the Java value is null, because bindString
        // does not accept null; the same check repeats for every String column below.
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        // localMsgId, msgTime, msgState, unReadCount, direction and uid are primitives and are
        // always bound as numbers, so these columns never receive NULL from this adapter.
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
        // Booleans are stored as 1 or 0; the read methods convert back with `!= 0`, so any
        // non-zero value read from the column counts as true.
        final int _tmp = value.isInteractive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // intimacyValue is the one REAL column and is bound as a double.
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
        if (value.getTextTips() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTextTips());
        }
        // isReBack is stored as 1 or 0 in column 17, the same encoding updateReBack uses, so both
        // write paths agree.
        final int _tmp_1 = value.isReBack() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        stmt.bindLong(18, value.getReadState());
        // Each nested bean is first turned into a string by the converter; a null result, whether
        // from a null bean or from the converter itself, is stored as SQL NULL. Columns 19 to 35
        // all follow this pattern in the same order as the column list.
        final String _tmp_2 = __chatConverter.objectToStringReceipt(value.getReceiptBean());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3 = __chatConverter.objectToStringUser(value.getUserBean());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final String _tmp_4 = __chatConverter.objectToStringImage(value.getImageBean());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        final String _tmp_5 = __chatConverter.objectToStringAudio(value.getAudioBean());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6 = __chatConverter.objectToStringGift(value.getGiftBean());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __chatConverter.objectToStringCall(value.getCallBean());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __chatConverter.objectToStringSystem(value.getSystemBean());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9 = __chatConverter.objectToStringReward(value.getRewardBean());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final String _tmp_10 = __chatConverter.objectToStringGuard(value.getGuardBean());
        if (_tmp_10 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_10);
        }
        final String _tmp_11 = __chatConverter.objectToStringLoveLetter(value.getLoveLetterBean());
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
        final String _tmp_12 = __chatConverter.objectToStringTalk(value.getTalkBean());
        if (_tmp_12 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_12);
        }
        final String _tmp_13 = __chatConverter.objectToStringStory(value.getStoryBean());
        if (_tmp_13 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_13);
        }
        final String _tmp_14 = __chatConverter.objectToStringEvaluate(value.getEvaluateBean());
        if (_tmp_14 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_14);
        }
        final String _tmp_15 = __chatConverter.objectToStringInviteCall(value.getMsgInviteCallBean());
        if (_tmp_15 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_15);
        }
        final String _tmp_16 = __chatConverter.objectToStringLoveLetterTips(value.getLoveLetterTipsBean());
        if (_tmp_16 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __chatConverter.objectToStringInviteSendGift(value.getInviteSendGiftBean());
        if (_tmp_17 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __chatConverter.objectToStringCommInfo(value.getCommInfoBean());
        if (_tmp_18 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_18);
        }
        // data is a plain string and bypasses the converter; it fills the last placeholder, number
        // 36.
        if (value.getData() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getData());
        }
      }
    };
    // Delete adapter: handle and handleMultiple bind each entity and run this statement once per
    // entity, returning the number of rows removed.
    this.__deletionAdapterOfChatEntity = new EntityDeletionOrUpdateAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Chat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // Only the id is bound, so every other field of the entity is ignored; an entity with
        // matching id but outdated contents still removes the row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: binds all columns plus the id again for the WHERE clause; an entity whose id
    // matches no row changes nothing and no row is inserted.
    this.__updateAdapterOfChatEntity = new EntityDeletionOrUpdateAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values would violate a uniqueness constraint
        // held by another row, that other row is deleted and this update proceeds. Parameters 1 to
        // 36 set columns in the same order as the insert, and parameter 37 selects the row.
        return "UPDATE OR REPLACE `Chat` SET `id` = ?,`msgId` = ?,`localMsgId` = ?,`payLoadType` = ?,`content` = ?,`msgTip` = ?,`msgTime` = ?,`msgState` = ?,`unReadCount` = ?,`direction` = ?,`interactive` = ?,`intimacyValue` = ?,`uid` = ?,`callType` = ?,`callRingType` = ?,`textTips` = ?,`isReBack` = ?,`read_state` = ?,`receiptInfo` = ?,`userInfo` = ?,`imageInfo` = ?,`audioInfo` = ?,`giftInfo` = ?,`callInfo` = ?,`systemInfo` = ?,`rewardInfo` = ?,`guardInfo` = ?,`loveLetterInfo` = ?,`TalkInfo` = ?,`storyInfo` = ?,`evaluateInfo` = ?,`InviteCallInfo` = ?,`loveLetterTips` = ?,`inviteSendGift` = ?,`commInfo` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // The same id is bound to `SET id = ?` and to the WHERE clause, so this adapter never
        // changes a row's key.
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
        final int _tmp = value.isInteractive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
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
        if (value.getTextTips() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTextTips());
        }
        final int _tmp_1 = value.isReBack() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        stmt.bindLong(18, value.getReadState());
        final String _tmp_2 = __chatConverter.objectToStringReceipt(value.getReceiptBean());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3 = __chatConverter.objectToStringUser(value.getUserBean());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final String _tmp_4 = __chatConverter.objectToStringImage(value.getImageBean());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        final String _tmp_5 = __chatConverter.objectToStringAudio(value.getAudioBean());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6 = __chatConverter.objectToStringGift(value.getGiftBean());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __chatConverter.objectToStringCall(value.getCallBean());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __chatConverter.objectToStringSystem(value.getSystemBean());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9 = __chatConverter.objectToStringReward(value.getRewardBean());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final String _tmp_10 = __chatConverter.objectToStringGuard(value.getGuardBean());
        if (_tmp_10 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_10);
        }
        final String _tmp_11 = __chatConverter.objectToStringLoveLetter(value.getLoveLetterBean());
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
        final String _tmp_12 = __chatConverter.objectToStringTalk(value.getTalkBean());
        if (_tmp_12 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_12);
        }
        final String _tmp_13 = __chatConverter.objectToStringStory(value.getStoryBean());
        if (_tmp_13 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_13);
        }
        final String _tmp_14 = __chatConverter.objectToStringEvaluate(value.getEvaluateBean());
        if (_tmp_14 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_14);
        }
        final String _tmp_15 = __chatConverter.objectToStringInviteCall(value.getMsgInviteCallBean());
        if (_tmp_15 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_15);
        }
        final String _tmp_16 = __chatConverter.objectToStringLoveLetterTips(value.getLoveLetterTipsBean());
        if (_tmp_16 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_16);
        }
        final String _tmp_17 = __chatConverter.objectToStringInviteSendGift(value.getInviteSendGiftBean());
        if (_tmp_17 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_17);
        }
        final String _tmp_18 = __chatConverter.objectToStringCommInfo(value.getCommInfoBean());
        if (_tmp_18 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_18);
        }
        if (value.getData() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getData());
        }
        // The 37th parameter is the WHERE id; it must stay last because it follows the 36 SET
        // markers in the SQL.
        stmt.bindLong(37, value.getId());
      }
    };
    // Statement with no parameters, reused across deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of `Chat`, for every uid, is removed.
        final String _query = "DELETE FROM Chat";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One parameter; a uid with no rows is not an error and simply affects zero rows.
        final String _query = "DELETE FROM Chat WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id here is the table's primary key, the same column the delete adapter uses.
        final String _query = "DELETE FROM Chat WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDynamicTips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The payload type is a fixed literal in the SQL, so only the user id is bound; rows of
        // other payload types for the same uid are kept.
        final String _query = "DELETE FROM Chat WHERE uid = ? AND payLoadType = 'DYNAMIC_TIPS'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is msgId, msgState, msgTime, receiptInfo, read_state and then
        // localMsgId in the WHERE clause; updateChatState binds in exactly this order even though
        // its Java parameters come in a different order. Every row sharing the localMsgId is
        // updated.
        final String _query = "UPDATE Chat SET msgId = ?, msgState = ?, msgTime = ?, receiptInfo = ?, read_state = ? WHERE localMsgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLocalMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched by localMsgId, so every row carrying that local id is removed.
        final String _query = "DELETE FROM Chat WHERE localMsgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAudioPlayState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // audioInfo is overwritten with the whole string passed in; no other column changes.
        final String _query = "UPDATE Chat SET audioInfo = ? WHERE localMsgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRewardRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched by msgId, unlike the audio and talk updates which use localMsgId.
        final String _query = "UPDATE Chat SET rewardInfo = ? WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGuard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the reward update but for guardInfo.
        final String _query = "UPDATE Chat SET guardInfo = ? WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTalk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // TalkInfo is keyed by localMsgId like audioInfo.
        final String _query = "UPDATE Chat SET TalkInfo = ? WHERE localMsgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInviteSendGift = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // inviteSendGift is keyed by msgId.
        final String _query = "UPDATE Chat SET inviteSendGift = ? WHERE msgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new read_state; the WHERE clause matches uid, direction,
        // and rows whose read_state equals the old value or is -1, so -1 rows are always swept
        // along regardless of which old value is passed.
        final String _query = "UPDATE Chat SET read_state = ? WHERE uid = ? AND direction = ? AND (read_state = ? OR read_state = -1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReBack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isReBack is written as a number; updateReBack converts its boolean to 1 or 0 before
        // binding.
        final String _query = "UPDATE Chat SET isReBack = ? WHERE msgId = ?";
        return _query;
      }
    };
  }

  // Inserts one entity and returns the rowid of the written row. For an entity whose id is 0 this
  // is the key the database assigned; the entity object itself is not updated here, so a caller
  // that needs the key must take it from the result.
  @Override
  public Object insert(final ChatEntity t, final Continuation<? super Long> p1) {
    // The true flag asks CoroutinesRoom to run the callable on the database's transaction
    // executor, or directly when the caller is already inside a transaction; p1 is the caller's
    // continuation, and the returned Object is either the result or the coroutine suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction, setTransactionSuccessful and endTransaction in finally mean that if
        // the insert throws, the success flag is never set and endTransaction rolls the work back
        // before the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfChatEntity.insertAndReturnId(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts all entities in one transaction, so a failure on any element rolls back every element;
  // the returned array has one rowid per input element in input order.
  @Override
  public Object insert(final ChatEntity[] ts, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty array yields an empty result array and the transaction commits with no
          // changes.
          final long[] _result = __insertionAdapterOfChatEntity.insertAndReturnIdsArray(ts);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Same as the array overload but for a list; an element that replaces an earlier element of the
  // same list with the same non-zero id leaves only the later one stored.
  @Override
  public Object insert(final List<? extends ChatEntity> list, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfChatEntity.insertAndReturnIdsArray(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Deletes by id and returns 1 when a row had that id and 0 otherwise.
  @Override
  public Object delete(final ChatEntity t, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Total starts at 0 and receives the count from the single handle call, so the result is
        // exactly the number of rows deleted.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfChatEntity.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // handleMultiple runs the delete once per element and adds the counts. Example: deleting [A, A,
  // B] where A and B both exist gives 1 + 0 + 1 = 2, since the second A finds nothing left.
  @Override
  public Object delete(final ChatEntity[] ts, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfChatEntity.handleMultiple(ts);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // List form of the multi-delete; all elements share one transaction, so a failure part way
  // leaves every row in place.
  @Override
  public Object delete(final List<? extends ChatEntity> list, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfChatEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Rewrites the row with the entity's id and returns 1, or 0 when no row has that id.
  @Override
  public Object update(final ChatEntity t, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfChatEntity.handle(t);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Updates each array element in turn and returns the summed counts; an element listed twice is
  // updated twice and counted twice, since an UPDATE that writes identical values still counts as
  // a changed row.
  @Override
  public Object update(final ChatEntity[] ts, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfChatEntity.handleMultiple(ts);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // List form of the multi-update, also inside one transaction.
  @Override
  public Object update(final List<? extends ChatEntity> list, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfChatEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // This overload takes page, limit, lastId and lastTime and runs the interface's own default body
  // for queryChatByUid, passing this DAO as the receiver so that body can call the other methods
  // here. withTransaction keeps every query that body makes inside one transaction, so they all
  // see the same database state.
  @Override
  public Object queryChatByUid(final long uid, final int page, final int limit, final int lastId,
      final long lastTime, final Continuation<? super List<? extends ChatEntity>> p5) {
    // __cont is the continuation that withTransaction supplies for the inner block; the outer p5
    // receives the final list once the transaction completes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatDaoKtx.DefaultImpls.queryChatByUid(ChatDaoKtx_Impl.this, uid, page, limit, lastId, lastTime, __cont), p5);
  }

  // Runs the interface's default insertAndDelete body inside withTransaction, so the inserts and
  // deletes it performs commit together or, if any step throws, are all rolled back.
  @Override
  public Object insertAndDelete(final List<? extends ChatEntity> insertList,
      final List<? extends ChatEntity> deleteList, final Continuation<? super Unit> p2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatDaoKtx.DefaultImpls.insertAndDelete(ChatDaoKtx_Impl.this, insertList, deleteList, __cont), p2);
  }

  // Deletes every message and returns Unit rather than a count, so callers cannot learn how many
  // rows were removed.
  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns for reuse even when the delete throws.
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
    }, p0);
  }

  // Returns the number of rows removed for the uid; 0 means no messages existed for it.
  @Override
  public Object deleteByUid(final long uid, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        int _argIndex = 1;
        // Binding happens before beginTransaction because binding only sets parameters on the
        // statement and touches no table data.
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUid.release(_stmt);
        }
      }
    }, p1);
  }

  // The id is an int here and is widened to long for binding; it is compared with the primary key
  // column.
  @Override
  public Object deleteById(final int id, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, p1);
  }

  // Removes that user's rows of the fixed payload type and returns how many were removed.
  @Override
  public Object deleteDynamicTips(final long userId, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamicTips.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDynamicTips.release(_stmt);
        }
      }
    }, p1);
  }

  // Updates msgId, msgState, msgTime, receiptInfo and read_state of the rows carrying localMsgId,
  // and returns the number of rows changed. receiptBean is already a string here and is stored as
  // given, without passing through the converter.
  @Override
  public Object updateChatState(final String msgId, final int msgState, final long msgTime,
      final String receiptBean, final long localMsgId, final int readState,
      final Continuation<? super Integer> p6) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatState.acquire();
        // _argIndex follows the SQL placeholders, not the Java parameter list: localMsgId is the
        // fifth parameter but binds at index 6, and readState, the sixth parameter, binds at index
        // 5. Example: updateChatState("m1", 2, 1700, null, 42, 1) sets msgId "m1", msgState 2,
        // msgTime 1700, receiptInfo NULL and read_state 1 on rows with localMsgId 42.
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
        // A null receipt string binds NULL and clears receiptInfo; it does not leave the old value
        // in place.
        if (receiptBean == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, receiptBean);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, readState);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, localMsgId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateChatState.release(_stmt);
        }
      }
    }, p6);
  }

  // Removes the rows carrying that localMsgId and returns how many were removed.
  @Override
  public Object deleteByLocalMsgId(final long localMsgId, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalMsgId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localMsgId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByLocalMsgId.release(_stmt);
        }
      }
    }, p1);
  }

  // Overwrites audioInfo of the rows with that localMsgId; a null data string clears the column.
  // Returns the number of rows changed.
  @Override
  public Object updateAudioPlayState(final long localMsgId, final String data,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAudioPlayState.acquire();
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, data);
        }
        _argIndex = 2;
        // localMsgId fills the second placeholder because it sits in the WHERE clause after the
        // SET value.
        _stmt.bindLong(_argIndex, localMsgId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAudioPlayState.release(_stmt);
        }
      }
    }, p2);
  }

  // Overwrites rewardInfo of the rows whose msgId matches. When msgId is null it binds NULL, and
  // `msgId = NULL` is never true in SQL, so nothing is updated and the result is 0.
  @Override
  public Object updateRewardRecord(final String msgId, final String data,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRewardRecord.acquire();
        int _argIndex = 1;
        // data is bound first because rewardInfo's placeholder precedes the WHERE placeholder; a
        // null data string clears the column.
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, data);
        }
        _argIndex = 2;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRewardRecord.release(_stmt);
        }
      }
    }, p2);
  }

  // Overwrites guardInfo for the matching msgId; as with rewards, a null msgId matches no row and
  // returns 0.
  @Override
  public Object updateGuard(final String msgId, final String data,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGuard.acquire();
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, data);
        }
        _argIndex = 2;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGuard.release(_stmt);
        }
      }
    }, p2);
  }

  // Overwrites TalkInfo for the rows with the given localMsgId and returns the number of rows
  // changed.
  @Override
  public Object updateTalk(final long localMsgId, final String data,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTalk.acquire();
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, data);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localMsgId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTalk.release(_stmt);
        }
      }
    }, p2);
  }

  // Overwrites inviteSendGift for the matching msgId; a null msgId matches nothing.
  @Override
  public Object updateInviteSendGift(final String msgId, final String data,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInviteSendGift.acquire();
        int _argIndex = 1;
        if (data == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, data);
        }
        _argIndex = 2;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInviteSendGift.release(_stmt);
        }
      }
    }, p2);
  }

  // Sets read_state to readState2 for the uid's rows in the given direction whose read_state is
  // readState1 or -1. Example: with readState1 = 0 and readState2 = 1, rows at 0 or -1 become 1
  // while rows already at 1 or at any other value are left alone; the count of rows changed is
  // returned.
  @Override
  public Object updateUnreadState(final long uid, final int direction, final int readState1,
      final int readState2, final Continuation<? super Integer> p4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadState.acquire();
        int _argIndex = 1;
        // readState2 goes first because it is the SET value; uid, direction and readState1 follow
        // in WHERE order.
        _stmt.bindLong(_argIndex, readState2);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, direction);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, readState1);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnreadState.release(_stmt);
        }
      }
    }, p4);
  }

  // Sets isReBack on the rows with the given msgId and returns the number changed; a null msgId
  // binds NULL and matches none.
  @Override
  public Object updateReBack(final String msgId, final boolean isReBack,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReBack.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0, matching the encoding used by the insert and update
        // adapters.
        final int _tmp = isReBack ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (msgId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateReBack.release(_stmt);
        }
      }
    }, p2);
  }

  // Counts all stored messages for a uid. The query is acquired and bound on the calling thread,
  // then run on the query executor (false flag) and released in finally.
  @Override
  public Object querySizeByUid(final long uid, final Continuation<? super Integer> p1) {
    final String _sql = "SELECT COUNT(*) FROM Chat WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The cancellation signal lets cancelling the calling coroutine abort the running SQLite
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // maybeCopy is false, so the raw cursor is used directly and must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always produces one row, giving 0 when the uid has no messages; the null
          // result is reached only if the cursor has no row at all.
          if(_cursor.moveToFirst()) {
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
          _cursor.close();
          // Returns the query object to the shared pool; it must not be touched after this.
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the newest `limit` messages for a uid, in oldest-to-newest order. Example: rows with
  // msgTime 10, 20, 30 and 40 and limit 2 give the inner select 40 and 30, and the outer select
  // returns 30 then 40.
  @Override
  public Object queryChatByUid(final long uid, final int limit,
      final Continuation<? super List<? extends ChatEntity>> p2) {
    // The inner query picks the latest rows by sorting descending and cutting at LIMIT; the outer
    // query re-sorts them ascending for display. id breaks ties between equal msgTime values so
    // the cut and the order stay stable.
    final String _sql = "SELECT * FROM (SELECT * FROM Chat WHERE uid = ? ORDER BY msgTime DESC, id DESC LIMIT ?) ORDER BY msgTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no upper bound, so a negative limit returns every message
    // of the uid.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ChatEntity>>() {
      @Override
      public List<? extends ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if a column is absent, so renaming a column in the table without updating these
          // names fails at query time.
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
          final int _cursorIndexOfTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "textTips");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state");
          final int _cursorIndexOfReceiptBean = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptInfo");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfRewardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardInfo");
          final int _cursorIndexOfGuardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInfo");
          final int _cursorIndexOfLoveLetterBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterInfo");
          final int _cursorIndexOfTalkBean = CursorUtil.getColumnIndexOrThrow(_cursor, "TalkInfo");
          final int _cursorIndexOfStoryBean = CursorUtil.getColumnIndexOrThrow(_cursor, "storyInfo");
          final int _cursorIndexOfEvaluateBean = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluateInfo");
          final int _cursorIndexOfMsgInviteCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "InviteCallInfo");
          final int _cursorIndexOfLoveLetterTipsBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterTips");
          final int _cursorIndexOfInviteSendGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteSendGift");
          final int _cursorIndexOfCommInfoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "commInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // The list is sized from the cursor's row count so it never needs to grow.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            // Each row builds a new ChatEntity through its no-argument constructor and setters;
            // rows share no objects.
            _item = new ChatEntity();
            final int _tmpId;
            // id is read with getInt although it is bound as a long when written, so ids are
            // expected to stay within int range.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsgId;
            // String columns are checked for NULL before getString so a stored NULL comes back as
            // Java null; the same check repeats for each nullable column.
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final long _tmpLocalMsgId;
            // Numeric columns such as localMsgId, msgTime and uid are read without a NULL check,
            // matching the insert path, which always binds them.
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
            // interactive is rebuilt from its stored number: 0 gives false and any other value
            // gives true.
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
            final String _tmpTextTips;
            if (_cursor.isNull(_cursorIndexOfTextTips)) {
              _tmpTextTips = null;
            } else {
              _tmpTextTips = _cursor.getString(_cursorIndexOfTextTips);
            }
            _item.setTextTips(_tmpTextTips);
            final boolean _tmpIsReBack;
            final int _tmp_1;
            // isReBack uses the same 0/non-zero rule and is set through setReBack.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_1 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReadState;
            _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
            _item.setReadState(_tmpReadState);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiptBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReceiptBean);
            }
            // Each nested bean column is read as a string (null for SQL NULL) and passed to the
            // matching converter method, which decides what a null or malformed string becomes.
            _item.setReceiptBean(__chatConverter.stringToObjectReceipt(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _item.setUserBean(__chatConverter.stringToObjectUser(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__chatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__chatConverter.stringToObjectSystem(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRewardBean)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRewardBean);
            }
            _item.setRewardBean(__chatConverter.stringToObjectReward(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGuardBean)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGuardBean);
            }
            _item.setGuardBean(__chatConverter.stringToObjectGuard(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLoveLetterBean)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLoveLetterBean);
            }
            _item.setLoveLetterBean(__chatConverter.stringToObjectLoveLetter(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTalkBean)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTalkBean);
            }
            _item.setTalkBean(__chatConverter.stringToObjectTalk(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStoryBean)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfStoryBean);
            }
            _item.setStoryBean(__chatConverter.stringToObjectStory(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEvaluateBean)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEvaluateBean);
            }
            _item.setEvaluateBean(__chatConverter.stringToObjectEvaluate(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMsgInviteCallBean)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMsgInviteCallBean);
            }
            _item.setMsgInviteCallBean(__chatConverter.stringToObjectInviteCall(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLoveLetterTipsBean)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfLoveLetterTipsBean);
            }
            _item.setLoveLetterTipsBean(__chatConverter.stringToObjectLoveLetterTips(_tmp_16));
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInviteSendGiftBean)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfInviteSendGiftBean);
            }
            _item.setInviteSendGiftBean(__chatConverter.stringToObjectInviteSendGift(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCommInfoBean)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfCommInfoBean);
            }
            _item.setCommInfoBean(__chatConverter.stringToObjectCommInfo(_tmp_18));
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            // data is copied as a plain string with no conversion.
            _item.setData(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally, so both occur even if a
          // converter throws while mapping a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // Keyset paging: returns up to `limit` messages of the uid that come strictly before the row
  // (lastTime, lastId) in (msgTime, id) order, oldest first. Example: with lastTime 1000 and
  // lastId 50, rows with msgTime 999, or msgTime 1000 and id 49, qualify, but msgTime 1000 with id
  // 50 or higher does not.
  @Override
  public Object queryChatByUid(final long uid, final int limit, final int lastId,
      final long lastTime, final Continuation<? super List<? extends ChatEntity>> p4) {
    // The WHERE clause compares the pair (msgTime, id) against (lastTime, lastId), so rows sharing
    // the boundary timestamp are not skipped or repeated across pages. The inner select takes the
    // newest qualifying rows and the outer select flips them to ascending order.
    final String _sql = "SELECT * FROM (SELECT * FROM Chat WHERE uid = ? AND (msgTime < ? OR (msgTime = ? AND id < ?)) ORDER BY msgTime DESC, id DESC LIMIT ?) ORDER BY msgTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // lastTime appears twice in the SQL, once in each comparison, so it is bound at both index 2
    // and index 3.
    _statement.bindLong(_argIndex, lastTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lastTime);
    _argIndex = 4;
    // lastId is an int parameter while ids are compared as integers in SQL; it fills the `id < ?`
    // placeholder.
    _statement.bindLong(_argIndex, lastId);
    _argIndex = 5;
    // limit is the last placeholder because LIMIT ends the inner select.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ChatEntity>>() {
      @Override
      public List<? extends ChatEntity> call() throws Exception {
        // The result is mapped with the same column-by-column steps as the unpaged overload; the
        // two must stay in step if columns are added.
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
          final int _cursorIndexOfTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "textTips");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state");
          final int _cursorIndexOfReceiptBean = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptInfo");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfRewardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardInfo");
          final int _cursorIndexOfGuardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInfo");
          final int _cursorIndexOfLoveLetterBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterInfo");
          final int _cursorIndexOfTalkBean = CursorUtil.getColumnIndexOrThrow(_cursor, "TalkInfo");
          final int _cursorIndexOfStoryBean = CursorUtil.getColumnIndexOrThrow(_cursor, "storyInfo");
          final int _cursorIndexOfEvaluateBean = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluateInfo");
          final int _cursorIndexOfMsgInviteCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "InviteCallInfo");
          final int _cursorIndexOfLoveLetterTipsBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterTips");
          final int _cursorIndexOfInviteSendGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteSendGift");
          final int _cursorIndexOfCommInfoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "commInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // An empty page, when nothing precedes the boundary row, gives an empty list rather than
          // null.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            _item = new ChatEntity();
            final int _tmpId;
            // id is read as int, matching lastId, so a caller can pass the first row's id and
            // msgTime straight back as the next boundary.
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
            final String _tmpTextTips;
            if (_cursor.isNull(_cursorIndexOfTextTips)) {
              _tmpTextTips = null;
            } else {
              _tmpTextTips = _cursor.getString(_cursorIndexOfTextTips);
            }
            _item.setTextTips(_tmpTextTips);
            final boolean _tmpIsReBack;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_1 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReadState;
            _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
            _item.setReadState(_tmpReadState);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiptBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReceiptBean);
            }
            // Receipt strings go through stringToObjectReceipt just as in the other queries, so a
            // row read here equals one read by any other query.
            _item.setReceiptBean(__chatConverter.stringToObjectReceipt(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _item.setUserBean(__chatConverter.stringToObjectUser(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__chatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__chatConverter.stringToObjectSystem(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRewardBean)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRewardBean);
            }
            _item.setRewardBean(__chatConverter.stringToObjectReward(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGuardBean)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGuardBean);
            }
            _item.setGuardBean(__chatConverter.stringToObjectGuard(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLoveLetterBean)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLoveLetterBean);
            }
            _item.setLoveLetterBean(__chatConverter.stringToObjectLoveLetter(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTalkBean)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTalkBean);
            }
            _item.setTalkBean(__chatConverter.stringToObjectTalk(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStoryBean)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfStoryBean);
            }
            _item.setStoryBean(__chatConverter.stringToObjectStory(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEvaluateBean)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEvaluateBean);
            }
            _item.setEvaluateBean(__chatConverter.stringToObjectEvaluate(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMsgInviteCallBean)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMsgInviteCallBean);
            }
            _item.setMsgInviteCallBean(__chatConverter.stringToObjectInviteCall(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLoveLetterTipsBean)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfLoveLetterTipsBean);
            }
            _item.setLoveLetterTipsBean(__chatConverter.stringToObjectLoveLetterTips(_tmp_16));
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInviteSendGiftBean)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfInviteSendGiftBean);
            }
            _item.setInviteSendGiftBean(__chatConverter.stringToObjectInviteSendGift(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCommInfoBean)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfCommInfoBean);
            }
            _item.setCommInfoBean(__chatConverter.stringToObjectCommInfo(_tmp_18));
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
          // Cursor closed and query released in finally, as in every one-shot read.
          _cursor.close();
          _statement.release();
        }
      }
    }, p4);
  }

  // Returns a Flow of the number of messages for a uid in one direction; the count is recomputed
  // and emitted again whenever the `Chat` table changes. Unlike the other reads it is not a
  // suspend call and does nothing until the flow is collected.
  @Override
  public Flow<Integer> queryChatSizeBySelf(final long uid, final int direction) {
    final String _sql = "SELECT COUNT(*) FROM Chat WHERE uid = ? AND direction = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, direction);
    // createFlow watches the tables named in the array, here only `Chat`, and re-runs the callable
    // after each change; the false flag runs each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Chat"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so each emission is a number, 0 when no rows match.
          if(_cursor.moveToFirst()) {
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
          // Only the cursor is closed after each run; the query object is kept because the flow
          // runs the same bound query again on every change.
          _cursor.close();
        }
      }

      // The query is released only when this callable is reclaimed, since releasing it after the
      // first run would hand it back to the pool while the flow still needs it for later runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all of the user's rows with the fixed DYNAMIC_TIPS payload type, newest first, with no
  // row limit.
  @Override
  public Object queryDynamicTips(final long userId,
      final Continuation<? super List<? extends ChatEntity>> p1) {
    // Ordering is by msgTime only, so rows sharing a timestamp come back in no fixed order among
    // themselves.
    final String _sql = "SELECT * FROM Chat WHERE uid = ? AND payLoadType = 'DYNAMIC_TIPS' ORDER BY msgTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ChatEntity>>() {
      @Override
      public List<? extends ChatEntity> call() throws Exception {
        // Rows are mapped with the same column steps as the chat queries, so every ChatEntity
        // field is populated.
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
          final int _cursorIndexOfTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "textTips");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state");
          final int _cursorIndexOfReceiptBean = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptInfo");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfRewardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardInfo");
          final int _cursorIndexOfGuardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInfo");
          final int _cursorIndexOfLoveLetterBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterInfo");
          final int _cursorIndexOfTalkBean = CursorUtil.getColumnIndexOrThrow(_cursor, "TalkInfo");
          final int _cursorIndexOfStoryBean = CursorUtil.getColumnIndexOrThrow(_cursor, "storyInfo");
          final int _cursorIndexOfEvaluateBean = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluateInfo");
          final int _cursorIndexOfMsgInviteCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "InviteCallInfo");
          final int _cursorIndexOfLoveLetterTipsBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterTips");
          final int _cursorIndexOfInviteSendGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteSendGift");
          final int _cursorIndexOfCommInfoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "commInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // An empty result gives an empty list; the method never returns null.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            _item = new ChatEntity();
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
            final String _tmpTextTips;
            if (_cursor.isNull(_cursorIndexOfTextTips)) {
              _tmpTextTips = null;
            } else {
              _tmpTextTips = _cursor.getString(_cursorIndexOfTextTips);
            }
            _item.setTextTips(_tmpTextTips);
            final boolean _tmpIsReBack;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_1 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReadState;
            _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
            _item.setReadState(_tmpReadState);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiptBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReceiptBean);
            }
            // Converter calls receive null for NULL columns, the same as in the other entity
            // queries.
            _item.setReceiptBean(__chatConverter.stringToObjectReceipt(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _item.setUserBean(__chatConverter.stringToObjectUser(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__chatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__chatConverter.stringToObjectSystem(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRewardBean)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRewardBean);
            }
            _item.setRewardBean(__chatConverter.stringToObjectReward(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGuardBean)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGuardBean);
            }
            _item.setGuardBean(__chatConverter.stringToObjectGuard(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLoveLetterBean)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLoveLetterBean);
            }
            _item.setLoveLetterBean(__chatConverter.stringToObjectLoveLetter(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTalkBean)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTalkBean);
            }
            _item.setTalkBean(__chatConverter.stringToObjectTalk(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStoryBean)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfStoryBean);
            }
            _item.setStoryBean(__chatConverter.stringToObjectStory(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEvaluateBean)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEvaluateBean);
            }
            _item.setEvaluateBean(__chatConverter.stringToObjectEvaluate(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMsgInviteCallBean)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMsgInviteCallBean);
            }
            _item.setMsgInviteCallBean(__chatConverter.stringToObjectInviteCall(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLoveLetterTipsBean)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfLoveLetterTipsBean);
            }
            _item.setLoveLetterTipsBean(__chatConverter.stringToObjectLoveLetterTips(_tmp_16));
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInviteSendGiftBean)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfInviteSendGiftBean);
            }
            _item.setInviteSendGiftBean(__chatConverter.stringToObjectInviteSendGift(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCommInfoBean)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfCommInfoBean);
            }
            _item.setCommInfoBean(__chatConverter.stringToObjectCommInfo(_tmp_18));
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
          // Cursor closed and pooled query released in finally.
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns at most 1000 of the uid's rows whose payLoadType is the literal UNKNOWN, newest first;
  // older rows beyond the cap are not returned.
  @Override
  public Object queryUnknownIn(final long userId,
      final Continuation<? super List<? extends ChatEntity>> p1) {
    // The LIMIT of 1000 is fixed in the SQL, not a parameter, so only the user id is bound.
    final String _sql = "SELECT * FROM Chat WHERE payLoadType = 'UNKNOWN' AND uid = ? ORDER BY msgTime DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ChatEntity>>() {
      @Override
      public List<? extends ChatEntity> call() throws Exception {
        // Same entity mapping as the other queries, so every column must exist in the result.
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
          final int _cursorIndexOfTextTips = CursorUtil.getColumnIndexOrThrow(_cursor, "textTips");
          final int _cursorIndexOfIsReBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isReBack");
          final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "read_state");
          final int _cursorIndexOfReceiptBean = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptInfo");
          final int _cursorIndexOfUserBean = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfo");
          final int _cursorIndexOfImageBean = CursorUtil.getColumnIndexOrThrow(_cursor, "imageInfo");
          final int _cursorIndexOfAudioBean = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo");
          final int _cursorIndexOfGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "giftInfo");
          final int _cursorIndexOfCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfo");
          final int _cursorIndexOfSystemBean = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
          final int _cursorIndexOfRewardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardInfo");
          final int _cursorIndexOfGuardBean = CursorUtil.getColumnIndexOrThrow(_cursor, "guardInfo");
          final int _cursorIndexOfLoveLetterBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterInfo");
          final int _cursorIndexOfTalkBean = CursorUtil.getColumnIndexOrThrow(_cursor, "TalkInfo");
          final int _cursorIndexOfStoryBean = CursorUtil.getColumnIndexOrThrow(_cursor, "storyInfo");
          final int _cursorIndexOfEvaluateBean = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluateInfo");
          final int _cursorIndexOfMsgInviteCallBean = CursorUtil.getColumnIndexOrThrow(_cursor, "InviteCallInfo");
          final int _cursorIndexOfLoveLetterTipsBean = CursorUtil.getColumnIndexOrThrow(_cursor, "loveLetterTips");
          final int _cursorIndexOfInviteSendGiftBean = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteSendGift");
          final int _cursorIndexOfCommInfoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "commInfo");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // The list is sized from the row count, at most 1000 given the LIMIT.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            _item = new ChatEntity();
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
            final String _tmpTextTips;
            if (_cursor.isNull(_cursorIndexOfTextTips)) {
              _tmpTextTips = null;
            } else {
              _tmpTextTips = _cursor.getString(_cursorIndexOfTextTips);
            }
            _item.setTextTips(_tmpTextTips);
            final boolean _tmpIsReBack;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReBack);
            _tmpIsReBack = _tmp_1 != 0;
            _item.setReBack(_tmpIsReBack);
            final int _tmpReadState;
            _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
            _item.setReadState(_tmpReadState);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReceiptBean)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReceiptBean);
            }
            // Receipt column converted back to its bean; NULL becomes whatever the converter
            // returns for null.
            _item.setReceiptBean(__chatConverter.stringToObjectReceipt(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUserBean)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUserBean);
            }
            _item.setUserBean(__chatConverter.stringToObjectUser(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImageBean)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImageBean);
            }
            _item.setImageBean(__chatConverter.stringToObjectImage(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudioBean)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudioBean);
            }
            _item.setAudioBean(__chatConverter.stringToObjectAudio(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGiftBean)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGiftBean);
            }
            _item.setGiftBean(__chatConverter.stringToObjectGift(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCallBean)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCallBean);
            }
            _item.setCallBean(__chatConverter.stringToObjectCall(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSystemBean)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSystemBean);
            }
            _item.setSystemBean(__chatConverter.stringToObjectSystem(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRewardBean)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRewardBean);
            }
            _item.setRewardBean(__chatConverter.stringToObjectReward(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGuardBean)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGuardBean);
            }
            _item.setGuardBean(__chatConverter.stringToObjectGuard(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLoveLetterBean)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLoveLetterBean);
            }
            _item.setLoveLetterBean(__chatConverter.stringToObjectLoveLetter(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTalkBean)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfTalkBean);
            }
            _item.setTalkBean(__chatConverter.stringToObjectTalk(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfStoryBean)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfStoryBean);
            }
            _item.setStoryBean(__chatConverter.stringToObjectStory(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfEvaluateBean)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfEvaluateBean);
            }
            _item.setEvaluateBean(__chatConverter.stringToObjectEvaluate(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMsgInviteCallBean)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMsgInviteCallBean);
            }
            _item.setMsgInviteCallBean(__chatConverter.stringToObjectInviteCall(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfLoveLetterTipsBean)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfLoveLetterTipsBean);
            }
            _item.setLoveLetterTipsBean(__chatConverter.stringToObjectLoveLetterTips(_tmp_16));
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfInviteSendGiftBean)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfInviteSendGiftBean);
            }
            _item.setInviteSendGiftBean(__chatConverter.stringToObjectInviteSendGift(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCommInfoBean)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfCommInfoBean);
            }
            _item.setCommInfoBean(__chatConverter.stringToObjectCommInfo(_tmp_18));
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
          // Cursor closed and query released even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns at most two RingRecordVideoTwoBean values for the uid's most recent USER_RING_RECORD
  // rows with callType VIDEO, newest first; only id, direction and callRingType are read.
  @Override
  public Object queryRingRecordVideoTwo(final long uid,
      final Continuation<? super List<RingRecordVideoTwoBean>> p1) {
    // msgTime DESC then id DESC picks the newest rows and breaks ties by higher id, and LIMIT 2
    // caps the list at two entries.
    final String _sql = "SELECT id, direction, callRingType FROM Chat WHERE uid = ? AND payLoadType = 'USER_RING_RECORD' AND callType = 'VIDEO' ORDER BY msgTime DESC, id DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RingRecordVideoTwoBean>>() {
      @Override
      public List<RingRecordVideoTwoBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fewer than two matching rows give a one-element or empty list.
          final List<RingRecordVideoTwoBean> _result = new ArrayList<RingRecordVideoTwoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            // Columns are read by position, 0 for id, 1 for direction and 2 for callRingType, so
            // reordering the SELECT list would swap the values passed to the bean.
            _tmpId = _cursor.getInt(0);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(1);
            final String _tmpCallRingType;
            if (_cursor.isNull(2)) {
              _tmpCallRingType = null;
            } else {
              _tmpCallRingType = _cursor.getString(2);
            }
            // The constructor receives id, direction and callRingType in that order; callRingType
            // may be null.
            _result.add(new RingRecordVideoTwoBean(_tmpId,_tmpDirection,_tmpCallRingType));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Deletes every message whose uid is in the list and returns how many rows were removed. The SQL
  // is built per call because the number of placeholders depends on the list size.
  @Override
  public Object deleteChatIds(final List<Long> uidList, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Example: a list of three uids produces `DELETE FROM Chat WHERE uid IN (?,?,?)`.
        _stringBuilder.append("DELETE FROM Chat WHERE uid IN (");
        final int _inputSize = uidList.size();
        // appendPlaceholders writes one `?` per element, separated by commas, so the placeholder
        // count always equals the list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on the executor thread inside the callable, after the list
        // size is known.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Elements are bound in list order starting at index 1; duplicate uids bind twice but
        // delete each matching row only once.
        for (Long _item : uidList) {
          // A null element binds NULL, and `uid IN (NULL)` matches no row, so null entries remove
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs inside its own transaction so all matching rows are removed together or
        // none are.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the interface's default hasIgnoreCallInvite body with this DAO as receiver; unlike the
  // other two hand-offs it is not wrapped in withTransaction, so any queries that body makes run
  // separately.
  @Override
  public Object hasIgnoreCallInvite(final long uid, final Continuation<? super Boolean> p1) {
    return ChatDaoKtx.DefaultImpls.hasIgnoreCallInvite(this, uid, p1);
  }

  // Reports the type converters the database must supply from outside; the list is empty because
  // this class creates its ChatConverter itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
