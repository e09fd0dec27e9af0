/*
 * Gson model that maps the JSON array under the "Zoho_Apps" key to a list of ZohoAppDetail
 * entries, exposed through a plain getter and setter.
 */
package com.zoho.zohoone.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZohoApps {

    @SerializedName("Zoho_Apps")
    private List<ZohoAppDetail> zohoAppDetails;

    public List<ZohoAppDetail> getZohoAppDetails() {
        return zohoAppDetails;
    }

    public void setZohoAppDetails(List<ZohoAppDetail> zohoAppDetails) {
        this.zohoAppDetails = zohoAppDetails;
    }
}
