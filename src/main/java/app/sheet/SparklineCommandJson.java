/*
 * Serializes worksheet sparkline groups into JSON for command responses. toCommandJson chooses,
 * from the response's operation type, which arrays to emit under numeric string keys. Most
 * branches also send the sheet's full group list from sheetGroupsToJson, which calls isSquareGroup
 * once per group. addSheetsToJson, putSheetSparklines and the PASTE branch write into a
 * caller-supplied object keyed by sheet key, nesting group data under "242", while putUpdateJson
 * writes its keys at that object's top level.
 */
package app.sheet;

import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineOptions;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineOrientation;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineSource;
import com.adventnet.zoho.websheet.model.SparklinesGroup.VerticalAxesValue;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.standard.ZSJSONizerVisitor;
import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.RangeUtil;

import app.formula.ast.RangeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.CellRangeCommand;

public abstract class SparklineCommandJson {

  /**
   * Reads the target sheet from getTitle(), ranges from getHeaders() and groups from getNames(). A
   * null or empty group list is handled first. Otherwise the operation type picks the output; any
   * exception there is printed, and the keys already put stay in the returned object.
   */
  public static JSONObject toCommandJson(
      Workbook wb, ResponseOptions response, JSONObject uniqueoutput) {
    JSONObject ret = new JSONObject();
    Worksheet sheet = wb.getSheetByRef(response.getTitle());
    List<CellRange> ranges = response.getHeaders();
    List<SparklinesGroup> sparklines = response.getNames();

    CommandConstants.OperationType operationType = response.getOperationType();
    // With no groups only INSERT and PASTE add keys; any other operation returns an empty object.
    if (sparklines == null || sparklines.isEmpty()) {
      switch (operationType) {
        case INSERT:
          JSONArray jsonArraySpark = new JSONArray();
          ret.put(Integer.toString(48), jsonArraySpark);
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
        case PASTE:
          // Each cut range whose name equals this sheet's key becomes [startRow, endRow,
          // startColumn, endColumn, sheetKey], rows first, unlike the row-column order of REMOVE
          // and sheetGroupsToJson.
          List<CellRangeCommand> cutRanges = response.getFlags();
          JSONArray array1 = new JSONArray();
          for (CellRangeCommand cc : cutRanges) {
            if (cc.getName().equals(sheet.getSheetKey())) {
              JSONArray array = new JSONArray();
              array.put(cc.getStartRow());
              array.put(cc.getEndRow());
              array.put(cc.getStartColumn());
              array.put(cc.getEndColumn());
              array.put(cc.getName());
              array1.put(array);
            }
          }
          // If the first header range lies on another sheet, that sheet's entry in uniqueoutput
          // gets "242" set to a new {"76": groups}, replacing any earlier "242" value but keeping
          // the entry's other keys.
          if (ranges != null && !ranges.isEmpty()) {
            CellRange range = ranges.get(0);
            String range_sheet_name = range.getSheetName();
            Worksheet sh = wb.getSheetByRef(range_sheet_name);
            if (sh != null) {
              String modifiedSheetJson = sh.getSheetKey();
              if (!(sheet.getSheetKey().equals(modifiedSheetJson))) {
                JSONObject sheetMap1 = new JSONObject();
                if (uniqueoutput.has(modifiedSheetJson)) {
                  sheetMap1 = uniqueoutput.getJSONObject(modifiedSheetJson);
                }
                JSONObject modifiedSheetMap = new JSONObject();
                JSONArray sheetGroups = sheetGroupsToJson(sh);
                modifiedSheetMap.put(Integer.toString(76), sheetGroups);
                sheetMap1.put(Integer.toString(242), modifiedSheetMap);
                if (!uniqueoutput.has(modifiedSheetJson)) {
                  uniqueoutput.put(modifiedSheetJson, sheetMap1);
                }
              }
            }
          }
          // "47" and "76" are added only when non-empty, so a paste with nothing to report returns
          // {}.
          if (!array1.isEmpty()) {
            ret.put(Integer.toString(47), array1);
          }
          JSONArray sheetGroups1 = sheetGroupsToJson(sheet);
          if (!sheetGroups1.isEmpty()) {
            ret.put(Integer.toString(76), sheetGroups1);
          }
          break;
      }
      return ret;
    }
    JSONArray emptyArray = null;
    try {
      switch (operationType) {
        // ADD: "45" holds one nested array of the groups' sheet indices, e.g. [[0, 2]], beside the
        // full list under "76".
        case ADD:
            emptyArray = new JSONArray();
            JSONArray array1 = new JSONArray();
            for (SparklinesGroup group : sparklines) {
              array1.put(group.getSheetIndex());
            }
            emptyArray.put(array1);
          ret.put(Integer.toString(45), emptyArray);
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
        // EDIT_GROUP puts both parts in one array under "241": the full group list first, then the
        // edited groups' indices.
        case EDIT_GROUP:
          emptyArray = new JSONArray();
          emptyArray.put(sheetGroupsToJson(sheet));
          array1 = new JSONArray();
          for (SparklinesGroup group : sparklines) {
            array1.put(group.getSheetIndex());
          }
          emptyArray.put(array1);
          ret.put(Integer.toString(241), emptyArray);

          break;
        // EDIT uses only the first header range, sent as [[[firstCol, firstRow, sheetName]]] under
        // "81", column first and a sheet name rather than a key; "202" gets an empty array. A null
        // or empty range list throws here, before any put, so ret stays empty.
        case EDIT:
          emptyArray = new JSONArray();
          JSONArray editArray2 = new JSONArray();
          JSONArray array3 = new JSONArray();
          JSONArray array4 = new JSONArray();
          CellRange range = ranges.get(0);
          array4.put(range.getFirstCol());
          array4.put(range.getFirstRow());
          array4.put(range.getSheetName());
          array3.put(array4);
          editArray2.put(array3);
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          ret.put(Integer.toString(202), emptyArray);
          ret.put(Integer.toString(81), editArray2);
          break;
        // REMOVE lists every sparkline of every removed group under "47" as [startRow,
        // startColumn, endRow, endColumn, sheetKey], one entry per sparkline rather than per
        // group.
        case REMOVE:
          emptyArray = new JSONArray();
          List<CellRangeCommand> flags = response.getFlags();
          JSONArray emptyArray2 = new JSONArray();
          for (SparklinesGroup sparklinesGroup : sparklines) {
            List<SparklineSource> sparklines2 = sparklinesGroup.getSparklines();
            for (SparklineSource source : sparklines2) {
              Range2 range2 = source.getRange();
              JSONArray array = new JSONArray();
              array.put(range2.getStartRow());
              array.put(range2.getStartColumn());
              array.put(range2.getEndRow());
              array.put(range2.getEndColumn());
              array.put(range2.getSheet().getSheetKey());
              emptyArray2.put(array);
            }
          }
          ret.put(Integer.toString(47), emptyArray2);
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
        // Same "47" and "76" output as REMOVE.
        case REMOVE_GROUP:
          emptyArray = new JSONArray();
          JSONArray emptyArray3 = new JSONArray();
          for (SparklinesGroup sparklinesGroup : sparklines) {
            List<SparklineSource> sparklines2 = sparklinesGroup.getSparklines();
            for (SparklineSource source : sparklines2) {
              Range2 range2 = source.getRange();
              JSONArray array = new JSONArray();
              array.put(range2.getStartRow());
              array.put(range2.getStartColumn());
              array.put(range2.getEndRow());
              array.put(range2.getEndColumn());
              array.put(range2.getSheet().getSheetKey());
              emptyArray3.put(array);
            }
          }
          ret.put(Integer.toString(47), emptyArray3);
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
        // MODIFY identifies each group by its first sparkline's cell, packed as startRow * 256 +
        // startColumn (row 3, column 5 gives 773), paired with the group's options JSON under
        // "46"; no full group list is sent.
        case MODIFY:
          editArray2 = new JSONArray();
          for (SparklinesGroup sparklinesGroup : sparklines) {
            JSONArray array = new JSONArray();
            SparklineSource sparklineSource = sparklinesGroup.getSparklines().get(0);
            Range2 range2 = sparklineSource.getRange();
            array.put((range2.getStartRow() * 256) + range2.getStartColumn());
            array.put(sparklinesGroup.getOptions().toJson(sparklinesGroup));
            editArray2.put(array);
          }
          ret.put(Integer.toString(46), editArray2);
          break;
        // GROUP uses the same packed cell for each group's first sparkline, each in its own array
        // and the list wrapped once more, e.g. [[[773], [1029]]] under "243".
        case GROUP:
          JSONArray mergeObjects = new JSONArray();
          JSONArray topObjects = new JSONArray();

          for (SparklinesGroup sparklinesGroup : sparklines) {
            JSONArray resArr = new JSONArray();
            SparklineSource sp = sparklinesGroup.getSparklines().get(0);
            Range2 range2 = sp.getRange();
            int sourceTop = (range2.getStartRow() * 256) + range2.getStartColumn();
            resArr.put(sourceTop);
            topObjects.put(resArr);
          }
          mergeObjects.put(topObjects);
          ret.put(Integer.toString(243), mergeObjects);

          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
        // UNGROUP, and INSERT when groups exist, send only the refreshed group list.
        case UNGROUP:
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
        case INSERT:
        ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
        break;
        // Any other operation, including PASTE when groups exist, sends sheet indices as [[[0],
        // [2]]] under "243" plus the group list.
        default:
          JSONArray jsgroupObjects = new JSONArray();
          JSONArray groupObjects = new JSONArray();
          for (SparklinesGroup sparklinesGroup : sparklines) {
            JSONArray jsgroupArray = new JSONArray();
            jsgroupArray.put(sparklinesGroup.getSheetIndex());
            groupObjects.put(jsgroupArray);
          }
          jsgroupObjects.put(groupObjects);
          ret.put(Integer.toString(243), jsgroupObjects);
          ret.put(Integer.toString(76), sheetGroupsToJson(sheet));
          break;
      }
    } catch (Exception e) {
        e.printStackTrace();
    }

    return ret;
  }

  /**
   * True only when every sparkline spans the same length as the first and all source ranges
   * combine into one square range. Length is counted in columns for horizontal sparklines and in
   * rows for vertical ones, and an unresolvable source gives false. Example: horizontal sparklines
   * over A1:C1, A2:C2 and A3:C3 each span 3 columns; if addMergedCellRange joins them into A1:C3,
   * the 3 by 3 result is true, while two such rows give 2 by 3 and false. The group needs at least
   * one sparkline.
   */
  public static boolean isSquareGroup(SparklinesGroup group) {
    List<SparklineSource> sources = group.getSparklines();
    Range2 sourceRange = sources.get(0).resolveSourceRange();
    if (sourceRange == null) {
      return false;
    }
    // take one row / col count for comparison with others
    int commonRowOrColCount = -1;
    if (sources.get(0).getOrientation() == SparklineOrientation.HORIZONTAL) {
      commonRowOrColCount = sourceRange.getColumnCount();
    } else {
      commonRowOrColCount = sourceRange.getRowCount();
    }
    List<Range2> sourceRanges = new ArrayList<>();
    for (SparklineSource s : sources) {
      Range2 r = s.resolveSourceRange();
      if (r == null) {
        return false;
      }
      if (s.getOrientation() == SparklineOrientation.HORIZONTAL
          && commonRowOrColCount != r.getColumnCount()) {
        return false;
      }
      if (s.getOrientation() == SparklineOrientation.VERTICAL
          && commonRowOrColCount != r.getRowCount()) {
        return false;
      }
      RangeUtil.addMergedCellRange(r, sourceRanges);
    }
    if (sourceRanges.size() == 1) {
      Range2 r = sourceRanges.get(0);
      return r.getColumnCount() == r.getRowCount();
    }
    return false;
  }

  /**
   * For each sheet sets uniqueoutput[sheetKey]["242"]["76"] to the sheet's current group list. An
   * existing sheet entry and "242" object are reused so their other keys survive; only a newly
   * created sheet entry is put into uniqueoutput.
   */
  public static void addSheetsToJson(Collection<Worksheet> modifiedSheets, JSONObject uniqueoutput) {
    for (Worksheet modifiedSheet : modifiedSheets) {
      JSONObject sheetMap = new JSONObject();
      if (uniqueoutput.has(modifiedSheet.getSheetKey())) {
        sheetMap = uniqueoutput.getJSONObject(modifiedSheet.getSheetKey());
      }
      JSONObject modifiedSheetMap = new JSONObject();
      if (sheetMap.has(Integer.toString(242))) {
        modifiedSheetMap = sheetMap.getJSONObject(Integer.toString(242));
      }
      JSONArray sheetGroups = sheetGroupsToJson(modifiedSheet);
      modifiedSheetMap.put(Integer.toString(76), sheetGroups);
      sheetMap.put(Integer.toString(242), modifiedSheetMap);
      if (!uniqueoutput.has(modifiedSheet.getSheetKey())) {
        uniqueoutput.put(modifiedSheet.getSheetKey(), sheetMap);
      }
    }
  }

  /**
   * Writes nothing when the sheet has no groups. Otherwise sets sheetMap[sheetKey]["242"] to a new
   * object with the indices as [[0, 2]] under "48" and the full group list under "76". This
   * replaces any earlier "242" value while keeping the entry's other keys.
   */
  public static void putSheetSparklines(Workbook wb, JSONObject sheetMap, Worksheet sh) {
    JSONObject sheetJSONMap = new JSONObject();
    List<SparklinesGroup> sparklineGroups = sh.getSparklineGroups();
    if (sparklineGroups.isEmpty()) {
      return;
    }
    JSONArray jsgroupObjects = new JSONArray();
    JSONArray groupObjects = new JSONArray();
    for (SparklinesGroup sparklinesGroup : sparklineGroups) {
      groupObjects.put(sparklinesGroup.getSheetIndex());
    }
    jsgroupObjects.put(groupObjects);
    sheetJSONMap.put(Integer.toString(48), jsgroupObjects);
    sheetJSONMap.put(Integer.toString(76), sheetGroupsToJson(sh));
    JSONObject sheetMap1 = new JSONObject();
    if (sheetMap.has(sh.getSheetKey())) {
      sheetMap1 = sheetMap.getJSONObject(sh.getSheetKey());
    }
    sheetMap1.put(Integer.toString(242), sheetJSONMap);
    sheetMap.put(sh.getSheetKey(), sheetMap1);
  }

  /**
   * Builds one array per group: [sheetIndex, expressions, ranges, optionsJson, orientations,
   * isSquare]. Expressions, ranges and orientations are parallel, position i describing the i-th
   * sparkline, and each range is [startRow, startColumn, endRow, endColumn, sheetKey].
   */
  public static JSONArray sheetGroupsToJson(Worksheet s) {
    JSONArray sheetGroups = new JSONArray();
    List<SparklinesGroup> sparkLineGroups = s.getSparklineGroups();
    for (SparklinesGroup group : sparkLineGroups) {
      JSONArray sparklinesGroup = new JSONArray();
      int sheetIndex = group.getSheetIndex();
      JSONArray sparklineGroupArray = new JSONArray();

      JSONArray sparklineArray = new JSONArray();
      JSONArray rangesArray = new JSONArray();
      JSONArray orientationArray = new JSONArray();

      for (SparklineSource sparklineSource : group.getSparklines()) {
        Range2 range2 = sparklineSource.getRange();
        Expression expr = sparklineSource.getExpression();

        JSONObject jsonObject;
        // Only a RangeNode expression is serialized, through ZSJSONizerVisitor with the workbook's
        // locale, and the Gson result is reparsed from its string into this library's JSONObject.
        // Other expressions get an empty object so the parallel arrays stay aligned.
        if (expr.getNode() instanceof RangeNode) {
          ZSJSONizerVisitor zs = new ZSJSONizerVisitor(s.getWorkbook().getLocale(), s.getWorkbook());
          com.google.gson.JsonObject exprJson = zs.toJson(expr);
          jsonObject = new JSONObject(exprJson.toString());
        } else {
          jsonObject = new JSONObject();
        }
        JSONArray rangeArray = new JSONArray();

        rangeArray.put(range2.getStartRow());
        rangeArray.put(range2.getStartColumn());
        rangeArray.put(range2.getEndRow());
        rangeArray.put(range2.getEndColumn());
        rangeArray.put(range2.getSheet().getSheetKey());

        sparklineArray.put(jsonObject);
        rangesArray.put(rangeArray);
        orientationArray.put(sparklineSource.getOrientation().toString());
      }
      sparklinesGroup.put(sheetIndex);
      sparklinesGroup.put(sparklineArray);
      sparklinesGroup.put(rangesArray);
      sparklinesGroup.put(group.getOptions().toJson(group));
      sparklinesGroup.put(orientationArray);
      sparklinesGroup.put(isSquareGroup(group));
      sheetGroups.put(sparklinesGroup);
    }
    return sheetGroups;
  }

  /**
   * With the total flag set, writes the group list under "76" at the top of uniqueoutput rather
   * than under a sheet key. It also writes each header range as [firstCol, firstRow, lastCol,
   * lastRow] under "244", then returns.
   */
  public static void putUpdateJson(Workbook wb, ResponseOptions response, JSONObject uniqueoutput) {
    Worksheet sheet = wb.getSheetByRef(response.getTitle());
    boolean isUpdate = response.isUseHeader();
    if (response.isUseTotal()) {
      uniqueoutput.put(Integer.toString(76), sheetGroupsToJson(sheet));
      JSONArray modifiedRangesArray = new JSONArray();
      List<CellRange> modifiedRanges = response.getHeaders();
      for (CellRange modifiedRange : modifiedRanges) {
        JSONArray array3 = new JSONArray();
        array3.put(modifiedRange.getFirstCol());
        array3.put(modifiedRange.getFirstRow());
        array3.put(modifiedRange.getLastCol());
        array3.put(modifiedRange.getLastRow());
        modifiedRangesArray.put(array3);
      }
      uniqueoutput.put(Integer.toString(244), modifiedRangesArray);
      return;
    }
    // Otherwise, with the header flag set, the list is sent only if some group has a vertical axis
    // minimum or maximum of SAME or CUSTOM; later matches rewrite the same key with the same
    // content. Neither flag set means nothing is written.
    if (isUpdate) {
      for (SparklinesGroup group : sheet.getSparklineGroups()) {
        SparklineOptions options = group.getOptions();
        if (options.getVerticalAxisMaximum() == VerticalAxesValue.SAME
            || options.getVerticalAxisMaximum() == VerticalAxesValue.CUSTOM
            || options.getVerticalAxisMinimum() == VerticalAxesValue.SAME
            || options.getVerticalAxisMinimum() == VerticalAxesValue.CUSTOM) {
          uniqueoutput.put(Integer.toString(76), sheetGroupsToJson(sheet));
        }
      }
    }
  }
}
