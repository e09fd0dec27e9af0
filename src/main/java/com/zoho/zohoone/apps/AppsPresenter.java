/*
 * Forwards search text from the view to its apps adapter's filter; attach must be called before
 * setSearchApps.
 */
package com.zoho.zohoone.apps;

class AppsPresenter implements IAppsPresenter{

    private IAppsView iAppsView;

    @Override
    public void attach(IAppsView iAppsView) {
        this.iAppsView = iAppsView;
    }

    @Override
    public void setSearchApps(String query) {
        iAppsView.getAppsAdapter().getFilter().filter(query);
    }
}
