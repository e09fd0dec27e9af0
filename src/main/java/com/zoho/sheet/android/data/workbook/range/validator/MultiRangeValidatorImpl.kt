/*
 * Parses an expression listing several ranges, checks each piece with RangeValidatorImpl, and
 * groups the accepted ranges by sheet id. The init block validates first; only on success does
 * getMultiRangeMap turn the parallel lists multiRangeList and multiSheetList into a per-sheet
 * JSONArray map and a WRange list. getRange and getRangeList then read those results, and
 * userActionParamConstructor packs the map into a two-part JSONArray.
 */
package com.zoho.sheet.android.data.workbook.range.validator

import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import org.json.JSONArray
import java.util.regex.Matcher
import java.util.regex.Pattern

class MultiRangeValidatorImpl(multiRangeExpression: String, val activeSheetId: String?, val sheetList: List<SheetProperties>?,
                              val maxRows : Int, val maxCols : Int) {
    /**
     * Holds sheet ids in the same order as multiRangeList, so getMultiRangeMap can pair each range
     * with its sheet by position.
     */
    var multiSheetList: MutableList<String> = ArrayList()
    var multiRangeList: MutableList<Range<Any>> = ArrayList()
    /**
     * Starts true and is ANDed with every valid piece's flag. It ends true only if all pieces are
     * hidden, or if no piece matched.
     */
    var isHiddenRange = true
    /**
     * Keyed by sheet id; each array holds that sheet's ranges in match order.
     */
    private var multiRangeMap: MutableMap<String, JSONArray> = HashMap()
    private var multiWRangeList: ArrayList<WRange<SelectionProps>> = ArrayList()
    var isValidRange = false

    init {
        isValidRange = this.validateMultiRangeExpression(multiRangeExpression)
        if(isValidRange){
            this.getMultiRangeMap(multiSheetList, multiRangeList)
        }
    }

    /**
     * Walks both lists in step and stops at the shorter one, rebuilding both outputs from scratch.
     * JSONArray.put returns the same array, so the reassignment keeps appending to that sheet's
     * existing array.
     */
    private fun getMultiRangeMap(name: List<String>, srcRange: List<Range<Any>>): Map<String, JSONArray> {
        multiRangeMap = HashMap()
        multiWRangeList = ArrayList()
        val rangeItr = srcRange.iterator()
        val nameItr = name.iterator()
        while (rangeItr.hasNext() && nameItr.hasNext()) {
            val range = rangeItr.next()
            val sheetName = nameItr.next()
            multiWRangeList.add(WRangeImpl(sheetName, range.startRow, range.startCol, range.endRow, range.endCol))
            try {
                if (multiRangeMap.containsKey(sheetName)) {
                    multiRangeMap[sheetName] = multiRangeMap[sheetName]!!.put(range)
                } else {
                    multiRangeMap.put(sheetName, JSONArray().put(range))
                }
            } catch (ne: NullPointerException) {
            }
        }
        return multiRangeMap
    }

    private fun validateMultiRangeExpression(multiExpr: String): Boolean {
        if (multiExpr.length == 0)
            return false

        try {
            val pattern: Pattern = Pattern.compile(WorkbookUtil.getPatternForSheetValidation(maxRows, maxCols))
            val matcher: Matcher = pattern.matcher(multiExpr)
            while (matcher.find()) {
                // Group 1 is read only when the pattern has more than one capture group; it holds
                // one range piece.
                if (matcher.groupCount() > 1) {
                    var exp: String? = matcher.group(1)
                    if (exp != null && exp.length > 0) {
                        // drop a trailing ';' separator
                        if (exp.contains(";")) {
                            var chars: CharArray = exp.toCharArray()
                            // Only a ';' in the final position is cut, so "Sheet1!A1:B2;" becomes
                            // "Sheet1!A1:B2".
                            if (chars[exp.length - 1] == ';') {
                                exp = exp.substring(0, exp.lastIndexOf(";"))
                            }
                        }
                        if (exp.length > 0) {
                            val validator: RangeValidator = RangeValidatorImpl(activeSheetId, sheetList, exp, maxRows, maxCols)
                            if(validator.isValidRange) {
                                isHiddenRange = isHiddenRange && validator.isHiddenRange
                                val range = validator.range
                                if (range != null) {
                                    multiRangeList.add(range)
                                    val sheetId = range.sheetId
                                    if (sheetId != null) {
                                        multiSheetList.add(sheetId)
                                    }
                                }
                            } else {
                                // One invalid piece rejects the whole expression. Pieces accepted
                                // before it stay in the lists, but init then skips building the
                                // map, so getRange returns an empty map.
                                return false
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached when nothing matched, so an expression with no recognised piece still
        // counts as valid.
        return true
    }

    fun getRange(): Map<String, JSONArray> {
        return multiRangeMap
    }

    fun getRangeList(): ArrayList<WRange<SelectionProps>> {
        return multiWRangeList
    }

    /**
     * Sorted keys give a fixed order. For example, {s2:[r3], s1:[r1,r2]} becomes
     * [[["s1"],["s2"]],[[r1,r2],[r3]]], with each name wrapped in its own array and the range
     * arrays matching by index.
     */
    fun userActionParamConstructor(): JSONArray{
        val nameObj = JSONArray()
        val rangeObj = JSONArray()
        var keyArr: MutableList<String> = ArrayList(multiRangeMap.keys)
        keyArr.sort()
        for (key in keyArr) {
            val keys = JSONArray()
            keys.put(key)
            nameObj.put(keys)

            val rangeArr = multiRangeMap[key]
            rangeObj.put(rangeArr)
        }
        val multiObj = JSONArray()
        multiObj.put(nameObj)
        multiObj.put(rangeObj)
        return multiObj
    }
}
