/*
 * Exercises the sheet engine's action pipeline. It applies a cell edit and builds its response
 * JSON, extracts the ranges that commands write from undo and style requests, and shifts a clip
 * source after pasted rows. It also builds grid-visibility and column-span response data. Tests
 * that build a Workbook first hand EngineConfig the application context. extractedRanges runs each
 * command from RangeCommandExtractor into a collecting RangeInfoGenerator, so range output can be
 * compared as text.
 */
package com.adventnet.zoho.websheet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.command.CommandContext;
import app.command.RangeCommandExtractor;
import app.command2.NamedOperation;
import app.response.SheetResponseBuilder;
import app.sheet.SheetChanges;
import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.RangeInfoGenerator;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.CommandConstants;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sheet.HexConverter;

/** A cell-edit action applied to a workbook, and the response the client gets for it. */
@RunWith(RobolectricTestRunner.class)
public class ActionResponseTest {

    @Test
    public void editActionRespondsWithItsRange() {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        // A minimal manifest stream is set before the Workbook is built.
        EngineConfig.setInputStream(new ByteArrayInputStream("</manifest:manifest>\n".getBytes(StandardCharsets.UTF_8)));
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        Worksheet sheet = workbook.getSheetAt(0);
        Cell a1 = sheet.getOrCreateCell(0, 0);
        WorkbookActionUtil.setCellValue(a1, "2");
        Cell b1 = sheet.getOrCreateCell(0, 1);
        WorkbookActionUtil.setCellValue(b1, "=A1*10");
        // B1 starts at 20, from A1 = 2 times 10.
        b1.evaluate();

        // Request for the single cell A1 on this sheet. aid is given as the string "7" and comes
        // back as the integer 7 under xaid.
        JSONObject request = ActionResponse.buildRangeRequest(sheet.getSheetKey(), 0, 0, 0, 0);
        request.put("a", 31);
        request.put("aid", "7");
        request.put("163", true);
        WorkbookActionUtil.setCellValue(a1, "4");
        // A1 is changed to 4 after B1 was evaluated, and the cells to recompute from A1 are
        // collected and passed to the response as its changed cells.
        HashSet<Cell> reevaluated = WorkbookActionUtil.collectReevaluatedCells(0, new ArrayList<>(Arrays.asList(a1)), null, true);
        List<Range2> ranges = new ArrayList<>(Arrays.asList(new Range2(sheet, 0, 0, 0, 0)));
        ActionResponse response = new ActionResponse(workbook, request, new ArrayList<>(reevaluated), ranges, null, null, false,
                false, false, false, false, false, new HashSet(), null);
        JSONObject json = response.buildResponse(null, new HexConverter());
        assertEquals(7, json.getInt("xaid"));
        assertEquals(31, json.getInt("a"));

        // B1 reads 40, that is 4 times 10, so the dependent formula reflects the new A1 by the
        // end.
        assertEquals(40.0, ((Number) b1.getValue().getValue()).doubleValue(), 0);
    }

    @Test
    public void undoOfCellListKeepsItsCellsBesideValueChanges() {
        // An undo request for A1:B2 on sheet 0# that also lists the cell at row 4, column 3 under
        // formulas_and_cells.
        JSONObject request = JSONObject.fromObject("{\"a\":55,\"fromundo\":true,\"sheetList\":[[\"0#\"]],"
                + "\"rangeList\":[[{\"sr\":0,\"sc\":0,\"er\":1,\"ec\":1}]],\"formulas_and_cells\":[{\"r\":4,\"c\":3}]}");
        SheetChanges changes = new SheetChanges();
        // A value change at row 0, column 0 on the same sheet; the undo's listed cell must still
        // appear beside it.
        changes.getValues().add(JSONObject.fromObject("{\"a\":31,\"asn\":\"0#\",\"sr\":0,\"sc\":0}"));
        List<String> ranges = extractedRanges(request, changes);
        // In the order sheet, start row, end row, start column, end column, this is the single
        // cell at row 4, column 3.
        assertTrue(ranges.toString(), ranges.contains("0# , 4 , 4 , 3 , 3"));
    }

    @Test
    public void styleActionRangeKeepsItsRowsAndColumns() {
        // A1:B3 on sheet 0#; a command prints as sheet, start row, end row, start column, end column.
        JSONObject request = JSONObject.fromObject("{\"a\":663,\"sheetList\":[[\"0#\"]],"
                + "\"rangeList\":[[{\"sr\":0,\"sc\":0,\"er\":2,\"ec\":1}]]}");
        List<String> ranges = extractedRanges(request, new SheetChanges());
        // Once for the range itself and once for its style range, parsed back from "A1:B3".
        assertEquals("[0# , 0 , 2 , 0 , 1, 0# , 0 , 2 , 0 , 1]", ranges.toString());
    }

    @Test
    public void pastedRowsShiftTheServerClipByTheirRowCount() {
        // The server copied rows 6 and 7; two rows pasted at row 3 move them down by two.
        JSONObject server = JSONObject.fromObject("{\"a\":121,\"rid\":\"r\",\"dn\":\"d\",\"docId\":\"1\","
                + "\"sheetList\":[[\"0#\"]],\"rangeList\":[[{\"sr\":5,\"sc\":0,\"er\":6,\"ec\":255}]]}");
        JSONObject clip = JSONObject.fromObject("{\"a\":121,\"docId\":\"1\","
                + "\"sheetList\":[[\"0#\"]],\"rangeList\":[[{\"sr\":2,\"sc\":0,\"er\":2,\"ec\":255}]]}");
        // mergeClipObjects combines the local clip with the server's copy; the source checked is
        // the first range of the first srcRangeList entry.
        JSONObject source = WorkbookActionUtil.mergeClipObjects(clip, server).getJSONArray("srcRangeList").getJSONArray(0).getJSONObject(0);
        // Server rows 5 and 6 (0-based) come out as 7 and 8, each shifted by 2.
        assertEquals(7, source.getInt("sr"));
        assertEquals(8, source.getInt("er"));
    }

    @Test
    public void gridVisibilityResponseCarriesTheSheetsShowGrid() {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        Worksheet sheet = workbook.getSheetAt(0);
        // The grid is turned off for Sheet1 by name; the response reads it back through the sheet
        // key.
        workbook.getWorkbookSettings().setShowGrid("Sheet1", false);
        CommandContext context = new CommandContext();
        // A HIDE_SHOW_GRID operation on this sheet is the only condition the builder is given.
        context.setConditions(new ArrayList<>(Arrays.asList(new NamedOperation(sheet.getSheetKey(), CommandConstants.OperationType.HIDE_SHOW_GRID))));
        JSONObject json = (JSONObject) new SheetResponseBuilder(null, workbook, context).create();
        // The false set above comes out at index 1 of the array found at this path of keys.
        assertEquals(false, json.getJSONObject("77").getJSONObject(sheet.getSheetKey()).getJSONObject("117").getJSONArray("76").getBoolean(1));
    }

    @Test
    public void activeCellEntryTakesItsColumnSpan() {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        Worksheet sheet = workbook.getSheetAt(0);
        // Creating A1 stores row 0, so D1 below can be built on an existing row while its own
        // column stays unstored.
        sheet.getOrCreateCell(0, 0);
        // D1 is not stored, so it spans one row and the columns from D to the last.
        Cell d1 = new CellImpl(sheet.getExistingRow(0), new Column(sheet, 3));
        com.adventnet.zoho.websheet.model.response.data.SheetResponseBuilder builder =
                new com.adventnet.zoho.websheet.model.response.data.SheetResponseBuilder(workbook,
                        new com.adventnet.zoho.websheet.model.response.data.AllowAllConstraints(0));
        // Reporting D1 as changed fills the builder's COLDATA state, keyed by sheet.
        builder.onCellChanged(d1);
        JSONObject colData = (JSONObject) ((java.util.Map) ((java.util.Map) builder.getState()).get("COLDATA"))
                .get(sheet.getSheetKey());
        // The second value of row 0's first entry holds that span, 253.
        assertEquals(253, colData.getJSONArray("0").getJSONArray(0).getInt(1));
    }

    /** The ranges that the extractor's commands write, each as its text. */
    private static List<String> extractedRanges(JSONObject request, SheetChanges changes) {
        final List<String> ranges = new ArrayList<>();
        // Each command writes its ranges into the generator; generate returns null because this
        // helper only collects what writeRangeInfo receives.
        for (Command command : new RangeCommandExtractor(request, null, changes)) {
            command.execute(new RangeInfoGenerator() {
                public void writeRangeInfo(ArrayList list) { for (Object range : list) ranges.add(range.toString()); }
                public Object generate() { return null; }
            });
        }
        return ranges;
    }
}
