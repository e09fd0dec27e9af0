/*
 * Converts a freeze or unfreeze pane command JSON into one FreezePanesCommand holding zero to two
 * pane operations. The action code picks the operation type. A "freezePane" object yields one
 * operation with optional row and column ranges, and an "unfreezePane" object yields one operation
 * per requested axis. Each operation goes through the operation helper, which appends it to the
 * list later handed to the command.
 */
package app.command;

import com.adventnet.zoho.websheet.model.ext.IntegralRange;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants;

import app.command2.CommandOperation;

import command.change.FreezePanesCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class FreezePaneCommandExtractor implements CommandExtractor{

	@SuppressWarnings("unchecked")
	List commands = new ArrayList();
	
	public FreezePaneCommandExtractor(JSONObject commandJson){
		int action = -1;
		if(commandJson.has("a")){
			action = commandJson.getInt("a");
		}
		List<CommandOperation> commandInfoList = new ArrayList<CommandOperation>();

		CommandConstants.OperationType operationType ;
		// Actions 162 and 196 both mean MODIFY; every other code, including -1 when "a" is
		// missing, becomes GENERATE_LIST.
		switch (action){
			case 162:
				operationType = CommandConstants.OperationType.MODIFY;
				break;
			case 196:
				operationType = CommandConstants.OperationType.MODIFY;
				break;
			default:
				operationType = CommandConstants.OperationType.GENERATE_LIST;
				break;
		}

		if(commandJson.has("freezePane")) {

			JSONObject freezeObj = commandJson.getJSONObject("freezePane");

			IntegralRange freezeRowRange =null;
			IntegralRange freezeColRange =null;

			final JSONObject freezeRowRangeJson = freezeObj.has("freezeRowRange") ? freezeObj.getJSONObject("freezeRowRange") : null;
			final JSONObject freezeColRangeJson = freezeObj.has("freezeColRange") ? freezeObj.getJSONObject("freezeColRange") : null;
			if(freezeRowRangeJson!=null ){
				// The stored end is one more than the JSON "er": for example, sr 0 and er 2 give
				// IntegralRange(0, 3). Columns use sc and ec the same way.
				freezeRowRange = new IntegralRange(freezeRowRangeJson.getInt("sr"), freezeRowRangeJson.getInt("er")+1);
			}
			if(freezeColRangeJson!=null){
				freezeColRange = new IntegralRange(freezeColRangeJson.getInt("sc"), freezeColRangeJson.getInt("ec")+1);
			}
			operation(freezeObj.getString("asn"), freezeRowRange, freezeColRange, commandInfoList,operationType);

		} else if (commandJson.has("unfreezePane")){
			JSONObject freezePaneObject = commandJson.getJSONObject("unfreezePane");
			// Each true flag adds a separate operation with IntegralRange(0, -1) on that axis and
			// null on the other, so both flags give two entries. A missing flag counts as false.
			if(freezePaneObject.optBoolean("unfreezeRows")){		
				// un freeze rows
				operation(freezePaneObject.getString("asn"),
							new IntegralRange(0, -1), null, commandInfoList,operationType);
			
			}
			if(freezePaneObject.optBoolean("unfreezeCols")){
				operation(freezePaneObject.getString("asn"),
							null, new IntegralRange(0, -1), commandInfoList,operationType);
				
			}			
		}
		
		// Created even when neither key is present; its list is then empty.
		FreezePanesCommand command = new FreezePanesCommand(commandInfoList);
		commands.add(command);
	}

	private void operation(String sheetName, IntegralRange freezeRowRn, IntegralRange freezeColRn,
			List<CommandOperation> commandInfoList, CommandConstants.OperationType operationType) {
		CommandOperation freezeInfo = new CommandOperation(sheetName, freezeRowRn, freezeColRn, operationType);
		
		
		commandInfoList.add(freezeInfo);
	}

	@Override
	public Iterator iterator() {
		return commands.iterator();
	}

}
