/*
 * Tap callback that ignores the offset and calls setNoteViewVisibility(false, true) on the view
 * model.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.ui.geometry.Offset

internal class TapGestureVisibilityHandler(private val viewModel: NoteViewModel) :
    (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        viewModel.setNoteViewVisibility(false, true)
    }
}
