/*
 * Shows every search service as a draggable row and lets the user reorder them, with dark text for
 * enabled services and light text for the rest. Drag moves rearrange the caller's allServiceList
 * in place. The order is saved only when upDatePosition is called, which writes it to preferences
 * with "all" placed first.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.listeners.ItemTouchHelperAdapter;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceReorderAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * The caller's list itself is kept, so reordering here also changes it. The constructor takes
     * it as a raw List, so its entries are expected to be service name strings.
     */
    private List<String> allServiceList;
    private List<String> enabledServiceList;
    private Context context;

    public ServiceReorderAdapter(List allServiceList, List<String> enabledServiceList, Context context) {
        this.allServiceList = allServiceList;
        this.enabledServiceList = enabledServiceList;
        this.context = context;
    }

    public class Holder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageView;
        ZOSTextView textView;

        public Holder(@NonNull View view) {
            super(view);
            this.view = view;
            imageView = view.findViewById(R.id.image);
            textView = this.view.findViewById(R.id.query_text);
        }
    }

    @Override
    public int getItemCount() {
        return allServiceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder viewHolder = (Holder) holder;
        String service = allServiceList.get(position);
        viewHolder.textView.setText(ZOSServiceUtil.getDisplayNameResID(service));
        viewHolder.imageView.setImageResource(ZOSServiceUtil.getIconResID(service));

        // Clears any tint so the service icon shows in its own colors.
        viewHolder.imageView.setColorFilter(null);
        if(enabledServiceList.contains(service)) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color));
        }
        else{
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_light_color));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_service_cell, parent, false);
        return new Holder(view);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so that the rows in between shift by one. Example:
        // moving from 1 to 4 swaps (1,2), (2,3) and (3,4); the item ends at 4, and the former
        // items at 2 to 4 move to 1 to 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(allServiceList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(allServiceList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void upDatePosition() {
        List<String> allServices = new ArrayList<>();
        // The saved order starts with "all", followed by the current row order.
        allServices.add("all");
        allServices.addAll(allServiceList);
        ZOSPrefManager prefManager = new ZOSPrefManager();
        // The list is converted by NetworkUtil.convertServiceOrder and stored as the service
        // setting through a new ZOSPrefManager.
        prefManager.setServiceID(NetworkUtil.convertServiceOrder(allServices));
    }
}
