/*
 * Builds a DataValidationMessageCommand from the request's normalized ranges, carrying one flag
 * that records whether the JSON has a "dv_msg" key. When there are no ranges, no command is added
 * at all and the iterator yields nothing.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.ListFlagHolder;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.command2.CellRangeCommand;
import command.change.DataValidationMessageCommand;

public class DataValidationExtractor implements CommandExtractor {

    List commands;

    public DataValidationExtractor(JSONObject jSONObject) {
        this.commands = new ArrayList();
        // Only the key's presence is tested; its value is never read.
        boolean has = jSONObject.has("dv_msg");
        List arrayList = new ArrayList();
        List normalizedCellRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
        // A null range list skips command creation entirely, leaving commands empty.
        if (normalizedCellRanges != null) {
            Iterator it = normalizedCellRanges.iterator();
            while (it.hasNext()) {
                CellRange cellRange = (CellRange) it.next();
                arrayList.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstRow(), cellRange.getFirstCol(), cellRange.getLastRow(), cellRange.getLastCol()));
            }
            DataValidationMessageCommand dataValidationMessageCommand = new DataValidationMessageCommand(new ListFlagHolder(arrayList, has));
            this.commands.add(dataValidationMessageCommand);
        }
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
