/*
 * Turns one merge-related action, given as a JSON object, into a single MergeCellsCommand made of
 * CellRangeCommand entries tagged MERGE, MERGE_SPLIT or GENERATE_LIST. The constructor reads the
 * action code "a" (default -1) and the fromundo flag, and fetches two normalized range lists from
 * RangeJsonUtil: the plain ranges (flag false) and the unmerge ranges (flag true). It then
 * branches on groups of action codes, appending split and merge entries in a fixed order, and
 * wraps the whole list in one command that iterator() exposes. A code outside every group produces
 * a command with an empty list.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.command2.CellRangeCommand;
import app.sheet.CellRange;
import command.change.MergeCellsCommand;

import net.sf.json.JSONObject;

/**
 * <code>MergeCommandExtractor</code>
 * 
 */
public class MergeCommandExtractor implements CommandExtractor
{
    /**
     * Holds the single MergeCellsCommand built by the constructor and returned through iterator().
     */
    List commands = new ArrayList();

    public MergeCommandExtractor(JSONObject jObj) {
        int a = jObj.has("a") ? jObj.getInt("a") : -1;
        List<CellRangeCommand> cellCommands = new ArrayList();

        // Either list may be null; each loop below checks for null before iterating.
        List<CellRange> cellRanges = RangeJsonUtil.getNormalizedCellRanges(jObj, false);
        List<CellRange> unmergecellRange = RangeJsonUtil.getNormalizedCellRanges(jObj, true);

        boolean fromUndo = jObj.has("fromundo") && jObj.getBoolean("fromundo");
        // With no action code, the range comes from the explicit asn, sr, sc, er and ec keys with
        // GENERATE_LIST, and the normalized lists are not used.
        if (a == -1) {
            OperationType opType = OperationType.GENERATE_LIST;
            cellCommands.add(
                new CellRangeCommand(jObj.getString("asn"), jObj.getInt("sr"), jObj.getInt("sc"),
                                     jObj.getInt("er"), jObj.getInt("ec"), opType));
        }
        else if ((a == 37) || (a == 151) || (a == 152) || (a == 150) || (a == 149)) {
            
            // Example: a == 37 without undo gives MERGE_SPLIT, while the other codes in this group
            // give MERGE; with fromUndo the choice is reversed.
            OperationType opType = fromUndo ? (a == 37 ? OperationType.MERGE : OperationType.MERGE_SPLIT) : (a == 37 ? OperationType.MERGE_SPLIT : OperationType.MERGE);
            if(cellRanges != null){
                for (CellRange cellRange : cellRanges) {
                    cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow(), opType));
                }
            }
            // On undo a second pass over the same ranges adds the opposite type; for a == 150
            // undone, MERGE_SPLIT entries for every range come first, then MERGE entries.
            if (fromUndo) {
                opType = opType == OperationType.MERGE ? OperationType.MERGE_SPLIT : OperationType.MERGE;
                if(cellRanges != null){
                    for (CellRange cellRange : cellRanges) {
                        cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow(), opType));
                    }
                }
            }
        }
        else if ((a == 54) || (a == 52) || (a == 767) || (a == 53)
                    || (a == 61) || (a == 148) || (a == 676) || (a == 675)
                    || (a == 673) || (a == 674) || (a == 42) || (a == 43)
                    || (a == 123) || (a == 124)) {
                // On the forward path, ranges are split first (except for 42, 43, 123 and 124),
                // unmerge ranges are split for 53, 123 and 124, and then ranges are merged again.
                if (!fromUndo) {
                    if((a != 42) && (a != 43) && (a != 123) && (a != 124) && cellRanges != null) {
                        for (CellRange cellRange : cellRanges) {
                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow(),
                                                                      OperationType.MERGE_SPLIT));
                        }
                    }
                    if(((a == 53) || (a == 123) || (a == 124)) && (unmergecellRange != null)){
                        for (CellRange cellRange : unmergecellRange) {
                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow(),
                                                                      OperationType.MERGE_SPLIT));
                        }
                    }

                    if(((a == 124) || (a == 123)) && (cellRanges != null)) {
                        // For 123 and 124 only the first plain range is merged again, possibly
                        // shifted; any further ranges in the list get no MERGE entry here.
                        int mergeColB = cellRanges.get(0).getFirstCol();
                        int mergeRowB = cellRanges.get(0).getFirstRow();
                        int mergeColE = cellRanges.get(0).getLastCol();
                        int mergeRowE = cellRanges.get(0).getLastRow();
                        String sname = cellRanges.get(0).getSheetName();

                        // These defaults apply when no unmerge range is given; the shift below
                        // then compares against a start of 0.
                        int unmergeColB = 0 , unmergeRowB = 0, unmergeColE = 65535, unmergeRowE = 255;
                        if(unmergecellRange != null)
                        {
                            unmergeColB = unmergecellRange.get(0).getFirstCol();
                            unmergeRowB = unmergecellRange.get(0).getFirstRow();
                            unmergeColE = unmergecellRange.get(0).getLastCol();
                            unmergeRowE = unmergecellRange.get(0).getLastRow();
                        }
                        // shift the merge range back by the size of the unmerged range before it
                        if((a == 123) && (mergeColB > unmergeColB)) {
                            // Example: merge columns 10 to 12 after unmerge columns 3 to 4 give
                            // smDiff 2, so the merge moves to columns 8 to 10.
                            int smDiff = unmergeColE - unmergeColB +1;
                            mergeColB = mergeColB - smDiff;
                            mergeColE = mergeColE - smDiff;
                        }
                        if((a == 124) && (mergeRowB > unmergeRowB)) {
                            // Example: merge rows 20 to 21 after unmerge rows 5 to 7 give smDiff
                            // 3, so the merge moves to rows 17 to 18.
                            int smDiff = unmergeRowE - unmergeRowB +1;
                            mergeRowB = mergeRowB - smDiff;
                            mergeRowE = mergeRowE - smDiff;
                        }
                        OperationType opType = OperationType.MERGE;
                        cellCommands.add(new CellRangeCommand(sname, mergeColB, mergeRowB, mergeColE, mergeRowE, opType));
                    }
                    else if((a != 61) && cellRanges != null)
                    {
                        // Every range except under 61 (with 123 and 124 handled above) is merged
                        // again with its bounds unchanged.
                        for (CellRange cellRange : cellRanges) {
                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow(), OperationType.MERGE));
                        }
                    }
                }
                else {
                    // On undo, ranges are split except for 61, 42 and 43; unmerge ranges are
                    // merged again for 53, 123 and 124; then plain ranges are merged for 54, 61,
                    // 42 and 43.
                    if((a != 61) && (a != 43) && (a != 42) && cellRanges != null)
                    {
                        for(CellRange cellRange : cellRanges)
                        {
                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(),cellRange.getFirstCol(),cellRange.getFirstRow(),cellRange.getLastCol(),cellRange.getLastRow(),OperationType.MERGE_SPLIT));
                        }
                    }
                    if(((a == 53) || (a == 123) || (a == 124)) && (unmergecellRange !=null) )
                    {
                        for(CellRange cellRange : unmergecellRange)
                        {
                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(),cellRange.getFirstCol(),cellRange.getFirstRow(),cellRange.getLastCol(),cellRange.getLastRow(),OperationType.MERGE));
                        }
                    }
                    
                    if(((a == 54) || (a == 61) || (a == 42) || (a == 43)) && (cellRanges != null)) {
                        for (CellRange cellRange : cellRanges) {
                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), cellRange.getLastCol(), cellRange.getLastRow(), OperationType.MERGE));
                        }
                    }
                }
                // This runs for 673–676 whether or not the action is an undo, after the entries
                // above. Each range keeps its first row and column, and one end is replaced. 673
                // and 675 set the last row to 255, while 674 and 676 set the last column to 65535.
                if ((a == 676) || (a == 674) || (a == 675)
                        || (a == 673)) {
                    // This first pass adds a MERGE_SPLIT entry for each widened range. Example:
                    // under 674, a range with first column 2, first row 1, last column 4 and last
                    // row 3 becomes one that ends at column 65535 and row 3.
                    if(cellRanges != null){
                        for (CellRange cellRange : cellRanges) {

                            int lastCol = cellRange.getLastCol();
                            int lastRow = cellRange.getLastRow();
                            if((a == 673) || (a == 675))
                            {
                                lastRow = 255;
                            }
                            else
                            {
                                lastCol = 65535;
                            }

                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), lastCol, lastRow,
                                                                      OperationType.MERGE_SPLIT));
                        }
                    }
                    // This second pass adds MERGE entries for the same widened ranges, so each one
                    // ends with a split followed by a merge.
                    if(cellRanges != null){
                        for (CellRange cellRange : cellRanges) {

                            int lastCol = cellRange.getLastCol();
                            int lastRow = cellRange.getLastRow();
                            if((a == 673) || (a == 675))
                            {
                                lastRow = 255;
                            }
                            else
                            {
                                lastCol = 65535;
                            }

                            cellCommands.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstCol(), cellRange.getFirstRow(), lastCol, lastRow,
                                                                      OperationType.MERGE));
                        }
                    }
                }
        }

        // All collected entries go into one command; if no branch matched or every range list was
        // null, the list is empty.
        MergeCellsCommand cmd = new MergeCellsCommand(cellCommands);
        commands.add(cmd);
    }

    @Override
    public Iterator iterator() {
        // Yields the single MergeCellsCommand built by the constructor.
        return commands.iterator();
    }
}
