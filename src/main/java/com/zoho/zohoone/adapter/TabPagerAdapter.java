package com.zoho.zohoone.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a ViewPager: each added fragment with its title, shown in the order they are added.
 * Titles can be changed later (member counts in a group's tabs) and the tabs cleared. Each page is
 * tagged android:switcher:<pager id>:<position>, the tags by which the screens find their restored pages.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final FragmentManager manager;

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        manager = fragmentManager;
    }

    /** A page that an earlier adapter of the pager left under this position's tag gives way to this adapter's own. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment left = manager.findFragmentByTag("android:switcher:" + container.getId() + ":" + position);
        if (left != null && left != fragments.get(position)) {
            manager.beginTransaction().remove(left).commitNowAllowingStateLoss();
        }
        return super.instantiateItem(container, position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /** Changes the title of the tab holding this fragment, if it is one of the tabs. */
    public void updateTitle(Fragment fragment, String title) {
        int index = fragments.indexOf(fragment);
        if (index >= 0) {
            titles.set(index, title);
            notifyDataSetChanged();
        }
    }

    /** The tab position of this fragment, or null when it is not one of the tabs. */
    public Integer indexOfFragment(Fragment fragment) {
        int index = fragments.indexOf(fragment);
        return index >= 0 ? index : null;
    }

    public void setPageTitle(Fragment fragment, String title) {
        updateTitle(fragment, title);
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
