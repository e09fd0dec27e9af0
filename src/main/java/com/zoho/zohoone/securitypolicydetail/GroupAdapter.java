/*
 * Shows at most four configured groups on the policy detail screen. Whenever there are four or
 * more groups, the fourth cell becomes a "+N" counter instead of a group. Only a tap on that
 * counter reaches the ListClickListener, with the holder's adapter position.
 */
package com.zoho.zohoone.securitypolicydetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.ConfiguredGroups;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cap on the cell count; the cell at index max - 1 is the one that holds the counter.
     */
    int max = 4;
    private Context context;
    private List<ConfiguredGroups> groupList;
    private ListClickListener listClickListener;


    public GroupAdapter(Context context, List<ConfiguredGroups> groupList, ListClickListener listClickListener) {
        this.context = context;
        this.groupList = groupList;
        this.listClickListener = listClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_configured_groups, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            GroupHolder groupHolder = (GroupHolder) holder;
            // excess is the list size minus 3. For example, with 7 groups the first three are
            // shown and the fourth cell reads "+4"; with exactly 4 groups it reads "+1".
            if (position == max - 1) {
                int excess = groupList.size() - position; // number of groups not shown individually

                // The counter cell hides the image and shows the count text; the group name is not
                // set in this branch.
                groupHolder.groupImage.setVisibility(View.GONE);
                groupHolder.excessView.setVisibility(View.VISIBLE);
                groupHolder.excessView.setText("+" + excess);

            } else {
                // Loads the group's image by name and zgId through a new Picasso instance, with a
                // fallback, then shows the name with its first letter capitalised.
                ZohoOneUtils.loadImageWithFallback(ZohoOneUtils.createPicassoBuilder(context).build(), context, groupList.get(position).getGroupName(), groupList.get(position), groupHolder.groupImage, groupList.get(position).getZgId(), false);
                groupHolder.groupName.setText(Util.capitalizeFirst(groupList.get(position).getGroupName()));
            }


        }


    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and max, so 2 groups give 2 cells and 9 give 4.
        if (groupList.size() > max) {
            return max;
        }
        return groupList.size();

    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircularImageView groupImage;
        TextView excessView, groupName;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            groupImage = itemView.findViewById(R.id.iv_group_image);
            groupName = itemView.findViewById(R.id.tv_group_name);
            excessView = itemView.findViewById(R.id.tv_excess_groups);
            // Only the counter view is clickable, so clicks come from the counter cell alone.
            excessView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listClickListener.onClicked(view, getAdapterPosition());
        }
    }
}
