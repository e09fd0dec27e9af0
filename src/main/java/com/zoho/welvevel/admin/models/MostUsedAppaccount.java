/*
 * Room entity for one app's sign-in counts, keyed by app_id and filled by Gson from app_name,
 * total_signins_count and unique_users_count. The counts stay strings. MostUtilizedAppaccount
 * extends it with more usage figures.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class MostUsedAppaccount {
    /**
     * Primary key, so the table holds at most one row per app_id.
     */
    @NonNull
    @PrimaryKey
    @SerializedName("app_id")
    private String appId;
    /**
     * Has no ColumnInfo, but Room still stores it as a column because it is a field that is not
     * ignored.
     */
    @SerializedName("app_name")
    private String appName;
    @SerializedName("total_signins_count")
    @ColumnInfo
    private String totalSigninCount;
    /**
     * Read from unique_users_count; its getter and setter call it UniqueUserAccount.
     */
    @SerializedName("unique_users_count")
    @ColumnInfo
    private String uniqueUserAccount;

    public MostUsedAppaccount(){
    }

    public String getAppId(){
        return appId;
    }
    public String getAppName(){
        return appName;
    }
    public String getTotalSigninCount(){
        return totalSigninCount;
    }
    public String getUniqueUserAccount(){
        return uniqueUserAccount;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }
    public void setAppName(String appName){
        this.appName = appName;
    }

    public void setTotalSigninCount(String totalSigninCount){
        this.totalSigninCount = totalSigninCount;
    }

    public void setUniqueUserAccount(String uniqueUserAccount){
        this.uniqueUserAccount = uniqueUserAccount;
    }
}
