/*
 * Shows the selected groups as a row of avatars capped at seven cells. When there are seven or
 * more groups, the seventh cell shows a "+N" count of every group not pictured instead of an
 * image. Avatars load through one Picasso instance built when the adapter is created.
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

public class SelectedGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Group> groups;
    private Context context;
    /**
     * Cap on visible cells; the last of them is used for the overflow count once the list reaches
     * this size.
     */
    private int max = 7;
    private Picasso picasso;

    SelectedGroupAdapter(Context context, List<Group> groups) {
        this.context = context;
        this.groups = groups;
        // Built once per adapter and reused for every bound avatar.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View context = LayoutInflater.from(this.context).inflate(R.layout.item_selected_group, viewGroup, false);
        return new SelectedGroupHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof SelectedGroupHolder) {
            SelectedGroupHolder contactsHolder = (SelectedGroupHolder) viewHolder;
            // Example with 10 groups: positions 0 to 5 show avatars, and position 6 shows "+4",
            // the groups from the seventh on; with exactly 7 groups it shows "+1".
            if (position == max - 1) {
                int excess = groups.size() - position;
                contactsHolder.groupImage.setVisibility(View.GONE);
                contactsHolder.excessGroup.setVisibility(View.VISIBLE);
                contactsHolder.excessGroup.setText("+" + excess);
            } else {
                contactsHolder.groupImage.setVisibility(View.VISIBLE);
                contactsHolder.excessGroup.setVisibility(View.GONE);
                // Other positions load the group's image by name and zgid, with a fallback handled
                // inside loadImageWithFallback.
                ZohoOneUtils.loadImageWithFallback(picasso, context, groups.get(position).getGroupName(), groups.get(position),
                        contactsHolder.groupImage, groups.get(position).getZgid(), groups.get(position).isPelnoLor());

            }
        }
    }

    @Override
    public int getItemCount() {

        // Never more than max cells, so positions above 6 are never bound and the count cell
        // stands in for them.
        if (groups.size() > max) {
            return max;
        }
        return groups.size();
    }

    public class SelectedGroupHolder extends RecyclerView.ViewHolder {

        CircularImageView groupImage;
        TextView excessGroup;

        SelectedGroupHolder(View itemView) {
            super(itemView);
            this.groupImage = (CircularImageView) itemView.findViewById(R.id.selected_group_profile);
            this.excessGroup = (TextView) itemView.findViewById(R.id.tv_excess_groups);

        }
    }
}
