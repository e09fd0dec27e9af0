/*
 * Moves a block of cells to a new anchor cell and rewrites everything in the workbook that
 * referred to the moved block: dependent formulas, non-constant named ranges, formula-based
 * conditional formats and validation conditions, content validations and sparkline sources. The
 * constructor fixes one source and one target range. prepareTargetWorkbook runs
 * updateCutReferences, keeping its returned cells in updatedCells, and then updateSparklines.
 * pasteCell and pasteRangeContent carry content, validations and sizes, and finishPaste updates
 * dependents, saves overlap borders, processes the uncovered source cells and redraws the borders.
 * Formula rewriting goes adjustExpression, adjustNodeReferences, then adjustReferenceNode or
 * adjustRangeFunction, each feeding a two-operand RangeNode to adjustRangeOperands.
 */
package com.adventnet.zoho.websheet.model.paste;

import ast.CellReferenceNode;
import ast.StringNode;

import app.formula.ast.RangeNode;

import app.paste.ClipboardCellPaste;
import app.paste.SparklinePasteAction;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.VisibleRangeIndex;

import app.sheet.format.CellStyle2;
import app.sheet.format.ConditionalCellStyle;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.ConditionalStyle;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.RangeList2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.ValidationCondition;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.paste.pastetype.Paste;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.google.common.collect.Table;
import com.google.common.collect.HashBasedTable;
import com.singularsys.jep.parser.Node;

import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CutPaste extends PasteAction {

    /**
     * Raw list of the cells returned by updateCutReferences; it is filled in prepareTargetWorkbook
     * and read in finishPaste, where each entry is cast to CellImpl to update its dependents, so
     * it must hold only Cell objects.
     */
    List updatedCells = new ArrayList();

    /**
     * Builds a single source and target pair: the target starts at pTargetCell, is as wide as the
     * source, and is as tall as the source's visible row count measured from the target row.
     */
    public CutPaste(Range2 pSourceRange, Cell pTargetCell) {
        // Height is measured in visible rows, not raw rows: a source of rows 10 to 14 with one
        // hidden row gives a count of 4, and getVisibleRowEnd turns that count into an end row on
        // the target sheet starting at the target row.
        int endRow = RangeUtil.getVisibleRowEnd(pTargetCell.getRow().getSheet(), pTargetCell.getRowIndex(), RangeUtil.countVisibleRows(pSourceRange.getSheet(), pSourceRange.getStartRow(), pSourceRange.getEndRow()));
        // Width is not adjusted for hidden columns: a source spanning columns 2 to 4 (3 columns)
        // pasted at column 5 ends at column 5 + 3 - 1 = 7.
        int endColumn = pTargetCell.getColumnIndex() + pSourceRange.getColumnCount() - 1;
        currentSource = pSourceRange;
        currentTarget = new Range2(pTargetCell.getRow().getSheet(), pTargetCell.getRowIndex(), pTargetCell.getColumnIndex(), endRow, endColumn);
        sources = Arrays.asList(new Range2[]{currentSource});
        targets = Arrays.asList(new Range2[]{currentTarget});
        // Paste type is always ALL for a cut, so every entity kind is carried to the target.
        pasteSpecialType = PasteSpecialEnum.ALL;
        // These per-sheet visible-range indices are passed on to SparklinePasteAction in
        // copyStyles and to RangeUtil.getRowEnd in pasteRangeContent.
        sourceIndex = VisibleRangeIndex.forSheet(pSourceRange.getSheet());
        targetIndex = VisibleRangeIndex.forSheet(currentTarget.getSheet());
    }

    /**
     * Rewrites all references affected by moving pSourceRange to pTargetRange and returns the
     * cells whose formulas or named-range use changed. It works in four passes: dependent cells,
     * non-constant named ranges, conditional style objects on every sheet, then the source sheet's
     * content validations. A failing adjustment is logged and leaves that item as it was; the pass
     * still continues with the next item.
     */
    public static List updateCutReferences(Range2 pSourceRange, Range2 pTargetRange, boolean move) {
        Worksheet lSourceSheet = pSourceRange.getSheet();
        Worksheet lTargetSheet = pTargetRange.getSheet();
        List cells = new ArrayList();
        // Dependents are gathered for both the source and the target, so formulas pointing at
        // cells that the move will overwrite are also rewritten.
        Collection dependants = Worksheet.collectDependents(pSourceRange, pTargetRange);
        for (Cell lCell : (Collection<Cell>) dependants) {
            try {
                // The force flag is true for a dependent outside the source, because such a cell
                // stays put and every reference into the moved block must follow it. A dependent
                // inside the source moves with the block, so only its references to cells outside
                // the source are rewritten.
                Expression adjustExpression = adjustExpression(lCell.getExpression(), lCell, pSourceRange, pTargetRange, !pSourceRange.containsCell(lCell), move);
                // The content length and sheet index are read before setExpression and handed back
                // through setPosition afterwards, so the cell keeps these values across the
                // expression swap.
                int m_cnt = lCell.getContentLength();
                int iSheetIndex = lCell.getSheetIndex();
                lCell.setExpression(adjustExpression, false);
                lCell.setPosition(m_cnt, iSheetIndex);
            }catch (EvalSkipException ex) {
                logger.log(Level.INFO, "################ JepException in formula : ", ex);
            }
        }
        // Every dependent is returned, including ones whose expression came back unchanged.
        cells.addAll(dependants);
        List<NamedFormulaRange> ranges = new ArrayList<>();
        // Named ranges are walked by index, and the replacements are applied only after this loop
        // so the list being indexed is not changed while it is read.
        for(int i = 0; i < lSourceSheet.getWorkbook().getNamedRanges().size(); i++) {
            NamedFormulaRange lNamedRange = (NamedFormulaRange) lSourceSheet.getWorkbook().getNamedRanges().get(i);
            // Constant names hold no cell references, so there is nothing to shift.
            if(lNamedRange.isConstant()) {
                continue;
            }
            try{
                // A name has no home cell, so it is adjusted relative to a throwaway cell at row
                // 0, column 0 of the source sheet; force is true because a name never moves with
                // the block.
                Expression adjustExpression = adjustExpression(lNamedRange, new CellImpl(new Row(lSourceSheet, 0), new Column(lSourceSheet, 0)), pSourceRange, pTargetRange, true, move);
                if(adjustExpression!=lNamedRange) {
                    ranges.add(new NamedFormulaRange(lNamedRange.getName(), adjustExpression.getNode()));
                }
            }catch (EvalSkipException ex) {
                logger.log(Level.INFO, "################ JepException in formula : ", ex);
            }
        }
        // Each adjusted name replaces the old one in the workbook, and the cells that
        // replaceNamedRange reports are added to the result.
        for(NamedFormulaRange newNamedRange : ranges) {
            List list = lSourceSheet.getWorkbook().replaceNamedRange(newNamedRange, newNamedRange, false);
            for(Cell lCell : (List<Cell>)list) {
                // Cells lying in the target but not in the source are left out of the result list.
                if(pTargetRange.containsCell(lCell) && !pSourceRange.containsCell(lCell)) {
                    continue;
                }
                cells.add(lCell);
            }
        }
        // Conditional formats on every sheet are checked, because a rule on any sheet may refer to
        // the moved cells.
        for (Worksheet lSheet : lSourceSheet.getWorkbook().getSheets()) {
            // Extra rules created by splitting a validation-type style are queued here per sheet
            // and added only after this sheet's style objects have all been visited.
            Map<ValidationCondition, List<Range2>> newStyles = new HashMap<ValidationCondition, List<Range2>>();
            Collection<ConditionalStyleObject> styleObjectList = lSheet.getConditionalStyleObjects().values();
            Iterator<ConditionalStyleObject> iterator = styleObjectList.iterator();
            while (iterator.hasNext()) {
                ConditionalStyleObject conditionalStyleObject = iterator.next();
                ConditionalStyle conditionalStyle = conditionalStyleObject.getConditionalStyle();
                // For a ValidationCondition style, the style's ranges are cut against the source
                // and then the target by mergeWithIntersections, each piece's condition is
                // adjusted relative to its top-left cell, and pieces yielding equal conditions are
                // grouped under one map key.
                if(conditionalStyle instanceof ValidationCondition) {
                    Stream stream = conditionalStyleObject.getSpecialRange().getRanges().stream();
                    List<CellRange> rangesToAdjust = (List<CellRange>) (List) stream.map((Function<Range2, CellRange>) Range2::toReference).collect(Collectors.toList());
                    // The merge runs twice, first with the source bounds and then with the target
                    // bounds, so pieces are split along both.
                    rangesToAdjust = RangeUtil.mergeWithIntersections(RangeUtil.mergeWithIntersections(rangesToAdjust, pSourceRange.toReference()), pTargetRange.toReference());
                    Map<ValidationCondition, List<Range2>> newFormatWithRanges = new HashMap<>();
                    try {
                        for(CellRange range : rangesToAdjust) {
                            // Each piece is adjusted from its own top-left cell, so relative
                            // references in the rule resolve the same way they would for that
                            // piece.
                            ValidationCondition newFormat = adjustFormatCondition((ValidationCondition)conditionalStyle, range.toRangeModel(lSheet.getWorkbook()).getStartReference().getCell(), pSourceRange, pTargetRange, move);
                            newFormatWithRanges.computeIfAbsent(newFormat, k->new ArrayList<>()).add(range.toRangeModel(lSheet.getWorkbook()));
                        }
                    }catch (EvalSkipException ex) {
                        logger.log(Level.INFO, "################ JepException in condition : ", ex);
                        continue;
                    }
                    // The existing style object is reused for whichever group the HashMap yields
                    // first; that group's ranges and condition overwrite the object's own.
                    Map.Entry<ValidationCondition, List<Range2>> entry = newFormatWithRanges.entrySet().iterator().next();
                    ValidationCondition first = entry.getKey();
                    List<Range2> list = entry.getValue();
                    conditionalStyleObject.setSpecialRange(new RangeList2(list, true));
                    conditionalStyleObject.setConditionalStyle((ConditionalCellStyle)first);
                    // Removing the reused group leaves only the extra conditions, each of which
                    // becomes a new rule on this sheet.
                    newFormatWithRanges.remove(first);
                    for(Map.Entry<ValidationCondition, List<Range2>> entrySet : newFormatWithRanges.entrySet()) {
                        ValidationCondition adjustedValidation = entrySet.getKey();
                        List<Range2> rangeList = entrySet.getValue();
                        newStyles.computeIfAbsent(adjustedValidation, k->new ArrayList()).addAll(rangeList);
                    }
                } else {
                    // For other conditional styles, only formula entries are touched: each is
                    // turned into a rule object, adjusted from a cell at row 0, column 0, and
                    // written back as text via toValueString.
                    Iterator<ConditionalFormatEntry> intervalIterator = conditionalStyle.getIntervals().iterator();
                    while (intervalIterator.hasNext()) {
                        ConditionalFormatEntry cfEntry = intervalIterator.next();
                        if (cfEntry.isFormula()) {
                            ValidationCondition oldCondition = cfEntry.createRuleObject(lSheet);
                            try {
                                ValidationCondition adjustFormatCondition = adjustFormatCondition(oldCondition, new CellImpl(new Row(lSourceSheet, 0), new Column(lSourceSheet, 0)), pSourceRange, pTargetRange, move);
                                cfEntry.setFormula(lSheet.getWorkbook(), adjustFormatCondition.toValueString(lSheet.getWorkbook()));
                            } catch(EvalSkipException ex) {
                                logger.log(Level.INFO, "################ JepException in condition : ", ex);
                            }
                        }
                    }
                }
            }
            // New rules from split validation-type styles are added only after the iteration over
            // this sheet's style objects has ended.
            for(Map.Entry<ValidationCondition, List<Range2>> entry : newStyles.entrySet()) {
                lSheet.addStyleRule(entry.getValue(), (ConditionalCellStyle)entry.getKey());
            }
        }
        // Content validations are taken only from the source sheet; the map is live, so the put
        // below writes straight into the sheet's own validations.
        Map<ContentValidation, List<Range2>> validationList = lSourceSheet.getValidations();
        Map<ContentValidation, List<Range2>> newValidationList = new HashMap<>();
        // Each validation's ranges are cut like the conditional styles above; pieces whose
        // condition comes back as the same instance stay with the original validation, and changed
        // pieces are grouped under their new condition for the target sheet.
        for(ContentValidation validation : validationList.keySet()) {
            List<Range2> oldRanges = new ArrayList<>();
            List<Range2> ranges2 = validationList.get(validation);
            List<CellRange> newValidationInfoList = RangeUtil.mergeWithIntersections(RangeUtil.mergeWithIntersections((List) ranges2.stream().map(Range2::toReference).collect(Collectors.toList()), pSourceRange.toReference()), pTargetRange.toReference());
            try {
                for(CellRange list : newValidationInfoList) {
                    // Identity comparison works because adjustFormatCondition returns the original
                    // object whenever no operand needed changing.
                    ContentValidation adjustFormatCondition = (ContentValidation) adjustFormatCondition(validation, list.toRangeModel(lSourceSheet.getWorkbook()).getStartReference().getCell(), pSourceRange, pTargetRange, move);
                    if(validation==adjustFormatCondition) {
                        oldRanges.add(list.toRangeModel(lSourceSheet.getWorkbook()));
                        continue;
                    }
                    // Each changed validation gets a random "temp"-prefixed name before it is used
                    // as a grouping key.
                    adjustFormatCondition.setName("temp"+UUID.randomUUID());
                    List<Range2> get = newValidationList.get(adjustFormatCondition);
                    if(get==null) {
                        get = new ArrayList<>();
                        newValidationList.put(adjustFormatCondition, get);
                    }
                    get.add(list.toRangeModel(lSourceSheet.getWorkbook()));
                }
            } catch(EvalSkipException ex) {
                logger.log(Level.INFO, "################ JepException in condition for Content Validation : ", ex);
                // A failure on any piece skips the whole validation, leaving its ranges and
                // condition as they were.
                continue;
            }
            // Unchanged pieces are merged back into fewer ranges and replace the validation's
            // range list; if every piece changed, the old list is left in place.
            if(!oldRanges.isEmpty()) {
                validationList.put(validation, RangeUtil.mergeCellRanges(oldRanges));
            }
            
        }
        // Each new validation is applied to its merged ranges on the target sheet, then stored in
        // that sheet's map and registered with the workbook only if its merged list is not empty.
        for(ContentValidation newValidation : newValidationList.keySet()) {
            List<Range2> list = newValidationList.get(newValidation);
            list = RangeUtil.mergeCellRanges(list);
            RangeUtil.applyValidationToRanges(lTargetSheet, list, newValidation);
            if(!list.isEmpty()) {
                lTargetSheet.getValidations().put(newValidation, list);
                lTargetSheet.getWorkbook().addValidation(newValidation);
            }
        }
        return cells;
    }
    
    /**
     * Rewrites sparkline sources on the source sheet. Each sparkline's range is walked cell by
     * cell from the top-left, and its expression is adjusted as if it lived in each cell.
     * Consecutive cells that produce an equal adjusted expression share one new SparklineSource,
     * and a change of expression closes the current entry and starts another. A final entry always
     * covers the rest, so each group's list is replaced whenever the group has sparklines.
     */
    public static void updateSparklines(Range2 pSourceRange, Range2 pTargetRange, boolean move) {
        Worksheet lSheet = pSourceRange.getSheet();
        CellRange oldRange = pSourceRange.toReference();
        List<SparklinesGroup.SparklineSource> sparklines;
        for(SparklinesGroup sparklinesGroup : lSheet.getSparklineGroups()) {
            sparklines = new ArrayList<>();
            for(SparklinesGroup.SparklineSource entry : sparklinesGroup.getSparklines()) {
                Range2 entryRange = entry.getRange();
                int startRow = entryRange.getStartRow();
                int startColumn = entryRange.getStartColumn();
                RangeIterator iterator = new RangeIterator(lSheet, entryRange.getStartRow(), entryRange.getStartColumn(), entryRange.getEndRow(), entryRange.getEndColumn(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, true);
                // lastExpression is the expression of the run being built; lastCellLocation is the
                // last cell that adjusted without error, used as the end of a closed run.
                Expression lastExpression = null;
                CellLocation lastCellLocation = null;
                while (iterator.hasNext()) {
                    try {
                        CellLocation nextLocation = iterator.next();
                        // Force is set for cells outside the source, matching the rule used for
                        // dependent cells in updateCutReferences.
                        Expression previousExpression = adjustExpression(entry.getExpression(),lSheet.getOrCreateCell(nextLocation.getColumn(), nextLocation.getRow()) , pSourceRange, pTargetRange, !pSourceRange.containsCellAt(lSheet, nextLocation.getColumn(), nextLocation.getRow()), move);
                        // The first cell seeds the run, so the first comparison always matches.
                        if (lastExpression == null) {
                            lastExpression = previousExpression;
                        }
                        if (!lastExpression.equals(previousExpression)) {
                            // Create a new entry
                            Range2 currentEntryRange = new Range2(pSourceRange.getSheet(), startRow, startColumn, lastCellLocation.getColumn(), lastCellLocation.getRow());
                            // The closed run keeps the orientation and cross-orientation of the
                            // sparkline it was split from.
                            SparklinesGroup.SparklineSource e = new SparklinesGroup.SparklineSource(lastExpression, currentEntryRange, entry.getOrientation(), entry.getCrossOrientation());
                            sparklines.add(e);
                            // Re-Initialize 'startColumn' and 'startRow'
                            startRow = nextLocation.getColumn();
                            startColumn = nextLocation.getRow();
                            lastExpression = previousExpression;
                        }
                        // Only cells that adjusted without error advance lastCellLocation, because
                        // an exception skips this line.
                        lastCellLocation = nextLocation;
                    } catch(EvalSkipException ex) {
                        logger.log(Level.INFO, "################ JepException in sparkline formula : ", ex);
                    }
                }
                // Entry-Sweep
                Range2 currentEntryRange = new Range2(pSourceRange.getSheet(), startRow, startColumn, entryRange.getEndRow(), entryRange.getEndColumn());
                SparklinesGroup.SparklineSource e = new SparklinesGroup.SparklineSource(lastExpression, currentEntryRange, entry.getOrientation(), entry.getCrossOrientation());
                sparklines.add(e);
            }
            if (!sparklines.isEmpty()) {
                sparklinesGroup.setSparklines(sparklines);
            }
        }
    }

    /**
     * Processes the cells of the source that the target does not cover, as computed by
     * Worksheet.excludeRange, so an overlapping move leaves the freshly pasted target cells alone.
     */
    private void clearSourceRanges() {
        List<Range2> leftRanges = Worksheet.excludeRange(Arrays.asList(new Range2[] {currentSource}), currentTarget.toReference());
        for (Range2 range : leftRanges) {
            Worksheet lSheet = range.getSheet();
            // Each leftover piece goes through RangeUtil.applyFlag53Range and then
            // WorkbookActionUtil.getRangeListOrNull, in that order, on its own sheet.
            RangeUtil.applyFlag53Range(lSheet, range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn());
            WorkbookActionUtil.getRangeListOrNull(lSheet, range.toReference());
        }
    }

    /**
     * Trims a range reference so that it no longer covers pShrinkingRange along one edge. Bounds
     * are resolved relative to the reference cell, and getBorderEdges reports which edges are
     * involved. If no edge is reported, the reference is left unchanged.
     */
    private static void shrinkReferenceRange(RangeNode pRangeNode, Cell pSourceRefCell, Range2 pShrinkingRange) throws FormulaException {
        final int lStartRow = RangeUtil.getMinNodeRow(pRangeNode, pSourceRefCell.getRowIndex());
        final int lEndRow = RangeUtil.getMaxNodeRow(pRangeNode, pSourceRefCell.getRowIndex());
        final int lStartCol = RangeUtil.getMinNodeCol(pRangeNode, pSourceRefCell.getColumnIndex());
        final int lEndCol = RangeUtil.getMaxNodeCol(pRangeNode, pSourceRefCell.getColumnIndex());
        Set<RangeUtil.RangeEdge> edges = RangeUtil.getBorderEdges(pRangeNode, pSourceRefCell, pShrinkingRange);
        // Cutting along more than one edge cannot keep a rectangle, so the reference becomes the
        // REF error text.
        if (edges.size() > 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.REF));
        }
        if (edges.contains(RangeUtil.RangeEdge.TOP)) {
            // Top edge: the start is moved past the shrinking range's last row. For a reference on
            // rows 5 to 20 and a shrinking range on rows 3 to 8, the count is 8 - 5 + 1 = 4 rows.
            final int lShrinkCount = pShrinkingRange.getEndRow() - lStartRow + 1;
            RangeUtil.shiftNodeRowsForward(pRangeNode, pSourceRefCell.getRowIndex(), lShrinkCount);
        }
        if (edges.contains(RangeUtil.RangeEdge.BOTTOM)) {
            // Bottom edge: for a reference on rows 5 to 20 and a shrinking range on rows 18 to 25,
            // the count is 20 - 18 + 1 = 3 rows taken off the end.
            final int lShrinkCount = lEndRow - pShrinkingRange.getStartRow() + 1;
            RangeUtil.shiftNodeRowsUp(pRangeNode, pSourceRefCell.getRowIndex(), lShrinkCount);
        }
        if (edges.contains(RangeUtil.RangeEdge.LEFT)) {
            // Left edge: the column count runs from the reference's first column through the
            // shrinking range's last column, as in the top-edge case.
            final int lShrinkCount = pShrinkingRange.getEndColumn() - lStartCol + 1;
            RangeUtil.shiftNodeColsForward(pRangeNode, pSourceRefCell.getColumnIndex(), lShrinkCount);
        }
        if (edges.contains(RangeUtil.RangeEdge.RIGHT)) {
            // Right edge: the column count runs from the shrinking range's first column through
            // the reference's last column, as in the bottom-edge case.
            final int lShrinkCount = lEndCol - pShrinkingRange.getStartColumn() + 1;
            RangeUtil.shiftNodeColsBackward(pRangeNode, pSourceRefCell.getColumnIndex(), lShrinkCount);
        }
    }

    /**
     * Adjusts a validation or conditional-format condition as seen from currentCell. It returns
     * the same object when nothing changes, which callers rely on through identity checks.
     * Otherwise it returns a clone whose primary expression and every Expression operand have been
     * adjusted.
     */
    private static ValidationCondition adjustFormatCondition(ValidationCondition aCondition, Cell currentCell, Range2 pSourceRange, Range2 pTargetRange, boolean move) throws FormulaException {
        Worksheet sheet = pSourceRange.getSheet();
        // A LIST condition whose display text starts with a double quote is returned unchanged.
        if(aCondition.getConditionType() == ConditionalFormatOperator.ConditionType.LIST && aCondition.toDisplayString(sheet.getWorkbook())!=null && aCondition.toDisplayString(sheet.getWorkbook()).startsWith("\"")) {
            return aCondition;
        }
        // Conditions with no Expression operand that holds a reference are returned unchanged.
        boolean match = hasFormulaOperand(aCondition);
        if (match) {
            Node node = aCondition.getExpression().getNode();
            // The node is cloned before FormulaUtil.adjustReferences touches it, so the original
            // condition's expression is never mutated.
            node = Workbook.getCellFunctionContext().cloneNode(node);
            FormulaUtil.adjustReferences(node, currentCell.getRow().getSheet(), currentCell.getRowIndex(), currentCell.getColumnIndex());
            // Force is on unless currentCell matches the source range, as decided by
            // RangeUtil.matchesRangeAndText; so for pieces outside the source every reference into
            // the block is moved.
            boolean forceExpession = !RangeUtil.matchesRangeAndText(pSourceRange.getSheet().getSheetKey(), pSourceRange.getStartRow(), pSourceRange.getStartColumn(), pSourceRange.getEndRow(), pSourceRange.getEndColumn(), currentCell.getRow().getSheet().getSheetKey(), currentCell.getRowIndex(), currentCell.getColumnIndex());
            Expression newexpression = new FormulaExpression(node);
            Expression newExpr = adjustExpression(newexpression, currentCell, pSourceRange, pTargetRange, forceExpession, move);
            // adjustExpression hands back the very same instance only when no adjustment was
            // needed, so this identity test decides whether a new condition is built.
            if (newExpr != newexpression) {
                ValidationCondition result = aCondition.clone();
                result.setExpression(newExpr);
                // For a LIST condition whose first operand is not an Expression, setting the
                // primary expression alone is enough.
                if (aCondition.getConditionType() == ConditionalFormatOperator.ConditionType.LIST && !(result.getExpressions().get(0) instanceof Expression)) {
                    return result;
                }
                List<Object> expressions = result.getExpressions();
                List newExpressions = new ArrayList();
                // Non-Expression operands are copied as they are; each Expression operand is
                // adjusted with the same cell, ranges and flags.
                for (Object expr : expressions) {
                    if (!(expr instanceof Expression)) {
                        newExpressions.add(expr);
                        continue;
                    }
                    Expression expression = adjustExpression((Expression) expr, currentCell, pSourceRange, pTargetRange, forceExpession, move);
                    newExpressions.add(expression);
                }
                result.setExpressions(newExpressions);
                return result;
            }
        }
        return aCondition;
    }

    /**
     * Returns pExpression itself when no change is needed, and otherwise returns a new
     * FormulaExpression built on an adjusted clone of its node. With pForce false, the expression
     * is left as it is when every reference lies inside pSourceRange relative to pCurrentCell.
     * pMove is passed down as the immediate-move flag used by adjustMovedReference.
     */
    public static Expression adjustExpression(Expression pExpression, Cell pCurrentCell, Range2 pSourceRange, Range2 pTargetRange, boolean pForce, boolean pMove) {
        boolean isAdjustUnNeccesary = false;
        // If no force required, that means only expression nodes outside the source range should be updated.
        if (!pForce && !RangeUtil.hasNodeOutsideRange(pExpression.getNode(), pCurrentCell, pSourceRange)) {
            // Callers such as adjustFormatCondition and updateCutReferences test the result by
            // identity, so this path must return the original instance.
            isAdjustUnNeccesary = true;
        }
        if (isAdjustUnNeccesary) {
            return pExpression;
        }
        pCurrentCell.getRow().getSheet().getWorkbook();
        // replace after cloning the node.
        Node lNode = Workbook.getCellFunctionContext().cloneNode(pExpression.getNode());
        // Adjustment mutates the clone in place; REF errors from nested operands are already
        // turned into error nodes inside adjustNodeReferences, so only a failure at the root
        // reaches here.
        try {
            adjustNodeReferences(lNode, pCurrentCell, pSourceRange, pTargetRange, pForce, pMove);
        } catch (FormulaException ex) {
            // When the root is a RangeNode and the message is the REF error text, or the root is a
            // StringNode, the whole formula is replaced by a CellReferenceNode carrying the REF
            // error text; in any other case the partly adjusted clone is kept.
            if(CellReferenceUtils.getErrorText(Cell.Error.REF).equals(ex.getMessage()) && lNode instanceof RangeNode || lNode instanceof StringNode) {
                lNode = new CellReferenceNode(8);
                ((CellReferenceNode)lNode).setErrorText(CellReferenceUtils.getErrorText(Cell.Error.REF));
            }
        }
        // A new expression is always built here, even when no reference actually changed, so with
        // pForce true the result never equals the input by identity.
        return new FormulaExpression(lNode);
    }

    /**
     * True when any operand is an Expression whose node contains a reference per
     * FormulaUtil.hasReference; an empty operand list gives false.
     */
    private static boolean hasFormulaOperand(ValidationCondition Condition) {
        List expressions = Condition.getExpressions();
        return expressions.stream().anyMatch((expr)->{
            if(expr instanceof Expression) {
                Node node = ((Expression)expr).getNode();
                return FormulaUtil.hasReference(node);
            }
            return false;
        });
    }

    /**
     * Records border colours on the overlap of source and target before the uncovered source cells
     * are processed, so finishPaste can redraw them afterwards. The table maps side and colour to
     * the cell locations carrying that colour. Nothing is recorded unless styles are copied and
     * the two ranges overlap without the overlap being the whole source.
     */
    private Table collectBorders() {
        Table table = HashBasedTable.create();
        if (shouldCopyStyles()) {
            final CellRange sourceRange = currentSource.toReference();
            final CellRange targetRange = currentTarget.toReference();
            final CellRange overlap = RangeUtil.intersectRanges(sourceRange, targetRange);
            // Example: source rows 1 to 10 moved to rows 4 to 13 in the same columns overlap on
            // rows 4 to 10, which is not the whole source, so borders are collected.
            if (overlap != null && !overlap.matchesExactly(sourceRange)) {
                Worksheet sheet = currentSource.getSheet();
                // Moving down records each cell's top colour; a cell's all-sides border, when set,
                // wins over the side-specific one.
                if (currentTarget.getStartRow() > currentSource.getStartRow()) {
                    RangeIterator iterator = new RangeIterator(sheet, overlap.getFirstCol(), overlap.getFirstRow(), overlap.getFirstCol(), overlap.getLastRow(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, false);
                    while (iterator.hasNext()) {
                        CellLocation location = iterator.next();
                        Cell cell = location.getCell();
                        CellStyle2 style = cell == null ? null : ((CellImpl) cell).getStyleNoClone();
                        String borderColor = style == null ? null : (style.getBorder() == null ? style.getBorderTop() : style.getBorder());
                        if (!RangeUtil.isNoneOrNull(borderColor)) {
                            Collection<CellLocation> collection = (Collection<CellLocation>) table.get(BorderType.TOP, borderColor);
                            if (collection == null) {
                                collection = new LinkedList<CellLocation>();
                                table.put(BorderType.TOP, borderColor, collection);
                            }
                            collection.add(location);
                        }
                    }
                }
                // Moving up records bottom colours from the overlap's last column onwards, using
                // the same all-sides-first rule.
                if (currentTarget.getEndRow() < currentSource.getEndRow()) {
                    RangeIterator iterator = new RangeIterator(sheet, overlap.getLastCol(), overlap.getFirstRow(), overlap.getLastCol(), overlap.getLastRow(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, false);
                    while (iterator.hasNext()) {
                        CellLocation location = iterator.next();
                        Cell cell = location.getCell();
                        CellStyle2 style = cell == null ? null : ((CellImpl) cell).getStyleNoClone();
                        String borderColor = style == null ? null : (style.getBorder() == null ? style.getBorderBottom() : style.getBorder());
                        if (!RangeUtil.isNoneOrNull(borderColor)) {
                            Collection<CellLocation> collection = (Collection<CellLocation>) table.get(BorderType.BOTTOM, borderColor);
                            if (collection == null) {
                                collection = new LinkedList<CellLocation>();
                                table.put(BorderType.BOTTOM, borderColor, collection);
                            }
                            collection.add(location);
                        }
                    }
                }
                // Moving right records left colours from one strip of the overlap.
                if (currentTarget.getStartColumn() > currentSource.getStartColumn()) {
                    RangeIterator iterator = new RangeIterator(sheet, overlap.getFirstCol(), overlap.getFirstRow(), overlap.getLastCol(), overlap.getFirstRow(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, false);
                    while (iterator.hasNext()) {
                        CellLocation location = iterator.next();
                        Cell cell = location.getCell();
                        CellStyle2 style = cell == null ? null : ((CellImpl) cell).getStyleNoClone();
                        String borderColor = style == null ? null : (style.getBorder() == null ? style.getBorderLeft() : style.getBorder());
                        if (!RangeUtil.isNoneOrNull(borderColor)) {
                            Collection<CellLocation> collection = (Collection<CellLocation>) table.get(BorderType.LEFT, borderColor);
                            if (collection == null) {
                                collection = new LinkedList<CellLocation>();
                                table.put(BorderType.LEFT, borderColor, collection);
                            }
                            collection.add(location);
                        }
                    }
                }

                // Moving left records right colours from the overlap's last-row strip.
                if (currentTarget.getEndColumn() < currentSource.getEndColumn()) {
                    RangeIterator iterator = new RangeIterator(sheet, overlap.getFirstCol(), overlap.getLastRow(), overlap.getLastCol(), overlap.getLastRow(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, false);
                    while (iterator.hasNext()) {
                        CellLocation location = iterator.next();
                        Cell cell = location.getCell();
                        CellStyle2 style = cell == null ? null : ((CellImpl) cell).getStyleNoClone();
                        String borderColor = style == null ? null : (style.getBorder() == null ? style.getBorderRight() : style.getBorder());
                        if (!RangeUtil.isNoneOrNull(borderColor)) {
                            Collection<CellLocation> collection = (Collection<CellLocation>) table.get(BorderType.RIGHT, borderColor);
                            if (collection == null) {
                                collection = new LinkedList<CellLocation>();
                                table.put(BorderType.RIGHT, borderColor, collection);
                            }
                            collection.add(location);
                        }
                    }
                }
            }
        }
        return table;
    }

    /**
     * Redraws each recorded colour on the target sheet. Each side maps to a fixed numeric border
     * code passed to RangeUtil.applyBorder, and each location is drawn over its full span: a
     * location at column 3 with a column span of 2 covers columns 3 to 4.
     */
    private void applyBorders(Table<BorderType, String, Collection<CellLocation>> table) {
        for (Table.Cell<BorderType, String, Collection<CellLocation>> cell : table.cellSet()) {
            int borderType;
            // All four BorderType values are handled, so the default branch is only reached if a
            // new constant is added without a code.
            switch (cell.getRowKey()) {
                case TOP:
                    borderType = 16;
                    break;
                case BOTTOM:
                    borderType = 17;
                    break;
                case LEFT:
                    borderType = 13;
                    break;
                case RIGHT:
                    borderType = 14;
                    break;
                default:
                    throw new IllegalStateException();
            }
            final String color = cell.getColumnKey();
            for (CellLocation location : cell.getValue()) {
                RangeUtil.applyBorder(currentTarget.getSheet(), location.getColumn(), location.getRow(), location.getColumn() + location.getColumnSpan() - 1, location.getRow() + location.getRowSpan() - 1, borderType, color);
            }
        }
    }

    /**
     * Moves or trims a range reference that crosses an edge of the source. On another sheet the
     * reference is only trimmed by the target. On the same sheet, the reported edge picks which
     * end of the reference follows the move. Each edge case applies only to a purely vertical or
     * purely horizontal move, and skips references spanning rows 0 to 65535 or columns 0 to 255.
     * When a case's conditions fail, the reference is left unchanged.
     */
    private static void adjustMovedReference(RangeNode pRangeNode, final Cell pSourceRefCell, final Range2 pSourceRange, final Range2 pTargetRange, boolean pImmediateMove) throws FormulaException {
        if (pSourceRange.getSheet() != pTargetRange.getSheet()) {
            shrinkReferenceRange(pRangeNode, pSourceRefCell, pTargetRange);
            return;
        }
        final int lStartRow = RangeUtil.getMinNodeRow(pRangeNode, pSourceRefCell.getRowIndex());
        final int lEndRow = RangeUtil.getMaxNodeRow(pRangeNode, pSourceRefCell.getRowIndex());
        final int lStartCol = RangeUtil.getMinNodeCol(pRangeNode, pSourceRefCell.getColumnIndex());
        final int lEndCol = RangeUtil.getMaxNodeCol(pRangeNode, pSourceRefCell.getColumnIndex());
        // Offsets are taken from the start corners: a source starting at row 8 moved to a target
        // starting at row 5 gives a vertical offset of -3.
        final int lVertOffset = pTargetRange.getStartRow() - pSourceRange.getStartRow();
        final int lHorizOffset = pTargetRange.getStartColumn() - pSourceRange.getStartColumn();
        Set<RangeUtil.RangeEdge> edges = RangeUtil.getBorderEdges(pRangeNode, pSourceRefCell, pSourceRange);
        // Bottom edge, vertical move: moveAmount is the end row after shifting. With a reference
        // on rows 2 to 10, a source on rows 8 to 12 and a target on rows 5 to 9, moveAmount is 10
        // - 3 = 7.
        if (edges.contains(RangeUtil.RangeEdge.BOTTOM)) {
            if ((lStartRow != 0 || lEndRow != 65535) && lHorizOffset == 0) {
                final int moveAmount = lEndRow + lVertOffset;
                if (moveAmount >= lStartRow) {
                    // The moved end row falls inside the range: adjust the start row as well.
                    if (moveAmount < lEndRow) {
                        // When the end moves up, the start may also be pulled up to the target's
                        // start; in the example, min(2, 5) - 2 = 0, so the start stays.
                        final int rowShift = Math.min(lStartRow, pTargetRange.getStartRow()) - lStartRow;
                        RangeUtil.shiftNodeRowsForward(pRangeNode, pSourceRefCell.getRowIndex(), rowShift);
                    }
                    // With an immediate move, the new end is clamped to no less than one row above
                    // the source start: max(7, 8 - 1) = 7, giving a shift of 10 - 7 = 3.
                    final int newOffset = pImmediateMove ? Math.max(moveAmount, pSourceRange.getStartRow() - 1) : moveAmount;
                    final int moveShift = lEndRow - newOffset;
                    RangeUtil.shiftNodeRowsUp(pRangeNode, pSourceRefCell.getRowIndex(), moveShift);
                    return;
                }

            }
        } else if (edges.contains(RangeUtil.RangeEdge.TOP)) {
            // Top edge, vertical move: with a reference on rows 10 to 20, a source on rows 8 to 12
            // and a target on rows 11 to 15, moveAmount is 10 + 3 = 13, which is not past the end
            // row.
            if ((lStartRow != 0 || lEndRow != 65535) && lHorizOffset == 0) {
                final int moveAmount = lStartRow + lVertOffset;
                if (moveAmount <= lEndRow) {
                    // The moved start row falls inside the range: adjust the end row as well.
                    if (moveAmount > lStartRow) {
                        // When the start moves down, the end may be pushed by the target's end; in
                        // the example, 20 - max(20, 15) = 0.
                        final int rowShift = lEndRow - Math.max(lEndRow, pTargetRange.getEndRow());
                        RangeUtil.shiftNodeRowsUp(pRangeNode, pSourceRefCell.getRowIndex(), rowShift);
                    }
                    // With an immediate move, the new start is clamped to at most one row below
                    // the source end: min(13, 12 + 1) = 13, so the start shift is 13 - 10 = 3.
                    final int newOffset = pImmediateMove ? Math.min(moveAmount, pSourceRange.getEndRow() + 1) : moveAmount;
                    final int moveShift = newOffset - lStartRow;
                    RangeUtil.shiftNodeRowsForward(pRangeNode, pSourceRefCell.getRowIndex(), moveShift);
                    return;
                }

            }
        } else if (edges.contains(RangeUtil.RangeEdge.RIGHT)) {
            // Right edge, horizontal move: the column counterpart of the bottom-edge case, clamped
            // with an immediate move to no less than one column left of the source start.
            if ((lStartCol != 0 || lEndCol != 255) && lVertOffset == 0) {
                final int moveAmount = lEndCol + lHorizOffset;
                if (moveAmount >= lStartCol) {
                    // The moved end column falls inside the range: adjust the start column as well.
                    if (moveAmount < lEndCol) {
                        final int colShift = Math.min(lStartCol, pTargetRange.getStartColumn()) - lStartCol;
                        RangeUtil.shiftNodeColsForward(pRangeNode, pSourceRefCell.getColumnIndex(), colShift);
                    }
                    final int newOffset = pImmediateMove ? Math.max(moveAmount, pSourceRange.getStartColumn() - 1) : moveAmount;
                    final int moveShift = lEndCol - newOffset;
                    RangeUtil.shiftNodeColsBackward(pRangeNode, pSourceRefCell.getColumnIndex(), moveShift);
                    return;
                }

            }
        } else if (edges.contains(RangeUtil.RangeEdge.LEFT)) {
            // Left edge, horizontal move: the column counterpart of the top-edge case, clamped
            // with an immediate move to at most one column right of the source end.
            if ((lStartCol != 0 || lEndCol != 255) && lVertOffset == 0) {
                final int moveAmount = lStartCol + lHorizOffset;
                if (moveAmount <= lEndCol) {
                    // The moved start column falls inside the range: adjust the end column as well.
                    if (moveAmount > lStartCol) {
                        final int colShift = lEndCol - Math.max(lEndCol, pTargetRange.getEndColumn());
                        RangeUtil.shiftNodeColsBackward(pRangeNode, pSourceRefCell.getColumnIndex(), colShift);
                    }
                    final int newOffset = pImmediateMove ? Math.min(moveAmount, pSourceRange.getEndColumn() + 1) : moveAmount;
                    final int moveShift = newOffset - lStartCol;
                    RangeUtil.shiftNodeColsForward(pRangeNode, pSourceRefCell.getColumnIndex(), moveShift);
                }
            }
        } else {
            // With none of the four edges reported, the reference is trimmed by the target range
            // instead.
            shrinkReferenceRange(pRangeNode, pSourceRefCell, pTargetRange);
            return;
        }
    }

    /**
     * Applies a row and column shift and sheet re-keying to a range node through
     * RangeNode.applyRange. With pMoveMargins set, a reference spanning rows 0 to 65535 gets no
     * row shift and one spanning columns 0 to 255 gets no column shift, so such spans stay
     * anchored.
     */
    private static void applyReferenceShift(RangeNode pRangeNode, Cell pSourceRefCell, boolean pMoveMargins, String pRefSheetKey, String pChangeSheetKey, int pRowShift, int pColShift, boolean pAdjustRows, boolean pAdjustCols) throws FormulaException {
        int srcRow = RangeUtil.getMinNodeRow(pRangeNode, pSourceRefCell.getRowIndex());
        int srcEndRow = RangeUtil.getMaxNodeRow(pRangeNode, pSourceRefCell.getRowIndex());
        int srcCol = RangeUtil.getMinNodeCol(pRangeNode, pSourceRefCell.getColumnIndex());
        int srcEndCol = RangeUtil.getMaxNodeCol(pRangeNode, pSourceRefCell.getColumnIndex());
        if (pMoveMargins) {
            if (srcRow == 0 && srcEndRow == 65535) {
                pRowShift = 0;
            }
            if (srcCol == 0 && srcEndCol == 255) {
                pColShift = 0;
            }
        }
        pRangeNode.applyRange(pRefSheetKey, pChangeSheetKey, pRowShift, pColShift, pAdjustRows, pAdjustCols);
    }

    /**
     * Handles a RangeNode with more than one reference operand. Each StringNode operand is first
     * bound to its resolved reference for currCell, paired by index. The first and last operands
     * are then adjusted together as one two-operand range. Each inner operand is adjusted paired
     * with an untouched clone of whichever end stayed the same.
     */
    public static void adjustRangeFunction(RangeNode pRangeNode, Cell currCell, Range2 sourceRange, Range2 targetRange, boolean forceFill, boolean pImmediateMove) throws FormulaException {
        List<StringNode> sNodes = RangeUtil.collectFormulaNodes(pRangeNode);
        // buildReferenceList must yield one entry per StringNode, in the same order, for the index
        // pairing below to line up.
        List cNodes = CellReferenceUtils.buildReferenceList(pRangeNode, currCell.getRow().getSheet(), currCell.getRowIndex(), currCell.getColumnIndex());
        for (int i = 0; i < sNodes.size(); i++) {
            StringNode sNode = sNodes.get(i);
            sNode.setReference((StringNode) cNodes.get(i));
        }

        // Clones of the first and last operands are taken before adjustment, so they keep the
        // pre-move references.
        StringNode startNode = sNodes.remove(0);
        sourceRange.getSheet().getWorkbook();
        // replace after cloning the node.
        StringNode startNodeClone = (StringNode) Workbook.getCellFunctionContext().cloneNode(startNode);

        StringNode endNode = sNodes.remove(sNodes.size() - 1);
        sourceRange.getSheet().getWorkbook();
        // replace after cloning the node.
        StringNode endNodeClone;
        endNodeClone = (StringNode) Workbook.getCellFunctionContext().cloneNode(endNode);

        // The temporary range holds the original end nodes, so adjusting it changes the nodes that
        // remain in the formula.
        RangeNode rangeNode = new RangeNode(6);
        rangeNode.a(startNode, 0);
        rangeNode.a(endNode, 1);
        adjustRangeOperands(rangeNode, currCell, sourceRange, targetRange, forceFill, pImmediateMove);

        // Adjust inner nodes
        Stack<StringNode> nodeStack = new Stack<StringNode>();
        nodeStack.addAll(sNodes);
        // If the start node changed, inner operands are paired with the untouched end; otherwise
        // they are paired with the untouched start.
        boolean isStartNodeFilled = FormulaUtil.isSameReference(startNode, startNodeClone) == false;
        adjustStackedNodes(isStartNodeFilled ? endNodeClone : startNodeClone, nodeStack, currCell, sourceRange, targetRange, forceFill, pImmediateMove);
    }

    /**
     * Applies the source-to-target move to a two-operand range node as seen from currCell. The row
     * and column shifts are the differences between the target's and the source's start corners.
     * Whether any operand lies outside the source selects between moving or trimming the range and
     * shifting it whole, with the force flag choosing the sheet keys and axes used.
     */
    private static void adjustRangeOperands(RangeNode rangeNode, Cell currCell, Range2 sourceRange, Range2 targetRange, boolean forceExpression, boolean pImmediateMove) throws FormulaException {
        final String lSourceKey = sourceRange.getSheet().getSheetKey();
        final String lTargetKey = targetRange.getSheet().getSheetKey();

        // Example: a source starting at row 2, column 1 moved to a target starting at row 6,
        // column 4 gives a row shift of 4 and a column shift of 3.
        final int lRowShift = targetRange.getStartRow() - sourceRange.getStartRow();
        final int lColShift = targetRange.getStartColumn() - sourceRange.getStartColumn();
        // hasOffset is true when at least one operand lies outside the source relative to
        // currCell.
        final int matchCount = RangeUtil.countOutsideNodes(rangeNode, currCell, sourceRange);
        boolean hasOffset = matchCount > 0;

        if (!forceExpression) {
            if (hasOffset) {
                // Shift back.
                adjustMovedReference(rangeNode, currCell, sourceRange, targetRange, pImmediateMove);
                // After the move or trim, a reverse shift is applied from the target key to the
                // source key with rows left alone and columns adjusted.
                applyReferenceShift(rangeNode, currCell, false, lTargetKey, lSourceKey, -lRowShift, -lColShift, false, true);
            } else {
                // Every operand is inside the source and force is off: the range is shifted
                // forward on the target sheet's key with rows adjusted and columns not, and
                // full-span margins are kept.
                applyReferenceShift(rangeNode, currCell, true, lTargetKey, lTargetKey, lRowShift, lColShift, true, false);
            }
        } else {
            if (hasOffset) {
                // Forced with an operand outside the source: only the edge move or trim is
                // applied, with no extra shift.
                adjustMovedReference(rangeNode, currCell, sourceRange, targetRange, pImmediateMove);
            } else {
                // Forced with every operand inside the source: the whole range is shifted from the
                // source sheet's key to the target sheet's key on both axes, keeping full-span
                // margins.
                applyReferenceShift(rangeNode, currCell, true, lSourceKey, lTargetKey, lRowShift, lColShift, true, true);
            }
        }
    }

    /**
     * Walks a formula tree and adjusts every reference in place. A multi-operand RangeNode goes to
     * adjustRangeFunction, a plain RangeNode is left untouched together with its children, and a
     * reference StringNode goes to adjustReferenceNode. Any other node recurses into each child.
     */
    public static void adjustNodeReferences(Node pNode, Cell currCell, Range2 sourceRange, Range2 targetRange, boolean forceExpression, boolean pImmediateMove) throws FormulaException {

        if (pNode instanceof RangeNode) {
            RangeNode rangeNode = (RangeNode) pNode;
            boolean isRangeFunction = rangeNode.isUseIdentity();
            if (isRangeFunction) {
                adjustRangeFunction(rangeNode, currCell, sourceRange, targetRange, forceExpression, pImmediateMove);
            } else {
                return;
            }
        } else if (pNode instanceof StringNode) {
            StringNode stringNode = (StringNode) pNode;
            if (stringNode.isReference()) {
                adjustReferenceNode(stringNode, currCell, sourceRange, targetRange, forceExpression, pImmediateMove);
            }
        } else {
            for (int i = 0; i < pNode.g(); i++) {
                Node childNode = pNode.b(i);
                try {
                    adjustNodeReferences(childNode, currCell, sourceRange, targetRange, forceExpression, pImmediateMove);
                }catch(FormulaException ex) {
                    // A REF failure in a range or string child is replaced by a REF error node at
                    // that child's position, so only that operand becomes an error and the
                    // remaining siblings are still adjusted; other FormulaExceptions from a child
                    // are dropped.
                    if(CellReferenceUtils.getErrorText(Cell.Error.REF).equals(ex.getMessage())) {
                        if(childNode instanceof RangeNode||childNode instanceof StringNode) {
                            CellReferenceNode errorNode = new CellReferenceNode(8);
                            errorNode.setErrorText(CellReferenceUtils.getErrorText(Cell.Error.REF));
                            errorNode.setParent(pNode);
                            pNode.a(errorNode, i);
                        }
                    }
                }
            }

        }
    }

    /**
     * Wraps a single reference as a range running from a clone of itself to itself, so single
     * cells go through the same range logic; the original node is the second operand, so the
     * adjusted value lands in the node that stays in the formula.
     */
    public static void adjustReferenceNode(StringNode sourceNode, Cell currCell, Range2 sourceRange, Range2 targetRange, boolean forceExpression, boolean pImmediateMove) throws FormulaException {
        // Create a Range-Node, containing the selection on source node.
        RangeNode rangeNode = new RangeNode(6);
        sourceRange.getSheet().getWorkbook();
        // replace after cloning the node.
        Node startNodeClone = Workbook.getCellFunctionContext().cloneNode(sourceNode);
        rangeNode.a(startNodeClone, 0);
        rangeNode.a(sourceNode, 1);
        adjustRangeOperands(rangeNode, currCell, sourceRange, targetRange, forceExpression, pImmediateMove);
    }

    /**
     * Adjusts each inner operand of a multi-operand range by pairing it with a fresh clone of
     * startNode, so the anchor itself is never changed from one iteration to the next.
     */
    private static void adjustStackedNodes(StringNode startNode, Stack<StringNode> nodeStack, Cell currCell, Range2 sourceRange, Range2 targetRange, boolean forceExpression, boolean pImmediateMove) throws FormulaException {
        while (!nodeStack.isEmpty()) {
            StringNode newNode = nodeStack.pop();
            RangeNode rangeNode = new RangeNode(6);
            sourceRange.getSheet().getWorkbook();
            // replace after cloning the node.
            Node startNodeClone = Workbook.getCellFunctionContext().cloneNode(startNode);
            // The clone is taken inside the loop because adjusting the pair can alter its first
            // operand.
            rangeNode.a(startNodeClone, 0);
            rangeNode.a(newNode, 1);
            adjustRangeOperands(rangeNode, currCell, sourceRange, targetRange, forceExpression, pImmediateMove);
        }
    }

    /**
     * Pastes one clipboard cell with the ALL paste type, remembers it in collectedRanges when it
     * has a string value so validations can be applied later in pasteRangeContent, and records its
     * size for applyCellSizes.
     */
    @Override
    protected void pasteCell(CellLocation loc, Cell cell) {
        
        PasteAction.createPaste(pasteSpecialType, new ClipboardCellPaste(loc,  cell)).apply();
        if(cell.getStringValue()!=null) {
            collectedRanges.add(cell);
        }
        recordFillSizes(loc, cell);
    }

    /**
     * Styles are copied through SparklinePasteAction using the visible-range indices built in the
     * constructor.
     */
    @Override
    protected void copyStyles(List sourceRanges, List targetRanges) {
        PasteAction.createPaste(pasteSpecialType, new SparklinePasteAction(sourceRanges, targetRanges, false, true, sourceIndex, targetIndex)).apply();
    }
    
    /**
     * Runs the workbook-wide reference rewrite with the immediate-move flag set, keeping the
     * affected cells in updatedCells for finishPaste; sparklines are then rewritten with the flag
     * cleared.
     */
    @Override
    protected void prepareTargetWorkbook() {
        super.prepareTargetWorkbook();
        updatedCells = CutPaste.updateCutReferences(currentSource, currentTarget, true);
        CutPaste.updateSparklines(currentSource, currentTarget, false);
    }

    /**
     * The target range for this pasted block is sized with RangeUtil.getRowEnd over the
     * visible-range index and getHeightOf. When validations are part of the paste, that range's
     * validations are refreshed and then applied to the cells collected in pasteCell. Cell sizes
     * recorded by pasteCell are applied last.
     */
    @Override
    protected void pasteRangeContent(Range2 currentRange, Worksheet ws, int rowIndex, int colIndex) {
        int targetEndColumn =  RangeUtil.getRowEnd(ws, rowIndex, getWidthOf(currentRange), targetIndex);
        int targetEndRow = getHeightOf(currentRange) + colIndex - 1;
        Range2 targetRange = new Range2(ws, rowIndex, colIndex, targetEndColumn, targetEndRow);
        final List src = Arrays.asList(new Range2[]{currentRange});
        final List targets = Arrays.asList(new Range2[]{targetRange});
        
        if (PasteAction.createPaste(pasteSpecialType, new SparklinePasteAction(src, targets, false, true)).isEntityPasted(Paste.PasteEntitiesEnum.VALIDATION)) {
            ws.refreshValidationRange(targetRange);
            // Validations are applied to collected cells only when at least one cell with a string
            // value was pasted.
            if(!collectedRanges.isEmpty()) {
                ws.applyValidations(collectedRanges);
            }
        }
        
        applyCellSizes();
    }

    /**
     * Order matters: dependents of rewritten cells are updated first; borders are read before the
     * uncovered source cells are processed and then redrawn, so colours on the overlap are
     * restored; the base class finishes last.
     */
    @Override
    protected void finishPaste() {
        for (Cell cell : (List<Cell>) updatedCells) {
            ((CellImpl) cell).updateDependents();
        }
        Table borders = collectBorders();
        clearSourceRanges();
        applyBorders(borders);
        super.finishPaste();
    }

    /**
     * Row keys of the border table built by collectBorders; applyBorders maps each side to its
     * numeric border code.
     */
    private enum BorderType {

        TOP, BOTTOM, LEFT, RIGHT;
    }
}
