/*
 * Shows the same user-action menu as UserMoreBottomSheet, but as a floating dialog placed at a
 * screen position, and reuses that class's listener interface. newInstance stores an optional
 * anchor location, and onCreate parses the "user" argument. onViewCreated applies the visibility
 * rules, wires the clicks, positions the window and closes itself when no row remains. Its rules
 * differ in three ways: manage email uses canChangeUserRole, reset MFA uses isActiveConfirmedUser,
 * and converting a user logs no event.
 */
package com.zoho.zohoone.userdetail

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.zohoone.R
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment

class UserMoreDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Anchor set only through newInstance and read as [x, y] in pixels; only indices 0 and 1 are
     * used. It is not stored in arguments, so an instance built any other way uses the default
     * offset.
     */
    private var loca: IntArray? = null
    private var userDetail: UserDetail? = null
    /**
     * Null until setListener or a direct assignment; while null, the listener-backed rows only
     * dismiss.
     */
    var userMoreBottomSheetListener: UserMoreBottomSheet.UserMoreBottomSheetListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance already applies this style; repeating it here also covers instances created
        // without newInstance.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val userJson = arguments?.getString("user")
        // userDetail is a field of this fragment, so each instance keeps its own user. If the
        // "user" argument is missing, Gson returns null for a null string.
        userDetail = Gson().fromJson(userJson, UserDetail::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A different layout from the bottom sheet, but it must contain the same view ids looked
        // up below.
        return inflater.inflate(R.layout.fragment_user_more_dialog_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addEmailLayout = view.findViewById<LinearLayout>(R.id.layout_create_mailbox)
        val manageEmailLayout = view.findViewById<LinearLayout>(R.id.layout_manage_email)
        val makeAsAdminLayout = view.findViewById<LinearLayout>(R.id.layout_make_as_admin)
        val resetMfaLayout = view.findViewById<LinearLayout>(R.id.layout_reset_mfa)
        val convertUserLayout = view.findViewById<LinearLayout>(R.id.layout_convert_user)
        val deleteUserLayout = view.findViewById<LinearLayout>(R.id.layout_delete_user)
        val tvMakeAsAdmin = view.findViewById<TextView>(R.id.tv_make_as_admin)
        val tvConvertUser = view.findViewById<TextView>(R.id.tv_convert_user)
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
        // Unlike the bottom sheet, this row is gated by canChangeUserRole, and it is still hidden
        // on tablet layouts.
        if (AccessPermissions.canChangeUserRole(context, userDetail)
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
        // Reset MFA is shown when isActiveConfirmedUser passes rather than canResetMfa.
        if (AccessPermissions.isActiveConfirmedUser(context, userDetail)) {
            resetMfaLayout.visibility = View.VISIBLE
        } else {
            resetMfaLayout.visibility = View.GONE
        }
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
        deleteUserLayout.setOnClickListener(this)
        addEmailLayout.setOnClickListener(this)
        manageEmailLayout.setOnClickListener(this)
        makeAsAdminLayout.setOnClickListener(this)
        resetMfaLayout.setOnClickListener(this)
        convertUserLayout.setOnClickListener(this)
        // Positioning runs before the empty-menu check below, so it happens even when the dialog
        // closes right away.
        setDialogPosition()
        // Nothing to offer when every action is hidden
        if (deleteUserLayout.visibility == View.GONE && addEmailLayout.visibility == View.GONE && manageEmailLayout.visibility == View.GONE && makeAsAdminLayout.visibility == View.GONE && resetMfaLayout.visibility == View.GONE && convertUserLayout.visibility == View.GONE) {
            // This dismisses the dialog as soon as it is created.
            dismiss()
        }
    }

    // Places the dialog near the given anchor location, or at a default offset
    private fun setDialogPosition() {
        // Guard for calls made without a view; dialog and window are then assumed to exist.
        if (view == null) return
        val window = dialog!!.window
        // With TOP gravity, params.y is measured down from the top of the screen.
        window!!.setGravity(Gravity.TOP)
        val params = window.attributes
        if (loca != null) {
            // Example at density 2.0 with an anchor at (1000, 300): x = 1000 - 1324 = -324 and y =
            // 300 + 40 = 340.
            params.x = loca!![0] - dpToPx(662f)
            params.y = loca!![1] + dpToPx(20f)
        } else {
            // Without an anchor at density 2.0, this gives x = 220 and y = 160.
            params.x = dpToPx(110f)
            params.y = dpToPx(80f)
        }
        // Writing the attributes back is what makes the window apply the new x and y.
        window.attributes = params
    }

    /**
     * applyDimension multiplies by the display density, and toInt truncates; for example, 20 dp at
     * density 2.625 is 52.5, which becomes 52. requireActivity throws if the fragment is not
     * attached.
     */
    private fun dpToPx(valueInDp: Float): Int {
        val metrics =
            requireActivity().resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics).toInt()
    }

    /**
     * Branches the same way as UserMoreBottomSheet.onClick, and any tap ends in dismiss.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.layout_delete_user) {
            AppticsHelper.logEventWithValue("CLICKED_DELETE", "USER_DETAIL")
            if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.deleteUser(v!!.id)
        } else if (id == R.id.layout_create_mailbox) {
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
                if (userDetail!!.isAdmin) {
                    if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.unassignAdmin()
                } else {
                    if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.makeAsAdmin("false")
                }
            }
        } else if (id == R.id.layout_reset_mfa) {
            if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.resetMFA()
        } else if (id == R.id.layout_convert_user) {
            // Unlike the bottom sheet, no analytics event is logged before converting.
            if (userMoreBottomSheetListener != null) userMoreBottomSheetListener!!.convertUser()
        }
        dismiss()
    }

    /**
     * Same effect as assigning userMoreBottomSheetListener directly; call it before the dialog can
     * be tapped.
     */
    fun setListener(userMoreBottomSheetListener: UserMoreBottomSheet.UserMoreBottomSheetListener) {
        this.userMoreBottomSheetListener =
            userMoreBottomSheetListener
    }

    companion object {
        /**
         * location may be null, which makes setDialogPosition use its default offset. The "user"
         * argument still has to be supplied separately before onCreate.
         */
        fun newInstance(location: IntArray?): UserMoreDialogFragment {
            val fragment = UserMoreDialogFragment()
            fragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            fragment.loca = location
            return fragment
        }
    }
}
