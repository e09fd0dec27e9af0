/*
 * Shows a list of attachments in a RecyclerView, each row holding a name, a file-type icon and a
 * preview. Binding looks for a cached copy under the app's files directory. If one exists, image
 * MIME types get a Glide preview and other files keep the type icon. Otherwise a progress overlay
 * is shown and ZDAttachmentAPIHandler downloads the file; the download callback saves it and
 * updates the row. Taps are forwarded to the callback with the list and position while no overlay
 * is shown. boundAttachmentId keeps late download results from touching a recycled row that now
 * shows another attachment.
 */
package attachment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.desk.util.attachmentFileName
import app.desk.util.getAttachmentFolder
import app.desk.util.getMimeType
import app.desk.util.saveAttachmentFile
import app.resources2.LayoutIds
import app.resources2.ViewIds
import attachment.utils.getAttachmentIcon
import attachment.utils.withOAuthUrl
import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.ZDAttachmentAPIHandler
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.ticket.conversation.ZDConversationView
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call

class AttachmentAdapter(private var attachmentList : ArrayList<ZDAttachment>, private val orgId : String,
                             private val ticketId: String, private val mId: String,
                             private val type: String,
                             val callback: ZDConversationView.Companion.ZDActionInterface) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AttachmentViewHolder(inflater.inflate(LayoutIds.zd_attachment_item, parent, false))
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
       bindAttachment(holder, position)
    }

    /**
     * The attachment is looked up by the holder's adapterPosition, while the position argument is
     * what a later tap reports to the callback.
     */
    fun bindAttachment(holder: AttachmentViewHolder, position: Int){
        var viewHolder = holder
        var actualPosition = viewHolder.adapterPosition
        val attachment = attachmentList[actualPosition]
        viewHolder.bind(attachment, attachmentList, position)
    }
inner class AttachmentViewHolder(private val view: View) : RecyclerView.ViewHolder(view){

    private val attachmentName =
        view.findViewById<TextView>(ViewIds.attachment_name)
    private val preview = view.findViewById<ImageView>(ViewIds.file_Preview)
    private val fileType = view.findViewById<ImageView>(ViewIds.file_type)
    private val root =
        view.findViewById<ConstraintLayout>(ViewIds.attachment_layout)
    private val progressLayout =
        view.findViewById<FrameLayout>(ViewIds.progressWrapper)
    /**
     * Id of the attachment this holder currently displays. loadPreview sets it and download
     * callbacks compare against it, because a recycled holder can be rebound before an earlier
     * download finishes.
     */
    private var boundAttachmentId: String? = null

    fun bind(attachment: ZDAttachment, list: ArrayList<ZDAttachment>, position: Int){
        attachmentName.text = attachment.name
        fileType.setImageResource(getAttachmentIcon(attachment.name))
        loadPreview(preview, attachment)
        // The listener is replaced on every bind, so it always captures the current list and
        // position.
        root.setOnClickListener {
            // Taps are ignored while the attachment is still downloading
            if(!progressLayout.isShown) {
                openAttachment(list, position)
            }
        }
    }

    private fun openAttachment(list: ArrayList<ZDAttachment>, position: Int){
        callback.onAttachmentOpen(list, position)
    }

    private fun loadPreview(preview: ImageView, attachment: ZDAttachment){
        val itemView = preview
        boundAttachmentId = attachment.id
        // The cache file name comes from attachmentFileName with the attachment's id and name; the
        // download callback passes the same name to saveAttachmentFile.
        val root = File(itemView.context.filesDir, getAttachmentFolder())
        val cache = File(root.absolutePath, attachmentFileName(attachment.id, attachment.name))
        if (cache.exists()) {
            progressLayout.visibility = View.GONE
            val attachmentFile = cache.absolutePath
            // Lowercasing lets a type such as "Image/PNG" pass the "image" substring test.
            val fileMimeType = getMimeType(attachmentFile).lowercase()
            if (fileMimeType.contains("image")) {
                // The local file path goes through withOAuthUrl, and the block loads the resulting
                // value into this holder's preview with Glide.
                withOAuthUrl("", attachmentFile, false) {
                    setGlideImage(this@AttachmentViewHolder.preview, it, false, true)
                }
                fileType.visibility = View.GONE
            } else {
                // Clearing the drawable stops a recycled row from keeping a previous attachment's
                // image.
                this@AttachmentViewHolder.preview.setImageDrawable(null)
                fileType.visibility = View.VISIBLE
            }
        } else {
            // While visible, the overlay also blocks taps through the isShown check in the click
            // listener.
            progressLayout.visibility = View.VISIBLE

            ZDAttachmentAPIHandler.downloadAttachment(
                AttachmentDownloadCallback(
                    preview, attachment
                ), orgId, attachment.href
            )
        }
    }

    /**
     * Inner class of the holder, so it can read boundAttachmentId and update this row's views when
     * the download ends.
     */
    inner class AttachmentDownloadCallback(val view: ImageView, val attachment: ZDAttachment): ZDCallback() {

        override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
            // The overlay is hidden only if the row still shows this attachment; otherwise the row
            // belongs to another attachment whose own download state must stay.
            if (boundAttachmentId == attachment.id) {
                progressLayout.visibility = View.GONE
            }
        }

        override fun onSuccess(result: ZDResult) {
            val body = result.data as ResponseBody?
            if (body != null) {
                // The file is saved before the bound check, so the download is kept even when the
                // row was rebound meanwhile.
                val attachmentFilePath =
                    saveAttachmentFile(view.context, attachmentFileName(attachment.id, attachment.name), body)
                if (boundAttachmentId != attachment.id) {
                    return
                }
                val fileMimeType = getMimeType(attachmentFilePath).lowercase()
                if (fileMimeType.contains("image")) {
                    withOAuthUrl("", attachmentFilePath, false) {
                        setGlideImage(preview, it, false, true)
                    }
                    fileType.visibility = View.GONE
                } else {
                    fileType.visibility = View.VISIBLE
                }
                // Hiding the overlay last re-enables taps on the row.
                progressLayout.visibility = View.GONE
            }
        }
    }

}
}
