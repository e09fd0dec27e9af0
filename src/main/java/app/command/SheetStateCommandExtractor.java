/*
 * Collects action and session identifiers from a command JSON into one CellEntry and wraps it in a
 * single ActionIdentifierCommand.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.CellEntry;

import command.change.ActionIdentifierCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class SheetStateCommandExtractor implements CommandExtractor{
	List commands = new ArrayList();	
	public SheetStateCommandExtractor(JSONObject commandJson){
		CellEntry info;
		// Integer ids default to -1 and string ids to null when their keys are missing. For the
		// optInt reads, a value that is not numeric also gives -1.
		int aid =-1, leaid = -1,lsid = -1, docServedState =-1;
		String rsid = null, utid =null;
		if(commandJson.has("aid")){
			aid = commandJson.optInt("aid",-1);
		}
		if(commandJson.has("leaid")){
			leaid = commandJson.optInt("leaid",-1);
		}
		if(commandJson.has("lsid")){
			lsid = commandJson.optInt("lsid",-1);
		}
		if(commandJson.has("rsid")){
			rsid = commandJson.optString("rsid",null);
		}
		if(commandJson.has("utid")){
			utid = commandJson.getString("utid");
		}else{
			// Without "utid" the rsid value is reused, so both may be null.
			utid =rsid; 
		}
		if(commandJson.has("docServedState")){
			docServedState = commandJson.optInt("docServedState",-1);
		}

		// Only the key's presence counts: "isServerAction": false still yields true.
		boolean isServerAction = commandJson.has("isServerAction") ? true : false;
		
		info = new CellEntry(aid, leaid, lsid,docServedState,utid, rsid , isServerAction);

		ActionIdentifierCommand command = new ActionIdentifierCommand(info);
		commands.add(command);
	}
	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
