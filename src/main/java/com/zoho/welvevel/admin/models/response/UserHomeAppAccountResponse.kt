package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.UserHomeAppAccount

/**
 * A response model class that is returned as part of the API Response to the list of home app accounts API
 *
 * @property appAccounts The list of home app accounts to which the users are assigned to
 */

class UserHomeAppAccountResponse: CommonResponse() {

    /**
     * Stays null rather than empty when the response lacks the appaccounts key, so check before
     * iterating.
     */
    @SerializedName("appaccounts")
    var appAccounts: List<UserHomeAppAccount>? = null
}
