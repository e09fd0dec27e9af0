package com.zoho.zia.search.autosuggest.model;

/**
 * The host app as the contacts SDK names it to the server: its name (the app id in the user
 * agent), version and package.
 */
public class ApplicationInfo {

    private final String appName;
    private final String appVersion;
    private final String appPackage;

    public ApplicationInfo(String appName, String appVersion, String appPackage) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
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

    /** The platform part of the user agent. */
    public String getAppPlatform() {
        return "Android";
    }

    /** Who consumes the contacts API: the host package. */
    public String getApiConsumer() {
        return appPackage;
    }
}
