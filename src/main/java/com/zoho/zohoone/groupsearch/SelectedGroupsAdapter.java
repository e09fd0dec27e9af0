/*
 * Shows the chosen groups as a list of removable items, each with a name, an avatar and a cancel
 * button. toggleGroup and removeGroup edit the shown list and redraw every row. A tap on an item's
 * cancel button passes only its position to the ListClickListener, which decides what, if
 * anything, to remove.
 */
package com.zoho.zohoone.groupsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedGroupsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List groups;
    private ListClickListener clickListener;
    private final Picasso picasso;
    List selectedGroups = new ArrayList();

    SelectedGroupsAdapter(Context context, List groups, ListClickListener clickListener) {
        this.context = context;
        // The list may be null; getItemCount then reports zero, and toggleGroup creates a list on
        // first use.
        this.groups = groups;
        this.clickListener = clickListener;

        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    public void toggleGroup(Group group) {
        if (groups == null) {
            groups = new ArrayList();
        }
        // Membership uses the group's equality, so toggling the same group twice first adds it and
        // then removes it.
        if (groups.contains(group)) {
            groups.remove(group);
        } else {
            groups.add(group);
        }
        notifyDataSetChanged();
    }

    public Group getGroup(int position) {
        return (Group) groups.get(position);
    }

    public void removeGroup(Group group) {
        // Unlike toggleGroup, this does not create the list when it is null.
        groups.remove(group);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof SelectedViewHolder) {
            final SelectedViewHolder selectedViewHolder = (SelectedViewHolder) holder;
            selectedViewHolder.nameText.setText(Util.capitalizeFirst(((Group) groups.get(position)).getGroupName()));

            ZohoOneUtils.loadImageWithFallback(picasso, context, ((Group) groups.get(position)).getGroupName(), groups.get(position), selectedViewHolder.avatarImage, ((Group) groups.get(position)).getZgid(), ((Group) groups.get(position)).isPelnoLor());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one item type exists, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.selected_profile, parent, false);
        return new SelectedViewHolder(view);
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView avatarImage;
        ImageView cancelButton;
        TextView nameText;

        public SelectedViewHolder(View itemView) {
            super(itemView);

            avatarImage = itemView.findViewById(R.id.iv_selected_user);
            cancelButton = itemView.findViewById(R.id.cancel_user);
            nameText = itemView.findViewById(R.id.user_name);

            cancelButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the cancel button is wired to this handler; a tap elsewhere on the item does
            // nothing here.
            clickListener.onClicked(view, getAdapterPosition());
        }
    }
}
