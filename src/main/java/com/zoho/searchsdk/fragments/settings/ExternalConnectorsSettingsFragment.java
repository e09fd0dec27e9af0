/*
 * Shows the settings screen for one external service, filling in which accounts are connected
 * before it shows the service's portals. Creating the view reads the service name and its info
 * from the arguments and starts the request. The response is merged into that info, and then
 * loadPortals fills the inherited portal widgets. Every instance of the fragment sends through one
 * shared static client.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.PortalViewAdapter;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSServiceUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.RequestClient;
import network.OAuthRequestClient;

public class ExternalConnectorsSettingsFragment extends ServiceSettingsFragment {

    /**
     * Set from the arguments only when they hold "service_name"; otherwise both fields stay null.
     */
    private String serviceName;
    private ServiceInfo serviceInfo;
    /**
     * Static, so every instance of this fragment sends its requests through this one client.
     */
    private static final RequestClient NETWORK_REQUEST_HANDLER = new OAuthRequestClient();

    private void fetchAccountInfo() {
        // With no connection, no request is sent; the message is anchored on the enable switch.
        if (NetworkUtil.isInternetAvailable(getActivity())) {
            NETWORK_REQUEST_HANDLER.fetch(URLGenerators.getAccountsInfoUrlForExternalApps(serviceName), "widgetdatarequest", new NetworkRequestCallBack() {
                @Override
                public void onFailure(ErrorDetails error) {
                    // A 401 leaves the portal section as it is. Any other failure still shows the
                    // portals from the passed-in info, just without the connection data.
                    if (error.getStatusCode() != 401) {
                        if (serviceInfo != null) {
                            loadPortals();
                        }
                    }
                }

                @Override
                public void onSuccess(String zuid) {
                    try {
                        JSONObject jsonResponse = new JSONObject(zuid);
                        // Expects the shape {"response":{"connections":[...]}}. A missing
                        // "connections" array throws JSONException, which is logged, and the
                        // portals are then not loaded.
                        JSONArray accountInfoNamesAsJsonArray = jsonResponse.optJSONObject("response").getJSONArray("connections");

                        if (serviceInfo != null) {
                            serviceInfo.addAccountAddedInfo(accountInfoNamesAsJsonArray);
                            loadPortals();
                        }
                    } catch (JSONException e) {
                        ExceptionLogger.logNonFatalException(e);
                    }
                    // Runs after the try, so the switch's clickability is set even when parsing
                    // failed.
                    enableSwitch.setClickable(serviceInfo != null);

                }
            });
        } else {
            StatusBarUtils.displayStatus(enableSwitch, R.string.searchsdk_error_no_network_connectivity);
        }
    }

    private void loadPortals() {
        // The user may have left the screen before the answer came; its next view asks again.
        if (!isAdded()) return;

        // Rebuilding the options menu lets the inherited menu appear now that there are portals to
        // act on.
        canShowMenu = true;
        requireActivity().invalidateOptionsMenu();

        // Only services that support several portals show the portal section; for all others it is
        // hidden.
        if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
            portalLayout.setVisibility(View.VISIBLE);

            portalTitleTextView.setText(getString(ZOSServiceUtil.getServiceObject(serviceName).getSettingsPortalTextResID()));
            portalListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            portalInfoList = new ArrayList<>();

            // Lists the portals in portalList's order, looking up each name in the service's
            // portal map.
            for (String enabledPortalName : portalList) {
                Map<String, PortalInfo> portalInfoMap = serviceInfo.getPortalInfoMap();
                PortalInfo portalInfo = portalInfoMap.get(enabledPortalName);
                portalInfoList.add(portalInfo);
            }
            // A single portal has nothing to reorder, so the button is shown only when there are
            // two or more.
            if (portalList.size() > 1) {
                portalReorderButton.setVisibility(View.VISIBLE);
            } else {
                portalReorderButton.setVisibility(View.GONE);
            }

            portalViewAdapter = new PortalViewAdapter(getContext(), portalInfoList);
            portalListRecyclerView.setAdapter(portalViewAdapter);
        } else
            portalLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the layout first, so the inherited views exist before any network
        // callback touches them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        setHasOptionsMenu(true);
        if (bundle != null && bundle.containsKey("service_name")) {
            serviceName = bundle.getString("service_name");
            serviceInfo = bundle.getParcelable("service_info");
        }
        // A new fetch starts each time the view is created.
        fetchAccountInfo();
        return view;
    }
}
