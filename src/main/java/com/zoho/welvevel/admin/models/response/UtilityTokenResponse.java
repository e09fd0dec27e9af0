/*
 * Same two fields as UtilityToken, but on a CommonResponse subclass, so they are read from the top
 * level of the response JSON rather than from a nested object.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;

public class UtilityTokenResponse extends CommonResponse {

    @SerializedName("redirect_url")
    String redirectUrl;

    /**
     * Package-private like its sibling; the getter returns the "digest" value as received.
     */
    @SerializedName("digest")
    String utilityToken;


    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getUtilityToken() {
        return utilityToken;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setUtilityToken(String utilityToken) {
        this.utilityToken = utilityToken;
    }
}
