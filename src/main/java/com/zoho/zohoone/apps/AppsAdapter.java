/*
 * Shows app accounts in a RecyclerView, one row per account, with a capitalized display name, an
 * icon loaded through Picasso, and a mark on the selected row. It keeps two lists: allApppAccounts
 * holds the list given to the constructor or setData, and appAccounts holds the rows actually
 * shown, which the search filter narrows by display name. After setData or a filter run, the shown
 * list is passed to OnListUpdatedListener. A filter run also switches the empty state through
 * EmptyStateListener. Row taps, edit-icon taps and long presses go to ListClickListener with the
 * adapter position.
 */
package com.zoho.zohoone.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context mContext;
    /**
     * Rows are bound from this list. It is the same object as allApppAccounts after the
     * constructor, after setData, or after an empty query. Otherwise it is a new list built by the
     * filter.
     */
    private List<AppAccount> appAccounts;
    /**
     * The full list that every search runs against. Only the constructor and setData replace it.
     */
    private List<AppAccount> allApppAccounts;
    private Picasso picasso;
    private ListClickListener clickListener;
    private EmptyStateListener emptyStateListener;
    private OnListUpdatedListener onListUpdatedListener;
    /** The app filter (ZohoOneUtils app filter code) the shown list was read for. */
    public int currentFilter;
    /**
     * Row index in the shown list whose ivSelected mark is visible; null marks no row. It is
     * compared by index only, so after filtering it refers to whatever row now sits at that index.
     */
    private Integer selectedPosition;

    /** Told the list shown after each change of data or filter. */
    public interface OnListUpdatedListener {
        void onListUpdated(List<AppAccount> appAccounts);
    }

    /**
     * Both fields start as the same list object, so until a filter produces a separate list,
     * changes made through one are seen through the other. The adapter builds its own Picasso
     * instance here.
     */
    public AppsAdapter(Context context, List<AppAccount> appAccounts, ListClickListener clickListener, EmptyStateListener emptyStateListener) {
        this.appAccounts = appAccounts;
        this.allApppAccounts = appAccounts;
        this.mContext = context;
        this.clickListener = clickListener;
        this.emptyStateListener = emptyStateListener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_apps_list, parent, false);
        return new AppHolder(view, clickListener);
    }

    /**
     * Replaces only the shown list. The full list that searches read stays unchanged, no listener
     * is told, and no view refresh is requested.
     */
    public void setAppAccounts(List<AppAccount> appAccounts) {
        this.appAccounts = appAccounts;
    }

    public void setOnListUpdatedListener(OnListUpdatedListener onListUpdatedListener) {
        this.onListUpdatedListener = onListUpdatedListener;
    }

    /**
     * Replaces the full list and the shown one; selectedPosition (null for none) is the row marked
     * as open.
     */
    public void setData(List<AppAccount> appAccounts, Integer selectedPosition) {
        this.appAccounts = appAccounts;
        this.allApppAccounts = appAccounts;
        // No notifyDataSetChanged happens here; the caller must refresh the RecyclerView. Only the
        // listener is told about the new list.
        this.selectedPosition = selectedPosition;
        if (onListUpdatedListener != null) {
            onListUpdatedListener.onListUpdated(appAccounts);
        }
    }

    /** Puts the given account in place of the one with its app id, in both lists. */
    public void updateAppAccount(AppAccount appAccount) {
        if (appAccount == null) {
            return;
        }
        // Entries are found with List.indexOf, so whether an entry matches depends on
        // AppAccount.equals.
        replace(allApppAccounts, appAccount);
        // When the shown list is the same object as the full list, the first replace has already
        // updated it. A filtered list is a separate object and needs its own replace.
        if (appAccounts != allApppAccounts) {
            replace(appAccounts, appAccount);
        }
        notifyDataSetChanged();
    }

    private static void replace(List<AppAccount> list, AppAccount appAccount) {
        if (list == null) {
            return;
        }
        // indexOf gives -1 when there is no equal entry, and the list is left as it is. Only the
        // first equal entry is replaced.
        int index = list.indexOf(appAccount);
        if (index >= 0) {
            list.set(index, appAccount);
        }
    }

    /**
     * The highest position bound so far; only rows beyond it get the fall-down animation. Nothing
     * in this class resets it, so after the user scrolls to row 10, binding rows 0 to 10 again
     * does not animate them.
     */
    private int position = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppHolder) {
            // Animate the item view only while scrolling down
            if (position > this.position) {
                ZohoOneUtils.animateFallDown(mContext, holder.itemView);
                this.position = position;
            }
            final AppHolder appHolder = (AppHolder) holder;
            final AppAccount appAccount = appAccounts.get(position);
            appHolder.appName.setText(ZohoOneUtils.capitalize(ZohoOneUtils.getAppDisplayName(mContext, appAccount)));
            ZohoOneUtils.loadAppIconByType(mContext, picasso, appAccount.getAppAccountType(), appAccount.getAppNameForImage(), appHolder.appImage);
            // The null check must come first because comparing the Integer with == unboxes it. For
            // example, selectedPosition 2 shows the mark on row 2 only.
            appHolder.ivSelected.setVisibility(selectedPosition != null && selectedPosition == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (appAccounts != null) ? appAccounts.size() : 0;
    }

    public AppAccount getAppAccount(int pos) {
        return appAccounts.get(pos);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // performFiltering runs on the Filter's worker thread and always searches the full
                // list, never the currently filtered one, so narrowing and widening a query both
                // work.
                List<AppAccount> source = allApppAccounts;
                List<AppAccount> result;
                // An empty query returns the full list object itself, so the shown list becomes
                // the same object as the full list again.
                if (charSequence.toString().isEmpty()) {
                    result = source;
                } else {

                    List<AppAccount> filteredAppAccountsList = new ArrayList<>();
                    // The loop walks a copy of the source list, not the list itself.
                    for (AppAccount appAccount : new ArrayList<>(source)) {

                        // The display name is trimmed and lower-cased, but the query is only
                        // lower-cased. A query of "mail " with a trailing space therefore does not
                        // match the name "Mail".
                        if (appAccount.getAppDisplayName(mContext).trim().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredAppAccountsList.add(appAccount);
                        }

                    }
                    result = filteredAppAccountsList;

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread. It swaps the shown list, so later calls to
                // onBindViewHolder and getAppAccount index into the filtered results.
                appAccounts = (List<AppAccount>) filterResults.values;

                // emptyStateListener is used without a null check, so the constructor must receive
                // a non-null one before any filter runs.
                if (appAccounts.isEmpty()) {
                    emptyStateListener.setEmptyState();
                } else {
                    emptyStateListener.removeEmptyState();
                }

                notifyDataSetChanged();
                if (onListUpdatedListener != null) {
                    onListUpdatedListener.onListUpdated(appAccounts);
                }
            }
        };

    }

    /**
     * Holds one row's views. Taps on the whole row and on ivEdit both go to onClick with the
     * tapped view, so the listener can tell the two apart.
     */
    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView appName;
        ImageView appImage;
        TextView appUserCount;
        ImageView ivSelected;
        ImageView ivEdit;
        private ListClickListener clickListener;

        AppHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appImage = itemView.findViewById(R.id.app_image);
            appUserCount = itemView.findViewById(R.id.app_user_count);
            ivSelected = itemView.findViewById(R.id.app_selected);
            ivEdit = itemView.findViewById(R.id.app_edit);

            ivEdit.setOnClickListener(this);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // While a row is being removed or a layout is pending, its position is NO_POSITION,
            // and the tap is dropped.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onClicked(view, adapterPosition);
        }

        @Override
        public boolean onLongClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            // The listener's answer decides whether the long press is consumed; when it is not,
            // a normal click follows when the finger lifts.
            return clickListener.onLongClicked(view, adapterPosition);
        }
    }
}
