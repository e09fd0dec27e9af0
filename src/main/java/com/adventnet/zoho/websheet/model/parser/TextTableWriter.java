/*
 * Renders a worksheet range as tab-separated text with rows separated by newlines, through the
 * TextRangeExporter callbacks. measureCell appends each cell's content once per covered position,
 * quoting content that holds a newline and doubling its quotes in CSV style. endCell and endRow
 * move the row text into the shared buffer, and appendText writes nothing, so the output has no
 * header.
 */
package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellRange;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Worksheet;

public class TextTableWriter extends TextRangeExporter {
	
	String prefix = null;
	StringBuilder rowBuffer = null;

    public TextTableWriter(Worksheet model,int start, int startCol, int end, int endCol) {
		super(model, start, startCol, end, endCol);
		buffer = new StringBuilder();
		prefix = "";
		rowBuffer = new StringBuilder();
	}
    
    @Override
    public void endRow(boolean lastRow) {
    	// No newline follows the last row, so the text has no trailing line break.
    	if(!lastRow) {
    		rowBuffer.append("\n");
    	}
    	buffer.append(rowBuffer);
	}

	@Override
	protected int measureCell(CellRange methodCell, int rowStart,int colStart) {
		int mrow = methodCell.getRow();
		int rowSpan = methodCell.getRowSpan();
		// Same clamp as the span, e.g. colEnd 5, mrow 4 and a span of 3 give 2.
		rowSpan = Math.min(rowSpan, colEnd - mrow + 1);
		String cellRender = "";
        Cell cell = methodCell.getCell();
        if (cell != null && cell.getContent() != null) {
        	cellRender = cell.getContent();
        	if(cellRender.contains("\n")) {
        		// Quotes are doubled before wrapping, e.g. a"b followed by a line break and c
        		// becomes "a""b, break, c" with outer quotes.
        		if(cellRender.contains("\"")) {
	        		cellRender = cellRender.replaceAll("\"", "\"\"");
        		}
        		cellRender = "\"" + cellRender + "\"";
        	}
        }
        for (int i = 0; i < rowSpan; i++) {
        	// The only value without a leading tab is the first position of a cell whose mrow
        	// equals this.colStart.
        	if(mrow != this.colStart || i!=0) {
        		rowBuffer.append("\t");
        	}
        	rowBuffer.append(cellRender);
        }	
        
        return rowSpan;
	}

	@Override
	public void endCell(boolean lastCell) {
		buffer.append(rowBuffer);
		rowBuffer.setLength(0);
	}

	@Override
	public void appendText(String docName) {
	}

	@Override
	public void startRow(Row rowDef) {
		// A fresh builder per row; the previous one was already appended to buffer.
		rowBuffer = new StringBuilder();
	}

}
