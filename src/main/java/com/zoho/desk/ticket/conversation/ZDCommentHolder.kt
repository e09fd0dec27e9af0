/*
 * Binds one ticket comment into a conversation row: author name and avatar, rich-text body, date,
 * type icon, attachments, public or private label, and an optional more-options button. loadData
 * is the only entry point, and it casts its argument to a comment, so it must receive only comment
 * items. The avatar, the attachment views and the more-options button get their visibility set in
 * every branch, so a recycled holder does not show state from its previous comment. The attachment
 * list and the more-options button share one action callback, and orgId is used both for
 * attachments and for building the avatar URL.
 */
package com.zoho.desk.ticket.conversation

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.core.util.orFalse
import com.zoho.desk.image.getInitialChar
import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desk.richtexteditor.ZDRichTextEditorListener
import com.zoho.desk.richtexteditor.convertToZDMentionData
import com.zoho.desk.richtexteditor.parseMentionData
import com.zoho.desk.richtexteditor.setThreadContentWithCheckToken
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.attachments.ZDAttachmentsView
import com.zoho.desk.ticket.utils.getFormattedDate
import com.zoho.desksdkui.util.buildUrl
import com.zoho.desksdkui.util.shouldInterceptRequestForZohoDesk

class ZDCommentHolder(_itemView: View, private val orgId: String, private val ticketId: String, private val config: ZDConversationConfig, private val callback: ZDConversationView.Companion.ZDActionInterface,
                      private val isNightModeEnabled: Boolean) : RecyclerView.ViewHolder(_itemView) {
    private val vAuthorName: TextView = _itemView.findViewById(R.id.author_name)
    private val vComment: ZDRichTextEditor = _itemView.findViewById(R.id.content)
    private val vAuthorPicture: ImageView = _itemView.findViewById(R.id.author_picture)
    private val authorName : TextView = _itemView.findViewById(R.id.profile_name)
    private val vConversationType : ImageView = _itemView.findViewById(R.id.conversation_type)
    private val vCreatedDate : TextView = _itemView.findViewById(R.id.created_date)
    private val vIsPrivate: TextView = _itemView.findViewById(R.id.is_private)
    private val vPrivateDotCount: TextView = _itemView.findViewById(R.id.private_dot_count)
    private val vAttachmentIcon: ImageView = _itemView.findViewById(R.id.attachment_icon)
    private val moreOption : ImageView = _itemView.findViewById(R.id.more_option)
    private val vAttachmentCount : TextView = _itemView.findViewById(R.id.attachmentCount)
    private val attachmentHeading: TextView = _itemView.findViewById(R.id.attachment_heading)
    private val vAttachmentList: ZDAttachmentsView? = _itemView.findViewById(R.id.attachment_list)

    fun loadData(conversation: ZDConversation) {
        // If any other ZDConversation subtype is passed, this cast throws ClassCastException.
        val comment = conversation as ZDTicketConversationComment
        vAuthorName.text = comment.commenter?.name
        vComment.enableNightMode(isNightModeEnabled)
        // Mentions in the raw content are resolved against the comment's own mention list before
        // the body is given to the editor.
        vComment.setThreadContentWithCheckToken(
            comment.content.parseMentionData(comment.mention.convertToZDMentionData()),
            true
        )
        // The listener overrides only request interception. It sends the editor's web resource
        // loads, with the token the editor supplies, through shouldInterceptRequestForZohoDesk.
        // All other callbacks keep their empty defaults.
        vComment.setOnEditorListener(object : ZDRichTextEditorListener() {
            override fun shouldInterceptRequest(request: WebResourceRequest, token: String?): WebResourceResponse? {
                return shouldInterceptRequestForZohoDesk(request, token)
            }
        })
        vCreatedDate.text = getFormattedDate(comment.commentedTime)
        // When a photo URL exists, the initials are still set and the picture is made visible. The
        // image is loaded only when buildUrl gives a URL to its callback.
        if (comment.commenter?.photoURL != null) {
            authorName.text = getInitialChar(comment.commenter?.name?.trim() ?: "")
            vAuthorPicture.visibility = View.VISIBLE
            buildUrl(
                orgId,
                comment.commenter?.photoURL,
                true
            ) { url ->
                setGlideImage(
                    vAuthorPicture,
                    url,
                    true,
                    true
                )
            }
        } else {
            // With no photo but a known commenter, the picture stays invisible but keeps its
            // space, and only the initials show. With no commenter at all, the generic avatar
            // drawable is shown instead.
            vAuthorPicture.visibility = View.INVISIBLE
            val commenter = comment.commenter
            if (commenter != null) {
                authorName.text = getInitialChar(commenter.name.trim())
            } else {
                vAuthorPicture.visibility = View.VISIBLE
                vAuthorPicture.setImageDrawable(ContextCompat.getDrawable(vAuthorPicture.context,R.drawable.zd_ic_avatar))
            }
        }

        vConversationType.setConversationIcon(comment.type ?: "", "", "-", "")

        // The icon, count, private dot count and heading are shown or hidden together. The list is
        // filled only when attachments exist. For example, three attachments set the count to "3"
        // and pass all three to initAttachmentList.
        if(comment.attachments.isEmpty()) {
            vAttachmentIcon.visibility = View.GONE
            vAttachmentCount.visibility = View.GONE
            vPrivateDotCount.visibility = View.GONE
            attachmentHeading.visibility = View.GONE
        } else {
            vAttachmentIcon.visibility = View.VISIBLE
            vPrivateDotCount.visibility = View.VISIBLE
            vAttachmentCount.visibility = View.VISIBLE
            attachmentHeading.visibility = View.VISIBLE
            vAttachmentCount.text = comment.attachments.size.toString()
            attachmentHeading.text = attachmentHeading.context.getString(R.string.zd_attachment_count,comment.attachments.size.toString())
            vAttachmentList?.initAttachmentList(
                comment.attachments,
                orgId,
                ticketId,
                comment.id,
                comment.type ?: "",
                callback
            )
        }
        // Example: with canComment true, commentEdit false, commentDelete true, isAdmin false and
        // currentUserId equal to commenterId, the button is shown. If ticketAbility is null, every
        // check counts as false and the button stays hidden.
        if (config.ticketAbility?.canComment.orFalse()) {
            // More options need edit or delete rights, and the user must be an admin or the commenter
            if ((config.ticketAbility?.commentEdit.orFalse()
                || config.ticketAbility?.commentDelete.orFalse())
                && (config.ticketAbility?.isAdmin.orFalse()
                || config.ticketAbility?.currentUserId == comment.commenterId)
            ) {
                moreOption.visibility = View.VISIBLE
                moreOption.setOnClickListener {
                    // adapterPosition is read when the button is clicked, not when the row is
                    // bound, so the callback gets the row's position at that moment.
                    callback.onAction(comment, adapterPosition)
                }
            } else {
                moreOption.visibility = View.GONE
            }
        } else {
            moreOption.visibility = View.GONE
        }

        vIsPrivate.text = vIsPrivate.context.getString(if(comment.isPublic) R.string.zd_public else R.string.zd_private)
    }
}
