/*
 * Shows one service's search results grouped by portal, paging through that service's portals as
 * the user scrolls. refresh() searches using every portal ID stored for the service and writes the
 * response into the shared SearchResultsHolder singleton. After that, portalResultsList is cleared
 * and refilled in place from the holder, so the list handed to the adapter is always the one this
 * fragment edits. The scroll listener calls onLoadMore(), which searches the portals the holder
 * still lists as unsearched. Once that list is empty, the fragment and the adapter are both marked
 * all-searched. In tab mode, a delayed runnable opens the selected result through
 * SDKCalloutListener once rows appear.
 */
package com.zoho.searchsdk.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AllPortalResultsAdapter;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.listeners.SaveSearchIndicationListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;

/**
 * Acts as its own OnLoadMoreListener, so onLoadMore() runs both from the scroll listener below and
 * from its own search callbacks when a batch brings nothing new.
 */
public class AllPortalSearchResultFragment extends BaseSearchResultFragment implements OnLoadMoreListener {

    /**
     * Passed with the portal ID list to ZOSUtil.getPortalsJSON to build the accounts field of both
     * the refresh and the load-more request.
     */
    private static final int PORTAL_FETCH_COUNT = 2;
    /**
     * Changed only through setAllPortalsSearched, so the adapter's copy of the flag stays in step.
     * While true, scrolling starts no more loads, and refresh() sets it back to false.
     */
    private boolean isAllPortalSearched;


    private SearchResultsHolder searchResultsHolder;
    private List<PortalResults> portalResultsList;
    /**
     * Set before a refresh or load-more is sent and cleared in every completion or error callback.
     * The scroll listener checks it so two requests are not started at once.
     */
    private boolean isLoading;
    private boolean isTab = false;
    /**
     * Checked by the delayed callout runnables in refresh() and onLoadMore(), but set only by the
     * onLoadMore one. After that callout opens once, neither runnable opens another.
     */
    private boolean isShown = false;
    private SDKCalloutListener sdkCalloutListener;
    private MultiPortalViewAllListener multiPortalViewAllListener;
    private SaveSearchIndicationListener saveSearchIndicationListener;
    private AllPortalResultsAdapter allPortalResultsAdapter;
    /**
     * Read from the "ServiceName" argument. It is the key for every holder, filter, DB and
     * service-object lookup, and it stays null when the fragment has no arguments.
     */
    private String serviceName;



    /**
     * A response code of -1 is treated as a disabled service. A null result counts as enabled.
     */
    public boolean isServiceDisabled(ServiceResults serviceResults) {
        return (serviceResults != null && serviceResults.getResponseCode() == -1L);
    }

    /**
     * Uses the holder's list of portals still to search. When it is empty, everything is marked
     * searched and position portalResultsList.size() is refreshed, one past the last portal row.
     * For example, with 3 portals, item 3 is redrawn.
     */
    private void checkAndStopLoading() {
        List<String> listToSearch = SearchResultsHolder.getInstance().getPortalListToSearch(serviceName);

        int count = listToSearch.size();
        if (count == 0) {
            setAllPortalsSearched(true);
            allPortalResultsAdapter.notifyItemChanged(portalResultsList.size());
        }
    }

    /**
     * Takes the holder's portal IDs for the service and reorders them with ZOSUtil.sort against
     * the IDs stored in the DB. It keeps only portals whose results list is non-empty. A null
     * holder list yields an empty result.
     */
    private List<PortalResults> getPortalResultsList() {

        List<String> resultsList = SearchResultsHolder.getInstance().getPortalList(serviceName);
        List<PortalResults> listToPopulate = new ArrayList<>();
        if (resultsList != null) {
            List<String> portalIdSet = DBQueryUtil.getPortalIdList(serviceName);
            resultsList = ZOSUtil.sort(portalIdSet, resultsList);
            for (String portal : resultsList) {
                PortalResults portalResults = searchResultsHolder.getPortalResults(serviceName, portal);
                if (!(portalResults.getSearchResults() == null) && portalResults.getSearchResults().size() > 0) {
                    listToPopulate.add(portalResults);
                }
            }
        }
        return listToPopulate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The base class inflates the layout and sets up recyclerView, layout, swipeRefreshLayout
        // and the shimmer views used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            serviceName = bundle.getString("ServiceName");
        }
        setHasOptionsMenu(true);
        isTab = ZohoOneSearchSDK.isTab();
        // shown is a base-class flag that lets the creation-time callout below open at most once
        // per view creation.
        this.shown = true;
        searchResultsHolder = SearchResultsHolder.getInstance();
        // This new list instance is the one given to the adapter. Later rebuilds clear and refill
        // it instead of replacing it.
        portalResultsList = new ArrayList<>(getPortalResultsList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        allPortalResultsAdapter = new AllPortalResultsAdapter(serviceName, getContext(), multiPortalViewAllListener,
                portalResultsList, longClickListenerForQuickActionsInterfaceClickListener);
        recyclerView.setAdapter(allPortalResultsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // lastCompletelyVisibleItem holds the index of the last adapter item, and
                // firstVisible holds the last visible position. With 10 items, 9 <= 8 + 1 holds
                // once position 8 is on screen, so loading starts one row before the end.
                int lastCompletelyVisibleItem = linearLayoutManager.getItemCount() - 1;
                int firstVisible = linearLayoutManager.findLastVisibleItemPosition();

                if (!isLoading && (lastCompletelyVisibleItem <= firstVisible + 1)) {
                    // Once all portals are searched, isLoading is left untouched and no request is
                    // sent.
                    if (!isAllPortalSearched) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        // Covers a fragment that is already the visible page when its view is created.
        // setUserVisibleHint handles pages that become visible later.
        if (getUserVisibleHint()) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            // Opens the callout only on a fresh creation, not when restoring from saved state, and
            // only while attached to a context.
            if (isTab && savedInstanceState == null && getContext() != null && isAdded()) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The service object stores which portal row (selectedPosition) and which
                        // result within that portal (selectedCount) to open. Only the row index is
                        // range-checked before use.
                        int selectedPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                        int selectedCount = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                        if (selectedPosition < portalResultsList.size()) {
                            PortalResults portalResults = portalResultsList.get(selectedPosition);
                            ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(
                                    (AbstractSearchResult) portalResults.getSearchResults().get(selectedCount), serviceName);
                            sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, portalResults.getMetaDataObject());
                            if (AllPortalSearchResultFragment.this.isVisible) {
                                if (AllPortalSearchResultFragment.this.shown) {
                                    // Opens the chosen result next to recyclerView, then clears
                                    // shown so a second run of this runnable does nothing.
                                    sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                    AllPortalSearchResultFragment.this.shown = false;
                                }
                            }
                        }
                    }
                };
                // The delay comes from an integer resource, and the callout runs on the thread
                // that created the Handler.
                handler.postDelayed(runnable, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        }
        long endTime = System.currentTimeMillis();


        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement both listener interfaces, otherwise these casts throw
        // ClassCastException on attach.
        multiPortalViewAllListener = (MultiPortalViewAllListener) context;
        saveSearchIndicationListener = (SaveSearchIndicationListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the service has not been searched yet, the shimmer is shown only if checkNetwork()
        // reports a connection. Otherwise the current view is kept.
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            if (checkNetwork()) {
                showLoadingView();
            }
        }
        // A stored response with code -1 replaces whatever view is showing with the disabled
        // message.
        if (isServiceDisabled(searchResultsHolder.getSearchServiceResults(serviceName))) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        }
    }

    @Override
    public void onDestroyView() {
        // Child views of the base layout are removed before the base class tears down the view.
        layout.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Single place that updates both the fragment flag and the adapter's footer state.
     */
    private void setAllPortalsSearched(boolean allPortalsSearched) {
        isAllPortalSearched = allPortalsSearched;
        allPortalResultsAdapter.setAllPortalSearched(allPortalsSearched);
    }

    @Override
    public void newSearch() {
        // isLoading is set before refresh() so a scroll during the request cannot start a
        // load-more at the same time.
        showLoadingView();
        isLoading = true;
        refresh();
    }

    /**
     * Rebuilds rows from the holder and then redraws every item, or shows the empty view when no
     * portal has results.
     */
    public void notifyDataChange() {
        setResultList();
        if (portalResultsList != null && !portalResultsList.isEmpty()) {
            allPortalResultsAdapter.notifyDataSetChanged();
            showRecyclerView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void updateList(int currentPosition) {
        // Redraws only the given row, for example after a row's state changes elsewhere.
        allPortalResultsAdapter.notifyItemChanged(currentPosition);
    }

    /**
     * With rows already present, it only shows them and checks whether paging is done. With none,
     * it picks a view from the holder's status: NOT_SEARCHED starts a refresh unless one is in
     * flight, SEARCH_DISABLED shows the disabled message, and anything else rebuilds from the
     * holder.
     */
    private void loadData() {
        if (portalResultsList.isEmpty()) {
            if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                showLoadingView();
                if (!isLoading) {
                    isLoading = true;
                    refresh();
                }
            } else if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.SEARCH_DISABLED)) {
                showDisabledView(getString(R.string.searchsdk_error_service_disabled));
            } else {
                setResultList();
                if (portalResultsList.isEmpty()) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                    checkAndStopLoading();
                }
            }
        } else {
            showRecyclerView();
            checkAndStopLoading();
        }
    }

    /**
     * Rebuilds portalResultsList in the DB's portal order, not the holder's order, skipping ID "0"
     * and portals without results. It returns how many rows it added. For example, IDs [0, a, b,
     * c] with results only for a and c give rows [a, c] and return 2.
     */
    private int setResultsAndReturnSuccessiveServiceCount() {
        portalResultsList.clear();
        int count = 0;
        List<String> portalIdset = DBQueryUtil.getPortalIdList(serviceName);
        // Removes the "0" entry from the list returned by DBQueryUtil before iterating.
        portalIdset.remove("0");
        for (int i = 0; i < portalIdset.size(); i++) {
            PortalResults portalResults = SearchResultsHolder.getInstance().getPortalResults(serviceName, portalIdset.get(i));
            if (portalResults != null) {
                if (!(portalResults.getSearchResults() == null) && portalResults.getSearchResults().size() > 0) {
                    count++;
                    portalResultsList.add(portalResults);
                }
            }
        }
        return count;
    }

    private void setResultList() {
        // Rebuilds in place through getPortalResultsList, which uses the holder's sorted portal
        // order.
        portalResultsList.clear();
        portalResultsList.addAll(getPortalResultsList());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before onCreateView, and onCreateView handles that case itself.
        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            if (isTab && getContext() != null && isAdded()) {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        int selectedPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                        int selectedCount = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                        if (selectedPosition < portalResultsList.size()) {
                            PortalResults portalResults = portalResultsList.get(selectedPosition);
                            ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(
                                    (AbstractSearchResult) portalResults.getSearchResults().get(selectedCount), serviceName);
                            sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, portalResults.getMetaDataObject());
                            if (AllPortalSearchResultFragment.this.isVisible) {
                                sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        } else if (!isVisibleToUser) {
            isVisible = false;
            if (ZohoOneSearchSDK.isTab() && getActivity() != null && isAdded()) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                int index = fragmentManager.getBackStackEntryCount();
                if (index > 0) {
                    fragmentManager.popBackStack();
                }

            }
        }
    }


    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // Only the "connector" service turns the retry button into a text link that opens a
        // feedback page instead of retrying.
        if (serviceName.equals("connector")) {
            retry.setVisibility(View.VISIBLE);
            retry.setBackground(null);
            retry.setText(R.string.searchsdk_no_search_results_feedback_form_msg);
            retry.setAllCaps(false);
            // getColor(int) on Resources is used without a theme.
            retry.setTextColor(getResources().getColor(R.color.searchsdk_colorPrimary));
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, URLGenerators.getFeedBackURLForConnectorNoResults());
                    startActivity(browserIntent);
                }
            });
        }

    }

    @Override
    public void onLoadMore() {
        Set<String> serviceIds = new HashSet<String>();
        List<String> portalListToSearch = SearchResultsHolder.getInstance().getPortalListToSearch(serviceName);
        if (portalListToSearch.isEmpty()) {
            // Posting moves the adapter change out of the onScrolled call that may have triggered
            // this, because RecyclerView rejects adapter updates during a scroll callback.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    setAllPortalsSearched(true);
                    if (portalResultsList.isEmpty()) {
                        showEmptyView();
                    } else {
                        allPortalResultsAdapter.notifyItemChanged(portalResultsList.size());
                    }
                }
            });
        }
        if (!portalListToSearch.isEmpty()) {
            // Uses the same query and service filter as refresh(), but takes its accounts from the
            // portals not yet searched rather than all stored portal IDs.
            SearchQuery transformedQuery = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
            transformedQuery.setFilterObject(SearchFiltersHolder.getInstance().getFilter(serviceName));
            serviceIds.add(serviceName);
            SearchRequest.SearchRequestBuilder searchRequestBuilder = new SearchRequest.SearchRequestBuilder();
            searchRequestBuilder.setScope(serviceName)
                    .setQuery(transformedQuery)
                    .setStart(0)
                    .setAccounts(ZOSUtil.getPortalsJSON(portalListToSearch, PORTAL_FETCH_COUNT))
                    .setResultCount(25)
                    .addServices(serviceIds)
                    .setScroll(false);
            SearchClientSDK.getSearchAPI().search(searchRequestBuilder.build(), new SearchRequestCallback() {
                public void onSearchRequestReady() {
                    // isLoading was already true from the scroll listener or an earlier path, and
                    // this keeps it set while the request runs.
                    isLoading = true;
                }

                @Override
                public void onSearchRequestCompleted(SearchResults2 searchResults) {
                    isLoading = false;
                    if (searchResults != null && searchResults.hasResults(serviceName)) {
                        ServiceResults serviceResults = searchResults.getResults(serviceName);
                        // The response is stored in the holder before any checks, so the row
                        // rebuild below reads it from there.
                        searchResultsHolder.addSearchResults(serviceName, serviceResults);
                        if (isServiceDisabled(serviceResults)) {
                            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
                            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.SEARCH_DISABLED);
                            return;
                        }
                        // An empty response starts the next batch straight away without waiting
                        // for another scroll.
                        if (serviceResults == null || serviceResults.getPortalIDs().isEmpty()) {
                            onLoadMore();
                        } else {
                            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                            // isZeroResults records whether no portal rows were on screen before
                            // this batch, which decides between inserting a range and a full
                            // reset.
                            boolean isZeroResults = true;
                            if (portalResultsList.size() != 0) {
                                isZeroResults = false;
                            }

                            // Item count minus one is treated as the number of portal rows before
                            // this batch. With 2 portal rows and one extra row, getItemCount() is
                            // 3 and oldCount is 2.
                            int oldCount = allPortalResultsAdapter.getItemCount() - 1;

                            // The rebuild clears portalResultsList and refills it from every
                            // portal ID in the DB, not just this batch. The count therefore
                            // includes rows that were already shown.
                            int successiveCount = setResultsAndReturnSuccessiveServiceCount();
                            if (successiveCount <= 0) {
                                // None of the stored portals has results yet, so the next batch is
                                // requested.
                                onLoadMore();
                            } else {
                                showRecyclerView();
                                // Example: oldCount 2 and successiveCount 4 insert 2 rows starting
                                // at position 2. If the count did not grow, the next batch is
                                // requested instead.
                                if (successiveCount > oldCount) { //Successive result happened
                                    if (!isZeroResults) {
                                        allPortalResultsAdapter.notifyItemRangeInserted(oldCount, successiveCount - oldCount);
                                    } else {
                                        allPortalResultsAdapter.notifyDataSetChanged();
                                        // Setting the same adapter again makes the RecyclerView
                                        // drop its old item views after the first batch fills an
                                        // empty list.
                                        recyclerView.setAdapter(allPortalResultsAdapter);
                                        if (isTab) {

                                            // Resets the selection to the first result of the
                                            // first portal for the callout below.
                                            ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                            ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
                                            // isVisible() here is the Fragment method, while the
                                            // runnable checks the base-class isVisible field,
                                            // which the pager visibility callbacks set.
                                            if (getContext() != null && isAdded() && isVisible()) {
                                                Handler handler = new Handler();
                                                Runnable runnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        int selectedPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                                        int selectedCount = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                                                        if (selectedPosition < portalResultsList.size()) {
                                                            PortalResults portalResults = portalResultsList.get(selectedPosition);
                                                            ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(
                                                                    (AbstractSearchResult) portalResults.getSearchResults().get(selectedCount), serviceName);
                                                            sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, portalResults.getMetaDataObject());
                                                            if (!isShown) {
                                                                if (AllPortalSearchResultFragment.this.isVisible) {
                                                                    if (AllPortalSearchResultFragment.this.shown) {
                                                                        sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                                                        isShown = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                };
                                                handler.postDelayed(runnable, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                                            }
                                        }
                                    }
                                } else {
                                    onLoadMore();
                                }
                            }
                        }
                    } else if (portalResultsList.isEmpty()) {
                        showEmptyView();
                    }
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    // A failed load-more clears isLoading. The current view stays unless no rows
                    // are shown yet, and the next qualifying scroll tries again.
                    isLoading = false;
                    if (portalResultsList.isEmpty()) {
                        showErrorView();
                    }
                }
            });
        }
    }

    @Override
    public void refresh() {
        List<String> portalIds = DBQueryUtil.getPortalIdList(serviceName);
        SearchQuery transformedQuery = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
        transformedQuery.setFilterObject(SearchFiltersHolder.getInstance().getFilter(serviceName));
        SearchRequest.SearchRequestBuilder searchRequestBuilder = new SearchRequest.SearchRequestBuilder();
        searchRequestBuilder.setScope(serviceName)
                .setQuery(transformedQuery)
                .setStart(0)
                .setResultCount(25)
                .setAccounts(ZOSUtil.getPortalsJSON(portalIds, PORTAL_FETCH_COUNT))
                .addServices(Collections.singleton(serviceName))
                .setScroll(false);
        SearchClientSDK.getSearchAPI().search(searchRequestBuilder.build(), new SearchRequestCallback() {
            public void onSearchRequestReady() {
                isLoading = true;
            }

            @Override
            public void onSearchRequestCompleted(SearchResults2 searchResults2) {
                isLoading = false;
                // Old results are cleared only once a response has arrived, so the previous rows
                // stay in the holder until then.
                searchResultsHolder.clearResults(serviceName);
                setAllPortalsSearched(false);
                if (searchResults2 != null && searchResults2.hasResults(serviceName)) {

                    ServiceResults serviceResults = searchResults2.getResults(serviceName);
                    searchResultsHolder.addSearchResults(serviceName, serviceResults);
                    // Unlike onLoadMore, this reads the response code directly, without
                    // isServiceDisabled's null check.
                    if (serviceResults.getResponseCode() == -1L) {
                        showDisabledView(getString(R.string.searchsdk_error_service_disabled));
                        searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.SEARCH_DISABLED);
                    } else {

                        portalResultsList.clear();
                        portalResultsList.addAll(getPortalResultsList()); //to keep the reference same.

                        // When no portal came back with results, load-more starts and the loading
                        // shimmer stays up until a batch fills the list.
                        if (portalResultsList.isEmpty()) {
                            onLoadMore();
                            showLoadingView();
                        } else {
                            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                            // A new adapter is built over the same list instance so positions and
                            // footer state start fresh for the new search.
                            allPortalResultsAdapter = new AllPortalResultsAdapter(serviceName, getContext(), multiPortalViewAllListener,
                                    portalResultsList, longClickListenerForQuickActionsInterfaceClickListener);
                            recyclerView.setAdapter(allPortalResultsAdapter);
                            showRecyclerView();

                            if (isTab) {
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
                                if (getContext() != null && isAdded() && isVisible()) {
                                    Handler handler = new Handler();
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            int selectedPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                            int selectedCount = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                                            if (selectedPosition < portalResultsList.size()) {
                                                PortalResults portalResults = portalResultsList.get(selectedPosition);
                                                ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(
                                                        (AbstractSearchResult) portalResults.getSearchResults().get(selectedCount), serviceName);
                                                sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, portalResults.getMetaDataObject());
                                                // This callout is skipped once the load-more callout
                                                // has set isShown. This path never sets isShown
                                                // itself.
                                                if (!isShown) {
                                                    if (AllPortalSearchResultFragment.this.isVisible) {
                                                        sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                                    }
                                                }
                                            }
                                        }
                                    };
                                    handler.postDelayed(runnable, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                                }
                            }
                            // If this first response already covered every portal, the footer is
                            // switched to its finished state right away.
                            checkAndStopLoading();
                        }
                    }
                }
                // Runs after every completed refresh, whichever view was chosen, so the swipe
                // spinner always stops.
                stopRefreshing();
            }

            @Override
            public void onSearchRequestError(SearchError searchError) {
                // A failed refresh clears isLoading and always replaces the content with the error
                // view, even if rows were showing.
                isLoading = false;
                stopRefreshing();
                showErrorView();
            }
        });
    }

    @Override
    public void stopRefreshing() {
        // swipeRefreshLayout may be null when the view has not been created, so the spinner is
        // stopped only when it exists.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadingView() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            shimmerViewContainer.setVisibility(View.VISIBLE);
            allServiceShimmerLayout.setVisibility(View.VISIBLE);
            singleServiceShimmerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            shimmerViewContainer.startShimmer();
        }
    }
}
