/*
 * Runs the spreadsheet reader's top app bar: toolbar and formula-bar visibility, menu option
 * availability, export, publish properties, cloud-drive save dialogs and snackbars. Injected mode
 * objects (edit, find, fullscreen, range selector, command sheet) and the workbook fill reusable
 * input objects that go to use cases, and their answers are written into ZSToolbarViewState and
 * sibling view states as LiveData for the UI. The @Inject methods injectStates, init and
 * initObservers run as injection methods after field injection. Together they bind the exposed
 * LiveData, seed the menu map, build the export list and start observers. Results of the export
 * and publish-properties tasks come back through TaskObserver observers. Height changes and
 * animation ends go to registered ToolbarEventListener instances together with the updateGrid
 * flag.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.httpclient.Util
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.integration.ReaderContainer
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.comments.CommentsViewState
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarEvents
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState
import com.zoho.sheet.android.reader.feature.export.ExportUtil
import com.zoho.sheet.android.reader.feature.formulabar.ZSTopFbState
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.properties.DocumentProperties
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewModel
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.snackbarevents.ZSStoragePermissionSnackBarEvent
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaBarEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionBarMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FunctionListingMode
import com.zoho.sheet.android.reader.feature.stateidentifier.ProtectedRangesMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.statusbar.ZSFunctionBarViewState
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSAppbarAnimationUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSToolbarMenuUseCase
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState
import com.zoho.sheet.android.reader.task.ExportSheetTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.properties.PublishPropertiesTask
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.uievent.ZSUIEvent
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.PreferencesUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.postValueT
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open class whose hooks, such as openSpreadsheet, openZia, copySpreadsheetAction,
 * setDocumentStatus, callSaveAfterLogin and performEdit, have empty bodies here, so they only do
 * something in a subclass.
 */
@ViewModelScope
open class ZSToolbarViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * Last height passed to cacheAppBarHeight and returned by getAppbarHeight; it stays 0 until a
     * caller reports one.
     */
    var appbarHeightPX = 0

    @Inject
    lateinit var appbarAnimationUseCase : ZSAppbarAnimationUseCase
    @Inject
    lateinit var commandSheetMode: CommandSheetMode
    @Inject
    lateinit var commentsViewState: CommentsViewState
    @Inject
    lateinit var contextMenuState: ContextMenuState
    @Inject
    lateinit var collaboratorPresenceState: CollaboratorPresenceState
    @Inject
    lateinit var networkConnectionState: NetworkConnectionState
    @Inject
    lateinit var sideBarContainerState: ZSSideBarContainerState
    @Inject
    lateinit var documentEditingEnabled: DocumentEditingEnabled
    @Inject
    lateinit var editMode: EditMode
    @Inject
    lateinit var formatPainterMode: FormatPainterMode
    @Inject
    lateinit var fullscreenMode: FullscreenMode
    @Inject
    lateinit var functionListingMode : FunctionListingMode
    @Inject
    lateinit var findMode : FindMode
    @Inject
    lateinit var protectedRangesMode : ProtectedRangesMode
    @Inject
    lateinit var rangeSelectorMode : RangeSelectorMode
    @Inject
    lateinit var formulaBarEnabled: FormulaBarEnabled
    @Inject
    lateinit var functionBarMode: FunctionBarMode
    @Inject
    lateinit var searchViewState : SearchViewState
    @Inject
    lateinit var showToolbarUseCase : ShowToolbarUseCase
    @Inject
    lateinit var uiStateUseCase: ToolbarUiStateUseCase

    @Inject
    lateinit var topFbState:ZSTopFbState
    @Inject
    lateinit var zsPanelUIEventHandler : ZSPanelUIEventHandler

    @Inject
    lateinit var appContext : Context
    @Inject
    lateinit var debuggerViewModel: DebuggerViewModel
    @Inject
    lateinit var menuUseCase : ZSToolbarMenuUseCase
    /**
     * Public list that callers add to directly; every entry receives each size and animation
     * event, in insertion order.
     */
    val eventListener = arrayListOf<ToolbarEventListener>()

    @Inject
    lateinit var zsPropertiesViewModel: ZSPropertiesViewModel
    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var zsFunctionBarViewState: ZSFunctionBarViewState

    @Inject
    lateinit var zsAppbarMenuOptionsViewState : ZSAppbarMenuOptionsViewState

    @Inject
    lateinit var publishPropertyTask : PublishPropertiesTask

    /**
     * StringBuffer is read through toString() at each use, so later changes to its contents are
     * seen by the next export, properties or publish request.
     */
    @Inject
    @Named
    lateinit var zuid : StringBuffer

    @Inject
    @Named
    lateinit var rid : StringBuffer

    /**
     * String resource ids of the export formats, appended in init in display order: xlsx, xls, ods
     * when allowed, csv, tsv, pdf.
     */
    val optionIdList = ArrayList<Int>()
    @Inject
    lateinit var exportSheetTask: ExportSheetTask
    /**
     * Set in init by wrapping the injected task. Both task observers must exist before
     * fetchPublishedProperties or exportDocument run.
     */
    lateinit var publishPropertiesTaskObserver: TaskObserver<PublishPropertiesTask>
    /**
     * This and the LiveData fields below are read-only aliases bound in injectStates to fields of
     * zsToolbarViewState or sideBarContainerState. Reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveAsCopyLiveData: LiveData<Int>
    lateinit var docNameLiveData: LiveData<TextFieldValue>
    lateinit var importStatusLiveData: LiveData<Boolean>
    lateinit var cloudDriveDocNameInputLiveData: LiveData<TextFieldValue>
    lateinit var cloudDriveDocNameErrorLiveData: LiveData<Int?>
    lateinit var fileNameLiveData: LiveData<String>
    lateinit var moreOptionEnabledLiveData: LiveData<Boolean>
    lateinit var showEditorAppbarMenuLiveData: LiveData<Boolean>
    lateinit var showToolbarLiveData: LiveData<Boolean>
    lateinit var saveIconLiveData: LiveData<Pair<Boolean, Boolean>>
    lateinit var spreadsheetTitleLiveData: LiveData<TextFieldValue>
    lateinit var showDialogLiveData: LiveData<ToolbarDialogs>
    lateinit var requestExportPermissionLiveData: LiveData<Boolean>
    lateinit var exportSheetTaskTaskObserver : TaskObserver<ExportSheetTask>
    lateinit var showCollabEnabledLiveData : LiveData<Boolean>
    lateinit var showCollabVisibilityLiveData: LiveData<Boolean>
    lateinit var sideBarContainerSizeChangeState : LiveData<Int>
    lateinit var showReadOnlyLiveData : LiveData<Boolean>
    lateinit var showAppbarLiveData : LiveData<Boolean>
    lateinit var isSubmitEnabled : LiveData<Boolean>
    lateinit var allowDocumentOpenLiveData : LiveData<Boolean>
    lateinit var showUndoRedoLiveData:LiveData<Boolean>

    /**
     * Set only by showSaveToMyAccDialog, recording whether the save dialog was opened from a back
     * press.
     */
    var isFromBackPress = false

    var isDocumentBeingRenamed = false

    /**
     * Whether the grid should resize on the next toolbar size event. Each show and hide path
     * writes it through updateGridOnSizeChange, and onToolbarAnimationEnded can set it to true
     * after a delay. Its current value goes to every listener.
     */
    var updateGrid = false

    /**
     * One shared query object for enableToolbarOptions, enableUndoView, enableRedoView and
     * canEnableSaveToMyAccView. Each of them calls resetUiStateUseCaseInput first, so values from
     * an earlier query do not carry into the next one, and fields a caller does not set stay null
     * (counters stay 0).
     */
    private val uiStateUseCaseInput = object : ToolbarUiStateUseCase.ToolbarUiStateUseCaseInput() {
        override var isDocLoading : Boolean? = null
        override var isNetworkConnected : Boolean? = null
        override var isEditingEnabled : Boolean? = null
        override var undoCounter : Int? = null
        override var redoCounter : Int? = null
        override var redoRefresh : Boolean? = null
        override var undoRefresh : Boolean? = null
        override var isRemoteDoc : Boolean? = null
        override var isOffline : Boolean? = null
        override var isPublishDoc : Boolean? = null
        override var isExportable : Boolean? = null
        override var isCloudDriveDoc : Boolean? = null
        override var isCommentable : Boolean? = null

    }

    /**
     * allowShowToolbar refills all five fields from the mode objects on each call, so the use case
     * sees the current mode visibility.
     */
    private val showToolbarUseCaseInput = object : ShowToolbarUseCase.ShowToolbarUseCaseInput() {
        override var isInEditMode : Boolean = false
        override var isInFindMode : Boolean = false
        override var isInFullscreenMode : Boolean = false
        override var isInFunctionListingMode : Boolean = false
        override var isInProtectedRange : Boolean = false

    }

    /**
     * Shared by allowHideAppbarAnimation and allowShowAppbarAnimation; each overwrites all three
     * fields before asking the use case.
     */
    private val appbarAnimationUseCaseInput = object : ZSAppbarAnimationUseCase.ZSAppbarAnimationUseCaseInput() {
        override var isAppbarClosed : Boolean = false
        override var isEditMode : Boolean = false
        override var isFullScreenMode : Boolean = false

    }

    @Inject lateinit var zsToolbarViewState :ZSToolbarViewState
    @Inject lateinit var zsProgressIndicatorState : ZSProgressIndicatorState
    @Inject lateinit var zsSnackBarViewModel : ZSSnackBarViewModel
    @Inject lateinit var zsSnackBarViewState : ZSSnackBarViewState

    /**
     * refreshMenuStatus refreshes the mutable flags before each query. The getter properties read
     * the workbook and resources on every access, so they reflect the workbook at the moment the
     * use case reads them.
     */
    private val toolbarUseCaseInput = object : ZSToolbarMenuUseCase.ZSToolbarMenuUseCaseInput() {
        override var isMarkAsFinalReleased : Boolean = false
        override var isMarkedFinal : Boolean = false
        override var isDocEditable : Boolean = false
        override var isExternallySharedDoc : Boolean = false
        override var isDocLocked : Boolean = false
        override var provideEdit : Boolean = false
        override var isOleSelected : Boolean = false
        override var docStatus : Int? = null

        override val accessType get() = workbook.getAccessType().toString()
        override val isAllowCopy get() = workbook.isAllowCopy()
        override val isAllowExport get() = workbook.isAllowExport()
        override val isCloudDriveDoc get() = workbook.isCloudDriveDoc()
        override val isCommentable get() = workbook.isCommentable() == 1
        override val isEditable get() = workbook.isEditable() == 1
        override val isExternalShare get() = workbook.isExternalShare()
        override val isOffline get() = workbook.isOffline()
        override val isPublishedDoc get() = workbook.isPublished()
        override val isRemote get() = workbook.isRemote()
        override val isSharable get() = workbook.isSharable() == 1
        // Reads the smallest_width_600dp bool resource for the current configuration, the same
        // phone/tablet test used in the methods below.
        override val isTabletView get() = appContext.resources.getBoolean(com.zoho.sheet.android.viewer.R.bool.smallest_width_600dp)
    }

    /**
     * Chosen export label; when triggerExport runs, getExtension maps it through ExportUtil.
     */
    var selectedExportOption: String = String()

    /**
     * File name and overwrite flag for the SAVETOCLOUD dialog; second is true when coming from
     * replaceFileInCloud and false from saveAsFileInCloud.
     */
    var saveToCloudPair : Pair<String, Boolean> = Pair(String(), false)

    /**
     * Pixel height that showAppbarView matches against dimension resources to choose which bars to
     * show; 0 selects hiding.
     */
    private var defaultAppbarHeight: Int = 0
    /**
     * Overwritten with the workbook's resource id each time showProperties runs.
     */
    var resId = String()

    var cloudDriveName = String()

    /**
     * Set by showSnackBar and cleared by hideSnackBar or storage-permission event 1; the
     * permission event handler ignores events while it is false.
     */
    var isSnackBarVisible = false

    /**
     * Observer of the latest export, kept so exportDocument can detach it before attaching a new
     * one and leave a single export observer on the task.
     */
    private var exportResultObserver: Observer<ExportSheetTask>? = null

    /**
     * Points each exposed LiveData at the shared view-state instance, so the UI observes the same
     * objects this class writes, then seeds the menu visibility map with defaults.
     */
    @Inject
    fun injectStates() {
        this.apply {
            this.apply {
                moreOptionEnabledLiveData = zsToolbarViewState.moreOptionsEnabledData
                showEditorAppbarMenuLiveData = zsToolbarViewState.showEditorAppbarMenuData
                showToolbarLiveData = zsToolbarViewState.showToolbarData
                saveIconLiveData = zsToolbarViewState.saveIconData
                requestExportPermissionLiveData = zsToolbarViewState.requestExportPermissionData
                spreadsheetTitleLiveData = zsToolbarViewState.spreadsheetTitleData
                showDialogLiveData = zsToolbarViewState.showDialogData
                docNameLiveData = zsToolbarViewState.docNameData
                importStatusLiveData = zsToolbarViewState.importStatusLiveData
                cloudDriveDocNameInputLiveData = zsToolbarViewState.cloudDriveDocNameInputData
                cloudDriveDocNameErrorLiveData = zsToolbarViewState.cloudDriveDocNameErrorData
                fileNameLiveData = zsToolbarViewState.fileNameData
                saveAsCopyLiveData = zsToolbarViewState.saveAsCopyData
                showCollabVisibilityLiveData = zsToolbarViewState.showCollabVisibilityData
                showCollabEnabledLiveData = zsToolbarViewState.showCollabEnabledData
                // Sidebar size changes come from the sidebar container state rather than the
                // toolbar view state.
                sideBarContainerSizeChangeState = sideBarContainerState.sideBarContainerSizeChangeState
                showReadOnlyLiveData = zsToolbarViewState.showReadOnly
                showAppbarLiveData = zsToolbarViewState.showAppbar
                isSubmitEnabled = zsToolbarViewState.submitEnabled
                allowDocumentOpenLiveData = zsToolbarViewState.allowDocumentOpen
                showUndoRedoLiveData = zsToolbarViewState.showUndoRedo
                initAppBarMenu()
            }
        }
    }

    // Result keys: 277 holds the publisher, 183 the view count
    private val publishDataObserver = Observer<PublishPropertiesTask>{ task ->
        if(task.taskStatus == 1){
            // Acts only when taskStatus is 1. A 200 result copies two result entries into the
            // publisher and view-count LiveData, -2 is only logged, and any other code is ignored.
            when(task.getResult().serviceResultCode){
                200 ->{
                    val result =  task.taskResult.result
                    // When the result or the key is missing, Kotlin's nullable toString() gives
                    // the text "null", and that text is what gets set.
                    zsToolbarViewState.publishedBy.setValue(result?.get(277).toString())
                    zsToolbarViewState.publishedViews.setValue(result?.get(183).toString())
                }
                -2 ->{
                    ZSLogger.LOGD("PublishProperties", "exception ")
                }
            }
        }
    }

    /**
     * Closes find-and-replace and properties unless that option is the one just chosen. Choosing
     * PROPERTIES, for example, closes only find-and-replace; any other option closes both.
     */
    open fun dismissVisibleBottomViews(appbarOptionChosen: Enum<AppbarMenu>, isCompact:Boolean){
        if(appbarOptionChosen != AppbarMenu.FINDANDREPLACE) setFindAndReplaceVisibility(false)
        if(appbarOptionChosen != AppbarMenu.PROPERTIES) showProperties(false)
    }

    /**
     * Wraps the injected tasks in TaskObservers and builds the export format list, which has six
     * entries, or five when isNICSetup() is true.
     */
    @Inject
    open fun init() {
        publishPropertiesTaskObserver = TaskObserver(publishPropertyTask)
        exportSheetTaskTaskObserver = TaskObserver(exportSheetTask)
        val OPTIONS_LIST = arrayListOf(R.string.xlsx_label, R.string.xls_label)
        // ODS is not offered on NIC setups
        if (!ReaderContainer.isNICSetup()) {
            OPTIONS_LIST.add(R.string.ods_label)
        }
        OPTIONS_LIST.add(R.string.csv_label)
        OPTIONS_LIST.add(R.string.tsv_label)
        OPTIONS_LIST.add(R.string.pdf_label)
        this.optionIdList.addAll(OPTIONS_LIST)
        // initView loads the full app bar height only while defaultAppbarHeight is still 0.
        initView()
    }

    /**
     * The event collector and three observeForever observers fire without any lifecycle owner. The
     * three LiveData observers all write commandSheetMode.showToolBar.
     */
    @Inject
    open fun initObservers()
    {
        zsPanelUIEventHandler.collectEvent { event ->
          if (event is ZSStoragePermissionSnackBarEvent && isSnackBarVisible)
          {
            // Event 0 opens this app's system settings details page and event 1 only clears the
            // visible flag. In both cases hideSnackBar runs afterwards.
            when(event.event){
                0 -> {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri : Uri = Uri.fromParts("package", appContext.packageName, null)
                    intent.data = uri
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                    // application Context, not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    appContext.startActivity(intent)
                }
                1-> {
                    isSnackBarVisible = false
                }
            }
              // After event 1 has already cleared isSnackBarVisible, hideSnackBar sees false and
              // leaves the snackbar state untouched; after event 0 it posts the empty snackbar
              // data.
              hideSnackBar()
          }
        }
        // Whichever of comments, publish properties or user presence changed last decides
        // showToolBar, and showing any of them sets it false.
        commentsViewState.showCommentsViewData.observeForever {
            commandSheetMode.showToolBar = !it.first
        }

        zsToolbarViewState.publishPropVisibility.observeForever {
            commandSheetMode.showToolBar = !it
        }

        collaboratorPresenceState.showUserPresenceViewData.observeForever {
            // A null presence value counts as not shown, so the flag becomes true.
            commandSheetMode.showToolBar = it != true
        }
    }

    /**
     * Loads the full app bar height only on the first call and keeps any value computed later by
     * showToolbar(). Hides the app bar when edit mode is active and the configuration reports
     * KEYBOARD_NOKEYS.
     */
    fun initView() {
        defaultAppbarHeight = if (defaultAppbarHeight == 0) appContext.resources.getDimension(R.dimen.toolbar_total_height_new).toInt() else defaultAppbarHeight
        if (editMode.isVisible && appContext.resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
            hideAppBar(false)
        }
    }

    /**
     * Defaults set before any refresh: EDIT, FIND and MARKASFINAL start false and every other
     * option starts true. refreshAppbarMenuStatus later overwrites only the keys the menu use case
     * returns.
     */
    private fun initAppBarMenu() {
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.EDIT] = false
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.FIND] = false
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.FINDANDREPLACE] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.ADDPEOPLE] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.ZIA] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.EXPORT] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.COPY] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.COMMENT] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.PRINT] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.PROPERTIES] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.BUG] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.FEEDBACK] = true
        zsAppbarMenuOptionsViewState.appBarMenuMap[AppbarMenu.MARKASFINAL] = false
    }

    /**
     * Hides both bars, since showFormulaBar defaults to false, but only if the animation use case
     * allows it for the current visibility and edit state. The updateGrid argument is stored
     * before the toolbar LiveData changes.
     */
    fun hideAppBar(updateGrid: Boolean = false, showFormulaBar: Boolean = false) {
        // !isAppbarVisible() tells the use case whether the bar is already closed.
        if (allowHideAppbarAnimation(!isAppbarVisible(), editMode.isVisible)) {
            updateGridOnSizeChange(updateGrid)
            showToolbar(false, updateGrid)
            showFormulaBar(showFormulaBar)
        }
    }

    private fun allowHideAppbarAnimation(isAppbarClosed: Boolean, editMode : Boolean): Boolean {
        appbarAnimationUseCaseInput.apply {
            this.isAppbarClosed = isAppbarClosed
            this.isEditMode = editMode
            this.isFullScreenMode = fullscreenMode.isVisible
        }
        return appbarAnimationUseCase.allowHideAppbarAnimation(appbarAnimationUseCaseInput)
    }

    /**
     * Matches defaultAppbarHeight against dimension resources: toolbar-only height shows just the
     * toolbar, formula-bar height shows just the formula bar, total height shows both with a grid
     * update, and 0 hides all. A value matching none of them changes nothing, and if two
     * dimensions resolve to the same pixels the earlier branch wins.
     */
    fun showAppbarView() {
        when (defaultAppbarHeight) {
            appContext.resources.getDimension(com.zoho.sheet.android.viewer.R.dimen.toolbar_height_new).toInt() -> showTbAndFb(true, false)
            appContext.resources.getDimension(com.zoho.sheet.android.viewer.R.dimen.formulabar_height_new).toInt() -> showTbAndFb(false, true)
            appContext.resources.getDimension(com.zoho.sheet.android.viewer.R.dimen.toolbar_total_height_new).toInt() -> showAppbar(true, updateGrid = true)
            0 -> hideAppBar()
        }
    }

    /**
     * Builds a fresh query from loading, network, editing and commentable state plus the
     * workbook's offline flag. refreshToolbar uses the answer to enable the more-options button.
     */
    fun enableToolbarOptions(docLoading : Boolean?, networkConnected: Boolean?, editingEnabled: Boolean?, isCommentable : Boolean?) : Boolean {
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.apply {
            this.isDocLoading = docLoading
            this.isNetworkConnected = networkConnected
            this.isEditingEnabled = editingEnabled
            this.isCommentable = isCommentable
            this.isOffline = workbook.isOffline()
        }
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Same pattern with the undo counter and refresh flag; redo fields stay at their reset values,
     * counter 0 and refresh null.
     */
    fun enableUndoView(docLoading : Boolean?, networkConnected: Boolean?, editingEnabled: Boolean?, undoCounter : Int?, undoRedoRefresh : Boolean?) : Boolean {
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.apply {
            this.isDocLoading = docLoading
            this.isNetworkConnected = networkConnected
            this.isEditingEnabled = editingEnabled
            this.undoCounter = undoCounter
            this.undoRefresh = undoRedoRefresh
        }
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Mirror of enableUndoView for redo; the undo fields stay 0 and null.
     */
    fun enableRedoView(docLoading : Boolean?, networkConnected: Boolean?, editingEnabled: Boolean?, redoCounter : Int?,undoRedoRefresh : Boolean?) : Boolean {
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.apply {
            this.isDocLoading = docLoading
            this.isNetworkConnected = networkConnected
            this.isEditingEnabled = editingEnabled
            this.redoCounter = redoCounter
            this.redoRefresh = undoRedoRefresh
        }
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Query built only from network state and four workbook flags (remote, cloud drive,
     * exportable, published); loading and editing stay null.
     */
    fun canEnableSaveToMyAccView(networkConnected: Boolean): Boolean{
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.apply {
            this.isNetworkConnected = networkConnected
            this.isRemoteDoc = workbook.isRemote()
            this.isCloudDriveDoc = workbook.isCloudDriveDoc()
            this.isExportable = workbook.isAllowExport()
            this.isPublishDoc = workbook.isPublished()
        }
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Refreshes the mutable menu input from the workbook, editing state and preferences, then asks
     * the menu use case for visibility per option. A null enableEditOption falls back to
     * workbook.isOffline().
     */
    private fun refreshMenuStatus(enableEditOption: Boolean?): Map<AppbarMenu, Boolean> {
        toolbarUseCaseInput.provideEdit = enableEditOption ?: workbook.isOffline()
        toolbarUseCaseInput.isDocEditable = documentEditingEnabled.isDocEditEnabled
        // True only when the active sheet, its active info and a selected OLE object all exist.
        toolbarUseCaseInput.isOleSelected = (workbook.getActiveSheet()?.getActiveInfo()?.getSelectedOleObject() != null)
        toolbarUseCaseInput.isExternallySharedDoc = workbook.isExternalShare()
        // A workbook with no final info counts as not marked final.
        toolbarUseCaseInput.isMarkedFinal = workbook.getFinalInfo()?.finalStatus ?: false
        toolbarUseCaseInput.isMarkAsFinalReleased = PreferencesUtil.isMarkAsFinalReleased(appContext)
        // Locked only when checked out by someone other than the current (or remote) user
        toolbarUseCaseInput.isDocLocked = workbook.isWorkbookLocked() && workbook.getCheckedOutUserZuid() != null && workbook.getCheckedOutUserZuid() != workbook.getRemoteZuid() ?: zuid.toString()
        // Current draft-state value; it is null until something sets isInDraftState.
        toolbarUseCaseInput.docStatus = zsToolbarViewState.isInDraftState.value
        return menuUseCase.refreshAppbarMenu(toolbarUseCaseInput)
    }

    /**
     * Changes the shared map in place, so any holder of appBarMenuMap sees the entry even before
     * the property is reassigned.
     */
    private fun setAppbarMenuOptionsVisibility(option :AppbarMenu,visibility : Boolean){
        zsAppbarMenuOptionsViewState.apply {
            val map = appBarMenuMap
            map.put(option,visibility)
            appBarMenuMap = map
        }
    }

    /**
     * Keys missing from the use case result keep their previous values or the initAppBarMenu
     * defaults.
     */
    open fun refreshAppbarMenuStatus(){
        refreshMenuStatus(null).forEach{menuItem ->
            setAppbarMenuOptionsVisibility(menuItem.key,menuItem.value)
        }
    }

    private fun getExtension() : String {
        return ExportUtil.getExtension(selectedExportOption)
    }

    /**
     * Case-insensitive match: "DROPBOX" gives "DropBox", "box" gives "Box", and any other service
     * name gives an empty string.
     */
    open fun getCloudDriveDisplayNameForServiceName(serviceName: String): String {
        return when {
            serviceName.equals("dropbox", ignoreCase = true) -> "DropBox"
            serviceName.equals("box", ignoreCase = true) -> "Box"
            else -> ""
        }
    }

    /**
     * Visible only when the toolbar is shown and the top formula bar or the quick function bar is
     * shown; a null in any of them counts as false. With the toolbar true and both bars false, the
     * result is false, so the bar counts as closed.
     */
    private fun isAppbarVisible() = zsToolbarViewState.showToolbarData.value == true && (topFbState.isVisible.getValue() == true || zsFunctionBarViewState.showQuickFunctionData.value == true )

    /**
     * copy(fileName, doOverWrite) replaces both fields of the pair, then the SAVETOCLOUD dialog is
     * requested.
     */
    private fun displaySaveToCloudDriveAlertDialog(fileName: String, doOverWrite : Boolean) {
        saveToCloudPair = saveToCloudPair.copy(fileName, doOverWrite)
        setDialogToBeShown(ToolbarDialogs.SAVETOCLOUD)
    }

    /**
     * The two counters reset to 0, while every other field resets to null.
     */
    private fun resetUiStateUseCaseInput() {
        uiStateUseCaseInput.apply {
            this.isDocLoading = null
            this.isNetworkConnected = null
            this.isEditingEnabled = null
            this.undoCounter = 0
            this.redoCounter = 0
            this.redoRefresh = null
            this.undoRefresh = null
            this.isRemoteDoc = null
            this.isOffline = null
            this.isPublishDoc = null
            this.isExportable = null
            this.isCommentable = null
            this.isCloudDriveDoc = null
        }
    }

    /**
     * Posts true only when workbook.isEditable() is 0 and the sheet-load progress LiveData holds
     * false; a null progress value gives false.
     */
    private fun updateReadOnlyInTitle(isDocLoading : Boolean?) {
        zsToolbarViewState.showReadOnly.postValueT((workbook.isEditable() == 0 || (workbook.isEditable() == 0 && workbook.isCommentable() == 1)) && zsProgressIndicatorState.isSheetLoadProgressBarVisible.value == false)
    }

    /**
     * Undo/redo is shown only when isEditable() is 1 and the workbook reports editing enabled.
     */
    private fun updateUndoRedo(){
        zsToolbarViewState.showUndoRedo.postValueT(workbook.isEditable() == 1 && workbook.isEditEnabled())
    }

    /**
     * Uses setValue, which LiveData requires on the main thread. Callers pass ToolbarDialogs.NONE
     * to close the current dialog before showing another or finishing.
     */
    fun setDialogToBeShown(dialog: ToolbarDialogs) { zsToolbarViewState.showDialogData.setValue(dialog) }

    /**
     * Opening the editor menu first sets the context menu invisible; closing the editor menu
     * leaves the context menu as it is.
     */
    open fun editorAppbarMenuShow(show: Boolean) {
        if (show){
            contextMenuState.isVisible.setValue(false)
        }
        zsToolbarViewState.showEditorAppbarMenuData.setValue(show)
    }

    /**
     * The message is the copying string for a copy and the cloud-upload string otherwise; the
     * PROGRESS dialog follows.
     */
    fun setProgressDialog(fileName : String, saveAsCopy : Boolean) {
        zsToolbarViewState.fileNameData.setValue(fileName)
        zsToolbarViewState.saveAsCopyData.setValue(if (saveAsCopy) R.string.copying else R.string.cloud_drive_file_upload_msg)
        setDialogToBeShown(ToolbarDialogs.PROGRESS)
    }

    /**
     * Closes the dialog and takes the name from docNameData, using an empty string when there is
     * none. It then calls copySpreadsheetAction, which is empty unless a subclass overrides it,
     * and shows progress under that name.
     */
    fun triggerCopySpreadsheet() {
        setDialogToBeShown(ToolbarDialogs.NONE)
        val filename = getCopySpreadsheetName().value?.text ?: ""
        copySpreadsheetAction(filename)
        setProgressDialog(filename, true)
    }

    /**
     * Rebuilds the properties document on every call, hiding included, so the properties view
     * model holds the current id, name and editability. The display name is replaced only when the
     * OAuth controller returns one, and the analytics event is logged only on show.
     */
    fun showProperties(show: Boolean) {
        resId = workbook.getResourceId()
        zsPropertiesViewModel.document = DocumentProperties(resId,workbook.getWorkbookName(),workbook.isEditable() == 1)
        zsPropertiesViewModel.zuid = zuid.toString()
        IAMOAuthController.getInstance().currentUserDisplayName()?.let { zsPropertiesViewModel.currentUserDisplayName = it }
        zsPropertiesViewModel.setShowProperties(show)
        if(show) JanalyticsEventUtil.addEvent("SHOW_PROPERTIES", "zsandroid_properties")
    }

    /**
     * Cloud-drive documents skip all of this and only close the dialog. Published documents export
     * with no host or cookie, and externally shared ones use the share host and workbook cookie.
     * exportFileToDevice runs for every other non-cloud document.
     */
    open fun triggerExport(){
        if(!workbook.isCloudDriveDoc()) {
            val extn = getExtension()
            if(workbook.isPublished()){
                exportDocument(extn)
            }
            else if(workbook.isExternalShare()){
                // The host comes from the external-share info keyed by the workbook's remote zuid;
                // with no such info the domain is null.
                exportDocument(extn,UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid())?.getHost(),workbook.getCookie())
            }
            else {
                ExportUtil.exportFileToDevice(
                    appContext,
                    extn,
                    rid.toString(),
                    workbook.getWorkbookName(),
                    workbook.isTeamResource(),
                    zuid.toString()
                )
            }
        }
        setDialogToBeShown(ToolbarDialogs.NONE)
    }

    /**
     * showFormulaBar defaults to showToolbar, so showAppbar(true) asks for both bars. The
     * showAppbar flag is true when either bar is requested; with neither requested only that flag
     * is cleared and the bars are left as they were.
     */
    fun showAppbar(showToolbar : Boolean, showFormulaBar : Boolean = showToolbar, updateGrid : Boolean = true){
        updateGridOnSizeChange(updateGrid)
        zsToolbarViewState.showAppbar.postValueT(showToolbar or showFormulaBar)
        // Passing false lets showTbAndFb overwrite the updateGrid value just stored when the
        // animation is allowed; the stored value survives only if the use case refuses.
        if (showToolbar or showFormulaBar) showTbAndFb(showToolbar,showFormulaBar,false)
    }

    /**
     * Show counterpart of hideAppBar, gated by allowShowAppbarAnimation.
     */
    fun showTbAndFb(showToolBar: Boolean, showFormulaBar: Boolean, updateGrid: Boolean = true) {
        if (allowShowAppbarAnimation(!isAppbarVisible(), editMode.isVisible)) {
            updateGridOnSizeChange(updateGrid)
            showToolbar(showToolBar, updateGrid)
            showFormulaBar(showFormulaBar)
        }
    }

    /**
     * Posts show only when canToolBarBeShown agrees; a request for true while in fullscreen still
     * posts false.
     */
    fun showToolbar(show : Boolean, updateGrid: Boolean = true){
        updateGridOnSizeChange(updateGrid)
        zsToolbarViewState.showToolbarData.postValueT( show && canToolBarBeShown())
    }

    /**
     * Recomputes defaultAppbarHeight and lets showAppbarView pick the bars. On a phone: formula
     * bar disabled and range selector off gives toolbar height; range selector on gives 0 and
     * hides the app bar; formula bar enabled with range selector off gives total height. On a
     * tablet, a disabled formula bar gives toolbar height and otherwise total height.
     */
    fun showToolbar() {
        if (allowShowToolbar()) {
            val isTablet = appContext.resources.getBoolean(R.bool.smallest_width_600dp)
            defaultAppbarHeight = if (!formulaBarEnabled.isVisible && (isTablet || !rangeSelectorMode.isVisible)) {
                appContext.resources.getDimension(R.dimen.toolbar_height_new).toInt()
            } else if (!isTablet && rangeSelectorMode.isVisible) {
                0
            } else {
                appContext.resources.getDimension(R.dimen.toolbar_total_height_new).toInt()
            }
            showAppbarView()
        }
    }

    /**
     * A request to show becomes false when the formula bar is disabled or range selection is
     * active. Quick functions follow the result and appear only when function-bar mode is also on.
     */
    fun showFormulaBar(show : Boolean){
        var formulaBarVisible = show
        if(show && (!formulaBarEnabled.isVisible || rangeSelectorMode.isVisible))
            formulaBarVisible = false

        showQuickFunctions(functionBarMode.isVisible && formulaBarVisible)
        topFbState.isVisible.postValueT(formulaBarVisible)
    }

    private fun allowShowToolbar(): Boolean {
        showToolbarUseCaseInput.apply {
            this.isInEditMode = editMode.isVisible
            this.isInFindMode = findMode.isVisible
            this.isInFullscreenMode = fullscreenMode.isVisible
            this.isInFunctionListingMode = functionListingMode.isVisible
            this.isInProtectedRange = protectedRangesMode.isVisible
        }
        return showToolbarUseCase.allowShowToolbar(showToolbarUseCaseInput)
    }

    /**
     * On phones the toolbar is hidden while presence is shown and shown again on close; tablets
     * keep it. Closing clears the sidebar static section only if presence holds it, so another
     * section stays in place.
     */
    fun showCollaboratorPresence(show : Boolean, isCompact : Boolean){
        collaboratorPresenceState.showUserPresenceViewData.setValue(show)
        if (!appContext.resources.getBoolean(com.zoho.sheet.android.viewer.R.bool.smallest_width_600dp)) showToolbar(!show)
        if (show) sideBarContainerState.staticSection.setValue(ZSSideBarContainerState.ZSSideBarStaticSection.USER_PRESENCE)
        else if (sideBarContainerState.staticSection.value == ZSSideBarContainerState.ZSSideBarStaticSection.USER_PRESENCE) sideBarContainerState.staticSection.setValue(null)
    }

    open fun openSpreadsheet() { }

    /**
     * Only remote documents get the save-to-account dialog; for other documents this does nothing.
     */
    fun saveSpreadsheet() { if (workbook.isRemote()) showSaveToMyAccDialog(false) }

    open fun openZia(show : Boolean) { }

    /**
     * exportDocument(null) falls back to ZSheetConstants.docFormat, and to .xlsx when that is not
     * one of the six known formats.
     */
    open fun saveToDeviceStorage() {
        setDialogToBeShown(ToolbarDialogs.NONE)
        JanalyticsEventUtil.addEvent("SAVE_TO_DEVICE_STORAGE", "zsandroid_documentactions")
        setProgressDialog(workbook.getWorkbookName(), false)
        exportDocument(null)
    }

    /**
     * On phones, opening comments hides the toolbar, and closing does not show it again here. copy
     * keeps the other fields but forces second to false; a null current value stays null.
     */
    fun showComments(show: Boolean) {
        if (!appContext.resources.getBoolean(com.zoho.sheet.android.viewer.R.bool.smallest_width_600dp) && show) {
            showToolbar(false)
        }
        commentsViewState.showCommentsViewData.setValue(commentsViewState.showCommentsViewData.value?.copy(first = show, second = false))
    }

    open fun callSaveAfterLogin(){ }

    fun setCopySpreadsheetName(newName : TextFieldValue){zsToolbarViewState.docNameData.setValue(newName)}

    open fun setDocumentStatus(status: Int){}

    /**
     * Changes second of saveIconData and setSaveSpreadsheetVisibility changes first. With a null
     * current value the copy is null too. This one uses setValue, so it must run on the main
     * thread.
     */
    fun setSaveSpreadsheetEnabled(enabled: Boolean) {
        zsToolbarViewState.saveIconData.setValue(zsToolbarViewState.saveIconData.value?.copy(second = enabled))
    }

    fun setSaveSpreadsheetVisibility(show: Boolean) {
        zsToolbarViewState.saveIconData.postValueT(zsToolbarViewState.saveIconData.value?.copy(first = show))
    }

    fun setSpreadsheetTitle(title : TextFieldValue) {
        zsToolbarViewState.spreadsheetTitleData.postValueT(title)
    }

    open fun copySpreadsheetAction(sheetName : String){}

    /**
     * A remote, offline, published or externally shared document gets a snackbar with an empty
     * action label instead of the print view.
     */
    fun startPrint() {
        when (workbook.isRemote() || workbook.isOffline() || workbook.isPublished() || workbook.isExternalShare()) {
            true -> showSnackBar(appContext.getString(R.string.sign_in_to_print_msg),"", SnackbarDuration.Short, ZSSnackBarEvents())
            else -> zsToolbarViewState.isPrintViewVisible.setValue(true)
        }
    }

    /**
     * Phones show the toolbar again, after showPubProperties hid it.
     */
    fun closePubProperties() {
        zsToolbarViewState.publishPropVisibility.setValue(false)
        if(!appContext.resources.getBoolean(com.zoho.sheet.android.viewer.R.bool.smallest_width_600dp)){
            showToolbar(true)
        }
    }

    /**
     * Fetches publish properties on every call, even with show false; the result arrives later
     * through publishDataObserver.
     */
    fun showPubProperties(show: Boolean){
        fetchPublishedProperties()
        zsToolbarViewState.publishPropVisibility.setValue(show)
        if(!appContext.resources.getBoolean(com.zoho.sheet.android.viewer.R.bool.smallest_width_600dp) && show){
            showToolbar(false)
        }
    }

    private fun allowShowAppbarAnimation(isAppbarClosed : Boolean, editMode: Boolean): Boolean {
        appbarAnimationUseCaseInput.apply {
            this.isAppbarClosed = isAppbarClosed
            this.isEditMode = editMode
            this.isFullScreenMode = fullscreenMode.isVisible
        }
        return appbarAnimationUseCase.allowShowAppbarAnimation(appbarAnimationUseCaseInput)
    }

    /**
     * Tablets block the toolbar only in fullscreen; phones also block it while range selection or
     * the command sheet is visible.
     */
    private fun canToolBarBeShown() = when(appContext.resources.getBoolean(R.bool.smallest_width_600dp)){
        true -> !fullscreenMode.isVisible
        false -> !fullscreenMode.isVisible && !rangeSelectorMode.isVisible && !commandSheetMode.isVisible
    }

    fun setMoreOptionEnabled(enabled : Boolean) {
        zsToolbarViewState.moreOptionsEnabledData.postValueT(enabled)
    }

    private fun showQuickFunctions(show: Boolean) {
        zsFunctionBarViewState.showQuickFunctionData.postValueT(show)
    }

    /**
     * Each call swaps the result observer and dispatches a new task run. The run gets the
     * normalized extension, this view model, and an optional domain and cookie. For example ext
     * "csv" becomes ".csv" and "docx" becomes ".xlsx".
     */
    private fun exportDocument(ext: String?, domain: String? = null, cookie: String? =null){
        val fileExt = ext ?: ZSheetConstants.docFormat
        // Unsupported formats fall back to xlsx
        val extn = when(fileExt){
            "xlsx", "xls", "ods", "csv", "tsv", "pdf" -> ".$fileExt"
            else -> ".xlsx"
        }
        exportResultObserver?.let { exportSheetTaskTaskObserver.removeObserver(it) }
        exportResultObserver = Observer<ExportSheetTask> { exportSheetTask: ExportSheetTask ->
            setDialogToBeShown(ToolbarDialogs.NONE)

            // Toasts appear only when taskStatus is 1. Code 200 reports completion, and any other
            // code reports failure and logs analytics with the extension, resource id and zuid.
            if (exportSheetTask.taskStatus == 1) {
                if(exportSheetTask.getResult().serviceResultCode == 200) {
                    Toast.makeText(appContext,R.string.export_complete_message,Toast.LENGTH_SHORT).show()
                    JanalyticsEventUtil.addEvent("EXPORT", "zsandroid_toolbar")
                }else {
                    Toast.makeText(appContext, R.string.export_download_failed, Toast.LENGTH_SHORT).show()
                    JanalyticsEventUtil.addEvent("EXPORT", "zsandroid_toolbar",hashMapOf("extension" to extn, "resId" to workbook.getResourceId(), "zuid" to zuid.toString()))
                }
            }
        }
        exportSheetTaskTaskObserver.observeForever(exportResultObserver!!)
        val taskData = ZSToolbarExportSheetTaskData(extn, this, domain, cookie)
        // value is nullable; when it is null nothing is dispatched and the observer stays
        // attached.
        exportSheetTaskTaskObserver.value?.prepare(taskData)?.dispatch()
    }

    /**
     * The anonymous task data reads the workbook only when its methods are called; rangeId is null
     * when the workbook has no published property.
     */
    private fun fetchPublishedProperties(){
        publishPropertiesTaskObserver.observeForever(publishDataObserver)
        val taskData : PublishPropertiesTask.PublishPropertiesTaskData = object : PublishPropertiesTask.PublishPropertiesTaskData() {
            override fun resId(): String { return workbook.getResourceId()  }
            override fun rangeId(): String? { return workbook.getPublishedProperty()?.publishedId  }
            override fun workbook(): Workbook { return workbook }
            override fun zuid(): String { return zuid.toString() }
        }
        publishPropertiesTaskObserver.value?.prepare(taskData)?.dispatch()
    }

    /**
     * Visibility needs a document that is neither remote nor published. Enabled also needs the
     * connection LiveData to be true and the document to be neither offline nor from a cloud
     * drive.
     */
    private fun showCollabEnabled() {
        zsToolbarViewState.showCollabVisibilityData.postValueT(!workbook.isRemote() && !workbook.isPublished())
        zsToolbarViewState.showCollabEnabledData.postValueT(networkConnectionState.isConnected.getValue() == true && !workbook.isPublished() && !workbook.isRemote() && !workbook.isOffline() && !workbook.isCloudDriveDoc() )
    }

    fun cacheAppBarHeight(height: Int) {
        appbarHeightPX = height
    }

    fun setCloudDriveDocNameError(errorRes:Int?){zsToolbarViewState.cloudDriveDocNameErrorData.setValue(errorRes)}

    open fun setToBeImportedStatus(status: Boolean) { }

    private fun updateGridOnSizeChange(updateGrid : Boolean){ this.updateGrid = updateGrid }
    fun updateSideBarContainerTopMargin(topBarHeight: Int) { sideBarContainerState.sideBarTopMarginState.setValue(topBarHeight) }

    /**
     * Each listener gets the height, the current updateGrid flag and 65 dp converted to pixels as
     * toolbarSize.
     */
    fun onToolbarSizeChanged(height : Int) {
        eventListener.forEach { it.onToolBarSizeChanged(height,updateGrid,Util.dptopx(appContext,65).toInt()) }
    }

    fun onToolbarAnimationEnded(height: Float, maxHeight: Dp) {
        // Once fully collapsed or expanded, let the grid resize after a short delay
        if (!updateGrid && (height == 0f || height == maxHeight.value)){
            // Listeners below are notified at once with updateGrid still false; the flag turns
            // true 50 ms later on the main thread, so it only affects the next size event.
            CoroutineScope(Dispatchers.Main).launch{
                delay(50)
                updateGridOnSizeChange(true)
            }
        }
        // height is truncated to Int; 55.8f becomes 55.
        eventListener.forEach { it.onToolBarAnimationEnded(height.toInt(), updateGrid, maxHeight.value.toInt()) }
    }

    /**
     * With a keyboard connected, toolbar visibility simply follows fullscreen mode, without the
     * canToolBarBeShown checks; without one, nothing changes.
     */
    fun refreshToolVisibility(isKeyboardConnected : Boolean){
        if (isKeyboardConnected) zsToolbarViewState.showToolbarData.setValue(!fullscreenMode.isVisible)
    }

    /**
     * After logging, returns unless refreshToolbarView is true, and null counts as false.
     * Otherwise it updates more-options enablement, collaboration state, the read-only label and
     * undo/redo, in that order.
     */
    open fun refreshToolbar(isDocLoading : Boolean? = null, isNetworkConnected : Boolean? = null, isEditingEnabled : Boolean? = null, isCommentable : Boolean? = null, undoRedoRefresh : Boolean? = null, refreshToolbarView : Boolean? = null) {
        ZSLogger.LOGD("ZSToolbarViewModel", "refreshToolbar called with isDocLoading=$isDocLoading isNetworkConnected=$isNetworkConnected isEditingEnabled=$isEditingEnabled undoRedoRefresh=$undoRedoRefresh refreshToolbarView=$refreshToolbarView")
        if (refreshToolbarView == null || !refreshToolbarView) return
        setMoreOptionEnabled(enableToolbarOptions(isDocLoading, isNetworkConnected, isEditingEnabled, isCommentable))
        showCollabEnabled()
        updateReadOnlyInTitle(isDocLoading)
        updateUndoRedo()
    }

    /**
     * Closes the context menu and stores the back-press origin before the save dialog is
     * requested.
     */
    fun showSaveToMyAccDialog(isFromBackPress : Boolean) {
        contextMenuState.isVisible.setValue(false)
        this.isFromBackPress = isFromBackPress
        setDialogToBeShown(ToolbarDialogs.SAVESPREADSHEET)
    }

    /**
     * On Android 10 (API Q) and later the export dialog opens directly; below that,
     * requestExportPermissionData is set so the UI requests storage permission.
     */
    fun triggerStoragePermissionRequest() {
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true -> { setDialogToBeShown(ToolbarDialogs.EXPORT) }
            false -> zsToolbarViewState.requestExportPermissionData.setValue(true)
        }
    }

    /**
     * Without a cloud drive file name the dialog just closes and nothing else appears.
     */
    fun saveAsFileInCloud() {
        setDialogToBeShown(ToolbarDialogs.NONE)
        workbook.getCloudDriveFileName()?.also {
            displaySaveToCloudDriveAlertDialog(it, false)
        }
    }

    /**
     * Same as saveAsFileInCloud, except the pair's overwrite flag is true.
     */
    fun replaceFileInCloud() {
        setDialogToBeShown(ToolbarDialogs.NONE)
        workbook.getCloudDriveFileName()?.also {
            displaySaveToCloudDriveAlertDialog(it, true)
        }
    }

    /**
     * Emits on the view model scope; if getViewModelScope() returns null, the event is dropped.
     */
    fun postAppEvent(event : ZSUIEvent) {
        getViewModelScope()?.launch { zsPanelUIEventHandler.emit(event) }
    }

    /**
     * The visible flag is set before the state change, so storage-permission events for this
     * snackbar pass the check in initObservers.
     */
    fun showSnackBar(message:String, actionLabel : String, duration: SnackbarDuration, event: ZSSnackBarEvents) {
        isSnackBarVisible = true
        zsSnackBarViewModel.snackBarEvents = event
        zsSnackBarViewState.snackBarState.setValue(ZSSnackBarData(message, actionLabel, duration))
    }

    /**
     * Hiding posts data with an empty message rather than null; calls made while no snackbar is
     * visible do nothing.
     */
    fun hideSnackBar() {
        if (isSnackBarVisible) {
            isSnackBarVisible = false
            zsSnackBarViewState.snackBarState.setValue(ZSSnackBarData(""))
        }
    }

    fun getAppbarHeight(): Int = appbarHeightPX

    fun getCopySpreadsheetName(): MutableLiveData<TextFieldValue> = zsToolbarViewState.docNameData

    /**
     * Hides the app bar in both directions, closing included, and updates findMode before the
     * search view LiveData.
     */
    fun setFindAndReplaceVisibility(show: Boolean) {
        hideAppBar()
        findMode.isVisible = show
        searchViewState.searchViewVisibilityState.setValue(show)
    }

    /**
     * onToolbarSizeChanged calls onToolBarSizeChanged with 65 dp in pixels as toolbarSize.
     * onToolbarAnimationEnded calls onToolBarAnimationEnded with height and maxHeight truncated to
     * Int.
     */
    abstract class ToolbarEventListener {
        abstract fun onToolBarSizeChanged(height: Int?, updateGrid: Boolean, toolbarSize: Int?)
        abstract fun onToolBarAnimationEnded(height: Int, updateGrid: Boolean, maxHeight: Int)
    }

    open fun performEdit(activity: Activity) { }
}
