/*
 * Collects the sheets to report into one FaultySheetsCommand. These are the ids already held by
 * SheetChanges, the sheet whose first listed range covers rows 0 to 65535 and columns 0 to 255,
 * and the sheet of opcodes 777 to 779. Opcodes 275 and 692 instead set the clear flag and skip the
 * whole-sheet check.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.sheet.SheetChanges;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import command.change.FaultySheetsCommand;

/**
 *
 *this class will give details about the list of sheets whose whole range is selected
 */
public class RangeSelectionExtractor implements CommandExtractor {

    List commands = new ArrayList();

    public RangeSelectionExtractor(JSONObject result, SheetChanges sheetChanges) {
        // Starts as an empty set and is replaced by the ids from sheetChanges only when it has
        // entries.
        HashSet faultySheets = new HashSet();
        if(sheetChanges != null && !sheetChanges.isEmpty()) {
            faultySheets = sheetChanges.getIds();
        }
        final int opCode = result.has("a") ? result.getInt("a") : -1;

        // A result without "a" gets opcode -1, so it is never a clear and always gets the
        // whole-sheet check.
        boolean toClear = opCode == 275 || opCode == 692;
        if (!toClear) {
            String sheetId = RangeJsonUtil.getSheetName(result);
            JSONObject lastRangeObject = RangeJsonUtil.getFirstRangeObject(result.optJSONArray("rangeList"));
            // The -1 defaults fail the bounds test below, so a result without a range list adds no
            // sheet.
            int sr = -1,sc = -1,er = -1,ec = -1;
            if(lastRangeObject != null) {
                sr = lastRangeObject.getInt("sr");
                sc = lastRangeObject.getInt("sc");
                er = lastRangeObject.getInt("er");
                ec = lastRangeObject.getInt("ec");
            }
            // the whole sheet is selected
            if (sr == 0 && sc == 0 && er == 65535 && ec == 255) {
                faultySheets.add(sheetId);
            }
        }

        // These opcodes add their sheet whatever range was selected.
        if (opCode == 777 || opCode == 778
                || opCode == 779) {
            faultySheets.add(RangeJsonUtil.getSheetName(result));
        }

        FaultySheetsCommand sheetSelectionCmd = new FaultySheetsCommand(faultySheets,toClear);
        commands.add(sheetSelectionCmd);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }

}
