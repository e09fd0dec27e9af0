/*
 * Presenter that fills the admin panel header and builds its tabs, working only through the
 * IAdminPanelView it is given. attach must be called first; every other method reads views, data
 * and context through that view.
 */
package com.zoho.zohoone.adminpanel;

import android.view.View;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.adminpanel.tabs.AdminFragment;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class AdminPanelViewPresenter implements IAdminPanelViewPresenter {
    IAdminPanelView iAdminPanelView;

    @Override
    public void attach(IAdminPanelView iAdminPanelView) {
        this.iAdminPanelView = iAdminPanelView;
    }

    @Override
    public void fillUserDetails() {
        User user = iAdminPanelView.getUser();
        iAdminPanelView.getUserNameTextView().setText(Util.nullToEmpty(user.getFullName()));
        iAdminPanelView.getUserMailTextView().setText(ZohoOneSDK.getInstance().getPersonalizeOrg(iAdminPanelView.getContext()).getOwnerEmail());
        iAdminPanelView.getActivity().findViewById(R.id.owner_hint).setVisibility(View.VISIBLE);
        ZohoOneUtils.loadImage(ZohoOneUtils.createPicassoBuilder(iAdminPanelView.getContext()).build(), iAdminPanelView.getContext(), user.getDisplayName(), user, iAdminPanelView.getUserImageView(), user.getZuid());

    }

    @Override
    public void setupViewPager() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(iAdminPanelView.getMySupportFragmentManager());
        tabPagerAdapter.addFragment(AdminFragment.newInstance(), iAdminPanelView.getContext().getString(R.string.admin_c));
        iAdminPanelView.getViewPager().setAdapter(tabPagerAdapter);
        iAdminPanelView.getTabLayout().setupWithViewPager(iAdminPanelView.getViewPager());
    }
}
