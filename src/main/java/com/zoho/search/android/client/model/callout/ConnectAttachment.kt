package com.zoho.search.android.client.model.callout

/** A file attached to a Connect post. */
class ConnectAttachment {
    var fileId: Long = 0
    var name: String? = null
    var size: String? = null
}
