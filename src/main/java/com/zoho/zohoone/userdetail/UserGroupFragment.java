/*
 * Shows the groups a user belongs to, inside a user-detail parent fragment, and lets an admin add
 * the user to more groups or change their membership. The list comes from the repository's cached
 * user detail first, then from a network fetch whose result arrives on an Otto event bus. Each
 * fetch registers the fragment on the bus, and each response or error handler unregisters it. The
 * shared userGroups list feeds the adapter, the tab title count and the empty-state view. The
 * index of a long-pressed row is kept so that later bottom-sheet callbacks can act on that row.
 */
package com.zoho.zohoone.userdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserGroup;
import com.zoho.welvevel.admin.models.UserGroupResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.v4.groups.detail.GroupDetailBottomSheetFragment;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.listener.GroupMemberBottomSheetListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.TabTitleListener;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;

import ui2.GroupListAdapter;

import net.AppBus;

import app.admin.AdminRepository;

import java.util.ArrayList;
import java.util.List;

import app.ui.popup.ToastUtils;

/**
 * Acts as the row click listener for the adapter, the empty-state action, and the listener for the
 * membership bottom sheet. It also receives the bus events for the group fetch.
 */
public class UserGroupFragment extends Fragment implements ListClickListener, CommonListener, View.OnClickListener, GroupMemberBottomSheetListener {
    /**
     * Request codes that onActivityResult uses to tell the add-group screen from the group-detail
     * screen.
     */
    private static final int GROUP_ADD_REQ_CODE = 211;
    private static final int GROUP_DETAIL_REQ_CODE = 212;
    private RecyclerView zoho_appsView;
    private Context context;
    private GroupListAdapter zoho_appsAdapter;
    private View view;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private User user;
    private String userId;
    private UserDetailTable userDetailTable;
    /**
     * Null until cached or fetched data arrives. Many methods read it, so code paths that run
     * before a load must tolerate null.
     */
    public List<UserGroup> userGroups;
    private UserDetailFragment fragmentListener;
    private TabTitleListener tabListener;
    private EmptyView emptyView;
    /**
     * Row index stored on long-press. The role-change and unassign callbacks read it, so it must
     * still match the row shown in the bottom sheet.
     */
    private int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_account, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        try {
            // Otto throws when unregistering an object that is not registered, for example after a
            // response handler already unregistered it. The empty catch absorbs that case.
            AppBus.getBus().unregister(this);
        }catch (Exception e){}
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored only when the parent is a user detail fragment. Otherwise fragmentListener stays
        // null.
        if (getParentFragment() != null && getParentFragment() instanceof UserDetailFragment) {
            fragmentListener = ((UserDetailFragment) getParentFragment());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppticsHelper.logEventWithValue("VIEWED","USER_DETAIL_GROUP_BOTTOM_SHEET");
        if(getArguments() != null) {
            // The user arrives as a Gson JSON string. With no arguments, both user and userId stay
            // null, and later calls to user.getUserId() will throw.
            userId = getArguments().getString("user_id");
            user = new Gson().fromJson(getArguments().getString("user"), User.class);
        }

        // A throwaway wrapper that exists only to pass the user to the permission check below.
        UserDetail userDetail = new UserDetail();
        userDetail.setUser(user);

        this.view = view;
        context = getContext();
        mSwipeRefreshLayout = view.findViewById(R.id.app_account_swipe_refresh);
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout,context);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageDrawable(getResources().getDrawable(R.drawable.ic_assign_group));
        view.findViewById(R.id.iv_empty).setOnClickListener(this);
        view.findViewById(R.id.iv_empty).setOnClickListener(this);

        emptyView = view.findViewById(R.id.no_app_account_view);
        emptyView.setEmptyViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tapping the empty-state action goes through addApp, which applies the
        // all-groups-assigned check.
        emptyView.setEmptyStateListener(v -> addApp());

        //getting the user's details from the cache
        userDetailTable= AdminRepository.getInstance().getUserDetail(context,userId);

        // Without permission, the list is never built and no fetch starts. Only a no-permission
        // empty state is shown, with pull-to-refresh disabled.
        if(AccessPermissions.canViewGroupsOfUser(context,userDetail)) {
            if (ZohoOneUtils.checkNetworkAndNotify(context,view.findViewById(R.id.parent_layout))) {
                // This must run before mergeCachedData, because displayGroups calls methods on the
                // adapter created here.
                setRecyclerView(view);
                if (userDetailTable != null) {
                    if (userDetailTable.getUserGroups() != null) {
                        // Shows cached groups at once while the fresh fetch runs. It also writes
                        // the same list back to the cache.
                        mergeCachedData(userDetailTable.getUserGroups());

                    }
                }

                // The fetch starts and then the spinner shows. The response handlers hide the
                // spinner via stopLoading.
                getUserGroups();
                setLoading();
            } else {
                // Offline: the recycler view was never set up, so this only hides the empty view;
                // the null check in displayEmptyView skips the list.
                displayEmptyView(false);
            }
        }else{
            mSwipeRefreshLayout.setEnabled(false);
            EmptyView emptyView=view.findViewById(R.id.no_app_account_view);
            emptyView.setImageSize(200,200);
            emptyView.setEmptyViewTextMarginTop(4);
            emptyView.setImage(ContextCompat.getDrawable(context,R.drawable.groups_no_permission_icon));
            emptyView.setTitle(getString(R.string.common_zo_groups_no_permission_view_groups));
            emptyView.setEmptyGravity(Gravity.TOP);
            emptyView.setActionButtonVisisbility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (ZohoOneUtils.isTabletLayout(context)) {
            view.findViewById(R.id.parent_layout).setBackgroundColor(ContextCompat.getColor(context, R.color.surface_container_color));
        }
    }
    public void setTabListener(TabTitleListener listener){
        tabListener = listener;
    }
    private void setLoading(){
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        ((LottieAnimationView)view.findViewById(R.id.lottie_animation)).playAnimation();
    }
    private void stopLoading(){
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    private void setRecyclerView(View view){
        zoho_appsView = (RecyclerView) view.findViewById(R.id.app_account);
        // A zero change duration stops the item animator from cross-fading rows on
        // notifyDataSetChanged.
        zoho_appsView.getItemAnimator().setChangeDuration(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zoho_appsView.setLayoutManager(linearLayoutManager);
        // userGroups may still be null here. The real list is supplied later through setGroups in
        // displayGroups.
        zoho_appsAdapter = new GroupListAdapter(context,userGroups,this);
        zoho_appsView.setAdapter(zoho_appsAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ZohoOneUtils.checkNetworkAndNotify(context,view.findViewById(R.id.parent_layout))) {
                    getUserGroups();
                } else {
                    // Offline during pull-to-refresh: the spinner is stopped at once, because no
                    // response event will arrive to stop it.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Updates the parent tab's count before choosing between the list and the empty view. A null
     * list skips the count update and then shows the empty view, because isListEmpty is used for
     * the branch.
     */
    public void displayGroups(){
        if(tabListener !=null && userGroups !=null){
            tabListener.onTabTitleUpdated(UserGroupFragment.this,userGroups.size());
        }
        if(Util.isListEmpty(userGroups)){
            displayEmptyView(true);
        }else{
            displayEmptyView(false);
            zoho_appsAdapter.setGroups(userGroups);
            zoho_appsAdapter.notifyDataSetChanged();
        }
    }

    public void getUserGroups() {
        try {
            // Registration has to happen before the fetch so the fragment is subscribed when the
            // response event is posted. The catch lets a repeated call, such as a refresh during a
            // pending fetch, go on to fetch again.
            AppBus.getBus().register(this);
        }catch (Exception e){}
        // The result does not come back from this call. It arrives later at
        // onUserGroupResponseRecieved or onErrorResponseReceived.
        AdminRepository.getInstance().fetchUserGroups(context, user.getUserId());
    }
    /**
     * The single path by which a group list becomes current. It creates a cache row for the user
     * if none exists, persists the list, replaces userGroups, and redraws.
     */
    public void mergeCachedData(List<UserGroup> data){
        if(userDetailTable==null){
            userDetailTable=new UserDetailTable();
            userDetailTable.setUserId(user.getUserId());
        }
        userDetailTable.setUserGroups(data);
        AdminRepository.getInstance().saveUserDetail(context,userDetailTable);
        this.userGroups=data;
        displayGroups();
    }
    public void navigateToAddGroupActivity(){

        // Only if ZohoOneUtils.isAppListChanged returns true does the search screen open;
        // otherwise a warning toast says all groups are assigned.
        if(ZohoOneUtils.isAppListChanged(context, userGroups)) {
            Intent intent = new Intent(context, SearchGroupActivity.class);
            intent.putExtra("callingClass", UserGroupFragment.class.getSimpleName());
            intent.putExtra("is_pending_user", user.isPendingUser());
            // The current groups are sent as JSON under "selected_group", along with the
            // serialized user.
            intent.putExtra("selected_group", new Gson().toJson(userGroups));
            intent.putExtra("user",new Gson().toJson(user));
            startActivityForResult(intent,GROUP_ADD_REQ_CODE);
            ZohoOneUtils.overrideTransition(getActivity(),R.anim.slide_in_up,R.anim.stay,0);
        }else {
            ToastUtils.showToast(context, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.android_zo_all_groups_assigned), 0);
        }
    }
    /**
     * true shows the empty view and hides the list, and false does the reverse. Title, button
     * and image are updated only while the fragment is visible, but visibility is toggled whenever
     * a context exists.
     */
    private void displayEmptyView(boolean showEmptyView) {
        // The lookup uses the stored root view rather than the field emptyView, so it depends on
        // onViewCreated having run.
        EmptyView emptyView = view.findViewById(R.id.no_app_account_view);
        emptyView.setEmptyViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getContext() != null) {
            if(isVisible()) {
                // In the manage-permission case, title, button and image describe an empty list
                // with an add action. Otherwise the view shows a no-groups message with the
                // no-permission image and no button.
                if(AccessPermissions.canManageGroupMembers(context)) {
                    emptyView.setActionButtonVisisbility(View.VISIBLE);
                    emptyView.setTitle(getString(R.string.common_zo_no_groups_found));
                    emptyView.setButtonText(getString(R.string.common_zo_users_add_to_group));
                }else {
                    emptyView.setActionButtonVisisbility(View.GONE);
                    emptyView.setTitle(getString(R.string.android_zo_groups_no_groups_assigned));
                    emptyView.setImageSize(200,200);
                    emptyView.setEmptyViewTextMarginTop(8);
                    emptyView.setImage(ContextCompat.getDrawable(context,R.drawable.groups_no_permission_icon));
                }
            }
            if (showEmptyView) {
                if (zoho_appsView != null)
                    zoho_appsView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                if (zoho_appsView != null)
                    zoho_appsView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case GROUP_ADD_REQ_CODE:
                // On a successful add, the returned group is appended locally rather than
                // refetched. A cancelled result or missing data leaves the list unchanged.
                if ( Activity.RESULT_OK == resultCode && data != null ){
                    String resultString = data.getStringExtra("group_detail");
                    UserGroup group = new Gson().fromJson(resultString,UserGroup.class);
                    // Replaces a null list as well as an empty one. Either way the add below
                    // targets a new ArrayList.
                    if (Util.isListEmpty(userGroups)){
                        userGroups = new ArrayList<>();
                    }
                    userGroups.add(group);
                    displayGroups();
                }
                break;
            case GROUP_DETAIL_REQ_CODE:
                // The detail screen may have changed membership, so the list is fetched again
                // whatever the result code.
                getUserGroups();
                break;
        }
    }

    @Subscribe
    public void onErrorResponseReceived(String error){
        AppBus.getBus().unregister(this);
        stopLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // On error, the empty view is shown and the list is hidden, even if cached groups were on
        // screen.
        displayEmptyView(true);
    }

    @Subscribe
    public void onUserGroupResponseRecieved(UserGroupResponse groupResponse){
        AppBus.getBus().unregister(this);
        stopLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The list is only merged and cached when processDefaultResponse accepts the response.
        // Otherwise the empty state is shown.
        if(Util.processDefaultResponse(context,"get",groupResponse))
        {
            mergeCachedData(groupResponse.getGroups());
        }else{
            displayEmptyView(true);
        }
    }

    @Override
    public void onClicked(View view, int position) {
        // The row comes from the adapter rather than userGroups, so the index refers to what the
        // list is showing.
        UserGroup group = zoho_appsAdapter.getGroup(position);
        Group groupDetail = AdminRepository.getInstance().getGroup(context,group.getZgId());
        // When the repository has no cached Group for this id, a minimal one is built from the
        // row's name, members, id and type so the detail screen still has data to show.
        if(groupDetail == null) {
            groupDetail = new Group();
            groupDetail.setGroupName(group.getGroupName());
            groupDetail.setMembers(group.getMembers());
            groupDetail.setZgid(group.getZgId());
            groupDetail.setGroupType(group.getGroupType());
        }
        String data = new Gson().toJson(groupDetail);
        Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
        intent.putExtra("zgid", group.getZgId()).putExtra("group", data);
        startActivityForResult(intent,GROUP_DETAIL_REQ_CODE);
        ZohoOneUtils.overrideTransition(getActivity(),R.anim.slide_in_left,R.anim.stay,0);
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        // Saved for onGroupMemberRoleChanged and onGroupMemberUnassigned, which run after the
        // bottom sheet acts.
        selectedPosition = position;
        AppticsHelper.logEventWithValue("LONG_CLICKED_GROUP_MEMBER","USER_DETAIL");
        UserGroup group = userGroups.get(position);
        if(user.isPendingUser()){
            // For a pending user, the member shown in the sheet takes the user's own status before
            // the sheet opens.
            group.getMember().setUserStatus(user.getUserStatus());
        }
        GroupDetailBottomSheetFragment bottomSheetFragment = GroupDetailBottomSheetFragment.Companion.newInstance(group.getMember(), this, this, group.getZgId());
        bottomSheetFragment.show(getChildFragmentManager(),"");
        // Returning false reports the long-click as not consumed to the adapter.
        return false;
    }

    @Override
    public void onSuccess(boolean error, String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    void addApp() {
        AppticsHelper.logEventWithValue("CLICKED_ADD_TO_GROUP","USER_DETAIL");
        // An empty or null list goes straight to the add screen. Otherwise a full list is caught
        // first: for example, if the repository holds 5 groups and userGroups also has 5, only the
        // toast shows.
        if (Util.isListEmpty(userGroups)) {
            navigateToAddGroupActivity();
        }else {
            if (AdminRepository.getInstance().getAllGroups2(context).size() == userGroups.size()){
                Toast.makeText(context, context.getString(R.string.android_zo_all_groups_assigned), Toast.LENGTH_SHORT).show();
            }else {
                navigateToAddGroupActivity();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add_app id reaches addApp. Any other view, including the empty-state image that
        // is also registered here, falls through with no action.
        switch (v.getId()){
            case R.id.add_app:
                addApp();
                break;
        }
    }

    @Override
    public void onGroupMemberRoleChanged(String message, String value, int position) {
        // Applies the new role to the row saved at long-press. The position argument is passed on
        // to the adapter as the second parameter.
        zoho_appsAdapter.setModeratorRole(selectedPosition,position);
        zoho_appsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupMemberUnassigned(String message, String value) {
        // Removes the long-pressed group locally, then refreshes both the list and the parent
        // tab's count. The parent is cast to a user detail fragment without a check here.
        UserGroup group = userGroups.get(selectedPosition);
        userGroups.remove(group);
        zoho_appsAdapter.notifyDataSetChanged();
        ((UserDetailFragment) getParentFragment()).onTabTitleUpdated(this,userGroups.size());
        // After the last group is removed, the empty state replaces the list.
        if(Util.isListEmpty(userGroups)){
            displayEmptyView(true);
        }
    }
}
