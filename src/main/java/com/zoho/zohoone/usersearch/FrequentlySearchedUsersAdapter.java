/*
 * Shows the recently searched users as a RecyclerView list, and each row displays only the user's
 * full name with its first letter capitalized. onCreateViewHolder inflates each row and wraps it
 * in a UserHolder. The holder forwards taps and long presses, with the row's adapter position, to
 * the FSUListClickListener given to the constructor. The listener turns that position back into a
 * User through getUser, so the list passed in must match what the RecyclerView shows.
 */
package com.zoho.zohoone.usersearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.FSUListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class FrequentlySearchedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied, and getItemCount reports 0 when it is null.
     */
    private List<User> users;
    private Context mContext;
    private FSUListClickListener clickListener;
    private Picasso picasso;

    FrequentlySearchedUsersAdapter(Context context, List<User> users, FSUListClickListener listClickListener) {
        this.users = users;
        this.mContext = context;
        clickListener = listClickListener;
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_frequently_searched_user, parent, false);
        return new UserHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only UserHolder rows are bound, and only the name text is set from the user at this
        // position.
        if (holder instanceof UserHolder) {
            UserHolder userHolder = (UserHolder) holder;
            User user = users.get(position);
            userHolder.userName.setText(Util.capitalizeFirst(user.getFullName()));
        }
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    public User getUser(int position) {
        return users.get(position);
    }

    public class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView userName;
        private FSUListClickListener clickListener;

        /**
         * Click and long-click listeners are attached to the row view here.
         */
        UserHolder(View itemView, FSUListClickListener itemClickListener) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            clickListener = itemClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or rebound, and that value is passed to the listener unchanged.
            clickListener.onFSULItemClicked(v, getAdapterPosition());

        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onFSULItemLongClicked(v, getAdapterPosition());
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            return true;
        }
    }
}
