/*
 * Wraps an XmlPullParser that reads UTF-8 input, and caches the current event type. Every move
 * goes through advance, which turns pull-parser and I/O errors into an XLSXException with the
 * XMLPULLPARSER_EXCEPTION cause. ElementDispatcher rethrows that kind of exception without
 * skipping. The read and skip helpers work relative to the current element's name and stop once
 * that name comes up again.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlReader {

    private final XmlPullParser parser;
    /**
     * Updated only by the constructor and advance, while getName reads the parser live, so the two
     * describe the same event.
     */
    private int eventType;
    private static final Logger logger = Logger.getLogger(XmlReader.class.getName());

    public XmlReader(InputStream input) throws XmlPullParserException {
        parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(input, "UTF-8");
        eventType = parser.getEventType();
    }

    private void advance() {
        try {
            eventType = parser.next();
        } catch (XmlPullParserException | IOException ex) {
            XLSXException e = new XLSXException();
            e.initCause(ex);
            e.setCauseType(XLSXException.CAUSETYPE.XMLPULLPARSER_EXCEPTION);
            throw e;
        }
    }

    void skipCurrentElement() {
        skipToEndTag(getName());
    }

    String getAttribute(final String attrname) {
        return parser.getAttributeValue(null, attrname);
    }

    int getEventType() {
        return eventType;
    }

    String getName() {
        return parser.getName();
    }

    String getPosition() {
        return parser.getPositionDescription();
    }

    /**
     * Call this on a start tag. It joins every text event up to the next event with the same name,
     * including text inside nested children, and leaves the reader there. It returns null when
     * there was no text. For example, an f element holding A, then a child holding 1, then B gives
     * "A1B".
     */
    String readText() {
        StringBuilder value = null;
        String parentName = getName();
        advance();

        while (true) {
            if (parentName.equals(getName())) {
                break;
            } else {
                switch (getEventType()) {
                    case XmlPullParser.TEXT:
                        if (value == null) {
                            value = new StringBuilder(parser.getText());
                        } else {
                            value.append(parser.getText());
                        }
                        break;
                }
                advance();
            }
        }
        if (value == null) {
            return null;
        } else {
            return value.toString();
        }
    }

    /**
     * A shortcut method for retrieving the text of the children
     * of a particular named element
     * @param childName The name of the sub level element to be found
     * @return The concatenated text of the matching child elements.
     * Null if child is not found
     */
    String readChildText(String childName) {
        // Children whose text reads as null are skipped, so only children that carry text are
        // joined.
        String result = null;
        final String parentName = getName();
        advance();
        while (true) {
            if (parentName.equals(getName())) {
                break;
            } else if (childName.equals(getName())) {
                if (result == null) {
                    result = readText();
                } else {
                    String text = readText();
                    if (text != null) {
                        result = result.concat(text);
                    }
                }
            }
            advance();

        }
        return result;
    }

    /**
     * Stops on a non-start event named elementName, normally its end tag, and returns at once if
     * the reader is already there.
     */
    void skipToEndTag(String elementName) {
        while (true) {
            if (getName() != null && getName().equals(elementName)
                    && eventType != XmlPullParser.START_TAG) {
                break;
            }
            skipNode();
        }
    }

    /**
     * Moves one event, then keeps going past text events, so whitespace between tags never reaches
     * a dispatcher.
     */
    void skipNode() {
            advance();
            if (eventType == XmlPullParser.TEXT) {
                skipNode();
            }
    }

    /**
     * Moves at least once, then stops on a start tag named elementName, or on the first event with
     * no name, such as text or the end of the document.
     */
    void skipToStartTag(String elementName) {
        advance();
        while (true) {
            if (getName() == null || (getName().equals(elementName)
                    && eventType != XmlPullParser.END_TAG)) {
                break;
            }
            skipNode();

        }
    }

    /**
     * The name is null when the new event is text or the end of the document.
     */
    String nextName() {
        advance();
        return getName();
    }
}
