/*
 * Runs external share link reads and writes on the IO dispatcher: the suspend methods switch
 * context around single DAO calls, while the observe methods shift the upstream flow work to IO.
 */
package app.permissions

import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object FileRepository {
    /**
     * Referring to database before its declaration works because both properties are lazy and are
     * resolved only on first access.
     */
    private val fileDao by lazy { database.externalShareLinkDao() }
    private val database by lazy { WorkDriveDatabase.getInstance() }

    suspend fun insertExternalShareLink(link: ExternalShareLink) = withContext(Dispatchers.IO) {
        fileDao.insert(link)
    }

    suspend fun replaceAllByFileId(fileId: String, links: List<ExternalShareLink>) = withContext(Dispatchers.IO) {
        fileDao.replaceAllByFileId(fileId, links)
    }

    suspend fun getById(resourceId: String) = withContext(Dispatchers.IO) {
        fileDao.getById(resourceId)
    }

    fun observeByResourceId(fileId: String) =
        fileDao.getByResourceIdAsFlow(fileId).flowOn(Dispatchers.IO)
    /**
     * flowOn moves only the upstream query to IO, so collectors keep their own context.
     */
    fun observeCountByResourceId(fileId: String) =
        fileDao.getCountByResourceIdAsFlow(fileId).flowOn(Dispatchers.IO)

    suspend fun deleteById(fileId: String) {
        withContext(Dispatchers.IO) {
            fileDao.deleteWithId(fileId)
        }
    }
}
