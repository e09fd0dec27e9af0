/*
 * Converts a sheet-protection action JSON into one ProtectedSheetCommand wrapping a list of
 * CommandRequest entries, each carrying a name in its first or second slot plus an OperationType.
 * Code 288 with "isSheet" true takes names from each "prObj" object. Codes 762 and 768 emit CLONE
 * requests for the names under "psn" or the single name under "nsn", and 284 and 285 lock or
 * unlock each distinct sheet name from RangeJsonUtil. A missing code requests list generation with
 * no names, any other code leaves the list empty, and iterator() yields the single wrapper either
 * way.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.change.ProtectedSheetCommand;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.CommandRequest;

public class SheetLockCommandExtractor implements CommandExtractor {
    List commands = new ArrayList();

    public SheetLockCommandExtractor(JSONObject json){
        int actionCode= json.has("a") ? json.getInt("a") : -1;
        List cellRangeCommands = new ArrayList();
        // Distinct sheet names are gathered before the code is checked; the lock branches cast
        // each element to String.
        List cellRangeWithoutPosition = RangeJsonUtil.getDistinctSheetNames(json,false);

        OperationType operation;
        if(actionCode==-1){
            operation = OperationType.GENERATE_LIST;
            // List generation carries neither name, only the operation type.
            cellRangeCommands.add(new CommandRequest(null,null,false,operation));

        }else {
            Iterator itr;

            if(actionCode == 288 ) {
                // prObj is read before isSheet is tested, so code 288 throws on a missing prObj
                // even when isSheet is false; a false isSheet adds nothing.
                JSONArray proObjArray = json.getJSONArray("prObj");

                if(json.getBoolean("isSheet") == true) {
                    for(int i=0;i<proObjArray.length();i++) {
                        JSONObject prOjs = proObjArray.getJSONObject(i);
                        String assName = prOjs.getString("pr");
                        // isAllUnlocked true removes sheet protection and anything else modifies
                        // the lock; the name from "pr" goes in the first slot.
                        operation = (prOjs.has("isAllUnlocked") && prOjs.getBoolean("isAllUnlocked")) ?  OperationType.REMOVE_SHEET_PROTECTION: OperationType.MODIFY_LOCK_SHEET;
                        cellRangeCommands.add(new CommandRequest(assName,null,false,operation));
                    }
                }

            } else if( 762 == actionCode) {
                JSONArray sheetNameArray = json.getJSONArray("psn");
                for(int i=0;i<sheetNameArray.length();i++) {
                    JSONArray jaay = new JSONArray();
                    String sheetName = sheetNameArray.getString(i);
                    // Each name in psn yields its own CLONE request, in array order.
                    cellRangeCommands.add(new CommandRequest(sheetName,null,false,OperationType.CLONE));
                }
            } else if( 768 == actionCode) {
                // nsn is turned into text with toString, so a non-string value is accepted in that
                // form, while a missing key throws.
                String newSheetName = json.get("nsn").toString();
                cellRangeCommands.add(new CommandRequest(newSheetName,null,false,OperationType.CLONE));
            } else if( 284 <= actionCode && 285 >= actionCode) {
                if(284 == actionCode) {
                    // Lock and unlock put the sheet name in the second slot, whereas clone and 288
                    // use the first.
                    itr = cellRangeWithoutPosition.iterator();
                    operation= OperationType.LOCK_SHEET;
                    if(itr != null) {
                        while(itr.hasNext()) {
                            String sheetName = (String)itr.next();
                            cellRangeCommands.add(new CommandRequest(null,sheetName,false,operation));
                        }
                    }

                } else if(285 == actionCode) {
                    itr = cellRangeWithoutPosition.iterator();
                    operation= OperationType.UNLOCK_SHEET;
                    if(itr != null) {
                        while(itr.hasNext()) {
                            String sheetName = (String)itr.next();
                            cellRangeCommands.add(new CommandRequest(null,sheetName,false,operation));
                        }
                    }
                }

            }

        }
        // The wrapper is always created, even with an empty request list.
        ProtectedSheetCommand protectedSheetCommand = new ProtectedSheetCommand(cellRangeCommands);
        commands.add(protectedSheetCommand);
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
