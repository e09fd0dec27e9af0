/*
 * Callbacks a part parser implements: document start, one call per element event by tag name, and
 * document end.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

interface XMLParser {
    void startElement(String ele);
    void endDocument();
    void startDocument();
}
