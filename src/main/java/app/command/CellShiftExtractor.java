/*
 * Turns a cell insert or delete request into a single InsertDeleteCellCommand, which callers read
 * back through iterator(). The constructor maps the action code to a shift direction and builds
 * one CellRangeCommand per normalized range. When no ranges can be read, it falls back to a single
 * sheet-wide GENERATE_LIST request on the sheet named by asn.
 */
package app.command;

import command.change.InsertDeleteCellCommand;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import app.command2.CellRangeCommand;
import app.sheet.CellRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class CellShiftExtractor implements CommandExtractor{

    List commands = new ArrayList();
    
    public CellShiftExtractor(JSONObject json){
        
        int action = json.has("a") ? json.getInt("a") : -1;
        // Codes 673 and 674 pick the two insert directions, and 675 and 676 the two delete
        // directions. Any other code, or a missing a (read as -1), leaves the type null, and that
        // null still goes into each request.
        CommandConstants.OperationType commandType = action == 673 ? CommandConstants.OperationType.INSERT_CELL_LEFT : action == 674 ? CommandConstants.OperationType.INSERT_CELL_TOP : action == 676 ? CommandConstants.OperationType.DELETE_CELL_BOTTOM :
                                                     action == 675 ? CommandConstants.OperationType.DELETE_CELL_RIGHT : null;
        List operations = new ArrayList();
        List<CellRange> cellRanges = RangeJsonUtil.getNormalizedCellRanges(json, false);
        if(cellRanges != null){
            for(CellRange range : cellRanges){
                String sheetName = range.getSheetName();
                operations.add(new CellRangeCommand(sheetName,range.getFirstCol(),range.getFirstRow(),range.getLastCol(),range.getLastRow(),commandType));
            }
        }
        else{
            // Bounds of -1 make this request cover the whole sheet rather than a cell block.
            operations.add(new CellRangeCommand(json.getString("asn"),-1,-1,-1,-1,CommandConstants.OperationType.GENERATE_LIST));
        }
        InsertDeleteCellCommand deleteCellCommand = new InsertDeleteCellCommand(operations);
        commands.add(deleteCellCommand);
    }
    
    @Override
    public Iterator iterator(){
        return commands.iterator();
    }
}
