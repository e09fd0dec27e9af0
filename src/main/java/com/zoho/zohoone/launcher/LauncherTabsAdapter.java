/*
 * Renders each launcher tab as a header plus a nested grid of its apps, each grid backed by its
 * own AppsGridViewAdapter and ItemTouchHelper. bindTab picks which apps to show: all of them on
 * tablets or when there is only one tab, otherwise the first nine plus a "show more" link. From
 * that slice, only apps with visibility 1 are kept. Every tab row installs an AppDropListener so
 * apps can be dropped onto it, and app reorders from either the row or its grid go to the same
 * dragListener. Tabs are reordered by long-pressing the header outside editing mode; moves swap
 * list entries in onItemMove and are reported through reorderListener.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.database.LauncherTab;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;
import com.zoho.zohoone.listener.LauncherAppListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.listener.OnStartDragListener;
import com.zoho.zohoone.listener.ReorderListener;
import com.zoho.zohoone.listener.UpdateTabListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import scroll.ScrollStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LauncherTabsAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapterListener {

    private Context context;
    /**
     * Raw list of LauncherTab, cast per position; it is handed out by getTabs and changed in place
     * by onItemMove, updateTab and setTabAt.
     */
    private List tabs;
    private ReorderListener reorderListener;
    private OnStartDragListener dragStartListener;
    /**
     * In editing mode, the more and drag handles are hidden, tab dragging is off, and
     * long-pressing an app opens the personal-tab sheet. The flag is read when holders are created
     * and when they are bound.
     */
    private boolean editing;
    private ListClickListener clickListener;
    private LauncherAppListener appListener;
    private FragmentManager fragmentManager;
    private MessagePopUpListener messageListener;
    private AppsGridViewAdapter.AppDragAndDropListener dragListener;
    private UpdateTabListener updateTabListener;
    /**
     * Overwritten by every bind, so it holds the visible-app count of the last row bound, not of
     * any particular tab.
     */
    int tabAppCount = 0;


    public LauncherTabsAdapter(Context context, boolean editing, List tabs, UpdateTabListener updateTabListener, OnStartDragListener dragStartListener,  AppsGridViewAdapter.AppDragAndDropListener dragListener,
                               ReorderListener reorderListener, ListClickListener listener, MessagePopUpListener messagePopUpListener, LauncherAppListener newAppListener, FragmentManager fragmentManager) {
        this.context = context;
        this.messageListener = messagePopUpListener;
        this.dragListener = dragListener;
        this.updateTabListener = updateTabListener;
        this.fragmentManager = fragmentManager;
        this.appListener = newAppListener;
        this.tabs = tabs;
        this.editing = editing;
        this.reorderListener = reorderListener;
        this.dragStartListener = dragStartListener;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return tabs != null ? tabs.size() : 0;
    }

    public List getTabs() {
        return tabs;
    }

    public int indexOfTab(LauncherTab tab) {
        return tabs.indexOf(tab);
    }

    public LauncherTab getTab(int position) {
        return (LauncherTab) tabs.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LauncherTabViewHolder tabViewHolder = (LauncherTabViewHolder) viewHolder;
        bindTab(tabViewHolder, position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and calls notifyItemMoved so the RecyclerView animates the move
        // instead of rebinding every row.
        Collections.swap(tabs, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void bindTab(LauncherTabViewHolder tabViewHolder, int position) {
        // The row position is stored as a tag because AppDropListener reads it to find which tab
        // an app was dropped on.
        tabViewHolder.tabItem.setTag(position);
        // A new drop listener is created on each bind, replacing the previous one on the recycled
        // view.
        tabViewHolder.tabItem.setOnDragListener(new AppDropListener(new AppsGridViewAdapter.AppDragAndDropListener() {
            @Override
            public void onAppReordered(MyTabs tab, MyApps app, MyApps nextTo) {
                dragListener.onAppReordered(tab, app, nextTo);
            }
        }));

        String tabTitle = ZohoOneUtils.capitalize(((LauncherTab) tabs.get(position)).getMyTabs().getTabName());

        tabViewHolder.titleView.setText(tabTitle);
        List tabApps = new ArrayList<>();
        List filteredTabApps = new ArrayList<>();
        List myApps = ((LauncherTab) tabs.get(position)).getMyApps();

        if (myApps != null) {
            // Example: on a phone with two tabs, a tab of 12 apps shows apps 0 to 8 and the
            // show-more link; the same tab on a tablet, or as the only tab, shows all 12.
            if (ZohoOneUtils.isTabletLayout(context)) {
                tabViewHolder.showMoreView.setVisibility(View.GONE);
                tabApps = myApps;
            } else {
                if (tabs.size() > 1) {
                    if (myApps.size() > 9) {
                        // subList is a view backed by the tab's own list, not a copy.
                        tabApps = myApps.subList(0, 9);
                        tabViewHolder.showMoreView.setVisibility(View.VISIBLE);
                    } else {
                        tabApps = myApps;
                        tabViewHolder.showMoreView.setVisibility(View.GONE);
                    }
                } else {
                    tabApps = myApps;
                    tabViewHolder.showMoreView.setVisibility(View.GONE);
                }
            }
        }
        // When the tab's list is null, tabApps stays empty and the row shows no apps. Filtering
        // after the cut means a phone row can show fewer than nine apps; the rest appear after
        // show more.
        for (int pos = 0; pos < tabApps.size(); pos++) {
            MyApps myApp = (MyApps) tabApps.get(pos);
            if (myApp.getAppVisibility() == 1)
                filteredTabApps.add(myApp);
        }
        tabViewHolder.moreView.setContentDescription(context.getString(R.string.andorid_cd_launcher_more_option, tabTitle));
        if (editing) {
            tabViewHolder.moreView.setVisibility(View.INVISIBLE);
            tabViewHolder.dragView.setVisibility(View.GONE);
        } else {
            tabViewHolder.dragView.setVisibility(View.VISIBLE);
            tabViewHolder.moreView.setVisibility(View.VISIBLE);
        }
        tabAppCount = filteredTabApps.size();
        tabViewHolder.appsAdapter.setApps(filteredTabApps);
        tabViewHolder.updateApps(filteredTabApps);
        // The divider line is shown only when at least one visible app is bound.
        tabViewHolder.itemView.findViewById(R.id.line).setVisibility(filteredTabApps.isEmpty() ? View.GONE : View.VISIBLE);
        // The grid adapter is given this LauncherTab as its tab manager, which AppDropListener
        // reads to find the source and target tab ids.
        tabViewHolder.updateTab((LauncherTab) tabs.get(position));
    }

    @NonNull
    @Override
    public LauncherTabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_launcher_tab, viewGroup, false);
        return new LauncherTabViewHolder(itemView);
    }

    public void updateTab(LauncherTab launcherTab) {
        // The lookup uses LauncherTab equality. When the tab is not found, the list is left
        // unchanged but every row is still rebound.
        int position = tabs.indexOf(launcherTab);
        if (position > -1) tabs.set(position, launcherTab);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying; callers refresh the view themselves.
     */
    public void setTabs(List tabs) {
        this.tabs = tabs;
    }

    /**
     * The position must be within the current list, or List.set throws IndexOutOfBoundsException.
     */
    public void setTabAt(LauncherTab launcherTab, int position) {
        tabs.set(position, launcherTab);
        notifyDataSetChanged();
    }

    public class LauncherTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, ItemTouchHelperViewHolderListener {

        TextView titleView;
        TextView showMoreView;
        RecyclerView gridView;
        Integer columns;
        AppsGridViewAdapter appsAdapter;
        ItemTouchHelper touchHelper;
        ImageView moreView;
        ImageView dragView;
        LinearLayout tabItem;
        RelativeLayout headerView;

        public LauncherTabViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_tab_title);
            showMoreView = itemView.findViewById(R.id.tv_show_more);
            gridView = itemView.findViewById(R.id.rv_grid);
            tabItem = itemView.findViewById(R.id.item_tab);
            moreView = itemView.findViewById(R.id.more);
            dragView = itemView.findViewById(R.id.img_drag);
            headerView = itemView.findViewById(R.id.tab_header);
            headerView = itemView.findViewById(R.id.tab_header);
            headerView.setOnLongClickListener(this);
            moreView = itemView.findViewById(R.id.more);
            moreView.setOnClickListener(this);
            if (ZohoOneUtils.isTabletLayout(context)) {
                // Tablet columns are the screen width in dp divided by 100, kept between 4 and 8:
                // 600 dp gives 6, 350 dp gives 4 and 1000 dp gives 8. Phones always use 3.
                columns = (Math.max(4, Math.min(8, context.getResources().getConfiguration().screenWidthDp / 100)));
            } else {
                columns = 3;
            }
            GridLayoutManager layoutManager =
                    new GridLayoutManager(context, columns);
            gridView.setLayoutManager(layoutManager);
            showMoreView.setOnClickListener(this);
            gridView.addOnScrollListener(new ScrollStateListener() {
                @Override
                public void onHide() {

                }

                @Override
                public void onShow() {

                }
            });


            // The grid adapter starts with no tab manager, and its apps arrive later from bindTab.
            // App reorders inside the grid go to the same dragListener as drops on the row.
            appsAdapter = new AppsGridViewAdapter(context, editing, null, (tab, app, nextTo) -> notifyAppReordered(tab, app, nextTo), new ListClickListener() {
                @Override
                public void onClicked(View view, int position) {
                    // The position is the app's index in this tab's grid, not the tab's position.
                    appListener.onAppClicked(appsAdapter.getApp(position));
                }

                @Override
                public boolean onLongClicked(View view, int position) {
                    // Only in editing mode does a long press open the sheet for moving the app to
                    // a personal tab, passing this row's tab; false is returned in both modes.
                    if (editing)
                        CreateOrMovePersonalTabBottomSheetFragment.newInstance(view.getId(),
                                appsAdapter.getApp(position).getAppId(),
                                ((LauncherTab) tabs.get(getAdapterPosition())).getMyTabs(),
                                updateTabListener,
                                messageListener
                        ).show(fragmentManager, CreateOrMovePersonalTabBottomSheetFragment.class.getSimpleName());
                    return false;
                }
            }
                    , appListener);
            TouchHelperCallback dragCallback = new TouchHelperCallback(true, appsAdapter);
            touchHelper = new ItemTouchHelper(dragCallback);
            touchHelper.attachToRecyclerView(gridView);
            // setHasStableIds must be called before the adapter gets observers, which is why it
            // precedes setAdapter; stable ids keep item views matched to apps across data changes.
            appsAdapter.setHasStableIds(true);
            gridView.setAdapter(appsAdapter);
            // bindTab sets the line again on every bind, so this only covers the state right after
            // creation.
            if (appsAdapter.getItemCount() > 0) {
                itemView.findViewById(R.id.line).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.line).setVisibility(View.GONE);

            }
        }

        private void notifyAppReordered(MyTabs tab, MyApps app, MyApps nextTo) {
            dragListener.onAppReordered(tab, app, nextTo);
        }

        @Override
        public void onItemSelected() {
            // Highlights the whole tab row while it is being dragged.
            tabItem.setBackgroundColor(context.getResources().getColor(R.color.editText_line));
        }

        @Override
        public void onItemReordered(int fromPosition, int toPosition) {
            // Reports a finished tab move to reorderListener with its start and end positions.
            reorderListener.reorder(fromPosition, toPosition);
        }

        @Override
        public void onItemCleared() {
            // Restores the normal row background once the drag ends.
            tabItem.setBackgroundColor(context.getResources().getColor(R.color.surface_container_color));
        }


        public void updateApps(List newApps) {
            appsAdapter.setApps(newApps);
        }

        public void updateTab(LauncherTab launcherTab) {
            appsAdapter.setTabManager(launcherTab);
        }

        /**
         * Replaces the truncated slice with the tab's full list.
         */
        public void expandApps(List apps, int position) {
            // Only apps with visibility 1 are shown, as in bindTab.
            List visibleApps = new ArrayList<>();
            for (Object app : apps) {
                if (((MyApps) app).getAppVisibility() == 1)
                    visibleApps.add(app);
            }
            appsAdapter.setApps(visibleApps);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.more:
                    clickListener.onClicked(v, getAdapterPosition());
                    break;
                case R.id.tv_show_more:
                    // Shows the tab's full app list, with the visibility filter applied in
                    // bindTab, then hides the "show more" link.
                    expandApps(LauncherTabsAdapter.this.getTab(getAdapterPosition()).getMyApps(), getAdapterPosition());
                    // The next rebind of this row, such as after updateTab's notifyDataSetChanged,
                    // truncates again and shows the link again for tabs over nine apps.
                    v.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.tab_header:
                    // A header long press starts a tab drag only outside editing mode; returning
                    // true consumes the press in both modes.
                    if (!editing) dragStartListener.onStartDrag(this);
            }
            return true;
        }
    }
}
