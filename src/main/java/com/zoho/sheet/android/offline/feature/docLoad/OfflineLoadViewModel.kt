/*
 * Drives opening a spreadsheet in the offline reader: it shows progress, runs a forced-update
 * check, then prepares and dispatches a remote-workbook load task. If an offline load fails while
 * the device is online, it falls back to importing the file from its path. Two TaskObservers,
 * created in initObservers, get task updates through observeForever and route each result by
 * status and result code to dialogs, error handlers or onWorkbookLoaded. Code here resets a task's
 * status to 0 before running it again and handles results at status 1; the import observer then
 * marks its result 2. The LiveData fields point at the injected view state's objects, so the UI
 * observes what this class writes.
 */
package com.zoho.sheet.android.offline.feature.docLoad

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.offline.data.ZSheetOfflineContainer
import com.zoho.sheet.android.offline.task.ImportRemoteDocTask
import com.zoho.sheet.android.offline.task.LoadRemoteWorkbookOfflineTask
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.io.File
import javax.inject.Inject
import org.json.JSONObject

@ViewModelScope
open class OfflineLoadViewModel @Inject constructor() :  ReaderLoadViewModel() {

    /**
     * Holds the LiveData objects that the timeout, password and error dialogs read; the fields
     * below point at them once initLiveData runs.
     */
    @Inject
    lateinit var offlineLoadViewState: ZSOfflineLoadViewState

    /**
     * Assigned in initLiveData, so reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isTimeoutAlertVisible: LiveData<Boolean>
    lateinit var isPasswordDialogVisible: LiveData<Boolean>
    lateinit var passwordTextInputField: LiveData<TextFieldValue>
    lateinit var isWrongPassword: LiveData<Boolean?>
    /**
     * Pair of an error message key and its optional format arguments, published by the import
     * observer when a failed result carries both.
     */
    lateinit var remoteDocErrorMsgkey: LiveData<Pair<Int, Array<Any>?>>

    /**
     * Only prepares the screen: progress, plus a toolbar drawn as loading, offline and read-only.
     * The remote load itself is started in onForcedUpdateCheckResult.
     */
    override fun loadWorkbook(documentType: String?) {
        this.documentType = documentType
        toggleSheetLoadProgressIndicator(true)
        zsToolbarViewModel.refreshToolbar(isDocLoading = true, isNetworkConnected = false, isEditingEnabled = false, refreshToolbarView = true)
        checkForForcedUpdate()
    }

    override fun onForcedUpdateCheckResult(response: String) {
        // The title falls back from the intent extra to the workbook name, then to an empty
        // string.
        val title = intentExtras?.getString("KEY_DOCUMENT_TITLE") ?: workbook.getWorkbookName() ?: ""
        try {
            // The response is parsed only so the log shows whether it is valid JSON; a parse
            // failure is logged and loading still goes on.
            JSONObject(response)
            ZSLogger.LOGD("ReaderLoadView", "onComplete $response")
        } catch (e: Exception) {
            ZSLogger.LOGD("ReaderLoadView", "onForcedUpdateCheckResult $e")
        }
        // Marked online before the load, so the task data's processOffline reports false and the
        // offline-task observer takes its online branch.
        workbook.setOffline(false)
        val resourceId = intentExtras?.getString("RESOURCE_ID") ?: ""
        loadRemoteWorkbook("NON_NATIVE", resourceId, title, null, null, null)
    }

    /**
     * A positive answer retries the first task found at status 1; either answer hides the timeout
     * alert.
     */
    open fun onTimeoutDialogAction(isPositive: Boolean) {
        if (isPositive) {
            // When several tasks are at status 1, only the first one checked here is retried.
            if (loadWorkbookTask.taskStatus == 1) {
                loadWorkbookTaskObserver.getValue()?.retry()
            } else if (remoteWorkbookTask.taskStatus == 1) {
                remoteWorkbookTaskObserver.getValue()?.retry()
            } else if (remoteWorkbookOfflineTask.taskStatus == 1) {
                remoteWorkbookOfflineTaskObserver.getValue()?.retry()
            }
        }
        offlineLoadViewState.isTimeoutAlertVisible.setValue(false)
    }

    override fun onWorkbookLoadErrorDialogAction(
        isPositive: Boolean,
        deviceDocUri: String?
    ) {
        // The document type comes from the last load task's data, so a retry repeats the same kind
        // of load; a negative answer does nothing here.
        val taskData = loadWorkbookTask.taskResult.taskData

        val documentType = taskData?.documentType()
        if (isPositive) {
            if (documentType == "NON_NATIVE") {
                // Status is reset to 0 before the retry. A non-native document reloads by rid and
                // the device URI, with no file name, path or extension.
                remoteWorkbookOfflineTask.taskStatus = 0
                loadRemoteWorkbook(rid.toString(),null,null,null,deviceDocUri)
            } else {
                loadWorkbookTask.taskStatus = 0
                loadWorkbook(documentType)
            }
        }
    }

    override fun loadRemoteWorkbook(
        docId: String,
        fileName: String?,
        filePath: String?,
        extn: String?,
        deviceDocUri: String?
    ) {
        // Progress is shown only while the remote task is still at status 0.
        if (remoteWorkbookTask.taskStatus == 0) {
            toggleSheetLoadProgressIndicator(true)
        }

        // After a rotation, a remote task that already reached status 1 is not run again; its
        // workbook is shown directly.
        if (orientationChanged) {
            if (remoteWorkbookTask.taskStatus == 1) {
                onWorkbookLoaded()
                return
            }
        }
        // Callers of this overload always load with the document type NON_NATIVE.
        loadRemoteWorkbook("NON_NATIVE", docId, fileName, filePath, extn, deviceDocUri)

    }

    override fun loadRemoteWorkbook(
        documentType: String?,
        docId: String,
        fileName: String?,
        filePath: String?,
        extn: String?,
        uri: String?
    ) {
        // The data object reads its values when the task asks for them, so processOffline reflects
        // workbook.isOffline() at that moment, not at prepare time. The !! throws if the observer
        // holds no task.
        remoteWorkbookOfflineTaskObserver.getValue()!!.prepare(object : LoadRemoteWorkbookTask.RemoteWorkbookTaskData() {
            override fun context(): Context? = context
            override fun docId(): String = docId ?: ""
            override fun documentType(): String? = documentType
            override fun fileName(): String? = fileName
            override fun filePath(): String? = filePath
            override fun extension(): String? = extn
            override fun processOffline(): Boolean = workbook.isOffline()
            override fun uri(): String? = uri
            override fun workbook(): Workbook = workbook!!
            override fun zuid(): String = zuid.toString()
            override fun executeOnce(): Boolean = true
        }).dispatch()
    }

    /**
     * Paired with onTimeoutDialogAction, which hides the alert again.
     */
    fun showTimeOutAlertMessage() {
        offlineLoadViewState.isTimeoutAlertVisible.setValue(true)
    }


    override fun removeWorkbookOnClosingDoc() {
        super.removeWorkbookOnClosingDoc()
        // Only offline workbooks have a container to drop. It is keyed by the intent's resource
        // id, or by the workbook's doc id when that extra is absent.
        if (workbook.isOffline()) {
            val resourceId = intentExtras?.getString("RESOURCE_ID") ?: workbook.getDocId()
            ZSheetOfflineContainer.removeOfflineWorkbookContainer(resourceId)
        }
    }

    fun importRemoteDoc(uri: String, path: String, fileName: String, type: String, password: String?) {
        toggleSheetLoadProgressIndicator(true)
        // When the observer holds no task, nothing is dispatched.
        importRemoteDocTaskOberver.getValue()?.let{
            it.prepare(object : ImportRemoteDocTask.ImportRemoteDocTaskData() {
                override fun context(): Context  = context
                override fun URI(): String = uri
                override fun offlineProcess(): Boolean = workbook.isOffline()
                override fun zuid(): String? = zuid.toString()
                override fun path(): String = path
                override fun fileName(): String = fileName
                override fun type(): String = type
                override fun password(): String? = password
            })?.dispatch()
        }
    }

    fun importRemoteWorkbook(filePath: String, fileName: String, type: String?, password: String?) {
        val uri =
            if (intentExtras?.getString("device_docs_uri") == null) {
                try {
                    val filePathWithName = "${filePath}${File.separator}${fileName}"
                    Uri.fromFile(File(filePathWithName)).toString()
                } catch (exception : Exception){
                    null
                }
            } else {
                intentExtras?.getString("device_docs_uri")
            }
        uri?.let {
            // A missing type defaults to the xlsx MIME type.
            importRemoteDoc(
                it,
                filePath,
                fileName,
                type ?: "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                password
            )
        }
    }

    /**
     * Re-imports the file only when the device is online and the workbook was processed offline;
     * otherwise the load is reported as a parsing failure.
     */
    open fun onRemoteWorkbookOfflineTaskError(task: LoadRemoteWorkbookOfflineTask) {
        if (ReaderNetworkUtil.isOnline && workbook.isOffline()){
            val taskData = task.taskData
            // The workbook is reset before the import loads into it again.
            workbook.reset()
            // The name is rebuilt as fileName.extension, e.g. "Budget" and "xlsx" give
            // "Budget.xlsx". filePath!! throws if the task data has no path, and no password is
            // passed.
            importRemoteWorkbook(
                taskData.filePath()!!,
                "${taskData.fileName()}.${taskData.extension()}",
                GridUtils.extensionValidation("${taskData.fileName()}.${taskData.extension()}"),
                null
            )
        }else{
            showParsingExceptionAlert()
        }
    }

    private fun contentUriFilename(uri: Uri): String? {
        contentUriFilename(uri , OpenableColumns.DISPLAY_NAME)
        contentUriFilename(uri , MediaStore.MediaColumns.DISPLAY_NAME)
        return contentUriFilename(uri , MediaStore.Files.FileColumns.DISPLAY_NAME)
    }

    /**
     * Reads the named column from the first row of a query on the URI. A null cursor, a missing
     * column or an empty result throws, and the catch returns an empty string.
     */
    private fun contentUriFilename(uri: Uri , columnName : String): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(columnName), null, null, null)!!.use { cursor ->
                cursor.moveToFirst()
                cursor.getString(cursor.getColumnIndexOrThrow(columnName)).also {
                    cursor.close()
                }
            }
        } catch (e : Exception){
            ""
        }
    }
    internal fun parseFileName(data: Uri, contentResolver: ContentResolver): Pair<String?, String?> {
        var fileName: String? = null
        var absolutePath: String? = null

        if (data.toString().contains("content://")) {
            fileName = contentUriFilename(data)
            try {
                val cursor = contentResolver.query(data, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                cursor?.use { c ->
                    if (c.moveToFirst()) {
                        // The first row with a non-null DATA value wins; query errors are
                        // swallowed and leave the path null.
                        do {
                            val filePath = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                            if (filePath != null) {
                                absolutePath = filePath
                                break
                            }
                        } while (c.moveToNext())
                    }
                }
                cursor?.close()
            } catch (e: Exception) {
            }

            // Without a DATA path, the path is built as the download folder plus the display name.
            if (absolutePath==null){
                absolutePath = "/storage/emulated/0/Download/" + fileName
            }

        } else if (data.toString().contains("file:///")) {
            fileName = data.lastPathSegment
            absolutePath = data.path
        }
        return Pair(fileName, absolutePath)

    }
    /**
     * As a javax.inject method, this runs after field injection, so offlineLoadViewState is
     * already set when its objects are copied.
     */
    @Inject
    override fun initLiveData(){
        super.initLiveData()
        isTimeoutAlertVisible = offlineLoadViewState.isTimeoutAlertVisible
        isPasswordDialogVisible = offlineLoadViewState.isPasswordDialogVisible
        passwordTextInputField = offlineLoadViewState.passwordTextInputField
        isWrongPassword = offlineLoadViewState.isWrongPassword
        remoteDocErrorMsgkey = offlineLoadViewState.remoteDocErrorMsgkey
    }

    /**
     * Both wrap the injected tasks below and are created in initObservers. The load and import
     * methods read them, so they need that call to have run.
     */
    lateinit var importRemoteDocTaskOberver: TaskObserver<ImportRemoteDocTask>
    lateinit var remoteWorkbookOfflineTaskObserver : TaskObserver<LoadRemoteWorkbookOfflineTask>

    @Inject
    lateinit var remoteWorkbookOfflineTask: LoadRemoteWorkbookOfflineTask

    @Inject
    lateinit var importRemoteDocTask:ImportRemoteDocTask

    /**
     * Stops a running import, if the observer holds one.
     */
    fun cancelOpenDocTask(){
        importRemoteDocTaskOberver.getValue()?.terminateTask()
    }

    @Inject
    override fun initObservers() {
        super.initObservers()

        remoteWorkbookOfflineTaskObserver = TaskObserver(remoteWorkbookOfflineTask)
        importRemoteDocTaskOberver = TaskObserver<ImportRemoteDocTask>(importRemoteDocTask)

            importRemoteDocTaskOberver.observeForever { task : ImportRemoteDocTask ->
                    if (task.taskStatus == 1) {
                        if (task.getResult().resultCode == 200) {
                            val resourceData = task.getResource()
                            val docId = task.getResult().docId
                            if (task.getResult().docId == null) {
                                // no document yet: ask for the password and select the entered text
                                offlineLoadViewState.isPasswordDialogVisible.setValue(true)
                                offlineLoadViewState.isWrongPassword.setValue(task.getResult().isWrongPassword)
                                // Selects the whole entered text, e.g. a 6-character entry gives
                                // TextRange(0, 6), so the next keystrokes replace it.
                                offlineLoadViewState.passwordTextInputField.value =  passwordTextInputField.value?.copy(selection = TextRange(0,passwordTextInputField.value?.text?.length?: 1))
                            } else {
                                // With a docId, the workbook is marked online and the offline task
                                // reset to 0. The remote load then runs, preferring the intent's
                                // device URI over the one the import used.
                                workbook.setOffline(false)
                                remoteWorkbookOfflineTaskObserver.getValue()?.taskStatus = 0
                                loadRemoteWorkbook(
                                    "NON_NATIVE",
                                    docId!!,
                                    resourceData.fileName(),
                                    resourceData.path(),
                                    null,
                                    intentExtras?.getString("device_docs_uri") ?: resourceData.URI()
                                )
                            }
                        }else {
                            // A failure without an errorInt shows nothing. With format arguments,
                            // the key and arguments are published for the UI to format; otherwise
                            // a plain error dialog is shown.
                            if (task.getResult().errorInt != null) {
                                if(task.getResult().formatArg != null){
                                    offlineLoadViewState.remoteDocErrorMsgkey.value =  Pair(
                                        task.getResult().errorInt ?: -1, task.getResult().formatArg)
                                }else {
                                    displayErrorMessageDialog(task.getResult().errorInt ?: -1)
                                }
                            }
                        }
                        // Marks this result handled, so a later update of the same task is skipped
                        // by the status 1 check.
                        task.taskStatus = 2
                    }
            }
            remoteWorkbookOfflineTaskObserver.observeForever { task: LoadRemoteWorkbookOfflineTask ->
                if (!task.taskData.workbook().isOffline()) {
                    if(task.taskStatus == 1){
                        // -2 reports an exception, -1 an error and 200 success; any other code is
                        // ignored.
                        when(task.getResult().serviceResultCode) {
                            -2 -> {
                                onException(
                                    rid.toString(),
                                    task.getResult().taskData!!.documentType()!!,
                                    task.getResult().exception
                                )
                            }
                            -1 -> {
                                val onErrorReceived =
                                    task.getResult()
                                        .onError
                                val onErrorMsgReceived =
                                    task.getResult()
                                        .onErrorMsgReceived
                                // Order of checks: onError goes to the load-error dialog, then
                                // onErrorMsgReceived goes to handleError, and with neither the
                                // failure is shown as a timeout.
                                if (!TextUtils.isEmpty(onErrorReceived)) {
                                    onWorkbookLoadError(
                                        rid.toString(),
                                        task.getResult().taskData!!.documentType()!!,
                                        onErrorReceived,
                                        task
                                    )
                                } else if (!TextUtils.isEmpty(onErrorMsgReceived)) {
                                    handleError(onErrorMsgReceived)
                                } else {
                                    showTimeOutAlertMessage()
                                }
                            }
                            200 -> {
                                // A load can return 200 yet carry a parse error, which is shown
                                // instead of the workbook.
                                if (!TextUtils.isEmpty(task.getResult().afterParsingError)) {
                                    handleError(task.getResult().afterParsingError)
                                } else {
                                    onWorkbookLoaded()
                                }
                            }
                            else -> {}
                        }
                    }
                }else{
                    // In offline mode, status 2 means the load already finished, so the workbook
                    // is just shown.
                    if (task.taskStatus == 2){
                        onWorkbookLoaded()
                    }else if(task.taskStatus == 1){
                        when(task.getResult().serviceResultCode){
                            -1 -> {
                                // A failed offline load may fall back to importing the file; see
                                // onRemoteWorkbookOfflineTaskError.
                                onRemoteWorkbookOfflineTaskError(task)
                            }
                            200 -> {
                                when {
                                    // After a rotation the view is rebuilt through
                                    // onWorkbookLoaded; otherwise only the grid is refreshed.
                                    orientationChanged -> {
                                        onWorkbookLoaded()
                                    }
                                    else -> {
                                        updateGridView()
                                    }
                                }

                            }
                        }

                    }
                }
            }
    }
}
