/*
 * RecyclerView adapter for the user's other app accounts: each row shows the display name and the
 * icon. A "requested" label appears when the account's zaaid matches an entry in the requested
 * list. A tap on the row or on its "more" icon goes to the ListClickListener with the adapter
 * position. Both setters only swap list references, so the list redraws only after the caller
 * sends a notify call.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.RequestedApps;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.ViewHolder> {
    /**
     * The row source; null is shown as zero rows by getItemCount.
     */
    private List<AppAccount> userAppAccounts;
    /**
     * May be null or empty, in which case no row shows the label.
     */
    private List<RequestedApps> requestedApps;
    private LayoutInflater mInflater;
    private Context context;
    private ListClickListener clickListener;

    // data is passed into the constructor
    OtherAppsAdapter(Context context, List<AppAccount> userAppAccounts, List<RequestedApps> requestedApps, ListClickListener clickListener) {
        this.context=context;
        this.mInflater = LayoutInflater.from(context);
        this.requestedApps=requestedApps;
        this.userAppAccounts = userAppAccounts;
        this.clickListener=clickListener;
    }

    public void setUserAppAccounts(List<AppAccount> userAppAccounts) {
        this.userAppAccounts = userAppAccounts;
    }

    public void setRequestedApps(List<RequestedApps> requestedApps) {
        this.requestedApps = requestedApps;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_other_apps, parent, false);
        return new ViewHolder(view,clickListener);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled; without the GONE
        // branch, a reused row would keep the label from an earlier requested account.
        if(isAppRequested(userAppAccounts.get(position)))
            holder.requestLable.setVisibility(View.VISIBLE);
        else
            holder.requestLable.setVisibility(View.GONE);
        holder.myTextView.setText(ZohoOneUtils.getAppAccountDisplayName(context,userAppAccounts.get(position).getAppName()));
        holder.otherAppImage.setImageDrawable(ZohoOneUtils.getDrawableByName(context,userAppAccounts.get(position).getAppNameForImage()));

    }

    /**
     * Linear scan comparing zaaid values with equals, stopping at the first match. For example, an
     * account with zaaid "a" against requested entries with zaaids "b" and "a" returns true on the
     * second. A null or empty list returns false.
     */
    public boolean isAppRequested(AppAccount appAccount){
        boolean isRequested=false;
        if(requestedApps!=null && !requestedApps.isEmpty()) {
            for (RequestedApps element : requestedApps) {
                if (element.getZaaid().equals(appAccount.getZaaid())) {
                    return true;
                }
            }
        }
        return isRequested;
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // A null list throws inside size(), which is caught and reported as 0 rows.
        try {
            return userAppAccounts.size();
        }catch (NullPointerException e){
            return 0;
        }
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        TextView myTextView;
        TextView appDesc;
        ImageView more;
        ImageView otherAppImage;
        TextView requestLable;
        ListClickListener clickListener;

        ViewHolder(View itemView,ListClickListener clickListener) {
            super(itemView);
            this.clickListener=clickListener;
            myTextView = itemView.findViewById(R.id.other_app_name);
            appDesc = itemView.findViewById(R.id.other_app_desc);
            otherAppImage=itemView.findViewById(R.id.other_app_image);
            requestLable=itemView.findViewById(R.id.request_label);
            more=itemView.findViewById(R.id.more);
            // The "more" icon and the whole row share one handler; the listener tells them apart
            // by the view it receives.
            more.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound to an adapter position, so the listener can receive -1.
                clickListener.onClicked(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
                return false;
        }
    }

}
