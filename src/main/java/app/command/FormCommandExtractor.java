/*
 * Maps a form-related command JSON to at most one form sheets command, picking the operation type
 * from the action code in key "a". Actions 100 and 642 record a delete, 633 and 704 an add, and
 * 920 and 921 a modify. Any other code, including a missing "a", leaves the list empty. Each
 * record carries the form sheet id, the form_rid value, a deleted flag and an integer that is zero
 * except for action 920.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.CommandRecord;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import command.change.FormSheetsCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class FormCommandExtractor implements CommandExtractor{
	/**
	 * Read through iterator; holds zero or one FormSheetsCommand.
	 */
	List commands = new ArrayList();	

	public FormCommandExtractor(JSONObject commandJson){
		int action =-1;
		if(commandJson.has("a")){
			action = commandJson.getInt("a");
		}
		String fRid = null;
		String formSheetId = null;
		int sri = 0;
		switch(action){
			/*------Form Commands------*/
			case 100:
			case 642:
				boolean isFormDeleted =false;
				if(commandJson.has("isFormDeleted")){
					isFormDeleted = commandJson.getBoolean("isFormDeleted");
				}
				if(commandJson.has("form_rid")){
					 fRid = commandJson.getString("form_rid");
				}
				// Without a formSheetId key, the delete uses the sheet name resolved from the JSON
				// instead. Actions 920 and 921 have no such fallback and keep null.
				if(commandJson.has("formSheetId"))
					formSheetId = commandJson.getString("formSheetId");  
				else
					formSheetId = RangeJsonUtil.getSheetName(commandJson);
				sri = 0;
				CommandRecord commandInfos = new CommandRecord(formSheetId,fRid,sri,isFormDeleted,CommandConstants.OperationType.DELETE);
				FormSheetsCommand command1 = new FormSheetsCommand(commandInfos);
				commands.add(command1);
				break;
			case 633:
			case 704:
				// Key "fr" holds a nested JSON string. A command is added only when its "is" flag
				// is true, and then form_rid comes from that nested object rather than from the
				// top level.
				JSONObject deletedFormObj =  new JSONObject(commandJson.getString("fr"));
				if(deletedFormObj.has("is") && deletedFormObj.getBoolean("is")){
					fRid = deletedFormObj.getString("form_rid");
					formSheetId = commandJson.getString("formSheetId");
					sri = 0;
					CommandRecord commandInfo2 = new CommandRecord(formSheetId,fRid,sri,false,CommandConstants.OperationType.ADD);
					FormSheetsCommand command2 = new FormSheetsCommand(commandInfo2);
					commands.add(command2);
				}
				break;
			case 920:
				if(commandJson.has("form_rid")){
					 fRid = commandJson.getString("form_rid");
				}
				if(commandJson.has("formSheetId")){
					formSheetId = commandJson.getString("formSheetId");
				}
				// Only action 920 takes this integer from "fpt", read without a presence check.
				sri = commandJson.getInt("fpt");
				CommandRecord commandInfo = new CommandRecord(formSheetId,fRid,sri,false,CommandConstants.OperationType.MODIFY);
				FormSheetsCommand command = new FormSheetsCommand(commandInfo);
				commands.add(command);
				break;
			case 921:
				if(commandJson.has("form_rid")){
					 fRid = commandJson.getString("form_rid");
				}
				if(commandJson.has("formSheetId")){
					formSheetId = commandJson.getString("formSheetId");
				}
				sri = 0;
				CommandRecord commandInfo1 = new CommandRecord(formSheetId,fRid,sri,false,CommandConstants.OperationType.MODIFY);
				FormSheetsCommand command3 = new FormSheetsCommand(commandInfo1);
				commands.add(command3);
				break;
		}	
	}

	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
