/*
 * Shows user groups in a RecyclerView, one row per group with its name, the viewer's role label, a
 * type icon and an avatar. Rows are inflated and wired to the shared ListClickListener in
 * onCreateViewHolder. Binding reads the group at the row position from a list held by reference,
 * and the setters only swap that reference. A high-water mark of bound positions makes the
 * fall-down animation play only for rows further down than any bound before. updateMemberRole
 * changes the first member of a group and then redraws every row.
 */
package com.zoho.zohoone.dashboard.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.UserGroup;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.ColorGenerator;

import java.util.List;

public class UserGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserGroup> groups;
    private Context mContext;
    private ListClickListener clickListener;
    /**
     * Highest row position bound so far. It starts at 0, so row 0 never animates, and scrolling
     * back up never replays an animation.
     */
    private int position = 0;
    private final Picasso picasso;
    private ColorGenerator colorGenerator;

    public UserGroupAdapter(Context context, List<UserGroup> users, ListClickListener listener) {
        this.groups = users;
        this.mContext = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
        colorGenerator = new ColorGenerator(mContext);
    }

    /**
     * There is no bounds check, so an out-of-range position throws from List.get.
     */
    public UserGroup getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_user_group, viewGroup, false);
        return new GroupHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            // Example: binding rows 0 to 5 animates rows 1 to 5 once each. Scrolling back and
            // rebinding row 2 leaves it still because 2 is not above 5.
            if (position > this.position) {
                ZohoOneUtils.animateFallDown(mContext, holder.itemView);
                this.position = position;
            }
            GroupHolder groupHolder = (GroupHolder) holder;
            if (groups != null) {
                UserGroup group = groups.get(position);
                groupHolder.groupName.setText(ZohoOneUtils.capitalize(group.getGroupName()));
                // The role defaults to Member. It becomes Moderator when the group's member flags
                // moderator through isModerator or through a role equal to GroupMember.MODERATOR.
                // A null member stays Member.
                String role = "Member";
                if (group.getMember() != null && (group.getMember().isModerator() || group.getMember().getMemberRole() == GroupMember.MODERATOR)) {
                    role = "Moderator";
                }
                // Group type 0 shows the group icon, and any other value shows the department
                // icon.
                int imageResId = group.getGroupType() == 0 ? R.drawable.group_list : R.drawable.department_list;
                groupHolder.type.setImageDrawable(ContextCompat.getDrawable(mContext, imageResId));
                groupHolder.role.setText(role);
                ZohoOneUtils.loadImageWithFallback(picasso, mContext, group.getGroupName(), group, groupHolder.groupImage, group.getZgId(), group.isPelnoLor());
            }
        }
    }

    /**
     * Only replaces the list reference and sends no notify call, so the caller must refresh the
     * adapter.
     */
    public void setUpUserGroups(List<UserGroup> userGroups) {
        this.groups = userGroups;
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    /**
     * Casts the first entry of the group's members list to GroupMember and writes the role onto
     * it, then redraws all rows. An empty members list throws.
     */
    public void updateMemberRole(int pos, int role) {
        UserGroup group = getGroup(pos);
        GroupMember member = (GroupMember) group.getMembers().get(0);
        member.setIsModeratorRole(role);
        notifyDataSetChanged();

    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView groupName;
        TextView role;
        ImageView type;
        CircularImageView groupImage;
        private ListClickListener clickListener;

        GroupHolder(View itemView, ListClickListener listener) {
            super(itemView);
            groupName = itemView.findViewById(R.id.group_name);
            role = itemView.findViewById(R.id.tv_role);
            type = itemView.findViewById(R.id.type);
            groupImage = itemView.findViewById(R.id.group_image);
            this.clickListener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the adapter position at click time. RecyclerView reports this as NO_POSITION
            // while a change to the row is still pending layout.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // Haptic feedback runs before the listener. Returning true consumes the long press, so
            // onClick does not also fire.
            ZohoOneUtils.performHapticFeedback(view);
            clickListener.onLongClicked(view, getAdapterPosition());
            return true;
        }
    }

    /**
     * Like setUpUserGroups, this swaps the reference without notifying.
     */
    void setGroups(List<UserGroup> groups) {
        this.groups = groups;
    }
}
