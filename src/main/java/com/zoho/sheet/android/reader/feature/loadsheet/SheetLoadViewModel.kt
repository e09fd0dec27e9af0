/*
 * Loads sheets by preparing and dispatching three background tasks: a deferred data fetch,
 * post-load actions and a sheet switch, each wrapped in a TaskObserver. Progress flags are not
 * kept here. The LiveData fields point at the holders in the shared ZSProgressIndicatorState, and
 * the locked-workbook banner is written to ZSToolbarViewState. The injected methods initLiveData
 * and initTaskObserver must run before any perform or switch method, since those read the lateinit
 * observers and their values.
 */
package com.zoho.sheet.android.reader.feature.loadsheet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.toolbar.BannerState
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.reader.task.docload.PostDocLoadTask
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.idlingresource.SimpleIdlingResource
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject
import javax.inject.Named

@ViewModelScope
open class SheetLoadViewModel @Inject constructor() : ZSBaseViewModel(){

    lateinit var  deferredFetchDataTaskObserver : TaskObserver<DeferredFetchTask>
    lateinit var  postdocLoadObserver: TaskObserver<PostDocLoadTask>
    lateinit var switchSheetTaskObserver : TaskObserver<SwitchSheetTask>

    lateinit var isDocLoadProgressBarVisible: LiveData<Boolean>
    lateinit var isInsertSheetCallTriggered : LiveData<Boolean>
    lateinit var sheetLoadingProgressBarState: LiveData<Boolean>

    @Inject lateinit var context: @JvmSuppressWildcards Context
    @Inject lateinit var deferredFetchTask: @JvmSuppressWildcards DeferredFetchTask
    @Inject lateinit var postdocLoadTask: @JvmSuppressWildcards PostDocLoadTask
    @Inject lateinit var switchSheetTask: @JvmSuppressWildcards SwitchSheetTask

    @Inject lateinit var workbook: @JvmSuppressWildcards Workbook
    @Inject lateinit var zsProgressIndicatorState: @JvmSuppressWildcards ZSProgressIndicatorState
    @Inject lateinit var zsToolbarViewState: @JvmSuppressWildcards ZSToolbarViewState

    @Inject lateinit var gridViewViewModel: @JvmSuppressWildcards GridViewViewModel

    @Inject
    @Named
    lateinit var zuid: @JvmSuppressWildcards StringBuffer

    /**
     * Runs after field injection, so zsProgressIndicatorState is already set. The three fields
     * refer to that holder's own LiveData objects, so values set through the holder show up here
     * too.
     */
    @Inject
    fun initLiveData() {
        isDocLoadProgressBarVisible = zsProgressIndicatorState.isSheetLoadProgressBarVisible
        sheetLoadingProgressBarState = zsProgressIndicatorState.sheetLoadingProgressBarState
        isInsertSheetCallTriggered = zsProgressIndicatorState.isInsertSheetTriggered
    }

    @Inject
    fun initTaskObserver(){
        deferredFetchDataTaskObserver = TaskObserver(deferredFetchTask)
        postdocLoadObserver = TaskObserver(postdocLoadTask)
        switchSheetTaskObserver = TaskObserver(switchSheetTask)
    }

    open fun performDeferredFetchData(){
        // Dispatch happens only while taskStatus is 0; a call made while the task has any other
        // status does nothing.
        if (deferredFetchDataTaskObserver.value!!.taskStatus == 0) {
            deferredFetchDataTaskObserver.value!!.prepare(object : DeferredFetchTask.DeferredFetchTaskData() {
                override fun workbook() = workbook
                override fun processOffline() = workbook.isOffline()
                override fun context() = context
                // Evaluated only when the task calls it, so it reads whichever sheet is active at
                // that moment rather than when the data object is built.
                override fun sheetId() : String {
                    // TODO : getActivesheet should have proper null safety handling.
                    return this@SheetLoadViewModel.workbook.getActiveSheet()?.getAssociatedName()!!
                }
                override fun isReloadDocument() = false
                override fun isSheetSwitch() = false
                override fun isGetDiscussionAction() = true
            }).dispatch()
        }
    }

    fun performPostDocLoadAction(activeSheetName: String){
        // Same status-0 gate as the deferred fetch. The given activeSheetName is captured and
        // handed to the task unchanged.
        if (postdocLoadTask.taskStatus == 0) {
            postdocLoadObserver.value!!.prepare(object : PostDocLoadTask.PostDocLoadTaskData() {
                override fun workbook() = workbook
                override fun processOffline() = workbook.isOffline()
                override fun activeSheetName() = activeSheetName
            }).dispatch()
        }
    }

    /**
     * A null sheetId leaves the current active sheet as it is, and null is still passed on to the
     * switch task. The completion observer is registered before the switch is dispatched.
     */
    fun reloadSheet(sheetId :String?){
        if(sheetId != null)
            workbook.setActiveSheet(sheetId)

        // Observer Task completion of SwitchSheeTask
        switchSheetTaskObserver.observeForever(object : Observer<SwitchSheetTask>{
             override fun onChanged(switchSheetTask: SwitchSheetTask) {
                 // On status 1 the observer removes itself, so each reloadSheet call refreshes the
                 // grid at most once. Any other status is ignored and the observer stays attached.
                 if (switchSheetTask.taskStatus == 1) {
                     switchSheetTaskObserver.removeObserver(this)
                     gridViewViewModel.updateGridView(true, true)
                 }
             }
        })

        switchUnvisitedInactiveSheet(sheetId)
    }

    fun showWorkbookLockedBanner() {
        // Shows the banner only for a locked, unpublished workbook checked out by a known user
        // whose zuid differs from the current one. The lock holder's name fills the message, or an
        // empty string if it is null, and the close action hides the banner by posting
        // BannerState(false, -1).
        if (workbook.isWorkbookLocked() && (workbook.getCheckedOutUserZuid() != null) && !workbook.isPublished() && (workbook.getCheckedOutUserZuid() != zuid.toString())) {
            zsToolbarViewState.bannerState.setValue(BannerState(
                true, R.string.workbook_locked_msg, arrayOf(workbook.getWorkbookLockedBy()
                        ?: ""), R.string.close, false, {
                    zsToolbarViewState.bannerState.setValue(BannerState(false, -1))
                }))
        }
    }

    /**
     * Unlike the other two dispatchers, this one has no taskStatus check, so every call prepares
     * and dispatches the switch. skipValidation is always true.
     */
    open fun switchUnvisitedInactiveSheet(sheetIdToSwitch : String?){
        switchSheetTaskObserver.value!!.prepare(object : SwitchSheetTask.SwitchSheetTaskData() {
            override fun workbook() = workbook
            override fun processOffline() = workbook.isOffline()
            override fun context() = context
            override fun sheetIdtoSwitch() = sheetIdToSwitch
            override fun action() = SwitchSheetTask.SwitchSheetTaskAction.SWITCH_SHEET
            override fun skipValidation() = true
        }).dispatch()
    }

    fun toggleSheetLoadProgressIndicator(
        show : Boolean
    ){
        // The idling counter goes up on show and down on hide, so show and hide calls need to come
        // in pairs to keep the count balanced.
        if(show)
            SimpleIdlingResource().increment("SheetLoadViewModel : toggleSheetLoadProgressIndicator value ${show}")
        else
            SimpleIdlingResource().decrement("SheetLoadViewModel : toggleSheetLoadProgressIndicator value ${show}")
        zsProgressIndicatorState.isSheetLoadProgressBarVisible.setValue(show)
    }
}
