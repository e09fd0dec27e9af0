package com.zoho.sheet.action;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.zoho.sheet.util.textimport.ContentParser;
import com.zoho.sheet.util.textimport.PasteTextListener;
import errors.LimitExceededException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellReferenceUtils;

public class ActionObject {

    /**
     * Insertion order is kept, so getActionSelectionProperties lists ids in registration order.
     */
    private static final HashMap<Integer,ActionInfo> ACTION_INFO_MAP = new LinkedHashMap<>();
    
    private final static Logger LOGGER =   Logger.getLogger(ActionObject.class.getName());

    /**
     * Reads at most the first three entries (indices 0 to 2) and returns comma-joined column
     * indices and matching ascending flags. For example, [{"s":"TRUE","f":2},{"s":"no","f":0}]
     * gives "2,0" and "true,false". An empty array leaves both values null.
     */
    private static String[] findSortAndIndexOrder(JSONObject object) {
        StringBuilder order = new StringBuilder(128);
        StringBuilder ascList = new StringBuilder(128);
        String[] values = new String[2];
        JSONArray sortAndIndexArr = JSONArray.fromString(getValFromJson(object, "sortAndIndex"));
        for(int i=0;i<sortAndIndexArr.length() && i<=2;i++){
            JSONObject currObj = sortAndIndexArr.getJSONObject(i);
            String asc = currObj.getString("s");
            if(asc!=null)
            {
                boolean isAsc = asc.equalsIgnoreCase("TRUE");
                int columnIndex = currObj.getInt("f");
                if(columnIndex>=0){
                    if(i!=0){
                        order.append(",");
                        order.append(columnIndex);
                        ascList.append(",");
                        ascList.append(isAsc);
                    }else{
                        order.append(columnIndex);
                        ascList.append(isAsc);
                    }
                }
            }
            values[0] = order.toString();
            values[1] = ascList.toString();
        }
        return values;
    }

    public static ActionInfo getActionInfo(int actionId) {
        return ACTION_INFO_MAP.get(actionId);
    }

    public static JSONObject getActionObject(JSONObject coreData) throws Exception {
        final String actionStr =getValFromJson(coreData,"action");
        Integer action = null;
        if(actionStr!=null){
        action = Integer.parseInt(getValFromJson(coreData,"action"));}
        final ActionInfo actionInfo = ActionObject.getActionInfo(action);
        if(actionInfo == null){
            return null;
        }
        JSONObject actionObj =getActionObject(coreData, actionInfo);
        // An absent rsid defaults to "01", so the view port is attached only when rsid is sent
        // empty.
        final String rsid = coreData.has("rsid")?getValFromJson(coreData,"rsid"):"01";
        if((rsid==null) || rsid.equals("")){
            final String viewPort = coreData.has("tempViewPort")?getValFromJson(coreData,"tempViewPort"):null;
            if(viewPort!=null){
                try{
                actionObj.put("vp",JSONObject.fromString(viewPort));
                }catch(Exception err){
                    LOGGER.log(Level.INFO, "exception caught while adding view port",err);
                }
            }
        }else{
            actionObj.put("rsid", rsid);
        }
        actionObj.put("utid", coreData.has("utid")?getValFromJson(coreData,"utid"):null);
        actionObj.put("tabType", coreData.has("tabType")?getValFromJson(coreData,"tabType"):null);
        return actionObj;
    }

    public static String getActionObjectFromString(String actionObjectStr) throws Exception{
        JSONObject coreData = new JSONObject(actionObjectStr);
        JSONObject actionObj = getActionObject(coreData);
        return actionObj.toString();
    }

    /**
     * Maps each registered action id to a two-item array of its "ast" value and its "is_ao" flag.
     */
    public static JSONObject getActionSelectionProperties(){
        JSONObject actionPropertieJSON = new JSONObject();
        Set<Integer> actionIds = ACTION_INFO_MAP.keySet();
        for(int actionId: actionIds)
        {
            ActionInfo actionInfo = getActionInfo(actionId);
            String key = String.valueOf(actionId);
            JSONObject value = actionInfo.toJSON();
            String astype = getValFromJson(value, "ast");
            boolean isAO = value.getBoolean("is_ao");
            JSONArray array = new JSONArray();
            array.put(astype);
            array.put(isAO);
            actionPropertieJSON.put(key, array);
        }
        return actionPropertieJSON;
    }

    /**
     * The first id of the first sheetList group comes first, then currentSheet, then "0#". A
     * resolved empty name is rejected.
     */
    private static String getCurrentAssociatedSheet(JSONObject coreData) throws Exception{
    	 String currSheet = getValFromJson(coreData, "sheetList") !=null?
                 JSONArray.fromString(getValFromJson(coreData, "sheetList")).getJSONArray(0).getString(0):
                 getValFromJson(coreData, "currentSheet")!=null?getValFromJson(coreData, "currentSheet"):
                     "0#";
    	 if(currSheet==null || currSheet.equals("")){
    		 throw new Exception("Error.Sheet.Modified.Or.Deleted");
    	 }
    	 return currSheet;
    }

    /**
     * Plain text is URL-decoded and parsed into rows of cells. HTML data is kept whole as a single
     * cell. A null decode result is parsed as empty text.
     */
    public static void getDataUsingContentParser(ContentParser contentParser, JSONObject coreData, String content, int startRow,int startCol) throws Exception{
        JSONArray data = new JSONArray();
        int rows =0;
        if (!coreData.has("isHtmlData")){
            String contentToParse = Utility.urlDecode(content);
            if(contentToParse == null){
                contentToParse = "";
            }
            PasteTextListener textListener = new PasteTextListener();
            contentParser.addListener(textListener);
            contentParser.parseContent(contentToParse);
            data = textListener.getParsedDataAsJSON();

            rows = data.length();
            // startRow plus the row count may not pass 65536. For example, 7 rows from row 65530
            // give 65537 and are rejected.
            if(startRow+rows > 65536){
                throw new LimitExceededException("Error.Row.Limit.Exceed");
            }
        }else {
            rows = 1;
            JSONArray multiLineAsArray = new JSONArray();
            multiLineAsArray.put(content);
            data.put(multiLineAsArray);
        }
        // "v" is stored before the column check, so a column-limit failure still leaves it on
        // coreData.
        coreData.put("v",data);
        int maxColsPerRow = 0;
        for (int i=0;i<rows;i++){
            JSONArray rowData = (JSONArray) data.get(i);
            int cols = rowData.length();
            // Every row is checked on its own against the 256-column limit, not just the widest
            // one.
            if (startCol+cols > 256){
                throw new LimitExceededException("Error.Column.Limit.Exceed");
            }
            maxColsPerRow = Math.max(maxColsPerRow,cols);
        }

        // max(0, ...) keeps the end equal to the start when nothing was parsed. For example, 3
        // rows from row 10 with a widest row of 4 cells from column 2 give end row 12 and end
        // column 5.
        int endRow = startRow+Math.max(0,rows-1);
        int endCol = startCol+Math.max(0,maxColsPerRow-1);
		int action = coreData.optInt("a", -1);
		// Actions 134 and 135 take flat sr/sc/er/ec keys. Every other action takes a rangeList.
		if (action != -1 && (action == 134 || action == 135)) {
			coreData.put("sr", startRow);
			coreData.put("sc", startCol);
			coreData.put("er", endRow);
			coreData.put("ec", endCol);
		} else {
			coreData.put("rangeList", RangeJsonUtil.addRange(null, startRow, startCol, endRow, endCol, true));
		}
    }

    /**
     * Returns null when the constraints are null or when any lookup throws. Otherwise the output
     * keeps the same nesting as the input ids, resolved against workbook "0".
     */
    public static JSONArray getSheetNamesArray(WorkbookContainer workbookContainer, JSONArray sheetConstraints){
        try{
            if(sheetConstraints==null){
                return null;
            }else{
                JSONArray sheetNamesArray = new JSONArray();
                for(int i=0;i<sheetConstraints.length();i++){
                    JSONArray currEntry = sheetConstraints.getJSONArray(i);
                    JSONArray currEntrySheetNames = new JSONArray();
                    for(int j=0;j<currEntry.length();j++){
                        String uid = currEntry.getString(j);
                        Worksheet ws = workbookContainer.getWorkbook("0").getSheetById(uid);
                        // Missing sheets are shown as a #REF! error text
                        currEntrySheetNames.put(ws!=null?ws.getName():CellReferenceUtils.getErrorText(Cell.Error.REF));
                    }
                    sheetNamesArray.put(currEntrySheetNames);
                }
                return sheetNamesArray;

            }
        }catch(Exception err){
            return null;
        }
    }

    private static String getSrcSheet(JSONObject coreData) throws Exception{
    	 String srcSheet =  getValFromJson(coreData, "srcSheet")!=null?getValFromJson(coreData, "srcSheet"):null;
    	 if(srcSheet==null){
    		 throw new Exception("Error.Sheet.Modified.Or.Deleted");
    	 }
    	 return srcSheet;
    }

    /**
     * Returns null only for an absent key, so callers can tell a missing field from a present one.
     */
    private static String getValFromJson(JSONObject coreData, String name) {
        if(coreData.has(name)) {
            return coreData.getString(name);
        }
        return null;
    }

    /**
     * Rewrites each range in place into the short sr/sc/er/ec form and returns the same array. A
     * null list is returned as is.
     */
    public static JSONArray modifyArrayOfRanges(JSONArray list) {
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				JSONArray rangeList = list.getJSONArray(i);
				for (int j = 0; j < rangeList.length(); j++) {
					JSONObject range = rangeList.getJSONObject(j);
					JSONObject rangeJSON = new JSONObject();
					rangeJSON.put("sr", range.getInt("startRow"));
					rangeJSON.put("sc", range.getInt("startCol"));
					rangeJSON.put("er", range.getInt("endRow"));
					rangeJSON.put("ec", range.getInt("endCol"));

					rangeList.put(j, rangeJSON);
				}
			}
		}
		return list;
	}

    private static JSONObject getActionObject(JSONObject coreData,
            ActionInfo actionInfo) throws Exception {
        return getActionObject(null, coreData, actionInfo);
    }

    /**
     * A missing or non-numeric startsFromRow throws NumberFormatException. A missing merge flag
     * becomes false.
     */
    private static void updateTextToColumnJSON(JSONObject coreData, JSONObject responseJSON) {
        responseJSON.put("ttcd",com.adventnet.zoho.websheet.model.util.Utility.urlDecode(getValFromJson(coreData, "delimiters")));
        responseJSON.put("ttce",getValFromJson(coreData, "enclosure"));
        responseJSON.put("ttcismdc",Boolean.valueOf(getValFromJson(coreData, "isMergeDelimitersChecked")));
        responseJSON.put("v", getValFromJson(coreData, "cellContent"));
        responseJSON.put("ttcsfr", Integer.parseInt(getValFromJson(coreData, "startsFromRow")));
    }
}
