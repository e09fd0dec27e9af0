package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SheetRange;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.google.common.collect.Lists;
import com.zoho.sheet.util.ConditionFormatUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellRange;

/**
 * Utility class for parsing and manipulating range-related JSON structures.
 * Provides methods to extract, normalize, and modify range and sheet data
 * from workbook JSON params.
 */
public abstract class RangeJsonUtil {

	public static final Logger LOG = Logger.getLogger(RangeJsonUtil.class.getName());

	/**
	 * Returns Workbook Ranges from the JSON
	 */
	public static List getWorkbookRanges(Workbook workbook,JSONObject aparams,boolean isSrc){
		// isSrc selects the "src" pair of keys. sheetList and rangeList are read as parallel
		// arrays, so group i of one pairs with group i of the other.
		JSONArray sheetList = !isSrc?aparams.optJSONArray("sheetList"):aparams.optJSONArray("srcSheetList");
		JSONArray rangeList = !isSrc?aparams.optJSONArray("rangeList"):aparams.optJSONArray("srcRangeList");
		return collectWorkbookRanges(workbook, sheetList, rangeList);
	}

	/**
	 * Returns Cell Ranges from the JSON
	 */
	public static List getCellRanges(JSONObject aparams, boolean isSrc)
	{
		if(!isSrc) {
			JSONArray sheetList = aparams.optJSONArray("sheetList");
			JSONArray rangeList = aparams.optJSONArray("rangeList");
			return buildNormalizedRanges(sheetList, rangeList);
		}

		JSONArray srcSheetList = aparams.optJSONArray("srcSheetList");
		JSONArray srcRangeList = null;
		// Only this source path prefers "srcRangeList_unfiltered" when the key exists. If that key
		// holds something other than an array, optJSONArray yields null and the result is null; it
		// does not fall back to "srcRangeList".
		if(aparams.has("srcRangeList_unfiltered")){
			srcRangeList = aparams.optJSONArray("srcRangeList_unfiltered");
		}else{
			srcRangeList = aparams.optJSONArray("srcRangeList");
		}
		return buildNormalizedRanges(srcSheetList, srcRangeList);
	}

	/**
	 * Returns Sheet Ranges from the JSON
	 */
	public static List getSheetRanges(Worksheet sheet, JSONObject aparams, boolean isSrc) {
		if(!isSrc) {
			JSONArray sheetList = aparams.optJSONArray("sheetList");
			JSONArray rangeList = aparams.optJSONArray("rangeList");
			return collectSheetRanges(sheet, sheetList, rangeList);
		}

		JSONArray srcSheetList = aparams.optJSONArray("srcSheetList");
		JSONArray srcRangeList = aparams.optJSONArray("srcRangeList");
		return collectSheetRanges(sheet, srcSheetList, srcRangeList);
	}

	/**
	 * Returns the source sheet name from the JSON object's src sheet list.
	 *
	 * @param jsonObject the JSON params to read src sheet name from
	 * @return source sheet name, or null if not found
	 */
	public static String getSourceSheetName(JSONObject jsonObject)
	{
		if(jsonObject == null) {
			return null;
		}
		// Only the first sheet of the first group is returned. The result is null when the list is
		// absent or its first group is empty.
		JSONArray srcSheetList = jsonObject.optJSONArray("srcSheetList");
		return getFirstSheetName(srcSheetList);
	}

	/**
	 * Moves only the first range of the first group, and only when its sheet name matches. The
	 * bounds compared are the normalized ones (ordered and clamped). A bound at or after col
	 * moves: with sc=3, ec=7, col=5 and count=2, sc stays 3 and ec becomes 9. Both lists must be
	 * non-empty, since ranges.get(0) is read without a null check.
	 */
	public static void shiftColumns(String sheetName, int col, int count, JSONArray sheetList, JSONArray rangeList)
	{
		List<CellRange> ranges = buildNormalizedRanges(sheetList, rangeList);
		CellRange range = ranges.get(0);
		if(sheetName.equals(range.getSheetName())){
			JSONObject rangeObject = rangeList.getJSONArray(0).getJSONObject(0);
			int c = range.getStartColIndex();
			if(c >= col) {
				rangeObject.put("sc", c + count);
			}
			c = range.getEndColIndex();
			if(c >= col ) {
				rangeObject.put("ec", c + count);
			}
		}
	}

	/**
	 * Same rule as shiftColumns, applied to rows: with sr=4, er=10, row=4 and count=3, sr becomes
	 * 7 and er becomes 13.
	 */
	public static void shiftRows(String sheetName, int row, int count, JSONArray sheetList, JSONArray rangeList)
	{
		List<CellRange> ranges = buildNormalizedRanges(sheetList, rangeList);
		CellRange range = ranges.get(0);
		if(sheetName.equals(range.getSheetName())) {
			JSONObject rangeObject = rangeList.getJSONArray(0).getJSONObject(0);
			int r = range.getStartRowIndex();
			if(r >= row) {
				rangeObject.put("sr", r + count);
			}
			r = range.getEndRowIndex();
			if(r >= row) {
				rangeObject.put("er", r + count);
			}
		}
	}

	// True when every range of the list lies inside the sheet, start before end.
	public static boolean isRangeValid(Worksheet sheet, JSONObject rangeListObject) {
		JSONArray rangeList = rangeListObject.optJSONArray("rangeList");
		if (sheet == null || rangeList == null || rangeList.isEmpty()) {
			return false;
		}
		for (int g = 0; g < rangeList.length(); g++) {
			JSONArray group = rangeList.getJSONArray(g);
			for (int i = 0; i < group.length(); i++) {
				JSONObject range = group.getJSONObject(i);
				int sr = range.getInt("sr"), sc = range.getInt("sc"), er = range.getInt("er"), ec = range.getInt("ec");
				if (sr < 0 || sc < 0 || sr > er || sc > ec || er > Worksheet.MAX_ROW_INDEX || ec > Worksheet.MAX_COLUMN_INDEX) {
					return false;
				}
			}
		}
		return true;
	}

	// The smallest range (sr, sc, er, ec) that holds every range of the list.
	public static JSONObject getBoundingRange(JSONArray rangeList) {
		int sr = Integer.MAX_VALUE, sc = Integer.MAX_VALUE, er = -1, ec = -1;
		for (int g = 0; g < rangeList.length(); g++) {
			JSONArray group = rangeList.getJSONArray(g);
			for (int i = 0; i < group.length(); i++) {
				JSONObject range = group.getJSONObject(i);
				sr = Math.min(sr, range.getInt("sr"));
				sc = Math.min(sc, range.getInt("sc"));
				er = Math.max(er, range.getInt("er"));
				ec = Math.max(ec, range.getInt("ec"));
			}
		}
		JSONObject bounds = new JSONObject();
		bounds.put("sr", sr);
		bounds.put("sc", sc);
		bounds.put("er", er);
		bounds.put("ec", ec);
		return bounds;
	}

	public static JSONObject getFirstRangeObject(JSONArray rangeList) {
		// Returns null for a missing list or an empty first group instead of throwing, so callers
		// must check the result.
		if(rangeList == null || rangeList.isEmpty() || rangeList.getJSONArray(0).isEmpty()) {
			return null;
		}
		return rangeList.getJSONArray(0).getJSONObject(0);
	}

	/**
	 * Returns the first sheet name from the given sheet list, or null if the list is empty or invalid.
	 */
	public static String getFirstSheetName(JSONArray sheetList) {
		if (sheetList == null || sheetList.isEmpty() || sheetList.getJSONArray(0).isEmpty()) {
			return null;
		}
		return sheetList.getJSONArray(0).getString(0);
	}

	/**
	 * Returns distinct sheet names from the sheet list of either the current or src range.
	 */
	public static List getDistinctSheetNames(JSONObject jsonObject, boolean isSrc) {
	    // Returns null, not an empty list, when the chosen sheet list is absent or empty.
	    JSONArray sheetList = jsonObject.optJSONArray(isSrc ? "srcSheetList" : "sheetList");
	    if (sheetList == null || sheetList.isEmpty()) {
	        return null;
	    }

	    // A name repeated across groups is kept once, and the set does not keep group order.
	    Set<String> uniqueNames = new HashSet<>();
	    for (int i = 0; i < sheetList.length(); i++) {
	        JSONArray sheetNames = sheetList.getJSONArray(i);
	        for (int j = 0; j < sheetNames.length(); j++) {
	            uniqueNames.add(sheetNames.getString(j));
	        }
	    }

	    return Lists.newArrayList(uniqueNames);
	}

	 /**
	  * Each sheet name in group i gets every range of rangeList group i, so rangeList needs at
	  * least as many groups as sheetList. Only names equal to the sheet's associated name
	  * contribute. Indices are used as given, without the clamping done in buildNormalizedRanges.
	  * Returns null on absent or empty lists, but an empty list when nothing matches.
	  */
	 private static List collectSheetRanges(Worksheet sheet, JSONArray sheetList, JSONArray rangeList){
		if (sheetList == null || sheetList.isEmpty() || rangeList == null || rangeList.isEmpty()) {
			return null;
		}

		List cellRangeList = new ArrayList<>();
		Worksheet activesheet = sheet;

		for (int i = 0; i < sheetList.length(); i++) {
			JSONArray sheetNames = sheetList.getJSONArray(i);
			JSONArray rangeObjects = rangeList.getJSONArray(i);
			for (int j = 0; j < sheetNames.length(); j++){
				String name = sheetNames.getString(j);
				if (activesheet.getAssociatedName().equals(name)) {
					for (int k = 0; k < rangeObjects.length(); k++) {
						JSONObject rangeObj = rangeObjects.getJSONObject(k);
						cellRangeList.add(
								new Range2(activesheet, rangeObj.getInt("sr"), rangeObj.getInt("sc"), rangeObj.getInt("er"), rangeObj.getInt("ec")));
					}
				}
			}
		}
		return cellRangeList;
	}


	/**
	 * Every sheet named in group i is paired with every range in group i: two names and three
	 * ranges give six Range2 objects. Sheets are looked up by associated name.
	 */
	private static List collectWorkbookRanges(Workbook wb, JSONArray sheetList, JSONArray rangeList){
		if (sheetList == null || sheetList.isEmpty() || rangeList == null || rangeList.isEmpty()) {
			return null;
		}

		List cellRangeList = new ArrayList<>();
		for (int i = 0; i < sheetList.length(); i++) {
			JSONArray sheetNames = sheetList.getJSONArray(i);
			JSONArray rangeObjects = rangeList.getJSONArray(i);
			for (int j = 0; j < sheetNames.length(); j++){
				String name = sheetNames.getString(j);
				Worksheet activesheet = wb.getSheetByAssociatedName(name);
				for (int k = 0; k < rangeObjects.length(); k++) {
					JSONObject rangeObj = rangeObjects.getJSONObject(k);
					cellRangeList.add(
							new Range2(activesheet, rangeObj.getInt("sr"), rangeObj.getInt("sc"), rangeObj.getInt("er"), rangeObj.getInt("ec")));
				}
			}
		}
		return cellRangeList;

	}

	/**
	 * Builds a list of CellRange objects from parallel sheet name and range index JSON arrays.
	 * Each entry in sheetList maps to a corresponding entry in rangeList.
	 *
	 * @param sheetList array of sheet name arrays
	 * @param rangeList array of range object arrays corresponding to each sheet
	 * @return list of CellRange objects with coordinates normalized within bounds
	 */
	private static List buildNormalizedRanges(JSONArray sheetList, JSONArray rangeList) {
		// Coordinates are ordered and clamped per range: sr=10, er=2, sc=-3, ec=300 gives rows 2
		// to 10 and columns 0 to 255. The clamp limits are row index 65535 and column index 255.
		// Each name in a group is paired with every range of the same group.
		if (sheetList == null || sheetList.isEmpty() || rangeList == null || rangeList.isEmpty()) {
			return null;
		}

		List<CellRange> cellRanges = new ArrayList<>();

		for (int i = 0; i < sheetList.length(); i++) {
			JSONArray sheetNames = sheetList.getJSONArray(i);
			JSONArray rangeObjects = rangeList.getJSONArray(i);
			for (int j = 0; j < sheetNames.length(); j++) {
				String identifier = sheetNames.getString(j);
				for (int k = 0; k < rangeObjects.length(); k++) {
					JSONObject rangeObj = rangeObjects.getJSONObject(k);

					int startRowIndex = rangeObj.getInt("sr");
					int startColumnIndex = rangeObj.getInt("sc");
					int endRowIndex = rangeObj.getInt("er");
					int endColumnIndex = rangeObj.getInt("ec");

					int minRow = Math.max(Math.min(startRowIndex, endRowIndex), 0);
					int minCol = Math.max(Math.min(startColumnIndex, endColumnIndex), 0);
					int maxRow = Math.min(Math.max(startRowIndex, endRowIndex), Worksheet.MAX_ROW_INDEX);
					int maxCol = Math.min(Math.max(startColumnIndex, endColumnIndex), Worksheet.MAX_COLUMN_INDEX);
					cellRanges.add(new CellRange(identifier, minRow, minCol, maxRow, maxCol));
				}
			}
		}
		return cellRanges;
	}

	/**
	 * Unlike getCellRanges, the source path here always reads "srcRangeList" and never the
	 * unfiltered variant.
	 */
	public static List getNormalizedCellRanges(JSONObject aParams, boolean isSrc){
		if(!isSrc){
			return buildNormalizedRanges(aParams.optJSONArray("sheetList"), aParams.optJSONArray("rangeList"));
		}
		else {
			return buildNormalizedRanges(aParams.optJSONArray("srcSheetList"), aParams.optJSONArray("srcRangeList"));
		}
	}

	/**
	 * Compares every pair once and stops at the first intersection. An empty or single-entry list
	 * gives false. Entries must be CellRange instances.
	 */
	public static boolean hasOverlappingRanges(List list) {
		for(int i=0; i < list.size(); i++) {
			CellRange cellRange1 = (CellRange) list.get(i);
			for(int j=i+1; j<list.size(); j++) {
				CellRange cellRange2 = (CellRange) list.get(j);
				if(RangeUtil.intersectRanges(cellRange1, cellRange2)!=null) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * True when there is exactly one group holding exactly one element; the extent of that element
	 * is not inspected.
	 */
	public static boolean isSingleCell(JSONArray aParams){
		if(aParams != null && aParams.length() == 1 && aParams.getJSONArray(0) != null && aParams.getJSONArray(0).length() == 1){
			return true;
		}
		return false;
	}

	/**
	 * The output shape is [{asn, pos:[{idx, count}]}], the form toPositionMap reads back. Order
	 * follows the maps' iteration order.
	 */
	public static JSONArray serializeCountMap(Map<String, Map<Integer, Integer>> countMap) {
		JSONArray jResponseArray = new JSONArray();
		for (Map.Entry<String, Map<Integer, Integer>> entry : countMap.entrySet()) {
			JSONObject jResponseObject = new JSONObject();
			jResponseObject.put("asn", entry.getKey());

			JSONArray jPosArray = new JSONArray();
			for (Map.Entry<Integer, Integer> entry1 : entry.getValue().entrySet()) {
				JSONObject jPosObject = new JSONObject();
				jPosObject.put("idx", entry1.getKey());
				jPosObject.put("count", entry1.getValue());
				jPosArray.put(jPosObject);
			}

			jResponseObject.put("pos", jPosArray);
			jResponseArray.put(jResponseObject);
		}
		return jResponseArray;
	}

	/**
	 * Each group is handled on its own, so overlaps across groups are not merged. The "0#" name
	 * only serves to build CellRange objects, and no sheet name reaches the output. A group is
	 * merged only when some pair in it overlaps; otherwise its ranges are copied as given. The
	 * output keeps one group per input group.
	 */
	public static JSONArray normalizeRangeLists(JSONArray rangeList){
		JSONArray res = new JSONArray();
		for(int i=0,len=rangeList.length();i<len;i++){
			JSONArray subArray = rangeList.getJSONArray(i);
			List list = new ArrayList<>();
			for(int j=0;j<subArray.length();j++){
				JSONObject jsonObj = subArray.getJSONObject(j);
				CellRange cellRange = new CellRange("0#", jsonObj.getInt("sr"), jsonObj.getInt("sc"), jsonObj.getInt("er"), jsonObj.getInt("ec"));
				list.add(cellRange);
			}
			if(RangeJsonUtil.hasOverlappingRanges(list))
			{
				list = RangeUtil.mergeRanges(list);
			}
			JSONArray temp = new JSONArray();
			for(int j=0;j<list.size();j++){
				CellRange cellRange = (CellRange) list.get(j);
				JSONObject obj = new JSONObject();
				obj.put("sr", cellRange.getStartRowIndex());
				obj.put("sc", cellRange.getStartColIndex());
				obj.put("er", cellRange.getEndRowIndex());
				obj.put("ec", cellRange.getEndColIndex());
				temp.put(obj);
			}
			res.put(temp);
		}
		return res;
	}

	/**
	 * Migrates legacy range keys in JSON to sheetList/rangeList format.
	 * 
	 * Handles conversion from:
	 * - Old keys: asn (sheet name at root) -> sheetList, sr/sc/er/ec/ssr/ssc/ser/sec -> rangeList/srcRangeList
	 * - Nested params: aparams (recursive processing)
	 *
	 * @param aParams JSONObject to migrate
	 * @param wb workbook for resolving sheet references
	 */
	public static void migrateLegacyRangeKeys( JSONObject aParams, Workbook wb) {
		// If already has modern keys, skip migration
		if(aParams.has("sheetList") || aParams.has("rangeList")) {
			return;
		}
		
		// Recursively handle nested aparams if present
		JSONObject subJObject = aParams.optJSONObject("aparams");
		// Nested params are migrated first, even when the outer object returns early below.
		if(subJObject != null){
			migrateLegacyRangeKeys(subJObject , wb);
		}
		
		// Extract sheet name from various legacy keys
		String sheetname = aParams.optString("asn",null);
		// The "asn" key takes precedence. "sn" is used only when "asn" is absent and it resolves
		// to an existing sheet.
		if (sheetname == null) {
			String execsheet = aParams.optString("sn",null);
			if(execsheet != null) {
				Worksheet sheet = wb.getSheetByRef(execsheet);
				if(sheet !=null) {
					sheetname = sheet.getAssociatedName();
				}
			}
		}
		
		// Without a resolved sheet name, neither sheetList nor "s" is written and the cstylejson
		// branch is skipped, but the range keys below are still converted.
		if (sheetname != null) {
			// Add sheet name to modern sheetList format
			aParams.put("sheetList", addSheetName(null, sheetname, true));
			
			// Also preserve legacy 's' key
			aParams.put("s", sheetname);
			
            // Handle conditional style data range if present
            if(aParams.has("cstylejson")) {
                // When "cstylejson" is present with a resolved sheet name, the method returns from
                // this branch, so the sr/sc and ssr/ssc keys are not converted.
                String sdrange = aParams.getJSONObject("cstylejson").optString("datarange");
                if (sdrange != null) {
                    List cellRanges = ConditionFormatUtils.createConditionalStyleRanges(wb.getSheetByAssociatedName(sheetname), sdrange);
                    SheetRange.putRangeList(cellRanges, aParams);
                    
                    // Set legacy 'r' and 'c' from first range
                    JSONObject firstRange = getFirstRangeObject(aParams.getJSONArray("rangeList"));
                    aParams.put("r",firstRange.getInt("sr"));
                    aParams.put("c",firstRange.getInt("sc"));
                    return;
                }
                return;
            }
		}

		// Extract range coordinates from various legacy key formats
		String sasn = aParams.optString("sasn");
		// -1 marks an absent key. All indices are read here, before any key is rewritten.
		int sr = aParams.optInt("sr", -1);
		int sc = aParams.optInt("sc", -1);
		int er = aParams.optInt("er", -1);
		int ec = aParams.optInt("ec", -1);
		int ssr = aParams.optInt("ssr", -1);
		int ssc = aParams.optInt("ssc", -1);
		int ser = aParams.optInt("ser", -1);
		int sec = aParams.optInt("sec", -1);
		
		// Process source sheet and range if present
		if(sasn != null && !sasn.equals("")) {
			// srcSheetList is set only from "sasn", so a source range can be written without a
			// source sheet list.
			aParams.put("srcSheetList", addSheetName(null, sasn, true));
		}
		
		// Convert start range keys to rangeList format
		if(sr != -1 || sc != -1) {
			if(sr == -1) {
				sr = 0;
			}
			if(sc == -1) {
				sc = 0;
			}
			// Determine end coordinates (-1 means use defaults for full sheet)
			int r2, c2;
			if(er != -1) {
				r2 = er;
			}
			else {
				r2 = Worksheet.MAX_ROW_INDEX;  // Use full row span
			}
			if(ec != -1) {
				c2 = ec;
			}
			else {
				c2 = Worksheet.MAX_COLUMN_INDEX;  // Use full column span
			}
			aParams.put("rangeList", addRange(null, sr, sc, r2, c2, true));
			aParams.put("r", sr);  // Keep legacy 'r' param
			aParams.put("c", sc);  // Keep legacy 'c' param
		}
		// Convert source range keys to srcRangeList format
		if(ssr != -1 || ssc != -1) {
			// Determine coordinates for source range
			int sr1, sr2, sc1, sc2;
			// Same defaults as the target range: ssc=2 alone yields 0,2 to 65535,255. Unlike the
			// target path, no legacy r/c keys are written.
			if(ssr == -1) {
				sr1 = 0;
			}
			else {
				sr1 = ssr;
			}
			if(ssc == -1) {
				sc1 = 0;
			}
			else {
				sc1 = ssc;
			}
			if(ser != -1) {
				sr2 = ser;
			}
			else {
				sr2 = Worksheet.MAX_ROW_INDEX;
			}
			if(sec != -1) {
				sc2 = sec;
			}
			else {
				sc2 = Worksheet.MAX_COLUMN_INDEX;
			}
			aParams.put("srcRangeList", addRange(null, sr1, sc1, sr2, sc2, true));
		}
	}
	
	/**
	 * Adds freeze pane JSON object to response based on range.
	 *
	 * @param retobj JSONObject to add freeze pane to
	 * @param rangeList list of ranges (first one is used)
	 */
	public static void putFreezePane(JSONObject retobj, List rangeList) {
		// Only the first range is used, so the list must be non-empty. Its start indices are the
		// counts of frozen rows and columns. A start at row 3, column 2 gives freezeRowRange 0..2
		// and freezeColRange 0..1. A start of 0 gives an end of -1.
		CellRange range = (CellRange) rangeList.get(0);
		int frozenRows = range.getStartRowIndex();   // Number of frozen rows
		int frozenCols = range.getStartColIndex();   // Number of frozen columns
		JSONObject paneparamsobj = new JSONObject();
		paneparamsobj.put("asn", range.getSheetName());
		
		// Add frozen row range if applicable
		if(frozenRows >= 0) {
			JSONObject freezerows = new JSONObject();
			freezerows.put("sr", 0);
			freezerows.put("er", frozenRows -1);
			paneparamsobj.put("freezeRowRange", freezerows);
		}
		
		// Add frozen column range if applicable
		if(frozenCols >= 0) {
			JSONObject freezeCols = new JSONObject();
			freezeCols.put("sc", 0);
			freezeCols.put("ec", frozenCols -1);
			paneparamsobj.put("freezeColRange", freezeCols);
		}
		
		retobj.put("freezePane", paneparamsobj);
	}

	/**
	 * Adds a range object built from the given indices to the range list.
	 * Nothing is added when any index is -1.
	 */
	public static JSONArray addRange(JSONArray rangeList, int startRow, int startCol, int endRow, int endCol, boolean toFirstGroup) {
		// Only -1 blocks the add; other negative values are stored as given. When nothing is
		// added, the input is returned unchanged, possibly null.
		if(startRow != -1 && startCol != -1 && endRow != -1 && endCol != -1) {
			JSONObject rangeObj = new JSONObject();
			rangeObj.put("sr", startRow);
			rangeObj.put("sc", startCol);
			rangeObj.put("er", endRow);
			rangeObj.put("ec", endCol);
			rangeList = addRangeObject(rangeList, rangeObj, toFirstGroup);
		}
		return rangeList;
	}

	/**
	 * Adds a range object either to the first group of the range list or as a new group.
	 */
	public static JSONArray addRangeObject(JSONArray rangeList, JSONObject rangeObj, boolean toFirstGroup) {
		// A null list is replaced by a new array, so callers must use the returned value. A null
		// or empty range object leaves the list untouched.
		if(rangeObj != null && !rangeObj.isEmpty()) {
			if(rangeList == null) {
				rangeList = new JSONArray();
			}
			if(toFirstGroup) {
				if(rangeList.isEmpty()) {
					rangeList.put(new JSONArray());
				}
				rangeList.getJSONArray(0).put(rangeObj);
				return rangeList;
			}
			JSONArray group = new JSONArray();
			group.put(rangeObj);
			rangeList.put(group);
		}
		return rangeList;
	}

	/**
	 * Adds a sheet name either to the first group of the sheet list (skipping duplicates) or as a new group.
	 */
	public static JSONArray addSheetName(JSONArray sheetList, String sheetName, boolean toFirstGroup) {
		// Duplicates are checked only within the first group. The new-group path appends a name
		// even if it already appears elsewhere.
		if(sheetName != null && !sheetName.isEmpty()) {
			if(sheetList == null) {
				sheetList = new JSONArray();
			}
			if(toFirstGroup) {
				if(sheetList.isEmpty()) {
					sheetList.put(new JSONArray());
				}
				JSONArray firstGroup = sheetList.getJSONArray(0);
				for(int i = 0; i < firstGroup.length(); i++) {
					if(sheetName.equals(firstGroup.getString(i))) {
						return sheetList;
					}
				}
				firstGroup.put(sheetName);
				return sheetList;
			}
			JSONArray group = new JSONArray();
			group.put(sheetName);
			sheetList.put(group);
		}
		return sheetList;
	}

	/**
	 * Appends a non-empty group to the list, creating the list if needed.
	 */
	public static JSONArray addGroup(JSONArray list, JSONArray group) {
		// Null or empty groups are dropped, so the list stays null if nothing is ever added.
		if(group != null && !group.isEmpty()) {
			if(list == null) {
				list = new JSONArray();
			}
			list.put(group);
		}
		return list;
	}
	
	/**
	 * Adds unfreeze pane JSON object to response based on range position.
	 *
	 * @param retobj JSONObject to add unfreeze pane to
	 * @param rangeList list of ranges (first one is used)
	 */
	public static void putUnfreezePane(JSONObject retobj,  List rangeList) {
		// retobj must already hold "asn". With no ranges, both axes are unfrozen. With ranges,
		// only an axis whose first-range end index is 0 is unfrozen: end row 0 with end column 4
		// unfreezes rows only.
		String sheetname = retobj.getString("asn");
		boolean unfreezeRows = true;   // Default: unfreeze all rows
		boolean unfreezeCols = true;   // Default: unfreeze all columns
		if(rangeList != null) {
			CellRange range = (CellRange) rangeList.get(0);
			unfreezeRows = (range.getEndRowIndex() == 0);   // Check if the end row is 0
			unfreezeCols = (range.getEndColIndex() == 0);   // Check if the end column is 0
		}
		JSONObject paneparamsobj = new JSONObject();
		paneparamsobj.put("asn", sheetname);
		paneparamsobj.put("unfreezeRows", unfreezeRows);
		paneparamsobj.put("unfreezeCols", unfreezeCols);
		retobj.put("unfreezePane", paneparamsobj);
	}
	
    /**
     * Converts a JSONObject to a Map<String, String>.
     */
    public static Map<String, String> toStringMap(JSONObject jObj) {
        Map<String, String> map = new HashMap<>();
        jObj.keys().forEachRemaining(key -> {
            String k = (String) key;
            String val = jObj.getString(k);
            map.put(k, val);
        });
        return map;
    }
    
    /**
     * Converts a JSONArray of Integers to List<Integer>.
     */
    public static List toIntegerList(JSONArray jArray) {
        List list = new ArrayList<Integer>();
        for (int i = 0; i < jArray.length(); i++) {
            list.add(jArray.getInt(i));
        }
        return list;
    }
    
    /**
     * Converts a JSONArray of JSONObjects into List<Map<String,String>>
     */
    public static List toMapList(JSONArray jArray) {
        List list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jObj = jArray.getJSONObject(i);
            Map<String, String> map = toStringMap(jObj);
            list.add(map);
        }
        return list;
    }
    
    /**
     * Converts a JSONArray of JSONArrays into List<List<String>>
     */
    public static List toNestedStringList(JSONArray jArray) {
        List list = new ArrayList<List<String>>();
        for (int i = 0; i < jArray.length(); i++) {
            JSONArray innerArray = jArray.getJSONArray(i);
            List innerList = toStringList(innerArray);
            list.add(innerList);
        }
        return list;
    }
    
    /**
     * Extracts specific column values from JSONArray of JSONObjects.
     */
    public static List extractColumnValues(JSONArray cdrJson, JSONArray jsonArray) {
        List<List<String>> list = new ArrayList<List<String>>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jn = jsonArray.getJSONObject(i);
            List row = new ArrayList<String>();
            for (int j = 0; j < cdrJson.length(); j++) {
                String colName = cdrJson.getString(j);
                // A missing column gives an empty string, so every row has one entry per name in
                // cdrJson, in that order.
                String value = jn.optString(colName, "");
                row.add(value);
            }
            list.add(row);
        }
        return list;
    }
    
    /**
     * Converts JSONArray of strings into List<String>.
     */
    public static List toStringList(JSONArray jArray) {
        List list = new ArrayList<String>();
        for (int i = 0; i < jArray.length(); i++) {
            list.add(jArray.getString(i));
        }
        return list;
    }
    
    /**
     * Builds Map<String, Map<Integer, Integer>> from a JSONArray.
     */
    public static Map toPositionMap(JSONArray jsonArray) {
        Map<String, Map<Integer, Integer>> map = new HashMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject aColumnObj = jsonArray.getJSONObject(i);
            String asn = aColumnObj.getString("asn");
            
            JSONArray posArray = aColumnObj.getJSONArray("pos");
            Map<Integer, Integer> innerMap = new HashMap<>();
            
            for (int j = 0; j < posArray.length(); j++) {
                JSONObject columnObj = posArray.getJSONObject(j);
                int idx = columnObj.getInt("idx");
                int count = columnObj.getInt("count");
                // A repeated idx keeps the last count, and a repeated asn replaces the earlier
                // inner map.
                innerMap.put(idx, count);
            }
            
            map.put(asn, innerMap);
        }

        return map;
    }
    
    /**
     * Converts selected JSON arrays into Map<String, List<Integer>>.
     */
    public static Map toIntegerListMap(Collection tags, JSONObject jObj) {
        Map<String, List<Integer>> map = new HashMap<>();
        Iterator it = tags.iterator();
        
        while (it.hasNext()) {
            // Tags must be strings. Tags absent from jObj are left out of the map rather than
            // mapped to empty lists.
            String tag = (String) it.next();
            if (jObj.has(tag)) {
                JSONArray jArray = jObj.getJSONArray(tag);
                List list = toIntegerList(jArray);
                map.put(tag, list);
            }
        }
        
        return map;
    }
    
    /**
     * Adjusts the "filter" range.
     * <p>
     * The method computes the filter range based on the current worksheet
     * and the provided JSON range coordinates. It ensures that the filter range
     * remains within sheet bounds and aligns with nearby data when necessary.
     * </p>
     */
    public static boolean adjustFilterRange(Worksheet sheet, JSONObject aParams) {
        boolean isValid = true;
        try {
            // Current sheet dimensions
            int sheetRowLen = sheet.getUsedRowCount();
            int sheetColLen = sheet.getUsedColumnCount();

            // Extract filter range from JSON
            JSONObject rangeObject = getFirstRangeObject(aParams.getJSONArray("rangeList"));
            int filterRowStart = rangeObject.getInt("sr");
            int filterColStart = rangeObject.getInt("sc");
            int filterRowEnd = rangeObject.getInt("er");
            int filterColEnd = rangeObject.getInt("ec");

            // Check if more than one cell is selected
            boolean isMultiCell = (filterRowStart != filterRowEnd) || (filterColStart != filterColEnd);

            // Clamp range within sheet boundaries
            int tempFilterRowEnd = Math.min(filterRowEnd, sheetRowLen);
            // End indices are capped at the used counts, so er=65535 with 40 used rows becomes 40.
            // Start indices are not capped.
            int tempFilterColEnd = Math.min(filterColEnd, sheetColLen);

            // A multi-cell selection starting outside the used area is not valid
            if (isMultiCell && (sheetRowLen < filterRowStart || sheetColLen < filterColStart)) {
                return false;
            }
            //Try to get the data range to cater the filter range
            CellRange dataRange = RangeUtil.expandRangeToFill(sheet, filterRowStart, filterColStart, tempFilterRowEnd, tempFilterColEnd, false);
            // When no data region is found around a multi-cell selection that does hold values,
            // the clamped selection itself is used.
            if(dataRange == null && isMultiCell && !RangeUtil.hasNoValues(sheet, filterRowStart, filterColStart, tempFilterRowEnd, tempFilterColEnd, true)){
                dataRange = new CellRange(sheet.getAssociatedName(), filterRowStart, filterColStart, tempFilterRowEnd, tempFilterColEnd);
            }

            if(dataRange == null) {
                return false;
            }

            int newFilterRowStart = dataRange.getStartRowIndex();
            int newFilterColStart = dataRange.getStartColIndex();
            int newFilterRowEnd = dataRange.getEndRowIndex();
            int newFilterColEnd = dataRange.getEndColIndex();

            // Invalid range check: skip if all coordinates are -1
            if (newFilterRowStart == -1 && newFilterColStart == -1
                    && newFilterRowEnd == -1 && newFilterColEnd == -1) {
                return false;
            }

            // For a multi-cell selection, the end row comes from the data range, while the start
            // and end column follow the selection.
            if (isMultiCell) {
                // Keep the selected start and the clamped end column
                dataRange.setStartRowIndex(filterRowStart);
                dataRange.setStartColIndex(filterColStart);
                dataRange.setEndColIndex(tempFilterColEnd);

                newFilterRowStart = filterRowStart;
                newFilterColStart = filterColStart;
                newFilterColEnd = tempFilterColEnd;
            } else if (!WorkbookActionUtil.isRowBreakable(sheet, newFilterRowStart, newFilterColStart , newFilterRowEnd, newFilterColEnd)) {
                // Expand the columns to the data boundaries
                int newFilterStartCol = RangeUtil.findBoundary(sheet,newFilterRowStart, newFilterColStart, -1, true);
                int newFilterEndCol = RangeUtil.findBoundary(sheet,newFilterRowStart, newFilterColEnd, 1, true);
                dataRange.setStartRowIndex(newFilterRowStart);
                dataRange.setStartColIndex(newFilterStartCol);
                dataRange.setEndColIndex(newFilterEndCol);
                newFilterColStart = newFilterStartCol;
                newFilterColEnd = newFilterEndCol;
            }

            // Update JSON with final range
            rangeObject.put("sr", newFilterRowStart);
            rangeObject.put("sc", newFilterColStart);
            rangeObject.put("er", newFilterRowEnd);
            rangeObject.put("ec", newFilterColEnd);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Exception while finding the  filter range", e);
            isValid = false;
        }
        return isValid;
    }

   public static String getSheetName(JSONObject jsonObject)
   {
	   if(jsonObject == null){
		   return null;
	   }
	   // The legacy "s" key wins over sheetList; migrateLegacyRangeKeys writes both with the same
	   // name.
	   if(jsonObject.has("s")){
		   return jsonObject.getString("s");
	   }
	   JSONArray sheetList = jsonObject.optJSONArray("sheetList");
	   return getFirstSheetName(sheetList);
   }

	/*
	*Returns ranges present in a sheet from aParams
	 */
	public static List getSheetRangesForSheet(Worksheet sheet, JSONObject aParams, boolean isSrc) {
		if(!isSrc) {
			JSONArray sheetList = aParams.optJSONArray("sheetList");
			JSONArray rangeList = aParams.optJSONArray("rangeList");
			return collectRangesOnSheet(sheet, sheetList, rangeList);
		}

		JSONArray srcSheetList = aParams.optJSONArray("srcSheetList");
		JSONArray srcRangeList = aParams.optJSONArray("srcRangeList");
		return collectRangesOnSheet(sheet, srcSheetList, srcRangeList);

	}

	/**
	 * Collects CellRange objects for the ranges listed under the given sheet.
	 */
	private static List collectRangesOnSheet(Worksheet sheet, JSONArray sheetList, JSONArray rangeList) {
		if (sheetList == null || sheetList.isEmpty() || rangeList == null || rangeList.isEmpty()) {
			return null;
		}

		List<CellRange> cellRanges = new ArrayList<>();

		for (int i = 0; i < sheetList.length(); i++) {
			JSONArray sheetNames = sheetList.getJSONArray(i);
			JSONArray rangeObjects = rangeList.getJSONArray(i);
			for (int j = 0; j < sheetNames.length(); j++) {
				String identifier = sheetNames.getString(j);
				if(sheet.getAssociatedName().equals(identifier)) {
					for (int k = 0; k < rangeObjects.length(); k++) {
						JSONObject rangeObj = rangeObjects.getJSONObject(k);

						int startRowIndex = rangeObj.getInt("sr");
						int startColumnIndex = rangeObj.getInt("sc");
						int endRowIndex = rangeObj.getInt("er");
						int endColumnIndex = rangeObj.getInt("ec");

						// Indices are copied as given, neither ordered nor clamped. The result
						// holds CellRange objects, unlike the Range2 objects of
						// collectSheetRanges.
						cellRanges.add(new CellRange(sheet.getAssociatedName(), startRowIndex, startColumnIndex, endRowIndex, endColumnIndex));

					}
				}

			}
		}
		return cellRanges;
	}
}
