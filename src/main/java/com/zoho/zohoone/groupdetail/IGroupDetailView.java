/*
 * Lists what the group detail presenter reads from its host screen. That covers the context and
 * activity, the group id, the Group and its member list, toolbar, pager and loader views,
 * listeners for the lists and bottom sheet, and flags saying whether each role list is
 * initialized. The interface is package-private, so only classes in this package can implement or
 * use it.
 */
package com.zoho.zohoone.groupdetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.zohoone.groupdetail.member_moderator.ModeratorListFragment;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.listener.GroupMemberBottomSheetListener;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

interface IGroupDetailView {
    Context getContext();
    AppCompatActivity getActivity();
    String getzgId();
    Group getGroup();
    List<GroupMember> getGroupMembers();
    CommonListener getCommonListener();
    LinearLayout getToolbarGroupView();
    CircularImageView getToolbarGroupImageView();
    TextView getToolbarGroupNameTextview();
    ViewPager getViewPager();
    RelativeLayout getLoader();
    View getParentLayout();
    ModeratorListFragment.EmptyStateListener getEmptyStateListener();
    ModeratorListFragment.RefreshListener getRefreshListener();
    GroupMemberBottomSheetListener getGroupMemberBottomSheetListener();
    boolean isMemberInitialized();
    boolean isModeratorInitialized();
    /**
     * GroupDetailViewPresenter checks this flag in refreshFollower before it touches the follower
     * tab.
     */
    boolean isFollowerInitialized();
}
