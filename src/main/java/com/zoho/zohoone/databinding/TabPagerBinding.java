/*
 * Gives typed access to a LinearLayout root holding a TabLayout from com.zoho.zohoone.views.tabs,
 * a title TextView and a ViewPager. The caller inflates the layout and passes its root to bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding has all three fields set.
 */
package com.zoho.zohoone.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The app's own TabLayout class from com.zoho.zohoone.views.tabs. A view of another class
     * under this id fails the assignment cast.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TextView tabTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // Each lookup overwrites id before the null check, so after a break id names the view
            // that was missing.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for a different
            // root class after all lookups have passed.
            return new TabPagerBinding((LinearLayout) rootView, tabLayout, tabTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
