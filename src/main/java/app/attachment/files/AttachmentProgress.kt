/*
 * Holds an attachment URL with an integer progress value as one immutable record.
 */
package app.attachment.files

data class AttachmentProgress(val attachmentUrl:String, val progress:Int) {
    override fun toString(): String {
        return "ZDAttachmentProgress(attachmentUrl=$attachmentUrl, progress=$progress)"
    }
}
