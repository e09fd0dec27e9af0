package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.threads.ZDTicketConversationComment

/**
 * Singleton facade: every method passes its arguments unchanged to the shared repository and
 * delivers results only through the given callback. No ids or comment text are checked here.
 */
object ZDTicketCommentsAPIHandler {

    /**
     * Fetched once, when this object is first initialised, and reused by every later call. A
     * repository instance obtained afterwards is never seen by this handler.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Get tickets comment.
     *
     * @param callback get details.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param commentId comment id.
     * @param optionalParams optional parameters.
     */
    fun getTicketComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        commentId: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.getCommentDetails(callback, orgId, ticketId, commentId, optionalParams)

    /**
     * Get all tickets comments.
     *
     * @param callback list of ticket comments.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param optionalParams optional parameters.
     */
    fun getAllTicketComments(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.getTicketMetrics(callback, orgId, ticketId, optionalParams)

    /**
     * Create ticket comment.
     *
     * @param callback create ticket comment.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param comment comment content.
     * @param attachmentIds attachment ids.
     * @param optionalParams optional parameters.
     */
    fun createTicketComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        comment: String,
        attachmentIds: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.addComment(callback, orgId, ticketId, comment, attachmentIds, optionalParams)

    /**
     * Update ticket comment.
     *
     * @param callback updated ticket comment.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param commentId comment id.
     * @param comment comment content.
     * @param attachmentIds attachment ids.
     * @param optionalParams optional parameters.
     */
    fun updateTicketComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        commentId: String,
        comment: String,
        attachmentIds: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.updateComment(callback, orgId, ticketId, commentId, comment, attachmentIds, optionalParams)

    /**
     * delete ticket comment.
     *
     * @param callback delete ticket comment.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param commentId comment id.
     */
    fun deleteTicketComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        commentId: String
    ) {
        // This method has a block body, so it returns Unit and drops whatever deleteComment
        // returns. The other methods have expression bodies, so their return type follows the
        // repository call.
        deskRepository.deleteComment(callback, orgId, ticketId, commentId)
    }
}
