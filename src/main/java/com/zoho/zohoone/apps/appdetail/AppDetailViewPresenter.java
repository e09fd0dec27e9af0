/*
 * Builds the app detail screen's header and tabs through IAppDetailView. setUpViewPager creates a
 * user-tab AppUserFragment and, for apps that aren't third party, an admin one added first. It
 * then binds the pages to the view pager and tab layout; third-party apps show a plain title
 * instead of tabs. The fragments it keeps are handed back to the activity to receive member lists.
 * attach must run before any other call.
 */
package com.zoho.zohoone.apps.appdetail;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.utils.ZohoOneUtils;

class AppDetailViewPresenter implements  IAppDetailViewPresenter {

    private IAppDetailView iAppDetailView;
    private TabPagerAdapter tabPagerAdapter;
    private AppUserFragment appUserFragment;
    /**
     * Stays null for third-party apps; callers of getAdminFragment check for that.
     */
    private AppUserFragment appAdminFragment;
    /**
     * Static, so one instance is shared by all presenters in the process. It is built from the
     * context of the first setAppDetail call and kept after that.
     */
    private static Picasso picasso;

    @Override
    public void attach(IAppDetailView iAppDetailView) {
        this.iAppDetailView = iAppDetailView;
    }

    @Override
    public void setUpViewPager() {

        if (!iAppDetailView.getAppAccount().isThirdPartyApp()) {
            iAppDetailView.getTabTitleTextView().setVisibility(View.GONE);
            iAppDetailView.getTabLayout().setVisibility(View.VISIBLE);
            // The true argument makes this fragment the admin tab; the user tab below passes
            // false.
            appAdminFragment = AppUserFragment.newInstance(iAppDetailView.getAppAccount(), true, iAppDetailView.getAppMemberListener());
        } else {
            iAppDetailView.getTabTitleTextView().setVisibility(View.VISIBLE);
            iAppDetailView.getTabLayout().setVisibility(View.GONE);
        }
        appUserFragment = AppUserFragment.newInstance(iAppDetailView.getAppAccount(), false, iAppDetailView.getAppMemberListener());

        tabPagerAdapter = new TabPagerAdapter(iAppDetailView.getActivity().getSupportFragmentManager());

        // The admin page is added before the user page, so non-third-party apps get tabs [Admin,
        // User] and third-party apps get only [User].
        if(appAdminFragment != null){
            tabPagerAdapter.addFragment(appAdminFragment, iAppDetailView.getContext().getString(R.string.admin_c));
        }

        tabPagerAdapter.addFragment(appUserFragment, iAppDetailView.getContext().getString(R.string.user_c));
        iAppDetailView.getViewPager().setAdapter(tabPagerAdapter);
        // Runs after setAdapter so the tab layout takes its tabs and titles from the adapter just
        // set.
        iAppDetailView.getTabLayout().setupWithViewPager(iAppDetailView.getViewPager());

    }

    @Override
    public void setAppDetail(boolean isFromFusionSpace) {

        String appName = ZohoOneUtils.getAppDisplayName(iAppDetailView.getContext(), iAppDetailView.getAppAccount());
        iAppDetailView.getUserNameTextView().setText(ZohoOneUtils.capitalize(appName));
        // Builds one Picasso instance on first use and reuses it on later calls.
        if (picasso == null) {
            picasso = ZohoOneUtils.createPicassoBuilder(iAppDetailView.getContext()).build();
        }
        ZohoOneUtils.loadAppIconByType(iAppDetailView.getContext(), picasso, iAppDetailView.getAppAccount().getAppAccountType(), iAppDetailView.getAppAccount().getAppNameForImage(), iAppDetailView.getUserImageView());


    }

    @Override
    public TabPagerAdapter getAdapter() {
        return tabPagerAdapter;
    }

    @Override
    public AppUserFragment getUserFragment() {
        return appUserFragment;
    }

    @Override
    public AppUserFragment getAdminFragment() {
        return appAdminFragment;
    }
}
