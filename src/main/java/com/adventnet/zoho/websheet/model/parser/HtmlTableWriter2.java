/*
 * Renders a worksheet rectangle as an HTML table string through the TextRangeExporter callbacks.
 * appendText opens the table tag, startRow starts a fresh row buffer with "<tr>", measureCell
 * appends one escaped td per covered position, and endCell and endRow move the row markup into the
 * shared buffer. getText appends "</table>" and returns the whole buffer, so each call adds
 * another closing tag. render writes a single placeholder row when the end row or column comes
 * before its start.
 */
package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellRange;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Worksheet;

public class HtmlTableWriter2 extends TextRangeExporter {
	
	/**
	 * Markup of the row in progress: startRow replaces it, endCell copies it into buffer and
	 * clears it, so endRow only adds what was appended since then.
	 */
	StringBuilder rowBuffer = new StringBuilder();
	boolean tableOpen = true;

    public HtmlTableWriter2(Worksheet model, int start, int startCol, int end, int endCol) {
		super(model, start, startCol, end, endCol);
	}
    
    @Override
    public void endRow(boolean lastRow) {
    	rowBuffer.append("</tr>");
    	buffer.append(rowBuffer);
    	tableOpen = false;
	}

	@Override
	public int measureCell(CellRange methodCell, int rowStart, int colStart) {
		int mrow = methodCell.getRow();
		int rowSpan = methodCell.getRowSpan();
		// Clamp the span against colEnd counting from mrow, e.g. with colEnd 5, mrow 4 and a span
		// of 3 it becomes 2.
		rowSpan = Math.min(rowSpan, colEnd - mrow + 1);
		if (rowSpan > 1) {
			// A span above one is further capped by the repeat count of the column range at mrow.
			int r = sheet.getColumnRange(mrow).getRepeatCount();
			rowSpan = Math.min(rowSpan, r);
		}
		String valStr = "";
        String cellRender = "";
        Cell cell = methodCell.getCell();
        // A cell inside a merged range writes no td but still reports its span, so the caller
        // moves past the positions it covers.
        if(cell != null && sheet.isInMergedRange(cell.getRowIndex(), cell.getColumnIndex())) {
        	return rowSpan;
        }
        StringBuilder b = new StringBuilder();
        b.append("<td>");
        if (cell != null && cell.getContent() != null) {
        	// Each line is escaped on its own and the lines are joined with <br>, e.g. "a\nb<"
        	// becomes "a<br>b&lt;".
        	String[] lines = cell.getContent().split("\n");
            for(int l=0;l<lines.length;l++) {
               String asString = escapeHtml(lines[l]);
               if(l > 0) {
            	   valStr += "<br>";
               }
               valStr += asString;
            }
            
        }
        // A cell with no content, or only empty lines, gets &nbsp; so the td is never empty.
        if("".equals(valStr)) valStr = "&nbsp;";
        b.append(valStr);
        b.append("</td>");
        cellRender = b.toString();
        // A non-null cell writes its td rowSpan times, one per covered position, while a null cell
        // writes a single td.
        if(cell != null) {
	        String repeated = cellRender;
	        for (int i = 1; i < rowSpan; i++) {
	            repeated += cellRender;
	        }
	        cellRender = repeated;
        }
        
        rowBuffer.append(cellRender);
        
        return rowSpan;
	}
	
	@Override
    public String getText() {
		buffer.append("</table>");
		return buffer.toString();
		
    }
	
	@Override
	public String render() {
		// With an empty range the table is closed here without running super.render.
		if(rowEnd < rowStart || colEnd < colStart) {
			buffer.append("<tr><td></td></tr>");
			return getText();
		}
		return super.render();
	}
	
	@Override
	public void endCell(boolean lastCell) {
		buffer.append(rowBuffer);
		rowBuffer.setLength(0);
	}

	@Override
	public void appendText(String docName) {
		// The document name and its fixed suffix are escaped, so a quote in the name cannot end
		// the source attribute early.
		docName = escapeHtml(docName + " - ZohoSheet");
		buffer.append("<table source=\"").append(docName).append("\" cellspacing=\"0\" cellpadding=\"2\" style=\"font-size:13px;background-color:white;table-layout:fixed;border-collapse:collapse;\"").append(">");
	}

	@Override
	public void startRow(Row rowDef) {
		rowBuffer = new StringBuilder();
		rowBuffer.append("<tr>");
	}

	/**
	 * "&" is replaced first, so the entities added by the later replacements are not escaped a
	 * second time.
	 */
	private static String escapeHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

}
