/*
 * Binds app usage events into rows: relative time with optional location, the actor's name, email
 * and IP address, a day header, and the actor's avatar. The list is held by reference and swapped
 * by setMostSigninByUsers. onBindViewHolder reads the bound item and, through checkDateVisible,
 * the item before it, so the list must already be in display order for headers to group by day.
 * One Picasso instance, built in the constructor, serves every avatar load and cancel.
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
import com.zoho.welvevel.admin.models.AllAppUsageActivity;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AppUserActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<AllAppUsageActivity> allAppUsageActivities;
    private Context mContext;
    private Picasso picasso;

    AppUserActivityAdapter(Context mContext, List<AllAppUsageActivity> allAppUsageActivities) {
        this.allAppUsageActivities = allAppUsageActivities;
        this.mContext = mContext;
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
    }

    /**
     * Reads the current list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    AllAppUsageActivity getAllAppUserActivity(int position) {
        return allAppUsageActivities.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        // Only one row layout exists, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_app_user_activity, parent, false);
        return new MostSignedinUserHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MostSignedinUserHolder) {
            try {
                // One try covers every step. A missing actor or device info clears its views; a
                // null from any other getter stops the bind there, so views after that point keep
                // what the recycled holder last showed.
                AllAppUsageActivity model = allAppUsageActivities.get(position);
                final MostSignedinUserHolder itemHolder = (MostSignedinUserHolder) holder;

                // The event time string is parsed as a long, which DateFormat below also takes as
                // milliseconds since the epoch.
                String hr_min = ZohoOneUtils.getRelativeTime(Long.parseLong(model.getEventTime()));
                String dot = ", ";
                // The location is appended only when it is neither null nor empty; the single &
                // evaluates both sides, which does no harm because "".equals(null) is false. For a
                // relative time "X" and location "Y" the text is "X, Y"; with no location it is
                // just "X".
                String comma_dot = (model.getLocation() != null & !"".equals(model.getLocation())) ? hr_min + dot + model.getLocation() : hr_min;

                itemHolder.signinTime.setText(Util.capitalizeFirst(comma_dot));

                itemHolder.userName.setText(model.getActor() != null ? Util.capitalizeFirst(model.getActor().getFullName()) : null);

                itemHolder.userEmail.setText(model.getActor() != null ? model.getActor().getPrimaryEmail() : null);
                itemHolder.ipAddress.setText(model.getDeviceInfo() != null ? model.getDeviceInfo().getIpAddress() : null);

                // "dd" gives the two-digit day and "MMM" the short month name; these strings are
                // both the header text and the keys checkDateVisible compares.
                String date = (String) DateFormat.format("dd", Long.parseLong(model.getEventTime()));
                String month = (String) DateFormat.format("MMM", Long.parseLong(model.getEventTime()));

                if (checkDateVisible(date, month, position)) {
                    itemHolder.dateLayout.setVisibility(View.VISIBLE);
                    itemHolder.dateOfMonth.setText(date);
                    itemHolder.month.setText(month);
                    itemHolder.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the date column's width, so rows without a header stay
                    // aligned with rows that have one, while GONE on the spacer removes the gap
                    // above the row.
                    itemHolder.dateLayout.setVisibility(View.INVISIBLE);
                    itemHolder.emptyView.setVisibility(View.GONE);
                }

                if (model.getActor() != null) {
                    ZohoOneUtils.loadImage(picasso, mContext, model.getActor().getFirstName(), model, itemHolder.ivUserImage, model.getActor().getZuid());
                } else {
                    // Cancelling first stops a load started for this recycled holder's earlier
                    // item from landing on it after the image is cleared.
                    picasso.cancelRequest(itemHolder.ivUserImage);
                    itemHolder.ivUserImage.setImageDrawable(null);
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
        // Only day and month are compared: previous "04Mar" and current "05Mar" differ, so the
        // header shows; two consecutive items on "05Mar" share the first one's header.
        AllAppUsageActivity model = allAppUsageActivities.get(position - 1);

        String dateBefore = (String) DateFormat.format("dd", Long.parseLong(model.getEventTime()));
        String monthBefore = (String) DateFormat.format("MMM", Long.parseLong(model.getEventTime()));
        return !(date + month).equals(dateBefore + monthBefore);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can exist before data arrives.
        if (allAppUsageActivities != null) {
            return allAppUsageActivities.size();
        } else {
            return 0;
        }
    }

    /**
     * Only the reference is swapped; RecyclerView is not notified here, so the caller must call a
     * notify method for rows to refresh.
     */
    void setMostSigninByUsers(List<AllAppUsageActivity> allAppUsageActivities) {
        this.allAppUsageActivities = allAppUsageActivities;
    }


    public class MostSignedinUserHolder extends RecyclerView.ViewHolder {


        TextView dateOfMonth, userName, userEmail, signinTime, month, ipAddress;
        ImageView ivUserImage, ivDevice, ivOS, ivBrowser;
        LinearLayout dateLayout;
        View emptyView;

        MostSignedinUserHolder(View view) {
            super(view);
            dateOfMonth = view.findViewById(R.id.date_of_month);
            userName = view.findViewById(R.id.user_name);
            userEmail = view.findViewById(R.id.user_email);
            ivUserImage = view.findViewById(R.id.user_image);
            month = view.findViewById(R.id.month);
            signinTime = view.findViewById(R.id.time_location);
            ipAddress = view.findViewById(R.id.tv_ip_address);
            ivDevice = view.findViewById(R.id.iv_device);
            ivOS = view.findViewById(R.id.iv_os);
            ivBrowser = view.findViewById(R.id.iv_browser);
            dateLayout = view.findViewById(R.id.date_layout);
            emptyView = view.findViewById(R.id.empty_top_view);
        }
    }

}
