/*
 * Makes a new AppsFilterFragment each time the sheet's view is created, handing it the listener
 * held at that moment and this sheet as its dismiss listener. The fragment's dismiss call comes
 * back through onDismiss and closes the sheet.
 */
package com.zoho.zohoone.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R

/**
 * Bottom-sheet host for AppsFilterFragment on phones (tablets use AppsFilterDialogFragment); a
 * chosen filter reaches appsFilterBottomSheetListener, which then dismisses the sheet.
 */
class AppsFilterBottomSheet : BottomSheetDialogFragment(), EditApplicationFragment.DismissListener {

    /**
     * Set it before the view is created: onViewCreated copies the value into the child fragment
     * once, so a later change does not reach it.
     */
    var appsFilterBottomSheetListener: AppsFilterFragment.AppsFilterBottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_change_owner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appsFilterFragment = AppsFilterFragment()
        appsFilterFragment.appsFilterBottomSheetListener = appsFilterBottomSheetListener
        appsFilterFragment.dismissListener = this
        childFragmentManager.beginTransaction().add(R.id.container, appsFilterFragment).commit()
    }

    override fun onDismiss() {
        dismiss()
    }
}
