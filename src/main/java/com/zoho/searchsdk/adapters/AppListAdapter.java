/*
 * Binds a list of service keys into rows of an app list, one row per key, each showing a label, an
 * icon, an arrow and a text color that shows whether the service is enabled. The key list sets the
 * order and the count. The service info map is looked up by the same key only to pick the text
 * color, so a key missing from the map is drawn with the disabled color. A tap sends the raw key,
 * not the display label, back through the click listener.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.ServiceViewClickListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSImageView;

import java.util.List;
import java.util.Map;

public class AppListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Ordered service keys. The size is the item count, and each entry is also the lookup key into
     * the info map and the display-name table.
     */
    private List<String> serviceList;
    private ServiceViewClickListener clickListener;
    /**
     * Service info by key. A key without an entry is bound with the light, disabled text color.
     */
    private Map<String, ServiceInfo> serviceInfoMap;

    public AppListAdapter(Context context, List<String> serviceList, Map<String, ServiceInfo> serviceInfoMap, ServiceViewClickListener serviceViewClickListener) {
        this.serviceList = serviceList;
        this.context = context;
        this.clickListener = serviceViewClickListener;
        this.serviceInfoMap = serviceInfoMap;
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String str = serviceList.get(position);
        ServiceInfo info = serviceInfoMap.get(str);
        ViewHolder viewHolder = (ViewHolder) holder;
        // When no display name is registered for a key, the raw key is used as the label, so
        // unknown services still show text.
        if (ServiceNameConstants.serviceNameVsDisplayName.containsKey(str)) {
            viewHolder.serviceName.setText(ServiceNameConstants.serviceNameVsDisplayName.get(str));
        } else {
            viewHolder.serviceName.setText(str);
        }

        // Services with no service object get the generic all-services icon instead of their own.
        if (ZOSServiceUtil.getServiceObject(str) != null) {
            viewHolder.serviceIcon.setImageResource(ZOSServiceUtil.getServiceObject(str).getResourceID());
        } else {
            viewHolder.serviceIcon.setImageResource(R.drawable.searchsdk_service_all_colored);
        }

        // Dark text is used only when info exists and reports enabled. A null info takes the light
        // color, the same as a disabled service.
        if (info != null && info.isEnabled()) {
            viewHolder.serviceName.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color));
        } else {
            viewHolder.serviceName.setTextColor(context.getResources().getColor(R.color.searchsdk_text_light_color));
        }

        viewHolder.imageView.setColor(ColorUtil.getAppColor());

        // A new listener is made on each bind and captures this row's key, so a recycled view
        // reports the key it shows now.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.Click(str);
            }
        });
        // Six units converted by UnitUtils with the SDK's application context. Top, left and
        // bottom get the margin; right padding stays zero.
        int margin = UnitUtils.getInt(6, ZohoOneSearchSDK.getApplicationContext());
        viewHolder.layout.setPadding(margin, margin, 0, margin);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_settings_app_list_item, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        RelativeLayout layout;
        ZOSImageView serviceIcon, imageView;
        TextView serviceName;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            layout = view.findViewById(R.id.layout);
            serviceName = view.findViewById(R.id.text);
            imageView = view.findViewById(R.id.open_arrow);
            serviceIcon = view.findViewById(R.id.image);
            // Clears any tint so the service icon keeps its own colors.
            serviceIcon.setColorFilter(null);
        }
    }
}
