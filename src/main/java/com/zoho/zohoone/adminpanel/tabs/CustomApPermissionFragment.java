/*
 * Shows the members who hold custom-app permission for the current organisation, and lets an admin
 * add or remove them. When the view is created, the list is first filled from the copy cached for
 * the org id. It then asks the SDK for a fresh list and waits on the Otto bus for an
 * AppMemberResponse, which replaces the list and is saved back to the cache. The list object is
 * shared by reference with CustomAppPermissionListAdapter, so each change here is followed by
 * notifyDataSetChanged. A long press opens CustomAppPermissionBottomSheet, which reports a removal
 * through onSuccess, and the floating button opens MemberAddActivity, whose RESULT_OK triggers a
 * refetch.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppMemberResponse;
import com.zoho.welvevel.admin.models.CustomAppPermissionTable;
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

import java.util.ArrayList;
import java.util.List;

public class CustomApPermissionFragment extends Fragment implements ListClickListener, View.OnClickListener, CommonListener {

    /**
     * Row that was last long-pressed. onSuccess removes this index, so it must still point at the
     * same member when the bottom sheet reports back.
     */
    private int selectedCustomAppPosition = 0;
    private Context context;
    /**
     * Backing list handed to the adapter by reference. It is only created when the creator app
     * account exists, so it stays null otherwise.
     */
    private List<AppMember> customAppPermissionList;
    private RecyclerView customApplistView;
    private CustomAppPermissionListAdapter customAppPermissionListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FloatingActionButton fab;
    private View view;
    /**
     * Request code matched in onActivityResult to pick out the add-member result from any other.
     */
    private static final int REQ_CODE = 101;
    /**
     * Cached permission table for the org. It is kept so that a fresh response can be stored on it
     * and written back through insertCustomAppPermissionList.
     */
    private CustomAppPermissionTable customAppPermissionTable;

    /**
     * Factory method to create a new instance of this fragment.
     */

    public static CustomApPermissionFragment newInstance() {
        CustomApPermissionFragment fragment = new CustomApPermissionFragment();
        return fragment;
    }

    public CustomApPermissionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_custom_ap_permission, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context is kept for the SDK, preference and adapter calls, so those
        // calls do not hold on to the activity.
        this.context = getActivity().getApplicationContext();
        this.view = view;
        customApplistView = view.findViewById(R.id.rv_custom_app_member_list);
        fab = view.findViewById(R.id.add_custom_app_permission);

        // Loads the cached list for the org id stored in shared preferences. A null result means
        // nothing is cached, so an empty table tagged with the same org id is made below, and the
        // response handler then has a table to store into.
        customAppPermissionTable = ZohoOneSDK.getInstance().getCustomAppPermissionList(context, SharedPreferenceHelper.getString(context, "org_id"));

        if (customAppPermissionTable == null) {
            customAppPermissionTable = new CustomAppPermissionTable();
            customAppPermissionTable.setOrgId(SharedPreferenceHelper.getString(context, "org_id"));
        }

        // Without a creator app account only the empty view shows and the button hides. None of
        // the list, refresh or fetch setup runs, so mSwipeRefreshLayout and the list stay null.
        if (ZohoOneSDK.getInstance().getAppAccount(context, "creator") == null) {
            view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            customApplistView.setVisibility(View.GONE);
            fab.hide();
        } else {
            view.findViewById(R.id.empty_view).setVisibility(View.GONE);
            customApplistView.setVisibility(View.VISIBLE);
            fab.show();

            mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
            ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, context);
            // Pull-to-refresh stays off until the first response arrives and enables it.
            mSwipeRefreshLayout.setEnabled(false);
            customAppPermissionList = new ArrayList<>();
            fab.setOnClickListener(this);
            customApplistView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Hides the button while the list moves. It comes back once scrolling settles
                    // to idle in onScrollStateChanged.
                    if (dy > 0 || dy < 0 && fab.isShown()) {
                        fab.hide();
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        fab.show();
                    }

                    super.onScrollStateChanged(recyclerView, newState);
                }
            });


            // The adapter must exist before the cached members are added below, because they call
            // notifyDataSetChanged on it.
            setRecyclerView();


            // Any exception while reading the cached members is reported as non-fatal and the list
            // starts empty. The fetch below still runs.
            try {
                if (customAppPermissionTable.getAppMemberResponse().getMembers() != null) {
                    customAppPermissionList.addAll(customAppPermissionTable.getAppMemberResponse().getMembers());
                    customAppPermissionListAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                ZAnalyticsNonFatal.setNonFatalException(e);
            }

            fetchCustomAppPermission();
        }
    }

    /**
     * Only when the network check passes does it register on the bus, request the list for the
     * creator account's zaaid, hide the button and show the loading view. The subscriber
     * unregisters again once the response arrives.
     */
    public void fetchCustomAppPermission() {
        if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.coord))) {
            AppBus.getBus().register(this);
            ZohoOneSDK.getInstance().getCustomAppPermission(context, ZohoOneSDK.getInstance().getAppAccount(context, "creator").getZaaid());
            fab.hide();
            setLoading();
        }
    }

    public void setRecyclerView() {
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        linearManager.setOrientation(RecyclerView.VERTICAL);
        customAppPermissionListAdapter = new CustomAppPermissionListAdapter(context, customAppPermissionList, this);
        customApplistView.setLayoutManager(linearManager);
        // A pull runs the network check itself as well, so with no network the spinner is stopped
        // here instead of waiting for a response.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ZohoOneUtils.checkNetworkAndNotify(context, view.findViewById(R.id.coord))) {
                    AppBus.setDebug(true);
                    fetchCustomAppPermission();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Zero change duration makes row change animations finish at once.
        customApplistView.getItemAnimator().setChangeDuration(0);
        customApplistView.setAdapter(customAppPermissionListAdapter);
    }

    @Subscribe
    public void onCustomAppPermissionResponseRecieved(AppMemberResponse appMemberResponse) {
        // Unregisters first, so one request yields one handled response. The loading view, spinner
        // and button are reset whether or not the response counts as a success.
        AppBus.getBus().unregister(this);
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        stopLoading();
        fab.show();
        if (Util.processDefaultResponse(context, "get", appMemberResponse)) {
            // The list is cleared only after the success check, so a failed response keeps it.
            customAppPermissionList.clear();
            if (appMemberResponse != null) {
                // The response is stored on the table and written to the cache, so the next
                // onViewCreated starts from it.
                customAppPermissionTable.setAppMemberResponse(appMemberResponse);
                ZohoOneSDK.getInstance().insertCustomAppPermissionList(context, customAppPermissionTable);
                customAppPermissionList.addAll(appMemberResponse.getMembers());
                customAppPermissionListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any String posted on the bus while this fragment is registered is shown as a short toast.
     */
    @Subscribe
    public void onErrorResponseRecieved(String errorMessage) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private void setLoading() {
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        ((ViewFlipper) view.findViewById(R.id.flipper_id)).startFlipping();
    }

    private void stopLoading() {
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Otto throws IllegalArgumentException when unregistering an object that is not registered.
     * That happens here after a response has already unregistered, or when no fetch ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException e) {
            // Not registered at this point.
        }
    }

    @Override
    public void onClicked(View v, int position) {

    }

    @Override
    public boolean onLongClicked(View v, int position) {
        // Saved for onSuccess, which removes this index once the bottom sheet reports a deletion.
        selectedCustomAppPosition = position;
        Analytics.addZAnalyticsEvent("LONG_CLICKED_CUSTOM_APP_PERMISSION", "ADMIN_PANEL");
        AppMember adminToDelete = customAppPermissionList.get(position);
        // Only members the current user may unassign get the bottom sheet. This fragment is passed
        // as the CommonListener so that the sheet can report back.
        if (Permissions.canUnassignCustomAppPermission(context, adminToDelete)) {
            CustomAppPermissionBottomSheet customAppPermissionBottomSheet = CustomAppPermissionBottomSheet.newInstance(customAppPermissionList.get(position), this);
            customAppPermissionBottomSheet.show(getActivity().getSupportFragmentManager(), customAppPermissionBottomSheet.getTag());
        } else {
            CustomToast.show(context, getString(R.string.permission_denied));
        }

        // Returns false. The adapter's long-click handler ignores this value and consumes the
        // event itself.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_custom_app_permission) {
            Analytics.addZAnalyticsEvent("CLICKED_ASSIGN_CUSTOM_APP_PERMISSION", "ADMIN_PANEL");
            // The current members are sent to the add screen as JSON, alongside the callingClass
            // marker.
            Gson gson = new Gson();
            Intent intent = new Intent(context, MemberAddActivity.class).
                    putExtra("callingClass", "add_custom_app_permission_member").
                    putExtra("add_custom_app_permission_member", gson.toJson(customAppPermissionList));
            startActivityForResult(intent, REQ_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQ_CODE refetches. Cancelled or other results leave the list as it
        // is.
        if (requestCode == REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                fetchCustomAppPermission();
            }
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String message) {
        // Drops the row saved by onLongClicked and refreshes; isSuccess and message are not read.
        // Example: long-press row 2 and confirm the delete, and index 2 is removed from the shared
        // list.
        customAppPermissionList.remove(selectedCustomAppPosition);
        customAppPermissionListAdapter.notifyDataSetChanged();
    }
}
