/*
 * Shows a small popup near a screen point with one delete option, which it forwards to the parent
 * SecurityPolicyDetailFragment. newInstance stores the anchor point, and onAttach takes the parent
 * fragment as the listener. onViewCreated wires the delete row and moves the window. Any click
 * closes the popup.
 */
package com.zoho.zohoone.securitypolicydetail

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.zoho.zohoone.R

/**
 * Class to show options like delete while viewing the security policy
 */
class SecurityPolicyMoreFragment : DialogFragment(), View.OnClickListener {

    /**
     * Stays null when the dialog has no parent fragment; a click then only dismisses. A parent of
     * any other type makes the cast in onAttach throw.
     */
    private var listener: SecurityPolicyDetailFragment? = null

    /**
     * Anchor point as [x, y] in pixels, or null to use a fixed position.
     */
    private var loca: IntArray? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment != null) {
            listener = parentFragment as SecurityPolicyDetailFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.security_policy_more, container, false)
        return rootView
    }

    /**
     * With gravity TOP, params.x and params.y act as offsets. For example, at density 1 with loca
     * [800, 300], x = 800 - 637 = 163 and y = 300 + 20 = 320.
     */
    private fun setDialogPosition() {
        if (view == null) {
            return
        }
        val window = dialog!!.window
        window!!.setGravity(Gravity.TOP)

        val params = window.attributes
        if (this.loca != null) {
            params.x = this.loca!![0] - dpToPx(637f)
            params.y = this.loca!![1] + dpToPx(20f)
        } else {
            // Without an anchor, the fixed offsets are 110 dp across and 80 dp down.
            params.x = dpToPx(110f)
            params.y = dpToPx(80f)
        }
        window.attributes = params
    }

    /**
     * applyDimension multiplies the dp value by the screen density, and toInt then truncates. At
     * density 2.5, 20 dp gives 50 px; at density 1.5, 637 dp gives 955 px, not 956.
     */
    private fun dpToPx(valueInDp: Float): Int {
        val metrics = activity!!.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.layout_delete_policy).setOnClickListener(this)

        // Positioning runs after the view exists, because setDialogPosition returns early while
        // view is null.
        setDialogPosition()
    }


    override fun onClick(view: View?) {
        val id: Int? = view?.getId()
        if (id != null) {
            when (id) {
                R.id.layout_delete_policy -> {
                    if (listener != null && view != null) {
                        listener!!.getActionDelete()
                    }
                }
            }
        }
        // Dismisses on every click, whether or not the delete action ran.
        dismiss()

    }

    companion object {

        fun newInstance(location: IntArray?): SecurityPolicyMoreFragment {
            val fragment = SecurityPolicyMoreFragment()
            fragment.loca = location
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return fragment
        }
    }
}
