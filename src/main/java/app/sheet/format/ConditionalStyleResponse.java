/*
 * Computes conditional-format results for the cells of a worksheet and turns them into JSON for a
 * response. applyRulesToRanges walks the sheet's conditional entries in reverse sequence order
 * over each dirty range and passes a shared map from CellPosition to ConditionalEntryBuilder to
 * each style's apply. It then adds an empty builder for every cell still missing from that map.
 * groupByStyle folds those builders into buckets of cells whose rules, icon set and data bar are
 * equal, and buildRuleJson or fillResponseJson merge each bucket's cells into ranges and emit JSON
 * per range. getConditionalRanges separately collects the ranges whose entries must be repainted
 * after an edit.
 */
package app.sheet.format;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry.DataBarObj;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry.IconSetObj;
import com.adventnet.zoho.websheet.model.ConditionalStyle;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.DataBar;
import com.adventnet.zoho.websheet.model.ModelLogger;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.RangeList2;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import app.formula.FormulaException;
import app.sheet.CellRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public abstract class ConditionalStyleResponse {

   /**
    * Limit in milliseconds: groupByStyle aborts once its loop passes it, while buildResponseMap
    * only logs a warning when the whole build takes longer.
    */
   private static final long MAX_RESPONSE_TIME = 2000L;

    /**
     * Buckets cell builders by their effective look. For each cell, the builder's name and then
     * its base style are appended to the builder's own rules list as unflagged entries, so that
     * list is changed in place and ends with those two after the conditional rules. Cells with
     * equal GroupKeys share one cell list. The key receives isVisible() as stopIfTrue and
     * isIconOnly() as reverse.
     */
    private static Map groupByStyle(Worksheet worksheetImpl, Map result) {
        long startTime = System.currentTimeMillis();
        Map<GroupKey, List<Cell>> finalMap = new HashMap<>();
        for (Iterator i = result.entrySet().iterator(); i.hasNext();) {
            // Elapsed time is checked only before each entry, so one slow entry can run past the
            // limit; once over 2000 ms the exception is logged with the sheet name and thrown, and
            // callers get no partial map.
            if (System.currentTimeMillis() - startTime > MAX_RESPONSE_TIME) {
                ConditionalStyleTimeoutException ex = new ConditionalStyleTimeoutException();
                ModelLogger.LOGGER.log(Level.SEVERE, "ConditionalStyleResponse Timed Out for Sheet: " + worksheetImpl.getName(), ex);
                throw ex;
            }
            Map.Entry next = (Map.Entry) i.next();
            CellPosition cell = (CellPosition) next.getKey();
            ConditionalEntryBuilder builder = (ConditionalEntryBuilder) next.getValue();
            List<StyleWithFlag> rules = builder.getRules();
            // A recorded name is wrapped as the text colour of an extra unflagged style.
            if (builder.getName() != null) {
                CellStyle2 style = new CellStyle2();
                TextStyle2 ts = new TextStyle2();
                ts.setColor(builder.getName());
                style.setTextStyle(ts);
                rules.add(new StyleWithFlag(style, false));
            }
            CellStyle2 baseStyle = builder.getRange();
            if (baseStyle != null) {
                rules.add(new StyleWithFlag(baseStyle, false));
            }
            // The key holds the builder's own rules list, so its equality and hash depend on the
            // list contents; the list must not change after the key is stored in the map.
            GroupKey key = new GroupKey(rules, builder.getIconSet(), builder.getDataBar(), builder.isVisible(), builder.isIconOnly());
            List<Cell> stylceResponse = finalMap.get(key);
            if (stylceResponse == null) {
                stylceResponse = new ArrayList<>();
                finalMap.put(key, stylceResponse);
            }

            stylceResponse.add(new CellImpl(new Row(worksheetImpl, cell.getRow()), new Column(worksheetImpl, cell.getCol())));
        }
        return finalMap;
    }

    /**
     * Produces rule descriptions per merged range instead of resolved style properties. Styles are
     * computed with isCalculate false, no calculated range and hidden rows skipped. Every element
     * of set must be a CellRange, since applyRulesToRanges casts each one.
     */
    public static JSONArray buildRuleJson(Worksheet sheet, Set set) {
        Map conditionalRes = computeStyleMap(sheet, set, false, null, new Date().getTime());
        Map<GroupKey, List<Cell>> styleMap = groupByStyle(sheet, conditionalRes);

        JSONArray rangesJson = new JSONArray();

        for (Iterator i = styleMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            GroupKey styleKey = (GroupKey) entry.getKey();
            List<StyleWithFlag> rules = styleKey.getRules();
            JSONArray rulesJson = new JSONArray();
            if (rules != null && !rules.isEmpty()) {
                // Rules are written from last to first, so a group's base style and name entries
                // come out ahead of its conditional rules. A flagged rule becomes an array of
                // background colour, text colour and stopIfTrue under key 140; an unflagged one
                // gives only its style name under key 74.
                for (int j = rules.size() - 1; j >= 0; j--) {
                    StyleWithFlag rule = rules.get(j);
                    if (rule.getFlag()) {
                        CellStyle2 cs = rule.getStyle();
                        JSONArray content = new JSONArray();
                        JSONObject rulesIdJson = new JSONObject();
                        content.put(cs.getBackgroundColor());
                        content.put(cs.getTextStyle().getColor());

                        content.put(styleKey.isStopIfTrue());
                        rulesIdJson.put(Integer.toString(140), content);
                        rulesJson.put(rulesIdJson);
                    } else {
                        BaseStyle style = rule.getStyle();
                        JSONObject rulesIdJson = new JSONObject();
                        rulesIdJson.put(Integer.toString(74), style.getStyleName());
                        rulesJson.put(rulesIdJson);
                    }
                }
            }

            // An icon set adds one more entry under key 212, after all style rules, holding id,
            // name, reverse and stopIfTrue.
            if (styleKey.getIconId() != null) {

                JSONObject iconjson = new JSONObject();
                JSONArray contentArray = new JSONArray();
                contentArray.put(styleKey.getIconId());
                contentArray.put(styleKey.getIconName());
                contentArray.put(styleKey.isReverse());
                contentArray.put(styleKey.isStopIfTrue());
                iconjson.put(Integer.toString(212), contentArray);
                rulesJson.put(iconjson);
            }

            // Every merged range of one group reuses the same rulesJson array. Each range is
            // written as [startRow, startCol, endRow, endCol, rules]: toSheetRegions hands the
            // CellRange its rows in the column slots.
            RangeUtil.MergedRangeBuilder mcbuilder = new RangeUtil.MergedRangeBuilder((List<Cell>) entry.getValue());
            for (CellRange range : (List<CellRange>) mcbuilder.toSheetRegions()) {
                JSONArray rows = new JSONArray();
                rows.put(0, range.getFirstCol());
                rows.put(1, range.getFirstRow());
                rows.put(2, range.getLastCol());
                rows.put(3, range.getLastRow());
                rows.put(4, rulesJson);
                rangesJson.put(rows);
            }
        }
        return rangesJson;
    }

    /**
     * Value key for groupByStyle's HashMap: two cells land in one bucket only when all five fields
     * are equal. hashCode mixes the same five fields with multiplier 89, so a field added to
     * equals must also be added to hashCode.
     */
    public static class GroupKey {

        private final IconSetObj iconSet;
        private final DataBarObj dataBar;
        private final List rules;
        private final boolean stopIfTrue;
        private final boolean reverse;

        public GroupKey(List rules, IconSetObj iconObj, DataBarObj dataBarstyle, boolean isStoptrue, boolean reverse) {
            this.iconSet = iconObj;
            this.dataBar = dataBarstyle;
            this.rules = rules;
            this.stopIfTrue = isStoptrue;
            this.reverse = reverse;
        }

        public List getRules() {
            return rules;
        }

        public DataBarObj getDataBar() {
            return dataBar;
        }

        /**
         * Null when no icon set is attached; both JSON builders use this null to decide whether
         * icon fields are written.
         */
        public Integer getIconId() {
            return iconSet == null ? null : iconSet.getId();
        }

        public String getIconName() {
            return iconSet == null ? null : iconSet.getName();
        }

        public boolean isReverse() {
            return reverse;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final GroupKey other = (GroupKey) obj;
            if (!Objects.equals(this.iconSet, other.iconSet)) {
                return false;
            }
            if (!Objects.equals(this.dataBar, other.dataBar)) {
                return false;
            }
            if (!Objects.equals(this.rules, other.rules)) {
                return false;
            }
            if (this.stopIfTrue != other.stopIfTrue) {
                return false;
            }
            return this.reverse == other.reverse;
        }

        public boolean isStopIfTrue() {
            return stopIfTrue;
        }

        @Override
        public int hashCode() {
            int hash = 3;
            hash = 89 * hash + Objects.hashCode(this.iconSet);
            hash = 89 * hash + Objects.hashCode(this.dataBar);
            hash = 89 * hash + Objects.hashCode(this.rules);
            hash = 89 * hash + (this.stopIfTrue ? 1 : 0);
            hash = 89 * hash + (this.reverse ? 1 : 0);
            return hash;
        }
    }

    /**
     * Key for one cell in the result map of applyRulesToRanges. Equality and hash use both stored
     * ints, so a position built again from the same two arguments finds the same builder.
     */
    public static class CellPosition {

        private final int col;
        private final int row;

        public CellPosition(int col, int row) {
            this.col = col;
            this.row = row;
        }

        public int getCol() {
            return row;
        }

        public int getRow() {
            return col;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final CellPosition other = (CellPosition) obj;
            if (this.col != other.col) {
                return false;
            }
            return this.row == other.row;
        }

        @Override
        public int hashCode() {
            int hash = 5;
            hash = 53 * hash + this.col;
            hash = 53 * hash + this.row;
            return hash;
        }

    }

    /**
     * Mutable per-cell accumulator that conditional styles fill while they are applied and
     * groupByStyle later reads. It holds the ordered rules list, an optional icon set and data
     * bar, a base style set through setRange, and a name string.
     */
    public static class ConditionalEntryBuilder {

        private CellStyle2 range;
        private IconSetObj iconSet;
        private DataBarObj dataBar;
        private String styleName;
        private Boolean visible;
        private boolean iconOnly;
        /**
         * -1 means no index recorded yet; conflictsWith treats that as no conflict.
         */
        private int index = -1;
        private final List rules = new ArrayList();
        /**
         * Slot where insertRule puts its next rule; -1 until the first insert.
         */
        private int insertAt = -1;

        public ConditionalEntryBuilder() {

        }

        public void addRule(StyleWithFlag rule) {
            rules.add(rule);
        }

        public CellStyle2 getRange() {
            return range;
        }

        public List getRules() {
            return rules;
        }

        public DataBarObj getDataBar() {
            return dataBar;
        }

        public IconSetObj getIconSet() {
            return iconSet;
        }

        public String getName() {

            return styleName;
        }

        /**
         * True as soon as any rule's style has a background colour. Every rule must carry a
         * non-null style, otherwise the loop throws.
         */
        public boolean hasRuleValue() {
            for (StyleWithFlag rule : (List<StyleWithFlag>) rules) {
                CellStyle2 style = rule.getStyle();
                if (style.getBackgroundColor() != null) {
                    return true;
                }
            }
            return false;
        }

        public boolean hasDataBar() {
            return dataBar != null;
        }

        public boolean isIconOnly() {
            return iconOnly;
        }

        /**
         * An unset flag reads as false.
         */
        public boolean isVisible() {
            return visible == null ? false : visible;
        }

        public boolean hasIconSet() {
            return iconSet != null;
        }

        /**
         * Example: with index 3 stored, conflictsWith(3) is false and conflictsWith(5) is true;
         * before any setIndex it is false for every argument.
         */
        public boolean conflictsWith(int index) {
            return this.index != -1 && this.index != index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setRange(CellStyle2 range) {
            this.range = range;
        }

        /**
         * The first call appends; each later call inserts at the recorded slot and then moves the
         * slot to the last index. Starting from [A]: X appends to give [A, X] with slot 1, Y goes
         * to 1 giving [A, Y, X] with slot 2, and Z goes to 2 giving [A, Y, Z, X]. The first
         * inserted rule therefore stays behind the later ones.
         */
        public void insertRule(StyleWithFlag rule) {
            if (insertAt > -1 && !rules.isEmpty()) {
                rules.add(insertAt, rule);
            } else {
                rules.add(rule);
            }
            insertAt = rules.size() - 1;
        }

        public void setDataBar(DataBarObj bars) {
            dataBar = bars;
        }

        public void setIconSet(IconSetObj iconSet, boolean iconOnly) {
            this.iconSet = iconSet;
            this.iconOnly = iconOnly;
        }

        /**
         * Sticky once true: a later false is ignored, so any rule that marks the cell visible
         * wins.
         */
        public void setVisible(boolean visible) {
            if (this.visible != null && this.visible) {
                return;
            }
            this.visible = visible;
        }

        public void setName(String styleName) {
            this.styleName = styleName;
        }
    }

    /**
     * Unchecked, so it can pass out of groupByStyle and through the public builders without being
     * declared.
     */
    public static class ConditionalStyleTimeoutException extends RuntimeException {

    }

    /**
     * Computes builders for the block with no entry excluded, because last is the full sequence
     * size, and without hidden-row skipping, because isExpandRequired is false. The arguments go
     * to CellRange in row, column, row, column order.
     */
    public static Map getCellStyles(Worksheet worksheet, int fromRow, int fromCol, int toRow, int toCol, boolean isCalculate) {

        Map<Integer, ConditionalStyleObject> styleObjects = worksheet.getConditionalStyleObjects();

        Map result = new HashMap();
        List sequence = worksheet.getSequence();
        CellRange range = new CellRange(worksheet.getSheetKey(), fromRow, fromCol, toRow, toCol);
        applyRulesToRanges(worksheet, Arrays.asList(range), sequence, styleObjects, result, isCalculate, new Date().getTime(), sequence.size(), null, false);

        return result;
    }

    /**
     * Core pass. For each dirty range, entries are visited from the end of sequence to the start,
     * and each entry's apply runs on every cell where the entry's ranges meet the dirty range.
     * DataBar entries are skipped here. ConditionalCellStyle entries whose index is above last are
     * also skipped, which limits recursive reruns to entries up to the one that changed a value.
     * expTime is only passed through to apply.
     */
    private static void applyRulesToRanges(Worksheet worksheetImpl, Collection dirtyRanges, List sequence, Map styleObjects, Map result, boolean isCalculate, long expTime, int last, CellRange calculatedRange, boolean isExpandRequired) {
        for (Iterator j = dirtyRanges.iterator(); j.hasNext();) {
            CellRange range = (CellRange) j.next();
            for (int i = sequence.size() - 1; i >= 0; i--) {
                Integer position = (Integer) sequence.get(i);

                int positionVal = position.intValue();

                ConditionalStyleObject csObject = (ConditionalStyleObject) styleObjects.get(position);
                RangeList2 rangeList = csObject.getSpecialRange();
                ConditionalStyle conditionalstyle = csObject.getConditionalStyle();
                if (conditionalstyle instanceof DataBar) {
                    continue;
                }
                // Example: a rerun called with last 4 still applies other styles at every index,
                // but applies ConditionalCellStyle entries only at indexes 0 to 4.
                if (last < i && conditionalstyle instanceof ConditionalCellStyle) {
                    continue;
                }
                List list = rangeList.getRanges();
                for (Iterator k = list.iterator(); k.hasNext();) {
                    Range2 range2 = (Range2) k.next();
                    CellRange intersectRange = RangeUtil.intersectRanges(range, range2.toReference());

                    if (intersectRange == null) {
                        continue;
                    }
                    int leftX = intersectRange.getFirstCol();
                    int leftY = intersectRange.getFirstRow();
                    int rightX = intersectRange.getLastCol();
                    int rightY = intersectRange.getLastRow();

                    RangeIterator iterator = new RangeIterator(worksheetImpl, leftX, leftY, rightX, rightY, RangeIterator.IterationStartPositionEnum.TOP_LEFT, isExpandRequired, false, false, false, false);
                    CellLocation cellLoc = iterator.next();

                    while (cellLoc != null) {
                        // apply receives the shared result map, and its boolean decides whether
                        // the rerun below happens.
                        boolean valueModified = conditionalstyle.apply(worksheetImpl, cellLoc, csObject, expTime, positionVal, result, isCalculate);

                        // A changed value can affect rules already applied, so the intersection is
                        // run again with entries up to i. The scan of this style range then stops,
                        // and the recursive call covers the remaining cells. When calculatedRange
                        // is given and overlaps the style range, the rerun covers that overlap
                        // instead.
                        if (valueModified) {
                            if (calculatedRange != null) {
                                CellRange calculatedIntersect = RangeUtil.intersectRanges(calculatedRange, range2.toReference());
                                if (calculatedIntersect != null) {
                                    intersectRange = calculatedIntersect;
                                }
                            }
                            applyRulesToRanges(worksheetImpl, Arrays.asList(intersectRange), sequence, styleObjects, result, isCalculate, expTime, i, calculatedRange, isExpandRequired);
                            break;
                        }
                        cellLoc = iterator.next();
                    }
                }
            }

            // Default builders are added only where no builder is stored yet, so a builder made by
            // apply is never replaced, and result ends up covering the whole range.
            for (int col = range.getFirstCol(); col <= range.getLastCol(); col++) {
                // The row placement is looked up with the col loop value. When expansion is on and
                // the placement reports a visibility other than "visible", getCount() positions
                // are skipped together. Example: at col 10 with count 3, col becomes 12 and the
                // loop step then moves it to 13.
                RowPlacement noRows = worksheetImpl.getRowRange(col);
                Row currentrow = noRows.getRow();
                // hidden rows are skipped as a block
                boolean isHiddenRow = isExpandRequired && currentrow != null && currentrow.getVisibility() != null && !"visible".equals(currentrow.getVisibility());
                if (isHiddenRow) {
                    col += noRows.getCount() - 1;
                    continue;
                }
                for (int row = range.getFirstRow(); row <= range.getLastRow(); row++) {
                    CellPosition position = new CellPosition(col, row);
                    if (result.get(position) == null) {
                        ConditionalEntryBuilder builder = new ConditionalEntryBuilder();
                        // With isCalculate, each new builder also gets the cell's own style as its
                        // base and, when a cell exists, the cell's text as its name; groupByStyle
                        // later turns both into unflagged rules.
                        if (isCalculate) {
                            builder.setRange(worksheetImpl.getCellStyle(col, row));
                            Cell cell = worksheetImpl.getCellInfo(col, row).getCell();
                            if (cell != null) {
                                builder.setName(cell.getText());
                            }
                        }
                        result.put(position, builder);
                    }
                }
            }

        }
    }

    /**
     * Writes one JSON object per merged range of each style group into rangesJson. A group's
     * properties are gathered once into styleJson; each range object starts from styleJson and
     * then gets data bar, icon and position fields.
     */
    public static void fillResponseJson(Worksheet sheet, Map result, JSONArray rangesJson, boolean isCalculate) {
        Map<GroupKey, List<Cell>> styleMap = groupByStyle(sheet, result);
        for (Iterator i = styleMap.entrySet().iterator(); i.hasNext();) {
            JSONObject styleJson = new JSONObject();
            Map.Entry entry = (Map.Entry) i.next();
            GroupKey styleKey = (GroupKey) entry.getKey();
            List<StyleWithFlag> rules = styleKey.getRules();
            // With isCalculate, the workbook's Default style is written first, before any rule.
            if (isCalculate) {
                ActionResponse.putStyleProperties(sheet.getWorkbook().getCellStyle("Default"), sheet.getWorkbook(), styleJson);
            }
            if (rules != null) {
                // Rules go from last to first, so the first rule in the list is written last.
                for (int j = rules.size() - 1; j >= 0; j--) {
                    StyleWithFlag rule = rules.get(j);
                    CellStyle2 cs = rule.getStyle();
                    ActionResponse.putStyleProperties(cs, sheet.getWorkbook(), styleJson);
                }
            }

            RangeUtil.MergedRangeBuilder mcbuilder = new RangeUtil.MergedRangeBuilder((List<Cell>) entry.getValue());
            for (CellRange range : (List<CellRange>) mcbuilder.toCellRanges()) {
                JSONObject rowJson = new JSONObject(styleJson);
                rangesJson.put(rowJson);
                if (styleKey.getDataBar() != null) {
                    rowJson.put("db_axisp", styleKey.getDataBar().getAxisPoint());
                    rowJson.put("db_w", styleKey.getDataBar().getWidth());
                    rowJson.put("db_fill", styleKey.getDataBar().getFillType().toString().toLowerCase());
                    rowJson.put("db_fillc", styleKey.getDataBar().getFillColor());
                    rowJson.put("db_border", styleKey.getDataBar().getBorderType().toString().toLowerCase());
                    rowJson.put("db_borderc", styleKey.getDataBar().getBorderColor());
                    rowJson.put("db_axisc", styleKey.getDataBar().getAxisColor());
                }

                if (styleKey.getIconId() != null) {
                    rowJson.put("icon_name", styleKey.getIconName());
                    rowJson.put("icon_id", styleKey.getIconId());
                    rowJson.put("dis", styleKey.isReverse());
                } else {
                    // Groups without an icon set state this explicitly with isIconClear.
                    rowJson.put("isIconClear", true);
                }

                // hcc is set only when the range carries some style, a data bar or an icon; its
                // value is the key's stopIfTrue, which comes from the builder's isVisible().
                if (!styleJson.isEmpty() || styleKey.getDataBar() != null || styleKey.getIconId() != null) {
                    rowJson.put("hcc", styleKey.isStopIfTrue());
                }

                rowJson.put("sr", range.getFirstCol());
                rowJson.put("sc", range.getFirstRow());
                rowJson.put("er", range.getLastCol());
                rowJson.put("ec", range.getLastRow());
            }
        }
    }

    /**
     * Collects the ranges that need repainting after the dirty ranges changed. This includes the
     * ranges of every entry that was refreshed or is already calculated, followed by the dirty
     * ranges themselves, each added through addMergedCellRange. Entries are visited from the end
     * of the sequence to the start, and all refreshStyle calls share one time stamp.
     */
    public static List getConditionalRanges(Workbook workbook, Worksheet worksheetImpl, List dirtyRanges, boolean isExpandRequired) {
        List<Range2> noise = new ArrayList();
        long time = new Date().getTime();
        List sequence = worksheetImpl.getSequence();

        Map<Integer, ConditionalStyleObject> styleObjects = worksheetImpl.getConditionalStyleObjects();
        for (int i = sequence.size() - 1; i >= 0; --i) {
            try {
                boolean flag = false;
                Integer position = (Integer) sequence.get(i);
                position.intValue();
                ConditionalStyleObject csObject = styleObjects.get(position);
                ConditionalStyle conditionalStyle = csObject.getConditionalStyle();
                // Entries that change text colour or are invalid are handled without an
                // intersection test: a ConditionalCellStyle is flagged directly, and any other
                // type is flagged only when refreshStyle returns true.
                boolean refreshRequired = conditionalStyle.isChangeTextColor() || conditionalStyle.isInvalid();
                if (refreshRequired) {
                    if (conditionalStyle instanceof ConditionalCellStyle) {
                        flag = true;
                    } else {
                        flag = ConditionalFormatEntry.refreshStyle(worksheetImpl, csObject, time);
                    }
                }
                // Otherwise refreshStyle runs once for each style range that meets any dirty
                // range. The break only leaves the dirty-range loop, so flag keeps the result of
                // the last such call.
                if (!flag) {
                    RangeList2 rangeList = csObject.getSpecialRange();
                    List<Range2> list = rangeList.getRanges();
                    for (Iterator it = list.iterator(); it.hasNext();) {
                        Range2 rangeOfStyle = (Range2) it.next();
                        CellRange crOfStyle = rangeOfStyle.toReference();
                        Iterator iterator2 = dirtyRanges.iterator();
                        while (iterator2.hasNext()) {
                            CellRange crOfDirty = (CellRange) iterator2.next();
                            if (RangeUtil.intersectRanges(crOfDirty, crOfStyle) != null) {
                                flag = ConditionalFormatEntry.refreshStyle(worksheetImpl, csObject, time);
                                break;
                            }
                        }
                    }
                }
                // Entries that are already calculated are added even when nothing intersected.
                if (csObject.isCalculated() || flag) {
                    RangeList2 rangeList = csObject.getSpecialRange();
                    List<Range2> list = rangeList.getRanges();
                    for (Iterator it = list.iterator(); it.hasNext();) {
                        Range2 rangeOfStyle = (Range2) it.next();
                        RangeUtil.addMergedCellRange(rangeOfStyle, noise);
                    }
                }
            } catch (FormulaException ex) {
                // A formula failure during refresh still marks all of that entry's ranges for
                // repainting.
                ConditionalStyleObject failedObject = styleObjects.get((Integer) sequence.get(i));
                for (Range2 rangeOfStyle : (List<Range2>) failedObject.getSpecialRange().getRanges()) {
                    RangeUtil.addMergedCellRange(rangeOfStyle, noise);
                }
            }
        }
        // Each dirty range is added as well, with its corners passed to Range2 column first.
        for (Iterator i = dirtyRanges.iterator(); i.hasNext();) {
            CellRange range = (CellRange) i.next();
            try {
                Range2 r = null;
                r = new Range2(worksheetImpl, range.getFirstCol(), range.getFirstRow(), range.getLastCol(), range.getLastRow());
                RangeUtil.addMergedCellRange(r, noise);
            } catch (Exception ex) {
            }
        }
        return noise;
    }

    /**
     * Fills rangesJson and also returns the raw per-cell builder map. range is passed on as
     * calculatedRange, which narrows the reruns that follow a value change. A timeout thrown in
     * groupByStyle propagates from here; the 2000 ms check at the end only logs.
     */
    public static Map buildResponseMap(Worksheet sheet, final Collection dirtyRanges, boolean isCalculate, JSONArray rangesJson, CellRange range, long expTime) {
        long startTime = System.currentTimeMillis();
        Map conditionalRes = computeStyleMap(sheet, dirtyRanges, isCalculate, range, expTime);
        fillResponseJson(sheet, conditionalRes, rangesJson, isCalculate);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > MAX_RESPONSE_TIME) {
            ModelLogger.LOGGER.log(Level.WARNING, "ConditionalStyleResponse.getResponseJson() took {0} ms!!!", timeTaken);
        }
        return conditionalRes;
    }

    /**
     * Returns an empty array without computing anything when nothing is to be calculated and the
     * sheet has no conditional entries.
     */
    public static JSONArray getResponseJsonArray(Worksheet sheet, final Collection dirtyRanges, boolean isCalculate) {

        JSONArray rangesJson = new JSONArray();
        if (!isCalculate && sheet.getSequence().isEmpty()) {
            return rangesJson;
        }
        long expTime = new Date().getTime();
        buildResponseMap(sheet, dirtyRanges, isCalculate, rangesJson, null, expTime);
        return rangesJson;
    }

    /**
     * sr, sc, er and ec go to CellRange as first row, first column, last row and last column; the
     * builder map is returned without any JSON.
     */
    public static Map getStyleMapForRange(final Worksheet sheet, int sr, int sc, int er, int ec, boolean isCalculate) {
        int fromRow = sr;
        int fromCol = sc;
        int toRow = er;
        int toCol = ec;
        long expTime = new Date().getTime();
        List<CellRange> dirtyRanges = Arrays.asList(new CellRange(sheet.getSheetKey(), fromRow, fromCol, toRow, toCol));
        Map conditionalRes = computeStyleMap(sheet, dirtyRanges, isCalculate, null, expTime);
        return conditionalRes;
    }

    /**
     * Shared entry for the public builders. The top-level call passes last equal to the sequence
     * size, so no entry is excluded, and turns on hidden-row skipping with isExpandRequired true.
     */
    private static Map computeStyleMap(Worksheet sheet, Collection dirtyRanges, boolean isCalculate, CellRange range, long expTime) {
        Map<Integer, ConditionalStyleObject> styleObjects = sheet.getConditionalStyleObjects();
        Map result = new HashMap();
        List sequence = sheet.getSequence();
        applyRulesToRanges(sheet, dirtyRanges, sequence, styleObjects, result, isCalculate, expTime, sequence.size(), range, true);
        return result;
    }
}
