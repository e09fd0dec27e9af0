/*
 * Room access to the notificationEvent table: replaceAll clears every stored event and inserts the
 * new list in one transaction, and getEvent observes the whole table as a Flow.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.NotificationEvent
import kotlinx.coroutines.flow.Flow

@Dao
abstract class NotificationEventDao : BaseDao<NotificationEvent>() {

    @Transaction
    open suspend fun replaceAll(list :List<NotificationEvent>): Int {
        deleteEvents()
        return insertAll(list).size
    }

    @Query("SELECT * FROM notificationEvent")
    abstract fun getEvent(): Flow<List<NotificationEvent>>

    @Query("DELETE FROM notificationEvent")
    abstract fun deleteEvents()
}
