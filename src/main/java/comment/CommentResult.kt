package comment

import com.zoho.desk.provider.attachments.ZDAttachment

/**
 * commentId and mentions may be null.
 */
data class CommentResult(
        val orgId: String,
        val ticketId: String,
        val content: String,
        val attachments: ArrayList<ZDAttachment>,
        val isEditComment: Boolean,
        val isPrivate: Boolean,
        val commentId: String?,
        val mentions: ArrayList<HashMap<String, Any>>?)
