/*
 * Runs find requests offline by preparing and dispatching a FindOfflineTask, then turning its
 * results into selection changes and search view state. Dagger first injects findOfflineTask and
 * then calls inject(), which wraps the task in a TaskObserver and registers the result observer.
 * findAction depends on that order because it reads the wrapper's value. Results return through
 * findActionOfflineTaskObserver, which moves the selection, updates the index and match-count
 * states, and then clears getMatchCount.
 */
package com.zoho.sheet.android.offline.feature.find

import android.content.Context

import androidx.lifecycle.Observer

import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.offline.task.FindOfflineTask
import com.zoho.sheet.android.reader.feature.search.SearchViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.search.FindActionTask

import javax.inject.Inject

@ViewModelScope
open class OfflineSearchViewModel @Inject constructor() : SearchViewModel() {


    @Inject
    lateinit var findOfflineTask: FindOfflineTask

    /**
     * Packs the arguments into task data whose getters read the workbook only when the task asks
     * for them; if the observer holds no task, nothing is dispatched.
     */
    override fun findAction(textToFind: String, isNext: Boolean, caseSensitive: Boolean, exactMatch: Boolean, includeFormulas: Boolean, traverseMode: Int, startRow: Int, startCol: Int, getNoOfMatch: Boolean) {
        val task = findOfflineTaskObserver.value?.prepare(object : FindActionTask.FindActionTaskData() {
            override val textToFind: String get() = textToFind
            override val isNext: Boolean get() = isNext
            override val isCaseSensitive: Boolean get() = caseSensitive
            override val isExactMatch: Boolean get() = exactMatch
            override fun includeFormulas(): Boolean = includeFormulas
            override val traverseMode: Int get() = traverseMode
            override val startRow: Int get() = startRow
            override val startCol: Int get() = startCol
            // Requires an active sheet at read time; the !! throws when there is none.
            override val activeInfo: ActiveInfo get() = workbook.getActiveSheet()!!.getActiveInfo()
            override val noOfMatch: Boolean get() = getNoOfMatch
            override val activeSheetId: String? get() = workbook.getActiveSheet()?.getAssociatedName()
            override val context: Context get() = applicationContext
            override fun supportOffline(): Boolean = workbook.isOffline()
            override val resourceId: String get() = workbook.getResourceId()
            override val activeInfoMap: MutableMap<String, ActiveInfo> get() = workbook.getActiveInfoMap() as MutableMap<String, ActiveInfo>
            override fun zuid(): String? = zuid.toString()
        })
        task?.dispatch();

    }

    lateinit var findOfflineTaskObserver: TaskObserver<FindOfflineTask>
    @Inject
    @JvmName("inject")
    fun inject(){
        // findActionOfflineTaskObserver is already set here, because property initializers run in
        // the constructor before Dagger calls this method.
        findOfflineTaskObserver = TaskObserver(findOfflineTask)
        findOfflineTaskObserver.observeForever(findActionOfflineTaskObserver)
    }

    /**
     * Acts only on a task status of 1; any other status leaves the view state and getMatchCount
     * untouched.
     */
    private val findActionOfflineTaskObserver = Observer<FindActionTask> {
        if (it.taskStatus == 1) {
            if (it.getResult().requestCode == 200) {
                val newCol = it.getResult().newCol
                val newRow = it.getResult().newRow
                val sheetName = it.getResult().sheetName ?: ""
                val next = it.getResult().isNext
                val noOfMatch = it.getResult().noOfMatch
                val searchIndex = it.getResult().searchIndex
                if(it.getResult().newRow == -1 && it.getResult().newCol == -1){
                    changeSelection(sheetName, newRow, newCol, next, noOfMatch, searchIndex)
                }
                else{
                    changeSelection(sheetName, newRow, newCol, next, noOfMatch, searchIndex)
                }
                searchViewState.searchIndexState.setValue(searchIndex)
                // The count text changes only when a count was requested or fewer than one match
                // came back: 0 matches always updates it, while 5 matches updates it only if
                // getMatchCount is set.
                if(getMatchCount || noOfMatch < 1){
                    searchViewState.noOfMatchTextState.setValue(noOfMatch)
                }
            } else if (it.getResult().requestCode == -2 || it.getResult().requestCode == -1) {
                searchViewState.searchIndexState.setValue(0)
                searchViewState.noOfMatchTextState.setValue(0)
            }
            // Cleared after every status-1 result, whatever its code, so a count request applies
            // to one response only.
            getMatchCount = false
        }
    }

}
