/*
 * Fills one recycler row from a conversation that must be a ZDTicketConversationComment. The row
 * shows the author name and avatar, a rich-text body with mentions resolved, the created time, a
 * type icon, the attachment count and list, an optional more-options button and a public or
 * private label. Child views are looked up once, when the holder is created, and reused on every
 * bind, so bind must set each view's visibility itself for recycled rows. Attachment taps and the
 * more-options click go out through the callback.
 */
package app.conversation.ui

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.desk.util.formatCreatedTime
import app.resources2.ViewIds
import app.util4.orFalse
import attachment.utils.interceptImageRequest
import attachment.utils.withOAuthUrl
import com.zoho.desk.image.ImageDrawables
import com.zoho.desk.image.getInitialChar
import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desk.ticket.attachments.ZDAttachmentsView
import com.zoho.desk.ticket.conversation.ZDConversationConfig
import com.zoho.desk.ticket.conversation.ZDConversationView
import com.zoho.desksdkui.StringResources
import richtext.RichTextListener
import richtext.replaceAllMentions
import richtext.setRichTextContent
import richtext.toMentionDataList

internal class ConversationViewHolder(
    itemView: View,
    private val orgId: String,
    private val ticketId: String,
    private val config: ZDConversationConfig,
    private val callback: ZDConversationView.Companion.ZDActionInterface,
    private val allowEditing: Boolean,
) : RecyclerView.ViewHolder(itemView) {

    private val authorName: TextView = itemView.findViewById(ViewIds.author_name)
    private val contentEditor: ZDRichTextEditor = itemView.findViewById(ViewIds.content)
    private val authorPicture: ImageView = itemView.findViewById(ViewIds.author_picture)
    private val profileName: TextView = itemView.findViewById(ViewIds.profile_name)
    private val conversationTypeIcon: ImageView = itemView.findViewById(ViewIds.conversation_type)
    private val createdDate: TextView = itemView.findViewById(ViewIds.created_date)
    private val visibilityLabel: TextView = itemView.findViewById(ViewIds.is_private)
    private val privateDotCount: TextView = itemView.findViewById(ViewIds.private_dot_count)
    private val attachmentIcon: ImageView = itemView.findViewById(ViewIds.attachment_icon)
    private val moreOption: ImageView = itemView.findViewById(ViewIds.more_option)
    private val attachmentCountText: TextView = itemView.findViewById(ViewIds.attachmentCount)
    private val attachmentHeading: TextView = itemView.findViewById(ViewIds.attachment_heading)
    /**
     * Nullable, unlike the other views; every use below goes through ?. so a layout without this
     * id just shows no list.
     */
    private val attachmentList: ZDAttachmentsView? = itemView.findViewById(ViewIds.attachment_list)

    fun bind(conversation: ZDConversation) {
        // The cast throws ClassCastException for any other ZDConversation subtype, so the adapter
        // must only bind comment conversations here.
        var commentObj = (conversation as ZDTicketConversationComment)
        authorName.text = commentObj.commenter?.name
        contentEditor.setNightMode(allowEditing)
        commentObj.run {
            // Mentions in the raw content are replaced using the comment's mention list before the
            // text reaches the editor.
            val mentionedContent = replaceAllMentions(content, mention.toMentionDataList())
            contentEditor.setRichTextContent(mentionedContent, true)
        }
        contentEditor.setOnEditorListener(ContentWebViewClient())
        createdDate.text = formatCreatedTime(commentObj.commentedTime)
        // With a commenter photo, the initials are set and the picture is shown; the image loads
        // asynchronously once withOAuthUrl hands back a URL.
        if (commentObj.commenter != null && commentObj.commenter?.photoURL != null) {
            profileName.text = getInitialChar(commentObj.commenter?.name?.trim().orEmpty())
            authorPicture.visibility = View.VISIBLE
            withOAuthUrl(orgId, commentObj.commenter?.photoURL, true) {
                setGlideImage(authorPicture, it, true, true)
            }
        } else {
            authorPicture.visibility = View.INVISIBLE

            // A commenter without a photo keeps the picture invisible and shows initials; with no
            // commenter at all, the default avatar drawable is made visible instead.
            commentObj.commenter?.let {
                profileName.text = getInitialChar(it.name.trim())
            } ?: run {
                authorPicture.visibility = View.VISIBLE
                authorPicture.setImageDrawable(ContextCompat.getDrawable(authorPicture.context, ImageDrawables.zd_ic_avatar))
            }
        }
        ConversationUiHelper.setStatusIcon(conversationTypeIcon, commentObj.type.orEmpty(), "", "-", "", null)

        // All five attachment views are hidden or shown together on every bind because recycled
        // rows keep the previous row's visibility. For example, three attachments give the count
        // text 3 and a heading formatted with 3.
        if (commentObj.attachments.isEmpty()) {
            attachmentIcon.visibility = View.GONE
            attachmentCountText.visibility = View.GONE
            privateDotCount.visibility = View.GONE
            attachmentHeading.visibility = View.GONE
            attachmentList?.visibility = View.GONE
        } else {
            attachmentList?.visibility = View.VISIBLE
            attachmentIcon.visibility = View.VISIBLE
            privateDotCount.visibility = View.VISIBLE
            attachmentCountText.visibility = View.VISIBLE
            attachmentHeading.visibility = View.VISIBLE
            attachmentCountText.text = commentObj.attachments.size.toString()

            attachmentHeading.text = attachmentHeading.context.getString(StringResources.zd_attachment_count, commentObj.attachments.size.toString())
            attachmentList?.run {
                showAttachments(commentObj.attachments, orgId, ticketId, commentObj.id, commentObj.type.orEmpty(), callback)
            }
        }


        // set can more option or not more option
        if (config.ticketAbility?.canComment.orFalse() &&
            (config.ticketAbility?.commentEdit.orFalse() || config.ticketAbility?.commentDelete.orFalse()) &&
            (config.ticketAbility?.isAdmin.orFalse() || config.ticketAbility?.currentUserId == commentObj.commenterId)
        ) {
            // Reached only when the user can comment, can edit or delete comments, and is an admin
            // or the comment's author; orFalse turns each missing ability, or a missing
            // ticketAbility, into false. Example: canComment true, commentEdit false,
            // commentDelete true, isAdmin false and currentUserId equal to commenterId shows the
            // button.
            moreOption.visibility = View.VISIBLE
            // adapterPosition is read when the click happens, not at bind time.
            moreOption.setOnClickListener { callback.onShowActions(commentObj, adapterPosition) }
        } else {
            moreOption.visibility = View.GONE
        }
        visibilityLabel.text = visibilityLabel.context.getString(if (commentObj.isPublic) StringResources.zd_public else StringResources.zd_private)
    }


    /**
     * Listener handed to the editor in bind; it returns whatever interceptImageRequest gives for
     * each request.
     */
    class ContentWebViewClient : RichTextListener() {
        override fun shouldInterceptRequest(request: WebResourceRequest, requestUrl: String?): WebResourceResponse? {
            return interceptImageRequest(request, requestUrl)
        }
    }
}
