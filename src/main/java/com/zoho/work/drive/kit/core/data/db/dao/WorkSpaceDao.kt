/*
 * Room access for WORKSPACE_TABLE, where rows are grouped under a parent through MTEAM_ID. Rows
 * can be read, listed, inserted or deleted by that parent ID, or read by their own workspace ID.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto

@Dao
interface WorkSpaceDao {
    /**
     * Returns every workspace whose MTEAM_ID equals the given parent ID.
     */
    @Query("SELECT * FROM WORKSPACE_TABLE WHERE MTEAM_ID = :parentId")
    fun getWorkSpaceList(parentId: String?): List<WorkspaceDto?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkSpaceList(workSpaceDTOList: List<WorkspaceDto?>)

    /**
     * Uses the same parent filter as the list query but returns one row; Room takes the first
     * match when several rows share the parent.
     */
    @Query("SELECT * FROM WORKSPACE_TABLE WHERE MTEAM_ID = :parentId")
    fun getWorkSpaceFromID(parentId: String?): WorkspaceDto?

    @Query("SELECT * FROM WORKSPACE_TABLE WHERE WORKSPACE_ID = :workspaceId")
    fun getWorkSpaceFromWorkspaceId(workspaceId: String?): WorkspaceDto?

    @Query("SELECT * FROM WORKSPACE_TABLE WHERE MTEAM_ID = :parentId")
    fun getOrgFoldersList(parentId: String?): List<WorkspaceDto?>?

    @Query("DELETE FROM WORKSPACE_TABLE WHERE MTEAM_ID = :mPatentID")
    fun deleteWorkspacesByParentId(mPatentID: String?)
}
