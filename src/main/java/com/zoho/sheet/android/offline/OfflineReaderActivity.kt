/*
 * Runs an offline spreadsheet reader screen that opens a workbook either by resource id or from a
 * device file path or content URI, as chosen by intent extras. onCreate sets the layout and
 * Compose content, then builds a Dagger component from a view-model container and injects the
 * fields, then picks an open route. ZSheetContainer maps resource ids to task ids, so a document
 * already open in another task is brought forward and this task closes; onDestroy releases the
 * mapping. Activity and permission results are forwarded to registered observers.
 */
package com.zoho.sheet.android.offline

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.zoho.sheet.android.base.ActivityEventObserver
import com.zoho.sheet.android.base.ActivityEventOwner
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.common.ZSReaderRestrictionListenerActivity
import com.zoho.sheet.android.common.ZSheetIntentActions
import com.zoho.sheet.android.common.rememberNetworkConnectivityState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.DaggerOfflineViewComponent
import com.zoho.sheet.android.integration.OfflineSheetHandlerConstants
import com.zoho.sheet.android.offline.feature.docLoad.OfflineDocumentStateHandler
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadView
import com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.WindowSize
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.rememberWindowSizeClass
import com.zoho.sheet.android.utils.setStatusAndNavigationBarColor
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ProvideHardKeyboardInfo
import com.zoho.sheet.android.zscomponents.base.UiChannel
import com.zoho.sheet.android.zscomponents.panel.PanelLifeCycleCallback
import com.zoho.sheet.android.zscomponents.ui.ZSAppTheme
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "OfflineReaderActivity"

class OfflineReaderActivity : ZSReaderRestrictionListenerActivity(), ActivityEventOwner,
    PanelLifeCycleCallback<OfflinePanel> {

    companion object {
        val START_FOR_RESULT_REQUEST_CODE = 5695
    }

    /**
     * Assigned by onPanelCreated. onCreate reads it right after initComposeViews to build the
     * view-model factory, so it must have been delivered by then or the lateinit read throws.
     */
    lateinit var panel: OfflinePanel

    /**
     * The bundle passed to onCreate; non-null means the activity is being re-created.
     */
    var savedInstanceState: Bundle? = null

    @Inject
    lateinit var docLoadViewModel: OfflineLoadViewModel

    @Inject
    lateinit var offlineDocumentStateHandler: OfflineDocumentStateHandler

    @Inject
    lateinit var docLoadView: OfflineLoadView

    /**
     * A mutable buffer shared through injection. onCreate replaces its contents in place with
     * delete then append, so any other holder of the same instance sees the new id. onDestroy keys
     * the task release on it.
     */
    @Inject
    @Named
    lateinit var resourceId: StringBuffer

    /**
     * Filled in place from the Z_USERID extra, the same way as resourceId.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var networkConnectionState: NetworkConnectionState

    @Inject
    lateinit var context: Context

    /**
     * The copy-on-write list iterates over a snapshot. An observer can therefore add or remove
     * observers while a result is being forwarded without breaking the loop.
     */
    private val activityObservers = CopyOnWriteArrayList<ActivityEventObserver>()
    /**
     * Set to true only when onCreate runs with saved state and a non-empty resource id.
     */
    var isOrientationChange: Boolean = false

    /**
     * Reports a cancelled result when the activity was started for a result.
     **/
    override fun finish() {
        if (intent.getBooleanExtra("START_FOR_RESULT", false)) {
            setResult(RESULT_CANCELED)
        }
        super.finish()
    }

    /**
     * Does the same result handling as finish. openDocument and openRemoteWorkbook call it when
     * another task owns the document, so a caller waiting for a result receives RESULT_CANCELED.
     */
    override fun finishAndRemoveTask() {
        if (intent.getBooleanExtra("START_FOR_RESULT", false)) {
            setResult(RESULT_CANCELED)
        }
        super.finishAndRemoveTask()
    }

    /**
     * The list does not reject duplicates, so an observer added twice receives each forwarded
     * event twice until it is removed.
     */
    override fun addObserver(observer: ActivityEventObserver) {
        activityObservers.add(observer)
    }

    override fun removeObserver(observer: ActivityEventObserver) {
        activityObservers.remove(observer)
    }

    override fun onPanelCreated(panel: OfflinePanel) {
        this.panel = panel
    }

    /**
     * Every registered observer gets every result, whatever the requestCode. Choosing which
     * results to act on is left to each observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityObservers.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Results are forwarded only to observers here; super is not called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        activityObservers.forEach {
            it.onRequestPermissionResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * setContentView must come first, because initComposeViews looks up the ComposeView in that
     * layout. Injection follows, and the injected view model is used by everything after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zs_activity_main)
        initComposeViews()
        val app = this.application
        val panel = this.panel
        // Because the container is held by the ViewModelProvider, the same viewModelComponent is
        // reused after a configuration change while the activity-level component is rebuilt.
        val provider =
            ViewModelProvider(
                this.viewModelStore,
                OfflineViewModelContainerFactory(app, panel)
            )
        val offlineViewModelContainer = provider[OfflineViewModelContainer::class.java]
        DaggerOfflineViewComponent.builder()
            .activity(this)
            .viewModelComponent(offlineViewModelContainer.viewModelComponent)
            .build()
            .inject(this)
        // Keyed by taskId and paired with the unregister call in onDestroy.
        UiChannel.register(this, taskId)

        // Density is written to the singleton only while it still holds the device_density_null
        // sentinel, so the first activity to get here sets it.
        if (SpreadsheetHolder.getInstance().deviceDensity == SpreadsheetHolder.device_density_null) {
            val density = this.resources.displayMetrics.density
            SpreadsheetHolder.getInstance().deviceDensity = density
        }
        val intent = this.intent
        val userId = intent.getStringExtra("Z_USERID")
        var resourceId = intent.getStringExtra("RESOURCE_ID")

        // The id buffer is overwritten only on first creation. On re-creation it is left as
        // injected.
        if (savedInstanceState == null) {
            this.resourceId.delete(0, this.resourceId.length)
            this.resourceId.append(resourceId ?: "")
        }

        docLoadViewModel.intentAction = intent.action
        docLoadViewModel.intentExtras = intent.extras

        // True on any re-creation, not only after a rotation.
        docLoadViewModel.orientationChanged = (savedInstanceState != null)
        this.savedInstanceState = savedInstanceState
        val action = intent.action
        // On re-creation the user id is refilled only if the buffer came back empty. For example,
        // saved state with zuid "" takes Z_USERID again.
        if (savedInstanceState == null || zuid.isEmpty()) {
            this.zuid.delete(0, this.zuid.length)
            this.zuid.append(userId ?: "")
        }

        val serviceType = intent.getStringExtra("SERVICE_TYPE")
        var isAppLink = false
        if (intent.getBooleanExtra("KEY_IS_APPLINK", false)){
            isAppLink = true
        }
        // Both reads use the same key, so the result is the RESOURCE_ID extra or "". It is
        // non-null from here on.
        resourceId = intent.getStringExtra("RESOURCE_ID") ?: resourceId ?: ""
        val documentTitle = intent.getStringExtra("KEY_DOCUMENT_TITLE")
        val folderId = intent.getStringExtra("FOLDER_ID")
        val documentType = intent.getStringExtra("DOCUMENT_TYPE")
        val filePath = intent.getStringExtra("FILE_PATH")

        val dataUri = intent.getStringExtra("device_docs_uri")

        ZSLogger.LOGD("OFFLINE ", "OfflineReaderActivity opening >>>>  $filePath")

        // There are three routes: re-creation with an id, ACTION_OPEN_DOCUMENT, or a first launch.
        // For NON_NATIVE documents the URI is used only when there is no FILE_PATH, a non-empty
        // path comes next, and the id is the last fallback. For example, a URI with FILE_PATH ""
        // skips both file routes and opens by id.
        if (savedInstanceState != null && !TextUtils.isEmpty(resourceId)) {
            // The activity is being re-created, so the workbook is opened again.
            val workbookName = this.workbook.getWorkbookName()
            isOrientationChange = true
            if (documentType != null && documentType == "NON_NATIVE") {
                ZSLogger.LOGD(
                    "OFFLINE ",
                    "OfflineReaderActivity rid already available DOCUMENT_TYPE_NON_NATIVE  $filePath"
                )
                if (dataUri != null && filePath == null) {
                    openRemoteWorkbookOfflineWithUri(resourceId, dataUri)
                } else if (filePath != null && filePath.isNotEmpty()) {
                    openRemoteWorkbookOfflineWithFilePath(resourceId, filePath)
                } else if(resourceId.isNotEmpty()){
                    openDocument(resourceId, "", "", "NON_NATIVE", serviceType, isAppLink)
                }
            }
            else if(resourceId.isNotEmpty()){
                // A re-created native document reuses the current workbook name as its title, with
                // an empty folder id.
                openDocument(resourceId, workbookName, "", "NATIVE", serviceType, isAppLink)
            }

        } else if (ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string == action) {
            // The intent values are passed unchanged, including documentType. Unlike the other
            // routes, the id is not checked for emptiness here.
            openDocument(resourceId, documentTitle, folderId, documentType, serviceType, isAppLink)
        } else {
            // Mirrors the re-creation branch, except that a native document takes its title from
            // KEY_DOCUMENT_TITLE.
            if (documentType != null && documentType == "NON_NATIVE") {
                val analyticDataMap = HashMap<String, String?>()
                ZSLogger.LOGD(
                    "OFFLINE ",
                    "OfflineReaderActivity opening for first time DOCUMENT_TYPE_NON_NATIVE  $filePath ; $dataUri"
                )
                if (dataUri != null && filePath == null) {
                    openRemoteWorkbookOfflineWithUri(resourceId, dataUri)
                } else if (filePath != null && filePath.isNotEmpty()) {
                    openRemoteWorkbookOfflineWithFilePath(resourceId, filePath)
                } else if(resourceId.isNotEmpty()) {
                    openDocument(resourceId, "", "", "NON_NATIVE", serviceType, isAppLink)
                }
            }
            else if (resourceId.isNotEmpty()){
                openDocument(resourceId, documentTitle, "", "NATIVE", serviceType, isAppLink)
            }
        }
        // Runs after every route, including those that ended with finishAndRemoveTask.
        docLoadViewModel.setContextMenuOptions(intent)
    }

    /**
     * Sets up the Compose content of the reader screen.
     **/
    private fun initComposeViews(){
        val view = findViewById<ComposeView>(R.id.reader_compose_parent_layout)
        view.setContent {
            ZSAppTheme {
                val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
                val windowSizeClass = this@OfflineReaderActivity.rememberWindowSizeClass()
                // If either dimension is compact, the surface colour is used; otherwise the
                // background colour is used. The same test chooses the layout below.
                val statusBarColor: Color = if (windowSizeClass.widthWindowSizeType == WindowSize.WindowSizeType.COMPACT ||
                    windowSizeClass.heightWindowSizeType == WindowSize.WindowSizeType.COMPACT) {
                    MaterialTheme.colorScheme.surface
                } else {
                    MaterialTheme.colorScheme.background
                }
                val view = LocalView.current

                // The observer is re-registered whenever the lifecycle owner changes and removed
                // on dispose. On each resume the bar colours are applied again.
                DisposableEffect(key1 = lifecycleOwner.value) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> {
                                window?.apply {
                                    setStatusAndNavigationBarColor(statusBarColor, view)
                                    // Set after the helper, so the navigation bar ends up black
                                    // whatever the helper applied.
                                    navigationBarColor = Color.Black.toArgb()
                                }
                            }
                            else -> {}
                        }
                    }
                    lifecycleOwner.value.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.value.lifecycle.removeObserver(observer)
                    }
                }
                ProvideHardKeyboardInfo {
                    val isNetworkConnected =  this@OfflineReaderActivity.rememberNetworkConnectivityState()
                    // Pushes connectivity into the shared state on first composition and on every
                    // change.
                    LaunchedEffect(key1 = isNetworkConnected.value) {
                        networkConnectionState.isConnected.setValue(isNetworkConnected.value)
                    }
                    if (windowSizeClass.widthWindowSizeType == WindowSize.WindowSizeType.COMPACT ||
                        windowSizeClass.heightWindowSizeType == WindowSize.WindowSizeType.COMPACT
                        ) {
                        ZSReaderOfflineLayoutCompact()
                    } else {
                        ZSReaderOfflineLayoutExpanded()
                    }
                }
            }
        }
    }

    /**
     * If another task already holds this resource id, that task is moved to front and this one
     * closes. Otherwise, when no task or this same task holds it, the id is registered and loading
     * starts. For example, a stored task 12 with a current taskId of 15 brings task 12 forward and
     * finishes 15.
     */
    private fun openDocument(
        resourceId: String?,
        documentTitle: String?,
        folderId: String?,
        documentType: String?,
        serviceType:String?,
        isAppLink:Boolean
    ) {
        ZSLogger.LOGD(TAG, "openDocument $resourceId")
        val activityTaskId = ZSheetContainer.getTaskId(resourceId)
        if (activityTaskId != null) {
            if (activityTaskId != taskId) {
                bringTaskToFront(activityTaskId)
                finishAndRemoveTask()
                return
            }
        }
        ZSheetContainer.addTask(resourceId, taskId)
        ZSLogger.LOGD("EditorActivity", "load $resourceId")
        docLoadViewModel.loadWorkbook(documentType)
    }

    /**
     * Scans this app's tasks by persistentId. If no task matches, nothing moves.
     */
    fun bringTaskToFront(activityTaskId: Int) {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val tasks = activityManager.appTasks
        for (task in tasks) {
            if (task.taskInfo.persistentId == activityTaskId) {
                task.moveToFront()
            }
        }
    }

    /**
     * Uses the same task dedup as openDocument, then branches on the extension. A supported
     * extension loads directly, re-reading device_docs_uri from the intent. Otherwise, an offline
     * device gets an error dialog, a workbook not marked offline gets the parsing alert, and the
     * remaining case imports "title.extn" from filePath.
     */
    private fun openRemoteWorkbook(
        resourceId: String?,
        documentTitle: String?,
        filePath: String?,
        extn: String?
    ) {
        ZSLogger.LOGD(
            TAG,
            "openRemoteWorkbook called  "
                    + resourceId + "  " + ZSheetContainer.getTaskId(resourceId)
        )
        val activityTaskId = ZSheetContainer.getTaskId(resourceId)
        if (activityTaskId != null) {
            if (activityTaskId != taskId) {
                bringTaskToFront(activityTaskId)
                finishAndRemoveTask()
                return
            }
        }
        ZSheetContainer.addTask(resourceId, taskId)
        if (OfflineSheetHandlerConstants.OFFLINE_SUPPORTED_FILE_EXTENSION
                .contains(extn)
        ) {
            docLoadViewModel.loadRemoteWorkbook(
                resourceId ?: "",
                documentTitle,
                filePath,
                extn,
                intent.getStringExtra("device_docs_uri")
            )
        } else {
            if (!ReaderNetworkUtil.isOnline) {
                docLoadViewModel.displayErrorMessageDialog(R.string.unsupported_offline_file_format_message)
            } else if (!workbook.isOffline()) {
                docLoadViewModel.showParsingExceptionAlert()
            } else {

                docLoadViewModel.importRemoteWorkbook(
                    filePath ?: "",
                    "$documentTitle.$extn",
                    GridUtils.extensionValidation("$documentTitle.$extn"),
                    null
                )
            }
        }
    }


    /**
     * Splits the given file name into name and extension and opens the workbook
     * from the folder of the given path.
     */
    private fun openRemoteWorkbookOffline(
        resourceId: String?,
        docName: String,
        path: String?
    ) {
        if (path != null) {
            // Keeps the folder: "/docs/report.xlsx" gives "/docs". A path with no separator makes
            // substring throw.
            val updatedPath = path.substring(0, path.lastIndexOf(File.separator))
            // Splits at the last dot: "report.v2.xlsx" gives the extension "xlsx" and the name
            // "report.v2". A name with no dot does nothing and shows no message.
            val extnIndex = docName.lastIndexOf(".")
            ZSLogger.LOGD(
                "OFFLINE ",
                "OfflineReaderActivity openRemoteDocOffline  path    "
                        + path + " extnIndex " + extnIndex + " docName " + docName
            )
            if (extnIndex != -1) {
                var extn = docName.substring(extnIndex + 1)

                var docName = docName.substring(0, extnIndex)
                // The workbook is marked offline before validation, so it stays marked even when
                // the format is rejected.
                workbook.setOffline(true)
                ZSLogger.LOGD(
                    "OFFLINE ",
                    "OfflineReaderActivity openRemoteDocOffline  extn       $extn rid  $resourceId"
                )
                val analyticDataMap = HashMap<String, String?>()
                analyticDataMap["offline file details : "] = "docname = $docName,rid = $resourceId"
                // A null result means the format is unsupported. The message shown depends on
                // whether the device is online.
                if (GridUtils.extensionValidation(docName + "." + extn) == null) {
                    docLoadViewModel.displayErrorMessageDialog(
                        if (ReaderNetworkUtil.isOnline)
                            R.string.unsupported_file_format_message
                        else
                            R.string.unsupported_offline_file_format_message
                    )
                } else {
                    openRemoteWorkbook(resourceId, docName, updatedPath, extn)
                }
            }
        }
    }

    /**
     * Opens a workbook from a file path, taking the file name from its last segment.
     */
    private fun openRemoteWorkbookOfflineWithFilePath(resourceId: String?, filePath: String) {
        // The file name is the last segment, "/a/b/c.xlsx" giving "c.xlsx", and the full path is
        // passed along. A path with no separator is ignored.
        val extnIndex = filePath.lastIndexOf(File.separator)
        if (extnIndex != -1) {
            val path = filePath.substring(extnIndex + 1)
            openRemoteWorkbookOffline(resourceId, path, filePath)
        }
    }

    /**
     * Opens a workbook given as a URI;
     * calls parseFileName() on the [OfflineLoadViewModel] instance
     * to get the file name and file path of the file.
     */
    private fun openRemoteWorkbookOfflineWithUri(resourceId: String?, dataUri: String) {
        val docLoadViewModel = docLoadViewModel
        val uri = Uri.parse(dataUri)
        val contentResolver = contentResolver
        // parseFileName returns a name and path pair. If either part is null, the parsing alert is
        // shown.
        val arr = docLoadViewModel.parseFileName(uri, contentResolver)
        if (arr.first != null && arr.second != null) {
            openRemoteWorkbookOffline(resourceId, arr.first!!, arr.second)
        } else {
            docLoadViewModel.showParsingExceptionAlert()
        }
    }

    /**
     * UiChannel is unregistered before super. The workbook is closed only when the activity is not
     * being re-created for a configuration change, so a rotation keeps it loaded.
     */
    override fun onDestroy() {
        UiChannel.unregister(this, taskId)
        super.onDestroy()
        if (!this.isChangingConfigurations) {
            docLoadViewModel.closeWorkbook()
        }
        // Releases the resource-to-task mapping under the id held in the shared buffer, when this
        // task holds it.
        if (ZSheetContainer.getTaskId(resourceId.toString()) == taskId) {
            ZSheetContainer.removeTask(resourceId.toString())
        }
    }
}
