/*
 * Answers filter queries on a sheet's autofilter from a JSON payload and returns the answer as a
 * JSON string, or null when input is missing or processing fails. execute picks the sheet from the
 * first entry of "sheetList" when that key exists, otherwise from "currentSheet", and then
 * branches on the numeric "action" value. One branch describes one filtered column: its distinct
 * values, colours, display title, detected data type and current conditions. Another returns the
 * row groups for a row span, and the third hands the payload to ActionHandler as a new action.
 * findFilterOperatorString turns stored comparison symbols into the short codes placed in the
 * column response.
 */
package com.zoho.sheet.action;

import com.adventnet.zoho.websheet.model.ActionHandler;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.FilterCondition;
import com.adventnet.zoho.websheet.model.Operator;
import com.adventnet.zoho.websheet.model.Operator.FilterOperator;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellReferenceUtils;

public final class FilterDataAction {

    public static final Logger LOGGER = Logger.getLogger(FilterDataAction.class.getName());

    /**
     * Every failure inside the try block is logged as a warning and becomes null, so a caller gets
     * null for a malformed payload, a missing key, a non-numeric field or an unknown sheet. A null
     * container also returns null, before the payload is parsed.
     */
    public static String execute(WorkbookContainer container, String payloadFeeded) throws IOException {
        if (container == null) {
            return null;
        }
        try {
            Workbook workbook = container.getWorkbook(null);
            JSONObject jsonObject = new JSONObject(payloadFeeded);
            if (workbook != null) {
                // The presence of "sheetList" alone selects the bulk payload format. The same flag
                // later decides where the row bounds are read from and is passed on to
                // getFilterData.
                boolean useBulkApi = jsonObject.has("sheetList");
                Worksheet worksheet = workbook.getSheetByRef(
                        useBulkApi ?
                                RangeJsonUtil.getFirstSheetName(JSONArray.fromString(jsonObject.getString("sheetList"))) :
                                jsonObject.getString("currentSheet")
                );
                int actionId = Integer.parseInt(jsonObject.getString("action"));
                // skipData is true only when "isDataNeed" is present and does not parse as true.
                // An absent key means the data is sent; a value such as "yes" parses to false and
                // so suppresses it.
                boolean skipData = jsonObject.has("isDataNeed") && !Boolean.parseBoolean(jsonObject.getString("isDataNeed"));
                AutoFilter autofilter = worksheet.getAutoFilter();
                // Without an autofilter every action returns null, including the row-group branch,
                // which does not itself use the filter.
                if (autofilter == null) {
                    return null;
                }
                JSONObject responseObject = null;
                switch (actionId) {
                    case 263: {
                        Range2 range = autofilter.getRange();
                        // The header row is excluded from the data rows: a filter range over rows
                        // 4 to 20 with a header gives startRow 5.
                        int startRow = autofilter.hasHeader() ? range.getStartRow() + 1 : range.getStartRow();
                        int endRow = range.getEndRow();
                        int column = Integer.parseInt(jsonObject.getString("filterCol"));
                        String index = jsonObject.getString("index");
                        List<String> filterParams1 = new ArrayList<>();
                        filterParams1.add("");
                        Collection uniqueValueList = null;
                        String filterType = "AND";
                        Map<String, Object> objectMap = autofilter.getFilterData(column, useBulkApi);
                        uniqueValueList = (Collection) objectMap.get("columnData");
                        List<Integer> selectedItemIdxs = (List<Integer>) objectMap.get("selectedItemIndexes");

                        String appliedFilterType = (String) objectMap.get("appliedFilterType");
                        Collection cellColorList = (Collection) objectMap.get("cellColorList");
                        Collection textColorList = (Collection) objectMap.get("textColorList");
                        // These flags switch on when a size reaches its threshold: 5000 distinct
                        // values set "smd" to true, while 4999 leave it false. The colour lists
                        // use 256 the same way.
                        boolean searchMoreData = uniqueValueList.size() >= 5000;
                        boolean isCellColorLimit = cellColorList.size() >= 256;
                        boolean isTextColorLimit = textColorList.size() >= 256;

                        String openParantheses = "(";
                        String closeParantheses = ")";
                        // The title comes from the row just above startRow. With a header that is
                        // the header row; without one there is no title.
                        String title = autofilter.hasHeader() ? worksheet.getOrCreateCell(startRow - 1, column).getContent() : null;
                        String filterTitle = null;
                        // A null or empty title becomes "(Column " plus the column letters plus
                        // ")". A title longer than 20 characters keeps its first 17 and gains
                        // "...", so a 25-character title is sent as exactly 20 characters. Titles
                        // of up to 20 characters are kept whole.
                        if (title == null || "".equals(title)) {
                            filterTitle = openParantheses + "Column " + CellReferenceUtils.toColumnLetters(column) + closeParantheses;
                        } else if (title.length() > 20) {
                            title = title.substring(0, 17) + "...";
                            filterTitle = title;
                        } else {
                            filterTitle = title;
                        }

                        JSONArray data = new JSONArray(uniqueValueList);
                        responseObject = new JSONObject();
                        // When skipData is set, the value list, both colour lists and the selected
                        // indexes are left out. The column, title, type and condition fields are
                        // still sent.
                        if (!skipData) {
                            responseObject.put("cD", data);
                            responseObject.put("ccs", cellColorList);
                            responseObject.put("tcs", textColorList);
                            responseObject.put("selectedItemIndexes", selectedItemIdxs);
                        }
                        responseObject.put("fC", column);
                        // Type detection scans one column from startRow to endRow, so the header
                        // cell never influences the detected type.
                        List<Range2> ranges = Arrays.asList(new Range2(worksheet, startRow, column, endRow, column));
                        String detectedFilterType = RangeUtil.detectDataType(ranges).toUpperCase();
                        responseObject.put("dT", detectedFilterType);
                        responseObject.put("hV", filterTitle);
                        responseObject.put("index", index);
                        responseObject.put("smd", searchMoreData);
                        responseObject.put("mfc", 300);

                        responseObject.put("sci", isCellColorLimit);
                        responseObject.put("sti", isTextColorLimit);

                        if (appliedFilterType != null) {
                            responseObject.put("aft", appliedFilterType);
                        }


                        boolean showCriteria = false;
                        String op1 = "", op2 = "", val1 = "", val2 = "";
                        HashMap<String, Object> allConditionsMap = autofilter.getConditionsMap(column);
                        String stopOperator = "", selectionCriteria = "", stopValue = "";
                        // With no conditions, "ft" stays "AND", both operators and values stay
                        // empty, and "isc" stays false.
                        if (allConditionsMap != null && !allConditionsMap.isEmpty()) {
                            filterType = allConditionsMap.get("FilterType").toString();
                            List<FilterCondition> conditions = (List<FilterCondition>) allConditionsMap.get("Conditions");
                            boolean tenCriteriaSet = false;
                            for (int i = 0, size = conditions.size(); i < size; i++) {
                                FilterCondition condition = conditions.get(i);
                                String value1 = condition.getValue();
                                String value2 = condition.getSecondValue();
                                // Each condition stores its operator in the first value and its
                                // operand in the second; only the operator string is parsed here.
                                FilterOperator fo = Operator.parseFilterOperator(value1);
                                // Top/bottom criteria by item count or percent
                                if (fo == FilterOperator.TOP_VALUES || fo == FilterOperator.TOP_PERCENT) {
                                    tenCriteriaSet = true;
                                    stopOperator = "top";
                                    stopValue = value2;
                                    selectionCriteria = fo == FilterOperator.TOP_VALUES ? "items" : "percent";
                                } else if (fo == FilterOperator.BOTTOM_VALUES || fo == FilterOperator.BOTTOM_PERCENT) {
                                    tenCriteriaSet = true;
                                    stopOperator = "bottom";
                                    stopValue = value2;
                                    selectionCriteria = fo == FilterOperator.BOTTOM_VALUES ? "items" : "percent";
                                }

                                // Once a top or bottom condition is seen, tenCriteriaSet stays
                                // true, so no later condition is copied. Condition 0 fills
                                // op1/val1 and every later one writes op2/val2, so a third plain
                                // condition overwrites the second. For example, [">","5"] then
                                // ["<","10"] yields o1 "gt", v1 "5", o2 "lt", v2 "10".
                                if (!tenCriteriaSet) {
                                    if (i == 0) {
                                        op1 = value1;
                                        val1 = value2;
                                    } else {
                                        op2 = value1;
                                        val2 = value2;
                                    }
                                }
                            }
                            // "isc" is true exactly when a top or bottom condition was found,
                            // since only those branches set stopOperator.
                            if (!stopOperator.equalsIgnoreCase("")) {
                                showCriteria = true;
                            }


                        }


                        // An empty operator passes through unchanged, so a column without a second
                        // condition sends "" for "o2".
                        String o1Value = findFilterOperatorString(op1);
                        String o2Value = findFilterOperatorString(op2);

                        responseObject.put("o1", o1Value);
                        responseObject.put("o2", o2Value);
                        responseObject.put("v1", val1);
                        responseObject.put("v2", val2);
                        responseObject.put("ft", filterType);
                        responseObject.put("isc", showCriteria);
                        responseObject.put("sOpr", stopOperator);
                        responseObject.put("sC", selectionCriteria);
                        responseObject.put("sVal", stopValue);
                        break;
                    }
                    case 273: {
                        int startRow;
                        int endRow;
                        // The bulk format reads integer bounds from the first object in
                        // "rangeList"; the other format parses them from string fields.
                        if (useBulkApi) {
                            JSONObject rangeObject = RangeJsonUtil.getFirstRange(JSONArray.fromString(jsonObject.getString("rangeList")));
                            startRow = rangeObject.getInt("startRow");
                            endRow = rangeObject.getInt("endRow");
                        } else {
                            startRow = Integer.parseInt(jsonObject.getString("startRow"));
                            endRow = Integer.parseInt(jsonObject.getString("endRow"));
                        }
                        JSONArray rowGroups = WorkbookActionUtil.getRowGroups(worksheet, startRow, endRow);
                        responseObject = new JSONObject();
                        responseObject.put("rh", rowGroups);
                        break;
                    }
                    case 274: {
                        // Unless the flag parses as true, the branch breaks with responseObject
                        // still null, and execute returns null.
                        boolean isCurrentVersion = jsonObject.getString("isCurrentVersion") == null ? false : Boolean.parseBoolean(jsonObject.getString("isCurrentVersion"));
                        if (!isCurrentVersion) {
                            break;
                        }
                        // The payload is rebuilt through ActionObject and serialized before
                        // createAction. The response is then built against the same container.
                        String filterData = ActionObject.getActionObject(jsonObject).toString();
                        responseObject = ActionHandler.createAction(container, filterData, null, null, false).buildResponse(container, null);

                    }
                    break;
                }
                if (responseObject != null) {
                    return responseObject.toString();

                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting filter column data ", e);
        }
        return null;
    }

    /**
     * Maps the six comparison symbols to text codes, for example "<=" to "lte". Any other string,
     * including "" and operators already in word form, is returned as given.
     */
    private static String findFilterOperatorString(String operator) {

        if (operator.equals("=")) {
            operator = "eq";
        } else if (operator.equals("!=")) {
            operator = "!eq";
        } else if (operator.equals("<")) {
            operator = "lt";
        } else if (operator.equals(">")) {
            operator = "gt";
        } else if (operator.equals("<=")) {
            operator = "lte";
        } else if (operator.equals(">=")) {
            operator = "gte";
        }
        return operator;
    }

}
