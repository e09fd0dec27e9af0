/*
 * Room row that stores one app's profile list, keyed by the app id.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
public class Profile {
    @NonNull
    @ColumnInfo
    @PrimaryKey
    private String appId;

    @ColumnInfo
    private List<AppProfiles> profiles;

    @NonNull
    public String getAppId() {
        return appId;
    }

    /**
     * Finds the matching entry with indexOf, which relies on AppProfiles.equals, and returns its
     * name; a null list, or a profile that is not found (index -1), yields an empty string.
     */
    public String getProfileName(AppProfiles profile) {
        try {
            int i = profiles.indexOf(profile);
            return profiles.get(i).getProfileName();
        }
        catch (NullPointerException | IndexOutOfBoundsException e)
        {
            return "";
        }

    }

    public List<AppProfiles> getProfiles() {
        return profiles;
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public void setProfiles(List<AppProfiles> profiles) {
        this.profiles = profiles;
    }

}
