/*
 * Binds a list of UserSigninActivity records to RecyclerView rows that show who signed in, when
 * and where, from which IP, device, browser and OS, plus the user's avatar. Rows are grouped by
 * calendar day. onBindViewHolder formats each event time as a day and a month, then asks
 * isNewDateGroup whether the row above differs, and shows the date header only on the first row of
 * each group. Because RecyclerView reuses holders across positions, each bind clears any field
 * whose source value is null. One Picasso instance is built in the constructor and shared by all
 * avatar loads.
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

public class LocationActivityAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of UserSigninActivity items. It may be null, which getItemCount treats as an empty
     * list.
     */
    private List activities;
    private Context context;
    private ListClickListener listener;
    /**
     * Built once per adapter so all rows share it. It is also used to cancel a row's pending
     * avatar load.
     */
    private Picasso picasso = null;

    LocationActivityAdapter(Context context, List activities, ListClickListener listener) {
        this.activities = activities;
        this.context = context;
        this.listener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    /**
     * Returns true when the row at position starts a new day. Position 0 always does. Otherwise
     * the previous item's event time is formatted the same way and the two day-plus-month strings
     * are compared: "05"+"Mar" against a previous "05Mar" gives false, and against "04Mar" gives
     * true. Only the row directly above is checked, so same-day rows share one header only when
     * they are adjacent in the list.
     */
    private boolean isNewDateGroup(String dateOfMonth, String month, int position) {
        if (position == 0)
            return true;
        UserSigninActivity user = (UserSigninActivity) activities.get(position - 1);
        // The event time is stored as a string and parsed as a millisecond time before formatting;
        // "dd" gives a two-digit day and "MMM" gives a short month name.
        String dateOfMonth1 = (String) DateFormat.format("dd", Long.parseLong(user.getEventTime()));
        String month1 = (String) DateFormat.format("MMM", Long.parseLong(user.getEventTime()));
        return !(dateOfMonth + month).equals(dateOfMonth1 + month1);
    }

    /**
     * Swaps the list without notifying RecyclerView, so the caller has to trigger a notify call
     * before the rows show the new data.
     */
    void setActivities(List activities) {
        this.activities = activities;
    }

    @Override
    public int getItemCount() {
        if (activities != null)
            return activities.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder are bound; any other holder type is left
        // untouched.
        if (holder instanceof LocationActivityHolder) {
            // Any NullPointerException thrown inside this block is caught and ignored, so the row
            // keeps whatever was set before the failure.
            try {
                UserSigninActivity userSigninActivity = (UserSigninActivity) activities.get(position);
                LocationActivityHolder activityHolder = (LocationActivityHolder) holder;
                String location;
                // The relative time comes first, and the location is appended after a comma only
                // when it is non-null and non-empty. For example, time t and location L give "t,
                // L", while an empty location gives just "t"; the first letter is then
                // capitalized.
                String time = ZohoOneUtils.getRelativeTime(Long.parseLong(userSigninActivity.getEventTime()));
                if (userSigninActivity.getLocation() != null & !"".equals(userSigninActivity.getLocation())) {
                    location = time + ", " + userSigninActivity.getLocation();
                } else
                    location = time;
                activityHolder.timeAndLocation.setText(Util.capitalizeFirst(location));

                // Without device info, the IP text and all three icons are cleared so that a
                // recycled row does not keep the previous record's values.
                if (userSigninActivity.getDeviceInfo() != null) {
                    activityHolder.ipAddress.setText(userSigninActivity.getDeviceInfo().getIpAddress());
                    activityHolder.deviceIcon.setImageDrawable(ZohoOneUtils.getDeviceIcon(context, userSigninActivity.getDeviceInfo().getDeviceType()));
                    activityHolder.browserIcon.setImageDrawable(ZohoOneUtils.getBrowserIcon(context, userSigninActivity.getDeviceInfo().getUserAgentBrowser()));
                    activityHolder.osIcon.setImageDrawable(ZohoOneUtils.getOsDrawable(context, userSigninActivity.getDeviceInfo().getOsName()));
                } else {
                    activityHolder.ipAddress.setText("");
                    activityHolder.deviceIcon.setImageDrawable(null);
                    activityHolder.browserIcon.setImageDrawable(null);
                    activityHolder.osIcon.setImageDrawable(null);
                }

                // The name and email come from the actor; both are blanked when there is no actor,
                // for the same recycling reason.
                if (userSigninActivity.getActor() != null) {
                    activityHolder.userName.setText(userSigninActivity.getActor().getFullName());
                    activityHolder.userEmail.setText(userSigninActivity.getActor().getPrimaryEmail());
                } else {
                    activityHolder.userName.setText("");
                    activityHolder.userEmail.setText("");
                }

                String m_cate_date = (String) DateFormat.format("dd", Long.parseLong(userSigninActivity.getEventTime()));
                String m_cate_month = (String) DateFormat.format("MMM", Long.parseLong(userSigninActivity.getEventTime()));
                // Only the first row of a day shows the day and month, and it also shows the top
                // spacer that separates it from the previous day's group.
                if (isNewDateGroup(m_cate_date, m_cate_month, position)) {
                    activityHolder.dateLayout.setVisibility(View.VISIBLE);
                    activityHolder.dayOfMonth.setText(m_cate_date);
                    activityHolder.month.setText(m_cate_month);
                    activityHolder.emptyTopView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the date block but keeps its space in the layout, while GONE
                    // removes the spacer entirely.
                    activityHolder.dateLayout.setVisibility(View.INVISIBLE);
                    activityHolder.emptyTopView.setVisibility(View.GONE);
                }
                // The avatar is loaded through the shared Picasso instance, using the actor's
                // first name and zuid.
                if (userSigninActivity.getActor() != null) {
                    ZohoOneUtils.loadImage(picasso, context, userSigninActivity.getActor()
                            .getFirstName(), userSigninActivity, activityHolder.userImage, userSigninActivity.getActor().getZuid());
                } else {
                    // Cancelling first stops an earlier load that was started for this reused
                    // ImageView from setting an image after the view has been cleared.
                    picasso.cancelRequest(activityHolder.userImage);
                    activityHolder.userImage.setImageDrawable(null);
                }
            } catch (NullPointerException ignored) {}
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_user_activity, parent, false);
        return new LocationActivityHolder(view, listener);
    }

    /**
     * Caches the row's child views once per holder so that binding does not repeat findViewById.
     * The listener argument is not stored.
     */
    public class LocationActivityHolder extends RecyclerView.ViewHolder {
        TextView dayOfMonth, userEmail, userName, month, timeAndLocation, ipAddress;
        ImageView userImage, deviceIcon, osIcon, browserIcon;
        LinearLayout dateLayout;
        View emptyTopView;

        LocationActivityHolder(View itemView, final ListClickListener listener) {
            super(itemView);
            dayOfMonth = itemView.findViewById(R.id.date_of_month);
            userEmail = itemView.findViewById(R.id.user_email);
            userName = itemView.findViewById(R.id.user_name);
            month = itemView.findViewById(R.id.month);
            timeAndLocation = itemView.findViewById(R.id.time_location);
            ipAddress = itemView.findViewById(R.id.tv_ip_address);
            deviceIcon = itemView.findViewById(R.id.iv_device);
            userImage = itemView.findViewById(R.id.user_image);
            osIcon = itemView.findViewById(R.id.iv_os);
            browserIcon = itemView.findViewById(R.id.iv_browser);
            dateLayout = itemView.findViewById(R.id.date_layout);
            emptyTopView = itemView.findViewById(R.id.empty_top_view);
        }
    }
}
