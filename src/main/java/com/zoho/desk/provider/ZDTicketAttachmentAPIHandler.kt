package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import java.io.File

/**
 * These functions forward to the repository without checks. The File in createAttachment is passed
 * on as is, whether or not it exists. listAllAttachments takes HashMap<String, String>, unlike the
 * HashMap<String, Any> used elsewhere, so only string values fit there.
 */
object ZDTicketAttachmentAPIHandler {

    /**
     * Created on first access to this object and kept afterwards. A failure in create() shows up
     * as ExceptionInInitializerError on that first call.
     */
    private val repository: DeskRepository = DeskRepository.instance

    /**
     * Uploads attachment(s) to a ticket.
     * @param callback Callback to post result with ZDAttachment
     * @param orgId
     * @param ticketId ticket ID of the specified ticket
     * @param isPublic is public or not
     * @param file File to be uploaded
     **/
    fun createAttachment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        isPublic: Boolean,
        file: File
    ) = repository.uploadTicketFile(callback, orgId, ticketId, isPublic, file)

    /**
     * Delete attachment(s) added to a ticket.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketId ticket ID of the specified ticket
     * @param attachmentId attachment ID of the specified ticket
     **/
    fun deleteAttachment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        attachmentId: String
    ) = repository.deleteTicketAttachment(callback, orgId, ticketId, attachmentId)

    /**
     * Returns all the attachments(s) added to a ticket.
     * @param callback Callback to post result with ZDAttachmentsList
     * @param orgId
     * @param ticketId ticket ID of the specified ticket
     * @param optionalParams As Type HashMap<String, String >
     **/
    fun listAllAttachments(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketSubTasks(callback, orgId, ticketId, optionalParams)

    /**
     * Updates an attachment(s) name.
     * @param callback Callback to post result with ZDAttachment
     * @param orgId
     * @param ticketId ticket ID of the specified ticket
     * @param attachmentId attachment ID of the specified ticket
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun updateAttachment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        attachmentId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.updateAttachment(callback, orgId, ticketId, attachmentId, optionalParams)

}
