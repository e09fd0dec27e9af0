/*
 * Finds the name of the pivot table whose target range sits on a given sheet at a given address,
 * or null when the workbook has no pivot list or nothing matches.
 */
package com.adventnet.zoho.websheet.model.pivot;

import com.adventnet.zoho.websheet.model.Workbook;

import java.util.List;
import java.util.logging.Logger;

public abstract class PivotTableLookup {
	private static final Logger logger = Logger.getLogger(PivotTableLookup.class.getName());

	public static String findPivotTableId(Workbook book, String address, String sheetName) {
		List<PivotTable> sourcePivotTableList = book.getPivotTables();
		if (sourcePivotTableList != null) {
			for(PivotTable ptable:sourcePivotTableList){
				String tableName = ptable.targetRef().getSheet().getName();
				// Sheet name and address string must both match exactly; the first match in list
				// order wins.
				if (tableName.equals(sheetName) && ptable.targetRef().toAddressString().equals(address)) {
					return ptable.tableName();
				}
			}
		}
		
		return null;
	}
}
