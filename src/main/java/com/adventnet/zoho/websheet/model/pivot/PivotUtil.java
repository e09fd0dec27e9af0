/*
 * Static helpers that read a workbook's pivot tables, turn them into JSON, and check how ranges
 * overlap pivots or filters. Several lookups walk book.getPivotTables() and match a table by the
 * sheet of its target range. putPivotJson is the central serializer: it calls putPivotRanges
 * first, then builds field lists keyed by source column index. getPivotJson and getPivotJsonArray
 * wrap it and turn failures into null or a skipped entry. copySheetPivot and renamePivotTables
 * build pivot ranges under new sheet names, and toSummaryJson decodes numeric function settings
 * into names.
 */
package com.adventnet.zoho.websheet.model.pivot;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.adventnet.zoho.websheet.model.xlsxaparser_.PivotOptions.PivotFieldOptions;
import com.adventnet.zoho.websheet.model.Range2;
import app.sheet.CellRange;
import app.range.InvalidRangeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public abstract class PivotUtil {
	 public static final Logger logger = Logger.getLogger(PivotUtil.class.getName());
	 public static enum HolderType {
			RowOrCol,
			SubTotal,
			GrandTotal;
	  }
	 
	 public static enum FieldType {
			Tt,
			Tn,
			Td,
			Ud;
	  }
	 
	
	/**
	 * For each copied sheet, collects the source workbook's pivots whose target lies on it. Such a
	 * pivot is handled only if its source sheet was copied too; each one adds a default-named
	 * sheet to the target workbook and builds target and source Range2 objects from qualified
	 * addresses with old sheet names replaced by mapped names. Any exception is logged and
	 * swallowed, and setPivotFlag is then not reached.
	 */
	public static void copySheetPivot(Workbook sourceWorkbook,Workbook targetWorkbook,Map<String,String> copiedSheetMap) {
		try {
			Set<String> sheetNames = copiedSheetMap.keySet();
			Iterator<String> itr= sheetNames.iterator();
			// Becomes true once any pivot on any copied sheet has been handled, and never goes
			// back to false.
			boolean isFlag = false;
			while(itr.hasNext()){
				String sheetName = itr.next();
				List<PivotTable> sourcePivotTableList = sourceWorkbook.getPivotTables();
				List<PivotTable> pivotTabletobeCopied=new ArrayList<PivotTable>();
				if (sourcePivotTableList != null) {
					int pivotTablesCount = sourcePivotTableList.size();
					for (int i = 0; i < pivotTablesCount; i++) {
						PivotTable pivotTable =  sourcePivotTableList.get(i);
						if (pivotTable.targetRef().getSheet().getName().equals(sheetName)) {
							pivotTabletobeCopied.add(pivotTable);
						}
					}
				}
				logger.log(Level.INFO, "pivotTabletobeCopied size {0}", pivotTabletobeCopied.size());
				for(PivotTable pt:pivotTabletobeCopied){
					Range2 souceRange = pt.sourceRef();
					String sourceSheetName = souceRange.getSheet().getName();
					// Pivots fed from a sheet outside the map are skipped; only pivots whose
					// target and source sheets were both copied are rebuilt.
					if(copiedSheetMap.containsKey(sourceSheetName)){
						String name = WorkbookActionUtil.addSheetWithDefaultName(targetWorkbook);
						targetWorkbook.addChangedName(name);
						String address = pt.targetRef().toQualifiedString();
						String replaceWith = copiedSheetMap.get(sheetName);
						// String.replace swaps every occurrence of the old sheet name text in the
						// address, not just the sheet prefix.
						String newAddress = address.replace(sheetName, replaceWith);
						new Range2(targetWorkbook,newAddress,null);
						String newSourceAddress = souceRange.toQualifiedString().replace(sourceSheetName, copiedSheetMap.get(sourceSheetName));
						new Range2(targetWorkbook,newSourceAddress,null);
						for(String dataRange : pt.dataRanges())
						{
							dataRange.replace(sheetName, copiedSheetMap.get(sheetName));
						}
						isFlag =true;
					}
					
				}
				
			}
			targetWorkbook.setPivotFlag(isFlag);
		} catch (Exception e) {
			logger.log(Level.WARNING,"copySheetPivot exception ::",e);
		}
	}
	/**
	 * Each pivot whose target is on sheetName gets a new default-named sheet and a Range2
	 * whose address uses the changed sheet name.
	 */
	public static void renamePivotTables(Workbook targetWorkbook,String sheetName, String changedSheetName) throws InvalidRangeException {
		// Matching pivots are gathered into a separate list first, so adding sheets in the loop
		// below never alters the list being iterated.
		List<PivotTable> sourcePivotTableList = targetWorkbook.getPivotTables();
		List<PivotTable> pivotTabletobeCopied=new ArrayList<PivotTable>();
		if (sourcePivotTableList != null) {
			int pivotTablesCount = sourcePivotTableList.size();
			for (int i = 0; i < pivotTablesCount; i++) {
				PivotTable pivotTable =  sourcePivotTableList.get(i);
				if (pivotTable.targetRef().getSheet().getName().equals(sheetName)) {
					pivotTabletobeCopied.add(pivotTable);
				}
			}
		}
		for(PivotTable pt:pivotTabletobeCopied){
			String name = WorkbookActionUtil.addSheetWithDefaultName(targetWorkbook);
			targetWorkbook.addChangedName(name);
			String address = pt.targetRef().toQualifiedString();
			String newAddress = address.replace(sheetName, changedSheetName);
			// Unlike copySheetPivot, an InvalidRangeException here propagates to the caller.
			new Range2(targetWorkbook,newAddress,null);
		}
	}
	/**
	 * Turns each entry into a one-pair object mapping function name to display name, keeping array
	 * positions. Each entry's first key is a numeric function code and its value is a numeric
	 * display index as text. For example, {"6":"2"} becomes {"average":"member-percentage"}. Only
	 * the first key is read; an empty entry or non-numeric text makes keys().next() or
	 * Integer.parseInt throw.
	 */
	public static JSONArray toSummaryJson(JSONArray functionSetting){
		JSONArray summaryFunctionAndDisplayName = new JSONArray();
		for(int i =0;i<functionSetting.length();i++){
			JSONObject fsObj = functionSetting.getJSONObject(i);
			JSONObject sfdn = new JSONObject();
			int functionKey = Integer.parseInt((String) fsObj.keys().next());
			int displayNameIndex = Integer.parseInt(fsObj.getString(""+functionKey));
			// Code 1 and any code outside 2 to 12 both yield sum.
			String functionName = "sum";
			switch(functionKey){
				case 1:
					break;
				case 2:
					functionName = "count";
					break;
				case 3:
					functionName = "max";
					break;
				case 4:
					functionName = "min";
					break;
				case 5:
					functionName = "product";
					break;
				case 6:
					functionName = "average";
					break;
				case 7:
					functionName = "stdev";
					break;
				case 8:
					functionName = "stdevp";
					break;
				case 9:
					functionName = "var";
					break;
				case 10:
					functionName = "varp";
					break;
				case 11:
					functionName = "median";
					break;
				case 12:
					functionName = "countnums";
					break;
				default:
					functionName = "sum";
					break;
			}
			// Index 0 and any index outside 1 to 8 yield none.
			String displayName = "none";
			switch(displayNameIndex){
				case 0:
					break;
				case 1:
					displayName = "member-difference";
					break;
				case 2:
					displayName = "member-percentage";
					break;
				case 3:
					displayName = "member-percentage-differnce";
					break;
				case 4:
					displayName = "running-total";
					break;
				case 5:
					displayName = "row-percentage";
					break;
				case 6:
					displayName = "column-percentage";
					break;
				case 7:
					displayName = "total-percentage";
					break;
				case 8:
					displayName = "index";
					break;
				default:
					displayName = "none";
					break;
			}
			sfdn.put(functionName, displayName);
			summaryFunctionAndDisplayName.put(i,sfdn);
		}
		return summaryFunctionAndDisplayName;
	}
	

	/**
	 * Classifies a column by scanning cells from startRowIndex. A missing cell, or content other
	 * than DATE, DATETIME, CURRENCY, FLOAT or UNDEFINED, ends the scan at once with Tt. Otherwise
	 * the last scanned cell's type wins, so a DATE cell followed by a FLOAT cell gives Tn. If
	 * startRowIndex already exceeds the limit, the loop never runs and Tt is returned.
	 */
	public static PivotUtil.FieldType getColumnFieldType(Worksheet sheet, int startRowIndex, int endRowIndex, int columnNumber) {
		PivotUtil.FieldType fieldType =  PivotUtil.FieldType.Tt;
		int rowsToParse = Math.min(endRowIndex, sheet.getRowCount());
		// Caps the scan at 100 rows past the start. Example: start 10, end 500, 1000 rows gives
		// rowsToParse 500, then 110; the bound is inclusive, so up to 101 cells are read.
		if((rowsToParse - startRowIndex) >= 100 ) {
			rowsToParse = startRowIndex + 100;
		}
		for( ; startRowIndex <= rowsToParse; ) {
			CellLocation cellLocation =	sheet.getCellInfo( startRowIndex, columnNumber);
			int colSpan = cellLocation.getColumnSpan(); // move to next cell row
			Cell cell = cellLocation.getCell();
			if(cell == null) {
				return FieldType.Tt;
			}
			switch(cell.getContentType()) {
				case DATETIME: case DATE: fieldType = PivotUtil.FieldType.Td;
					break;
				case CURRENCY: case FLOAT:
							fieldType = PivotUtil.FieldType.Tn;
					break;
				case UNDEFINED:
					fieldType = PivotUtil.FieldType.Ud;
					break;
				default:
					return FieldType.Tt;
			}
			// The row index advances by the value getColumnSpan returns for this location, not by
			// one.
			startRowIndex += colSpan;
		}
		return fieldType;
	}
	/**
	 * Collects the names of pivots whose target is on the named sheet, in workbook order; the
	 * array is empty when nothing matches or the workbook has no pivot list.
	 */
	public static JSONArray getPivotTableIds(Workbook book, String sheetName){
		List<PivotTable> sourcePivotTableList = book.getPivotTables();
		JSONArray pivotTableIds = new JSONArray();
		if (sourcePivotTableList != null) {
			for(PivotTable ptable:sourcePivotTableList){
				String tableName = ptable.targetRef().getSheet().getName();
				if (tableName.equals(sheetName)) {
					pivotTableIds.put(ptable.tableName());
				}
			}
		}
		return pivotTableIds;
	}
	/**
	 * Any exception, whether from the lookup or from putPivotJson, is logged at INFO and returned
	 * as null. A missing table therefore also yields null, and callers never see a partially
	 * filled object.
	 */
	public static JSONObject getPivotJson(Workbook book, String tableName){
		JSONObject pivotJson = new JSONObject();
		PivotTable table ;
		try{
			table = book.getPivotTable(tableName);
			putPivotJson(table, pivotJson);
		}catch(Exception e){
			logger.log(Level.INFO, "returning null from getPivotJson method ", e);
			return null;
		}
		return pivotJson;
	}

	/**
	 * A table whose serialization throws is logged and left out, so the array can be shorter than
	 * the number of pivots on the sheet.
	 */
	public static JSONArray getPivotJsonArray(Workbook book, String sheetName){
		List<PivotTable> sourcePivotTableList = book.getPivotTables();
		JSONArray pta = new JSONArray();
		if (sourcePivotTableList != null) {
			for(PivotTable ptable:sourcePivotTableList){
				String tableName = ptable.targetRef().getSheet().getName();
				if (tableName.equals(sheetName)) {
					JSONObject pivotJson = new JSONObject();
					try{
					putPivotJson(ptable, pivotJson);
					}catch(Exception e){
						logger.log(Level.SEVERE,"exception while getting pivot json array of a sheet",e);
						continue;
					}
					pta.put(pivotJson);
				}
			}
		}
		return pta;
	}
	/**
	 * Matches on target or source sheet, comparing sheet objects by identity. Returns null, not an
	 * empty list, when nothing matches; if an exception occurs mid-scan, it is logged and the
	 * names gathered so far are returned.
	 */
	public static List<String> getPivotTablesInRange(Workbook book, Worksheet sheet){
		List<String> pivotTableNames = null;
		try{
		List<PivotTable> pivotTables = book.getPivotTables();
		if(pivotTables!=null){
			for(PivotTable pt:pivotTables){
				if(pt.targetRef().getSheet()==sheet || pt.sourceRef().getSheet()==sheet){
					if(pivotTableNames==null){
						pivotTableNames = new ArrayList<String>();
					}
					pivotTableNames.add(pt.tableName());
				}
			}
		}
		}catch(Exception e){
			logger.log(Level.WARNING,"Error while getPivotTablesInRange: ",e);
		}
		return pivotTableNames;
	}
	/**
	 * Copies a field's current sort state into sortDetailObj as pre_as and pre_pdfi. hidx counts
	 * only fields whose orientation text equals pft, ignoring case: with fields ROW A, COLUMN B,
	 * ROW C, pft row and hidx 1 select C. If no field matches, colLayoutInfo stays null and the
	 * sort lookup throws, so hidx must point at an existing field of that orientation.
	 */
	public static void setPreSortInfo(PivotTable table, JSONObject sortDetailObj){
		int headerIndex = sortDetailObj.getInt("hidx");
		String pivotTableType = sortDetailObj.getString("pft");
		table.getDataSourceInfo();
		PivotFieldOptions colLayoutInfo = null;
		int fieldCount = 0;
		for(PivotField field:table.fields()){
			if(field.orientation().toString().equalsIgnoreCase(pivotTableType.toString())){
				if(fieldCount == headerIndex){
					colLayoutInfo = field.layoutInfo();
					break;
				}
				fieldCount++;
			}
		}
		PivotSortInfo.Order ord = colLayoutInfo.getSortInfo().order();
		// Any order other than ASCENDING, including null, stores false.
		if(ord==PivotSortInfo.Order.ASCENDING){
			sortDetailObj.put("pre_as", true);
		}else{
			sortDetailObj.put("pre_as", false);
		}
		int index = colLayoutInfo.getSortInfo().index();
		sortDetailObj.put("pre_pdfi", index);
	}
	/**
	 * Tells whether the destination block is empty once cells shared with the master block are
	 * ignored. With no reported overlap the whole destination is checked. Otherwise the strip
	 * beside the master columns and the strip above or below the master rows are checked, and both
	 * must be empty. Example: master columns 0 to 3, rows 0 to 9, destination columns 2 to 5, rows
	 * 3 to 12 checks columns 4 to 5 over rows 3 to 12, then columns 2 to 3 over rows 10 to 12.
	 */
	public static boolean isRangeFreeAfterMove( Worksheet sheet,Worksheet masterSheet, int masterScol, int masterSrow, int masterEcol, int masterErow,int sc,int sr,int ec,int er ){
		
		String masterSheetName = masterSheet.getSheetKey();
		
		if(RangeUtil.intersectRanges(new CellRange(masterSheetName, masterScol, masterSrow, masterEcol, masterErow), new CellRange(sheet.getSheetKey(), sc, sr, ec, er)) == null){
			 return RangeUtil.hasNoValues(sheet, sc, sr, ec, er, false);
		}else{
			// Destination starts right of the master: the columns past masterEcol are checked
			// first, and the shared columns only outside the master rows.
			if(sc > masterScol ){
				boolean hasNoValuesInGivenRange = RangeUtil.hasNoValues(sheet, masterEcol+1, sr, ec, er, false);
				if(hasNoValuesInGivenRange){
					if(sr > masterSrow){
						return  RangeUtil.hasNoValues(sheet, sc, masterErow+1, masterEcol, er, false);
					}else if(sr < masterSrow){
						return  RangeUtil.hasNoValues(sheet, sc, sr, masterEcol, masterSrow-1 , false);
					}
				}
				return hasNoValuesInGivenRange;
			}else if(sc < masterScol ){
				boolean hasNoValuesInGivenRange =  RangeUtil.hasNoValues(sheet, sc, sr, masterScol-1, er, false);
				if(hasNoValuesInGivenRange){
					if(sr > masterSrow){
						return  RangeUtil.hasNoValues(sheet, masterScol, masterErow+1, ec, er, false);
					}else if(sr < masterSrow){
						return  RangeUtil.hasNoValues(sheet, masterScol, sr, ec, masterSrow-1, false);
					}
				}
				return hasNoValuesInGivenRange;
			}else{
				if(sr > masterSrow){
					return  RangeUtil.hasNoValues(sheet, sc, masterErow+1, ec, er, false);
				}else if(sr < masterSrow){
					return  RangeUtil.hasNoValues(sheet, sc, sr, ec, masterSrow-1, false);
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Reports whether the block intersects the target range of any pivot other than the one whose
	 * tableName equals dataSourceName. A null name checks every pivot, and pivots without a target
	 * range are skipped.
	 */
	public static boolean hasPivotOverlap(Worksheet sheet,String dataSourceName,int sc,int sr,int ec,int er){
		CellRange inputRef = new CellRange(sheet.getSheetKey(), sc,sr,ec,er);
		List<PivotTable> pivotTables = sheet.getWorkbook().getPivotTables();
		if(pivotTables!=null){
			for(int i=0;i<pivotTables.size();i++){
				PivotTable table = pivotTables.get(i);
				if(dataSourceName==null || !table.tableName().equals(dataSourceName)){
					Range2 targetRef = table.targetRef();
					if(targetRef!=null){
						if(RangeUtil.intersectRanges(inputRef, targetRef.toReference())!=null){
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * The answer comes from the sheet's AutoFilter alone: true only when one exists and its range
	 * intersects the block.
	 */
	public static boolean isRangeInPivotSource(Worksheet sheet,int sc,int sr,int ec,int er){
		AutoFilter autoFilter = sheet.getAutoFilter();
		if(autoFilter!=null)
		{
			CellRange af_Range = autoFilter.getRange().toReference();
			CellRange rangeCoordinates = new CellRange(sheet.getSheetKey(), sc, sr, ec, er);
			if(RangeUtil.intersectRanges(rangeCoordinates, af_Range)!=null){
				return true;
			}
		}
		return false;
	}
	@SuppressWarnings("unused")
	public static void putPivotJson(PivotTable table, JSONObject pivotJson){
		Range2 targetRef = table.targetRef();
		Range2 souceRef = table.sourceRef();
		putPivotRanges(table,pivotJson);
		List<PivotField> fields = table.fields();
		JSONArray pageFields = new JSONArray();
		JSONArray rowFields  = new JSONArray();
		JSONArray columnFields = new JSONArray();
		JSONArray dataFields = new JSONArray();
		JSONArray pivotFieldDetails = new JSONArray();
		JSONArray pivotSortDetails = new JSONArray();
		JSONArray customFunctionVsDisplayNames = new JSONArray();
		// Entries are read by their content key, compared after Utility.urlDecode, and their
		// colIndex key, the source column number.
		JSONArray availableFields = WorkbookActionUtil.buildColumnJson(souceRef.getSheet(), souceRef.getStartRow(), souceRef.getStartColumn(), souceRef.getEndRow(), souceRef.getEndColumn());
		Iterator<PivotField> iterator = fields.iterator();
		boolean caseDataSortField=false;
		// Set when any field name is missing from the source headers; this makes the output carry
		// is_src.
		boolean isSourcefalgNeed = false;
		String fieldName = "";
		outer:while(iterator.hasNext()){
			PivotField field = iterator.next();
			fieldName = field.fieldName();
			// Fields with an empty name are ignored entirely.
			if(!fieldName.equals("")){
				int columnIndex = -1;
				// Boolean.valueOf treats a null caption as false, so uncaptioned fields are
				// matched against the headers. Only a caption of true in any case skips the lookup
				// and leaves columnIndex at -1.
				if(!Boolean.valueOf(field.caption())){
					JSONObject modifiedTmp = new JSONObject();
					boolean isFieldInSource = false;
					for(int i=0;i<availableFields.length();i++){
						JSONObject tmp = availableFields.getJSONObject(i);
						// the last inspected entry receives "gr" when no entry matches
						modifiedTmp = tmp;
						if(Utility.urlDecode(tmp.getString("content")).equals(fieldName)){
							isFieldInSource=true;
							columnIndex = tmp.getInt("colIndex");
							break;
						}
					}
					
					// A position above -1 is stored as gr even when the field is about to be
					// skipped as missing.
					if(field.position()>-1){
						modifiedTmp.put("gr", field.position());
					}
					
					// A field not found in the source is left out of every list below, so list
					// positions count only matched fields.
					if(!isFieldInSource) {
						isSourcefalgNeed= true;
						continue outer;
					}
				}
				// index is the field's position in its own orientation list, taken before
				// appending, so the second ROW field gets 1; DATA fields keep 0.
				int index = 0;
				PivotField.Orientation orientation = field.orientation();
				if(orientation==PivotField.Orientation.PAGE){
					index = pageFields.length();
					pageFields.put(columnIndex);
				}else if(orientation==PivotField.Orientation.ROW){
					index = rowFields.length();
					rowFields.put(columnIndex);
				}else if(orientation==PivotField.Orientation.COLUMN) {
					index = columnFields.length();
					columnFields.put(columnIndex);
				}else if(orientation==PivotField.Orientation.DATA){
					String displayName = "none";
					if(field.reference()!=null){
						// A reference type whose text is ROW_PERCENTAGE would become
						// row-percentage; with no reference the display name stays none.
						displayName = field.reference().referenceType().toString().toLowerCase().replace("_", "-");
					}
					JSONObject functionDataNameMap = new JSONObject();
					// Appended together with the df entry, so position k in fn describes position
					// k in df.
					functionDataNameMap.put(field.function().toString().toLowerCase(), displayName);
					customFunctionVsDisplayNames.put(functionDataNameMap);
					dataFields.put(columnIndex);
				}
				// Sort and show-all details are gathered only for fields whose caption is null.
				if(field.caption()==null){
					String sortMode = field.layoutInfo().getSortInfo().sortMode().toString();
					// Only fields with a non-manual sort mode whose orientation is neither DATA
					// nor PAGE get a psd entry.
					if(!sortMode.equalsIgnoreCase(PivotSortInfo.SortMode.MANUAL.toString())
							&& orientation!=PivotField.Orientation.DATA && orientation!=PivotField.Orientation.PAGE){
						int sortIndex = field.layoutInfo().getSortInfo().index();
						boolean sortDirection = field.layoutInfo().getSortInfo().order().equals(PivotSortInfo.Order.ASCENDING) ? true : false ;
						JSONObject sortDetails = new JSONObject();
						// A DATA-mode sort with index -1 names its data field only by text, so it
						// is flagged for the second pass; a null sortField becomes an empty
						// string, which that pass maps to data position 0.
						if(sortMode.equalsIgnoreCase(PivotSortInfo.SortMode.DATA.toString()) && sortIndex == -1){
							sortDetails.put("isFieldIndexNeed", true);
							String sortField = field.layoutInfo().getSortInfo().sortField();
							if(sortField==null){
								sortField ="";
							}
							sortDetails.put("Datafield", sortField);
							caseDataSortField = true;
						}else{
							sortDetails.put("isFieldIndexNeed", false);
						}
						// hidx together with pft locates the field inside rf or cf in the second
						// pass.
						sortDetails.put("hidx", index);
						sortDetails.put("as", sortDirection);
						sortDetails.put("pft", orientation.toString().toLowerCase());
						sortDetails.put("pdfi", sortIndex);
						pivotSortDetails.put(sortDetails);
					}

					// Show-all is checked before auto-show, so a field adds at most one pfd entry.
					if(field.layoutInfo().isShowAll()){
						JSONObject tmpObj = new JSONObject();
						tmpObj.put("hidx", index);
						tmpObj.put("pft",orientation.toString().toLowerCase());
						pivotFieldDetails.put(tmpObj);
					}else if(field.layoutInfo().getAutoShowInfo().isEnabled()){
						JSONObject tmpObj = new JSONObject();
						tmpObj.put("hidx", index);
						tmpObj.put("pft",orientation.toString().toLowerCase());
						pivotFieldDetails.put(tmpObj);
					}
				}
			}
		}
		// Second pass, run only when the first pass flagged a data-based sort.
		if(caseDataSortField){
			for(int i=0;i<pivotSortDetails.length();i++){
				JSONObject itemBySort = pivotSortDetails.getJSONObject(i);
				if(itemBySort.getBoolean("isFieldIndexNeed")){
					JSONObject fieldDetail;
					String Datafield = itemBySort.getString("Datafield");
					int dataIndex = 0;
					// If no header matches the named data field, columnIndexMatched stays 0 and
					// column 0 is used.
					if(!Datafield.equals("")){
						fieldDetail = new JSONObject();
						int columnIndexMatched = 0;
					
						for(int col = 0; col < availableFields.length(); col++){
							JSONObject aField = availableFields.getJSONObject(col);
							String content = aField.getString("content");
							if(Utility.urlDecode(content).equals(Datafield)){
								columnIndexMatched = aField.getInt("colIndex");
								break;
							}
						}
						
						int actualIndex = 0;
						// With no break, the last matching data position wins: df [4, 7] with the
						// sort field in column 7 gives pdfi 1. If nothing matches, pdfi keeps its
						// first-pass value while dataIndex becomes 0.
						for(int k=0; k<dataFields.length();k++){
							if(columnIndexMatched == dataFields.getInt(k)){
								itemBySort.put("pdfi", k);
								actualIndex = k;
							}
						}
						dataIndex = actualIndex;
					}else{
						dataIndex = 0;
						itemBySort.put("pdfi", dataIndex);
					}
					
					// The helper keys are removed so resolved entries have the same keys as the
					// others.
					itemBySort.remove("isFieldIndexNeed");
					itemBySort.remove("Datafield");
					
					// Maps the entry back through rf or cf to its header column, then to that
					// column's header text, then to the PivotField with that name.
					int headerIndex = itemBySort.getInt("hidx");
					int colIndex = -1;
					if(itemBySort.get("pft").equals("row")){
						colIndex = rowFields.getInt(headerIndex);
					}else if(itemBySort.get("pft").equals("column")){
						colIndex = columnFields.getInt(headerIndex);
					}
					JSONObject fieldObj = new JSONObject();
					String fieldNameFromHeader= null;
					// A colIndex of -1, when pft is neither row nor column, means no header is
					// picked and no field is updated.
					outer:for(int k=0;k< availableFields.length();k++){
						fieldObj = availableFields.getJSONObject(k);
						if(colIndex!=-1 && fieldObj.getInt("colIndex")== colIndex){
							fieldNameFromHeader = fieldObj.getString("content");
							break outer;
						}
					}
					if(fieldNameFromHeader!=null){
						for(PivotField field: fields){
							String actualFieldName = field.fieldName();
							fieldName = actualFieldName;
							if(!Utility.urlDecode(fieldNameFromHeader).equals(actualFieldName)){
								continue;
							}
							String sortMode = field.layoutInfo().getSortInfo().sortMode().toString();
							int sortIndex = field.layoutInfo().getSortInfo().index();
							// The index is written back only while the field still has a DATA-mode
							// sort with index -1 on the same data field, so a later call finds
							// nothing left to resolve.
							if(sortMode.equalsIgnoreCase(PivotSortInfo.SortMode.DATA.toString()) && sortIndex == -1
									&& Datafield.equals(field.layoutInfo().getSortInfo().sortField())){
								field.layoutInfo().getSortInfo().setIndex(dataIndex);
							}
							break;
						}
					}
					
				}	
			}
		}
		// The logged name is whatever value fieldName last received from either loop over fields.
		if(isSourcefalgNeed){
			logger.log(Level.WARNING,"pivot field does not exists in the source range :: field name : {0}",fieldName); 
			pivotJson.put("is_src", true);
		}
		pivotJson.put("fn", customFunctionVsDisplayNames); //custom functions and display names
		pivotJson.put("pf", pageFields); //pageField
		pivotJson.put("rf", rowFields); //rowField
		pivotJson.put("cf", columnFields); //columnField
		pivotJson.put("df", dataFields); //dataField
		pivotJson.put("af", availableFields); //availableField
		pivotJson.put("id", table.tableName()); //pivotTable name
		pivotJson.put("pb", table.joinDataRanges());
		pivotJson.put("ptid", table.cacheKey()); // cache id
		pivotJson.put("pfd", pivotFieldDetails);
		pivotJson.put("psd", pivotSortDetails);
		// sto starts from showHeaders and is forced to true when refresh() reports true.
		pivotJson.put("sto", table.showHeaders());
		if(table.refresh()){
			pivotJson.put("sto", true);
		}
		// A null setting shows both totals, and so does any value other than ROW, COLUMN or NONE.
		PivotTable.GrandTotal g_Total = table.grandTotal();
		if(g_Total ==null)
		{
			pivotJson.put("rgto", true);
			pivotJson.put("cgto", true);
		}else{
			switch(g_Total){
				case ROW :
					pivotJson.put("rgto", true);
					pivotJson.put("cgto", false);
					break;
				case COLUMN :
					pivotJson.put("rgto", false);
					pivotJson.put("cgto", true);
					break;
				case NONE :
					pivotJson.put("rgto", false);
					pivotJson.put("cgto", false);
					break;
				default : 
					pivotJson.put("rgto", true);
					pivotJson.put("cgto", true);
					break;
			}
		}
		
	}
	/**
	 * Writes target and source rectangles as separate row and column numbers; asn and sasn hold
	 * values from getSheetKey.
	 */
	public static void putPivotRanges(PivotTable table, JSONObject pivotJson){
		Range2 targetRef = table.targetRef();
		Range2 souceRef = table.sourceRef();
		pivotJson.put("asn", targetRef.getSheet().getSheetKey()); //active Sheet name
		
		
		pivotJson.put("sr", targetRef.getStartRow()); //target start row
		pivotJson.put("sc", targetRef.getStartColumn());//target start column
		pivotJson.put("er", targetRef.getEndRow());//target end row
		pivotJson.put("ec", targetRef.getEndColumn());//target end column
		pivotJson.put("sasn", souceRef.getSheet().getSheetKey());//source sheet name
		pivotJson.put("ssr", souceRef.getStartRow());//source start row
		pivotJson.put("ser", souceRef.getEndRow());//source end row
		pivotJson.put("ssc", souceRef.getStartColumn());//source start column
		pivotJson.put("sec", souceRef.getEndColumn());//source end column
	}
	
	
}
