/*
 * Turns one action JSON into a single RangeHighlighterCommand whose list holds one
 * CellRangeCommand per affected range. The action code under "a" picks how the ranges are found:
 * from the request's own normalized ranges, from source and target ranges with a shift applied, or
 * from the metadata of the supplied SheetChanges. Exactly one highlighter command is added in
 * every case, so a code with no matching case gives a highlighter with an empty range list.
 * iterator() then walks that one-element list.
 */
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

public class ColumnRangeExtractor implements CommandExtractor {

    /**
     * Filled only by the constructor and holds exactly one RangeHighlighterCommand once
     * construction ends.
     */
    List commands;

    public ColumnRangeExtractor(JSONObject jSONObject, SheetChanges sheetChanges) {
        this.commands = new ArrayList();
        // getInt is used with no has() check, so the JSON must carry an integer "a" or net.sf.json
        // throws before anything is built.
        int intVal = jSONObject.getInt("a");
        List list = new ArrayList();
        switch (intVal) {
            case 54:
                // Code 54 produces ranges only when "mode" is present and equals "auto"; otherwise
                // it breaks with an empty list.
                if (!jSONObject.has("mode") || !jSONObject.getString("mode").equals("auto")) {
                    break;
                } else {
                    List normalizedCellRanges = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                    if (normalizedCellRanges != null) {
                        Iterator it = normalizedCellRanges.iterator();
                        while (it.hasNext()) {
                            CellRange cellRange = (CellRange) it.next();
                            list.add(new CellRangeCommand(cellRange.getSheetName(), cellRange.getFirstRow(), cellRange.getFirstCol(), cellRange.getLastRow(), cellRange.getLastCol()));
                        }
                        break;
                    } else {
                        break;
                    }
                }
            case 121:
            case 122:
                // Codes 121 and 122 copy each normalized target range into a command unchanged; a
                // null range list leaves the highlighter empty.
                List normalizedCellRanges2 = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                if (normalizedCellRanges2 != null) {
                    Iterator it2 = normalizedCellRanges2.iterator();
                    while (it2.hasNext()) {
                        CellRange cellRange2 = (CellRange) it2.next();
                        list.add(new CellRangeCommand(cellRange2.getSheetName(), cellRange2.getFirstRow(), cellRange2.getFirstCol(), cellRange2.getLastRow(), cellRange2.getLastCol()));
                    }
                    break;
                }
                break;
            case 123:
                // The false and true flags fetch the target and source range lists; the i-th
                // target is paired with the i-th source by index.
                List rowTargets = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                List rowSources = RangeJsonUtil.getNormalizedCellRanges(jSONObject, true);
                if (rowTargets != null) {
                    for (int i = 0; i < rowTargets.size(); i++) {
                        CellRange target = (CellRange) rowTargets.get(i);
                        CellRange source = (CellRange) rowSources.get(i);
                        // a source range above this one shifts it up by the source's row count
                        if (source.getFirstRow() < target.getFirstRow()) {
                            // The setters change the target CellRange in place. Example: source
                            // rows 2 to 4 span 3 rows, so a target at rows 10 to 12 becomes rows 7
                            // to 9. A source at or below the target's first row leaves it
                            // unchanged.
                            target.setFirstRow(target.getFirstRow() - ((source.getLastRow() - source.getFirstRow()) + 1));
                            target.setLastRow(target.getLastRow() - ((source.getLastRow() - source.getFirstRow()) + 1));
                        }
                        list.add(new CellRangeCommand(target.getSheetName(), target.getFirstRow(), target.getFirstCol(), target.getLastRow(), target.getLastCol()));
                    }
                    break;
                } else {
                    break;
                }
            case 124:
                // Same pairing as code 123, but on columns.
                List columnTargets = RangeJsonUtil.getNormalizedCellRanges(jSONObject, false);
                List columnSources = RangeJsonUtil.getNormalizedCellRanges(jSONObject, true);
                if (columnTargets != null) {
                    for (int i = 0; i < columnTargets.size(); i++) {
                        CellRange target = (CellRange) columnTargets.get(i);
                        CellRange source = (CellRange) columnSources.get(i);
                        // a source range left of this one shifts it left by the source's column count
                        if (source.getFirstCol() < target.getFirstCol()) {
                            // Example: source columns 1 to 2 span 2 columns, so a target at
                            // columns 6 to 8 becomes columns 4 to 6.
                            target.setFirstCol(target.getFirstCol() - ((source.getLastCol() - source.getFirstCol()) + 1));
                            target.setLastCol(target.getLastCol() - ((source.getLastCol() - source.getFirstCol()) + 1));
                        }
                        list.add(new CellRangeCommand(target.getSheetName(), target.getFirstRow(), target.getFirstCol(), target.getLastRow(), target.getLastCol()));
                    }
                    break;
                } else {
                    break;
                }
            case 181:
            case 182:
                // Codes 181 and 182 ignore the request's own ranges and read them from the
                // SheetChanges metadata. A null SheetChanges or empty metadata leaves the list
                // empty.
                if (sheetChanges != null) {
                    JSONObject meta = sheetChanges.getMeta();
                    if (!meta.isEmpty()) {
                        Iterator it3 = RangeJsonUtil.getNormalizedCellRanges(meta, false).iterator();
                        while (it3.hasNext()) {
                            CellRange cellRange7 = (CellRange) it3.next();
                            list.add(new CellRangeCommand(cellRange7.getSheetName(), cellRange7.getFirstRow(), cellRange7.getFirstCol(), cellRange7.getLastRow(), cellRange7.getLastCol()));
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
                        list.add(new CellRangeCommand(cellRange8.getSheetName(), cellRange8.getFirstRow(), cellRange8.getFirstCol(), cellRange8.getLastRow(), cellRange8.getLastCol()));
                    }
                    break;
                }
                break;
        }
        // Built after the switch, so even unmatched codes produce a command.
        RangeHighlighterCommand rangeHighlighterCommand = new RangeHighlighterCommand(list);
        this.commands.add(rangeHighlighterCommand);
    }

    /**
     * Callers get the single highlighter command through this iterator.
     */
    @Override
    public Iterator iterator() {
        return this.commands.iterator();
    }
}
