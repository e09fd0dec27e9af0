/*
 * Holds the debug banner's values: nullable action and saved ids, a connection flag, and integer
 * counts that default to zero.
 */
package com.zoho.sheet.android.utils.debugBanner

data class BannerValues(
    var qaid: Long? = null,
    var xaid: Long? = null,
    var lastSavedActionId: Long? = null,
    var isPexConnected: Boolean = false,
    var lastSavedId: Long? = null,
    var lastXaidId: Long? = null,
    var reloadXaid:Long?=null,
    val clientFirstActionCount: Int = 0,
    val responseQueueSize: Int = 0
)
