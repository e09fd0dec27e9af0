/*
 * Shows MostSigninByLocation records as rows with the location name, total sign-in count and
 * unique user count, and on tablets highlights the currently selected location. Selection lives in
 * the adapter's selectedUser field. A tap replaces it, tells the ListClickListener and rebinds
 * every row, and onBindViewHolder compares each row's record with it using equals. Long presses
 * are only forwarded to the listener. The list is held by reference and may be null, which yields
 * zero rows.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class AllMostSignedinLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MostSigninByLocation> mostSigninByLocations;
    private Context mContext;
    private Picasso picasso;
    private ListClickListener clickListener;
    /**
     * Compared by equals rather than by position, so it keeps pointing at the same record when
     * rows shift, and every entry equal to it is highlighted.
     */
    private MostSigninByLocation selectedUser;

    public AllMostSignedinLocationAdapter(Context mContext, List<MostSigninByLocation> mostSigninByUsers, ListClickListener clickListener) {
        this.mostSigninByLocations = mostSigninByUsers;
        this.mContext = mContext;
        this.clickListener = clickListener;
        picasso = ZohoOneUtils.getSharedPicasso(mContext);
        // The first location starts out selected when the list holds at least one entry.
        if (mostSigninByLocations != null && !mostSigninByLocations.isEmpty()) {
            selectedUser = mostSigninByLocations.get(0);
        }
    }

    /**
     * The index must lie within the current list.
     */
    MostSigninByLocation getMostSignedinUser(int position) {
        return mostSigninByLocations.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_most_signed_location, parent, false);
        return new AllMostSignedinLocationAdapter.MostSignedinLocationHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AllMostSignedinLocationAdapter.MostSignedinLocationHolder) {
            MostSigninByLocation mostSigninByLocation = mostSigninByLocations.get(position);
            AllMostSignedinLocationAdapter.MostSignedinLocationHolder mostSignedinLocationHolder = (AllMostSignedinLocationAdapter.MostSignedinLocationHolder) holder;
            // The highlight is drawn only on tablets; on phones the selection is still tracked but
            // the background is left untouched.
            if (ZohoOneUtils.isTablet(mContext)) {
                if (selectedUser != null && selectedUser.equals(mostSigninByLocation)) {
                    ZohoOneUtils.setRoundedBackground(mContext, mostSignedinLocationHolder.parent, R.color.SelectedTabletLayout);
                } else {
                    // Resetting non-selected rows matters because holders are recycled: without
                    // it, a holder that once showed the selected location would keep its highlight
                    // when bound to another one.
                    ZohoOneUtils.setRoundedBackground(mContext, mostSignedinLocationHolder.parent, 0);
                }
            }

            mostSignedinLocationHolder.locationName.setText(mostSigninByLocation.getLocationName());
            mostSignedinLocationHolder.noOfSigninCount.setText(mostSigninByLocation.getTotalSigninCount());
            mostSignedinLocationHolder.uniqueCount.setText(mostSigninByLocation.getUniqueUsersCount());
        }
    }

    @Override
    public int getItemCount() {
        return mostSigninByLocations != null ? mostSigninByLocations.size() : 0;
    }

    /**
     * Replaces the list without notifying and without touching selectedUser, which stays
     * highlighted only if an equal record is in the new list; the caller must notify for the rows
     * to redraw.
     */
    void setMostSigninByLocations(List<MostSigninByLocation> mostSigninByUsers) {
        this.mostSigninByLocations = mostSigninByUsers;
    }

    public class MostSignedinLocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView locationName, noOfSigninCount, uniqueCount;
        CircularImageView userImage;
        View parent;
        private ListClickListener clickListener;

        MostSignedinLocationHolder(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);
            // The row's container, whose background carries the tablet selection highlight.
            parent = itemView.findViewById(R.id.parent);
            locationName = itemView.findViewById(R.id.location_name);
            noOfSigninCount = itemView.findViewById(R.id.no_of_signin_count);
            uniqueCount = itemView.findViewById(R.id.unique_users_count);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // RecyclerView reports NO_POSITION (-1) while the row no longer maps to an item, for
            // example during removal; returning here avoids indexing the list with it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection is stored before the listener runs and before the rebind, so both see
            // the new choice; notifyDataSetChanged then redraws all rows so the old highlight
            // clears and the new one appears.
            selectedUser = mostSigninByLocations.get(getAdapterPosition());
            clickListener.onClicked(v, getAdapterPosition());
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            // Unlike a tap, a long press leaves the selection as it was.
            clickListener.onLongClicked(v, getAdapterPosition());
            return true;
        }
    }
}
