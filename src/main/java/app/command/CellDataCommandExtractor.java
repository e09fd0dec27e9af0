/*
 * Turns one command JSON into exactly one aggregate dependent-cells command, collecting normalized
 * cell ranges for a few action codes. The action comes from key "a" and the sheet name from the
 * JSON. Ranges are gathered only when a sheet name exists. The resulting command is the only
 * element the iterator returns.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.zoho.sheet.util.FilterBean;

import app.command2.CellRangeCommand;

import app.sheet.CellRange;
import app.sheet.SheetChanges;

import command.change.AggregateDependentCellsCommand;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

public class CellDataCommandExtractor implements CommandExtractor {

	/**
	 * Holds the commands returned by iterator; the constructor adds one entry.
	 */
	@SuppressWarnings("rawtypes")
	List commands = new ArrayList();

	@SuppressWarnings({ "unchecked", "null" })
	public CellDataCommandExtractor(JSONObject commandJson, List uniqueCells, HashSet conditionalFormatIdSet, FilterBean filterModel,
									SheetChanges sheetChanges) {
		// Stays -1 when key "a" is absent; -1 matches no case, so no ranges are added.
		int action = -1;
		if(commandJson.has("a")){
			action = commandJson.getInt("a");
		}
		List<CellRangeCommand> commandAddCellList = new ArrayList<CellRangeCommand>();
		String sheetName = RangeJsonUtil.getSheetName(commandJson);

		if(sheetName != null) {
			switch(action){
				case 42:
				case 43:
					// Actions 42 and 43 contribute ranges only when the JSON carries "fromundo";
					// otherwise they leave the list empty.
					if(commandJson.has("fromundo")) {

						List<CellRange> destinations = RangeJsonUtil.getNormalizedCellRanges(commandJson,false);
						if(destinations != null) {
							for(CellRange destination : destinations) {
								commandAddCellList.add(new CellRangeCommand(destination.getSheetName(),destination.getStartRow(),destination.getStartCol(),destination.getEndRow(), destination.getEndCol()));
							}
						}
					}
					break;
				case 53:
					List<CellRange> cellRange = RangeJsonUtil.getNormalizedCellRanges(commandJson,false);
					if(cellRange != null) {
						for(CellRange range : cellRange) {
							commandAddCellList.add(new CellRangeCommand(range.getSheetName(),range.getStartRow(),range.getStartCol(),range.getEndRow(), range.getEndCol()));
						}
					} 
					break;
			}
		}
		// Built even when sheetName is null or no ranges were found; in that case it gets an empty
		// range list.
		AggregateDependentCellsCommand command = new AggregateDependentCellsCommand(sheetName, uniqueCells
			    ,conditionalFormatIdSet,(ArrayList) commandAddCellList,filterModel,sheetChanges,true);

		commands.add(command);
	}


	@Override
	public Iterator iterator() {
		return commands.iterator();

	}


}
