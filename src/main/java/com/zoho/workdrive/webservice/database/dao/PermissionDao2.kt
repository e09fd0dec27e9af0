/*
 * Room access to the permissions table, keyed by resourceId for the file a row belongs to and by
 * attributesId for a single row. A file's permissions are refreshed through replaceAllByFileId in
 * one transaction. They are then read in full, by a 1-based page sorted by display name, or
 * filtered by group ids.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.Permission
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PermissionDao2 : BaseDao<Permission>() {

    @Transaction
    open suspend fun replaceAllByFileId(fileId: String, list: List<Permission>): Int {
        deleteWithFileId(fileId)
        return insertAll(list).size
    }

    @Query("DELETE FROM permissions WHERE resourceId = :fileId")
    abstract fun deleteWithFileId(fileId: String)

    @Query("DELETE FROM permissions WHERE attributesId = :id")
    abstract fun deleteWithId(id: String)

    @Query("SELECT * FROM permissions WHERE attributesId = :id")
    abstract suspend fun getById(id: String): Permission?

    @Query("SELECT * FROM permissions WHERE resourceId = :resourceId")
    abstract fun getByResourceId(resourceId: String): List<Permission>

    /**
     * page is 1-based: page 3 with pageSize 20 gives OFFSET 40, which returns rows 41 to 60.
     */
    @Query("SELECT * FROM permissions WHERE resourceId = :resourceId ORDER BY attributesDisplayName LIMIT :pageSize OFFSET (:page - 1) * :pageSize")
    abstract fun getByResourceIdAndPage(
        resourceId: String,
        page: Int,
        pageSize: Int
    ): Flow<List<Permission>>

    /**
     * Room expands ids into one bind parameter per element.
     */
    @Query("SELECT * FROM permissions WHERE resourceId = :resourceId AND attributesGroupId IN (:ids)")
    abstract fun getByResourceIdAsFlow(
        resourceId: String,
        ids: List<String>
    ): Flow<List<Permission>>

    @Query("DELETE FROM permissions")
    abstract fun wipe()
}
