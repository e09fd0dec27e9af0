/*
 * Animates the note body's scroll back to the top on first composition and whenever noteContent
 * changes, including a change of selection alone.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun NoteBodyScrollReset(
    scrollState: ScrollState,
    noteContent: TextFieldValue
) {
    LaunchedEffect(key1 = noteContent) {
        scrollState.animateScrollTo(0)
    }
}
