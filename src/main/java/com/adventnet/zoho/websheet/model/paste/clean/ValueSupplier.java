/*
 * Strategy that FillEmptyCells asks for one blank cell's value; returning the undefined value
 * means the cell stays blank.
 */
package com.adventnet.zoho.websheet.model.paste.clean;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.CellValue;

interface ValueSupplier {

    CellValue supply(Workbook model, String sheetName, int startRow, int rowIdx, int columnIdx);
}
