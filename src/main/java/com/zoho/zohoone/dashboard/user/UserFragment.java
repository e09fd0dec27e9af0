/*
 * Shows the organisation's users in a paged, filterable list, with coach-mark hints, search,
 * detail screens and invitations. The list always draws from the local database through
 * getUserFromDB. Network fetches, started on first load, pull-to-refresh, filter change and
 * scroll-to-end, only write new users into that database. Each fetch registers the fragment on the
 * event bus, and the bus debug flag marks that a request is pending. onUsersResponseReceived then
 * unregisters, stores the page and advances page while hasMoreUser is true, and redraws from the
 * database. newInstance keeps one shared fragment until onStop clears it.
 */
package com.zoho.zohoone.dashboard.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.networking.Exception.ZohoOneCause;
import com.zoho.networking.Exception.ZohoOneException;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.ActivityListener;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UsersResponse;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.CoachMarkDialog;
import com.zoho.zohoone.listener.AddDialogListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.listener.UserListUpdateListener;
import com.zoho.zohoone.listener.UsersFilterListener;
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity;
import com.zoho.zohoone.usersearch.SearchUserActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.Permissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class UserFragment extends Fragment implements View.OnClickListener, ListClickListener, UsersFilterListener,
        UserListUpdateListener, AddDialogListener, OnLoadMoreListener {
    /**
     * Request code whose successful result only reloads the current filter from the database.
     */
    private static final int REQ_ID = 1;
    /**
     * Request code for the detail screen; its result edits or removes a single row in place
     * instead of reloading.
     */
    private static final int REQ_ID_USER_DETAIL = 11;
    private Context context;
    /**
     * Shared instance handed out by newInstance; onStop sets it back to null so the next call
     * builds a fresh fragment.
     */
    private static UserFragment instance;
    private ActivityListener activityListener;
    /**
     * True between onResume and onPause; setCoachMark checks it before showing the first hint.
     */
    private boolean onResume=true;
    private View view,userView,userNoView;
    /**
     * Current filter, restored from the saved state or ACTIVE by default; getUserFromDB also
     * overwrites it with the filter it loads.
     */
    private Constants.USER_FILTER filterId;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView userListView;
    private  TextView userFilterLabel;
    private UsersAdapter usersAdapter;
    /**
     * Users last read from the database for the current filter; the string error handler shows the
     * empty view only when this is empty.
     */
    private List<User> allUsers = new ArrayList<>();
    /**
     * Next server page to ask for, starting at 1; it goes up by one each time a response reports
     * more users, so a hasMore reply to page 1 makes the next load-more ask for page 2.
     */
    private int page = 1;
    /**
     * True while the last response reported more pages; the response handler then treats the next
     * response as an extra page to append rather than a first page.
     */
    private boolean hasMoreUser;

    /**
     * Returns the shared fragment, creating it only when none exists, so the listener passed in is
     * stored only on creation and ignored on later calls.
     */
    public static UserFragment newInstance(ActivityListener activityListener) {
        if(instance==null){
            instance = new UserFragment();
            instance.activityListener=activityListener;
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if(savedInstanceState!=null){
            this.filterId= (Constants.USER_FILTER) savedInstanceState.getSerializable("filter_id");
        }else {
            this.filterId = Constants.USER_FILTER.ACTIVE;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    /**
     * Marks the FAB hint as shown before anything else, so it is not offered again even if the
     * dialog cannot be shown because the fragment is detached.
     */
    public void setFabCoachMark(){
        SharedPreferenceHelper.setPref(context, "dashboard_fab_coach_mark_shown",true);
        CoachMarkDialog coachMarkDialog=CoachMarkDialog.Companion.newInstance(new CoachMarkDialog.CoachMarkListener() {
            @Override
            public void onClicked() {
                 setListCoachMark();
            }

            @Override
            public void onDismissed() {

            }
        });
        Bundle coachMarkBundle=new Bundle();
        // The FAB position is its own offset plus its parent's offset, which places it in its
        // parent's parent; with the FAB at (40, 20) inside a parent at (0, 600), the hint gets X
        // 40 and Y 620.
        float fabX=activityListener.getFab().getX();
        float fabY=activityListener.getFab().getY();
        float parentX=((View)activityListener.getFab().getParent()).getX();
        float parentY=((View)activityListener.getFab().getParent()).getY();
        coachMarkBundle.putFloat("X",fabX+parentX);
        coachMarkBundle.putFloat("Y",fabY+parentY);
        coachMarkBundle.putInt("width",activityListener.getFab().getMeasuredWidth());
        coachMarkBundle.putInt("height",activityListener.getFab().getMeasuredHeight());
        coachMarkBundle.putString("callingClass","dashboard_fab");
        if (isAdded()) {
            coachMarkDialog.setArguments(coachMarkBundle);
            coachMarkDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Falls back to ACTIVE and stores it when no filter is set yet, so callers never receive null.
     */
    public Constants.USER_FILTER getFilter(){
        if(filterId==null){
            filterId=Constants.USER_FILTER.ACTIVE;
        }
        return filterId;
    }

    /**
     * Runs only when the database holds users and the list hint has not been shown; the flag is
     * set first so the hint appears once.
     */
    public void setListCoachMark() {
        if(!Util.isListEmpty(ZohoOneSDK.getInstance().getUsersFromDb(context)) && !SharedPreferenceHelper.getBoolean(context,"dashboard_user_list_coach_mark_shown",false)) {
            SharedPreferenceHelper.setPref(context, "dashboard_user_list_coach_mark_shown", true);
            CoachMarkDialog coachMarkDialog = new CoachMarkDialog();
            Bundle coachMarkListBundle = new Bundle();
            int[] coachMarkLocation = new int[2];
            // Y comes from the fragment root's on-screen window position, while X is the list's
            // offset inside its parent.
            view.getLocationInWindow(coachMarkLocation);
            float listX = userListView.getX();
            float listY = coachMarkLocation[1];
            coachMarkListBundle.putFloat("X", listX);
            coachMarkListBundle.putFloat("Y", listY);
            coachMarkListBundle.putInt("width", userListView.getMeasuredWidth());
            coachMarkListBundle.putInt("height", userListView.getMeasuredHeight());
            // The hint is tied to the first user in the database, which is known to exist because
            // of the emptiness check above.
            coachMarkListBundle.putString("zuid", ZohoOneSDK.getInstance().getUsersFromDb(context).get(0).getZuid());
            coachMarkListBundle.putString("callingClass", "dashboard_list");
            coachMarkDialog.setArguments(coachMarkListBundle);
            coachMarkDialog.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        init();
        setRecyclerView(view);
        setSwipeToRefresh();
        getFreshUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume=true;
        if(activityListener!=null) {
            getUserFromDB(filterId);
            activityListener.getFab().show();
            activityListener.getBottomAppBar().setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        context = getContext();
        mSwipeRefreshLayout = view.findViewById(R.id.user_swipe_refresh);
        userListView = (RecyclerView) view.findViewById(R.id.users);
        userNoView=view.findViewById(R.id.no_user_view);
        userView=view.findViewById(R.id.user_view);
        SearchView searchView=(SearchView)view.findViewById(R.id.search_user);
        userFilterLabel=view.findViewById(R.id.user_filter_label);
        // The search view, its inner search button and the empty-state image all lead to the
        // search screen.
        view.findViewById(R.id.search_user).setOnClickListener(this);
        view.findViewById(R.id.filter_users).setOnClickListener(this);
        view.findViewById(R.id.iv_user_empty).setOnClickListener(this);
        userFilterLabel.setOnClickListener(this);
        view.findViewById(R.id.search_user).findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchUsersActivity();
            }
        });
        searchView.setQueryHint("Search User");
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("filter_id",this.filterId);
    }

    private void setRecyclerView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        userListView.setLayoutManager(layoutManager);
        usersAdapter = new UsersAdapter(context, userListView, null,this,UserFragment.class.getSimpleName());
        // A zero change duration stops item updates, such as notifyItemChanged from the detail
        // result, from being animated.
        userListView.getItemAnimator().setChangeDuration(0);
        userListView.setAdapter(usersAdapter);
        usersAdapter.setOnLoadMoreListener(this);
        setScrollListener(userListView);
    }

    /**
     * Pull-to-refresh always asks for page 1 with the current filter and resets paging. The
     * spinner is stopped by the response or error handler, or right away when offline.
     */
    public void setSwipeToRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    Analytics.addZAnalyticsEvent("REFRESH","USER_LIST");
                    if (ZohoOneUtils.isNetworkAvailable(context)) {
                        // The debug flag is false only when no request is pending, so the fragment
                        // registers on the bus once per outstanding request.
                        if (!AppBus.isDebug()) {
                            AppBus.setDebug(true);
                            AppBus.getBus().register(UserFragment.this);
                        }
                        page = 1;
                        ZohoOneSDK.getInstance().fetchUsersByFilter(context, "1", ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(filterId)), null);
                        // Clearing hasMoreUser makes the coming response count as a first page,
                        // which replaces the list instead of appending.
                        hasMoreUser = false;
                        usersAdapter.setHasMore(false);
                    } else {
                        CustomToast.show(context, getString(R.string.no_internet_message));
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    public void setScrollListener(RecyclerView mRecyclerView) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down (positive dy) hides the bottom bar; scrolling up or a zero dy
                // shows it again.
                if (dy > 0) {
                    if(activityListener!=null) {
                        activityListener.getBottomAppBar().setVisibility(View.GONE);
                    }
                } else {
                    if(activityListener!=null) {
                        activityListener.getBottomAppBar().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Requests groups first. If all users are cached, only the database is read. Otherwise the
     * database copy, or a loading view when it is empty, is shown while the network fetch runs.
     */
    private void getFreshUser() {
        ZohoOneSDK.getInstance().getAllGroups(context);
                if (Util.isAllUsersCached(context))
                    getUserFromDB(filterId);
                else {
                    if (Util.isListEmpty(ZohoOneSDK.getInstance().getUsersFromDb(context))) {
                        setLoading();
                    } else
                        getUserFromDB(filterId);
                    fetchUsers();
                }
    }

    /**
     * Fetches the current page without a filter; the result reaches onUsersResponseReceived
     * through the bus.
     */
    private void fetchUsers() {
        if (ZohoOneUtils.isNetworkAvailable(context)) {
            if (!AppBus.isDebug()) {
                AppBus.setDebug(true);
                AppBus.getBus().register(UserFragment.this);
            }
            ZohoOneSDK.getInstance().fetchUsers(context, String.valueOf(page));
        } else {
            CustomToast.show(context, getString(R.string.no_internet_message));
        }
    }

    /**
     * Single path for drawing the list: it stores the filter, reads its users from the database
     * and hands them to setUsersAdapter.
     */
    private void getUserFromDB(Constants.USER_FILTER filterId) {
        this.filterId = filterId;
        allUsers = ZohoOneUtils.getUsersForFilter(context,filterId);
        setUsersAdapter(allUsers,filterId);
    }

    private void displayNoFilterUserView() {
        userListView.setVisibility(View.GONE);
        userNoView.setVisibility(View.VISIBLE);
    }

    private void displayNoUserView() {
        userListView.setVisibility(View.GONE);
        userNoView.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the outer user container visible, which the two empty-state methods leave
     * untouched.
     */
    private void displayUserView() {
        userView.setVisibility(View.VISIBLE);
        userListView.setVisibility(View.VISIBLE);
        userNoView.setVisibility(View.GONE);
    }

    public void setCoachMark(){
        // onResume is false from onPause until the next onResume, so the hint is not started while
        // the screen is away.
        if(onResume && !SharedPreferenceHelper.getBoolean(context,"dashboard_fab_coach_mark_shown",false))
            activityListener.getFab().post(()->{setFabCoachMark();});
    }

    @Subscribe
    public void onUsersResponseReceived(UsersResponse usersResponse) {
        removeProgressBar();
        stopLoading();
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (Util.processDefaultResponse(context, "get", usersResponse)) {
            setCoachMark();
            userFilterLabel.setText(ZohoOneUtils.getUserFilterLabel(context,filterId));
            List<User> users = usersResponse.getUsers();
            // The server's total user count is stored on every accepted response, for either
            // branch.
            SharedPreferenceHelper.setPref(context, "org_users_count", usersResponse.getTotalCount());
            if (hasMoreUser) {
                // An extra page is added to the database and the list is redrawn from it. The
                // adapter's null entry is removed and the load-more state reset first.
                if (!Util.isListEmpty(users)) {
                    ZohoOneSDK.getInstance().insertUsersToDb(context, users);
                    allUsers = ZohoOneSDK.getInstance().getUsersFromDb(getContext());
                    usersAdapter.removeUserNull();
                    usersAdapter.setUsers(allUsers);
                    usersAdapter.setLoaded();
                    getUserFromDB(filterId);
                } else {
                    displayNoUserView();
                }
            }
            else {
                stopLoading();
                if (Util.isListEmpty(users)) {
                    // An empty first ACTIVE page means the server has no users, so the local copy
                    // is cleared.
                    if (filterId == Constants.USER_FILTER.ACTIVE) {
                        ZohoOneSDK.getInstance().deleteAllUsers(context);
                    }
                    displayNoUserView();
                }
                else {
                    // For ACTIVE the first page replaces the whole local user table. Other filters
                    // only add their users, so users fetched under ACTIVE stay stored.
                    if (filterId == Constants.USER_FILTER.ACTIVE) {
                        ZohoOneSDK.getInstance().deleteAllUsers(context);
                        ZohoOneSDK.getInstance().insertUsersToDb(context, users);
                        allUsers = ZohoOneSDK.getInstance().getUsersFromDb(getContext());
                    }
                    else {
                        ZohoOneSDK.getInstance().insertUsersToDb(context, users);
                    }
                    getUserFromDB(filterId);
                }
            }
            // The paging state is read from this response. The page counter moves on only when the
            // server reports more, so a last page leaves it unchanged.
            hasMoreUser=usersResponse.isHasMore();
            if(hasMoreUser) {
                page++;
            }
            usersAdapter.setHasMore(hasMoreUser);
        }
    }

    @Subscribe
    public void onErrorResponseReceived(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (Util.isListEmpty(allUsers)) {
            displayNoUserView();
        }
        AppBus.getBus().unregister(UserFragment.this);
        AppBus.setDebug(false);
        if(mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The filter label is updated even when the list is empty, so it always names the filter being
     * shown.
     */
    private void setUsersAdapter(List<User> users, Constants.USER_FILTER filterId) {
         userFilterLabel.setText(ZohoOneUtils.getUserFilterLabel(context, filterId));
        if (!Util.isListEmpty(users)) {
            displayUserView();
            usersAdapter.setUsers(users);
            usersAdapter.notifyDataSetChanged();
        } else {
            displayNoFilterUserView();
        }
    }

    @Override
    public void onClick(View v) {
        // The filter icon and its label both open the filter sheet; the empty-state image and the
        // search view both open search.
        switch (v.getId()) {
            case R.id.filter_users:
            case R.id.user_filter_label:
                showUserFilter();
                Analytics.addZAnalyticsEvent("CLICKED_FILTER","USER_LIST");
                break;
            case R.id.iv_user_empty:
            case R.id.search_user:
                startSearchUsersActivity();
                break;
        }
    }

    private void showUserFilter() {
        UserFilterBottomSheetFragment userFilterBottomSheetFragment = UserFilterBottomSheetFragment.newInstance(filterId, this);
        // The sheet's tag is the filter's name.
        userFilterBottomSheetFragment.show(getActivity().getSupportFragmentManager(), filterId + "");
    }

    /**
     * Passes the current filter to search; request code 3 brings back a filter that
     * onActivityResult then loads.
     */
    public void startSearchUsersActivity() {
        Intent intent = new Intent(getActivity(), SearchUserActivity.class);
        intent.putExtra("filter_id", filterId);
        startActivityForResult(intent, 3);
        Analytics.addZAnalyticsEvent("CLICKED_SEARCH","USER_LIST");
    }

    @Override
    public void onClicked(View view, int position) {
        // The invitation button inside a row sends a welcome mail; any other click opens the
        // user's detail screen.
        if(view.getId()==R.id.send_invitation){
            sendInvitation(usersAdapter.getUser(position));
        }
        else {
            // Opening details needs both a finished sync and a network connection, each with its
            // own message when missing.
            if (ZohoOneUtils.isSyncComplete(context)) {
                Analytics.addZAnalyticsEvent("CLICKED_USER_LIST","USER_LIST");
                User user = usersAdapter.getUser(position);
                if (ZohoOneUtils.isNetworkAvailable(context)) {
                    Intent mIntent = new Intent(getActivity(), UserDetailActivity.class);
                    // For pending users the "zuid" extra carries their pending email instead of a
                    // zuid. Both branches send the whole user as JSON in "user_instance".
                    if (user.isPendingUser()) {
                        mIntent.putExtra("is_pending_user", true)
                                .putExtra("zuid",user.getPendingUserEmail())
                                .putExtra("user_id", user.getUserId())
                                .putExtra("user_instance", new Gson().toJson(user)); }
                    else {
                        mIntent.putExtra("is_pending_user", false)
                                .putExtra("zuid",user.getZuid())
                                .putExtra("user_id", user.getUserId())
                                .putExtra("user_instance", new Gson().toJson(user));
                    }
                    startActivityForResult(mIntent, REQ_ID_USER_DETAIL);
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    Toast.makeText(context, context.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                CustomToast.show(getContext(), getString(R.string.error_sync));
            }
        }
    }

    public void sendInvitation(User user){
        // A toast shows only when the default response check accepts the reply; errors are ignored
        // here.
        user.sendWelcomeMail(context, new ResponseListener() {
            @Override
            public void onResponseRecieved(Response response) {
                CommonResponse commonResponse=(CommonResponse)response.body();
                if(Util.processDefaultResponse(context, "post",commonResponse)){
                    CustomToast.showCustomToast(context,R.drawable.toast_send_invitation,
                            R.color.success_toast_bg, commonResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onErrorRecieved() {

            }
        });
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        Analytics.addZAnalyticsEvent("LONG CLICKED","USER_LIST");
         User user = usersAdapter.getUser(position);
        if (Permissions.canShowUserActionBottomSheet(context,user)) {
            UserActionBottomSheetFragment userActionBottomSheetFragment = UserActionBottomSheetFragment.newInstance(user,context,this);
            userActionBottomSheetFragment.show(getChildFragmentManager(), userActionBottomSheetFragment.getTag());
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled screen leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_ID:
                    getUserFromDB(filterId);
                    break;
                case REQ_ID_USER_DETAIL:
                    if (data != null) {
                        String userDetail = data.getStringExtra("user_detail");
                        String action = data.getStringExtra("action");
                        // The returned user is decoded from JSON, and indexOf finds its row by
                        // User equality rather than by the same object.
                        User user = new Gson().fromJson(userDetail, User.class);
                        List<User> usersList = usersAdapter.getUsers();
                        // replace the edited user at its position, or drop it when the pending invite was deleted
                        int index = usersList.indexOf(user);
                        usersAdapter.getUsers().remove(index);
                        if (!"delete_pending".equals(action)) {
                            usersAdapter.getUsers().add(index, user);
                            usersAdapter.notifyItemChanged(index);
                        } else {
                            usersAdapter.notifyItemRemoved(index);
                        }
                    }
                    break;
                // Result from the search screen: paging restarts and the list switches to the
                // filter search returns.
                case 3:
                    if (data != null) {
                        page=1;
                        getUserFromDB((Constants.USER_FILTER) data.getSerializableExtra("filter_id"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClicked(Constants.USER_FILTER filterId) {
        this.hasMoreUser = false;
        if (this.filterId != filterId) {
            this.filterId = filterId;
            page = 1;
            // When users are not all cached, page 1 of the new filter is fetched with a progress
            // bar; the response then draws the list.
            if (!Util.isAllUsersCached(context)) {
                if (ZohoOneUtils.isNetworkAvailable(context)) {
                    if (!AppBus.isDebug()) {
                        AppBus.getBus().register(UserFragment.this);
                        AppBus.setDebug(true);
                    }
                    ZohoOneSDK.getInstance().fetchUsersByFilter(context, "1", ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(filterId)), null);
                    setProgressBar();
                } else {
                    CustomToast.show(context, getString(R.string.no_internet_message));
                }
            } else
                getUserFromDB(filterId);
        }
    }

    @Override
    public void update() {
        getUserFromDB(filterId);
    }

    public void setProgressBar(){
         // While the progress bar is up, the filter icon's click listener is removed so the filter
         // cannot be changed again until removeProgressBar restores it.
         view.findViewById(R.id.horizontal_progress).setVisibility(View.VISIBLE);
        disableClick(view.findViewById(R.id.filter_users));
    }

    public void removeProgressBar(){
        view.findViewById(R.id.horizontal_progress).setVisibility(View.GONE);
        enableClick(view.findViewById(R.id.filter_users));
    }

    public void disableClick(View view){
        view.setOnClickListener(null);
    }

    public void enableClick(View view){
        view.setOnClickListener(this);
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoadMore() {
        usersAdapter.insertUserNull();
        if(ZohoOneUtils.isNetworkAvailable(context)){
            if (!AppBus.isDebug()) {
                AppBus.setDebug(true);
                AppBus.getBus().register(this);
            }
            // ACTIVE pages come from the plain user fetch; every other filter sends its filter map
            // with the same page number.
            if(filterId == Constants.USER_FILTER.ACTIVE){
                ZohoOneSDK.getInstance().fetchUsers(getContext(), String.valueOf(page));
            }else {
                ZohoOneSDK.getInstance().fetchUsersByFilter(getContext(), String.valueOf(page), ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(filterId)), null);
            }
        }else {
            usersAdapter.removeUserNull();
            usersAdapter.setLoaded();
            CustomToast.show(context, getString(R.string.no_internet_message));
        }
    }

    @Subscribe
    public void onErrorResponseReceived(ZohoOneException e) {
        if (e.getThrowable().getZohoOneCause() == ZohoOneCause.NO_INTERNET)
            ZohoOneUtils.showSnackbar(getContext(), view, e.getMessage());
    }

    /**
     * Shows the loading view and starts its flipper; stopLoading later hides the view.
     */
    private void setLoading() {
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        ViewFlipper vf = (ViewFlipper) view.findViewById(R.id.flipper_id);
        vf.startFlipping();
    }

    private void stopLoading() {
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        hasMoreUser=false;
        onResume=false;
        super.onPause();
    }

    @Override
    public void onStop() {
        instance=null;
        super.onStop();
     }
 }
