/*
 * Wraps one stored user row and its token rows, and keeps an in-memory access token for that user.
 * Token fetching goes to TokenHandler. The cached token is reloaded through TokenHandler when it
 * is absent or has expired. Refresh tokens come from AccountManager for SSO accounts in OneAuth,
 * and from TokenHandler otherwise. The user's login restriction is checked against IAMConfig, and
 * a restricted user is revoked.
 */
package com.zoho.accounts.zohoaccounts

import android.accounts.AccountManager
import android.content.Context

import com.zoho.accounts.zohoaccounts.database.TokenTable

internal class ZohoUser(
    val user: UserTable,
    val tokenTable: List<TokenTable>
) {
    /**
     * Per-instance access token; null means the next getCachedTokenIfPresentOrGetFromDB call
     * reloads it.
     */
    private var oauthAccessTokenCache: InternalIAMToken? = null
    fun getToken(
        context: Context,
        callback: IAMTokenCallback,
        forceRefresh: Boolean = false,
        forWMS: Boolean = false,
        forPhotoFetch: Boolean = false
    ) {
        TokenHandler.getInstance(context)
            .getToken(callback, this, forceRefresh, forWMS, forPhotoFetch)
    }

    internal fun getRefreshToken(context: Context): String? {
        // The AccountManager path is taken only when both the OneAuth check and the SSO flag hold;
        // every other case falls through to the stored "RT" token.
        if (Util.isOneAuth(context)) {
            if (user.isSsoAccount) {
                val account =
                    AccountsHandler.getInstance(context).getAccountFromAccountManager(
                        IAMConfig.getInstance().ssoPackageName,
                        user.email
                    )
                // peekAuthToken returns the token cached under "refresh_token" without prompting
                // the user, or null if none is cached.
                return AccountManager.get(context).peekAuthToken(account, "refresh_token");
            }
        }
        return TokenHandler.getInstance(context)
            .getIamTokenFromUserWithToken(
                this,
                "RT"
            ).token
    }


    fun isRestrictedUser(context: Context): Boolean {
        val restrictedEmail = IAMConfig.getInstance().restrictedEmail
        val isLoginRestricted = IAMConfig.getInstance().isLoginRestricted

        if (isLoginRestricted && restrictedEmail != null && restrictedEmail != user.email) {
            AccountsHandler.getInstance(context).revoke(false, getUserData(), null)
            return true
        }
        return false
    }


    fun getUserData(): UserData {

        // The integer flags become Booleans only when equal to 1, so a stored 0 or 2 both read as
        // false.
        return UserData(
            user.ZUID,
            user.email,
            user.displayName,
            user.isOneAuth == 1,
            user.location,
            user.currentScopes,
            user.baseUrl,
            user.signedIn == 1,
            user.appLockStatus
        )


    }


    private fun updateNewCache(token: InternalIAMToken?) {
        oauthAccessTokenCache = token
    }

    /**
     * Clearing the cache forces the next lookup to read the "AT" token through TokenHandler again.
     */
    fun invalidateCache() {
        if (oauthAccessTokenCache != null)
            oauthAccessTokenCache = null
    }

    /**
     * Returns the cached token unless it is missing or expired, in which case the "AT" token from
     * TokenHandler replaces it; forWMS is dereferenced only when a cached token exists, so null
     * passes when the cache is empty.
     */
    fun getCachedTokenIfPresentOrGetFromDB(context: Context, forWMS: Boolean?): InternalIAMToken? {
        if (oauthAccessTokenCache != null) {
            if (oauthAccessTokenCache!!.hasExpired(forWMS!!))
                updateNewCache(
                    TokenHandler.getInstance(context).getIamTokenFromUserWithToken(
                        this,
                        "AT"
                    )
                )
        } else
            updateNewCache(
                TokenHandler.getInstance(context).getIamTokenFromUserWithToken(
                    this,
                    "AT"
                )
            )
        return oauthAccessTokenCache
    }
}
