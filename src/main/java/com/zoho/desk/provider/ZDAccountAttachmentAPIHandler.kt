package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

object ZDAccountAttachmentAPIHandler {

    /**
     * Obtained once on first use of the object and shared by all three calls.
     */
    private val repository = DeskRepository.instance

    /**
     * This method is used to upload an attachment associated with an account.
     **/
    fun createAccountAttachment(callback: ZDCallback, orgId: String, accountId: String, file: File){
        // The File is handed over as is. Whether it exists or can be read is not checked here.
        repository.uploadAccountFile(callback, orgId, accountId, file)
    }

    /**
     * This method is used to delete an attachment associated with an account.
     **/
    fun deleteAccountAttachment(callback: ZDCallback, orgId: String, accountId: String, attachmentId: String){
        // With a Void callback there is no response body, so the outcome is known only through the
        // callback.
        repository.downloadAccountAttachment(callback, orgId, accountId, attachmentId)
    }

    /**
     * This method is used to fetch all attachments associated with an account.
     **/
    fun listAllAccountAttachments(callback: ZDCallback, orgId: String, accountId: String, optionalParam: HashMap<String, Any>?) {
        repository.getAccountRecords(callback, orgId, accountId, optionalParam)
    }
}
