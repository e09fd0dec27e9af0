/*
 * Builds one DataValidationRangeCommand from a request's normalized ranges, passing every column
 * and row bound. Action 667 without undo emits only REMOVE entries. A request without "a" emits
 * one GENERATE_LIST entry for sheet "asn" with all four bounds set to -1. Any other case emits
 * REMOVE entries when not undoing, then one GENERATE_LIST entry per range with every bound set to
 * -1.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.sheet.CellRange;
import command.change.DataValidationRangeCommand;
import app.command2.CellRangeCommand;

public class RangeRemoveExtractor implements CommandExtractor {

	List commands = new ArrayList<>();

	public RangeRemoveExtractor(JSONObject reques) {
		
		int act = reques.has("a")?reques.getInt("a"):-1;
		// Unlike the sibling extractors, this one reads "fromundo" as a boolean, so an explicit
		// false counts as not undoing.
		boolean fromUndo = reques.has("fromundo")?reques.getBoolean("fromundo"):false;
		
		List<CellRangeCommand> commandList = new ArrayList();
		
		List<CellRange> rangeList = RangeJsonUtil.getNormalizedCellRanges(reques,false);
		
		if (!fromUndo && act == 667) {
			if(rangeList!=null) {
				for(CellRange range:rangeList) {
					commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(),range.getFirstRow(), range.getLastCol(), range.getLastRow(), OperationType.REMOVE));
				}
			}
			
		}else {
			if(act == -1) {
				commandList.add(new CellRangeCommand(reques.getString("asn"), -1,-1,-1,-1, OperationType.GENERATE_LIST));
				
			} else {
				// On undo, including action 667 from undo, only the GENERATE_LIST entries below
				// are added.
				if(!fromUndo) {
					if(rangeList!=null) {
						for(CellRange range:rangeList) {
							commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(),range.getFirstRow(), range.getLastCol(), range.getLastRow(), OperationType.REMOVE));
						}
					}
				}
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), -1,-1,-1,-1, OperationType.GENERATE_LIST));
					}
				}
			}
			
		}
		DataValidationRangeCommand dvr = new DataValidationRangeCommand(commandList);
		commands.add(dvr);
	}
	
	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
