/*
 * Room DAO for group_members keyed by group_id, read as a list, a Flow, or a PagingSource that
 * Room invalidates when the table changes; replaceAllGroupMembers refreshes one group inside a
 * transaction.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.GroupMember
import kotlinx.coroutines.flow.Flow

@Dao
abstract class GroupMemberDao : BaseDao<GroupMember>() {

    @Query("SELECT * FROM group_members WHERE group_id = :groupId")
    abstract suspend fun getAllByGroupId(groupId: String): List<GroupMember>?

    @Query("SELECT * FROM group_members WHERE group_id = :groupId")
    abstract fun getAllByGroupIdAsFlow(groupId: String): Flow<List<GroupMember>>

    @Query("SELECT * FROM group_members WHERE group_id = :groupId")
    abstract fun getAllByGroupIdAsPaging(groupId: String): PagingSource<Int, GroupMember>

    @Query("DELETE FROM group_members WHERE group_id = :groupId")
    abstract fun deleteByGroupId(groupId: String)

    @Query("DELETE FROM group_members WHERE id = :groupMemberId")
    abstract fun deleteByGroupMemberId(groupMemberId: String)

    /**
     * Clears the members of every group.
     */
    @Query("DELETE FROM group_members")
    abstract fun wipe()

    /**
     * Only rows of groupId are removed, and other groups keep theirs. Because inserts replace on
     * key conflict, a list of 3 where two entries share a key returns 3 but leaves 2 rows.
     */
    @Transaction
    open suspend fun replaceAllGroupMembers(groupId: String, list: List<GroupMember>): Int {
        deleteByGroupId(groupId)
        return insertAll(list).size
    }

    @Query("SELECT count(*) FROM group_members WHERE group_id = :groupId")
    abstract suspend fun getMembersCountByGroupId(groupId: String): Int

}
