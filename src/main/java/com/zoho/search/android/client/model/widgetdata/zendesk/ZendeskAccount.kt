/*
 * Describes one account with its enabled flag, identifiers and organisations, which stay null or
 * false until set.
 */
package com.zoho.search.android.client.model.widgetdata.zendesk

class ZendeskAccount {
    var isEnabled = false
    var accountID: String? = null
    var mailId: String? = null
    var appID: String? = null
    private var serviceName: String? = null
    var organisationList: List<ZendeskOrganisation>? = null
}
