/*
 * Callback that flips the shared expanded flag, so successive calls alternate between open and
 * closed.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.runtime.MutableState

private class CollaboratorToggleExpanded(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
