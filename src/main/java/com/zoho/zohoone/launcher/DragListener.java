/*
 * Handles drag events for launcher app icons. On a drop, it removes the dragged app from its
 * source grid and adds it to either another app grid at the target position or the end of a tab's
 * list. It then records the app's new placement on the app, as a tab id plus the id of the app it
 * follows, and reports it through the reorder listener. While dragging, it auto-scrolls the
 * enclosing RecyclerView near its top and bottom edges. Tags link the views: the dragged view's
 * tag is its adapter position, and the target view's tag is an insert index or a tab index.
 */
package com.zoho.zohoone.launcher;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;

import java.util.ArrayList;
import java.util.List;

public class DragListener implements View.OnDragListener {
    /**
     * Set at a drop; from then on the visibility restore at the end of onDrag is skipped.
     */
    private boolean isDropped = false;
    public AppsGridViewAdapter.AppDragAndDropListener reorderListener;

    DragListener(AppsGridViewAdapter.AppDragAndDropListener appDragAndDropListener) {
        this.reorderListener = appDragAndDropListener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:

                isDropped = true;
                // Gets the item containing the dragged data
                View draggingView = (View) event.getLocalState();
                if (draggingView != null) {
                    // The dragged item's parent is taken as the source list and the drop target's
                    // parent as the destination; both casts depend on items being direct children
                    // of a RecyclerView.
                    RecyclerView currentRecyclerView = (RecyclerView) draggingView.getParent();

                    RecyclerView recyclerViewAdd = (RecyclerView) v.getParent();

                    AppsGridViewAdapter currentAdapter = (AppsGridViewAdapter) currentRecyclerView.getAdapter();
                    int position = (int) draggingView.getTag();
                    MyApps myApps = currentAdapter.getMyApp(position);

                    List<MyApps> mlist = currentAdapter.getMyApps();
                    MyTabs prevTab = currentAdapter.getTab();
                    // Removes by index, so the tag must still match the app's position in the
                    // source list, and the shortened list is written back to both the adapter and
                    // the source tab.
                    mlist.remove(position);
                    currentAdapter.setMyApps(mlist);
                    prevTab.setMyApps(mlist);
                    currentAdapter.notifyDataSetChanged();
                    MyApps previousApp = null;
                    if ((recyclerViewAdd.getAdapter()) instanceof AppsGridViewAdapter) {
                        AppsGridViewAdapter appsGridViewAdapter = (AppsGridViewAdapter) recyclerViewAdd.getAdapter();
                        if (appsGridViewAdapter != null) {
                            // A new list is built so the target adapter and tab get a copy rather
                            // than the adapter's current list object.
                            List<MyApps> myAppList = new ArrayList<>();
                            if (!appsGridViewAdapter.getMyApps().isEmpty()) {

                                myAppList.addAll(appsGridViewAdapter.getMyApps());
                            }
                            int appPosition = (int) v.getTag();
                            // For example, target [A,B,C] with tag 1 gives [A,X,B,C] and
                            // appPosition 1. A negative tag appends X, giving appPosition 3.
                            if (appPosition >= 0) {
                                myAppList.add((int) v.getTag(), myApps);
                            } else {
                                myAppList.add(myApps);
                                appPosition = myAppList.size() - 1;
                            }
                            appsGridViewAdapter.setMyApps(myAppList);
                            appsGridViewAdapter.notifyDataSetChanged();
                            MyAppsTab myAppsTab = new MyAppsTab();
                            myAppsTab.setTabId(appsGridViewAdapter.tabs.getTabId());
                            myAppsTab.setNextTo("-1");

                            // nextTo is "-1" at the head of the list, otherwise the id of the app
                            // now before it; in the example above, A's id for tag 1 and C's id
                            // when appended.
                            if (appPosition != 0) {
                                previousApp = myAppList.get(appPosition - 1);
                                myAppsTab.setNextTo(previousApp.getAppId());
                            }
                            // Finds the app's entry for the source tab by MyAppsTab equality with
                            // ("-1", source tab id) and replaces it with the new placement before
                            // reporting it.
                            int index = myApps.getTabs().indexOf(new MyAppsTab("-1", prevTab.getTabId()));
                            myApps.getTabs().set(index, myAppsTab);
                            reorderListener.onAppReordered(appsGridViewAdapter.tabs, myApps, previousApp);

                        }
                    } else if (recyclerViewAdd.getAdapter() instanceof TabAdapter) {
                        // Here the target's tag is a tab index, not an insert position.
                        int tabPos = (int) v.getTag();
                        TabAdapter tabAdapter = (TabAdapter) recyclerViewAdd.getAdapter();
                        MyTabs tab = tabAdapter.getTab(tabPos);
                        if (tab.getMyApps() != null) {
                            List<MyApps> myAppList = new ArrayList<>();
                            if (!tabAdapter.getTab(tabPos).getMyApps().isEmpty()) {
                                myAppList.addAll(tabAdapter.getTab(tabPos).getMyApps());
                            }

                            // Dropping onto a tab always appends the app at the end of that tab's
                            // list, with nextTo set to the app before it ("-1" if none).
                            if (!myAppList.isEmpty()) {
                                previousApp = myAppList.get(myAppList.size() - 1);
                            }
                            myAppList.add(myApps);

                            tab.setMyApps(myAppList);
                            // Both the destination tab, now holding the app, and the source tab,
                            // now without it, are handed back to the tab adapter before one full
                            // refresh.
                            tabAdapter.setTab(tab);
                            tabAdapter.setTab(prevTab);
                            tabAdapter.notifyDataSetChanged();

                            MyAppsTab myAppsTab = new MyAppsTab();
                            myAppsTab.setTabId(tab.getTabId());
                            myAppsTab.setNextTo(previousApp != null ? previousApp.getAppId() : "-1");


                            int index = myApps.getTabs().indexOf(new MyAppsTab("-1", prevTab.getTabId()));
                            myApps.getTabs().set(index, myAppsTab);
                            reorderListener.onAppReordered(tab, myApps, previousApp);

                        }
                    }
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:

                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                View dragView = (View) event.getLocalState();
                // Climbs four parents from the dragged view to reach the list to scroll, so this
                // depends on that exact item layout nesting.
                RecyclerView dragCurrentRecyclerView = (RecyclerView) dragView.getParent().getParent().getParent().getParent();

                int top = dragCurrentRecyclerView.getTop();
                int bottom = dragCurrentRecyclerView.getBottom();
                int scrollY = dragCurrentRecyclerView.getScrollY();
                int recycleViewHeight = dragCurrentRecyclerView.getMeasuredHeight();

                int pos = Math.round(event.getY());

                // The edge band is height/45 pixels. For a 900 px list that is 20, so a touch
                // below y=880 scrolls down 30 px when bottom > 900 + scrollY - 100.
                if (pos > recycleViewHeight - recycleViewHeight / 45 && bottom > recycleViewHeight + scrollY - 100) {
                    dragCurrentRecyclerView.smoothScrollBy(0, 30); // here you can set the scrolling speed
                }
                // Likewise, a touch above y=20 scrolls up 30 px only while top < scrollY + 100.
                if (Math.round(event.getY()) < recycleViewHeight / 45) {
                    if (top < 100 + scrollY) {
                        dragCurrentRecyclerView.smoothScrollBy(0, -30); // here you can set the scrolling speed
                    }
                }
                break;
            default:
                break;
        }
        // Until a drop has happened, every event ends by making the dragged view visible again.
        if (!isDropped && event.getLocalState() != null) {
            ((View) event.getLocalState()).setVisibility(View.VISIBLE);
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the rest of the drag.
        return true;
    }

}
