package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.change.RangeHighlighterCommand;

import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import app.sheet.CellRange;
import app.command2.CellRangeCommand;
import app.sheet.SheetChanges;

import net.sf.json.JSONObject;

/**
 * Turns one action JSON into a single range-highlight command. Whatever the action code, the
 * command list ends up with exactly one entry, though its range list may be empty.
 */
public class ColumnRangeExtractor implements CommandExtractor {

    List commands;

    public ColumnRangeExtractor(JSONObject jSONObject, SheetChanges sheetChanges) {
        this.commands = new ArrayList();
        // Key "a" is required here. Unlike the other extractors, there is no -1 default when it is
        // missing.
        int intVal = jSONObject.getInt("a");
        List list = new ArrayList();
        switch (intVal) {
            case 54:
                // Only "auto" mode contributes ranges. A missing or different mode leaves the
                // highlight list empty.
                if (!jSONObject.has("mode") || !jSONObject.getString("mode").equals("auto")) {
                    break;
                } else {
                    // The false flag reads the target ranges. The true list, read only by cases
                    // 123 and 124, is treated as the source ranges.
                    List normalizedCellRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                    if (normalizedCellRanges != null) {
                        Iterator it = normalizedCellRanges.iterator();
                        while (it.hasNext()) {
                            CellRange cellRange = (CellRange) it.next();
                            list.add((Object) new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstRow(), cellRange.getFirstCol(), cellRange.getLastRow(), cellRange.getLastCol()));
                        }
                        break;
                    } else {
                        break;
                    }
                }
            case 121:
            case 122:
                List normalizedCellRanges2 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                if (normalizedCellRanges2 != null) {
                    Iterator it2 = normalizedCellRanges2.iterator();
                    while (it2.hasNext()) {
                        CellRange cellRange2 = (CellRange) it2.next();
                        list.add((Object) new CellRangeCommand(cellRange2.getSheetName(), cellRange2.getFirstRow(), cellRange2.getFirstCol(), cellRange2.getLastRow(), cellRange2.getLastCol()));
                    }
                    break;
                }
                break;
            case 123:
                List normalizedCellRanges3 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                // Source and target lists are paired by index, so both must have the same length
                // and order. The source list must be non-null whenever the target list is.
                List normalizedCellRanges4 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, true);
                if (normalizedCellRanges3 != null) {
                    for (int i = 0; i < normalizedCellRanges3.size(); i++) {
                        CellRange cellRange3 = (CellRange) normalizedCellRanges3.get(i);
                        CellRange cellRange4 = (CellRange) normalizedCellRanges4.get(i);
                        // a source range above this one shifts it up by the source's row count
                        if (cellRange4.getFirstRow() < cellRange3.getFirstRow()) {
                            // This changes the CellRange objects returned by
                            // getNormalizedCellRanges in place. For example, target rows 10–14
                            // with source rows 2–4 (3 rows) become 7–11.
                            cellRange3.setFirstRow(cellRange3.getFirstRow() - ((cellRange4.getLastRow() - cellRange4.getFirstRow()) + 1));
                            cellRange3.setLastRow(cellRange3.getLastRow() - ((cellRange4.getLastRow() - cellRange4.getFirstRow()) + 1));
                        }
                        list.add((Object) new CellRangeCommand(cellRange3.getSheetName(), cellRange3.getFirstRow(), cellRange3.getFirstCol(), cellRange3.getLastRow(), cellRange3.getLastCol()));
                    }
                    break;
                } else {
                    break;
                }
            case 124:
                List normalizedCellRanges5 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                List normalizedCellRanges6 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, true);
                if (normalizedCellRanges5 != null) {
                    for (int i2 = 0; i2 < normalizedCellRanges5.size(); i2++) {
                        CellRange cellRange5 = (CellRange) normalizedCellRanges5.get(i2);
                        CellRange cellRange6 = (CellRange) normalizedCellRanges6.get(i2);
                        // a source range left of this one shifts it left by the source's column count
                        if (cellRange6.getFirstCol() < cellRange5.getFirstCol()) {
                            // This is the column counterpart of the row shift above. For example,
                            // target columns 8–9 with source columns 1–2 (2 columns) become 6–7.
                            cellRange5.setFirstCol(cellRange5.getFirstCol() - ((cellRange6.getLastCol() - cellRange6.getFirstCol()) + 1));
                            cellRange5.setLastCol(cellRange5.getLastCol() - ((cellRange6.getLastCol() - cellRange6.getFirstCol()) + 1));
                        }
                        list.add((Object) new CellRangeCommand(cellRange5.getSheetName(), cellRange5.getFirstRow(), cellRange5.getFirstCol(), cellRange5.getLastRow(), cellRange5.getLastCol()));
                    }
                    break;
                } else {
                    break;
                }
            case 181:
            case 182:
                // These ranges come from the sheet-change meta, not the request. A null
                // sheetChanges or an empty meta adds no ranges.
                if (sheetChanges != null) {
                    JSONObject meta = sheetChanges.getMeta();
                    if (!meta.isEmpty()) {
                        Iterator it3 = RangeJsonUtil.getNormalizedCellRanges(meta, false).iterator();
                        while (it3.hasNext()) {
                            CellRange cellRange7 = (CellRange) it3.next();
                            list.add((Object) new CellRangeCommand(cellRange7.getSheetName(), cellRange7.getFirstRow(), cellRange7.getFirstCol(), cellRange7.getLastRow(), cellRange7.getLastCol()));
                        }
                        break;
                    }
                }
                break;
            case 767:
                List normalizedCellRanges7 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                if (normalizedCellRanges7 != null) {
                    Iterator it4 = normalizedCellRanges7.iterator();
                    while (it4.hasNext()) {
                        CellRange cellRange8 = (CellRange) it4.next();
                        list.add((Object) new CellRangeCommand(cellRange8.getSheetName(), cellRange8.getFirstRow(), cellRange8.getFirstCol(), cellRange8.getLastRow(), cellRange8.getLastCol()));
                    }
                    break;
                }
                break;
        }
        // This is built even when no case matched, so callers always get exactly one command.
        RangeHighlighterCommand rangeHighlighterCommand = new RangeHighlighterCommand(list);
        this.commands.add(rangeHighlighterCommand);
    }

    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
