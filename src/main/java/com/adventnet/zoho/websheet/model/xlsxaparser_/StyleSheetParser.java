/*
 * Builds a single CellStyle2 plus a number format from the style elements an ElementDispatcher
 * passes in. Each border, fill, font or numFmt start tag hands the reader to a dedicated nested
 * parser under its own dispatcher. That parser's result is then copied into the shared styles
 * object, with colors resolved through the theme and indexed palettes. Nested failures are added
 * to errors and logged, so partial results are still applied. Because every reader writes into the
 * same styles object, a later element of the same kind replaces what an earlier one set.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import app.sheet.format.CellStyle2;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TextStyle2;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

class StyleSheetParser extends BaseParser implements XMLParser {

    private final CellStyle2 styles = new CellStyle2();
    /**
     * Holds the two-slot result of NumFmtParser and is replaced as a whole by readNumFmt; until
     * then both slots are null.
     */
    private Object[] numFmt = new Object[2];
    private final List themeColors;
    private final Locale locale;
    private final List indexedColors;

    /**
     * Returns null for a missing side, a side with no style, or a style the mapper rejects; that
     * rejection is only logged, not added to errors. Otherwise the result is the converted style,
     * a space and the resolved color. When the color does not resolve, the converted style is
     * followed by " #000000".
     */
    private static String toBorderSpec(BorderSide side, List themeColors, List indexedColors) {
        if (side == null) {
            return null;
        }
        String spec = null;
        try {
            if (side.getStyle() != null) {
                spec = XlsxAttributeMapper.convertBorderStyle(side.getStyle());
            }
        } catch (XLSXException ex) {
            ex.logException(Logger.getLogger(StyleSheetParser.class.getName()), Level.WARNING);
        }

        if (spec != null) {
            String color = ColorParser.resolveColor(side.getColor(), themeColors, indexedColors);
            if (color != null) {
                spec += (" " + color);
            } else {
                spec += (" " + "#000000");
            }
        }
        return spec;
    }

    @Override
    public void endDocument() {
    }

    private void endBorder() {
    }

    /**
     * Only the x: prefix is stripped for BorderParser. The resulting sides go through
     * applyFormats, so all six border slots on styles are rewritten.
     */
    private void readBorder() {
        final BorderParser parser = new BorderParser(reader, errors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
        dispatcher.addIgnoredPrefix("x:");
        try {
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);
        }
        final CellBorders borders = parser.getStyles();
        applyFormats(styles, borders, themeColors, indexedColors);
        endBorder();
    }

    private void endDxf() {
    }

    private void readDxf() {
    }

    private void endFill() {
    }

    /**
     * Only the background color reaches the style, and the resolved value can be null when no
     * color resolves.
     */
    private void readFill() {
        final FillParser parser = new FillParser(reader, errors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
        dispatcher.addIgnoredPrefix("x:");
        try {
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);
        }
        final ColorPair colors = parser.getColors();
        final Color2 bgColor = colors.getBgColor();
        styles.setBackgroundColor(ColorParser.resolveColor(bgColor, themeColors, indexedColors));
        endFill();
    }

    private void endFont() {
    }

    /**
     * No prefixes are registered here, so FontParser sees child names exactly as written.
     */
    private void readFont() {
        final FontParser parser = new FontParser(reader, themeColors, errors, indexedColors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
        try {
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);
        }
        final TextStyle2 font = parser.getFont();
        // A fresh, empty paragraph style is attached with every font, replacing any earlier one.
        final ParagraphStyleProperties pstyle = new ParagraphStyleProperties();

        styles.setTextStyle(font);
        styles.setParagraphStyle(pstyle);
    }

    /**
     * Stores whatever the nested parser produced, even after a logged failure.
     */
    private void readNumFmt() {
        final NumFmtParser nparser = new NumFmtParser(reader,locale,errors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader,nparser);
        dispatcher.addIgnoredPrefix("x:");
        try {
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.logException(logger, Level.SEVERE);
        }

        this.numFmt = nparser.getNumberFormat();

    }

    /**
     * Start maps to left and end to right. The diagonal side goes to the bottom-left to top-right
     * line only when isDiagonalUpSet is true, and to the top-left to bottom-right line only when
     * isDiagonalDownSet is true. When a flag is unset, that line is cleared to null.
     */
    static void applyFormats(CellStyle2 styles, CellBorders borders, List themeColors, List indexedColors) {
        // Every slot is set, so a side missing from borders clears any value an earlier border
        // element left.
        styles.setBorderBottom(toBorderSpec(borders.getBottom(), themeColors, indexedColors));
        styles.setBorderLeft(toBorderSpec(borders.getStart(), themeColors, indexedColors));
        styles.setBorderTop(toBorderSpec(borders.getTop(), themeColors, indexedColors));
        styles.setBorderRight(toBorderSpec(borders.getEnd(), themeColors, indexedColors));
        BorderSide diagonal = borders.isDiagonalUpSet() ? borders.getDiagonal() : null;
        styles.setDiagonalBlTr(toBorderSpec(diagonal, themeColors, indexedColors));
        diagonal = borders.isDiagonalDownSet() ? borders.getDiagonal() : null;
        styles.setDiagonalTlBr(toBorderSpec(diagonal, themeColors, indexedColors));

    }

    /**
     * All the work happens on the start tags; the end-tag hooks do nothing.
     */
    @Override
    public void startElement(String element) {
        switch (reader.getEventType()) {
            case XmlPullParser.START_TAG:
                switch (element) {
                    case "dxf":
                        readDxf();
                        break;
                    case "border":
                        readBorder();
                        break;
                    case "fill":
                        readFill();
                        break;
                    case "font":
                        readFont();
                        break;
                    case "numFmt":
                        readNumFmt();
                        break;
                }
                break;

            case XmlPullParser.END_TAG:
                switch (element) {
                    case "dxf":
                        endDxf();
                        break;
                    case "border":
                        endBorder();
                        break;
                    case "fill":
                        endFill();
                        break;
                    case "font":
                        endFont();
                        break;
                }
                break;
        }
    }

    @Override
    public void startDocument() {
    }

    /**
     * The colors argument is the indexed palette used together with themeColors to resolve every
     * color.
     */
    StyleSheetParser(XmlReader reader, List themeColors, Locale locale, List errors, List colors) {
        super(reader, errors);
        this.themeColors = themeColors;
        this.locale = locale;
        this.indexedColors = colors;
    }

    CellStyle2 getStyles() {
        return styles;
    }

    /**
     * Returns the array itself, so changes a caller makes show through here.
     */
    Object[] getNumFmt() {
        return numFmt;
    }
}
