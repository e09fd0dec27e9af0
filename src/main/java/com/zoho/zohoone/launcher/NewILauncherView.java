/*
 * Contract a launcher screen implements so a presenter can reach its context, fragment manager,
 * pager, tabs, list, app bar, user views and FCM token without knowing the concrete class.
 */
package com.zoho.zohoone.launcher;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.zohoone.views.tabs.TabLayout;
import com.zoho.zohoone.zAnalytics.ZAnalyticsFragment;

public interface NewILauncherView {
    Context getContext();

    SwipeRefreshLayout getSwipeToRefreshLayout();

    FragmentManager getMyFragmentManager();

    ZAnalyticsFragment.ZAnalyticsFragmentListener getZAnalyticsFragmentListener();

    Activity getActivity();

    ViewPager getViewPager();

    TabLayout getTabLayout();

    RecyclerView getRecyclerView();

    AppBarLayout getAppBarLayout();

    ImageView getUserImageView();

    TextView getUserNameTextView();

    TextView getUserEmailTextView();

    ImageView getSearchView();

    ImageView getAdminPanelImageView();

    /**
     * Lets the presenter expand or collapse the app bar through the view.
     */
    void setAppBarExpanded(boolean expanded);

    String getFCMToken();
}
