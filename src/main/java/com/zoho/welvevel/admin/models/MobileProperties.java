/*
 * Wraps the Android block read from the JSON key "android".
 */
package com.zoho.welvevel.admin.models;

import androidx.room.Embedded;

import com.google.gson.annotations.SerializedName;

public class MobileProperties {
    /**
     * Embedded, so Room flattens the three Android fields into columns of the entity that embeds
     * this class rather than storing a nested object.
     */
    @Embedded
    @SerializedName("android")
    private MobileAndroidProperties mobileAndroidProperties;

    public MobileAndroidProperties getMobileAndroidProperties() {
        return mobileAndroidProperties;
    }

    public void setMobileAndroidProperties(MobileAndroidProperties mobileAndroidProperties) {
        this.mobileAndroidProperties = mobileAndroidProperties;
    }
}
