/*
 * Shows users in a RecyclerView with endless scrolling, where a null list entry is drawn as a
 * loading row with a flipping indicator. A scroll listener attached in the constructor calls the
 * load-more callback when the last visible row nears the end. It does so only while hasMore is set
 * and isLoading is clear, and isLoading stays set until setLoaded is called. insertUserNull and
 * removeUserNull add and drop the trailing loading row. Each row shows a name and email. When the
 * calling class's simple name is UserFragment or SearchUserActivity, the row also shows external,
 * inactive and invitation labels. Clicks on a row or on its send-invitation view go to the shared
 * ListClickListener with the adapter position.
 */
package com.zoho.zohoone.dashboard.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.v4.user.UserFragment;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.usersearch.SearchUserActivity;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    /**
     * Refreshed from the layout manager on each scroll while hasMore is set.
     */
    public int totalItemCount, lastVisibleItem;
    private List<User> users;
    private Context mContext;
    private ListClickListener clickListener;
    private boolean isLoading;
    /**
     * How many rows from the end the next page is requested.
     */
    private int visibleThreshold = 5;
    private boolean hasMore = false;
    private OnLoadMoreListener onLoadMoreListener;
    private String callingClass;
    private RecyclerView recyclerView;
    /**
     * Highest row position bound so far, used so each row animates only the first time it is
     * reached.
     */
    private int position = 0;
    private Picasso picasso;

    public UsersAdapter(Context context, RecyclerView recyclerView, List<User> users, ListClickListener listener, String callingClass) {
        this.users = users;
        this.mContext = context;
        this.clickListener = listener;
        this.callingClass = callingClass;
        this.recyclerView = recyclerView;
        picasso = ZohoOneUtils.getSharedPicasso(mContext);
        // A LinearLayoutManager must already be set on the recycler view, because the cast runs
        // once here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasMore) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example with a threshold of 5: with 20 items and last visible index 15, 20
                    // <= 20 fires a load; at index 14, 20 <= 19 does not. isLoading is then set so
                    // further scrolling does not fire again before setLoaded.
                    if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the loading layout, and any user selects the item layout.
        return users.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_user_list, viewGroup, false);
            return new UserHolder(itemView, clickListener);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserHolder) {
            // A newly reached row runs both animateFallDown and the local fall-down animation.
            if (position > this.position) {
                ZohoOneUtils.animateFallDown(mContext, holder.itemView);
                animate(holder.itemView);
                this.position = position;
            }
            UserHolder userHolder = (UserHolder) holder;
            User user = users.get(position);
            userHolder.userName.setText(Util.capitalizeFirst(user.getFullName().trim()));
            // Pending users show their pending email instead of their primary one.
            String emailId = user.isPendingUser() ? user.getPendingUserEmail() : user.getPrimaryEmail();
            userHolder.userEmailId.setText(emailId);
            // Only these two callers get the type and status labels. For any other caller these
            // views are left as they are.
            if (UserFragment.class.getSimpleName().equals(callingClass) ||
                    SearchUserActivity.class.getSimpleName().equals(callingClass)) {
                // External users get the type label. The invitation button starts hidden in both
                // branches and is shown again only for state "1" below.
                if (user.getUserType().equals("external")) {
                    userHolder.userTypeLabel.setVisibility(View.VISIBLE);
                    userHolder.sendInvitationView.setVisibility(View.GONE);
                } else {
                    userHolder.userTypeLabel.setVisibility(View.GONE);
                    userHolder.sendInvitationView.setVisibility(View.GONE);
                }
                // Status "0" means inactive. It hides the external label and shows the inactive
                // text in its own colour.
                if ("0".equals(user.getUserStatus())) {
                    userHolder.userTypeLabel.setVisibility(View.GONE);
                    userHolder.userStatus.setVisibility(View.VISIBLE);
                    userHolder.userStatus.setText(Util.capitalizeFirst("INACTIVE".toLowerCase()));
                    userHolder.userStatus.setTextColor(ContextCompat.getColor(mContext, R.color.inactive_color));
                } else {
                    userHolder.userStatus.setVisibility(View.GONE);
                    // A null state or a state other than "1" or "2" leaves both the status text
                    // and the invitation button hidden.
                    if (user.getUserState() != null) {
                        // "1": not invited yet, "2": invitation sent
                        switch (user.getUserState()) {
                            case "1":
                                userHolder.userStatus.setVisibility(View.VISIBLE);
                                userHolder.userStatus.setText(mContext.getString(R.string.not_invited));
                                userHolder.sendInvitationView.setVisibility(View.VISIBLE);
                                userHolder.userStatus.setTextColor(ContextCompat.getColor(mContext, R.color.not_invited));
                                break;
                            case "2":
                                userHolder.sendInvitationView.setVisibility(View.GONE);
                                userHolder.userStatus.setVisibility(View.VISIBLE);
                                userHolder.userStatus.setText(mContext.getString(R.string.invited));
                                userHolder.userStatus.setTextColor(ContextCompat.getColor(mContext, R.color.pending_user));
                                break;
                        }
                    }
                }
            }
            // The avatar loads for every user row whatever the calling class.
            ZohoOneUtils.loadImage(picasso, mContext, user.getFullName(), user, userHolder.userImage,
                    user.getZuid());
        } else if (holder instanceof LoadingViewHolder) ((LoadingViewHolder) holder).viewFlipper.startFlipping();
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * Appends a trailing null as the loading row. The notification is posted so that a call made
     * inside a scroll callback such as onLoadMore does not notify RecyclerView mid-scroll.
     */
    public void insertUserNull() {
        users.add(null);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(getItemCount() - 1);
            }
        });
    }

    /**
     * While this is false the scroll listener never requests more.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Removes the last entry whatever it holds, so an empty list throws. After removal the count
     * equals the old last index, for example 21 becomes 20, so notifyItemRemoved(20) names the
     * removed row.
     */
    public void removeUserNull() {
        users.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    public class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView userTypeLabel, userName, userEmailId, userStatus, sendInvitationView, empty;
        CircularImageView userImage;
        private ListClickListener clickListener;

        UserHolder(View itemView, ListClickListener listener) {
            super(itemView);
            sendInvitationView = itemView.findViewById(R.id.send_invitation);
            userTypeLabel = itemView.findViewById(R.id.user_type_label);
            userName = itemView.findViewById(R.id.user_name);
            userEmailId = itemView.findViewById(R.id.user_email);
            userStatus = itemView.findViewById(R.id.user_status);
            userImage = itemView.findViewById(R.id.user_image);
            empty = itemView.findViewById(R.id.empty);
            this.clickListener = listener;
            // The invitation view and the row both call onClicked. The listener tells them apart
            // by the view passed in.
            sendInvitationView.setOnClickListener(view -> clickListener.onClicked(view, getAdapterPosition()));
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so onClick does not also fire.
            clickListener.onLongClicked(view, getAdapterPosition());
            return true;
        }
    }

    /**
     * Holder for the trailing loading row, whose flipper starts when bound.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ViewFlipper viewFlipper;

        LoadingViewHolder(View itemView) {
            super(itemView);
            viewFlipper = (ViewFlipper) itemView.findViewById(R.id.flipper_id);
        }
    }

    /**
     * Empties the list object passed in by the caller, which this adapter shares, then redraws.
     */
    public void clearList() {
        users.clear();
        notifyDataSetChanged();
    }

    /**
     * Loads item_animation_fall_down afresh on each call and starts it on the row.
     */
    private void animate(View view) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.item_animation_fall_down);
        view.startAnimation(animation);
    }
}
