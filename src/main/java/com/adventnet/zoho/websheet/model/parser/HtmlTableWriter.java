/*
 * Renders a rectangular block of a worksheet as an HTML table string with inline CSS. appendText
 * opens the table in the inherited buffer, startRow begins a row in rowBuffer, measureCell adds td
 * markup for each cell to rowBuffer, endCell and endRow flush that row into buffer, and getText
 * closes the table and returns the whole string. Each cell's CSS merges the cell's own style with
 * conditional-format styles looked up by position in a map computed once in the constructor. The
 * resulting declarations are cached, and text and attribute values are HTML-escaped before
 * insertion.
 */
package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellRange;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sheet.CellText;
import app.sheet.format.CellStyle2;
import app.sheet.format.ConditionalStyleResponse;
import app.sheet.format.FontStyle;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.StyleWithFlag;
import app.sheet.format.TextStyle2;

/**
 * Writes a range of cells as a HTML table string.
 */
public class HtmlTableWriter extends TextRangeExporter{
	
	/**
	 * Holds the markup of the current row until endCell or endRow copies it into buffer; startRow
	 * replaces it with a fresh builder.
	 */
	StringBuilder rowBuffer = new StringBuilder();

	public HtmlTableWriter(Worksheet sheet, int row, int col, int endRow, int endColumn) {
		super(sheet, row, col, endRow, endColumn);
		// Field initializers run before this constructor body, so this map replaces the empty
		// HashMap that the spanStyles declaration assigns.
		spanStyles = ConditionalStyleResponse.getStyleMapForRange(sheet, row, col, endRow, endColumn,false);
	}
	
	/**
	 * Cached CSS keyed by the concatenated style names and the cell's type, content type and text,
	 * filled by buildCellStyle.
	 */
	Map styleCache = new HashMap();
	
    /**
     * Returns CSS declarations for the given styles and cell, reusing a cached string when the
     * style names and cell values repeat; a null cell skips the cell-dependent parts of both the
     * key and the alignment.
     */
    private String buildCellStyle( List styles,Cell cell){
    	
    	int size = styles.size()-1;
    	String styleKey = "" ;
    	// Style names are joined from the last list element to the first, matching the order in
    	// which the styles are merged below.
    	while(size >= 0){
    		styleKey = styleKey + ((CellStyle2)styles.get(size)).getStyleName();
    		size--;
    	}
    	
    	if(cell != null){
    		styleKey = styleKey + "|" + cell.getType() + "|" + cell.getContentType() + "|" + cell.getText();
    	}
    	String cellStyle = (String)styleCache.get(styleKey);
    	if(cellStyle != null){
    		return cellStyle;
    	}
    	
    	Workbook workbook = sheet.getWorkbook();

    	StringBuilder builder = new StringBuilder();
    	 size = styles.size()-1;
    	String textAlign = null,textDecor = null,verticalAlign= null,wrapOption = null,fontFamily = null,fontSize = null,fontWeight = null,fontStyle=null,textColor=null;
    	String	bgColor=null;	
    	String lineThroughStyle = "none",underlineStyle ="none";
		// Walks the styles from last to first, so the cell's own style (which measureCell adds
		// last) is merged before the conditional-format styles. Each property is combined with the
		// value gathered so far through Utility.defaultIfNull.
		while(size >= 0){
    		CellStyle2 style = (CellStyle2)styles.get(size--);
    		style = CellStyle2.resolveStyle(style, sheet.getWorkbook());
        	bgColor = Utility.defaultIfNull(style.getBackgroundColor(), bgColor);
    		TextStyle2 textStyle = style.getTextStyle();
    		if( textStyle != null ){
    			textColor = Utility.defaultIfNull(textStyle.getColor(), textColor);
    			fontWeight = Utility.defaultIfNull(textStyle.getFontWeight(), fontWeight);
    			fontStyle = Utility.defaultIfNull(textStyle.getFontStyle(), fontStyle);
    			underlineStyle = Utility.defaultIfNull(textStyle.getTextUnderlineStyle(), underlineStyle);
    			fontSize = Utility.defaultIfNull(textStyle.getFontSize(), fontSize);
    			ParagraphStyleProperties paraAlign = style.getParagraphStyle();
    			if( paraAlign != null ){
        			textAlign = Utility.defaultIfNull(paraAlign.getTextAlign(), textAlign);
    			}
    			wrapOption = Utility.defaultIfNull( style.getWrapOption(), wrapOption );
    			verticalAlign = Utility.defaultIfNull(style.getVerticalAlign(),verticalAlign);
    			lineThroughStyle = Utility.defaultIfNull(textStyle.getTextLineThroughStyle(), lineThroughStyle);
				
				fontFamily = Utility.defaultIfNull( textStyle.getFontFamily(), fontFamily );

				// The font family gathered so far is looked up as a declared font style, and when
				// one exists its family name is used instead.
				FontStyle ft = workbook.getPageStyle(fontFamily);
				if( ft != null ){
					fontFamily = Utility.defaultIfNull( ft.getFontFamily(), fontFamily );
				}
			
    		}
			
    	}

		if (bgColor != null) {
			builder.append("background-color:");
			builder.append(bgColor);
			builder.append(";");
		}
		
		String alignValue = "right";
		if (textAlign != null) {
			// Maps the direction-relative values to CSS: "start" becomes left and "end" becomes
			// right; other values pass through unchanged.
			if ("start".equals(textAlign)) {
				textAlign = "left";
			} else if("end".equals(textAlign)){
				textAlign = "right";
			}
		}
		
		if (fontFamily != null) {
			builder.append("font-family:");
			builder.append(fontFamily);
			builder.append(";");
		}
		if (fontSize != null) {
			builder.append("font-size:");
			builder.append(fontSize);
			builder.append(";");
		}
	
		if (fontWeight != null) {
			builder.append("font-weight:");
			builder.append(fontWeight);
			builder.append(";");
		}

		if (fontStyle != null) {
			builder.append("font-style:");
			builder.append(fontStyle);
			builder.append(";");
		}
		
		// Builds a space-separated decoration list, so with both underline and strike-through set
		// the output is "text-decoration: underline line-through;".
		if (textDecor == null) {
			textDecor = "";
		}
		if (underlineStyle != null && !underlineStyle.equals("none")) {
			textDecor+=" underline";
		}
		
		if (lineThroughStyle != null && !lineThroughStyle.equals("none")) {
			textDecor+=" line-through";
		}
		if (!textDecor.isEmpty()) {
			builder.append("text-decoration:");
			builder.append(textDecor);
			builder.append(";");
		}
		
		if ("wrap".equals(wrapOption)) {
			builder.append("word-wrap: break-word;");
		}else{
			builder.append("word-wrap: normal;");
		}
		if (cell != null) {
			Cell.Type type = cell.getContentType();
			if (textAlign == null) {
				// non-string cells whose content is text align left, other non-string cells right
				if (cell.getType() != Cell.Type.STRING) {
					if (type == Cell.Type.STRING) {
						textAlign = "left";
					} else {
						textAlign = alignValue;
					}
				}
			}
			if (cell.getText() != null) {
				textColor = cell.getText();
			}
		}
		if (textColor != null) {
			builder.append("color:");
			builder.append(textColor);
			builder.append(";");
		}
		
		if (textAlign != null) {
			builder.append("text-align:");
			builder.append(textAlign);
			builder.append(";");
		}

		// Vertical alignment is always emitted, defaulting to top when no style sets it or it is
		// "automatic".
		if( verticalAlign == null || "automatic".equals(verticalAlign) ){
			verticalAlign = "top";
		}
		
		builder.append("vertical-align:");
		builder.append(verticalAlign);
		builder.append(";");

		String output = builder.toString();
		styleCache.put(styleKey, output);
		
		return output;

	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a<"b" becomes
	 * a&lt;&quot;b&quot;; text must not be null.
	 */
	private static String escapeHtml(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	@Override
    public void appendText(String attr) {
		// Writes the opening table tag, with the escaped attribute plus a fixed suffix as its
		// source attribute; getText adds the matching closing tag.
		String source =  escapeHtml(attr + " - Gridbook");
        buffer.append("<table source=\"" + source
                + "\" cellspacing=\"0\" cellpadding=\"2\" style=\"font-size:13px;background-color:white;table-layout:fixed;border-collapse:collapse;\"")
                .append(">");
        
    }

	/**
	 * Appends the td markup for one cell to rowBuffer and returns how many columns it covers; a
	 * cell inside a merged range writes nothing and returns the count.
	 */
	@Override
	public int measureCell(CellRange cellLoc, int rowRepeat, int colRepeat) {
		int col = cellLoc.getRow(); 
		int repeat = cellLoc.getRowSpan();
		// The span is clipped to the columns left before colEnd and then to the column range's
		// repeat count, e.g. col=3, colEnd=5 and a span of 10 give min(10, 3)=3.
		int total = (colEnd - col) + 1; 
		repeat = Math.min(repeat, total);
		if( repeat > 1 ){
			repeat = Math.min(repeat, sheet.getColumnRange(col).getRepeatCount());
		}
    	Cell cell = cellLoc.getCell();
    	if( cell != null && sheet.isInMergedRange(cell.getRowIndex(), cell.getColumnIndex()) ){
    		return repeat;
    	}
        // The workbook default width is used unless the column has a header.
        int width = sheet.getWorkbook().getDefaultColumnWidth();
    	ColumnHeader header = sheet.getColumnRange(col).getColumnHeader();
    	if( header != null ){
    		header.getCellStyleCopy();
    		width = header.getWidth();
    	}
    	
    	StringBuilder rows = new StringBuilder();
    	rows.append("<td");
    	rows.append(" width=\"");
    	rows.append(width);
    	rows.append("\"");
    	String render = "";
    	if( cell != null ){
    		if( cell.getStyleName() != null ){
    			((CellImpl)cell).getStyleNoClone();
    		}
    		
        	// colspan and rowspan are written only for a non-null cell and only when greater than
        	// 1.
        	if( colRepeat > 1 ){
        		rows.append(" colspan=\"");
        		rows.append(colRepeat);
        		rows.append("\"");    		
        	}
        	if( rowRepeat > 1 ){
	        	rows.append(" rowspan=\"");
	        	rows.append(rowRepeat);
	        	rows.append("\"");
        	}
    		if( cell.getContent() != null ){
    			if( cell.getTokens() != null && !cell.getTokens().isEmpty() ){
    				render = cell.getDisplayString();
    			}
    			else {
    				render = cell.getContent();
    			}
        		// Escaping happens before newlines become <br>, so the inserted tags are not
        		// themselves escaped.
        		render = escapeHtml(render).replaceAll("\\n", "<br>");
    		}
    	}
    	
    	// Conditional-format rules for this position are placed before the cell's own style in the
    	// list passed to buildCellStyle.
    	ConditionalStyleResponse.CellPosition position = new ConditionalStyleResponse.CellPosition(cellLoc.getColumn(), col );
    	ConditionalStyleResponse.ConditionalEntryBuilder builder = (ConditionalStyleResponse.ConditionalEntryBuilder) spanStyles.get(position);
    	
    	CellStyle2 style = null;
    	if( cell != null ){
    		style =	cell.getCellStyle();			
    	}
    	List styles = new ArrayList();
    	if( builder != null ){
    		List<StyleWithFlag> refStyles = builder.getRules();
    		for( StyleWithFlag flag : refStyles ){
    			styles.add(flag.getStyle());;
    		}
    	}
    	if( style != null ){
    		styles.add(style);
    	}
    	
    	String buildCellStyle = buildCellStyle(styles,cell);
    	rows.append(" style=\"");
    	rows.append(escapeHtml(buildCellStyle));
    	rows.append("border:1px solid #CCC;");
    	rows.append("\"");
    	
    	// An empty render (null cell or null content) becomes a non-breaking space so the cell
    	// still has content.
    	if( "".equals(render)) {
    		render = "&nbsp;";
    	}
    	
    	rows.append(">");
    	rows.append(render);
    	rows.append("</td>");
    	String cellString = rows.toString();
    	if( cell != null ){
    		// one copy of the cell per repeated column, each with that column's width
    		String cells = cellString;
    		// For each further repeated column whose width differs, the copy's width attribute is
    		// rewritten, e.g. width="100" becomes width="80"; the pattern is only digits and a
    		// quote, so replaceFirst matches it literally.
    		for( int index = 1; index < repeat; index++ ){
    			int w = sheet.getOrCreateColumnInfo(col+index).getWidth();
    			if( w != width ){
    				cells = cells.concat(cellString.replaceFirst("width=\""+width, "width=\""+w));    				
    			}
    			else {
    				cells = cells.concat(cellString);
    			}
    		}
    		cellString = cells;
    	}
    	
		rowBuffer.append(cellString);
		return repeat;
	}

	@Override
	public String getText() {
    	// Closes the table opened by appendText, so call it once after the last row.
    	buffer.append("</table>");
		return buffer.toString();
	}

	boolean rowOpen = true;
	/**
	 * Conditional-format entries for the exported range, keyed by CellPosition and read in
	 * measureCell.
	 */
	Map spanStyles = new HashMap();

	@Override
	public void startRow(Row row) {
		rowBuffer = new StringBuilder();
		String rowHeight = "";
		// A row with "collapse" visibility gets height 0; a null row gets no height attribute.
		if( row != null ){
    		int height = 0;
    		if( !"collapse".equals(row.getVisibility())){
    			height = row.getHeight();
    		}
    		rowHeight = " height=\""+height+"\"";    		
		}
    	rowBuffer.append("<tr").append(rowHeight).append(">");
	}

	@Override
	public void endCell(boolean cellOpen) {
		// Moves the markup gathered so far into buffer and empties rowBuffer, so later cells of
		// the row are not copied twice.
		buffer.append(rowBuffer);
		rowBuffer.setLength(0);
	}

	@Override
	public void endRow(boolean rowOpen) {
		// Closes the row and flushes it without clearing rowBuffer, so startRow must run before
		// the next row's cells are added.
		rowBuffer.append("</tr>");
		buffer.append(rowBuffer);
		this.rowOpen = false;
	}

}
