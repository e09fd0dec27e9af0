/*
 * Builds one ArrayFormulaCommand, read back through iterator(). It holds a sheet-wide
 * GENERATE_LIST request for each normalized range's sheet, or for the sheet named by asn when no
 * ranges are found.
 */
package app.command;

import command.change.ArrayFormulaCommand;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import app.command2.CellRangeCommand;
import app.sheet.CellRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class GenerateListExtractor implements CommandExtractor{

    /**
     * Holds exactly one command once the constructor finishes.
     */
    List commands = new ArrayList();
    public GenerateListExtractor(JSONObject json){
        
        List operations = new ArrayList();
        List<CellRange> cellRanges = RangeJsonUtil.getNormalizedCellRanges(json, false);
        if(cellRanges != null){
            for(CellRange range : cellRanges){
                String sheetName = range.getSheetName();
                // Bounds of -1 ask for the whole sheet. Two ranges on the same sheet therefore
                // give two identical requests.
                operations.add(new CellRangeCommand(sheetName,-1,-1,-1,-1,CommandConstants.OperationType.GENERATE_LIST));
            }
        }
        else{
            operations.add(new CellRangeCommand(json.getString("asn"),-1,-1,-1,-1,CommandConstants.OperationType.GENERATE_LIST));
        }
        
        ArrayFormulaCommand command = new ArrayFormulaCommand(operations);
        commands.add(command);
    }
    
    @Override
    public Iterator iterator(){
        return commands.iterator();
    }
}
