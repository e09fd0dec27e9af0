/*
 * Shows the detail screen of one group inside a host activity and drives its member tabs, action
 * buttons and deletion flow. Data moves through LiveData on the activity-scoped
 * GroupFragmentDetailViewModel. A group set from the arguments triggers init, which applies a
 * cached detail table and requests fresh members. Each detail table rebuilds the header, the
 * action buttons and the tab pager, and each member list is split into moderator, member and
 * follower lists. Server replies arrive as Otto events on AppBus, which this fragment receives
 * only between onStart and onStop. Deletion either confirms directly or goes through a reassign
 * screen, and both paths end in onGroupDeleted.
 */
package com.zoho.zohoone.v4.groups.detail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.networking.Exception.ZohoOneCause
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupDetailTable
import com.zoho.welvevel.admin.models.GroupInfoResponse
import com.zoho.welvevel.admin.models.GroupMember
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.models.response.DeleteGroupResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.databinding.ActivityGroupDetailNewBinding
import com.zoho.zohoone.groupdetail.DeleteDepartmentActivity
import com.zoho.zohoone.groupdetail.GroupInfoFragment
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.groupedit.GroupEditActivity
import com.zoho.zohoone.launcher.CoachMarkDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.managemail.ManageEmailActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.groups.GroupFragmentViewModel
import com.zoho.zohoone.v4.user.userdetail.ProfilePicContainerActivity
import com.zoho.zohoone.v4.util.CustomButtonView
import com.zoho.zohoone.v4.util.GroupName
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.TabLayout
import app.admin.AdminRepository
import app.analytics.GroupDetailEvents
import app.ui.popup.ToastUtils
import app.util3.PreferenceStore
import analytics.AnalyticsNames
import analytics.AnalyticsTracker
import net.AppBus
import com.zoho.networking.Exception.ZohoOneException
import com.zoho.zohoone.adapter.TabPagerAdapter
import actions.ActionItem
import retrofit2.Response

/**
 * Acts as the click listener for its own buttons and the action buttons, and as the listener for
 * the more-options sheet, whose onGroupDeleted is implemented below.
 */
class GroupDetailFragment : Fragment(), GroupMoreBottomSheetFragment.GroupMoreListener, View.OnClickListener {

    lateinit var binding: ActivityGroupDetailNewBinding
    /**
     * Taken from the activity's ViewModelProvider in onCreate, so its lists and LiveData outlive
     * this view. onDestroyView clears it unless a configuration change is in progress.
     */
    lateinit var viewModel: GroupFragmentDetailViewModel
    /**
     * Also activity-scoped. Here it is only used to push the group after the profile picture
     * changes.
     */
    lateinit var groupFragmentViewModel: GroupFragmentViewModel
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started. It is launched from the group icon click.
     */
    private lateinit var profilePicLauncher: ActivityResultLauncher<Intent>

    /**
     * Casts the host activity, so it throws when the fragment is detached or the host is not an
     * AppCompatActivity.
     */
    val fragmentActivity: AppCompatActivity
        get() = super.getActivity() as AppCompatActivity

    /**
     * Replaced on every setUpViewPager call. Tab positions are moderators 0, members 1 and
     * followers 2, and goToAddMemberPage relies on that order.
     */
    private var adapter: TabPagerAdapter? = null
    /**
     * These three fragments are recreated with each pager rebuild. The String error handler stops
     * their loaders through these references.
     */
    private var moderatorListFragment: ModeratorListFragment? = null
    private var memberListFragment: ModeratorListFragment? = null
    private var followerListFragment: ModeratorListFragment? = null

    /**
     * Assigned in useComponent. Reading it earlier, for example from the more button, throws
     * because it is lateinit.
     */
    lateinit var customButtonView: CustomButtonView

    val tabLayout: TabLayout
        get() = if (context != null) binding.tabLayout else requireView().findViewById(R.id.group_tab_layout)

    /**
     * Total of the three role lists as text. For example, 5 members, 2 moderators and 0 followers
     * give "7". The value is passed to the reassign screen.
     */
    val groupMembers: String
        get() {
            return "" + (viewModel.members.size + viewModel.moderators.size + viewModel.followers.size)
        }


    /**
     * Runs from onPageScrolled, so it fires repeatedly during a swipe with the index of the page
     * being scrolled from. Only list pages can show the add button.
     */
    fun checkForFab(position: Int) {
        val fragment = adapter?.getItem(position)
        if (fragment is ModeratorListFragment) {
            setFab(adapter?.getItem(position) as ModeratorListFragment)
        } else {
            binding.add.hide()
        }
    }

    /**
     * Reads the group from the repository rather than from the view model. groupType 0 takes the
     * group path and every other type takes the department path.
     */
    fun delete() {
        val group = AdminRepository.getInstance().getGroup(context, viewModel.groupId)
        if (group.groupType == 0) {
            handleGroupDeletion(group)
        } else {
            handleDepartmentDeletion()
        }

    }

    /**
     * A group whose isPelnoLor is set is refused with a long error toast and no dialog. Any other
     * group goes to the confirmation alert.
     */
    private fun handleGroupDeletion(group: Group) {
        if (group.isPelnoLor) {
            ToastUtils.show(
                context, R.drawable.toast_sad, R.color.error_container_color,
                getString(R.string.common_zo_group_smart_group_delete),
                Toast.LENGTH_LONG
            )
        } else {
            showAlert()
        }
    }

    /**
     * Chooses between reassigning and plain confirmation. With no organisation groups cached it
     * asks the server first. With more than one cached department it opens the reassign screen,
     * and with one or none it only confirms.
     */
    private fun handleDepartmentDeletion() {
        if (!Util.hasOrgGroups(context)) {
            fetchDepartments()
        } else if (hasMultipleDepartments()) {
            goToReassignDepartmentPage()
        } else {
            showAlert()
        }
    }

    /**
     * Requests groups from the server and repeats the department decision on the reply. More than
     * one group is saved and leads to the reassign screen. Zero or one group, or a null body,
     * leads to the plain alert.
     */
    private fun fetchDepartments() {
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        AdminRepository.getInstance().fetchUserGroups(context, object : ResponseListener {
            override fun onErrorRecieved() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }

            override fun onResponseRecieved(response: Response<*>) {
                LoadingDialogFragment.newInstance(false).dismiss()
                val groupResponse = response.body() as GroupResponse?
                if (groupResponse?.groups != null && !groupResponse.groups.isNullOrEmpty() && groupResponse.groups.size > 1) {
                    AdminRepository.getInstance().saveAllGroups(context, groupResponse.groups)
                    goToReassignDepartmentPage()
                } else {
                    showAlert()
                }
            }
        }, "1", 1)
    }

    /**
     * Counts cached groups of type 1. Null, empty or a single entry all mean no reassignment is
     * needed.
     */
    private fun hasMultipleDepartments(): Boolean {
        val deptList = AdminRepository.getInstance().getGroupsByType(context, 1)
        return !deptList.isNullOrEmpty() && deptList.size > 1
    }

    /**
     * Sends the department deletion with type 1 and an empty replacement. The outcome arrives
     * later as a DeleteGroupResponse event on the bus.
     */
    fun deleteDep() {
        AdminRepository.getInstance()
            .deleteGroupWithReplacement(context, viewModel.groupId, 1, "")
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")

    }

    /**
     * Same request with type 0. Its reply is also handled by onGroupDeleteResponseRecieved.
     */
    fun deleteGroup() {
        AdminRepository.getInstance()
            .deleteGroupWithReplacement(context, viewModel.groupId, 0, "")
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
    }

    /**
     * Started with GROUP_DELETED as request code. onActivityResult matches on the result code, so
     * deletion completes only if this screen returns a result code equal to GROUP_DELETED (2).
     */
    fun goToReassignDepartmentPage() {
        val reassignDepartmentIntent = Intent(
            context,
            DeleteDepartmentActivity::class.java
        )
        reassignDepartmentIntent.putExtra("zgid", viewModel.groupId)
        reassignDepartmentIntent.putExtra("Members", groupMembers)
        startActivityForResult(reassignDepartmentIntent, GROUP_DELETED)
    }

    /**
     * Receives the delete reply posted on AppBus, and processDefaultResponse decides success. On
     * success a short toast is followed by onGroupDeleted, which may close this screen. On failure
     * the server message is shown as a long toast.
     */
    @Subscribe
    fun onGroupDeleteResponseRecieved(deleteGroupResponse: DeleteGroupResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "post", deleteGroupResponse)) {
            ToastUtils.show(
                context, R.drawable.toast_smile, R.color.success_toast_bg,
                deleteGroupResponse.message, Toast.LENGTH_SHORT
            )
            val zgId = viewModel.groupId
            // Throws if the group id was cleared before the reply arrived.
            onGroupDeleted(zgId!!)
        } else {
            ToastUtils.show(
                context, R.drawable.toast_sad, R.color.error_container_color,
                deleteGroupResponse.message, Toast.LENGTH_LONG
            )
        }


    }

    /**
     * Receives the member reply requested by fetchGroup. On success a new table combines the
     * current group with the response. Members are set before the table, and the table is stored
     * in the repository as the cache that init reads next time. Loading is stopped in both cases.
     */
    @Subscribe
    fun onGroupInfoResponseReceived(groupResponse: GroupInfoResponse) {
        binding.loading.setVisibility(View.GONE)
        if (Util.processDefaultResponse(context, "get", groupResponse)) {
            val groupDetailTable = GroupDetailTable()
            groupDetailTable.zgId = viewModel.groupId!!
            groupDetailTable.setGroup(viewModel.currentGroup)
            groupDetailTable.setGroupMemberResponse(groupResponse)
            viewModel.setGroupMember(groupDetailTable.getGroupMemberResponse()?.groupMembers)
            viewModel.setGroupDetailTable(groupDetailTable)
            AdminRepository.getInstance().saveGroupDetail(context, viewModel.currentGroupDetailTable)
        }
        stopLoading()
    }

    /**
     * Shows the loading overlay and plays the Lottie animation found through the host activity's
     * view tree. That view must exist there, or the call throws.
     */
    fun setLoading() {
        binding.loading.setVisibility(View.VISIBLE)
        fragmentActivity.findViewById<LottieAnimationView>(R.id.lottie_animation).playAnimation()
    }

    /**
     * Arguments may carry the group as Gson JSON under "group" or only its id under "zgid", and
     * the JSON wins when both are present. With neither key the view model's group is left as it
     * was.
     */
    private fun getFromArguments() {
        var group: Group
        if (arguments != null) {
            val zgId: String? = if (requireArguments().containsKey("zgid")) {
                requireArguments().getString("zgid")
            } else {
                null
            }
            if (requireArguments().containsKey("group")) {
                val groupJson = requireArguments().getString("group")
                group = Gson().fromJson(groupJson, Group::class.java)
                viewModel.setGroup(group)
            } else if (zgId != null) {
                group = AdminRepository.getInstance().getGroup(context, zgId)
                viewModel.setGroup(group)
            }
        }

    }

    /**
     * Starts the asynchronous member request only when the network check passes, the user may read
     * group members and a group id exists. Otherwise it returns silently. The reply comes back
     * through onGroupInfoResponseReceived.
     */
    private fun fetchGroup() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, fragmentActivity.findViewById(R.id.parent_layout))
        ) {
            if (!AccessPermissions.canReadGroupMembers(context)) {
                return
            }
            if (viewModel.groupId.isNullOrEmpty()) {
                return
            }
            AdminRepository.getInstance().fetchUserGroup(context, viewModel.groupId)
        }

    }

    private fun refreshFollower() {
        if (viewModel.currentGroup?.groupType == 1 && viewModel.isFollowerFragmentInitialized) {
            refreshMember()
        }
    }

    private fun refreshMember() {
        viewModel.onRefreshMembers()
    }

    /**
     * Rebuilds the three role lists from scratch on every member update, so entries from earlier
     * runs are never kept. MEMBER and SMART_GROUP_MEMBER both go to members, and roles outside the
     * four listed are dropped. Each list is sorted by trimmed first name, member and moderator
     * counts are written back, and the view model refreshes the lists.
     */
    private fun setMemberModerator() {
        viewModel.moderators = mutableListOf()
        viewModel.members = mutableListOf()
        viewModel.followers = mutableListOf()

        val groupMembers = viewModel.groupMember
        if (groupMembers != null) {
            for (groupMember in groupMembers) {
                when (groupMember.memberRole) {
                    GroupMember.MEMBER -> viewModel.members.add(groupMember)
                    GroupMember.SMART_GROUP_MEMBER -> viewModel.members.add(groupMember)
                    GroupMember.MODERATOR -> viewModel.moderators.add(groupMember)
                    GroupMember.FOLLOWER -> viewModel.followers.add(groupMember)
                }
            }

        }
        viewModel.moderators.sortWith { first, second ->
            compareFirstName(first, second)
        }
        viewModel.members.sortWith { first, second ->
            compareFirstName(first, second)
        }
        viewModel.followers.sortWith { first, second ->
            compareFirstName(first, second)
        }
        AdminRepository.getInstance()
            .updateMemberCount2(context, viewModel.groupId, viewModel.members.size)
        AdminRepository.getInstance()
            .updateModeratorCount2(context, viewModel.groupId, viewModel.moderators.size)
        refreshMember()
    }

    /**
     * Case-insensitive order on trimmed first names. For example, " ann" sorts before "Bob"
     * because the leading blank is dropped and case is ignored.
     */
    private fun compareFirstName(member1: GroupMember, member2: GroupMember): Int {
        val first = trimmedFirstName(member1)
        val second = trimmedFirstName(member2)
        return first.compareTo(second, ignoreCase = true)
    }

    // Trims leading and trailing characters up to and including the space character.
    private fun trimmedFirstName(member: GroupMember): String {
        // Worked example: "  Ann " has length 6. start skips indices 0 and 1, end steps back from
        // 5 to 4, giving subSequence(2, 5) = "Ann". An empty or all-blank name ends with start
        // past end and yields an empty string.
        val name: CharSequence = member.firstName
        var start = 0
        var end = name.length - 1
        var foundStart = false
        while (start <= end) {
            if (!foundStart) {
                if (name[start] <= ' ') {
                    start++
                    continue
                }
                foundStart = true
            } else {
                if (name[end] <= ' ') {
                    end--
                    continue
                }
                break
            }
        }
        return name.subSequence(start, end + 1).toString()
    }

    /**
     * Runs on every emptyState change and re-checks the add button for the page now showing. The
     * button needs both the list's canShowFab and the create-members permission.
     */
    private fun setEmpty() {
        val addfab = binding.add
        if (adapter?.getItem(binding.viewPager.currentItem) is ModeratorListFragment) {
            var fragment = adapter?.getItem(binding.viewPager.currentItem)
            if ((fragment as ModeratorListFragment).canShowFab() && AccessPermissions.canCreateGroupMembers(
                    context
                )
            ) {
                addfab.show()
            } else {
                addfab.hide()
            }
        } else {
            addfab.hide()
        }
    }

    /**
     * Builds a fresh adapter and fresh list fragments each time the detail table changes, handing
     * each fragment the view model's current role list. Tabs are added as moderators then members,
     * plus followers only for groupType 1. The member tab uses the SMART_GROUP_MEMBER role when
     * isPelnoLor is set.
     */
    fun setUpViewPager() {
        adapter = TabPagerAdapter(childFragmentManager)
        // Throws if the group LiveData holds null.
        val group = viewModel.group.value as Group

        if (group.isPelnoLor) {
            memberListFragment = ModeratorListFragment.newInstance(GroupMember.SMART_GROUP_MEMBER, viewModel.members)

        } else {
            memberListFragment = ModeratorListFragment.newInstance(GroupMember.MEMBER, viewModel.members)

        }
        moderatorListFragment = ModeratorListFragment.newInstance(GroupMember.MODERATOR, viewModel.moderators)
        followerListFragment = ModeratorListFragment.newInstance(GroupMember.FOLLOWER, viewModel.followers)

        if (AccessPermissions.canReadGroupMembers(context)) {
            adapter?.addFragment(
                moderatorListFragment,
                requireContext().getString(R.string.common_zo_groups_moderators)
            )
            adapter?.addFragment(
                memberListFragment,
                requireContext().getString(R.string.android_zo_groups_members)
            )
        } else {
            adapter?.addFragment(
                moderatorListFragment,
                requireContext().getString(R.string.common_zo_groups_moderators)
            )
            adapter?.addFragment(
                memberListFragment,
                requireContext().getString(R.string.android_zo_groups_members)
            )
        }

        if (viewModel.currentGroup?.groupType == 1) {
            adapter?.addFragment(
                followerListFragment, requireContext().getString(
                    R.string.common_zo_groups_followers_tabTitle
                )
            )

        }
        binding.viewPager.adapter = adapter

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                checkForFab(position)
            }

            // Stored in the view model, so a rebuilt pager or a recreated view reopens the same
            // tab.
            override fun onPageSelected(position: Int) {
                viewModel.setRecentViewPager = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Posted, so the page change runs after the current pass that just set the new adapter.
        // false jumps to the page without the swipe animation.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(
                viewModel.setRecentViewPager,
                false
            )
        }
        tabLayout.setupWithViewPager(binding.viewPager)
        // Tab 0 is the moderators list, so the add button starts out matching it.
        setFab(moderatorListFragment)
    }

    /**
     * The add button appears only when the list allows it, the user may create group members, and
     * isPelnoLor is not true. A null current group counts as not true.
     */
    fun setFab(fragment: ModeratorListFragment?) {
        if (fragment?.canShowFab()!! && AccessPermissions.canCreateGroupMembers(context))
            if (viewModel.currentGroup?.isPelnoLor != true) {
                binding.add.contentDescription = getString(R.string.common_acc_group_add_members)
                binding.add.show()
            } else {
                binding.add.hide()
            }
        else
            binding.add.hide()
    }

    /**
     * Pauses rather than stops the animation, and setLoading resumes it with playAnimation.
     */
    fun stopLoading() {
        binding.loading.setVisibility(View.GONE)
        fragmentActivity.findViewById<LottieAnimationView>(R.id.lottie_animation).pauseAnimation()
    }

    /**
     * Logs the click, then builds a confirmation whose message names the group read from the
     * repository. The listener holds that same Group, so confirming picks the delete call by its
     * groupType.
     */
    fun showAlert() {
        AppticsHelper.logEventWithValue("CLICKED", "DELETE_GROUP")

        val group = AdminRepository.getInstance().getGroup(context, viewModel.groupId)
        val deleteGroup = DeleteGroupDialogListener(group)
        val message = getString(R.string.android_zo_alert_delete_group, group.groupName)
        val negBtn = getString(R.string.common_zo_cancel)
        val posBtn = getString(R.string.common_zo_delete)
        val dialog = NewAlertDialog.newInstance(
            R.drawable.alert_warning,
            message, negBtn, posBtn, null, null
        )
        dialog.show(childFragmentManager, "")
        dialog.setAlertDialogClickListener(deleteGroup)
    }

    /**
     * Fills the header from the current group in one of three styles. groupType 1 shows a
     * department with its head. ZohoOneUtils.isPelnoLor shows superAdminInfo in the same card.
     * Anything else shows a collaboration group with the card hidden. The card appears only when
     * that info exists and the user may read group members.
     */
    private fun setGroupDetails() {
        // Throws if no current group is set.
        val group = viewModel.currentGroup!!
        binding.tvGroupName.setText(Util.capitalizeFirst(group.groupName))

        // Only null hides the description row; an empty description still shows it.
        if (group.groupDescription != null) {
            binding.userEmail.visibility = View.VISIBLE
            binding.userEmail.text = group.groupDescription
        } else {
            binding.userEmail.visibility = View.GONE
        }
        binding.ivGroupIcon.contentDescription = getString(
            R.string.common_acc_selected_user_profile_picture,
            Util.capitalizeFirst(group.groupName)
        )
        // Rewires the icon click and may schedule the coach mark each time the details are
        // rebuilt.
        setupProfilePicUpdate()
        loadGroupImage()

        if (group.groupType == 1) {
            binding.ivGroupType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.department
                )
            )
            binding.tvGroupType.setText(context?.getString(R.string.common_zo_groups_department))
            binding.tvGroupType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.group_detail_type_department
                )
            )
            if (group.departmentHeadInfo != null && AccessPermissions.canReadGroupMembers(context)

            ) {
                handlingDepartHeadVisibility(View.VISIBLE)
                binding.tvDepartmentHeadName
                    .setText(Util.capitalizeFirst(group.departmentHeadInfo.getFullName()))
                binding.tvDepartmentHeadEmail.text = group.departmentHeadInfo.primaryEmail
                binding.ivDepartmentHead.contentDescription = getString(
                    R.string.common_acc_selected_user_profile_picture,
                    Util.capitalizeFirst(group.departmentHeadInfo.getFullName())
                )
                ZohoOneUtils.loadUserImage(
                    context,
                    group.departmentHeadInfo?.fullName,
                    group,
                    binding.ivDepartmentHead,
                    group.departmentHeadInfo.zuid,
                    false
                )

            } else {
                handlingDepartHeadVisibility(View.GONE)
            }
        } else if (ZohoOneUtils.isPelnoLor(group)) {
            binding.ivGroupType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.smart_group
                )
            )
            binding.tvGroupType.setText(requireContext().getString(R.string.common_zo_group_detail_smart_group))
            binding.tvGroupType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.group_detail_type_smart_group
                )
            )

            binding.tvDepartmentHeadTitle.setText(
                requireContext().getString(R.string.common_zo_group_smart_group_super_admin)
            )
            if (group.superAdminInfo != null && AccessPermissions.canReadGroupMembers(context)
            ) {
                handlingDepartHeadVisibility(View.VISIBLE)
                binding.tvDepartmentHeadName
                    .setText(Util.capitalizeFirst(group.superAdminInfo.getFullName()))
                binding.tvDepartmentHeadEmail.text = group.superAdminInfo.primaryEmail
                binding.ivDepartmentHead.contentDescription = getString(
                    R.string.common_acc_selected_user_profile_picture,
                    Util.capitalizeFirst(group.superAdminInfo.getFullName())
                )
                ZohoOneUtils.loadUserImage(
                    context, group.superAdminInfo?.fullName, group, binding.ivDepartmentHead,
                    group.superAdminInfo.zuid, false
                )
            } else {
                handlingDepartHeadVisibility(View.GONE)
            }
        } else {

            binding.ivGroupType.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_collaboration_group
                )
            )
            binding.tvGroupType
                .setText(requireContext().getString(R.string.common_zo_groups_collaborationGroup))
            handlingDepartHeadVisibility(View.GONE)
            binding.tvGroupType
                .setTextColor(
                    ContextCompat
                        .getColor(
                            requireContext(), R.color.group_detail_type_collaboration_group
                        )
                )
        }
    }

    private fun loadGroupImage() {
        // Does nothing without a current group. The picture launcher callback calls this after a
        // successful change.
        val group = viewModel.currentGroup ?: return
        val picassoBuilder = ZohoOneUtils.createPicassoBuilder(context)
        ZohoOneUtils.loadImageWithFallback(
            picassoBuilder.build(), context, group
                .groupName, group,
            binding.ivGroupIcon, group.zgid, group.isPelnoLor
        )
    }

    /**
     * The permission is read once here and captured. The viewer receives it as can_update_profile,
     * and the coach mark text depends on it.
     */
    private fun setupProfilePicUpdate() {
        val canUpdate = AccessPermissions
            .canEditGroupPhoto(context)

        binding.ivGroupIcon.setOnClickListener { v: View? ->
            AnalyticsTracker.trackEvent(
                AnalyticsNames.buildName(
                    AnalyticsNames.PictureEditNames.groupImage,
                    AnalyticsNames.ActionType.clicked
                ),
                AnalyticsNames.PictureEventNames.groupDetails
            )
            val intent = Intent(this.context, ProfilePicContainerActivity::class.java)
            intent.putExtra("group_id", viewModel.currentGroup?.zgid)
            intent.putExtra("groupName", viewModel.currentGroup?.groupName)
            intent.putExtra("can_update_profile", canUpdate)
            intent.putExtra("is_smart_group", viewModel.currentGroup?.isPelnoLor)

            // The current icon image is forwarded only when getImageBytes returns bytes; otherwise
            // the extra is absent.
            val imgBytes: ByteArray? = ZohoOneUtils.getImageBytes(binding.ivGroupIcon)
            if (imgBytes != null) {
                intent.putExtra("profile_photo_bytes", imgBytes)
            }
            profilePicLauncher.launch(intent)
        }

        // The whole delayed coach mark is skipped when the preference already records it as shown.
        if (!PreferenceStore
                .getBoolean(
                    context, "group_profile_pic_coach_mark_shown", false
                )
        ) {
            val hint: String =
                if (canUpdate) getString(R.string.common_zo_group_coachmark_update_profile_pic)
                else getString(R.string.common_zo_group_coachmark_preview_profile_pic)
            // The flag is read again after the 800 ms delay in case the coach mark was already
            // recorded as shown during that time. This prevents showing it twice. It is read
            // through the icon's context: the detail may have been closed meanwhile (no context).
            binding.ivGroupIcon.postDelayed({
                val shown =
                    PreferenceStore
                        .getBoolean(
                            binding.ivGroupIcon.context, "group_profile_pic_coach_mark_shown", false
                        )
                if (!shown) {
                    CoachMarkDialog
                        .showCoachMark(this, binding
                            .ivGroupIcon, "group_profile_pic_coach_mark_shown", hint)
                }
            }, 800L)
        }
    }

    /**
     * Shows or hides all six views of the head card together with one visibility value.
     */
    private fun handlingDepartHeadVisibility(visibility: Int) {
        binding.departmentLayout.setVisibility(visibility)
        binding.tvDepartmentHeadName.setVisibility(visibility)
        binding.tvDepartmentHeadEmail.setVisibility(visibility)
        binding.departmentHeadImageLayout.setVisibility(visibility)
        binding.tvDepartmentHeadTitle.setVisibility(visibility)
        binding.departmentInfoCard.setVisibility(visibility)
    }

    /**
     * Only state 3 marks the follower list as initialized. Other values leave the flag untouched,
     * and the String error handler checks that flag before stopping the follower loader.
     */
    private fun initialized(initializationState: Int) {
        if (initializationState == 3) viewModel.setFollowerFragmentInitialized(true)
    }

    /**
     * Both view models come from the activity's store, so every fragment instance in the same
     * activity gets the same objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())
            .get(GroupFragmentDetailViewModel::class.java)
        groupFragmentViewModel = ViewModelProvider(requireActivity())
            .get(GroupFragmentViewModel::class.java)

        // On success the Picasso cache is cleared first, so the reload fetches the picture again
        // instead of reusing the cached one. The current group is then pushed to the list view
        // model.
        profilePicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                ZohoOneUtils.clearPicassoCache(context)
                loadGroupImage()
                viewModel.currentGroup?.let {
                    groupFragmentViewModel.updateGroup(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is handed to the binding for the layout's data binding expressions.
        binding = ActivityGroupDetailNewBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        return binding.getRoot()
    }

    /**
     * Matches on the result code first. RESULT_OK after the add member screen reloads through
     * onRefresh. RESULT_OK after the edit screen re-reads the group from the repository and
     * updates the list adapter. A result code equal to GROUP_DELETED completes deletion whatever
     * the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> {
                if (requestCode == MEMBER_REQ_CODE) {
                    viewModel.onRefresh()
                } else if (requestCode == EDIT_REQ_CODE
                ) {

                    val group = AdminRepository.getInstance().getGroup(context, viewModel.groupId)
                    viewModel.setGroup(group)
                    viewModel.groupFragment?.groupAdapter?.updateGroup(viewModel.currentGroup)
                }
            }

            GROUP_DELETED -> {
                val zgId = viewModel.groupId
                onGroupDeleted(zgId!!)
            }
        }
    }

    /**
     * Data is cleared only on a real exit. During rotation the activity-scoped view model keeps
     * its lists for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!requireActivity().isChangingConfigurations) {
            viewModel.clearData()
        }
    }

    /**
     * Arguments are read before the observers attach. LiveData hands its latest value to a new
     * active observer, so a group set here still reaches the group observer.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Transition names let the icon and the name take part in shared element transitions.
        ViewCompat.setTransitionName(view.findViewById(R.id.iv_group_icon), "view:header:image")
        ViewCompat.setTransitionName(view.findViewById(R.id.tv_groupName), "view:header:name")
        AppticsHelper.logEventWithValue("VIEWED", "GROUP_DETAIL")
        ZohoOneUtils.showDelayedLog(activity, GroupDetailEvents.rateUs)
        getFromArguments()
        observe()

        // Sets the starting visibility from permission alone; setFab and setEmpty refine it later.
        if (AccessPermissions.canCreateGroupMembers(context)) {
            binding.add.setVisibility(View.VISIBLE)
        } else {
            binding.add.setVisibility(View.GONE)
        }
        binding.add.setOnClickListener(this)
        binding.innerToolbar.setOnClickListener(this)
        val backPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Disables itself before re-dispatching, so the activity's back handling skips this
        // callback instead of calling it again. It is tied to the view lifecycle, so it is removed
        // with the view.
        backPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        })
        // The group name keeps two lines while the header is expanded. It drops to one line once
        // the transition is more than 10% along or has settled on R.id.end.
        binding.top.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                binding.tvGroupName.setMaxLines(if (progress > 0.1f) 1 else 2)
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                val isCollapsed =
                    currentId == R.id.end
                binding.tvGroupName.setMaxLines(if (isCollapsed) 1 else 2)
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    /**
     * Registration follows start and stop, so bus replies posted while stopped are not delivered
     * here. Any exception from registering is swallowed.
     */
    override fun onStart() {
        super.onStart()
        try {
            AppBus.getBus().register(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Any exception from unregistering is swallowed as well.
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Only a NO_INTERNET cause produces feedback here, as a snackbar with the exception message.
     * Other causes are ignored by this handler.
     */
    @Subscribe
    fun onErrorResponseReceived(ex: ZohoOneException) {
        if (ex.throwable.zohoOneCause == ZohoOneCause.NO_INTERNET) {
            ZohoOneUtils.showSnackbar(context, binding.parentLayout, ex.message)
        }
    }

    /**
     * Handles String events on the bus as error messages. It clears every loader, stopping the
     * follower loader only for an initialized department. It then refreshes the lists and shows
     * the text as a short toast.
     */
    @Subscribe
    fun onErrorResponseReceived(errorMessage: String?) {
        stopLoading()
        memberListFragment?.stopLoader()
        moderatorListFragment?.stopLoader()
        if (viewModel.currentGroup != null && viewModel.currentGroup?.groupType == 1 && viewModel.isFollowerFragmentInitialized) {
            followerListFragment?.stopLoader()
        }
        refreshMember()
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tablet layouts anchor a popup at the more button; other layouts use a bottom sheet. Both
     * receive the remainingViews of customButtonView and this fragment as listener, so
     * useComponent must have run first.
     */
    fun presentGroupMoreBottomSheet() {
        if (ZohoOneUtils.isTabletLayout(context)) {
            CustomPopupWindow().showGroupMore(
                context,
                customButtonView.moreButton, this, customButtonView.remainingViews
            )
        } else {
            val fragment = GroupMoreBottomSheetFragment()
            fragment.showUserDetailMorePopUp(customButtonView.remainingViews, this)
            fragment.show(childFragmentManager, "")
        }
    }

    /**
     * EDIT_REQ_CODE brings the result back to onActivityResult, which re-reads the edited group on
     * RESULT_OK.
     */
    private fun getActionGroupEdit() {
        startActivityForResult(
            Intent(
                context,
                GroupEditActivity::class.java
            ).putExtra("group_id", viewModel.groupId), EDIT_REQ_CODE
        )
        AppticsHelper.logEventWithValue("CLICKED_EDIT", "GROUP_DETAIL")
        ZohoOneUtils
            .overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
    }

    private fun opeGroupInfoBottomSheet() {
        AppticsHelper.logEventWithValue("CLICKED", "GROUP_INFO_BOTTOM_SHEET")
        val infoFragment = GroupInfoFragment()
        val args = Bundle()
        args.putString("group_id", viewModel.groupId)
        infoFragment.arguments = args
        infoFragment.show(childFragmentManager, "")
    }

    /**
     * Passes the repository's copy of the group as JSON, not the view model's, plus this class's
     * simple name as the caller.
     */
    private fun manageEmail() {
        val manageEmailIntent = Intent(activity, ManageEmailActivity::class.java)
        val group = AdminRepository.getInstance().getGroup(context, viewModel.groupId)

        manageEmailIntent.putExtra("callingClass", GroupDetailFragment::class.java.simpleName)
        manageEmailIntent.putExtra("group_detail", Gson().toJson(group))
        startActivity(manageEmailIntent)
        ZohoOneUtils
            .overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        AppticsHelper.logEventWithValue("CLICKED", "GROUP_MANAGE_EMAIL")
    }

    /**
     * Maps the visible tab to the requested role. Tab 0 (moderators) sends group_member_type 2
     * with is_moderator true, tab 1 (members) sends 0, and tab 2 (followers) sends 3. The current
     * member list goes along as JSON, and RESULT_OK later triggers onRefresh.
     */
    private fun goToAddMemberPage() {
        val membersIntent = Intent(activity, MemberAddActivity::class.java)
        membersIntent.putExtra("group_id", viewModel.currentGroup?.zgid)
        membersIntent.putExtra("Member", Gson().toJson(viewModel.groupMember))
        membersIntent.putExtra("callingClass", "AddMember")
        when (binding.viewPager.getCurrentItem()) {
            0 -> membersIntent.putExtra("group_member_type", 2)
            1 -> membersIntent.putExtra("group_member_type", 0)
            2 -> membersIntent.putExtra("group_member_type", 3)
        }
        membersIntent.putExtra("is_moderator", binding.viewPager.getCurrentItem() == 0)
        startActivityForResult(membersIntent, MEMBER_REQ_CODE)
        AppticsHelper.logEventWithValue("CLICKED_ADD_MEMBER", "GROUP_DETAIL")
        ZohoOneUtils
            .overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
    }

    /**
     * Shared end of both deletion paths. It updates the view model and removes the group from the
     * repository. It closes the screen on phones and in tablet portrait, while tablet landscape
     * keeps the activity open.
     */
    override fun onGroupDeleted(zgId: String) {
        viewModel.onGroupDeleted(zgId)
        AdminRepository.getInstance().removeGroup(requireContext(), zgId)
        if (!ZohoOneUtils.isTabletLayout(context) || ZohoOneUtils.isTabletPortrait(context)) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Action buttons and more-menu items share handlers; for example, info and layout_group_info
     * both open the info sheet. The add button does nothing until a current group exists.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.info -> opeGroupInfoBottomSheet()
            R.id.edit_group -> getActionGroupEdit()
            R.id.layout_group_info -> opeGroupInfoBottomSheet()
            R.id.add -> {
                if (viewModel.currentGroup != null) {
                    goToAddMemberPage()
                }

            }

            R.id.layout_group_edit -> getActionGroupEdit()
            R.id.manage_email, R.id.layout_manage_email -> manageEmail()
            R.id.more_button, R.id.group_more -> {
                val location = IntArray(2)
                customButtonView.moreButton.getLocationOnScreen(location)
                presentGroupMoreBottomSheet()
            }
            R.id.inner_toolbar -> requireActivity().onBackPressed()

            R.id.layout_smart_group_rules -> {
                val intent = Intent(requireContext(), GroupRulesActivity::class.java)
                intent.putExtra("group_id", viewModel.groupId)
                startActivity(intent)
            }

            R.id.layout_delete_group -> {
                delete()
            }
        }
    }

    private fun getDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), drawable)
    }

    private fun getStringLocal(resId: Int): String {
        return requireContext().getString(resId)
    }

    /**
     * Builds the action list in this order: info at index 0, rules when isPelnoLor is true, manage
     * email when isPelnoLor is not true and at least one verified domain exists, edit with update
     * permission, and delete with delete permission.
     */
    private fun addComponentLayout() {
        val actionList = mutableListOf<ActionItem>()
        actionList.add(0,
            ActionItem(
                getStringLocal(R.string.common_zo_info), 1, R.id.info,
                getDrawable(R.drawable.info), GroupName.INFO
            )
        )
        if (viewModel.currentGroup != null) {
            if (viewModel.currentGroup?.isPelnoLor == true) {
                actionList
                    .add(
                        ActionItem(
                            getStringLocal(
                                R.string
                                    .common_zo_group_smart_group_rules
                            ), 3,
                            R.id.layout_smart_group_rules, getDrawable(R.drawable.smart_group_rules),
                            GroupName.SMART_GROUP_RULES
                        )
                    )
            }
        }
        // A null current group passes this check, so manage email depends only on the verified
        // domains.
        if (viewModel.currentGroup?.isPelnoLor != true) {
            val domains = AdminRepository.getInstance().getVerifiedDomains(context)

            if (domains.isNotEmpty()) {
                actionList
                    .add(
                        ActionItem(
                            getStringLocal(R.string.common_zo_users_manage_mail), 4,
                            R.id.manage_email, getDrawable(R.drawable.manage_email_address),
                            GroupName.MANAGE_EMAIL
                        )
                    )
            }
        }

        if (AccessPermissions.canUpdateGroups(context)) {
            actionList.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_groups_edit_group), 2, R.id.edit_group,
                    getDrawable(R.drawable.edit), GroupName.EDIT
                )
            )
        }
        if (AccessPermissions.canDeleteGroups(context))
            actionList.add(
                ActionItem(
                    getStringLocal(R.string.common_zo_groups_deleteGroup), 5, R.id.layout_delete_group,
                    getDrawable(R.drawable.delete_group), GroupName.DELETE_GROUP
                )
            )
        useComponent(actionList)
    }

    /**
     * The status layout's width is unknown until layout, so the buttons are placed from a global
     * layout listener.
     */
    private fun useComponent(actionList: List<ActionItem>) {
        customButtonView = binding.customButtonView
        customButtonView.onButtonClickListener = this
        val statusLayout = binding.statusLayout
        statusLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(GroupLayoutListener(statusLayout, actionList))
    }


    /**
     * Waits for the first layout pass with a positive width, places the buttons, then removes
     * itself, so it runs once per registration. On tablets it also opens the more popup straight
     * away.
     */
    inner class GroupLayoutListener(
        val layout: RelativeLayout, val list: List<ActionItem>,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val width = layout.width
            if (width > 0) {
                customButtonView.setButtons(width, list)
                layout.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this)
                if (ZohoOneUtils.isTabletLayout(context)) {
                    presentGroupMoreBottomSheet()
                }
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so all are dropped with the view and added again by
     * the next onViewCreated. The chain runs from group to init, from members to
     * setMemberModerator, and from detail table to the header, action and pager rebuild.
     */
    fun observe() {
        viewModel.group.observe(viewLifecycleOwner) { group ->
            if (group != null) {
                viewModel.setVisibility()
                init(group)
            }

        }
        // Any emission rebuilds the role lists, and setMemberModerator treats a null member list
        // as empty.
        viewModel.groupMembers.observe(viewLifecycleOwner) {
            setMemberModerator()
        }
        // A null table is ignored. A non-null one rebuilds the header, the action buttons and the
        // pager, in that order.
        viewModel.groupDetailTable.observe(viewLifecycleOwner) { groupDetailTable ->
            if (groupDetailTable != null) {
                setGroupDetails()
                addComponentLayout()
                setUpViewPager()
            }


        }

        viewModel.initializationState.observe(viewLifecycleOwner) { initializationState ->
            if (initializationState != null) {
                initialized(initializationState)
            }
        }

        // A refresh request re-runs the network fetch rather than the cached load.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            fetchGroup()
        }



        // Only a true value opens the add member screen; false or null are ignored.
        viewModel.addMemberEvent.observe(viewLifecycleOwner) { addMember ->
            if (addMember == true) {
                goToAddMemberPage()
            }
        }


        // Each emptyState change re-checks the add button for the current page.
        viewModel.emptyState.observe(viewLifecycleOwner) {
            setEmpty()
        }


    }

    /**
     * Starts the network fetch first, which answers later by event, and applies the cache at once.
     * Without a cached detail only the group goes into a new table, and the member LiveData is
     * left unchanged until the reply.
     */
    fun init(group: Group) {
        fetchGroup()
        var groupDetail = AdminRepository.getInstance().getGroupDetail(
            context,
            group.zgid
        )
        if (groupDetail == null) {
            groupDetail = GroupDetailTable()
            groupDetail.setZgId(group.zgid)
            groupDetail.setGroup(group)
            viewModel.setGroupDetailTable(groupDetail)
        } else {
            viewModel.setGroupDetailTable(groupDetail)
            viewModel.setGroupMember(groupDetail.getGroupMemberResponse().groupMembers)
        }

    }

    /**
     * Confirming picks the delete call by the Group captured when the alert was built. Cancelling
     * does nothing.
     */
    inner class DeleteGroupDialogListener(val group: Group) : AlertDialogClickListener {
        override fun onAlertDialogDoneClicked(result: String?) {
            if (group.groupType == 0) {
                deleteGroup()
            } else {
                deleteDep()
            }
        }

        override fun onAlertDialogCancelClicked() {
        }
    }

    /**
     * GROUP_DELETED is both the reassign screen's request code and the result code that
     * onActivityResult treats as a deletion.
     */
    companion object {
        private const val MEMBER_REQ_CODE = 1
        private const val EDIT_REQ_CODE = 101
        const val GROUP_ADDED = 123
        const val GROUP_DELETED = 2

        const val SECURITY_POLICY_TRANSITION = "sp_transition"
    }
}
