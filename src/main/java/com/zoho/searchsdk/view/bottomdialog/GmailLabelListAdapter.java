/*
 * Lists mail labels for display only, one row per label, with its name beside a fixed label icon.
 * It reuses the quick-action row layout. Unlike the action adapters, it sets no click handler, so
 * tapping a row does nothing.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.results.GmailResultLabels;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class GmailLabelListAdapter extends RecyclerView.Adapter<GmailLabelListAdapter.ViewHolder> {

    Context context;
    List<GmailResultLabels> labelList;

    public GmailLabelListAdapter(Context context, List<GmailResultLabels> labelList) {
        this.context = context;
        this.labelList = labelList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZOSTextView actionText;
        ImageView image;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            actionText = (ZOSTextView) view.findViewById(R.id.action_text);
            image = (ImageView) this.view.findViewById(R.id.action_image);
        }
    }

    @Override
    public int getItemCount() {
        return labelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.actionText.setText(labelList.get(position).getLabelName());
        // Every row gets the same icon; a label's own data supplies only its name.
        holder.image.setImageResource(R.drawable.searchsdk_workdrive_label);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as CliqActionAdapter, which provides the action_text and action_image
        // views the holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_action_cliq_action_element, parent, false);
        return new ViewHolder(view);
    }
}
