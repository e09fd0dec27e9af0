package comment

/**
 * commentId and mentions may be null. The list element types are unchecked.
 */
data class ZDCommentResult(
        val orgId: String,
        val ticketId: String,
        val content: String,
        val attachments: ArrayList<*>,
        val isEditComment: Boolean,
        val isPrivate: Boolean,
        val commentId: String?,
        val mentions: ArrayList<*>?)
