/*
 * Static helpers for a spreadsheet workbook. They pull the address or sheet part out of range
 * references, turn column indexes into letters and build reference regexes. They also parse and
 * tint CSS-style colors, pick fallback fonts and test whether a range spans whole columns or rows.
 * The regex builders size their letter and digit quantifiers from maxCols and maxRows through the
 * column-letter conversion. Color text flows from parseColor through the rgb and rgba parsers into
 * findVariant, which shifts lightness in HSL. Two mutable companion fields are shared state: the
 * special-characters flag read by the three-argument getSheetName, and the font map read by
 * getFallbackFont.
 */
package com.zoho.sheet.android.data.workbook

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

class WorkbookUtil {
    companion object {
        /**
         * When true, the three-argument getSheetName uses the wider pattern that allows quoted
         * prefixes with spaces and punctuation, and reads group 6 instead of group 4.
         */
        var isSheetNameWithSpecialCharactersReleased = false
        /**
         * Font name to substitute font; getFallbackFont checks it first and reports a hit with
         * true.
         */
        var fallbackFontsMap : HashMap<String,String> = HashMap()

        @JvmStatic
        fun getSheetName(maxRows: Int, maxCols : Int, rangeString : String?): String? {
            // Quantifiers follow the limits: with maxCols 16384 the last column is "XFD" and with
            // maxRows 65536 there are 5 digits, so each cell allows up to 3 letters and 5 digits.
            // Optional $ signs, an optional ":cell" and a trailing ";" are also allowed.
            var sheetNamePattern : String? = "((([A-Za-z0-9\\-_]*\\.))?(([\$]?[a-zA-Z]{0,${getColumnReference(maxCols - 1).length}}[\$]?[0-9]{0,${maxRows.toString().length}})([:][\$]?[a-zA-Z]{0,${getColumnReference(maxCols-1).length}}[\$]?[0-9]{0,${maxRows.toString().length}})?)(;)?)"
            if(isSheetNameWithSpecialCharactersReleased){
                sheetNamePattern = "((([']?([a-zA-Z0-9\\s~.`,;\"<>!@#\$%^()_\\-+=|\\P{InBasicLatin}]*[']?)\\.)|([A-Za-z0-9\\-_\\P{InBasicLatin}]*\\.))?(([\$]?[a-zA-Z]{0,${getColumnReference(maxCols - 1).length}}[\$]?[0-9]{0,${maxRows.toString().length}})([:][\$]?[a-zA-Z]{0,${getColumnReference(maxCols-1).length}}[\$]?[0-9]{0,${maxRows.toString().length}})?)(;)?)"

            }

            val sheetNameMatcher: Matcher = Pattern.compile(sheetNamePattern).matcher(rangeString)

            return if (sheetNameMatcher.find()) {
                // Group 4, or 6 in the wider pattern, is the cell or range part after the optional
                // prefix, so "Sheet1.A1:B2" gives "A1:B2". Every part is optional, so find() can
                // succeed with an empty match at position 0. For example, "'My Sheet'.A1" under
                // the default pattern yields "".
                try { sheetNameMatcher.group(if (isSheetNameWithSpecialCharactersReleased) 6 else 4) ?: "" } catch (e: Exception) { "" }
            } else { "" }
        }


        @JvmStatic
        fun getSheetName(dataRange : String?): String? {
            // Takes the text before the last dot, or null when the input is null or has no dot.
            // "'My Sheet'.A1" gives "My Sheet", because quotes are stripped only when the name
            // contains a space.
            val lastIndexOfDot = dataRange?.contains(".")?.let { if(it) dataRange.lastIndexOf(".") else null}
            val sheetName = lastIndexOfDot?.let { dataRange.substring(0, it) }
            if(sheetName?.contains(" ") == true){
                return sheetName.replace("'","")
            }
            return sheetName
        }

        @JvmStatic
        fun doesSheetNameContainSpecialCharacters(name : String?): Boolean {
            var isSpecialCharsPresent = false
            // Null or empty names report false; otherwise any listed punctuation mark or space
            // makes the result true.
            if(name!=null && name.isNotEmpty()) {
                val pattern = Pattern.compile("[\\-_ +|!@#\$^(),.\";`~%<>=]")
                val matcher = pattern.matcher(name.toString())
                if(matcher.find()){
                    isSpecialCharsPresent =true
                }
            }
            return isSpecialCharsPresent;
        }
        @JvmStatic
        fun getColumnReference(column: Int): String {
            // Converts a zero-based index to bijective base-26 letters, collected least
            // significant first and reversed below. Index 27 becomes num 28, which gives "B" then
            // "A", so "AB". Index 25 hits the rem == 0 branch and gives "Z".
            val sb = StringBuilder()
            val sb1 = StringBuilder()
            var num = column
            num++
            while (num > 0) {
                val rem = num % 26
                if (rem == 0) {
                    sb.append("Z")
                    num = num / 26 - 1
                } else {
                    sb.append((rem - 1 + 'A'.toInt()).toChar())
                    num /= 26
                }
            }
            for (i in sb.length - 1 downTo 0) sb1.append(sb[i])

            return sb1.toString()
        }

        /**
         * Same conversion as getColumnReference but returns only the letter count, used to size
         * the validation pattern.
         */
        fun getMaxCharactersInColumnReference(cols : Int): Int{
            val sb = StringBuilder()
            val sb1 = StringBuilder()
            var num = cols
            num++
            while (num > 0) {
                val rem = num % 26
                if (rem == 0) {
                    sb.append("Z")
                    num = num / 26 - 1
                } else {
                    sb.append((rem - 1 + 'A'.toInt()).toChar())
                    num /= 26
                }
            }
            for (i in sb.length - 1 downTo 0) sb1.append(sb[i])
            return sb1.toString().length
        }

        @JvmStatic
        fun getPatternForSheetValidation(maxRows : Int,maxCols : Int) : String{

            // Same shape as the wider getSheetName pattern; it is returned as text and not
            // compiled here.
            val patternRefString = "((([']?([a-zA-Z0-9\\s~`.,;\"<>!@#\$%^()_\\-+=|\\P{InBasicLatin}]*[']?)\\.)|([A-Za-z0-9\\-_\\P{InBasicLatin}]*\\.))?(([\$]?[a-zA-Z]{0,${getMaxCharactersInColumnReference(maxCols - 1)}}[\$]?[0-9]{0,${maxRows.toString().length}})([:][\$]?[a-zA-Z]{0,${getMaxCharactersInColumnReference(maxCols -1 )}}[\$]?[0-9]{0,${maxRows.toString().length}})?)(;)?)"
            return patternRefString

        }

        fun convertHexToRGB(hexColor : String) : String{
            // parseColor returns black on any parse failure, so bad input yields "rgb(0,0,0)";
            // alpha is dropped.
            val colorValue = parseColor(hexColor)
            return "rgb("+((colorValue shr 16) and 0xFF)+","+ ((colorValue shr 8) and 0xFF)+","+ (colorValue and 0xFF)+")"
        }

        fun convertHSLToRGB(hue: Float, saturation: Float, luminescene: Float) {
        }

        /* Convert RGB color to HSL */
        fun convertRGBToHSL(red: Int, green: Int, blue: Int, tintFactor: Float): FloatArray {
            val hsl = FloatArray(3)
            // Fills hue in degrees from 0 to 360, and saturation and lightness from 0 to 1.
            ColorUtils.RGBToHSL(red, green, blue, hsl)
            return hsl
        }

        fun findVariant(color: String, tintFactor: Float): String {
            // A zero tint returns the input unchanged, without adding a '#' prefix.
            if (tintFactor == 0f) return color
            val hslColor = convertHexToRGB(color)
            var hex = hslColor
            val rgbPattern: Pattern = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)")
            val m: Matcher = rgbPattern.matcher(hslColor)
            if (m.matches()) {
                val r: Int = m.group(1).toInt()
                val g: Int = m.group(2).toInt()
                val b: Int = m.group(3).toInt()
                val hsv: FloatArray = convertRGBToHSL(r, g, b, tintFactor)
                if (hsv.size == 3) {
                    // Only lightness changes. A negative tint darkens toward 0 and a positive one
                    // lightens toward 1. With L 0.5, tint 0.4 gives 0.7 and tint -0.4 gives 0.3.
                    hsv[2] = if (tintFactor == 0.0f)
                        hsv[2]
                        else if (tintFactor < 0.0f)
                            hsv[2] * (1.0f + tintFactor)
                        else (hsv[2] * (1.0f - tintFactor) + tintFactor)

                }
                // Masking drops alpha, leaving six lowercase hex digits that get a '#' below.
                hex = String.format("%06x", ColorUtils.HSLToColor((hsv)) and 0xffffff)
            }
            if (!hex.contains("#")) {
                hex = "#$hex"
            }
            return hex;
        }

        fun getFallbackFont(fontName: String, fontFamilyList: ArrayList<String>?): Pair<String,Boolean>{
            // Precedence: a map hit returns (fallback, true). A font missing from a non-null list
            // returns ("Roboto", false). Otherwise the original name returns with false.
            val fallbackFont = fallbackFontsMap.get(fontName);
            if(fallbackFont!=null){
                return Pair(fallbackFont,true)
            }
            if(fontFamilyList!=null && !fontFamilyList.contains(fontName)){
                return Pair("Roboto",false)
            }
            return Pair(fontName,false)
        }

        @ColorInt
        fun parseColor(colorStr: String?): Int {
            return try {
                // "rgba" is tested before "rgb" because every rgba string also contains "rgb". A
                // null input throws on colorStr!!, and the catch turns that into black.
                if (colorStr != null && colorStr.contains("rgba")) {
                    parseRGBA(colorStr)
                } else if (colorStr!!.contains("rgb")) {
                    parseRGB(colorStr)
                } else {
                    Color.parseColor(colorStr)
                }
            } catch (e: Exception) {
                Color.BLACK
            }
        }

        @ColorInt
        fun parseRGB(rgbColor: String?): Int {
            val pattern = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)")
            val m = pattern.matcher(rgbColor)

            // A non-matching string gives white here, unlike parseColor's black fallback for
            // exceptions.
            return if (m.matches()) {
                //convert String to integer using toInt method
                val r = m.group(1).toInt()
                val g = m.group(2).toInt()
                val b = m.group(3).toInt()
                Color.rgb(r, g, b)
            } else Color.WHITE
        }

        @ColorInt
        fun parseRGBA(rgbaColor: String?): Int {
            // Alpha must be written as 0 followed by a dot and one digit, or as 1.0; other forms
            // fall to white.
            val pattern = Pattern.compile("rgba *\\( *([0-9]+), *([0-9]+), *([0-9]+), *(([0][.][0-9])|([1].[0])) *\\)")
            val m = pattern.matcher(rgbaColor)

            return if (m.matches()) {
                //convert String to integer using toInt method
                val a = ((m.group(4).toFloat() * 255f) + 0.5f).toInt()
                val r = m.group(1).toInt()
                val g = m.group(2).toInt()
                val b = m.group(3).toInt()
                Color.argb(a, r, g, b)
            } else Color.WHITE
        }

        fun isCol(sheet: Sheet?, range : Range<*>?, maxRows: Int): Boolean {

            range?.run {
                sheet?.run {
                    // Orders the endpoints so reversed ranges test the same way.
                    val startRow = if (range.startRow > range.endRow) range.endRow else range.startRow
                    val endRow = if (range.startRow < range.endRow) range.endRow else range.startRow
                    // No visible row before the start and none after the end means the range
                    // covers every visible row.
                    if(this.getPrevVisibleRow(startRow) == -1
                        && this.getNextVisibleRow(endRow) == -1) {
                        return true
                    }
                }
                // Also reached when sheet is null; falls back to comparing the row span with
                // maxRows.
                return rowSpan + 1 == maxRows
            }
          // A null range is never treated as a full column.
          return false
        }

        fun isRow(sheet: Sheet, range: Range<*>, maxCols: Int): Boolean {
            // Column counterpart of isCol: it checks visible columns around the ordered endpoints,
            // then compares colSpan + 1 with maxCols, and has no null handling.
            val startCol = if (range.startCol > range.endCol) range.endCol else range.startCol
            val endCol = if (range.startCol < range.endCol) range.endCol else range.startCol
          return (sheet.getPrevVisibleColumn(startCol) == -1
                  && sheet.getNextVisibleColumn(endCol) == -1)
                  || range.colSpan + 1 == maxCols
        }
    }

}
