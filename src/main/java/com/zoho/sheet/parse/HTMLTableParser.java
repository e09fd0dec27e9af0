/*
 * Writes one HTML table into a worksheet from a start cell, one sheet row per tr. rowspan and
 * colspan become merged ranges, and CSS and attribute styling can optionally be copied onto each
 * cell. Captions come first, one per row, then each row's th and td cells left to right, stepping
 * over columns already covered by merges. Style is inherited by passing JSON text from table to
 * row to cell through getStyle, with inner elements overriding outer ones. The constructor does
 * all the writing; getUpatedRange then reports the block filled, with an end column one past the
 * last written column.
 */
package com.zoho.sheet.parse;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class HTMLTableParser {

    public static final Logger LOGGERS = Logger.getLogger(HTMLTableParser.class.getName());
    // upper limits for rowspan and colspan given by the HTML table model
    private static final int MAX_ROWSPAN = 65534;
    private static final int MAX_COLSPAN = 1000;
    String data = null;
    Worksheet sheet;
    /**
     * Last sheet row that a tr was processed into (inclusive), or -1 before the first row.
     */
    int rangeEndRow = -1;
    /**
     * One past the rightmost column written, or -1 until a cell is written.
     */
    int rangeEndCol = -1;
    /**
     * First row of the paste. It stays fixed because the constructor moves its parameter of the
     * same name as the row cursor, so caption rows fall inside the reported range.
     */
    int rangeStartRow;
    int rangeStartCol;

    public HTMLTableParser(String htmlstring, Worksheet sheet, int rangeStartRow,
                           int rangeStartCol, List<String> protectedRanges, Locale locale,
                           Map<String, List<Integer>> pasteMap, int copySheetNo, boolean pasteAll, boolean isStylePaste) {
        this.sheet = sheet;
        try {

                this.rangeStartRow = rangeStartRow;
                this.rangeStartCol = rangeStartCol;
                String baseUri = "";
                Element pasteHtml = Jsoup.parse(htmlstring, baseUri, Parser.htmlParser());
                JSONObject tableStyle = new JSONObject();
                JSONObject tableBody = new JSONObject();
                AbstractCollection<Element> rowsTableRows=null;
                //To get table properties
                if(pasteHtml.getElementsByTag("table") != null && pasteHtml.getElementsByTag("table").size() > 0) {
                    // Only the first table in the input supplies table styling and rows.
                    Element sheetTable = pasteHtml.getElementsByTag("table").get(0); // Get the table
                    // Non-style attributes of the table, such as border or bgcolor, seed the
                    // inherited style under lowercased names; getStyle then adds the table's own
                    // style declarations.
                    for(Attribute att : sheetTable.attributes()){
                        if(!att.getKey().toLowerCase().equals("style")) {
                            tableStyle.put(att.getKey().toLowerCase(), att.getValue());
                        }
                    }
                    tableStyle = getStyle(tableStyle.toString(), sheetTable, false);
                    // select also returns the rows of nested tables, in document order, so they
                    // are written as rows of this table.
                    rowsTableRows = sheetTable.select("tr");
                } else if(pasteHtml.getElementsByTag("table") != null && pasteHtml.getElementsByTag("table").size() == 0 && pasteHtml.getElementsByTag("tr") != null
                        && pasteHtml.getElementsByTag("tr").size() > 0) { //If there is no table tag among inputhtml
                    rowsTableRows = pasteHtml.getElementsByTag("tr");
                }
                Elements rowCaption = null;
                // To get Table Caption properties
                if(!pasteHtml.select("caption").isEmpty()) {
                    rowCaption = pasteHtml.select("caption");
                }
                if(rowCaption != null) {
                    // Each caption in the document takes its own row at the start column and is
                    // always styled, whatever isStylePaste says. Captions do not move the end
                    // fields, so captions alone produce no range.
                    for(Element cap : rowCaption) {
                        JSONObject captionStyle = getStyle(null, cap, false);
                        Cell targetCell =sheet.getOrCreateCell(rangeStartRow,rangeStartCol);
                        WorkbookActionUtil.parseAndSetCellValue(HtmlParserUtils.setStyle(this.sheet, targetCell, captionStyle), cap.text(), locale, null);
                        rangeStartRow++;
                    }
                }
                if(rowsTableRows != null && rowsTableRows.size() > 0) {
                    //iterate over the td's
                    boolean isTableInTable = false;
                    for (Element rowsTableRow : rowsTableRows) {
                        // Each row starts from the table style, then adds the tr's attributes and
                        // its style declarations.
                        JSONObject rowStyle = getStyle(tableStyle.toString(), rowsTableRow, false);
                        Elements dataRow = null;

                        // A row that contains a table writes no cells, but it still takes a sheet
                        // row below.
                        if(rowsTableRow.select("table").size() < 1) { //If table tag is not found..
                            if(rowsTableRow.select("th").size() > 0) {
                                // All th cells come before all td cells, so a row that mixes them
                                // in another order is written th first.
                                dataRow = rowsTableRow.select("th");
                                if(rowsTableRow.select("td").size() > 0) {
                                    for(Element col : rowsTableRow.select("td")) {
                                        dataRow.add(col);
                                    }
                                }
                            } else {
                                dataRow = rowsTableRow.select("td"); //returns a list of elements which are td (row)
                            }
                        }
                        int rowspan = 0;
                        if (dataRow != null && dataRow.size() > 0 && !isTableInTable) {
                            // Every row restarts at the start column.
                            int colIndex =rangeStartCol;
                            for (Element cellElement : dataRow) { //kind of <td> . . .

                                if(cellElement.select("table").size() > 0) {
                                    isTableInTable = true;
                                    break;
                                }
                                if(sheet.isInMergedRange(rangeStartRow,colIndex)) { //skip columns covered by a merged range
                                    // Merges made by earlier rowspans in this paste, or already in
                                    // the sheet, push the cell right, as in HTML layout. For
                                    // example, if row 0 has A with rowspan 2 and then B, and row 1
                                    // has C, C lands under B.
                                    colIndex = getNextUncoveredCellColIndex(sheet,rangeStartRow,colIndex);
                                }

                                if (!cellElement.attr("rowspan").isEmpty()) {
                                    // A non-integer span such as 2.5 throws NumberFormatException
                                    // from parseSpan, which ends the whole table at this cell.
                                    rowspan = parseSpan(cellElement.attr("rowspan"), MAX_ROWSPAN);
                                }
                                // Zero means no colspan; this value sets both the merge width and
                                // how far the column moves.
                                int col_width=0;
                                if (!cellElement.attr("colspan").isEmpty()){
                                    col_width = parseSpan(cellElement.attr("colspan"), MAX_COLSPAN);
                                }
                                JSONObject attributeStyle= new JSONObject();

                                // The inherited row style is the base; getStyle then applies every
                                // ancestor and finally the cell, so the cell's own declarations
                                // win.
                                attributeStyle = getStyle(rowStyle.toString(), cellElement, true);

                                Elements links = cellElement.select("a"); // check for hyper links
                                String linkHref = null;
                                // When a cell holds several links, the last one with an href is
                                // used.
                                for (Element link : links) {
                                    if (link.hasAttr("href")) {
                                        linkHref = link.attr("href");
                                    }
                                }
                                // A span of 1 still makes a one-cell merge. rowspan is cleared
                                // once used so it does not carry over to the next cell in the row.
                                // For example, rowspan 2 with colspan 3 at row 4, column 1 merges
                                // rows 4 to 5, columns 1 to 3.
                                if (rowspan > 0 && col_width == 0) {
                                    WorkbookActionUtil.mergeCells(sheet,rangeStartRow,colIndex, (rowspan+rangeStartRow-1), colIndex, 149);
                                    rowspan = 0;
                                }
                                if (col_width > 0 && rowspan == 0) {
                                    WorkbookActionUtil.mergeCells(sheet,rangeStartRow,colIndex,rangeStartRow, (colIndex+col_width-1), 149);
                                }
                                if (col_width > 0 && rowspan > 0) {
                                    WorkbookActionUtil.mergeCells(sheet,rangeStartRow,colIndex,(rangeStartRow+rowspan-1), (colIndex+col_width-1), 149);
                                    rowspan = 0;
                                }

                                // The cell is created at the top-left of any merge just made.
                                Cell targetCell = sheet.getOrCreateCell(rangeStartRow,colIndex);

                                if (isStylePaste) {
                                    HtmlParserUtils.setStyle(this.sheet, targetCell, attributeStyle);
                                    // Alignments are applied through their own calls on a one-cell
                                    // range at the target. text-align values other than left,
                                    // right or center are skipped.
                                    if(attributeStyle.has("text-align") && attributeStyle.get("text-align")!=null) {
                                        String align = HtmlParserUtils.getHAlignmentValue(attributeStyle.getString("text-align"));

                                        if(align != null) {
                                            WorkbookActionUtil.applyRangeValue(this.sheet, targetCell.getRowIndex(),targetCell.getColumnIndex(),targetCell.getRowIndex(),targetCell.getColumnIndex(), align, false);
                                        }
                                    }

                                    if(attributeStyle.has("vertical-align") && attributeStyle.get("vertical-align")!=null) {
                                        String align = attributeStyle.getString("vertical-align");

                                        if(align != null) {
                                            WorkbookActionUtil.applyVerticalAlign(this.sheet, targetCell.getRowIndex(),targetCell.getColumnIndex(),targetCell.getRowIndex(),targetCell.getColumnIndex(), align, false);
                                        }
                                    }

                                }

                                // jsoup's text() trims ordinary whitespace and isSpaceOnly drops
                                // non-breaking spaces, so a cell holding only those gets an empty
                                // value instead.
                                if (!HtmlParserUtils.isSpaceOnly(cellElement.text())) {

                                    String cellText = null;
                                    // Child nodes are joined with single spaces, so a td holding
                                    // text A followed by a b element with B becomes 'A B'. svg
                                    // children are left out, script or style content counts
                                    // through DataNode, and other node kinds such as comments add
                                    // nothing.
                                    for (Node child : cellElement.childNodes()) {
                                        if (!child.nodeName().equals("svg")) {
                                            if (child instanceof DataNode) {
                                                if (cellText != null) {
                                                    cellText = cellText + " " + ((DataNode) child).getWholeData();
                                                } else {
                                                    cellText = ((DataNode) child).getWholeData();
                                                }

                                            }
                                            else if (child instanceof Element) {
                                                if (cellText != null) {
                                                    cellText = cellText + " " + ((Element) child).text();
                                                } else {
                                                    cellText = ((Element) child).text();
                                                }
                                            }
                                            else if (child instanceof TextNode) {
                                                if (cellText != null) {
                                                    cellText = cellText + " " + ((TextNode) child).text();
                                                } else {
                                                    cellText = ((TextNode) child).text();
                                                }
                                            }
                                        }
                                    }

                                    if (cellText != null) {
                                        // Non-ASCII characters become spaces before parsing, and
                                        // the link text uses the same cleaned value.
                                        cellText = HtmlParserUtils.cleanCellData(cellText);
                                        WorkbookActionUtil.parseAndSetCellValue(targetCell, cellText, locale ,null);
                                        if (linkHref != null && !linkHref.isEmpty()) {
                                            targetCell.refresh();
                                            targetCell.setLink(new Link(linkHref,cellText, 0));
                                        }
                                    }
                                } else {
                                    // An empty value is still set, so a blank cell in the HTML
                                    // replaces whatever value the target cell held.
                                    CellValue cellValue =  CellValue.parse2("", locale);
                                    targetCell.setValue(cellValue);
                                }
                                // A colspan moves past the whole merge, while a missing or zero
                                // colspan moves one column. For example, colspan 3 at column 1
                                // sends the next cell to column 4.
                                if (col_width > 0) {
                                    colIndex = col_width+colIndex;
                                }
                                else {
                                    colIndex = colIndex + 1;
                                }
                                // The edge is kept exclusive: after cells in columns 2 to 5 it is
                                // 6.
                                rangeEndCol = rangeEndCol > colIndex ? rangeEndCol  : colIndex;
                                JSONObject css =new JSONObject();

                            }
                        }
                        if (!isTableInTable) {
                            // This is reached even for a row with no cells, so such a row still
                            // takes a sheet row and can become the end row.
                            rangeEndRow = rangeStartRow;

                            rangeStartRow = rangeStartRow + 1;
                            JSONObject css =new JSONObject();

                        }
                    }
                }

        } catch(Exception e) { }

    }




    public int getNextUncoveredCellColIndex(Worksheet sheet,int sRowIndex,int sColIndex) {
        // Steps right one column per call until it reaches a column outside every merged range.
        // For example, a merge over columns 2 to 4 in this row turns 2 into 5; recursion depth
        // equals the number of covered columns passed.
        if(sheet.isInMergedRange(sRowIndex,sColIndex)) {
            return getNextUncoveredCellColIndex(sheet,sRowIndex,sColIndex+1);
        }
        return sColIndex;
    }

    private static int parseSpan(String value, int max) {
        // Integer.parseInt throws NumberFormatException on text such as ' 2' or '2.5'. The result
        // is clamped, so -3 gives 0 and a colspan of 5000 gives 1000.
        int span = Integer.parseInt(value);
        return Math.max(0, Math.min(span, max));
    }



    /**
     * 	To get the style of cell from the inherited style, the element's attributes and its style attribute
     * @param tableStyle inherited style as JSON text, may be null
     * @param cellElement from which Style to be found
     * @param isCell true if cellElement is td/th
     */
    public JSONObject getStyle(String tableStyle, Element cellElement,boolean isCell) {
        JSONObject styleObj = new JSONObject();
        if (tableStyle != null && !tableStyle.isEmpty()) {
            styleObj = new JSONObject(tableStyle);
        }
        // The th default goes in first, so a font-weight from any ancestor's style or the cell's
        // own style replaces it.
        if("th".equals(cellElement.tagName())) {
            styleObj.put("font-weight", "bold");
        }
        // Returns a copy of the style with every non-style attribute, such as colspan or bgcolor,
        // added as a key.
        styleObj = HtmlParserUtils.getStyleFromAttribute(styleObj.toString(),cellElement);

        if(isCell) {
            // Ancestors are listed outermost first, then the cell itself, so each level's
            // declarations and attributes overwrite those of outer levels and the cell's own come
            // last.
            Elements chain = cellElement.parents();
            Collections.reverse(chain);
            chain.add(cellElement);
            for (Element p : chain) {
                if(p.hasAttr("style")) {
                    // A style with a ';' after its first character is split into declarations;
                    // otherwise the whole style is taken as one declaration, such as 'color:red'.
                    // Only the text between the first and second ':' is kept as a value.
                    if(p.attr("style").indexOf(";")>0) {
                        String[] stiArray=  p.attr("style").split(";");

                        for (int i=0 ;i< stiArray.length;i++) {
                            String[] styleArray = stiArray[i].split(":"); //(font-weight)[:]bold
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
                // Attributes are applied after the element's style, so at the same level an
                // attribute sharing a key with a declaration wins. For example, a font with color
                // red and style color:blue keeps red.
                styleObj = HtmlParserUtils.getStyleFromAttribute(styleObj.toString(), p);
            }
        } else {
            // Without isCell, only the element's own style is read, on top of the inherited JSON.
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

    public Range2 getUpatedRange() {

        // Returns null until at least one cell is written, since only the cell loop sets
        // rangeEndCol. The end row is inclusive and the end column exclusive: a 3 by 4 table at
        // row 0, column 2 gives rows 0 to 2 and end column 6.
        if(rangeEndCol > -1 && rangeEndRow > -1) {
            return new Range2(sheet, rangeStartRow,rangeStartCol,rangeEndRow,rangeEndCol);
        }

        return null;
    }

}
