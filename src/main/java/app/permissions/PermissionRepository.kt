/*
 * Keeps file permissions and their resource share info in the local Room database, moving every
 * suspend write onto the IO dispatcher and exposing reads as flows that also run on IO. The
 * database and both DAOs are created lazily from the shared database instance on first use.
 * Delete-by-file and replace each touch both the permission and share-info tables. Replace wraps
 * its two steps in one database transaction so both tables change together.
 */
package app.permissions

import androidx.room.Transaction
import androidx.room.withTransaction
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.model.Permission
import com.zoho.workdrive.webservice.data.model.PermissionsWithResourceShareInfoList
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.database.dao.PermissionDao2
import com.zoho.workdrive.webservice.database.dao.ResourceShareInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object PermissionRepository {

    private val database: WorkDriveDatabase by lazy {
        WorkDriveDatabase.getInstance()
    }

    private val permissionDao: PermissionDao2 by lazy {
        database.permissionDao()
    }

    private val resourceShareInfoDao: ResourceShareInfoDao by lazy {
        database.resourceShareInfoDao()
    }

    suspend fun deleteById(id: String): Unit = withContext(Dispatchers.IO) {
        permissionDao.deleteWithId(id)
    }

    @Transaction
    suspend fun deleteAllByFileId(fileId: String): Unit = withContext(Dispatchers.IO) {
        permissionDao.deleteWithFileId(fileId)
        resourceShareInfoDao.deleteAllByFileId(fileId)
    }

    fun observePermissions(fileId: String, types: List<ShareType>): Flow<List<Permission>> {
        // Share types are turned into their key values before querying, so the DAO only sees keys;
        // an empty type list passes an empty key list.
        return permissionDao.getByResourceIdAsFlow(fileId, types.map { it.key }).flowOn(Dispatchers.IO)
    }

    fun observeResourceShareInfo(fileId: String) =
        resourceShareInfoDao.getByResourceIdAsFlow(fileId).flowOn(Dispatchers.IO)

    suspend fun insertPermission(permission: Permission) = withContext(Dispatchers.IO) {
        permissionDao.insert(permission)
    }

    suspend fun insertPermissions(permissions: List<Permission>) = withContext(Dispatchers.IO) {
        permissionDao.insertAll(permissions)
    }

    suspend fun updatePermission(permission: Permission) = withContext(Dispatchers.IO) {
        // The DAO update takes an array, so the single permission is wrapped in a one-element
        // array.
        permissionDao.update(arrayOf(permission))
    }

    @Transaction
    suspend fun replace(
        fileId: String,
        list: PermissionsWithResourceShareInfoList,
    ) = withContext(Dispatchers.IO) {
        database.withTransaction {
            // Permissions for the file are swapped first, then its share info, both inside the
            // same transaction block.
            permissionDao.replaceAllByFileId(fileId, list.permissions)
            resourceShareInfoDao.replaceAllByFileId(fileId, list.resourceShareInfoList)
        }
    }
}
