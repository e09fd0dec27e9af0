/*
 * Declares the ODS parser type, implementing WorkbookParser with no members of its own.
 */
package com.adventnet.zoho.websheet.model;

public class OdsWorkbookParser implements WorkbookParser {
}
