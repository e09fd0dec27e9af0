/*
 * Runs an XMLParser handler over one element's subtree. parseElements calls startDocument and
 * feeds each element name, with registered prefixes removed, to the handler. It stops when the
 * starting element's name comes round again, dispatches that closing tag and calls endDocument. A
 * handler exception is logged and its element skipped, unless its cause type is fatal; then it
 * propagates, and parseElements moves the reader past the parent before rethrowing.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

class ElementDispatcher {

    private final XMLParser handler;
    private final XmlReader reader;
    private final List ignoredPrefixes = new ArrayList();

    public ElementDispatcher(XmlReader reader, XMLParser handler) {
        this.reader = reader;
        this.handler = handler;
    }

    /**
     * Each prefix is removed wherever it occurs in the name, not only at the start, so "x:fill"
     * becomes "fill".
     */
    private void dispatchElement(final String elementName) {
        String basicName = elementName;
        Iterator prefix = ignoredPrefixes.iterator();
        while (prefix.hasNext()) {
            final String ignorePrefix = (String) prefix.next();
            basicName = basicName.replace(ignorePrefix, "");
        }
        try {
            handler.startElement(basicName);
        } catch (Exception ex) {
            XLSXException e = XlsxUtils.toXlsxException(ex);
            // Limit, pull-parser and protection failures abort the whole parse. Anything else is
            // logged and the reader is moved to elementName's end tag, so the sibling elements
            // still get dispatched.
            if (e.getCauseType() != null) {
                switch (e.getCauseType()) {
                case ROW_LIMIT_EXCEEDED:
                case COLUMN_LIMIT_EXCEEDED:
                case CELLS_LIMIT_EXCEEDED:
                case XMLPULLPARSER_EXCEPTION:
                case PROTECTION:
                    throw e;
                }
            }
            e.logException(logger, Level.SEVERE);
            reader.skipToEndTag(elementName);
        }
    }

    void addIgnoredPrefix(String namespace) {
        ignoredPrefixes.add(namespace);
    }

    private static final Logger logger = Logger.getLogger(ElementDispatcher.class.getName());

    /**
     * isFirst means the reader sits on the parent's start tag, which is then dispatched too, so
     * the handler can read that tag's attributes.
     */
    final void parseElements(boolean isFirst) {
        final String parentName = reader.getName();
        try {
            handler.startDocument();
            if (isFirst) {
                dispatchElement(reader.getName());
            }
            reader.skipNode();
            while (XmlPullParser.END_DOCUMENT != reader.getEventType()) {
                if (parentName.equals(reader.getName())) {
                    break;
                } else {
                    dispatchElement(reader.getName());
                    reader.skipNode();
                }
            }
            dispatchElement(reader.getName());
            handler.endDocument();
        } catch (Exception ex) {
            XLSXException e = XlsxUtils.toXlsxException(ex);
            if (reader != null) {
                e.setPositionDescription(reader.getPosition());
            }
            if (e.getCauseType() != XLSXException.CAUSETYPE.XMLPULLPARSER_EXCEPTION) {
                reader.skipToEndTag(parentName);
            }
            throw e;
        }
    }
}
