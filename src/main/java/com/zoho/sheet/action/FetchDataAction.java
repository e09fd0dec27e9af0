/*
 * Builds the data response a client asks for. execute parses the request JSON, picks the sheet to
 * serve, and calls getDataResponse, which turns the meta bitmasks into a ResponseContext and
 * analyzer, runs two generators and merges their output. When ranges are given, it then records
 * the requested viewport on the user's cached tab through updateContempViewPort. Each helper reads
 * meta key 78 itself rather than receiving it parsed.
 */
package com.zoho.sheet.action;

import com.adventnet.zoho.websheet.model.TabInfo;
import com.adventnet.zoho.websheet.model.UserProfile;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.response.analyzer.ResponseAnalyzer;
import com.adventnet.zoho.websheet.model.response.commandexecutor.CommandExecutor;
import com.adventnet.zoho.websheet.model.response.data.AllowAllConstraints;
import com.adventnet.zoho.websheet.model.response.data.CellMeta;
import com.adventnet.zoho.websheet.model.response.data.Constraints;
import com.adventnet.zoho.websheet.model.response.data.ViewPortCache;
import com.adventnet.zoho.websheet.model.response.data.ViewPortConstraints;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.response.ConstraintResponseBuilder;
import app.sheet.response.WorkbookResponseGenerator;

import app.command2.ResponseContext;
import app.command2.SheetJsonUtil;

import analyzer.CommandResponseAnalyzer;

/**
 * Handles the fetch data action: builds the data response for the requested sheet and ranges of a
 * workbook container and returns it as a JSON string.
 */
public class FetchDataAction {

    private static final Logger LOGGER = Logger.getLogger(FetchDataAction.class.getName());

    /**
     * Takes the request as a JSON string and returns the response as a JSON string. The "meta" key
     * must be present, since getString throws when it is missing.
     */
    public static String execute(WorkbookContainer container, String responseStr) throws Exception {

        JSONObject responseJson = new JSONObject(responseStr);

        // Each flag counts as set only when its stored value equals the String "true". A missing
        // key falls back to "FALSE", which never matches.
        boolean isPersist = "true".equals(responseJson.has("isPersist") ? responseJson.get("isPersist") : "FALSE");
        boolean isTruncateViewPort = "true".equals(responseJson.has("isTruncateViewPort") ? responseJson.get("isTruncateViewPort") : "FALSE");
        boolean isCachedViewPort = "true".equals(responseJson.has("isCachedViewPort") ? responseJson.get("isCachedViewPort") : "FALSE");
        boolean isDataNeeded = "true".equals(responseJson.has("isDataNeeded") ? responseJson.get("isDataNeeded") : "FALSE");
        boolean isMenuTabPropNeeded = "true".equals(responseJson.has("isMenuTabPropNeeded") ? responseJson.get("isMenuTabPropNeeded") : "FALSE");

        String utid;
        String rsid;

        Workbook workbook;
        Worksheet sheet = null;
        String sheetName, viewRanges = null;
        int actionCount = 0;


        JSONObject metaObj = new JSONObject(responseJson.getString("meta"));
        actionCount = metaObj.has(Integer.toString(78)) ? (int) metaObj.get(Integer.toString(78)) : 0;

        sheetName = responseJson.has("associatedSheetName") ? responseJson.getString("associatedSheetName") : null;
        viewRanges = responseJson.has("ranges") ? responseJson.getString("ranges") : null;
        if(viewRanges != null){
            // Entity-encoded quotes are restored so the ranges text can be parsed as a JSON array
            // later.
            viewRanges = viewRanges.replaceAll("&quot;", "\"");
        }

        workbook = container.getWorkbookOf("0", false);
        // The sheet is chosen in this order: the given reference if non-empty, otherwise the sheet
        // named by the workbook's tag value, otherwise index 0.
        if (sheetName != null && !"".equals(sheetName)) {
            sheet = workbook.getSheetByRef(sheetName);
        } else {
            sheet = workbook.getSheetByName(workbook.getTagValue());
        }
        if (sheet == null) {
            sheet = workbook.getSheetAt(0);
        }
        // fall back to the first visible sheet
        if (sheet.isHidden()) {
            // If every sheet is hidden, the loop finds nothing and the hidden sheet stays
            // selected.
            Worksheet[] ws = workbook.getSheets();
            for (Worksheet curSheet : ws) {
                if (!curSheet.isHidden()) {
                    sheet = curSheet;
                    break;
                }
            }
        }
        String sheetKey = sheet.getSheetKey();

        // A missing rsid or utid defaults to "01". The null check copies rsid into utid only if
        // getString yielded null.
        rsid = responseJson.has("rsid") ? responseJson.getString("rsid") : "01";
        utid = responseJson.has("utid") ? responseJson.getString("utid") : "01";

        if (utid == null) {
            utid = rsid;
        }

        // The response is generated with AllowAllConstraints before the tab's viewport constraints
        // are updated.
        JSONObject resultObject = FetchDataAction.getDataResponse(container, workbook, metaObj, sheetKey, viewRanges, "0");
        if (viewRanges != null) {
            updateContempViewPort(container, sheetKey, metaObj, viewRanges, utid, rsid, isTruncateViewPort, isCachedViewPort);
        }


        // When isMenuTabPropNeeded is set, the caller gets an empty object "{}", even though the
        // data response and viewport update have already run.
        responseStr = (isMenuTabPropNeeded) ? new JSONObject().toString() : resultObject.toString();

        return responseStr;
    }

    /**
     * Runs the analyzer's redo executor against a WorkbookResponseGenerator for workbook data. It
     * then runs the main executor against a ConstraintResponseBuilder limited by
     * AllowAllConstraints, and merges the second result into the first, keyed by the container's
     * display key.
     */
    private static JSONObject getDataResponse(WorkbookContainer container, Workbook workbook, JSONObject metaObj, String sheetKey, String viewRanges, String uid) throws Exception {
        // The value under meta key 78 must be an Integer or absent; any other type fails the cast.
        int leID = (int) (metaObj.has(Integer.toString(78)) ? metaObj.get(Integer.toString(78)) : 0);
        workbook.getSheetProperties();
        
        ResponseAnalyzer responseAnalyzer = getResponseAnalyzer(container, metaObj, sheetKey, viewRanges, uid);
        CommandExecutor executor = responseAnalyzer.getRedoExecutor();

        String winid = container.getDisplayKey();

        ResponseGenerator responseGenerator = new WorkbookResponseGenerator(workbook);
        executor.execute(responseGenerator);
        JSONObject response = (JSONObject) responseGenerator.generate();
        
        executor = responseAnalyzer.getExecutor();
        AllowAllConstraints allowAll = new AllowAllConstraints(leID);

        responseGenerator = new ConstraintResponseBuilder(container, workbook, allowAll);
        executor.execute(responseGenerator);
        responseAnalyzer.getUndoExecutor();
        JSONObject sheetResponse = (JSONObject) responseGenerator.generate();
        
        response = SheetJsonUtil.mergeSheetResponse(response, sheetResponse, null, winid);
        return response;
    }

    /**
     * Converts the meta bitmasks into the request data and ResponseContext for a
     * CommandResponseAnalyzer. Keys 77 and 23 are read through String.valueOf, so numbers and
     * numeric strings both work; keys 78 and 139 must hold Integers.
     */
    private static ResponseAnalyzer getResponseAnalyzer(WorkbookContainer container, JSONObject metaObj, String key, String viewRanges, String uid) throws Exception {

        // meta keys: 78 cell meta, 77 sheet meta, 23 document meta, 139 user meta
        long sheetMeta = 0, docMeta = 0;
        int cellMeta = 0, userMeta = 0;
        if(metaObj.has(Integer.toString(78)))
            cellMeta = (int) metaObj.get(Integer.toString(78));
        if(metaObj.has(Integer.toString(77)))
            sheetMeta = Long.parseLong((String.valueOf(metaObj.get(Integer.toString(77)))));
        if(metaObj.has(Integer.toString(23)))
            docMeta =	Long.parseLong((String.valueOf(metaObj.get(Integer.toString(23)))));
        if(metaObj.has(Integer.toString(139)))
            userMeta = (int) metaObj.get(Integer.toString(139));

        Workbook workbook = container.getWorkbook("0");

        String sName = workbook.getSheetByRef(key).getName();
        JSONObject data = new JSONObject();
        data.put("asn", key);
        data.put("leaid", container.getSheetCount());

        // Any positive sheet meta requests the fixed span of rows 0 to 65536 and columns 0 to 256.
        if(sheetMeta > 0){
            data.put("sr", 0);
            data.put("sc", 0);
            data.put("er", 65536);
            data.put("ec", 256);
        }

        ResponseContext context = new ResponseContext();

        // Document permissions are parsed only for a positive mask. Sheet and user masks are
        // parsed even when 0, which sets all their flags false.
        if (docMeta > 0) {
            parseDocumentMetaData(docMeta, context);
        }

        parseSheetMetaData(sheetMeta, context);

        parseUserMetaData(userMeta, context);

        // Ranges are added only when cell meta is positive and bit 1 of the sheet mask has set
        // sheetDataNeeded. viewRanges must then be valid JSON array text.
        if (cellMeta > 0 && context.sheetDataNeeded == true) {
            JSONArray viewRanArray = new JSONArray(viewRanges);
            data.put("sn", sName);
            data.put("ranges", viewRanArray);
            context.rangeDataNeeded = true;
            context.condStyleNameNeeded = SheetJsonUtil.hasMetaFlag(CellMeta.CellMetaType.COND_STYLE_NAME, cellMeta);

        }
        // These are set after parsing, so they override the docMetaNeeded value taken from bit 16
        // of the document mask.
        context.docMetaNeeded = true;
        context.sheetMetaNeeded = true;

            return new CommandResponseAnalyzer(data, context);
    }

    /**
     * Each permission is one bit of docmeta. For example, docmeta 5 (bits 1 and 4) sets canShare
     * and canDownload and clears every other flag written here.
     */
    private static ResponseContext parseDocumentMetaData(long docmeta, ResponseContext context) {
        context.canShare = checkPermission(docmeta, (long) 1);
        context.canComment = checkPermission(docmeta, (long) 2);
        context.canDownload = checkPermission(docmeta, (long) 4);
        context.canPrint = checkPermission(docmeta, (long) 8);
        context.docMetaNeeded = checkPermission(docmeta, (long) 16);
        context.canFormat = checkPermission(docmeta, (long) 32);
        context.canInsert = checkPermission(docmeta, (long) 64);
        context.canDelete = checkPermission(docmeta, (long) 128);
        context.canSort = checkPermission(docmeta, (long) 256);
        context.canFilter = checkPermission(docmeta, (long) 512);
        context.canPivot = checkPermission(docmeta, (long) 1024);
        context.canProtect = checkPermission(docmeta, (long) 2048);
        context.canView = checkPermission(docmeta, (long) 8192);
        context.canExport = checkPermission(docmeta, (long) 4096);

        return context;
    }

    /**
     * Uses the same bit test for each sheet capability. sheetMeta 3 sets only sheetDataNeeded and
     * sheetEditable, and 0 clears all of them.
     */
    private static ResponseContext parseSheetMetaData(long sheetMeta, ResponseContext context) {
        context.sheetDataNeeded = checkPermission(sheetMeta, (long) 1);
        context.sheetEditable = checkPermission(sheetMeta, (long) 2);
        context.sheetRenamable = checkPermission(sheetMeta, (long) 4);
        context.sheetDeletable = checkPermission(sheetMeta, (long) 8);
        context.sheetMovable = checkPermission(sheetMeta, (long) 16);
        context.sheetProtectable = checkPermission(sheetMeta, (long) 32);
        context.sheetHideable = checkPermission(sheetMeta, (long) 64);
        context.sheetCopyable = checkPermission(sheetMeta, (long) 128);
        context.sheetSortable = checkPermission(sheetMeta, (long) 256);
        context.sheetFilterable = checkPermission(sheetMeta, (long) 512);
        context.sheetFormattable = checkPermission(sheetMeta, (long) 1024);
        context.sheetInsertable = checkPermission(sheetMeta, (long) 2048);
        context.sheetMergeable = checkPermission(sheetMeta, (long) 4096);
        context.sheetSelectable = checkPermission(sheetMeta, (long) 16384);
        context.sheetChartable = checkPermission(sheetMeta, (long) 2097152);
        context.sheetChartable = checkPermission(sheetMeta, (long) 2097152);
        context.sheetPivotable = checkPermission(sheetMeta, (long) 4194304);
        context.sheetImageable = checkPermission(sheetMeta, (long) 8388608);
        context.sheetLinkable = checkPermission(sheetMeta, (long) 16777216);
        context.sheetNotable = checkPermission(sheetMeta, (long) 524288);
        context.sheetCommentable = checkPermission(sheetMeta, (long) 8192);
        context.sheetValidatable = checkPermission(sheetMeta, (long) 262144);
        context.sheetTextable = checkPermission(sheetMeta, (long) 33554432);
        context.sheetSearchable = checkPermission(sheetMeta, (long) 1048576);
        context.sheetSpareable = checkPermission(sheetMeta, (long) 67108864);

        return context;
    }

    /**
     * Only bit 1 of the user mask is used, for canEditUser.
     */
    private static ResponseContext parseUserMetaData(int userMeta, ResponseContext context) {
        context.canEditUser = checkPermission((long)userMeta, (long) 1);
        return context;

    }

    /**
     * Stores the requested ranges as viewport limits on the first user profile's cached tab for
     * utid and rsid. An empty profile list leaves userProfile null, so getOrCreateTab throws. That
     * exception is logged and the method returns without changes, as it does whenever no tab is
     * obtained.
     */
    private static void updateContempViewPort(WorkbookContainer container, String sheetKey, JSONObject metaObj, String viewRanges, String utid, String rsid, boolean isTruncateViewPort, boolean isCachedViewPort) {
        JSONArray viewRanArray = new JSONArray(viewRanges);

        int leid = (int) (metaObj.has(Integer.toString(78)) ? metaObj.get(Integer.toString(78)) : 0);
        UserProfile userProfile = null;
        if (!container.getUserProfiles().isEmpty()) {
            userProfile = (UserProfile) container.getUserProfiles().get(0);
        }
        TabInfo tab = null;
        try {
            tab = userProfile.getOrCreateTab(utid, rsid, TabInfo.TabType.CACHED);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "[NEWCLIENT][CONSTRAINTS] unable to get tab in FetchdataAction", ex);
        }
        if (tab == null) {
            return;
        }

        Constraints viewPortConstraint = null;

        // Truncation discards the tab's current constraints. In that case, and for a tab without
        // constraints, a fresh ViewPortConstraints is built with an empty ViewPortCache and the
        // leid from meta key 78.
        viewPortConstraint = (isTruncateViewPort) ? null : tab.getConstraints();

        if (viewPortConstraint == null) {
            LOGGER.log(Level.INFO, "[NEWCLIENT][CONSTRAINTS] is null, creating new in FetchdataAction, isTruncateViewPort  {0}", isTruncateViewPort);
            viewPortConstraint = new ViewPortConstraints(new ViewPortCache(), true, leid);
        }


        Workbook workbook = null;
        try {
            workbook = container.getWorkbook("0");
        } catch (Exception ex) {
        }

        ViewPortCache vpCache = viewPortConstraint.getLimits();
        Worksheet worksheet = workbook.getSheetByRef(sheetKey);
        // Cached viewports load data boundaries for the ranges; otherwise DOM boundaries are
        // loaded.
        if (isCachedViewPort) {
            vpCache.loadDataBoundaries(worksheet, sheetKey, viewRanArray);
        } else {
            vpCache.loadDomBoundaries(worksheet, sheetKey, viewRanArray);
        }
        // The cache is set back on the constraints, and the constraints are stored on the tab, so
        // the tab holds the updated limits.
        viewPortConstraint.setLimits(vpCache);

        tab.setConstraints(viewPortConstraint);
    }
    /**
     * Returns true when any bit of conditionNum is set in num. For example, num 6 with
     * conditionNum 4 gives 6 & 4 = 4, so the result is true.
     */
    private static boolean checkPermission(long num, long conditionNum) {
        return ((num & conditionNum) != 0);
    }
}
