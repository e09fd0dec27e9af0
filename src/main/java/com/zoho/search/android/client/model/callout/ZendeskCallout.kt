/*
 * Gathers the user, organization and ticket details of a Zendesk callout in mutable, mostly
 * nullable fields. It also stores resultType and zendeskModuleType alongside them, and keeps the
 * ticket's interactions as UserInteraction entries.
 */
package com.zoho.search.android.client.model.callout

import com.zoho.search.android.client.model.search.results.ZendeskResult

class ZendeskCallout : ExternalConnectorsCallout() {
    /**
     * Starts as an empty list rather than null.
     */
    var userInteractions: List<UserInteraction> = ArrayList()
    var email: String? = null
    var id: String? = null
    var name: String? = null
    var organizationID: String? = null
    var organizationName: String? = null
    var photo: String? = null
    var requesterName: String? = null
    var requesterImageURL: String? = null
    private var description: String? = null
    /**
     * Nullable Boolean, so null separates an unset value from false.
     */
    var active: Boolean? = null
    var resultType: String? = null
    var role: String? = null
    var status: String? = null
    var priority: String? = null
    var customStatus: String? = null
    var subject: String? = null
    var assigneeName: String? = null
    var updatedTime: String? = null
    var url: String? = null
    var zendeskModuleType: ZendeskResult.ZendeskModuleType? = null
}
