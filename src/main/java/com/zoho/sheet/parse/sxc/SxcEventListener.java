/*
 * Callbacks that receive parsed content as Struct objects: sheet and row boundaries, font and
 * style updates, and cells, where the current cell is reached through the sheet's row.cell.
 */
package com.zoho.sheet.parse.sxc;

public interface SxcEventListener {

	public void startSheet(Struct.Sheet sheet);

	public void endSheet(Struct.Sheet sheet);

	public void startRow(Struct.Sheet sheet);

	public void endRow(Struct.Sheet sheet);

	public void updateFontStyle(Struct.Font fontStyle);

	public void updateCellStyle(Struct.Style style);

	public void updateColumnStyle(Struct.Style style);

	public void updateRowStyle(Struct.Style style);

	public void updateColumnHeader(Struct.Sheet info);

	public void updateDummyCell(Struct.Sheet info);

	public void updateCell(Struct.Sheet info);
}
