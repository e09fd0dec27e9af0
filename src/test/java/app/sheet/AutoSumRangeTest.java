/*
 * Builds a one-sheet workbook in memory and puts the values 4 and 5 in rows 1 and 2 of column 2.
 * It then calls findDataRange for row 3, column 2 with the flag true. The expected range is rows 1
 * to 2 of column 2 only: it does not include the cell itself, and it does not reach the empty row
 * 0.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auto-sum range of a cell (request 157): the run of numbers right above it in its column. */
@RunWith(RobolectricTestRunner.class)
public class AutoSumRangeTest {

    @Test
    public void takesTheNumbersAboveTheCell() {
        // The engine configuration receives the application context before the workbook is
        // created.
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        Worksheet sheet = workbook.getSheetAt(0);
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(1, 2), "4");
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(2, 2), "5");

        // Row 0 of column 2 is empty, so the expected range starts at row 1, the first filled row
        // above the cell.
        Range2 range = CellReferenceUtils.findDataRange(sheet, 3, 2, true);

        assertEquals(1, range.getStartRow());
        assertEquals(2, range.getStartColumn());
        assertEquals(2, range.getEndRow());
        assertEquals(2, range.getEndColumn());
    }
}
