/*
 * Binds a list of app accounts to rows that show a name and an icon loaded with Picasso, and marks
 * each app found in a second, assigned list as selected. Callers replace or edit both lists
 * through setters and must notify the adapter themselves, because no method here does it. Row
 * clicks, edit-icon clicks and long presses all go to one ListClickListener with the row position.
 */
package com.zoho.zohoone.assignapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ListClickListener clickListener;
    private Picasso picasso;
    /**
     * The rows shown. The list starts empty and is replaced by setAppAccounts; the add and remove
     * methods then change that same list object.
     */
    private List<AppAccount> appAccounts = new ArrayList<>();
    /**
     * Apps to mark as selected; null marks nothing.
     */
    private List<AppAccount> assignedApps ;


    /**
     * The row list is not taken from here; rows come only through setAppAccounts.
     */
    AppAdapter(Context context, List<AppAccount> appAccounts, ListClickListener listClickListener, List<AppAccount> assignedApps) {
        mContext = context;
        clickListener = listClickListener;
        this.assignedApps = assignedApps;
        // Each adapter builds its own Picasso instance from the shared builder.
        this.picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    /**
     * Only replaces the reference; call notifyDataSetChanged to redraw the selection marks.
     */
    public void setAssignApps(List<AppAccount> assignedApps){
        this.assignedApps = assignedApps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.item_user_app_list, parent, false);
        return new AppHolder(viewHolder, clickListener);
    }

    public void setAppAccounts(List<AppAccount> appAccounts) {
        this.appAccounts = appAccounts;
    }

    /**
     * Inserts into the list given to setAppAccounts, so the caller's list changes too; the
     * position must be within 0 to size.
     */
    public void addAppAccount(int position, AppAccount appAccount) {
        this.appAccounts.add(position, appAccount);
    }

    /**
     * Removes the first account equal to the given one; nothing happens when none matches.
     */
    public void removeAppAccount(AppAccount appAccount) {
        this.appAccounts.remove(appAccount);
    }

    public void removeAppAccounts(List<AppAccount> appAccountList) {
        this.appAccounts.removeAll(appAccountList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int rootPosition) {
        if (holder instanceof AppHolder) {
            final AppHolder appHolder = (AppHolder) holder;
            final AppAccount appAccount = appAccounts.get(rootPosition);
            // Both branches set the background and the check mark, because recycled holders keep
            // the state of the row they showed before.
            if(isAppSelected(appAccount)){
                appHolder.appView.setBackgroundColor(mContext.getResources().getColor(R.color.selected_app_background));
                appHolder.ivSelected.setVisibility(View.VISIBLE);
            }else{
                appHolder.ivSelected.setVisibility(View.GONE);
                appHolder.appView.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            }
            appHolder.appName.setText(ZohoOneUtils.capitalize(ZohoOneUtils.getAppDisplayName(mContext, appAccount)));
            ZohoOneUtils.loadAppIconByType(mContext, picasso, appAccount.getAppAccountType(), appAccount.getAppNameForImage(), appHolder.appImage);
        }
    }

    /**
     * Matches with indexOf, so AppAccount's equals decides selection. A null assignedApps list
     * makes indexOf throw, which is caught, so the result is false.
     */
    boolean isAppSelected(AppAccount appAccount){
        boolean flag = false;
            try {
                if(assignedApps.indexOf(appAccount)>=0)
                    flag = true;
            }catch (NullPointerException e){

            }
        return flag;
    }


    @Override
    public int getItemCount() {
        // A null list, possible after setAppAccounts(null), counts as zero rows.
        if (appAccounts != null)
            return appAccounts.size();
        else
            return 0;
    }

    public AppAccount getAppAccount(int position) {
        return appAccounts.get(position);
    }

    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        TextView appName;
        ImageView appImage;
        ImageView ivSelected;
        ImageView ivEdit;
        ConstraintLayout appView;
        private ListClickListener clickListener;

        AppHolder(View view, ListClickListener clickListener) {
            super(view);
            appName = view.findViewById(R.id.app_name);
            appImage = view.findViewById(R.id.app_image);
            ivSelected = view.findViewById(R.id.app_selected);
            appView = view.findViewById(R.id.app_view);
            ivEdit = view.findViewById(R.id.app_edit);
            // The edit icon and the whole row share one click handler; the listener tells them
            // apart by the view it receives.
            ivEdit.setOnClickListener(this);
            this.clickListener = clickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position comes from getAdapterPosition at click time, not from when the row was
            // bound.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // The listener's answer decides whether the long press is consumed; when it is not,
            // Android also delivers a normal click when the finger lifts.
            return clickListener.onLongClicked(view, getAdapterPosition());
        }
    }
}
