/*
 * Downloads the open workbook as a PDF and signals when it is ready to print. When the toolbar's
 * print-view LiveData becomes true, launchDownloadFragment raises the download-dialog flag, builds
 * an export URL, and dispatches a PrintFileTask through its TaskObserver. A single observer, added
 * on the first dispatch, checks each result. On a successful result while the dialog is still
 * shown, it hides the dialog, logs an analytics event and appends StartPrint to printEvent; on a
 * cancelled or failed result it only hides the dialog. The same class also shows and hides a snack
 * bar and reacts to its action events.
 */
package com.zoho.sheet.android.reader.feature.print

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarEvents
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.snackbarevents.ZSPrintSnackBarEvent
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.print.PrintFileTask
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil

import java.io.File

import javax.inject.Inject
import javax.inject.Named

/**
 * Print View Model
 * */
@ViewModelScope
class PrintViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * ZUID used for the export URL and the print task
     * */
    @field:Inject
    @Named
    lateinit var zuid: StringBuffer

    /**
     * Resource ID of the Document
     * */
    @field:[Inject Named]
    lateinit var resourceId: StringBuffer

    /**
     * Application Context
     * */
    @field:[Inject]
    lateinit var appContext: Context

    /**
     * Print Task
     * */
    var printFileTask = PrintFileTask()

    /**
     * This Observer is for observing the Live Data of the Print Task
     * */
    var printFileTaskTaskObserver = TaskObserver(printFileTask)

    /**
     * Ensures the task observer is attached only once; otherwise every launch would add another
     * observeForever callback and each result would be handled several times.
     */
    private var isPrintObserverAdded = false

    /**
     * Container of the list of print events
     * */
    val printEvent = SnapshotStateList<ZSPrintEvent>()

    /**
     * Application Internal Storage path
     * */
    private fun getInternalStoragePrintDir(): String {
        // Creates a PrintFiles folder under the app's private files directory. mkdir creates only
        // that last level, and the path is returned whether or not creation succeeded.
        val file = File(appContext.filesDir.absolutePath + "/PrintFiles")
        if (!file.exists())
            file.mkdir()
        return file.absolutePath
    }

    /**
     * Get the pdf files to be downloaded path in the internal storage
     * */
    fun getInternalStorageDirOfFile(fileName: String): String {
        // For fileName "Report.pdf" this returns "<filesDir>/PrintFiles/encrypted_Report.pdf",
        // creating the folder if needed.
        return getInternalStoragePrintDir() + "/encrypted_" + fileName
    }


    /**
     * Live Data For Print Dialog
     * */
    @field:[Inject]
    lateinit var zsPrintViewState :ZSPrintViewState

    /**
     * Set the Print Dialog Visibility
     * */
    private fun setPrintDialogVisibility(visibility: Boolean) {
        // LiveData.setValue must be called on the main thread, so every caller of this method has
        // to run there.
        zsPrintViewState.showDownloadDialogData.setValue(visibility)
    }

    /**
     * Snack bar action events are acted on only while this is true, so events that arrive after
     * the snack bar is hidden are ignored.
     */
    var isSnackBarVisible = false

    @field:[Inject]
    lateinit var zsSnackBarViewModel :ZSSnackBarViewModel

    /**
     *
     * Inject The Snack Bar view State
     * **/
    @field:Inject
    lateinit var zsSnackBarViewState: ZSSnackBarViewState


    @field:[Inject]
    lateinit var zsPanelUIEventHandler : ZSPanelUIEventHandler

    /**
     * Observe The Event collector and process the required values
     * */
    @Inject
    fun initSnackBarObserver(){
        // Only ZSPrintSnackBarEvent is handled here; all other event types pass through untouched.
        zsPanelUIEventHandler.collectEvent {
            when (it) {
                is ZSPrintSnackBarEvent -> {
                        if (isSnackBarVisible) {
                            // Event 0 opens this app's system settings page and event 1 only
                            // clears the visibility flag; in both cases hideSnackBar runs
                            // afterwards.
                            when (it.event) {
                                // Open the application's settings page
                                0 -> {
                                    val intent = Intent();
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri =
                                        Uri.fromParts("package", appContext.packageName, null)
                                    intent.data = uri
                                    // The activity is started from the application Context, not an
                                    // Activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    appContext.startActivity(intent)
                                }
                                1 -> {
                                    isSnackBarVisible = false
                                }
                            }
                            hideSnackBar()
                        }
                    }
                }
            }
    }

     /**
     * Closes the SnackBar
     * */
    fun hideSnackBar() {
        // The check prevents repeated calls from posting empty snack bar data again.
        if(isSnackBarVisible) {
            isSnackBarVisible = false

            // Dispatch the event and clear snack bar data
            zsSnackBarViewState.snackBarState.setValue(ZSSnackBarData(""))
        }
    }

    /**
     * Shows the Snack Bar and registers the events
     * for its action
     * **/
    fun showSnackBar(
        message: String,
        actionLabel: String,
        duration: SnackbarDuration,
        event: ZSSnackBarEvents,
    ){
        // Save the snack bar demanded to perform on action performed will be delegated accordingly
        isSnackBarVisible = true
        // The events object is stored on the shared snack bar view model so that the snack bar's
        // action can be routed back to it.
        zsSnackBarViewModel.snackBarEvents = event
        // Show Snack Bar
        zsSnackBarViewState.snackBarState.setValue(ZSSnackBarData(
            message = message,
            actionLabel = actionLabel,
            duration = duration))
    }

    /**
     * Toolbar View State
     * */
    @field:[Inject]
    lateinit var zsToolbarViewState: ZSToolbarViewState

    /**
     * Live Data for the Download Dialog
     * */
    lateinit var showDownloadDialogLiveData: MutableLiveData<Boolean>

    /**
     * Workbook Instance
     * */
    @field:[Inject]
    lateinit var workbook: Workbook

    /**
     * Inject Live Data Here
     * */
    @Inject
    fun injectStates() {

        // This is the same LiveData that setPrintDialogVisibility writes, kept so the task
        // observer can read whether the dialog is still shown.
        showDownloadDialogLiveData = zsPrintViewState.showDownloadDialogData

        // Launch the download when the print view is shown
        with(zsToolbarViewState.isPrintViewVisible) {
            // observeForever also delivers the current value on registration, so if print view is
            // already true the download starts immediately; after that it starts again on every
            // true value.
            this.observeForever {
                if (it) {
                    launchDownloadFragment()
                }
            }
        }
    }
    lateinit var isPrintDialogVisible: MutableLiveData<Boolean>

    /**
     * Toolbar Variable States
     * */
    @Inject
    fun injectTbStates() {
        // This refers to the same LiveData instance as the toolbar's print-view flag, not a copy
        // of it.
        isPrintDialogVisible = zsToolbarViewState.isPrintViewVisible
    }

    /**
     * The Download Action
     * */
    fun launchDownloadFragment(){
        // The flag is raised before dispatch; the task observer starts printing only while it is
        // still true.
        setPrintDialogVisibility(true)
        var cookie : String? = null
        // For an external share, the URL uses the share's host, the remote ZUID, the active sheet
        // name and the workbook cookie, and the cookie is also passed to the task. Otherwise the
        // URL needs only the resource ID and ZUID, and the cookie stays null.
        var url = if (workbook.isExternalShare()) {
            val sharePermissionData = UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid())
            cookie = workbook.getCookie()
            ReaderNetworkUtil.getMExportUrl(appContext, resourceId.toString(), "pdf", sharePermissionData.getHost(), cookie, workbook.getActiveSheet()?.name,workbook.getRemoteZuid(),zuid.toString()).toString()
        } else {
            ReaderNetworkUtil.getExportUrl(appContext, resourceId.toString(),
                "pdf",zuid.toString()).toString()
        }
        printFileAction(url,cookie)

    }


    /**
     * Start Printing of the Document
     * */
    fun printFileAction(url : String,cookie :String?) {
        if (!isPrintObserverAdded) {
            isPrintObserverAdded = true
            printFileTaskTaskObserver.observeForever {
                // Only status 1 with request code 200 is acted on; other statuses and codes are
                // ignored, and a null value throws here.
                when (it!!.taskStatus) {
                    1 -> {
                        if (it.getResult().requestCode == 200) {
                            if (!it.getResult().isTaskCancelled && it.getResult().isSuccessFull) {
                                // Checking the dialog flag means that a download finishing after
                                // setCancelClicked has hidden the dialog does not emit StartPrint.
                                if (it.getResult().isSuccessFull && showDownloadDialogLiveData.value == true) {
                                    setPrintDialogVisibility(false)
                                    JanalyticsEventUtil.addEvent(
                                        "PRINT",
                                        "zsandroid_toolbar"
                                    )
                                    printEvent.add(ZSPrintEvent.StartPrint)
                                }
                            } else {
                                // A cancelled or unsuccessful result closes the dialog without
                                // printing.
                                setPrintDialogVisibility(false)
                            }
                        }
                    }
                }
            }
        }
        // If the observer holds no task, the safe calls skip both prepare and dispatch. The
        // workbook name and ZUID are read only when the task calls these getters, while url and
        // cookie are captured at call time.
        printFileTaskTaskObserver.value?.prepare(
            object : PrintFileTask.PrintFileTaskData() {

                override fun getContext(): Context {
                    return appContext
                }

                override fun getUrl(): String {
                    return url
                }

                override fun getCookie(): String? {
                    return cookie
                }

                override fun getWorkbookName(): String? {
                    return workbook.getWorkbookName()
                }

                override fun zuid(): String? {
                   return zuid.toString()
                }

                override fun supportOffline(): Boolean {
                    return false
                }
            },
        )?.dispatch()
    }

    /**
     * Stop Dispatching Of the Print Task
     * */
    fun setCancelClicked() {
        // The dialog is hidden before the task is cancelled, so a result arriving in between sees
        // false and does not start printing.
        setPrintDialogVisibility(false)
        printFileTask.cancel()

    }
}
