/*
 * Shows a scrollable list of users to pick members from, where a null entry in the list stands for
 * a loading row at the bottom. Scrolling near the end, while hasMore is set and no load is
 * pending, calls the load-more listener and then blocks further calls until setLoaded is called.
 * The caller is expected to add the loading row with insertUserNull before a fetch and remove it
 * with removeUserNull afterwards. Searching swaps the shown list for a filtered copy of the
 * original list, and resetSearch brings the original back. The selected users live in a separate
 * list that both row binding and the row click handler read and change.
 */
package com.zoho.zohoone.addmember;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.ColorGenerator;
import com.zoho.zohoone.views.MyTextDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private Context context;
    private List<User> userList;
    /**
     * While no search is active this and userList point to the same list object, so insertUserNull
     * and removeUserNull change this list too; filter reads from it and resetSearch restores it.
     */
    private List<User> originalUserList;
    private ListClickListener clickListener;
    private EmptyStateListener emptyStateListener;
    private boolean selectOneUser;
    private RecyclerView recyclerView;
    private boolean hasMore;
    /**
     * A load is triggered when the item count is at most the last visible position plus 5, e.g.
     * with 40 items and last visible position 35, 40 <= 40 fires it.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    /**
     * Highest position bound so far; only rows past it get the fall-down animation, so scrolling
     * back up does not replay it.
     */
    private int position = 0;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Membership is checked with contains and remove, so User equality decides which rows show as
     * selected.
     */
    private List<User> selectedUsers = new ArrayList<>();
    private ColorGenerator colorGenerator;
    private Picasso picasso;

    UserListAdapter(Context context, List<User> userList, RecyclerView recyclerView, ListClickListener clickListener,
                    EmptyStateListener emptyStateListener, boolean selectOneUser) {
        this.context = context;
        this.userList = userList;
        this.originalUserList = userList;
        this.emptyStateListener = emptyStateListener;
        this.clickListener = clickListener;
        this.selectOneUser = selectOneUser;
        this.recyclerView = recyclerView;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        colorGenerator = new ColorGenerator(context);
        // The cast requires the RecyclerView to already have a LinearLayoutManager when this
        // adapter is created.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasMore) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // isLoading is set right after the listener is called, so later scroll events
                    // do not request another page until setLoaded clears it.
                    if (!isLoading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }


    public User getUser(int position) {
        return userList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_members,
                    parent, false);
            return new UserListHolder(view, clickListener);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading,
                    parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the placeholder appended by insertUserNull and is drawn as the loading
        // row.
        return (userList.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserListHolder) {
            // Positions arrive in increasing order while scrolling down, so each new row animates
            // once and this field tracks the furthest one.
            if (position > this.position) {
                ZohoOneUtils.animateFallDown(context, holder.itemView);
                this.position = position;
            }
            UserListHolder userHolder = (UserListHolder) holder;
            User user = userList.get(position);
            String fullName = user.getFullName();
            // In single-select mode the check mark stays hidden; the selection is reported only
            // through the click listener.
            if (!selectOneUser) {
                if (selectedUsers.contains(userList.get(position))) {
                    userHolder.userSelection.setVisibility(View.VISIBLE);
                } else {
                    userHolder.userSelection.setVisibility(View.INVISIBLE);
                }
            } else {
                userHolder.userSelection.setVisibility(View.INVISIBLE);
            }
            userHolder.userName.setText(Util.capitalizeFirst(fullName));
            MyTextDrawable.builder().build(user.getDisplayName(),
                    colorGenerator.getColor(user));
            // Pending users show their invitation email, and that email is passed for the image
            // instead of the zuid.
            if (user.isPendingUser()) {
                userHolder.userEmailId.setText(user.getPendingUserEmail());
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, userHolder.userImage, user.getPendingUserEmail());
            } else {
                userHolder.userEmailId.setText(user.getPrimaryEmail());
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, userHolder.userImage, user.getZuid());
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Starts the loading animation each time the placeholder row is bound.
            loadingViewHolder.viewFlipper.startFlipping();
        }
    }


    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ViewFlipper viewFlipper;

        LoadingViewHolder(View itemView) {
            super(itemView);
            viewFlipper = itemView.findViewById(R.id.flipper_id);
        }

    }

    /**
     * Must be called once a requested page has arrived, otherwise the scroll listener never asks
     * for more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    /**
     * The null is added at once, so getItemCount() - 1 inside the runnable is its index; the
     * notification is posted because RecyclerView rejects change notifications made while it is in
     * a scroll callback or a layout pass.
     */
    public void insertUserNull() {
        userList.add(null);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(getItemCount() - 1);
            }
        });
    }

    public void removeUserNull() {
        // Removes the last entry, expected to be the loading placeholder; afterwards
        // getItemCount() equals its old index, e.g. 21 items gives removal at index 20 and a
        // notification for 20.
        userList.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    /**
     * Keeps users whose full name or primary email contains the query as a literal,
     * case-insensitive substring; Pattern.quote makes characters such as dots match only
     * themselves, and an empty query matches every user.
     */
    public void filter(String query) {
        userList = new ArrayList<>();
        for (User user : originalUserList) {
            // Skips the loading placeholder so it never shows up in search results.
            if (user == null) {
                continue;
            }
            if (Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)
                    .matcher(user.getFullName()).find()
                    || Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)
                    .matcher(user.getPrimaryEmail()).find()) {
                userList.add(user);
            }
        }
        // The empty-state view is shown only when nothing matched; the list is redrawn in both
        // cases.
        if (userList.size() > 0) {
            notifyDataSetChanged();
            emptyStateListener.removeEmptyState();
        } else {
            notifyDataSetChanged();
            emptyStateListener.setEmptyState();
        }
    }

    /**
     * Goes back to the unfiltered list object, which includes any entries added to it while a
     * search was active.
     */
    void resetSearch() {
        userList = originalUserList;
        notifyDataSetChanged();
        emptyStateListener.removeEmptyState();
    }

    public void addUser(User user) {
        selectedUsers.add(user);
    }

    /**
     * Appends without clearing or checking for duplicates, the same as setSelectedUsers.
     */
    public void updateUsers(List<User> userList) {
        selectedUsers.addAll(userList);
    }

    /**
     * Redraws every row so the removed user's check mark is cleared wherever it is shown.
     */
    void removeUser(User user) {
        selectedUsers.remove(user);
        notifyDataSetChanged();
    }

    List<User> getSelectedUsers() {
        return selectedUsers;
    }

    public void setSelectedUsers(List<User> userList) {
        selectedUsers.addAll(userList);
    }

    public class UserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        TextView userName, userEmailId, userStatus;
        ImageView userSelection;
        CircularImageView userImage;
        private ListClickListener clickListener;

        UserListHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userEmailId = itemView.findViewById(R.id.user_email);
            userStatus = itemView.findViewById(R.id.user_status);
            userImage = itemView.findViewById(R.id.user_image);
            userSelection = itemView.findViewById(R.id.selected_user);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the user from whichever list is shown at the moment, so a click during a
            // search maps to the filtered result.
            User user = getUser(getAdapterPosition());
            // Multi-select toggles the clicked user; single-select clears the selection when the
            // selected user is clicked again, and otherwise replaces it with the clicked user.
            if (!selectOneUser) {
                if (!selectedUsers.contains(user)) {
                    selectedUsers.add(user);
                    userSelection.setVisibility(View.VISIBLE);
                } else {
                    selectedUsers.remove(user);
                    userSelection.setVisibility(View.GONE);
                }
            } else {
                if (selectedUsers.contains(user)) {
                    selectedUsers.removeAll(selectedUsers);
                } else {
                    selectedUsers.removeAll(selectedUsers);
                    selectedUsers.add(user);
                }
            }
            // The listener is called after the selection has been updated, with the check-mark
            // view and the current position.
            clickListener.onClicked(userSelection, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unhandled.
            return false;
        }
    }
}
