/*
 * Handles drag-and-drop of app icons between tab grids and onto tab rows, and scrolls the outer
 * list while a drag nears its edges. On a drop, the dragged view (the drag's local state) and its
 * parent RecyclerView give the source AppsGridViewAdapter and position. The app is removed from
 * that adapter and its LauncherTab first, then inserted into the target grid at the hovered
 * position or appended to a hovered tab. The app's tab link is rewritten to point at the new tab
 * and its predecessor, and the change is reported through reorderListener.
 */
package com.zoho.zohoone.launcher;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.database.LauncherTab;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;

import java.util.ArrayList;
import java.util.List;

public class AppDropListener implements View.OnDragListener {

    /**
     * Receives the target tab, the moved app and the app now placed before it, or null when it has
     * none.
     */
    public AppsGridViewAdapter.AppDragAndDropListener reorderListener;
    /**
     * Reset when a new drag starts. After a drop, later events of that drag no longer make the
     * dragged view visible again.
     */
    private boolean dropped = false;

    AppDropListener(AppsGridViewAdapter.AppDragAndDropListener listener) {
        this.reorderListener = listener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Defines a variable to store the action type for the incoming event
        int action = event.getAction();
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the remaining events of the drag.
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                dropped = false;
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                // Do nothing
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                // Do nothing
                break;

            case DragEvent.ACTION_DROP:
                dropped = true;
                View droppedView = (View) event.getLocalState();
                if(droppedView != null) {
                    // The dragged view's tag holds its position in the source list, and the view
                    // under the pointer carries its own position tag in the target list.
                    RecyclerView prevList = (RecyclerView) droppedView.getParent();
                    RecyclerView list = (RecyclerView) v.getParent();
                    AppsGridViewAdapter prevAdapter = (AppsGridViewAdapter) prevList.getAdapter();
                    int droppedPos = (int) droppedView.getTag();
                    MyApps droppedApp = prevAdapter.getApp(droppedPos);
                    List droppedAppArray = prevAdapter.getApps();
                    LauncherTab droppedTabManager = prevAdapter.getTabManager();

                    // The source list is shrunk before the target is built, so a drop in the same
                    // grid sees the list without the moved app.
                    droppedAppArray.remove(droppedPos);
                    prevAdapter.setApps(droppedAppArray);
                    droppedTabManager.setMyApps(droppedAppArray);
                    prevAdapter.notifyDataSetChanged();

                    if (list.getAdapter() instanceof AppsGridViewAdapter) {
                        MyApps previousApp = null;
                        AppsGridViewAdapter appsViewAdapter = (AppsGridViewAdapter) list.getAdapter();
                        if (appsViewAdapter != null) {
                            List apps = new ArrayList();
                            if (!appsViewAdapter.getApps().isEmpty()) {
                                apps.addAll(appsViewAdapter.getApps());
                            }
                            int droppedAt = (int) v.getTag();
                            // Inside one grid, the removal shifts later items up by one. Dragging
                            // position 1 onto position 4 therefore inserts at 3, which is where
                            // the hovered app now sits.
                            if (appsViewAdapter == prevAdapter && droppedAt > droppedPos) {
                                droppedAt--;
                            }
                            // A negative target tag appends to the end, and droppedAt is set to
                            // the new last index so the predecessor lookup below still works.
                            if (droppedAt >= 0) {
                                apps.add(droppedAt, droppedApp);
                            } else {
                                apps.add(droppedApp);
                                droppedAt = apps.size() - 1;
                            }
                            appsViewAdapter.setApps(apps);
                            appsViewAdapter.notifyDataSetChanged();

                            MyAppsTab appsTab = new MyAppsTab();
                            appsTab.setTabId(appsViewAdapter.tabManager.getMyTabs().getTabId());
                            appsTab.setNextTo("-1");
                            // Position 0 keeps nextTo "-1" and reports no predecessor; any other
                            // position links to the app just before it.
                            if (droppedAt != 0) {
                                previousApp = (MyApps) apps.get(droppedAt - 1);
                                appsTab.setNextTo(previousApp.getAppId());
                            }
                            // The app's existing link is found by MyAppsTab equality with a link
                            // to the source tab, then replaced in place by the new link.
                            int index = droppedApp.getTabs().indexOf(new MyAppsTab("-1", droppedTabManager.getMyTabs().getTabId()));
                            droppedApp.getTabs().set(index, appsTab);

                            reorderListener.onAppReordered(appsViewAdapter.tabManager.getMyTabs(), droppedApp, previousApp);
                        }
                    } else if (list.getAdapter() instanceof LauncherTabsAdapter) {

                        // Dropping on a tab row appends the app to that tab; the tag is the row
                        // position set by LauncherTabsAdapter.bindTab.
                        int droppedAt = (int) v.getTag();
                        LauncherTabsAdapter appsTabAdapter = (LauncherTabsAdapter) list.getAdapter();
                        LauncherTab tab = appsTabAdapter.getTab(droppedAt);
                        if (tab.getMyApps() != null) {
                            List oldApps = new ArrayList();
                            if (!appsTabAdapter.getTab(droppedAt).getMyApps().isEmpty()) {
                                oldApps.addAll(appsTabAdapter.getTab(droppedAt).getMyApps());
                            }
                            oldApps.add(droppedApp);
                            tab.setMyApps(oldApps);
                            appsTabAdapter.updateTab(tab);

                            // Both the receiving tab and the source tab are pushed to the tabs
                            // adapter so their grids rebind with the new lists.
                            appsTabAdapter.updateTab(droppedTabManager);

                            appsTabAdapter.notifyDataSetChanged();

                            MyAppsTab appsTab = new MyAppsTab();
                            appsTab.setTabId(tab.getMyTabs().getTabId());
                            appsTab.setNextTo("-1");
                            int index = droppedApp.getTabs().indexOf(new MyAppsTab("-1", droppedTabManager.getMyTabs().getTabId()));
                            droppedApp.getTabs().set(index, appsTab);

                            reorderListener.onAppReordered(tab.getMyTabs(), droppedApp, null);
                        }
                    }
                }
                break;
            // Signals that the drag shadow has been released and the drag operation has ended
            case DragEvent.ACTION_DRAG_ENDED:
            default:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // The dragged view's fourth ancestor is taken as the scrolling RecyclerView of
                // tabs.
                View nestedScrollView = (View) ((View) event.getLocalState()).getParent().getParent().getParent().getParent();
                RecyclerView recyclerView = (RecyclerView) nestedScrollView;
                int top = recyclerView.getTop();
                int bottom = recyclerView.getBottom();
                int scrollY = recyclerView.getScrollY() ;
                int height = recyclerView.getMeasuredHeight();
                int drag = Math.round(event.getY());
                // The edge band is height / 45 pixels. For a height of 900 the band is 20, so a
                // pointer y above 880 scrolls down by 30 and one below 20 scrolls up by 30, each
                // only while the bottom or top check allows it.
                int mOffsetRatio = height / 45;

                if (drag > height - mOffsetRatio) {
                        if(bottom > (height + scrollY - 100)) {
                            recyclerView.smoothScrollBy(0, 30);
                        }
                }
                if (Math.round(event.getY()) < mOffsetRatio) {
                        if(
                                top < scrollY + 100) {
                            recyclerView.smoothScrollBy(0, -30);
                        }
                }
                break;
        }
        // Until a drop happens, each event sets the dragged view visible, so it is shown again if
        // it was hidden; after a drop, it is left as the rebinding lists set it.
        if (!dropped ) {
            if(event.getLocalState() != null) {
                 ((View) event.getLocalState()).setVisibility(View.VISIBLE);
            }
        }

        return true;
    }
}
