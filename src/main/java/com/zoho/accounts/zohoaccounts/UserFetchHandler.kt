/*
 * Finishes a login once the user fetch completes. On success it saves the user with its tokens and
 * completes the login. If the user is already logged in, it stores the new refresh token, gets a
 * token for the existing account, and reports success or error for the redirect URI. Any other
 * failure is dispatched as a login error.
 */
package com.zoho.accounts.zohoaccounts

internal class UserFetchHandler(
    private val locationMeta: String,
    private val sessionHolder: SdkSessionHolder,
    private val refreshToken: String,
    private val oAuthToken: OAuthToken,
    private val clientId: String,
    private val redirectUri: String,
    private val zuid: String
) : UserData.UserFetchListener {
    override fun onFailure(errorCode: IAMErrorCodes) {
        if (errorCode == IAMErrorCodes.user_already_logged_in) {
            // The refresh token is saved before the user lookup, so it is kept even when the
            // lookup below returns without dispatching anything.
            AccountRepository.getInstance(sessionHolder.mContext).updateRefreshToken(zuid, refreshToken, null)
            // The lookup uses the zuid carried by the error code, not this handler's zuid.
            val userData = sessionHolder.getUserByZuid(errorCode.zuid) ?: return
            val commonCallback = object : TokenRequestTask() {
                override fun onSuccess(authToken: AuthToken?) {
                    IAMOAuth2SDK.getInstance(sessionHolder.mContext).setCurrentUser(userData);
                    sessionHolder.dispatchLoginSuccess(redirectUri, authToken, SdkSessionHolder.getLoginHandler())
                }

                override fun onError(errorCodes: IAMErrorCodes?) {
                    // If no error codes arrive, this falls back to the original
                    // user_already_logged_in code.
                    sessionHolder.dispatchLoginError(
                        redirectUri, errorCodes ?: errorCode
                    )
                }

                override fun onFinish() {}
            }
            sessionHolder.getTokenForUser(userData, commonCallback)
            return
        }
        sessionHolder.dispatchLoginError(redirectUri, errorCode)
    }

    override fun onSuccess(userData: UserData) {
        userData.locationMeta = locationMeta
        // The user is saved with the refresh and OAuth tokens before completeLogin, so the
        // completion step sees the stored user.
        sessionHolder.saveUserData(
            userData, refreshToken, oAuthToken, clientId, SdkSessionHolder.getLoginHandler(), redirectUri
        )
        val authToken = AuthToken(oAuthToken)
        sessionHolder.completeLogin(userData, authToken)
    }
}
