/*
 * Work a launcher screen hands to its presenter: user detail and app bar setup, expand and
 * collapse handling, and requested apps and access requests. It also covers scope enhancement,
 * opening apps, search and custom tabs, and the empty state. onAttach supplies the ILauncherView
 * these act on.
 */
package com.zoho.zohoone.launcher;

import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.RequestedApps;

public interface ILauncherViewPresenter {

    void setUserDetail();
    void onAttach(ILauncherView iLauncherView);
    void setAppBarLayout();
    void differentiateApps();
    void launcherExpanded();
    void launcherCollapsed();
    void showZAnalyticsFragment();
    void openZiaSearch();
    void getRequestedApps();
    void requestAccess(AppAccountCommon appAccount, String description);
    void enhanceScope();
    boolean isAppRequested(AppAccountCommon userAppAccount);
    RequestedApps getCurrentlyRequestedApp();
    void showPromptForEnhanceScope();
    void launchCustomTab(String tmpOwnerName);
    void openApp(String appName);
    void removeEmptyState();
    void setEmptyState();
}
