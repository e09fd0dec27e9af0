/*
 * Turns an operation result JSON object into FilterCommand objects, one per distinct sheet named
 * in the result, which iterator() then hands out. The first constructor uses the FilterBean it is
 * given. When no bean is given and the result is flagged as an undo or redo, it builds one whose
 * second argument depends on the opcode under key "a". The second constructor makes a single
 * command for the sheet under "asn", with a null bean.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.zoho.sheet.util.FilterBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import command.change.FilterCommand;

public class FilterExtractor implements CommandExtractor {
    /**
     * Raw list of FilterCommand objects, filled only by the constructors.
     */
    ArrayList commands = new ArrayList();

    public FilterExtractor(JSONObject result, FilterBean fb) {
        // Stays -1 when key "a" is absent, which sends an undo or redo result to the default
        // branch below.
        int opCode = -1;

        if ( result.has("a") ) {
            opCode = result.getInt("a");
        }
        boolean isFromUndoRange = result.has("fromundo") && result.getBoolean("fromundo"), isFromRedoRange = result.has("fromredo") && result.getBoolean("fromredo");
        List sheetNames = RangeJsonUtil.getDistinctSheetNames(result, false);
        
        FilterBean fb2 = fb;
        
        // A bean is built only when none was passed and the result is an undo or redo. A null fb
        // on any other result leaves fb2 null, so no commands are made.
        if ( fb == null && ( isFromUndoRange || isFromRedoRange ) ) {
            switch ( opCode ) {
                case 260:
                    fb2 = new FilterBean(false, isFromUndoRange, false, false, null);
                    break;
                case 262:
                    // Only this opcode takes its flag from "fromredo". For example, with fromredo
                    // true and fromundo false, a=262 gives true here, while a=260 gives false.
                    fb2 = new FilterBean(false, isFromRedoRange, false, false, null);
                    break;
                case 644:
                case 646:
                case 647:
                    fb2 = new FilterBean(false, isFromUndoRange, false, false, null);
                    break;
                default:
                    fb2 = new FilterBean(false, false, false, false, null);
            }
        }
        // A missing bean or a null sheet-name list leaves the list empty, so iterator() yields
        // nothing.
        if ( fb2 != null && sheetNames != null ) {
            for ( Object sheetName : sheetNames ) {
                FilterCommand filter = new FilterCommand((String) sheetName, fb2);
                commands.add(filter);
            }
        }
    }
    public FilterExtractor(JSONObject result) {
        // json-lib getString throws if "asn" is absent.
        FilterCommand filter = new FilterCommand(result.getString("asn"), null);
        commands.add(filter);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
