/*
 * Extends CommonResponse with a list of MostSigninByLocation entries parsed from the JSON array
 * "mostsigninbylocation".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.MostSigninByLocation;

import java.util.List;

public class MostSigninByLocationResponse extends CommonResponse {

    /**
     * Gson fills this only when the key is present; otherwise it stays null, so check before
     * iterating.
     */
    @SerializedName("mostsigninbylocation")
    private List<MostSigninByLocation> mostSigninByLocations;

    /**
     * Returns the list reference held by this object, not a copy.
     */
    public List<MostSigninByLocation> getMostSigninByLocations() {
        return mostSigninByLocations;
    }

    public void setMostSigninByLocations(List<MostSigninByLocation> mostSigninByLocations) {
        this.mostSigninByLocations = mostSigninByLocations;
    }
}
