/*
 * Builds the settings view for one service by reusing the parent fragment's layout. When the
 * arguments name a service that supports multiple portals, it fills a list with that service's
 * portals and shows a reorder button only when there is more than one. The portal widgets, the
 * list and the adapter are inherited fields. setServiceInfo stores the same two values directly,
 * but onCreateView overwrites them from the arguments whenever "service_name" is present.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.searchsdk.adapters.PortalViewAdapter;
import com.zoho.searchsdk.util.ZOSServiceUtil;

import java.util.ArrayList;

public class ZohoServiceSettingsFragment extends ServiceSettingsFragment {
    private String serviceName;
    private ServiceInfo serviceInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the layout first, because the inherited portal views used below must
        // already be bound when they are read.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments or the "service_name" key, the view is returned as built and the
        // fields keep any values set through setServiceInfo.
        if(bundle != null && bundle.containsKey("service_name")){
            serviceName = bundle.getString("service_name");
            // The multi-portal branch reads serviceInfo without a null check, so the arguments
            // must carry "service_info" for such services.
            serviceInfo = bundle.getParcelable("service_info");
            if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                portalLayout.setVisibility(View.VISIBLE);
                portalTitleTextView.setText(getString(ZOSServiceUtil.getServiceObject(serviceName).getSettingsPortalTextResID()));
                portalListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                portalInfoList = new ArrayList<>();
                // Portals are added in the order given by getAllPortalList, each looked up by its
                // zuid in the portal map.
                for(String portalZuid: serviceInfo.getAllPortalList()){
                    PortalInfo portalInfo = serviceInfo.getPortalInfoMap().get(portalZuid);
                    portalInfoList.add(portalInfo);
                }
                // Reordering needs at least two portals: a list of size 1 hides the button, and
                // size 2 shows it.
                if(serviceInfo.getAllPortalList().size() > 1) {
                    portalReorderButton.setVisibility(View.VISIBLE);
                }else{
                    portalReorderButton.setVisibility(View.GONE);
                }
                portalViewAdapter = new PortalViewAdapter(getContext(), portalInfoList);
                portalListRecyclerView.setAdapter(portalViewAdapter);
            }else{
                portalLayout.setVisibility(View.GONE);
            }
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setServiceInfo(String serviceName, ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        this.serviceName = serviceName;
    }

}
