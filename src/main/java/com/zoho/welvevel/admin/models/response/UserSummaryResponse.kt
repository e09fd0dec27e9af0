package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

/**
 * A response model that is returned as part of the API Response to the get particular user summary API
 *
 * @property summaryResponse The user summary for a particular user
 */
class UserSummaryResponse : CommonResponse() {

    /**
     * The response carries a list, yet callers read a single user's summary through userSummary.
     */
    @SerializedName("summary")
    var summaryResponse: List<Summary>? = null

    val userSummary: Summary?
        get() {
            // Only the first entry is read. This is null when the response has no summary key.
            summaryResponse?.let {
                return it.firstOrNull()
            }
            return null
        }

    /**
     * Counts arrive as strings and default to empty, but a JSON null can still replace that
     * default.
     */
    class Summary {
        /**
         * The number of app in a user account
         */
        @SerializedName("apps_count")
        var appsCount: String? = ""

        /**
         * The number of groups a particular user is associated with
         */
        @SerializedName("groups_count")
        var groupsCount: String? = ""

        /**
         * The value representing the last login time of the user
         */
        @SerializedName("last_login_time")
        var lastLoginTime: String? = ""
    }
}
