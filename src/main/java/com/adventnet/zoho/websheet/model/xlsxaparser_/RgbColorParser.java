/*
 * Collects the rgb attribute of every rgbColor start tag into a list in document order. Other
 * elements and all end tags are ignored.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class RgbColorParser extends BaseParser implements XMLParser {

    private List rgbValues=new ArrayList();

    RgbColorParser(XmlReader reader, List errors) {
        super(reader, errors);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startElement(final String element) {
        switch ((element)) {
            case "rgbColor":
                if (reader.getEventType() == XmlPullParser.START_TAG) {
                    readRgb();
                }
                break;

        }
    }

    private void readRgb() {
        String rgb=reader.getAttribute("rgb");
        // Keeps everything after the first two characters, so "abcdefgh" becomes "cdefgh". The rgb
        // attribute must be present and at least two characters long.
        rgbValues.add(rgb.substring(2));

    }

    public List getRgbValues(){
        return rgbValues;
    }

}
