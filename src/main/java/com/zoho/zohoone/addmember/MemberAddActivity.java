/*
 * Lets an admin pick users from a list for many tasks: group membership, admins, app assignment,
 * security policy exclusions, password reset, device reassignment, and owner or manager choice.
 * The "callingClass" intent extra chooses the task, and onCreate switches on it to set filters,
 * title and the starting list, built from the local AdminRepository cache and trimmed of users who
 * are already members, admins or excluded. Server replies arrive through Otto @Subscribe methods,
 * which only fire between onStart's register and onStop's unregister, or through onUsersResponse.
 * These replies refill the list, add pages requested by onLoadMore, or finish the screen with a
 * result. The hasMore field decides whether an incoming page is appended to users or replaces it,
 * and the add, next and row-click handlers pass the selection to the presenter, to a repository
 * request, or back to the caller as Gson JSON extras.
 */
package com.zoho.zohoone.addmember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.listener.response.UserResponseListener;
import com.zoho.welvevel.admin.models.AddCustomAppMemberResponse;
import com.zoho.welvevel.admin.models.AddMemberResponse;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMemberResponse;
import com.zoho.welvevel.admin.models.AdminUserResponse;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppMemberResponse;
import com.zoho.welvevel.admin.models.AssignAppMultipleUserResponse;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.GroupInfoResponse;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.MakeAdminResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UsersResponse;
import com.zoho.welvevel.admin.models.response.ActiveDevice;
import com.zoho.welvevel.admin.models.response.AddGroupMemberResponse;
import com.zoho.welvevel.admin.models.response.AssignDeviceResponse;
import com.zoho.welvevel.admin.models.response.LiteUserConflict;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addgroup.NewGroupAddActivity;
import com.zoho.zohoone.addsecuritypolicy.AddSecurityPolicyActivity;
import com.zoho.zohoone.assignapp.appdetail.AssignAppDetailActivity;
import com.zoho.zohoone.fragment.ResetPasswordDialogFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;
import app.ui.popup.ToastUtils;
import scroll.ScrollStateListener;
import net.AppBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own row click listener, load-more listener, presenter view and users-response
 * listener, so the adapter, presenter and repository all call back into this activity.
 */
public class MemberAddActivity extends AppCompatActivity implements ListClickListener, View.OnClickListener, OnLoadMoreListener, EmptyStateListener, IMemberAddView, UserResponseListener {
    private RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * Holds the last page index requested. Each loader sets it to the repository user count
     * divided by 500, and onLoadMore adds one before fetching, so 1200 users gives 2 and the first
     * load-more asks for page 3.
     */
    private int totalPages;
    private EmptyView emptyView;
    private AppAccount appAccount;
    /**
     * Every switch in the activity branches on this intent value, read once in onCreate before any
     * loader runs.
     */
    private String callingClass;
    private SelectedMembersAdapter selectedAdapter;
    private IMemberAddPresenter presenter;
    /**
     * Read only when MemberSelectAdapter is first created in setupUserList, so onCreate sets it
     * before the first list is shown in the single-pick cases.
     */
    private boolean singleSelection;
    private EditText searchEditText;
    /**
     * Status and approval filters passed to searches; onLoadMore passes only statusFilter and
     * sends null for approval.
     */
    private String statusFilter;
    private String approvalStatus;
    private MemberSelectAdapter userAdapter;
    /**
     * The list the adapter shows, kept raw because it holds User objects from several repository
     * calls; onUsersResponse either appends a page to it or replaces it, depending on hasMore.
     */
    private List users;
    /**
     * Chooses whether a successful group add bumps the moderator count or the member count.
     */
    private Boolean isModerator = Boolean.FALSE;
    private String groupId;
    /**
     * Read from the intent in the AddMember case; picks the toolbar title and is passed to
     * presenter.addMembers.
     */
    private int groupMemberType = 0;
    /**
     * Replaced by the adapter's selected list on every onClick, and preloaded from intent JSON in
     * the security policy and add_group cases.
     */
    private List<User> selectedUsers = new ArrayList<>();
    /**
     * Working copy of the app's existing members. excludeCustomAppMembers drops each entry once it
     * has matched, so the list shrinks across pages and is refilled from customAppMembers when a
     * fresh first page arrives.
     */
    private List appMembers = new ArrayList<>();
    /**
     * Current admins, taken from intent JSON or from the admins response; excludedAdmins is
     * refilled from it before each fresh admin list.
     */
    private List adminUsers;
    /**
     * Kept unchanged so excludedGroupMembers can be rebuilt from it when a fresh first page of
     * users arrives.
     */
    private List<GroupMember> groupMembers = new ArrayList<>();
    /**
     * Working copies that the exclude helpers consume as matches are found, so later pages only
     * check entries not yet matched.
     */
    private List<User> excludedAdmins = new ArrayList<>();
    private List<GroupMember> excludedGroupMembers = new ArrayList<>();
    /**
     * The exclusion list the caller passed in; excludedUsers is rebuilt from it so this list
     * itself stays intact.
     */
    private List excludedPolicyUsers;
    private List customAppMembers = new ArrayList<>();
    private List<User> excludedUsers = new ArrayList<>();
    private boolean addMemberHidden = false;
    /**
     * From the app assignment intent; its negation goes to fetchAppMembers, it is forwarded to
     * AssignAppDetailActivity, and it switches the candidate source in
     * onAppMemberResponseRecieved.
     */
    private boolean addAdmin = false;
    /**
     * Besides enabling load-more, this tells onUsersResponse whether a reply continues the current
     * list (true, appended) or is a fresh result (false, replacing users); it is reset from each
     * response's isHasMore.
     */
    private boolean hasMore;
    private ImageView closeIcon;
    /**
     * Kept so setupUserList can detach the previous listener before adding a new one, which stops
     * listeners from stacking across refreshes.
     */
    private ScrollStateListener scrollStateListener;
    /**
     * The last batch of per-user requests built by assignAppToSelected.
     */
    List<AssignAppRequest> assignRequests = new ArrayList<>();

    /**
     * Removes users who are already app members from the shown list on a worker thread, then
     * displays the result on the main thread. Returns with nothing changed when there are no app
     * members, and a new single-thread executor is made for each call.
     */
    void fetchMembersInBackground(AppMemberResponse response) {
        int count = 0;
        if (Util.isListEmpty(appMembers)) {
            return;
        }

        count = appMembers.size();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The lambda can only capture effectively final locals, and count is reassigned above,
        // hence this copy.
        int finalCount = count;
        // Both lists are copied here on the main thread, so the worker never reads a list the
        // main thread may change meanwhile.
        List backgroundTasks = new ArrayList<>(users);
        List members = new ArrayList<>(appMembers);

        // The handler and executor are handed to the worker so it can post back to the main thread
        // and shut down its own executor.
        executorService.execute(() -> removeExistingMembersInBackground(finalCount, backgroundTasks, members, handler, response, executorService));
    }

    /**
     * Works on copies of users and appMembers, so the list the adapter currently shows is not
     * changed off the main thread.
     */
    private void removeExistingMembersInBackground(int finalCount, List backgroundTasks, List members, Handler handler, AppMemberResponse response, ExecutorService executorService) {
        for (int i = 0; i < finalCount; i++) {
            // Each member is turned into a User by presenter.fromAppMember, and List.remove
            // matches it with User.equals; a member with no match leaves the copy unchanged.
            AppMember customAppMember = (AppMember) members.get(i);
            try {
                backgroundTasks.remove(presenter.fromAppMember(customAppMember));
            } catch (NullPointerException e) {
                AppticsHelper.recordException(e);
            }
        }
        // showMembers changes views and the adapter, so it is posted to the main looper instead of
        // being called here.
        handler.post(() -> showMembers(backgroundTasks, response));
        // shutdown lets the running task finish and accepts no new work, so the worker thread ends
        // once this method returns.
        executorService.shutdown();
    }

    /**
     * Replaces the SearchView close button's own handler (see setupSearchView): clears the typed
     * text, asks the presenter to rebuild the default list, and sets hasMore to true.
     */
    private void onSearchCloseClicked(View view) {
        searchEditText.getText().clear();
        presenter.refreshView();
        hasMore = true;
    }

    /**
     * Shows at most one dialog, and add-on conflicts take priority over lite-user conflicts;
     * nothing shows when both lists are empty. The dialog is opened with isAdmin false, so
     * Continue calls assignAppToSelected("true").
     */
    private void showAssignConflictDialog(List<LiteUserConflict> addOnConflict, List<LiteUserConflict> lightUserConflict) {
        if (ZohoOneUtils.isNotEmpty(addOnConflict)) {
            showConflictDialog(ZohoOneUtils.buildAddonConflictMessage(getContext(), addOnConflict), false);
            return;
        }

        if (ZohoOneUtils.isNotEmpty(lightUserConflict)) {
            String joinedNames = ZohoOneUtils.joinConflictNames(getContext(), lightUserConflict);
            int count = lightUserConflict.size();
            // The count picks the plural form and the joined names fill its placeholder; two
            // conflicts give the plural text listing both names.
            showConflictDialog(getResources().getQuantityString(R.plurals.common_zo_assign_app_lite_to_zohoone_conflict_description, count, joinedNames), false);
        }
    }

    /**
     * Removes every user in excludedUsers from the given list in place and returns that same list.
     * It loops over a copy of excludedUsers and leaves excludedUsers unchanged, so the same
     * exclusions apply to every page. A non-empty input also hides the empty state.
     */
    private List excludeAdminsFromList(List filteredUsers) {

        List removedUsers;
        if (!Util.isListEmpty(filteredUsers)) {
            removeEmptyState();
            removedUsers = new ArrayList<>();
            if ((!Util.isListEmpty(excludedUsers))) {
                for (User user : new ArrayList<>(excludedUsers)) {
                    boolean removed = filteredUsers.remove(user);
                    if (removed) {
                        removedUsers.add(user);
                    }
                }
            }
        }
        return filteredUsers;
    }

    /**
     * Removes known admins from a page in place and drops each matched admin from excludedAdmins.
     * With admins A and B and a first page holding A, A leaves the page and excludedAdmins becomes
     * [B], so later pages only check B; a fresh first page needs excludedAdmins refilled from
     * adminUsers first.
     */
    private List excludeAlreadyAddedAdmins(List filteredAdmin) {
        List removedUsers;
        if (!Util.isListEmpty(excludedAdmins)) {
            removedUsers = new ArrayList<>();
            for (int index = 0; index < excludedAdmins.size(); index++) {
                User user = (User) excludedAdmins.get(index);
                boolean removed = filteredAdmin.remove(user);
                if (removed) {
                    removedUsers.add(user);
                }
            }
            // Matches are removed after the index loop; removing inside it would shift entries and
            // skip the one after each match.
            excludedAdmins.removeAll(removedUsers);
        }
        return filteredAdmin;
    }

    /**
     * Same pattern for app members: each is converted by presenter.fromAppMember, removed from the
     * page, and dropped from appMembers once matched. onUsersResponse refills appMembers from
     * customAppMembers before a fresh first page.
     */
    private List excludeCustomAppMembers(List filteredUsers) {
        List removedMembers;
        if (!Util.isListEmpty(appMembers)) {
            removedMembers = new ArrayList<>();
            // appMembers only changes after this for-each ends, because removing from it inside
            // the loop would throw ConcurrentModificationException.
            for (AppMember appMember : (List<AppMember>) appMembers) {
                boolean removed = filteredUsers.remove(presenter.fromAppMember(appMember));
                if (removed) {
                    removedMembers.add(appMember);
                }
            }
            appMembers.removeAll(removedMembers);
        }
        return filteredUsers;
    }

    /**
     * Removes users matching excludedGroupMembers, converted by presenter.fromGroupMember, and
     * drops the matched entries from that list. It does nothing for an empty page; a non-empty
     * page also hides the empty state.
     */
    private List excludeGroupMembers(List filteredUsers) {
        List removedMembers;
        if (!Util.isListEmpty(filteredUsers)) {
            removeEmptyState();
            removedMembers = new ArrayList<>();
            if (!Util.isListEmpty(excludedGroupMembers)) {
                for (GroupMember groupMember : new ArrayList<>(excludedGroupMembers)) {
                    boolean removed = filteredUsers.remove(presenter.fromGroupMember(groupMember));
                    if (removed) {
                        removedMembers.add(groupMember);
                    }
                }
            }
            excludedGroupMembers.removeAll(removedMembers);
        }
        return filteredUsers;
    }

    /**
     * Removes the trailing loading row that onLoadMore added; this is skipped when the adapter has
     * no items.
     */
    private void removeLoadMoreIndicator() {
        if (userAdapter.getItemCount() > 0) {
            userAdapter.removeLoadingItem();
        }
    }

    /**
     * Shows active confirmed users minus adminUsers. adminUsers must be set first, because addAll
     * of null throws; excludedAdmins is refilled here so later admin pages in onUsersResponse can
     * still drop admins.
     */
    private void loadAdminUsers() {
        excludedAdmins.clear();
        excludedAdmins.addAll(adminUsers);
        users = AdminRepository.getInstance().getActiveAndConfirmedUsers(getContext());
        users.removeAll(excludedAdmins);
        setupUserList(users);
        // Integer division: 1200 users gives 2, and under 500 users gives 0, so the first
        // load-more then asks for page 1.
        totalPages = AdminRepository.getInstance().getAllUsers2(this).size() / Integer.parseInt("500");
        // Load-more stays on only while the local cache does not hold all users; otherwise every
        // user is already listed.
        if (!Util.isAllUsersCached(getContext())) {
            userAdapter.setLoadMoreEnabled(true);
            hasMore = true;
        } else {
            userAdapter.setLoadMoreEnabled(false);
            hasMore = false;
        }
        // The title is set before the empty state appears, so the empty view says every active
        // user is already an admin.
        if (users.size() == 0) {
            emptyView.setTitle(getString(R.string.android_zo_users_allAdminAssigned));
            setEmptyState();
        }
    }

    /**
     * Hides the whole content behind a full-screen animation; hideLoading only swaps the
     * visibility back and does not stop the animation.
     */
    private void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.root_view).setVisibility(View.GONE);
        ((LottieAnimationView) findViewById(R.id.lottie_animation)).playAnimation();
    }

    /**
     * Creates the adapter once and afterwards only swaps its data, so selection state and the
     * singleSelection value chosen at creation are kept. An empty list hides the recycler and
     * shows the empty view; otherwise load-more and a scroll listener are rewired.
     */
    private void setupUserList(List filteredUsers) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (userAdapter == null) {
            userAdapter = new MemberSelectAdapter(this, filteredUsers, recyclerView, this, this, singleSelection);
        } else {
            userAdapter.setUsers(filteredUsers);
        }
        recyclerView.setAdapter(userAdapter);
        if (filteredUsers.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            findViewById(R.id.user_list).setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            findViewById(R.id.user_list).setVisibility(View.VISIBLE);
            userAdapter.setOnLoadMoreListener(this);
            if (scrollStateListener != null) {
                // The old listener is detached first; without this each refresh would add another
                // listener firing on every scroll.
                recyclerView.removeOnScrollListener(scrollStateListener);
            }
            scrollStateListener = new ScrollStateListener() {
                @Override
                public void onScrollStarted() {
                    // Starting a scroll drops search focus and hides the keyboard so the list can
                    // use the screen.
                    searchView.clearFocus();
                    ZohoOneUtils.hideKeyboard(recyclerView, getContext());
                }

                @Override
                public void onScrollStopped() {

                }
            };
            recyclerView.addOnScrollListener(scrollStateListener);
        }
    }

    /**
     * Keeps the search field expanded, replaces the close button handler, and sends both submit
     * and every keystroke to one search routine; returning false leaves the SearchView's default
     * handling in place.
     */
    private void setupSearchView() {
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.findViewById(R.id.search_close_btn).setOnClickListener(this::onSearchCloseClicked);
        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint(getSearchHint());
        searchEditText.setTextSize(15);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return search(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return search(newText);
            }

            private boolean search(String newText) {
                // Text with at least one non-blank character goes to requestSearch. Blank text
                // such as "  " hides the progress bar and restores the default list instead.
                if (newText.trim().length() >= 1) {
                    requestSearch(newText, statusFilter, approvalStatus);
                } else {
                    setProgressVisible(false);
                    presenter.refreshView();
                }
                return false;
            }
        });
    }

    /**
     * Builds the horizontal strip of chosen users, except for approves_to and submits_to, where
     * one tap finishes the screen. In those cases selectedAdapter stays null, which is why other
     * code checks it for null.
     */
    private void setupSelectedUsersList() {
        if (!("approves_to").equals(callingClass) && !("submits_to").equals(callingClass)) {
            RecyclerView rv = findViewById(R.id.selected_users);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MemberAddActivity.this, LinearLayoutManager.HORIZONTAL, false);

            rv.setLayoutManager(mLayoutManager);
            selectedAdapter = new SelectedMembersAdapter(this, selectedUsers, new ListClickListener() {

                @Override
                public void onClicked(View view, int child) {
                    User user = selectedAdapter.getUser(child);
                    selectedAdapter.removeUser(user);
                    userAdapter.removeSelectedUser(user);
                    selectedUsers.remove(user);
                    if (!("app_detail").equals(callingClass) && !("assign_user").equals(callingClass)) {
                        if (("QuickActionBottomSheetFragment").equals(callingClass)) {
                            findViewById(R.id.selected_user).setVisibility(View.GONE);
                        } else {
                            // In ordinary multi-select modes, removing the last chip hides the add
                            // button and collapses the strip.
                            if (selectedAdapter.getSelectedUsers().isEmpty()) {
                                setAddMemberVisibility(true);
                                findViewById(R.id.selected_users).setVisibility(View.GONE);
                            } else {
                                setAddMemberVisibility(false);
                                findViewById(R.id.selected_users).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // For app assignment the next arrow stays visible even with no chips left;
                        // the empty case is caught when next is pressed.
                        findViewById(R.id.next_nav).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public boolean onLongClicked(View view, int child) {
                    return false;
                }
            });
            rv.setAdapter(selectedAdapter);
        }
    }

    /**
     * Marks users preselected from the intent in the list adapter and adds them to the chip strip;
     * userAdapter must already exist, so onCreate calls this after its switch.
     */
    private void refreshSelectedUsers() {
        userAdapter.addSelectedUsersSilently(selectedUsers);
        userAdapter.notifyDataSetChanged();
        if (selectedAdapter != null)
            selectedAdapter.addUsers(selectedUsers);
    }

    /**
     * Chooses the opening animation: slide in from the left for add_group and ChangeOwner, the
     * default enter transition otherwise. finish() makes the same split for closing.
     */
    private void applyExitTransition() {
        if ("add_group".equals(callingClass) || "ChangeOwner".equals(callingClass)) {
            ZohoOneUtils.overrideTransition(this, R.anim.slide_in_left, R.anim.stay, 0);
        } else {
            ZohoOneUtils.enterTransition(this);
        }
    }

    /**
     * Only the chip strip changes here; selectedUsers is synced from the list adapter later, in
     * onClick.
     */
    private void addToSelectedAdapter(User user) {
        if (selectedAdapter != null) {
            selectedAdapter.toggleUser(user);
        }
    }

    private void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tv_add_member)).setText(title);
    }

    private void setupAddMemberClick() {
        findViewById(R.id.add_member).setOnClickListener(this);
    }

    private void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.root_view).setVisibility(View.VISIBLE);
    }

    /**
     * Passes the query and filters to the presenter with this activity as listener, so the results
     * come back through onUsersResponse.
     */
    private void requestSearch(String query, String filter, String approvalStatus) {
        presenter.scheduleSearch(query, filter, approvalStatus, this);
    }

    /**
     * Picks the hint by caller: user search for the quick-action pickers, admin search for
     * add_admin, and the generic hint otherwise.
     */
    private String getSearchHint() {
        String searchHint;
        if ((Objects.equals(callingClass, "QuickActionBottomSheetFragment") || callingClass.equals("quick_action_reset_password"))) {
            searchHint = getContext().getResources().getString(R.string.common_zo_users_search_users);
        } else if ("add_admin".equals(callingClass)) {
            searchHint = getContext().getResources().getString(R.string.common_zo_search_admins);
        } else {
            searchHint = getContext().getResources().getString(R.string.android_zo_search_user);
        }
        return searchHint;
    }

    /**
     * Runs on the main thread with the filtered copy. An empty result shows the empty view and
     * leaves users and the adapter untouched; otherwise users is replaced by the copy. In both
     * cases load-more follows the app-members response's flag.
     */
    private void showMembers(List backgroundTasks, AppMemberResponse response) {
        if (backgroundTasks.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            findViewById(R.id.user_list).setVisibility(View.GONE);
        } else {
            users = backgroundTasks;
            userAdapter.setUsers(backgroundTasks);
            userAdapter.notifyDataSetChanged();
        }
        hasMore = response.isHasMore();
        userAdapter.setLoadMoreEnabled(hasMore);
    }

    @Override
    public List getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Swaps the thin top divider and the horizontal progress bar, which take the same place in the
     * layout.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.top_line).setVisibility(View.GONE);
            findViewById(R.id.horizontal_progress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.top_line).setVisibility(View.VISIBLE);
            findViewById(R.id.horizontal_progress).setVisibility(View.GONE);
        }
    }

    /**
     * To load the admins from intent
     */
    public void loadAdminsFromIntent() {
        // From the quick action there is no admin list in the intent, so admins are fetched and
        // loading continues in onAdminResponseRecieved; when offline nothing loads.
        if ("add_admin_from_quick_action".equalsIgnoreCase(callingClass)) {
            if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
                showLoading();
                AdminRepository.getInstance().getAllAdmins2(getContext());
            }
        } else {
            Type type = new TypeToken<List<User>>() {
            }.getType();
            // Other callers pass the current admins as JSON under "add_admin", and these are
            // loaded at once.
            adminUsers = new Gson().fromJson(getIntent().getStringExtra("add_admin"), type);
            loadAdminUsers();
        }
    }

    /**
     * To load application members using api request from account
     */
    public void loadAppMembers() {
        // Requests page 1 of the app's members; the reply arrives in onAppMemberResponseRecieved.
        // Skipped when offline or when appAccount is null.
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout)) && appAccount != null) {
            AdminRepository.getInstance().fetchAppMembers(this, appAccount.getAppId(), null, !addAdmin, 1);
            showLoading();
            totalPages = AdminRepository.getInstance().getAllUsers2(this).size() / Integer.parseInt("500");
        }
    }

    /**
     * To load application members using intent
     */
    public void loadCustomAppMembers() {
        // Candidates are enabled users, and members passed in the intent are removed from them.
        users = AdminRepository.getInstance().getEnabledUsers(getContext());

        Type newType = new TypeToken<List<AppMember>>() {
        }.getType();
        // The extra must hold a JSON list: a missing extra makes Gson return null, and the addAll
        // below would then throw.
        customAppMembers = new Gson().fromJson(getIntent().getStringExtra("add_custom_app_permission_member"), newType);
        appMembers.clear();
        appMembers.addAll(customAppMembers);

        if (!Util.isListEmpty(appMembers)) {
            for (AppMember member : (List<AppMember>) appMembers) {
                // Pending members are looked up by primary email and the others by user id. A
                // lookup with no match leaves users unchanged, because remove returns false for an
                // element that is absent.
                if (member.getUserType().equals("pending")) {
                    User pendingUser = AdminRepository.getInstance().getUserByMailId2(this, member.getPrimaryEmail());
                    users.remove(pendingUser);
                } else {
                    User user = AdminRepository.getInstance().getUserById(this, member.getUserId());
                    users.remove(user);
                }
            }
        }
        setupUserList(users);
        totalPages = AdminRepository.getInstance().getAllUsers2(this).size() / Integer.parseInt("500");
        if (!Util.isAllUsersCached(getContext())) {
            userAdapter.setLoadMoreEnabled(true);
            hasMore = true;
        } else {
            userAdapter.setLoadMoreEnabled(false);
            hasMore = false;
        }
    }

    /**
     * To load all users from database
     */
    public void loadAllUsers() {
        reloadUsers();
        // Unlike the other loaders, the page count here is based on enabled users rather than all
        // users.
        totalPages = AdminRepository.getInstance().getEnabledUsers(this).size() / Integer.parseInt("500");
        if (!Util.isAllUsersCached(getContext())) {
            userAdapter.setLoadMoreEnabled(true);
            hasMore = true;
        } else {
            userAdapter.setLoadMoreEnabled(false);
            hasMore = false;
        }
    }

    public void reloadUsers() {
        // Takes active confirmed users straight from the repository, with no exclusion applied.
        users = AdminRepository.getInstance().getActiveAndConfirmedUsers(this);
        setupUserList(users);
    }

    /**
     * Adds the users whose password may be reset to the displayed user list.
     *
     * @param usersToDisplay The candidate users.
     */
    public void addUsers(List usersToDisplay) {
        // The reset_password case calls this before users has been set, hence the null guard. The
        // method appends, so a fresh page needs users cleared first.
        if (users == null) {
            users = new ArrayList<>();
        }
        for (User user : (List<User>) usersToDisplay) {
            // Only users whose password this admin may reset are shown.
            if (AccessPermissions.canResetUserPassword(getContext(), user)) {
                users.add(user);
            }
        }
        setupUserList(users);
        if (Util.isListEmpty(users)) {
            setEmptyState();
        }
    }

    public void loadOwnerCandidates() {
        // Shows the cached list, and asks the server for page 1 of confirmed users only when the
        // cache is empty; that reply goes to onUsersResponse.
        users = AdminRepository.getInstance().getActiveAndConfirmedUsers(getContext());
        setupUserList(users);
        if (users.isEmpty()) {
            AdminRepository.getInstance().fetchUsersByFilter(getContext(), "1", statusFilter, "confirmed", null, this);
        }
    }

    /**
     * Shows the users that are not yet in the group.
     *
     * @param groupMembers The current members of the group.
     */
    public void loadGroupMembers(List groupMembers) {
        // groupMembers is kept as given so a fresh first page can rebuild the exclusions, while
        // excludedGroupMembers is the working copy that excludeGroupMembers consumes.
        this.groupMembers = groupMembers;
        excludedGroupMembers.clear();
        if (this.groupMembers != null && !this.groupMembers.isEmpty()) {
            excludedGroupMembers.addAll(this.groupMembers);
        }
        // For group membership the candidates are active external users.
        users = AdminRepository.getInstance().getActiveExternalUsers(getContext());
        totalPages = AdminRepository.getInstance().getAllUsers2(this).size() / Integer.parseInt("500");
        // A NullPointerException while filtering is recorded, and the unfiltered list is shown
        // instead.
        try {
            if (!Util.isListEmpty(excludedGroupMembers)) {
                users = excludeGroupMembers(users);
            }
        } catch (NullPointerException e) {
            AppticsHelper.recordException(e);
        }
        setupUserList(users);
        if (!Util.isAllUsersCached(getContext())) {
            userAdapter.setLoadMoreEnabled(true);
            hasMore = true;
        } else {
            userAdapter.setLoadMoreEnabled(false);
            hasMore = false;
        }

    }

    /**
     * Shows the users that the security policy does not exclude yet.
     *
     * @param userList users already excluded by the policy
     */
    public void excludePolicyUsers(List userList) {
        users = AdminRepository.getInstance().getActiveAndConfirmedUsers(this);
        excludedPolicyUsers = userList;
        excludedUsers.clear();
        // excludedUsers is a separate copy, so excludeAdminsFromList can filter later server pages
        // without changing the caller's list.
        excludedUsers.addAll(excludedPolicyUsers);
        // Matching relies on User.equals; users not found in the list are ignored.
        users.removeAll(userList);
        setupUserList(users);
        totalPages = AdminRepository.getInstance().getAllUsers2(this).size() / Integer.parseInt("500");
        if (!Util.isAllUsersCached(getContext())) {
            userAdapter.setLoadMoreEnabled(true);
            hasMore = true;
        } else {
            userAdapter.setLoadMoreEnabled(false);
            hasMore = false;
        }
        if (users.size() == 0) {
            emptyView.setTitle(getString(R.string.common_zo_securityPolicy_all_users_excludedAlready));
            setEmptyState();
        }
    }

    /**
     * Shows the users that are not in the group yet.
     *
     * @param userList users to leave out of the list
     */
    public void excludeGroupUsers(List userList) {
        // Unlike excludePolicyUsers this does not load users itself, so the caller must set users
        // first, as the add_group case does. The group members are stored in excludedPolicyUsers,
        // which the add_group branch of onUsersResponse reads.
        excludedPolicyUsers = userList;
        excludedUsers.clear();
        excludedUsers.addAll(excludedPolicyUsers);
        users.removeAll(userList);
        setupUserList(users);
        totalPages = AdminRepository.getInstance().getAllUsers2(this).size() / Integer.parseInt("500");
        if (!Util.isAllUsersCached(getContext())) {
            userAdapter.setLoadMoreEnabled(true);
            hasMore = true;
        } else {
            userAdapter.setLoadMoreEnabled(false);
            hasMore = false;
        }
    }

    /**
     * Shows the conflict dialog; on confirmation the assignment is retried with smart assign.
     *
     * @param message text shown in the dialog
     * @param isAdmin whether an admin assignment or an app assignment is retried
     */
    public void showConflictDialog(String message, boolean isAdmin) {
        // Shown both for admin conflicts (isAdmin true) and for app assignment conflicts.
        NewAlertDialog infoDialog = NewAlertDialog.getPermissionDialogInstance(R.drawable.alert_warning, message, getString(R.string.common_zo_continue), getString(R.string.common_zo_cancel));
        infoDialog.show(getSupportFragmentManager(), "Member_Add_activity_AssignApp_conflict_dialog");
        infoDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
            @Override
            public void onAlertDialogCancelClicked() {
                LoadingDialogFragment.newInstance(false).dismiss();
            }

            @Override
            public void onAlertDialogDoneClicked(String smartAssign) {
                // The loading dialog appears before the request is sent again with smart assign
                // "true"; the matching response handler dismisses it.
                LoadingDialogFragment.newInstance(false).show(getSupportFragmentManager(), "");
                if (isAdmin) {
                    presenter.assignGroup("true");
                } else {
                    assignAppToSelected("true");
                }
            }
        });
    }

    /**
     * Hides the add member button when {@code status} is true, unless the button is kept hidden.
     */
    public void setAddMemberVisibility(boolean status) {
        if (!addMemberHidden) {
            if (status) {
                findViewById(R.id.add_member).setVisibility(View.GONE);
            } else {
                findViewById(R.id.add_member).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setButtonEnabled(boolean status) {
        // The presenter's enable flag is stored as hasMore, so it also decides whether the next
        // users reply is appended or replaces the list.
        hasMore = status;
    }

    @Override
    public void finish() {
        super.finish();
        // The closing animation is applied after super.finish and matches the caller: slide out to
        // the right for add_group and ChangeOwner, slide down otherwise.
        if ("add_group".equals(callingClass) || "ChangeOwner".equals(callingClass)) {
            ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_right, 1);
        } else {
            ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
        }
    }

    @Override
    public String getCallingClass() {
        return callingClass;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public MemberSelectAdapter getMemberAdapter() {
        return userAdapter;
    }

    @Override
    public void clearSuggestions() {
        // With hasMore false, the next users reply replaces the list instead of being appended.
        hasMore = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 104 is the AssignAppDetailActivity launched from next_nav. When it or
        // REQUEST_CODE_7006 returns OK, this picker also returns OK and closes, so the result
        // passes further up; other results keep it open.
        if (resultCode == Activity.RESULT_OK && (requestCode == 104 || requestCode == Constants.REQUEST_CODE_7006)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe
    public void onAddAdminResponseRecieved(MakeAdminResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // On success the chosen users go back to the caller as JSON under "user".
        if (Util.processDefaultResponse(this, "post", response)) {
            Intent returnIntent = new Intent();
            ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, response.getMessage(), Toast.LENGTH_SHORT);
            returnIntent.putExtra("user", new Gson().toJson(selectedUsers));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            List<LiteUserConflict> liteUserConflict = response.getLightUserToAdminConflict();
            // Lite-user conflicts offer a retry through the admin path; the count both picks the
            // plural form and fills it, so 3 conflicts show the plural text with "3".
            if (liteUserConflict != null && !liteUserConflict.isEmpty()) {
                int count = liteUserConflict.size();
                showConflictDialog(getResources().getQuantityString(R.plurals.common_zo_assign_admin_conflict, count, String.valueOf(count)), true);
            } else {
                ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, response.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Subscribe
    public void onAddCustomAppMemberResponseRecieved(AddCustomAppMemberResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // Success and failure both show fixed texts, and the server's message is not used here.
        if (Util.processDefaultResponse(this, "post", response)) {
            setResult(Activity.RESULT_OK);
            ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.android_zo_applications_customApp_permission_success), Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_SHORT);
        }


    }

    @Subscribe
    public void onAddMemberResponseReceived(AddMemberResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // On failure the picker stays open, so the admin can change the selection and try again.
        if (Util.processDefaultResponse(this, "post", response)) {
            ToastUtils.showToast(this, R.drawable.toast_assign_applications, R.color.success_toast_bg, getString(R.string.common_zo_assign_app_to_user_success), Toast.LENGTH_SHORT);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(this, R.drawable.toast_assign_applications, R.color.error_container_color, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe
    public void onAddMemberResponseRecieved(AddGroupMemberResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(this, "post", response)) {
            ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, response.getMessage(), Toast.LENGTH_SHORT);
            if (isModerator) {
                // The count is updated locally by adding the number of selected users, so a group
                // of 10 with 3 picked stores 13 without fetching the group again.
                int moderatorCount = AdminRepository.getInstance().getGroup(getContext(), groupId).getModeratorsCount() + selectedUsers.size();
                AdminRepository.getInstance().updateModeratorCount2(getContext(), groupId, moderatorCount);
            } else {
                int memberCount = AdminRepository.getInstance().getGroup(getContext(), groupId).getMembersCount() + selectedUsers.size();
                AdminRepository.getInstance().updateMemberCount2(getContext(), groupId, memberCount);
            }
        } else {
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, response.getMessage(), Toast.LENGTH_SHORT);
            // Returning early skips setResult and finish, which keeps the picker open after a
            // failed add.
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Subscribe
    public void onAdminResponseRecieved(AdminUserResponse response) {
        // Loading is hidden whatever the outcome; on failure no list is built.
        hideLoading();
        if (Util.processDefaultResponse(this, "get", response)) {
            adminUsers = response.getUsers();
            loadAdminUsers();
        }
    }

    @Subscribe
    public void onAppMemberResponseRecieved(AppMemberResponse response) {
        hideLoading();
        if (Util.processDefaultResponse(this, "get", response)) {
            customAppMembers = response.getMembers();
            if (!Util.isListEmpty(customAppMembers)) {
                // A fresh copy lets the later exclusion shrink appMembers without changing
                // customAppMembers.
                appMembers = new ArrayList<>(customAppMembers);
                emptyView.setVisibility(View.GONE);
                // Third-party apps use the add button instead of the next arrow, so next_nav is
                // only toggled for other apps.
                if (!appAccount.isThirdPartyApp()) {
                    findViewById(R.id.next_nav).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.user_list).setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                if (!appAccount.isThirdPartyApp()) {
                    findViewById(R.id.next_nav).setVisibility(View.GONE);
                }
                findViewById(R.id.user_list).setVisibility(View.GONE);
            }
            // For approves_to and submits_to the app members themselves are the choices, turned
            // into Users; nothing is set up when the app has none.
            if (callingClass.equals("approves_to") || callingClass.equals("submits_to")) {
                users = new ArrayList<>();
                if (!Util.isListEmpty(appMembers)) {
                    for (int i = 0; i < appMembers.size(); i++) {
                        User u = presenter.fromAppMember((AppMember) appMembers.get(i));
                        users.add(u);
                    }
                    setupUserList(users);
                }
            } else {
                // Other callers pick from active confirmed users when assigning admins, from users
                // matching the current query when there is one, and from enabled users otherwise.
                if (addAdmin) {
                    users = AdminRepository.getInstance().getActiveAndConfirmedUsers(getContext());
                } else if (searchView.getQuery() != null) {
                    users = AdminRepository.getInstance().getUsersByStatusAndName2(getContext(), searchView.getQuery().toString());
                } else {
                    users = AdminRepository.getInstance().getEnabledUsers(getContext());
                }

                setupUserList(users);
                // The unfiltered list is shown first and replaced once the background filter has
                // removed the existing members.
                fetchMembersInBackground(response);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            findViewById(R.id.user_list).setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onAssignAppMultipleUserResponse(AssignAppMultipleUserResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // On failure, conflict lists lead to the retry dialog; with no conflicts, status 405 shows
        // the server's message and any other status shows a generic failure text.
        if (Util.processDefaultResponse(this, "post", response)) {
            ToastUtils.showToast(this, R.drawable.toast_assign_applications, R.color.success_toast_bg, getString(R.string.common_zo_assign_app_to_user_success), Toast.LENGTH_SHORT);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            List<LiteUserConflict> addonConflict = response.getAdditionalAddonToLightUserConflict();
            List<LiteUserConflict> liteToNormalConflict = response.getLightUsersToNormalUsersConflict();
            boolean hasAddonConflict = ZohoOneUtils.isNotEmpty(addonConflict);
            boolean hasLiteConfict = ZohoOneUtils.isNotEmpty(liteToNormalConflict);
            if (hasAddonConflict || hasLiteConfict) {
                showAssignConflictDialog(addonConflict, liteToNormalConflict);
            } else {
                String msg;
                if (response.getStatusCode() == 405) {
                    msg = response.getMessage();
                } else {
                    msg = getString(R.string.android_zo_applications_assignApp_failure);
                }
                ToastUtils.showToast(this, R.drawable.toast_assign_applications, R.color.error_container_color, msg, Toast.LENGTH_SHORT);
            }
        }
    }

    @Subscribe
    public void onAssignDeviceResponseRecieved(AssignDeviceResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(this, "post", response)) {
            // AssignDevice runs in single-select mode, so the first selected user becomes the new
            // device owner; the device must already be in the repository cache.
            User user = selectedUsers.get(0);
            ActiveDevice device = AdminRepository.getInstance().getDevice(getContext(), response.getDevices().getDeviceId());
            ActiveDevice.MDMUser mdmUser = new ActiveDevice.MDMUser();
            mdmUser.setFirstName(user.getFirstName());
            mdmUser.setLastName(user.getLastName());
            mdmUser.setMdmUserMail(user.getPrimaryEmail());
            mdmUser.setUserId(user.getUserId());
            mdmUser.setUserType(user.getUserType());
            device.setUser(mdmUser);
            // The cached device record is written back with its new owner, so the local copy
            // matches the reassignment without another fetch.
            AdminRepository.getInstance().insertDevice(getContext(), device);
            ToastUtils.showToast(this, R.drawable.toast_assign_device, R.color.success_toast_bg, response.getMessage(), Toast.LENGTH_SHORT);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {
        if (userAdapter != null) {
            // Resyncing here makes every action below use the adapter's current checkmarks,
            // replacing any list given in the intent.
            selectedUsers = userAdapter.getSelectedList();
        }

        Intent intent;
        int id = v.getId();
        if (id == R.id.add_member) {
            if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
                // Depending on the caller, the selection is passed to the presenter, returned to
                // the caller as JSON through setResult, or sent as an assignment request.
                switch (callingClass) {
                    case "AddMember":
                        presenter.addMembers(groupMemberType);
                        break;
                    case "exclude_members":
                        intent = new Intent(this, AddSecurityPolicyActivity.class).putExtra("exclude_members", new Gson().toJson(selectedUsers)).putExtra("is_moderator", isModerator);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case "add_admin_from_quick_action":
                    case "add_admin":
                        presenter.assignGroup("false");
                        break;
                    case " security_policy":
                        intent = new Intent(this, AddSecurityPolicyActivity.class).putExtra("exclude_members", new Gson().toJson(selectedUsers));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case "add_custom_app_permission_member":
                        presenter.addToApp();
                        break;
                    case "add_group":
                        intent = new Intent(this, NewGroupAddActivity.class).putExtra("selectedMembers", new Gson().toJson(selectedUsers)).putExtra("group_member_type", groupMemberType);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    // Only third-party apps assign from the add button; other apps go through
                    // next_nav, so nothing happens for them here.
                    case "app_detail":
                    case "assign_user":
                        if (appAccount.isThirdPartyApp()) {
                            assignAppToSelected("false");
                        }
                        break;
                    case "reset_password":
                        intent = new Intent(this, ResetPasswordDialogFragment.class).putExtra("user_list", new Gson().toJson(selectedUsers));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case "AssignDevice":
                        new Gson();
                        presenter.removeSelectedUser();
                        break;
                    default:
                        break;
                }
            }
        } else if (id == R.id.close) {
            ZohoOneUtils.hideKeyboard(searchView, getContext());
            onBackPressed();
            if ("add_admin".equals(callingClass) || "add_admin_from_quick_action".equals(callingClass) || "AddMember".equals(callingClass) || "app_detail".equals(callingClass)) {
                ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
            } else {
                ZohoOneUtils.finishWithSlide(this);
            }
        } else if (id == R.id.next_nav) {
            // Only app-assignment callers react. The selection goes to AssignAppDetailActivity
            // with request code 104, and its OK result closes this screen in onActivityResult.
            if ((callingClass.equals("app_detail")) || (callingClass.equals("assign_user"))) {
                try {
                    if (userAdapter.getSelectedList() == null || userAdapter.getSelectedList().isEmpty()) {
                        ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_user_userNotSelected_error), Toast.LENGTH_SHORT);
                    } else {
                        String gson = new Gson().toJson(userAdapter.getSelectedList());
                        intent = new Intent(this, AssignAppDetailActivity.class).putExtra("selectedMembers", gson).putExtra("callingClass", callingClass).putExtra("isCustomApp", getIntent().getBooleanExtra("isCustomApp", appAccount.isCustomApp())).putExtra("add_admin", addAdmin).putExtra("app_detail", new Gson().toJson(appAccount));
                        startActivityForResult(intent, 104);
                    }
                } catch (NullPointerException nullPointerException) {
                    ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_user_userNotSelected_error), Toast.LENGTH_SHORT);
                }
            }
        }

    }

    @Override
    public void onClicked(View view, int position) {
        User user = userAdapter.getUser(position);
        ZohoOneUtils.hideKeyboard(recyclerView, getContext());
        // Single-pick callers return the tapped user at once as JSON and close.
        if ("approves_to".equals(callingClass) || "submits_to".equals(callingClass)) {
            Intent intent = new Intent(getContext(), AssignAppDetailActivity.class).putExtra("selectedMembers", new Gson().toJson(user)).putExtra("is_moderator", isModerator);
            setResult(RESULT_OK, intent);
            finish();
        } else if ("reset_password".equals(callingClass)) {
            Intent intent1 = new Intent(this, ResetPasswordActivity.class);
            intent1.putExtra("user_instance", new Gson().toJson(user));
            intent1.putExtra("callingClass", MemberAddActivity.class.getSimpleName());
            startActivity(intent1);
        } else if ("AddUser".equalsIgnoreCase(callingClass)) {
            String intent = new Gson().toJson(user);
            setResult(RESULT_OK, new Intent(getContext(), NewAddUserActivity.class).putExtra("selectedUser", intent));
            finish();
        } else if ("ChangeOwner".equalsIgnoreCase(callingClass)) {
            String intent = new Gson().toJson(user);
            setResult(RESULT_OK, new Intent(getContext(), NewAddUserActivity.class).putExtra("selectedUser", intent));
            finish();
        } else if ("QuickActionBottomSheetFragment".equals(callingClass)) {
            addToSelectedAdapter(user);
            RecyclerView rv = findViewById(R.id.selected_users);
            rv.smoothScrollToPosition(selectedAdapter.getSelectedUsers().size());
        } else if ("quick_action_reset_password".equals(callingClass)) {
            addToSelectedAdapter(user);
        } else {
            // Multi-select modes add the user to selectedUsers and the chip strip, then show the
            // add button or the next arrow, depending on the caller and the app type.
            if (selectedAdapter != null) {
                selectedUsers.add(user);
                selectedAdapter.toggleUser(user);
                findViewById(R.id.selected_users).setVisibility(View.VISIBLE);
            }
            if ((!callingClass.equals("app_detail")) && (!callingClass.equals("assign_user"))) {
                setAddMemberVisibility(userAdapter.getSelectedList().isEmpty());
            } else if (appAccount.isThirdPartyApp()) {
                findViewById(R.id.add_member).setVisibility(View.VISIBLE);
                findViewById(R.id.add_member).setOnClickListener(this);
            } else {
                findViewById(R.id.next_nav).setVisibility(View.VISIBLE);
                findViewById(R.id.next_nav).setOnClickListener(this);
            }
            // Clearing the text also reaches onQueryTextChange, which for blank text refreshes the
            // default list ready for the next search.
            searchView.setQuery("", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_add);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);

        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.user_list);
        emptyView = findViewById(R.id.empty_list);
        closeIcon = findViewById(R.id.close);
        closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.back));
        closeIcon.setOnClickListener(this);
        // The presenter must be attached before the switch, because the loaders and exclude
        // helpers call it.
        presenter = new MemberAddPresenter();
        presenter.attachView(this);
        singleSelection = false;
        // There is no default value: a missing extra leaves this null, and the switch below would
        // throw NullPointerException.
        callingClass = getIntent().getStringExtra("callingClass");
        // The add button starts hidden; each case or a later selection shows it.
        findViewById(R.id.add_member).setVisibility(View.GONE);
        ZohoOneUtils.noOp(this);

        switch (callingClass) {
            case " security_policy":
                addMemberHidden = false;
                statusFilter = "1";
                approvalStatus = "confirmed";
                closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));

                Type userListType = new TypeToken<List<User>>() {
                }.getType();
                List excludedMember = new Gson().fromJson(getIntent().getStringExtra("exclude_members"), userListType);
                // is_edit defaults to true. When false, the passed users are left out of the list;
                // when true, they are preselected instead.
                if (!getIntent().getBooleanExtra("is_edit", true)) {
                    excludePolicyUsers(excludedMember);
                } else {
                    if (excludedMember != null) {
                        selectedUsers = excludedMember;
                    }
                    loadAllUsers();
                }
                setupSelectedUsersList();
                setToolbarTitle(getString(R.string.common_zo_groups_exclude_users));
                // The add button shows only when some users are preselected.
                setAddMemberVisibility(selectedUsers.isEmpty());
                break;
            case "add_custom_app_permission_member":
                statusFilter = "1";

                loadCustomAppMembers();
                setupSelectedUsersList();
                setToolbarTitle(getString(R.string.android_zo_applications_add_custom_app_permission));
                break;
            case "add_admin_from_quick_action":
            case "add_admin":
                setToolbarTitle(getString(R.string.common_zo_applications_addAdmin));
                statusFilter = "confirmed";
                loadAdminsFromIntent();
                emptyView.setImage(ContextCompat.getDrawable(getContext(), R.drawable.admin_search));
                closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                setupSelectedUsersList();
                break;
            case "reset_password":
                statusFilter = "1";
                approvalStatus = "confirmed";
                singleSelection = true;
                List<User> enabledUsers = AdminRepository.getInstance().getActiveAndConfirmedUsers(getContext());
                addUsers(enabledUsers);
                setToolbarTitle(getString(R.string.common_zo_users_select_user));
                break;
            case "app_detail":
            case "assign_user":
                statusFilter = "1";
                addAdmin = getIntent().getBooleanExtra("add_admin", false);
                // The "app_account" extra must parse to an object, since isThirdPartyApp is called
                // on it straight away.
                appAccount = new Gson().fromJson(getIntent().getStringExtra("app_account"), AppAccount.class);
                closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                if (appAccount.isThirdPartyApp()) {
                    findViewById(R.id.add_member).setVisibility(View.VISIBLE);
                    findViewById(R.id.next_nav).setVisibility(View.GONE);
                    findViewById(R.id.add_member).setOnClickListener(this);
                } else {
                    findViewById(R.id.next_nav).setVisibility(View.VISIBLE);
                    findViewById(R.id.add_member).setVisibility(View.GONE);
                    findViewById(R.id.next_nav).setOnClickListener(this);
                }
                if (addAdmin) {
                    setToolbarTitle(getString(R.string.common_zo_applications_addAdmin));
                } else {
                    setToolbarTitle(getString(R.string.common_zo_choose_user));
                }
                loadAppMembers();
                setupSelectedUsersList();
                break;
            case "AssignDevice":
                closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                statusFilter = "1";
                approvalStatus = "confirmed";
                singleSelection = true;
                loadOwnerCandidates();
                // userAdapter is created by loadOwnerCandidates through setupUserList, so this
                // call must come after it.
                userAdapter.setSingleSelect(true);
                findViewById(R.id.add_member).setVisibility(View.VISIBLE);
                setToolbarTitle(getString(R.string.common_zo_mdm_reassign_device));
                break;
            case "add_group":
                approvalStatus = "confirmed";
                // Types 0, 2 and 3 each set their own title; any other value keeps the title the
                // layout already has.
                int memberType = getIntent().getIntExtra("group_member_type", 0);
                isModerator = getIntent().getBooleanExtra("is_moderator", false);
                List<User> currentGroupMembers = new ArrayList<>();
                if (getIntent().hasExtra("exclude_members")) {
                    String excludadMemberId = getIntent().getStringExtra("exclude_members");
                    Type type1 = new TypeToken<List<User>>() {
                    }.getType();
                    currentGroupMembers = new Gson().fromJson(excludadMemberId, type1);
                }
                Type usertypes = new TypeToken<List<User>>() {
                }.getType();
                // A missing "selectedMembers" extra makes selectedUsers null, which the null check
                // after the switch allows for.
                selectedUsers = new Gson().fromJson(getIntent().getStringExtra("selectedMembers"), usertypes);
                switch (memberType) {
                    case 0:
                        setToolbarTitle(getString(R.string.common_zo_groups_add_member));
                        break;
                    case 2:
                        setToolbarTitle(getString(R.string.common_zo_groups_add_moderator));
                        break;
                    case 3:
                        setToolbarTitle(getString(R.string.common_zo_groups_add_followers));
                        break;
                    default:
                        break;
                }
                // users must be set before excludeGroupUsers, which removes group members from it.
                users = AdminRepository.getInstance().getActiveExternalUsers(getContext());
                excludeGroupUsers(currentGroupMembers);
                setupSelectedUsersList();
                break;
            case "approves_to":
            case "submits_to":
                setToolbarTitle(getString(R.string.common_zo_add_user));
                statusFilter = null;
                closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                String app_detail = getIntent().getStringExtra("app_account");
                appAccount = new Gson().fromJson(app_detail, AppAccount.class);
                singleSelection = true;
                loadAppMembers();
                break;
            case "AddUser":
                statusFilter = "1";
                approvalStatus = "confirmed";
                singleSelection = true;
                loadOwnerCandidates();
                setToolbarTitle(getString(R.string.common_zo_users_reportingTo));
                break;
            case "ChangeOwner":
                statusFilter = "1";
                approvalStatus = "confirmed";
                singleSelection = true;
                loadOwnerCandidates();
                setToolbarTitle(getString(R.string.common_zo_applications_change_owner));
                break;
            case "AddMember":
                statusFilter = "1";
                approvalStatus = "confirmed";
                isModerator = getIntent().getBooleanExtra("is_moderator", false);
                groupId = getIntent().getStringExtra("group_id");
                groupMemberType = getIntent().getIntExtra("group_member_type", 0);
                List<GroupMember> groupMember = new ArrayList<>();
                closeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                // When members come in the intent the list loads at once; otherwise they are
                // fetched and loading continues in onGroupInfoResponseReceived.
                if (getIntent().hasExtra("Member")) {
                    String member = getIntent().getStringExtra("Member");
                    // This local Type lives only inside the if block, so the switch below reads
                    // the int field with the same name.
                    Type groupMemberType = new TypeToken<List<GroupMember>>() {
                    }.getType();
                    groupMember = new Gson().fromJson(member, groupMemberType);
                }
                switch (groupMemberType) {
                    case 0:
                        setToolbarTitle(getString(R.string.common_zo_groups_add_member));
                        break;
                    case 2:
                        setToolbarTitle(getString(R.string.common_zo_groups_add_moderator));
                        break;
                    case 3:
                        setToolbarTitle(getString(R.string.common_zo_groups_add_followers));
                        break;
                    default:
                        break;
                }
                setupSelectedUsersList();
                if (groupMember == null || groupMember.isEmpty()) {
                    if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
                        AdminRepository.getInstance().fetchUserGroup(getContext(), groupId);
                        setProgressVisible(true);
                    }
                } else {
                    loadGroupMembers(groupMember);
                }
                break;
            default:
                break;
        }
        setupAddMemberClick();
        setupSearchView();
        // Preselected users get their checkmarks and chips, and the add button is shown.
        if (selectedUsers != null && selectedUsers.size() > 0) {
            refreshSelectedUsers();
            findViewById(R.id.add_member).setVisibility(View.VISIBLE);

        }
        applyExitTransition();
    }

    @Override
    public void onError(Throwable t) {
        // Only the progress bar is reset; the list is left as it is.
        setProgressVisible(false);
    }

    @Subscribe
    public void onErrorResponseReceived(String error) {
        LoadingDialogFragment.newInstance(false).dismiss();
        ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, error, Toast.LENGTH_SHORT);
        // The list is redrawn from users, or from an empty list when none has loaded, which brings
        // up the empty view.
        setupUserList(users != null ? users : new ArrayList<>());
    }

    @Subscribe
    public void onGroupInfoResponseReceived(GroupInfoResponse response) {
        setProgressVisible(false);
        if (Util.processDefaultResponse(this, "get", response)) {
            List<GroupMember> groupMembers = response.getGroupMembers();
            loadGroupMembers(groupMembers);
        }
    }

    @Override
    public void onLoadMore() {
        // Adds a loading row, moves to the next page and fetches it with the status filter. The
        // reply reaches onUsersResponse, which removes the row when hasMore is true.
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
            userAdapter.addLoadingItem();
            totalPages = totalPages + 1;
            AdminRepository.getInstance().fetchUsersByFilter(getContext(), String.valueOf(totalPages), statusFilter, null, null, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ZohoOneUtils.hideKeyboard(searchView, getContext());
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onPendingAddAppMemberResponseRecieved(AddPendingCustomAppMemberResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(this, "post", response)) {
            setResult(Activity.RESULT_OK);
            ToastUtils.showToast(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, getString(R.string.android_zo_applications_customApp_permission_success), Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.showToast(getContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onStart() {
        // Bus replies are only delivered between this register and the unregister in onStop; any
        // exception from either call is swallowed.
        super.onStart();

        try {
            AppBus.getBus().register(this);
            AppBus.setDebug(true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            AppBus.getBus().unregister(this);
            AppBus.setDebug(false);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onUsersResponse(Context context, UsersResponse response) {
        // Handles every server page of users. When hasMore is true the page continues the list:
        // the loading row goes, the adapter is told loading ended, and the filtered page is
        // appended. Otherwise the filtered page replaces users; on failure only the progress bar
        // changes.
        setProgressVisible(false);
        if (Util.processDefaultResponse(this, "get", response)) {
            removeEmptyState();
            List<User> backgroundTaskuser;
            switch (callingClass) {
                case "add_group":
                    backgroundTaskuser = response.getUsers();
                    if (!Util.isListEmpty(response.getUsers())) {
                        removeEmptyState();
                        // Continuation pages are filtered by the group members stored in
                        // excludedPolicyUsers before being appended.
                        if (hasMore) {
                            removeLoadMoreIndicator();
                            userAdapter.setLoaded();
                            // After this, excludedUsers is a separate copy of excludedPolicyUsers,
                            // so clearing it leaves excludedPolicyUsers intact.
                            excludedUsers = new ArrayList<>(excludedPolicyUsers);
                            backgroundTaskuser.removeAll(excludedPolicyUsers);
                            users.addAll(backgroundTaskuser);
                        } else {
                            excludedUsers.clear();
                            // The assignment inside the argument runs before removeAll. The page
                            // is filtered by excludedPolicyUsers, and excludedUsers ends up as
                            // a copy of that list.
                            backgroundTaskuser.removeAll(excludedUsers = new ArrayList<>(excludedPolicyUsers));
                            users = backgroundTaskuser;
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                case "add_admin_from_quick_action":
                case "add_admin":
                    backgroundTaskuser = response.getUsers();
                    if (!Util.isListEmpty(response.getUsers())) {
                        removeEmptyState();
                        if (hasMore) {
                            removeLoadMoreIndicator();
                            userAdapter.setLoaded();
                            // excludeAlreadyAddedAdmins consumes matches, so an admin removed from
                            // an earlier page is not looked for again.
                            List filteredAdmins = excludeAlreadyAddedAdmins(backgroundTaskuser);
                            users.addAll(filteredAdmins);
                        } else {
                            // A fresh result refills the exclusions from adminUsers, because
                            // earlier pages may have used them up.
                            excludedAdmins.clear();
                            excludedAdmins.addAll(adminUsers);
                            users = excludeAlreadyAddedAdmins(backgroundTaskuser);
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                case " security_policy":
                    backgroundTaskuser = response.getUsers();
                    Intent intent = getIntent();
                    boolean isEdit = intent.getBooleanExtra("is_edit", true);
                    // Only in non-edit mode are excluded users filtered out, matching
                    // excludePolicyUsers; in edit mode they stay as preselected entries.
                    if (!isEdit) {
                        backgroundTaskuser = excludeAdminsFromList(backgroundTaskuser);
                    }
                    if (!Util.isListEmpty(backgroundTaskuser)) {
                        removeEmptyState();
                        if (hasMore) {
                            removeLoadMoreIndicator();
                            users.addAll(backgroundTaskuser);
                            userAdapter.setLoaded();
                        } else {
                            users = backgroundTaskuser;
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                case "reset_password":
                    backgroundTaskuser = response.getUsers();
                    if (!Util.isListEmpty(backgroundTaskuser)) {
                        removeEmptyState();
                        if (hasMore) {
                            removeLoadMoreIndicator();
                            addUsers(backgroundTaskuser);
                            userAdapter.setLoaded();
                        } else {
                            // addUsers appends, so a fresh result clears users first.
                            users.clear();
                            addUsers(backgroundTaskuser);
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                case "ChangeOwner":
                case "AddUser":
                case "AssignDevice":
                    backgroundTaskuser = response.getUsers();
                    if (!Util.isListEmpty(backgroundTaskuser)) {
                        removeEmptyState();
                        if (hasMore) {
                            removeLoadMoreIndicator();
                            users.addAll(backgroundTaskuser);
                            userAdapter.setLoaded();
                        } else {
                            users = backgroundTaskuser;
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                case "add_custom_app_permission_member":
                    backgroundTaskuser = response.getUsers();
                    if (!Util.isListEmpty(backgroundTaskuser)) {
                        removeEmptyState();
                        if (hasMore) {
                            removeLoadMoreIndicator();
                            backgroundTaskuser = excludeCustomAppMembers(backgroundTaskuser);
                            users.addAll(backgroundTaskuser);
                            userAdapter.setLoaded();
                        } else {
                            appMembers.clear();
                            appMembers.addAll(customAppMembers);
                            users = excludeCustomAppMembers(backgroundTaskuser);
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                case "app_detail":
                case "assign_user":
                    // For app assignment the page itself is ignored, and the app's members are
                    // fetched again instead.
                    loadAppMembers();
                    break;
                case "AddMember":
                    backgroundTaskuser = response.getUsers();
                    if (!Util.isListEmpty(backgroundTaskuser)) {
                        removeEmptyState();
                        List<User> filteredUsers;

                        if (hasMore) {
                            removeLoadMoreIndicator();
                            userAdapter.setLoaded();
                            filteredUsers = excludeGroupMembers(backgroundTaskuser);
                            users.addAll(filteredUsers);
                        } else {
                            // The exclusions are rebuilt from the kept groupMembers before a fresh
                            // result is filtered.
                            excludedGroupMembers.clear();
                            excludedGroupMembers.addAll(groupMembers);
                            filteredUsers = excludeGroupMembers(backgroundTaskuser);
                            users = filteredUsers;
                        }
                        presenter.showUsers(users);
                    } else {
                        setEmptyState();
                    }
                    break;
                default:
                    break;
            }
            // Set after the branch so the branch above saw the old value; the next reply is then
            // appended only if the server reports more pages.
            hasMore = response.isHasMore();
            userAdapter.setLoadMoreEnabled(hasMore);
        }
    }

    @Override
    public void removeEmptyState() {
        // Shows the list and hides the empty view; setEmptyState below does the reverse.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one request per selected user, each with the app id and that user's id, and sends
     * them for appAccount's app. The first attempt uses smartAssign "false", and a retry after the
     * conflict dialog uses "true".
     */
    void assignAppToSelected(String smartAssign) {

        List<AssignAppRequest> list = new ArrayList<>();
        List<String> emailList = new ArrayList<>();
        if ((userAdapter.getSelectedList() != null) && (!userAdapter.getSelectedList().isEmpty())) {
            for (User user : (List<User>) userAdapter.getSelectedList()) {
                AssignAppRequest assignAppRequest = createAssignRequest();
                assignAppRequest.setUserId(user.getUserId());
                list.add(assignAppRequest);
            }
            assignRequests = list;
            // The loading dialog opens only when something is selected; the response handler
            // dismisses it.
            LoadingDialogFragment.newInstance(false).show(getSupportFragmentManager(), "");
        }

        AdminRepository.getInstance().assignAppToUsers(getContext(), list, appAccount.getAppId(), smartAssign);
    }

    AssignAppRequest createAssignRequest() {
        // appAccount must be set, since its app id is copied into every request.
        AssignAppRequest appRequest = new AssignAppRequest();
        appRequest.setAppId(appAccount.getAppId());
        return appRequest;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

}
