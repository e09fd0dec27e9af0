/*
 * Shows one group in a bottom sheet, with its image, name and email, and offers actions to open
 * its detail, edit it, add a moderator or add a member. Permission checks decide which of these
 * action rows are shown and clickable. newInstance sets the group and the listener directly on the
 * instance instead of in arguments, so neither is restored when the system recreates the fragment.
 * The two member actions open MemberAddActivity for a result and set awaitingResult, which keeps
 * onPause from dismissing the sheet. onActivityResult then reloads the group from the repository
 * on RESULT_OK, passes it to the listener and closes the sheet.
 */
package com.zoho.zohoone.v4.groups

import app.admin.AdminRepository
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupDetailTable
import com.zoho.welvevel.admin.models.GroupMember
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.groupedit.GroupEditActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity
import app.ui.popup.ToastUtils

class GroupListBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    var group: Group? = null
    private var groupListBottomSheetListener: GroupListBottomSheetListener? = null
    /**
     * Becomes true just before a member screen is launched and is not set back; the sheet's life
     * ends in onActivityResult, which always dismisses it.
     */
    private var awaitingResult = false

    /**
     * Receives the group reloaded from the repository after a member screen returns RESULT_OK.
     */
    interface GroupListBottomSheetListener {
        fun onGroupUpdated(group: Group)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group_list_bottom_sheet, container, false)
    }

    /**
     * The sheet is dismissed whenever it pauses, unless it is waiting for a member screen's
     * result, which closes it in onActivityResult.
     */
    override fun onPause() {
        super.onPause()
        if (!awaitingResult) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet kept while awaiting a result can be restored by the system without its group.
        if (group == null) { dismissAllowingStateLoss(); return }
        ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog?)
        AppticsHelper.logEventWithValue(
            "VIEWED",
            "GROUP_LIST_BOTTOM_SHEET"
        )
        init(view)
    }

    private fun init(view: View) {
        val groupImage = view.findViewById<ImageView>(R.id.group_image)
        val groupName = view.findViewById<TextView>(R.id.group_name)
        val groupMail = view.findViewById<TextView>(R.id.group_mail)
        val addModerator = view.findViewById<LinearLayout>(R.id.add_Moderator)
        val addMember = view.findViewById<LinearLayout>(R.id.add_Member)
        val editGroup = view.findViewById<LinearLayout>(R.id.edit)

        // The group is asserted non-null from here on; onViewCreated has already returned for a
        // null group, so init only runs with one.
        ZohoOneUtils.loadUserImage(
            context,
            group!!.groupName,
            group!!,
            groupImage,
            group!!.zgid,
            true
        )
        groupName.text = Util.capitalizeFirst(group!!.groupName)
        // The email row is shown only when the email differs from the empty string; otherwise the
        // row is hidden rather than left blank.
        if (group!!.email != "") groupMail.text = group!!.email else groupMail.visibility =
            View.GONE

        // Adding moderators and adding members share one permission; without it both rows are
        // hidden and no click listener is attached to them.
        if (AccessPermissions.canManageGroupMembers(context)) {
            addModerator.setOnClickListener(this)
            addMember.setOnClickListener(this)
        } else {
            addMember.visibility = View.GONE
            addModerator.visibility = View.GONE
        }
        if (AccessPermissions.canUpdateGroups(context)) editGroup.setOnClickListener(this) else editGroup.visibility =
            View.GONE
        // The detail row is always clickable, whatever permissions the user has.
        view.findViewById<View>(R.id.group_detail).setOnClickListener(this)
    }

    /**
     * Both request codes are handled the same way, and any result, including a cancel, closes the
     * sheet. On RESULT_OK the listener passed to newInstance and the group that the repository
     * returns for this zgid are both asserted non-null. The updated group comes from the
     * repository, not from the returned Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && group != null) {
            val updatedGroup =
                AdminRepository.getInstance().getGroup(context, group!!.zgid)
            groupListBottomSheetListener!!.onGroupUpdated(updatedGroup!!)
        }
        dismiss()
    }

    override fun onClick(v: View) {
        val intent: Intent
        when (v.id) {
            R.id.group_detail -> {
                // The detail screen gets the zgid and also the whole group serialized to JSON
                // under "group".
                intent = Intent(context, GroupDetailActivity::class.java)
                intent.putExtra("zgid", group!!.zgid)
                intent.putExtra("group", Gson().toJson(group))
                startActivity(intent)
                AppticsHelper.logEventWithValue(
                    "CLICKED_GROUP_DETAIL",
                    "GROUP_LIST_BOTTOM_SHEET"
                )
                dismiss()
            }

            R.id.edit -> {
                // Edit passes only the zgid as "group_id" and expects no result, so the sheet
                // closes at once.
                intent = Intent(context, GroupEditActivity::class.java)
                intent.putExtra("group_id", group!!.zgid)
                startActivity(intent)
                dismiss()
            }

            R.id.add_Moderator -> {
                // If group is null nothing is launched, but the CLICKED_ADD_MODERATOR event below
                // is still logged.
                group?.let { group ->
                    if (group.isPelnoLor) {
                        // When group.isPelnoLor is true, no member screen is opened; the toast is
                        // shown and the sheet closed instead.
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_sad,
                            R.color.error_container_color,
                            getString(R.string.common_zo_group_smart_group_conflict_banner_text),
                            Toast.LENGTH_LONG
                        )
                        dismiss()
                        // Returning here leaves onClick before the CLICKED_ADD_MODERATOR event is
                        // logged, so that event counts only real launches or a null group.
                        return
                    } else {
                        // This is set before the launch because the new activity pauses this
                        // sheet, and onPause would otherwise dismiss it before the result arrives.
                        awaitingResult = true
                        // The repository's stored detail decides the extras. If it has a member
                        // response, the current members are sent as a JSON list under "Member"
                        // with isExistingMemberSentViaIntent true. Otherwise no "Member" extra is
                        // sent and the flag is false.
                        val groupDetail: GroupDetailTable? = AdminRepository.getInstance().getGroupDetail(
                            context,
                            this.group!!.zgid
                        )
                        if (null != groupDetail && null != groupDetail.groupMemberResponse) {
                            val members: List<GroupMember> =
                                groupDetail.groupMemberResponse.groupMembers
                            val membersString: String = Gson().toJson(
                                members,
                                object : TypeToken<List<GroupMember?>?>() {}.type
                            )
                            // Moderator launches use group_member_type 2, is_moderator true and
                            // ADD_MOD_REQ_CODE; these are the only differences from the add-member
                            // launches.
                            startActivityForResult(
                                Intent(context, MemberAddActivity::class.java)
                                    .putExtra("group_member_type", 2)
                                    .putExtra("is_moderator", true)
                                    .putExtra("group_id", this.group!!.zgid)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("Member", membersString)
                                    .putExtra("isExistingMemberSentViaIntent", true),
                                ADD_MOD_REQ_CODE
                            )
                        } else {
                            startActivityForResult(
                                Intent(context, MemberAddActivity::class.java)
                                    .putExtra("group_member_type", 2)
                                    .putExtra("is_moderator", true)
                                    .putExtra("group_id", this.group!!.zgid)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("isExistingMemberSentViaIntent", false),
                                ADD_MOD_REQ_CODE
                            )
                        }
                    }
                }
                AppticsHelper.logEventWithValue(
                    "CLICKED_ADD_MODERATOR", "GROUP_LIST_BOTTOM_SHEET"
                )
            }

            R.id.add_Member -> {
                // Mirrors the moderator branch, including the isPelnoLor toast and the early
                // return that skips the event log. It launches with group_member_type 0,
                // is_moderator false and ADD_MEM_REQ_CODE.
                group?.let { group ->
                    if (group.isPelnoLor) {
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_sad,
                            R.color.error_container_color,
                            getString(R.string.common_zo_group_smart_group_conflict_banner_text),
                            Toast.LENGTH_LONG
                        )
                        dismiss()
                        return
                    } else {
                        // Set for the same reason as in the moderator branch, so the sheet
                        // survives the pause caused by MemberAddActivity.
                        awaitingResult = true
                        val groupDetail: GroupDetailTable? = AdminRepository.getInstance().getGroupDetail(
                            context,
                            this.group!!.zgid
                        )
                        if (null != groupDetail && null != groupDetail.groupMemberResponse) {
                            val members: List<GroupMember> =
                                groupDetail.groupMemberResponse.groupMembers
                            val membersString: String = Gson().toJson(
                                members,
                                object : TypeToken<List<GroupMember?>?>() {}.type
                            )
                            startActivityForResult(
                                Intent(context, MemberAddActivity::class.java)
                                    .putExtra("group_member_type", 0)
                                    .putExtra("is_moderator", false)
                                    .putExtra("group_id", this.group!!.zgid)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("Member", membersString)
                                    .putExtra("isExistingMemberSentViaIntent", true),
                                ADD_MEM_REQ_CODE
                            )
                        } else {
                            startActivityForResult(
                                Intent(context, MemberAddActivity::class.java)
                                    .putExtra("group_member_type", 0)
                                    .putExtra("is_moderator", false)
                                    .putExtra("group_id", this.group!!.zgid)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("isExistingMemberSentViaIntent", false),
                                ADD_MEM_REQ_CODE
                            )
                        }
                    }
                }
                AppticsHelper.logEventWithValue(
                    "CLICKED_ADD_MEMBER", "GROUP_LIST_BOTTOM_SHEET"
                )
            }
        }
    }

    /**
     * The two request codes tell the launches apart, although onActivityResult treats them alike.
     */
    companion object {
        private const val ADD_MOD_REQ_CODE = 2
        private const val ADD_MEM_REQ_CODE = 1

        /**
         * The group and listener are stored in fields, not in a Bundle, so a system-restored
         * instance has a null group and closes itself in onViewCreated. The style is set here,
         * before the caller shows the dialog.
         */
        fun newInstance(
            group: Group?,
            groupListBottomSheetListener: GroupListBottomSheetListener?
        ): GroupListBottomSheetFragment {
            val groupListBottomSheetFragment = GroupListBottomSheetFragment()
            groupListBottomSheetFragment.group = group
            groupListBottomSheetFragment.groupListBottomSheetListener = groupListBottomSheetListener
            groupListBottomSheetFragment.setStyle(
                STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme
            )
            return groupListBottomSheetFragment
        }
    }
}
