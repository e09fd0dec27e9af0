/*
 * Runs one client action, given as JSON text, against a workbook container and returns the reply
 * as JSON text. execute parses and normalizes the action, reads its numeric code, loads workbook
 * "0" and an optional target sheet, then switches on the code. Most branches hand the action to
 * WorkbookRequestHandler.processRequest and copy one entry of the returned map into the reply
 * under a key chosen per branch. The goal seek and solver branches compute a result, then write
 * the earlier formulas back and re-evaluate, so the reply carries the answer while the cells end
 * as they started. A few branches return their own string, or null, and any exception inside the
 * main try becomes an error object built by ErrorCode.
 */
package com.zoho.sheet.action;

import android.annotation.TargetApi;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.ErrorCode;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ReEvaluate;
import com.adventnet.zoho.websheet.model.TabInfo;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.WorkbookRequestHandler;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.zoho.sheet.util.ClientUtils;
import com.zoho.sheet.util.ConditionFormatUtils;
import com.zoho.sheet.util.I18nMessage;
import com.zoho.sheet.util.LocaleMsg;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Has only static members, so nothing is kept between calls and each execute call works solely
 * from the container and action text it is given.
 */
public class UserAction {

    /**
     * Shared by every branch: goal seek, format cells and solver failures are logged as warnings,
     * and the sort-details branch logs at info level.
     */
    public static final Logger LOGGER = Logger.getLogger(UserAction.class.getName());

    /**
     * Returns the reply as JSON text, or null when a 153 or 760 action carries "octs"; failures
     * raised inside the main try, including bad JSON and missing required keys, come back as an
     * error object rather than being thrown.
     */
    @TargetApi(24)
    public static String execute(final WorkbookContainer container, String actionstr)
            throws IOException {
        // Starts as an empty object, so branches that add nothing, and unmatched codes, reply with
        // "{}".
        JSONObject responseJson = new JSONObject();
        try {
            // The parsed request is kept as action and read later for "tabType", "sheetList" and
            // "rangeList", while actionJson, the normalized form, is the one passed on and
            // extended with extra keys such as sr, sc, er and ec.
            JSONObject action = new JSONObject(actionstr);
            JSONObject actionJson = ActionObject.getActionObject(new JSONObject(action));

            // getInt throws when "a" is missing or not a number, which ends in the catch below and
            // yields the generic execution error.
            int action_code = actionJson.getInt("a");
            Workbook workbook = null;
            Worksheet sheet = null;

            String sheet_ref = null;

            // Every code except 548 loads workbook "0"; for 548 workbook stays null and is passed
            // to processRequest as null.
            if (action_code != 548) {
                workbook = container.getWorkbook("0");
            }

            // "s" takes precedence over "sheetList", and when neither is present sheet and
            // sheet_ref stay null; of the branches below, only 272 and 679 read sheet.
            if (actionJson.has("s")) {
                sheet_ref = actionJson.getString("s");
                sheet = workbook.getSheetByRef(sheet_ref);
            } else if (actionJson.has("sheetList")) {
                // With only a list of sheets, the first name in "sheetList" picks the target
                // sheet.
                sheet_ref = RangeJsonUtil.getFirstSheetName(actionJson.optJSONArray("sheetList"));
                sheet = workbook.getSheetByRef(sheet_ref);
            }

            JSONObject curJsonObj;

            switch (action_code) {

                // Replies with the workbook's sheet names, from getSheetNames(true), as an array
                // under "sl".
                case 131:
                    responseJson.put("sl", JSONArray.fromArray(workbook.getSheetNames(true)));
                    break;

                case 144: // GOAL SEEK
                {
                    // Goal seek finds the target's dependence on the variable cell through
                    // ReEvaluate, which follows the formulas' references as they stand.
                    Worksheet worksheet = workbook.getSheet(actionJson.getString("vcsn"));
                    // The variable cell is read from sheet "vcsn" at reference "vc", and its
                    // formula is saved before solving so it can be written back after the handler
                    // has changed the cell.
                    Cell originalRange = worksheet.getCellByRef(actionJson.getString("vc"));
                    String originalFormula = originalRange.getFormula();
                    List<Cell> affectedRange = new ArrayList<>();
                    affectedRange.add(originalRange);

                    try {
                        // The handler's "responseJson" entry replaces the reply outright; when the
                        // handler throws, execute returns at once with only the localized
                        // GoalSeek.Msg.Error text.
                        HashMap<String, Object> curMap = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                        responseJson = (JSONObject) curMap.get("responseJson");
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "ActionManager throws error on Goal Seek :: message: {0}", e.getMessage());
                        responseJson.put("message", LocaleMsg.getMsg("GoalSeek.Msg.Error"));
                        return responseJson.toString();
                    }

                    // The handler's "message" is a message key that is swapped for its localized
                    // text; the target reference "tc" is read first because getString throws when
                    // it is absent.
                    if (responseJson.has("message")) {
                        String[] param = {actionJson.getString("tc")};
                        String message = responseJson.getString("message");

                        responseJson.put("message", LocaleMsg.getMsg(message));
                        // Only the Success and NotSuccess keys take a parameter: with "tc" = "B5"
                        // the localized text has its placeholder replaced by "B5".
                        if ("GoalSeek.Msg.Success".equals(message) || "GoalSeek.Msg.NotSuccess".equals(message)) {
                            responseJson.put("message", I18nMessage.replaceParams(responseJson.getString("message"),
                                    param));
                        }
                        // A solution makes the action describe a one-cell range at the variable
                        // cell, so a cell at row 3, column 2 gives sr = er = 3 and sc = ec = 2
                        // before ActionResponse is built over that cell.
                        if (responseJson.has("solution")) {
                            actionJson.put("sr", originalRange.getRowIndex());
                            actionJson.put("sc", originalRange.getColumnIndex());
                            actionJson.put("er", originalRange.getRowIndex());
                            actionJson.put("ec", originalRange.getColumnIndex());
                            HashSet<Cell> reevaluated_cells = WorkbookActionUtil.collectReevaluatedCells(action_code,
                                    affectedRange, null, false);
                            ActionResponse actionRes = new ActionResponse(workbook, actionJson, affectedRange, null, null,
                                    null, container.isEditable(), true, false, false, false, true, reevaluated_cells, null);

                            container.findUserProfile("0");

                            // The tab type comes from the raw request, not the normalized action,
                            // and a missing "tabType" is passed to ClientUtils as null.
                            String tabType = null;
                            if (action.has("tabType")) {
                                tabType = action.getString("tabType");
                            }
                            // The response builder is fetched only for CACHED tabs.
                            if (ClientUtils.getTabType(tabType) == TabInfo.TabType.CACHED) {
                                actionRes.getResponseBuilder();
                            }
                        }
                        // The saved formula is written back and the cell re-evaluated for every
                        // reply that carried a message, so the workbook keeps its formula whether
                        // or not a solution was found.
                        WorkbookActionUtil.setCellValue(originalRange, originalFormula);
                        ReEvaluate.reEvaluate(null, affectedRange, true);

                    } else {
                        // A handler reply without "message" is treated as a failure and answered
                        // with the generic goal seek error.
                        responseJson.put("message", LocaleMsg.getMsg("GoalSeek.Msg.Error"));
                        LOGGER.log(Level.WARNING, "message is not returned by goal seek function");
                    }
                    break;
                }

                // Builds an ActionResponse for the variable cell with the same one-cell bounds
                // used by goal seek, without calling processRequest; a missing "zuid" makes
                // getString throw and ends in the catch.
                case 145:
                {
                    Worksheet worksheet = workbook.getSheet(actionJson.getString("vcsn"));
                    Cell originalRange = worksheet.getCellByRef(actionJson.getString("vc"));
                    List<Cell> affectedRange = new ArrayList<>();
                    affectedRange.add(originalRange);
                    actionJson.put("sr", originalRange.getRowIndex());
                    actionJson.put("sc", originalRange.getColumnIndex());
                    actionJson.put("er", originalRange.getRowIndex());
                    actionJson.put("ec", originalRange.getColumnIndex());
                    HashSet<Cell> reevaluated_cells = WorkbookActionUtil.collectReevaluatedCells(action_code,
                            affectedRange, null, false);
                    new ActionResponse(workbook, actionJson, affectedRange, null, null, null, container.isEditable(),
                            true, false, false, false, true, reevaluated_cells, null);
                    container.findUserProfile(actionJson.getString("zuid"));
                    break;
                }

                case 153:
                case 760:
                {
                    // The current sheet count is put under "xaidc" before the handler runs, so the
                    // handler sees the count as it was before this action.
                    actionJson.put("xaidc", container.getSheetCount());
                    HashMap<String, Object> map = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    // With "octs" present the handler's work is the whole effect and the caller
                    // gets null instead of JSON text.
                    if (actionJson.has("octs")) {
                        return null;
                    }
                    // The handler's "range" entry is plain text; for tabs other than CACHED it is
                    // returned as it is.
                    String response = (String) map.get("range");
                    boolean isHtml = (Boolean) map.get("isHtml");

                    String tabType = null;
                    if (action.has("tabType")) {
                        tabType = action.getString("tabType");
                    }
                    // For CACHED tabs the text is wrapped: keys "81" and "82" (the latter set to
                    // "TEXT") sit inside object "68", and the server clip JSON is placed under
                    // "cC" inside object "292".
                    if (ClientUtils.getTabType(tabType) == TabInfo.TabType.CACHED) {
                        JSONObject responseObj = new JSONObject();
                        JSONObject range = new JSONObject();
                        range.put(Integer.toString(81), response);
                        range.put(Integer.toString(82), "TEXT");

                        String docId = container.getId();
                        String displayKey = container.getDisplayKey();
                        Workbook source_workbook = container.getWorkbook("0");
                        int source_sheetLength = container.getSheetCount();
                        // Fields missing from the action are passed on as null, except "sn", which
                        // optString without a default turns into an empty string.
                        String source_zuid = actionJson.optString("zuid", null);
                        String source_ver = actionJson.optString("ver", null);
                        JSONArray rangeList = actionJson.optJSONArray("rangeList");
                        JSONArray sheetList = actionJson.optJSONArray("sheetList");
                        String sn = actionJson.optString("sn");
                        String fl = actionJson.optString("fl", null);
                        String rsid = actionJson.optString("rsid", null);

                        JSONObject serverClip = WorkbookActionUtil.createServerClipJson(container, displayKey, docId, source_workbook, source_sheetLength, action_code, source_zuid, source_ver, rangeList, sheetList, sn, fl, rsid);
                        JSONObject cRange = new JSONObject();
                        cRange.put("cC", serverClip);

                        responseObj.put(Integer.toString(68), range);
                        responseObj.put("292", cRange);

                        response = responseObj.toString();
                    }

                    // Returns straight away, so nothing put in responseJson applies to this
                    // branch.
                    return response.toString();
                }

                case 155:
                    // The reply is replaced only when the handler's "range" entry is non-null;
                    // otherwise it stays "{}".
                    curJsonObj = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("range");
                    if (curJsonObj != null) {
                        responseJson = curJsonObj;
                    }
                    break;

                case 157:
                {
                    // The returned range becomes four bounds, sr, sc, er and ec; a null range
                    // leaves the reply empty.
                    Range2 anchorRange = (Range2) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("range");
                    if (anchorRange != null) {
                        responseJson.put("sr", anchorRange.getStartRow());
                        responseJson.put("sc", anchorRange.getStartColumn());
                        responseJson.put("er", anchorRange.getEndRow());
                        responseJson.put("ec", anchorRange.getEndColumn());
                    }
                    break;
                }

                case 159:
                    responseJson.put("result", (JSONArray) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("range"));
                    break;

                case 161:
                {
                    // Same as the bounds reply above, plus the name of the range's sheet under
                    // "sn".
                    Range2 extendRange = (Range2) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("range");
                    if (extendRange != null) {
                        responseJson.put("sr", extendRange.getStartRow());
                        responseJson.put("sc", extendRange.getStartColumn());
                        responseJson.put("er", extendRange.getEndRow());
                        responseJson.put("ec", extendRange.getEndColumn());
                        responseJson.put("sn", extendRange.getSheet().getName());
                    }
                    break;
                }

                case 165:
                {
                    // Copies the handler's "row" and "col" entries straight into the reply.
                    HashMap<String, Object> map = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    responseJson.put("row", map.get("row"));
                    responseJson.put("col", map.get("col"));
                    break;
                }

                case 195:
                    LOGGER.log(Level.INFO, "SORT_DETAILS >>> useraction");
                    responseJson.put("response_array", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responseArray"));
                    break;

                case 241:
                case 247:
                {
                    // "DATATYPE" is added only when the handler returned "dtype", while
                    // "CONDITIONALFORMAT" is put in either case.
                    HashMap<String, Object> resultmap = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    if (resultmap.containsKey("dtype")) {
                        responseJson.put("DATATYPE", resultmap.get("dtype"));
                    }
                    responseJson.put("CONDITIONALFORMAT", resultmap.get("responsecf"));
                    break;
                }

                case 242:
                case 243:
                    responseJson.put("CONDITIONALFORMAT", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responsecf"));
                    break;

                case 254:
                {
                    HashMap<String, Object> map_select = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    // A found location gives its row, column and sheet name; no location gives row
                    // and col of -1 and no sheet entry.
                    CellLocation cloc = (CellLocation) map_select.get("range");
                    if (cloc != null) {
                        responseJson.put("row", cloc.getRow());
                        responseJson.put("col", cloc.getColumn());
                        responseJson.put("sheet", cloc.getCell().getRow().getSheet().getName());
                    } else {
                        responseJson.put("row", -1);
                        responseJson.put("col", -1);
                    }
                    // "nom" and "ma" are passed through only when the handler returned them.
                    if (map_select.containsKey("nom")) {
                        responseJson.put("nom", map_select.get("nom"));
                    }
                    if (map_select.containsKey("ma")) {
                        responseJson.put("ma", map_select.get("ma"));
                    }
                    break;
                }

                case 271:
                case 1698:
                    responseJson.put("data", (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responseJson"));
                    break;

                case 272:
                {
                    // Column bounds come from the first range in "rangeList".
                    JSONObject col = RangeJsonUtil.getFirstRangeObject(actionJson.optJSONArray("rangeList"));
                    int startColIndex = col.getInt("sc");
                    int endColIndex = col.getInt("ec");
                    // Only when both sc and ec lie past getColumnCount is is_vc left unset, and
                    // is_sc is then set only if either bound is below getLastColumn; with 10
                    // columns, last column 20, sc 12 and ec 15 only is_sc is set, while sc 5 goes
                    // to the else and sets both flags.
                    if (endColIndex > sheet.getColumnCount() && startColIndex > sheet.getColumnCount()) {
                        if (endColIndex < sheet.getLastColumn() || startColIndex < sheet.getLastColumn()) {
                            actionJson.put("is_sc", true);
                        }
                    } else {
                        actionJson.put("is_vc", true);
                        actionJson.put("is_sc", true);
                    }

                    HashSet<Cell> reValCells = WorkbookActionUtil.collectReevaluatedCells(action_code, null, null, false);
                    // No ranges are passed, so the built response depends on the flags set above
                    // and on the re-evaluated cells collected for this code.
                    ActionResponse response = new ActionResponse(workbook, actionJson, null, null, null, null, false, false, false, false, false, true, reValCells, null);
                    if (container.findUserProfile(actionJson.getString("zuid")) != null) {
                        sheet.getSheetKey();
                    }
                    // The reply nests the built response under "response", built with a null
                    // second argument.
                    responseJson.put("response", response.buildResponse(container, null));
                    break;
                }

                case 309:
                    // Clears the container's state, and the reply stays "{}".
                    container.clearState();
                    break;

                case 548:
                case 1548:
                    // Unlike most branches, the whole returned map goes under "result" rather than
                    // one entry of it.
                    responseJson.put("result", WorkbookRequestHandler.processRequest(container, workbook, actionJson));
                    break;

                case 607: // FORMAT CELLS
                    try {
                        // On success the handler's "responseJson" replaces the reply; an exception
                        // is only logged and the reply stays "{}".
                        curJsonObj = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responseJson");
                        responseJson = curJsonObj;

                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "user ActionManager throws error on format cells  :: message: {0}", e.getMessage());
                    }
                    break;

                case 609: // SOLVER
                {
                    // The variable cells form one range, taken from the first entry of "rangeList"
                    // on sheet "vcsns".
                    JSONObject dataRangeObj = RangeJsonUtil.getFirstRangeObject(actionJson.optJSONArray("rangeList"));
                    int startRow = dataRangeObj.getInt("sr");
                    int startColumn = dataRangeObj.getInt("sc");
                    int endRow = dataRangeObj.getInt("er");
                    int endColumn = dataRangeObj.getInt("ec");
                    // The solver finds the cells depending on the variable cells through
                    // ReEvaluate, which follows the formulas' references as they stand.

                    JSONObject solveResponse = new JSONObject();
                    Worksheet worksheet = workbook.getSheet(actionJson.getString("vcsns"));
                    Range2 resultRange = new Range2(worksheet, startRow, startColumn, endRow, endColumn);

                    // The range's formulas are saved before solving so the closing paste can put
                    // them back whatever the outcome.
                    String oldValues = WorkbookActionUtil.getRangeFormulas(resultRange);

                    try {
                        HashMap<String, Object> curMap = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                        // A handler exception returns at once with the localized Solver.Error
                        // text.
                        solveResponse = (JSONObject) curMap.get("solveResponseJson");
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, null, e.getMessage());
                        responseJson.put("message", LocaleMsg.getMsg("Solver.Error"));
                        return responseJson.toString();
                    }

                    if (solveResponse.has("solution")) {

                        String solution = solveResponse.getString("solution");
                        // The formulas are read again after solving, so oldValues and
                        // variableCellValues hold the range before and after; both are URL-encoded
                        // with the platform's default charset by the one-argument
                        // URLEncoder.encode.
                        String resultValues = WorkbookActionUtil.getRangeFormulas(resultRange);
                        responseJson.put("solution", LocaleMsg.getMsg(solution));
                        responseJson.put("oldValues", URLEncoder.encode(oldValues));
                        responseJson.put("variableCellValues", URLEncoder.encode(resultValues));
                        responseJson.put("resultValue", solveResponse.getString("resultValue"));

                        HashSet<Cell> reevaluated_cells = WorkbookActionUtil.collectReevaluatedCells(action_code, null, Arrays.asList(resultRange), false);
                        ActionResponse actionRes = new ActionResponse(workbook, actionJson, null, Arrays.asList(resultRange), null, null,
                                container.isEditable(), true, false, false, false, true, reevaluated_cells, null);

                        String tabType = null;
                        if (action.has("tabType")) {
                            tabType = action.getString("tabType");
                        }
                        if (ClientUtils.getTabType(tabType) == TabInfo.TabType.CACHED) {
                            actionRes.getResponseBuilder();
                        }
                    } else if (solveResponse.has("exception") || solveResponse.has("exceptionformula") || solveResponse.has("noNumber") || solveResponse.has("exceptionformulaConstraint")) {
                        if (solveResponse.has("exception")) {
                            responseJson.put("exception", LocaleMsg.getMsg(solveResponse.getString("exception")));
                            // For a solver exception the old formulas are pasted back and an
                            // ActionResponse is built over the range.
                            WorkbookActionUtil.pasteTextGrid(resultRange, oldValues);
                            HashSet<Cell> reevaluated_cells = WorkbookActionUtil.collectReevaluatedCells(action_code,
                                    null, Arrays.asList(resultRange), false);
                            new ActionResponse(workbook, actionJson, null, Arrays.asList(resultRange), null, null, container.isEditable(),
                                    true, false, false, false, true, reevaluated_cells, null);
                        } else if (solveResponse.has("noNumber")) {
                            responseJson.put("noNumber", LocaleMsg.getMsg(solveResponse.getString("noNumber")));
                        } else if (solveResponse.has("exceptionformula")) {
                            responseJson.put("exceptionformula", LocaleMsg.getMsg(solveResponse.getString("exceptionformula")));
                        } else {
                            // The constraint's "label" is substituted into the localized
                            // constraint message, so a label "C1" fills the placeholder with "C1".
                            String exceptionformulaConstraint = solveResponse.getString("label");
                            solveResponse.put("exceptionformulaConstraint", LocaleMsg.getMsg(solveResponse.getString("exceptionformulaConstraint")));
                            String objExceptionFormulaConstraint[] = {exceptionformulaConstraint};
                            responseJson.put("exceptionformulaConstraint",
                                    I18nMessage.replaceParams(solveResponse.getString("exceptionformulaConstraint"),
                                            objExceptionFormulaConstraint));
                        }
                    }
                    // Runs for every handler reply, solved or not, so the variable range ends with
                    // its pre-solve formulas and its dependents are re-evaluated from them.
                    WorkbookActionUtil.pasteTextGrid(resultRange, oldValues);
                    ReEvaluate.reEvaluate(Arrays.asList(resultRange), Collections.emptyList(), true);

                    break;
                }

                case 610:
                {
                    // The one range, built from the first "rangeList" entry on sheet "vcsns",
                    // feeds both the re-evaluation set and the ActionResponse.
                    Range2[] restrains_clr_list = new Range2[1];
                    JSONObject dataRangeObj = RangeJsonUtil.getFirstRangeObject(actionJson.optJSONArray("rangeList"));
                    int startRow = dataRangeObj.getInt("sr");
                    int startColumn = dataRangeObj.getInt("sc");
                    int endRow = dataRangeObj.getInt("er");
                    int endColumn = dataRangeObj.getInt("ec");
                    Worksheet worksheet = workbook.getSheet(actionJson.getString("vcsns"));
                    Range2 restrain3 = new Range2(worksheet, startRow, startColumn, endRow, endColumn);
                    restrains_clr_list[0] = restrain3;
                    HashSet<Cell> reevaluated_cells = WorkbookActionUtil.collectReevaluatedCells(action_code, null, Arrays.asList(restrains_clr_list), false);
                    new ActionResponse(workbook, actionJson, null, Arrays.asList(restrain3), null, null, container.isEditable(), true, false, false, false, true, reevaluated_cells, null);

                    // A missing "zuid" makes getString throw and ends in the catch.
                    container.findUserProfile(actionJson.getString("zuid"));
                    break;
                }

                case 613:
                case 614:
                case 615:
                case 616:
                    // Codes 613 to 616 all reply with the handler's "pvtr" entry.
                    responseJson.put("pvtr", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("pvtr"));
                    break;

                case 622:
                    responseJson.put("fsi", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("fsi"));
                    break;

                case 661:
                {
                    HashMap<String, Object> resultmap = WorkbookRequestHandler.processRequest(container, workbook, actionJson);

                    // The three handler entries "range1", "range2" and "range3" become "result1",
                    // "result2" and "result3".
                    JSONArray copyResponseJson = (JSONArray) resultmap.get("range1");
                    responseJson.put("result1", copyResponseJson);
                    responseJson.put("result2", (String) resultmap.get("range2"));
                    responseJson.put("result3", resultmap.get("range3"));
                    break;
                }

                case 664:
                case 665:
                case 669:
                case 671:
                    // Codes 664, 665, 669 and 671 all reply with the handler's "dval" entry under
                    // "dataval".
                    responseJson.put("dataval", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("dval"));
                    break;

                case 672:
                case 679:
                {
                    // A 679 request that names neither sheets nor ranges gets its ranges from the
                    // "datarange" text inside "valInpsJson", resolved against the current sheet.
                    if (action_code == 679 && !action.has("sheetList") && !action.has("rangeList")) {
                        Iterable<Range2> DVRanges = ConditionFormatUtils.createConditionalStyleRanges(sheet, actionJson.getJSONObject("valInpsJson").getString("datarange"));
                        JSONArray rangeList = new JSONArray();
                        DVRanges.forEach(rangeItem -> RangeJsonUtil.addRange(rangeList, rangeItem.getStartRow(), rangeItem.getStartColumn(), rangeItem.getEndRow(), rangeItem.getEndColumn(), true));
                        actionJson.put("rangeList", rangeList);
                        // "s", "r" and "c" are set only when both a first sheet name and a first
                        // range are found, with r and c taken from that range's start.
                        sheet_ref = RangeJsonUtil.getFirstSheetName(actionJson.optJSONArray("sheetList"));
                        JSONObject rangeObj = RangeJsonUtil.getFirstRangeObject(actionJson.optJSONArray("rangeList"));
                        if (sheet_ref != null && rangeObj != null) {
                            actionJson.put("s", sheet_ref);
                            actionJson.put("r", rangeObj.getInt("sr"));
                            actionJson.put("c", rangeObj.getInt("sc"));
                        }
                    }
                    responseJson.put("valinp", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("valinp"));
                    break;
                }

                case 677:
                    responseJson.put("invalidCells", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("invalidCells"));
                    break;

                case 678:
                case 700:
                case 773:
                case 920:
                case 921:
                case 9003:
                    // These codes run for their effect alone, and the reply stays "{}".
                    WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    break;

                case 688:
                    responseJson.put("data", (JSONArray) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responseJson"));
                    break;

                case 689:
                case 690:
                    // The reply is replaced by the handler's "responseJson" entry itself rather
                    // than nested under a key.
                    responseJson = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responseJson");
                    break;

                case 695:
                case 1697:
                case 6005:
                    // Codes 695, 1697 and 6005 all reply with "chartDetails" under
                    // "response_array".
                    responseJson.put("response_array", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("chartDetails"));
                    break;

                case 696:
                    responseJson.put("chartOptions", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("co"));
                    break;

                case 697:
                    responseJson.put("decTable", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("decTable"));
                    break;

                case 698:
                    responseJson.put("cleared", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("clearedStatus"));
                    break;

                case 701:
                case 702:
                {
                    // The chart details are wrapped with the action code under key "70".
                    HashMap<String, Object> resultmap = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    JSONObject copyJson = new JSONObject();
                    copyJson.put("a", action_code);
                    copyJson.put("chartdetails", resultmap.get("chartDetails"));
                    responseJson.put(String.valueOf(70), copyJson);
                    break;
                }

                case 759:
                case 761:
                case 765:
                {
                    // Returns early: the reply holds the handler's "sheetserverclip" under "292"
                    // when present, otherwise "{}".
                    HashMap<String, Object> map = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    JSONObject newJsObj = new JSONObject();
                    if (map.containsKey("sheetserverclip")) {
                        JSONObject sheet1 = (JSONObject) map.get("sheetserverclip");
                        newJsObj.put(Integer.toString(292), sheet1);
                    }
                    return newJsObj.toString();
                }

                case 766:
                {
                    HashMap<String, Object> map = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    // Both sheet lists from the handler are passed through under the same names.
                    responseJson.put("sheetList", map.get("sheetList"));
                    responseJson.put("refsheetList", map.get("refsheetList"));
                    break;
                }

                case 769:
                    responseJson.put("newRID", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("newRID"));
                    break;

                case 771:
                    responseJson.put("isl", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("isl"));
                    break;

                case 889:
                    responseJson.put("recList", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("recList"));
                    break;

                case 890:
                case 9008:
                    // The handler's "QUERY" object becomes the whole reply.
                    responseJson = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("QUERY");
                    break;

                case 901:
                {
                    HashMap<String, Object> map = WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    // The handler's "cellstylesdef" goes under key "348".
                    responseJson.put(Integer.toString(348), map.get("cellstylesdef"));
                    break;
                }

                case 906:
                    responseJson.put("isSame", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("isSame"));
                    break;

                case 1224:
                case 1225:
                case 1226:
                case 1227:
                case 1228:
                case 1229:
                case 1230:
                case 1231:
                case 1235:
                    // All nine codes reply with the handler's "delugeResponse" entry.
                    responseJson.put("delugeResponse", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("delugeResponse"));
                    break;

                case 1558:
                    // The whole returned map goes under "auditTrailDialog".
                    responseJson.put("auditTrailDialog", WorkbookRequestHandler.processRequest(container, workbook, actionJson));
                    break;

                case 1559:
                    responseJson.put("documentSettings", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("responseJson"));
                    break;

                case 1560:
                    responseJson.put("isRemoved", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("isRemoved"));
                    break;

                case 6000:
                    responseJson.put("cellRef", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("crv"));
                    break;

                case 6003:
                    responseJson.put("copiedStyle", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("ccs"));
                    break;

                case 6009:
                    responseJson.put("pivotBottonRef", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("pbd"));
                    break;

                case 6010:
                    // The reply carries only the fixed flag VIRTUAL_CHART = true, whatever the
                    // handler returned.
                    WorkbookRequestHandler.processRequest(container, workbook, actionJson);
                    responseJson.put("VIRTUAL_CHART", true);
                    break;

                case 9000:
                case 9002:
                case 9004:
                case 9005:
                case 9006:
                case 9009:
                case 9010:
                    // All seven codes make the handler's "META" object the whole reply.
                    responseJson = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("META");
                    break;

                case 9001:
                    // The handler's "SYNC" object becomes the whole reply.
                    responseJson = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("SYNC");
                    break;

                case 9007:
                    // The handler's "DTD" object becomes the whole reply.
                    responseJson = (JSONObject) WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("DTD");
                    break;

                case 10101:
                    responseJson.put("WEBDATA_LIST", WorkbookRequestHandler.processRequest(container, workbook, actionJson).get("webDataList"));
                    break;

                default:
                    // Unrecognized codes do nothing and reply "{}".
                    break;
            }

            // Branches that returned early skip this line; the others serialize whatever
            // responseJson holds here.
            return responseJson.toString();

        } catch (Exception e) {
            String errmsg = e.getMessage();
            // Unless the message matches a case below, the reply is a banner error with the
            // generic execution code.
            String err_code = "Error.Action.Execution";

            JSONObject result = ErrorCode.buildErrorObject(err_code, null, ErrorCode.MsgType.ERROR, ErrorCode.DisplayType.BANNER);

            // A message that is itself a known error code is reported as that code, still as a
            // banner.
            if (errmsg != null && ErrorCode.isKnownErrorCode(errmsg)) {
                result = ErrorCode.buildErrorObject(errmsg, null, ErrorCode.MsgType.ERROR, ErrorCode.DisplayType.BANNER);
                if (container != null) {
                    container.getPath();
                }
            } else if (errmsg != null && (errmsg.contains("Error.Copyclip.Does.Not.Exist") || errmsg.contains(
                    "Error.Sheet.Limit.Exceed")
                    || errmsg.contains("Error.Source.Document.Trashed") || errmsg.contains(
                    "Error.Document.Not.In.Shared.State") || errmsg.contains("Error.Sheet.Deleted"))) {
                // message format is "<error code>#<parameter>"
                String[] parts = errmsg.split("#");
                // For "Error.Sheet.Deleted#abc" the code is "Error.Sheet.Deleted" and "abc" is
                // passed as the message parameter, shown as a warning dialog instead of a banner.
                errmsg = parts[0];
                String uuid = parts[1];
                result = ErrorCode.buildErrorObject(errmsg, null, ErrorCode.MsgType.WARNING, ErrorCode.DisplayType.DIALOG,
                        new Object[]{uuid});
            }
            // The error object is returned as text, so callers get JSON for failures as well as
            // for success.
            return result.toString();

        }
    }

}
