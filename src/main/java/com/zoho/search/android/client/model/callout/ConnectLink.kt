package com.zoho.search.android.client.model.callout

/** A link shared in a Connect post. */
class ConnectLink {
    var title: String? = null
    var linkUrl: String? = null
    var description: String? = null
}
