/*
 * Extends CommonResponse with a list of MostSigninByUser entries read from the JSON key
 * "mostsigninbydate".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.MostSigninByUser;

import java.util.List;

public class MostSigninByUserResponse extends CommonResponse {

    /**
     * The key and the field name differ, and only the annotation's string is used in parsing, so
     * keep it exact.
     */
    @SerializedName("mostsigninbydate")
    private List<MostSigninByUser> mostSigninByUser;

    /**
     * Null when the key is missing from the response.
     */
    public List<MostSigninByUser> getMostSigninByUser() {
        return mostSigninByUser;
    }

    public void setMostSigninByUser(List<MostSigninByUser> mostSigninByUser) {
        this.mostSigninByUser = mostSigninByUser;
    }
}
