/*
 * Presenter contract: call attach first, then build the tabs and fill the header.
 */
package com.zoho.zohoone.adminpanel;

public interface IAdminPanelViewPresenter {

    void attach(IAdminPanelView iAdminPanelView);

    void fillUserDetails();

    void setupViewPager();
}
