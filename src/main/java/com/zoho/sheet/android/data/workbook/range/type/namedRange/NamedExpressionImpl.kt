/*
 * Builds the formula text of a defined name from a JSON expression tree and keeps that text in
 * step as the ranges it refers to change. The constructor walks the tree once through
 * getExpression, which recurses over child nodes, appends each node's text to one growing string
 * and records the root's kind. Range nodes register a NameRange in rangeList, and their reference
 * children widen that range's row and column bounds. The fields valueObj, operationSym,
 * tempRangeString, isRangeCompleted and NRSheetId carry state between recursive calls, so the
 * result depends on child order. Afterwards, genNamedExpWithRange and updateNameExpression
 * regenerate each NameRange's text and either overwrite the whole expression, for named ranges, or
 * substitute the old range text inside it.
 */
package com.zoho.sheet.android.data.workbook.range.type.namedRange

import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.validator.RangeValidatorImpl
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * sheetList maps sheet ids to properties for resolving sheet names, while maxRows and maxCols
 * bound every NameRange created during parsing and the validator used for error nodes.
 */
class NamedExpressionImpl constructor(
        sheetList: Map<String, SheetProperties>?,
        actCellRange: Range<SelectionProps>,
        actSheetId: String?,
        actSheetName: String?,
        resourceId: StringBuffer,
        expressionName: String,
        expressionPosition: Int,
        expressionPropObj: JSONObject,
        scope: String,
        comment: String,
        sheetPropertiesList: List<SheetProperties>?,
        maxRows: Int,
        maxCols: Int
) : NamedExpression {

    private val workSheetList: Map<String, SheetProperties>?
    private val expPropObj: JSONObject
    private var expName: String? = null
    private var expPosition: Int = 0
    /**
     * Symbol of the most recent operation node read, written between that node's children.
     */
    private var operationSym: String? = null
    /**
     * Text from a range's reference child that is not its last one; it is passed back into
     * getRangeStr for the next reference.
     */
    private var tempRangeString: String? = null
    private val activeCellRange: Range<SelectionProps>
    /**
     * Range that the previous updateNameExpression call generated new text against, so its text is
     * what the next call searches for.
     */
    private var lastActiveRange: Range<SelectionProps> = actCellRange
    private val activeSheetName: String?
    private val activeSheetId: String?
    private var scope: String? = null
    private var comment: String? = null
    /**
     * Sheet id from the latest "asn" value, the active sheet id when that value does not resolve,
     * or "#REF!"; a range node reads it when creating its NameRange.
     */
    var NRSheetId: String? = null
    /**
     * Starts empty in init and is filled by getExpression with one NameRange for each range node
     * whose sheet resolves.
     */
    var rangeList: ArrayList<NameRange>? = null
    private var nameRangePair: Pair<String?, NamedExpression.Type?>? = null
    private var expType: NamedExpression.Type? = null
    var expression: String?
    private var isNameRange: Boolean = false
    private var isNumberConstant: Boolean = false
    private var isError: Boolean = false
    /**
     * Value object of the node being parsed; each getExpression call overwrites it before reading
     * it.
     */
    private var valueObj: JSONObject? = null
    /**
     * True only while the last child of a range node is parsed, so that child appends the finished
     * range text.
     */
    private var isRangeCompleted: Boolean = false
    val sheetPropertiesList: List<SheetProperties>?
    val maxRows: Int
    val maxCols: Int

    /**
     * rangeList and expression must be set before getExpression runs, because the walk adds to
     * rangeList and starts from expression's empty text. Example: a root "CON" node with value "5"
     * gives expression "5", type CONSTANT and isConstantExp true.
     */
    init {
        this.sheetPropertiesList = sheetPropertiesList
        this.maxRows = maxRows
        this.maxCols = maxCols
        this.expression = ""
        this.workSheetList = sheetList
        this.expPropObj = expressionPropObj
        this.expName = expressionName
        this.expPosition = expressionPosition
        this.operationSym = ""
        this.tempRangeString = ""
        this.activeCellRange = actCellRange
        this.activeSheetName = actSheetName
        this.activeSheetId = actSheetId
        this.scope = scope
        this.comment = comment
        this.rangeList = ArrayList<NameRange>()
        this.nameRangePair = getExpression(null, expressionPropObj, expression, true)
        this.expType = nameRangePair?.second
        this.expression = nameRangePair?.first
        if (expType == NamedExpression.Type.CONSTANT)
            isNumberConstant = true

    }

    /**
     * Returns the error node's "v" text, else its "n" text, else null. A non-empty "v" that
     * RangeValidatorImpl accepts against the active sheet also marks this as a named range, so
     * later updates overwrite the whole expression.
     */
    private fun getErrorExp(expPropObj: JSONObject): String? {
        val valueObj: JSONObject = expPropObj.getJSONObject("v")
        if (valueObj != null && valueObj.has("v")) {
            val expStr: String = valueObj.getString("v")
            if (expStr.length > 0) {
                if (activeSheetId != null && sheetPropertiesList != null) {
                    val rangeValidator = RangeValidatorImpl(activeSheetId, sheetPropertiesList, expStr, maxRows, maxCols)
                    if (rangeValidator.isValidRange)
                        this.isNameRange = true

                }
            }
            return expStr
        } else if (valueObj != null && valueObj.has("n")) {
            return valueObj.getString("n")
        } else {
            return null
        }
    }

    /**
     * Runs for each reference node. It widens nameRangeObj's bounds with the node's column and
     * row, then returns nameRangeObj's whole range text without the sheet name, so the last
     * reference of a range yields text spanning all of that range's references.
     */
    private fun getRangeStr(nameRangeObj: NameRange?, valueObj: JSONObject?, expString: String?): String? {

        var expString = expString
        if (valueObj != null) {

            // Bounds change only when the reference has both "r" and "c" and a range is in
            // progress.
            if (valueObj.has("r") && valueObj.has("c") && nameRangeObj != null) {

                val rowObj: JSONObject? = valueObj.getJSONObject("r")
                val colObj: JSONObject? = valueObj.getJSONObject("c")

                if (colObj != null) {
                    if (colObj.has("rMod") && colObj.has("v")) {
                        val colIndex: Int = colObj.getInt("v")
                        var colPre = expString
                        if (colObj.getString("rMod") == "A") {
                            colPre += "$"
                        }
                        // Only rMod "R" counts as relative; every other mode, "A" included, is
                        // stored as absolute.
                        setNameRangeColValue(nameRangeObj, colIndex, colObj.getString("rMod") == "R")
                        val colReference: String? = WorkbookUtil.getColumnReference(colIndex)

                        if (colPre != null) {
                            expString = colPre + colReference
                        } else
                            expString = null
                    }
                }

                if (rowObj != null) {
                    if (rowObj.has("rMod") && rowObj.has("v")) {
                        val rowIndex: Int = rowObj.getInt("v")
                        var rowPre = expString
                        if (rowObj.getString("rMod") == "A") {
                            rowPre += "$"
                        }
                        setNameRangeRowValue(nameRangeObj, rowIndex, rowObj.getString("rMod") == "R")
                        if (rowPre != null) {
                            expString = rowPre + getRowNumber(rowIndex)
                        }
                    }
                }
            }
        }
        if (nameRangeObj != null)
            nameRangeObj.genRangeStringWithSheetName(activeCellRange)
        var rangeString: String? = if (nameRangeObj != null) nameRangeObj.getRangeStringWithoutSheetName(activeCellRange) else null

        // When the text has no sheet name, every literal "null" in it is removed.
        if (WorkbookUtil.Companion.getSheetName(rangeString) == null)
            return rangeString?.replace("null", "")

        return rangeString
    }

    /**
     * Converts a 0-based row index to the 1-based row number used in references, so 0 gives 1.
     */
    private fun getRowNumber(rowValue: Int?): Int? {
        return if (rowValue != null) {
            (rowValue + 1)
        } else null
    }

    /**
     * Returns null for a null id, an id missing from workSheetList, or missing properties.
     */
    private fun getSheetNameFromId(sheetId: String?): String? {

        if (sheetId != null) {
            if (workSheetList != null && workSheetList!!.containsKey(sheetId)) {
                var sheetProperties: SheetProperties? = workSheetList.get(sheetId)
                if (sheetProperties != null) {
                    return sheetProperties.name
                } else
                    return null
            } else
                return null
        }
        return null
    }


    /**
     * Grows the column span to include colValue. An empty span becomes that single column, a
     * smaller column moves startCol and returns without checking endCol, and a larger column moves
     * endCol. Example: span 2..2 with column 5 gives 2..5, then column 0 gives 0..5, and each
     * moved edge takes that reference's relative flag.
     */
    private fun setNameRangeColValue(nrObj: NameRange, colValue: Int, isRelative: Boolean) {

        val currentCol: Int = colValue
        val oldStartCol: Int? = nrObj.startCol
        val oldEndCol: Int? = nrObj.endCol

        if (oldStartCol == null && oldEndCol == null) {
            nrObj.startCol = (currentCol)
            nrObj.isStartColRelative = (isRelative)
            nrObj.endCol = (currentCol)
            nrObj.isEndColRelative = (isRelative)
            return
        }

        if (oldStartCol != null) {
            if (oldStartCol > currentCol) {
                nrObj.startCol = (currentCol)
                nrObj.isStartColRelative = (isRelative)
                return
            }

        }

        if (oldEndCol != null) {
            if (oldEndCol < currentCol)  {
                nrObj.endCol = (currentCol)
                nrObj.isEndColRelative = (isRelative)
            }

        }
    }

    /**
     * Rows follow the same rule: span 3..3 with row 1 becomes 1..3, row 7 then makes it 1..7, and
     * a row inside the span changes nothing.
     */
    private fun setNameRangeRowValue(nrObj: NameRange, rowValue: Int, isRelative: Boolean) {

        val currentRow: Int = rowValue
        val oldStartRow: Int? = nrObj.startRow
        val oldEndRow: Int? = nrObj.endRow

        if (oldStartRow == null && oldEndRow == null) {
            nrObj.startRow = (currentRow)
            nrObj.isStartRowRelative = (isRelative)
            nrObj.endRow=(currentRow)
            nrObj.isEndRowRelative = (isRelative)
            return
        }



        if (oldStartRow != null) {
            if (oldStartRow > currentRow) {
                nrObj.startRow = (currentRow)
                nrObj.isStartRowRelative = (isRelative)
                return
            }

        }

        if (oldEndRow != null) {
            if (oldEndRow < currentRow) {
                nrObj.endRow = (currentRow)
                nrObj.isEndRowRelative = (isRelative)
            }

        }
    }

    /**
     * For a named range, or when oldRangeStr is empty, the expression becomes nr's whole text with
     * sheet name. Otherwise every occurrence of oldRangeStr is replaced, ignoring case, by nr's
     * new text, and a null on either side leaves the expression unchanged. Example: "SUM(a)+A"
     * with old "a" and new "b" gives "SUM(b)+b".
     */
    override fun genNamedExpWithRange(nr: NameRange, oldRangeStr: String?): String? {

        if (isNameRange || (oldRangeStr != null && oldRangeStr.length == 0)) {
            this.expression = nr.genRangeStringWithSheetName(activeCellRange)
        } else {
            var rangeStr: String? = nr.genRangeStringWithSheetName(activeCellRange)
            if (rangeStr != null && oldRangeStr != null)
                this.expression = this.expression?.replace(oldRangeStr,rangeStr,true)
        }
        return this.expression
    }

    override fun getComment(): String? {
        return this.comment
    }

    /**
     * Old text is generated against the active range of the previous update (at first, the
     * activeCellRange given at construction), and new text against activeRange. For a named range
     * each entry overwrites expression, so the last one in
     * rangeList wins.
     */
    override fun updateNameExpression(activeRange: Range<SelectionProps>) {

        // Entries are visited in rangeList order. The substitution path matches old text ignoring
        // case and skips any entry whose old or new text is null.
        var nrList: ArrayList<NameRange>? = getExpRangesList()
        var newRangeStr: String? = null
        if (nrList != null) {
            for (nr in nrList) {
                if (isNameRange) {
                    this.expression = nr.genRangeStringWithSheetName(activeRange)
                } else {
                    var oldRangeStr: String? = nr.genRangeStringWithSheetName(lastActiveRange)
                    newRangeStr = nr.genRangeStringWithSheetName(activeRange)
                    if (newRangeStr != null && oldRangeStr != null)
                        this.expression = this.expression?.replace(oldRangeStr, newRangeStr, true)
                }
            }
        }
        // Updated even when rangeList is null, so the next call compares against this range.
        lastActiveRange = activeRange
    }


    override fun getExpressionName(): String? {
        return this.expName
    }


    /**
     * After this call, both update methods take the substitution path instead of overwriting the
     * whole text.
     */
    override fun setAsExpression() {
        this.isNameRange = false
        this.isNumberConstant = false
    }


    override fun getScope(): String? {
        return this.scope
    }


    override fun getExpressionStr(): String? {
        return this.expression
    }


    override fun getExpressionPostion(): Int {
        return this.expPosition
    }


    override fun setComment(comment: String) {
        this.comment = comment
    }


    /**
     * NONE when the root node lacked "t" or "v" or had an unknown tag.
     */
    override fun getType(): NamedExpression.Type {
        return if (expType == null) {
            NamedExpression.Type.NONE
        } else {
            expType!!
        }
    }


    override fun getExpRangesList(): ArrayList<NameRange>? {
        return this.rangeList
    }

    override fun isConstantExp(): Boolean {
        return this.isNumberConstant
    }

    /**
     * Reflects only the root kind found at construction; later edits to the text do not change it.
     */
    override fun isErrorExpression(): Boolean {
        return (expType == NamedExpression.Type.ERROR)
    }



    override fun removeRangeFromList(nameRange: NameRange) {

        // Once an entry is removed, later updates no longer rewrite its text.
        if (rangeList != null)
            rangeList!!.remove(nameRange)

    }

    override fun setExpressionName(name: String?) {
        this.expName = name
    }

    override fun setExpressionPos(position: Int) {
        this.expPosition = position
    }

    override fun setScope(scope: String) {
        this.scope = scope
    }

    // Walks the expression tree recursively and appends the text of each node to the expression string
    private fun getExpression(range: NameRange?, expObj: JSONObject, inputString: String?, isMainExp: Boolean): Pair<String?, NamedExpression.Type?> {
        var expString: String? = inputString
        var type: NamedExpression.Type? = null
        var range: NameRange? = range

        // A node without a tag or a value object adds nothing and has no kind.
        if (!expObj.has("t") || !expObj.has("v"))
            return Pair(expString, null)


        if (expObj.getString("t") == "FUN") {
            type = NamedExpression.Type.FUNCTION
        } else if (expObj.getString("t") == "RNG") {
            type = NamedExpression.Type.RANGE
            // Only a range at the root makes this a named range; nested ranges stay part of a
            // larger expression.
            if (isMainExp)
                this.isNameRange = true
        } else if (expObj.getString("t") == "REF") {
            type = NamedExpression.Type.REFERENCE
        } else if (expObj.getString("t") == "ERR") {
            type = NamedExpression.Type.ERROR
        } else if (expObj.getString("t") == "OPR") {
            type = NamedExpression.Type.OPERATION
        } else if (expObj.getString("t") == "CON") {
            type = NamedExpression.Type.CONSTANT
        }

        // A top-level error node yields only its error text. A nested one appends it to inputString.
        if (type == NamedExpression.Type.ERROR) {
            return Pair(if (isMainExp) getErrorExp(expObj) else expString + (getErrorExp(expObj) ?: ""), type)
        }


        this.valueObj = expObj.getJSONObject("v")

        // A root constant sets isNumberConstant and a nested one clears it. The value is appended
        // and the node's children are not read.
        if (type == NamedExpression.Type.CONSTANT && this.valueObj != null && this.valueObj!!.has("v")) {
            isNumberConstant = isMainExp
            expString += this.valueObj?.getString("v")
            return Pair(expString, type)
        }

        // Reference nodes add range text. Other nodes add a function name plus "(", or a sheet
        // name plus ".", or record an operation symbol, checked in that order.
        if (type != NamedExpression.Type.REFERENCE) {
            if (this.valueObj != null && this.valueObj!!.has("n")) {
                expString = (if (expString != null) expString + this.valueObj?.getString("n") else null) + "("
            } else if (this.valueObj != null && this.valueObj!!.has("asn")) {

                // "null" falls back to the active sheet below, "#REF!" marks a broken reference
                var sName: String? = if (!this.valueObj?.getString("asn").equals("null") && !this.valueObj?.getString("asn").equals("#REF!")) {
                    // A resolved id supplies the sheet name; an id that does not resolve falls
                    // through to the active sheet below.
                    this.NRSheetId = this.valueObj?.getString("asn")
                    getSheetNameFromId(NRSheetId)
                } else if (this.valueObj?.getString("asn") == "#REF!") {
                    this.NRSheetId = "#REF!"
                    this.isNameRange = false
                    this.isNumberConstant = false
                    "#REF!"
                } else {
                    null
                }

                if (sName == null) {
                    sName = activeSheetName
                    this.NRSheetId = activeSheetId
                }

                // Example: sheet name "S" appends "S." ahead of the range text that the children
                // add.
                expString = (if (expString != null) "$expString$sName" else null).toString() + "."
            } else if (this.valueObj != null && this.valueObj!!.has("sym")) {
                operationSym = this.valueObj?.getString("sym")
            }
        } else {
            // Only the final reference of a range appends text; earlier references just widen the
            // NameRange and leave their text in tempRangeString.
            if (isRangeCompleted) {
                expString += getRangeStr(range, this.valueObj, tempRangeString)
            } else {
                tempRangeString = getRangeStr(range, this.valueObj, tempRangeString)
            }
        }

        if (expObj.has("ch")) {
            val _childListObj: JSONArray = expObj.getJSONArray("ch")

            if (_childListObj != null && _childListObj.length() > 0) {

                // A NameRange is registered only when NRSheetId resolves to a sheet name. A broken
                // reference gets an unregistered one. Otherwise the children keep the incoming range.
                if (type == NamedExpression.Type.RANGE) {
                    var sName: String? = getSheetNameFromId(NRSheetId)
                    if (sName != null) {
                        // Every child of this range receives the same NameRange, so each reference
                        // widens one shared set of bounds.
                        range = NameRange(NRSheetId, sName, maxRows, maxCols)
                        if (rangeList != null)
                            rangeList!!.add(range!!)
                    } else if (NRSheetId == "#REF!") {
                        range = NameRange(NRSheetId, "#REF!", maxRows, maxCols)
                    }
                }


                val n: Int = _childListObj.length()
                for (i in 0 until n) {

                    if (type == NamedExpression.Type.RANGE) {
                        // Set before each child, so a reference child can tell whether it is the
                        // last one.
                        isRangeCompleted = i == _childListObj.length() - 1
                    }
                    val childObj: JSONObject? = _childListObj.getJSONObject(i)
                    expString = childObj?.let { getExpression(range, it, expString, false) }?.first

                    // Between children, functions get ";" and operations get the current
                    // operationSym; a function also gets ")" after its last child.
                    if (i != _childListObj.length() - 1) {
                        if (type == NamedExpression.Type.RANGE) {
                            if (isRangeCompleted)
                                expString += ":"
                        } else if (type == NamedExpression.Type.FUNCTION) {
                            expString += ";"
                        } else if (type == NamedExpression.Type.OPERATION) {
                            expString += operationSym
                        }
                    } else if (i == _childListObj.length() - 1 && type == NamedExpression.Type.FUNCTION) {
                        expString += ")"
                    }

                    ZSLogger.LOGD("DataActionCheck", "done with parsing arg: "+i +" expString: "+expString)
                }

            }

            return Pair(expString, type)
        }

        return Pair(expString, type)

    }

    override fun isNamedRange(): Boolean {
        return this.isNameRange
    }

    /**
     * Setting this true makes genNamedExpWithRange and updateNameExpression overwrite the whole
     * expression rather than substitute within it.
     */
    override fun setNamedRange(isNamedRange: Boolean) {
        this.isNameRange = isNamedRange
    }
}
