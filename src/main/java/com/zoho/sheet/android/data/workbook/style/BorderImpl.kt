/*
 * Holds a cell's four border sides, built from a JSON array of border strings and kept beside that
 * array. The constructor stores the array and then parses it by length into per-side
 * BorderProperties. The Border properties read and replace those sides afterwards, while
 * borderJsonArray keeps returning the stored array.
 */
package com.zoho.sheet.android.data.workbook.style

import com.zoho.sheet.android.data.workbook.style.Border.BorderProperties
import org.json.JSONArray

class BorderImpl : Border {
    constructor(borderarr: JSONArray) {

        // Kept as given, so borderJsonArray hands back the same instance the caller passed in.
        borderArray = borderarr
        parseBorder(borderarr)
    }

    /**
     * The array length picks the mapping: index 0 is left, 1 is right, 2 is top and 3 is bottom,
     * and a single entry covers every side. An entry that is empty or "none" leaves its side null,
     * as do lengths 0 and above 4, so the default array of five empty strings yields no sides. For
     * example, ["1pt solid #000", "none", "", "2pt dashed #f00"] sets left and bottom only.
     */
    private fun parseBorder(borderarr: JSONArray) {
        when (borderarr.length()) {
            1 -> if (borderarr.getString(0) != null && borderarr.getString(0) != "" && borderarr.getString(
                    0
                ) != "none"
            ) {
                // One BorderProperties instance is shared by all four sides, so changing a field
                // on one side's object also shows on the others.
                leftBorderProperties = BorderProperties(borderarr.getString(0))
                topBorderProperties = leftBorderProperties
                bottomBorderProperties = leftBorderProperties
                rightBorderProperties = leftBorderProperties
            }

            // With two entries only left and right are filled, and top and bottom stay null.
            2 -> {
                if (borderarr.getString(0) != null && borderarr.getString(0) != "" && borderarr.getString(
                        0
                    ) != "none"
                ) {
                    leftBorderProperties = BorderProperties(borderarr.getString(0))
                }
                if (borderarr.getString(1) != null && borderarr.getString(1) != "" && borderarr.getString(
                        1
                    ) != "none"
                ) {
                    rightBorderProperties = BorderProperties(borderarr.getString(1))
                }
            }

            3 -> {
                if (borderarr.getString(0) != null && borderarr.getString(0) != "" && borderarr.getString(
                        0
                    ) != "none"
                ) {
                    leftBorderProperties = BorderProperties(borderarr.getString(0))
                }
                if (borderarr.getString(1) != null && borderarr.getString(1) != "" && borderarr.getString(
                        1
                    ) != "none"
                ) {
                    rightBorderProperties = BorderProperties(borderarr.getString(1))
                }
                if (borderarr.getString(2) != null && borderarr.getString(2) != "" && borderarr.getString(
                        2
                    ) != "none"
                ) {
                    topBorderProperties = BorderProperties(borderarr.getString(2))
                }
            }

            4 -> {
                if (borderarr.getString(0) != null && borderarr.getString(0) != "" && borderarr.getString(
                        0
                    ) != "none"
                ) {
                    leftBorderProperties = BorderProperties(borderarr.getString(0))
                }
                if (borderarr.getString(1) != null && borderarr.getString(1) != "" && borderarr.getString(
                        1
                    ) != "none"
                ) {
                    rightBorderProperties = BorderProperties(borderarr.getString(1))
                }
                if (borderarr.getString(2) != null && borderarr.getString(2) != "" && borderarr.getString(
                        2
                    ) != "none"
                ) {
                    topBorderProperties = BorderProperties(borderarr.getString(2))
                }
                if (borderarr.getString(3) != null && borderarr.getString(3) != "" && borderarr.getString(
                        3
                    ) != "none"
                ) {
                    bottomBorderProperties = BorderProperties(borderarr.getString(3))
                }
            }
        }
    }

    /**
     * These setters replace only the parsed side; borderArray is not rewritten, so borderJsonArray
     * keeps returning the array from construction.
     */
    override var borderTop: BorderProperties?
        get() = topBorderProperties
        set(top) {
            topBorderProperties = top
        }
    override var borderBottom: BorderProperties?
        get() = bottomBorderProperties
        set(bottom) {
            bottomBorderProperties = bottom
        }
    override var borderRight: BorderProperties?
        get() = rightBorderProperties
        set(right) {
            rightBorderProperties = right
        }
    override var borderLeft: BorderProperties?
        get() = leftBorderProperties
        set(left) {
            leftBorderProperties = left
        }
    /**
     * Falls back to five empty strings when borderArray has been set to null.
     */
    override val borderJsonArray: JSONArray
        get() = if (borderArray != null) {
            borderArray!!
        } else JSONArray("[\"\",\"\",\"\",\"\",\"\"]")

    /**
     * Backing fields for the four Border properties; each stays null when its side was absent,
     * empty or "none" in the array.
     */
    var topBorderProperties: BorderProperties? = null
    var bottomBorderProperties: BorderProperties? = null
    var rightBorderProperties: BorderProperties? = null
    var leftBorderProperties: BorderProperties? = null
    var borderArray: JSONArray? = null
}
