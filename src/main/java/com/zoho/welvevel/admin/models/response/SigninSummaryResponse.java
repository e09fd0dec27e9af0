/*
 * Extends CommonResponse with one SigninSummaryRoot object read from the JSON key "signin".
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;

public class SigninSummaryResponse extends CommonResponse {

    /**
     * Unannotated, so its field name "signin" is the JSON key.
     */
    private SigninSummaryRoot signin;

    public SigninSummaryRoot getSignin() {
        return signin;
    }

    public void setSignin(SigninSummaryRoot signin) {
        this.signin = signin;
    }
}
