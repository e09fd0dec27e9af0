package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.DrawControl;
import com.adventnet.zoho.websheet.model.FormComponent;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ScriptEventListener;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.paste.PasteAction;
import com.adventnet.zoho.websheet.model.paste.RangePasteAction;
import com.zoho.sheet.util.FilterBean;

import sheet.functions.GoalSeek;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import app.sheet.CellRange;

/**
 * Static helpers that turn client action codes and flags into style, filter, form-control and cell
 * changes on a workbook.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class WorkbookActionUtil {

    public static final HashMap registry = new HashMap<>();

    public static void handleContainerObject(WorkbookContainer changes,JSONObject savedObj) {

    }

    // Maps an action code to {style family, property name}. Codes 25 and 36 both map to the whole
    // "border" property. Any other code returns null, so callers must pass only the codes listed
    // here.
    public static String[] getStyleKeyPair(int ACTION_TYPE){
        String pair[] = new String[2];
        switch (ACTION_TYPE) {
            case 3:
                pair[0] = "TextStyle";
                pair[1] = "fontName";
                break;
            case 4:
                pair[0] = "TextStyle";
                pair[1] = "fontSize";
                break;
            case 38:
                pair[0] = "TextStyle";
                pair[1] = "fontWeight";
                break;
            case 7:
                pair[0] = "CellStyle";
                pair[1] = "backgroundColor";
                break;
            case 6:
                pair[0] = "ParagraphStyle";
                pair[1] = "textAlign";
                break;
            case 5:
                pair[0] = "CellStyle";
                pair[1] = "verticalAlign";
                break;
            case 1:
                pair[0] = "TextStyle";
                pair[1] = "fontStyle";
                break;
            case 2:
                pair[0] = "TextStyle";
                pair[1] = "textUnderlineStyle";
                break;
            case 77:
                pair[0] = "TextStyle";
                pair[1] = "textLineThroughStyle";
                break;
            case 8:
                pair[0] = "TextStyle";
                pair[1] = "color";
                break;
            case 9:
                pair[0] = "CellStyle";
                pair[1] = "wrapOption";
                break;
            case 25:
            case 36:
                pair[0] = "CellStyle";
                pair[1] = "border" ;
                break;
            case 13:
                pair[0] = "CellStyle";
                pair[1] = "borderLeft";
                break;
            case 14:
                pair[0] = "CellStyle";
                pair[1] = "borderRight";
                break;
            case 16:
                pair[0] = "CellStyle";
                pair[1] = "borderTop";
                break;
            case 17:
                pair[0] = "CellStyle";
                pair[1] = "borderBottom";
                break;
            default:
                pair = null;
        }
        return pair;
    }
    public static boolean canPasteInto(WorkbookContainer changes, String srcWorkbookId, String destWorkbookId) {
        return false;
    }
    // Builds at most one filter bean per sheet name, keyed by that name. Codes 53, 673 and 674
    // take the show-all path, which looks up valueMap by the range object itself. A later range
    // for the same sheet replaces the stored bean unless that bean reports the filter as removed.
    // No ranges gives an empty map.
    public static Map collectFilterBeans(Workbook workbook, List ranges, int type, Map valueMap) {
        Map oldFilterBean = new HashMap() ;
        if((type != 53) && (type != 673) && (type != 674)) {
            for (int i = 0; i < ranges.size(); i++) {
                CellRange range = (CellRange) ranges.get(i);
                Worksheet currentSheet = workbook.getSheetByRef(range.getSheetName());
                FilterBean filterBean = buildFilterBean(currentSheet, range.getFirstCol(), range.getFirstRow(), range.getLastCol(), range.getLastRow(), type);
                if (filterBean != null) {
                    FilterBean existing = (FilterBean) oldFilterBean.get(range.getSheetName());
                    if (existing == null || !existing.isFilterRemoved()) {
                        oldFilterBean.put(range.getSheetName(), filterBean);
                    }
                }
            }
        }
        else {
            for (int i = 0; i < ranges.size(); i++) {
                CellRange range = (CellRange) ranges.get(i);
                Worksheet currentSheet = workbook.getSheetByRef(range.getSheetName());
                FilterBean filterBean = buildShowAllFilterBean(currentSheet, type, range,(List) valueMap.get(range));
                if (filterBean != null) {
                    FilterBean existing = (FilterBean) oldFilterBean.get(range.getSheetName());
                    if (existing == null || !existing.isFilterRemoved()) {
                        oldFilterBean.put(range.getSheetName(), filterBean);
                    }
                }
            }
        }
        return oldFilterBean;
    }

    public static void processRange(Worksheet sheet, int startCol, int startRow, int endCol, int endRow, boolean isWholeRow) {
        RangeUtil.processRange(sheet, startCol, startRow, endCol, endRow);
    }

    public static void processRanges(Workbook workbook, List ranges) {
        for (CellRange range : (List<CellRange>) ranges) {
            int startCol = range.getFirstCol();
            int startRow = range.getFirstRow();
            int endCol = range.getLastCol();
            int endRow = range.getLastRow();
            // a range from 0 to 65535 covers the whole line
            boolean isWholeRow = false;
            if (startCol == 0 && endCol == 65535) {
                isWholeRow = true;
            }
            processRange(workbook.getSheetByRef(range.getSheetName()), startCol, startRow, endCol, endRow, isWholeRow);
        }
    }

  // Returns null when the sheet is null or has no autofilter. When a matching filter exists, its
  // bean is returned straight away.
  private static FilterBean buildShowAllFilterBean(Worksheet sheet, int type, CellRange baseRange, List cellRangeList) {

        FilterBean filterBean = null;
        if (sheet != null) {
            AutoFilter autoFilter = sheet.getAutoFilter();
            if (autoFilter != null) {
                Range2 asRange = autoFilter.getRange();
                int startFilterRow = asRange.getStartRow();
                int startFilterCol = asRange.getStartColumn();
                int endFilterRow = asRange.getEndRow();
                int endFilterCol = asRange.getEndColumn();
                int baseStartCol = baseRange.getFirstCol();
                int baseStartRow = baseRange.getFirstRow();
                int baseEndRow = baseRange.getLastRow();
                int baseEndCol = baseRange.getLastCol();

                boolean isFullySelected = false;
                boolean sheetIsFullySelected = false;
                boolean isDeletionApplied = false;

                if ((startFilterRow >= baseStartCol) && (endFilterRow <= baseEndCol) && (startFilterCol >= baseStartRow) && (endFilterCol <= baseEndRow)) {

                    if (autoFilter.getFilter() != null) {
                        filterBean = createFilterBean(autoFilter, true);
                    }

                    for (int j = 0; j < cellRangeList.size(); j++) {
                        CellRange rowcolrange = (CellRange) cellRangeList.get(j);
                        Worksheet worksheet = sheet.getWorkbook().getSheetByRef(rowcolrange.getSheetName());
                        if ((worksheet != null) && (worksheet.getName().equals(sheet.getName()))) {
                            if (filterBean != null) {
                                filterBean.setFilterCreated(true);
                                filterBean.setActualAction(type);
                                return filterBean;
                            }
                            else {
                                isFullySelected = true;
                                sheetIsFullySelected = true;
                            }
                        }
                    }
                    isDeletionApplied = true;
                }

                for (int j = 0; j < cellRangeList.size(); j++) {
                    CellRange rowcolrange = (CellRange) cellRangeList.get(j);
                    if (rowcolrange != null) {
                        Worksheet worksheet = sheet.getWorkbook().getSheetByRef(rowcolrange.getSheetName());
                        int firstCol = rowcolrange.getFirstCol();
                        int firstRow = rowcolrange.getFirstRow();
                        int lastRow = rowcolrange.getLastRow();
                        int lastCol = rowcolrange.getLastCol();
                        AutoFilter afilter = worksheet.getAutoFilter();
                        if (afilter != null) {
                            asRange = afilter.getRange();

                            startFilterRow = asRange.getStartRow();
                            startFilterCol = asRange.getStartColumn();
                            endFilterRow = asRange.getEndRow();
                            endFilterCol = asRange.getEndColumn();
                            if ((startFilterRow >= firstCol) && (endFilterRow <= lastCol) && (startFilterCol >= firstRow) && (endFilterCol <= lastRow)) {
                                if (afilter.getFilter() != null) {
                                    filterBean = createFilterBean(afilter, true);
                                    return filterBean;
                                }
                                else {
                                    isDeletionApplied = true;
                                }
                            }
                        }
                    }
                }
                // A bean without filter data is built only when this sheet was listed while it had
                // no filter to copy.
                if (sheetIsFullySelected) {
                    filterBean = new FilterBean(isFullySelected, isDeletionApplied, false, sheetIsFullySelected, null);
                    filterBean.setActualAction(type);
                }
            }
        }
        return filterBean;
    }

    // Returns "1" only for the exact lowercase word; anything else, including null, gives "-1",
    // which the style setters map to null.
    public static String toBoldFlag(String bold) {
        if ("bold".equals(bold))
            return "1";
        else
            return "-1";
    }

    public static String toItalicFlag(String italic) {
        if ("italic".equals(italic))
            return "1";
        else
            return "-1";
    }

    public static String toSolidFillFlag(String backgroundStyle){
        if("solid".equals(backgroundStyle))
            return "1";
        else
            return "-1";
    }

    public static String toSolidFlag(String backgroundStyle){
        if("solid".equals(backgroundStyle))
            return "1";
        else
            return "-1";
    }

    // Only 1 means wrap; every other value, including 0 and negatives, gives "no-wrap".
    public static String  toWrapOptionName(int wrap) {
        if(wrap == 1)
            return "wrap";
        return "no-wrap";
    }

    public static void applyWrapOption(Worksheet currentSheet, int startCol, int startRow, int endCol, int endRow,
            int wrap,boolean isWholeRow) {
        String wrapOption = toWrapOptionName(wrap);
        if (isWholeRow) {
            applyWholeWrapOption(currentSheet,startRow,endRow,wrapOption);
        }
        else {
            setWrapOption(currentSheet, startCol, startRow, endCol, endRow, wrapOption);
        }
    }

    public static void applyWrapOptionToRanges(Workbook workbook, List ranges, int wrap) {
        for (CellRange range : (List<CellRange>) ranges) {
            int startCol = range.getFirstCol();
            int startRow = range.getFirstRow();
            int endCol = range.getLastCol();
            int endRow = range.getLastRow();
            boolean isWholeRow = false;
            // Columns 0 through 65535 make up the full width, so the row-level wrap path is used.
            if (startCol == 0 && endCol == 65535) {
                isWholeRow = true;
            }
            applyWrapOption(workbook.getSheetByRef(range.getSheetName()), startCol, startRow, endCol, endRow, wrap, isWholeRow);
        }
    }

    public static void setWrapOption(Worksheet table, int startCol, int startRow, int endCol, int endRow,String value){
        String[] keyPair = getStyleKeyPair(9);
        // The "-1" flag and null both go on as null, the same convention as the other style
        // setters.
        value = (value==null || value.equals("-1")) ?null:value;
        RangeUtil.applyCellStyleValue(table, startCol, startRow, endCol, endRow, keyPair[0], keyPair[1], value);
    }

    // ACTION_TYPE 1 writes TRUE and any other code writes FALSE. Only the parts RangeUtil reports
    // as intersecting are written, and those parts, not the input ranges, are returned.
    public static List setBooleanCells(Workbook workbook, List cellRanges, int ACTION_TYPE) {

        List cellRangeList = new ArrayList();

        for (int i = 0; i < cellRanges.size(); i++) {
            CellRange cellRange = (CellRange) cellRanges.get(i);
            Worksheet sheet = workbook.getSheetByRef(cellRange.getSheetName());
            List rangeList = RangeUtil.getRangesIntersecting(sheet, cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow());
            CellValue cellValue = null;
            if(ACTION_TYPE==1){
                cellValue = CellValue.of(Cell.Type.BOOLEAN,Boolean.TRUE) ;
            }
            else{
                cellValue = CellValue.of(Cell.Type.BOOLEAN,Boolean.FALSE) ;
            }
            for(int r = 0; r < rangeList.size(); r++){
                Range2 intersectingRange = (Range2)(rangeList.get(r));
                for (int row = intersectingRange.getStartRow(); row <= intersectingRange.getEndRow(); row++) {
                    for (int column = intersectingRange.getStartColumn(); column <= intersectingRange.getEndColumn(); column++) {
                        // Every cell in the loop receives the same CellValue object.
                        sheet.getOrCreateCell(row, column).setValue(cellValue);
                    }
                }
            }
            cellRangeList.addAll(rangeList);
        }
        return cellRangeList;
    }

    // Any value other than 1 gives null, which leaves no weight value.
    public static String toFontWeightName(int bold) {
        if (bold == 1)
            return "bold";
        return null;
    }

    public static void setFontWeight(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(38);
        // The "-1" produced by the to*Flag helpers is turned into null, so a "not set" flag passes
        // no value for the property.
        value = (value==null || value.equals("-1")) ?null:value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    // Only 1 gives "solid"; anything else gives null.
    public static String toBackgroundStyleName(int backgroundStyle) {
        if(backgroundStyle == 1)
            return "solid";
        return null;
    }

    public static void setBackgroundColor(Worksheet currentSheet, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(7);
        value = (value==null || value.equals("-1")) ? null : value;
        setRangeProperties(currentSheet, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    public static JSONObject getLocaleTimeFormat(Locale locale){

        JSONObject json = new JSONObject();

        SimpleDateFormat dateformat1 = (SimpleDateFormat)DateFormat.getTimeInstance (DateFormat.SHORT,locale);
        SimpleDateFormat dateformat2 = new SimpleDateFormat("a", locale);  //AM or PM symbol

        // If the short pattern holds both "h" and "H", the later put wins and "24" is stored; if
        // it holds neither, HOUR_FORMAT is left out of the result.
        String pattern = dateformat1.toPattern();
        if(pattern.contains("h"))
            json.put("HOUR_FORMAT","12");
        if(pattern.contains("H"))
            json.put("HOUR_FORMAT","24");

        // Only the AM/PM marker is formatted from this date, so the day part is irrelevant; 11:12
        // is a morning time and yields the locale's AM symbol.
        Date date1 = new Date("2/1/3 11:12");
        String text1 = dateformat2.format(date1);
        json.put("AM_FORMAT" , text1);

        // 13:12 is an afternoon time, so the same "a" pattern yields the locale's PM symbol.
        Date date2 = new Date("2/1/3 13:12");
        String text2 = dateformat2.format(date2);
        json.put("PM_FORMAT",text2);

        return json;
    }

     // Keeps only the first row or the first column of the source, as an absolute address. For
     // source B2:E5, horizontal gives B2:E2 and vertical gives B2:B5. The corner cell is created
     // if it does not exist yet.
     public static String getSparklineFormula(Range2 sourceRange, SparklinesGroup.SparklineOrientation orientation) {
        Worksheet anchorSheet = sourceRange.getSheet();
         CellReference sourceStart = sourceRange.getStartReference();
        if (orientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
             CellReference sourceFinish = new CellReference(anchorSheet.getOrCreateCell(sourceRange.getStartRow(), sourceRange
                    .getEndColumn()), true, true);
             Range2 source = new Range2(anchorSheet, sourceStart, sourceFinish);
             return source.getSheetAddress();
        } else { // default vertical
             CellReference sourceFinish = new CellReference(anchorSheet.getOrCreateCell(sourceRange.getEndRow(), sourceRange
                    .getStartColumn()), true, true);
             Range2 source = new Range2(anchorSheet, sourceStart, sourceFinish);
             return source.getSheetAddress();
        }

    }

    public static void setFontName(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(3);
        value = (value==null || value.equals("-1")) ?null:value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    public static void setFontSize(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(4);
        value = (value==null || value.equals("-1")) ?null:value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    // The parallel lists hold one entry each; index 0 of all three describes the single property
    // to set.
    public static void setRangeProperties (Worksheet table, int startCol, int startRow, String type, String style, String value) {
        List typeList = new ArrayList();
        List styleList =  new ArrayList();
        List valueList = new ArrayList();
        typeList.add(type);
        styleList.add(style);
        valueList.add(value);
        RangeUtil.applyStyleToRange(table, startCol, startRow, typeList, styleList, valueList);
    }

    // With heightOnly, only rowHeight is passed and the optimal-height setting is left out.
    public static void setRowHeight(Worksheet table, int startRow, int endRow, String rowHeight, boolean heightOnly, String useOptimalRowHeight) {
        List keyList = new ArrayList();
        List valueList = new ArrayList();
        keyList.add("rowHeight");
        valueList.add(rowHeight);
        if (!heightOnly) {
            keyList.add("useOptimalRowHeight");
            valueList.add(useOptimalRowHeight);
        }
        RangeUtil.applyRowProperties(table, startRow, endRow, keyList, valueList);
    }

     public static Range2 pasteSpecial(Worksheet anchorSheet, int fromSCol, int fromSRow, int fromECol, int fromERow, int toSCol, int toSRow, int toECol, int toERow, String srcSheetName, ActionConstants.PasteSpecialEnum pasteSpecial, boolean skipBlank, boolean skipFilteredValues){

            // The source sheet is resolved by name only when it differs from the anchor's
            // associated name; otherwise the copy and paste share one sheet.
            Worksheet copiedSheet = (srcSheetName!=null && !srcSheetName.equals(anchorSheet.getAssociatedName())) ? anchorSheet.getWorkbook().getSheetByRef(srcSheetName) : anchorSheet;
            Range2 fromRange = new Range2(copiedSheet, fromSCol, fromSRow, fromECol, fromERow);
            Range2 toRange = new Range2(anchorSheet, toSCol, toSRow, toECol, toERow);
            List from = Arrays.asList(new Range2[]{fromRange});
            List to = Arrays.asList(new Range2[]{toRange});
            PasteAction action = new RangePasteAction(true, from, to, pasteSpecial, skipFilteredValues, skipFilteredValues);
            action.execute();
            List targets = action.getTargets();
            // Only the first target is used and returned; if it is null, the filter range is left
            // unchanged.
            Range2 target = (Range2)targets.get(0);
            if(target != null){
                extendFilterRange(anchorSheet, target.getStartRow(), target.getStartColumn(), target.getEndRow(), target.getEndColumn());
            }
            return target;
    }

    public static FormComponent applyDrawControl(Worksheet currentSheet, int type, String controlId, int left, int top, int height, int width, String value1, String value2,String controlIds) {

        FormComponent formComponent = controlId != null ? currentSheet.findFormComponent(controlId) : null;
        DrawControl drawControl =null;
        if(formComponent !=null) {
            drawControl = currentSheet.getDrawControl(formComponent.getFormat());
        }
        // The sheet is marked dirty before the switch, so even an unknown type leaves it dirty.
        currentSheet.setDirty(true);
        switch (type) {
            case 232:
                if(controlIds != null){
                    // Bulk move: "name", "left" and "top" are parallel arrays, so index i of each
                    // describes the same control, and every named control must exist on the sheet.
                    JSONObject controlContainer = new JSONObject(controlIds) ;
                    JSONArray controlId_list = (JSONArray)controlContainer.get("name") ; //array of controlsId
                    JSONArray leftPos = (JSONArray)controlContainer.get("left") ;
                    JSONArray topPos = (JSONArray)controlContainer.get("top") ;

                    for(int i = 0 ; i < controlId_list.length() ; i++) {
                        String contId = controlId_list.getString(i) ;
                        DrawControl drawCont = currentSheet.getDrawControl(contId);
                        drawCont.setXPosition(DrawControl.toUnitString(leftPos.getInt(i), DrawControl.DRAWCONTROL.X));
                        drawCont.setYPosition(DrawControl.toUnitString(topPos.getInt(i), DrawControl.DRAWCONTROL.Y));
                    }
                }
                else {
                    drawControl.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                    drawControl.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                }
                return formComponent;
            case 233:
                // controlId must name an existing control here, since drawControl is used without
                // a check in this branch.
                drawControl.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                drawControl.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                drawControl.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                drawControl.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                return formComponent;
            case 234 :
                if(drawControl != null){
                    drawControl.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                    drawControl.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                    drawControl.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                    drawControl.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                }
                // When controlId matched nothing, this falls through to the final return and
                // yields null.
                if(formComponent!=null)
                {
                    formComponent.setDescription(value2);
                    return formComponent;
                }
                break;

            case 235 :
                // value1 must hold "library.macro" with at least one dot; it is split at the first
                // dot, so "Module1.Run" gives library "Module1" and method "Run". With no dot,
                // indexOf is -1 and substring throws.
                int p = value1.indexOf(".");
                String lib = value1.substring(0,p);
                String method = value1.substring(p+1,value1.length());
                List eventList = formComponent.getEvents();
                ScriptEventListener eventListener = new ScriptEventListener("mousedown", "Standard", lib, method);
                // A component keeps one mousedown handler: the first assignment adds it and later
                // ones replace it.
                if(eventList.isEmpty()){
                    formComponent.addEvent(eventListener);
                }
                else{
                    formComponent.replaceEvent(eventListener);
                }
                return formComponent;
            case 236 :
                // The component looked up before removal is returned, so callers still get the
                // removed control, or null if the id was unknown.
                currentSheet.removeFormControl(controlId);
                return formComponent;
            case 230 :
                  DrawControl dcBean = new DrawControl();
                  dcBean.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                  dcBean.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                  dcBean.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                  dcBean.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                  FormComponent fcBean = new FormComponent();
                  fcBean.setKind("button");
                  // A plain button starts with an empty description and no macro.
                  fcBean.setDescription("");
                  currentSheet.addFormButton(fcBean, dcBean);
                return fcBean;

            case 231 :
                  DrawControl rb_dcBean = new DrawControl();
                  rb_dcBean.setXPosition(DrawControl.toUnitString(left, DrawControl.DRAWCONTROL.X));
                  rb_dcBean.setYPosition(DrawControl.toUnitString(top, DrawControl.DRAWCONTROL.Y));
                  rb_dcBean.setHeight(DrawControl.toUnitString(height, DrawControl.DRAWCONTROL.HEIGHT));
                  rb_dcBean.setWidth(DrawControl.toUnitString(width, DrawControl.DRAWCONTROL.WIDTH));
                  fcBean = new FormComponent();
                  fcBean.setKind("button");
                    // A null value1 creates a button with no macro; otherwise value1 must contain
                    // a dot, as in the move-event branch above.
                    if(value1 != null){ // register the macro as a mousedown event
                        int dotIndex = value1.indexOf(".");
                        String libName = value1.substring(0,dotIndex);
                        String macroName = value1.substring(dotIndex+1,value1.length());

                        List eveList = fcBean.getEvents();
                        if(eveList.isEmpty()){                // if macro is not there
                            ScriptEventListener event = new ScriptEventListener("mousedown", "Standard", libName, macroName);
                            fcBean.addEvent(event);
                        }
                        else{                            //if macro is assigned
                            ScriptEventListener eventListeners = (ScriptEventListener)eveList.get(0);  //only one event handler is set
                            eventListeners.setScriptLocation("Standard", libName, macroName);
                            fcBean.addEvent(eventListeners);
                        }
                    }
                  fcBean.setDescription(value2);
                  currentSheet.addFormButton(fcBean, rb_dcBean);
                return fcBean;
        }
        return formComponent;
    }

    public static void setVerticalAlign(Worksheet table, int startCol, int startRow, int endCol, int endRow,String value) {
        String[] keyPair = getStyleKeyPair(5);
        value = (value==null ||value.equals("-1")) ? null:value;
        RangeUtil.applyCellStyleValue(table, startCol, startRow, endCol, endRow, keyPair[0], keyPair[1], value);
    }

    // 1, 2 and 3 map to top, middle and bottom; any other value gives null.
    public static String toVerticalAlignName(int vAlign) {
        if (vAlign == 1)
            return "top";
        else if (vAlign == 2) 
            return "middle";
        else if (vAlign == 3) 
            return "bottom"; 
        return null;
    }

    public static void setTextAlign(Worksheet table, int startCol, int startRow, String value) {
        String[] keyPair = getStyleKeyPair(6);
        value = (value==null || value.equals("-1")) ? null : value;
        setRangeProperties(table, startCol, startRow, keyPair[0], keyPair[1], value);
    }

    public static void applyVerticalAlign(Worksheet currentSheet, int startCol, int startRow, int endCol, int endRow,
            String vAlign, boolean isWholeRow) {
            // The full 0..65535 column span counts as a whole row even when the flag is false.
            if (isWholeRow || startCol == 0 && endCol == 65535) {
                applyWholeVerticalAlign(currentSheet,startRow,endRow,vAlign);
            }
            else {
                setVerticalAlign(currentSheet, startCol, startRow, endCol, endRow, vAlign);
            }
        }

    public static void applyVerticalAlignToRanges(Workbook workbook, List ranges, String vAlign) {
        for (CellRange range : (List<CellRange>) ranges) {
            int startCol = range.getFirstCol();
            int startRow = range.getFirstRow();
            int endCol = range.getLastCol();
            int endRow = range.getLastRow();
            boolean isWholeRow = false;
            // Same full-width test as in processRanges: such ranges are aligned per row rather
            // than per cell.
            if (startCol == 0 && endCol == 65535) {
                isWholeRow = true;
            }
            applyVerticalAlign(workbook.getSheetByRef(range.getSheetName()), startCol, startRow, endCol, endRow, vAlign, isWholeRow);
        }
    }

    // Builds clipboard-style text: columns joined by tabs, rows by newlines, with no trailing
    // separator. A 2x2 range gives "f11\tf12\nf21\tf22". A missing cell adds an empty field, so
    // the grid shape is kept.
    public static String getRangeFormulas(Range2 range) {
        int toSRow = range.getStartRow();
        int toERow = range.getEndRow();
        int toSCol = range.getStartColumn();
        int toECol = range.getEndColumn();
        String formulas = "";

        for (int row = toSRow; row <=toERow; row++) {
            for (int col = toSCol; col <= toECol; col++) {
                Cell cell = range.getSheet().getCellInfo(row, col).getCell();
                formulas += (cell != null ? cell.getFormula() : "");
                if (col != toECol) {
                    formulas += "\t"; // tab
                }
            }
            if (row != toERow) {
                formulas += "\n";// new line
            }
        }
        return formulas;
    }

    // The goal is parsed with the workbook locale, so decimal and group separators follow that
    // locale. A non-numeric goal returns a message key instead of seeking.
    public static JSONObject goalSeek(Workbook workbook, String ssName, String vssName, String goal, String formulaCellRef, String valueCellRef) {
        Worksheet formulaSheet = workbook.getSheet(ssName);
        Worksheet variableSheet = workbook.getSheet(vssName);
        CellValue cv = CellValue.parse2(goal, workbook.getLocale());
        Object goalValue = cv.getValue(); 
        if (!(goalValue instanceof Number)) {
            JSONObject response = new JSONObject();
            response.put("message", "GoalSeek.Msg.NotNumber");
            return response;
        }
            
        Cell valueCell = variableSheet.getCellByRef(valueCellRef);
        Cell formulaCell = formulaSheet.getCellByRef(formulaCellRef);
        double goal_d = ((Number) goalValue).doubleValue();

        return GoalSeek.seek(valueCell, formulaCell, goal_d);
    }

     // Each map must carry "r" and "c" as numeric strings, or parseInt throws. With ref true the
     // cells get an empty value instead of their formula. The result lists cells, one per map and
     // in map order.
     public static List createCellsFromMaps(List lt,Worksheet anchorSheet, boolean ref) {
        List rangeList = new ArrayList();

        int len = lt.size();
        for (int i = 0; i < len; i++) {
            Map formulaMap = (Map) lt.get(i);
            int row = Integer.parseInt((String) formulaMap.get("r"));
            int col = Integer.parseInt((String) formulaMap.get("c"));
            String formula = (String)formulaMap.get("f");
            Cell c = anchorSheet.getOrCreateCell(row, col);
            if(ref) {
                setCellValue(c,"");
            } else {
                setCellValue(c,formula);
            }
            rangeList.add(c);
        }
        return rangeList;
    }
}
