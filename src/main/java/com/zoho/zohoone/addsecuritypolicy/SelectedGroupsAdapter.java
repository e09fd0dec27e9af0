/*
 * Shows at most seven selected-group images in a row and turns the seventh slot into a "+N" count
 * of the groups not shown. getItemCount caps the row count. onBindViewHolder either loads a group
 * image through loadImageWithFallback, passing the group's name, zgid and isPelnoLor flag, or
 * fills the count slot. setGroups replaces the list and refreshes.
 */
package com.zoho.zohoone.addsecuritypolicy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class SelectedGroupsAdapter extends RecyclerView.Adapter {

    private Context context;
    private Picasso picasso;
    List groups;
    /**
     * Cap on the number of rows shown; the last of them becomes the overflow count.
     */
    private int maxVisibleCount = 7;

    SelectedGroupsAdapter(Context context, List groups) {
        this.context = context;
        this.groups = groups;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    public void setGroups(List groups){
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0; otherwise the result is the smaller of the list size and
        // maxVisibleCount.
        return groups != null ? groups.size() > maxVisibleCount ? maxVisibleCount : groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedGroupViewHolder) {
            SelectedGroupViewHolder selectedGroupViewHolder = (SelectedGroupViewHolder) holder;
            if (position == maxVisibleCount - 1) {
                // With 9 groups, slots 0 to 5 show images and slot 6 reads 9 - 6, that is +3.
                int countLeft = groups.size() - position;
                selectedGroupViewHolder.groupImage.setVisibility(View.GONE);
                selectedGroupViewHolder.countView.setVisibility(View.VISIBLE);
                selectedGroupViewHolder.countView.setText("+" + countLeft);
            } else {
                // Both views are reset, because a recycled holder may previously have been the
                // count slot.
                selectedGroupViewHolder.countView.setVisibility(View.GONE);
                selectedGroupViewHolder.groupImage.setVisibility(View.VISIBLE);
                ZohoOneUtils.loadImageWithFallback(picasso, context, ((Group) groups.get(position)).getGroupName(), groups.get(position), selectedGroupViewHolder.groupImage, ((Group) groups.get(position)).getZgid(), ((Group) groups.get(position)).isPelnoLor());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_group, parent, false);
        return new SelectedGroupViewHolder(view);
    }

    public class SelectedGroupViewHolder extends RecyclerView.ViewHolder {
        CircularImageView groupImage;
        TextView countView;

        SelectedGroupViewHolder(View itemView) {
            super(itemView);
            groupImage = (CircularImageView) itemView.findViewById(R.id.selected_group_profile);
            countView = (TextView) itemView.findViewById(R.id.tv_excess_groups);
        }
    }
}
