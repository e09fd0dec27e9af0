/*
 * Contract the admin panel presenter uses to reach the screen: the owner user and organization
 * record, the header and pager views, the fragment manager, Activity and Context, plus accessors
 * for admin, owner-info and app-permission data.
 */
package com.zoho.zohoone.adminpanel;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.OwnerInfo;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.User;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.List;

public interface IAdminPanelView {

    /**
     * May be null until the owner's details are found locally or fetched.
     */
    User getUser();

    PersonalizeOrg getPersonalizeOrg();

    ImageView getUserImageView();

    TextView getUserNameTextView();

    TextView getUserMailTextView();

    ViewPager getViewPager();

    TabLayout getTabLayout();

    FragmentManager getMySupportFragmentManager();

    List<User> getAdmin();

    OwnerInfo getOwnerInfo();

    List<AppMember> getCutomAppPermission();

    String getZaaid();

    Activity getActivity();

    Context getContext();
}
