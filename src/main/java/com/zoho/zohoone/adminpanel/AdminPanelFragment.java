/*
 * Fragment that inflates the admin panel layout and, once its view exists, binds that layout's tab
 * strip to the ViewPager held in its viewPager field. newInstance takes no arguments, and the
 * hosting activity is captured in onViewCreated, so the fragment must be attached before then.
 */
package com.zoho.zohoone.adminpanel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.tabs.TabLayout;

public class AdminPanelFragment extends Fragment {

    private ViewPager viewPager;
    private Activity activity;
    private TabLayout tabLayout;


    public static AdminPanelFragment newInstance() {
        return new AdminPanelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
