/*
 * Room DAO for notification rows, read as NotificationWithEvents either globally or per team_id,
 * newest time first; writes go through the inherited inserts or replaceAll.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.Notification
import com.zoho.workdrive.webservice.data.model.NotificationWithEvents
import kotlinx.coroutines.flow.Flow

@Dao
abstract class NotificationDao : BaseDao<Notification>() {

    @Transaction
    @Query("SELECT * FROM notification ORDER BY time DESC")
    abstract fun getAllNotificationWithEvents(): Flow<List<NotificationWithEvents>>

    /**
     * Blocking call that returns null when no notification has this id.
     */
    @Transaction
    @Query("SELECT * FROM notification where id = :id")
    abstract fun getNotificationWithEventById(id: String): NotificationWithEvents?

    @Transaction
    @Query("SELECT * FROM notification where team_id = :teamId order by time DESC")
    abstract fun getNotificationListByTeamId(teamId: String): Flow<List<NotificationWithEvents>>

    @Query("DELETE FROM notification WHERE team_id = :teamId")
    abstract fun deleteNotificationWithTeamId(teamId: String)

    @Query("DELETE FROM notification")
    abstract fun deleteNotifications()

    /**
     * Clears the notifications of every team, then inserts list and returns its size.
     */
    @Transaction
    open suspend fun replaceAll(list: List<Notification>): Int {
        deleteNotifications()
        return insertAll(list).size
    }

}
