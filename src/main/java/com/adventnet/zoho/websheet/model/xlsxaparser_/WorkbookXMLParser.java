/*
 * Reads the workbook part tag by tag and records each sheet's relationship id and hidden state,
 * the defined names, protection and the 1904 date flag in the repository and the TableContainer.
 * startDocument must run before any tag, since it fetches the repository from the part entry and
 * creates the name map that parseSheet writes. Each tag is matched both with and without the x:
 * prefix.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WorkbookXMLParser extends PartParser implements XMLParser {
    private final TableContainer workbook;
    /**
     * Set in startDocument; parseSheet and parseDefinedName throw NullPointerException if a tag
     * arrives before that.
     */
    private WorkbookRepository sheetRegistry;
    /**
     * Maps sheet name to r:id and is filled only by parseSheet; a repeated name keeps the later
     * id.
     */
    private Map sheetIdsByName;

    WorkbookXMLParser(XLSXPart part,TableContainer workbook, XmlReader reader, List errorList){
        super(part, reader,errorList);
        this.workbook = workbook;
    }
    /**
     * Any one of the four password or hash attributes marks the workbook protected; with none the
     * method returns without touching the flag, so it never clears protection.
     */
    private void parseWorkbookProtection(){
        String pwdName = "workbookPassword", pwdRevision = "revisionsPassword";
        String workbookPassword = reader.getAttribute(pwdName);
        String revisionsPassword = reader.getAttribute(pwdRevision);
        String workbookHashValue = reader.getAttribute("workbookHashValue");
        String revisionsHashValue = reader.getAttribute("revisionsHashValue");
        if(workbookPassword == null && revisionsPassword == null && workbookHashValue == null && revisionsHashValue == null){
            return;
        }
        workbook.setProtected(true);
    }
    /**
     * The formula text is read from the element body and stored under the name in both the
     * repository and the workbook.
     */
    private void parseDefinedName(){
        String name = reader.getAttribute("name");
        String value = reader.readText();
        sheetRegistry.addRangeOfName(name, value);
        workbook.addDefinedName(name, value);
    }
    /**
     * The states "hidden" and "veryHidden" both hide the sheet, while an absent or any other state
     * shows it; the r:id and name are also paired in the repository.
     */
    private void parseSheet(){
        String name = reader.getAttribute("name");
        String rId = reader.getAttribute("r:id");
        String state = reader.getAttribute("state");
        sheetRegistry.addNameOfRId(rId, name);
        sheetIdsByName.put(name, rId);
        final boolean hidden = "hidden".equals(state) || "veryHidden".equals(state);
        workbook.setSheetHidden(name, hidden);
    }
    private void endSheet(){
    }
    /**
     * Only "1" turns on 1904 dates, and the flag is never set to false here, so otherwise the
     * workbook keeps its prior value.
     */
    private void parseDate1904() {
        final String date1904 = reader.getAttribute("date1904");
        if (date1904 != null && "1".equals(date1904)) {
            workbook.setDate1904(true);
        }
    }
    @Override
    public void startElement(String ele) {
        final int eventType = reader.getEventType();
        switch(eventType){
            case 2:{ // start tag
                switch(ele){
                    case "sheet":
                    case "x:sheet":
                        parseSheet();
                        return;
                    case "definedName":
                    case "x:definedName":
                        parseDefinedName();
                        return;
                    case "workbookProtection":
                    case "x:workbookProtection":
                        parseWorkbookProtection();
                        return;
                    case "workbookPr":
                    case "x:workbookPr":
                        parseDate1904();
                        return;
                }
                return;
            }
            case 3:{ // end tag
                switch (ele){
                    case "sheet":
                    case "x:sheet":
                        endSheet();
                        return;
                }
                return;
            }
        }
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
        sheetRegistry = (WorkbookRepository)entry.getRepository();
        sheetIdsByName = new HashMap();
    }
}
