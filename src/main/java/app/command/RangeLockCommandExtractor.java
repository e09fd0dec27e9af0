/*
 * Converts a range-protection action JSON into a single ProtectedRangeCommand that wraps a list of
 * CellRangeCommand entries, one per affected cell range. The action code under "a" chooses where
 * the ranges come from. Code -1 asks for a list over the whole association under "asn", and code
 * 288 parses protection objects from "prObj". Lock, unlock and codes 673 to 676 use the ranges
 * normalized by RangeJsonUtil. Exactly one wrapper command is added even when the range list is
 * empty, and iterator() returns it.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.change.ProtectedRangeCommand;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.command2.CellRangeCommand;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class RangeLockCommandExtractor implements CommandExtractor {
    List commands = new ArrayList();

    public RangeLockCommandExtractor(JSONObject json) {
        int actionCode= json.has("a") ? json.getInt("a") : -1;
        List cellRangeCommands = new ArrayList();
        // Ranges are fetched before the code is inspected, so RangeJsonUtil runs even for -1 and
        // 288, which never read the result.
        List cellRangeWithoutPosition = RangeJsonUtil.getNormalizedCellRanges(json,false);

        OperationType operation;
        if(actionCode==-1){
            operation = OperationType.GENERATE_LIST;
            // List generation covers the whole association, marked by -1 for every coordinate.
            cellRangeCommands.add(new CellRangeCommand(json.getString("asn"),-1,-1,-1,-1,operation));

        }else {
            Iterator itr;

            if(actionCode == 288 ) {

                // Code 288 adds ranges only when "isSheet" is false; sheet-level objects are
                // handled by SheetLockCommandExtractor, and here they leave the list empty.
                if(json.getBoolean("isSheet") == false) {
                    JSONArray proObjArray = json.getJSONArray("prObj");

                    for(int i=0;i<proObjArray.length();i++) {
                        JSONObject prOjs = proObjArray.getJSONObject(i);
                        // Dollar signs are removed, then the address is split at "." and its cell
                        // part at ":"; for example "Sheet1.$A$1:$C$4" yields corners "A1" and
                        // "C4". An address lacking "." or ":" throws
                        // ArrayIndexOutOfBoundsException.
                        java.lang.String protectRange = prOjs.getString("pr").replace("$", "");
                        String[] associationNames = protectRange.split("[.]");
                        String assName = associationNames[0];
                        String[] addr = associationNames[1].split("[:]");
                        int startRow = CellReferenceUtils.parseRow(addr[0]);
                        int startColumn = CellReferenceUtils.parseColumn(addr[0]);
                        int endRow = CellReferenceUtils.parseRow(addr[1]);
                        int endColumn = CellReferenceUtils.parseColumn(addr[1]);
                        // An object with isAllUnlocked true removes protection from its range; any
                        // other object, including one without the key, gets MODIFY_LOCK_RANGE. Its
                        // association comes from the object's "asn".
                        operation = (prOjs.has("isAllUnlocked") && prOjs.getBoolean("isAllUnlocked")) ?  OperationType.REMOVE_RANGE_PROTECTION: OperationType.MODIFY_LOCK_RANGE;
                        cellRangeCommands.add(new CellRangeCommand(prOjs.getString("asn"),startRow,startColumn,endRow,endColumn,operation));
                    }
                }

            } else if( 282 <= actionCode && 283 >= actionCode) {
                // Codes 282 and 283 differ only in operation type, and both copy each normalized
                // range's corners unchanged.
                if(282 == actionCode) {
                    operation= OperationType.LOCK_RANGE;
                    // A null range list yields no entries rather than an error.
                    if(cellRangeWithoutPosition != null) {
                        itr = cellRangeWithoutPosition.iterator();
                        while(itr.hasNext()) {
                            CellRange range = (CellRange)itr.next();
                            cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),operation));
                        }
                    }

                } else if(283 == actionCode) {
                    operation= OperationType.UNLOCK_RANGE;
                    if(cellRangeWithoutPosition != null) {
                        itr = cellRangeWithoutPosition.iterator();
                        while(itr.hasNext()) {
                            CellRange range = (CellRange)itr.next();
                            cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),operation));
                        }
                    }
                }

            } else if( 673 <= actionCode && 676 >= actionCode) {
                // Codes 673 to 676 emit a GENERATE_LIST entry for each normalized range, with its
                // corners unchanged.
                operation= OperationType.GENERATE_LIST;
                if(cellRangeWithoutPosition != null) {
                    itr = cellRangeWithoutPosition.iterator();
                    while(itr.hasNext()) {
                        CellRange range = (CellRange)itr.next();
                        cellRangeCommands.add(new CellRangeCommand(range.getAssociationName(),range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn(),operation));
                    }
                }
            }

        }
        // Any other code arrives here with an empty list and still produces one wrapper command.
        ProtectedRangeCommand protectedRangeCommand = new ProtectedRangeCommand(cellRangeCommands);
        commands.add(protectedRangeCommand);
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
