/*
 * Models the content of one spreadsheet cell: its raw and shown values, formula, style references,
 * note, link, type, number-pattern data, pick-list and image styling, and rich-text runs. Most
 * instances come from the JSONArray constructor. It reads a positional cell record index by index
 * and hands nested pieces to setPattern, setPickListCellStyle and setCellImage. Type names travel
 * as strings, and getTypeValue and getTypeValueString convert between them and CellContent.Type.
 * copy relies on that round trip to rebuild a cell through the value constructor.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import com.zoho.sheet.android.data.workbook.style.CellStyle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps each part of the content in its own mutable field, which is filled by one of the
 * constructors and can later be overwritten by most setters.
 */
class CellContentImpl : CellContent {
    /**
     * Holds per-key integers written by setCellOverLayMapVal.
     */
    private var cellOverLayMap: HashMap<String, Int> = HashMap<String, Int>()
    /**
     * Holds the start index for replacement text, where -1 means none was set. It can come from
     * pattern key "288" or from array index 13, whichever is applied last.
     */
    override var indexForReplacement = -1
    private var replacementContent = ""
    private var cellImageStyle: CellImageStyle? = null

    /**
     * Always has exactly two slots. getPickListCellStyle returns this array itself, so a caller's
     * writes change this cell. copy writes the entries into the new cell's own array.
     */
    private val plStyle = arrayOfNulls<String>(2)
    private var richTextStyles: ArrayList<RichTextProperty> = arrayListOf()
    private var actualValue: String? = null
    private var displayValue: String? = null
    private var formulaValue: String? = null
    private var styleName: String? = null
    private var note: String? = null
    private var hyperLink: String? = null
    private var patternColor: String? = null
    private var type: CellContent.Type? = null
    private var patternValue: Any? = null
    /**
     * Only the integer 1 at array index 10 makes this true.
     */
    private var isContentValid: Boolean = false
    private var missMatchType: Int = 0
    override var arrayFormula: JSONArray? = null
    private var cellStyle: CellStyle? = null

    companion object {
        /**
         * Inverse of getTypeValue for every enum constant. PHONE_NUMBER becomes "PHONENUMBER"
         * without the underscore, which is the spelling getTypeValue maps back.
         */
        fun getTypeValueString(type: CellContent.Type): String = when (type) {
            CellContent.Type.UNDEFINED -> "UNDEFINED"
            CellContent.Type.FLOAT -> "FLOAT"
            CellContent.Type.SCIENTIFIC -> "SCIENTIFIC"
            CellContent.Type.FRACTION -> "FRACTION"
            CellContent.Type.PERCENTAGE -> "PERCENTAGE"
            CellContent.Type.CURRENCY -> "CURRENCY"
            CellContent.Type.STRING -> "STRING"
            CellContent.Type.BOOLEAN -> "BOOLEAN"
            CellContent.Type.DATE -> "DATE"
            CellContent.Type.TIME -> "TIME"
            CellContent.Type.DATETIME -> "DATETIME"
            CellContent.Type.FORMULA -> "FORMULA"
            CellContent.Type.ERROR -> "ERROR"
            CellContent.Type.MATRIX -> "MATRIX"
            CellContent.Type.PHONE_NUMBER -> "PHONENUMBER"
            CellContent.Type.SSN -> "SSN"
            CellContent.Type.ZIPCODE -> "ZIPCODE"
            CellContent.Type.ZIPCODE4 -> "ZIPCODE4"
            CellContent.Type.CUSTOM -> "CUSTOM"
        }
    }


    private fun setReplacementCharacter(character: String) {
        replacementContent = character
    }

    private fun setStartIndexForReplacement(index: Int) {
        indexForReplacement = index
    }


    /**
     * Returns -1 for a key that was never set.
     */
    override fun getCellOverLaySourceVal(key: String): Int = if (cellOverLayMap.containsKey(key)) cellOverLayMap[key]
        ?: -1 else -1

    /**
     * Is an empty string until a replacement text arrives from pattern key "290" or array index
     * 14.
     */
    override fun getContentForReplacement(): String? = replacementContent

    override fun setCellOverLayMapVal(key: String, col: Int) {
        cellOverLayMap[key] = col
    }

    /**
     * Gives the image id with its mode, or (null, 1) when no image was parsed, so callers always
     * receive a mode.
     */
    override fun getCellImage(): Pair<String?, Int> {
        return when (this.cellImageStyle == null) {
            true -> Pair(null, 1)
            else -> Pair(this.cellImageStyle?.id, cellImageStyle!!.mode)
        }
    }

    override fun getPattern(): Any? {
        return patternValue
    }

    override fun setCellStyle(styleName: String?) {
        this.styleName = styleName
    }

    override fun setCellStyle(cellStyle: CellStyle) {
        this.cellStyle = cellStyle
    }

    override fun getCellStyle(): CellStyle? {
        return this.cellStyle
    }

    override fun getPickListCellStyle(): Array<String?>? {
        return plStyle
    }

    override fun getActualValue(): String? = actualValue

    override fun setActualValue(actualValue: String) {
        this.actualValue = actualValue
    }

    override fun getDisplayValue(): String? = displayValue

    override fun setDisplayValue(displayValue: String) {
        this.displayValue = displayValue
    }

    override fun getFormulaValue(): String? = formulaValue

    override fun setFormulaValue(formulaValue: String) {
        this.formulaValue = formulaValue
    }

    override fun getStyleName(): String? = styleName

    override fun getNote(): String? = note

    override fun setNote(note: String) {
        this.note = note
    }

    override fun getHyperLink(): String? = hyperLink

    override fun setHyperLink(hyperLink: String) {
        this.hyperLink = hyperLink
    }

    override fun getPatternColor(): String? = patternColor

    override fun setPatternColor(patternColor: String) {
        this.patternColor = patternColor
    }

    override fun getType(): CellContent.Type? = type

    override fun setType(cellType: CellContent.Type) {
        type = cellType
    }

    override fun getIsContentValid(): Boolean = isContentValid

    override fun getMissMatchType(): Int = missMatchType

    /**
     * Returns the live list, so a caller's additions show up in this cell and in every copy
     * sharing it.
     */
    override fun getRichTextStyles(): ArrayList<RichTextProperty> = richTextStyles

    override fun removeComment() {
    }

    override fun removeHyperlink() {
    }

    override fun setIsContentValid() {
        this.isContentValid = isContentValid
    }

    override fun clearCellStyles() {
    }

    /**
     * Accepts "NUMBER" as an alias for FLOAT. Any other unknown name gives null rather than
     * UNDEFINED, and callers store that null as the type; for example, "number" gives null.
     */
    fun getTypeValue(type: String): CellContent.Type? = when (type) {
        "UNDEFINED" -> CellContent.Type.UNDEFINED
        "STRING" -> CellContent.Type.STRING
        "FLOAT", "NUMBER" -> CellContent.Type.FLOAT
        "CURRENCY" -> CellContent.Type.CURRENCY
        "PERCENTAGE" -> CellContent.Type.PERCENTAGE
        "SCIENTIFIC" -> CellContent.Type.SCIENTIFIC
        "FRACTION" -> CellContent.Type.FRACTION
        "DATE" -> CellContent.Type.DATE
        "TIME" -> CellContent.Type.TIME
        "DATETIME" -> CellContent.Type.DATETIME
        "BOOLEAN" -> CellContent.Type.BOOLEAN
        "MATRIX" -> CellContent.Type.MATRIX
        "ERROR" -> CellContent.Type.ERROR
        "FORMULA" -> CellContent.Type.FORMULA
        "PHONENUMBER" -> CellContent.Type.PHONE_NUMBER
        "SSN" -> CellContent.Type.SSN
        "ZIPCODE" -> CellContent.Type.ZIPCODE
        "ZIPCODE4" -> CellContent.Type.ZIPCODE4
        "CUSTOM" -> CellContent.Type.CUSTOM
        else -> null
    }

    override fun hasNote(): Boolean = note != null

    /**
     * Rich-text runs, pick-list style, cell image, array formula, mismatch type and the style
     * object are left out of the comparison. Two cells that differ only in those count as equal.
     */
    override fun isEqual(cellContent: CellContent): Boolean =
        (getActualValue() == cellContent.getActualValue()
                && getDisplayValue() == cellContent.getDisplayValue()
                && getFormulaValue() == cellContent.getFormulaValue()
                && getStyleName() == cellContent.getStyleName()
                && getNote() == cellContent.getNote()
                && getHyperLink() == cellContent.getHyperLink()
                && getType() == cellContent.getType()
                && getPattern() == cellContent.getPattern()
                && indexForReplacement == cellContent.indexForReplacement
                && getContentForReplacement() == cellContent.getContentForReplacement()
                && getPatternColor() == cellContent.getPatternColor()
                && getIsContentValid() == cellContent.getIsContentValid())


    /**
     * Every argument defaults to this cell's value, so callers pass only what changes. A null type
     * is sent as "UNDEFINED", so the copy's type becomes UNDEFINED rather than null. The overlay
     * map, style object, array formula and mismatch type are not carried over.
     */
    fun copy(
        actualValue: String? = this.actualValue,
        displayValue: String? = this.displayValue,
        formula: String? = this.formulaValue,
        styleName: String? = this.styleName,
        note: String? = this.note,
        hyperLink: String? = this.hyperLink,
        type: String = getTypeValueString(this.type ?: CellContent.Type.UNDEFINED),
        patternColor: String? = this.patternColor,
        pattern: Any? = this.patternValue,
        replaceContentStartIndex: Int = this.indexForReplacement,
        replacementContent: String = this.replacementContent,
        plStyle: Array<String?> = this.plStyle,
        cellImageStyle: CellImageStyle? = this.cellImageStyle,
        richTextStyles: ArrayList<RichTextProperty> = this.richTextStyles,
        isContentValid: Boolean = this.isContentValid
    ): CellContent {
        val newCellContent = CellContentImpl(
            actualValue,
            displayValue,
            formula,
            styleName,
            note,
            hyperLink,
            type,
            patternColor,
            pattern,
            replaceContentStartIndex,
            replacementContent,
            isContentValid,
        )
        // Assigns the list rather than duplicating it, so both cells share one rich-text list.
        newCellContent.richTextStyles = richTextStyles
        // An array shorter than two is ignored, and the copy keeps null slots. A longer array
        // gives only its first two entries.
        val ps = if (plStyle.size < 2) null else plStyle
        if (ps != null) {
            newCellContent.plStyle[0] = ps[0]
            newCellContent.plStyle[1] = ps[1]
        }
        // The data-class copy gives the new cell its own CellImageStyle instance.
        if (cellImageStyle != null) {
            newCellContent.cellImageStyle = cellImageStyle.copy()
        }

        return newCellContent
    }

    /**
     * Collects ((stIndex, endIndex), link) pairs in list order and skips runs whose hyperlink is
     * empty. With no runs, the result is an empty list.
     */
    override fun parseForHyperlink(): ArrayList<Pair<Pair<Int, Int>, String>> {
        val stylesList: ArrayList<Pair<Pair<Int, Int>, String>> = arrayListOf()
        richTextStyles.forEach {
            val hyperlink = it.hyperlink
            val fontIndexPair: Pair<Int, Int> = Pair(it.stIndex, it.endIndex)
            if (hyperlink.isNotEmpty()) {
                stylesList.add(Pair(fontIndexPair, hyperlink))
            }

        }
        return stylesList
    }

    // Pattern keys: "147" cell type, "288" replacement start index, "290" replacement text
    override fun setPattern(pattern: Any) {
        this.patternValue = pattern
        try {
            // Takes the type from the pattern only when the current type is UNDEFINED. A null
            // type, which comes from an unknown name, is kept. Example: array type "UNDEFINED"
            // plus pattern {"147":"DATE"} gives DATE.
            if (type == CellContent.Type.UNDEFINED && (pattern as JSONObject).has("147")) {
                val t = (pattern as JSONObject).getString("147")
                this.type = getTypeValue(t)
            }
            // A JSONException on any key skips the reads after it, but patternValue is already
            // stored.
            if ((pattern as JSONObject).has("288")) {
                val t = (pattern as JSONObject).getInt("288")
                setStartIndexForReplacement(t)
            }

            if ((pattern as JSONObject).has("290")) {
                val t = (pattern as JSONObject).getString("290")
                setReplacementCharacter(t)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty array leaves both slots unchanged. With a one-element array the first slot is
     * written, and the failed getString(1) is swallowed, so the second slot keeps its old value.
     */
    override fun setPickListCellStyle(plStyle: JSONArray) {
        if (plStyle.length() > 0) {
            try {
                this.plStyle[0] = plStyle.getString(0)
                this.plStyle[1] = plStyle.getString(1)
            } catch (e: JSONException) {
            }
        }
    }

    override fun setCellImage(cellImage: JSONArray) {
        if (cellImage.length() > 0) {
            try {
                // Positions are read as mode at 0, id at 1, width at 2 and height at 3. All four
                // are read before the assignment, so a missing or non-integer entry keeps the
                // previous image rather than a partial one.
                this.cellImageStyle = CellImageStyle(
                    cellImage.get(1).toString(),
                    cellImage.getInt(0),
                    cellImage.getInt(2),
                    cellImage.getInt(3)
                )
            } catch (e: JSONException) {
            }
        }
    }

    data class CellImageStyle(
        val id: String,
        val mode: Int,
        val width: Int,
        val height: Int,
    )

    constructor()

    /**
     * Reads the record by position, and indexes 4 and 11 are never read. Entries from index 8 on
     * are read only when the array is long enough, so shorter records leave those fields at their
     * defaults.
     */
    constructor(cellAry: JSONArray) {
        if (cellAry.length() != 0) {
            // Entries 0 to 2 arrive as the text itself: the engine wraps them in ' and json-lib drops
            // the marks when they are put. "''" gives "". Any non-empty array must reach index 7,
            // because getString on indexes 1, 2, 6 and 7 is not caught.
            actualValue = when (val value = cellAry.getString(0)) {
                "''" -> ""
                else -> value
            };
        }

        if (cellAry.length() != 0) {
            displayValue = when (val value = cellAry.getString(1)) {
                "''" -> ""
                else -> value
            }
        }

        if (cellAry.length() != 0) {
            formulaValue = when (val value = cellAry.getString(2)) {
                "''" -> ""
                else -> value
            };
        }

        if (cellAry.length() != 0) {
            // An empty style name becomes null, and any failure reading index 3 also gives null.
            styleName = try {
                if (cellAry.getString(3) == "") null else cellAry.getString(3)
            } catch (e: Exception) {
                null
            }
        }
        if (cellAry.length() != 0) {
            // The note is the first element of a nested array at index 5. An empty, missing or
            // wrongly typed entry gives no note.
            note = try {
                val noteArray = cellAry.getJSONArray(5)
                if (noteArray.length() != 0) noteArray.getString(0) else null
            } catch (e: Exception) {
                null
            }
        }
        if (cellAry.length() != 0) {
            hyperLink = cellAry.getString(6)
        }

        if (cellAry.length() != 0) {
            val typeValue = cellAry.getString(7)
            type = getTypeValue(typeValue);
        }

        if (cellAry.length() >= 9) {
            patternColor = cellAry.getString(8)
        }
        if (cellAry.length() >= 10) {
            // A non-object at index 9 is replaced by an empty JSONObject, so setPattern's casts
            // hold. The empty pattern then leaves the type and replacement values unchanged.
            if (cellAry.get(9) !is JSONObject) setPattern(JSONObject()) else setPattern(
                cellAry.getJSONObject(
                    9
                )
            )
        }
        if (cellAry.length() >= 11) {
            isContentValid = cellAry.getInt(10) == 1
        }
        if (cellAry.length() >= 13) {
            try {
                setPickListCellStyle(cellAry.getJSONArray(12))
            } catch (e: Exception) {
            }
        }

        /**
         * Runs after the pattern is applied, so it overrides any "288" value. Index 14 likewise
         * overrides "290".
         */
        if (cellAry.length() >= 14) {
            indexForReplacement = cellAry.getInt(13)
        }
        if (cellAry.length() >= 15) {
            replacementContent = cellAry.getString(14)
        }
        if (cellAry.length() >= 16) {
            try {
                setCellImage(cellAry.getJSONArray(15))
            } catch (e: Exception) {
            }
        }
        if (cellAry.length() >= 17) {
            try {
                missMatchType = cellAry.getInt(16)
            } catch (e: Exception) {
            }
        }
        if (cellAry.length() >= 18) {
            try {
                // An empty array leaves arrayFormula null, so a null check alone tells whether the
                // cell has one.
                val arrayFormulaValue = cellAry.getJSONArray(17)
                if (arrayFormulaValue.length() > 0) {
                    arrayFormula = arrayFormulaValue
                }
            } catch (e: Exception) {
            }
        }
        if (cellAry.length() >= 19) {
            // Each element must be an array with at least five entries. Entries 0 and 1 are parsed
            // from their text, so 3 and "3" both work, and entry 3 is not read. The cast and
            // parseInt sit outside any try, so a malformed run stops construction with an
            // exception.
            val cellContentStyleArr = cellAry.getJSONArray(18)
            val richTextStylesLength = cellContentStyleArr.length()
            for (i in 0 until richTextStylesLength) {
                val stylesJsonArr: JSONArray = cellContentStyleArr.get(i) as JSONArray
                var richTextProperty = RichTextProperty(
                    Integer.parseInt(stylesJsonArr.get(0).toString()),
                    Integer.parseInt(stylesJsonArr.get(1).toString()),
                    stylesJsonArr.get(2).toString(),
                    stylesJsonArr.get(4).toString(),
                )
                richTextStyles.add(richTextProperty)
            }
        }

    }

    /**
     * Builds a cell from plain values, as copy does. The pick-list style, image, rich text, array
     * formula, overlay entries and mismatch type stay at their defaults until set.
     */
    constructor(
        actualValue: String?,
        displayValue: String?,
        formula: String?,
        styleName: String?,
        note: String?,
        hyperLink: String?,
        type: String,
        patternColor: String?,
        pattern: Any?,
        replaceContentStartIndex: Int,
        replacementContent: String,
        isContentValid: Boolean? = null,
    ) : super() {
        this.actualValue = actualValue
        this.displayValue = displayValue
        this.formulaValue = formula
        this.styleName = styleName
        this.note = note
        this.hyperLink = hyperLink
        this.patternColor = patternColor
        // An unknown type name leaves the type null.
        this.type = getTypeValue(type)
        this.patternValue = pattern
        this.cellOverLayMap = hashMapOf()
        this.indexForReplacement = replaceContentStartIndex
        this.replacementContent = replacementContent
        // A null isContentValid counts as false.
        this.isContentValid = isContentValid == true;
    }


}
