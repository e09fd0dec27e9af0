/*
 * Shows domains as a single-choice list, marking the row whose domain name equals the current
 * selection. The list comes from the constructor and has no setter. A tap stores the tapped
 * Domains as the selection and reports its position to the listener. The listener can then read
 * the entry back from the list it passed in.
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

import com.zoho.welvevel.admin.models.Domains;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.List;

public class DomainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Domains> mData;
    private Domains selectedItem;
    private ListClickListener clickListener;

    public DomainListAdapter(Context mContext, List<Domains> data, Domains selectedItem, ListClickListener clickListener) {
        this.mData = data;
        this.mContext = mContext;
        this.selectedItem = selectedItem;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        return new DomainHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DomainHolder) {
            DomainHolder appAdapter = (DomainHolder) holder;
            appAdapter.itemName.setText(mData.get(position).getDomainName());

            if (isItemSelected(position)) {
                appAdapter.itemImage.setVisibility(View.VISIBLE);
            } else {
                appAdapter.itemImage.setVisibility(View.GONE);
            }
        }
    }

    private boolean isItemSelected(int position) {
        // Compares by domain name, so equal names match even across different Domains objects.
        return selectedItem != null && mData.get(position).getDomainName().equals(selectedItem.getDomainName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public class DomainHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView itemName;
        ImageView itemImage;
        private ListClickListener clickListener;

        DomainHolder(@NonNull View itemView, ListClickListener clickListener) {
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
            // Taps that arrive while the row is being removed, or before layout, report
            // NO_POSITION and are dropped, so a tap never passes -1 to the listener.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedItem = mData.get(position);
            clickListener.onClicked(view, position);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returns false so the long press is not consumed, and Android may also deliver a
            // click afterwards.
            return false;
        }
    }
}
