/*
 * Shows a plain list of tab names with a check mark on the selected tab and passes clicks and long
 * clicks to one ListClickListener. For personal tabs a click also records the tapped tab as
 * selectedTab and redraws every row, so only that tab's row keeps the mark; for org tabs clicks
 * are just forwarded and the selection never changes. Rows are matched to the selection by tab id
 * rather than by object identity.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MyTabs> myTabs;
    private ListClickListener clickListener;
    private boolean isOrgTab;
    /**
     * Not read anywhere in this adapter.
     */
    private int position = 0;
    /**
     * Stays null until a personal tab is clicked, and while it is null every row hides the check
     * mark.
     */
    private MyTabs selectedTab;

    TabListAdapter(Context context, List<MyTabs> myTabs, boolean isOrgTab, ListClickListener listener) {
        this.myTabs = myTabs;
        this.mContext = context;
        this.isOrgTab = isOrgTab;
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View newView = LayoutInflater.from(mContext).inflate(R.layout.item_tab_list, parent, false);
        return new AppHolder(newView, clickListener);
    }

    public MyTabs getSelectedTab() {
        return selectedTab;
    }

    public List<MyTabs> getMyTabs() {
        return myTabs;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the view afterwards.
     */
    public void setAppAccounts(List<MyTabs> myTabs) {
        this.myTabs = myTabs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppHolder) {
            AppHolder appHolder = (AppHolder) viewHolder;
            MyTabs myTab = myTabs.get(i);
            appHolder.tabName.setText(ZohoOneUtils.capitalize(myTab.getTabName()));
            if (selectedTab != null) {
                // Tab ids are compared with equals, so a tab object rebuilt with the same id still
                // shows as selected after the list is replaced.
                if (myTab.getTabId().equals(selectedTab.getTabId())) {
                    appHolder.selectedTabImageView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the mark's space so the tab names stay aligned whether or
                    // not a row is selected.
                    appHolder.selectedTabImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                appHolder.selectedTabImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (myTabs != null) {
            return myTabs.size();
        }
        return 0;
    }

    public MyTabs getMyTab(int pos) {
        return myTabs.get(pos);
    }

    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tabName;
        ImageView selectedTabImageView;
        private ListClickListener clickListener;

        AppHolder(View view, ListClickListener clickListener) {
            super(view);
            tabName = view.findViewById(R.id.tab_name);
            selectedTabImageView = view.findViewById(R.id.iv_selected_tab);
            this.clickListener = clickListener;

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Org tabs cannot become the selection; their clicks are only forwarded.
            if (!isOrgTab) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedTab = myTabs.get(getAdapterPosition());
                if (selectedTab != null) {
                    if (myTabs.get(getAdapterPosition()).getTabId().equals(selectedTab.getTabId())) {
                        // Shows the mark on the tapped row at once, before the full refresh below
                        // rebinds every row.
                        selectedTabImageView.setVisibility(View.VISIBLE);
                    } else {
                        selectedTabImageView.setVisibility(View.GONE);
                    }
                } else {
                    selectedTabImageView.setVisibility(View.GONE);
                }
                // The listener is called before the refresh, so it can read getSelectedTab and see
                // the new tab.
                clickListener.onClicked(view, getAdapterPosition());
                // Rebinding every row is what clears the mark from the previously selected tab.
                notifyDataSetChanged();
            } else {
                clickListener.onClicked(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning false leaves the long press unconsumed after the listener has run.
            return false;
        }
    }
}
