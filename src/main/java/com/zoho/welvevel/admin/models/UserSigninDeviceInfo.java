/*
 * Describes the device behind one sign-in as parsed by Gson: the IP address, the raw user agent
 * string, and the device type, operating system and browser values delivered alongside it. It is a
 * plain holder with getters and setters and no logic.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UserSigninDeviceInfo {
    @SerializedName("useragent_device_type")
    private String deviceType;
    @SerializedName("ip_address")
    private String ipAddress;
    @SerializedName("useragent_os_name")
    private String osName;
    /**
     * Kept unparsed as received under "raw_user_agent"; the three useragent_ fields carry the
     * separate values.
     */
    @SerializedName("raw_user_agent")
    private String rawUserAgent;
    @SerializedName("useragent_browser")
    private String userAgentBrowser;

    public String getDeviceType() {
        return deviceType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getOsName() {
        return osName;
    }

    public String getRawUserAgent() {
        return rawUserAgent;
    }

    public String getUserAgentBrowser() {
        return userAgentBrowser;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setRawUserAgent(String rawUserAgent) {
        this.rawUserAgent = rawUserAgent;
    }

    public void setUserAgentBrowser(String userAgentBrowser) {
        this.userAgentBrowser = userAgentBrowser;
    }
}
