package com.zoho.search.android.client.model.search.results

/**
 * A Connect post (feed, blog or forum) found by search.
 */
class ConnectResult(portalID: String?, positionIndex: Int, entityID: String?) :
    AbstractSearchResult("connect", portalID, positionIndex, entityID) {

    enum class PostType { FEEDS, FORUMS }

    var title: String? = null
    var author: String? = null
    var url: String? = null
    var pname: String? = null
    var zuid: Long = 0
    var hasAttachment = false
    var postType: PostType = PostType.FEEDS

    /** The stream's last modified time, in milliseconds. */
    var time: Long = 0

    fun setHasAttach(hasAttach: Boolean) {
        hasAttachment = hasAttach
    }

    fun setStreamModifiedTime(streamModifiedTime: Long) {
        time = streamModifiedTime
    }
}
