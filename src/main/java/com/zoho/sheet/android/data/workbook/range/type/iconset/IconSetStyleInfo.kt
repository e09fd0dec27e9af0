/*
 * Collects conditional icon styles as ConditionalStyleHolder entries in a copy-on-write list, so
 * the list can be iterated while entries are added.
 */
package com.zoho.sheet.android.data.workbook.range.type.iconset

import com.zoho.sheet.android.data.workbook.range.type.conditionalFormat.ConditionalStyleHolder
import java.util.concurrent.CopyOnWriteArrayList

class IconSetStyleInfo {
    var iconSetStyleList: CopyOnWriteArrayList<ConditionalStyleHolder> = CopyOnWriteArrayList()

    /**
     * Appends in call order and keeps duplicates.
     */
    fun addIconSetStyle(iconStyle: String?, hideCellContent: Boolean, defaultIconSize: Boolean) {
        iconSetStyleList.add(ConditionalStyleHolder(iconStyle, hideCellContent, defaultIconSize))
    }
}
