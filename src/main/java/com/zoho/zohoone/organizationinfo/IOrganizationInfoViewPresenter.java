/*
 * Presenter contract: attach the view first, then fetch or display organization details.
 */
package com.zoho.zohoone.organizationinfo;

public interface IOrganizationInfoViewPresenter {
    public void loadOrgDetails();
    public void showOrgDetails();
    public void attachView(IOrganizationInfoView iOrganizationInfoView);
}
