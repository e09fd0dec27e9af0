/*
 * Provides task operations that each forward their arguments unchanged to one call on the shared
 * DeskRepository instance and return nothing. Creation needs a department id and subject,
 * single-task calls need a task id, and every method accepts a nullable parameter map.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail

import java.util.HashMap

object ZDTaskAPIHandler {

    private val repository = DeskRepository.instance

    /**
     * departmentId and subject are required; anything else goes in optionalParams, which may be
     * null.
     */
    fun createTask(callback: ZDCallback,
                   orgId: String,
                   departmentId: String,
                   subject: String,
                   optionalParams: HashMap<String,Any>?) {
        repository.createTask(callback,orgId,departmentId,subject,optionalParams)
    }

    fun listAllTasks(callback: ZDCallback,
                   orgId: String,
                   optionalParams: HashMap<String,Any>?) {
        repository.listAgents(callback,orgId,optionalParams)
    }

    /**
     * Scoped by ticket id rather than task id.
     */
    fun getTasksByTicket(callback: ZDCallback,
                     orgId: String,
                     ticketId: String,
                     optionalParams: HashMap<String,Any>?) {
        repository.listTicketAttachments(callback,orgId,ticketId,optionalParams)
    }
    fun getTask(callback: ZDCallback,
                       orgId: String,
                       taskId: String,
                       optionalParams: HashMap<String,Any>?) {
        repository.getTaskDetails(callback,orgId,taskId,optionalParams)
    }

    /**
     * Changes are carried only in optionalParams, which may be null.
     */
    fun updateTask(callback: ZDCallback,
                orgId: String,
                taskId: String,
                optionalParams: HashMap<String,Any>?) {
        repository.updateTask(callback,orgId,taskId,optionalParams)
    }
}
