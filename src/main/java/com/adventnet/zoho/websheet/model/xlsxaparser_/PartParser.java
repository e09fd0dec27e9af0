package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;

/**
 * The base of a parser of one XLSX part: the part, the reader positioned in its XML, and the list
 * the parser adds its errors to.
 */
abstract class PartParser {

    protected final XLSXPart entry;
    protected final XmlReader reader;
    protected final List errors;

    PartParser(XLSXPart part, XmlReader reader, List errors) {
        this.entry = part;
        this.reader = reader;
        this.errors = errors;
    }
}
