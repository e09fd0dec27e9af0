/*
 * Shows one service's search results for a single portal, taking cached results from the
 * SearchResultsHolder singleton and the current filter from the SearchFiltersHolder singleton, and
 * calling the search client for fresh or further pages. onCreateView resolves the service and
 * portal from the arguments or from saved state, builds an adapter over a list it shares with the
 * holder, and calls loadData(), which either starts refresh() for a service not yet searched or
 * binds the cached rows. refresh() stores the response in the holder and rebuilds the adapter. A
 * scroll listener calls onLoadMore() near the end of the list, and loadMoreResults() appends the
 * next page behind a null placeholder row. The sort, portal, filter and calendar header controls
 * change the shared filter object, write it back to the filter holder and call refresh(). The
 * isLoading flag is shared by the scroll, initial-load and page paths so that a scroll does not
 * start a second request while one is pending.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.CalendarFilterObject;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.DeskFilterObject;
import com.zoho.search.android.client.model.filter.DocsFilterObject;
import com.zoho.search.android.client.model.filter.MailFilterObject;
import com.zoho.search.android.client.model.filter.NoteBookFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.ProjectFilterObject;
import com.zoho.search.android.client.model.search.SearchQuery;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.adapters.AbstractResultsAdapter;
import com.zoho.searchsdk.adapters.SearchResultsAdapterFactory;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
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
import com.zoho.searchsdk.view.filter.BaseFilterDialog;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import network.VolleyManager;

import search.SearchError;
import search.SearchRequest;
import search.SearchResults2;

/**
 * As an OnLoadMoreListener, onLoadMore() is the single entry the scroll listeners use to append
 * the next page. It relies on the inherited view fields (recyclerView, header layouts,
 * swipeRefreshLayout) and on the shown and isVisible flags.
 */
public class SinglePortalSearchResultFragment extends BaseSearchResultFragment implements OnLoadMoreListener {

    private static final String LOG_TAG = "com.zoho.searchsdk.fragments.search.SinglePortalSearchResultFragment";
    /**
     * Key for every holder, filter and service-utility lookup in this class. It comes from the
     * "ServiceName" argument or saved-state entry.
     */
    protected String serviceName;
    /**
     * Portal key that is passed together with serviceName to the holder. It is replaced with the
     * chosen portal's id when a portal is applied in the portal dialog, and it must parse as a
     * long when that dialog opens.
     */
    protected String portalId;
    /**
     * The list the adapter renders. It is the same object as the holder's result list for this
     * service and portal, so it is changed in place and then notified. While a page loads it ends
     * with a null placeholder row. notifyDataChange() swaps in the holder's current list.
     */
    private List<ResultViewModel> resultViewModelList;
    private AbstractResultsAdapter resultsAdapter;
    /**
     * Portal picked in the portal dialog but not yet applied. The Apply button reads it, and an id
     * of 0 switches to the all-portal search.
     */
    private ParentFilterObject selectedPortal;
    /**
     * Portal record read from DBQueryUtil for the header, so that the header can show its display
     * name.
     */
    private ParentFilterObject portalObject;

    /**
     * True while a first-page or next-page request started by the scroll or load path is pending.
     * The scroll listeners check it before calling onLoadMore(), and each completion or error
     * callback sets it back to false.
     */
    private boolean isLoading;
    private SearchResultsHolder searchResultsHolder;
    private PortalResults portalResults;
    private MetaDataObject metaData;
    private ViewAllClickListener allPortalClickListener;
    private FilterIndicationListener filterIndicationListener;
    private SaveSearchIndicationListener saveSearchIndicationListener;
    private SearchActivity searchActivity;
    private SDKCalloutListener sdkCalloutListener;
    /**
     * The service's filter. Most header and dialog methods read it again from SearchFiltersHolder
     * before use. The sort dialog changes this same object in place before storing it back.
     */
    private AbstractFilter abstractFilter;
    /**
     * Set when the "activity_type" argument equals "list_view". In that case checkAndShowSortBy()
     * hides the sort bar.
     */
    private boolean isListViewActivity;
    /**
     * Tab layout flag. When set, the selected result is opened on its own after a delay once the
     * results are shown.
     */
    private boolean isTab = false;
    BaseFilterDialog.FilterViewModel filterViewModel;
    SingleSelectionDialog singleSelectionDialog;
    /**
     * Which single-selection dialog was last opened ("sortby_dailog", "filter_dialog" or
     * "portal_dialog"). onSaveInstanceState stores it so that onCreateView can reopen the same
     * dialog after a configuration change.
     */
    private String dialogName = "";
    /**
     * Paging cursor taken from the last metadata. For external connectors it lets paging go on
     * even when the row count is not a multiple of 25.
     */
    private String cursor;
    /**
     * True only while onCreateView reopens a saved dialog. It makes the dialog methods use the
     * saved position instead of the position worked out from the current filter.
     */
    private boolean fromSaveInstance = false;
    /**
     * Kept so that refresh() can remove the old load-more listener before adding a new one.
     * Without this, each refresh would add another listener, and one scroll could trigger
     * onLoadMore once per listener.
     */
    private RecyclerView.OnScrollListener loadMoreScrollListener;


    public SinglePortalSearchResultFragment() {
        super();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        allPortalClickListener = (ViewAllClickListener) context;
        filterIndicationListener = (FilterIndicationListener) context;
        saveSearchIndicationListener = (SaveSearchIndicationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        isTab = ZohoOneSearchSDK.isTab();
        // Allows the delayed tab-mode callout below to open the selected result once. The callout
        // clears it after opening, and the calendar bars set it again.
        shown = true;
        // Arguments take precedence. Saved state is read only when the fragment has no arguments,
        // and then only for the service name and portal id.
        if (getArguments() != null) {
            serviceName = getArguments().getString("ServiceName");
            if (getArguments().containsKey("activity_type")) {
                isListViewActivity = getArguments().getString("activity_type").equals("list_view");
            }
            if (getArguments().containsKey("portal_id"))
                portalId = (getArguments().getString("portal_id"));
        } else if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("ServiceName"))
                serviceName = savedInstanceState.getString("ServiceName");
            if (savedInstanceState.containsKey("portal_id"))
                portalId = (savedInstanceState.getString("portal_id"));

        }

        // The filter must be loaded before checkAndShowSortBy() and setAllPortalName() run,
        // because both read it.
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        filterViewModel = new ViewModelProvider(this).get(BaseFilterDialog.FilterViewModel.class);
        setHasOptionsMenu(true);

        if (getActivity() != null && getActivity() instanceof SearchActivity) {
            searchActivity = (SearchActivity) getActivity();
        }
        searchResultsHolder = SearchResultsHolder.getInstance();

        // The cached portal results, result list and metadata for this service and portal come
        // from the holder. The adapter is built over that same list, so rows the holder already
        // has appear without a new request.
        portalResults = searchResultsHolder.getPortalResults(serviceName, portalId);
        resultViewModelList = searchResultsHolder.getResultList(serviceName, portalId);
        metaData = searchResultsHolder.getMetaData(serviceName, portalId);
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaData, longClickListenerForQuickActionsInterfaceClickListener);
        // The listener is stored in loadMoreScrollListener so that refresh() can later replace it.
        // It triggers onLoadMore() when the item count is at most five past the last visible
        // index.
        recyclerView.addOnScrollListener(loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Example: with 25 rows, if the last visible index reaches 20, then 25 <= 25
                    // and a page is requested. The isLoading check stops further scroll events
                    // from requesting the same page again.
                    if (!isLoading && (layoutManager.getItemCount() <= (lastVisibleItem + 5))) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        // The adapter and the layout manager are both set here. The scroll listener casts the
        // layout manager to LinearLayoutManager, so it must be a LinearLayoutManager.
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Click handlers are wired first. The sort header is then sized to the filter, the
        // calendar bars are wired, and bindDataView() picks the loading, empty or list state from
        // the cached status.
        setListeners();
        checkAndShowSortBy();
        setListenersForCalendar();
        bindDataView();

        // Only the page the user can see loads data and reports itself to the host. Other pages
        // wait until setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);
            // After a configuration change, the dialog that was open is rebuilt at its saved
            // selected position, chosen by the dialog name that onSaveInstanceState stored.
            if (savedInstanceState != null && savedInstanceState.containsKey("single_selection_dialog"))
            {
                fromSaveInstance = true;
                if (savedInstanceState.getString("single_selection_dialog").equals("sortby_dailog"))
                {
                    showSortDialog(savedInstanceState.getInt("SingleSelectionDialogPosition"));
                } else if (savedInstanceState.getString("single_selection_dialog").equals("filter_dialog")) {
                    showFilterSelectionDialog(savedInstanceState.getInt("SingleSelectionDialogPosition"));
                } else if (savedInstanceState.getString("single_selection_dialog").equals("portal_dialog")) {
                    showPortalSelectionDialog(savedInstanceState.getInt("SingleSelectionDialogPosition"));
                }
            }
            // Reset at once, so that any later opening of a dialog takes its position from the
            // current filter again.
            fromSaveInstance = false;
            // Starts a request when the service has not been searched yet. Otherwise it shows the
            // disabled, empty or cached state.
            loadData();
            // The automatic callout runs only on a fresh creation in tab mode. It is skipped when
            // the fragment is restored from saved state.
            if (isTab && savedInstanceState == null && getContext() != null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the searchsdk_callout_call_delay integer resource, and only
                        // for services with callouts or deep links. The service object's selected
                        // position chooses the row. A position at or past the list size opens
                        // nothing.
                        if (ZOSServiceUtil.isCallOutEnabledService(serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {
                            int pos = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                            if (pos < resultViewModelList.size()) {
                                final ResultViewModel resultViewModel = resultViewModelList.get(pos);
                                MetaDataObject metaDataObject = searchResultsHolder.getMetaData(serviceName, portalId);
                                SDKCalloutListener sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                // The shown check makes this open the result only once per
                                // showing. It is cleared right after opening.
                                if (isVisible && shown) {
                                    sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                    shown = false;
                                }
                                // The observers below refresh row pos when the opened result's
                                // live data changes, for example a read status or flag for the
                                // "mails" service. Each row model type is cast from the service
                                // name, so that name must match the model the adapter built.
                                if (getActivity() != null && isAdded() && getView() != null) {
                                    if (serviceName.equals("mails")) {
                                        MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModel;
                                        mailResultViewModel.getReadStatusLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean isRead) {
                                                resultsAdapter.notifyItemChanged(pos);
                                            }
                                        });

                                        mailResultViewModel.getFlag().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                                            @Override
                                            public void onChanged(Integer flag) {
                                                resultsAdapter.notifyItemChanged(pos);
                                            }
                                        });
                                    }
                                    if (serviceName.equals("gmail")) {
                                        GMailResultViewModel gMailResultViewModel = (GMailResultViewModel) resultViewModel;
                                        gMailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                                            @Override
                                            public void onChanged(Boolean isRead) {
                                                resultsAdapter.notifyItemChanged(pos);
                                            }
                                        });
                                    } else if(serviceName.equals("workdrive")){
                                        WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModel;
                                        workDriveResultViewModel.getfName().observe(getActivity(), new Observer<String>() {
                                            @Override
                                            public void onChanged(String s) {
                                                resultsAdapter.notifyItemChanged(pos);
                                            }
                                        });
                                    }
                                    else if(resultViewModel.getServiceName().equals("projects")){
                                        ProjectsResultViewModel  projectsResultViewModel = (ProjectsResultViewModel) resultViewModel;
                                        // Both project observers remove themselves after their
                                        // first change, so each refreshes the row only once. The
                                        // mail observers stay attached for the lifetime of their
                                        // owner.
                                        projectsResultViewModel.getLiveTitle().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                            @Override
                                            public void onChanged(String s) {
                                                resultsAdapter.notifyItemChanged(pos);
                                                projectsResultViewModel.getLiveTitle().removeObserver(this);
                                            }
                                        });
                                        projectsResultViewModel.getLiveAssigneeListener().observe((LifecycleOwner) getContext(), new Observer<ProjectUsers>() {
                                            @Override
                                            public void onChanged(ProjectUsers assignee) {
                                                resultsAdapter.notifyItemChanged(pos);
                                                projectsResultViewModel.getLiveAssigneeListener().removeObserver(this);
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
        return view;
    }

    private void setRecyclerView() {

        // Rebuilds the adapter from the current resultViewModelList, which notifyDataChange() has
        // just taken from the holder. It then adds a scroll listener with the same five-row
        // threshold. This path does not call recyclerView.setAdapter.
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, searchResultsHolder.getMetaData(serviceName, portalId), longClickListenerForQuickActionsInterfaceClickListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Same rule as in onCreateView. If the item count is at most the last visible
                    // index plus five, the next page is fetched, unless a load is already pending.
                    if (!isLoading && (layoutManager.getItemCount() <= (lastVisibleItem + 5))) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        // showRecyclerView() also refreshes the portal and calendar headers.
        showRecyclerView();
    }

    /**
     * Chooses the portal header from the service and its filter. It also runs each time the list
     * is shown or resumed.
     */
    protected void checkAndShowPortalInfo() {
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        // Case 1: the filter allows multi-portal search. The current portal name is shown in the
        // app colour, and the all-portal text and the click handlers are turned on.
        if (abstractFilter != null && abstractFilter.isHasMultiPortal()) {
            serviceDetailLayout.setVisibility(View.VISIBLE);
            portalInfoLayout.setVisibility(View.VISIBLE);
            portalObject = DBQueryUtil.getPortalObject(serviceName, portalId);
            if (portalObject != null) {
                portalName.setText(portalObject.getDisplayName());
                portalName.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
            }
            setAllPortalName(serviceName);
            setListeners();
        } else if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
            serviceDetailLayout.setVisibility(View.VISIBLE);
            portalInfoLayout.setVisibility(View.VISIBLE);
            portalObject = DBQueryUtil.getPortalObject(serviceName, portalId);
            if (portalObject != null) {
                portalName.setText(portalObject.getDisplayName());
                portalName.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                portalName.setOnClickListener(null);
                allPortalText.setVisibility(View.GONE);
                allPortalTextArrow.setVisibility(View.GONE);
            } else {
                portalInfoLayout.setVisibility(View.GONE);
            }
        } else if (serviceName.equals("documents") || serviceName.equals("notebook")) {
            allPortalText.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
            checkAndShowFilterInfo();
        } else {
            portalInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void checkAndShowFilterInfo() {
        // The portal row is shown as a filter row only for the four service names listed.
        // setAllPortalName() fills text only for multi-portal services and for "documents" and
        // "notebook".
        if (serviceName.equals("cliq") || serviceName.equals("documents") || serviceName.equals("workdrive") || serviceName.equals("notebook")) {
            serviceDetailLayout.setVisibility(View.VISIBLE);
            portalInfoLayout.setVisibility(View.VISIBLE);
            setAllPortalName(serviceName);
        }
    }

    /**
     * The sort bar is shown only outside the list-view activity and only for services that support
     * sorting.
     */
    private void checkAndShowSortBy() {
        if (!isListViewActivity && ZOSServiceUtil.isSortByEnabledService(serviceName)) {

            serviceDetailLayout.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.VISIBLE);

            // Only the "sorttime" sort name shows the time label. A null filter, a null sort name
            // and any other name, including "sortduedate", show the relevance label.
            if (abstractFilter == null || abstractFilter.getSortName() == null) {
                sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
            } else if (abstractFilter.getSortName().equals("sorttime")) {
                sortByText.setText(R.string.searchsdk_filter_sort_by_value_time);
            } else {
                sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
            }
        } else {
            sortLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the all-portal label and its arrow visible, then sets the label for the service.
     */
    private void setAllPortalName(String serviceName) {
        allPortalText.setVisibility(View.VISIBLE);
        allPortalTextArrow.setVisibility(View.VISIBLE);

        // Multi-portal services use their own "all portals" text resource.
        if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
            allPortalText.setText(getString(ZOSServiceUtil.getServiceObject(serviceName).getAllPortalDispTextResID()));
        } else {
            switch (serviceName) {
                case "documents":
                    allPortalText.setText(R.string.searchsdk_filter_docs_ownership_title);
                    // The ownership label is found by a string key built from a prefix plus the
                    // filter's ownership name with whitespace trimmed. The filter must be a
                    // DocsFilterObject with an ownership set.
                    String docsOwnershipName = ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + ((DocsFilterObject) abstractFilter).getOwnerShip().getName().trim());
                    portalName.setText(docsOwnershipName);
                    break;

                case "notebook":
                    allPortalText.setText(R.string.searchsdk_filter_searchin_title);
                    // Same key scheme for the notebook module. The filter must be a
                    // NoteBookFilterObject with a module set.
                    portalName.setText(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_type_" + ((NoteBookFilterObject) abstractFilter).getModule().getName().trim()));
                    break;

            }
        }
    }

    /**
     * The all-portal text switches the host to the all-portal view. The portal name opens the
     * filter or portal picker. The sort bar opens the sort dialog at position 0, and that position
     * is used only when a saved dialog is being restored.
     */
    private void setListeners() {
        allPortalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchAllPortals();
            }
        });
        portalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterOrPortalDialog();
            }
        });
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog(0);
            }
        });
    }

    /**
     * Both calendar bars reset the selected row to 0 and rebuild the adapter before switching the
     * event type. An event type of "1" selects upcoming events and "-1" selects completed events,
     * as loadData() and checkAndShowCalendarEventInfo() read it.
     */
    private void setListenersForCalendar() {
        upcomingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown = true;
                ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaData, longClickListenerForQuickActionsInterfaceClickListener);
                recyclerView.setAdapter(resultsAdapter);
                // Tapping the bar that is already active does not reload. The request is reissued
                // only when the stored event type differs.
                if (abstractFilter instanceof CalendarFilterObject) {
                    CalendarFilterObject calenderFilter = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
                    if (!calenderFilter.getEventType().equals("1")) {
                        // Pending requests tagged "searchrequest" are cancelled first, so that a
                        // response for the other event type cannot arrive after the switch.
                        VolleyManager.getInstance().cancelAll("searchrequest");
                        calenderFilter.setEventType("1");
                        SearchFiltersHolder.getInstance().addFilters(calenderFilter, serviceName);
                        highLightHeaderAndLoadResults();
                    }
                }
            }
        });

        completedBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown = true;
                ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaData, longClickListenerForQuickActionsInterfaceClickListener);
                recyclerView.setAdapter(resultsAdapter);
                // This bar casts the stored filter to CalendarFilterObject directly, so it expects
                // the calendar service's filter to be of that type.
                CalendarFilterObject calenderFilter = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
                if (!calenderFilter.getEventType().equals("-1")) {
                    VolleyManager.getInstance().cancelAll("searchrequest");
                    calenderFilter.setEventType("-1");
                    SearchFiltersHolder.getInstance().addFilters(calenderFilter, serviceName);
                    highLightHeaderAndLoadResults();
                }
            }
        });
    }


    /**
     * Hides the event-type header unless the service is "calendar" with a calendar filter.
     * Otherwise it highlights the bar that matches the stored event type: "1" selects upcoming,
     * and any other value selects completed.
     */
    private void checkAndShowCalendarEventInfo() {
        if (!serviceName.equals("calendar") || !(abstractFilter instanceof CalendarFilterObject)) {
            eventDetailsLayout.setVisibility(View.GONE);
            return;
        }
        eventDetailsLayout.setBackground(getResources().getDrawable(R.drawable.searchsdk_calendar_header_border));
        eventDetailsLayout.setVisibility(View.VISIBLE);
        CalendarFilterObject calenderFilter = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
        if (calenderFilter.getEventType().trim().equals("1")) {
            upcomingBar.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
            completedBar.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
            completedBarHighlighter.setVisibility(View.INVISIBLE);
            upcomingBarHighlighter.setVisibility(View.VISIBLE);

        } else {
            completedBar.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
            upcomingBar.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
            completedBarHighlighter.setVisibility(View.VISIBLE);
            upcomingBarHighlighter.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Marks the filter as multi-portal, resets the service's selected row and count to 0, and
     * hands control to the host to show the all-portal results.
     */
    private void searchAllPortals() {
        abstractFilter.setMultiPortalSearch(true);
        ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
        ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
        allPortalClickListener.switchToAllPortal(serviceName);
    }

    /**
     * Starts a refresh only when no load is pending, and sets the flag first so that scroll events
     * do not start another request.
     */
    private void searchCall() {
        if (!isLoading) {
            isLoading = true;
            refresh();
        }
    }

    /**
     * The order matters here. The header is updated, the cached results for the service are
     * cleared, and the loading view is shown before the new request goes out.
     */
    private void highLightHeaderAndLoadResults() {
        checkAndShowCalendarEventInfo();
        searchResultsHolder.clearResults(serviceName);
        showLoadingView();
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Views are removed from the layout before the view is torn down. An open single-selection
        // dialog is dismissed so that it does not outlive the fragment's view.
        layout.removeAllViews();
        super.onDestroyView();
        if (singleSelectionDialog != null) {
            singleSelectionDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadMore() {
        try {
            loadMoreResults(serviceName);
        } catch (JSONException e) {
            ZOSLogger.e(LOG_TAG, "Exception during load more of " + serviceName + " : " + e.toString());
        }
    }

    /**
     * Decides from the holder's status for the service what the page shows, and makes a request
     * only in the NOT_SEARCHED case.
     */
    private void loadData() {
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            showLoadingView();
            // The loading view is shown even if a request is already pending. In that case no
            // second request is made.
            if(!isLoading) {
                isLoading = true;

                refresh();
            }
        } else if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.SEARCH_DISABLED)) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        } else if (searchResultsHolder.getPortalResults(serviceName, portalId) != null && searchResultsHolder.getPortalResults(serviceName, portalId).getRespCode() == -1L) {
            showDisabledView(getString(R.string.searchsdk_this) + " " + getString(ZOSServiceUtil.getServiceObject(serviceName).getPortalNameResID()) + " " + getString(R.string.searchsdk_error_portal_disabled));
        } else {
            // Calendar rows are always rebuilt from the full stored result list. They are split
            // into completed or upcoming results according to the event type, so switching bars
            // needs no new data for this step.
            if (serviceName.equals("calendar")) {
                checkAndShowCalendarEventInfo();
                List<AbstractSearchResult> completeResultList = searchResultsHolder.getAbstractResultList(serviceName, portalId);
                if (((CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName)).getEventType().equals("-1")) {
                    if (completeResultList != null) {
                        resultViewModelList.clear();
                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(FilterUtil.getCompletedResults(completeResultList), serviceName));
                    }
                } else {
                    if (completeResultList != null) {
                        resultViewModelList.clear();
                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList(FilterUtil.getUpComingResults(completeResultList), serviceName));
                    }
                }
                // An empty split shows the empty view, which may offer to change the filter.
                if (resultViewModelList.isEmpty()) {
                    showEmptyView();
                } else {
                    resultsAdapter.notifyDataSetChanged();
                    showRecyclerView();
                }
            }else {if (resultViewModelList.isEmpty()) {
                resultViewModelList.addAll(searchResultsHolder.getResultList(serviceName, portalId));
                if (resultViewModelList.isEmpty()) {
                    showEmptyView();
                } else {
                    resultsAdapter.notifyDataSetChanged();
                    showRecyclerView();
                }
            }}
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is written only while the activity is changing configuration, for example on
        // rotation. The dialog name and position are stored only when a single-selection dialog is
        // showing.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            super.onSaveInstanceState(outState);
            if (singleSelectionDialog != null && singleSelectionDialog.isShowing()) {
                outState.putString("single_selection_dialog", dialogName);
                outState.putInt("SingleSelectionDialogPosition", singleSelectionDialog.getSelectedPosition());
            }
            outState.putString("ServiceName", serviceName);
            outState.putString("portal_id", portalId);
        }
    }

    /**
     * A service is treated as disabled when its results carry a response code of -1. Null results
     * are not disabled.
     */
    public boolean isServiceDisabled(ServiceResults serviceResults) {
        return serviceResults != null && serviceResults.getResponseCode() == -1L;
    }

    /**
     * A portal is treated as disabled when this fragment's portal results carry a response code of
     * -4. Missing service or portal results are not disabled.
     */
    public boolean isPortalDisabled(ServiceResults serviceResults) {
        return serviceResults != null && serviceResults.getPortalResults(portalId) != null && serviceResults.getPortalResults(portalId).getRespCode() == -4L;
    }

    /**
     * Appends the next page. The next start offset is the current row count, and the page is
     * fetched with the current query and filter after a one-second delay.
     */
    protected void loadMoreResults(String serviceName) throws JSONException {
        int start = resultViewModelList.size();
        SearchResultsHolder.getInstance().getSearchQueryObject();
        MetaDataObject lastMetaData = searchResultsHolder.getMetaData(serviceName, portalId);

        // Example: 50 rows give 50 % 25 = 0, so the page from start 50 is requested. 37 rows give
        // 12, so loading stops, unless the service is an external connector whose last metadata
        // still has a non-empty cursor.
        cursor = lastMetaData != null ? lastMetaData.getCursor() : null;
        // A partial page means there is nothing more to load, unless a connector still has a cursor.
        if (start % 25 != 0 && (!ZohoOneSearchSDK.isExternalConnector(serviceName) || cursor == null || cursor.isEmpty())) {
            isLoading = false;
            return;
        }
        // The page size comes from the searchsdk_search_results_count_limit resource. The first
        // page always uses 25.
        int resultCount = getResources().getInteger(R.integer.searchsdk_search_results_count_limit);

        Set<String> serviceList = new HashSet<>();
        serviceList.add(serviceName);

        // The cached query object is converted to a SearchQuery, and the filter stored now is
        // attached. A filter change made since the first page therefore applies to this page too.
        SearchQuery query = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
        AbstractFilter abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        query.setFilterObject(abstractFilter);

        // Scoped to this one service with the offset and cursor worked out above. Scroll mode is
        // off, as in refresh().
        final SearchRequest.SearchRequestBuilder requestBuilder = new SearchRequest.SearchRequestBuilder().setScope(serviceName).setQuery(query).setStart(start).setResultCount(resultCount).addServices(serviceList).setScroll(false).setCursor(cursor);

        // Reports the page index to analytics. Example: start 50 gives page 2.
        EventTracker.searchPagination(serviceName, (start / 25));

        // A null row at index start acts as the loading placeholder. Each callback below removes
        // it by value and notifies removal at the same index.
        resultViewModelList.add(null);
        resultsAdapter.notifyItemInserted(start);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment has been detached when the delay ends, no request is sent and
                // the placeholder is removed.
                if (isAdded()) {
                    SearchClientSDK.getSearchAPI().search(requestBuilder.build(), new SearchRequestCallback() {
                        public void onSearchRequestReady() {
                        }

                        @Override
                        public void onSearchRequestCompleted(SearchResults2 searchResults) {
                            // The placeholder is removed before the new rows are inserted, so that
                            // the new rows begin at index start.
                            if (resultViewModelList != null) {
                                resultViewModelList.remove(null);   //remove the loading.
                                resultsAdapter.notifyItemRemoved(start);

                                // Only results for this portal are converted to view models. A
                                // response without results for the service adds nothing, but the
                                // placeholder is still removed.
                                if (searchResults.hasResults(serviceName)) {
                                    ServiceResults serviceResults = searchResults.getResults(serviceName);
                                    List<ResultViewModel> moreResultViewModelList = DataModelToViewModelUtil.getViewModelList(serviceResults.getSearchResults(portalId), serviceName);

                                    if (!moreResultViewModelList.isEmpty()) {
                                        resultViewModelList.addAll(moreResultViewModelList);
                                        // The holder's stored list for this service and portal is
                                        // extended as well, so a later bind from the holder
                                        // matches what is shown.
                                        searchResultsHolder.addMoreSearchResultList(serviceName, portalId, serviceResults.getSearchResults(portalId));
                                        // For external connectors, the new page's metadata
                                        // replaces the stored one for this portal, so the next
                                        // loadMoreResults() reads the new cursor.
                                        if (ZohoOneSearchSDK.isExternalConnector(serviceName) && searchResultsHolder.getServiceVsSearchResults().get(serviceName) != null) {
                                            ServiceResults currentServiceRes = searchResultsHolder.getServiceVsSearchResults().get(serviceName);
                                            currentServiceRes.setPortalMetaDataObject(portalId, serviceResults.getMetaDataObject(portalId));
                                        }
                                        resultsAdapter.notifyItemRangeInserted(start, moreResultViewModelList.size());
                                    }
                                }
                            }
                            // Cleared after every completed response, whether or not rows were
                            // added, so scrolling can trigger the next page.
                            isLoading = false;
                        }

                        @Override
                        public void onSearchRequestError(SearchError searchError) {
                            isLoading = false;
                            if (resultViewModelList != null) {
                                resultViewModelList.remove(null);   //remove the loading.
                            }
                            resultsAdapter.notifyItemRemoved(start);
                            StatusBarUtils.displayStatusWithDismiss(layout, R.string.searchsdk_error_request_failed, 0);
                        }
                    });
                } else {
                    isLoading = false;
                    if (resultViewModelList != null) {
                        resultViewModelList.remove(null);   //remove the loading.
                    }
                    resultsAdapter.notifyItemRemoved(start);
                }
            }
        }, 1000);
    }

    /**
     * Takes the holder's current list for this service and portal. A null or empty list shows the
     * empty view. Otherwise setRecyclerView() builds an adapter over the new list.
     */
    public void notifyDataChange() {
        resultViewModelList = searchResultsHolder.getResultList(serviceName, portalId);
        if (resultViewModelList == null || resultViewModelList.isEmpty()) {
            showEmptyView();
        } else {
            setRecyclerView();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            saveSearchIndicationListener.onFragmentChange(this);


            // The adapter is created here only if onCreateView has not already done so.
            if (resultsAdapter == null) {
                resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaData, longClickListenerForQuickActionsInterfaceClickListener);
                recyclerView.setAdapter(resultsAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }

            loadData();

            // In tab mode, the result at the service's selected position is opened after the
            // callout delay. Unlike onCreateView, this path does not check the shown flag, so it
            // opens on each time the tab becomes visible.
            if (isTab && getContext() != null && isAdded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ZOSServiceUtil.isCallOutEnabledService(serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {
                            int pos = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                            if (pos < resultViewModelList.size()) {
                                final ResultViewModel resultViewModel = resultViewModelList.get(pos);

                                MetaDataObject metaDataObject = searchResultsHolder.getMetaData(serviceName, portalId);
                                SDKCalloutListener sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                if (isVisible) {
                                    sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                }
                            }

                        }
                    }
                }, getContext().getResources().getInteger(R.integer.searchsdk_callout_call_delay));

            }

        } else if (!isVisibleToUser) {

            // When hidden, this fragment's observers on the filter view model are removed, and the
            // visible flag is cleared so that pending callouts do not open.
            if (filterViewModel != null) {
                filterViewModel.getFilterObject().removeObservers(this);
            }
            isVisible = false;
            // In tab mode, a hidden tab pops one entry off the activity's back stack, if there is
            // one.
            if (ZohoOneSearchSDK.isTab() && getActivity() != null && isAdded() && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void newSearch() {
        showLoadingView();
        checkAndShowPortalInfo();
        checkAndShowCalendarEventInfo();
        isLoading = true;
        refresh();
    }

    @Override
    public void refresh() {
        // When checkNetwork() returns false no request is made, and the swipe-refresh indicator is
        // not reset here.
        if(checkNetwork()) {
            SearchQuery query = ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject());
            AbstractFilter abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
            query.setFilterObject(abstractFilter);

            SearchRequest.SearchRequestBuilder requestBuilder = new SearchRequest.SearchRequestBuilder().setScope(serviceName).setQuery(query).setStart(0)
                    .setResultCount(25).addService(serviceName).setScroll(false);
            final SearchRequest searchRequest = requestBuilder.build();

            SearchClientSDK.getSearchAPI().search(searchRequest, new SearchRequestCallback() {
                public void onSearchRequestReady() {
                }

                @Override
                public void onSearchRequestCompleted(SearchResults2 searchResults) {
                    // Cleared before the isAdded check, so a response that arrives after detach
                    // still allows later loads.
                    isLoading = false;
                    if (isAdded() && searchResults != null) {
                        // A disabled service or portal shows the disabled view and leaves the
                        // holder and list unchanged.
                        if (isServiceDisabled(searchResults.getResults(serviceName))) {
                            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
                        } else if (isPortalDisabled(searchResults.getResults(serviceName))) {
                            String errorMsg = getString(R.string.searchsdk_this) + " " + getString(ZOSServiceUtil.getServiceObject(serviceName).getPortalNameResID()) + " " + getString(R.string.searchsdk_error_portal_disabled);
                            showDisabledView(errorMsg);
                        } else {
                            // A response with results for the service marks it HAS_SEARCH_RESULTS
                            // and stores them. A response without them marks ZERO_RESULT and
                            // clears this portal's cached results.
                            if (searchResults.getResults(serviceName) != null) {
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                searchResultsHolder.addSearchResults(serviceName, searchResults.getResults(serviceName));
                            } else {
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.ZERO_RESULT);
                                searchResultsHolder.clearPortalResults(serviceName, portalId);
                            }

                            // New metadata is pushed to the current adapter, and the shared list
                            // is refilled in place from the holder.
                            metaData = searchResultsHolder.getMetaData(serviceName, portalId);
                            resultsAdapter.setMetaDataObject(metaData);
                            resultViewModelList.clear();
                            if (searchResultsHolder.getResultList(serviceName, portalId) != null) {
                                resultViewModelList.addAll(searchResultsHolder.getResultList(serviceName, portalId));
                            }
                            if (!resultViewModelList.isEmpty()) {
                                // A new adapter is built over the refilled list. The old load-more
                                // listener is removed before the new one is added, so a scroll
                                // does not trigger onLoadMore once per listener.
                                resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, resultViewModelList, metaData, longClickListenerForQuickActionsInterfaceClickListener);
                                recyclerView.removeOnScrollListener(loadMoreScrollListener);
                                recyclerView.addOnScrollListener(loadMoreScrollListener = new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        {
                                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                                            if (!isLoading && (layoutManager.getItemCount() <= (lastVisibleItem + 5))) {
                                                isLoading = true;
                                                onLoadMore();
                                            }
                                        }
                                    }
                                });
                                recyclerView.setAdapter(resultsAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                showRecyclerView();
                                // A new result set always starts with the first row selected, so
                                // the tab-mode callout below opens row 0.
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                if (isTab) {
                                    ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                                    // This calls Fragment.isVisible(), not the isVisible field.
                                    // The delayed callout itself then checks the field.
                                    if (getContext() != null && isAdded() && isVisible()) {

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (ZOSServiceUtil.isCallOutEnabledService(serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {

                                                    int pos = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                                                    if (pos < resultViewModelList.size()) {
                                                        final ResultViewModel resultViewModel = resultViewModelList.get(pos);
                                                        MetaDataObject metaDataObject = searchResultsHolder.getMetaData(serviceName, portalId);
                                                        SDKCalloutListener sdkCalloutListener = new SDKCalloutListener(getContext(), resultViewModel, metaDataObject);
                                                        if (isVisible) {
                                                            sdkCalloutListener.openResult(recyclerView, true, true, ZohoOneSearchSDK.isTab());
                                                        }

                                                        if (getContext() != null && isAdded()) {
                                                            if (serviceName.equals("mails")) {
                                                                MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModel;
                                                                mailResultViewModel.getReadStatusLiveData().observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
                                                                    @Override
                                                                    public void onChanged(Boolean isRead) {
                                                                        resultsAdapter.notifyItemChanged(pos);
                                                                    }
                                                                });
                                                                mailResultViewModel.getFlag().observe(getActivity(), new Observer<Integer>() {
                                                                    @Override
                                                                    public void onChanged(Integer flag) {
                                                                        resultsAdapter.notifyItemChanged(pos);
                                                                    }
                                                                });
                                                                // For the "mails" service the method returns after
                                                                // adding the read-status and flag observers, so the
                                                                // branches for other services are not checked.
                                                                return;
                                                            }
                                                            if (serviceName.equals("gmail")) {
                                                                GMailResultViewModel gMailResultViewModel = (GMailResultViewModel) resultViewModel;
                                                                gMailResultViewModel.getReadStatusLiveData().observe(getActivity(), new Observer<Boolean>() {
                                                                    @Override
                                                                    public void onChanged(Boolean isRead) {
                                                                        resultsAdapter.notifyItemChanged(pos);
                                                                    }
                                                                });

                                                            }else if(serviceName.equals("workdrive")){
                                                                WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModel;
                                                                workDriveResultViewModel.getfName().observe(getActivity(), new Observer<String>() {
                                                                    @Override
                                                                    public void onChanged(String s) {
                                                                        resultsAdapter.notifyItemChanged(pos);
                                                                    }
                                                                });

                                                            } else if(resultViewModel.getServiceName().equals("projects")){
                                                                ProjectsResultViewModel  projectsResultViewModel = (ProjectsResultViewModel) resultViewModel;
                                                                projectsResultViewModel.getLiveTitle().observe((LifecycleOwner) getContext(), new Observer<String>() {
                                                                    @Override
                                                                    public void onChanged(String s) {
                                                                        resultsAdapter.notifyItemChanged(pos);
                                                                        projectsResultViewModel.getLiveTitle().removeObserver(this);
                                                                    }
                                                                });
                                                                projectsResultViewModel.getLiveAssigneeListener().observe((LifecycleOwner) getContext(), new Observer<ProjectUsers>() {
                                                                    @Override
                                                                    public void onChanged(ProjectUsers assignee) {
                                                                        resultsAdapter.notifyItemChanged(pos);
                                                                        projectsResultViewModel.getLiveAssigneeListener().removeObserver(this);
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
                                showEmptyView();
                            }
                        }
                    }
                    // Clears the pull-to-refresh spinner after any completed response, including
                    // disabled ones.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }
            });
        }
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(true);
    }

    @Override
    public void updateList(int position) {
        resultsAdapter.notifyItemChanged(position);
    }

    @Override
    public void showRecyclerView() {
        super.showRecyclerView();
        checkAndShowPortalInfo();
        checkAndShowCalendarEventInfo();
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        if (ZOSServiceUtil.isFilterEnabledService(serviceName) && !FilterUtil.isDefaultFilter(serviceName, abstractFilter)) {
            setChangeFilterLayout();
        } else {
            changeFilterText.setVisibility(View.GONE);
        }
        // For the "connector" service, the retry button becomes a plain link that opens the
        // feedback URL from URLGenerators in a browser view intent.
        if (serviceName.equals("connector")) {
            retry.setVisibility(View.VISIBLE);
            retry.setBackground(null);
            retry.setText(R.string.searchsdk_no_search_results_feedback_form_msg);
            retry.setAllCaps(false);
            retry.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent searchIntent = new Intent(Intent.ACTION_VIEW, URLGenerators.getFeedBackURLForConnectorNoResults());
                    startActivity(searchIntent);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.currentTimeMillis();

        if (serviceName.equals("mails") || serviceName.equals("workdrive") || serviceName.equals("projects") || serviceName.equals("gmail")) {
            resultsAdapter.notifyItemChanged(ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition());
        }
        if (isServiceDisabled(searchResultsHolder.getSearchServiceResults(serviceName))) {
            showDisabledView(getString(R.string.searchsdk_error_service_disabled));
        } else if (isPortalDisabled(searchResultsHolder.getSearchServiceResults(serviceName))) {
            String errorMsg = getString(R.string.searchsdk_this) + " " + getString(ZOSServiceUtil.getServiceObject(serviceName).getPortalNameResID()) + " " + getString(R.string.searchsdk_error_portal_disabled);
            showDisabledView(errorMsg);
        }

        // The headers are refreshed last, because a filter may have changed while another screen
        // was in front.
        checkAndShowPortalInfo();
        checkAndShowCalendarEventInfo();
    }

    /**
     * The "cliq", "documents" and "notebook" services show a filter picker in place of the portal
     * picker. showFilterSelectionDialog handles only "documents" and "notebook".
     */
    public void openFilterOrPortalDialog() {
        if (serviceName.equals("cliq") || serviceName.equals("documents") || serviceName.equals("notebook")) {
            showFilterSelectionDialog(0);
        } else {
            showPortalSelectionDialog(0);
        }
    }

    /**
     * Builds the sort picker. It has relevance and time options, plus a due-date option only for
     * the "projects" service when exactly one module with id 3, 5 or 6 is selected.
     */
    public void showSortDialog(int position) {
        dialogName = "sortby_dailog";
        List<String> sortBy = new ArrayList<>();
        int selectedSortBy = 0;
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);

        sortBy.add(getString(R.string.searchsdk_filter_sort_by_value_relevance));
        sortBy.add(getString(R.string.searchsdk_filter_sort_by_value_time));

        // The "projects" service expects a ProjectFilterObject here.
        if (serviceName.equals("projects")) {
            ProjectFilterObject projectFilterObject = (ProjectFilterObject) abstractFilter;
            projectFilterObject.getModuleObjectList();

            if (projectFilterObject.getModuleObjectList().size() == 1) {
                ChildFilterObject projectObj = projectFilterObject.getModuleObjectList().get(0);
                if (projectObj.getId() == 3L || projectObj.getId() == 6L || projectObj.getId() == 5L) {
                    sortBy.add(getString(R.string.searchsdk_filter_project_due_date));
                }
            }
        }

        singleSelectionDialog = new SingleSelectionDialog(sortBy, getActivity());
        singleSelectionDialog.setTitle(R.string.searchsdk_filter_sort_by_title);

        // The selection follows the stored sort name. "sortduedate" maps to index 2 only when that
        // option exists, and anything else maps to 0.
        if (abstractFilter != null) {
            if ("sorttime".equals(abstractFilter.getSortName())) {
                selectedSortBy = 1;
            } else if ("sortduedate".equals(abstractFilter.getSortName()) && sortBy.size() >= 3) {
                selectedSortBy = 2;
            } else {
                selectedSortBy = 0;
            }
        }
        // A restored dialog keeps the user's unsaved choice (position) instead of the filter's
        // value.
        if(!fromSaveInstance) {
            singleSelectionDialog.setSelectedPosition(selectedSortBy);
        } else {
            singleSelectionDialog.setSelectedPosition(position);
        }

        // Tapping an option changes the sort name on the filter object at once. The search reruns
        // only on Apply.
        singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0) {
                    abstractFilter.setSortName("sortrelv");
                } else if (which == 1) {
                    abstractFilter.setSortName("sorttime");
                } else if (which == 2) {
                    abstractFilter.setSortName("sortduedate");
                }
                singleSelectionDialog.setSelectedPosition(which);
            }
        });

        // The label is set from the sort name the last tap left, so a due-date choice shows the
        // relevance label. The sort name is then set again from the dialog's selected position.
        singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("sorttime".equals(abstractFilter.getSortName())) {
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_time);
                } else {
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
                }
                if (singleSelectionDialog.getSelectedPosition() == 0) {
                    abstractFilter.setSortName("sortrelv");
                } else if (singleSelectionDialog.getSelectedPosition() == 1) {
                    abstractFilter.setSortName("sorttime");
                } else if (singleSelectionDialog.getSelectedPosition() == 2) {
                    abstractFilter.setSortName("sortduedate");
                }
                // The filter is stored back into the holder before refresh(), because refresh()
                // reads the filter from the holder.
                SearchFiltersHolder.getInstance().addFilters(abstractFilter, serviceName);
                showLoadingView();
                refresh();
            }
        });
        singleSelectionDialog.show();

    }

    /**
     * Builds the ownership picker for "documents" or the module picker for "notebook". Apply
     * stores the filter, updates the header, notifies the host and reloads.
     */
    private void showFilterSelectionDialog(int position) {
        dialogName = "filter_dialog";
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        if (serviceName.equals("documents")) {
            final DocsFilterObject docsFilterObject = (DocsFilterObject) abstractFilter;
            // Option codes come from a string array resource, and their labels are looked up by
            // key through FilterUtil. An option's index in that array is its dialog position.
            List<String> docsFilterOptions = Arrays.asList(getResources().getStringArray(R.array.searchsdk_doc_filter_files_server_code));
            List<String> docsOwnerShipDisplayNameList = FilterUtil.getDisplayTexts(docsFilterOptions, FilterUtil.FilterStringKeyType.DOCS_OWNERSHIP_TYPE);
            singleSelectionDialog = new SingleSelectionDialog(docsOwnerShipDisplayNameList, getContext());
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_docs_ownership_title);
            if(!fromSaveInstance) {
                // If the current ownership name is not in the array, indexOf returns -1 and that
                // value is passed to the dialog.
                singleSelectionDialog.setSelectedPosition(docsFilterOptions.indexOf(docsFilterObject.getOwnerShip().getName()));
            } else {
                // On restore, the ownership is rebuilt from the saved position's code, so the
                // filter matches the choice the user had made before the configuration change.
                singleSelectionDialog.setSelectedPosition(position);
                // Added code to set filter values when activity is restarted.
                ChildFilterObject filterObject = new ChildFilterObject();
                filterObject.setName(docsFilterOptions.get(position));
                filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + filterObject.getName()));
                singleSelectionDialog.setSelectedPosition(position);
                docsFilterObject.setOwnerShip(filterObject);
            }

            // Each tap replaces the ownership on the filter object at once. The holder copy is
            // written only on Apply.
            singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ChildFilterObject filterObject = new ChildFilterObject();
                    filterObject.setName(docsFilterOptions.get(which));
                    filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + filterObject.getName()));
                    singleSelectionDialog.setSelectedPosition(which);
                    docsFilterObject.setOwnerShip(filterObject);
                }
            });

            // Apply stores the filter, refreshes the header text from it, tells the host that the
            // filter changed so the host can show its filter indicator, and reloads.
            singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SearchFiltersHolder.getInstance().addFilters(docsFilterObject, serviceName);
                    checkAndShowPortalInfo();
                    filterIndicationListener.onChange(serviceName);
                    showLoadingView();
                    refresh();
                }
            });
            singleSelectionDialog.show();
        } else if (serviceName.equals("notebook")) {
            // Same flow for notebooks, using module codes from a different array and a different
            // label key prefix.
            final NoteBookFilterObject noteBookFilterObject = (NoteBookFilterObject) abstractFilter;
            List<String> docsFilterOptions = Arrays.asList(getResources().getStringArray(R.array.searchsdk_notebook_filter_types_server_code));
            List<String> docsOwnerShipDisplayNameList = FilterUtil.getDisplayTexts(docsFilterOptions, FilterUtil.FilterStringKeyType.NOTE_BOOK_TYPE);
            singleSelectionDialog = new SingleSelectionDialog(docsOwnerShipDisplayNameList, getContext());
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_searchin_title);
            if(!fromSaveInstance) {
                singleSelectionDialog.setSelectedPosition(docsFilterOptions.indexOf(noteBookFilterObject.getModule().getName()));
            } else {
                ChildFilterObject filterObject = new ChildFilterObject();
                filterObject.setName(docsFilterOptions.get(position));
                filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_type_" + filterObject.getName()));
                noteBookFilterObject.setModule(filterObject);
                singleSelectionDialog.setSelectedPosition(position);
            }

            singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ChildFilterObject filterObject = new ChildFilterObject();
                    filterObject.setName(docsFilterOptions.get(which));
                    filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_type_" + filterObject.getName()));
                    noteBookFilterObject.setModule(filterObject);
                    singleSelectionDialog.setSelectedPosition(which);
                }
            });

            singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    SearchFiltersHolder.getInstance().addFilters(noteBookFilterObject, serviceName);
                    checkAndShowPortalInfo();
                    filterIndicationListener.onChange(serviceName);
                    showLoadingView();
                    refresh();
                }
            });
            singleSelectionDialog.show();
        }
    }

    /**
     * Lists the service's portals and preselects the current one. Apply switches to that portal
     * and reloads, or switches to the all-portal view for id 0.
     */
    private void showPortalSelectionDialog(int position) {
        dialogName = "portal_dialog";
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        final List<ParentFilterObject> portalList = DBQueryUtil.getPortalsList(serviceName, true);
        singleSelectionDialog = new SingleSelectionDialog(FilterUtil.getNamesList(portalList), getActivity());
        singleSelectionDialog.setTitle(ZOSServiceUtil.getServiceObject(serviceName).getSettingsPortalTextResID());
        if(!fromSaveInstance) {
            // portalId must parse as a long. A null or non-numeric value throws
            // NumberFormatException here.
            singleSelectionDialog.setSelectedPosition(FilterUtil.getPosition(Long.parseLong(portalId), portalList));
        } else {
            singleSelectionDialog.setSelectedPosition(position);
            // On restore, the saved choice is also staged as the pending portal, so that Apply
            // works without another tap.
            setPortalId(portalList.get(position));
        }

        singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap only stages the portal. portalId and the filter change on Apply.
                setPortalId(portalList.get(which));
                singleSelectionDialog.setSelectedPosition(which);
            }
        });

        singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Apply does nothing when no portal has been staged.
                if (selectedPortal != null) {
                    // A portal with id 0 stands for the all-portal entry, so the all-portal search
                    // runs instead of a single-portal reload.
                    if (selectedPortal.getId() == 0) {
                        searchAllPortals();
                        return;
                    }

                    abstractFilter.setMultiPortalSearch(false);
                    abstractFilter.setPortalObject(selectedPortal);

                    // Filter parts tied to the old portal are cleared: the department and modules
                    // for "support", the modules, custom filters and project for "projects", and
                    // the folders for "mails".
                    switch (serviceName) {
                        case "support":
                            DeskFilterObject deskFilterObject = (DeskFilterObject) abstractFilter;
                            deskFilterObject.setDepartment(null);
                            deskFilterObject.clearModuleList();
                            abstractFilter = deskFilterObject;
                            break;

                        case "projects":
                            ProjectFilterObject projectFilterObject = (ProjectFilterObject) abstractFilter;
                            projectFilterObject.clearModuleObjects();
                            projectFilterObject.clearCustomFilters();
                            projectFilterObject.setProjectObject(null);
                            abstractFilter = projectFilterObject;
                            break;

                        case "mails":
                            MailFilterObject mailFilterObject = (MailFilterObject) abstractFilter;
                            mailFilterObject.clearFolderList();
                            abstractFilter = mailFilterObject;
                            break;

                        default:
                            break;
                    }

                    SearchFiltersHolder.getInstance().addFilters(abstractFilter, serviceName);
                    // portalId is updated before the header and the reload, so both use the new
                    // portal's records and results.
                    portalId = String.valueOf(selectedPortal.getId());
                    checkAndShowPortalInfo();
                    showLoadingView();
                    refresh();
                }
            }
        });
        singleSelectionDialog.show();
    }


    private void setPortalId(ParentFilterObject selectedPortal) {
        this.selectedPortal = selectedPortal;
    }

    /**
     * Picks the first state when the view is created. A service not yet searched shows the loading
     * view. An empty list is filled from the holder and shown as empty or as a list. A non-empty
     * list is left as it is.
     */
    private void bindDataView() {
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            showLoadingView();
        } else if (resultViewModelList.isEmpty()) {
            resultViewModelList.addAll(searchResultsHolder.getResultList(serviceName, portalId));
            if (resultViewModelList.isEmpty()) {
                showEmptyView();
            } else {
                resultsAdapter.notifyDataSetChanged();
                showRecyclerView();
            }
        }
    }

}
