package com.zoho.sheet.android.reader

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.integration.installzs.InstallZSBanner
import com.zoho.sheet.android.reader.feature.actionTile.CallOptionDropDown
import com.zoho.sheet.android.reader.feature.actionTile.CallOptionsBottomSheet
import com.zoho.sheet.android.reader.feature.actionTile.HrefLayout
import com.zoho.sheet.android.reader.feature.actionTile.ZSActionTile
import com.zoho.sheet.android.reader.feature.comments.DisplayCommentsViewParent
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBar
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuLayout
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewsContainer
import com.zoho.sheet.android.reader.feature.loadsheet.ZSSheetLoadProgressIndicator
import com.zoho.sheet.android.reader.feature.note.NoteView
import com.zoho.sheet.android.reader.feature.note.ZSNoteExpanded
import com.zoho.sheet.android.reader.feature.ole.ZSOleContainer
import com.zoho.sheet.android.reader.feature.print.ZSPrintReader
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesExpanded
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesView
import com.zoho.sheet.android.reader.feature.search.AdvancedSearchViewBottomSheet
import com.zoho.sheet.android.reader.feature.search.SearchingView
import com.zoho.sheet.android.reader.feature.search.ZSEndOfSearchView
import com.zoho.sheet.android.reader.feature.search.ZSSearchCloseLayout
import com.zoho.sheet.android.reader.feature.sheetlist.SheetListBottomSheet
import com.zoho.sheet.android.reader.feature.sheetlist.SheetTabReaderParent
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarMoreOptionsReaderDialogs
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarReaderCompact
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarReaderExpanded
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceView

@Composable
private fun ZSAppBarContainer(isCompact: Boolean) {
    // With no key, viewModel() returns the same instance for the same owner, so every container in
    // this file shares one ReaderViewModelContainer.
    val viewModel: ReaderViewModelContainer = viewModel()
    val gridViewViewModel = viewModel.viewModelComponent.gridViewViewModel()
    // The status bar height is read in pixels, the same unit as the app bar height it is added to
    // below.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)

    // Keeps the grid below the app bar and the status bar
    val appBarModifier = Modifier.wrapContentHeight().fillMaxWidth().onSizeChanged {
        // This call is always made before the grid's top margin is updated.
        gridViewViewModel.onAppBarSizeChanged(null)
        // For example, a 168 px app bar and a 72 px status bar give a 240 px top margin.
        gridViewViewModel.updateGridViewTopMargin(it.height + statusBarHeight)

    }

    Box(modifier = appBarModifier,
        contentAlignment = Alignment.TopStart) {
        if (isCompact) {
            ZSToolbarReaderCompact(
                zsToolbarViewModel = viewModel.viewModelComponent.zsToolbarViewModel(),
                zsTopFbViewModel = viewModel.viewModelComponent.zsTopFbViewModel(),
                fbViewModel = viewModel.viewModelComponent.functionBarViewModel()
            )
        } else {
            ZSToolbarReaderExpanded(
                zsToolbarViewModel = viewModel.viewModelComponent.zsToolbarViewModel(),
                zsTopFbViewModel = viewModel.viewModelComponent.zsTopFbViewModel(),
                fbViewModel = viewModel.viewModelComponent.functionBarViewModel()
            )
        }
    }
}

@Composable
private fun ZSBottomViewsContainer() {
    val viewModel: ReaderViewModelContainer = viewModel()
    // The Column hangs from the bottom edge, and its children stack top to bottom in call order.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            ZSSearchCloseLayout(viewModel.viewModelComponent.searchViewModel())
            InstallZSBanner(viewModel.viewModelComponent.installZSViewModel())
            SheetTabReaderParent(
                true,
                viewModel.viewModelComponent.zsSheetListViewModel(),
                viewModel.viewModelComponent.gridViewViewModel()
            )
            SearchingView(isExpanded = false, viewModel.viewModelComponent.searchViewModel())
        }
    }
    // This Box is placed in the caller's Box, so zIndex 2 puts comments, notes and bottom sheets
    // above the app bar, the bottom bar and the popups, which keep zIndex 0.
    Box(modifier = Modifier
        .fillMaxSize()
        .zIndex(2f)){
        DisplayCommentsViewParent(viewModel.viewModelComponent.commentsViewModel())
        CollaboratorPresenceView()
        NoteView()
        AdvancedSearchViewBottomSheet(viewModel.viewModelComponent.searchViewModel(), isExpanded = false)
        SheetListBottomSheet(true, viewModel.viewModelComponent.zsSheetListViewModel())
        CallOptionsBottomSheet(viewModel.viewModelComponent.callViewModel())
    }
}

@Composable
fun ZSDialogsContainer() {
    val viewModel: ReaderViewModelContainer = viewModel()

    // zIndex 3 keeps load views and the snackbar above the zIndex 2 bottom sheets.
    Box(modifier = Modifier.fillMaxSize().background(Color.Transparent).zIndex(3f),
        contentAlignment = Alignment.Center) {
        ReaderLoadViewsContainer()
        ZSSnackBar(modifier = Modifier.align(Alignment.BottomCenter) ,zsSnackBarViewModel = viewModel.viewModelComponent.zsSnackBarViewModel())
    }
}

@Composable
fun ZSDialogsContainerExpanded() {
    val viewModel: ReaderViewModelContainer = viewModel()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)
        .zIndex(3f), contentAlignment = Alignment.Center) {
        ReaderLoadViewsContainer()
        ZSSnackBar(modifier = Modifier.align(Alignment.BottomCenter) ,zsSnackBarViewModel = viewModel.viewModelComponent.zsSnackBarViewModel())
        ZSPropertiesExpanded(viewModel.viewModelComponent.propertiesViewModel())
    }
}

@Composable
fun ZSPopupContainer() {
    val viewModel: ReaderViewModelContainer = viewModel()
    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
        ContextMenuLayout(viewModel.viewModelComponent.contextMenuViewModel() , true)
        HrefLayout(viewModel.viewModelComponent.callViewModel())
        ZSActionTile(viewModel.viewModelComponent.callViewModel())
        ZSToolbarMoreOptionsReaderDialogs()
        ZSPrintReader()
    }
}

@Composable
fun ZSPopupContainerExpanded() {
    val viewModel: ReaderViewModelContainer = viewModel()

    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
        ContextMenuLayout(viewModel.viewModelComponent.contextMenuViewModel() , true)
        HrefLayout(viewModel.viewModelComponent.callViewModel())
        ZSActionTile(viewModel.viewModelComponent.callViewModel())
        ZSToolbarMoreOptionsReaderDialogs()
        ZSPrintReader()
        CallOptionDropDown(viewModel.viewModelComponent.callViewModel())
        ZSNoteExpanded(viewModel.viewModelComponent.noteViewModel())
    }
}

@Composable
fun ZSReaderLayoutCompact() {
    val context = LocalContext.current
    val viewModel: ReaderViewModelContainer = viewModel()

    val sheetLoadViewModel = viewModel.viewModelComponent.sheetLoadViewModel()

    // The value is null until the LiveData first emits, and the "== true" check below treats that
    // as hidden.
    val showDocLoadProgressBar = sheetLoadViewModel.isDocLoadProgressBarVisible().observeAsState()
    val showSheetLoadProgressBar = sheetLoadViewModel.sheetLoadingProgressBarState.observeAsState()

    // Assumes the host is a ReaderActivity; any other context makes this cast throw. Back closes
    // the activity and removes its task.
    BackHandler {
        (context as ReaderActivity).finishAndRemoveTask()
    }

    // Everything inside is already inset by the system bars, while the grid's top margin adds the
    // status bar height itself.
    Box(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart) {
        // Drawn first, so everything else in this Box paints over it.
        ZSOleContainer(viewModel.viewModelComponent.zsOlePresenterViewModel())
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ZSAppBarContainer(true)
            ZSBottomViewsContainer()
            ZSDialogsContainer()
            ZSPopupContainer()
            // In the compact layout the properties view sits at the default zIndex, not inside the
            // zIndex 3 dialog container.
            ZSPropertiesView()
            // The third progress bar is never shown from this layout.
            ZSSheetLoadProgressIndicator(
                showDocLoadProgressBar = showDocLoadProgressBar.value == true,
                showSheetLoadProgressBar = showSheetLoadProgressBar.value == true,
                showProgressBar = false
            )
            // Only the compact layout shows the end-of-search view.
            ZSEndOfSearchView(viewModel.viewModelComponent.searchViewModel())
        }
    }
}

@Composable
fun ZSReaderLayoutExpanded() {
    val context = LocalContext.current
    val viewModel: ReaderViewModelContainer = viewModel()

    val sheetLoadViewModel = viewModel.viewModelComponent.sheetLoadViewModel()

    val showDocLoadProgressBar = sheetLoadViewModel.isDocLoadProgressBarVisible().observeAsState()
    val showSheetLoadProgressBar = sheetLoadViewModel.sheetLoadingProgressBarState.observeAsState()

    BackHandler {
        (context as ReaderActivity).finishAndRemoveTask()
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart) {

        ZSOleContainer(viewModel.viewModelComponent.zsOlePresenterViewModel())
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ZSAppBarContainer(false)

            // The expanded layout builds its bottom bar inline: there is no install banner and
            // there are no bottom sheets, so comments, notes and call options come from the
            // expanded popups instead.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ZSSearchCloseLayout(viewModel.viewModelComponent.searchViewModel())
                    SheetTabReaderParent(
                        isCompact = false,
                        sheetListViewModel = viewModel.viewModelComponent.zsSheetListViewModel(),
                        gridViewTile = viewModel.viewModelComponent.gridViewViewModel()
                    )
                    SearchingView(isExpanded = true, searchViewModel = viewModel.viewModelComponent.searchViewModel())
                }
            }

            // In the expanded layout the properties panel lives in this zIndex 3 container.
            ZSDialogsContainerExpanded()
            // The popups carry no zIndex, so they paint below the zIndex 3 dialogs even though
            // they are added later.
            ZSPopupContainerExpanded()

            ZSSheetLoadProgressIndicator(
                showDocLoadProgressBar = showDocLoadProgressBar.value == true,
                showSheetLoadProgressBar = showSheetLoadProgressBar.value == true,
                showProgressBar = false
            )
        }

    }
}
