/*
 * Shows one app account's detail screen: a header with name and icon, and a pager with user and,
 * for apps that aren't third party, admin tabs built by AppDetailViewPresenter. The account
 * arrives as JSON in the "app_account" intent extra. Member loading goes through the shared
 * AppBus. fetchAppMembers registers this activity, sets the bus debug flag as an in-flight marker,
 * and asks ZohoOneSDK for members. The response and error handlers unregister, clear the flag, and
 * hand admin and user lists (or empty views) to the tab fragments. If the SDK has no roles stored
 * for the app, a role sync follows, and its reply is saved through AdminRepository.
 */
package com.zoho.zohoone.apps.appdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppMemberResponse;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.RoleResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AppDetailActivity extends AppCompatActivity implements IAppDetailView, View.OnClickListener, NewAlertDialog.AlertDialogListenerWithId, AppUserFragment.AppMemberListener {

    /**
     * Shared-element transition names for the header; onCreate gives the name view
     * VIEW_NAME_HEADER_NAME.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "view:header:image";
    public static final String VIEW_NAME_HEADER_NAME = "view:header:name";
    /**
     * Request codes whose RESULT_OK results make onActivityResult reload the members.
     */
    public static final int REQ_ADD_MEMBER = 101;
    public static final int EDIT_APP_REQ_CODE = 124;

    private AppAccount appAccount;
    private IAppDetailViewPresenter iAppDetailViewPresenter;
    /**
     * True from the moment fetchAppMembers sets the bus flag until a member or error response
     * clears it. onDestroy uses it to clear the flag only when this activity was the one that set
     * it.
     */
    private boolean membersPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detail);

        Analytics.addZAnalyticsEvent("VIEWED", "APP_DETAIL");

        final Toolbar toolbar = findViewById(R.id.toolbar);

        ZohoOneUtils.configureToolbar(toolbar, this, true, false);

        iAppDetailViewPresenter = new AppDetailViewPresenter();
        iAppDetailViewPresenter.attach(this);

        ViewCompat.setTransitionName(getUserNameTextView(), VIEW_NAME_HEADER_NAME);
        String groupAccountString = getIntent().getStringExtra("app_account");
        // The account must be parsed before the presenter calls below, because both read it back
        // through getAppAccount.
        this.appAccount = new Gson().fromJson(groupAccountString, AppAccount.class);
        iAppDetailViewPresenter.setAppDetail(true);
        // Creates the tab fragments that the member response handlers later fill.
        iAppDetailViewPresenter.setUpViewPager();
        ZohoOneUtils.configureActivity(this);


    }

    @Override
    protected void onDestroy() {
        // If this screen closes while its member request is still out, the bus flag is cleared
        // here so it does not block the next fetchAppMembers.
        if (membersPending) {
            AppBus.setDebug(false);
            membersPending = false;
        }
        // Otto's unregister throws IllegalArgumentException when this object is not registered,
        // for example after a response handler has already unregistered it.
        try {
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException ignored) { }
        super.onDestroy();
    }


    public  void syncAppRole(){
        // Syncs roles only when the SDK has none for this app id. The activity registers first so
        // onRoleResponseReceived receives the reply.
        if(ZohoOneSDK.getInstance().getAppRoles(getContext(), appAccount.getAppId()).isEmpty()) {
            AppBus.getBus().register(this);
            ZohoOneSDK.getInstance().syncRoles(getContext(), appAccount.getAppId());
        }
    }
    @Subscribe
    public void onRoleResponseReceived(RoleResponse roleResponse) {
        AppBus.getBus().unregister(this);

        if (Util.processDefaultResponse(this, "get", roleResponse)) {
            try {
                // The app id comes from the first role. A null or empty role list throws, and the
                // catch drops the response. Roles are saved only when none are already available
                // for that app id.
                String appId = ((AppRoles) roleResponse.getRoles().get(0)).getAppId();
                if (!(ZohoOneSDK.getInstance().isRoleAvailable(this, appId)))
                    app.admin.AdminRepository.getInstance().saveRoles(this, roleResponse.getRoles());
            } catch (NullPointerException | IndexOutOfBoundsException ignored) { }
        }
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void fetchAppMembers() {

        // Without a network, the user is notified and nothing is registered or requested.
        if (!ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.appcontainer))) return;
        // A set flag means a member request is already in flight, so repeated calls register and
        // request only once.
        if (!AppBus.isDebug()) {
            AppBus.setDebug(true);
            membersPending = true;
            AppBus.getBus().register(this);
            ZohoOneSDK.getInstance().getAppMembers(getContext(), appAccount.getAppId(), null, true);

        }
    }

    @Override
    public void fragmentCreated() {
        fetchAppMembers();
    }

    @Override
    public ViewPager getViewPager() {
        return findViewById(R.id.app_group_view_pager);
    }

    @Override
    public TabLayout getTabLayout() {
        return findViewById(R.id.tabs);
    }

    @Override
    public ImageView getUserImageView() {
        return findViewById(R.id.app_image);
    }

    @Override
    public TextView getUserNameTextView() {
        return findViewById(R.id.app_name);
    }

    @Override
    public TextView getUserEmailTextView() {
        return findViewById(R.id.app_email);
    }

    @Override
    public AppAccount getAppAccount() {
        return appAccount;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }


    @Override
    public void showAlert(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public TextView getTabTitleTextView() {
        return findViewById(R.id.tab_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only RESULT_OK with one of the two request codes reloads; any other result is
            // ignored.
            switch (requestCode) {
                case REQ_ADD_MEMBER:
                case EDIT_APP_REQ_CODE:
                    fetchAppMembers();
                    break;
            }

        }

    }

    @Override
    public void onAlertDialogCancelClicked(int option) {

    }

    @Override
    public void onAlertDialogDoneClicked(int option, String message) {

    }

    @Subscribe
    public void onAppMemberResponseReceived(AppMemberResponse appMemberResponse) {
        // Unregistering first stops later bus events from reaching this handler, and clearing the
        // flag lets the next fetchAppMembers go ahead.
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        membersPending = false;

        if (Util.processDefaultResponse(this, "get", appMemberResponse)) {
            // The role sync starts only after a member response that processDefaultResponse
            // accepted.
            syncAppRole();
            if (appMemberResponse.getMembers() != null) {
                List<AppMember> userList = new ArrayList<>();
                List<AppMember> adminList = new ArrayList<>();

                for (AppMember app : appMemberResponse.getMembers()) {
                    // Members whose zarid is exactly "admin" go to the admin tab; all others,
                    // including a null zarid, go to the user tab. For example, three members with
                    // one "admin" give one admin row and two user rows.
                    if ("admin".equals(app.getZarid())) {
                        adminList.add(app);
                    } else {
                        userList.add(app);
                    }
                }

                // The admin fragment exists only for apps that aren't third party, so it is
                // null-checked while the user fragment is not.
                if(iAppDetailViewPresenter.getAdminFragment() != null)
                    iAppDetailViewPresenter.getAdminFragment().refreshData(adminList);
                iAppDetailViewPresenter.getUserFragment().refreshData(userList);
            } else {
                if(iAppDetailViewPresenter.getAdminFragment() != null)
                    iAppDetailViewPresenter.getAdminFragment().setEmptyView();
                iAppDetailViewPresenter.getUserFragment().setEmptyView();
            }
        } else {
            if(iAppDetailViewPresenter.getAdminFragment() != null)
                iAppDetailViewPresenter.getAdminFragment().setEmptyView();
            iAppDetailViewPresenter.getUserFragment().setEmptyView();
        }
    }

    @Subscribe
    public void onErrorResponseReceived(String errorMessage) {
        AppBus.getBus().unregister(this);
        AppBus.setDebug(false);
        membersPending = false;
        showAlert(errorMessage);
        if(iAppDetailViewPresenter.getAdminFragment() != null)
            iAppDetailViewPresenter.getAdminFragment().setEmptyView();
        iAppDetailViewPresenter.getUserFragment().setEmptyView();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public AppUserFragment.AppMemberListener getAppMemberListener() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
