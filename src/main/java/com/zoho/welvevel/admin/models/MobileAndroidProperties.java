/*
 * Gson-mapped holder for three strings read from the JSON keys "app_link", "bundle_name" and
 * "supported_version". supported_version is kept as text, so it must be parsed before any numeric
 * comparison. MobileProperties embeds it, which flattens these fields into columns.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class MobileAndroidProperties {

    @SerializedName("app_link")
    private String appLink;
    @SerializedName("bundle_name")
    private String bundleName;
    @SerializedName("supported_version")
    private String supportedVersion;

    public String getAppLink() {
        return appLink;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getSupportedVersion() {
        return supportedVersion;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setSupportedVersion(String supportedVersion) {
        this.supportedVersion = supportedVersion;
    }
}
