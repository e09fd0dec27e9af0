/*
 * Response type that adds a list of TfaUsage entries, read from "tfausage", to CommonResponse.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TfaUsageResponse extends CommonResponse {
    @SerializedName("tfausage")
    private List<TfaUsage> tfaUsage;

    public TfaUsage getTfa() {

        // Returns the first entry. It catches the exception thrown for a null list or an empty one
        // and returns null in either case.
        try {
            return tfaUsage.get(0);
        } catch (NullPointerException | IndexOutOfBoundsException npeException) {
            return null;
        }
    }

    public List<TfaUsage> getTfaUsage() {
        return tfaUsage;
    }

    public void setTfaUsage(List<TfaUsage> tfaUsage) {
        this.tfaUsage = tfaUsage;
    }
}
