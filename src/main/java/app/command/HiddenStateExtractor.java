/*
 * Builds a single HiddenColumnCommand listing column spans with an ADD, REMOVE or GENERATE_LIST
 * operation type. Each CellRangeCommand gets -1 for both row bounds, so only the sheet and columns
 * are passed on. The action code picks the source of the spans: flat request keys, the request's
 * normalized ranges, or the style entries of the supplied SheetChanges. One command is always
 * added, and unmatched codes leave its list empty.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.sheet.SheetChanges;
import app.command2.CellRangeCommand;
import command.change.HiddenColumnCommand;

public class HiddenStateExtractor implements CommandExtractor {

    List commands;

    public HiddenStateExtractor(JSONObject jSONObject, SheetChanges sheetChanges) {
        this.commands = new ArrayList();
        int intValue = jSONObject.has("a") ? jSONObject.getInt("a") : -1;
        List list = new ArrayList();
        // Computed before the switch for every code, including -1 and 181/182, which do not use
        // it.
        List normalizedCellRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
        // Only whether "fromundo" is present matters. A key with the value false still counts as
        // undo.
        boolean has = jSONObject.has("fromundo");
        switch (intValue) {
            case -1:
                // A request with no action code takes its sheet and columns from "asn", "sc" and
                // "ec".
                list.add(new CellRangeCommand(jSONObject.getString("asn"), -1, jSONObject.getInt("sc"), -1, jSONObject.getInt("ec"), OperationType.GENERATE_LIST));
                break;
            case 324:
                // Code 324 adds, and its undo removes. Code 325 below is the mirror case.
                OperationType operationType3 = has ? OperationType.REMOVE : OperationType.ADD;
                if (normalizedCellRanges != null) {
                    // The ranges are ordered by start row before conversion, so commands follow
                    // that order.
                    Iterator it3 = RangeUtil.sortByStartRow(normalizedCellRanges).iterator();
                    while (it3.hasNext()) {
                        CellRange cellRange3 = (CellRange) it3.next();
                        list.add(new CellRangeCommand(cellRange3.getSheetName(), -1, cellRange3.getFirstCol(), -1, cellRange3.getLastCol(), operationType3));
                    }
                    break;
                }
                break;
            case 325:
                OperationType operationType = has ? OperationType.ADD : OperationType.REMOVE;
                if (normalizedCellRanges != null) {
                    Iterator it = RangeUtil.sortByStartRow(normalizedCellRanges).iterator();
                    while (it.hasNext()) {
                        CellRange cellRange = (CellRange) it.next();
                        list.add(new CellRangeCommand(cellRange.getSheetName(), -1, cellRange.getFirstCol(), -1, cellRange.getLastCol(), operationType));
                    }
                    break;
                }
                break;
            case 181:
            case 182:
                if (sheetChanges != null) {
                    List arrayList = new ArrayList();
                    // Keyed by object identity, not equality, so two equal ranges from different
                    // style entries keep their own operation types. The lookup below depends on
                    // the sorted list holding the same CellRange instances put here.
                    Map rangeOperationTypes = new IdentityHashMap();
                    JSONArray styles = sheetChanges.getStyles();
                    OperationType operationType2 = null;
                    int i = 0;
                    while (i < styles.length()) {
                        JSONObject style = styles.getJSONObject(i);
                        // isHidden true maps to ADD and false to REMOVE, and this applies to every
                        // range in that style's rangeList.
                        operationType2 = style.getBoolean("isHidden") ? OperationType.ADD : OperationType.REMOVE;
                        JSONArray rangeList = style.getJSONArray("rangeList");
                        for (int i2 = 0; i2 < rangeList.length(); i2++) {
                            JSONObject rangeJson = rangeList.getJSONObject(i2);
                            CellRange styleRange = new CellRange(rangeJson.getString("asn"), rangeJson.getInt("sr"), rangeJson.getInt("sc"), rangeJson.getInt("er"), rangeJson.getInt("ec"));
                            rangeOperationTypes.put(styleRange, operationType2);
                            arrayList.add(styleRange);
                        }
                        i++;
                    }
                    // every range takes the operation type of its own style entry
                    Iterator it2 = RangeUtil.sortByStartCol(arrayList).iterator();
                    while (it2.hasNext()) {
                        CellRange cellRange2 = (CellRange) it2.next();
                        // If the sorted list held new CellRange objects, get would return null and
                        // the command would carry a null type.
                        list.add(new CellRangeCommand(cellRange2.getSheetName(), -1, cellRange2.getFirstCol(), -1, cellRange2.getLastCol(), (OperationType) rangeOperationTypes.get(cellRange2)));
                    }
                    break;
                }
                break;
        }
        HiddenColumnCommand hiddenColumnCommand = new HiddenColumnCommand(list);
        this.commands.add(hiddenColumnCommand);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
