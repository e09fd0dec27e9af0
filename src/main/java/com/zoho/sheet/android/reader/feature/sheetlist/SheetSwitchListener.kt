/*
 * Callback that reports whether a sheet switch happened, with a sheet id that may be null.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

interface SheetSwitchListener {
    fun onSheetSwitched(switched: Boolean, sheetId: String?)
}
