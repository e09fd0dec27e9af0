/*
 * Shows the actions available for one app account and forwards a tapped action to
 * AppsMoreBottomSheetListener. onCreate stores the arguments in session.AppsMoreState.
 * onViewCreated hides every row, looks up the account by its id, reveals only the rows allowed by
 * the "from" value and the AccessPermissions checks, and saves the account in the state for
 * onClick. After handling any click, onClick calls dismissListener so the hosting sheet can close.
 */
package com.zoho.zohoone.apps.appdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.admin.AdminRepository
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.application.AppsMoreBottomSheetListener

class AppsMoreFragment : Fragment(), View.OnClickListener {
	var appsMoreBottomSheetListener: AppsMoreBottomSheetListener? = null
	var dismissListener: EditApplicationFragment.DismissListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		session.AppsMoreState.from = arguments?.getString("from")
		session.AppsMoreState.callingClass = arguments?.getString("callingClass")
		if (session.AppsMoreState.from == "apps_activity") {
			session.AppsMoreState.appId = arguments?.getString("app_account")
		} else if (session.AppsMoreState.from == "more") {
			session.AppsMoreState.appId = arguments?.getString("app_account")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// A tablet layout uses the dialog layout only when callingClass is "dialog"; a null
		// callingClass compares as unequal and gets the bottom-sheet layout.
		return if (ZohoOneUtils.isTabletLayout(context) && session.AppsMoreState.callingClass.equals("dialog")) {
			inflater.inflate(R.layout.fragment_apps_more_dialog, container, false)
		} else {
			inflater.inflate(R.layout.fragment_apps_more_bottom_sheet, container, false)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val layout_copy_app_link = view.findViewById<LinearLayout>(ViewIds.layout_copy_app_link)
		val layout_hide = view.findViewById<LinearLayout>(ViewIds.layout_Hide)
		val layout_unassign = view.findViewById<LinearLayout>(ViewIds.layout_Unassign)
		val layout_edit_permission = view.findViewById<LinearLayout>(ViewIds.layout_edit_permission)
		val layout_assign_users = view.findViewById<LinearLayout>(ViewIds.layout_assign_users)
		val layout_change_owner = view.findViewById<LinearLayout>(ViewIds.layout_change_owner)
		val layout_delete = view.findViewById<LinearLayout>(ViewIds.layout_delete)
		val layout_activate = view.findViewById<LinearLayout>(ViewIds.layout_activate)
		// Every row starts hidden, and only the branches below reveal rows, so unassign, edit
		// permission and activate stay hidden in this fragment.
		layout_copy_app_link.visibility = View.GONE
		layout_hide.visibility = View.GONE
		layout_unassign.visibility = View.GONE
		layout_edit_permission.visibility = View.GONE
		layout_assign_users.visibility = View.GONE
		layout_change_owner.visibility = View.GONE
		layout_delete.visibility = View.GONE
		layout_activate.visibility = View.GONE
		// The lookup uses the appId saved in onCreate; this account is used for both the
		// visibility checks and the later click callbacks.
		val account = AdminRepository.getInstance().getAppAccountWithAppId(context, session.AppsMoreState.appId)
		if (session.AppsMoreState.from == "more") {
			if (account.isActive) layout_copy_app_link.visibility = View.VISIBLE
			val appVisibility = account.appVisibility
			// appVisibility must be stored before setHideAndUnHideOption runs, because that method
			// reads it from the state.
			session.AppsMoreState.appVisibility = appVisibility
            if (AccessPermissions.canDeleteApp(account)) {
				layout_delete.visibility = View.VISIBLE
			}
			// This runs inside onViewCreated, so view already refers to the layout just inflated.
			setHideAndUnHideOption()

		} else if (session.AppsMoreState.from == "apps_activity") {
			// The app name row is shown in every layout except the "dialog" one.
			if ("dialog" != session.AppsMoreState.callingClass) {
				val layout_app_name = view.findViewById<LinearLayout>(ViewIds.layout_name)
				val name = view.findViewById<TextView>(ViewIds.name)
				layout_app_name.visibility = View.VISIBLE
				name.text = account.getAppDisplayName(context)
			}
			if (AccessPermissions.canChangeOwner(account)){
				layout_change_owner.visibility = View.VISIBLE
			}  else {
				layout_change_owner.visibility = View.GONE
			}
            if (AccessPermissions.canAddSingleMember(context, account)) {
				layout_assign_users.visibility = View.VISIBLE
			} else {
				layout_assign_users.visibility = View.GONE
			}
		}
		layout_copy_app_link.setOnClickListener(this)
		layout_hide.setOnClickListener(this)
		layout_unassign.setOnClickListener(this)
		layout_edit_permission.setOnClickListener(this)
		layout_assign_users.setOnClickListener(this)
		layout_delete.setOnClickListener(this)
		layout_activate.setOnClickListener(this)
		layout_change_owner.setOnClickListener(this)
		// Saved last; onClick reads it with a non-null assertion, and clicks can only arrive after
		// this method has finished.
		session.AppsMoreState.account = account
	}
	
	/**
	 * Chooses the label and icon from the stored appVisibility: true shows the activate text and
	 * icon, false shows the deactivate text and icon.
	 */
	private fun setActivateAndDeactivateOption() {
		val tv_activate = view?.findViewById<TextView>(ViewIds.tv_activate)
		val iv_activate = view?.findViewById<ImageView>(ViewIds.iv_activate)
		if (session.AppsMoreState.appVisibility as Boolean) {
			tv_activate?.text = context?.getString(R.string.common_zo_applications_activate)
			iv_activate?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_activate))
		} else {
			tv_activate?.text = context?.getString(R.string.common_zo_deactivate)
			iv_activate?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_deactivate))
		}
	}
	/**
	 * The hide row appears only when canManageAppFilter allows it. A visible app (true) shows the
	 * hide label and icon, and a hidden app shows the un-hide ones.
	 */
	private fun setHideAndUnHideOption() {
        if (AccessPermissions.canManageAppFilter(context)) {
			view?.findViewById<LinearLayout>(ViewIds.layout_Hide)?.visibility = View.VISIBLE
			val tv_hide = view?.findViewById<TextView>(ViewIds.tv_Hide)
			val iv_hide = view?.findViewById<ImageView>(ViewIds.iv_Hide)
			if (session.AppsMoreState.appVisibility as Boolean) {
				tv_hide?.text = context?.getString(R.string.common_zo_applications_hide)
				iv_hide?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_hide))
			} else {
				tv_hide?.text = context?.getString(R.string.common_zo_un_hide)
				iv_hide?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_unhide))
			}
		} else {
			view?.findViewById<LinearLayout>(ViewIds.layout_Hide)?.visibility = View.GONE
		}
	}
	/**
	 * Each row maps to one listener call. The hide row passes the negated visibility, so a visible
	 * app (true) is sent as hideApp(account, false). Unassign and edit permission pass no account.
	 * If the listener is null, nothing is forwarded.
	 */
	override fun onClick(v: View?) {
		when (v?.id) {
			ViewIds.layout_copy_app_link -> appsMoreBottomSheetListener?.copyAppLink(session.AppsMoreState.account!!)
			ViewIds.layout_Hide -> appsMoreBottomSheetListener?.hideApp(session.AppsMoreState.account!!, !session.AppsMoreState.appVisibility!!)
			ViewIds.layout_Unassign -> appsMoreBottomSheetListener?.unAssign()
			ViewIds.layout_edit_permission -> appsMoreBottomSheetListener?.editPermission()
			ViewIds.layout_assign_users -> appsMoreBottomSheetListener?.assignUser(session.AppsMoreState.account!!)
			ViewIds.layout_change_owner -> appsMoreBottomSheetListener?.changeOwner(session.AppsMoreState.account!!)
            ViewIds.layout_delete -> appsMoreBottomSheetListener?.delete(session.AppsMoreState.account!!)
		}
		// Runs for every click, including ids that match no row, so the host closes after each
		// tap.
		dismissListener?.onDismiss()
	}

	fun setListener(appsMoreBottomSheetListener: AppsMoreBottomSheetListener) {
		this.appsMoreBottomSheetListener = appsMoreBottomSheetListener
	}
}
