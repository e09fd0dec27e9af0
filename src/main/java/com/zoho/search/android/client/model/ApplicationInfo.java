package com.zoho.search.android.client.model;

/**
 * The host app as the search client names it to the server: its name (the app id in the user
 * agent), version and package, and the logo that search shows for it.
 */
public class ApplicationInfo {

    private final String appName;
    private final String appVersion;
    private final String appPackage;
    private final int appLogoResourceID;

    public ApplicationInfo(String appName, String appVersion, String appPackage) {
        this(appName, appVersion, appPackage, 0);
    }

    public ApplicationInfo(String appName, String appVersion, String appPackage, int appLogoResourceID) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
        this.appLogoResourceID = appLogoResourceID;
    }

    public int getAppLogoResourceID() {
        return appLogoResourceID;
    }

    public String getAppId() {
        return appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
