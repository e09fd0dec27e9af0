package com.zoho.work.drive.kit.core.helper

import app.network.AuthCredentials2
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.workdrive.webservice.WorkDriveAuthHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Helper object for handling authentication operations for WorkDrive API SDK.
 *
 * This internal object implements the [WorkDriveAuthHelper] interface to provide
 * authentication capabilities such as retrieving OAuth tokens, managing zUser IDs,
 * and validating sessions.
 */
internal object ApiSdkHelper : WorkDriveAuthHelper {

    /**
     * Retrieves the certificate pinner pins for secure network connections.
     *
     * @return Map containing certificate pinning configurations.
     */
    override fun getCertificatePinnerPins(): Map<String, String> {
        return InternalCoreModule.authHelper.certificatePinnerPins
    }

    /**
     * Retrieves the failure message for authentication.
     *
     * @return Failure message string.
     */
    fun getFailure(): String {
        return InternalCoreModule.authHelper.failure
    }

    /**
     * Asynchronously retrieves the OAuth token for the specified user and resource.
     *
     * @param zUid The unique user ID; an empty value falls back to [getZUid].
     * @param resourceId The resource the token is requested for.
     * @return An [AuthCredentials2] object containing the OAuth token and associated metadata,
     *         or defaults if retrieval fails.
     */
    override suspend fun getOAuthToken(zUid: String, resourceId: String?): AuthCredentials2 {
        // An empty zUid falls back to the current user's ID from getZUid() before the token
        // lookup.
        val authCredentials2 = InternalCoreModule.authHelper.getOAuthToken(
            zUid.ifEmpty { getZUid() },
            resourceId
        )
        return if (authCredentials2 == null) {
            // A failed lookup yields AuthCredentials2.empty instead of throwing, so callers must
            // check the result rather than catch.
            AuthCredentials2.empty
        } else {
            // The result carries the same zUid the lookup used, so an empty input becomes
            // getZUid() here too.
            AuthCredentials2(zUid.ifEmpty { getZUid() }, authCredentials2.oAuthToken, authCredentials2.iamHashMap)
        }
    }

    /**
     * Blocking version of [getOAuthToken] to retrieve the OAuth token synchronously.
     *
     * @param resourceId The resource the token is requested for.
     * @return An [AuthCredentials2] object containing the OAuth token,
     *         or defaults if retrieval fails.
     * @throws InterruptedException If the thread is interrupted while waiting.
     */
    @Throws(InterruptedException::class)
    fun getOAuthTokenWithBlocking(resourceId: String? = null): AuthCredentials2 {
        // runBlocking holds the calling thread until the token arrives, so calling this from the
        // main thread stalls the UI for the whole lookup.
        return runBlocking {
            // The lookup itself runs on the IO pool, not on the blocked caller thread.
            withContext(Dispatchers.IO) {
                getOAuthToken(getZUid(), resourceId)
            }
        }
    }

    /**
     * Retrieves the current zUser ID.
     *
     * @return The zUid string identifying the current user.
     */
    override fun getZUid(): String {
        return InternalCoreModule.authHelper.zUid
    }

    /**
     * Validates the current session to ensure user is authenticated.
     */
    override fun validateSession() {
        InternalCoreModule.authHelper.validateSession()
    }

    /**
     * Suspending function to get OAuth token with optional resource ID.
     *
     * @param resourceId Optional resource ID for token retrieval.
     * @return The OAuth token response.
     */
    suspend fun getOAuthToken(
        resourceId: String? = null
    ): AuthCredentials2 {
        return getOAuthToken(getZUid(), resourceId)
    }

    /**
     * Suspending function to get OAuth token with callbacks for success and failure.
     *
     * @param zUid The zUid of the user.
     * @param resourceId Optional resource ID for token retrieval.
     * @param success Callback invoked with token and IAM parameters on success.
     * @param failure Callback invoked with error message on failure.
     */
    suspend fun getOAuthToken(
        zUid: String = "", resourceId: String?,
        success: (String, HashMap<String, String>) -> Unit, failure: (String) -> Unit = Logger::print
    ) {
        // Same empty-zUid fallback as the AuthCredentials2 overload.
        val authCredentials = InternalCoreModule.authHelper.getOAuthToken(
            if (zUid.isEmpty()) getZUid() else zUid,
            resourceId
        )
        // Exactly one callback fires; a null lookup reports getFailure(), which by default is only
        // printed through Logger.
        return if (authCredentials == null) {
            failure.invoke(getFailure())
        } else {
            success.invoke(authCredentials.oAuthToken, authCredentials.iamHashMap)
        }
    }
}
