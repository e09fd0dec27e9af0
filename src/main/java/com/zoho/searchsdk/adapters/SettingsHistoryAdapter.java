/*
 * Lists past search queries, each row showing the query and, when a user was mentioned, that
 * user's name and round photo. Tapping a row opens SearchActivity with the query rebuilt as a
 * SearchQueryObject. The three constructors differ in where the history comes from (a passed list
 * or a database lookup by search string) and in which activity they keep. Each one attaches the
 * same scroll listener for paging. Paging is a handshake: near the end of the list the listener
 * calls onLoadMore once and sets isLoading, and nothing more fires until the owner calls setLoaded
 * after adding data.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SearchHistoryActivity;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingsHistoryAdapter extends RecyclerView.Adapter{

    private RecyclerView recyclerView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * Sets how close to the end the last visible row must be before loading more. With 3 and 20
     * items, last visible index 17 gives 20 <= 20 and fires, while index 16 gives 20 <= 19 and
     * does not.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;
    Context context;
    private SearchHistoryActivity searchHistoryActivity;
    /**
     * This empty list is replaced in every constructor. Rows are read from, and removeItem deletes
     * from, whichever list the constructor stored.
     */
    private List<SearchHistoryObject> historyList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    private FragmentActivity settingsActivity;


    public SettingsHistoryAdapter(Context context, List<SearchHistoryObject> historyList, SearchHistoryActivity searchHistoryActivity, RecyclerView recyclerView){
        this.historyList = historyList;
        this.context = context;
        this.searchHistoryActivity = searchHistoryActivity;
        this.recyclerView = recyclerView;
        // The cast requires the RecyclerView to already use a LinearLayoutManager. Any other
        // manager makes the constructor throw ClassCastException.
        linearLayoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The manager is read again on each scroll, so a manager set after construction is
                // still used for the counts.
                linearLayoutManager = (LinearLayoutManager)recyclerView
                        .getLayoutManager();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // isLoading is set even when no listener is registered. Paging then stays
                    // blocked until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A fresh query object is built for each bind, so the click listener carries exactly this
        // row's query and mentioned user.
        final SearchQueryObject searchQueryObject = new SearchQueryObject();
        final SearchHistoryObject historyObject = historyList.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.query.setText(historyObject.getQuery());
        searchQueryObject.setQuery(historyObject.getQuery());
        // A ZUID of "-1" together with no valid mail id means no user was mentioned, so the user
        // section is hidden. The ZUID must not be null, because equals is called on it.
        if(historyObject.getMentionedUserZUID().equals("-1") && !DataUtil.isValid(historyObject.getMentionedUserMailID()))
            viewHolder.userLayout.setVisibility(View.GONE);
        else {
            // Visibility is set in both branches, so a recycled row never keeps the previous row's
            // user section.
            viewHolder.userLayout.setVisibility(View.VISIBLE);
            viewHolder.user_name.setText(historyObject.getUserName());
            searchQueryObject.setMentionedUserZuid(historyObject.getMentionedUserZUID());
            searchQueryObject.setMentionedUserMailID(historyObject.getMentionedUserMailID());
            searchQueryObject.setMentionedUserImageURL(historyObject.getMentionedImageURL());
            searchQueryObject.setMentionedUserName(historyObject.getUserName());
            GlideImageLoader.loadCircularImage(historyObject.getMentionedImageURL(), viewHolder.userImage, context);
        }
       // The description line is always hidden in this list.
       viewHolder.description.setVisibility(View.GONE);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                // With SINGLE_TOP, a SearchActivity already at the top of the task receives this
                // intent through onNewIntent instead of a second instance starting.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("query_object", searchQueryObject);
                context.startActivity(intent);
                EventTracker.searchHistoryItem();

            }
        });


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the saved-search item layout, whose ids ViewHolder looks up.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchsdk_saved_search_item, parent, false);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }


    /**
     * Deletes from the list the adapter holds and notifies only that position, so the removal
     * animates. The rows after it shift up by one, and a position outside the list throws.
     */
    public void removeItem(int position) {
        historyList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    /**
     * The owner must call this after each load completes. Until it does, scrolling never triggers
     * onLoadMore again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Same as the first constructor, but it keeps a FragmentActivity and leaves
     * searchHistoryActivity null.
     */
    public SettingsHistoryAdapter(Context context, List<SearchHistoryObject> historyList, FragmentActivity settingsActivity, RecyclerView recyclerView){
        this.historyList = historyList;
        this.context = context;
        this.recyclerView = recyclerView;
        this.settingsActivity = settingsActivity;
        linearLayoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                linearLayoutManager = (LinearLayoutManager)recyclerView
                        .getLayoutManager();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }


    public SettingsHistoryAdapter(Context context, String searchString, SearchHistoryActivity searchHistoryActivity, RecyclerView recyclerView){

        this.context = context;
        // History is read from the database for the search string. The row limit comes from the
        // searchsdk_history_settings_limit integer resource.
        this.historyList = DBQueryUtil.getHistorySuggestionListWithTimeStamp(searchString,context.getResources().getInteger(R.integer.searchsdk_history_settings_limit));
        this.searchHistoryActivity = searchHistoryActivity;
        this.recyclerView = recyclerView;
        linearLayoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                linearLayoutManager = (LinearLayoutManager)recyclerView
                        .getLayoutManager();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView query;
        TextView description;
        TextView user_name;
        ImageView userImage;
        FrameLayout userLayout;
        View view;
        /**
         * These views are public for code outside the adapter, and binding here never touches
         * them.
         */
        public RelativeLayout viewForeground,viewBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            query = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            viewBackground = itemView.findViewById(R.id.view_background);
            user_name = itemView.findViewById(R.id.contact_name);
            userImage = itemView.findViewById(R.id.contact_image);
            userLayout = itemView.findViewById(R.id.contacts_layout);
        }
    }
}
