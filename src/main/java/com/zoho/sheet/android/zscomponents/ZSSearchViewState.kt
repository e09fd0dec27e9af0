/*
 * The two display states of a search view: expanded or closed.
 */
package com.zoho.sheet.android.zscomponents

enum class ZSSearchViewState {
    EXPANDED,
    CLOSED,
}
