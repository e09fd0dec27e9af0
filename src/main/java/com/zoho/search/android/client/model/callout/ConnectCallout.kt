/*
 * Holds the fields of a Connect callout result as mutable properties, most of them nullable, with
 * postType defaulting to FEEDS.
 */
package com.zoho.search.android.client.model.callout

import com.zoho.search.android.client.model.search.results.ConnectResult

class ConnectCallout : AbstractCalloutResult() {
    var url: String? = null
    var content: String? = null
    var pName: String? = null
    /**
     * zuid and time start at 0 rather than null.
     */
    var zuid: Long = 0
    var time: Long = 0
    var postType: ConnectResult.PostType = ConnectResult.PostType.FEEDS
    var author: String? = null
    var comments: List<ConnectComment>? = null
    var links: List<ConnectLink>? = null
    var attachments: List<ConnectAttachment>? = null
    /**
     * Starts at 0, and the private setter keeps callers outside the class from assigning it.
     */
    var numberOfComments = 0
        private set
    var categories: List<ConnectForumCategory>? = null
}
