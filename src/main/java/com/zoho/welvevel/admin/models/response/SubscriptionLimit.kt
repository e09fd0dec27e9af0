/*
 * Resource limits that Subscription embeds, mapped by their upper-case field names.
 */
package com.zoho.welvevel.admin.models.response

@Suppress("PropertyName")
class SubscriptionLimit {
    var REPORTS: String = ""
    var WORKFLOW: String = ""
    var THIRDPARTY_APPLICATIONS: Int = 0
}
