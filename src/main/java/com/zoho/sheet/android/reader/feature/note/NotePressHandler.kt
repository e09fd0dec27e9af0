/*
 * Modifier extension that installs a tap detector whose press and tap callbacks do nothing. The
 * Unit key keeps the detector from restarting on recomposition.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun Modifier.NotePressHandler() = this.pointerInput(key1 = Unit) {
    detectTapGestures(onPress = {}, onTap = NoteEmptyOffsetHandler)
}
