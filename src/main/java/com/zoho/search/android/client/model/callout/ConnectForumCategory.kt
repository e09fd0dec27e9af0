package com.zoho.search.android.client.model.callout

/** A forum category that a Connect post belongs to. */
class ConnectForumCategory {
    var id: Long = 0
    var name: String? = null
    var bgColor: String? = null
    var type: String? = null
    var url: String? = null
}
