package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail

import java.util.HashMap

/**
 * Only the id and subject arguments are mandatory. Every other task field travels in
 * optionalParams, which may be null.
 */
object ZDTaskAPIHandler {

    private val repository = DeskRepository.getInstance()

    /**
     * departmentId and subject are the fields a new task always needs.
     */
    fun createTask(callback: ZDCallback<ZDTasksDetail>,
                   orgId: String,
                   departmentId: String,
                   subject: String,
                   optionalParams: HashMap<String,Any>?) {
        repository.createTask(callback,orgId,departmentId,subject,optionalParams)
    }

    fun listAllTasks(callback: ZDCallback<ZDTaskList>,
                   orgId: String,
                   optionalParams: HashMap<String,Any>?) {
        repository.listAllTasks(callback,orgId,optionalParams)
    }

    fun getTasksByTicket(callback: ZDCallback<ZDTaskList>,
                     orgId: String,
                     ticketId: String,
                     optionalParams: HashMap<String,Any>?) {
        repository.getTasksByTicket(callback,orgId,ticketId,optionalParams)
    }
    fun getTask(callback: ZDCallback<ZDTasksDetail>,
                       orgId: String,
                       taskId: String,
                       optionalParams: HashMap<String,Any>?) {
        repository.getTask(callback,orgId,taskId,optionalParams)
    }

    /**
     * Only fields present in optionalParams are sent for change, so a null map sends none.
     */
    fun updateTask(callback: ZDCallback<ZDTasksDetail>,
                orgId: String,
                taskId: String,
                optionalParams: HashMap<String,Any>?) {
        repository.updateTask(callback,orgId,taskId,optionalParams)
    }
}
