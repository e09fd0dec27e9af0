/*
 * Holds the users picked on the add-member screen and shows each as a row with a capitalized name,
 * a Picasso avatar and a cancel button. toggleUser, removeUser and addUsers change the adapter's
 * own list and refresh every row. The cancel button only reports the row position to
 * ListClickListener, so the listener decides what to remove.
 */
package com.zoho.zohoone.addmember;

import com.zoho.zohoone.views.ColorGenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectedMembersAdapter extends RecyclerView.Adapter {
    private ColorGenerator avatarLoader;
    private Context context;
    private Picasso picasso;
    private ListClickListener clickListener;

    /**
     * Starts empty and changes only through toggleUser, removeUser and addUsers, or through the
     * list returned by getSelectedUsers.
     */
    private List selected = new ArrayList<>();

    protected SelectedMembersAdapter(Context context, List selected, ListClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        avatarLoader = new ColorGenerator(context);
    }

    /**
     * Adds the user when contains (User.equals) finds no match and removes the user otherwise, so
     * toggling the same user twice leaves the selection as it was.
     */
    protected void toggleUser(User user) {
        if (!selected.contains(user)) {
            selected.add(user);
        } else {
            removeUser(user);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it from outside skips notifyDataSetChanged.
     */
    public List getSelectedUsers() {
        return selected;
    }

    protected User getUser(int position) {
        return (User) selected.get(position);
    }

    protected void removeUser(User user) {
        selected.remove(user);
        notifyDataSetChanged();
    }

    /**
     * Appends without a duplicate check, so a user already selected shows twice, and toggleUser
     * then removes only one occurrence.
     */
    public void addUsers(List users) {
        selected.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (selected != null) return selected.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedMemberHolder) {
            SelectedMemberHolder memberHolder = (SelectedMemberHolder) holder;
            User user = (User) selected.get(position);
            memberHolder.nameView.setText(Util.capitalizeFirst(user.getFullName()));
            // The avatar key is the pending email for pending users and the zuid otherwise.
            if (user.isPendingUser()) {
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, memberHolder.avatar, user.getPendingUserEmail());
            } else {
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, memberHolder.avatar, user.getZuid());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.selected_profile, parent, false);
        return new SelectedMemberHolder(itemView);
    }

    public class SelectedMemberHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircularImageView avatar;
        ImageView cancelButton;
        TextView nameView;

        SelectedMemberHolder(View itemView) {
            super(itemView);
            avatar = (CircularImageView) itemView.findViewById(R.id.iv_selected_user);
            cancelButton = itemView.findViewById(R.id.cancel_user);
            nameView = itemView.findViewById(R.id.user_name);
            cancelButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.cancel_user) {
                // The position can be NO_POSITION (-1) during a pending layout change, so the
                // listener should check it before calling getUser.
                clickListener.onClicked(view, getAdapterPosition());
            }
        }
    }

}
