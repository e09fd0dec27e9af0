/*
 * Room access for the offline table, whose rows are grouped by rootParentID. A row whose
 * rootParentID equals its own ID is treated as the group's root, and the other rows as its
 * members. Status columns are updated in place, often only for rows currently in a given status.
 * Count queries summarise a workspace, or the members of one root, by status.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zoho.workdrive.webservice.data.model.OfflineInfo

@Dao
interface OfflineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfflineList(offlineInfoList: List<OfflineInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOffline(offline: OfflineInfo)

    @Query("SELECT * FROM offline WHERE ID = :resourceId LIMIT 1")
    suspend fun getOfflineFile(resourceId: String): OfflineInfo?

    @Query("SELECT status FROM offline WHERE ID = :resourceId LIMIT 1")
    suspend fun isOffline(resourceId: String): Boolean

    @Query("DELETE FROM offline WHERE ID = :resourceId")
    suspend fun deleteWithResId(resourceId: String)

    @Query("DELETE FROM offline WHERE ID IN (:resourceIds)")
    suspend fun deleteWithResIds(resourceIds: List<String>)

    @Query("DELETE FROM offline WHERE workspace_id = :workspaceId")
    suspend fun deleteWithWorkspaceId(workspaceId: String)

    @Delete
    suspend fun delete(offline: OfflineInfo)

    @Update
    suspend fun updateOffline(offline: OfflineInfo)

    @Query("DELETE FROM offline")
    fun clearOfflineFiles()

    @Query("Update offline SET status = :status, downloadPath = :downloadPath WHERE ID = :resourceId")
    suspend fun updateOffline(resourceId: String, status:Int, downloadPath:String)

    @Query("Update offline SET status = :status WHERE ID = :resourceId")
    suspend fun updateOfflineStatus(resourceId: String, status:Int)

    /**
     * Writes finalStatus, not status, on every row of the group.
     */
    @Query("Update offline set finalStatus = :status WHERE rootParentID = :rootParentId")
    suspend fun updateOfflineRootRunningStatus(rootParentId: String, status:Int)

    /**
     * Removes every row sharing this rootParentID, including the root when its rootParentID is its
     * own ID.
     */
    @Query("DELETE FROM offline WHERE rootParentID = :rootParentId")
    suspend fun deleteOffline(rootParentId: String)

    /**
     * IFNULL reports a row's own ID when rootParentID is NULL. Row a with a NULL root gives a, and
     * row b with root a also gives a. Without DISTINCT, such repeats stay in the list.
     */
    @Query("select IFNULL(rootParentID, ID) from offline WHERE deletable = 0 and workspace_id = :organisationId")
    suspend fun getOfflineFileRootParentIds(organisationId : String) : List<String>

    /**
     * Reads only ID, rootParentID and offlinePath, so the other OfflineInfo fields are not filled
     * from the row.
     */
    @Query("select ID,rootParentID,offlinePath from offline WHERE deletable = 0 and workspace_id = :organisationId")
    suspend fun getOfflineFileParentFiles(organisationId : String) : List<OfflineInfo>

    @Query("select ID from offline WHERE deletable = 0 and workspace_id = :organisationId")
    suspend fun getOfflineFileResourceIds(organisationId : String) : List<String>

    /**
     * Returns the count of status 3, attributeType 1 rows in the workspace and updates nothing.
     */
    @Query("Select count(*) from offline where status == 3 and workspace_id = :organisationId and attributeType == 1")
    suspend fun updatePendingOfflineCount(organisationId: String): Int

    /**
     * Room maps the count to Boolean as non-zero, so one matching member is enough. ID !=
     * rootParentId excludes the root row itself.
     */
    @Query("Select count(*) from offline where status == 1 and rootParentID = :rootParentId and attributeType == 1 and ID != :rootParentId")
    suspend fun isOfflineParentFolder(rootParentId: String): Boolean

    /**
     * rootParentID != ID leaves out the root row, so only members are counted.
     */
    @Query("Select count(*) from offline where status == :status and rootParentID = :parentID and  rootParentID != ID")
    suspend fun getOfflineCountFromParentID(parentID: String, status: Int): Int

    /**
     * Counts root rows with a non-empty rootParentID whose status is 1, 3, 4 or 11.
     */
    @Query("Select count(*) from offline where (status == 1 or status == 3 or status == 4 or status == 11) and  rootParentID = ID and rootParentID is not null and rootParentID != '' ")
    suspend fun getParentCount(): Int

    @Query("Select count(*) from offline where status == :status and rootParentID =  ID and rootParentID is not null and rootParentID != '' ")
    suspend fun getOfflineCount(status: Int): Int

    /**
     * Moves only status 3 rows of the group. updatePendingFileStatus below takes the starting
     * status as a parameter.
     */
    @Query("update offline set status = :status where rootParentID = :rootParentId and status == 3")
    suspend fun updateOfflineFileStatus(rootParentId: String, status: Int)

    @Query("update offline set status = :status where rootParentID = :rootParentId and status == :fromStatus")
    suspend fun updatePendingFileStatus(rootParentId: String, status: Int, fromStatus: Int)

    /**
     * Byte counts go to the long columns, while size and storageUsed are stored as text.
     */
    @Query("Update offline set size = :size, sizeOfStorage = :storageUsed, fileCount = :filesCount, folderCount = :foldersCount, longSizeInBytes = :sizeInBytes, longSizeOfStorage = :storageUsedInBytes   where ID = :resourceId")
    suspend fun updateOffline(resourceId:String, size:String, storageUsed:String, filesCount:Int, foldersCount:Int ,sizeInBytes:Long, storageUsedInBytes:Long)

}
