/*
 * Static helpers that change or measure rectangular blocks of a worksheet. They cover style
 * properties, patterns, borders, validations, per-cell flags, row and column visibility and
 * visible-row counting, plus rectangle arithmetic such as intersecting, cutting and coalescing
 * ranges. Most writers share one walk: rows are visited by repeat run and cells by offset, and
 * runs are cut at the block edges with getOrCreateRow and getOrCreateCell so a change stays inside
 * the block. Style writers go through applyStyleToCellOrRow with a map from old to new style
 * names, so cells that shared a style share its replacement. Most writers mark the sheet dirty
 * before changing it, and the logger is the only shared state.
 */
package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ColumnRange;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.Protection;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralSet;
import com.adventnet.zoho.websheet.model.ext.SparseIntegralSet;
import com.adventnet.zoho.websheet.model.ext.standard.ReferenceCollector;
import com.adventnet.zoho.websheet.model.paste.CutPaste;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.singularsys.jep.parser.Node;
import com.zoho.sheet.util.ConditionFormatUtils;

import ast.StringNode;
import app.formula.FormulaException;
import app.range.InvalidRangeException;
import app.sheet.format.BaseStyle;
import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.ConditionalCellStyle;
import app.sheet.format.TableRowStyle;
import app.formula.ast.RangeNode;
import sheet.functions.FunctionUtil;
import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.ListUtil;
import app.sheet.VisibleRangeIndex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.json.JSONObject;

public abstract class RangeUtil
{

    /**
     * Shared logger; checkLockedAction writes to it when an action code has no range rule and the
     * request carries no range.
     */
    public static final Logger LOG = Logger.getLogger(RangeUtil.class.getName());

    /**
     * Turns the corners found by getCornerVertices into sides: a side is reported only when both
     * of its end corners lie in targetRange. For example, corners {TOP_LEFT, BOTTOM_LEFT} give
     * {LEFT}, and a node on another sheet gives an empty set.
     */
    public static Set getBorderEdges(RangeNode node, Cell sourceCell, Range2 targetRange) throws FormulaException
    {
        Set<RangeVertex> vertices = getCornerVertices(node, sourceCell, targetRange);
        Set<RangeEdge> edges = EnumSet.noneOf(RangeEdge.class);
        if (vertices.contains(RangeVertex.TOP_LEFT) && vertices.contains(RangeVertex.TOP_RIGHT))
        {
            edges.add(RangeEdge.TOP);
        }
        if (vertices.contains(RangeVertex.BOTTOM_LEFT) && vertices.contains(RangeVertex.BOTTOM_RIGHT))
        {
            edges.add(RangeEdge.BOTTOM);
        }
        if (vertices.contains(RangeVertex.TOP_LEFT) && vertices.contains(RangeVertex.BOTTOM_LEFT))
        {
            edges.add(RangeEdge.LEFT);
        }
        if (vertices.contains(RangeVertex.TOP_RIGHT) && vertices.contains(RangeVertex.BOTTOM_RIGHT))
        {
            edges.add(RangeEdge.RIGHT);
        }
        return edges;
    }

    /**
     * Sets cellPattern on columns c1..c2 of every stored row below the row limit and on the column
     * headers of those columns. It returns the cells whose value type is not UNDEFINED. A null or
     * undefined pattern first clears dataStyleName at column level through applyStyleValue.
     */
    public static List applyStyleToCells(Worksheet sheet, int c1, int c2, Pattern cellPattern)
    {
        sheet.setDirty(true);
        if (cellPattern == null || cellPattern.equals(Pattern.UNDEFINED_PATTERN))
        {
            applyStyleValue(sheet, c1, c2, "CellStyle", "dataStyleName", null);
        }
        List resultCells = new ArrayList();
        // Only stored rows are visited; gaps between them are skipped, and the step at the end of
        // the loop jumps over each row's repeat run.
        int lim = sheet.getRowLimit();
        Row row = null;
        int ri;
        for (ri = 0; ri < lim; ++ri)
        {
            row = sheet.getRowAt(ri);
            if (row == null)
            {
                continue;
            }
            Cell cell = null;
            // Upper column bound for the cell walk: at least c1, so one cell is visited even when
            // the row holds fewer cells, and never beyond c2. With c1 = 2, c2 = 9 and 5 stored
            // cells, the walk stops at column 4.
            int rpLim = Math.min(c2, Math.max(c1, row.getCellCount() - 1));
            int ci = c1;
            // The step adds the cell's offset, so a repeated cell run is handled once rather than
            // column by column.
            for (; ci <= rpLim; ci += cell.getOffset() - 1 + 1)
            {
                // A null here means the position has no cell object of its own; it is either
                // inside an earlier cell's run or in a gap.
                cell = sheet.getExistingCell(ri, ci);
                if (cell == null)
                {
                    Cell pCell = null;
                    for (int prev = ci - 1; prev >= 0; --prev)
                    {
                        pCell = sheet.getExistingCell(ri, prev);
                        if (pCell != null)
                        {
                            break;
                        }
                    }
                    // If the nearest earlier cell's run reaches column ci, creating the cell at ci
                    // cuts that run here. Otherwise ci sits in a gap, so a new cell is made and
                    // the count of empty slots up to c2 from countLeadingNulls is passed to
                    // setDecimalPlaces.
                    if (pCell != null && pCell.getOffset() > ci - pCell.getColumnIndex())
                    {
                        cell = sheet.getOrCreateCell(ri, ci);
                    }
                    else
                    {
                        int size = ListUtil.countLeadingNulls(row.getCells(), ci, c2);
                        cell = sheet.getOrCreateCell(ri, ci);
                        cell.setDecimalPlaces(size);
                    }
                }
                // When the run reaches past c2, a cell is created at c2 + 1 so the run ends at the
                // block edge and the pattern does not spill into the next column.
                if (cell.getOffset() > c2 - ci + 1)
                {
                    sheet.getOrCreateCell(ri, c2 + 1);
                }
                if (row.getVisibility() != null && !"visible".equals(row.getVisibility()))
                {
                    // hidden rows keep their own pattern
                    CellImpl cellImpl = (CellImpl) cell;
                    // The pattern read with argument 2 is written back, falling back to
                    // UNDEFINED_PATTERN when none is stored.
                    Pattern pattern = cellImpl.getPattern(2);
                    if (pattern == null)
                    {
                        pattern = Pattern.UNDEFINED_PATTERN;
                    }
                    cellImpl.applyPattern(pattern, false, false);
                }
                else
                {
                    CellImpl cellImpl = (CellImpl) cell;
                    // On visible rows a cell without a style name receives a null pattern instead
                    // of cellPattern.
                    if (cellImpl.getStyleName() == null)
                    {
                        cellImpl.applyPattern(null, false, false);
                    }
                    else
                    {
                        cellImpl.applyPattern(cellPattern, false, false);
                    }
                }
                // Only cells whose value type is defined go into the result; styled empty cells
                // are changed but not returned.
                if (cell.getValue().getType() != Cell.Type.UNDEFINED)
                {
                    resultCells.add(cell);
                }
            }
            // Together with the loop's ++ this moves ri past the whole repeat run of the current
            // row.
            ri += row.getRepeatCount() - 1;
        }
        // Each header covering c1..c2, split at the edges by getColumnsInRange, receives
        // cellPattern as well.
        List<ColumnHeader> colHeaders = getColumnsInRange(sheet, c1, c2);
        for (ColumnHeader ch : colHeaders)
        {
            ch.setPattern(cellPattern, false);
        }
        // Rows from the row limit up to 65535 are gathered into one row whose repeat count covers
        // them; with a limit of 1000, the row at 1000 gets a repeat count of 64536.
        if (lim < 65536)
        {
            row = sheet.getOrCreateRow(lim);
            row.setRepeatCount(65536 - lim);
        }
        return resultCells;
    }

    /**
     * Resolves the node's bounding indices relative to sourceCell and tests each of its four
     * corners against targetRange with isWithinBounds, edges inclusive. Example: minRow 0, maxRow
     * 2, minCol 0, maxCol 2 against rows 0..5, columns 2..5 gives TOP_RIGHT and BOTTOM_RIGHT.
     */
    public static Set getCornerVertices(RangeNode node, Cell sourceCell, Range2 targetRange) throws FormulaException
    {
        Set<RangeVertex> vertices = EnumSet.noneOf(RangeVertex.class);
        // Sheets are compared by reference; a node resolving to any other sheet object yields no
        // corners.
        if (node.resolve(sourceCell.getRow().getSheet()) != targetRange.getSheet())
        {
            return vertices;
        }
        int minRow = getMinNodeRow(node, sourceCell.getRowIndex());
        int maxRow = getMaxNodeRow(node, sourceCell.getRowIndex());
        int minCol = getMinNodeCol(node, sourceCell.getColumnIndex());
        int maxCol = getMaxNodeCol(node, sourceCell.getColumnIndex());
        if (isWithinBounds(targetRange.getStartRow(), targetRange.getStartColumn(), targetRange.getEndRow(), targetRange.getEndColumn(), minRow, minCol))
        {
            vertices.add(RangeVertex.TOP_LEFT);
        }
        if (isWithinBounds(targetRange.getStartRow(), targetRange.getStartColumn(), targetRange.getEndRow(), targetRange.getEndColumn(), minRow, maxCol))
        {
            vertices.add(RangeVertex.TOP_RIGHT);
        }
        if (isWithinBounds(targetRange.getStartRow(), targetRange.getStartColumn(), targetRange.getEndRow(), targetRange.getEndColumn(), maxRow, minCol))
        {
            vertices.add(RangeVertex.BOTTOM_LEFT);
        }
        if (isWithinBounds(targetRange.getStartRow(), targetRange.getStartColumn(), targetRange.getEndRow(), targetRange.getEndColumn(), maxRow, maxCol))
        {
            vertices.add(RangeVertex.BOTTOM_RIGHT);
        }
        return vertices;
    }

    /**
     * Single-property form of applyStyleProperties: the three values are wrapped in one-element
     * lists, which meets that method's equal-size rule.
     */
    public static void applyCellStyleValue(Worksheet sheet, int startRow, int startCol, int endRow, int endCol, String styleId, String propertyName, String cellStyleValue)
    {
        final List<String> styleIds = new ArrayList<String>();
        styleIds.add(styleId);
        final List<String> propertyNames = new ArrayList<String>();
        propertyNames.add(propertyName);
        final List<String> cellStyleValues = new ArrayList<String>();
        cellStyleValues.add(cellStyleValue);
        applyStyleProperties(sheet, startRow, startCol, endRow, endCol, styleIds, propertyNames, cellStyleValues);
    }

    /**
     * Guesses the dominant content type over the regions. Each non-empty cell adds its column span
     * times the row run length to a date, number or text tally. The result is "date" or "text"
     * only when that tally strictly beats both others; ties and all-empty input give "number".
     */
    public static String detectDataType(List<Range2> srcList)
    {
        String type = "number";
        int date = 0;
        int number = 0;
        int text = 0;
        regionLoop:
        for (Range2 selectedRegion : srcList)
        {
            Worksheet sheet = selectedRegion.getSheet();
            int startRow = selectedRegion.getStartRow();
            int startColumn = selectedRegion.getStartColumn();
            int endRow = selectedRegion.getEndRow();
            int endColumn = selectedRegion.getEndColumn();
            // Regions without a sheet, or starting past the sheet's row or column count, are
            // skipped; the end indices are then clipped to those counts.
            if (sheet == null || startRow > sheet.getRowCount() || startColumn > sheet.getColumnCount())
            {
                continue;
            }
            endRow = Math.min(endRow, sheet.getRowCount());
            endColumn = Math.min(endColumn, sheet.getColumnCount());
            // Half of the clipped area; for 4 rows by 2 columns it is 4, so a region is left once
            // any tally reaches 5. The tallies are not reset per region, so totals from earlier
            // regions count toward this test.
            int threshold = (endRow - startRow + 1) * (endColumn - startColumn + 1) / 2;

            for (; startRow <= endRow; startRow++)
            {
                // Row runs without a row object are empty, so the whole run is skipped.
                RowPlacement rowRange = sheet.getRowRange(startRow);
                if (rowRange.getRow() == null)
                {
                    startRow += rowRange.getCount() - 1;
                    continue;
                }
                // Repeat runs are clipped to the rows left in the region, so a run extending past
                // endRow adds only its rows inside the region.
                int repeatCount = Math.min(rowRange.getCount(), endRow - startRow + 1);
                CellLocation cellLoc;
                for (int i = startColumn; i <= endColumn; i += cellLoc.getColumnSpan() - 1 + 1)
                {
                    // one type already covers half of the region
                    if (number > threshold || date > threshold || text > threshold)
                    {
                        continue regionLoop;
                    }
                    cellLoc = sheet.getCellInfo(rowRange.getRow().getIndex(), i);
                    Cell cell = cellLoc.getCell();
                    if (cell != null)
                    {
                        Cell.Type cellType = cell.getContentType();
                        if (cellType != Cell.Type.UNDEFINED)
                        {
                            // A spanning cell counts each covered column, clipped at endColumn.
                            // Example: a date cell spanning 3 columns in a run of 2 rows adds 6 to
                            // the date tally.
                            int span = Math.min(cellLoc.getColumnSpan(), endColumn - i + 1);
                            if (cellType.isDateType())
                            {
                                date += span * repeatCount;
                            }
                            else if (cellType.isNumberType())
                            {
                                number += span * repeatCount;
                            }
                            else
                            {
                                text += span * repeatCount;
                            }
                        }
                    }
                }
                // Skips the rest of the current run; the loop's ++ supplies the final step.
                startRow += rowRange.getCount() - 1;
            }
        }
        // Example: date 4, number 2, text 0 gives "date"; date 3, text 3, number 0 gives "number"
        // because neither wins strictly.
        if (date != 0 || text != 0)
        {
            if (date > text && date > number)
            {
                type = "date";
            }
            else if (text > date && text > number)
            {
                type = "text";
            }
        }
        return type;
    }

    /**
     * Sets each pair (styleId[i], propertyName[i]) to cellStyleValue[i] on the block. Full-height
     * blocks go to applyStyleToRange, which styles whole columns. Otherwise only visible row
     * groups are walked, so hidden rows keep their styles.
     */
    public static void applyStyleProperties(Worksheet sheet, int startRow, int startCol, int endRow, int endCol, List<String> styleId, List<String> propertyName, List<String> cellStyleValue)
    {
        // The three lists are read index by index and must have equal sizes.
        if (styleId.size() != propertyName.size() || propertyName.size() != cellStyleValue.size())
        {
            throw new IllegalArgumentException("The 3 lists must be uniform in size ...");
        }
        if (startRow == 0 && endRow == Worksheet.MAX_ROW_INDEX)
        {
            applyStyleToRange(sheet, startCol, endCol, styleId, propertyName, cellStyleValue);
            return;
        }
        // The groups come from getVisibleRangeGroups, whose getFirstCol and getLastCol hold each
        // group's first and last row.
        List<CellRange> wsRanges = getVisibleRangeGroups(sheet, startRow, startCol, endRow, endCol, false);
        for (CellRange sr : wsRanges)
        {
            int from = sr.getFirstCol();
            int to = sr.getLastCol();
            sheet.setDirty(true);
            // applyOccured is true when at least one value is neither null nor "none". Only then
            // does an unstyled cell get a style built from scratch, so clearing a property leaves
            // unstyled cells alone.
            boolean applyOccured = false;
            for (String value : cellStyleValue)
            {
                if (value != null && !value.equals("none"))
                {
                    applyOccured = true;
                    break;
                }
            }
            // Maps old style names to new ones for all cells of this group, so cells that had the
            // same style end up sharing one new style.
            final Map<String, String> map = new HashMap<String, String>();
            // Rows from the row limit onward are not walked one by one; the step after the loop
            // handles them as one run.
            int lim = Math.min(to, Math.max(from, sheet.getRowLimit() - 1));
            Row currentRow;
            for (int ri = from; ri <= lim; ri += currentRow.getRepeatCount() - 1 + 1)
            {
                currentRow = sheet.getRowAt(ri);
                if (currentRow == null)
                {
                    Row pRow = null;
                    for (int prev = ri - 1; prev >= 0; --prev)
                    {
                        pRow = sheet.getRowAt(prev);
                        if (pRow != null)
                        {
                            break;
                        }
                    }
                    // When no row object exists at ri, the nearest earlier row decides. If its
                    // repeat run covers ri, the run is cut here; otherwise a new row is made whose
                    // repeat count is the number of empty slots up to the group's last row.
                    if (pRow != null && pRow.getRepeatCount() > ri - pRow.getIndex())
                    {
                        currentRow = sheet.getOrCreateRow(ri);
                    }
                    else
                    {
                        final int size = ListUtil.countLeadingNulls(sheet.getColumns(), ri, to);
                        currentRow = sheet.getOrCreateRow(ri);
                        currentRow.setRepeatCount(size);
                    }
                }
                // A run reaching past the group's last row is cut at to + 1, so rows below the
                // group are untouched.
                if (currentRow.getRepeatCount() > to - ri + 1)
                {
                    sheet.getOrCreateRow(to + 1);
                }
                Cell currentCell;
                // rpLim bounds the cell walk by the row's stored cell count, at least startCol and
                // at most endCol.
                int rpLim = Math.min(endCol, Math.max(startCol, currentRow.getCellCount() - 1));
                for (int ci = startCol; ci <= rpLim; ci += currentCell.getOffset() - 1 + 1)
                {
                    currentCell = sheet.getExistingCell(ri, ci);
                    if (currentCell == null)
                    {
                        Cell pCell = null;
                        for (int prev = ci - 1; prev >= 0; --prev)
                        {
                            pCell = sheet.getExistingCell(ri, prev);
                            if (pCell != null)
                            {
                                break;
                            }
                        }
                        if (pCell != null && pCell.getOffset() > ci - pCell.getColumnIndex())
                        {
                            currentCell = sheet.getOrCreateCell(ri, ci);
                        }
                        else
                        {
                            final int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), ci, endCol);
                            currentCell = sheet.getOrCreateCell(ri, ci);
                            currentCell.setDecimalPlaces(size2);
                        }
                    }
                    if (currentCell.getOffset() > endCol - ci + 1)
                    {
                        sheet.getOrCreateCell(ri, endCol + 1);
                    }
                    // An unstyled cell's run is also cut at min(offset, column header repeat
                    // count) columns from its start, so it does not reach past the header run it
                    // begins in.
                    if (currentCell.getStyleName() == null)
                    {
                        final ColumnHeader info = sheet.getOrCreateColumnInfo(currentCell.getColumnIndex());
                        sheet.getOrCreateCell(ri, currentCell.getColumnIndex() + Math.min(currentCell.getOffset(), info.getRepeatCount()));
                    }
                    applyStyleToCellOrRow(currentCell, map, styleId, propertyName, cellStyleValue, applyOccured);
                }
                // Columns past the row's last stored cell get one new cell at rpLim + 1, styled
                // like the others, whose setDecimalPlaces value is the number of columns left,
                // endCol - rpLim.
                if (endCol > rpLim)
                {
                    final Cell rpCell2 = sheet.getOrCreateCell(ri, rpLim + 1);
                    applyStyleToCellOrRow(rpCell2, map, styleId, propertyName, cellStyleValue, applyOccured);
                    rpCell2.setDecimalPlaces(endCol - rpLim);
                }
            }
            // Rows past the row limit get one cell at (lim + 1, startCol), styled, with
            // setDecimalPlaces given the block width and its row given repeat count to - lim.
            // Example: to = 100 and lim = 50 make one run of 50 rows.
            if (to > lim)
            {
                final Cell rpCell3 = sheet.getOrCreateCell(lim + 1, startCol);
                applyStyleToCellOrRow(rpCell3, map, styleId, propertyName, cellStyleValue, applyOccured);
                rpCell3.setDecimalPlaces(endCol - startCol + 1);
                rpCell3.getRow().setRepeatCount(to - lim);
            }
        }
    }

    /**
     * Encodes the range bounds under the short keys sr, sc, er and ec, the same keys
     * checkLockedAction reads from request JSON; a null range gives null.
     */
    public static JSONObject rangeToJson(Range2 range)
    {
        if (range == null)
        {
            return null;
        }
        final JSONObject rangeJSON = new JSONObject();
        rangeJSON.put("sr", range.getStartRow());
        rangeJSON.put("sc", range.getStartColumn());
        rangeJSON.put("er", range.getEndRow());
        rangeJSON.put("ec", range.getEndColumn());
        return rangeJSON;
    }

    /**
     * Writes fields and values into the column styles of headers c1..c2, cloning a header's style
     * only when hasChangedColumnStyle finds a differing value, so headers that already match keep
     * their style.
     */
    public static void replaceColumnStyles(Worksheet sheet, int c1, int c2, List<String> fields, List<String> values)
    {
        sheet.setDirty(true);
        List<ColumnHeader> infos = getColumnsInRange(sheet, c1, c2);
        Map<String, String> repMap = new HashMap<String, String>();
        for (ColumnHeader info : infos)
        {
            String styleName = info.getStyleName();
            String replacer = repMap.get(styleName);
            if (replacer == null)
            {
                ColumnStyle oldStyle = info.getColumnStyle();
                if (hasChangedColumnStyle(oldStyle, fields, values))
                {
                    ColumnStyle newStyle = oldStyle.clone();
                    newStyle.setProperties(fields, values);
                    info.setColumnStyle(newStyle, false);
                    repMap.put(styleName, replacer);
                }
            }
            else
            {
                info.setStyleName(replacer);
            }
        }
    }

    /**
     * Resolves both endpoints with FormulaUtil.resolveRow and returns the one with the smaller
     * result. On a tie child 0 is returned, while getGreaterColNode returns child 1 on a tie, so
     * the two never pick the same child.
     */
    public static StringNode getLesserColNode(RangeNode node, int referenceRow) throws FormulaException
    {
        int row1 = FormulaUtil.resolveRow((StringNode) node.jjtGetChild(0), referenceRow);
        int row2 = FormulaUtil.resolveRow((StringNode) node.jjtGetChild(1), referenceRow);
        return (row2 >= row1) ? (StringNode) node.jjtGetChild(0) : (StringNode) node.jjtGetChild(1);
    }

    /**
     * Adds one conditional style rule per entry of styles over the block, reading the condition
     * type, operator and input at the same index; the other lists must be at least as long as
     * styles. Nothing is marked dirty when styles is null or empty.
     */
    public static void addConditionalFormats(Worksheet sheet, int rs, int cs, int re, int ce, List<ConditionalFormatOperator.ConditionType> typeList, List<Integer> operatorList, List<String> inputList, List<CellStyle2> styles)
    {
        if (styles == null || styles.isEmpty())
        {
            return;
        }
        sheet.setDirty(true);
        sheet.getWorkbook().setPivotChanged(true);
        final Range2 selectedRegion = new Range2(sheet, rs, cs, re, ce);
        final List<Range2> selectedRegions = new ArrayList<Range2>();
        selectedRegions.add(selectedRegion);
        for (int i = 0; i < styles.size(); ++i)
        {
            BaseStyle style = styles.get(i);
            // Each style gets a random name with a "temp" prefix, so repeated calls register
            // styles under distinct names.
            style.setStyleName("temp" + UUID.randomUUID());
            sheet.addStyleRule(selectedRegions, new ConditionalCellStyle(typeList.get(i), operatorList.get(i), inputList.get(i), style, sheet, rs, cs));
        }
    }

    /**
     * Largest end row over the ranges, or -1 for an empty list.
     */
    public static int getMaxRow(List<Range2> ranges)
    {
        int maxRow = -1;
        for (Range2 r : ranges)
        {
            maxRow = ((r.getEndRow() > maxRow) ? r.getEndRow() : maxRow);
        }
        return maxRow;
    }

    /**
     * Attaches dcv to all ranges of srcList, using the sheet of the first range, which must exist.
     * When the sheet already maps dcv to ranges, the work is done only if some source range is not
     * inside some stored range by its two corners; an empty stored list therefore skips it.
     */
    public static void applyValidation(List<Range2> srcList, ContentValidation dcv)
    {
        Range2 srcRegion = srcList.get(0);
        Worksheet sheet = srcRegion.getSheet();
        sheet.setDirty(true);
        final List<Range2> oldRanges = (List<Range2>) sheet.getValidations().get(dcv);
        Iterator<Range2> it;
        Range2 oldRange;
        Range2 range;
        List<Range2> selectedRegions = srcList;
        if (oldRanges != null)
        {
            selectedRegions = new ArrayList<Range2>();
            it = oldRanges.iterator();
            while (it.hasNext())
            {
                oldRange = it.next();
                final Iterator<Range2> itrange = srcList.iterator();
                while (itrange.hasNext())
                {
                    range = itrange.next();
                    if (!oldRange.containsCellAt(sheet, range.getStartRow(), range.getStartColumn()) || !oldRange.containsCellAt(sheet, range.getEndRow(), range.getEndColumn()))
                    {
                        selectedRegions.add(range);
                    }
                }
            }
        }
        if (!selectedRegions.isEmpty())
        {
            // The validation is renamed, registered with the workbook and only then written onto
            // cells, because applyValidationToRanges reads the name from dcv.
            dcv.setName("temp" + UUID.randomUUID());
            sheet.getWorkbook().addValidation(dcv);
            applyValidationToRanges(sheet, srcList, dcv);
            // Afterwards the stored list for dcv either becomes srcList itself or has each source
            // range coalesced into it by addMergedCellRange.
            final List<Range2> rangelist2 = (List<Range2>) sheet.getValidations().get(dcv);
            if (rangelist2 == null)
            {
                sheet.getValidations().put(dcv, srcList);
            }
            else
            {
                final Iterator<Range2> it2 = srcList.iterator();
                while (it2.hasNext())
                {
                    final Range2 range2 = it2.next();
                    addMergedCellRange(range2, rangelist2);
                }
            }
        }
    }

    /**
     * Returns the last row reached after counting interval rows from startRowIndex, skipping rows
     * whose visibility is "filter" inside the active auto-filter range. Without an active filter,
     * or with no overlap, it is startRowIndex + interval - 1, or startRowIndex when interval is 0.
     */
    public static int getFilteredRowEnd(Worksheet ws, int startRowIndex, int interval)
    {
        Range2 filterRange = null;
        if (ws.getAutoFilter() != null && ws.getAutoFilter().getFilter() != null)
        {
            filterRange = ws.getAutoFilter().getRange();
        }
        int lastRowIndex = (interval == 0) ? startRowIndex : startRowIndex + interval - 1;
        if (filterRange != null && startRowIndex <= filterRange.getEndRow() && lastRowIndex >= filterRange.getStartRow())
        {
            int row = startRowIndex;
            // Rows before the filter range count toward interval, so the count is reduced and the
            // scan starts at the filter's first row. Example: start 0, filter from row 2 and
            // interval 5 leave 3 rows to find from row 2.
            if (row < filterRange.getStartRow())
            {
                interval -= filterRange.getStartRow() - row;
                row = filterRange.getStartRow();
            }
            int intervalLimit = 0;
            lastRowIndex = row;
            // Example inside a filter ending at row 20: start 5, interval 3 and row 6 filtered
            // count rows 5, 7 and 8, giving 8.
            for (; intervalLimit < interval && row < 65536 && row <= filterRange.getEndRow(); row++)
            {
                RowPlacement rowRange = ws.getRowRange(row);
                Row rowText = rowRange.getRow();
                int repeatCount = rowRange.getCount();
                // rows hidden by the filter are skipped
                if (rowText == null || !"filter".equals(rowText.getVisibility()))
                {
                    intervalLimit += repeatCount;
                    // A run larger than what is still needed is trimmed, so lastRowIndex lands on
                    // the exact row.
                    if (intervalLimit > interval)
                    {
                        repeatCount -= intervalLimit - interval;
                    }
                    lastRowIndex = rowRange.getIndex() + repeatCount - 1;
                }
                if (repeatCount > 0)
                {
                    row += repeatCount - 1;
                }
            }
            // If the filter range ended before enough rows were found, the missing rows are added
            // one for one after it. Example: start 5, interval 3, filter rows 2..7 with row 6
            // filtered counts 5 and 7, then returns 7 + 1 = 8.
            if (intervalLimit < interval && row < 65536)
            {
                row--;
                return Math.min(row + (interval - intervalLimit), Worksheet.MAX_ROW_INDEX);
            }
        }
        return lastRowIndex;
    }

    /**
     * Writes dcv's name onto every cell of each region with the row and cell walk of
     * applyStyleProperties, hidden rows included, then asks the sheet to refresh validation for
     * the region.
     */
    public static void applyValidationToRanges(final Worksheet sheet, List<Range2> selectedRegions, ContentValidation dcv)
    {
        for (Range2 region : selectedRegions)
        {
            int startRow = region.getStartRow();
            int startColumn = region.getStartColumn();
            int endRow = region.getEndRow();
            int endColumn = region.getEndColumn();
            int lim = Math.min(endRow, Math.max(startRow, sheet.getRowLimit() - 1));
            Row currentRow;
            for (int rowIndex = startRow; rowIndex <= lim; rowIndex += currentRow.getRepeatCount() - 1 + 1)
            {
                currentRow = sheet.getRowAt(rowIndex);
                if (currentRow == null)
                {
                    Row pRow = null;
                    for (int prev = rowIndex - 1; prev >= 0; --prev)
                    {
                        pRow = sheet.getRowAt(prev);
                        if (pRow != null)
                        {
                            break;
                        }
                    }
                    if (pRow != null && pRow.getRepeatCount() > rowIndex - pRow.getIndex())
                    {
                        currentRow = sheet.getOrCreateRow(rowIndex);
                    }
                    else
                    {
                        int size = ListUtil.countLeadingNulls(sheet.getColumns(), rowIndex, endRow);
                        currentRow = sheet.getOrCreateRow(rowIndex);
                        currentRow.setRepeatCount(size);
                    }
                }
                if (currentRow.getRepeatCount() > endRow - rowIndex + 1)
                {
                    sheet.getOrCreateRow(endRow + 1);
                }
                Cell currentCell;
                int lim2 = Math.min(endColumn, Math.max(startColumn, currentRow.getCellCount() - 1));
                for (int columnIndex = startColumn; columnIndex <= lim2; columnIndex += currentCell.getOffset() - 1 + 1)
                {
                    currentCell = sheet.getExistingCell(rowIndex, columnIndex);
                    if (currentCell == null)
                    {
                        Cell pCell = null;
                        for (int prev2 = columnIndex - 1; prev2 >= 0; --prev2)
                        {
                            pCell = sheet.getExistingCell(rowIndex, prev2);
                            if (pCell != null)
                            {
                                break;
                            }
                        }
                        if (pCell != null && pCell.getOffset() > columnIndex - pCell.getColumnIndex())
                        {
                            currentCell = sheet.getOrCreateCell(rowIndex, columnIndex);
                        }
                        else
                        {
                            int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), columnIndex, endColumn);
                            currentCell = sheet.getOrCreateCell(rowIndex, columnIndex);
                            currentCell.setDecimalPlaces(size2);
                        }
                    }
                    // Cutting at endColumn + 1 keeps the name off the cells to the right of the
                    // region.
                    if (currentCell.getOffset() > endColumn - columnIndex + 1)
                    {
                        sheet.getOrCreateCell(rowIndex, endColumn + 1);
                    }
                    ((CellImpl) currentCell).setValidationName(dcv.getName(), false);
                }
                if (endColumn > lim2)
                {
                    // Columns after the last stored cell get one cell carrying the name, whose
                    // setDecimalPlaces value is the number of remaining columns.
                    Cell rpCell2 = sheet.getOrCreateCell(rowIndex, lim2 + 1);
                    ((CellImpl) rpCell2).setValidationName(dcv.getName(), false);
                    rpCell2.setDecimalPlaces(endColumn - lim2);
                }
            }
            // Rows past the row limit become one run of endRow - lim rows headed by a single named
            // cell.
            if (endRow > lim)
            {
                Cell currentCell = sheet.getOrCreateCell(lim + 1, startColumn);
                ((CellImpl) currentCell).setValidationName(dcv.getName(), false);
                currentCell.setDecimalPlaces(endColumn - startColumn + 1);
                currentCell.getRow().setRepeatCount(endRow - lim);
            }
            // The refresh happens once per region, after all its cells are named.
            sheet.refreshValidationRange(new Range2(sheet, startRow, startColumn, endRow, endColumn));
        }
    }

    /**
     * Returns the actual index of the interval-th row that is not hidden, counting from
     * startIndex, with interval 0 treated as 1. Rows without a row object, or with null or
     * "visible" visibility, count. Example: start 10, interval 3 and only row 11 hidden returns
     * 13. MAX_ROW_INDEX is returned when the sheet runs out first.
     */
    public static int getVisibleRowEnd(Worksheet ws, int startIndex, int interval)
    {
        int lastActualRowIndex = startIndex - 1;
        int intervalLimit = interval;
        if (interval == 0)
        {
            intervalLimit = 1;
        }
        while (lastActualRowIndex < Worksheet.MAX_ROW_INDEX)
        {
            RowPlacement rowRange = RangeIterator.rowPlacementAt(ws, ++lastActualRowIndex);
            if (rowRange.getRow() == null || rowRange.getRow().getVisibility() == null || "visible".equals(rowRange.getRow().getVisibility()))
            {
                // A visible run contributes at most what is still needed, and lastActualRowIndex
                // moves to the last row taken from it.
                int rpc = Math.min(rowRange.getCount(), intervalLimit);
                intervalLimit -= rpc;
                lastActualRowIndex += rpc - 1;
            }
            else
            {
                lastActualRowIndex += rowRange.getCount() - 1;
            }
            if (intervalLimit == 0)
            {
                return lastActualRowIndex;
            }
        }
        return Worksheet.MAX_ROW_INDEX;
    }

    /**
     * Restyles one cell or column header. The map sends an old style name to its replacement, so
     * the first object with a given old style creates and registers a new temp style and later
     * ones just take its name. Objects whose style would not change are left alone and add nothing
     * to the map, so that old style is checked again for the next object.
     */
    private static void applyStyleToCellOrRow(final Object o, final Map<String, String> repMap, List<String> styleId, List<String> propertyName, List<String> cellStyleValue, boolean applyOccured)
    {
        boolean isCell = false;
        CellStyle2 oldStyle;
        if (o instanceof Cell)
        {
            isCell = true;
            oldStyle = ((CellImpl) o).getStyleNoClone();
        }
        else
        {
            oldStyle = ((ColumnHeader) o).getCellStyleCopy();
        }
        String styleName = null;
        if (oldStyle != null)
        {
            styleName = oldStyle.getStyleName();
        }
        // A null style name is a valid key, so all unstyled objects in one call share one
        // replacement.
        String replacer = repMap.get(styleName);
        if (replacer == null)
        {
            boolean createdNewCellStyle = false;
            // Without an old style, a new empty CellStyle2 is used only when applyOccured is set,
            // that is when some value actually sets a property.
            if (oldStyle == null && applyOccured)
            {
                oldStyle = new CellStyle2();
                createdNewCellStyle = true;
            }
            if (oldStyle != null && (createdNewCellStyle || hasStyleChanged(oldStyle, styleId, propertyName, cellStyleValue)))
            {
                CellStyle2 newStyle = (createdNewCellStyle) ? oldStyle : oldStyle.clone();
                newStyle.setProperties(styleId, propertyName, cellStyleValue);
                replacer = "temp" + UUID.randomUUID();
                newStyle.setStyleName(replacer);
                // The workbook is reached through the cell's row or the header's column, and the
                // new style is registered there under its temp name before any object points to
                // it.
                Worksheet newSheet = isCell ? ((CellImpl) o).getRow().getSheet() : ((ColumnHeader) o).getColumn().getSheet();
                newSheet.getWorkbook().addCellStyleEntry(newStyle);
                repMap.put(styleName, replacer);
            }
        }
        if (replacer != null)
        {
            if (isCell)
            {
                ((CellImpl) o).setStyleNameInternal(replacer, false);
            }
            else
            {
                ((ColumnHeader) o).setCellStyleNameRaw(replacer);
            }
        }
    }

    /**
     * Uses the precomputed index when one is given, otherwise scans rows with getVisibleRowEnd.
     */
    public static int getRowEnd(Worksheet ws, int startIndex, int interval, VisibleRangeIndex vri)
    {
        if (vri == null)
        {
            return getVisibleRowEnd(ws, startIndex, interval);
        }
        return vri.visibleToActual(startIndex, interval);
    }

    /**
     * Applies cellPattern to every cell of the visible row groups of the block, creating cells as
     * needed. It returns all touched cells, including those heading runs beyond the stored cells
     * and rows.
     */
    public static List getCellsWithPattern(Worksheet sheet, int r1, int c1, int r2, int c2, final Pattern cellPattern)
    {
        sheet.setDirty(true);
        List resultCells = new ArrayList();
        // An undefined pattern first clears dataStyleName over the whole block through
        // applyCellStyleValue, before any pattern is set.
        if (cellPattern == null || cellPattern.equals(Pattern.UNDEFINED_PATTERN))
        {
            applyCellStyleValue(sheet, r1, c1, r2, c2, "CellStyle", "dataStyleName", null);
        }
        List<CellRange> wsRanges = getVisibleRangeGroups(sheet, r1, c1, r2, c2, false);
        for (CellRange sr : wsRanges)
        {
            int from = sr.getFirstCol();
            int to = sr.getLastCol();
            int lim = Math.min(to, Math.max(from, sheet.getRowLimit() - 1));
            Row currentRow;
            // Rows are walked as in applyStyleProperties, with runs cut at the group edges.
            for (int ri = from; ri <= lim; ri += currentRow.getRepeatCount() - 1 + 1)
            {
                currentRow = sheet.getRowAt(ri);
                if (currentRow == null)
                {
                    Row pRow = null;
                    for (int prev = ri - 1; prev >= 0; --prev)
                    {
                        pRow = sheet.getRowAt(prev);
                        if (pRow != null)
                        {
                            break;
                        }
                    }
                    if (pRow != null && pRow.getRepeatCount() > ri - pRow.getIndex())
                    {
                        currentRow = sheet.getOrCreateRow(ri);
                    }
                    else
                    {
                        final int size = ListUtil.countLeadingNulls(sheet.getColumns(), ri, to);
                        currentRow = sheet.getOrCreateRow(ri);
                        currentRow.setRepeatCount(size);
                    }
                }
                if (currentRow.getRepeatCount() > to - ri + 1)
                {
                    sheet.getOrCreateRow(to + 1);
                }
                Cell currentCell;
                int rpLim = Math.min(c2, Math.max(c1, currentRow.getCellCount() - 1));
                for (int ci = c1; ci <= rpLim; ci += currentCell.getOffset() - 1 + 1)
                {
                    currentCell = sheet.getExistingCell(ri, ci);
                    if (currentCell == null)
                    {
                        Cell pCell = null;
                        for (int prev = ci - 1; prev >= 0; --prev)
                        {
                            pCell = sheet.getExistingCell(ri, prev);
                            if (pCell != null)
                            {
                                break;
                            }
                        }
                        if (pCell != null && pCell.getOffset() > ci - pCell.getColumnIndex())
                        {
                            currentCell = sheet.getOrCreateCell(ri, ci);
                        }
                        else
                        {
                            final int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), ci, c2);
                            currentCell = sheet.getOrCreateCell(ri, ci);
                            currentCell.setDecimalPlaces(size2);
                        }
                    }
                    if (currentCell.getOffset() > c2 - ci + 1)
                    {
                        sheet.getOrCreateCell(ri, c2 + 1);
                    }
                    ((CellImpl) currentCell).applyPattern(cellPattern, false, false);
                    // Unlike applyStyleToCells, every visited cell is returned whatever its value
                    // type.
                    resultCells.add(currentCell);
                }
                if (c2 > rpLim)
                {
                    final Cell rpCell2 = sheet.getOrCreateCell(ri, rpLim + 1);
                    rpCell2.setDecimalPlaces(c2 - rpLim);
                    ((CellImpl) rpCell2).applyPattern(cellPattern, false, false);
                    resultCells.add(rpCell2);
                }
            }
            if (to > lim)
            {
                final Cell rpCell3 = sheet.getOrCreateCell(lim + 1, c1);
                rpCell3.setDecimalPlaces(c2 - c1 + 1);
                ((CellImpl) rpCell3).applyPattern(cellPattern, false, false);
                resultCells.add(rpCell3);
                rpCell3.getRow().setRepeatCount(to - lim);
            }
        }
        return resultCells;
    }

    /**
     * Resolves node relative to referenceCell, optionally extended by shiftCount, and returns the
     * first range collected from it, or null if none. The node must span one row for VERTICAL or
     * one column for HORIZONTAL, otherwise IllegalArgumentException is thrown; a negative
     * shiftCount throws too.
     */
    public static Range2 getShiftedRange(RangeNode node, Cell referenceCell, Orientation orient, int shiftCount) throws FormulaException
    {
        if (shiftCount < 0)
        {
            throw new IllegalArgumentException();
        }
        if (shiftCount != 0)
        {
            // Shifting acts on the node returned by cloneNode.
            node = (RangeNode) Workbook.getCellFunctionContext().cloneNode(node);
            switch (orient)
            {
                case VERTICAL:
                {
                    if (getMinNodeRow(node, referenceCell.getRowIndex()) != getMaxNodeRow(node, referenceCell.getRowIndex()))
                    {
                        throw new IllegalArgumentException();
                    }
                    // shiftNodeRowsUp negates its count, so passing -shiftCount moves the child
                    // chosen by getGreaterRowNode by +shiftCount in shift's first argument.
                    shiftNodeRowsUp(node, referenceCell.getRowIndex(), -(shiftCount));
                    break;
                }
                case HORIZONTAL:
                {
                    if (getMinNodeCol(node, referenceCell.getColumnIndex()) != getMaxNodeCol(node, referenceCell.getColumnIndex()))
                    {
                        throw new IllegalArgumentException();
                    }
                    // shiftNodeColsBackward also negates its count, moving the child chosen by
                    // getGreaterColNode by +shiftCount in shift's second argument.
                    shiftNodeColsBackward(node, referenceCell.getColumnIndex(), -(shiftCount));
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
        // With a zero shiftCount the node is resolved as given.
        final Set refs = ((ReferenceCollector) Workbook.getReadOnlyContext().a()).collectReferences(node, referenceCell);
        if (refs.isEmpty())
        {
            return null;
        }
        return (Range2) refs.iterator().next();
    }

    /**
     * Expands a border code into calls that set one border attribute on parts of the block.
     * Compound codes recurse: 15 is 13 then 14, 18 is 16 then 17, 19 is 15 then 18, 21 is 20 then
     * 18, and 23 is 22 then 15. The simple codes 13, 14, 16, 17 and 25 first mirror the value onto
     * neighbouring cells through applyEdgeBorders and then set their own attribute.
     */
    public static void applyBorder(Worksheet sheet, int r1, int c1, int r2, int c2, int borderType, String cellStyleValue)
    {
        String attrName;
        switch (borderType)
        {
            // Code 119 applies code 20 to columns c1 + 1 .. c2 - 1 when there are at least two
            // columns; with one column nothing happens.
            case 119:
            {
                if (c2 - c1 >= 1)
                {
                    applyBorder(sheet, r1, c1 + 1, r2, c2 - 1, 20, cellStyleValue);
                }
                return;
            }
            // Code 120 is the row-wise counterpart, applying code 22 to rows r1 + 1 .. r2 - 1.
            case 120:
            {
                if (r2 - r1 >= 1)
                {
                    applyBorder(sheet, r1 + 1, c1, r2 - 1, c2, 22, cellStyleValue);
                }
                return;
            }
            // Codes 113 and 114 apply code 20 to all columns but the last, or all but the first.
            // Math.max and Math.min keep a one-column block as is, so c1 = c2 = 4 stays 4..4.
            case 113:
            {
                applyBorder(sheet, r1, c1, r2, Math.max(c1, c2 - 1), 20, cellStyleValue);
                return;
            }
            case 114:
            {
                applyBorder(sheet, r1, Math.min(c1 + 1, c2), r2, c2, 20, cellStyleValue);
                return;
            }
            // Codes 115 and 116 do the same over rows with code 22.
            case 115:
            {
                applyBorder(sheet, r1, c1, Math.max(r1, r2 - 1), c2, 22, cellStyleValue);
                return;
            }
            case 116:
            {
                applyBorder(sheet, Math.min(r1 + 1, r2), c1, r2, c2, 22, cellStyleValue);
                return;
            }
            // Code 13 narrows the block to its first column, so only that column gets borderLeft;
            // code 14 narrows to the last column for borderRight.
            case 13:
            {
                attrName = "borderLeft";
                c2 = c1;
                break;
            }
            case 14:
            {
                attrName = "borderRight";
                c1 = c2;
                break;
            }
            case 15:
            {
                applyBorder(sheet, r1, c1, r2, c2, 13, cellStyleValue);
                applyBorder(sheet, r1, c1, r2, c2, 14, cellStyleValue);
                return;
            }
            // Code 16 narrows to the first row for borderTop, code 17 to the last row for
            // borderBottom.
            case 16:
            {
                attrName = "borderTop";
                r2 = r1;
                break;
            }
            case 17:
            {
                attrName = "borderBottom";
                r1 = r2;
                break;
            }
            case 18:
            {
                applyBorder(sheet, r1, c1, r2, c2, 16, cellStyleValue);
                applyBorder(sheet, r1, c1, r2, c2, 17, cellStyleValue);
                return;
            }
            case 19:
            {
                applyBorder(sheet, r1, c1, r2, c2, 15, cellStyleValue);
                applyBorder(sheet, r1, c1, r2, c2, 18, cellStyleValue);
                return;
            }
            // Code 20 gives the first column a left border through code 13 and every cell a right
            // border, so every vertical line of the block is drawn. Example: columns 3..5 get a
            // left border on 3 and right borders on 3, 4 and 5.
            case 20:
            {
                applyBorder(sheet, r1, c1, r2, c2, 13, cellStyleValue);
                applyCellStyleValue(sheet, r1, c1, r2, c2, "CellStyle", "borderRight", cellStyleValue);
                return;
            }
            case 21:
            {
                applyBorder(sheet, r1, c1, r2, c2, 20, cellStyleValue);
                applyBorder(sheet, r1, c1, r2, c2, 18, cellStyleValue);
                return;
            }
            // Code 22 is the same over rows: top on the first row, bottom on every row.
            case 22:
            {
                applyBorder(sheet, r1, c1, r2, c2, 16, cellStyleValue);
                applyCellStyleValue(sheet, r1, c1, r2, c2, "CellStyle", "borderBottom", cellStyleValue);
                return;
            }
            case 23:
            {
                applyBorder(sheet, r1, c1, r2, c2, 22, cellStyleValue);
                applyBorder(sheet, r1, c1, r2, c2, 15, cellStyleValue);
                return;
            }
            // Code 24 draws only inner lines: bottom on all rows but the last and right on all
            // columns but the last, each skipped for a single row or column.
            case 24:
            {
                if (r2 - r1 > 0)
                {
                    applyCellStyleValue(sheet, r1, c1, r2 - 1, c2, "CellStyle", "borderBottom", cellStyleValue);
                }
                if (c2 - c1 > 0)
                {
                    applyCellStyleValue(sheet, r1, c1, r2, c2 - 1, "CellStyle", "borderRight", cellStyleValue);
                }
                return;
            }
            // Code 25 sets the combined border attribute on all cells and, through
            // applyEdgeBorders, the facing sides of all four neighbours.
            case 25:
            {
                attrName = "border";
                break;
            }
            default:
            {
                // Any other code throws, so callers must pass one of the listed values.
                throw new IllegalArgumentException("WRONG BORDER TYPE ------> " + borderType);
            }
        }
        // Neighbour sides are written before the block's own attribute. For code 13 on rows 2..4
        // and column 3, the cells of column 2 get borderRight first, then column 3 gets
        // borderLeft.
        applyEdgeBorders(sheet, r1, c1, r2, c2, borderType, cellStyleValue);
        applyCellStyleValue(sheet, r1, c1, r2, c2, "CellStyle", attrName, cellStyleValue);
    }

    /**
     * Returns child 0 only when its resolved row is strictly greater; on a tie child 1 is
     * returned.
     */
    public static StringNode getGreaterColNode(RangeNode node, int referenceRow) throws FormulaException
    {
        int row1 = FormulaUtil.resolveRow((StringNode) node.jjtGetChild(0), referenceRow);
        int row2 = FormulaUtil.resolveRow((StringNode) node.jjtGetChild(1), referenceRow);
        return (row1 > row2) ? (StringNode) node.jjtGetChild(0) : (StringNode) node.jjtGetChild(1);
    }

    /**
     * Writes fields and values into the row styles of the visible rows of startIndex..endIndex.
     * The first row with a given style name that actually changes gets a cloned style. The new
     * name is remembered, so later rows with the same old name take it silently instead of cloning
     * again.
     */
    public static void updateRowStyles(Worksheet sheet, int startIndex, int endIndex, List<String> fields, List<String> values)
    {
        sheet.setDirty(true);
        List<Row> rows = getRowsInRange(sheet, startIndex, endIndex, true);
        Map<String, String> repMap = new HashMap<String, String>();
        for (Row row : rows)
        {
            String styleName = row.getStyleName();
            String replacer = repMap.get(styleName);
            if (replacer == null)
            {
                TableRowStyle oldStyle = row.getRowStyle();
                if (hasChangedRowStyle(oldStyle, fields, values))
                {
                    TableRowStyle newStyle = oldStyle.clone();
                    newStyle.setFieldValues(fields, values);
                    row.applyRowStyle(newStyle, false);
                    repMap.put(styleName, newStyle.getStyleName());
                }
            }
            else
            {
                row.setStyleNameSilently(replacer);
            }
        }
    }

    /**
     * Lists the row objects covering start..end, cutting repeat runs at both edges so each listed
     * row lies inside the range. Rows past the row limit come back as one row at lim + 1 repeated
     * end - lim times, added even when onlyVisible is set.
     */
    public static List<Row> getRowsInRange(Worksheet sheet, int start, int end, boolean onlyVisible)
    {
        List<Row> list = new ArrayList<Row>();
        // At least start is visited, even when it lies past the row limit.
        int lim = Math.min(end, Math.max(start, sheet.getRowLimit() - 1));
        Row currentRow;
        for (int ri = start; ri <= lim; ri += currentRow.getRepeatCount() - 1 + 1)
        {
            currentRow = sheet.getRowAt(ri);
            if (currentRow == null)
            {
                Row pRow = null;
                for (int prev = ri - 1; prev >= 0; --prev)
                {
                    pRow = sheet.getRowAt(prev);
                    if (pRow != null)
                    {
                        break;
                    }
                }
                // A row inside an earlier row's run is split out; a row in a gap is created with a
                // repeat count equal to the empty slots up to end.
                if (pRow != null && pRow.getRepeatCount() > ri - pRow.getIndex())
                {
                    currentRow = sheet.getOrCreateRow(ri);
                }
                else
                {
                    final int size = ListUtil.countLeadingNulls(sheet.getColumns(), ri, end);
                    currentRow = sheet.getOrCreateRow(ri);
                    currentRow.setRepeatCount(size);
                }
            }
            if (currentRow.getRepeatCount() > end - ri + 1)
            {
                sheet.getOrCreateRow(end + 1);
            }
            // Rows with no visibility value count as visible.
            if (!onlyVisible || currentRow.getVisibility() == null || "visible".equals(currentRow.getVisibility()))
            {
                list.add(currentRow);
            }
        }
        if (end > lim)
        {
            final Row rowAfter = sheet.getOrCreateRow(lim + 1);
            rowAfter.setRepeatCount(end - lim);
            list.add(rowAfter);
        }
        return list;
    }

    /**
     * Sets the same visibility value on every row object covering the range, hidden ones included.
     */
    public static void setRowState(Worksheet sheet, int startIndex, int endIndex, String visibility)
    {
        sheet.setDirty(true);
        List<Row> rows = getRowsInRange(sheet, startIndex, endIndex, false);
        int lim = rows.size();
        for (int i = 0; i < lim; ++i)
        {
            rows.get(i).setVisibility(visibility, false);
        }
    }

    /**
     * Parses a colon-separated range of cell parts, row parts or column parts into inclusive
     * bounds. Each part is a cell if both a row and a column parse, else a row, else a column; a
     * part with neither throws.
     */
    public static SheetRange parseRangeString(String rangeStr) throws InvalidRangeException
    {
        String[] split = rangeStr.split(":");
        List<RowIndex> rows = new LinkedList<RowIndex>();
        List<ColumnIndex> cols = new LinkedList<ColumnIndex>();
        List<CellPosition> cells = new LinkedList<CellPosition>();
        int startRow = 0;
        for (int i = 0; i < split.length; i++)
        {
            String s = split[i];
            // -1 from either parser marks that part of the reference as missing.
            int row = CellReferenceUtils.parseRow(s);
            int col = CellReferenceUtils.parseColumn(s);
            if (row != -1 && col != -1)
            {
                cells.add(new CellPosition(row, col));
            }
            else if (row != -1)
            {
                rows.add(new RowIndex(row));
            }
            else
            {
                if (col == -1)
                {
                    throw new InvalidRangeException("Invalid Range String: " + rangeStr);
                }
                cols.add(new ColumnIndex(col));
            }
        }
        if (rows.isEmpty() && cols.isEmpty() && cells.isEmpty())
        {
            throw new InvalidRangeException("Invalid Range String: " + rangeStr);
        }
        // Exactly one row-only or one column-only part is rejected, so a whole-row or whole-column
        // range needs two such parts.
        if (rows.size() == 1 || cols.size() == 1)
        {
            throw new InvalidRangeException("Invalid Range String: " + rangeStr);
        }
        int startCol;
        int endCol;
        if (!rows.isEmpty())
        {
            // whole rows span every column
            endCol = Worksheet.MAX_COLUMN_INDEX;
            startCol = 0;
        }
        else
        {
            // -1 marks the columns as still unknown; they are derived from column and cell parts
            // below.
            endCol = -1;
            startCol = -1;
        }
        int endRow;
        if (!cols.isEmpty())
        {
            // whole columns span every row
            endRow = Worksheet.MAX_ROW_INDEX;
        }
        else
        {
            // -1 marks the rows as unknown; when column parts exist, startRow keeps 0, so whole
            // columns start at row 0.
            startRow = -1;
            endRow = -1;
        }
        // Bounds are the minimum and maximum over the row parts and cell parts. Example: cell
        // parts parsed as (1, 1) and (4, 3) give rows 1..4 and columns 1..3, and the reversed
        // order gives the same result.
        if (startRow == -1 && endRow == -1)
        {
            startRow = IntStream.concat(rows.stream().mapToInt(RowIndex::getRow3), cells.stream().mapToInt(CellPosition::getRow2)).min().getAsInt();
            endRow = IntStream.concat(rows.stream().mapToInt(RowIndex::getRow3), cells.stream().mapToInt(CellPosition::getRow2)).max().getAsInt();
        }
        if (startCol == -1 && endCol == -1)
        {
            startCol = IntStream.concat(cols.stream().mapToInt(ColumnIndex::getColumn3), cells.stream().mapToInt(CellPosition::getColumn2)).min().getAsInt();
            endCol = IntStream.concat(cols.stream().mapToInt(ColumnIndex::getColumn3), cells.stream().mapToInt(CellPosition::getColumn2)).max().getAsInt();
        }
        return new SheetRange(startRow, startCol, endRow, endCol);
    }

    /**
     * Sets a visibility value on every column header covering startIndex..endIndex, split at both
     * edges by getColumnsInRange.
     */
    public static void setColumnState(Worksheet sheet, int startIndex, int endIndex, String state)
    {
        sheet.setDirty(true);
        List<ColumnHeader> columns = getColumnsInRange(sheet, startIndex, endIndex);
        int lim = columns.size();
        for (int i = 0; i < lim; ++i)
        {
            columns.get(i).setVisibility(state, false);
        }
    }

    /**
     * Resolves both endpoints with FormulaUtil.resolveColumn and returns the smaller one; child 0
     * wins ties.
     */
    public static StringNode getLesserRowNode(RangeNode node, int referenceColumn) throws FormulaException
    {
        int col1 = FormulaUtil.resolveColumn((StringNode) node.jjtGetChild(0), referenceColumn);
        int col2 = FormulaUtil.resolveColumn((StringNode) node.jjtGetChild(1), referenceColumn);
        return (col2 >= col1) ? (StringNode) node.jjtGetChild(0) : (StringNode) node.jjtGetChild(1);
    }

    /**
     * Shifts only the endpoint chosen by getGreaterRowNode, by -shiftCount in shift's first
     * argument; the other endpoint stays put.
     */
    public static void shiftNodeRowsUp(RangeNode rangeNode, int columnIndex, int shiftCount) throws FormulaException
    {
        StringNode node = getGreaterRowNode(rangeNode, columnIndex);
        node.shift(-shiftCount, 0, true, true);
    }

    /**
     * Resolves the endpoint chosen by getGreaterRowNode with FormulaUtil.resolveColumn, the same
     * function used to choose it.
     */
    public static int getMaxNodeRow(RangeNode rangeNode, int columnIndex) throws FormulaException
    {
        return FormulaUtil.resolveColumn(getGreaterRowNode(rangeNode, columnIndex), columnIndex);
    }

    /**
     * Moves the endpoint chosen by getLesserColNode by shiftCount in shift's second argument.
     */
    public static void shiftNodeColsForward(RangeNode node, int referenceRow, int shiftCount) throws FormulaException
    {
        StringNode child = getLesserColNode(node, referenceRow);
        child.shift(0, shiftCount, true, true);
    }

    /**
     * Resolves the endpoint chosen by getLesserColNode with FormulaUtil.resolveRow, matching how
     * that endpoint was chosen.
     */
    public static int getMinNodeCol(RangeNode node, int referenceRow) throws FormulaException
    {
        StringNode child = getLesserColNode(node, referenceRow);
        return FormulaUtil.resolveRow(child, referenceRow);
    }

    /**
     * Moves the endpoint chosen by getGreaterColNode by -shiftCount in shift's second argument.
     */
    public static void shiftNodeColsBackward(RangeNode node, int referenceRow, int shiftCount) throws FormulaException
    {
        StringNode child = getGreaterColNode(node, referenceRow);
        child.shift(0, -(shiftCount), true, true);
    }

    /**
     * Resolves getGreaterColNode's endpoint with FormulaUtil.resolveRow.
     */
    public static int getMaxNodeCol(RangeNode node, int referenceRow) throws FormulaException
    {
        StringNode child = getGreaterColNode(node, referenceRow);
        return FormulaUtil.resolveRow(child, referenceRow);
    }

    /**
     * Moves the endpoint chosen by getLesserRowNode by shiftCount in shift's first argument.
     */
    public static void shiftNodeRowsForward(RangeNode node, int referenceColumn, int shiftCount) throws FormulaException
    {
        StringNode child = getLesserRowNode(node, referenceColumn);
        child.shift(shiftCount, 0, true, true);
    }

    /**
     * Resolves getLesserRowNode's endpoint with FormulaUtil.resolveColumn.
     */
    public static int getMinNodeRow(RangeNode node, int referenceColumn) throws FormulaException
    {
        StringNode child = getLesserRowNode(node, referenceColumn);
        return FormulaUtil.resolveColumn(child, referenceColumn);
    }

    /**
     * Sorts the given list in place by getFirstRow and returns the same list; List.sort is stable,
     * so equal keys keep their order.
     */
    public static List<CellRange> sortByStartRow(List<CellRange> list)
    {
        list.sort((sr1, sr2) ->
        {
            int fr1 = sr1.getFirstRow();
            int fr2 = sr2.getFirstRow();
            if (fr1 < fr2)
            {
                return -1;
            }
            else if (fr1 > fr2)
            {
                return 1;
            }
            return 0;
        });
        return list;
    }

    /**
     * Collects the visible columns of startIndex..endIndex as runs. Each column run without a
     * header, or with null or "visible" visibility, is added with its length clipped at endIndex.
     * Example: start 0, end 9, a visible run of 4 from 0, a hidden run 4..5 and a visible run of
     * 100 from 6 yield (0, 4) and (6, 4).
     */
    public static IntegralSet getVisibleRangeSet(Worksheet sheet, int startIndex, int endIndex)
    {
        IntegralSet sparseIntegralSet = new SparseIntegralSet();
        ColumnRange columnRange;
        for (int i = startIndex; i <= endIndex; i += columnRange.getCount())
        {
            columnRange = RangeIterator.columnRangeAt(sheet, i);
            ColumnHeader columnHeader = columnRange.getHeader();
            if (columnHeader == null || columnHeader.getVisibility() == null || "visible".equals(columnHeader.getVisibility()))
            {
                sparseIntegralSet.addRange(i, Math.min(columnRange.getCount(), endIndex - (i - 1)));
            }
        }
        return sparseIntegralSet;
    }

    /**
     * Same as sortByStartRow, but keyed on getFirstCol.
     */
    public static List<CellRange> sortByStartCol(List<CellRange> list)
    {
        list.sort((sr1, sr2) ->
        {
            int fc1 = sr1.getFirstCol();
            int fc2 = sr2.getFirstCol();
            if (fc1 < fc2)
            {
                return -1;
            }
            else if (fc1 > fc2)
            {
                return 1;
            }
            return 0;
        });
        return list;
    }

    /**
     * Counts rows of startIndex..endIndex, given in either order, that have no row object or a
     * null or "visible" visibility. Example: rows 0..9 with a hidden run 3..4 give 8.
     */
    public static int countVisibleRows(Worksheet sheet, int startIndex, int endIndex)
    {
        if (startIndex > endIndex)
        {
            int temp = endIndex;
            endIndex = startIndex;
            startIndex = temp;
        }
        int count = 0;
        for (int row = startIndex, interval; row <= endIndex; row += interval)
        {
            RowPlacement rowRange = RangeIterator.rowPlacementAt(sheet, row);
            Row rowInRange = rowRange.getRow();
            interval = rowRange.getCount();
            if (rowInRange == null || rowInRange.getVisibility() == null || "visible".equals(rowInRange.getVisibility()))
            {
                // endIndex - (row - 1) is the number of rows left, so a run extending past
                // endIndex is clipped.
                count += Math.min(endIndex - (row - 1), interval);
            }
        }
        return count;
    }

    /**
     * Splits a list of ranges around the cell sCell, keeping list order. The first range
     * containing sCell is cut by splitRange and the cell itself is dropped; the result holds
     * everything before it and everything after it. A single-element array holding the original
     * list comes back when sCell is null, the list is empty or no range on sCell's sheet contains
     * it.
     */
    public static List[] splitRangeList(List list, final CellLocation sCell)
    {
        List[] finalList = new List[1];
        finalList[0] = list;
        if (sCell == null || list.isEmpty())
        {
            return finalList;
        }
        final int row = sCell.getRow();
        final int col = sCell.getColumn();
        final String sheetKey = sCell.getSheet().getSheetKey();
        List rangesBefore = new ArrayList();
        int index = -1;
        Iterator<CellRange> it = list.iterator();
        while (it.hasNext())
        {
            index++;
            final CellRange range = it.next();
            // Ranges built by this class hold row bounds in getFirstCol and getLastCol and column
            // bounds in getFirstRow and getLastRow, so the row is checked against the former.
            if (sheetKey.equals(range.getSheetName()) && row >= range.getFirstCol() && row <= range.getLastCol() && col >= range.getFirstRow() && col <= range.getLastRow())
            {
                break;
            }
            rangesBefore.add(range);
            // Reaching the end without a match resets index to -1.
            if (!it.hasNext())
            {
                index = -1;
            }
        }
        if (index == -1)
        {
            return finalList;
        }
        // The pieces of the containing range before the cell join the earlier ranges, and those
        // after it come before the later ranges.
        List[] sideList = splitRange((CellRange) list.get(index), sCell.getRow(), sCell.getColumn());
        rangesBefore.addAll(sideList[0]);
        List rangesAfter = new ArrayList();
        rangesAfter.addAll(sideList[1]);
        ++index;
        while (index < list.size())
        {
            rangesAfter.add(list.get(index));
            ++index;
        }
        finalList = new List[] {rangesBefore, rangesAfter};
        return finalList;
    }

    /**
     * Uses the precomputed index when given, otherwise counts by scanning rows.
     */
    public static int countVisibleRowsWith(Worksheet ws, int startIndex, int endIndex, VisibleRangeIndex vri)
    {
        if (vri == null)
        {
            return countVisibleRows(ws, startIndex, endIndex);
        }
        return vri.visibleCountInRange(startIndex, endIndex);
    }

    /**
     * Cuts source around the cell (sRow, sCol) into up to four pieces and leaves the cell out.
     * Whole rows above and cells to its left form the first list; cells to its right and whole
     * rows below form the second. Example: rows 0..4, columns 0..4 and cell (2, 2) give rows 0..1
     * and row 2 columns 0..1, then row 2 columns 3..4 and rows 3..4. A cell outside source returns
     * one list holding source.
     */
    public static List[] splitRange(final CellRange source, int sRow, int sCol)
    {
        if (sRow < source.getFirstCol() || sRow > source.getLastCol() || sCol < source.getFirstRow() || sCol > source.getLastRow())
        {
            List<CellRange> p = new ArrayList<CellRange>();
            p.add(source);
            return new List[] {p};
        }
        final List<CellRange> p2 = new ArrayList<CellRange>();
        final List<CellRange> p3 = new ArrayList<CellRange>();
        int r2 = sRow - 1;
        int c2 = sCol - 1;
        int r3 = sRow + 1;
        int c3 = sCol + 1;
        if (r2 >= source.getFirstCol())
        {
            p2.add(new CellRange(source.getSheetName(), source.getFirstCol(), source.getFirstRow(), r2, source.getLastRow()));
        }
        if (c2 >= source.getFirstRow())
        {
            p2.add(new CellRange(source.getSheetName(), sRow, source.getFirstRow(), sRow, c2));
        }
        if (c3 <= source.getLastRow())
        {
            p3.add(new CellRange(source.getSheetName(), sRow, c3, sRow, source.getLastRow()));
        }
        if (r3 <= source.getLastCol())
        {
            p3.add(new CellRange(source.getSheetName(), r3, source.getFirstRow(), source.getLastCol(), source.getLastRow()));
        }
        List[] outList = {p2, p3};
        return outList;
    }

    /**
     * Adds countVisibleRows for each region but counts a start row only once; a later region with
     * an already seen start row is skipped even if its end row differs.
     */
    public static int countVisibleRowsIn(Worksheet ws, List<Range2> regions)
    {
        final Set<Integer> rows = new HashSet<Integer>();
        int count = 0;
        for (Range2 region : regions)
        {
            if (!rows.contains(region.getStartRow()))
            {
                count += countVisibleRows(ws, region.getStartRow(), region.getEndRow());
                rows.add(region.getStartRow());
            }
        }
        return count;
    }

    /**
     * First folds each range in with mergeRangeIntoList, so later ranges cut their overlap out of
     * earlier ones and no two pieces overlap; then addMergedRange rejoins adjacent pieces with
     * matching sides.
     */
    public static List mergeRanges(final Collection<CellRange> ranges)
    {
        List<CellRange> mergedRanges = new ArrayList<CellRange>();
        for (CellRange range : ranges)
        {
            mergedRanges = mergeRangeIntoList(mergedRanges, range);
        }
        final ArrayList<CellRange> myList = new ArrayList<CellRange>();
        for (CellRange range : mergedRanges)
        {
            addMergedRange(range, myList);
        }
        return myList;
    }

    /**
     * Collects visible row runs of startIndex..endIndex from row placements, treating missing rows
     * and null or "visible" visibility as visible, with each run clipped at endIndex.
     */
    public static IntegralSet getVisibleColumnSet(Worksheet sheet, int startIndex, int endIndex)
    {
        IntegralSet sparseIntegralSet = new SparseIntegralSet();
        for (int i = startIndex, interval; i <= endIndex; i += interval)
        {
            RowPlacement rowRange = RangeIterator.rowPlacementAt(sheet, i);
            Row row = rowRange.getRow();
            interval = rowRange.getCount();
            if (row == null || row.getVisibility() == null || "visible".equals(row.getVisibility()))
            {
                sparseIntegralSet.addRange(i, Math.min(interval, endIndex - (i - 1)));
            }
        }
        return sparseIntegralSet;
    }

    /**
     * Returns a new list where each range overlapping singularRange is replaced by its parts
     * outside it, with singularRange appended last. Example: rows 0..9, columns 0..9 with
     * singularRange rows 3..5, columns 3..5 become rows 0..2 in full, rows 3..9 columns 0..2, rows
     * 6..9 columns 3..9, and rows 3..5 columns 6..9, followed by the singular range.
     */
    public static List mergeRangeIntoList(final Collection<CellRange> ranges, final CellRange singularRange)
    {
        List<CellRange> mergedRanges = new ArrayList<CellRange>();
        int sR1;
        int sR2;
        int sC1;
        int sC2;
        for (CellRange range : ranges)
        {
            if (intersectRanges(singularRange, range) == null)
            {
                mergedRanges.add(range);
            }
            else
            {
                sR1 = range.getFirstCol();
                sC1 = range.getFirstRow();
                sR2 = range.getLastCol();
                sC2 = range.getLastRow();
                // Each cut narrows the remaining bounds, so the next piece does not overlap the
                // one just added.
                if (sR1 < singularRange.getFirstCol())
                {
                    mergedRanges.add(new CellRange(range.getSheetName(), sR1, sC1, singularRange.getFirstCol() - 1, sC2));
                    sR1 = singularRange.getFirstCol();
                }
                if (sC1 < singularRange.getFirstRow())
                {
                    mergedRanges.add(new CellRange(range.getSheetName(), sR1, sC1, sR2, singularRange.getFirstRow() - 1));
                    sC1 = singularRange.getFirstRow();
                }
                if (sR2 > singularRange.getLastCol())
                {
                    mergedRanges.add(new CellRange(range.getSheetName(), singularRange.getLastCol() + 1, sC1, sR2, sC2));
                    sR2 = singularRange.getLastCol();
                }
                if (sC2 > singularRange.getLastRow())
                {
                    mergedRanges.add(new CellRange(range.getSheetName(), sR1, singularRange.getLastRow() + 1, sR2, sC2));
                }
            }
        }
        mergedRanges.add(singularRange);
        return mergedRanges;
    }

    /**
     * Splits rows sRow..eRow into groups of consecutive visible row runs, each spanning columns
     * sCol..eCol. Example: rows 0..9 with 4..5 hidden give rows 0..3 and 6..9. A group still open
     * at the end closes at eRow.
     */
    public static List<CellRange> getVisibleRangeGroups(Worksheet sheet, int sRow, int sCol, int eRow, int eCol, boolean includeHidden)
    {
        final List<CellRange> groups = new ArrayList<CellRange>();
        int interval;
        int start2 = -1;
        boolean openRow = false;
        RowPlacement rowRange;
        for (int row = sRow; row <= eRow; row += interval - 1 + 1)
        {
            rowRange = sheet.getRowRange(row);
            interval = rowRange.getCount();
            final Row rowAt = rowRange.getRow();
            if (rowAt == null || rowAt.getVisibility() == null || "visible".equals(rowAt.getVisibility()))
            {
                if (!openRow)
                {
                    start2 = row;
                    openRow = true;
                }
            }
            else if (openRow)
            {
                // A group ends on the row before the first hidden run.
                groups.add(new CellRange(sheet.getSheetKey(), start2, sCol, row - 1, eCol));
                openRow = false;
            }
        }
        if (openRow)
        {
            groups.add(new CellRange(sheet.getSheetKey(), start2, sCol, eRow, eCol));
        }
        return groups;
    }

    /**
     * Same cutting as mergeRangeIntoList without appending source, so the result covers the ranges
     * minus source; ranges not touching source are kept unchanged.
     */
    public static List subtractRangeFrom(Collection<CellRange> ranges, final CellRange source)
    {
        List<CellRange> mergedRanges = new ArrayList<CellRange>();
        int sR1;
        int sR2;
        int sC1;
        int sC2;
        for (CellRange range : ranges)
        {
            if (intersectRanges(source, range) == null)
            {
                mergedRanges.add(range);
            }
            else
            {
                sR1 = range.getFirstCol();
                sC1 = range.getFirstRow();
                sR2 = range.getLastCol();
                sC2 = range.getLastRow();
                // The four passes run in order above, left, below and right, each narrowing the
                // remaining bounds.
                for (int i = 0; i < 4; ++i)
                {
                    if (i == 0)
                    {
                        if (sR1 < source.getFirstCol())
                        {
                            mergedRanges.add(new CellRange(range.getSheetName(), sR1, sC1, source.getFirstCol() - 1, sC2));
                            sR1 = source.getFirstCol();
                        }
                    }
                    else if (i == 1)
                    {
                        if (sC1 < source.getFirstRow())
                        {
                            mergedRanges.add(new CellRange(range.getSheetName(), sR1, sC1, sR2, source.getFirstRow() - 1));
                            sC1 = source.getFirstRow();
                        }
                    }
                    else if (i == 2)
                    {
                        if (sR2 > source.getLastCol())
                        {
                            mergedRanges.add(new CellRange(range.getSheetName(), source.getLastCol() + 1, sC1, sR2, sC2));
                            sR2 = source.getLastCol();
                        }
                    }
                    else if (sC2 > source.getLastRow())
                    {
                        mergedRanges.add(new CellRange(range.getSheetName(), sR1, source.getLastRow() + 1, sR2, sC2));
                    }
                }
            }
        }
        return mergedRanges;
    }

    /**
     * Sets "collapse" as the visibility of the column headers startIndex..endIndex through
     * setColumnState.
     */
    public static void collapseRows(Worksheet sheet, int startIndex, int endIndex)
    {
        setColumnState(sheet, startIndex, endIndex, "collapse");
    }

    /**
     * Sets visibility to null on the column headers startIndex..endIndex through setColumnState.
     */
    public static void clearRowState(Worksheet sheet, int startIndex, int endIndex)
    {
        setColumnState(sheet, startIndex, endIndex, null);
    }

    /**
     * Only rows that are currently visible become "collapse"; rows hidden with any other value
     * keep it.
     */
    public static void collapseVisibleRows(Worksheet sheet, int sRow, int eRow)
    {
        sheet.setDirty(true);
        List<Row> rowList = getRowsInRange(sheet, sRow, eRow, false);
        for (Row row : rowList)
        {
            final String visibility = row.getVisibility();
            if (visibility == null || "visible".equals(visibility))
            {
                row.setVisibility("collapse", false);
            }
        }
    }

    /**
     * Only rows marked "collapse" are reset to null; rows hidden with another value, such as
     * "filter", stay hidden.
     */
    public static void expandRows(Worksheet sheet, int startIndex, int endIndex)
    {
        sheet.setDirty(true);
        List<Row> rowList = getRowsInRange(sheet, startIndex, endIndex, false);
        for (Row row : rowList)
        {
            if ("collapse".equals(row.getVisibility()))
            {
                row.setVisibility(null, false);
            }
        }
    }

    /**
     * Returns the overlap of two ranges with the same sheet name, or null when the names differ or
     * the overlap is empty. Example: rows 0..5, columns 0..5 with rows 3..8, columns 4..9 give
     * rows 3..5, columns 4..5.
     */
    public static CellRange intersectRanges(final CellRange r1, final CellRange r2)
    {
        if (r1.getSheetName().equals(r2.getSheetName()))
        {
            int maxR1 = Math.max(r1.getFirstCol(), r2.getFirstCol());
            int maxC1 = Math.max(r1.getFirstRow(), r2.getFirstRow());
            int maxR2 = Math.min(r1.getLastCol(), r2.getLastCol());
            int maxC2 = Math.min(r1.getLastRow(), r2.getLastRow());
            if (maxR2 >= maxR1 && maxC2 >= maxC1)
            {
                return new CellRange(r1.getSheetName(), maxR1, maxC1, maxR2, maxC2);
            }
        }
        return null;
    }

    /**
     * Folds one cell's border into a running value. The first cell (borderValue null) yields its
     * border, or "none" if it has none; each later cell keeps the value only if its border matches
     * ignoring case. Example: "thin", then "thin", then no border yields "none", which stays
     * "none" from then on.
     */
    private static String resolveBorderStyle(final CellStyle2 oldStyle, int borderType, String borderValue)
    {
        String b = getBorderValue(oldStyle, borderType);
        if (b == null)
        {
            b = "none";
        }
        if (borderValue == null)
        {
            return b;
        }
        if (!borderValue.equalsIgnoreCase(b))
        {
            borderValue = "none";
        }
        return borderValue;
    }

    public static boolean isLockedSheet(Worksheet sheet, String userId)
    {
        return false;
    }

    /**
     * Single-cell form of hasNoValues.
     */
    private static boolean isRangeBlank(Worksheet sheet, int rowIndex, int columnIndex, boolean thenToo)
    {
        return hasNoValues(sheet, rowIndex, columnIndex, rowIndex, columnIndex, thenToo);
    }

    /**
     * Turns each number-like cell of the block into a boolean and returns the block minus the
     * cells left out. Non-boolean values are converted with FunctionUtil.toNumber and truncated by
     * intValue: 2.7 becomes TRUE, 0.4 becomes FALSE, and a value that fails to convert becomes
     * FALSE. Dates, strings and cells covered by a merge without anchoring it stay unchanged and
     * are excluded.
     */
    public static List convertBooleanCells(Worksheet sheet, int r1, int c1, int r2, int c2)
    {
        List changedRanges = new ArrayList();
        List mergedCellRanges = new ArrayList();
        final Cell.Type type = Cell.Type.BOOLEAN;
        final CellValue trueValue = CellValue.of(type, Boolean.TRUE);
        final CellValue falseValue = CellValue.of(type, Boolean.FALSE);
        Row currentRow;
        // The walk runs over r1..r2 and c1..c2 directly, without clipping to the row limit and
        // without a tail run.
        for (int ri = r1; ri <= r2; ri += currentRow.getRepeatCount() - 1 + 1)
        {
            currentRow = sheet.getRowAt(ri);
            if (currentRow == null)
            {
                Row pRow = null;
                for (int prev = ri - 1; prev >= 0; --prev)
                {
                    pRow = sheet.getRowAt(prev);
                    if (pRow != null)
                    {
                        break;
                    }
                }
                if (pRow != null && pRow.getRepeatCount() > ri - pRow.getIndex())
                {
                    currentRow = sheet.getOrCreateRow(ri);
                }
                else
                {
                    final int size = ListUtil.countLeadingNulls(sheet.getColumns(), ri, r2);
                    currentRow = sheet.getOrCreateRow(ri);
                    currentRow.setRepeatCount(size);
                }
            }
            if (currentRow.getRepeatCount() > r2 - ri + 1)
            {
                sheet.getOrCreateRow(r2 + 1);
            }
            Cell currentCell;
            for (int ci = c1; ci <= c2; ci += currentCell.getOffset() - 1 + 1)
            {
                currentCell = sheet.getExistingCell(ri, ci);
                if (currentCell == null)
                {
                    Cell pCell = null;
                    for (int prev = ci - 1; prev >= 0; --prev)
                    {
                        pCell = sheet.getExistingCell(ri, prev);
                        if (pCell != null)
                        {
                            break;
                        }
                    }
                    if (pCell != null && pCell.getOffset() > ci - pCell.getColumnIndex())
                    {
                        currentCell = sheet.getOrCreateCell(ri, ci);
                    }
                    else
                    {
                        final int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), ci, c2);
                        currentCell = sheet.getOrCreateCell(ri, ci);
                        currentCell.setDecimalPlaces(size2);
                    }
                }
                if (currentCell.getOffset() > c2 - ci + 1)
                {
                    sheet.getOrCreateCell(ri, c2 + 1);
                }
                // The stored object decides the path, not the cell's content type.
                Object contentObj = currentCell.getUserObject();
                // true for cells covered by a merge but not its anchor
                Predicate<Cell> merge1 = (Cell c) ->
                {
                    if (sheet.getMergedRange(c) != null)
                    {
                        return false;
                    }
                    return sheet.isInMergedRange(c.getRowIndex(), c.getColumnIndex());
                };
                // Boolean objects pass this test but are left as they are.
                if (!(contentObj instanceof Date) && !(contentObj instanceof String) && merge1.negate().test(currentCell))
                {
                    if (!(contentObj instanceof Boolean))
                    {
                        int n = 0;
                        try
                        {
                            n = FunctionUtil.toNumber(contentObj).intValue();
                        }
                        catch (FormulaException e)
                        {
                        }
                        if (n != 0)
                        {
                            currentCell.setValue(trueValue);
                        }
                        else
                        {
                            currentCell.setValue(falseValue);
                        }
                    }
                }
                else
                {
                    // Skipped cells are coalesced by addMergedCellRange, so neighbouring skipped
                    // cells form larger ranges before the exclusion.
                    Range2 cellRange = new Range2(sheet, ri, ci, ri, ci);
                    addMergedCellRange(cellRange, mergedCellRanges);
                }
            }
        }
        // The changed area starts as the whole block, and each skipped range is cut out of it with
        // Worksheet.excludeRange.
        Range2 range = new Range2(sheet, r1, c1, r2, c2);
        changedRanges.add(range);
        if (!mergedCellRanges.isEmpty())
        {
            for (Object mergedRangeObj : mergedCellRanges)
            {
                Range2 mergedRange = (Range2) mergedRangeObj;
                changedRanges = Worksheet.excludeRange(changedRanges, new CellRange(sheet.getSheetKey(), mergedRange.getStartRow(), mergedRange.getStartColumn(), mergedRange.getEndRow(), mergedRange.getEndColumn()));
            }
        }
        return changedRanges;
    }

    /**
     * Walks the block with RangeIterator and returns false at the first cell whose value holds a
     * non-null object; an all-empty block, or one with no cells, gives true.
     */
    public static boolean hasNoValues(Worksheet sheet, int r1, int c1, int r2, int c2, boolean thenToo)
    {
        RangeIterator rangeIterator = new RangeIterator(sheet, r1, c1, r2, c2, RangeIterator.IterationStartPositionEnum.TOP_LEFT, thenToo, false, false, true, false);
        while (rangeIterator.hasNext())
        {
            CellLocation cellLocInfo = rangeIterator.next();
            Cell cell = cellLocInfo.getCell();
            if (cell != null && cell.getValue().getValue() != null)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the overlaps of each range with r first, followed by the parts of all ranges outside
     * r from subtractRangeFrom, so the result covers the same area split along r's edges.
     */
    public static List mergeWithIntersections(final Collection<CellRange> ranges, final CellRange r)
    {
        List mergedRanges = new ArrayList();
        CellRange tR;
        for (CellRange range : ranges)
        {
            if ((tR = intersectRanges(range, r)) != null)
            {
                mergedRanges.add(tR);
            }
        }
        List mergedCopy = subtractRangeFrom(ranges, r);
        List mergedCopy2 = new ArrayList(mergedRanges);
        mergedCopy2.addAll(mergedCopy);
        return mergedCopy2;
    }

    public static boolean isNoneOrNull(String type)
    {
        if (type == null || "none".equalsIgnoreCase(type))
        {
            return true;
        }
        return false;
    }

    /**
     * Runs one per-cell action, chosen by flag, on every cell of the visible row groups of the
     * block, then for most codes reports each group to the sheet. Code 31 calls setLocked(false),
     * 32 setRecalculate(false), 53 clearContent, 61 setAutoFit(false) and 112 recalculate; any
     * other code throws on the first visited cell.
     */
    private static void applyFlagOperation(final Worksheet ws, final int rs, final int cs, final int re, final int ce, int flag)
    {
        ws.setDirty(true);
        // Codes 61, 31 and 53 also reset borders: full-height blocks clear the column headers'
        // styles first, and each group clears the facing borders of its neighbours.
        boolean isFlagUpdateBorders = flag == 61 || flag == 31 || flag == 53;
        boolean isCompleteColumn = cs == 0 && ce == Worksheet.MAX_COLUMN_INDEX;
        if (rs == 0 && re == Worksheet.MAX_ROW_INDEX && isFlagUpdateBorders)
        {
            clearBorderStyles(ws, cs, ce, flag);
        }
        final List<CellRange> list = getVisibleRangeGroups(ws, rs, cs, re, ce, false);
        for (CellRange sr : list)
        {
            int from = sr.getFirstCol();
            int to = sr.getLastCol();
            int lim = Math.min(to, Math.max(from, ws.getRowLimit() - 1));
            Row currentRow;
            for (int ri = from; ri <= lim; ri += currentRow.getRepeatCount() - 1 + 1)
            {
                currentRow = ws.getRowAt(ri);
                if (currentRow == null)
                {
                    Row pRow = null;
                    for (int prev = ri - 1; prev >= 0; --prev)
                    {
                        pRow = ws.getRowAt(prev);
                        if (pRow != null)
                        {
                            break;
                        }
                    }
                    if (pRow != null && pRow.getRepeatCount() > ri - pRow.getIndex())
                    {
                        currentRow = ws.getOrCreateRow(ri);
                    }
                    else
                    {
                        final int size = ListUtil.countLeadingNulls(ws.getColumns(), ri, to);
                        currentRow = ws.getOrCreateRow(ri);
                        currentRow.setRepeatCount(size);
                    }
                }
                if (currentRow.getRepeatCount() > to - ri + 1)
                {
                    ws.getOrCreateRow(to + 1);
                }
                // Clearing content across every column also resets each row's style to the
                // workbook default.
                if (isCompleteColumn && flag == 53)
                {
                    currentRow.setRowStyle(ws.getWorkbook().getDefaultRowStyle());
                }
                Cell currentCell;
                int rpLim = Math.min(ce, Math.max(cs, currentRow.getCellCount() - 1));
                for (int ci = cs; ci <= rpLim; ci += currentCell.getOffset() - 1 + 1)
                {
                    currentCell = ws.getExistingCell(ri, ci);
                    if (currentCell == null)
                    {
                        Cell pCell = null;
                        for (int prev = ci - 1; prev >= 0; --prev)
                        {
                            pCell = ws.getExistingCell(ri, prev);
                            if (pCell != null)
                            {
                                break;
                            }
                        }
                        if (pCell != null && pCell.getOffset() > ci - pCell.getColumnIndex())
                        {
                            currentCell = ws.getOrCreateCell(ri, ci);
                        }
                        else
                        {
                            final int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), ci, ce);
                            currentCell = ws.getOrCreateCell(ri, ci);
                            currentCell.setDecimalPlaces(size2);
                        }
                    }
                    if (currentCell.getOffset() > ce - ci + 1)
                    {
                        ws.getOrCreateCell(ri, ce + 1);
                    }
                    switch (flag)
                    {
                        case 31:
                            currentCell.setLocked(false);
                            break;
                        case 32:
                            currentCell.setRecalculate(false);
                            break;
                        case 53:
                            ((CellImpl) currentCell).clearContent(false);
                            break;
                        case 61:
                            currentCell.setAutoFit(false);
                            break;
                        case 112:
                            currentCell.recalculate();
                            break;
                        default:
                            throw new IllegalArgumentException("argument type is invalid.." + flag);
                    }
                }
                // Columns past the last stored cell get one cell reaching to ce through
                // setDecimalPlaces, which receives the same action.
                if (ce > rpLim)
                {
                    final Cell rpCell2 = ws.getOrCreateCell(ri, rpLim + 1);
                    rpCell2.setDecimalPlaces(ce - rpLim);
                    switch (flag)
                    {
                        case 31:
                            rpCell2.setLocked(false);
                            break;
                        case 32:
                            rpCell2.setRecalculate(false);
                            break;
                        case 53:
                            ((CellImpl) rpCell2).clearContent(false);
                            break;
                        case 61:
                            rpCell2.setAutoFit(false);
                            break;
                        case 112:
                            rpCell2.recalculate();
                            break;
                        default:
                            throw new IllegalArgumentException("argument type is invalid.." + flag);
                    }
                }
            }
            // Border code 25 with "none" clears the sides that the neighbouring cells turn toward
            // the group.
            if (isFlagUpdateBorders)
            {
                applyEdgeBorders(ws, from, cs, to, ce, 25, "none");
            }
            // After the cells: code 31 only reports the range change, while 53 and 61 also unmerge
            // the group, refresh validation and add a pending range before reporting. Codes 32 and
            // 112 report nothing.
            final boolean isPatternOrLayoutFlag = flag == 61 || flag == 31;
            if (flag != 31)
            {
                if (flag != 53 && flag != 61)
                {
                    continue;
                }
                ws.unmergeRange(new CellRange(ws.getSheetKey(), from, cs, to, ce));
                // Range2 is built from the group's row bounds in getFirstCol and getLastCol and
                // its column bounds in getFirstRow and getLastRow.
                ws.refreshValidationRange(new Range2(ws, sr.getFirstCol(), sr.getFirstRow(), sr.getLastCol(), sr.getLastRow()));
                ws.addPendingRange(new Range2(ws, sr.getFirstCol(), sr.getFirstRow(), sr.getLastCol(), sr.getLastRow()));
            }
            ws.applyRangeChange(new Range2(ws, sr.getFirstCol(), sr.getFirstRow(), sr.getLastCol(), sr.getLastRow()), isPatternOrLayoutFlag, true);
        }
    }

    /**
     * Readies a block for cell-by-cell changes: rows and cells repeated across its edges are split
     * there, so each row and cell of the block stands on its own.
     */
    public static void processRange(Worksheet sheet, int startCol, int startRow, int endCol, int endRow)
    {
        // Parameters come column-first: startCol, startRow, endCol, endRow. Rows are created at
        // startRow and endRow + 1 and, on each row, cells at startCol and endCol + 1.
        sheet.getOrCreateRow(startRow);
        sheet.getOrCreateRow(endRow + 1);
        for (int row = startRow; row <= endRow; row++)
        {
            sheet.getOrCreateCell(row, startCol);
            sheet.getOrCreateCell(row, endCol + 1);
        }
    }

    /**
     * Inclusive test that (r, c) lies within rows rs..re and columns cs..ce.
     */
    public static boolean isWithinBounds(int rs, int cs, int re, int ce, int r, int c)
    {
        return rs <= r && r <= re && cs <= c && c <= ce;
    }

    /**
     * Runs applyFlagOperation with code 61, which calls setAutoFit(false) on each visible cell of
     * the block.
     */
    public static void applyFlag61Range(Worksheet ws, int rs, int cs, int re, int ce)
    {
        applyFlagOperation(ws, rs, cs, re, ce, 61);
    }

    /**
     * True when both sheet names are equal and (r3, c3) lies inside rows r1..r2, columns c1..c2.
     */
    public static boolean matchesRangeAndText(String sn1, int r1, int c1, int r2, int c2, String sn2, int r3, int c3)
    {
        return sn1.equals(sn2) && isWithinBounds(r1, c1, r2, c2, r3, c3);
    }

    /**
     * Clears the pattern and cell style of headers cs..ce; for code 53 the column style also
     * reverts to the workbook default.
     */
    private static void clearBorderStyles(Worksheet ws, int cs, int ce, int flag)
    {
        ws.setDirty(true);
        List<ColumnHeader> columns = getColumnsInRange(ws, cs, ce);
        for (ColumnHeader info : columns)
        {
            if (flag == 53)
            {
                info.setColumnStyle(ws.getWorkbook().getDefaultColumnStyle(), false);
            }
            info.setPattern(null, false);
            info.setCellStyle(null, false);
        }
    }

    /**
     * Resolves the reference's sheet, row and column relative to referenceCell and reports whether
     * that cell lies outside range; a reference that cannot be resolved counts as outside.
     */
    public static boolean isOutsideRange(StringNode cellNode, Cell referenceCell, final Range2 range)
    {
        try
        {
            Worksheet ws = cellNode.resolveSheet(referenceCell.getRow().getSheet());
            // The row comes from FormulaUtil.resolveColumn with the row index and the column from
            // resolveRow with the column index, the same pairing the node helpers above use.
            int row = FormulaUtil.resolveColumn(cellNode, referenceCell.getRowIndex());
            int col = FormulaUtil.resolveRow(cellNode, referenceCell.getColumnIndex());
            return !range.containsCellAt(ws, row, col);
        }
        catch (FormulaException ex)
        {
            return true;
        }
    }

    /**
     * Keeps column-level left and right borders only where they agree with the borders gathered
     * from the cells. It reads the start header's combined border, or its borderLeft when that is
     * none or null, and the end header's right side the same way. It clears every header between
     * them, then restores a side only when it matches the requested value ignoring case: left "a"
     * with a header border "a" restores borderLeft "a".
     */
    private static void applyBorderStyles(Worksheet sheet, int startColumn, int endColumn, String left, String right)
    {
        sheet.setDirty(true);
        String from = null;
        String to = null;
        if (!isNoneOrNull(left))
        {
            final ColumnHeader ch = sheet.getColumnRange(startColumn).getHeader();
            CellStyle2 style = null;
            if (ch != null)
            {
                style = ch.getCellStyle();
            }
            if (style != null)
            {
                from = style.getBorder();
            }
            if (isNoneOrNull(from))
            {
                if (style != null)
                {
                    from = style.getBorderLeft();
                }
            }
        }
        if (!isNoneOrNull(right))
        {
            final ColumnHeader ch = sheet.getColumnRange(endColumn).getHeader();
            CellStyle2 style = null;
            if (ch != null)
            {
                style = ch.getCellStyle();
            }
            if (style != null)
            {
                to = style.getBorder();
            }
            if (isNoneOrNull(to))
            {
                if (style != null)
                {
                    to = style.getBorderRight();
                }
            }
        }
        clearBorderStyles(sheet, startColumn, endColumn, 61);
        if (!isNoneOrNull(left) && left.equalsIgnoreCase(from))
        {
            CellStyle2 style = sheet.getOrCreateColumnInfo(startColumn).getCellStyle();
            if (style == null)
            {
                style = new CellStyle2();
            }
            style.applyBorderLeft(left);
            sheet.getOrCreateColumnInfo(startColumn).setCellStyle(style, true);
        }
        if (!isNoneOrNull(right) && right.equalsIgnoreCase(to))
        {
            CellStyle2 style = sheet.getOrCreateColumnInfo(endColumn).getCellStyle();
            if (style == null)
            {
                style = new CellStyle2();
            }
            style.applyBorderRight(right);
            sheet.getOrCreateColumnInfo(endColumn).setCellStyle(style, true);
        }
    }

    /**
     * True when smallRange's bounds enclose bigRange's, edges included; sheet names are not
     * compared.
     */
    public static boolean containsRange(CellRange bigRange, CellRange smallRange)
    {
        if (smallRange.getFirstCol() <= bigRange.getFirstCol() && smallRange.getFirstRow() <= bigRange.getFirstRow() && smallRange.getLastCol() >= bigRange.getLastCol() && smallRange.getLastRow() >= bigRange.getLastRow())
        {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the sheet has no conditional style objects; otherwise marks the sheet
     * dirty and reports the block as changed.
     */
    public static void refreshValidation(Worksheet sheet, int startRow, int startCol, int endRow, int endCol)
    {
        if (sheet.getConditionalStyleObjects().isEmpty())
        {
            return;
        }
        sheet.setDirty(true);
        sheet.applyRangeChange(new Range2(sheet, startRow, startCol, endRow, endCol), true, true);
    }

    /**
     * True at the first index where the new value differs from the style's current one: a
     * differing non-null old value, or a null old value with a non-null new one. Example: old "x"
     * with new null counts as a change; null with null does not.
     */
    private static boolean hasStyleChanged(final CellStyle2 oldStyle, List<String> styleId, List<String> propertyName, List<String> cellStyleValue)
    {
        for (int i = 0; i < styleId.size(); ++i)
        {
            String oldValue = (String) oldStyle.getProperty(styleId.get(i), propertyName.get(i));
            String newValue = cellStyleValue.get(i);
            if ((oldValue != newValue && oldValue != null && !oldValue.equals(newValue)) || (oldValue == null && newValue != null))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs applyFlagOperation with code 32, which calls setRecalculate(false) on each visible cell
     * of the block.
     */
    public static void applyFlag32Range(Worksheet ws, int rs, int cs, int re, int ce)
    {
        applyFlagOperation(ws, rs, cs, re, ce, 32);
    }

    /**
     * Same comparison rule as hasStyleChanged, reading column style properties.
     */
    private static boolean hasChangedColumnStyle(ColumnStyle oldStyle, List<String> fields, List<String> values)
    {
        for (int i = 0; i < fields.size(); ++i)
        {
            String oldValue = (String) oldStyle.getProperty(fields.get(i));
            String newValue = values.get(i);
            if ((newValue != oldValue && oldValue != null && !oldValue.equals(newValue)) || (oldValue == null && newValue != null))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the validation name from every cell of each range and refreshes validation per range,
     * using the first range's sheet for all of them; the list must be non-empty. Nothing happens
     * when that sheet has no validations.
     */
    public static void refreshCellsInList(final List<Range2> resultCellRangeList)
    {
        final Range2 selectedRegion = resultCellRangeList.get(0);
        final Worksheet sheet = selectedRegion.getSheet();
        if (sheet.getValidations().isEmpty())
        {
            return;
        }
        sheet.setDirty(true);
        for (Range2 range : resultCellRangeList)
        {
            int startRow = range.getStartRow();
            int startColumn = range.getStartColumn();
            int endRow = range.getEndRow();
            int endColumn = range.getEndColumn();
            int lim = Math.min(endRow, Math.max(startRow, sheet.getRowLimit() - 1));
            Row currentRow;
            for (int rowIndex = startRow; rowIndex <= lim; rowIndex += currentRow.getRepeatCount() - 1 + 1)
            {
                currentRow = sheet.getRowAt(rowIndex);
                if (currentRow == null)
                {
                    Row pRow = null;
                    for (int prev = rowIndex - 1; prev >= 0; --prev)
                    {
                        pRow = sheet.getRowAt(prev);
                        if (pRow != null)
                        {
                            break;
                        }
                    }
                    if (pRow != null && pRow.getRepeatCount() > rowIndex - pRow.getIndex())
                    {
                        currentRow = sheet.getOrCreateRow(rowIndex);
                    }
                    else
                    {
                        int size = ListUtil.countLeadingNulls(sheet.getColumns(), rowIndex, endRow);
                        currentRow = sheet.getOrCreateRow(rowIndex);
                        currentRow.setRepeatCount(size);
                    }
                }
                if (currentRow.getRepeatCount() > endRow - rowIndex + 1)
                {
                    sheet.getOrCreateRow(endRow + 1);
                }
                Cell currentCell;
                int lim2 = Math.min(endColumn, Math.max(startColumn, currentRow.getCellCount() - 1));
                // The cell walk and the tail steps match applyValidationToRanges, with null
                // written as the name.
                for (int columnIndex = startColumn; columnIndex <= lim2; columnIndex += currentCell.getOffset() - 1 + 1)
                {
                    currentCell = sheet.getExistingCell(rowIndex, columnIndex);
                    if (currentCell == null)
                    {
                        Cell pCell = null;
                        for (int prev2 = columnIndex - 1; prev2 >= 0; --prev2)
                        {
                            pCell = sheet.getExistingCell(rowIndex, prev2);
                            if (pCell != null)
                            {
                                break;
                            }
                        }
                        if (pCell != null && pCell.getOffset() > columnIndex - pCell.getColumnIndex())
                        {
                            currentCell = sheet.getOrCreateCell(rowIndex, columnIndex);
                        }
                        else
                        {
                            int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), columnIndex, endColumn);
                            currentCell = sheet.getOrCreateCell(rowIndex, columnIndex);
                            currentCell.setDecimalPlaces(size2);
                        }
                    }
                    if (currentCell.getOffset() > endColumn - columnIndex + 1)
                    {
                        sheet.getOrCreateCell(rowIndex, endColumn + 1);
                    }
                    ((CellImpl) currentCell).setValidationName(null, false);
                }
                if (endColumn > lim2)
                {
                    Cell rpCell2 = sheet.getOrCreateCell(rowIndex, lim2 + 1);
                    ((CellImpl) rpCell2).setValidationName(null, false);
                    rpCell2.setDecimalPlaces(endColumn - lim2);
                }
            }
            if (endRow > lim)
            {
                Cell currentCell = sheet.getOrCreateCell(lim + 1, startColumn);
                ((CellImpl) currentCell).setValidationName(null, false);
                currentCell.setDecimalPlaces(endColumn - startColumn + 1);
                currentCell.getRow().setRepeatCount(endRow - lim);
            }
            sheet.refreshValidationRange(new Range2(sheet, startRow, startColumn, endRow, endColumn));
        }
    }

    /**
     * Same comparison rule as hasStyleChanged, reading row style field values.
     */
    private static boolean hasChangedRowStyle(TableRowStyle oldStyle, List<String> fields, List<String> values)
    {
        for (int i = 0; i < fields.size(); ++i)
        {
            String oldValue = (String) oldStyle.getFieldValue(fields.get(i));
            String newValue = values.get(i);
            if ((newValue != oldValue && oldValue != null && !oldValue.equals(newValue)) || (oldValue == null && newValue != null))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs applyFlagOperation with code 53, which clears the content of each visible cell of the
     * block.
     */
    public static void applyFlag53Range(Worksheet ws, int rs, int cs, int re, int ce)
    {
        applyFlagOperation(ws, rs, cs, re, ce, 53);
    }

    /**
     * Returns true at the first request range from RangeJsonUtil.getSheetRanges for which
     * checkLockedAction reports a lock; a null sheet or no ranges give false.
     */
    public static boolean isRangeLocked(Worksheet sheet, JSONObject reqJSON, final String userId)
    {
        if (sheet == null)
        {
            return false;
        }
        List ranges = RangeJsonUtil.getSheetRanges(sheet, reqJSON, false);
        if (ranges != null)
        {
            for (Object range : ranges)
            {
                JSONObject rangeJSON = rangeToJson((Range2) range);
                if (checkLockedAction(sheet, reqJSON, rangeJSON, sheet.getSheetKey(), userId))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works on units of the block chosen by type: 149 and 152 treat the whole block as one unit,
     * 150 each column and 151 each row. With changeStyle, the first value of each unit is moved to
     * the unit's top-left cell. Every cell is then restyled with borders gathered from the unit
     * edges and the block is unmerged. The common outer borders are reapplied, and the parts after
     * each unit's first cell are added as pending ranges.
     */
    public static void applyConditionOperations(Worksheet sheet, int startRow, int startColumn, int endRow, int endColumn, int type, boolean changeStyle)
    {
        sheet.setDirty(true);
        boolean isCompleteColumns = startRow == 0 && endRow == Worksheet.MAX_ROW_INDEX;
        if (changeStyle)
        {
            switch (type)
            {
                case 149:
                case 152:
                {
                    cutPasteCell(sheet, startRow, startColumn, endRow, endColumn);
                    break;
                }
                case 150:
                {
                    for (int col = startColumn; col <= endColumn; ++col)
                    {
                        cutPasteCell(sheet, startRow, col, endRow, col);
                    }
                    break;
                }
                case 151:
                {
                    for (int row = startRow; row <= endRow; ++row)
                    {
                        cutPasteCell(sheet, row, startColumn, row, endColumn);
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
        // Per-row and per-column accumulators for resolveBorderStyle; row indices must stay below
        // 65536 and column indices below 256 to fit.
        final String[] topArray = new String[65536];
        final String[] bottomArray = new String[65536];
        final String[] leftArray = new String[256];
        final String[] rightArray = new String[256];
        // One cache passed to every applyStyle and applyBorderValueToRange call of this operation.
        final HashMap<String, String> map = new HashMap<String, String>();
        // Creating the end row first cuts any run crossing it before the walk starts.
        sheet.getOrCreateRow(endRow);
        Row currentRow;
        for (int ri = startRow; ri <= endRow; ri += currentRow.getRepeatCount() - 1 + 1)
        {
            currentRow = sheet.getOrCreateRow(ri);
            // A run extending past endRow is cut at endRow + 1.
            if (currentRow.getRepeatCount() + ri - 1 > endRow)
            {
                sheet.getOrCreateRow(endRow + 1);
            }
            // Creating the cell at endColumn cuts a run that starts before it, so the last column
            // is visited on its own.
            sheet.getOrCreateCell(ri, endColumn);
            Cell currentCell;
            for (int ci = startColumn; ci <= endColumn; ci += currentCell.getOffset() - 1 + 1)
            {
                currentCell = sheet.getOrCreateCell(ri, ci);
                if (ci + currentCell.getOffset() - 1 > endColumn)
                {
                    sheet.getOrCreateCell(ri, endColumn + 1);
                }
                boolean clearContent = false;
                final CellImpl newCell = (CellImpl) currentCell;
                final CellStyle2 oldStyle = newCell.getStyleNoClone();
                String top = null;
                String bottom = null;
                String left = null;
                String right = null;
                // For per-column units (150) only the first and last rows read their top and
                // bottom borders, and the first row's cells get clearContent. Other types fold top
                // and bottom borders into the row arrays.
                if (type == 150)
                {
                    if (ri == startRow)
                    {
                        top = getBorderValue(oldStyle, 16);
                        clearContent = true;
                    }
                    if (ri == endRow)
                    {
                        bottom = getBorderValue(oldStyle, 17);
                    }
                }
                else
                {
                    if (type == 151 || ri == startRow)
                    {
                        topArray[ri] = resolveBorderStyle(oldStyle, 16, topArray[ri]);
                    }
                    if (type == 151 || ri == endRow)
                    {
                        bottomArray[ri] = resolveBorderStyle(oldStyle, 17, bottomArray[ri]);
                    }
                }
                // Per-row units (151) mirror this on columns: the first column reads its left
                // border and gets clearContent, and the last column reads its right border.
                if (type == 151)
                {
                    if (ci == startColumn)
                    {
                        left = getBorderValue(oldStyle, 13);
                        clearContent = true;
                    }
                    if (ci == endColumn)
                    {
                        right = getBorderValue(oldStyle, 14);
                    }
                }
                else
                {
                    if (type == 150 || ci == startColumn)
                    {
                        leftArray[ci] = resolveBorderStyle(oldStyle, 13, leftArray[ci]);
                    }
                    if (type == 150 || ci == endColumn)
                    {
                        rightArray[ci] = resolveBorderStyle(oldStyle, 14, rightArray[ci]);
                    }
                }
                // For whole-block units only the top-left cell gets clearContent.
                if (type == 149 || type == 152)
                {
                    clearContent = (ri == startRow && ci == startColumn);
                }
                newCell.applyStyle(map, oldStyle, top, bottom, left, right, clearContent);
            }
        }
        // Unmerging covers the whole block and happens after every cell has been restyled.
        sheet.unmergeRange(new CellRange(sheet.getSheetKey(), startRow, startColumn, endRow, endColumn));
        // For full-height blocks the column headers keep a left or right border only if the cells
        // agreed on it; see applyBorderStyles.
        if (isCompleteColumns)
        {
            applyBorderStyles(sheet, startColumn, endColumn, leftArray[startColumn], rightArray[endColumn]);
        }
        final List<Range2> resultBorders = new ArrayList<Range2>();
        switch (type)
        {
            // Common borders go back on the outer edges of the block; the pending ranges are the
            // first row without its first cell, plus all rows below.
            case 149:
            case 152:
            {
                if (!isNoneOrNull(topArray[startRow]))
                {
                    applyBorderValueToRange(map, type, sheet, startRow, startColumn, startRow, endColumn, 16, topArray[startRow], true);
                }
                if (!isNoneOrNull(bottomArray[endRow]))
                {
                    applyBorderValueToRange(map, type, sheet, endRow, startColumn, endRow, endColumn, 17, bottomArray[endRow], true);
                }
                if (!isNoneOrNull(leftArray[startColumn]))
                {
                    applyBorderValueToRange(map, type, sheet, startRow, startColumn, endRow, startColumn, 13, leftArray[startColumn], true);
                }
                if (!isNoneOrNull(rightArray[endColumn]))
                {
                    applyBorderValueToRange(map, type, sheet, startRow, endColumn, endRow, endColumn, 14, rightArray[endColumn], true);
                }
                if (endColumn > startColumn)
                {
                    resultBorders.add(new Range2(sheet, startRow, startColumn + 1, startRow, endColumn));
                }
                if (endRow > startRow)
                {
                    resultBorders.add(new Range2(sheet, startRow + 1, startColumn, endRow, endColumn));
                }
                break;
            }
            // Each column's common left and right borders are redrawn down its full height; the
            // pending range is every row below the first.
            case 150:
            {
                for (int ci2 = startColumn; ci2 <= endColumn; ++ci2)
                {
                    if (!isNoneOrNull(leftArray[ci2]))
                    {
                        applyBorderValueToRange(map, type, sheet, startRow, ci2, endRow, ci2, 13, leftArray[ci2], false);
                    }
                    if (!isNoneOrNull(rightArray[ci2]))
                    {
                        applyBorderValueToRange(map, type, sheet, startRow, ci2, endRow, ci2, 14, rightArray[ci2], false);
                    }
                }
                if (endRow > startRow)
                {
                    resultBorders.add(new Range2(sheet, startRow + 1, startColumn, endRow, endColumn));
                }
                break;
            }
            // Each row's common top and bottom borders are redrawn across; the pending range is
            // every column after the first.
            case 151:
            {
                Row currentRow2;
                // Rows are stepped by repeat run, so only the first index of each run is read from
                // the arrays.
                for (int ri = startRow; ri <= endRow; ri += currentRow2.getRepeatCount() - 1 + 1)
                {
                    currentRow2 = sheet.getOrCreateRow(ri);
                    if (!isNoneOrNull(topArray[ri]))
                    {
                        applyBorderValueToRange(map, type, sheet, ri, startColumn, ri, endColumn, 16, topArray[ri], false);
                    }
                    if (!isNoneOrNull(bottomArray[ri]))
                    {
                        applyBorderValueToRange(map, type, sheet, ri, startColumn, ri, endColumn, 17, bottomArray[ri], false);
                    }
                }
                if (endColumn > startColumn)
                {
                    resultBorders.add(new Range2(sheet, startRow, startColumn + 1, endRow, endColumn));
                }
                break;
            }
            default:
            {
                throw new IllegalArgumentException("type cannot be " + type);
            }
        }
        for (Range2 range : resultBorders)
        {
            sheet.addPendingRange(range);
        }
    }

    /**
     * Builds the range an action touches from the request code under "a" and asks isActionBlocked
     * about it. When isNameInUse holds for the user and a range with "sr" is given, true is
     * returned at once.
     */
    private static boolean checkLockedAction(final Worksheet sheet, JSONObject reqObj, JSONObject rangeJSON, String sheetName, final String userID)
    {
        if (sheet.isNameInUse(userID) && rangeJSON != null && rangeJSON.has("sr"))
        {
            return true;
        }
        int type = reqObj.getInt("a");
        switch (type)
        {
            case 123:
            case 124:
            case 53:
            {
                JSONObject srcRangeList = RangeJsonUtil.getFirstRangeObject(reqObj.optJSONArray("srcRangeList"));
                String srcSheetName = RangeJsonUtil.getFirstSheetName(reqObj.optJSONArray("srcSheetList"));
                CellRange range;
                // Code 53 takes the whole source range; 123 takes source rows with the target's
                // columns, and 124 target rows with the source's columns. If that range is not
                // blocked, the generic check of rangeJSON below still runs.
                if (type == 53)
                {
                    range = new CellRange(srcSheetName, srcRangeList.getInt("sr"), srcRangeList.getInt("sc"), srcRangeList.getInt("er"), srcRangeList.getInt("ec"));
                }
                else if (type == 123)
                {
                    range = new CellRange(srcSheetName, srcRangeList.getInt("sr"), rangeJSON.getInt("sc"), srcRangeList.getInt("er"), rangeJSON.getInt("ec"));
                }
                else
                {
                    range = new CellRange(srcSheetName, rangeJSON.getInt("sr"), srcRangeList.getInt("sc"), rangeJSON.getInt("er"), srcRangeList.getInt("ec"));
                }
                if (isActionBlocked((srcSheetName != null) ? sheet.getWorkbook().getSheetByRef(srcSheetName) : null, range, userID, type))
                {
                    return true;
                }
                break;
            }
            case 54:
            {
                final String fillType = reqObj.getString("fd");
                int fillcount = reqObj.getInt("vc");
                int startRow = rangeJSON.getInt("sr");
                int startColumn = rangeJSON.getInt("sc");
                int endRow = rangeJSON.getInt("er");
                int endColumn = rangeJSON.getInt("ec");
                // The side named by "fd" gives up "vc" rows or columns. Example: rows 0..9 with
                // TO_BOTTOM and vc 3 check rows 3..9.
                if (fillType != null)
                {
                    switch (fillType)
                    {
                        case "TO_TOP":
                        {
                            endRow -= fillcount;
                            break;
                        }
                        case "TO_BOTTOM":
                        {
                            startRow += fillcount;
                            break;
                        }
                        case "TO_LEFT":
                        {
                            endColumn -= fillcount;
                            break;
                        }
                        case "TO_RIGHT":
                        {
                            startColumn += fillcount;
                            break;
                        }
                        default:
                        {
                            break;
                        }
                    }
                }
                CellRange range2 = new CellRange(sheetName, startRow, startColumn, endRow, endColumn);
                return isActionBlocked(sheet, range2, userID, type);
            }
            case 134:
            {
                // Code 134 checks rows appended after the current row count, across the request's
                // columns: with 100 rows and count 5, that is rows 101..105.
                int insertIndex = sheet.getRowCount() + 1;
                int lastIndex = reqObj.getInt("count") + insertIndex - 1;
                CellRange range3 = new CellRange(sheet.getSheetKey(), insertIndex, rangeJSON.getInt("sc"), lastIndex, rangeJSON.getInt("ec"));
                return isActionBlocked(sheet, range3, userID, type);
            }
            case 158:
            {
                CellRange range4 = new CellRange(sheetName, reqObj.getInt("r"), reqObj.getInt("c"), reqObj.getInt("r"), reqObj.getInt("c"));
                return isActionBlocked(sheet, range4, userID, type);
            }
            case 802:
            {
                // Code 802 checks one full row, columns 0..255, at the request's start row, or
                // after the last row when no range is given.
                int insertIndex2 = (rangeJSON == null || rangeJSON.isEmpty()) ? sheet.getRowCount() + 1 : rangeJSON.getInt("sr");
                CellRange range5 = new CellRange(sheet.getSheetKey(), insertIndex2, 0, insertIndex2, 255);
                return isActionBlocked(sheet, range5, userID, type);
            }
            case 55:
            {
                return false;
            }
            default:
            {
                break;
            }
        }
        if (rangeJSON != null && !rangeJSON.isEmpty())
        {
            CellRange range5 = new CellRange(sheetName, rangeJSON.getInt("sr"), rangeJSON.getInt("sc"), rangeJSON.getInt("er"), rangeJSON.getInt("ec"));
            return isActionBlocked(sheet, range5, userID, type);
        }
        // Without a range, a conditional-format request is checked on each range parsed from its
        // datarange; other requests are logged as unhandled.
        if (reqObj.has("cstylejson"))
        {
            final JSONObject styleJSON = reqObj.getJSONObject("cstylejson");
            if (styleJSON.has("datarange"))
            {
                final String dataRange = styleJSON.getString("datarange");
                final List condRanges = ConditionFormatUtils.createConditionalStyleRanges(sheet, dataRange);
                for (Object ro : condRanges)
                {
                    final Range2 temp = (Range2) ro;
                    CellRange crange = temp.toReference();
                    if (isActionBlocked(sheet, crange, userID, type))
                    {
                        return true;
                    }
                }
            }
        }
        else
        {
            LOG.log(Level.SEVERE, " NEED TO HANDLE FOR Action : {0} in isRangeHasLockedCells", type);
        }
        return false;
    }

    /**
     * Uses only the first range, taking its row bounds from getFirstCol and getLastCol; the list
     * must be non-empty.
     */
    public static void markRangeDirty(Workbook workbook, final List<CellRange> ranges)
    {
        CellRange selectedRegion = ranges.get(0);
        int startRow = selectedRegion.getFirstCol();
        int startColumn = selectedRegion.getFirstRow();
        int endRow = selectedRegion.getLastCol();
        int endColumn = selectedRegion.getLastRow();
        Worksheet sheetByRef = workbook.getSheetByRef(selectedRegion.getSheetName());
        sheetByRef.updateProtectedRanges(new Range2(sheetByRef, startRow, startColumn, endRow, endColumn));
    }

    public static boolean isActionBlocked(Worksheet sheet, CellRange range, String userID, int action)
    {
        return false;
    }

    public static void applyFlag31Range(Worksheet ws, int rs, int cs, int re, int ce)
    {
        applyFlagOperation(ws, rs, cs, re, ce, 31);
    }

    /**
     * Walks the formula tree and returns true at the first reference that fails this rule: outside
     * range, any absolute row, column or sheet part counts; inside range, any relative part
     * counts. Example: an inside reference with only its column absolute counts, while a fully
     * relative one outside does not. String nodes that are not references never count.
     */
    public static boolean hasNodeOutsideRange(final Node node, Cell referenceCell, final Range2 range)
    {
        if (node instanceof StringNode)
        {
            StringNode cellNode = (StringNode) node;
            if (cellNode.isReference())
            {
                final boolean isOutsideRange = isOutsideRange(cellNode, referenceCell, range);
                boolean notFullyAbsolute = !cellNode.isRowAbsolute() || !cellNode.isColumnAbsolute() || !cellNode.isSheetAbsolute();
                boolean anyAbsolute = cellNode.isRowAbsolute() || cellNode.isColumnAbsolute() || cellNode.isSheetAbsolute();
                if (isOutsideRange)
                {
                    return anyAbsolute;
                }
                return notFullyAbsolute;
            }
        }
        else
        {
            // Other nodes report true as soon as any child does.
            for (int i = 0; i < node.jjtGetNumChildren(); ++i)
            {
                if (hasNodeOutsideRange(node.jjtGetChild(i), referenceCell, range))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Widens the block sideways over each row with findBoundary, carrying the bounds from row to
     * row so they only grow, then grows it up and down with findContiguousRange. Returns null when
     * nothing grew, the top-left cell is blank and oneRow is false; otherwise it returns the grown
     * range.
     */
    public static CellRange expandRangeToFill(Worksheet sheet, int startRow, int startColumn, int endRow, int endColumn, boolean oneRow)
    {
        int firstCol = startColumn;
        int lastCol = endColumn;
        for (int row = startRow; row <= endRow; ++row)
        {
            firstCol = findBoundary(sheet, row, firstCol, -1, true);
            lastCol = findBoundary(sheet, row, lastCol, 1, true);
        }
        final CellRange adjacentRange = findContiguousRange(sheet, startRow, firstCol, endRow, lastCol, true);
        final int adjacentFirstRow = adjacentRange.getFirstCol();
        final int adjacentFirstCol = adjacentRange.getFirstRow();
        final int adjacentLastRow = adjacentRange.getLastCol();
        final int adjacentLastCol = adjacentRange.getLastRow();
        if (startRow == adjacentFirstRow && startColumn == adjacentFirstCol && endRow == adjacentLastRow && endColumn == adjacentLastCol && isRangeBlank(sheet, adjacentFirstRow, adjacentFirstCol, true) && !oneRow)
        {
            return null;
        }
        return new CellRange(sheet.getSheetKey(), adjacentFirstRow, adjacentFirstCol, adjacentLastRow, adjacentLastCol);
    }

    /**
     * Adds range while keeping the list coalesced. An entry that already holds range gives true
     * without adding, and entries inside range are removed. An entry with the same columns that
     * touches or overlaps vertically, or the same rows horizontally, is replaced by the union
     * through a recursive call, giving true. Otherwise range is appended and false is returned.
     * Example: rows 0..2 plus rows 3..5 over columns 0..3 become rows 0..5.
     */
    public static boolean addMergedRange(final CellRange range, final List<CellRange> list)
    {
        final String sheetName = range.getSheetName();
        int startRow = range.getFirstCol();
        int startColumn = range.getFirstRow();
        int endRow = range.getLastCol();
        int endColumn = range.getLastRow();
        for (int size = list.size(), index = 0; index < size; ++index)
        {
            final CellRange selectedRegion = list.get(index);
            final String regionSheetName = selectedRegion.getSheetName();
            int r1 = selectedRegion.getFirstCol();
            int c1 = selectedRegion.getFirstRow();
            int r2 = selectedRegion.getLastCol();
            int c2 = selectedRegion.getLastRow();
            if (selectedRegion.contains(sheetName, startRow, startColumn) && selectedRegion.contains(sheetName, endRow, endColumn))
            {
                return true;
            }
            if (range.contains(regionSheetName, r1, c1) && range.contains(regionSheetName, r2, c2))
            {
                // After a removal the index steps back and size is refreshed, so the next entry is
                // not skipped.
                list.remove(index);
                --index;
                size = list.size();
            }
            else if (startColumn == c1 && endColumn == c2)
            {
                // r1 - 1 and r2 + 1 let ranges that only touch join, not just overlapping ones.
                if (endRow >= r1 - 1 && endRow <= r2)
                {
                    list.remove(index);
                    addMergedRange(new CellRange(range.getSheetName(), startRow, startColumn, r2, endColumn), list);
                    return true;
                }
                if (startRow <= r2 + 1 && startRow >= r1)
                {
                    list.remove(index);
                    addMergedRange(new CellRange(range.getSheetName(), r1, startColumn, endRow, endColumn), list);
                    return true;
                }
            }
            else if (startRow == r1 && endRow == r2)
            {
                if (endColumn >= c1 - 1 && endColumn <= c2)
                {
                    list.remove(index);
                    addMergedRange(new CellRange(range.getSheetName(), startRow, startColumn, endRow, c2), list);
                    return true;
                }
                if (startColumn <= c2 + 1 && startColumn >= c1)
                {
                    list.remove(index);
                    addMergedRange(new CellRange(range.getSheetName(), startRow, c1, endRow, endColumn), list);
                    return true;
                }
            }
        }
        list.add(range);
        return false;
    }

    /**
     * Grows rows r1..r2 up, then down, while the next row has a value within the current columns;
     * rows whose values reach past the columns widen them instead. A direction stops at the first
     * row where c1..c2 is blank, which is left out, or at the sheet bounds.
     */
    public static CellRange findContiguousRange(Worksheet ws, int r1, int c1, int r2, int c2, boolean thenToo)
    {
        // d == 0 walks upwards from the range, d == 1 downwards
        for (int d = 0; d < 2; ++d)
        {
            int r3 = (d == 0) ? (r1 - 1) : (r2 + 1);
            int t = (d == 0) ? -1 : 1;
            for (; r3 >= 0 && r3 <= ws.getRowCount(); r3 += t)
            {
                int s2 = findBoundary(ws, r3, c1, -1, thenToo);
                int e2 = findBoundary(ws, r3, c2, 1, thenToo);
                // Only when the row leaves the columns as they are are its cells checked one by
                // one.
                if (s2 == c1 && e2 == c2)
                {
                    RangeIterator rangeIterator = new RangeIterator(ws, r3, c1, r3, c2, RangeIterator.IterationStartPositionEnum.TOP_LEFT, thenToo, false, false, false, false);
                    CellLocation cellLocInfo = rangeIterator.next();
                    if (cellLocInfo == null)
                    {
                        // A row with no cells at all in the span is passed over without being
                        // added to the range.
                        continue;
                    }
                    boolean clean = true;
                    for (; cellLocInfo != null; cellLocInfo = rangeIterator.next())
                    {
                        Cell cell = cellLocInfo.getCell();
                        if (cell != null)
                        {
                            // A cell inside a merge is swapped for getCellAt's cell at the same
                            // position before its value is read.
                            if (ws.isInMergedRange(cell.getRowIndex(), cell.getColumnIndex()))
                            {
                                cell = ws.getCellAt(cell.getRowIndex(), cell.getColumnIndex());
                            }
                            if (cell.getValue().getValue() != null)
                            {
                                // A value moves the scan ahead by the first entry of getMergeSpan
                                // minus one, in the scan direction.
                                r3 += (ws.getMergeSpan(cell)[0] - 1) * t;
                                clean = false;
                            }
                        }
                    }
                    if (clean)
                    {
                        break;
                    }
                }
                else
                {
                    // Rows that reach wider extend the columns and are included in the range.
                    c1 = s2;
                    c2 = e2;
                }
                // Rows reached here are taken into the range, clamped to 0 and MAX_ROW_INDEX.
                if (d == 0)
                {
                    r1 = Math.max(0, r3);
                }
                else
                {
                    r2 = Math.min(Worksheet.MAX_ROW_INDEX, r3);
                }
            }
        }
        return new CellRange(ws.getSheetKey(), r1, c1, r2, c2);
    }

    /**
     * Range2 counterpart of addMergedRange with the same rules; containment is tested with
     * containsCellAt against each range's sheet.
     */
    public static boolean addMergedCellRange(final Range2 range, final List<Range2> list)
    {
        final Worksheet sheet = range.getSheet();
        int startRow = range.getStartRow();
        int startColumn = range.getStartColumn();
        int endRow = range.getEndRow();
        int endColumn = range.getEndColumn();
        for (int size = list.size(), index = 0; index < size; ++index)
        {
            final Range2 selectedRegion = list.get(index);
            final Worksheet regionsheet = selectedRegion.getSheet();
            int r1 = selectedRegion.getStartRow();
            int c1 = selectedRegion.getStartColumn();
            int r2 = selectedRegion.getEndRow();
            int c2 = selectedRegion.getEndColumn();
            if (selectedRegion.containsCellAt(sheet, startRow, startColumn) && selectedRegion.containsCellAt(sheet, endRow, endColumn))
            {
                return true;
            }
            if (range.containsCellAt(regionsheet, r1, c1) && range.containsCellAt(regionsheet, r2, c2))
            {
                list.remove(index);
                --index;
                size = list.size();
            }
            else if (startColumn == c1 && endColumn == c2)
            {
                if (endRow >= r1 - 1 && endRow <= r2)
                {
                    list.remove(index);
                    addMergedCellRange(new Range2(range.getSheet(), startRow, startColumn, r2, endColumn), list);
                    return true;
                }
                if (startRow <= r2 + 1 && startRow >= r1)
                {
                    list.remove(index);
                    addMergedCellRange(new Range2(range.getSheet(), r1, startColumn, endRow, endColumn), list);
                    return true;
                }
            }
            else if (startRow == r1 && endRow == r2)
            {
                if (endColumn >= c1 - 1 && endColumn <= c2)
                {
                    list.remove(index);
                    addMergedCellRange(new Range2(range.getSheet(), startRow, startColumn, endRow, c2), list);
                    return true;
                }
                if (startColumn <= c2 + 1 && startColumn >= c1)
                {
                    list.remove(index);
                    addMergedCellRange(new Range2(range.getSheet(), startRow, c1, endRow, endColumn), list);
                    return true;
                }
            }
        }
        list.add(range);
        return false;
    }

    /**
     * Finds the block around (r, c) with findContiguousRange, then trims blank columns from both
     * sides by looking at the block's first row only, keeping at least one column. Example: a
     * block over columns 2..8 whose first row holds values at 4 and 6 trims to 4..6. The reads use
     * getOrCreateCell, so the scan may create cells.
     */
    public static CellRange getTrimmedRange(Worksheet ws, int r, int c)
    {
        final CellRange st = findContiguousRange(ws, r, c, r, c, false);
        int r2 = st.getFirstCol();
        int newStart = st.getFirstRow();
        int newEnd = st.getLastRow();
        for (; newStart < newEnd; ++newStart)
        {
            final Cell cell = ws.getOrCreateCell(r2, newStart);
            if (cell != null && cell.getValue().getValue() != null)
            {
                break;
            }
        }
        for (; newEnd > newStart; --newEnd)
        {
            final Cell cell = ws.getOrCreateCell(r2, newEnd);
            if (cell != null && cell.getValue().getValue() != null)
            {
                break;
            }
        }
        return new CellRange(ws.getSheetKey(), r2, newStart, st.getLastCol(), newEnd);
    }

    /**
     * Folds the ranges one by one into a new list with addMergedCellRange.
     */
    public static List mergeCellRanges(final Collection<Range2> ranges)
    {
        final List<Range2> mergedRanges = new ArrayList<Range2>();
        for (Range2 range : ranges)
        {
            addMergedCellRange(range, mergedRanges);
        }
        return mergedRanges;
    }

    /**
     * Steps from column c in direction t while the next column is valid and not blank, and returns
     * the last column reached. Example: c = 3 and t = 1 with values in columns 4 and 5 and column
     * 6 blank return 5; a blank neighbour returns c itself. An exception stops the walk at the
     * column reached so far.
     */
    public static int findBoundary(final Worksheet ws, int r, int c, int t, boolean thenToo)
    {
        try
        {
            while (true)
            {
                int c2 = c + t;
                if (!CellReferenceUtils.isValidColumn(c2) || isRangeBlank(ws, r, c2, thenToo))
                {
                    return c;
                }
                c = c2;
            }
        }
        catch (Exception ex)
        {
        }
        return c;
    }

    /**
     * Moves the first value found in top-left order within the block to the cell at (rs, cs) with
     * a CutPaste. Nothing happens when the block has no value or the value is already there.
     */
    public static void cutPasteCell(final Worksheet ws, int rs, int cs, int re, int ce)
    {
        RangeIterator rangeIterator = new RangeIterator(ws, rs, cs, re, ce, RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, true, false, true, false);
        CellLocation loc;
        // find the first cell that holds a value
        do
        {
            if (!rangeIterator.hasNext())
            {
                loc = null;
                break;
            }
            loc = rangeIterator.next();
        }
        while (loc.getCell() == null || CellValue.undefinedValue.equals(loc.getCell().getValue()));
        if (loc != null && (loc.getRow() != rs || loc.getColumn() != cs))
        {
            new CutPaste(new Range2(ws, loc.getRow(), loc.getColumn(), loc.getRow(), loc.getColumn()), ws.getOrCreateCell(rs, cs)).execute();
        }
    }

    /**
     * Collects the string nodes below rangeNode depth-first in child order; any other child must
     * be a RangeNode.
     */
    public static List<StringNode> collectFormulaNodes(final RangeNode rangeNode)
    {
        final List<StringNode> nodeList = new ArrayList<StringNode>();
        for (int i = 0; i < rangeNode.jjtGetNumChildren(); ++i)
        {
            final Node child = rangeNode.jjtGetChild(i);
            if (child instanceof StringNode)
            {
                nodeList.add((StringNode) child);
            }
            else
            {
                nodeList.addAll(collectFormulaNodes((RangeNode) child));
            }
        }
        return nodeList;
    }

    /**
     * Counts how many of the node's two endpoints, from 0 to 2, resolve outside range relative to
     * cell.
     */
    public static int countOutsideNodes(RangeNode node, Cell cell, final Range2 range)
    {
        return (isOutsideRange((StringNode) node.jjtGetChild(0), cell, range) ? 1 : 0) + (isOutsideRange((StringNode) node.jjtGetChild(1), cell, range) ? 1 : 0);
    }

    /**
     * Returns the combined border when it is set and not "none"; otherwise the side named by the
     * code: 13 left, 14 right, 16 top, 17 bottom. A null style gives null for any code, and an
     * unknown code with a style throws.
     */
    private static String getBorderValue(final CellStyle2 style, int borderType)
    {
        if (style != null)
        {
            String border = style.getBorder();
            if (!isNoneOrNull(border))
            {
                return border;
            }
            switch (borderType)
            {
                case 13:
                {
                    return style.getBorderLeft();
                }
                case 14:
                {
                    return style.getBorderRight();
                }
                case 16:
                {
                    return style.getBorderTop();
                }
                case 17:
                {
                    return style.getBorderBottom();
                }
                default:
                {
                    throw new IllegalArgumentException("borderType cannot be " + borderType);
                }
            }
        }
        return null;
    }

    /**
     * Records the block as protected with settings. The sheet's protected ranges are updated
     * first, then the block is added to the list stored under a new Protection. An existing list
     * is reused only if the map matches the new key to a stored one.
     */
    public static void protectRange(Worksheet workSheet, int startRow, int startColumn, int endRow, int endColumn, final EnumMap settings)
    {
        workSheet.getWorkbook().setValidationsDirty(true);
        final Range2 range = new Range2(workSheet, startRow, startColumn, endRow, endColumn);
        workSheet.updateProtectedRanges(range);
        final Protection protection = new Protection(settings);
        List<Range2> protectedRanges = (List<Range2>) workSheet.getProtectedRanges().get(protection);
        if (protectedRanges == null)
        {
            protectedRanges = new ArrayList<Range2>();
            workSheet.getProtectedRanges().put(protection, protectedRanges);
        }
        protectedRanges.add(range);
    }

    /**
     * Resolves both endpoints with FormulaUtil.resolveColumn and returns child 0 only when its
     * result is strictly greater, so ties go to child 1.
     */
    public static StringNode getGreaterRowNode(final RangeNode node, final int row) throws FormulaException
    {
        final int col1 = FormulaUtil.resolveColumn((StringNode) node.jjtGetChild(0), row);
        final int col2 = FormulaUtil.resolveColumn((StringNode) node.jjtGetChild(1), row);
        return (col1 > col2) ? (StringNode) node.jjtGetChild(0) : (StringNode) node.jjtGetChild(1);
    }

    /**
     * Writes the facing side on the cells just outside the block: bottom on the row above, right
     * on the column to the left, top on the row below, left on the column to the right. Code 25
     * does all four, while codes 16, 13, 17 and 14 do one each. A side at the sheet's edge is
     * skipped, so code 16 with r1 = 0 writes nothing.
     */
    private static void applyEdgeBorders(Worksheet sheet, int r1, int c1, int r2, int c2, int borderType, final String cellStyleValue)
    {
        if (borderType == 25 || borderType == 16)
        {
            if (r1 > 0)
            {
                applyCellStyleValue(sheet, r1 - 1, c1, r1 - 1, c2, "CellStyle", "borderBottom", cellStyleValue);
            }
        }
        if (borderType == 25 || borderType == 13)
        {
            if (c1 > 0)
            {
                applyCellStyleValue(sheet, r1, c1 - 1, r2, c1 - 1, "CellStyle", "borderRight", cellStyleValue);
            }
        }
        if (borderType == 25 || borderType == 17)
        {
            if (r2 < Worksheet.MAX_ROW_INDEX)
            {
                applyCellStyleValue(sheet, r2 + 1, c1, r2 + 1, c2, "CellStyle", "borderTop", cellStyleValue);
            }
        }
        if (borderType == 25 || borderType == 14)
        {
            if (c2 < Worksheet.MAX_COLUMN_INDEX)
            {
                applyCellStyleValue(sheet, r1, c2 + 1, r2, c2 + 1, "CellStyle", "borderLeft", cellStyleValue);
            }
        }
    }

    /**
     * Intersects the block with each pending range of the sheet and returns the overlaps as Range2
     * values; pending ranges that miss the block add nothing.
     */
    public static List getRangesIntersecting(final Worksheet sheet, final int r1, final int c1, final int r2, final int c2)
    {
        final List<Range2> rangeList = new ArrayList<Range2>();
        CellRange rRange = new CellRange(sheet.getSheetKey(), r1, c1, r2, c2);
        for (Range2 r3 : (List<Range2>) sheet.getPendingRanges())
        {
            CellRange intersection = intersectRanges(rRange, r3.toReference());
            if (intersection != null)
            {
                rangeList.add(new Range2(sheet, intersection.getFirstCol(), intersection.getFirstRow(), intersection.getLastCol(), intersection.getLastRow()));
            }
        }
        return rangeList;
    }

    /**
     * Sets one border code to cellStyleValue on every cell of the block, keeps each cell's other
     * three borders and restyles through applyStyleWithCache. thenToo decides whether runs
     * crossing the block edge are cut; the per-column and per-row callers pass false.
     */
    private static void applyBorderValueToRange(final HashMap staleMap, int type, Worksheet sheet, int r1, int c1, int r2, int c2, int borderType, String cellStyleValue, boolean thenToo)
    {
        Row currentRow;
        for (int ri = r1; ri <= r2; ri += currentRow.getRepeatCount() - 1 + 1)
        {
            currentRow = sheet.getOrCreateRow(ri);
            if (thenToo && currentRow.getRepeatCount() + ri - 1 > r2)
            {
                sheet.getOrCreateRow(r2 + 1);
            }
            Cell currentCell;
            for (int ci = c1; ci <= c2; ci += currentCell.getOffset() - 1 + 1)
            {
                currentCell = sheet.getOrCreateCell(ri, ci);
                if (thenToo && currentCell.getOffset() + ci - 1 > c2)
                {
                    sheet.getOrCreateCell(ri, c2 + 1);
                }
                final CellImpl newCell = (CellImpl) currentCell;
                final CellStyle2 oldStyle = newCell.getStyleNoClone();
                String bbor = getBorderValue(oldStyle, 16);
                String tor = getBorderValue(oldStyle, 17);
                String bor = getBorderValue(oldStyle, 13);
                String rbor = getBorderValue(oldStyle, 14);
                // only the first cell of each run keeps its old style
                boolean isSingle;
                // Per-column units (150) pass the old style on the block's first row, per-row
                // units (151) on its first column, and whole blocks only on the top-left cell;
                // every other cell passes null.
                if (type == 150)
                {
                    isSingle = (ri == r1);
                }
                else if (type == 151)
                {
                    isSingle = (ci == c1);
                }
                else
                {
                    isSingle = (ri == r1 && ci == c1);
                }
                switch (borderType)
                {
                    case 13:
                    {
                        bor = cellStyleValue;
                        break;
                    }
                    case 14:
                    {
                        rbor = cellStyleValue;
                        break;
                    }
                    case 16:
                    {
                        bbor = cellStyleValue;
                        break;
                    }
                    case 17:
                    {
                        tor = cellStyleValue;
                        break;
                    }
                    default:
                    {
                        throw new IllegalArgumentException("borderType cannot be " + borderType);
                    }
                }
                // The border arguments follow codes 16, 17, 13 and 14, in that order.
                newCell.applyStyleWithCache(staleMap, isSingle ? oldStyle : null, bbor, tor, bor, rbor);
            }
        }
    }

    /**
     * Sums getRowCount over the ranges, counting each start column once; a later range with an
     * already seen start column is skipped.
     */
    public static int countColumnWidth(final List<Range2> ranges)
    {
        final Set<Integer> columns = new HashSet<Integer>();
        int count = 0;
        for (final Range2 range : ranges)
        {
            if (!columns.contains(range.getStartColumn()))
            {
                count += range.getRowCount();
                columns.add(range.getStartColumn());
            }
        }
        return count;
    }

    /**
     * Single-property form of applyStyleToRange over columns fromCol..toCol.
     */
    public static void applyStyleValue(Worksheet sheet, int fromCol, int toCol, String styleId, String propertyName, String cellStyleValue)
    {
        final List<String> styleIds = new ArrayList<String>();
        styleIds.add(styleId);
        final List<String> propertyNames = new ArrayList<String>();
        propertyNames.add(propertyName);
        final List<String> cellStyleValues = new ArrayList<String>();
        cellStyleValues.add(cellStyleValue);
        applyStyleToRange(sheet, fromCol, toCol, styleIds, propertyNames, cellStyleValues);
    }

    /**
     * Lists column headers covering from..to, cutting repeated headers at both edges so each lies
     * inside the range. Columns from the last column onward come back as one header at lim + 1,
     * repeated to - lim times.
     */
    public static List<ColumnHeader> getColumnsInRange(Worksheet workSheet, int from, int to)
    {
        final List<ColumnHeader> infos = new ArrayList<ColumnHeader>();
        int lim = Math.min(to, Math.max(from, workSheet.getLastColumn() - 1));
        ColumnHeader currentInfo;
        for (int ci = from; ci <= lim; ci += currentInfo.getRepeatCount() - 1 + 1)
        {
            currentInfo = workSheet.getColumnInfo(ci);
            if (currentInfo == null)
            {
                ColumnHeader pInfo = null;
                for (int prev = ci - 1; prev >= 0; --prev)
                {
                    pInfo = workSheet.getColumnInfo(prev);
                    if (pInfo != null)
                    {
                        break;
                    }
                }
                // A column inside an earlier header's run is split out; one in a gap gets a header
                // whose repeat count is the number of empty header slots up to to.
                if (pInfo != null && pInfo.getRepeatCount() > ci - pInfo.getColumn().getIndex())
                {
                    currentInfo = workSheet.getOrCreateColumnInfo(ci);
                }
                else
                {
                    final int size = ListUtil.countLeadingNulls(workSheet.getColumnInfos(), ci, to);
                    currentInfo = workSheet.getOrCreateColumnInfo(ci);
                    currentInfo.setRepeatCount(size);
                }
            }
            if (currentInfo.getRepeatCount() > to - ci + 1)
            {
                workSheet.getOrCreateColumnInfo(to + 1);
            }
            infos.add(currentInfo);
        }
        if (to > lim)
        {
            final ColumnHeader colAfter = workSheet.getOrCreateColumnInfo(lim + 1);
            colAfter.setRepeatCount(to - lim);
            infos.add(colAfter);
        }
        return infos;
    }

    /**
     * Applies style properties to whole columns: headers get the new style, and the stored cells
     * of those columns on all stored rows are brought in line. Visible cells with their own style
     * are restyled and visible unstyled cells drop their style name. Unstyled cells on hidden rows
     * get the style their column had before, or "Default".
     */
    public static void applyStyleToRange(Worksheet sheet, int startColumn, int endColumn, List<String> styleId, List<String> propertyName, List<String> cellStyleValue)
    {
        sheet.setDirty(true);
        final HashMap<String, String> oldMap = new HashMap<String, String>();
        // Holds each column's style from before the change, keyed by column index and recorded for
        // every column of a repeated header, for use on hidden rows.
        final Map<Integer, CellStyle2> colMap = new HashMap<Integer, CellStyle2>();
        for (ColumnHeader info : getColumnsInRange(sheet, startColumn, endColumn))
        {
            final CellStyle2 oldStyle = info.getCellStyleCopy();
            for (int i = 0; i < info.getRepeatCount(); ++i)
            {
                colMap.put(info.getColumn().getIndex() + i, oldStyle);
            }
            // Headers always end with a style, built from scratch if they have none, because
            // applyOccured is passed as true.
            applyStyleToCellOrRow(info, oldMap, styleId, propertyName, cellStyleValue, true);
        }
        int lim = sheet.getRowLimit();
        int lim2 = sheet.getLastColumn();
        for (int ri = 0; ri < lim; ++ri)
        {
            final Row currentRow = sheet.getRowAt(ri);
            if (currentRow == null)
            {
                continue;
            }
            Cell currentCell;
            // The cell walk is bounded by the sheet's last column, at least startColumn and at
            // most endColumn.
            int rpLim = Math.min(endColumn, Math.max(startColumn, lim2 - 1));
            for (int ci2 = startColumn; ci2 <= rpLim; ci2 += currentCell.getOffset() - 1 + 1)
            {
                currentCell = sheet.getExistingCell(ri, ci2);
                if (currentCell == null)
                {
                    Cell pCell = null;
                    for (int prev = ci2 - 1; prev >= 0; --prev)
                    {
                        pCell = sheet.getExistingCell(ri, prev);
                        if (pCell != null)
                        {
                            break;
                        }
                    }
                    if (pCell != null && pCell.getOffset() > ci2 - pCell.getColumnIndex())
                    {
                        currentCell = sheet.getOrCreateCell(ri, ci2);
                    }
                    else
                    {
                        final int size2 = ListUtil.countLeadingNulls(currentRow.getCells(), ci2, endColumn);
                        currentCell = sheet.getOrCreateCell(ri, ci2);
                        currentCell.setDecimalPlaces(size2);
                    }
                }
                if (currentCell.getOffset() > endColumn - ci2 + 1)
                {
                    sheet.getOrCreateCell(ri, endColumn + 1);
                }
                if (currentCell.getStyleName() != null)
                {
                    if (currentRow.getVisibility() == null || "visible".equals(currentRow.getVisibility()))
                    {
                        // applyOccured is true only for cells whose style name is "Default".
                        applyStyleToCellOrRow(currentCell, oldMap, styleId, propertyName, cellStyleValue, currentCell.getStyleName().equals("Default"));
                    }
                }
                else if (currentRow.getVisibility() == null || "visible".equals(currentRow.getVisibility()))
                {
                    ((CellImpl) currentCell).setStyleNameInternal(null, false);
                }
                else
                {
                    // hidden rows keep the column's previous style
                    final CellStyle2 rStyle = colMap.get(ci2);
                    if (rStyle == null)
                    {
                        ((CellImpl) currentCell).setStyleNameInternal("Default", false);
                    }
                    else
                    {
                        // The column's old style is registered again if the workbook lacks it
                        // under that name, so the name set on the cell resolves.
                        if (sheet.getWorkbook().getCellStyle(rStyle.getStyleName()) == null)
                        {
                            sheet.getWorkbook().addCellStyleEntry(rStyle);
                        }
                        ((CellImpl) currentCell).setStyleNameInternal(rStyle.getStyleName(), false);
                    }
                }
            }
            ri += currentRow.getRepeatCount() - 1;
        }
        // As in applyStyleToCells, rows from the row limit to 65535 end up as one repeated row.
        if (lim < 65536)
        {
            final Row lastRow = sheet.getOrCreateRow(lim);
            lastRow.setRepeatCount(65536 - lim);
        }
    }

    /**
     * Direction in which getShiftedRange extends a one-row or one-column node.
     */
    public enum Orientation
    {
        VERTICAL, HORIZONTAL
    }

    /**
     * Corners reported by getCornerVertices.
     */
    public enum RangeVertex
    {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * Sides reported by getBorderEdges.
     */
    public enum RangeEdge
    {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Combines small ranges into larger rectangles. Ranges sorted by start row, then start column,
     * are first joined along each row, then stacked onto a block ending on the row above with the
     * same columns. Example: cells (0,0), (0,1), (1,0) and (1,1) yield one block over rows 0..1,
     * columns 0..1.
     */
    public static class MergedRangeBuilder
    {
        /**
         * Sheet used to name the blocks in toSheetRegions and toCellRanges.
         */
        Worksheet sheet = null;
        /**
         * The bounds of block i sit at index i of these four lists.
         */
        List<Integer> startRows = new ArrayList<Integer>();
        List<Integer> startCols = new ArrayList<Integer>();
        List<Integer> endRows = new ArrayList<Integer>();
        List<Integer> endCols = new ArrayList<Integer>();

        public MergedRangeBuilder(final Worksheet sheet, final Collection<SheetRange> ranges)
        {
            this.sheet = sheet;
            // Sorting by start row, then start column, puts the ranges of one row next to each
            // other from left to right.
            final List<SheetRange> sortedRanges = ranges.stream().sorted((r1, r2) ->
            {
                int r3 = r1.startRowIndex;
                int r4 = r2.startRowIndex;
                if (r3 == r4)
                {
                    r3 = r1.startColIndex;
                    r4 = r2.startColIndex;
                }
                if (r3 > r4)
                {
                    return 1;
                }
                if (r3 < r4)
                {
                    return -1;
                }
                return 0;
            }).collect(Collectors.toList());
            for (int ri = 0; ri < sortedRanges.size(); ++ri)
            {
                final SheetRange startRange = sortedRanges.get(ri);
                int startRow = startRange.startRowIndex;
                int startCol = startRange.startColIndex;
                int endRow = startRange.endRowIndex;
                int endCol = startRange.endColIndex;
                // join the following ranges that continue on the same row
                while (ri < sortedRanges.size() - 1)
                {
                    final SheetRange thisRange = sortedRanges.get(ri + 1);
                    // Joining needs the next range to start on the same row right after endCol;
                    // the joined run keeps the first range's rows.
                    if (thisRange.startColIndex != endCol + 1 || thisRange.startRowIndex != startRow)
                    {
                        break;
                    }
                    endCol = thisRange.endColIndex;
                    ++ri;
                }
                // extend a block that ends on the previous row with the same columns
                boolean clubbed = false;
                // Only blocks whose end row is startRow - 1 are candidates, searched between the
                // first and last occurrence of that value.
                int extIndex = this.endRows.indexOf(startRow - 1);
                if (extIndex != -1)
                {
                    final int lastIndex = this.endRows.lastIndexOf(startRow - 1);
                    for (int ind = extIndex; ind <= lastIndex; ++ind)
                    {
                        // A block is extended only if its columns equal the joined run's exactly;
                        // otherwise a new block is started.
                        if (this.startCols.get(ind) == startCol && this.endCols.get(ind) == endCol && this.endRows.get(ind) == startRow - 1)
                        {
                            clubbed = true;
                            extIndex = ind;
                            break;
                        }
                    }
                }
                if (clubbed)
                {
                    this.endRows.set(extIndex, endRow);
                }
                else
                {
                    this.startRows.add(startRow);
                    this.startCols.add(startCol);
                    this.endRows.add(endRow);
                    this.endCols.add(endCol);
                }
            }
        }

        /**
         * Turns each cell into a range covering its row repeat run and its column offset, taking
         * the sheet from the first cell; the list must be non-empty.
         */
        public MergedRangeBuilder(final List<Cell> cellList)
        {
            this(cellList.get(0).getRow().getSheet(), cellList.stream().map((c) -> new SheetRange(c.getRowIndex(), c.getColumnIndex(), c.getRowIndex() + c.getRow().getRepeatCount() - 1, c.getColumnIndex() + c.getOffset() - 1)).collect(Collectors.toList()));
        }

        /**
         * Blocks as CellRange values under the sheet key, in creation order.
         */
        public List toSheetRegions()
        {
            final List regions = new ArrayList();
            for (int ri = 0; ri < this.startRows.size(); ++ri)
            {
                regions.add(new CellRange(this.sheet.getSheetKey(), this.startRows.get(ri), this.startCols.get(ri), this.endRows.get(ri), this.endCols.get(ri)));
            }
            return regions;
        }

        /**
         * Blocks as Range2 values on the builder's sheet, in creation order.
         */
        public List toCellRanges()
        {
            final List regions = new ArrayList();
            for (int i = 0; i < this.startRows.size(); ++i)
            {
                regions.add(new Range2(this.sheet, this.startRows.get(i), this.startCols.get(i), this.endRows.get(i), this.endCols.get(i)));
            }
            return regions;
        }
    }

    /**
     * Immutable rectangle of row and column indices, stored with its corners ordered so the start
     * never exceeds the end. Example: (5, 2, 1, 7) becomes rows 1..5, columns 2..7.
     */
    public static class SheetRange
    {
        private final int startRowIndex;
        private final int startColIndex;
        private final int endRowIndex;
        private final int endColIndex;

        public SheetRange(final int r1, final int c1, final int r2, final int c2)
        {
            this.startRowIndex = Math.min(r1, r2);
            this.startColIndex = Math.min(c1, c2);
            this.endRowIndex = Math.max(r1, r2);
            this.endColIndex = Math.max(c1, c2);
        }

        public int getEndCol()
        {
            return this.endColIndex;
        }

        public int getStartRowIndex()
        {
            return this.startRowIndex;
        }

        public int getStartColIndex()
        {
            return this.startColIndex;
        }

        public int getEndRowIndex()
        {
            return this.endRowIndex;
        }

        /**
         * Equal when the class is exactly the same and all four bounds match.
         */
        @Override
        public boolean equals(final Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null)
            {
                return false;
            }
            if (this.getClass() != o.getClass())
            {
                return false;
            }
            final SheetRange other = (SheetRange) o;
            return this.startRowIndex == other.startRowIndex && this.startColIndex == other.startColIndex && this.endRowIndex == other.endRowIndex && this.endColIndex == other.endColIndex;
        }

        public int getEndRow()
        {
            return this.endRowIndex;
        }

        public int getStartCol()
        {
            return this.startColIndex;
        }

        public int getStartRow()
        {
            return this.startRowIndex;
        }

        /**
         * Combines the four bounds, so ranges that are equal under equals hash alike.
         */
        @Override
        public int hashCode()
        {
            int hash = 3;
            hash = 59 * hash + this.startRowIndex;
            hash = 59 * hash + this.startColIndex;
            hash = 59 * hash + this.endRowIndex;
            hash = 59 * hash + this.endColIndex;
            return hash;
        }

        @Override
        public String toString()
        {
            return "SheetRange{startRowIndex=" + this.startRowIndex + ", startColIndex=" + this.startColIndex + ", endRowIndex=" + this.endRowIndex + ", endColIndex=" + this.endColIndex + "}";
        }
    }

    /**
     * Column-only part of a parsed range string, compared by value.
     */
    public static class ColumnIndex
    {
        private final int column;

        public ColumnIndex(final int column)
        {
            this.column = column;
        }

        public int getColumn3()
        {
            return this.column;
        }

        @Override
        public boolean equals(final Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null)
            {
                return false;
            }
            if (this.getClass() != o.getClass())
            {
                return false;
            }
            final ColumnIndex other = (ColumnIndex) o;
            return this.column == other.column;
        }

        @Override
        public int hashCode()
        {
            int hash = 7;
            hash = 97 * hash + this.column;
            return hash;
        }
    }

    /**
     * Row-only part of a parsed range string, compared by value.
     */
    public static class RowIndex
    {
        private final int row;

        public RowIndex(final int row)
        {
            this.row = row;
        }

        public int getRow3()
        {
            return this.row;
        }

        @Override
        public boolean equals(final Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null)
            {
                return false;
            }
            if (this.getClass() != o.getClass())
            {
                return false;
            }
            final RowIndex other = (RowIndex) o;
            return this.row == other.row;
        }

        @Override
        public int hashCode()
        {
            int hash = 7;
            hash = 97 * hash + this.row;
            return hash;
        }
    }

    /**
     * Cell part of a parsed range string, with value equality on row and column.
     */
    public static class CellPosition
    {
        private final int row;
        private final int column;

        public CellPosition(final int row, final int column)
        {
            this.row = row;
            this.column = column;
        }

        /**
         * Position taken from a cell's row and column index.
         */
        public static CellPosition fromCell(final Cell cell)
        {
            return new CellPosition(cell.getRowIndex(), cell.getColumnIndex());
        }

        public int getColumn2()
        {
            return this.column;
        }

        public int getRow2()
        {
            return this.row;
        }

        @Override
        public boolean equals(final Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null)
            {
                return false;
            }
            if (this.getClass() != o.getClass())
            {
                return false;
            }
            final CellPosition other = (CellPosition) o;
            return this.row == other.row && this.column == other.column;
        }

        @Override
        public int hashCode()
        {
            int hash = 7;
            hash = 67 * hash + this.row;
            hash = 67 * hash + this.column;
            return hash;
        }
    }
}
