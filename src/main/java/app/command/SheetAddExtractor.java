/*
 * Builds at most one FormInfoCommand, wrapping an ADD CellRangeCommand whose four coordinates are
 * all -1, for the sheet named in the result. Where the name comes from depends on the opcode.
 * Opcodes 633 and 704 use "formSheetId", 638 to 641 use the first entry of the first array in
 * "sheetList", and a result with no opcode uses "asn".
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

import java.util.ArrayList;
import java.util.Iterator;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.CellRangeCommand;
import command.change.FormInfoCommand;

public class SheetAddExtractor implements CommandExtractor {

    ArrayList commands = new ArrayList();

    public SheetAddExtractor(JSONObject result) {

        int opCode = -1;
        String sheetName = null;

        if (result.has("a")) {
            opCode = result.getInt("a");
        }

        // Any other opcode leaves sheetName null, so no command is added.
        if (opCode != -1) {
            switch (opCode) {
                case 633:
                case 704:
                    sheetName = result.getString("formSheetId");
                    break;
                case 638:
                case 639:
                case 640:
                case 641:
                    JSONArray sheetArrayList = result.getJSONArray("sheetList");
                    // json-lib throws here if "sheetList" is missing or its first element is not
                    // an array.
                    JSONArray sheetArray = sheetArrayList.getJSONArray(0);
                    sheetName = sheetArray.getString(0);
                    break;
            }
        } else {
            sheetName = result.getString("asn");
        }

        if (sheetName != null) {
            CellRangeCommand rc = new CellRangeCommand(sheetName, -1, -1, -1, -1, OperationType.ADD);
            FormInfoCommand addFormCommand = new FormInfoCommand(rc);
            commands.add(addFormCommand);
        }
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
