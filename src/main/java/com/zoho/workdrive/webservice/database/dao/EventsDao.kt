/*
 * A Room DAO whose single query loads every stored events row in a suspend call.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zoho.workdrive.webservice.data.model.Events

@Dao
abstract class EventsDao : BaseDao<Events>() {

    @Query("SELECT * FROM events")
    abstract suspend fun getAll(): List<Events>
}
