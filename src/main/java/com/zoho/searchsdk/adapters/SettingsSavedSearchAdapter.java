/*
 * Shows saved searches in a RecyclerView, one row per SavedSearchObject, with its name, an
 * optional description and a service icon. Tapping a row reapplies the saved filters. It then
 * opens either a list view for the service or a search screen for the saved query, but only when
 * the row's service is in the enabled-service list read at construction. removeItem and
 * restoreItem change the backing list in place and notify the RecyclerView, so the list passed to
 * the constructor is the one that changes.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

import org.json.JSONException;

public class SettingsSavedSearchAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * This is the same list object the caller passed in, and removeItem and restoreItem mutate it
     * directly, so the caller sees those changes.
     */
    private List<SavedSearchObject> savedSearchList;
    /**
     * Fetched once in the constructor and checked on every row click to decide whether the saved
     * search may be opened.
     */
    private final List<String> enabledServiceList;

    public SettingsSavedSearchAdapter(Context context, List<SavedSearchObject> savedSearchList) {
        this.context = context;
        this.savedSearchList = savedSearchList;
        enabledServiceList = ZohoOneSearchSDK.getEnabledServiceList();
    }

    @Override
    public int getItemCount() {
        return savedSearchList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout viewBackground;
        public RelativeLayout viewForeground;
        public ZOSTextView name;
        public ZOSTextView description;
        public ZOSImageView imageView;
        public View savedSearchView;

        /**
         * Runs once per inflated row, so the visibility and cleared color filter set here are only
         * a starting state; binding later changes just the image resource.
         */
        public ViewHolder(View view) {
            super(view);
            savedSearchView = view;
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            imageView = view.findViewById(R.id.image);
            imageView.setVisibility(View.VISIBLE);
            imageView.setColorFilter(null);
            viewBackground = view.findViewById(R.id.view_background);
            viewForeground = view.findViewById(R.id.view_foreground);
        }
    }

    /**
     * Removes the entry from the shared list and tells the RecyclerView that row is gone; position
     * must be in range or List.remove throws.
     */
    public void removeItem(int position) {
        savedSearchList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts item at position and shifts later entries down, so passing the index that removeItem
     * used puts the item back in its old slot; position may equal the size to append.
     */
    public void restoreItem(SavedSearchObject item, int position) {
        savedSearchList.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw, so the framework calls this overload; the cast holds because
        // onCreateViewHolder only creates this class's ViewHolder.
        onBindViewHolder((ViewHolder)holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavedSearchObject savedSearchObject = savedSearchList.get(position);
        holder.name.setText(savedSearchObject.getName());
        // A null or empty description hides the view with GONE so the row collapses; the else
        // branch also undoes a VISIBLE left behind by a recycled row.
        if(savedSearchObject.getDescription()!=null && !savedSearchObject.getDescription().isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(savedSearchObject.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }
        holder.imageView.setImageResource(ZOSServiceUtil.getIconResID(savedSearchObject.getService()));
        holder.savedSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(enabledServiceList.contains(savedSearchObject.getService())) {
                    try {
                        SearchQueryObject searchQueryObject = savedSearchObject.getSearchQueryObject();
                        // With stored query JSON the saved filters are loaded back; without it the
                        // service's filters are reset so filters from an earlier search are not
                        // carried into this one.
                        if(savedSearchObject.getQueryJson() != null) {
                            FilterUtil.setFiltersUsingSavedSearch(savedSearchObject);
                        } else {
                            SearchFiltersHolder.getInstance().resetFilter(savedSearchObject.getService());
                        }
                        // No query text, no mentioned user (zuid null or "-1") and no mentioned
                        // mail ID leaves nothing to search for, so the service list opens: query
                        // "", zuid "-1" and mail ID null go to ListViewActivity, while query
                        // "report" goes to SearchActivity.
                        if ((searchQueryObject.getQuery() == null || searchQueryObject.getQuery().isEmpty()) &&
                                (searchQueryObject.getMentionedUserZuid() == null || searchQueryObject.getMentionedUserZuid().equals("-1")) && searchQueryObject.getMentionedUserMailID() == null) {
                            Intent intent = new Intent(context, com.zoho.searchsdk.activities.ListViewActivity.class);
                            intent.putExtra("service_name", searchQueryObject.getServiceSelected());
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, com.zoho.searchsdk.activities.search.SearchActivity.class);
                            intent.putExtra("query_object", searchQueryObject);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                        }
                    } catch (JSONException jsonException) {
                        // Reached when building the query object or applying its filters throws
                        // JSONException; no activity is started in that case.
                        Toast.makeText(context, "Unable to open this saved search", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String service = savedSearchObject.getService();
                    // A service the app supports but has not enabled is named by its localized
                    // display name; any other service is shown by its raw service string.
                    if (ZohoOneSearchSDK.getAppSupportedServiceList().contains(service)) {
                        Toast.makeText(context, context.getString(ZOSServiceUtil.getDisplayNameResID(service))+" "+context.getString(R.string.searchsdk_settings_saved_search_app_disabled_msg), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, service+" "+context.getString(R.string.searchsdk_settings_saved_search_app_not_supported_msg), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the item layout's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_saved_search_item, parent, false);
        return new ViewHolder(view);
    }
}
