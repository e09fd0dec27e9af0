/*
 * Drives the group detail screen from an attached IGroupDetailView. It fills the header from the
 * view's Group and splits the view's member list by role into moderator, member and follower
 * lists. It then builds a tabbed pager inside a bottom sheet, with one ModeratorListFragment per
 * role. The view must be attached first, and setUpViewPager creates the adapter and fragments that
 * the refresh, title and loading methods later use. setMemberModerator replaces the three lists
 * with new objects, so a fragment shows new data only when a refresh method or a page change
 * passes it the current list again. Group fetches go through the shared AppBus.
 */
package com.zoho.zohoone.groupdetail;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;
import com.zoho.networking.Exception.ZohoOneCause;
import com.zoho.networking.Exception.ZohoOneException;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.groupdetail.member_moderator.ModeratorListFragment;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupDetailViewPresenter implements IGroupDetailViewPresenter {

    private IGroupDetailView iGroupDetailView;
    private TabPagerAdapter adapter;
    /**
     * Captured from the view in setUpViewPager and passed to every list fragment.
     */
    private String zgId;

    /**
     * Role buckets filled by setMemberModerator; they start empty so setUpViewPager and
     * presentGroupMoreBottomSheet work before any split has run.
     */
    private List<GroupMember> members = new ArrayList<>();
    private List<GroupMember> moderators = new ArrayList<>();
    private List<GroupMember> followers = new ArrayList<>();

    /**
     * Created in setUpViewPager and null before it; updateTabTitles checks each one for null.
     */
    private ModeratorListFragment memberListFragment;
    private ModeratorListFragment moderatorListFragment;
    private ModeratorListFragment followerListFragment;

    @Override
    public void attach(IGroupDetailView iGroupDetailView) {
        this.iGroupDetailView = iGroupDetailView;
    }

    @Override
    public void setGroupDetails() {
        // Every view is looked up through the activity on each call, so this needs the activity's
        // layout to be inflated already.
        Group group = iGroupDetailView.getGroup();

        LinearLayout department_layout = iGroupDetailView.getActivity().findViewById(R.id.department_layout);
        ImageView iv_group_types = iGroupDetailView.getActivity().findViewById(R.id.iv_group_type);
        TextView tv_group_type = iGroupDetailView.getActivity().findViewById(R.id.tv_group_type);

        // group type 1 is a department
        if(group.getGroupType()==1){
            iv_group_types.setImageDrawable(ContextCompat.getDrawable(iGroupDetailView.getContext(),R.drawable.department));
            tv_group_type.setText(iGroupDetailView.getContext().getString(R.string.department));
            tv_group_type.setTextColor(ContextCompat.getColor(iGroupDetailView.getContext(),R.color.group_detail_type_department));
            //setting department head info
            TextView tv_department_head_name = iGroupDetailView.getActivity().findViewById(R.id.tv_department_head_name);
            ImageView iv_department_head = iGroupDetailView.getActivity().findViewById(R.id.iv_department_head);
            // A department without head info hides the whole department row instead of showing an
            // empty name.
            if(group.getDepartmentHeadInfo() != null){
                tv_department_head_name.setText(Util.capitalizeFirst(group.getDepartmentHeadInfo().getFullName()));
                // Loads the head's avatar by full name and zuid, using a newly built Picasso
                // instance.
                ZohoOneUtils.loadImage(ZohoOneUtils.createPicassoBuilder(iGroupDetailView.getContext()).build(), iGroupDetailView.getContext(), group.getDepartmentHeadInfo().getFullName(), group, iv_department_head, group.getDepartmentHeadInfo().getZuid());
                department_layout.setVisibility(View.VISIBLE);
            }else{
                department_layout.setVisibility(View.GONE);
            }
        }else{
            iv_group_types.setImageDrawable(ContextCompat.getDrawable(iGroupDetailView.getContext(),R.drawable.groups_outline));
            tv_group_type.setText(iGroupDetailView.getContext().getString(R.string.collaboration_group));
            tv_group_type.setTextColor(ContextCompat.getColor(iGroupDetailView.getContext(),R.color.group_detail_type_collaboration_group));
            department_layout.setVisibility(View.GONE);
        }

        TextView groupNameView = iGroupDetailView.getActivity().findViewById(R.id.tv_groupName);
        TextView emailView = iGroupDetailView.getActivity().findViewById(R.id.tv_groupEmail);
        CircularImageView groupIcon = iGroupDetailView.getActivity().findViewById(R.id.iv_group_icon);

        groupNameView.setText(Util.capitalizeFirst(group.getGroupName()));
        iGroupDetailView.getToolbarGroupNameTextview().setText(Util.capitalizeFirst(group.getGroupName()));
        // Only an exactly empty email string hides the email row.
        if (!"".equals(group.getEmail())) {
            emailView.setVisibility(View.VISIBLE);
            emailView.setText(group.getEmail());
        } else {
            emailView.setVisibility(View.GONE);
        }
        // The same group icon is loaded twice, once into the header and once into the collapsed
        // toolbar.
        ZohoOneUtils.loadImageWithFallback(ZohoOneUtils.createPicassoBuilder(iGroupDetailView.getContext()).build(), iGroupDetailView.getContext(), group.getGroupName(), group, groupIcon, iGroupDetailView.getzgId(), false);
        ZohoOneUtils.loadImageWithFallback(ZohoOneUtils.createPicassoBuilder(iGroupDetailView.getContext()).build(), iGroupDetailView.getContext(), group.getGroupName(), group, iGroupDetailView.getToolbarGroupImageView(), iGroupDetailView.getzgId(), false);

    }

    @Override
    public void setUpViewPager() {

        // The adapter uses the activity's support fragment manager, so the tab fragments belong to
        // the activity.
        adapter = new TabPagerAdapter(iGroupDetailView.getActivity().getSupportFragmentManager());

        zgId = iGroupDetailView.getzgId();
        // roles: 0 member, 2 moderator, 3 follower
        memberListFragment = ModeratorListFragment.newInstance(members,zgId,0);
        moderatorListFragment = ModeratorListFragment.newInstance(moderators,zgId,2);
        followerListFragment = ModeratorListFragment.newInstance(followers,zgId,3);



        // Tab order is moderators, members, then followers, and onPageSelected's switch relies on
        // positions 0, 1 and 2 in that order. The first two titles use the Group's stored counts;
        // the follower title uses the list size at this moment. updateTabTitles later replaces all
        // of them.
        adapter.addFragment(moderatorListFragment, iGroupDetailView.getContext().getString(R.string.moderators_tab_title,iGroupDetailView.getGroup().getModeratorsCount()));
        adapter.addFragment(memberListFragment, iGroupDetailView.getContext().getString(R.string.members_tab_title,iGroupDetailView.getGroup().getMembersCount()));
        // The follower tab is added only for departments, so position 2 exists only there.
        if(iGroupDetailView.getGroup().getGroupType()==1){
            adapter.addFragment(followerListFragment,iGroupDetailView.getContext().getString(R.string.followers_tab_title,followers.size()));
        }

        ViewPager viewPager = iGroupDetailView.getActivity().findViewById(R.id.view_pager);


        viewPager.setAdapter(adapter);

        // The cast requires the bottom view's behavior to be a ViewPagerBottomSheetBehavior; any
        // other behavior throws ClassCastException here.
        ViewPagerBottomSheetBehavior bottomSheetBehavior = (ViewPagerBottomSheetBehavior) BottomSheetBehavior.from(iGroupDetailView.getActivity().findViewById(R.id.bottom));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted so the behavior re-reads its scrolling child after the pager has switched
                // pages, letting the sheet's drag follow the newly visible list.
                viewPager.post(() -> bottomSheetBehavior.updateScrollingChild());
                // The selected page is given the presenter's current list, because
                // setMemberModerator may have replaced the list the fragment was created with.
                ModeratorListFragment moderatorListFragment = (ModeratorListFragment)adapter.getItem(position);
                switch(position){
                    case 0:
                        moderatorListFragment.setGroupMembers(moderators);
                        break;
                    case 1:
                        moderatorListFragment.setGroupMembers(members);
                        break;
                    case 2:
                        moderatorListFragment.setGroupMembers(followers);
                        break;
                }

                // The add button follows the selected fragment's canShowFab on every page change.
                boolean show = moderatorListFragment.canShowFab();
                FloatingActionButton fab = iGroupDetailView.getActivity().findViewById(R.id.add);

                if(show){
                    fab.show();
                }else{
                    fab.hide();
                }



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TabLayout tabLayout = iGroupDetailView.getActivity().findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        LinearLayout securityPolicyLayout = iGroupDetailView.getActivity().findViewById(R.id.appBarLayout);

        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) iGroupDetailView.getActivity().findViewById(R.id.coordinatorLayout);
        // Measuring is posted until after layout so the visible rects have real sizes. The inner
        // post waits for the app bar layout in the same way.
        coordinatorLayout.post(new Runnable() {
            @Override
            public void run() {
                final Rect bottomSheetRect = new Rect();
                coordinatorLayout.getLocalVisibleRect(bottomSheetRect);
                securityPolicyLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect securityPolicyRect = new Rect();
                        securityPolicyLayout.getLocalVisibleRect(securityPolicyRect);
                        bottomSheetBehavior.setHideable(false);
                        // The peek is the coordinator's visible height minus the app bar's, plus
                        // 160 px. For example, 1800 - 500 + 160 = 1460 px. The sheet is made
                        // non-hideable and starts collapsed.
                        bottomSheetBehavior.setPeekHeight((bottomSheetRect.height() - securityPolicyRect.height()) + 160);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });
            }
        });



    }

    @Override
    public void refreshModerator() {
        // setUpViewPager must already have run, otherwise the fragment field is null.
        moderatorListFragment.setGroupMembers(moderators);

    }

    @Override
    public void refreshMember() {
        memberListFragment.setGroupMembers(members);

    }

    @Override
    public void presentGroupMoreBottomSheet() {

        // "Members" holds the total of the three role lists as a string. For example, 4 members, 1
        // moderator and 2 followers give "7". Members whose role is not 0, 2 or 3 are not counted.
        Bundle bundle = new Bundle();
        bundle.putString("group_id", iGroupDetailView.getzgId());
        bundle.putString("Members", "" + (members.size()+moderators.size()+followers.size()));
        Group_More_BottomSheetFragment group_more_bottomSheetFragment = new Group_More_BottomSheetFragment();
        group_more_bottomSheetFragment.setArguments(bundle);
        group_more_bottomSheetFragment.show(iGroupDetailView.getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void refreshFollower() {
        // Only departments have a follower tab, and it is touched only once the view reports
        // followers as initialized. All tab titles are then recounted.
        if (iGroupDetailView.getGroup().getGroupType() == 1 && iGroupDetailView.isFollowerInitialized()) {
            followerListFragment.setGroupMembers(followers);
            updateTabTitles();
        }
    }

    @Override
    public void setMemberModerator() {

        // New lists are created rather than cleared, so lists returned earlier by the getters or
        // held by fragments keep their old contents.
        moderators = new ArrayList<>();
        members = new ArrayList<>();
        followers = new ArrayList<>();

        // A null member list leaves all three lists empty. Roles other than 0, 2 and 3 fall
        // through the switch and are dropped.
        if (iGroupDetailView.getGroupMembers() != null) {

            for (GroupMember groupMember : iGroupDetailView.getGroupMembers()) {
                switch (groupMember.getMemberRole()) {
                    case 0:
                        members.add(groupMember);
                        break;
                    case 2:
                        moderators.add(groupMember);
                        break;
                    case 3:
                        followers.add(groupMember);
                        break;
                }
            }
        }


        // Each list is sorted case-insensitively by trimmed first name, so " bob" comes before
        // "Carol". Each member's first name must be non-null, since trim is called on it.
        Collections.sort(moderators, (o1, o2) -> {
            GroupMember moderator1 = (GroupMember) o1;
            GroupMember moderator2 = (GroupMember) o2;
            return moderator1.getFirstName().trim().compareToIgnoreCase(moderator2.getFirstName().trim());
        });

        Collections.sort(members, (o1, o2) -> {
            GroupMember member1 = (GroupMember) o1;
            GroupMember member2 = (GroupMember) o2;
            return member1.getFirstName().trim().compareToIgnoreCase(member2.getFirstName().trim());
        });

        Collections.sort(followers, (o1, o2) -> {
            GroupMember follower1 = (GroupMember) o1;
            GroupMember follower2 = (GroupMember) o2;
            return follower1.getFirstName().trim().compareToIgnoreCase(follower2.getFirstName().trim());
        });



        // Only the member and moderator counts are stored through the SDK; the follower count is
        // not.
        ZohoOneSDK.getInstance().updateMemberCount(iGroupDetailView.getContext(),iGroupDetailView.getzgId(),members.size());
        ZohoOneSDK.getInstance().updateModeratorCount(iGroupDetailView.getContext(),iGroupDetailView.getzgId(),moderators.size());

    }

    @Override
    public void updateTabTitles() {
        // Titles are taken from each fragment's current list size. Nothing happens before
        // setUpViewPager has created the adapter.
        if(adapter != null) {
            int membersCount;
            if (moderatorListFragment != null) {
                membersCount = moderatorListFragment.getMembersListSize();
                adapter.updateTitle(moderatorListFragment,iGroupDetailView.getContext().getString(R.string.moderators_tab_title, membersCount));
            }
            if (memberListFragment != null) {
                membersCount = memberListFragment.getMembersListSize();
                adapter.updateTitle(memberListFragment,iGroupDetailView.getContext().getString(R.string.members_tab_title, membersCount));
            }
            if (followerListFragment != null) {
                membersCount = followerListFragment.getMembersListSize();
                adapter.updateTitle(followerListFragment,iGroupDetailView.getContext().getString(R.string.followers_tab_title, membersCount));
            }
        }
    }

    @Override
    public TabPagerAdapter getAdapter(){
        return adapter;
    }

    /**
     * Returns the live field rather than a copy; the next setMemberModerator call replaces it.
     */
    @Override
    public List<GroupMember> getMembers() {
        return members;
    }

    @Override
    public List<GroupMember> getModerators() {
        return moderators;
    }

    @Override
    public List<GroupMember> getFollowers() {
        return followers;
    }

    @Override
    public void fetchGroup() {
        // A fetch starts only when the network check passes and the AppBus debug flag is clear.
        // The flag is set true here, so further calls do nothing until the flag is cleared again.
        if (ZohoOneUtils.checkNetworkAndNotify(iGroupDetailView.getContext(), iGroupDetailView.getActivity().findViewById(R.id.parent_layout)) && !AppBus.isDebug()) {
            AppBus.setDebug(true);
            // The view's context, not this presenter, is what gets registered on the bus.
            AppBus.getBus().register(iGroupDetailView.getContext());
            ZohoOneSDK.getInstance().fetchGroupInfo(iGroupDetailView.getContext(), iGroupDetailView.getzgId());
        }
    }

    @Subscribe
    public void onErrorResponseReceived(ZohoOneException e) {
        // Only the no-internet cause is handled. It clears the flag and unregisters the context so
        // fetchGroup can run again, and shows the message in a snackbar. Any other error leaves
        // the flag set.
        if (e.getThrowable().getCause() == ZohoOneCause.NO_INTERNET) {
            AppBus.setDebug(false);
            AppBus.getBus().unregister(iGroupDetailView.getContext());
            ZohoOneUtils.showSnackbar(iGroupDetailView.getContext(), iGroupDetailView.getParentLayout(), e.getMessage());
        }
    }

    @Override
    public void setLoading() {
        // The add button is hidden while loading. stopLoading shows it again only if canShowFab
        // allows it for the current tab.
        iGroupDetailView.getActivity().findViewById(R.id.add).setVisibility(View.GONE);
        iGroupDetailView.getLoader().setVisibility(View.VISIBLE);
        ViewFlipper vf = iGroupDetailView.getActivity().findViewById(R.id.flipper_id);
        vf.startFlipping();
    }

    @Override
    public void stopLoading() {
        iGroupDetailView.getLoader().setVisibility(View.GONE);
        ViewPager viewPager = iGroupDetailView.getActivity().findViewById(R.id.view_pager);
        // With no adapter yet, the add button is shown. Otherwise the current tab's canShowFab
        // decides.
        boolean show = adapter == null || ((ModeratorListFragment) adapter.getItem(viewPager.getCurrentItem())).canShowFab();
        iGroupDetailView.getActivity().findViewById(R.id.add).setVisibility(show ? View.VISIBLE : View.GONE);
        ViewFlipper vf = iGroupDetailView.getActivity().findViewById(R.id.flipper_id);
        vf.stopFlipping();
    }

    @Override
    public ModeratorListFragment getModeratorListFragment() {
        return moderatorListFragment;
    }

    @Override
    public ModeratorListFragment getMemberListFragment() {
        return memberListFragment;
    }

    @Override
    public ModeratorListFragment getFollowerListFragment() {
        return followerListFragment;
    }
}
