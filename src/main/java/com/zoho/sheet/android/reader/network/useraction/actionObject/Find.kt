/*
 * Builds action 254, a find request anchored at one cell. Only the public constructor fills
 * values, rangeList and resourceId; the private one exists so it can delegate. values carries
 * eleven positional strings: the sheet list, the range list, the active cell, the search text, the
 * next, case-sensitive, formulas and exact-match flags, the traverse mode, the resource id and the
 * match-count flag.
 */
package com.zoho.sheet.android.reader.network.useraction.actionObject

import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.network.RequestParamConstructor
import org.json.JSONArray

class Find private constructor() : ActionObject{
    var actionId: Long = 0
    override var qActionId: Long
        get() = actionId
        set(id) { actionId = id }
    /**
     * Lateinit and privately set, so it is assigned only by the public constructor.
     */
    override lateinit var values: List<String?>
        private set
    override var rangeList: ArrayList<WRange<*>>? = null
        private set
    override val action: Int
        get() = 254
    override lateinit var resourceId: String

    constructor(rid:String, sheetId: String?, row: Int, column: Int, cellValue: String, isNext: Boolean, isCaseSensitive: Boolean, isExactMatch: Boolean, includeFormulas: Boolean, traverseMode: Int, activeInfo: ActiveInfo, activeInfoMap:Map<String, ActiveInfo>,getNoOfMatch:Boolean) : this() {
        // includeFormulas comes before isExactMatch here, unlike the constructor's parameter
        // order.
        values = listOf(RequestParamConstructor(JSONArray().put(sheetId)).getSheetList().toString(),
                RequestParamConstructor(JSONArray().put(sheetId)).rangeList(activeInfoMap).toString(),
                RequestParamConstructor(JSONArray().put(sheetId)).activeCellInActiveSheet(activeInfo).toString(),
                cellValue,
                isNext.toString(),
                isCaseSensitive.toString(),
                includeFormulas.toString(),
                isExactMatch.toString(),
                traverseMode.toString(),
                rid,
                getNoOfMatch.toString()
                )
        // The list is always created, so after construction rangeList is non-null even when it
        // stays empty.
        rangeList = java.util.ArrayList()
        // The range covers one cell, using row and column as both its start and its end.
        if(sheetId != null) rangeList!!.add(WRangeImpl<Any>(sheetId,row, column,row,column))
        resourceId = rid
    }
}
