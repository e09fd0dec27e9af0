package com.zoho.sheet.action;

import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.zoho.sheet.util.FormatCellsUtils;
import com.zoho.sheet.util.LocaleMsg;
import com.zoho.sheet.util.textimport.ContentParser;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Turns an incoming action description into the short-keyed JSON object used for the action. The
 * object holds range lists, then keys specific to the action, then the fields from ActionInfo.
 */
public class ActionObject {

	private static final Logger LOGGER = Logger.getLogger(ActionObject.class
			.getName());

	/**
	 * Builds the short-keyed object for one action. Action 129 is the only path that returns
	 * before the ActionInfo fields are added. Any parse failure propagates to the caller.
	 */
	private static JSONObject getActionObject(WorkbookContainer wc, JSONObject jsonActionObj,ActionInfo action_info) throws Exception{

		JSONObject retJSONObj = new JSONObject();

		// Range extraction has to run before the switch. Cases 51, 767, 165, 287, 9000 and 9007
		// read "r", "c" or "rangeList" back out of retJSONObj, and getInt or getJSONArray would
		// throw if those keys had not been written yet.
		extractListOfRanges(wc, retJSONObj, jsonActionObj, action_info);

		// Dispatch is first on the object type, then on the action constant. Types not listed here
		// get only the range keys and the action_info fields.
		switch (action_info.jsonObjType) {

		case 1:
			switch (action_info.actionConstant) {
			case 102:
				retJSONObj.put("osn", getValFromJson(jsonActionObj, "oldSheetName"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "newSheetName"));
				break;

			case 103:
				retJSONObj.put("isHide", getValFromJson(jsonActionObj, "isHide"));
				break;

			case 104: {
				// Boolean.valueOf(String) gives false for null or any text other than "true" in
				// any case. A missing flag therefore reads as false instead of throwing.
				retJSONObj.put("iae", Boolean.valueOf(getValFromJson(jsonActionObj, "insertAtEnd")));
				String isPivotSheet = getValFromJson(jsonActionObj, "isPivotSheet");
				// A null or empty value gives false without parsing. Any other text follows
				// Boolean.valueOf, so only "true" in any case gives true.
				retJSONObj.put("ips", isPivotSheet != null && !isPivotSheet.equals("")
						? Boolean.valueOf(isPivotSheet).booleanValue() : false);
				break;
			}

			case 129: {
				// the last action is returned as it is, without being added to the action info
				JSONObject lastAction = JSONObject.fromString(getValFromJson(jsonActionObj, "lastAction"));
				// These two keys are written into the parsed last action itself, so they replace
				// any "ru" or "rsid" it already carried.
				lastAction.put("ru", action_info.recordUndo);
				lastAction.put("rsid", getValFromJson(jsonActionObj, "rsid"));
				return lastAction;
			}

			case 180:
			case 181:
			case 182:
			case 184:
			case 185:
			case 187:
				retJSONObj.put("modN", getValFromJson(jsonActionObj, "moduleName"));
				getValFromJson(jsonActionObj, "macroName");
				retJSONObj.put("macN", getValFromJson(jsonActionObj, "macroName"));
				getValFromJson(jsonActionObj, "currSheetName");
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				// Actions 185 and 187 get no associated sheet. All other actions in this group do.
				if (action_info.actionConstant != 185 && action_info.actionConstant != 187) {
					retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
				}
				retJSONObj.put("mparams", getValFromJson(jsonActionObj, "moduleContent"));
				// The description is decoded and written only when present. Otherwise the key is
				// left out.
				if (getValFromJson(jsonActionObj, "description") != null) {
					retJSONObj.put("description", Utility.urlDecode(getValFromJson(jsonActionObj, "description")));
				}
				retJSONObj.put("mnames", getValFromJson(jsonActionObj, "moduleNames"));
				retJSONObj.put("actionowner", getValFromJson(jsonActionObj, "actionOwner"));
				retJSONObj.put("lnum", getValFromJson(jsonActionObj, "lineNo"));
				break;

			case 188:
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currentSheetName"));
				break;

			case 191:
				retJSONObj.put("mn", getValFromJson(jsonActionObj, "macroName"));
				break;

			case 192:
				retJSONObj.put("rmo", new JSONObject(getValFromJson(jsonActionObj, "recordObj")));
				break;

			case 197:
				retJSONObj.put("dv_hl", getValFromJson(jsonActionObj, "highlightSelected") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "highlightSelected")) : false);
				if (getValFromJson(jsonActionObj, "workBookSheets") != null) {
					retJSONObj.put("fo", new JSONObject(getValFromJson(jsonActionObj, "workBookSheets")));
				}
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				// A missing copyDoc becomes Boolean.FALSE. A supplied value is passed on as the
				// original string, so readers must accept either type.
				retJSONObj.put("copyDoc", getValFromJson(jsonActionObj, "copyDoc") == null ? (Object) Boolean.FALSE
						: (Object) getValFromJson(jsonActionObj, "copyDoc"));
				break;

			case 207: {
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				String newVersionNo = getValFromJson(jsonActionObj, "newVersionNo");
				retJSONObj.put("vl", LocaleMsg.getMsg("AT.Reverted"));
				retJSONObj.put("r_ver", newVersionNo);
				break;
			}

			case 215:
				retJSONObj.put("img_id", getValFromJson(jsonActionObj, "imgId"));
				break;

			case 288:
				retJSONObj.put("prObj", getValFromJson(jsonActionObj, "prObj"));
				retJSONObj.put("isSheet", getValFromJson(jsonActionObj, "isSheet") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "isSheet")) : false);
				break;

			case 305:
				retJSONObj.put("filterval", getValFromJson(jsonActionObj, "filterval"));
				retJSONObj.put("sortval", getValFromJson(jsonActionObj, "sortval"));
				break;

			case 548: {
				boolean isParseError = Boolean.parseBoolean(getValFromJson(jsonActionObj, "isParseError"));
				// An absent flag gives false. A present one follows parseBoolean, so only "true"
				// in any case gives true.
				boolean isNamedVersionOnly = getValFromJson(jsonActionObj, "isNamedVesionOnly") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "isNamedVesionOnly")) : false;
				// parseInt and parseDouble throw on a null or non-numeric value, which fails the
				// whole conversion. None of these four version values has a default.
				int versionIndex = Integer.parseInt(getValFromJson(jsonActionObj, "versionIndex"));
				double startPoint = Double.parseDouble(getValFromJson(jsonActionObj, "startPoint"));
				double scrollHeight = Double.parseDouble(getValFromJson(jsonActionObj, "scrollHeight"));
				JSONObject divDimensions = new JSONObject(getValFromJson(jsonActionObj, "divDimensions"));
				retJSONObj.put("isParseError", isParseError);
				retJSONObj.put("isNamedVersionOnly", isNamedVersionOnly);
				retJSONObj.put("index", versionIndex);
				retJSONObj.put("startVersionNo", startPoint);
				retJSONObj.put("scrollHeight", scrollHeight);
				retJSONObj.put("job", divDimensions);
				break;
			}

			case 613:
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "sheetName"));
				retJSONObj.put("rt", getValFromJson(jsonActionObj, "reportTitle"));
				retJSONObj.put("rd", getValFromJson(jsonActionObj, "reportDesc"));
				break;

			case 614:
			case 616:
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "sheetName"));
				break;

			case 615:
				retJSONObj.put("dsn", getValFromJson(jsonActionObj, "dataSheetName"));
				retJSONObj.put("ran", getValFromJson(jsonActionObj, "rangeAddr"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "sheetName"));
				break;

			case 638:
			case 641:
				retJSONObj.put("frb", getValFromJson(jsonActionObj,"frb"));
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));
				break;

			case 639:

				retJSONObj.put("fields", getValFromJson(jsonActionObj,"fields"));
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));

			break;

			case 640:

				retJSONObj.put("field_link_name", getValFromJson(jsonActionObj,"field_link_name"));
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));

			break;

			case 682:
			case 691:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				break;

			case 686:
			case 1602: {
				boolean isNewSheet = Boolean.valueOf(getValFromJson(jsonActionObj, "isNewSheet"));
				retJSONObj.put("ins", isNewSheet);
				// Only a target on an existing sheet carries the associated sheet, sheet name and
				// overwrite flag. A new-sheet target gets just "ins" plus the shared keys below.
				if (!isNewSheet) {
					retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
					retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
					retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				}
			}
			// falls through to add the pivot id and empty field lists
			case 683:
				// Actions 686 and 1602 reach here too, so all three get the pivot id and fresh
				// empty column and row field lists.
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("cf", new JSONArray());
				retJSONObj.put("rf", new JSONArray());
				break;

			case 684: {
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("pft", getValFromJson(jsonActionObj, "fieldType"));
				retJSONObj.put("hidx", Integer.parseInt(getValFromJson(jsonActionObj, "headerIndex")));
				// The filter list is parsed only when not everything is selected. "sa" is written
				// either way.
				if (!Boolean.valueOf(getValFromJson(jsonActionObj, "selectAll"))) {
					retJSONObj.put("pfjson", JSONArray.fromString(getValFromJson(jsonActionObj, "pivotFilterJsonParam")));
				}
				retJSONObj.put("sa", Boolean.valueOf(getValFromJson(jsonActionObj, "selectAll")));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				String fv1=getValFromJson(jsonActionObj,"fv1"), fv2=getValFromJson(jsonActionObj,"fv2");
				if (fv1!=null){ 
				   // fv1 is URL-decoded, then each real newline becomes the two characters
				   // backslash and n. For example, "a%0Ab" becomes the four characters a, \, n, b.
				   // fv2 is decoded without that replacement.
				   retJSONObj.put("fv1", URLDecoder.decode(fv1).replace("\n", "\\n")); 
				}
				if (fv2!=null){ 
				   retJSONObj.put("fv2", URLDecoder.decode(fv2)); 
				}
				// Filter type, first condition and sort mode are added only when supplied. Absent
				// ones leave no key.
				if (getValFromJson(jsonActionObj, "filtertype") != null) {
					retJSONObj.put("ftype", getValFromJson(jsonActionObj, "filtertype"));
				}
				if (getValFromJson(jsonActionObj, "fc1") != null) {
					retJSONObj.put("fc1", getValFromJson(jsonActionObj, "fc1"));
				}
				if (getValFromJson(jsonActionObj, "sortMode") != null) {
					retJSONObj.put("pdfi", getValFromJson(jsonActionObj, "sortMode"));
				}
				break;
			}

			case 685:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("cap", Boolean.parseBoolean(getValFromJson(jsonActionObj, "cap")));
				break;

			case 687:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("pft", getValFromJson(jsonActionObj, "fieldType"));
				retJSONObj.put("hidx", Integer.parseInt(getValFromJson(jsonActionObj, "headerIndex")));
				retJSONObj.put("as", Boolean.valueOf(getValFromJson(jsonActionObj, "isAscending")));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				retJSONObj.put("pdfi", getValFromJson(jsonActionObj, "sortMode"));
				break;

			case 689:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("v", getValFromJson(jsonActionObj, "value"));
				break;

			case 693:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("ptid", getValFromJson(jsonActionObj, "theme"));
				retJSONObj.put("ptc", getValFromJson(jsonActionObj, "color"));
				break;

			case 694:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("sto", Boolean.valueOf(getValFromJson(jsonActionObj, "value")));
				break;

			case 765:
				retJSONObj.put("from", getValFromJson(jsonActionObj, "from"));
				break;

			case 804:
				// Replace adds its replacement text, then shares the search fields of action 803.
				retJSONObj.put("rs", getValFromJson(jsonActionObj,"replaceWith"));
				// falls through to the search fields

			case 803:
				retJSONObj.put("v", getValFromJson(jsonActionObj,"search"));
				retJSONObj.put("scp", getValFromJson(jsonActionObj,"scope"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj,"sheetName"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj,"row"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj,"column"));
				retJSONObj.put("ics",Boolean.valueOf(getValFromJson(jsonActionObj,"isCaseSensitive")));
				retJSONObj.put("iem",Boolean.valueOf(getValFromJson(jsonActionObj,"isExactMatch")));
				retJSONObj.put("gnom", Boolean.valueOf(getValFromJson(jsonActionObj,"getNoOfMatch")));

				break;

			case 901:
				retJSONObj.put("cellstylesname", getValFromJson(jsonActionObj, "cellStylenNames"));
				break;

			case 904: {
				String workBookDetails = getValFromJson(jsonActionObj, "workBookDetails");
				if (workBookDetails != null) {
					retJSONObj.put("fo", new JSONObject(workBookDetails));
				}
				retJSONObj.put("sid", getValFromJson(jsonActionObj, "activeSheetId"));
				// This uses the same default as action 197. Absent copyDoc is Boolean.FALSE, and a
				// present one stays a string.
				retJSONObj.put("copyDoc", getValFromJson(jsonActionObj, "copyDoc") == null ? (Object) Boolean.FALSE
						: (Object) getValFromJson(jsonActionObj, "copyDoc"));
				break;
			}

			case 906:
				retJSONObj.put("clipContent", getValFromJson(jsonActionObj, "cellContent"));
				break;

			case 921:
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj, "formRid"));
				retJSONObj.put("formSheetId", getValFromJson(jsonActionObj, "sheetId"));
				retJSONObj.put("fpt", Integer.parseInt(getValFromJson(jsonActionObj, "publishType")));
				break;

			case 1130: {
				retJSONObj.put("aaid", getValFromJson(jsonActionObj, "aaid"));
				retJSONObj.put("aaction", getValFromJson(jsonActionObj, "aaction"));
				JSONObject actionParams = new JSONObject(getValFromJson(jsonActionObj, "aparams"));
				// build the sheet and range lists from the plain range fields when they are missing
				if (!actionParams.has("sheetList") && !actionParams.has("rangeList")) {
					String associatedSheet = actionParams.optString("asn");
					// -1 marks an absent coordinate. Both lists are built only when all four
					// coordinates are present. For example, sr 0, sc 0, er 4, ec 2 yields one
					// range. If any coordinate is absent, aparams is passed on without sheetList
					// or rangeList.
					int startRow = actionParams.optInt("sr", -1);
					int startCol = actionParams.optInt("sc", -1);
					int endRow = actionParams.optInt("er", -1);
					int endCol = actionParams.optInt("ec", -1);
					// Both lists are added together or not at all.
					if (associatedSheet != null && startRow != -1 && startCol != -1 && endRow != -1 && endCol != -1) {
						actionParams.put("sheetList", RangeJsonUtil.getSheetListJson(null, getValFromJson(actionParams, "asn"), true));
						actionParams.put("rangeList", RangeJsonUtil.getRangeListJson(null, startRow, startCol, endRow, endCol, true));
					}
				}
				retJSONObj.put("aparams", actionParams);
				break;
			}

			case 1224:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				retJSONObj.put("description", getValFromJson(jsonActionObj, "description"));
				break;

			case 1225:
			case 1228:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("functionname", getValFromJson(jsonActionObj, "functionname"));
				break;

			case 1226:
			case 1235:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			case 1227:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("functionid", getValFromJson(jsonActionObj, "functionid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				break;

			case 1229:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("functionid", getValFromJson(jsonActionObj, "functionid"));
				retJSONObj.put("arguments", getValFromJson(jsonActionObj, "arguments"));
				break;

			case 1230:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				retJSONObj.put("arguments", getValFromJson(jsonActionObj, "arguments"));
				break;

			case 1231:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				retJSONObj.put("script", getValFromJson(jsonActionObj, "script"));
				retJSONObj.put("functionname", getValFromJson(jsonActionObj, "functionname"));
				retJSONObj.put("arguments", getValFromJson(jsonActionObj, "arguments"));
				break;

			case 1548: {
				boolean isActionListRequired = Boolean.parseBoolean(getValFromJson(jsonActionObj, "isActionListRequired"));
				boolean isNamedVersionOnly = getValFromJson(jsonActionObj, "isNamedVesionOnly") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "isNamedVesionOnly")) : false;
				retJSONObj.put("isActionListRequired", isActionListRequired);
				retJSONObj.put("isNamedVesionOnly", isNamedVersionOnly);
				break;
			}

			case 1558:
				retJSONObj.put("showAll", Boolean.valueOf(getValFromJson(jsonActionObj, "showAll")).booleanValue());
				retJSONObj.put("withMeta", Boolean.valueOf(getValFromJson(jsonActionObj, "withMeta")));
				retJSONObj.put("ver", getValFromJson(jsonActionObj, "versionNo"));
				break;

			case 1601:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("pft", getValFromJson(jsonActionObj, "fieldType"));
				retJSONObj.put("hidx", Integer.parseInt(getValFromJson(jsonActionObj, "headerIndex")));
				retJSONObj.put("pdfi", getValFromJson(jsonActionObj, "sortMode"));
				retJSONObj.put("count", getValFromJson(jsonActionObj, "count"));
				retJSONObj.put("dmm", getValFromJson(jsonActionObj, "displayMemberMode"));
				break;

			case 1695:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("rgto", Boolean.valueOf(getValFromJson(jsonActionObj, "value")));
				break;

			case 1696:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("cgto", Boolean.valueOf(getValFromJson(jsonActionObj, "value")));
				break;

			case 1697:
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
				break;

			case 10101:
				retJSONObj.put("versionNumber", getValFromJson(jsonActionObj, "versionDetailsNo"));
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			default:
				break;
			}
			break;

		case 2:
			// Every type-2 action carries the associated sheet and current sheet name before its
			// specific keys.
			retJSONObj.put("asn", getCurrentAssociatedSheet(jsonActionObj));
			retJSONObj.put("sn", getValFromJson(jsonActionObj,"currSheetName"));
	
			switch(action_info.actionConstant){
			case 68:
				retJSONObj.put("schName",getValFromJson(jsonActionObj,"webdataInterval"));
				retJSONObj.put("loc", getValFromJson(jsonActionObj,"webdataUrl"));
				retJSONObj.put("cellName",getValFromJson(jsonActionObj,"webdataCell"));
				retJSONObj.put("webdatasheet", getValFromJson(jsonActionObj,"webdataSheet"));
				retJSONObj.put("mode",getValFromJson(jsonActionObj,"mode"));
				// Concatenating with "" stores a missing value as the four-character string "null"
				// rather than leaving the key out.
				retJSONObj.put("selectTbls",""+(getValFromJson(jsonActionObj,"selectTbls") !=null ? getValFromJson(jsonActionObj,"selectTbls"): null ));
				break;

			case 73:
			case 653:
			case 654:
			case 700:
			case 6003:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				break;

			case 74:
			case 701:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "sr"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "sc"));
				retJSONObj.put("srd", getValFromJson(jsonActionObj, "srd"));
				retJSONObj.put("scd", getValFromJson(jsonActionObj, "scd"));
				retJSONObj.put("left", getValFromJson(jsonActionObj, "left"));
				retJSONObj.put("top", getValFromJson(jsonActionObj, "top"));
				break;

			case 75:
			case 652:
			case 696:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("chartType", getValFromJson(jsonActionObj, "chartType"));
				retJSONObj.put("dataRange", getValFromJson(jsonActionObj, "dataRange"));
				retJSONObj.put("seriesIn", getValFromJson(jsonActionObj, "seriesIn"));
				retJSONObj.put("frl", getValFromJson(jsonActionObj, "frl"));
				retJSONObj.put("fcl", getValFromJson(jsonActionObj, "fcl"));
				retJSONObj.put("lpos", getValFromJson(jsonActionObj, "lpos"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "sr"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "sc"));
				retJSONObj.put("srd", getValFromJson(jsonActionObj, "srd"));
				retJSONObj.put("scd", getValFromJson(jsonActionObj, "scd"));
				retJSONObj.put("left", getValFromJson(jsonActionObj, "left"));
				retJSONObj.put("top", getValFromJson(jsonActionObj, "top"));
				retJSONObj.put("wd", getValFromJson(jsonActionObj, "wd"));
				retJSONObj.put("ht", getValFromJson(jsonActionObj, "ht"));
				retJSONObj.put("lm", getValFromJson(jsonActionObj, "lm"));
				retJSONObj.put("title", getValFromJson(jsonActionObj, "title"));
				retJSONObj.put("subTitle", getValFromJson(jsonActionObj, "subTitle"));
				retJSONObj.put("xAxisTitle", getValFromJson(jsonActionObj, "xTitle"));
				retJSONObj.put("isMarker", getValFromJson(jsonActionObj, "isMarker"));
				retJSONObj.put("tooltip", getValFromJson(jsonActionObj, "tooltip"));
				retJSONObj.put("zoom", getValFromJson(jsonActionObj, "zoom"));
				retJSONObj.put("animation", getValFromJson(jsonActionObj, "animation"));
				retJSONObj.put("isFloat", getValFromJson(jsonActionObj, "isFloating"));
				retJSONObj.put("majorGridLineWidth", getValFromJson(jsonActionObj, "majorGridLineWidth"));
				retJSONObj.put("minorTickInterval", getValFromJson(jsonActionObj, "minorTickInterval"));
				retJSONObj.put("xLabel", getValFromJson(jsonActionObj, "xLabel"));
				retJSONObj.put("yLabel", getValFromJson(jsonActionObj, "yLabel"));
				retJSONObj.put("isSingleYAxis", getValFromJson(jsonActionObj, "isSingleYAxis"));
				retJSONObj.put("ihc", getValFromJson(jsonActionObj, "isIncludeHiddenCells"));
				retJSONObj.put("stacking", getValFromJson(jsonActionObj, "stackType"));
				retJSONObj.put("slant", getValFromJson(jsonActionObj, "slant"));
				retJSONObj.put("lf", getValFromJson(jsonActionObj, "labelFormat"));
				retJSONObj.put("sline", getValFromJson(jsonActionObj, "sline"));
				retJSONObj.put("cR", getValFromJson(jsonActionObj, "appedingWay"));
				retJSONObj.put("th", getValFromJson(jsonActionObj, "threshold"));
				retJSONObj.put("tlType", getValFromJson(jsonActionObj, "trendlineType"));
				retJSONObj.put("tl", getValFromJson(jsonActionObj, "trendline"));
				retJSONObj.put("order", getValFromJson(jsonActionObj, "degree"));
				retJSONObj.put("ae", getValFromJson(jsonActionObj, "autoExpand"));
				retJSONObj.put("styleObj", getValFromJson(jsonActionObj, "actionList"));
				retJSONObj.put("isPivotChart", getValFromJson(jsonActionObj, "isPivotChart"));
				retJSONObj.put("isFromZia", getValFromJson(jsonActionObj, "isFromZia"));
				retJSONObj.put("pivotId", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("isClone", getValFromJson(jsonActionObj, "isCloned"));
				retJSONObj.put("aggregation", getValFromJson(jsonActionObj, "aggregation"));
				retJSONObj.put("xPlotLines", getValFromJson(jsonActionObj, "xPlotLines"));
				retJSONObj.put("comboChartTypes", getValFromJson(jsonActionObj, "comboChartTypes"));
				retJSONObj.put("yAxis", getValFromJson(jsonActionObj, "yAxis"));
				retJSONObj.put("lineStyles", getValFromJson(jsonActionObj, "lineStyles"));
				retJSONObj.put("filter", getValFromJson(jsonActionObj, "filter"));
				retJSONObj.put("xaxisreverse", getValFromJson(jsonActionObj, "xaxisreverse"));
				retJSONObj.put("reversed", getValFromJson(jsonActionObj, "reversed"));
				break;

			case 99:
			case 768:
				retJSONObj.put("nsn", getValFromJson(jsonActionObj, "sheetName"));
				retJSONObj.put("m", getValFromJson(jsonActionObj, "subMode"));
				retJSONObj.put("ia", getValFromJson(jsonActionObj, "insertAfter"));
				retJSONObj.put("cp", getValFromJson(jsonActionObj, "copyLocks") != null
						? Boolean.parseBoolean(getValFromJson(jsonActionObj, "copyLocks")) : false);
				break;

			case 100:
				retJSONObj.put("frmdelurl", getValFromJson(jsonActionObj, "formDeleteUrl"));
				retJSONObj.put("isFormDeleted", getValFromJson(jsonActionObj, "isFormDeleted"));
				break;

			case 101:
				retJSONObj.put("pos", getValFromJson(jsonActionObj, "position"));
				break;

			case 103:
				retJSONObj.put("asnl", JSONArray.fromString(getValFromJson(jsonActionObj, "sheetList")));
				break;

			case 121:
			case 123:
			case 124:
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			case 122:
				retJSONObj.put("iss", Boolean.parseBoolean(getValFromJson(jsonActionObj, "isSameSheet")));
				retJSONObj.put("rid", getValFromJson(jsonActionObj, "rid"));
				break;

			case 200:
			case 201:
			case 202:
			case 203:
			case 204:
			case 214:
			case 218:
			case 1126:
			case 1127:
			case 1128:
			case 1129:
				retJSONObj.put("imageJsonArray", getValFromJson(jsonActionObj,"imageJsonArray"));
				break;

			case 217:
			case 249:
				retJSONObj.put("ssn", getValFromJson(jsonActionObj,"srcSheetName"));
				retJSONObj.put("sasn", getValFromJson(jsonActionObj,"srcSheet"));
				retJSONObj.put("imageJsonArray", getValFromJson(jsonActionObj,"imageJsonArray"));
				break;

			case 221:
				// Each of these five keys holds either the received string or the literal string
				// "null". webdatasheet and mode below are stored as received.
				retJSONObj.put("schName",""+(getValFromJson(jsonActionObj,"webdataInterval") !=null ? getValFromJson(jsonActionObj,"webdataInterval"): null ));
				retJSONObj.put("selectTbls",""+(getValFromJson(jsonActionObj,"selectTbls") !=null ? getValFromJson(jsonActionObj,"selectTbls"): null ));
				retJSONObj.put("loc",""+(getValFromJson(jsonActionObj,"webdataUrl") !=null ? getValFromJson(jsonActionObj,"webdataUrl"): null ));
				retJSONObj.put("cellName",""+(getValFromJson(jsonActionObj,"webdataCell") !=null ? getValFromJson(jsonActionObj,"webdataCell"): null ));
				retJSONObj.put("webdataid",""+(getValFromJson(jsonActionObj,"webdataId") !=null ? getValFromJson(jsonActionObj,"webdataId"): null ));
				retJSONObj.put("webdatasheet", getValFromJson(jsonActionObj,"webdataSheet"));
				retJSONObj.put("mode",getValFromJson(jsonActionObj,"mode"));
				retJSONObj.put("feedupdate", getValFromJson(jsonActionObj,"feedupdate") != null
						? Boolean.valueOf(getValFromJson(jsonActionObj,"feedupdate")).booleanValue() : false);
				break;

			case 230:
			case 231: {
				// The position and size values must be integers. A null or non-numeric one throws.
				retJSONObj.put("left", Integer.parseInt(getValFromJson(jsonActionObj,"left")));
				retJSONObj.put("top", Integer.parseInt(getValFromJson(jsonActionObj,"top")));
				retJSONObj.put("ht", Integer.parseInt(getValFromJson(jsonActionObj,"height")));
				retJSONObj.put("wd", Integer.parseInt(getValFromJson(jsonActionObj,"width")));
				retJSONObj.put("dmid", getValFromJson(jsonActionObj,"dummyId"));
				// Only a clone reads clone type and caption. The function is added only when
				// supplied.
				if (action_info.actionConstant == 231) {
					retJSONObj.put("ct", getValFromJson(jsonActionObj,"cloneType"));
					String function = getValFromJson(jsonActionObj,"function");
					if (function != null) {
						retJSONObj.put("fn", function);
					}
					retJSONObj.put("cap", getValFromJson(jsonActionObj,"caption"));
				}
				break;
			}

			case 232: {
				retJSONObj.put("left", Integer.parseInt(getValFromJson(jsonActionObj,"left")));
				retJSONObj.put("top", Integer.parseInt(getValFromJson(jsonActionObj,"top")));
				String button = getValFromJson(jsonActionObj,"button");
				// Without a button, the control is identified by name under "id". With one, only
				// "ctrl_comp" is written.
				if (button == null) {
					retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
					break;
				}
				retJSONObj.put("ctrl_comp", button);
				break;
			}

			case 233:
			case 234:
				retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
				retJSONObj.put("left", Integer.parseInt(getValFromJson(jsonActionObj,"left")));
				retJSONObj.put("top", Integer.parseInt(getValFromJson(jsonActionObj,"top")));
				retJSONObj.put("ht", Integer.parseInt(getValFromJson(jsonActionObj,"height")));
				retJSONObj.put("wd", Integer.parseInt(getValFromJson(jsonActionObj,"width")));
				retJSONObj.put("cap", getValFromJson(jsonActionObj,"caption"));
				break;

			case 235:
				retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
				retJSONObj.put("fn", getValFromJson(jsonActionObj,"function"));
				break;

			case 236:
				retJSONObj.put("id", getValFromJson(jsonActionObj,"name"));
				break;

			case 275:
				retJSONObj.put("userDocLocale", getValFromJson(jsonActionObj, "countryName"));
				retJSONObj.put("userDocTimeZOne", getValFromJson(jsonActionObj, "timeZoneId"));
				retJSONObj.put("setDefault", getValFromJson(jsonActionObj, "setDefault"));
				retJSONObj.put("sheetDirection", getValFromJson(jsonActionObj, "sheetDirection"));
				retJSONObj.put("doc_view", getValFromJson(jsonActionObj, "doc_view"));
				break;

			case 277:
				retJSONObj.put("stbc", getValFromJson(jsonActionObj, "sheetTabColor"));
				break;

			case 284:
				// The same rule applies as for action 282. Only the supplied permission lists are
				// copied.
				if (getValFromJson(jsonActionObj, "authUsers") != null) {
					retJSONObj.put("au", getValFromJson(jsonActionObj, "authUsers"));
				}
				if (getValFromJson(jsonActionObj, "unAuthUsers") != null) {
					retJSONObj.put("uau", getValFromJson(jsonActionObj, "unAuthUsers"));
				}
				if (getValFromJson(jsonActionObj, "authGroups") != null) {
					retJSONObj.put("ag", getValFromJson(jsonActionObj, "authGroups"));
				}
				if (getValFromJson(jsonActionObj, "authOrgs") != null) {
					retJSONObj.put("ao", getValFromJson(jsonActionObj, "authOrgs"));
				}
				if (getValFromJson(jsonActionObj, "isPubAuth") != null) {
					retJSONObj.put("isPubA", getValFromJson(jsonActionObj, "isPubAuth"));
				}
				break;

			case 286:
				// Only whether a value was supplied is recorded, not what it says. A supplied
				// "false" still gives true.
				retJSONObj.put("valSh", getValFromJson(jsonActionObj, "validateSharedUsers") != null);
				break;

			case 291:
				retJSONObj.put("zoomVal", getValFromJson(jsonActionObj,"zoomVal"));
			break;

			case 621:
				retJSONObj.put("loc",""+(getValFromJson(jsonActionObj,"webdataUrl") !=null ? getValFromJson(jsonActionObj,"webdataUrl"): null ));
				break;

			case 633:
			case 704:
				retJSONObj.put("fr", getValFromJson(jsonActionObj, "formResponse"));
				retJSONObj.put("iae", Boolean.valueOf(getValFromJson(jsonActionObj, "insertAtEnd")));
				break;

			case 642:
				retJSONObj.put("form_rid", getValFromJson(jsonActionObj,"form_rid"));
				break;

			case 645:
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "startRow"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "startCol"));
				retJSONObj.put("er", getValFromJson(jsonActionObj, "endRow"));
				retJSONObj.put("ec", getValFromJson(jsonActionObj, "endCol"));
				break;

			case 650:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("wd", getValFromJson(jsonActionObj, "wd"));
				retJSONObj.put("ht", getValFromJson(jsonActionObj, "ht"));
				retJSONObj.put("sr", getValFromJson(jsonActionObj, "sr"));
				retJSONObj.put("sc", getValFromJson(jsonActionObj, "sc"));
				retJSONObj.put("srd", getValFromJson(jsonActionObj, "srd"));
				retJSONObj.put("scd", getValFromJson(jsonActionObj, "scd"));
				retJSONObj.put("left", getValFromJson(jsonActionObj, "left"));
				retJSONObj.put("top", getValFromJson(jsonActionObj, "top"));
				retJSONObj.put("isReadChartOptions", getValFromJson(jsonActionObj, "isReadChartOptions"));
				break;

			case 697:
				retJSONObj.put("dataRange", getValFromJson(jsonActionObj, "dataRange"));
				retJSONObj.put("isCol", getValFromJson(jsonActionObj, "isCol"));
				retJSONObj.put("currentSheet", getValFromJson(jsonActionObj, "currentSheet"));
				break;

			case 698:
				retJSONObj.put("currentSheet", getValFromJson(jsonActionObj, "currentSheet"));
				break;

			case 702:
				retJSONObj.put("chartList", getValFromJson(jsonActionObj, "chartList"));
				break;

			case 759:
				retJSONObj.put("stc", JSONArray.fromString(getValFromJson(jsonActionObj, "stc")));
				break;

			case 762:
			case 769:
				retJSONObj.put("crs", getValFromJson(jsonActionObj, "crs"));
				break;

			case 766:
				retJSONObj.put("from", getValFromJson(jsonActionObj, "from"));
				break;

			case 775:
			case 776:
			case 777:
			case 778:
			case 779:
				retJSONObj.put("srid", getValFromJson(jsonActionObj, "srid"));
				retJSONObj.put("sdn", getValFromJson(jsonActionObj, "sdn"));
				break;

			case 888:
				retJSONObj.put("isrtl", getValFromJson(jsonActionObj,"isRTL"));
				break;

			case 890:
				retJSONObj.put("query", getValFromJson(jsonActionObj, "query"));
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("currentSheetName", getValFromJson(jsonActionObj, "currSheetName"));
				break;

			case 1016:
				retJSONObj.put("state", getValFromJson(jsonActionObj, "state"));
				retJSONObj.put("isSheetBased", getValFromJson(jsonActionObj, "isSheetBased"));
				break;

			case 1122:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("subAction", getValFromJson(jsonActionObj, "subAction"));
				retJSONObj.put("value", getValFromJson(jsonActionObj, "value"));
				break;

			case 1699:
				retJSONObj.put("selectedReport", JSONArray.fromString(getValFromJson(jsonActionObj, "selectedReport")));
				break;

			case 3001:
				retJSONObj.put("fr", getValFromJson(jsonActionObj, "fr"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj, "currSheetName"));
				retJSONObj.put("isFirstRowAsHeader", Boolean.parseBoolean(getValFromJson(jsonActionObj, "isFirstRowAsHeader")));
				retJSONObj.put("columnList", getValFromJson(jsonActionObj, "columnList"));
				break;

			case 3004:
				retJSONObj.put("form_rid_list", getValFromJson(jsonActionObj, "form_rid_list"));
				break;

			case 6000:
			case 6010:
				retJSONObj.put("cellRange", getValFromJson(jsonActionObj, "cellRange"));
				break;

			case 6001:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("subAction", getValFromJson(jsonActionObj, "subAction"));
				retJSONObj.put("actionList", getValFromJson(jsonActionObj, "chartStyles"));
				break;

			case 6002:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("psn", getValFromJson(jsonActionObj, "psn"));
				retJSONObj.put("newSheetName", getValFromJson(jsonActionObj, "newSheetName"));
				retJSONObj.put("position", getValFromJson(jsonActionObj, "position"));
				break;

			case 6004:
				retJSONObj.put("chartId", getValFromJson(jsonActionObj, "id"));
				retJSONObj.put("copiedId", getValFromJson(jsonActionObj, "copiedId"));
				break;

			case 6005:
				retJSONObj.put("dataRange", getValFromJson(jsonActionObj, "dataRange"));
				retJSONObj.put("seriesIn", getValFromJson(jsonActionObj, "seriesIn"));
				retJSONObj.put("frl", getValFromJson(jsonActionObj, "frl"));
				retJSONObj.put("fcl", getValFromJson(jsonActionObj, "fcl"));
				retJSONObj.put("isIncludeHiddenCells", getValFromJson(jsonActionObj, "isIncludeHiddenCells"));
				retJSONObj.put("appedingWay", getValFromJson(jsonActionObj, "appedingWay"));
				retJSONObj.put("aggregationProcess", getValFromJson(jsonActionObj, "aggregationProcess"));
				break;

			case 6009:
				retJSONObj.put("cellRangeArray", getValFromJson(jsonActionObj, "pivotButtonRange"));
				break;

			default:
				break;
			}
		
			break;

		case 3:
			// Type 3 handles only action 10. "v" is -1 when optimal is chosen; otherwise the value
			// goes through formatInches with 100, where type 4 uses 90.
			if (action_info.actionConstant == 10) {
				boolean isOptmialUsed = Boolean.valueOf(getValFromJson(jsonActionObj, "isOptimal"));
				retJSONObj.put("iopt", isOptmialUsed);
				if(isOptmialUsed){
					retJSONObj.put("v", -1);
				}
				else{
					retJSONObj.put("v", SheetUtils.formatInches(getValFromJson(jsonActionObj,"value"), 100));
				}
			}
			break;

		case 4:
			// Type 4 handles only action 41. It mirrors type 3, except formatInches is given 90
			// instead of 100.
			if (action_info.actionConstant == 41) {
				boolean isOptmialUsed = Boolean.valueOf(getValFromJson(jsonActionObj, "isOptimal"));
				retJSONObj.put("iopt", isOptmialUsed);
				if(isOptmialUsed){
					retJSONObj.put("v", -1);
				}
				else{
					retJSONObj.put("v", SheetUtils.formatInches(getValFromJson(jsonActionObj,"value"), 90));
				}
			}
			break;

		case 8:

			switch (action_info.actionConstant) {

			case 0: {
	            retJSONObj.put("v", getValFromJson(jsonActionObj,"cellValue"));
	            String isCSE = getValFromJson(jsonActionObj, "isCSE");
				// isCSE is written only when it reads "true" in any letter case. Any other value
				// leaves the key out.
				if (isCSE != null && isCSE.equalsIgnoreCase("true")){
					retJSONObj.put("isCSE",getValFromJson(jsonActionObj, "isCSE"));
				}

				// This checks whether the key exists rather than whether it has a value. A present
				// key always writes a Boolean, which is false for any text other than "true".
				if( jsonActionObj.has("validateDV") ){
					retJSONObj.put("validateDV",Boolean.valueOf(getValFromJson(jsonActionObj, "validateDV")) );
				}

	            break;
			}

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 38:
			case 55:
			case 77:
			case 158:
			case 322:
			case 905:
				retJSONObj.put("v", getValFromJson(jsonActionObj, "value"));
				break;

	        case 60: {
	            String [] retVal = findSortAndIndexOrder(jsonActionObj);
	            retJSONObj.put("fo", retVal[0]);
	            retJSONObj.put("so", retVal[1]);
	            // These three values are required. A missing one throws at toLowerCase before
	            // anything is written for the sort.
	            retJSONObj.put("isc" , Boolean.valueOf(getValFromJson(jsonActionObj,"isSortColumns").toLowerCase()));
	            retJSONObj.put("ich" , Boolean.valueOf(getValFromJson(jsonActionObj,"containsHeader").toLowerCase()));
	            boolean isCaseSensitive = Boolean.valueOf(getValFromJson(jsonActionObj, "isCaseSensitive").toLowerCase());
	            retJSONObj.put("ics" , isCaseSensitive);
	            break;
	        }

			case 61:
				// Action 61 ignores the request and always sends these fixed values.
				retJSONObj.put("v", "standard");
				retJSONObj.put("wd", true);
				retJSONObj.put("ws", true);
				break;

			case 144:
				retJSONObj.put("vcsn", getValFromJson(jsonActionObj, "vCellSheetName"));
				retJSONObj.put("tcsn", getValFromJson(jsonActionObj, "tCellSheetName"));
				retJSONObj.put("vc", getValFromJson(jsonActionObj, "variableCell"));
				retJSONObj.put("tc", getValFromJson(jsonActionObj, "targetCell"));
				retJSONObj.put("dv", getValFromJson(jsonActionObj, "desiredValue"));
				break;

			case 145:
				retJSONObj.put("vcsn", getValFromJson(jsonActionObj, "vCellSheetName"));
				retJSONObj.put("vc", getValFromJson(jsonActionObj, "variableCell"));
				break;

			case 159:
				retJSONObj.put("is_ta", getValFromJson(jsonActionObj, "isTypeAhead"));
				break;

			case 36:
				retJSONObj.put("v", getValFromJson(jsonActionObj,"type"));
				retJSONObj.put("bs", getValFromJson(jsonActionObj,"borderStyle"));
				retJSONObj.put("atc", false);
				break;

			case 51:
			case 767: {
				// These coordinates come from extractListOfRanges, not from the request. If no
				// range was extracted, getInt throws and the paste conversion aborts.
				int rowIdx = retJSONObj.getInt("r");
				int colIdx = retJSONObj.getInt("c");
				ContentParser cp = new ContentParser('\t');
				String val=getValFromJson(jsonActionObj,"isHtmlData");
				if("true".equals(val)){
					LOGGER.info(" [isHtmlData][pasteFormatType][TRUE][0]");
					retJSONObj.put("isHtmlData",true);
				}
				
				// Either key set to "true" sets the same isHtmlData flag. When neither is set, the
				// flag is absent rather than false, whereas isFormatApply below is always written.
				val=getValFromJson(jsonActionObj,"pasteFormatType");
				if("true".equals(val)){
					LOGGER.info(" [isHtmlData][pasteFormatType][TRUE][1]");
					retJSONObj.put("isHtmlData",true);
				}
				
				val=getValFromJson(jsonActionObj,"isFormatApply");
				if("true".equals(val)){
					LOGGER.info(" [isFormatApply][TRUE][1]");
					retJSONObj.put("isFormatApply",true);
				}else{
					LOGGER.info(" [isFormatApply][FALSE][2]");
					retJSONObj.put("isFormatApply",false);
				}
				// The cell content is split as tab-separated text, positioned from the extracted
				// row and column.
				getDataUsingContentParser(cp, retJSONObj, getValFromJson(jsonActionObj,
						"cellContent"), rowIdx, colIdx);
				break;
			}

			case 153:
			case 760:
			case 761:
				retJSONObj.put("sn", getValFromJson(jsonActionObj,"currSheetName"));
				retJSONObj.put("octs", getValFromJson(jsonActionObj,"octs"));
				retJSONObj.put("ver", getValFromJson(jsonActionObj,"ver"));
				retJSONObj.put("irtsv", Boolean.valueOf(getValFromJson(jsonActionObj,"isRequiredTabSeparatedValues").toLowerCase()));
				break;

			case 161:
				retJSONObj.put("nor", getValFromJson(jsonActionObj,"rangeName"));
				break;

			case 165: {
				// traverseMode must be an integer string, or parseInt throws.
				retJSONObj.put("tm", Integer.parseInt(getValFromJson(jsonActionObj,"traverseMode")));

				String totalRowCount = getValFromJson(jsonActionObj,"totalRows");
				String totalColCount = getValFromJson(jsonActionObj,"totalCols");

				// When either total is missing, both fall back to the end row and end column of
				// the first range. For example, a first range with er 9 and ec 3 gives tr 9 and tc
				// 3. The fallback stores ints, while the supplied totals are stored as the strings
				// received.
				if (totalRowCount == null || totalColCount == null) {

					JSONArray rangeList = retJSONObj.getJSONArray("rangeList");
					JSONObject range = RangeJsonUtil.getFirstRangeObject(rangeList);

					retJSONObj.put("tr", range.getInt("er"));
					retJSONObj.put("tc", range.getInt("ec"));
				} else {
					retJSONObj.put("tr", totalRowCount);
					retJSONObj.put("tc", totalColCount);
				}

				break;
			}

			case 261:
			case 274: {
				retJSONObj.put("ftype", getValFromJson(jsonActionObj,"filtertype"));

				retJSONObj.put("index", getValFromJson(jsonActionObj,"index"));

				retJSONObj.put("dt", getValFromJson(jsonActionObj,"dt"));

				String fv1=getValFromJson(jsonActionObj,"fv1"), fv2=getValFromJson(jsonActionObj,"fv2");

				if (fv1!=null){ 
				   // The same decoding applies as for pivot filters. Only fv1 has its newlines
				   // turned into the two characters backslash and n.
				   retJSONObj.put("fv1", URLDecoder.decode(fv1).replace("\n", "\\n")); 
				}

				if (fv2!=null){ 
				   retJSONObj.put("fv2", URLDecoder.decode(fv2)); 
				}

				retJSONObj.put("fc1", getValFromJson(jsonActionObj,"fc1"));

				retJSONObj.put("fc2", getValFromJson(jsonActionObj,"fc2"));

				retJSONObj.put("fo", getValFromJson(jsonActionObj,"fo"));
				break;
			}

			case 282:
				// Each permission list is copied only when supplied, so an absent list stays
				// absent rather than being sent as null.
				if (getValFromJson(jsonActionObj, "authUsers") != null) {
					retJSONObj.put("au", getValFromJson(jsonActionObj, "authUsers"));
				}
				if (getValFromJson(jsonActionObj, "unAuthUsers") != null) {
					retJSONObj.put("uau", getValFromJson(jsonActionObj, "unAuthUsers"));
				}
				if (getValFromJson(jsonActionObj, "authGroups") != null) {
					retJSONObj.put("ag", getValFromJson(jsonActionObj, "authGroups"));
				}
				if (getValFromJson(jsonActionObj, "authOrgs") != null) {
					retJSONObj.put("ao", getValFromJson(jsonActionObj, "authOrgs"));
				}
				if (getValFromJson(jsonActionObj, "isPubAuth") != null) {
					retJSONObj.put("isPubA", getValFromJson(jsonActionObj, "isPubAuth"));
				}
				break;

			case 287: {
				retJSONObj.put("isNew", Boolean.valueOf(getValFromJson(jsonActionObj, "isNew")));
				boolean isExtend = Boolean.valueOf(getValFromJson(jsonActionObj, "isExtend"));
				boolean isSheet = Boolean.valueOf(getValFromJson(jsonActionObj, "isSheet"));
				retJSONObj.put("isExtend", isExtend);
				retJSONObj.put("isSheet", isSheet);
				// Extension bounds come from the first extracted range when the request has a
				// rangeList. Otherwise all four exSr to exEc values must be present and numeric,
				// or parseInt throws.
				if (isExtend) {
					if (getValFromJson(jsonActionObj, "rangeList") != null) {
						JSONObject range = RangeJsonUtil.getFirstRangeObject(retJSONObj.getJSONArray("rangeList"));
						retJSONObj.put("exSr", range.getInt("sr"));
						retJSONObj.put("exSc", range.getInt("sc"));
						retJSONObj.put("exEr", range.getInt("er"));
						retJSONObj.put("exEc", range.getInt("ec"));
					} else {
						retJSONObj.put("exSr", Integer.parseInt(getValFromJson(jsonActionObj, "exSr")));
						retJSONObj.put("exSc", Integer.parseInt(getValFromJson(jsonActionObj, "exSc")));
						retJSONObj.put("exEr", Integer.parseInt(getValFromJson(jsonActionObj, "exEr")));
						retJSONObj.put("exEc", Integer.parseInt(getValFromJson(jsonActionObj, "exEc")));
					}
				}
				break;
			}

				case 661:
					updateTextToColumnJSON(jsonActionObj, retJSONObj);
					break;

				case 663:
					retJSONObj.put("dvJSON", Utility.urlDecode(getValFromJson(jsonActionObj,"dvJSON")));
					break;

			case 665:
			case 669:
			case 671:
			case 241:
			case 242:
			case 243:
				retJSONObj.put("dateFormat", getValFromJson(jsonActionObj,"dateFormat"));
				retJSONObj.put("timeFormat", getValFromJson(jsonActionObj,"timeFormat"));
				break;

			case 672:
				retJSONObj.put("validateFor", getValFromJson(jsonActionObj, "validateFor"));
		        retJSONObj.put("valInpsJson", Utility.urlDecode( getValFromJson(jsonActionObj, "valInpsJson") ) );
		        break;

			case 763:
				if (getValFromJson(jsonActionObj, "isTranspose") != null) {
					retJSONObj.put("itr", getValFromJson(jsonActionObj, "isTranspose"));
				}
				if (getValFromJson(jsonActionObj, "isSkipBlankCells") != null) {
					retJSONObj.put("isbc", getValFromJson(jsonActionObj, "isSkipBlankCells"));
				}
				if (getValFromJson(jsonActionObj, "PasteType") != null) {
					retJSONObj.put("pstype", getValFromJson(jsonActionObj, "PasteType"));
				}
				if (getValFromJson(jsonActionObj, "isSameSheet") != null) {
					retJSONObj.put("iss", getValFromJson(jsonActionObj, "isSameSheet"));
				}
				break;

			case 9000:
			case 9007:
				// The array written by extractListOfRanges is put back under the same key. If it
				// is absent, getJSONArray throws.
				retJSONObj.put("rangeList", retJSONObj.getJSONArray("rangeList"));
				break;

			case 9001:
			case 9002:
				retJSONObj.put("rangeID", getValFromJson(jsonActionObj, "query"));
				break;

			case 9003:
				retJSONObj.put("rangeID", getValFromJson(jsonActionObj, "queryIDList"));
				break;

			case 9004:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "query"));
				retJSONObj.put("range", getValFromJson(jsonActionObj, "dataRange"));
				break;

			case 9005:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				break;

			case 9006:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("pRanges", getValFromJson(jsonActionObj, "pRanges"));
				break;

			case 9008:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("limit", getValFromJson(jsonActionObj, "limit"));
				break;

			case 9009:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("resetAction", getValFromJson(jsonActionObj, "resetAction"));
				break;

			case 9010:
				retJSONObj.put("holderID", getValFromJson(jsonActionObj, "holderID"));
				retJSONObj.put("fRanges", getValFromJson(jsonActionObj, "fRanges"));
				break;

	        case 54:
    			// srcCount must be an integer string, or parseInt throws.
    			retJSONObj.put("vc", Integer.parseInt(getValFromJson(jsonActionObj, "srcCount")));
    			retJSONObj.put("fd", getValFromJson(jsonActionObj, "fillDirection"));
    			retJSONObj.put("ck", Boolean.valueOf(getValFromJson(jsonActionObj,"isCtrlPressed")));
    			retJSONObj.put("fst", getValFromJson(jsonActionObj,"type"));
	        	break;

	        case 56: {
	        	String mode = getValFromJson(jsonActionObj,"subMode");

	        	retJSONObj.put("m", mode);
	        	// subMode is required, because a null mode throws here. For "remove", only the
	        	// mode is sent, without url or label.
	        	if(!mode.equals("remove")){
	        		retJSONObj.put("l", getValFromJson(jsonActionObj,"url"));
	        		retJSONObj.put("la", getValFromJson(jsonActionObj,"cellValue"));
	        	}
				break;
	        }

	        case 57:
	        	retJSONObj.put("m", getValFromJson(jsonActionObj,"subMode"));
	        	retJSONObj.put("v", getValFromJson(jsonActionObj,"comment"));
	        	break;

			case 137:
			case 138:
				retJSONObj.put("nor", getValFromJson(jsonActionObj,"rangeName"));
				retJSONObj.put("v", getValFromJson(jsonActionObj,"range"));
				break;

			case 139:
				retJSONObj.put("nor", getValFromJson(jsonActionObj,"rangeName"));
				retJSONObj.put("sn", getValFromJson(jsonActionObj,"currSheetName"));
				break;

			case 167:
				retJSONObj.put("v", getValFromJson(jsonActionObj, "type"));
				retJSONObj.put("fs", getValFromJson(jsonActionObj, "formatString"));
				break;

			case 168:
				retJSONObj.put("v", getValFromJson(jsonActionObj, "type"));
				break;

			case 169:
				retJSONObj.put("v", "text");
				break;

			case 170:
				retJSONObj.put("v", "comma");
				break;

			case 171:
				retJSONObj.put("v", "percent");
				break;

			case 172:
				retJSONObj.put("v", "decimalInc");
				break;

			case 173:
				retJSONObj.put("v", "decimalDec");
				break;

			case 174:
				retJSONObj.put("v", "standard");
				break;

			case 255:
			case 256:
				// Replace actions add the replacement text, then fall through to the shared search
				// fields.
				retJSONObj.put("rs", getValFromJson(jsonActionObj,"replaceString"));
				// falls through to the search fields

			case 254:
				retJSONObj.put("v",getValFromJson(jsonActionObj,"cellContent"));
				retJSONObj.put("in", Boolean.valueOf(getValFromJson(jsonActionObj,"isNext")));
				retJSONObj.put("ics", Boolean.valueOf(getValFromJson(jsonActionObj,"isCaseSensitive")));
				retJSONObj.put("iem", Boolean.valueOf(getValFromJson(jsonActionObj,"isExactMatch")));
				retJSONObj.put("tm", getValFromJson(jsonActionObj,"traverseMode"));
				retJSONObj.put("gnom", Boolean.valueOf(getValFromJson(jsonActionObj,"getNoOfMatch")));
				break;

			case 607:
				retJSONObj.put("frmtjson", getValFromJson(jsonActionObj, "frmtCellsParam"));
				break;

			case 608: {
				// Each key of the generated format object is copied over. A generated key with the
				// same name as a range key written earlier replaces it. A null result adds
				// nothing.
				JSONObject customFormulajsonObj = FormatCellsUtils.generateFormatJsonObj(new JSONObject(getValFromJson(jsonActionObj, "frmtCellsParam")));
				if(customFormulajsonObj != null){
					for(Iterator<String> it = customFormulajsonObj.keys(); it.hasNext();){
						String key = it.next();
						retJSONObj.put(key, customFormulajsonObj.get(key));
					}
				}
				break;
			}

				case 609:

					retJSONObj.put("oc",getValFromJson(jsonActionObj, "objectiveCell"));
					retJSONObj.put("ocsn",getValFromJson(jsonActionObj, "oCellSheetName"));
					retJSONObj.put("vcsns",getValFromJson(jsonActionObj, "vCellsSheetName"));
					retJSONObj.put("cs",getValFromJson(jsonActionObj, "currentSheet"));
					retJSONObj.put("gt",getValFromJson(jsonActionObj, "goalType"));
					retJSONObj.put("nnr",Boolean.parseBoolean(getValFromJson(jsonActionObj, "nonNegRestriction")));
					retJSONObj.put("vb",Boolean.parseBoolean(getValFromJson(jsonActionObj, "isValueboxSelected")));
					retJSONObj.put("rhs",getValFromJson(jsonActionObj, "constrRHS"));
					retJSONObj.put("rel",getValFromJson(jsonActionObj, "constrREL"));
					retJSONObj.put("lhs",getValFromJson(jsonActionObj, "constrLHS"));
					// The specific value is sent only when the value box is selected. Any value
					// other than "true" counts as not selected.
					if(retJSONObj.getBoolean("vb") == true){
						retJSONObj.put("val",getValFromJson(jsonActionObj, "specificValue"));
					}
					break;

				case 610:
					retJSONObj.put("cs",getValFromJson(jsonActionObj, "currentSheet"));
					retJSONObj.put("vcsns",getValFromJson(jsonActionObj, "vCellsSheetName"));
					// oldValue must be present, because the decode throws on null.
					retJSONObj.put("ov",URLDecoder.decode(getValFromJson(jsonActionObj, "oldValue")));
					break;

	        default:
				break;
			}
			
			break;

		case 9:
			retJSONObj.put("t", getValFromJson(jsonActionObj, "type"));
			switch (action_info.actionConstant) {
			case 52: {
				// Each paste option is stored as a Boolean, so only "true" in any case turns it
				// on.
				boolean isTranspose = Boolean.valueOf(Utility.getValueOrDefault(getValFromJson(jsonActionObj, "isTranspose"), "false"));
				boolean isSkipBlankCells = Boolean.valueOf(Utility.getValueOrDefault(getValFromJson(jsonActionObj, "isSkipBlankCells"), "false"));
				retJSONObj.put("itr", isTranspose);
				retJSONObj.put("isbc", isSkipBlankCells);
				retJSONObj.put("pstype", getValFromJson(jsonActionObj, "PasteType"));
				break;
			}

			case 148:
				retJSONObj.put("iss", Boolean.parseBoolean(getValFromJson(jsonActionObj, "isSameSheet")));
				break;

			case 662: {
				updateTextToColumnJSON(jsonActionObj, retJSONObj);
				String columnHeads = getValFromJson(jsonActionObj, "columnHeads");
				// Only the exact string "{}" counts as no column heads. columnHeads must be
				// present, or equals throws on null.
				if (!columnHeads.equals("{}")) {
					retJSONObj.put("ttcch", columnHeads);
				}
				retJSONObj.put("ttccn", getValFromJson(jsonActionObj, "countryName"));
				break;
			}

			case 908:
				retJSONObj.put("isCopy", Boolean.valueOf(getValFromJson(jsonActionObj, "isCopy")));
				break;

			default:
				break;
			}
			break;

		case 12:
			switch (action_info.actionConstant) {
			case 679:
				retJSONObj.put("validateFor", getValFromJson(jsonActionObj, "validateFor"));
		        retJSONObj.put("valInpsJson", Utility.urlDecode( getValFromJson(jsonActionObj, "valCFInpsJson") ) );
		        break;

			case 238:
			case 239:
			case 240:
			case 752:
			case 753:
			case 780:
	        	retJSONObj.put("cstylejson", Utility.urlDecode( getValFromJson(jsonActionObj, "conditionsparam") ) );
	        	break;

			case 4000:
				retJSONObj.put("a", 4000);
				retJSONObj.put("st", getValFromJson(jsonActionObj, "sparklineType"));
				break;

			case 4001:
				retJSONObj.put("a", 4001);
				break;

			case 4002:
				retJSONObj.put("a", 4002);
				retJSONObj.put("icg", getValFromJson(jsonActionObj, "isCompleteGroup"));
				break;

			case 4003:
				retJSONObj.put("a", 4003);
				break;

			case 4004:
				retJSONObj.put("a", 4004);
				break;

			case 4005:
				retJSONObj.put("a", 4005);
				break;

			case 4006:
				// Action 4006 is reported under 4000, with the sparkline id added.
				retJSONObj.put("a", 4000);
				retJSONObj.put("st", getValFromJson(jsonActionObj, "sparklineType"));
				retJSONObj.put("spid", getValFromJson(jsonActionObj, "sparklineID"));
				break;

			case 4007:
				retJSONObj.put("a", 4007);
				break;

			case 4008:
				// Action 4008 is reported under 4004, with the sparkline properties added.
				retJSONObj.put("a", 4004);
				retJSONObj.put("sprop", getValFromJson(jsonActionObj, "sparklineProperties"));
				break;

			default:
				break;
			}
			// type 12 continues with the handling shared with type 7

		case 7:
			switch (action_info.actionConstant) {
			case 664:
				// Both part values must be integers, or parseInt throws.
				retJSONObj.put("tparts", Integer.parseInt(getValFromJson(jsonActionObj, "tparts")));
				retJSONObj.put("partnum", Integer.parseInt(getValFromJson(jsonActionObj, "partnum")));
				break;

			case 773:
				retJSONObj.put("x", getValFromJson(jsonActionObj, "xPos"));
				retJSONObj.put("y", getValFromJson(jsonActionObj, "yPos"));
				retJSONObj.put("wd", getValFromJson(jsonActionObj, "width"));
				retJSONObj.put("ht", getValFromJson(jsonActionObj, "height"));
				break;

			case 1698:
				if (getValFromJson(jsonActionObj, "formRid") != null) {
					retJSONObj.put("form_rid", getValFromJson(jsonActionObj, "formRid"));
				}
				break;

			case 680:
			case 681: {
				// The fields array must hold at least four arrays, in the order page, row, column,
				// data. Fewer entries make getJSONArray throw.
				JSONArray fields = JSONArray.fromString(getValFromJson(jsonActionObj, "fields"));
				JSONArray pageFields = fields.getJSONArray(0);
				JSONArray rowFields = fields.getJSONArray(1);
				JSONArray columnFields = fields.getJSONArray(2);
				JSONArray dataFields = fields.getJSONArray(3);
				// each field list may hold at most five fields
				if (pageFields.length() > 5 || rowFields.length() > 5
						|| columnFields.length() > 5 || dataFields.length() > 5) {
					// The exception is thrown before any pivot key is added. The caller gets no
					// result for this action, only the exception.
					throw new Exception();
				}
				retJSONObj.put("pf", pageFields);
				retJSONObj.put("rf", rowFields);
				retJSONObj.put("cf", columnFields);
				retJSONObj.put("df", dataFields);
				retJSONObj.put("fn", JSONArray.fromString(getValFromJson(jsonActionObj, "pivotFunctions")));
				retJSONObj.put("gr", JSONObject.fromString(getValFromJson(jsonActionObj, "groups")));
				retJSONObj.put("id", getValFromJson(jsonActionObj, "pivotId"));
				retJSONObj.put("od", getValFromJson(jsonActionObj, "overwriteData"));
				retJSONObj.put("ins", Boolean.valueOf(getValFromJson(jsonActionObj, "isNewSheet")));
				if (getValFromJson(jsonActionObj, "totalOption") != null) {
					retJSONObj.put("pto", JSONArray.fromString(getValFromJson(jsonActionObj, "totalOption")));
				}
				if (getValFromJson(jsonActionObj, "isFromRecommended") != null) {
					retJSONObj.put("ifrec", Boolean.valueOf(getValFromJson(jsonActionObj, "isFromRecommended")));
				}
				if (getValFromJson(jsonActionObj, "pSortDetail") != null) {
					retJSONObj.put("psd", JSONArray.fromString(getValFromJson(jsonActionObj, "pSortDetail")));
				}
				if (getValFromJson(jsonActionObj, "pFilterDetail") != null) {
					retJSONObj.put("pfd", JSONArray.fromString(getValFromJson(jsonActionObj, "pFilterDetail")));
				}
				if (getValFromJson(jsonActionObj, "pivotTemplateID") != null) {
					retJSONObj.put("ptid", getValFromJson(jsonActionObj, "pivotTemplateID"));
				}
				break;
			}

			default:
				break;
			}
			break;

		default:
			break;
		}
		
		// Every path except action 129 ends here. The action_info fields are therefore added after
		// the case-specific keys, and after any range keys written at the start.
		action_info.addInJSONObj(retJSONObj);
		return retJSONObj;

	}

	/**
	 * True for the constants 282, 283, 284, 286, 287, 288 and 289, and false for every other
	 * value.
	 */
	private static boolean isLockAction(int action_constant) {
		return (action_constant == 282 || action_constant == 283 || action_constant == 284
				|| action_constant == 283 || action_constant == 287
				|| action_constant == 286 || action_constant == 289
				|| action_constant == 288);
	}
}
