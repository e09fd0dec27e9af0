/*
 * Shows the apps filter menu as a dialog pinned near the top of the screen. When its view is
 * created it adds an AppsFilterFragment to the container in its layout, hands that child the
 * filter listener, and sets itself as the child's dismiss listener. It then moves the dialog
 * window. setListener must be called before the view is created.
 */
package com.zoho.zohoone.apps

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zoho.zohoone.R

class AppsFilterDialogFragment : DialogFragment(), EditApplicationFragment.DismissListener {

    /**
     * Must be set, usually through setListener, before onViewCreated runs, because it is passed on
     * with !! and a null value throws there.
     */
    var appsFilterBottomSheetListener: AppsFilterFragment.AppsFilterBottomSheetListener? = null
    private var loca: IntArray? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_common_arrow_dialog, container, false)
    }

    /**
     * Converts dp to pixels with the screen density and drops any fraction. At density 2.0, 350dp
     * gives 700px. It needs an attached activity.
     */
    private fun dpToPx(value: Float): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, this.requireActivity().resources.displayMetrics
        )
        return px.toInt()
    }

    /**
     * Pins the window to the top edge and sets its x/y offset. If loca is [900, 200] at density
     * 2.0, x = 900 - 700 = 200 and y = 200 + 10 = 210. Without loca it uses fixed offsets of 110dp
     * and 80dp.
     */
    private fun setDialogPosition() {
        if (view == null) {
            return
        }
        val dialog = dialog!!
        val window = dialog.window!!
        window.setGravity(Gravity.TOP)
        val windowLayoutParams = window.attributes
        if (loca != null) {
            windowLayoutParams.x = loca!![0] - dpToPx(350F)
            windowLayoutParams.y = loca!![1] + dpToPx(5F)
        } else {
            windowLayoutParams.x = dpToPx(110F)
            windowLayoutParams.y = dpToPx(80F)
        }

        // The edited attributes object must be assigned back to the window, or the new gravity
        // offsets are not applied.
        window.attributes = windowLayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var appsFilterFragment = AppsFilterFragment()
        appsFilterFragment.setListener(appsFilterBottomSheetListener!!)
        appsFilterFragment.dismissListener = this
        childFragmentManager.beginTransaction().add(R.id.container, appsFilterFragment).commit()
        setDialogPosition()
    }

    fun setListener(appsFilterBottomSheetListener: AppsFilterFragment.AppsFilterBottomSheetListener) {
        this.appsFilterBottomSheetListener = appsFilterBottomSheetListener
    }

    /**
     * The child filter fragment calls this through DismissListener, and it closes this whole
     * dialog.
     */
    override fun onDismiss() {
        dismiss()
    }

    companion object

}
