/*
 * Room entity for one location's sign-in statistics, filled by Gson from location_name,
 * total_signins_count and unique_users_count. The counts are kept as strings, so sorting or
 * summing them needs a parse first.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class MostSigninByLocation {
    /**
     * Integer primary key with no SerializedName and no autoGenerate. Rows that all keep the
     * default 0 would collide on the key, so setId must give each row its own value before it is
     * written.
     */
    @NonNull
    @PrimaryKey
    private int id;
    @SerializedName("location_name")
    @ColumnInfo
    private String locationName;
    @SerializedName("total_signins_count")
    @ColumnInfo
    private String totalSigninCount;
    @SerializedName("unique_users_count")
    @ColumnInfo
    private String uniqueUsersCount;
    /**
     * Has no SerializedName, so Gson fills it only from a JSON key matching the field name under
     * its naming policy.
     */
    @ColumnInfo
    private String city;

    public MostSigninByLocation(){}

    public String getCity(){
        return city;
    }
    public int getId(){
        return id;
    }
    public String getLocationName(){
        return locationName;
    }

    public String getTotalSigninCount(){
        return totalSigninCount;
    }

    public String getUniqueUsersCount(){
        return uniqueUsersCount;
    }

    public void setCity(String city){
        this.city = city;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setLocationName(String locationName){
        this.locationName = locationName;
    }

    public void setTotalSigninCount(String totalSigninCount){
        this.totalSigninCount = totalSigninCount;
    }

    public void setUniqueUsersCount(String uniqueUsersCount){
        this.uniqueUsersCount = uniqueUsersCount;
    }
}
