package com.adventnet.zoho.websheet.model;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A workbook built in memory: a formula evaluates through the engine, and an edit recalculates its dependents. */
@RunWith(RobolectricTestRunner.class)
public class WorkbookEvaluationTest {

    private Worksheet sheet;

    @Before
    public void setUp() {
        // The reader's offline service hands the engine the application context before it loads a workbook.
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        sheet = workbook.getSheetAt(0);
    }

    private Cell set(int row, int col, String text) {
        Cell cell = sheet.getOrCreateCell(row, col);
        WorkbookActionUtil.setCellValue(cell, text);
        return cell;
    }

    private static double number(Cell cell) {
        return ((Number) cell.getValue().getValue()).doubleValue();
    }

    @Test
    public void editedCellRecalculatesItsDependents() {
        set(0, 0, "2");
        set(1, 0, "3");
        Cell a3 = set(2, 0, "=A1*A2+1");
        a3.evaluate();
        assertEquals(7.0, number(a3), 0);

        Cell a1 = set(0, 0, "10");
        WorkbookActionUtil.collectReevaluatedCells(0, new ArrayList<>(Collections.singletonList(a1)), null, true);
        assertEquals(31.0, number(a3), 0);
    }

    @Test
    public void sumOfSquaresOverSeveralRowBlocksAddsEachSquareOnce() {
        // Rows 1 and 300 lie in different 256-row blocks, whose sums of squares are added.
        set(0, 0, "3");
        set(299, 0, "4");
        Cell b1 = set(0, 1, "=SUMSQ(A1:A300)");
        b1.evaluate();
        assertEquals(25.0, number(b1), 0);
    }

    @Test
    public void dayPastTheEndOfFebruaryIsNoDate() {
        EngineConfig.setInputStream(new ByteArrayInputStream("</manifest:manifest>\n".getBytes(StandardCharsets.UTF_8)));
        // 2023 is no leap year: 2/29/2023 stays text and does not roll into March.
        assertEquals(Cell.Type.DATE, set(0, 0, "2/28/2023").getValue().getType());
        assertEquals(Cell.Type.STRING, set(1, 0, "2/29/2023").getValue().getType());
    }

    @Test
    public void statusSummaryOfARepeatedRowCountsEachColumnOnce() throws Exception {
        set(0, 0, "5");
        set(0, 1, "6");
        // One stored row standing for three identical rows, as a loaded file keeps them.
        sheet.getOrCreateRow(0).setRepeatCount(3);
        net.sf.json.JSONObject stats = com.adventnet.zoho.websheet.model.ext.functions.RangeFunctions.statusSummary(
                Collections.singletonList(new Range2(sheet, 0, 0, 0, 1)), true, java.util.Locale.US).getJSONObject("statusFunc");
        assertEquals(2, stats.getInt("count"));
        assertEquals("6", stats.getString("max"));
    }

    @Test
    public void twoDigitYearTakesItsCentury() {
        EngineConfig.setInputStream(new ByteArrayInputStream("</manifest:manifest>\n".getBytes(StandardCharsets.UTF_8)));
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTime((java.util.Date) set(0, 0, "3/4/18").getValue().getValue());
        assertEquals(2018, date.get(java.util.Calendar.YEAR));
        date.setTime((java.util.Date) set(1, 0, "3/4/75").getValue().getValue());
        assertEquals(1975, date.get(java.util.Calendar.YEAR));
    }

    @Test
    public void htmlRowEndedCellByCellHoldsEachCellOnce() {
        EngineConfig.setInputStream(new ByteArrayInputStream("</manifest:manifest>\n".getBytes(StandardCharsets.UTF_8)));
        set(0, 0, "a");
        set(0, 1, "b");
        // Ends each cell as a cell-by-cell caller would, and then the row.
        com.adventnet.zoho.websheet.model.parser.HtmlTableWriter2 html = new com.adventnet.zoho.websheet.model.parser.HtmlTableWriter2(sheet, 0, 0, 0, 1);
        html.startRow(sheet.getRowAt(0));
        for (int col = 0; col < 2; col++) {
            html.measureCell(new CellRange(sheet, sheet.getCellInfo(0, col).getCell(), 0, col, 1, 1), 1, 1);
            html.endCell(col == 1);
        }
        html.endRow(true);
        assertEquals("<tr><td>a</td><td>b</td></tr></table>", html.getText());
        // HtmlTableWriter builds its rows the same way.
        com.adventnet.zoho.websheet.model.parser.HtmlTableWriter table = new com.adventnet.zoho.websheet.model.parser.HtmlTableWriter(sheet, 0, 0, 0, 1);
        table.startRow(null);
        for (int col = 0; col < 2; col++) {
            table.measureCell(new CellRange(sheet, sheet.getCellInfo(0, col).getCell(), 0, col, 1, 1), 1, 1);
            table.endCell(col == 1);
        }
        table.endRow(true);
        assertEquals(table.getText(), 2, table.getText().split("</td>", -1).length - 1);
    }
}
