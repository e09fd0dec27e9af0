package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;

/**
 * Holds one worksheet. getSheet returns null until setSheet runs.
 */
class SheetHolder2
{
	private Worksheet sheet;

	Worksheet getSheet() {
		return sheet;
	}

	void setSheet(Worksheet sheet) {
		this.sheet = sheet;
	}

}
