/*
 * Organisation details that Gson fills from JSON and Room persists as one row keyed by org id.
 * Besides scalar fields it holds a location list and nested owner and portal objects. getLocation
 * gives callers the first location alone, while getOrgLocation returns the whole list.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class OrgsDetail {

    @SerializedName("account_type")
    @ColumnInfo
    private String accountType;

    @SerializedName("display_name")
    @ColumnInfo
    private String displayName;

    @SerializedName("logo_exists")
    @ColumnInfo
    private boolean logoExists;

    /**
     * Primary key; Room requires it to be non-null, so the org id must be set before the object is
     * inserted.
     */
    @SerializedName("org_id")
    @NonNull
    @ColumnInfo
    @PrimaryKey
    private String orgId;

    /**
     * A list column; the JSON key is "locations" while the field is named orgLocation.
     */
    @SerializedName("locations")
    @ColumnInfo
    private List<OrgDetailLocation> orgLocation;

    @SerializedName("owner")
    @ColumnInfo
    private OwnerInfo ownerInfo;

    /**
     * The owner's id as a plain string, kept apart from the nested ownerInfo object read from
     * "owner".
     */
    @SerializedName("owner_id")
    @ColumnInfo
    private String ownerUserId;

    @SerializedName("portal")
    @ColumnInfo
    private Portal portal;

    public String getAccountType() {
        return accountType;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the first location, or null when the list is null or empty; for example, a list of
     * three locations yields the one at index 0.
     */
    public OrgDetailLocation getLocation() {
        try {
            return orgLocation.get(0);
        }
        catch (NullPointerException | IndexOutOfBoundsException e)
        {
            return null;
        }

    }

    public String getOrgId() {
        return orgId;
    }

    public List<OrgDetailLocation> getOrgLocation() {
        return orgLocation;
    }

    public OwnerInfo getOwnerInfo() {
        return ownerInfo;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public Portal getPortal() {
        return portal;
    }

    public boolean isLogoExists() {
        return logoExists;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLogoExists(boolean logoExists) {
        this.logoExists = logoExists;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLocation(List<OrgDetailLocation> orgLocation) {
        this.orgLocation = orgLocation;
    }

    public void setOwnerInfo(OwnerInfo ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPortal(Portal portal) {
        this.portal = portal;
    }
}
