/*
 * Evaluates formulas from several function families on a one-sheet workbook whose A1:B3 holds
 * apple 3, pear 5 and plum 7. setUp gives EngineConfig the context and a manifest stream before
 * the Workbook is built, fills the data and resets the row counter. eval writes each formula into
 * a new row of column D, from row 10 down, evaluates it and returns the raw value, so formulas do
 * not overwrite each other or the data. Error results come back as Throwables whose message is the
 * error text.
 */
package com.adventnet.zoho.websheet.model;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Formulas of each function family, and the error values, evaluated through the registered function classes. */
@RunWith(RobolectricTestRunner.class)
public class FunctionFamiliesTest {

    private Worksheet sheet;
    /**
     * Next row for eval in column D; setUp resets it to 10, below the data rows.
     */
    private int row;

    @Before
    public void setUp() {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        // The ODS manifest template that the engine reads once (SheetUtils); the reader's service hands it over.
        EngineConfig.setInputStream(new ByteArrayInputStream(("<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">\n"
                + "</manifest:manifest>\n").getBytes(StandardCharsets.UTF_8)));
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        sheet = workbook.getSheetAt(0);
        String[][] data = {{"apple", "3"}, {"pear", "5"}, {"plum", "7"}};
        for (int r = 0; r < data.length; r++) {
            WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(r, 0), data[r][0]);
            WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(r, 1), data[r][1]);
        }
        row = 10;
    }

    private Object eval(String formula) {
        Cell cell = sheet.getOrCreateCell(row++, 3);
        WorkbookActionUtil.setCellValue(cell, formula);
        // The value is read after evaluate; an error is returned as a Throwable value, not thrown.
        cell.evaluate();
        return cell.getValue().getValue();
    }

    private double num(String formula) {
        return ((Number) eval(formula)).doubleValue();
    }

    @Test
    public void familiesGiveKnownAnswers() {
        // PMT: 100 × 0.1 / (1 − 1.1^−2) = 10 / 0.17355 ≈ 57.619, negative as a payment. DB: rate 1
        // − 0.1^(1/5) ≈ 0.369 to three places, so the first year gives 10000 × 0.369 = 3690.
        assertEquals(-57.619, num("=PMT(0.1;2;100)"), 1e-3);
        assertEquals(3690, num("=DB(10000;1000;5;1)"), 1e-6);
        assertEquals(2024, num("=YEAR(DATE(2024;2;29))"), 0);
        // A1 upper-cased is APPLE and LEN("pear") + 1 is 5; the two are joined as text.
        assertEquals("APPLE5", eval("=CONCATENATE(UPPER(A1);LEN(A2)+1)"));
        assertEquals(5, num("=VLOOKUP(\"pear\";A1:B3;2;0)"), 0);
        // Sample deviation of 3, 5 and 7: the squared distances 4, 0 and 4, divided by n − 1 = 2,
        // give 4, whose square root is 2.
        assertEquals(2, num("=STDEV(B1:B3)"), 1e-9);
        assertEquals("1010", eval("=DEC2BIN(10)"));
        assertEquals(Boolean.TRUE, eval("=ISNUMBER(B1)"));
        // B3 is 7 > 6 and B1 is 3 < 4, so AND is true.
        assertEquals("big", eval("=IF(AND(B3>6;B1<4);\"big\";\"small\")"));
    }

    @Test
    public void errorsComeOutAsErrorValues() {
        // Each error is matched by message against the engine's error text: division by zero, an
        // unknown name, a reference one row above A1, and a lookup key absent from A1:A3.
        assertEquals(CellReferenceUtils.getErrorText(Cell.Error.DIV), ((Throwable) eval("=1/0")).getMessage());
        assertEquals(CellReferenceUtils.getErrorText(Cell.Error.NAME), ((Throwable) eval("=NOSUCHFUNCTION(1)")).getMessage());
        assertEquals(CellReferenceUtils.getErrorText(Cell.Error.REF), ((Throwable) eval("=OFFSET(A1;-1;0)")).getMessage());
        assertEquals(CellReferenceUtils.getErrorText(Cell.Error.NA), ((Throwable) eval("=VLOOKUP(\"fig\";A1:B3;2;0)")).getMessage());
    }

    @Test
    public void financialFunctionsTakeZeroAndNegativeRates() {
        // With rate 0 the payment is 1200 / 12 = 100 paid out, interest is 0 and FV is 10 × 100.
        // PV at −5%: 100 × (1 − 0.95^−3) / −0.05 ≈ 332.70.
        assertEquals(-100, num("=PMT(0;12;1200)"), 1e-9);
        assertEquals(0, num("=IPMT(0;1;12;1200)"), 0);
        assertEquals(1000, num("=FV(0;10;-100)"), 1e-9);
        assertEquals(332.7016, num("=PV(-0.05;3;-100)"), 1e-4);
        // RRI: (200 / 100)^(1/4) − 1 = 2^0.25 − 1 ≈ 0.189207.
        assertEquals(0.189207, num("=RRI(4;100;200)"), 1e-6);
    }

    @Test
    public void aNegativeConditionIsTrue() {
        // −1 is non-zero, so each of these functions treats it as true.
        assertEquals("big", eval("=IF(-1;\"big\";\"small\")"));
        assertEquals("neg", eval("=IFS(-1;\"neg\";1;\"pos\")"));
        assertEquals(Boolean.TRUE, eval("=XOR(-1)"));
    }

    @Test
    public void mathAndStatisticsFunctionsGiveTheirDocumentedResults() {
        for (int r = 0; r < 10; r++) {
            // F1:F10 holds 1 to 9 and then 100.
            WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(r, 5), r == 9 ? "100" : String.valueOf(r + 1));
        }
        // TRIMMEAN with 0.2 of 10 values drops 2, one from each end (1 and 100), leaving 2 to 9
        // with mean 5.5. GAMMADIST density at x 2, alpha 3, beta 2: 2² e^−1 / (2³ × 2!) = 4 ×
        // 0.36788 / 16 ≈ 0.09197.
        assertEquals(5.5, num("=TRIMMEAN(F1:F10;0.2)"), 1e-9);
        assertEquals(3, num("=ODD(1.2)"), 0);
        assertEquals(0.0919699, num("=GAMMADIST(2;3;2;0)"), 1e-6);
        // 5000000000 is beyond the 32-bit int range; written in base 16 it is 12A05F200.
        assertEquals("12A05F200", eval("=BASE(5000000000;16)"));
    }

    @Test
    public void textFunctionsTakeNumbersAndBooleans() {
        // The text functions take the number 3, the number 1000 and TRUE as a start position as
        // "3", "1000" and 1; "b" is then found at position 2.
        assertEquals("3", eval("=PROPER(B1)"));
        assertEquals(Boolean.TRUE, eval("=EXACT(1000;\"1000\")"));
        assertEquals(2, num("=FIND(\"b\";\"abc\";TRUE())"), 0);
    }

    @Test
    public void lookupsAndCriteriaMatchAsSpreadsheetsDo() {
        // The wildcard pl* matches plum (7), p* matches pear and plum, and the smallest B value
        // where A is not apple is 5.
        assertEquals(7, num("=VLOOKUP(\"pl*\";A1:B3;2;0)"), 0);
        assertEquals(2, num("=COUNTIF(A1:A3;\"p*\")"), 0);
        assertEquals(5, num("=MINIFS(B1:B3;A1:A3;\"<>apple\")"), 0);
        // F1:G4 is a database with the headers fruit and qty. The second apple row has no qty, so
        // DSUM with the H1:H2 criterion fruit = apple sums just 4.
        String[][] db = {{"fruit", "qty"}, {"apple", "4"}, {"apple", null}, {"pear", "2"}};
        for (int r = 0; r < db.length; r++) {
            for (int c = 0; c < 2; c++) {
                if (db[r][c] != null) {
                    WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(r, 5 + c), db[r][c]);
                }
            }
        }
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(0, 7), "fruit");
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(1, 7), "apple");
        assertEquals(4, num("=DSUM(F1:G4;\"qty\";H1:H2)"), 0);
        // A4 stays empty and A5 is fig, so the exact MATCH gives position 5.
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(4, 0), "fig");
        assertEquals(5, num("=MATCH(\"fig\";A1:A5;0)"), 0);
    }

    @Test
    public void dateFunctionsCountDaysAndWeeks() {
        // DAYS360 counts every month as 30 days: (2 − 1) × 30 + (28 − 15) = 43. The WEEKNUM day is
        // a Sunday, which starts week 2 when weeks begin on Sunday.
        assertEquals(43, num("=DAYS360(DATE(2023;1;15);DATE(2023;2;28))"), 0);
        assertEquals(2, num("=WEEKNUM(DATE(2024;1;7))"), 0);
    }

    @Test
    public void filterByColumnsKeepsRowOrder() {
        // F1:H2 holds rows 1 2 3 and 4 5 6, and F3:H3 keeps columns F and H. The filtered array is
        // therefore 1 3 over 4 6, and row 1, column 2 of it is 3.
        String[][] data = {{"1", "2", "3"}, {"4", "5", "6"}, {"TRUE", "FALSE", "TRUE"}};
        for (int r = 0; r < data.length; r++) {
            for (int c = 0; c < 3; c++) {
                WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(r, 5 + c), data[r][c]);
            }
        }
        assertEquals(3, num("=INDEX(FILTER(F1:H2;F3:H3);1;2)"), 0);
    }

    @Test
    public void criteriaWildcardsMatchLineBreaksAndAccentedCapitals() {
        // J1 has a line break before "blue", and J2 starts with a capital É.
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(0, 9), "red\nblue");
        WorkbookActionUtil.setCellValue(sheet.getOrCreateCell(1, 9), "\u00c9lan");
        // The * wildcard matches across the line break, and é matches É regardless of case; each
        // criterion counts one cell.
        assertEquals(1, num("=COUNTIF(J1:J2;\"*blue\")"), 0);
        assertEquals(1, num("=COUNTIF(J1:J2;\"\u00e9lan\")"), 0);
    }
}
