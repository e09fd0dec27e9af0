/*
 * Shows one search service's results, narrowed to a single file type, in a list that loads more
 * results as the user scrolls near its end. onCreateView builds the query and filter, the adapter
 * over resultViewModelList and a scroll listener, then calls refresh() for the first page of 25.
 * Paging is driven by the scroll listener, the isLoading flag and loadMoreResults. The listener
 * sets the flag before asking for a page, and every callback or early exit in refresh() and
 * loadMoreResults clears it again, so at most one request is in flight at a time.
 */
package com.zoho.searchsdk.fragments.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.WorkDriveFilterObject;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.AbstractResultsAdapter;
import com.zoho.searchsdk.adapters.SearchResultsAdapterFactory;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.filter.BaseFilterDialog;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;

/**
 * The OnLoadMoreListener it implements is driven by the fragment's own scroll listener, which
 * calls onLoadMore().
 */
public class WDSearchResultFragment extends BaseSearchResultFragment implements OnLoadMoreListener {

    private static final String LOG_TAG = WDSearchResultFragment.class.getCanonicalName();
    /**
     * Holds the same list instance that the adapter reads, so every add or remove here must be
     * followed by the matching notify call. While a page loads, its last element is a null
     * placeholder.
     */
    private List<ResultViewModel> resultViewModelList;
    /**
     * Starts with a page size of 25 and is replaced by the metadata returned from refresh().
     */
    private MetaDataObject metaDataObject;

    protected String serviceName;
    BaseFilterDialog.FilterViewModel filterViewModel;
    private AbstractResultsAdapter resultsAdapter;
    /**
     * True while a first-page or next-page request is pending. The scroll listener will not start
     * another page while it is set.
     */
    private boolean isLoading;
    /**
     * String form of the filter's portal id. It selects this portal's entries out of each service
     * result.
     */
    protected String portalId;
    private WorkDriveFilterObject workDriveFilterObject;
    private SearchQuery searchQuery;
    /**
     * File type name set on the filter. It defaults to "documents_native" unless the arguments
     * carry a "native" key.
     */
    private String nativeType;

    protected void loadMoreResults(final String serviceName) throws JSONException {
        // This count is taken before the placeholder is added. That makes it both the start offset
        // of the next page and the placeholder's position; for example, 50 items means the request
        // starts at 50 and the placeholder sits at 50.
        final int previousAdapterCount = resultViewModelList.size();
        // Only page further when the last page was full
        if (previousAdapterCount % 25 == 0) {
            int resultCountLimit = getResources().getInteger(R.integer.searchsdk_search_results_count_limit);
            Set<String> services = new HashSet<>();
            services.add(serviceName);
            final SearchRequest.SearchRequestBuilder searchRequestParams = new SearchRequest.SearchRequestBuilder().
                    setScope(serviceName).setQuery(searchQuery).
                    setStart(previousAdapterCount).setResultCount(resultCountLimit)
                    .addServices(services)
                    .setScroll(false);
            // Number of full pages already shown, e.g. 75 items gives 3, which is reported with
            // the pagination event.
            int count = previousAdapterCount / 25;
            EventTracker.searchPagination(serviceName, count);

            // A null item shows the loading row at the end of the list
            resultViewModelList.add(null);
            // The null placeholder went in at index previousAdapterCount, so the insert notice
            // uses that index.
            resultsAdapter.notifyItemInserted(previousAdapterCount);
            // Waits one second before sending the request. The isAdded check skips the request if
            // the fragment was detached during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        SearchClientSDK.getSearchAPI().search(searchRequestParams.build(), new SearchRequestCallback() {
                            @Override
                            public void onSearchRequestCompleted(SearchResults2 searchResults) {
                                if (resultViewModelList != null) {
                                    // remove(null) drops the first null, which is the placeholder,
                                    // and the list shrinks back to previousAdapterCount.
                                    resultViewModelList.remove(null);
                                    resultsAdapter.notifyItemRemoved(previousAdapterCount);
                                    // When the service returned nothing, the list is left at its
                                    // earlier size and only the placeholder is removed.
                                    if (searchResults.hasResults(serviceName)) {
                                        List<ResultViewModel> tempList = DataModelToViewModelUtil.getViewModelList(searchResults.getResults(serviceName).getSearchResults(portalId), serviceName);
                                        if (!tempList.isEmpty()) {
                                            resultViewModelList.addAll(tempList);
                                            // New rows start where the placeholder was, at
                                            // previousAdapterCount.
                                            resultsAdapter.notifyItemRangeInserted(previousAdapterCount, tempList.size());
                                        }
                                    }
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onSearchRequestError(SearchError error) {
                                isLoading = false;
                                if (resultViewModelList != null) {
                                    resultViewModelList.remove(null);
                                }
                                resultsAdapter.notifyItemRemoved(previousAdapterCount);
                                // Reports the failure in a dismissible status bar attached to
                                // layout.
                                StatusBarUtils.displayStatusWithDismiss(layout, R.string.searchsdk_error_request_failed, 0);
                            }

                            public void onSearchRequestReady() {

                            }
                        });
                    } else {
                        // The fragment is no longer attached, so the placeholder is taken back
                        // without sending a request.
                        isLoading = false;
                        if (resultViewModelList != null) {
                            resultViewModelList.remove(null);
                        }
                        resultsAdapter.notifyItemRemoved(previousAdapterCount);
                    }
                }
            }, 1000);
        } else{
            // A partial last page means no further results. The flag is cleared, and each later
            // scroll near the end returns here without a request.
            isLoading = false;
        }
    }

    @Override
    public void newSearch() {
        // Restarts from the first page through the same refresh() path used at creation.
        showLoadingView();
        // Blocks the scroll listener from paging while the first page loads; refresh() clears it
        // in its callbacks, or at once when there is no network.
        isLoading = true;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        nativeType = "documents_native";
        serviceName = "workdrive";
        if (getArguments() != null && getArguments().containsKey("native")) {
            nativeType = getArguments().getString("native");
        }
        searchQuery = new SearchQuery();
        searchQuery.setQuery("");
        // The cast requires the holder's filter for this service to be a WorkDriveFilterObject;
        // any other type throws ClassCastException.
        AbstractFilter workDriveFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        workDriveFilterObject = (WorkDriveFilterObject) workDriveFilter;
        ChildFilterObject child = new ChildFilterObject();
        child.setName(nativeType);
        // The file type is set on this filter object before it is attached to the query, so every
        // request made from searchQuery carries it.
        workDriveFilterObject.setFileTypeObject(child);
        searchQuery.setFilterObject(workDriveFilterObject);
        portalId = String.valueOf(workDriveFilter.getPortalId());
        filterViewModel = new ViewModelProvider(this).get(BaseFilterDialog.FilterViewModel.class);
        setHasOptionsMenu(true);
        resultViewModelList = new ArrayList<>();
        metaDataObject = new MetaDataObject(serviceName, 25);
        // The adapter is given resultViewModelList itself, which is why the other methods call its
        // notify methods after changing the list.
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaDataObject, longClickListenerForQuickActionsInterfaceClickListener);
        // Asks for the next page once the last visible row is within five of the end. For example,
        // with 25 items and row 20 visible, 25 <= 25 triggers a load.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + 5)) {
                    // The flag is set before onLoadMore so that later scroll events in the same
                    // gesture do not start a second page.
                    isLoading = true;
                    onLoadMore();
                }
            }
        });
        recyclerView.setAdapter(resultsAdapter);
        // The scroll listener casts getLayoutManager() to LinearLayoutManager, so the manager set
        // here must stay a LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showLoadingView();
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        // Without a network no request is made, and the flag is cleared so that paging is not left
        // blocked.
        if(checkNetwork()) {
            // The first page always starts at 0 with 25 results, the page size that
            // loadMoreResults divides and tests by.
            final SearchRequest searchRequest = new SearchRequest.SearchRequestBuilder().
                    setScope(serviceName).setQuery(searchQuery).
                    setStart(0).setResultCount(25)
                    .addService(serviceName)
                    .setScroll(false).build();
            SearchClientSDK.getSearchAPI().search(searchRequest, new SearchRequestCallback() {
                @Override
                public void onSearchRequestCompleted(SearchResults2 searchResults) {
                    isLoading = false;
                    // Results are applied only while the fragment is attached and a result object
                    // came back.
                    if (isAdded() && searchResults != null) {
                        ServiceResults serviceResults = searchResults.getResults(serviceName);
                        if (serviceResults != null) {
                            // The list is cleared and refilled, so a refresh after paging replaces
                            // every loaded page with the first one.
                            resultViewModelList.clear();
                            resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(serviceResults.getSearchResults(portalId), serviceName));
                            metaDataObject = serviceResults.getMetaDataObject(portalId);
                            resultsAdapter.setMetaDataObject(metaDataObject);
                        }
                        // When the service entry is missing, the list keeps its earlier contents,
                        // and the choice between the list and the empty view depends on those
                        // contents.
                        if (!resultViewModelList.isEmpty()) {
                            resultsAdapter.notifyDataSetChanged();
                            showRecyclerView();
                        } else {
                            showEmptyView();
                        }
                    }
                    // The swipe spinner is stopped even when the fragment is detached or results
                    // were null.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSearchRequestError(SearchError error) {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }

                public void onSearchRequestReady() {

                }
            });
        } else {
            isLoading = false;
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the status views shown in layout before the view is destroyed.
        layout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // Offers a change-filter prompt only when this service supports filters and the current
        // filter differs from the default. Otherwise the prompt text is hidden.
        if (ZOSServiceUtil.isFilterEnabledService(serviceName) && !FilterUtil.isDefaultFilter(serviceName, workDriveFilterObject)) {
            setChangeFilterLayout();
        } else {
            changeFilterText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onLoadMore() {
        try {
            // Any JSONException from building the next-page request is only logged here.
            loadMoreResults(serviceName);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Exception during load more of " + serviceName + " : " + e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
