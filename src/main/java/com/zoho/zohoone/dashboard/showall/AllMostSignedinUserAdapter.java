/*
 * Lists MostSigninByUser records as rows with the capitalized name, email, sign-in count, a
 * relative last-sign-in time and an avatar, and on tablets highlights the selected user. Selection
 * is adapter state: a tap replaces it, passes the position to the ListClickListener and rebinds
 * every row. Binding compares each record to the selection with equals. Long presses are only
 * forwarded, and a null list counts as empty.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class AllMostSignedinUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MostSigninByUser> mostSigninByUsers;
    private Context mContext;
    private Picasso picasso;
    private ListClickListener clickListener;
    /**
     * Matched by equals during binding, so every entry equal to it is highlighted, not just one
     * row.
     */
    private MostSigninByUser selectedUser;

    AllMostSignedinUserAdapter(Context mContext, List<MostSigninByUser> mostSigninByUsers, ListClickListener clickListener) {
        this.mostSigninByUsers = mostSigninByUsers;
        this.mContext = mContext;
        this.clickListener = clickListener;
        // Builds its own Picasso from the builder that ZohoOneUtils returns instead of taking the
        // shared instance, so each adapter owns a separate one.
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
        // The first user starts out selected when the list holds at least one entry.
        if (mostSigninByUsers != null && !mostSigninByUsers.isEmpty()) {
            selectedUser = mostSigninByUsers.get(0);
        }
    }

    /**
     * The index must lie within the current list.
     */
    MostSigninByUser getMostSignedinUser(int position) {
        return mostSigninByUsers.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_most_signed_user, parent, false);
        return new MostSignedinUserHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MostSignedinUserHolder) {
            MostSigninByUser mostSigninByUser = mostSigninByUsers.get(position);
            MostSignedinUserHolder mostSignedinUserHolder = (MostSignedinUserHolder) holder;
            // The selection background is applied only on tablets; on phones rows keep whatever
            // background the layout gives them.
            if (ZohoOneUtils.isTablet(mContext)) {
                if (selectedUser != null && selectedUser.equals(mostSigninByUser)) {
                    ZohoOneUtils.setRoundedBackground(mContext, mostSignedinUserHolder.parent, R.color.SelectedTabletLayout);
                } else {
                    // Needed because holders are recycled: a holder once bound to the selected
                    // user would otherwise keep the highlight for a different user.
                    ZohoOneUtils.setRoundedBackground(mContext, mostSignedinUserHolder.parent, 0);
                }
            }

            mostSignedinUserHolder.userName.setText(Util.capitalizeFirst(mostSigninByUser.getFullName()));
            mostSignedinUserHolder.userEmail.setText(mostSigninByUser.getPrimaryEmail());
            mostSignedinUserHolder.signedinCount.setText(mostSigninByUser.getTotalSiginCount());
            // getLastLoginTime must hold a whole number as text; Long.parseLong throws
            // NumberFormatException for null, empty or non-numeric text, which would abort this
            // bind. The parsed value becomes a relative phrase whose first letter is then
            // capitalized.
            String timeagao = ZohoOneUtils.getRelativeTime(Long.parseLong(mostSigninByUser.getLastLoginTime()));
            mostSignedinUserHolder.lastSigninCount.setText(Util.capitalizeFirst(timeagao));

            // Runs on every bind, so a recycled avatar view is handed the current user's name,
            // record and zuid.
            ZohoOneUtils.loadImage(picasso, mContext, mostSigninByUser.getFullName(), mostSigninByUser, mostSignedinUserHolder.userImage, mostSigninByUser.getZuid());
        }
    }

    @Override
    public int getItemCount() {
        return mostSigninByUsers != null ? mostSigninByUsers.size() : 0;
    }

    /**
     * Replaces the list without notifying RecyclerView; selectedUser is kept and only highlights
     * again if an equal record appears in the new list.
     */
    void setMostSigninByUsers(List<MostSigninByUser> mostSigninByUsers) {
        this.mostSigninByUsers = mostSigninByUsers;
    }

    public class MostSignedinUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView userName, userEmail, signedinCount, lastSigninCount;
        CircularImageView userImage;
        View parent;
        private ListClickListener clickListener;

        MostSignedinUserHolder(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);
            // The row's container, which receives the tablet selection background.
            parent = itemView.findViewById(R.id.parent);
            userName = itemView.findViewById(R.id.user_name);
            userEmail = itemView.findViewById(R.id.user_email);
            signedinCount = itemView.findViewById(R.id.no_of_signin_count);
            lastSigninCount = itemView.findViewById(R.id.last_signin_count);
            userImage = itemView.findViewById(R.id.user_image);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read once, so the check, the lookup and the listener all use the same value;
            // NO_POSITION means the row no longer maps to an item, so the tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Setting the selection before notifyDataSetChanged lets the full rebind move the
            // highlight from the old row to this one.
            selectedUser = mostSigninByUsers.get(position);
            clickListener.onClicked(v, position);
            notifyDataSetChanged();

        }

        @Override
        public boolean onLongClick(View v) {
            // A long press only reaches the listener; the selection is unchanged and returning
            // true keeps the tap handler from also firing.
            clickListener.onLongClicked(v, getAdapterPosition());
            return true;
        }
    }
}
