/*
 * Makes a given sheet the workbook's active sheet. When that sheet's contents need loading, it
 * runs a DeferredFetchTask and waits for it before finishing. prepare stores the data and a fresh
 * result; dispatch either finishes at once or fetches; fetchSheetData hands completion to an
 * observer on the fetch task. taskStatus becomes 1 either directly in dispatch or inside that
 * observer, and the result's isSheetSwitched and serviceResultCode report the outcome. init has to
 * run after injection so the observer wraps the injected fetch task.
 */
package com.zoho.sheet.android.reader.task.sheetlist

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@StabilityInferred(parameters = 8)
open class SwitchSheetTask @Inject constructor() :
    AbstractBaseTask<SwitchSheetTask.SwitchSheetTaskResult>(),
    BaseTask<SwitchSheetTask.SwitchSheetTaskData> {

    lateinit var taskData: SwitchSheetTaskData
    /**
     * Initialised at construction so getResult never reads an uninitialised property. Its taskData
     * stays unset until prepare runs.
     */
    var taskResult: SwitchSheetTaskResult = SwitchSheetTaskResult()

    @Inject
    lateinit var deferredFetchTask: DeferredFetchTask

    /**
     * Built in init around deferredFetchTask; fetchSheetData adds a one-shot observer to it for
     * every fetch.
     */
    lateinit var deferredFetchTaskObserver: TaskObserver<DeferredFetchTask>

    /**
     * Instantiates the target sheet only when a worksheet exists and holds no instance for that id
     * yet, so repeated switches create no duplicates. If getWorkSheet returns null, nothing is
     * instantiated.
     */
    private fun createNewSheet() {
        ZSLogger.LOGD("SheetListView SwitchSheetTask", "createNewSheet ${taskData.sheetIdtoSwitch()}")
        val worksheet = taskData.workbook().getWorkSheet()
        if (worksheet != null && worksheet.doesSheetInstanceExists(taskData.sheetIdtoSwitch())
            .not()
        ) {
            taskData.workbook().run {
                instantiateSheet(taskData.sheetIdtoSwitch())
            }
        }
    }

    override fun dispatch() {
        taskData.workbook().run {
            val sheetId = taskData.sheetIdtoSwitch()
            // A null or empty id, or the already-active sheet, falls to the else branch. That
            // branch reports code 200 but leaves isSheetSwitched false.
            if (!sheetId.isNullOrEmpty() && getActiveSheetId() != sheetId) {
                when {
                    // Branch order matters: skipValidation wins even for a visited sheet, which
                    // then goes straight to instantiating and fetching without the faulty check.
                    taskData.skipValidation() -> {
                        ZSLogger.LOGD("SwitchSheetTask", "dispatch skip validation")
                        setActiveSheet(sheetId)
                        createNewSheet()
                        fetchSheetData()
                    }

                    getIsVisited(sheetId) -> {
                        setActiveSheet(sheetId)
                        // A visited sheet gets a fresh ViewportBoundaries before either of the
                        // paths below.
                        getActiveSheet()?.setLastUpdatedViewport(ViewportBoundaries())
                        ZSLogger.LOGD("SwithCheck", "isFaulty: ${isSheetFaulty(sheetId)}")
                        // A faulty visited sheet is reloaded like a first visit. A healthy one
                        // completes here with code 200, isSheetSwitched true and isSheetVisited
                        // true, without any fetch.
                        if(isSheetFaulty(sheetId)){
                            createNewSheet()
                            fetchSheetData()
                        }else{
                            ZSLogger.LOGD("SwitchSheetTask", "dispatch switching already visited sheet - is not faulty")
                            taskResult.isSheetSwitched = true
                            taskResult.isSheetVisited = true
                            taskResult.serviceResultCode = 200
                            this@SwitchSheetTask.taskStatus = 1
                        }
                    }

                    else -> {
                        ZSLogger.LOGD("SwitchSheetTask", "dispatch Switching first time any sheet")
                        setActiveSheet(sheetId)
                        createNewSheet()
                        fetchSheetData()
                    }
                }
            } else {
                ZSLogger.LOGD("SwitchSheetTask", "dispatch sheetId == null || sheetId.isEmpty() || workbook.activeSheetId == sheetId")
                taskResult.serviceResultCode = 200
                this@SwitchSheetTask.taskStatus = 1
            }
        }
    }

    /**
     * Requires taskData.sheetIdtoSwitch() to be non-null, because sheetId() asserts it with !!;
     * dispatch calls this only after checking the id is neither null nor empty. The fetch is
     * flagged as a sheet switch, not a reload or a discussion request.
     */
    fun fetchSheetData() {
        deferredFetchTask.prepare(object : DeferredFetchTask.DeferredFetchTaskData() {
            override fun sheetId(): String {
                ZSLogger.LOGD("SwitchSheetTask", "sheetId deferred fetch for ${taskData.sheetIdtoSwitch()}")
                return taskData.sheetIdtoSwitch()!!
            }

            override fun context(): Context {
                return taskData.context()
            }

            override fun processOffline(): Boolean {
                return taskData.processOffline()
            }

            override fun workbook(): Workbook {
                return taskData.workbook()
            }

            override fun isSheetSwitch(): Boolean {
                return true
            }

            override fun isReloadDocument(): Boolean {
                return false
            }

            override fun isGetDiscussionAction(): Boolean {
                return false
            }
        }).dispatch()
        // Registered after the fetch is dispatched and kept until a status of 1 arrives. Other
        // status values are ignored and leave the observer attached.
        deferredFetchTaskObserver.observeForever(object : Observer<DeferredFetchTask> {
            override fun onChanged(task: DeferredFetchTask) {
                when (task.taskStatus) {
                    1 -> {
                        // Here this is the anonymous Observer, so exactly this registration is
                        // removed and the callback acts once per fetch.
                        deferredFetchTaskObserver.removeObserver(this)
                        // Sets the active sheet again, using the sheet id carried in the fetch
                        // result's own data.
                        taskData.workbook().setActiveSheet(task.getResult().taskData.sheetId())
                        // Only code 200 counts as switched. For example, 200 gives true, while 500
                        // gives false with serviceResultCode still recorded as 500.
                        taskResult.isSheetSwitched = (task.getResult().serviceResultCode == 200)
                        taskResult.serviceResultCode = task.getResult().serviceResultCode
                        val sheetID = task.getResult().taskData.sheetId()
                        val targetSheet = taskData.workbook().getSheet(sheetID)
                        if (targetSheet != null) {
                            // The faulty flag is cleared whatever the result code was.
                            if (targetSheet.isFaulty()) {
                                taskData.workbook().setSheetFaulty(sheetID, false)
                            }
                        }
                        ZSLogger.LOGD("SwitchSheetTask", "fetchSheetData complete isSheetSwitched = ${taskResult.isSheetSwitched} ${task.getResult().taskData.sheetId()}")
                        this@SwitchSheetTask.taskStatus = 1
                    }
                }
            }
        })
    }

    @Inject
    fun init() {
        // JSR-330 injects fields before calling injected methods, so deferredFetchTask is already
        // set when this runs.
        deferredFetchTaskObserver = TaskObserver(deferredFetchTask)
    }

    abstract class SwitchSheetTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun workbook(): Workbook
        abstract fun sheetIdtoSwitch(): String?
        abstract fun context(): Context
        abstract fun processOffline(): Boolean
        abstract fun skipValidation(): Boolean
        abstract fun action(): SwitchSheetTaskAction
    }

    enum class SwitchSheetTaskAction {
        SWITCH_SHEET,
        INSERT_SHEET
    }

    @StabilityInferred(parameters = 8)
    class SwitchSheetTaskResult : AbstractBaseTask.PrincipleResult() {
        lateinit var taskData: SwitchSheetTaskData
        var isSheetSwitched = false
        var isSheetVisited = false
        var serviceResultCode = 0
    }

    override fun getResult(): SwitchSheetTaskResult {
        return taskResult
    }

    override fun prepare(data: SwitchSheetTaskData): SwitchSheetTask {
        this.taskData = data
        // A new result on every prepare keeps a reused task from carrying flags such as
        // isSheetVisited over from a previous switch.
        taskResult = SwitchSheetTaskResult()
        taskResult.taskData = this.taskData
        this.taskStatus = 0
        return this
    }
}
