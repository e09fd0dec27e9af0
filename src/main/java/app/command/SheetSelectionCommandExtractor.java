/*
 * Reads the active sheet, active cell, active range and persisted position from a command JSON and
 * wraps them in one ActiveInfoCommand for the iterator.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import command.change.ActiveInfoCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class SheetSelectionCommandExtractor implements CommandExtractor{
	List commands = new ArrayList();

	public SheetSelectionCommandExtractor(JSONObject commandJson){
		// Prefers "asn" and otherwise falls back to the sheet name resolved from the range JSON.
		String sheetName = commandJson.has("asn") ? commandJson.getString("asn") :RangeJsonUtil.getSheetName(commandJson);
		JSONArray actCell;
		if(commandJson.has("act_cell")){
			actCell = commandJson.getJSONArray("act_cell");
		}else{
			// Without "act_cell" the active cell defaults to [0, 0].
			actCell = new JSONArray();
			actCell.put(0);
			actCell.put(0);
		}
		// Absent range and position arrays are passed on as null rather than as empty arrays.
		JSONArray actRng = commandJson.has("act_rng") ? commandJson.getJSONArray("act_rng") : null;
		JSONArray persPos = commandJson.has("pers_pos") ? commandJson.getJSONArray("pers_pos") : null;
		SheetPayload sheetInfo = new SheetPayload(sheetName, actCell, persPos, actRng);
		ActiveInfoCommand command = new ActiveInfoCommand(sheetInfo);	
		commands.add(command);
	}
	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
