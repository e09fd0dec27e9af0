/*
 * Builds an HTML table preview from parse events. Cells are escaped and added to the current row,
 * and end adds empty top and bottom rows as wide as the widest row plus two spacer columns.
 * getPreview joins header, body and footer by appending to header, so it should be read once,
 * after end.
 */
package com.zoho.sheet.util.textimport;

public class TextImportListener implements RangeListener {
	StringBuilder content;
	StringBuilder header;
	StringBuilder footer;
	/**
	 * cols counts cells in the current row; maxcols keeps the widest row, updated when a row
	 * closes.
	 */
	int cols;
	int rows;
	int maxcols;
	
	public TextImportListener() {
		content = new StringBuilder();
		header = new StringBuilder();
		footer = new StringBuilder();
		cols=0;
		rows=1;
		maxcols=0;
		header.append("<table cellpadding=2 frame=void rules=all bordercolor=#B7B7B7>\n<tr>\n");// No I18N
	}

	@Override
	public void end() {
		if(cols>maxcols){
			maxcols=cols;
		}
		content.append("<td style=\"width:0px\"></td>\n");
		footer.append("</tr><tr>\n");
		for(int i=0;i<maxcols+2;i++){
			header.append("<td></td>");
			footer.append("<td></td>");
		}
		header.append("\n</tr><tr>\n");
		footer.append("\n</tr>\n</table>\n");
	}

	public int getCols() {
		return maxcols;
	}
	
	public String getPreview() {
       header.append(content).append(footer);
       return header.toString();
	}

	public int getRows() {
		return rows;
	}

	@Override
	public void newCell(String data) {
		if(cols==0){
			// Each row is framed by a zero-width spacer cell before its first cell and after its
			// last.
			content.append("<td style=\"width:0px\"></td>\n");
		}
		// Escape markup so the cell text is shown as text in the preview
		data = data.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //No I18N
		data = data.replace("\n", "<br/>"); //No I18N
		content.append("<td style=\"min-width:120px;max-width:360px;height:22px;vertical-align:middle;\">"+data+"</td>\n");
		cols++;
	}

	@Override
	public void newRow() {
		content.append("<td style=\"width:0px\"></td>\n");
		content.append("</tr>\n<tr>\n");
		if(cols>maxcols){
			maxcols=cols;
		}
		rows++;
		cols=0;
	}
}
