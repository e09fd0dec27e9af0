package com.zoho.zohoone.editorginfo;

/**
 * attach must be called before the other methods.
 */
public interface IEditOrgInfoViewPresenter {

    void attach(IEditOrgInfoView iEditOrgInfoView);

    void setOrgDetails();

    void setFocusChangeListenerForPortalURL();

    void updateOrgInfo();
}
