/*
 * Hosts a member-picking screen inside a dialog. A factory stores the caller tag, the optional
 * preselected users and the optional selection listener on the instance. onViewCreated then turns
 * those fields into arguments for a new MemberAddFragment and places it in the dialog's container.
 * The child gets this dialog as its dismiss listener, so finishing the child closes the whole
 * dialog. The fields are read only when the view is created, so they must be set before the dialog
 * is shown.
 */
package com.zoho.zohoone.quickaction

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddFragment
import com.zoho.zohoone.fragment.ResetPasswordDialogFragment

import java.util.ArrayList

class ChooseUserDialogFragment : DialogFragment(),
        MemberAddFragment.DismissListener {
    /**
     * Caller tag, passed on to the child as "callingClass"; the value "add_department_head" also
     * decides which extras the child receives.
     */
    var callingClass: String? = null
    /**
     * Preselected users, sent to the child as a JSON string unless the caller tag is the
     * department-head one.
     */
    var selectedUsers: ArrayList<User>? = null
    /**
     * Handed unchanged to the child, which reports the chosen users through it.
     */
    var selectedUserListener: ResetPasswordDialogFragment.SelectedUserListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.activity_change_owner, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background lets the inflated layout's own shape show instead of the
        // theme's default dialog background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val extras = Bundle()
        val memberAddFragment = MemberAddFragment()

        // The department-head flow sends group_member_type 0 and no user list; every other caller
        // tag sends selectedUsers as JSON under "user_list".
        if ("add_department_head" == callingClass) {
            extras.putInt("group_member_type", 0)
        } else {
            extras.putString("user_list", Gson().toJson(selectedUsers))
        }
        // Both listeners are set on the child instance before the commit, so the child has them
        // when it starts.
        memberAddFragment.dismissListener = this
        memberAddFragment.selectedUserListener = selectedUserListener
        extras.putString("callingClass", callingClass)
        memberAddFragment.arguments = extras

        childFragmentManager.beginTransaction().replace(R.id.container, memberAddFragment).commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the enter and exit animation style to the dialog window that already exists at
        // this point.
        dialog!!.window!!.attributes!!.windowAnimations = R.style.DialogAnimation
    }

    /**
     * Called by MemberAddFragment when it is done; dismissing this dialog also removes the
     * embedded child.
     */
    override fun onDismiss() {
        dismiss()
    }

    companion object {
        /**
         * Each factory sets fields directly on the new instance and applies the bottom-sheet
         * theme, except the last overload, which sets no style.
         */
        fun newInstance(callingClass: String): ChooseUserDialogFragment {
            val fragment = ChooseUserDialogFragment()
            fragment.callingClass = callingClass
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return fragment
        }

        fun newInstance(callingClass: String, selectedUser: ArrayList<User>): ChooseUserDialogFragment {
            val fragment = ChooseUserDialogFragment()
            fragment.callingClass = callingClass
            fragment.selectedUsers = selectedUser
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return fragment
        }

        fun newInstance(callingClass: String, selectedUser: ArrayList<User>, selectedUserListener: ResetPasswordDialogFragment.SelectedUserListener): ChooseUserDialogFragment {
            val fragment = ChooseUserDialogFragment()
            fragment.callingClass = callingClass
            fragment.selectedUsers = selectedUser
            fragment.selectedUserListener = selectedUserListener
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return fragment
        }

        fun newInstance(callingClass: String, selectedUserListener: ResetPasswordDialogFragment.SelectedUserListener): ChooseUserDialogFragment {
            val fragment = ChooseUserDialogFragment()
            fragment.callingClass = callingClass
            fragment.selectedUserListener = selectedUserListener
            return fragment
        }


    }

}
