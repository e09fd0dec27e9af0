/*
 * Holds whether to show the update banner, and the withClose flag.
 */
package com.zoho.zohoone.migration

data class ShowUpdateBanner(
    val showBanner: Boolean = false,
    val withClose: Boolean = false,
)
