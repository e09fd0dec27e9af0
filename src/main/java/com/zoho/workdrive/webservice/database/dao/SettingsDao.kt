/*
 * Declares the Room query that streams the Settings row whose settingID matches, emitting null
 * when none does, on top of BaseDao.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zoho.workdrive.webservice.data.model.Settings
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SettingsDao : BaseDao<Settings>() {

    @Query("SELECT * FROM Settings WHERE settingID = :id")
    abstract fun getByIdAsFlow(id: String): Flow<Settings?>
}
