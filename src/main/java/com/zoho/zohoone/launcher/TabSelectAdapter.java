/*
 * Shows a list of tabs with a check beside the one the user picked, identified by tab id. Unless
 * the adapter is read-only, a tap records that tab as selectedTab, tells the ListClickListener and
 * rebinds every row so only the matching row keeps its check. In read-only mode, the tap is only
 * forwarded. The selection starts as null, so no row is checked and getSelectedTab returns null
 * until a tap.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class TabSelectAdapter extends RecyclerView.Adapter {

    /**
     * Raw list cast to MyTabs per position by getTab, binding and the click handler.
     */
    private List tabs;
    private Context context;
    private ListClickListener clickListener;
    private int selectedIndex = 0;
    private boolean readOnly;

    private MyTabs selectedTab;

    TabSelectAdapter(Context context, List tabs, boolean readOnly, ListClickListener listener) {
        this.tabs = tabs;
        this.context = context;
        this.readOnly = readOnly;
        this.clickListener = listener;
    }

    public MyTabs getTab(int position) {
        return (MyTabs) tabs.get(position);
    }

    public List getTabs() {
        return this.tabs;
    }

    @NonNull
    @Override
    public TabSelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_tab_list, viewGroup, false);
        return new TabSelectViewHolder(itemView, clickListener);
    }

    @Override
    public int getItemCount() {
        return tabs != null ? tabs.size() : 0;
    }

    public MyTabs getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TabSelectViewHolder) {
            TabSelectViewHolder tabListItem = (TabSelectViewHolder) viewHolder;
            MyTabs myTabs = (MyTabs) tabs.get(position);

            tabListItem.nameView.setText(ZohoOneUtils.capitalize(myTabs.getTabName()));
            // Rows are matched by tab id, so the check still shows when the list holds a different
            // object with the same id; unchecked rows use INVISIBLE so the name keeps its place.
            if (selectedTab != null) {
                if (myTabs.getTabId().equals(selectedTab.getTabId())) {
                    tabListItem.checkView.setVisibility(View.VISIBLE);
                } else {
                    tabListItem.checkView.setVisibility(View.INVISIBLE);
                }
            } else {
                tabListItem.checkView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class TabSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView nameView;
        ImageView checkView;

        private ListClickListener clickListener;


        TabSelectViewHolder(View itemView, ListClickListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tab_name);
            checkView = itemView.findViewById(R.id.iv_selected_tab);
            this.clickListener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (!readOnly) {
                // A tap can arrive while the row is being removed or rebound, when the position is
                // NO_POSITION and indexing the list would fail.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedTab = (MyTabs) tabs.get(getAdapterPosition());
                if (selectedTab != null) {
                    if (((MyTabs) tabs.get(getAdapterPosition())).getTabId().equals(selectedTab.getTabId())) {
                        checkView.setVisibility(View.VISIBLE);
                    } else {
                        checkView.setVisibility(View.GONE);
                    }
                } else {
                    checkView.setVisibility(View.GONE);
                }
                // The listener runs after selectedTab is set, so it can read the new choice
                // through getSelectedTab.
                clickListener.onClicked(v, getAdapterPosition());
                // A full rebind clears the check from the previously selected row.
                notifyDataSetChanged();
            } else {
                // Read-only taps are forwarded without changing the selection.
                clickListener.onClicked(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onLongClicked(v, getAdapterPosition());
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
