/*
 * Collects the foreground and background colors of one fill element into a ColorPair. Each fgColor
 * or bgColor start tag hands the reader to a fresh ColorParser under its own ElementDispatcher.
 * That dispatcher consumes the color's subtree before control returns here, and the fill start and
 * end tags themselves trigger nothing.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;
import java.util.logging.Level;

import org.xmlpull.v1.XmlPullParser;

class FillParser extends BaseParser implements XMLParser {

    private final ColorPair colors = new ColorPair();

    /**
     * Strips the x: and x14: prefixes for the nested parser. A failure is recorded in errors and
     * logged instead of thrown, so the caller still gets whatever ColorParser had read.
     */
    private Color2 readColor() {
        final ColorParser color = new ColorParser(reader, errors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader, color);
        dispatcher.addIgnoredPrefix("x:");
        dispatcher.addIgnoredPrefix("x14:");
        try {
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);
        }
        return color.getColorSpec();
    }

    private void readBgColor() {
        colors.setBgColor(readColor());
    }

    private void readFgColor() {
        colors.setFgColor(readColor());
    }

    private void endFill() {
    }

    private void beginFill() {

    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String element) {
        switch (reader.getEventType()) {
            case XmlPullParser.START_TAG:
                switch (element) {
                    case "fill":
                        beginFill();
                        break;
                    case "fgColor":
                        readFgColor();
                        break;
                    case "bgColor":
                        readBgColor();
                        break;
                }
                break;
            case XmlPullParser.END_TAG:
                if (element.equals("fill")) {
                    endFill();
                }
                break;
        }
    }

    FillParser(XmlReader reader, List errors) {
        super(reader, errors);
    }

    /**
     * Read this after dispatch passes the fill end tag; a side with no matching child stays null.
     */
    ColorPair getColors() {
        return colors;
    }
}
