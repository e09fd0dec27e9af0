/*
 * Holds a target sheet id and whether the switch to it happened.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

data class SheetSwitchState(val targetSheetId: String, val isSheetSwitched:Boolean)
