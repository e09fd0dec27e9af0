/*
 * Shows the organisation's app accounts in a RecyclerView, with a filter for all, active, inactive
 * or hidden apps, an optional inline search box, pull-to-refresh syncing and per-app actions.
 * After the view exists, init wires the views and presenter, setUpRecyclerView loads the list, and
 * refreshApplication starts a background sync whose callbacks rebuild the list. Every rebuild goes
 * through setApplicationListBasedOnFilters, a filter method and then setFragment, which fills the
 * shared appAccounts list, updates the adapter and opens the detail pane. On tablets details open
 * in a child container; on phones they open as a separate activity. When the host was started from
 * the quick-action sheet, the list is limited to apps where the user is a self-service admin and
 * syncing is turned off.
 */
package com.zoho.zohoone.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.apps.appdetail.AppDetailActivity;
import com.zoho.zohoone.apps.appdetail.AppDetailFragment;
import com.zoho.zohoone.apps.appdetail.AppsMoreBottomSheet;
import com.zoho.zohoone.apps.appdetail.AppsMoreFragment;
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MyRecyclerViewScrollListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ApplicationFragment extends Fragment implements IAppsView, ListClickListener, View.OnClickListener, SyncListener, EmptyStateListener, AppsMoreFragment.AppsMoreBottomSheetListener, AppsFilterFragment.AppsFilterBottomSheetListener {


    public static final String ACTION_APP_DETAIL = "APP DETAIL";
    /**
     * Cached instance handed out by newInstance; instances made directly through the constructor
     * are not stored here.
     */
    private static ApplicationFragment fragment = null;
    /**
     * Filter code used for the next rebuild: 100 all, 101 active, 102 inactive, 103 hidden. It
     * starts on active apps.
     */
    public int current_Filter = 101;
    public final static int REQ_ADD_MEMBER = 101;
    /**
     * Index of the app last opened on a tablet. getPositionOfAdapter falls back to 0 when this is
     * past the end of the list, so rebuilds keep the same selection when they can.
     */
    public int current_app = 0;
    private IAppsPresenter iAppsPresenter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This list object is created once in init and kept; rebuilds clear it and refill it rather
     * than replacing it, because the adapter was built with it and the presenter reads it through
     * getAppAccounts.
     */
    private List<AppAccount> appAccounts;
    private AppsAdapter appAdapter;
    private LinearLayout appFilter;
    private TextView appsFilterLabel;
    private SearchView searchView;
    AppsFilterBottomSheet appsFilterBottomSheet;
    AppsFilterDialogFragment appsFilterDialogFragment;
    /**
     * True only for the instance created by newInstance. It switches on the inline search view and
     * hides the filter/search tab.
     */
    private Boolean isSearchActivity = false;
    public static final String EVENT_PAGE = "APPS LIST";

    public ApplicationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_apps, container, false);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, marking it as
     * the search variant.
     */
    public static ApplicationFragment newInstance() {
        if (fragment == null) {
            fragment = new ApplicationFragment();
            fragment.isSearchActivity = true;
        }

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs from onViewCreated because every lookup here goes through getView. The search listener
     * calls iAppsPresenter, which is only assigned further down; that works because the listener
     * runs later, on text events. The initial refreshApplication(false) syncs without showing the
     * spinner, after setUpRecyclerView has already drawn the locally stored list.
     */
    public void init() {
        appAccounts = new ArrayList<>();
        appAdapter = new AppsAdapter(getContext(), appAccounts, this, this);
        getRecyclerView().setAdapter(appAdapter);
        appsFilterLabel = (TextView) getView().findViewById(R.id.application_filter_label);
        appFilter = (LinearLayout) getView().findViewById(R.id.filter_layout);
        appsFilterLabel.setOnClickListener(this);
        appFilter.setOnClickListener(this);
        // The search variant shows the inline SearchView already expanded and sends every
        // keystroke and submit to the presenter. The normal variant instead opens
        // SearchAppsActivity from its search button.
        if (isSearchActivity) {
            searchView = (SearchView) getView().findViewById(R.id.search_apps);
            searchView.setVisibility(View.VISIBLE);
            searchView.setIconified(false);
            searchView.setIconifiedByDefault(false);
            searchView.setOnClickListener(this);
            getView().findViewById(R.id.filterSearchTab).setVisibility(View.GONE);
            // On tablets the search variant hides this layout's toolbar, while the normal variant
            // shows it with a back button that finishes the host activity.
            if (ZohoOneUtils.isTablet(getContext())) {
                ((RelativeLayout) getView().findViewById(R.id.toolbar)).setVisibility(View.GONE);
                getView().findViewById(R.id.filter_bottom_line).setVisibility(View.GONE);
            }
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    iAppsPresenter.setSearchApps(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    iAppsPresenter.setSearchApps(s);
                    return true;
                }
            });
        } else {
            if (ZohoOneUtils.isTablet(getContext())) {
                ((RelativeLayout) getView().findViewById(R.id.toolbar)).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            }
            getView().findViewById(R.id.search).setOnClickListener(this);
        }
        iAppsPresenter = new AppsPresenter();
        iAppsPresenter.attach(this);
        setUpRecyclerView();
        refreshApplication(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setApplicationListBasedOnFilters();
    }

    /**
     * Attaches the layout manager, pull-to-refresh and the scroll listener, then draws the list
     * once from local data.
     */
    private void setUpRecyclerView() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mSwipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.app_swipe_refresh);
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, getContext());
        // In the restricted quick-action mode the list comes only from local data, so
        // pull-to-refresh is turned off.
        if (showOnlyUserAppAccount()) {
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            mSwipeRefreshLayout.setEnabled(true);
        }
        // A pull refreshes only when the network check passes. Otherwise the spinner is stopped at
        // once, because no sync callback will arrive to stop it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
                refreshApplication(true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Scrolling in the hide direction takes focus from the inline search box and closes the
        // keyboard, so results are not hidden behind it. The show callback does nothing.
        getRecyclerView().addOnScrollListener(new MyRecyclerViewScrollListener() {
            @Override
            public void show() {
            }

            @Override
            public void hide() {
                if (isSearchActivity) {
                    searchView.clearFocus();
                }
                ZohoOneUtils.hideKeyboard(getRecyclerView(), getContext());
            }
        });
        setAppAccountData();
    }

    /**
     * Starts a sync of app accounts with this fragment as the SyncListener. The visible flag only
     * controls whether the spinner is shown first. In restricted mode nothing happens.
     */
    public void refreshApplication(boolean visible) {
        if (!showOnlyUserAppAccount()) {
            if (visible) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            ZohoOneSDK.getInstance().syncAppAccounts(getContext(), this);
        }
    }

    public void refreshApplicationFromDB() {
        setApplicationListBasedOnFilters();
    }

    /**
     * In restricted mode, returns the app accounts for every user app where the current user is a
     * self-service admin. Otherwise it returns all stored app accounts. Lookups by app name can
     * give null entries, and keepOnlyUserAppAccounts skips those.
     */
    private List<AppAccount> getAppAccountsToBeUpdated() {
        if (showOnlyUserAppAccount()) {
            List<AppAccount> updatedAppAccountsList = new ArrayList<>();
            List<UserAppAccount> userAppAccounts = ZohoOneSDK.getInstance().getUserAppAccount(getContext());
            for (UserAppAccount userAppAccount : userAppAccounts) {
                if (userAppAccount.isSelfServiceAdmin(getContext())) {
                    AppAccount appAccount = ZohoOneSDK.getInstance().getAppAccount(getContext(), userAppAccount.getAppName());
                    updatedAppAccountsList.add(appAccount);
                }
            }
            return updatedAppAccountsList;
        } else {
            return ZohoOneSDK.getInstance().getAppAccounts(getContext());
        }
    }

    /**
     * True when the host activity's intent has a callingClass extra equal to
     * QuickActionBottomSheetFragment's simple name. It calls getActivity without a null check, so
     * it must only run while the fragment is attached.
     */
    private boolean showOnlyUserAppAccount() {
        FragmentActivity activity = getActivity();
        return activity.getIntent().hasExtra("callingClass") && getActivity().getIntent().getStringExtra("callingClass").equals(QuickActionBottomSheetFragment.class.getSimpleName());
    }

    /**
     * Skips the rebuild when the fragment is detached, since sync callbacks can arrive after that.
     */
    private void setAppAccountData() {
        if (getContext() != null) {
            setApplicationListBasedOnFilters();
        }
    }

    @Override
    public void showAlert(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SearchView getSearchView() {
        // Looks the view up again on each call instead of using the searchView field, which is set
        // only in search mode.
        return (SearchView) getView().findViewById(R.id.search_apps);
    }

    @Override
    public List<AppAccount> getAppAccounts() {
        return appAccounts;
    }

    @Override
    public AppsAdapter getAppsAdapter() {
        return appAdapter;
    }

    @Override
    public LinearLayout getEmptyView() {
        return (LinearLayout) getView().findViewById(R.id.apps_empty_list);
    }

    @Override
    public void updateList(List<AppAccount> appAccounts) {
        this.appAccounts.clear();
        this.appAccounts.addAll(appAccounts);
        getAppsAdapter().setAppAccounts(appAccounts, getPositionOfAdapter());
        getAppsAdapter().notifyDataSetChanged();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return (RecyclerView) getView().findViewById(R.id.rv_apps);
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void onClicked(View view, int position) {
        if (ZohoOneUtils.isTablet(getContext())) {
            appAdapter.notifyDataSetChanged();
            current_app = position;
            AppDetailFragment appDetailFragment = new AppDetailFragment();
            Bundle bundle = new Bundle();
            String appAccount = new Gson().toJson(appAdapter.getAppAccount(position));
            bundle.putString("app_account", appAccount);
            appDetailFragment.setArguments(bundle);
            ZohoOneUtils.addFragmentSlide(appDetailFragment, getView().findViewById(R.id.container), getChildFragmentManager());
            Analytics.addZAnalyticsEvent(EVENT_PAGE, ACTION_APP_DETAIL);
        } else {
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), new Pair<>(view.findViewById(R.id.app_image), "view:header:image"), new Pair<>(view.findViewById(R.id.app_name), "view:header:name"));
                String appAccount = new Gson().toJson(appAdapter.getAppAccount(position));
                Intent intent = new Intent(getActivity(), AppDetailActivity.class);
                intent.putExtra("app_account", appAccount);
                getActivity().startActivityForResult(intent, 1, options.toBundle());
                Analytics.addZAnalyticsEvent(EVENT_PAGE, ACTION_APP_DETAIL);
            }
        }
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        if (Permissions.canShowAssignUsers(getContext(), appAccounts.get(position))) {
            AppsMoreBottomSheet appsMoreBottomSheet = new AppsMoreBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("from", "apps_activity");
            bundle.putString("app_account", getAppAccountFromPosition(position));
            appsMoreBottomSheet.setArguments(bundle);
            appsMoreBottomSheet.setListener(this);
            appsMoreBottomSheet.show(getChildFragmentManager(), "");
        }
        return true;
    }

    /**
     * Runs after each rebuild. With items it hides the empty state and, on tablets, opens the
     * detail of the clamped selected app. With none it hides the tablet detail container and shows
     * the empty view. It does nothing if the fragment is detached.
     */
    public void setFirstFragment() {
        if (getContext() != null) {
            if (appAdapter.getItemCount() != 0) {
                removeEmptyState();
                if (ZohoOneUtils.isTablet(getContext())) {
                    AppDetailFragment appDetailFragment = new AppDetailFragment();
                    Bundle bundle = new Bundle();
                    String appAccount = new Gson().toJson(appAdapter.getAppAccount(getPositionOfAdapter()));
                    bundle.putString("app_account", appAccount);
                    appDetailFragment.setArguments(bundle);
                    ZohoOneUtils.addFragmentSlide(appDetailFragment, getView().findViewById(R.id.container), getChildFragmentManager());
                    getView().findViewById(R.id.container).setVisibility(View.VISIBLE);
                }
            } else {
                if (ZohoOneUtils.isTablet(getContext())) {
                    getView().findViewById(R.id.container).setVisibility(View.GONE);
                }
                setEmptyState();
            }
        }
    }

    public String getAppAccountFromPosition(int position) {
        return appAccounts.get(position).getAppId();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.application_filter_label:
            case R.id.filter_layout:
                if (getContext() != null && ZohoOneUtils.isTablet(getContext())) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    appsFilterDialogFragment = AppsFilterDialogFragment.Companion.newInstance(location);
                    appsFilterDialogFragment.setAppsFilterBottomSheetListener(this);
                    appsFilterDialogFragment.show(getChildFragmentManager(), "");
                } else {
                    appsFilterBottomSheet = new AppsFilterBottomSheet();
                    appsFilterBottomSheet.setAppsFilterBottomSheetListener(this);
                    appsFilterBottomSheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.search:
                startSearchAppsActivity();
                break;
            case R.id.search_apps:
                searchView.setIconified(false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the search screen; the slide transition is applied only on phones.
     */
    public void startSearchAppsActivity() {
        Intent intent = new Intent(getActivity(), SearchAppsActivity.class);
        startActivity(intent);
        if (!ZohoOneUtils.isTablet(getContext())) {
            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        Analytics.addZAnalyticsEvent("CLICKED_SEARCH", "USER_LIST");
    }

    @Override
    public void syncSuccess(Sync sync, String message) {
        if (sync == Sync.DEPARTMENT_APP_ACCOUNT) {
            AppAccount creatorAppAccount = ZohoOneDBHandler.getInstance(getContext()).getAppAccount("creator");
            if (creatorAppAccount != null && !Util.isListEmpty(creatorAppAccount.getDepartments())) {
                ZohoOneSDK.getInstance().syncDepartments(getContext(), creatorAppAccount.getZaaid(), this);
            } else {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (getContext() != null) {
                    appAccounts.clear();
                    setAppAccountData();
                }
            }
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (getContext() != null) {
                appAccounts.clear();
                setAppAccountData();
            }
        }
    }

    @Override
    public void syncFailure(Sync sync, String message) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        CustomToast.show(getContext(), message);
    }

    @Override
    public void setEmptyState() {
        getEmptyView().setVisibility(View.VISIBLE);
        getSwipeRefreshLayout().setVisibility(View.GONE);
    }

    @Override
    public void removeEmptyState() {
        getEmptyView().setVisibility(View.GONE);
        getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void editPermission() {

    }

    @Override
    public void isZohoUser() {

    }

    @Override
    public void isZohoOneUser() {

    }

    @Override
    public void delete(AppAccount appAccount) {
        if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
            NewAlertDialog newAlertDialog = NewAlertDialog.newInstance(R.drawable.ic_alert_warning, getString(R.string.delete_app, appAccount.getAppDisplayName(getContext())), getContext().getString(R.string.cancel), getString(R.string.delete), getString(R.string.desc_delete_app), null);
            newAlertDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
                @Override
                public void onAlertDialogDoneClicked(int fragment, String action) {
                    LoadingDialogFragment.newInstance(false).show(getChildFragmentManager(), "");
                    ZohoOneSDK.getInstance().deleteAppAccount(getContext(), appAccount.getAppId(), new ResponseListener() {
                        @Override
                        public void onResponseRecieved(Response response) {
                            LoadingDialogFragment.newInstance(false).dismiss();
                            CommonResponse commonResponse = (CommonResponse) response.body();
                            if (Util.processDefaultResponse(getContext(), "post", commonResponse)) {
                                CustomToast.showCustomToast(getContext(), R.drawable.ic_toast_delete_outline, R.color.success_toast_bg, commonResponse.getMessage(), Toast.LENGTH_SHORT);
                                ZohoOneSDK.getInstance().deleteAppAccount(getContext(), appAccount);
                            } else {
                                CustomToast.showCustomToast(getContext(), R.drawable.ic_toast_delete_outline, R.color.failure_toast_bg, commonResponse.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onErrorRecieved() {
                            LoadingDialogFragment.newInstance(false).dismiss();
                            ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout));
                        }
                    });
                }

                @Override
                public void onAlertDialogCancelClicked(int fragment) {

                }
            });
            newAlertDialog.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void assignUser(AppAccount appAccount) {
        if (ZohoOneUtils.checkNetworkAndNotify(getContext(), getView().findViewById(R.id.coordinatorLayout))) {
            Intent intent = new Intent(getContext(), MemberAddActivity.class);
            intent.putExtra("callingClass", "assign_user");
            intent.putExtra("app_account", new Gson().toJson(appAccount));
            intent.putExtra("isCustomApp", appAccount.isCustomApp());
            intent.putExtra("add_admin", false);
            getActivity().startActivityForResult(intent, REQ_ADD_MEMBER);
        }
    }

    @Override
    public void unAssign() {

    }

    @Override
    public void activateAndDeactivate(AppAccount appAccount, boolean activate) {

    }

    @Override
    public void changeOwner(AppAccount appAccount) {
        if (!ZohoOneUtils.isTablet(getContext())) {
            Intent changeOwnerIntent = new Intent(getActivity(), ChangeOwnerActivity.class);
            changeOwnerIntent.putExtra("app", appAccount.getAppName());
            startActivity(changeOwnerIntent);
        } else {
            ChangeOwnerDialogFragment changeOwnerDialogFragment = ChangeOwnerDialogFragment.newInstance(appAccount.getAppName());
            changeOwnerDialogFragment.setCancelable(true);
            changeOwnerDialogFragment.show(getChildFragmentManager(), "ChangeOwner");
        }
    }

    @Override
    public void isInactiveUser() {

    }

    @Override
    public void hideApp(AppAccount appAccount, boolean visible) {

    }

    @Override
    public void isOrgInactive() {

    }

    @Override
    public void isExpired() {

    }

    @Override
    public void copyAppLink(AppAccount appAccount) {

    }

    /**
     * Picks the dialog or the bottom sheet with the same tablet check onClick used to create it.
     */
    private void dismissBottomSheet() {
        if (null != getContext() && ZohoOneUtils.isTablet(getContext())) {
            appsFilterDialogFragment.dismiss();
        } else {
            appsFilterBottomSheet.dismiss();
        }
    }

    @Override
    public void allApps() {
        appsFilterLabel.setText(getString(R.string.all_apps));
        appAccounts.clear();
        current_Filter = 100;
        setFragment();
    }

    @Override
    public void activeApps() {
        appsFilterLabel.setText(getString(R.string.active_apps));
        appAccounts.clear();
        current_Filter = 101;
        setFragment();
    }

    @Override
    public void inactiveApps() {
        appsFilterLabel.setText(getString(R.string.inactive_apps));
        appAccounts.clear();
        current_Filter = 102;
        setFragment();
    }

    @Override
    public void hiddenApps() {
        appsFilterLabel.setText(getString(R.string.hidden_apps));
        appAccounts.clear();
        current_Filter = 103;
        setFragment();
    }

    @Override
    public void dismissDialog() {
        dismissBottomSheet();
    }

    /**
     * Runs the filter method that matches current_Filter, which rebuilds the list. A code other
     * than 100 to 103 leaves the list untouched.
     */
    public void setApplicationListBasedOnFilters() {
        if (ZohoOneUtils.isTablet(getContext())) {
            LoadingDialogFragment.newInstance(false).dismiss();
        }
        if (current_Filter == 100) {
            allApps();
        } else if (current_Filter == 101) {
            activeApps();
        } else if (current_Filter == 102) {
            inactiveApps();
        } else if (current_Filter == 103) {
            hiddenApps();
        }
    }

    /**
     * Appends the apps matching current_Filter to the cleared list and, in restricted mode, trims
     * them to the user's admin apps. It then passes the filter code and the list to the adapter
     * and refreshes. setFirstFragment runs last so it sees the new item count.
     */
    public void setFragment() {
        appAccounts.addAll(ZohoOneUtils.getAppListByFilter(current_Filter, getContext()));
        if (showOnlyUserAppAccount()) {
            keepOnlyUserAppAccounts(appAccounts);
        }
        getAppsAdapter().currentFilter = current_Filter;
        getAppsAdapter().setAppAccounts(appAccounts, getPositionOfAdapter());
        getAppsAdapter().currentFilter = current_Filter;
        getAppsAdapter().notifyDataSetChanged();
        setFirstFragment();

    }

    /**
     * Clamps the selection to the list: with 5 items, current_app 3 gives 3, while current_app 7
     * gives 0.
     */
    public Integer getPositionOfAdapter() {
        return getAppsAdapter().getItemCount() > current_app ? current_app : 0;
    }

    /**
     * Builds the id list of allowed apps, then removes from the end backwards so earlier indices
     * stay valid during removal. For example, with allowed ids a and c and accounts a, b, c, index
     * 2 is kept, index 1 is removed and index 0 is kept.
     */
    private void keepOnlyUserAppAccounts(List<AppAccount> accounts) {
        List<String> appIds = new ArrayList<>();
        for (AppAccount userApp : getAppAccountsToBeUpdated()) {
            if (userApp != null) {
                appIds.add(userApp.getAppId());
            }
        }
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (!appIds.contains(accounts.get(i).getAppId())) {
                accounts.remove(i);
            }
        }
    }


}
