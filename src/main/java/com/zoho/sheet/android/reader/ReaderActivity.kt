/*
 * Runs a read-only spreadsheet viewer as an activity. On create, it reads intent extras, injects
 * its dependencies through a Dagger component built from an activity-scoped
 * ReaderViewModelContainer, and registers the task in ZSheetContainer under the resource id or
 * external share link id. It then starts loading through ReaderLoadViewModel. Its Compose content
 * picks a compact or expanded layout from the window size classes, and each layout stacks feature
 * composables that get their view models from that one container. Permission results, activity
 * results and network changes are fanned out to registered ActivityEventObserver instances, and
 * onDestroy undoes the task registration and closes the workbook.
 */
package com.zoho.sheet.android.reader

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

import com.zoho.sheet.android.base.ActivityEventObserver
import com.zoho.sheet.android.base.ActivityEventOwner
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.common.ZSReaderRestrictionListenerActivity
import com.zoho.sheet.android.common.ZSheetIntentActions
import com.zoho.sheet.android.common.rememberNetworkConnectivityState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.reader.DaggerReaderViewComponent
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadView
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.model.externalshare.WDShareUtil
import com.zoho.sheet.android.reader.network.ReaderNetworkController
import com.zoho.sheet.android.utils.WindowSize
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.rememberWindowSizeClass
import com.zoho.sheet.android.utils.setStatusAndNavigationBarColor
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ProvideHardKeyboardInfo
import com.zoho.sheet.android.zscomponents.base.UiChannel
import com.zoho.sheet.android.zscomponents.panel.PanelLifeCycleCallback
import com.zoho.sheet.android.zscomponents.ui.ZSAppTheme

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject
import javax.inject.Named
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

/**
 * Acts as ActivityEventOwner for feature views that want activity callbacks, and as
 * PanelLifeCycleCallback so the panel can hand itself over before the view model factory needs it.
 */
open class ReaderActivity : ZSReaderRestrictionListenerActivity(), ActivityEventOwner,
    PanelLifeCycleCallback<ReaderPanel> {

    /**
     * The observable list to notify activity lifecycle changes to all the features using this activity
     */
    private val activityObservers = CopyOnWriteArrayList<ActivityEventObserver>()

    /**
     * Set only by the Dagger inject call in onCreate, so reading it earlier in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var networkController: ReaderNetworkController

    @Inject
    lateinit var networkConnectionState: NetworkConnectionState

    /**
     * Shared mutable buffer: onCreate rewrites its contents in place instead of replacing it, so
     * anything holding the same injected instance sees the new user id.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    /**
     * Filled in place from the RESOURCE_ID extra on a fresh launch, and read back in onDestroy to
     * remove this task's ZSheetContainer entry.
     */
    @Inject
    @Named
    lateinit var resourceId: StringBuffer

    @Inject
    lateinit var docLoadView: ReaderLoadView

    @Inject
    lateinit var docLoadViewModel: ReaderLoadViewModel

    /**
     * Assigned by onPanelCreated, which has to run before onCreate builds ReaderViewModelFactory
     * from it.
     */
    lateinit var readerPanel: ReaderPanel

    private fun initComposeViews() {
        // The ComposeView comes from zs_activity_main, so setContentView has to run before this
        // lookup.
        findViewById<ComposeView>(R.id.reader_compose_parent_layout).setContent {
            ZSAppTheme {
                val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
                val windowSize = this@ReaderActivity.rememberWindowSizeClass()
                // Either dimension being compact gives the plain surface colour. For example, a
                // compact width with a medium height still gives surface.
                val focusColor = if (windowSize.widthWindowSizeType == WindowSize.WindowSizeType.COMPACT ||
                    windowSize.heightWindowSizeType == WindowSize.WindowSizeType.COMPACT) {
                    MaterialTheme.colorScheme.surface
                } else {
                    MaterialTheme.colorScheme.surfaceContainer
                }
                // Despite the name, this is the host View, which is passed to the status bar
                // helper.
                val activity = LocalView.current
                // Setting status bar color
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { owner, event ->
                        when (event) {
                            // Reapplies the bar colours on every resume, because other windows or
                            // activities can change them while this one is paused.
                            Lifecycle.Event.ON_RESUME -> {
                                window?.setStatusAndNavigationBarColor(focusColor, activity)
                                // Set after the helper call, so the navigation bar ends up black
                                // whatever the helper chose for it.
                                window?.navigationBarColor = android.graphics.Color.BLACK
                            }
                            else -> {}
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
                ProvideHardKeyboardInfo {
                    // To handle network connectivity lost from connectivity manager
                    val isNetworkConnected by this@ReaderActivity.rememberNetworkConnectivityState()
                    // Keyed on the connectivity value, so each change is pushed once into the
                    // shared NetworkConnectionState that other features observe.
                    LaunchedEffect(isNetworkConnected) {
                        networkConnectionState.isConnected.setValue(isNetworkConnected)
                    }
                    // Expanded needs both dimensions to be non-compact, which is the reverse of
                    // the focusColor test. A compact width or a compact height alone selects the
                    // compact layout.
                    if (windowSize.widthWindowSizeType != WindowSize.WindowSizeType.COMPACT &&
                        windowSize.heightWindowSizeType != WindowSize.WindowSizeType.COMPACT) {
                        ZSReaderLayoutExpanded()
                    } else {
                        ZSReaderLayoutCompact()
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The layout and the Compose content come first, then external share info,
     * then the view model and injection, and only then the intent handling and document open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zs_activity_main)
        initComposeViews()

        // Runs before injection because it reads only the intent and the UserDataContainer
        // singleton.
        setExternalShareLinkInfo()


        // Throws if onPanelCreated has not yet assigned readerPanel.
        val viewModelFactory = ReaderViewModelFactory(application, readerPanel)
        // Keyed by class on this activity, so it survives configuration changes. The composables
        // later fetch this same instance through viewModel().
        val viewModel = ViewModelProvider(this, viewModelFactory)[ReaderViewModelContainer::class.java]

        // Injects every @Inject field. The component comes from the retained view model, so
        // objects scoped to it persist across rotation.
        DaggerReaderViewComponent.builder()
            .activity(this)
            .viewModelComponent(viewModel.viewModelComponent)
            .build()
            .inject(this)

        // Keyed by taskId; onDestroy unregisters with the same pair.
        UiChannel.register(this, this.taskId)

        // Captured once per holder while it still holds the null sentinel, so later activities
        // reuse the first density they see.
        if (SpreadsheetHolder.getInstance().deviceDensity == SpreadsheetHolder.device_density_null)
            SpreadsheetHolder.getInstance().deviceDensity =
                (resources.displayMetrics.density)
        val zuidFromIntent = intent.getStringExtra("Z_USERID")
        var resourceId: String? = intent.getStringExtra("RESOURCE_ID")
        // Only a fresh launch resets the buffer. After recreation the injected buffer keeps its
        // value. A missing extra becomes an empty string, so the buffer is never left with stale
        // text.
        if(savedInstanceState == null){
            if (resourceId == null) resourceId = ""
            this.resourceId.delete(0,this.resourceId.length)
            this.resourceId.append(resourceId)
        }
        docLoadViewModel.intentAction = intent.action
        docLoadViewModel.intentExtras = intent.extras
        // True for any recreation with saved state, not only rotation.
        docLoadViewModel.orientationChanged = savedInstanceState != null
        ZSLogger.LOGD(
            "DocLoadView",
            "zuid : $zuidFromIntent existing : $zuid"
        )
        // On recreation the user id is refilled only if the buffer came back empty. A missing
        // Z_USERID extra gives an empty id.
        if(savedInstanceState == null || zuid.isEmpty()) {
            this.zuid.delete(0, this.zuid.length)
            this.zuid.append(zuidFromIntent ?: "")
        }

        val intentAction = intent.action
        val serviceType = intent.getStringExtra("SERVICE_TYPE")
        val fromAppLink: Boolean = intent.getBooleanExtra("KEY_IS_APPLINK", false)
        val documentType: String?
        val folderId: String?
        val filePath: String?
        resourceId = intent.getStringExtra("RESOURCE_ID") ?: resourceId ?: ""
        val documentTitle: String? = intent.getStringExtra("KEY_DOCUMENT_TITLE")
        folderId = intent.getStringExtra("FOLDER_ID")
        documentType = intent.getStringExtra("DOCUMENT_TYPE")
        filePath = intent.getStringExtra("device_docs_path_uri")

        // Opens from intent data on a fresh launch, or after recreation if the id is empty. An
        // action other than the two listed opens nothing in this branch.
        if (savedInstanceState == null || TextUtils.isEmpty(resourceId)) {
            if (ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string == intentAction) {
                openDocument(
                    resourceId,
                    documentTitle,
                    folderId,
                    documentType,
                    serviceType,
                    fromAppLink
                )
            } else if (ZSheetIntentActions.ACTION_OPEN_DEVICE_DOCUMENT.string == intentAction) {
                val optionMap = hashMapOf<String, String?>()
                optionMap["rid "] = resourceId
                ZSLogger.LOGD(
                    "OFFLINE ",
                    "EditorActivity opening for first time DOCUMENT_TYPE_NON_NATIVE  $filePath"
                )
                // A non-empty device path means a local file that is parsed into folder, name and
                // extension. Without one, the workbook is opened remotely by id.
                if (filePath != null && filePath.isNotEmpty()) {
                    openRemoteWorkbookOffline(resourceId, filePath)
                } else {
                    openRemoteWorkbook(resourceId, documentTitle, null, null)
                }
            }
        } else {
            // After recreation the title is taken from the restored workbook rather than the
            // intent, and it falls back to an empty string.
            val documentName: String? = workbook.getWorkbookName() ?: ""
            if (ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string == intentAction) {
                openDocument(
                    resourceId,
                    documentName,
                    "",
                    documentType,
                    serviceType,
                    fromAppLink
                )
            } else if (filePath != null && filePath.isNotEmpty()) {
                openRemoteWorkbookOffline(resourceId, filePath)
            } else {
                openRemoteWorkbook(resourceId!!, documentName, null, null)
            }
        }
        // Called after the load request in every path through onCreate.
        docLoadViewModel.doPexConnect()
    }

    /**
     * Makes sure a task exists for each document key, then starts the load. The key is the
     * external share link id when that extra is present, otherwise rid.
     */
    open fun openDocument(
        rid: String,
        documentTitle: String?,
        folderid: String?,
        documentType: String?,
        serviceType: String?,
        isAppLink: Boolean
    ) {
        ZSLogger.LOGD("EditorActivity", "openDocument $rid")
        val externalShareLink =
            if (intent.getStringExtra("WORKDRIVE_EXTERNAL_LINK_LINKID") == null) {
                null
            } else {
                intent.getStringExtra("WORKDRIVE_EXTERNAL_LINK_LINKID")
            }
        // Null means no task is registered yet under this key.
        val taskId = ZSheetContainer.getTaskId(externalShareLink ?: rid)
        // Another task already owns this key. For a plain document that task is moved to the front
        // and this one is finished. For an external link the old task is finished and this one
        // carries on.
        if (taskId != null && this.taskId != taskId) {
            if (externalShareLink == null) {
                bringTaskToFront(taskId)
                // finishAndRemoveTask does not return from this method, so the registration and
                // load below still run.
                finishAndRemoveTask()
            } else {
                removeOldESLinkTask(taskId, externalShareLink)
            }
        }
        // Overwrites any earlier mapping, so the key now points at this task.
        ZSheetContainer.addTask(externalShareLink ?: rid, this.taskId)
        ZSLogger.LOGD("EditorActivity", "load $rid")
        docLoadViewModel.loadWorkbook(documentType)
        docLoadViewModel.setContextMenuOptions(intent)
    }

    /**
     * Uses the same task handling as openDocument, keyed by rid only, then passes the
     * device_docs_uri extra along with the parsed file parts.
     */
    open fun openRemoteWorkbook(
        rid: String,
        documentTitle: String?,
        filePath: String?,
        extn: String?
    ) {
        ZSLogger.LOGD(
            "EditorActivity", "openRemoteWorkbook called  $rid  " + ZSheetContainer.getTaskId(
                rid
            )
        )
        val taskId = ZSheetContainer.getTaskId(rid)
        if (taskId != null && this.taskId != taskId) {
            bringTaskToFront(taskId)
            finishAndRemoveTask()
        }
        ZSheetContainer.addTask(rid, this.taskId)

        docLoadViewModel.loadRemoteWorkbook(rid,documentTitle ,filePath, extn,intent.getStringExtra("device_docs_uri"))
    }

    /**
     * Splits a device path into folder, bare name and extension. For example,
     * "/storage/docs/report.xlsx" gives path "/storage/docs", name "report" and extension "xlsx".
     * If the path has no separator, or the name has no dot, nothing is opened.
     */
    fun openRemoteWorkbookOffline(resourceId: String, filePath: String) {
        val optionsMap = HashMap<String, String>()
        val separator = java.io.File.separator
        val separatorIndex = filePath.lastIndexOf(separator)
        var docName: String? = null
        var path: String? = null
        if (separatorIndex != -1) {
            docName = filePath.substring(separatorIndex + 1)
            path = filePath.substring(0, separatorIndex)
            // Uses the last dot, so "a.b.xlsx" gives name "a.b" and extension "xlsx".
            val extnIndex = docName.lastIndexOf(".")
            ZSLogger.LOGD(
                "OFFLINE ",
                "EditorActivity openRemoteDocOffline  path    $path extnIndex $extnIndex docName $docName"
            )
            if (extnIndex != -1) {
                val extnVal = docName.substring(extnIndex + 1)
                docName = docName.substring(0, extnIndex)
                ZSLogger.LOGD(
                    "OFFLINE ",
                    "EditorActivity openRemoteDocOffline  extn       $extnVal rid  $resourceId"
                )

                openRemoteWorkbook(resourceId, docName, path, extnVal)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // CopyOnWriteArrayList iterates over a snapshot, so an observer can add or remove
        // observers during this callback without a ConcurrentModificationException.
        for (activityObserver in activityObservers)
            activityObserver.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ZSLogger.LOGD("ReaderActivity", "onActivityResult ")
        for (activityObserver in activityObservers)
            activityObserver.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the register call in onCreate.
        UiChannel.unregister(this, taskId)
        super.onDestroy()
        // A rotation keeps the workbook open for the recreated activity. Only a real finish closes
        // it.
        if (!this.isChangingConfigurations) {
            docLoadViewModel.closeWorkbook()
        }

        for (activityObserver in activityObservers)
            // Only ZSBaseView observers get onDestroy. The list is then cleared, so nothing from
            // this instance is called again.
            if (activityObserver is ZSBaseView<*>)
                activityObserver.onDestroy(this)
        activityObservers.clear()

        // Removing the registered collaboration listeners
        docLoadView.sheetLoadView.documentStateHandler.collaborationHandler.eventListeners.clear()
        if (!this.isChangingConfigurations)
            // Timers are kept across rotation and cleared only on a real finish.
            networkController.clearTimers()

        // External share tasks are keyed by link id, not resource id, so they take this path and
        // return before the resource-id removal below.
        if (workbook.isExternalShare() && UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()) != null) {
            val externalShareLinkId: String? =
                UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid())
                    .linkid
            val currentTaskId = taskId
            val taskId = ZSheetContainer.getTaskId(externalShareLinkId)
            // The entry is removed only while it still points at this task. If a newer task
            // registered the same link, its mapping is left alone.
            if (taskId != null && currentTaskId == taskId)
                ZSheetContainer.removeTask(externalShareLinkId)
            return
        }
        // Uses the injected buffer, which on a fresh launch holds the RESOURCE_ID extra or an
        // empty string.
        ZSheetContainer.removeTask(this.resourceId.toString())
    }

    /**
     * Stores link details from the intent bundle in UserDataContainer under the bundle's user id.
     * Without the bundle, nothing is stored. The link id is set only when the separate link-id
     * extra is non-empty.
     */
    private fun setExternalShareLinkInfo() {
        val linkId = intent.getStringExtra("WORKDRIVE_EXTERNAL_LINK_LINKID")
        intent.getBundleExtra("WORKDRIVE_EXTERNAL_LINK_BUNDLE")?.let { bundle ->
            val zuid = bundle.getString("WORKDRIVE_EXTERNAL_LINK_USER_ID")
            val externalShareInfo = WDShareUtil().apply {
                setHost(bundle.getString("WORKDRIVE_EXTERNAL_LINK_HOST"))
                accessLevel = bundle.getInt("WORKDRIVE_EXTERNAL_LINK_ACCESS")
                downloadUrl = bundle.getString("WORKDRIVE_EXTERNAL_LINK_DOWNLOAD_URL")
                userName = bundle.getString("WORKDRIVE_EXTERNAL_LINK_USERNAME")
            }

            if (linkId != null && linkId.isNotEmpty()) {
                externalShareInfo.linkid = linkId
            }
            UserDataContainer.getInstance().setExternalShareInfo(zuid, externalShareInfo)
        }
    }

    /**
     * Finishes the app task whose persistent id matches, so a new open of the same external link
     * replaces the older background task.
     */
    private fun removeOldESLinkTask(externalShareTaskId: Int, linkId: String) {
        ZSLogger.LOGD("ReaderActivity", "remove background external share link task")
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // appTasks lists only this app's own tasks.
        for (task in am.appTasks) {
            if (task.taskInfo.persistentId == externalShareTaskId)
                task.finishAndRemoveTask()
        }
    }

    override fun addObserver(observer: ActivityEventObserver) {
        // Duplicates are allowed, so an observer added twice gets each callback twice.
        activityObservers.add(observer)
    }

    override fun removeObserver(observer: ActivityEventObserver) {
        // Removes only the first matching entry.
        activityObservers.remove(observer)
    }

    override fun onNetworkConnected() {
        // The base class handles the change first, and then each registered observer is told.
        super.onNetworkConnected()
        for (activityObserver in activityObservers)
            activityObserver.onNetworkConnected()
    }

    override fun onNetworkDisconnected() {
        super.onNetworkDisconnected()
        for (activityObserver in activityObservers)
            activityObserver.onNetworkDisconnected()
    }

    /**
     * Matches on persistentId, which is the same id as this.taskId stored in ZSheetContainer.
     */
    fun bringTaskToFront(taskId: Int) {
        ZSLogger.LOGD("ReaderActivity", "bringTaskToFront ")
        val am = getSystemService(ACTIVITY_SERVICE) as (ActivityManager)
        for (task in am.appTasks) {
            if (task.taskInfo.persistentId == taskId)
                task.moveToFront()
        }
    }

    /**
     * Must be called before onCreate reaches the ReaderViewModelFactory line, or reading
     * readerPanel throws.
     */
    override fun onPanelCreated(panel: ReaderPanel) {
        readerPanel = panel
    }
}

/**
 * Draws the compact or expanded toolbar and reports its measured height to the grid view model, so
 * the grid starts below the bar.
 */
@Composable
private fun ZSAppBarContainer(isCompact: Boolean) {
    // Resolves to the container created in onCreate, because the store owner is the activity and
    // the class key matches.
    val viewModel: ReaderViewModelContainer = viewModel()
    val gridViewViewModel = viewModel.viewModelComponent.gridViewViewModel()
    // This value is in pixels at the current density.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)

    // Keeps the grid below the app bar and the status bar
    val appBarModifier = Modifier.wrapContentHeight().fillMaxWidth().onSizeChanged {
        gridViewViewModel.onAppBarSizeChanged(null)
        // The margin is the bar height plus the status bar height, both in pixels. For example, a
        // 168 px bar under a 72 px status bar gives a top margin of 240.
        gridViewViewModel.updateGridViewTopMargin(it.height + statusBarHeight)

    }

    Box(modifier = appBarModifier,
        contentAlignment = Alignment.TopStart) {
        if (isCompact) {
            ZSToolbarReaderCompact(
                viewModel = viewModel.viewModelComponent.zsToolbarViewModel(),
                topFbViewModel = viewModel.viewModelComponent.zsTopFbViewModel(),
                functionBarViewModel = viewModel.viewModelComponent.functionBarViewModel()
            )
        } else {
            ZSToolbarReaderExpanded(
                viewModel = viewModel.viewModelComponent.zsToolbarViewModel(),
                topFbViewModel = viewModel.viewModelComponent.zsTopFbViewModel(),
                functionBarViewModel = viewModel.viewModelComponent.functionBarViewModel()
            )
        }
    }
}

/**
 * Draws a bottom column of search, install banner, sheet tabs and search progress, then a second
 * full-size layer at zIndex 2 so the comment, presence, note and bottom-sheet overlays sit above
 * that column.
 */
@Composable
private fun ZSBottomViewsContainer() {
    val viewModel: ReaderViewModelContainer = viewModel()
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
    Box(modifier = Modifier
        .fillMaxSize()
        .zIndex(2f)){
        DisplayCommentsViewParent(viewModel.viewModelComponent.commentsViewModel())
        CollaboratorPresenceView()
        NoteView()
        AdvancedSearchViewBottomSheet(viewModel.viewModelComponent.searchViewModel(), isEnabled = false)
        SheetListBottomSheet(true, viewModel.viewModelComponent.zsSheetListViewModel())
        CallOptionsBottomSheet(viewModel.viewModelComponent.callViewModel())
    }
}

/**
 * Sits at zIndex 3, above the bottom overlays, and hosts the load dialogs with the snackbar pinned
 * to the bottom centre.
 */
@Composable
fun ZSDialogsContainer() {
    val viewModel: ReaderViewModelContainer = viewModel()

    Box(modifier = Modifier.fillMaxSize().background(Color.Transparent).zIndex(3f),
        contentAlignment = Alignment.Center) {
        ReaderLoadViewsContainer()
        ZSSnackBar(modifier = Modifier.align(Alignment.BottomCenter) ,viewModel = viewModel.viewModelComponent.zsSnackBarViewModel())
    }
}

/**
 * The same as ZSDialogsContainer plus the expanded properties panel, which on compact screens is
 * ZSPropertiesView in the layout itself.
 */
@Composable
fun ZSDialogsContainerExpanded() {
    val viewModel: ReaderViewModelContainer = viewModel()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)
        .zIndex(3f), contentAlignment = Alignment.Center) {
        ReaderLoadViewsContainer()
        ZSSnackBar(modifier = Modifier.align(Alignment.BottomCenter) ,viewModel = viewModel.viewModelComponent.zsSnackBarViewModel())
        ZSPropertiesExpanded(viewModel.viewModelComponent.propertiesViewModel())
    }
}

/**
 * Wrap-content popup layer for the context menu, link and action tiles, toolbar overflow dialogs
 * and printing.
 */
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

/**
 * Adds the call-option dropdown and the expanded note. On compact screens these are the bottom
 * sheet and NoteView in ZSBottomViewsContainer.
 */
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

/**
 * Stacks the OLE container first and then the app bar, bottom views, dialogs, popups and
 * indicators. In a Box, later children draw on top unless they set a zIndex.
 */
@Composable
fun ZSReaderLayoutCompact() {
    val context = LocalContext.current
    val viewModel: ReaderViewModelContainer = viewModel()

    val sheetLoadViewModel = viewModel.viewModelComponent.sheetLoadViewModel()

    // observeAsState holds null until the first value arrives, and the == true checks below treat
    // that null as hidden.
    val showDocLoadProgressBar = sheetLoadViewModel.isDocLoadProgressBarVisible.observeAsState()
    val showSheetLoadProgressBar = sheetLoadViewModel.sheetLoadingProgressBarState.observeAsState()

    // The cast throws if this composable is hosted anywhere but a ReaderActivity. Back removes the
    // whole task rather than only this activity.
    BackHandler {
        (context as ReaderActivity).finishAndRemoveTask()
    }

    // Insets padding keeps every child clear of the status bar and navigation bar.
    Box(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart) {
        ZSOleContainer(viewModel.viewModelComponent.zsOlePresenterViewModel())
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            ZSAppBarContainer(true)
            ZSBottomViewsContainer()
            ZSDialogsContainer()
            ZSPopupContainer()
            ZSPropertiesView()
            // The sheet-creation label is never shown from this layout.
            ZSSheetLoadProgressIndicator(
                isVisible = showDocLoadProgressBar.value == true,
                isSheetLoadProgressBarVisible = showSheetLoadProgressBar.value == true,
                isFromInsertSheet = false
            )
            // Drawn last, so it sits over the progress indicator.
            ZSEndOfSearchView(viewModel.viewModelComponent.searchViewModel())
        }
    }
}

/**
 * Builds the bottom column inline instead of using ZSBottomViewsContainer, so this layout has no
 * install banner and no zIndex-2 overlay layer with comments, presence and bottom sheets.
 */
@Composable
fun ZSReaderLayoutExpanded() {
    val context = LocalContext.current
    val viewModel: ReaderViewModelContainer = viewModel()

    val sheetLoadViewModel = viewModel.viewModelComponent.sheetLoadViewModel()

    val showDocLoadProgressBar = sheetLoadViewModel.isDocLoadProgressBarVisible.observeAsState()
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

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    ZSSearchCloseLayout(viewModel.viewModelComponent.searchViewModel())
                    SheetTabReaderParent(
                        isCompact = false,
                        viewModel = viewModel.viewModelComponent.zsSheetListViewModel(),
                        gridViewViewModel = viewModel.viewModelComponent.gridViewViewModel()
                    )
                    // Unlike the compact layout, search progress is shown in its expanded form
                    // here.
                    SearchingView(isExpanded = true, viewModel = viewModel.viewModelComponent.searchViewModel())
                }
            }

            ZSDialogsContainerExpanded()
            ZSPopupContainerExpanded()

            // Drawn after the dialog and popup containers in source order, but
            // ZSDialogsContainerExpanded sits at zIndex 3 and still draws above it.
            ZSSheetLoadProgressIndicator(
                isVisible = showDocLoadProgressBar.value == true,
                isSheetLoadProgressBarVisible = showSheetLoadProgressBar.value == true,
                isFromInsertSheet = false
            )
        }

    }
}
