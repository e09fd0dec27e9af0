/*
 * Connects an offline spreadsheet screen to its view model and shows the dialogs that end a load.
 * The injected class collects load events. Once a workbook is ready it sets the task title,
 * refreshes document state views, loads sheet data and may offer an install banner. The composable
 * container draws every error and password dialog together. Each dialog appears only while its
 * LiveData flag or key in the view model is set, and its buttons reset that state, call the view
 * model and usually close the task. Every dialog casts LocalContext to Activity, so it must be
 * hosted in an Activity.
 */
package com.zoho.sheet.android.offline.feature.docLoad

import android.app.ActivityManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.integration.SheetHandlerConstants
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.sheet.android.zscomponents.ZSDialogButtonOrientation
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialog
import com.zoho.sheet.android.zscomponents.dialog.ZSConfirmationDialog
import com.zoho.sheet.android.zscomponents.dialog.ZSTextInputDialog

@ActivityScope
class OfflineLoadView @Inject constructor(
    val lifecycleOwner: LifecycleOwner, val viewModel: OfflineLoadViewModel,
) : ZSBaseView<OfflineLoadViewModel>(lifecycleOwner, viewModel) {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var sheetLoadView: OfflineSheetLoadView

    @Inject
    lateinit var offlineDocumentStateHandler: OfflineDocumentStateHandler

    @Named
    @Inject
    lateinit var rid: StringBuffer

    @Inject
    lateinit var installZSBannerViewModel: InstallZSViewModel

    /**
     * Runs through method injection. repeatOnLifecycle(CREATED) starts collecting once the owner
     * reaches CREATED and cancels the collection when the owner is destroyed, so no events are
     * handled after teardown.
     */
    @Inject
    fun initStateObservers() {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadViewEventFlow.collect { event ->
                    if (event == ReaderLoadViewModel.ReaderLoadViewEvent.WorkbookLoadCompleteEvent) {
                        onWorkbookLoaded(viewModel.workbook)
                    } else if (event == ReaderLoadViewModel.ReaderLoadViewEvent.UpdateGridEvent) {
                        gridViewManager.updateGridView(
                            recalculateGrid = false,
                            recalculateSelectionBox = false
                        )
                    }
                }
            }
        }
    }

    /**
     * getStringExtra gives null when ORIGIN_URL is absent, so referrer may be null. The recents
     * title starts as the app name and is replaced by the workbook name in onWorkbookLoaded.
     */
    @Inject
    fun initView() {
        viewModel.let {
            it.referrer = activity.intent.getStringExtra("ORIGIN_URL")
        }
        activity.setTaskDescription(
            ActivityManager.TaskDescription(
                activity.getString(
                    R.string.app_name
                )
            )
        )
    }

    /**
     * Order matters here: the title, the document state views and the sheet data are all set up
     * before the editing status and the install banner are considered.
     */
    private fun onWorkbookLoaded(workbook: Workbook){
        activity.setTaskDescription(ActivityManager.TaskDescription(workbook.getWorkbookName()))
        offlineDocumentStateHandler.updateViews()
        sheetLoadView.loadSheetData()

        // Editing status is updated only when both conditions hold: the account for viewModel.zuid
        // is not signed in, and the workbook is remote. A local workbook, or a signed-in user,
        // skips this step.
        if(!IAMOAuthController.getInstance().isUserSignedIn(viewModel.zuid.toString()) && workbook.isRemote()){
            offlineDocumentStateHandler.updateDocumentEditingStatus()
        }

        // Offer the install banner when the full Zoho Sheet app is not installed
        val pm = activity.packageManager
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. Either case shows the banner.
        val appStartIntent = pm.getLaunchIntentForPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        if(appStartIntent == null){
            installZSBannerViewModel.showBannerWithDelay()
        }
    }

    /**
     * Cancels the pending open-document task before the base class tears down the view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.cancelOpenDocTask()
        super.onDestroy(owner)
    }
}

/**
 * A key of -1 means no error. The message id prefers docLoadErrorMessageKey and falls back to the
 * remote pair's id, while format args come only from the remote pair, whenever its key is not -1.
 * Example: docLoadErrorMessageKey = -1 and remote = (id, ["x"]) gives stringResource(id, "x").
 * docLoadErrorMessageKey = 7 and remote = (-1, null) gives stringResource(7).
 */
@Composable
private fun DocLoadErrorDialog(model: OfflineLoadViewModel){
    val docLoadErrorMessageKey by model.docLoadErrorMessageKey.observeAsState(-1)
    val remoteDocErrorMsgkey by model.remoteDocErrorMsgkey.observeAsState(-1 to null)
    val context = LocalContext.current

    val errorMessageId = docLoadErrorMessageKey.takeIf { it != -1 } ?: remoteDocErrorMsgkey.first
    val errorMessageArgs = remoteDocErrorMsgkey.takeIf { it.first != -1 }?.second

    // Both close paths remove the workbook, reset both keys to -1 so the dialog will not show
    // again, then finish and remove the task.
    if (docLoadErrorMessageKey != -1 || remoteDocErrorMsgkey.first != -1) {
        val errorText = if (errorMessageArgs != null)
            stringResource(errorMessageId, *errorMessageArgs)
        else
            stringResource(errorMessageId)
        ZSAlertDialog(
            title = stringResource(R.string.error),
            description = errorText,
            positiveActionLabel = stringResource(R.string.close),
            dismissOnBackPress = true,
            onDismiss = {
                model.removeWorkbookOnClosingDoc()
                model.offlineLoadViewState.remoteDocErrorMsgkey.value = (-1 to null)
                model.readerLoadViewState.docLoadErrorMessageKey.value = -1
                (context as Activity).finishAndRemoveTask()
            },
            onPositiveButtonClick = {
                model.removeWorkbookOnClosingDoc()
                model.offlineLoadViewState.remoteDocErrorMsgkey.value = (-1 to null)
                model.readerLoadViewState.docLoadErrorMessageKey.value = -1
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * Every dialog is composed on each pass and decides for itself whether to draw. If several flags
 * are set at once, the dialogs overlap in a Box, and later children draw on top.
 */
@Composable
fun OfflineLoadViewsContainer(viewModel: OfflineLoadViewModel) {
    Box(modifier = Modifier) {
        SpreadSheetStoppedWorkingDialog(viewModel)
        PublicAccessRemovalAlertDialog(viewModel)
        WorkbookLoadErrorDialog(viewModel)
        ParsingExceptionAlertDialog(viewModel)
        TimeOutAlertDialog(viewModel)
        DocLoadErrorDialog(viewModel)
        PasswordPromptDialog(viewModel)
    }
}

/**
 * Close and dismiss behave the same way: they report true to the view model, then end the task.
 */
@Composable
private fun ParsingExceptionAlertDialog(model: OfflineLoadViewModel){
    val isParsingExceptionAlertDialogVisible by model.isParsingExceptionAlertDialogVisible.observeAsState()
    val context = LocalContext.current
    if (isParsingExceptionAlertDialogVisible == true) {
        ZSAlertDialog(
            title = stringResource(R.string.error),
            description = stringResource(R.string.document_corrupted_or_parsing_exception),
            positiveActionLabel = stringResource(R.string.close),
            dismissOnBackPress = true,
            onDismiss = {
                model.onParsingExceptionDialogEvent(true)
                (context as Activity).finishAndRemoveTask()
            },
            onPositiveButtonClick = {
                model.onParsingExceptionDialogEvent(true)
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * The dialog reads the shared field value, wrong-password flag and visibility from the view model.
 * Typing writes back to passwordTextInputField, so the value survives recomposition.
 */
@Composable
private fun PasswordPromptDialog(model: OfflineLoadViewModel){

    val activity = LocalContext.current as Activity
    val passwordFieldValue by model.passwordTextInputField.observeAsState()
    val isWrongPassword by model.isWrongPassword.observeAsState()
    val visibility by model.isPasswordDialogVisible.observeAsState()

    if (visibility == true) {

        // A null field value shows as an empty TextFieldValue, and a null wrong-password flag
        // counts as no error.
        ZSTextInputDialog(
            title = stringResource(R.string.password_protected_title),
            textValue = passwordFieldValue ?: TextFieldValue(),
            isError = isWrongPassword?: false,
            errorText = stringResource(R.string.wrong_password_hint),
            labelText = stringResource(R.string.enter_password_hint),
            positiveActionText = stringResource(R.string.ok),
            negativeActionText = stringResource(R.string.cancel),
            onTextValueChange = { newValue: TextFieldValue ->
                model.offlineLoadViewState.passwordTextInputField.value = newValue },
            inputType = KeyboardType.Password,
            disablePositiveButton = passwordFieldValue?.text?.isBlank() ?: false,
            onPositiveButtonClick = {
                val passwordValue = model.passwordTextInputField.value?.text ?: ""
                model.offlineLoadViewState.isPasswordDialogVisible.value = false
                model.importRemoteDocTaskOberver.value?.getResource()?.let {
                    // The dialog is hidden before re-importing. The import reuses the path, name
                    // and type of the resource held by importRemoteDocTaskOberver. If there is no
                    // resource, no import starts and the dialog stays hidden.
                    model.importRemoteWorkbook(filePath = it.path(), fileName = it.fileName(), type = it.type(), password = passwordValue)
                }
            },
            onNegativeButtonClick = {
                model.offlineLoadViewState.isPasswordDialogVisible.value = false
                activity.finishAndRemoveTask()
            },
            onDismiss = {
                model.offlineLoadViewState.isPasswordDialogVisible.value = false
                activity.finishAndRemoveTask()
            },
            onImeAction = {
                val passwordValue = model.passwordTextInputField.value?.text ?: ""
                model.offlineLoadViewState.isPasswordDialogVisible.value = false
                model.importRemoteDocTaskOberver.value?.getResource()?.let {
                    // The keyboard action repeats the positive-button path, so the two must stay
                    // in step.
                    model.importRemoteWorkbook(filePath = it.path(), fileName = it.fileName(), type = it.type(), password = passwordValue)
                }
            })
    }
}

/**
 * Only a neutral OK button is offered. Closing it in any way removes the workbook, notifies the
 * view model, then ends the task.
 */
@Composable
private fun PublicAccessRemovalAlertDialog(model: OfflineLoadViewModel){
    val isPublicAccessRemovalDialogVisible by model.isPublicAccessRemovalDialogVisible.observeAsState()

    val context = LocalContext.current
    if (isPublicAccessRemovalDialogVisible == true) {
        ZSAlertDialog(
            title = stringResource(R.string.error),
            description = stringResource(R.string.publish_removed_301_msg),
            neutralActionLabel = stringResource(R.string.ok),
            dismissOnBackPress = true,
            onDismiss = {
                model.removeWorkbookOnClosingDoc()
                model.onPublicAccessRemovalDialogAction()
                (context as Activity).finishAndRemoveTask()
            },
            onNeutralButtonClick = {
                model.removeWorkbookOnClosingDoc()
                model.onPublicAccessRemovalDialogAction()
                (context as Activity).finishAndRemoveTask()
            }
        )
    }
}

/**
 * Reload passes true and keeps the activity open. Close and dismiss pass false and end the task.
 */
@Composable
private fun SpreadSheetStoppedWorkingDialog(model: OfflineLoadViewModel){
    val isSpreadSheetStoppedWorkingDialogVisible by model.isSpreadSheetStoppedWorkingDialogVisible.observeAsState()

    val context = LocalContext.current
    if (isSpreadSheetStoppedWorkingDialogVisible == true) {
        ZSAlertDialog(
            title = stringResource(R.string.error),
            description = stringResource(R.string.reload_document_on_999_msg),
            positiveActionLabel = stringResource(R.string.reload),
            negativeActionLabel = stringResource(R.string.close),
            dismissOnBackPress = true,
            onDismiss = {
                model.onSpreadSheetStoppedWorkingDialogAction(false)
                (context as Activity).finishAndRemoveTask()
            },
            onNegativeButtonClick = {
                model.onSpreadSheetStoppedWorkingDialogAction(false)
                (context as Activity).finishAndRemoveTask()
            },
            onPositiveButtonClick = {
                model.onSpreadSheetStoppedWorkingDialogAction(true)
            }
        )
    }
}

/**
 * Retry passes true and leaves the activity running. Close and dismiss pass false and then end the
 * task.
 */
@Composable
private fun TimeOutAlertDialog(model: OfflineLoadViewModel) {
    val isTimeoutAlertVisible by model.isTimeoutAlertVisible.observeAsState()
    val context = LocalContext.current
    if (isTimeoutAlertVisible == true) {
        ZSAlertDialog(
            title = stringResource(R.string.error),
            description = stringResource(R.string.reload_document_on_time_out_msg),
            positiveActionLabel = stringResource(R.string.retry_label),
            negativeActionLabel = stringResource(R.string.close),
            dismissOnBackPress = true,
            onDismiss = {
                model.onTimeoutDialogAction(false)
                (context as Activity).finishAndRemoveTask()
            },
            onNegativeButtonClick = {
                model.onTimeoutDialogAction(false)
                (context as Activity).finishAndRemoveTask()
            },
            onPositiveButtonClick = {
                model.onTimeoutDialogAction(true)

            }
        )
    }
}

/**
 * Go back and dismiss end the task without telling the view model.
 */
@Composable
private fun WorkbookLoadErrorDialog(model: OfflineLoadViewModel) {
    val isWorkbookLoadErrorDialogVisible by model.isWorkbookLoadErrorDialogVisible.observeAsState()
    val context = LocalContext.current
    if (isWorkbookLoadErrorDialogVisible == true) {
        ZSConfirmationDialog(
            dismissOnBackPress = true,
            title = stringResource(R.string.error),
            description = stringResource(R.string.editor_load_failure_msg),
            positiveActionLabel = stringResource(R.string.retry_label),
            negativeActionLabel = stringResource(R.string.editor_load_failure_dialog_go_back_action),
            buttonOrientation = ZSDialogButtonOrientation.HORIZONTAL,
            onDismiss = {
                (context as Activity).finishAndRemoveTask()
            },
            onNegativeButtonClick = {
                (context as Activity).finishAndRemoveTask()
            },
            onPositiveButtonClick = {
                // Retry loading the document as a non-native file
                (context as Activity).intent.putExtra("DOCUMENT_TYPE", "NON_NATIVE")
                model.onWorkbookLoadErrorDialogAction(true, (context as Activity).intent.getStringExtra("device_docs_uri"))
                model.displayWorkbookLoadErrorDialog(false)
            }
        )
    }
}
