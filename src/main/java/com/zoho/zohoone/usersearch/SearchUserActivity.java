/*
 * Runs a user search screen in which a SearchView drives queries, a filter grid narrows them, and
 * a paged result list and a recently searched list open a user's detail or quick actions. Requests
 * go through ISearchUserViewPresenter, and results come back asynchronously as UsersResponse
 * events on the Otto bus, which reach this screen only between onResume and onPause. userFilter,
 * pageVal and hasMoreUser are shared state: new queries and filter changes clear hasMoreUser so
 * the next response replaces the list, while onLoadMore sets it so the response is appended. The
 * chosen filter goes back to the caller as "filter_id".
 */
package com.zoho.zohoone.usersearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UsersResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment;
import com.zoho.zohoone.dashboard.user.UserActionBottomSheetFragment;
import com.zoho.zohoone.dashboard.user.UserFilterGridViewAdapter;
import com.zoho.zohoone.dashboard.user.UsersAdapter;
import com.zoho.zohoone.listener.FSUListClickListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MyRecyclerViewScrollListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.listener.UserListUpdateListener;
import com.zoho.zohoone.quickaction.QuickActionActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends AppCompatActivity implements ISearchUserView, ListClickListener, OnLoadMoreListener, FSUListClickListener, View.OnClickListener, UserListUpdateListener, AdapterView.OnItemClickListener {
    /**
     * Request code used both for QuickActionActivity (from onClicked) and for UserDetailActivity;
     * onActivityResult handles their results the same way.
     */
    private static final int REQ_ID_USER_DETAIL = 11;
    /**
     * Backing list for usersAdapter: it starts as the list the adapter was created with, grows as
     * pages are appended, and is replaced by the response list on each fresh query.
     */
    private List<User> allUsers = new ArrayList<>();
    private UsersAdapter usersAdapter;
    private ISearchUserViewPresenter iSearchUserViewPresenter;
    /**
     * Either "app_shortcut" or the simple class name of the launching screen; it decides whether a
     * tapped user opens quick actions or the detail screen.
     */
    private String callingClass;
    private Constants.USER_FILTER userFilter = Constants.USER_FILTER.NONE;
    private GridView userFilterView;
    /**
     * Set by onLoadMore and cleared by each new query or filter change. onUsersResponseReceived
     * reads it to choose between appending a page and replacing the list, and passes it to the
     * adapter as whether more pages exist.
     */
    private boolean hasMoreUser;
    /**
     * The last 1-based page loaded; onLoadMore asks for the next one. Reset to 1 for each new query.
     */
    private int pageVal = 1;
    private UserFilterGridViewAdapter userFilterGridViewAdapter;
    private FrequentlySearchedUsersAdapter frequentlySearchedUsersAdapter;
    /**
     * Filters shown in the grid; onItemClick maps a grid position to a filter through this list,
     * so it must be the same list the grid adapter holds.
     */
    private ArrayList<Constants.USER_FILTER> availableFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        Analytics.addZAnalyticsEvent("VIEWED", "SEARCH_USER");
        userFilterView = (GridView) findViewById(R.id.user_filter);

        callingClass = getIntent().getStringExtra("callingClass");
        // A launch from the app shortcut always starts unfiltered; other callers pass their
        // current filter as the serializable "filter_id" extra, the same key setResult sends back.
        if ("app_shortcut".equals(callingClass)) {
            userFilter = Constants.USER_FILTER.NONE;
        } else {
            userFilter = (Constants.USER_FILTER) getIntent().getSerializableExtra("filter_id");
        }

        iSearchUserViewPresenter = new SearchUserViewPresenter();
        // The presenter is attached to this activity before any request is made through it.
        iSearchUserViewPresenter.attach(this);
        init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // By this point onCreate has set userFilter and attached the presenter. The adapter must
        // exist before getUsers runs, because the response handler writes into usersAdapter.
        setUserFilterGridView();
        setUserRecyclerView();
        iSearchUserViewPresenter.setUserFilterLabel(userFilter);
        setSearchView();
        iSearchUserViewPresenter.getUsers(userFilter);
        ZohoOneUtils.configureActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is tracked by a shared flag in AppBus. Responses posted while this
        // activity is paused are not delivered to it.
        if (!AppBus.isDebug()) {
            AppBus.setDebug(true);
            AppBus.getBus().register(this);
        }
        // The recent list is rebuilt on every resume, so a user recorded by onClicked before
        // another screen opened appears when this screen comes back.
        setFrequentUserRecyclerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters only if the shared flag shows a registration, and clears the flag so the
        // next onResume registers again.
        if (AppBus.isDebug()) {
            AppBus.setDebug(false);
            AppBus.getBus().unregister(this);
        }
    }

    private void setUserRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getRecyclerView().setLayoutManager(linearLayoutManager);
        usersAdapter = new UsersAdapter(getContext(), getRecyclerView(), allUsers, this, this.getClass().getSimpleName());
        usersAdapter.setOnLoadMoreListener(this);
        getRecyclerView().setAdapter(usersAdapter);
        // Scrolling the results drops focus from the search field and hides the keyboard; show is
        // left empty, so scrolling back does not reopen the keyboard.
        getRecyclerView().addOnScrollListener(new MyRecyclerViewScrollListener() {
            @Override
            public void hide() {
                getSearchView().clearFocus();
                ZohoOneUtils.hideKeyboard(findViewById(R.id.coordinator_layout), getContext());
            }

            @Override
            public void show() {
            }
        });
    }

    public void setFrequentUserRecyclerView() {
        List<User> users = ZohoOneSDK.getInstance().getRecentlySearchedUsers(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getFrequentUserRecyclerView().setLayoutManager(linearLayoutManager);
        frequentlySearchedUsersAdapter = new FrequentlySearchedUsersAdapter(getContext(), users, this);
        getFrequentUserRecyclerView().setAdapter(frequentlySearchedUsersAdapter);
        // The recent section is visible only when at least one stored user exists; typing a query
        // or choosing a filter hides it again.
        if (users.size() > 0)
            getRecentlySearchedUserLayout().setVisibility(View.VISIBLE);
        else
            getRecentlySearchedUserLayout().setVisibility(View.GONE);
    }

    public void setUserFilterGridView() {
        // availableFilters is reassigned together with the adapter, so grid positions keep
        // matching what onItemClick looks up.
        availableFilters = ZohoOneUtils.getUserFilters(this);
        userFilterGridViewAdapter = new UserFilterGridViewAdapter(getContext(), availableFilters, this.getClass().getSimpleName());
        userFilterView.setAdapter(userFilterGridViewAdapter);
    }

    private void init() {
        findViewById(R.id.filter_card_view).setOnClickListener(this);
        userFilterView.setOnItemClickListener(this);
        findViewById(R.id.iv_filter).setOnClickListener(this);
        // The magnifier icon sits inside the SearchView, so it is looked up within that view;
        // tapping it closes the screen through setResult.
        findViewById(R.id.search_view).findViewById(R.id.search_mag_icon).setOnClickListener(this);
    }

    private void setSearchView() {
        SearchView searchView = getSearchView();
        // Expanding the SearchView and keeping it expanded by default means the text field is
        // always shown instead of collapsing to an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        getSearchClearIcon().setOnClickListener(this);
        // The hint is the search_user string followed by the active filter's label; setHint
        // rebuilds it the same way after a filter change.
        getSearchEditText().setHint(getContext().getResources().getString(R.string.search_user) + ZohoOneUtils.getUserFilterLabel(getContext(), userFilter));
        getSearchEditText().setTextSize(15);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A query of only spaces counts as empty and reloads the list for the filter
                // alone. Any other query restarts at page 1 with hasMoreUser cleared, so its
                // results replace the current ones.
                if (s.trim().length() >= 1) {
                    pageVal = 1;
                    hasMoreUser = false;
                    iSearchUserViewPresenter.getSearchUsers(s, userFilter);
                } else {
                    hasMoreUser = false;
                    iSearchUserViewPresenter.getUsers(userFilter);
                    setLoading(false);
                }
                // Returning false lets the SearchView also run its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every edit, including clearing the text, hides the filter card and the recent
                // list and then runs the same query logic as submit, so results follow each
                // keystroke.
                getFilterView().setVisibility(View.GONE);
                getRecentlySearchedUserLayout().setVisibility(View.GONE);
                if (s.trim().length() >= 1) {
                    pageVal = 1;
                    hasMoreUser = false;
                    iSearchUserViewPresenter.getSearchUsers(s, userFilter);
                } else {
                    hasMoreUser = false;
                    iSearchUserViewPresenter.getUsers(userFilter);
                    setLoading(false);
                }
                return false;
            }
        });
    }

    @Override
    public void setLoading(boolean val) {
        // While loading, the divider gives way to the horizontal progress bar and the filter card
        // loses its click listener. The filter cannot be opened until loading ends and enableClick
        // restores this activity as the card's listener.
        if (val) {
            findViewById(R.id.horizontal_line).setVisibility(View.GONE);
            findViewById(R.id.horizontal_progress).setVisibility(View.VISIBLE);
            disableClick(findViewById(R.id.filter_card_view));
        } else {
            findViewById(R.id.horizontal_line).setVisibility(View.VISIBLE);
            findViewById(R.id.horizontal_progress).setVisibility(View.GONE);
            enableClick(findViewById(R.id.filter_card_view));
        }
    }

    @Override
    public void onClicked(View view, int adapterPosition) {
        Analytics.addZAnalyticsEvent("USER_LIST_QUICK_ACTION", "SEARCH_USER");
        User user = usersAdapter.getUser(adapterPosition);
        // The tapped user is stored as recently searched before any navigation, and the next
        // onResume shows that stored list.
        ZohoOneSDK.getInstance().insertRecentlySearchedUser(this, user.getUserId());
        // Callers from the quick-action sheet or the app shortcut get QuickActionActivity. For a
        // pending user the "zuid" extra carries the pending email instead of a zuid, and the whole
        // user is passed as JSON.
        if (QuickActionBottomSheetFragment.class.getSimpleName().equalsIgnoreCase(callingClass) || "app_shortcut".equals(callingClass)) {
            Intent intent = new Intent(getActivity(), QuickActionActivity.class);
            if (user.isPendingUser())
                intent.putExtra("is_pending_user", true).putExtra("zuid", user.getPendingUserEmail()).putExtra("user_instance", new Gson().toJson(user));
            else
                intent.putExtra("is_pending_user", false).putExtra("zuid", user.getZuid()).putExtra("user_instance", new Gson().toJson(user));
            startActivityForResult(intent, REQ_ID_USER_DETAIL);
        } else {
            startUserDetail(user);
        }
    }

    @Override
    public boolean onLongClicked(View view, int adapterPosition) {
        Analytics.addZAnalyticsEvent("LONG CLICKED", "SEARCH_USER");
        UserActionBottomSheetFragment userActionBottomSheetFragment = UserActionBottomSheetFragment.newInstance(usersAdapter.getUser(adapterPosition), this, this);
        userActionBottomSheetFragment.show(getSupportFragmentManager(), userActionBottomSheetFragment.getTag());
        return false;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Views are looked up on each call rather than cached, so every id used by these accessors
        // must exist in the inflated layout.
        return findViewById(R.id.search_users);
    }

    @Override
    public SearchView getSearchView() {
        return findViewById(R.id.search_view);
    }

    @Override
    public EditText getSearchEditText() {
        // search_src_text and search_close_btn are the AppCompat SearchView's own inner text field
        // and close button, so hint, text and clear handling act on the real field.
        return getSearchView().findViewById(androidx.appcompat.R.id.search_src_text);
    }

    @Override
    public TextView getFilterLabel() {
        return findViewById(R.id.user_filter_label);
    }

    @Override
    public View getFilterView() {
        return findViewById(R.id.filter_card_view);
    }

    @Override
    public View getSearchClearIcon() {
        return getSearchView().findViewById(androidx.appcompat.R.id.search_close_btn);
    }

    @Override
    public UsersAdapter getUserAdapter() {
        return usersAdapter;
    }

    @Override
    public void clearSearchTextAndResult() {
        // Besides emptying the text, this restores the hint for the active filter and reloads that
        // filter's list without a query.
        getSearchEditText().setText("");
        setHint(userFilter);
        iSearchUserViewPresenter.getUsers(userFilter);
    }

    @Override
    public RecyclerView getFrequentUserRecyclerView() {
        return findViewById(R.id.frequently_searched_users_list);
    }

    public LinearLayout getRecentlySearchedUserLayout() {
        return findViewById(R.id.frequently_searched_users);
    }

    private void setHint(Constants.USER_FILTER filterName) {
        getSearchEditText().setHint(getContext().getResources().getString(R.string.search_user) + ZohoOneUtils.getUserFilterLabel(getContext(), filterName));
    }

    @Override
    public void onBackPressed() {
        // Back first closes the filter card if it is on screen; only a later press returns the
        // filter and finishes.
        View v = getFilterView();
        if (v.isShown()) {
            v.setVisibility(View.GONE);
        } else
            setResult();
    }

    /**
     * Unlike Activity.setResult, this takes no arguments: it always reports RESULT_OK with the
     * current userFilter under "filter_id", then finishes.
     */
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("filter_id", userFilter);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The filter icon and the filter card both toggle the filter card through the presenter,
        // but the card stops responding while setLoading(true) has removed its listener.
        switch (view.getId()) {
            case R.id.iv_filter: {
                Analytics.addZAnalyticsEvent("CLICKED_FILTER", "SEARCH_USER");
                iSearchUserViewPresenter.setFilterVisibility();
            }
            break;
            case R.id.search_close_btn: {
                clearSearchTextAndResult();
            }
            break;
            case R.id.filter_card_view: {
                Analytics.addZAnalyticsEvent("CLICKED_FILTER", "SEARCH_USER");
                iSearchUserViewPresenter.setFilterVisibility();
            }
            break;
            case R.id.search_mag_icon: {
                setResult();
            }
        }
    }

    /**
     * Applies a filter: it is stored, the label and hint follow it, and the text now in the
     * SearchView is rerun under it, or the whole list loads when that text is empty. hasMoreUser
     * is cleared so the response replaces the list.
     */
    private void getSelectedFilter(Constants.USER_FILTER filterName) {
        userFilter = filterName;
        hasMoreUser = false;
        iSearchUserViewPresenter.setUserFilterLabel(filterName);
        String searchQuery = getSearchView().getQuery().toString();
        setHint(userFilter);
        if (searchQuery.isEmpty()) {
            iSearchUserViewPresenter.getUsers(userFilter);
        } else {
            iSearchUserViewPresenter.getSearchUsers(searchQuery, userFilter);
        }
    }

    /**
     * Otto delivers UsersResponse events here while the activity is registered.
     * Util.processDefaultResponse decides success; on failure the list is cleared through
     * setUserList(null) and the response message is shown.
     */
    @Subscribe
    public void onUsersResponseReceived(UsersResponse usersResponse) {
        setLoading(false);
        if (Util.processDefaultResponse(this, "get", usersResponse)) {
            List<User> users = usersResponse.getUsers();
            // Load-more path: the null placeholder row added by onLoadMore is removed, the page is
            // cached and appended, and the adapter's loading state is reset. An empty page skips
            // all of this.
            if (hasMoreUser) {//more load
                if (!Util.isListEmpty(users)) {
                    usersAdapter.removeUserNull();
                    ZohoOneSDK.getInstance().insertUsers(this, users);
                    allUsers.addAll(users);
                    usersAdapter.setLoaded();
                    iSearchUserViewPresenter.setUserList(allUsers);
                }
            } else {
                // Fresh result: allUsers now points at the response list itself, which may be
                // empty or null, and that list goes to the presenter.
                allUsers = users;
                if (!Util.isListEmpty(users)) {
                    ZohoOneSDK.getInstance().insertUsers(this, users);
                }
                iSearchUserViewPresenter.setUserList(allUsers);
            }
            // The page count advances only after an appended page. For example, with pageVal at 1,
            // load-more requests page 2, this response raises pageVal to 2, and the next load-more
            // asks for page 3.
            if (hasMoreUser)
                pageVal++;
            usersAdapter.setHasMore(hasMoreUser);

        } else {
            iSearchUserViewPresenter.setUserList(null);
            Toast.makeText(getContext(), usersResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onErrorResponseReceived(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFSULItemClicked(View v, int clickedPostion) {
        Analytics.addZAnalyticsEvent("LONG_CLICKED_FREQUENTLY_SEARCHED_USER", "SEARCH_USER");
        User user = frequentlySearchedUsersAdapter.getUser(clickedPostion);
        // Unlike onClicked, only a caller from the quick-action sheet gets QuickActionActivity
        // here, the identifier goes under "user_id", and the activity starts without a result, so
        // onActivityResult is not reached from this path.
        if (QuickActionBottomSheetFragment.class.getSimpleName().equalsIgnoreCase(callingClass)) {
            Intent intent = new Intent(getActivity(), QuickActionActivity.class);
            if (user.isPendingUser())
                intent.putExtra("is_pending_user", true).putExtra("user_id", user.getPendingUserEmail()).putExtra("user_instance", new Gson().toJson(user));
            else
                intent.putExtra("is_pending_user", false).putExtra("user_id", user.getZuid()).putExtra("user_instance", new Gson().toJson(user));
            startActivity(intent);
        } else {
            startUserDetail(user);
        }
    }

    private void startUserDetail(User user) {
        // Sends the zuid (the pending email for a pending user), the user id and a JSON copy of
        // the user. The screen starts for a result, so its changes come back through
        // onActivityResult.
        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
        if (user.isPendingUser())
            intent.putExtra("is_pending_user", true).putExtra("zuid", user.getPendingUserEmail()).putExtra("user_id", user.getUserId())
                    .putExtra("user_instance", new Gson().toJson(user));
        else
            intent.putExtra("is_pending_user", false).putExtra("zuid", user.getZuid()).putExtra("user_id", user.getUserId())
                    .putExtra("user_instance", new Gson().toJson(user));
        startActivityForResult(intent, REQ_ID_USER_DETAIL);
    }

    @Override
    public boolean onFSULItemLongClicked(View v, int clickedPosition) {
        User user = frequentlySearchedUsersAdapter.getUser(clickedPosition);
        // The bottom sheet receives this activity for both of its listener arguments, as in
        // onLongClicked.
        UserActionBottomSheetFragment userActionBottomSheetFragment = UserActionBottomSheetFragment.newInstance(user, this, this);
        userActionBottomSheetFragment.show(getSupportFragmentManager(), userActionBottomSheetFragment.getTag());
        return false;
    }

    @Override
    public void update() {
        // Reloads under the current filter and search text through getSelectedFilter, which clears
        // hasMoreUser so the response replaces the list.
        getSelectedFilter(userFilter);
    }

    @Override
    public ProgressBar getHorizontalProgress() {
        return findViewById(R.id.horizontal_progress);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes availableFilters, the same list the grid adapter holds. userFilter
        // and hasMoreUser change even without a network, but the request, label, hint and grid
        // rebuild only happen when the network check passes.
        userFilter = availableFilters.get(position);
        usersAdapter.setHasMore(false);
        hasMoreUser = false;
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.coordinator_layout))) {
            getSelectedFilter(userFilter);
            getRecentlySearchedUserLayout().setVisibility(View.GONE);
            iSearchUserViewPresenter.setFilterVisibility();
            setUserFilterGridView();
        }
    }

    @Override
    public void onLoadMore() {
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.coordinator_layout))) {
            // A null row is inserted as the loading placeholder, and hasMoreUser is set so the
            // response is appended. The request sends page pageVal + 1 with the filter map and the
            // current query text, and pageVal only advances when the response arrives.
            usersAdapter.insertUserNull();
            hasMoreUser = true;
            ZohoOneSDK.getInstance().fetchUsersByFilter(getContext(), String.valueOf(pageVal + 1), ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(userFilter)), getSearchView().getQuery().toString());
        }
    }

    @Override
    public void enableClick(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void disableClick(View view) {
        view.setOnClickListener(null);
    }

    @Override
    public GridView getFilterGridView() {
        return findViewById(R.id.user_filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_ID_USER_DETAIL) {
                if (data != null) {
                    // The returned screen sends the updated user as JSON under "user_detail" and
                    // what happened under "action"; the row is found with indexOf, so matching
                    // relies on User's equals.
                    String status = data.getStringExtra("user_detail");
                    String from = data.getStringExtra("action");
                    User user = new Gson().fromJson(status, User.class);
                    int index = usersAdapter.getUsers().indexOf(user);
                    // the user may not be in the current result list (e.g. opened from the recent list)
                    if (index < 0) {
                        return;
                    }
                    usersAdapter.getUsers().remove(index);
                    // Any action other than "delete_pending" puts the updated user back at the
                    // same index; "delete_pending" leaves the row removed.
                    if (!"delete_pending".equals(from)) {
                        usersAdapter.getUsers().add(index, user);
                        usersAdapter.notifyItemChanged(index);
                    } else {
                        usersAdapter.notifyItemRemoved(index);
                    }
                }
            }
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        // getActivity and getContext both return this activity, covering the AppCompatActivity and
        // Activity types the view interface asks for.
        return this;
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
