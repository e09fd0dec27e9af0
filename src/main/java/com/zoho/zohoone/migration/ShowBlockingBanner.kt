/*
 * Holds whether to show the blocking banner, and a time.
 */
package com.zoho.zohoone.migration

data class ShowBlockingBanner(
    val showBanner: Boolean = false,
    val time: Long,
)
