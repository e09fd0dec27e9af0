/*
 * Shows the users chosen for a group as rows, each with a capitalized name, a Picasso-loaded
 * avatar and a cancel button. The list comes from the caller and is swapped with setUsers. The
 * cancel button only reports the row position through ListClickListener, leaving removal and
 * refresh to whoever owns the list.
 */
package com.zoho.zohoone.addgroup;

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

public class SelectedUsersAdapter extends RecyclerView.Adapter {

    private ColorGenerator avatarLoader;
    private Context context;
    private Picasso picasso;
    private ListClickListener clickListener;
    /**
     * Raw list expected to hold User objects; onBindViewHolder casts each element, so any other
     * type fails at bind time with ClassCastException.
     */
    private List users = new ArrayList<>();

    SelectedUsersAdapter(Context context, List users, ListClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.users = users;
        this.picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        avatarLoader = new ColorGenerator(context);
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller must call a notify
     * method afterwards for the rows to change.
     */
    public void setUsers(List users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        if (users != null) {
            return users.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedUsersAdapter.SelectedUserHolder) {
            SelectedUserHolder userHolder = (SelectedUserHolder) holder;
            User user = (User) users.get(position);
            userHolder.nameView.setText(Util.capitalizeFirst(user.getFullName()));

            // The avatar key passed to loadImage is the pending email for pending users and the
            // zuid for all others.
            if (user.isPendingUser()) {
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, userHolder.avatar, user.getPendingUserEmail());
            } else {
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, userHolder.avatar, user.getZuid());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.add_group_selected_users, parent, false);
        return new SelectedUserHolder(itemView);
    }


    public class SelectedUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircularImageView avatar;
        ImageView cancelButton;
        TextView nameView;


        SelectedUserHolder(View itemView) {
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
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a change is
                // waiting for layout, so the listener should check the position before indexing.
                clickListener.onClicked(view, getAdapterPosition());
            }
        }
    }


}
