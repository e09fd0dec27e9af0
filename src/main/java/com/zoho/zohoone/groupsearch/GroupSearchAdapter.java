/*
 * Displays a paged, selectable list of groups in a RecyclerView and records which groups the user
 * picks. The constructor attaches a scroll listener that calls the OnLoadMoreListener once the
 * list nears its end, but only while setHasMore(true) is in effect and no load is pending. The
 * caller then appends a null placeholder with addLoadingItem, removes it later with
 * removeLoadingItem, and calls setLoaded to allow the next request. Selection works in one of two
 * modes fixed at construction: single-select tracks one adapter position, and multi-select toggles
 * membership in selectedGroups, which callers can read, seed or prune.
 */
package com.zoho.zohoone.groupsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * groups is the list being shown and may hold null placeholders; selectedGroups holds the
     * chosen groups, and in single-select mode each click resets it to just the clicked group.
     */
    private List groups, selectedGroups = new ArrayList<>();
    private List allGroups;
    private ListClickListener clickListener;
    private EmptyStateListener emptyStateListener;
    private boolean singleSelect;
    private OnLoadMoreListener loadMoreListener;
    private final Picasso picasso;
    private boolean isLoading;
    /**
     * Number of rows from the end at which the next page is requested; see the scroll listener.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, firstVisibleItem;
    private boolean hasMore = false;
    /**
     * Position of the chosen row in single-select mode; -1 means nothing has been chosen yet.
     */
    private int selectedPosition = -1;
    private RecyclerView recyclerView;

    public GroupSearchAdapter(Context context, List groups, RecyclerView recyclerView, ListClickListener clickListener, EmptyStateListener emptyStateListener, boolean singleSelect) {
        this.context = context;
        this.groups = groups;
        // allGroups refers to the same list object as groups; setGroups later replaces only
        // groups.
        this.allGroups = groups;
        this.clickListener = clickListener;
        this.emptyStateListener = emptyStateListener;

        this.singleSelect = singleSelect;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        this.recyclerView = recyclerView;


        // The RecyclerView must already have a LinearLayoutManager
        // (GroupSearchPresenter.loadGroups installs one) before this constructor runs; any other
        // layout manager type fails this cast.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Requests the next page once the list is scrolled close to its end
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (hasMore) {
                    // Despite its name, firstVisibleItem here holds the total item count.
                    firstVisibleItem = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Fires when the total count is within visibleThreshold of the last visible
                    // position. With 20 items and position 15 last visible, 20 <= 15 + 5 triggers
                    // a load, while position 14 does not. isLoading then blocks repeat requests
                    // until setLoaded is called.
                    if (!isLoading && (firstVisibleItem <= lastVisibleItem + visibleThreshold)) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }

            }
        });
    }
    private String buildMemberSummary(Group group) {
        return group.getModeratorsCount() + " Moderators, "
                + group.getMembersCount() + " Members";
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading placeholder
        if (groups.get(position) == null) {
            // Type 1 is the loading row and type 0 a group row; onCreateViewHolder maps these to
            // their layouts.
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GroupViewHolder) {

            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            groupViewHolder.groupName.setText(Util.capitalizeFirst(((Group) groups.get(position)).getGroupName()));
            if (AccessPermissions.canReadGroupMembers(context)) {
                groupViewHolder.roleText.setText(buildMemberSummary((Group) groups.get(position)));
                groupViewHolder.roleText.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.roleText.setVisibility(View.GONE);
            }
            ZohoOneUtils.loadImage(picasso, context, ((Group) groups.get(position)).getGroupName(), groups.get(position), groupViewHolder.groupImage, ((Group) groups.get(position)).getZgid());
            // Multi-select matches the group by equality against selectedGroups, so a check mark
            // follows the group even if rows shift; single-select matches only the stored
            // position.
            if (!singleSelect) {
                if (selectedGroups.contains(getGroup(position))) {
                    groupViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    groupViewHolder.selectedIcon.setVisibility(View.GONE);
                }
            } else {
                if (selectedPosition == position) {
                    groupViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    groupViewHolder.selectedIcon.setVisibility(View.GONE);
                }
            }
            // Group type 0 gives the smart-group or plain group icon depending on isPelnoLor.
            // Any other type gives the department icon.
            int imgType = (((Group) groups.get(position)).getGroupType() == 0) ?
                    ((((Group) groups.get(position)).isPelnoLor()) ? R.drawable.smart_group_type : R.drawable.group_list) : R.drawable.department_list;
            groupViewHolder.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, imgType));
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Restarts the Lottie animation each time the placeholder row is bound.
            loadingViewHolder.animationView.playAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_group, parent, false);
            return new GroupViewHolder(view, clickListener);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    public Group getGroup(int position) {
        return (Group) groups.get(position);
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it change which rows show as
     * selected on the next bind.
     */
    public List getSelectedGroups() {
        return selectedGroups;
    }

    /**
     * Appends a null entry, which getItemViewType reports as the loading row.
     */
    public void addLoadingItem() {
        groups.add(null);
        // The insert notification is posted to run later because RecyclerView rejects adapter
        // change notifications made during a scroll callback or layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(getItemCount() - 1);
            }
        });
    }

    public void setGroups(List groups){
        // Swaps the shown list without notifying RecyclerView, so the rows refresh only after the
        // caller issues a notify.
        this.groups=groups;
    }

    public void setLoaded() {
        isLoading = false;
    }

    public void removeSelected(Group group) {
        selectedGroups.remove(group);
        // Rebinds every row so the removed group's check mark disappears wherever it is shown.
        notifyDataSetChanged();
    }

    public void removeLoadingItem() {
        // Expects the placeholder to be the last entry. After removal, the old last index equals
        // the new item count, which is the position reported as removed; on an empty list the
        // index would be -1.
        groups.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircularImageView groupImage;
        TextView groupName;
        TextView roleText;
        ImageView selectedIcon;
        ImageView typeIcon;

        public GroupViewHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.group_name);
            roleText = (TextView) itemView.findViewById(R.id.tv_role);
            groupImage = (CircularImageView) itemView.findViewById(R.id.group_image);
            selectedIcon = itemView.findViewById(R.id.iv_group_selected);
            typeIcon = itemView.findViewById(R.id.type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Group group = getGroup(getAdapterPosition());

            if (singleSelect) {
                // In single-select mode, the clicked group replaces the whole selection and the
                // previously chosen row is rebound so its mark hides. The new position is stored
                // before the listener is told.
                selectedGroups.clear();
                selectedGroups.add(group);
                selectedIcon.setVisibility(View.VISIBLE);
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                selectedIcon.setVisibility(View.VISIBLE);
                clickListener.onClicked(view, getAdapterPosition());
            } else {
                // In multi-select mode the group is toggled; the listener is notified only when a
                // group is added, not when one is removed.
                if (selectedGroups.contains(group)) {
                    selectedGroups.remove(group);
                    selectedIcon.setVisibility(View.GONE);
                } else {
                    selectedGroups.add(group);
                    selectedIcon.setVisibility(View.VISIBLE);
                    clickListener.onClicked(view, getAdapterPosition());
                }
            }
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        LottieAnimationView animationView;

        LoadingViewHolder(View itemView) {
            super(itemView);
            animationView = (LottieAnimationView) itemView.findViewById(R.id.lottie_animation);
        }
    }

    public void addSelectedGroups(List selected) {
        // Appends without checking for duplicates and without notifying, so marks for these groups
        // appear only once rows are next bound.
        selectedGroups.addAll(selected);
    }
}
