/*
 * Binds a user's sign-in events into rows: relative time with optional location, IP address, a day
 * header, and icons for browser, device type and operating system. The icons come from exact,
 * case-sensitive string matches on device info fields, so a value must equal a listed case to
 * change an icon. Day headers depend on checkDateVisible comparing each item with the one before
 * it, so the list must already be in display order. No actor details are bound in this layout.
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

public class UserAllActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<UserSigninActivity> userSigninActivities;
    /**
     * Handed unchanged to each holder in onCreateViewHolder.
     */
    private ListClickListener clickListener;
    private Context mContext;
    private Picasso picasso;

    UserAllActivityAdapter(Context mContext, List<UserSigninActivity> userSigninActivities, ListClickListener clickListener) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_detail_user_activity, parent, false);
        return new MostSignedinUserHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MostSignedinUserHolder) {
            try {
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
                // Missing device info writes an empty string, so recycled IP text is cleared.
                itemHolder.ipAddress.setText(model.getDeviceInfo() != null ? model.getDeviceInfo().getIpAddress() : "");

                // "dd" and "MMM" give the header's day and short month, and also the keys
                // checkDateVisible compares.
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

                // Without device info none of the three icons is touched, so each keeps whatever
                // drawable the layout or an earlier bind of the recycled holder left.
                if (model.getDeviceInfo() != null) {

                    // A switch on a String calls hashCode, so a null browser name throws
                    // NullPointerException; the catch ends the bind there and the device and OS
                    // icons are not set. A value matching no case, such as "chrome" in lower case,
                    // leaves the icon unchanged.
                    switch (model.getDeviceInfo().getUserAgentBrowser()) {
                        case "Chrome":
                        // Desktop and mobile names of the same browser share one icon, as the
                        // Firefox and Safari pairs below also do.
                        case "Chrome Mobile":
                            itemHolder.ivBrowser.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chrome));
                            break;
                        case "Firefox":
                        case "Mobile Firefox":
                            itemHolder.ivBrowser.setImageDrawable(mContext.getResources().getDrawable(R.drawable.firefox));
                            break;
                        case "Mobile Safari":
                        case "Safari":
                            itemHolder.ivBrowser.setImageDrawable(mContext.getResources().getDrawable(R.drawable.safari));
                            break;
                        case "Edge":
                            itemHolder.ivBrowser.setImageDrawable(mContext.getResources().getDrawable(R.drawable.edge));
                            break;
                        case "unknown":
                            itemHolder.ivBrowser.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unknown));
                            break;
                    }

                    // Only "Desktop", "Mobile" and "unknown" change the device icon; a null value
                    // throws here and leaves the OS icon unset.
                    switch (model.getDeviceInfo().getDeviceType()) {
                        case "Desktop":
                            itemHolder.ivDevice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.desktop));
                            break;
                        case "Mobile":
                            itemHolder.ivDevice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mobile));
                            break;
                        case "unknown":
                            itemHolder.ivDevice.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unknown));
                            break;
                    }


                    // "Ubuntu" is the only value mapped to the linux drawable; any other Linux
                    // name matches no case.
                    switch (model.getDeviceInfo().getOsName()) {
                        case "Mac OS X":
                            itemHolder.ivOS.setImageDrawable(mContext.getResources().getDrawable(R.drawable.os_x));
                            break;
                        case "Ubuntu":
                            itemHolder.ivOS.setImageDrawable(mContext.getResources().getDrawable(R.drawable.linux));
                            break;
                        case "Windows":
                            itemHolder.ivOS.setImageDrawable(mContext.getResources().getDrawable(R.drawable.windows));
                            break;
                        case "unknown":
                            itemHolder.ivOS.setImageDrawable(mContext.getResources().getDrawable(R.drawable.unknown));
                            break;
                    }
                }

            } catch (NullPointerException ignored) {
            }
        }
    }


    // The date header is shown only when the day differs from the previous item's day.
    private boolean checkDateVisible(String date, String month, int position) {
        // Position 0 always shows its header because there is no earlier item to compare with.
        if (position == 0) {
            return true;
        }
        // Previous "04Mar" against current "05Mar" differ and show a header, while two items on
        // "05Mar" in a row show only the first.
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


        TextView dateOfMonth, signinTime, month, ipAddress;
        ImageView ivDevice, ivOS, ivBrowser;
        LinearLayout dateLayout;
        View emptyView;

        /**
         * Views come from item_report_detail_user_activity, whose time text uses the id
         * signin_time rather than time_location.
         */
        MostSignedinUserHolder(View view, ListClickListener listener) {
            super(view);
            dateOfMonth = view.findViewById(R.id.date_of_month);
            month = view.findViewById(R.id.month);
            signinTime = view.findViewById(R.id.signin_time);
            ipAddress = view.findViewById(R.id.tv_ip_address);
            ivDevice = view.findViewById(R.id.iv_device);
            ivOS = view.findViewById(R.id.iv_os);
            ivBrowser = view.findViewById(R.id.iv_browser);
            dateLayout = view.findViewById(R.id.date_layout);
            emptyView = view.findViewById(R.id.empty_top_view);
        }
    }

}
