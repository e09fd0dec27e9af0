/*
 * Checks a sheet-range expression and works out whether it is a valid cell, row span, column span
 * or area, which sheet it targets, and whether it names a hidden sheet. All the work runs from
 * init. validateExpression matches the lowercased text against the workbook pattern and takes the
 * sheet-name and range groups from it. It then resolves the sheet id from sheetProperties, checks
 * the range text with validateRange1 or validateCell, and builds range through
 * checkForSplitingRowCol and parseRange. validateForHiddenSheet then scans each
 * semicolon-separated part for a hidden sheet, and results are left in the mutable fields these
 * steps share.
 */
package com.zoho.sheet.android.data.workbook.range.validator

import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.utils.ZSLogger
import java.util.Locale
import java.util.regex.Pattern

/**
 * maxRows and maxCols bound the valid zero-based indexes (rows 0..maxRows-1, columns 0..maxCols-1)
 * and also serve as the end value of whole-column and whole-row spans.
 */
class RangeValidatorImpl (activeSheetId: String?, sheetProperties: List<SheetProperties>?,expression :String, val maxRows:Int,val maxCols:Int) : RangeValidator
{
    // Set by validateExpression; checkForSplitingRowCol only builds range while this is true.
    override var isValidRange:Boolean = false
    // True when the sheet part of the expression names a sheet in sheetProperties, compared
    // ignoring case.
    var isSheetAvailable:Boolean = false
    // Read by the isRelative getters: -1 means relative, 0 start, positive end; init sets it to
    // -1.
    var dollarPosition = 0
    var activeSheetId: String? = null
    // Starts as activeSheetId and is replaced by the id of a named sheet once one is found; a null
    // id leaves range null.
    var sheetId:String? = null
    override var range: WRange<Any>? = null
    // Set true whenever checkForSplitingRowCol runs on a valid range, including a single cell.
    override var isContainingCellRange:Boolean = false
    val sheetProperties:List<SheetProperties>?
    override var isHiddenRange: Boolean = false

    override val isRelativeRange: Boolean
        get() = dollarPosition == -1

    override val isRelativeStartRange: Boolean
        get() = dollarPosition == 0

    override val isRelativeEndRange: Boolean
        get() = dollarPosition > 0

    init{
        dollarPosition = -1;
        this.activeSheetId = activeSheetId
        this.sheetProperties = sheetProperties
        // The text is lowercased because convertToColumnNumber counts letters from lowercase 'a'.
        validateExpression(expression.trim { it <= ' ' }.lowercase(Locale.ROOT))
        // Repeats the same whitespace trim by hand but on the original-case text; for an all-blank
        // expression start ends at the length and the substring is empty.
        var end = expression.length-1;
        var start = 0;
        var isNormalChar = false;
        while (start <= end) {
            if (!isNormalChar) {
                val currentChar:Char = expression.get(start);
                val isEmptyChar:Boolean = currentChar <= ' ';
                if (!isEmptyChar) {
                    isNormalChar = true;
                } else {
                    start++;
                }
            } else {
                val currentChar:Char = expression.get(end);
                val isEmptyChar = currentChar <= ' ';
                if (isEmptyChar) {
                    end--;
                } else {
                    break;
                }
            }
        }

        // Runs after validation and only sets isHiddenRange, whatever isValidRange turned out to
        // be.
        validateForHiddenSheet(expression.subSequence(start, end+1).toString());
    }

    // Three shapes are handled: letters on both sides of a colon give columns with rows
    // 0..maxRows, digits on both sides give rows with columns 0..maxCols, and anything else is
    // read as cell references, e.g. 'b2:d5' gives rows 1..4 and columns 1..3.
    private fun checkForSplitingRowCol(exp:String): WRange<Any>?
    {
        if (isValidRange)
        {
            isContainingCellRange = true
            // This placeholder is needed because parseRange only rebuilds range when range is
            // non-null; with a null sheetId the result stays null.
            range = sheetId?.let { WRangeImpl<Any>(it,0,0,0,0) }
            val tempExp = exp.split(":".toRegex()).toTypedArray()
            if (tempExp.size > 1 && tempExp[0].matches("[a-zA-Z]*".toRegex()) && tempExp[1].matches("[a-zA-Z]*".toRegex())) {
                val startCol = convertToColumnNumber(tempExp[0])
                val endCol = convertToColumnNumber(tempExp[1])
                val startRow = 0// Indicates first row
                val endRow = maxRows // Indicates last row
                range = parseRange(sheetId,startRow,startCol,endRow,endCol)
                return range
            }
            if (tempExp.size > 1 && tempExp[0].matches("[0-9]*".toRegex()) && tempExp[1].matches("[0-9]*".toRegex())) {
                val startRow = tempExp[0].toInt() - 1
                val endRow = tempExp[1].toInt() - 1
                val endCol = maxCols//Indicates the last column
                range?.startRow = startRow
                range?.startCol = 0
                range?.endRow = endRow
                range?.endCol = endCol

                range = parseRange(sheetId,startRow, 0, endRow, maxCols)

                return range
            }
            var startRow:Int
            var endRow:Int
            var startCol = 0
            var endCol = 0

            // A reference such as '$a$1' is split at the letter-to-digit boundary into '$a$' and
            // '1'; convertToColumnNumber skips the '$' signs, and a missing row part means row 0.
            if (!tempExp[0].matches("[0-9]+".toRegex())) {
                val cell = tempExp[0]
                val firstRangeCols = cell.split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
                startCol = convertToColumnNumber(firstRangeCols[0])
                startRow =
                    if (firstRangeCols.size > 1) firstRangeCols[1].toInt() - 1 else 0
            } else {
                startRow = tempExp[0].toInt() - 1
            }
            // A letters-only second part (e.g. 'c' in 'a1:c') runs to maxRows, a digits-only one
            // spans columns to maxCols, and no second part makes a single cell.
            if (tempExp.size > 1 && !tempExp[1].matches("[0-9]+".toRegex())) {
                val cell = tempExp[1]
                val secondRangeCols = cell.split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
                endCol = convertToColumnNumber(secondRangeCols[0])
                endRow =
                    if (secondRangeCols.size > 1) secondRangeCols[1].toInt() - 1 else maxRows
            } else {
                if (tempExp.size > 1) {
                    endRow = tempExp[1].toInt() - 1
                    endCol = maxCols
                } else {
                    endRow = startRow
                    endCol = startCol
                }
            }
            range = parseRange(sheetId,startRow,startCol,endRow,endCol)
        }
        return range
    }

    // Case-insensitive name lookup; gives false when sheetProperties is null.
    private fun checkSheet(tempSheetName:String):Boolean
    {
        var isSheetAvailable = false
        sheetProperties?.let {
            val sheetList = sheetProperties!!
            for (i in sheetList.indices) {
                val sheet = sheetList[i]
                if (tempSheetName.equals(sheet.name, ignoreCase = true)) {
                    isSheetAvailable = true
                    break
                }
            }
        }
        return isSheetAvailable
    }

    // If either axis is reversed, range gets both axes written swapped and true is returned; range
    // must be non-null or the !! throws.
    fun checkForRange( startRow:Int,  startCol:Int,  endRow:Int,  endCol:Int): Boolean
    {
        if (endRow < startRow || endCol < startCol)
        {
            range!!.startRow = endRow
            range!!.endRow = startRow
            range!!.startCol = endCol
            range!!.endCol = startCol
            return true
        }
        return false
    }

    // Reads letters as a base-26 number with a=1, skipping '$', then subtracts one to make it
    // zero-based: 'ab' gives 1*26+2 = 28, then 27. An empty name gives -1, which the bound checks
    // reject.
    private fun convertToColumnNumber(colName: String): Int
    {
        var column = 0
        for (alphaChar in colName.toCharArray())
        {
            val alphaChars = alphaChar.code
            if (alphaChars != 36)
            {
                column = column * 26 + (alphaChars - 'a'.code + 1)
            }
        }
        column--
        return column
    }

    // Returns the hidden flag of the first sheet whose name matches ignoring case, or false if
    // none does.
    private fun getSheetByNameIsHidden(sheetName: String): Boolean {
        sheetProperties?.let {
            val list = sheetProperties!!
            for (i in list.indices) {
                if (list[i].name.equals(sheetName, ignoreCase = true)) {
                    return list[i].isHiddenSheet
                }
            }
        }
        return false
    }

    // Id of the first sheet whose name matches ignoring case, or null.
    private fun getSheetId(sheetName:String?):String?{
        sheetProperties?.let {
            for (element in sheetProperties!!) {
                if (element.name.equals(sheetName, ignoreCase = true))
                    return element.id
            }
        }
        return null
    }

    // Writes the bounds into the current range, then replaces it with a new WRangeImpl for
    // sheetId; the result stays null if range or sheetId is null.
    private fun parseRange(sheetId:String?,startRow:Int, startCol:Int, endRow:Int, endCol:Int):WRange<Any>?{
        range?.startRow = startRow
        range?.startCol = startCol
        range?.endRow = endRow
        range?.endCol = endCol
        range = range?.let { sheetId?.let { id -> WRangeImpl<Any>(id, it.startRow, it.startCol, it.endRow, it.endCol) } }
        return range
    }

    // A second part must share the first part's shape: both letters-only or neither, and both
    // digits-only or neither. A pure column or row within bounds returns flag, so the caller
    // decides whether those count. Otherwise the text must be a cell whose indexes fit, e.g. 'b12'
    // gives column 1 and row 11. An empty part fails the letter check, then throws on toInt and
    // returns false.
    private fun validateCell(exp:String, isSecondExpression:Boolean, firstExpression:String?, flag:Boolean):Boolean {
        try {
            var tempExp = exp
            if (isSecondExpression) {
                if ((firstExpression!!.matches("[a-zA-Z]*".toRegex()) && !tempExp.matches("[a-zA-Z]*".toRegex())) || (!firstExpression.matches("[a-zA-Z]*".toRegex()) && tempExp.matches("[a-zA-Z]*".toRegex())))
                {
                    return false
                }
                if ((firstExpression.matches("[0-9]*".toRegex()) && !tempExp.matches("[0-9]*".toRegex())) || (!firstExpression.matches("[0-9]*".toRegex()) && tempExp.matches("[0-9]*".toRegex())))
                {
                    return false
                }
            }
            if (tempExp.matches("[a-zA-Z]*".toRegex()))
            {
                tempExp = tempExp.lowercase()
                val colNumber : Int= convertToColumnNumber(tempExp)
                if ((colNumber in 0..maxCols-1))
                {
                    return flag
                }
            }
            if (tempExp.matches("[0-9]*".toRegex()))
            {
                val rowNumber : Int = tempExp.toInt() - 1
                if ((rowNumber in 0..maxRows-1))
                {
                    return flag
                }
            }
            var tempStartCol: Int
            var tempEndRow: Int
            if (!tempExp.matches("[0-9]+".toRegex())) {
                val rangeCell = tempExp.lowercase().split("(?<=\\D)(?=\\d)".toRegex()).toTypedArray()
                tempStartCol = convertToColumnNumber(rangeCell[0])
                tempEndRow = if (rangeCell.size > 1) rangeCell[1].toInt() - 1 else maxRows
            } else {
                tempEndRow = tempExp.toInt() - 1
                tempStartCol = maxCols
            }
            return tempStartCol in 0..maxCols-1 && tempEndRow in 0..maxRows-1
        }catch (e: NumberFormatException) {
            // Non-numeric row part: the cell is invalid
        }
        return false
    }

    // Only when the whole expression matches and the pattern has more than two groups, group 2 is
    // taken as the sheet part and group 6 as the range part.
    private fun validateExpression(expression:String){
        ZSLogger.LOGD("RangeValidatorImpl ","expression "+expression)
        sheetId = activeSheetId

        val pattern = Pattern.compile(WorkbookUtil.getPatternForSheetValidation(maxRows, maxCols))
        val matcher = pattern.matcher(expression)
        var rangeMatch:String? = ""
        var sheetNameMatch:String? = ""
        if (matcher.matches()) {
            ZSLogger.LOGD("RangeValidatorImpl ", "match found  " + matcher.hitEnd() + " " + WorkbookUtil.isSheetNameWithSpecialCharactersReleased)
            try {
                ZSLogger.LOGD("RangeValidatorImpl ", "match group count  " + matcher.groupCount())
                for (i in 0 until matcher.groupCount()) {
                    ZSLogger.LOGD("RangeValidatorImpl ", " groups   " + i + "  " + matcher.group(i))
                }
                sheetNameMatch = if(matcher.groupCount() > 2) matcher.group(2) else ""
                rangeMatch =  if(matcher.groupCount() > 2) matcher.group(6) else ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //Find sheetProperties
        sheetNameMatch?.let {
            // The sheet part ends in a '.' separator: the text before the last dot, with quotes
            // removed, is the sheet name, and a found sheet marks the expression valid and
            // switches sheetId to it.
            if (it.isNotEmpty()&&it.contains(".")){
                val i = it.lastIndexOf(".")
                if (i!=-1){
                    sheetNameMatch =  it.substring(0,i).replace("'","")
                }else{
                    sheetNameMatch = it.replace("'","")

                }
                sheetNameMatch?.let {
                    isSheetAvailable = checkSheet(it)
                    if (isSheetAvailable&&getSheetId(it) != null)
                    {
                        isValidRange = true
                        sheetId = getSheetId(it)
                    }
                }

            }

        }
        //Find range
        rangeMatch?.let {
            if(it.isNotEmpty()){
                // Unless group 2 came back null, the range is rejected when no known sheet was
                // found.
                if (sheetNameMatch != null && !isSheetAvailable) {
                    isValidRange = false;
                    range = null;
                }else if (it.contains(":")) {
                    // Colon ranges reach checkForSplitingRowCol with '$' signs still in place.
                    isValidRange = validateRange1(it);
                    range = checkForSplitingRowCol(it);
                } else {
                    // flag false makes a bare column or row invalid here, so only a cell such as
                    // 'c7' passes.
                    isValidRange = validateCell(it.replace("$",""), false, null, false);
                    range = checkForSplitingRowCol(rangeMatch!!.replace("$",""));
                }
            }
        }

        ZSLogger.LOGD("RangeValidatorImpl ","Range   "+isValidRange+" "+range+"  "+isSheetAvailable+"  "+expression)
    }



    // For each ';'-separated part not starting with '!' or '.', the sheet name is the text before
    // '!' or before the last '.', with quotes removed; the first hidden match sets isHiddenRange
    // and stops the scan.
    private fun validateForHiddenSheet(expression: String) {
        val rangeExpressions = expression.split(";".toRegex()).toTypedArray()
        for (currentRangeExpression in rangeExpressions) {
            if (!currentRangeExpression.startsWith("!") && !currentRangeExpression.startsWith(".")) {
                var currentRangeExpressionSplit: Array<String>? = null
                if (currentRangeExpression.contains("!")) {
                    currentRangeExpressionSplit =
                        currentRangeExpression.split("!".toRegex()).toTypedArray()
                } else if (currentRangeExpression.contains(".")) {
                    currentRangeExpressionSplit =
                        currentRangeExpression.split("\\.".toRegex()).toTypedArray()
                    val i = currentRangeExpression.lastIndexOf(".")
                    val sheetName = currentRangeExpression.substring(0, i)
                    currentRangeExpressionSplit[0] = sheetName
                }
            // A part with neither separator names no sheet and is skipped.
            if (currentRangeExpressionSplit == null || currentRangeExpressionSplit.size == 0) {
                continue
            }
            val sheetName = currentRangeExpressionSplit[0].replace("'", "")
            if (sheetName.isNotEmpty() && getSheetByNameIsHidden(sheetName)) {
                isHiddenRange = true
                break
            }
        }
    }
    }

    // Allows at most one colon. With two parts the second is checked first against the first's
    // shape, both with flag true so whole columns or rows are allowed. A lone part uses flag false
    // and is rejected if exp still contains a colon.
    private fun validateRange1(exp:String):Boolean{
        val cellRange = exp.split(":".toRegex()).toTypedArray()
        if (cellRange.size > 2) {
            return false
        }
        var firstCellValid = false
        var isSecondCellValid = true
        if (cellRange.isNotEmpty()) {
            if (cellRange.size > 1) {
                isSecondCellValid = validateCell(cellRange[1], true, cellRange[0], true)
                if (isSecondCellValid) {
                    firstCellValid = validateCell(cellRange[0], false, null, true)
                } else
                    firstCellValid = false
            } else {
                firstCellValid = validateCell(cellRange[0], false, null, false)
                isSecondCellValid = !exp.contains(":")
            }
        }
        return firstCellValid && isSecondCellValid
    }
}
