/*
 * Turns one request, plus the sheet changes for actions 181 and 182, into a single
 * HiddenRowCommand holding a list of CellRangeCommand entries. Each entry takes a range's first
 * and last column as its second and fourth arguments, with -1 in the third and fifth. The action
 * code "a" decides where the ranges come from and which operation type they get. A missing "a"
 * yields one GENERATE_LIST entry built from "asn", "sr" and "er". Ranges are sorted by start
 * column before entries are made, and iterator() exposes the one command.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.sheet.SheetChanges;
import app.command2.CellRangeCommand;
import command.change.HiddenRowCommand;

public class HiddenStateExtractor2 implements CommandExtractor {

  /**
   * Holds the extractor's output: the constructor adds exactly one HiddenRowCommand, and
   * iterator() walks it.
   */
  List commands = new ArrayList<>();

  public HiddenStateExtractor2(JSONObject requestObj, SheetChanges sheetChanges) {

    // -1 stands for a request without "a" and selects the GENERATE_LIST case below.
    int act = requestObj.has("a") ? requestObj.getInt("a") : -1;

    List<CellRangeCommand> commandList = new ArrayList();
    List<CellRange> rangeList =
      RangeJsonUtil.getNormalizedCellRanges(requestObj, false);
    // Only the presence of "fromundo" counts and its value is never read, so "fromundo": false
    // still flips the operation type.
    boolean fromUndo = requestObj.has("fromundo") ? true : false;
    switch (act) {
      case 109:
        // Action 109 adds and action 110 removes, and undo swaps the two, so 109 with "fromundo"
        // present gives REMOVE.
        OperationType operationType = fromUndo ?
          OperationType.REMOVE :
          OperationType.ADD;
        if (rangeList != null) {
          for (CellRange r : RangeUtil.sortByStartCol(rangeList)) {
            commandList.add(
              new CellRangeCommand(
                r.getSheetName(),
                r.getFirstCol(),
                -1,
                r.getLastCol(),
                -1,
                operationType
              )
            );
          }
        }
        break;
      case 110:
        operationType = fromUndo ?
          OperationType.ADD :
          OperationType.REMOVE;
        if (rangeList != null) {
          for (CellRange r : RangeUtil.sortByStartCol(rangeList)) {
            commandList.add(
              new CellRangeCommand(
                r.getSheetName(),
                r.getFirstCol(),
                -1,
                r.getLastCol(),
                -1,
                operationType
              )
            );
          }
        }
        break;
      // getString and getInt throw if "asn", "sr" or "er" is absent, so a request without "a" must
      // carry all three.
      case -1:
        commandList.add(
          new CellRangeCommand(
            requestObj.getString("asn"),
            requestObj.getInt("sr"),
            -1,
            requestObj.getInt("er"),
            -1,
            OperationType.GENERATE_LIST
          )
        );
        break;

      case 181:
      case 182:
        if (sheetChanges != null) {
          List<CellRange> list = new ArrayList<CellRange>();
          JSONArray filters = sheetChanges.getLinks();
          OperationType optype = null;
          Map<CellRange, OperationType> rangeOpTypes = new HashMap<CellRange, OperationType>();
          // Each link object carries an "isHidden" flag and a "rangeList"; every range under a
          // hidden link is recorded as ADD and every other range as REMOVE in rangeOpTypes.
          for (int i = 0; i < filters.length(); i++) {
            JSONObject obj = filters.getJSONObject(i);
            boolean hiddenStatus = obj.getBoolean("isHidden");
            optype = hiddenStatus ? OperationType.ADD : OperationType.REMOVE;
            JSONArray rangeArr = obj.getJSONArray("rangeList");
            for (int j = 0; j < rangeArr.length(); j++) {
              JSONObject range = rangeArr.getJSONObject(j);
              CellRange cellRange =
                new CellRange(
                  range.getString("asn"),
                  range.getInt("sr"),
                  range.getInt("sc"),
                  range.getInt("er"),
                  range.getInt("ec")
                );
              list.add(cellRange);
              rangeOpTypes.put(cellRange, optype);
            }
          }

          // Sorting happens after rangeOpTypes is filled, and the loop below looks up each sorted
          // range to recover its operation type.
          list = RangeUtil.sortByStartCol(list);
          for (CellRange range : list) {
            commandList.add(
              new CellRangeCommand(
                range.getSheetName(),
                range.getFirstCol(),
                -1,
                range.getLastCol(),
                -1,
                rangeOpTypes.get(range)
              )
            );
          }
        }
        break;

    }

    // This runs even when no case matched or sheetChanges is null, so an unknown action still
    // yields a command with an empty list.
    HiddenRowCommand hiddenRowCommand = new HiddenRowCommand(commandList);
    commands.add(hiddenRowCommand);
  }

  @Override
  public Iterator iterator() {
    return commands.iterator();
  }
}
