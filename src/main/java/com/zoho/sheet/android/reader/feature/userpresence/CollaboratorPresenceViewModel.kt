/*
 * Tracks where other collaborators are working in a shared workbook, draws their selections on the
 * grid, and reports this client's own selection to the server. Parsed presence states arrive
 * through userPresenceParser's observable and are routed by state code. They end up in an active
 * list, for users whose selection is known, and an inactive list, both held by
 * CollaboratorPresenceState. Each active user's selection box is kept in upCsbMap under its rsid
 * and drawn through GridViewViewModel. New boxes are created only while the presence switch is on
 * or a properties data request is pending, and tap, drag-stop, range-update, double-tap and
 * selection-box-array events each send this client's presence through SendPresenceTask.
 */
package com.zoho.sheet.android.reader.feature.userpresence

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.view.MotionEvent

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

import app.grid.selection2.SelectionBoxProperty
import app.grid4.GridDimenResources

import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.IDGenerator
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.network.UserPresenceParser
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState
import com.zoho.sheet.android.reader.feature.grid.CellStyleUtil
import com.zoho.sheet.android.reader.feature.grid.GotoRange
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewState
import com.zoho.sheet.android.reader.feature.selection.OnEditListener
import com.zoho.sheet.android.reader.feature.selection.OnTapListener
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.model.user.CollaboratorHolder
import com.zoho.sheet.android.reader.model.user.UserPresence
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.userpresence.GetWMSUsersTask
import com.zoho.sheet.android.reader.task.userpresence.SendPresenceTask
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

@ViewModelScope
open class CollaboratorPresenceViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * Queue of one-shot UI events for the Compose layer; UserPresenceUiEvents declares only
     * LaunchAddPeople.
     */
    val userPresenceUiEvents: SnapshotStateList<UserPresenceUiEvents> =
        SnapshotStateList<UserPresenceUiEvents>()
    @Inject
    lateinit var applicationContext: Context

    /**
     * zuid.toString() is the fallback key whenever workbook.getRemoteZuid() is null when looking
     * up this client's raw client id.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var gridViewState: GridViewState

    @Inject
    lateinit var dragAndDropMode: DragAndDropMode

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var zsPropertiesViewState: ZSPropertiesViewState

    @Inject
    lateinit var toolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var collaboratorPresenceState : CollaboratorPresenceState

    @Inject
    lateinit var sidebarState: ZSSideBarContainerState

    @Inject
    lateinit var sendPresenceTask: SendPresenceTask

    @Inject
    lateinit var getWMSUsersTask: GetWMSUsersTask

    @Inject
    lateinit var fetchPhotoUsingZUIDTask: FetchPhotoUsingZUIDTask

    @Inject
    lateinit var gridLayoutCallBackViewModel: GridLayoutCallbackViewModel

    @Inject
    lateinit var userPresenceParser: UserPresenceParser

    /**
     * Each observer wraps one injected task; initTaskObserver creates them, and sendOurPresence,
     * makeJoinCollaboratorReq and fetchPhotoUsingZUID dispatch through them.
     */
    private lateinit var sendPresenceTaskObserver: TaskObserver<SendPresenceTask>
    private lateinit var fetchPhotoTaskObserver: TaskObserver<FetchPhotoUsingZUIDTask>
    private lateinit var getWMSUsersTaskObserver: TaskObserver<GetWMSUsersTask>

    /**
     * These fields point at the holders inside collaboratorPresenceState and are set in
     * injectStates.
     */
    lateinit var upSwitchLiveData : MutableLiveData<*>
    lateinit var showUserPresenceView : MutableLiveData<*>
    lateinit var addPeopleEnabledLiveData : MutableLiveData<*>
    var activeUserPresenceListLiveData : SnapshotStateList<UserPresence>? = null
    var inactiveUserPresenceListLiveData : SnapshotStateList<UserPresence>? = null
    /**
     * Selection boxes keyed by collaborator rsid; a key mapped to null marks a user whose
     * selection is on another sheet, and getCsb treats it the same as a missing key.
     */
    lateinit var upCsbMap: HashMap<String, SelectionBoxProperty?>
    /**
     * When null, sendOurPresence sends the default colour "ae3800".
     */
    var userColorValue: String? = null

    init {
        ZSLogger.LOGD("CollaboratorPresenceViewModel", "CollaboratorPresenceViewModel ");
    }

    /**
     * Members injection calls this after the task fields are set; it must run before any dispatch,
     * because the observers are lateinit.
     */
    @Inject
    fun initTaskObserver(){
        sendPresenceTaskObserver = TaskObserver(sendPresenceTask)
        fetchPhotoTaskObserver = TaskObserver(fetchPhotoUsingZUIDTask)
        getWMSUsersTaskObserver = TaskObserver(getWMSUsersTask)
    }

    /**
     * Reports whether any entry in listP shares the rsid or the tabid of userPresence; state 3
     * uses it to decide whether an active user still appears in the server's list.
     */
    private fun containsRsid(listP: List<UserPresence>, userPresence:UserPresence): Boolean {
        for (cP in listP) {
            if (cP.rsid.equals(userPresence.rsid) || cP.tabid.equals(userPresence.tabid) ) {
                return true
            }
        }
        return false
    }

    /**
     * Treats two entries as the same only when zuid, rsid and all four corners match. For example,
     * the same rsid with startRow 3 instead of 4 counts as a different entry, so both would be
     * kept; the add methods use this to avoid duplicates.
     */
    private fun containsValue(listP:SnapshotStateList<UserPresence>, userPresence:UserPresence): Boolean {
        for (cP in listP) {
            if (cP != null ) {
                if(cP.zuid.equals(userPresence.zuid)&&
                    cP.rsid.equals(userPresence.rsid) &&
                    cP.startRow==userPresence.startRow &&
                    cP.startColumn==userPresence.startColumn&&
                    cP.endRow==userPresence.endRow&&
                    cP.endCol==userPresence.endCol){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs on every update of a photo task; taskStatus 1 is the only status handled.
     */
    private val fetchPhotoUsingZUIDTaskObserver = Observer<FetchPhotoUsingZUIDTask> {
        if(it.taskStatus==1){
            // On HTTP 200 the shared image cache is trimmed to 2800; on failure the zuid's request
            // mark is removed, so a later fetchPhotoUsingZUID can try again.
            if(it.taskResult.serviceResultCode==200){
                  SpreadsheetHolder.getInstance().cachedImages?.trimToSize(2800)
            }else{
              CollaboratorHolder.instance.removeImageRequestStatus(it.taskData.zuid())
            }
            // Republishes both lists so avatar rows recompose with the new or missing image.
            notifyAdapter()
        }
    }
    /**
     * Handles the collaborator list fetched by makeJoinCollaboratorReq. A 200 with a body is
     * passed to parseInitList, an empty body is ignored, parse errors are printed and dropped, and
     * code -2 is only logged.
     */
    private val getCollaboratorsTaskObserver = Observer<GetWMSUsersTask> {
        if(it.taskStatus==1){
            if(it.getResult().requestCode==200){
                try{
                    if(it.getResult().response.isNullOrEmpty())
                        return@Observer
                    userPresenceParser.parseInitList(JSONObject(it.getResult().response))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else if(it.getResult().requestCode==-2){
               ZSLogger.LOGD(CollaboratorPresenceViewModel::class.java.simpleName,"exception ")
            }
        }
    }

    // True when the given id belongs to this client (same tab or same raw client id)
    private fun isSameClient(rsid: String): Boolean {
        val tabId = workbook.getTabId()
        if (tabId != null && tabId == rsid) {
            return true
        }
        // A missing raw client id never matches, so with no id registered only the tab id
        // comparison can return true.
        return UserDataContainer.getInstance().getRawClientId(workbook.getRemoteZuid() ?: zuid.toString()) != null
                && UserDataContainer.getInstance().getRawClientId(workbook.getRemoteZuid() ?: zuid.toString()) == rsid
    }

    /**
     * Applies one parsed presence update. The state codes are 0 for the initial list, 3 for a
     * refresh of who is online, 1 for one user's selection change and 2 for one user leaving. Each
     * branch tests a single state value, so at most one branch runs. The lists are republished
     * only when the presence view is open or a data request is pending.
     */
    private fun onUserPresenceResponseReceivedNew(userPresenceState: UserPresenceParser.UserPresenceState){
        if(userPresenceState.state == 0){
            // Requests avatars for the zuids the parser flagged; getCollaboratorDp skips zuids
            // that are already cached.
            for(zuid in userPresenceState.fetchPhotoUsingZuidList){
                getCollaboratorDp(zuid)
            }
            val listOfUserPresenceCsb = userPresenceState.createCsbList
            // An init message rebuilds the inactive list from scratch.
            if(userPresenceState.init)
                clearInactiveList()
            if(userPresenceState.init)
                for (userPresence in listOfUserPresenceCsb) {
                    // This client's own entry is never listed.
                    if(isSameClient(userPresence.rsid!!)){
                        continue
                    }
                    // If the user is already active with a known range, the fresh entry replaces
                    // it and inherits the old sheet and coordinates, so the last drawn selection
                    // survives the reload. Otherwise the user is listed as inactive until a
                    // selection arrives.
                    val chkPresent = presentInActiveList(userPresence)
                    if (chkPresent!=null) {
                        removeFromActiveList(chkPresent)
                        // An unknown sheet name is passed as "" rather than null.
                        userPresence.updateRange(chkPresent.getSheetName() ?: "", chkPresent.startRow, chkPresent.startColumn, chkPresent.endRow, chkPresent.endCol)
                        removeFromInactive(userPresence.rsid!!)
                        addToActiveList(userPresence)
                        if(isUpSwitchEnabled()){
                            addUser(userPresence)
                        }
                    }else{
                        addToInactiveList(userPresence)
                    }
                }
        }

        if(userPresenceState.state == 3){
            val listOfUserPresenceCsb = userPresenceState.createCsbList
            // Iterates over a copy because the loop removes entries from the live active list; the
            // !! means a refresh needs the active list to exist.
            val listOfUserPresence = SnapshotStateList<UserPresence>()
            listOfUserPresence.addAll(userPresenceActiveList!!)

            if(userPresenceState.refresh){
                for (userPresence in listOfUserPresence) {
                    if(userPresence == null || isSameClient(userPresence.rsid!!)){
                        continue
                    }
                    // A user missing from the server's list, by both rsid and tabid, loses its
                    // grid box and its active entry.
                    if (!containsRsid(listOfUserPresenceCsb, userPresence)) {
                        if(isUpSwitchEnabled())
                            removeUser(userPresence)
                        removeFromActiveList(userPresence)
                    }
                    // Only entries just removed from the active list fail this check, so departed
                    // users move to the inactive list while users still present stay active.
                    if (!containsValue(userPresenceActiveList!!, userPresence)) {
                        addToInactiveList(userPresence)
                    }
                }
            }
        }

        // State 1 carries one user's new selection in addUser and addUserRange.
        if(userPresenceState.state == 1){
            for(zuid in userPresenceState.fetchPhotoUsingZuidList){
                getCollaboratorDp(zuid)
            }
            val userPresence = userPresenceState.addUser
            // A missing sheet id, or the literal string "null", is resolved from the sheet name
            // through the workbook.
            if (userPresence?.upSheetId == null || userPresence?.upSheetId == "null") userPresence?.upSheetId = userPresence?.getSheetName()?.let { workbook.getSheetId(it) }
            var checkIsSet = false

            if (userPresenceActiveList != null) {
                // Looks for the same rsid in the active list with a different stored range. If the
                // range is unchanged nothing matches here, and the user goes through the
                // inactive-list path below, where addToActiveList's duplicate check keeps the list
                // from growing.
                for (index in 0 until userPresenceActiveList!!.size) {
                    if (userPresence != null && userPresenceActiveList!![index] != null) {
                        if (userPresence.rsid == userPresenceActiveList!![index]!!.rsid && userPresenceState.addUserRange != userPresenceActiveList?.get(index)?.range) {
                            // Placeholder values in the new message ("null" name, "-1" zuid) are
                            // filled from the old entry; the colour is always inherited, so a user
                            // keeps the same colour across moves.
                            if (userPresence.collaboratorName.equals("null")) {
                                userPresence.collaboratorName = userPresenceActiveList!![index]!!.collaboratorName
                            }
                            userPresence.colorCode = userPresenceActiveList?.get(index)!!.colorCode

                            if(userPresence.zuid.equals("-1")){
                                userPresence.zuid = userPresenceActiveList!![index]!!.zuid
                            }
                            removeFromInactive(userPresence.rsid!!)
                            // Replacing the entry in place keeps the user's position in the list.
                            addToActiveList(userPresence,index)

                            // The box is looked up before the range update; a null result means no
                            // box has been drawn for this rsid yet.
                            var csb = getCsb(userPresence.rsid)
                            val range = userPresenceState.addUserRange
                            if (range != null) {
                                // Writes the new coordinates into the entry at index, which
                                // addToActiveList has just replaced with userPresence unless the
                                // two were equal.
                                userPresenceActiveList?.get(index)?.updateRange(userPresence.getSheetName()!!,range.startRow,range.startCol,range.endRow,range.endCol)
                            }
                            if(isUpSwitchEnabled() || zsPropertiesViewState.triggerRequestData.value==true){
                                // The first time this user is drawn, a box is created from the
                                // entry's coordinates and marked as a plain presence selection.
                                if (csb == null) {
                                    createAndAddSelectionBox(userPresence.rsid!!,"UserPresenceSelection",WRangeImpl<Any>(
                                        userPresence.upSheetId!!,
                                        userPresence.startRow,
                                        userPresence.startColumn,
                                        userPresence.endRow,
                                        userPresence.endCol),
                                        userPresence.collaboratorName)
                                    csb = getCsb(userPresence.rsid)
                                    csb?.selectionBoxType = "UserPresenceSelection"
                                }
                                // The box is only moved when it belongs to this rsid and is one of
                                // the two presence box types, so no other kind of box is
                                // repositioned.
                                if (csb != null && (csb.selectionBoxType == "UserPresenceSelection" || csb.selectionBoxType == "UserPresenceEditSelection") && csb.data == userPresence.rsid) {
                                    addUser(userPresence)
                                }

                            }
                            checkIsSet = true
                            break
                        }
                    }
                    if (checkIsSet) break
                }
            }

            // Reached when the user was not active or its range did not change.
            if (userPresence != null && !checkIsSet) {
                if(!isSameClient(userPresence.rsid!!)){
                    if (userPresenceInActiveList != null) {
                        for (index in 0 until userPresenceInActiveList!!.size) {
                            // Takes identity details from a matching inactive entry unless they
                            // are placeholders; "null" and "#null" both count as placeholder
                            // colours and "-1" as a placeholder zuid.
                            if (userPresenceInActiveList!![index] != null && userPresence.rsid == userPresenceInActiveList!![index]!!.rsid && userPresenceState.addUserRange != userPresenceInActiveList?.get(index)?.range) {
                                if (!userPresenceInActiveList!![index]!!.collaboratorName.equals("null")) {
                                    userPresence.collaboratorName = userPresenceInActiveList!![index]!!.collaboratorName
                                }
                                if (!userPresenceInActiveList!![index]!!.colorCode.equals("null") && !userPresenceInActiveList!![index]!!.colorCode.equals("#null")) {
                                    userPresence.colorCode = userPresenceInActiveList!![index]!!.colorCode
                                }
                                if (!userPresenceInActiveList!![index]!!.zuid.equals("-1")) {
                                    userPresence.zuid = userPresenceInActiveList!![index]!!.zuid
                                }
                                checkIsSet = true
                                break
                            }
                            if (checkIsSet) break
                        }
                    }

                    // Uses the selection type and range supplied by the parser;
                    // createAndAddSelectionBox does nothing while the switch is off and no request
                    // is pending.
                    createAndAddSelectionBox(userPresence.rsid!!,userPresence.selectiontypeUserpresence!!,userPresenceState.addUserRange,userPresence.collaboratorName)
                    // Moving the user from inactive to active keeps it from appearing in both
                    // lists.
                    removeFromInactive(userPresence.rsid!!)
                    addToActiveList(userPresence)
                    if(isUpSwitchEnabled() || zsPropertiesViewState.triggerRequestData.value==true){
                        addUser(userPresence)
                    }
                }
            }
        }

        // Removes the first active user whose rsid or tabid equals the leaving id; the break ends
        // the loop right after the list is modified.
        if(userPresenceState.state == 2){
            val key = userPresenceState.removeUserId
            if (userPresenceActiveList != null) {
                for (sId in userPresenceActiveList!!) {
                    if (key == sId?.rsid || key == sId?.tabid) {
                        if( isUpSwitchEnabled() && sId!= null)
                            removeUser(sId)
                        if (sId != null) {
                            removeFromActiveList(sId)
                        }
                        break
                    }
                }
            }
        }

        // Only notify when the user presence view is shown or a request was triggered
        if(!(isUpDialogShown() || zsPropertiesViewState.triggerRequestData.value==true))
            return
        // This client's own entry is stripped before the lists are republished.
        removeOwnerPresence()
        notifyAdapter()
    }


    /**
     * Clearing the static section also makes the sidebar observer set in injectStates mark the
     * presence view as hidden.
     */
    private fun dismissUserPresenceView(){
        sidebarState.staticSection.setValue(null)
    }

    /**
     * Presence is sent only for a private, local workbook that this client can edit and has joined
     * for collaboration, with a raw client id and a collab id. Nothing is sent while a
     * drag-and-drop is in progress, so intermediate drag positions are not broadcast.
     */
    fun sendOurUserPresence(isInEditmode: Boolean){
        if(!workbook.isPublished() && !workbook.isRemote()){
            if(UserDataContainer.getInstance().getRawClientId(workbook.getRemoteZuid()?:zuid.toString()) != null
                && workbook.isCollabJoined() && workbook.isEditable()==1 && workbook.getCollabId() != null){
                if(dragAndDropMode.isDragDrop){
                    return
                }
                sendOurPresence(isInEditmode)
            }
        }
    }

    /**
     * The task data is an anonymous object whose getters read the workbook when they are invoked
     * rather than capturing values here.
     */
    private fun sendOurPresence(editMode: Boolean){
        // The empty observer only keeps the task LiveData active; results of a presence send are
        // not inspected.
        sendPresenceTaskObserver.observeForever { }
        val sendPresenceTaskData = object : SendPresenceTask.SendPresenceTaskData() {
            override fun getSheetName(): String? {
                return workbook.getActiveSheet()?.name
            }

            override fun getSheetId(): String? {
                return workbook.getActiveSheet()?.getAssociatedName()
            }

            override fun getContext(): Context {
                return applicationContext
            }

            override fun getTabId(): String?
            {
                return workbook.getTabId()
            }

            // Guests on an external share send neither colour nor name.
            override fun getUserColor(): String? {
                if (workbook.isExternalShare()) {
                    return null
                }
                return if (userColorValue != null) userColorValue else "ae3800"
            }

            // A signed-in user without a display name sends "" rather than null.
            override fun getDisplayName(): String? {
                if (workbook.isExternalShare()) return null  //if external share no name for guests
                val name: String? = IAMOAuthController.getInstance().currentUserDisplayName()
                return name ?: ""
            }

            override fun isInEditMode(): Boolean {
                return editMode
            }

            override fun supportOffline(): Boolean {
                return workbook.isOffline()
            }

            override fun activeSheetInfo(): ActiveInfo {
                // Requires an active sheet; the !! throws if none is set.
                return workbook.getActiveSheet()!!.getActiveInfo()
            }

            // The same raw-client-id lookup as isSameClient, so other clients see this client
            // under that id.
            override val rawClientId: String get() {
                return UserDataContainer.getInstance().getRawClientId(
                    workbook.getRemoteZuid() ?: zuid.toString()
                )
            }

            override fun getActiveRange(): Range<*>? {
                workbook.getActiveSheet()?.let {
                    return it.getActiveInfo()?.getActiveRange()
                }
                return null
            }

            override fun getCollabId(): String? {
                return workbook.getCollabId()
            }

            override fun getRid(): String {
                return workbook.getResourceId()
            }

            override fun getUserZuid(): String {
                return zuid.toString()
            }
        }
        // If the observer holds no task, nothing is sent.
        sendPresenceTaskObserver.value?.prepare(sendPresenceTaskData)?.dispatch()
    }

    //Attaching userpresence with selection event
    @Inject
    fun attachListeners(selectionViewModel: SelectionViewModel){
        // Tap, drag-stop and selection-range updates each report a normal selection, so all three
        // pass false for edit mode.
        selectionViewModel.tapListeners.add(object : OnTapListener.AfterOnTapNew{
            override fun afterOnTap(it: Sheet, activeCell: Range<SelectionProps>?, xVal: Float, yVal: Float, rangeSelection: Range<Any>?, userGeneratedTap: Boolean, tapType: Int, prevRange: Range<SelectionProps>?, selectionBox: SelectionBoxProperty?, motionEvent: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean) {
                sendOurUserPresence(false)
            }

        })

        selectionViewModel.tapListeners.add(object : OnTapListener.AfterOnStopNew{
            override fun afterOnStop(x: Float, y: Float, sheet: Sheet, selectionBox: SelectionBoxProperty?, tempRange: Range<SelectionProps>?, inFillSeries: Boolean, motionEvent: MotionEvent?) {
               sendOurUserPresence(false)
            }
        })

        selectionViewModel.tapListeners.add(object : OnTapListener.AfterUpdateSelectionRange{
            override fun afterUpdateSelectionRange(actCell: Range<SelectionProps>?, rng: Range<Any>) {
                sendOurUserPresence(false)
            }
        })
    }

    //Attaching userpresence with gridlayout event
    @Inject
    fun initEventListener(){
        // A double tap starts cell editing, so the presence is sent with edit mode true.
        gridLayoutCallBackViewModel.onEditListener.add( object : OnEditListener.AfterDoubleTap{
            override fun afterDoubleTap(chainCompleted: Boolean) {
                sendOurUserPresence(true)
            }
        })
    }

    //Register user presence updates and selection box changes
    @Inject
    fun initUserPresenceView(){
        // The map must exist before the first state reaches onUserPresenceResponseReceivedNew. The
        // initial collaborator request runs off the main thread, and it is skipped if no
        // view-model scope is available.
        upCsbMap = HashMap()
        getViewModelScope()?.launch {
            withContext(Dispatchers.Default) {
                initUserPresence()
            }
        }
        val ob = userPresenceParser.userPresenceObservable
        // Every non-null parsed state is applied, for as long as this view model lives.
        ob.observeForever { state ->
            if(state!=null)
                this.onUserPresenceResponseReceivedNew(state)
        }

        // When the grid rebuilds its selection boxes, the presence boxes are redrawn and this
        // client's presence is sent again.
        gridViewViewModel.eventListeners.add(object : GridViewManager.GridViewManagerEvent(){
            override fun onSelectionBoxArrayUpdate(isInEditMode: Boolean, inFormulaEditMode: Boolean) {
                super.onSelectionBoxArrayUpdate(isInEditMode, inFormulaEditMode)
                // Formula editing is skipped, so picking ranges for a formula does not move
                // presence boxes or broadcast the temporary selection.
                if(inFormulaEditMode)
                    return
                refreshUserPresenceSelection()
                // This path checks only the publish, remote and range-selector conditions before
                // sending.
                if(!workbook.isPublished() && !workbook.isRemote() && !rangeSelectorMode.isVisible){
                    sendOurPresence(isInEditMode)
                }
            }
        })
    }

    /**
     * Links the fields to the shared state. Any sidebar section other than USER_PRESENCE,
     * including the null set by dismissUserPresenceView, marks the presence view as hidden.
     */
    @Inject
    fun injectStates(){
        showUserPresenceView = collaboratorPresenceState.showUserPresenceViewData
        upSwitchLiveData = collaboratorPresenceState.upSwitchStateData
        activeUserPresenceListLiveData = collaboratorPresenceState.activeUserPresenceListData
        inactiveUserPresenceListLiveData = collaboratorPresenceState.inactiveUserPresenceListData
        addPeopleEnabledLiveData = collaboratorPresenceState.addPeopleEnabledData

        val showSheetOptionsView = sidebarState.staticSection
        showSheetOptionsView.observeForever(Observer {
            if(it!=ZSSideBarContainerState.ZSSideBarStaticSection.USER_PRESENCE){
                collaboratorPresenceState.showUserPresenceViewData.setValue(false)
            }

        })
    }

    /**
     * Reads the switch value already stored by updateUpSwitch. Only an explicit false removes the
     * boxes; true or null redraws every active user through initSelection.
     */
    fun onUpSwitchToggled(){
        if(collaboratorPresenceState.upSwitchStateData.value==false){
            JanalyticsEventUtil.addEvent("DISABLE_USER_PRESENCE", "zsandroid_userpresence")
            removeAllUserPresence()
        }else{
            JanalyticsEventUtil.addEvent("ENABLE_USER_PRESENCE", "zsandroid_userpresence")
            initSelection()
        }
    }

    /**
     * Passes the measured label width so the grid can size the name tag on the box.
     */
    fun setUpCSbWidth(property: SelectionBoxProperty, width: Float, collaboratorName: String){
        gridViewViewModel.updateUserPresence(width,collaboratorName,property)
    }

    /**
     * Returns null both for unknown rsids and for rsids mapped to null, and stamps the box's data
     * with the rsid on every lookup.
     */
    private fun getCsb(rsid:String?): SelectionBoxProperty? {
        val csb = upCsbMap[rsid]?:return null
        rsid?.let { csb.data = it }
        return csb
    }

    private fun setCsb(rsid:String,selectionBoxProperty: SelectionBoxProperty?) {
        upCsbMap[rsid] = selectionBoxProperty
    }

    /**
     * Drops inactive entries whose rsid is already active, then requests avatars for whoever
     * remains inactive.
     */
    fun updateInactiveUsers() {
        removeFromInactive()
        fetchCollabDp()
    }

    /**
     * Both getters read the state on every access, so they follow any replacement of the lists;
     * several callers use !! and need them to be non-null.
     */
    val userPresenceActiveList : SnapshotStateList<UserPresence>?
        get() = collaboratorPresenceState.activeUserPresenceListData

    val userPresenceInActiveList : SnapshotStateList<UserPresence>?
        get() = collaboratorPresenceState.inactiveUserPresenceListData

    /**
     * Reassigns the same list, since also returns its receiver; nothing happens when the state has
     * no inactive list, and an entry equal under containsValue is not added twice.
     */
    fun addToInactiveList(userPresence: UserPresence) {
        collaboratorPresenceState.inactiveUserPresenceListData = collaboratorPresenceState.inactiveUserPresenceListData?.also {
            if(!containsValue(it,userPresence)) it.add(userPresence)
        }
    }

    /**
     * For each active entry, removes at most one inactive entry with the same non-null rsid; the
     * break stops iterating a list that was just modified.
     */
    fun removeFromInactive() {
        collaboratorPresenceState.activeUserPresenceListData?.let {
            for(item in it){
                collaboratorPresenceState.inactiveUserPresenceListData = collaboratorPresenceState.inactiveUserPresenceListData?.also { aip ->
                    for(aitem in aip){
                        ZSLogger.LOGD(CollaboratorPresenceViewModel::class.java.simpleName,"zuid= "+item?.zuid+" : "+item?.collaboratorName+"  "+aitem?.zuid+" : "+aitem?.rsid)
                        val itemRsid = item?.rsid
                        if(itemRsid != null && itemRsid == aitem?.rsid){
                            aip.remove(aitem)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Avatars already in the cache, and null zuids, are skipped inside getCollaboratorDp.
     */
    private fun fetchCollabDp(){
        collaboratorPresenceState.inactiveUserPresenceListData?.let {
            for (item in it) {
                getCollaboratorDp(item?.zuid)
            }
        }
    }
    
    /**
     * Removes only the first inactive entry whose rsid equals the given one.
     */
    fun removeFromInactive(rsid:String){
        collaboratorPresenceState.inactiveUserPresenceListData = collaboratorPresenceState.inactiveUserPresenceListData?.also {
            for (item in it) {
                if(item?.rsid.equals(rsid)){
                    it.remove(item)
                    break
                }
            }
        }
    }

    /**
     * Appends unless an entry with the same zuid, rsid and corners already exists.
     */
    fun addToActiveList(userPresence: UserPresence){
        collaboratorPresenceState.activeUserPresenceListData = collaboratorPresenceState.activeUserPresenceListData?.also { uPAL ->
            if(!containsValue(uPAL,userPresence)) uPAL.add(userPresence)
        }
    }

    /**
     * Overwrites the slot only when it holds an entry that differs from the new one; index must be
     * within the list, otherwise the list access throws.
     */
    fun addToActiveList(userPresence: UserPresence,index:Int){
        collaboratorPresenceState.activeUserPresenceListData = collaboratorPresenceState.activeUserPresenceListData?.also {
            if(it[index] != null && it[index]!=userPresence)
                it[index] = userPresence
        }
    }

    fun refreshUserPresenceSelection(){
         refreshSelection()
    }

    /**
     * Removes at most one entry per list whose rsid equals this client's raw client id; unlike
     * isSameClient, the tab id is not compared here.
     */
    fun removeOwnerPresence(){
        collaboratorPresenceState.activeUserPresenceListData = collaboratorPresenceState.activeUserPresenceListData?.also {
            for(item in it){
                if(item != null && item.rsid == UserDataContainer.getInstance().getRawClientId(workbook.getRemoteZuid()?:zuid.toString()))
                {
                    it.remove(item)
                    break
                }
            }
        }
        collaboratorPresenceState.inactiveUserPresenceListData = collaboratorPresenceState.inactiveUserPresenceListData?.also {
            for(item in it){
                if(item != null && item.rsid == UserDataContainer.getInstance().getRawClientId(workbook.getRemoteZuid()?:zuid.toString()))
                {
                    it.remove(item)
                    break
                }
            }
        }
    }

    /**
     * Only boxes of the two presence types are removed, together with their map key and a grid
     * repaint; any other box stored under the rsid is left alone.
     */
    private fun removeUser(userPresence: UserPresence) {
        val csb = getCsb(userPresence?.rsid)
        if(csb != null && (csb?.selectionBoxType == "UserPresenceSelection"||csb?.selectionBoxType == "UserPresenceEditSelection")){
            removeSelectionBox(csb)
            userPresence?.rsid?.let { upCsbMap.remove(it) }
            updateGridPaint()
        }
    }

    /**
     * Returns the first active entry with the same rsid and a known range, or null; entries
     * without a range do not count, so such users are treated as not yet placed.
     */
    private fun presentInActiveList(userPresence: UserPresence): UserPresence? {
        var isSet = false
        var userPresenceSet: UserPresence? = null
        if (userPresenceActiveList != null) {
            for (index in 0 until userPresenceActiveList!!.size) {
                val us:UserPresence? = userPresenceActiveList!![index]
                if(us?.rsid == userPresence?.rsid && us?.range != null){
                    userPresenceSet = us
                    isSet = true
                }
                if(isSet) break
            }
        }
        return userPresenceSet
    }

    /**
     * Removes the first element equal to userPresence; the log records the rsid whether or not
     * anything was removed.
     */
    fun removeFromActiveList(userPresence: UserPresence) {
        collaboratorPresenceState.activeUserPresenceListData = collaboratorPresenceState.activeUserPresenceListData?.also {
            it.remove(userPresence)
        }
        ZSLogger.LOGD("CHECKUP","removeFromList = "+userPresence?.rsid)
    }

    fun clearInactiveList() {
        collaboratorPresenceState.inactiveUserPresenceListData?.clear()
    }

    fun clearList() {
        collaboratorPresenceState.activeUserPresenceListData?.clear()
    }

    /**
     * Copies each list, clears it and adds the same elements back. Clear and addAll are structural
     * changes that readers of a SnapshotStateList observe, whereas edits to fields inside the
     * elements are not list changes.
     */
    fun notifyAdapter(){
        var activeListTemp = SnapshotStateList<UserPresence>()
        collaboratorPresenceState.activeUserPresenceListData?.let {
            activeListTemp.addAll(it)
        }
        collaboratorPresenceState.activeUserPresenceListData?.clear()
        collaboratorPresenceState.activeUserPresenceListData?.addAll(activeListTemp)

        var inactiveListTemp = SnapshotStateList<UserPresence>()
        collaboratorPresenceState.inactiveUserPresenceListData?.let {
            inactiveListTemp.addAll(it)
        }
        collaboratorPresenceState.inactiveUserPresenceListData?.clear()
        collaboratorPresenceState.inactiveUserPresenceListData?.addAll(inactiveListTemp)
    }

    /**
     * Showing the view also selects the presence section in the sidebar, and hiding clears the
     * section.
     */
    fun updateUserPresenceViewVisibility(show: Boolean) {
        collaboratorPresenceState.showUserPresenceViewData.setValue(show)
        if(show)
            sidebarState.staticSection.setValue(ZSSideBarContainerState.ZSSideBarStaticSection.USER_PRESENCE)
        else
            dismissUserPresenceView()
    }

    fun updateUpSwitch(isChecked: Boolean) {
        collaboratorPresenceState.upSwitchStateData.setValue(isChecked)
    }

    /**
     * A null switch value counts as off.
     */
    fun isUpSwitchEnabled():Boolean{
        return collaboratorPresenceState.upSwitchStateData.value==true
    }

    /**
     * A null value counts as hidden.
     */
    fun isUpDialogShown():Boolean{
        return collaboratorPresenceState.showUserPresenceViewData.value==true
    }

    /**
     * Draws or moves a collaborator's box only when the user's sheet id matches the associated
     * name of that user's active sheet. Otherwise the box is removed, and a user on another sheet
     * with a known range gets a null map entry.
     */
    fun addUser(userPresence:UserPresence){
        if(userPresence.upSheetId!=null && userPresence.getActiveSheet()!=null && userPresence.getActiveSheet()!!.getAssociatedName() == userPresence.upSheetId){
            var csb = getCsb(userPresence.rsid)
            // Builds the range for this update from upSheetId and the four stored coordinates.
            var presenceRange = userPresence.upSheetId?.let { userPresence.startRow.let { startRow -> userPresence.startColumn.let { startColumn -> userPresence.endRow.let { endRow -> userPresence.endCol.let { endCol ->
                WRangeImpl<Any>(it,startRow,startColumn,endRow,endCol)
            } } } } }

            ZSLogger.LOGD(UserPresence::class.java.simpleName,"csb "+csb+"  "+presenceRange)
            if(csb==null){
                createAndAddSelectionBox(userPresence.rsid!!,userPresence.selectiontypeUserpresence!!,WRangeImpl<Any>(
                    userPresence.upSheetId!!,
                    userPresence.startRow,
                    userPresence.startColumn,
                    userPresence.endRow,
                    userPresence.endCol),
                    userPresence.collaboratorName)
                // Reads the map directly after creation, which is null when
                // createAndAddSelectionBox declined to create a box.
                csb = upCsbMap[userPresence.rsid]
            }
            // A colour that CellStyleUtil accepts is used as the box colour; anything else falls
            // back to "#ae3800".
            if(CellStyleUtil.checkForStyle(userPresence.colorCode))
                csb?.layer = GridUtils.parseColor(userPresence.colorCode)
            else
                csb?.layer = GridUtils.parseColor("#ae3800")

            // Each call assigns a fresh id from IDGenerator, which is stored on the box as its
            // rangeId.
            presenceRange?.property = SelectionProps(IDGenerator.get(),"UserPresenceSelection",null)
            csb?.rangeId = (presenceRange?.property as SelectionProps?)?.id
            userPresence.selectiontypeUserpresence?.let {
                if (csb != null) {
                    csb.selectionBoxType = userPresence.selectiontypeUserpresence!!
                }
            }
            csb?.data = userPresence.rsid
            // presenceRange is non-null here because this branch requires upSheetId; the four
            // coordinates are converted to a grid range before the box is updated.
            csb?.let { updateSelectionBox(it, GridUtils2.toGRange(intArrayOf(presenceRange!!.startRow,presenceRange!!.startCol,presenceRange!!.endRow,presenceRange!!.endCol)) as GRange<Any>?) }
            updateGridPaint()
        }else{
            removeUser(userPresence)
            // Only a user whose selection is on another sheet and who has a range gets the null
            // marker; getCsb then returns null, so a box is created again when the user returns.
            if(userPresence.getActiveSheet()!=null && userPresence.getActiveSheet()!!.getAssociatedName()!=userPresence.upSheetId && userPresence.range!=null) {
                userPresence.rsid?.let { setCsb(it,null) }
            }
            updateGridPaint()
        }
    }

    /**
     * Creates a box at most once per rsid; a second call only re-registers the existing box with
     * the grid view.
     */
    private fun createAndAddSelectionBox(userRsid: String,selectionBoxType:String,range: Range<*>?,name:String?) {
        if(isUpSwitchEnabled() || zsPropertiesViewState.triggerRequestData.value==true){
            var selectionBoxProperty: SelectionBoxProperty? = null
            if(upCsbMap[userRsid]==null){
                // The label is measured with a white, anti-aliased paint at the presence text
                // size, so the reported width matches how the name tag is drawn.
                val textPaint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
                textPaint.textSize = applicationContext?.resources?.getDimension(GridDimenResources.user_presence_text_size)!!
                textPaint.color = Color.WHITE
                val sizeInPx= textPaint.measureText(name)
                selectionBoxProperty = SelectionBoxProperty(
                    range?.let { GridRangeImpl<Any>(it.startRow,it.startCol,it.endRow,it.endCol) },
                    selectionBoxType
                )
                selectionBoxProperty.label = name
                name?.let { setUpCSbWidth(selectionBoxProperty, sizeInPx, it) }

                selectionBoxProperty.data = userRsid
                selectionBoxProperty.selectionBoxType = selectionBoxType
                // The box is stored in the map before it is handed to the grid, so getCsb finds it
                // right after this call.
                upCsbMap[userRsid] = selectionBoxProperty
                gridViewViewModel.createAndAddSelectionBoxView(selectionBoxProperty)
            }else{
                selectionBoxProperty = upCsbMap[userRsid]
                if (selectionBoxProperty != null) {
                    gridViewViewModel.createAndAddSelectionBoxView(selectionBoxProperty)
                }
            }
        }
    }

    /**
     * Redraws every active user. The box is removed, the range is rebuilt from the stored sheet
     * name and corners, and addUser draws it again, which also picks up sheet switches. The !!
     * requires the active list to exist.
     */
    fun initSelection(){
        if(isUpSwitchEnabled() || zsPropertiesViewState.triggerRequestData.value==true){
            for(user in userPresenceActiveList!!){
                if (user != null) {
                    removeUser(user)
                }
                user?.getSheetName()?.let {
                    user.updateRange(it,user.startRow,user.startColumn,user.endRow,user.endCol)
                }
                if (user != null) {
                    addUser(user)
                }
            }
        }
    }

    /**
     * Removes only the grid boxes; the list entries stay, so turning the switch back on can redraw
     * them.
     */
    fun removeAllUserPresence(){
        userPresenceActiveList?.let {
            for(user in it){
                if (user != null) {
                    removeUser(user)
                }
            }
        }
    }

    /**
     * Same redraw as initSelection; the grid's selection-box listener calls it through
     * refreshUserPresenceSelection.
     */
    fun refreshSelection(){
        if(isUpSwitchEnabled() || zsPropertiesViewState.triggerRequestData.value==true){
            for(user in userPresenceActiveList!!){
                if (user != null) {
                    removeUser(user)
                }
                user?.getSheetName()?.let {
                    user.updateRange(it,user.startRow,user.startColumn,user.endRow,user.endCol)
                }
                if (user != null) {
                    addUser(user)
                }
            }
        }
    }

    /**
     * The collaborator list is requested only for a signed-in user or an external share.
     */
    fun initUserPresence(){
        if(IAMOAuthController.getInstance().isUserSignedIn(zuid.toString()) || workbook.isExternalShare()){
            makeJoinCollaboratorReq()
        }
    }

    //Get all collaborators
    fun makeJoinCollaboratorReq(){
        // Attaches the result observer before dispatching, so the response is handled by
        // getCollaboratorsTaskObserver.
        getWMSUsersTaskObserver.observeForever(getCollaboratorsTaskObserver)
        val getWMSUsersTaskData = object : GetWMSUsersTask.GetWMSUsersTaskData() {
            override fun getContext(): Context {
                return applicationContext
            }

            override fun getResourceId(): String {
                return workbook.getResourceId()
            }

            override fun zuid(): String {
                return zuid.toString()
            }

            override fun supportOffline(): Boolean {
                return workbook.isOffline()
            }
        }
        getWMSUsersTaskObserver.value?.prepare(getWMSUsersTaskData)?.dispatch()
    }

    /**
     * Marks each zuid with "1" in the shared request status map, so only one fetch per zuid is
     * outstanding; a failed fetch clears the mark.
     */
    fun fetchPhotoUsingZUID(zuid: String, imagesize: Int) {
        val requestStatus = CollaboratorHolder.instance.imageRequestStatus
        if (!requestStatus.containsKey(zuid)) {
            fetchPhotoTaskObserver.observeForever(fetchPhotoUsingZUIDTaskObserver)
            fetchPhotoTaskObserver.value?.prepare(CollaboratorPresenceViewModelPhotoData(zuid, this, imagesize))?.dispatch()
            requestStatus[zuid] = "1"
            CollaboratorHolder.instance.imageRequestStatus =
                requestStatus
        }

    }

    /**
     * Fetches only avatars that are missing from the shared image cache.
     */
    fun getCollaboratorDp(zuid: String?) {
        if (zuid == null) return
        if (SpreadsheetHolder.getInstance().cachedImages?.get(zuid) == null) {
            // The avatar size is the user_avatar_dimension resource in pixels, truncated to an
            // Int.
            fetchPhotoUsingZUID(zuid,applicationContext?.resources?.getDimension(R.dimen.user_avatar_dimension)?.toInt()!!)
        }
    }

    fun goto(item: UserPresence) {
        // Navigation is skipped when the range is null.
        if(item?.range === null) return;
        JanalyticsEventUtil.addEvent("USER_PRESENCE_NAVIGATION", "zsandroid_userpresence")
        // The target sheet id is resolved from the user's sheet name; with no name the id is null.
        val id: String? =  item.getSheetName()?.let { workbook.getSheetId(it) }
        // Passes the user's current range to the grid as a goto request.
        gridViewViewModel.gotoRange(GotoRange(id, item.range as Range<Any>, true, false))
    }

    /**
     * Sets the new range on the box, then asks the grid to redraw it.
     */
    fun updateSelectionBox(property: SelectionBoxProperty, range: GRange<Any>?) {
        property?.range = range
        gridViewViewModel.updateSelectionBox(property)
    }

    fun updateGridPaint() {
        gridViewViewModel.updateGridPaint()
    }

    fun addSelectionBoxView(property: SelectionBoxProperty) {
        gridViewViewModel.addSelectionBoxView(property)
    }

    /**
     * This and the neighbouring helpers forward straight to GridViewViewModel.
     */
    fun removeSelectionBox(customSelectionBoxProperty: SelectionBoxProperty) {
        gridViewViewModel.removeSelectionBox(customSelectionBoxProperty)
    }

    fun createSelectionBox(property: SelectionBoxProperty) {
        gridViewViewModel.createSelectionBox(property)
    }

    /**
     * Back press is consumed here only while the presence view is open: the toolbar comes back and
     * the view closes.
     */
    open fun handleBackPress() {
        if(isUpDialogShown())
        {
            toolbarViewModel.showToolbar(true)
            updateUserPresenceViewVisibility(false)
        }
    }

    /**
     * Add People is enabled only for a sharable workbook that is online, not a cloud-drive
     * document, not an external share and not remote.
     */
    fun addPeopleEnabled() {
        collaboratorPresenceState.addPeopleEnabledData.setValue(workbook.isSharable() == 1 && !workbook.isOffline() && !workbook.isCloudDriveDoc() && !workbook.isExternalShare() && !workbook.isRemote())
    }

    /**
     * LaunchAddPeople carries no data, so a single object instance serves every launch.
     */
    sealed class UserPresenceUiEvents {
        object LaunchAddPeople : UserPresenceUiEvents()
    }
}
