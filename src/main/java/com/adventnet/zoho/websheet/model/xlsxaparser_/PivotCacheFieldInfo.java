/*
 * Holds what the pivot cache definition parser extracts: the source range, sheet and name, the
 * per-field item arrays, and a second array stored as shared items. The setters keep the
 * references they are given, so a parser that fills the arrays after handing them over also
 * updates this holder. toString reports whether a pivot table is attached, the source details and
 * the groupings, but not the item arrays.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.pivot.PivotTable;

import java.util.HashMap;
import java.util.Map;

class PivotCacheFieldInfo implements XLSXRepository {
	
	private String refRange;
	private String sheetName;
	private String fieldName;
	private PivotTable pivotTable;
	/**
	 * Starts as an empty map and has no setter, so toString never meets a null map.
	 */
	private Map groupings;
	/**
	 * Outer index is the field position; each inner array holds that field's item values.
	 */
	private String[][] fieldItems;
	private String[] sharedItems;
	
	PivotCacheFieldInfo(){
		this.refRange = null;
		this.sheetName = null;
		this.fieldName = null;
		this.pivotTable = null;
		this.groupings = null;
		this.fieldItems = null;
		this.sharedItems = null;
		this.groupings = new HashMap();
	}
	
	String[] getSharedItems(){
		return sharedItems;
	}
	
	String[][] getFieldItems(){
		return fieldItems;
	}
	
	void setFieldName(String fieldName){
		this.fieldName = fieldName;
	}
	
	void setSharedItems(String[] sharedItems){
		this.sharedItems = sharedItems;
	}
	
	void setFieldItems(String[][] fieldItems){
		this.fieldItems = fieldItems;
	}
	
	void setRefRange(String refRange){
		this.refRange = refRange;
	}
	
	void setSheetName(String sheetName){
		this.sheetName = sheetName;
	}
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append(";PivotTable not null : ");
		builder.append(this.pivotTable != null);
		builder.append(";");
		builder.append("ref: ");
		builder.append(refRange);
		builder.append(";sheet: ");
		builder.append(sheetName);
		builder.append(";name: ");
		builder.append(fieldName);
		builder.append(groupings.toString());
		return builder.toString();
	}

}
