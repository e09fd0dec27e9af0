/*
 * Holds an optional accounts list and the service name given to the constructor.
 */
package com.zoho.search.android.client.model.widgetdata.zendesk

class ZendeskWidgetData internal constructor(serviceName: String) {
    var accountsList: List<ZendeskAccount>? = null
    private var serviceName:String? = serviceName
}
