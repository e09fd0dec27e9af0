package com.adventnet.zoho.websheet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import app.sheet.EngineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each added sheet gets the next free key, so a key finds its own sheet. */
@RunWith(RobolectricTestRunner.class)
public class SheetKeyTest {

    @Test
    public void addedSheetsGetTheirOwnKeys() {
        EngineConfig.setContext(ApplicationProvider.getApplicationContext());
        Workbook workbook = new Workbook();
        workbook.addSheetWithName("Sheet1", 0);
        workbook.addSheetWithName("Sheet2", 1);

        Worksheet second = workbook.getSheetAt(1);
        assertEquals("1#", second.getSheetKey());
        assertSame(second, workbook.getSheetByRef("1#"));
    }
}
