/*
 * Shows the organisation's groups in a list that can be refreshed, searched, filtered and paged,
 * but only when the user has permission to view groups. Groups stored in the local database are
 * shown first. When the cache is incomplete, the first page is fetched either through a callback
 * or through the event bus, and processResponse stores the result, sorts it by name and hands it
 * to the adapter. Bus registration is guarded by the AppBus debug flag: a requester registers only
 * while the flag is clear and then sets it, and the response and error handlers clear it and
 * unregister. The paging fields page and hasMoreGroups are shared by the refresh, filter, search
 * and load-more paths, each of which resets them before asking for a first page.
 */
package com.zoho.zohoone.dashboard.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.ActivityListener;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupResponse;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addgroup.NewGroupAddActivity;
import com.zoho.zohoone.dashboard.GroupFilterBottomSheetFragment;
import com.zoho.zohoone.dashboard.whatsNewBanner.WhatsNewFragment;
import com.zoho.zohoone.groupdetail.GroupDetailActivity;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.Permissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * The any action performed in the UI raised from here will go the bus
 * The {@link #onGroupResponseReceived(GroupResponse)} will present the data to the View
 * If something went wrong, they will be added to the bus as a string
 * The {@link #onErrorResponseReceived(String)} will present the data in the view
 */
public class GroupFragment extends Fragment implements GroupFilterBottomSheetFragment.GroupFilterListener, ListClickListener, GroupListBottomSheetFragment.GroupListBottomSheetListener, View.OnClickListener, CommonListener, OnLoadMoreListener {

    ///////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////  Request and Result Codes  //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////
    private static final int REQ_CODE = 1;

    /**
     * Single shared fragment returned by newInstance, so every caller gets the same object and the
     * same state.
     */
    private static GroupFragment instance;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View userEmptyView, view;
    private ImageView emptyGroupImage;
    private TextView groupFilterLabel;
    private Handler handler;
    private ActivityListener activityListener;
    private Runnable runnable;
    private ProgressBar progressBar;
    /**
     * Current group filter; saved under "filter_id" in onSaveInstanceState and read back in
     * onCreate.
     */
    private Constants.GROUP_FILTER groupFilter;
    private Context context;
    private GroupAdapter groupAdapter;
    /**
     * Groups currently shown when no search is active: a first page replaces this list and later
     * pages are appended to it.
     */
    private List<Group> allGroups = new ArrayList<>();
    /**
     * Page number the next onLoadMore asks for. It starts at 1, is reset to 1 before each
     * first-page fetch and is incremented in processResponse when the server reports more.
     */
    private int page = 1;
    /**
     * Set from the last response's has-more flag. processResponse reads it before overwriting it,
     * to choose between appending a page (true) and replacing the database and the list (false),
     * so first-page callers clear it beforehand.
     */
    private boolean hasMoreGroups;
    /**
     * Full-screen loading overlay, used only by the callback-based fetch in fetchGroups.
     */
    private RelativeLayout loader = null;


    public interface ResponseCallBack {
        void responseRecieved(GroupResponse groupResponse);
    }

    /**
     * The listener is stored only when the instance is first created; a listener passed on any
     * later call is ignored.
     */
    public static GroupFragment newInstance(ActivityListener activityListener) {
        if (instance == null) {
            instance = new GroupFragment();
            instance.activityListener = activityListener;
        }
        return instance;
    }

    /*
      Android Fragment Methods
    **/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as allGroups, page and groupFilter across
        // configuration changes.
        setRetainInstance(true);
        // The saved filter is restored when present; a fresh start uses ALL.
        if (savedInstanceState != null) {
            groupFilter = (Constants.GROUP_FILTER) savedInstanceState.getSerializable("filter_id");
        } else {
            groupFilter = Constants.GROUP_FILTER.ALL;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("filter_id", groupFilter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        loader = view.findViewById(R.id.loading);
        handler = new Handler();
        // Later helpers use this field rather than calling getContext(), so they depend on
        // onViewCreated having run.
        context = getContext();
        progressBar = view.findViewById(R.id.progress_bar);
        groupFilterLabel = view.findViewById(R.id.user_filter_label);
        groupFilterLabel.setOnClickListener(this);
        // The list, adapter, search view and swipe layout are created only on this permitted path;
        // otherwise an access-denied message naming groups is shown instead.
        if (Permissions.canShowGroups(context)) {
            view.findViewById(R.id.access_denied_layout).setVisibility(View.GONE);
            view.findViewById(R.id.user_view).setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView = view.findViewById(R.id.users);
            // The scroll listener uses searchView, which init assigns below; it is only invoked on
            // a scroll, by which time init has run.
            setListener();

            // A change duration of zero stops rows from cross-fading when a single group is
            // updated in place.
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.setLayoutManager(layoutManager);
            // init creates groupAdapter, so it must run before setAdapter and before fetchGroups,
            // which uses the adapter and the swipe layout.
            init();
            recyclerView.setAdapter(groupAdapter);
            fetchGroups();

            searchGroups();
        } else {
            view.findViewById(R.id.access_denied_layout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_permission_denied)).setText(getString(R.string.access_denied_to_view, getString(R.string.group)));
            view.findViewById(R.id.user_view).setVisibility(View.GONE);
        }
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (Permissions.canShowGroups(context)) {
            if (menuVisible && !SharedPreferenceHelper.getBoolean(context, "dep_whats_new", false)) {
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.dep_whats_new);
                String headerText = getString(R.string.new_features);
                String message = getString(R.string.create_manage_dep);
                String info = getString(R.string.apply_policy_to_group);
                WhatsNewFragment whatsNewFragment = WhatsNewFragment.newInstance(icon, headerText, message, info);
                FragmentManager fragmentManager = getFragmentManager();
                whatsNewFragment.show(fragmentManager, "");
                SharedPreferenceHelper.setPref(context, "dep_whats_new", true);
            }
        }
    }

    public void setListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) drops search focus and hides the bottom bar. Scrolling
                // up or a zero delta shows the bar and its layout again.
                if (dy > 0) {
                    searchView.clearFocus();
                    if (activityListener != null) {
                        activityListener.getBottomAppBar().setVisibility(View.GONE);
                    }
                } else {
                    if (activityListener != null) {
                        activityListener.getBottomAppBar().setVisibility(View.VISIBLE);
                        activityListener.getBottomAppBar().setVisibility(View.VISIBLE);
                        activityListener.getBottomAppBarLayout().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the soft keyboard when the fragment leaves its activity; onPause and onDestroyView
        // do the same.
        ZohoOneUtils.hideKeyboard(view.findViewById(R.id.container));
    }

    @Override
    public void onPause() {
        super.onPause();
        ZohoOneUtils.hideKeyboard(view.findViewById(R.id.container), context);
    }

    @Override
    public void onDestroyView() {
        ZohoOneUtils.hideKeyboard(view.findViewById(R.id.container), context);
        super.onDestroyView();

    }

    /*
      Custom Methods
    ** */

    private void showGroupFilter() {
        // The sheet is given the current filter and this fragment as its listener; the user's
        // choice comes back through onFilterClicked.
        GroupFilterBottomSheetFragment groupFilterBottomSheetFragment = GroupFilterBottomSheetFragment.newInstance(getFilter(), this);
        groupFilterBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "");
    }


    private void init() {
        groupFilterLabel.setText(AppUtils.getGroupFilterString(context, groupFilter));
        emptyGroupImage = view.findViewById(R.id.iv_user_empty);
        emptyGroupImage.setOnClickListener(this);
        userEmptyView = view.findViewById(R.id.no_user_view);
        searchView = view.findViewById(R.id.search_user);
        searchView.setClickable(true);
        searchView.setOnClickListener(this);
        mSwipeRefreshLayout = view.findViewById(R.id.user_swipe_refresh);
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, context);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always asks for page "1" with the current filter code, and the
                // answer arrives on the bus in onGroupResponseReceived. When offline, the spinner
                // is stopped and a toast is shown.
                if (ZohoOneUtils.isNetworkAvailable(context)) {
                    hasMoreGroups = false;
                    page = 1;
                    // Registers and raises the flag only if no bus request is already pending, so
                    // one registration serves overlapping requests.
                    if (!AppBus.isDebug()) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        AppBus.getBus().register(GroupFragment.this);
                        AppBus.setDebug(true);
                    }
                     ZohoOneSDK.getInstance().fetchGroups(context, null, "1", AppUtils.getGroupCode(groupFilter));
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    CustomToast.show(getContext(), getString(R.string.no_internet_message));
                }
            }
        });

        // The adapter starts with no list; data is supplied later through setGroups. This fragment
        // receives both item clicks and load-more requests.
        groupAdapter = new GroupAdapter(context, null, recyclerView, this);
        groupAdapter.setOnLoadMoreListener(this);
    }


    public Constants.GROUP_FILTER getFilter() {
        return groupFilter;
    }

    @Override
    public void onFilterClicked(Constants.GROUP_FILTER groupFilter) {
        // The filter code is used both for reading cached groups and for the network request.
        int type = AppUtils.getGroupCode(groupFilter);
        this.groupFilter = groupFilter;
        groupFilterLabel.setText(AppUtils.getGroupFilterString(context, groupFilter));
        // With a complete cache the filter is applied locally. Otherwise a first-page request is
        // sent over the bus, with paging reset beforehand.
        if (Util.isAllCachedGroupsAvailable(context)) {
            allGroups = ZohoOneSDK.getInstance().getGroups(context, type);
            setGroups();
        } else {
            if (!AppBus.isDebug()) {
                AppBus.getBus().register(this);
                AppBus.setDebug(true);
            }
            hasMoreGroups = false;
            page = 1;
            ZohoOneSDK.getInstance().fetchGroups(context, "1", type);
        }
    }

    private void searchGroups() {
        // Keeps the search field expanded and editable rather than collapsed to an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String filter) {
                // Submit and every keystroke both go through setSearchedGroups; returning false
                // leaves the SearchView's default handling in place.
                setSearchedGroups(filter);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filter) {
                setSearchedGroups(filter);
                return false;
            }
        });
    }

    /**
     * Shows the groups stored in the local database
     * If not all groups are cached, the groups are also fetched from the webservice
     */
    private void fetchGroups() {
        // Cached groups are shown in both branches. The network call is made only when the cache
        // is incomplete, and it uses a callback rather than the bus, for page "1" with type -1.
        if (Util.isAllCachedGroupsAvailable(context)) {
            getGroupsFromDB();
        } else {
            getGroupsFromDB();
            hasMoreGroups = false;
            page = 1;
            ZohoOneUtils.showLoading(loader);
            ZohoOneSDK.getInstance().fetchGroups(context, new ResponseListener() {
                @Override
                public void onResponseRecieved(Response response) {
                    mSwipeRefreshLayout.setEnabled(false);
                    ZohoOneUtils.hideLoading(loader);
                    // The body is passed to processResponse with hasMoreGroups just cleared, so
                    // the stored groups are replaced rather than appended to.
                    GroupResponse groupResponse = (GroupResponse) response.body();
                    processResponse(groupResponse);
                }

                @Override
                public void onErrorRecieved() {
                    // On failure only the overlay is hidden, and the cached list already on screen
                    // stays.
                    ZohoOneUtils.hideLoading(loader);
                }
            }, "1", -1);

        }
    }

    /**
     * Public entry for reloading; it follows the same cache-then-network path as the first load.
     */
    public void refreshData() {
        fetchGroups();
    }

    private void getGroupsFromDB() {
        List<Group> groups = ZohoOneSDK.getInstance().getAllGroups(context);
        // An empty or missing database result leaves the current list and view unchanged rather
        // than showing the empty state.
        if (!Util.isListEmpty(groups)) {
            allGroups = groups;
            setGroups();
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * true swaps the list for the empty view, whose text depends on whether the filter is
     * DEPARTMENT; false shows the list again.
     */
    private void showEmptyLayout(boolean state) {
        if (state) {
            emptyGroupImage.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_states_group));
            TextView noRolesText = view.findViewById(R.id.no_user_found);
            noRolesText.setText(Constants.GROUP_FILTER.DEPARTMENT == groupFilter ? R.string.no_dep_found : R.string.no_groups_found);
            recyclerView.setVisibility(View.GONE);
            userEmptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            userEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClicked(View view, int position) {
        searchView.clearFocus();
        // The detail screen opens only when online. It receives the group's zgid and the whole
        // group as Gson JSON, and its result returns to onActivityResult.
        if (ZohoOneUtils.isNetworkAvailable(context)) {
            Group group = groupAdapter.getGroup(position);
            Gson gson = new Gson();
            String groupJson = gson.toJson(group);
            startActivityForResult(new Intent(getActivity(), GroupDetailActivity.class)
                    .putExtra("zgid", group.getZgid())
                    .putExtra("group", groupJson), REQ_CODE);
            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            Analytics.addZAnalyticsEvent("CLICKED_SEARCH", "GROUP_LIST");
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        searchView.clearFocus();
        Analytics.addZAnalyticsEvent("LONG CLICKED", "GROUP_LIST");
        // The action sheet is offered only with the action permission. It gets this fragment as
        // both listeners, so edits made there come back through onGroupUpdated.
        if (Permissions.canShowGroupActions(context)) {
            GroupListBottomSheetFragment groupListBottomSheetFragment = GroupListBottomSheetFragment.newInstance(groupAdapter.getGroup(position), this, this);
            groupListBottomSheetFragment.show(getActivity().getSupportFragmentManager(), groupListBottomSheetFragment.getTag());
        } else {
            ZohoOneUtils.showSnackbar(context, this.view.findViewById(R.id.container), getString(R.string.permission_denied));
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code alone. RESULT_OK (-1) with data updates the row from
        // the returned JSON, 2 removes the group named by "zgid" from the adapter and the
        // database, and 123 reloads the list from the database.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null) {
                    Gson gson = new Gson();
                    Group group = gson.fromJson(data.getStringExtra("group"), Group.class);
                    groupAdapter.updateGroup(group);
                }
                break;

            case 2:
                String groupId = data.getStringExtra("zgid");
                groupAdapter.removeGroup(groupId);
                ZohoOneSDK.getInstance().deleteGroupFromDB(context, groupId);
                break;

            case 123:
                getGroupsFromDB();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: the filter label opens the filter sheet, the
        // empty-state image opens group creation, and the search field is expanded.
        switch (view.getId()) {
            case R.id.user_filter_label:
                showGroupFilter();
                break;

            case R.id.iv_user_empty:
                startActivity(new Intent(context, NewGroupAddActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
                break;

            case R.id.search_user:
                searchView.setIconified(false);
                Analytics.addZAnalyticsEvent("CLICKED_SEARCH", "GROUP_LIST");
                break;
        }
    }

    public void presentGroupSearch() {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        // The caller's simple class name is passed so the search screen can tell where it was
        // opened from.
        intent.putExtra("callingClass", GroupFragment.class.getSimpleName());
        startActivity(intent);
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////  Bus Events  ////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    /**
     * Based on the filter set from the UI the result will be shown here
     */
    @Subscribe
    public void onGroupResponseReceived(GroupResponse groupResponse) {
        // The flag is cleared and the fragment unregistered before processing, so the next request
        // registers afresh.
        AppBus.setDebug(false);
        AppBus.getBus().unregister(this);
        processResponse(groupResponse);
    }

    /**
     * Shared by the bus and callback paths. After the default response check passes, the total
     * count is stored. A first page (hasMoreGroups false) wipes the stored groups, inserts the new
     * ones and replaces allGroups with them sorted. A later page removes the loading row, sorts
     * the page and appends it.
     */
    public void processResponse(GroupResponse groupResponse) {
        mSwipeRefreshLayout.setRefreshing(false);
        AppBus.setDebug(false);
        progressBar.setVisibility(View.GONE);
        if (Util.processDefaultResponse(context, "get", groupResponse)) {
            SharedPreferenceHelper.setPref(context, "org_groups_count", groupResponse.getTotalCount());
            List<Group> groups = groupResponse.getGroups();
            if (!Util.isListEmpty(groups)) {
                // hasMoreGroups here still holds the previous response's flag, which is what
                // separates a first page from a follow-on page.
                if (!hasMoreGroups) {
                    ZohoOneSDK.getInstance().deleteAllGroups(context);
                }
                ZohoOneSDK.getInstance().insertGroups(context, groups);
                if (hasMoreGroups) {
                    if (!Util.isListEmpty(groups)) {
                        groupAdapter.removeGroupNull();
                        // Each page is sorted on its own before being appended, so names are
                        // ordered within a page but the combined list is not sorted again.
                        Collections.sort(groups, (o1, o2) -> o1.getGroupName().compareToIgnoreCase(o2.getGroupName()));
                        allGroups.addAll(groups);
                        groupAdapter.setLoaded();
                        setGroups();
                    } else {
                        showEmptyLayout(true);
                    }
                } else {
                    if (Util.isListEmpty(groups)) {
                        ZohoOneSDK.getInstance().deleteAllGroups(context);
                        showEmptyLayout(true);
                    } else {
                        Collections.sort(groups, (o1, o2) -> o1.getGroupName().compareToIgnoreCase(o2.getGroupName()));
                        allGroups = groups;
                        setGroups();
                    }
                }
            } else {
                showEmptyLayout(true);
            }
            // Example: a first-page response with has-more true moves page from 1 to 2, so the
            // next onLoadMore requests "2". With false, page stays put and the adapter stops
            // offering more.
            hasMoreGroups = groupResponse.isHasMore();
            if (hasMoreGroups) {
                page += 1;
            }
            groupAdapter.setHasMore(hasMoreGroups);
        } else {
            // A response rejected by the default check shows the empty state rather than keeping
            // the old rows.
            showEmptyLayout(true);
        }
    }

    /**
     * A null or empty allGroups shows the empty state; otherwise the list is handed to the adapter
     * and redrawn.
     */
    public void setGroups() {
        if (!Util.isListEmpty(allGroups)) {
            showEmptyLayout(false);
            groupAdapter.setGroups(allGroups);
            groupAdapter.notifyDataSetChanged();
        } else {
            showEmptyLayout(true);
        }
    }

    /**
     * A trimmed query of at least one character is searched. With a complete cache the search runs
     * locally and at once; otherwise a network search is debounced.
     */
    public void setSearchedGroups(final String filter) {
        int filterLength = filter.trim().length();
        if (filterLength >= 1) {
            if (Util.isAllCachedGroupsAvailable(context)) {
                List<Group> groups = ZohoOneSDK.getInstance().getSearchedGroups(context, filter);
                if (groups.size() > 0) {
                    showEmptyLayout(false);
                    groupAdapter.setGroups(groups);
                    groupAdapter.notifyDataSetChanged();
                } else {
                    showEmptyLayout(true);
                }
            } else {
                hasMoreGroups = false;
                // Debounce: typing "a" then "b" quickly posts a search for "a", cancels it on "b"
                // and posts one for "ab", which runs 1000 ms after the last key.
                handler.removeCallbacks(runnable);
                runnable = () -> {
                    if (!AppBus.isDebug()) {
                        AppBus.setDebug(true);
                        progressBar.setVisibility(View.VISIBLE);
                        AppBus.getBus().register(GroupFragment.this);
                    }
                    // The result arrives on the bus and goes through processResponse with
                    // hasMoreGroups false, so the search results replace the stored groups.
                    ZohoOneSDK.getInstance().fetchSearchedGroups(context, filter);
                };
                handler.postDelayed(runnable, 1000);
            }
        } else {
            // A blank query cancels any pending network search and shows every stored group again.
            handler.removeCallbacks(runnable);
            hasMoreGroups = false;
            allGroups = ZohoOneSDK.getInstance().getAllGroups(context);
            setGroups();
        }
    }

    /**
     * Any failure result added to the bus is received here
     * and the error message will be shown to the UI
     *
     * @param message - Error message reported
     */
    @Subscribe
    public void onErrorResponseReceived(String message) {
        // Undoes the request state on any error: unregisters, clears the flag and stops both
        // spinners. If a page load was pending, it also removes the loading row and lets loading
        // more be triggered again.
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        mSwipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (hasMoreGroups) {
            groupAdapter.removeGroupNull();
            groupAdapter.setLoaded();
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore() {
        // A null row is added first as the loading footer. When offline it is removed again and
        // the adapter is marked loaded, so scrolling can retry.
        groupAdapter.insertGroupNull();
        if (ZohoOneUtils.isNetworkAvailable(context)) {
            if (!AppBus.isDebug()) {
                AppBus.setDebug(true);
                AppBus.getBus().register(this);
            }
            // Requests the page number that processResponse advanced, with the current filter
            // code.
            ZohoOneSDK.getInstance().fetchGroups(context, null, page + "", AppUtils.getGroupCode(groupFilter));
        } else {
            groupAdapter.removeGroupNull();
            groupAdapter.setLoaded();
        }
    }

    @Override
    public void onGroupUpdated(Group group) {
        // Called by the action sheet after it edits a group, so the row is refreshed in place.
        groupAdapter.updateGroup(group);
    }

    @Override
    public void onSuccess(boolean isSuccess, String groupId) {
    }
}
