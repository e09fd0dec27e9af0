/*
 * Keeps the reader screen's document state consistent across collaboration events and activity
 * recreation. It refreshes the edit and comment flags when collaboration is joined, fails or is
 * removed. Before rotation, saveStateOnRotation writes a single "state_key" plus extras into the
 * Bundle. On recreation, restoreState reads those back to restore edit state and any pending copy
 * box, and updateViews redraws the sheet list, toolbar, grid and selection. All collaborators are
 * field-injected, so every method relies on injection having finished.
 */
package com.zoho.sheet.android.reader.feature.docload

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel
import com.zoho.sheet.android.reader.feature.selection.SelectionView
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled
import com.zoho.sheet.android.reader.network.ReaderNetworkController
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

@ActivityScope
open class ReaderDocumentStateHandler @Inject constructor(val activity: AppCompatActivity) {

    @Inject
    lateinit var collaborationHandler: CollaborationHandler

    @Inject
    lateinit var commentsViewModel: CommentsViewModel

    @Inject
    lateinit var contextMenuViewModel: ContextMenuViewModel

    @Inject
    lateinit var documentEditingEnabled: DocumentEditingEnabled

    @Inject
    lateinit var documentState: DocumentState

    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var fullscreenMode: FullscreenMode

    @Inject
    lateinit var gridLayoutCallbackView: GridLayoutCallbackView

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var gridViewPresenter: GridViewPresenter

    @Inject
    lateinit var headersEnabled: HeadersEnabled

    @Inject
    lateinit var networkController: ReaderNetworkController

    @Inject
    lateinit var olePresenterViewModel: ZSOlePresenterViewModel

    @Inject
    lateinit var readerLoadViewModel: ReaderLoadViewModel

    @Inject
    lateinit var selectionView: SelectionView

    @Inject
    lateinit var sheetListReaderViewModel: ZSSheetListViewModel

    @Inject
    lateinit var sheetTabsEnabled: SheetTabsEnabled

    @Inject
    lateinit var workbook: Workbook


    /**
     * Dagger runs injected methods after field injection, so collaborationHandler is already set
     * when the listener is registered here. Each callback calls super before refreshing the
     * editing status.
     */
    @Inject
    fun attachListener() {
        collaborationHandler.eventListeners.add(object : CollaborationHandler.CollaborationHandlerEvents() {
            override fun onCollabJoined() {
                super.onCollabJoined()
                updateDocumentEditingStatus()
            }

            override fun onCollabJoinFailed() {
                super.onCollabJoinFailed()
                // On a failed join the status is refreshed only while online.
                if (ReaderNetworkUtil.isOnline)
                    updateDocumentEditingStatus()
            }

            override fun onCollabRemoved() {
                super.onCollabRemoved()
                updateDocumentEditingStatus()
            }
        })
    }

    /**
     * Returns false whether or not the comments panel is shown, so callers always fall through to
     * their own back handling.
     */
    fun backPressed(): Boolean {
        return when {
            commentsViewModel.isShown() -> {
                return false
            }
            else -> false
        }
    }

    open fun restoreState(savedInstanceState: Bundle) {
        ZSLogger.LOGD("DocumentStateHandler", "restoreState ")
        // State value 7 is written first and replaced with 2 when collaboration is already joined.
        // contextMenuViewModel is given the same value each time so the two stay in step.
        if(workbook.isEditEnabled()) {
            updateDocumentEditingStatus()
            documentState.stateValue = 7
            contextMenuViewModel.updateDocumentState(7)
            if (workbook.isCollabJoined()){
                documentState.stateValue = 2
                contextMenuViewModel.updateDocumentState(2)
            }

        }
        // saveStateOnRotation can write a null key, so restoring is skipped when no key was saved.
        if (savedInstanceState.containsKey("state_key") && savedInstanceState.getString("state_key") != null) {
            when (savedInstanceState.getString("state_key")) {
                "selection_ole" -> {
                    val extra = savedInstanceState.getBundle("ole_selection_extra")
                    extra!!.getInt("OLE_TYPE", -1)
                }

                "find_and_replace" -> { }


                "selection_copy" -> {
                    // This flag is true only if the copy-paste box was enabled when state was
                    // saved. Otherwise the clip is not redrawn.
                    val extra = savedInstanceState.getBoolean("copy_selection_extra")
                    if (extra) {
                        // The clip store is keyed by the remote zuid when there is one. Otherwise
                        // the OLE presenter's zuid, as a string, is used, the same fallback as in
                        // saveStateOnRotation.
                        var zuid = workbook.getRemoteZuid()
                        if (zuid == null) {
                            zuid = olePresenterViewModel.zuid.toString()
                        }
                        if (UserDataContainer.getClipObject(zuid) != null) {
                            var zuid = workbook.getRemoteZuid()
                            if (zuid == null) {
                                zuid = olePresenterViewModel.zuid.toString()
                            }
                            // Only range clips are restored. Any other clip type leaves the grid
                            // without a copy box.
                            if (UserDataContainer.getClipObject(zuid) is RangeServerClip) {
                                val clip = UserDataContainer.getClipObject(zuid) as RangeServerClip
                                // A copy clip marks menu item 1 as last clicked and any other
                                // range clip marks item 0, before the box is drawn again from the
                                // clip.
                                if (clip.isCopy()) {
                                    contextMenuViewModel.setLastClickedMenuItem(1)
                                } else {
                                    contextMenuViewModel.setLastClickedMenuItem(0)
                                }
                                gridViewManager.addCopyPasteBox(clip)
                            }
                        }
                    }
                }

                else-> {}

            }
        }
    }

    /**
     * The key is overwritten step by step, so later checks win in this order: OLE selection, then
     * edit mode, then pending copy, then fill series. For example, with edit mode visible and a
     * copy pending, the saved key is "selection_copy".
     */
    open fun saveStateOnRotation(outState: Bundle) {
        var key: String? = null
        if (olePresenterViewModel.lastClickedObject!=null) {
            val bundle = Bundle()
            // OLE_ID is stored as an Int for images and as a String for charts, so readers must
            // check OLE_TYPE before reading it.
            bundle.putInt("OLE_TYPE", olePresenterViewModel.lastClickedObject!!.type)
            // type 0 is an image, anything else is a chart
            if(olePresenterViewModel.lastClickedObject!!.type==0) {
                bundle.putInt(
                    "OLE_ID",
                    (olePresenterViewModel.lastClickedObject as Image)
                        .sheetImageId.toInt()
                )
            }
            else{
                bundle.putString(
                    "OLE_ID", (olePresenterViewModel.lastClickedObject as ChartData)
                        .getChartId()
                )
            }
            outState.putBundle("ole_selection_extra", bundle)
            key = "selection_ole"
        }
        if(editMode.isVisible) key ="edit_mode"
        var zuid = workbook.getRemoteZuid()
        if (zuid == null) {
            zuid = olePresenterViewModel.zuid.toString()
        }
        // The copy state is saved only when a clip exists for this zuid and a copy action is still
        // pending.
        if (UserDataContainer.getClipObject(zuid) != null && contextMenuViewModel.isCopyActionPending()) {
            var copy: Boolean = false
            if (selectionView.copyPasteBox != null && selectionView.copyPasteBox?.isEnabled == true) {
                copy = true
            }
            outState.putBoolean("copy_selection_extra", copy)
            key = "selection_copy"
        }
        if(gridViewPresenter.getMainSelectionBoxProperty().selectionBoxType === "fill_series") key ="selection_fill"
        outState.putString("state_key", key)
        // Network timers are cleared only when the activity is really stopping, not when it is
        // being recreated for a configuration change.
        if (!activity.isChangingConfigurations) {
            networkController.clearTimers()
        }

    }


    open fun updateDocumentEditingStatus() {
        // Editing is enabled only when isEditable() returns 1 and edit is enabled on the workbook.
        // Commenting depends only on isCommentable() returning 1.
        readerLoadViewModel.setDocumentEditingEnabled(workbook.isEditable() == 1 && workbook.isEditEnabled(), workbook.isCommentable() == 1)
        ZSLogger.LOGD("DocumentStateHandler", "updateDocumentEditingStatus ")
    }

    open fun updateViews() {
        // The sheet list and toolbar are refreshed before the grid and selection views are
        // rebuilt.
        sheetListReaderViewModel.updateSheetListAndActiveSheetId()
        readerLoadViewModel.zsToolbarViewModel.refreshAppbarMenuStatus()
        readerLoadViewModel.zsToolbarViewModel.refreshToolbar(null, null, null, null, true, null)
        gridViewPresenter.initViews()
        selectionView.initViews()
        // The grid layout callback view is reinitialised only after an orientation change.
        if (readerLoadViewModel.orientationChanged)
            gridLayoutCallbackView.initViews()
        // The grid is invalidated last, so the redraw uses every view set up above.
        gridViewPresenter.invalidateView()
    }
}
