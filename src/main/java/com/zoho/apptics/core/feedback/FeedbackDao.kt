/*
 * Declares the storage calls for queued feedback and its attached files: FeedbackEntity rows are
 * addressed by their own rowId, and AttachmentEntity rows are grouped under a feedback through the
 * feedbackRowId they carry.
 */
package com.zoho.apptics.core.feedback

import androidx.room.Dao

/** The FeedbackEntity table; FeedbackDao_Impl holds the queries. */
@Dao
interface FeedbackDao {
    fun insert(feedbackEntity: FeedbackEntity): Long
    fun delete(feedbackEntity: FeedbackEntity)
    fun update(feedbackEntity: FeedbackEntity)
    fun clearTable(rowId: Int)
    fun getAll(): List<FeedbackEntity>
    fun getFeedback(rowId: Int): FeedbackEntity?
}

/** The AttachmentEntity table; AttachmentDao_Impl holds the queries. */
@Dao
interface AttachmentDao {
    fun insert(attachmentEntity: AttachmentEntity)
    fun insertAll(list: List<AttachmentEntity>)
    fun delete(attachmentEntity: AttachmentEntity)
    fun update(attachmentEntity: AttachmentEntity)
    fun deleteAttachmentsWithFailureThreshold(feedbackRowId: Int)
    fun clearTable(feedbackRowId: Int)
    fun getAttachments(feedbackRowId: Int): List<AttachmentEntity>
}
