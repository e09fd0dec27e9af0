package com.zoho.sheet.android.reader.feature.docload

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ZSDialogButtonOrientation
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialog
import com.zoho.sheet.android.zscomponents.dialog.ZSConfirmationDialog

@Composable
fun DocLoadErrorDialog(docLoadViewModel: ReaderLoadViewModel) {
    // The key is a string resource id. -1 means no error, and it is also the initial value before
    // the LiveData emits.
    val docLoadErrorType by docLoadViewModel.docLoadErrorMessageKey.observeAsState(-1)
    // The actions cast this to Activity, so these dialogs must be hosted directly by an Activity
    // context or the cast throws ClassCastException.
    val context = LocalContext.current

    // Every dismiss path resets the key to -1 before finishing, so the dialog cannot reappear on a
    // later recomposition.
    if(docLoadErrorType != -1){
        ZSAlertDialog(
            title = stringResource(id = R.string.error),
            message = stringResource(
                id = docLoadErrorType),
            positiveBtnTxt = stringResource(id = R.string.close),
            showCloseIcon = true,
            positiveAction = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.readerLoadViewState.docLoadErrorMessageKey.value = -1
                (context as Activity).finishAndRemoveTask()
            },
            closeAction = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.readerLoadViewState.docLoadErrorMessageKey.value = -1
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

@Composable
fun ParsingExceptionAlertDialog(docLoadViewModel: ReaderLoadViewModel) {
    // With no initial value, this is null until the first emission. The == true check treats null
    // as hidden.
    val isParsingExceptionAlertDialogVisible by docLoadViewModel.isParsingExceptionAlertDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isParsingExceptionAlertDialogVisible == true){
        ZSAlertDialog(
            title = stringResource(id = R.string.error), message = stringResource(id = R.string.document_corrupted_or_parsing_exception),
            positiveBtnTxt = stringResource(id = R.string.close),
            showCloseIcon = true,
            positiveAction = {
                docLoadViewModel.onParsingExceptionDialogEvent(true)
                (context as Activity).finishAndRemoveTask()
            },
            closeAction = {
                docLoadViewModel.onParsingExceptionDialogEvent(true)
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

@Composable
fun PublicAccessRemovalAlertDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isPublicAccessRemovalDialogVisible by docLoadViewModel.isPublicAccessRemovalDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isPublicAccessRemovalDialogVisible == true){
        ZSAlertDialog(
            title = stringResource(id = R.string.error),
            message = stringResource(id = R.string.publish_removed_301_msg),
            neutralBtnTxt = stringResource(id = R.string.ok),
            showCloseIcon = true,
            neutralAction = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.onPublicAccessRemovalDialogAction()
                (context as Activity).finishAndRemoveTask()
            },
            closeAction = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.onPublicAccessRemovalDialogAction()
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

@Composable
fun ReaderLoadViewsContainer(){
    // The composable fails fast with IllegalStateException when no ViewModelStoreOwner is in
    // scope.
    val viewModelOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The owner's default extras let the factory build the container with the owner's saved state
    // and arguments. Owners without defaults get empty extras.
    val defaultViewModelCreationExtras = if (viewModelOwner is HasDefaultViewModelProviderFactory) {
        viewModelOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // With a null key, every call with the same owner returns the same container, so each
    // recomposition shares one readerLoadViewModel.
    val viewModelComponent = viewModel(
        modelClass = ReaderViewModelContainer::class.java,
        viewModelStoreOwner = viewModelOwner,
        key = null,
        extras = defaultViewModelCreationExtras
    ).viewModelComponent
    val readerLoadViewModel = viewModelComponent.readerLoadViewModel()
    // Each dialog reads its own state and draws nothing while that state is unset. All of them can
    // therefore stay composed together.
    Box(modifier = Modifier){
        SpreadSheetStoppedWorkingDialog(readerLoadViewModel)
        PublicAccessRemovalAlertDialog(readerLoadViewModel)
        WorkbookLoadErrorDialog(readerLoadViewModel)
        ParsingExceptionAlertDialog(readerLoadViewModel)
        DocLoadErrorDialog(readerLoadViewModel)
    }
}

@Composable
fun SpreadSheetStoppedWorkingDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isSpreadSheetStoppedWorkingDialogVisible by docLoadViewModel.isSpreadSheetStoppedWorkingDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isSpreadSheetStoppedWorkingDialogVisible == true){
        ZSAlertDialog(
            title = stringResource(id = R.string.error), message = stringResource(id = R.string.reload_document_on_999_msg),
            positiveBtnTxt = stringResource(id = R.string.reload),
            positiveAction =  {
                docLoadViewModel.onSpreadSheetStoppedWorkingDialogAction(dialogBtnClicked = true)
            },
            negativeBtnTxt = stringResource(id = R.string.close),
            showCloseIcon = true,
            negativeAction = {
                docLoadViewModel.onSpreadSheetStoppedWorkingDialogAction(dialogBtnClicked = false)
                (context as Activity).finishAndRemoveTask()
            },
            closeAction = {
                docLoadViewModel.onSpreadSheetStoppedWorkingDialogAction(dialogBtnClicked = false)
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

@Composable
fun WorkbookLoadErrorDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isWorkbookLoadErrorDialogVisible by docLoadViewModel.isWorkbookLoadErrorDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isWorkbookLoadErrorDialogVisible == true){
        ZSConfirmationDialog(
            title = stringResource(id = R.string.error),
            message = stringResource(id = R.string.editor_load_failure_msg),
            posBtnTxt = stringResource(id = R.string.retry_label),
            negBtnTxt = stringResource(id = R.string.editor_load_failure_dialog_go_back_action),
            showCloseIcon = true,
            false,
            ZSDialogButtonOrientation.HORIZONTAL,
            closeAction = {
                (context as Activity).finishAndRemoveTask()
            },
            posAction = {
                (context as Activity).intent.putExtra("DOCUMENT_TYPE", "NON_NATIVE")
                docLoadViewModel.onWorkbookLoadErrorDialogAction(
                    dialogBtnClicked = true,
                    deviceDocsUri = (context as Activity).intent.getStringExtra("device_docs_uri")
                )
                docLoadViewModel.displayWorkbookLoadErrorDialog(showErrorDialog = false)
            },
            negAction = {
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}
