/*
 * Shows one role's slice of a group's people (moderators, members or followers, chosen by
 * groupMemberType) in a RecyclerView, and swaps to a configured empty view when that list is empty
 * or the user lacks read permission. newInstance seeds the list and role, onCreate builds the
 * adapter over that list using the activity-scoped GroupFragmentDetailViewModel, and onViewCreated
 * wires the views, starts observing refreshMembers and only then calls viewModel.initialized with
 * the role. Each refreshMembers emission routes the view-model list for this role through
 * setGroupMembers. A long press opens GroupDetailBottomSheetFragment with this fragment as its
 * callbacks, which either remove the chosen member locally and in the cached group detail, or ask
 * the view model to refresh.
 */
package com.zoho.zohoone.v4.groups.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zoho.welvevel.admin.models.GroupMember
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.EmptyView1
import com.zoho.zohoone.databinding.GroupMemberListBinding
import com.zoho.zohoone.listener.CommonListener
import com.zoho.zohoone.listener.GroupMemberBottomSheetListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import java.util.ArrayList

class ModeratorListFragment : Fragment(), View.OnClickListener, ListClickListener,
    GroupMemberBottomSheetListener, CommonListener {
    /**
     * Assigned in onCreateView; every later access goes through ?. so calls made while no view
     * exists do nothing.
     */
    var binding: GroupMemberListBinding? = null
    lateinit var viewModel: GroupFragmentDetailViewModel
    /**
     * The list currently shown; starts empty, is replaced by newInstance and setGroupMembers, and
     * is shrunk in place by onGroupMemberUnassigned.
     */
    private var groupModerator: List<GroupMember>? = ArrayList()
    private var memberAdapter: GroupMembersAdapter? = null
    private  var viewFlipper: LottieAnimationView?=null
    /**
     * Set true in onViewCreated; until then setGroupMembers ignores incoming data.
     */
    private var viewCreated = false
    /**
     * Role code matched against GroupMember.MODERATOR, MEMBER, SMART_GROUP_MEMBER and FOLLOWER;
     * stays 0 unless newInstance sets it.
     */
    private var groupMemberType = 0
    /**
     * Remembered from the last long press so onGroupMemberUnassigned knows which entry to remove.
     */
    private var selectedMember: GroupMember? = null

    /**
     * Replaces the shown list and picks empty state or rows, e.g. an empty list or missing read
     * permission stops the loader and defers to setEmptyView, while a list of three members hides
     * the empty view and redraws all rows.
     */
    private fun setGroupMembers(groupMembers: List<GroupMember>?) {
        if (viewCreated) {
            groupModerator = groupMembers
            // The list is made visible up front; in the empty case setEmptyView hides it again.
            binding?.userList?.visibility = View.VISIBLE
            if (groupModerator?.size == 0||!AccessPermissions.canReadGroupMembers(context)) {
                stopLoader()
                setEmptyView()
                return
            }
            stopLoader()
            binding?.empty?.visibility=View.GONE
            // The whole list is swapped, so every row is redrawn rather than notifying single
            // positions.
            memberAdapter?.updateItems(groupModerator)
            memberAdapter?.notifyDataSetChanged()
        }
    }

    private fun setLoader(){
        binding?.loading?.visibility = View.VISIBLE
        viewFlipper?.playAnimation()
    }
    /**
     * True only when the list is non-null and holds at least one member.
     */
    fun canShowFab(): Boolean {
        return if (groupModerator != null && !groupModerator!!.isEmpty() ) {
            true
        } else {
            false
        }
    }

    fun getMembersListSize(): Int {
        return groupModerator?.size ?: 0
    }

    /**
     * Bound to viewLifecycleOwner so the observer goes away with the view; the emitted value is
     * ignored and the list for this role is read from the view model, and a role outside the
     * listed codes does nothing.
     */
    fun observe() {
        viewModel.refreshMembers.observe(viewLifecycleOwner) {
            when (groupMemberType) {
                GroupMember.MODERATOR -> setGroupMembers(viewModel.moderators)
                GroupMember.MEMBER, GroupMember.SMART_GROUP_MEMBER -> setGroupMembers(viewModel.members)
                GroupMember.FOLLOWER -> setGroupMembers(viewModel.followers)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its lists.
        viewModel = ViewModelProvider(requireActivity()).get(GroupFragmentDetailViewModel::class.java)
        // Built before any view exists, over the list newInstance supplied.
        memberAdapter = GroupMembersAdapter(requireContext(), groupModerator,this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupMemberListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the loading view until data arrives or the supplied list proves non-empty.
        setLoader()
        if (ZohoOneUtils.isTabletLayout(context)) {
            view.findViewById<View>(R.id.parent_layout).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.surface_container_color
                )
            )
        }
        if (ZohoOneUtils.isPelnoLor(viewModel.currentGroup)) {
            (view.findViewById<View>(R.id.smart_group_info_card) as CardView).visibility = View.VISIBLE
        }
        // Set before observe() so an emission delivered at once already passes the guard in
        // setGroupMembers.
        viewCreated = true
        observe()

        binding?.empty?.setEmptyViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        viewFlipper = view.findViewById<View>(R.id.lottie_animation) as LottieAnimationView
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        binding?.userList?.layoutManager=layoutManager
        binding?.userList?.adapter=memberAdapter
        // The empty view's action button hands off to viewModel.onAddMemberClicked.
        binding?.empty?.emptyStateListener = object : EmptyView1.EmptyStateListener {
            override fun onClick(view: View) {
            viewModel.onAddMemberClicked()
        }
        }
        // When newInstance supplied members, the loader is hidden at once instead of waiting for
        // an emission.
        if (!groupModerator!!.isEmpty())
            stopLoader()
        // Runs after the observer is registered, passing the role this fragment shows.
        viewModel.initialized(groupMemberType)
    }

    /**
     * Fills the empty view with an image, title and button text for the role, with no-permission
     * variants per role; does nothing if the empty view is absent, and restores the list when
     * members exist and read permission holds.
     */
    fun setEmptyView() {
        if(binding?.empty!=null){
            if(groupModerator!!.size==0||!AccessPermissions.canReadGroupMembers(context)){
                viewModel.setEmpty()
                when (groupMemberType) {
                    GroupMember.MODERATOR -> {
                        if (!AccessPermissions.canReadGroupMembers(context)) {
                            binding?.empty?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_members_found))
                            binding?.empty?.setTitle(requireContext().getString(R.string.common_zo_groups_no_permission_view_moderators))
                            binding?.empty?.setActionButtonVisisbility(View.GONE)
                        } else {
                            binding?.empty?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.add_members_permission))
                            binding?.empty?.setTitle(requireContext().getString(R.string.common_zo_groups_emptyState_moderator))
                            binding?.empty?.setButtonText(requireContext().getString(R.string.common_zo_groups_add_moderator))
                        }
                    }
                    GroupMember.MEMBER, GroupMember.SMART_GROUP_MEMBER -> {
                        if (!AccessPermissions.canReadGroupMembers(context)) {
                            binding?.empty?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_members_found))
                            binding?.empty?.setTitle(requireContext().getString(R.string.common_zo_groups_no_permission_view_members))
                            binding?.empty?.setActionButtonVisisbility(View.GONE)
                        } else {
                            binding?.empty?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.add_members_permission))
                            binding?.empty?.setTitle(requireContext().getString(R.string.common_zo_empty_state_member))
                            binding?.empty?.setButtonText(requireContext().getString(R.string.common_zo_groups_add_member))
                        }
                    }
                    GroupMember.FOLLOWER -> {
                        if (!AccessPermissions.canReadGroupMembers(context)) {
                            binding?.empty?.setImage(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.no_members_found
                                )
                            )
                            binding?.empty?.setTitle(
                                requireContext().getString(
                                    R.string.common_zo_groups_no_permission_view_followers
                                )
                            )
                            binding?.empty?.setActionButtonVisisbility(View.GONE)
                        } else {
                            binding?.empty?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.add_members_permission))
                            binding?.empty?.setTitle(requireContext().getString(R.string.common_zo_groups_empty_sate_follower))
                            binding?.empty?.setButtonText(requireContext().getString(R.string.common_zo_groups_add_followers))
                        }

                    }
                }
                // Runs after the role branch, so it has the final say on the button, overriding
                // the GONE set in the no-permission branches: visible only if the user can create
                // group members and isPelnoLor is false for the current group.
                if (!AccessPermissions.canCreateGroupMembers(context)||ZohoOneUtils.isPelnoLor(viewModel.currentGroup)) {
                    binding?.empty?.setActionButtonVisisbility(View.GONE)
                } else {
                    binding?.empty?.setActionButtonVisisbility(View.VISIBLE)
                }
                binding?.userList?.visibility=View.GONE
                binding?.empty?.visibility=View.VISIBLE
            }else{
                binding?.userList?.visibility=View.VISIBLE
                viewModel.setEmpty()
                binding?.empty?.visibility=View.GONE
            }
        }
    }

    /**
     * Hides the loading view and pauses the animation; calling it again leaves the same state.
     */
    fun stopLoader(){
        binding?.loading?.visibility = View.GONE
        viewFlipper?.pauseAnimation()
    }
    override fun onClick(v: View) {
    }

    override fun onClicked(v: View, position: Int) {
    }

    /**
     * Records the pressed member first, then returns false (press not consumed) for isPelnoLor
     * groups or when the user can neither delete members nor update this member or manager;
     * returns true once the sheet is shown.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        selectedMember = memberAdapter!!.getItem(position);
        if (ZohoOneUtils.isPelnoLor(viewModel.currentGroup)) {
            return false;
        }
        if (AccessPermissions.canDeleteGroupMembers(context)
            || AccessPermissions.canUpdateGroupMember(context, selectedMember)
            || AccessPermissions.canUpdateGroupManager(context, selectedMember)) {
            // This fragment is passed for both listener parameters, so sheet results come back to
            // onSuccess and the member callbacks below.
            val bottomSheetFragment = GroupDetailBottomSheetFragment.newInstance(
                selectedMember,
                this,
                this,
                viewModel.groupId
            )
            bottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                bottomSheetFragment.tag
            )
        } else {
            return false;
        }
        return true
    }

    /**
     * Shows the success-styled toast with the message whatever the status value.
     */
    override fun onSuccess(status: Boolean, message: String) {
        ToastUtils.showToast(
            context,
            R.drawable.toast_smile,
            R.color.success_toast_bg,
            message,
            Toast.LENGTH_SHORT
        );
    }

    /**
     * Removes selectedMember (not looked up by userId) from the shown list, then from the cached
     * group detail for zgId, saves that back, tells the view model, and switches to the empty view
     * if nothing remains.
     */
    override fun onGroupMemberUnassigned(userId: String,zgId:String) {
        (groupModerator!! as MutableCollection<GroupMember?>).remove(selectedMember);
        memberAdapter!!.notifyDataSetChanged();
        val table =
            AdminRepository.getInstance().getGroupDetail(context, zgId)
        if (table != null) {
            val groupMembers = table.groupInfoResponse.groupMembers
            groupMembers.remove(selectedMember)
            table.groupInfoResponse.setGroupMembers(groupMembers)
        }
        AdminRepository.getInstance().saveGroupDetail(context, table)
        viewModel.onMemberRemoved()
        if (Util.isListEmpty(groupModerator)) {
            setEmptyView()
        }
    }
    /**
     * A role change reloads through viewModel.onRefresh instead of editing the local list.
     */
    override fun onGroupMemberRoleChanged(
        userId: String,
        zgId: String,
        role: Int,
    ) {
        viewModel.onRefresh()
    }
    companion object {

        /**
         * Sets the list and role directly on the new instance's fields before it is attached; they
         * are not placed in the arguments bundle.
         */
        fun newInstance(groupRole: Int, groupMembers: List<GroupMember>): ModeratorListFragment = ModeratorListFragment().apply {
                groupModerator =groupMembers
                groupMemberType = groupRole
            }
    }
}
