/*
 * Lets callers read a pager's current page index and fractional offset.
 */
package com.zoho.sheet.android.zscomponents

interface PagerStateBridge {
    val currentPage: Int
    val currentPageOffset: Float
}
