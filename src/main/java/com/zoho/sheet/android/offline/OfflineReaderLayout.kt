/*
 * Builds the offline spreadsheet reader screen in a compact and an expanded form, each made of
 * stacked Boxes holding the toolbar, the bottom strip (search, sheet tabs), the dialogs, the
 * popups and a load progress indicator. Every view model comes from the viewModelComponent of the
 * OfflineViewModelContainer returned by viewModel() for the current owner, so the sibling
 * composables reach their view models through that one container. The app bar reports its measured
 * height to the grid view model, which offsets the grid below it. Layering relies on zIndex among
 * siblings: bottom sheets sit at 2, dialogs and the snackbar at 3, everything else at the default
 * 0. Pressing back finishes the hosting OfflineReaderActivity and removes its task.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zoho.sheet.android.offline

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.integration.installzs.InstallZSBanner
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewsContainer
import com.zoho.sheet.android.reader.feature.actionTile.CallOptionDropDown
import com.zoho.sheet.android.reader.feature.actionTile.CallOptionsBottomSheet
import com.zoho.sheet.android.reader.feature.actionTile.HrefLayout
import com.zoho.sheet.android.reader.feature.actionTile.ZSActionTile
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBar
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuLayout
import com.zoho.sheet.android.reader.feature.docload.DocLoadErrorDialog
import com.zoho.sheet.android.reader.feature.docload.ParsingExceptionAlertDialog
import com.zoho.sheet.android.reader.feature.docload.PublicAccessRemovalAlertDialog
import com.zoho.sheet.android.reader.feature.docload.SpreadSheetStoppedWorkingDialog
import com.zoho.sheet.android.reader.feature.docload.WorkbookLoadErrorDialog
import com.zoho.sheet.android.reader.feature.loadsheet.ZSSheetLoadProgressIndicator
import com.zoho.sheet.android.reader.feature.note.NoteParentView
import com.zoho.sheet.android.reader.feature.note.ZSNoteExpanded
import com.zoho.sheet.android.reader.feature.ole.ZSOleContainer
import com.zoho.sheet.android.reader.feature.search.AdvancedSearchViewBottomSheet
import com.zoho.sheet.android.reader.feature.search.SearchingView
import com.zoho.sheet.android.reader.feature.search.ZSEndOfSearchView
import com.zoho.sheet.android.reader.feature.search.ZSSearchCloseLayout
import com.zoho.sheet.android.reader.feature.sheetlist.SheetListBottomSheet
import com.zoho.sheet.android.reader.feature.sheetlist.SheetTabReaderParent
import com.zoho.sheet.android.reader.feature.toolbar.ToolbarDialogsCompose
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarReaderCompact
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarReaderExpanded

@Composable
fun ReaderLoadViewsContainer() {
    // All five load dialogs read this one view model and share a single Box, so any of them that
    // shows draws over the same centred area.
    val offlineLoadViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineLoadViewModel()
    Box {
        SpreadSheetStoppedWorkingDialog(offlineLoadViewModel)
        PublicAccessRemovalAlertDialog(offlineLoadViewModel)
        WorkbookLoadErrorDialog(offlineLoadViewModel)
        ParsingExceptionAlertDialog(offlineLoadViewModel)
        DocLoadErrorDialog(offlineLoadViewModel)
    }
}

@Composable
private fun ZSAppBarContainer(isCompact: Boolean) {
    val gridViewViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.gridViewViewModel()
    // The status bar height is read here in pixels during composition, because LocalDensity cannot
    // be read inside the non-composable onSizeChanged lambda.
    val statusInset = WindowInsets.statusBars.getTop(LocalDensity.current)
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .onSizeChanged {
                // The grid starts below the app bar and the status bar
                gridViewViewModel.onAppBarSizeChanged(null)
                // Both values are pixels; for example, a 168 px app bar under a 63 px status bar
                // gives a grid top margin of 231. This runs on every height change, with
                // onAppBarSizeChanged(null) always called just before the margin is updated.
                gridViewViewModel.updateGridViewTopMargin(it.height + statusInset)
            }
    ) {
        // Both toolbar variants take the same three view models; only the layout differs.
        if (isCompact) {
            ZSToolbarReaderCompact(
                viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsToolbarViewModel(),
                topFbViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsTopFbViewModel(),
                functionBarViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.functionBarViewModel()
            )
        } else {
            ZSToolbarReaderExpanded(
                viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsToolbarViewModel(),
                topFbViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsTopFbViewModel(),
                functionBarViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.functionBarViewModel()
            )
        }
    }
}

@Composable
fun ZSDialogsContainer() {
    // zIndex 3 lifts this Box above its siblings in the caller's Box, including the zIndex 2
    // bottom sheets, so load dialogs and the snackbar stay on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Unspecified)
            .zIndex(3f),
        contentAlignment = Alignment.Center
    ) {
        OfflineLoadViewsContainer(viewModel<OfflineViewModelContainer>().viewModelComponent.offlineLoadViewModel())
        // The snackbar is pinned to the bottom while the load views keep the Box's centre
        // alignment.
        ZSSnackBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsSnackBarViewModel()
        )
    }
}

/**
 * Same layering as ZSDialogsContainer; used by the expanded layout.
 */
@Composable
fun ZSDialogsContainerExpanded() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Unspecified)
            .zIndex(3f),
        contentAlignment = Alignment.Center
    ) {
        OfflineLoadViewsContainer(viewModel<OfflineViewModelContainer>().viewModelComponent.offlineLoadViewModel())
        ZSSnackBar(
            modifier = Modifier.align(Alignment.BottomCenter),
            viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsSnackBarViewModel()
        )
    }
}

@Composable
fun ZSPopupContainer() {
    Box(modifier = Modifier.wrapContentSize()) {
        // HrefLayout and ZSActionTile below both read callViewModel, so link and action-tile
        // popups share call state.
        ContextMenuLayout(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.contextMenuViewModel(), true)
        HrefLayout(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.callViewModel())
        ZSActionTile(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.callViewModel())
        ToolbarDialogsCompose(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsToolbarViewModel())
    }
}

/**
 * Adds CallOptionDropDown and ZSNoteExpanded as popups; the compact layout shows call options and
 * notes in bottom-anchored views instead.
 */
@Composable
fun ZSPopupContainerExpanded() {
    Box(modifier = Modifier.wrapContentSize()) {
        ContextMenuLayout(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.contextMenuViewModel(), true)
        HrefLayout(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.callViewModel())
        ZSActionTile(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.callViewModel())
        ToolbarDialogsCompose(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsToolbarViewModel())
        CallOptionDropDown(callViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.callViewModel())
        ZSNoteExpanded(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.noteViewModel())
    }
}

@Composable
private fun ZSReaderOfflineBottomViewsContainer() {
    // The Column is anchored bottom-start, so its children stack upward from the bottom edge in
    // the order written: search close bar, install banner, sheet tabs, searching view.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
        Column {
            ZSSearchCloseLayout(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSearchViewModel())
            InstallZSBanner(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.installZSViewModel())
            SheetTabReaderParent(
                isCompact = true,
                viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSheetListViewModel(),
                gridViewViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.gridViewViewModel()
            )
            // Compact searching view; the expanded layout passes isExpanded = true.
            SearchingView(
                isExpanded = false,
                viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSearchViewModel()
            )
        }
    }
    // This function emits two Boxes with no wrapper of its own, so both land as siblings in the
    // caller's Box; zIndex 2 draws these sheets above the app bar and popups but below the zIndex
    // 3 dialogs.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(2f)
    ) {
        NoteParentView(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.noteViewModel())
        AdvancedSearchViewBottomSheet(
            viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSearchViewModel(),
            isEnabled = false
        )
        // The sheet list sheet and the sheet tabs above share offlineSheetListViewModel.
        SheetListBottomSheet(
            reader = true,
            viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSheetListViewModel()
        )
        CallOptionsBottomSheet(callViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.callViewModel())
    }
}

@Composable
fun ZSReaderOfflineLayoutCompact() {
    // The context must be the OfflineReaderActivity, since the back handler casts it; any other
    // host makes that cast throw.
    val context = LocalContext.current
    val sheetLoadViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSheetLoadViewModel()
    // observeAsState yields null until the LiveData emits, so the "== true" checks below treat
    // null as not loading.
    val isLoading = sheetLoadViewModel.isDocLoadProgressBarVisible.observeAsState()
    val sheetLoadingState = sheetLoadViewModel.sheetLoadingProgressBarState.observeAsState()
    // Back leaves the reader entirely: the activity finishes and its task is removed from recents.
    BackHandler {
        (context as OfflineReaderActivity).finishAndRemoveTask()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The OLE container is composed first, so the inner Box and all its views draw over it.
        ZSOleContainer(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsOlePresenterViewModel())
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Order here matters only among zIndex 0 children: the progress indicator and
            // end-of-search view are composed after the app bar and popups, so they draw over
            // them.
            ZSAppBarContainer(true)
            ZSReaderOfflineBottomViewsContainer()
            ZSDialogsContainer()
            ZSPopupContainer()
            ZSSheetLoadProgressIndicator(isLoading.value == true, sheetLoadingState.value == true, false)
            // Only the compact layout shows the end-of-search view, and it reads searchViewModel
            // rather than offlineSearchViewModel.
            ZSEndOfSearchView(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.searchViewModel())
        }
    }
}

@Composable
fun ZSReaderOfflineLayoutExpanded() {
    val context = LocalContext.current
    val sheetLoadViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSheetLoadViewModel()
    val isLoading = sheetLoadViewModel.isDocLoadProgressBarVisible.observeAsState()
    val sheetLoadingState = sheetLoadViewModel.sheetLoadingProgressBarState.observeAsState()
    BackHandler {
        (context as OfflineReaderActivity).finishAndRemoveTask()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        ZSOleContainer(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.zsOlePresenterViewModel())
        Box(modifier = Modifier.fillMaxSize()) {
            ZSAppBarContainer(false)
            // The bottom strip is inlined here: it has no install banner and no zIndex 2 layer of
            // bottom sheets, so call options and notes come from ZSPopupContainerExpanded.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                Column {
                    ZSSearchCloseLayout(viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSearchViewModel())
                    SheetTabReaderParent(
                        isCompact = false,
                        viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSheetListViewModel(),
                        gridViewViewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.gridViewViewModel()
                    )
                    SearchingView(isExpanded = true, viewModel = viewModel<OfflineViewModelContainer>().viewModelComponent.offlineSearchViewModel())
                }
            }
            ZSDialogsContainerExpanded()
            ZSPopupContainerExpanded()
            // Same progress mapping as the compact layout: null LiveData values count as false.
            ZSSheetLoadProgressIndicator(isLoading.value == true, sheetLoadingState.value == true, false)
        }
    }
}
