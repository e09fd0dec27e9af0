/*
 * Shows one service's search results narrowed to a single portal and module, reading cached
 * results, metadata and filters from the shared holders keyed by service name, portal id and
 * module id. Fragment arguments supply those keys. onCreateView builds the adapter, a paging
 * scroll listener and the portal and sort header, then loadData either shows cached rows or calls
 * refresh for a first page of 25. Scrolling near the end calls onLoadMore to append further pages.
 * The isLoading flag is set by newSearch, loadData and the scroll listener, cleared by request
 * callbacks, and gates paging. The module and sort dialogs rewrite the stored filter and re-run
 * refresh; on tablets a delayed callout opens the selected result.
 */
package com.zoho.searchsdk.fragments.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.CampaignFilterObject;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AbstractResultsAdapter;
import com.zoho.searchsdk.adapters.SearchResultsAdapterFactory;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.FilterIndicationListener;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.listeners.SaveSearchIndicationListener;
import com.zoho.searchsdk.listeners.ViewAllClickListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SingleSelectionDialog;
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
 * Also implements OnLoadMoreListener, whose onLoadMore is called by the fragment's own scroll
 * listener once the list is scrolled close to its end.
 */
public class SingleModuleSearchResultFragment extends BaseSearchResultFragment implements OnLoadMoreListener {
    // Service containing this Instance
    protected String serviceName,modId,portalId;
    // Log Tag for the Class
    private static final String LOG_TAG = SingleModuleSearchResultFragment.class.getName();
    /**
     * True while a first-page or next-page request is pending. Every scroll listener checks it
     * before paging, and each request callback clears it.
     */
    private boolean isLoading;
    private PortalResults portalResults;
    /**
     * Shared singleton cache. Searches write results into it, and this fragment rereads its portal
     * and module slice from it.
     */
    private SearchResultsHolder searchResultsHolder;
    /**
     * The row list handed to the adapter. It is cleared and refilled in place, and during paging a
     * null entry is appended at the end and removed when the page request finishes.
     */
    private List<ResultViewModel> resultViewModelList;
    private AbstractResultsAdapter resultsAdapter;
    private ViewAllClickListener allPortalClickListener;
    private FilterIndicationListener filterIndicationListener;
    private SaveSearchIndicationListener saveSearchIndicationListener;
    /**
     * Reloaded from SearchFiltersHolder by checkAndShowPortalInfo and by both dialogs, so it
     * tracks the latest stored filter for the service.
     */
    private AbstractFilter abstractFilter;
    private MetaDataObject metaData;
    private boolean isListViewActivity;
    private SearchResults moduleResults;
    private ParentFilterObject portalObject;
    /**
     * The open sort or module dialog, if any. onSaveInstanceState saves its name and position and
     * then dismisses it.
     */
    private SingleSelectionDialog singleSelectionDialog;
    /**
     * Holds "module_dialog" or "sortby_dailog". onCreateView compares the saved value against
     * these exact strings to reopen the right dialog after recreation.
     */
    private String dialogName = "";
    /**
     * True only while onCreateView reopens a saved dialog. It tells showModuleSelectionDialog to
     * use the saved position rather than one derived from modId.
     */
    private boolean fromSaveInstance = false;
    /**
     * The module picked in the module dialog. While it is null, the apply button only dismisses
     * the dialog.
     */
    private ChildFilterObject selectedModule;
    private List<ChildFilterObject> moduleList;
    private SDKCalloutListener sdkCalloutListener;
    /**
     * Kept in a field so setRecyclerView and refresh can remove the current listener before adding
     * a new one, leaving one paging listener on the list.
     */
    private RecyclerView.OnScrollListener loadMoreScrollListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement all three listener interfaces. Each cast throws
        // ClassCastException otherwise.
        allPortalClickListener = (ViewAllClickListener) context;
        filterIndicationListener = (FilterIndicationListener) context;
        saveSearchIndicationListener = (SaveSearchIndicationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.currentTimeMillis();
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments pick the cache keys. "ServiceName" is read whenever arguments exist, and the
        // portal and module ids only if their keys are present.
        if (getArguments() != null) {
            serviceName =getArguments().getString("ServiceName");
            if(getArguments().containsKey("activity_type")) {
                // An "activity_type" of "list_view" makes checkAndShowSortBy hide the sort
                // control.
                isListViewActivity = getArguments().getString("activity_type").equals("list_view");
            }
            if(getArguments().containsKey("portal_id")) {
                portalId =getArguments().getString("portal_id");
            }
            if(getArguments().containsKey("module_id")) {
                modId =getArguments().getString("module_id");
            }
        }
        // The filter, portal results, module result list and metadata are all looked up with the
        // keys just read, so the arguments must be applied first.
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        setHasOptionsMenu(true);
        shown=true;
        searchResultsHolder = SearchResultsHolder.getInstance();
        portalResults=searchResultsHolder.getPortalResults(serviceName,portalId);
        resultViewModelList = searchResultsHolder.getCampaignsResultList(serviceName,portalId , modId);
        metaData = searchResultsHolder.getCampaignMetaData(serviceName, portalId, modId);
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaData, longClickListenerForQuickActionsInterfaceClickListener);
        // Paging trigger: onLoadMore runs when the adapter's item count is at most the last
        // visible position plus 5. For example, with 25 items and position 20 visible, 25 ≤ 25
        // fires a request. isLoading is set first so later scroll events skip until a callback
        // clears it.
        recyclerView.addOnScrollListener(loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    if (lastVisibleItem <= (firstVisibleItem + 5)) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        // The layout manager is set after the adapter. The scroll listener casts it to
        // LinearLayoutManager, so any other manager would fail that cast.
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setListeners();
        checkAndShowSortBy();
        checkAndShowPortalInfo();
        // Shows the loading, empty or list state from cached data without starting a request.
        // Requests are left to loadData below, which runs only when the fragment is visible to the
        // user.
        bindDataView();
        if (getUserVisibleHint()) {
            isVisible = true;
            // Reopens a dialog that was showing when state was saved, restoring its highlighted
            // row. fromSaveInstance is true only for this call and is reset right after.
            if(savedInstanceState!=null){
                if(savedInstanceState.containsKey("single_selection_dialog")){
                    fromSaveInstance=true;
                    if(savedInstanceState.getString("single_selection_dialog").equals("sortby_dailog")){
                        showSortDialog(savedInstanceState.getInt("SingleSelectionDialogPosition"));
                    } else if(savedInstanceState.getString("single_selection_dialog").equals("module_dialog")){
                        showModuleSelectionDialog(savedInstanceState.getInt("SingleSelectionDialogPosition"));

                    }
                }
            }
            fromSaveInstance=false;
            // Only the fragment visible to the user reports itself to the host and loads data.
            // Hidden fragments wait for setUserVisibleHint(true).
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            // On tablets, on first creation only, the result at the service's selected position is
            // opened in a callout after the delay set in searchsdk_callout_call_delay. shown
            // limits this to once per view creation, and the pos < size check skips it when the
            // list is shorter.
            if(ZohoOneSearchSDK.isTab()) {
                if(savedInstanceState == null){
                    if (getContext() != null) {
                        if (isAdded()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int pos = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                    if (pos < resultViewModelList.size()) {
                                        ResultViewModel resultViewModel = resultViewModelList.get(pos);
                                        sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, searchResultsHolder.getMetaData(serviceName, portalId));
                                        if (isVisible && shown) {
                                            sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                            shown = false;
                                        }
                                    }
                                }
                            }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                        }
                    }
                }
            }
        }
        System.currentTimeMillis();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Child views of layout are removed before the base class tears the view down.
        layout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadMore() {
        try {
            // JSON errors raised while building the page request are only logged. In that case
            // isLoading, already set by the scroll listener, is not cleared here.
            loadMoreResults(serviceName);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Exception during load more of " + serviceName + " : " + e.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the cached service results on every resume and replaces the content with the
        // disabled message when the service or this portal reports code -1.
        ServiceResults serviceResults = searchResultsHolder.getSearchServiceResults(serviceName);
        if (isServiceOrPortalDisabled(serviceResults)) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Name and position are saved only while the dialog is showing. onCreateView reads these
        // two keys to rebuild it.
        if(singleSelectionDialog!=null){
            if(singleSelectionDialog.isShowing()){
                outState.putString("single_selection_dialog",dialogName);
                outState.putInt("SingleSelectionDialogPosition",singleSelectionDialog.getSelectedPosition());
            }
        }
        // Any existing dialog is dismissed at save time. The rebuilt instance replaces it after
        // recreation.
        if(singleSelectionDialog!=null){
            singleSelectionDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void refresh() {
        // Runs only when checkNetwork passes. Otherwise no request is sent and no callback runs.
        if (checkNetwork()) {
            // First page: the cached query plus the service's current filter, starting at 0 with
            // 25 results. loadMoreResults relies on full pages of 25 to decide whether more pages
            // exist.
            SearchQuery query = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
            query.setFilterObject(SearchFiltersHolder.getInstance().getFilter(serviceName));
            SearchRequest request = new SearchRequest.SearchRequestBuilder()
                    .setScope(serviceName)
                    .setQuery(query)
                    .setStart(0)
                    .setResultCount(25)
                    .addService(serviceName)
                    .setScroll(false)
                    .build();
            SearchClientSDK.getSearchAPI().search(request, new SearchRequestCallback() {
                public void onSearchRequestReady() {

                }

                @Override
                public void onSearchRequestCompleted(SearchResults2 response) {
                    // Cleared first so paging can resume whatever this response holds.
                    isLoading = false;
                    if (response != null) {
                        ServiceResults serviceResults = response.getResults(serviceName);
                        // A service or portal code of -1 shows the disabled view and skips the
                        // cache update. A null serviceResults counts as not disabled and takes the
                        // zero-result branch below.
                        if (isServiceOrPortalDisabled(serviceResults)) {
                            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
                        } else {
                            if (serviceResults != null) {
                                // A response with service results marks the service
                                // HAS_SEARCH_RESULTS and stores them. Otherwise it is marked
                                // ZERO_RESULT and this portal's cached results are cleared, so the
                                // list read back below comes out empty.
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                searchResultsHolder.addSearchResults(serviceName, response.getResults(serviceName));
                            } else {
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.ZERO_RESULT);
                                searchResultsHolder.clearPortalResults(serviceName, portalId);
                            }
                            metaData = searchResultsHolder.getCampaignMetaData(serviceName, portalId, modId);
                            resultsAdapter.setMetaDataObject(metaData);
                            // The row list is refilled in place from the holder's module slice. If
                            // the holder returns null, it stays empty and the empty view is shown.
                            resultViewModelList.clear();
                            if (searchResultsHolder.getCampaignsResultList(serviceName, portalId, modId) != null) {
                                resultViewModelList.addAll(searchResultsHolder.getCampaignsResultList(serviceName, portalId, modId));
                            }
                            if (!resultViewModelList.isEmpty()) {
                                // A fresh adapter and paging listener replace the old ones. The
                                // old listener is removed first, so only one listener can call
                                // onLoadMore.
                                resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, searchResultsHolder.getMetaData(serviceName, portalId), longClickListenerForQuickActionsInterfaceClickListener);
                                recyclerView.removeOnScrollListener(loadMoreScrollListener);
                                recyclerView.addOnScrollListener(loadMoreScrollListener = new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        int lastVisibleItem = linearLayoutManager.getItemCount();
                                        int firstVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                        if (!isLoading) {
                                            if (lastVisibleItem <= (firstVisibleItem + 5)) {
                                                isLoading = true;
                                                onLoadMore();
                                            }
                                        }
                                    }
                                });
                                recyclerView.setAdapter(resultsAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                showRecyclerView();
                                // The service's selected position goes back to 0, so the tablet
                                // callout below opens the first result of the new list.
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                if (ZohoOneSearchSDK.isTab()) {
                                    ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                    if (getContext() != null) {
                                        if (isAdded()) {
                                            // After the callout delay, the result at the selected
                                            // position opens if the fragment is still visible.
                                            // Unlike onCreateView, this path does not check shown.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    int pos = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                                    if (pos < resultViewModelList.size()) {
                                                        ResultViewModel resultViewModel = resultViewModelList.get(pos);
                                                        sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, searchResultsHolder.getMetaData(serviceName, portalId));
                                                        if (isVisible) {
                                                            sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                                        }
                                                    }
                                                }
                                            }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                                        }
                                    }
                                }
                                showRecyclerView();
                            } else {
                                showEmptyView();
                            }
                        }
                    }
                    // Runs on every completed response, including null and disabled ones, so the
                    // swipe spinner always stops.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSearchRequestError(SearchError error) {
                    // Errors clear the loading flag, stop the spinner and show the error view. The
                    // cache and the row list are left unchanged.
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }
            });
        }
    }

    @Override
    public void newSearch() {
        // Shows the loading view and refreshes the header. It then sets isLoading before refresh
        // so the scroll listener cannot page against the old list while the new first page is
        // pending.
        showLoadingView();
        checkAndShowPortalInfo();
        isLoading = true;
        refresh();
    }

    public void notifyDataChange() {
        // Copies the holder's current module slice into the row list, or an empty list when the
        // holder returns null. setRecyclerView then rebuilds the adapter and listener for it.
        List<ResultViewModel> latest = searchResultsHolder.getCampaignsResultList(serviceName, portalId, modId);
        latest = latest != null ? new ArrayList<>(latest) : new ArrayList<ResultViewModel>();
        resultViewModelList.clear();
        resultViewModelList.addAll(latest);
        if (resultViewModelList == null || resultViewModelList.isEmpty()) {
            showEmptyView();
        } else {
            setRecyclerView();
        }
    }

    @Override
    public void showRecyclerView() {
        super.showRecyclerView();
        checkAndShowPortalInfo();
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // The change-filter prompt is hidden for services without filters and for the default
        // filter. It is shown only when a non-default filter could explain the empty result.
        if (!ZOSServiceUtil.isFilterEnabledService(serviceName)
                || FilterUtil.isDefaultFilter(serviceName, abstractFilter)) {
            changeFilterText.setVisibility(View.GONE);
        } else {
            setChangeFilterLayout();
        }
        // For the "connector" service, the retry button becomes a feedback link. It opens the URL
        // from URLGenerators with an ACTION_VIEW intent, in the app colour and without caps.
        if (serviceName.equals("connector")) {
            retry.setVisibility(View.VISIBLE);
            retry.setBackground(null);
            retry.setText(R.string.searchsdk_no_search_results_feedback_form_msg);
            retry.setAllCaps(false);
            retry.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, URLGenerators.getFeedBackURLForConnectorNoResults());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Returns true when the service-level response code is -1, or when this fragment's portal
     * result exists and its respCode is -1. A null argument returns false.
     */
    public boolean isServiceOrPortalDisabled(ServiceResults serviceResults) {
        if (serviceResults != null) {
            if (serviceResults.getResponseCode() == -1) {
                return true;
            }
            if (serviceResults.getPortalResults(portalId) != null &&
                    serviceResults.getPortalResults(portalId).getRespCode() == -1) {
                return true;
            }
        }
        return false;
    }

    protected void loadMoreResults(String serviceName) throws JSONException {
        int currentSize = resultViewModelList.size();
        SearchResultsHolder.getInstance().getSearchQueryObject();
        // A list size that is a multiple of 25 is taken to mean the last page was full and more
        // may exist. For example, 50 rows requests from start 50, while 37 rows sends nothing and
        // just clears isLoading.
        if (currentSize % 25 == 0) {
            int resCount = getResources().getInteger(R.integer.searchsdk_search_results_count_limit);
            Set<String> services = new HashSet<>();
            services.add(serviceName);
            SearchQuery query = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
            query.setFilterObject(SearchFiltersHolder.getInstance().getFilter(serviceName));
            final SearchRequest.SearchRequestBuilder searchRequestParams = new SearchRequest.SearchRequestBuilder()
                    .setScope(serviceName)
                    .setQuery(query)
                    .setStart(currentSize)
                    .setResultCount(resCount)
                    .addServices(services)
                    .setScroll(false);
            // The page index reported to analytics is the number of full pages of 25 already
            // loaded, e.g. 50 / 25 = 2.
            EventTracker.searchPagination(serviceName, (currentSize / 25));
            // A null row is appended at index currentSize and the adapter is told of the insert.
            // Every path below removes it again with remove(null) and
            // notifyItemRemoved(currentSize).
            resultViewModelList.add(null);
            resultsAdapter.notifyItemInserted(currentSize);
            Handler handler = new Handler();
            // The request is sent after 1000 ms and only if the fragment is still added. Otherwise
            // the null row is removed and isLoading cleared without a request.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (isAdded()) {
                        SearchClientSDK.getSearchAPI().search(searchRequestParams.build(), new SearchRequestCallback() {
                            public void onSearchRequestReady() {

                            }

                            @Override
                            public void onSearchRequestCompleted(SearchResults2 response) {
                                if (resultViewModelList != null) {
                                    resultViewModelList.remove(null);
                                    resultsAdapter.notifyItemRemoved(currentSize);
                                    if (response.hasResults(serviceName)) {
                                        ServiceResults serviceResults = response.getResults(serviceName);
                                        // Only the rows for this portal and module are taken from
                                        // the response. They are appended to the row list and the
                                        // holder's cache, and the adapter is told of the inserted
                                        // range starting at currentSize.
                                        List<ResultViewModel> newItems = DataModelToViewModelUtil.getViewModelList(serviceResults.getCampaignSearchResults(portalId, modId), serviceName);
                                        if (!newItems.isEmpty()) {
                                            resultViewModelList.addAll(newItems);
                                            searchResultsHolder.addMoreSearchResultList(serviceName, portalId, modId, serviceResults.getCampaignSearchResults(portalId, modId));
                                            resultsAdapter.notifyItemRangeInserted(currentSize, newItems.size());
                                        }
                                    }
                                }
                                // Cleared whether or not the page held rows. An empty page leaves
                                // the size unchanged, and a size that is no longer a multiple of
                                // 25 stops further requests.
                                isLoading = false;
                            }

                            @Override
                            public void onSearchRequestError(SearchError error) {
                                isLoading = false;
                                if (resultViewModelList != null) {
                                    resultViewModelList.remove(null);
                                }
                                resultsAdapter.notifyItemRemoved(currentSize);
                                // On failure the null row is removed and a dismissible status bar
                                // shows the request-failed message over layout.
                                StatusBarUtils.displayStatusWithDismiss(layout, R.string.searchsdk_error_request_failed, 0);
                            }
                        });
                    } else {
                        isLoading = false;
                        if (resultViewModelList != null) {
                            resultViewModelList.remove(null);
                        }
                        resultsAdapter.notifyItemRemoved(currentSize);
                    }
                }
            }, 1000);
        } else {
            isLoading = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with a view in place reports the fragment, loads or shows data, and on
        // tablets reopens the callout for the selected result after the delay. This path does not
        // check shown.
        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            if(ZohoOneSearchSDK.isTab()) {
                if (getContext() != null) {
                    if (isAdded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int pos = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                if (pos < resultViewModelList.size()){
                                    ResultViewModel resultViewModel = resultViewModelList.get(pos);
                                    sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, searchResultsHolder.getMetaData(serviceName,portalId));
                                    if (isVisible) {
                                        sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                    }
                                }
                            }
                        }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                    }
                }
            }
        } else {
            // Becoming hidden clears isVisible, so pending callout runnables skip opening. On
            // tablets, one back-stack entry of the activity is popped if any exist, which the code
            // treats as an open callout.
            isVisible = false;
            if(ZohoOneSearchSDK.isTab() && !isVisibleToUser) {
                if (getActivity() != null) {
                    if (isAdded()) {
                        boolean calloutOpened = getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0;
                        if (calloutOpened) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                }
            }
        }
    }

    private void bindDataView() {
        // NOT_SEARCHED only shows the loading view here. Otherwise the row list is filled from the
        // cache when it is empty, and the empty or list view is shown.
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            showLoadingView();
        } else {
            if (resultViewModelList.isEmpty()) {
                resultViewModelList.addAll(searchResultsHolder.getCampaignsResultList(serviceName, portalId, modId));
                if (resultViewModelList.isEmpty()) {
                    showEmptyView();
                    return;
                }
                resultsAdapter.notifyDataSetChanged();
                showRecyclerView();
            }
        }
    }

    private void loadData() {
        // NOT_SEARCHED starts refresh unless a request is already pending. SEARCH_DISABLED, or a
        // portal code of -1, shows the disabled view. Any other status shows cached rows as
        // bindDataView does.
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            showLoadingView();
            if (!isLoading) {
                isLoading = true;
                refresh();
            }
        } else if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.SEARCH_DISABLED)) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        } else if (searchResultsHolder.getPortalResults(serviceName, portalId) != null
                && searchResultsHolder.getPortalResults(serviceName, portalId).getRespCode() == -1) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        } else {
            if (resultViewModelList.isEmpty()) {
                resultViewModelList.addAll(searchResultsHolder.getCampaignsResultList(serviceName, portalId, modId));
                if (resultViewModelList.isEmpty()) {
                    showEmptyView();
                    return;
                }
                resultsAdapter.notifyDataSetChanged();
                showRecyclerView();
            }
        }
    }

    private void setListeners() {
        // The all-modules link leaves this single-module view. Tapping the portal name opens the
        // module dialog with position 0, which is used only when fromSaveInstance is set.
        allPortalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    searchAllModules();
            }
        });
        portalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showModuleSelectionDialog(0);
            }
        });
    }

    private void searchAllModules() {
        // Only campaign filters are handled. The module is set to id "0", which the module dialog
        // also treats as a request for the all-portal view. The service's selected position and
        // count reset to 0 before the host switches views.
        if (abstractFilter instanceof CampaignFilterObject) {
            CampaignFilterObject filterObject = (CampaignFilterObject) abstractFilter;
            filterObject.setModuleObject(FilterUtil.getCampaignModule("0"));
            SearchFiltersHolder.getInstance().addFilters(filterObject, serviceName);
            ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
            ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
            allPortalClickListener.switchToAllPortal(serviceName);
        }
    }

    private void setRecyclerView() {
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, searchResultsHolder.getMetaData(serviceName, portalId), longClickListenerForQuickActionsInterfaceClickListener);
        recyclerView.removeOnScrollListener(loadMoreScrollListener);
        recyclerView.addOnScrollListener(loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    if (lastVisibleItem <= (firstVisibleItem + 5)) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showRecyclerView();
    }
    private void checkAndShowSortBy(){
        // The sort control appears only outside the list-view activity and for sort-enabled
        // services. A sort name of "sorttime" shows the time label, and any other value or null
        // shows relevance.
        if(!isListViewActivity && ZOSServiceUtil.isSortByEnabledService(serviceName)){
            serviceDetailLayout.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.VISIBLE);
            if(abstractFilter.getSortName()!=null){
                if(abstractFilter.getSortName().equals("sorttime")){
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_time);
                }else {
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
                }
            }else{
                sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
            }
        }else{
            sortLayout.setVisibility(View.GONE);
        }
    }
    private void showModuleSelectionDialog(int singleSelectionDialogPosition) {
        // The filter is reloaded from the holder so the dialog edits the latest stored filter.
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        dialogName = "module_dialog";
        moduleList = FilterUtil.getCampaignModuleList();
        singleSelectionDialog = new SingleSelectionDialog(FilterUtil.getNamesList2(moduleList), getActivity());
        if (serviceName.equals("campaigns")) {
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_campaigns_module_title);
        }
        if (!fromSaveInstance) {
            // Normally the highlighted row is the current module, found by parsing modId as a
            // long, so modId must hold digits. When restoring, the saved position is used and
            // selectedModule is preset so apply works without a new tap.
            singleSelectionDialog.setSelectedPosition(FilterUtil.getChildPosition(Long.parseLong(modId), moduleList));
        } else {
            singleSelectionDialog.setSelectedPosition(singleSelectionDialogPosition);
            selectedModule = moduleList.get(singleSelectionDialogPosition);
        }
        singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap only records the choice and moves the highlight. Nothing changes until
                // apply.
                selectedModule = moduleList.get(which);
                singleSelectionDialog.setSelectedPosition(which);
            }
        });
        singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Apply stores the chosen module in the campaign filter and switches modId. Id "0"
                // resets the selection and hands over to the all-portal view. Any other id updates
                // the header and runs refresh, whose query now carries the new module filter.
                if (selectedModule != null) {
                    if (abstractFilter instanceof CampaignFilterObject) {
                        CampaignFilterObject filterObject = (CampaignFilterObject) abstractFilter;
                        filterObject.setModuleObject(FilterUtil.getCampaignModule(String.valueOf(selectedModule.getId())));
                        SearchFiltersHolder.getInstance().addFilters(filterObject, serviceName);
                        modId = String.valueOf(selectedModule.getId());
                        if (modId.equals("0")) {
                            ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                            ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
                            allPortalClickListener.switchToAllPortal(serviceName);
                        } else {
                            checkAndShowPortalInfo();
                            showLoadingView();
                            refresh();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        singleSelectionDialog.show();
    }
    protected void checkAndShowPortalInfo(){
        // The filter is reloaded first so the header always shows the module stored in
        // SearchFiltersHolder. For campaign filters, it shows the all-modules link text and the
        // current module's display name.
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        serviceDetailLayout.setVisibility(View.VISIBLE);
        portalInfoLayout.setVisibility(View.VISIBLE);
        if (abstractFilter instanceof CampaignFilterObject) {
            CampaignFilterObject filterObject = (CampaignFilterObject) abstractFilter;
            allPortalText.setText(R.string.searchsdk_filter_campaigns_all_modules);
            portalName.setText(filterObject.getModuleObject().getDisplayName());
        }
    }
    public void showSortDialog(int pos) {
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        int selectedPosition = 0;
        // Row 0 is relevance and row 1 is time. The item listener maps these indexes to "sortrelv"
        // and "sorttime".
        List<String> sortBy = new ArrayList<>();
            sortBy.add(getString(R.string.searchsdk_filter_sort_by_value_relevance));
            sortBy.add(getString(R.string.searchsdk_filter_sort_by_value_time));

        dialogName ="sortby_dailog";
        singleSelectionDialog = new SingleSelectionDialog(sortBy,getActivity());
        singleSelectionDialog.setTitle(R.string.searchsdk_filter_sort_by_title);
        if(abstractFilter != null) {
            // A sort name of "sorttime" highlights row 1. Any other value, or a null filter,
            // leaves row 0.
            if("sorttime".equals(abstractFilter.getSortName())){
                selectedPosition=1;
            }
        }

        singleSelectionDialog.setSelectedPosition(selectedPosition);
        singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each tap writes the sort name into abstractFilter at once. Apply then updates
                // the label, stores the filter and runs refresh.
                if(which==0){
                    abstractFilter.setSortName("sortrelv");
                }else{
                    abstractFilter.setSortName("sorttime");
                }
            }
        });
        singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if("sorttime".equals(abstractFilter.getSortName())){
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_time);
                }else {
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
                }
                // The updated filter must be stored before refresh, because refresh reads the
                // service filter from SearchFiltersHolder when building the query.
                SearchFiltersHolder.getInstance().addFilters(abstractFilter,serviceName);
                showLoadingView();
                refresh();
            }
        });
        singleSelectionDialog.show();
    }
}
