/*
 * Builds one TextStyle2 from the children of a font element. The dispatcher passes each child name
 * to startElement, which maps it to a setter on the same font object. The b, i, shadow and strike
 * toggles go through isValueOn, and the color is resolved against the theme and indexed palettes.
 * Underline and vertAlign values are converted by XlsxAttributeMapper. Conversion and nested parse
 * errors are added to errors and logged, so one bad child leaves the rest of the style intact.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import app.sheet.format.TextStyle2;

import java.util.List;
import java.util.logging.Level;

import org.xmlpull.v1.XmlPullParser;

class FontParser extends BaseParser implements XMLParser {

    private final TextStyle2 font = new TextStyle2();
    /**
     * These palettes are handed to ColorParser.resolveColor whenever a color child is read.
     */
    private final List themeColors;
    private final List indexedColors;

    FontParser(XmlReader reader, List themeColors, List errors, List indexedColors) {
        super(reader, errors);
        this.themeColors = themeColors;
        this.indexedColors = indexedColors;
    }

    /**
     * A toggle with no val attribute, such as an empty b element, counts as on. Only the literal
     * "0" turns it off, so "false" still counts as on.
     */
    private boolean isValueOn() {
        String val = reader.getAttribute("val");
        if (val == null) {
            return true;
        }
        return !val.equals("0");
    }

    private void readBold() {
        if (isValueOn()) {
            font.setFontWeight(XlsxAttributeMapper.fontBold);

        }
    }

    /**
     * Parses the color subtree with a nested ColorParser. The one resolved value goes to the text,
     * its underline and its line-through, so the decorations match the text color.
     */
    private void readColor() {
        final ColorParser parser = new ColorParser(reader, errors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
        dispatcher.addIgnoredPrefix("x:");
        dispatcher.addIgnoredPrefix("x14:");
        try {
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);
        }
        final Color2 spec = parser.getColorSpec();
        final String color = ColorParser.resolveColor(spec, themeColors, indexedColors);
        font.setTextLineThroughColor(color);
        font.setTextUnderlineColor(color);
        font.setColor(color);
    }

    private void readFamily() {
        final String val = reader.getAttribute("val");
        // The val attribute is stored as it stands, with no conversion.
        font.setFontFamilyGeneric(val);
    }

    private void endFont() {
    }

    private void readFontElement() {

    }

    private void readItalic() {
        if (isValueOn()) {
            font.setFontStyle(XlsxAttributeMapper.fontItalic);
        }

    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {

    }

    private void readName() {
        final String val = reader.getAttribute("val");
        font.setFontName(val);

    }

    private void readOutline() {
        // outline is not mapped

    }

    private void readShadow() {
        if (isValueOn()) {
            font.setTextShadow(XlsxAttributeMapper.shadowOffset);
        }
    }

    /**
     * Sets the line-through type and style together from mapper constants.
     */
    private void readStrike() {
        if (isValueOn()) {
            font.setTextLineThroughType(XlsxAttributeMapper.borderSolid);
            font.setTextLineThroughStyle(XlsxAttributeMapper.textLineThrough);
        }

    }

    @Override
    public void startElement(String element) {
        switch (reader.getEventType()) {
            case XmlPullParser.START_TAG:
                switch (element) {
                    case "font":
                        readFontElement();
                        break;
                    case "b":
                        readBold();
                        break;
                    case "i":
                        readItalic();
                        break;
                    case "shadow":
                        readShadow();
                        break;
                    case "outline":
                        readOutline();
                        break;
                    case "color":
                        readColor();
                        break;
                    case "family":
                        readFamily();
                        break;
                    case "sz":
                        readSize();
                        break;
                    case "strike":
                        readStrike();
                        break;
                    case "u":
                        readUnderline();
                        break;
                    case "name":
                        readName();
                        break;
                    case "vertAlign":
                        readVertAlign();
                        break;
                }

                break;
            case XmlPullParser.END_TAG:
                if (element.equals("font")) {
                    endFont();
                }
                break;
        }
    }

    /**
     * Appends a point unit to the raw value, so val "11" gives "11pt". A val attribute is required
     * here.
     */
    private void readSize() {
        final String val = reader.getAttribute("val");
        font.setFontSize(val.concat("pt"));
    }

    /**
     * If val cannot be converted, the type stays null and both the underline type and style are
     * cleared. Otherwise the style is set to the mapper's underline constant.
     */
    private void readUnderline() {
        final String val = reader.getAttribute("val");
        String underlineType = null;
        try {
            underlineType = XlsxAttributeMapper.convertUnderlineType(val);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.WARNING);
        }
        font.setTextUnderlineType(underlineType);
        font.setTextUnderlineStyle(underlineType != null ? XlsxAttributeMapper.textUnderline : null);
    }

    /**
     * On a failed conversion the text position is set to null rather than left unchanged.
     */
    private void readVertAlign() {
        final String val = reader.getAttribute("val");
        String vertAlign = null;
        try {
            vertAlign = XlsxAttributeMapper.convertTextPosition(val);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.WARNING);
        }
        font.setTextPosition(vertAlign);
    }

    /**
     * Call this after dispatch has passed the font end tag. Children that never appeared leave
     * their setters uncalled.
     */
    TextStyle2 getFont() {
        return font;
    }
}
