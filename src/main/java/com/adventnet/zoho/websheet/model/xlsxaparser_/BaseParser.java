package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;
import java.util.logging.Logger;

/**
 * This class provides constructor to initialise objects of all its subclass parsers
 *
 */
abstract class BaseParser {
    /**
     * Named after BaseParser, so every subclass logs under the same logger name.
     */
    final Logger logger = Logger.getLogger(BaseParser.class.getName());
    XmlReader reader;
    /**
     * Supplied by the caller. Parsers add exceptions to it and keep going instead of throwing.
     */
    final List errors;
    BaseParser(XmlReader reader, List errors) {
        this.reader = reader;
        this.errors = errors;
    }
    
}
