/*
 * Shows the current organization's admins and lets permitted users add or unassign them. On view
 * creation it loads the admin table cached for the org_id in shared preferences, shows any cached
 * users, then shows a loading view and fetches the list over the event bus. The response is cached
 * and replaces the list. The add button opens MemberAddActivity and appends the admins it returns.
 * A long press opens a bottom sheet whose success callback removes that row. userList is shared by
 * reference with the adapter, so every change is made in place and followed by
 * notifyDataSetChanged.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.AdminUserResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for holding current organization's admin list
 */


public class AdminFragment extends Fragment implements View.OnClickListener, ListClickListener,CommonListener {


    private Context context;
    private View view;
    /**
     * Request code that matches the add-admin screen's result in onActivityResult.
     */
    private static final int REQ_CODE = 101;
    private RecyclerView adminListView;
    private AdminListAdapter adminListAdapter;
    private List<User> userList;
    private FloatingActionButton fab;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AdminListTable adminListTable;
    /**
     * Index saved by the last permitted long press; onSuccess removes the row at this index.
     */
    private int selectedAdminPosition=0;
    /**
     * True from the register call in fetchAdmin until a response arrives or the view is destroyed.
     */
    private boolean busRegistered;


    public static AdminFragment newInstance() {
        return new AdminFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // A fetch still pending when the view goes away is unsubscribed, so a late response cannot
        // reach the destroyed views.
        if (busRegistered) {
            AppBus.getBus().unregister(this);
            busRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        context = getContext();
        adminListTable = ZohoOneSDK.getInstance().getAdminListTable(context, SharedPreferenceHelper.getString(context,"org_id"));
        // With nothing cached, a new table stamped with the org id is created so the fetched
        // response can still be stored.
        if (adminListTable == null) {
            adminListTable = new AdminListTable();
            adminListTable.setOrgId(SharedPreferenceHelper.getString(context,"org_id"));
        }
        mSwipeRefreshLayout = view.findViewById(R.id.admin_swipe_refresh);
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout,context);
        // Pull-to-refresh stays off until the first fetch finishes or is skipped for lack of
        // network.
        mSwipeRefreshLayout.setEnabled(false);
        userList = new ArrayList<>();
        adminListView = view.findViewById(R.id.rv_admin_list);
        fab = view.findViewById(R.id.add_admin);
        fab.setOnClickListener(this);
        // Hides the add button while the list scrolls and shows it again once scrolling stops,
        // subject to the permission check in setFabVisibility.
        adminListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 || dy < 0 && fab.isShown())
                    setFabVisibility(false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setFabVisibility(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Must run before the cached users are added, because it creates the adapter that is
        // notified below.
        setRecyclerView();
        // A failure while reading the cache is reported as a non-fatal error, and the screen
        // continues with an empty list until the fetch returns.
        try {
            if (adminListTable.getAdminUserResponse() != null && adminListTable.getAdminUserResponse().getUsers()!=null) {
                userList.addAll(adminListTable.getAdminUserResponse().getUsers());
                adminListAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        // The loading view is shown even when cached users are already listed.
        setLoading();
        fetchAdmin();
    }

    public void setFabVisibility(boolean isVisible) {
       // Without permission to add admins the button is always hidden, whatever isVisible says.
       if(Permissions.canAddAdmin(getContext())){
           if (isVisible)
               fab.show();
           else
               fab.hide();
       }else {
           fab.hide();
       }
    }

    public void fetchAdmin() {
        // Offline, no request is made: loading stops and pull-to-refresh is enabled so the user
        // can retry later.
        if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.coordinator_id))) {
            AppBus.getBus().register(this);
            busRegistered = true;
            ZohoOneSDK.getInstance().getAllAdmins(context);
            setFabVisibility(false);
        } else {
            stopLoading();
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Subscribe
    public void onAdminResponseRecieved(AdminUserResponse adminUserResponse) {
        AppBus.getBus().unregister(this);
        busRegistered = false;
        AppBus.setDebug(false);
        // The response is cached before its result is checked by processDefaultResponse.
        adminListTable.setAdminUserResponse(adminUserResponse);
        ZohoOneSDK.getInstance().insertAdminList(context, adminListTable);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // The list is cleared before that check, so a rejected response leaves the list empty.
        userList.clear();
        stopLoading();
        setFabVisibility(true);
        if(Util.processDefaultResponse(context,"get",adminUserResponse)){
            userList.addAll(adminUserResponse.getUsers());
        }
        adminListAdapter.notifyDataSetChanged();
    }


    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adminListAdapter = new AdminListAdapter(context, userList, this);
        // A change duration of zero makes rows that change redraw without RecyclerView's crossfade
        // animation.
        adminListView.getItemAnimator().setChangeDuration(0);
        adminListView.setLayoutManager(linearLayoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh without network stops the spinner at once instead of waiting for a
                // response.
                if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.coordinator_id))) {
                    AppBus.setDebug(true);
                    fetchAdmin();
                } else
                    mSwipeRefreshLayout.setRefreshing(false);

            }
        });
        adminListView.getItemAnimator().setChangeDuration(0);
        adminListView.setAdapter(adminListAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_admin) {
            // Compares the admin count with the stored org_users_count (default 0); for example 5
            // admins out of 5 users shows the toast instead of opening the add screen. An unset
            // count with an empty list also gives 0 == 0.
            int noofUser = SharedPreferenceHelper.getInt(context, "org_users_count", 0);
            if (userList.size() == noofUser) {
                CustomToast.show(getContext(),"All Users assigned");
            } else {
                Analytics.addZAnalyticsEvent("CLICKED_ADD_ADMIN", "ADMIN_PANEL");
                Gson gson = new Gson();
                // The current admins go to the add screen as JSON under the add_admin extra, and
                // the result comes back under REQ_CODE.
                startActivityForResult(new Intent(context, MemberAddActivity.class).putExtra("callingClass", "add_admin").putExtra("add_admin", gson.toJson(userList)), REQ_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data is used; its user extra is parsed as a JSON list of User
        // and appended to the current admins.
        if (requestCode == REQ_CODE && data!=null && resultCode == Activity.RESULT_OK) {
            Type adminListType = new TypeToken<List<User>>() {
            }.getType();
            String jsonData = data.getStringExtra("user");
            List<User> listOfAdmins = new Gson().fromJson(jsonData, adminListType);
            userList.addAll(listOfAdmins);
            adminListAdapter.notifyDataSetChanged();
        }
    }

    private void setLoading() {
        // The loading view is shown and its flipper is started; stopLoading only hides the view
        // again.
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        (((ViewFlipper) view.findViewById(R.id.flipper_id))).startFlipping();
    }


    private void stopLoading() {
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * A short tap on an admin row does nothing on this screen.
     */
    @Override
    public void onClicked(View view, int position) {
	
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        Analytics.addZAnalyticsEvent("LONG_CLICKED_ADMIN", "ADMIN_PANEL");
        // Permission is checked for the specific admin; the bottom sheet receives this fragment as
        // its CommonListener, so the outcome comes back through onSuccess.
        if(Permissions.canUnAssignAdmin(getContext(),userList.get(position))){
            selectedAdminPosition = position;
            AdminFragmentBottomSheet adminFragmentBottomSheet = AdminFragmentBottomSheet.newInstance(userList.get(position), AdminFragment.this);
            adminFragmentBottomSheet.show(getChildFragmentManager(), adminFragmentBottomSheet.getTag());
        }else {
            CustomToast.show(getContext(),getString(R.string.permission_denied));
        }
        // The adapter ignores this return value.
        return false;
    }

    @Override
    public void onSuccess(boolean success, String message) {
        if(success){
            // The row is removed by its saved index, not by matching the user.
            userList.remove(selectedAdminPosition);
            adminListAdapter.notifyDataSetChanged();
        }
    }
}
