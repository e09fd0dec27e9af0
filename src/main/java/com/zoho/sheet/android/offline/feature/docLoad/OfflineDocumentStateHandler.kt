/*
 * Refreshes the offline document's views and editing state from the injected workbook and view
 * models, with one instance per activity scope. updateViews redraws the sheet list, toolbar, grid
 * and selection, and rebuilds the grid layout callbacks only after an orientation change.
 * updateDocumentEditingStatus works out edit and comment permission from the workbook, stores the
 * edit flag in the shared DocumentEditingEnabled, and refreshes the toolbar and app bar to match.
 */
package com.zoho.sheet.android.offline.feature.docLoad

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter
import com.zoho.sheet.android.reader.feature.selection.SelectionView
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@ActivityScope
class OfflineDocumentStateHandler @Inject constructor() {
    @Inject
    lateinit var docLoadViewModel: OfflineLoadViewModel

    @Inject
    lateinit var selectionView: SelectionView

    @Inject
    lateinit var gridViewPresenter: GridViewPresenter

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var gridLayoutCallbackView: GridLayoutCallbackView

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var documentState: DocumentState

    @Inject
    lateinit var documentEditingEnabled: DocumentEditingEnabled

    @Inject
    lateinit var offlineSearchViewModel: OfflineSearchViewModel

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var contextMenuViewModel: ContextMenuViewModel

    @Inject
    lateinit var sheetListViewModel: OfflineSheetListViewModel

    private val TAG = "DocumentStateHandler"

    /**
     * The grid is invalidated only after the grid and selection views are initialized, so its
     * redraw follows both.
     */
    fun updateViews() {
        sheetListViewModel.updateSheetListAndActiveSheetId()
        zsToolbarViewModel.refreshAppbarMenuStatus()
        zsToolbarViewModel.refreshToolbar(undoRedoRefresh = true)
        gridViewPresenter.initViews()
        selectionView.initViews()
        gridViewPresenter.invalidateView()
        if (docLoadViewModel.orientationChanged)
            gridLayoutCallbackView.initViews()
    }

    fun updateDocumentEditingStatus() {
        // Editing needs isEditable() to return exactly 1 and isEditEnabled() to be true. For
        // example, isEditable 1 with editing disabled gives false, while isCommentable 1 still
        // enables comments.
        setDocumentEditingEnabled(workbook.isEditable() == 1 && workbook.isEditEnabled(), workbook.isCommentable() == 1)
        ZSLogger.LOGD(TAG, "updateDocumentEditingStatus ")
    }

    private fun setDocumentEditingEnabled(enabled: Boolean, isCommentEnabled: Boolean) {
        ZSLogger.LOGD(TAG, "setDocumentEditingEnabled " + enabled)
        documentEditingEnabled.isDocEditEnabled = enabled
        // When editing is off, the toolbar is refreshed without editing and the grid's resize
        // image is hidden. Otherwise only the toolbar refresh runs.
        if (!enabled) {
            zsToolbarViewModel.refreshToolbar(isEditingEnabled = false, isCommentable = isCommentEnabled, undoRedoRefresh = true, refreshToolbarView = true)
            gridViewPresenter.hideResizeImg()
        } else
            zsToolbarViewModel.refreshToolbar(isEditingEnabled = enabled, isCommentable = isCommentEnabled, undoRedoRefresh = true, refreshToolbarView = true)
        // The app bar menu is refreshed in both branches, after the toolbar.
        zsToolbarViewModel.refreshAppbarMenuStatus()
    }

}
