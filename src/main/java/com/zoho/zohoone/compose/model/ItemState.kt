/*
 * Represents one slot as either a placeholder, a loaded NavEntry, or hidden.
 */
package com.zoho.zohoone.compose.model

sealed class ItemState {
    object PlaceholderState : ItemState()
    data class ItemLoaded(val item: NavEntry) : ItemState()
    object HiddenState : ItemState()
}
