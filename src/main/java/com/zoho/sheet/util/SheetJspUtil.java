/*
 * Turns sheet data into the pieces a page needs to render a range: CSS strings and class suffixes
 * from cell styles, tilde-separated default format strings, a JavaScript array of suggestions, and
 * formula attributes. The three mergeConditionalFormat overloads read the same
 * conditionalFormatInfo list from an HtmlRange and write each rule's colours, font flags and icon
 * markup into one of three shapes of already-built output: a row-keyed JSON map, a single cell's
 * JSON, or a 2D array of HashMaps. The getValue, getDataJson and default-font helpers branch on
 * the runtime class of their data argument, reading from a CellRangeDetails or an HtmlRange or
 * HtmlSheet, and return null or an empty value for anything else. Everything is static, and the
 * only shared state is the logger.
 */
package com.zoho.sheet.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.IconSetStyle2;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.zoho.sheet.parse.html.HtmlRange;
import com.zoho.sheet.parse.html.HtmlSheet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.format.CellStyle2;
import app.sheet.format.FontStyle;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TextStyle2;

import app.sheet.SheetConstants;

public class SheetJspUtil {

    /**
     * Receives the warnings that getSuggestArr logs when reading a suggestion cell throws.
     */
    public static Logger logger = Logger.getLogger(SheetJspUtil.class.getName());

    /**
     * Picks which datum the getValue overloads read. Each overload handles only part of the set:
     * cell-level keys take a row and column, ROWHEIGHT and COLUMNWIDTH take an index, and the
     * sheet-wide keys take no position. Any unhandled key yields null.
     */
    public enum Type {
        ROWHEIGHT, COLUMNWIDTH, CELLVALUE, CELLFORMULA, CELLSTYLE, CELLANNOT, COLSPAN, ROWSPAN, CELLBOTTOMBORDER, CELLTOPBORDER, CELLLEFTBORDER, CELLRIGHTBORDER, CELLHYPER, COLMERGEDETAILS, ROWHEIGHTDETAILS, LITERALCOLSPAN, LITERALROWSPAN, COVERED_CELL_INFO, CONDITIONALFORMAT, DATAVALIDATION,CONDITIONALFORMAT_STYLE,DATA_INFORMATION,CHECKBOX
    }

    /**
     * Only the bottom and right edges get a visible 1px line, and its colour depends on the
     * variant. Top and left are zero-width, so each cell draws only its right and bottom grid
     * lines.
     */
    public static Hashtable<String, String> getBorders(String variant) {
        Hashtable<String, String> retVal = new Hashtable<String, String>();
        String borderColor;
        // Because the literal comes first, a null variant, like any value other than "grey" or
        // "blue", falls through to the last colour instead of throwing.
        if ("grey".equals(variant)) {
            borderColor = "1px solid #C0C0C0";
        } else if ("blue".equals(variant)) {
            borderColor = "1px solid #CCC";
        } else {
            borderColor = "1px solid #D5D3AC";
        }
        retVal.put("BOTTOM", borderColor);
        retVal.put("TOP", "0px solid #FFF");
        retVal.put("LEFT", "0px solid #FFF");
        retVal.put("RIGHT", borderColor);

        return retVal;
    }

    /**
     * Delegates to the source's own getDataInformationJson. Any other object, including null,
     * yields a fresh empty JSONObject.
     */
    public static JSONObject getDataJson(Object data, Type type) {
        JSONObject retVal = new JSONObject();
        if (data instanceof CellRangeDetails) {
            retVal = ((CellRangeDetails) data).getDataInformationJson();
        } else if (data instanceof HtmlRange) {
            retVal = ((HtmlRange) data).getDataInformationJson();
        }
        return retVal;
    }

    /**
     * htmlArray maps row-index strings to objects whose "META" object maps column-index strings to
     * cell entries, each holding an inline CSS string under "cs". For every rule and every visible
     * row inside the rule's rows, each column in the rule's span has its "cs" rewritten. Each
     * property is removed before it is re-appended, so a later rule in the list overrides an
     * earlier one on the cells they share.
     */
    public static JSONObject mergeConditionalFormat(JSONObject htmlArray, HtmlRange sheetDetails) {

        // Each element is re-parsed through toString into its own JSONObject before its keys are
        // read.
        JSONArray cfArray = new JSONArray(sheetDetails.conditionalFormatInfo);
        // Only row indices listed here are looked up, so rows that are absent from the output are
        // skipped even when they fall inside a rule's range. Every listed row inside a range must
        // exist in htmlArray, and every column in the rule's span must exist in that row's META.
        int[] rowsAdded = sheetDetails.visibleRowsAry;
        for (int k = 0; k < cfArray.length(); k++) {

            JSONObject cfObject = new JSONObject(cfArray.get(k).toString());
            // An object with fewer than five keys is passed over. The four bounds alone already
            // account for four keys, so such an object has at most one key besides them.
            if (cfObject.length() < 5) {
                continue;
            }
            int startRowInd = cfObject.getInt("sr");
            int endRowInd = cfObject.getInt("er");
            int startColInd = cfObject.getInt("sc");
            int endColInd = cfObject.getInt("ec");

            // Rows are matched by value against the rule bounds, so visibleRowsAry and sr/er must
            // use the same row numbering. Both ends are inclusive.
            for (Integer currentRow : rowsAdded) {
                if (!(currentRow >= startRowInd && currentRow <= endRowInd)) {
                    continue;
                }
                JSONObject jo = htmlArray.getJSONObject(String.valueOf(currentRow));
                JSONObject meta = jo.getJSONObject("META");

                for (int cInd = startColInd; cInd <= endColInd; cInd++) {

                    JSONObject meta_col = meta.getJSONObject(String.valueOf(cInd));
                    String origStyle = meta_col.getString("cs");
                    // All edits go through one builder. removeProperty changes that builder in
                    // place and returns it.
                    StringBuilder srcStyle = new StringBuilder(origStyle);

                    // The old declaration is removed before the new one is appended, so only one
                    // background-color remains. For example, "background-color:#fff;color:red;"
                    // with "7" = "#0f0" becomes "color:red;background-color:#0f0;".
                    if (cfObject.has("7") && cfObject.getString("7") != null) {
                        srcStyle = removeProperty(srcStyle, "background-color");
                        srcStyle.append("background-color:");
                        srcStyle.append(cfObject.getString("7"));
                        srcStyle.append(";");
                    }
                    // The search is for ";color" rather than "color" so that background-color is
                    // never matched. The appended text starts with ';' so that a later rule can
                    // find it again. When "hcc" is true the text becomes transparent, and "8" is
                    // ignored.
                    if (cfObject.has("hcc") && cfObject.getBoolean("hcc")) {
                        srcStyle = removeProperty(srcStyle, ";color");
                        srcStyle.append(";color:");
                        srcStyle.append("transparent");
                        srcStyle.append(";");
                    } else if (cfObject.has("8") && cfObject.getString("8") != null) {
                        srcStyle = removeProperty(srcStyle, ";color");
                        srcStyle.append(";color:");
                        srcStyle.append(cfObject.getString("8"));
                        srcStyle.append(";");
                    }
                    // Keys "38", "1" and "2" set to 1 force bold, italic and underline
                    // respectively, each replacing any earlier declaration of the same property.
                    if (cfObject.has("38") && cfObject.getInt("38") == 1) {
                        srcStyle = removeProperty(srcStyle, "font-weight");
                        srcStyle.append("font-weight:");
                        srcStyle.append("bold");
                        srcStyle.append(";");
                    }
                    if (cfObject.has("1") && cfObject.getInt("1") == 1) {
                        srcStyle = removeProperty(srcStyle, "font-style");
                        srcStyle.append("font-style:");
                        srcStyle.append("italic");
                        srcStyle.append(";");
                    }
                    if (cfObject.has("2") && cfObject.getInt("2") == 1) {
                        srcStyle = removeProperty(srcStyle, "text-decoration");
                        srcStyle.append("text-decoration:");
                        srcStyle.append("underline");
                        srcStyle.append(";");
                    }
                    // If a text-decoration declaration is present, for example the one the
                    // underline step above just added, it is replaced by the combined
                    // "line-through underline". Otherwise plain line-through is appended.
                    if (cfObject.has("77") && cfObject.getInt("77") == 1) {
                        if (srcStyle.indexOf("text-decoration") != -1) {
                            srcStyle = removeProperty(srcStyle, "text-decoration");
                            srcStyle.append("text-decoration:");
                            srcStyle.append("line-through underline");
                            srcStyle.append(";");
                        } else {
                            srcStyle.append("text-decoration:");
                            srcStyle.append("line-through");
                            srcStyle.append(";");
                        }
                    }
                    meta_col.put("cs", srcStyle.toString());
                    // The icon class name comes from IconSetStyle2.toIconSetName using icon_name
                    // and icon_id. A true "dis" adds the extra kDis class, and the result is
                    // stored as nested span markup under "iconHtml".
                    if (cfObject.has("icon_name")) {
                        String obj = IconSetStyle2.toIconSetName(cfObject.getString("icon_name"), cfObject.getInt("icon_id"));
                        if (cfObject.has("dis") && cfObject.getBoolean("dis")) {
                            obj += " kDis";
                        }
                        meta_col.put("iconHtml", "<span class='" + obj + "'><span></span></span>");
                    }
                    // The edited objects are put back into their parents, so the result holds the
                    // changes whether or not the getters handed out shared references.
                    meta.put(String.valueOf(cInd), meta_col);
                }
                jo.put("META", meta);
                htmlArray.put(String.valueOf(currentRow), jo);
            }
        }
        // The same htmlArray instance is returned after being changed in place.
        return htmlArray;
    }

    /**
     * Applies the first conditional format covering the given cell to the cell's style object stored under "6".
     */
    public static JSONObject mergeConditionalFormat(JSONObject cellJson, HtmlRange sheetDetails, int row, int col) {

        // Unlike the row-keyed overload, this one has no key-count filter, so every element must
        // carry sr, er, sc and ec or getInt fails.
        JSONArray cfArray = new JSONArray(sheetDetails.conditionalFormatInfo);
        for (int k = 0; k < cfArray.length(); k++) {

            JSONObject cfObject = new JSONObject(cfArray.get(k).toString());
            int startRowInd = cfObject.getInt("sr");
            int endRowInd = cfObject.getInt("er");
            int startColInd = cfObject.getInt("sc");
            int endColInd = cfObject.getInt("ec");

            // Both bounds are inclusive: with sr=2, er=4, sc=1, ec=1, only cells in column 1 of
            // rows 2, 3 and 4 match.
            if (row >= startRowInd && row <= endRowInd && col >= startColInd && col <= endColInd) {
                JSONObject styleJson = new JSONObject();
                // An existing style object is reused, so fields the rule does not touch keep their
                // values. When none exists, a new one is created and attached at the end of the
                // branch.
                if (cellJson.has("6")) {
                    styleJson = cellJson.getJSONObject("6");
                }
                // The rule's keys are translated into the style object's own numeric keys: "7"
                // goes to "1", the text colour to "2", bold to "12", italic to "13", underline to
                // "14", strike-through to "15" and the icon markup to "16".
                if (cfObject.has("7") && cfObject.getString("7") != null) {
                    styleJson.put("1", cfObject.getString("7"));
                }
                if (cfObject.has("hcc") && cfObject.getBoolean("hcc")) {
                    styleJson.put("2", "transparent");
                } else if (cfObject.has("8") && cfObject.getString("8") != null) {
                    styleJson.put("2", cfObject.getString("8"));
                }
                if (cfObject.has("38") && cfObject.getInt("38") == 1) {
                    styleJson.put("12", "bold");
                }
                if (cfObject.has("1") && cfObject.getInt("1") == 1) {
                    styleJson.put("13", "italic");
                }
                if (cfObject.has("2") && cfObject.getInt("2") == 1) {
                    styleJson.put("14", "solid");
                }
                if (cfObject.has("77") && cfObject.getInt("77") == 1) {
                    styleJson.put("15", "solid");
                }
                if (cfObject.has("icon_name")) {
                    String obj = IconSetStyle2.toIconSetName(cfObject.getString("icon_name"), cfObject.getInt("icon_id"));
                    if (cfObject.has("dis") && cfObject.getBoolean("dis")) {
                        obj += " kDis";
                    }
                    styleJson.put("16", "<span class='" + obj + "'><span></span></span>");
                }
                cellJson.put("6", styleJson);
                return cellJson;
            }
        }
        return cellJson;
    }

    /**
     * Deletes the first occurrence of propString through the next semicolon inclusive, or through
     * the end of the text when no semicolon follows. For example, "color:red;font-weight:bold"
     * with "font-weight" becomes "color:red;". The match is a plain substring search, so "color"
     * would also hit inside "background-color", which is why callers pass ";color". The builder
     * passed in is modified and returned.
     */
    public static StringBuilder removeProperty(StringBuilder origStyle, String propString) {
        int index = origStyle.indexOf(propString);
        // When propString is absent, indexOf treats the negative start as 0. The index check below
        // then leaves the builder unchanged.
        int e = origStyle.indexOf(";", origStyle.indexOf(propString)) + 1;
        if (e == 0) {
            e = origStyle.length();
        }

        if (index != -1 && e != -1) {
            return origStyle.replace(index, e, "");
        }
        return origStyle;
    }

    /**
     * Returns the default font name from a CellRangeDetails or an HtmlSheet, and null for any
     * other object.
     */
    public static String getDefaultFontName(Object data) {
        if (data instanceof CellRangeDetails) {
            return ((CellRangeDetails) data).getDefaultFontName();
        } else if (data instanceof HtmlSheet) {
            return ((HtmlSheet) data).getDefaultFontName();
        }
        return null;
    }

    /**
     * Same dispatch as getDefaultFontName, but for the default font size.
     */
    public static String getDefaultFontSize(Object data) {
        if (data instanceof CellRangeDetails) {
            return ((CellRangeDetails) data).getDefaultFontSize();
        } else if (data instanceof HtmlSheet) {
            return ((HtmlSheet) data).getDefaultFontSize();
        }
        return null;
    }

    /**
     * Here the output is a 2D array of cell maps. Its rows follow the order of visibleRowsAry and
     * its columns are offsets from address.startCol. Each map holds an inline "style", a "class"
     * list and a "value". Null entries are skipped, and the maps are modified in place.
     */
    public static HashMap[][] mergeConditionalFormat(HashMap[][] valueArray, HtmlRange sheetDetails) {

        JSONArray cfArray = new JSONArray(sheetDetails.conditionalFormatInfo);
        int startColInd = sheetDetails.address.startCol;
        int[] rowsAdded = sheetDetails.visibleRowsAry;

        for (int k = 0; k < cfArray.length(); k++) {
            JSONObject cfObject = new JSONObject(cfArray.get(k).toString());

            int startRowInd = cfObject.getInt("sr");
            int endRowInd = cfObject.getInt("er");
            int cStartInd = cfObject.getInt("sc");
            int cEndInd = cfObject.getInt("ec");
            // i counts every visible row, matched or not, so it stays the array row index. For
            // example, with visibleRowsAry {3,5,8} and a rule covering rows 5 to 8, row 3 only
            // advances i to 1, row 5 edits valueArray[1] and row 8 edits valueArray[2].
            int i = 0;
            for (int currentRow : rowsAdded) {
                if (!(currentRow >= startRowInd && currentRow <= endRowInd)) {

                    i++;
                    continue;
                }

                for (int cInd = cStartInd; cInd <= cEndInd; cInd++) {

                    // The sheet column is turned into an array column relative to startCol. For
                    // example, startCol=2 with rows five cells wide maps rule column 4 to (4-2)%5
                    // = 2.
                    int actualCellInd = (cInd - startColInd) % valueArray[0].length;
                    HashMap celllValue = valueArray[i][actualCellInd];

                    if (celllValue == null) {
                        continue;
                    }

                    // Both strings must be non-null for the rule branches that use them.
                    String style = (String) celllValue.get("style");
                    String cssClass = (String) celllValue.get("class");
                    if (cfObject.has("7") && cfObject.getString("7") != null) {

                        // If a background declaration exists, only its value is swapped: j is
                        // moved past "background-color:" (17 characters) or "background:" (11
                        // characters), and the text up to the next ';' is replaced. For example,
                        // "background:#fff;" with "#0f0" becomes "background:#0f0;". Otherwise a
                        // new background declaration is appended.
                        if (style.contains("background")) {
                            int j = 11;
                            if (style.contains("background-color")) {
                                j = 17;
                                j = style.indexOf("background-color:") + j;
                            } else {
                                j = style.indexOf("background:") + j;
                            }
                            int e = style.indexOf(";", j);
                            style = style.substring(0, j) + cfObject.getString("7") + style.substring(e);
                        } else {
                            style += "background:" + cfObject.getString("7") + ";";
                        }

                    }
                    // A true "hcc" adds the hcc class and makes the text transparent, either by
                    // appending color:transparent or by replacing the value after ";color:" (7
                    // characters) up to the next ';'.
                    if (cfObject.has("hcc") && cfObject.getBoolean("hcc")) {
                        cssClass += " hcc";
                        if (!style.contains(";color")) {
                            style += "color:transparent;";
                        } else {
                            int k2 = 7;
                            k2 = style.indexOf(";color:") + k2;
                            int e = style.indexOf(";", k2);
                            style = style.substring(0, k2) + "transparent" + style.substring(e);
                        }
                    } else if (cfObject.has("8") && cfObject.getString("8") != null) {

                        // Text without a ";color" declaration gets one appended with a leading
                        // ';'. Otherwise the existing value is replaced in place, just as in the
                        // hcc branch.
                        if (!style.contains(";color")) {
                            style += ";color:" + cfObject.getString("8") + ";";
                        } else {
                            int k2 = 7;
                            k2 = style.indexOf(";color:") + k2;
                            int e = style.indexOf(";", k2);
                            style = style.substring(0, k2) + cfObject.getString("8") + style.substring(e);
                        }

                    }
                    // Bold, italic and underline become the classes fwb, fsi and tdu, each added
                    // only when the class list does not already contain it. Underline is also
                    // skipped when the combined tdsu class is present.
                    if (cfObject.has("38") && cfObject.getInt("38") == 1 && !cssClass.contains("fwb")) {
                        cssClass += " fwb";
                    }
                    if (cfObject.has("1") && cfObject.getInt("1") == 1 && !cssClass.contains("fsi")) {
                        cssClass += " fsi";
                    }
                    if (cfObject.has("2") && cfObject.getInt("2") == 1 && (!cssClass.contains("tdu") && !cssClass.contains("tdsu"))) {
                        cssClass += " tdu";
                    }
                    // Strike-through becomes tdsu when tdu is already in the list, including a tdu
                    // added just above, and tdst otherwise. It is skipped when either strike class
                    // is already there.
                    if (cfObject.has("77") && cfObject.getInt("77") == 1 && (!cssClass.contains("tdst") && !cssClass.contains("tdsu"))) {
                        if (cssClass.contains("tdu")) {
                            cssClass += " tdsu";
                        } else {
                            cssClass += " tdst";
                        }
                    }
                    celllValue.put("style", style);
                    celllValue.put("class", cssClass);

                    if (cfObject.has("icon_name")) {
                        String obj = IconSetStyle2.toIconSetName(cfObject.getString("icon_name"), cfObject.getInt("icon_id"));
                        if (cfObject.has("dis") && cfObject.getBoolean("dis")) {
                            obj += " kDis";
                        }
                        // The icon span and the cell's "value" are concatenated into a w100 div,
                        // which is stored as innerHTML.
                        celllValue.put("innerHTML", "<div class='w100'><span class='" + obj + "'><span></span></span>" + celllValue.get("value") + "</div>");
                    }
                    valueArray[i][actualCellInd] = celllValue;

                }
                i++;

            }
        }
        return valueArray;
    }

    /**
     * Returns a fixed tilde-separated format: the same leading fields getFormats yields, with four
     * border values placed after the alignment and the last fields coming after them. The variant
     * picks the border colour, exactly as in getBorders. The SheetConstants font-mode flags pick
     * the font name and size.
     */
    public static String getDefaultFormat(String variant, String decimalSeperator) {
        if ("grey".equals(variant)) {
            // The Chinese mode is tested first, so it wins when both flags are set. The Japanese
            // mode is consulted only for the "grey" variant.
            if (SheetConstants.chineseFontMode) {
                return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~SimSun~11pt~left~0px solid #FFF~1px solid #C0C0C0~0px solid #FFF~1px solid #C0C0C0~nW~STANDARD~top~none";
            } else if (SheetConstants.japaneseFontMode) {
                return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~MS PGothic~11pt~left~0px solid #FFF~1px solid #C0C0C0~0px solid #FFF~1px solid #C0C0C0~nW~STANDARD~top~none";
            } else {
                return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~Arial~10pt~left~0px solid #FFF~1px solid #C0C0C0~0px solid #FFF~1px solid #C0C0C0~nW~STANDARD~top~none";
            }
        } else {
            if ("blue".equals(variant)) {
                if (SheetConstants.chineseFontMode) {
                    return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~SimSun~11pt~left~0px solid #FFF~1px solid #CCC~0px solid #FFF~1px solid #CCC~nW~STANDARD~top~none";
                } else {
                    return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~Arial~10pt~left~0px solid #FFF~1px solid #CCC~0px solid #FFF~1px solid #CCC~nW~STANDARD~top~none";
                }
            } else {
                if (SheetConstants.chineseFontMode) {
                    return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~SimSun~11pt~left~0px solid #FFF~1px solid #D5D3AC~0px solid #FFF~1px solid #D5D3AC~nW~STANDARD~top~none";
                }
                return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~Arial~10pt~left~0px solid #FFF~1px solid #D5D3AC~0px solid #FFF~1px solid #D5D3AC~nW~STANDARD~top~none";

            }
        }
    }

    /**
     * Runs the workbook's "Default" cell style through getFormats with no background colour and
     * UNDEFINED types, then fills missing entries with fixed fallbacks. The font name and size at
     * positions 5 and 6 have no fallback: if either is missing, an IllegalStateException reports
     * both. Position 7, the alignment, is returned as it came.
     */
    public static String[] getDefaultFormats(Workbook model) {
        CellStyle2 style = model.getCellStyle("Default");
        String[] formats = getFormats(style, null, Cell.Type.UNDEFINED, Cell.Type.UNDEFINED, model.getStyleTable());
        formats[0] = Utility.defaultIfNull(formats[0], "#FFFFFF");
        formats[1] = Utility.defaultIfNull(formats[1], "#000000");
        formats[2] = Utility.defaultIfNull(formats[2], "normal");
        formats[3] = Utility.defaultIfNull(formats[3], "normal");
        formats[4] = Utility.defaultIfNull(formats[4], "none");
        if(formats[5] == null || formats[6] == null){
            throw new IllegalStateException("fontName: "+formats[5]+"  fontSize: "+formats[6]);
        }
        formats[8] = Utility.defaultIfNull(formats[8], "nW");
        formats[9] = Utility.defaultIfNull(formats[9], "STANDARD");
        formats[10] = Utility.defaultIfNull(formats[10], "top");
        formats[11] = Utility.defaultIfNull(formats[11], "none");
        // Since bgColor was passed as null, getFormats leaves position 12 null, so it always
        // becomes "none" here.
        formats[12] = Utility.defaultIfNull(formats[12], "none");
        return formats;
    }

    /**
     * Maps an exact, case-sensitive font name to a CSS class suffix with a leading space, ready to
     * append to a class list. Any unlisted name returns null, and a null argument throws on
     * equals.
     */
    public static String getFontFamily(String fontFamily) {
        String frmlyStr = null;
        if (fontFamily.equals("Arial")) {
            frmlyStr = " fnal";
        } else if (fontFamily.equals("Arial Black")) {
            frmlyStr = " fnab";
        } else if (fontFamily.equals("Book Antiqua")) {
            frmlyStr = " fnba";
        } else if (fontFamily.equals("Calibri")) {
            frmlyStr = " fnci";
        } else if (fontFamily.equals("Comic Sans MS")) {
            frmlyStr = " fncs";
        } else if (fontFamily.equals("Courier New")) {
            frmlyStr = " fncn";
        } else if (fontFamily.equals("Garamond")) {
            frmlyStr = " fngd";
        } else if (fontFamily.equals("Georgia")) {
            frmlyStr = " fnga";
        } else if (fontFamily.equals("Lucida Console")) {
            frmlyStr = " fnlc";
        } else if (fontFamily.equals("MS Sans Serif")) {
            frmlyStr = " fnms";
        } else if (fontFamily.equals("Tahoma")) {
            frmlyStr = " fnta";
        } else if (fontFamily.equals("Times New Roman")) {
            frmlyStr = " fntn";
        } else if (fontFamily.equals("Verdana")) {
            frmlyStr = " fnva";
        } else if (fontFamily.equals("MS Gothic")) {
            frmlyStr = " fnmg";
        } else if (fontFamily.equals("MS Mincho")) {
            frmlyStr = " fnmm";
        } else if (fontFamily.equals("MingLiU")) {
            frmlyStr = " fnml";
        } else if (fontFamily.equals("simHei")) {
            frmlyStr = " fnsh";
        } else if (fontFamily.equals("MS PGothic")) {
            frmlyStr = " fnmpg";
        } else if (fontFamily.equals("MS P Mincho")) {
            frmlyStr = " fnmpm";
        } else if (fontFamily.equals("Trebuchet MS")) {
            frmlyStr = " fntms";
        } else if (fontFamily.equals("FangSong_GB2312")) {
            frmlyStr = " fnfs";
        } else if (fontFamily.equals("KaiTi_GB2312")) {
            frmlyStr = " fnkt";
        } else if (fontFamily.equals("LiSu")) {
            frmlyStr = " fnls";
        } else if (fontFamily.equals("SimSun")) {
            frmlyStr = " fnss";
        } else if (fontFamily.equals("NSimSun")) {
            frmlyStr = " fnnss";
        } else if (fontFamily.equals("YouYuan")) {
            frmlyStr = " fnyy";
        } else if (fontFamily.equals("Simsun (Founder Extended)")) {
            frmlyStr = " fnssfe";
        } else if (fontFamily.equals("FZShuTi")) {
            frmlyStr = " fnfzst";
        } else if (fontFamily.equals("FZYaoti")) {
            frmlyStr = " fnfzy";
        } else if (fontFamily.equals("STFangsong")) {
            frmlyStr = " fnstf";
        } else if (fontFamily.equals("STHupo")) {
            frmlyStr = " fnsth";
        } else if (fontFamily.equals("STKaiti")) {
            frmlyStr = " fnstk";
        } else if (fontFamily.equals("STLiti")) {
            frmlyStr = " fnstl";
        } else if (fontFamily.equals("STSong")) {
            frmlyStr = " fnsts";
        } else if (fontFamily.equals("STXinwei")) {
            frmlyStr = " fnstxw";
        } else if (fontFamily.equals("STXihei")) {
            frmlyStr = " fnstxh";
        } else if (fontFamily.equals("STXingkai")) {
            frmlyStr = " fnstxk";
        } else if (fontFamily.equals("STZhongsong")) {
            frmlyStr = " fnstz";
        } else if (fontFamily.equals("MSHei")) {
            frmlyStr = " fnmyh";
        } else if (fontFamily.equals("Microsoft YaHei bold")) {
            frmlyStr = " fnmyhb";
        } else if (fontFamily.equals("STCaiyun")) {
            frmlyStr = " fnstc";
        } else if (fontFamily.equals("Cambria")) {
            frmlyStr = " fncbra";
        } else if (fontFamily.equals("Century")) {
            frmlyStr = " fnctry";
        } else if (fontFamily.equals("HGMaruGothicMPRO")) {
            frmlyStr = " fnhmgp";
        }
        return frmlyStr;
    }

    /**
     * Only the listed point sizes map to a " fN" class suffix: "13pt", for example, returns null.
     * A null argument throws, because switching on a null String throws NullPointerException.
     */
    public static String getFontSize(String fontSize) {
        String pt = null;
        switch (fontSize) {
            case "8pt": {
                pt = " f8";
                break;
            }
            case "9pt": {
                pt = " f9";
                break;
            }
            case "10pt": {
                pt = " f10";
                break;
            }
            case "11pt": {
                pt = " f11";
                break;
            }
            case "12pt": {
                pt = " f12";
                break;
            }
            case "14pt": {
                pt = " f14";
                break;
            }
            case "16pt": {
                pt = " f16";
                break;
            }
            case "18pt": {
                pt = " f18";
                break;
            }
            case "20pt": {
                pt = " f20";
                break;
            }
            case "22pt": {
                pt = " f22";
                break;
            }
            case "24pt": {
                pt = " f24";
                break;
            }
            case "26pt": {
                pt = " f26";
                break;
            }
            case "28pt": {
                pt = " f28";
                break;
            }
            case "32pt": {
                pt = " f32";
                break;
            }
            case "40pt": {
                pt = " f40";
                break;
            }
            case "48pt": {
                pt = " f48";
                break;
            }
            case "56pt": {
                pt = " f56";
                break;
            }
            case "64pt": {
                pt = " f64";
                break;
            }
            case "72pt": {
                pt = " f72";
                break;
            }
        }
        return pt;
    }

    /**
     * Two specific names pick fixed formats, and every other name gets the last one. These strings
     * carry no border fields, unlike those from getDefaultFormat.
     */
    public static String getFormat(String formName) {
        if (formName.equals("JcD")) {
            return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~MS PGothic~11pt~left~nW~STANDARD~top~none";
        } else if (formName.equals("CcD")) {
            return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~SimSun~11pt~left~nW~STANDARD~top~none";
        } else {
            return "rgb(255,255,255)~rgb(0,0,0)~normal~normal~none~Arial~10pt~left~nW~STANDARD~top~none";
        }
    }

    /**
     * Returns 13 entries in a fixed order that getDefaultFormats relies on: background, text
     * colour, weight, style, underline, font family, size, alignment, wrap flag, print type name,
     * vertical alignment, line-through and colour index.
     */
    public static String[] getFormats(CellStyle2 style, String bgColor, Cell.Type displayStringType, Cell.Type type, Map<String, FontStyle> styles) {
        ParagraphStyleProperties para = style.getParagraphStyle();
        TextStyle2 textStyle = style.getTextStyle();

        String bg = style.getBackgroundColor();
        String font_color = textStyle.getColor();
        String font_weight = textStyle.getFontWeight();
        String font_style = textStyle.getFontStyle();
        String decoration = textStyle.getTextUnderlineStyle();

        String fontFamily = textStyle.getFontName();
        // If the style map has an entry for the font name, that entry's family replaces the name.
        // Otherwise the name is kept as is.
        if (fontFamily != null) {
            FontStyle fontStyle = styles.get(fontFamily);
            if (fontStyle != null) {
                fontFamily = fontStyle.getFontFamily();
            }
        }

        String fontSize = textStyle.getFontSize();
        String alignment = para.getTextAlign();
        // The logical values "start" and "end" become "left" and "right". Any other value passes
        // through unchanged.
        if ("start".equals(alignment)) {
            alignment = "left";
        } else if ("end".equals(alignment)) {
            alignment = "right";
        }
        String wrapText = style.getWrapOption();

        // Every option other than "wrap", null included, becomes "nW".
        wrapText = "wrap".equals(wrapText) ? "W" : "nW";
        String printTypeName = SheetUtils.resolveTypeName(displayStringType, type);
        String verticalAlignment = style.getVerticalAlign();
        String strike = textStyle.getTextLineThroughStyle();

        String csiStr = null;
        // The colour index is filled only when a bgColor is given and ActionResponse.colorToIndex
        // finds an index for it. Otherwise it stays null.
        if (bgColor != null) {
            Integer csi = ActionResponse.colorToIndex(bgColor);
            if (csi != null) {
                csiStr = String.valueOf(csi);
            }
        }
        return new String[]{bg, font_color, font_weight, font_style, decoration, fontFamily, fontSize, alignment, wrapText, printTypeName, verticalAlignment, strike, csiStr};
    }

    /**
     * Maps a format type name to a numeric code from 1 to 13. Null, "STANDARD" and any unknown
     * name all give 0.
     */
    public static int getFormatEQUIV(String formatName) {
        int retun = 0;
        if (formatName == null || "STANDARD".equals(formatName)) {
            return retun;
        }
        switch (formatName) {
            case "STRING": {
                return 1;
            }
            case "FORMULA": {
                return 2;
            }
            case "DATE": {
                return 3;
            }
            case "PERCENT": {
                return 4;
            }
            case "FRACTION": {
                return 5;
            }
            case "CURRENCY": {
                return 6;
            }
            case "BOOLEAN": {
                return 7;
            }
            case "DATETIME": {
                return 8;
            }
            case "ERROR": {
                return 9;
            }
            case "TIME": {
                return 10;
            }
            case "MATRIX": {
                return 11;
            }
            case "SCIENTIFIC": {
                return 12;
            }
            case "FLOAT": {
                return 13;
            }
            default:
                return retun;
        }
    }

    /**
     * Maps SCROLLDOWN to 0 and SCROLLUP to 1. Anything else, null included, gives -1.
     */
    public static int getScrollTypeEQUIV(String scrollType) {
        if ("SCROLLDOWN".equals(scrollType)) {
            return 0;
        } else if ("SCROLLUP".equals(scrollType)) {
            return 1;
        }
        return -1;
    }

    /**
     * Builds a JavaScript array literal holding, for each row, the distinct non-empty values of that row.
     * Values are escaped in place in the given array.
     */
    public static String getSuggestArr(long rowCount, long colLimit, long rowLimit, String[][] suggestions) {
        // Always emits rowCount inner arrays. Rows past rowLimit come out empty, and colLimit and
        // rowLimit are both inclusive. For example, with rowCount 2, rowLimit 0 and row 0 holding
        // "a","a",null,"b", the result is "[['a','b'],[]]". A rowCount of 0 gives "[]".
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int row = 0; row < rowCount; row++) {
            HashSet<String> added = new HashSet<>();
            sb.append("[");
            if (row <= rowLimit) {
                int count = 0;
                for (int col = 0; col <= colLimit; col++) {
                    try {
                        String value = suggestions[row][col];
                        // Duplicates are detected on the raw value before escaping, so the set
                        // holds unescaped strings.
                        if (value != null && !value.isEmpty() && !added.contains(value)) {
                            added.add(suggestions[row][col]);
                            count++;
                            // Newlines become spaces so each value stays on one line inside its
                            // quotes.
                            if (suggestions[row][col].contains("\n")) {
                                suggestions[row][col] = suggestions[row][col].replace("\n", " ");
                            }
                            // The backslash entity is doubled before apostrophes gain theirs. In
                            // the reverse order, the backslash entities just inserted would be
                            // doubled as well.
                            if (suggestions[row][col].contains("&#092;")) {
                                suggestions[row][col] = suggestions[row][col].replace("&#092;", "&#092;&#092;");
                            }
                            if (suggestions[row][col].contains("&#039;")) {
                                suggestions[row][col] = suggestions[row][col].replace("&#039;", "&#092;&#039;");
                            }
                            // Only the first value in a row is written without a leading comma.
                            // count rises only for accepted values, so skipped duplicates and
                            // empty values leave no stray commas.
                            if (count == 1) {
                                sb.append("'" + suggestions[row][col] + "'");
                            } else {
                                sb.append(",'" + suggestions[row][col] + "'");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, for example a column beyond the row's length, is logged
                        // and ends that row's scan. The values already written are kept, and the
                        // row is still closed below.
                        logger.log(Level.WARNING, null, e);
                        break;
                    }
                }
            }
            if (row != rowCount - 1) {
                sb.append("],");
            } else {
                sb.append("]");
            }
            added.clear();
        }
        return sb.append("]").toString();
    }

    /**
     * data must be a String[][]. A null array returns an empty string rather than null.
     */
    public static String getValue(Object data, int row, int col) {
        if (data != null) {
            return ((String[][]) data)[row][col];
        }
        return "";
    }

    /**
     * Parses the given column of a String[] as a long. A non-numeric entry throws
     * NumberFormatException.
     */
    public static Long getValue(Object data, int col) {
        return Long.parseLong(((String[]) data)[col]);
    }

    /**
     * Writes into a String[][]. When data is null, nothing happens.
     */
    public static void putValue(Object data, int row, int col, String value) {
        if (data != null) {
            ((String[][]) data)[row][col] = value;
        }
    }

    /**
     * Reports whether a String[][] slot is set. A null array counts as not set.
     */
    public static boolean isNotNull(Object data, int row, int col) {
        if (data != null) {
            return ((String[][]) data)[row][col] != null;
        }
        return false;
    }

    /**
     * An empty formula, or one equal to cellType, produces no attribute. In PUBLIC_VIEW with
     * colorCSS "false", a formula starting with "=" is replaced by fn="hide". Otherwise the text
     * is quoted with apostrophes as &#039;, so "it's" becomes fn='it&#039;s'.
     */
    public static String getFormula(String formula, String cellType, String colorCSS, String printType) {
        String formulaStr = "";
        if (!formula.equals("") && !formula.equals(cellType)) {
            if ("false".equals(colorCSS) && printType.equals("PUBLIC_VIEW") && formula.indexOf("=") == 0) {
                formulaStr = "fn=\"hide\"";
            } else {
                formulaStr = "fn='" + formula.replace("'", "&#039;") + "'";
            }
        }
        return formulaStr;
    }

    /**
     * Cell-level reads. DATAVALIDATION is answered only by CellRangeDetails, and any unhandled key
     * or source gives null.
     */
    public static String getValue(Object data, Type type, int row, int col) {
        if (data instanceof CellRangeDetails) {
            CellRangeDetails details = (CellRangeDetails) data;
            switch (type) {
                case CELLVALUE: {
                    return details.getCellValue(row, col);
                }
                case CELLFORMULA: {
                    return details.getCellFormula(row, col);
                }
                case COLSPAN: {
                    return details.getColSpan(row, col);
                }
                case ROWSPAN: {
                    return details.getRowSpan(row, col);
                }
                case CELLANNOT: {
                    return details.getCellAnnot(row, col);
                }
                case CELLHYPER: {
                    return details.getCellHyper(row, col);
                }
                case CELLSTYLE: {
                    return details.getCellStyle(row, col);
                }
                case CELLBOTTOMBORDER: {
                    return details.getCellBottomBorder(row, col);
                }
                case CELLLEFTBORDER: {
                    return details.getCellLeftBorder(row, col);
                }
                case CELLRIGHTBORDER: {
                    return details.getCellRightBorder(row, col);
                }
                case CELLTOPBORDER: {
                    return details.getCellTopBorder(row, col);
                }
                case LITERALCOLSPAN: {
                    return details.getLiteralColSpan(row, col);
                }
                case LITERALROWSPAN: {
                    return details.getLiteralRowSpan(row, col);
                }
                case DATAVALIDATION: {
                    return details.getDataValidation(row, col);
                }
                default:
                    break;
            }
        } else if (data instanceof HtmlRange) {
            // An HtmlRange is read through HtmlSheet's getters, whose names differ from those of
            // CellRangeDetails.
            HtmlSheet details = (HtmlRange) data;
            switch (type) {
                case CELLVALUE: {
                    return details.getText(row, col);
                }
                case CELLFORMULA: {
                    return details.getFormulaText(row, col);
                }
                case COLSPAN: {
                    return details.getColSpan(row, col);
                }
                case ROWSPAN: {
                    return details.getRowSpan(row, col);
                }
                case CELLANNOT: {
                    return details.getComment(row, col);
                }
                case CELLHYPER: {
                    return details.getHyperLink(row, col);
                }
                case CELLSTYLE: {
                    return details.getStyle(row, col);
                }
                case CELLBOTTOMBORDER: {
                    return details.getBottomBorder(row, col);
                }
                case CELLLEFTBORDER: {
                    return details.getLeftBorder(row, col);
                }
                case CELLRIGHTBORDER: {
                    return details.getRightBorder(row, col);
                }
                case CELLTOPBORDER: {
                    return details.getTopBorder(row, col);
                }
                case LITERALCOLSPAN: {
                    return details.getLiteralColSpan(row, col);
                }
                case LITERALROWSPAN: {
                    return details.getLiteralRowSpan(row, col);
                }
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Index-based reads: only ROWHEIGHT and COLUMNWIDTH are handled. Anything else gives null.
     */
    public static String getValue(Object data, Type type, int index) {
        if (data instanceof CellRangeDetails) {
            CellRangeDetails details = (CellRangeDetails) data;
            switch (type) {
                case ROWHEIGHT: {
                    return details.getRowHeight(index);
                }
                case COLUMNWIDTH: {
                    return details.getColWidth(index);
                }
                default:
                    break;
            }
        } else if (data instanceof HtmlRange) {
            HtmlSheet details = (HtmlRange) data;
            switch (type) {
                case ROWHEIGHT: {
                    return details.getRowHeight(index);
                }
                case COLUMNWIDTH: {
                    return details.getColWidth(index);
                }
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Sheet-wide reads. CellRangeDetails answers seven keys, with CONDITIONALFORMAT rendered
     * through String.valueOf of showCondFormat. HtmlRange answers only the merge, row-height and
     * data-information keys, and every other key gives null.
     */
    public static String getValue(Object data, Type type) {
        if (data instanceof CellRangeDetails) {
            CellRangeDetails details = (CellRangeDetails) data;
            switch (type) {
                case COLMERGEDETAILS: {
                    return details.getColMergeDetails();
                }
                case ROWHEIGHTDETAILS: {
                    return details.getRowHeightDetails();
                }
                case COVERED_CELL_INFO:
                    return details.getCoveredCellInfo();
                case CONDITIONALFORMAT:
                    return String.valueOf(details.showCondFormat);
                case CONDITIONALFORMAT_STYLE:
                    return details.getConditionalFormatInfo();
                case DATA_INFORMATION:
                    return details.getDataInformation();
                case CHECKBOX:
                    return details.getCheckboxInfo();
                default:
                    break;
            }
        } else if (data instanceof HtmlRange) {
            HtmlRange details = (HtmlRange) data;
            switch (type) {
                case COLMERGEDETAILS: {
                    return details.getColMergeDetails();
                }
                case ROWHEIGHTDETAILS: {
                    return details.getRowHeightDetails();
                }
                case DATA_INFORMATION:
                    return details.getDataInformation();
                default:
                    break;
            }
        }
        return null;
    }

}
