/*
 * Adapts a mutable list of selected groups into removable chips for a RecyclerView. Each row shows
 * the capitalized group name and an image loaded through one Picasso instance built per adapter.
 * Mutators change the list in place and then refresh the whole list. Tapping a row's cancel icon
 * reports the view and adapter position to the supplied ListClickListener, which decides what to
 * remove.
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

import java.util.List;

public class SelectedGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list object itself is stored, so every mutator below also changes the list the
     * caller passed in.
     */
    private List<Group> groupList;
    private ListClickListener clickListener;
    /**
     * Built once in the constructor and reused for every bind, rather than rebuilding Picasso for
     * each row.
     */
    private final Picasso picasso;

    SelectedGroupAdapter(Context context, List<Group> groupList, ListClickListener clickListener) {
        this.context = context;
        this.groupList = groupList;
        this.clickListener = clickListener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.selected_profile, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates GroupHolder, so this check holds for every holder
        // this adapter makes.
        if (holder instanceof GroupHolder) {
            GroupHolder userHolder = (GroupHolder) holder;
            userHolder.tvName.setText(Util.capitalizeFirst(groupList.get(position).getGroupName()));
            ZohoOneUtils.loadImageWithFallback(picasso, context, groupList.get(position).getGroupName(), groupList.get(position), userHolder.selectedGroup, groupList.get(position).getZgid(), groupList.get(position).isPelnoLor());
        }
    }


    @Override
    public int getItemCount() {
        return groupList.size();
    }

    /**
     * Appends without checking for duplicates, so passing an already listed group shows it twice.
     */
    public void updpateGroups(List<Group> groups) {
        groupList.addAll(groups);
        notifyDataSetChanged();
    }

    public Group getGroup(int position) {
        return groupList.get(position);
    }

    /**
     * Acts as a toggle using equals: a group already present is removed, an absent one is
     * appended, so calling it twice with the same group restores the list.
     */
    public void addGroup(Group groupDetails) {
        if (groupList.contains(groupDetails)) {
            groupList.remove(groupDetails);
        } else {
            groupList.add(groupDetails);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with exactly one group.
     */
    public void addOneGroup(Group groups) {
        groupList.clear();
        groupList.add(groups);
        notifyDataSetChanged();
    }


    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView selectedGroup;
        ImageView cancelGroup;
        TextView tvName;

        public GroupHolder(View view) {
            super(view);
            selectedGroup = (ImageView) view.findViewById(R.id.iv_selected_user);
            cancelGroup = (ImageView) view.findViewById(R.id.cancel_user);
            tvName = (TextView) view.findViewById(R.id.user_name);
            // Only the cancel icon is clickable; taps elsewhere on the row are not reported.
            cancelGroup.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is being
            // refreshed, so the listener must check it before indexing.
            clickListener.onClicked(v, getAdapterPosition());
        }
    }

    /**
     * A group not in the list is a no-op apart from the full refresh.
     */
    public void removeGroup(Group group) {
        groupList.remove(group);
        notifyDataSetChanged();
    }

}
