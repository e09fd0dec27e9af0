/*
 * Records parse events as JSON. tTC holds every cell in order across rows, and tTCrows holds one
 * array per row, with the last row added only by end. content keeps a text form with cells joined
 * by " >> ".
 */
package com.zoho.sheet.util.textimport;

import net.sf.json.JSONArray;

public class TexttoColumnsListener implements RangeListener {
	StringBuilder content;
	StringBuilder header;
	StringBuilder footer;
	JSONArray tTCrows;
    JSONArray tTCcolumns;
	int cols;
	int rows;
	int maxcols;
	String data;
	JSONArray tTC;

	public TexttoColumnsListener() {
		content = new StringBuilder();
		header = new StringBuilder();
		footer = new StringBuilder();
		tTCrows=new JSONArray();
		tTCcolumns=new JSONArray();
		cols=0;
		rows=1;
		maxcols=0;
		data = "";//No I18N
		tTC=new JSONArray();
	}

	@Override
	public void end() {
		if(cols>maxcols){
			maxcols=cols;
		}
		tTCrows.put(tTCcolumns);
	}

	public int getCols() {
		return maxcols;
	}
	
	public JSONArray getCopyPasteData() {
       return tTCrows;
	}

	public JSONArray getData() {
		return tTC;
	}

	/**
	 * Joins content onto header as a side effect but returns the flat cell list, the same array as
	 * getData.
	 */
	public JSONArray getPreview() {
       header.append(content).append(footer);
       return tTC;
	}

	public int getRows() {
		return rows;
	}

	@Override
	public void newCell(String data) {
		this.data = data;
		content.append(data+" >> ");
		tTC.put(this.data);
		tTCcolumns.put(this.data);
		cols++;
	}

	@Override
	public void newRow() {
		rows++;
		cols=0;
		tTCrows.put(tTCcolumns);
		tTCcolumns=new JSONArray();
	}
}
