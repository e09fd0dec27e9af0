/*
 * Shows the services from the widget-data response in two lists and opens a settings screen for
 * whichever service is tapped. One list holds the services outside the SDK's supported cloud list,
 * and the other holds the supported cloud services. onCreateView picks the offline message or the
 * spinner from the network state. It refills both lists from a serviceInfoMap the instance may
 * already hold, then calls refresh(). refresh() fetches widget data; on success it replaces
 * serviceInfoMap and rebuilds allServiceList from the keys the app supports. It saves that list to
 * preferences and builds both adapters from the saved order sorted against it. On tablets,
 * navigation goes to the detail pane; on phones it goes to the settings container with a
 * back-stack entry.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.AppListAdapter;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.fragments.search.SearchSettingsFragment;
import com.zoho.searchsdk.listeners.ServiceViewClickListener;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.widgetdata.SearchError;
import app.widgetdata.WidgetDataRequest;
import app.widgetdata.WidgetDataResponse;

public class AppSettingsFragment extends Fragment {

    /**
     * recyclerView shows the list without the cloud services; externalAppsRecyclerView shows the
     * supported cloud services.
     */
    private RecyclerView recyclerView,externalAppsRecyclerView;
    private ZOSTextView appTitle;
    private LinearLayout messageLayout;
    private CardView zohoAppsListCard, cloudAppsListCard;

    /**
     * Stays null until a response arrives; the click listeners read this field at tap time, so a
     * tap always looks up the latest map.
     */
    Map<String, ServiceInfo> serviceInfoMap;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppListAdapter zohoAppListAdapter,cloudAppListAdapter;
    private List<String> enabledServiceList;
    /**
     * Set only in the completion callback, together with serviceInfoMap, so the rebuild in
     * onCreateView can rely on it once the map is non-null.
     */
    private List<String> allServiceList;
    private View view;
    /**
     * Read from the arguments and passed on to each service settings screen; on tablets, true also
     * suppresses the toolbar back icon.
     */
    private boolean isFromSearch = false;
    private ZOSToolbar toolbar;

    /**
     * Walks the SDK cloud list and keeps the entries present in the argument, so the result
     * follows the cloud list's order. With cloud [A, B] and argument [B, X, A], the result is [A,
     * B].
     */
    private List<String> getAccessibleCloudApps(List<String> accessibleServices) {
        List<String> result = new ArrayList<>();
        List<String> cloudServiceList = new ArrayList<>(ZohoOneSearchSDK.getSupportedCloudServices());
        for (String service : cloudServiceList) {
            if (accessibleServices.contains(service)) {
                result.add(service);
            }
        }
        return result;
    }

    /**
     * Copies the argument and removes each cloud service, keeping the argument's order. With cloud
     * [A, B] and argument [B, X, A], the result is [X]; List.remove(Object) drops only the first
     * copy of a repeated name.
     */
    private List<String> getAccessibleZohoApps(List<String> accessibleServices) {
        List<String> result = new ArrayList<>(accessibleServices);
        List<String> cloudServiceList = new ArrayList<>(ZohoOneSearchSDK.getSupportedCloudServices());
        for (String service : cloudServiceList) {
            result.remove(service);
        }
        return result;
    }

    /**
     * Same filtering as getAccessibleCloudApps, applied to an enabled-service list: the result
     * keeps the cloud list's order.
     */
    private List<String> getEnabledCloudApps(List<String> enabledServices) {
        List<String> result = new ArrayList<>();
        List<String> cloudServiceList = new ArrayList<>(ZohoOneSearchSDK.getSupportedCloudServices());
        for (String service : cloudServiceList) {
            if (enabledServices.contains(service)) {
                result.add(service);
            }
        }
        return result;
    }

    /**
     * Same filtering as getAccessibleZohoApps: the copy keeps the argument's order minus the cloud
     * services.
     */
    private List<String> getEnabledZohoApps(List<String> enabledServices) {
        List<String> result = new ArrayList<>(enabledServices);
        List<String> cloudServiceList = new ArrayList<>(ZohoOneSearchSDK.getSupportedCloudServices());
        for (String service : cloudServiceList) {
            result.remove(service);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.searchsdk_fragment_app_settings, container, false);
        // The flag is optional: without arguments it stays false.
        if (getArguments() != null) {
            isFromSearch = getArguments().getBoolean("isFromSearch");
        }
        recyclerView = view.findViewById(R.id.app_recycler_view);
        externalAppsRecyclerView = view.findViewById(R.id.app_recycler_view2);
        cloudAppsListCard = view.findViewById(R.id.portal_details_card2);
        zohoAppsListCard = view.findViewById(R.id.zoho_apps_card);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        messageLayout = view.findViewById(R.id.message_layout);
        appTitle = view.findViewById(R.id.apps_title);
        // The title string is formatted with the company name resource.
        appTitle.setText(getString(R.string.searchsdk_search_settings_company_apps_title, getString(R.string.searchsdk_company_name)));
        // The retry control is hidden in both states, so the pull-to-refresh gesture is the way to
        // retry.
        view.findViewById(R.id.retry).setVisibility(View.GONE);
        // Online, the spinner runs until a refresh callback stops it. Offline, the message
        // replaces the list card, and refresh() is still called below.
        if (NetworkUtil.isInternetAvailable(getContext())) {
            messageLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(true);
        } else {
            messageLayout.setVisibility(View.VISIBLE);
            zohoAppsListCard.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // The map stays null until the first response arrives. When the view is rebuilt on the
        // same instance, such as after returning from a service screen, this refills the lists
        // from the previous data while refresh() runs. These arguments carry the name, its portals and
        // its ServiceInfo.
        if (serviceInfoMap != null) {
            // Each RecyclerView gets a layout manager before its adapter, because RecyclerView
            // lays out no items without one.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            externalAppsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ServiceViewClickListener clickListener =
                    new ServiceViewClickListener() {
                        @Override
                        public void Click(String serviceName) {
                            Fragment fragment;
                            // Services that ZOSServiceUtil.isNonZohoService accepts open
                            // ExternalConnectorsSettingsFragment; every other service opens
                            // ZohoServiceSettingsFragment.
                            if (ZOSServiceUtil.isNonZohoService(serviceName))
                                fragment = new ExternalConnectorsSettingsFragment();
                            else
                                fragment = new ZohoServiceSettingsFragment();
                            Bundle args = new Bundle();
                            args.putString("service_name", serviceName);
                            // putStringArrayList takes an ArrayList, hence the raw cast of the
                            // portal list.
                            args.putStringArrayList("PortalList", (ArrayList) serviceInfoMap.get(serviceName).getAllPortalList());
                            args.putParcelable("service_info", serviceInfoMap.get(serviceName));
                            args.putBoolean("isFromSearch", isFromSearch);
                            fragment.setArguments(args);
                            // On phones the screen replaces the settings container and is added to
                            // the back stack, so Back returns here. On tablets it replaces the
                            // detail pane without a back-stack entry.
                            if (!ZohoOneSearchSDK.isTab()) {
                                if (getActivity() != null) {
                                    getActivity().getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.search_settings_container, fragment, "service_settings")
                                            .addToBackStack(null)
                                            .commit();
                                }
                            } else {
                                if (getActivity() != null) {
                                    getActivity().getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.detail_pane, fragment, "service_settings")
                                            .commit();
                                }
                            }
                        }
                    };
            // The saved service order is passed through ZOSUtil.sort with allServiceList, and the
            // result is split into the two lists.
            List<String> enabledServices = new ZOSPrefManager().getServiceOrder();
            List<String> services = ZOSUtil.sort(enabledServices, allServiceList);
            zohoAppListAdapter = new AppListAdapter(getContext(), getAccessibleZohoApps(services), serviceInfoMap, clickListener);
            recyclerView.setAdapter(zohoAppListAdapter);
            cloudAppListAdapter = new AppListAdapter(getContext(), getAccessibleCloudApps(services), serviceInfoMap, clickListener);
            externalAppsRecyclerView.setAdapter(cloudAppListAdapter);
        }
        // The swipe listener is installed before the first fetch, so a pull during that fetch
        // already has a handler.
        setSwipeListener();
        // Runs on every view creation, online or not; the error callback stops the spinner if the
        // fetch fails.
        refresh();
        toolbar = view.findViewById(R.id.toolbar);
        // On phones, the fragment's own toolbar is hidden and the title goes to the host activity,
        // but only when that host is SearchSettings. On tablets, the fragment shows its own
        // toolbar.
        if (!ZohoOneSearchSDK.isTab()) {
            toolbar.setVisibility(View.GONE);
            if (getActivity()!=null && isAdded() && getActivity() instanceof SearchSettings) {
                ((SearchSettings) getActivity()).setToolbarTitle(getString(R.string.searchsdk_search_settings_app_settings_title));
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.searchsdk_search_settings_app_settings_title));
            // The back icon replaces the detail pane with SearchSettingsFragment. It is added only
            // when this screen was not opened from search.
            if(!isFromSearch) {
                toolbar.setNavigationIcon(R.drawable.searchsdk_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(getActivity()!=null && isAdded()) {
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.detail_pane, new SearchSettingsFragment())
                                    .commit();
                        }
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ZohoOneSearchSDK.isTab()) {
            if (getActivity() instanceof SearchSettings) {
                ((SearchSettings) getActivity()).setToolbarTitle(R.string.searchsdk_search_settings_app_settings_title);
            }
        }
    }

    /**
     * Sets four spinner colours and the pull handler. A pull refreshes only when online; otherwise
     * it stops the spinner at once and shows a no-network status.
     */
    public void setSwipeListener(){
        swipeRefreshLayout.setColorSchemeResources(
                R.color.searchsdk_darkred,
                R.color.searchsdk_darkgreen,
                R.color.searchsdk_darkblue,
                R.color.searchsdk_darkorange);
        // set up the listener for pull-to-refresh gesture
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (NetworkUtil.isInternetAvailable(getContext()))
                            refresh();
                        else {
                            swipeRefreshLayout.setRefreshing(false);
                            StatusBarUtils.displayStatus(swipeRefreshLayout, R.string.searchsdk_error_no_network_connectivity);
                        }
                    }
                }
        );
    }

    /**
     * Requests widget data for every app-supported service. The outcome arrives only through the
     * callbacks below, which update the views and fields.
     */
    private void refresh() {
        final WidgetDataRequest request = new WidgetDataRequest.RequestBuilder().setValue("widgetdata").addServices(ZohoOneSearchSDK.getAppSupportedServiceList()).build();
        SearchClientSDK.getWidgetDataAPI().fetchWidgetData(request, new WidgetDataRequestCallBack() {
            public void onWidgetDataRequestReady() {
            }

            @Override
            public void onWidgetDataRequestError(SearchError error) {
                swipeRefreshLayout.setRefreshing(false);
                if (!NetworkUtil.isInternetAvailable(getContext())) {
                    StatusBarUtils.displayStatus(swipeRefreshLayout, R.string.searchsdk_error_no_network_connectivity);
                }
            }

            @Override
            public void onWidgetDataRequestCompleted(WidgetDataResponse response) {
                // Success hides the offline message and shows the list card, even if the view was
                // built offline.
                swipeRefreshLayout.setRefreshing(false);
                messageLayout.setVisibility(View.GONE);
                zohoAppsListCard.setVisibility(View.VISIBLE);
                // The whole map is replaced, so services missing from this response are no longer
                // found by later taps.
                serviceInfoMap = response.getWidgetMap();
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                externalAppsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                ServiceViewClickListener clickListener =
                        new ServiceViewClickListener() {
                            @Override
                            public void Click(String serviceName) {
                                Fragment fragment;
                                if (ZOSServiceUtil.isNonZohoService(serviceName))
                                    fragment = new ExternalConnectorsSettingsFragment();
                                else
                                    fragment = new ZohoServiceSettingsFragment();
                                Bundle args = new Bundle();
                                args.putString("service_name", serviceName);
                                args.putStringArrayList("PortalList", (ArrayList) serviceInfoMap.get(serviceName).getAllPortalList());
                                args.putParcelable("service_info", serviceInfoMap.get(serviceName));
                                args.putBoolean("isFromSearch", isFromSearch);
                                fragment.setArguments(args);
                                if (!ZohoOneSearchSDK.isTab()) {
                                    if(getActivity()!=null) {
                                        getActivity().getSupportFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.search_settings_container, fragment, "service_settings")
                                                .addToBackStack(null)
                                                .commit();
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        getActivity().getSupportFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.detail_pane, fragment, "service_settings")
                                                .commit();
                                    }
                                }
                            }
                        };
                // Saves the response's services under the current user's zuid.
                WidgetDataUtil.storeUserServices(response.getWidgetMap(), ZohoOneSearchSDK.getCurrentUserZuid());
                List<String> appSupportedServiceList = ZohoOneSearchSDK.getAppSupportedServiceList();
                allServiceList = new ArrayList<>();

                // Add only the app-supported services to allServiceList
                for (Map.Entry<String, ServiceInfo> entry : serviceInfoMap.entrySet()) {
                    String key = entry.getKey();
                    if (appSupportedServiceList.contains(key))
                        allServiceList.add(key);
                }

                // Store the updated serviceList in preference
                NetworkUtil.setServiceOrderInPreference(getContext(), allServiceList);

                List<String> enabledServices = new ZOSPrefManager().getServiceOrder();
                List<String> allServices = ZOSUtil.sort(enabledServices, allServiceList);
                zohoAppListAdapter = new AppListAdapter(getContext(), getAccessibleZohoApps(allServices), serviceInfoMap, clickListener);
                recyclerView.setAdapter(zohoAppListAdapter);
                // The cloud card is hidden when none of the sorted services is a supported cloud
                // service, and shown otherwise.
                if(getAccessibleCloudApps(allServices).isEmpty()){
                    cloudAppsListCard.setVisibility(View.GONE);
                }else{
                    cloudAppsListCard.setVisibility(View.VISIBLE);
                }
                cloudAppListAdapter = new AppListAdapter(getContext(), getAccessibleCloudApps(allServices), serviceInfoMap, clickListener);
                externalAppsRecyclerView.setAdapter(cloudAppListAdapter);
            }
        });
    }
}
