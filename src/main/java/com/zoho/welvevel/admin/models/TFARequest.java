/*
 * Request body that sends a TFA object under the JSON key "reauthtfa".
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class TFARequest {

    @SerializedName("reauthtfa")
    private TFA tfa;

    public TFA getTfa() {
        return tfa;
    }

    public void setTfa(TFA tfa) {
        this.tfa = tfa;
    }
}
