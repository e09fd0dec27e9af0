/*
 * Shows a bottom-sheet menu of admin actions for one user. The user arrives as JSON in the "user"
 * argument and is parsed once in onCreate. onViewCreated shows or hides each action row from
 * AccessPermissions checks on that user and picks labels for the two toggle rows (admin role and
 * light-user conversion). Every row sends its click to onClick. onClick either opens an email
 * screen with the user re-serialized as JSON or forwards the action to
 * UserMoreBottomSheetListener, and then dismisses the sheet.
 */
package com.zoho.zohoone.userdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.zohoone.R
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment

class UserMoreBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Parsed from the "user" argument in onCreate and null before that; Gson returns null when the
     * argument is missing. Every permission check and click branch below reads this one object.
     */
    private var userDetail: UserDetail? = null
    /**
     * Public so the host can assign it directly or through setListener; while it is null, the
     * delete, admin, MFA and convert rows only log (where they log) and dismiss.
     */
    var userMoreBottomSheetListener: UserMoreBottomSheetListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the custom theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val userJson = arguments?.getString("user")
        userDetail = Gson().fromJson(userJson, UserDetail::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_more_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addEmailLayout = view.findViewById<LinearLayout>(R.id.layout_create_mailbox)
        val manageEmailLayout = view.findViewById<LinearLayout>(R.id.layout_manage_email)
        val makeAsAdminLayout = view.findViewById<LinearLayout>(R.id.layout_make_as_admin)
        val convertUserLayout = view.findViewById<LinearLayout>(R.id.layout_convert_user)
        val resetMfaLayout = view.findViewById<LinearLayout>(R.id.layout_reset_mfa)
        val deleteUserLayout = view.findViewById<LinearLayout>(R.id.layout_delete_user)
        val tvMakeAsAdmin = view.findViewById<TextView>(R.id.tv_make_as_admin)
        val tvConvertUser = view.findViewById<TextView>(R.id.tv_convert_user)
        // The admin row doubles as a toggle: an admin sees the remove-admin label and a non-admin
        // sees the make-as-admin label, matching the branch onClick takes later.
        if (AccessPermissions.canAssignAdmin(context, userDetail)) {
            makeAsAdminLayout.visibility = View.VISIBLE
            if (userDetail!!.isAdmin) {
                tvMakeAsAdmin.text = getString(R.string.common_zo_admins_removeAdmin)
            } else {
                tvMakeAsAdmin.text = getString(R.string.common_zo_users_make_as_admin)
            }
        } else {
            makeAsAdminLayout.visibility = View.GONE
        }
        // Manage email needs both the permission and a non-tablet layout, so tablet users never
        // see this row even when permitted.
        if (AccessPermissions.canManageUserEmails(context, userDetail)
            && !ZohoOneUtils.isTabletLayout(context)
        ) {
            manageEmailLayout.visibility = View.VISIBLE
        } else {
            manageEmailLayout.visibility = View.GONE
        }
        if (AccessPermissions.canCreateMailbox(context, userDetail)) {
            addEmailLayout.visibility = View.VISIBLE
        } else {
            addEmailLayout.visibility = View.GONE
        }
        if (AccessPermissions.canDeleteUser(context, userDetail)) {
            deleteUserLayout.visibility = View.VISIBLE
        } else {
            deleteUserLayout.visibility = View.GONE
        }
        if (AccessPermissions.canResetMfa(context, userDetail)) {
            resetMfaLayout.visibility = View.VISIBLE
        } else {
            resetMfaLayout.visibility = View.GONE
        }
        // Visibility depends only on the add-on for the current context, not on the user; the
        // label then shows the opposite of the user's current light-user state.
        if (AccessPermissions.hasLightUserAddon(context)) {
            convertUserLayout.visibility = View.VISIBLE
            if (userDetail?.isLightUser!!) {
                tvConvertUser.text = getString(R.string.common_zo_convert_to_regular_user)
            } else {
                tvConvertUser.text = getString(R.string.common_zo_users_convert_to_light_user)
            }
        } else {
            convertUserLayout.visibility = View.GONE
        }
        // All six rows share this fragment as their click listener, and onClick tells them apart
        // by view id; hidden rows cannot be tapped.
        deleteUserLayout.setOnClickListener(this)
        addEmailLayout.setOnClickListener(this)
        manageEmailLayout.setOnClickListener(this)
        makeAsAdminLayout.setOnClickListener(this)
        resetMfaLayout.setOnClickListener(this)
        convertUserLayout.setOnClickListener(this)
        // On tablet layouts the sheet is expanded; dialog comes from BottomSheetDialogFragment, so
        // the cast matches the dialog type this class creates.
        if (ZohoOneUtils.isTabletLayout(context)) {
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        }
    }

    /**
     * Compares the clicked id against each row in turn; any id, matched or not, ends in dismiss at
     * the bottom.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.layout_delete_user) {
            AppticsHelper.logEventWithValue("CLICKED_DELETE", "USER_DETAIL")
            // Passes the clicked view's id, which in this branch is always
            // R.id.layout_delete_user.
            if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.deleteUser(v!!.id)
        } else if (id == R.id.layout_create_mailbox) {
            // The user is serialized back to JSON for the extra, and callingClass names
            // UserDetailFragment as the caller.
            val user = Gson().toJson(
                userDetail
            )
            startActivity(
                Intent(context, AddEmailActivity::class.java).putExtra(
                    "user_detail",
                    user
                ).putExtra("callingClass", UserDetailFragment::class.simpleName)
            )
            AppticsHelper.logEventWithValue(
                "CLICKED_MAIL_BOX",
                "USER_DETAIL"
            )
        } else if (id == R.id.layout_manage_email) {
            // Sends the same two extras as the mailbox branch, but opens ManageEmailActivity.
            startActivity(
                Intent(context, ManageEmailActivity::class.java).putExtra(
                    "callingClass",
                    UserDetailFragment::class.simpleName
                )
                    .putExtra("user_detail", Gson().toJson(userDetail))
            )
            AppticsHelper.logEventWithValue(
                "CLICKED_MANAGE_EMAIL",
                "USER_DETAIL"
            )
        } else if (id == R.id.layout_make_as_admin) {
            AppticsHelper.logEventWithValue(
                "CLICKED_MAKE_AS_ADMIN",
                "USER_DETAIL"
            )
            // Only active users ("1") can have their admin role changed
            if (userDetail!!.userStatus == "1") {
                // An admin gets unassignAdmin and a non-admin gets makeAsAdmin with the string
                // "false" as isForce; when the status check fails, the click only dismisses.
                if (userDetail!!.isAdmin) {
                    if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.unassignAdmin()
                } else {
                    if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.makeAsAdmin("false")
                }
            }
        } else if (id == R.id.layout_reset_mfa) {
            // Unlike the other branches, resetting MFA logs no analytics event.
            if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.resetMFA()
        } else if (id == R.id.layout_convert_user) {
            AppticsHelper.logEvent("USER_MORE_BOTTOMSHEET-CLICKED_CONVERT_TO_USER")
            if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.convertUser()
        }
        // Runs after startActivity or the listener call, so the sheet closes whatever was tapped.
        dismiss()
    }

    /**
     * Callbacks the host implements to perform the actions; UserMoreDialogFragment reuses this
     * same interface.
     */
    interface UserMoreBottomSheetListener {
        fun deleteUser(id: Int)
        fun makeAsAdmin(isForce: String)
        fun unassignAdmin()
        fun resetMFA()
        fun convertUser()
    }

    /**
     * Same effect as assigning userMoreBottomSheetListener directly; call it before the user can
     * tap a row.
     */
    fun setListener(userMoreBottomSheetListener: UserMoreBottomSheetListener) {
        this.userMoreBottomSheetListener =
            userMoreBottomSheetListener
    }
}
