/*
 * Shows at most seven excluded-user avatars in a row and turns the seventh slot into a "+N" count
 * of the users not shown. getItemCount caps the row count at maxVisibleCount, and onBindViewHolder
 * decides for each position whether to load an avatar through Picasso or show the count. setUsers
 * replaces the list and refreshes.
 */
package com.zoho.zohoone.addsecuritypolicy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class ExcludedUsersAdapter extends RecyclerView.Adapter {

    private Context context;
    private Picasso picasso;
    List users;
    /**
     * Cap on the number of rows shown; the last of them becomes the overflow count.
     */
    private int maxVisibleCount = 7;

    protected ExcludedUsersAdapter(Context context, List users) {
        this.context = context;
        this.users = users;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    public void setUsers(List users){
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the result is the smaller of the list size and
        // maxVisibleCount.
        return users != null ? users.size() > maxVisibleCount ? maxVisibleCount : users.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExcludedUserViewHolder) {
            ExcludedUserViewHolder excludedUserViewHolder = (ExcludedUserViewHolder) holder;
            // Reachable only with at least seven users, since with fewer every position stays
            // below 6.
            if (position == maxVisibleCount - 1) {
                // Counts the user at this slot plus all users after it: with 10 users, slots 0 to
                // 5 show avatars and slot 6 reads +4.
                int countLeft = users.size() - position;
                excludedUserViewHolder.avatarView.setVisibility(View.GONE);
                excludedUserViewHolder.countView.setText("+" + countLeft);
                excludedUserViewHolder.countView.setVisibility(View.VISIBLE);
            } else {
                // Both views are reset, because a recycled holder may previously have been the
                // count slot.
                excludedUserViewHolder.countView.setVisibility(View.GONE);
                excludedUserViewHolder.avatarView.setVisibility(View.VISIBLE);
                ZohoOneUtils.loadImage(picasso, context, ((User) users.get(position)).getFirstName(), users, excludedUserViewHolder.avatarView, ((User) users.get(position)).getZuid());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_excluded_user, parent, false);
        return new ExcludedUserViewHolder(view);
    }

    public class ExcludedUserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView countView;

        public ExcludedUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_excluded_user);
            countView = (TextView) itemView.findViewById(R.id.tv_excess_users);
        }
    }
}
