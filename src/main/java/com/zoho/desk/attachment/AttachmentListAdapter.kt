package com.zoho.desk.attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import attachment.utils.loadModelWithAuth
import com.zoho.desk.attachment.utils.ZDAttachment
import com.zoho.desk.attachment.utils.ZDAttachmentSelectionInterface
import com.zoho.desk.image.getMimeType
import com.zoho.desk.image.setGlideImage

internal class AttachmentListAdapter : RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder>() {

    /**
     * orderedUrls keeps the display order and selectedMap holds one attachment per attachmentUrl.
     */
    private val orderedUrls = ArrayList<String>()
    private val selectedMap = HashMap<String, ZDAttachment>()

    var selectionListener: ZDAttachmentSelectionInterface? = null

    /**
     * Returns the stored instance for the same attachmentUrl so callers share its isSelected
     * state. An unknown url gets the argument back.
     */
    fun resolveAttachment(item: ZDAttachment): ZDAttachment {
        return selectedMap[item.attachmentUrl] ?: item
    }

    /**
     * Duplicates by attachmentUrl are skipped, so the first instance and its position are kept.
     */
    fun addAttachments(list: ArrayList<ZDAttachment>) {
        list.forEach { item ->
            if (!selectedMap.containsKey(item.attachmentUrl)) {
                selectedMap[item.attachmentUrl] = item
                orderedUrls.add(item.attachmentUrl)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.zd_attachment_list_item, parent, false)
        // The listener is captured when each holder is created. Assigning selectionListener later
        // does not reach existing holders.
        return AttachmentViewHolder(selectionListener, view)
    }

    override fun getItemCount(): Int = orderedUrls.size

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.attachment = selectedMap[orderedUrls[holder.adapterPosition]]
        holder.bind()
    }

    private fun isImageAttachment(item: ZDAttachment): Boolean {
        val mime = getMimeType(item.attachmentUrl).lowercase()
        return mime.contains("image")
    }

    /**
     * Non-image items and urls not in the list are ignored. The passed item replaces the stored
     * one.
     */
    fun toggleSelection(item: ZDAttachment) {
        if (!isImageAttachment(item) || !orderedUrls.contains(item.attachmentUrl)) {
            return
        }
        val index = orderedUrls.indexOf(item.attachmentUrl)
        item.isSelected = !item.isSelected
        selectedMap[item.attachmentUrl] = item
        notifyItemChanged(index)
    }

    inner class AttachmentViewHolder(private val selectionListener: ZDAttachmentSelectionInterface?, itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val attachmentImage: ImageView = itemView.findViewById(IdRes.image)
        private val tickIcon: ImageView = itemView.findViewById(IdRes.tick)
        var attachment: ZDAttachment? = null

        fun bind() {
            attachment?.also { item ->
                loadModelWithAuth("", item.attachmentUrl, false) { model ->
                    attachmentImage.setGlideImage(model, false, false)
                }
                tickIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                itemView.tag = item
            }
            itemView.setOnClickListener(this)
        }

        /**
         * With a null listener, an unselected item stays unselected.
         */
        override fun onClick(v: View?) {
            attachment?.also { item ->
                // Selecting needs the listener's approval; deselecting is always allowed
                if (item.isSelected || selectionListener?.isSelectable(item) == true) {
                    item.isSelected = !item.isSelected
                    // onDeselect runs for both directions. The tick is updated in place without
                    // notifying the adapter.
                    selectionListener?.onDeselect(item)
                    tickIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }
}
