/*
 * Pastes merged cell ranges, conditional formats and sparklines from a list of source ranges onto
 * target ranges, tiling the source block over each target. Each path first walks the source ranges
 * in order and subtracts the accumulated row and column gaps between consecutive ranges
 * (xAxisShift, yAxisShift), so a disjoint selection collapses into one contiguous block anchored
 * at the first range's start. It then derives the block height and width, swapping them when
 * transposed. For every tile it calls computeTargetRange and clips the result to the target range.
 * execute runs pasteStyles, which places merged ranges before conditional formats; pasteRanges and
 * mergeSparklineGroups are separate entry points.
 */
package app.paste;

import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineSource;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.RangeList2;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.google.common.collect.Multimap;
import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;

import app.sheet.CellRange;
import app.sheet.VisibleRangeIndex;

public class SparklinePasteAction extends PasteAction2 {

	/**
	 * Source and target selections are raw lists whose elements are cast to Range2. Element 0 of
	 * each fixes the sheet read in every method, and for the source it also fixes the anchor row
	 * and column, so an empty list fails at get(0).
	 */
	List sourceCells;
	List targetCells;
	/**
	 * When set, block height and width trade places, and computeTargetRange maps source column
	 * offsets to target rows and source row offsets to target columns.
	 */
	boolean transposed;
	/**
	 * When set, conditional formats pasted within one sheet are registered on the existing format
	 * instead of being added as a new one. Sparklines then take the branch in addSparklines that
	 * adds them straight to their group when both selections are on one sheet.
	 */
	boolean excludeSame;
        /**
         * rowMap is handed to computeTargetRange as the source row index. colMap is handed to it
         * as the destination row index, and also to countVisibleRowsWith when sparkline tiles are
         * counted. A null index means rows are counted one by one.
         */
        private VisibleRangeIndex rowMap;
         private VisibleRangeIndex colMap;
        
        /**
         * Builds an action with no row indexes, so row offsets in the target are plain additions.
         */
        public SparklinePasteAction(List sourceRanges, List destRanges, boolean transposed, boolean excludeSame) {
            this(sourceRanges, destRanges, transposed, excludeSame, null, null);
        }

	public SparklinePasteAction(List sourceRanges, List destRanges, boolean transposed, boolean excludeSame, VisibleRangeIndex rowMap, VisibleRangeIndex colMap) {
		this.sourceCells = sourceRanges;
		this.targetCells = destRanges;
		this.transposed = transposed;
		this.excludeSame = excludeSame;
                this.rowMap = rowMap;
                this.colMap = colMap;
	}
        
        /**
         * Rebuilds merged cell ranges in the targets from the sheet's ranges list. Each sheet
         * range that overlaps a source range is shifted into block coordinates, existing ranges in
         * each target are removed, and every shifted range is placed once per tile.
         */
        private void copyRanges() {
        Worksheet sourceSheet = ((Range2) this.sourceCells.get(0)).getSheet();
        Worksheet targetSheet = ((Range2) this.targetCells.get(0)).getSheet();
        List<CellRange> sourceRanges = new ArrayList<>();
        Range2 prevRange = (Range2) this.sourceCells.get(0);
        // Despite the names, these hold the first source range's start row and column. They are
        // the block's anchor for shift resets and for computeTargetRange.
        int endRowIndex = prevRange.getStartRowIndex();
        int endColIndex = prevRange.getStartColIndex();
        int xAxisShift = 0;
        int yAxisShift = 0;

        for (Range2 range : (List<Range2>) this.sourceCells) {
            // A range starting in the anchor column begins a new column of the block, so the
            // column gap is reset. Otherwise a range starting on the anchor row resets the row
            // gap. When transposed, only the row test applies.
            if (!this.transposed && endColIndex == range.getStartColIndex()) {
                yAxisShift = 0;
            } else if (endRowIndex == range.getStartRowIndex()) {
                xAxisShift = 0;
            }
            
            // Adds the blank rows between the previous range and this one. For example, a previous
            // range ending at row 4 and this one starting at row 8 adds 8 - 4 - 1 = 3, so rows
            // 8-10 are recorded as 5-7, directly under the earlier rows. On the first pass
            // prevRange is this range, so nothing is added.
            if (prevRange.getEndRowIndex() < range.getStartRowIndex()) {
                xAxisShift += range.getStartRowIndex() - prevRange.getEndRowIndex() - 1;
            }
            if (prevRange.getEndColIndex() < range.getStartColIndex()) {
                yAxisShift += range.getStartColIndex() - prevRange.getEndColIndex() - 1;
            }
            // Only the overlapping part of each sheet range is kept, so a merged range that
            // extends past the selection is cut at the selection's edge before shifting.
            for (Range2 range1 : (List<Range2>) sourceSheet.getRanges()) {
                CellRange cellRange = RangeUtil.intersectRanges(range1.toCellRange(), range.toCellRange());
                if (cellRange != null) {
                    int startRow = cellRange.getStartRowIndex() - xAxisShift;
                    int startCol = cellRange.getStartColIndex() - yAxisShift;
                    // The end row is start plus size minus one, shifted like the start, so the
                    // copy keeps its height. A 2-row intersection at row 9 with shift 3 becomes
                    // rows 6-7.
                    int endRow = cellRange.getStartRowIndex() + cellRange.getRowSize() - 1 - xAxisShift;
                    int endCol = cellRange.getStartColIndex() + cellRange.getColSize() - 1 - yAxisShift;
                    sourceRanges.add(new CellRange(sourceSheet.getName(), startRow, startCol, endRow, endCol));
                }
            }
            prevRange = range;
        }
        // These are the block height and width. When transposed, the column count becomes the
        // height and the visible-row count becomes the width, matching the swap inside
        // computeTargetRange.
        int diffRow = this.transposed ? RangeUtil.countColumnWidth(this.sourceCells) : RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells);
        int diffCol = this.transposed ? RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells) : RangeUtil.countColumnWidth(this.sourceCells);
        for (int j = 0; j < this.targetCells.size(); j++) {
            Range2 range = (Range2) this.targetCells.get(j);
            // Existing ranges inside the target are cleared first, so the pasted ones replace them
            // rather than join them.
            targetSheet.removeRanges(range);
            // This is the number of whole tiles that fit; the loops run one more time than this so
            // a partial last tile is placed and then clipped. For example, a 5-row target with a
            // 2-row block gives 2, so x runs 0, 1, 2 at target rows +0, +2, +4, and the third tile
            // keeps only row +4 after intersection. A block size of zero makes this division throw
            // ArithmeticException.
            int rowRepeation = range.getRowSize() / diffRow;
            int colRepeation = range.getColSize() / diffCol;
            for (int x = 0; x <= rowRepeation; x++) {
                for (int y = 0; y <= colRepeation; y++) {
                    for (CellRange cellRange2 : sourceRanges) {
                        CellRange cellRange3 = computeTargetRange(sourceSheet.getWorkbook(), cellRange2, endRowIndex, endColIndex, diffRow, diffCol, targetSheet, range.getStartRowIndex(), range.getStartColIndex(), x, y, this.transposed, rowMap, colMap);
                        if (cellRange3 != null) {
                            // Clipping to the target range drops any part of a tile that runs past
                            // the target's edge.
                            CellRange range2 = RangeUtil.intersectRanges(range.toCellRange(), cellRange3);
                            if (range2 != null) {
                                RangeUtil.addMergedCellRange(range2.toRange(targetSheet.getWorkbook()), targetSheet.getRanges());
                            }
                        }
                    }
                }
            }
        }
    }
        
        /**
         * Copies conditional formats. Source format ranges are gathered per priority and shifted
         * into block coordinates, and format ranges already over each target are noted. Placements
         * for each tile are grouped by priority, and then the target's formats are cleared.
         * Finally, each priority either gets a new format or extends the existing one.
         */
        private void pasteConditionalStyles() {
        Worksheet sourceSheet = ((Range2) this.sourceCells.get(0)).getSheet();
        Worksheet targetSheet = ((Range2) this.targetCells.get(0)).getSheet();
        Map<Integer, List<Range2>> pastedRanges = new HashMap<>();
        Multimap<Integer, CellRange> targetRanges = ArrayListMultimap.create();
        Multimap<Integer, CellRange> sourceRanges = ArrayListMultimap.create();
        Range2 prevRange = (Range2) this.sourceCells.get(0);
        int endRowIndex = prevRange.getStartRowIndex();
        int endColIndex = prevRange.getStartColIndex();
        int xAxisShift = 0;
        int yAxisShift = 0;

        for (Range2 range : (List<Range2>) this.sourceCells) {

            if (!this.transposed && endColIndex == range.getStartColIndex()) {
                yAxisShift = 0;
            } else if (endRowIndex == range.getStartRowIndex()) {
                xAxisShift = 0;
            }
            if (prevRange.getEndRowIndex() < range.getStartRowIndex()) {
                xAxisShift += range.getStartRowIndex() - prevRange.getEndRowIndex() - 1;
            }
            if (prevRange.getEndColIndex() < range.getStartColIndex()) {
                yAxisShift += range.getStartColIndex() - prevRange.getEndColIndex() - 1;
            }
            

            // The map key is the format's priority. It ties source pieces to pasted pieces and to
            // the source format looked up at the end.
            for (Map.Entry<Integer, ConditionalStyleObject> entry : sourceSheet.getConditionalStyleMap().entrySet()) {
                int priority = ((Integer) entry.getKey()).intValue();
                ConditionalStyleObject ce = (ConditionalStyleObject) entry.getValue();
                List list = ce.getSpecialRange().getRanges();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Range2 range1 = (Range2) iterator.next();
                    CellRange cellRange = range1.toCellRange();

                    CellRange cellRange1 = RangeUtil.intersectRanges(range.toCellRange(), cellRange);
                    if (cellRange1 != null) {
                        int startRow = cellRange1.getStartRowIndex() - xAxisShift;
                        int startCol = cellRange1.getStartColIndex() - yAxisShift;
                        int endRow = cellRange1.getStartRowIndex() + cellRange1.getRowSize() - 1 - xAxisShift;
                        int endCol = cellRange1.getStartColIndex() + cellRange1.getColSize() - 1 - yAxisShift;

                        sourceRanges.put(priority, new CellRange(sourceSheet.getName(), startRow, startCol, endRow, endCol));

                    }
                }
            }
            prevRange = range;
        }

        int diffRow = 0;
        int diffCol = 0;

        if (this.transposed) {
            diffRow = RangeUtil.countColumnWidth(this.sourceCells);
        } else {
            diffRow = RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells);
        }

        if (this.transposed) {
            diffCol = RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells);
        } else {
            diffCol = RangeUtil.countColumnWidth(this.sourceCells);
        }

        for (int j = 0; j < this.targetCells.size(); j++) {

            Range2 range = (Range2) this.targetCells.get(j);
            CellRange targetCellRange = range.toCellRange();

            // Records, per priority, where target-sheet formats already cover this target. This is
            // read before removeConditionalStyles below, so it reflects the state before the
            // paste.
            for (Map.Entry<Integer, ConditionalStyleObject> entry : targetSheet.getConditionalStyleMap().entrySet()) {
                int priority = ((Integer) entry.getKey()).intValue();
                ConditionalStyleObject ce = (ConditionalStyleObject) entry.getValue();
                List list = ce.getSpecialRange().getRanges();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Range2 range1 = (Range2) iterator.next();
                    CellRange cellRange = range1.toCellRange();

                    CellRange cellRange1 = RangeUtil.intersectRanges(targetCellRange, cellRange);
                    if (cellRange1 != null) {
                        targetRanges.put(priority, cellRange1);
                    }
                }
            }

            int rowRepeation = range.getRowSize() / diffRow;
            int colRepeation = range.getColSize() / diffCol;

            for (int x = 0; x <= rowRepeation; x++) {
                for (int y = 0; y <= colRepeation; y++) {
                    Collection<Map.Entry<Integer, CellRange>> eset = sourceRanges.entries();
                    for (Iterator<Map.Entry<Integer, CellRange>> it = eset.iterator(); it.hasNext();) {
                        Map.Entry<Integer, CellRange> entry2 = it.next();
                        int priority = entry2.getKey();
                        CellRange cellRange2 = entry2.getValue();
                        CellRange cellRange = computeTargetRange(sourceSheet.getWorkbook(), cellRange2, endRowIndex, endColIndex, diffRow, diffCol, targetSheet, range.getStartRowIndex(), range.getStartColIndex(), x, y, this.transposed, rowMap, colMap);
                        if (cellRange != null) {
                            CellRange range2 = RangeUtil.intersectRanges(targetCellRange, cellRange);

                            if (range2 != null) {
                                // Pasted pieces are grouped by priority across all targets and
                                // tiles, so each priority later yields one format call covering
                                // every piece.
                                List<Range2> listRanges = pastedRanges.get(priority);
                                if (listRanges == null) {
                                    listRanges = new ArrayList();
                                    pastedRanges.put(priority, listRanges);
                                }
                                listRanges.add(range2.toRange(targetSheet.getWorkbook()));
                            }
                        }
                    }
                }
            }
            // Formats over the target are cleared only after their overlaps were recorded above.
            // The source pieces were collected before this loop, so clearing a target that
            // overlaps the source does not lose them.
            targetSheet.removeConditionalStyles(range, true, false);
        }

        // Walks a copy of the source sheet's priority keys, so the loop does not iterate the live
        // key set while formats are added below.
        for (Iterator<Integer> it = new ArrayList<>(sourceSheet.getConditionalStyleKeys()).iterator(); it.hasNext();) {
            int priority = ((Integer) it.next()).intValue();

            List<Range2> listRanges = pastedRanges.get(priority);
            if (listRanges != null) {

                boolean copyStyles = true;
                
                // With excludeSame on one sheet, pasted pieces are always registered on the
                // existing format rather than creating a second one.
                if (this.excludeSame && targetSheet == sourceSheet) {
                    copyStyles = false;
                }
                
                ConditionalStyleObject ce = sourceSheet.getConditionalStyleMap().get(priority);

                // This check applies only within one sheet, where targetRanges, keyed by the
                // target sheet's priorities, shares keys with the source priorities.
                if (copyStyles && targetSheet == sourceSheet) {
                    Iterator<CellRange> sit = targetRanges.get(priority).iterator();

                    // A style already present over any pasted range is extended instead of added again
                    while (sit.hasNext()) {
                        CellRange source = sit.next();
                        Iterator<Range2> dit = listRanges.iterator();
                        boolean inSource = false;
                        while (dit.hasNext()) {
                            Range2 dest = dit.next();
                            CellRange sourceIntersection = RangeUtil.intersectRanges(dest.toCellRange(), source);
                            if (sourceIntersection != null) {
                                inSource = true;
                                break;
                            }
                        }

                        if (inSource) {
                            copyStyles = false;
                            break;
                        }
                    }
                }
                if (copyStyles) {
                    // Across sheets, or on one sheet with no recorded overlap, a new format is
                    // created from the source format's style, theme type, text colour flag and
                    // hide-text flag.
                    targetSheet.addConditionalStyle(listRanges, ce.getConditionalStyle(), ce.getThemeType(), ce.isChangeTextColor(), ce.isHideText());
                } else {
                    // Otherwise every pasted piece is registered on the source format's own range
                    // list.
                    RangeList2 list2 = ce.getSpecialRange();
                    Iterator<Range2> it1 = listRanges.iterator();

                    while (it1.hasNext()) {
                        list2.register(it1.next());
                    }

                }

            }
        }
        // Called once after all priorities are handled, so the target refreshes its formats a
        // single time.
        targetSheet.updateConditionalStyles();
    }

    /**
     * Places merged cell ranges for pasteStyles using the same shift-and-tile scheme as
     * copyRanges. Here the pieces come from getCellRanges over each source range and are added as
     * new Range2 objects on the target sheet.
     */
    private void pasteCellRanges() {
        Worksheet sourceSheet = ((Range2) this.sourceCells.get(0)).getSheet();
        Worksheet targetSheet = ((Range2) this.targetCells.get(0)).getSheet();
        List<CellRange> list2 = new ArrayList();
        Range2 prevRange = (Range2) this.sourceCells.get(0);
        int startRowIndex = prevRange.getStartRowIndex();
        int startColIndex = prevRange.getStartColIndex();
        CellRange cellRange;
        for (Range2 range : (List<Range2>) this.sourceCells) {
            // All ranges found in any source range are pooled first. Each is then intersected with
            // every source range in the loop below, so a range spanning two source ranges yields
            // one shifted piece per source range.
            list2.addAll(sourceSheet.getCellRanges(range.getStartRowIndex(), range.getStartColIndex(), range.getEndRowIndex(), range.getEndColIndex()));
        }

        List<CellRange> sourceRanges = new ArrayList<>();
        int xAxisShift = 0;
        int yAxisShift = 0;

        for (Range2 range : (List<Range2>) this.sourceCells) {

            if (!this.transposed && startColIndex == range.getStartColIndex()) {
                yAxisShift = 0;
            } else if (startRowIndex == range.getStartRowIndex()) {
                xAxisShift = 0;
            }

            if (prevRange.getEndRowIndex() < range.getStartRowIndex()) {
                xAxisShift += range.getStartRowIndex() - prevRange.getEndRowIndex() - 1;
            }
            
            if (prevRange.getEndColIndex() < range.getStartColIndex()) {
                yAxisShift += range.getStartColIndex() - prevRange.getEndColIndex() - 1;
            }
            

            for (Iterator<CellRange> it1 = list2.iterator(); it1.hasNext();) {
                cellRange = it1.next();
                CellRange cellRange1 = RangeUtil.intersectRanges(cellRange, range.toCellRange());
                if (cellRange1 != null) {
                    int startRow = cellRange1.getStartRowIndex() - xAxisShift;
                    int startCol = cellRange1.getStartColIndex() - yAxisShift;
                    int endRow = cellRange1.getStartRowIndex() + cellRange1.getRowSize() - 1 - xAxisShift;
                    int endCol = cellRange1.getStartColIndex() + cellRange1.getColSize() - 1 - yAxisShift;
                    sourceRanges.add(new CellRange(sourceSheet.getName(), startRow, startCol, endRow, endCol));
                }
            }
            
            prevRange = range;
        }
        
        int diffRow = this.transposed ? RangeUtil.countColumnWidth(this.sourceCells) : RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells);
        int diffCol = this.transposed ? RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells) : RangeUtil.countColumnWidth(this.sourceCells);

        for (int j = 0; j < this.targetCells.size(); j++) {
            Range2 range = (Range2) this.targetCells.get(j);
            // Existing target ranges are cleared before tiling, as in copyRanges.
            targetSheet.removeRanges(range);
            
            int rowRepetition = range.getRowSize() / diffRow;
            int colRepetition = range.getColSize() / diffCol;
            for (int x = 0; x <= rowRepetition; x++) {
                for (int y = 0; y <= colRepetition; y++) {
                    for (CellRange range2 : sourceRanges) {
                        CellRange cellRange2 = computeTargetRange(sourceSheet.getWorkbook(), range2, startRowIndex, startColIndex, diffRow, diffCol, targetSheet, range.getStartRowIndex(), range.getStartColIndex(), x, y, this.transposed, rowMap, colMap);
                        if (cellRange2 != null) {
                            CellRange intersection = RangeUtil.intersectRanges(range.toCellRange(), cellRange2);
                            if (intersection != null) {
                                // The clipped piece is rebuilt as a Range2 on the target sheet
                                // from its corner indexes and handed to addMergedCellRange with
                                // the target's range list.
                                RangeUtil.addMergedCellRange(new Range2(targetSheet, intersection.getStartRowIndex(), intersection.getStartColIndex(), intersection.getEndRowIndex(), intersection.getEndColIndex()), targetSheet.getRanges());
                            }
                        }
                    }
                }
            }
        }
    }
        
        
        /**
         * Places each collected sparkline into every tile of destRange. ranges maps a shifted
         * source rectangle to its sparkline and group. Each placement becomes a new
         * SparklineSource with the same expression and the clipped target. It is either added to
         * its group or collected in resultantSparklinesMap under the group's sheet index, for new
         * groups built later.
         */
        private void addSparklines(Workbook destWb, Map<CellRange, Map<SparklineSource, SparklinesGroup>> ranges, Range2 destRange, int diffRow, int diffCol, int startRowIndex, int startColIndex, Map<Integer, List<SparklineSource>> resultantSparklinesMap, boolean sameSheet) {
        List<SparklineSource> resultantSources = null;
        // Tile rows come from the visible-row count of the target rows, with colMap as the index,
        // divided by the block height; columns use the plain width. As elsewhere, the loops run
        // one extra time for a partial tile.
        int rowRepetition = RangeUtil.countVisibleRowsWith(destRange.getSheet(), destRange.getStartRowIndex(), destRange.getEndRowIndex(), colMap) / diffRow;
        int colRepetition = destRange.getColSize() / diffCol;
        Set<CellRange> nameSet = null;
        for (int i = 0; i <= rowRepetition; i++) {
            for (int j = 0; j <= colRepetition; j++) {
                nameSet = ranges.keySet();
                for (Iterator<CellRange> it = nameSet.iterator(); it.hasNext();) {
                    CellRange copyRange = it.next();
                    Map<SparklineSource, SparklinesGroup> map = (Map) ranges.get(copyRange);
                    Set<Map.Entry<SparklineSource, SparklinesGroup>> entrySet = map.entrySet();
                    for (Iterator<Map.Entry<SparklineSource, SparklinesGroup>> itr = entrySet.iterator(); itr.hasNext();) {
                        Map.Entry<SparklineSource, SparklinesGroup> entry = itr.next();
                        SparklineSource source = (SparklineSource) entry.getKey();
                        SparklinesGroup group = (SparklinesGroup) entry.getValue();
                        CellRange dest = computeTargetRange(destWb, copyRange, startRowIndex, startColIndex, diffRow, diffCol, destRange.getSheet(), destRange.getStartRowIndex(), destRange.getStartColIndex(), i, j, this.transposed, rowMap, colMap);
                        if (dest == null) {
                            continue;
                        }
                        CellRange intersection = RangeUtil.intersectRanges(destRange.toCellRange(), dest);
                        if (intersection != null) {
                            Expression newSurce = source.getExpression();
                            Range2 newTarget = intersection.toRange(destRange.getSheet().getWorkbook());

                            // sameSheet is true only for a single source range and a single target
                            // range. overlapping also requires those two ranges to intersect.
                            boolean overlapping = sameSheet && RangeUtil.intersectRanges(((Range2) this.sourceCells.get(0)).toCellRange(), ((Range2) this.targetCells.get(0)).toCellRange()) != null;

                            // When excludeSame or overlapping holds, the new sparkline joins its
                            // existing group directly if both selections are on one sheet.
                            // Otherwise it is collected by the group's sheet index.
                            if (this.excludeSame || overlapping) {
                                SparklineSource newSparklineSource3 = new SparklineSource(newSurce, newTarget, source.getOrientation(), WorkbookActionUtil.getSparklineOrientation(newTarget));

                                List addedRanges = null;
                                if (((Range2) this.sourceCells.get(0)).getSheet().equals(((Range2) this.targetCells.get(0)).getSheet())) {
                                    group.getSparklines().add(newSparklineSource3);
                                } else {
                                    addedRanges = resultantSparklinesMap.get(group.getSheetIndex());
                                    if (addedRanges == null) {
                                        addedRanges = new ArrayList<>();
                                        resultantSparklinesMap.put(group.getSheetIndex(), addedRanges);
                                    }
                                    addedRanges.add(newSparklineSource3);
                                }

                            } else {
                                // In all other cases every placement is collected, so
                                // mergeSparklineGroups builds a new group for it that copies the
                                // original group's options.
                                SparklineSource newSparklineSource2 = new SparklineSource(newSurce, newTarget, source.getOrientation(), WorkbookActionUtil.getSparklineOrientation(newTarget));
                                resultantSources = resultantSparklinesMap.get(group.getSheetIndex());
                                if (resultantSources == null) {
                                    resultantSources = new ArrayList<>();
                                    resultantSparklinesMap.put(group.getSheetIndex(), resultantSources);
                                }
                                resultantSources.add(newSparklineSource2);
                            }
                        }
                    }
                }
            }
        }
    }
        
      // Moves from a start row by an offset through the index; without an index every row counts as visible
      private static OptionalInt visibleIndexOf(VisibleRangeIndex rowIndex, int start, int offset) {
        return rowIndex == null ? OptionalInt.of(start + offset) : rowIndex.visibleIndexOf(start, offset);
      }

      // Places a shifted source range into the given repetition of the target block; null when it falls outside the visible rows
      private static CellRange computeTargetRange(Workbook wb, CellRange sourceRange, int sr, int sc, int diffRowSrc, int diffColSrc, Worksheet tarSheet, int tr, int tc, int rowRep, int colRep, boolean swap, VisibleRangeIndex srcRowMap, VisibleRangeIndex destRowMap) {
        Worksheet actualSrcSheet = wb.getSheet(sourceRange.getSheetName());
        // This is the tile's first target row: rowRep whole blocks below tr, stepped through the
        // destination index. For example, tr 10, rowRep 1 and block height 3 give row 13 with no
        // index. If there is no row at that position, the whole placement is dropped.
        OptionalInt tarRow = visibleIndexOf(destRowMap, tr, rowRep * diffRowSrc);
        if (!tarRow.isPresent()) {
            return null;
        }
        int finalTarRow = tarRow.getAsInt();
        // Columns are never stepped through an index, only added.
        int finalTarCol = (colRep * diffColSrc) + tc;
        int rowOffset;
        int rowcIndex;
        // Orders the anchor row and the range's start row so the count below runs from the lower
        // index to the higher.
        if (sourceRange.getStartRowIndex() <= sr) {
            rowOffset = sourceRange.getStartRowIndex();
            rowcIndex = sr;
        } else {
            rowOffset = sr;
            rowcIndex = sourceRange.getStartRowIndex();
        }
        // This is the row distance from the anchor, counted through the source index, minus one
        // because the count includes both ends. For example, anchor 5 and start 7 give 2 when the
        // call returns 3.
        int diffRow = RangeUtil.countVisibleRowsWith(actualSrcSheet, rowOffset, rowcIndex, srcRowMap) - 1;
        int diffCol = sourceRange.getStartColIndex() - sc;
        int rangeRowSpan = 0;
        // When swapped, a source's column count becomes its row span and its counted rows become
        // its column span.
        if (swap) {
            rangeRowSpan = sourceRange.getColSize();
        } else {
            int rowIndexStart = sourceRange.getStartRowIndex();
            int rowIndexEnd = sourceRange.getEndRowIndex();
            rangeRowSpan = RangeUtil.countVisibleRowsWith(actualSrcSheet, rowIndexStart, rowIndexEnd, srcRowMap);
        }
        int rangeColSpan = 0;
        if (swap) {
            int rowIndexStart = sourceRange.getStartRowIndex();
            int rowIndexEnd = sourceRange.getEndRowIndex();
            rangeColSpan = RangeUtil.countVisibleRowsWith(actualSrcSheet, rowIndexStart, rowIndexEnd, srcRowMap);
        } else {
            rangeColSpan = sourceRange.getColSize();
        }
        // A range with no counted rows or columns produces nothing.
        if (rangeRowSpan == 0 || rangeColSpan == 0) {
            return null;
        }
        // Adds the range's offset inside the block. When swapped, the column offset goes to rows
        // and the row offset goes to columns.
        OptionalInt recomputeTarRow = visibleIndexOf(destRowMap, finalTarRow, swap ? diffCol : diffRow);
        if (!recomputeTarRow.isPresent()) {
            return null;
        }
        finalTarRow = recomputeTarRow.getAsInt();
        finalTarCol += swap ? diffRow : diffCol;
        // The end row is stepped span minus one rows from the start. If the index cannot reach it,
        // the end falls back to 65535.
        int finalTarEndRow = visibleIndexOf(destRowMap, finalTarRow, rangeRowSpan - 1).orElse(65535);
        // Clamps rows to 0-65535 and columns to 0-255. For example, a start column of 250 with
        // span 10 ends at 255, not 259.
        finalTarRow = Math.max(0, finalTarRow);
        finalTarCol = Math.max(0, finalTarCol);
        finalTarEndRow = Math.min(65535, finalTarEndRow);
        int finalTarEndCol = Math.min(255, (rangeColSpan + finalTarCol) - 1);
        return new CellRange(tarSheet.getName(), finalTarRow, finalTarCol, finalTarEndRow, finalTarEndCol);
    }

        /**
         * Runs copyRanges, which has no other call site in this class.
         */
        @Override
        public void pasteRanges() {
            this.copyRanges();
        }
 
	/**
	 * Moves sparklines from the source ranges to the targets. Each sparkline inside a source range
	 * is removed from its group and recorded under its shifted source rectangle. Sparklines
	 * already in hit targets are removed, and addSparklines builds the placements. Collected
	 * placements become new groups on the target sheet. Empty groups are then dropped from both
	 * sheets, and the target groups are merged.
	 */
	@Override
	public void mergeSparklineGroups() {
        Worksheet sourceSheet = ((Range2) this.sourceCells.get(0)).getSheet();
        Worksheet targetSheet = ((Range2) this.targetCells.get(0)).getSheet();

        Workbook wbJSON = sourceSheet.getWorkbook();
        Map<SparklineSource, SparklinesGroup> sparklineGroupMap = new HashMap<>();

        Map<CellRange, Map<SparklineSource, SparklinesGroup>> sparklineRangeSet = new HashMap<>();
        Map<Integer, List<SparklineSource>> resultantSparklinesMap = new HashMap<>();

        List<SparklinesGroup> groups = sourceSheet.getSparklinesGroups();
        Iterator<SparklinesGroup> iter = null;
        SparklinesGroup group = null;
        Range2 prevRange = (Range2) this.sourceCells.get(0);
        int startRowIndex = prevRange.getStartRowIndex();
        int startColIndex = prevRange.getStartColIndex();
        int xAxisShift = 0;
        int yAxisShift = 0;
        Range2 range = null;

        for (int i = 0; i < this.sourceCells.size(); i++) {
            range = (Range2) this.sourceCells.get(i);
            iter = groups.iterator();
            
            List<SparklineSource> sparklines = null;
            Iterator<SparklineSource> itr = null;

            CellRange cellRange = null;
            SparklineSource source = null;

            while (iter.hasNext()) {
                group = iter.next();
                // Sparklines are taken out of the group as they are found. Their copies return
                // only through addSparklines, so one whose placement is dropped stays removed.
                sparklines = group.getSparklinesInRange(range.toCellRange());
                itr = sparklines.iterator();

                while (itr.hasNext()) {
                    source = itr.next();
                    group.removeSparkline(source);
                    sparklineGroupMap.put(source, group);
                }

                // The shift update runs inside the group loop. After the first group, prevRange
                // equals range, so later groups add no further gap.
                if (!this.transposed && startColIndex == range.getStartColIndex()) {
                    yAxisShift = 0;
                } else if (startRowIndex == range.getStartRowIndex()) {
                    xAxisShift = 0;
                }
                if (prevRange.getEndRowIndex() < range.getStartRowIndex()) {
                    xAxisShift += range.getStartRowIndex() - prevRange.getEndRowIndex() - 1;
                }
                if (prevRange.getEndColIndex() < range.getStartColIndex()) {
                    yAxisShift += range.getStartColIndex() - prevRange.getEndColIndex() - 1;
                }

                // Every sparkline recorded so far, not only this group's, is tested against the
                // current range, so each ends up under the shifted rectangle of the range it sits
                // in.
                Set<Map.Entry<SparklineSource, SparklinesGroup>> entrySet = sparklineGroupMap.entrySet();
                Iterator<Map.Entry<SparklineSource, SparklinesGroup>> it = entrySet.iterator();
                while (it.hasNext()) {
                    Map.Entry<SparklineSource, SparklinesGroup> entry = it.next();
                    source = entry.getKey();
                    group = entry.getValue();
                    CellRange srcRange = source.getRange().toCellRange();
                    cellRange = RangeUtil.intersectRanges(srcRange, range.toCellRange());
                    if (cellRange != null) {
                        int startRow = cellRange.getStartRowIndex() - xAxisShift;
                        int startCol = cellRange.getStartColIndex() - yAxisShift;
                        int endRow = cellRange.getStartRowIndex() + cellRange.getRowSize() - 1 - xAxisShift;
                        int endCol = cellRange.getStartColIndex() + cellRange.getColSize() - 1 - yAxisShift;

                        CellRange copyRange = new CellRange(sourceSheet.getName(), startRow, startCol, endRow, endCol);

                        Map<SparklineSource, SparklinesGroup> map = new HashMap<>();
                        map.put(source, group);
                        // Each rectangle holds a one-entry map, so a later put with an equal
                        // rectangle key replaces the earlier entry.
                        sparklineRangeSet.put(copyRange, map);
                    }
                }
                prevRange = range;
            }
        }


        int diffRow = 0;
        int diffCol = 0;

        if (this.transposed) {
            diffRow = RangeUtil.countColumnWidth(this.sourceCells);
        } else {
            diffRow = RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells);
        }

        if (this.transposed) {
            diffCol = RangeUtil.countVisibleRowsIn(((Range2) this.sourceCells.get(0)).getSheet(), this.sourceCells);
        } else {
            diffCol = RangeUtil.countColumnWidth(this.sourceCells);
        }

        boolean sameSheet = false;

        // Despite its name, this flag only means there is one source range and one target range;
        // addSparklines uses it for the overlap test.
        if (this.sourceCells.size() == 1 && this.targetCells.size() == 1) {
            sameSheet = true;
        }

        // Skipped when the target sheet has no sparkline groups, since there is then nothing to
        // clear.
        if(!(targetSheet.getSparklinesGroups().isEmpty())){
            for (int j = 0; j < this.targetCells.size(); j++) {
                Range2 range2 = (Range2) this.targetCells.get(j);
                CellRange sourceRange = null;
                for (int k = 0; k < this.sourceCells.size(); k++) {
                    sourceRange = ((Range2) this.sourceCells.get(k)).toCellRange();
                    int rowRepetition = RangeUtil.countVisibleRowsWith(targetSheet, range2.getStartRowIndex(), range2.getEndRowIndex(), colMap) / diffRow;
                    int colRepetition = range2.getColSize() / diffCol;
                    for (int x = 0; x <= rowRepetition; x++) {
                        for (int y = 0; y <= colRepetition; y++) {
                            // Placement is computed here without swapping and from each whole
                            // source range. It only decides whether the target is hit at all.
                            CellRange target = computeTargetRange(wbJSON, sourceRange, startRowIndex, startColIndex, diffRow, diffCol, targetSheet, range2.getStartRowIndex(), range2.getStartColIndex(), x, y, false, rowMap, colMap);
                            if (target != null) {
                                CellRange intersection = RangeUtil.intersectRanges(target, range2.toCellRange());

                                if (intersection != null) {
                                    List<SparklinesGroup> implictDestGroups = range2.getSheet().getSparklinesGroups();
                                    for (SparklinesGroup destGroup : implictDestGroups) {
                                        // When any tile hits, every sparkline in the whole target
                                        // range is removed from every target group, not just from
                                        // the hit part.
                                        for (SparklineSource oldSource : destGroup.getSparklinesInRange(range2.toCellRange())) {
                                            destGroup.removeSparkline(oldSource);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Sparklines are placed per target after the clearing above, so the clearing does not
        // remove the new placements.
        for (int j = 0; j < this.targetCells.size(); j++) {
            Range2 range2 = (Range2) this.targetCells.get(j);
            addSparklines(wbJSON, sparklineRangeSet, range2, diffRow, diffCol, startRowIndex, startColIndex, resultantSparklinesMap, sameSheet);
        }
        
        for (Iterator itr = resultantSparklinesMap.keySet().iterator(); itr.hasNext();) {
            int groupIndex = ((Integer) itr.next()).intValue();
            List<SparklineSource> sparklineSources = resultantSparklinesMap.get(groupIndex);
            SparklinesGroup existingGroup = sourceSheet.getSparklinesGroup(groupIndex);
            // Each collected list becomes a new group on the target sheet with the options of the
            // source sheet's group at that index.
            SparklinesGroup model = new SparklinesGroup(sparklineSources, existingGroup.getOptions());
            targetSheet.addSparklinesGroup(model);
        }

        // Remove any empty groups
        iter = sourceSheet.getSparklinesGroups().iterator();
        while (iter.hasNext()) {
            SparklinesGroup group1 = iter.next();
            if (group1.getSparklines().isEmpty()) {
                iter.remove();
            }
        }
        iter = targetSheet.getSparklinesGroups().iterator();
        while (iter.hasNext()) {
            SparklinesGroup group1 = iter.next();
            if (group1.getSparklines().isEmpty()) {
                iter.remove();
            }
        }
        // Runs after empty groups are gone, on the target's remaining groups.
        WorkbookActionUtil.mergeSparklineGroups(targetSheet.getSparklinesGroups());
	}

    /**
     * Merged cell ranges are placed before conditional formats.
     */
    @Override
    public void pasteStyles() {
        this.pasteCellRanges();
        this.pasteConditionalStyles();
    }
    
    /**
     * Runs pasteStyles only; pasteRanges and mergeSparklineGroups are not called here.
     */
    @Override
    public void execute() {
        pasteStyles();
    }
}
