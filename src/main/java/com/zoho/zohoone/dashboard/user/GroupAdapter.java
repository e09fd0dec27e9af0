/*
 * Shows a paged list of groups in a RecyclerView and asks for more pages as the user nears the
 * bottom. A scroll listener added in the constructor calls the load-more listener while hasMore is
 * set, and isLoading blocks repeat requests until setLoaded is called. During a load, callers
 * append a null entry with insertGroupNull, which renders as a flipping loading row. They remove
 * it with removeGroupNull before adding the next page.
 */
package com.zoho.zohoone.dashboard.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnLoadMoreListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;

import java.util.List;

/**
 * Each list entry is either a Group, shown as an item row, or null, shown as the loading row.
 */
public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Group> groups;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private Context mContext;
    private boolean isLoading;
    /**
     * A load is requested once the last visible row is within this many rows of the end of the
     * list.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean hasMore = false;
    private ListClickListener clickListener;
    private Picasso picasso;
    /**
     * Highest adapter position bound so far, so that only newly reached rows play the fall-down
     * animation.
     */
    private int position;
    private RecyclerView recyclerView;
    /**
     * The RecyclerView must already have a LinearLayoutManager, because the constructor casts to
     * it and the scroll listener uses it.
     */
    GroupAdapter(Context context, final List<Group> groups, RecyclerView recyclerView,
                 ListClickListener listener) {
        this.groups = groups;
        this.mContext = context;
        this.clickListener = listener;
        this.recyclerView = recyclerView;
        this.picasso = ZohoOneUtils.getSharedPicasso(context);
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (hasMore) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // For example, with 20 rows and the last visible row at 15, 20 <= 15 + 5 holds
                    // and a load starts. isLoading is set even if no listener is attached, so no
                    // further request fires until setLoaded.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Drops the trailing entry, expected to be the loading placeholder. After the removal,
     * getItemCount() equals the old last index, which is the position reported as removed.
     */
    public void removeGroupNull() {
        groups.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    /**
     * Looks the group up through the SDK and finds it in the list by equality, so the looked-up
     * object need not be the same instance as the list entry.
     */
    public void removeGroup(String groupId) {
        Group group = ZohoOneSDK.getInstance().getGroup(mContext, groupId);
        int index = groups.indexOf(group);
        groups.remove(group);
        notifyItemRemoved(index);
    }

    /**
     * The group must already be in the list, matched by equality, because its index is used
     * directly in set.
     */
    public void updateGroup(Group group) {
        int index = groups.indexOf(group);
        groups.set(index, group);
        notifyItemChanged(index);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Returns null for the loading placeholder position.
     */
    Group getGroup(int position) {
        return groups.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View mediaView = LayoutInflater.from(mContext).inflate(R.layout.item_group_list,
                    parent, false);
            return new GroupHolder(mediaView, clickListener);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View loadingView = LayoutInflater.from(mContext).inflate(R.layout.item_loading,
                    parent, false);
            return new LoadingViewHolder(loadingView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GroupHolder) {
            // Scrolling back to earlier rows binds lower positions, which do not animate again.
            if(position>this.position) {
                ZohoOneUtils.animateFallDown(mContext, holder.itemView);
                this.position = position;
            }
            Group group = groups.get(position);
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.groupName.setText(Util.capitalizeFirst(group.getGroupName()));
            groupHolder.groupMembersAndModerators.setText(getMembersCount(group));
            // Group type 1 gets the department icon, and every other type gets the generic group
            // icon.
            if (group.getGroupType() == 1) {
                groupHolder.groupType.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.department_list));
            } else {
                groupHolder.groupType.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.group_list));
            }
            ZohoOneUtils.loadImageWithFallback(picasso, mContext, group.getGroupName(), group,
                    groupHolder.groupImage, group.getZgid(), group.isPelnoLor());
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.viewFlipper.startFlipping();

        }
    }

    /**
     * With 2 moderators and 10 members, this builds "2 " + moderators_s + ", 10 " + members_s.
     */
    private String getMembersCount(Group group) {
        return group.getModeratorsCount() + " " + mContext.getString(R.string.moderators_s) + ", " +
                group.getMembersCount() + " " + mContext.getString(R.string.members_s);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        if (groups != null) {
            return groups.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The null placeholder is what makes a position render as the loading row.
        return groups.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;

    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        TextView groupName;
        TextView groupMembersAndModerators;
        CircularImageView groupImage;
        ImageView groupType;
        private ListClickListener clickListener;

        GroupHolder(@NonNull final View itemView, ListClickListener listener) {
            super(itemView);
            this.groupName = itemView.findViewById(R.id.group_name);
            this.groupMembersAndModerators = itemView.findViewById(R.id.tv_memebersAndModerators);
            this.groupImage = itemView.findViewById(R.id.group_image);
            this.groupType = itemView.findViewById(R.id.group_type);
            this.clickListener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which can differ from the position it
            // was bound at if items were inserted or removed later.
            clickListener.onClicked(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            this.clickListener.onLongClicked(v, getAdapterPosition());
            // Returning true consumes the long press, so the normal click does not also fire.
            return true;
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ViewFlipper viewFlipper;

        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            this.viewFlipper = itemView.findViewById(R.id.flipper_id);
        }
    }

    /**
     * The insert notification is posted to the RecyclerView, so it runs after the current scroll
     * or layout pass instead of inside the onScrolled callback that triggers a load.
     */
    public void insertGroupNull() {
        groups.add(null);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemInserted(getItemCount() - 1);
            }
        });
    }

    /**
     * Only replaces the list reference without notifying, so callers must trigger a refresh
     * themselves.
     */
    void setGroups(List<Group> groups) {
        this.groups = groups;
    }
}
