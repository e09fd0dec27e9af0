/*
 * Builds action 55 for one sheet range. Its values hold four parameters in a fixed order: the
 * sheet list, the given value, the range list built from activeInfoMap, and the resource id.
 * qActionId reads and writes the actionId field.
 */
package com.zoho.sheet.android.reader.network.useraction.actionObject

import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.network.RequestParamConstructor
import org.json.JSONArray

class ComputeSum(sheetId: String?, startRow: Int, startCol: Int, endRow: Int, endCol: Int, value:String?, rid:String,activeInfoMap:Map<String, ActiveInfo>) :ActionObject{
    var actionId:Long = 0
    override var qActionId:Long
        get() = actionId
        set(id) { actionId = id }
    override val rangeList:ArrayList<WRange<*>> = ArrayList()
    override val action: Int = 55
    override var resourceId: String = rid
    override val values: List<String?>

    init {
        // With a null sheetId, rangeList stays empty but values are still built.
        if(sheetId != null) rangeList.add(WRangeImpl<Any>(sheetId,startRow,startCol,endRow,endCol))
        // Values are positional, so their order must stay as shown.
        values = listOf(RequestParamConstructor(JSONArray().put(sheetId)).getSheetList().toString(),
                value,
                RequestParamConstructor(JSONArray().put(sheetId)).rangeList(activeInfoMap).toString(),
                rid)
    }
}
