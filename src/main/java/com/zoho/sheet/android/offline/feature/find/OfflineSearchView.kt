/*
 * Connects the offline find bar to the toolbar menu and runs find requests through the offline
 * view model. After injection, initView gives the find-and-replace menu item a click listener.
 * That listener shows the search view, closes the app bar menu and notifies each registered event
 * listener. findUtil starts a find from the main selection's start cell using the view model's
 * match and traverse options. An Observer on the view model's find task then moves the selection
 * to the cell that the finished task reports.
 */
package com.zoho.sheet.android.offline.feature.find

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zoho.sheet.android.di.OfflineViewScope
import com.zoho.sheet.android.offline.feature.toolbar.OfflineToolBarView
import com.zoho.sheet.android.offline.task.FindOfflineTask
import com.zoho.sheet.android.reader.feature.search.SearchView
import com.zoho.sheet.android.utils.JanalyticsEventConstants
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject

@OfflineViewScope
class OfflineSearchView @Inject constructor(
    activity: AppCompatActivity, lifecycleOwner: LifecycleOwner,
    val viewModel: OfflineSearchViewModel
) :
    SearchView(activity, lifecycleOwner, viewModel) {
    @Inject
    lateinit var advancedSearchView: OfflineAdvanceSearchView
    @Inject
    lateinit var offlineToolBarView: OfflineToolBarView

    /**
     * Dagger calls this method after field injection, by which time offlineToolBarView and
     * findViewClickListener are set. If the menu has no find-and-replace item, the ?. call skips
     * attaching the listener.
     */
    @Inject
    override fun initView() {
        super.initView()
        offlineToolBarView.appbarMenuView.findViewById<View?>(R.id.option_find_and_replace)
            ?.setOnClickListener(findViewClickListener);
    }

    private val findViewClickListener = View.OnClickListener({ view ->
        setSearchViewVisibility(true)
        offlineToolBarView.dismissAppBarMenu()
        for (listeners in eventListeners) {
            listeners.onClickMenuOption()
        }
    })

    /**
     * Only actions 1, 2 and 3 log an analytics event and start a find; any other action value does
     * nothing. The search begins at the main selection's start row and column.
     */
    protected override fun findUtil(isNext: Boolean, action: Int) {
        val searchedString = findEditText?.text.toString()
        when (action) {
            1, 2, 3 -> {
                JanalyticsEventUtil.addEvent(
                    JanalyticsEventConstants.FIND_ACTION,
                    "zsandroid_editoractions"
                )
                ZSLogger.LOGD("SearchView", "Offline engine find task ")
                // The observer is registered before findAction runs, so the task's completion
                // reaches it through the activity's lifecycle.
                viewModel.findOfflineTaskObserver.observe(
                    activity as LifecycleOwner,
                    findActionOfflineTaskObserver)

                viewModel.findAction(
                    searchedString,
                    isNext,
                    viewModel.matchCase,
                    viewModel.matchCell,
                    viewModel.selectedTraverseMode,
                    gridViewPresenter.getMainSelectionBox().startRow,
                    gridViewPresenter.getMainSelectionBox().startCol
                )

            }
        }

    }

    /**
     * Reacts only when taskStatus is 1. Request code 200 moves the selection to the returned row
     * and column on the returned sheet, and code -2 is only logged. Any other code is ignored.
     */
    private val findActionOfflineTaskObserver =
        Observer<FindOfflineTask> { findActionFindTask ->
            if (findActionFindTask.taskStatus == 1) {
                if (findActionFindTask.getResult().getRequestCode() == 200) {
                    val newSelectedRow: Int = findActionFindTask.getResult().getNewRow()
                    val newSelectedCol: Int =  findActionFindTask.getResult().getNewCol()
                    var sheetId: String? =  findActionFindTask.getResult().getSheetName()
                    // A missing sheet name becomes an empty string, so changeSelection always
                    // receives a non-null id.
                    sheetId = sheetId ?: ""
                    val isNext =  findActionFindTask.getResult().isNext
                    if ( findActionFindTask.getResult().getNewRow() == -1 &&  findActionFindTask.getResult().getNewCol() == -1) {
                        changeSelection(sheetId, newSelectedRow, newSelectedCol, isNext)
                    } else {
                        changeSelection(sheetId, newSelectedRow, newSelectedCol, isNext)
                    }
                } else if ( findActionFindTask.getResult().getRequestCode() == -2) {
                    ZSLogger.LOGD("SearchView", "exception ")
                }
            }

        };
}
