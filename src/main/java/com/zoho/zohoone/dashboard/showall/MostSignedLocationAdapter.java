/*
 * Shows sign-in totals and unique-user counts per location as RecyclerView rows, and on tablet
 * layouts highlights the row that is currently selected. The constructor preselects the first
 * item. Each bind compares its row with that selection to choose the background. A tap on a row
 * updates the selection, forwards the position to the ListClickListener, then rebinds every row so
 * the old highlight is cleared and the new one drawn.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class MostSignedLocationAdapter extends RecyclerView.Adapter {
    private List items;
    private Picasso picasso;
    private Context context;
    private ListClickListener listener;
    /**
     * The row highlighted on tablet layouts; rows are matched against it with equals in
     * onBindViewHolder, so MostSigninByLocation's own equality decides which rows light up.
     */
    private MostSigninByLocation selectedLocation;


    public MostSignedLocationAdapter(Context context, List items, ListClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        final Picasso.Builder builder = ZohoOneUtils.createPicassoBuilder(context);
        this.picasso = builder.build();
        // A non-null list must hold at least one element, since get(0) throws on an empty list;
        // the presenter builds this adapter only after checking its list is not empty.
        if (items != null) {
            this.selectedLocation = (MostSigninByLocation) items.get(0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_all_most_signed_location, viewGroup, false);
        // Every holder gets the listener passed to the constructor, so all row taps report to the
        // same callback.
        return new LocationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // onCreateViewHolder only ever returns LocationViewHolder, so this check passes for every
        // row it creates.
        if (holder instanceof LocationViewHolder) {
            MostSigninByLocation location = (MostSigninByLocation) items.get(pos);
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            // Both branches set a background because holders are recycled: a view that last showed
            // the highlight must be reset to transparent when it is rebound to another location.
            if (ZohoOneUtils.isTabletLayout(context)) {
                if (selectedLocation != null && selectedLocation.equals(location)) {
                    ZohoOneUtils.setRoundedBackground(context, locationViewHolder.parentView, R.color.SelectedTabletLayout);
                } else {
                    ZohoOneUtils.setRoundedBackground(context, locationViewHolder.parentView, Color.TRANSPARENT);
                }
            }
            locationViewHolder.locationNameView.setText(location.getLocationName());
            locationViewHolder.signinCountView.setText(location.getTotalSigninCount());
            locationViewHolder.uniqueUsersView.setText(location.getUniqueUsersCount());

        }
    }

    /**
     * Inner rather than static so that onClick can write the adapter's selectedLocation and call
     * its notifyDataSetChanged.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View parentView;
        TextView locationNameView;
        TextView signinCountView;
        TextView uniqueUsersView;

        private ListClickListener listener;


        LocationViewHolder(final View itemView, ListClickListener listener) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parent);
            locationNameView = itemView.findViewById(R.id.location_name);
            signinCountView = itemView.findViewById(R.id.no_of_signin_count);
            uniqueUsersView = itemView.findViewById(R.id.unique_users_count);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is reported while the row is being removed or laid out again; returning
            // early avoids calling items.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection must change before the rebind so onBindViewHolder sees the new choice;
            // notifyDataSetChanged then rebinds all rows, clearing the previous highlight wherever
            // it is.
            selectedLocation = (MostSigninByLocation) items.get(position);
            listener.onClicked(view, position);
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View view) {
            listener.onLongClicked(view, getAdapterPosition());
            // Returning false leaves the long press unconsumed, so the View can still deliver a
            // click to onClick when the finger lifts.
            return false;
        }


    }
}
