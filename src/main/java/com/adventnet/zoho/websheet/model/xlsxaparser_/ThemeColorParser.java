/*
 * Collects the colors of a theme's color scheme as strings, in document order. Each a:srgbClr adds
 * its val attribute and each a:sysClr adds its lastClr attribute. No other element, including the
 * scheme's start and end, adds anything.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class extracts color used for a particular theme
 *
 */
class ThemeColorParser extends BaseParser implements XMLParser {

    /**
     * Positions follow the order of the elements, so callers can read the colors by index. An
     * absent attribute still adds an entry for whatever the reader returned, which keeps later
     * colors at their positions.
     */
    private final List colors = new ArrayList();

    ThemeColorParser(XmlReader reader, List errors) {
        super(reader, errors);
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
    }

    private void beginScheme() {
    }

    private void endScheme() {
    }

    private void readSrgbColor() {
        String val = reader.getAttribute("val");
        this.getColors().add(val);
    }

    private void readSysColor() {
        String lastColor = reader.getAttribute("lastClr");
        this.getColors().add(lastColor);
    }

    @Override
    public void startElement(String name) {
        final int type = reader.getEventType();
        switch (type) {
            case 2: { // start of an element
                switch (name) {
                    case "a:clrScheme":
                        beginScheme();
                        break;
                    case "a:srgbClr":
                        readSrgbColor();
                        break;
                    case "a:sysClr":
                        readSysColor();
                        break;
                }
                break;
            }
            case 3: { // end of an element
                switch (name) {
                    case "a:clrScheme":
                        endScheme();
                        break;
                }
                break;
            }    }
    }

    public List getColors() {
        return colors;
    }
}
