/*
 * Holds one point of a conditional format rule: a type, a value held as text or as a formula, and
 * optional color or icon data. Static helpers turn a rule's points into numbers and apply them to
 * cells. applyStyle runs once per cell. When the range list's version stamp differs from the
 * current style version, it calls refreshStyle, which evaluates formula points at the range's
 * first cell, scans cell values only if some point needs them, and stores sorted thresholds on the
 * ConditionalStyleObject. Results go into a shared map of builders keyed by cell position and are
 * spread over merged cells.
 */
package com.adventnet.zoho.websheet.model;

import app.sheet.EngineConfig;
import app.sheet.format.CellStyle2;
import app.sheet.format.ConditionalCellStyle;
import app.sheet.format.ConditionalStyleResponse.CellPosition;
import app.sheet.format.ConditionalStyleResponse.ConditionalEntryBuilder;
import app.sheet.format.StyleWithFlag;

import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator.ConditionType;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.singularsys.jep.parser.Node;

import sheet.functions.FunctionUtil;
import sheet.functions.RelativeRankFunction;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.formula.FormulaException;
import app.formula.engine.NameResolver;

/**
 * Points are compared by type, value and the color or icon data. The formula flag is left out of
 * equals and hashCode because it always follows from the value.
 */
public class ConditionalFormatEntry {

    public static enum Entry_Type {
        /**
         * Only NUMBER and FORMULA points are read straight from their value; the other kinds are
         * worked out from the range's cell values in computeThresholds.
         */
        AUTO_MINIMUM, AUTO_MAXIMUM, MINIMUM, MAXIMUM, PERCENTILE, NUMBER, PERCENT, FORMULA
    }
    private final Entry_Type entryType;
    /**
     * Holds either a String or a FormulaExpression. createEntryValue stores numbers as
     * String.valueOf of a double, for example "50.0", which Double.valueOf in computeThresholds
     * reads back whatever the workbook locale is.
     */
    private Object value;
    /**
     * Set in the constructor from the value's runtime type. setFormula replaces the value and sets
     * this flag.
     */
    private boolean formula;
    /**
     * A ColorScaleObj or IconSetObj when built with the matching constructor, and null from the
     * two-argument one. evaluateEntries and clone rebuild points by checking which of these it is.
     */
    private Object obj;

    public Object getObj() {
        return obj;
    }

    /**
     * Builds a color scale point; wrapping the color makes it take part in equals and hashCode.
     */
    public ConditionalFormatEntry(Entry_Type type, Object value, String color) {
        this(type, value);
        obj = new ColorScaleObj(color);

    }

    /**
     * Builds an icon set point. A null iconCriteria becomes gteq; any other name must match an
     * IconCriteria constant, or Enum.valueOf throws IllegalArgumentException.
     */
    public ConditionalFormatEntry(Entry_Type type, Object value, String name, Integer id, String iconCriteria) {
        this(type, value);
        obj = new IconSetObj(name, id, iconCriteria);
    }

    public ConditionalFormatEntry(Entry_Type type, Object value) {
        this.entryType = type;
        this.value = value;
        // Formula status comes from the value's runtime type, so a String value is never treated
        // as a formula even if its text reads like one.
        formula = value instanceof FormulaExpression;
    }

    /**
     * Maps each point to a number and returns the numbers sorted ascending. The first and last
     * items of the sorted cell values serve as min and max. Points that need cell values yield
     * nothing when values is null or empty, so the result can be shorter than entries. Text that
     * does not parse as a number surfaces as FormulaException. Example: values [10, 30, 50] with
     * PERCENT "25" gives 10 + 40 × 25 / 100 = 20.
     */
    private static List computeThresholds(List<ConditionalFormatEntry> entries, List<Double> values, boolean forceSort) throws FormulaException {
        List<Double> thresholds = new java.util.ArrayList<>();
        try {
            Double min = null, max = null;
            boolean hasValues = values != null && !values.isEmpty();
            if (hasValues) {
                min = values.get(0);
                max = values.get(values.size() - 1);
            }
            // when forceSort is set, the first entry is left out
            for (int i = forceSort ? 1 : 0; i < entries.size(); i++) {
                ConditionalFormatEntry entry = entries.get(i);
                Double d;
                if (entry.getType() == Entry_Type.NUMBER || entry.getType() == Entry_Type.FORMULA) {
                    // Both kinds hold numeric text here. For FORMULA this depends on
                    // evaluateEntries having swapped the expression for its result.
                    d = Double.valueOf((String) entry.getValue());
                } else if (hasValues) {
                    if (entry.getType() == Entry_Type.AUTO_MINIMUM) {
                        // AUTO_MINIMUM is capped at zero: values [-3, 8] give -3, and values [2,
                        // 8] give 0.
                        d = values.get(0) < 0 ? values.get(0) : 0;
                    } else if (entry.getType() == Entry_Type.AUTO_MAXIMUM) {
                        // AUTO_MAXIMUM never goes below zero: values [-3, -1] give 0, and values
                        // [2, 8] give 8.
                        d = values.get(values.size() - 1) < 0 ? 0 : values.get(values.size() - 1);
                    } else if (entry.getType() == Entry_Type.MINIMUM) {
                        d = min;
                    } else if (entry.getType() == Entry_Type.MAXIMUM) {
                        d = max;
                    } else if (entry.getType() == Entry_Type.PERCENT) {
                        String str = (String) entry.getValue();
                        // Linear position between min and max, with the stored value read on a 0
                        // to 100 scale.
                        d = min + (max - min) * Double.valueOf(str) / 100;
                    } else {
                        // Any remaining kind, PERCENTILE included, is read as a percent and
                        // interpolated over the whole values list. With [10, 30, 50], "50" asks
                        // for the 0.5 point.
                        double f = Double.valueOf(((String) entry.getValue())) / 100;
                        d = RelativeRankFunction.interpolatePercentile(values, f, true);
                    }
                } else {
                    d = null;
                }

                // Points with no cell values to measure against are dropped here, which keeps the
                // list numeric and sortable.
                if (d != null) {
                    thresholds.add(d);
                }
            }
            // The result is ascending whatever order the points came in, for example when a
            // MAXIMUM point is listed before a NUMBER point.
            Collections.sort(thresholds);

        } catch (NumberFormatException ex) {
            throw new FormulaException();
        }
        return thresholds;
    }

    /**
     * Returns a list parallel to entries. Each formula-valued point is replaced by a new point of
     * the same type holding its result as text, and other points pass through as the same objects;
     * the input list is left unchanged. Formulas are evaluated as if in the cell at row hRef,
     * column vRef. A null result counts as 0. A result that is not a number, date or boolean
     * raises FormulaException and aborts the whole list.
     */
    private static List<ConditionalFormatEntry> evaluateEntries(Worksheet sheet, List<ConditionalFormatEntry> entries, int hRef, int vRef) throws FormulaException {
        List<ConditionalFormatEntry> result = new java.util.ArrayList<>();
        for (ConditionalFormatEntry e : entries) {
            if (e.isFormula()) {
                // The anchor cell is passed to the evaluator as the context the formula is
                // evaluated in.
                final CellImpl cell = new CellImpl(new Row(sheet, hRef), new Column(sheet, vRef));
                NameResolver nr = Workbook.getStandardContext();
                Node invokedFormula = ((FormulaExpression) e.getValue()).getNode();
                Object o = ((ArrayFormulaEvaluator) nr.getEvaluator()).evaluateNode(invokedFormula, cell, false, false);
                // A result may come wrapped in a CellValue; its inner value is what gets
                // classified below.
                if (o instanceof CellValue) {
                    o = ((CellValue) o).getValue();
                }

                o = o != null ? o : 0;
                if (o instanceof Boolean || o instanceof Date || o instanceof Number) {
                    // Dates and booleans are converted by FunctionUtil.toNumber too. The result is
                    // stored through String.valueOf so that computeThresholds can parse it back
                    // with Double.valueOf.
                    Double d = FunctionUtil.toNumber(o).doubleValue();
                    Object obj = e.getObj();
                    // The new point keeps the old color or icon data. The constructors only ever
                    // set one of these two kinds, or leave obj null, which the last branch covers.
                    if (obj instanceof ColorScaleObj) {
                        e = new ConditionalFormatEntry(e.getType(), String.valueOf(d), ((ColorScaleObj) obj).getColor());
                    } else if (obj instanceof IconSetObj) {
                        IconSetObj value = (IconSetObj) obj;
                        // The icon criteria travels by its constant name and is parsed again by
                        // the IconSetObj constructor.
                        e = new ConditionalFormatEntry(e.getType(), String.valueOf(d), value.getName(), value.getId(), value.getIconCriteria().name());
                    } else {
                        e = new ConditionalFormatEntry(e.getType(), String.valueOf(d));
                    }
                } else {
                    throw new FormulaException();
                }
            }
            result.add(e);
        }
        return result;
    }

    /**
     * Gathers the numeric cell values of every range in rangelist and returns them sorted
     * ascending. With changeForeColor true, every value is returned, one copy per covered cell.
     * Otherwise only each range's smallest and largest values are returned, so percentile points
     * are then interpolated over those extremes. Each scanned range caches its min and max with
     * setMinMax. When processed is true, a range reuses that cache instead of being scanned.
     */
    private static List<Double> collectCellValues(Worksheet sheet, RangeList2 rangelist, boolean processed, boolean changeForeColor) {
        List<Double> allValues = new java.util.ArrayList<>();
        for (Range2 z : rangelist.getRanges()) {
            List<Double> values = new java.util.ArrayList<>();
            // Scan when the version stamp is not current, when every value is wanted, or when no
            // min or max has been cached yet.
            if (!processed || changeForeColor || (z.getMin() == null || z.getMax() == null)) {
                int i = z.getStartRow();
                int startColumn = z.getStartColumn();
                // Ends are clamped to the sheet's row and column counts. If that leaves an empty
                // span, this range adds nothing.
                int endRow = Math.min(z.getEndRow(), sheet.getRowCount());
                int endCol = Math.min(z.getEndColumn(), sheet.getColumnCount());
                if (endRow >= i && endCol >= startColumn) {
                    while (i <= endRow) {
                        // getRowRange returns a run of rows that one row object stands for, and
                        // numrows cuts the run at the range's end. Example: a run of 10 starting
                        // at row 5 with endRow 8 gives numrows 4.
                        RowInfo rowRange = sheet.getRowRange(i);
                        int numrows = Math.min(rowRange.getCount(), (endRow - i) + 1);
                        // A run without a row object holds no cells and is skipped whole.
                        if (rowRange.getRow() != null) {
                            int j = startColumn;
                            while (j <= endCol) {
                                CellLocation cellInfo = sheet.getCellInfo(rowRange.getRow().getIndex(), j);
                                // Column spans are clipped the same way as row runs, so a span
                                // reaching past endCol counts only the columns inside the range.
                                int numcols = Math.min(cellInfo.getColumnSpan(), (endCol - j) + 1);
                                final Cell cell = cellInfo.getCell();
                                Object otherValue = cell != null ? cell.getValue().getValue() : null;
                                if (otherValue != null && (otherValue instanceof Number || otherValue instanceof Date || otherValue instanceof Boolean)) {
                                    try {
                                        // If FunctionUtil.toNumber throws, this cell is skipped
                                        // and scanning goes on.
                                        Double d = FunctionUtil.toNumber(otherValue).doubleValue();
                                        // A value is added once per cell it covers. A value in a
                                        // run of 3 rows with a span of 2 columns inside the range
                                        // adds 6 copies, so repeated cells weigh as much as
                                        // separate ones.
                                        int num = numcols * numrows;
                                        while (num > 0) {
                                            values.add(d);
                                            num--;
                                        }

                                    } catch (FormulaException ex) {
                                    }
                                }
                                // Advances by the full span, not the clipped numcols; the loop
                                // ends once j passes endCol.
                                j += cellInfo.getColumnSpan();
                            }
                        }
                        // Row runs advance by their full count in the same way.
                        i += rowRange.getCount();
                    }

                    if (!values.isEmpty()) {
                        Collections.sort(values);

                        if (changeForeColor) {
                            allValues.addAll(values);
                        } else {
                            // A range with one value adds a single item, so its min and max are
                            // not counted twice.
                            allValues.add(values.get(0));
                            if (values.size() > 1) {
                                allValues.add(values.get(values.size() - 1));
                            }
                        }
                        // This cache is what later calls with processed true read instead of
                        // scanning.
                        z.setMinMax(values.get(0), values.get(values.size() - 1));
                    }
                }
            } else {
                // Both values are non-null here, because the condition above sends ranges lacking
                // either one to the scan.
                allValues.add(z.getMin());
                allValues.add(z.getMax());

            }
        }
        // Sorting across ranges puts the overall min first and the overall max last, which
        // computeThresholds relies on.
        Collections.sort(allValues);
        return allValues;
    }

    /**
     * With isEvaluated true, reports whether any point is formula-valued; otherwise, whether any
     * point has type PERCENTILE. An empty list gives false.
     */
    public static boolean containsPercentile(List<ConditionalFormatEntry> entries, boolean isEvaluated) {
        for (ConditionalFormatEntry e : entries) {
            if (isEvaluated ? e.isFormula() : e.getType() == Entry_Type.PERCENTILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when some point is neither NUMBER-typed nor formula-valued, meaning it needs cell
     * values to become a number. An empty list gives false.
     */
    private static boolean hasNonNumericEntry(List<ConditionalFormatEntry> entries) {
        for (ConditionalFormatEntry e : entries) {
            if (e.getType() != Entry_Type.NUMBER && !e.isFormula()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes the thresholds of csobj and reports whether they differ, element by element under
     * List.equals, from those stored before. A ConditionalCellStyle has no thresholds and returns
     * false. Formula points are anchored at the first range's top-left cell. After storing the new
     * list, the object is marked not calculated and the range list is stamped with
     * cellstyleVersion, so applyStyle skips refreshing until the version changes.
     */
    public static boolean refreshStyle(Worksheet sheet, ConditionalStyleObject csobj, long cellstyleVersion) throws FormulaException {
        ConditionalStyle conditionalStyle = csobj.getConditionalStyle();
        if (conditionalStyle instanceof ConditionalCellStyle) {
            return false;
        }

        List oldIntervals = csobj.getIntervals();
        RangeList2 rangelist = csobj.getSpecialRange();
        int hRef = rangelist.getRanges().get(0).getStartRow();
        int vRef = rangelist.getRanges().get(0).getStartColumn();
        List<ConditionalFormatEntry> list = evaluateEntries(sheet, conditionalStyle.getIntervals(), hRef, vRef);
        List<Double> allValues = null;
        // evaluateEntries has already turned every formula point into a plain text point. Here,
        // any point whose type is not NUMBER, FORMULA included, therefore triggers the scan; with
        // only NUMBER points, allValues stays null.
        if (hasNonNumericEntry(list)) {
            // processed is true only when the range list already carries this version, which lets
            // collectCellValues use the cached min and max.
            allValues = collectCellValues(sheet, rangelist, rangelist.getVersion() == cellstyleVersion, conditionalStyle.isChangeTextColor());
        }
        // Icon set rules drop their first point before thresholds are built.
        List<Double> thresholds = computeThresholds(list, allValues, conditionalStyle instanceof IconSetStyle2);
        csobj.setIntervals(thresholds);
        csobj.setCalculated(false);
        rangelist.setVersion(cellstyleVersion);
        return !csobj.getIntervals().equals(oldIntervals);
    }

    /**
     * Computes this rule's result for one cell, records it in evaluatedResultsByCellRef (creating
     * builders as needed), then copies it to the other cells of a merge. Returns true only when a
     * refresh changed the thresholds, and in that case nothing is recorded for this cell.
     * Otherwise it returns false, including when a FormulaException cuts the work short. On a
     * clean apply, a builder is recorded even if the rule gives no style.
     */
    public static boolean applyStyle(Worksheet sheet, final CellLocation cellinfo, ConditionalStyleObject csObj, long cellstyleVersion, int sheetstyleIndex, Map<CellPosition, ConditionalEntryBuilder> evaluatedResultsByCellRef, boolean isCleanApply) {
        try {

            ConditionalStyle conditionalStyle = csObj.getConditionalStyle();
            RangeList2 rangelist = csObj.getSpecialRange();
            final Cell cell = cellinfo.getCell();
            int row = cellinfo.getRow();
            int column = cellinfo.getColumn();
            CellPosition ref = new CellPosition(row, column);
            ConditionalEntryBuilder ceb = evaluatedResultsByCellRef.get(ref);
            boolean shouldCalculate = ceb == null;
            // A conflict needs an existing builder that conflictsWith reports for sheetstyleIndex
            // and that this rule matches. The top-left builder is then left alone, but merged
            // cells are still checked one by one below.
            boolean conflictEntry = !shouldCalculate && ceb.conflictsWith(sheetstyleIndex) && conditionalStyle.matchesStyle(ceb);
            Object style = null;
            if (cell != null) {
                ConditionalStyleSet conditionalStyleSet = ((CellImpl) cell).getConditionalStyles();
                // A cell gets its own set on first use, so this rule can be added to it below.
                if (conditionalStyleSet == null) {
                    conditionalStyleSet = new ConditionalStyleSet();
                    ((CellImpl) cell).setConditionalStyles(conditionalStyleSet);
                }

                // Thresholds are refreshed at most once per version, because refreshStyle stamps
                // the range list and the next cell of the same range skips this step. The sheet
                // passed to refreshStyle is taken from the cell's row.
                if (rangelist.getVersion() != cellstyleVersion) {
                    if (refreshStyle(cell.getRow().getSheet(), csObj, cellstyleVersion)) {
                        return true;
                    }
                }
                Object o = cell.getValue().getValue();
                // Only non-empty cells are registered with the rule, and only numbers, dates and
                // booleans get a style value.
                if (o != null) {
                    conditionalStyleSet.addConditionalStyle(csObj);
                    if (o instanceof Number || o instanceof Date || o instanceof Boolean) {
                        style = conditionalStyle.getStyleValue(cell, csObj);
                        if (style != null && style instanceof CellStyle2) {
                            // A CellStyle2 result is wrapped with the flag set to true before
                            // being applied.
                            style = new StyleWithFlag((CellStyle2) style, true);
                        }
                    }
                }
            }

            // Without a style, nothing is recorded unless this is a clean apply.
            if (isCleanApply || style != null) {
                if (!conflictEntry) {
                    if (shouldCalculate) {
                        ceb = new ConditionalEntryBuilder();
                        if (isCleanApply) {
                            // On a clean apply, a new builder starts from the sheet's own style at
                            // this position.
                            ceb.setRange(sheet.getCellStyle(row, column));
                        }
                        evaluatedResultsByCellRef.put(ref, ceb);
                        // The cell's text is looked up by position and kept as the builder's name,
                        // which new builders for the merged cells below inherit.
                        CellLocation cellInfo = sheet.getCellInfo(row, column);
                        Cell cell2 = cellInfo.getCell();
                        if (cell2 != null) {
                            ceb.setName(cell2.getText());
                        }
                    }

                    if (style != null) {
                        conditionalStyle.applyTo(ceb, style);
                        // isHideText is passed to setVisible as it stands, and only together with
                        // a style.
                        ceb.setVisible(csObj.isHideText());
                    }
                    // The index is set even without a style, so a clean apply still marks the
                    // builder with this sheet style index.
                    ceb.setIndex(sheetstyleIndex);
                }
                // spread the result over the rest of a merged cell
                for (int i = row; i < cellinfo.getRowSpan() + row; i++) {
                    for (int j = column; j < cellinfo.getColumnSpan() + column; j++) {
                        // The top-left cell was handled above; every other position in the rowSpan
                        // by columnSpan block is handled here, so a 2 by 3 merge updates five more
                        // positions.
                        if (i != row || j != column) {
                            CellPosition cellRef = new CellPosition(i, j);
                            ConditionalEntryBuilder cellBuilder = evaluatedResultsByCellRef.get(cellRef);
                            if (cellBuilder == null) {
                                cellBuilder = new ConditionalEntryBuilder();
                                if (isCleanApply) {
                                    cellBuilder.setRange(sheet.getCellStyle(i, j));
                                }
                                evaluatedResultsByCellRef.put(cellRef, cellBuilder);
                                // Only newly created builders take the top-left cell's name;
                                // existing builders keep theirs.
                                String name = ceb.getName();
                                if (name != null) {
                                    cellBuilder.setName(name);
                                }
                            }
                            // Each position is checked against the same conflict rule as the
                            // top-left cell.
                            if (!cellBuilder.conflictsWith(sheetstyleIndex) || !conditionalStyle.matchesStyle(cellBuilder)) {
                                if (style != null) {
                                    conditionalStyle.applyTo(cellBuilder, style);
                                    cellBuilder.setVisible(csObj.isHideText());
                                }
                                cellBuilder.setIndex(sheetstyleIndex);
                            }
                        }
                    }
                }
            }
        } catch (FormulaException e) {
        }
        return false;
    }

    public boolean isFormula() {
        return formula;
    }

    /**
     * Gives the point's value as display text. A formula is rendered relative to row and column,
     * then localized to the workbook locale. A stored String that parses as a number is formatted
     * again in the workbook locale; any other String is returned unchanged.
     */
    public String getValueString(Workbook wb, int row, int column) {
        String type;
        Locale lc = wb.getLocale();
        if (formula) {
            type = FormulaUtil.toLocalFormulaStringAt(((Expression) value).getNode(), wb, row, column);
            type = ComponentFactory.localizeFormula(type, lc);
        } else {
            // The stored text is parsed with EngineConfig.locale rather than the workbook locale,
            // and only a numeric result is re-formatted with lc.
            CellValue cv = CellValue.parse2((String) value, EngineConfig.locale);
            if (cv.getValue() instanceof Number) {
                type = cv.getValueString(lc);
            } else {
                type = (String) value;
            }
        }
        return type;
    }

    public Entry_Type getType() {
        return entryType;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Wraps the value's text as a FORMULA condition on sheet. Both the condition and the text are
     * anchored at row 0, column 0.
     */
    public ValidationCondition createRuleObject(Worksheet sheet) {
        ValidationCondition vc = new ValidationCondition(sheet, 0, 0, ConditionType.FORMULA, -1, getValueString(sheet.getWorkbook(), 0, 0));
        return vc;
    }

    /**
     * A leading '=' is optional. The formula is anchored at row 0, column 0, and isFormula() returns
     * true afterwards.
     */
    public void setFormula(Workbook wb, String formulaString) {
        if (formulaString.startsWith("=")) {
            formulaString = formulaString.substring(1);
        }
        this.value = new FormulaExpression(wb, formulaString, 0, 0, true, CellReference.ReferenceMode.A1);
        this.formula = true;
    }

    /**
     * Turns user text into the value for a point of the given type. Numeric kinds are parsed in
     * the workbook locale and stored as String.valueOf of the double, so "50" becomes "50.0".
     * PERCENT and PERCENTILE must lie between 0 and 100 inclusive, or an IllegalArgumentException
     * escapes, since the catch below takes only FormulaException. Text that FunctionUtil.toNumber
     * rejects with FormulaException is kept as a formula anchored at row and col. FORMULA text
     * loses one leading '=' and must not be empty after that, so "=" alone is refused. Other kinds
     * keep the text unchanged.
     */
    public static Object createEntryValue(Workbook wb, int row, int col, Entry_Type type, String value) {
        Object obj;
        if (type == Entry_Type.PERCENTILE || type == Entry_Type.PERCENT || type == Entry_Type.NUMBER) {
            try {
                CellValue cv = CellValue.parse2(value, wb.getLocale());
                Object o = cv.getValue();
                double d = FunctionUtil.toNumber(o).doubleValue();
                if (type != Entry_Type.NUMBER) {
                    if (d < 0 || d > 100) {
                        throw new IllegalArgumentException("DataVal.InputError1");
                    }
                }
                obj = String.valueOf(d);
            } catch (FormulaException ex) {
                obj = new FormulaExpression(wb, value, row, col, true, CellReference.ReferenceMode.A1);
            }
        } else if (type == Entry_Type.FORMULA) {
            String formulaString = value.startsWith("=") ? value.substring(1) : value;
            if (formulaString.isEmpty()) {
                throw new IllegalArgumentException("CFormat.FieldsBlank");
            }
            obj = new FormulaExpression(wb, formulaString, row, col, true, CellReference.ReferenceMode.A1);
        } else {
            obj = value;
        }
        return obj;
    }

    /**
     * Builds a new point of the same kind that shares the same value object. The formula flag is
     * recomputed from that value, and the icon criteria is passed by name and parsed again.
     */
    @Override
    protected ConditionalFormatEntry clone() {
        if (obj != null) {
            if (obj instanceof ColorScaleObj) {
                return new ConditionalFormatEntry(entryType, value, ((ColorScaleObj) obj).getColor());
            } else if (obj instanceof IconSetObj) {
                return new ConditionalFormatEntry(entryType, value, ((IconSetObj) obj).getName(), ((IconSetObj) obj).getId(), ((IconSetObj) obj).getIconCriteria().name());
            } else {
                return null;
            }
        }
        return new ConditionalFormatEntry(entryType, value);
    }

    /**
     * Uses the same three fields as equals, so equal points hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 89 * hash + Objects.hashCode(this.entryType);
        hash = 89 * hash + Objects.hashCode(this.value);
        hash = 89 * hash + Objects.hashCode(this.obj);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ConditionalFormatEntry other = (ConditionalFormatEntry) obj;
        if (this.entryType != other.entryType) {
            return false;
        }
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        if (!Objects.equals(this.obj, other.obj)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ConditionalFormatEntry{" + "type=" + entryType + ", value=" + value + ", obj=" + obj + '}';
    }

    /**
     * Immutable color of a color scale point. Two are equal when their color strings are equal,
     * and two null colors count as equal.
     */
    public static class ColorScaleObj {

        private final String color;

        public ColorScaleObj(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 17 * hash + Objects.hashCode(this.color);
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final ColorScaleObj other = (ColorScaleObj) obj;
            if (!Objects.equals(this.color, other.color)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ColorScaleObj{" + "color=" + color + '}';
        }

    }

    /**
     * Immutable icon data of an icon set point: name, id and comparison criteria. All three take
     * part in equals and hashCode.
     */
    public static class IconSetObj {

        private final String name;
        private final Integer id;
        private final IconCriteria iconCriteria;

        /**
         * Each constant carries a fixed id, returned by getCriteriaId. The constant names are what
         * clone and evaluateEntries pass back into the constructor.
         */
        public static enum IconCriteria {
            gt(1), gteq(3);

            private final int id;

            private IconCriteria(int id) {
                this.id = id;
            }
        }

        public IconSetObj(String name, Integer id, String criteria) {
            this.name = name;
            this.id = id;
            this.iconCriteria = criteria == null ? IconCriteria.gteq : IconCriteria.valueOf(criteria);
        }

        public IconCriteria getIconCriteria() {
            return iconCriteria;
        }

        public int getCriteriaId() {
            return iconCriteria.id;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final IconSetObj other = (IconSetObj) obj;
            if (!Objects.equals(this.name, other.name)) {
                return false;
            }
            if (!Objects.equals(this.id, other.id)) {
                return false;
            }
            if (this.iconCriteria != other.iconCriteria) {
                return false;
            }
            return true;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            int hash = 3;
            hash = 79 * hash + Objects.hashCode(this.name);
            hash = 79 * hash + Objects.hashCode(this.id);
            hash = 79 * hash + Objects.hashCode(this.iconCriteria);
            return hash;
        }

        @Override
        public String toString() {
            return "IconSetObj{" + "name=" + name + ", id=" + id + ", iconCriteria=" + iconCriteria + '}';
        }

    }

    /**
     * Immutable data bar settings: axis point, width, fill and border types and colors, and axis
     * color. All seven take part in equals and hashCode.
     */
    public static class DataBarObj {

        private final double axisPoint;
        private final double width;
        private final DataBar.Type fillType;
        private final String fillColor;
        private final DataBar.Type borderType;
        private final String borderColor;
        private final String axisColor;

        public DataBarObj(double axisPoint, double width, DataBar.Type fillType, String fillColor, DataBar.Type borderType, String borderColor, String axisColor) {
            this.axisPoint = axisPoint;
            this.width = width;
            this.fillType = fillType;
            this.fillColor = fillColor;
            this.borderType = borderType;
            this.borderColor = borderColor;
            this.axisColor = axisColor;

        }

        public String getAxisColor() {
            return axisColor;
        }

        public double getAxisPoint() {
            return axisPoint;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public DataBar.Type getBorderType() {
            return borderType;
        }

        public String getFillColor() {
            return fillColor;
        }

        public DataBar.Type getFillType() {
            return fillType;
        }

        public double getWidth() {
            return width;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final DataBarObj other = (DataBarObj) obj;
            // Doubles are compared by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ.
            // hashCode folds the same 64 bits into an int, which keeps the two methods consistent.
            if (Double.doubleToLongBits(this.axisPoint) != Double.doubleToLongBits(other.axisPoint)) {
                return false;
            }
            if (Double.doubleToLongBits(this.width) != Double.doubleToLongBits(other.width)) {
                return false;
            }
            if (this.fillType != other.fillType) {
                return false;
            }
            if (!Objects.equals(this.fillColor, other.fillColor)) {
                return false;
            }
            if (this.borderType != other.borderType) {
                return false;
            }
            if (!Objects.equals(this.borderColor, other.borderColor)) {
                return false;
            }
            if (!Objects.equals(this.axisColor, other.axisColor)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 19 * hash + (int) (Double.doubleToLongBits(this.axisPoint) ^ (Double.doubleToLongBits(this.axisPoint) >>> 32));
            hash = 19 * hash + (int) (Double.doubleToLongBits(this.width) ^ (Double.doubleToLongBits(this.width) >>> 32));
            hash = 19 * hash + Objects.hashCode(this.fillType);
            hash = 19 * hash + Objects.hashCode(this.fillColor);
            hash = 19 * hash + Objects.hashCode(this.borderType);
            hash = 19 * hash + Objects.hashCode(this.borderColor);
            hash = 19 * hash + Objects.hashCode(this.axisColor);
            return hash;
        }

        @Override
        public String toString() {
            return "DataBarObj{" + "axisPoint=" + axisPoint + ", width=" + width + ", fillType=" + fillType + ", fillColor=" + fillColor + ", borderType=" + borderType + ", borderColor=" + borderColor + ", axisColor=" + axisColor + '}';
        }

    }
}
