/*
 * Turns one action's JSON into column-span commands: every span built here has row bounds of -1,
 * so only start and end columns are carried, each tagged with an operation type. The constructor
 * does all the work. It collects spans from the action's source and target ranges according to the
 * type and action codes, and wraps them in one ColumnHeaderCommand. When the SheetChanges has cell
 * entries, it adds a second ColumnHeaderCommand of MODIFY spans, and iterator() replays the
 * commands in that order.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.command2.CellRangeCommand;
import app.sheet.CellRange;
import app.sheet.SheetChanges;
import command.change.ColumnHeaderCommand;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * CommandExtractor is served only through iterator(); the commands list is complete once the
 * constructor returns and this class does not change it afterwards.
 */
public class IndexCommandExtractor implements CommandExtractor
{

    /**
     * Raw list of ColumnHeaderCommand objects in creation order: the action's own command first,
     * then the cell-change command if one was built.
     */
    List commands = new ArrayList();

    public IndexCommandExtractor(JSONObject json, SheetChanges sheetChanges)
    {

        // A missing key gives -1; an act of -1 selects the case that reads asn, sc and ec straight
        // from the JSON.
        int act = json != null && json.has("a") ? json.getInt("a") : -1;
        int type = json != null && json.has("t") ? json.getInt("t") : -1;
        boolean fromUndo = json.has("fromundo")?true:false;

        List<CellRangeCommand> cellRanges = new ArrayList<>();

        // Source ranges come back normalized while target ranges are read without normalization;
        // either list can be null, and every use below checks for that.
        List<CellRange> rangeList = RangeJsonUtil.getNormalizedCellRanges(json, false);
        List<CellRange> toRangeList = RangeJsonUtil.getCellRanges(json, true);

        // For type 1, source column spans, plus target spans when the action is 53, are marked
        // MODIFY before the switch; the switch still runs, so an action it also handles appends
        // its own spans after these.
        if (type == 1)
        {  if (rangeList != null) {

                for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                    CellRange r = (CellRange) iterator.next();

                    cellRanges.add(new CellRangeCommand(r.getSheetName(), -1, r.getStartColumn(), -1, r.getEndColumn(),CommandConstants.OperationType.MODIFY));

                }
            }
            if (act == 53 && toRangeList != null) {

                for (Iterator iterator = toRangeList.iterator(); iterator.hasNext(); ) {
                    CellRange r = (CellRange) iterator.next();

                    cellRanges.add(new CellRangeCommand(r.getSheetName(), -1, r.getStartColumn(), -1, r.getEndColumn(),CommandConstants.OperationType.MODIFY));

                }
            }

        }

mainSwitch:
        switch (act)
        {
            case 41:
            case 680:
            case 681:
            case 686:
            case 1602:

                if (rangeList != null ) {

                    for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                        CellRange r = (CellRange) iterator.next();

                        cellRanges.add(new CellRangeCommand(r.getSheetName(), -1, r.getStartColumn(), -1, r.getEndColumn(),CommandConstants.OperationType.MODIFY));

                    }
                }
                break;
            // Reached when the JSON has no "a" key: the single span is taken from the top-level
            // asn, sc and ec fields and marked ADD.
            case -1:

                cellRanges.add(new CellRangeCommand(json.getString("asn"), -1, json.getInt("sc"), -1, json.getInt("ec"),CommandConstants.OperationType.ADD));
                break;
            // Source spans are INSERT normally and DELETE on undo. Target spans depend on iss:
            // with iss they get the opposite pairing (DELETE normally, INSERT on undo), without it
            // they are MODIFY. Example: iss true and no fromundo gives sources INSERT and targets
            // DELETE.
            case 124:{
                boolean iss = false;
                if (json.has("iss")) {
                    iss = json.getBoolean("iss");
                }
                CommandConstants.OperationType opt = !json.has("fromundo")?CommandConstants.OperationType.INSERT:CommandConstants.OperationType.DELETE;
                if (rangeList != null) {
                    for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                        CellRange r = (CellRange) iterator.next();
                        cellRanges.add(new CellRangeCommand(r.getSheetName(), -1,  r.getStartColumn(),-1,r.getEndColumn(),opt));
                    }
                }
                opt = (iss)?(json.has("fromundo")?CommandConstants.OperationType.INSERT:CommandConstants.OperationType.DELETE):CommandConstants.OperationType.MODIFY;

                if (toRangeList != null)
                    for (Iterator iterator1 = toRangeList.iterator(); iterator1.hasNext(); ) {
                        CellRange r = (CellRange) iterator1.next();
                        cellRanges.add(new CellRangeCommand(r.getSheetName(), -1, r.getStartColumn(), -1, r.getEndColumn(), opt));
                    }

                }break mainSwitch;
            case 45: {


                // Each sheet maps a start column to a count, giving the span start..start+count-1;
                // a start of 3 with count 2 yields columns 3 to 4. Every span in this case is
                // DELETE.
                JSONArray indexArray = json.optJSONArray("indices");
                if (indexArray != null) {
                    Map<String, Map<Integer, Integer>> indices = RangeJsonUtil.toPositionMap(indexArray);

                    // Undo lists each sheet's spans by ascending start; otherwise the comparator
                    // negates the comparison for descending order. With starts 2 and 7, undo
                    // yields 2 then 7 and a normal run yields 7 then 2. Sheets follow the map's
                    // own iteration order.
                    if (fromUndo) {
                        for (Map.Entry<String, Map<Integer, Integer>> entry : indices.entrySet()) {
                            String sheetName = entry.getKey();
                            for (Map.Entry<Integer, Integer> inserted : entry.getValue().entrySet().stream().sorted(Comparator.comparingInt(Map.Entry::getKey)).collect(Collectors.toList())) {
                                cellRanges.add(new CellRangeCommand(sheetName, -1, inserted.getKey(), -1, inserted.getKey() + inserted.getValue() - 1,CommandConstants.OperationType.DELETE));
                            }
                        }
                    } else {
                        for (Map.Entry<String, Map<Integer, Integer>> entry : indices.entrySet()) {
                            String sheetName = entry.getKey();
                            for (Map.Entry<Integer, Integer> inserted : entry.getValue().entrySet().stream().sorted((e1, e2) -> -Integer.valueOf(e1.getKey()).compareTo(Integer.valueOf(e2.getKey()))).collect(Collectors.toList())) {
                                cellRanges.add(new CellRangeCommand(sheetName, -1, inserted.getKey(), -1, inserted.getKey() + inserted.getValue() - 1,CommandConstants.OperationType.DELETE));
                            }

                        }
                    }
                }
            }
            break;
            // Same walk over the "indices" array as the previous case, with the same
            // ascending-on-undo and descending-otherwise order, but every span is marked INSERT.
            case 43: {


                JSONArray indexArray = json.optJSONArray("indices");
                if (indexArray != null) {
                    Map<String, Map<Integer, Integer>> indices = RangeJsonUtil.toPositionMap(indexArray);

                    if (fromUndo) {
                        for (Map.Entry<String, Map<Integer, Integer>> entry : indices.entrySet()) {
                            String sheetName = entry.getKey();
                            for (Map.Entry<Integer, Integer> inserted : entry.getValue().entrySet().stream().sorted(Comparator.comparingInt(Map.Entry::getKey)).collect(Collectors.toList())) {
                                cellRanges.add(new CellRangeCommand(sheetName, -1, inserted.getKey(), -1, inserted.getKey() + inserted.getValue() - 1,CommandConstants.OperationType.INSERT));
                            }
                        }
                    } else {
                        for (Map.Entry<String, Map<Integer, Integer>> entry : indices.entrySet()) {
                            String sheetName = entry.getKey();
                            for (Map.Entry<Integer, Integer> inserted : entry.getValue().entrySet().stream().sorted((e1, e2) -> -Integer.valueOf(e1.getKey()).compareTo(Integer.valueOf(e2.getKey()))).collect(Collectors.toList())) {
                                cellRanges.add(new CellRangeCommand(sheetName, -1, inserted.getKey(), -1, inserted.getKey() + inserted.getValue() - 1,CommandConstants.OperationType.INSERT));
                            }

                        }
                    }
                }
            }
            break;
            // Both actions mark every source column span INSERT, with no undo handling.
            case 122:
            case 638:
                if (rangeList != null)
                    for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                        CellRange r = (CellRange) iterator.next();

                        cellRanges.add(new CellRangeCommand(r.getSheetName(), -1, r.getStartColumn(), -1, r.getEndColumn(),CommandConstants.OperationType.INSERT));

                    }
                break;
            // getBoolean is called without a has() check, so "frmcoldel" must be present; only a
            // true value marks the source spans DELETE, and false adds nothing.
            case 640:
                boolean columndel = false;
                if (json.getBoolean("frmcoldel")) {
                    columndel = true;
                }
                if (columndel) {
                    if (rangeList != null)
                        for (Iterator iterator = rangeList.iterator(); iterator.hasNext(); ) {
                            CellRange r = (CellRange) iterator.next();

                            cellRanges.add(new CellRangeCommand(r.getSheetName(), -1, r.getStartColumn(), -1, r.getEndColumn(),CommandConstants.OperationType.DELETE));

                        }
                }
                break;
            // Unlisted actions add nothing here, yet a ColumnHeaderCommand, possibly empty, is
            // still created below.
            default:
                break;
        }
        // This first command is always added, even with an empty span list, so iterator() yields
        // at least one element.
        ColumnHeaderCommand command = new ColumnHeaderCommand(cellRanges);
        commands.add(command);
        // Cell changes become a separate command, created only when the change set and its cell
        // list are both non-empty.
        if((sheetChanges != null) && (!sheetChanges.isEmpty())) {
            ArrayList<JSONObject> cellChangesArray = sheetChanges.getCells();
            if((cellChangesArray!=null && !cellChangesArray.isEmpty())) {
                int cellChangesLen = cellChangesArray.size();
                ArrayList<CellRangeCommand> chcommands = new ArrayList<>();
                for (int i = 0; i < cellChangesLen; i++) {
                    JSONObject cellchangesjson = cellChangesArray.get(i);
                    // An entry carrying "a" holds its spans in an array under the key "41" and
                    // supplies only the sheet name itself; an entry without it is one span with
                    // its own sc and ec. All are MODIFY.
                    if (cellchangesjson.has("a")) {
                        net.sf.json.JSONArray indvalue = cellchangesjson.getJSONArray(String.valueOf(41));
                        for (int k = 0, indvlen = indvalue.length(); k < indvlen; k++) {
                            JSONObject json1 = (JSONObject) indvalue.get(k);
                            chcommands.add(new CellRangeCommand(cellchangesjson.getString("asn"), -1, json1.getInt("sc"), -1, json1.getInt("ec"), CommandConstants.OperationType.MODIFY));
                        }
                    } else
                        chcommands.add(new CellRangeCommand(cellchangesjson.getString("asn"), -1, cellchangesjson.getInt("sc"), -1, cellchangesjson.getInt("ec"), CommandConstants.OperationType.MODIFY));
                }
                ColumnHeaderCommand nc = new ColumnHeaderCommand(chcommands);
                commands.add(nc);
            }
        }
    }

    /**
     * Yields the action command, then the cell-change command when one was built.
     */
    @Override
    public Iterator iterator()
    {
        return commands.iterator();
    }
}
