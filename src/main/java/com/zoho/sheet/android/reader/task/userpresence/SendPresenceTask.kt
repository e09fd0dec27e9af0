/*
 * Sends the current user's presence to the server through a web service: display name, sheet and
 * tab, active range, active sheet info, collab id, color and edit mode. prepare stores the data
 * and resets taskStatus to 0. When the data reports no offline support, dispatch wraps each data
 * accessor in a service resource and subscribes. The completion callback records only the result
 * code and sets taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.userpresence

import android.content.Context

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.service.web.userpresence.SendPresenceWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class SendPresenceTask @Inject constructor() :
    AbstractBaseTask<SendPresenceTask.SendPresenceTaskResult>(),
    BaseTask<SendPresenceTask.SendPresenceTaskData> {

    @Inject
    lateinit var service: SendPresenceWebService

    /**
     * Assigned by prepare and read by dispatch, so dispatch must follow prepare.
     */
    lateinit var data: SendPresenceTaskData

    lateinit var taskResult: SendPresenceTaskResult

    override fun prepare(data: SendPresenceTaskData): SendPresenceTask {
        taskStatus = 0
        this.data = data
        return this
    }

    override fun dispatch() {
        // Only the web service is available; nothing is done when offline is supported
        if (!data.supportOffline()) {

            service.create(object : SendPresenceWebService.SendPresenceWebServiceResource() {

                override fun getDisplayName(): String? {
                    return data.getDisplayName()
                }

                override fun getContext(): Context {
                    return data.getContext()
                }

                override fun getRawClientId(): String {
                    return data.rawClientId
                }

                override fun getSheetName(): String? {
                    return data.getSheetName()
                }

                override fun getTabId(): String? {
                    return data.getTabId()
                }

                override fun getSheetId(): String? {
                    return data.getSheetId()
                }

                override fun getActiveRange(): Range<*>? {
                    return data.getActiveRange()
                }

                // The data side declares activeSheetInfo as non-null, so a value reaches the
                // resource even though the resource type accepts null.
                override fun getActiveSheetInfo(): ActiveInfo? {
                    return data.activeSheetInfo()
                }

                override fun getRid(): String? {
                    return data.getRid()
                }

                override fun getCollabId(): String? {
                    return data.getCollabId()
                }

                override fun getUserZuid(): String {
                    return data.getUserZuid()
                }

                override fun getUserColor(): String? {
                    return data.getUserColor()
                }

                override fun isInEditMode(): Boolean {
                    return data.isInEditMode()
                }
            }).subscribe(object : SendPresenceWebService.SendPresenceWebServiceSubscription() {
                override fun onComplete(serviceResult: SendPresenceWebService.SendPresenceWebServiceResult) {
                    // Built on every completion, whatever the code, so requestStatus is the only
                    // success signal.
                    taskResult = SendPresenceTaskResult()
                    taskResult.requestStatus = serviceResult.resultCode

                    taskStatus = 1

                }
            })

        }
    }

    override fun getResult(): SendPresenceTaskResult {
        return taskResult
    }

    /**
     * Each accessor is called only when the service invokes the matching resource method, so
     * values are read at that moment, not captured in prepare.
     */
    abstract class SendPresenceTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun getDisplayName(): String?

        abstract fun supportOffline(): Boolean

        abstract fun getContext(): Context

        abstract val rawClientId: String

        abstract fun getSheetName(): String?

        abstract fun getTabId(): String?

        abstract fun getSheetId(): String?

        abstract fun getActiveRange(): Range<*>?

        abstract fun activeSheetInfo(): ActiveInfo

        abstract fun getRid(): String

        abstract fun getCollabId(): String?

        abstract fun getUserZuid(): String

        abstract fun getUserColor(): String?

        abstract fun isInEditMode(): Boolean
    }

    /**
     * As an inner class, each instance holds a reference to the task that created it and can only
     * be built from a task instance.
     */
    inner class SendPresenceTaskResult : AbstractBaseTask.PrincipleResult() {
        var requestStatus: Int = 0
    }
}
