package com.adventnet.zoho.websheet.model;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.zoho.sheet.action.UserAction;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goal seek: the variable cell is changed until the formula cell reaches the goal; the solver action finds the best inputs. */
@RunWith(RobolectricTestRunner.class)
public class GoalSeekTest {

    @Test
    public void findsTheInputThatGivesTheGoal() {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        Worksheet sheet = workbook.getSheetAt(0);
        Cell a1 = sheet.getOrCreateCell(0, 0);
        WorkbookActionUtil.setCellValue(a1, "1");
        Cell b1 = sheet.getOrCreateCell(0, 1);
        WorkbookActionUtil.setCellValue(b1, "=A1*A1+1");
        b1.evaluate();

        JSONObject result = WorkbookActionUtil.goalSeek(workbook, "Sheet1", "Sheet1", "17", "B1", "A1");

        assertEquals("GoalSeek.Msg.Success", result.getString("message"));
        assertEquals(4.0, ((Number) a1.getValue().getValue()).doubleValue(), 1e-6);
        assertEquals(17.0, ((Number) b1.getValue().getValue()).doubleValue(), 1e-6);
    }

    @Test
    public void solverActionAnswersTheBestInputs() throws Exception {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        EngineConfig.setInputStream(new ByteArrayInputStream("</manifest:manifest>\n".getBytes(StandardCharsets.UTF_8)));
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        // A1 = x, B1 = y; maximise C1 = 3x + 2y with D1 = x + y <= 4, E1 = x <= 3 (and x, y >= 0)
        String[] row = {"0", "0", "=3*A1+2*B1", "=A1+B1", "=A1"};
        for (int c = 0; c < row.length; c++) {
            WorkbookActionUtil.setCellValue(workbook.getSheetAt(0).getOrCreateCell(0, c), row[c]);
        }
        UserProfile.UserProfileBuilder user = UserProfile.newBuilder();
        user.zuid = "0";
        WorkbookContainer container = new WorkbookContainer("doc1", "Book", "0", Files.createTempDirectory("solver").toString(), "xlsx", new UserProfile(user), null);
        container.putBook(Book.BookType.WORKBOOK, workbook);

        JSONObject action = new JSONObject();
        action.put("action", "609");
        action.put("currentSheet", "0#");
        action.put("startRow", "0");
        action.put("startCol", "0");
        action.put("endRow", "0");
        action.put("endCol", "1");
        action.put("objectiveCell", "C1");
        action.put("oCellSheetName", "Sheet1");
        action.put("vCellsSheetName", "Sheet1");
        action.put("goalType", "MAXIMIZE");
        action.put("nonNegRestriction", "true");
        action.put("constrLHS", "Sheet1,D1,Sheet1,E1");
        action.put("constrREL", "LEQ,LEQ");
        action.put("constrRHS", "4,3");
        JSONObject response = new JSONObject(UserAction.execute(container, action.toString()));

        assertEquals(11.0, Double.parseDouble(response.getString("resultValue")), 1e-9);
        assertEquals("3\t1", URLDecoder.decode(response.getString("variableCellValues"), "UTF-8"));
    }
}
