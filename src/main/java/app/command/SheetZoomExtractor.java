/*
 * Turns a result into one SheetZoomCommand holding a list of CommandRequest objects. With opcode
 * 291, each distinct changed sheet gets a SHEET_ZOOM request carrying "zoomVal". With no opcode, a
 * single GENERATE_LIST request with value -1 is made for the "asn" sheet. Any other opcode still
 * yields a command, but with an empty request list.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import app.command2.CommandRequest;
import command.change.SheetZoomCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class SheetZoomExtractor implements CommandExtractor {

	List commands = new ArrayList();

	public SheetZoomExtractor(JSONObject result) {
		int opCode =-1;
		if(result != null && result.has("a")){
			opCode = result.getInt("a");		
		}
		
		List<CommandRequest> zoomRequests = new ArrayList<>();
        List<String> changedSheet = RangeJsonUtil.getDistinctSheetNames(result,false);
		
		if(opCode != -1){
			if(opCode == 291){
				for(String sheetName : changedSheet){
					// Read once per sheet, so every sheet gets the same value, and a missing key
					// throws only when at least one sheet is listed.
					int zoomVal = result.getInt("zoomVal");
					CommandRequest csr = new CommandRequest(zoomVal, sheetName, OperationType.SHEET_ZOOM);
					zoomRequests.add(csr);
				}
			}
		}else{
			OperationType type = OperationType.GENERATE_LIST;
			String sheetName = result.getString("asn");			
			CommandRequest csr = new CommandRequest(-1, sheetName, type);
			zoomRequests.add(csr);
		}
		SheetZoomCommand zoom = new SheetZoomCommand(zoomRequests);
		commands.add(zoom);
	}
	

	@Override
	public Iterator iterator() {
		return commands.iterator();
	}

}
