/*
 * Turns one chart action, given as a JSON object, into a single ChartCommand that holds a list of
 * ChartData2 entries, each naming a sheet, a chart id, an action code and an operation type. The
 * constructor reads the action code "a" (default -1), "subAction" and the fromundo flag, picks
 * entries in a switch, then wraps them in one command stored in the commands list, which
 * iterator() exposes. For some actions the operation types come from resolveOperationTypes,
 * reached through operationTypes. sheetChartMap, keyed by sheet name with an array of chart ids
 * per sheet, is read only by action 102 and the default branch.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.response.data.ChartData2;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.change.ChartCommand;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * <code>ChartCommandExtractor</code>
 * 
 */
public class ChartCommandExtractor implements CommandExtractor {

  /**
   * Holds the commands handed out by iterator(); the constructor adds exactly one ChartCommand to
   * it.
   */
  List commands = new ArrayList();

  public ChartCommandExtractor(JSONObject jobj, JSONObject sheetChartMap) {

    // A missing "a" gives -1, which selects the list-generation case below.
    int a = jobj.has("a") ? jobj.getInt("a") : -1;
    int subAction = jobj.has("subAction") ? jobj.getInt("subAction") : -1;
    List<ChartData2> modifyChartDataList = new ArrayList<>();
    // The flag is true only when "fromundo" is present and true; it flips the insert and delete
    // pairing in action 6002.
    boolean fromUndo = jobj.has("fromundo") && jobj.getBoolean("fromundo") ;

    switch (a) {

      case -1:
        // With no action code, only the sheet named by "asn" is recorded, with a null chart id and
        // GENERATE_LIST.
        String sheetName = jobj.getString("asn");
        String chartId = null;
        OperationType opType = OperationType.GENERATE_LIST;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, opType));
        break;

      case 6002:
        // chart moved between sheets: one sheet loses the chart, the other gains it
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        // Example: a normal move (fromUndo false) records the new sheet as INSERT with code 75 and
        // the source sheet as DELETE with code 73; an undo swaps both, so the chart leaves the new
        // sheet and comes back to the source.
        OperationType jsonopType = fromUndo ? OperationType.DELETE : OperationType.INSERT;
        String newSheetName = jobj.getString("newSheetName");
        int repactionTypeforJSON = fromUndo ? 73 : 75;
        ChartData2 objForJSON = new ChartData2(newSheetName, chartId, repactionTypeforJSON, jsonopType);
        modifyChartDataList.add(objForJSON);

        OperationType opopType = !fromUndo ? OperationType.DELETE : OperationType.INSERT;
        // The variable is reused so that the second entry targets the source sheet, not the new
        // one.
        newSheetName = sheetName;
        repactionTypeforJSON = !fromUndo ? 73 : 75;
        ChartData2 obj = new ChartData2(newSheetName, chartId, repactionTypeforJSON, opopType);
        modifyChartDataList.add(obj);
        break;

      case 6004:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        // Two entries are recorded for the same chart, CHART_MODIFY first and then MODIFY.
        OperationType otype = OperationType.CHART_MODIFY;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, otype));
        otype = OperationType.MODIFY;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, otype));
        break;

      case 73:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        otype = OperationType.DELETE;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, otype));
        break;

      case 74:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        otype = OperationType.MOVE;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, otype));
        break;

      case 75:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        otype = OperationType.INSERT;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, otype));
        break;

      case 650:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        otype = OperationType.RESIZE;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, otype));
        break;

      case 102:
        OperationType operationType = OperationType.RENAME;
        // Apart from "a", the JSON is not read here; every chart id listed under every sheet key
        // gets a RENAME entry.
        Iterator iterate = sheetChartMap.keys();
        while (iterate.hasNext()) {
          sheetName = (String) iterate.next();
          JSONArray chartIds = sheetChartMap.getJSONArray(sheetName);
          for (int index = 0; index < chartIds.length(); index++) {
            chartId = chartIds.getString(index);
            modifyChartDataList.add(new ChartData2(sheetName, chartId, a, operationType));
          }
        }
        break;
      case 6001:
      case 652:
        // Example: subAction 152 yields CHART_MODIFY then EDIT, so two entries carrying the same
        // value and isYAxis are added for the chart.
        List<OperationType> operationTypes = operationTypes(subAction);
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        // "value" is optional in this case and becomes null when absent.
        String s1 = jobj.has("value") ? jobj.getString("value") : null;
        boolean isYAxis = false;
        // isYAxis is taken only from the first element of actionList and stays false otherwise.
        if (jobj.has("actionList")) {
          JSONArray jsonArray = jobj.getJSONArray("actionList");
          if ((jsonArray.getJSONObject(0)).has("isYAxis")) {
            isYAxis = (jsonArray.getJSONObject(0)).getBoolean("isYAxis");
          }
        }
        for (OperationType operationType2 : operationTypes) {
          modifyChartDataList.add(new ChartData2(sheetName, chartId, a, operationType2, subAction, s1, isYAxis));
        }
        break;
      case 653:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        operationType = OperationType.PUBLISH;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, operationType));
        break;
      case 654:
        sheetName = RangeJsonUtil.getSheetName(jobj);
        chartId = jobj.getString("chartId");
        operationType = OperationType.UNPUBLISH;
        modifyChartDataList.add(new ChartData2(sheetName, chartId, a, operationType));
        break;
      case 1122:
        // Here the sheet name comes straight from the "s" key rather than through RangeJsonUtil.
        sheetName = jobj.getString("s");
        chartId = jobj.getString("chartId");
        operationTypes = operationTypes(subAction);
        String s = jobj.getString("value") != null ? jobj.getString("value") : null;
        // isYAxis is read from the top level of the JSON here, defaulting to false.
        isYAxis = jobj.has("isYAxis") ? jobj.getBoolean("isYAxis") : false;

        for (OperationType operationType2 : operationTypes) {
          modifyChartDataList.add(new ChartData2(sheetName, chartId, a, operationType2, subAction, s, isYAxis));
        }
        if (OperationType.UPDATE == null) {
          modifyChartDataList
              .add(new ChartData2(sheetName, chartId, a, OperationType.EDIT, subAction, s, isYAxis));
        }
        break;
      default:
        // every chart of every affected sheet is updated
        if (sheetChartMap != null) {
          // Each chart gets UPDATE followed by MODIFY; a null or empty map leaves the list empty.
          iterate = sheetChartMap.keys();
          while (iterate.hasNext()) {
            sheetName = (String) iterate.next();
            JSONArray chartIds = sheetChartMap.getJSONArray(sheetName);
            for (int index = 0; index < chartIds.length(); index++) {
              chartId = chartIds.getString(index);
              modifyChartDataList.add(new ChartData2(sheetName, chartId, a, OperationType.UPDATE));
              modifyChartDataList.add(new ChartData2(sheetName, chartId, a, OperationType.MODIFY));
            }
          }
        }
        break;
    }

    // Every branch, including an unrecognised action code, ends here with one ChartCommand, whose
    // list may be empty.
    ChartCommand cmd = new ChartCommand(modifyChartDataList);
    commands.add(cmd);
  }

  /**
   * Maps a sub-action code to the operation types recorded per chart; any unlisted code, such as
   * 0, yields a single UPDATE, so the result is never empty, and -1 (no "subAction" key) gives
   * CHART_MODIFY then MODIFY.
   */
  private List<OperationType> resolveOperationTypes(int subAction) {
    List<OperationType> operationTypes = new ArrayList<>();
    switch (subAction) {
      case 133:
      case 154:
      case -1:
        operationTypes.add(OperationType.CHART_MODIFY);
        operationTypes.add(OperationType.MODIFY);
        break;
      case 138:
      case 137:
      case 148:
        operationTypes.add(OperationType.EDIT);
        break;
      case 152:
      case 153:
      case 151:
        operationTypes.add(OperationType.CHART_MODIFY);
        operationTypes.add(OperationType.EDIT);
        break;
      case 107:
        operationTypes.add(OperationType.EDIT);
        break;
      default:
        operationTypes.add(OperationType.UPDATE);
    }
    return operationTypes;
  }
  /**
   * The constructor calls this for actions 6001, 652 and 1122 to get the per-chart operation
   * types.
   */
  public List<OperationType> operationTypes(int subAction) {
    return this.resolveOperationTypes(subAction);
  }

  @Override
  public Iterator iterator() {
    // Yields the single ChartCommand built by the constructor.
    return commands.iterator();
  }
}
