/*
 * Wraps a nullable token callback so that a successful token for an SSO account first updates the
 * cached account state and pushes the cached user to the session holder. All results are then
 * forwarded, and they are dropped if the wrapped callback is null.
 */
package com.zoho.accounts.zohoaccounts

internal class SsoAwareCallback(
    private val callback: TokenRequestTask?,
    private val userData: UserData,
    private val sessionHolder: SdkSessionHolder
) : TokenRequestTask() {

    override fun onSuccess(authToken: AuthToken?) {
        if (userData.isSSOAccount) {
            // The state update runs before the cache read, so updateUser receives the user as it
            // stands after the change.
            CacheStore.getInstance(sessionHolder.mContext).updateAccountState(userData.zuid, 1)

            val cachedUser =
                CacheStore.getInstance(sessionHolder.mContext).getUserData(userData.zuid)
            sessionHolder.updateUser(cachedUser)
        }

        callback?.onSuccess(authToken)
    }

    override fun onError(codes: IAMErrorCodes?) {
        callback?.onError(codes)
    }

    override fun onFinish() {
        callback?.onFinish()
    }
}
