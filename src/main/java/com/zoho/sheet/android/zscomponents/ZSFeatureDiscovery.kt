/*
 * Holds three distinct compile-time Int alignment codes: left 0, right 1, center 2.
 */
package com.zoho.sheet.android.zscomponents

object ZSFeatureDiscovery {
    const val ALIGN_LEFT = 0
    const val ALIGN_RIGHT = 1
    const val ALIGN_CENTER = 2
}
