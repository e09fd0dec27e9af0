/*
 * Lists a user's app accounts in a RecyclerView, one row per UserAppAccount, showing the app's
 * name, member role, profile, icon and two status markers. The constructor captures the list, the
 * user's pending state and a click listener. onCreateViewHolder builds AppAdapter rows that pass
 * taps and long presses, with their position, to that listener. onBindViewHolder fills each row
 * from the list, from the SDK's app account record and from the permission check. The position
 * field persists across binds so the entry animation plays only when a row beyond the furthest one
 * bound so far appears.
 */
package com.zoho.zohoone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;

import java.util.List;

public class AppAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserAppAccount> appAccounts;
    private User userDetail;
    private ListClickListener clickListener;
    private boolean isPendingUser;
    /**
     * Highest position bound so far. It starts at 0, so the first row is never animated.
     */
    private int position = 0;
    private Picasso picasso;

    public AppAccountAdapter(Context mContext, List<UserAppAccount> appAccounts, User userDetail, boolean isPendingUser, ListClickListener clickListener) {
        this.appAccounts = appAccounts;
        this.mContext = mContext;
        this.isPendingUser = isPendingUser;
        this.clickListener = clickListener;
        this.userDetail = userDetail;
        // One Picasso instance is shared by all adapters and reused for every row image.
        this.picasso = ZohoOneUtils.getSharedPicasso(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_list, parent, false);
        return new AppAdapter(view, clickListener);
    }

    /**
     * Replaces the backing list without notifying RecyclerView, so the caller must call a notify
     * method before visible rows change.
     */
    public void setAppAccounts(List<UserAppAccount> appAccounts) {
        this.appAccounts = appAccounts;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppAdapter) {
            // Rows animate only when they go past the furthest one bound. For example, after
            // binding 0, 1 and 2, rows 1 and 2 fall in, and scrolling back to 1 binds it again
            // without animation.
            if (position > this.position) {
                ZohoOneUtils.animateFallDown(mContext, holder.itemView);
                this.position = position;
            }

            AppAdapter appAdapter = (AppAdapter) holder;
            UserAppAccount userAppAccount = appAccounts.get(position);
            if (userAppAccount != null) {
                // Looks up the app's account record by name. A null result falls back to the
                // generic app avatar further down.
                AppAccount appAccount = ZohoOneSDK.getInstance().getAppAccount(mContext, userAppAccount.getAppName());
                // The pending flag is written onto the list element itself, not only used for this
                // row's display.
                userAppAccount.setPendingUser(isPendingUser);
                appAdapter.appName.setText(ZohoOneUtils.capitalize(userAppAccount.getAppDisplayName(mContext)));

                String appRole = Util.getMemberRoleName(mContext, userAppAccount, userAppAccount.getAppMember());
                String appProfile = Util.nullToEmpty(appRole);
                appAdapter.appRole.setText(appProfile);

                String role = Util.getProfileName2(mContext, userAppAccount);
                // A non-empty profile is appended after the role with a leading comma, so role
                // Admin and profile Sales read "Admin, Sales". An empty profile clears the text so
                // a recycled row keeps no old value.
                if (!role.equals("")) {
                    appAdapter.appProfile.setText(", " + role);
                } else {
                    appAdapter.appProfile.setText("");
                }

                if (appAccount != null) {
                    ZohoOneUtils.loadAppIconByType(mContext, picasso, appAccount.getAppAccountType(), userAppAccount.getAppNameForImage(), appAdapter.appImage);
                } else {
                    appAdapter.appImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.avatar_apps));
                }

                // Both branches set visibility explicitly because holders are recycled and would
                // otherwise keep the previous row's state.
                if (userAppAccount.isUserActive()) {
                    appAdapter.memberStatus.setVisibility(View.GONE);
                } else {
                    appAdapter.memberStatus.setVisibility(View.VISIBLE);
                }

                // The status icon is shown only when the edit/delete permission check fails for
                // this member and app.
                if (Permissions.isPermittedToDeleteAndEditApp(mContext, userAppAccount.getAppMember(), userAppAccount)) {
                    appAdapter.appStatus.setVisibility(View.GONE);
                } else {
                    appAdapter.appStatus.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (appAccounts != null) {
            return appAccounts.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the item at the position reported to the click listener; List.get throws for an
     * index outside the list.
     */
    public UserAppAccount getAppAccount(int position) {
        return appAccounts.get(position);
    }

    public class AppAdapter extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView appName;
        TextView appRole;
        TextView memberStatus;
        TextView appProfile;
        ImageView appStatus, appImage;
        ListClickListener clickListener;

        AppAdapter(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appRole = itemView.findViewById(R.id.app_role);
            appStatus = itemView.findViewById(R.id.app_status);
            appImage = itemView.findViewById(R.id.app_image);
            memberStatus = itemView.findViewById(R.id.member_status);
            appProfile = itemView.findViewById(R.id.app_profile);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            ZohoOneUtils.performHapticFeedback(view);
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning false leaves the long press unconsumed, so Android may still deliver a
            // click when the finger is lifted.
            return false;
        }
    }

}
