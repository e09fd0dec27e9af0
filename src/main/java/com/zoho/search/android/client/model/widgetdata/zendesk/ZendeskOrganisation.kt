/*
 * Holds an organisation's id and name plus private default and enabled flags.
 */
package com.zoho.search.android.client.model.widgetdata.zendesk

class ZendeskOrganisation {
    var orgID: String? = null
    var orgName: String? = null
    private var isDefault: Boolean = false
    private var isEnabled: Boolean = false
}
