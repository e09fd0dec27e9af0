/*
 * Drives a user search screen: attach stores the view and creates the Handler, and it must run
 * before any other call because every method reads the view and the search code posts to that
 * Handler. getUsers loads a filter's users off the UI thread. getSearchUsers queries the SDK at
 * once for the typed text, then schedules a delayed remote search. Both paths end in setUserList.
 * That method switches between the empty view and the list and pushes the users into the adapter.
 * A remote fetch starts only while Util reports that not all users are cached.
 */
package com.zoho.zohoone.usersearch;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;

import java.util.List;

class SearchUserViewPresenter implements ISearchUserViewPresenter {
    private ISearchUserView iSearchUserView;
    /**
     * handler and runnable keep the pending remote search, so a newer query can cancel the one
     * still waiting.
     */
    private Handler handler;
    private Runnable runnable;

    SearchUserViewPresenter() {
    }

    @Override
    public void attach(ISearchUserView iSearchUserView) {
        // A Handler built without a Looper binds to the calling thread's looper, so attach must
        // run on a looper thread such as the UI thread.
        this.handler = new Handler();
        this.iSearchUserView = iSearchUserView;
    }

    @Override
    public void getUsers(final Constants.USER_FILTER userFilter) {
        // The filtered list is read in doInBackground, and onPostExecute runs on the UI thread,
        // where setUserList may touch views.
        new AsyncTask<Void, Void, List<User>>() {
            @Override
            protected List<User> doInBackground(Void... voids) {
                return ZohoOneUtils.getUsersForFilter(iSearchUserView.getContext(), userFilter);
            }

            @Override
            protected void onPostExecute(List<User> users) {
                super.onPostExecute(users);
                setUserList(users);
            }
        }.execute();

        // The cache check is evaluated first, so checkNetworkAndNotify, and any notice it shows on
        // main_content, runs only when a remote fetch is wanted; a null query fetches without a
        // search term.
        if (!Util.isAllUsersCached(iSearchUserView.getContext()) && ZohoOneUtils.checkNetworkAndNotify(iSearchUserView.getContext(), iSearchUserView.getActivity().findViewById(R.id.main_content))) {
            iSearchUserView.setLoading(true);
            ZohoOneSDK.getInstance().fetchUsersByFilter(iSearchUserView.getContext(), "1", ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(userFilter)), null);
        }
    }



    @Override
    public void getSearchUsers(final String query, final Constants.USER_FILTER userFilter) {
        List<User> users = null;
        // Each filter maps to one SDK lookup with the query; a filter matching no case leaves
        // users null before setUserList.
        switch (userFilter) {
            case ACTIVE:
                users = ZohoOneSDK.getInstance().getActiveUsers(iSearchUserView.getContext(), query);
                break;
            case INACTIVE:
                users = ZohoOneSDK.getInstance().getInactiveUsers(iSearchUserView.getContext(), query);
                break;
            case INVITED:
                users = ZohoOneSDK.getInstance().getPendingUsers(iSearchUserView.getContext(), query);
                break;
            case NOT_INVITED:
                users = ZohoOneSDK.getInstance().getNotInvitedUsers(iSearchUserView.getContext(), query);
                break;
            case EXTERNAL:
                users = ZohoOneSDK.getInstance().getExternalUsers(iSearchUserView.getContext(), query);
                break;
            case NONE:
                users = ZohoOneSDK.getInstance().getUsers(iSearchUserView.getContext(), query);
                break;
        }

        setUserList(users);

        if (!Util.isAllUsersCached(iSearchUserView.getContext())) {
            try {
                iSearchUserView.setLoading(true);
                // Debounce the remote search: only the latest query is fetched after one second
                handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // An empty query skips the remote call and clears the loading state set
                        // just before posting. Typing "a" then "ab" within a second removes the
                        // first runnable, so only "ab" is fetched, 1000 ms after the last
                        // keystroke.
                        if(query.length() >= 1 && ZohoOneUtils.checkNetworkAndNotify(iSearchUserView.getContext(), iSearchUserView.getActivity().findViewById(R.id.main_content))){
                            iSearchUserView.setLoading(true);
                            ZohoOneSDK.getInstance().fetchUsersByFilter(iSearchUserView.getContext(), "1", ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(userFilter)), query);
                        } else {
                            iSearchUserView.setLoading(false);
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);

            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public void setUserList(List<User> userList) {
        // An empty result shows the R.id.empty view and hides the RecyclerView; otherwise the two
        // swap and the adapter gets the new list.
        if (Util.isListEmpty(userList)) {
            iSearchUserView.getActivity().findViewById(R.id.empty).setVisibility(View.VISIBLE);
            iSearchUserView.getRecyclerView().setVisibility(View.GONE);
        } else {
            iSearchUserView.getActivity().findViewById(R.id.empty).setVisibility(View.GONE);
            iSearchUserView.getRecyclerView().setVisibility(View.VISIBLE);
            setUsersAdapter(userList);
        }
    }


    @Override
    public void setFilterVisibility() {
        View filterView = iSearchUserView.getFilterView();
        // The current visibility decides the direction: visible slides up and hides, anything else
        // slides down and shows.
        if (filterView.getVisibility() == View.VISIBLE) {
            filterView.startAnimation(AnimationUtils.loadAnimation(iSearchUserView.getContext(), R.anim.slide_up));
            filterView.setVisibility(View.GONE);
        } else {
            filterView.startAnimation(AnimationUtils.loadAnimation(iSearchUserView.getContext(), R.anim.slide_down));
            filterView.setVisibility(View.VISIBLE);
        }
    }

    private void setUsersAdapter(List<User> userList) {
        iSearchUserView.getUserAdapter().setUsers(userList);
        // notifyDataSetChanged makes the adapter rebind every row for the replaced list.
        iSearchUserView.getUserAdapter().notifyDataSetChanged();
    }

    @Override
    public void setUserFilterLabel(Constants.USER_FILTER filter) {
        iSearchUserView.getFilterLabel().setText(ZohoOneUtils.getUserFilterLabel(iSearchUserView.getContext(), filter));
    }
}
