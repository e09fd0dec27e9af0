/*
 * Presenter for a dashboard view: attach must come first, then fetchNotifications asks the SDK for
 * notifications only when a network is available; showCoachMark does nothing.
 */
package com.zoho.zohoone.dashboard;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.zohoone.utils.ZohoOneUtils;

class DashboardViewPresenter implements IDashboardViewPresenter {
    IDashboardView iDashboardView;


    @Override
    public void attach(IDashboardView iDashboardView) {
        this.iDashboardView = iDashboardView;
    }

    @Override
    public void fetchNotifications() {
        if(ZohoOneUtils.isNetworkAvailable(iDashboardView.getContext()))
        ZohoOneSDK.getInstance().getNotifications(this.iDashboardView.getContext(),this.iDashboardView.getResponseListener());
    }

    @Override
    public void showCoachMark() {

    }
}
