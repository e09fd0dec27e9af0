/*
 * Shows a bottom sheet with three filter rows, reports a tapped row to the listener passed to
 * newInstance, then closes itself. The listener is set only by newInstance and kept in a plain
 * field, so a sheet created any other way still closes on a tap but notifies no one. onCreate
 * applies the theme before the dialog exists, and onViewCreated wires the rows and then has
 * ZohoOneUtils expand the sheet.
 */
package com.zoho.zohoone.launcher.mdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils

class MDMFilterBottomSheet : BottomSheetDialogFragment() {
    private var mdmFilterListener: MDMFilterListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or the custom theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_m_d_m_filter_bottom_sheet, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val allApps = view.findViewById<LinearLayout>(R.id.all_apps)
        val yetToBeInstalled = view.findViewById<LinearLayout>(R.id.yet_to_be_installed)
        val updates = view.findViewById<LinearLayout>(R.id.updates)
        // Each row calls the listener before dismiss, so the caller can redraw its list while the
        // sheet closes; with a null listener the tap only closes the sheet.
        allApps.setOnClickListener {
            mdmFilterListener?.onAllAppsClicked()
            dismiss()
        }
        yetToBeInstalled.setOnClickListener {
            mdmFilterListener?.onYetToInstallClicked()
            dismiss()
        }
        updates.setOnClickListener {
            mdmFilterListener?.onUpdatesClicked()
            dismiss()
        }
        // The dialog is cast to a nullable BottomSheetDialog, so a missing dialog reaches
        // expandBottomSheet as null rather than failing the cast.
        ZohoOneUtils.expandBottomSheet(
            view,
            dialog as BottomSheetDialog?
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(mdMDMFilterListener: MDMFilterListener): MDMFilterBottomSheet =
            MDMFilterBottomSheet().apply {
                this.mdmFilterListener = mdMDMFilterListener
            }
    }
}
