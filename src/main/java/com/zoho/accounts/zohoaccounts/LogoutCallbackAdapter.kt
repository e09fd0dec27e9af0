/*
 * Adapts CheckAndLogoutCallBack: a completed check reports user_already_logged_in, tagged with
 * this zuid, to the optional listener, and a logout request runs onLogout.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class LogoutCallbackAdapter(
    private val onLogout: () -> Unit,
    private val zuid: String,
    private val listener: UserData.UserFetchListener?
) : CheckAndLogoutCallBack {

    override fun onCheckComplete(result: AuthToken) {
        val codes = IAMErrorCodes.user_already_logged_in
        codes.zuid = zuid
        listener?.onError(codes)
    }

    override fun logoutUser() {
        onLogout()
    }
}
