/*
 * Room access to the externalShareLink table, keyed both by the linked resource and by each link's
 * own attributesLinkId. Callers refresh a resource's links through replaceAllByFileId and observe
 * them through the Flow queries, which Room re-emits whenever the table changes.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ExternalShareLinkDao : BaseDao<ExternalShareLink>() {

    /**
     * Deletes and then inserts in one transaction, so a failing insert rolls the delete back and
     * observers see the old set or the new one, never an empty gap. Returns the size of the
     * insertAll result.
     */
    @Transaction
    open suspend fun replaceAllByFileId(fileId: String, list: List<ExternalShareLink>): Int {
        deleteWithFileId(fileId)
        return insertAll(list).size
    }

    @Query("DELETE FROM externalShareLink WHERE resourceId = :fileId")
    abstract fun deleteWithFileId(fileId: String)

    @Query("DELETE FROM externalShareLink WHERE attributesLinkId = :id")
    abstract fun deleteWithId(id: String)

    @Query("SELECT * FROM externalShareLink WHERE attributesLinkId = :id")
    abstract suspend fun getById(id: String): ExternalShareLink?

    @Query("SELECT * FROM externalShareLink WHERE resourceId = :resourceId")
    abstract fun getByResourceId(resourceId: String): List<ExternalShareLink>

    @Query("SELECT * FROM externalShareLink WHERE resourceId = :resourceId")
    abstract fun getByResourceIdAsFlow(resourceId: String): Flow<List<ExternalShareLink>>

    @Query("SELECT COUNT(*) FROM externalShareLink WHERE resourceId = :resourceId")
    abstract fun getCountByResourceIdAsFlow(resourceId: String): Flow<Int>

    @Query("DELETE FROM externalShareLink")
    abstract fun wipe()

}
