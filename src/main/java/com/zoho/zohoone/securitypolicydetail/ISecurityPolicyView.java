/*
 * Lets the presenter reach the detail screen's views without depending on the fragment that
 * implements it. Every member except setGroupList only hands out a view or a host object.
 * setGroupList is the one way data is pushed back into the screen.
 */
package com.zoho.zohoone.securitypolicydetail;

import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.welvevel.admin.models.ConfiguredGroups;
import com.zoho.zohoone.views.LoaderView;
import com.zoho.zohoone.views.SecurityPolicyView;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.List;

/**
 * A security policy's detail screen (v4 SecurityPolicyDetailFragment) as its presenter sees it:
 * the policy's name, toggle and settings cards (password, MFA, allowed IPs, session settings),
 * the groups and excluded users tabs, and the screen's menu and loader.
 */
public interface ISecurityPolicyView {
    /**
     * Typed as AppCompatActivity, so callers get the support APIs without casting.
     */
    AppCompatActivity getFragmentActivity();

    RecyclerView getRecyclerView();

    TextView getPolicyNameTextView();

    TextView getEditPolicy();

    SwitchCompat getToggleSlider();

    SecurityPolicyView getPasswordPolicyView();

    SecurityPolicyView getMFAPolicyView();

    SecurityPolicyView getAllowedIPView();

    SecurityPolicyView getAdvanceSettingView();

    CardView getAllowedIPLayout();

    CardView getAdvanceSettingLayout();

    CardView getMFAPolicyLayout();

    TabLayout getTabLayout();

    ViewPager getViewPager();

    CardView getPasswordPolicyLayout();

    View getBottomLine();

    TextView getPolicyMore();

    /**
     * The password, TFA and allowed-IP settings each come with a checkbox and an edit button. The
     * advance-setting card has only its view and layout getters.
     */
    CheckBox getPasswordPolicyCheckbox();

    CheckBox getTFACheckbox();

    CheckBox getAllowedIPCheckbox();

    ImageView getEditPasswordPolicyButton();

    ImageView getEditTFAButton();

    ImageView getEditAllowedIPButton();

    /**
     * The screen offers two progress indicators, a ProgressBar and a LoaderView, and the caller
     * chooses which one to drive.
     */
    ProgressBar getProgressbar();

    LoaderView getLoader();

    FragmentManager getMyFragmentManager();

    Menu getMenu();

    /**
     * The only setter. The implementation receives the policy's configured groups here instead of
     * fetching them itself.
     */
    void setGroupList(List<ConfiguredGroups> groupList);
}
