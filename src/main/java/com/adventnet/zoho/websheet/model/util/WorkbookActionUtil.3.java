package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.Protection;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.zoho.sheet.util.FilterBean;
import com.zoho.sheet.util.textimport.ContentParser;
import com.zoho.sheet.util.textimport.PasteTextListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;
import sheet.DataRange;
import app.sheet.RangeEncoder;

public abstract class WorkbookActionUtil {

    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());

    public static JSONArray parsePastedText(Worksheet sheet, int startRow, int column, int endRow, int endColumn, String delimitStr, String sepChar, Boolean skipEmptyRecord, String contentToParse, int pngKey, Boolean isMobile) {

        JSONArray jsonArray = new JSONArray();
        JSONArray result;
        // sepChar must be non-empty because its first character is read before the "none" check.
        // "none" passes char 0 instead of 'n'.
        char sep = sepChar.charAt(0);
        if (sepChar.equals("none")) {
            sep = (char) 0;
        }
        // Delimiter names are joined by "TTC". Known names map to their characters, and any other
        // token is appended as typed, so "tabTTC|" gives tab and '|'.
        String[] delimiterInTxt = delimitStr.split("TTC");
        String delimiterStr = "";
        for (int i = 0; i < delimiterInTxt.length; i++) {
            if (delimiterInTxt[i].equals("tab")) delimiterStr = delimiterStr + '\t';
            else if (delimiterInTxt[i].equals("comma")) delimiterStr = delimiterStr + ',';
            else if (delimiterInTxt[i].equals("semicolon"))
                delimiterStr = delimiterStr + ';';
            else if (delimiterInTxt[i].equals("space"))
                delimiterStr = delimiterStr + ' ';
            else delimiterStr = delimiterStr + delimiterInTxt[i];
        }

        char[] separator = delimiterStr.toCharArray();

        contentToParse = Utility.urlDecode(contentToParse);

        // Pasted text is parsed when it is non-empty or when startRow is -1. Otherwise the
        // existing cells of the column from startRow onward are parsed. On this path startRow
        // becomes pngKey, which is returned at index 2 on mobile.
        if (contentToParse.length() > 0 || startRow == -1) {
            ContentParser contentParser = new ContentParser(separator, sep, skipEmptyRecord, (isMobile ? 26 : 0), pngKey, true);
            PasteTextListener listener = new PasteTextListener();
            contentParser.addListener(listener);
            contentParser.parseContent(contentToParse);
            result = listener.getParsedDataAsJSON();
            startRow = pngKey;
        } else {
            // No pasted content: parse the existing cells of the column instead
            ContentParser contentParser = new ContentParser(separator, sep, skipEmptyRecord, false);
            PasteTextListener listener = new PasteTextListener();
            contentParser.addListener(listener);

            // The scan is inclusive, and on mobile it covers startRow through startRow+25, which
            // is 26 rows.
            int lastRow = Math.min(endRow, sheet.getRowCount());
            int scanEnd;
            if (isMobile) {
                scanEnd = Math.min(lastRow, startRow + 25);
            } else {
                scanEnd = lastRow;
            }
            boolean foundContent = false;
            int repeat;
            // The span from getCellInfo is used as the row step. A block of identical rows is
            // looked up once but parsed once per row, so the preview keeps every row.
            for (int rowIndex = startRow; rowIndex <= scanEnd; rowIndex += repeat) {
                CellLocation cellLocation = sheet.getCellInfo(rowIndex, column);
                repeat = cellLocation.getColumnSpan();
                Cell cell = cellLocation.getCell();
                String content;
                if (cell != null && cell.getContent() != null) {
                    content = cell.getContent();
                    // Content with a line break is wrapped in quotes so the parser keeps it as one
                    // record instead of splitting it into rows.
                    if (content.contains("\n") || content.contains("\r")) {
                        content = "\"" + content + "\"";
                    }
                    foundContent = true;
                } else {
                    content = "";
                }
                if (isMobile) {
                    // After the first non-empty cell, foundContent stays true, so later empty rows
                    // are parsed and count towards the window.
                    if (!foundContent && content.length() == 0) {
                        // leading empty rows do not count towards the preview rows
                        scanEnd = Math.min(lastRow, scanEnd + repeat);
                        continue;
                    }
                    foundContent = true;
                }
                // This keeps a long repeated block from being parsed past scanEnd. For example,
                // rowIndex 20, scanEnd 25 and span 100 give 6 parses, and the clamped step then
                // ends the loop.
                repeat = Math.min(repeat, scanEnd - rowIndex + 1);
                for (int k = 0; k < repeat; k++) {
                    contentParser.parseContent(content);
                }
            }
            result = listener.getParsedDataAsJSON();
        }

        // The widest parsed row sets the column count of the preview table. Shorter rows get empty
        // cells.
        int cellsCount = 0;
        int rowCount = result.length();

        for (int i = 0; i < rowCount; i += 1) {
            if (cellsCount < result.getJSONArray(i).length()) {
                cellsCount = result.getJSONArray(i).length();
            }
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append("<table>");

        for (int i = 0; i < rowCount; i += 1) {
            JSONArray row = result.getJSONArray(i);
            String content;
            buffer.append("<tr>");
            for (int j = 0; j < cellsCount; j += 1) {
                if (j >= row.length()) {
                    content = "";
                } else {
                    content = row.getString(j);
                }
                buffer.append("<td style='white-space:nowrap;'>");
                // Cell text is decoded and then escaped, so markup in the data shows as text in
                // the preview.
                buffer.append(escapeHtml(Utility.urlDecode(content)));
                buffer.append("</td>");
            }
            buffer.append("</tr>");
        }
        buffer.append("</table>");

        // Mobile returns [rows, preview HTML, pngKey]; every other caller gets only the rows.
        if (isMobile) {
            result = new JSONArray(result.toString());

            jsonArray.put(0, result);
            jsonArray.put(1, buffer.toString());
            jsonArray.put(2, startRow);
            return jsonArray;
        }
        int maxColumns = 0;
        int numRows = result.length();
        for (int iCounter = 0; iCounter < numRows; iCounter++) {
            final JSONArray rowdata = (JSONArray) result.get(iCounter);
            maxColumns = Math.max(maxColumns, rowdata.length());
        }

        // Pads each row in place to the widest row's length. For example, rows of 3 and 5 cells
        // both end with 5.
        for (int kCounter = 0; kCounter < numRows; kCounter++) {
            final JSONArray rowdata = (JSONArray) result.get(kCounter);
            final int len = rowdata.length();
            if (len < maxColumns) {
                final int diff = maxColumns - len;
                for (int dd = 0; dd < diff; dd++) {
                    rowdata.put("");
                }
            }
        }
        return result;
    }

    /**
     * A null input gives an empty string. Only the five characters below are replaced.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static Pattern buildPattern(Workbook workbook, String formatType, String fmtStr, String countryId, String languageId, String cCountryId, String cLangId) {

        Locale locale;
        Locale currLocale;
        if (fmtStr != null) {
            // Same normalization as patternFromJSON: "AM/PM" becomes "a", and a lone "@" becomes
            // "{0}" except for CUSTOM formats.
            String fmts = Utility.urlDecode(fmtStr);
            fmts = fmts.replaceAll("AM/PM", "a");
            if ("@".equals(fmts) && !"CUSTOM".equals(formatType)) {
                fmts = "{0}";
            }
            fmtStr = fmts;
        }
        // Missing locale parts fall back to the workbook locale, separately for the number locale
        // and the currency locale.
        if (countryId == null) {
            countryId = workbook.getLocaleInfo().getCountry();
        }
        if (languageId == null) {
            languageId = workbook.getLocaleInfo().getLanguage();
        }
        locale = FormatUtil.getLocale(languageId, countryId);
        if (cCountryId == null) {
            cCountryId = workbook.getLocaleInfo().getCountry();
        }
        if (cLangId == null) {
            cLangId = workbook.getLocaleInfo().getLanguage();
        }
        currLocale = FormatUtil.getLocale(cLangId, cCountryId);

        return resolvePattern(formatType, locale, currLocale, fmtStr, true);
    }

    public static void applyProtection(Worksheet sheet, List ranges, int actionId, String userIds, String groupIds, String orgIds, String othersIds, Boolean permit) {

        final Set users;
        final Set groups;
        final Set orgs;
        final Set others;

        // The literal string "null" counts as absent. Since "".split(",") yields one empty token,
        // an empty string gives a set holding "". A value made only of commas yields no tokens and
        // therefore null.
        if (userIds != null && !"null".equals(userIds)) {
            final String[] uids = userIds.split(",");

            if (uids.length == 0) {
                users = null;
            } else {
                users = new HashSet();
                for (String uid : uids) {
                    users.add(uid);
                }
            }
        } else {
            users = null;
        }
        if (groupIds != null && !"null".equals(groupIds)) {
            final String[] gids = groupIds.split(",");

            if (gids.length == 0) {
                groups = null;
            } else {
                groups = new HashSet();
                for (String gid : gids) {
                    groups.add(gid);
                }
            }
        } else {
            groups = null;
        }
        if (orgIds != null && !"null".equals(orgIds)) {
            final String[] oids = orgIds.split(",");

            if (oids.length == 0) {
                orgs = null;
            } else {
                orgs = new HashSet();
                for (String oid : oids) {
                    orgs.add(oid);
                }
            }
        } else {
            orgs = null;
        }
        if (othersIds == null || "null".equals(othersIds)) {
            others = null;
        } else {
            final String[] ids = othersIds.split(",");

            if (ids.length == 0) {
                others = null;
            } else {
                others = new HashSet();
                for (String id : ids) {
                    others.add(id);
                }
            }
        }

        final EnumMap map = Protection.createAccessMap(users, groups, orgs, others, permit);

        // 282 protects each listed range and 284 protects the whole sheet; any other id changes
        // nothing. Each range element must be a DataRange.
        if (actionId == 282) {
            for (final Iterator it = ranges.iterator(); it.hasNext();) {
                final DataRange r = (DataRange) it.next();

                RangeUtil.protectRange(sheet, r.getFirstCol(), r.getFirstRow(), r.getLastCol(), r.getLastRow(), map);
            }
        } else if (actionId == 284) {
            sheet.protect(new Protection(map));
        }
    }

    public static void applyRangeFormat(Worksheet sheet, int f_col, int f_row, int l_col, int l_row, String style_Id) {

        final String[] patterns = getStyleKeyPair(4);

        // A style id of null or "-1" is passed on as null.
        RangeUtil.applyCellStyleValue(sheet,
                f_col, f_row, l_col, l_row,
                patterns[0], patterns[1], (style_Id == null || style_Id.equals("-1") ? null : style_Id));

    }

    public static JSONArray getRangeRanges(Worksheet sheet, int startRow, int endRow, final boolean applyOptimalHeight) {
        return collectRanges(sheet, startRow, endRow, applyOptimalHeight, true, null);
    }

    public static void applyToRange(Worksheet sheet, int f_col, int f_row, int l_col, int l_row, String value, boolean wholeSheet) {
        // Columns 0 through 65535 (1024*64-1) count as whole rows, which go through setFontSize
        // instead of a range style.
        if (wholeSheet || (f_col == 0 && l_col == 1024 * 64 - 1)) {
            setFontSize(sheet, f_row, l_row, value);
        } else {
            applyRangeFormat(sheet, f_col, f_row, l_col, l_row, value);
        }
    }

    public static void regenerateContent(WorkbookContainer container, Workbook workbook, String localeString, String sheetName, boolean shouldCalculate, String views, String rtl, Workbook.View view) {

        Locale locale = null;
        Boolean rightToLeft = null;
        if (localeString != null) {
            // localeString must contain an underscore, or l[1] throws.
            String[] l = localeString.split("_");
            locale = FormatUtil.getLocale(l[0], l[1]);
        }
        if (rtl != null) {
            // Boolean.valueOf treats any text other than "true" (in any case) as false.
            rightToLeft = Boolean.valueOf(rtl);
        }

        // This call already applies the sheet name, locale, direction and view to the workbook.
        final boolean call_calculate = needsRegeneration(container, workbook, locale, sheetName, rightToLeft, view);

        long time = System.currentTimeMillis();
        List changedCells = new ArrayList();
        if (call_calculate) {
            // The cell list is collected here only for the count in the log line below.
            changedCells = workbook.getAllCellsAndNames();
        }
        if (rtl != null) {

            // Every sheet gets the writing mode, not just the current one.
            for (int i = 0; i < workbook.getSheetSize(); i++) {
                TableStyle2 style = workbook.getSheetAt(i).getTableStyle();
                if (Boolean.parseBoolean(rtl)) {
                    style.setWritingMode("rl-tb");
                } else {
                    style.setWritingMode("lr-tb");
                }
                workbook.getSheetAt(i).applyTableStyle(style);
            }
        }

        logger.log(Level.INFO, "Total time taken to regenrate the content is:{0} no of changedCells are:{1}", new Object[]{System.currentTimeMillis() - time, changedCells.size()});
    }

    public static Pattern resolvePattern(String formatType, Locale locale, Locale currLocale, String fmtStr, boolean enableCaching) {
        Pattern pattern;
        // STANDARD and AUTOMATIC match in any case, but CUSTOM must match exactly.
        if (formatType == null) {
            pattern = null;
        } else if ("STANDARD".equalsIgnoreCase(formatType) || "AUTOMATIC".equalsIgnoreCase(formatType)) {
            pattern = Pattern.UNDEFINED_PATTERN;
        } else if ("CUSTOM".equals(formatType)) {
            pattern = Pattern.customPattern(fmtStr, locale, false);
        } else {
            Cell.Type type = Cell.Type.UNDEFINED;
            boolean accounting = false;
            Cell.Type type2 = type;
            // The type is read as first_second, and a third part marks accounting, as in
            // "A_B_acc". It needs at least two parts, or the index access throws.
            if (formatType.contains("_")) {
                type2 = Cell.Type.CURRENCY;
                String[] patternTypeSplit = formatType.split("_");
                String currCntry = patternTypeSplit[0];
                String currLang = patternTypeSplit[1];
                accounting = patternTypeSplit.length == 3;
                currLocale = FormatUtil.getLocale(currCntry, currLang);
            } else if ("DOLLAR".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                // Named currencies keep the number locale's language and fix only the currency
                // country.
                currLocale = FormatUtil.getLocale(locale.getLanguage(), "US");
            } else if ("YEN".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = FormatUtil.getLocale(locale.getLanguage(), "JP");
            } else if ("EURO".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = FormatUtil.getLocale(locale.getLanguage(), "DE");
            } else if ("POUND".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = FormatUtil.getLocale(locale.getLanguage(), "GB");
            } else if ("RUPEE".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = FormatUtil.getLocale(locale.getLanguage(), "IN");
            } else if ("RMB".equals(formatType)) {
                type2 = Cell.Type.CURRENCY;
                currLocale = FormatUtil.getLocale(locale.getLanguage(), "CN");
            }
            // This early return is reached only from the underscore or named-currency branches
            // above, because a plain "CURRENCY" type is still UNDEFINED at this point. A
            // non-accounting currency found there ignores fmtStr.
            if (type2 == Cell.Type.CURRENCY && !accounting) {
                return Pattern.forType(type2, locale, currLocale);
            } else if ("DATE".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.DATE;
            } else if ("TIME".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.TIME;
            } else if ("DATETIME".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.DATETIME;
            } else if ("CURRENCY".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.CURRENCY;
            } else if ("ACCOUNTING".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.CURRENCY;
                accounting = true;
            } else if ("PERCENT".equalsIgnoreCase(formatType) || "PERCENTAGE".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.PERCENTAGE;
            } else if ("FRACTION".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.FRACTION;
            } else if ("SCIENTIFIC".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.SCIENTIFIC;
            } else if ("TEXT".equalsIgnoreCase(formatType) || "STRING".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.STRING;
            } else if ("FLOAT".equalsIgnoreCase(formatType) || "NUMBER".equalsIgnoreCase(formatType) || "REGIONAL".equalsIgnoreCase(formatType)) {
                type2 = Cell.Type.FLOAT;
            }

            if (fmtStr != null && !"".equals(fmtStr)) {
                if (type2 == Cell.Type.CURRENCY && !accounting) {
                    pattern = Pattern.currencyPattern(fmtStr, locale, currLocale, enableCaching);
                } else if (type2 == Cell.Type.CURRENCY && accounting) {
                    pattern = new Pattern(Cell.Type.CURRENCY, fmtStr, locale, currLocale, enableCaching, accounting);
                } else {
                    pattern = new Pattern(type2, fmtStr, locale, enableCaching);
                }
            } else {
                // A type name matching no case, with no format string, gives a null pattern. With
                // a format string, it gives a pattern of UNDEFINED type.
                if (type2 == type) {
                    pattern = null;
                } else {
                    // Builds a two-part accounting pattern. The base comes from getCurrencyFormat
                    // with true, and values >= 0 use the format from getCurrencyFormat with false.
                    if (accounting) {
                        SpecialFormat tmp = FormatUtil.getCurrencyFormat(locale, currLocale, true);
                        pattern = new Pattern(Cell.Type.CURRENCY, locale, tmp, null, false, false, true);
                        String conStr = ">=" + "0";
                        SpecialFormat tmp2 = FormatUtil.getCurrencyFormat(locale, currLocale, false);
                        Pattern pattern2 = new Pattern(Cell.Type.CURRENCY, locale, tmp2, null, false, false, true);
                        pattern.addConditionText(conStr, pattern2);
                    } else {
                        pattern = Pattern.forType(type2, locale, currLocale);
                    }
                }
            }
        }
        return pattern;
    }

    public static void refreshContainer(WorkbookContainer container, JSONObject jsonObj){}

    public static void applyContainerObject(WorkbookContainer container, JSONObject jsonObj, int action){}

    public static Range2 loadCellObject(WorkbookContainer container, Workbook workbook, JSONObject jsonObj){
        return null;
    }

    public static void applyRangeProperty(Worksheet sheet, int f_col, int f_row, int l_col, int l_row, String newProperty) {

        final String[] pattern_style = getStyleKeyPair(6);

        RangeUtil.applyCellStyleValue(sheet,
                f_col, f_row, l_col, l_row,
                pattern_style[0], pattern_style[1],
                (newProperty == null || newProperty.equals("-1") ? null : newProperty));
    }

    /**
     * Groups consecutive rows of equal height into runs encoded as (first, last, height). A gap
     * between returned rows becomes its own run with height 0. Despite their names, firstCol and
     * lastCol hold row indices. Example: rows 0-9 at 20, rows 12-14 at 30, endRow 20 give
     * (0,9,20), (10,11,0), (12,14,30), (15,20,0). The runs are appended to the jsonArray passed
     * in, so callers can gather several ranges into one array.
     */
    private static JSONArray collectRanges(final Worksheet sheet, int startRow, int endRow, final boolean applyOptimalHeight,
            final boolean incrementalApply, JSONArray jsonArray) {
        int tmp;

        int height = -1;

        // The flag is written to the row styles before any height is read. Rows in the range
        // therefore report optimal heights in the loop below when incrementalApply is set.
        if (applyOptimalHeight) {
            final List<String> keyList = new ArrayList<String>();
            final List<String> valueList = new ArrayList<String>();

            keyList.add("useOptimalRowHeight");
            valueList.add("true");

            RangeUtil.updateRowStyles(sheet, startRow, endRow, keyList, valueList);
        }

        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        final List<Row> rows = RangeUtil.getRowsInRange(sheet, startRow, endRow, true);
        if (rows == null || rows.isEmpty()) {
            return jsonArray;
        }

        Row row = rows.get(0);
        // The first run starts at startRow even when the first returned row begins later.
        int firstCol = startRow;
        int lastCol = row.getIndex() + row.getRepeatCount() - 1;

        TableRowStyle style = row.getRowStyle();

        if (incrementalApply && style.isUseOptimalRowHeight()) {
            height = row.getOptimalHeight();
        } else {
            height = row.getHeight();
        }
        for (int i = 1; i < rows.size(); i++) {
            row = rows.get(i);

            style = row.getRowStyle();

            if (incrementalApply && style.isUseOptimalRowHeight()) {
                tmp = row.getOptimalHeight();
            } else {
                tmp = row.getHeight();
            }

            if (tmp != height || (lastCol != row.getIndex() - 1)) {
                if (height != -1) {
                    if (incrementalApply && style.isUseOptimalRowHeight()) {
                        String h = SizeUtil.formatInches(String.valueOf(height), 100);
                        setRowHeight(sheet, firstCol, row.getIndex() - 1, h, true, null);
                    }

                    jsonArray.put(RangeEncoder.encode(firstCol, lastCol, height));

                    if (lastCol != row.getIndex() - 1) {
                        // fills the gaps, if any
                        jsonArray.put(RangeEncoder.encode(lastCol + 1, row.getIndex() - 1, 0));
                    }

                    firstCol = row.getIndex();
                    height = tmp;
                } else if (tmp != -1) {
                    //  The height is reset to some valid
                    // value
                    firstCol = row.getIndex();
                    height = tmp;
                }
            }

            lastCol = row.getIndex() + row.getRepeatCount() - 1;
        }

        if (height != -1) {
            if (incrementalApply && style.isUseOptimalRowHeight()) {
                String h = SizeUtil.formatInches(String.valueOf(height), 100);
                setRowHeight(sheet, firstCol, endRow, h, true, null);
            }

            jsonArray.put(RangeEncoder.encode(firstCol, lastCol, height));
            if (lastCol < endRow) {
                // fills the gaps, if any
                jsonArray.put(RangeEncoder.encode(lastCol + 1, endRow, 0));
            }
        }
        return jsonArray;
    }

    /**
     * Each setter both applies its value and reports whether anything changed, so this call
     * changes the workbook and is not a pure check. A null argument skips its setter. Every
     * non-null setter still runs, because each result is stored before they are OR-ed. The result
     * is true if any one of them reported a change.
     */
    public static boolean needsRegeneration(WorkbookContainer container, Workbook workbook, Locale locale, String sheetName, Boolean rightToLeft, Workbook.View view) {
        boolean isLocaleChanged = false;
        boolean isRTLChanged = false;

        // If oneof the locale is changed regenrating the content.
        boolean isSheetNameChanged = (sheetName != null) && workbook.setSheetName(sheetName);
        isLocaleChanged = (locale != null) && workbook.setLocaleInternal(locale);
        isRTLChanged = (rightToLeft != null) && workbook.setRightToLeft(rightToLeft);
        boolean isView = (view != null) && workbook.setView(view);
        return isSheetNameChanged || isLocaleChanged || isRTLChanged || isView;
    }

    public static Pattern patternFromJSON(Worksheet sheet, JSONObject jin) {
        Locale locale = null;
        Locale currLocale;
        final Pattern ret;

        // "v" is required, while the other keys fall back to the workbook locale. "cy" and "l"
        // form the number locale, and "ccy" and "cl" form the currency locale.
        String formatType = jin.getString("v");
        String fmtStr;
        if (jin.has("fs")) {
            fmtStr = Utility.urlDecode(jin.getString("fs"));
            fmtStr = fmtStr.replaceAll("AM/PM", "a");
            if ("@".equals(fmtStr) && !"CUSTOM".equals(formatType)) {
                fmtStr = "{0}";
            }
        } else {
            fmtStr = null;
        }

        String country;
        if (jin.has("cy")) {
            country = jin.getString("cy");
        } else {
            country = sheet.getWorkbook().getLocaleInfo().getCountry();
        }
        String lang;
        if (jin.has("l")) {
            lang = jin.getString("l");
        } else {
            lang = sheet.getWorkbook().getLocaleInfo().getLanguage();
        }
        locale = FormatUtil.getLocale(lang, country);
        if (jin.has("cl")) {
            lang = jin.getString("cl");
        } else {
            lang = sheet.getWorkbook().getLocaleInfo().getLanguage();
        }
        if (jin.has("ccy")) {
            country = jin.getString("ccy");
        } else {
            country = sheet.getWorkbook().getLocaleInfo().getCountry();
        }
        currLocale = FormatUtil.getLocale(lang, country);

        ret = resolvePattern(formatType, locale, currLocale, fmtStr, true);

        return ret;
    }

    public static Map createFilterMap(Worksheet sheet) {
        final AutoFilter aFilter = sheet.getAutoFilter();

        if (aFilter != null) {
            final Range2 range = aFilter.getRange();
            final int fRow = range.getStartRow();
            final int lRow = range.getEndRow();
            final JSONObject rangeObj = new JSONObject();
            rangeObj.put("sr", fRow);
            rangeObj.put("er", lRow);
            final FilterBean f_bean = new FilterBean(false, false, true, false, rangeObj);
            // Refreshing the filter is a side effect of building the map. The map is keyed by
            // sheet key and carries the filter's start and end rows as "sr" and "er". It returns
            // null when the sheet has no auto filter.
            aFilter.refreshFilter();
            final Map filterMap = new HashMap();
            filterMap.put(sheet.getSheetKey(), f_bean);
            return filterMap;
        }
        return null;
    }

    public static void applyRangesToWorkbook(final Workbook workbook, final List ranges, final String actionPropertyValue) {
        Iterator it = ranges.iterator();

        while (it.hasNext()) {
            DataRange r = (DataRange) it.next();

            int f_col = r.getFirstCol();
            int f_row = r.getFirstRow();
            int l_col = r.getLastCol();
            int l_row = r.getLastRow();

            // Each range is resolved against its own sheet, so one list can span sheets.
            final Worksheet sheet = workbook.getSheetByRef(r.getSheetName());
            applyToRange(sheet, f_col, f_row, l_col, l_row, actionPropertyValue, (f_col == 0 && l_col == (1024 * 64 - 1)));
        }
    }

    public static JSONArray collectRangesJSON(Worksheet sheet, List ranges, final boolean applyOptimalHeight, boolean incrementalApply) {
        // Null or empty input gives null, not an empty array. Only ranges on this sheet, matched
        // by sheet key, contribute.
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (Iterator it = ranges.iterator(); it.hasNext();) {
            final DataRange r = (DataRange) it.next();

            if (r.getSheetName().equals(sheet.getSheetKey())) {
                final int f_row = r.getFirstCol();
                final int l_row = r.getLastCol();
                collectRanges(sheet, f_row, l_row, applyOptimalHeight, incrementalApply, jsonArray);
            }
        }

        return jsonArray;
    }

    /**
     * Only the first group whose sources resolve against the target gets the new sparkline. The
     * cross orientation is copied from that group's first source. Null means no group matched.
     */
    public static SparklinesGroup updateSparkline(Workbook workbook, Worksheet worksheet, Range2 currRange, Range2 targetRange) {
        SparklinesGroup spkgrp = null;
        List<SparklinesGroup> spkGroups = worksheet.getSparklineGroups();
        for (SparklinesGroup group : spkGroups) {
            List<SparklinesGroup.SparklineSource> sparklineSources = group.resolveSourceRanges(targetRange.toReference());
            if (!sparklineSources.isEmpty()) {
                SparklinesGroup.SparklineSource currSource = sparklineSources.get(0);
                SparklinesGroup.SparklineOrientation orientation = getSparklineOrientation(currRange, targetRange);
                String formula = getSparklineFormula(currRange, orientation);
                FormulaExpression fexp = new FormulaExpression(workbook, formula, targetRange.getStartRow(), targetRange.getStartCol(), false, CellReference.ReferenceMode.A1);
                SparklinesGroup.SparklineSource newSource = new SparklinesGroup.SparklineSource(fexp, targetRange, getSparklineOrientation(currRange, targetRange), currSource.getCrossOrientation());
                group.addSparkline(newSource);
                spkgrp = group;
                break;
            }
        }
        return spkgrp;
    }

    /**
     * Collects the distinct string values in the unbroken block of non-empty cells around row,
     * leaving row itself out. Each direction stops at the first empty cell.
     */
    public static JSONArray getPickList(Worksheet sheet, int row, int column, boolean doNotEncodeContent) {

        Set pickedValues = new HashSet();
        int upperLimit = 1000;
        int recordIterated = 0;
        int lastRowValue = sheet.getRowCount();
        int prevRow = row - 1;

        if (prevRow <= lastRowValue) {
            int ROW_LOOKUP_LIMIT = 500;
            // Below is scanned first, up to 500 cells. The same counter then caps above at 1000 in
            // total, so above gets at least 500 more. Non-string cells count towards the limits
            // but are not added.
            for (int i = row + 1; i <= lastRowValue; i++) {
                CellLocation cellLocation = sheet.getCellInfo(i, column);
                Cell cell = cellLocation.getCell();
                if (cell != null && cell.getType() != Cell.Type.UNDEFINED) {
                    if (cell.getType() == Cell.Type.STRING) {
                        if (doNotEncodeContent) {
                            pickedValues.add(cell.getContent());
                        } else {
                            // Spaces are sent as %20 rather than '+'.
                            pickedValues.add(Utility.urlEncode(cell.getContent()).replace("+", "%20"));
                        }
                    }
                    i += cellLocation.getColumnSpan() - 1;
                    recordIterated++;
                    if (recordIterated == ROW_LOOKUP_LIMIT) {
                        break;
                    }
                } else {
                    break;
                }
            }
            while (prevRow >= 0) {
                CellLocation cellLocation = sheet.getCellInfo(prevRow, column);
                Cell cell = cellLocation.getCell();
                if (cell != null && cell.getType() != Cell.Type.UNDEFINED) {
                    if (cell.getType() == Cell.Type.STRING) {
                        if (doNotEncodeContent) {
                            pickedValues.add(cell.getContent());
                        } else {
                            pickedValues.add(Utility.urlEncode(cell.getContent()).replace("+", "%20"));
                        }
                    }
                    prevRow = prevRow - cellLocation.getColumnSpan();
                    recordIterated++;
                    if (recordIterated == upperLimit) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        String pickList[] = (String[]) pickedValues.toArray(new String[]{});
        // Sorting is case-insensitive, and null is returned only if building the JSON array
        // throws.
        Arrays.sort(pickList, String.CASE_INSENSITIVE_ORDER);
        try {
            return JSONArray.fromArray(pickList);
        } catch (Exception ex) {
            logger.log(Level.INFO, "exception while adding in array in getPickList");
        }
        return null;
    }
}
