/*
 * Room entity and Gson record for one app in an app list, keyed by app_id. It also carries local
 * state: its tabs, an AppStatus, a selection flag and a nextTo string. Identity follows appId when
 * present and nextTo otherwise, and equals and hashCode apply the same order, so the two stay
 * consistent. getAppDisplayName prefers the display name over the app name, and getAppNameForImage
 * passes the app name through Util.mapAppName. Room builds rows with the two-argument constructor;
 * the ten-argument one is marked Ignore.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.utils.Util;

import java.util.List;

@Entity
public class MyApps
{

    @PrimaryKey
    @NonNull
    @ColumnInfo
    @SerializedName("app_id")
    private String appId;

    @SerializedName("app_name")
    @ColumnInfo
    private String appName;

    @SerializedName("app_type")
    @ColumnInfo
    private int appType;

    @SerializedName("app_visibility")
    @ColumnInfo
    private int appVisibility;

    @SerializedName("display_name")
    @ColumnInfo
    private String displayName;

    @SerializedName("customapp_uri")
    @ColumnInfo
    private String customAppUri;


    /**
     * The tab list is stored in one column of the row and is null until set.
     */
    @ColumnInfo
    private List<MyAppsTab> tabs= null;

    @ColumnInfo
    private AppStatus appStatus;

    @ColumnInfo
    private boolean isSelected;

    /**
     * Fallback identity: equals and hashCode use it only when appId is null.
     */
    @ColumnInfo
    private String nextTo;

    public enum AppStatus
    {
        Installed, Recommended, ThirdParty
    }

    public static final int ZOHO_APP = 0;
    public static final int CUSTOM_APP = 1;
    public static final int THID_PARTY_APP = 2;
    public static final int CUSTOM_APP_THIRD_PARTY = 3;

    /**
     * Holds the visibility code 1. The constant is a compile-time value, so
     * MyApps.VISIBILITY.VISBILE is read without an instance of either class.
     */
    public class VISIBILITY
    {
        public static final int VISBILE = 1;
    }

    /**
     * The constructor Room uses to create rows. It sets only the two identity values, and Room
     * fills the other columns through the setters.
     */
    public MyApps(String appId, String nextTo)
    {
        this.appId = appId;
        this.nextTo = nextTo;

    }
    /**
     * Ignored by Room, so it serves only code that builds a complete app entry in one call.
     */
    @Ignore
    public MyApps(@NonNull String appId, String appName, int appType, int appVisibility, List<MyAppsTab> tabs, AppStatus appStatus, boolean isSelected, String nextTo, String displayName, String customAppUri)
    {
        this.appId = appId;
        this.appName = appName;
        this.appType = appType;
        this.appVisibility = appVisibility;
        this.tabs = tabs;
        this.appStatus = appStatus;
        this.isSelected = isSelected;
        this.nextTo = nextTo;
        this.displayName = displayName;
        this.customAppUri = customAppUri;
    }

    /**
     * Compares appId when this appId is set; when it is null, compares nextTo instead. If both are
     * null the result is false. For example, two entries with a null appId and nextTo "x" are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        MyApps myApps = (MyApps) obj;
        if (getAppId() != null) {
            return getAppId().equals(myApps.getAppId());
        } else if (getNextTo() != null) {
            return getNextTo().equals(myApps.getNextTo());
        } else {
            return false;
        }
    }

    /**
     * Same order as equals: the hash of appId, else the hash of nextTo, else 0.
     */
    @Override
    public int hashCode() {
        return appId != null ? appId.hashCode() : (nextTo != null ? nextTo.hashCode() : 0);
    }

    /**
     * Falls back to appName only when displayName is null; an empty displayName is still returned.
     */
    public String getAppDisplayName()
    {
        return displayName != null ? displayName : appName;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppName()
    {
        return appName;
    }

    /**
     * Passes the raw appName to Util.mapAppName, not the display name.
     */
    public String getAppNameForImage()
    {
        return Util.mapAppName(getAppName());
    }

    public AppStatus getAppStatus()
    {
        return appStatus;
    }

    public int getAppType()
    {
        return appType;
    }

    public int getAppVisibility()
    {
        return appVisibility;
    }

    public String getCustomAppUri()
    {
        return customAppUri;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getNextTo()
    {
        return nextTo;
    }

    public List<MyAppsTab> getTabs()
    {
        return tabs;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public void setAppStatus(AppStatus appStatus)
    {
        this.appStatus = appStatus;
    }

    public void setAppType(int appType)
    {
        this.appType = appType;
    }

    public void setAppVisibility(int appVisibility)
    {
        this.appVisibility = appVisibility;
    }

    public void setCustomAppUri(String customAppUri)
    {
        this.customAppUri = customAppUri;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public void setNextTo(String nextTo)
    {
        this.nextTo = nextTo;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public void setTabs(List<MyAppsTab> tabs)
    {
        this.tabs = tabs;
    }
}
