/*
 * Binds a list of app access requests into rows that read as a user name, a fixed request phrase
 * and a short list of requested apps, plus a profile image and the request's relative age. Items
 * are held untyped and cast to AppAccountRequestAccess on every read, so the list must hold only
 * that type. Each row's accept and reject buttons report the clicked view and adapter position to
 * the listener given at construction. One Picasso instance is built per adapter and reused for
 * every row's image.
 */
package com.zoho.zohoone.dashboard.Notification;

import com.zoho.zohoone.views.ColorGenerator;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccountRequestAccess;
import com.zoho.welvevel.admin.models.RequestedApps;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    private final Picasso picasso;
    private Context context;
    private List items;
    private ListClickListener listener;
    /**
     * Highest position bound so far; the fall-down animation plays only when a row appears below
     * the last bound one, that is, while scrolling down.
     */
    private int lastPosition = 0;
    private ColorGenerator colorGenerator;

    NotificationAdapter(Context context, List items, ListClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        colorGenerator = new ColorGenerator(context);
    }


    /**
     * Builds a comma-separated list of display names for the first endIndex apps, each looked up
     * by name and app id; the first name is taken as is, while each later one gets "crm"
     * upper-cased and is passed to capitalize together with its leading comma. Any out-of-range
     * index, including on an empty list, yields an empty string instead of throwing.
     */
    private String joinAppNames(List<RequestedApps> appList, int endIndex) {
        try {
            String appName = ZohoOneUtils.getAppDisplayName(context,
                    ZohoOneUtils.findAppAccount(context, appList.get(0).getName(), appList.get(0).getAppId()));
            for (int i = 1; i < endIndex; i++) {
                String element = ZohoOneUtils.getAppDisplayName(context,
                        ZohoOneUtils.findAppAccount(context, appList.get(i).getName(), appList.get(i).getAppId()));
                if (element.equals("crm")) {
                    element = element.toUpperCase();
                }
                appName = appName.concat(ZohoOneUtils.capitalize(", " + element));
            }
            return appName;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * With three or fewer apps all are named and the single-app suffix follows; with more, three
     * are named and the rest are counted. For five apps val is 5 - 3 = 2, giving three names, the
     * "and" string, a space, 2, the "more" string and the apps string. A null list gives an empty
     * string, but an empty list still gets the suffix after joinAppNames returns empty.
     */
    public String summarizeApps(List<RequestedApps> appList) {
        String appSummary;
        if (appList != null) {
            if (appList.size() <= 3) {
                appSummary = joinAppNames(appList, appList.size());
                appSummary = appSummary.concat(context.getString(R.string.android_zo_app));
                return appSummary;
            } else {
                appSummary = joinAppNames(appList, 3);
                int val = appList.size() - 3;
                appSummary = appSummary.concat(context.getString(R.string.android_zo_and) + " " + val + context.getString(R.string.android_apps_more) + context.getString(R.string.android_zo_apps));
                return appSummary;
            }
        } else {
            appSummary = "";
            return appSummary;
        }
    }

    public AppAccountRequestAccess getRequestAt(int index) {
        return (AppAccountRequestAccess) items.get(index);
    }

    /**
     * Turns a millisecond epoch timestamp held as text into a relative phrase; a non-numeric
     * string makes Long.parseLong throw, uncaught here. Under an hour, under ten minutes reads as
     * a few minutes and otherwise as whole minutes; one to twelve hours shows hours plus leftover
     * minutes; above twelve hours days are counted, and above thirty days whole 30-day months.
     */
    public String formatTimeAgo(String requestTime) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - Long.parseLong(requestTime);
        long hours = timeDiff / (1000 * 60 * 60);
        long minutes = (timeDiff / (1000 * 60)) % 60;
        if (hours < 1) {
            if (minutes < 10) {
                return context.getString(R.string.android_zo_few_min_ago);
            } else return context.getString(R.string.android_zo_min_ago, minutes);
        } else if (hours > 12) {
            // Between 13 and 23 hours this division gives zero, which the check below raises to
            // one day; 90 days gives 90 / 30 = 3 months.
            long days = hours / 24;
            if (days > 30) {
                long month = days / 30;
                return context.getString(R.string.android_zo_months_ago, month);
            } else {
                if (days == 0) {
                    days = 1;
                }
                return context.getString(R.string.android_zo_days_ago, days);
            }
        } else {
            return context.getString(R.string.android_zo_few_hours_few_mins_ago, hours, minutes);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows through the caught exception.
        int val = 0;
        try {
            val = items.size();
        } catch (NullPointerException e) {
            // no items set
        }
        return val;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String userName, appSummary;
        if (viewHolder instanceof NotificationViewHolder) {
            if (position > lastPosition) {
                ZohoOneUtils.animateFallDown(context, viewHolder.itemView);
            }
            lastPosition = position;
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            ZohoOneUtils.loadImage(picasso, context, ((AppAccountRequestAccess) items.get(position)).getFirstName(), items.get(position), holder.profileImage, ((AppAccountRequestAccess) items.get(position)).getZuid());
            userName = ZohoOneUtils.capitalize(((AppAccountRequestAccess) items.get(position)).getFirstName()) + " ";
            appSummary = summarizeApps(((AppAccountRequestAccess) items.get(position)).getRequestedApps());
            Typeface boldTypeface = Typeface.create(ResourcesCompat.getFont(context, R.font.puvi_semibold), Typeface.NORMAL);
            Typeface normalTypeface = Typeface.create(ResourcesCompat.getFont(context, R.font.puvi_medium), Typeface.NORMAL);

            int startAppListIndex, endAppListIndex;

            // The span offsets below depend on this exact concatenation order: user name with its
            // trailing space, then the request phrase, then the app summary. For a 5-character
            // name part, a 20-character phrase and a 30-character summary, the name spans 0 to 5,
            // the phrase 5 to 25 and the app list 25 to 55, with bold stopping at 51.
            SpannableString spannableString = new SpannableString(userName + context.getString(R.string.android_zo_requested_to_access) + appSummary);
            int endUserNameIndex = userName.length();
            int endRequestIndex = endUserNameIndex + context.getString(R.string.android_zo_requested_to_access).length();
            startAppListIndex = endRequestIndex;
            endAppListIndex = startAppListIndex + appSummary.length();
            // The TypefaceSpan constructor taking a Typeface exists only from API 28, so older
            // versions build similar emphasis through an HTML string instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                spannableString.setSpan(new TypefaceSpan(boldTypeface), 0, endUserNameIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.on_surface_color)), 0, endUserNameIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TypefaceSpan(boldTypeface), endUserNameIndex, endRequestIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_light_color)), endUserNameIndex, endRequestIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // the last four characters of the app list are left unstyled
                if (endAppListIndex - 4 > startAppListIndex) {
                    spannableString.setSpan(new TypefaceSpan(boldTypeface), startAppListIndex, endAppListIndex - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.on_surface_color)), endRequestIndex, endAppListIndex - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The size span covers the phrase and app list but not the user name, which keeps
                // its default text size.
                spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.text_notification_message)), endUserNameIndex, endAppListIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.messageView.setText(spannableString);
            } else {
                String htmlMessage = "<font  color='black'><b>" + userName + "</b></font><font> " + context.getString(R.string.android_zo_requested_to_access) + "</font><font color='black'><b>" + appSummary + "</b></font";
                Spanned result = Html.fromHtml(htmlMessage);
                holder.messageView.setText(result);
            }
            holder.timeView.setText("" + formatTimeAgo(((AppAccountRequestAccess) items.get(position)).getRequestedTime()));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false);
        return new NotificationViewHolder(itemView, listener);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView messageView;
        TextView acceptButton;
        TextView rejectButton;
        CircularImageView profileImage;
        TextView timeView;
        ListClickListener listener;

        public NotificationViewHolder(View itemView, ListClickListener listener) {
            super(itemView);
            this.listener = listener;
            messageView = itemView.findViewById(R.id.tv_notification_msg);
            acceptButton = itemView.findViewById(R.id.bt_notification_accept);
            rejectButton = itemView.findViewById(R.id.bt_notification_reject);
            profileImage = itemView.findViewById(R.id.iv_user_profile);
            timeView = itemView.findViewById(R.id.tv_notification_time);
            // The background is mutated before the stroke changes so the grey border goes on this
            // button's own drawable state rather than state shared with other views using the same
            // resource.
            GradientDrawable gd = (GradientDrawable) rejectButton.getBackground().mutate();
            gd.setStroke(2, context.getResources().getColor(R.color.grey));
            acceptButton.setOnClickListener(this);
            rejectButton.setOnClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }

        /**
         * Both buttons forward to the adapter's listener rather than the holder's own field,
         * passing the current adapter position; the receiver tells accept from reject by the view
         * id.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_notification_accept:
                    NotificationAdapter.this.listener.onClicked(view, getAdapterPosition());
                    break;
                case R.id.bt_notification_reject:
                    NotificationAdapter.this.listener.onClicked(view, getAdapterPosition());
                    break;
                default:
                    //Nothing To Do
            }
        }
    }
}
