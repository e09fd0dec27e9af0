/*
 * Lists the contacts assigned to a work item, one row each, with the contact's circular photo and
 * a name in which the current search query is highlighted. The query can be swapped through
 * setQuery.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.callout.ProjectContact;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

/**
 * Adapter to show users assigned to a work item.
 */
public class ProjectAssigneeAdapter extends RecyclerView.Adapter {

    /**
     * The contacts to show, taken as given from the constructor; the adapter reads this list but
     * never changes it.
     */
    private List<ProjectContact> ownerList;
    private Context context;
    private String query;

    public ProjectAssigneeAdapter(Context context, List<ProjectContact> milestones, String query, BottomSheetDialog dialog) {
        this.ownerList = milestones;
        this.context = context;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        return ownerList.size();
    }

    /**
     * RecyclerView calls this untyped overload. It casts to this adapter's ViewHolder, which
     * onCreateViewHolder always returns, and delegates to the typed overload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Only rows bound after this call use the new query; rows already shown keep their old
     * highlight until they are rebound.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectContact milestone = ownerList.get(position);

        // The photo URL is built from the contact id and loaded as a circular image.
        GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(milestone.getId()), holder.attendeeImage, context);
        if (DataUtil.isValid(milestone.getName())) {
            holder.actionText.setText(milestone.getName());
            Highlighter.highlightAutoSuggestions(milestone.getName(), query, holder.actionText);
        } else {
            // Cleared so that a recycled row does not keep the previous contact's name.
            holder.actionText.setText("");
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_action_element, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        RelativeLayout actionLayout;
        ZOSTextView actionText, actionSubText;
        ImageView attendeeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            actionLayout = view.findViewById(R.id.action_layout);
            actionText = view.findViewById(R.id.action_text);
            actionSubText = view.findViewById(R.id.action_sub_text);
            attendeeImage = view.findViewById(R.id.action_image);
            // Clears any tint on the image view so the loaded photo shows in its own colors.
            attendeeImage.setColorFilter(null);

        }
    }
}
