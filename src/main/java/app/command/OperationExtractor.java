/*
 * Packs the request's parameters into one CommandRequest2 inside a single DataCleaningCommand.
 * Each optional key falls back to a default when absent. The action code maps to an operation
 * type: 354 is ADD, 10005 is REPLACE, 10011 is DUPLICATES, and every other value, including a
 * missing code read as -1, is MODIFY.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.CommandRequest2;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import command.change.DataCleaningCommand;

public class OperationExtractor implements CommandExtractor {

    List commands;

    public OperationExtractor(JSONObject jSONObject) {
        this.commands = new ArrayList();
        int intVal = jSONObject.has("a") ? jSONObject.getInt("a") : -1;
        // Without "asn", the sheet name comes from RangeJsonUtil.getSheetName on the same JSON.
        String string = jSONObject.has("asn") ? jSONObject.getString("asn") : RangeJsonUtil.getSheetName(jSONObject);
        // "nom" and "nod" default to 0 and "fromundo" to false. Unlike the extractors that test
        // key presence, this one reads the boolean value.
        int i = jSONObject.has("nom") ? jSONObject.getInt("nom") : 0;
        int i2 = jSONObject.has("nod") ? jSONObject.getInt("nod") : 0;
        boolean z = jSONObject.has("fromundo") ? jSONObject.getBoolean("fromundo") : false;
        String string2 = jSONObject.has("operationType") ? jSONObject.getString("operationType") : "";
        OperationType operationType;
        if (intVal == 354) {
            operationType = OperationType.ADD;
        } else if (intVal != 10005) {
            // Example: a = 10011 gives DUPLICATES, a = 500 gives MODIFY.
            operationType = intVal != 10011 ? OperationType.MODIFY : OperationType.DUPLICATES;
        } else {
            operationType = OperationType.REPLACE;
        }
        DataCleaningCommand dataCleaningCommand = new DataCleaningCommand(new CommandRequest2(operationType, string, i, i2, z, string2));
        this.commands.add(dataCleaningCommand);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
