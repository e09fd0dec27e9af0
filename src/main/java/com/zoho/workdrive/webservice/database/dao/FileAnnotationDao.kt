/*
 * Room access to the file_annotations table, where several rows can share one commentId. Stored
 * annotations are swapped either wholesale through replaceAll or per comment through
 * replaceByCommentIds, each inside one transaction, and read back with the newest versionId first.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.FileAnnotation
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FileAnnotationDao : BaseDao<FileAnnotation>() {

    @Transaction
    open suspend fun replaceAll(list: List<FileAnnotation>): Int {
        wipe()
        return insertAll(list).size
    }

    @Transaction
    open suspend fun replaceByCommentIds(list: List<FileAnnotation>): Int {
        // The set keeps only the first annotation for each commentId, so each id is deleted once:
        // commentIds a, a, b delete a and b, and then all three rows are inserted.
        val set = hashSetOf<String>()
        val commentIdList = list.filter { set.add(it.commentId) }
        //deletes the stored comments that have the comment ids of the given list.
        commentIdList.forEach { annotation ->
            deleteWithId(annotation.commentId)
        }
        //inserts the given list of comments.
        return insertAll(list).size
    }

    @Query("SELECT * FROM file_annotations WHERE resourceId = :resourceId ORDER BY versionId DESC, attributesVersionNumber")
    abstract fun getByResourceIdAsFlow(resourceId: String): Flow<List<FileAnnotation>>

    @Query("SELECT * FROM file_annotations WHERE commentId = :commentId ORDER BY versionId DESC, attributesVersionNumber")
    abstract suspend fun getByCommentId(commentId: String): List<FileAnnotation>?

    @Query("DELETE FROM file_annotations WHERE commentId = :commentId")
    abstract fun deleteWithId(commentId: String)

    @Query("DELETE FROM file_annotations")
    abstract fun wipe()

}
