/*
 * Generic Room base DAO with upserting inserts, updates, deletes and transaction wrappers; each
 * subclass adds queries for its own table and builds its replace methods on insertAll.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class BaseDao<T>() {

    /**
     * REPLACE turns every insert into an upsert: a row that clashes on a key is deleted and the
     * new one is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: Array<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<T>): List<Long>

    @Update
    abstract suspend fun update(entities: Array<T>): Int

    @Delete
    abstract suspend fun delete(vararg entities: T): Int

    /**
     * The delete and the insert run in one transaction, so a failure rolls back both.
     */
    @Transaction
    open suspend fun replace(oldT: T, newT: T) {
        delete(oldT)
        insert(newT)
    }

    @Transaction
    open suspend fun withTransaction(function: suspend () -> Unit) {
        function()
    }
}
