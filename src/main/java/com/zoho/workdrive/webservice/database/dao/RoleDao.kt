/*
 * Room DAO for role rows looked up by group_id, alone or together with role_id, plus a whole-table
 * replaceAll.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.Role

@Dao
abstract class RoleDao : BaseDao<Role>() {

    @Query("SELECT * FROM role WHERE group_id = :groupId")
    abstract suspend fun getByGroupId(groupId: String): List<Role>

    @Query("DELETE FROM role")
    abstract fun wipe()

    /**
     * Unlike the per-group refresh in GroupMemberDao, this wipes the roles of every group before
     * inserting.
     */
    @Transaction
    open suspend fun replaceAll(list: List<Role>): Int {
        wipe()
        return insertAll(list).size
    }

    /**
     * Returns null when no row matches both keys.
     */
    @Query("SELECT * FROM role WHERE group_id = :groupId AND role_id = :roleId")
    abstract suspend fun getByGroupIdAndRoleId(groupId: String, roleId: Int): Role?

    @Query("SELECT * FROM role WHERE group_id = :groupId AND is_default = 1")
    abstract suspend fun getDefaultRoleByGroupId(groupId: String): Role?

}
