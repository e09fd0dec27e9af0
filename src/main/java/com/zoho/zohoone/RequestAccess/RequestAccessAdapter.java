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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link RecyclerView} Adapter that lists app accounts for the user to select when requesting access.
 * <p>
 * This Adapter only renders the view and maintains the list items.
 * It uses an {@link EmptyStateListener} to report when there are no items to display,
 * a {@link ListClickListener} to pass on the clicks on the list items,
 * and implements {@link Filterable} to filter the list on search query
 * </p>
 */
public class RequestAccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Holds the list last passed in as selected; setSelectedAccounts copies it into
     * selectedAccounts.
     */
    List accounts;
    private Context context;
    private Picasso picasso;
    private List<UserHomeAppAccount> allAccounts;
    private List<UserHomeAppAccount> visibleAccounts;
    /**
     * The selection lives apart from visibleAccounts, so it survives filtering; membership uses
     * indexOf and so depends on UserHomeAppAccount equality.
     */
    private List<UserHomeAppAccount> selectedAccounts = new ArrayList<>();
    private ListClickListener listClickListener;
    private EmptyStateListener emptyStateListener;

    /**
     * @param allAccounts        A list of accounts to display.
     * @param emptyStateListener Listener to show the empty view.
     */
    RequestAccessAdapter(Context context, List allAccounts, EmptyStateListener emptyStateListener,
                         ListClickListener listClickListener, List accounts) {

        // Visible and full lists start as the same reference; only a non-empty search gives
        // visibleAccounts its own list.
        this.visibleAccounts = allAccounts;
        this.allAccounts = allAccounts;
        this.context = context;
        this.emptyStateListener = emptyStateListener;
        this.listClickListener = listClickListener;
        this.accounts = accounts;
        // One Picasso instance is built per adapter and reused for every row.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();

    }

    /**
     * Other account types fall back to the converted AppAccount's own logo through bindLogo.
     */
    private void bindAppImage(Context context, final AppAccount appAccount, ImageView logo, View defaultLogo, final UserHomeAppAccount accountCommon) {
        // App account types 0 and 2 load their icon by app type
        if (appAccount.getAppAccountType() == 0 || 2 == appAccount.getAppAccountType()) {
            defaultLogo.setVisibility(View.GONE);

            ZohoOneUtils.loadAppIconByType(context, picasso,
                    accountCommon.getAppAccountType(), accountCommon.getAppNameForImage(), logo);

        } else {
            bindLogo(appAccount, logo, defaultLogo);
        }
    }

    /**
     * With a logo, a placeholder avatar shows until AppIconLoader loads the real icon; without
     * one, the default logo view stays visible.
     */
    private void bindLogo(final AppAccount account, ImageView logo, View defaultLogo) {
        if (account.getLogoExists()) {
            logo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_apps));
            defaultLogo.setVisibility(View.GONE);
        } else {
            defaultLogo.setVisibility(View.VISIBLE);
        }

        AppIconLoader.Companion.getInstance().showAppIcon(context, account, logo, defaultLogo);
    }

    /**
     * Returns a filter on a list of app accounts that can be performed on a request on a background
     * thread
     *
     * @return a filter object that filters the app list by display name
     */
    @Override
    public Filter getFilter() {
        // A new Filter is created on every call.
        return new Filter() {

            /**
             * Filters the app list on a background thread by the provided search query
             *
             * @param constraint String entered by the user in the search view
             * @return filtered list on the basis of search query as a Filter.FilterResults object.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<UserHomeAppAccount> filteredAccounts = allAccounts;
                if (constraint.toString().isEmpty()) {
                    filteredAccounts = allAccounts;
                } else {
                    // Matching is a case-insensitive substring test on the trimmed display name,
                    // e.g. "mail" matches "Zoho Mail". An empty query restores the full list.
                    List<UserHomeAppAccount> filteredListApps = new ArrayList<>();
                    for (UserHomeAppAccount accountCommon : allAccounts) {

                        // search for user input in the app display name
                        if (accountCommon.getAppDisplayName(context).trim().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredListApps.add(accountCommon);
                        }
                        filteredAccounts = filteredListApps;
                    }
                }
                // publishResults reassigns visibleAccounts from these values on the UI thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredAccounts;
                return filterResults;
            }

            /**
             * Once the filtering is {@link #performFiltering(CharSequence)} finishes, this function will
             * publish the results in FilterResults to the view
             *
             * @param constraint String entered by the user in the search view
             * @param results    filtered apps to display as a {@link FilterResults} object.
             */
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                visibleAccounts = (List<UserHomeAppAccount>) results.values;

                // Only an empty list shows the empty state; a null result removes it.
                if (visibleAccounts != null && visibleAccounts.isEmpty()) {
                    emptyStateListener.setEmptyState();
                } else {
                    emptyStateListener.removeEmptyState();
                }
                // A full refresh is needed because the whole visible list may have changed.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {

        // A null list is shown as zero rows.
        if (visibleAccounts != null) {
            return visibleAccounts.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_app_list, parent, false);
        return new AppViewHolder(view, listClickListener);
    }

    /**
     * Returns the live selection list, not a copy, so changes made by callers affect the adapter.
     */
    public List<UserHomeAppAccount> getSelectedApps() {
        return selectedAccounts;
    }


    /**
     * Returns a boolean value whether an item at a position is selected by the user or not,
     * based on a list of selected accounts
     *
     * @param account that needs to be checked if it is already added by the user
     * @return true if the item is added to the selected accounts, otherwise false;
     */

    boolean isSelected(UserHomeAppAccount account) {
        // A NullPointerException during the lookup counts as not selected.
        try {
            // to check if the item at the position is added on the user selection.
            int pos = selectedAccounts.indexOf(account);
            if (pos >= 0) {
                return true;
            }
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }


    /**
     * sets the provided list as the allAccounts and visibleAccounts for the adapter
     *
     * @param accounts list of accounts that needs to be set to the list.
     */
    public void setAllAccounts(List accounts) {
        // Both fields point to the same list, and no refresh is triggered; callers must notify the
        // adapter themselves.
        this.visibleAccounts = accounts;
        this.allAccounts = accounts;
    }

    /**
     * Replaces the selection with the provided accounts and refreshes the list
     *
     * @param accounts accounts to mark as selected
     */
    public void setSelectedAccounts(List accounts) {

        // The previous selection is discarded and the given accounts are copied in, so later
        // toggles never modify the caller's list.
        this.accounts = accounts;
        if (selectedAccounts != null) {
            selectedAccounts = new ArrayList<>();
        }

        // select the apps that are initially chosen.
        selectedAccounts.addAll(this.accounts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AppViewHolder) {
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            // Positions index the filtered visibleAccounts, not allAccounts.
            UserHomeAppAccount account = visibleAccounts.get(position);

            // check if the item is already selected by the user
            if (isSelected(account)) {
                appViewHolder.appView.setBackgroundColor(context.getResources().getColor(R.color.selected_app_background));
                appViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                appViewHolder.selectedIcon.setVisibility(View.GONE);
                appViewHolder.appView.setBackgroundColor(context.getResources().getColor(R.color.background));
            }

            // The same capitalised name serves as both the accessibility description and the
            // visible label.
            String distanceDisplayName = ZohoOneUtils.capitalize(account.getAppDisplayName(context));
            appViewHolder.appView.setContentDescription(distanceDisplayName);
            appViewHolder.appName.setText(distanceDisplayName);


            AppAccount appAccount = ZohoOneUtils.toHomeAppAccount(account);

            bindAppImage(context, appAccount, appViewHolder.appImage, appViewHolder.circularImage, account);
        }
    }


    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView appName;
        ImageView editButton;
        ImageView circularImage;
        ImageView appImage;
        ImageView selectedIcon;
        ConstraintLayout appView;

        private ListClickListener clickListener;

        AppViewHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appImage = itemView.findViewById(R.id.app_image);
            selectedIcon = itemView.findViewById(R.id.app_selected);
            appView = itemView.findViewById(R.id.app_view);
            editButton = itemView.findViewById(R.id.app_edit);
            circularImage = itemView.findViewById(R.id.circular_image);

            // The edit button and the row share this onClick, so tapping either one toggles
            // selection.
            editButton.setOnClickListener(this);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View view) {

            // The adapter position maps into the current filtered list. Selection toggles first,
            // then the listener is told, then only this row is redrawn.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            UserHomeAppAccount account = visibleAccounts.get(getAdapterPosition());
            // checks if the item was already added by the user
            if (isSelected(account)) {
                selectedAccounts.remove(account);
            } else {
                selectedAccounts.add(account);
            }

            // passes the click on to the list click listener
            clickListener.onClicked(view, getAdapterPosition());

            // notifies recycler view to update the values of the at a given position in recycler view
            notifyItemChanged(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
