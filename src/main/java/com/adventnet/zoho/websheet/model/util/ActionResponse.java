/*
 * Builds the JSON reply a spreadsheet client receives after an action has run on the workbook. The
 * constructor reads the request JSON (action code "a", ranges, sheet keys and flags) and
 * precomputes action-specific parts in prepareResponse: column widths, row-height runs in
 * metaJson, copies of the request in actionResponse or baseResponse, and conditional-style ranges
 * for each sheet. Later, buildResponse assembles the reply from this state: workbook-level actions
 * under "wla", chart details, and arrays under numeric keys that addRangeCells, buildCellDetails,
 * addCellsToObject and processActionObject fill. The flags isSelectionChange, isValueChange,
 * isClientAction and isCalcRowHeight are shared across these methods and are reassigned as
 * processing moves on, so the order of calls matters. Static helpers turn per-row, per-column and
 * per-cell data into compact runs of equal value (heights, widths, borders, styles).
 */
package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ColumnRange;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.ErrorCode;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.pivot.PivotField;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.pivot.PivotUtil;
import com.zoho.sheet.chart.Chart;
import com.zoho.sheet.chart.ChartUtils;
import com.zoho.sheet.util.ClientUtils;
import com.zoho.sheet.util.ConditionFormatUtils;
import com.zoho.sheet.util.FilterBean;

import java.lang.reflect.Array;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSON;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.format.CellStyle2;
import app.sheet.format.ConditionalStyleResponse;
import app.sheet.format.FontStyle;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TextStyle2;

import com.adventnet.zoho.websheet.model.xlsxaparser_.PivotOptions.PivotItemOptions;

import client.AccountUtil;
import app.sheet.CellText;
import client.CheckboxUtil;
import app.sheet.GridStore;
import sheet.HexConverter;
import client.NewClientResponse;
import com.adventnet.zoho.websheet.model.util.RangeFactory;
import app.sheet.SheetChanges;

/**
 * One instance serves one request: construct it with the request state, then call buildResponse;
 * most fields are filled during construction and read back when the reply is built.
 */
public class ActionResponse {

  public static final Logger LOGGER = Logger.getLogger(ActionResponse.class.getName());

  /**
   * Holds a workbook-level action object that prepareResponse builds for client actions;
   * buildResponse strips request-only keys and appends it to "wla", or spreads its
   * "workBookActionsArray" entries there when that key is present.
   */
  private JSONObject actionResponse; // for actions which update the workbook but have to be mirrored in the client
  /**
   * Extra objects reported by a macro run; prepareResponse gives each one carrying "asn" a
   * resolved sheet name under "sn".
   */
  private List extraObjects;
  /**
   * Image counters for actions 255 and 256, created only inside buildResponse and emitted under
   * "im" when non-empty.
   */
  private JSONObject imageJson;
  /**
   * Set from the request's "is_sc" key; when true, cell details also include style runs, borders
   * and the selected "rangeList".
   */
  private boolean isSelectionChange;
  /**
   * Set from "is_vc", forced on by isValueChangeAction or by changed cells in buildResponse; when
   * true, cell contents and runs of empty cells are emitted.
   */
  private boolean isValueChange;
  private boolean isNoRowChange;
  /**
   * Set from "is_calc_rh"; prepareResponse clears it after merging the given row heights, so
   * processActionObject recomputes heights only after readRequestFlags sets it again for a macro
   * action.
   */
  private boolean isCalcRowHeight;
  /**
   * Set from "is_ca"; it chooses the client-action switch in prepareResponse and
   * processActionObject and is cleared once actionResponse or baseResponse has been placed in the
   * reply, so a request is not echoed twice.
   */
  private boolean isClientAction;
  /**
   * Array-formula extents of the changed cells as a JSON string, or "EMPTY"; emitted as
   * "ARRAYDETAILS" only for bulk replies.
   */
  private String arrayDetails;
  private JSONObject baseResponse; // for actions with extra values to be added
  /**
   * Ranges passed in by the caller, in order; processActionObject compares them by index with the
   * request ranges to avoid sending the same cells twice.
   */
  private final List selectedRanges = new ArrayList<>();
  String[] extraArgs = null;
  /**
   * -1 means no range has been seen yet; the constructor widens minRow and maxRow over both the
   * request ranges and the supplied ranges.
   */
  private int minRow = -1;
  private int maxRow = -1;
  /**
   * Maps a sheet key to the ranges whose conditional styles must be re-sent; filled per sheet by
   * buildConditionalRanges and handed to NewClientResponse.
   */
  private Map conditionalStyles = new HashMap<>();
  private AccountUtil responseBuilder = null;
  private Workbook workbook;
  private int action;
  private JSONObject requestJson;
  private String newChartId;
  /**
   * Copy of the caller's changed cells as a set; its cells are sent unmarked, and its size is the
   * count reported for action 256.
   */
  private HashSet cellSet;
  private JSONObject extraJson; // output, extra JSON response (version 11)
  private boolean isSilent;
  private SheetChanges macroResult; // contains the list of cells affected/required by macro actions
  private JSONArray columnWidths;
  private List extraList;
  private JSONObject extraInfo;
  /**
   * Caller-owned set of further changed cells; the constructor may add filter-changed cells to it,
   * and buildResponse sends its cells with the "m" mark.
   */
  private HashSet pendingCells;
  private JSONObject dvMessage;
  /**
   * Maps a sheet name to an array of row-height runs {sr, er, v}; mergeArrayInto combines runs
   * added for the same sheet, and buildResponse emits it under key "10" for bulk replies.
   */
  private JSONObject metaJson;
  /**
   * Range description built by updateRangeJson (or taken from the macro result) and emitted under
   * key "95".
   */
  private JSONObject rangeJson;
  private Worksheet sheet;
  /**
   * Named-range objects from collectFormulaRefs, emitted under key "67" and also handed to the
   * macro result.
   */
  private JSONArray namedRangeResponses;
  /**
   * Maps a sheet name to an array of chart ids; buildResponse reads it by sheet name and looks
   * each chart up in the workbook.
   */
  private JSONObject affectedCharts;
  private FilterBean filterBean; // for FilteredAJAX actions
  private boolean isPartial;
  private List secondaryRanges;
  /**
   * Set to false in the constructor; while it is false, buildResponse returns right after the
   * header keys with "rt" set.
   */
  private boolean isBulk;
  private boolean isNeedsRefresh;
  private String label; // for setting the label of the action in the menu
  private ErrorCode.DisplayType displayType;
  private ErrorCode.MsgType msgType;

  /**
   * Message-only response: the id is kept as the label and a dialog-type error is assumed, with no
   * extra arguments.
   */
  public ActionResponse(String cellId) {
    this(cellId, ErrorCode.DisplayType.DIALOG, ErrorCode.MsgType.ERROR, null);
  }

  /**
   * No workbook or request is stored, so buildResponse on such an instance takes the path with no
   * request: it writes "43" false, "DU" true and "rt" true, then returns.
   */
  public ActionResponse(String cellId, ErrorCode.DisplayType displayType, ErrorCode.MsgType msgType, String[] args) {
    this.label = cellId;
    this.displayType = displayType;
    this.msgType = msgType;
    this.extraArgs = args;
  }

  /**
   * Shortcut form that forwards to the full constructor with an empty row-height array and no
   * secondary ranges, extra list or extra info.
   */
  public ActionResponse(Workbook workbook, JSONObject requestJson, List changedCells, List ranges, SheetChanges macroResult,
                        FilterBean filterBean, boolean isSilent, boolean clientFlag, boolean responseOption, boolean getRange,
                        boolean isPartial, boolean loadCharts, HashSet pendingCells, HashMap map) {
    this(workbook, requestJson, changedCells, ranges, macroResult, filterBean, isSilent, clientFlag, responseOption, getRange,
        isPartial, loadCharts, pendingCells, null, new JSONArray(), null, null, null);
  }

  public ActionResponse(Workbook workbook, JSONObject requestJson, List changedCells, List ranges, SheetChanges macroResult,
                        FilterBean filterBean, boolean isSilent, boolean clientFlag, boolean responseOption, boolean getRange,
                        boolean isPartial, boolean loadCharts, HashSet pendingCells, HashMap map, JSONArray rowHeights,
                        List secondaryRanges, List extraList, JSONObject extraInfo) {
    this.workbook = workbook;
    // Without a request there is no action code, no ranges from the request and no action sheet;
    // those fields keep their defaults.
    if (requestJson != null) {
      action = requestJson.getInt("a");
      this.requestJson = requestJson;
      minRow = -1;
      maxRow = -1;
      List refs = RangeJsonUtil.getCellRanges(requestJson, false);
      if (refs != null) {
        for (app.sheet.CellRange ref : (List<app.sheet.CellRange>) refs) {
          // Example: request ranges covering rows 5-9 and then 2-4 give minRow 5 and maxRow 9
          // after the first range; the second lowers minRow to 2, and since 9 >= 4 it skips the
          // maxRow update, leaving 2 and 9.
          if (minRow == -1 || minRow > ref.getStartRow()) {
            minRow = ref.getStartRow();
          }
          if (maxRow != -1 && maxRow >= ref.getEndRow()) {
            continue;
          }
          maxRow = ref.getEndRow();
        }
      }
      // "ncid" carries the id of a chart created by this action; it stays null when absent.
      newChartId = requestJson.has("ncid") ? requestJson.getString("ncid") : null;
    }
    if (changedCells != null) {
      // The set removes duplicates and gives cheap lookups in addCellsToObject and
      // buildConditionalRanges.
      cellSet = new HashSet<>(changedCells);
    }
    this.extraJson = null;
    // Supplied ranges widen the same row bounds with a plain min/max and become the selected
    // ranges, in their given order.
    if (ranges != null) {
      for (Range2 range : (List<Range2>) ranges) {
        if (minRow == -1 || minRow > range.getStartRow()) {
          minRow = range.getStartRow();
        }
        if (maxRow == -1 || maxRow < range.getEndRow()) {
          maxRow = range.getEndRow();
        }
        selectedRanges.add(range);
      }
    }
    this.isSilent = isSilent;
    this.macroResult = macroResult;
    columnWidths = null;
    this.extraList = extraList;
    this.extraInfo = extraInfo;
    this.pendingCells = pendingCells;
    // A content-validation message from the request is returned unchanged as "dv_error" in the
    // full reply.
    if (requestJson != null && requestJson.has("dv_msg")) {
      dvMessage = requestJson.getJSONObject("dv_msg");
    }
    metaJson = new JSONObject();
    rangeJson = null;
    if (requestJson != null) {
      readRequestFlags(requestJson);
      Worksheet actionSheet;
      // The action sheet comes from "s" if present; otherwise from the first entry of "sheetList";
      // with neither it stays null, and later sheet-specific steps are skipped.
      if (requestJson.has("s")) {
        actionSheet = workbook.getSheetByKey(requestJson.getString("s"));
      } else if (!requestJson.has("sheetList")) {
        actionSheet = null;
      } else {
        actionSheet = workbook.getSheetByKey(RangeJsonUtil.getFirstSheetName(requestJson.getJSONArray("sheetList")));
      }
      sheet = actionSheet;
    }
    namedRangeResponses = new JSONArray();
    if (loadCharts) {
      affectedCharts = ChartUtils.getAffectedChartsList(workbook, true);
    }
    // When the filter changed row visibility by touching its criteria, the cells it changed join
    // the caller's pending set, which must then be non-null.
    if (filterBean != null) {
      this.filterBean = filterBean;
      if (filterBean.getRowsDetails() != null && filterBean.isCriteriaTouched()) {
        pendingCells.addAll(workbook.getFilterChangedCells());
      }
    }
    this.isPartial = isPartial;
    // prepareResponse needs the flags, the sheet and the metaJson set above, and it runs before
    // secondaryRanges is assigned, so it cannot see them.
    prepareResponse(getRange, responseOption, rowHeights);
    this.secondaryRanges = secondaryRanges;
    isBulk = false;
    isNeedsRefresh = needsRefresh();
    // Every sheet is visited, but buildConditionalRanges returns early unless an action sheet
    // exists; since the sheet is only set when a request exists, a null request never reaches it.
    Worksheet[] sheets = workbook.getSheets();
    for (Worksheet wSheet : sheets) {
      buildConditionalRanges(requestJson, wSheet);
    }
    // Built last so it receives the chart list and conditional styles computed above; on failure
    // the exception is logged and responseBuilder stays null.
    try {
      responseBuilder = new NewClientResponse(workbook, requestJson, changedCells,
          ranges != null && !ranges.isEmpty() ? (Range2) ranges.get(0) : null, macroResult, filterBean, isSilent,
          clientFlag, isPartial, pendingCells, map, secondaryRanges, affectedCharts, conditionalStyles, extraList, extraInfo);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "[NewClient] Exception occured while creating response for new client", e);
    }
  }

  /**
   * Can return null if the response builder threw during construction.
   */
  public AccountUtil getResponseBuilder() {
    return responseBuilder;
  }

  /**
   * Needs actionResponse to be non-null, because it also writes "pvtr" there; callers assign
   * actionResponse just before calling. If the sheet named by "nsn" does not exist, nothing is
   * written.
   */
  public void addSheetInfo(JSONObject jsonResponse) {
    Worksheet newSheet = workbook.getSheet(requestJson.getString("nsn"));
    if (newSheet != null) {
      jsonResponse.put("sn", newSheet.getName());
      jsonResponse.put("cn", newSheet.getSheetLabel());
      jsonResponse.put("stbc", newSheet.getTabStyle().getStyleName());
      jsonResponse.put("pos", newSheet.getPosition());
      jsonResponse.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
      actionResponse.put("pvtr", requestJson.has("pvtres") ? requestJson.get("pvtres") : null);
    }
  }

  public String getLabel() {
    return label;
  }

  /**
   * A missing key counts as false. processActionObject calls this again for each macro action, so
   * afterwards the flags describe the last request processed.
   */
  private void readRequestFlags(JSONObject json) {
    isValueChange = json.has("is_vc") ? json.getBoolean("is_vc") : false;
    isSelectionChange = json.has("is_sc") ? json.getBoolean("is_sc") : false;
    isNoRowChange = json.has("is_nrc") ? json.getBoolean("is_nrc") : false;
    isCalcRowHeight = json.has("is_calc_rh") ? json.getBoolean("is_calc_rh") : false;
    isClientAction = json.has("is_ca") ? json.getBoolean("is_ca") : false;
  }

  /**
   * Prepares the action specific parts of the response at construction time.
   */
  private void prepareResponse(boolean getRange, boolean responseOption, JSONArray rowHeights) {
    // Destination ranges of the request; for a move or copy, the source ranges are read separately
    // below.
    List ranges = RangeJsonUtil.getWorkbookRanges(workbook, requestJson, false);
    Worksheet srcSheet;
    if (requestJson.has("srcSheetList")) {
      srcSheet = workbook.getSheetByKey(RangeJsonUtil.getFirstSheetName(requestJson.getJSONArray("srcSheetList")));
    } else {
      srcSheet = null;
    }
    List sourceRanges;
    // Source ranges are read only when the first "srcSheetList" entry names an existing sheet.
    if (srcSheet != null) {
      sourceRanges = RangeJsonUtil.getWorkbookRanges(workbook, requestJson, true);
    } else {
      sourceRanges = null;
    }
    Worksheet destSheet;
    if (requestJson.has("sheetList")) {
      destSheet = workbook.getSheetByKey(RangeJsonUtil.getFirstSheetName(requestJson.getJSONArray("sheetList")));
    } else {
      destSheet = null;
    }
    if (requestJson != null) {
      // For actions 52, 148 and 53, "t" picks which sizes to send: 1 gives column widths, 2 gives
      // row heights per destination sheet. optInt yields 0 when "t" is missing, which sends
      // neither.
      if (action == 52 || action == 148 || action == 53) {
        int type = requestJson.optInt("t");
        if (type != 1) {
          if (type == 2) {
            JSONArray heights = buildRowHeightList(ranges);
            mergeArrayInto(metaJson, destSheet.getName(), heights);
            if (action == 53 && sourceRanges != null) {
              JSONArray srcHeights = buildRowHeightList(sourceRanges);
              mergeArrayInto(metaJson, srcSheet.getName(), srcHeights);
            }
          }
        } else {
          // Destination widths come first and the source widths for action 53 follow in the same
          // array, so the client receives both sets in one list.
          columnWidths = buildValueArray(ranges);
          if (action == 53 && sourceRanges != null) {
            JSONArray srcWidths = buildValueArray(sourceRanges);
            int length = srcWidths.length();
            for (int i = 0; i < length; i++) {
              columnWidths.put(srcWidths.get(i));
            }
          }
        }
      }
    }
    if (getRange) {
      updateRangeJson(getRange);
    }
    // Row heights supplied by the caller are merged under the action sheet; for actions 53 and 686
    // they are also merged under the source sheet so both ends of a move get refreshed.
    if (sheet != null) {
      if (isCalcRowHeight) {
        mergeArrayInto(metaJson, sheet.getName(), rowHeights);
        if (action != 53 && action != 686) {
          if (requestJson.getInt("a") == 674 || requestJson.getInt("a") == 676) {
            mergeArrayInto(metaJson, sheet.getName(), rowHeights);
          }
        } else if (srcSheet != null) {
          mergeArrayInto(metaJson, srcSheet.getName(), rowHeights);
        }
        // Cleared here so processActionObject does not rebuild the heights for the main request.
        isCalcRowHeight = false;
      }
      if (isValueChange) {
        arrayDetails = buildCellRangesString(sheet);
      }
    }
    // collectFormulaRefs accepts a null sheet and then resolves named ranges against the first
    // sheet.
    if (isNoRowChange) {
      collectFormulaRefs(sheet);
    }
    if (macroResult != null) {
      extraObjects = macroResult.getExtraObjects();
      resolveSheetNames(extraObjects, workbook);
    }
    LOGGER.log(Level.INFO, "isClientAction: {0}", Boolean.valueOf(isClientAction));
    // Each case fills actionResponse (a workbook-level action) or baseResponse (a cell-level
    // action carrying only "a", "sheetList" and "rangeList"), possibly with column widths; cases
    // that copy the whole request rely on buildResponse to strip request-only keys.
    if (isClientAction) {
      baseResponse = null;
      actionResponse = null;
      LOGGER.log(Level.INFO, "action: {0}", Integer.valueOf(action));
      switch (action) {
        // Pivot refresh: the target range bounds, its sheet key and the joined data ranges are
        // sent; when the pivot was inserted on a new sheet (and "164" is absent), that sheet's tab
        // info is nested under key "104".
        case 686: {
          (actionResponse = new JSONObject()).put("a", action);
          actionResponse.put("id", requestJson.getString("id"));
          Range2 pivotRange = workbook.getPivotTable(requestJson.getString("id")).targetRef();
          actionResponse.put("sr", pivotRange.getStartRow());
          actionResponse.put("sc", pivotRange.getStartCol());
          actionResponse.put("er", pivotRange.getEndRow());
          actionResponse.put("ec", pivotRange.getEndCol());
          actionResponse.put("asn", pivotRange.getSheet().getSheetKey());
          actionResponse.put("pb", workbook.getPivotTable(requestJson.getString("id")).joinDataRanges());
          actionResponse.put("ins", requestJson.getBoolean("ins"));
          if (requestJson.getBoolean("ins") && !requestJson.has(String.valueOf(164))) {
            JSONObject sheetInfo = new JSONObject();
            addSheetInfo(sheetInfo);
            actionResponse.put(String.valueOf(104), sheetInfo);
          }
          columnWidths = buildValueArray(ranges);
          // Source widths are appended only when the request carries "163" and the action sheet is
          // also the source sheet.
          if (requestJson.has(String.valueOf(163)) && sheet.equals(srcSheet)) {
            JSONArray srcWidths = buildValueArray(sourceRanges);
            for (int i = 0; i < srcWidths.length(); i++) {
              columnWidths.put(srcWidths.get(i));
            }
          }
          break;
        }
        // Pivot details are added only when PivotUtil returns them; the field type, header index,
        // sort flag and field index are echoed from the request.
        case 687: {
          actionResponse = new JSONObject();
          JSONObject pivotDetails = PivotUtil.getPivotJson(workbook, requestJson.getString("id"));
          if (pivotDetails != null) {
            actionResponse.put("pd", pivotDetails);
          }
          actionResponse.put("a", action);
          actionResponse.put("id", requestJson.getString("id"));
          actionResponse.put("pft", requestJson.getString("pft"));
          actionResponse.put("hidx", requestJson.getInt("hidx"));
          actionResponse.put("as", requestJson.getBoolean("as"));
          actionResponse.put("pdfi", requestJson.getInt("pdfi"));
          break;
        }
        case 694:
        case 1695:
        // The request is returned with the pivot's end row and column replaced by those of the
        // current target range, since the action may have resized it.
        case 1696: {
          Range2 pivotRange = workbook.getPivotTable(requestJson.getString("id")).targetRef();
          (actionResponse = new JSONObject(requestJson)).put("er", pivotRange.getEndRow());
          actionResponse.put("ec", pivotRange.getEndCol());
          break;
        }
        // Column widths are the whole reply here; clearing isClientAction keeps
        // processActionObject from echoing the request as well.
        case 41:
          columnWidths = buildValueArray(ranges);
          isClientAction = false;
          break;
        // Row heights go into metaJson under the action sheet, and a reduced copy of the request
        // goes out as a cell-level action.
        case 42: {
          JSONArray heights = buildRowHeightList(ranges);
          mergeArrayInto(metaJson, sheet.getName(), heights);
          baseResponse = copyBaseResponse(requestJson);
          break;
        }
        case 43:
        case 45:
          baseResponse = copyBaseResponse(requestJson);
          columnWidths = buildValueArray(ranges);
          break;
        case 44:
          baseResponse = copyBaseResponse(requestJson);
          break;
        // Comment actions send the comments found in the selected cells, or a "remove" instruction
        // when there are none.
        case 57:
          baseResponse = buildCommentResponse();
          break;
        case 104:
          addSheetInfo(actionResponse = new JSONObject(requestJson));
          break;
        case 201:
          actionResponse = requestJson.getJSONObject("workBookLevelActionJson");
          break;
        // "userDocLocale" must hold language and country separated by "_", as in "en_US"; a value
        // without "_" makes localeParts[1] fail. Separators and currency come from the JDK's
        // DecimalFormatSymbols for that locale.
        case 275: {
          (actionResponse = new JSONObject(requestJson)).put("a", 275);
          String[] localeParts = requestJson.get("userDocLocale").toString().split("_");
          Locale locale = ComponentFactory.localeOf(localeParts[0], localeParts[1]);
          String displayCountry = locale.getDisplayCountry();
          actionResponse.put("localeFunctionName", ComponentFactory.functionNamesFor(locale));
          actionResponse.put("timeFormat", WorkbookActionUtil.getLocaleTimeFormat(locale));
          actionResponse.put("newLocaleCountryName", displayCountry);
          actionResponse.put("newTimeZone", requestJson.get("userDocTimeZOne"));
          actionResponse.put("newCustomizedLocale", requestJson.get("userDocLocale").toString());
          DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
          String currencySymbol = ComponentFactory.currencySymbol(symbols.getCurrency().getCurrencyCode());
          actionResponse.put("currencySymbol", currencySymbol);
          actionResponse.put("currencyCode", symbols.getCurrency().getCurrencyCode());
          String groupingSeparator = Character.toString(symbols.getGroupingSeparator());
          char decimalSeparator = symbols.getDecimalSeparator();
          actionResponse.put("decimalSeparator", decimalSeparator);
          actionResponse.put("thousandSeparator", groupingSeparator);
          actionResponse.put("dateSeparator", WorkbookActionUtil.getDateSeparator(locale));
          actionResponse.put("dateFormatType", ComponentFactory.dateFormatType(locale).toString());
          actionResponse.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
          break;
        }
        case 277: {
          (actionResponse = new JSONObject(requestJson)).put("sn", sheet.getName());
          String tabColor = sheet.getTabStyle().getStyleName();
          actionResponse.put("stbc", tabColor);
          break;
        }
        case 281:
          baseResponse = copyBaseResponse(requestJson);
          break;
        case 633:
        case 3001: {
          // The form response "fr" is always echoed as "webform"; when its "is" flag is true, tab
          // info is added for "nsn" if present, otherwise for "sn" together with widths and a base
          // response.
          JSONObject formResponse = requestJson.getJSONObject("fr");
          actionResponse = new JSONObject(requestJson);
          if (formResponse.getBoolean("is")) {
            actionResponse = new JSONObject(requestJson);
            if (requestJson.has("nsn")) {
              actionResponse.put("sn", requestJson.getString("nsn"));
              actionResponse.put("cn", workbook.getSheet(requestJson.getString("nsn")).getSheetLabel());
              actionResponse.put("pos", workbook.getSheetPosition(requestJson.getString("nsn")));
            } else {
              baseResponse = copyBaseResponse(requestJson);
              columnWidths = buildValueArray(ranges);
              actionResponse.put("sn", requestJson.getString("sn"));
              actionResponse.put("cn", workbook.getSheet(requestJson.getString("sn")).getSheetLabel());
              actionResponse.put("pos", workbook.getSheetPosition(requestJson.getString("sn")));
            }
            actionResponse.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
          }
          actionResponse.put("webform", formResponse);
          break;
        }
        case 638:
          baseResponse = copyBaseResponse(requestJson);
          columnWidths = buildValueArray(ranges);
          break;
        case 888: {
          (actionResponse = new JSONObject(requestJson)).put("sn", sheet.getName());
          String writeMode = sheet.getAccessSettings().getWriteMode();
          actionResponse.put("wrMode", writeMode);
          break;
        }
        // "sa" ends true only if every item of the pivot field is selected; an empty item map also
        // leaves it true.
        case 1601: {
          actionResponse = new JSONObject();
          JSONObject pivotDetails = PivotUtil.getPivotJson(workbook, requestJson.getString("id"));
          if (pivotDetails != null) {
            actionResponse.put("pd", pivotDetails);
          }
          actionResponse.put("a", action);
          actionResponse.put("id", requestJson.getString("id"));
          actionResponse.put("pft", requestJson.getString("pft"));
          actionResponse.put("hidx", requestJson.getInt("hidx"));
          actionResponse.put("count", requestJson.getInt("count"));
          boolean allSelected = true;
          for (PivotItemOptions item : workbook.getPivotTable(requestJson.getString("id"))
              .findField(requestJson.getString("pft"), requestJson.getInt("hidx")).layoutInfo().getItems().values()) {
            if (!item.isSelected()) {
              allSelected = false;
            }
          }
          actionResponse.put("sa", allSelected);
          break;
        }
        // Builds a list of workbook actions: tab info for a new sheet (as action 104), then one
        // action-680 entry per created pivot. A failure while reading a pivot's ranges is logged
        // and its entry is still added without ranges.
        case 1699: {
          LOGGER.info("CREATE_RECOMMENDED_PIVOT called : ");
          JSONArray workbookActions = new JSONArray();
          if (requestJson.has("nsn")) {
            (actionResponse = new JSONObject()).put("a", 104);
            addSheetInfo(actionResponse);
            workbookActions.put(actionResponse);
          }
          if (requestJson.has("createpivotid_array")) {
            JSONArray pivotIds = requestJson.getJSONArray("createpivotid_array");
            for (int i = 0; i < pivotIds.length(); i++) {
              JSONObject pivotJson = new JSONObject();
              pivotJson.put("a", 680);
              String pivotId = pivotIds.getString(i);
              PivotTable table = workbook.getPivotTable(pivotId);
              try {
                PivotUtil.putPivotRanges(table, pivotJson);
              } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception while getting sheet", e);
              }
              workbookActions.put(pivotJson);
            }
          }
          (actionResponse = new JSONObject()).put("workBookActionsArray", workbookActions);
          break;
        }
        case 99:
        // Sheet-copy style actions send the new tab info plus the pivots on the new sheet, the
        // latter only when any exist.
        case 768: {
          addSheetInfo(actionResponse = new JSONObject(requestJson));
          JSONArray pivotDetails = PivotUtil.getPivotJsonArray(workbook, requestJson.getString("nsn"));
          if (!pivotDetails.isEmpty()) {
            actionResponse.put("pd", pivotDetails);
          }
          break;
        }
        case 100: {
          (actionResponse = new JSONObject(requestJson)).put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
          // A missing form version id is sent as "0".
          actionResponse.put("latestFormVersionId",
              requestJson.has("latestFormVersionId") ? requestJson.getString("latestFormVersionId") : "0");
          break;
        }
        case 101: {
          (actionResponse = new JSONObject(requestJson)).put("pos", requestJson.getInt("pos"));
          actionResponse.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
          break;
        }
        case 102: {
          (actionResponse = new JSONObject(requestJson)).put("cn", sheet.getSheetLabel());
          actionResponse.put("stbc", sheet.getTabStyle().getStyleName());
          actionResponse.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
          break;
        }
        case 121:
        // Row details cover only the first range of the request.
        case 123: {
          actionResponse = new JSONObject(requestJson);
          Range2 first = (Range2) ranges.get(0);
          JSONArray rowDetails = WorkbookActionUtil.getRowDetails(sheet, first.getStartRow(), first.getEndRow());
          mergeArrayInto(metaJson, sheet.getName(), rowDetails);
          break;
        }
        case 122:
        case 124:
          actionResponse = new JSONObject(requestJson);
          columnWidths = buildValueArray(ranges);
          break;
        case 137:
        // A range name is resolved relative to the first range's top-left cell. Coordinates are
        // sent only when both ends of the result are neither deleted nor out of range; otherwise
        // the object carries just name, formula and index.
        case 138: {
          NamedFormulaRange namedRange = workbook.getNamedRange(requestJson.getString("nor"));
          boolean isRange = namedRange.isRange();
          Range2 resolved;
          if (isRange) {
            Range2 first = (Range2) ranges.get(0);
            resolved = NamedFormulaRange.resolveRange(namedRange, sheet, first.getStartRow(), first.getStartCol());
          } else {
            resolved = null;
          }
          if (resolved != null && !resolved.getStartReference().isDeleted() && !resolved.getStartReference().isOutOfRange()
              && !resolved.getEndReference().isDeleted() && !resolved.getEndReference().isOutOfRange()) {
            actionResponse = buildFormulaObject(requestJson.getInt("a"), namedRange.getName(), requestJson.getString("v"),
                isRange, workbook.getNamedRanges().indexOf(namedRange), null, resolved.getSheet().getName(),
                resolved.getSheet().getSheetKey(), resolved.getStartRow(), resolved.getStartCol(), resolved.getEndRow(),
                resolved.getEndCol());
            break;
          }
          actionResponse = buildFormulaObject(requestJson.getInt("a"), namedRange.getName(), requestJson.getString("v"),
              isRange, workbook.getNamedRanges().indexOf(namedRange), null, null, null, null, null, null, null);
          break;
        }
        // For action 139, buildFormulaObject takes the current named-range count as "cnt" and
        // skips formula and coordinates.
        case 139:
          actionResponse = buildFormulaObject(requestJson.getInt("a"), requestJson.getString("nor"), null, null,
              requestJson.getInt("pos"), workbook.getNamedRanges().size(), null, null, null, null, null, null);
          break;
        case 640:
          // Only a form column deletion ("frmcoldel" true) gets a base response and widths;
          // otherwise nothing is added.
          if (requestJson.has("frmcoldel") && requestJson.getBoolean("frmcoldel")) {
            (baseResponse = copyBaseResponse(requestJson)).put("frmcoldel", requestJson.getBoolean("frmcoldel"));
            columnWidths = buildValueArray(ranges);
          }
          break;
        case 641:
          baseResponse = copyBaseResponse(requestJson);
          break;
        case 642:
          actionResponse = new JSONObject(requestJson);
          break;
        case 680:
        // Identity and timing keys are removed from the echo; pivot ranges are added only for
        // recompute, undo or redo. Action 681 also sends field details. When the pivot went to a
        // new sheet, tab info goes under "104" and no widths are sent.
        case 681: {
          actionResponse = new JSONObject(requestJson);
          PivotTable table = workbook.getPivotTable(requestJson.getString("id"));
          actionResponse.put("pb", table.joinDataRanges());
          actionResponse.remove("aid");
          actionResponse.remove("sn");
          actionResponse.remove("ssn");
          actionResponse.remove("un");
          actionResponse.remove("ts");
          if (requestJson.has("ifrec") || requestJson.has("fromundo") || requestJson.has("fromredo")) {
            try {
              PivotUtil.putPivotRanges(table, actionResponse);
            } catch (Exception e) {
              LOGGER.log(Level.WARNING, "Exception while getting sheet", e);
            }
          }
          if (action == 681) {
            JSONObject fieldDetails = table.getFieldDetails();
            actionResponse.put("pfd", fieldDetails.get("pfd"));
            actionResponse.put("psd", fieldDetails.get("psd"));
          }
          if (!requestJson.has(String.valueOf(164)) && !requestJson.has(String.valueOf(163))
              && requestJson.getBoolean("ins")) {
            JSONObject sheetInfo = new JSONObject();
            addSheetInfo(sheetInfo);
            actionResponse.put(String.valueOf(104), sheetInfo);
            break;
          }
          columnWidths = buildValueArray(ranges);
          break;
        }
        case 682: {
          actionResponse = new JSONObject(requestJson);
          JSONObject pivotDetails = PivotUtil.getPivotJson(workbook, requestJson.getString("id"));
          if (pivotDetails != null) {
            actionResponse.put("pd", pivotDetails);
          }
          break;
        }
        case 683:
          if (requestJson.has(String.valueOf(163))) {
            columnWidths = buildValueArray(ranges);
          }
          break;
        case 684: {
          // The field is looked up once and then used for both the selection flag and the display
          // limit.
          PivotField field = workbook.getPivotTable(requestJson.getString("id"))
              .findField(requestJson.getString("pft"), requestJson.getInt("hidx"));
          (actionResponse = new JSONObject()).put("a", action);
          actionResponse.put("id", requestJson.getString("id"));
          actionResponse.put("pft", requestJson.getString("pft"));
          boolean allSelected = true;
          for (PivotItemOptions item : field.layoutInfo().getItems().values()) {
            if (!item.isSelected()) {
              allSelected = false;
            }
          }
          actionResponse.put("hidx", requestJson.getInt("hidx"));
          actionResponse.put("sa", allSelected);
          JSONObject pivotDetails = PivotUtil.getPivotJson(workbook, requestJson.getString("id"));
          if (pivotDetails != null) {
            actionResponse.put("pd", pivotDetails);
          }
          // The count is the field's display limit when limiting is enabled, else 0.
          int count = field.layoutInfo().getLimit().isEnabled() ? field.layoutInfo().getLimit().displayLimit() : 0;
          actionResponse.put("count", count);
          break;
        }
        case 691: {
          actionResponse = new JSONObject(requestJson);
          workbook.getPivotTable(requestJson.getString("id"));
          // With "is_cc" set, auto-filter details are read from the destination sheet for the
          // first range's bounds.
          if (requestJson.getBoolean("is_cc")) {
            Range2 first = (Range2) ranges.get(0);
            actionResponse.put("af", WorkbookActionUtil.getAutoFilterDetails(destSheet, first.getStartRow(),
                first.getStartCol(), first.getEndRow(), first.getEndCol()));
          }
          break;
        }
        case 692:
        case 693:
          actionResponse = new JSONObject(requestJson);
          break;
        case 777:
        case 778:
        case 779:
          actionResponse = new JSONObject(requestJson);
          break;
        default:
          break;
      }
    }
    // Some action codes count as value changes whatever the request flags say, so cell contents
    // are sent for them.
    if (requestJson != null && isValueChangeAction(action)) {
      isValueChange = true;
    }
  }

  /**
   * Return includes the actual response data as a JSON object
   */
  public JSONObject buildResponse(WorkbookContainer container, HexConverter hexConverter) {
    // Passed to addCellsToObject for each set of cells; values stay at -1 here.
    int[] mobileViewPort = new int[]{-1, -1};
    JSONObject json = new JSONObject();
    if (requestJson != null) {
      requestJson.has("fromundo");
    }
    // Undo and redo are detected by the presence of the keys, not their values.
    boolean isUndoAction = requestJson != null && (requestJson.has("fromundo") || requestJson.has("fromredo"));
    // Key "43" is written as false first; it is present in every reply built here.
    json.put(Integer.toString(43), false);
    // Actions 207 and 776 get a minimal reply holding only the action code and "DU".
    if (this.action == 207 || this.action == 776) {
      json.put("a", this.action);
      json.put("DU", true);
      return json;
    }
    if (this.action == 255 || this.action == 256) {
      if (this.requestJson.has("nom")) {
        json.put("nom", this.requestJson.getInt("nom"));
      }
      if (this.requestJson.has("ma")) {
        json.put("ma", this.requestJson.getInt("ma"));
      }
      if (this.requestJson.has("nore")) {
        json.put("nore", this.requestJson.getInt("nore"));
      }
    }
    // A web data deletion is flagged so the client can drop its copy.
    if (this.action == 221 && this.requestJson.has("mode") && this.requestJson.getString("mode").equals("delete")) {
      json.put("webdatadeleted", true);
    }
    if (this.macroResult != null && (this.action == 185 || this.action == 184 || this.action == 180 || this.action == 191
        || this.action == 192)) {
      json.put("macroresponse", this.macroResult.getMacroResponse().toString());
    }
    if (this.action == 775 || this.action == 777 || this.action == 778 || this.action == 779) {
      json.put("a", this.action);
    }
    // Requests carrying an action id get it back as "xaid" (plus the action code when "163" is
    // true); replies to requests without one are marked "DU".
    if (requestJson != null && requestJson.has("aid")) {
      json.put("xaid", requestJson.getInt("aid"));
      if (requestJson.has(String.valueOf(163)) && requestJson.getBoolean(String.valueOf(163))) {
        json.put("a", requestJson.getInt("a"));
      }
    } else {
      json.put("DU", true);
    }
    // Worked example: an instance made by the message-only constructor has no request and isBulk
    // false, so the reply is {"43":false,"DU":true,"rt":true}. The rest of the method runs only
    // for bulk replies whose request lacks "is_rt".
    if (!isBulk || (requestJson != null && requestJson.has("is_rt"))) {
      json.put("rt", true);
      return json;
    }

    if (isBulk && sheet != null) {
      json.put("sn", sheet.getName());
    }

    // Undo and redo send the filter state of the request's sheet under key "265" and the "ur"
    // flag.
    if (requestJson != null && (requestJson.has("fromundo") || requestJson.has("fromredo"))) {
      json.put(String.valueOf(265), ClientUtils.getFilterDetails(workbook.getSheetByKey(RangeJsonUtil.getSheetName(requestJson))));
      json.put("ur", true);
    }
    if (null != filterBean && (null != requestJson)) {
      if (requestJson.getInt("a") == 53) {
        workbook.getSheetByKey(RangeJsonUtil.getSourceSheetName(requestJson)).getSheetKey();
        throw null;
      }
      // Bulk replies with a filter bean include its client info under key "266".
      if (isBulk) {
        JSONObject jsonFilter = filterBean.getClientInfo();
        json.put(String.valueOf(266), jsonFilter);
      }
    }
    // "rt" from the request chooses a reply without the cell arrays below; some actions force it
    // on.
    boolean rt = requestJson != null && requestJson.has("rt") ? requestJson.getBoolean("rt") : false;
    if (!isBulk) {
      if (rangeJson != null && !rangeJson.isEmpty()) {
        Iterator refItr = RangeJsonUtil.getCellRanges(rangeJson, false).iterator();
        if (refItr.hasNext()) {
          app.sheet.CellRange ref = (app.sheet.CellRange) refItr.next();
          workbook.getSheetByKey(ref.getSheetName());
          ref.getStartRow();
          ref.getStartRow();
          ref.getEndRow();
          ref.getEndCol();
          throw null;
        }
      }
      if (this.action == 123 || this.action == 124) {
        throw null;
      }
      if (this.action != 777 && this.action != 778 && this.action != 779) {
        if (this.action == 641 && requestJson.has("frsn")) {
          requestJson.getString("frsn");
          throw null;
        }
        // Action 1633 with more than one selected report also skips the cell arrays.
        if (this.action == 1633 && requestJson.getJSONArray("selectedReport").length() > 1) {
          rt = true;
        }
      } else {
        // Actions 777-779 echo their code and skip the cell arrays.
        json.put("a", this.action);
        rt = true;
      }
    }

    // This local object, not the field, is passed to processActionObject and emitted under key
    // "10".
    JSONObject metaJson = new JSONObject(this.metaJson);
    // Any prepared workbook-level action is appended to "wla" after request-only keys are removed;
    // clearing isClientAction here keeps processActionObject from echoing the same request again.
    if (this.actionResponse != null) {
      JSONArray workbookActionsArray = null;
      if (json.has("wla")) {
        workbookActionsArray = json.getJSONArray("wla");
      }
      if (workbookActionsArray == null) {
        workbookActionsArray = new JSONArray();
        json.put("wla", workbookActionsArray);
      }
      if (actionResponse.has("workBookActionsArray")) {
        JSONArray innerArray = actionResponse.getJSONArray("workBookActionsArray");
        for (int i = 0; i < innerArray.length(); i++) {
          workbookActionsArray.put(AC_REMOVE_ALL((JSONObject) innerArray.get(i)));
        }
      } else {
        workbookActionsArray.put(AC_REMOVE_ALL(this.actionResponse));
      }
      this.isClientAction = false;
    }

    // The chart section runs when cell arrays are wanted, and always for undo and redo.
    if (requestJson != null && (!rt || requestJson.has("fromundo") || requestJson.has("fromredo"))) {
      JSONArray objectArrayForCC = new JSONArray();
      JSONObject jsonObj1 = new JSONObject();
      int action = this.action;

      // Each sheet listed in affectedCharts gets an array in jsonObj1, sent as "osc". During an
      // undo of action 73 or 75 that names a chart, only that chart passes the filter below.
      if (this.affectedCharts != null && !this.affectedCharts.isEmpty()) {
        Iterator sheets = this.affectedCharts.keys();
        new JSONArray();
        while (sheets.hasNext()) {
          String sheetName = (String) sheets.next();
          JSONArray chartsArray = affectedCharts.getJSONArray(sheetName);
          JSONArray updatedChartArr = new JSONArray();
          if (chartsArray != null && !chartsArray.isEmpty()) {
            int numOfCharts = chartsArray.length();
            for (int j = 0; j < numOfCharts; j++) {
              Chart chartObj = workbook.getChart(sheetName, chartsArray.getString(j));
              if (chartObj != null && (!isUndoAction || !requestJson.has("chartId") || (requestJson.getString("chartId")
                  .equals(chartObj.getChartId()) || requestJson.getInt("a") != 75 && requestJson.getInt("a") != 73))) {
                if (requestJson != null && requestJson.has("isReadChartOptions")) {
                  requestJson.getBoolean("isReadChartOptions");
                }
                if (requestJson != null && requestJson.has("subAction")) {
                  requestJson.getInt("subAction");
                }
                if (requestJson != null && requestJson.has("value")) {
                  requestJson.getString("value");
                }
              }
            }
          }
          jsonObj1.put(sheetName, updatedChartArr);
        }
      }
      // Chart ids and their sheet keys are paired by index, so "sheetChartId" must be at least as
      // long as "chartIdArr".
      if (action == 683 && requestJson.has("chartIdArr") && requestJson.getJSONArray("chartIdArr").length() > 0) {
        JSONArray charts = requestJson.getJSONArray("chartIdArr");
        JSONArray asns = requestJson.getJSONArray("sheetChartId");
        for (int i = 0; i < charts.length(); i++) {
          String charId = (String) charts.get(i);
          String sheetName = (String) asns.get(i);
          JSONObject charArr = new JSONObject();
          charArr.put("asn", sheetName);
          charArr.put("id", charId);
          objectArrayForCC.put(charArr);
        }
      }
      if (action == 100) {
        JSONArray ids = requestJson.getJSONArray("chartIdArr");
        for (int i = 0; i < ids.length(); i++) {
          JSONObject chartIdObject = (JSONObject) ids.get(i);
          JSONObject jobj1 = new JSONObject();
          jobj1.put("asn", chartIdObject.get("sheetName"));
          jobj1.put("id", chartIdObject.get("chartId"));
          objectArrayForCC.put(jobj1);
        }
      }
      // For action 73 the new chart id "ncid" is preferred over "chartId"; the action sheet must
      // be set here.
      if (action == 73) {
        JSONObject jsonObjC = new JSONObject();
        String chartIdid = requestJson.has("ncid") ? requestJson.getString("ncid") : requestJson.getString("chartId");
        jsonObjC.put("asn", sheet.getSheetKey());
        jsonObjC.put("id", chartIdid);
        objectArrayForCC.put(jsonObjC);
      }

      if (macroResult != null) {
        for (int i = 0; i < macroResult.getChartList().length(); i++) {
          objectArrayForCC.put(macroResult.getChartList().get(i));
        }
      }
      if (!objectArrayForCC.isEmpty() || !jsonObj1.isEmpty()) {
        int chartAction;
        boolean dynamicFlag;
        // Operator precedence makes this (not 683 and not 100) or empty list, so "chartIdArr" is
        // read only for 683 and 100. Example: action 683 with two chart ids sends "a" 73 with
        // "dpc" true.
        if (action != 683 && action != 100 || requestJson.getJSONArray("chartIdArr").length() <= 0) {
          chartAction = action;
          dynamicFlag = false;
        } else {
          chartAction = 73;
          dynamicFlag = true;
        }
        // Undoing a pivot action (680) reports its charts as action 75 with "dpc" true.
        if (isUndoAction && action == 680) {
          chartAction = 75;
          dynamicFlag = true;
        }
        JSONObject objChart = new JSONObject();
        objChart.put("a", dynamicFlag ? chartAction : action);
        objChart.put("iura", isUndoAction);
        objChart.put("dpc", dynamicFlag);
        objChart.put("chartdetails", objectArrayForCC);
        objChart.put("osc", jsonObj1);
        json.put(String.valueOf(70), objChart);
      }
    }

    // The cell arrays are created empty first so the helpers can append to them by key; empty ones
    // are removed near the end.
    if (!rt) {
      json.put(String.valueOf(49), new JSONArray());
      json.put(String.valueOf(46), new JSONArray());
      json.put(String.valueOf(64), new JSONArray());
      json.put(String.valueOf(31), new JSONArray());
      json.put(String.valueOf(61), new JSONArray());
      json.put(String.valueOf(36), new JSONArray());
      json.put(String.valueOf(41), new JSONArray());
      json.put("c_f", new JSONArray());

      // Cells of every selected range are sent first; addRangeCells does nothing unless a
      // selection or value change is flagged.
      for (Range2 cRange : (List<Range2>) selectedRanges) {
        addRangeCells(json, hexConverter, cRange, container);
      }

      // Cells changed by a macro and pending cells are sent with the "m" mark, while the action's
      // own cells in cellSet go out unmarked.
      HashSet changedCells = new HashSet<>();
      if (macroResult != null) {
        macroResult.collectChanges();
        // add changed cells to be returned from macro actions
        changedCells.addAll(this.macroResult.getChangedCells());
      }
      if (pendingCells != null && !pendingCells.isEmpty()) {
        changedCells.addAll(pendingCells);
      }
      if (cellSet != null && !cellSet.isEmpty()) {
        addCellsToObject(json, cellSet, false, hexConverter, mobileViewPort, container);
      }

      if (!changedCells.isEmpty()) {
        // Changed cells force a value-change reply, which also affects the later range and
        // conditional-format steps.
        this.isValueChange = true;
        addCellsToObject(json, changedCells, true, hexConverter, mobileViewPort, container);
      }

      if (requestJson != null) {
        // The cell-level action is echoed under "46", and isClientAction is cleared so
        // processActionObject does not add the request again.
        if (this.baseResponse != null) {
          json.getJSONArray(String.valueOf(46)).put(AC_REMOVE_ALL(this.baseResponse));
          isClientAction = false;
        }
        // The main request is processed with usePageRanges false, so its flags are not re-read.
        processActionObject(json, requestJson, hexConverter, false, metaJson, container);
      }
      if (macroResult != null) {
        ArrayList actionArray = macroResult.getActionList();
        if (actionArray != null && !actionArray.isEmpty()) {
          int alen = actionArray.size();
          for (int i = 0; i < alen; i++) {
            // Each macro action is processed with usePageRanges true, so processActionObject
            // re-reads the flags from that action; after the loop the flags reflect the last
            // action.
            processActionObject(json, (JSONObject) actionArray.get(i), hexConverter, true, metaJson, container);
          }
        }

        if (!extraObjects.isEmpty()) {
          json.getJSONArray(String.valueOf(46));
          Iterator e = extraObjects.iterator();
          if (e.hasNext()) {
            JSONObject obj = (JSONObject) e.next();
            obj.getInt("sr");
            obj.getInt("sc");
            workbook.getSheetByKey(obj.getString("asn"));
            throw null;
          }
        }

        ArrayList columnChanges = macroResult.getColumnChanges();
        if (!columnChanges.isEmpty()) {
          json.getJSONArray(String.valueOf(41));
          if (columnChanges.size() > 0) {
            throw null;
          }
        }

        // The first new sheet from a macro carries a fresh SHEETNAMES list; the others are added
        // unchanged.
        if (macroResult.getNewSheets() != null && !macroResult.getNewSheets().isEmpty()) {
          JSONArray workbookActionsArray = null;
          if (json.has("wla")) {
            workbookActionsArray = json.getJSONArray("wla");
          }
          if (workbookActionsArray == null) {
            workbookActionsArray = new JSONArray();
            json.put("wla", workbookActionsArray);
          }
          for (int i = 0; i < macroResult.getNewSheets().size(); i++) {
            if (i == 0) {
              JSONObject newSheetInfo = (JSONObject) macroResult.getNewSheets().get(i);
              newSheetInfo.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
              workbookActionsArray.put(newSheetInfo);
            } else {
              workbookActionsArray.put((JSON) macroResult.getNewSheets().get(i));
            }
          }
        }

        if (!macroResult.getChartResponse().isEmpty()) {
          json.put(String.valueOf(126), macroResult.getChartResponse());
        }
        if (macroResult.getBackendRanges() != null) {
          json.put(String.valueOf(80), macroResult.getBackendRanges());
        }
        // The named-range responses gathered during construction are handed to the macro result as
        // well.
        macroResult.setResults(namedRangeResponses);
      }
      if (this.dvMessage != null) {
        json.put("dv_error", this.dvMessage);
      }

      // conditional formattings
      try {
        JSONArray cfArray = json.getJSONArray("c_f");
        if (sheet != null && (this.isValueChange || this.isSelectionChange || this.action == 781 || this.action == 780
            || this.action == 752 || this.action == 238 || this.action == 239 || this.action == 753 || this.action == 240)) {
          if (this.action == 781 || this.action == 780 || this.action == 752 || this.action == 238) {
            cfArray.put(true);
          }
          if (requestJson.has("cstylejson")) {
            JSONObject conditionalStyleJson = requestJson.getJSONObject("cstylejson");
            List<Range2> clearRanges;
            if (conditionalStyleJson.has("clearranges")) {
              clearRanges = ConditionFormatUtils.createConditionalStyleRanges(sheet, conditionalStyleJson.getString("clearranges"));
              boolean selectionChange = isSelectionChange;
              isSelectionChange = true;
              for (Range2 selectedRange : clearRanges) {
                JSONArray rangeList = buildRangeArray(hexConverter, selectedRange.getSheet().getSheetKey(),
                    selectedRange.getStartRow(), selectedRange.getStartCol(), selectedRange.getEndRow(), selectedRange.getEndCol());
                for (int j = 0; j < rangeList.length(); j++) {
                  JSONObject range = (JSONObject) rangeList.get(j);
                  buildCellDetails(json, sheet, range.getInt("sr"), range.getInt("sc"), range.getInt("er"), range.getInt("ec"), container);
                  JSONObject csRangeJson = buildClearIconEntry(range.getInt("sr"), range.getInt("sc"), range.getInt("er"), range.getInt("ec"));
                  json.getJSONArray("c_f").put(csRangeJson);
                }
              }
              isSelectionChange = selectionChange;
            } else {
              clearRanges = null;
            }
            List affectedRanges = new ArrayList<>();
            if (clearRanges != null) {
              affectedRanges.addAll(clearRanges);
            }
            String mergedRangeStr = conditionalStyleJson.getString("datarange");
            affectedRanges.addAll(ConditionFormatUtils.createConditionalStyleRanges(sheet, mergedRangeStr));
            new ArrayList<>();
            throw null;
          }
          if (this.action == 754) {
            for (Range2 selectedRange : (List<Range2>) RangeJsonUtil.getWorkbookRanges(workbook, json, true)) {
              JSONArray rangeArray1 = buildRangeArray(hexConverter, selectedRange.getSheet().getSheetKey(),
                  selectedRange.getStartRow(), selectedRange.getStartCol(), selectedRange.getEndRow(), selectedRange.getEndCol());
              for (int j = 0; j < rangeArray1.length(); j++) {
                JSONObject range = (JSONObject) rangeArray1.get(j);
                JSONObject csRangeJson1 = buildClearIconEntry(range.getInt("sr"), range.getInt("sc"), range.getInt("er"), range.getInt("ec"));
                json.getJSONArray("c_f").put(csRangeJson1);
              }
            }
          }
          throw null;
        }
        if (!cfArray.isEmpty()) {
          json.put("c_f", cfArray);
        }
      } catch (ConditionalStyleResponse.ConditionalStyleTimeoutException sce) {
        json.put("c_f", "cfRespTimeoutError");
      }

      // remove the empty features
      if (json.getJSONArray(String.valueOf(49)).isEmpty()) {
        json.remove(String.valueOf(49));
      }
      if (json.getJSONArray(String.valueOf(64)).isEmpty()) {
        json.remove(String.valueOf(64));
      }
      if (json.getJSONArray(String.valueOf(31)).isEmpty()) {
        json.remove(String.valueOf(31));
      }
      if (json.getJSONArray(String.valueOf(61)).isEmpty()) {
        json.remove(String.valueOf(61));
      }
      if (json.getJSONArray(String.valueOf(46)).isEmpty()) {
        json.remove(String.valueOf(46));
      }
      if (json.getJSONArray(String.valueOf(41)).isEmpty()) {
        json.remove(String.valueOf(41));
      }
      if (json.getJSONArray(String.valueOf(36)).isEmpty()) {
        json.remove(String.valueOf(36));
      }
      // optJSONArray is used because "c_f" may now hold the timeout string instead of an array.
      JSONArray cfResult = json.optJSONArray("c_f");
      if (cfResult != null && cfResult.isEmpty()) {
        json.remove("c_f");
      }

      // A pivot action with "idp" set sends no merge, style or border arrays.
      if (this.action == 680 && requestJson.has("idp") && requestJson.getBoolean("idp")) {
        json.remove(String.valueOf(61));
        json.remove(String.valueOf(64));
        json.remove(String.valueOf(36));
      }
    }

    if (namedRangeResponses != null && !namedRangeResponses.isEmpty()) {
      json.put(String.valueOf(67), namedRangeResponses);
    }

    // For bulk replies the precomputed widths replace whatever array sits under key "41".
    if (this.isBulk) {
      if (arrayDetails != null) {
        json.put("ARRAYDETAILS", arrayDetails);
      }
      if (columnWidths != null && !columnWidths.isEmpty()) {
        json.put(String.valueOf(41), columnWidths);
      }
    }
    if (!metaJson.isEmpty() && isBulk) {
      json.put(String.valueOf(10), metaJson);
    }

    // send request details for API response
    if (requestJson != null) {
      // Request and transaction ids are echoed so API callers can match the reply to their
      // request.
      if (requestJson.has("rsid")) {
        json.put("rsid", requestJson.getString("rsid"));
      }
      if (requestJson.has("utid")) {
        json.put("utid", requestJson.getString("utid"));
      }
    }

    // When no range description exists, action 255 reports an image count of "0".
    if (rangeJson != null && !rangeJson.isEmpty()) {
      json.put(String.valueOf(95), rangeJson);
    } else if (this.action == 255) {
      (imageJson = new JSONObject()).put(String.valueOf(255), "0");
    }
    if (this.action == 256) {
      imageJson = new JSONObject();
      // The count for action 256 is the number of distinct changed cells, 0 when none were given.
      int rowCount = cellSet == null ? 0 : cellSet.size();
      imageJson.put(String.valueOf(256), "" + rowCount);
    }
    if (imageJson != null && !imageJson.isEmpty()) {
      json.put("im", imageJson);
    }
    // put ui-actions to be processed
    if (macroResult != null) {
      JSONArray ouiactions = macroResult.getUiActions();
      if (!ouiactions.isEmpty()) {
        json.put(String.valueOf(107), ouiactions);
      }
      if (macroResult.getMessage() != null) {
        json.put("me", macroResult.getMessage());
      }
    }

    // mark for rebuilding addr - send the request itself
    if (requestJson != null && !isUndoAction && requestJson.has("is_ra") && requestJson.getBoolean("is_ra")) {
      json.put(String.valueOf(129), requestJson);
    }

    // Written last, so this value replaces any earlier "rt" put in the reply.
    json.put("rt", rt);
    if (extraJson != null) {
      json.put(String.valueOf(11), extraJson);
    }
    if (this.action == 52) {
      json.put("a", this.action);
    }
    return json;
  }

  /**
   * Builds [sheetId, optionFlag?, extra], where optionFlag is left out when it is -1 and the extra
   * is the link for actions 137/138 or the style for 139. Example: action 139, flag -1, style 4
   * gives [sheetId, 4].
   */
  public static JSONArray buildActionArray(int action, String sheetId, JSONObject link, int optionFlag, Integer style) {
    JSONArray jarr = new JSONArray();
    jarr.put(sheetId);
    if (optionFlag != -1) {
      jarr.put(optionFlag);
    }
    switch (action) {
      case 137:
      case 138: {
        jarr.put(link);
        return jarr;
      }
      case 139: {
        jarr.put(style);
        return jarr;
      }
      default:
        return jarr;
    }
  }

  /**
   * Action 139 gets "cnt" (the old count) in place of formula, range flag and coordinates; for
   * other actions the coordinates and sheet identity are added only when sheetName is non-null.
   */
  public static JSONObject buildFormulaObject(
      int action, String name,
      String formula, Boolean isRange,
      int indexInRefAsTabStartsfromZero,
      Integer oldRefSize, String sheetName,
      String sheetKey, Integer startRow,
      Integer startCol, Integer endRow,
      Integer endCol) {
    JSONObject fobject = new JSONObject();
    fobject.put("a", action);
    fobject.put("n", name);
    fobject.put("pos", indexInRefAsTabStartsfromZero);
    if (action != 139) {
      fobject.put("v", formula);
      fobject.put("is_r", isRange);
      if (sheetName != null) {
        fobject.put("sr", startRow);
        fobject.put("sc", startCol);
        fobject.put("er", endRow);
        fobject.put("ec", endCol);
        fobject.put("sn", sheetName);
        fobject.put("asn", sheetKey);
      }
      return fobject;
    }
    fobject.put("cnt", oldRefSize);
    return fobject;
  }

  /**
   * Returns the ancestors of the style, root first, without the style itself, with Default at the
   * front. The set stops cycles and a missing parent ends the walk. Example: A with parent B whose
   * parent is Default gives [Default, B]; Default is not added twice because it is already in the
   * set.
   */
  public static List getStyleChain(CellStyle2 cellstyle, Workbook workbook) {
    LinkedList chainedCellStyle = new LinkedList<>();
    Set cellStyleSet = new HashSet<>();

    cellStyleSet.add(cellstyle.getStyleName());

    while (cellstyle.getParentStyleName() != null && !cellStyleSet.contains(cellstyle.getParentStyleName())) {
      String parentCellStyleName = cellstyle.getParentStyleName();
      CellStyle2 parentCellStyle = workbook.getCellStyle(parentCellStyleName);
      if (parentCellStyle == null) {
        break;
      }
      chainedCellStyle.addFirst(parentCellStyle);
      cellStyleSet.add(parentCellStyleName);
      cellstyle = parentCellStyle;
    }

    if (!cellStyleSet.contains("Default")) {
      CellStyle2 defaultStyle = workbook.getCellStyle("Default");
      if (defaultStyle != null) {
        chainedCellStyle.addFirst(defaultStyle);
      }
    }
    return chainedCellStyle;
  }

  // This function is used to get the value of color in color-index format, which is used in native client application
  public static Integer colorToIndex(String colorCode) {
    if (colorCode != null) {
      switch (colorCode) {
        case "#000000":
          return 1;
        case "#0000ff":
          return 2;
        case "#00ff00":
          return 4;
        case "#00ffff":
          return 3;
        case "#ff0000":
          return 6;
        case "#ff00ff":
          return 5;
        case "#ffff00":
          return 8;
        case "#ffffff":
          return 7;
        default:
          break;
      }
    }
    return null;
  }

  /**
   * Hidden sheets are skipped; each visible sheet gets name, label, tab style, position and the
   * full sheet list.
   */
  private JSONArray buildSheetInfos(JSONArray newSheets) {
    JSONArray psns = new JSONArray();
    for (int i = 0; i < newSheets.length(); i++) {
      String sheetName = newSheets.getString(i);
      if (!workbook.getSheet(sheetName).isHidden()) {
        JSONObject sheetInfoJSON = new JSONObject();
        sheetInfoJSON.put("sn", sheetName);
        sheetInfoJSON.put("cn", workbook.getSheet(sheetName).getSheetLabel());
        sheetInfoJSON.put("stbc", workbook.getSheet(sheetName).getTabStyle().getStyleName());
        sheetInfoJSON.put("pos", workbook.getSheetPosition(sheetName));
        sheetInfoJSON.put("SHEETNAMES", SheetUtils.getSheetInfo(workbook));
        psns.put(sheetInfoJSON);
      }
    }
    return psns;
  }

  /**
   * The area is widened one row up and one column left, clamped at 0, so the neighbours' right and
   * bottom borders, which form the area's top and left edges, are included. Example: sr 0, sc 3
   * gives rows from 0 and columns from 2.
   */
  public static void appendCellBorders(Worksheet mSheet, int sr, int sc, int er, int ec, JSONArray array) {
    appendAll(array, buildBorderArray(mSheet, sr > 0 ? sr - 1 : sr, sc > 0 ? sc - 1 : sc, er, ec));
  }

  private static void appendCellFormat(Worksheet mowner, int sr, int sc, int er, int ec, int codeId, String value,
                                       JSONArray array, HexConverter hexConverter) {
    // Code 905 packs both alignments into one integer: the low two bits give the horizontal value
    // and the remaining bits the vertical. Example: "9" gives 9 & 3 = 1 horizontal and 9 >> 2 = 2
    // vertical, each sent as its own run.
    if (codeId == 905) { // Handle Alignment
      String horzAlign = WorkbookActionUtil.getAlignmentName(Integer.valueOf(value).intValue() & 3);
      String vertAlign = WorkbookActionUtil.toVerticalAlignName(Integer.valueOf(value).intValue() >> 2);
      String[] pairs = WorkbookActionUtil.getStyleKeyPair(6);
      appendFormatRanges(mowner, sr, sc, er, ec, 6, horzAlign, array, hexConverter, pairs[0], pairs[1]);
      String[] vPairs = WorkbookActionUtil.getStyleKeyPair(5);
      appendFormatRanges(mowner, sr, sc, er, ec, 5, vertAlign, array, hexConverter, vPairs[0], vPairs[1]);
      return;
    }
    String[] pair = WorkbookActionUtil.getStyleKeyPair(codeId);
    appendFormatRanges(mowner, sr, sc, er, ec, codeId, value, array, hexConverter, pair[0], pair[1]);
  }

  private static JSONObject buildValueRange(int action, int sr, int sc, int er, int ec, String value, String sn) {
    JSONObject range = new JSONObject();
    range.put("a", action);
    range.put("sr", sr);
    range.put("sc", sc);
    range.put("er", er);
    range.put("ec", ec);
    range.put("sn", sn);
    range.put("v", value);
    return range;
  }

  /**
   * Wraps one sheet and one range in the request-style "sheetList"/"rangeList" arrays.
   */
  public static JSONObject buildRangeRequest(String sheetName, int row, int col, int eRow, int eCol) {
    JSONObject request = new JSONObject();
    request.put("sheetList", RangeJsonUtil.addSheetName(null, sheetName, true));
    request.put("rangeList", RangeJsonUtil.addRange(null, row, col, eRow, eCol, true));
    return request;
  }

  /**
   * Returns a one-element array holding the given bounds; callers loop over it as if it could hold
   * several parts.
   */
  private static JSONArray buildRangeArray(HexConverter hexConverter, String sheetName, int row, int col, int eRow, int eCol) {
    JSONArray array = new JSONArray();
    JSONObject range = new JSONObject();
    range.put("sr", row);
    range.put("sc", col);
    range.put("er", eRow);
    range.put("ec", eCol);
    array.put(range);
    return array;
  }

  /**
   * Builds the border map of the given area and converts it into border ranges.
   */
  private static JSONArray buildBorderArray(Worksheet wSheet, int sr, int sc, int er, int ec) {
    JSONObject borderJson = new JSONObject();
    JSONObject borderMap = new JSONObject();
    JSONArray brs = new JSONArray();
    GridStore gridStore = new GridStore();
    int rowCount = er - sr + 1;
    int colCount = ec - sc + 1;
    if (rowCount >= 0) {
      rowCount = 0;
    }
    if (colCount >= 0) {
      colCount = 0;
    }
    gridStore.gridBorderLeft = (String[][]) Array.newInstance(String.class, rowCount, colCount);
    gridStore.gridBorderRight = (String[][]) Array.newInstance(String.class, rowCount, colCount);
    gridStore.gridBorderBottom = (String[][]) Array.newInstance(String.class, rowCount, colCount);
    gridStore.gridBorderTop = (String[][]) Array.newInstance(String.class, rowCount, colCount);
    gridStore.rowCount = rowCount;
    // Borders from the edge outside the area are added to borderMap before the cells are scanned.
    CellText.addLeadingBorders(wSheet, borderMap, ec, sr, er);
    for (int rc = sr; rc <= er; rc++) {
      JSONObject rowMap = new JSONObject();
      for (int cc = sc; cc <= ec; cc++) {
        CellLocation cellInfo = wSheet.getCellInfo(rc, cc);
        Cell cell = cellInfo.getCell();
        CellStyle2 cStyle = null;
        Object styleRef = null;
        int rspan;
        int cspan;
        // getMergeSpan returns rows at [0] and columns at [1]; cells without a Row object count as
        // single cells without style.
        if (cell != null) {
          Cell spanCell = cellInfo.getCell();
          cspan = wSheet.getMergeSpan(spanCell)[1];
          rspan = wSheet.getMergeSpan(spanCell)[0];
          String cStyleName = spanCell.getStyleName();
          if (cStyleName != null) {
            cStyle = ((CellImpl) cellInfo.getCell()).getStyleNoClone();
            styleRef = cStyle;
          }
          styleRef = cStyleName;
        } else {
          rspan = 1;
          cspan = 1;
          cStyle = null;
        }
        // Without a cell style name, the column's default style supplies the borders.
        if (styleRef == null) {
          ColumnHeader columnHeader = wSheet.getColumnRange(cc).getColumnHeader();
          if (columnHeader != null && styleRef == null) {
            cStyle = columnHeader.getCellStyle();
          }
        }
        JSONObject cellMap = new JSONObject();
        JSONObject ckCondition = new JSONObject();
        ckCondition.put("startRow", sr);
        ckCondition.put("endRow", er);
        // The computed right and bottom borders are stored in the cell's map as "10" and "8".
        borderJson = CellText.buildCellStyle(cStyle, borderMap, rspan, cspan, rc, cc, false,
            wSheet.getWorkbook().getCellStyle("Default"), borderJson, ckCondition, false);
        if (borderMap.has(String.valueOf(rc))) {
          rowMap = borderMap.getJSONObject(String.valueOf(rc));
        }
        if (rowMap.has(String.valueOf(cc))) {
          cellMap = rowMap.getJSONObject(String.valueOf(cc));
        }
        if (borderJson.has("CELLRIGHTBORDER")) {
          cellMap.put("10", borderJson.getString("CELLRIGHTBORDER"));
        }
        // A merged cell whose right border is missing or transparent borrows it from the last cell
        // the merge covers, else from the left border of the next cell when that cell spans at
        // least as many rows. Example: cc 2 with span 3 checks column 4 and then column 5.
        if ((!borderJson.has("CELLRIGHTBORDER") || borderJson.getString("CELLRIGHTBORDER").contains("transparent"))
            && cspan > 1) {
          int nextCol = cc + cspan;
          CellLocation cSpanInfo = wSheet.getCellInfo(rc, nextCol - 1);
          if (cSpanInfo.getCell() != null) {
            CellStyle2 spanStyle = ((CellImpl) cSpanInfo.getCell()).getStyleNoClone();
            if (spanStyle != null && (spanStyle.getBorder() != null || spanStyle.getBorderRight() != null)) {
              if (spanStyle.getBorder() != null) {
                cellMap.put("10", CellText.toColorCode(spanStyle.getBorder()));
              } else {
                cellMap.put("10", CellText.toColorCode(spanStyle.getBorderRight()));
              }
            }
          }
          if (!cellMap.has("10")) {
            CellLocation nextInfo = wSheet.getCellInfo(rc, nextCol);
            if (nextInfo.getCell() != null) {
              Cell nextCell = nextInfo.getCell();
              if (wSheet.getMergeSpan(nextCell)[0] >= rspan) {
                CellStyle2 spanStyle = ((CellImpl) nextCell).getStyleNoClone();
                if (spanStyle != null && (spanStyle.getBorder() != null || spanStyle.getBorderLeft() != null)) {
                  if (spanStyle.getBorder() != null) {
                    cellMap.put("10", CellText.toColorCode(spanStyle.getBorder()));
                  } else {
                    cellMap.put("10", CellText.toColorCode(spanStyle.getBorderLeft()));
                  }
                }
              }
            }
          }
        }
        if (borderJson.has("CELLBOTTOMBORDER")) {
          cellMap.put("8", borderJson.getString("CELLBOTTOMBORDER"));
        }
        // The same fallback for the bottom edge: the last covered row's bottom border, else the
        // top border of the cell below when it spans at least as many columns.
        if ((!borderJson.has("CELLBOTTOMBORDER") || borderJson.getString("CELLBOTTOMBORDER").contains("transparent"))
            && rspan > 1) {
          int nextRow = rc + rspan;
          CellLocation cSpanInfo = wSheet.getCellInfo(nextRow - 1, cc);
          if (cSpanInfo.getCell() != null) {
            CellStyle2 spanStyle = ((CellImpl) cSpanInfo.getCell()).getStyleNoClone();
            if (spanStyle != null && (spanStyle.getBorder() != null || spanStyle.getBorderBottom() != null)) {
              if (spanStyle.getBorder() != null) {
                cellMap.put("8", CellText.toColorCode(spanStyle.getBorder()));
              } else {
                cellMap.put("8", CellText.toColorCode(spanStyle.getBorderBottom()));
              }
            }
          }
          if (!cellMap.has("8")) {
            CellLocation nextInfo = wSheet.getCellInfo(nextRow, cc);
            if (nextInfo.getCell() != null) {
              Cell nextCell = nextInfo.getCell();
              if (wSheet.getMergeSpan(nextCell)[1] >= cspan) {
                CellStyle2 spanStyle = ((CellImpl) nextCell).getStyleNoClone();
                if (spanStyle != null && (spanStyle.getBorder() != null || spanStyle.getBorderTop() != null)) {
                  if (spanStyle.getBorder() != null) {
                    cellMap.put("8", CellText.toColorCode(spanStyle.getBorder()));
                  } else {
                    cellMap.put("8", CellText.toColorCode(spanStyle.getBorderTop()));
                  }
                }
              }
            }
          }
        }
        // Only cells and rows that have a border are stored, so collectBorderRanges treats missing
        // keys as no border.
        if (cellMap.length() > 0) {
          rowMap.put(String.valueOf(cc), cellMap);
        }
        if (rowMap.length() > 0) {
          borderMap.put(String.valueOf(rc), rowMap);
        }
      }
    }
    CellText.addTrailingBorders(wSheet, borderMap, er, ec);
    return collectBorderRanges(wSheet, borderMap, sr, sc, er, ec, brs);
  }

  public static boolean isInActionGroup(int action) {
    return action == 260 || action == 262 || action == 261 || action == 644 || action == 646 || action == 647
        || action == 645;
  }

  /**
   * True for 31, 608 and 167 through 174; every other action returns false.
   */
  public static boolean isValueChangeAction(int action) {
    if (action != 31 && action != 608) {
      switch (action) {
        case 167:
        case 168:
        case 169:
        case 170:
        case 171:
        case 172:
        case 173:
        case 174:
          break;
        default:
          return false;
      }
    }
    return true;
  }

  /**
   * Each element of toAdd must be a JSON object, since getJSONObject is used.
   */
  private static void appendAll(JSONArray array, JSONArray toAdd) {
    if (!toAdd.isEmpty()) {
      int length = toAdd.length();
      for (int i = 0; i < length; i++) {
        array.put(toAdd.getJSONObject(i));
      }
    }
  }

  /**
   * Merges overlapping or adjacent row ranges having the same value.
   */
  public static JSONArray mergeRanges(JSONArray array, JSONArray array1) {
    // Both arrays are indexed as one sequence. An unmarked object absorbs each later unmarked
    // object with the same "v" whose rows overlap or touch, and after a merge i2 restarts from i1
    // + 1 so the widened range is checked against the rest again. Absorbed objects are marked and
    // skipped; the inputs are modified.
    if (array != null && !array.isEmpty()) {
      if (array1 != null && !array1.isEmpty()) {
        JSONArray merged = new JSONArray();
        int length = array.length();
        int total = array1.length() + length;
        for (int i1 = 0; i1 < total; i1++) {
          JSONObject jsonObject;
          if (i1 < length) {
            jsonObject = array.getJSONObject(i1);
          } else {
            jsonObject = array1.getJSONObject(i1 - length);
          }
          if (!jsonObject.has("mark") || !jsonObject.getBoolean("mark")) {
            for (int i2 = i1 + 1; i2 < total; i2++) {
              JSONObject other;
              if (i2 < length) {
                other = array.getJSONObject(i2);
              } else {
                other = array1.getJSONObject(i2 - length);
              }
              // Example: {0-4, v 20} and {5-9, v 20} touch because 4 + 1 >= 5, giving {0-9, v 20};
              // a following {10-12, v 30} stays apart because v differs. "v" must be an integer.
              if (!other.has("mark") && jsonObject.getInt("sr") <= other.getInt("er") + 1
                  && jsonObject.getInt("er") + 1 >= other.getInt("sr")
                  && jsonObject.getInt("v") == other.getInt("v")) {
                jsonObject.put("sr", Math.min(jsonObject.getInt("sr"), other.getInt("sr")));
                jsonObject.put("er", Math.max(jsonObject.getInt("er"), other.getInt("er")));
                other.put("mark", Boolean.TRUE);
                i2 = i1;
              }
            }
            jsonObject.remove("mark");
            merged.put(jsonObject);
          }
        }
        return merged;
      }
      // With only one non-empty array, that array is returned unchanged; with both empty or null,
      // array1 is returned.
      return array;
    }
    return array1;
  }

  /**
   * Copies the given json without the request-only keys.
   */
  private static JSONObject AC_REMOVE_ALL(JSONObject object) {
    // The removed keys are the flags read by readRequestFlags plus the request identity keys,
    // "163", "164" and "xversion".
    JSONObject copy = new JSONObject(object);
    copy.remove("zuid");
    copy.remove("rsid");
    copy.remove("ru");
    copy.remove("is_vc");
    copy.remove("is_sc");
    copy.remove("is_calc_rh");
    copy.remove("is_nrc");
    copy.remove("is_ca");
    copy.remove("is_ra");
    copy.remove(String.valueOf(163));
    copy.remove(String.valueOf(164));
    copy.remove("xversion");
    return copy;
  }

  public static JSONArray collectBorderRanges(
      Worksheet sheet, JSONObject borderMap,
      int smallRow, int smallCol,
      int bigRow, int bigCol, JSONArray brs) {

    // Scans the area row by row and keeps a run while the right/bottom pair stays the same. On a
    // change it closes the run's partial first row, its whole middle rows and the part of the
    // current row before the current column, then starts a new run here.
    int row = smallRow;
    int startRow = row;
    int startCol = smallCol;
    String pRight = null;
    String pBottom = null;
    for (; row <= bigRow; row++) {
      new JSONObject();
      for (int col = smallCol; col <= bigCol; col++) {
        String cRight;
        String cBottom;
        if (borderMap.has(String.valueOf(row))) {
          JSONObject rowMap = borderMap.getJSONObject(String.valueOf(row));
          if (rowMap.has(String.valueOf(col))) {
            JSONObject cellMap = rowMap.getJSONObject(String.valueOf(col));
            if (cellMap.has("8")) {
              cBottom = cellMap.getString("8");
            } else {
              cBottom = null;
            }
            if (cellMap.has("10")) {
              cRight = cellMap.getString("10");
            } else {
              cRight = null;
            }
          } else {
            cRight = null;
            cBottom = null;
          }
        } else {
          cRight = null;
          cBottom = null;
        }

        // The first cell only seeds the previous pair; a run without any border is not emitted,
        // and the start simply moves to the current cell.
        if (row != smallRow || col != smallCol) {
          if (pRight != null || pBottom != null) {
            boolean borderChanged = (pRight != null) ? !pRight.equals(cRight) : (cRight != null);
            if (!borderChanged) {
              borderChanged = (pBottom != null) ? !pBottom.equals(cBottom) : (cBottom != null);
            }
            if (!borderChanged) {
              continue;
            }
            if (row > startRow) {
              if (startCol > smallCol) {
                addBorderEntry(startRow, startCol, startRow, bigCol, pRight, pBottom, brs);
                startRow++;
                startCol = smallCol;
              }
              if (startRow < row) {
                addBorderEntry(startRow, startCol, row - 1, bigCol, pRight, pBottom, brs);
                startRow = row;
              }
            }
            if (col > smallCol) {
              int prevCol = col - 1;
              if (startCol > prevCol) {
                startCol = prevCol;
              }
              // The closed part of the current row ends one row before the row after the current
              // cell's row span, so a run next to a merged cell covers the merge's height.
              addBorderEntry(startRow, startCol,
                  sheet.getCellInfo(sheet.getCellInfo(row, col).getRowSpan() + row, col).getRowIndex() - 1, prevCol,
                  pRight, pBottom, brs);
            }
          }
          startRow = row;
          startCol = col;
        }
        pRight = cRight;
        pBottom = cBottom;
      }
    }

    // After the scan, the open run is closed the same way: its partial first row, then the full
    // rows down to bigRow.
    if (startCol > smallCol) {
      addBorderEntry(startRow, startCol, startRow, bigCol, pRight, pBottom, brs);
      startRow++;
      startCol = smallCol;
    }
    if (startRow <= bigRow) {
      addBorderEntry(startRow, startCol, bigRow, bigCol, pRight, pBottom, brs);
    }

    // When nothing was added and brs started empty, one entry with null borders covers the whole
    // area, so the client still gets the area cleared.
    if (brs.isEmpty()) {
      brs.put(buildCellEntry(smallRow, smallCol, bigRow, bigCol, null, null));
    }
    return brs;
  }

  public static void addBorderEntry(int sRow, int sCol, int eRow, int eCol, String pRight, String pBottom,
                                    JSONArray bArr) {
    // Runs without a border are not sent; colors pass through CellText.toColorCode.
    if (pBottom == null && pRight == null) {
      return;
    }
    bArr.put(buildCellEntry(sRow, sCol, eRow, eCol, CellText.toColorCode(pRight), CellText.toColorCode(pBottom)));
  }

  /**
   * Walks the area row by row and cell by cell, stepping by row span and column span. It emits
   * style runs into "64", non-empty cells into "49" and, for value changes, runs of empty cells
   * into "61"; borders go into "36" when the selection changed.
   */
  private void buildCellDetails(JSONObject json, Worksheet cSheet,
                                int row, int col, int rgBRow, int rgBCol, WorkbookContainer container) {
    JSONArray mergeArray = json.getJSONArray(String.valueOf(61));
    JSONArray cellsArray = json.getJSONArray(String.valueOf(49));
    if (row <= rgBRow || col <= rgBCol) {
      int startCol = col;
      int startRow = row;
      int mergedRowStart = -1;
      int mergedColStart = -1;
      CellStyle2 cStyle = null;
      for (int r = startRow; r <= rgBRow; r++) {
        RowPlacement rowCache = cSheet.getRowRange(r);
        // A row with no Row object has no cells: it closes any open style run and, for value
        // changes, opens a run of empty cells if none is open.
        if (rowCache.getRow() == null) {
          if (cStyle != null) {
            addStyleRange(json, cSheet, startRow, startCol, r - 1, rgBCol, cStyle);
            startRow = r;
            cStyle = null;
          }
          if (this.isValueChange && mergedRowStart == -1) {
            mergedColStart = col;
            mergedRowStart = r;
          }
        } else {
          int rowIndex = rowCache.getStartRow();
          int rsc = rowCache.getRowSpan();
          int csc;
          // csc is decremented at the end of the body, so c advances by the column span. Example:
          // a cell at column 2 spanning 3 columns moves on to column 5.
          for (int c = col; c <= rgBCol; c = c + csc + 1) {
            CellLocation cInfo = cSheet.getCellInfo(r, c);
            int colIndex = cInfo.getColumnIndex();
            ColumnRange colRange = cSheet.getColumnRange(colIndex);
            csc = Math.min(cInfo.getColumnSpan(), colRange.getSpan());
            CellStyle2 cs;
            if (cInfo.getCell() != null && cInfo.getCell().getStyleName() != null) {
              cs = ((CellImpl) cInfo.getCell()).getStyleNoClone();
            } else if (colRange.getColumnHeader() != null) {
              cs = colRange.getColumnHeader().getCellStyle();
            } else {
              cs = null;
            }
            // A change of style closes the previous run: first the full rows above this one, then
            // the part of this row left of column c.
            if (cStyle == null ? cs != null : !cStyle.equals(cs)) { // latest style
              if (r > startRow) { // new row
                addStyleRange(json, cSheet, startRow, startCol, r - 1, rgBCol, cStyle);
                startCol = col;
                startRow = r;
              }
              if (c > startCol) { // new col
                addStyleRange(json, cSheet, startRow, startCol, startRow + rsc - 1, c - 1, cStyle);
                startCol = c;
              }
              cStyle = cs;
            }
            if (this.isValueChange) {
              int rowEnd = rowIndex + rsc - 1;
              if (rowEnd > rgBRow) {
                rowEnd = rgBRow;
              }
              int colEnd = colIndex + csc - 1;
              if (colEnd > rgBCol) {
                colEnd = rgBCol;
              }
              // A non-empty cell ends any open run of empty cells, which is sent as merge entries
              // with "wd" set; the cell itself goes out with a single position or, when merged,
              // its range clipped to the area.
              if (cInfo.getCell() != null && !cInfo.getCell().isEmpty()) {
                if (mergedRowStart != -1) {
                  if (r > mergedRowStart) {
                    mergeArray.put(buildMergeRange(mergedRowStart, mergedColStart, r - 1, rgBCol, false, this.isValueChange));
                    mergedColStart = col;
                    mergedRowStart = r;
                  }
                  if (c > mergedColStart) {
                    mergeArray.put(buildMergeRange(mergedRowStart, mergedColStart, mergedRowStart + rsc - 1, c - 1, false,
                        this.isValueChange));
                  }
                  mergedRowStart = -1;
                  mergedColStart = -1;
                }
                if (cInfo.getCell() != null) {
                  JSONObject cellProp = buildCellJson(cInfo, this.isSilent, false);
                  CellImpl xCell = (CellImpl) cInfo.getCell();
                  if (container.isInvalidDataHighlighted() && xCell.getValidationRule() != null && !xCell.isContentValid()) {
                    cellProp.put("isValidContent", false);
                  }
                  if (rowIndex == rowEnd && colIndex == colEnd) {
                    cellProp.put("r", rowIndex);
                    cellProp.put("c", colIndex);
                  } else {
                    putRange(cellProp, rowIndex, colIndex, rowEnd, colEnd);
                  }
                  cellsArray.put(cellProp);
                }
              } else if (mergedRowStart == -1) {
                mergedColStart = colIndex;
                mergedRowStart = rowIndex;
              }
            }
            csc--;
          }
          // When the current row's style run started mid-row, the rest of that row block is closed
          // and the next run starts at the first column of the next block.
          if (startCol > col) {
            if (this.isSelectionChange || cStyle != null) {
              int rowEnd = startRow + rsc - 1;
              if (rowEnd > rgBRow) {
                rowEnd = rgBRow;
              }
              addStyleRange(json, cSheet, startRow, startCol, rowEnd, rgBCol, cStyle);
            }
            startRow += rsc;
            startCol = col;
            cStyle = null;
          }
          if (this.isValueChange && mergedRowStart != -1 && mergedColStart > col) {
            int rowEnd = mergedRowStart + rsc - 1;
            mergeArray.put(buildMergeRange(mergedRowStart, mergedColStart, rowEnd > rgBRow ? rgBRow : rowEnd, rgBCol, false,
                this.isValueChange));
            mergedColStart = -1;
            mergedRowStart = -1;
          }
          // As with columns, rsc is decremented so the loop's r++ moves to the row after this
          // row's span.
          rsc--;
          r += rsc;
        }
      }
      // Open runs are closed at the end; style runs are sent even without a style when the
      // selection changed, so the client can clear old formatting.
      if (startRow <= rgBRow && (this.isSelectionChange || cStyle != null)) {
        addStyleRange(json, cSheet, startRow, startCol, rgBRow, rgBCol, cStyle);
      }
      if (this.isValueChange && mergedRowStart != -1 && mergedRowStart <= rgBRow) {
        mergeArray.put(buildMergeRange(mergedRowStart, mergedColStart, rgBRow, rgBCol, false, this.isValueChange));
      }
      if (this.isSelectionChange) { // hide/show borders
        appendCellBorders(cSheet, row, col, rgBRow, rgBCol, json.getJSONArray(String.valueOf(36)));
      }
    }
  }

  /**
   * Builds the JSONArray with the actual contents of the given cells object into the
   * given container.
   */
  private void addCellsToObject(JSONObject json, HashSet cells, boolean mark,
                                HexConverter hexConverter, int[] mobileViewPort, WorkbookContainer container) {
    // When an action sheet is set, cells from other sheets are skipped; "isinvp" is set once any
    // cell is sent, and the mark flag tells changed cells from the action's own cells.
    for (Cell cell : (HashSet<Cell>) cells) {
      if (cell != null && (sheet == null || cell.getRow().getSheet() == sheet)) {
        int r = cell.getRowIndex();
        json.put("isinvp", Boolean.TRUE);
        JSONObject propObj = buildCellJson(new CellLocation(cell.getRow().getSheet(), cell, r, cell.getColumnIndex(),
            cell.getRow().getRepeatCount(), cell.getOffset()), this.isSilent, mark);
        propObj.put("sn", cell.getRow().getSheet().getName());
        propObj.put("r", r);
        propObj.put("c", cell.getColumnIndex());
        if (container.isInvalidDataHighlighted() && cell.getValidationRule() != null && !cell.isContentValid()) {
          propObj.put("isValidContent", false);
        }
        json.getJSONArray(String.valueOf(49)).put(propObj);
      }
    }
  }

  /**
   * Reads fill color, wrap, vertical alignment, text and paragraph properties and maps the font
   * name to its family when the workbook knows that font. putCellStyle writes only non-null
   * values, so a later call overlays an earlier one.
   */
  public static void putStyleProperties(CellStyle2 cStyle, Workbook workbook, JSONObject marray) {
    TextStyle2 tProp = cStyle.getTextStyle();
    String cellColor = cStyle.getBackgroundColor() != null ? cStyle.getBackgroundColor() : null;
    String wrap = cStyle.getWrapOption() != null ? cStyle.getWrapOption() : null;
    String verticalAlign = cStyle.getVerticalAlign() != null ? cStyle.getVerticalAlign() : null;
    String fontColor;
    String fontStyle;
    String fontWeight;
    String underline;
    String fName;
    String fontSize;
    String strike;
    if (tProp != null) {
      fontColor = tProp.getColor() != null ? tProp.getColor() : null;
      fontStyle = tProp.getFontStyle() != null ? tProp.getFontStyle() : null;
      fontWeight = tProp.getFontWeight() != null ? tProp.getFontWeight() : null;
      underline = tProp.getTextUnderlineStyle() != null ? tProp.getTextUnderlineStyle() : null;
      if (tProp.getFontName() != null) {
        fName = tProp.getFontName();
        FontStyle fStyle = workbook.getFontStyle(fName);
        if (fStyle != null) {
          fName = fStyle.getFontFamily(); // Get fontName
        }
      } else {
        fName = null;
      }
      fontSize = tProp.getFontSize() != null ? tProp.getFontSize() : null;
      strike = tProp.getTextLineThroughStyle() != null ? tProp.getTextLineThroughStyle() : null;
    } else {
      fontColor = null;
      fontStyle = null;
      fontWeight = null;
      underline = null;
      fName = null;
      fontSize = null;
      strike = null;
    }
    ParagraphStyleProperties pProp = cStyle.getParagraphStyle();
    putCellStyle(marray, wrap, cellColor, fontColor, verticalAlign, fontStyle, fontWeight, underline, fName, fontSize,
        strike, pProp != null ? pProp.getTextAlign() : null);
  }

  /**
   * Ancestors are applied root first, skipping Default, and the style itself last, so the nearest
   * definition of each property wins.
   */
  public static void putStyleChain(CellStyle2 cStyle, Workbook workbook, JSONObject marray) {
    if (cStyle == null) {
      return;
    }
    for (CellStyle2 currStyle : (List<CellStyle2>) getStyleChain(cStyle, workbook)) {
      if (!"Default".equals(currStyle.getStyleName())) {
        putStyleProperties(currStyle, workbook, marray);
      }
    }
    putStyleProperties(cStyle, workbook, marray);
  }

  private static void appendFormatEntry(JSONArray array, int r, int c, int er, int ec,
                                        String style, int codeID, String wsName) {
    // The raw style value is converted by RangeFactory for the given code before it goes into the
    // entry.
    array.put(buildValueRange(codeID, r, c, er, ec, RangeFactory.create(style, codeID), wsName));
  }

  /**
   * The "667" array is created the first time it is needed, and each call appends one entry keyed
   * by sheet key.
   */
  private void addDirtyRange(Worksheet sheet, int sr, int sc, int er, int ec, JSONObject json) {
    JSONArray dirtyRanges;
    if (json.has(String.valueOf(667))) {
      dirtyRanges = json.getJSONArray(String.valueOf(667));
    } else {
      dirtyRanges = null;
    }
    if (dirtyRanges == null) {
      dirtyRanges = new JSONArray();
      json.put(String.valueOf(667), dirtyRanges);
    }
    JSONObject dirtyObj = new JSONObject();
    dirtyObj.put("asn", sheet.getSheetKey());
    dirtyObj.put("sr", sr);
    dirtyObj.put("sc", sc);
    dirtyObj.put("er", er);
    dirtyObj.put("ec", ec);
    dirtyRanges.put(dirtyObj);
  }

  private void addDirtyCellRange(Worksheet cSheet, int sr, int sc, int er, int ec, JSONObject json, HexConverter hexConverter) {
    addDirtyRange(cSheet, sr, sc, er, ec, json);
  }

  /**
   * Negative bounds are only logged; the range is still processed. The area is marked dirty, and
   * each content-validation range that intersects it is sent under "671" with its help text when
   * visible and a list flag for list rules not set to NO display.
   */
  private void addRowColRanges(Worksheet cSheet, int sr, int sc, int er, int ec, JSONObject json, HexConverter hexConverter,
                               WorkbookContainer container) {
    if (sr < 0 || sc < 0 || er < 0 || ec < 0) {
      LOGGER.log(Level.WARNING, "ERROR :  SHOULD BE FIXED...");
      LOGGER.log(Level.WARNING, "ActionObject >>> {0} : {1} : {2} : {3}",
          new Object[]{Integer.valueOf(sr), Integer.valueOf(sc), Integer.valueOf(er), Integer.valueOf(ec)});
      LOGGER.log(Level.WARNING, "ViewPort >>> {0}", hexConverter);
    }
    addDirtyRange(cSheet, sr, sc, er, ec, json);

    JSONArray invalidCells = new JSONArray();

    JSONArray columnArray;
    if (json.has(String.valueOf(671))) {
      columnArray = json.getJSONArray(String.valueOf(671));
    } else {
      columnArray = null;
    }
    if (columnArray == null) {
      columnArray = new JSONArray();
      json.put(String.valueOf(671), columnArray);
    }

    Range2 range = new Range2(cSheet, sr, sc, er, ec);
    app.sheet.CellRange rangeRef = range.toCellRange();

    for (ContentValidation cv : (Set<ContentValidation>) range.getSheet().getContentValidationRanges().keySet()) {
      HelpMessage msg = cv.getHelpMessage();
      List cvRanges = (List) range.getSheet().getContentValidationRanges().get(cv);
      if (cvRanges == null) {
        LOGGER.log(Level.INFO, "SHOULD BE FIXED ... CV not giving applied ranges for cv :: {0}  from map :: {1}",
            new Object[]{cv, range.getSheet().getContentValidationRanges()});
        continue;
      }

      for (Range2 aRange : (List<Range2>) cvRanges) {
        app.sheet.CellRange acRange = RangeUtil.intersectRanges(rangeRef, aRange.toCellRange());
        if (acRange != null) {
          JSONObject cvJson = new JSONObject();
          cvJson.put("sr", acRange.getStartRow());
          cvJson.put("sc", acRange.getStartCol());
          cvJson.put("er", acRange.getEndRow());
          cvJson.put("ec", acRange.getEndCol());
          if (msg != null && msg.isVisible()) {
            cvJson.put("cv_hi", msg.getContent());
          }
          ConditionalFormatOperator.ConditionType type = cv.getConditionType();
          ConditionalFormatOperator.ConditionType listType = ConditionalFormatOperator.ConditionType.LIST;
          if (type == listType && cv.getListDisplayType() != ContentValidation.LIST_DISPLAY_TYPE.NO) {
            cvJson.put("list", cv.getConditionType() == listType);
          }
          columnArray.put(cvJson);
          // With invalid-data highlighting on, invalid cells are listed only for actions 663, 668
          // and 667.
          if (container.isInvalidDataHighlighted()) {
            if (action != 663 && action != 668 && action != 667) {
              continue;
            }
            invalidCells.put(getInvalidRefsIn(workbook, acRange));
          }
        }
      }
    }

    if (invalidCells.length() != 0) {
      json.put("invalidCells", invalidCells);
    }
  }

  /**
   * A single cell is written as r/c, a larger area as sr/sc/er/ec; the right and bottom borders go
   * under keys "14" and "17".
   */
  public static JSONObject buildCellEntry(int sr, int sc, int er, int ec, String rightBorder, String bottomBorder) {
    JSONObject entry = new JSONObject();
    if (sr == er && sc == ec) {
      entry.put("r", sr);
      entry.put("c", sc);
    } else {
      entry.put("sr", sr);
      entry.put("sc", sc);
      entry.put("er", er);
      entry.put("ec", ec);
    }
    entry.put(String.valueOf(14), rightBorder);
    entry.put(String.valueOf(17), bottomBorder);
    return entry;
  }

  /**
   * An existing array for the sheet is merged run by run; if the merge throws, the new array is
   * appended as one nested element. A null array with no existing entry stores nothing.
   */
  private static void mergeArrayInto(JSONObject borderArray, String sheetName, JSONArray array) {
    if (borderArray.has(sheetName)) {
      JSONArray sArray = borderArray.getJSONArray(sheetName);
      try {
        borderArray.put(sheetName, mergeRanges(sArray, array));
      } catch (Exception e) {
        LOGGER.log(Level.INFO, " Exception while merging RowHeight jsons : ", e);
        sArray.put(array);
      }
    } else if (array != null) {
      borderArray.put(sheetName, array);
    }
  }

  /**
   * The border kind "v" narrows each selected range to the edge that changes. Example: v 16 on
   * rows 4-8, columns 2-5 keeps row 4; widening one row up and one column left then gives rows
   * 3-4, columns 1-5.
   */
  private void updateRangeJsonForKind(JSONObject jsonRequest, Workbook actionWorkbook, JSONObject json, HexConverter hexConverter) {
    List selectedRanges = RangeJsonUtil.getWorkbookRanges(actionWorkbook, jsonRequest, false);
    boolean isForce = jsonRequest.has(String.valueOf(163)) && jsonRequest.getBoolean(String.valueOf(163));
    int dValue = jsonRequest.getInt("v");
    JSONArray markArray = null;
    for (Range2 selectedRange : (List<Range2>) selectedRanges) {
      Worksheet wSheet = selectedRange.getSheet();
      int selectedSr = selectedRange.getStartRow();
      int selectedSc = selectedRange.getStartCol();
      int selectedEr = selectedRange.getEndRow();
      int selectedEc = selectedRange.getEndCol();
      switch (dValue) {
        case 13:
          selectedEc = selectedSc;
          break;
        case 14:
          selectedSc = selectedEc;
          selectedEc = selectedSc;
          break;
        case 16:
          selectedEr = selectedSr;
          break;
        case 17:
        case 26:
        case 29:
          selectedSr = selectedEr;
          break;
        case 18:
        case 27:
        case 28:
          // Kinds 18, 27 and 28 on more than three rows keep the first row in the main range and
          // add the last row as a separate marked range.
          if (selectedEr - selectedSr > 2) {
            markArray = buildRangeArray(hexConverter, wSheet.getSheetKey(), selectedEr, selectedSc, selectedEr, selectedEc);
            selectedEr = selectedSr;
          }
          break;
        case 19:
          if (selectedEr - selectedSr > 2 && selectedSc - selectedEc > 2) {
            markArray = buildRangeArray(hexConverter, wSheet.getSheetKey(), selectedEr, selectedSc, selectedEr, selectedEc);
            appendAll(markArray, buildRangeArray(hexConverter, wSheet.getSheetKey(), selectedSr + 1, selectedSc, selectedEr - 1, selectedSc));
            appendAll(markArray, buildRangeArray(hexConverter, wSheet.getSheetKey(), selectedSr + 1, selectedEc, selectedEr - 1, selectedEc));
            selectedEr = selectedSr;
          }
          break;
        default:
          break;
      }
      // Except for kind 12 without force, the area grows one row up and one column left (not below
      // 0), because the neighbours' right and bottom borders draw its top and left edges.
      if (dValue != 12 || isForce) {
        if (selectedSr > 0) {
          selectedSr--;
        }
        if (selectedSc > 0) {
          selectedSc--;
        }
      }
      JSONArray rangeArray = buildRangeArray(hexConverter, wSheet.getSheetKey(), selectedSr, selectedSc, selectedEr, selectedEc);
      int sr;
      int er;
      int sc;
      int ec;
      // With marked ranges, each part is clamped to the main range's bounds before borders are
      // built.
      if (markArray != null && !markArray.isEmpty()) {
        JSONObject mobj = (JSONObject) rangeArray.get(0);
        er = (Integer) mobj.get("er");
        sr = (Integer) mobj.get("sr");
        ec = (Integer) mobj.get("ec");
        sc = (Integer) mobj.get("sc");
        appendAll(rangeArray, markArray);
      } else {
        ec = -1;
        sc = -1;
        er = -1;
        sr = -1;
      }
      int l = rangeArray.length();
      JSONArray borders = json.getJSONArray(String.valueOf(36));
      for (int rc = 0; rc < l; rc++) {
        JSONObject rObj = rangeArray.getJSONObject(rc);
        int rSr = rObj.getInt("sr");
        int rSc = rObj.getInt("sc");
        int rEr = rObj.getInt("er");
        int rEc = rObj.getInt("ec");
        if (sr != -1 && er != -1) {
          if (er <= rEr) {
            rEr = er;
          }
          if (rSr < sr) {
            rSr = sr;
          }
          if (ec <= rEc) {
            rEc = ec;
          }
          if (rSc < sc) {
            rSc = sc;
          }
        }
        // Kind 12 without force sends the borders of the row above and the column to the left,
        // then an entry with null borders that clears the area itself.
        if (dValue == 12 && !isForce) {
          if (rSr > 0) {
            int prevRow = rSr - 1;
            rangeArray = buildBorderArray(wSheet, prevRow, rSc, prevRow, rEc);
            appendAll(borders, rangeArray);
          }
          if (rSc > 0) {
            int prevCol = rSc - 1;
            rangeArray = buildBorderArray(wSheet, rSr, prevCol, rEr, prevCol);
            appendAll(borders, rangeArray);
          }
          borders.put(buildCellEntry(rSr, rSc, rEr, rEc, null, null));
        } else {
          System.currentTimeMillis();
          JSONArray rRangeArray = buildBorderArray(wSheet, rSr, rSc, rEr, rEc);
          System.currentTimeMillis();
          appendAll(borders, rRangeArray);
        }
      }
    }
  }

  /**
   * Each object carrying "asn" gets the sheet name under "sn"; the key must name an existing
   * sheet.
   */
  private static List resolveSheetNames(List list, Workbook workbook) {
    for (JSONObject object : (List<JSONObject>) list) {
      if (object.has("asn")) {
        object.put("sn", workbook.getSheetByKey(object.getString("asn")).getName());
      }
    }
    return list;
  }

  private void buildConditionalRanges(JSONObject actionJson, Worksheet wSheet) {
    if (sheet != null) {
      // Nothing is computed unless a selection or value change is flagged or the action is one of
      // the listed codes.
      if (!isValueChange && !isSelectionChange) {
        if (action != 781 && action != 780 && action != 752 && action != 238 && action != 239 && action != 753
            && action != 240 && action != 663 && action != 667 && action != 57) {
          return;
        }
      }
      List<Range2> rangesToRemove = new ArrayList<>();
      // Removed ranges where the rule is meant for removal (for delete rule or edit(movement of ranges) operations)
      if (actionJson.has("cstylejson")) {
        JSONObject cStyleJson = actionJson.getJSONObject("cstylejson");
        if (cStyleJson.has("clearranges") && wSheet.equals(sheet)) {
          rangesToRemove = ConditionFormatUtils.createConditionalStyleRanges(sheet, cStyleJson.getString("clearranges"));
        }
        List allRanges = new ArrayList<>();
        if (rangesToRemove != null) {
          allRanges.addAll(rangesToRemove);
        }
        if (wSheet.equals(sheet)) {
          allRanges.addAll(RangeJsonUtil.getSheetRanges(wSheet, actionJson, false));
        }
        conditionalStyles.put(wSheet.getSheetKey(), allRanges);
        return;
      }
      // For cell values changed or cell selection changes
      List allRanges = new ArrayList<>();
      // Otherwise the changed and pending cells of the action sheet are merged into regions, the
      // response data ranges are added, and ConditionalStyleResponse keeps those that carry
      // conditional styles.
      if (cellSet != null && !cellSet.isEmpty() && sheet.equals(wSheet)) {
        ArrayList changedCells = new ArrayList<>(cellSet);
        allRanges.addAll(new RangeUtil.MergedRangeBuilder(changedCells).toSheetRegions());
      }
      if (pendingCells != null && !pendingCells.isEmpty() && sheet.equals(wSheet)) {
        ArrayList pending = new ArrayList<>(pendingCells);
        allRanges.addAll(new RangeUtil.MergedRangeBuilder(pending).toSheetRegions());
      }
      allRanges.addAll(ConditionFormatUtils.getResponseDataRanges(wSheet, actionJson, selectedRanges));
      List styledRanges = ConditionalStyleResponse.getConditionalRanges(workbook, wSheet, allRanges, true);
      conditionalStyles.put(wSheet.getSheetKey(), styledRanges);
    }
  }

  public static void putCellStyle(JSONObject sss, String wrap, String cellColor, String fontColor, String verticalAlign,
                                  String fontStyle, String fontWeight, String underline, String fontName, String fontSize,
                                  String strike, String horizontalAlign) {
    if (sss == null) {
      sss = new JSONObject();
    }
    // Each non-null value goes under its numeric key; flags become "1"/"0". Example: fontWeight
    // "bold" stores "1" under key "1", "normal" stores "0".
    if (cellColor != null) {
      sss.put(String.valueOf(7), cellColor); // fill color
    }
    String off = "0";
    if (wrap != null) {
      sss.put(String.valueOf(9), wrap.equals("wrap") ? "1" : "0");
    }
    if (verticalAlign != null) {
      sss.put(String.valueOf(5), verticalAlignCode(verticalAlign));
    }
    if (fontColor != null) {
      sss.put(String.valueOf(8), fontColor);
    }
    if (fontStyle != null) {
      sss.put(String.valueOf(38), fontStyle.equals("normal") ? "0" : "1");
    }
    if (fontWeight != null) {
      sss.put(String.valueOf(1), fontWeight.equals("normal") ? "0" : "1");
    }
    if (underline != null) {
      sss.put(String.valueOf(2), underline.equals("none") ? "0" : "1");
    }
    if (fontName != null) {
      sss.put(String.valueOf(3), fontName); // font name
    }
    if (fontSize != null) {
      sss.put(String.valueOf(4), fontSize);
    }
    if (strike != null) {
      sss.put(String.valueOf(77), !strike.equals("none") ? "1" : off);
    }
    if (horizontalAlign != null) {
      sss.put(String.valueOf(6), horizontalAlignCode(horizontalAlign));
    }
  }

  /**
   * Each named range is resolved at cell 0,0 of the given sheet (or the first sheet when it is
   * null). Valid ranges on that sheet are sent with coordinates; ranges elsewhere or with a
   * deleted or out-of-range end are skipped; non-range names are sent with a URL-encoded formula.
   */
  private void collectFormulaRefs(Worksheet cSheet) {
    Worksheet mSheet = cSheet;
    for (NamedFormulaRange nRef : (List<NamedFormulaRange>) workbook.getNamedRanges()) {
      // Convert the string to formula object and retrieve the ranges.
      Range2 eRange;
      if (nRef.isRange()) {
        eRange = NamedFormulaRange.resolveRange(nRef, cSheet == null ? workbook.getSheetAt(0) : mSheet, 0, 0);
      } else {
        eRange = null;
      }
      if (eRange != null) {
        // unresolvable refs are sent with formula, other ranges are sent as range
        if (eRange.getSheet() == cSheet && !eRange.getStartReference().isOutOfRange() && !eRange.getStartReference().isDeleted()
            && !eRange.getEndReference().isOutOfRange() && !eRange.getEndReference().isDeleted()) {
          namedRangeResponses.put(buildFormulaObject(138, nRef.getName(), FormulaUtil.toFormulaString(nRef.getNode(), workbook),
              Boolean.TRUE, workbook.getNamedRanges().indexOf(nRef), null, eRange.getSheet().getName(),
              eRange.getSheet().getSheetKey(), Integer.valueOf(eRange.getStartRow()), Integer.valueOf(eRange.getStartCol()),
              Integer.valueOf(eRange.getEndRow()), Integer.valueOf(eRange.getEndCol())));
        }
        continue;
      }
      namedRangeResponses.put(buildFormulaObject(138, nRef.getName(),
          Utility.urlEncode(FormulaUtil.toFormulaString(nRef.getNode(), workbook)), Boolean.FALSE,
          workbook.getNamedRanges().indexOf(nRef), null, null, null, null, null, null, null));
    }
  }

  /**
   * The request must hold "sheetList" and "rangeList", since getJSONArray throws on a missing key.
   */
  private static JSONObject copyBaseResponse(JSONObject jsonRequest) {
    JSONObject baseResponse = new JSONObject();
    baseResponse.put("a", jsonRequest.getInt("a"));
    baseResponse.put("sheetList", jsonRequest.getJSONArray("sheetList"));
    baseResponse.put("rangeList", jsonRequest.getJSONArray("rangeList"));
    return baseResponse;
  }

  /**
   * Appends entries to the 'array' with the ranges in "sr","sc","er" and "ec"
   * over which the given style property keeps the same value.
   */
  private static void appendFormatRanges(Worksheet cOwner, int row, int col, int er, int ec, int codeId,
                                         String value, JSONArray array, HexConverter hexConverter, String section, String property) {
    JSONArray marray = buildRangeArray(hexConverter, cOwner.getSheetKey(), row, col, er, ec);
    int l = marray.length();
    for (int i = 0; i < l; i++) {
      JSONObject rObj = marray.getJSONObject(i);
      int sr = rObj.getInt("sr");
      int sc = rObj.getInt("sc");
      int eR = rObj.getInt("er");
      int eC = rObj.getInt("ec");

      int mergedRowStart = sr;
      int mergedColStart = sc;
      String prevString = null;

      // Works like buildCellDetails for one property: the style is resolved through the workbook
      // for each cell, font names are mapped to families, and runs of equal value are closed when
      // the value changes or a row block ends.
      for (int r = sr; r <= eR; r++) {
        RowPlacement rRange = cOwner.getRowRange(r);
        int rsc = rRange.getRowSpan();
        if (rRange.getRow() == null) { // empty row
          if (prevString != null) {
            appendFormatEntry(array, mergedRowStart, mergedColStart, r - 1, eC, prevString, codeId, cOwner.getName());
            mergedRowStart = r;
            prevString = null;
          }
        } else {
          int cSpan;
          for (int c = sc; c <= eC; c = c + cSpan + 1) {
            cSpan = cOwner.getCellInfo(r, c).getColumnSpan();
            Object styleValue = CellStyle2.resolveStyle(cOwner.getCellStyle(r, c), cOwner.getWorkbook())
                .getProperty(section, property);
            String thisString;
            if (styleValue != null) {
              thisString = styleValue.toString();
            } else {
              thisString = null;
            }
            if ("fontName".equals(property) && thisString != null) {
              FontStyle fobj = cOwner.getWorkbook().getFontStyle(thisString);
              if (fobj != null) {
                thisString = fobj.getFontFamily();
              }
            }
            if ((prevString != null || thisString != null) && (thisString == null || !thisString.equals(prevString))) {
              if (r > mergedRowStart) {
                appendFormatEntry(array, mergedRowStart, mergedColStart, r - 1, eC, prevString, codeId, cOwner.getName());
                mergedRowStart = r;
                mergedColStart = sc;
              }
              if (c > mergedColStart) {
                int rowEnd = mergedRowStart + rsc - 1;
                appendFormatEntry(array, mergedRowStart, mergedColStart, rowEnd > eR ? eR : rowEnd, c - 1, prevString,
                    codeId, cOwner.getName());
                mergedColStart = c;
              }
              prevString = thisString;
            }
            cSpan--;
          }
          if (mergedColStart > sc) { // new column
            int nextRow = mergedRowStart + rsc;
            int rowEnd = nextRow - 1;
            appendFormatEntry(array, mergedRowStart, mergedColStart, rowEnd > eR ? eR : rowEnd, eC, prevString, codeId,
                cOwner.getName());
            mergedRowStart = nextRow;
            mergedColStart = sc;
            prevString = null;
          }
          rsc--;
          r += rsc;
        }
      }
      if (mergedRowStart <= eR) {
        appendFormatEntry(array, mergedRowStart, mergedColStart, eR, eC, prevString, codeId, cOwner.getName());
      }
    }
  }

  /**
   * Each changed cell gives [row, endRow, col, endCol] from its array-formula size. Example: a
   * cell at row 3, column 1 holding a 2x3 array gives [3, 4, 1, 3].
   */
  public static String buildCellRangesString(Worksheet mSow) {
    Collection cells = mSow.getChangedCells();
    if (!cells.isEmpty()) {
      JSONArray cellPos = new JSONArray();
      for (Cell cell : (Collection<Cell>) cells) {
        int row = cell.getRowIndex();
        int col = cell.getColumnIndex();
        int eRow = cell.getArrayRows() + row - 1;
        int eCol = cell.getArrayColumns() + col - 1;
        JSONArray posArray = new JSONArray();
        posArray.put(row);
        posArray.put(eRow);
        posArray.put(col);
        posArray.put(eCol);
        cellPos.put(posArray);
      }
      return cellPos.toString();
    }
    return "EMPTY";
  }

  private void processActionObject(JSONObject json, JSONObject jsonRequest,
                                   HexConverter hexConverter, boolean usePageRanges, JSONObject metaJson, WorkbookContainer container) {
    // Macro actions pass usePageRanges true, so their own flags replace the current ones for this
    // and later steps.
    if (usePageRanges) {
      readRequestFlags(jsonRequest);
    }

    int thisAction = jsonRequest.getInt("a");
    String currentSheetName = RangeJsonUtil.getFirstSheetName(jsonRequest.optJSONArray("sheetList"));
    String sourceSheetName = RangeJsonUtil.getFirstSheetName(jsonRequest.optJSONArray("srcSheetList"));

    Worksheet cSheet;
    // An unknown sheet key ends processing for this request; action 100 never resolves a sheet
    // here.
    if (currentSheetName != null && thisAction != 100) {
      cSheet = workbook.getSheetByKey(currentSheetName);
      if (cSheet == null) {
        return;
      }
    } else {
      cSheet = null;
    }

    List currentRanges = RangeJsonUtil.getWorkbookRanges(workbook, jsonRequest, false);
    List sourceRanges = RangeJsonUtil.getWorkbookRanges(workbook, jsonRequest, true);

    if (this.isClientAction) {
      switch (thisAction) {
        // Border actions add their border runs (only when not bulk), echo "rangeList" when "163"
        // is true, and echo the request unless "iopt" is set.
        case 36:
          if (!this.isBulk) {
            updateRangeJsonForKind(jsonRequest, workbook, json, hexConverter);
          }
          if (jsonRequest.has(String.valueOf(163)) && jsonRequest.getBoolean(String.valueOf(163))) {
            json.put("rangeList", jsonRequest.getJSONArray("rangeList"));
          }
          if (!jsonRequest.has("iopt")) {
            json.getJSONArray(String.valueOf(46)).put(AC_REMOVE_ALL(jsonRequest));
          }
          break;
        case 1:
        case 2:
        case 7:
        case 8:
        case 32:
        case 38:
        case 77:
          // These formatting actions are echoed only when the sheet has conditional styles;
          // otherwise the formatting runs built below describe them.
          if (cSheet.getConditionalStyleObjects().isEmpty()) {
            break;
          }
          if (!jsonRequest.has("iopt")) {
            json.getJSONArray(String.valueOf(46)).put(AC_REMOVE_ALL(jsonRequest));
          }
          break;
        // The range is read from the first range of the copy and written back to it before the
        // copy is echoed.
        case 162: {
          JSONObject copy = AC_REMOVE_ALL(jsonRequest);
          JSONObject rangeObj = copy.getJSONArray("rangeList").getJSONArray(0).getJSONObject(0);
          int sr = rangeObj.getInt("sr");
          int sc = rangeObj.getInt("sc");
          int er = rangeObj.getInt("er");
          int ec = rangeObj.getInt("ec");
          rangeObj.put("sr", sr);
          rangeObj.put("sc", sc);
          rangeObj.put("er", er);
          rangeObj.put("ec", ec);
          json.getJSONArray(String.valueOf(46)).put(copy);
          break;
        }
        case 196:
        case 230:
        case 231:
        case 232:
        case 233:
        case 234:
        case 235:
        case 236:
          json.getJSONArray(String.valueOf(46)).put(AC_REMOVE_ALL(jsonRequest));
          break;
        case 762:
        // Tab info and pivot details for the listed sheets are added once per reply. Named ranges
        // in "nor" are then resolved at cell 0,0 of the first sheet and sent with or without
        // coordinates.
        case 775: {
          if (jsonRequest.has("psn")) {
            JSONArray newSheets = jsonRequest.getJSONArray("psn");
            if (!json.has("psn")) {
              json.put("a", thisAction);
              json.put("scsasn", requestJson.get("scsasn"));
              json.put("psn", buildSheetInfos(newSheets));
            }
            JSONArray pivotDetails = new JSONArray();
            for (int i = 0; i < newSheets.length(); i++) {
              JSONArray sheetPivots = PivotUtil.getPivotJsonArray(workbook, newSheets.getString(i));
              for (int j = 0; j < sheetPivots.length(); j++) {
                pivotDetails.put(sheetPivots.get(j));
              }
            }
            if (!pivotDetails.isEmpty()) {
              json.put("pd", pivotDetails);
            }
          }
          if (requestJson.has("nor")) {
            List names = JSONArray.toList(requestJson.getJSONArray("nor"));
            JSONArray namedRanges = new JSONArray();
            for (String name : (List<String>) names) {
              NamedFormulaRange namedRange = workbook.getNamedRange(name);
              Range2 resolved;
              if (namedRange.isRange()) {
                resolved = NamedFormulaRange.resolveRange(namedRange, workbook.getSheetAt(0), 0, 0);
              } else {
                resolved = null;
              }
              if (resolved != null) {
                namedRanges.put(buildFormulaObject(137, namedRange.getName(),
                    FormulaUtil.toFormulaString(namedRange.getNode(), workbook), Boolean.valueOf(namedRange.isRange()),
                    workbook.getNamedRanges().indexOf(namedRange), null, resolved.getSheet().getName(),
                    resolved.getSheet().getSheetKey(), Integer.valueOf(resolved.getStartRow()),
                    Integer.valueOf(resolved.getStartCol()), Integer.valueOf(resolved.getEndRow()),
                    Integer.valueOf(resolved.getEndCol())));
              } else {
                namedRanges.put(buildFormulaObject(137, namedRange.getName(),
                    FormulaUtil.toFormulaString(namedRange.getNode(), workbook), Boolean.valueOf(namedRange.isRange()),
                    workbook.getNamedRanges().indexOf(namedRange), null, null, null, null, null, null, null));
              }
            }
            json.put("nor", namedRanges);
          }
          break;
        }
        default:
          if (!jsonRequest.has("iopt")) {
            json.getJSONArray(String.valueOf(46)).put(AC_REMOVE_ALL(jsonRequest));
          }
          break;
      }
    } else if (thisAction == 283) {
      jsonRequest.put("sn", sheet.getName());
      json.getJSONArray(String.valueOf(46)).put(AC_REMOVE_ALL(jsonRequest));
    }

    if (this.isSelectionChange || this.isValueChange) {
      if (currentRanges != null) {
        for (int ih = 0; ih < currentRanges.size(); ih++) {
          Range2 range = (Range2) currentRanges.get(ih);
          cSheet = range.getSheet();
          // Formatting actions fall through to appendCellFormat with the request value "v"; codes
          // 1, 2, 7, 8, 38 and 77 skip that range when the sheet has conditional styles and the
          // request is not forced, undone or redone.
          switch (thisAction) {
            case 905:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
              break;
            case 1:
            case 2:
            case 7:
            case 8:
            case 38:
            case 77:
              if (!jsonRequest.has(String.valueOf(163)) && !jsonRequest.has("fromundo") && !jsonRequest.has("fromredo")
                  && !cSheet.getConditionalStyleObjects().isEmpty()) {
                continue;
              }
              break;
            default: {
              // For the main request's row and column actions, borders are sent for the range
              // extended one row down; cells are added only for 42 and 43, or when "163" is
              // present.
              if (!usePageRanges && (thisAction == 44 || thisAction == 42 || thisAction == 45 || thisAction == 43)) {
                JSONArray rArr = buildRangeArray(hexConverter, cSheet.getSheetKey(), range.getStartRow(),
                    range.getStartCol(), range.getEndRow() + 1, range.getEndCol());
                if (!rArr.isEmpty()) {
                  JSONObject jObj = (JSONObject) rArr.get(0);
                  int eR = (Integer) jObj.get("er");
                  int sR = (Integer) jObj.get("sr");
                  if (thisAction == 43) {
                    appendCellBorders(cSheet, sR, range.getStartCol(), eR, range.getEndCol(),
                        json.getJSONArray(String.valueOf(36)));
                  } else if (thisAction == 45) {
                    int col2 = range.getEndCol();
                    if (col2 > ((Integer) jObj.get("ec")).intValue()) {
                      col2 = (Integer) jObj.get("ec");
                    }
                    appendCellBorders(cSheet, sR, range.getStartCol(), eR, col2, json.getJSONArray(String.valueOf(36)));
                  } else if (thisAction == 44) {
                    int sc2 = (Integer) jObj.get("sc");
                    int ec2 = (Integer) jObj.get("ec");
                    appendCellBorders(cSheet, range.getStartRow(), sc2, range.getEndRow() + 1, ec2,
                        json.getJSONArray(String.valueOf(36)));
                  }
                }
                if (!jsonRequest.has(String.valueOf(163)) && (thisAction != 42 && thisAction != 43)) {
                  continue;
                }
                addRangeCells(json, hexConverter, range, container);
                continue;
              }
              // Ranges already sent as selected ranges, or already covered by cellSet, are not
              // sent twice; other ranges have their cells added.
              if (!usePageRanges) {
                if (selectedRanges == null || ih >= selectedRanges.size() || selectedRanges.get(ih) == null
                    || ((Range2) selectedRanges.get(ih)).equals(range)) {
                  if (selectedRanges != null && !selectedRanges.isEmpty()) {
                    continue;
                  }
                  if (cellSet != null && !cellSet.isEmpty()) {
                    continue;
                  }
                }
              }
              addRangeCells(json, hexConverter, range, container);
              continue;
            }
          }
          appendCellFormat(cSheet, range.getStartRow(), range.getStartCol(), range.getEndRow(), range.getEndCol(),
              thisAction, jsonRequest.getString("v"), json.getJSONArray(String.valueOf(46)), hexConverter);
        }
      }
      // process actions for both current and source sheets before returning
      if (thisAction == 53 || thisAction == 686) {
        Worksheet srcSheet = workbook.getSheetByKey(sourceSheetName);
        if (srcSheet != null && srcSheet.getSheetKey().equals(cSheet.getSheetKey())) {
          for (Range2 sRange : (List<Range2>) sourceRanges) {
            addRangeCells(json, hexConverter, sRange, container);
          }
        }
      }
    }

    // Row heights are rebuilt per range only when a macro action's flags asked for it.
    if (this.isCalcRowHeight && cSheet != null) {
      for (Range2 range : (List<Range2>) currentRanges) {
        mergeArrayInto(metaJson, range.getSheet().getName(),
            buildRowHeightRanges(range.getSheet(), range.getStartRow(), range.getEndRow()));
      }
    }

    if (thisAction == 54) {
      json.put(String.valueOf(54), true);
    }
    // Applying Row and column Details at one place instead of code repeating in different actions
    if (thisAction == 272 || thisAction == 663 || thisAction == 667 || thisAction == 668 || thisAction == 61
        || thisAction == 52 || thisAction == 53 || thisAction == 54 || thisAction == 43 || thisAction == 42
        || thisAction == 122 || thisAction == 121 || thisAction == 124 || thisAction == 123 || thisAction == 673
        || thisAction == 674 || thisAction == 675 || thisAction == 676 || thisAction == 686
        || jsonRequest.has(String.valueOf(163)) && jsonRequest.getBoolean(String.valueOf(163))
        && jsonRequest.has("contentvalidation")) {
      // For moves, source ranges are marked dirty, and for forced requests their validation data
      // is sent as well.
      if (this.action == 53 || this.action == 686) {
        Worksheet srcSheet = workbook.getSheetByKey(sourceSheetName);
        if (srcSheet != null && srcSheet.getSheetKey().equals(cSheet.getSheetKey())) {
          if (jsonRequest.has(String.valueOf(163)) && jsonRequest.getBoolean(String.valueOf(163))) {
            for (Range2 range : (List<Range2>) sourceRanges) {
              addRowColRanges(range.getSheet(), range.getStartRow(), range.getStartCol(), range.getEndRow(),
                  range.getEndCol(), json, hexConverter, container);
            }
          } else {
            for (Range2 range : (List<Range2>) sourceRanges) {
              addDirtyCellRange(range.getSheet(), range.getStartRow(), range.getStartCol(), range.getEndRow(),
                  range.getEndCol(), json, hexConverter);
            }
          }
        }
      }

      // Without request ranges the whole sheet is used, so row and column details cover
      // everything.
      if (currentRanges == null) {
        currentRanges = new ArrayList<>();
        currentRanges.add(new Range2(cSheet, 0, 0, Worksheet.MAX_ROW_INDEX, Worksheet.MAX_COLUMN_INDEX));
      }

      for (Range2 range : (List<Range2>) currentRanges) {
        addRowColRanges(range.getSheet(), range.getStartRow(), range.getStartCol(), range.getEndRow(), range.getEndCol(),
            json, hexConverter, container);
      }
    }
  }

  /**
   * Does nothing unless a selection or value change is flagged. Any exception is logged, so one
   * bad range does not stop the rest of the reply.
   */
  private void addRangeCells(JSONObject json, HexConverter hexConverter, Range2 range, WorkbookContainer container) {
    try {
      if (isSelectionChange || isValueChange) {
        Worksheet rSheet = range.getSheet();
        JSONArray rangeArray = buildRangeArray(hexConverter, rSheet.getSheetKey(), range.getStartRow(), range.getStartCol(),
            range.getEndRow(), range.getEndCol());
        if (isSelectionChange) {
          JSONArray rangeList = json.optJSONArray("rangeList");
          RangeJsonUtil.addRange(rangeList, range.getStartRow(), range.getStartCol(), range.getEndRow(), range.getEndCol(), true);
          json.put("rangeList", rangeList);
        }
        int length = rangeArray.length();
        for (int i = 0; i < length; i++) {
          JSONObject rObj = rangeArray.getJSONObject(i);
          buildCellDetails(json, rSheet, rObj.getInt("sr"), rObj.getInt("sc"), rObj.getInt("er"), rObj.getInt("ec"),
              container);
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "Exception while getting sheet", e);
    }
  }

  /**
   * True for 282, 284, 285 and 288, and for 283 only when "163" is true; false with no request.
   */
  private boolean needsRefresh() {
    if (requestJson != null) {
      switch (action) {
        case 288:
        case 282:
        case 284:
        case 285:
          return true;
        case 283:
          return requestJson.has(String.valueOf(163)) && requestJson.getBoolean(String.valueOf(163));
        default:
          return false;
      }
    }
    return false;
  }

  /**
   * Every cell of every range is scanned; comment text is URL-encoded with "+" turned into "%20",
   * and positions are converted to pixels at 96 per inch. The reply is "add" with the list, or
   * "remove" when no cell had a comment.
   */
  private JSONObject buildCommentResponse() {
    List refs = RangeJsonUtil.getSheetRangesForSheet(sheet, requestJson, false);
    Boolean hasComments = Boolean.FALSE;
    JSONArray comments = new JSONArray();
    for (app.sheet.CellRange ref : (List<app.sheet.CellRange>) refs) {
      int row = ref.getStartRow();
      int startCol = ref.getStartCol();
      int endRow = ref.getEndRow();
      int endCol = ref.getEndCol();
      for (; row <= endRow; row++) {
        for (int col = startCol; col <= endCol; col++) {
          AnnotationData annotation = sheet.getCell(row, col).getAnnotation();
          if (annotation != null && annotation.getContent() != null) {
            JSONObject comment = new JSONObject();
            comment.put("r", row);
            comment.put("c", col);
            comment.put("v", Utility.urlEncode(annotation.getContent()).replace("+", "%20"));
            String x = annotation.getX();
            String y = annotation.getY();
            if (x != null && y != null) {
              comment.put("x", SheetUtils.toPixels(x, 96));
              comment.put("y", SheetUtils.toPixels(y, 96));
            }
            comments.put(comment);
            if (!hasComments) {
              hasComments = Boolean.TRUE;
            }
          }
        }
      }
    }
    JSONObject response = new JSONObject();
    JSONArray rangeList = new JSONArray();
    for (app.sheet.CellRange ref : (List<app.sheet.CellRange>) refs) {
      RangeJsonUtil.addRange(rangeList, ref.getStartRow(), ref.getStartCol(), ref.getEndRow(), ref.getEndCol(), true);
    }
    response.put("rangeList", rangeList);
    response.put("sheetList", RangeJsonUtil.addSheetName(null, sheet.getSheetKey(), true));
    response.put("a", 57);
    if (hasComments) {
      response.put("m", "add");
      response.put("n", comments);
      return response;
    }
    response.put("m", "remove");
    return response;
  }

  /**
   * Concatenates the height runs of each range in order; runs from different ranges are not merged
   * here.
   */
  public static JSONArray buildRowHeightList(List selectedRanges) {
    JSONArray metaJson = new JSONArray();
    for (Range2 range : (List<Range2>) selectedRanges) {
      JSONArray ucResults = buildRowHeightRanges(range.getSheet(), range.getStartRow(), range.getEndRow());
      for (int i = 0; i < ucResults.length(); i++) {
        metaJson.put(ucResults.get(i));
      }
    }
    return metaJson;
  }

  /**
   * Collapsed rows count as height 0. Example: rows 0-5 returned one by one with heights 20, 20,
   * 20, collapsed, 20, 20 give {0-2, 20}, {3-3, 0}, {4-5, 20}. The last run ends at er, and no
   * rows gives one run {sr-er, -1}.
   */
  private static JSONArray buildRowHeightRanges(Worksheet rSheet, int sr, int er) {
    JSONArray uCellRange = new JSONArray();
    int startHeight = -1;
    int currRow = sr;
    for (Row rRange : RangeUtil.getRowsInRange(rSheet, sr, er, true)) {
      int height;
      if ("collapse".equals(rRange.getVisibility())) {
        height = 0;
      } else {
        height = rRange.getHeight();
      }
      if (startHeight != -1) {
        if (height == startHeight) {
          continue;
        }
        JSONObject jobj = new JSONObject();
        jobj.put("sr", currRow);
        jobj.put("er", rRange.getIndex() - 1);
        jobj.put("v", startHeight);
        uCellRange.put(jobj);
        currRow = rRange.getIndex();
      }
      startHeight = height;
    }
    JSONObject jobj = new JSONObject();
    jobj.put("sr", currRow);
    jobj.put("er", er);
    jobj.put("v", startHeight);
    uCellRange.put(jobj);
    return uCellRange;
  }

  private static JSONObject buildValueEntry(int sc, int ec, int value) {
    JSONObject entry = new JSONObject();
    entry.put("a", 41);
    entry.put("sc", sc);
    entry.put("ec", ec);
    entry.put("v", value);
    return entry;
  }

  /**
   * The same run building for column widths: a new entry starts where the width changes, and the
   * last entry ends at ec. Example: widths 80, 80, 100 over columns 0-2 give {0-1, 80}, {2-2,
   * 100}; no columns gives one {sc-ec, -1}.
   */
  public static JSONArray buildValueRanges(Worksheet wSheet, int sc, int ec) {
    List columns = RangeUtil.getColumnsInRange(wSheet, sc, ec);
    JSONArray array = new JSONArray();
    int width = -1;
    for (int i = 0; i < columns.size(); i++) {
      ColumnHeader columnHeader = (ColumnHeader) columns.get(i);
      int currWidth = columnHeader.getWidth();
      if (i != 0) {
        if (currWidth == width) {
          continue;
        }
        array.put(buildValueEntry(sc, columnHeader.getColumn().getIndex() - 1, width));
        sc = columnHeader.getColumn().getIndex();
      }
      width = currWidth;
    }
    array.put(buildValueEntry(sc, ec, width));
    return array;
  }

  public static JSONArray buildValueArray(List selectedRanges) {
    JSONArray marray = new JSONArray();
    for (Range2 range : (List<Range2>) selectedRanges) {
      JSONArray ucResults = buildValueRanges(range.getSheet(), range.getStartCol(), range.getEndCol());
      for (int i = 0; i < ucResults.length(); i++) {
        marray.put(ucResults.get(i));
      }
    }
    return marray;
  }

  /**
   * Tells the client to clear conditional-format icons in the given area.
   */
  private JSONObject buildClearIconEntry(int sr, int sc, int er, int ec) {
    JSONObject entry = new JSONObject();
    entry.put("isIconClear", true);
    putRange(entry, sr, sc, er, ec);
    return entry;
  }

  /**
   * For each invalid cell, one string "{'r':R,'c':C}" is added per row and column it covers,
   * stepping over spans. Example: an invalid cell at 3,4 spanning two rows gives "{'r':3,'c':4}"
   * and "{'r':4,'c':4}". A null workbook or range gives an empty array.
   */
  public static JSONArray getInvalidRefsIn(Workbook workbook, app.sheet.CellRange ref) {
    JSONArray array = new JSONArray();
    if (workbook != null && ref != null) {
      Worksheet wSheet = workbook.getSheetByKey(ref.getSheetName());
      for (int row = ref.getStartRow(); row <= ref.getEndRow(); row++) {
        RowPlacement rowRange = wSheet.getRowRange(row);
        if (rowRange != null && rowRange.getRow() != null) {
          for (int col = ref.getStartCol(); col <= ref.getEndCol(); col++) {
            CellLocation cellInfo = wSheet.getCellInfo(rowRange.getRow().getIndex(), col);
            if (cellInfo != null) {
              Cell cell = cellInfo.getCell();
              if (cell != null) {
                Boolean contentValid = cell.isContentValid();
                if (contentValid != null && !contentValid) {
                  for (int i1 = 0; i1 < rowRange.getRowSpan(); i1++) {
                    for (int i2 = 0; i2 < cellInfo.getColumnSpan(); i2++) {
                      array.put("{'r':" + (row + i1) + ",'c':" + (col + i2) + "}");
                    }
                  }
                }
              }
              col += cellInfo.getColumnSpan() - 1;
            }
          }
          row += rowRange.getRowSpan() - 1;
        }
      }
    }
    return array;
  }

  private static void putRange(JSONObject json, int sr, int sc, int er, int ec) {
    json.put("sr", sr);
    json.put("sc", sc);
    json.put("er", er);
    json.put("ec", ec);
  }

  /**
   * The style is expanded to full properties; a single cell is written as r/c, a larger area as a
   * range, and the entry goes into "64".
   */
  private void addStyleRange(JSONObject json, Worksheet cSheet, int sr, int sc, int er, int ec, CellStyle2 cStyle) {
    JSONObject styleJson = buildStyleJson(cStyle, cSheet.getWorkbook());
    if (sr == er && sc == ec) {
      styleJson.put("r", sr);
      styleJson.put("c", sc);
    } else {
      putRange(styleJson, sr, sc, er, ec);
    }
    json.getJSONArray(String.valueOf(64)).put(styleJson);
  }

  /**
   * Default's properties are written first and the cell style's chain after them, so anything the
   * style sets overrides Default.
   */
  public static JSONObject buildStyleJson(CellStyle2 cStyle, Workbook workbook) {
    JSONObject styleJson = new JSONObject();
    putStyleChain(workbook.getCellStyle("Default"), workbook, styleJson);
    putStyleChain(cStyle, workbook, styleJson);
    return styleJson;
  }

  /**
   * Merge entries use action code 61; "ws" and "wd" are passed through as given.
   */
  private static JSONObject buildMergeRange(int sr, int sc, int er, int ec, boolean ws, boolean wd) {
    JSONObject mergeJson = new JSONObject();
    mergeJson.put("a", 61);
    putRange(mergeJson, sr, sc, er, ec);
    mergeJson.put("ws", ws);
    mergeJson.put("wd", wd);
    return mergeJson;
  }

  /**
   * Only "start", "center" and "end" map to 0, 1 and 2; any other value gives null.
   */
  private static Integer horizontalAlignCode(String align) {
    if ("start".equals(align)) {
      return 0;
    }
    if ("center".equals(align)) {
      return 1;
    }
    if ("end".equals(align)) {
      return 2;
    }
    return null;
  }

  private static Integer verticalAlignCode(String align) {
    if ("top".equals(align)) {
      return 0;
    }
    if ("middle".equals(align)) {
      return 1;
    }
    if ("bottom".equals(align)) {
      return 2;
    }
    return null;
  }

  private void updateRangeJson(boolean getRange) {
    // Action 177 never gets a range description. The request's "sheetList" is kept, and the ranges
    // come from the selected ranges, except for 673-676 and empty selections, which reuse the
    // request's "rangeList".
    if (getRange && this.requestJson != null && this.requestJson.optInt("a") != 177) {
      (this.rangeJson = new JSONObject()).put("sheetList", this.requestJson.get("sheetList"));
      if (!selectedRanges.isEmpty()) {
        if (this.action != 673 && this.action != 674 && this.action != 675 && this.action != 676) {
          JSONArray rArray = new JSONArray();
          for (Range2 range : (List<Range2>) selectedRanges) {
            RangeJsonUtil.addRange(rArray, range.getStartRow(), range.getStartCol(), range.getEndRow(), range.getEndCol(), true);
          }
          rangeJson.put("rangeList", rArray);
        } else {
          rangeJson.put("rangeList", this.requestJson.optJSONArray("rangeList"));
        }
      } else {
        rangeJson.put("rangeList", this.requestJson.optJSONArray("rangeList"));
      }
    }

    // A macro's own range description replaces the one built here.
    if (macroResult != null && !macroResult.getRangeJson().isEmpty()) {
      this.rangeJson = macroResult.getRangeJson();
    }
    if (this.rangeJson != null) {
      // The type is refined only when the request selects a single range. Example: sr 0, er
      // MAX_ROW_INDEX, sc 2, ec 2 spans all rows, so it is "cols"; spanning all rows and all
      // columns gives "sheet".
      boolean isSingleCell = RangeJsonUtil.isSingleCell(this.requestJson.optJSONArray("rangeList"));
      String type = "cellRange";
      if (isSingleCell) {
        JSONObject rangeJsonObj = RangeJsonUtil.getFirstRangeObject(this.rangeJson.optJSONArray("rangeList"));
        boolean isEntireRowSelected = rangeJsonObj.getInt("sr") == 0 && rangeJsonObj.getInt("er") == Worksheet.MAX_ROW_INDEX;
        boolean isEntireColSelected = rangeJsonObj.getInt("sc") == 0 && rangeJsonObj.getInt("ec") == Worksheet.MAX_COLUMN_INDEX;
        if (rangeJsonObj.getInt("sr") == rangeJsonObj.getInt("er") && rangeJsonObj.getInt("sc") == rangeJsonObj.getInt("ec")) {
          type = "cell";
        }
        if (isEntireRowSelected && isEntireColSelected) {
          type = "sheet";
        } else if (isEntireRowSelected) {
          type = "cols";
        } else if (isEntireColSelected) {
          type = "rows";
        }
      }
      rangeJson.put("ft", type);

      // Undo marks the range with 163 and redo with 164; otherwise only actions 52, 53 and 767
      // that lack both keys carry their own code.
      if (this.requestJson.has("fromundo")) {
        this.rangeJson.put("a", 163);
        return;
      }
      if (this.requestJson.has("fromredo")) {
        this.rangeJson.put("a", 164);
        return;
      }
      if ((action == 52 || action == 53 || action == 767) && !this.requestJson.has(String.valueOf(163))
          && !this.requestJson.has(String.valueOf(164))) {
        this.rangeJson.put("a", this.action);
      }
    }
  }

  public static JSONObject buildCellProperties(int colSpan, int rowSpan, String cellInfo, String linkUrl, boolean hasLink,
                                               String mergeType, boolean mark, String type, String value, String displayValue,
                                               String cellFormula, boolean hasError, boolean showFormula, String color, String style) {
    JSONObject cObject = new JSONObject();
    if (cellInfo != null) {
      cObject.put(String.valueOf(35), cellInfo);
    }
    if (colSpan != -1) {
      cObject.put("cs", colSpan); // column span
    }
    if (rowSpan != -1) {
      cObject.put("rs", rowSpan); // row span
    }
    if (linkUrl != null) {
      cObject.put("l", linkUrl);
    }
    if (hasLink) {
      cObject.put("hl", hasLink); // has link
    }
    if (mark) {
      cObject.put("m", true); // mark
    }
    if (type != null) {
      cObject.put("ft", type);
    }
    // The value is wrapped in single quotes; without an error it is URL-encoded with "+" turned
    // into "%20", and only then is the display value sent as "v".
    if (value != null) {
      String quoted = "'" + value + "'";
      cObject.put("ev", !hasError ? Utility.urlEncode(quoted).replace("+", "%20") : quoted);
    }
    if (!hasError) {
      cObject.put("v", "'" + displayValue + "'"); // value
    }
    // With showFormula false, a formula starting with "=" is sent as 'hide' instead of its text.
    if (cellFormula != null) {
      if (!showFormula && cellFormula.startsWith("=")) {
        cObject.put("f", "'hide'");
      } else {
        cObject.put("f", "'" + cellFormula + "'");
      }
    }
    if (style != null) {
      cObject.put("fab", style);
    }
    Integer colorIndex = colorToIndex(color);
    if (colorIndex != null) {
      cObject.put("ptc", colorIndex);
    }
    return cObject;
  }

  /**
   * A location without a cell gives an empty object. Color comes from the cell's own text style
   * when set, else from the resolved cell or column style; type "STANDARD" is sent as "0",
   * checkbox cells get "fab", and the merge span supplies "cs" and "rs".
   */
  public static JSONObject buildCellJson(CellLocation cInfo, boolean showFormula, boolean mark) {
    JSONObject object = new JSONObject();
    if (cInfo.getCell() == null) {
      return object;
    }
    Cell pCell = cInfo.getCell();
    ColumnRange colRange = cInfo.getSheet().getColumnRange(cInfo.getColumnIndex());
    String dVal = pCell.getStyleName();
    String noStyle = null;
    CellStyle2 cstyle;
    if (dVal != null) {
      cstyle = ((CellImpl) pCell).getStyleNoClone();
    } else if (colRange.getColumnHeader() != null) {
      cstyle = colRange.getColumnHeader().getCellStyle();
    } else {
      cstyle = null;
    }
    TextStyle2 tstyle;
    String color;
    if (cstyle != null && (tstyle = cstyle.getTextStyle()) != null) {
      color = tstyle.getColor();
    } else {
      color = null;
    }
    CellStyle2 pStyle = pCell.getCellStyle();
    String fontColor = pStyle != null && pStyle.getTextStyle() != null ? pStyle.getTextStyle().getColor() : null;
    String contentColor = fontColor == null ? color : fontColor;
    String cellType = SheetUtils.resolveTypeName(pCell.getContentType(), pCell.getType());
    String type = cellType != null && "STANDARD".equals(cellType) ? "0" : cellType;
    String content = pCell.getContent();
    String displayVal = content == null ? "" : content;
    boolean hasError = pCell.getType() == Cell.Type.ERROR;
    String cellFormula;
    if (pCell.getFormula() == null && !((CellImpl) pCell).isArrayCell()) {
      if (pCell.getType() != Cell.Type.BOOLEAN) {
        pCell.getType();
        Cell.Type floatType = Cell.Type.FLOAT;
        cellFormula = pCell.getFormula();
      } else {
        cellFormula = null;
      }
    } else {
      cellFormula = pCell.getFormula();
    }
    String style = CheckboxUtil.isCheckboxCell(pCell.getRow().getSheet(), pCell.getRowIndex(), pCell.getColumnIndex())
        ? "checkbox" : noStyle;
    String textInfo = SheetUtils.annotationToJson(pCell);
    List link = getLinkInfo(pCell);
    String url = (String) link.get(0);
    boolean hasLink = (Boolean) link.get(1);
    return buildCellProperties(cInfo.getSheet().getMergeSpan(pCell)[1], cInfo.getSheet().getMergeSpan(pCell)[0], textInfo,
        url, hasLink, null, mark, type, displayVal, displayVal, cellFormula, hasError, showFormula, contentColor, style);
  }

  /**
   * Returns a two-element list: [url or null, hasLink]; any link at all sets hasLink.
   */
  public static List getLinkInfo(Cell cell) {
    List linkDetails = new ArrayList<>();
    List clink = cell.getLinks();
    boolean hasLink = false;
    String url = null;
    if (clink != null) {
      int cellLinks = clink.size();
      if (cellLinks > 0) {
        Link cellLink = (Link) clink.get(0);
        hasLink = true;
        // url is given only for cells with a single link whose label is the cell content
        if (cellLinks == 1 && cellLink.getLabel().equals(cell.getContent())) {
          url = cellLink.getUrl();
        }
      }
    }
    linkDetails.add(url);
    linkDetails.add(Boolean.valueOf(hasLink));
    return linkDetails;
  }
}
