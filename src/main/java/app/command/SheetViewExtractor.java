/*
 * Builds one SheetViewCommand. Action 1281 adds a SHEET_VIEW request for each distinct sheet,
 * carrying the View constant named by "sheet_view". A request without "a" adds one GENERATE_LIST
 * request for sheet "asn" with -1 as the first argument, and any other action leaves the list
 * empty.
 */
package app.command;

import com.adventnet.zoho.websheet.model.Workbook.View;
import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.command2.CommandRequest;
import command.change.SheetViewCommand;

public class SheetViewExtractor implements CommandExtractor {

	List commands = new ArrayList<>();

	public SheetViewExtractor(JSONObject request) {
		int act = -1;
		if(request!=null && request.has("a")) {
			act = request.getInt("a");
		}
		List<CommandRequest> commandList = new ArrayList();
		List<String> sheetList = RangeJsonUtil.getDistinctSheetNames(request,false);
		switch(act) {
			case 1281:
				for (String sn : sheetList) {
					// View.valueOf throws IllegalArgumentException when "sheet_view" matches no
					// constant; it runs once per sheet, though the value never changes.
					View view = View.valueOf(request.getString("sheet_view"));
					CommandRequest sheetdirection = new CommandRequest(view,sn,OperationType.SHEET_VIEW);
					commandList.add(sheetdirection);
				}
				break;
			case -1:
				OperationType ot = OperationType.GENERATE_LIST;
				String sn = request.getString("asn");
				CommandRequest req = new CommandRequest(-1,sn,ot);
				commandList.add(req);
				break;

		}
		SheetViewCommand rtl = new SheetViewCommand(commandList);
		commands.add(rtl);
	}

	@Override
	public Iterator iterator() {
		return commands.iterator();

	}
}
