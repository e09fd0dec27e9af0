/*
 * Answers workbook requests by dispatching on the integer action code "a" in a JSON request and
 * collecting the results in a map, under the keys each action reports back. Before dispatching,
 * processRequest resolves context that the branches share: the first selected range's bounds and
 * the target sheet. The sheet comes from "s", or else from the first entry of "sheetList". Each
 * case then calls a utility class with that context and request fields and stores what it returns.
 * Several clipboard cases first write the function locale into the request, so later reads of "fl"
 * see it. The two private helpers build column-header previews for action 195 and wrap server
 * clipboard JSON for actions 759 and 761.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ext.functions.RangeFunctions;
import com.adventnet.zoho.websheet.model.parser.HtmlTableWriter;
import com.adventnet.zoho.websheet.model.parser.HtmlTableWriter2;
import com.adventnet.zoho.websheet.model.parser.TextRangeExporter;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.zoho.sheet.chart.ChartUtils;
import com.zoho.sheet.util.ClientUtils;
import com.zoho.sheet.util.ConditionFormatUtils;
import com.zoho.sheet.util.DataValidationUtils;
import com.zoho.sheet.util.FormatCellsUtils;

import app.find.SearchOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import lombok.SneakyThrows;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.SheetJsonUtil;

import app.sheet.CellReferenceUtils;
import app.sheet.CellRange;

/**
 * WorkbookRequestHandler is a class which is used for handling server call for workbook.
 */
public abstract class WorkbookRequestHandler {
	
	final static Logger logger = Logger.getLogger(WorkbookRequestHandler.class.getName());
	
	/**
	 * Returns a two-element array: first the header preview for the selection widened sideways to
	 * neighbouring data columns, then the preview for the selection exactly as given. Example: a
	 * selection of columns 2..3 over rows 5..9, where columns 1 and 4 hold data in those rows but
	 * 0 and 5 do not, widens to 1..4. The first entry then covers 1..4 and carries ESC=1, EEC=4
	 * and ES="true".
	 */
	private static JSONArray buildTableHeaders(Worksheet sheet, int sr, int sc,
			int er, int ec) {
		JSONArray jArray = new JSONArray();
		int h_start_col = sc;
		int h_end_col = ec;
		//extend the selection to the adjacent columns that hold data.
		for (int i = sc - 1; i >= 0; i--) {
			// A column counts as holding data if any row from sr to er has a cell whose value type
			// is not UNDEFINED; a null cell counts as empty.
			boolean empty = true;
			for (int j = sr; j <= er; j++) {
				// Cell type Undefined means empty cell
				Cell currentCell = sheet.getCellInfo(j, i).getCell();
				if (null != currentCell && currentCell.getValue().getType() != Cell.Type.UNDEFINED) {
					empty = false;
					h_start_col = i;
					break;
				}
			}
			// The first column with no data ends the leftward scan, so data beyond a gap is never
			// joined; h_start_col keeps the last data column seen, or sc if column sc-1 is already
			// empty.
			if(empty) {
				break;
			}
		}
		int size = sheet.getColumnCount();
		// This starts at ec+1, the first column right of the selection, and stops at the first
		// column that holds no data in rows sr..er.
		for (int i = ec + 1; i <= size; i++) {
			boolean empty = true;
			for (int j = sr; j <= er; j++) {
				// Cell type Undefined means empty cell
				Cell currentCell = sheet.getCellInfo(j, i).getCell();
				if (null != currentCell && currentCell.getValue().getType() != Cell.Type.UNDEFINED) {
					empty = false;
					h_end_col = i;
					break;
				}
			}
			// As on the left, the first empty column stops the scan, and h_end_col stays at ec
			// when the column right after the selection is empty.
			if(empty) {
				break;
			}
		}
	
		JSONObject headerJson = buildHeaderJson(sheet, sr, h_start_col, er, h_end_col);
		// The extra keys are set only when widening actually happened, so their absence means the
		// selection already spans the adjacent data block.
		if (sc != h_start_col || ec != h_end_col) {
			headerJson.put("ESC", h_start_col);
			headerJson.put("EEC", h_end_col);
			headerJson.put("ES", "true");
		}
		jArray.put(headerJson);
		JSONObject obj1 = buildHeaderJson(sheet, sr, sc, er, ec);
		jArray.put(obj1);
		return jArray;
	}

	/**
	 * Builds a preview object that maps "c_<column>" to each column's header text from row sr,
	 * plus "ch", which records whether a type mismatch between header cells and the cells beneath
	 * them was found.
	 */
	private static JSONObject buildHeaderJson(Worksheet sheet, int sr, int sc,
			int er, int ec) {
		JSONObject jobj = new JSONObject();
		boolean mismatch = false;
		boolean columnMismatch = false;
		// Only the two rows under the header are sampled: with sr=3 and er=10, er becomes 5; with
		// er=4 it stays 4.
		er = sr + 2 > er ? er : sr + 2;
		// header data
		for (int i = sc; i <= ec; i++) {
			Cell currentCell = sheet.getOrCreateCell(sr, i);
			String value = currentCell.getContent();
			// Blank or missing header text falls back to "Column " followed by the column's
			// letters.
			if (value == null || value.equals(""))
				value = "Column " + CellReferenceUtils.toColumnLetters(i);
			jobj.put("c_" + i, value);
			// The type check runs only for a non-empty header cell and looks at non-empty cells
			// below it. The first one whose type matches the header's stops the search with
			// columnMismatch false, while a differing one sets it true and the search moves on, so
			// the column ends mismatched only when no sampled cell matched.
			if (currentCell.getType() != Cell.Type.UNDEFINED) {
				for (int j = sr + 1; j <= er; j++) {
					Cell nextCell = sheet.getOrCreateCell(j, i);
					if (nextCell.getType() != Cell.Type.UNDEFINED) {
						Cell.Type currentType = currentCell.getType();
						Cell.Type nextType = nextCell.getType();
						columnMismatch = currentType != nextType;
						if (!columnMismatch) {
							break;
						}
						columnMismatch = true;
					}
				}
			}
			// One mismatched column is enough to flag the whole header row.
			mismatch = mismatch || columnMismatch;
		}
		// Stored as the string "true" or "false", not as a JSON boolean.
		jobj.put("ch", String.valueOf(mismatch));
		return jobj;
	}
	/**
	 * Method for handle workbook request.
	 * @param resource  It is required to handle resource operations.
	 * @param book  the workbook the request works on
	 * @param request  the request parameters
	 * @return  It will return the response values in HashMap format.
	 */
	@SneakyThrows
	public static HashMap processRequest(WorkbookContainer resource, Workbook book, JSONObject request) {
		// s stays null when the request names no sheet, so cases that call methods on it need "s"
		// or "sheetList".
		Worksheet s = null;
		HashMap responseMap = new HashMap();
		int a = request.getInt("a");
		String tabType = request.has("tabType") ? request.getString("tabType") : "";
		Range2 range = null;
		// The -1 defaults remain when no ranges are parsed, and range-based cases then receive -1
		// coordinates.
		int sr=-1, sc=-1,er=-1, ec=-1 ;
		ClientUtils.getTabType(tabType);
		List<Range2> ranges = RangeJsonUtil.getWorkbookRanges(book, request, false);
		// Only the first range supplies sr, sc, er and ec; cases such as 155, 254, 241 and 247 use
		// the whole list instead.
		if(ranges!=null) {
			range=ranges.get(0);
			sr=range.getStartRow();
			sc=range.getStartColumn();
			er=range.getEndRow();
			ec=range.getEndColumn(); 
		}
		String sheetName = null;
		// "s" takes precedence; sheetList is read only when "s" is missing, and then only its
		// first sheet.
		if ( request.has("s")) {
			sheetName = request.getString("s");
			s = book.getSheet(sheetName);
		}else if( request.has("sheetList")) {
			//If the sheetList has been passed, get first element
			sheetName = RangeJsonUtil.getFirstSheetName(request.optJSONArray("sheetList"));
			s = book.getSheet(sheetName);
		}
		String rid = resource.getId();
		// Each case writes its own result keys; an unrecognised code returns the map empty.
		switch (a) {
		case 1559:
			JSONObject folderJson = WorkbookActionUtil.createEmptyJson(resource);
			responseMap.put("responseJson", folderJson);
			break;
		case 144:
			responseMap.put("responseJson", WorkbookActionUtil.goalSeek(book, request.optString("tcsn", null), request.optString("vcsn", null), request.optString("dv", null), request.optString("tc", null), request.optString("vc", null)));
			break;
		case 153:
		case 760:
			// The locale is written into the request before the call so that the later
			// optString("fl", null) reads it rather than a value sent by the client.
			request.put("fl", book.getFunctionLocale().getLanguage());
			String oldKey = request.optString("zuid", null);
			String prevKey = request.optString("ver", null);
			WorkbookActionUtil.createServerClipJson(resource, resource.getOwner(), rid, book, resource.getDocId(), a, oldKey, prevKey, request.optJSONArray("rangeList"),request.optJSONArray("sheetList"),request.optString("sn"),request.optString("fl", null),request.optString("rsid", null));
			String clip = null;
			boolean isEditableHtml = false;
			// Without "octs" the selection is also exported as text; isHtml tells the client
			// whether the rendered clip came from one of the two HTML table writers.
			if(!request.has("octs")) {
				TextRangeExporter exporter = TextRangeExporter.create(s, sr, sc, er, ec, request.getBoolean("irtsv"));
				isEditableHtml = exporter instanceof HtmlTableWriter || exporter instanceof HtmlTableWriter2;
				exporter.appendText(request.has("host") ? request.getString("host") : "docs.example");
				clip = exporter.render();
				responseMap.put("isHtml", isEditableHtml);
				responseMap.put("range", clip);
			}
		break;
		case 759:
			request.put("fl", book.getFunctionLocale().getLanguage());
			JSONObject jobj = WorkbookActionUtil.createSortedClipJson(resource, resource.getOwner(), rid, resource.getDocId() ,a, request.optString("zuid", null),RangeJsonUtil.toStringList(request.getJSONArray("stc")), request.optJSONArray("sheetList"),request.optString("sn"),request.optString("fl", null),request.optString("rsid", null));
			// wrapServerClip nests the clip under "cC", or sets "cC" to false when none was built.
			responseMap.put("sheetserverclip",wrapServerClip(jobj));
		break;
		case 761:
			request.put("fl", book.getFunctionLocale().getLanguage());
			JSONObject clipJson = WorkbookActionUtil.createServerClipJson(resource, resource.getOwner(), rid, book, resource.getDocId(), a, request.optString("zuid", null), request.optString("ver", null), request.optJSONArray("rangeList"),request.optJSONArray("sheetList"),request.optString("sn"),request.optString("fl", null),request.optString("rsid", null));
			responseMap.put("sheetserverclip",wrapServerClip(clipJson));
		break;
		case 155:
			// Summarises every selected range, not only the first.
			responseMap.put("range",  RangeFunctions.statusSummary(ranges, true, book.getFunctionLocale()));
		break;
		case 157:
			responseMap.put("range", CellReferenceUtils.findDataRange(s, sr, sc, true));
		break;
		case 159:
			responseMap.put("range", WorkbookActionUtil.getPickList(s, sr, sc, request.getBoolean("is_ta")));
		break;
		case 165:
			CellLocation target = SheetUtils.findAdjacentDataCell(s, sr, sc, request.getInt("tm"));
			// With no data cell in direction tm, the position moves to an edge instead. tm 1 sets
			// the row to tr-1 (tr=1000 gives 999), tm 2 row 0, tm 3 column tc-1 and tm 4 column 0.
			// Any other tm leaves the start cell unchanged.
			if(target == null) {
				int tm = request.getInt("tm");
				if(tm == 1) {
					sr = request.getInt("tr") - 1;
				}else if(tm == 2) {
					sr = 0;
				}else if(tm == 3) {
					sc = request.getInt("tc") - 1;
				}else if(tm == 4) {
					sc = 0;
				}
			}else {
				sr = target.getRow();
				sc = target.getColumn();
			}
			responseMap.put("row", sr);
			responseMap.put("col", sc);
		break;

		case 607:
			responseMap.put("responseJson",FormatCellsUtils.getUserJsonObject(book, s, request.getInt("r"), request.getInt("c"), request.getJSONObject("frmtjson")));
		break;
		case 609:
			responseMap.put("solveResponseJson", WorkbookActionUtil.runGoalSeek(book, sr, sc, er, ec, request.optString("ocsn", null), request.optString("oc", null), request.optString("val", null), request.optString("vcsns", null), request.optString("lhs", null), request.optString("rhs", null), request.optString("rel", null), request.optString("cs", null), request.optString("gt", null), request.optBoolean("nnr", false), request.optBoolean("vb", false)));
		break;
		case 271:
			responseMap.put("responseJson",WorkbookActionUtil.getColumnFormulas(s, sr));
		break;
		case 690:
			// Starts from the single cell (r, c) and returns the expanded bounds as sr, sc, er and
			// ec.
			CellRange range1 = RangeUtil.expandRangeToFill(s, request.getInt("r"), request.getInt("c"), request.getInt("r"), request.getInt("c"), true);
			JSONObject expRangeJson = new JSONObject();
			expRangeJson.put("sr", range1.getStartRow());
			expRangeJson.put("sc", range1.getStartColumn());
			expRangeJson.put("er", range1.getEndRow());
			expRangeJson.put("ec", range1.getEndColumn());
			responseMap.put("responseJson", expRangeJson);
			break;
		case 161:
			// Named expressions are loaded lazily, only the first time a request needs them.
			if(!book.isNamedExpressionsLoaded()){
				book.loadNamedExpressions();
			}
			responseMap.put("range",  NamedFormulaRange.createListRange(book.getNamedExpression(request.getString("nor")), s, sr, sc));
			break;			
		case 195:
			responseMap.put("responseArray", buildTableHeaders(s, sr, sc, er, ec));
			break;		
		case 766:
			// zuid keys the cached clip entry looked up below.
			String oldKey1 = request.getString("zuid");
			List<String> sheetList = new ArrayList<>();
			List<String> refSheetList = new ArrayList<>();
			String from = request.getString("from");
			Workbook book1 = book;
			// For "ddoc" the sheets come from the cached clip: its rid, docId and optional xaidc
			// (-1 when absent) locate the source workbook, and "stc" lists its sheets. A missing
			// cache entry aborts the request with an exception, which @SneakyThrows lets through
			// without a throws clause.
			if(from.equals("ddoc")) {
				JSONObject obj = WorkbookActionUtil.buildCacheTtlJson(oldKey1, null);
				if(obj != null) {
					Book tempBook = (Book) resource.getBooks(
							obj.getString("rid"), 
							obj.getString("docId"), 
							obj.has("xaidc") ? obj.getInt("xaidc") : -1
							).get(Book.BookType.WORKBOOK);
					sheetList  = JSONArray.toList(obj.getJSONArray("stc"));
					book1 = (Workbook)tempBook;
				}else {
					throw new Exception("Error.Copyclip.Does.Not.Exist");
				}
			}else {
				// Any other source uses only the current sheet, so s must be set.
				sheetList.add(s.getSheetKey());
			}
			// Referred sheets are resolved in whichever workbook supplied the sheet list, then
			// turned into sheet ids for the response.
			refSheetList = WorkbookActionUtil.collectReferredSheets(book1, sheetList, oldKey1);
			
			List ids = WorkbookActionUtil.getSheetIds(book1, refSheetList);
			
			responseMap.put("refsheetList", ids);
			
			break;
		case 254:
			List<CellRange> referredSheets = new ArrayList<>();
			// Every selected range becomes a candidate search area.
			for(Range2 range2 : ranges) {
				referredSheets.add(range2.toCellRange());
			}
			// The search start defaults to the first range's top-left cell when r or c is absent.
			SearchOptions searchOptions = SearchOptions.create(s, request.optInt("r", sr), request.optInt("c", sc), request.optInt("tm", -1), 
					request.optString("v", null), request.optBoolean("ics", false), request.optBoolean("iem", false), request.optBoolean("in", false));

			// The candidates are narrowed to the options' scope around the active cell before the
			// search runs.
			referredSheets = SearchOptions.restrictToScope(searchOptions.getScope(), referredSheets, searchOptions.getActiveCell());
			CellLocation findResult = WorkbookActionUtil.findFirstResult(searchOptions, referredSheets);
			responseMap.put("range", findResult);
			
			// Counts are computed only when "gnom" is true. pair[0] and pair[1] are the range
			// lists on either side of the result; with 2 matches in pair[0] and 3 in pair[1], ma
			// is 3 and nom is 6.
			if(request.has("gnom") && request.getBoolean("gnom") ) {
				if(findResult!=null) {
					List[] pair = RangeUtil.splitRangeList(referredSheets,findResult);
					int ma = WorkbookActionUtil.collectCellValues(searchOptions, pair[0]).size();
					int nom = ma + WorkbookActionUtil.collectCellValues(searchOptions, pair[1]).size();
					responseMap.put("ma", ma + 1); // the result is included
					responseMap.put("nom", nom + 1);
				}else {
					// With no result, both counts are 0.
					responseMap.put("ma", 0);
					responseMap.put("nom", 0);
				}
			}
			break;
		case 773:
			WorkbookActionUtil.setCellAnnotation(s,sr,sc,request.optString("x", null),request.optString("y", null),request.optString("wd", null),request.optString("ht", null));
			break;
		case 769:
			String oldKey2 = request.getString("zuid");
			boolean crs = request.getBoolean("crs");
			String unusedid = WorkbookActionUtil.getUnusedResult(book, resource,s.getSheetKey(), crs, oldKey2);
			responseMap.put("newRID",unusedid);
		break;
		case 901:
			// The style names arrive as a JSON array encoded in a string and are parsed before the
			// lookup.
			responseMap.put("cellstylesdef", SheetJsonUtil.getStylesByName(book, new JSONArray(request.getString("cellstylesname"))));
		break;
		case 661 :
		
		int ttcsfr = request.getInt("ttcsfr");
		String ttcd = request.getString("ttcd");
		String ttce = request.getString("ttce");
		boolean ttcismdc = request.getBoolean("ttcismdc");
		String vJsonStr = request.getString("v");
		JSONArray varJsonArray = WorkbookActionUtil.parsePastedText(s, sr, sc, er, ec, ttcd, ttce, ttcismdc, vJsonStr, ttcsfr, Boolean.TRUE);
		// Elements 0, 1 and 2 of the parse result go to range1, range2 and range3, so the result
		// needs at least three entries.
		responseMap.put("range1", varJsonArray.get(1-1));
		responseMap.put("range2", varJsonArray.get(2-1));
		responseMap.put("range3", varJsonArray.get(3-1));
		break;
		case 906:
			boolean result = WorkbookActionUtil.canPasteInto(resource, request.getString("zuid"), request.getString("clipContent"));
			responseMap.put("isSame", result);
			break;
		case 771:
			// isl stays true when no cached clip exists for zuid; otherwise it reports whether the
			// clip's source workbook has the same settings as this one.
			boolean hasResult = true;
			String oldKey3 = request.getString("zuid");
			
			JSONObject ccttl = WorkbookActionUtil.buildCacheTtlJson(oldKey3, null);
			if(ccttl != null) {
				String ver = ccttl.has("ver") ? ccttl.getString("ver") : null;
				if(ver != null) {
					ver.isEmpty();
				}
				int ccxaid = ccttl.has("xaidc") ? ccttl.getInt("xaidc") : -1;
				Workbook oldBook = (Workbook) resource.getBooks( ccttl.getString("rid"), ccttl.getString("docId"), ccxaid).get(Book.BookType.WORKBOOK);
				hasResult = WorkbookActionUtil.hasSameSettings(oldBook, book);
			}
			responseMap.put("isl", hasResult);
		break;
		case 1558:
			JSONObject sheetListJson = WorkbookActionUtil.buildSheetJson(resource, request.getBoolean("withMeta"), request.getBoolean("showAll"), request.has("ver") ? request.getString("ver") : "");
			responseMap.put("lists", sheetListJson);
		break;
		case 689:
			responseMap.put("responseJson", WorkbookActionUtil.findJsonInfo(book, request.getString("id"), request.getString("v")));
			break;
		case 1697:
			responseMap.put("chartDetails", ChartUtils.getPivotChartDetails(s, request.getString("id")));
			break;
		case 688:
			// Uses the first entry of sheetList directly, independent of s, which may instead have
			// come from "s".
			String sheetName1 = RangeJsonUtil.getFirstSheetName(request.optJSONArray("sheetList"));
			JSONArray jobj1 = WorkbookActionUtil.buildColumnJson(book.getSheet(sheetName1), sr, sc, er, ec);
			responseMap.put("responseJson", jobj1);
		break;
		case 241: 
		case 242: 
		case 243:
		String cfJsonStr = ConditionFormatUtils.readConditionalFormat(book,s, request.getString("dateFormat"), request.getString("timeFormat"), sr, sc, er, ec,a);
		responseMap.put("responsecf", cfJsonStr);
		// For action 241 only, when the range has no conditional format ("{}"), the detected data
		// type of the ranges is returned as well.
		if(a == 241 && cfJsonStr.equals("{}")){
			String dataType = RangeUtil.detectDataType(ranges);
			responseMap.put("dtype",dataType);
		}
		break;
		case 247:
			String dataType = RangeUtil.detectDataType(ranges);
			responseMap.put("dtype",dataType);
		break;
		case 664: //DATA VALIDATION RENDERING
				responseMap.put("dval",DataValidationUtils.getListValues(s, sr, sc, request.getInt("tparts"), request.getInt("partnum")));
			break;
		case 672:
				case 679:
				String inputsArr;
				String validateFor  = request.getString("validateFor");
				String inputStr = request.getString("valInpsJson");
				// A validateFor of "datavalidation", in any letter case, is checked against the
				// first range's bounds. Any other value goes to conditional-format validation,
				// with the full range list and validateFor passed on.
				if(validateFor.equalsIgnoreCase("datavalidation")){
					inputsArr = DataValidationUtils.validateVals(s, inputStr, sr, sc, er, ec);
				}
				else{
					inputsArr = ConditionFormatUtils.validateInputs(s, inputStr, ranges, validateFor);
				}
			responseMap.put("valinp",inputsArr);
			break;
		case 665: //GET ALL DATA VALIDATIONS OF THE CURRENT SHEET
				String dvArray = DataValidationUtils.getDataValidationForSheet(s, new JSONArray(),request.getString("dateFormat"), request.getString("timeFormat"));
			responseMap.put("dval",dvArray);
			break;
		case 669: //GET ALL DATA VALIDATIONS OF ALL SHEETS
			String sheetMap = DataValidationUtils.getDataValidationForWorkbook(book, request.getString("dateFormat"), request.getString("timeFormat"));
			responseMap.put("dval",sheetMap);
		break;
		case 671: //GET ALL DATA VALIDATIONS OF THE SELECTED RANGES
			String obj = DataValidationUtils.getDataValidationForRange(request.getString("dateFormat"), request.getString("timeFormat"), ranges);
			responseMap.put("dval",obj);
		break;
		case 696:
			JSONObject cho = new JSONObject();
			JSONObject dum = ChartUtils.createDummyChart(s, request, true);
			// The chart is nested twice: the map's "co" holds an object whose own "co" is the
			// chart.
			cho.put("co",dum);
			responseMap.put("co", cho);
		break;
		case 697:
			String nullValue = null;
			responseMap.put("decTable", ChartUtils.fetchDeclarativeTable(s, request.has("dataRange")?request.getString("dataRange"):nullValue, request.has("isCol")?request.getBoolean("isCol"):false));
		break;
		case 698:
			responseMap.put("clearedStatus", ChartUtils.clearInstance());
		break;
		case 6000:
			JSONObject inputJson = ChartUtils.getCellValueByRange(book, request);
			// cho is the variable declared under case 696; the shared switch scope makes it
			// visible here, and it is given a new object before use.
			cho = new JSONObject();
			cho.put("crv", inputJson);
			responseMap.put("crv", cho);
		break;
		case 6010:
			responseMap.put("vc", true);
		break;
		case 6009:
			JSONArray allValues = ChartUtils.getAllCellValueByRange(book, request);
			cho = new JSONObject();
			cho.put("crv", allValues);
			responseMap.put("pbd", cho);
		break;
		case 702:
			responseMap.put("chartDetails", ChartUtils.getChartDetails(book, s.getSheetKey(), request.getJSONArray("chartList"), 702));
		break;
		case 765:
			String zuid = request.getString("zuid");
			// from reuses the variable declared under case 766.
			from = request.getString("from");
			WorkbookActionUtil.logSheetWarning(from, zuid);
		break;
		case 920:
			WorkbookActionUtil.refreshContainer(resource, request);
		break;
		case 921:
			WorkbookActionUtil.applyContainerState(resource, request);
		break;
		case 10004:
			Worksheet tableSheet = book.getSheet(request.optString("sheetName", null));
			request.optInt("column", -1);
			if(tableSheet != null) {
				if(!request.optBoolean("findTableRangeOnly")) {
					request.optBoolean("findTableRange", false);
				}
				((CellRange) RangeJsonUtil.getNormalizedCellRanges(request, false).get(0)).getSheetName();
			}
		break;
	}
		return responseMap;
}
	
	/**
	 * A null clip becomes {"cC": false}; otherwise the passed clip object itself gains a "ccttl"
	 * entry from WorkbookActionUtil.noIndex() and is nested as {"cC": clip}.
	 */
	private static JSONObject wrapServerClip(JSONObject sheetServClip) {
		JSONObject sheetServClipJson = new JSONObject();
		if ( sheetServClip == null ) {
			sheetServClipJson.put("cC", false);
		}
		else {
			sheetServClip.put("ccttl", WorkbookActionUtil.noIndex());
			sheetServClipJson.put("cC", sheetServClip);
		}
		return sheetServClipJson;
	}
}
