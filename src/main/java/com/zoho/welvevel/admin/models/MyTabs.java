/*
 * Holds one tab entry that Gson fills from snake_case JSON keys and Room stores as a row keyed by
 * the tab id. Equality and hashing fall back from the tab id to the next-to value, so entries
 * built by the two-argument constructor can be matched in lists and sets without their name or
 * flags.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class MyTabs {
    @SerializedName("created_by")
    @ColumnInfo
    private boolean createdBy;

    @SerializedName("is_personal")
    @ColumnInfo
    private boolean isPersonal;

    @SerializedName("next_to")
    @ColumnInfo
    private String nextTo;

    @SerializedName("tab_id")
    @NonNull
    @ColumnInfo
    @PrimaryKey
    private String tabId;

    @SerializedName("tab_name")
    @ColumnInfo
    private String tabName;

    /**
     * Sets only the two fields that equality uses; the name stays null and both flags stay false
     * until their setters run.
     */
    public MyTabs(String tabId, String nextTo) {
        this.tabId = tabId;
        this.nextTo = nextTo;
    }

    /**
     * Compares by tab id when this entry has one, otherwise by next-to, and returns false when
     * this entry has neither.
     */
    @Override
    public boolean equals(Object obj) {
        MyTabs other = (MyTabs) obj;
        if (this.getTabId() != null)
            return this.getTabId().equals(other.getTabId());
        else {
            if (this.getNextTo() != null)
                return this.getNextTo().equals(other.getNextTo());
        }

        return false;
    }

    public String getNextTo() {
        return nextTo;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * Follows the same order as equals: hash of the tab id, else hash of next-to, else 0.
     */
    @Override
    public int hashCode() {
        return tabId != null ? tabId.hashCode() : (nextTo != null ? nextTo.hashCode() : 0);
    }

    public boolean isCreatedBy() {
        return createdBy;
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    public void setCreatedBy(boolean createdBy) {
        this.createdBy = createdBy;
    }

    public void setNextTo(String nextTo) {
        this.nextTo = nextTo;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
