/*
 * Room DAO for the comments table, read per file once, as a count, or as a Flow that re-emits when
 * the table changes, newest added_time first.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.Comment
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CommentDao : BaseDao<Comment>() {

    @Query("Select count(*) from comments where file_id = :resourceId")
    abstract suspend fun getCountByResourceId(resourceId: String): Int

    @Query("select * from comments where file_id = :resourceId order by added_time desc")
    abstract suspend fun getByResourceId(resourceId: String): List<Comment>

    @Query("select * from comments where file_id = :resourceId order by added_time desc")
    abstract fun getByResourceIdAsFlow(resourceId: String): Flow<List<Comment>>

    /**
     * Unlike the suspend queries, these delete methods are plain blocking calls.
     */
    @Query("DELETE FROM comments WHERE id = :id")
    abstract fun deleteWithId(id: String)

    @Query("DELETE FROM comments WHERE file_id = :fileId")
    abstract fun deleteWithFileId(fileId: String)

    /**
     * Wipes every comment, not just one file's, then inserts list and returns list.size, so an
     * empty list clears the table and returns 0.
     */
    @Transaction
    open suspend fun replaceAll(list: List<Comment>): Int {
        wipe()
        return insertAll(list).size
    }

    @Query("DELETE FROM comments")
    abstract fun wipe()


}
