/*
 * Shows one group member in a bottom sheet and lets the user change that member's role between
 * member and moderator, or remove the member from the group. A tap on an action opens a
 * confirmation dialog tagged with the tapped view's id. On confirm, onAlertDialogDoneClicked uses
 * that id to pick the request, registers on AppBus, calls AdminRepository and shows a loading
 * dialog. The @Subscribe handlers then unregister, dismiss the sheet, adjust the group's cached
 * member and moderator counts, and notify the listeners. The member, group id and listeners are
 * set as plain fields by newInstance; the arguments bundle is left empty.
 */
package com.zoho.zohoone.v4.groups.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AssignModerator
import com.zoho.welvevel.admin.models.AssignModeratorRequest
import com.zoho.welvevel.admin.models.AssignModeratorResponse
import com.zoho.welvevel.admin.models.GroupMember
import com.zoho.welvevel.admin.models.UnassignMemberResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.R.id as ViewIds
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.CommonListener
import com.zoho.zohoone.listener.GroupMemberBottomSheetListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import net.AppBus
import java.util.Locale

class GroupDetailBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener,
    NewAlertDialog.AlertDialogListenerWithId {

    /**
     * Member shown by the sheet; nearly every method dereferences it with !!, so it must be
     * supplied through newInstance before the view is created.
     */
    var groupMember: GroupMember? = null
    /**
     * Group id used for repository lookups, both requests, and the listener callbacks.
     */
    private var zgId: String? = null
    private var commonListener: CommonListener? = null
    /**
     * Target role of the last confirmed change; it is set in onAlertDialogDoneClicked and later
     * reported through onGroupMemberRoleChanged.
     */
    private var changeToRole = 0
    /**
     * Activity-level fragment manager, assigned in onViewCreated and used to show the confirmation
     * and loading dialogs.
     */
    private var fm: FragmentManager? = null
    private var bottomSheetListener: GroupMemberBottomSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group_detail_bottom_sheet, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The sheet dismisses itself whenever it is paused, so it never stays open after the user
        // leaves the screen.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ZohoOneUtils.expandBottomSheet(view, dialog as BottomSheetDialog)
        AppticsHelper.logEventWithValue(
            "VIEWED",
            "GROUP_DETAIL_MEMBER_BOTTOM_SHEET"
        )
        fm = requireActivity().supportFragmentManager
        val userName = view.findViewById<TextView>(ViewIds.group_user_name)
        val userEmail = view.findViewById<TextView>(ViewIds.group_user_email)
        val userImage = view.findViewById<ImageView>(ViewIds.group_user_image)
        val changeRole = view.findViewById<LinearLayout>(ViewIds.group_change)
        val tvRole = view.findViewById<TextView>(ViewIds.tv_change)
        val currentRole = view.findViewById<ImageView>(ViewIds.iv_change_role)
        val unassign = view.findViewById<LinearLayout>(ViewIds.group_un_assign)
        unassign.setOnClickListener(this)
        val change = view.findViewById<View>(ViewIds.group_change)
        change.setOnClickListener(this)
        val view = view.findViewById<View>(ViewIds.group_detail_view)
        view.setOnClickListener(this)
        // Role permission
        if (!groupMember?.isUserInActive!! && (AccessPermissions.canUpdateGroupManager(
                context,
                groupMember
            ) || AccessPermissions.canUpdateGroupMember(context, groupMember))
        ) {
            changeRole.visibility = View.VISIBLE
        } else {
            changeRole.visibility = View.GONE
        }
        // Removal depends only on the general delete permission, not on the role of the member
        // shown.
        if (AccessPermissions.canDeleteGroupMembers(context)) {
            unassign.visibility = View.VISIBLE
        } else {
            unassign.visibility = View.GONE
        }

        // Set roleIcon and roleText when role is moderator or member
        when (groupMember!!.memberRole) {
            // moderator
            GroupMember.MODERATOR -> {
                tvRole.text =
                    requireContext().getString(R.string.common_zo_groups_convert_to_member)
                currentRole.setImageDrawable(resources.getDrawable(R.drawable.convert_to_member))
            }

            // member
            GroupMember.MEMBER -> {
                tvRole.text =
                    requireContext().getString(R.string.common_zo_groups_changeToModerator)
                currentRole.setImageDrawable(resources.getDrawable(R.drawable.convert_to_moderator))
            }

            // follower
            GroupMember.FOLLOWER -> {
                changeRole.visibility = View.GONE
            }
        }

        // Set userName
        userName.text = Util.capitalizeFirst(groupMember!!.firstName)

        // Set userEmail
        userEmail.text = groupMember!!.primaryEmail

        //Set userImage
        ZohoOneUtils.loadUserImage(
            context,
            groupMember!!.fullName,
            groupMember!!,
            userImage,
            groupMember!!.zuid,
            false
        )

    }

    override fun onClick(v: View) {
        val viewId = v.id

        when (viewId) {
            ViewIds.group_un_assign -> {
                // The group name for the confirmation text is read from the repository's copy of
                // the group with this zgId.
                val groupName =
                    Util.capitalizeFirst(
                        AdminRepository.getInstance().getGroup(context, zgId).groupName
                    )

                // All three roles share the same message body and only the title differs; for any
                // other role no dialog opens, but the click event is still logged.
                when (groupMember!!.memberRole) {
                    // member
                    GroupMember.MEMBER -> setAlertDialog(
                        v,
                        getString(R.string.android_zo_alert_groups_remove_member),
                        getString(
                            R.string.android_zo_groups_remove_GroupMember,
                            Util.capitalizeFirst(groupMember!!.firstName), groupName
                        ),
                        getString(R.string.common_zo_remove)
                    )

                    // follower
                    GroupMember.FOLLOWER -> setAlertDialog(
                        v,
                        getString(R.string.android_zo_alert_groups_removeFollower_title),
                        getString(
                            R.string.android_zo_groups_remove_GroupMember,
                            Util.capitalizeFirst(groupMember!!.firstName), groupName
                        ),
                        getString(R.string.common_zo_remove)
                    )

                    // moderator
                    GroupMember.MODERATOR -> setAlertDialog(
                        v,
                        getString(R.string.android_zo_alert_groups_removeMember_title),
                        getString(
                            R.string.android_zo_groups_remove_GroupMember,
                            Util.capitalizeFirst(groupMember!!.firstName), groupName
                        ),
                        getString(R.string.common_zo_remove)
                    )
                }
                AppticsHelper.logEventWithValue(
                    "CLICKED_UNASSIGN_GROUP_MEMBER",
                    "GROUP_DETAIL_MEMBER_BOTTOM_SHEET"
                )
            }

            ViewIds.group_change -> {
                if (groupMember!!.isModerator) {
                    // Passing v makes the dialog carry the group_change id, which is what routes
                    // its confirm back to the role-change branch.
                    setAlertDialog(
                        v,
                        getString(R.string.android_zo_alert_groups_changeAsMember),
                        getString(R.string.common_zo_alert_groups_changeToMember),
                        getString(R.string.common_zo_change)
                    )
                } else {
                    setAlertDialog(
                        v,
                        getString(R.string.android_zo_alert_groups_title_change_AsModerator),
                        getString(R.string.android_zo_change_as_moderator_alert),
                        getString(R.string.common_zo_change)
                    )
                }
                AppticsHelper.logEventWithValue(
                    "CLICKED_CHANGE_GROUP_MEMBER_ROLE",
                    "GROUP_DETAIL_MEMBER_BOTTOM_SHEET"
                )
            }

        }
    }

    override fun onAlertDialogCancelClicked(id: Int) {}
    override fun onAlertDialogDoneClicked(id: Int, message: String) {
        // The id is the originating view's id, passed on by setAlertDialog, so it tells which of
        // the two actions was confirmed.
        when (id) {
            ViewIds.group_change -> {
                // The request always asks for the opposite of the current role; for example, a
                // moderator yields a MEMBER request, and changeToRole records MEMBER for the later
                // callback.
                val assignModeratorRequest = if (groupMember!!.isModerator) {
                    changeToRole = GroupMember.MEMBER
                    getMember(GroupMember.MEMBER)
                } else {
                    changeToRole = GroupMember.MODERATOR
                    getMember(GroupMember.MODERATOR)
                }
                // Registering before the request is sent makes sure the response event reaches
                // this sheet; each handler unregisters on the first result or error it receives.
                AppBus.getBus().register(this)
                AdminRepository.getInstance()
                    .changeAppRole(context, assignModeratorRequest, zgId, groupMember!!.userId)
                LoadingDialogFragment.newInstance(false).show(
                    fm!!, ""
                )
            }

            ViewIds.group_un_assign -> {
                AppBus.getBus().register(this)
                // Removal sends only the group id and the member's user id; the member's role is
                // consulted later, when the response arrives.
                AdminRepository.getInstance().unassignMember(context, zgId, groupMember!!.userId)
                LoadingDialogFragment.newInstance(false).show(
                    fm!!, ""
                )
            }
        }
    }

    /**
     * The dialog is created with the tapped view's id so its done callback can be dispatched on
     * it; title and done must be non-null or the !! throws.
     */
    fun setAlertDialog(view: View, title: String?, message: String?, done: String?) {
        NewAlertDialog.createDeleteDialogWithViewId(
            view.id,
            R.drawable.alert_warning,
            title!!,
            getString(R.string.common_zo_cancel),
            done!!,
            message,
            null
        ).apply {
            setAlertDialogClickListener(this@GroupDetailBottomSheetFragment)
            show(fm!!, "")
        }
    }

    @Subscribe
    fun onUnassignMemberResponseRecieved(unassignMemberResponse: UnassignMemberResponse?) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
        dismiss()
        // Util.processDefaultResponse decides success, with "post" as the request kind; a failure
        // only shows the error toast.
        if (Util.processDefaultResponse(context, "post", unassignMemberResponse)) {
            // Counts are adjusted locally instead of being fetched again: removing a member from a
            // group with 5 members stores 4, removing a moderator lowers only the moderator count,
            // and a follower changes no count.
            when (groupMember!!.memberRole) {
                // member
                GroupMember.MEMBER -> {
                    AdminRepository.getInstance().updateMemberCount2(
                        context,
                        zgId,
                        AdminRepository.getInstance().getGroup(context, zgId).membersCount - 1
                    )
                    ToastUtils.showToast(
                        context,
                        R.drawable.toast_smile,
                        R.color.success_toast_bg,
                        getString(R.string.common_zo_groups_member_unassigned_success), 0)
                }

                // moderator
                GroupMember.MODERATOR -> {
                    AdminRepository.getInstance().updateModeratorCount2(
                        context,
                        zgId,
                        AdminRepository.getInstance().getGroup(context, zgId).moderatorsCount - 1
                    )
                    ToastUtils.showToast(
                        context,
                        R.drawable.toast_smile,
                        R.color.success_toast_bg,
                        getString(R.string.common_zo_groups_moderatorUnassigned_success), 0)
                }

                // follower
                GroupMember.FOLLOWER -> {
                    ToastUtils.showToast(
                        context,
                        R.drawable.toast_smile,
                        R.color.success_toast_bg,
                        getString(R.string.android_zo_groups_follower_unassigned), 0)

                }
            }
            // The listener is told about the removal for every role once the response succeeds.
            bottomSheetListener!!.onGroupMemberUnassigned(groupMember!!.userId, zgId)
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                getString(R.string.common_zo_something_went_wrong),
                0
            )
        }
    }

    @Subscribe
    fun onAssignModeratorResponseRecieved(assignModeratorResponse: AssignModeratorResponse?) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
        dismiss()
        if (Util.processDefaultResponse(context, "post", assignModeratorResponse)) {
            // isModerator still holds the role from before the change, so true means the member
            // was demoted. For example, 3 moderators and 7 members become 2 and 8; the else branch
            // does the reverse.
            if (groupMember!!.isModerator) {
                val message = getString(
                    R.string.common_zo_applications_roleChange_success,
                    "Moderator",
                    "Member"
                )
                // The success text is lower-cased and then its first letter capitalized before it
                // is passed to the common listener.
                commonListener!!.onSuccess(true, Util.capitalizeFirst(message.lowercase(Locale.getDefault())))
                val moderatorCountDec =
                    AdminRepository.getInstance().getGroup(context, zgId).moderatorsCount - 1
                AdminRepository.getInstance().updateModeratorCount2(context, zgId, moderatorCountDec)
                val memberCountInc =
                    AdminRepository.getInstance().getGroup(context, zgId).membersCount + 1
                AdminRepository.getInstance().updateMemberCount2(context, zgId, memberCountInc)
            } else {
                val message = getString(
                    R.string.common_zo_applications_roleChange_success,
                    "Member",
                    "Moderator"
                )
                commonListener!!.onSuccess(true, Util.capitalizeFirst(message.lowercase(Locale.getDefault())))
                val memberCountDec =
                    AdminRepository.getInstance().getGroup(context, zgId).membersCount - 1
                AdminRepository.getInstance().updateMemberCount2(context, zgId, memberCountDec)
                val moderatorCountInc =
                    AdminRepository.getInstance().getGroup(context, zgId).moderatorsCount + 1
                AdminRepository.getInstance()
                    .updateModeratorCount2(context, zgId, moderatorCountInc)
            }
            // Reports the role stored in changeToRole when the change was confirmed.
            bottomSheetListener!!.onGroupMemberRoleChanged(groupMember!!.userId, zgId, changeToRole)
        }
    }

    @Subscribe
    fun onErrorResponseReceived(errorMessage: String?) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is resized for tablet landscape each time the sheet starts.
        ZohoOneUtils.sizeDialogTabletLandscape(context,dialog)
    }

    /**
     * Builds the role-change body by wrapping the member's user id and the requested role in
     * AssignModerator.
     */
    fun getMember(role: Int): AssignModeratorRequest {
        val assignModerator = AssignModerator()
        assignModerator.userId = groupMember!!.userId
        assignModerator.memberRole = role
        return AssignModeratorRequest(assignModerator)
    }

    companion object {
        /**
         * Sets state as fields instead of arguments, attaches an empty Bundle, and applies the
         * bottom-sheet theme before the dialog is created.
         */
        fun newInstance(
            groupMember: GroupMember?,
            listener: CommonListener?,
            bottomSheetListener: GroupMemberBottomSheetListener?,
            zgId: String?
        ): GroupDetailBottomSheetFragment {
            val fragment = GroupDetailBottomSheetFragment()
            fragment.groupMember = groupMember
            fragment.commonListener = listener
            fragment.bottomSheetListener = bottomSheetListener
            fragment.zgId = zgId
            fragment.arguments = Bundle()
            fragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme
            )
            return fragment
        }
    }
}
