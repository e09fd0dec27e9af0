/*
 * Gathers an action's affected rectangles into one list in successive passes. These cover source
 * ranges, with row or column shifting for some actions, and the target range. An overlap pass
 * follows that, for certain actions, throws away everything gathered so far and rebuilds from the
 * first source range and the old target. After it come the Range2 extent, sheet-level changes,
 * undo formula cells, and finally clear and style ranges from two private helpers. Every pass
 * appends to the same list, so the order of passes decides what the overlap reset removes.
 */
package app.command;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.command2.CellRangeCommand;
import app.command2.SheetJsonUtil;
import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.SheetChanges;
import command.change.RangeWrapperCommand;

import net.sf.json.JSONObject;

/**
 * Collects every cell range one action touches into a single RangeWrapperCommand. The sources are
 * the action JSON, the optional Range2 and the optional SheetChanges. iterator() yields only that
 * one command.
 */
public class RangeCommandExtractor implements CommandExtractor
{

    /**
     * Holds exactly one RangeWrapperCommand once the constructor finishes.
     */
    List commands = new ArrayList();

    public RangeCommandExtractor(JSONObject json, Range2 range, SheetChanges sheetChanges)
    {
        // -1 when the JSON has no "a" key; -1 matches no action test below, so only the generic
        // steps apply.
        int act = json != null && json.has("a") ? json.getInt("a") : -1;

        List<CellRangeCommand> cellRanges = new ArrayList<>();

        // Both source and target lists are normalized here; either may be null, and when non-null
        // only element 0 feeds the single-range values below.
        List<CellRange> rangeList = RangeJsonUtil.getNormalizedCellRanges(json, false);
        List<CellRange> toRangeList = RangeJsonUtil.getNormalizedCellRanges(json, true);
        // Prefers an explicit "s" key and falls back to the first entry of "sheetList"; a null
        // name disables the main pass, the target pass and the overlap pass.
        String sheetName = json.has("s")?json.getString("s"):RangeJsonUtil.getFirstSheetName((net.sf.json.JSONArray)json.optJSONArray("sheetList"));
        boolean iss = json.has("iss") ? json.getBoolean("iss") : false;
        // The main pass is skipped for actions 156 and 275, when there is no sheet name, and for
        // an undo of 123 or 124 when iss is set.
        if (act != 156 && act != 275 && sheetName != null && !(iss && json.has("fromundo") && (act == 124 || act == 123))) {
            // These four actions first add each source range stretched to the sheet edge; this is
            // not exclusive, so the general handling below still runs for them.
            if ((act == 673 || act == 675 || act == 674 || act == 676) && rangeList != null) {
                for (CellRange range1 : rangeList) {
                    int sr = range1.getStartRow();
                    int sc = range1.getStartColumn();
                    int er = range1.getEndRow();
                    int ec = range1.getEndColumn();
                    if(act == 673 || act == 675){
                        // extend to the last column
                        ec = 256;
                    }
                    else if(act == 674 || act == 676){
                        // extend to the last row
                        er = 65536;
                    }
                    cellRanges.add(new CellRangeCommand(range1.getSheetName(), sr, sc, er, ec));
                }
            }
            // Missing sources give a zero range. The sheet name is also replaced by the first
            // source range's sheet, which later null checks and the target-sheet fallback use.
            int sr = rangeList != null ? ((CellRange)rangeList.get(0)).getStartRow() : 0;
            int sc = rangeList != null ? ((CellRange)rangeList.get(0)).getStartColumn() : 0;
            int er = rangeList != null ? ((CellRange)rangeList.get(0)).getEndRow() : 0;
            int ec = rangeList != null ? ((CellRange)rangeList.get(0)).getEndColumn() : 0;
            if (rangeList != null)
                sheetName = ((CellRange)rangeList.get(0)).getSheetName();
            // A missing target defaults to start 0 with ends 65536 and 256, the same edge values
            // the target pass uses.
            int toSr = toRangeList != null ? ((CellRange)toRangeList.get(0)).getStartRow() : 0;
            int toSc = toRangeList != null ? ((CellRange)toRangeList.get(0)).getStartColumn() : 0;
            int toEr = toRangeList != null ? ((CellRange)toRangeList.get(0)).getEndRow() : 65536;
            int toEc = toRangeList != null ? ((CellRange)toRangeList.get(0)).getEndColumn() : 256;

            // Stays true except for 123 or 124 with iss; then only the single shifted first range
            // is added instead of every source range.
            boolean whole_range_dirty = true;
            if (act == 123 && iss) {
                // the source shifts when the target lies before it
                if (sr > toSr) {
                    // Example: source rows 10..12 with target rows 3..4 give a count of 2, so the
                    // source becomes rows 8..10.
                    int count = toEr - toSr + 1;
                    sr -= count;
                    er -= count;
                }
                whole_range_dirty = false;
            }
            // Column counterpart of the row case: source columns 6..7 with target columns 1..3
            // give a count of 3 and shift the source to 3..4.
            if (act == 124 && iss) {
                if (sc > toSc) {
                    int count = toEc - toSc + 1;
                    sc -= count;
                    ec -= count;
                }
                whole_range_dirty = false;
            }
            // Actions 44 and 45 add nothing in this step even though the sheet and sources were
            // read.
            if (act != 44 && act != 45) {
                if (whole_range_dirty) {
                    if (rangeList != null) {
                        // Each source becomes a full-width row band 0..255, sorted with
                        // RangeUtil.sortByStartCol. Outside undo, a band whose start row exceeds
                        // the previous band's start is pushed down by the total height of all
                        // bands before it. Example: rows 2..3 then 5..5 give 2..3 (shift 0) and
                        // 7..7 (shift 2); on undo both stay unchanged.
                        if (act == 42) {
                            rangeList = RangeUtil.sortByStartCol(rangeList);
                            int previousStartRow = 0;
                            int shift = 0;
                            boolean fromundo = json.has("fromundo");
                            for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                                CellRange r = (CellRange) iterator.next();
                                int height = r.getEndRow() - r.getStartRow() + 1;
                                int startRow = r.getStartRow();
                                int endRow = r.getEndRow();
                                if (!fromundo && previousStartRow < startRow) {
                                    startRow += shift;
                                    endRow += shift;
                                }
                                cellRanges.add(new CellRangeCommand(r.getSheetName(), startRow, 0, endRow, 255));
                                previousStartRow = r.getStartRow();
                                shift = shift + height;
                            }
                        } else if (act == 43) {
                            // Column twin of the previous branch: sorted with sortByStartRow, each
                            // source becomes a full-height band over rows 0..65535, shifted right
                            // by the total width of earlier bands outside undo. Columns 1..1 then
                            // 4..5 give 1..1 and 5..6.
                            rangeList = RangeUtil.sortByStartRow(rangeList);
                            int previousStartCol = 0;
                            int shift = 0;
                            boolean fromundo = json.has("fromundo");
                            for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                                CellRange r = (CellRange) iterator.next();
                                int width = r.getEndColumn() - r.getStartColumn() + 1;
                                int startCol = r.getStartColumn();
                                int endCol = r.getEndColumn();
                                if (!fromundo && previousStartCol < startCol) {
                                    startCol += shift;
                                    endCol += shift;
                                }
                                cellRanges.add(new CellRangeCommand(r.getSheetName(), 0, startCol, 65535, endCol));
                                previousStartCol = r.getStartColumn();
                                shift = shift + width;
                            }
                        } else {
                            // Any other action adds each source range unchanged.
                            for (CellRange r : rangeList) {
                                cellRanges.add(new CellRangeCommand(r.getSheetName(), r.getStartRow(), r.getStartColumn(), r.getEndRow(), r.getEndColumn()));
                            }
                        }
                    }
                } else {
                    // Uses the shifted first-range values and the sheet name taken from the first
                    // source range or the JSON.
                    cellRanges.add(new CellRangeCommand(sheetName, sr, sc, er, ec));
                }
            }
        }


        // For action 10011 the first target range is added when the operation type contains
        // "copy", or contains "move" and a target list exists; this runs even when the main pass
        // was skipped.
        if (act == 10011){
            String opType = json.getString("operationType");
            if(opType.contains("copy") || (opType.contains("move") && toRangeList !=null)){
                CellRange dstrange = toRangeList.get(0);
                if(dstrange!=null)
                    cellRanges.add(new CellRangeCommand(dstrange.getSheetName(), dstrange.getStartRow(), dstrange.getStartColumn(), dstrange.getEndRow() , dstrange.getEndColumn()));
            }

        }


        // Adds the first target range for 53, 123, 124 and 686. For 123 or 124 with iss it runs
        // only on undo, the one case the main pass skipped. Without a target it spans rows
        // 0..65536 and columns 0..256 on the source sheet.
        if (act == 53 || act == 124 || act == 123 || act == 686) {
            if (sheetName != null && (!iss || json.has("fromundo") || (act != 124 && act != 123) )) {
                int sr = toRangeList != null ? ((CellRange)toRangeList.get(0)).getStartRow() : 0;
                int sc = toRangeList != null ? ((CellRange)toRangeList.get(0)).getStartColumn() : 0;
                int er = toRangeList != null ? ((CellRange)toRangeList.get(0)).getEndRow() : 65536;
                int ec = toRangeList != null ? ((CellRange)toRangeList.get(0)).getEndColumn() : 256;
                String toSheetName = toRangeList != null ? ((CellRange)toRangeList.get(0)).getSheetName() : sheetName;

                int fromSr = rangeList != null ? ((CellRange)rangeList.get(0)).getStartRow() : 0;
                int fromSc = rangeList != null ? ((CellRange)rangeList.get(0)).getStartColumn() : 0;
                int fromEr = rangeList != null ? ((CellRange)rangeList.get(0)).getEndRow() : 0;
                int fromEc = rangeList != null ? ((CellRange)rangeList.get(0)).getEndColumn() : 0;
                // A target lying after the source moves back by the source height. Example: source
                // rows 2..4 and target rows 10..11 give a count of 3 and target rows 7..8.
                if (act == 123 && iss && sr > fromSr) {
                    int count = fromEr - fromSr + 1;
                    sr -= count;
                    er -= count;
                }
                if (act == 124 && iss && sc > fromSc) {
                    int count = fromEc - fromSc + 1;
                    sc -= count;
                    ec -= count;
                }
                if (act == 686) {
                    // widen by one cell on each side, within the sheet bounds
                    if (sr != 0)
                        sr -= 1;
                    if (sc != 0)
                        sc -= 1;
                    if (er != 0 && er != 65536)
                        er++;
                    if (ec != 0 && ec != 256)
                        ec++;
                }
                if (act != 121 && act != 122) {
                    cellRanges.add(new CellRangeCommand(toSheetName, sr, sc, er, ec));
                }
            }
        }
        // Runs only with sources and a sheet name, and for iss only on undo. For the listed
        // actions it discards every range gathered so far and rebuilds the list from the first
        // source range and the old target, read from "oldTarget" or else the first "rangeList"
        // object.
        if (rangeList != null && sheetName != null && (!iss || json.has("fromundo")))
            switch (act) {
                case 687:
                case 691:
                case 693:
                case 694:
                case 1695:
                case 1696:
                case 681:
                case 682:
                case 683:
                case 684:
                    cellRanges = new ArrayList<CellRangeCommand>();
                    JSONObject oldranges = json.has("oldTarget") ? json.getJSONObject("oldTarget") : RangeJsonUtil.getFirstRangeObject((net.sf.json.JSONArray)json.optJSONArray("rangeList"));
                    CellRange firstRange = rangeList.get(0);
                    int range1SR = firstRange.getStartRow();
                    int range1ER = firstRange.getEndRow();
                    int range1SC = firstRange.getStartColumn();
                    int range1EC = firstRange.getEndColumn();
                    int range2SR = oldranges.getInt("sr");
                    int range2ER = oldranges.getInt("er");
                    int range2SC = oldranges.getInt("sc");
                    int range2EC = oldranges.getInt("ec");
                    // Intersection of the two rectangles: larger starts, smaller ends. Current
                    // rows 0..5 with old rows 3..9 give rows 3..5.
                    int newsr = Math.max(range1SR, range2SR);
                    int newsc = Math.max(range1SC, range2SC);
                    int newer = Math.min(range1ER, range2ER);
                    int newec = Math.min(range1EC, range2EC);

                    // old target and current range do not overlap
                    if (newer < newsr || newec < newsc) {
                        CellRangeCommand commandRanges = new CellRangeCommand(firstRange.getSheetName() , (oldranges.getInt("sr")), oldranges.getInt("sc"), (oldranges.getInt("er")), oldranges.getInt("ec"));
                        cellRanges.add(commandRanges);
                    }
                    else if ((newer >= range1ER) && (newec >= range1EC))
                    {
                        firstRange = new CellRange(firstRange.getSheetName(), oldranges.getInt("sr"), oldranges.getInt("sc"), oldranges.getInt("er"), oldranges.getInt("ec"));

                    }else {

                        int er1 = firstRange.getEndRow();
                        int ec1 = firstRange.getEndColumn();

                        // Partial overlap: when the old target ends more than one row below the
                        // current range, the strip from two rows past the current end to the old
                        // end is added, widened outward by one cell except at 0, 65536 and 256.
                        // Current rows 0..5 with old rows 0..9 give rows 7..10.
                        if(oldranges.getInt("er") > er1 + 1){
                            int newsc1 = oldranges.getInt("sc");
                            if(newsc1 != 0)
                                newsc1 = newsc1 -1;
                            int newer1 = oldranges.getInt("er");
                            if(newer1 != 0 && newer1 != 65536)
                                newer1 = newer1 + 1;
                            int newec1 = oldranges.getInt("ec");
                            if(newec1 != 0 && newec1 != 256)
                                newec1 = newec1 + 1;
                            cellRanges.add(new CellRangeCommand(firstRange.getSheetName(), er1 + 2, newsc1, newer1, newec1));
                        }
                        else if(oldranges.getInt("ec")> ec1+1){
                            int newsr1 = oldranges.getInt("sr");
                            if(newsr1!=0)
                                newsr1 = newsr1 -1;
                            int newer1 = oldranges.getInt("er");
                            if(newer1 != 0 && newer1 != 65536)
                                newer1 = newer1 + 1;
                            int newec1 = oldranges.getInt("ec");
                            if(newec1 != 0 && newec1 != 256)
                                newec1 = newec1 + 1;
                            cellRanges.add(new CellRangeCommand(firstRange.getSheetName(), newsr1, ec1 + 2, newer1, newec1));
                        }
                    }

                    // The first range, or the old target that replaced it, is padded by one cell
                    // on every side; a start of 0 or an end of 0, 65536 or 256 stays put. Rows
                    // 3..5 and columns 2..4 become rows 2..6 and columns 1..5.
                    int sr1 = firstRange.getStartRow();
                    int sc1 = firstRange.getStartColumn();
                    int er1 = firstRange.getEndRow();
                    int ec1 = firstRange.getEndColumn();
                    if(er1!=0 && er1!=65536)
                        er1+=1;
                    if(ec1!=0 && ec1!=256)
                        ec1+=1;
                    if(sr1!=0)
                        sr1=sr1-1;
                    if(sc1!=0)
                        sc1=sc1-1;
                    CellRangeCommand commandRange1 = new CellRangeCommand(firstRange.getSheetName(), sr1, sc1, er1, ec1);
                    cellRanges.add(commandRange1);
                    break;
            }
        // A Range2 without content is marked MODIFY over its own extent. Actions 44 and 45 are
        // excluded.
        if (range != null && !range.hasContent() && ( act != 45 && act != 44)) {
            // The extent comes from the Range2's own sheet and bounds, not from the JSON.
            CellRangeCommand commandRange = new CellRangeCommand(range.getSheet().getName(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn(), CommandConstants.OperationType.MODIFY);
            cellRanges.add(commandRange);
            if(act == 681 && rangeList != null){
                for(CellRange range1 : rangeList) {
                    int sr1 = range1.getStartRow();
                    int sc1 = range1.getStartColumn();
                    int er1 = range1.getEndRow();
                    int ec1 = range1.getEndColumn();

                    // For 681, each source range is stretched so that its end reaches at least the
                    // Range2's end. Its start stays as it is.
                    if(er1 <= range.getEndRow())
                        er1 = range.getEndRow();
                    // Example: a source ending at column 3 under a Range2 ending at column 8 is
                    // stretched to column 8, while one ending at column 10 keeps 10.
                    if(ec1 <= range.getEndColumn())
                        ec1 = range.getEndColumn();
                    cellRanges.add(new CellRangeCommand(range1.getSheetName(), sr1, sc1, er1, ec1));
                }
            }
        }
        // Sheet-level changes append after the action-derived ranges. From each populated range
        // entry only the first sheet name and the first range object are used, and these entries
        // carry no explicit operation type.
        if((sheetChanges != null) && (!sheetChanges.isEmpty())) {
            ArrayList<JSONObject> rangeJson  = sheetChanges.populateRanges();
            int rangeJsonSize = rangeJson.size();
            for (int i = 0; i < rangeJsonSize; i++) {
                JSONObject json1 = rangeJson.get(i);
                net.sf.json.JSONArray  sheetName1 = json1.getJSONArray("sheetList").getJSONArray(0);
                JSONObject range2 = json1.getJSONArray("rangeList").getJSONArray(0).getJSONObject(0);
                cellRanges.add(new CellRangeCommand(sheetName1.getString(0), range2.getInt("sr"), range2.getInt("sc"), range2.getInt("er"), range2.getInt("ec")));
            }
            // Value entries with action 112 keep their whole sr..er by sc..ec rectangle; every
            // other value entry is reduced to its top-left cell (sr, sc). Both are MODIFY.
            ArrayList<JSONObject> valueJson = sheetChanges.getValues();
            int valueJsonSize = valueJson.size();
            for(int i=0;i<valueJsonSize;i++) {
                JSONObject json1 = valueJson.get(i);
                int valueAct = json1.getInt("a");
                if(valueAct == 112){
                    cellRanges.add(new CellRangeCommand(json1.getString("asn"), json1.getInt("sr"), json1.getInt("sc"), json1.getInt("er"), json1.getInt("ec"),CommandConstants.OperationType.MODIFY));
                }
                else
                    cellRanges.add(new CellRangeCommand(json1.getString("asn"), json1.getInt("sr"), json1.getInt("sc"), json1.getInt("sr"), json1.getInt("sc"),CommandConstants.OperationType.MODIFY));

            }
        }

        // On undo of action 55, each cell in "formulas_and_cells" is added as a one-cell range
        // once per source range on that range's sheet, so two sources list every cell twice.
        if (act == 55 && json.has("fromundo")) {
            net.sf.json.JSONArray jcells = json.getJSONArray("formulas_and_cells");

            if (rangeList != null) {
                for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                    CellRange r = (CellRange) iterator.next();
                    for (int j = 0; j < jcells.length(); j++) {
                        JSONObject jcell = jcells.getJSONObject(j);
                        int xr1 = jcell.getInt("r");
                        int yc1 = jcell.getInt("c");
                        cellRanges.add(new CellRangeCommand(r.getSheetName(), xr1, yc1, xr1, yc1));
                    }
                }
            }

        }
        // Clear and style ranges are appended last, after any overlap reset, so the reset never
        // removes them.
        addClearRanges(json, rangeList, act, cellRanges);
        addStyleRanges(json,rangeList,act,cellRanges);
        RangeWrapperCommand movecommand = new RangeWrapperCommand((ArrayList) cellRanges);
        commands.add(movecommand);
    }

    /**
     * For the listed actions with a "cstylejson" object, adds the ranges parsed from its
     * "clearranges" string on the sheet named by its "s" or first "sheetList" entry. Each source
     * range is then rewritten as an A1 "start:end" string and parsed on its own sheet.
     */
    private void addClearRanges(JSONObject json,  List<CellRange> rangeList, int act,  List<CellRangeCommand> cellRanges) {
        if ((act == 781 || act == 780 || act == 752 || act == 238 ||
                act == 239 || act == 753 || act == 240) && json.has("cstylejson")) {
            JSONObject sjson = json.getJSONObject("cstylejson");
            String sheetName = sjson.has("s")?sjson.getString("s"):RangeJsonUtil.getFirstSheetName((net.sf.json.JSONArray)sjson.optJSONArray("sheetList"));

            if (sjson.has("clearranges"))
                cellRanges.addAll(SheetJsonUtil.parseRangeList(sheetName, sjson.getString("clearranges")));
            if (rangeList != null) {
                for (CellRange range : rangeList) {
                    // toA1Address takes the column first, then the row, for both corners.
                    String upperRange = CellReferenceUtils.toA1Address(range.getStartColumn(), range.getStartRow()) + ":" + CellReferenceUtils.toA1Address(range.getEndColumn(), range.getEndRow());
                    cellRanges.addAll(SheetJsonUtil.parseRangeList(range.getSheetName(), upperRange));
                }
            }
        }
    }

    /**
     * For actions 663 and 667 each source range goes through the same A1 round trip; rangeList is
     * iterated without a null check, so it must be non-null for these actions.
     */
    private void addStyleRanges(JSONObject json, List<CellRange> rangeList, int act,  List<CellRangeCommand> cellRanges) {
        if ((act == 663 || act == 667)) {
            for (CellRange range : rangeList) {
                String upperRange = CellReferenceUtils.toA1Address(range.getStartColumn(), range.getStartRow()) + ":" + CellReferenceUtils.toA1Address(range.getEndColumn(), range.getEndRow());
                cellRanges.addAll(SheetJsonUtil.parseRangeList(range.getSheetName(), upperRange));
            }
        }
    }

    /**
     * Returns an iterator over the single wrapper command.
     */
    @Override
    public Iterator iterator()
    {
        return commands.iterator();
    }
}
