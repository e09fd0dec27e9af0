/*
 * Turns a button action into one ButtonCommand holding a single CommandRequest, read back through
 * iterator(). Without an a code, the request is a GENERATE_LIST on the sheet named by asn.
 * Otherwise, the code picks the operation, and the request carries the resolved sheet name and an
 * optional id.
 */
package app.command;

import command.change.ButtonCommand;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.CommandRequest;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class SheetCommandExtractor implements CommandExtractor {

    List commands = new ArrayList();

    public SheetCommandExtractor(JSONObject json) {
        int action = -1;
        if (json.has("a")) {
            action = json.getInt("a");
        }
        List operations = new ArrayList();
        if (action == -1) {
            String asn = json.getString("asn");
            operations.add(new CommandRequest(asn, CommandConstants.OperationType.GENERATE_LIST));
        } else {
            CommandConstants.OperationType type = null;
            String sheetName = RangeJsonUtil.getSheetName(json);
            // Codes 230 to 236 map to insert, clone, move, resize, edit, assign-macro and delete.
            // Any other code leaves type null but still yields a request.
            switch (action) {
                case 236:
                    type = CommandConstants.OperationType.DELETE;
                    break;
                case 230:
                    type = CommandConstants.OperationType.INSERT;
                    break;
                case 231:
                    type = CommandConstants.OperationType.CLONE;
                    break;
                case 232:
                    type = CommandConstants.OperationType.MOVE;
                    break;
                case 233:
                    type = CommandConstants.OperationType.RESIZE;
                    break;
                case 234:
                    type = CommandConstants.OperationType.EDIT;
                    break;
                case 235:
                    type = CommandConstants.OperationType.ASSIGNMACRO;
                    break;
            }
            // A missing id is passed on as null.
            String id = json.has("id") ? json.getString("id") : null;
            operations.add(new CommandRequest(sheetName, id, type));
        }
        // A command is built on every path, so the iterator always returns exactly one item.
        ButtonCommand command = new ButtonCommand(operations);
        commands.add(command);
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }

}
