/*
 * Implements an (Offset) -> Unit callback that ignores the offset it receives and asks the
 * FocusManager to move focus in direction c.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class DragFocusClearHandler(
    private val focusManager: FocusManager
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.moveFocus(FocusDirection.c)
    }
}
