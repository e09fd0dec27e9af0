/*
 * Shows the user's app accounts as cells with a display name and icon, and forwards each cell
 * click with its adapter position to a ListClickListener. The list is held by reference and
 * swapped through setUserAppAccounts.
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

public class MyAppsAdapter extends RecyclerView.Adapter<MyAppsAdapter.ViewHolder> {

    /**
     * setUserAppAccounts swaps this reference without calling any notify method, so the
     * RecyclerView redraws only after a separate notify call.
     */
    private List<UserAppAccount> userAppAccounts;
    private LayoutInflater mInflater;
    private ListClickListener clickListener;
    private Context context;

    // data is passed into the constructor
    MyAppsAdapter(Context context, List<UserAppAccount> myApps, ListClickListener itemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.userAppAccounts = myApps;
        this.context = context;
        this.clickListener = itemClickListener;
    }

    // inflates the cell layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_apps, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, clickListener);
        return viewHolder;
    }

    // binds the data to the views in each cell
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is resolved from getAppName through ZohoOneUtils while the icon comes from
        // getAppNameForImage, so the two lookups use different keys.
        holder.myTextView.setText(ZohoOneUtils.getAppAccountDisplayName(context, userAppAccounts.get(position).getAppName()));
        holder.imageView.setImageDrawable(ZohoOneUtils.getDrawableByName(context, userAppAccounts.get(position).getAppNameForImage()));
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if(userAppAccounts == null){
            return 0;
        }
        return userAppAccounts.size();
    }

    public void setUserAppAccounts(List<UserAppAccount> userAppAccounts){
        this.userAppAccounts = userAppAccounts;
    }

    // stores the item view in each cell
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView myTextView;
        ImageView imageView;
        ListClickListener clickListener;

        ViewHolder(View itemView, ListClickListener itemClickListener) {
            super(itemView);
            clickListener = itemClickListener;
            myTextView = itemView.findViewById(R.id.my_app_name);
            imageView = itemView.findViewById(R.id.my_app_image);
            // The whole cell is the click target, so a tap on either the name or the image reports
            // the same position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, so the
            // listener must accept it. A null listener makes clicks do nothing.
            if (clickListener != null) {
                clickListener.onClicked(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    }
}
