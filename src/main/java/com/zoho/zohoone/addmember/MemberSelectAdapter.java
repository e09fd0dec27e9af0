/*
 * Shows a searchable, paged list of users as selectable rows, with a null entry at the end drawn
 * as an animated loading row. The constructor attaches a scroll listener. Near the end of the list
 * it asks the OnLoadMoreListener for more data and sets loading, which stays set until setLoaded
 * is called. The host adds and removes the loading row around each fetch. filterUsers and
 * clearFilter switch filteredUsers between a filtered copy and allUsers, and report empty results
 * to the EmptyStateListener. Row taps in MemberViewHolder change the shared selectedUsers list in
 * one of three modes set by multiSelect and singleSelect, and getSelectedList exposes that list
 * live.
 */
package com.zoho.zohoone.addmember;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.MyTextDrawable;

import com.zoho.zohoone.views.ColorGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MemberSelectAdapter extends RecyclerView.Adapter {


    Picasso picasso;
    /**
     * allUsers and filteredUsers start as the same list instance, so items added to filteredUsers
     * while no filter is active also land in allUsers. Only selectedUsers is created here; it
     * holds the chosen users, matched through contains and remove.
     */
    private List allUsers, filteredUsers, selectedUsers = new ArrayList();
    private Context context;
    /**
     * loading stays true from a load-more trigger until setLoaded is called, which blocks repeat
     * triggers; loadMoreEnabled turns the whole scroll check on or off.
     */
    private boolean multiSelect, loading, loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;
    private EmptyStateListener emptyStateListener;
    private ColorGenerator colorGenerator;
    private ListClickListener clickListener;
    private RecyclerView recyclerView;

    private int previousTotal;
    private int lastVisibleItem;
    private boolean singleSelect = false;

    /**
     * How many rows from the end the last visible row may be before another page is requested.
     */
    private int loadMoreThreshold = 5;
    /**
     * Highest position that has played the fall-down animation; rows at or below it bind without
     * animating.
     */
    private int maxAnimatedPosition = 0;

    protected MemberSelectAdapter(Context context, List allUsers, RecyclerView recyclerView, ListClickListener clickListener, EmptyStateListener emptyStateListener, boolean multiSelect) {
        this.context = context;
        this.filteredUsers = allUsers;
        this.allUsers = allUsers;
        this.emptyStateListener = emptyStateListener;
        this.clickListener = clickListener;
        this.multiSelect = multiSelect;
        this.recyclerView = recyclerView;

        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        colorGenerator = new ColorGenerator(context);

        // The RecyclerView must already have a LinearLayoutManager set before construction,
        // because this cast and the scroll listener's calls rely on it.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                if (loadMoreEnabled) {
                    // lastVisibleItem receives the total item count and previousTotal the last
                    // visible position. With 40 items and position 36 visible, 40 <= 36 + 5 holds,
                    // so a load starts.
                    lastVisibleItem = layoutManager.getItemCount();
                    previousTotal = layoutManager.findLastVisibleItemPosition();

                    if (!loading && lastVisibleItem <= previousTotal + loadMoreThreshold) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        // loading is set only after the callback returns, so a setLoaded call made
                        // synchronously inside onLoadMore is overwritten and later scrolls stay
                        // blocked.
                        loading = true;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return filteredUsers == null ? 0 : filteredUsers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row at the end of the list
        return filteredUsers.get(position) == null ? 1 : 0;
    }

    /**
     * Rebuilds filteredUsers as a new list of the users whose full name or primary email contains
     * query as literal, case-insensitive text. Pattern.quote keeps characters such as '.' or '+'
     * from acting as regex syntax, and an empty query keeps every user. The null loading row is
     * dropped, and allUsers is left untouched so clearFilter can restore it.
     */
    public void filterUsers(String query) {
        filteredUsers = new ArrayList();
        for (Object item : allUsers) {
            if (item == null) continue;
            User user = (User) item;
            if (Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE).matcher(user.getFullName()).find() || Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE).matcher(user.getPrimaryEmail()).find()) {
                filteredUsers.add(user);
            }
        }
        // Both branches refresh the list first; only the empty-state callback differs.
        if (filteredUsers.size() > 0) {
            notifyDataSetChanged();
            emptyStateListener.removeEmptyState();
        } else {
            notifyDataSetChanged();
            emptyStateListener.setEmptyState();
        }
    }

    /**
     * Returns the live selection list, not a copy, so later taps keep changing what the caller
     * holds.
     */
    protected List getSelectedList() {
        return selectedUsers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {

            // Each position animates once, the first time binding reaches past the highest
            // position seen; scrolling back up rebinds rows without animation.
            if (position > maxAnimatedPosition) {
                ZohoOneUtils.animateFallDown(context, holder.itemView);
                maxAnimatedPosition = position;
            }

            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            User user = (User) filteredUsers.get(position);
            String name = user.getFullName();

            // Selection state is applied again on every bind, because a recycled row keeps the
            // icon visibility of the user it showed before.
            if (selectedUsers.contains(filteredUsers.get(position))) {
                memberViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                memberViewHolder.selectedIcon.setVisibility(View.INVISIBLE);
            }
            if (user.isLightUser()) {
                memberViewHolder.typeIcon.setVisibility(View.VISIBLE);
            } else {
                memberViewHolder.typeIcon.setVisibility(View.GONE);
            }

            memberViewHolder.nameView.setText(Util.capitalizeFirst(name));

            MyTextDrawable.builder().build(user.getDisplayName(), colorGenerator.getColor(user));

            // Pending users show the pending email and key their avatar on it; other users use the
            // primary email and the zuid.
            if (user.isPendingUser()) {
                memberViewHolder.emailView.setText(user.getPendingUserEmail());
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, memberViewHolder.imageView, user.getPendingUserEmail());
            } else {
                memberViewHolder.emailView.setText(user.getPrimaryEmail());
                ZohoOneUtils.loadImage(picasso, context, user.getFullName(), user, memberViewHolder.imageView, user.getZuid());
            }

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).loadingAnimation.playAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        // View types 0 and 1 match getItemViewType: 0 is a user row and 1 is the null loading row.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_members, parent, false);
            viewHolder = new MemberViewHolder(view, clickListener);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        } else {
            viewHolder = null;
        }

        return viewHolder;
    }

    public User getUser(int position) {
        return (User) filteredUsers.get(position);
    }

    public void addLoadingItem() {

        // The loading row is a null entry. When no filter is active, this also appends it to
        // allUsers, because both fields point to the same list.
        filteredUsers.add(null);

        // The insert notification is posted to run later, since this may be called from the scroll
        // callback, where RecyclerView rejects adapter updates.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(getItemCount() - 1);
            }
        });

    }

    protected void removeSelectedUser(com.zoho.welvevel.admin.models.User user) {
        selectedUsers.remove(user);
        notifyDataSetChanged();
    }

    /**
     * Expects the loading row to be the last entry; on an empty list, remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        int position = getItemCount() - 1;
        filteredUsers.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Call this once a requested page has arrived, so the scroll listener may request the next
     * one.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Points filteredUsers back at allUsers and always hides the empty state, even when allUsers
     * is empty.
     */
    protected void clearFilter() {
        filteredUsers = allUsers;
        notifyDataSetChanged();
        emptyStateListener.removeEmptyState();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void addSelectedUsers(List selectedUsers) {
        this.selectedUsers.addAll(selectedUsers);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the displayed list. allUsers keeps the constructor's list, so a later
     * clearFilter or filterUsers works from that list instead.
     */
    public void setUsers(List users) {
        filteredUsers = users;
        notifyDataSetChanged();
    }

    /**
     * Same as addSelectedUsers but without a refresh; rows show the new selection only when they
     * are next bound.
     */
    public void addSelectedUsersSilently(List selectedUsers) {
        this.selectedUsers.addAll(selectedUsers);
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LottieAnimationView loadingAnimation;

        LoadingViewHolder(View view) {
            super(view);
            loadingAnimation = view.findViewById(R.id.lottie_animation);
        }
    }

    /**
     * Caches the row's views and handles taps; onLongClick returns false, so long presses are not
     * consumed.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView nameView;
        ImageView selectedIcon;
        ShapeableImageView imageView;
        TextView emailView;
        TextView statusView;
        ImageView typeIcon;
        private ListClickListener listener;

        MemberViewHolder(View itemView, ListClickListener listener) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.user_name);
            emailView = (TextView) itemView.findViewById(R.id.user_email);
            statusView = (TextView) itemView.findViewById(R.id.user_status);
            imageView = (ShapeableImageView) itemView.findViewById(R.id.user_image);
            selectedIcon = (ImageView) itemView.findViewById(R.id.selected_user);
            typeIcon = (ImageView) itemView.findViewById(R.id.user_type);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A row that is being removed or not yet laid out has no adapter position, so the tap
            // is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            User user = getUser(getAdapterPosition());

            // With multiSelect false, each tap toggles only this user, so several users can be
            // selected at once. Only this row's icon changes, and the listener receives the icon
            // and the position.
            if (!multiSelect) {
                if (!selectedUsers.contains(user)) {
                    selectedUsers.add(user);
                    selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    selectedUsers.remove(user);
                    selectedIcon.setVisibility(View.GONE);
                }
                listener.onClicked(selectedIcon, getAdapterPosition());
            } else if (singleSelect) {
                selectedUsers.clear();
                if (!selectedUsers.contains(user)) {
                    selectedUsers.add(user);
                    if (selectedIcon.getVisibility() == View.VISIBLE) {
                        selectedUsers.clear();
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        selectedIcon.setVisibility(View.VISIBLE);
                    }
                    MemberSelectAdapter.this.notifyDataSetChanged();
                }
            } else {
                // In the remaining mode, a tap on the selected user clears the selection, and a
                // tap on any other user makes it the only one. Only this row's icon is updated
                // here, so another row's icon stays visible until that row is rebound.
                if (selectedUsers.contains(user)) {
                    selectedUsers.clear();
                    selectedIcon.setVisibility(View.GONE);
                } else {
                    selectedUsers.clear();
                    selectedUsers.add(user);
                    selectedIcon.setVisibility(View.VISIBLE);
                }
                listener.onClicked(selectedIcon, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    }
}
