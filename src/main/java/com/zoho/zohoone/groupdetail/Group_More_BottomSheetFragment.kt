/*
 * Offers a bottom sheet of actions for one group: show its info, manage its email, or delete it.
 * onCreate reads the group id and member count from arguments, and each action looks the group up
 * again through ZohoOneSDK. Deleting branches on groupType: type 0 goes straight to a confirmation
 * alert, and any other type first checks whether other departments exist, either from the cache or
 * by fetching them. A confirmed delete registers this fragment on AppBus and sends the request. It
 * then waits for a DeleteGroupResponse event, which unregisters the fragment, shows the message,
 * tells the hosting GroupMoreListener and closes the sheet.
 */
package com.zoho.zohoone.groupdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.models.response.DeleteGroupResponse
import com.zoho.welvevel.admin.models.response.NewAddMember
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.BottomSheetListener
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.utils.Analytics
import com.zoho.zohoone.views.LoadingDialogFragment
import retrofit2.Response

class Group_More_BottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var groupId: String? = null
    private var groupMembersCount:String? = null
    private var listener: GroupMoreListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the "group_id" and "Members" argument keys and stay null if
        // arguments are absent.
        groupId = arguments?.getString("group_id")
        groupMembersCount = arguments?.getString("Members")
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements GroupMoreListener; otherwise a
        // successful delete notifies nobody.
        if (context is GroupMoreListener) {
            listener = context as GroupMoreListener?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_group__more__bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val group = ZohoOneSDK.getInstance().getGroup(context, groupId)
        // A groupType of 1 relabels the delete option to the department wording.
        if (group.groupType == 1) {
            (view.findViewById<View>(R.id.tv_delete_group) as TextView).text =
                getString(R.string.delete_department)
        }
        // The row, icon and text of each option all route to onClick, which maps them back by view
        // id.
        view.findViewById<LinearLayout>(R.id.layout_group_info).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_group_info).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_group_info).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.layout_manage_email).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_manage_email).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_manage_email).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.layout_delete_group).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_delete_group).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_delete_group).setOnClickListener(this)
        val layoutManageEmail: LinearLayout = view.findViewById(R.id.layout_manage_email)
          // Manage email is offered only when at least one verified domain is returned.
          if (ZohoOneSDK.getInstance().getVerifiedDomains(context).isNotEmpty()) {
            layoutManageEmail.visibility = View.VISIBLE
        } else {
            layoutManageEmail.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_group_info, R.id.iv_group_info, R.id.tv_group_info -> opeGroupinfoBottomSheet()
            R.id.layout_manage_email, R.id.tv_manage_email, R.id.iv_manage_email -> manageEmail()
            R.id.layout_delete_group, R.id.iv_delete_group, R.id.tv_delete_group -> delete()
        }
    }

    fun manageEmail() {
        // ManageEmailActivity receives the group as JSON plus GroupDetailActivity's simple name as
        // the calling class.
        val intent = Intent(context, ManageEmailActivity::class.java)
        val group = ZohoOneSDK.getInstance().getGroup(context, groupId)
        val group_data = Gson().toJson(group)
        intent.putExtra("callingClass", GroupDetailActivity::class.simpleName)
        intent.putExtra("group_detail", group_data)
        startActivity(intent)
        Analytics.addZAnalyticsEvent("CLICKED", "GROUP_MANAGE_EMAIL")
        dismiss()
    }

    fun delete() {
        val group = ZohoOneSDK.getInstance().getGroup(context, groupId)
        if (group.groupType == 0) {
            showAlert()
        } else {
            // Departments with members need reassignment when other departments exist
            if (Util.isAllCachedGroupsAvailable(context)) {
                val deps = ZohoOneSDK.getInstance().getGroups(context, 1)
                // For example, two cached departments lead to the reassignment page, while a
                // single one (this department) leads straight to the delete alert.
                if (deps != null && deps.isNotEmpty() && deps.size > 1) {
                    goToReassignDepartmentPage()
                } else {
                    showAlert()
                }
            } else {
                fetchDepartments()
            }
        }
    }

    /**
     * Shows a loading dialog, then requests groups; on error only the loading dialog is dismissed
     * and no alert follows.
     */
    fun fetchDepartments() {
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        ZohoOneSDK.getInstance().fetchGroups(context, object : ResponseListener {
            override fun onResponseRecieved(response: Response<*>?) {
                LoadingDialogFragment.newInstance(false).dismiss()
                val body = response!!.body() as GroupResponse?
                if (body != null && body.groups != null && body.groups.isNotEmpty()) {
                    if (body.groups.size > 1) {
                        ZohoOneSDK.getInstance().insertGroups(context, body.groups)
                        goToReassignDepartmentPage()
                    } else {
                        showAlert()
                    }
                } else showAlert()
            }

            override fun onErrorRecieved() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        }, "1", 1)
    }

    /**
     * Passes the group id as "zgid" and the member count under request code 2, then closes the
     * sheet.
     */
    fun goToReassignDepartmentPage() {
        val intent = Intent(context, DeleteDepartmentActivity::class.java)
        intent.putExtra("zgid", groupId)
        intent.putExtra("Members", groupMembersCount)
        startActivityForResult(intent, 2)
        dismiss()
    }

    /**
     * The alert title embeds the group name. Cancel closes this whole sheet, and done picks the
     * delete call from the groupType captured when the alert was built.
     */
    fun showAlert() {
        Analytics.addZAnalyticsEvent("CLICKED", "DELETE_GROUP")
        val group = ZohoOneSDK.getInstance().getGroup(context, groupId)
        val title = getString(R.string.delete_group_alert, group.groupName)
        val dialog = NewAlertDialog.newInstance(R.drawable.alert_warning,title,
                getString(R.string.cancel),getString(R.string.delete), null, null)
        dialog.show(childFragmentManager, "")
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogCancelClicked(id: Int) {
                dismiss()
            }

            override fun onAlertDialogDoneClicked(id: Int, message: String) {
                if (group.groupType == 0) {
                    deleteGroup()
                } else {
                    deleteDep()
                }
            }
        })
    }

    fun deleteGroup() {
        // Registration comes before the request so the DeleteGroupResponse event posted on AppBus
        // reaches onGroupDeleteResponseRecieved.
        AppBus.getBus().register(this)
        ZohoOneSDK.getInstance().deleteGroup(context, groupId, 0, "")
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
    }

    fun deleteDep() {
        // Same flow as deleteGroup, but passes type 1 for a department.
        AppBus.getBus().register(this)
        ZohoOneSDK.getInstance().deleteGroup(context, groupId, 1, "")
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
    }

    /**
     * Unregistering first stops later delete events from reaching this fragment. The server
     * message is shown in every case, but the listener hears of the deletion only when
     * processDefaultResponse accepts the response.
     */
    @Subscribe
    fun onGroupDeleteResponseRecieved(deleteGroupResponse: DeleteGroupResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        AppBus.getBus().unregister(this)
        CustomToast.show(context, deleteGroupResponse.message)
        if (Util.processDefaultResponse(context, "post", deleteGroupResponse)) {
            if (listener != null) {
                listener!!.onGroupDeleted(groupId!!)
            }
        }
        dismiss()
    }

    /**
     * Group info opens as a child sheet; cancelling it also closes this sheet, and its done
     * callback does nothing.
     */
    fun opeGroupinfoBottomSheet() {
        Analytics.addZAnalyticsEvent("CLICKED", "GROUP_INFO_BOTTOM_SHEET")

        val fragment = GroupInfoFragment()
        val bundle = Bundle()
        bundle.putString("group_id", groupId)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "")
        fragment.setBottomSheetListener(object : BottomSheetListener {
            override fun onCancelCLicked() {
                dismiss()
            }

            override fun onDoneClicked(newAddMember: NewAddMember?) {}
        })
    }

    /**
     * Implemented by the host activity to receive the id of a group deleted from this sheet.
     */
    interface GroupMoreListener {
        fun onGroupDeleted(zgId: String)
    }
}
