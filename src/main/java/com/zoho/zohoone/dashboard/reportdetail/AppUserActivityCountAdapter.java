/*
 * Binds per-user usage totals into rows of capitalized full name, primary email, total sign-in
 * count and avatar, each row built from its own list item alone. The list is held by reference,
 * replaced by setAllAppUsageActivities and counted as zero rows while null. One Picasso instance,
 * built in the constructor, serves every avatar load.
 */
package com.zoho.zohoone.dashboard.reportdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AllAppUsageByUser;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AppUserActivityCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<AllAppUsageByUser> allAppUsageByUsers;
    private Context mContext;
    private Picasso picasso;

    AppUserActivityCountAdapter(Context mContext, List<AllAppUsageByUser> allAppUsageByUsers) {
        this.allAppUsageByUsers = allAppUsageByUsers;
        this.mContext = mContext;
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
    }

    AllAppUsageByUser getAllAppUserActivity(int position) {
        // Reads the current list directly, so a position outside it throws
        // IndexOutOfBoundsException.
        return allAppUsageByUsers.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        // Only one row layout exists, so viewType is ignored.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_app_user_activity_count, parent, false);
        return new MostSignedinUserHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MostSignedinUserHolder) {
            // No field is null-checked here; a NullPointerException from any step ends the bind at
            // that point and is swallowed, so views set later keep what the recycled holder last
            // showed.
            try {
                AllAppUsageByUser model = allAppUsageByUsers.get(position);
                final MostSignedinUserHolder itemHolder = (MostSignedinUserHolder) holder;

                itemHolder.userName.setText(Util.capitalizeFirst(model.getFullName()));

                itemHolder.userEmail.setText(model.getPrimaryEmail());
                itemHolder.userCount.setText(model.getTotalSigninCount());
                ZohoOneUtils.loadImage(picasso, mContext, model.getFirstName(), model, itemHolder.ivUserImage, model.getZuid());


            } catch (NullPointerException ignored) {
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        if (allAppUsageByUsers != null) {
            return allAppUsageByUsers.size();
        } else {
            return 0;
        }
    }

    /**
     * Only the reference is replaced; the caller has to notify the RecyclerView for rows to
     * refresh.
     */
    void setAllAppUsageActivities(List<AllAppUsageByUser> allAppUsageActivities) {
        this.allAppUsageByUsers = allAppUsageActivities;
    }


    public class MostSignedinUserHolder extends RecyclerView.ViewHolder {


        TextView userName, userEmail, userCount;
        ImageView ivUserImage;

        MostSignedinUserHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.user_name);
            userEmail = view.findViewById(R.id.user_email);
            ivUserImage = view.findViewById(R.id.user_image);
            userCount = view.findViewById(R.id.user_count);
        }
    }

}
