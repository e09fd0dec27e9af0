/*
 * Handles attachments on a task by passing the task id, and a file or attachment id, straight to
 * the shared repository; nothing is returned.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

object ZDTaskAttachmentAPIHandler {

    private val repository = DeskRepository.instance

    /**
     * The File is handed on as is.
     */
    fun createTaskAttachment(callback: ZDCallback, orgId: String, taskId: String, file: File) {
        repository.uploadTaskFile(callback,orgId,taskId,file)
    }
    fun listAllTaskAttachments(callback: ZDCallback, orgId: String, taskId: String, optionalParams: HashMap<String,Any>?) {
        repository.getTaskHistory(callback,orgId,taskId,optionalParams)
    }
    /**
     * Both the task id and the attachment id are required, and no parameter map is taken.
     */
    fun deleteTaskAttachment(callback: ZDCallback, orgId: String, taskId: String, attachmentId: String) {
        repository.deleteTaskAttachment(callback,orgId,taskId,attachmentId)
    }
}
