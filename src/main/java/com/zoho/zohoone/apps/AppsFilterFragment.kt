/*
 * Lists four app filters: all, active, inactive and hidden. On tablets it inflates a dialog-style
 * layout, and on other devices a bottom-sheet layout. A tap on any option calls the matching
 * filter method on the listener, then asks the listener to dismiss. If no listener is set, taps do
 * nothing.
 */
package com.zoho.zohoone.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class AppsFilterFragment: Fragment(), View.OnClickListener {
    /**
     * The filter callback always runs before dismissDialog, so the host can apply the filter while
     * the menu is still attached. Clicks from other view ids fall through and are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_all_apps -> {
                appsFilterBottomSheetListener?.allApps()
                appsFilterBottomSheetListener?.dismissDialog()
            }
            R.id.layout_Active_apps -> {
                appsFilterBottomSheetListener?.activeApps()
                appsFilterBottomSheetListener?.dismissDialog()
            }
            R.id.layout_InActive_apps -> {
                appsFilterBottomSheetListener?.inactiveApps()
                appsFilterBottomSheetListener?.dismissDialog()
            }
            R.id.layout_hidden_apps -> {
                appsFilterBottomSheetListener?.hiddenApps()
                appsFilterBottomSheetListener?.dismissDialog()
            }
        }
    }

    var appsFilterBottomSheetListener: AppsFilterBottomSheetListener? = null
    /**
     * The hosting AppsFilterDialogFragment assigns itself here.
     */
    var dismissListener: EditApplicationFragment.DismissListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Both layouts must define all four option ids used in onViewCreated.
        return if (ZohoOneUtils.isTabletLayout(context)){
            inflater.inflate(R.layout.fragment_apps_filter_dialog_fragment, container, false)
        }else{
            inflater.inflate(R.layout.fragment_apps_filter_bottom_sheet, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The values are typed as non-null LinearLayout. If an id is missing from the inflated
        // layout, this throws instead of yielding null.
        val allApplications: LinearLayout = view.findViewById(R.id.layout_all_apps)
        val activeApplications: LinearLayout = view.findViewById(R.id.layout_Active_apps)
        val inActiveApplications: LinearLayout = view.findViewById(R.id.layout_InActive_apps)
        val hiddenApplications: LinearLayout = view.findViewById(R.id.layout_hidden_apps)

        allApplications.setOnClickListener(this)
        activeApplications.setOnClickListener(this)
        inActiveApplications.setOnClickListener(this)
        hiddenApplications.setOnClickListener(this)

    }

    fun setListener(appsFilterBottomSheetListener: AppsFilterBottomSheetListener) {
        this.appsFilterBottomSheetListener = appsFilterBottomSheetListener
    }

    /**
     * The host implements this to apply one of the four filters and to close the container that
     * shows this fragment.
     */
    interface AppsFilterBottomSheetListener {
        fun allApps()
        fun activeApps()
        fun inactiveApps()
        fun hiddenApps()
        fun dismissDialog()
    }
}
