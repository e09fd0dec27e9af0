/*
 * Wraps the injected join-collaboration task in a TaskObserver once injection finishes, and
 * joinCollab prepares that task with workbook details and dispatches it. joinCollab dereferences
 * the observer's value with !!, so it throws if that value is null.
 */
package com.zoho.sheet.android.reader.feature.collaboration

import android.content.Context
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask
import javax.inject.Inject

@ViewModelScope
class CollaborationViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var HJoinCollabTask: HJoinCollabTask

    lateinit var HJoinCollabTaskObserver: TaskObserver<HJoinCollabTask>

    /**
     * Injected methods run after injected fields, so the task field is already set when it is
     * wrapped here; joinCollab must not be called before this has run.
     */
    @Inject
    fun initTaskObserver() {
        HJoinCollabTaskObserver = TaskObserver(HJoinCollabTask)
    }

    fun joinCollab() {
        // Each override reads the workbook only when the task calls it, so the task sees the
        // offline state, resource id and active sheet current at that moment.
        HJoinCollabTaskObserver.value!!.prepare(object : HJoinCollabTask.JoinCollabTaskData() {
            override fun processOffline() = workbook.isOffline()
            override fun context() = context
            override fun rid() = workbook.getResourceId()
            override fun activeSheetId() = workbook.getActiveSheetId()
        }).dispatch()
    }
}
