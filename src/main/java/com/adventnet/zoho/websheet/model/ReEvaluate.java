/*
 * Recomputes formula cells after edits by walking the dependency graph in two passes. traverse
 * walks outward from the seed cells with nextCell(false), adding one to the depth count of each
 * direct dependent and of each range Traversal that a member cell feeds, and flags back-edges as
 * circular. processStack then walks again with nextCell(true), lowering those counts and
 * evaluating a cell through tryBegin only once its own depth and its pathStack traversal depths no
 * longer add up to a positive number. Each ReEvaluateState binds to the ReEvaluate registered on
 * the workbook, so evaluateCells registers an instance before running and clears it afterwards.
 * Cells covered by array results are gathered as dependentCells and run as further waves.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ext.functions.RangeFunctions;

import app.range.InvalidRangeException;
import app.formula.FormulaException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReEvaluate {

    public static final Logger LOGGER = Logger.getLogger(ReEvaluate.class.getName());

    /**
     * Seed cells for this run. The first pass starts from each of them, and the second pass
     * re-pushes each one that the first pass walked.
     */
    private final List<Cell> cells;
    /**
     * Cells evaluated through dependencies, in the order they began. Seeds already carry queued
     * from traverse, so they are not added here.
     */
    private final List<Cell> evaluatedCells = new ArrayList<>();
    /**
     * Cells beside array formula anchors, gathered during processStack; evaluateCells runs them as
     * the next wave.
     */
    private final List<Cell> dependentCells = new ArrayList<>();
    private final boolean notifyDependents;
    /**
     * Cache for findRangesFor. It maps each Worksheet to a map from row block key to that block's
     * fragment ranges, sorted by start row and then by start column.
     */
    private final Map sheetRanges;

    private ReEvaluate(List<Cell> cls, boolean notifyDependents) {
        this.cells = cls;
        this.notifyDependents = notifyDependents;
        this.sheetRanges = new HashMap();
    }

    //Iterative evaluation of each cell
    private void processStack(){
        // Second pass. The 15 second budget covers the whole call across all seeds. An
        // EvaluationTimeoutException passes through runEvaluation, which catches only
        // InvalidRangeException.
        long startTimeinMillis = System.currentTimeMillis();
        ReEvaluateState next = null;
        Stack<ReEvaluateState> stack = new Stack();

        for(Cell c : cells) {
            ReEvaluateState reCell = ((CellImpl) c).getReEvaluator();

            // iterateIndex is -1 only before the first nextCell call or after reset, so a seed
            // that the first pass did not walk is skipped.
            if(reCell.iterateIndex != -1) {
                stack.push(reCell);
            }
            while(!stack.isEmpty()) {
                if(System.currentTimeMillis() - startTimeinMillis > 15000L) {
                    throw new EvaluationTimeoutException();
                }
                
                ReEvaluateState current = stack.pop();
                // The array size is read before evaluation. If the result block shrinks, the cells
                // of the old, larger block are still collected below.
                int array_rows = ((CellImpl)current.reEvalCell).getArrayRows();
                int array_cols = ((CellImpl)current.reEvalCell).getArrayColumns();

                // This fails while the cell has already begun or still has unfinished precedents.
                // Each evaluated precedent pushes the cell again, so the push that brings its
                // counts down lets it start.
                if(current.tryBegin(notifyDependents)) {
                    // Seeds already carry queued, so only cells reached through dependencies are
                    // recorded here, and each of them once.
                    if(!current.queued) {
                        current.queued = true;
                        this.evaluatedCells.add(current.reEvalCell);
                    }

                    boolean reCheck = false;
                    // The first pass sets circular when a back-edge reaches this cell. Unless
                    // evaluation already produced an error whose text contains CIRCULAR, the cell
                    // is walked again below to re-check.
                    if(current.circular) {
                        current.circular = false;  // clear
                        if(current.reEvalCell.getValue().getType() != Cell.Type.ERROR ||
                                !current.reEvalCell.getValue().getValue().toString().contains("CIRCULAR")) {
                            reCheck = true;       //let it check again for circularity
                        }
                    }

                    // reset restarts iteration from the cell's own dependents. The loop below then
                    // follows every dependent and range link once; each nextCell(true) call lowers
                    // one count and pushes its target to be tried.
                    current.reset();
                    do {
                        next = current.nextCell(true);
                        if(next != null) {
                            stack.push(next);
                        }
                    } while(next != null);

                    int row = current.reEvalCell.getRowIndex();
                    int col = current.reEvalCell.getColumnIndex();
                    List<Cell> arrayCells = new ArrayList<>();
                    // Example: a formula that covered 3x2 cells and now covers 2x2 gives 3x2. The
                    // five cells other than the anchor, including the old third row, are queued
                    // for the next wave.
                    int maxArrayRows = Math.max(array_rows, ((CellImpl)current.reEvalCell).getArrayRows());
                    int maxArrayColumns = Math.max(array_cols, ((CellImpl)current.reEvalCell).getArrayColumns());
                    for(int i = 0; i < maxArrayRows; i++)
                        for(int j = 0; j < maxArrayColumns; j++){
                            // The anchor is the cell that was just evaluated.
                            if(i == 0 && j == 0) {
                                continue;
                            }
                            arrayCells.add(current.reEvalCell.getRow().getSheet().getOrCreateCell(row + i, col + j));
                        }
                    dependentCells.addAll(arrayCells);
                    if(reCheck){
                        // This re-walks from the cell at depth 0, adding counts back to its
                        // dependents and setting the level of every visited state, including
                        // already begun descendants, back to -1. The cell is then re-pushed so it
                        // is tried again once those counts fall.
                        traverse((List)Arrays.asList(current.reEvalCell), 0);
                        stack.push(current);
                    }
                }
            }
        }
    }

    /**
     * Entry point. The workbook comes from the first cell, or from the first range when no cells
     * are given. With neither, no sheet scan or layout reset happens and an empty list comes back.
     * The result holds the evaluated cells followed by the pivot cells collected from the ranges.
     */
    public static List reEvaluate(List<Range2> rgs, List<Cell> cells, boolean notifyDependents) {
        long l1 = System.currentTimeMillis();
        try {
            Workbook wb = null;
            // When cells is non-empty, the cells found below are appended to the caller's own
            // list.
            if(cells == null || cells.isEmpty()) {
                cells = new ArrayList<>();
                if(rgs == null || rgs.isEmpty()){
                   wb = null;
                }
                else {
                    wb = rgs.get(0).getSheet().getWorkbook();
                }
            }
            else {
                wb = cells.get(0).getRow().getSheet().getWorkbook();
            }
            // Range cells are scanned only when some sheet of the workbook has pending cells.
            boolean pending_cells = false;
            if(wb!=null){
                for (Worksheet sh : wb.getSheets()) {
                    if(sh.getPendingCells().size()>0){
                       pending_cells=true;
                       break;
                    }
                }
            }
            if(wb!=null){
            wb.getLayoutHolder().reset();
            }

            List<Cell> pendingCells = new ArrayList<>();
            if(rgs != null && !rgs.isEmpty()) {
                for (Range2 range : rgs) {
                    range.updateCharts(false);
                    if(pending_cells){
                       int last_row = range.getEndRow();
                       int last_col = range.getEndColumn();
                       boolean should_cell_range = false;
                       // Existing cells that are locked or have dependents become seeds. Any
                       // absent or other cell makes the range also contribute the workbook's pivot
                       // cells inside it.
                       for(int i = range.getStartRow(); i <= last_row; i++) {
                           for(int j = range.getStartCol(); j <= last_col; j++) {
                               Cell cl = range.getSheet().getExistingCell(i, j);
                               if(cl != null && (cl.isLocked() || (cl.getDependents() != null && !cl.getDependents().isEmpty()))) {
                                   cells.add(cl);
                               }
                               else{
                                  should_cell_range = true;
                               }
                           }
                       }
                       if(should_cell_range){
                         pendingCells.addAll(range.getSheet().getWorkbook().getPivotCellsInRange(range));
                       }
                    }
                }
            }
            // Pivot cells are run as seeds and also appended to the result. Seeds never enter
            // evaluatedCells themselves, so this is how they appear in the result.
            cells.addAll(pendingCells);
                List list = evaluateCells(cells, notifyDependents);
                list.addAll(pendingCells);
                return list;
        }
        finally {
            // The run's duration is added only when EvaluationTimer.elapsedTime already holds a
            // value. The finally clause also counts runs that end by exception.
            if(EvaluationTimer.elapsedTime.get() != null) {
                EvaluationTimer.elapsedTime.set(EvaluationTimer.elapsedTime.get() + (System.currentTimeMillis() - l1));
            }
        }
    }

    /**
     * Runs one ReEvaluate for the seeds. When notifyDependents is set, it then repeats with each
     * wave's dependentCells as the next seeds until a wave produces none or 3 seconds pass.
     */
    private static List evaluateCells(List<Cell> cells, boolean notifyDependents) {
        if(cells == null || cells.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        ReEvaluate ev = new ReEvaluate(cells, notifyDependents);
        // Registration must come first, because each ReEvaluateState takes its evaluator from the
        // workbook when it is created. The finally clause unregisters the instance even on
        // timeout.
        cells.get(0).getRow().getSheet().getWorkbook().setReEvaluate(ev);

        try {
            ev.runEvaluation();
        } finally {
            cells.get(0).getRow().getSheet().getWorkbook().setReEvaluate(null);
        }

        if(notifyDependents) {
            List tail = ev.dependentCells;
            long startTime = System.currentTimeMillis();
            while(!tail.isEmpty()) {
                if(System.currentTimeMillis() - startTime > 3000L) {
                    throw new EvaluationTimeoutException();
                }
                Workbook wb1 = ((Cell) tail.get(0)).getRow().getSheet().getWorkbook();

                ReEvaluate ev1 = new ReEvaluate(tail, notifyDependents);
                wb1.setReEvaluate(ev1);
                try {
                    ev1.runEvaluation();
                } finally {
                    wb1.setReEvaluate(null);
                }
                // The wave's seeds are added explicitly, because seeds are not recorded in
                // evaluatedCells.
                ev.evaluatedCells.addAll(tail);
                ev.evaluatedCells.addAll(ev1.evaluatedCells);
                tail = ev1.dependentCells;
            }
        }
        return ev.evaluatedCells;
    }

    /**
     * On first use this builds the sheet's index from FragmentRange.buildFragmentIndex, then
     * returns the list for the cell's row block, or an empty list. The list returned is the cached
     * one, so removals made by loadMemberRanges affect later lookups within this ReEvaluate.
     */
    private static List<FragmentRange> findRangesFor(Cell c, Map sheetRanges) {
        Worksheet sh = c.getRow().getSheet();
        Map<Object, List<FragmentRange>> indexMap = (Map<Object, List<FragmentRange>>) sheetRanges.get(c.getRow().getSheet());
        if(indexMap == null) {
            indexMap = new HashMap<>();
            sheetRanges.put(c.getRow().getSheet(), indexMap);
			Map<Object, Map<String, FragmentRange>> sheetFragments = FragmentRange.buildFragmentIndex(sh);
			RangeComparator comparator = new RangeComparator();
            Map.Entry<Object, Map<String, FragmentRange>> mapEntry;
            List ranges;
			Iterator it = sheetFragments.entrySet().iterator();
			while (it.hasNext()) {
                mapEntry = (Map.Entry) it.next();
                ranges = new ArrayList(mapEntry.getValue().values());
                // Sorting by start row lets loadMemberRanges stop at the first range that starts
                // below the cell.
                Collections.sort(ranges, comparator);
                indexMap.put(mapEntry.getKey(), ranges);
            }
        }
        List<FragmentRange> hlist;
        hlist = indexMap.get(FragmentRange.blockIndex(c.getRowIndex()));
        if(hlist == null) {
            return Collections.EMPTY_LIST;
        }
        return hlist;
    }

    /**
     * The first pass builds the depth counts and the second evaluates. An InvalidRangeException
     * from either is logged and ends the run without being rethrown; cells already evaluated keep
     * their new values.
     */
    private void runEvaluation() {
        try {
        long startime = System.currentTimeMillis();
        traverse(cells, -1);
        processStack();
        }
        catch (InvalidRangeException e) {
          LOGGER.log(Level.INFO, "[REEVALUATE] Exception while doing reevaluate {0}", e);
        }
    }

    /**
     * Depth-first walk with an explicit stack. Only states whose level equals depth are expanded;
     * any other state reached is popped at once, and every popped state ends with level -1. With
     * depth -1 (the first pass) every seed is expanded, has its charts refreshed and is marked
     * queued. With depth 0 (the re-check) only begun cells are re-expanded.
     */
    private void traverse(List<Cell> cells, int depth) {
        Stack<ReEvaluateState> stack = new Stack();

        for(Cell c : cells) {
            ReEvaluateState reCell = ((CellImpl) c).getReEvaluator();
            if(reCell.level == depth){
                stack.push(reCell);
            }

            if(reCell.level == -1){
                CellImpl.refreshCharts(c);
                reCell.queued = true;
            }

            while (!stack.isEmpty()) {
                ReEvaluateState current = stack.peek();
                if(current.level == depth) {
                    // A begun cell whose iteration has finished is reset, so its links can be
                    // walked again with increments.
                    if(current.level ==0 && current.traversalStatus == TraversalStatus.COMPLETE)  {
                        current.reset();
                    }
                    ReEvaluateState next = current.nextCell(false);

                    if (next != null) {
                        stack.push(next);
                        continue;
                    }
                }
                // Either no link is left to follow from this state or its level does not match, so
                // it leaves the path.
                current.level = -1;
                stack.pop();
            } // while(!stack.isEmpty())
        } // for(Cell c : cells)
    }

    /**
     * Orders FragmentRanges by start row, then by start column when rows tie. For example, (row 5,
     * col 2) sorts before (row 5, col 7), and (row 3, col 9) sorts before both.
     */
    private static class RangeComparator implements Comparator {

        public RangeComparator() {
            super();
        }

        public int compareRanges(FragmentRange r1, FragmentRange r2) {
            int i = r1.getStartRow();
            int j = r2.getStartRow();
            if(i == j){
                i = r1.getStartCol();
                j = r2.getStartCol();
            }
            if(i > j) {
                return 1;//ascending order
            }
            if(i < j) {
                return -1;
            }
            return 0;
        }

            @Override
            public int compare(Object o1, Object o2) {
                return compareRanges((FragmentRange)o1, (FragmentRange)o2);
            }
    }

    /**
     * Progress of a cell state or a Traversal. YET_TO_BEGIN lasts until it is first iterated,
     * MID_WAY holds while its links are being walked (reaching a state in this status is a
     * back-edge), and COMPLETE is set once its links are used up.
     */
    private enum TraversalStatus {
        YET_TO_BEGIN,
        MID_WAY,
        COMPLETE
    }

    /**
     * Holds a range's Traversal and a value cache for that range, so each value type is aggregated
     * once per context.
     */
    public static class EvaluationContext {

        private final transient Traversal traversal;
        private final RangeValueCache valueCache;
        private final ReEvaluate reEvaluate;
        private final List results;

        public EvaluationContext(ReEvaluate reEvaluate){
            this.reEvaluate = reEvaluate;
            traversal = new Traversal();
            valueCache = new RangeValueCache();
            results = new ArrayList();

        }

        /**
         * Folds each fragment's result into a running total with Range2.aggregate, starting from
         * null. A null total is cached as CellValue.undefinedValue so the next call hits the
         * cache. A cached CellValue whose inner value is null is returned as null.
         */
        public Object evaluate(Range2 rg, RangeFunctions.RangeValType valType) throws FormulaException {
            Object value = valueCache.getValue(valType);
            if(value == null) {
                List<FragmentRange> fragments = FragmentRange.getFragments(rg);
                for(FragmentRange fragment: fragments) {
                    value = Range2.aggregate(valType, fragment.getEvaluate(rg.getReEvaluator().getReEvaluate()).evaluateRange(rg.getSheet(), fragment, valType), value, rg.getSheet().getWorkbook().getLocale());
                }
                valueCache.putValue(value!=null?value:CellValue.undefinedValue, valType);
            }
            return value instanceof CellValue && ((CellValue)value).getValue() == null?null:value;
        }

        public Traversal getTraversal() {
            return traversal;
        }

        public ReEvaluate getReEvaluate() {
            return reEvaluate;
        }

        /**
         * Counting node for one range in the walk. depth counts member cells still to be
         * evaluated: the first pass raises it and the second lowers it. lastIndex records which
         * level already opened the range's cells. dependentCells holds cells that were expanded
         * while this traversal sat onPath at the top of their pathStack.
         */
        public class Traversal {

            private int depth;
            private TraversalStatus status = TraversalStatus.YET_TO_BEGIN;
            private boolean onPath = false;
            private int lastIndex = -1;
            private List dependentCells = new ArrayList();

            /**
             * Returns the new total. Callers pass +1 in the first pass and -1 in the second.
             */
            public int addDepth(int d) {
                depth = depth + d;
                return depth;
            }
        }
    }

    /**
     * Per-cell node of the walk, bound to the ReEvaluate registered on the workbook when it is
     * built. Its links are first the cell's own dependents, then, for each FragmentRange
     * containing the cell, the Range2 entries that range's getCells() yields.
     */
    public static class ReEvaluateState {

        private final Cell reEvalCell;
        private final List dependents;
        private transient List memberRanges;
        private Iterator cellIterator;
        private Iterator rangeIterator;
        private EvaluationContext.Traversal currentTraversal;
        private final ReEvaluate evaluator;
        /**
         * -1 means not begun in the current pass. tryBegin sets it to 0, and traverse sets it back
         * to -1 when it pops the state.
         */
        private int level = -1;
        private boolean queued = false;
        /**
         * -1 before iteration starts and 0 while walking dependents. After that it is one past the
         * member range whose links are being walked.
         */
        private int iterateIndex = -1;
        /**
         * Count of direct precedents not yet evaluated: +1 per incoming link in the first pass, -1
         * per evaluated precedent in the second.
         */
        private int depth = 0;
        /**
         * Traversals through which this cell was reached. isReadyToStart adds their depths to the
         * cell's own depth.
         */
        private final Stack<EvaluationContext.Traversal> pathStack =  new Stack();
        private TraversalStatus traversalStatus = TraversalStatus.YET_TO_BEGIN;
        private transient boolean circular = false;

        protected ReEvaluateState(Cell reEvalCell) {
            this.reEvalCell = reEvalCell;
            this.evaluator = reEvalCell.getRow().getSheet().getWorkbook().getReEvaluate();
            loadMemberRanges();
            dependents = new ArrayList(reEvalCell.getDependents());
            // Extra links form a block of getContentLength() rows by getSheetIndex() columns
            // starting at this cell, each count treated as 1 when it is 0, with the cell itself
            // skipped. With a 1 by 1 block nothing is added; larger blocks create missing cells
            // through getOrCreateCell.
            int rows = reEvalCell.getContentLength() == 0 ? 1 :reEvalCell.getContentLength();
            int cols = reEvalCell.getSheetIndex() == 0 ? 1 :reEvalCell.getSheetIndex();
            for(int i = 0; i < rows; i++){
                for(int j = 0; j < cols; j++){
                    if(i == 0 && j == 0){
                       continue;
                    }
                    dependents.add(reEvalCell.getRow().getSheet().getOrCreateCell(reEvalCell.getRowIndex() + i, reEvalCell.getColumnIndex() + j));
                }
            }

        }

        /**
         * This succeeds only for a cell that has not begun and whose counts allow it. Clearing
         * pathStack means only traversals pushed later are summed. The cell is evaluated only with
         * notifyDependents, and charts are refreshed here only for cells not already queued, since
         * traverse refreshed those.
         */
        private boolean tryBegin(boolean notifyDependents) {
            if(level == -1 && isReadyToStart()) {
                level = 0;
                this.pathStack.clear();
                if(notifyDependents) {
                    ((CellImpl) reEvalCell).evaluate();
                    if(!queued) {
                        CellImpl.refreshCharts(reEvalCell);
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Returns the next linked state, or null once every link is used, keeping its place across
         * calls in cellIterator, rangeIterator and iterateIndex. traverseDeep false is the
         * counting pass (delta +1) and true the releasing pass (delta -1). A link to a MID_WAY
         * state is skipped; in the counting pass it also marks this cell circular if the cell has
         * not begun.
         */
        private ReEvaluateState nextCell(boolean traverseDeep) {
            // A traversal marked onPath at the top of this cell's pathStack is popped and records
            // this cell. The releasing pass can then follow that list instead of the range's full
            // cell set.
            if(!traverseDeep && !pathStack.isEmpty() && pathStack.peek().onPath) {
                EvaluationContext.Traversal pt = pathStack.pop();
                pt.onPath = false;
                pt.dependentCells.add(reEvalCell);
            }

            int delta = traverseDeep? -1 : 1;
            if(iterateIndex == -1) {
                cellIterator = dependents.iterator();
                ++iterateIndex;
            }
            // The cell's own dependents are used up, so the loop moves through the member ranges,
            // opening at most one Range2 at a time as the next source of cells.
            while(!cellIterator.hasNext()) {
                if(currentTraversal != null) {
                    currentTraversal.status = TraversalStatus.COMPLETE;
                }
                if(rangeIterator == null || !rangeIterator.hasNext()){
                    // All member ranges are done, so the loop falls through with an empty
                    // cellIterator.
                    if(iterateIndex >= memberRanges.size()) {
                        break;
                    }
                    rangeIterator = ((FragmentRange)memberRanges.get(iterateIndex)).getCells().iterator();
                    ++iterateIndex;
                }
                while(rangeIterator.hasNext()) {
                    Range2 rg = (Range2)rangeIterator.next();
                    EvaluationContext.Traversal tr = rg.getReEvaluator().getTraversal();
                    tr.addDepth(delta);
                    // A range already being walked closes a cycle through a range. Its count was
                    // still changed above.
                    if(tr.status == TraversalStatus.MID_WAY){
                        if(!traverseDeep){
                            if(level == -1) {
                               circular = true;
                            }
                            tr.onPath = true;
                        }
                        return nextCell(traverseDeep);
                    }
                    // Example in the counting pass: A1, A2 and A3 lie in a fragment used by the
                    // Range2 of B1's formula. The three cells raise that Traversal's depth to 3,
                    // but only A1, which finds lastIndex equal to its level -1, opens the cell set
                    // and puts the traversal on B1's pathStack. In the releasing pass B1 waits
                    // until all three have lowered it back to 0.
                    if(traverseDeep || tr.lastIndex == level) {
                        if(traverseDeep) {
                            if(tr.depth == 0) {
                                cellIterator = rg.getCellSet().iterator();
                            }
                            else {
                                cellIterator = tr.dependentCells.iterator();
                            }
                        } else {
                            tr.lastIndex = level + 1;
                            cellIterator = rg.getCellSet().iterator();
                        }

                        currentTraversal = tr;
                        currentTraversal.status = TraversalStatus.MID_WAY;
                        break;
                    }
                }
            }
            this.traversalStatus = TraversalStatus.MID_WAY;
            if(cellIterator.hasNext()) {
                Cell c = (Cell)cellIterator.next();
                ReEvaluateState rs = ((CellImpl)c).getReEvaluator();
                if(rs.traversalStatus == TraversalStatus.MID_WAY) {
                    if(!traverseDeep && level == -1){
                        circular = true;
                    }
                    return nextCell(traverseDeep);
                }
                // A link from the cell's own dependents keeps its count on the target state. A
                // link through a range keeps its count on the Traversal instead.
                if(currentTraversal == null) {
                    rs.depth += delta;
                    return rs;
                }
                // The traversal is pushed only in the counting pass and only when both cells are
                // at the same level, so the target's readiness then waits on it.
                if(!traverseDeep && rs.level == level){
                    rs.pathStack.push(currentTraversal);
                }
                return rs;
            }
            this.traversalStatus = TraversalStatus.COMPLETE;
            return null;
        }

        /**
         * The cell is ready when its own depth is not positive and no running sum of that depth
         * with its pathStack traversal depths, taken from the bottom of the stack, becomes
         * positive. For example, depth 0 with traversals at 0 and 2 reaches a sum of 2, so the
         * cell waits.
         */
        private boolean isReadyToStart() {
            int dependencies = this.depth;
            if(dependencies > 0) {
                return false;
            }
            Iterator trs = pathStack.iterator();
            EvaluationContext.Traversal tr;
            while(trs.hasNext()) {
                tr = (EvaluationContext.Traversal)trs.next();
                dependencies += tr.depth;
                if(dependencies > 0) {
                    return false;
                }
            }
            return true;
        }

        /**
         * level, depth, pathStack and traversalStatus are left untouched; only iteration restarts.
         */
        private void reset() {
            this.cellIterator = null;
            this.rangeIterator = null;
            this.iterateIndex = -1;
            this.currentTraversal = null;
        }

        /**
         * Collects the sorted ranges of the cell's row block that contain it, stopping at the
         * first range that starts below the cell. Each containing range bumps its RangeEvaluator
         * counter. When the count reaches the range's cell count, the range is dropped from the
         * shared cached list, so states built later skip it.
         */
        private void loadMemberRanges() {
             List<FragmentRange> ranges = ReEvaluate.findRangesFor(this.reEvalCell, getEvaluator().sheetRanges);
            this.memberRanges = new ArrayList();

            for(int i = 0; i < ranges.size(); i++) {
                FragmentRange r = ranges.get(i);
                if(this.reEvalCell.getRowIndex() < r.getStartRow()) {
                    break;
                }
                if(r.contains(this.reEvalCell)) {
                    this.memberRanges.add(r);
                    // avoid duplicate range if already traversed
                    if(r.getEvaluate(evaluator).nextCount() == r.getCellCount()) {
                        // i steps back so the range that moved into this slot is not skipped.
                        ranges.remove(i);
                        i--; // duplicate clearing after adding
                    }
                }
            }
        }

        public ReEvaluate getEvaluator() {
            return evaluator;
        }

        public boolean isCircular() {
            return circular;
        }

        @Override
        public String toString() {
            return "Reevaluate{" + "reEvalCell=" + reEvalCell + ", iterateIndex=" + iterateIndex + ", memberRanges =" + memberRanges + ", deps =" + dependents + '}';
        }
    }

    /**
     * Thrown when processStack runs past 15 seconds or the wave loop in evaluateCells runs past 3
     * seconds. No handler in this class catches it.
     */
    public static class EvaluationTimeoutException extends RuntimeException {}

    /**
     * Caches one fragment's computed values by value type, and counts the containing cells for
     * loadMemberRanges.
     */
    public static class RangeEvaluator {

        private final ReEvaluate reEvaluate;
        private final RangeValueCache valueCache;
        private int counter;

        public RangeEvaluator(ReEvaluate ev) {
            this.reEvaluate = ev;
            this.valueCache = new RangeValueCache();
        }

        /**
         * On a miss it computes with RangeFunctions.evaluate and caches the result, storing
         * CellValue.undefinedValue for null. That first call returns the raw result, while later
         * calls return the cached object.
         */
        public Object evaluateRange(Worksheet sheet, FragmentRange range, RangeFunctions.RangeValType valType) throws FormulaException {
            Object value = valueCache.getValue(valType);
            if(value == null) {
                Object val = RangeFunctions.evaluate(sheet, range, valType);
                valueCache.putValue(val != null?val:CellValue.undefinedValue, valType);
                return val;
            }
            return value;
        }

        public ReEvaluate getReEvaluate() {
            return reEvaluate;
        }

        /**
         * The counter is pre-incremented, so the first call returns 1.
         */
        public int nextCount() {
            return ++counter;
        }
    }

    /**
     * Holds one value per RangeValType; storing a value replaces any earlier one for that type.
     */
    public static class RangeValueCache {

        private final Map values = new HashMap();

        public Object getValue(RangeFunctions.RangeValType rangeValType) {
            return values.get(rangeValType);
        }

        public void putValue(Object value, RangeFunctions.RangeValType rangeValType) {
            values.put(rangeValType, value);
        }
    }
}
