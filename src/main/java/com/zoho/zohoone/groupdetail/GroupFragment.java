/*
 * Shows a bottom-sheet dialog with a tab strip over a pager whose two pages are each a dashboard
 * user GroupFragment created with a null argument. The view is inflated from the group member
 * bottom sheet layout. Once the view is created, the pager gets its adapter and a page listener,
 * the sheet around the parent view is forced to expanded, and the tab strip is linked to the
 * pager.
 */
package com.zoho.zohoone.groupdetail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.views.tabs.TabLayout;

public class GroupFragment extends BottomSheetDialogFragment {

    private FragmentManager fragmentManager;
    public GroupFragment(){

    }

    /**
     * Keeps the given manager in a field and sets an empty argument Bundle.
     */
    public static GroupFragment newInstance(FragmentManager fragmentManager) {
        GroupFragment fragment = new GroupFragment();
        fragment.fragmentManager = fragmentManager;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_member_bottom_sheet, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        final ViewPager viewPager = view.findViewById(R.id.container);

        // The child fragment manager makes the pages belong to this dialog fragment, so they are
        // removed with it.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // Fully qualified to tell the dashboard GroupFragment apart from this class of the same
        // simple name.
        tabPagerAdapter.addFragment(com.zoho.zohoone.dashboard.user.GroupFragment.newInstance(null), "group");
        tabPagerAdapter.addFragment(com.zoho.zohoone.dashboard.user.GroupFragment.newInstance(null), "group2");

        viewPager.setAdapter(tabPagerAdapter);

        viewPager.addOnPageChangeListener(new BottomSheetViewPageListener(viewPager, view.findViewById(R.id.parent)));

        // from() requires the parent view to carry a BottomSheetBehavior in its CoordinatorLayout
        // params; without one it throws IllegalArgumentException.
        BottomSheetBehavior.from(view.findViewById(R.id.parent)).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(view.findViewById(R.id.parent)).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bs, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });


        tabLayout.setupWithViewPager(viewPager);



    }

    /**
     * Page listener that holds the pager and the bottom-sheet behavior of the view it is given.
     */
    public static class BottomSheetViewPageListener extends ViewPager.SimpleOnPageChangeListener {
        private final ViewPager mViewPager;
        private final ViewPagerBottomSheetBehavior mBehavior;

        /**
         * Private, so only the enclosing GroupFragment can create one.
         */
        private BottomSheetViewPageListener(ViewPager viewPager, View view) {
            super();
            mViewPager = viewPager;
            // The cast requires the view's behavior to be a ViewPagerBottomSheetBehavior.
            mBehavior = (ViewPagerBottomSheetBehavior) ViewPagerBottomSheetBehavior.from(view);
        }

        @Override
        public void onPageSelected(int position) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }
}
