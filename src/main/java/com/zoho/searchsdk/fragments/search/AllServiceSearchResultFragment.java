/*
 * Shows combined search results from several services in one scrolling list, fetching services in
 * small batches as the user scrolls. Each batch is sent through SearchClientSDK, and the response
 * codes become per-service statuses and results in the shared SearchResultsHolder singleton. After
 * each batch, serviceResultsList is rebuilt from the holder in preference order and stops at the
 * first service not yet searched, so rows only ever extend a contiguous prefix. The isLoading and
 * isRefreshing flags keep scroll-driven loads, refresh and their callbacks from overlapping. On
 * tablets, a delayed runnable opens a callout for the selected result and observes that result's
 * live data so its row is redrawn when it changes.
 */
package com.zoho.searchsdk.fragments.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.filter.CalendarFilterObject;
import com.zoho.search.android.client.model.search.metadata.CalendarMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AllServiceResultsAdapter;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.SaveSearchIndicationListener;
import com.zoho.searchsdk.listeners.ViewAllClickListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;

/**
 * Rows are ServiceResults objects held in serviceResultsList. The field is cleared and refilled in
 * place and never reassigned after onCreateView, so each rebuild must be followed by a notify call
 * on allAdapter. Fields such as recyclerView, isRefreshing, isVisible, shown and the shimmer
 * layouts are not declared here and come from BaseSearchResultFragment.
 */
public class AllServiceSearchResultFragment extends BaseSearchResultFragment {
    private static final String LOG_TAG = AllServiceSearchResultFragment.class.getName();
    /**
     * Batch size for getSearchServiceSet, read from a resource in onCreateView. It is static so
     * the static getSearchServiceSet can read it, which means every instance shares the last value
     * written. Until onCreateView runs it is 0, and getSearchServiceSet then breaks at once and
     * returns an empty list.
     */
    private static int noOfServiceToSearch;
    /**
     * Created in onCreateView over serviceResultsList. newSearch attaches it to the RecyclerView
     * again.
     */
    AllServiceResultsAdapter allAdapter;
    private Context context;
    /**
     * True once no further batch is pending. While true, the scroll listener starts no load.
     * Outside onSSECompletion it is written through setAllServiceSearched, which keeps the
     * adapter's copy of the flag in step.
     */
    private boolean isAllServiceSearched;
    /**
     * Set before a fetch starts and cleared in each callback. The scroll listener and loadData
     * check it so that only one onLoadMore request is in flight at a time.
     */
    private boolean isLoading;
    private SaveSearchIndicationListener saveSearchIndicationListener;
    private SDKCalloutListener sdkCalloutListener;
    /**
     * Written only by the delayed callout runnable in onCreateView. The other callout runnables
     * use a local variable of the same name instead.
     */
    private String serviceName;
    private List<ServiceResults> serviceResultsList;
    private int temp;
    private ViewAllClickListener viewAllClickListener;
    /**
     * Return codes of getStatusOfSearch. Callers only compare them with each other, so the two
     * values just need to differ.
     */
    private final int searched = 2;
    private final int notSearched = 3;
    /**
     * Set after the callout opened from onLoadMore's completion path, so later batches do not open
     * it again for this instance. refresh checks it too but never sets it.
     */
    private boolean isShown = false;

    /**
     * Fragments need a public no-argument constructor so Android can recreate them, for example
     * after a configuration change.
     */
    public AllServiceSearchResultFragment() {

    }

    /**
     * Collects, as an unordered set, every preference-list service (excluding "all") whose status
     * is NOT_SEARCHED. It has no batch limit. refresh calls it right after clearSearchStatus, so
     * it reflects the statuses left by that reset.
     */
    private Set<String> getAllSearchableServices() {
        List<String> serviceList = ZOSUtil.getPrefListExceptAll();
        Set<String> notSearchedSet = new HashSet();
        for (String name : serviceList) {
            if (SearchResultsHolder.getInstance().getSearchServiceStatus(name).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                notSearchedSet.add(name);
            }
        }
        return notSearchedSet;
    }

    /**
     * Picks the next batch: the first noOfServiceToSearch services in preference order whose
     * status is still NOT_SEARCHED. Example: with preferences [a, b, c, d], a batch size of 2 and
     * only a already searched, it returns [b, c]. The size check at the top of the loop stops it
     * once the batch is full. It compares the enum with == where the other methods use equals;
     * both behave the same for enum constants.
     */
    public static List<String> getSearchServiceSet() {
        List<String> serviceSet = new ArrayList<>();
        List<String> prefList = ZOSUtil.getPrefListExceptAll();
        for (String service : prefList) {
            if (serviceSet.size() >= noOfServiceToSearch) {
                break;
            }
            if (SearchResultsHolder.getInstance().getSearchServiceStatus(service) == (ServiceSearchStatus.NOT_SEARCHED)) {
                serviceSet.add(service);
            }
        }
        return serviceSet;
    }

    /**
     * Returns notSearched as soon as any preference-list service is still NOT_SEARCHED, and
     * searched only when none is. An empty preference list therefore gives searched.
     */
    private int getStatusOfSearch() {
        List<String> serviceList = ZOSUtil.getPrefListExceptAll();
        for (String name : serviceList) {
            if (SearchResultsHolder.getInstance().getSearchServiceStatus(name).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                return notSearched;
            }
        }
        return searched;
    }

    /**
     * Returns false if the first preference service has not been searched yet, leaving the holder
     * untouched. Otherwise it clears the stored results of the first NOT_SEARCHED service and of
     * every service after it, then returns true. Example: with [a, b, c], b NOT_SEARCHED and c
     * holding results, the results of b and c are cleared and a's are kept. An empty preference
     * list returns true with nothing cleared.
     */
    private boolean isFirstServiceSearched() { // return true when first service is searched
        List<String> prefList = ZOSUtil.getPrefListExceptAll();
        SearchResultsHolder instance = SearchResultsHolder.getInstance();
        boolean markAsremoved = false;
        if (!prefList.isEmpty() && (instance.getSearchServiceStatus(prefList.get(0)) == ServiceSearchStatus.NOT_SEARCHED)) {
            return false;
        }

        for (String serviceName : prefList) {
            if (instance.getSearchServiceStatus(serviceName) == ServiceSearchStatus.NOT_SEARCHED) {
                markAsremoved = true;
            }
            if (markAsremoved) {
                instance.clearResults(serviceName);
            }
        }
        return true;
    }

    /**
     * Called when the view is created or the tab becomes visible. Cached contiguous results are
     * shown at once if there are any. Otherwise a fetch is started if some service remains
     * unsearched, or the empty view is shown if every service has been searched.
     */
    private void loadData() {

        if (isFirstServiceSearched()) {
            if (setResultsAndReturnSuccessiveServiceCount() > 0) {
                // If getSearchServiceSet has nothing left, every preference service has been
                // searched, and the adapter is told so.
                setAllServiceSearched(getSearchServiceSet().isEmpty());
                allAdapter.notifyDataSetChanged();
                showRecyclerView();
                return;
            }
        }

        // No data present
        if (getStatusOfSearch() != searched) {
            showLoadingView();
            if (!isLoading) {
                isLoading = true;
                onLoadMore();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Fetches one batch of services and merges it into the holder and the list. On success it
     * either inserts the new rows or, when the batch added no visible service, calls itself again
     * for the next batch. That chain continues until rows appear or no NOT_SEARCHED service
     * remains.
     */
    private void onLoadMore() {
        List<String> prefList = ZOSUtil.getPrefListExceptAll();
        SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        // An unsearched first service is treated as a fresh query: holder results and the
        // displayed list are reset before the batch is chosen.
        if (!prefList.isEmpty() && (searchResultsHolder.getSearchServiceStatus(prefList.get(0)) == ServiceSearchStatus.NOT_SEARCHED)) {
            SearchResultsHolder.getInstance().resetSearchResultsOnQueryChange();
            serviceResultsList.clear();
        }
        final List<String> serviceSet = getSearchServiceSet();
        SearchQueryObject searchQueryObject = searchResultsHolder.getSearchQueryObject();

        // With nothing left to fetch, the update is posted to the RecyclerView so it runs on a
        // later main-loop pass rather than inside the scroll callback that may have called this
        // method. If rows exist, it redraws the item at position serviceResultsList.size(), one
        // past the last service row. An empty batch also falls through to the final else branch
        // below, which runs first and resets isLoading.
        if (serviceSet.isEmpty()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    setAllServiceSearched(true);
                    if (serviceResultsList.isEmpty()) {
                        showEmptyView();
                    } else {
                        allAdapter.notifyItemChanged(serviceResultsList.size());
                    }
                }
            });
        }
        // A request goes out only when there is a query and a non-empty batch. Otherwise the else
        // branch shows the error view if nothing is displayed.
        if (searchQueryObject != null && !serviceSet.isEmpty()) {
            // Requests the batch's services with scope and search type "all", start 0, 25 results,
            // page size 0 and scrolling off.
            SearchRequest searchRequest = new SearchRequest.SearchRequestBuilder()
                    .setScope("all")
                    .setQuery(ZOSUtil.transformQueryObject(searchQueryObject))
                    .setStart(0)
                    .setSearchType("all").setResultCount(25)
                    .setPageSize(0)
                    .addServices(new HashSet(serviceSet))
                    .setWidgetIds(ZohoOneSearchSDK.getExternalWidgetIdValueForSearchApi())
                    .setScroll(false)
                    .build();

            SearchClientSDK.getSearchAPI().search(searchRequest, new SearchRequestCallback() {
                public void onSearchRequestReady() {
                    isLoading = true;
                }

                @Override
                public void onSearchRequestCompleted(SearchResults2 searchResults) {
                    isLoading = false;
                    // A response that arrives while refresh is running is dropped, because refresh
                    // rebuilds the holder itself. isLoading is already cleared by then, so
                    // scrolling can trigger loads again.
                    if ((searchResults == null || isRefreshing)) {
                        return;
                    }
                    // Response codes map to statuses: -3 is ZERO_RESULT, 0 is HAS_SEARCH_RESULTS
                    // (results stored), -1 is SEARCH_DISABLED and -2 is SERVER_ERROR. All non-zero
                    // codes also clear stored results. A service absent from the response counts
                    // as ZERO_RESULT. Any other code leaves the service's status as it was before
                    // the request.
                    for (String name : serviceSet) {
                        ServiceResults serviceResults = searchResults.getResults(name);
                        if (serviceResults != null) {
                            if (serviceResults.getResponseCode() == -3L) {
                                searchResultsHolder.clearResults(name);
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.ZERO_RESULT);
                            } else if (serviceResults.getResponseCode() == 0L) {
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                searchResultsHolder.addSearchResults(name, serviceResults);
                            } else if (serviceResults.getResponseCode() == -1L) {
                                searchResultsHolder.clearResults(name);
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.SEARCH_DISABLED);
                            } else if (serviceResults.getResponseCode() == -2L) {
                                searchResultsHolder.clearResults(name);
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.SERVER_ERROR);
                            }
                        } else {
                            searchResultsHolder.clearResults(name);
                            searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.ZERO_RESULT);
                        }
                    }

                    // startIndex is the adapter's item count minus one, taken before the list is
                    // rebuilt. endIndex is the new contiguous service count. Example: the adapter
                    // had 3 items, so startIndex is 2, and the rebuilt list has 5 services, so 3
                    // items are inserted at position 2. If endIndex is 2 or less, no row was added
                    // and the next batch is fetched instead.
                    int startIndex = allAdapter.getItemCount() - 1;
                    int endIndex = setResultsAndReturnSuccessiveServiceCount();

                    if (endIndex > 0) {
                        showRecyclerView();
                        if (endIndex <= startIndex) {
                            onLoadMore();
                        } else {
                            // An insert starting at 0 means a new list, so the tablet selection is
                            // reset to the first service row and its first result.
                            if (startIndex == 0) {
                                ZOSServiceUtil.getServiceObject("all").setSelectedPosition(0);
                                ZOSServiceUtil.getServiceObject("all").setSelectedCount(0);
                            }
                            allAdapter.notifyItemRangeInserted(startIndex, endIndex - startIndex);
                            // On tablets, once the new rows are laid out, the selected result's
                            // callout is opened after the delay held in the
                            // searchsdk_callout_call_delay resource.
                            if (ZohoOneSearchSDK.isTab() && getContext() != null && isAdded()) {
                                // Open the callout for the selected result once the list is laid out
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // selectedPosition picks the service row and selectedCount
                                        // the result within it. The portal defaults to the row's
                                        // first portal id. It is replaced by the first entry
                                        // ZOSUtil.sort returns for the user's stored portal ids
                                        // and the portals that contain results, when that list is
                                        // not empty.
                                        if (!serviceResultsList.isEmpty()) {
                                            List<ResultViewModel> resultViewModelList = new ArrayList<>();
                                            final int selectedPosition = ZOSServiceUtil.getServiceObject("all").getSelectedPosition();
                                            int selectedCount = ZOSServiceUtil.getServiceObject("all").getSelectedCount();
                                            if (selectedPosition < serviceResultsList.size()) {
                                                ServiceResults result = serviceResultsList.get(selectedPosition);
                                                String portalID = (String) result.getPortalIDs().get(0);
                                                String serviceName = result.getService();
                                                List<String> userPortalId = DBQueryUtil.getPortalIdList(serviceName);
                                                List<String> finalPortalList = ZOSUtil.sort(userPortalId, result.getResultsContainedPortalList());
                                                MetaDataObject metaDataObject = null;

                                                if (!finalPortalList.isEmpty()) {
                                                    portalID = finalPortalList.get(0);
                                                }

                                                // campaigns results come from the first
                                                // SearchResults group of the chosen portal, and the
                                                // metadata comes from that group. The other services
                                                // read results and metadata from the portal
                                                // directly.
                                                if (serviceName.equals("campaigns")) {
                                                    PortalResults portalResults = result.getPortalResults(portalID);
                                                    if (portalResults != null) {
                                                        List<SearchResults> searchResultsList = portalResults.getSearchResultsList();
                                                        if (searchResultsList != null && !searchResultsList.isEmpty()) {
                                                            resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList.get(0).getSearchResults(), serviceName));
                                                            metaDataObject = searchResultsList.get(0).getMetaDataObject();
                                                        }
                                                    }

                                                } else if (serviceName.equals("calendar")) {
                                                    metaDataObject = result.getMetaDataObject(portalID);
                                                    CalendarMetaData calendarMetaData = (CalendarMetaData) metaDataObject;
                                                    CalendarFilterObject calendarFilterObject = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
                                                    if (calendarMetaData.getNoOfUpcomingResults() > 0) {
                                                        List<AbstractSearchResult> searchResultsList = FilterUtil.getUpComingResults(result.getSearchResults(portalID));
                                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                                        calendarFilterObject.setEventType("1");
                                                    } else {
                                                        List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                                        calendarFilterObject.setEventType("-1");
                                                    }
                                                    SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, serviceName);
                                                } else {
                                                    List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                                    resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                                    metaDataObject = result.getMetaDataObject(portalID);
                                                }

                                                if (!resultViewModelList.isEmpty()) {
                                                    ResultViewModel resultViewModel = resultViewModelList.get(selectedCount);
                                                    // The callout opens only when it has not yet been
                                                    // opened from this path, the fragment is visible and
                                                    // the base flag shown is still set. The onCreateView
                                                    // callout clears shown after opening, so the two
                                                    // paths do not both fire.
                                                    if(!isShown && isVisible && shown){
                                                        sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                                        sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                                        isShown = true;
                                                    }
                                                }


                                                // Read-status and flag changes on the selected mail
                                                // redraw its service row at selectedPosition. The
                                                // casts to LifecycleOwner throw ClassCastException
                                                // unless the hosting context is one. The flag
                                                // observer uses the context captured in onCreateView
                                                // rather than getContext().
                                                if (serviceName.equals("mails")) {
                                                    if (getContext() != null && isAdded()) {
                                                        final MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModelList.get(selectedCount);
                                                        mailResultViewModel.getReadStatusLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
                                                            @Override
                                                            public void onChanged(Boolean isReadStatus) {
                                                                allAdapter.notifyItemChanged(selectedPosition);
                                                            }
                                                        });
                                                        mailResultViewModel.getFlag().observe((LifecycleOwner) context, new Observer<Integer>() {
                                                            @Override
                                                            public void onChanged(Integer flag) {
                                                                allAdapter.notifyItemChanged(selectedPosition);
                                                            }
                                                        });
                                                    }
                                                } else if (serviceName.equals("gmail")) {
                                                    if (getContext() != null && isAdded()) {
                                                        final GMailResultViewModel mailResultViewModel = (GMailResultViewModel) resultViewModelList.get(selectedCount);
                                                        mailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                                                            @Override
                                                            public void onChanged(Boolean aBoolean) {
                                                                allAdapter.notifyItemChanged(selectedPosition);
                                                            }
                                                        });
                                                    }
                                                } else if (serviceName.equals("workdrive")) {
                                                    if (getContext() != null && isAdded()) {
                                                        final WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModelList.get(selectedCount);
                                                        workDriveResultViewModel.getfName().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                                            @Override
                                                            public void onChanged(String s) {
                                                                allAdapter.notifyItemChanged(selectedPosition);
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                            }
                        }
                    } else {
                        onLoadMore();
                    }
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    isLoading = false;
                    if (serviceResultsList.isEmpty()) {
                        showErrorView();
                    }
                }
            });
        } else {
            if (serviceResultsList.isEmpty()) {
                showErrorView();
            }
            isLoading = false;
        }
    }

    /**
     * Keeps this fragment's flag and the adapter's flag in step. The adapter is told directly
     * rather than through a notify call.
     */
    private void setAllServiceSearched(boolean allServiceSearched) {
        isAllServiceSearched = allServiceSearched;
        allAdapter.setAllServiceSearched(allServiceSearched);
    }

    /**
     * Rebuilds serviceResultsList from the holder in preference order and returns its size. A
     * service is added if it has results and a non-empty portal map. Searched services without
     * results are skipped, and the loop stops at the first NOT_SEARCHED service. Example: [a has
     * results, b zero results, c not searched, d has results] gives the list [a] and the count 1.
     */
    private int setResultsAndReturnSuccessiveServiceCount() {
        serviceResultsList.clear();
        int count = 0;
        List<String> prefList = ZOSUtil.getPrefListExceptAll();
        for (String name : prefList) {
            ServiceResults results = SearchResultsHolder.getInstance().getSearchServiceResults(name);
            if (results != null && results.hasResults() && !results.getPortalIDVsPortalResults().isEmpty()) {
                count++;
                serviceResultsList.add(results);
            } else if (SearchResultsHolder.getInstance().getSearchServiceStatus(name) == ServiceSearchStatus.NOT_SEARCHED) {
                break;
            }
        }
        return count;
    }

    /**
     * Marks every enabled service NO_MORE_RESULTS, so none of them still counts as NOT_SEARCHED in
     * later status checks.
     */
    private void setStatusForAllService() {
        List<String> enabledServiceList = ZohoOneSearchSDK.getEnabledServiceList();
        SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        for (String serviceName : enabledServiceList) {
            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.NO_MORE_RESULTS);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Starts a search from scratch: the loading view is shown, the list scrolls to the top and the
     * adapter is attached again. isLoading is set before onLoadMore so that scroll events during
     * the first fetch do not start a second one.
     */
    @Override
    public void newSearch() {
        showLoadingView();
        setAllServiceSearched(false);
        recyclerView.scrollToPosition(0);
        recyclerView.setAdapter(allAdapter);
        isLoading = true;
        onLoadMore();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewAllClickListener = (ViewAllClickListener) context;
        saveSearchIndicationListener = (SaveSearchIndicationListener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.saved_search);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        View allViewPagerLayout = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        shown = true;
        context = getContext();
        serviceResultsList = new LinkedList<>();
        isAllServiceSearched = false;
        // If this were read after a fetch, getSearchServiceSet would see 0 and return an empty
        // batch.
        noOfServiceToSearch = getResources().getInteger(R.integer.searchsdk_all_search_incremental_fetch_size);
        setResultsAndReturnSuccessiveServiceCount();
        allAdapter = new AllServiceResultsAdapter(getContext(), serviceResultsList, viewAllClickListener, longClickListenerForQuickActionsInterfaceClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an item animator, notifyItemChanged redraws rows in place without a change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(allAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The load starts when the last visible position is within two of the final index.
                // Example: 10 items gives totalItemCount 9, so a last visible position of 7 or
                // more (9 <= 7 + 2) starts the next batch. The trigger is skipped while
                // refreshing, while loading, when the tab is not the visible one or once all
                // services are searched.
                int totalItemCount = layoutManager.getItemCount() - 1;
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fetch the next batch of services when the end of the list is near
                if (!isRefreshing && !isLoading && ((totalItemCount <= (lastVisibleItem + 2))) && getUserVisibleHint() && !isAllServiceSearched) {
                    isLoading = true;
                    onLoadMore();
                }
            }
        });

        // When the tab is already visible at creation, data loads here. Otherwise
        // setUserVisibleHint loads it later, once the view exists.
        if (getUserVisibleHint()) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            // The tablet callout runs only on a fresh creation (no saved state), after the
            // configured delay.
            if (ZohoOneSearchSDK.isTab() && savedInstanceState == null && getContext() != null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!serviceResultsList.isEmpty()) {
                            List<ResultViewModel> resultViewModelList = new ArrayList<>();
                            final int selectedPosition = ZOSServiceUtil.getServiceObject("all").getSelectedPosition();
                            int selectedCount = ZOSServiceUtil.getServiceObject("all").getSelectedCount();
                            if (selectedPosition < serviceResultsList.size()) {
                                ServiceResults result = serviceResultsList.get(selectedPosition);
                                String portalID = (String) result.getPortalIDs().get(0);
                                serviceName = result.getService();
                                List<String> userPortalId = DBQueryUtil.getPortalIdList(serviceName);
                                List<String> finalPortalList = ZOSUtil.sort(userPortalId, result.getResultsContainedPortalList());
                                MetaDataObject metaDataObject = null;

                                if (!finalPortalList.isEmpty()) {
                                    portalID = finalPortalList.get(0);
                                }

                                if (serviceName.equals("campaigns")) {
                                    PortalResults portalResults = result.getPortalResults(portalID);
                                    if (portalResults != null) {
                                        List<SearchResults> searchResultsList = portalResults.getSearchResultsList();
                                        if (searchResultsList != null && !searchResultsList.isEmpty()) {
                                            resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList.get(0).getSearchResults(), serviceName));
                                            metaDataObject = searchResultsList.get(0).getMetaDataObject();
                                        }
                                    }

                                } else if (serviceName.equals("calendar")) {
                                    metaDataObject = result.getMetaDataObject(portalID);
                                    CalendarMetaData calendarMetaData = (CalendarMetaData) metaDataObject;
                                    CalendarFilterObject calendarFilterObject = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
                                    if (calendarMetaData.getNoOfUpcomingResults() > 0) {
                                        List<AbstractSearchResult> searchResultsList = FilterUtil.getUpComingResults(result.getSearchResults(portalID));
                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                        calendarFilterObject.setEventType("1");
                                    } else {
                                        List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                        calendarFilterObject.setEventType("-1");
                                    }
                                    SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, serviceName);
                                } else {
                                    List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                    resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                    metaDataObject = result.getMetaDataObject(portalID);
                                }

                                if (!resultViewModelList.isEmpty()) {
                                    ResultViewModel resultViewModel = resultViewModelList.get(selectedCount);
                                    sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                    // Clearing shown makes this callout open once per view
                                    // creation. It also stops the onLoadMore path from opening a
                                    // second one, because that path requires shown.
                                    if(isVisible && shown) {
                                        sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                        shown = false;
                                    }


                                    if (serviceName.equals("mails")) {
                                        if (getContext() != null && isAdded()) {
                                            MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModelList.get(selectedCount);
                                            mailResultViewModel.getReadStatusLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
                                                @Override
                                                public void onChanged(Boolean isReadStatus) {
                                                    allAdapter.notifyItemChanged(selectedPosition);
                                                }
                                            });
                                            mailResultViewModel.getFlag().observe((LifecycleOwner) context, new Observer<Integer>() {
                                                @Override
                                                public void onChanged(Integer flag) {
                                                    allAdapter.notifyItemChanged(selectedPosition);
                                                }
                                            });
                                        }
                                    } else if (serviceName.equals("gmail")) {
                                        if (getContext() != null && isAdded()) {
                                            final GMailResultViewModel mailResultViewModel = (GMailResultViewModel) resultViewModelList.get(selectedCount);
                                            mailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                                                @Override
                                                public void onChanged(Boolean aBoolean) {
                                                    allAdapter.notifyItemChanged(selectedPosition);
                                                }
                                            });
                                        }
                                    } else if (serviceName.equals("workdrive")) {
                                        if (getContext() != null && isAdded()) {
                                            final WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModelList.get(selectedCount);
                                            workDriveResultViewModel.getfName().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                                @Override
                                                public void onChanged(String s) {
                                                    allAdapter.notifyItemChanged(selectedPosition);
                                                }
                                            });
                                        }
                                    } else if (serviceName.equals("projects")) {
                                        final ProjectsResultViewModel projectsResultViewModel = (ProjectsResultViewModel) resultViewModelList.get(selectedCount);
                                        projectsResultViewModel.getLiveTitle().observe((LifecycleOwner) context, new Observer<String>() {
                                            @Override
                                            public void onChanged(String title) {
                                                allAdapter.notifyItemChanged(selectedPosition);
                                            }
                                        });
                                        projectsResultViewModel.getLiveAssigneeListener().observe((LifecycleOwner) context, new Observer<ProjectUsers>() {
                                            @Override
                                            public void onChanged(ProjectUsers projectUserLiveData) {
                                                allAdapter.notifyItemChanged(selectedPosition);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        }
        long endTime = System.currentTimeMillis();
        return allViewPagerLayout;
    }

    @Override
    public void onDestroyView() {
        // Removes every child of the base layout before the base class tears the view down.
        layout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Marks all services searched without telling the adapter. If no contiguous service has
     * results, every enabled service is marked NO_MORE_RESULTS and the empty view is shown.
     * Otherwise the shimmer is only stopped.
     */
    public void onSSECompletion() {
        isAllServiceSearched = true;
        if (setResultsAndReturnSuccessiveServiceCount() == 0) {
            setStatusForAllService();
            showEmptyView();
        } else {
            stopShimmer();
        }
    }

    @Override
    public void refresh() {
        isRefreshing = true;
        SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        searchResultsHolder.clearSearchStatus();
        SearchFiltersHolder.getInstance().clear();
        final Set<String> allSearchableServiceSet = getAllSearchableServices();
        SearchQueryObject searchQueryObject = SearchResultsHolder.getInstance().getSearchQueryObject();
        if (searchQueryObject != null) {
            // Unlike the batch request, this one requests every NOT_SEARCHED service at once and
            // sets no search type.
            SearchRequest searchRequest = new SearchRequest.SearchRequestBuilder()
                    .setScope("all")
                    .setQuery(ZOSUtil.transformQueryObject(searchQueryObject))
                    .setStart(0).setResultCount(25)
                    .setPageSize(0)
                    .addServices(allSearchableServiceSet)
                    .setWidgetIds(ZohoOneSearchSDK.getExternalWidgetIdValueForSearchApi())
                    .setScroll(false)
                    .build();

            SearchClientSDK.getSearchAPI().search(searchRequest, new SearchRequestCallback() {
                public void onSearchRequestReady() {

                }

                @Override
                public void onSearchRequestCompleted(SearchResults2 searchResults) {
                    // The flag is cleared before the null check, so a null response still ends the
                    // refresh.
                    isRefreshing = false;
                    if (searchResults == null) {
                        stopRefreshing();
                        return;
                    }
                    // Applies the same response-code mapping as onLoadMore to every requested
                    // service.
                    for (String name : allSearchableServiceSet) {
                        ServiceResults serviceResults = searchResults.getResults(name);
                        if (serviceResults != null) {
                            if (serviceResults.getResponseCode() == -3L) {
                                searchResultsHolder.clearResults(name);
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.ZERO_RESULT);
                            } else if (serviceResults.getResponseCode() == 0L) {
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                searchResultsHolder.addSearchResults(name, serviceResults);
                            } else if (serviceResults.getResponseCode() == -1L) {
                                searchResultsHolder.clearResults(name);
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.SEARCH_DISABLED);
                            } else if (serviceResults.getResponseCode() == -2L) {
                                searchResultsHolder.clearResults(name);
                                searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.SERVER_ERROR);
                            }
                        } else {
                            searchResultsHolder.clearResults(name);
                            searchResultsHolder.addServiceSearchStatus(name, ServiceSearchStatus.ZERO_RESULT);
                        }
                    }

                    // One request covered every NOT_SEARCHED service, so all are marked searched
                    // before the list is rebuilt through setResults.
                    setAllServiceSearched(true);
                    setResults();
                    if (ZohoOneSearchSDK.isTab() && getContext() != null && isAdded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!serviceResultsList.isEmpty()) {
                                    List<ResultViewModel> resultViewModelList = new ArrayList<>();
                                    final int selectedPosition = ZOSServiceUtil.getServiceObject("all").getSelectedPosition();
                                    int selectedCount = ZOSServiceUtil.getServiceObject("all").getSelectedCount();
                                    if (selectedPosition < serviceResultsList.size()) {
                                        ServiceResults result = serviceResultsList.get(selectedPosition);
                                        String portalID = (String) result.getPortalIDs().get(0);
                                        String serviceName = result.getService();
                                        List<String> userPortalId = DBQueryUtil.getPortalIdList(serviceName);
                                        List<String> finalPortalList = ZOSUtil.sort(userPortalId, result.getResultsContainedPortalList());
                                        MetaDataObject metaDataObject = null;

                                        if (!finalPortalList.isEmpty()) {
                                            portalID = finalPortalList.get(0);
                                        }
                                        if (serviceName.equals("campaigns")) {
                                            PortalResults portalResults = result.getPortalResults(portalID);
                                            if (portalResults != null) {
                                                List<SearchResults> searchResultsList = portalResults.getSearchResultsList();
                                                if (searchResultsList != null && !searchResultsList.isEmpty()) {
                                                    resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList.get(0).getSearchResults(), serviceName));
                                                    metaDataObject = searchResultsList.get(0).getMetaDataObject();
                                                }
                                            }
                                        }else if (serviceName.equals("calendar")) {
                                            metaDataObject = result.getMetaDataObject(portalID);
                                            CalendarMetaData calendarMetaData = (CalendarMetaData) metaDataObject;
                                            CalendarFilterObject calendarFilterObject = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
                                            if (calendarMetaData.getNoOfUpcomingResults() > 0) {
                                                List<AbstractSearchResult> searchResultsList = FilterUtil.getUpComingResults(result.getSearchResults(portalID));
                                                resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                                calendarFilterObject.setEventType("1");
                                            } else {
                                                List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                                resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                                calendarFilterObject.setEventType("-1");
                                            }
                                            SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, serviceName);
                                        } else {
                                            List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                            resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                            metaDataObject = result.getMetaDataObject(portalID);
                                        }

                                        // This callout path checks isShown but never sets it.
                                        // isVisible gates only opening the callout; the observers
                                        // below are attached either way.
                                        if (!isShown && !resultViewModelList.isEmpty()) {
                                            ResultViewModel resultViewModel = resultViewModelList.get(selectedCount);
                                            sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                            if(isVisible)
                                                sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());

                                            if (serviceName.equals("mails") && getContext() != null && isAdded()) {
                                                MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModelList.get(selectedCount);
                                                mailResultViewModel.getReadStatusLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
                                                    @Override
                                                    public void onChanged(Boolean isReadStatus) {
                                                        allAdapter.notifyItemChanged(selectedPosition);
                                                    }
                                                });
                                                mailResultViewModel.getFlag().observe((LifecycleOwner) context, new Observer<Integer>() {
                                                    @Override
                                                    public void onChanged(Integer flag) {
                                                        allAdapter.notifyItemChanged(selectedPosition);
                                                    }
                                                });
                                            } else if (resultViewModel.getServiceName().equals("gmail")) {
                                                final GMailResultViewModel mailResultViewModel = (GMailResultViewModel) resultViewModel;
                                                mailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                                                    @Override
                                                    public void onChanged(Boolean aBoolean) {
                                                        allAdapter.notifyItemChanged(selectedPosition);
                                                    }
                                                });
                                            } else if (serviceName.equals("workdrive") && getContext() != null && isAdded()) {
                                                final WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModelList.get(selectedCount);
                                                workDriveResultViewModel.getfName().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                                    @Override
                                                    public void onChanged(String s) {
                                                        allAdapter.notifyItemChanged(selectedPosition);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                        }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
                    }
                    stopRefreshing();
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    // Unlike a failed batch, a failed refresh shows the error view even when rows
                    // are already displayed.
                    isRefreshing = false;
                    stopRefreshing();
                    showErrorView();
                }
            });
        } else {
            isRefreshing = false;
            stopRefreshing();
        }
    }

    /**
     * Replaces the base class's RecyclerView reference only. The adapter, layout manager and
     * scroll listener set up in onCreateView are not applied to the new view.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Shows rows if any contiguous service has results. Otherwise, when checkNetwork passes, it
     * shows loading if a service is still unsearched and the empty view if none is. When
     * checkNetwork fails, nothing is changed here.
     */
    public void setResults() {
        if (setResultsAndReturnSuccessiveServiceCount() > 0) {
            allAdapter.notifyDataSetChanged();
            showRecyclerView();
        } else {
            if (checkNetwork()) {
                if (getStatusOfSearch() == notSearched) {
                    showLoadingView();
                } else {
                    showEmptyView();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            loadData();
            if (ZohoOneSearchSDK.isTab() && getContext() != null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!serviceResultsList.isEmpty()) {
                            List<ResultViewModel> resultViewModelList = new ArrayList<>();
                            final int selectedPosition = ZOSServiceUtil.getServiceObject("all").getSelectedPosition();
                            int selectedCount = ZOSServiceUtil.getServiceObject("all").getSelectedCount();
                            if (selectedPosition < serviceResultsList.size()) {
                                ServiceResults result = serviceResultsList.get(selectedPosition);
                                String portalID = (String) result.getPortalIDs().get(0);
                                String serviceName = result.getService();
                                List<String> userPortalId = DBQueryUtil.getPortalIdList(serviceName);
                                List<String> finalPortalList = ZOSUtil.sort(userPortalId, result.getResultsContainedPortalList());
                                MetaDataObject metaDataObject = null;

                                if (!finalPortalList.isEmpty()) {
                                    portalID = finalPortalList.get(0);
                                }

                                if (serviceName.equals("campaigns")) {
                                    PortalResults portalResults = result.getPortalResults(portalID);
                                    if (portalResults != null) {
                                        List<SearchResults> searchResultsList = portalResults.getSearchResultsList();
                                        if (searchResultsList != null && !searchResultsList.isEmpty()) {
                                            resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList.get(0).getSearchResults(), serviceName));
                                            metaDataObject = searchResultsList.get(0).getMetaDataObject();
                                        }
                                    }

                                } else if (serviceName.equals("calendar")) {
                                    metaDataObject = result.getMetaDataObject(portalID);
                                    CalendarMetaData calendarMetaData = (CalendarMetaData) metaDataObject;
                                    CalendarFilterObject calendarFilterObject = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
                                    if (calendarMetaData.getNoOfUpcomingResults() > 0) {
                                        List<AbstractSearchResult> searchResultsList = FilterUtil.getUpComingResults(result.getSearchResults(portalID));
                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                        calendarFilterObject.setEventType("1");
                                    } else {
                                        List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                        calendarFilterObject.setEventType("-1");
                                    }
                                    SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, serviceName);
                                } else {
                                    List<AbstractSearchResult> searchResultsList = result.getSearchResults(portalID);
                                    resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList, serviceName));
                                    metaDataObject = result.getMetaDataObject(portalID);
                                }

                                if (!resultViewModelList.isEmpty()) {
                                    ResultViewModel resultViewModel = resultViewModelList.get(selectedCount);
                                    sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                    if(isVisible)
                                        sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                }

                                // Mail observers here are bound to the view lifecycle, and earlier
                                // ones on that owner are removed first. That way, showing the tab
                                // again does not stack a second pair of observers.
                                if (serviceName.equals("mails")) {
                                    if (getContext() != null && isAdded() && getView() != null) {
                                        MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModelList.get(selectedCount);
                                        mailResultViewModel.getReadStatusLiveData().removeObservers(getViewLifecycleOwner());
                                        mailResultViewModel.getFlag().removeObservers(getViewLifecycleOwner());
                                        mailResultViewModel.getReadStatusLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean isReadStatus) {
                                                allAdapter.notifyItemChanged(selectedPosition);
                                            }
                                        });
                                        mailResultViewModel.getFlag().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                                            @Override
                                            public void onChanged(Integer flag) {
                                                allAdapter.notifyItemChanged(selectedPosition);
                                            }
                                        });
                                    }
                                } else if (serviceName.equals("gmail")) {
                                    if (getContext() != null && isAdded()) {
                                        final GMailResultViewModel mailResultViewModel = (GMailResultViewModel) resultViewModelList.get(selectedCount);
                                        mailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean aBoolean) {
                                                allAdapter.notifyItemChanged(selectedPosition);
                                            }
                                        });
                                    }
                                } else if (serviceName.equals("workdrive")) {
                                    if (getContext() != null && isAdded()) {
                                        final WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModelList.get(selectedCount);
                                        workDriveResultViewModel.getfName().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                            @Override
                                            public void onChanged(String s) {
                                                allAdapter.notifyItemChanged(selectedPosition);
                                            }
                                        });
                                    }
                                } else if (serviceName.equals("projects")) {
                                    final ProjectsResultViewModel projectsResultViewModel = (ProjectsResultViewModel) resultViewModelList.get(selectedCount);
                                    projectsResultViewModel.getLiveTitle().observe((LifecycleOwner) context, new Observer<String>() {
                                        @Override
                                        public void onChanged(String title) {
                                            allAdapter.notifyItemChanged(selectedPosition);
                                        }
                                    });
                                    projectsResultViewModel.getLiveAssigneeListener().observe((LifecycleOwner) context, new Observer<ProjectUsers>() {
                                        @Override
                                        public void onChanged(ProjectUsers projectUserLiveData) {
                                            allAdapter.notifyItemChanged(selectedPosition);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));
            }
        } else if (!isVisibleToUser) {
            // Reached when the tab is hidden.
            isVisible = false;
            // On tablets, hiding the tab pops the top back-stack entry, if there is one.
            if (ZohoOneSearchSDK.isTab() && getActivity() != null && isAdded() && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStack();
            }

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


    @Override
    public void updateList(int position) {
        allAdapter.notifyItemChanged(position);
    }
}
