/*
 * Shows a filterable list of key/value string pairs as a single-choice list, marking the entry
 * whose key matches the selected item. appAccounts keeps the full list given to the constructor,
 * while mData holds what is displayed. filter rebuilds mData from the full list and refreshes the
 * view. A tap records the tapped entry as the selection and then reports its position in mData to
 * the listener. The caller should therefore read the entry through getSelectedItem, which indexes
 * the same filtered list.
 */
package com.zoho.zohoone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Map.Entry<String, String>> appAccounts;
    private List<Map.Entry<String, String>> mData = new ArrayList<>();
    private Map.Entry<String, String> selectedItem = null;
    private ListClickListener clickListener;

    public DialogListAdapter(Context mContext, List<Map.Entry<String, String>> appAccounts, Map.Entry<String, String> selectedItem, ListClickListener clickListener) {
        this.appAccounts = appAccounts;
        // Both fields start as the same list. Only mData is ever replaced, so the full list stays
        // available for re-filtering.
        this.mData = appAccounts;
        this.mContext = mContext;
        this.selectedItem = selectedItem;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        return new UserHolder(view, clickListener);
    }

    public void setAppAccounts(List<Map.Entry<String, String>> appAccounts) {
        this.mData = appAccounts;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserHolder) {
            UserHolder appAdapter = (UserHolder) holder;
            appAdapter.itemName.setText(mData.get(position).getValue());

            if (isItemSelected(position)) {
                appAdapter.itemImage.setVisibility(View.VISIBLE);
            } else {
                appAdapter.itemImage.setVisibility(View.GONE);
            }
        }
    }

    private boolean isItemSelected(int position) {
        // Selection is compared by key, not by object identity, so a rebuilt entry with the same
        // key still shows as selected.
        return selectedItem != null && mData.get(position).getKey().equals(selectedItem.getKey());
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * position indexes the filtered list, so after filter("ab") position 0 is the first match, not
     * the first entry overall.
     */
    public Map.Entry<String, String> getSelectedItem(int position) {
        return mData.get(position);
    }

    public void filter(String text) {
        List<Map.Entry<String, String>> appAccounts = new ArrayList<>();
        for (Map.Entry<String, String> appAccount : this.appAccounts) {
            // Matching is a case-insensitive substring test on the value: "eng" keeps "English".
            // An empty text matches every entry and restores the full list.
            if (appAccount.getValue().toUpperCase().contains(text.toUpperCase())) {
                appAccounts.add(appAccount);
            }
        }
        setAppAccounts(appAccounts);
        notifyDataSetChanged();
    }


    public class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView itemName;
        ImageView itemImage;
        private ListClickListener clickListener;

        UserHolder(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.item_name);
            itemImage = itemView.findViewById(R.id.item_image);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The tap updates the adapter's selection, but no rebind is requested here, so the
            // mark moves only when rows are next bound.
            selectedItem = mData.get(position);
            clickListener.onClicked(view, position);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            return false;
        }
    }
}
