/*
 * Builds a MaxUsedCellsCommand for one sheet. It takes the name from s first, then from the first
 * entry of sheetList, then from asn.
 */
package app.command;

import command.change.MaxUsedCellsCommand;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import app.command2.CellRangeCommand;

import java.util.ArrayList;
import java.util.Iterator;

import net.sf.json.JSONObject;

public class SheetNameExtractor implements CommandExtractor {
    ArrayList commands = new ArrayList();
    
    public SheetNameExtractor( JSONObject json) {
        String sheetName = null;
        if(json.has("s")) {
            sheetName = json.getString("s");
        }
        else if(json.has("sheetList")) {
            sheetName = RangeJsonUtil.getFirstSheetName(json.optJSONArray("sheetList"));
        }
        else if(json.has("asn")) {
            sheetName = json.getString("asn");
        }
        // When none of the three keys is present, no command is made and the iterator is empty.
        if(sheetName != null) {
            // Bounds of -1 cover the whole sheet.
            CellRangeCommand cmd = new CellRangeCommand(sheetName, -1, -1, -1, -1);
            MaxUsedCellsCommand maxUsedCellsCommand = new MaxUsedCellsCommand(cmd);
            commands.add(maxUsedCellsCommand);
        }
    }
    
    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
