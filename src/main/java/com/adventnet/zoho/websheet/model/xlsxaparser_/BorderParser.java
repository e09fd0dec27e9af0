/*
 * Turns a border element and its side elements into a CellBorders object. A "border" start creates
 * that object and sets its diagonal flags. Each side element then takes that side from it and
 * records the side's style. A following "color" element is parsed by a ColorParser and attached to
 * the side started most recently. The border element must open before any side, and a side before
 * its color, because each step works on the state the previous step left behind.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.List;
import java.util.logging.Level;

/**
 *
 * This class parses borders of a cell
 *
 */
class BorderParser extends BaseParser implements XMLParser {

    /**
     * Replaced at every "border" start, so it only ever holds the settings of the most recent
     * border.
     */
    private CellBorders styles;
    /**
     * The side started most recently; parseColor writes the color into this side.
     */
    private BorderSide border;
    
    BorderParser(XmlReader reader, List errors) {
        super(reader,errors);
    }

    @Override
    public void endDocument() {
        
    }

    @Override
    public void startDocument() {
        
    }
    
    private void startBorder(){
        
    }
    
    private void createStyles(){
        styles = new CellBorders(); 
        // A flag counts as set only when its attribute is "1" or "true"; a missing attribute or
        // any other value, such as "0", leaves it false.
        String up = reader.getAttribute("diagonalUp"), down = reader.getAttribute("diagonalDown");
        styles.setDiagonalFlags("1".equals(up) || "true".equals(up), "1".equals(down) || "true".equals(down));
    }
    
    private void parseBottom(){
        String style = reader.getAttribute("style");
        // Every side handler works this way: it takes the side from styles and stores the style
        // attribute as read, which is null when the attribute is absent.
        border = styles.ensureBottom();
        border.setStyle(style);
    }
    
    private void parseColor(){
        XMLParser parser = new ColorParser(reader, errors);
        final ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
        dispatcher.addIgnoredPrefix("x:");
        dispatcher.addIgnoredPrefix("x14:");
        try {
            // A failure while parsing the color is added to errors and logged. Whatever the
            // ColorParser collected is still attached to the current side below.
            dispatcher.parseElements(true);
        } catch (XLSXException e) {
            errors.add(e);
            e.logException(logger, Level.SEVERE);
        }
        final Color2 colorSpec = ((ColorParser) parser).getColorSpec();
        border.setColor(colorSpec);
        startBorder();
    }
    
    private void parseDiagonal(){
        String style = reader.getAttribute("style");
        border = styles.ensureDiagonal();
        border.setStyle(style);
    }
    
    private void parseHorizontal(){
        String style = reader.getAttribute("style");
        border = styles.ensureHorizontal();
        border.setStyle(style);
    }
    
    private void parseLeft(){
        String style = reader.getAttribute("style");
        // The "left" element maps to the start side, and "right" below maps to the end side.
        border = styles.ensureStart();
        border.setStyle(style);
    }
    
    private void parseRight(){
        String style = reader.getAttribute("style");
        border = styles.ensureEnd();
        border.setStyle(style);
    }
    
    private void parseTop(){
        String style = reader.getAttribute("style");
        border = styles.ensureTop();
        border.setStyle(style);
    }
    
    private void parseVertical(){
        String style = reader.getAttribute("style");
        border = styles.ensureVertical();
        border.setStyle(style);
    }
    
    @Override
    public void startElement(String name) {
        int type = reader.getEventType();
        switch(type){
            case 2: // start of an element
                {
                    switch(name){
                        case "bottom" : parseBottom();
                                            break;
                        case "diagonal" : parseDiagonal();
                                            break;
                        case "horizontal" : parseHorizontal();
                                            break;
                        case "left" : parseLeft();
                                            break;
                        case "right" : parseRight();
                                            break;
                        case "top" : parseTop();
                                            break;
                        case "vertical" : parseVertical();
                                            break;
                        case "border" : createStyles();
                                            break;
                        case "color" : parseColor();
                                            break;
                    }
                break;
                }
            case 3: // end of an element
                {
                    switch(name){
                        case "border" : startBorder();
                                            break;
                    }
                break;
                }
        }
    }

    /**
     * Returns null until a "border" element has been read.
     */
    CellBorders getStyles() {
        return styles;
    }
}
