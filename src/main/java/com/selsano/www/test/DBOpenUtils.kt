/*
 * Runs test operations against one SQLite database: it inserts, deletes, updates, reads and counts
 * rows, and for each outcome it writes a debug log line and shows a toast. init must run first. It
 * builds a DBOpenHelper and keeps its writable database in mDatabase; each operation copies that
 * field into a local and does nothing while it is null. Every operation except size wraps its work
 * in beginTransaction, setTransactionSuccessful and endTransaction, so an exception before the
 * success mark rolls the work back and the catch turns it into a failure log and toast. Chat rows
 * are built from ContentValues with fixed sample values; nested beans are stored as JSON text
 * through GsonUtils2 and parsed back into RemoteChatEntity by query.
 */
package com.selsano.www.test

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

/**
 * The private constructor means the only instance is the one the companion creates, so all callers
 * share the same helper and database fields.
 */
class DBOpenUtils private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy creates the object once, on first access, even if several threads call
         * instance() at the same time.
         */
        private val instance: DBOpenUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DBOpenUtils()
        }

        /**
         * Every caller receives this same object, so an init or destroy from one caller changes
         * what every other caller's operations see.
         */
        fun instance(): DBOpenUtils = instance
    }

    private val TAG = "DBOpenUtils"
    private val TABLE_CHAT1 = "Chat1"

    /**
     * Only init sets this field; destroy closes the helper it holds and clears it.
     */
    private var mOpenHelper: DBOpenHelper? = null
    /**
     * This is the gate checked by every operation; while it is null, each public method returns
     * without logging or toasting.
     */
    private var mDatabase: SQLiteDatabase? = null

    /**
     * Reading writableDatabase opens the database during this call, on the calling thread, and the
     * result is cached for all later operations.
     */
    fun init(context: Context, name: String, version: Int) {
        log("init: $name")
        mOpenHelper = DBOpenHelper(context, name, null, version)
        mDatabase = mOpenHelper?.writableDatabase
    }

    /**
     * After this runs, mOpenHelper and mDatabase are cleared. Call init again before reusing the instance.
     */
    fun destroy() {
        log("destroy")
        mOpenHelper?.close()
        mOpenHelper = null
        mDatabase = null
    }

    /**
     * Builds the elapsed-time suffix appended to log lines, choosing the unit by size. For
     * example, 90000 ms gives 1.5 in minutes, 2500 ms gives 2.5 in seconds, and 420 ms gives the
     * raw count. Only the minute and second branches include the label text.
     */
    private fun time(startTime: Long): String {
        val ms = System.currentTimeMillis() - startTime
        var text: String
        // 60 * 1000.toLong() is 60000L, so the comparison runs on Long values.
        if (ms >= 60 * 1000.toLong()) {
            text = String.format("，耗时：%.1fm", ms * 1.0f / (60 * 1000))
        } else if (ms >= 1000) {
            text = String.format("，耗时：%.1fs", ms * 1.0f / 1000)
        } else {
            text = "，${ms}ms"
        }
        return text
    }

    /**
     * Logs under this class's TAG; the two-argument overload lets a caller pass another tag.
     */
    private fun log(msg: String?) {
        log(TAG, msg)
    }

    private fun log(tag: String?, msg: String?) {
        LogUtils.debug(tag, msg)
    }

    private fun toast(msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * Inserts one sample row into Chat1 inside its own transaction.
     */
    fun insert() {
        // Copying the mutable property into a local val lets Kotlin smart-cast it after the null
        // check, and keeps the same reference for the whole method.
        val db = mDatabase
        if (db != null) {
            val startTime = System.currentTimeMillis()
            try {
                db.beginTransaction()
                // One timestamp feeds msgId, localMsgId and msgTime, so two calls in the same
                // millisecond produce identical values for these columns.
                val time = System.currentTimeMillis()
                val values = ContentValues()
                values.put("msgId", "msgId_$time")
                values.put("localMsgId", time)
                values.put("payLoadType", "USER_TEXT")
                values.put("content", "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容")
                values.put("msgTip", "消息提示消息提示消息提示消息提示消息提示消息提示消息提示消息提示消息提示消息提示")
                values.put("msgTime", time)
                values.put("msgState", 1)
                values.put("unReadCount", 2)
                values.put("direction", 1)
                // ContentValues binds a Boolean as 1 or 0, which query converts back with
                // getInt(...) != 0.
                values.put("interactive", true)
                values.put("intimacyValue", 2.2)
                values.put("uid", 172766)
                values.put("callType", "VIDEO")
                values.put("callRingType", "VIDEO_RING")
                values.put("isTop", 0)
                values.put("labels", "<font color='#FF229E'>[同城]</font><font color='#FF229E'>[缘分牵线]</font>")

                // Each bean is created with its default constructor and stored as JSON text; query
                // parses these columns back with the matching bean class.
                values.put("userInfo", GsonUtils2.toJson(RemoteChatEntity.UserBean()))
                values.put("imageInfo", GsonUtils2.toJson(RemoteChatEntity.ImageBean()))
                values.put("audioInfo", GsonUtils2.toJson(RemoteChatEntity.AudioBean()))
                values.put("giftInfo", GsonUtils2.toJson(RemoteChatEntity.GiftBean()))
                values.put("callInfo", GsonUtils2.toJson(RemoteChatEntity.CallBean()))
                values.put("systemInfo", GsonUtils2.toJson(RemoteChatEntity.SystemBean()))

                values.put("isReBack", false)
                values.put("replyState", 1)
                values.put("data", "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容")
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than by
                // throwing, and the return value is not read here, so such a failure does not
                // reach the catch.
                db.insert(TABLE_CHAT1, null, values)

                // This must run before endTransaction in the finally block; without it,
                // endTransaction rolls the insert back.
                db.setTransactionSuccessful()
                log(TAG, "insert success${time(startTime)}")
                toast("成功")
            } catch (e: Exception) {
                log(TAG, "insert failed${time(startTime)}，${e.message}")
                toast("失败")
            } finally {
                // endTransaction runs on both paths: it commits if the transaction was marked
                // successful and rolls back otherwise.
                db.endTransaction()
            }
        }
    }

    /**
     * Deletes rows of the "user" table whose username is "test"; the value is passed as a bound
     * argument, and zero matches still counts as success.
     */
    fun delete() {
        val db = mDatabase
        if (db != null) {
            val startTime = System.currentTimeMillis()
            try {
                db.beginTransaction()
                db.delete("user", "username=?", arrayOf("test"))

                db.setTransactionSuccessful()
                log(TAG, "delete success${time(startTime)}")
                toast("成功")
            } catch (e: Exception) {
                log(TAG, "delete failed${time(startTime)}，${e.message}")
                toast("失败")
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Changes username "admin" to "admin123" in the "user" table, using the same transaction and
     * log pattern as the other writes.
     */
    fun update() {
        val db = mDatabase
        if (db != null) {
            val startTime = System.currentTimeMillis()
            try {
                db.beginTransaction()
                val values = ContentValues()
                values.put("username", "admin123")
                db.update("user", values, "username=?", arrayOf("admin"))

                db.setTransactionSuccessful()
                log(TAG, "update success${time(startTime)}")
                toast("成功")
            } catch (e: Exception) {
                log(TAG, "update failed${time(startTime)}，${e.message}")
                toast("失败")
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Reads every row of Chat1 into RemoteChatEntity objects, then logs the row count, the text
     * length of the first row and a size estimate built from them.
     */
    fun query() {
        val db = mDatabase
        if (db != null) {
            val startTime = System.currentTimeMillis()
            try {
                db.beginTransaction()

                // Passing null for every clause selects all columns and all rows in no guaranteed
                // order.
                val cursor: Cursor? = db.query(TABLE_CHAT1, null, null, null, null, null, null, null)
                if (cursor != null) {
                    // A column missing from the table makes getColumnIndex return -1, so the
                    // getter throws. The catch below rethrows that, so the outer block rolls back
                    // and logs failure.
                    try {
                        val builder = StringBuilder()
                        // Column indexes are looked up once, before the loop, and reused for every
                        // row.
                        val indexId = cursor.getColumnIndex("id")
                        val indexMsgId = cursor.getColumnIndex("msgId")
                        val indexLocalMsgId = cursor.getColumnIndex("localMsgId")
                        val indexPayLoadType = cursor.getColumnIndex("payLoadType")
                        val indexContent = cursor.getColumnIndex("content")
                        val indexMsgTip = cursor.getColumnIndex("msgTip")
                        val indexMsgTime = cursor.getColumnIndex("msgTime")
                        val indexMsgState = cursor.getColumnIndex("msgState")
                        val indexUnReadCount = cursor.getColumnIndex("unReadCount")
                        val indexDirection = cursor.getColumnIndex("direction")
                        val indexInteractive = cursor.getColumnIndex("interactive")
                        val indexIntimacyValue = cursor.getColumnIndex("intimacyValue")
                        val indexUid = cursor.getColumnIndex("uid")
                        val indexCallType = cursor.getColumnIndex("callType")
                        val indexCallRingType = cursor.getColumnIndex("callRingType")
                        val indexIsTop = cursor.getColumnIndex("isTop")
                        val indexLabels = cursor.getColumnIndex("labels")

                        val indexUserBean = cursor.getColumnIndex("userInfo")
                        val indexImageBean = cursor.getColumnIndex("imageInfo")
                        val indexAudioBean = cursor.getColumnIndex("audioInfo")
                        val indexGiftBean = cursor.getColumnIndex("giftInfo")
                        val indexCallBean = cursor.getColumnIndex("callInfo")
                        val indexSystemBean = cursor.getColumnIndex("systemInfo")

                        val indexIsReBack = cursor.getColumnIndex("isReBack")
                        val indexReplyState = cursor.getColumnIndex("replyState")
                        val indexData = cursor.getColumnIndex("data")
                        // Reading cursor.count makes the cursor count all result rows, and the
                        // list is pre-sized to that number.
                        val list: MutableList<RemoteChatEntity> = ArrayList(cursor.count)
                        while (cursor.moveToNext()) {
                            val entity = RemoteChatEntity()
                            entity.id = cursor.getInt(indexId)
                            entity.msgId = if (cursor.isNull(indexMsgId)) null else cursor.getString(indexMsgId)
                            entity.localMsgId = cursor.getLong(indexLocalMsgId)
                            entity.payLoadType = if (cursor.isNull(indexPayLoadType)) null else cursor.getString(indexPayLoadType)
                            entity.content = if (cursor.isNull(indexContent)) null else cursor.getString(indexContent)
                            entity.msgTip = if (cursor.isNull(indexMsgTip)) null else cursor.getString(indexMsgTip)
                            entity.msgTime = cursor.getLong(indexMsgTime)
                            entity.msgState = cursor.getInt(indexMsgState)
                            entity.unReadCount = cursor.getInt(indexUnReadCount)
                            entity.direction = cursor.getInt(indexDirection)
                            // Booleans are stored as integers, so any non-zero value reads as
                            // true.
                            entity.isInteractive = cursor.getInt(indexInteractive) != 0
                            entity.intimacyValue = cursor.getDouble(indexIntimacyValue)
                            entity.uid = cursor.getLong(indexUid)
                            entity.callType = if (cursor.isNull(indexCallType)) null else cursor.getString(indexCallType)
                            entity.callRingType = if (cursor.isNull(indexCallRingType)) null else cursor.getString(indexCallRingType)
                            entity.isTop = cursor.getInt(indexIsTop) != 0
                            entity.labels = if (cursor.isNull(indexLabels)) null else cursor.getString(indexLabels)

                            val userText = if (cursor.isNull(indexUserBean)) null else cursor.getString(indexUserBean)
                            // The JSON stored by insert or inserts is parsed back into the bean
                            // type that was serialized for the same column.
                            entity.userBean = GsonUtils2.fromJson(userText, RemoteChatEntity.UserBean::class.java)
                            val imageText = if (cursor.isNull(indexImageBean)) null else cursor.getString(indexImageBean)
                            entity.imageBean = GsonUtils2.fromJson(imageText, RemoteChatEntity.ImageBean::class.java)
                            val audioText = if (cursor.isNull(indexAudioBean)) null else cursor.getString(indexAudioBean)
                            entity.audioBean = GsonUtils2.fromJson(audioText, RemoteChatEntity.AudioBean::class.java)
                            val giftText = if (cursor.isNull(indexGiftBean)) null else cursor.getString(indexGiftBean)
                            entity.giftBean = GsonUtils2.fromJson(giftText, RemoteChatEntity.GiftBean::class.java)
                            val callText = if (cursor.isNull(indexCallBean)) null else cursor.getString(indexCallBean)
                            entity.callBean = GsonUtils2.fromJson(callText, RemoteChatEntity.CallBean::class.java)
                            val systemText = if (cursor.isNull(indexSystemBean)) null else cursor.getString(indexSystemBean)
                            entity.systemBean = GsonUtils2.fromJson(systemText, RemoteChatEntity.SystemBean::class.java)

                            entity.isReBack = cursor.getInt(indexIsReBack) != 0
                            entity.replyState = cursor.getInt(indexReplyState)
                            entity.data = if (cursor.isNull(indexData)) null else cursor.getString(indexData)
                            list.add(entity)
                        }
                        var e: RemoteChatEntity
                        // Only the first row is turned into text: its fields are concatenated with
                        // no separator. With an empty table the builder stays empty, so both the
                        // length and the estimate log as 0.
                        if (list.isNotEmpty()) {
                            e = list[0]
                            builder.append(e.id)
                            builder.append(e.msgId)
                            builder.append(e.localMsgId)
                            builder.append(e.payLoadType)
                            builder.append(e.content)
                            builder.append(e.msgTip)
                            builder.append(e.msgTime)
                            builder.append(e.msgState)
                            builder.append(e.unReadCount)
                            builder.append(e.direction)
                            builder.append(e.isInteractive)
                            builder.append(e.intimacyValue)
                            builder.append(e.uid)
                            builder.append(e.callType)
                            builder.append(e.callRingType)
                            builder.append(e.isTop)
                            builder.append(e.labels)
                            builder.append(e.isReBack)
                            builder.append(e.replyState)
                            builder.append(GsonUtils2.toJson(e.userBean))
                            builder.append(GsonUtils2.toJson(e.imageBean))
                            builder.append(GsonUtils2.toJson(e.audioBean))
                            builder.append(GsonUtils2.toJson(e.giftBean))
                            builder.append(GsonUtils2.toJson(e.callBean))
                            builder.append(GsonUtils2.toJson(e.systemBean))
                        }
                        // The estimate multiplies the first row's length by the row count and by 4
                        // bytes per char, then converts to MiB. For example, 2000 chars × 500 rows
                        // × 4 = 4,000,000 bytes, which is about 3.8.
                        log(TAG, "query success result: ${list.size}\t${builder.length}\t${String.format(
                                "%.1f",
                                builder.length * list.size * 4.0f / 1024 / 1024
                        )}m")
                        toast("成功")
                    } catch (e: Exception) {
                        // errors while reading rows are passed to the outer catch
                        throw e
                    } finally {
                        // The cursor is closed whether the rows were read or an exception was
                        // rethrown.
                        cursor.close()
                    }
                }
                // This is reached only when reading the rows succeeded, because a failure inside
                // the inner try is rethrown to the outer catch.
                db.setTransactionSuccessful()
                log(TAG, "query success${time(startTime)}")
                toast("成功")
            } catch (e: Exception) {
                log(TAG, "query failed${time(startTime)}，${e.message}")
                toast("失败")
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Inserts count sample rows in one transaction. A count of zero or less shows a toast and
     * returns before the database is touched.
     */
    fun inserts(count: Int) {
        if (count <= 0) {
            toast("请输入数量")
            return
        }
        val db = mDatabase
        if (db != null) {
            val startTime = System.currentTimeMillis()
            try {
                db.beginTransaction()

                // The timestamp is read once before the loop, and each row offsets it by its loop
                // index.
                val time = System.currentTimeMillis()
                // The range is inclusive, so exactly count rows are inserted, with i running from
                // 1 to count.
                for (i: Int in 1..count) {
                    // For example, with time = 1000000 and count = 3, rows get 1000001, 1000002
                    // and 1000003. A later call that starts less than count ms after this one can
                    // repeat these values.
                    val timeId = time + i
                    val values = ContentValues()
                    values.put("msgId", "msgId_$timeId")
                    values.put("localMsgId", timeId)
                    values.put("payLoadType", "USER_TEXT")
                    values.put("content", "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容")
                    values.put("msgTip", "消息提示消息提示消息提示消息提示消息提示消息提示消息提示消息提示消息提示消息提示")
                    values.put("msgTime", timeId)
                    values.put("msgState", 1)
                    values.put("unReadCount", 2)
                    values.put("direction", 1)
                    values.put("interactive", true)
                    values.put("intimacyValue", 2.2)
                    // uid runs from 1001 up to 1000 + count, one per row.
                    values.put("uid", 1000 + i)
                    values.put("callType", "VIDEO")
                    values.put("callRingType", "VIDEO_RING")
                    values.put("isTop", 0)
                    values.put("labels", "<font color='#FF229E'>[同城]</font><font color='#FF229E'>[缘分牵线]</font>")

                    values.put("userInfo", GsonUtils2.toJson(RemoteChatEntity.UserBean()))
                    values.put("imageInfo", GsonUtils2.toJson(RemoteChatEntity.ImageBean()))
                    values.put("audioInfo", GsonUtils2.toJson(RemoteChatEntity.AudioBean()))
                    values.put("giftInfo", GsonUtils2.toJson(RemoteChatEntity.GiftBean()))
                    values.put("callInfo", GsonUtils2.toJson(RemoteChatEntity.CallBean()))
                    values.put("systemInfo", GsonUtils2.toJson(RemoteChatEntity.SystemBean()))

                    values.put("isReBack", false)
                    values.put("replyState", 1)
                    values.put("data", "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容")
                    db.insert(TABLE_CHAT1, null, values)
                }

                // All rows commit together; an exception partway through the loop rolls back every
                // row inserted before it.
                db.setTransactionSuccessful()
                log(TAG, "inserts success：$count${time(startTime)}")
                toast("成功")
            } catch (e: Exception) {
                log(TAG, "inserts failed${time(startTime)}，${e.message}")
                toast("失败")
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Removes every row from Chat1 in one transaction.
     */
    fun deleteAll() {
        val db = mDatabase
        if (db != null) {
            val startTime = System.currentTimeMillis()
            try {
                db.beginTransaction()
                // Unlike insert, execSQL throws on an SQL error, so a failed delete reaches the
                // catch and rolls back.
                db.execSQL("DELETE FROM $TABLE_CHAT1")

                db.setTransactionSuccessful()
                log(TAG, "deleteAll success${time(startTime)}")
                toast("成功")
            } catch (e: Exception) {
                log(TAG, "deleteAll failed${time(startTime)}，${e.message}")
                toast("失败")
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Reads only the content column of every Chat1 row, without a transaction, and logs the row
     * count and the total text length.
     */
    fun size() {
        val db = mDatabase
        if (db != null) {
            val cursor: Cursor? = db.rawQuery("SELECT content FROM $TABLE_CHAT1", null)
            if (cursor != null) {
                val builder = StringBuilder()
                while (cursor.moveToNext()) {
                    // The index is looked up again on each row; the value is the same every time
                    // because the column set does not change.
                    val indexContent = cursor.getColumnIndex("content")
                    val data = if (cursor.isNull(indexContent)) null else cursor.getString(indexContent)
                    // StringBuilder.append with a null String adds the four characters "null", so
                    // a NULL content value still adds to the logged length.
                    builder.append(data)
                }
                // cursor.count is the number of rows; the next line logs the combined character
                // length of all content values.
                log(TAG, "query success：${cursor.count}")
                log(TAG, "query success：${builder.length}")
                cursor.close()
            }
        }
    }
}
