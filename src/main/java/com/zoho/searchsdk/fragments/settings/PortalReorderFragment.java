/*
 * Lets the user drag the portals of one service into a new order and save that order to the
 * server. The arguments supply the service info, its name, the count of enabled portals and a
 * from-search flag. The working list portals is shared by the adapter, the drag callback and
 * updateOrder. Apply comes from the activity's options menu on phones, or from the fragment's own
 * toolbar menu on tablets. It posts the order as JSON. On success it updates local data, the
 * service info and the host activity, which must implement OrderUpdateListener.
 */
package com.zoho.searchsdk.fragments.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.listeners.ItemTouchHelperAdapter;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.ParamRequests;

import app.widgetdata.WidgetDataRequest;

public class PortalReorderFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private String serviceName;
    private ZOSToolbar toolbar;
    /**
     * This is the host activity, cast in onAttach.
     */
    private OrderUpdateListener orderUpdateListener;
    private ServiceInfo serviceInfo;
    private PortalAdapter portalAdapter;
    /**
     * Read from the arguments; apply is refused while this is zero.
     */
    private int enabledPortalsCount;
    /**
     * The working order: drags reorder it in place, and updateOrder sends it.
     */
    private ArrayList<String> portals;
    /**
     * Becomes 1 after an apply from the tablet toolbar, so back navigation then passes the working
     * order instead of the service info's list.
     */
    private int flag = 0;
    private boolean isFromSearch = false;

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        try {
            // Fails attachment at once with a clearer message when the host does not implement the
            // listener.
            orderUpdateListener = (OrderUpdateListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OrderUpdateListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_activity_service_reorder, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceInfo = bundle.getParcelable("service_info");
            serviceName = bundle.getString("service_name");
            enabledPortalsCount = bundle.getInt("adapter_portals_count");
            isFromSearch = bundle.getBoolean("isFromSearch");
        }
        // A separate list, so drags do not reorder the service info's own list before the server
        // accepts the new order.
        portals = new ArrayList<>();
        // Requires the "service_info" argument; without it this dereference throws.
        portals.addAll(serviceInfo.getAllPortalList());

        toolbar = view.findViewById(R.id.toolbar);
        // Only tablets show this toolbar; on phones the activity's toolbar and options menu are
        // used instead.
        if (!ZohoOneSearchSDK.isTab()) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.searchsdk_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilds the settings screen's arguments and swaps it into the detail pane,
                    // carrying the current order back with it.
                    Bundle bundle = new Bundle();
                    Fragment fragment = new ServiceSettingsFragment();
                    bundle.putString("service_name", serviceName);
                    bundle.putInt("adapter_portals_count", enabledPortalsCount);
                    bundle.putParcelable("service_info", serviceInfo);
                    bundle.putBoolean("isFromSearch", isFromSearch);
                    if (flag == 1) {
                        bundle.putStringArrayList("PortalList", portals);
                    } else {
                        bundle.putStringArrayList("PortalList", (ArrayList<String>) serviceInfo.getAllPortalList());
                    }
                    fragment.setArguments(bundle);
                    // Skips the transaction once the fragment is detached, since there is then no
                    // activity to commit against.
                    if (getActivity() != null && isAdded()) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, fragment, "service_settings").commit();
                    }
                }
            });
        }
        setHasOptionsMenu(true);
        if (!ZohoOneSearchSDK.isTab()) {
            // On phones the title is the service's display name followed by its portal label, set
            // only when the host is SearchSettings.
            if (getActivity() instanceof SearchSettings) {
                ((SearchSettings) getActivity()).setToolbarTitle(getString(ZOSServiceUtil.getDisplayNameResID(serviceInfo.getServiceName()))
                        + " " + getString(ZOSServiceUtil.getServiceObject(serviceInfo.getServiceName()).getSettingsPortalTextResID()));
            }
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        bindData(portals);
        return view;
    }

    private void bindData(List portals) {
        if (portals != null) {
            // Each call creates a new adapter and attaches a new drag helper to the list.
            portalAdapter = new PortalAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(portalAdapter);
            ItemTouchHelper.Callback itemTouchHelperCallback = new ItemTouchHelperForRecyclerView();
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public boolean onBackPressed() {
        // Always reports the back press as handled, without changing any state.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Phones put the apply item into the activity's menu; tablets add it to their own toolbar
        // in onViewCreated.
        if (!ZohoOneSearchSDK.isTab()) {
            inflater.inflate(R.menu.searchsdk_settings_menu, menu);
            Drawable drawable;
            for (int i = 0; i < menu.size(); i++) {
                drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate keeps the tint from reaching other users of the same drawable
                    // resource.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(ColorUtil.getAppColor()), PorterDuff.Mode.SRC_ATOP);
                }
            }
            super.onCreateOptionsMenu(menu, inflater);
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (!ZohoOneSearchSDK.isTab()) {
            if (item.getItemId() == R.id.apply) {
                // The network check comes first, then the enabled count; with no portals enabled,
                // a message names the portal type and nothing is sent.
                if (NetworkUtil.isInternetAvailable(getContext())) {
                    if (enabledPortalsCount > 0) {
                        updateOrder();
                        return true;
                    } else
                        StatusBarUtils.displayStatus(recyclerView, getString(R.string.searchsdk_settings_all_portals_disabled_msg) + " " + getString(ZOSServiceUtil.getServiceObject(serviceInfo.getServiceName()).getPortalNameResID()));
                } else {
                    StatusBarUtils.displayStatus(recyclerView, R.string.searchsdk_error_no_network_connectivity);
                }
            }
        }
        // Items not handled here, and applies stopped by a check, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (ZohoOneSearchSDK.isTab()) {
            // Clearing first keeps a repeated view creation from adding the menu items twice.
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_settings_menu);
            Drawable drawable;
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                drawable = toolbar.getMenu().getItem(i).getIcon();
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
                            if (enabledPortalsCount > 0) {
                                updateOrder();
                                // The flag is set as soon as the request is sent, before its
                                // result arrives.
                                flag = 1;
                                return true;
                            } else
                                StatusBarUtils.displayStatus(recyclerView, getString(R.string.searchsdk_settings_all_portals_disabled_msg) + " " + getString(ZOSServiceUtil.getServiceObject(serviceInfo.getServiceName()).getPortalNameResID()));
                        } else {
                            StatusBarUtils.displayStatus(recyclerView, R.string.searchsdk_error_no_network_connectivity);
                        }
                    }
                    // Returning false leaves unhandled items, and applies stopped by a check, to
                    // other listeners.
                    return false;
                }
            });
        }
    }


    // reordering
    private void updateOrder() {
        // The progress dialog is indeterminate and cannot be cancelled; it is closed by either
        // network callback.
        final Dialog pd = ProgressDialog.show(getContext(), getString(R.string.searchsdk_settings_update_dialog_title), getString(R.string.searchsdk_settings_update_dialog_message), true, false);
        try {
            // Request shape: {service: {"all": [names in order], "aD": {name: {"e": enabled}}}}.
            // For example, portals [p2, p1] with only p1 enabled gives
            // {"svc":{"all":["p2","p1"],"aD":{"p2":{"e":false},"p1":{"e":true}}}}.
            JSONObject serviceInfoJsonObj = new JSONObject();
            serviceInfoJsonObj.put("all", new JSONArray(portals));
            JSONObject allPortalsJsonObj = new JSONObject();
            for (String portalName : portals) {
                PortalInfo portalInfo = serviceInfo.getPortalInfo(portalName);
                // A name with no PortalInfo still appears in "all" but gets no "aD" entry.
                if (portalInfo != null) {
                    JSONObject portalJsonObj = new JSONObject();
                    portalJsonObj.put("e", portalInfo.isEnabled());
                    allPortalsJsonObj.put(portalName, portalJsonObj);
                }
            }
            serviceInfoJsonObj.put("aD", allPortalsJsonObj);
            JSONObject requestJsonObj = new JSONObject();
            requestJsonObj.put(serviceInfo.getServiceName(), serviceInfoJsonObj);
            Map<String, String> paramMap = new HashMap<>();
            // The JSON travels as the "appsdata" form parameter, next to the action, to the URI
            // built for settings updates.
            paramMap.put("appsdata", requestJsonObj.toString());
            paramMap.put("action", "updateconfigdata");
            WidgetDataRequest widgetDataRequest = new WidgetDataRequest.UpdateSettingsBuilder().setValue("updateconfigdata").build();
            ParamRequests.fetchStringWithParams(widgetDataRequest.toRequestURI(), paramMap, new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    // Clears the cached service-to-portal list, then writes the new order to local
                    // data.
                    DBQueryUtil.setServiceVsPortalList(null);
                    WidgetDataUtil.updatePortalOrder(serviceInfo.getServiceName(), portals);
                    // The snackbar needs an attached view; dismissing the dialog and notifying the
                    // listener happen either way.
                    if (isAdded()) {
                        StatusBarUtils.createSnackBar(recyclerView, getString(R.string.searchsdk_settings_update_success_message)).show();
                    }
                    if (pd != null)
                        pd.dismiss();
                    // serviceInfo and the listener are updated only after the server succeeds.
                    // Each receives its own copy, so later drags do not change them.
                    serviceInfo.setAllPortalList(new ArrayList<>(portals));
                    orderUpdateListener.onOrderUpdate(new ArrayList<>(portals));
                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    if (isAdded()) {
                        StatusBarUtils.createSnackBar(recyclerView, getString(R.string.searchsdk_settings_update_failure_message)).show();
                    }
                    if (pd != null)
                        pd.dismiss();

                }
            });
        } catch (JSONException e) {
            ExceptionLogger.logNonFatalException(e);
        }
    }


    /**
     * The host receives the saved order only after the server accepts it.
     */
    public interface OrderUpdateListener {
        public void onOrderUpdate(List<String> portalList);
    }

    /**
     * Reads the fragment's portals and serviceInfo directly, so a drag changes what is bound at
     * once.
     */
    private class PortalAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
        @Override
        public int getItemCount() {
            return portals.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Holder myHolder = (Holder) holder;
            String portalName = portals.get(position);
            // Each row shows the PortalInfo's portal name, looked up by key on every bind.
            PortalInfo portalInfo = serviceInfo.getPortalInfo(portalName);
            myHolder.textView.setText(portalInfo.getPortalName());
            // The cell layout's image is not used in this list.
            myHolder.imageView.setVisibility(View.GONE);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rating_cell = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_service_cell, parent, false);
            final Holder myHolder = new Holder(rating_cell);
            return myHolder;
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Moves one item by swapping neighbours, which shifts the items in between. For
            // example, moving from 0 to 2 on [a,b,c] gives [b,a,c] and then [b,c,a].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(portals, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(portals, i, i - 1);
                }
            }
            // This reports a single move, which matches the list after the swaps.
            notifyItemMoved(fromPosition, toPosition);

        }

        @Override
        public void onItemDismiss(int position) {
        }

        public class Holder extends RecyclerView.ViewHolder {
            View view;
            ImageView imageView;
            ZOSTextView textView;

            public Holder(@NonNull View itemView) {
                super(itemView);
                this.view = itemView;
                imageView = view.findViewById(R.id.image);
                textView = this.view.findViewById(R.id.query_text);
            }
        }
    }

    private class ItemTouchHelperForRecyclerView extends ItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            // A drag starts on a long press.
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // With this false, a touch never starts a swipe, so onSwiped does nothing.
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drags run only up and down, along the vertical list.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

            // Returning true tells the helper the move happened, so it keeps tracking the drag.
            // Before the adapter exists the move is refused.
            if (portalAdapter != null) {
                portalAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }
    }
}
