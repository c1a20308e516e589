/*
 * Creates the SQLite schema for a single chat table the first time the database file is opened,
 * through Android's SQLiteOpenHelper lifecycle. The database name, cursor factory and version come
 * from the caller.
 */
package com.selsano.www.test

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBOpenHelper(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(db: SQLiteDatabase) {
        // IF NOT EXISTS makes this statement harmless if the table is already present. The
        // autoincrement id is the primary key, and each NOT NULL column must be given a value on
        // insert or the insert fails.
        val sql = "CREATE TABLE IF NOT EXISTS `Chat1` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `localMsgId` INTEGER NOT NULL, `payLoadType` TEXT, `content` TEXT, `msgTip` TEXT, `msgTime` INTEGER NOT NULL, `msgState` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `interactive` INTEGER NOT NULL, `intimacyValue` REAL NOT NULL, `uid` INTEGER NOT NULL, `callType` TEXT, `callRingType` TEXT, `isTop` INTEGER NOT NULL, `labels` TEXT, `userInfo` TEXT, `imageInfo` TEXT, `audioInfo` TEXT, `giftInfo` TEXT, `callInfo` TEXT, `systemInfo` TEXT, `isReBack` INTEGER NOT NULL, `replyState` INTEGER NOT NULL, `data` TEXT)"
        db.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }
}
