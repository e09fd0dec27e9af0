/*
 * Builds org.json request parameters that describe selections, using the sheet id array given at
 * construction. The single-cell helpers read only the first sheet id and write it with a row and
 * column under the keys "s", "r" and "c". The range helpers write objects with startRow, startCol,
 * endRow, endCol and an optional "id". A JSONException is caught for each element and printed or
 * logged, so callers get partial or empty output instead of an exception.
 */
package com.zoho.sheet.android.reader.network

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RequestParamConstructor {
    /**
     * When this is null or empty, the single-cell helpers return an empty object, getSheetList
     * returns null and rangeList returns an empty array.
     */
    var sheetArray: JSONArray? = null

    constructor(sheetArray: JSONArray?) {
        this.sheetArray = sheetArray
    }


    fun activeCellInActiveSheet(activeInfo: ActiveInfo): JSONObject {
        val activeCell = JSONObject()
        if (sheetArray != null && sheetArray!!.length() > 0) {
            try {
                val activeRow: Int = activeInfo.getActiveRow()
                val activeColumn = activeInfo.getActiveCol()
                // Only index 0 is read, so a sheetArray of ["a","b"] always names sheet "a".
                activeCell.put("s", sheetArray!!.getString(0))
                activeCell.put("r", activeRow)
                activeCell.put("c", activeColumn)
                // If an exception is caught, the same object is returned below, possibly holding
                // only the keys put before the failure.
                return activeCell
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return activeCell
    }


    /**
     * Uses the range's top-left corner, so a range starting at row 3, column 5 gives {"s": first
     * id, "r": 3, "c": 5}.
     */
    fun getActiveCellFromSheet(range: Range<*>): JSONObject {
        val idRangeList = JSONObject()
        if (sheetArray != null && sheetArray!!.length() > 0) {
            try {
                val startRow: Int = range.startRow
                val startCol: Int = range.startCol
                idRangeList.put("s", sheetArray!!.getString(0))
                idRangeList.put("r", startRow)
                idRangeList.put("c", startCol)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return idRangeList
    }


    fun getCustomRangeList(range: JSONArray?, activeId: Int?): JSONArray {
        val customRangeList = JSONArray()
        val newList = JSONArray()
        if (range != null && range.length() > 0) {
            for (i in 0 until range.length()) {
                val selectionProps = JSONObject()
                try {
                    // Each element is cast to Range, so the array must hold Range instances rather
                    // than JSON objects.
                    selectionProps.put("startRow",(range.get(i) as Range<*>).startRow)
                    selectionProps.put("startCol", (range.get(i) as Range<*>).startCol)
                    selectionProps.put("endRow", (range.get(i) as Range<*>).endRow)
                    selectionProps.put("endCol", (range.get(i) as Range<*>).endCol)
                    // An activeId of -1 means no "id" key. A null activeId passes this test, but
                    // org.json drops a key put with a null value, so only a non-null id other than
                    // -1 is written.
                    if (activeId == null || activeId != -1) {
                        selectionProps.put("id", activeId)
                    }
                    // Writing by index keeps each entry at its source position. If an earlier
                    // element failed, org.json fills the gap with null.
                    newList.put(i, selectionProps)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // The list is wrapped once, giving [[{...},{...}]]. getCustomMultiRangeList unwraps it
        // with getJSONArray(0).
        customRangeList.put(newList)
        return customRangeList
    }

    /**
     * Expects an array of range arrays and returns one list per inner array, for example
     * [[r1,r2],[r3]]. A failing inner array is logged and skipped, so later lists move down one
     * position.
     */
    fun getCustomMultiRangeList(range: JSONArray?, activeId: Int): JSONArray {
        val customRangeList = JSONArray()
        if (range != null && range.length() > 0) {
            for (i in 0 until range.length()) {
                try {
                    customRangeList.put(getCustomRangeList(range.getJSONArray(i), activeId)
                            .getJSONArray(0))
                } catch (e: JSONException) {
                    ZSLogger.LOGD(TAG, "getCustomMultiRangeList>>>> error:$e")
                }
            }
        }
        return customRangeList
    }

    /**
     * Nests the whole id array once, so ["a","b"] becomes [["a","b"]].
     */
    fun getSheetList(): JSONArray? {
        val sheetList = JSONArray()
        if (sheetArray != null && sheetArray!!.length() > 0) {
            sheetList.put(sheetArray)
            return sheetList
        }
        return null
    }

    /**
     * Produces one array per sheet id, in sheetArray order. A sheet missing from the map gets an
     * empty array, so the output still lines up with sheetArray.
     */
    fun rangeList(activeInfoMap: Map<String, ActiveInfo>): JSONArray {
        val rangeList = JSONArray()
        ZSLogger.LOGD("SheetArray ", "rangeList $sheetArray")
        if (sheetArray != null && sheetArray!!.length() > 0) {
            for (i in 0 until sheetArray!!.length()) {
                try {
                    ZSLogger.LOGD("SheetArray ", "SheetId " + sheetArray!!.getString(i))
                    val activeInfo: ActiveInfo? = activeInfoMap.get(sheetArray!!.getString(i))
                    ZSLogger.LOGD("SheetArray ", "activeInfo " + activeInfo + " " + (activeInfo == null))
                    val selectionProps = JSONArray()
                    if (activeInfo != null) {
                        val ranges = activeInfo.getRanges()
                        if (ranges != null) {
                            for (range in ranges) {
                                val jsonObject = JSONObject()
                                // A null range still adds an empty object, so the entry count
                                // matches the number of ranges.
                                if (range != null) {
                                    jsonObject.put("startRow",  range.startRow)
                                    jsonObject.put("startCol",  range.startCol)
                                    jsonObject.put("endRow",  range.endRow)
                                    jsonObject.put("endCol",  range.endCol)
                                    // Every range of a sheet carries the same active id, taken
                                    // from that sheet's ActiveInfo.
                                    jsonObject.put("id",  activeInfo.getActiveId())
                                }
                                selectionProps.put(jsonObject)
                            }
                        }
                    }
                    rangeList.put(i, selectionProps)
                } catch (je: JSONException) {
                    je.printStackTrace()
                }
            }
        }
        return rangeList
    }

    companion object{
        private const val TAG = "RequestParamConstructor"
    }
}
