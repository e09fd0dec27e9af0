/*
 * Implements UNIQUE: takes an array or range plus optional booleans byCol and onlyUnique, and
 * returns the distinct rows, or columns when byCol is true, as an ArrayValue. The callback c
 * evaluates the arguments, clips a Range2 to the sheet's row and column counts, and passes the
 * array and its size to uniqueValues. uniqueValues groups lines by equal first entries, then
 * splits those groups entry by entry until only true duplicates remain. With onlyUnique false one
 * line of each duplicate group is kept; with onlyUnique true only lines that occur once are kept.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import app.sheet.CellReferenceUtils;

public class UniqueFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, StatisticalFunctionI {

    public static final Logger logger = Logger.getLogger(UniqueFunction.class.getName());

    public UniqueFunction() {
        parameterCount = -1;
    }

    /**
     * lineCount is the number of lines compared and lineLength the number of entries per line:
     * rowCount and colCount, swapped when byCol. The result is an ArrayValue, or an error
     * CellValue for timeout or #N/A.
     */
    private static Object uniqueValues(ZArrayI range, boolean byCol, boolean onlyUnique, int rowCount, int colCount) {

        int lineCount = rowCount;
        int lineLength = colCount;

        if (byCol) {
            lineCount = colCount;
            lineLength = rowCount;
        }

        // Groups of indices whose entries are equal so far, keyed by index
        Map< Integer, Set<Integer>> sets = new HashMap<>();
        // A wall-clock budget of 2000 ms from this moment is checked in every loop over lines;
        // exceeding it returns the TIMEOUT error text instead of a partial result.
        long t = System.currentTimeMillis();
        Predicate<Long> leftedTime = t1 -> {
            return (System.currentTimeMillis() - t1) > 2000;
        };

        // Entries are grouped by HashMap keys, so two entries count as equal when their values are
        // equal by equals and hashCode.
        Map< Object, Set<Integer>> setFirstElement = new HashMap<>();

        int row = 0;
        int col = 0;

        for (int ii = 0; ii < lineCount; ii++) {

            if (leftedTime.test(t)) {
                if (range instanceof Range2) {
                    logger.log(java.util.logging.Level.WARNING, "#TIMEOUT-RANGE :{0}", new Object[]{range.toString()});
                }
                return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT)));
            }
            if (byCol) {
                col = ii;
            } else {
                row = ii;
            }

            if (range.isInBounds(row, col)) {
                Object cellValue = range.getValueAt(row, col);

                // Every index with the same first entry shares one Set object, so sets maps each
                // of them to that same group.
                Set<Integer> eSet = setFirstElement.getOrDefault(cellValue, new HashSet<>());

                setFirstElement.put(cellValue, eSet);
                eSet.add(ii);
                sets.put(ii, eSet);
            }
        }

        // An index alone in its group is a unique line; dropping such entries leaves only groups
        // still in question, and an index absent from sets later means unique.
        Consumer<Map<Integer, Set<Integer>>> removeSingleElementSet = (map) -> {
            List<Integer> keys = map.keySet().stream().filter(k -> {
                return map.get(k).size() < 2;
            }).collect(Collectors.toList());

            keys.stream().forEach(k -> {
                map.remove(k);
            });
        };

        // Worked example with rows [a,1], [a,2], [b,1], [a,1]: the first pass forms {0,1,3} and
        // {2}, the singleton {2} is dropped here, and comparing second entries below splits off
        // {1}, leaving the group {0,3}.
        removeSingleElementSet.accept(sets);

        // Splits the groups further by comparing the next entry of each line
        for (int j = 1; j < lineLength && sets.size() != 0; j++) {

            // tmpSets groups by the entry at position j across all groups, so nSets.get(e) may
            // hold indices from other groups; the split below keeps only the part of old that also
            // shares this entry.
            Map< Object, Set<Integer>> tmpSets = new HashMap<>();

            if (byCol) {
                row = j;
                col = 0;
            } else {
                col = j;
                row = 0;
            }

            Map<Integer, Set<Integer>> nSets = new HashMap<>();

            for (Integer e : sets.keySet()) {

                if (leftedTime.test(t)) {
                    if (range instanceof Range2) {
                        logger.log(java.util.logging.Level.WARNING, "#TIMEOUT-RANGE :{0}", new Object[]{range.toString()});
                    }
                    return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT)));
                }

                int index = e.intValue();

                if (byCol) {
                    col = index;
                } else {
                    row = index;
                }

                if (range.isInBounds(row, col)) {
                    Object cellValue = range.getValueAt(row, col);

                    Set<Integer> eSet = tmpSets.getOrDefault(cellValue, new HashSet<>());

                    tmpSets.put(cellValue, eSet);
                    eSet.add(e);
                    nSets.put(e, eSet);
                }
            }

            Set<Integer> continueList = new HashSet<>();

            for (Integer ek : sets.keySet()) {

                int ek1 = ek.intValue();

                if (leftedTime.test(t)) {
                    if (range instanceof Range2) {
                        logger.log(java.util.logging.Level.WARNING, "#TIMEOUT-RANGE :{0}", new Object[]{range.toString()});
                    }
                    return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT)));
                }

                // Members just split off as inUpdatedSet are skipped; the notInUpdatedSet part is
                // not marked, so its members are revisited and split again against their own
                // entries.
                if (continueList.contains(ek1)) {
                    continue;
                }

                Set<Integer> old = sets.get(ek1);
                if (old.size() == 1) {
                    continue;
                }

                Set<Integer> updated = nSets.get(ek1);

                // When ek alone has this entry, it gets its own singleton set and leaves the
                // shared group, which the remaining members keep.
                if (updated.size() == 1) {
                    sets.put(ek1, updated);
                    old.remove(ek);
                    continue;
                }

                Set<Integer> notInUpdatedSet = new HashSet<>();
                Set<Integer> inUpdatedSet = new HashSet<>();

                for (Integer ek2 : old) {
                    if (!updated.contains(ek2)) {
                        notInUpdatedSet.add(ek2);
                    } else {
                        inUpdatedSet.add(ek2);
                    }
                }

                for (Integer k : notInUpdatedSet) {
                    sets.put(k, notInUpdatedSet);
                }

                for (Integer k : inUpdatedSet) {
                    sets.put(k, inUpdatedSet);
                }
                continueList.addAll(inUpdatedSet);
            }

            removeSingleElementSet.accept(sets);
        }

        // values collects the indices of lines to output: indices missing from sets are unique,
        // and each remaining group gives at most one member before being cleared so its other
        // members are skipped.
        Set<Integer> values = new HashSet<>();

        for (int itr = 0; itr < lineCount; itr++) {

            int i = itr;
            Set<Integer> set = sets.get(i);

            if (set == null) {
                values.add(i);
                continue;
            }

            if (set.isEmpty()) {
                continue;
            }

            // In the example, onlyUnique false keeps rows 1, 2 and one of 0 and 3, while
            // onlyUnique true keeps just rows 1 and 2; which member of a group is kept follows
            // HashSet iteration order.
            if (!onlyUnique) {
                values.add(set.iterator().next());
            }
            set.clear();
        }

        // For instance, onlyUnique true on a range where every line repeats leaves values empty.
        if (values.isEmpty()) {
            return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
        }

        List<Object> vs = new ArrayList<>();

        // Output is built by walking row and column indices in ascending order, so kept lines
        // appear in source order whatever the order of values; a Range2 reads each value through
        // the sheet's cell rather than getValueAt.
        if (range instanceof Range2) {
            Range2 r = (Range2) range;
            Worksheet sheet = r.getSheet();
            int baseRow = r.getStartRow();
            int baseCol = r.getStartColumn();
            int index;
            for (int i = 0; i < rowCount; i++) {

                if (!byCol && !values.contains(i)) {
                    continue;
                }

                for (int j = 0; j < colCount; j++) {
                    index = j;
                    if (byCol && !values.contains(j)) {
                        continue;
                    }
                    vs.add(sheet.getCellInfo(baseRow + i, baseCol + index).getCell().getValue());
                }
            }
        } else {
            for (int i = 0; i < rowCount; i++) {

                if (!byCol && !values.contains(i)) {
                    continue;
                }

                for (int j = 0; j < colCount; j++) {

                    if (byCol && !values.contains(j)) {
                        continue;
                    }
                    vs.add(range.getValueAt(i, j));
                }
            }
        }

        // With byCol, the output keeps all rows and only the kept columns. Otherwise it keeps
        // the kept rows at full width.
        if (byCol) {
            return new ArrayValue(vs, rowCount, values.size());
        }

        return new ArrayValue(vs, values.size(), lineLength);
    }

    /**
     * Leaves the stack untouched; this function is evaluated through c.
     */
    @Override
    public void run(Stack stack, Locale locale) {
        return;
    }

    /**
     * False only for index 0, the array argument.
     */
    @Override
    public boolean accepts(int paramInt) {
        return paramInt != 0;
    }

    @Override
    public Object c(Node paramNode, Object paramObject, Evaluator paramEvaluator) {
        int argCount = paramNode.g();
        if (argCount < 0) {
            return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NAME)));
        }

        int rowCount = 0, colCount = 0;
        int i = 0;

        Node node = paramNode.b(i);
        ArrayFormulaEvaluator aTree = (ArrayFormulaEvaluator) paramEvaluator;
        Cell cell = (Cell) paramObject;
        // A first argument that is not an array or range, such as a single value or an error, is
        // returned unchanged.
        Object obj = aTree.evaluateNode(node, cell, false, true);

        if (!(obj instanceof ZArrayI)) {
            return obj;
        }

        ZArrayI range = (ZArrayI) obj;

        boolean byCol = false, onlyUnique = false;

        // The assignment inside the test moves i to the argument index being read; byCol and
        // onlyUnique must evaluate to a Boolean, otherwise the VALUE error text is returned.
        if (argCount > (i = 1)) {
            node = paramNode.b(i);
            Object o = aTree.evaluateNode(node, cell, true, false);
            if (o instanceof Boolean) {
                byCol = (boolean) o;
            } else {
                return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));
            }
        }

        if (argCount > (i = 2)) {
            node = paramNode.b(i);
            Object o = aTree.evaluateNode(node, cell, true, false);
            if (o instanceof Boolean) {
                onlyUnique = (boolean) o;
            } else {
                return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));
            }
        }

        if (range instanceof Range2) {
            Range2 r = (Range2) range;
            rowCount = r.getSheet().getRowCount();
            colCount = r.getSheet().getColumnCount();

            // A range starting beyond the used area yields no rows or columns
            if (r.getStartRow() > rowCount || r.getStartColumn() > colCount) {
                rowCount = 0;
                colCount = 0;
            } else {
                // Example: a range from row 2 to 1000 on a sheet whose row count is 10 gives 10 -
                // 2 + 1 = 9 rows.
                rowCount = Math.min(r.getEndRow(), rowCount) - r.getStartRow() + 1;
                colCount = Math.min(r.getEndColumn(), colCount) - r.getStartColumn() + 1;
            }
        } else {
            rowCount = range.getRowCount();
            colCount = range.getColumnCount();
        }

        return uniqueValues(range, byCol, onlyUnique, rowCount, colCount);
    }

}
