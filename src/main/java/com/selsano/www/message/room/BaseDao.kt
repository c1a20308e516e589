/*
 * Generic Room DAO contract: suspend insert, delete and update overloads taking one entity, a list
 * or varargs, generated for each sub-interface bound to an entity.
 */
package com.selsano.www.message.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    /**
     * REPLACE overwrites a row with a conflicting key; the result is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(t: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg t: T): LongArray

    /**
     * Delete and update match rows by primary key and return how many rows changed.
     */
    @Delete
    suspend fun delete(t: T): Int

    @Delete
    suspend fun delete(list: List<T>): Int

    @Delete
    suspend fun delete(vararg t: T): Int

    @Update
    suspend fun update(t: T): Int

    @Update
    suspend fun update(list: List<T>): Int

    @Update
    suspend fun update(vararg t: T): Int
}
