/*
 * Reads and writes Settings rows through a lazily opened WorkDriveDatabase, keeping the observing
 * flow and the suspend save on the IO dispatcher.
 */
package app.permissions

import com.zoho.workdrive.webservice.data.model.Settings
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.database.dao.SettingsDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object SettingsRepository {
    /**
     * Reading this first also initializes database through its lazy initializer, so the
     * declaration order below is harmless.
     */
    private val settingsDao by lazy { database.settingsDao() }
    private val database by lazy { WorkDriveDatabase.getInstance() }
    fun observeById(id:String) = settingsDao.getByIdAsFlow(id).flowOn(Dispatchers.IO)
    suspend fun saveSettings(settings: Settings) = withContext(Dispatchers.IO){
        settingsDao.insert(settings)
    }
}
