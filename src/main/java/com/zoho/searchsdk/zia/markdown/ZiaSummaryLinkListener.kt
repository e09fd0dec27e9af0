package com.zoho.searchsdk.zia.markdown

/**
 * Callback for link clicks in a rendered Zia summary; receives the linked [queryIds].
 */
interface ZiaSummaryLinkListener {
    /**
     * Gets every query id tied to the clicked link, which may be more than one.
     */
    fun onLinkClicked(queryIds: List<Int>)
}
