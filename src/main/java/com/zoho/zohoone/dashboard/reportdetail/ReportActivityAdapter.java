/*
 * Binds a list of UserSigninActivity records to RecyclerView rows that show sign-in time and
 * location, IP address and device, OS and browser icons, grouped under a day-and-month header.
 * Unlike the location list, it has no user name or avatar. Each bind first resets every field of
 * the reused holder and then fills in only what the current record provides. isNewDateGroup
 * compares the current row with the row above to decide whether the header appears.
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

public class ReportActivityAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List activities;
    private Context context;
    private ListClickListener listener;
    /**
     * Built in the constructor, but no bind step here uses it.
     */
    private Picasso picasso = null;

    ReportActivityAdapter(Context context, List activities, ListClickListener listener) {
        this.activities = activities;
        this.context = context;
        this.listener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    /**
     * True for position 0, or when the previous item's day and month text differs from this one's.
     * For example, "12Jan" followed by "12Jan" gives false, and "12Jan" followed by "13Jan" gives
     * true. The comparison reaches back only one row.
     */
    private boolean isNewDateGroup(String dateOfMonth, String month, int position) {
        if (position == 0)
            return true;
        UserSigninActivity user = (UserSigninActivity) activities.get(position - 1);
        String dateOfMonth1 = (String) DateFormat.format("dd", Long.parseLong(user.getEventTime()));
        String month1 = (String) DateFormat.format("MMM", Long.parseLong(user.getEventTime()));
        return !(dateOfMonth + month).equals(dateOfMonth1 + month1);
    }

    /**
     * Does not notify RecyclerView; the caller must do so for the new list to appear.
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
        // Only ReportActivityHolder instances are bound.
        if (holder instanceof ReportActivityHolder) {
            // A NullPointerException anywhere below is swallowed, and the row keeps the reset
            // values plus whatever was set before the exception.
            try {
                UserSigninActivity userSigninActivity = (UserSigninActivity) activities.get(position);
                ReportActivityHolder activityHolder = (ReportActivityHolder) holder;
                // Resetting all fields up front is what stops a recycled holder from showing
                // another record's time, IP, header or icons. The later steps only overwrite these
                // defaults.
                activityHolder.signinTime.setText("");
                activityHolder.ipAddress.setText("");
                activityHolder.dateLayout.setVisibility(View.INVISIBLE);
                activityHolder.emptyTopView.setVisibility(View.GONE);
                activityHolder.deviceIcon.setImageDrawable(null);
                activityHolder.osIcon.setImageDrawable(null);
                activityHolder.browserIcon.setImageDrawable(null);
                String location;
                // The text is "time, location" when a non-empty location exists, otherwise just
                // the relative time, with its first letter capitalized.
                String time = ZohoOneUtils.getRelativeTime(Long.parseLong(userSigninActivity.getEventTime()));
                if (userSigninActivity.getLocation() != null & !"".equals(userSigninActivity.getLocation())) {
                    location = time + ", " + userSigninActivity.getLocation();
                } else
                    location = time;
                activityHolder.signinTime.setText(Util.capitalizeFirst(location));

                // With no device info, the IP field stays at the empty text set by the reset
                // above.
                if (userSigninActivity.getDeviceInfo() != null)
                    activityHolder.ipAddress.setText(userSigninActivity.getDeviceInfo().getIpAddress());

                // Both strings are formatted from the same parsed millisecond value and are reused
                // for the header text and for the group comparison.
                String m_cate_date = (String) DateFormat.format("dd", Long.parseLong(userSigninActivity.getEventTime()));
                String m_cate_month = (String) DateFormat.format("MMM", Long.parseLong(userSigninActivity.getEventTime()));
                // A new day shows the date block and the top spacer. Otherwise the date block
                // stays INVISIBLE, keeping its width, and the spacer is GONE.
                if (isNewDateGroup(m_cate_date, m_cate_month, position)) {
                    activityHolder.dateLayout.setVisibility(View.VISIBLE);
                    activityHolder.dayOfMonth.setText(m_cate_date);
                    activityHolder.month.setText(m_cate_month);
                    activityHolder.emptyTopView.setVisibility(View.VISIBLE);
                } else {
                    activityHolder.dateLayout.setVisibility(View.INVISIBLE);
                    activityHolder.emptyTopView.setVisibility(View.GONE);
                }

                // The icons are set only when device info exists; otherwise they stay null from
                // the reset.
                if (userSigninActivity.getDeviceInfo() != null) {
                    activityHolder.deviceIcon.setImageDrawable(ZohoOneUtils.getDeviceIcon(context, userSigninActivity.getDeviceInfo().getDeviceType()));
                    activityHolder.osIcon.setImageDrawable(ZohoOneUtils.getOsDrawable(context, userSigninActivity.getDeviceInfo().getOsName()));
                    activityHolder.browserIcon.setImageDrawable(ZohoOneUtils.getBrowserIcon(context, userSigninActivity.getDeviceInfo().getUserAgentBrowser()));
                }

            } catch (NullPointerException ignored) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_detail_user_activity, parent, false);
        return new ReportActivityHolder(view, listener);
    }

    /**
     * Holds the row's child views, looked up once when the holder is created. The listener
     * parameter is not kept.
     */
    public class ReportActivityHolder extends RecyclerView.ViewHolder {
        TextView dayOfMonth, month, signinTime, ipAddress;
        ImageView deviceIcon, osIcon, browserIcon;
        LinearLayout dateLayout;
        View emptyTopView;

        ReportActivityHolder(View itemView, final ListClickListener listener) {
            super(itemView);
            dayOfMonth = itemView.findViewById(R.id.date_of_month);
            month = itemView.findViewById(R.id.month);
            signinTime = itemView.findViewById(R.id.signin_time);
            ipAddress = itemView.findViewById(R.id.tv_ip_address);
            deviceIcon = itemView.findViewById(R.id.iv_device);
            osIcon = itemView.findViewById(R.id.iv_os);
            browserIcon = itemView.findViewById(R.id.iv_browser);
            dateLayout = itemView.findViewById(R.id.date_layout);
            emptyTopView = itemView.findViewById(R.id.empty_top_view);
        }
    }
}
