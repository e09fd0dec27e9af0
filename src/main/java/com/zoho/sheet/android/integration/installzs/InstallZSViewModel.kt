/*
 * Shows and hides a banner that points the user to the store page of the full spreadsheet app. The
 * banner's visibility lives in the injected InstallZSViewState: showBannerWithDelay turns it on
 * after a short wait, and the listeners registered by initListeners turn it off when the user taps
 * the grid, switches sheets or opens the editor app bar menu. A counter shared by every instance
 * of this class limits how often the banner can appear while the process runs.
 */
package com.zoho.sheet.android.integration.installzs

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.integration.ReaderContainer
import com.zoho.sheet.android.reader.feature.selection.OnTapListener
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.SheetSwitchListener
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.utils.postValueT
import app.grid.selection2.SelectionBoxProperty
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ViewModelScope
class InstallZSViewModel @Inject constructor() : ZSBaseViewModel() {


    /**
     * Holds the LiveData the UI observes; it must be injected before any show or hide call, since
     * accessing a lateinit property before it is set throws.
     */
    @Inject lateinit var state : InstallZSViewState

    private companion object {
        /**
         * Lives in the companion object, so every InstallZSViewModel instance shares it until the
         * process ends.
         */
        var installClickCounter: Int = 0
    }

    private fun hideInstallZSBanner() {
        state.installZSBannerVisibleState.postValueT(false)
    }

    private fun showInstallZSBanner() {
        // Counts from 0 and allows values 0, 1, 2 and 3, so the banner can be shown four times;
        // after that, calls do nothing.
        if (installClickCounter <= 3) {
            state.installZSBannerVisibleState.postValueT(true)
            installClickCounter++
        }
    }

    fun getPlayStorePageIntent(referralKey: String?): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // Opening an activity from a non-Activity context requires the new-task flag.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            var referrer = ""
            // A null key leaves the store URL with no referrer parameter; the key "abc" appends
            // "&referrer=abc".
            referralKey?.let {
                referrer = "&referrer=$referralKey"
            }
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.zoho.sheet.android$referrer")
        }
    }

    /**
     * Method injection: the injector calls this after construction and supplies the three
     * collaborators.
     */
    @Inject
    fun initListeners(
        selectionViewModel: SelectionViewModel,
        sheetListViewModel: ZSSheetListViewModel,
        toolbarViewState: ZSToolbarViewState
    ) {
        selectionViewModel.tapListeners.add(object: OnTapListener.AfterOnTapNew {
            override fun afterOnTap(
                activeSheet: Sheet,
                activeCell: Range<SelectionProps>?,
                xPos: Float,
                yPos: Float,
                userSelectionRange: Range<Any>?,
                isCellClicked: Boolean,
                clickType: Int,
                selectionViewRange: Range<SelectionProps>?,
                selectionBoxProperty: SelectionBoxProperty?,
                event: MotionEvent?,
                onDownEvent: MotionEvent?,
                isUserGeneratedSingleTap: Boolean
            ) {
                hideInstallZSBanner()
            }
        })

        sheetListViewModel.sheetSwitchListeners.add(object: SheetSwitchListener{
            override fun onSheetSwitched(switched: Boolean, toSheetId: String?) {
                hideInstallZSBanner()
            }
        })

        // Hides the banner only when the value becomes true; false is ignored.
        toolbarViewState.showEditorAppbarMenuData.observeForever {
            if (it) {
                hideInstallZSBanner()
            }
        }
    }

    fun showBannerWithDelay() {
        if (!ReaderContainer.isNICSetup()) {
            // Does nothing if getViewModelScope returns null; otherwise the wait is tied to that
            // scope.
            getViewModelScope()?.launch {
                // Waits one second before showing, and the counter check in showInstallZSBanner
                // still applies.
                delay(1000)
                showInstallZSBanner()
            }
        }
    }
}
