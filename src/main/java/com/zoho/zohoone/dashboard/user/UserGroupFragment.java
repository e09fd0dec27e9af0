/*
 * Hosts a two-page pager holding a user list and a group list. Its search and filter buttons act
 * on whichever page is current. newInstance caches one static instance, which onStop clears, and
 * the fragment is retained across configuration changes. onViewCreated either creates fresh child
 * fragments or reuses the two restored ones. It then builds the pager adapter, the custom tab
 * views, the tab and page listeners and the click handlers, in that order. Filter choices from the
 * advanced user filter and from the group bottom sheet reach the matching child fragment through
 * the two listener interfaces.
 */
package com.zoho.zohoone.dashboard.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zoho.welvevel.admin.models.ActivityListener;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.advanceFilter.AdvanceFilterActivity;
import com.zoho.zohoone.dashboard.GroupFilterBottomSheetFragment;
import com.zoho.zohoone.listener.UsersFilterListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserGroupFragment extends Fragment implements UsersFilterListener, GroupFilterBottomSheetFragment.GroupFilterListener {

    /**
     * Pager index of the users page; the groups page is index 1.
     */
    private static final int USER_FRAGMENT = 0;
    /**
     * Cached fragment returned by newInstance. onStop resets it, so the next call builds a new
     * fragment.
     */
    private static UserGroupFragment instance;
    public UserFragment userFragment;
    public GroupFragment groupFragment;
    private ViewPager viewPager;
    private TabPagerAdapter tabPagerAdapter;
    private View view;
    private ImageView filterView;
    private ImageView searchView;
    private TabLayout tabLayout;
    private ActivityListener activityListener;

    /**
     * The analytics event is logged on every call, even when the cached instance is returned. The
     * listener is stored only when a new instance is created, so a later call with another
     * listener keeps the first one.
     */
    public static UserGroupFragment newInstance(ActivityListener listener) {
        Analytics.addZAnalyticsEvent("VIEWED", "USER_AND_GROUPS");
        if (instance == null) {
            instance = new UserGroupFragment();
            instance.activityListener = listener;
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, so fields such as
        // activityListener and the child fragment references survive.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        searchView = view.findViewById(R.id.search);
        filterView = view.findViewById(R.id.filter);
        // On a fresh start both child fragments are created. With restored state and exactly two
        // child fragments, those are reused so the pager does not get duplicates. Any other count
        // falls back to creating new ones.
        if (savedInstanceState == null) {
            userFragment = UserFragment.newInstance(activityListener);
            groupFragment = GroupFragment.newInstance(activityListener);
        } else if (getChildFragmentManager().getFragments().size() == 2) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof UserFragment) {
                    userFragment = (UserFragment) fragment;
                } else if (fragment instanceof GroupFragment) {
                    groupFragment = (GroupFragment) fragment;
                }
            }
        } else {
            userFragment = UserFragment.newInstance(activityListener);
            groupFragment = GroupFragment.newInstance(activityListener);
        }
        // Service admins never get the filter button on this screen.
        if (com.zoho.welvevel.admin.utils.Util.isServiceAdmin(getContext())) {
            filterView.setVisibility(View.GONE);
        }
        viewPager = view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = view.findViewById(R.id.tabs);
        // One params object is shared by every tab's custom view: full width, wrapped height, no
        // margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        // setupWithViewPager makes one tab per pager page. This must follow setupViewPager, and
        // the labels in list then match the tabs by index.
        tabLayout.setupWithViewPager(viewPager);
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.user_c));
        list.add(getString(R.string.group_c));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_custom_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item)).setText(list.get(i));
            setupTabParentLayout(tab.getCustomView(), lp);
        }
        // Selected and reselected tabs use text_color for their label, and unselected tabs use
        // tab_unselected_color.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_item)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_item)).setTextColor(ContextCompat.getColor(getContext(), R.color.tab_unselected_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_item)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));

            }
        });
        // Opens on the users page.
        tabLayout.getTabAt(0).select();
        setListener();
        setOnClickListener();
    }

    /**
     * Resets the margins on the shared params and applies them to the tab's custom view.
     */
    private void setupTabParentLayout(View tabCustomView, LinearLayout.LayoutParams lp) {
        LinearLayout linearLayout = (LinearLayout) tabCustomView.getParent();
        lp.setMargins(0, 0, 0, 0);
        tabCustomView.setLayoutParams(lp);
    }

    /**
     * Both buttons dispatch on the current page: page 0 goes to the user fragment and any other
     * page to the group fragment.
     */
    public void setOnClickListener() {
        filterView.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() == USER_FRAGMENT) {
                showUserFilter();
            } else {
                showGroupFilter();
            }
        });
        searchView.setOnClickListener(view -> {
            if (viewPager.getCurrentItem() == USER_FRAGMENT) {
                userFragment.startSearchUsersActivity();
            } else {
                groupFragment.presentGroupSearch();
            }
        });
    }

    public void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a drag. Whenever the leftmost visible
                // page is the users page, the keyboard is hidden, using the empty view for the
                // window token.
                if (position == USER_FRAGMENT) {
                    ZohoOneUtils.hideKeyboard(view.findViewById(R.id.empty), getContext());
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Returning to the users page hides the filter again for service admins. Nothing
                // here shows it again for other users.
                if (position == 0) {
                    if (com.zoho.welvevel.admin.utils.Util.isServiceAdmin(getContext())) {
                        filterView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * The advanced filter opens only after sync completes, carrying the user fragment's current
     * filter as the "user_filter_type" extra. Before that a sync error toast is shown instead.
     */
    private void showUserFilter() {
        if (ZohoOneUtils.isSyncComplete(getActivity())) {
            Intent intent = new Intent(getActivity(), AdvanceFilterActivity.class);
            intent.putExtra("user_filter_type", userFragment.getFilter());
            startActivity(intent);
        } else {
            CustomToast.show(getContext(), getString(R.string.error_sync));
        }
    }

    /**
     * Shows the bottom sheet in the activity's fragment manager with this fragment as its
     * listener, so the chosen filter returns through onFilterClicked.
     */
    private void showGroupFilter() {
        GroupFilterBottomSheetFragment.newInstance(groupFragment.getFilter(), this).show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Shows the filter button only on the users page.
     */
    private void setFilterView(int position) {
        if (position == USER_FRAGMENT) {
            filterView.setVisibility(View.VISIBLE);
        } else {
            filterView.setVisibility(View.GONE);
        }
    }

    /**
     * The order of addFragment fixes the page indices: users is 0 and groups is 1. USER_FRAGMENT
     * and refreshFragment rely on these indices.
     */
    private void setupViewPager(ViewPager viewPager) {
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(userFragment, getString(R.string.user_c));
        tabPagerAdapter.addFragment(groupFragment, getString(R.string.group_c));
        viewPager.setAdapter(tabPagerAdapter);
    }

    /**
     * Acts only when className is GroupFragment's fully qualified name and the pager exists. Page
     * 1 is then the group fragment, and it is told to refresh its data.
     */
    public void refreshFragment(String className) {
        if (GroupFragment.class.getName().equals(className) && tabPagerAdapter != null) {
            GroupFragment homeFragment = ((GroupFragment) tabPagerAdapter.getItem(1));
            homeFragment.refreshData();
        }
    }

    /**
     * Switches to the groups page. Before the view is built this does nothing.
     */
    public void setGroupFragment() {
        if (viewPager != null)
            viewPager.setCurrentItem(1);
    }

    @Override
    public void onStop() {
        // Clears the cached instance every time the fragment stops.
        instance = null;
        super.onStop();
    }

    /**
     * Forwards the user filter choice to the user page.
     */
    @Override
    public void onClicked(Constants.USER_FILTER filter) {
        userFragment.onClicked(filter);
    }

    @Override
    public void onFilterClicked(Constants.GROUP_FILTER filter) {
        // Forwards the group filter choice from the bottom sheet to the group page.
        groupFragment.onFilterClicked(filter);
    }

    public interface UserGroupFragmentListener {
        void onUserFilterClicked();

        void onGroupFilterClicked();
    }
}
