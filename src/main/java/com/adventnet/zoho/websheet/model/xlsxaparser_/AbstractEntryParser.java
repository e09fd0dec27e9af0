/*
 * Base for parsers that each read one archive part, keeping that part beside the reader and issue
 * list passed to BaseParser.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;

abstract class AbstractEntryParser extends BaseParser {
    
    XLSXPart entry;
    
    AbstractEntryParser(XLSXPart entry, XmlReader reader, List issues){
        super(reader, issues);
        this.entry = entry;
    }
}
