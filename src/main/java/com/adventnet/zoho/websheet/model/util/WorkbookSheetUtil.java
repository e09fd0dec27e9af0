package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.MacroLibrary;
import com.adventnet.zoho.websheet.model.MacroModule;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.zoho.sheet.chart.ChartUtils;

import java.util.List;
import java.util.logging.Logger;

/**
 * Utility class for common workbook sheet manipulation operations
 * such as creating sheets and removing them with range cleanup.
 * 
 */
public abstract class WorkbookSheetUtil {

	public static final Logger LOG = Logger.getLogger(WorkbookSheetUtil.class.getName());

	/**
	 * Copies the macro module of a sheet into the macro library of another workbook.
	 */
	public static void copyModuleSheet(Workbook oWorkbook, String oSheetName, Workbook nWorkbook, String nSheetName) {
		MacroLibrary oVbaProject = oWorkbook.getVbaProject();
		// Nothing is copied when the source workbook has no macro library.
		if (oVbaProject != null) {
			MacroLibrary nVbaProject;
			if (nWorkbook.getVbaProject() != null) {
				nVbaProject = nWorkbook.getVbaProject();
			} else {
				// A missing target library is created with the source library's name.
				nVbaProject = new MacroLibrary(oVbaProject.getName());
				nWorkbook.addTheme(nVbaProject);
			}
			Worksheet oSheet = oWorkbook.getSheetByRef(oSheetName), nSheet = nWorkbook.getSheetByRef(nSheetName);
			// Modules are looked up by sheet label, not by the reference used to find the sheets.
			MacroModule oMod = oVbaProject.getModule(oSheet.getSheetLabel());
			MacroModule nMod = new MacroModule(nSheet.getSheetLabel());
			String source = oMod != null ? oMod.getSource() : null;
			// A sheet with no module, or a module with no source, gets a one-line REM placeholder
			// ending in the platform line separator.
			nMod.setSource(source == null ? "REM Sheet Module" + System.getProperty("line.separator") : source);
			nVbaProject.addModule(nMod);
			nWorkbook.setChartsDirty(true);
		}
	}

	/**
	 * Create a new sheet in the specified workbook container.
	 * 
	 * @param container    workbook container holding the workbook
	 * @param wbName       workbook name
	 * @param newSheetName new sheet name
	 * @param index        position of the new sheet
	 * @param isUserAction whether the action is user-initiated
	 * @return the newly created sheet
	 */
	public static Worksheet createSheet(WorkbookContainer container, String wbName, String newSheetName,
			int index, boolean isUserAction) {

		Worksheet srcSheet;
		Workbook workbook = container.getWorkbook(null);

		// Create the new sheet
		srcSheet = workbook.copySheet(wbName, newSheetName, index, isUserAction);
		container.getId();
		container.getFileName();
		return srcSheet;
	}

	/**
	 * Checks whether the given language code corresponds to a right-to-left (RTL) language.
	 * RTL languages include Arabic, Hebrew, and Urdu.
	 *
	 * @param lang the language code to check
	 * @return true if the language is Arabic (ar), Hebrew (iw), or Urdu (ur); false otherwise
	 */
	public static boolean isRtlLanguage(String lang){
		// "iw" is the code Java's Locale has long used for Hebrew; "he" is not matched. A null
		// lang gives false.
		if ("ar".equalsIgnoreCase(lang)||"iw".equalsIgnoreCase(lang)||"ur".equalsIgnoreCase(lang)) {
			return true;
		}
		return false;
	}

	/**
	 * Remove a sheet and its associated chart data ranges from the workbook container.
	 * 
	 * @param container workbook container holding the workbook
	 * @param sheetName name of the sheet to remove
	 * @return list returned by the workbook when deleting the sheet
	 * @throws Exception 
	 */
	public static List removeSheetRanges(WorkbookContainer container, String sheetName) throws Exception {

		List removedRanges;
		Workbook wb = container.getWorkbook(null);
		container.getId();
		container.getFileName();

		// Chart data ranges are removed while the sheet still exists. The mapping is removed only
		// after deleteSheet returns, so it remains if deletion throws.
		ChartUtils.removeDataRange(container, sheetName);
		// Delete the sheet
		removedRanges = wb.deleteSheet(sheetName);
		container.removeMapping(sheetName);

		return removedRanges;
	}
}
