/*
 * A separate Room entity that adds active, external and percentage figures to the
 * MostUsedAppaccount fields. Its table holds the inherited app_id key and count columns plus these
 * three.
 */
package com.zoho.welvevel.admin.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity
public class MostUtilizedAppaccount extends MostUsedAppaccount{
    @SerializedName("active_users_count")
    @ColumnInfo
    private String activeUsersCount;
    @SerializedName("external_users_count")
    @ColumnInfo
    private String externalUsersCount;
    /**
     * Read from usage_percentage and kept as text with no range check, so numeric use needs a
     * parse.
     */
    @SerializedName("usage_percentage")
    @ColumnInfo
    private String usagePercentage;

    public MostUtilizedAppaccount(){
    }

    public String getActiveUsersCount(){
        return activeUsersCount;
    }
    public String getExternalUsersCount(){
        return externalUsersCount;
    }
    public String getUsagePercentage(){
        return usagePercentage;
    }

    public void setActiveUsersCount(String activeUsersCount){
        this.activeUsersCount = activeUsersCount;
    }
    public void setExternalUsersCount(String externalUsersCount){
        this.externalUsersCount = externalUsersCount;
    }

    public void setUsagePercentage(String usagePercentage){
        this.usagePercentage = usagePercentage;
    }
}
