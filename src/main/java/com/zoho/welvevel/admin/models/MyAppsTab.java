/*
 * Room entity for one tab of an app, tied to its parent through appId, which defaults to the empty
 * string. Equality and hashing use tabId when it is set and nextTo otherwise, in the same order
 * that MyApps applies to its own keys.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity
public class MyAppsTab
{

    /**
     * Read from tab_id; the first key that equals and hashCode use.
     */
    @NonNull
    @SerializedName("tab_id")
    private String tabId;

    /**
     * Has no SerializedName, so after parsing it keeps the empty default unless the JSON carries a
     * matching key. setAppId links the tab to its app.
     */
    @NonNull
    @ColumnInfo
    private String appId= "";

    @SerializedName("next_to")
    private String nextTo;

    /**
     * Builds a tab identified by tabId, with nextTo as the fallback key; appId stays empty.
     */
    public MyAppsTab(String nextTo, String tabId)
    {
        this.nextTo = nextTo;
        this.tabId = tabId;
    }

    public MyAppsTab()
    {

    }

    /**
     * Compares tabId first, and nextTo only when tabId is null; if both are null the result is
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        MyAppsTab myAppsTab = (MyAppsTab) obj;
        if (tabId != null) {
            return tabId.equals(myAppsTab.getTabId());
        } else if (nextTo != null) {
            return nextTo.equals(myAppsTab.getNextTo());
        } else {
            return false;
        }
    }

    public String getAppId()
    {
        return appId;
    }

    public String getNextTo()
    {
        return nextTo;
    }

    public String getTabId()
    {
        return tabId;
    }

    /**
     * Same order as equals, so equal tabs hash alike.
     */
    @Override
    public int hashCode() {
        return tabId != null ? tabId.hashCode() : (nextTo != null ? nextTo.hashCode() : 0);
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setNextTo(String nextTo)
    {
        this.nextTo = nextTo;
    }

    public void setTabId(String tabId)
    {
        this.tabId = tabId;
    }
}
