/*
 * Turns the operations recorded in a CommandContext, together with the current state of the
 * Workbook, into one nested JSON response. create() runs a fixed sequence of private processors;
 * most take a list or map of operations from the context, look up the affected Worksheet, and
 * write a section under a numeric key inside that sheet's object in the shared response field.
 * Each processor fetches the sheet's existing object before adding to it, so sections from
 * different processors accumulate, and later processors extend or replace keys written earlier;
 * the call order in create() therefore decides the final nesting. The result is wrapped under key
 * 77 of a new object, with the faulty sheet list added beside it when the context reported any.
 */
package app.response;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.response.creator.ResponseCreator;
import com.adventnet.zoho.websheet.model.response.data.CellResponse;
import com.adventnet.zoho.websheet.model.response.data.ChartData2;
import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.zoho.sheet.util.ButtonUtils;
import com.zoho.sheet.util.FilterBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.CellRangeCommand;
import app.command2.CommandOperation;
import app.command2.CommandRequest;
import app.command2.NamedOperation;
import app.command2.SheetJsonUtil;

import app.command.CommandContext;

import app.sheet.CellRange;
import app.sheet.SparklineCommandJson;

import app.sheet.format.ConditionalStyleResponse;

/**
 * Implements ResponseCreator, so create() is the single entry point. An instance holds the state
 * for one response: the response object and the faulty-sheet section are fields filled as create()
 * runs.
 */
public class SheetResponseBuilder implements ResponseCreator {

    public static final Logger logger = Logger.getLogger(SheetResponseBuilder.class.getName());
    /**
     * Stays null unless processFaultySheets finds a non-empty set in the context; create() adds it
     * to the final object only when it is non-null, so a response without faulty sheets carries no
     * such key.
     */
    JSONObject faultySheets = null;
    Workbook workbook;
    WorkbookContainer workbookContainer;
    CommandContext context;
    /**
     * Outer object keyed by a sheet identifier: the reference passed to getSheetByRef, a payload
     * id, or a sheet key, depending on the processor. A processor that uses a different identifier
     * for the same sheet creates a separate entry rather than extending the existing one.
     */
    JSONObject response;

    /**
     * Stores the collaborators used by the processors and starts from an empty response; nothing
     * is computed until create() is called.
     */
    public SheetResponseBuilder(WorkbookContainer workbookObject, Workbook workbook, CommandContext context) {
        this.workbook = workbook;
        this.workbookContainer = workbookObject;
        this.context = context;
        this.response = new JSONObject();
    }

    private void processTrailer() {
    }

    private void processSheetVersion(int sheetversion) {
    }

    private void processGridVisibility() {
        // For each grid-visibility operation, records the sheet reference and the show-grid flag
        // as it stands in the workbook settings when the response is built, not any value carried
        // by the operation.
        List<NamedOperation> operationlist = context.getGridVisibilityOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (NamedOperation data : operationlist) {

                JSONObject sheetJson;
                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                JSONObject visibilityJson;
                // An existing section 117 is reused, so several visibility operations on the same
                // sheet end up in one object instead of replacing each other's section.
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(117))) {
                    visibilityJson = sheetJson.getJSONObject(Integer.toString(117));
                } else {
                    visibilityJson = new JSONObject();
                }

                JSONArray data1 = new JSONArray();
                // The flag is looked up by the worksheet's own name while the entry is keyed by
                // the operation name, so the name must resolve to a sheet; getName is called on
                // the lookup result directly.
                boolean isGridVisible = workbook.getWorkbookSettings().isShowGrid(workbook.getSheetByRef(data.getName()).getName());
                data1.put(0, data.getName());
                data1.put(1, isGridVisible);

                // Key 46 is the default; only HIDE_SHOW_GRID switches to 76. Within section 117, a
                // second operation of the same kind on the same sheet replaces the earlier
                // two-element array.
                int optype = 46;

                if (data.getOperationType() == CommandConstants.OperationType.HIDE_SHOW_GRID) {
                    optype = 76;
                }

                visibilityJson.put(Integer.toString(optype), data1);

                if (!visibilityJson.isEmpty()) {
                    sheetJson.put(Integer.toString(117), visibilityJson);
                }
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processDataRanges() {

        // Only a null list is rejected here; an empty list simply runs the loop zero times, so no
        // sheet entry is created.
        List<CommandOperation> operationlist_data = context.getDataRangeOperations();

        if (operationlist_data != null) {

            for (CommandOperation data : operationlist_data) {

                JSONObject sheetJson;
                JSONObject dataRanges;
                JSONArray data1 = new JSONArray();
                int optype = 46;

                // GENERATE_LIST writes under key 76 and every other operation type writes under
                // 46, all inside section 13 of the sheet.
                if (data.getOperationType() == CommandConstants.OperationType.GENERATE_LIST) {
                    optype = 76;
                }

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(13))) {
                    dataRanges = sheetJson.getJSONObject(Integer.toString(13));
                } else {
                    dataRanges = new JSONObject();
                }

                // The entry is just the operation's two operand indices, e.g. first 2 and second 5
                // give [2, 5]. Unlike the merged sections elsewhere, a later operation with the
                // same key replaces this pair instead of appending to it.
                data1.put(0, data.getFirstOperandIndex());
                data1.put(1, data.getSecondOperandIndex());

                dataRanges.put(Integer.toString(optype), data1);

                if (!dataRanges.isEmpty()) {
                    sheetJson.put(Integer.toString(13), dataRanges);
                }

                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processSelectionRange() {
        // Only one command is handled. Despite the method name, the bounds written come from the
        // worksheet's print area, not from the command's own range.
        CellRangeCommand selectionRangeCommand = context.getSelectionRange();

        if (selectionRangeCommand != null) {

            String name = selectionRangeCommand.getName();
            Worksheet worksheet = workbook.getSheetByRef(name);
            Range2 range = worksheet.getPrintArea();

            // A sheet without a print area gets no section 28 and its entry is left as it was.
            if (range != null) {

                JSONArray data = new JSONArray();
                JSONObject sheetJson;

                if (response.has(name)) {
                    sheetJson = response.getJSONObject(name);
                } else {
                    sheetJson = new JSONObject();
                }

                // Bounds are stored as [startRow, startColumn, endRow, endColumn], the same order
                // used by the other rectangle arrays in this class.
                data.put(0, range.getStartRow());
                data.put(1, range.getStartColumn());
                data.put(2, range.getEndRow());
                data.put(3, range.getEndColumn());

                JSONObject viewStateData = new JSONObject();
                viewStateData.put(Integer.toString(76), data);

                // Section 28 is replaced outright with a fresh object, so anything an earlier
                // processor placed there is lost.
                sheetJson.put(Integer.toString(28), viewStateData);
                response.put(name, sheetJson);
            }
        }
    }

    private void processRangeFormats() {
        // Builds section 12 of each sheet from range-format operations; each result array is
        // computed from the worksheet over the command's column span and appended to whatever the
        // same key already holds.
        List<CellRangeCommand> operationlist = context.getRangeFormatOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {
                JSONObject addJson;
                JSONObject sheetJson;
                CommandConstants.OperationType optype = data.getOperationType();
                // Stays -1 for operation types other than GENERATE_LIST, ADD and REMOVE; such
                // operations add nothing, but the sheet entry is still written back below.
                int operationtype = -1;

                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(12))) {
                    addJson = sheetJson.getJSONObject(Integer.toString(12));
                } else {
                    addJson = new JSONObject();
                }

                if (optype == CommandConstants.OperationType.GENERATE_LIST) {
                    operationtype = 76;
                    JSONArray tempArray;
                    if (!addJson.isEmpty() && addJson.has(Integer.toString(operationtype))) {
                        tempArray = addJson.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // GENERATE_LIST lists collapsed rows between the command's start and end
                    // columns and stores them under key 76.
                    JSONArray outputArray = SheetJsonUtil.getCollapsedRows(worksheet, data.getStartColumn(), data.getEndColumn());
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);

                    // The guard tests the fresh output, so when the worksheet yields nothing the
                    // key is left exactly as it was rather than being rewritten.
                    if (!outputArray.isEmpty()) {
                        addJson.put(Integer.toString(operationtype), mergedArray);
                    }
                } else if (optype == CommandConstants.OperationType.ADD) {
                    operationtype = 45;
                    JSONArray tempArray;
                    if (!addJson.isEmpty() && addJson.has(Integer.toString(operationtype))) {
                        tempArray = addJson.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // ADD uses the clipped variant over the same column span and accumulates under
                    // key 45.
                    JSONArray outputArray = SheetJsonUtil.getCollapsedRowsClipped(worksheet, data.getStartColumn(), data.getEndColumn());
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);

                    if (!mergedArray.isEmpty()) {
                        addJson.put(Integer.toString(operationtype), mergedArray);
                    }
                } else if (optype == CommandConstants.OperationType.REMOVE) {
                    operationtype = 47;
                    JSONArray tempArray;
                    if (!addJson.isEmpty() && addJson.has(Integer.toString(operationtype))) {
                        tempArray = addJson.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // REMOVE stores the column style ranges for the span under key 47.
                    JSONArray outputArray = SheetJsonUtil.getColumnStyleRanges(worksheet, data.getStartColumn(), data.getEndColumn());
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);

                    if (!mergedArray.isEmpty()) {
                        addJson.put(Integer.toString(operationtype), mergedArray);
                    }
                }


                // Section 12 is attached only when it holds something, which avoids adding an
                // empty object for an operation that produced no data.
                if (!addJson.isEmpty()) {
                    sheetJson.put(Integer.toString(12), addJson);
                }

                // The sheet entry is put back even when section 12 was not added, so an operation
                // of an unhandled type can still leave an empty object for its sheet.
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processColumnSpans() {
        // Mirrors processRangeFormats for section 11, but every lookup uses the command's start
        // and end rows instead of its columns.
        List<CellRangeCommand> operationlist = context.getColumnSpanOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {
                JSONObject addJson;
                JSONObject sheetJson;
                CommandConstants.OperationType optype = data.getOperationType();
                int operationtype = -1;

                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(11))) {
                    addJson = sheetJson.getJSONObject(Integer.toString(11));
                } else {
                    addJson = new JSONObject();
                }

                if (optype == CommandConstants.OperationType.GENERATE_LIST) {
                    operationtype = 76;
                    JSONArray tempArray;

                    if (!addJson.isEmpty() && addJson.has(Integer.toString(operationtype))) {
                        tempArray = addJson.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // GENERATE_LIST lists collapsed columns for the row span under key 76; as
                    // above, an empty result leaves the key untouched.
                    JSONArray outputArray = SheetJsonUtil.getCollapsedColumns(worksheet, data.getStartRow(), data.getEndRow());
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);

                    if (!outputArray.isEmpty()) {
                        addJson.put(Integer.toString(operationtype), mergedArray);
                    }
                } else if (optype == CommandConstants.OperationType.ADD) {
                    operationtype = 45;
                    JSONArray tempArray;
                    if (!addJson.isEmpty() && addJson.has(Integer.toString(operationtype))) {
                        tempArray = addJson.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // ADD uses the clipped column variant and accumulates under key 45.
                    JSONArray outputArray = (SheetJsonUtil.getCollapsedColumnsClipped(worksheet, data.getStartRow(), data.getEndRow()));
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);

                    if (!mergedArray.isEmpty()) {
                        addJson.put(Integer.toString(operationtype), mergedArray);
                    }
                } else if (optype == CommandConstants.OperationType.REMOVE) {
                    operationtype = 47;
                    JSONArray tempArray;
                    if (!addJson.isEmpty() && addJson.has(Integer.toString(operationtype))) {
                        tempArray = addJson.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // REMOVE stores styled row runs for the row span under key 47.
                    JSONArray outputArray = SheetJsonUtil.getStyledRowRuns(worksheet, data.getStartRow(), data.getEndRow());
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);

                    if (!mergedArray.isEmpty()) {
                        addJson.put(Integer.toString(operationtype), mergedArray);
                    }
                }

                if (!addJson.isEmpty()) {
                    sheetJson.put(Integer.toString(11), addJson);
                }

                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processCommentOperations() {
        List<CellRangeCommand> operationlist = context.getCommentOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {

                // The row style runs for the command's column span are computed before the
                // operation type is checked, and both handled types append that same array to
                // their key.
                JSONArray outputArray = SheetJsonUtil.getNamedRowStyleRuns(workbook.getSheetByRef(data.getName()), data.getStartColumn(), data.getEndColumn());
                JSONObject sheetJson;
                JSONObject onUserAction;

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(69))) {
                    onUserAction = sheetJson.getJSONObject(Integer.toString(69));
                } else {
                    onUserAction = new JSONObject();
                }

                // ADD accumulates under key 76 and MODIFY under key 46 of section 69; any other
                // type leaves the section unchanged, though section 69 is still written back,
                // possibly empty.
                if (data.getOperationType() == CommandConstants.OperationType.ADD) {
                    JSONArray tempArray;
                    if (!onUserAction.isEmpty() && onUserAction.has(Integer.toString(76))) {
                        tempArray = onUserAction.getJSONArray(Integer.toString(76));
                    } else {
                        tempArray = new JSONArray();
                    }
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);
                    onUserAction.put(Integer.toString(76), mergedArray);
                } else if (data.getOperationType() == CommandConstants.OperationType.MODIFY) {
                    JSONArray tempArray;

                    if (!onUserAction.isEmpty() && onUserAction.has(Integer.toString(46))) {
                        tempArray = onUserAction.getJSONArray(Integer.toString(46));
                    } else {
                        tempArray = new JSONArray();
                    }
                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);
                    onUserAction.put(Integer.toString(46), mergedArray);
                }

                sheetJson.put(Integer.toString(69), onUserAction);
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processColumnOperations() {
        List<CellRangeCommand> operationlist = context.getColumnOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {

                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                // Column style ranges for the command's columns; ADD, MODIFY and INSERT append
                // them under keys 76, 83 and 48 of section 32 respectively.
                JSONArray outputArray = SheetJsonUtil.getColumnStyleRanges(worksheet, data.getStartColumn(), data.getEndColumn());
                JSONObject sheetJson;
                JSONObject addJson;

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(32))) {
                    addJson = sheetJson.getJSONObject(Integer.toString(32));
                } else {
                    addJson = new JSONObject();
                }

                if (data.getOperationType() == CommandConstants.OperationType.ADD) {
                    JSONArray tempArray;

                    if (!addJson.isEmpty() && addJson.has(Integer.toString(76))) {
                        tempArray = addJson.getJSONArray(Integer.toString(76));
                    } else {
                        tempArray = new JSONArray();
                    }

                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);
                    addJson.put(Integer.toString(76), mergedArray);
                } else if (data.getOperationType() == CommandConstants.OperationType.MODIFY) {
                    JSONArray tempArray;

                    if (!addJson.isEmpty() && addJson.has(Integer.toString(83))) {
                        tempArray = addJson.getJSONArray(Integer.toString(83));
                    } else {
                        tempArray = new JSONArray();
                    }

                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);
                    addJson.put(Integer.toString(83), mergedArray);
                } else if (data.getOperationType() == CommandConstants.OperationType.INSERT) {
                    JSONArray tempArray;

                    if (!addJson.isEmpty() && addJson.has(Integer.toString(48))) {
                        tempArray = addJson.getJSONArray(Integer.toString(48));
                    } else {
                        tempArray = new JSONArray();
                    }

                    JSONArray mergedArray = this.mergeArrays(outputArray, tempArray);
                    addJson.put(Integer.toString(48), mergedArray);
                } else if (data.getOperationType() == CommandConstants.OperationType.DELETE) {
                    JSONArray tempArray;

                    if (!addJson.isEmpty() && addJson.has(Integer.toString(49))) {
                        tempArray = addJson.getJSONArray(Integer.toString(49));
                    } else {
                        tempArray = new JSONArray();
                    }

                    // deleted columns as start index and count
                    JSONArray outputArray2 = new JSONArray();
                    // Example: deleting columns 4 through 6 gives [4, 3], since the count is end
                    // minus start plus one. The pair is appended to any earlier deletions under
                    // key 49.
                    JSONArray data1 = new JSONArray();
                    data1.put(data.getStartColumn());
                    data1.put(data.getEndColumn() - data.getStartColumn() + 1);
                    outputArray2.put(data1);

                    JSONArray mergedArray = this.mergeArrays(outputArray2, tempArray);
                    addJson.put(Integer.toString(49), mergedArray);
                }
                // Section 32 is written for every operation, even when its type matched none of
                // the branches.
                sheetJson.put(Integer.toString(32), addJson);
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processChartOperations() {

        // Builds section 135 of each sheet; ranges intersecting the command's rectangle are
        // written as [startRow, startColumn, endRow, endColumn] arrays.
        List<CellRangeCommand> operationlist = context.getChartOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {

                CommandConstants.OperationType optype = data.getOperationType();
                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                JSONObject sheetJson;
                JSONObject chartSettings;
                JSONArray data1;
                JSONArray outputArray;

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }

                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(135))) {
                    chartSettings = sheetJson.getJSONObject(Integer.toString(135));
                } else {
                    chartSettings = new JSONObject();
                }

                // GENERATE_LIST builds a new list and replaces key 76, so a later listing for the
                // same sheet replaces an earlier one instead of adding to it.
                if (optype == CommandConstants.OperationType.GENERATE_LIST) {
                    List<Range2> rangeList = RangeUtil.getRangesIntersecting(worksheet, data.getStartRow(), data.getStartColumn(), data.getEndRow(), data.getEndColumn());
                    outputArray = new JSONArray();
                    for (Range2 intersecting : rangeList) {
                        data1 = new JSONArray();
                        data1.put(intersecting.getStartRow());
                        data1.put(intersecting.getStartColumn());
                        data1.put(intersecting.getEndRow());
                        data1.put(intersecting.getEndColumn());
                        outputArray.put(data1);
                    }
                    if (!outputArray.isEmpty()) {
                        chartSettings.put(Integer.toString(76), outputArray);
                    }
                }
                else if (optype == CommandConstants.OperationType.MODIFY) {

                    JSONArray tempArray;

                    // MODIFY appends each intersecting range directly into the array already under
                    // key 46, rather than going through mergeArrays.
                    if (!chartSettings.isEmpty() && chartSettings.has(Integer.toString(46))) {
                        tempArray = chartSettings.getJSONArray(Integer.toString(46));
                    } else {
                        tempArray = new JSONArray();
                    }

                    List<Range2> rangeList = RangeUtil.getRangesIntersecting(worksheet, data.getStartRow(), data.getStartColumn(), data.getEndRow(), data.getEndColumn());

                    for (Range2 intersecting : rangeList) {
                        data1 = new JSONArray();
                        data1.put(intersecting.getStartRow());
                        data1.put(intersecting.getStartColumn());
                        data1.put(intersecting.getEndRow());
                        data1.put(intersecting.getEndColumn());
                        tempArray.put(data1);
                    }

                    if (!tempArray.isEmpty()) {
                        chartSettings.put(Integer.toString(46), tempArray);
                    }
                }
                else if (optype == CommandConstants.OperationType.ADD) {

                    JSONArray tempArray;
                    // ADD accumulates intersecting ranges under key 45 in the same way.
                    if (!chartSettings.isEmpty() && chartSettings.has(Integer.toString(45))) {
                        tempArray = chartSettings.getJSONArray(Integer.toString(45));
                    } else {
                        tempArray = new JSONArray();
                    }
                    List<Range2> rangeList = RangeUtil.getRangesIntersecting(worksheet, data.getStartRow(), data.getStartColumn(), data.getEndRow(), data.getEndColumn());

                    for (Range2 intersecting : rangeList) {
                        data1 = new JSONArray();
                        data1.put(intersecting.getStartRow());
                        data1.put(intersecting.getStartColumn());
                        data1.put(intersecting.getEndRow());
                        data1.put(intersecting.getEndColumn());
                        tempArray.put(data1);
                    }

                    if (!tempArray.isEmpty()) {
                        chartSettings.put(Integer.toString(45), tempArray);
                    }
                } else if (optype == CommandConstants.OperationType.REMOVE) {

                    JSONArray tempArray;
                    if (!chartSettings.isEmpty() && chartSettings.has(Integer.toString(47))) {
                        tempArray = chartSettings.getJSONArray(Integer.toString(47));
                    } else {
                        tempArray = new JSONArray();
                    }

                    // REMOVE does not query the worksheet; it appends the command's own rectangle
                    // to key 47, so every REMOVE adds exactly one entry.
                    JSONArray outputArray2 = new JSONArray();
                    outputArray2.put(data.getStartRow());
                    outputArray2.put(data.getStartColumn());
                    outputArray2.put(data.getEndRow());
                    outputArray2.put(data.getEndColumn());
                    tempArray.put(outputArray2);

                    chartSettings.put(Integer.toString(47), tempArray);
                }

                // Section 135 is attached only if some branch produced data, but the sheet entry
                // is written back in every case.
                if (!chartSettings.isEmpty()) {
                    sheetJson.put(Integer.toString(135), chartSettings);
                }
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processShapeOperations() {
        // Handles section 141 for shape operations; entries are ChartData2 objects keyed by the
        // sheet name they carry, and null entries in the list are skipped.
        List<ChartData2> operationlist = context.getShapeOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (ChartData2 data : operationlist) {
                if (data != null) {
                    String asn = data.getSheetName();
                    String id = data.getId();
                    data.getName();
                    CommandConstants.OperationType optype = data.getOperationType();
                    JSONObject sheetJson;
                    JSONObject onUserAction;

                    if (response.has(asn)) {
                        sheetJson = response.getJSONObject(asn);
                    } else {
                        sheetJson = new JSONObject();
                    }
                    workbook.getSheetByRef(asn).getName();
                    data.getHeight();
                    data.getWidth();

                    if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(141))) {
                        onUserAction = sheetJson.getJSONObject(Integer.toString(141));
                    } else {
                        onUserAction = new JSONObject();
                    }
                    data.getRowIndex();
                    data.getColumnIndex();

                    if (optype == CommandConstants.OperationType.GENERATE_LIST) {
                        JSONObject temp = new JSONObject();
                        if (!temp.isEmpty()) {
                            onUserAction.put(Integer.toString(76), temp);
                        }
                    } else if (optype == CommandConstants.OperationType.INSERT) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(48))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(48));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                               tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(48), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.MOVE) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(52))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(52));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(52), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.RESIZE) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(83))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(83));
                        } else {
                            tempArray = new JSONArray();
                        }


                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(83), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.MODIFY) {

                        JSONArray tempArray;
                        if (!onUserAction.isEmpty() && onUserAction.has(Integer.toString(46))) {
                            if (!onUserAction.getJSONArray(Integer.toString(46)).isEmpty()) {
                                tempArray = onUserAction.getJSONArray(Integer.toString(46));
                            }else {
                                tempArray = new JSONArray();
                            }
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(46), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.CHART_MODIFY) {

                        JSONArray tempArray;
                        if (!onUserAction.isEmpty() && onUserAction.has(Integer.toString(266))) {
                            if (!onUserAction.getJSONArray(Integer.toString(266)).isEmpty()) {
                                tempArray = onUserAction.getJSONArray(Integer.toString(266));
                            }else {
                                tempArray = new JSONArray();
                            }
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(266), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.DELETE) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(49))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(49));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {
                            // A DELETE entry carries only the sheet name and the shape id,
                            // appended under key 49 next to earlier deletions for the same sheet.
                            temp.put("asn", asn);
                            temp.put("id", id);

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(49), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.EDIT) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(202))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(202));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(202), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.UPDATE) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(265))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(265));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(265), tempArray);
                        }
                    } else if (optype == CommandConstants.OperationType.PUBLISH) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(215))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(215));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {

                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(215), tempArray);
                        }

                    } else if (optype == CommandConstants.OperationType.UNPUBLISH) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(262))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(262));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {
                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(262), tempArray);
                        }
                    } else if (optype == CommandConstants.OperationType.RENAME) {

                        JSONArray tempArray;
                        if (onUserAction.has(Integer.toString(53))) {
                            tempArray = onUserAction.getJSONArray(Integer.toString(53));
                        } else {
                            tempArray = new JSONArray();
                        }

                        JSONObject temp = new JSONObject();
                        try {
                            if(!temp.isEmpty()){
                                tempArray.put(temp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!tempArray.isEmpty()) {
                            onUserAction.put(Integer.toString(53), tempArray);
                        }
                    }

                    // Unlike most processors, the sheet entry is written back only when section
                    // 141 holds something, so shape operations that produced no data leave the
                    // response unchanged.
                    if (!onUserAction.isEmpty()) {
                        sheetJson.put(Integer.toString(141), onUserAction);
                        response.put(asn, sheetJson);
                    }
                }
            }
        }
    }

    private void processCellResponse() {
        // The context's CellResponse carries up to three maps; each non-empty one is sent to its
        // own processor, and the sheet version is passed on only with the formula map.
        CellResponse cellresponse = context.getCellResponse();
        int sheetversion = context.getSheetVersion();
        if (cellresponse != null) {
            // The getters must return HashMap instances, since their results are cast directly.
            HashMap formula = (HashMap) cellresponse.getFormula();
            HashMap datavlue = (HashMap) cellresponse.getDisplayValue();
            HashMap others = (HashMap) cellresponse.getValue();

            if (formula != null && !formula.isEmpty()) {
                // This runs first because processRowColumnData wraps whatever key 78 held under
                // key 76; the two processors that follow then add key 84 beside that wrapper, not
                // inside it.
                processRowColumnData(formula);
                processSheetVersion(sheetversion);
            }

            if (datavlue != null && !datavlue.isEmpty()) {
                processFormulaResults(datavlue);
            }

            if (others != null && !others.isEmpty()) {
                processCellValues(others);
            }
        }
    }

    private void processRowColumnData(HashMap map) {

        // The map must contain ROWDATA, since its key set drives the loop; COLDATA is read with
        // the same sheet name, so each sheet in ROWDATA is expected there too.
        HashMap rowData = (HashMap) map.get("ROWDATA");
        HashMap colData = (HashMap) map.get("COLDATA");
        for (Object o : rowData.keySet()) {
            String sheetname = (String) o;

            JSONObject sheetJson;
            JSONObject cellJson;
            if (response.has(sheetname)) {
                sheetJson = response.getJSONObject(sheetname);
            } else {
                sheetJson = new JSONObject();
            }
            if (sheetJson.has(Integer.toString(78))) {
                cellJson = sheetJson.getJSONObject(Integer.toString(78));
            } else {
                cellJson = new JSONObject();
            }
            // Row data, column data and the sheet version go into the existing key 78 object,
            // which is then nested under key 76 of a new object that replaces key 78. Example: 78
            // holding {84:x} becomes {76:{84:x, 7:rows, 8:cols, 92:version}}.
            cellJson.put(Integer.toString(7), rowData.get(sheetname));
            cellJson.put(Integer.toString(8), colData.get(sheetname));
            cellJson.put(Integer.toString(92), context.getSheetVersion());
            // Within create() this is the first processor to touch key 78, so the wrapped object
            // is normally fresh.
            JSONObject cellgism = new JSONObject();
            cellgism.put(Integer.toString(76), cellJson);
            sheetJson.put(Integer.toString(78), cellgism);
            response.put(sheetname, sheetJson);
        }
    }

    private void processFormulaResults(HashMap map) {

        for (Object o : map.keySet()) {
            String sheetname = (String) o;
            JSONObject cellJson;
            JSONObject sheetJson;

            if (response.has(sheetname)) {
                sheetJson = response.getJSONObject(sheetname);
            } else {
                sheetJson = new JSONObject();
            }
            if (sheetJson.has(Integer.toString(78))) {
                cellJson = sheetJson.getJSONObject(Integer.toString(78));
            } else {
                cellJson = new JSONObject();
            }
            JSONObject cellgism;
            // Other keys already inside 84 are kept; only 85 is set, so formula results and cell
            // values can share the same 84 object.
            if (cellJson.has(Integer.toString(84))) {
                cellgism = cellJson.getJSONObject(Integer.toString(84));
            } else {
                cellgism = new JSONObject();
            }
            // Each sheet's value must be a HashSet; it is turned into a JSON array, and its
            // element order follows the set's iteration order.
            HashSet set = (HashSet) map.get(sheetname);
            cellgism.put(Integer.toString(85), JSONArray.fromCollection(set));
            cellJson.put(Integer.toString(84), cellgism);
            sheetJson.put(Integer.toString(78), cellJson);
            response.put(sheetname, sheetJson);
        }
    }

    private void processCellValues(HashMap map) {

        for (Object o : map.keySet()) {
            Object values_array;
            JSONObject formulajson;
            JSONObject cellJson;

            String sheetname = (String) o;
            JSONObject sheetJson;
            if (response.has(sheetname)) {
                sheetJson = response.getJSONObject(sheetname);
            } else {
                sheetJson = new JSONObject();
            }
            if (sheetJson.has(Integer.toString(78))) {
                cellJson = sheetJson.getJSONObject(Integer.toString(78));
            } else {
                cellJson = new JSONObject();
            }

            if (cellJson.has(Integer.toString(84))) {
                formulajson = cellJson.getJSONObject(Integer.toString(84));
            } else {
                formulajson = new JSONObject();
            }
            // The per-sheet value is stored as it is under key 86, next to the results that
            // processFormulaResults put under 85.
            values_array = map.get(sheetname);
            formulajson.put(Integer.toString(86), values_array);
            cellJson.put(Integer.toString(84), formulajson);
            sheetJson.put(Integer.toString(78), cellJson);
            response.put(sheetname, sheetJson);
        }
    }

    private void processAutoFilters() {

        // Keys are sheet references and values are FilterBean objects; a sheet may appear with a
        // null bean, in which case only the worksheet's own filter is reported.
        Map map = context.getAutoFilters();

        if (map != null && !map.isEmpty()) {
            Iterator i = map.keySet().iterator();
            while (i.hasNext()) {
                JSONObject autofilterJson;
                String sheetname = (String) i.next();
                FilterBean bean = (FilterBean) map.get(sheetname);

                JSONObject sheetJson;
                if (response.has(sheetname)) {
                    sheetJson = response.getJSONObject(sheetname);
                } else {
                    sheetJson = new JSONObject();
                }

                Worksheet worksheet = workbook.getSheetByRef(sheetname);
                AutoFilter autoFilter = worksheet.getAutoFilter();
                autofilterJson = new JSONObject();

                // Range bounds, filter runs and the serialized filter are reported only when the
                // worksheet currently has an auto filter.
                if (autoFilter != null) {

                    Range2 range = autoFilter.getRange();
                    int startRow = range.getStartRow();
                    int startColumn = range.getStartColumn();
                    int endRow = range.getEndRow();
                    int endColumn = range.getEndColumn();
                    JSONArray array = new JSONArray();
                    array.put(0, startRow);
                    array.put(1, startColumn);
                    array.put(2, endRow);
                    array.put(3, endColumn);

                    JSONArray array1 = SheetJsonUtil.getFilterRuns(worksheet, autoFilter);

                    autofilterJson.put(Integer.toString(35), sheetname);
                    autofilterJson.put(Integer.toString(62), array);
                    autofilterJson.put(Integer.toString(63), array1);
                    String json = WorkbookActionUtil.toJsonString(autoFilter);
                    // The filter's JSON string is parsed into an array and stored under key 65
                    // only when serialization returned a string.
                    if (json != null) {
                        JSONArray array2 = new JSONArray(json);
                        autofilterJson.put(Integer.toString(65), array2);
                    }
                    // Key 67 defaults to true whenever a filter exists, and the bean's removed
                    // status then overrides it. Example: filter present and bean reporting false
                    // leaves 67 false; no filter and no bean leaves the object empty.
                    autofilterJson.put(Integer.toString(67), true);
                }
                if (bean != null) {
                    boolean status = bean.isFilterRemoved();
                    autofilterJson.put(Integer.toString(67), status);
                }
                // The filter object is wrapped in a one-element array that replaces key 64, while
                // the sheet entry is written back even when nothing was added.
                if (!autofilterJson.isEmpty()) {
                    JSONArray array = new JSONArray();
                    array.put(autofilterJson);
                    sheetJson.put(Integer.toString(64), array);
                }
                response.put(sheetname, sheetJson);
            }
        }
    }

    private void processFaultySheets() {
        // Only this processor fills the faultySheets field; the set's elements become the array
        // under key 21, in the set's iteration order.
        HashSet set = context.getFaultySheets();

        if (set != null && !set.isEmpty()) {
            faultySheets = new JSONObject();
            faultySheets.put(Integer.toString(21), set.toArray());
        }
    }

    private void processCellShifts() {
        List<CellRangeCommand> operationlist = context.getCellShiftOperations();

        if (operationlist != null && !operationlist.isEmpty()) {

            for (CellRangeCommand data : operationlist) {

                String sheetName = data.getName();
                JSONObject sheetJson;
                JSONObject shifts;
                JSONArray data1;
                int opType = -1;

                if (response.has(sheetName)) {
                    sheetJson = response.getJSONObject(sheetName);
                } else {
                    sheetJson = new JSONObject();
                }
                if (sheetJson.has(Integer.toString(78))) {
                    shifts = sheetJson.getJSONObject(Integer.toString(78));
                } else {
                    shifts = new JSONObject();
                }
                CommandConstants.OperationType operationType = data.getOperationType();

                // Four shift types map to keys 99, 98, 100 and 101; any other type leaves opType
                // at -1 and the operation is ignored without touching the response.
                if (operationType == CommandConstants.OperationType.INSERT_CELL_LEFT) {
                    opType = 99;

                } else if (operationType == CommandConstants.OperationType.INSERT_CELL_TOP) {
                    opType = 98;

                } else if (operationType == CommandConstants.OperationType.DELETE_CELL_BOTTOM) {
                    opType = 100;

                } else if (operationType == CommandConstants.OperationType.DELETE_CELL_RIGHT) {
                    opType = 101;

                }

                if (opType != -1) {
                    data1 = new JSONArray();
                    data1.put(0, data.getStartRow());
                    data1.put(1, data.getStartColumn());
                    data1.put(2, data.getEndRow());
                    data1.put(3, data.getEndColumn());

                    // The rectangle replaces any earlier shift of the same type for that sheet.
                    // These keys sit at the top of section 78, beside the 76 and 84 keys written
                    // by the cell-response processors.
                    shifts.put((Integer.toString(opType)), data1);
                    sheetJson.put(Integer.toString(78), shifts);
                    response.put(sheetName, sheetJson);
                }
            }
        }
    }

    private void processCellConditions() {

        // Rule ranges are handled first and format ranges second; both write into key 224 inside
        // section 78, and the second pass builds on the object the first one left.
        Map map = context.getConditionRuleRanges();
        Map map1 = context.getConditionFormatRanges();
        if (map != null && !map.isEmpty()) {
            Iterator i = map.keySet().iterator();
            while (i.hasNext()) {
                String sheetName = (String) i.next();
                List<CellRangeCommand> rangeCommandList = (List<CellRangeCommand>) map.get(sheetName);
                // A sheet with no rule ranges is skipped entirely, leaving its entry untouched.
                if (rangeCommandList.isEmpty()) {
                    continue;
                }
                Worksheet worksheet = workbook.getSheetByRef(sheetName);
                JSONObject sheetJson = response.has(sheetName) ? response.getJSONObject(sheetName) : new JSONObject();
                JSONObject cellData = sheetJson.has(Integer.toString(78)) ? sheetJson.getJSONObject(Integer.toString(78)) : new JSONObject();
                // collect the ranges of this sheet
                Set<CellRange> cellRanges = new HashSet<>();
                for (CellRangeCommand rangeCommand : rangeCommandList) {
                    cellRanges.add(new CellRange(sheetName, rangeCommand.getStartRow(), rangeCommand.getStartColumn(), rangeCommand.getEndRow(), rangeCommand.getEndColumn()));
                }
                JSONObject ruleJsonObject = new JSONObject();
                try {
                    // Rules are built for all ranges of the sheet at once. On timeout a marker
                    // string goes under key 104 instead of the rule array, so the sheet still
                    // receives section 224.
                    JSONArray ruleJsonArray = ConditionalStyleResponse.buildRuleJson(worksheet, cellRanges);
                    // Adds rules array to response generic format
                    if (!ruleJsonArray.isEmpty()) {
                        ruleJsonObject.put(Integer.toString(76), ruleJsonArray);
                    }
                } catch (ConditionalStyleResponse.ConditionalStyleTimeoutException e) {
                    ruleJsonObject.put(Integer.toString(104), "cfRespTimeoutError");
                }
                if (!ruleJsonObject.isEmpty()) {
                    // Key 224 is replaced with the new rule object, dropping anything an earlier
                    // processor stored there.
                    cellData.put(Integer.toString(224), ruleJsonObject);
                    sheetJson.put(Integer.toString(78), cellData);
                    response.put(sheetName, sheetJson);
                }
            }
        }
        if (map1 != null && !map1.isEmpty()) {
            Iterator i = map1.keySet().iterator();
            while (i.hasNext()) {
                JSONObject conditionformats;
                JSONObject cellgism;
                JSONObject cellData;
                JSONObject sheetJson;
                String sheetName = (String) i.next();
                List<CellRangeCommand> rangeCommandList = (List<CellRangeCommand>) map1.get(sheetName);
                if (response.has(sheetName)) {
                    sheetJson = response.getJSONObject(sheetName);
                } else {
                    sheetJson = new JSONObject();
                }
                if (sheetJson.has(Integer.toString(78))) {
                    cellData = sheetJson.getJSONObject(Integer.toString(78));
                } else {
                    cellData = new JSONObject();
                }

                // Reuses the 224 object from the rule pass, so a sheet present in both maps ends
                // up with rules under 76 and formats under 84 side by side.
                if (cellData.has(Integer.toString(224))) {
                    cellgism = cellData.getJSONObject(Integer.toString(224));
                } else {
                    cellgism = new JSONObject();
                }

                Worksheet worksheet = workbook.getSheetByRef(sheetName);
                JSONArray data = SheetJsonUtil.getRangeJson(rangeCommandList, worksheet);
                // Key 84 is replaced with a fresh object holding the data under 86, and sheets
                // whose range JSON comes back empty are left unchanged.
                if (!data.isEmpty()) {
                    conditionformats = new JSONObject();
                    conditionformats.put(Integer.toString(86), data);
                    cellgism.put(Integer.toString(84), conditionformats);
                    cellData.put(Integer.toString(224), cellgism);
                    sheetJson.put(Integer.toString(78), cellData);
                    response.put(sheetName, sheetJson);
                }
            }

        }
    }

    private void processFreezePane() {
        // Only one freeze-pane command is handled, and its bounds are not used; both arrays are
        // read from the worksheet's current state.
        CellRangeCommand options = context.getFreezePane();

        if (options != null) {
            String sheetName = options.getName();
            JSONObject sheetJson;

            if (response.has(sheetName)) {
                sheetJson = response.getJSONObject(sheetName);
            } else {
                sheetJson = new JSONObject();
            }

            Worksheet sheet = workbook.getSheetByRef(sheetName);
            JSONArray freezeArray = new JSONArray();
            JSONArray splitArray = new JSONArray();

            freezeArray.put(sheet.getRowCount());
            freezeArray.put(sheet.getColumnCount());

            // Both split values are one less than the worksheet values. Example: a row limit of
            // 1000 and a last column of 26 give [999, 25].
            splitArray.put(sheet.getRowLimit() - 1);
            splitArray.put(sheet.getLastColumn() - 1);

            JSONObject freezeJson = new JSONObject();
            JSONObject splitJson = new JSONObject();
            freezeJson.put(Integer.toString(76), freezeArray);
            splitJson.put(Integer.toString(76), splitArray);

            // Keys 113 and 206 are replaced outright, each holding its array under 76.
            sheetJson.put(Integer.toString(113), freezeJson);
            sheetJson.put(Integer.toString(206), splitJson);
            response.put(sheetName, sheetJson);
        }
    }

    private void processSheetDetails() {

        // The entry is keyed by the payload's id rather than a sheet name, so it merges with other
        // sections only if those use the same identifier.
        SheetPayload sheetPayload = context.getSheetDetails();

        if (sheetPayload != null) {
            JSONObject sheeDetailsJson = new JSONObject();
            String sheetid = sheetPayload.getId();

            // Rows, merges and columns are copied from the payload into a new object that replaces
            // section 41.
            sheeDetailsJson.put(Integer.toString(37), sheetPayload.getRows());
            sheeDetailsJson.put(Integer.toString(42), sheetPayload.getMerges());
            sheeDetailsJson.put(Integer.toString(1), sheetPayload.getColumns());

            JSONObject sheetJson;

            if (response.has(sheetid)) {
                sheetJson = response.getJSONObject(sheetid);
            } else {
                sheetJson = new JSONObject();
            }
            sheetJson.put(Integer.toString(41), sheeDetailsJson);
            response.put(sheetid, sheetJson);
        }
    }

    public void processButtons() {
        // Uses the model's CommandRequest type, not the one imported from app.command2;
        // request.getValue() carries the button id for every branch except GENERATE_LIST.
        List<com.adventnet.zoho.websheet.model.response.data.CommandRequest> buttonRequests = context.getButtonOperations();
        JSONObject sheetJson;
        JSONObject buttonsJson;
        JSONArray jsonButtons;

        if (buttonRequests != null && !buttonRequests.isEmpty()) {

            for (com.adventnet.zoho.websheet.model.response.data.CommandRequest request : buttonRequests) {
                if (request != null) {
                    String asn = request.getName();

                    if (response.has(asn)) {
                        sheetJson = response.getJSONObject(asn);
                    } else {
                        sheetJson = new JSONObject();
                    }

                    Worksheet worksheet = workbook.getSheetByRef(asn);
                    // A fresh object is built for each request and then replaces key 236, so when
                    // several requests target the same sheet only the last one's section remains.
                    buttonsJson = new JSONObject();
                    CommandConstants.OperationType opType = request.getOperation();

                    if (opType == CommandConstants.OperationType.GENERATE_LIST) {
                        // GENERATE_LIST returns every button in the sheet under key 76.
                        jsonButtons = ButtonUtils.getAllButtonDetailsInSheet(workbookContainer, workbook, worksheet);

                        if (!jsonButtons.isEmpty()) {
                            buttonsJson.put(Integer.toString(76), jsonButtons);
                        }
                    } else if (opType == CommandConstants.OperationType.INSERT || opType == CommandConstants.OperationType.CLONE) {
                        String buttonId = request.getValue();
                        jsonButtons = ButtonUtils.getButtonDetailsAsArray(workbookContainer, worksheet, buttonId);

                        if (!jsonButtons.isEmpty()) {
                            buttonsJson.put(Integer.toString(48), jsonButtons);
                        }
                    } else if (opType == CommandConstants.OperationType.DELETE) {
                        String buttonId = request.getValue();
                        // DELETE reports only the id, without querying the worksheet, and skips
                        // the request when no id was given.
                        if (buttonId != null) {
                            jsonButtons = new JSONArray();
                            jsonButtons.put(buttonId);
                            buttonsJson.put(Integer.toString(49), jsonButtons);
                        }
                    } else if (opType == CommandConstants.OperationType.EDIT || opType == CommandConstants.OperationType.ASSIGNMACRO) {
                        String buttonId = request.getValue();
                        jsonButtons = ButtonUtils.getButtonDetailsAsArray(workbookContainer, worksheet, buttonId);

                        if (!jsonButtons.isEmpty()) {
                            buttonsJson.put(Integer.toString(46), jsonButtons);
                        }
                    } else if (opType == CommandConstants.OperationType.MOVE) {
                        String buttonId = request.getValue();
                        jsonButtons = ButtonUtils.getButtonDetailsAsArray(workbookContainer, worksheet, buttonId);

                        if (!jsonButtons.isEmpty()) {
                            buttonsJson.put(Integer.toString(52), jsonButtons);
                        }
                    } else if (opType == CommandConstants.OperationType.RESIZE) {
                        String buttonId = request.getValue();
                        jsonButtons = ButtonUtils.getButtonDetailsAsArray(workbookContainer, worksheet, buttonId);

                        if (!jsonButtons.isEmpty()) {
                            buttonsJson.put(Integer.toString(83), jsonButtons);
                        }
                    }

                    if (!buttonsJson.isEmpty()) {
                        sheetJson.put(Integer.toString(236), buttonsJson);
                    }
                    // The sheet entry is written back even when the request produced no section.
                    response.put(asn, sheetJson);
                }
            }
        }
    }

    private void processPlaceholder() {
    }

    private void processSparklines() {

        JSONObject sparklineJson = new JSONObject();
        // Handles a single sparkline request. The collection it carries must be non-null, since
        // isEmpty is called on it unguarded.
        ResponseOptions options = context.getSparklineData();

        if (options != null) {

            Collection sheets = options.getCollection();
            // The header flag gates the column and auto-style part further down; the footer flag
            // picks the update path.
            boolean isPublished = options.isUseHeader();

            Worksheet worksheet = workbook.getSheetByRef(options.getTitle());
            JSONObject cellJson;

            // The entry is keyed by the worksheet's sheet key, not by the title used for the
            // lookup, and it is fetched before the helpers below run.
            if (response.has(worksheet.getSheetKey())) {
                cellJson = response.getJSONObject(worksheet.getSheetKey());
            } else {
                cellJson = new JSONObject();
            }

            // Three exclusive paths: the footer flag fills sparklineJson through putUpdateJson,
            // GENERATE_LIST writes the sheet's sparklines into response directly, and any other
            // request replaces sparklineJson with toCommandJson's result.
            if (options.isUseFooter()) {
                SparklineCommandJson.putUpdateJson(workbook, options, sparklineJson);

            } else if (options.getOperationType() == CommandConstants.OperationType.GENERATE_LIST) {
                SparklineCommandJson.putSheetSparklines(workbook, response, worksheet);
            } else {
                // Json.toCommandJson for other commands
                sparklineJson = SparklineCommandJson.toCommandJson(workbook, options, response);
            }
            if (!sheets.isEmpty()) {
                SparklineCommandJson.addSheetsToJson(sheets, response);
            }

            List<CellRange> columns = options.getColumns();

            // Column and auto-style data are added only for a non-ADD request with the header flag
            // set and at least one column range.
            if (columns != null && !columns.isEmpty() && options.getOperationType() != CommandConstants.OperationType.ADD && isPublished) {

                JSONArray columnArray = new JSONArray();

                for (CellRange range : columns) {
                    JSONArray dataArray = new JSONArray();
                    JSONArray helperArray = new JSONArray();

                    // Each column range becomes a one-element array wrapping [firstColumn,
                    // firstRow, sheetName], stored under key 81.
                    helperArray.put(range.getFirstCol());
                    helperArray.put(range.getFirstRow());
                    helperArray.put(range.getSheetName());

                    dataArray.put(helperArray);
                    columnArray.put(dataArray);

                }
                if (!columnArray.isEmpty()) {
                    sparklineJson.put(Integer.toString(81), columnArray);
                }

                List<SparklinesGroup> sparklineList = worksheet.getSparklineGroups();

                JSONArray autoStyleArray = new JSONArray();
                for (SparklinesGroup group : sparklineList) {

                    // Only groups whose vertical axis maximum or minimum is SAME are reported,
                    // each with its computed minimum and maximum values.
                    if ((group.getOptions().getVerticalAxisMaximum() == SparklinesGroup.VerticalAxesValue.SAME) || (group.getOptions().getVerticalAxisMinimum() == SparklinesGroup.VerticalAxesValue.SAME)) {
                        JSONArray helperArray = new JSONArray();
                        List<SparklinesGroup.SparklineSource> sparklineSources = group.getSparklines();

                        // The group's first sparkline stands for the whole group; a group that
                        // takes this branch must have at least one sparkline, since get(0) is
                        // called unguarded.
                        SparklinesGroup.SparklineSource source = sparklineSources.get(0);
                        if (source != null) {

                            Range2 range = source.getRange();
                            // The first source cell is packed as row times 256 plus column.
                            // Example: row 2, column 3 gives 515.
                            helperArray.put((range.getStartRow() * 256) + range.getStartColumn());
                            helperArray.put(group.getMinValue());
                            helperArray.put(group.getMaxValue());
                            autoStyleArray.put(helperArray);
                        }
                    }

                }
                if (!autoStyleArray.isEmpty()) {
                    sparklineJson.put(Integer.toString(245), autoStyleArray);
                }
            }

            if (!sparklineJson.isEmpty()) {
                // Section 242 is attached only when non-empty, and the entry is written back only
                // when cellJson holds something.
                cellJson.put(Integer.toString(242), sparklineJson);
            }
            if (!cellJson.isEmpty()) {
                response.put(worksheet.getSheetKey(), cellJson);

            }
        }
    }

    private void processNamedStrings() {
        Map data = context.getNamedStrings();
        if (data == null || data.isEmpty()) {
            return;
        }

        JSONObject sheetJson;
        JSONArray namedJson;
        JSONObject formulaJson;
        String sheetname;
        List<String> namedstringarray = null;

        for (Object j : data.keySet()) {
            sheetname = (String) j;
            namedstringarray = (List<String>) data.get(sheetname);
            // Sheets mapped to a null or empty list are skipped, so no empty section is created
            // for them.
            if (namedstringarray == null || namedstringarray.isEmpty()) {
                continue;
            }
            if (response.has(sheetname)) {
                sheetJson = response.getJSONObject(sheetname);
            } else {
                sheetJson = new JSONObject();
            }
            if (sheetJson.has(Integer.toString(254))) {
                formulaJson = sheetJson.getJSONObject(Integer.toString(254));
            } else {
                formulaJson = new JSONObject();
            }
            // Names are appended to any array already under 261 inside section 254, keeping
            // earlier entries.
            if (formulaJson.has(Integer.toString(261))) {
                namedJson = formulaJson.getJSONArray(Integer.toString(261));
            } else {
                namedJson = new JSONArray();
            }
            for (String name : namedstringarray) {
                namedJson.put(name);
            }
            formulaJson.put(Integer.toString(261), namedJson);
            sheetJson.put(Integer.toString(254), formulaJson);
            response.put(sheetname, sheetJson);
        }
    }

    private void processSheetTabIndex() {
        List<CommandRequest> sheetTabRequests = context.getSheetTabRequests();
        JSONObject sheetJson;

        if (sheetTabRequests != null && !sheetTabRequests.isEmpty()) {
            for (CommandRequest request : sheetTabRequests) {
                String label = request.getLabel();
                Worksheet sheet = workbook.getSheetByRef(label);

                if (response.has(label)) {
                    sheetJson = response.getJSONObject(label);
                } else {
                    sheetJson = new JSONObject();
                }
                // The zoom is looked up by the sheet's own name, while the entry is keyed by
                // the request label. The label must therefore resolve to a sheet.
                int zoom = workbook.getWorkbookSettings().getZoomValue(sheet.getName());

                // Key 73 is replaced with the sheet's current zoom value on each request.
                sheetJson.put(Integer.toString(73), zoom);

                response.put(label, sheetJson);
            }
        }
    }

    private void processSheetLocale() {
        List<CommandRequest> sheetLocaleRequests = context.getSheetLocaleRequests();
        JSONObject sheetJson;

        if (sheetLocaleRequests != null && !sheetLocaleRequests.isEmpty()) {
            for (CommandRequest request : sheetLocaleRequests) {
                String label = request.getLabel();
                Worksheet sheet = workbook.getSheetByRef(label);

                if (response.has(label)) {
                    sheetJson = response.getJSONObject(label);
                } else {
                    sheetJson = new JSONObject();
                }

                // The worksheet's view is stored as its string form under key 298; getSheetView
                // must return non-null, since toString is called on its result.
                String view = WorkbookActionUtil.getSheetView(sheet).toString();
                sheetJson.put(Integer.toString(298), view);

                response.put(label, sheetJson);
            }
        }
    }

    // Appends the entries of the first array to the second; an empty array yields the other one.
    private JSONArray mergeArrays(JSONArray array1, JSONArray array2) {
        // When the first array is empty, the second is returned unchanged; when the second is
        // empty, the first array itself is returned.
        if (array1.isEmpty()) {
            return array2;
        }
        if (array2.isEmpty()) {
            return array1;
        }
        // Otherwise the second argument is modified in place and returned, so earlier entries come
        // first. Example: [a, b] into [c] gives [c, a, b].
        for (int i = 0; i < array1.length(); i++) {
            array2.put(array1.get(i));
        }
        return array2;
    }

    private void processMerges() {

        // Builds two sections per sheet, 10 for merged cell ranges and 203 for merge-across
        // ranges, from the map returned by SheetJsonUtil.getMergeCells.
        List<CellRangeCommand> mergeCommandList = context.getMergeOperations();

        if (mergeCommandList != null && !mergeCommandList.isEmpty()) {

            for (CellRangeCommand mergeCommand : mergeCommandList) {

                Worksheet worksheet = workbook.getSheetByRef(mergeCommand.getName());
                JSONArray startRowArray = null;
                JSONArray startColumnArray = null;
                JSONObject mergedJson;
                JSONObject acrossJson;
                JSONObject sheetJson;

                if (response.has(mergeCommand.getName())) {
                    sheetJson = response.getJSONObject(mergeCommand.getName());
                } else {
                    sheetJson = new JSONObject();
                }

                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(10))) {
                    mergedJson = sheetJson.getJSONObject(Integer.toString(10));
                } else {
                    mergedJson = new JSONObject();
                }

                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(203))) {
                    acrossJson = sheetJson.getJSONObject(Integer.toString(203));
                } else {
                    acrossJson = new JSONObject();
                }

                if (mergeCommand.getOperationType() == CommandConstants.OperationType.GENERATE_LIST) {

                    Map rangeMap = SheetJsonUtil.getMergeCells(worksheet, mergeCommand.getStartRow(), mergeCommand.getStartColumn(), mergeCommand.getEndRow(), mergeCommand.getEndColumn());

                    // A missing key in the returned map is treated as an empty array;
                    // GENERATE_LIST then replaces key 76 in each section that has data.
                    if (!rangeMap.isEmpty() && rangeMap.containsKey("mergeCellAry")) {
                        startRowArray = (JSONArray) rangeMap.get("mergeCellAry");
                    } else {
                        startRowArray = new JSONArray();
                    }

                    if (!rangeMap.isEmpty() && rangeMap.containsKey("mergeAcrossAry")) {
                        startColumnArray = (JSONArray) rangeMap.get("mergeAcrossAry");
                    } else {
                        startColumnArray = new JSONArray();
                    }

                    if (!startRowArray.isEmpty()) {
                        mergedJson.put(Integer.toString(76), startRowArray);
                    }

                    if (!startColumnArray.isEmpty()) {
                        acrossJson.put(Integer.toString(76), startColumnArray);
                    }
                } else if (mergeCommand.getOperationType() == CommandConstants.OperationType.MERGE) {

                    // MERGE reads the same two arrays but appends them under key 45 of each
                    // section, keeping entries from earlier merges.
                    Map rangesMap = SheetJsonUtil.getMergeCells(worksheet, mergeCommand.getStartRow(), mergeCommand.getStartColumn(), mergeCommand.getEndRow(), mergeCommand.getEndColumn());

                    if (!rangesMap.isEmpty() && rangesMap.containsKey("mergeCellAry")) {
                        startRowArray = (JSONArray) rangesMap.get("mergeCellAry");
                    } else {
                        startRowArray = new JSONArray();
                    }

                    JSONArray tempArray;

                    if (!mergedJson.isEmpty() && mergedJson.has(Integer.toString(45))) {
                        tempArray = mergedJson.getJSONArray(Integer.toString(45));
                    } else {
                        tempArray = new JSONArray();
                    }

                    JSONArray mergedStartRowArray = this.mergeArrays(startRowArray, tempArray);

                    if (!rangesMap.isEmpty() && rangesMap.containsKey("mergeAcrossAry")) {
                        startColumnArray = (JSONArray) rangesMap.get("mergeAcrossAry");
                    } else {
                        startColumnArray = new JSONArray();
                    }

                    if (!acrossJson.isEmpty() && acrossJson.has(Integer.toString(45))) {
                        tempArray = acrossJson.getJSONArray(Integer.toString(45));
                    } else {
                        tempArray = new JSONArray();
                    }

                    JSONArray mergedStartColumnargs = this.mergeArrays(startColumnArray, tempArray);

                    // The guards test the fresh arrays, so a section whose new array is empty
                    // keeps its earlier key 45 value as it was.
                    if (!startRowArray.isEmpty()) {
                        mergedJson.put(Integer.toString(45), mergedStartRowArray);
                    }

                    if (!startColumnArray.isEmpty()) {
                        acrossJson.put(Integer.toString(45), mergedStartColumnargs);
                    }
                } else if (mergeCommand.getOperationType() == CommandConstants.OperationType.MERGE_SPLIT) {

                    // MERGE_SPLIT does not query the worksheet; it appends the command's rectangle
                    // as [startRow, startColumn, endRow, endColumn] under key 47 of section 10.
                    startRowArray = new JSONArray();
                    JSONArray jsonRangeArray = new JSONArray();

                    jsonRangeArray.put(0, mergeCommand.getStartRow());
                    jsonRangeArray.put(1, mergeCommand.getStartColumn());
                    jsonRangeArray.put(2, mergeCommand.getEndRow());
                    jsonRangeArray.put(3, mergeCommand.getEndColumn());

                    startRowArray.put(jsonRangeArray);

                    JSONArray tempArray;

                    if (!mergedJson.isEmpty() && mergedJson.has(Integer.toString(47))) {
                        tempArray = mergedJson.getJSONArray(Integer.toString(47));
                    } else {
                        tempArray = new JSONArray();
                    }

                    JSONArray mergedStartRowArray = this.mergeArrays(startRowArray, tempArray);

                    mergedJson.put(Integer.toString(47), mergedStartRowArray);
                }
                // Each section is attached only when non-empty, but the sheet entry is always
                // written back.
                if (!mergedJson.isEmpty()) {
                    sheetJson.put(Integer.toString(10), mergedJson);
                }

                if (!acrossJson.isEmpty()) {
                    sheetJson.put(Integer.toString(203), acrossJson);
                }

                response.put(mergeCommand.getName(), sheetJson);

            }
        }
    }

    private void processCellStyles() {

        // Despite the method name, GENERATE_LIST stores the worksheet's conditional formats under
        // key 76 of section 74.
        List<CellRangeCommand> operationlist = context.getCellStyleOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {

                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                JSONArray outputArray;
                JSONObject cellStyleJson;
                JSONObject sheetJson;

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(74))) {
                    cellStyleJson = sheetJson.getJSONObject(Integer.toString(74));
                } else {
                    cellStyleJson = new JSONObject();
                }

                if (data.getOperationType() == CommandConstants.OperationType.GENERATE_LIST) {
                    // The whole worksheet is listed; the command's bounds are not used.
                    outputArray = SheetJsonUtil.getConditionalFormats(worksheet);
                    cellStyleJson.put(Integer.toString(76), outputArray);
                }

                // Section 74 is written for every operation, even when its type added nothing to
                // it.
                sheetJson.put(Integer.toString(74), cellStyleJson);
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processCollapsedRanges() {

        // Despite the method name, section 75 receives the worksheet's validation rules on
        // GENERATE_LIST and a removed rectangle on REMOVE.
        List<CellRangeCommand> operationlist = context.getCollapsedRangeOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {

                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                JSONObject conditionalJson;
                JSONObject sheetJson;
                JSONArray outputArray;

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(75))) {
                    conditionalJson = sheetJson.getJSONObject(Integer.toString(75));
                } else {
                    conditionalJson = new JSONObject();
                }

                if (data.getOperationType() == CommandConstants.OperationType.GENERATE_LIST) {
                    outputArray = SheetJsonUtil.getValidationRules(worksheet);
                    conditionalJson.put(Integer.toString(76), outputArray);
                } else if (data.getOperationType() == CommandConstants.OperationType.REMOVE) {
                    JSONArray jsonRangeArray = new JSONArray();
                    jsonRangeArray.put(data.getStartRow());
                    jsonRangeArray.put(data.getStartColumn());
                    jsonRangeArray.put(data.getEndRow());
                    jsonRangeArray.put(data.getEndColumn());
                    // REMOVE stores a single rectangle, not an array of rectangles, and replaces
                    // any earlier value under key 47.
                    conditionalJson.put(Integer.toString(47), jsonRangeArray);
                }

                if (!conditionalJson.isEmpty()) {
                    sheetJson.put(Integer.toString(75), conditionalJson);
                }
                response.put(data.getName(), sheetJson);
            }
        }
    }

    private void processRowOperations() {
        List<CellRangeCommand> operationlist = context.getRowOperations();

        if (operationlist != null && !operationlist.isEmpty()) {
            for (CellRangeCommand data : operationlist) {

                // Row style ranges for the command's rows are computed up front; ADD, MODIFY and
                // INSERT append them under keys 76, 83 and 48 of section 31.
                JSONArray outputArray = SheetJsonUtil.getRowStyleRanges(workbook.getSheetByRef(data.getName()), data.getStartRow(), data.getEndRow());
                JSONObject sheetJson;
                JSONObject sheetjsonData;
                int operationtype = -1;
                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }
                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(31))) {
                    sheetjsonData = sheetJson.getJSONObject(Integer.toString(31));
                } else {
                    sheetjsonData = new JSONObject();
                }

                JSONArray array = null;
                JSONArray tempArray;
                if (data.getOperationType() == CommandConstants.OperationType.ADD) {

                    operationtype = 76;
                    if (!sheetjsonData.isEmpty() && sheetjsonData.has(Integer.toString(operationtype))) {
                        tempArray = sheetjsonData.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // Using the new array directly when nothing is stored yet gives the same
                    // result mergeArrays would.
                    if (tempArray == null || tempArray.isEmpty()) {
                        array = outputArray;
                    } else {
                        array = mergeArrays(outputArray, tempArray);
                    }
                    sheetjsonData.put(Integer.toString(operationtype), array);
                } else if (data.getOperationType() == CommandConstants.OperationType.MODIFY) {

                    operationtype = 83;
                    if (!sheetjsonData.isEmpty() && sheetjsonData.has(Integer.toString(operationtype))) {
                        tempArray = sheetjsonData.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }

                    // MODIFY keeps the existing array when the worksheet yields no style ranges
                    // for the rows.
                    if (outputArray == null || outputArray.isEmpty()) {
                        array = tempArray;
                    } else {
                        array = mergeArrays(outputArray, tempArray);
                    }
                    sheetjsonData.put(Integer.toString(operationtype), array);
                } else if (data.getOperationType() == CommandConstants.OperationType.INSERT) {

                    operationtype = 48;
                    if (!sheetjsonData.isEmpty() && sheetjsonData.has(Integer.toString(operationtype))) {
                        tempArray = sheetjsonData.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    if (tempArray == null || tempArray.isEmpty()) {
                        array = outputArray;
                    } else {
                        array = mergeArrays(outputArray, tempArray);
                    }
                    sheetjsonData.put(Integer.toString(operationtype), array);
                } else if (data.getOperationType() == CommandConstants.OperationType.DELETE) {

                    operationtype = 49;
                    if (!sheetjsonData.isEmpty() && sheetjsonData.has(Integer.toString(operationtype))) {
                        tempArray = sheetjsonData.getJSONArray(Integer.toString(operationtype));
                    } else {
                        tempArray = new JSONArray();
                    }
                    // deleted rows as start index and count
                    JSONArray outputArray2 = new JSONArray();
                    // Example: deleting rows 10 through 12 gives [10, 3]. The pair is appended
                    // after earlier deletions under key 49.
                    JSONArray data1 = new JSONArray();
                    data1.put(data.getStartRow());
                    data1.put(data.getEndRow() - data.getStartRow() + 1);
                    outputArray2.put(data1);
                    array = mergeArrays(outputArray2, tempArray);
                    sheetjsonData.put(Integer.toString(operationtype), array);
                }
                // Section 31 is written for every operation, even when its type matched none of
                // the branches.
                sheetJson.put(Integer.toString(31), sheetjsonData);
                response.put(data.getName(), sheetJson);

            }
        }
    }

    private void processCellTypes() {

        // GENERATE_LIST lists the cell ranges of the whole worksheet under key 76 of section 4;
        // other operation types add nothing.
        List<CellRangeCommand> operationList = context.getCellTypeOperations();

        if (operationList != null && !operationList.isEmpty()) {
            for (CellRangeCommand data : operationList) {

                Worksheet worksheet = workbook.getSheetByRef(data.getName());
                JSONArray outputArray;
                JSONObject cellTypeJSON;
                JSONObject sheetJson;

                if (response.has(data.getName())) {
                    sheetJson = response.getJSONObject(data.getName());
                } else {
                    sheetJson = new JSONObject();
                }

                if (!sheetJson.isEmpty() && sheetJson.has(Integer.toString(4))) {
                    cellTypeJSON = sheetJson.getJSONObject(Integer.toString(4));
                } else {
                    cellTypeJSON = new JSONObject();
                }

                if (data.getOperationType() == CommandConstants.OperationType.GENERATE_LIST) {
                    outputArray = SheetJsonUtil.getCellRanges(worksheet);
                    cellTypeJSON.put(Integer.toString(76), outputArray);
                }

                if (!cellTypeJSON.isEmpty()) {
                    sheetJson.put(Integer.toString(4), cellTypeJSON);
                }
                response.put(data.getName(), sheetJson);
            }
        }
    }

    @Override
    public Object create() {

        // Processors run in this fixed order against the shared response. Cell-response data must
        // precede cell shifts and conditions, which add keys beside the wrapper it creates in
        // section 78, and a second call on the same instance appends again to arrays built with
        // mergeArrays.
        processRowOperations();
        processColumnOperations();
        processDataRanges();
        processCollapsedRanges();
        processCellStyles();
        processMerges();
        processCellTypes();
        processAutoFilters();
        processCellResponse();
        processCommentOperations();
        processColumnSpans();
        processRangeFormats();
        processSheetDetails();
        processCellShifts();
        processSelectionRange();
        processCellConditions();
        processFreezePane();
        processFaultySheets();
        processGridVisibility();
        processChartOperations();
        processTrailer();
        processShapeOperations();
        processButtons();
        processSparklines();
        processNamedStrings();
        processSheetTabIndex();
        processSheetLocale();
        processPlaceholder();

        // The per-sheet response sits under key 77; the faulty sheet section is added beside it
        // only when processFaultySheets filled it.
        JSONObject mastersJson = new JSONObject();
        mastersJson.put(Integer.toString(77), response);
        if (faultySheets != null) {
            mastersJson.put("sheetfaultylist", this.faultySheets);
        }
        return mastersJson;
    }
}
