/*
 * Builds a single ColumnLevelFormatActionsCommand listing column spans to MODIFY or ADD, with row
 * bounds always -1. When "t" is 1, the first range's column comes first, or the source column span
 * for action 53. The action code then appends spans: target ranges for 122, shifted target and
 * source spans for 124, and full-height columns only for a set of formatting codes. With no action
 * code, one ADD span comes from flat keys.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.command2.CellRangeCommand;
import command.change.ColumnLevelFormatActionsCommand;

public class ModifyExtractor implements CommandExtractor {

    List commands;

    public ModifyExtractor(JSONObject jSONObject) {
        this.commands = new ArrayList();
        int intValue = jSONObject.has("a") ? jSONObject.getInt("a") : -1;
        List arrayList = new ArrayList();
        List targetRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
        // The source list is fetched up front, but only the code 124 path uses it.
        List sourceRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, true);
        if ((jSONObject.has("t") ? jSONObject.getInt("t") : -1) == 1) {
            JSONObject tagetRangeObjectForRowCol = RangeJsonUtil.getFirstRangeObject(jSONObject.getJSONArray("rangeList"));
            // Adds one span built from the starting column of the first target range, using that
            // column as both its start and end.
            arrayList.add(new CellRangeCommand(RangeJsonUtil.getSheetName(jSONObject), -1, tagetRangeObjectForRowCol.getInt("sc"), -1, tagetRangeObjectForRowCol.getInt("sc"), OperationType.MODIFY));
            if (intValue == 53) {
                // For code 53 the list is replaced, not appended to, so only the source range's
                // column span remains from this block.
                arrayList = new ArrayList();
                JSONObject sourceRangeObjectForRowCol = RangeJsonUtil.getFirstRangeObject(jSONObject.getJSONArray("srcRangeList"));
                arrayList.add(new CellRangeCommand(RangeJsonUtil.getSourceSheetName(jSONObject), -1, sourceRangeObjectForRowCol.getInt("sc"), -1, sourceRangeObjectForRowCol.getInt("ec"), OperationType.MODIFY));
            }
        }
        if (intValue != -1) {
            switch (intValue) {
                case 122:
                    if (targetRanges != null) {
                        Iterator it2 = targetRanges.iterator();
                        while (it2.hasNext()) {
                            CellRange cellRange2 = (CellRange) it2.next();
                            arrayList.add(new CellRangeCommand(cellRange2.getSheetName(), -1, cellRange2.getFirstCol(), -1, cellRange2.getLastCol(), OperationType.MODIFY));
                        }
                    }
                    break;
                case 124:
                    boolean z = jSONObject.has("iss") ? jSONObject.getBoolean("iss") : false;
                    // Needs a non-null, non-empty target list. Code 124 reads element 0 with no
                    // null check.
                    int firstCol = ((CellRange) targetRanges.get(0)).getFirstCol();
                    if (sourceRanges != null) {
                        // When "iss" is true and the first target starts right of the first
                        // source, the span starts at the source's first column; otherwise at the
                        // target's. Example: target columns 5 to 6, source 2 to 3, iss true gives
                        // firstCol 2, so spans run from 2 to each target's last column.
                        firstCol = (!(z && ((CellRange) targetRanges.get(0)).getFirstCol() > ((CellRange) sourceRanges.get(0)).getFirstCol()) ? (CellRange) targetRanges.get(0) : (CellRange) sourceRanges.get(0)).getFirstCol();
                    }
                    Iterator it3 = targetRanges.iterator();
                    while (it3.hasNext()) {
                        CellRange cellRange3 = (CellRange) it3.next();
                        arrayList.add(new CellRangeCommand(cellRange3.getSheetName(), -1, firstCol, -1, cellRange3.getLastCol(), OperationType.MODIFY));
                    }
                    // The source spans are listed separately only when "iss" is false.
                    if (!z && sourceRanges != null) {
                        Iterator it4 = sourceRanges.iterator();
                        while (it4.hasNext()) {
                            CellRange cellRange4 = (CellRange) it4.next();
                            arrayList.add(new CellRangeCommand(cellRange4.getSheetName(), -1, cellRange4.getFirstCol(), -1, cellRange4.getLastCol(), OperationType.MODIFY));
                        }
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 36:
                case 38:
                case 43:
                case 77:
                case 638:
                case 905:
                    if (targetRanges != null) {
                        Iterator it = targetRanges.iterator();
                        while (it.hasNext()) {
                            CellRange cellRange = (CellRange) it.next();
                            // only ranges spanning every row count as whole columns
                            if (cellRange.getFirstRow() == 0 && cellRange.getLastRow() == 65535) {
                                arrayList.add(new CellRangeCommand(cellRange.getSheetName(), -1, cellRange.getFirstCol(), -1, cellRange.getLastCol(), OperationType.MODIFY));
                            }
                        }
                    }
                    break;
            }
        } else {
            // With no "a", one ADD span is read from "asn", "sc" and "ec".
            arrayList.add(new CellRangeCommand(jSONObject.getString("asn"), -1, jSONObject.getInt("sc"), -1, jSONObject.getInt("ec"), OperationType.ADD));
        }
        ColumnLevelFormatActionsCommand columnLevelFormatActionsCommand = new ColumnLevelFormatActionsCommand(arrayList);
        this.commands.add(columnLevelFormatActionsCommand);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
