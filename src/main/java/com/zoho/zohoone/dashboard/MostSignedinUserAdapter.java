/*
 * Feeds a RecyclerView with at most three most-signed-in user rows, each with a capitalised full
 * name, a sign-in count and a circular profile image. The constructor builds one Picasso instance
 * that every bind reuses through ZohoOneUtils.loadImage. The list given to the constructor or to
 * setMostSigninByUsers drives getItemCount, onBindViewHolder and getMostSignedinUser alike.
 * Holders forward taps and long presses with their adapter position to the ListClickListener
 * shared from onCreateViewHolder.
 */
package com.zoho.zohoone.dashboard;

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

public class MostSignedinUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MostSigninByUser> mostSigninByUsers;
    private ListClickListener clickListener;
    private Picasso picasso;

    /**
     * The list is kept by reference; a null list is allowed and yields zero rows in getItemCount.
     */
    MostSignedinUserAdapter(Context mContext, List<MostSigninByUser> mostSigninByUsers, ListClickListener clickListener) {
        this.mostSigninByUsers = mostSigninByUsers;
        this.mContext = mContext;
        this.clickListener = clickListener;
        // One Picasso instance per adapter is created here and shared by all rows, instead of a
        // new one being built for each bind.
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
    }

    MostSigninByUser getMostSignedinUser(int position) {
        // Uses the uncapped list, so a position reported by a click resolves to the same user that
        // was bound at that row.
        return mostSigninByUsers.get(position);
    }

    public class MostSignedinUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView userName, signedinCount;
        CircularImageView userImage;
        private ListClickListener clickListener;

        MostSignedinUserHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            userName = (TextView)itemView.findViewById(R.id.user_name);
            signedinCount = (TextView)itemView.findViewById(R.id.number_of_signin_count);
            userImage = (CircularImageView)itemView.findViewById(R.id.user_image);

            this.clickListener = clickListener;
            // Registering the holder on the whole item view makes the entire row clickable and
            // long-clickable.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) during removal or before layout,
            // and it reaches the listener as is.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning true marks the long press as handled, so no click follows it.
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_most_signed_user,
                parent, false);
        return new MostSignedinUserHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parentHolder, int position) {
        // Binding applies only to this adapter's own holder type; other holders are skipped.
        if (parentHolder instanceof MostSignedinUserHolder) {
            MostSigninByUser mostSigninByUser = mostSigninByUsers.get(position);
            MostSignedinUserHolder holder = (MostSignedinUserHolder) parentHolder;
            holder.userName.setText(Util.capitalizeFirst(mostSigninByUser.getFullName()));
            holder.signedinCount.setText(Util.capitalizeFirst(mostSigninByUser.getTotalSiginCount()));
            // Name, zuid and the model itself go to ZohoOneUtils.loadImage along with the shared
            // Picasso instance; because holders are recycled, each bind sets the image again for
            // the user now in the row.
            ZohoOneUtils.loadImage(picasso, mContext, mostSigninByUser.getFullName(), mostSigninByUser, holder.userImage, mostSigninByUser.getZuid());
        }
    }

    @Override
    public int getItemCount() {
        // Null gives zero; otherwise the size capped at three, e.g. 1 user shows 1 row and 10 show
        // 3.
        if (mostSigninByUsers != null) {
            if(mostSigninByUsers.size()<3)
                return mostSigninByUsers.size();
            return 3;
        } else
            return 0;
    }

    void setMostSigninByUsers(List<MostSigninByUser> mostSigninByUsers){
        // Replaces the list without notifying; the caller has to notify the adapter for the rows
        // to refresh.
        this.mostSigninByUsers = mostSigninByUsers;
    }
}
