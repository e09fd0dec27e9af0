/*
 * Operations a group detail screen calls on its presenter: header and tab setup, role splitting,
 * list refreshes, group fetching and the loading state.
 */
package com.zoho.zohoone.groupdetail;

import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.groupdetail.member_moderator.ModeratorListFragment;

import java.util.List;

public interface IGroupDetailViewPresenter {
    /**
     * GroupDetailViewPresenter reads the attached view in setGroupDetails, setUpViewPager,
     * fetchGroup and the loading methods, so attach must come first.
     */
    void attach(IGroupDetailView iGroupDetailView);
    void setGroupDetails();
    void setUpViewPager();
    void refreshModerator();
    void refreshMember();
    void presentGroupMoreBottomSheet();
    void refreshFollower();
    void setMemberModerator();
    void updateTabTitles();
    List<GroupMember> getMembers();
    List<GroupMember> getModerators();
    List<GroupMember> getFollowers();
    TabPagerAdapter getAdapter();
    void fetchGroup();
    void setLoading();
    void stopLoading();
    ModeratorListFragment getModeratorListFragment();
    ModeratorListFragment getMemberListFragment();
    ModeratorListFragment getFollowerListFragment();
}
