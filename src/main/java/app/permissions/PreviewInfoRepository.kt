/*
 * Wipes all stored preview info through the shared database's preview DAO on the IO dispatcher;
 * the database and DAO are created lazily on the first call.
 */
package app.permissions

import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.database.dao.PreviewInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PreviewInfoRepository {

    private val database: WorkDriveDatabase by lazy {
        WorkDriveDatabase.getInstance()
    }

    private val previewInfoDao: PreviewInfoDao by lazy {
        database.previewInfoDao()
    }

    suspend fun clearPreviewInfo(): Unit = withContext(Dispatchers.IO) {
        previewInfoDao.wipe()
    }
}
