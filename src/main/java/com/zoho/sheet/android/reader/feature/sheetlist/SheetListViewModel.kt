/*
 * Holds the sheet-tab list state for the reader and turns tab actions into calls on injected use
 * cases and a sheet-switch task. Switching wraps the injected workbook and context in a
 * SwitchSheetTask data object and dispatches it through switchSheetTaskObserver, which init must
 * set first. Insert and delete each reuse one long-lived inputs object, overwriting its fields
 * before every use-case call. Position lookups made from those inputs route back to
 * getAdapterPositionForSheetId, which delegates to the position use case.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import android.content.Context
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.DeleteSheetTabUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.FetchSheetTabPositionUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.InsertSheetTabUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.MoveSheetTabUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.RenameSheetTabUseCase
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@ViewModelScope
class SheetListViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var workbook: Workbook
    @Inject
    lateinit var context: Context

    /**
     * Built in init from the injected task. Both switch methods read its value, so calling them
     * before init throws UninitializedPropertyAccessException.
     */
    lateinit var switchSheetTaskObserver: TaskObserver<SwitchSheetTask>
    var isMoreColorVisible = false
    var selectedTabColor: String? = null
    var sheetTabColorVisible = false
    /**
     * isLockedSheet checks this sheet in preference to the workbook's active sheet.
     */
    var selectedSheet: SheetProperties? = null

    /**
     * Written by updateSheetListOnDelete with the active sheet id that the delete use case leaves
     * in its inputs.
     */
    var selectedSheetID: String? = null
    @Inject
    lateinit var sheetTabPosUseCase: FetchSheetTabPositionUseCase

    @Inject
    lateinit var moveSheetUseCase: MoveSheetTabUseCase

    @Inject
    lateinit var insertSheetUseCase: InsertSheetTabUseCase

    @Inject
    lateinit var deleteSheetUseCase: DeleteSheetTabUseCase

    @Inject
    lateinit var renameSheetUseCase : RenameSheetTabUseCase

    @Inject
    lateinit var switchSheetTask: SwitchSheetTask

    /**
     * Shared by every updateSheetListOnInsert call, which overwrites its fields each time.
     * getUpdatedSheetList reads the workbook's ordered list at call time, separate from the
     * adapter's list.
     */
    private val insertSheetUseCaseInputs: InsertSheetTabUseCase.InsertSheetTabUseCaseInputs = object : InsertSheetTabUseCase.InsertSheetTabUseCaseInputs {
        override var adapterSheetList: ArrayList<SheetProperties> = ArrayList()
        override var sheetId: String? = null
        override fun getUpdatedSheetList(): ArrayList<SheetProperties> {
            return workbook.orderedSheetPropertiesList
        }
    // Runs during construction, while selectedSheet is still null, so sheetId starts null until
    // updateSheetListOnInsert sets it.
    init {
            sheetId = selectedSheet?.id
    }

    // The this@SheetListViewModel qualifier sends the lookup to the outer method rather than
    // recursing into this override.
    override fun getAdapterPositionForSheetId(sheetId: String?, sheetList: ArrayList<SheetProperties>): Int {
        return this@SheetListViewModel.getAdapterPositionForSheetId(sheetId, sheetList)
        }
    }
    /**
     * Same reuse pattern for deletes. activeSheetId also acts as an output that
     * updateSheetListOnDelete reads back after the use case runs.
     */
    private val deleteSheetUseCaseInput : DeleteSheetTabUseCase.DeleteSheetTabUseCaseInputs = object : DeleteSheetTabUseCase.DeleteSheetTabUseCaseInputs {
        override var adapterSheetList: ArrayList<SheetProperties> = ArrayList()
        override var deleteSheetId: String? = null
        override fun getAdapterPositionForSheetId(sheetId: String, sheetlist: ArrayList<SheetProperties>): Int {
            return this@SheetListViewModel.getAdapterPositionForSheetId(sheetId, sheetlist)
        }

        override var activeSheetId: String? = selectedSheet?.id
        // selectedSheet is null at construction, so both ids start null. updateSheetListOnDelete
        // sets all three fields before each call.
        init {
            this.deleteSheetId = selectedSheet?.id
            this.activeSheetId = selectedSheet?.id
        }
    }
    @Inject
    fun init() {
        switchSheetTaskObserver = TaskObserver(switchSheetTask)
    }

    /**
     * If the observer holds no task, the ?. calls skip prepare and dispatch without error.
     * Validation stays on.
     */
    fun switchSheet(sheetIdToSwitch : String?) {
        switchSheetTaskObserver.value?.prepare(object : SwitchSheetTask.SwitchSheetTaskData {
            override fun context(): Context {
                return context
            }

            override fun workbook(): Workbook {
                return workbook
            }

            override fun processOffline(): Boolean {
                return workbook.isOffline
            }

            override fun sheetIdtoSwitch(): String? {
                return sheetIdToSwitch
            }

            override fun skipValidation(): Boolean {
                return false
            }
        })?.dispatch()
    }

    /**
     * Like switchSheet but asks the task to skip validation. The !! throws NullPointerException
     * when the observer holds no task, instead of doing nothing.
     */
    fun switchUnvisitedInactiveSheet(sheetIdToSwitch: String?){
        switchSheetTaskObserver.value!!.prepare(object : SwitchSheetTask.SwitchSheetTaskData {
            override fun context(): Context {
                return context
            }

            override fun workbook(): Workbook {
                return workbook
            }

            override fun processOffline(): Boolean {
                return workbook.isOffline
            }

            override fun sheetIdtoSwitch(): String? {
                return sheetIdToSwitch
            }

            override fun skipValidation(): Boolean {
                return true
            }
        }).dispatch()
    }

    fun isLockedSheet(): Boolean {
        // Falls back to the workbook's active sheet when none is selected. If both ids are null,
        // let is skipped and null == true yields false.
        return (selectedSheet?.id ?: workbook.activeSheetId)?.let { workbook.isLocked(it) } == true
    }

    fun getAdapterPositionForSheetId(sheetId: String?, sheetList: ArrayList<SheetProperties>): Int {
        return sheetTabPosUseCase.getAdapterPositionForSheetId(sheetId, sheetList)
    }

    fun updateSheetListOnMove(sheetList : ArrayList<SheetProperties>, from: Int, to: Int) : ArrayList<SheetProperties> {
        return moveSheetUseCase.moveSheetPropertiesPosition(sheetList, from, to)
    }

    fun updateSheetListOnInsert(sheetList : ArrayList<SheetProperties>, sheetId:String) : Int {
        // Overwrites the shared inputs, then returns whatever int the insert use case computes
        // from them.
        insertSheetUseCaseInputs.adapterSheetList = sheetList
        insertSheetUseCaseInputs.sheetId = sheetId
        return insertSheetUseCase.insertSheetProperties(insertSheetUseCaseInputs)
    }

    fun updateSheetListOnDelete(sheetList: ArrayList<SheetProperties>, sheetId: String): Int {
        deleteSheetUseCaseInput.adapterSheetList = sheetList
        deleteSheetUseCaseInput.deleteSheetId = sheetId
        // The starting active id comes from the workbook, not from selectedSheetID.
        deleteSheetUseCaseInput.activeSheetId = workbook.activeSheetId
        ZSLogger.LOGD("SheetListViewModel","DeleteSheet before:" + selectedSheetID + "   " + deleteSheetUseCaseInput.activeSheetId)
        val pos =  deleteSheetUseCase.getActiveSheetIdOnDeleteSheetProperties(deleteSheetUseCaseInput)
        // Picks up the active id the use case wrote back into the shared inputs during the call.
        selectedSheetID = deleteSheetUseCaseInput.activeSheetId
        ZSLogger.LOGD("SheetListViewModel","DeleteSheet after:" + pos+ " " + selectedSheetID)
        return pos
    }

    fun updateSheetListOnRename(sheetId: String, newName: String?, list: java.util.ArrayList<SheetProperties>): Int {
        // Delegates directly, passing the caller's list to the rename use case.
        return renameSheetUseCase.renameSheetPropertiesForSheetId(sheetId, newName, list)
    }

}
