/*
 * Room data access for the file table, with one read of the fileSuggestions table. Rows fall into
 * two groups by uniqueResourceId. Most listing, upload and cleanup queries keep only rows where it
 * is null or empty. Progress updates, lookups and deletes by upload id address rows through that
 * column instead of ID. Plain reads return entities or lists. Room re-runs PagingSource and Flow
 * reads when the file table changes. RawQuery methods take SQL built by the caller, and their
 * columns must map onto FileData. Write methods patch single columns by ID, parentID or status, so
 * callers need not rewrite whole rows.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import com.zoho.workdrive.webservice.data.FileLabel
import com.zoho.workdrive.webservice.data.model.FileData
import com.zoho.workdrive.webservice.data.model.FileInfo

import kotlinx.coroutines.flow.Flow

@Dao
interface FileDao {
    /**
     * REPLACE deletes any row with the same primary key before inserting. A refreshed listing
     * therefore overwrites stale rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFileList(fileList: List<FileInfo>)

    /**
     * This method does not suspend, so callers must run it off the main thread. Room rejects
     * main-thread queries unless the database allows them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(file: FileInfo)

    /**
     * Matches on the entity's primary key and writes every column. A file with no stored row
     * changes nothing.
     */
    @Update
    suspend fun updateFile(file: FileInfo)

    @Query("UPDATE file SET unread = :unread WHERE ID = :resourceId")
    fun updateFileAsRead(resourceId: String, unread: Boolean)

    @Query("UPDATE file SET finalStatus = :newFileStatus WHERE ID = :resourceId")
    fun updateFileFinalStatus(resourceId: String, newFileStatus: Boolean)

    /**
     * One statement sets the status and both capability flags, so readers never see the new status
     * with the old permissions.
     */
    @Query("UPDATE file SET finalStatus = :newFileStatus, canEdit = :canEdit, canRename = :canRename WHERE ID = :resourceId")
    fun updateFileFinalStatusWithCapabilities(
        resourceId: String,
        newFileStatus: Boolean,
        canEdit: Boolean,
        canRename: Boolean
    )

    /**
     * An empty resourceIds list expands to IN () and updates no rows.
     */
    @Query("UPDATE file SET fileStatus = :status WHERE ID IN (:resourceIds)")
    fun updateFileListStatus(resourceIds: List<String>, status: Int)

    @Query("DELETE FROM file")
    fun clearFiles()

    /**
     * Rows with a non-empty uniqueResourceId survive this delete. clearFiles, by contrast, empties
     * the whole table.
     */
    @Query("DELETE FROM file WHERE uniqueResourceId IS NULL OR uniqueResourceId = ''")
    fun clearFilesExcludingUpload()

    @Query("SELECT * FROM file WHERE uniqueResourceId IS NULL OR uniqueResourceId = '' ORDER BY size DESC")
    fun getAllFilesList(): List<FileInfo>

    @Query("SELECT * FROM file WHERE favourite == 1 AND (uniqueResourceId IS NULL OR uniqueResourceId == '') ORDER BY name COLLATE NOCASE ASC")
    fun getFavourites(): List<FileInfo>

    /**
     * Each nullable argument is written as given. Passing null stores NULL in that column rather
     * than keeping the old value.
     */
    @Query("UPDATE file SET offline = :offline, offlineStatus = :offlineStatus, offlineParentFolder = :offlineParentFolder, downloadPath = :downloadPath, downloadPercentage = :downloadPercentage, offlineTime = :offlineTime, rootParentID = :rootParentID, folderDownloadStatus = :folderDownloadStatus WHERE ID = :resourceId")
    fun updateFavouriteField(resourceId: String, offline: Boolean?, offlineStatus: Int?, offlineParentFolder: Boolean?, downloadPath: String?, downloadPercentage: Int?, offlineTime: Long?, rootParentID: String?, folderDownloadStatus: String?)

    @Query("UPDATE file SET isFavourite =  :favourite WHERE ID = :resourceId")
    fun updateFavouriteField(resourceId: String, favourite: Boolean)

    @Query("UPDATE file SET isFavourite =  :favourite WHERE ID IN (:resourceId)")
    fun updateFavouriteListField(resourceId: List<String>, favourite: Boolean)

    /**
     * The label list is bound through a Room type converter for List<FileLabel>, such as
     * FileLabelConverter, so fileLabels receives JSON text.
     */
    @Query("UPDATE file SET fileLabels = :fileLabels, isLabeled = :isLabeled WHERE ID = :resourceId")
    fun updateLabelField(resourceId: String, fileLabels: List<FileLabel>, isLabeled: Boolean)

    @Query("UPDATE file SET name = :name WHERE ID = :resourceId")
    fun updateField(resourceId: String, name: String)

    /**
     * This overload stamps every child of parentId, whatever its current resType.
     */
    @Query("UPDATE file SET resType = :uploadStatus WHERE parentID = :parentId")
    fun updateParentUploadStatus(parentId: String, uploadStatus: Int)

    @Query("Update file set resType = :newUploadId WHERE ID == :currentUploadId")
    fun updateParentUploadStatus(currentUploadId: String, newUploadId: String)

    /**
     * Rows are addressed by uniqueResourceId, not ID. The overload below also sets retryCount in
     * the same write.
     */
    @Query("UPDATE file SET completedRatio = :completedRatio, resType = :uploadStatus WHERE uniqueResourceId = :uploadId")
    fun updateUploadProgress(uploadId: String, completedRatio: Int, uploadStatus: Int)

    @Query("UPDATE file SET completedRatio = :completedRatio, resType = :uploadStatus, retryCount = :retryCount WHERE uniqueResourceId = :uploadId")
    fun updateUploadProgress(uploadId: String, completedRatio: Int, uploadStatus: Int, retryCount: Int)

    /**
     * Returns null when no row has this ID.
     */
    @Query("Select * FROM file WHERE ID = :resourceId LIMIT 1")
    fun getFileWithId(resourceId: String): FileInfo?

    @Query("Select * FROM file WHERE attributeType = 2 AND (uniqueResourceId IS NULL OR uniqueResourceId == '') ORDER BY creationTime ASC LIMIT 1")
    suspend fun getFirstUploadItem(): FileInfo?

    @Query("Select * FROM file WHERE resType = 2 AND parentID = :batchId AND (uniqueResourceId IS NULL OR uniqueResourceId == '') ORDER BY creationTime ASC LIMIT 1")
    suspend fun getFirstUploadItemOfBatch(batchId: String): FileInfo?

    @Query("SELECT EXISTS(SELECT 1 FROM file WHERE attributeType = 2 AND name = :name AND parentID = :parentID AND (uniqueResourceId IS NULL OR uniqueResourceId = ''))")
    fun isFolderNameExists(name: String, parentID: String): Boolean

    /**
     * Uses the same filter as getAllFilesList, but without sorting and as a suspend call.
     */
    @Query("SELECT * FROM file WHERE uniqueResourceId IS NULL OR uniqueResourceId = ''")
    suspend fun getUploadFiles(): List<FileInfo>

    /**
     * With no LIMIT, several matches still return only the first row Room reads.
     */
    @Query("SELECT * FROM file WHERE uniqueResourceId = :externalUserId")
    suspend fun getFirstUploadItemOfExternalUserId(externalUserId: String): FileInfo?

    @Query("DELETE FROM file WHERE uniqueResourceId = :externalUserId")
    suspend fun deleteOtherUploadItemExternalUserId(externalUserId: String)

    @Query("SELECT * FROM file WHERE (uniqueResourceId IS NULL OR uniqueResourceId = '') AND parentID = :parentId")
    suspend fun getPendingUploads(parentId: String): List<FileInfo>

    /**
     * Narrows getPendingUploads to the attributeType 1 rows of one batch.
     */
    @Query("SELECT * FROM file WHERE (uniqueResourceId IS NULL OR uniqueResourceId = '') AND parentID = :batchId AND attributeType = 1")
    suspend fun getPendingUploadFiles(batchId: String): List<FileInfo>

    /**
     * AND binds tighter than OR, so this reduces to parentID = :parentID AND (uniqueResourceId is
     * null or empty). Rows under the same parent that have a uniqueResourceId stay.
     */
    @Query("DELETE FROM file WHERE parentID = :parentID AND (uniqueResourceId IS NULL OR uniqueResourceId = '' AND parentID = :parentID)")
    suspend fun deleteUploads(parentID: String)

    @Query("DELETE FROM file WHERE uniqueResourceId IS NULL OR uniqueResourceId = ''")
    suspend fun deleteUploadFileTypes()

    /**
     * Changes only rows still in currentStatus, so children already moved to another status keep
     * it. For example, (p, 1, 3) turns p's resType 1 rows into 3 and leaves a resType 2 row alone.
     */
    @Query("UPDATE file SET resType = :uploadStatus WHERE parentID = :parentId AND resType = :currentStatus")
    fun updateParentUploadStatus(parentId: String, currentStatus: Int, uploadStatus: Int)

    /**
     * Applies the same status transition as above across every parent in the table.
     */
    @Query("UPDATE file SET resType = :uploadStatus WHERE resType == :currentStatus")
    fun changeAllUploadStatus(currentStatus: Int, uploadStatus: Int)

    @Query("SELECT * FROM file WHERE parentID = :parentID ORDER BY name COLLATE NOCASE ASC")
    fun getFileList(parentID: String): List<FileInfo>

    /**
     * Offset paging: limit 50 and offset 100 return the 101st to 150th rows. With no ORDER BY,
     * rows come in whatever order SQLite yields.
     */
    @Query("SELECT * FROM file WHERE parentID = :parentID LIMIT :limit OFFSET :offset")
    fun getFileListWithLimit(parentID: String, limit: Int, offset: Int): List<FileInfo>

    @Query("SELECT * FROM file WHERE parentID = :parentID ORDER BY name COLLATE NOCASE ASC")
    fun getPagerFileList(parentID: String): List<FileInfo>

    /**
     * isEncrypted is compared with the text '0', and size > 0 drops empty files. In '%_Vault.org'
     * the underscore is a LIKE wildcard for any one character, so both a_Vault.org and xVault.org
     * are excluded.
     */
    @Query("SELECT * FROM file WHERE parentID = :parentID AND isEncrypted = '0' AND size > 0 AND name NOT LIKE '%_Vault.org' COLLATE NOCASE  ORDER BY name COLLATE NOCASE ASC")
    fun getPreviewableFilesList(parentID: String): List<FileInfo>

    /**
     * The PagingSource invalidates itself when the file table changes, so the pager reloads after
     * any write in this interface.
     */
    @Transaction
    @Query("SELECT * FROM file WHERE parentID = :parentID ORDER BY name COLLATE NOCASE ASC")
    fun getFilePagedList(parentID: String): PagingSource<Int, FileInfo>

    /**
     * Reads the separate fileSuggestions table, most recently accessed first, and maps the rows
     * into FileData.
     */
    @Transaction
    @Query("SELECT * FROM fileSuggestions ORDER BY lastAccessedTime DESC")
    fun getFileSuggestionsList(): PagingSource<Int, FileData>

    @Transaction
    @Query("SELECT * FROM file WHERE favourite = 1")
    fun getFavouriteFilePagingList(): PagingSource<Int, FileData>

    /**
     * observedEntities tells Room that the raw SQL reads the file table, so the returned
     * PagingSource is invalidated on writes to it. The caller's SQL must select columns that
     * FileData can map.
     */
    @RawQuery(observedEntities = [FileInfo::class])
    @Transaction
    fun getFavouriteFilePagingList(query: SupportSQLiteQuery): PagingSource<Int, FileData>

    @Transaction
    @Query("SELECT * FROM file WHERE workspace IS NOT NULL AND workspace != ''")
    fun getSharedWithMePagingList(): PagingSource<Int, FileData>

    @RawQuery(observedEntities = [FileInfo::class])
    @Transaction
    fun getFilePagingList(query: SupportSQLiteQuery): PagingSource<Int, FileData>

    @RawQuery(observedEntities = [FileInfo::class])
    @Transaction
    fun getFileDataList(query: SupportSQLiteQuery): List<FileData>

    /**
     * Keeps deletable = 0 rows and sorts by fileStatus descending, then attributeType 1 ahead of
     * every other type, then name ignoring case. With equal fileStatus, a type 1 row named b comes
     * before a type 2 row named a.
     */
    @Transaction
    @Query("SELECT * FROM file WHERE parentID = :parentID AND deletable = 0 ORDER BY fileStatus DESC, CASE WHEN attributeType = 1 THEN 1 ELSE 2 END, name COLLATE NOCASE ASC")
    fun getFileDataList(parentID: String): List<FileData>

    @Transaction
    @Query("SELECT * FROM file WHERE parentID = :libraryId AND isUnRead = 1")
    fun getUnReadFilesPagingList(libraryId: String): PagingSource<Int, FileData>

    /**
     * Only a NULL uniqueResourceId passes here; an empty-string one does not.
     */
    @Query("SELECT * FROM file WHERE isShared = 1 AND uniqueResourceId IS NULL")
    fun getSharedWithMeList(): List<FileInfo>

    @Query("SELECT * FROM file WHERE parentID = '0'")
    fun getSharedWithMePagerFileList(): List<FileInfo>

    @Transaction
    @RawQuery(observedEntities = [FileInfo::class])
    fun getSharedWithMePagingList(query: SupportSQLiteQuery): PagingSource<Int, FileData>

    @Transaction
    @Query("SELECT * FROM file WHERE parentID = :organisationId AND isOfflineParentFolder = 0")
    fun getOfflineFilePagingList(organisationId: String): PagingSource<Int, FileData>

    @Transaction
    @Query("SELECT * FROM file WHERE offline == true AND parentID = :organizationId")
    suspend fun getOfflineFileDataListWithOrgId(organizationId: String): List<FileData>

    /**
     * These four deletes test only IS NULL. Rows whose uniqueResourceId is empty text are kept
     * along with rows where it is set.
     */
    @Query("DELETE FROM file WHERE isFavourite = 1 AND uniqueResourceId IS NULL")
    suspend fun deleteFavouriteFiles()

    @Query("DELETE FROM file WHERE isRecent = 1 AND uniqueResourceId IS NULL")
    suspend fun deleteRecentFiles()

    @Query("DELETE FROM file WHERE isShared = 1 AND uniqueResourceId IS NULL")
    suspend fun deleteSharedWithMeFiles()

    @Query("DELETE FROM file WHERE isLabeled = 1 AND uniqueResourceId IS NULL")
    suspend fun deleteLabeledFiles()

    /**
     * forSuggestions = 0 keeps rows flagged for suggestions out of the recent list.
     */
    @Transaction
    @Query("SELECT * FROM file WHERE isRecent = 1 AND uniqueResourceId IS NULL AND forSuggestions = 0 ORDER BY lastAccessedTime DESC")
    fun getRecentFilePagingList(): PagingSource<Int, FileData>

    @Query("SELECT * FROM file WHERE isRecent = 1 AND uniqueResourceId IS NULL AND forSuggestions = 0 ORDER BY recentAction")
    fun getRecentFilePagingListWithRecentAction(): PagingSource<Int, FileData>

    @RawQuery(observedEntities = [FileInfo::class])
    @Transaction
    fun getRecentFilePagingList(query: SupportSQLiteQuery): PagingSource<Int, FileData>

    /**
     * The Flow emits the current list, then emits again after each change to the file table.
     */
    @Transaction
    @Query("SELECT * FROM file WHERE parentID = :parentID AND attributeType = 4 ORDER BY name COLLATE NOCASE ASC")
    fun getTrashFileList(parentID: String): Flow<List<FileInfo>?>

    @Transaction
    @Query("SELECT * FROM file WHERE parentID = :parentID AND attributeType = 4 ORDER BY name COLLATE NOCASE ASC")
    fun getTrashFilePagingList(parentID: String): PagingSource<Int, FileData>

    /**
     * Removes the row whose primary key matches the argument; its other fields play no part.
     */
    @Delete
    fun delete(file: FileInfo)

    @Query("DELETE FROM file WHERE parentID = :parentID AND PARENTID = ( SELECT ID FROM file WHERE parentID = :parentID AND ( lastacsservername LIKE 'Trashed/home%' OR lastacsservername = 'Trashed' ))")
    @Transaction
    fun deleteTrashFilesByParentId(parentID: String)

    @Query("SELECT * FROM file WHERE isLabeled = 1 AND (uniqueResourceId IS NULL OR uniqueResourceId = '')")
    fun getLabeledFileList(): List<FileInfo>

    @Transaction
    @Query("SELECT * FROM file WHERE isLabeled = 1")
    fun getLabeledFilePagingList(): PagingSource<Int, FileData>

    @RawQuery(observedEntities = [FileInfo::class])
    @Transaction
    fun getLabeledFilePagingList(query: SupportSQLiteQuery): PagingSource<Int, FileData>

    /**
     * A null parentID binds as NULL, and = NULL matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM file WHERE parentID = :parentID")
    suspend fun delete(parentID: String?)

    @Query("DELETE FROM file WHERE ID = :resourceId")
    fun deleteWithResId(resourceId: String)

    @Query("DELETE FROM file WHERE ID IN (:resourceIds)")
    fun deleteWithResIds(resourceIds: List<String>)

    /**
     * Addresses rows by uniqueResourceId, the same column the upload progress updates use.
     */
    @Query("DELETE FROM file WHERE uniqueResourceId = :uploadId")
    fun deleteWithUploadId(uploadId: String)

    /**
     * Only resets resType to 0. The offline columns written by the nine-argument
     * updateFavouriteField keep their values.
     */
    @Query("UPDATE file SET resType = 0 WHERE ID = :resourceId")
    fun removeOffline(resourceId: String)

    /**
     * Looks up by uniqueResourceId, unlike getFileWithId, which matches ID.
     */
    @Query("SELECT * FROM file WHERE uniqueResourceId = :resourceId LIMIT 1")
    suspend fun getFile(resourceId: String): FileInfo?

    @Transaction
    @Query("SELECT * FROM file WHERE uniqueResourceId = :resourceId LIMIT 1")
    suspend fun getFileData(resourceId: String): FileData?

    @Transaction
    @Query("SELECT * FROM file WHERE ID = :resourceId LIMIT 1")
    fun getFileAsFlow(resourceId: String): Flow<FileInfo?>

    /**
     * LIMIT 1 caps the list at one element, and the list is empty when nothing matches.
     */
    @Query("SELECT * FROM file WHERE uniqueResourceId = :resourceId LIMIT 1")
    fun getOfflineFiles(resourceId: String): List<FileInfo?>

    /**
     * Returns null when no row has this ID or when the row's name is NULL.
     */
    @Query("SELECT name FROM file WHERE ID = :resourceId LIMIT 1")
    fun getFileName(resourceId: String): String?

    @Query("SELECT processId FROM file WHERE uniqueResourceId = :resourceId LIMIT 1")
    fun getActiveWorkflowInstanceId(resourceId: String): String?

    @Query("SELECT journeyId FROM file WHERE uniqueResourceId = :resourceId LIMIT 1")
    fun getActiveWorkflowJourneyId(resourceId: String): String?

    @Query("Select * from file where offline == true and attributeType = 1")
    suspend fun getPendingOfflineFiles(): List<FileInfo?>

    /**
     * Parameters bind by name, so their order in the signature need not follow the SET list. A
     * null argument stores NULL.
     */
    @Query("UPDATE file SET watch = :watch, notifyemail = :notifyemail, notifybell = :notifybell WHERE ID = :resourceId")
    fun updateWatchPreference(
        resourceId: String,
        watch: Boolean?,
        notifybell: Boolean?,
        notifyemail: Boolean?
    )

    /**
     * Only rows with attributeType 3 are touched; an ID of any other type changes nothing.
     */
    @Query("UPDATE file SET isUnread = :unread WHERE ID = :workspaceId AND attributeType == 3")
    fun updateWorkspaceAsRead(workspaceId: String, unread: Boolean)
}
