/*
 * Contract for a value that supplies its CellValue and formats itself as text for a given locale
 * and cell.
 */
package com.adventnet.zoho.websheet.model;

import java.util.Locale;

public interface ValueInterface {
	
	String format(Locale lang, Cell cell);
	
	CellValue getValue();
	
}
