/*
 * Callback with a parsed SigninSummaryResponse on success, or a bare error notice.
 */
package com.zoho.welvevel.admin.models.response;

public interface SignInSummaryListener {
    void onSignInResponseRecieved(SigninSummaryResponse signinSummaryResponse);

    void onErrorRecieved();
}
