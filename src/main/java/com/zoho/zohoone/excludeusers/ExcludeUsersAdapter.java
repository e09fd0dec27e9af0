/*
 * Shows group members as selectable rows with name, email and avatar, and tracks which members the
 * user has marked for exclusion. Tapping a member's name toggles that member in excludedUsers and
 * the row's check mark together, then passes the view and position to the supplied
 * ListClickListener. onBindViewHolder rebuilds each row's check mark from excludedUsers, so the
 * selection survives view recycling.
 */
package com.zoho.zohoone.excludeusers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcludeUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the members marked by taps and starts empty; contains and remove use
     * GroupMember.equals, which is reference identity unless that class overrides it.
     */
    private List<GroupMember> excludedUsers;
    private Context context;
    private List<GroupMember> members;
    private ListClickListener clickListener;
    private Picasso picasso;

    /**
     * constructor to set the initial fields.
     *
     * @param context
     * @param members
     */
    ExcludeUsersAdapter(Context context, List<GroupMember> members, ListClickListener clickListener) {
        this.context = context;
        this.members = members;
        this.clickListener = clickListener;
        excludedUsers = new ArrayList<>();
        // A single Picasso instance is built per adapter and reused for every row's avatar load.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();

    }

    /**
     * Every holder receives the same ListClickListener that was given to the adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_members, parent, false);
        return new ExcludeUserViewHolder(view, clickListener);
    }

    /**
     * On Bind view holder.
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExcludeUserViewHolder) {

            ExcludeUserViewHolder excludeUserViewHolder = (ExcludeUserViewHolder) holder;
            // The row shows only the first name, while the full name is passed to loadImage below.
            excludeUserViewHolder.userName.setText(members.get(position).getFirstName());
            excludeUserViewHolder.userEmail.setText(members.get(position).getPrimaryEmail());
            ZohoOneUtils.loadImage(picasso, context, members.get(position).getFullName(), members.get(position), excludeUserViewHolder.userImage, members.get(position).getZuid());

            // The check mark is set in both branches because a recycled holder may still show the
            // previous row's state.
            if (excludedUsers.contains(members.get(position))) {
                excludeUserViewHolder.selectedUser.setVisibility(View.VISIBLE);
            } else excludeUserViewHolder.selectedUser.setVisibility(View.GONE);
        }
    }

    /**
     * User holder Class with View references.
     */
    public class ExcludeUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ListClickListener listClickListener;
        private TextView userName;
        private TextView userEmail;
        private ImageView userImage;
        private ImageView selectedUser;


        public ExcludeUserViewHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            listClickListener = clickListener;
            userName = itemView.findViewById(R.id.user_name);
            userEmail = itemView.findViewById(R.id.user_email);
            userImage = itemView.findViewById(R.id.user_image);
            selectedUser = itemView.findViewById(R.id.selected_user);
            // Only the name text responds to taps; the rest of the row has no click listener here.
            userName.setOnClickListener(this);
        }

        /**
         * @param view This method will listen for click events based on view.
         */
        @Override
        public void onClick(View view) {
            // The member is looked up by the holder's current adapter position, and the same
            // position is passed on to the listener.
            GroupMember userInfo = getUser(getAdapterPosition());
            switch (view.getId()) {
                case R.id.user_name:
                    // A second tap on the same member removes it, so repeated taps alternate
                    // between selected and not; remove deletes only the first equal entry.
                    if (excludedUsers.contains(userInfo)) {
                        selectedUser.setVisibility(View.GONE);
                        excludedUsers.remove(userInfo);
                    } else {
                        selectedUser.setVisibility(View.VISIBLE);
                        excludedUsers.add(userInfo);
                    }
                    listClickListener.onClicked(view, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * This method returns the member count.
     */
    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * This method will return the member at the position.
     *
     * @param position
     */
    public GroupMember getUser(int position) {
        // Reads straight from members by index; a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return members.get(position);
    }
}
