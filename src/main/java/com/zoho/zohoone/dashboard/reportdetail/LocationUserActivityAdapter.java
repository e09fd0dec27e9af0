/*
 * Binds sign-in events into rows: relative time with optional location, IP address, actor name and
 * email, a day header, and the actor's avatar. The binding path matches the app activity adapter,
 * but a missing device info or actor writes empty strings rather than null, and the name is not
 * capitalized. checkDateVisible compares each item's day with the previous item's, so the list
 * must already be in display order. The click listener given to the constructor is passed to every
 * holder created.
 */
package com.zoho.zohoone.dashboard.reportdetail;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.UserSigninActivity;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class LocationUserActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<UserSigninActivity> userSigninActivities;
    /**
     * Handed unchanged to each holder in onCreateViewHolder.
     */
    private ListClickListener clickListener;
    private Context mContext;
    private Picasso picasso;

    LocationUserActivityAdapter(Context mContext, List<UserSigninActivity> userSigninActivities, ListClickListener clickListener) {
        this.userSigninActivities = userSigninActivities;
        this.mContext = mContext;
        this.clickListener = clickListener;
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
    }

    /**
     * Reads the current list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    UserSigninActivity getMostSignedinUser(int position) {
        return userSigninActivities.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        // Only one row layout exists, so viewType is ignored.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_location_user_activity, parent, false);
        return new MostSignedinUserHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MostSignedinUserHolder) {
            try {
                // Every step shares one try. Missing device info or actor leave the matching views
                // blank so that no recycled content is shown.
                UserSigninActivity model = userSigninActivities.get(position);
                final MostSignedinUserHolder itemHolder = (MostSignedinUserHolder) holder;


                // The event time string is parsed as a long, which DateFormat below also takes as
                // milliseconds since the epoch.
                String hr_min = ZohoOneUtils.getRelativeTime(Long.parseLong(model.getEventTime()));
                String dot = ", ";
                // The location is appended only when it is neither null nor empty. For a relative
                // time "X" and location "Y" the text is "X, Y"; with no location it is just "X".
                String comma_dot = (model.getLocation() != null & !"".equals(model.getLocation())) ? hr_min + dot + model.getLocation() : hr_min;

                itemHolder.signinTime.setText(Util.capitalizeFirst(comma_dot));
                itemHolder.ipAddress.setText(model.getDeviceInfo() != null ? model.getDeviceInfo().getIpAddress() : "");
                // The full name is shown as returned, without passing through
                // Util.capitalizeFirst.
                itemHolder.userName.setText(model.getActor() != null ? model.getActor().getFullName() : "");
                itemHolder.userEmail.setText(model.getActor() != null ? model.getActor().getPrimaryEmail() : "");

                // "dd" and "MMM" give the header's day and short month, and also the keys
                // checkDateVisible compares against the previous item.
                String date = (String) DateFormat.format("dd", Long.parseLong(model.getEventTime()));
                String month = (String) DateFormat.format("MMM", Long.parseLong(model.getEventTime()));

                if (checkDateVisible(date, month, position)) {
                    itemHolder.dateLayout.setVisibility(View.VISIBLE);
                    itemHolder.dateOfMonth.setText(date);
                    itemHolder.month.setText(month);
                    itemHolder.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the date column's width so rows stay aligned, while GONE on
                    // the spacer removes the gap above rows that open no new day.
                    itemHolder.dateLayout.setVisibility(View.INVISIBLE);
                    itemHolder.emptyView.setVisibility(View.GONE);
                }

                if (model.getActor() != null) {
                    ZohoOneUtils.loadImage(picasso, mContext, model.getActor().getFirstName(), model, itemHolder.userImage, model.getActor().getZuid());
                } else {
                    // Cancelling first stops a pending load for this recycled holder's earlier
                    // item from replacing the cleared image.
                    picasso.cancelRequest(itemHolder.userImage);
                    itemHolder.userImage.setImageDrawable(null);
                }

            } catch (NullPointerException ignored) {
            }
        }
    }

    // The date header is shown only when the day differs from the previous item's day.
    private boolean checkDateVisible(String date, String month, int position) {
        if (position == 0) {
            return true;
        }
        // Position 0 always shows its header; otherwise previous "04Mar" against current "05Mar"
        // differ and show one, while two items on "05Mar" in a row show only the first.
        UserSigninActivity model = userSigninActivities.get(position - 1);

        String dateBefore = (String) DateFormat.format("dd", Long.parseLong(model.getEventTime()));
        String monthBefore = (String) DateFormat.format("MMM", Long.parseLong(model.getEventTime()));
        return !(date + month).equals(dateBefore + monthBefore);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can exist before data arrives.
        if (userSigninActivities != null) {
            return userSigninActivities.size();
        } else {
            return 0;
        }
    }

    /**
     * Only the reference is swapped; the caller must notify the RecyclerView for rows to refresh.
     */
    void setMostSigninByUsers(List<UserSigninActivity> userSigninActivities) {
        this.userSigninActivities = userSigninActivities;
    }

    public class MostSignedinUserHolder extends RecyclerView.ViewHolder {


        TextView dateOfMonth, userName, userEmail, signinTime, month, ipAddress;
        ImageView userImage, ivDevice, ivOS, ivBrowser;
        LinearLayout dateLayout;
        View emptyView;

        MostSignedinUserHolder(View view, ListClickListener listener) {
            super(view);
            dateOfMonth = view.findViewById(R.id.date_of_month);
            userEmail = view.findViewById(R.id.user_email);
            userName = view.findViewById(R.id.user_name);
            month = view.findViewById(R.id.month);
            signinTime = view.findViewById(R.id.time_location);
            ipAddress = view.findViewById(R.id.tv_ip_address);
            ivDevice = view.findViewById(R.id.iv_device);
            userImage = view.findViewById(R.id.user_image);
            ivOS = view.findViewById(R.id.iv_os);
            ivBrowser = view.findViewById(R.id.iv_browser);
            dateLayout = view.findViewById(R.id.date_layout);
            emptyView = view.findViewById(R.id.empty_top_view);
        }
    }

}
