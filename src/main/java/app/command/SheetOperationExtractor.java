/*
 * Maps a sheet-level request to CommandRequest entries, mostly one per distinct sheet name, and
 * wraps them in a SheetOperationCommand. The action code picks paste or import, insert, move,
 * rename, hide or unhide, delete, or tab colour, and a request without "a" adds
 * CommandRequest(true). Each pending item in the sheet changes that has a recognised action then
 * becomes its own SheetOperationCommand holding one request, appended after the first command.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.SheetChanges;
import command.change.SheetOperationCommand;
import app.command2.CommandRequest;

public class SheetOperationExtractor implements CommandExtractor {
	List commands = new ArrayList<>();
	public SheetOperationExtractor(JSONObject jsonObject,SheetChanges sheetChanges) {
		int act = -1;
		if(jsonObject!=null && jsonObject.has("a")) {
			act = jsonObject.getInt("a");
		}
		List<CommandRequest> commandList = new ArrayList();
		List<String> sheetList = RangeJsonUtil.getDistinctSheetNames(jsonObject,false);
		switch(act) {
		case 762:
		case 775:
			// Action 762 gives PASTE and 775 gives IMPORT_SHEET_INSERT, and every sheet receives
			// the same "psn" array.
			OperationType ot = act == 762? OperationType.PASTE:OperationType.IMPORT_SHEET_INSERT;
			JSONArray psnArr = jsonObject.getJSONArray("psn");
			for(String sn:sheetList) {
				CommandRequest req = new CommandRequest(psnArr,sn,ot);
				commandList.add(req);
			}
			break;
		case 686:
		case 1602:
		case 10011:
		case 680:
		case 681:
		case 768:
		case 99:
		case 104:
			// all but 768, 99 and 104 insert the new sheet only when "ins" is set
			if(act!=768 && act!=99 && act!=104 && !jsonObject.getBoolean("ins")) {
				break;
			}
			// One INSERT request for the name in "nsn" with null as its second argument, whatever
			// sheets the request names.
			CommandRequest req = new CommandRequest(jsonObject.getString("nsn"),null,false,OperationType.INSERT);
			commandList.add(req);
			break;
		
			case 633:
				// For action 633 the nested "fr" object's "is" flag gates the loop; the brace-less
				// if governs only the for statement.
				if(jsonObject.getJSONObject("fr").getBoolean("is"))
				for(String sn:sheetList) {
					CommandRequest req1 = new CommandRequest(jsonObject.getString("nsn"),sn,false,OperationType.INSERT);
					commandList.add(req1);
				}
				break;
				
		case 101:
			for(String sn:sheetList) {
				CommandRequest req1 = new CommandRequest(sn,jsonObject.getInt("pos"),OperationType.MOVE);
				commandList.add(req1);
			}
			break;
		case 102:
			for(String sn:sheetList) {
				CommandRequest req2 = new CommandRequest(jsonObject.getString("sn"),sn,false,OperationType.RENAME);
				commandList.add(req2);
			}
			break;
		case 103:
			for(String sn:sheetList) {
				// "isHide" is read again on each pass but is the same value each time, so every
				// sheet gets the same HIDE or UNHIDE.
				boolean isHide = jsonObject.getBoolean("isHide");
				OperationType optype = isHide?OperationType.HIDE:OperationType.UNHIDE;
				CommandRequest req3 = new CommandRequest(sn,isHide,optype);
				commandList.add(req3);
			}
			break;
		case 100:
			for(String sn:sheetList) {
			CommandRequest sheetDelete = new CommandRequest(sn,false,OperationType.DELETE);
			commandList.add(sheetDelete);
			}
			break;
		case -1:	
			CommandRequest req5 = new CommandRequest(true);
			commandList.add(req5);	
		break;
		// Action 277 is the last case, so falling out of it ends the switch without a break.
		case 277:		
			for(String sn:sheetList) {
				CommandRequest req6 = new CommandRequest(sn,jsonObject.getString("stbc"),OperationType.SHEET_TABCOLOR);
				commandList.add(req6);
			}
		}
		
		SheetOperationCommand cmd = new SheetOperationCommand(commandList);
		commands.add(cmd);
		
			if(sheetChanges!=null && !sheetChanges.isEmpty()) {
				ArrayList errors = sheetChanges.getPending();
				int size = errors.size();
				List<CommandRequest> list = new ArrayList<CommandRequest>();
				for (int i = 0; i < size; i++) {
					JSONObject jsonObject1 = (JSONObject) errors.get(i);
					int action = jsonObject1.getInt("a");
					CommandRequest cellRange = null;
					// Pending actions 104, 768 and 99 give INSERT with "sn" and "cn", 102 gives
					// RENAME, 101 gives MOVE with "cn" and "pos", and 100 gives REMOVE rather than
					// the DELETE used above. Any other action leaves cellRange null, and that item
					// is skipped.
					switch (action) {
						
						case 104:
						case 768:
						case 99:
							 cellRange = new CommandRequest(jsonObject1.getString("sn"),jsonObject1.getString("cn"),false,OperationType.INSERT);
							break;
						case 102:
							 cellRange = new CommandRequest(jsonObject1.getString("sn"),jsonObject1.getString("cn"),false,OperationType.RENAME);
							break;
						case 101:
							 cellRange = new CommandRequest(jsonObject1.getString("cn"),jsonObject1.getInt("pos"),OperationType.MOVE);
							break;
						case 100:
							 cellRange = new CommandRequest(jsonObject1.getString("cn"),false,OperationType.REMOVE);
							break;
					}	
						if (cellRange != null) {
							// A fresh list per item keeps each pending change in its own
							// SheetOperationCommand.
							list = new ArrayList<CommandRequest>();
							list.add(cellRange);
						SheetOperationCommand cmd1 = new SheetOperationCommand(list);
						commands.add(cmd1);	
						}
				
				}
			}
	}
	
	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
