/*
 * Gson model with a redirect URL and a token string, read from the JSON keys "redirect_url" and
 * "digest".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class UtilityToken {

    @SerializedName("redirect_url")
    String redirectUrl;

    /**
     * The Java name is utilityToken, but the key is "digest", so renaming the field leaves the
     * JSON unchanged.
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
