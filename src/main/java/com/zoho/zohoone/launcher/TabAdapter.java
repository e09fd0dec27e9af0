/*
 * Renders the launcher's tabs as a vertical list in which each row holds a three-column grid of
 * that tab's apps, backed by a tab list the caller supplies. onBindViewHolder fills the title, the
 * "show more" link and the grid for one tab, while each TabHolder builds its own
 * AppsGridViewAdapter and ItemTouchHelper once, when it is created. Clicks, long clicks, drags and
 * app reorders are passed on to the listeners given to the constructor rather than handled here.
 * Tab reordering swaps entries in the shared myTabs list in place through onItemMove, so the
 * caller's list sees the new order.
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

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;
import com.zoho.zohoone.listener.LauncherAppListener;
import com.zoho.zohoone.listener.LauncherBottomSheetListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.MyRecyclerViewScrollListener;
import com.zoho.zohoone.listener.OnStartDragListener;
import com.zoho.zohoone.listener.ReorderListener;
import com.zoho.zohoone.listener.UpdateTabListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> implements ItemTouchHelperAdapterListener {
    private final AppsGridViewAdapter.AppDragAndDropListener appReorderListener;
    private final UpdateTabListener updateTabListener;
    private final FragmentManager childFragmentManager;
    private Context context;
    private LauncherBottomSheetListener launcherBottomSheetListener;
    private List<MyTabs> myTabs;
    private boolean isOrgTab;
    private ListClickListener listClickListener;
    private OnStartDragListener onStartDragListener;
    private ReorderListener reorderListener;
    private LauncherAppListener launcherAppListener;
    /**
     * Overwritten on every bind with the visible-app count of the tab bound last, so it does not
     * describe any one tab reliably.
     */
    int size;

    public TabAdapter(Context context, boolean isOrgTab, List<MyTabs> myTabs, UpdateTabListener updateTabListener, OnStartDragListener onStartDragListener, AppsGridViewAdapter.AppDragAndDropListener appReorderListener, ReorderListener reorderListener, ListClickListener listClickListener, LauncherBottomSheetListener launcherBottomSheetListener, LauncherAppListener launcherAppListener, FragmentManager childFragmentManager) {
        this.context = context;
        this.launcherBottomSheetListener = launcherBottomSheetListener;
        this.appReorderListener = appReorderListener;
        this.updateTabListener = updateTabListener;
        this.childFragmentManager = childFragmentManager;
        this.launcherAppListener = launcherAppListener;
        this.myTabs = myTabs;
        this.isOrgTab = isOrgTab;
        this.reorderListener = reorderListener;
        this.onStartDragListener = onStartDragListener;
        this.listClickListener = listClickListener;
    }

    public List<MyTabs> getMyTabs() {
        return myTabs;
    }

    /**
     * Only swaps the list reference without notifying, so the caller must trigger a refresh for
     * the new tabs to appear.
     */
    public void setTabs(List<MyTabs> myTabs) {
        this.myTabs = myTabs;
    }

    public void setTab(MyTabs tab) {
        // Looks the tab up with indexOf, so a match depends on MyTabs equality; an unmatched tab
        // leaves the list alone but the whole list is still redrawn.
        int pos = myTabs.indexOf(tab);
        if (pos > -1) {
            myTabs.set(pos, tab);
        }
        notifyDataSetChanged();
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_launcher_tab, parent, false);
        return new TabHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TabHolder tabHolder, int i) {
        // The position is stored as the tag so the drag listener can tell which tab row an app was
        // dropped on.
        tabHolder.tabItem.setTag(i);
        tabHolder.tabItem.setOnDragListener(new DragListener(new AppsGridViewAdapter.AppDragAndDropListener() {
            @Override
            public void onAppReordered(MyTabs tab, MyApps app1, MyApps app2) {
                appReorderListener.onAppReordered(tab, app1, app2);
            }
        }));
        tabHolder.tabTitle.setText(ZohoOneUtils.capitalize(myTabs.get(i).getTabName()));

        List<MyApps> apps = new ArrayList<>();
        List<MyApps> visibleApps = new ArrayList<>();
        if (myTabs.get(i).getMyApps() != null) {
            // The grid is trimmed to the first nine apps only when there is more than one tab; a
            // lone tab always shows all of its apps and hides "show more". For example, 12 apps
            // over 3 tabs shows 9 with the link, and 12 apps in a single tab shows all 12.
            if (myTabs.size() > 1 && myTabs.get(i).getMyApps().size() > 9) {
                // subList is a view onto the tab's own list, not a copy.
                apps = myTabs.get(i).getMyApps().subList(0, 9);
                tabHolder.showMore.setVisibility(View.VISIBLE);
            } else {
                apps = myTabs.get(i).getMyApps();
                tabHolder.showMore.setVisibility(View.GONE);
            }
        }
        // Visibility is filtered after the nine-app cut, so a tab whose first nine include hidden
        // apps shows fewer than nine tiles even when more visible apps follow.
        for (MyApps app : apps) {
            if (app.getAppVisibility() == 1) {
                visibleApps.add(app);
            }
        }
        // Org tabs keep the menu icon's space (INVISIBLE rather than GONE) so the header layout
        // stays the same across both tab kinds.
        if (isOrgTab) {
            tabHolder.moreImageView.setVisibility(View.INVISIBLE);
        } else {
            tabHolder.moreImageView.setVisibility(View.VISIBLE);
        }

        size = visibleApps.size();
        tabHolder.appsGridViewAdapter.setMyApps(visibleApps);
        tabHolder.setApps(visibleApps);

        // The grid adapter also needs the owning tab so that app reorder callbacks can report
        // which tab they belong to.
        tabHolder.setTab(myTabs.get(i));
    }

    public MyTabs getTab(int pos) {
        return myTabs.get(pos);
    }

    public void updateTab(MyTabs tab, int pos) {
        myTabs.set(pos, tab);
        notifyDataSetChanged();
    }

    public int getPosition(MyTabs tab) {
        return myTabs.indexOf(tab);
    }

    @Override
    public int getItemCount() {
        if (myTabs != null) return myTabs.size();
        else return 0;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // ItemTouchHelper reports a drag one step at a time, so swapping the two neighbours moves
        // the dragged tab by one slot per call; a position outside the list makes swap throw.
        Collections.swap(myTabs, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Holds one tab row and owns that row's app grid, its drag helper and the click routing for
     * the header, the menu icon and "show more".
     */
    public class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, ItemTouchHelperViewHolderListener {
        TextView tabTitle;
        TextView showMore;
        RecyclerView appsRecyclerView;
        LinearLayout tabItem;
        AppsGridViewAdapter appsGridViewAdapter;
        ItemTouchHelper itemTouchHelper;
        ImageView moreImageView;
        RelativeLayout header;

        public TabHolder(View itemView) {
            super(itemView);
            tabTitle = itemView.findViewById(R.id.tv_tab_title);
            showMore = itemView.findViewById(R.id.tv_show_more);
            appsRecyclerView = itemView.findViewById(R.id.rv_grid);
            tabItem = itemView.findViewById(R.id.item_tab);
            moreImageView = itemView.findViewById(R.id.more);
            header = itemView.findViewById(R.id.tab_header);
            itemView.findViewById(R.id.tab_header).setOnLongClickListener(this);
            itemView.findViewById(R.id.more).setOnClickListener(this);
            // Three columns per row; together with the nine-app cut this gives at most three full
            // rows before "show more" is needed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            appsRecyclerView.setLayoutManager(gridLayoutManager);
            showMore.setOnClickListener(this);
            appsRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener() {
                @Override
                public void hide() {

                }

                @Override
                public void show() {

                }
            });
            // The grid adapter starts with no apps; onBindViewHolder supplies them each time this
            // holder is bound to a tab.
            appsGridViewAdapter = new AppsGridViewAdapter(context, isOrgTab, null, new AppsGridViewAdapter.AppDragAndDropListener() {
                @Override
                public void onAppReordered(MyTabs myTab, MyApps app1, MyApps app2) {
                    appReorderListener.onAppReordered(myTab, app1, app2);
                }
            }, new ListClickListener() {
                @Override
                public void onClicked(View view, int position) {
                    // Resolves the app through the grid adapter's current list, so the position
                    // must index what the grid is showing now, not the tab's full list.
                    launcherAppListener.onAppClicked(appsGridViewAdapter.getMyApp(position));
                }

                @Override
                public boolean onLongClicked(View view, int position) {
                    // The move/create-tab sheet is offered only for org tabs; returning false
                    // leaves the long press unconsumed.
                    if (isOrgTab) {
                        CreateOrMovePersonalTabBottomSheetFragment.newInstance(view.getId(), appsGridViewAdapter.getMyApp(position).getAppId(), myTabs.get(getAdapterPosition()), updateTabListener, launcherBottomSheetListener).show(childFragmentManager, "");
                    }
                    return false;
                }
            }, launcherAppListener);

            // The helper is attached to the inner grid, so it drags apps within this tab; tab rows
            // themselves are dragged by whatever handles onStartDrag.
            TouchHelperCallback callback = new TouchHelperCallback(true, appsGridViewAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(appsRecyclerView);
            appsRecyclerView.setAdapter(appsGridViewAdapter);
        }

        public void setTab(MyTabs tab) {
            appsGridViewAdapter.setTab(tab);
        }

        public void setApps(List<MyApps> apps) {
            appsGridViewAdapter.setMyApps(apps);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.more:
                    listClickListener.onClicked(view, getAdapterPosition());
                    break;
                case R.id.tv_show_more:
                    // Guards against a click that arrives while the row is being removed or
                    // rebound, when it has no adapter position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    showMore(myTabs.get(getAdapterPosition()).getMyApps(), getAdapterPosition());
                    // The link is hidden after expanding; the next bind makes it visible again if
                    // the tab still has more than nine apps.
                    view.setVisibility(View.GONE);
                    break;
            }
        }

        public void showMore(List<MyApps> apps, int pos) {
            // Gives the grid the tab's full app list looked up by position; the apps argument is
            // not used.
            appsGridViewAdapter.setMyApps(myTabs.get(pos).getMyApps());
        }

        @Override
        public void onItemSelected() {
            tabItem.setBackgroundColor(context.getResources().getColor(R.color.editText_line));
        }

        @Override
        public void onItemClear() {
            tabItem.setBackgroundColor(context.getResources().getColor(R.color.light_background));
        }

        @Override
        public void onItemReleased(int from, int to) {
            reorderListener.reorder(from, to);
        }

        @Override
        public void onItemSwiped() {

        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.tab_header:
                    // Only personal tabs can be dragged by their header; the long press is still
                    // consumed (true) for org tabs, so it goes no further.
                    if (!isOrgTab) {
                        onStartDragListener.onStartDrag(this);
                    }
                    break;
            }
            return true;
        }
    }
}
