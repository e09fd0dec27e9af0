/*
 * Hosts AppsMoreFragment inside a bottom sheet and closes itself when that fragment reports a
 * click. onCreate copies the "from" and "app_account" arguments into the shared
 * session.AppsMoreSession, and onViewCreated reads them back to build the child's arguments.
 * setListener must be called before the view is created, because onViewCreated hands that listener
 * to the child with a non-null assertion. Through DismissListener, the child calls onDismiss after
 * each click, which closes the sheet.
 */
package com.zoho.zohoone.apps.appdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.application.AppsMoreBottomSheetListener

class AppsMoreBottomSheet : BottomSheetDialogFragment(), EditApplicationFragment.DismissListener {
	var appsMoreBottomSheetListener: AppsMoreBottomSheetListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The system recreates the sheet (e.g. on rotation) without the listener setListener gave, so
		// the recreated sheet closes instead of crashing for want of it.
		if (savedInstanceState != null) dismiss()
		setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
		session.AppsMoreSession.from = arguments?.getString("from")
		// appAccount is only updated for the two known "from" values; for any other value it keeps
		// whatever an earlier sheet stored in the session.
		if (session.AppsMoreSession.from == "apps_activity") {
			session.AppsMoreSession.appAccount = arguments?.getString("app_account")
		} else if (session.AppsMoreSession.from == "more") {
			session.AppsMoreSession.appAccount = arguments?.getString("app_account")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
		inflater.inflate(R.layout.activity_change_owner, container, false)

	override fun onDismiss() {
		dismiss()
	}

	override fun onStart() {
		super.onStart()
		// Sizing is done in onStart because the dialog window exists by then.
		ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)
	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appsMoreFragment = AppsMoreFragment()
        val args = Bundle()
        // When "from" is neither value, no "from" argument is passed, so the child reveals none of
        // its option rows.
        if (session.AppsMoreSession.from == "apps_activity") {
            args.putString("from", "apps_activity")
        } else if (session.AppsMoreSession.from == "more") {
            args.putString("from", "more")
        }
        args.putString("app_account", session.AppsMoreSession.appAccount)
        // "bottom_sheet" is not "dialog", so the child always inflates its bottom-sheet layout and
        // shows the app name row.
        args.putString("callingClass", "bottom_sheet")

        appsMoreFragment.arguments = args
        // Throws if setListener was not called before the view was created.
        appsMoreFragment.setListener(appsMoreBottomSheetListener!!)
        appsMoreFragment.dismissListener = this

        childFragmentManager.beginTransaction().add(ViewIds.container, appsMoreFragment).commit()

        // On tablet layouts the sheet is expanded so that the whole menu is visible.
        if (ZohoOneUtils.isTabletLayout(context)) {
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        }
    }

    fun setListener(appsMoreBottomSheetListener: AppsMoreBottomSheetListener) {
		this.appsMoreBottomSheetListener = appsMoreBottomSheetListener
	}
}
