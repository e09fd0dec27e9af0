/*
 * Shows a searchable list of groups and acts according to the "callingClass" intent extra:
 * choosing groups for a security policy, adding the user from the "user" extra to a group, or
 * opening a group's detail screen. Lists come from synchronous AdminRepository reads. When
 * Util.hasOrgGroups is false, server pages are also requested and handled in the @Subscribe
 * methods, which get events only between onResume and onPause. The search, filter, paging and
 * response paths share groups, filter, hasMore, pageNumber and pageType. Choices go back through
 * setResult as a JSON list of groups or as a JSON UserGroup.
 */
package com.zoho.zohoone.groupsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserGroup;
import com.zoho.welvevel.admin.models.response.AddGroupMemberResponse;
import com.zoho.welvevel.admin.models.response.NewAddMember;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addsecuritypolicy.AddSecurityPolicyActivity;
import com.zoho.zohoone.dashboard.GroupFilterFragment;
import com.zoho.zohoone.dashboard.user.SelectMemberModeratorBottomSheetFragment;
import com.zoho.zohoone.dashboard.user.UserActionBottomSheetFragment;
import com.zoho.zohoone.listener.BottomSheetListener;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.quickaction.QuickActionActivity;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity;
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailFragment;
import com.zoho.zohoone.userdetail.UserGroupFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util3.PreferenceStore;

import app.ui.popup.ToastUtils;

import app.adapters.GroupFilterAdapter;

import net.AppBus;

public class SearchGroupActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, GroupFilterFragment.GroupFilterListener, ISearchGroupView, ListClickListener, View.OnClickListener, BottomSheetListener, EmptyStateListener, OnLoadMoreListener {
    /**
     * Raw lists of Group. groups backs the main list and is replaced wholesale by searches,
     * reloads and filter changes. selectedGroups backs the horizontal strip of chosen groups and
     * may stay null until the intent or a first selection supplies it.
     */
    private List groups, selectedGroups;
    private GroupSearchAdapter groupAdapter;
    private GroupFilterAdapter filterAdapter;
    private SelectedGroupsAdapter selectedGroupAdapter;
    private String callingClass;
    private Handler handler;
    /**
     * Pending delayed server search, kept so that a newer keystroke or a reload can cancel it
     * through handler.removeCallbacks.
     */
    private Runnable searchRunnable;
    /**
     * True when the last server page reported more results. It also tells onGroupResponseReceived
     * to append the next page instead of replacing the list.
     */
    private boolean hasMore;
    private boolean multiSelect = false;
    /**
     * Page to request on the next onLoadMore. It starts at 1, and each response that reports more
     * results advances it.
     */
    private int pageNumber = 1;
    private Constants.GROUP_FILTER filter = Constants.GROUP_FILTER.ALL;
    private ISearchGroupViewPresenter presenter;
    private ProgressBar progressBar;
    /**
     * Kept after the add request is sent so that onAddMemberResponseRecieved can build the new
     * member list from it.
     */
    private AddMemberRequest addMemberRequest;
    private User user;
    /**
     * Index into groups of the group tapped in mode 0. It is read again when the add request is
     * sent and when its reply arrives.
     */
    private int selectedPosition;
    /**
     * Group type index sent with page requests, so load-more pages match the first page's mode or
     * filter. It stays -1 until a first fetch sets it.
     */
    private int pageType = -1;

    /**
     * Maps the caller to a list mode: 0 for the three user-facing callers, where a tap adds the
     * user to a group, and -1 for every other caller, security-policy ones included. The same
     * value is also passed to the repository as the group type to load. While callingClass is null
     * every check fails and -1 is returned.
     */
    private int getMode() {
        if (AddSecurityPolicyActivity.class.getSimpleName().equals(callingClass) || SecurityPolicyDetailFragment.class.getSimpleName().equals(callingClass)) {
            return -1;
        } else if (UserGroupFragment.class.getSimpleName().equals(callingClass) || QuickActionActivity.class.getSimpleName().equals(callingClass) || UserActionBottomSheetFragment.class.getSimpleName().equals(callingClass)) {
            return 0;
        } else {
            return -1;
        }
    }


    /**
     * Sends a one-member add request for the group at selectedPosition and shows a blocking
     * loading dialog. The outcome is handled in onAddMemberResponseRecieved, which reads
     * addMemberRequest and selectedPosition again.
     */
    private void addMemberToGroup(NewAddMember newAddMember) {
        List<NewAddMember> addMember = new ArrayList<>();
        addMember.add(newAddMember);
        addMemberRequest = new AddMemberRequest();
        addMemberRequest.setMembersAll(addMember);
        LoadingDialogFragment.newInstance(false).show(getSupportFragmentManager(), "");
        AdminRepository.getInstance().addMembers2(getContext(), addMemberRequest, ((Group) groups.get(selectedPosition)).getZgid());
    }

    private View getFilterIcon() {
        return findViewById(R.id.iv_filter);
    }

    /**
     * Parses the "selected_group" extra as a list of Group into the selectedGroups field. Without
     * the extra the field is returned untouched, and it may be null.
     */
    private List getSelectedGroupsFromIntent() {
        if (getIntent().hasExtra("selected_group")) {
            String groupList = getIntent().getStringExtra("selected_group");
            Type listType = new TypeToken<List<Group>>() {
            }.getType();
            selectedGroups = new Gson().fromJson(groupList, listType);
        }
        return selectedGroups;
    }

    /**
     * Fills the filter grid with the list from ZohoOneUtils.getGroupFilters. Taps reach
     * onItemClick, which maps the position back to a filter through filterAdapter.
     */
    private void setupFilterGrid() {
        GridView grid = (GridView) findViewById(R.id.group_filter);
        grid.setOnItemClickListener(this);
        ArrayList<Constants.GROUP_FILTER> filters = ZohoOneUtils.getGroupFilters();

        filterAdapter = new GroupFilterAdapter(this, filters, getClass().getSimpleName());
        grid.setAdapter(filterAdapter);
    }

    /**
     * Server search for the query under the current filter's index. It runs from the delayed
     * runnable posted in searchGroups.
     */
    private void fetchSearchResults(String query) {
        AdminRepository.getInstance().fetchGroups(getContext(), query, ZohoOneUtils.getGroupFilterIndex(filter));
    }

    /**
     * Configures both search widgets, the search_view one and the search_group one returned by
     * getSearchView, expanding each and handing it to the presenter with the current filter.
     * onCreate runs this before its caller-specific branch, so filter still holds its initial ALL
     * value here. Taps on the magnifier icon finish the activity and the close button clears the
     * query, both through onClick.
     */
    private void setupSearchView() {
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setOnClickListener(this);
        findViewById(R.id.search_view).findViewById(R.id.search_mag_icon).setOnClickListener(this);
        presenter.setupSearchView(searchView, filter);

        getSearchView().setOnClickListener(this);
        getSearchView().setIconified(false);
        getSearchView().setIconifiedByDefault(false);
        getSearchView().requestFocus();
        presenter.setupSearchView(getSearchView(), filter);
        getSearchView().findViewById(R.id.search_close_btn).setOnClickListener(this);

    }

    /**
     * Builds the horizontal strip of chosen groups from selectedGroups. Both selectedGroups and
     * groupAdapter must be non-null when this runs.
     */
    private void setupSelectedGroups() {
        RecyclerView recyclerView = findViewById(R.id.selected_groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // For a SecurityPolicyDetailFragment caller, the groups passed in are removed from the
        // pickable list and the strip starts empty. If that leaves nothing, the empty view gets a
        // dedicated title.
        if (SecurityPolicyDetailFragment.class.getSimpleName().equals(callingClass)) {
            groups.removeAll(selectedGroups);
            selectedGroups.clear();

            groupAdapter.notifyDataSetChanged();
            if (groups.isEmpty()) {
                setEmptyState();
                getEmptyView().setTitle(getString(R.string.android_zo_all_groups_assigned_to_sp));
            }
        }
        // Tapping a chip deselects its group in both the strip and the main adapter, then
        // re-evaluates whether the add button shows.
        selectedGroupAdapter = new SelectedGroupsAdapter(this, selectedGroups, new ListClickListener() {
            @Override
            public void onClicked(View v, int position) {
                Group selectedGroup = selectedGroupAdapter.getGroup(position);
                selectedGroupAdapter.removeGroup(selectedGroup);
                getGroupAdapter().removeSelected(selectedGroup);
                updateAddButtonVisibility();
            }

            @Override
            public boolean onLongClicked(View v, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(selectedGroupAdapter);
    }

    @Override
    public LinearLayout getFilterLayout() {
        return findViewById(R.id.filter_layout);
    }

    @Override
    public LinearLayout getSearchToolbarLayout() {
        return findViewById(R.id.search_toolbar_layout);
    }

    /**
     * Non-blank queries first show a limited local match at once. When org groups are not held
     * locally, a server fetch is also scheduled. Blank or whitespace-only queries restore the full
     * list through reloadGroups. The query must be non-null because it is trimmed.
     */
    @Override
    public void searchGroups(String searchString) {
        if (searchString.trim().length() >= 1) {
            groups = AdminRepository.getInstance().getSearchedGroupsLimited(getContext(), searchString, ZohoOneUtils.getGroupFilterIndex(filter));
            updateGroupList(false);
            if (!Util.hasOrgGroups(getContext())) {
                progressBar.setVisibility(View.VISIBLE);
                // Clearing hasMore makes onGroupResponseReceived replace the list with the next
                // page it handles instead of appending it.
                hasMore = false;
                handler.removeCallbacks(searchRunnable);
                searchRunnable = () -> fetchSearchResults(searchString);
                // One-second debounce: each call first cancels the previous pending runnable.
                // Typing "a" and then "ab" 300 ms later sends only the request for "ab", one
                // second after the second keystroke.
                handler.postDelayed(searchRunnable, 1000);
            }


        } else {
            reloadGroups();
        }
    }

    @Override
    public SearchView getSearchWidget() {
        return findViewById(R.id.search_view);
    }

    @Override
    public void onSheetDismissed() {

    }

    /**
     * Applies the stay/slide-down exit animation after finishing, so each finish call in this
     * class gets the same transition.
     */
    @Override
    public void finish() {
        super.finish();
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
    }

    public EmptyView getEmptyView() {
        return findViewById(R.id.empty_view);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return findViewById(R.id.rv_group_list);
    }

    /**
     * Returns the search_group widget, which is a different view from the search_view widget
     * returned by getSearchWidget.
     */
    @Override
    public SearchView getSearchView() {
        return findViewById(R.id.search_group);
    }

    /**
     * The rule for the add button depends on the caller. For AddSecurityPolicyActivity it shows
     * when either the groups passed in or the adapter's selection is non-empty. For
     * SecurityPolicyDetailFragment only the adapter's selection counts. For any other caller it
     * always shows. groupAdapter must already exist for the first two cases.
     */
    public void updateAddButtonVisibility() {
        if (AddSecurityPolicyActivity.class.getSimpleName().equals(callingClass)) {
            if ((selectedGroups != null && selectedGroups.size() > 0) || groupAdapter.getSelectedGroups().size() > 0) {
                findViewById(R.id.add_group).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.add_group).setVisibility(View.GONE);
            }
        } else if (SecurityPolicyDetailFragment.class.getSimpleName().equals(callingClass)) {
            if (groupAdapter.getSelectedGroups().isEmpty()) {
                findViewById(R.id.add_group).setVisibility(View.GONE);
            } else {
                findViewById(R.id.add_group).setVisibility(View.VISIBLE);

            }
        } else {
            findViewById(R.id.add_group).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the same "selected_group" extra as getSelectedGroupsFromIntent, but as UserGroup
     * objects. Gson returns null when the extra is absent, and updateGroupList copes with that.
     */
    public List getUserGroupsFromIntent() {
        String groupList = getIntent().getStringExtra("selected_group");
        Type listType = new TypeToken<List<UserGroup>>() {
        }.getType();
        List<UserGroup> selectedGroups = new Gson().fromJson(groupList, listType);
        return selectedGroups;
    }

    public GroupSearchAdapter getGroupAdapter() {
        return groupAdapter;
    }

    @Override
    public ImageView getCloseButton() {
        return findViewById(R.id.close);
    }

    /**
     * Restores the unfiltered local list for the current mode. It hides the spinner and cancels
     * any queued delayed search so that search is not sent after the reset. Passing true to
     * updateGroupList means an empty local list shows the loading dialog instead of the empty
     * state.
     */
    public void reloadGroups() {
        progressBar.setVisibility(View.GONE);
        handler.removeCallbacks(searchRunnable);
        groups = AdminRepository.getInstance().getGroupsByType(getContext(), getMode());
        hasMore = false;
        updateGroupList(true);

    }

    /**
     * Bus reply to addMemberToGroup. On success it rebuilds the chosen group as a UserGroup whose
     * members come from the user and the sent request, returns it as JSON under "group_detail"
     * with result code -1 (Activity.RESULT_OK), and closes. On failure the server message is shown
     * and the screen stays open.
     */
    @Subscribe
    public void onAddMemberResponseRecieved(AddGroupMemberResponse groupMemberResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(this, "post", groupMemberResponse)) {
            ToastUtils.show(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.common_zo_user_added_to_group), 0);
            Group group = (Group) groups.get(selectedPosition);
            UserGroup userGroup = new UserGroup();
            userGroup.setGroupName(group.getGroupName());
            userGroup.setZgId(group.getZgid());
            userGroup.setMembers(Util.createGroupMemberList(user, addMemberRequest));
            setResult(-1, new Intent().putExtra("group_detail", new Gson().toJson(userGroup)));
            finish();
        } else {
            ToastUtils.show(getContext(), R.drawable.toast_sad, R.color.failure_toast_bg, groupMemberResponse.getMessage(), 0);
        }
    }

    /**
     * Dispatches clicks from the toolbar, the search widgets and the add button, which onCreate
     * and setupSearchView register.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.search_group:
                getSearchView().setIconified(false);
                break;
            case R.id.close:
            // Both the close icon and the search_view magnifier leave the screen.
            case R.id.search_mag_icon: {
                finish();
                break;
            }
            case R.id.toolbar_iv_filter: {
                if (getFilterLayout().getVisibility() == View.VISIBLE) {
                    getFilterLayout().setVisibility(View.GONE);
                } else {
                    getFilterLayout().setVisibility(View.VISIBLE);
                }
                break;
            }
            // Returns the adapter's current selection as a JSON list under "selected_group" on the
            // launching intent, with RESULT_OK (-1). The field is overwritten with that selection
            // first.
            case R.id.add_group: {
                selectedGroups = groupAdapter.getSelectedGroups();
                String groupList = new Gson().toJson(selectedGroups);
                setResult(-1, getIntent().putExtra("selected_group", groupList));
                finish();
                break;
            }

            // The text box inside the SearchView is emptied directly, then reloadGroups restores
            // the full list and cancels any pending search.
            case R.id.search_close_btn: {
                ((EditText) getSearchView().findViewById(R.id.search_src_text)).getText().clear();
                reloadGroups();
                break;
            }
        }
    }

    /**
     * Item taps take one of three paths. In mode 0 the position is remembered for the add request,
     * and a SelectMemberModeratorBottomSheetFragment opens for the user from the intent, reporting
     * back through onMemberAdded. A caller equal to this activity opens the group's detail screen
     * with request code 1. Any other caller toggles the group in the strip, creating the strip and
     * an empty selectedGroups list on the first tap.
     */
    @Override
    public void onClicked(View v, int position) {
        if (getMode() == 0) {
            String userJson = getIntent().getStringExtra("user");
            selectedPosition = position;
            Group selectedGroup = groupAdapter.getGroup(position);
            SelectMemberModeratorBottomSheetFragment.newInstance(new Gson().fromJson(userJson, User.class), selectedGroup.getZgid(), this).show(getSupportFragmentManager(), "");

        } else {
            if (callingClass.equals(SearchGroupActivity.class.getSimpleName())) {
                Group selectedGroup = groupAdapter.getGroup(position);
                String groupJSON = new Gson().toJson(selectedGroup);
                startActivityForResult(new Intent(this, GroupDetailActivity.class).putExtra("zgid", selectedGroup.getZgid()).putExtra("group", groupJSON), 1);
                ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.slide_out_left, 0);
                AppticsHelper.logEventWithValue("CLICKED_SEARCH", "GROUP_LIST");
            } else {

                Group selectedGroup = groupAdapter.getGroup(position);
                if (selectedGroupAdapter == null) {
                    selectedGroups = new ArrayList<>();
                    setupSelectedGroups();
                }
                selectedGroupAdapter.toggleGroup(selectedGroup);
                updateAddButtonVisibility();
            }
        }

    }

    public boolean onLongClicked(View v, int position) {

        return false;
    }

    /**
     * Order matters here. The presenter is attached before setupSearchView, which calls into it,
     * and the handler exists before any search callback can post to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZohoOneUtils.noOp(this);

        setContentView(R.layout.activity_search_group);

        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);

        presenter = new GroupSearchPresenter();
        presenter.attachView(this);

        presenter.setCallingClass(getIntent().getStringExtra("callingClass"));
        progressBar = findViewById(R.id.progress_bar);
        handler = new Handler();
        findViewById(R.id.toolbar_iv_filter).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);


        setupSearchView();
        callingClass = getIntent().getStringExtra("callingClass");

        findViewById(R.id.add_group).setOnClickListener(this);

        presenter.loadGroups();
        groups = new ArrayList<>();

        // Security-policy callers pick from all groups with the filter icon hidden and single
        // selection.
        if (AddSecurityPolicyActivity.class.getSimpleName().equals(callingClass) || SecurityPolicyDetailFragment.class.getSimpleName().equals(callingClass)) {
            getFilterIcon().setVisibility(View.GONE);
            multiSelect = false;
            groups = AdminRepository.getInstance().getAllGroups2(getContext());
            filter = Constants.GROUP_FILTER.ALL;
            setToolbarTitle(getString(R.string.android_zo_sp_add_groups));
        } else if (SearchGroupActivity.class.getSimpleName().equals(callingClass)) {
            multiSelect = true;
            groups = AdminRepository.getInstance().getAllGroups2(getContext());
            getFilterIcon().setVisibility(View.GONE);
            filter = Constants.GROUP_FILTER.ALL;
            setToolbarTitle(UserGroupFragment.class.getSimpleName().equals(callingClass) ? getString(R.string.common_zo_users_assign_group) : getString(R.string.common_zo_search_groups));
        } else {
            multiSelect = false;
            groups = AdminRepository.getInstance().getGroupsByType(getContext(), 0);
            getFilterIcon().setVisibility(View.GONE);
            filter = Constants.GROUP_FILTER.GROUP;
            setToolbarTitle(getString(R.string.common_zo_users_assign_group));

        }

        // The adapter is built on the groups list chosen above. Later lists reach it through
        // setGroups and notifyDataSetChanged.
        groupAdapter = new GroupSearchAdapter(this, groups, getRecyclerView(), this, this, multiSelect);
        getRecyclerView().setAdapter(groupAdapter);
        getGroupAdapter().setOnLoadMoreListener(this);

        // Without org groups held locally, page 1 for the current mode is requested, and pageType
        // records that mode so onLoadMore asks for the same type. The blocking dialog appears only
        // when there is nothing local to show meanwhile.
        if (!Util.hasOrgGroups(this.getContext())) {
            if (groups.isEmpty()) {
                LoadingDialogFragment.newInstance(false).show(getSupportFragmentManager(), "");
            }
            pageType = getMode();
            AdminRepository.getInstance().fetchUserGroupsPage(this.getContext(), "1", getMode());
            progressBar.setVisibility(View.VISIBLE);
        } else {
            updateGroupList(false);
            progressBar.setVisibility(View.GONE);
        }

        // In mode 0, a "user" extra is parsed for the add-member flow. Groups passed in
        // "selected_group" are taken out of the list so they are not offered again.
        if (getMode() == 0) {
            if (getIntent().hasExtra("user")) {
                String userJson = getIntent().getStringExtra("user");
                user = new Gson().fromJson(userJson, User.class);
                multiSelect = true;
            }
            if (getIntent().hasExtra("selected_group")) {
                if (getSelectedGroupsFromIntent() != null)
                    groups.removeAll(getSelectedGroupsFromIntent());
                groupAdapter.setGroups(groups);
                groupAdapter.notifyDataSetChanged();

            }
        } else if (getMode() == -1) {
            multiSelect = false;
            if (getIntent().hasExtra("selected_group")) {
                selectedGroups = getSelectedGroupsFromIntent();
                setupSelectedGroups();
                if (!Util.isListEmpty(selectedGroups)) {
                    updateSelectedAdapter();
                }
            }

        }

        setupFilterGrid();
        // Clears any restored query text without submitting it.
        getSearchView().setQuery("", false);
        presenter.refreshView();

        ZohoOneUtils.enterTransition(this);
    }

    /**
     * With org groups held locally, the filter is applied to the local store at once. Otherwise
     * paging restarts: hasMore is cleared so the reply replaces the list, pageNumber goes back to
     * 1, and pageType takes the filter index so load-more pages stay within this filter.
     */
    @Override
    public void onFilterClicked(Constants.GROUP_FILTER filter) {
        int filterIndex = ZohoOneUtils.getGroupFilterIndex(filter);
        this.filter = filter;
        if (Util.hasOrgGroups(SearchGroupActivity.this)) {
            groups = AdminRepository.getInstance().getGroupsByType(this, filterIndex);
            updateGroupList(false);
        } else {
            hasMore = false;
            pageNumber = 1;
            pageType = filterIndex;
            AdminRepository.getInstance().fetchUserGroupsPage(this, "1", filterIndex);
        }
    }

    /**
     * Handles a page of groups from the server. The spinner is hidden whatever the outcome, and a
     * failed response shows the empty state.
     */
    @Subscribe
    public void onGroupResponseReceived(GroupResponse groupResponse) {
        progressBar.setVisibility(View.GONE);
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(getContext(), "get", groupResponse)) {

            // The response's total is stored under "org_groups_count" only when the ALL filter is
            // active.
            if (filter == Constants.GROUP_FILTER.ALL)
                PreferenceStore.save(getContext(), "org_groups_count", groupResponse.getTotalCount());
            List<Group> localGroups = groupResponse.getGroups();

            if (!Util.isListEmpty(localGroups)) {
                // Each non-empty page is also written to the local store, so later local reads
                // include it.
                AdminRepository.getInstance().saveAllGroups(getContext(), localGroups);
                // hasMore still holds the previous page's flag here, so true means this page
                // continues an earlier one. In that case the loading row is removed and the page
                // is appended; otherwise the page replaces groups outright.
                if (hasMore) {
                    if (!Util.isListEmpty(localGroups)) {
                        groupAdapter.removeLoadingItem();
                        groups.addAll(localGroups);
                        groupAdapter.setLoaded();
                        updateGroupList(false);
                    } else {
                        setEmptyState();
                    }

                } else {
                    if (Util.isListEmpty(localGroups)) {
                        AdminRepository.getInstance().deleteAllGroups2(getContext());
                        setEmptyState();
                    } else {
                        groups = localGroups;
                        updateGroupList(false);
                    }
                }
            } else {
                setEmptyState();
            }
            // The flag is refreshed only after merging, because the branch above depends on the
            // old value. For example, if page 1 reports more, pageNumber becomes 2 and the next
            // onLoadMore requests "2".
            hasMore = groupResponse.isHasMore();
            if (hasMore)
                pageNumber++;
            groupAdapter.setHasMore(hasMore);


        } else {
            setEmptyState();
        }
    }

    /**
     * Filter grid tap. It resolves the tapped cell to its filter through filterAdapter and applies
     * it via onFilterClicked.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Constants.GROUP_FILTER selectedFilter = filterAdapter.getFilter(position);
        this.filter = selectedFilter;

        onFilterClicked(selectedFilter);

    }

    /**
     * Adds the loading row, then requests pageNumber, already advanced by the last reply, for
     * pageType. The request is sent only when the network is available.
     */
    @Override
    public void onLoadMore() {
        groupAdapter.addLoadingItem();
        if (ZohoOneUtils.isNetworkAvailable(getContext())) {
            AdminRepository.getInstance().fetchUserGroupsPage(getContext(), "" + pageNumber, pageType);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bus registration is tied to the foreground, so events posted while the activity is paused do
     * not reach it. Any exception from the bus call is recorded instead of propagating.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            AppBus.getBus().unregister(this);
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            AppBus.getBus().register(this);
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
    }

    @Override
    public LinearLayout getTitleToolbarLayout() {
        return findViewById(R.id.title_toolbar_layout);
    }

    /**
     * Shows groups or a placeholder. An empty list shows the loading dialog when isEmpty is true
     * and the empty state otherwise.
     */
    public void updateGroupList(boolean isEmpty) {
        if (Util.isListEmpty(groups)) {
            if (isEmpty) {
                LoadingDialogFragment.newInstance(false).show(getSupportFragmentManager(), "");
            } else {
                setEmptyState();
            }
            return;
        }

        // In mode -1, the groups named in the intent's UserGroup list are looked up by zgid and
        // removed from groups. This relies on Group equality matching the stored object.
        if (getMode() == -1) {
            List<UserGroup> locaList = getUserGroupsFromIntent();
            try {
                for (UserGroup group : locaList) {
                    Group group1 = AdminRepository.getInstance().getGroup(getContext(), group.getZgId());
                    groups.remove(group1);
                }
            } catch (NullPointerException e) {
                // no user groups were passed in the intent
            }

        }
        if (groups.isEmpty()) {
            setEmptyState();
        } else {
            removeEmptyState();
            groupAdapter.setGroups(groups);
            groupAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Called by the bottom sheet opened in onClicked. The add request is sent only when
     * ZohoOneUtils.checkNetworkAndNotify returns true.
     */
    @Override
    public void onMemberAdded(NewAddMember newAddMember) {
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
            addMemberToGroup(newAddMember);
        }
    }

    @Override
    public void removeEmptyState() {
        getRecyclerView().setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.GONE);
    }

    /**
     * Copies selectedGroups into the main adapter's selection and redraws the list.
     */
    public void updateSelectedAdapter() {
        groupAdapter.addSelectedGroups(selectedGroups);
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the list and shows the empty view; removeEmptyState does the reverse.
     */
    @Override
    public void setEmptyState() {
        getRecyclerView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.VISIBLE);

    }

    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tv_add_group)).setText(title);
    }

    /**
     * The activity is its own Context, and the presenter and repository calls receive it.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
