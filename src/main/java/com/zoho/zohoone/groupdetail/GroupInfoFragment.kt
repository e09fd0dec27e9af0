/*
 * Displays one group's name, email and description in a bottom sheet, reading the group from
 * AdminRepository once in onCreate by the "group_id" argument. The email row appears only when the
 * repository reports a verified domain. If the group has an email it is shown. If not, an add link
 * opens ManageEmailActivity with the group serialized as JSON. A missing description shows an add
 * link that opens GroupEditActivity. Both links dismiss the sheet.
 */
package com.zoho.zohoone.groupdetail

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.Group
import com.zoho.zohoone.R
import com.zoho.zohoone.groupedit.GroupEditActivity
import com.zoho.zohoone.listener.BottomSheetListener
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.groups.detail.GroupDetailFragment
import app.admin.AdminRepository

class GroupInfoFragment : BottomSheetDialogFragment() {
    private var bottomSheetListener: BottomSheetListener? = null

    private var groupId: String? = null
    /**
     * Null when the argument is missing or the repository returns no group. Every read uses `?.`,
     * so the views then stay empty instead of throwing.
     */
    private var group: Group? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupId = arguments?.getString("group_id")
        group = AdminRepository.getInstance().getGroup(context, groupId)
        // Must run in onCreate, before the dialog is built, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group_info, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notify the listener that the bottom sheet is dismissed
        bottomSheetListener?.onSheetDismissed()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog exists by then.
        ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppticsHelper.logEventWithValue("VIEWED", "GROUP_INFO_BOTTOM_SHEET")

        val tvGroupName = view.findViewById<TextView>(R.id.tv_group_name)
        val tvGroupEmail = view.findViewById<TextView>(R.id.tv_group_mail)
        val tvGroupDescription = view.findViewById<TextView>(R.id.tv_description)
        val addEmail = view.findViewById<TextView>(R.id.add_email)
        val addDescription = view.findViewById<TextView>(R.id.add_description)

        tvGroupName.text = group?.groupName
        if (AdminRepository.getInstance().hasVerifiedDomain(context)) {
            var gEmail = group?.email
            // A null email and an empty email both count as missing.
            if (gEmail.isNullOrEmpty()) {
                tvGroupEmail.visibility = View.GONE
                addEmail.visibility = View.VISIBLE
                addEmail.setOnClickListener {
                    val intent = Intent(context, ManageEmailActivity::class.java)
                    // Fetched again at click time, not taken from the field, so the JSON holds the
                    // repository's current copy. This local shadows the field.
                    val group = AdminRepository.getInstance().getGroup(context, groupId)
                    val groupDetail = Gson().toJson(group)
                    intent.putExtra(
                        "callingClass",
                        GroupDetailFragment::class.simpleName
                    )
                    intent.putExtra("group_detail", groupDetail)
                    startActivity(intent)

                    // Dismissed right after launching, so the sheet is not left behind the new
                    // activity.
                    dismiss()
                }
            } else {
                tvGroupEmail.visibility = View.VISIBLE
                addEmail.visibility = View.GONE

                tvGroupEmail.text = group?.email
            }
        } else {
            tvGroupEmail.visibility = View.GONE
            addEmail.visibility = View.GONE
        }
        // The description is shown only when it is non-null and non-empty; otherwise the add link
        // takes its place.
        if (!group?.groupDescription.isNullOrEmpty()) {
            tvGroupDescription.visibility = View.VISIBLE
            addDescription.visibility = View.GONE
            tvGroupDescription.text = group?.groupDescription
        } else {
            tvGroupDescription.visibility = View.GONE
            addDescription.visibility = View.VISIBLE
            addDescription.setOnClickListener {
                val i = Intent(
                    context,
                    GroupEditActivity::class.java
                ).putExtra("group_id", groupId)
                // Request code 1. The fragment is dismissed immediately after this call.
                startActivityForResult(i, 1)
                dismiss()
            }
        }


        // On a tablet layout the sheet is fully expanded. The cast allows a null dialog.
        if (ZohoOneUtils.isTabletLayout(context)) {
            ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        }

    }
}
