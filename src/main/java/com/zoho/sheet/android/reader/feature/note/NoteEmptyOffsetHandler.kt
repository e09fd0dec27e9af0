/*
 * Shared tap callback that accepts an offset and does nothing.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.ui.geometry.Offset

internal object NoteEmptyOffsetHandler : (Offset) -> Unit {

    override fun invoke(offset: Offset) {

    }
}
