/*
 * Names the sheet menu actions that ZSSheetMenuState.latestSheetMenuAction can record.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

enum class ZSSheetMenuOption {
    INSERT,
    COPY,
    DUPLICATE,
    PASTE,
    DELETE
}
