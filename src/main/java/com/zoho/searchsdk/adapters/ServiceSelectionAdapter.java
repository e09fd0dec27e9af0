/*
 * Shows the services as selectable rows and marks the one saved as the default search service, so
 * a tap changes that default. The constructor reads the saved default once and keeps it in
 * defaultService. onBindViewHolder compares each row's name against that cached value to choose
 * the highlighted or plain style. The click handler writes the new choice to preferences, updates
 * the cache and rebinds every row, so only one row stays highlighted.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class ServiceSelectionAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<String> service_order;
    private ZOSPrefManager zosPrefManager;
    /**
     * Cached copy of the saved default. The click handler keeps it in step with the preference, so
     * binding never re-reads preferences.
     */
    private String defaultService;

    public ServiceSelectionAdapter(Context context,List<String>  service_order){
        this.service_order = service_order;
        zosPrefManager=new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        defaultService=zosPrefManager.getDefaultService();
        // If the saved default is not among the shown services, "all" is highlighted instead. If
        // "all" is also missing from the list, no row matches and nothing is highlighted.
        if(!service_order.contains(defaultService))
            defaultService= "all";
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return service_order.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String serviceName=service_order.get(position);
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.service_name.setText(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
        viewHolder.service_icon.setImageResource(ZOSServiceUtil.getIconResID(serviceName));
        // Clears a tint that a recycled row may still carry, so the icon shows its own colours.
        viewHolder.service_icon.setColorFilter(null);
        int padding= UnitUtils.getInt(6,ZohoOneSearchSDK.getApplicationContext());
        // The right padding is zero, while the other three sides use the value from
        // UnitUtils.getInt for 6.
        viewHolder.layout.setPadding(padding,padding,0,padding);

        // Each branch sets the background, the text colour and the check image's visibility. A
        // recycled view therefore never keeps the other state's look.
        if(defaultService.equals(serviceName)){
            // Masking uiMode keeps only the night bits. Only an explicit UI_MODE_NIGHT_NO gets the
            // app-colour background, so UNDEFINED falls to the resource colour like night mode.
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if(currentNightMode== Configuration.UI_MODE_NIGHT_NO) {
                int color = context.getResources().getColor(ColorUtil.getAppColor());
                // The app colour goes through ColorUtil.saturatedColor before it is used as the
                // row background.
                color = ColorUtil.saturatedColor(color);
                viewHolder.layout.setBackgroundColor(color);
            }
            else
                viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_result_background_color));
            viewHolder.service_name.setTextColor(context.getResources().getColor(ColorUtil.getAppColor()));
            viewHolder.imageView.setVisibility(View.VISIBLE);
            // SRC_ATOP paints the app colour over only the opaque pixels of the check image, which
            // tints it and keeps its shape.
            viewHolder.imageView.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()), PorterDuff.Mode.SRC_ATOP);
        }else {
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_settings_card_background_color));
            viewHolder.service_name.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when the selection moves.
            viewHolder.imageView.setVisibility(View.INVISIBLE);
        }
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zosPrefManager.setDefaultService(serviceName);
                defaultService = serviceName;
                // A full refresh is needed because the previously selected row, at an unknown
                // position, must also be rebound to lose its highlight.
                notifyDataSetChanged();
                EventTracker.changeDefaultService();
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the search history item layout. ViewHolder maps its text, edit image and history
        // image to the name, check mark and service icon.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchsdk_search_history_item, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    protected class ViewHolder  extends RecyclerView.ViewHolder {
        ZOSTextView service_name;
        ImageView service_icon, imageView;
        View view;
        RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Sets the same left and right padding from UnitUtils.getInt for 8 and zero top and
            // bottom padding on the whole row view.
            int horizontalPadding = UnitUtils.getInt(8, ZohoOneSearchSDK.getApplicationContext());
            view.setPadding(horizontalPadding,0,horizontalPadding,0);
            layout=itemView.findViewById(R.id.layout);
            service_name = itemView.findViewById(R.id.query_text);
            imageView = itemView.findViewById(R.id.edit_query);
            service_icon = itemView.findViewById(R.id.history_image);
            int id = UnitUtils.getInt(4, ZohoOneSearchSDK.getApplicationContext());
            imageView.setPadding(id, id, id, id);
            // The edit_query image is repurposed as the selection mark, so its drawable is set
            // once here rather than on each bind.
            imageView.setImageResource(R.drawable.searchsdk_service_selection);

        }
    }
}
