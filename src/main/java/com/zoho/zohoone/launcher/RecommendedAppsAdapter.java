/*
 * RecyclerView adapter for recommended apps: each row shows a display name derived from the app
 * name and an icon looked up by image name. Only the row's install button is wired to the
 * ListClickListener; taps elsewhere on the row are not handled here.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.ViewHolder> {
    /**
     * Null is shown as zero rows; the setter only replaces the reference, so the caller must
     * notify the adapter for the change to appear.
     */
    private List<UserAppAccount> userAppAccounts;
    private LayoutInflater mInflater;
    private Context context;
    private ListClickListener clickListener;

    // data is passed into the constructor
    RecommendedAppsAdapter(Context context, List<UserAppAccount> userAppAccounts, ListClickListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.userAppAccounts = userAppAccounts;
        this.context=context;
        this.clickListener=clickListener;
    }

    public void setUserAppAccounts(List<UserAppAccount> userAppAccounts) {
        this.userAppAccounts = userAppAccounts;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recommended_apps, parent, false);
        return new ViewHolder(view,clickListener);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The display name goes through ZohoOneUtils, with getAppName as the key, and the icon
        // uses the separate getAppNameForImage value.
        holder.myTextView.setText(ZohoOneUtils.getAppAccountDisplayName(context,userAppAccounts.get(position).getAppName()));
        holder.imageView.setImageDrawable(ZohoOneUtils.getDrawableByName(context,userAppAccounts.get(position).getAppNameForImage()));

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
        TextView appDescription;
        TextView button;
        ImageView imageView;
        ListClickListener clickListener;

        ViewHolder(View itemView,ListClickListener clickListener) {
            super(itemView);
            this.clickListener=clickListener;
            myTextView = itemView.findViewById(R.id.recommended_app_name);
            appDescription = itemView.findViewById(R.id.recommended_app_desc);
            imageView=itemView.findViewById(R.id.recommended_app_image);
            button=itemView.findViewById(R.id.install);
            // The install button is the only view given this holder as its click listener.
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position passed on can be RecyclerView.NO_POSITION (-1) if the row is no
                // longer bound to an adapter position.
                clickListener.onClicked(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
                return false;
        }
    }

}
