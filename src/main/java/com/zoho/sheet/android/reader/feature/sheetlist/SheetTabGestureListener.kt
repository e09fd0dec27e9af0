/*
 * Turns taps on the sheet-tab RecyclerView into sheet switches. Injection calls
 * createGestureDetector, which looks up the RecyclerView, builds a GestureDetector around the
 * inner callback and attaches an item-touch listener. Every event that listener intercepts first
 * notifies the registered SheetTabItemTouchListeners and then goes to the detector. When a tap
 * lands on a tab that is not the active sheet, and the workbook is offline or the network is up,
 * the callback plays the tab's ripple, vibrates and asks SheetListView to switch to that sheet.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.di.ReaderViewScope
import com.zoho.sheet.android.reader.feature.hapticfeedback.HapticFeedback
import com.zoho.sheet.android.reader.feature.hyperlink.HrefPopupView
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import java.util.ArrayList
import javax.inject.Inject

@ReaderViewScope
open class SheetTabGestureListener @Inject constructor(owner: LifecycleOwner, private val viewModel: SheetListViewModel) : ZSBaseView<SheetListViewModel>(owner, viewModel) {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var adapter: SheetTabsAdapter

    @Inject
    lateinit var rangeSelectorMode: RangeSelectorMode

    @Inject
    lateinit var hrefPopupView: HrefPopupView

    @Inject
    lateinit var formulaEditMode: FormulaEditMode

    @Inject
    lateinit var editMode: EditMode

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var sheetListView: SheetListView

    var gDetector: GestureDetector? = null
    lateinit var recyclerView: RecyclerView

    var itemTouchHelper: ItemTouchHelper? = null

    override fun init() {
        initialise()
    }

    fun initialise() {

    }

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // nothing to do
    }

    @Inject
    fun createGestureDetector() {
        recyclerView = activity.findViewById<View>(R.id.rv_sheet_tabs) as RecyclerView
        this.gDetector = GestureDetector(activity, SheetTabGestureCallback())
        // Movement flags of zero permit neither drag nor swipe, so onMove and onSwiped have
        // nothing to handle.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return makeMovementFlags(0, 0)
            }

            override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        addItemTouchListener()
    }

    inner class SheetTabGestureCallback : GestureDetector.SimpleOnGestureListener() {
        private fun onSingleTap(sheet: SheetProperties, isActiveSheet: Boolean, tabView: View) {

        }

        /**
         * Returning false leaves tap handling to onSingleTapUp, which fires without waiting to
         * rule out a double tap.
         */
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            return false
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // With no network on an online workbook the tap is ignored and false is returned.
            if(viewModel.workbook.isOffline || ReaderNetworkUtil.isOnline()){
                // A touch that falls between tabs finds no child view and returns false; e is
                // assumed non-null.
                val tabView: View = recyclerView.findChildViewUnder(e!!.x, e.y) ?: return false
                val position = recyclerView.getChildAdapterPosition(tabView)
                // -1 is RecyclerView.NO_POSITION, for example a view being removed, so such taps
                // fall through to false.
                if (position != -1) {
                    val sheet = adapter.sheetlist[position]
                    // If the adapter has no active sheet id, no tab counts as active and any tap
                    // switches sheets.
                    var isActiveSheet =
                        adapter.activeSheetId != null && adapter.activeSheetId == sheet.id
                    showRipple(tabView.findViewById(R.id.sheet_tab_selector))
                    hrefPopupView.dismissHyperLinkMenu()
                    // A tap on the active tab does nothing more here, as the log message says.
                    if (isActiveSheet) {
                        ZSLogger.LOGD("SheetTabGestureListener", "onSingleTap do nothing child will handle it")
                    } else {
                        // Vibrates for 20 milliseconds before switching.
                        HapticFeedback.triggerVibration(activity,20)
                        ZSLogger.LOGD("SheetTabGestureListener", "onSingleTap on active sheet ")
                        sheetListView.switchSheet(sheet.id, null)
                        hrefPopupView.dismissCallOption()
                    }
                    // True is returned for any tab at a valid position, whether or not it was
                    // active.
                    return true
                }
            }
            return false
        }


    }

    fun registerSingleTapListener(listener: SingleTapListener) {
        singleTapListeners.add(listener)
    }

    interface SingleTapListener {
        fun onNonActiveSheetTappedInNonFormulaMode()
    }

    interface FbDataListener {
        fun getActiveCellEditSheetId(): String
    }

    protected val singleTapListeners: MutableList<SingleTapListener> = ArrayList()

    /**
     * Only observes touches: onInterceptTouchEvent returns false, so the RecyclerView and its
     * children still receive every event. gDetector must already exist, which
     * createGestureDetector guarantees before attaching this listener.
     */
    protected val onItemTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            dispatchSheetTabItemTouchToListeners()
            gDetector!!.onTouchEvent(e)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

    }

    interface SheetTabItemTouchListener {
        fun onSheetTabItemTouch()
    }

    /**
     * Notified on every intercepted event, such as down, move and up, not only on taps.
     */
    protected val sheetTabItemTouchListeners: MutableList<SheetTabItemTouchListener> = ArrayList()

    fun registerSheetTabItemTouchListener(listener: SheetTabItemTouchListener) {
        sheetTabItemTouchListeners.add(listener)
    }

    /**
     * Open so subclasses can change how or where the touch listener is attached.
     */
    open fun addItemTouchListener() {
        recyclerView.addOnItemTouchListener(onItemTouchListener)
    }

    // Briefly sets the pressed state and resets it so the ripple is shown
    fun showRipple(viewWithRippleBackground: View) {
        viewWithRippleBackground.background.setState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
        viewWithRippleBackground.background.setState(intArrayOf())
    }

    /**
     * Calls listeners in registration order, once per intercepted event.
     */
    private fun dispatchSheetTabItemTouchToListeners() {
        for (listener in sheetTabItemTouchListeners) {
            listener.onSheetTabItemTouch()
        }
    }
}
