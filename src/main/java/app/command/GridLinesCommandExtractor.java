/*
 * Builds one HideGridCommand from a command JSON, listing the sheets whose grid state is affected.
 * Without an "a" key it names the single sheet in "asn" with HIDE_SHOW_GRID. Actions 245 and 246
 * name each distinct destination sheet with MODIFY. Other codes leave the list empty.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import app.command2.NamedOperation;
import app.command2.ResponseContext;

import command.change.HideGridCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class GridLinesCommandExtractor implements CommandExtractor {

	@SuppressWarnings("unchecked")
	List commands = new ArrayList();

	@SuppressWarnings("unchecked")
	public GridLinesCommandExtractor(JSONObject commandJson,ResponseContext responseContext) {
		int action = -1;
		if (commandJson.has("a")) {
			action = commandJson.getInt("a");
		}
		List<NamedOperation> commandInfoList = new ArrayList<NamedOperation>();
		// A null result from this lookup makes actions 245 and 246 add no entries.
		List<String> destinationSheets = RangeJsonUtil.getDistinctSheetNames(commandJson, false);
		CommandConstants.OperationType operationType = null;
		switch(action){
			// Reached only when "a" is absent, since -1 is the default set above.
			case -1:
				operationType = CommandConstants.OperationType.HIDE_SHOW_GRID;
				commandInfoList.add(new NamedOperation(commandJson.getString("asn"), operationType));
				break;
			case 245:
			case 246:
				operationType = CommandConstants.OperationType.MODIFY;
				if(destinationSheets != null){
					for(String sheetName : destinationSheets){
						commandInfoList.add(new NamedOperation(sheetName, operationType));
					}
				}
				break;
			}

		HideGridCommand command = new HideGridCommand(commandInfoList); 
		commands.add(command);
	}

	
	
	@Override
	public Iterator iterator() {
		return commands.iterator();

	}

}
