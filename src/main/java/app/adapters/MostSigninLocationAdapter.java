/*
 * Shows at most three sign-in-by-location records in a RecyclerView. onCreateViewHolder inflates
 * item_most_signed_location and wraps it in a LocationViewHolder, and onBindViewHolder fills the
 * location name and two counts for a position. Taps and long presses go to the ListClickListener
 * given at construction, along with the row's adapter position.
 */
package app.adapters;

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

public class MostSigninLocationAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be a MostSigninByLocation, since onBindViewHolder casts it.
     */
    private List locations;
    private Context context;
    private ListClickListener clickListener;

    public MostSigninLocationAdapter(Context context, List list, ListClickListener listener) {
        this.locations = list;
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. A null list gives 0, two records give 2 and five records
        // give 3, so only the first three elements are ever bound.
        int count = 0;
        if (locations != null) {
            if(locations.size() < 3) count = locations.size();
            else count = 3;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {

            MostSigninByLocation recordDto = (MostSigninByLocation) locations.get(position);
            LocationViewHolder vhItem = (LocationViewHolder) holder;
            // Only the name goes through capitalizeFirst; the two counts are shown exactly as the
            // record returns them.
            vhItem.locationName.setText(Util.capitalizeFirst(recordDto.getLocationName()));
            vhItem.signinCount.setText(recordDto.getTotalSigninCount());
            vhItem.uniqueUsersCount.setText(recordDto.getUniqueUsersCount());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = (View) LayoutInflater.from(context).inflate(R.layout.item_most_signed_location, viewGroup, false);
        RecyclerView.ViewHolder vh = new LocationViewHolder(v,clickListener);
        return vh;
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView locationName;
        TextView signinCount;
        TextView uniqueUsersCount;
        private ListClickListener listener;


        LocationViewHolder(View view, ListClickListener listener) {
            super(view);

            locationName = (TextView) view.findViewById(R.id.location_name);
            signinCount = (TextView) view.findViewById(R.id.number_of_signin_count);
            uniqueUsersCount = (TextView) view.findViewById(R.id.unique_users_count);
            this.listener = listener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or a layout is pending, and the listener receives that value unchanged.
            listener.onClicked(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onLongClicked(v, getAdapterPosition());
            // Returning false leaves the long press unconsumed, so the view may also deliver a
            // click once the press is released.
            return  false;
        }
    }
}
