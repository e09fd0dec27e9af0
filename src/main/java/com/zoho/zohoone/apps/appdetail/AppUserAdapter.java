/*
 * Binds app members to rows that show the capitalized first name, the primary email, an inactive
 * marker and a profile image loaded through a shared Picasso instance. Taps and long presses go to
 * ListClickListener with the adapter position. Long presses also give haptic feedback and are
 * never consumed. setGroupMembers swaps the list without requesting a refresh.
 */
package com.zoho.zohoone.apps.appdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AppUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<AppMember> members;
    private ListClickListener clickListener;
    private Picasso picasso;

    AppUserAdapter(Context context, List<AppMember> members, ListClickListener clickListener) {
        this.members = members;
        this.mContext = context;
        this.clickListener = clickListener;
        // Uses the shared Picasso instance from ZohoOneUtils instead of building a new one for
        // each adapter.
        picasso = ZohoOneUtils.getSharedPicasso(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_list, parent, false);
        return new UserHolder(view, clickListener);
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the rows to change.
     */
    void setGroupMembers(List<AppMember> members) {
        this.members = members;
    }

    /**
     * The highest position bound so far; only rows beyond it animate. It is never reset, so rows
     * bound again while scrolling back up appear without animation.
     */
    private int position = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserHolder) {
            // Animate the item view only while scrolling down
            if (position > this.position) {
                ZohoOneUtils.animateFallDown(mContext, holder.itemView);
                this.position = position;
            }
            UserHolder userHolder = (UserHolder) holder;
            AppMember user = members.get(position);
            userHolder.userName.setText(Util.capitalizeFirst((user.getFirstName())));
            userHolder.userEmailId.setText(user.getPrimaryEmail());

            // appStatus is shown only for inactive members.
            if (user.isActive()) {
                userHolder.appStatus.setVisibility(View.GONE);
            } else {
                userHolder.appStatus.setVisibility(View.VISIBLE);
            }

            ZohoOneUtils.loadImage(picasso, mContext, user.getFirstName(), user, userHolder.userImage, user.getZuid());

        }
    }

    @Override
    public int getItemCount() {
        return (members != null) ? members.size() : 0;
    }

    /**
     * Holds one member row's views. Both tap and long press report the row's adapter position to
     * the listener.
     */
    public class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView userName;
        TextView userEmailId;
        TextView appStatus;
        ImageView userImage;
        private ListClickListener clickListener;

        UserHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userEmailId = itemView.findViewById(R.id.user_email);
            appStatus =itemView.findViewById(R.id.app_status);
            userImage = itemView.findViewById(R.id.user_image);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is passed straight on, so the listener can receive
            // RecyclerView.NO_POSITION (-1) while the row has no adapter position.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            ZohoOneUtils.performHapticFeedback(view);
            clickListener.onLongClicked(view, getAdapterPosition());

            // The listener's answer is ignored and false is returned, so the long press stays
            // unconsumed and a normal click follows when the finger lifts.
            return false;
        }
    }
}
