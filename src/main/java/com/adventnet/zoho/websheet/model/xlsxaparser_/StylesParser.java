/*
 * Parses the styles part into cell styles and the lookup tables built alongside them. Sub-parsers
 * collect font, fill and border definitions into lists in document order. Each xf under cellXfs
 * becomes a CellStyle2, named from its position, that picks entries from those lists by id, so
 * those sections must already be read when cellXfs arrives. Number formats are cached by id and
 * their patterns are recorded per style name, and each dxf becomes a separate style through
 * StyleSheetParser. The alignment and protection children of an xf change the current style only
 * while flags set by that xf are on, and endXf clears them.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.style.Pattern;
import app.sheet.format.BaseStyle;
import app.sheet.format.CellStyle2;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TextStyle2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * XLSX: Parser for "borders", "border", "cellXfs", "alignment", "xf", "numFmt", "styleSheet",
 * "dxfs", "dxf", "fonts", "fills", "fill" elements
 * 
 */
class StylesParser extends BaseParser implements XMLParser
{

    /**
     * Style created by the latest xf in cellXfs; the alignment and protection handlers modify it.
     */
    private CellStyle2 currentStyle;
    /**
     * True between the start and end of cellXfs. The xf, alignment and protection handlers ignore
     * elements outside it.
     */
    private boolean inCellXfs = false;
    /**
     * Set by an xf whose applyAlignment is missing or true, and cleared by endXf; readAlignment
     * acts only while it is set.
     */
    private boolean inAlignment = false;
    /**
     * Position of the next xf within cellXfs, used to build style names; it is reset at each
     * cellXfs start.
     */
    private int xfIndex;
    /**
     * Position of the current dxf within dxfs, used to name dxf styles.
     */
    private int dxfIndex;

    /**
     * These lists are indexed by the fontId, fillId and borderId attributes of xf. Each stays null
     * until its container element starts.
     */
    private List fonts;
    private List fills;
    private List borders;

    /**
     * Maps a number format id to its parsed pattern. Entries come from numFmt elements and from
     * built-in ids cached on first use.
     */
    private final Map numFmtPatterns;
    private final List styles;
    /**
     * Maps a style name to the number pattern its cells use.
     */
    private final Map stylePatterns;
    private final Set quotePrefixedStyles;
    /**
     * Names of styles whose xf turned protection on, minus those removed by readProtection.
     */
    private final Set unlockedStyles;
    /**
     * Set by an xf with applyProtection on and cleared by endXf; readProtection acts only while it
     * is set.
     */
    private boolean inProtection = false;
    private final List themeColors;
    private final Locale locale;
    private final List indexedColors;

    StylesParser(XmlReader reader, List themeColors, Locale locale, List errors,
            List indexedColors)
    {
        super(reader, errors);
        this.numFmtPatterns = new HashMap();
        this.styles = new ArrayList();
        this.stylePatterns = new HashMap();
        quotePrefixedStyles = new HashSet();
        unlockedStyles = new HashSet();
        this.themeColors = themeColors;
        this.locale = locale;
        this.indexedColors = indexedColors;
    }

    private void startFonts()
    {
        fonts = new ArrayList();
    }

    private void readNumFmt()
    {
        NumFmtParser numFmtParser = new NumFmtParser(reader, locale, errors);
        ElementDispatcher dispatcher = new ElementDispatcher(reader, numFmtParser);
        dispatcher.addIgnoredPrefix("x:");
        try
        {
            // The sub-parser consumes this numFmt element. A parse failure is recorded and logged,
            // and the pair it produced is still stored below.
            dispatcher.parseElements(true);
        }
        catch (XLSXException e1)
        {
            errors.add(e1);
            e1.logException(logger, Level.SEVERE);
        }
        Object[] numFmt = numFmtParser.getNumberFormat();
        // Element 0 is the format id and element 1 its Pattern. A later numFmt with the same id
        // replaces the earlier pattern.
        numFmtPatterns.put((String) numFmt[0], (Pattern) numFmt[1]);
    }

    private void readProtection()
    {
        String locked = reader.getAttribute("locked");
        // A style that readXf added as unlocked is removed unless locked is exactly "0", and a
        // missing locked attribute also removes it.
        if (inCellXfs && inProtection && !"0".equals(locked))
        {
            unlockedStyles.remove(currentStyle.getStyleName());
        }
    }

    private void endStyleSheet()
    {
    }

    private void startStyleSheet()
    {
    }

    private void readTableStyle()
    {
    }

    private void endXf()
    {
        if (inCellXfs)
        {
            // Both flags drop at the end of each xf, so one xf's alignment or protection setting
            // never carries into the next.
            if (inAlignment)
                inAlignment = false;
            if (inProtection)
                inProtection = false;
        }
    }

    private void readXf()
    {
        if (inCellXfs)
        {
            // The name is the CE prefix followed by the xf's position, so the third xf in cellXfs
            // (xfIndex 2) gets the prefix plus "2".
            String name = XmlTagNames.CE + String.valueOf(xfIndex);
            createStyle(name);
            String quotePrefix = reader.getAttribute("quotePrefix");
            if ("1".equals(quotePrefix))
                getQuotePrefixedStyles().add(currentStyle.getStyleName());

            String applyNumberFormat = reader
                    .getAttribute("applyNumberFormat");
            // A missing applyNumberFormat counts as applied; only a present value other than 1 or
            // true (case-insensitive) turns it off.
            if (applyNumberFormat == null || "1".equals(applyNumberFormat)
                    || "true".equalsIgnoreCase(applyNumberFormat))
            {
                String numFmtId = reader.getAttribute("numFmtId");
                try
                {
                    // A null numFmtId gives no pattern. On failure the style name is attached to
                    // the recorded error, and the style gets no pattern.
                    Pattern pattern = parsePattern(numFmtId);
                    if (pattern != null)
                    {
                        stylePatterns.put(currentStyle.getStyleName(), pattern);
                    }
                }
                catch (XLSXException e)
                {
                    errors.add(e);
                    e.addIdentity(new XLSXException.Identity(
                            XLSXException.Identity.TYPE.STYLE_NAME, currentStyle.getStyleName()));
                    e.logException(logger, Level.SEVERE);
                }
            }
            String applyFont = reader.getAttribute("applyFont");
            if (applyFont == null || "1".equals(applyFont) || "true".equalsIgnoreCase(applyFont))
            {
                String fontId = reader.getAttribute("fontId");
                if (fontId != null)
                {
                    int id = Integer.valueOf(fontId);
                    // A fontId past the end of fonts leaves the text style unset, while an xf that
                    // opts out of fonts gets a fresh empty TextStyle2.
                    if (id < fonts.size())
                        currentStyle.setTextStyle((TextStyle2) fonts.get(id));
                }
            }
            else
            {
                currentStyle.setTextStyle(new TextStyle2());
            }
            String applyFill = reader.getAttribute("applyFill");
            if (applyFill == null || "1".equals(applyFill) || "true".equalsIgnoreCase(applyFill))
            {
                String fillId = reader.getAttribute("fillId");
                if (fillId != null)
                {
                    int id = Integer.valueOf(fillId);
                    if (id < fills.size())
                    {
                        // Only the fill's foreground color becomes the cell background, resolved
                        // against the theme and indexed colors.
                        Color2 fgColor = ((ColorPair) fills.get(id)).getFgColor();
                        currentStyle.setBackgroundColor(
                                ColorParser.resolveColor(fgColor, themeColors, indexedColors));
                    }
                }
            }
            String applyBorder = reader.getAttribute("applyBorder");
            if (applyBorder == null || "1".equals(applyBorder) || "true".equalsIgnoreCase(applyBorder))
            {
                String borderId = reader.getAttribute("borderId");
                if (borderId != null)
                {
                    int id = Integer.valueOf(borderId);
                    if (id < borders.size())
                    {
                        CellBorders border = (CellBorders) borders.get(id);
                        // The border's sides and colors are applied straight onto the current
                        // style.
                        StyleSheetParser.applyFormats(currentStyle, border, themeColors,
                                indexedColors);
                    }
                }
            }

            String applyAlignment = reader.getAttribute("applyAlignment");
            if (applyAlignment == null || "1".equals(applyAlignment)
                    || "true".equalsIgnoreCase(applyAlignment))
            {
                // Alignment is not read here: the flag only lets the child alignment element that
                // follows change this style.
                inAlignment = true;
            }
            String applyProtection = reader.getAttribute("applyProtection");
            // Unlike the other apply flags, a missing applyProtection counts as off, and "true" is
            // matched case-sensitively.
            if ("1".equals(applyProtection) || "true".equals(applyProtection))
            {
                inProtection = true;
                // The style is added provisionally; readProtection removes it unless its
                // protection element has locked="0".
                unlockedStyles.add(currentStyle.getStyleName());
            }
            // Advanced only for xf elements inside cellXfs, so xf elements elsewhere do not shift
            // the numbering.
            xfIndex += 1;
        }
    }

    private void createStyle(String name)
    {
        currentStyle = new CellStyle2();
        ParagraphStyleProperties pStyle = new ParagraphStyleProperties();
        // Bottom is the default vertical alignment. readAlignment overwrites it whenever alignment
        // applies, with null if the vertical value fails to convert.
        currentStyle.setVerticalAlign("bottom");
        currentStyle.setParagraphStyle(pStyle);
        currentStyle.setStyleName(name);
        // Styles are added when created, so the list keeps the order in which xf and dxf elements
        // are read.
        styles.add(currentStyle);
    }

    private Pattern parsePattern(String numFmtId) throws XLSXException
    {
        if (numFmtId == null)
            return null;
        // Formats declared by numFmt take precedence. Otherwise the id is expanded to a built-in
        // format string, parsed, and cached, so later xf elements with the same id reuse the same
        // Pattern.
        if (numFmtPatterns.containsKey(numFmtId))
        {
            return (Pattern) numFmtPatterns.get(numFmtId);
        }
        else
        {
            String format = XLSXMLDefaults.expandFormat(numFmtId);
            Pattern pattern = NumFmtParser.parsePattern(format, locale);
            numFmtPatterns.put(numFmtId, pattern);
            return pattern;
        }
    }

    private void readAlignment()
    {
        if (inCellXfs && inAlignment)
        {
            String wrapText = XlsxAttributeMapper.convertWrapText(reader
                    .getAttribute("wrapText"));
            String shrinkToFit = XlsxAttributeMapper.convertBooleanFlag(reader
                    .getAttribute("shrinkToFit"));
            String textAlignSource = null, repeatContent = null;
            String alignVertical = null, alignHorizontal = null;
            try
            {
                alignVertical = XlsxAttributeMapper.convertVerticalAlignment(reader
                        .getAttribute("vertical"));
            }
            catch (XLSXException e)
            {
                errors.add(e);
                e.logException(logger, Level.WARNING);
            }
            // The horizontal attribute feeds three settings: the text align source here, the
            // paragraph text alignment, and the repeat-content flag.
            textAlignSource = XlsxAttributeMapper.convertFixedFlag(reader
                    .getAttribute("horizontal"));
            try
            {
                alignHorizontal = XlsxAttributeMapper.convertHorizontalAlignment(reader
                        .getAttribute("horizontal"));
            }
            catch (XLSXException e)
            {
                errors.add(e);
                e.logException(logger, Level.WARNING);
            }

            repeatContent = XlsxAttributeMapper.convertFillFlag(reader
                    .getAttribute("horizontal"));
            currentStyle.setWrapOption(wrapText);
            currentStyle.setShrinkToFit(shrinkToFit);
            currentStyle.setVerticalAlign(alignVertical);
            currentStyle.setTextAlignSource(textAlignSource);
            currentStyle.setRepeatContent(repeatContent);
            currentStyle.getParagraphStyle().setTextAlign(alignHorizontal);
        }
    }

    private void endBorder()
    {
    }

    private void readBorder()
    {
        BorderParser borderParser = new BorderParser(reader, errors);
        ElementDispatcher dispatcher = new ElementDispatcher(reader, borderParser);
        dispatcher.addIgnoredPrefix("x:");
        try
        {
            dispatcher.parseElements(true);
        }
        catch (XLSXException e1)
        {
            errors.add(e1);
            e1.logException(logger, Level.SEVERE);
        }
        CellBorders border = borderParser.getStyles();
        // A border found outside a borders container has no list to join, so it is logged and
        // dropped. The fill and font readers handle this case the same way.
        if (borders != null)
            borders.add(border);
        else
            logger.log(Level.SEVERE,
                    "[XLSX-PARSER-SSEPARSER-EXCEPTION] Border Lost");
        endBorder();
    }

    private void endBorders()
    {
    }

    private void startBorders()
    {
        reader.getAttribute("count");
        // The declared count is not used; the list grows as border elements arrive.
        borders = new ArrayList();
    }

    private void endCellXfs()
    {
        inCellXfs = false;
    }

    private void startCellXfs()
    {
        inCellXfs = true;
        // Restarts numbering so the first xf of this cellXfs gets index 0.
        xfIndex = 0;
    }

    private void incrementDxf()
    {
        dxfIndex++;
    }

    private void readDxf()
    {
        // Each dxf is parsed by StyleSheetParser, which also reads x14-prefixed content, into a
        // standalone style named with the CE_DXF prefix plus its position.
        StyleSheetParser dxfParser = new StyleSheetParser(reader, themeColors, locale, errors,
                indexedColors);
        ElementDispatcher dispatcher = new ElementDispatcher(reader, dxfParser);
        dispatcher.addIgnoredPrefix("x:");
        dispatcher.addIgnoredPrefix("x14:");
        try
        {
            dispatcher.parseElements(true);
        }
        catch (XLSXException e1)
        {
            errors.add(e1);
            e1.logException(logger, Level.SEVERE);
        }
        BaseStyle style = dxfParser.getStyles();
        String styleName = XmlTagNames.CE_DXF + String.valueOf(dxfIndex);
        style.setStyleName(styleName);
        getStyles().add(style);
        Object[] numFmt = dxfParser.getNumFmt();
        // A pattern is recorded only when the dxf carried a number format id.
        if (numFmt[0] != null)
        {
            stylePatterns.put(styleName, (Pattern) numFmt[1]);
        }
        // Moves the index on so the next dxf gets the next name.
        incrementDxf();
    }

    private void startDxfs()
    {
        dxfIndex = 0;
    }

    private void endFill()
    {
    }

    private void readFill()
    {
        FillParser fillParser = new FillParser(reader, errors);
        ElementDispatcher dispatcher = new ElementDispatcher(reader, fillParser);
        dispatcher.addIgnoredPrefix("x:");
        try
        {
            dispatcher.parseElements(true);
        }
        catch (XLSXException e1)
        {
            errors.add(e1);
            e1.logException(logger, Level.SEVERE);
        }
        ColorPair colors = fillParser.getColors();
        if (fills != null)
            fills.add(colors);
        else
            logger.log(Level.SEVERE,
                    "[XLSX-PARSER-SSEPARSER-EXCEPTION] Fill Lost");
        endFill();
    }

    private void endFills()
    {
    }

    private void startFills()
    {
        reader.getAttribute("count");
        fills = new ArrayList();
    }

    private void endFont()
    {
    }

    private void readFont()
    {
        // The font sub-parser resolves colors with the same theme and indexed color lists that
        // readXf uses for fills.
        FontParser fontParser = new FontParser(reader, themeColors, errors, indexedColors);
        ElementDispatcher dispatcher = new ElementDispatcher(reader, fontParser);
        dispatcher.addIgnoredPrefix("x:");
        try
        {
            dispatcher.parseElements(true);
        }
        catch (XLSXException e1)
        {
            errors.add(e1);
            e1.logException(logger, Level.SEVERE);
        }
        TextStyle2 font = fontParser.getFont();
        if (fonts != null)
            fonts.add(font);
        else
            logger.log(Level.SEVERE,
                    "[XLSX-PARSER-SSEPARSER-EXCEPTION] Font Lost");
        endFont();
    }

    private void endFonts()
    {
    }

    /**
     * @param element
     *            : name of the element the reader is positioned on.
     */
    @Override
    public void startElement(String element)
    {
        int event = reader.getEventType();
        // 2: start of an element, 3: end of an element
        switch (event)
        {
            case 2:
                switch (element)
                {
                    case "styleSheet":
                        startStyleSheet();
                        break;
                    case "numFmt":
                        readNumFmt();
                        break;
                    case "fonts":
                        startFonts();
                        break;
                    case "font":
                        readFont();
                        break;
                    case "fills":
                        startFills();
                        break;
                    case "fill":
                        readFill();
                        break;
                    case "borders":
                        startBorders();
                        break;
                    case "border":
                        readBorder();
                        break;
                    case "cellXfs":
                        startCellXfs();
                        break;
                    case "alignment":
                        readAlignment();
                        break;
                    case "xf":
                        readXf();
                        break;
                    case "dxfs":
                        startDxfs();
                        break;
                    case "dxf":
                        readDxf();
                        break;
                    case "tableStyle":
                        readTableStyle();
                        break;
                    case "protection":
                        readProtection();
                        break;
                }
                break;
            case 3:
                switch (element)
                {
                    case "styleSheet":
                        endStyleSheet();
                        break;
                    case "fonts":
                        endFonts();
                        break;
                    case "font":
                        endFont();
                        break;
                    case "borders":
                        endBorders();
                        break;
                    case "fills":
                        endFills();
                        break;
                    case "fill":
                        endFill();
                        break;
                    case "border":
                        endBorder();
                        break;
                    case "cellXfs":
                        endCellXfs();
                        break;
                    case "xf":
                        endXf();
                        break;
                    case "dxf":
                        // The end of dxf also advances dxfIndex, separately from the advance at
                        // the end of readDxf.
                        incrementDxf();
                        break;
                }
                break;
        }
    }

    @Override
    public void endDocument()
    {
    }

    @Override
    public void startDocument()
    {
    }

    /**
     * Cell styles and dxf styles in the order they were read; callers receive the live list.
     */
    List getStyles()
    {
        return styles;
    }

    /**
     * @return stylePatterns
     */
    Map getStylePatterns()
    {
        // Keys are style names from both xf and dxf styles.
        return stylePatterns;
    }

	/**
	 * Styles that turned protection on and whose protection element, if any, had locked="0".
	 */
	Set getUnlockedStyles()
	{
		return unlockedStyles;
	}
	Set getQuotePrefixedStyles()
	{
		return quotePrefixedStyles;
	}


}
