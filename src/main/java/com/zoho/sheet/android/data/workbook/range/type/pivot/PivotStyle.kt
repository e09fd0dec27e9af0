package com.zoho.sheet.android.data.workbook.range.type.pivot

import org.json.JSONArray
import org.json.JSONObject

/**
 * Pivot style for Styling the pivot elements
 */
class PivotStyle(
        var dfRange: JSONArray?,
        var gridRange: JSONArray?,
        var pageFilterStartRow: Int,
        var rowHeaderRangeMap: JSONObject?,
        var subTotalRowMap: JSONObject?,
        var subTotalColMap: JSONObject?,
        var subTotalCellMap: JSONObject?) {
}
