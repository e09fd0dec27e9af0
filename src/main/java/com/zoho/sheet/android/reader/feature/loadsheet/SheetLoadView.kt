/*
 * Coordinates loading a workbook's sheets into the reader grid: it starts the deferred data fetch
 * or falls back to the first sheet, then refreshes the grid, selection and layout views once the
 * view model's LiveData reports a finished task. The view model's switchSheetTaskObserver carries
 * every sheet-switch result, and `switchSheetObserver` watches it for the life of the activity,
 * while `loadFirstSheet` and `reloadSheet` add one-shot observers that remove themselves on the
 * first completed task. The view model calls need `activity` to be injected first, because every
 * observer is bound to its lifecycle.
 */
package com.zoho.sheet.android.reader.feature.loadsheet

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.IDGenerator
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter
import com.zoho.sheet.android.reader.feature.selection.SelectionView
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchListener
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject
import javax.inject.Named

@ActivityScope
open class SheetLoadView @Inject
constructor(
    lifecycleOwner: LifecycleOwner,
    private var viewModel: SheetLoadViewModel
) : ZSBaseView<SheetLoadViewModel>(lifecycleOwner, viewModel) {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var documentStateHandler: ReaderDocumentStateHandler

    @Inject
    lateinit var gridLayoutCallbackView: GridLayoutCallbackView

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var gridViewPresenter: GridViewPresenter

    @Inject
    lateinit var selectionView: SelectionView

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    private val TAG = SheetLoadView::class.simpleName

    var eventListener = arrayListOf<SheetLoadEvent>()

    // Registers the observer before starting the fetch so the result cannot be emitted unobserved.
    // The observer removes itself only when taskStatus is 1 and the service returned 200. On any
    // other status or code it stays attached and waits for a later emission.
    open fun callDeferredFetch() {
        ZSLogger.LOGD("SheetLoadView", "call deferred fetch sheetLoadView")
        viewModel.deferredFetchDataTaskObserver.observe(
            activity,
            object : Observer<DeferredFetchTask?> {
                override fun onChanged(deferredFetchTask: DeferredFetchTask?) {
                    if (deferredFetchTask != null) {
                        if (deferredFetchTask.taskStatus == 1
                            && deferredFetchTask.getResult().serviceResultCode == 200
                        ) {
                            // Detaching before the view updates means a later emission cannot run
                            // the completion steps a second time.
                            viewModel.deferredFetchDataTaskObserver.removeObserver(this)
                            ZSLogger.LOGD(
                                "SheetLoadView",
                                "onChanged deferred fetch observer called"
                            )
                            documentStateHandler.updateViews()
                            onDeferredFetchComplete(deferredFetchTask.getResult().containsOle)
                        }
                    }
                }
            })
        viewModel.performDeferredFetchData()
    }

    // Dagger calls an injected method after field injection, so `activity` is already set here.
    // This registers the persistent switch observer once for the activity's lifetime.
    @Inject
    fun initialise() {
        viewModel.switchSheetTaskObserver.observe(
            activity,
            switchSheetObserver
        )
    }

    // Uses `!!` and index 0, so a null sheet list throws NullPointerException and an empty list
    // throws IndexOutOfBoundsException. This observer fires together with `switchSheetObserver`
    // for the same task, then detaches.
    open fun loadFirstSheet() {
        val workbook = viewModel.workbook
        val firstSheetId = workbook.getSheetList()!![0].id!!
        viewModel.workbook.setActiveSheet(firstSheetId)
        val observer = object : Observer<SwitchSheetTask> {
            override fun onChanged(switchSheetTask: SwitchSheetTask) {
                if (switchSheetTask.taskStatus == 1) {
                    viewModel.switchSheetTaskObserver.removeObserver(this)
                    ZSLogger.LOGD("SheetListView", "onChanged loadFirstSheet observer called")
                    gridViewManager.updateGridView(true, false)
                    ZSLogger.LOGD("OleCrashCheck", "call back init 473")
                    gridLayoutCallbackView.initViews()
                }
            }
        }
        viewModel.switchSheetTaskObserver.observe(activity, observer)
        viewModel.switchUnvisitedInactiveSheet(firstSheetId)
    }

    // `TextUtils.isEmpty` is true for null, so a missing active sheet takes the fallback branch
    // just as a blank associated name does.
    fun loadSheetData() {
        val workbook = viewModel.workbook
        ZSLogger.LOGD("DocLoadView: EditorImpl", "performPostCompleteRequests called ")

        val activeSheet: Sheet? = workbook.getActiveSheet()
        if (!TextUtils.isEmpty(activeSheet?.getAssociatedName())) {
            ZSLogger.LOGD("SheetLoadView", "loadSheetData")

            callDeferredFetch()

        } else {
            // No associated sheet: select A1 of the first sheet and switch to it
            documentStateHandler.updateViews()
            if ((workbook.getSheetList() != null) && (workbook.getSheetList()!!.size > 0)) {
                val sheetIdToSet = workbook.getSheetList()!![0].id
                // The same range instance is passed to both `addSelection` and `setActiveCell`, so
                // the selection and the active cell start out identical.
                val selectionCellRef = RangeImpl<SelectionProps>(0, 0, 0, 0)
                workbook.getSheet(sheetIdToSet)?.getActiveInfo()?.addSelection(
                    selectionCellRef,
                    IDGenerator.get(),
                    ""
                )
                workbook.getSheet(sheetIdToSet)?.setActiveCell(selectionCellRef)
                ZSLogger.LOGD(
                    "SheetLoadView",
                    "updateResponse sheet does not exist in response as well switching to sheet #0 " + workbook.getSheetList()!!.size
                )
                // Posting delays `loadFirstSheet` until after this method returns. As a result,
                // `performPostDocLoadAction` below runs first, using whichever sheet is active at
                // that moment.
                Handler(Looper.getMainLooper()).post {
                    JanalyticsEventUtil.addEvent(
                        "FATAL_SHEET_DOES_NOT_EXIST_SWITCHING_TO_SHEET_ZERO",
                        "zsandroid_reload_document"
                    )
                    loadFirstSheet()
                }
            }
        }
        // Runs on both branches, before the deferred fetch or the posted switch has finished. It
        // is skipped when there is no active sheet or its name is null.
        viewModel.workbook.getActiveSheet()?.name?.let {
            viewModel.performPostDocLoadAction(
                it
            )
        }
    }

    // The `containsOle` flag is not read here. Subclasses can override this method to act on it.
    open fun onDeferredFetchComplete(containsOle: Boolean) {
        viewModel.workbook.setIsCommentable(0)
        viewModel.workbook.setIsEditable(0)
        updateGridAfterDeferred()
    }

    // Zoom and header parameters are refreshed before the grid is redrawn, so the redraw uses
    // them. The progress indicator is hidden only after the layout views are initialised.
    open fun updateGridAfterDeferred() {
        gridViewManager.updateZoom()
        gridViewManager.updateHeadersParameter()
        gridViewManager.updateGridView(true, false)
        gridLayoutCallbackView.initViews()
        viewModel.toggleSheetLoadProgressIndicator(false)
        viewModel.showWorkbookLockedBanner()
    }

    // The sheet id is not used; this only stops any scroll still running in the grid.
    fun onSheetSwitched(sheetId: String) {
        gridViewPresenter.stopScrolling()
    }

    // When `sheetId` is null the active sheet is left unchanged, but null is still passed to
    // `switchUnvisitedInactiveSheet`. Unlike the other paths, this redraw passes true as the
    // second argument of `updateGridView`.
    open fun reloadSheet(sheetId: String?) {
        if (sheetId != null) {
            viewModel.workbook.setActiveSheet(sheetId)
        }
        val observer: Observer<SwitchSheetTask> = object : Observer<SwitchSheetTask> {
            override fun onChanged(switchSheetTask: SwitchSheetTask) {
                if (switchSheetTask.taskStatus == 1) {
                    viewModel.switchSheetTaskObserver.removeObserver(this)
                    gridViewManager.updateGridView(true, true)
                }
            }
        }
        viewModel.switchSheetTaskObserver.observe(activity, observer)
        viewModel.switchUnvisitedInactiveSheet(sheetId)
    }

    // Each listener is notified of only one completed switch task, because the list is cleared
    // right after notification.
    val sheetSwitchListeners: MutableList<SheetSwitchListener> = mutableListOf()
    // Reacts only to taskStatus 1. The views are re-initialised only when the result reports that
    // a switch actually happened.
    val switchSheetObserver: Observer<SwitchSheetTask> = object : Observer<SwitchSheetTask> {
        override fun onChanged(switchSheetTask: SwitchSheetTask) {
            ZSLogger.LOGD(
                "SheetListView",
                "onChanged observer called " + switchSheetTask.taskStatus + " " + null
            )
            if (switchSheetTask.taskStatus == 1) {
                ZSLogger.LOGD(
                    "SheetListView",
                    "onChanged switch sheet task complete " + switchSheetTask.taskResult.taskData
                        .sheetIdtoSwitch()
                )
                if (switchSheetTask.taskResult.isSheetSwitched) {
                    gridViewPresenter.initViews()
                    selectionView.initViews()
                    gridLayoutCallbackView.initViews()
                    ZSLogger.LOGD(
                        TAG,
                        "onChanged " + viewModel.workbook.getActiveSheet()?.name + " " + switchSheetTask.taskResult.isSheetSwitched
                    )
                    // `!!` throws if the task data carries no target sheet id.
                    onSheetSwitched(switchSheetTask.taskData.sheetIdtoSwitch()!!)
                }
                // This is called with false on every completed task, whether or not the sheet
                // actually changed.
                viewModel.toggleSheetLoadProgressIndicator(false)
                // Listeners receive the `isSheetSwitched` flag, so they are also told when a
                // completed task did not change the sheet.
                for (listener in sheetSwitchListeners) {
                    listener.onSheetSwitched(
                        switchSheetTask.taskResult.isSheetSwitched,
                        switchSheetTask.taskData.sheetIdtoSwitch()!!
                    )
                }
                sheetSwitchListeners.clear()
            }
        }
    }

    // Declares the callback type held in `eventListener`.
    interface SheetLoadEvent {
        fun onLoadComplete()
    }
}
