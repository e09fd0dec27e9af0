/*
 * Shows request-access candidates in a RecyclerView, marks tapped rows as selected, and supports
 * substring filtering through Android's Filter. appsToBeRequested is what is drawn and
 * unSortedAppList is the source the filter reads; the constructor and setters make both refer to
 * one list. Taps toggle membership in selectedApps, notify the click listener and redraw that row,
 * while the filter replaces appsToBeRequested and reports emptiness to the EmptyStateListener. The
 * selection is held apart from the displayed list, so it survives filtering, and isAppSelected is
 * the test both onBindViewHolder and the presenter use.
 */
package com.zoho.zohoone.RequestAccess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private List<UserHomeAppAccount> appsToBeRequested = new ArrayList<>();
    /**
     * Set wherever appsToBeRequested is set except publishResults, so a filtered view is always
     * filtered again from this fuller list.
     */
    private List<UserHomeAppAccount> unSortedAppList = new ArrayList<>();
    /**
     * Rows the user has toggled on; membership uses equals, so an equal account anywhere counts as
     * selected.
     */
    private List<UserHomeAppAccount> selectedApps = new ArrayList<>();
    private EmptyStateListener emptyStateListener;
    private ListClickListener clickListener;
    private Context mContext;
    List<UserHomeAppAccount> requestedApps;
    private Picasso picasso;

    RequestAppAdapter(Context context, List<UserHomeAppAccount> appsToBeRequested, EmptyStateListener emptyStateListener,ListClickListener clickListener,
                      List<UserHomeAppAccount> requestedApps) {
        this.appsToBeRequested = appsToBeRequested;
        // Both fields point at the caller's list, so changes the caller makes later show up in
        // both.
        unSortedAppList = appsToBeRequested;
        mContext = context;
        this.emptyStateListener = emptyStateListener;
        this.clickListener = clickListener;
        this.requestedApps = requestedApps;
        // One Picasso instance per adapter, reused for every row's icon.
        picasso = AppUtils.getPicassoBuiler(mContext).build();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<UserHomeAppAccount> result = unSortedAppList;
                // An empty query returns the source list object itself, restoring the full list.
                if (charSequence.toString().isEmpty()) {
                    result = unSortedAppList;
                } else {
                    List<UserHomeAppAccount> filteredList = new ArrayList<>();
                    for (UserHomeAppAccount appAccount : unSortedAppList) {

                        // match on the app's display name
                        if (appAccount.getAppDisplayName(mContext).trim().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(appAccount);
                        }

                        // If nothing matches, result is the empty filteredList, which
                        // publishResults turns into the empty state.
                        result = filteredList;
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; the unchecked cast holds because performFiltering only
                // stores a List of UserHomeAppAccount.
                appsToBeRequested = (List<UserHomeAppAccount>) filterResults.values;
                if(appsToBeRequested.isEmpty()){
                    emptyStateListener.setEmptyState();
                }else{
                    emptyStateListener.removeEmptyState();
                }
                notifyDataSetChanged();
            }
        };
    }

    public List<UserHomeAppAccount> getSelectedApps() {
        return selectedApps;
    }
    /**
     * Replaces the selection with a new list holding every account in requestedApps, dropping
     * earlier taps; a null argument makes addAll throw.
     */
    public void setRequestedApps(List<UserHomeAppAccount> requestedApps) {
        this.requestedApps = requestedApps;
        if (selectedApps != null) {
            selectedApps = new ArrayList<>();
        }
        selectedApps.addAll(requestedApps);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View personView = LayoutInflater.from(mContext).inflate(R.layout.item_user_app_list, parent, false);
        return new AppHolder(personView, clickListener);
    }

    public void setAppsToBeRequested(List<UserHomeAppAccount> appsToBeRequested) {
        this.appsToBeRequested = appsToBeRequested;
        // Sharing one list means later filtering starts from exactly these apps; the caller must
        // notify for the new size to be drawn.
        unSortedAppList = appsToBeRequested;
    }

    public void addAppAccount(int position, UserHomeAppAccount newApp) {
        // Inserts into the displayed list, so position must lie between 0 and its size, and makes
        // that list the filter source.
        appsToBeRequested.add(position, newApp);
        unSortedAppList = appsToBeRequested;
    }

    public void removeAppAccount(AppAccount app) {
        // Matches by equals; an account not present leaves the list unchanged.
        appsToBeRequested.remove(app);
        unSortedAppList = appsToBeRequested;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AppHolder) {
            AppHolder appHolder = (AppHolder) holder;
            UserHomeAppAccount appAccount = appsToBeRequested.get(position);
            // Both branches set colour and icon because holders are recycled and would otherwise
            // keep the previous row's look.
            if (isAppSelected(appAccount)) {
                appHolder.appView.setBackgroundColor(mContext.getResources().getColor(R.color.selected_app_background));
                appHolder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                appHolder.ivSelected.setVisibility(View.GONE);
                appHolder.appView.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            }
            appHolder.appName.setText(AppUtils.getFirstLetterCapital(appAccount.getAppDisplayName(mContext)));
            AppUtils.setAppImage(mContext, picasso, appAccount.getAppAccountType(), appAccount.getAppNameForImage(), appHolder.appImage);
        }
    }

    boolean isAppSelected(UserHomeAppAccount app) {
        boolean isPresent = false;
        // A NullPointerException here, such as from a null selectedApps, is caught and read as not
        // selected.
        try {
            isPresent = selectedApps.indexOf(app) >= 0;
        } catch (NullPointerException ignored) {
        }

        return isPresent;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (appsToBeRequested != null) {
            return appsToBeRequested.size();
        }
        return 0;
    }

    public UserHomeAppAccount getAppAccount(int position) {
        return appsToBeRequested.get(position);
    }

    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView appName;
        ImageView appImage;
        ImageView ivEdit;
        ImageView ivSelected;
        ConstraintLayout appView;
        private ListClickListener clickListener;

        AppHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appImage = itemView.findViewById(R.id.app_image);
            ivSelected = itemView.findViewById(R.id.app_selected);
            appView = itemView.findViewById(R.id.app_view);
            ivEdit = itemView.findViewById(R.id.app_edit);
            // The edit icon shares this holder's click handling, so tapping it also toggles
            // selection.
            ivEdit.setOnClickListener(this);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer bound, for example removed while a layout is
            // pending, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            UserHomeAppAccount selectedApp = appsToBeRequested.get(position);
            // Toggle: a second tap on the same app removes it again.
            if(isAppSelected(selectedApp)){
                selectedApps.remove(selectedApp);
            }else{
                selectedApps.add(selectedApp);
            }
            // The listener runs after the toggle, so it sees the updated selection; the row is
            // redrawn last to show its new highlight.
            clickListener.onClicked(view, position);
            notifyItemChanged(position);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
