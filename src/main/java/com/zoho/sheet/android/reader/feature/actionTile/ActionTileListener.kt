/*
 * Listener base whose range-link callback does nothing unless a subclass overrides it.
 */
package com.zoho.sheet.android.reader.feature.actionTile

import com.zoho.sheet.android.data.workbook.range.WRange

abstract class ActionTileListener {
    open fun onRangeLinkOpen(rng: WRange<Any>) {}

}
