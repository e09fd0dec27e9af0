/*
 * Turns conditional-format requests, given as JSON option objects, into conditional styles on
 * worksheets, and writes existing styles back out as JSON with the same keys. On the write side,
 * setConditionalStyleFormat dispatches on an operation id. It creates rules through
 * addConditionalStyles and the private create* builders, or updates, removes and reorders a rule
 * found by its csuid. Rule priority is the csuid's position in the sheet's sequence list. On the
 * read side, readConditionalFormat walks that sequence through generateConditionalStyleJSON. Cell
 * styles travel as "~"-separated strings, produced by getCellStyle and parsed by
 * getConditionCellStyle, and validateInputs checks option objects and reports problems as a JSON
 * error object instead of throwing.
 */
package com.zoho.sheet.util;

import android.graphics.Color;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.ConditionalStyle;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject.CONDITIONALSTYLE_THEME;
import com.adventnet.zoho.websheet.model.DataBar;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.IconSetStyle2;
import com.adventnet.zoho.websheet.model.ColorScale;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.adventnet.zoho.websheet.model.FormulaExpression;

import app.range.InvalidRangeException;

import sheet.functions.FunctionUtil;

import ast.ErrorNode;

import app.formula.FormulaException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.format.BaseStyle;
import app.sheet.format.CellStyle2;
import app.sheet.format.ConditionalCellStyle;
import app.sheet.format.TextStyle2;

import com.adventnet.zoho.websheet.model.util.SheetUtils;
import app.sheet.CellRange;
import app.sheet.EngineConfig;
import app.sheet.CellReferenceUtils;

/**
 * Holds only static methods and constants; nothing is kept between calls except what the
 * worksheets themselves store.
 */
public class ConditionFormatUtils {

    public static final Logger LOGGER = Logger.getLogger(ConditionFormatUtils.class.getName());
    /**
     * Message keys carried as IllegalArgumentException messages; validateInputs returns them as
     * "errorMsg", and createConditionalStyleRanges raises CF_INVALIDRANGE.
     */
    public static final String IS_VALUESOVERLAP = "ISet.ValuesOverlap";
    public static final String CF_FIELDSBLANK = "CFormat.FieldsBlank";
    public static final String CF_MIDMINSWAP = "CFormat.MidMinSwap";
    public static final String CF_MAXMIDSWAP = "CFormat.MaxMidSwap";
    public static final String CF_INVALIDFORMULA = "CFormat.InvalidFormula";
    public static final String CF_INVALIDRANGE = "InvalidRange";

    /**
     * Adds new rules to the given ranges, all applied through the first range's worksheet and
     * anchored at the first range's top-left cell; operation ids other than 238, 752, 780 and 781
     * only set the dirty and pivot flags.
     */
    @SuppressWarnings({"ThrowableResultIgnored", "ConvertToTryWithResources"})
    public static void addConditionalStyles(JSONObject options, List<Range2> ranges, int operationId) {
        // An empty list returns before any flag is set, so ranges.get(0) below never sees an empty
        // list.
        if (ranges.isEmpty()) {
            return;
        }
        Worksheet ws = ranges.get(0).getSheet();
        // Marks the sheet dirty and the workbook's pivot flag before any rule is built, so the
        // flags are set even if a builder later throws.
        ws.setDirty(true);
        ws.getWorkbook().setPivotChanged(true);
        // Relative references in rule values are resolved against this anchor cell, the first
        // range's top-left corner.
        int startRow = ranges.get(0).getStartRowIndex();
        int startCol = ranges.get(0).getStartColIndex();
        int endRow = ranges.get(0).getEndRowIndex();
        int endCol = ranges.get(0).getEndColIndex();

        switch (operationId) {
        case 238: // conditional formatting rules
            // Rules are read as keys suffixed 1..noofrules and each is added in that order, so
            // rule 1 is added first.
            int noOfRules = options.getInt("noofrules");
            for (int i = 1; i <= noOfRules; i++) {
                ConditionalStyle cs = createConditionalFormatting(ws, options, ranges, i);
                // Each rule becomes its own style rule over the whole range list.
                ws.addStyleRule(ranges, cs);
            }
            break;
        case 752: // color scale
        case 780: // icon set
        case 781: // data bar
            ConditionalStyle cs = null;
            CONDITIONALSTYLE_THEME theme = CONDITIONALSTYLE_THEME.NO_THEME;
            // Both text flags default to false when the keys are absent.
            boolean changeTextCol = false, hideText = false;
            if (options.has("atc")) {
                changeTextCol = options.getBoolean("atc");
            }
            if (options.has("hcc")) {
                hideText = options.getBoolean("hcc");
            }
            if (operationId == 752) {
                cs = createColorScale(options, ws.getWorkbook(), startRow, startCol);
                theme = CONDITIONALSTYLE_THEME.COLORSCALE;
            } else if (operationId == 780) {
                cs = createIconSet(options, ws.getWorkbook(), startRow, startCol);
                theme = CONDITIONALSTYLE_THEME.ICONSET;
            } else {
                cs = createDataBar(options, ws.getWorkbook(), startRow, startCol);
                theme = CONDITIONALSTYLE_THEME.DATABAR;
            }
            // istheme is read without a has() check, unlike atc and hcc; when it is false the
            // theme set above is discarded and NO_THEME is stored.
            boolean isTheme = options.getBoolean("istheme");
            if (!isTheme) {
                theme = CONDITIONALSTYLE_THEME.NO_THEME;
            } else {
                // For a themed request, rules matching the same theme on these ranges are removed
                // before the new one is added.
                ws.removeMatchingCondition(ranges, theme);
            }

            // The same style object is attached to every range in the list, together with its
            // theme and the two text flags.
            ws.addConditionalStyle(ranges, cs, theme, changeTextCol, hideText);
            break;
        }
    }

    /**
     * Marks the sheet and workbook as changed, then calls applyRangeChange for the rectangle given
     * by the four inclusive indexes.
     */
    public static void clearConditionalStyleFormat(Worksheet ws, int startRow, int startCol, int endRow, int endCol) {
        ws.setDirty(true);
        ws.getWorkbook().setPivotChanged(true);
        Range2 range2 = new Range2(ws, startRow, startCol, endRow, endCol);
        ws.applyRangeChange(range2, true, true);
    }

    /**
     * Each copied ConditionalCellStyle gets a cloned cell style under a new unique name, so the
     * copy does not share a style entry with its source. Every comma in the value text becomes
     * ";", including any inside a text literal. Other style kinds are set back unchanged.
     */
    public static void copySheetConditionalFormats(Workbook workbook, List<String> copySheets) {
        ConditionalStyle conditionalStyle;
        Worksheet copySheet;
        for (String sheetName : copySheets) {
            copySheet = workbook.getSheetByRef(sheetName);
            // Only ConditionalCellStyle entries are rebuilt; color scales, icon sets and data bars
            // keep their existing object.
            for (ConditionalStyleObject csobj : copySheet.getConditionalStyleObjects().values()) {
                conditionalStyle = csobj.getConditionalStyle();
                if (conditionalStyle instanceof ConditionalCellStyle) {
                    ConditionalCellStyle cs = (ConditionalCellStyle) conditionalStyle;
                    CellStyle2 cellstyle = (CellStyle2) cs.getStyle();
                    // The clone must be registered with addCellStyleEntry under its new name
                    // before the rebuilt rule refers to it.
                    CellStyle2 newCellStyle = cellstyle.clone();
                    newCellStyle.setStyleName("temp" + UUID.randomUUID());
                    workbook.addCellStyleEntry(newCellStyle);
                    // The rebuilt rule points at the copied sheet and takes row 0, column 0 as its
                    // anchor, with its value text taken from toValueString on the source rule.
                    conditionalStyle = new ConditionalCellStyle(cs.getConditionType(), cs.getConditionIndex(), cs.toValueString(workbook).replace(",", ";"), newCellStyle, copySheet, 0, 0);
                }
                // Every entry, rebuilt or not, is set back on its own ConditionalStyleObject.
                csobj.setConditionalStyle(conditionalStyle);
            }
        }
    }

    /**
     * Builds a color scale from noofcond entries; for each index N it reads cr_tyN, cvalN and
     * cs_cN with no has() checks, unlike createIconSet.
     */
    private static ConditionalStyle createColorScale(JSONObject options, Workbook workbook, int startRow, int startCol) {
        int noOfRules = options.getInt("noofcond");
        List<ConditionalFormatEntry> intervals = new ArrayList<>();
        for (int i = 1; i <= noOfRules; i++) {
            // Entry_Type.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant.
            ConditionalFormatEntry.Entry_Type entryType = ConditionalFormatEntry.Entry_Type.valueOf(options.getString("cr_ty" + i));
            String value = options.getString("cval" + i);
            String cs_c = options.getString("cs_c" + i);
            // The value text is converted by entry type and resolved relative to the anchor row
            // and column, so a formula value refers to cells relative to the first range's
            // top-left corner.
            Object entryValue = ConditionalFormatEntry.createEntryValue(workbook, startRow, startCol, entryType, value);
            intervals.add(new ConditionalFormatEntry(entryType, entryValue, cs_c));
        }
        return new ColorScale(intervals);
    }

    /**
     * Builds one ConditionalCellStyle from the keys with suffix rule_index;
     * createConditionalFormatting is called for each rule by addConditionalStyles and with index 1
     * by updateConditionaStyles.
     */
    private static ConditionalStyle createConditionalFormatting(Worksheet ws, JSONObject options, List<Range2> ranges, int rule_index) {
        int startRow = ranges.get(0).getStartRowIndex();
        // The anchor is the first range's start row and start column, where the rule is read
        // back.
        int startCol = ranges.get(0).getStartColIndex();

        String conditionTypeStr = options.getString("cr_ty" + rule_index);
        ConditionalFormatOperator.ConditionType conditionType = ConditionalFormatOperator.ConditionType.valueOf(conditionTypeStr);  //conditionType
        int condition = options.getInt("cond" + rule_index); //condition
        // cvalN is optional and an absent value becomes the empty string.
        String value = options.has("cval" + rule_index) ? options.getString("cval" + rule_index) : "";  //conditionValue
        String szCellStyleInfo = options.getString("cstyle" + rule_index);
        // The "~"-separated style string is parsed into a CellStyle2; a malformed string still
        // yields a style, as getConditionCellStyle never throws.
        BaseStyle cs = getConditionCellStyle(szCellStyleInfo);
        // A random "temp" name keeps each rule's style distinct from every other registered style,
        // even when two rules carry identical formatting.
        cs.setStyleName("temp" + UUID.randomUUID());
        String formula = value;
        // For conditions 33 and 34 the client value is ignored and replaced by the range list text
        // built from the target ranges.
        if (condition == 34 || condition == 33) {
            formula = getRangeString(ws, ranges);
        }
        return new ConditionalCellStyle(conditionType, condition, formula, cs, ws, startRow, startCol);
    }

    /**
     * Parses a ";"-separated list of range addresses into Range2 objects on the workbook of ws; an
     * InvalidRangeException becomes IllegalArgumentException with message CF_INVALIDRANGE.
     */
    public static List<Range2> createConditionalStyleRanges(Worksheet ws, String dataSource) {
        List<Range2> ranges = new ArrayList<>();
        try {
            String currentSheetRef = ws.getName();
            // The text is first passed through localizeFormula with the engine's default locale,
            // and only then split.
            dataSource = Utility.localizeFormula(dataSource, EngineConfig.defaultLocale);
            String[] dataSourceRangeArray = dataSource.split(";");
            Map<String, List<String>> sheets = new HashMap<>();
            for (String dataSourceRange : dataSourceRangeArray) {
                // Text before the first "." is taken as the sheet name; a part with no "." belongs
                // to the current sheet.
                String[] srArr = dataSourceRange.trim().split("\\.");
                String sheetRef = srArr.length < 2 ? currentSheetRef : srArr[0];
                // Sheet names are grouped case-insensitively, so "Sheet2.A1" and "sheet2.B2" fall
                // into the same group.
                sheetRef = sheetRef.toLowerCase();
                if (srArr.length < 2) {
                    // A range without a sheet name is prefixed with the current sheet's name as
                    // written, so every stored entry names its sheet explicitly.
                    dataSourceRange = currentSheetRef + "." + dataSourceRange;
                }
                List<String> sheetRanges = sheets.get(sheetRef);
                if (sheetRanges == null) {
                    sheetRanges = new ArrayList<>();
                    sheets.put(sheetRef, sheetRanges);
                }
                sheetRanges.add(dataSourceRange);
            }
            currentSheetRef = currentSheetRef.toLowerCase();
            String selSheetRef = currentSheetRef;
            // With exactly one sheet group, that group is used even if it is not the current
            // sheet; for example "Sheet2.C1:C5" alone yields a range on Sheet2.
            if (sheets.size() == 1) {
                for (String selectedSheetRef : sheets.keySet()) {
                    selSheetRef = selectedSheetRef;
                }
            }
            // With two or more groups, only the current sheet's ranges are kept: for
            // "A1:B2;Sheet2.C1:C5" on Sheet1, only Sheet1.A1:B2 is returned, and with no
            // current-sheet group the list comes back empty.
            List<String> sheetRanges = sheets.get(selSheetRef);
            if (sheetRanges != null) {
                for (String sheetRange : sheetRanges) {
                    // Each address is parsed in A1 reference mode against the whole workbook, so
                    // the sheet prefix selects the target sheet.
                    ranges.add(new Range2(ws.getWorkbook(), sheetRange, null, CellReference.ReferenceMode.A1, false));
                }
            }
        } catch (InvalidRangeException ex) {
            throw new IllegalArgumentException(CF_INVALIDRANGE);
        }
        return ranges;
    }

    /**
     * Builds a data bar from noofcond entries read as cr_tyN and cvalN, followed by the bar's
     * appearance keys.
     */
    private static ConditionalStyle createDataBar(JSONObject options, Workbook workbook, int startRow, int startCol) {
        int noOfRules = options.getInt("noofcond");
        List<ConditionalFormatEntry> intervals = new ArrayList<>();
        for (int i = 1; i <= noOfRules; i++) {
            ConditionalFormatEntry.Entry_Type entryType = ConditionalFormatEntry.Entry_Type.valueOf(options.getString("cr_ty" + i));
            String value = options.getString("cval" + i);
            Object entryValue = ConditionalFormatEntry.createEntryValue(workbook, startRow, startCol, entryType, value);
            intervals.add(new ConditionalFormatEntry(entryType, entryValue));
        }
        // Direction, fill type and border type fall back to CONTEXT, GRADIENT and NONE when their
        // keys are absent, and both border colors fall back to null.
        String dir = options.has("db_dir") ? options.getString("db_dir") : null;
        DataBar.Direction direction = dir != null ? DataBar.Direction.valueOf(dir) : DataBar.Direction.CONTEXT;
        String minType = options.has("db_fill") ? options.getString("db_fill") : null;
        DataBar.Type fillType = minType != null ? DataBar.Type.valueOf(minType) : DataBar.Type.GRADIENT;
        // The positive and negative fill colors, the axis type and the axis color are read without
        // has() checks.
        String minColor = options.getString("db_fillpc"),
                negativeColor = options.getString("db_fillnc");
        DataBar.Type borderType = options.has("db_border") ? DataBar.Type.valueOf(options.getString("db_border")) : DataBar.Type.NONE;
        String borderColor = options.has("db_borderpc") ? options.getString("db_borderpc") : null,
                borderNegativeColor = options.has("db_bordernc") ? options.getString("db_bordernc") : null;
        DataBar.Axis axis = DataBar.Axis.valueOf(options.getString("db_axist"));
        String axisColor = options.getString("db_axisc");
        return new DataBar(intervals, direction, fillType, minColor, negativeColor, borderType, borderColor, borderNegativeColor, axis, axisColor);
    }

    /**
     * Builds an icon set where every per-entry key is optional, so a bare noofcond is enough to
     * produce entries.
     */
    private static ConditionalStyle createIconSet(JSONObject options, Workbook workbook, int startRow, int startCol) {
        int noOfRules = options.getInt("noofcond");
        String iconSetName = options.has("iconSetName") ? options.getString("iconSetName") : null;
        List<ConditionalFormatEntry> intervals = new ArrayList<>();
        for (int i = 1; i <= noOfRules; i++) {
            // Defaults per entry: type PERCENT, value "0", no icon name, icon id equal to the
            // entry index and no criteria.
            ConditionalFormatEntry.Entry_Type entryType = options.has("cr_ty" + i) ? ConditionalFormatEntry.Entry_Type.valueOf(options.getString("cr_ty" + i)) : ConditionalFormatEntry.Entry_Type.PERCENT;
            String value = options.has("cval" + i) ? options.getString("cval" + i) : "0";
            Object entryValue = ConditionalFormatEntry.createEntryValue(workbook, startRow, startCol, entryType, value);
            String iconName = options.has("icon_name" + i) ? options.getString("icon_name" + i) : null;
            int iconId = options.has("icon_id" + i) ? options.getInt("icon_id" + i) : i;
            String iconCriteria = options.has("is_c" + i) ? options.getString("is_c" + i) : null;
            ConditionalFormatEntry cfe = new ConditionalFormatEntry(entryType, entryValue, iconName, iconId, iconCriteria);
            intervals.add(cfe);
        }
        // optBoolean yields false when dis or rio is missing.
        boolean reversed = options.optBoolean("dis");
        boolean showIconOnly = options.optBoolean("rio");
        return new IconSetStyle2(iconSetName, intervals, reversed, showIconOnly);
    }

    /**
     * Appends one JSON object per conditional rule of ws, in sequence (priority) order, for rules
     * that touch the given rectangle; topres and bottomres are not read here.
     */
    @SuppressWarnings({"rawtypes"})
    private static void generateConditionalStyleJSON(Worksheet ws, String topres, String bottomres, int startRow, int startCol, int endRow, int endCol, JSONArray resArray) {
        CellRange dsd = null;
        // The exact bounds 0,0 to 65535,255 mean the whole sheet: dsd stays null and every rule is
        // reported without an overlap test.
        if (!(startRow == 0 && startCol == 0 && endRow == 65535 && endCol == 255)) {
            dsd = new CellRange(ws.getSheetKey(), startRow, startCol, endRow, endCol);
        }
        // Walking getSequence rather than the map keeps the output in priority order.
        List<Integer> sequence = ws.getSequence();
        for (Integer csuid : sequence) {
            ConditionalStyleObject csobj = ws.getConditionalStyleObjects().get(csuid);
            ConditionalStyle conditionalStyle = csobj.getConditionalStyle();
            // Data bar rules are left out of the output entirely.
            if (conditionalStyle instanceof DataBar) {
                continue;
            }
            boolean isApp = false;
            List<Range2> ranges = csobj.getSpecialRange().getRanges();
            // The range list is sorted before use, so datarange and the anchor taken from
            // ranges.get(0) come from the first range in comparator order.
            Collections.sort(ranges, new CellReferenceUtils.RangeComparator());
            if (dsd == null) {
                isApp = true;
            }
            String dataRange = "";
            for (Range2 range2 : ranges) {
                String range = range2.getRangeAddress();
                dataRange = dataRange + range + ";";
                if (!isApp) {
                    // A rule is reported as soon as any one of its ranges overlaps the rectangle,
                    // and then all of its ranges appear in datarange.
                    if (RangeUtil.intersectRanges(dsd, range2.toCellRange()) != null) {
                        isApp = true;
                    }
                }
            }
            if (!isApp) {
                continue;
            }
            // Drops the trailing ";", so ranges A1:B2 and D4 give "A1:B2;D4".
            dataRange = dataRange.substring(0, dataRange.length() - 1);
            JSONObject csObj = new JSONObject();
            // Rule values are rendered relative to this anchor, matching how they were created
            // from the first range's corner.
            int styleStartRow = ranges.get(0).getStartRowIndex();
            int styleStartCol = ranges.get(0).getStartColIndex();
            String cs_type = null;
            if (conditionalStyle instanceof ConditionalCellStyle) {
                ConditionalCellStyle cs = (ConditionalCellStyle) conditionalStyle;
                cs_type = "c_f";
                csObj.put("cond1", cs.getConditionIndex());
                csObj.put("cr_ty1", cs.getConditionType().name());
                String cellval;
                // FORMULA rules render their expression node at the anchor; other types use
                // toFormulaText with ";" as the separator.
                if (cs.getConditionType() == ConditionalFormatOperator.ConditionType.FORMULA) {
                    cellval = FormulaUtil.toFormulaStringAt(cs.getExpression().getNode(), ws.getWorkbook(), styleStartRow, styleStartCol);
                } else {
                    cellval = cs.toFormulaText(ws.getWorkbook(), styleStartRow, styleStartCol, ";", true);
                }
                String[] valArr = new String[]{cellval};
                // For condition indexes 7 and 8 the text is split on ";" into several values, so
                // "10;20" becomes ["10","20"]; any other condition stays a single-element array
                // under cval1.
                if (cs.getConditionIndex() == 7 || cs.getConditionIndex() == 8) {
                    valArr = cellval.split(";");
                }

                JSONArray valueArr = new JSONArray();
                for (String val : valArr) {
                    valueArr.put(val);
                }
                csObj.put("cval1", valueArr);
                csObj.put("cstyle1", getCellStyle((CellStyle2) cs.getStyle()));
            } else {
                if (conditionalStyle instanceof ColorScale) {
                    cs_type = "c_s";
                } else if (conditionalStyle instanceof IconSetStyle2) {
                    cs_type = "i_s";
                } else {
                    cs_type = "d_b";
                }
                List<ConditionalFormatEntry> intervals = conditionalStyle.getIntervals();
                JSONObject styleObject = new JSONObject();
                // Entries are numbered from 1, so interval 0 is written as cr_ty1 and cval1,
                // mirroring the keys the create* builders read.
                for (int num = 1; num <= intervals.size(); num++) {
                    ConditionalFormatEntry cfe = intervals.get(num - 1);
                    styleObject.put("cr_ty" + num, cfe.getType().name());
                    String cellvals = cfe.getValueString(ws.getWorkbook(), styleStartRow, styleStartCol);
                    // Formula entries get a leading "=", so a formula entry whose value string is
                    // A1*2 is sent as "=A1*2".
                    if (cfe.isFormula()) {
                        cellvals = ("=" + cellvals);
                    }
                    styleObject.put("cval" + num, cellvals);

                    if (cs_type.equals("c_s")) {
                        styleObject.put("cs_c" + num, ((ConditionalFormatEntry.ColorScaleObj) cfe.getObj()).getColor());
                    } else if (cs_type.equals("i_s")) {
                        // rio and dis go into the outer object once, on the first interval, not
                        // into cstyle1.
                        if (num == 1) {
                            IconSetStyle2 iss = (IconSetStyle2) conditionalStyle;
                            csObj.put("rio", iss.isIconOnly());
                            csObj.put("dis", iss.isReversed());
                        }
                        styleObject.put("icon_name" + num, ((ConditionalFormatEntry.IconSetObj) cfe.getObj()).getName());
                        styleObject.put("icon_id" + num, ((ConditionalFormatEntry.IconSetObj) cfe.getObj()).getId());
                        styleObject.put("is_c" + num, ((ConditionalFormatEntry.IconSetObj) cfe.getObj()).getIconCriteria().name());
                    }
                }
                // This block runs only for styles labeled d_b, which covers any style that is
                // neither a ColorScale nor an IconSetStyle2.
                if (cs_type.equals("d_b")) {
                    DataBar db = (DataBar) conditionalStyle;
                    styleObject.put("db_dir", db.getDirection()); //Direction
                    styleObject.put("db_fill", db.getMinType()); //Fill type
                    styleObject.put("db_fillpc", db.getMinValue());
                    styleObject.put("db_fillnc", db.getMinColor()); //Fill negative color
                    styleObject.put("db_border", db.getMaxType()); //Border type
                    styleObject.put("db_borderpc", db.getMaxColor()); //Border color
                    styleObject.put("db_bordernc", db.getNegativeColor()); //Border negative color
                    styleObject.put("db_axist", db.getAxis()); //Axis value
                    styleObject.put("db_axisc", db.getAxisColor()); //Axis color
                }
                csObj.put("noofcond", intervals.size());
                csObj.put("cstyle1", styleObject);
                // The whole entry list and appearance settings sit under cstyle1, while the text
                // flags go on the outer object.
                csObj.put("atc", csobj.isChangeTextColor());
                csObj.put("hcc", csobj.isHideText());
            }
            if (!csObj.isEmpty()) {
                // Every reported object gets the sheet list, sheet key, csuid, joined data range
                // and type label.
                csObj.put("sheetList", RangeJsonUtil.addSheetName(null, ws.getSheetKey(), true));
                csObj.put("asn", ws.getSheetKey());
                csObj.put("csuid", csuid);
                csObj.put("datarange", dataRange);
                csObj.put("cs_type", cs_type);

                resArray.put(csObj);
            }
        }
    }

    /**
     * Resolves a rule's csuid from the request: mobile requests send a priority index, others send
     * the csuid. It returns -1 when the expected key is absent.
     */
    private static int getCSUIDFromCSJson(Worksheet ws, JSONObject csJSON, boolean isMobile) {
        int csuid = -1;
        if (isMobile) {
            if (csJSON.has("priority")) {
                int priority = csJSON.getInt("priority");
                // The priority is an index into the sequence list, so 0 picks the highest-priority
                // rule; an index outside the list throws IndexOutOfBoundsException.
                csuid = ws.getSequence().get(priority);
            }
        } else {
            if (csJSON.has("csuid")) {
                csuid = csJSON.getInt("csuid");
                // For non-mobile requests the computed priority is written back into the same JSON
                // object, which callers later send on; indexOf gives -1 for a csuid not in the
                // sequence.
                int priority = ws.getSequence().indexOf(csuid);
                csJSON.put("priority", priority);
            }
        }
        return csuid;
    }

    /**
     * Serializes a cell style into six "~"-separated fields: background, text color, bold, italic,
     * underline, strike-through. A style with background "#ff0000" and only bold text gives
     * "#ff0000~none~true~false~none~false".
     */
    public static String getCellStyle(CellStyle2 cellStyle) {
        String appStyleString = "";
        if (cellStyle != null) {
            if (cellStyle.getBackgroundColor() != null) {
                appStyleString = appStyleString + cellStyle.getBackgroundColor() + "~";
            } else {
                appStyleString = appStyleString + "none" + "~";
            }

            // When the style has no text style, only the background field and one "~" are
            // returned, for example "none~".
            TextStyle2 npts = cellStyle.getTextStyle();
            if (npts != null) {
                if (npts.getColor() != null && !npts.getColor().equals("none")) {
                    appStyleString = appStyleString + npts.getColor() + "~";
                } else {
                    appStyleString = appStyleString + "none" + "~";
                }
                // Any font weight other than null or "normal" counts as bold, and likewise any
                // font style other than "normal" counts as italic.
                if (npts.getFontWeight() != null && !npts.getFontWeight().equals("normal")) {
                    appStyleString = appStyleString + "true" + "~";
                } else {
                    appStyleString = appStyleString + "false" + "~";
                }
                if (npts.getFontStyle() != null && !npts.getFontStyle().equals("normal")) {
                    appStyleString = appStyleString + "true" + "~";
                } else {
                    appStyleString = appStyleString + "false" + "~";
                }
                // Any underline style other than "none" is written as "single", which
                // getConditionCellStyle maps back to "solid".
                if (npts.getTextUnderlineStyle() != null && !npts.getTextUnderlineStyle().equals("none")) {
                    appStyleString = appStyleString + "single" + "~";
                } else {
                    appStyleString = appStyleString + "none" + "~";
                }
                if (npts.getTextLineThroughStyle() != null && !npts.getTextLineThroughStyle().equals("none")) {
                    appStyleString = appStyleString + "true";
                } else {
                    appStyleString = appStyleString + "false";
                }
            }
        } else {
            // A null style gives the all-default string, the same one getCellStyle produces for an
            // empty style with an empty text style.
            appStyleString = "none" + "~" + "none" + "~" + "false" + "~" + "false" + "~" + "none" + "~" + "false";
        }

        return appStyleString;

    }

    /**
     * Parses the six-field "~" string produced by getCellStyle back into a CellStyle2, skipping
     * fields that are missing, "none" or "false".
     */
    @SuppressWarnings({"UseSpecificCatch", "ConvertToTryWithResources"})
    private static CellStyle2 getConditionCellStyle(String szCellStyleInfo) {
        CellStyle2 cs = new CellStyle2();
        try {
            String[] szCellStyleInfoArr = szCellStyleInfo.split("~");
            TextStyle2 npts = new TextStyle2();

            // Fields beyond the array length are skipped, so a short string such as "#00ff00" sets
            // only the background.
            if (szCellStyleInfoArr.length > 1 && !szCellStyleInfoArr[1].equalsIgnoreCase("none")) {
                int i = szCellStyleInfoArr[1].indexOf("(");
                if (i >= 0) {
                    // A color in the form rgb(r,g,b) has the text between the parentheses
                    // converted with rgbToHex; any other value is stored as given.
                    npts.setColor(SheetUtils.rgbToHex(szCellStyleInfoArr[1].substring(i + 1, szCellStyleInfoArr[1].indexOf(")"))));
                } else {
                    npts.setColor(szCellStyleInfoArr[1]);
                }

            }

            if (szCellStyleInfoArr.length > 2 && szCellStyleInfoArr[2].equals("true")) {
                npts.setFontWeight("bold");
            }
            if (szCellStyleInfoArr.length > 3 && szCellStyleInfoArr[3].equals("true")) {
                npts.setFontStyle("italic");
            }
            // Only the exact token "single" turns on underline, stored as "solid"; the bold,
            // italic and strike-through fields must be exactly "true".
            if (szCellStyleInfoArr.length > 4 && szCellStyleInfoArr[4].equals("single")) {
                npts.setTextUnderlineStyle("solid");
            }
            if (szCellStyleInfoArr.length > 5 && szCellStyleInfoArr[5].equals("true")) {
                npts.setTextLineThroughStyle("solid");
            }
            // The background is applied after the text fields, so a parse failure in a text field
            // leaves the background unset.
            if (szCellStyleInfoArr[0] != null && !szCellStyleInfoArr[0].equalsIgnoreCase("none")) {
                int i = szCellStyleInfoArr[0].indexOf("(");
                if (i >= 0) {
                    cs.setBackgroundColor(SheetUtils.rgbToHex(szCellStyleInfoArr[0].substring(i + 1, szCellStyleInfoArr[0].indexOf(")"))));
                } else {
                    cs.setBackgroundColor(szCellStyleInfoArr[0]);
                }
            }
            // The text style is attached only here, so after an exception the returned style has
            // no text style from this string.
            cs.setTextStyle(npts);
            return cs;
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, null, ex);
        }
        return cs;
    }

    /**
     * Builds the value for conditions 33 and 34: range addresses joined by "~", then ";" and an
     * anchor cell address. Two ranges A1:B5 and D1:D3 give, for example, "A1:B5~D1:D3;A1". The
     * anchor uses the first range's start row and start column. getOrCreateCell creates the corner
     * cells of each range.
     */
    private static String getRangeString(Worksheet ws, List<Range2> ranges) {
        // Requires at least one range: get(0) throws on an empty list before any cell is created.
        int startRow = ranges.get(0).getStartRowIndex();
        int startCol = ranges.get(0).getStartColIndex();
        String dataSource = "";
        for (Range2 range2 : ranges) {
            dataSource += new Range2(ws, new CellReference(ws.getOrCreateCell(range2.getStartRowIndex(), range2.getStartColIndex()), false, false), new CellReference(ws.getOrCreateCell(range2.getEndRowIndex(), range2.getEndColIndex()), false, false)).getRangeAddress() + "~";
        }
        // Removes the trailing "~" left by the loop.
        String temp = dataSource.substring(0, dataSource.length() - 1);
        return temp + ";" + CellReferenceUtils.formatAddressOnSheet(ws, startRow, startCol, false, false, false);
    }

    /**
     * Collects the cell ranges to report back for ws: the data ranges and conditional ranges named
     * in resObj, then every given range whose sheet is this same worksheet object.
     */
    public static List<CellRange> getResponseDataRanges(Worksheet ws, JSONObject resObj, List<Range2> ranges) {
        String sheetKey = ws.getSheetKey();
        List<CellRange> drsList = new ArrayList<>();
        List<CellRange> dataRangeList = RangeJsonUtil.getSheetRangesForSheet(ws, resObj, false);
        List<CellRange> conditionalRangeList = RangeJsonUtil.getSheetRangesForSheet(ws, resObj, true);
        if (dataRangeList != null) {
            for (CellRange drs : dataRangeList) {
                drsList.add(drs);
            }
        }
        if (conditionalRangeList != null) {
            for (CellRange drs : conditionalRangeList) {
                drsList.add(drs);
            }
        }
        for (Range2 range2 : ranges) {
            Worksheet rws = range2.getSheet();
            // Sheets are compared by identity, so ranges on any other worksheet are left out.
            if (rws == ws) {
                CellRange dsd = new CellRange(sheetKey, range2.getStartRowIndex(), range2.getStartColIndex(), range2.getEndRowIndex(), range2.getEndColIndex());
                drsList.add(dsd);
            }
        }
        return drsList;
    }

    /**
     * Converts ";"-separated condition values into display text using the workbook locale, turning
     * date-like values into formatted dates and times. Each part yields exactly one output string
     * and keeps its original text when no conversion applies.
     */
    @SuppressWarnings("ConvertToTryWithResources")
    public static JSONArray getValues(ConditionalFormatOperator.ConditionType conditionType, Worksheet ws, String valueData, String dateFormat, String timeFormat) {
        Object valueObj;
        String[] valueArr = valueData.split(";");
        JSONArray cellVals = new JSONArray();
        for (String value : valueArr) {
            // Each part is parsed on its own with the workbook's locale, so "10;abc" gives one
            // number and one text value.
            CellValue cellValue = CellValue.parse2(value, ws.getWorkbook().getLocale());
            valueObj = cellValue.getValue();
            String strValue = value;
            // A parsed value under a DATE condition goes through SimpleDateFormat; a String value
            // makes format throw IllegalArgumentException, which is logged and leaves the original
            // text.
            if (conditionType == ConditionalFormatOperator.ConditionType.DATE && (valueObj instanceof Date || valueObj instanceof String)) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                    strValue = sdf.format(valueObj);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception while formatting date :", e.getMessage());
                }
            }

            // Numbers under a DATE condition are read as serial day values: 0.5 becomes TIME,
            // 45000 becomes DATE and 45000.25 becomes DATETIME, since the absolute value and the
            // fraction decide.
            if (valueObj instanceof Number) {
                Cell.Type type = Cell.Type.FLOAT;
                if (conditionType == ConditionalFormatOperator.ConditionType.DATE) {
                    //IF number and selected condition is Date then create a date/time type in order to 
                    //show locale specific value
                    type = Cell.Type.DATE;
                    double dblVal = ((Number) valueObj).doubleValue();
                    // The test uses the absolute value, so -0.5 is also shown as a time.
                    if (Math.abs(dblVal) < 1) {
                        type = Cell.Type.TIME;
                    } else if ((dblVal % 1) != 0) { //if value contains fraction part then set type as datetime
                        type = Cell.Type.DATETIME;
                    }
                }
                try {
                    // Only the date and time types go through FunctionUtil.toDate; FLOAT keeps the
                    // number and is rendered with the locale's number format in the default case.
                    valueObj = (type != Cell.Type.FLOAT) ? FunctionUtil.toDate(valueObj) : valueObj;
                    cellValue = new CellValue(type, valueObj);
                    switch (type) {
                    case DATE:
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                        strValue = sdf.format(cellValue.getValue());
                        break;
                    case TIME:
                        sdf = new SimpleDateFormat(timeFormat);
                        strValue = sdf.format(cellValue.getValue());
                        break;
                    case DATETIME:
                        // DATETIME joins both patterns with one space, for example "dd/MM/yyyy
                        // HH:mm".
                        sdf = new SimpleDateFormat(dateFormat + " " + timeFormat);
                        strValue = sdf.format(cellValue.getValue());
                        break;
                    default:
                        strValue = cellValue.getValueString(ws.getWorkbook().getLocale());
                        break;
                    }
                } catch (FormulaException ex) {
                    LOGGER.log(Level.INFO, "Issue while creating locale specific number/Date", ex);
                }
            }
            cellVals.put(strValue);
        }
        return cellVals;
    }

    /**
     * Chooses the scope to read by option id: 241 for the given rectangle, 242 for the whole
     * sheet, 243 for every sheet in loadedWorkbook; any other id returns "".
     */
    public static String readConditionalFormat(Workbook loadedWorkbook, Worksheet ws, String szCellDetails, String szSelectedRanges, int startRow, int startCol, int endRow, int endCol, int condFormatOptionId) {
        String result = "";
        switch (condFormatOptionId) {
        case 241: // range
            result = readConditionalFormatForRange(ws, szCellDetails, szSelectedRanges, startRow, startCol, endRow, endCol);
            break;
        case 242: // sheet
            result = readConditionalFormatForSheet(ws, szCellDetails, szSelectedRanges);
            break;
        case 243: // workbook
            result = readConditionalFormatForWorkbook(loadedWorkbook, szCellDetails, szSelectedRanges);
            break;
        }
        return result;
    }

    public static String readConditionalFormatForRange(Worksheet ws, String szCellDetails, String szSelectedRanges, int startRow, int startCol, int endRow, int endCol) {
        JSONArray csArray = new JSONArray();
        generateConditionalStyleJSON(ws, szCellDetails, szSelectedRanges, startRow, startCol, endRow, endCol, csArray);
        // An empty result is sent as "" rather than "[]".
        if (csArray.isEmpty()) {
            return "";
        } else {
            return csArray.toString();
        }
    }

    private static String readConditionalFormatForSheet(Worksheet ws, String szCellDetails, String szSelectedRanges) {
        // The full-sheet bounds make generateConditionalStyleJSON skip its overlap test and report
        // every rule of the sheet.
        return readConditionalFormatForRange(ws, szCellDetails, szSelectedRanges, 0, 0, 65535, 255);
    }

    private static String readConditionalFormatForWorkbook(Workbook loadedWorkbook, String szCellDetails, String szSelectedRanges) {
        JSONArray csArray = new JSONArray();
        // All sheets append to one array, so the result lists each sheet's rules in sheet order
        // and then priority order.
        for (Worksheet ws : loadedWorkbook.getSheets()) {
            generateConditionalStyleJSON(ws, szCellDetails, szSelectedRanges, 0, 0, 65535, 255, csArray);
        }
        if (csArray.isEmpty()) {
            return "";
        } else {
            return csArray.toString();
        }
    }

    private static ConditionalStyleObject removeConditionalStyles(Worksheet ws, int csuid) {
        return ws.removeConditionalStyle(csuid);
    }

    /**
     * Moves csuid to position priority in the sheet's sequence list, which sets its evaluation
     * order.
     */
    private static void reorderConditionalStyles(Worksheet ws, int csuid, int priority) {
        ws.moveSequenceEntry(csuid, priority);
    }

    /**
     * Applies conditions to one rectangle from keys NOOFCOND, cr_tyN, CONDN, CVALN and CSTYLEN,
     * where only cr_ty is lower case; any exception, including a missing key, is logged and
     * swallowed.
     */
    @SuppressWarnings("ConvertToTryWithResources")
    private static void setConditionFormat(Worksheet ws, JSONObject options, int operationId, int startRow, int startCol, int endRow, int endCol) {
        ws.setDirty(true);
        ws.getWorkbook().setPivotChanged(true);
        try {
            List<Integer> conditionList = new ArrayList<>();
            List<ConditionalFormatOperator.ConditionType> conditionTypeList = new ArrayList<>();
            List<String> conditionValueList = new ArrayList<>();
            List<CellStyle2> conditionCellStyleList = new ArrayList<>();

            // All conditions are parsed before anything is removed, so a failure while parsing
            // leaves existing rules untouched.
            int noOfConditions = options.getInt("NOOFCOND");
            for (int i = 1; i <= noOfConditions; i++) {
                String conditionTypeStr = options.getString("cr_ty" + i);
                ConditionalFormatOperator.ConditionType type = ConditionalFormatOperator.ConditionType.valueOf(conditionTypeStr);
                conditionTypeList.add(type);
                int condition = options.getInt("COND" + i);
                conditionList.add(condition);
                String value = options.has("CVAL" + i) ? options.getString("CVAL" + i) : "";
                conditionValueList.add(value); //Condition Value
                String szCellStyleInfo = options.getString("CSTYLE" + i);
                conditionCellStyleList.add(getConditionCellStyle(szCellStyleInfo));
            }
            switch (operationId) {
            case 238:
            case 239:
            case 240:
                // Ids 238, 239 and 240 first remove the rules on the rectangle, so rules for 238
                // and 239 replace, not add to, what was there; other ids change nothing.
                ws.removeConditionalStyles(new Range2(ws, startRow, startCol, endRow, endCol), true, true);
                // 240 only clears the range
                if (operationId != 240) {
                    RangeUtil.addConditionalFormats(ws, startRow, startCol, endRow, endCol, conditionTypeList, conditionList, conditionValueList, conditionCellStyleList);
                }
                break;
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, null, ex);
        }
    }

    /**
     * Handles the JSON style operations: 238, 752, 780 and 781 create rules through
     * addConditionalStyles, while 239, 240 and 753 act on the rule named by options; other ids
     * only set the flags. Exceptions are logged, not rethrown.
     */
    @SuppressWarnings({"ConvertToTryWithResources", "UseSpecificCatch"})
    private static void setConditionalStyleFormat(JSONObject options, List<Range2> ranges, int operationId, boolean isMobile) {
        Worksheet ws = ranges.get(0).getSheet();
        ws.setDirty(true);
        ws.getWorkbook().setPivotChanged(true);
        try {
            if (operationId == 238 || operationId == 752 || operationId == 780 || operationId == 781) {
                ConditionFormatUtils.addConditionalStyles(options, ranges, operationId);
            } else {
                // the remaining operations act on an existing rule
                int csuid = getCSUIDFromCSJson(ws, options, isMobile);
                ConditionalStyleObject csObj = ws.getConditionalStyleObjects().get(csuid);
                // An unknown csuid raises IllegalArgumentException, which the catch below logs, so
                // the caller sees no exception.
                if (csObj == null) {
                    throw new IllegalArgumentException("Wrong INPUT-->(csuid) from client..." + csuid);
                }
                // For an update, the rule's ranges before the change are recorded under
                // "clearranges" in options, so the caller can clear them.
                if (operationId == 239) {
                    updateRangesToCSJson(options, csObj.getSpecialRange().getRanges(), "clearranges");
                    updateConditionaStyles(ws, ranges, csuid, options);
                } else if (operationId == 240) {
                    // For a delete, the ranges are recorded under both keys first, while the rule
                    // is still registered.
                    updateRangesToCSJson(options, csObj.getSpecialRange().getRanges(), "clearranges");
                    updateRangesToCSJson(options, csObj.getSpecialRange().getRanges(), "datarange");
                    removeConditionalStyles(ws, csuid);
                } else if (operationId == 753) {
                    int to = 0;
                    if (options.has("to")) {
                        JSONObject toJSON = options.getJSONObject("to");
                        // The target is another rule's JSON under "to", resolved to that rule's
                        // current sequence index; without "to" the rule moves to index 0, the top.
                        to = ws.getSequence().indexOf(getCSUIDFromCSJson(ws, toJSON, isMobile));
                    }
                    reorderConditionalStyles(ws, csuid, to);
                    // The rule's ranges are recorded after the move as "datarange" in options.
                    updateRangesToCSJson(options, csObj.getSpecialRange().getRanges(), "datarange");
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, null, ex);
        }
    }

    /**
     * Rebuilds rule csuid from options over the new ranges; ws owns the rule now, while rws is the
     * sheet of the new ranges and may differ.
     */
    private static void updateConditionaStyles(Worksheet ws, List<Range2> ranges, int csuid, JSONObject options) {
        Worksheet rws = ranges.get(0).getSheet();
        rws.setDirty(true);
        rws.getWorkbook().setPivotChanged(true);
        int startRow = ranges.get(0).getStartRowIndex();
        int startCol = ranges.get(0).getStartColIndex();
        // Without "cs_type", a ConditionalCellStyle is rebuilt as c_f and any other style as c_s,
        // so icon sets and data bars need "cs_type" set to be rebuilt as their own kind.
        String cs_type = null;
        if (options.has("cs_type")) {
            cs_type = options.getString("cs_type");
        } else {
            ConditionalStyleObject csObj = ws.getConditionalStyleObjects().get(csuid);
            if (csObj.getConditionalStyle() instanceof ConditionalCellStyle) {
                cs_type = "c_f";
            } else {
                cs_type = "c_s";
            }
        }
        ConditionalStyle cs = null;
        if (cs_type.equals("c_f")) {
            // Conditional cell styles are rebuilt from the keys with suffix 1 only.
            cs = createConditionalFormatting(rws, options, ranges, 1);
        } else if (cs_type.equals("c_s")) {
            cs = createColorScale(options, ws.getWorkbook(), startRow, startCol);
        } else if (cs_type.equals("i_s")) {
            cs = createIconSet(options, ws.getWorkbook(), startRow, startCol);
        } else if (cs_type.equals("d_b")) {
            // An unknown cs_type leaves cs null, and that null is passed on to the sheet.
            cs = createDataBar(options, ws.getWorkbook(), startRow, startCol);
        }

        boolean changeTxtCol = options.has("atc") ? options.getBoolean("atc") : false;
        boolean hideCellCol = options.has("hcc") ? options.getBoolean("hcc") : false;

        // When the ranges moved to another sheet, the rule is removed from the old sheet and added
        // on the new one; the theme is reset to NO_THEME either way.
        if (!rws.getSheetKey().equals(ws.getSheetKey())) {
            ws.removeConditionalStyle(csuid);
            rws.addConditionalStyle(ranges, cs, CONDITIONALSTYLE_THEME.NO_THEME, changeTxtCol, hideCellCol);
        } else {
            // On the same sheet the rule is replaced under its existing csuid.
            rws.putConditionalStyle(csuid, ranges, true, cs, CONDITIONALSTYLE_THEME.NO_THEME, changeTxtCol, hideCellCol);
        }
    }

    /**
     * Joins the range addresses with ";" and stores the result in op under key, so ["A1:B2", "D4"]
     * gives "A1:B2;D4"; the passed object is changed in place.
     */
    private static void updateRangesToCSJson(JSONObject op, List<Range2> ranges, String key) {
        String datarange = "";
        for (Range2 range : ranges) {
            datarange += range.getRangeAddress() + ";";
        }
        // An empty range list leaves an empty string, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException.
        datarange = datarange.substring(0, datarange.length() - 1);
        op.put(key, datarange);
    }

    /**
     * Checks conditional-format options without changing the workbook and returns JSON with
     * "isError", an "errorMsg" when a check fails, and "type" when an entry type was read.
     */
    public static String validateInputs(Worksheet ws, String data, List<Range2> ranges, String operationName) {
        JSONObject jsonOb = new JSONObject();
        // entry type last examined in the color scale / icon set loop, reported as "type"
        ConditionalFormatEntry.Entry_Type errorType = null;
        boolean isError = false;
        try {
            JSONObject options = new JSONObject(data);
            // An empty range list is reported as CF_INVALIDRANGE, not thrown to the caller.
            if (ranges.isEmpty()) {
                throw new IllegalArgumentException(CF_INVALIDRANGE);
            }
            int startRow = ranges.get(0).getStartRowIndex();
            int startCol = ranges.get(0).getStartColIndex();
            int endRow = ranges.get(0).getEndRowIndex();
            int endCol = ranges.get(0).getEndColIndex();
            if (operationName.equalsIgnoreCase("conditionalformat")) //for CF
            {
                // Each rule 1..noofrules must carry condN, and its cvalN is read without a has()
                // check; a rule without condN gives CF_FIELDSBLANK.
                for (int i = 1; i <= options.getInt("noofrules"); i++) {
                    if (options.has("cond" + i)) {
                        String value = options.getString("cval" + i);
                        int condition = options.getInt("cond" + i);
                        // Conditions 33 and 34 are checked against the range text built from the
                        // ranges, as createConditionalFormatting does, not against the client
                        // value.
                        if (condition == 33 || condition == 34) {
                            value = getRangeString(ws, ranges);
                        }
                        String conditionTypeStr = options.getString("cr_ty" + i);
                        ConditionalFormatOperator.ConditionType conditionType = ConditionalFormatOperator.ConditionType.valueOf(conditionTypeStr);
                        ConditionalCellStyle cs = new ConditionalCellStyle(conditionType, condition, value, new CellStyle2(), ws, startRow, startCol);
                        // A value that parses to an ErrorNode is reported as CF_INVALIDFORMULA;
                        // the throwaway rule uses an empty CellStyle2 since only the expression is
                        // checked.
                        if (cs.getExpression().getNode() instanceof ErrorNode) {
                            throw new IllegalArgumentException(CF_INVALIDFORMULA);
                        }
                    } else {
                        throw new IllegalArgumentException(CF_FIELDSBLANK);
                    }
                }
            } else//for color scale and icon set
            {
                int noOfRules = options.getInt("noofcond");
                // The kind is chosen by key presence: a top-level "cs_c" key marks a color scale
                // and "iconSetName" marks an icon set.
                boolean isColorScale = options.has("cs_c");
                boolean isIconSet = options.has("iconSetName");
                Map<ConditionalFormatEntry.Entry_Type, List<Double>> numberTypeValues = new HashMap<>();
                List<ConditionalFormatEntry> intervals = new ArrayList<>();
                ConditionalFormatEntry.Entry_Type prevType = null;
                for (int i = 1; i <= noOfRules; i++) {
                    // Missing type and value default to PERCENT and "0", as in createIconSet.
                    ConditionalFormatEntry.Entry_Type entryType = options.has("cr_ty" + i) ? ConditionalFormatEntry.Entry_Type.valueOf(options.getString("cr_ty" + i)) : ConditionalFormatEntry.Entry_Type.PERCENT;
                    errorType = entryType;
                    String value = options.has("cval" + i) ? options.getString("cval" + i) : "0";
                    // Only MINIMUM and MAXIMUM entries may have a blank value; any other blank
                    // value gives CF_FIELDSBLANK.
                    if (entryType != ConditionalFormatEntry.Entry_Type.MINIMUM) {
                        if (entryType != ConditionalFormatEntry.Entry_Type.MAXIMUM) {
                            if (value.trim().isEmpty()) {
                                throw new IllegalArgumentException(CF_FIELDSBLANK);
                            }
                        }
                    }

                    Object entryValue = ConditionalFormatEntry.createEntryValue(ws.getWorkbook(), startRow, startCol, entryType, value);
                    // Formula entries are checked only for an ErrorNode and skip the ordering test
                    // below.
                    if (entryValue instanceof FormulaExpression) {
                        if (((FormulaExpression) entryValue).getNode() instanceof ErrorNode) {
                            throw new IllegalArgumentException(CF_INVALIDFORMULA);
                        }
                    } else if (entryType == ConditionalFormatEntry.Entry_Type.PERCENT || entryType == ConditionalFormatEntry.Entry_Type.PERCENTILE || entryType == ConditionalFormatEntry.Entry_Type.NUMBER)
                    {
                        // Non-numeric text throws NumberFormatException, which is an
                        // IllegalArgumentException, so its own message becomes errorMsg.
                        double doubleValue = Double.parseDouble((String) entryValue);

                        List<Double> values = numberTypeValues.get(entryType);
                        if (values == null) {
                            values = new ArrayList<>();
                            numberTypeValues.put(entryType, values);
                        }
                        // Values of the same type must not decrease in entry order; values of
                        // different types are never compared with each other.
                        for (double val : values) {
                            if (val > doubleValue) {
                                if (isColorScale) {
                                    String errorMsg = "DataVal.MaxMinSwap";
                                    // Color scale messages: three NUMBER entries 10, 5, 20 fail at
                                    // entry 2 with CF_MIDMINSWAP; 10, 30, 20 fail at entry 3 with
                                    // CF_MAXMIDSWAP because the previous numeric entry had the
                                    // same type; a two-entry scale gives DataVal.MaxMinSwap.
                                    if (i == 2) {
                                        if (noOfRules != 2) {
                                            errorMsg = CF_MIDMINSWAP;
                                        }
                                    } else if (prevType == entryType) {
                                        errorMsg = CF_MAXMIDSWAP;
                                    }
                                    throw new IllegalArgumentException(errorMsg);
                                } else if (isIconSet) {
                                    throw new IllegalArgumentException(IS_VALUESOVERLAP);
                                }
                            }
                        }
                        // Values that pass are kept under their type, and prevType tracks the type
                        // of the last numeric entry.
                        values.add(doubleValue);
                        prevType = entryType;
                    }

                    ConditionalFormatEntry cfe = null;
                    if (isColorScale) {
                        String cs_c = options.getString("cs_c" + i);
                        try {
                            // Color.parseColor throws IllegalArgumentException for a color it
                            // cannot parse, so the failure is reported through the catch blocks
                            // below.
                            Color.parseColor(cs_c);
                        } catch (NumberFormatException e) {
                            throw e;
                        } //Colour validation
                        cfe = new ConditionalFormatEntry(entryType, entryValue, cs_c);
                    } else if (isIconSet) {
                        String iconName = options.getString("icon_name" + i);
                        int iconId = options.getInt("icon_id" + i);
                        String szIconCriteria = options.has("is_c" + i) ? options.getString("is_c" + i) : null;
                        cfe = new ConditionalFormatEntry(entryType, entryValue, iconName, iconId, szIconCriteria);
                    }
                    if (cfe != null) {
                        intervals.add(cfe);
                    }
                }
                // styles are built only to validate the intervals
                if (isColorScale) {
                    // Constructing the style runs the constructors' own checks on the collected
                    // entries; the object is then discarded.
                    new ColorScale(intervals);
                } else if (isIconSet) {
                    String iconSetName = options.getString("iconSetName");
                    boolean reverseOrder = options.getBoolean("dis");
                    boolean showIconOnly = options.getBoolean("rio");
                    new IconSetStyle2(iconSetName, intervals, reverseOrder, showIconOnly);
                }
            }

        } catch (IllegalArgumentException ex) {
            isError = true;
            jsonOb.put("errorMsg", ex.getMessage());
        } catch (Exception ex) {
            isError = true;
            LOGGER.log(Level.WARNING, "Input validation error occurred!!", ex.getMessage());
            jsonOb.put("errorMsg", "DataVal.InputError");
        }
        // errorType is the last entry type examined, so "type" points at the failing entry and is
        // also sent on success; PERCENTILE, for example, is sent as "Percentile".
        if (errorType != null) {
            String display = errorType.toString();
            jsonOb.put("type", (display.charAt(0) + display.substring(1).toLowerCase()));
        }
        jsonOb.put("isError", isError);
        return jsonOb.toString();
    }

    /**
     * Entry point for applying changes: non-null conditionFormatOptions use the NOOFCOND-style
     * keys on the first range's rectangle only, otherwise conditionalStyleOptions go through the
     * JSON style operations over all ranges.
     */
    public static void setConditionalStyleFormat(List<Range2> ranges, JSONObject conditionFormatOptions, JSONObject conditionalStyleOptions, int operationType, boolean isMobile) {
        if (conditionFormatOptions != null) {
            Range2 range = ranges.get(0);
            setConditionFormat(range.getSheet(), conditionFormatOptions, operationType, range.getStartRowIndex(), range.getStartColIndex(), range.getEndRowIndex(), range.getEndColIndex());
        } else {
            ConditionFormatUtils.setConditionalStyleFormat(conditionalStyleOptions, ranges, operationType, isMobile);
        }
    }

}
