/*
 * Describes a queued user action: its action code, queue id, resource id, ranges and ordered
 * string parameters.
 */
package com.zoho.sheet.android.reader.network.useraction.actionObject

import com.zoho.sheet.android.data.workbook.range.WRange

interface ActionObject {
    val action: Int
    var qActionId:Long
    var resourceId: String
    val rangeList:ArrayList<WRange<*>>?
    val values: List<String?>?
}
