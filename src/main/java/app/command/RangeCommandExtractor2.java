/*
 * Collects CellRangeCommand entries from a request, an optional filter result and optional sheet
 * changes, and packs them into RowHeaderCommand objects. Entries are added in three stages: a
 * pre-pass for actions 52, 53 and 148, then the filter's row details, then a switch on the action
 * code that picks MODIFY, INSERT, DELETE or ADD. All of these go into one RowHeaderCommand. When
 * the sheet changes carry errors, a second RowHeaderCommand with a MODIFY entry for each error
 * follows. iterator() returns the primary command first.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.zoho.sheet.util.FilterBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.command2.CellRangeCommand;
import app.sheet.CellRange;
import app.sheet.SheetChanges;
import command.change.RowHeaderCommand;

public class RangeCommandExtractor2 implements CommandExtractor {
	List commands = new ArrayList<>();

	public RangeCommandExtractor2(JSONObject request, FilterBean filterRequest, SheetChanges sheetChange) {

		int act = -1;
		if(request!=null && request.has("a")) {
			act = request.getInt("a");
		}
		List<CellRangeCommand> commandList = new ArrayList();
		List<CellRange> rangeList = RangeJsonUtil.getNormalizedCellRanges(request,false);
		// This second list comes from getCellRanges with true, not from the normalized call, and
		// only actions 53 and 123 read it.
		List<CellRange> secondRangeList = RangeJsonUtil.getCellRanges(request,true);
		boolean mcu = false;
		if(request.has("iss")) {
			mcu = request.getBoolean("iss");
		}
		// Only the key's presence matters here, so "fromundo": false still counts as undo.
		boolean fromUndo = request.has("fromundo");

		if (act == 52 || act == 148 || act == 53) {
			int t = request.has("t")?request.getInt("t"):-1;
			// The pre-pass is skipped when action 52 or 53 has "iss" true and "t" equal to 1,
			// while action 148 always runs it. For example, a=52 with iss=true and t=1 adds
			// nothing here, but a=52 with t=2 adds one MODIFY entry per range.
			if(!((act == 52 || act == 53) && mcu && t==1)) {
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, OperationType.MODIFY));
					}
				}
				if(act == 53) {
					if(secondRangeList!=null) {
						for(CellRange range:secondRangeList) {
							commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, OperationType.MODIFY));
						}
					}
				}

			}
		}
		if(filterRequest!=null) {
			JSONObject rowFilter = filterRequest.getRowsDetails();
			if(rowFilter!=null) {
				// The sheet name comes from "s" when present, otherwise from the first name in
				// "sheetList", and the filter's "sr" and "er" become the second and fourth
				// arguments.
				String sheetName = request.has("s") ? request.getString("s") : RangeJsonUtil.getFirstSheetName(request.optJSONArray("sheetList"));
				commandList.add(new CellRangeCommand(sheetName, rowFilter.getInt("sr"), -1, rowFilter.getInt("er"), -1, OperationType.MODIFY));
			}
		}
		// Actions 52, 53 and 148 fall to default here, so their entries come only from the
		// pre-pass above.
		switch(act) {
			case 0:
			case 3:
			case 4:
			case 9:
			case 10:
			case 32:
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, OperationType.MODIFY));
					}
				}
				break;
			case 51:
			case 54:
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, OperationType.MODIFY));
					}
				}
				break;
			case 255:
			case 41:
			case 767:
			case 783:
			case 60:
			case 61:
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, OperationType.MODIFY));
					}
				}
				break;
			case 44:
				JSONArray indices = request.optJSONArray("indices");
				if (indices != null) {
					Map<String, Map<Integer, Integer>> sheetPosMap = RangeJsonUtil.toPositionMap(indices);
					// Each position entry becomes the span from key to key + value - 1; for
					// example, key 5 with value 3 gives 5 and 7. With undo the entries go out in
					// ascending key order, and otherwise in descending order.
					if (fromUndo) {
						for (Map.Entry<String, Map<Integer, Integer>> sheetMap : sheetPosMap.entrySet()) {
							String sn = sheetMap.getKey();
							List<Map.Entry<Integer, Integer>> posList = sheetMap.getValue().entrySet().stream().sorted(Comparator.comparingInt(Map.Entry::getKey))
									.collect(Collectors.toList());
							for (Map.Entry<Integer, Integer> pos : posList) {
								commandList.add(
										new CellRangeCommand(sn, pos.getKey(), -1, pos.getKey() + pos.getValue() - 1, -1, OperationType.DELETE));
							}
						}
					} else {
						for (Map.Entry<String, Map<Integer, Integer>> sheetMap : sheetPosMap.entrySet()) {
							String sn = sheetMap.getKey();
							// Negating the key sorts the entries largest-first, which gives the
							// descending order used on the normal path.
							List<Map.Entry<Integer, Integer>> posList = sheetMap.getValue().entrySet().stream().sorted(Comparator.comparingInt(e -> -e.getKey()))
									.collect(Collectors.toList());
							for (Map.Entry<Integer, Integer> pos : posList) {
								commandList.add(
										new CellRangeCommand(sn, pos.getKey(), -1, pos.getKey() + pos.getValue() - 1, -1, OperationType.DELETE));
							}
						}
					}
				}
				break;
			case 123:

				// For action 123 the first range list gets INSERT normally and DELETE on undo,
				// again judged only by the presence of "fromundo".
				OperationType optype = !request.has("fromundo")?OperationType.INSERT:OperationType.DELETE;
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, optype));
					}
				}
				// With "iss" true, the second list gets the opposite of the first list, DELETE
				// normally and INSERT on undo; without it, the second list gets MODIFY.
				optype = mcu?(request.has("fromundo")?OperationType.INSERT:OperationType.DELETE):OperationType.MODIFY;

				if(secondRangeList!=null) {
					for(CellRange range:secondRangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, optype));
					}
				}

				break;

			case 121:
			case 641:
				if(rangeList!=null) {
					for(CellRange range:rangeList) {
						commandList.add(new CellRangeCommand(range.getSheetName(), range.getFirstCol(), -1, range.getLastCol(), -1, OperationType.INSERT));
					}
				}
				break;
			case 42:
				JSONArray indices1 = request.optJSONArray("indices");
				// Action 42 uses the same position handling as action 44, but emits INSERT in both
				// directions; only the sort order changes.
				if (indices1 != null) {
					Map<String, Map<Integer, Integer>> sheetPosMap = RangeJsonUtil.toPositionMap(indices1);
					if (fromUndo) {
						for (Map.Entry<String, Map<Integer, Integer>> sheetMap : sheetPosMap.entrySet()) {
							String sn = sheetMap.getKey();
							List<Map.Entry<Integer, Integer>> posList = sheetMap.getValue().entrySet().stream().sorted(Comparator.comparingInt(Map.Entry::getKey))
									.collect(Collectors.toList());
							for (Map.Entry<Integer, Integer> pos : posList) {
								commandList.add(
										new CellRangeCommand(sn, pos.getKey(), -1, pos.getKey() + pos.getValue() - 1, -1, OperationType.INSERT));
							}
						}
					} else {
						for (Map.Entry<String, Map<Integer, Integer>> sheetMap : sheetPosMap.entrySet()) {
							String sn = sheetMap.getKey();
							List<Map.Entry<Integer, Integer>> posList = sheetMap.getValue().entrySet().stream().sorted(Comparator.comparingInt(e -> -e.getKey()))
									.collect(Collectors.toList());
							for (Map.Entry<Integer, Integer> pos : posList) {
								commandList.add(
										new CellRangeCommand(sn, pos.getKey(), -1, pos.getKey() + pos.getValue() - 1, -1, OperationType.INSERT));
							}
						}
					}
				}
				break;
			case -1:
				// A request without "a" yields one ADD entry for sheet "asn", spanning "sr" to
				// "er".
				commandList.add(new CellRangeCommand(request.getString("asn"),request.getInt("sr"),-1,request.getInt("er"),-1,OperationType.ADD));
				break;
			default:
				break;
		}
		RowHeaderCommand rowHeaderCommand = new RowHeaderCommand(commandList);
		commands.add(rowHeaderCommand);
		if(sheetChange!=null && !sheetChange.isEmpty()) {
			ArrayList errors = sheetChange.getErrors();
			// With no errors the constructor returns here, leaving only the primary command.
			if (errors == null || errors.isEmpty()) {
				return;
			}
			int size = errors.size();
			List<CellRangeCommand> list = new ArrayList<CellRangeCommand>();
			for (int i = 0; i < size; i++) {
				JSONObject jsonObject = (JSONObject) errors.get(i);
				// An error that has "a" keeps its ranges in an array under the key "10", and each
				// range becomes a MODIFY entry under the error's "asn". An error without "a"
				// supplies "sr" and "er" itself.
				if(jsonObject.has("a")) {
					JSONArray ranges = jsonObject.getJSONArray(String.valueOf(10));
					int rangesSize = ranges.length();
					for(int j=0;j<rangesSize;j++) {
						JSONObject range = (JSONObject) ranges.get(j);
						CellRangeCommand cellRange = new CellRangeCommand(jsonObject.getString("asn"),range.getInt("sr"),-1,range.getInt("er"),-1, OperationType.MODIFY);
						list.add(cellRange);
					}
				}else {
					CellRangeCommand cellRange = new CellRangeCommand(jsonObject.getString("asn"),jsonObject.getInt("sr"),-1,
							jsonObject.getInt("er"),-1, OperationType.MODIFY);
					list.add(cellRange);
				}
			}
			RowHeaderCommand rowHeaderCommand1 = new RowHeaderCommand(list);
			commands.add(rowHeaderCommand1);
		}
	}

	@Override
	public Iterator iterator() {
		return commands.iterator();
	}
}
