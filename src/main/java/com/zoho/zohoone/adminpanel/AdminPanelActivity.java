/*
 * Runs the admin panel screen: a header showing the organization owner's name, email and picture
 * above a tab pager. onCreate builds the presenter, attaches it and sets up the pager, then looks
 * up the owner in the local store by the owner ZUID from the organization record. A stored owner
 * fills the header at once. Otherwise, when the network is available, the activity registers on
 * the event bus, requests the owner's details and shows a loading dialog.
 * onUserInfoResponseRecieved ends that wait, stores the user and fills the header;
 * isRegisteredOnBus lets onDestroy unregister only while a request is still pending.
 */
package com.zoho.zohoone.adminpanel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.OwnerInfo;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserInfoResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Class For holding TabLayout and ViewPager
 */


public class AdminPanelActivity extends AppCompatActivity implements IAdminPanelView {
    private User user;
    private PersonalizeOrg personalizeOrg;
    private IAdminPanelViewPresenter iAdminPanelViewPresenter;
    private OwnerInfo ownerInfo;
    private List<User> adminUserList;
    private List<AppMember> customAppPermissionList;
    private boolean isRegisteredOnBus;
    private LoadingDialogFragment loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_panel);
        Analytics.addZAnalyticsEvent("VIEWED", "ADMIN_PANEL");
        ZohoOneUtils.configureToolbar((Toolbar) findViewById(R.id.toolbar), AdminPanelActivity.this, true, false);
        // attach must come before setupViewPager and fillUserDetails, because the presenter reads
        // every view and value through the attached view.
        iAdminPanelViewPresenter = new AdminPanelViewPresenter();
        iAdminPanelViewPresenter.attach(this);
        iAdminPanelViewPresenter.setupViewPager();
        // adminUserList and customAppPermissionList stay empty and ownerInfo stays null here; the
        // getters below return them as they are.
        adminUserList = new ArrayList<>();
        ownerInfo = null;
        customAppPermissionList = new ArrayList<>();
        personalizeOrg = ZohoOneSDK.getInstance().getPersonalizeOrg(getContext());
        // getPersonalizeOrg's result is used without a null check, so an organization record must
        // already be stored before this screen opens.
        user = ZohoOneSDK.getInstance().getUser(getContext(), personalizeOrg.getOwnerZuId());
        if (user != null) {
            iAdminPanelViewPresenter.fillUserDetails();
        } else if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.coordinator_id))) {
            // Registering before the request ensures the response event has a subscriber when it
            // is posted.
            AppBus.getBus().register(this);
            isRegisteredOnBus = true;
            ZohoOneSDK.getInstance().getUserInfo(this, getPersonalizeOrg().getOwnerZuId());
            loadingDialog = LoadingDialogFragment.newInstance(false);
            loadingDialog.show(getMySupportFragmentManager(), "");
        }
        ZohoOneUtils.configureActivity(this);
    }

    @Subscribe
    public void onUserInfoResponseRecieved(UserInfoResponse userInfoResponse) {
        // Unregistering first makes this a one-shot handler for the single request made in
        // onCreate.
        AppBus.getBus().unregister(this);
        isRegisteredOnBus = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The dialog is dismissed on every response, but the user is stored and the header filled
        // only when processDefaultResponse accepts it.
        if (Util.processDefaultResponse(this, "get", userInfoResponse)) {
            user = userInfoResponse.getUserDetail();
            ZohoOneSDK.getInstance().insertUser(getContext(), user);
             iAdminPanelViewPresenter.fillUserDetails();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag ensures unregister is called only while still registered, which is the case
        // only if no response arrived before the screen closed.
        if (isRegisteredOnBus) {
            AppBus.getBus().unregister(this);
            isRegisteredOnBus = false;
        }
        super.onDestroy();
    }

    @Override
    public User getUser() {
        return user;
    }


    @Override
    public PersonalizeOrg getPersonalizeOrg() {
        return personalizeOrg;
    }


    /**
     * Each of these view getters looks the view up again on every call instead of caching it.
     */
    @Override
    public ImageView getUserImageView() {
        return findViewById(R.id.iv_user_image);
    }

    @Override
    public TextView getUserNameTextView() {
        return findViewById(R.id.tv_user_name);
    }

    @Override
    public TextView getUserMailTextView() {
        return findViewById(R.id.tv_user_email);
    }

    @Override
    public ViewPager getViewPager() {
        return findViewById(R.id.viewpager);
    }

    @Override
    public TabLayout getTabLayout() {
        return findViewById(R.id.tabs);
    }

    @Override
    public FragmentManager getMySupportFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public List<User> getAdmin() {
        return adminUserList;
    }

    @Override
    public OwnerInfo getOwnerInfo() {
        return ownerInfo;
    }

    @Override
    public List<AppMember> getCutomAppPermission() {
        return customAppPermissionList;
    }

    /**
     * Always returns null for this screen.
     */
    @Override
    public String getZaaid(){return null ;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through the same path as the back key.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after super.onBackPressed, and the slide-out transition is applied to
        // that exit.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
