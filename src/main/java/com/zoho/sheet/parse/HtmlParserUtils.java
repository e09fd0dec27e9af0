/*
 * Shared helpers for turning pasted HTML into sheet content. They build a style map as a JSON
 * object from an element, its ancestors and their attributes, and turn that map into a cell style
 * on a cell. Small text tools handle alignment names, non-breaking spaces, non-ASCII characters
 * and line breaks. Style maps use CSS property names and raw attribute names as keys, and later
 * puts overwrite earlier ones, so call order decides precedence. setStyle reads only the keys it
 * knows and ignores the rest.
 */
package com.zoho.sheet.parse;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.zoho.sheet.util.ColorUtil;

import java.util.Iterator;
import java.util.logging.Logger;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;

import app.sheet.format.CellStyle2;
import app.sheet.format.TextStyle2;

public class HtmlParserUtils {

    public static final Logger LOGGERS = Logger.getLogger(HtmlParserUtils.class.getName());

    public static void applyeTextDecoration(CellStyle2 style,TextStyle2 ts,String value) {
        // Only underline and line-through are handled, each passed through as the style name;
        // values such as none or overline change nothing.
        switch(value) {

            case "underline" :
                ts.setTextUnderlineStyle(value);
                style.setTextStyle(ts);
                break;
            case "line-through" :
                ts.setTextLineThroughStyle(value);
                style.setTextStyle(ts);
                break;



        }
    }

    /**
     *
     * @param cellValue
     *            text whose non-ASCII characters are replaced
     * @return the text with every non-ASCII character replaced by a space.
     */
    public static String cleanCellData(String cellValue) {

        return cellValue.replaceAll("[^\\x00-\\x7F]", " ");
    }

    public static boolean isSpaceOnly(String cellValue) {
        // Only non-breaking spaces are removed, so an empty string or two non-breaking spaces
        // count as empty, while a single ordinary space does not.
        String t = cellValue.replace((char) 160 + "", "");
        if (t.length() == 0) {
            return true;
        }
        return false;
    }

    public static String getHAlignmentValue(String tableAlign) {
        // Matches are exact and lowercase, so 'Left' or 'justify' return null, and a null argument
        // throws from the switch.
        switch(tableAlign) {
            case "left" :
                return "start" ;
            case "right" :
                return "end";
            case "center" :
                return "center";
        }

        return null;
    }
    /**
     * find next Uncovered cell considering mergedcell
     * @param sheet
     * @param sRowIndex rowindex of merged cell
     * @param sColIndex cellindex of merged cell
     * @return
     */
    public static int getNextUncoveredCellColIndex(Worksheet sheet,int sRowIndex,int sColIndex) {
        // One recursive call per covered column, moving right until a column lies outside every
        // merged range.
        if(sheet.isInMergedRange(sRowIndex,sColIndex)) {
            return getNextUncoveredCellColIndex(sheet,sRowIndex,sColIndex+1);
        }
        return sColIndex;
    }

    /**
     * 	To get the style of cell from the inherited style, the element's attributes and its style attribute
     * @param parentTypeElementStyle inherited style as JSON text, may be null
     * @param cellElement = td/th/p
     * @param isCell true if cellElement is td/th
     */
    public static JSONObject getStyle(String parentTypeElementStyle, Element cellElement, boolean isCell) {
        JSONObject styleObj = new JSONObject();
        if (parentTypeElementStyle != null && !parentTypeElementStyle.isEmpty()) {
            styleObj = new JSONObject(parentTypeElementStyle);
        }
        if("th".equals(cellElement.tagName())) {
            styleObj.put("font-weight", "bold");
        }
        styleObj = HtmlParserUtils.getStyleFromAttribute(styleObj.toString(),cellElement);

        if(isCell) {
            // Ancestors are walked from the nearest outward, so an outer element's declaration
            // overwrites an inner one. With tr style color:red inside table style color:blue, blue
            // is kept until the cell's own style is applied.
            for (Element p : cellElement.parents()) {
                if(p.hasAttr("style")) {
                    if(p.attr("style").indexOf(";")>0) {
                        String[] stiArray=  p.attr("style").split(";");

                        for (int i=0 ;i< stiArray.length;i++) {
                            String[] styleArray = stiArray[i].split(":");
                            if (styleArray.length > 1) {
                                styleObj.put(styleArray[0].trim(), styleArray[1].trim());
                            }
                        }
                    } else {
                        String[] styleArray = p.attr("style").split(":");
                        if (styleArray.length > 1) {
                            styleObj.put(styleArray[0].trim(), styleArray[1].trim());
                        }
                    }
                }
                styleObj = getStyleFromAttribute(styleObj.toString(), p);
            }
            // The cell's own style comes last through the non-cell path, which also puts the th
            // bold again. So here only the th's own style can change its font-weight, not an
            // ancestor's.
            styleObj = getStyle(styleObj.toString(), cellElement, false);
        } else {
            if(cellElement.hasAttr("style")) {
                if(cellElement.attr("style").indexOf(";")>0) {
                    String[] stiArray=  cellElement.attr("style").split(";");

                    for (int i=0 ;i< stiArray.length;i++) {
                        String[] styleArray = stiArray[i].split(":");
                        if (styleArray.length > 1) {
                            styleObj.put(styleArray[0].trim(), styleArray[1].trim());
                        }
                    }
                } else {
                    String[] styleArray = cellElement.attr("style").split(":");
                    if (styleArray.length > 1) {
                        styleObj.put(styleArray[0].trim(), styleArray[1].trim());
                    }
                }

            }
        }

        return styleObj;
    }

    /**
     * Copies the given style and adds every attribute of the element except style to it
     * @param styleObj style as JSON text, may be null
     * @param cellElement
     * @return
     */
    public static JSONObject getStyleFromAttribute(String styleObj, Element cellElement) {
        // Later puts overwrite earlier ones, so an attribute with the same name as an existing key
        // replaces its value.
        JSONObject styleObjFromAtt = new JSONObject();
        if (styleObj != null && !styleObj.isEmpty()) {
            styleObjFromAtt = new JSONObject(styleObj);
        }
        for(Attribute att : cellElement.attributes()){
            if(!att.getKey().equals("style")) {
                styleObjFromAtt.put(att.getKey(), att.getValue());
            }
        }
        return styleObjFromAtt;

    }

    public static Cell setStyle(Worksheet worksheet, Cell targetCell, JSONObject attributeStyle) {
        // The new style is built from the map alone, and the cell is given its name at the end.
        CellStyle2 style = new CellStyle2();
        Iterator<String> attributeKeyItr = attributeStyle.keys();
        while(attributeKeyItr.hasNext()) {
            String key = String.valueOf(attributeKeyItr.next());
            String value = attributeStyle.getString(key);
            if(value !=null && value.length() > 0) {
                // '!important' is cut out of the value, so 'red !important' becomes 'red ' with
                // its trailing space.
                value = value.replace("!important", "");
            }
            TextStyle2 ts = style.getTextStyle();
            if("inherit".equalsIgnoreCase(value)) {//Don't apply inherit values
                continue;
            }
            switch (key) {
                case "font-style":
                    if(ts == null) {
                        ts = new TextStyle2();
                    }
                    ts.setFontStyle(value);
                    style.setTextStyle(ts);
                    break;

                case "font-size":
                    if(ts == null) {
                        ts = new TextStyle2();
                    }
                    // The keyword sizes medium, large and small are skipped; other units pass
                    // through unchanged.
                    if(value.equalsIgnoreCase("medium")    || value.equalsIgnoreCase("large") ||
                            value.equalsIgnoreCase("small")) {
                        continue;
                    }
                    // Pixels become points at 0.75 and are truncated: 16px gives 12pt and 13px
                    // gives 9pt. A value such as calc(10px) throws NumberFormatException out of
                    // this method.
                    if(value.contains("px")) {
                        float size = Float.parseFloat(value.replace("px", ""));
                        double fullsize = size * 0.75;
                        value = (int)fullsize + "pt";
                    }
                    ts.setFontSize(value);
                    style.setTextStyle(ts);
                    break;

                case "font-weight":
                    if(ts == null) {
                        ts = new TextStyle2();
                    }
                    // Only the word bold, in any case, sets the weight; numeric weights such as
                    // 700 are ignored.
                    if("bold".equals(value.toLowerCase())) {
                        ts.setFontWeight("bold");
                        style.setTextStyle(ts);
                    }
                    break;

                case "background" :
                case "bgcolor" :
                case "background-color"	:

                    // Only the exact string rgb(255, 255, 255) is skipped as a background; other
                    // spellings of white are applied.
                    if(!(value.equals("rgb(255, 255, 255)"))){
                        if(ts == null) {
                            ts = new TextStyle2();
                        }
                        style.setBackgroundColor(ColorUtil.getHexColor(value));
                        style.setTextStyle(ts);
                    }
                    break;

                case "color":
                    if(ts == null) {
                        ts = new TextStyle2();
                    }
                    ts.setColor(ColorUtil.getHexColor(value));
                    style.setTextStyle(ts);
                    break;

                case "font-family":
                    if(ts == null) {
                        ts = new TextStyle2();
                    }
                    // Double quotes, raw or as &quot;, are stripped and only the first
                    // comma-separated family is kept, so "Arial", sans-serif gives Arial.
                    String fontFamilyValue = value.replaceAll("&quot;","").replaceAll("\"","");
                    if(fontFamilyValue.indexOf(",")>-1) {
                        ts.setFontName(fontFamilyValue.split(",")[0]);
                    } else {
                        ts.setFontName(fontFamilyValue);
                    }
                    style.setTextStyle(ts);
                    break;

                case "text-decoration":
                    if(ts == null) {
                        ts = new TextStyle2();
                    }
                    // Several decorations separated by spaces are applied one by one, so
                    // 'underline line-through' sets both.
                    if(value.indexOf(" ")>0) {
                        String[] styleArray =  value.split(" ");
                        for(String dec :styleArray) {
                            applyeTextDecoration(style, ts, dec);
                        }
                    } else {
                        applyeTextDecoration(style, ts, value);
                    }
                    break;

                case	"font-background-color" :
                    if(ts == null) {
                        ts = new TextStyle2();
                    }

                    // Sets the text's own background, separate from the cell background handled
                    // above.
                    ts.setBackgroundColor(ColorUtil.getHexColor(value));
                    style.setTextStyle(ts);
                    break;


            }

        }


        // The style is registered with the cell's workbook, reached through its row and sheet, and
        // then its name is assigned to the cell. The cell is returned so callers can chain the
        // call.
        targetCell.getRow().getSheet().getWorkbook().addCellStyleEntry(style);
        String styleName = style.getStyleName();
        targetCell.setStyleName(styleName);
        return targetCell;
    }

    public static String br2nl(String html) {
        if(html==null)
            return html;
        Document document = Jsoup.parse(html);
        document.outputSettings(new Document.OutputSettings().prettyPrint(false));
        // The markers are added as the two characters backslash and n, which html() writes out as
        // text. The replaceAll below turns each marker into a real newline, so a br is followed by
        // one line break and a p is preceded by two.
        document.select("br").append("\\n");
        document.select("p").prepend("\\n\\n");
        String str = document.html().replaceAll("\\\\n", "\n").replaceAll("&nbsp;", " ");
        // &nbsp; has already become a plain space; Safelist.none() then strips every tag, and the
        // remaining HTML entities are decoded last.
        return StringEscapeUtils.unescapeHtml4(Jsoup.clean(str, "", Safelist.none(), new Document.OutputSettings().prettyPrint(false)));
    }


}
