/*
 * Shows and saves one search service's settings. onCreateView reads the service name, portal id
 * list and stored ServiceInfo from the fragment arguments and binds the enable switch, the sort-by
 * radios, the time-zone radios and a portal list adapter. Every user edit raises a change flag,
 * which the tablet back button checks before leaving. The Apply item triggers applyChanges after
 * network and portal checks; on phones it sits in the options menu, on tablets in this fragment's
 * own toolbar, which onViewCreated fills using the toolbar found in onCreateView. applyChanges
 * builds a new ServiceInfo from the widgets, serialises it with getJSONForServiceInfo, posts it,
 * and writes it locally only when the server replies with status 1006.
 */
package com.zoho.searchsdk.fragments.settings;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.PortalViewAdapter;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.ParamRequests;

import app.widgetdata.WidgetDataRequest;

public class  ServiceSettingsFragment extends Fragment  implements  PortalReorderFragment.OrderUpdateListener{
    /**
     * Created in onCreateView; it holds portalInfoList by reference and keeps its own change flag,
     * which isDidAnyChange and setDidAnyChange combine with this fragment's flag.
     */
    PortalViewAdapter portalViewAdapter;
    ZOSTextView portalTitleTextView,portalReorderButton;
    /**
     * Portal ids from the "PortalList" argument. Their order sets the rows shown and the
     * all-portal list sent by applyChanges; onOrderUpdate does not change this list.
     */
    ArrayList<String> portalList;
    RecyclerView portalListRecyclerView;
    RelativeLayout portalLayout;
    CardView aboutServiceCard,timeZoneCard;
    ZOSTextView aboutServiceTitle;
    ZOSTextView aboutServiceInfo;
    private LinearLayout sortBySettingsLayout;
    private RadioButton sortTime,sortRelevance,portalTimeZone,deviceTimeZone;
    private RadioGroup sortByGroup,timeZoneGroup;
    private String serviceName;
    /**
     * Set by the switch and radio listeners. Cleared by setDidAnyChange after any server reply
     * that carries a status, and after a failure.
     */
    private boolean didAnyChange;
    private ServiceInfo serviceInfo;
    /**
     * Passed on unchanged to the fragments opened from here.
     */
    private boolean isFromSearch =false;
    View statusView;
    /**
     * The same list object is handed to the adapter, so onOrderUpdate edits it in place rather
     * than replacing it.
     */
    List<PortalInfo> portalInfoList;
    ZOSSwitch enableSwitch;
    boolean canShowMenu;
    ZOSToolbar toolbar;

    /**
     * Passes null to DBQueryUtil.setServiceVsPortalList before the guard, so that call runs even
     * when the update is refused. The request goes out only if the switch is on or more than two
     * services are enabled. Example: with the switch off and exactly two enabled services, 2 > 2
     * is false, so only the error status is shown.
     */
    void applyChanges() {
        DBQueryUtil.setServiceVsPortalList(null);
        if (enableSwitch.isChecked() || ZohoOneSearchSDK.getEnabledServiceList().size() > 2) {

            //show progress dialog while the update request runs
            final ProgressDialog progressDialog = ProgressDialog.show(getContext(), this.getString(R.string.searchsdk_settings_update_dialog_title), this.getString(R.string.searchsdk_settings_update_dialog_message), true, false);

            // A fresh ServiceInfo is filled from the widgets instead of editing the serviceInfo
            // field. It is what gets sent and, on success, stored.
            final ServiceInfo newServiceInfo = new ServiceInfo(serviceName);
            newServiceInfo.setEnabled(enableSwitch.isChecked());
            // A checked time radio gives "1" and anything else gives "0". When the sort layout is
            // hidden neither radio is checked, so such services always send "0".
            if (sortTime.isChecked()) {
                newServiceInfo.setSortValue("1");
            } else {
                newServiceInfo.setSortValue("0");
            }
            // Uses the argument order of portalList, not the order set by onOrderUpdate on
            // serviceInfo.
            newServiceInfo.setAllPortalList(portalList);
            // Keyed by portal id, so a repeated id keeps the adapter's last entry. With no
            // adapter, no map is set and getJSONForServiceInfo finds no portal entries.
            Map<String, PortalInfo> map = new HashMap<>();
            if(portalViewAdapter != null) {
                for (PortalInfo portalInfo : portalViewAdapter.getUpdatedPortalInfoList()) {
                    map.put(portalInfo.getPortalId(), portalInfo);
                }
                newServiceInfo.setPortalInfoMap(map);
            }

            // Portal data ends up in the JSON only for multi-portal services; see
            // getJSONForServiceInfo.
            JSONObject jsonObject = getJSONForServiceInfo(serviceName,newServiceInfo);
            // The same action name goes into the URL builder and into the "action" parameter.
            String requestUrl = new WidgetDataRequest.UpdateSettingsBuilder().setValue("updateconfigdata").build().toRequestURI();
            Map<String,String> paramMap = new HashMap<>();
            // The whole settings JSON travels as one string parameter.
            paramMap.put("appsdata",jsonObject.toString());
            paramMap.put("action","updateconfigdata");
            // The reply arrives through the callback, so the final progressDialog captured here is
            // the only link back to the dialog shown above.
            ParamRequests.fetchStringWithParams(requestUrl, paramMap, new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    // A reply without "status" only clears the change flags and shows no message.
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.has("status")) {
                            int status = json.getInt("status");
                            // Cleared before the status check, so after a rejected update leaving
                            // the screen no longer asks about unsaved edits.
                            setDidAnyChange(false);
                            // Only status 1006 is treated as success. Only then are the local
                            // settings updated and the enabled service list reloaded.
                            if (status == 1006) {
                                StatusBarUtils.createSnackBar(portalLayout, ServiceSettingsFragment.this.getString(R.string.searchsdk_settings_update_success_message)).show();
                                //updating local data with the new settings
                                WidgetDataUtil.updateServiceSettingsInfo(serviceName,newServiceInfo, ZohoOneSearchSDK.getCurrentUserZuid());
                                //loading menu list again
                                ZohoOneSearchSDK.refreshEnabledServiceList();
                            }
                            else {
                                StatusBarUtils.createSnackBar(portalLayout, ServiceSettingsFragment.this.getString(R.string.searchsdk_settings_update_failure_message)).show();
                            }
                        }
                        else {
                            setDidAnyChange(false);
                        }

                        // Every branch dismisses the dialog. The JSONException branch below does
                        // too, but it leaves the change flags untouched.
                        if(progressDialog != null) {
                            progressDialog.dismiss();
                        }

                    }
                    catch (JSONException e) {
                        ExceptionLogger.logNonFatalException(e);
                        if(progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    // A network failure also clears the flags and reports the same failure message
                    // as a rejected status.
                    setDidAnyChange(false);
                    StatusBarUtils.createSnackBar(portalLayout, ServiceSettingsFragment.this.getString(R.string.searchsdk_settings_update_failure_message)).show();
                    if(progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        } else {

            //show snack bar here for one service enabled
            StatusBarUtils.displayStatus(enableSwitch, R.string.searchsdk_settings_disable_all_apps_error_msg);
        }
    }


    /**
     * Shape produced, for service "svc" with portals p1 and p2 where only p1 has a PortalInfo:
     * {"svc":{"e":true,"s":"1","all":["p1","p2"],"aD":{"p1":{"e":true}}}}. Portals without a
     * PortalInfo appear in "all" but not in "aD". A JSONException is logged and the object built
     * so far is returned, which may be empty.
     */
    public static JSONObject getJSONForServiceInfo(String serviceName, ServiceInfo serviceInfo) {
        JSONObject appJSON = new JSONObject();
        try
        {
            JSONObject serviceObject = new JSONObject();
            serviceObject.put("e",serviceInfo.isEnabled());
            serviceObject.put("s",serviceInfo.getSortValue());
            JSONObject portalJSON = new JSONObject();
            // Services without multi-portal support, or with a null all-portal list, get only "e"
            // and "s".
            if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                if (serviceInfo.getAllPortalList() != null) {
                    serviceObject.put("all", new JSONArray(serviceInfo.getAllPortalList()));
                    for (String portalId : serviceInfo.getAllPortalList()) {
                        PortalInfo portalInfo = serviceInfo.getPortalInfo(portalId);
                        if (portalInfo != null) {
                            JSONObject portalObject = new JSONObject();
                            portalObject.put("e",portalInfo.isEnabled());
                            portalJSON.put(portalId,portalObject);
                        }
                    }
                    serviceObject.put("aD",portalJSON);
                }

            }
            appJSON.put(serviceName,serviceObject);
        }
        catch (JSONException e)
        {
            ExceptionLogger.logNonFatalException(e);
        }

        return appJSON;
    }



    /**
     * Phone layout only; on tablets the same menu is inflated into this fragment's toolbar in
     * onViewCreated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!(ZohoOneSearchSDK.isTab())) {
            inflater.inflate(R.menu.searchsdk_settings_menu, menu);

            for (int i = 0; i < menu.size(); ++i) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate() gives this menu icon its own drawable state, so the tint does not
                    // spread to other users of the same drawable resource.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(ColorUtil.getAppColor()), PorterDuff.Mode.SRC_ATOP);
                }
            }
            super.onCreateOptionsMenu(menu, inflater);
        }

    }

    /**
     * All binding happens only when the arguments contain "service_name". Without them the view is
     * returned with its widgets left unset, apart from the reorder button listener added at the
     * end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.searchsdk_fragment_service_settings, container, false);
        Bundle bundle = getArguments();
        setHasOptionsMenu(true);
        if (bundle != null) {
            if (bundle.containsKey("service_name")) {
                serviceName = bundle.getString("service_name");
                if (bundle.containsKey("PortalList")) {
                    portalList = bundle.getStringArrayList("PortalList");
                }
                if (bundle.containsKey("isFromSearch")) {
                    isFromSearch = bundle.getBoolean("isFromSearch");
                }

                // Replaces any serviceInfo given earlier through setServiceInfo and may be null;
                // the later steps check for null before using it.
                serviceInfo = (ServiceInfo) bundle.getParcelable("service_info");
                toolbar = view.findViewById(R.id.toolbar);
                portalLayout = view.findViewById(R.id.portal_layout);
                statusView = view.findViewById(R.id.portal_info_parent);
                portalTitleTextView = view.findViewById(R.id.portal_title);
                portalTitleTextView.applyBoldCustomFont(getContext());
                portalTimeZone = view.findViewById(R.id.portal_time_zone);
                deviceTimeZone = view.findViewById(R.id.device_time_zone);
                timeZoneGroup = view.findViewById(R.id.timezone_RGroup);
                portalListRecyclerView = view.findViewById(R.id.portal_list_recycler_view);
                portalReorderButton = view.findViewById(R.id.portal_reorder_button);
                // Hidden at first; it is shown below only when the service has more than one
                // portal.
                portalReorderButton.setVisibility(View.GONE);
                sortBySettingsLayout = view.findViewById(R.id.sort_settings_layout);
                sortTime = view.findViewById(R.id.time);
                sortRelevance = view.findViewById(R.id.relevance);
                sortByGroup = view.findViewById(R.id.RGroup);
                timeZoneCard=view.findViewById(R.id.timezone_card);
                portalListRecyclerView.setNestedScrollingEnabled(false);
                // On phones the fragment's toolbar is hidden and the host activity's title is set
                // below. On tablets the fragment shows its own toolbar with a back arrow that
                // returns to AppSettingsFragment in the detail pane.
                if (!ZohoOneSearchSDK.isTab()) {
                    toolbar.setVisibility(View.GONE);

                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setNavigationIcon(R.drawable.searchsdk_back);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // With unsaved edits a non-cancelable dialog asks first. The positive
                            // button drops the edits and navigates back; the negative button only
                            // closes the dialog.
                            if (isDidAnyChange()) {

                                new ZOSDialogBuilder(getContext())
                                        .setMessage(R.string.searchsdk_settings_exit_alert_dialog_msg)
                                        .setTitle(R.string.searchsdk_settings_exit_alert_dialog_title)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.searchsdk_settings_exit_alert_dialog_positive_button_text, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Resets both this flag and the adapter's before the
                                                // screen is replaced.
                                                setDidAnyChange(false);
                                                Fragment appSettingsFragment = new AppSettingsFragment();
                                                Bundle fragmentBundle = new Bundle();
                                                fragmentBundle.putBoolean("isFromSearch", isFromSearch);
                                                appSettingsFragment.setArguments(fragmentBundle);
                                                // The dialog click can arrive once the fragment is
                                                // no longer attached. In that case nothing is
                                                // replaced.
                                                if (getActivity() != null) {
                                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                    fragmentManager.beginTransaction().replace(R.id.detail_pane, appSettingsFragment).commit();
                                                }
                                            }
                                        }).setNegativeButton(R.string.searchsdk_settings_exit_alert_dialog_negative_button_text, new DialogInterface.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(DialogInterface dialog, int which) {
                                                                     dialog.dismiss();

                                                                 }
                                                             }
                                        ).create().show();


                            } else {

                                Fragment appSettingsFragment = new AppSettingsFragment();
                                Bundle fragmentBundle = new Bundle();
                                fragmentBundle.putBoolean("isFromSearch", isFromSearch);
                                appSettingsFragment.setArguments(fragmentBundle);
                                if (getActivity() != null) {
                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    fragmentManager.beginTransaction().replace(R.id.detail_pane, appSettingsFragment).commit();
                                }
                            }

                        }
                    });
                }

                //setting enable switch
                enableSwitch = view.findViewById(R.id.enable_switch);
                // Attached before the initial setChecked below, so that first call reaches the
                // listener too.
                enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a value different from the stored one raises the flag, and
                        // switching back never lowers it. Example: stored on, then off, then on
                        // again leaves didAnyChange true. With a null serviceInfo the flag is
                        // never raised here.
                        if (serviceInfo != null && isChecked != serviceInfo.isEnabled()) {
                            didAnyChange = true;
                        }
                    }
                });

                //reflect the stored state; the listener ignores a value equal to it
                enableSwitch.setChecked((serviceInfo != null && serviceInfo.isEnabled()));
                //setting name to switch

               if(ServiceNameConstants.serviceNameVsDisplayName.containsKey(serviceName)){
                   // Uses the display name when the map has one and the raw service name
                   // otherwise. The same text becomes the host activity's title on phones, which
                   // casts the activity to SearchSettings.
                   enableSwitch.setText(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
                    if(!(ZohoOneSearchSDK.isTab()) && getActivity()!=null ) {
                        ((SearchSettings)getActivity()).setToolbarTitle(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
                    }
                }
               else {
                   enableSwitch.setText(serviceName);
                   if(!(ZohoOneSearchSDK.isTab()) && getActivity()!=null) {
                       ((SearchSettings)getActivity()).setToolbarTitle(serviceName);
                   }
               }




                //setting settings layout
                if (ZOSServiceUtil.isSortByEnabledService(serviceName) && serviceInfo != null) {
                    // Shown only for sort-capable services that have stored info. A stored "1"
                    // selects time; any other value, including null, selects relevance.
                    sortBySettingsLayout.setVisibility(View.VISIBLE);
                    String sortedBy = serviceInfo.getSortValue();
                    if (sortedBy != null && sortedBy.equals("1")) {
                        sortTime.setChecked(true);
                    } else {
                        sortRelevance.setChecked(true);
                    }

                } else {
                    sortBySettingsLayout.setVisibility(View.GONE);
                }

                //setting listener for the sort layout
                sortByGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        didAnyChange = true;
                    }
                });


                // Only the "projects" service shows the time-zone card. Its choice is read from
                // ZOSPrefManager and is not part of the request built by applyChanges.
                if(serviceName.equals("projects")){
                    timeZoneCard.setVisibility(View.VISIBLE);
                    boolean isPortalTimeZone = new ZOSPrefManager().isProjectPortalTimeZone();
                    if(isPortalTimeZone) {
                        portalTimeZone.setChecked(true);
                    }
                    else{
                        deviceTimeZone.setChecked(true);
                    }
                }
                else{
                    timeZoneCard.setVisibility(View.GONE);
                }
                // Registered after the initial check for the same reason as the sort listener.
                timeZoneGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        didAnyChange = true;
                    }
                });


                // A resource id of 0 or less keeps the layout's default portal title.
                int portalMsgResId = ZOSServiceUtil.getServiceObject(serviceName).getSettingsPortalTextResID();
                if (portalMsgResId > 0) {
                    portalTitleTextView.setText(getString(portalMsgResId));
                }

                //Setting up Recycler View for Portals
                portalListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Rows follow portalList order, each looked up by id in the stored portal map.
                // When there is no serviceInfo the adapter gets an empty list.
                portalInfoList = new ArrayList<>();
                if (serviceInfo != null) {
                    for (String portalName : portalList != null ? portalList : new ArrayList<String>()) {
                        portalInfoList.add(this.serviceInfo.getPortalInfoMap().get(portalName));
                    }
                    // Reordering is offered only when the all-portal list holds more than one id.
                    if (serviceInfo.getAllPortalList().size() > 1) {
                        portalReorderButton.setVisibility(View.VISIBLE);
                    } else {
                        portalReorderButton.setVisibility(View.GONE);

                    }
                }

                // The adapter receives the same list instance that onOrderUpdate later clears and
                // refills.
                portalViewAdapter = new PortalViewAdapter(getContext(), portalInfoList);
                portalListRecyclerView.setAdapter(portalViewAdapter);


                //Show Portal List only if the service allows to enable/disable multi portal
                if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                    portalLayout.setVisibility(View.VISIBLE);
                } else {
                    portalLayout.setVisibility(View.GONE);
                }

            }
        }
        // Hands the reorder screen the enabled portal count and the current serviceInfo. On phones
        // it replaces the settings container and is added to the back stack; on tablets it
        // replaces the detail pane with no back-stack entry.
        portalReorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int adapterPortalsCount = portalViewAdapter.getEnabledPortalCount();

                Fragment portalReorderFragment = new PortalReorderFragment();
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString("service_name", serviceName);
                fragmentBundle.putInt("adapter_portals_count", adapterPortalsCount);
                fragmentBundle.putParcelable("service_info", serviceInfo);
                fragmentBundle.putBoolean("isFromSearch", isFromSearch);
                portalReorderFragment.setArguments(fragmentBundle);
                if (!(ZohoOneSearchSDK.isTab())) {
                    if (getActivity() != null) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction().replace(R.id.search_settings_container, portalReorderFragment).addToBackStack(null).commit();
                    }
                } else {
                    if (getActivity() != null) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction().replace(R.id.detail_pane, portalReorderFragment).commit();
                    }

                }


            }
        });


        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On tablets the toolbar listener from onViewCreated handles Apply, so every item falls
        // through to the superclass.
        if (!(ZohoOneSearchSDK.isTab())) {
            if (item.getItemId() == R.id.apply) {
                //check network connection here
                if (NetworkUtil.isInternetAvailable(getContext())) {
                    // Multi-portal services need at least one enabled portal in the adapter.
                    // Otherwise the message joins the general text and the service's portal name
                    // with a single space.
                    if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)){
                        if(portalViewAdapter != null && portalViewAdapter.getEnabledPortalCount() > 0) {
                            applyChanges();
                        }
                        else{
                            String msg = getString(R.string.searchsdk_settings_all_portals_disabled_msg)+ " "+ getString(ZOSServiceUtil.getServiceObject(serviceName).getPortalNameResID());
                            StatusBarUtils.displayStatus(enableSwitch, msg);
                        }
                    }
                    else {
                        //as enable switch already set , directly update all data
                        applyChanges();
                    }
                }
                else{
                    StatusBarUtils.displayStatus(enableSwitch, R.string.searchsdk_error_no_network_connectivity);
                }
                // The Apply item is reported as handled whether or not a request was sent.
                return true;

            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True if either this fragment or the portal adapter recorded an edit. Without an adapter only
     * the fragment flag counts.
     */
    public boolean isDidAnyChange() {
        boolean portalAdapterDidAnyChange = false;
        if (portalViewAdapter != null) {
            portalAdapterDidAnyChange = portalViewAdapter.isDidAnyChange();
            return (didAnyChange || portalAdapterDidAnyChange);
        }
        return didAnyChange;
    }

    /**
     * Called by PortalReorderFragment with the new id order. It stores that order in serviceInfo,
     * then refills the shared portalInfoList and notifies the adapter. It needs serviceInfo to be
     * non-null.
     */
    @Override
    public void onOrderUpdate(List<String> newOrder) {
        serviceInfo.setAllPortalList(newOrder);
        if (portalInfoList != null) {
            portalInfoList.clear();
            for (String portalName : newOrder) {
                portalInfoList.add(serviceInfo.getPortalInfoMap().get(portalName));
            }
            portalViewAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Tablet only. The menu is cleared before inflating so a recreated view does not gain a second
     * set of items. It gets the same tint and the same Apply checks as the phone path.
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        if (ZohoOneSearchSDK.isTab()) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_settings_menu);

            for (int i = 0; i < toolbar.getMenu().size(); ++i) {
                Drawable drawable = toolbar.getMenu().getItem(i).getIcon();
                if (drawable != null) {
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(ColorUtil.getAppColor()), PorterDuff.Mode.SRC_ATOP);
                }
            }
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.apply) {
                        if (NetworkUtil.isInternetAvailable(getContext())) {

                            if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                                if (portalViewAdapter != null && portalViewAdapter.getEnabledPortalCount() > 0) {
                                    applyChanges();
                                } else {
                                  String msg = getString(R.string.searchsdk_settings_all_portals_disabled_msg) + " " + getString(ZOSServiceUtil.getServiceObject(serviceName).getPortalNameResID());
                                    StatusBarUtils.displayStatus(enableSwitch, msg);
                                }
                            }
                            else {
                                applyChanges();
                            }
                        } else {
                            StatusBarUtils.displayStatus(enableSwitch, R.string.searchsdk_error_no_network_connectivity);
                        }
                        return true;
                    }
                    // Any other toolbar item is left unhandled.
                    return false;
                }
            });

        }
    }

    /**
     * Pushes the value to the adapter as well, so isDidAnyChange matches it afterwards. For
     * example, passing false makes isDidAnyChange return false.
     */
    public void setDidAnyChange(boolean didAnyChange) {
        this.didAnyChange = didAnyChange;
        if (portalViewAdapter != null) {
            portalViewAdapter.setDidAnyChange(didAnyChange);
        }

    }

    /**
     * Sets both fields directly. onCreateView overwrites them from the arguments whenever
     * "service_name" is present.
     */
    public void setServiceInfo(String serviceName, ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
        this.serviceName = serviceName;
    }

}
