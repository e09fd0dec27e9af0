/*
 * Room DAO for resource_shareInfo rows grouped by file_id, read once or as a Flow, and refreshed
 * per file through replaceAllByFileId.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.ResourceShareInfo
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ResourceShareInfoDao : BaseDao<ResourceShareInfo>() {

    /**
     * This is a blocking call, not a suspend one, so the caller chooses the thread.
     */
    @Query("SELECT * FROM resource_shareInfo where file_id = :fileId")
    abstract fun getByFileId(fileId: String): List<ResourceShareInfo>

    @Query("SELECT * FROM resource_shareInfo where file_id = :resourceId")
    abstract fun getByResourceIdAsFlow(resourceId: String): Flow<List<ResourceShareInfo>>


    /**
     * Only the rows of fileId are cleared before the insert, in one transaction; the result is
     * list.size.
     */
    @Transaction
    open suspend fun replaceAllByFileId(fileId: String, list: List<ResourceShareInfo>): Int {
        deleteAllByFileId(fileId)
        return insertAll(list).size
    }

    @Query("DELETE FROM resource_shareInfo WHERE file_id = :fileId")
    abstract fun deleteAllByFileId(fileId: String)

}
