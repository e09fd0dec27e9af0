/*
 * Extends CommonResponse with a list of UserSigninActivity entries under the JSON key "signin".
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.UserSigninActivity;

import java.util.List;

public class UserSigninActivityResponse extends CommonResponse {

    /**
     * SigninSummaryResponse uses the same "signin" key for a single object; here it must be an
     * array.
     */
    private List<UserSigninActivity> signin;

    public List<UserSigninActivity> getSignin() {
        return signin;
    }

    public void setSignin(List<UserSigninActivity> signin) {
        this.signin = signin;
    }
}
