/*
 * Reads one table part, using the TableInfo2 already attached to the part entry. startDocument
 * fetches that holder and its sheet. The table element stores name and ref into the holder, and an
 * autoFilter element is parsed into the sheet by AutoFilterXMLParser. endDocument registers the
 * table name with the container and records the table itself as a silent NOTSUPPORTED error that
 * carries its name, part path, sheet name and ref.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.CAUSETYPE;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.FEATURE;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.Identity;

import java.util.List;
import java.util.logging.Level;

class TableParser2 extends AbstractEntryParser implements XMLParser {

    private TableInfo2 tableInfo;
    private final TableContainer container;
    private Worksheet sheet;

    TableParser2(XLSXPart entry, TableContainer container, XmlReader reader, List errors) {
        super(entry, reader, errors);
        this.container = container;
    }

    @Override
    public void startElement(String tag) {
        // 2: start of an element
        switch (reader.getEventType()) {
            case 2:
                switch (tag) {
                    case "table":
                        readTableHeader();
                        break;
                    case "autoFilter":
                        readTableAutoFilter();
                        break;
                }
                break;
        }
    }

    @Override
    public void endDocument() {
        // This uses the name read from the table element, which is null if that element never
        // appeared.
        this.container.addTable(tableInfo.getName(), entry);
        XLSXException toEx = new XLSXException();
        // The error is added before its fields are set; the list holds the same object, so the
        // later setters still show in the recorded entry.
        errors.add(toEx);
        toEx.setFeature(FEATURE.TABLE);
        toEx.setSilent(true);
        toEx.addIdentity(new Identity(Identity.TYPE.NAME, tableInfo.getName()));
        toEx.addIdentity(new Identity(Identity.TYPE.XMLFile, entry.getPath()));
        if (this.sheet != null) {
            toEx.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getName()));
        }
        toEx.addIdentity(new Identity(Identity.TYPE.REF, tableInfo.getRef()));
        toEx.setCauseType(CAUSETYPE.NOTSUPPORTED);
        toEx.logException(logger, Level.INFO);
    }

    @Override
    public void startDocument() {
        this.tableInfo = (TableInfo2) entry.getRepository();
        this.sheet = tableInfo.getSheet();
    }

    private void readTableAutoFilter() {
        // Only an empty filter is filled. When there is no sheet, or the sheet already has an
        // autofilter, the element's contents are not handed to the child parser.
        if (sheet != null && sheet.getAutoFilter() == null) {
            AutoFilterXMLParser autoParser = new AutoFilterXMLParser(reader, sheet, errors);
            ElementDispatcher dispatch = new ElementDispatcher(reader, autoParser);
            try {
                dispatch.parseElements(true);
            } catch (XLSXException ex) {
                ex.logException(logger, Level.WARNING);
            }
        }
    }

    private void readTableHeader() {
        String name = reader.getAttribute("name");
        String ref = reader.getAttribute("ref");
        tableInfo.setName(name);
        tableInfo.setRef(ref);
    }
}
