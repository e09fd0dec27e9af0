/*
 * Binds one ticket conversation thread into a list row. Header fields (author, avatar, date, type
 * icon, draft and privacy labels, addresses, recipient summary) are refilled on every bind. The
 * full rich-text content and attachments come from a thread detail that is fetched once and then
 * kept in threadContentMap, keyed by thread id. bind first resets the row to its collapsed state,
 * then either starts the fetch or re-applies the cached detail, and finally wires the click
 * listeners. boundThreadId lets a late fetch response see that the holder now shows another
 * thread.
 */
package app.conversation.ui

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.desk.util.LruMap
import app.desk.util.extractEmails
import app.desk.util.formatCreatedTime
import app.desk.util.summarizeEmails
import app.resources2.ViewIds
import app.util4.orFalse
import attachment.utils.interceptImageRequest
import attachment.utils.withOAuthUrl
import com.zoho.desk.image.ImageDrawables
import com.zoho.desk.image.getInitialChar
import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.provider.threads.ZDTicketsAuthor
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desk.ticket.attachments.ZDAttachmentsView
import com.zoho.desk.ticket.conversation.ZDConversationConfig
import com.zoho.desk.ticket.conversation.ZDConversationView
import com.zoho.desksdkui.StringResources
import richtext.RichTextListener
import richtext.setRichTextContent
import retrofit2.Call

class ConversationThreadViewHolder(
    _itemView: View,
    private val orgId: String,
    private val ticketId: String,
    private val config: ZDConversationConfig,
    private val threadContentMap: LruMap<String, ZDThreadDetail>,
    private val callback: ZDConversationView.Companion.ZDActionInterface,
    private val readOnly: Boolean,
) : RecyclerView.ViewHolder(_itemView) {
    private val authorName = _itemView.findViewById<TextView>(ViewIds.author_name)
    private val summary = _itemView.findViewById<TextView>(ViewIds.summary)
    private val authorPicture = _itemView.findViewById<ImageView>(ViewIds.author_picture)
    private val profileName = _itemView.findViewById<TextView>(ViewIds.profile_name)
    private val conversationType = _itemView.findViewById<ImageView>(ViewIds.conversation_type)
    private val createdDate = _itemView.findViewById<TextView>(ViewIds.created_date)
    private val contentEditor = _itemView.findViewById<ZDRichTextEditor>(ViewIds.content)
    private val webLayout = _itemView.findViewById<LinearLayout>(ViewIds.web_layout)
    private val threadLayout = _itemView.findViewById<RelativeLayout>(ViewIds.thread_layout)
    private val isPrivate = _itemView.findViewById<TextView>(ViewIds.is_private)
    private val privateDotCount = _itemView.findViewById<TextView>(ViewIds.private_dot_count)
    private val dateDotPrivate = _itemView.findViewById<TextView>(ViewIds.date_dot_private)
    private val attachmentIcon = _itemView.findViewById<ImageView>(ViewIds.attachment_icon)
    private val attachmentCount = _itemView.findViewById<TextView>(ViewIds.attachmentCount)
    private val attachmentHeading = _itemView.findViewById<TextView>(ViewIds.attachment_heading)
    private val attachmentList = _itemView.findViewById<ZDAttachmentsView>(ViewIds.attachment_list)
    private val progressWrapper = _itemView.findViewById<FrameLayout>(ViewIds.progressWrapper)

    /*mail from/to views feature with summary*/
    private val mailLayout = _itemView.findViewById<TextView>(ViewIds.mail_layout)
    private val addressLayout = _itemView.findViewById<RelativeLayout>(ViewIds.address_layout)
    private val fromValue = _itemView.findViewById<TextView>(ViewIds.from_value)
    private val toValue = _itemView.findViewById<TextView>(ViewIds.to_value)
    private val ccValue = _itemView.findViewById<TextView>(ViewIds.cc_value)
    private val bccValue = _itemView.findViewById<TextView>(ViewIds.bcc_value)
    private val fromLabel = _itemView.findViewById<TextView>(ViewIds.from)
    private val toLabel = _itemView.findViewById<TextView>(ViewIds.to)
    private val ccLabel = _itemView.findViewById<TextView>(ViewIds.cc)
    private val bccLabel = _itemView.findViewById<TextView>(ViewIds.bcc)
    private val isDraft = _itemView.findViewById<TextView>(ViewIds.is_draft)
    private val moreOption = _itemView.findViewById<ImageView>(ViewIds.more_option)
    /**
     * Set at the start of every bind. The fetch callback compares it with the thread it was
     * started for, so a response that arrives after the holder was recycled only hides the
     * progress view and does not overwrite the row.
     */
    private var boundThreadId: String? = null
    fun bind(conversation: ZDConversation, position: Int) {
        // Unchecked cast: any ZDConversation that is not a ZDTicketConversationThread throws
        // ClassCastException here.
        val thread = conversation as ZDTicketConversationThread
        boundThreadId = thread.id
        // Must run first, because it puts the row in its collapsed state: summary visible, content
        // and more-option hidden. The branches below only override that state when they expand the
        // row.
        bindAttachmentVisibility(thread)
        bindAuthorName(thread.author?.name)
        bindSummary(thread.summary)
        bindCreatedDate(thread.createdTime)
        bindAuthor(thread.author)
        bindConversationType(thread)
        bindAddresses(thread)
        bindPrivacy(thread.threadVisibility)
        // The editor's night mode follows the readOnly flag given to this holder.
        contentEditor.setNightMode(readOnly)
        contentEditor.setOnEditorListener(EditorWebClient())
        // An uncached thread is fetched right away only when the holder's adapter position equals
        // the position passed in. For example, bind(thread, 3) on a holder at position 3 with no
        // cached detail starts the request. With load set to false, no selection callback fires.
        if (adapterPosition == position && !threadContentMap.containsKey(thread.id)) {
            toggleThread(thread, false)
        } else if (threadContentMap.containsKey(thread.id)) {
            // A cached detail always refills the content and attachments. The expanded views are
            // shown only when the positions match; otherwise the row stays collapsed with its
            // content already loaded.
            val detail: ZDThreadDetail? = threadContentMap[thread.id] as? ZDThreadDetail?
            detail?.let { bindDetail(it) }
            if (adapterPosition == position) {
                threadLayout.isClickable = true
                summary.visibility = View.GONE
                webLayout.visibility = View.VISIBLE
            }
        }

        // Listeners are rebuilt on every bind so that they capture the thread currently shown, not
        // one from an earlier bind of this recycled holder.
        setClickListeners(thread)
        bindMailLayout(thread)
    }

    private fun bindDetail(detail: ZDThreadDetail) {
        // orFalse turns a missing ticketAbility or a null flag into false, so the more-option icon
        // needs both canReply and mailSend to be true.
        if (config.ticketAbility?.canReply.orFalse() && config.ticketAbility?.mailSend.orFalse()) {
            moreOption.visibility = View.VISIBLE
        } else {
            moreOption.visibility = View.GONE
        }
        threadLayout.isClickable = true
        // Storing the detail here lets later binds and more-option clicks find it without another
        // request.
        threadContentMap[detail.id] = detail
        // For example, two attachments set the count to "2" and pass "2" into the heading string.
        // When hasAttach is not true nothing is changed here, and the visibility set by
        // bindAttachmentVisibility remains.
        if (detail.hasAttach == true) {
            attachmentCount.text = "${detail.attachmentList.size}"
            attachmentHeading.text = attachmentHeading.context.getString(
                StringResources.zd_attachment_count, "${detail.attachmentList.size}"
            )
            attachmentHeading.visibility = View.VISIBLE
            attachmentCount.visibility = View.VISIBLE
        }
        // Content is read back from the map, and a missing content value becomes an empty string.
        contentEditor?.setRichTextContent((threadContentMap[detail.id] as? ZDThreadDetail)?.content.orEmpty(), true)
        attachmentList?.showAttachments(detail.attachmentList, orgId, ticketId, detail.id, detail.type.orEmpty(), callback)
    }


    // Fetches the thread detail on first expand; once cached, switches between summary and full content.
    private fun toggleThread(thread: ZDTicketConversationThread, load: Boolean) {
        // Uncached path: the progress view stays visible until the response hides it.
        if (!threadContentMap.containsKey(thread.id)) {
            progressWrapper.visibility = View.VISIBLE
            // The featureFlags query entry is sent with every thread fetch. The response is
            // handled by the callback below.
            ZDThreadAPIHandler.getThread(object : ZDCallback() {
                override fun onSuccess(result: ZDResult) {
                    (result.data as? ZDThreadDetail)?.apply {
                        // Set before bindDetail, which passes detail.type on to showAttachments.
                        type = "thread"
                        // The holder may have been re-bound to another thread meanwhile.
                        if (boundThreadId != thread.id) {
                            progressWrapper?.visibility = View.GONE
                            return@apply
                        }
                        // Runs only when the holder still shows the requested thread. It caches
                        // the detail, fills the content and switches the row from summary to
                        // content.
                        bindDetail(this)
                        this@ConversationThreadViewHolder.summary?.visibility = View.GONE
                        progressWrapper?.visibility = View.GONE
                        webLayout?.visibility = View.VISIBLE
                    }
                }

                // Re-enables the thread area after it was disabled by the click. Nothing was
                // cached, so the next tap fetches again. This path does not check boundThreadId.
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    progressWrapper?.visibility = View.GONE
                    threadLayout.isClickable = true
                }
            }, orgId, ticketId, thread.id, hashMapOf("featureFlags" to "internalInlineImageUrl"))
        } else {
            // Cached path: clicks are re-enabled at once, because no request is pending.
            threadLayout.isClickable = true
            // isShown is false when any ancestor view is not visible, so a row that is not on
            // screen takes the collapse branch.
            if (summary?.isShown == true) {
                summary.visibility = View.GONE
                webLayout?.visibility = View.VISIBLE
            } else {
                // Only a user click (load = true) reports the collapse to the callback. bind
                // reaches this method only for uncached threads, so it never collapses a row.
                if (load) callback.onSelectionCleared(adapterPosition)
                summary?.visibility = View.VISIBLE
                webLayout?.visibility = View.GONE
            }
        }
    }

    private fun bindAuthor(author: ZDTicketsAuthor?) {
        // With a photo URL, initials are still set, and the picture is loaded asynchronously with
        // the URL that withOAuthUrl hands back. The early return skips the fallback below.
        if (author?.photoURL != null) {
            authorPicture.visibility = View.VISIBLE
            profileName.text = getInitialChar(author.name.trim())
            withOAuthUrl(this.orgId, author.photoURL, true) { url ->
                setGlideImage(authorPicture, url, true)
            }
            return
        } else {
            // INVISIBLE keeps the picture's layout space, unlike GONE.
            authorPicture.visibility = View.INVISIBLE
        }
        // Without an author, fall back to the default avatar.
        author?.let {
            profileName.text = getInitialChar(it.name.trim())
        } ?: run {
            authorPicture.visibility = View.VISIBLE
            authorPicture.context.run {
                authorPicture.setImageDrawable(ContextCompat.getDrawable(this, ImageDrawables.zd_ic_avatar))
            }
        }
    }

    private fun bindAuthorName(authorNameStr: String?) {
        // Trims, then capitalizes the first character. A null name gives an empty string.
        authorName.text = authorNameStr?.trim()?.capitalize().orEmpty()
    }

    private fun bindConversationType(thread: ZDTicketConversationThread) {
        ConversationUiHelper.setStatusIcon(
            conversationType,
            thread.type.orEmpty(),
            thread.status,
            thread.direction,
            thread.channel,
            thread.isForward
        )
        // The draft label appears only for the exact status "DRAFT".
        if (thread.status == "DRAFT") {
            isDraft.visibility = View.VISIBLE
        } else {
            isDraft.visibility = View.GONE
        }
    }

    private fun bindCreatedDate(createdTime: String?) {
        // A null time is passed as an empty string rather than null.
        createdDate.text = formatCreatedTime(createdTime.orEmpty())
    }

    private fun bindAddresses(thread: ZDTicketConversationThread) {
        // All four address rows follow one rule: a null or blank field hides both label and value;
        // otherwise the value shows what extractEmails returns for that field.
        if (thread.from.isNullOrBlank()) {
            fromLabel.visibility = View.GONE
            fromValue.visibility = View.GONE
        } else {
            fromLabel.visibility = View.VISIBLE
            fromValue.text = thread.from?.extractEmails()
            fromValue.visibility = View.VISIBLE
        }

        if (thread.to.isNullOrBlank()) {
            toLabel.visibility = View.GONE
            toValue.visibility = View.GONE
        } else {
            toLabel.visibility = View.VISIBLE
            toValue.text = thread.to?.extractEmails()
            toValue.visibility = View.VISIBLE
        }

        if (thread.cc.isNullOrBlank()) {
            ccLabel.visibility = View.GONE
            ccValue.visibility = View.GONE
        } else {
            ccLabel.visibility = View.VISIBLE
            ccValue.text = thread.cc?.extractEmails()
            ccValue.visibility = View.VISIBLE
        }

        if (thread.bcc.isNullOrBlank()) {
            bccLabel.visibility = View.GONE
            bccValue.visibility = View.GONE
        } else {
            bccLabel.visibility = View.VISIBLE
            bccValue.text = thread.bcc?.extractEmails()
            bccValue.visibility = View.VISIBLE
        }

    }

    private fun bindMailLayout(thread: ZDTicketConversationThread) {
        val to = thread.to.orEmpty()
        // Joins to, cc and bcc with commas. For example, to "a@x", no cc and bcc "b@y" give
        // "a@x,b@y"; with only to "a@x" the result is "a@x,", and the trim below removes the
        // trailing comma.
        val allString = StringBuilder().apply {
            append(if (to.isNotEmpty()) "$to," else "")
            append(if (thread.cc?.isNotEmpty().orFalse()) "${thread.cc}," else "")
            append(if (thread.bcc?.isNotEmpty().orFalse()) thread.bcc else "")
        }.toString()
        val sumMailTo = allString.trim(',').summarizeEmails(mailLayout)
        // When every field is empty the summary is "", and the line is hidden so the empty text
        // takes no space.
        if (sumMailTo.isEmpty()) {
            mailLayout.text = sumMailTo
            mailLayout.visibility = View.GONE
        } else {
            mailLayout.text = mailLayout.context.getString(StringResources.zd_mail_to, sumMailTo)
            mailLayout.visibility = View.VISIBLE
        }
    }

    private fun setClickListeners(thread: ZDTicketConversationThread) {
        val onClickListener = View.OnClickListener {
            when (it.id) {
                ViewIds.thread_layout -> {
                    // Disabled before toggling to block repeated taps while a fetch is pending.
                    // bindDetail, the failure callback and the cached branch of toggleThread turn
                    // it back on.
                    it.isClickable = false
                    toggleThread(thread, true)
                }

                ViewIds.more_option -> {
                    (threadContentMap[thread.id] as? ZDThreadDetail)?.let {
                        callback.onShowActions(it, adapterPosition)
                    }
                }

                ViewIds.mail_layout -> {
                    toggleAddressLayout()
                }
            }
        }
        threadLayout.setOnClickListener(onClickListener)
        moreOption.setOnClickListener(onClickListener)
        mailLayout.setOnClickListener(onClickListener)
    }

    private fun bindSummary(summaryStr: String?) {
        summary.text = summaryStr?.trim()
    }

    private fun bindPrivacy(visibility: String?) {
        // Only the exact value "private" shows the label and its separator dot. Any other value,
        // including null, hides them and sets the public text.
        if (visibility == "private") {
            isPrivate.visibility = View.VISIBLE
            dateDotPrivate.visibility = View.VISIBLE
            isPrivate.text = isPrivate.context.getString(StringResources.zd_private)
        } else {
            isPrivate.visibility = View.GONE
            dateDotPrivate.visibility = View.GONE
            isPrivate.text = isPrivate.context.getString(StringResources.zd_public)
        }
    }

    private fun bindAttachmentVisibility(thread: ZDTicketConversationThread) {
        summary.visibility = View.VISIBLE
        webLayout.visibility = View.GONE
        moreOption.visibility = View.GONE
        // A null hasAttach counts as having attachments, so the icon, count and heading are shown
        // until a detail says otherwise.
        if (thread.hasAttach != false) {
            attachmentIcon.visibility = View.VISIBLE
            attachmentCount.visibility = View.VISIBLE
            privateDotCount.visibility = View.VISIBLE
            attachmentHeading.visibility = View.VISIBLE
        } else {
            attachmentIcon.visibility = View.GONE
            attachmentCount.visibility = View.GONE
            privateDotCount.visibility = View.GONE
            attachmentHeading.visibility = View.GONE
        }
    }

    private fun toggleAddressLayout() {
        // isShown also needs every ancestor to be visible; when it is false the block is made
        // visible.
        if (addressLayout.isShown) {
            addressLayout.visibility = View.GONE
        } else {
            addressLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Sends every resource request from the editor's web content through
     * interceptImageRequest.
     */
    class EditorWebClient : RichTextListener() {
        /**
         * bind attaches a new instance on every call. Each request from the editor's web content,
         * with its URL, is handed to interceptImageRequest, and its response, null included, is
         * returned unchanged.
         */
        override fun shouldInterceptRequest(
            request: WebResourceRequest,
            url: String?
        ): WebResourceResponse? {
            return interceptImageRequest(request, url)
        }
    }
}
