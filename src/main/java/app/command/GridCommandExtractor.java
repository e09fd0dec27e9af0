/*
 * Turns one action JSON, plus any default changes carried by a SheetChanges, into a list of
 * NamedRangeCommand objects that iterator() returns in creation order. The action code under "a"
 * picks an OperationType and either a named-range id from "nor" or one or two CellRangeCommand
 * entries built from row and column keys. One further command is then built per default change,
 * each reusing the same source-range list. All work happens in the constructor, so the list is
 * fixed once the object exists.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.sheet.SheetChanges;
import app.command2.CellRangeCommand;
import app.command2.ListOperation;
import command.change.NamedRangeCommand;

public class GridCommandExtractor implements CommandExtractor {
    /**
     * The primary command comes first, followed by one command per default change.
     */
    ArrayList commands;
    HashMap gridCommandMap = new HashMap();
    /**
     * The default-change loop overwrites this, so after construction it holds the type of the last
     * command built, not that of the primary action.
     */
    OperationType operationType;
    /**
     * Ends up as the final default-change command if there is one, otherwise the primary command.
     */
    Command lastCommand;

    public GridCommandExtractor(JSONObject json, SheetChanges changes) {
        commands = new ArrayList();
        // A missing "a" yields -1, which the switch treats as list generation with no ranges and a
        // null id.
        int actionCode = json.has("a") ? json.getInt("a") : -1;
        // Both sheet names are optional; only codes 100 and 53 read them, and a null name is
        // passed to CellRangeCommand as is.
        String assName = json.has("sn") ? json.getString("sn") : null;
        String nassName = json.has("ssn") ? json.getString("ssn") : null;
        List sourceRangeAssociations = new ArrayList();
        String namedRangeId = null;
        // An unlisted code leaves operationType null, the range list empty and the id null, yet a
        // command is still built below.
        switch(actionCode) {
            case -1:
                 this.operationType = OperationType.GENERATE_LIST;
                 break;
            case 137:
                 this.operationType = OperationType.ADD;
                 namedRangeId = json.getString("nor");
                 break;
            case 138:
                 this.operationType = OperationType.MODIFY;
                 namedRangeId = json.getString("nor");
                 break;
            case 139:
                 this.operationType = OperationType.DELETE;
                 namedRangeId = json.getString("nor");
                 break;
            case 100:
                this.operationType = OperationType.REMOVE;
                // Removal covers the whole association, so every coordinate is -1 rather than a
                // real row or column.
                sourceRangeAssociations.add(new CellRangeCommand(assName, -1,-1, -1,-1,OperationType.REMOVE));
                 break;
            case 53:
                this.operationType = OperationType.MODIFY;
                // Code 53 adds the range from sr/sc/er/ec on "sn", then the range from
                // ssr/ssc/ser/sec on "ssn"; getInt throws if any of these keys is missing.
                sourceRangeAssociations.add(new CellRangeCommand(assName, json.getInt("sr"),json.getInt("sc"), json.getInt("er"),json.getInt("ec"),this.operationType));
                sourceRangeAssociations.add(new CellRangeCommand(nassName, json.getInt("ssr"),json.getInt("ssc"), json.getInt("ser"),json.getInt("sec"),this.operationType));
                 break;
        }
        
        ListOperation commandID = new ListOperation(sourceRangeAssociations,this.operationType,namedRangeId);
        NamedRangeCommand mCommand = new NamedRangeCommand(commandID);
        lastCommand = mCommand;
        commands.add(mCommand);
        // Default changes are read only for a non-null, non-empty SheetChanges.
        if(changes != null && !changes.isEmpty()) {
            ArrayList defaults = changes.getDefaults();
            int size = defaults.size();
            for(int i=0; i<size; i++) {
                JSONObject defaultChange = (JSONObject) defaults.get(i);
                // Each default must carry "a", and its id comes from "n" rather than "nor"; an
                // unmatched code keeps the previous type and id for this command.
                actionCode = defaultChange.getInt("a");
                switch(actionCode) {
                    case 137:
                         this.operationType = OperationType.ADD;
                         namedRangeId = defaultChange.getString("n");
                         break;
                    case 138:
                         this.operationType = OperationType.MODIFY;
                         namedRangeId = defaultChange.getString("n");
                         break;
                    case 139:
                         this.operationType = OperationType.DELETE;
                         namedRangeId = defaultChange.getString("n");
                         break;
                }
            
                // The same sourceRangeAssociations list is passed to every ListOperation, so each
                // default command is given the primary action's ranges.
                commandID = new ListOperation(sourceRangeAssociations,this.operationType,namedRangeId);
                mCommand = new NamedRangeCommand(commandID);
                lastCommand = mCommand;
                commands.add(mCommand);            
            }
        }
        gridCommandMap.put("gridCommand", commands);

    }

    @Override
    public Iterator iterator() {
        // Always yields at least one command, since the primary command is added unconditionally.
        return commands.iterator();
    }
}
