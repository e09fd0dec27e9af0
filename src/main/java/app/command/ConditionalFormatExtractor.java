/*
 * Collects, per sheet id, the cells whose applied conditional formats must be sent, and wraps the
 * whole map in one AppliedConditionalCellStylesCommand. With a ranges array, each boundary is
 * walked cell by cell, optionally filtered by a per-row cfMissed bit array. Each hit is merged
 * into that sheet's list by SheetJsonUtil.addMergedRange. Without ranges, the given uMap supplies
 * whole ranges that become DELETE or MODIFY requests. If neither is present, the command still
 * gets an empty map.
 */
package app.command;

import command.change.AppliedConditionalCellStylesCommand;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import app.command2.CellRangeCommand;
import app.command2.SheetJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ConditionalFormatExtractor implements CommandExtractor {

    private static final Logger logger
            = Logger.getLogger(ConditionalFormatExtractor.class.getName());

    List commands = new ArrayList();

    public ConditionalFormatExtractor(JSONObject json, Map<String, List<Range2>> uMap) {

        // Keyed by sheet id. Several range entries for the same sheet add to one shared list.
        Map<String, List> commandmap = new HashMap<String, List>();
        if(json.has("ranges")) {
            JSONArray rangesArr = json.getJSONArray("ranges");
            for(int i = 0; i < rangesArr.length(); i++) {
                JSONObject obj = rangesArr.getJSONObject(i);
                JSONArray bArray = obj.getJSONArray("boundry");
                String sheetId = obj.getString("sheetId");

                List ranges = commandmap.get(sheetId);
                if(ranges == null) {
                    ranges = new ArrayList();
                    commandmap.put(sheetId, ranges);
                }
                
                // The boundary array holds start row, start column, end row and end column, in
                // that order.
                int sr = bArray.getInt(0);
                int fc = bArray.getInt(1);
                int er = bArray.getInt(2);
                int ec = bArray.getInt(3);
                
                int sri = (int)Math.floor(sr/8);
                // Integer division happens before floor, so fci is fc rounded down to a multiple
                // of 8. For example, fc 13 gives 13/8 = 1, then 1 * 8 = 8, which is the column the
                // bit arrays are offset from.
                int fci = (int)(Math.floor((fc/8))*8.0);
                
                JSONArray cfMissed = obj.has("cfMissed") ? obj.getJSONArray("cfMissed") : null; 
                // With no cfMissed, every cell inside the boundary is taken.
                boolean isDefaultCfmBitSet = (cfMissed == null);
                JSONArray rowArray = new JSONArray();
                boolean bitStatus = isDefaultCfmBitSet;
                // rowIndex counts from 0 at sr, so row sr+2 reads the third nested array of
                // cfMissed.
                for(int row=sr,rowIndex=0; row<=er; row++,rowIndex++) {
                    if(!isDefaultCfmBitSet) {
                        rowArray = SheetJsonUtil.getNestedArrayAt(cfMissed,rowIndex);
                    }
                    for(int col=fc,colIndex=fc; col<=ec; ) {
                        if(!isDefaultCfmBitSet) {
                            // Only the first column of each row is tested here. Later columns are
                            // positions returned by findNextBit, so they are taken as set.
                            bitStatus = colIndex==fc ? SheetJsonUtil.isBitSetAt(colIndex,fci,rowArray) : true;
                        }
                        if(bitStatus) {
                            CellRangeCommand command = new CellRangeCommand(sheetId,row,colIndex,row,colIndex,CommandConstants.OperationType.APPLIED_CONDITIONAL_FORMATS);
                            SheetJsonUtil.addMergedRange(command,ranges);
                        }
                        // The loop ends only once findNextBit yields a column beyond ec. Without
                        // cfMissed every column is taken in turn.
                        col=isDefaultCfmBitSet ? colIndex + 1 : SheetJsonUtil.findNextBit(colIndex, fci, rowArray, ec);
                        colIndex=col;
                    }
                }
            }
        }
        else if(uMap != null) {
            int type = json.getInt("a");
            // Code 240 deletes, and every other code modifies.
            CommandConstants.OperationType operationType = type == 240 ? CommandConstants.OperationType.DELETE : CommandConstants.OperationType.MODIFY;
            for(String sheetId : uMap.keySet()) {
                List<Range2> rangeList = uMap.get(sheetId);
                List ranges = new ArrayList();
                // put replaces any list already stored for the sheet id. Each command takes its
                // sheet name from the range itself, not from the map key.
                commandmap.put(sheetId, ranges);
                for(Range2 range : rangeList) {
                    ranges.add(new CellRangeCommand(range.getSheet().getSheetName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),operationType));
                }
            }
        }
        AppliedConditionalCellStylesCommand command = new AppliedConditionalCellStylesCommand(commandmap);
        commands.add(command);
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }

}
