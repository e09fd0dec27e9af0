package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.SecurityPolicy

/**
 * A child security policy model assigned to the registered user
 *
 * @property domainName The name of the service to which the security policy is assigned
 */
class UserSecurityPolicy: SecurityPolicy() {

    @SerializedName("is_excluded")
    var isExcluded: Boolean? = null

    /**
     * Only domainName is compared, so isExcluded and every other field are ignored by contains and
     * similar list lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserSecurityPolicy && domainName == other.domainName
    }

    override fun hashCode(): Int {
        return domainName?.hashCode() ?: 0
    }
}
