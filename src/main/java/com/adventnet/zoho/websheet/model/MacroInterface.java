package com.adventnet.zoho.websheet.model;

/**
 * The macro runner a workbook container holds (WorkbookContainer.getMacro); nothing here runs
 * macros, so a container holds none.
 */
public interface MacroInterface {
}
