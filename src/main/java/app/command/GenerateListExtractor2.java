/*
 * Wraps the request's ranges, each tagged GENERATE_LIST, into a single
 * ConditionalFormatsRangeCommand. A request without an action code gives exactly one range taken
 * from its flat keys. Any other request gives one range per normalized range. One command is
 * always added, even when no ranges are found.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.command2.CellRangeCommand;
import command.change.ConditionalFormatsRangeCommand;

public class GenerateListExtractor2 implements CommandExtractor {

    List commands;

    public GenerateListExtractor2(JSONObject jSONObject) {
        this.commands = new ArrayList();
        List arrayList = new ArrayList();
        // A missing "a" is read as -1, the same as an explicit -1. Both take the flat-key path.
        if ((jSONObject.has("a") ? jSONObject.getInt("a") : -1) == -1) {
            // Reads the sheet name and bounds directly from "asn", "sr", "sc", "er" and "ec". All
            // five keys must be present or getString and getInt throw.
            arrayList.add(new CellRangeCommand(jSONObject.getString("asn"), jSONObject.getInt("sr"), jSONObject.getInt("sc"), jSONObject.getInt("er"), jSONObject.getInt("ec"), OperationType.GENERATE_LIST));
        } else {
            List normalizedCellRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
            // A null range list leaves the command's range list empty instead of failing.
            if (normalizedCellRanges != null) {
                Iterator it = normalizedCellRanges.iterator();
                while (it.hasNext()) {
                    CellRange cellRange = (CellRange) it.next();
                    arrayList.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstRow(), cellRange.getFirstCol(), cellRange.getLastRow(), cellRange.getLastCol(), OperationType.GENERATE_LIST));
                }
            }
        }
        ConditionalFormatsRangeCommand conditionalFormatsRangeCommand = new ConditionalFormatsRangeCommand(arrayList);
        this.commands.add(conditionalFormatsRangeCommand);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
