/*
 * Maps a spreadsheet-level action code to one ImportCommand carrying a single OperationPair tagged
 * with the request's zuid.
 */
package app.command;

import command.change.ImportCommand;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.OperationPair;
import com.adventnet.zoho.websheet.model.util.CommandConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class SpreadsheetCommandExtractor implements CommandExtractor {
    
    List commands = new ArrayList();
    
    public SpreadsheetCommandExtractor(JSONObject json) {
        int action = json.has("a") ? json.getInt("a") : -1;
        List operations = new ArrayList();
        // Codes 777, 778 and 779 share the MODIFY path, and 776 asks to replace the whole
        // spreadsheet. Any other code, including a missing one read as -1, adds nothing, so the
        // iterator is empty.
        switch(action) {
            case 779:
            case 777:
            case 778:
                operations.add(new OperationPair(CommandConstants.OperationType.MODIFY,json.getString("zuid")));
                ImportCommand command = new ImportCommand(operations);
                commands.add(command);
                break;
            case 776:
                operations.add(new OperationPair(CommandConstants.OperationType.REPLACE_SPREADSHEET,json.getString("zuid")));
                // Reuses the variable declared in the shared switch scope by the case above.
                command = new ImportCommand(operations);
                commands.add(command);
                break;
        }
    }

    
    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
    
}
