/*
 * Shows campaign search results for one portal in a RecyclerView, using the shared
 * SearchResultsHolder as the cache between searches. onCreateView fills the list from the cache
 * and builds the adapter, and loadData then picks a loading, disabled, empty or list view from the
 * service's search status. refresh calls the search SDK, and its callback writes the results back
 * into the holder before reloading the list from it. searchResultsList is one list instance shared
 * with the adapter, so it is changed in place and then followed by a notify call. On tablets, a
 * delayed Runnable opens a result's callout from the selection stored in the service object.
 */
package com.zoho.searchsdk.fragments.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AllModuleCampaignResultsAdapter;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.SaveSearchIndicationListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;

/**
 * Responsible for inflating and rendering search results for all campaign modules.
 * <br><br>
 *
 * To use this, instantiate this with serviceName in its arguments.
 * <br><br>
 * Included call-backs are
 * <li>{@link MultiPortalViewAllListener}</li>
 * <li>{@link SaveSearchIndicationListener}</li>
 */
public class AllModuleCampaignSearchResultFragment extends BaseSearchResultFragment {

    /**
     * Both listeners are taken from the host context in onAttach, so they are set before any view
     * or visibility callback uses them.
     */
    private MultiPortalViewAllListener multiPortalViewAllListener;
    private AllModuleCampaignResultsAdapter allPortalResultsAdapter;
    private SDKCalloutListener sdkCalloutListener;
    private AbstractFilter abstractFilter;
    private SearchResultsHolder searchResultsHolder;
    /**
     * Set true before a request starts and false when it completes or fails; loadData checks it so
     * that repeated loads during one request do not start a second search.
     */
    private boolean isLoading;
    /**
     * The same instance is handed to the adapter, so the code only clears it or adds to it and
     * never replaces it.
     */
    private List<SearchResults> searchResultsList;
    private SaveSearchIndicationListener saveSearchIndicationListener;
    /**
     * True only when the "activity_type" argument is exactly "list_view".
     */
    private boolean isListViewActivity;
    /**
     * Read from the "ServiceName" argument but then set to "campaigns" in onCreateView, so the
     * filter lookup uses the argument while the searches and cache lookups use "campaigns".
     */
    protected String serviceName;
    /**
     * Text form of the filter's portal id; it selects which portal's module results are read from
     * the holder and is passed to the adapter.
     */
    protected String portalId;

    /**
     * Runs only when the holder has no portals left to search for the service; it then marks the
     * adapter as fully searched and refreshes the position just past the last result, e.g.
     * position 3 when the list holds 3 results.
     */
    private void checkAndStopLoading() {
        List<String> portalsToSearch = SearchResultsHolder.getInstance().getPortalListToSearch(serviceName);
        if (portalsToSearch.size() == 0) {
            setAllPortalsSearched(true);
            allPortalResultsAdapter.notifyItemChanged(searchResultsList.size());
        }
    }

    /**
     * Orders the service's portal ids from the database by the holder's portal list, then keeps
     * only portals that have at least one result; if the holder has no portal list, it returns an
     * empty list.
     */
    private List<PortalResults> getPortalResultsList() {
        List<String> orderedAvailablePortalList = SearchResultsHolder.getInstance().getPortalList(serviceName);
        List<PortalResults> portalResultsList = new ArrayList<PortalResults>();
        if (orderedAvailablePortalList != null) {
            List<String> portalList = ZOSUtil.sort(DBQueryUtil.getPortalIdList(serviceName), orderedAvailablePortalList);
            for (String portalId : portalList) {
                PortalResults portalResults = searchResultsHolder.getPortalResults(serviceName, portalId);
                if (portalResults.getSearchResults() != null && portalResults.getSearchResults().size() > 0) {
                    portalResultsList.add(portalResults);
                }
            }
        }
        return portalResultsList;
    }


    /**
     * Chooses a view from the cached state: an empty list with status NOT_SEARCHED starts a
     * search, SEARCH_DISABLED shows the disabled message, and any other status reloads cached
     * results for portalId. A non-empty list is simply redrawn.
     */
    private void loadData() {
        if (searchResultsList == null || searchResultsList.isEmpty()) {
            if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                showLoadingView();
                // Shows the loading view even while a request is already running, but starts at
                // most one request.
                if (!isLoading) {
                    isLoading = true;
                    refresh();
                }
            } else if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.SEARCH_DISABLED)) {
                showDisabledView(getString(R.string.searchsdk_error_service_disabled));
            } else {
                // Adds to the list instead of replacing it, which keeps the adapter's reference
                // valid.
                searchResultsList.addAll(searchResultsHolder.getModuleResultList(serviceName,portalId));
                if (searchResultsList.isEmpty()) {
                    showEmptyView();
                    return;
                }
                allPortalResultsAdapter.notifyDataSetChanged();
                showRecyclerView();
                checkAndStopLoading();
            }
        } else {
            allPortalResultsAdapter.notifyDataSetChanged();
            showRecyclerView();
            checkAndStopLoading();
        }
    }


    private void setAllPortalsSearched(boolean isSearched) {
        allPortalResultsAdapter.setAllModuleSearched(isSearched);
    }

    /**
     * A response code of -1 marks the service as disabled, the same code that refresh uses to set
     * SEARCH_DISABLED; a null result counts as enabled.
     */
    public boolean isServiceDisabled(ServiceResults serviceResults) {
        if (serviceResults != null && serviceResults.getResponseCode() == -1L) {
            return true;
        }
        return false;
    }

    @Override
    public void newSearch() {
        // Unlike loadData, this ignores isLoading and always sends a new request.
        showLoadingView();
        isLoading = true;
        refresh();
    }


    /**
     * Only redraws what is already in searchResultsList and does not read the holder again.
     */
    public void notifyDataChange() {
        if (searchResultsList == null || searchResultsList.isEmpty()) {
            showEmptyView();
        } else {
            allPortalResultsAdapter.notifyDataSetChanged();
            showRecyclerView();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement both listener interfaces, or the casts throw ClassCastException
        // when the fragment attaches.
        multiPortalViewAllListener = (MultiPortalViewAllListener) context;
        saveSearchIndicationListener = (SaveSearchIndicationListener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the saved-search action for this screen if the menu has one.
        MenuItem saveNotificationItem = menu.findItem(R.id.saved_search);
        if (saveNotificationItem != null) {
            saveNotificationItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.currentTimeMillis();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments the filter is not read and portalId stays null for the cache lookup
        // and the adapter.
        if(getArguments()!=null) {
            serviceName = getArguments().getString("ServiceName");
            if (getArguments().containsKey("activity_type")) {
                String activityType = getArguments().getString("activity_type");
                isListViewActivity = activityType.equals("list_view");
            }
            abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
            // Runs only when arguments exist, and the filter returned for the argument's service
            // name must not be null.
            portalId = String.valueOf(abstractFilter.getPortalId());
        }
        setHasOptionsMenu(true);
        // Lets the tablet callout below open only once per view creation; the Runnable clears it
        // after opening.
        shown = true;
        serviceName = "campaigns";
        searchResultsHolder = SearchResultsHolder.getInstance();

        searchResultsList = new ArrayList<>();
        searchResultsList.addAll(searchResultsHolder.getModuleResultList(serviceName, portalId));
        // The layout manager and adapter are set up only while the fragment is attached, so
        // loadData needs allPortalResultsAdapter to be set before it is called.
        if(getContext()!=null && isAdded()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            allPortalResultsAdapter = new AllModuleCampaignResultsAdapter(getContext(), multiPortalViewAllListener, portalId, searchResultsList, longClickListenerForQuickActionsInterfaceClickListener);
            recyclerView.setAdapter(allPortalResultsAdapter);
        }

        if (getUserVisibleHint()) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            // Requires savedInstanceState to be null, so the callout is not opened again after the
            // view is recreated from saved state.
            if (ZohoOneSearchSDK.isTab() && savedInstanceState == null && getContext()!=null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked because the Runnable runs after a delay, and the fragment may
                        // have been detached or lost its view in the meantime.
                        if (getContext() == null || !isAdded() || getView() == null) {
                            return;
                        }
                        // The stored position picks the entry in searchResultsList and the stored
                        // count picks the result inside that entry; only the position is checked
                        // against the list size.
                        int selectedIndex = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                        int modelPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                        if (selectedIndex < searchResultsList.size()) {
                            SearchResults model = searchResultsList.get(selectedIndex);
                            AbstractSearchResult abstractSearchResults = (AbstractSearchResult) model.getSearchResults().get(modelPosition);
                            ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(abstractSearchResults, serviceName);
                            sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, model.getMetaDataObject());
                            if (isVisible && shown) {
                                sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                shown = false;
                            }
                        }
                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        }
        System.currentTimeMillis();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the child views from layout before the base class tears down the view.
        layout.removeAllViews();
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The loading view is shown only when a search is still pending and checkNetwork passes;
        // it does not start a request.
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED) && checkNetwork()) {
            showLoadingView();
        }

        // The disabled view is applied after the loading check, so a response code of -1 overrides
        // the loading view.
        ServiceResults serviceResults = searchResultsHolder.getSearchServiceResults(serviceName);
        if (isServiceDisabled(serviceResults)) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        }
    }

    @Override
    public void refresh() {
        SearchRequest searchRequest;
        // The holder's current query is converted for the SDK, and the filter stored for this
        // service is attached to it.
        SearchQuery searchQuery = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
        searchQuery.setFilterObject(SearchFiltersHolder.getInstance().getFilter(serviceName));
        // Asks for the first 25 results of this one service, starting at 0, with scrolling off.
        SearchRequest.SearchRequestBuilder searchRequestBuilder = new SearchRequest.SearchRequestBuilder()
                .setScope(serviceName)
                .setQuery(searchQuery)
                .setStart(0)
                .setResultCount(25)
                .addServices(Collections.singleton(serviceName))
                .setScroll(false);
        searchRequest = searchRequestBuilder.build();
        SearchClientSDK.getSearchAPI().search(searchRequest, new SearchRequestCallback() {
            public void onSearchRequestReady() {
                isLoading = true;
            }

            @Override
            public void onSearchRequestCompleted(SearchResults2 result) {
                // Cleared before the attachment check, so a late response does not leave isLoading
                // stuck at true.
                isLoading = false;
                if (getContext() == null || !isAdded()) {
                    return;
                }
                // Old cached results for the service are dropped before the new ones are stored,
                // so the holder never mixes two searches.
                searchResultsHolder.clearResults(serviceName);
                if ((result != null && result.hasResults(serviceName))) {
                    ServiceResults serviceResults = result.getResults(serviceName);
                    searchResultsHolder.addSearchResults(serviceName, serviceResults);
                    if (serviceResults.getResponseCode() == -1L) {
                        showDisabledView(getString(R.string.searchsdk_error_service_disabled));
                        searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.SEARCH_DISABLED);
                    } else {
                        searchResultsList.clear();
                        // The list is rebuilt from the holder instead of directly from the
                        // response, so it holds only the module results for portalId.
                        searchResultsList.addAll(searchResultsHolder.getModuleResultList(serviceName,portalId));
                        if (searchResultsList.isEmpty()) {
                            showEmptyView();
                        } else {
                            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                            // A new adapter is built on each successful search, so flags set on
                            // the old one, such as the all-searched state, start over before
                            // checkAndStopLoading runs.
                            allPortalResultsAdapter = new AllModuleCampaignResultsAdapter(getContext(), multiPortalViewAllListener, portalId
                                    , searchResultsList, longClickListenerForQuickActionsInterfaceClickListener);
                            recyclerView.setAdapter(allPortalResultsAdapter);
                            if (ZohoOneSearchSDK.isTab()) {
                                // On tablets the selection is reset to the first result of the
                                // first entry, so the delayed callout opens the top result.
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
                                if(getContext()!=null && isAdded()&&isVisible()) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getContext() == null || !isAdded() || getView() == null) {
                                                return;
                                            }
                                            int selectedIndex = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                            int modelPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                                            if (selectedIndex < searchResultsList.size()) {
                                                SearchResults model = searchResultsList.get(selectedIndex);
                                                AbstractSearchResult abstractSearchResults = (AbstractSearchResult) model.getSearchResults().get(modelPosition);
                                                ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(abstractSearchResults, serviceName);
                                                sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, model.getMetaDataObject());
                                                // Unlike the callout in onCreateView, this one has
                                                // no once-only guard, so each successful refresh on
                                                // a visible tablet opens the top result.
                                                if (isVisible) {
                                                    sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                                }
                                            }
                                        }
                                    }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                                }
                            }
                            showRecyclerView();
                            checkAndStopLoading();
                        }
                    }
                } else {
                    // A null response, or one without results for this service, clears the list
                    // and shows the empty view without changing the cached status.
                    searchResultsList.clear();
                    showEmptyView();
                }
                stopRefreshing();
            }

            @Override
            public void onSearchRequestError(SearchError searchError) {
                // Errors stop the spinner and show the error view, but the cached results and
                // status are left as they were.
                isLoading = false;
                stopRefreshing();
                showErrorView();
            }
        });
    }

    /**
     * Becoming visible with a view runs the same load and tablet callout as onCreateView, but
     * without the once-only shown flag. Becoming hidden clears isVisible.
     * On tablets with a non-empty back stack it also calls h1() on the fragment manager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView must be non-null because loadData and the callout use the adapter and views that
        // are built in onCreateView.
        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            if (ZohoOneSearchSDK.isTab() && getContext() != null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null || !isAdded() || getView() == null) {
                            return;
                        }
                        int selectedIndex = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                        int modelPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount();
                        if (selectedIndex < searchResultsList.size()) {
                            SearchResults model = searchResultsList.get(selectedIndex);
                            AbstractSearchResult abstractSearchResults = (AbstractSearchResult) model.getSearchResults().get(modelPosition);
                            ResultViewModel resultViewModel = DataModelToViewModelUtil.getViewModel(abstractSearchResults, serviceName);
                            sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, model.getMetaDataObject());
                            if (isVisible) {
                                sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                            }
                        }
                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        } else if (!isVisibleToUser) {
            isVisible = false;
            if(ZohoOneSearchSDK.isTab()&&getActivity()!=null&&isAdded()&&getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // popBackStack removes the top back-stack entry asynchronously, once per time the
                // fragment becomes hidden while entries remain.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // The feedback link is added only for the "connector" service; every other service gets
        // only the base empty view.
        if(serviceName.equals("connector")) {
            retry.setVisibility(View.VISIBLE);
            retry.setBackground(null);
            retry.setText(R.string.searchsdk_no_search_results_feedback_form_msg);
            retry.setAllCaps(false);
            retry.setTextColor(getResources().getColor(R.color.searchsdk_colorPrimary));
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the connector no-results feedback URL in whatever app handles
                    // ACTION_VIEW for it.
                    Intent feedbackIntent = new Intent(Intent.ACTION_VIEW, URLGenerators.getFeedBackURLForConnectorNoResults());
                    startActivity(feedbackIntent);
                }
            });
        }
    }

    @Override
    public void showLoadingView() {
        // Does nothing until the base views are bound; then it shows the all-service shimmer and
        // hides the single-service shimmer, the list and the message area.
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            shimmerViewContainer.setVisibility(View.VISIBLE);
            allServiceShimmerLayout.setVisibility(View.VISIBLE);
            singleServiceShimmerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            shimmerViewContainer.startShimmer();
        }
    }

    @Override
    public void stopRefreshing() {
        if(swipeRefreshLayout!=null) {
            // Only stops the pull-to-refresh spinner; the visible view is set separately by the
            // callers.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
