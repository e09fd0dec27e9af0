/*
 * Feeds a RecyclerView with at most three sign-in-by-location rows, each showing a capitalised
 * location name, a total sign-in count and a unique-user count. The list passed to the
 * constructor, or later to setMostSigninByLocations, is the one state shared by counting, binding
 * and position lookup. onCreateViewHolder inflates a row and hands it the shared
 * ListClickListener. Each holder reports taps and long presses with its adapter position, which
 * the caller can turn back into a model through getMostSignedinLocation.
 */
package com.zoho.zohoone.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.List;

public class MostSignedinLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MostSigninByLocation> mostSigninByLocations;
    private ListClickListener clickListener;

    /**
     * The list is stored by reference, not copied, so later edits the caller makes to it show up
     * on the next bind.
     */
    MostSignedinLocationAdapter(Context mContext, List<MostSigninByLocation> mostSigninByLocations, ListClickListener clickListener) {
        this.mostSigninByLocations = mostSigninByLocations;
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    /**
     * Reads the full list without the three-row cap; positions from the holder callbacks map to
     * the element bound at that row, and an out-of-range position throws from List.get.
     */
    MostSigninByLocation getMostSignedinLocation(int position) {
        return mostSigninByLocations.get(position);
    }

    public class MostSignedinLocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView locationName, signedinCount, uniqueUsersCount;
        private ListClickListener clickListener;

        MostSignedinLocationHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            locationName = (TextView)itemView.findViewById(R.id.location_name);
            signedinCount = (TextView)itemView.findViewById(R.id.number_of_signin_count);
            uniqueUsersCount = (TextView)itemView.findViewById(R.id.unique_users_count);

            this.clickListener = clickListener;
            // The holder listens on its whole item view, so a tap anywhere in the row is
            // forwarded.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout, and that value is passed on unchanged.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning true consumes the long press, so the row's onClick is not delivered for
            // the same gesture.
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_most_signed_location,
                parent, false);
        return new MostSignedinLocationHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parentHolder, int position) {
        // Only holders created by this adapter are filled; any other holder type is left
        // untouched.
        if (parentHolder instanceof MostSignedinLocationHolder) {
            MostSigninByLocation mostSigninByLocation = mostSigninByLocations.get(position);
            MostSignedinLocationHolder holder = (MostSignedinLocationHolder) parentHolder;
            holder.locationName.setText(Util.capitalizeFirst(mostSigninByLocation.getLocationName()));
            holder.signedinCount.setText(mostSigninByLocation.getTotalSigninCount());
            holder.uniqueUsersCount.setText(mostSigninByLocation.getUniqueUsersCount());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise the size is capped at three, e.g. 2 items show 2
        // rows and 7 items show 3, so items past index 2 are never bound.
        if (mostSigninByLocations != null) {
            if(mostSigninByLocations.size()<3)
                return mostSigninByLocations.size();
            return 3;
        } else
            return 0;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new data only after the caller notifies
     * the adapter, e.g. with notifyDataSetChanged.
     */
    void setMostSigninByLocations(List<MostSigninByLocation> mostSigninByLocations){
        this.mostSigninByLocations = mostSigninByLocations;
    }
}
