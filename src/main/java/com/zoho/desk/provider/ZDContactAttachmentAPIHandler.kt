package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

object ZDContactAttachmentAPIHandler {

    /**
     * Obtained once on first use and shared by all contact attachment calls.
     */
    private val repository = DeskRepository.instance

    /**
     * This method is used to upload an attachment associated with the contact.
     **/
    fun createContactAttachment(callback: ZDCallback, orgId: String, contactId: String, file: File) {
        // The File is passed through unchanged, and no existence or size check happens here.
        repository.uploadContactFile(callback, orgId, contactId, file)
    }

    /**
     * This method is used to delete an attachment associated with the contact.
     **/
    fun deleteContactAttachment(callback: ZDCallback, orgId: String, contactId: String, attachmentId: String) {
        // The Void callback carries no body, so completion is reported only through the callback.
        repository.deleteContactAttachment(callback, orgId, contactId, attachmentId)
    }

    /**
     * This method is used to fetch all the attachments associated with a contact.
     **/
    fun listAllContactAttachments(callback: ZDCallback, orgId: String, contactId: String, optionalParam: HashMap<String, Any>?) {
        // optionalParam may be null and is forwarded as given.
        repository.getContactSummary(callback, orgId, contactId, optionalParam)
    }
}
