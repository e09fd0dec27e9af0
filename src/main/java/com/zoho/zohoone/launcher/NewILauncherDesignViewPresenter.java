package com.zoho.zohoone.launcher;

/**
 * Contract for the redesigned launcher presenter. attach supplies the view that the other methods
 * work against.
 */
public interface NewILauncherDesignViewPresenter {

    void attach(NewILauncherView iLauncherView);

    /**
     * Used to check whether user is qualified to view the admin button
     */
    boolean canShowAdminButton();

    /**
     * Used to set Admin/User button based on user permission
     */
    void setAppStatus();

    /**
     * Used to set user details like user photo and user name
     */
    void setUserDetails();

    /**
     * Used to get user photo from ZohoAuthSDK
     */
    void setUserPhoto();

    /**
     * Used to launch the ZIA Search
     */
    void openZiaSearch();

    /**
     * Checks whether scope is to be enhanced and scope is enhanced if needed
     */
    void enhanceScope();

    /**
     * Shows a prompt to the user saying required scope are not given by the user
     * and leads to enhance the scope
     */
    void showPromptForEnhanceScope();

    /**
     * Used to launch the ZAnalytics fragment
     */
    void showZAnalyticsFragment();

}
