/*
 * Builds a UserData from profile JSON plus the given ids and session key, then hands it to the
 * optional listener's onSuccess.
 */
package com.zoho.accounts.zohoaccounts

import org.json.JSONObject

class UserDataBuilderLambda(
    private val json: JSONObject,
    private val zuid: String,
    private val isActive: Boolean,
    private val accountId: String,
    private val sessionKey: String,
    private val listener: UserData.UserFetchListener?
) {

    operator fun invoke() {
        // optString returns an empty string for a missing key, so absent fields do not throw.
        val emailId = json.optString("Email")
        val displayName = json.optString("Display_Name")
        val firstName = json.optString("First_Name")
        val lastName = json.optString("Last_Name")
        // Scopes come from the AuthConfig singleton, not from the JSON.
        val user = UserData(
            zuid,
            emailId,
            displayName,
            isActive,
            accountId,
            AuthConfig.getInstance().scopes,
            sessionKey,
            true,
            "0",
            false,
            false,
            firstName,
            lastName
        )
        listener?.onSuccess(user)
    }
}
