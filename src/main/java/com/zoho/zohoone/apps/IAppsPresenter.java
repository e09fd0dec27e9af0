/*
 * Contract for a presenter that is bound to an apps view and runs app searches typed into it.
 */
package com.zoho.zohoone.apps;

interface IAppsPresenter {

    void attach(IAppsView iAppsView);

    void setSearchApps(String string);
}
