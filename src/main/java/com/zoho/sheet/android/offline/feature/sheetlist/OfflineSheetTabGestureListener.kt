/*
 * Handles taps on the offline sheet tab strip. After the base detector is created, gDetector is
 * reassigned to one whose single-tap handler finds the tab under the touch, shows a ripple and
 * closes the hyperlink menu. Tapping a tab other than the active one gives haptic feedback and
 * asks the offline sheet list view to switch to that sheet. Tapping the active tab does nothing
 * more here.
 */
package com.zoho.sheet.android.offline.feature.sheetlist

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.di.OfflineViewScope
import com.zoho.sheet.android.reader.feature.hapticfeedback.HapticFeedback
import com.zoho.sheet.android.reader.feature.sheetlist.SheetTabGestureListener
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject

@OfflineViewScope
class OfflineSheetTabGestureListener @Inject constructor(
    lifecycleOwner: LifecycleOwner,
    viewModel: OfflineSheetListViewModel
) : SheetTabGestureListener(lifecycleOwner, viewModel) {
    @Inject
    lateinit var offlineSheetListView: OfflineSheetListView

    /**
     * Dagger invokes this after field injection, so offlineSheetListView is already available to
     * the tap handler.
     */
    @Inject
    override fun createGestureDetector() {
        super.createGestureDetector()
        ZSLogger.LOGD("OfflineSheetTabGestureListener", "createGestureDetector")
        gDetector = GestureDetector(
            activity as Context,
            object : SheetTabGestureCallback() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    val child: View? = recyclerView.findChildViewUnder(
                        e!!.x,
                        e.y
                    )
                    if (child != null) {
                        val position: Int =
                            recyclerView.getChildAdapterPosition(child)
                        if (position != RecyclerView.NO_POSITION) {
                            val s: SheetProperties = adapter.sheetlist[position] as SheetProperties
                            // When activeSheetId is null, no tab counts as active, so any tap then
                            // requests a switch.
                            val iSActive: Boolean =
                                adapter.activeSheetId != null && adapter.activeSheetId == s.id
                            showRipple(child.findViewById(R.id.sheet_tab_selector))
                            hrefPopupView.dismissHyperLinkMenu()
                            if (!iSActive) {
                                HapticFeedback.triggerVibration(
                                    activity as Context,
                                    20
                                )
                                ZSLogger.LOGD(
                                    "SheetTabGestureListener", "onSingleTap on active sheet "
                                )
                                offlineSheetListView.switchSheet(s.id, null)

                            } else {
                                ZSLogger.LOGD(
                                    "SheetTabGestureListener",
                                    "onSingleTap do nothing child will handle it"
                                )
                            }
                            // The tap counts as consumed whenever it lands on a tab bound to an
                            // adapter position, active or not. Taps on empty space, or on a child
                            // with no adapter position, return false.
                            return true
                        }
                    }
                    return false
                }
            })
    }
}
