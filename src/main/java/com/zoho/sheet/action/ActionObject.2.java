package com.zoho.sheet.action;

import com.adventnet.zoho.websheet.model.UserProfile;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Static helpers that turn an action's request parameters into sheet and range lists, plus the
 * permission gate for lock actions.
 */
public class ActionObject {

	/**
	 * Only lock actions are gated, and every other action constant passes. A lock action needs a
	 * non-null profile with one of the two share-level permission types, so a null profile denies
	 * it.
	 */
	public static boolean checkPermissionForLockAction(int actionConstant, UserProfile profile) {
		if (isLockAction(actionConstant)) {
			return profile != null && (profile.getPermissionType() == UserProfile.PermissionType.READ_WRITE_SAVE_SHARE
					|| profile.getPermissionType() == UserProfile.PermissionType.READ_WRITE_SAVE_SHARE_DELETE);
		}
		return true;
	}

	/**
	 * Fills finalJsonObj with sheet, range and active-cell entries for one action.
	 * Integer.parseInt throws on a missing value, so a required parameter absent from actionsObj
	 * ends the method with an exception after earlier puts have already been made.
	 */
	private static void extractListOfRanges(WorkbookContainer container, JSONObject finalJsonObj, JSONObject actionsObj,
			ActionInfo info) throws Exception {
		JSONArray sheetList = null;
		JSONArray srcList = null;
		JSONArray srcRangeList = null;
		JSONObject activeCellObj = null;
		JSONObject range = null;

		// If any one of sheetList, rangeList or activeCell is present, the explicit-JSON branch
		// below is taken and the row/column parameters are ignored.
		if (getValFromJson(actionsObj, "sheetList") == null && getValFromJson(actionsObj, "rangeList") == null
				&& getValFromJson(actionsObj, "activeCell") == null) {
			// Build sheet and range lists from the action's own row/column parameters
			switch (info.jsonObjType) {

			case 1:
				switch (info.actionConstant) {

				case 180:
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					break;

				case 181:
				case 182:
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")),
							Integer.parseInt(getValFromJson(actionsObj, "endRow")),
							Integer.parseInt(getValFromJson(actionsObj, "endCol")), true);
					finalJsonObj.put("rangeList", range);
					break;

				case 184:
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					break;
				case 686:
					finalJsonObj.put("sheetList", RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true));
					finalJsonObj.put("rangeList",
							RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "row")),
									Integer.parseInt(getValFromJson(actionsObj, "column")),
									Integer.parseInt(getValFromJson(actionsObj, "row")),
									Integer.parseInt(getValFromJson(actionsObj, "column")), true));
					break;
				
				case 691:
					// Action 691 writes only source lists, so no sheetList or rangeList is set for
					// it here.
					String sheetName = getSrcSheet(actionsObj);
					srcList = RangeJsonUtil.addSheetName(null, sheetName, true);
					finalJsonObj.put("srcSheetList", srcList);
					finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));

					finalJsonObj.put("srcRangeList",
							RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "sourceStartRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceStartCol")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndCol")), true));
					break;
				case 1697:
				case 102:
				case 104:
				case 129:
					sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
					finalJsonObj.put("sheetList", sheetList);
					break;
				}
				break;

			case 2:

				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);

				switch (info.actionConstant) {

				case 123:
					// A whole row is modelled as columns 0 to 255 and a whole column as rows 0 to
					// 65535. Actions 123 and 124 cover one row or column, and 121 and 122 cover a
					// span.
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "destStartRow")), 0,
							Integer.parseInt(getValFromJson(actionsObj, "destStartRow")), 255, true);
					finalJsonObj.put("rangeList", range);
					break;

				case 122:
					range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "destStartCol")),
							65535, Integer.parseInt(getValFromJson(actionsObj, "destEndCol")), true);
					finalJsonObj.put("rangeList", range);
					break;

				case 121:
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "destStartRow")), 0,
							Integer.parseInt(getValFromJson(actionsObj, "destEndRow")), 255, true);
					finalJsonObj.put("rangeList", range);
					break;

				case 124:
					range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "destStartCol")),
							65535, Integer.parseInt(getValFromJson(actionsObj, "destStartCol")), true);
					finalJsonObj.put("rangeList", range);
					break;

				case 645:
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")),
							Integer.parseInt(getValFromJson(actionsObj, "endRow")),
							Integer.parseInt(getValFromJson(actionsObj, "endCol")), true);
					finalJsonObj.put("rangeList", range);
					// falls through: the range list is then set from row/column
				case 137:
				case 138:
					String rowValue = getValFromJson(actionsObj, "row");
					String columnValue = getValFromJson(actionsObj, "column");
					// An absent row or column defaults to 0, giving a single cell.
					range = RangeJsonUtil.addRange(null, rowValue==null?0:Integer.parseInt(rowValue), columnValue==null?0:Integer.parseInt(columnValue), rowValue==null?0:Integer.parseInt(rowValue), columnValue==null?0:Integer.parseInt(columnValue), true);
					finalJsonObj.put("rangeList", range);
					break;
					
				// Only the start corner is used, and any end row or column is ignored.
				case 779:
					range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")),
							Integer.parseInt(getValFromJson(actionsObj, "startRow")),
							Integer.parseInt(getValFromJson(actionsObj, "startCol")), true);
					finalJsonObj.put("rangeList", range);
					break;
				}
				break;

			// Type 3 indicates operations on whole rows
			case 3:
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")), 0, 
						Integer.parseInt(getValFromJson(actionsObj, "endRow")), 255, true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 4:
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "startCol")), 65535, 
						Integer.parseInt(getValFromJson(actionsObj, "endCol")), true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 5:
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				String rowCount = getValFromJson(actionsObj, "count");
				// Covers count rows starting at row, and count defaults to 1. For row 4 and count
				// 3 the range is rows 4 to 6.
				range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "row")), 0,
						Integer.parseInt(getValFromJson(actionsObj, "row")) + (rowCount==null?1:Integer.parseInt(rowCount)) - 1, 255, true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 6:
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				String count = getValFromJson(actionsObj, "count");
				// The same rule applies to columns, so column 2 with no count gives column 2 only.
				range = RangeJsonUtil.addRange(null, 0, Integer.parseInt(getValFromJson(actionsObj, "column")), 65535, 
						Integer.parseInt(getValFromJson(actionsObj, "column")) + (count==null?1:Integer.parseInt(count ))- 1, true);
				finalJsonObj.put("rangeList", range);
				break;

			case 7:
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				range = RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "row")),
						Integer.parseInt(getValFromJson(actionsObj, "column")),
						Integer.parseInt(getValFromJson(actionsObj, "row")),
						Integer.parseInt(getValFromJson(actionsObj, "column")), true);
				finalJsonObj.put("rangeList", range);
				
				// Only 680 and 681 add source lists; other type-7 actions keep just the target
				// cell.
				switch (info.actionConstant) {
				case 681:
				case 680: {
					String sheetName = getSrcSheet(actionsObj);
					srcList = RangeJsonUtil.addSheetName(null, sheetName, true);
					finalJsonObj.put("srcSheetList", srcList);
					finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));
					finalJsonObj.put("srcRangeList",
							RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "sourceStartRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceStartCol")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndRow")),
									Integer.parseInt(getValFromJson(actionsObj, "sourceEndCol")), true));
					break;
				}
				}
				break;
				
			case 9:
				srcList = RangeJsonUtil.addSheetName(null, getSrcSheet(actionsObj), true);
				finalJsonObj.put("srcSheetList", srcList);
				finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));
				// srcRangeList must be stored before the destination is computed, because the size
				// fallback below reads it back from finalJsonObj.
				finalJsonObj.put("srcRangeList",
						RangeJsonUtil.addRange(null, Integer.parseInt(getValFromJson(actionsObj, "startRow")),
								Integer.parseInt(getValFromJson(actionsObj, "startCol")),
								Integer.parseInt(getValFromJson(actionsObj, "endRow")),
								Integer.parseInt(getValFromJson(actionsObj, "endCol")), true));
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				
				int destEr=0, destEc = 0;
				int destSr= Integer.parseInt(getValFromJson(actionsObj, "destStartRow"));
				int destSc= Integer.parseInt(getValFromJson(actionsObj, "destStartCol"));
				// Only destEndRow is tested; when it is present, destEndCol must be present too.
				if(getValFromJson(actionsObj, "destEndRow") !=null){
					destEr= Integer.parseInt(getValFromJson(actionsObj, "destEndRow"));
					destEc= Integer.parseInt(getValFromJson(actionsObj, "destEndCol"));
				} else {
					// For 662 a missing end collapses the destination to its start cell.
					if(info.actionConstant==662){
						destEc = destSc;
						destEr = destSr;
					} else {
						// Destination takes the size of the source range
						JSONObject rangeObj = RangeJsonUtil.getFirstRangeObject(finalJsonObj.getJSONArray("srcRangeList"));
						// Example: a source with sr=2, er=5, sc=1, ec=3 placed at row 10, column 0
						// gives a destination of rows 10 to 13 and columns 0 to 2.
						destEr = destSr + rangeObj.getInt("er") - rangeObj.getInt("sr");
						destEc = destSc + rangeObj.getInt("ec") - rangeObj.getInt("sc");
					}
				}
				range = RangeJsonUtil.addRange(null, destSr, destSc, destEr, destEc, true);
				finalJsonObj.put("rangeList", range);
				break;
				
			case 8:
				sheetList = RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true);
				finalJsonObj.put("sheetList", sheetList);
				
				boolean updateEnd = false;
				switch (info.actionConstant) {
				case 51:
				case 767:
					updateEnd = true;
				}
				// -1 marks a bound that was not sent. For 51 and 767 a missing end copies the
				// start, which can itself still be -1. Other actions keep -1.
				int sr1 = -1, er1 = -1, sc1 = -1, ec1 = -1;
				if (getValFromJson(actionsObj, "startRow") != null) {
					sr1 = Integer.parseInt(getValFromJson(actionsObj, "startRow"));
				}
				if (getValFromJson(actionsObj, "endRow") != null) {
					er1 = Integer.parseInt(getValFromJson(actionsObj, "endRow"));
				} else if (updateEnd) {
					er1 = sr1;
				}
				
				if (getValFromJson(actionsObj, "startCol") != null) {
					sc1 = Integer.parseInt(getValFromJson(actionsObj, "startCol"));
				}
				if (getValFromJson(actionsObj, "endCol") != null) {
					ec1 = Integer.parseInt(getValFromJson(actionsObj, "endCol"));
				} else if (updateEnd) {
					ec1 = sc1;
				}
				
				finalJsonObj.put("rangeList", RangeJsonUtil.addRange(null, sr1, sc1, er1, ec1, true));
				break;

			case 12:
				finalJsonObj.put("sheetList", RangeJsonUtil.addSheetName(null, getCurrentAssociatedSheet(actionsObj), true));
				break;
			}

			// Names are resolved only when a sheetList was set, and unmatched type or action
			// constants leave none.
			if(finalJsonObj.has("sheetList")) {
				finalJsonObj.put("sheetNamesList", getSheetNamesArray(container, finalJsonObj.getJSONArray("sheetList")));
			}
			
			String sheet = RangeJsonUtil.getFirstSheetName(finalJsonObj.optJSONArray("sheetList"));
			JSONObject range1 = RangeJsonUtil.getFirstRangeObject(finalJsonObj.optJSONArray("rangeList"));
			if (sheet != null) finalJsonObj.put("s", sheet);
			// Explicit row and column parameters take precedence over the range's start corner.
			// For example, a type 3 action with startRow 7 and no row parameter gets r=7 and c=0.
			if (range1 != null) {
				String rowValue = getValFromJson(actionsObj, "row");
				if (rowValue != null) {
					finalJsonObj.put("r", Integer.parseInt(rowValue));
				} else {
					finalJsonObj.put("r", range1.getInt("sr"));
				}
				String columnValue = getValFromJson(actionsObj, "column");
				if(columnValue != null) {
					finalJsonObj.put("c", Integer.parseInt(columnValue));
				} else {
					finalJsonObj.put("c", range1.getInt("sc"));
				}
			}
		} else {
			String rangeListString = null;
			String srcRanges = null;
			String srcSheetListString = null;
			String sheetString   = getValFromJson(actionsObj, "sheetList");
			// Here the lists arrive as JSON text and are parsed. A null or empty string leaves
			// that key unset in finalJsonObj.
			if( actionsObj.has("rangeList"))
				rangeListString = getValFromJson(actionsObj, "rangeList");
			
			if( actionsObj.has("srcSheetList"))
				srcSheetListString  = getValFromJson(actionsObj, "srcSheetList");
			
			if( actionsObj.has("srcRangeList"))
				srcRanges = getValFromJson(actionsObj, "srcRangeList");
			
			/*
			 *  Converting "sheetList" and "rangeList" object to JSONArray,
			 *  Converts "activeCell" object to JSONObject and gets the values
			 */
			if (sheetString != null && !sheetString.isEmpty()) {
				sheetList = JSONArray.fromString(sheetString);
				finalJsonObj.put("sheetList", sheetList);
				finalJsonObj.put("sheetNamesList", getSheetNamesArray(container, sheetList));
			}
			
			if( rangeListString != null && !rangeListString.isEmpty()){
				finalJsonObj.put("rangeList", modifyArrayOfRanges(JSONArray.fromString(rangeListString)));
			}
			
			if(srcSheetListString != null && !srcSheetListString.isEmpty()) {
				finalJsonObj.put("srcSheetList", srcList=JSONArray.fromString(srcSheetListString));
				finalJsonObj.put("srcSheetNamesList", getSheetNamesArray(container, srcList));
			}
			
			if (srcRanges != null && !srcRanges.isEmpty()) {
				srcRangeList = JSONArray.fromString(srcRanges);
				finalJsonObj.put("srcRangeList", modifyArrayOfRanges(srcRangeList));
			}			

			String activeCellString = getValFromJson(actionsObj, "activeCell");
			if (activeCellString != null && !activeCellString.isEmpty()) {
				// The s, r and c values from activeCell are copied as given, with no fallback to
				// the lists as in the branch above.
				activeCellObj = JSONObject.fromString(activeCellString);
				finalJsonObj.put("s", activeCellObj.get("s"));
				finalJsonObj.put("c", activeCellObj.get("c"));
				finalJsonObj.put("r", activeCellObj.get("r"));
			}

			// Normalises range for multiple selection cases
			ActionInfo.ActionSelectionProperties actionSelectionProperties = info.actionSelectionProperties;
			// Only rangeList is normalised, and only when overlap is allowed and the selection
			// type is one of the three listed. srcRangeList is never normalised here.
			if (actionSelectionProperties.isAllowedOverLapping) {
				if( actionSelectionProperties.rangeSelectionType == ActionInfo.RangeSelectionType.SUPPORT_ACROSS_SHEET 
						|| actionSelectionProperties.rangeSelectionType == ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION
						|| actionSelectionProperties.rangeSelectionType == ActionInfo.RangeSelectionType.SUPPORT_MULTIPLE_SELECTION_MULTIPLE_SHEET) {
					JSONArray rl = finalJsonObj.optJSONArray("rangeList");
					if(rl != null) {
						finalJsonObj.put("rangeList", RangeJsonUtil.normalizeRangeLists(rl));
					}
				}
			}
		}
	}
}
