/*
 * Presenter for the app detail screen: it is attached to a view, loads details and builds tabs
 * holding admin and user fragments.
 */
package com.zoho.zohoone.apps.appdetail;

import com.zoho.zohoone.adapter.TabPagerAdapter;

interface IAppDetailViewPresenter {

    void attach(IAppDetailView iAppDetailView);
    void setAppDetail(boolean shouldRefresh);
    void setUpViewPager();
    TabPagerAdapter getAdapter();
    AppUserFragment getAdminFragment();
    AppUserFragment getUserFragment();
}
