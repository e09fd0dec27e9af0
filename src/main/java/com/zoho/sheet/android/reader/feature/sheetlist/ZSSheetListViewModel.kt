/*
 * Manages the sheet-tab strip and the sheet-list bottom sheet. Its public LiveData fields point at
 * injected state holders, and it changes those holders in response to taps, swipes and server
 * responses. A sheet switch goes through switchSheet, which notifies listeners, may show the
 * loading indicator and dispatches a SwitchSheetTask. switchSheetObserver then updates the active
 * sheet, notifies eventListeners and the one-shot sheetSwitchListeners, and hides the indicator.
 * Delete, hide and unhide responses copy the current tab list into reusable use-case input
 * objects, rebuild the list from the workbook and may queue a switch on the main looper.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.search.SearchViewState
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.DeleteSheetTabUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.FetchSheetTabPositionUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.InsertSheetTabUseCase
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.MoveSheetTabUseCase
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.postValueT
import com.zoho.sheet.android.utils.toComposeColor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject
import javax.inject.Named

@ViewModelScope
open class ZSSheetListViewModel @Inject constructor(): ZSBaseViewModel() {

    /**
     * Assigned in initObservers as an alias of the state holder's field, like the other lateinit
     * LiveData fields here; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetVisibility: LiveData<Boolean>

    lateinit var sheetList: LiveData<MutableList<ZSSheetTabItem>>

    lateinit var activeSheetId: LiveData<String>

    lateinit var activeSheetPosition: LiveData<Int>

    lateinit var sheetSwitchState: LiveData<SheetSwitchState?>

    lateinit var isSheetTabsVisible: LiveData<Boolean>

    lateinit var isAddContainerVisible: LiveData<Boolean>

    /**
     * Value 1 is reset to 0 by onActiveSheetTabClicked and by onSheetListBottomSheetItemSelected;
     * other values are left untouched.
     */
    lateinit var mode: LiveData<Int>

    /**
     * Set when showSheetListBottomSheet closes an open search view, so showFindAndReplaceView
     * reopens it once after the bottom sheet goes away.
     */
    var isFindAndReplaceOpenedPreviously = false

    lateinit var sheetMenuVisibility: LiveData<Boolean>

    lateinit var sheetMenuTouchRect: LiveData<Rect>

    lateinit var optionsList: LiveData<MutableList<com.zoho.sheet.selectionmenu.ZSContextMenuItem>>

    lateinit var isEditMode: LiveData<Pair<Boolean, Any?>>

    @Inject
    lateinit var sheetListViewState: ZSSheetListViewState

    @Inject
    lateinit var sheetMenuState: ZSSheetMenuState

    @Inject
    lateinit var editModeViewState: EditModeViewState

    @Inject
    lateinit var contextMenuState: ContextMenuState

    /**
     * A second ContextMenuState: showSheetListBottomSheet hides this one, while
     * onActiveSheetTabClicked hides and clears contextMenuState.
     */
    @Inject
    lateinit var cellContextMenuState: ContextMenuState

    @Inject
    lateinit var searchViewState: SearchViewState

    /**
     * User id used for clipboard lookups in updateSheetListOnDeleteResponse when the workbook has
     * no remote zuid.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var switchSheetTask: SwitchSheetTask

    @Inject
    lateinit var networkConnectionState: NetworkConnectionState

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var hardKeyboardMode: HardKeyboardMode

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var sheetTabsEnabled: SheetTabsEnabled

    @Inject
    lateinit var deleteSheetUseCase: DeleteSheetTabUseCase

    @Inject
    lateinit var insertSheetUseCase: InsertSheetTabUseCase

    @Inject
    lateinit var sheetTabPosUseCase: FetchSheetTabPositionUseCase

    @Inject
    lateinit var moveSheetUseCase: MoveSheetTabUseCase

    @Inject
    lateinit var zsProgressIndicatorState: ZSProgressIndicatorState

    @Inject
    lateinit var findMode: FindMode

    /**
     * Shared by the delete and hide responses; each call overwrites all three fields before the
     * use case runs. Its activeSheetId is read again after the use case returns and becomes the
     * switch target, and position lookups route back to this view model.
     */
    private val deleteSheetUseCaseInput = object  : DeleteSheetTabUseCase.DeleteSheetTabUseCaseInputs() {
        override var adapterSheetList: ArrayList<ZSSheetTabItem> = arrayListOf()
        override var deleteSheetId: String? = null
        override var activeSheetId: String? = null

        override fun getAdapterPositionForSheetId(sheetId: String,sheetlist: ArrayList<ZSSheetTabItem>): Int {
            return this@ZSSheetListViewModel.getAdapterPositionForSheetId(sheetId,sheetlist)
        }
    }

    /**
     * Result of the last insert use case call, or -1; resetSheetInsertPosition restores -1.
     */
    var sheetInsertPos = -1

    /**
     * Result of the last delete or hide use case call, or -1; resetDeletedSheetPosition restores
     * -1.
     */
    var sheetDeletedPos = -1

    /**
     * Reused for every id in an unhide response; sheetId and adapterSheetList are overwritten per
     * id.
     */
    val insertSheetUseCaseInputs = object : InsertSheetTabUseCase.InsertSheetTabUseCaseInputs() {
        override var sheetId: String? = null
        override var adapterSheetList: ArrayList<ZSSheetTabItem> = arrayListOf()

        override fun getAdapterPositionForSheetId(
            sheetId: String?,
            sheetList: ArrayList<ZSSheetTabItem>
        ): Int {
            return this@ZSSheetListViewModel.getAdapterPositionForSheetId(sheetId, sheetList)
        }

        // Rebuilt from the workbook on every read, not cached; null ids and names become empty
        // strings, a missing tab colour stays null, and a null ordered list from the workbook
        // gives null.
        override val updatedSheetList: ArrayList<ZSSheetTabItem>? get() {

            val updatedSheetListFromWorkbook = this@ZSSheetListViewModel.workbook.getOrderedSheetPropertiesList()

            return if (updatedSheetListFromWorkbook != null) {
                val list = ArrayList<ZSSheetTabItem>()
                for(sheetProperties in updatedSheetListFromWorkbook){

                    list.add(
                        ZSSheetTabItem(
                            id = sheetProperties.id ?: "",
                            name = sheetProperties.name ?: "",
                            position = sheetProperties.position,
                            tabColor = sheetProperties.tabcolor?.toComposeColor(),
                            isProtected = sheetProperties.isProtected
                        )
                    )
                }
                return list
            } else null
        }
    }

    /**
     * Wraps the injected task; its current value is what sendSheetSwitchRequest prepares and
     * dispatches, so init must have run first.
     */
    lateinit var switchSheetTaskObserver: TaskObserver<SwitchSheetTask>

    /**
     * Created with no replay, so an event emitted while nothing collects uiEvents is not delivered
     * later.
     */
    protected val _uiEvents = MutableSharedFlow<ZSSheetListEvent>()
    val uiEvents: SharedFlow<ZSSheetListEvent> = _uiEvents


    /**
     * Runs as an injected method after field injection, so switchSheetTask is already set;
     * observeForever lets switchSheetObserver receive task updates without a lifecycle owner.
     */
    @Inject
    open fun init() {
        switchSheetTaskObserver = TaskObserver(switchSheetTask)
        switchSheetTaskObserver.observeForever(switchSheetObserver)
    }

    /**
     * Points the public fields at the holders' LiveData, so UI observing them sees the holders'
     * values. It then adds three forever-observers: edit-mode and connectivity changes recompute
     * the add-sheet container, and search-view changes recompute tab visibility.
     */
    @Inject
    fun initObservers(){
        bottomSheetVisibility = sheetListViewState.sheetListBottomSheetVisibility
        sheetList = sheetListViewState.sheetListState
        activeSheetId = sheetListViewState.activeSheetId
        activeSheetPosition = sheetListViewState.activeSheetPosition
        sheetSwitchState = sheetListViewState.sheetSwitchState

        isSheetTabsVisible =  sheetListViewState.isVisible
        isAddContainerVisible = sheetListViewState.isAddContainerVisible

        mode = sheetListViewState.mode
        sheetMenuVisibility = sheetMenuState.isSheetMenuVisible
        sheetMenuTouchRect = sheetMenuState.activeTabWindowPos
        optionsList = sheetMenuState.optionsList
        isEditMode = editModeViewState.editModeState
        isEditMode.observeForever(Observer<Pair<Boolean, Any?>> {
            updateAddSheetContainerVisibility()
        })

        networkConnectionState.isConnected.observeForever {
            updateAddSheetContainerVisibility()
        }

        // Tabs show when search is hidden and tabs are enabled, or whenever a hard keyboard is
        // connected; search visible with a keyboard still gives true, and without one gives false.
        searchViewState.searchViewVisibilityState.observeForever { isVisible ->
            sheetListViewState.isVisible.setValue(
                (!isVisible && sheetTabsEnabled.isVisible)
                        || hardKeyboardMode.isConnected
            )
        }
    }

    /**
     * On success with a non-null target, active-sheet state is updated before eventListeners hear
     * true; on failure they hear the requested id with false. sheetSwitchListeners hear the
     * outcome either way and are then cleared, and the loading indicator is hidden last.
     */
    private val switchSheetObserver = Observer<SwitchSheetTask> {
        // status 1: the switch task has completed
        if (it.taskStatus == 1) {
            ZSLogger.LOGD(
                "SheetListView",
                "onChanged switch sheet task complete " + it.taskResult.taskData.sheetIdtoSwitch()
            )

            if(it.taskResult.isSheetSwitched){
                it.taskResult.taskData.sheetIdtoSwitch()?.let { sheetId ->
                    onSheetSwitched(sheetId)
                    eventListeners.forEach {listener ->
                        listener.onSwitchRequestComplete(sheetId,true)
                    }
                }
            }else{
                eventListeners.forEach {listener ->
                    listener.onSwitchRequestComplete(it.taskData.sheetIdtoSwitch()!!,false)
                }
            }

            sheetSwitchListeners.forEach { listener ->
                listener.onSheetSwitched(it.taskResult.isSheetSwitched,it.taskResult.taskData.sheetIdtoSwitch())
            }

            sheetSwitchListeners.clear()

            updateLoadingProgressBarVisibility(false)
        }
    }

    /**
     * Hides both menus, then closes an open search view and remembers doing so, so the bottom
     * sheet is the only overlay; a later hide reopens search through showFindAndReplaceView.
     */
    fun showSheetListBottomSheet(){
        cellContextMenuState.isVisible.setValue(false)
        sheetMenuState.isSheetMenuVisible.setValue(false)
        val dmValue = searchViewState.searchViewVisibilityState.value
        // Comparing with true treats a null visibility as hidden.
        if(dmValue == true){
            isFindAndReplaceOpenedPreviously = true
            findMode.isVisible = false
            searchViewState.searchViewVisibilityState.setValue(false)
        }
        sheetListViewState.sheetListBottomSheetVisibility.setValue(true)
    }

    open fun onSheetMenuOptionClick(resId: Int, isTablet: Boolean) {}

    /**
     * Section: Sheet Tabs, Actions and UI
     */

    /**
     *  Updates the active sheet id, the active sheet position and the sheet list
     */
    fun updateSheetListAndActiveSheetId(){
        sheetListViewState.activeSheetId.postValueT(workbook.getActiveSheetId())
        // Index in the workbook's ordered properties whose id matches the active sheet's
        // associated name; the scan does not stop, so a repeated match keeps the last index. It
        // stays -1 with no active sheet, no list or no match; ordered ids a, b, c with b active
        // gives 1.
        var activeSheetPosition = -1
        workbook.getActiveSheet()?.let { sheet ->
            workbook.getOrderedSheetPropertiesList()?.forEachIndexed { idx, sp ->
                if (sp.id == sheet.getAssociatedName()) {
                    activeSheetPosition = idx
                }
            }
        }
        sheetListViewState.activeSheetPosition.postValueT(activeSheetPosition)
        updateSheetList()
    }

    /**
     * Clears the flag before reopening, so a second hide does not reopen search again.
     */
    fun showFindAndReplaceView(){
        if(isFindAndReplaceOpenedPreviously) {
            isFindAndReplaceOpenedPreviously = false
            findMode.isVisible = true
            searchViewState.searchViewVisibilityState.setValue(true)
        }
    }

    /**
     * Closing the bottom sheet also restores a search view that showSheetListBottomSheet closed.
     */
    fun hideSheetListBottomSheet(){
        sheetListViewState.sheetListBottomSheetVisibility.setValue(false)
        showFindAndReplaceView()
    }

    open fun onAddSheetIconClicked(){

    }

    /**
     * Does nothing while the sheet-loading flag is true (null counts as not loading), when the
     * active sheet is not in the tab list, or when it is first. Tabs a, b, c with b active switch
     * to a.
     */
    fun switchToPrevSheetIfAvailable() {
        val progressBarState = zsProgressIndicatorState.sheetLoadingProgressBarState.value
        if(progressBarState != true){
            var sheetlist = sheetList.value as ArrayList<ZSSheetTabItem>?
            sheetlist?.let {
                val currentIndex = getAdapterPositionForSheetId(workbook.getActiveSheetId(), sheetlist)
                if (currentIndex != -1) {
                    val prevIndex = currentIndex - 1
                    if (prevIndex >= 0) {
                        switchSheet(sheetlist?.get(prevIndex)?.id)
                    }
                }
            }
        }
    }

    /**
     * Mirrors switchToPrevSheetIfAvailable; at the last index (size - 1), nextIndex equals size
     * and nothing happens. Tabs a, b, c with b active switch to c.
     */
    fun switchToNextSheetIfAvailable() {
        val progressBarState = zsProgressIndicatorState.sheetLoadingProgressBarState.value
        if(progressBarState != true){
            var sheetlist = sheetList.value as ArrayList<ZSSheetTabItem>?
            sheetlist?.let {
                val currentIndex = getAdapterPositionForSheetId(workbook.getActiveSheetId(), it)
                if (currentIndex != -1) {
                    val nextIndex = currentIndex + 1
                    if (nextIndex < it.size) {
                        switchSheet(it.get(nextIndex).id)
                    }
                }
            }
        }
    }

    open fun onSheetTabDoubleTapped() {
    }

    /**
     * A long press switches to the pressed tab as an inactive-tab tap would, as long as the tab
     * has an id.
     */
    open fun onSheetTabLongPressed(sheet: ZSSheetTabItem?) {
        sheet?.id?.let {
            onInActiveSheetTabSelected(sheet.id)
        }

    }

    /**
     * Leaves mode 1 for 0, then hides the context menu and clears its options.
     */
    open fun onActiveSheetTabClicked(isTablet : Boolean = false) {
        if(mode.value as Int? == 1){
            sheetListViewState.mode.setValue(0)
        }
        contextMenuState.isVisible.setValue(false)
        contextMenuState.menuOptionList.setValue(null)
    }

    /**
     * Switches only when the workbook is offline or connectivity is known to be true; a null
     * connectivity value drops the tap while online. The sheet menu is hidden before the switch.
     */
    fun onInActiveSheetTabSelected(sheetId: String?) {
        if(workbook.isOffline() || networkConnectionState.isConnected.getValue() == true){
            sheetId?.let {
                sheetMenuState.isSheetMenuVisible.setValue(false)
                workbook.setLastSheetTapForSwitch(it)
                switchSheet(it)
            }
        }
    }

    /**
     * Same steps as hideSheetListBottomSheet, reopening search if it was closed for the bottom
     * sheet.
     */
    fun onSheetListHidden() {
        sheetListViewState.sheetListBottomSheetVisibility.setValue(false)
        showFindAndReplaceView()
    }

    /**
     * An unknown name or the already active sheet only closes the bottom sheet; any other sheet
     * first leaves mode 1 and is switched to under the connectivity rule of
     * onInActiveSheetTabSelected.
     */
    fun onSheetListBottomSheetItemSelected(sheetName : String){
        val sheetId : String? = workbook.getSheetId(sheetName)
        if(sheetId != null){

            if (sheetId != activeSheetId.value) {
                if(mode.value as Int? == 1){
                    sheetListViewState.mode.setValue(0)
                }
                onInActiveSheetTabSelected(sheetId)
            }
        }
        hideSheetListBottomSheet()
    }

    /**
     * Example: connected, editable (isEditable() returns 1), unpublished and in edit mode without
     * a hard keyboard gives false; the same with range selection off and edit mode off gives true;
     * disconnected always gives false.
     */
    fun updateAddSheetContainerVisibility() {
        // with a hard keyboard attached, edit mode and range selection don't hide the container
        sheetListViewState.isAddContainerVisible.postValueT(
            networkConnectionState.isConnected.getValue() == true
                && workbook.isEditable() == 1
                && !workbook.isPublished()
                && (hardKeyboardMode.isConnected
                    || !((isEditMode.value as Pair<*, *>?)?.first == true || rangeSelectorMode.isVisible)))
    }

    /**
     * Nothing happens for a null id. Otherwise the clipboard is cleared when it holds the deleted
     * sheet and the server clip type is Sheet, using the workbook's remote zuid or the injected
     * one. Then, if a tab list exists, the delete use case runs on a copy, the tab list is rebuilt
     * from the workbook, and a switch to the input's active id may be queued.
     */
    fun updateSheetListOnDeleteResponse(deletedSheetId: String?) {

        deletedSheetId?.let { deletedSheetId ->
            var zuid = workbook.getRemoteZuid()
            if (null == zuid)
                zuid = this@ZSSheetListViewModel.zuid.toString()

            // if cut sheet is deleted annotate cut as invalid
            val clipBoardSheetId = UserDataContainer.getClipObject(zuid) != null && UserDataContainer.getClipObject(zuid).getSheetId() == deletedSheetId
            if (clipBoardSheetId && UserDataContainer.getServerClipType(zuid) == "Sheet")
                UserDataContainer.setClipObject(zuid,null)

            val updatedSheetList = sheetList.value as ArrayList<ZSSheetTabItem>?
            updatedSheetList?.let {
                // A fresh copy, so changes the use case makes to adapterSheetList do not touch the
                // list held by sheetList.
                deleteSheetUseCaseInput.adapterSheetList = arrayListOf<ZSSheetTabItem>().apply {
                    addAll(updatedSheetList)
                }
                deleteSheetUseCaseInput.deleteSheetId = deletedSheetId
                deleteSheetUseCaseInput.activeSheetId = activeSheetId.value as String?

                sheetDeletedPos = deleteSheetUseCase.getActiveSheetIdOnDeleteSheetProperties(deleteSheetUseCaseInput)

                updateSheetList()

                // A switch is queued only when the use case returned a position other than -1 and
                // left a non-null active id in the input.
                if (sheetDeletedPos != -1 && deleteSheetUseCaseInput.activeSheetId != null) {
                    // Posting to the main looper runs the switch after the current message
                    // finishes, after the tab list update has been requested.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        switchSheet(deleteSheetUseCaseInput.activeSheetId)
                    }
                }
            }
        }

    }

    /**
     * Same flow as the delete response without the clipboard step: a copy of the tabs goes to the
     * delete use case, the list is rebuilt, and a switch to the input's active id may be queued.
     */
    fun updateSheetListOnHideResponse(hiddenSheetId: String?) {

        val updatedSheetList = sheetList.value as ArrayList<ZSSheetTabItem>?

        if (updatedSheetList != null) {
            hiddenSheetId?.let { hiddenSheetId ->

                deleteSheetUseCaseInput.adapterSheetList = arrayListOf<ZSSheetTabItem>().apply {
                    addAll(updatedSheetList)
                }
                deleteSheetUseCaseInput.deleteSheetId = hiddenSheetId
                deleteSheetUseCaseInput.activeSheetId = activeSheetId.value as String?


                sheetDeletedPos = deleteSheetUseCase.getActiveSheetIdOnDeleteSheetProperties(deleteSheetUseCaseInput)
                ZSLogger.LOGD("SheetMenuAction", "sheetDeletePosition : $sheetDeletedPos id : "+deleteSheetUseCaseInput.activeSheetId)

                updateSheetList()

                if (sheetDeletedPos != -1 && deleteSheetUseCaseInput.activeSheetId != null) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        switchSheet(deleteSheetUseCaseInput.activeSheetId)
                    }
                }
            }
        }
    }

    open fun updateSheetListOnInsertResponse(sheetId: String?){
    }

    /**
     * Walks the ids from last to first, skipping nulls. Each id gets its own copy of the tab list
     * as read at entry, so later ids do not see earlier inserts in adapterSheetList. The tab list
     * is rebuilt after each insert that returns a position other than -1, and sheetInsertPos ends
     * with the result for the non-null id nearest the start of the array.
     */
    fun updateSheetListOnUnHideResponse(sheetIds: Array<String?>?) {

        val updatedSheetList = sheetList.value as ArrayList<ZSSheetTabItem>?

        updatedSheetList?.let {
            sheetIds?.let { unhidedSheetId ->
                for (list in unhidedSheetId.indices.reversed()) {
                    val unhidedId = unhidedSheetId[list]
                    if (unhidedId != null) {
                        insertSheetUseCaseInputs.adapterSheetList = arrayListOf<ZSSheetTabItem>().apply {
                            addAll(updatedSheetList)
                        }
                        insertSheetUseCaseInputs.sheetId = unhidedId
                        sheetInsertPos = insertSheetUseCase.insertSheetProperties(insertSheetUseCaseInputs)
                        if(sheetInsertPos != -1) {
                            updateSheetList()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each ordered sheet property to a tab item and publishes the new list; the old list
     * stays when the workbook returns null. Container visibility is recomputed in both cases.
     */
    open fun updateSheetList(){

        ZSLogger.LOGD("STCheck", "updating: ${workbook.getOrderedSheetPropertiesList()?.size}")
        workbook.getOrderedSheetPropertiesList()?.let { orderedSheetPropertiesList ->
            sheetListViewState.sheetListState.postValueT(orderedSheetPropertiesList.mapTo(ArrayList()) {sheetProperties->
                ZSSheetTabItem(
                    id = sheetProperties.id ?: "",
                    name = sheetProperties.name ?: "",
                    position = sheetProperties.position,
                    tabColor = sheetProperties.tabcolor?.toComposeColor(),
                    isProtected = sheetProperties.isProtected
                )
            })
        }
        updateAddSheetContainerVisibility()
    }


    /**
     * Builds task data whose methods read their values when the task calls them; for example,
     * processOffline asks workbook.isOffline() at that moment. skipValidation returns
     * isUnVisitedSheet. Nothing is sent for a null id or when the task observer holds no value.
     */
    open fun sendSheetSwitchRequest(
        sheetIdToSwitch: String?,
        isUnVisitedSheet: Boolean,
        action: SwitchSheetTask.SwitchSheetTaskAction
    ){
        sheetIdToSwitch?.let { sheetId ->
            switchSheetTaskObserver.value?.prepare(object : SwitchSheetTask.SwitchSheetTaskData() {
                override fun sheetIdtoSwitch(): String? {
                    return sheetId
                }

                override fun workbook(): Workbook {
                    return workbook
                }

                override fun processOffline(): Boolean {
                    return workbook.isOffline()
                }

                override fun action(): SwitchSheetTask.SwitchSheetTaskAction {
                    return action

                }

                override fun context(): Context {
                    return appContext
                }

                override fun skipValidation(): Boolean {
                    return isUnVisitedSheet
                }
            })?.dispatch()
        }
    }

    /**
     * Registers the optional one-shot listener, records the tap and notifies eventListeners before
     * any other check. The indicator shows only when the target differs from the active sheet and
     * is unvisited, or visited but faulty; an unvisited target with INSERT_SHEET shows it with the
     * insert flag true. The request is sent with SWITCH_SHEET and false, even when the target is
     * the active sheet.
     */
    open fun switchSheet(
        sheetId: String?,
        listener: SheetSwitchListener? = null,
        action : SwitchSheetTask.SwitchSheetTaskAction = SwitchSheetTask.SwitchSheetTaskAction.SWITCH_SHEET
    ) {
        if(sheetId != null){

            listener?.let { sheetSwitchListeners.add(it)}
            workbook.setLastSheetTapForSwitch(sheetId)
            eventListeners.forEach {
                it.onPreSwitchRequest()
            }
            if (sheetId != workbook.getActiveSheetId()) {
                val isSheetVisited = workbook.getIsVisited(sheetId)
                if (isSheetVisited) {
                    if (workbook.isSheetFaulty(sheetId)) {
                        updateLoadingProgressBarVisibility(true,action == SwitchSheetTask.SwitchSheetTaskAction.INSERT_SHEET)
                    }
                } else {
                    updateLoadingProgressBarVisibility(true, action == SwitchSheetTask.SwitchSheetTaskAction.INSERT_SHEET)
                }
            }

            sendSheetSwitchRequest(
                sheetId,
                false,
                SwitchSheetTask.SwitchSheetTaskAction.SWITCH_SHEET)

        }
    }

    /**
     * Both flags are posted together, so hiding with the default also resets the insert flag to
     * false.
     */
    fun updateLoadingProgressBarVisibility(show : Boolean,isNewSheetInsertCalled: Boolean = false){
        zsProgressIndicatorState.sheetLoadingProgressBarState.postValueT(show)
        zsProgressIndicatorState.isInsertSheetTriggered.postValueT(isNewSheetInsertCalled)
    }

    /**
     * False when no sheet is active; otherwise the workbook decides for the active id.
     */
    fun isLockedSheet() :Boolean{
        var activeSheetId = workbook.getActiveSheetId()
        activeSheetId?.let {
            return workbook.isLocked(it)
        }
        return false
    }

    /**
     * Both use-case input objects route their position lookups through here to the position use
     * case.
     */
    fun getAdapterPositionForSheetId(sheetId: String?, sheetList: List<ZSSheetTabItem>): Int {
        return sheetTabPosUseCase.getAdapterPositionForSheetId(sheetId, sheetList)
    }

    /**
     * Called by switchSheetObserver after a successful switch. It uses the same position scan as
     * updateSheetListAndActiveSheetId, but sets the values directly, and marks sheetSwitchState
     * with the new id and true.
     */
    fun onSheetSwitched(sheetId: String){
        sheetListViewState.activeSheetId.setValue(sheetId)

        var activeSheetPosition = -1
        workbook.getActiveSheet()?.let { sheet ->
            workbook.getOrderedSheetPropertiesList()?.forEachIndexed { idx, sp ->
                if (sp.id == sheet.getAssociatedName()) {
                    activeSheetPosition = idx
                }
            }
        }

        sheetListViewState.activeSheetPosition.setValue(activeSheetPosition)
        sheetListViewState.sheetSwitchState.setValue(SheetSwitchState(sheetId, true))
    }

    /**
     * Sets top and bottom to yPos, giving a zero-height rect at that y; the value stays null if no
     * rect was stored before.
     */
    fun updateSheetTabYCord(yPos: Float){
        sheetMenuState.activeTabWindowPos.setValue((sheetMenuTouchRect.value as Rect?)?.copy(top = yPos,bottom = yPos))
    }

    /**
     * left becomes xPos and right becomes xPos + width, for example x 40 and width 120 give 40 to
     * 160; top and bottom are unchanged, and a null rect stays null.
     */
    fun updateActiveSheetTabXCord(xPos: Float,width: Float){
        sheetMenuState.activeTabWindowPos.setValue((sheetMenuTouchRect.value as Rect?)?.copy(left = xPos,right = xPos+width))
    }

    /**
     * Only the width is stored; the height is ignored.
     */
    fun onSizeChanged(size: IntSize){
        sheetListViewState.activeSheetTabWidth.setValue(size.width)
    }

    /**
     * Section: Event Listener
     */
    abstract class EventListener{
        /**
         * Both callbacks default to no-ops: switchSheet calls onPreSwitchRequest on every non-null
         * request, and switchSheetObserver calls onSwitchRequestComplete for each completed task.
         */
        open fun onSwitchRequestComplete(sheetId: String?, isSheetSwitched: Boolean){

        }

        open fun onPreSwitchRequest(){

        }
    }

    /**
     * Event type carried by uiEvents; the sheet copy event holds the sheet name.
     */
    sealed class ZSSheetListEvent{
        data class SheetCopyEvent(val sheetName: String) : ZSSheetListEvent()
    }

    /**
     * Long-lived listeners: unlike sheetSwitchListeners, they are not cleared after a switch.
     */
    val eventListeners : ArrayList<EventListener> = arrayListOf()


    /**
     * Filled by switchSheet and emptied after each completed switch task, so a listener hears only
     * the next completion, whichever request it came from.
     */
    val sheetSwitchListeners : ArrayList<SheetSwitchListener> = arrayListOf()

    fun resetSheetInsertPosition() {
        sheetInsertPos = -1
    }
    fun resetDeletedSheetPosition() {
        sheetDeletedPos = -1
    }

    fun hideSheetMenu(){sheetMenuState.isSheetMenuVisible.setValue(false)}
}
