/*
 * Connects the spreadsheet viewer's toolbar to its decision use cases and to the save-to-account
 * and export tasks. Each query method writes its arguments and current workbook flags into one
 * long-lived input object, then passes that object to a use case and returns the boolean or menu
 * map it computes. The menu input reads most values straight from the injected workbook, while the
 * UI-state, appbar and toolbar inputs only hold what the last query stored. Save and export go
 * through TaskObservers that the injected init method builds, so those calls depend on injection
 * having finished.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import android.content.Context

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.toolbar.usecase.AppbarAnimationUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.AppbarAnimationUseCase.AppbarAnimationUseCaseInput
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase.ShowToolbarUseCaseInput
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarMenuUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarMenuUseCase.ToolbarMenuUseCaseInput
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase
import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase.ToolbarUiStateUseCaseInput
import com.zoho.sheet.android.reader.task.ExportSheetTask
import com.zoho.sheet.android.reader.task.ExportSheetTask.ExportSheetTaskData
import com.zoho.sheet.android.reader.task.SaveToAccountTask
import com.zoho.sheet.android.reader.task.SaveToAccountTask.SaveToAccountTaskData
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject
import javax.inject.Named

/**
 * Scoped to ViewModelScope, so the four input objects below are shared by every caller within that
 * scope rather than created per query.
 */
@ViewModelScope
class ToolbarViewModel @Inject constructor(): ZSBaseViewModel() {

    /**
     * Every workbook-backed value below is read when a use case or task calls the getter, not
     * copied at injection time.
     */
    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var menuUseCase: ToolbarMenuUseCase

    @Inject
    lateinit var uiStateUseCase: ToolbarUiStateUseCase

    @Inject
    lateinit var showToolbarUseCase: ShowToolbarUseCase

    @Inject
    lateinit var appbarAnimationUseCase: AppbarAnimationUseCase

    @Inject
    lateinit var documentEditingEnabled: DocumentEditingEnabled

    /**
     * Supplies resources for the tablet check and is handed to both tasks as their context.
     */
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var saveToAccountTask: SaveToAccountTask

    /**
     * Assigned only in init; reading it before Dagger has run that method throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveToAccountTaskObserver: TaskObserver<SaveToAccountTask>

    @Inject
    lateinit var exportSheetTask: ExportSheetTask

    @Inject
    @Named("rid")
    lateinit var rid: StringBuffer

    lateinit var exportSheetTaskTaskObserver: TaskObserver<ExportSheetTask>

    var defaultAppbarHeight: Int = 0

    /**
     * Bindable, so data-binding layouts that reference documentTitle can observe it.
     */
    @Bindable
    var documentTitle: String? = null
        get() = field
        set(value) {
            field = value
            // Fires on every assignment, including one that repeats the current title, so bound
            // views re-read the value each time.
            notifyPropertyChanged(BR.documentTitle)
        }

    var isDocumentBeingRenamed = false

    var updateGrid = false

    init {
        ZSLogger.LOGD("ToolbarViewModel", "ToolbarViewModel object created")
    }

    /**
     * Only isDocEditable and provideEdit are stored here; every other answer is taken from
     * workbook or resources at the moment the menu use case asks, so it tracks workbook changes
     * without any refresh step.
     */
    private val toolbarUseCaseInput: ToolbarMenuUseCaseInput = object : ToolbarMenuUseCaseInput() {

        private var isDocEditable = false
        private var provideEdit = false

        override fun isOffline(): Boolean = workbook.isOffline()
        // The workbook reports sharability as an Int; only exactly 1 counts as true, and any other
        // value, 0 or 2 included, gives false.
        override fun isSharable(): Boolean = (workbook.isSharable()) == 1

        override fun isRemote(): Boolean = workbook.isRemote()
        override fun isEditable(): Boolean = (workbook.isEditable()) == 1
        override fun isPublishedDoc(): Boolean = workbook.isPublishedDoc()
        override fun isAllowExport(): Boolean = workbook.isAllowExport()
        override fun isAllowCopy(): Boolean = workbook.isAllowCopy()
        override fun isCommentable(): Boolean = (workbook.isCommentable()) == 1
        // Looked up through appContext resources on each call, so the result follows whichever
        // resource variant the current configuration selects.
        override fun isTabletView(): Boolean =
            appContext.resources.getBoolean(R.bool.smallest_width_600dp)

        override fun getAccessType(): String = workbook.getAccessType().toString()
        override fun isCloudDriveDoc(): Boolean = workbook.isCloudDriveDoc()
        override fun getProvideEdit(): Boolean = provideEdit
        override fun isDocEditable(): Boolean = isDocEditable
        override fun setDocEditable(isDocEditable: Boolean) {
            this.isDocEditable = isDocEditable
        }

        override fun setProvideEdit(provideEdit: Boolean) {
            this.provideEdit = provideEdit;
        }
    }

    /**
     * All fields are nullable, and the UI-state query methods rely on resetUiStateUseCaseInput to
     * turn every field they do not set back to null (or 0 for the counters) before they fill the
     * ones they need.
     */
    private val uiStateUseCaseInput = object : ToolbarUiStateUseCaseInput() {

        private var docLoading: Boolean? = null
        private var networkConnected: Boolean? = null
        private var editingEnabled: Boolean? = null
        private var undoCounter: Int? = null
        private var redoCounter: Int? = null
        private var undoRefresh: Boolean? = null
        private var redoRefresh: Boolean? = null
        private var remoteDoc: Boolean? = null
        private var offline: Boolean? = null
        private var publishDoc: Boolean? = null
        private var exportable: Boolean? = null
        private var commentable: Boolean? = null
        private var cloudDriveDoc: Boolean? = null

        override fun getDocLoading(): Boolean? = docLoading
        override fun setDocLoading(docLoading: Boolean?) {
            this.docLoading = docLoading
        }

        override fun getNetworkConnected(): Boolean? = networkConnected
        override fun setNetworkConnected(networkConnected: Boolean?) {
            this.networkConnected = networkConnected
        }

        override fun getEditingEnabled(): Boolean? = editingEnabled
        override fun setEditingEnabled(editingEnabled: Boolean?) {
            this.editingEnabled = editingEnabled
        }

        override fun getUndoCounter(): Int? = undoCounter
        override fun setUndoCounter(undoCounter: Int?) {
            this.undoCounter = undoCounter
        }

        override fun getRedoCounter(): Int? = redoCounter
        override fun setRedoCounter(redoCounter: Int?) {
            this.redoCounter = redoCounter
        }

        override fun getUndoRefresh(): Boolean? = undoRefresh
        override fun setUndoRefresh(undoRefresh: Boolean?) {
            this.undoRefresh = undoRefresh
        }

        override fun getRedoRefresh(): Boolean? = redoRefresh
        override fun setRedoRefresh(redoRefresh: Boolean?) {
            this.redoRefresh = redoRefresh
        }

        override fun getRemoteDoc(): Boolean? = remoteDoc
        override fun setRemoteDoc(remoteDoc: Boolean?) {
            this.remoteDoc = remoteDoc
        }

        override fun getOffline(): Boolean? = offline
        override fun setOffline(offline: Boolean?) {
            this.offline = offline
        }

        override fun getPublishDoc(): Boolean? = publishDoc
        override fun setPublishDoc(publishDoc: Boolean?) {
            this.publishDoc = publishDoc
        }

        override fun getExportable(): Boolean? = exportable
        override fun setExportable(exportable: Boolean?) {
            this.exportable = exportable
        }

        override fun getCommentable(): Boolean? = commentable
        override fun setCommentable(commentable: Boolean?) {
            this.commentable = commentable
        }

        override fun getCloudDriveDoc(): Boolean? = cloudDriveDoc
        override fun setCloudDriveDoc(cloudDriveDoc: Boolean?) {
            this.cloudDriveDoc = cloudDriveDoc
        }
    }

    /**
     * No reset is needed here: both appbar-animation queries overwrite all four fields before each
     * use-case call, so nothing from an earlier query survives.
     */
    private val appbarAnimationUseCaseInput = object : AppbarAnimationUseCaseInput() {

        private var appbarHeight = 0
        private var changeAppbarHeightRunning = false
        private var editMode = false
        private var fullScreenMode = false

        override fun getAppbarHeight(): Int = appbarHeight
        override fun setAppbarHeight(appbarHeight: Int) {
            this.appbarHeight = appbarHeight
        }

        override fun getChangeAppbarHeightRunning(): Boolean = changeAppbarHeightRunning
        override fun setChangeAppbarHeightRunning(changeAppbarHeightRunning: Boolean) {
            this.changeAppbarHeightRunning = changeAppbarHeightRunning
        }

        override fun getEditMode(): Boolean = editMode
        override fun setEditMode(editMode: Boolean) {
            this.editMode = editMode
        }

        override fun getFullScreenMode(): Boolean = fullScreenMode
        override fun setFullScreenMode(fullScreenMode: Boolean) {
            this.fullScreenMode = fullScreenMode
        }
    }

    /**
     * Like the appbar input, allowShowToolbar rewrites all three flags on every call, so the
     * object keeps no state between queries.
     */
    private val showToolbarUseCaseInput = object : ShowToolbarUseCaseInput() {

        private var inEditMode = false
        private var inFindMode = false
        private var inFullscreenMode = false

        override fun getInEditMode(): Boolean = inEditMode
        override fun setInEditMode(inEditMode: Boolean) {
            this.inEditMode = inEditMode
        }

        override fun getInFindMode(): Boolean = inFindMode
        override fun setInFindMode(inFindMode: Boolean) {
            this.inFindMode = inFindMode
        }

        override fun getInFullscreenMode(): Boolean = inFullscreenMode
        override fun setInFullscreenMode(inFullscreenMode: Boolean) {
            this.inFullscreenMode = inFullscreenMode
        }
    }

    /**
     * Method injection: Dagger calls this after injecting the fields, so saveToAccountTask and
     * exportSheetTask are already set when the observers wrap them.
     */
    @Inject
    fun init(){
        saveToAccountTaskObserver = TaskObserver(saveToAccountTask)
        exportSheetTaskTaskObserver = TaskObserver(exportSheetTask)
    }

    fun saveToMyAccount(){
        // The anonymous data object answers lazily, so the task sees workbook values as they are
        // when it calls each getter, not as they were when prepare ran.
        val task:SaveToAccountTask? = saveToAccountTaskObserver.value?.prepare(object:SaveToAccountTaskData(){
            override fun processOffline(): Boolean = workbook.isOffline()

            override fun workbookName(): String? = workbook.getWorkbookName()

            override fun isWorbookRemote(): Boolean = workbook.isRemote()

            override fun rid(): String = workbook.getResourceId()

            // Throws NullPointerException if the workbook has no doc id at the moment the task
            // asks for it.
            override fun docId(): String = workbook.getDocId()!!

            override fun context(): Context = appContext

        })
        // If the observer holds no task or prepare returns null, the safe call skips dispatch and
        // the method does nothing.
        task?.dispatch()
    }

    /**
     * domain and cookie default to null and are passed through unchanged to the task data.
     */
    fun exportDocument(ext:String?, domain:String? = null, cookie:String? = null){
        var extension = ext

        if(extension == null){
            // A null ext falls back to the container's document format, which then goes through
            // the same format check below.
            extension = ZSheetContainer.getDocumentFormat()
        }

        // Unsupported formats fall back to xlsx
        when(extension){
            "csv", "tsv", "xlsx", "ods", "xls", "pdf" -> {

            }else -> {
                // The check is case-sensitive: "pdf" stays and becomes ".pdf", while "PDF" or
                // "docx" are both replaced and end up as ".xlsx".
                extension = "xlsx";
            }
        }

        // Prefix the extension with a dot
        extension = ".$extension"

        // The closure captures the local extension var, so extension() returns its final dotted
        // value, for example ".csv".
        val task:ExportSheetTask? = exportSheetTaskTaskObserver.value?.prepare(object:ExportSheetTaskData(){
            override fun extension(): String? = extension

            override fun rid(): String = workbook.getResourceId()

            override fun rname(): String? = workbook.getWorkbookName()

            // Throws NullPointerException if there is no active sheet or its name is null when the
            // task reads it.
            override fun activeSheetName(): String = workbook.getActiveSheet()?.name!!

            override fun context(): Context = appContext

            // These four getters use !!, so each throws NullPointerException if the workbook value
            // is null when the export task calls it.
            override fun docId(): String = workbook.getDocId()!!

            override fun accessIdentity(): String = workbook.getAccessIdentity()!!

            override fun accessType(): String = workbook.getAccessType()!!

            override fun responseKey(): String = workbook.getResponseKey()!!

            override fun remoteZuid(): String = workbook.getRemoteZuid()

            override fun isPublishDoc(): Boolean = workbook.isPublishedDoc()

            override fun tempContainerId(): String? = workbook.getTempContainerId()

            override fun isOrgPublishDoc(): Boolean = workbook.isOrgPublishedDoc

            // Null when the caller relied on the default arguments.
            override fun cookie(): String? = cookie

            override fun externalShareDomain(): String? = domain
        })
        task?.dispatch()
    }

    fun refreshMenuStatus(enableEditOption:Boolean?):MutableMap<Int, Int> {
        // When enableEditOption is null, offline status decides: a null argument on an offline
        // workbook yields true, on an online one false.
        toolbarUseCaseInput.provideEdit = enableEditOption ?: workbook.isOffline()
        toolbarUseCaseInput.setDocEditable(documentEditingEnabled.isDocEditEnabled)
        // Both stored flags are rewritten before this call, so values left on the shared input by
        // getToolbarUseCaseInput callers do not reach this refresh.
        return menuUseCase.refreshAppbarMenu(toolbarUseCaseInput)
    }

    /**
     * Fills only loading, network, editing, the undo counter and the undo refresh flag; the redo
     * counter stays at 0 and the redo refresh flag stays null from the reset.
     */
    fun enableUndoView(docLoading:Boolean?, networkConnected:Boolean?, editingEnabled:Boolean?, undoCounter:Int?, redoCounter: Int?, undoRedoRefresh:Boolean?):Boolean{
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.setDocLoading(docLoading)
        uiStateUseCaseInput.setNetworkConnected(networkConnected)
        uiStateUseCaseInput.setEditingEnabled(editingEnabled)
        uiStateUseCaseInput.setUndoCounter(undoCounter)
        uiStateUseCaseInput.setUndoRefresh(undoRedoRefresh)
        // The same refreshToolbarOptions call serves every UI-state query; which question it
        // answers depends only on which fields are non-null or non-zero.
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Mirror of enableUndoView: only the redo counter and redo refresh flag are filled, and the
     * undo counter stays at 0 from the reset.
     */
    fun enableRedoView(docLoading:Boolean?, networkConnected:Boolean?, editingEnabled:Boolean?, undoCounter:Int?, redoCounter: Int?, undoRedoRefresh:Boolean?):Boolean{
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.setDocLoading(docLoading)
        uiStateUseCaseInput.setNetworkConnected(networkConnected)
        uiStateUseCaseInput.setEditingEnabled(editingEnabled)
        uiStateUseCaseInput.setRedoCounter(redoCounter)
        uiStateUseCaseInput.setRedoRefresh(undoRedoRefresh)
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Called first by every toolbar-state query because uiStateUseCaseInput is one shared object,
     * so values left by an earlier query would otherwise carry into the next. Counters go back to
     * 0, not null.
     */
    private fun resetUiStateUseCaseInput(){
        uiStateUseCaseInput.setDocLoading(null)
        uiStateUseCaseInput.setNetworkConnected(null)
        uiStateUseCaseInput.setEditingEnabled(null)
        uiStateUseCaseInput.setUndoCounter(0)
        uiStateUseCaseInput.setRedoCounter(0)
        uiStateUseCaseInput.setRedoRefresh(null)
        uiStateUseCaseInput.setUndoRefresh(null)
        uiStateUseCaseInput.setRemoteDoc(null)
        uiStateUseCaseInput.setOffline(null)
        uiStateUseCaseInput.setPublishDoc(null)
        uiStateUseCaseInput.setExportable(null)
        uiStateUseCaseInput.setCommentable(null)
        uiStateUseCaseInput.setCloudDriveDoc(null)
    }

    /**
     * Besides the caller's flags, offline status is read from the workbook at call time; the undo
     * and redo fields keep their reset values.
     */
    fun enableToolbarOptions(docLoading:Boolean?, networkConnected:Boolean?, editingEnabled:Boolean?, isCommentable:Boolean?):Boolean{
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.setDocLoading(docLoading)
        uiStateUseCaseInput.setNetworkConnected(networkConnected)
        uiStateUseCaseInput.setEditingEnabled(editingEnabled)
        uiStateUseCaseInput.setCommentable(isCommentable)
        // The workbook's offline flag is copied in here, while the menu input reads it live.
        uiStateUseCaseInput.setOffline(workbook.isOffline())
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Uses only network state plus four workbook flags; loading, editing and the counters stay at
     * their reset values.
     */
    fun canEnableSaveToMyAccView(networkConnected:Boolean):Boolean{
        resetUiStateUseCaseInput()
        uiStateUseCaseInput.setNetworkConnected(networkConnected)
        uiStateUseCaseInput.setRemoteDoc(workbook.isRemote())
        uiStateUseCaseInput.setCloudDriveDoc(workbook.isCloudDriveDoc())
        uiStateUseCaseInput.setExportable(workbook.isAllowExport())
        uiStateUseCaseInput.setPublishDoc(workbook.isPublishedDoc())
        return uiStateUseCase.refreshToolbarOptions(uiStateUseCaseInput)
    }

    /**
     * Show and hide take identical inputs and differ only in which use-case method decides.
     */
    fun allowShowAppbarAnimation(changeappbarHeightIsRunning:Boolean, appbarHeight:Int, editMode:Boolean, fullscreenMode:Boolean):Boolean{
        appbarAnimationUseCaseInput.setAppbarHeight(appbarHeight)
        appbarAnimationUseCaseInput.setChangeAppbarHeightRunning(changeappbarHeightIsRunning)
        appbarAnimationUseCaseInput.setEditMode(editMode)
        appbarAnimationUseCaseInput.setFullScreenMode(fullscreenMode)
        return appbarAnimationUseCase.allowShowAppbarAnimation(appbarAnimationUseCaseInput)

    }

    /**
     * Overwrites the same four fields as the show query, so alternating show and hide calls cannot
     * leak state into each other.
     */
    fun allowHideAppbarAnimation(changeappbarHeightIsRunning:Boolean, appbarHeight:Int, editMode:Boolean, fullscreenMode:Boolean):Boolean{
        appbarAnimationUseCaseInput.setAppbarHeight(appbarHeight)
        appbarAnimationUseCaseInput.setChangeAppbarHeightRunning(changeappbarHeightIsRunning)
        appbarAnimationUseCaseInput.setEditMode(editMode)
        appbarAnimationUseCaseInput.setFullScreenMode(fullscreenMode)
        return appbarAnimationUseCase.allowHideAppbarAnimation(appbarAnimationUseCaseInput)
    }

    /**
     * All three mode flags are overwritten before the use-case call, so the result depends only on
     * this call's arguments.
     */
    fun allowShowToolbar(findMode:Boolean, fullscreenMode:Boolean, editMode:Boolean):Boolean{
        showToolbarUseCaseInput.setInEditMode(editMode)
        showToolbarUseCaseInput.setInFindMode(findMode)
        showToolbarUseCaseInput.setInFullscreenMode(fullscreenMode)
        return showToolbarUseCase.allowShowToolbar(showToolbarUseCaseInput)
    }

    /**
     * Returns the shared instance, not a copy; changes a caller makes to its stored flags last
     * only until the next refreshMenuStatus rewrites them.
     */
    fun getToolbarUseCaseInput():ToolbarMenuUseCaseInput{
        return toolbarUseCaseInput
    }
}
