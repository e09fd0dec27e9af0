/*
 * Writes pasted, URL-encoded HTML into a worksheet starting at a given cell. Each top-level text
 * element goes into its own row, down one column. Each table is handed to HTMLTableParser, which
 * writes it below the rows already filled. The constructor does all the work: a row cursor moves
 * down as content is written, the start fields stay fixed, and rangeEndRow and rangeEndCol track
 * how far it reached. getUpdatedRange, called after construction, turns those fields into the
 * inclusive block that was filled. Input with no text inside any top-level element is written
 * whole into the start cell.
 */
package com.zoho.sheet.parse;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.net.URLDecoder;
import java.util.AbstractCollection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HTMLParser {
    public static final Logger LOGGER = Logger.getLogger(HTMLParser.class.getName());
    String data = null;

    Worksheet sheet = null;

    /**
     * First row of the paste. The constructor's assignments go to its parameter of the same name,
     * which serves as the row cursor, so this field keeps the start row for getUpdatedRange.
     */
    int rangeStartRow = -1;

    int rangeStartCol = -1;

    /**
     * One past the last row written, or -1 until an element or table has been handled.
     */
    int rangeEndRow = -1;
    /**
     * Right edge of the paste. It is the start column after a text element, one past the last
     * column after a table, and -1 while nothing has been written.
     */
    int rangeEndCol = -1;
    JSONObject tableStyleObject = new JSONObject();
    /**
     * Range reported by the most recent table, or null if that table wrote no cells.
     */
    Range2 updatedRange = null;


    public HTMLParser(String htmlstring, Worksheet workSheet, int rangeStartRow,
                      int rangeStartCol, List<String> protectedRanges, Locale locale,
                      Map<String, List<Integer>> pasteMap, int copySheetNo, boolean pasteAll, boolean isStylePaste) {
        try {


            sheet = workSheet;
            this.rangeStartRow = rangeStartRow;
            this.rangeStartCol = rangeStartCol;


            // A '+' decodes to a space, and a malformed '%' escape throws
            // IllegalArgumentException, which the catch below logs before anything is written.
            htmlstring = URLDecoder.decode(htmlstring, "UTF-8");
            // bare rows are wrapped in a table before parsing
            if (htmlstring.indexOf("<tr") > -1 && htmlstring.indexOf("<table") == -1) {
                htmlstring = "<table>" + htmlstring + "</table>";
            }

            Element pasteHtml = Jsoup.parse(htmlstring, "");

            // Only the direct element children of body are selected; bare text nodes lying in body
            // are not among them.
            Elements tbody = pasteHtml.select("body>*");

            /*
             Iterate over each element: Table, Text or Div
             */
            if(tbody != null) {
                if(tbody.text().trim().length() == 0) { //plain text without child elements
                    // The whole document text, including bare text in body, goes into the start
                    // cell. Returning here leaves both end fields at -1, which getUpdatedRange
                    // turns into that single cell.
                    Cell targetCell = workSheet.getOrCreateCell(rangeStartRow, rangeStartCol);
                    WorkbookActionUtil.parseAndSetCellValue(targetCell, pasteHtml.text(), locale, null);
                    return;
                }
                for (Element element : tbody) {
                    // Elements holding neither a table nor a row become single cells; anything
                    // holding either goes to the table branch.
                    if(element.select("table").isEmpty() && element.select("tr").isEmpty()) {
                        // An element whose text() is empty writes nothing and takes no row.
                        if(element.text().length() > 0) {
                            if(element.nodeName().equalsIgnoreCase("div")) {
                                AbstractCollection<Element> children = element.children();
                                if (element.children().size() > 0) { //If there are children select only the children.
                                    // Each child element takes a row, even one with empty text.
                                    // Text lying directly in the div, outside its child elements,
                                    // is not written.
                                    for(Element divSubElement : children) {
                                        rangeStartRow = eleItarator(divSubElement, rangeStartRow, rangeStartCol, isStylePaste, locale);
                                    }
                                } else {
                                    rangeStartRow = eleItarator(element, rangeStartRow, rangeStartCol, isStylePaste, locale);
                                }
                            } else {
                                rangeStartRow = eleItarator(element, rangeStartRow, rangeStartCol, isStylePaste, locale);
                            }
                        }
                    } else {
                        Elements element1 = element.select("table").isEmpty() ? element.select("tr") : element.select("table");
                        if (!element.select(":has(table)").isEmpty()) {
                            element1 = element.select("table").isEmpty() ? element.select("tr") : element.select("table");
                        }
                        // select includes the element itself and every nested table, and each is
                        // parsed in turn at the current cursor. An element with rows but no table
                        // element writes nothing here.
                        for (Element table : element.select("table")) {
                            String tableHTML = table.outerHtml();
                            // Every table starts at the fixed start column, however wide earlier
                            // content was, and no protected ranges are passed on.
                            HTMLTableParser cellValueProvider = new HTMLTableParser(tableHTML, sheet, rangeStartRow, rangeStartCol, null, locale, pasteMap, copySheetNo,
                                    pasteAll, isStylePaste);

                            updatedRange = cellValueProvider.getUpatedRange();
                            if (updatedRange != null) {
                                // The table's end column is one past its last column, so the
                                // widest table sets the right edge.
                                if (rangeEndCol < updatedRange.getEndColumn()) {
                                    rangeEndCol = updatedRange.getEndColumn();
                                }
                                // The next content starts right below the table's last row. A
                                // table that wrote no cells leaves the cursor where it was.
                                rangeStartRow = updatedRange.getEndRow() + 1;
                                rangeEndRow = rangeStartRow;
                            }
                        }
                    }
                    // After each element the end row follows the cursor, one past the last written
                    // row.
                    rangeEndRow = rangeStartRow;
                }
            }
        } catch (Exception e) {

            // Cells written before a failure stay in the sheet, and the end fields keep the point
            // reached.
            LOGGER.info(" Exception occured while parsing table ::"+e);
        }


    }


    /**
     * Writes the element's text() into one cell and returns the next row. A style is read only
     * when its text has a ';' after the first character, and only the part between the first and
     * second ':' of each declaration is kept as the value.
     */
    public int eleItarator(Element element, int rowToCheck, int colCheck, boolean isStylePaste, Locale locale) {

        JSONObject styleObject = new JSONObject();
        if (element.attr("style") != null) {
            // For example, style 'color:red;font-size:12px' gives {color: red, font-size: 12px},
            // while 'color:red' alone has no ';' and yields nothing.
            if (element.attr("style").indexOf(";") > 0) {
                String[] stylesList = element.attr("style").split(";");

                for (int i = 0; i < stylesList.length; i++) {
                    if (stylesList[i].split(":").length > 1) {
                        styleObject.put(stylesList[i].split(":")[0].trim(), stylesList[i].split(":")[1].trim());
                    }

                }
            }
        }
        Cell targetCell = sheet.getOrCreateCell(rowToCheck,colCheck);
        if (isStylePaste) {
            HtmlParserUtils.setStyle(sheet, targetCell, styleObject);
        }
        WorkbookActionUtil.parseAndSetCellValue(targetCell, element.text(),locale,null);
        // Each element takes exactly one row whatever its text, so the caller uses the returned
        // row as its cursor.
        rowToCheck = rowToCheck + 1;
        // The first text element marks the start column as the right edge. getUpdatedRange leaves
        // an end column equal to the start column unchanged, but reduces a table's exclusive end
        // column by one.
        if (rangeEndCol == -1) {
            rangeEndCol = rangeStartCol;
        }
        return rowToCheck;
    }



    public Range2 getUpdatedRange() {


        int sRowIndex = this.rangeStartRow;
        int sColIndex = this.rangeStartCol;


        int eRowIndex = this.rangeEndRow;
        // The end row is one past the last written row, so it is reduced by one. For example,
        // starting at row 5 with two paragraphs gives cursor 7 and a reported end row of 6.
        if (eRowIndex - 1 >= 0) {
            eRowIndex = eRowIndex - 1;
        }

        int eColIndex = this.rangeEndCol;
        // A table's exclusive end column is reduced by one; a text-only paste leaves it equal to
        // the start column. For example, a four-column table at column 2 stores 6, reported as 5.
        if (eColIndex > sColIndex) {
            eColIndex = eColIndex - 1;
        } else if (eColIndex < 0) {
            eColIndex = sColIndex;
        }

        // When nothing moved the end row, the range collapses to the start row.
        if (eRowIndex < 0) {
            eRowIndex = sRowIndex;
        }
         LOGGER.info("**** [sRowIndex]::"+sRowIndex+" [sColIndex]::"+sColIndex+" [eRowIndex]::"+eRowIndex+" [eColIndex]::"+eColIndex);
        return new Range2(sheet, sRowIndex,sColIndex,eRowIndex,eColIndex);
    }
}
