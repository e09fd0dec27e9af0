package com.adventnet.zoho.websheet.model;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goal seek: the variable cell is changed until the formula cell reaches the goal. */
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
}
