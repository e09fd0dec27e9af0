/*
 * Binds a list of MostSigninByUser records to rows inflated from item_all_most_signed_user. Each
 * row shows the capitalized full name, the primary email, the sign-in count, the last login time
 * as given, and an avatar loaded through ZohoOneUtils.loadImage. The list is held by reference and
 * may be null, in which case the adapter reports zero rows. Each row holder forwards taps and long
 * presses, with the row's adapter position, to the ListClickListener passed in at construction; no
 * selection is kept here.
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

public class AllMostSignedinAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<MostSigninByUser> mostSigninByUsers;
    private Context mContext;
    private Picasso picasso;
    private ListClickListener clickListener;

    AllMostSignedinAppAdapter(Context mContext, List<MostSigninByUser> mostSigninByUsers, ListClickListener clickListener) {
        this.mostSigninByUsers = mostSigninByUsers;
        this.mContext = mContext;
        this.clickListener = clickListener;
        // Every row's avatar is loaded through the app's one shared Picasso instance.
        picasso = ZohoOneUtils.getSharedPicasso(mContext);
    }

    /**
     * Looks up by raw index, so the caller must pass a position that lies within the current list.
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
        // onCreateViewHolder only ever creates MostSignedinUserHolder, so this check guards the
        // cast rather than choosing between row kinds.
        if (holder instanceof MostSignedinUserHolder) {
            MostSigninByUser mostSigninByUser = mostSigninByUsers.get(position);
            MostSignedinUserHolder mostSignedinUserHolder = (MostSignedinUserHolder) holder;

            mostSignedinUserHolder.userName.setText(Util.capitalizeFirst(mostSigninByUser.getFullName()));
            mostSignedinUserHolder.userEmail.setText(mostSigninByUser.getPrimaryEmail());
            mostSignedinUserHolder.signedinCount.setText(mostSigninByUser.getTotalSiginCount());
            // The last login time is shown exactly as the model returns it, with no relative or
            // date formatting.
            mostSignedinUserHolder.lastSigninCount.setText(mostSigninByUser.getLastLoginTime());

            // Runs on every bind, so a recycled image view is handed the current row's name,
            // record and zuid.
            ZohoOneUtils.loadImage(picasso, mContext, mostSigninByUser.getFullName(), mostSigninByUser, mostSignedinUserHolder.userImage, mostSigninByUser.getZuid());
        }
    }

    @Override
    public int getItemCount() {
        return mostSigninByUsers != null ? mostSigninByUsers.size() : 0;

    }

    /**
     * Swaps the backing list without notifying RecyclerView; the caller has to call a notify
     * method afterwards for the rows to change.
     */
    void setMostSigninByUsers(List<MostSigninByUser> mostSigninByUsers) {
        this.mostSigninByUsers = mostSigninByUsers;
    }

    public class MostSignedinUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView userName, userEmail, signedinCount, lastSigninCount;
        CircularImageView userImage;
        private ListClickListener clickListener;

        MostSignedinUserHolder(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);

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
            // The listener gets the holder's current adapter position rather than the one it was
            // bound at.
            clickListener.onClicked(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onLongClicked(v, getAdapterPosition());
            // Returning true consumes the long press, so the ordinary click handler does not also
            // fire when the finger lifts.
            return true;
        }
    }
}
