/*
 * Shows the current user's saved searches in a swipeable list backed by a local content-provider
 * table. The list is filled from the database first, then replaced by a server fetch. onCreateView
 * sets up the toolbar, adapter, pull-to-refresh and left-swipe deletion, and calls refresh when a
 * connection is available. refresh deletes the user's stored rows, stores the cards parsed from
 * the response, reloads savedSearchList from the database and toggles the empty view. A swipe
 * removes the row from the adapter at once and sends a delete request; the item is restored at its
 * old index on an offline check, a failed request or any status other than the expected one.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.search.android.client.model.SavedSearch;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.SettingsSavedSearchAdapter;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.fragments.search.SearchSettingsFragment;
import com.zoho.searchsdk.listeners.RecyclerItemTouchHelper;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.view.ZOSToolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.OAuthRequestClient;
import network.ParamRequests;
import app.widgetdata.SaveCardRequest;

/**
 * Swipe callbacks arrive here through RecyclerItemTouchHelperListener; onCreateView registers only
 * left swipes and no drag directions.
 */
public class SavedSearchFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SettingsSavedSearchAdapter adapter;
    /**
     * This is the list object handed to the adapter; after onCreateView it is only cleared and
     * refilled in place, never reassigned.
     */
    private List<SavedSearchObject> savedSearchList;
    private Snackbar deleteMsgBar;
    /**
     * Both flags are read from the fragment arguments. isFromHome makes a tablet fall back to the
     * activity toolbar, and isFromSearch drops the tablet toolbar's back arrow.
     */
    private boolean isFromSearch = false, isFromHome = false;
    private ZOSToolbar toolbar;

    public SavedSearchFragment() {
    }

    /**
     * Requests all cards for the card type list [0]: the JSON array serializes to "[0]" and is
     * URL-encoded to "%5B0%5D" before being appended to the search server URL. The failure,
     * success and encoding-error paths each set the refresh spinner off, whether it was started by
     * onCreateView or by a pull gesture.
     */
    private void refresh() {
        try {
            JSONArray array = new JSONArray();
            array.put(0);
            String url = URLGenerators.getSearchServerURL() + "/api/v1/gscards?action=getallcards&cardtype=" + URLEncoder.encode(String.valueOf(array), "UTF-8");
            OAuthRequestClient requestClient = new OAuthRequestClient();
            requestClient.fetch(url, "saved_search", new NetworkRequestCallBack() {
                @Override
                public void onFailure(ErrorDetails error) {
                    swipeRefreshLayout.setRefreshing(false);
                    ExceptionLogger.logNonFatalException(error.toString());
                }

                @Override
                public void onSuccess(String response) {
                    // The current user's rows are deleted from both the saved cards table and the
                    // card-zuid table before the response is parsed, so the stored set is replaced
                    // rather than merged with older cards.
                    String[] selectionArgs = {ZohoOneSearchSDK.getCurrentUserZuid()};
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.SavedCardsTable.CONTENT_URI,
                            "account_zuid = ?", selectionArgs);
                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.CardsZuidTable.CONTENT_URI,
                            "account_zuid = ?", selectionArgs);
                    try {
                        JSONObject jResponse = new JSONObject(response);
                        List<SavedSearch> savedSearch = WidgetDataUtil.getSavedSearchObjects(jResponse);
                        for (SavedSearch savedSearch1 : savedSearch) {
                            WidgetDataUtil.storeSavedSearch(savedSearch1);
                        }
                        // The list is reloaded from the database after every card is stored, so
                        // the rows shown are what was stored rather than the raw parse result.
                        savedSearchList.clear();
                        savedSearchList.addAll(DBQueryUtil.getSavedSearch());
                        adapter.notifyDataSetChanged();
                        // getView() is null once the view has been destroyed while the request was
                        // in flight; the empty-view toggle is skipped in that case.
                        View root = getView();
                        if (root != null) {
                            root.findViewById(R.id.empty_view).setVisibility(savedSearchList.isEmpty() ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(savedSearchList.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        ExceptionLogger.logNonFatalException(e);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (UnsupportedEncodingException e) {
            swipeRefreshLayout.setRefreshing(false);
            ExceptionLogger.logNonFatalException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_saved_search, container, false);
        // With no arguments both flags keep their false defaults, so a tablet shows its own
        // toolbar with a back arrow.
        if (getArguments() != null) {
            isFromSearch = getArguments().getBoolean("isFromSearch");
            isFromHome = getArguments().getBoolean("isFromHome");
        }
        recyclerView = view.findViewById(R.id.saved_search_recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        TextView emptyView = view.findViewById(R.id.empty_view);
        savedSearchList = new ArrayList<>();
        // Initial rows come from the local database so the list has content before any network
        // response arrives.
        savedSearchList.addAll(DBQueryUtil.getSavedSearch());

        adapter = new SettingsSavedSearchAdapter(getContext(), savedSearchList);

        toolbar = (ZOSToolbar) view.findViewById(R.id.toolbar);
        // Toolbar setup runs only while attached to a context. On a tablet, unless opened from
        // home, the fragment's own toolbar carries the title. Otherwise it is hidden and the title
        // goes to the host activity, which the cast requires to be SearchSettings.
        if (getContext() != null && isAdded()) {
            if (ZohoOneSearchSDK.isTab() && !isFromHome) {
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.searchsdk_search_settings_saved_search_title);
                // When not opened from search, the back arrow replaces the detail_pane container
                // with the settings list fragment.
                if (!isFromSearch){
                    toolbar.setNavigationIcon(R.drawable.searchsdk_back);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(getFragmentManager() != null) {
                                getFragmentManager().beginTransaction().replace(R.id.detail_pane, new SearchSettingsFragment()).commit();
                            }
                        }
                    });
                }
            } else {
                toolbar.setVisibility(View.GONE);
                //set toolbar title in phone since tool bar was removed
                ((SearchSettings)getActivity()).setToolbarTitle(R.string.searchsdk_search_settings_saved_search_title);
            }
        }

        // Must run after swipeRefreshLayout is looked up, since setSwipeListener configures that
        // field directly.
        setSwipeListener();
        // The layout manager and adapter are always attached; the empty view is shown when the
        // database held no items at creation time.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        if (savedSearchList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The callback is built with no drag directions and left swipe only, and it reports swipes
        // back to this fragment's onSwiped.
        RecyclerItemTouchHelper itemTouchHelper = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(recyclerView);

        // Without a connection no request is made and the spinner is never started, leaving the
        // database contents on screen.
        if (NetworkUtil.isInternetAvailable(getContext())) {
            refresh();
            swipeRefreshLayout.setRefreshing(true);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (deleteMsgBar != null) {
            deleteMsgBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof SettingsSavedSearchAdapter.ViewHolder) {
            final SavedSearchObject item = savedSearchList.get(viewHolder.getAdapterPosition());
            final String name = savedSearchList.get(viewHolder.getAdapterPosition()).getName();
            final SavedSearchObject deletedItem = savedSearchList.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();
            adapter.removeItem(viewHolder.getAdapterPosition());
            // An item with a null id is removed from the adapter only, and no request is sent.
            if (item != null && item.getId() != null) {
                if (NetworkUtil.isInternetAvailable(getContext())) {
                    // The delete goes to the gsupdatecards endpoint with the action deletecard and
                    // the swiped item.
                    SaveCardRequest saveCardRequest = new SaveCardRequest("/api/v1/gsupdatecards", item, "deletecard");
                    ParamRequests.fetchStringWithParams(saveCardRequest.toRequestURI(), null, new NetworkRequestCallBack() {
                        @Override
                        public void onFailure(ErrorDetails error) {
                            ExceptionLogger.logNonFatalException(error.toString());
                            adapter.restoreItem(deletedItem, deletedIndex);
                            StatusBarUtils.displayStatus(recyclerView, R.string.searchsdk_settings_saved_search_delete_failure_msg);
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jObject = new JSONObject(response);
                                // Only a status field equal to "1003" counts as a successful
                                // delete; the local row with this saved_search_id is then removed.
                                // Any other status, a JSON parse error or a network failure
                                // restores the item at deletedIndex and shows the failure message.
                                if (jObject.optString("status").equals("1003")) {
                                    ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.SavedCardsTable.CONTENT_URI,
                                            "saved_search_id = ?", new String[]{String.valueOf(item.getId())});
                                    // getString needs the fragment to be attached, so the
                                    // confirmation snackbar is skipped if it was detached while
                                    // the request ran.
                                    if (getContext() != null && isAdded()) {
                                        StatusBarUtils.createSnackBar(recyclerView, name + " " + getString(R.string.searchsdk_settings_saved_search_delete)).show();
                                    }
                                } else {
                                    adapter.restoreItem(deletedItem, deletedIndex);
                                    StatusBarUtils.displayStatus(recyclerView, R.string.searchsdk_settings_saved_search_delete_failure_msg);
                                }
                            } catch (JSONException e) {
                                ExceptionLogger.logNonFatalException(e);
                                adapter.restoreItem(deletedItem, deletedIndex);
                                StatusBarUtils.displayStatus(recyclerView, R.string.searchsdk_settings_saved_search_delete_failure_msg);
                            }
                        }
                    });
                } else {
                    // Offline swipes send nothing and put the item straight back at its old
                    // position.
                    StatusBarUtils.displayStatus(recyclerView, R.string.searchsdk_error_no_network_connectivity);
                    adapter.restoreItem(deletedItem, deletedIndex);
                }
            }
        }
    }

    /**
     * Pulling without a connection just stops the spinner the gesture started; with one, refresh
     * is in charge of stopping it.
     */
    public void setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(R.color.searchsdk_darkred, R.color.searchsdk_darkgreen, R.color.searchsdk_darkblue, R.color.searchsdk_darkorange);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtil.isInternetAvailable(getContext())) {
                    refresh();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
