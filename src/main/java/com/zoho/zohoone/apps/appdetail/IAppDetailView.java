/*
 * Defines the calls a detail-screen presenter uses to reach its view: tabs, pager, header widgets,
 * the app account, the hosting activity and alerts. It also supplies the AppMemberListener that
 * the member fragments report to.
 */
package com.zoho.zohoone.apps.appdetail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.zohoone.views.tabs.TabLayout;

public interface IAppDetailView {
    TabLayout getTabLayout();
    FragmentManager getMyFragmentManager();
    ViewPager getViewPager();
    AppAccount getAppAccount();
    ImageView getUserImageView();
    TextView getUserNameTextView();
    Context getContext();
    TextView getUserEmailTextView();
    AppCompatActivity getActivity();
    /**
     * The listener that is handed to the admin and user AppUserFragment instances.
     */
    AppUserFragment.AppMemberListener getAppMemberListener();
    TextView getTabTitleTextView();
    void showAlert(String errorMessage);
}
