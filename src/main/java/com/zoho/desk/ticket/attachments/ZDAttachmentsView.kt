/*
 * Shows attachments in a two-column grid: the caller passes the list, its identifiers and the
 * action callback, and they all go to an AttachmentAdapter.
 */
package com.zoho.desk.ticket.attachments

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachment.ui.AttachmentAdapter
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.ticket.conversation.ZDConversationView

class ZDAttachmentsView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var attachmentMap : MutableMap<String, Boolean> = LinkedHashMap()

    fun showAttachments(attachmentList: ArrayList<ZDAttachment>, orgId : String,
                        ticketId : String, id : String, type : String,
                        callback: ZDConversationView.Companion.ZDActionInterface
    ){
        val adapter = AttachmentAdapter(attachmentList, orgId, ticketId, id, type, callback)
        // Each call sets a new layout manager and replaces any earlier one; the grid puts two
        // attachments on every row.
        layoutManager = GridLayoutManager(context, 2)
        super.setAdapter(adapter)
    }
}
