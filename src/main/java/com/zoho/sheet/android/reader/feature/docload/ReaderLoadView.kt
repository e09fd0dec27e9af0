/*
 * Connects document loading on the reader screen to the UI: an activity-scoped view reacts to
 * events from ReaderLoadViewModel, and a set of Compose dialogs reports load failures.
 * ReaderLoadView is built by injection, and its two @Inject methods run once its fields are set.
 * One method takes the referrer and the task title from the launching intent. The other collects
 * the view model's event flow and, when the workbook has loaded, loads sheet data, joins
 * collaboration and may show an install banner. ReaderLoadViewsContainer takes the view model from
 * a shared component and stacks five dialogs, each shown only while its observed state asks for
 * it.
 */
package com.zoho.sheet.android.reader.feature.docload

import android.app.ActivityManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.integration.SheetHandlerConstants
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.ReaderLoadViewEvent
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch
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
import com.zoho.sheet.android.zscomponents.ZSDialogButtonOrientation
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialog
import com.zoho.sheet.android.zscomponents.dialog.ZSConfirmationDialog

/**
 * Open so that subclasses can override onWorkbookLoaded; the injected fields below are only usable
 * after field injection has finished.
 */
@ActivityScope
open class ReaderLoadView @Inject constructor(
    val lifecycleOwner: LifecycleOwner, open val viewModel: ReaderLoadViewModel
) : ZSBaseView<ReaderLoadViewModel>(lifecycleOwner, viewModel) {

    @Inject
    lateinit var sheetLoadView: SheetLoadView

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var collabViewModel: CollaborationHandler

    @Inject
    @Named
    lateinit var rid: StringBuffer

    @Inject
    lateinit var readerDocumentStateHandler: ReaderDocumentStateHandler

    @Inject
    lateinit var parsingCompleteListener: OnParsingCompleteListener

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var installZSBannerViewModel : InstallZSViewModel

    @Inject
    fun initStateObservers() {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadViewEventFlow.collect {
                    if (it == ReaderLoadViewEvent.WorkbookLoadCompleteEvent) {
                        // The workbook is read from the view model when the event arrives, not
                        // captured earlier.
                        onWorkbookLoaded(viewModel.workbook)
                    } else if (it == ReaderLoadViewEvent.UpdateGridEvent) {
                        gridViewManager.updateGridView(false, false)
                    }
                }
            }
        }
    }

    /**
     * Referrer becomes null when the launching intent has no ORIGIN_URL extra.
     */
    @Inject
    fun initView() {
        viewModel.referrer = activity.intent.getStringExtra("ORIGIN_URL")
        // The recents entry shows the app name until onWorkbookLoaded replaces it with the
        // workbook name.
        activity.setTaskDescription(ActivityManager.TaskDescription(activity.getString(R.string.app_name)))
    }

    /**
     * Order matters: the task title is set first, views are refreshed only after an orientation
     * change, and then sheet data is loaded before collaboration is joined.
     */
    open fun onWorkbookLoaded(workbook: Workbook) {
        ZSLogger.LOGD("DocLoadView: EditorImpl", "onGlobalLayout ")
        activity.setTaskDescription(ActivityManager.TaskDescription(workbook.getWorkbookName()))
        if (viewModel.orientationChanged) {
            readerDocumentStateHandler.updateViews() // update views
        }
        sheetLoadView.loadSheetData()
        collabViewModel.joinCollaboration()

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, so the banner is shown only in that case.
        if (context.packageManager.getLaunchIntentForPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME()) == null) {
            installZSBannerViewModel.showBannerWithDelay()
        }
    }
}

/**
 * Shows an error when the view model holds an error key. The key is a string resource id used as
 * the description, and -1 means no error.
 */
@Composable
fun DocLoadErrorDialog(docLoadViewModel: ReaderLoadViewModel) {
    val docLoadErrorType by docLoadViewModel.docLoadErrorMessageKey.observeAsState(-1)
    val context = LocalContext.current

    // Both the close button and dismissal remove the workbook, reset the key to -1 so the dialog
    // does not return on recomposition, and end the task. The cast assumes the composition is
    // hosted by an Activity.
    if(docLoadErrorType != -1){
        ZSAlertDialog(
            title = stringResource(id = R.string.error),
            description = stringResource(
                id = docLoadErrorType),
            positiveActionLabel = stringResource(id = R.string.close),
            isCloseIconVisible = true,
            onPositiveButtonClick = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.readerLoadViewState.docLoadErrorMessageKey.value = -1
                (context as Activity).finishAndRemoveTask()
            },
            onDismiss = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.readerLoadViewState.docLoadErrorMessageKey.value = -1
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * observeAsState without an initial value starts as null, and only an explicit true shows the
 * dialog. Closing by either path reports the event to the view model and then ends the task.
 */
@Composable
fun ParsingExceptionAlertDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isParsingExceptionAlertDialogVisible by docLoadViewModel.isParsingExceptionAlertDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isParsingExceptionAlertDialogVisible == true){
        ZSAlertDialog(
            title = stringResource(id = R.string.error), description = stringResource(id = R.string.document_corrupted_or_parsing_exception),
            positiveActionLabel = stringResource(id = R.string.close),
            isCloseIconVisible = true,
            onPositiveButtonClick = {
                docLoadViewModel.onParsingExceptionDialogEvent(true)
                (context as Activity).finishAndRemoveTask()
            },
            onDismiss = {
                docLoadViewModel.onParsingExceptionDialogEvent(true)
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * Has a single neutral OK button. Both it and dismissal remove the workbook, notify the view
 * model, and end the task.
 */
@Composable
fun PublicAccessRemovalAlertDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isPublicAccessRemovalDialogVisible by docLoadViewModel.isPublicAccessRemovalDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isPublicAccessRemovalDialogVisible == true){
        ZSAlertDialog(
            title = stringResource(id = R.string.error),
            description = stringResource(id = R.string.publish_removed_301_msg),
            neutralActionLabel = stringResource(id = R.string.ok),
            isCloseIconVisible = true,
            onNeutralButtonClick = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.onPublicAccessRemovalDialogAction()
                (context as Activity).finishAndRemoveTask()
            },
            onDismiss = {
                docLoadViewModel.removeWorkbookOnClosingDoc()
                docLoadViewModel.onPublicAccessRemovalDialogAction()
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * Hosts every load-related dialog against the same ReaderLoadViewModel.
 */
@Composable
fun ReaderLoadViewsContainer(){
    // Throws IllegalStateException when no ViewModelStoreOwner is in scope.
    val viewModelOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The owner's default extras are used when it offers them; otherwise empty extras are passed.
    val defaultViewModelCreationExtras = if (viewModelOwner is HasDefaultViewModelProviderFactory) {
        viewModelOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // With a null key, viewModel returns the instance already held in the owner's store for this
    // class, or creates it on first use. This lets the dialogs share the component's view model
    // with the rest of the reader.
    val viewModelComponent = viewModel(
        modelClass = ReaderViewModelContainer::class.java,
        viewModelStoreOwner = viewModelOwner,
        key = null,
        extras = defaultViewModelCreationExtras
    ).viewModelComponent
    val readerLoadViewModel = viewModelComponent.readerLoadViewModel()
    // Each dialog decides for itself whether to show, so several can appear if their states are
    // set together.
    Box(modifier = Modifier){
        SpreadSheetStoppedWorkingDialog(readerLoadViewModel)
        PublicAccessRemovalAlertDialog(readerLoadViewModel)
        WorkbookLoadErrorDialog(readerLoadViewModel)
        ParsingExceptionAlertDialog(readerLoadViewModel)
        DocLoadErrorDialog(readerLoadViewModel)
    }
}

/**
 * Reload reports a positive action and keeps the activity open. Close and dismissal report a
 * negative action and then end the task.
 */
@Composable
fun SpreadSheetStoppedWorkingDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isSpreadSheetStoppedWorkingDialogVisible by docLoadViewModel.isSpreadSheetStoppedWorkingDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isSpreadSheetStoppedWorkingDialogVisible == true){
        ZSAlertDialog(
            title = stringResource(id = R.string.error), description = stringResource(id = R.string.reload_document_on_999_msg),
            positiveActionLabel = stringResource(id = R.string.reload),
            onPositiveButtonClick =  {
                docLoadViewModel.onSpreadSheetStoppedWorkingDialogAction(isPositive = true)
            },
            negativeActionLabel = stringResource(id = R.string.close),
            isCloseIconVisible = true,
            onNegativeButtonClick = {
                docLoadViewModel.onSpreadSheetStoppedWorkingDialogAction(isPositive = false)
                (context as Activity).finishAndRemoveTask()
            },
            onDismiss = {
                docLoadViewModel.onSpreadSheetStoppedWorkingDialogAction(isPositive = false)
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * Back press does not dismiss this dialog, so only the buttons or an outside dismissal close it.
 * Go back and dismissal end the task without removing the workbook.
 */
@Composable
fun WorkbookLoadErrorDialog(docLoadViewModel: ReaderLoadViewModel) {
    val isWorkbookLoadErrorDialogVisible by docLoadViewModel.isWorkbookLoadErrorDialogVisible.observeAsState()
    val context = LocalContext.current

    if(isWorkbookLoadErrorDialogVisible == true){
        ZSConfirmationDialog(
            title = stringResource(id = R.string.error),
            description = stringResource(id = R.string.editor_load_failure_msg),
            positiveActionLabel = stringResource(id = R.string.retry_label),
            negativeActionLabel = stringResource(id = R.string.editor_load_failure_dialog_go_back_action),
            dismissOnBackPress = false,
            buttonOrientation = ZSDialogButtonOrientation.HORIZONTAL,
            onDismiss = {
                (context as Activity).finishAndRemoveTask()
            },
            onPositiveButtonClick = {
                (context as Activity).intent.putExtra("DOCUMENT_TYPE", "NON_NATIVE")
                docLoadViewModel.onWorkbookLoadErrorDialogAction(
                    isPositive = true,
                    deviceDocUri = (context as Activity).intent.getStringExtra("device_docs_uri")
                )
                docLoadViewModel.displayWorkbookLoadErrorDialog(show = false)
            },
            onNegativeButtonClick = {
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}
