/*
 * Mutable holder of an optional sheet id, range and two flags; every field has a default.
 */
package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.data.workbook.range.Range

data class GotoRange(
    var sheetId: String? = null,
    var rng: Range<Any>? = null,
    var doCheckForHiddenRange: Boolean = false,
    var isUndoRedo: Boolean = false
)
