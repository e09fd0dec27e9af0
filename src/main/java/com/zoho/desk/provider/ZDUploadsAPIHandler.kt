package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import java.io.File

/**
 * The file is forwarded without any check that it exists or is readable. Upload progress reaches
 * the caller through listener, and the final attachment or error arrives through callback.
 */
object ZDUploadsAPIHandler {

    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Upload the attachment file
     *
     * @param callback attachment or error status
     * @param orgId organization id
     * @param file attachment file
     * @param listener upload progress call backs
     */

    fun uploadFile(callback: ZDCallback,
                   orgId: String,
                   file: File,
                   listener: ZDProgressRequestBody.UploadCallbacks
    ) = deskRepository.uploadAttachment(callback, orgId, file, listener)
}
