/*
 * Handles advanced-search dialog events in the offline viewer: while the view model flags the
 * advanced search view as shown, a back-press event hides it and marks the back press as handled
 * on the event.
 */
package com.zoho.sheet.android.offline.feature.find

import androidx.lifecycle.LifecycleOwner
import com.zoho.sheet.android.di.OfflineViewScope
import com.zoho.sheet.android.reader.feature.dialogevents.bottomsheetdialog.AdvancedSearchDialogEvents
import com.zoho.sheet.android.reader.feature.search.AdvancedSearchView
import com.zoho.sheet.android.zscomponents.eventbus.Receiver
import javax.inject.Inject

@OfflineViewScope
class OfflineAdvanceSearchView @Inject constructor(lifecycleOwner: LifecycleOwner,
    val viewModel: OfflineSearchViewModel):AdvancedSearchView(lifecycleOwner, viewModel) {

    @Receiver
    override fun onDialogEventReceived(event: AdvancedSearchDialogEvents) {
        // Nothing happens while the view is not shown, so back presses then go unmarked and any
        // other event type is ignored.
        if (viewModel.showAdvancedSearchView){
            // event type 3 is the back press
            if (event.eventType == 3){
                viewModel.showAdvancedSearchView = false
                event.setBackPressHandled(true)
            }
        }
    }
}
